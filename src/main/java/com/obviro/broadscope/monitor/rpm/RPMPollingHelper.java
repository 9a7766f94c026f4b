/*
 * Finds RPM probe names on a piece of equipment over SNMP, and converts between probe or test
 * names and the dotted numeric instance suffixes of SNMP table rows. getRPMProbeNames looks up
 * SNMP credentials, walks one column, and decodes each row's suffix with Octet2Strings. Decoding
 * follows a per-instance index layout that is built on first use. createOctet and
 * convertStrings2Octet encode names in the opposite direction, and createOid2NameMap uses them to
 * key attribute names by their average-value OIDs.
 */
package com.obviro.broadscope.monitor.rpm;

import com.obviro.core.mediation.snmp.OWSnmpAPI;
import com.obviro.core.mediation.snmp.OWVarBind;
import com.obviro.core.mediation.snmp.OWVarBindList;
import com.obviro.core.message.OWMSGQuery;
import com.obviro.redcell.rci.auth.AuthenticationInterfaceFactory57;
import com.obviro.redcell.rci.auth.EquipmentCredentialsNPC;
import com.obviro.redcell.rci.auth.SNMPEquipmentCredentialsNPC;
import com.obviro.redcell.rci.auth.exceptions.AuthenticationException;
import com.obviro.redcell.rci.auth.interfaces.IAuthenticationUtil57;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import org.apache.log4j.Logger;

public class RPMPollingHelper{
	private static Logger log = Logger.getLogger(RPMPollingHelper.class);
	private static final String JNXRPMRESSAMPLEDATE_OID="1.3.6.1.4.1.2636.3.50.1.1.1.4";
	private static final String JNXRPMRESCALCAVG_OID="1.3.6.1.4.1.2636.3.50.1.3.1.5";
	public static final String MSG_CAT_STR = "com.obviro.broadscope.monitor.rpm";
	private static final String RPM_AVG_ATTR_NAME = "com.obviro.broadscope.monitor.rpm.attribute";
	//Probe error Messages Category
	public static final String ERROR_MSG_CAT_STR = "com.obviro.broadscope.monitor.rpm.error";
	public static final long PROBE_NOT_FOUND_ERROR_MSG_NUM = 1;
	public static final long PROBE_SAME_DATA_ERROR_MSG_NUM = 2;
	public static final long PROBE_SAMPLE_DATE_ERROR_MSG_NUM = 3;
	/**
	 * Layout of the parts of an instance index. It stays null until Octet2Strings first runs
	 * intialIndexSyntaxInfo.
	 */
	private List<IndexSyntaxInfo> indexSyntaxInfoList;

	/**
	 * A sizeConstraint above 0 means a fixed-length string with no length token. Any other value
	 * means the first token gives the string's length.
	 */
	private class IndexSyntaxInfo
	{
		private long sizeConstraint;
		private String syntax;
		public long getSizeConstraint() {
			return sizeConstraint;
		}
		public void setSizeConstraint(long pSize) {
			this.sizeConstraint = pSize;
		}
		public String getSyntax() {
			return syntax;
		}
		public void setSyntax(String pSyntax) {
			this.syntax = pSyntax;
		}
	}
	
	/**
	 * The layout is two OCTET STRING parts followed by two INTEGER parts. All have constraint -1,
	 * so each string is read after a leading length token.
	 */
	private void intialIndexSyntaxInfo()
	{
		indexSyntaxInfoList = new ArrayList<IndexSyntaxInfo>();
		for(int i=0 ; i < 2; ++i)
		{
			IndexSyntaxInfo _indexInfo = new IndexSyntaxInfo();
			_indexInfo.setSyntax("OCTET STRING");
			_indexInfo.setSizeConstraint(-1);
			indexSyntaxInfoList.add(_indexInfo);
		}
		
		for(int i=0 ; i < 2; ++i)
		{
			IndexSyntaxInfo _indexInfo = new IndexSyntaxInfo();
			_indexInfo.setSyntax("INTEGER");
			_indexInfo.setSizeConstraint(-1);
			indexSyntaxInfoList.add(_indexInfo);
		}
	}

	/**
	 * Returns the first SNMP credential for the equipment. It returns null when there is none or
	 * when the lookup throws AuthenticationException; other exceptions reach the caller.
	 */
	private SNMPEquipmentCredentialsNPC getSNMPAuth(String pEquipMgrOID)throws Exception
	{
		IAuthenticationUtil57 _util = AuthenticationInterfaceFactory57.createAuthenticationInterface();
		List<EquipmentCredentialsNPC>_auths = null;
		SNMPEquipmentCredentialsNPC _auth =null;
		try
		{ 
			_auths = _util.getEquipmentCredentials(pEquipMgrOID, "SNMP", true);
		}
		catch(AuthenticationException _e){
			if (log.isTraceEnabled()){
				log.trace("No Authentication found: " + pEquipMgrOID, _e);
			}
		}

		_auth = (SNMPEquipmentCredentialsNPC)((_auths != null)&&(_auths.size() > 0) ? _auths.get(0):null);
		if( (_auth==null) && (log.isTraceEnabled()) ){ 
			log.trace("_auth is null....");
		}

		if ( _auth==null){
			return null;
		}
		return _auth;
	}

	/**
	 * Example: "2.65.66.1.67.5.7" yields ["AB", "C", "5", "7"]. The 2 is a length, so 65 and 66
	 * become "AB"; 1 and 67 give "C"; the last two tokens are kept as integer text.
	 */
	public List<String> Octet2Strings(String pOctetString) {

		List<String> _parsedList = new ArrayList<String>();
		StringTokenizer _st = new StringTokenizer(pOctetString, ".");
		int _index = 0;
		if(this.indexSyntaxInfoList==null)
		{
			intialIndexSyntaxInfo();
		}
		
		try
		{
			while(_st.hasMoreTokens())
			{
				
				// A fifth part makes get(_index) throw. That error is logged, as is a short or
				// non-numeric input, and the parts parsed so far are still returned.
				IndexSyntaxInfo _indexSyntax = this.indexSyntaxInfoList.get(_index);
				String _syntax = _indexSyntax.getSyntax();
				long _sizeConstraint = _indexSyntax.getSizeConstraint();
				if(_syntax.equals("OCTET STRING"))
				{
					long _size;
					if(_sizeConstraint>0)
					{
						_size=_sizeConstraint;
						 _parsedList.add(convertOctet2String(_st,_size));
						 
					}
					else
					{
						 // Consumes the length prefix; that many character codes follow it.
						 _size=Integer.parseInt(_st.nextToken());
						 _parsedList.add(convertOctet2String(_st,_size));
						
					}
				}
				else if(_syntax.equals("INTEGER"))
				{
					_parsedList.add(_st.nextToken());
				}
				_index++;
			}
		}catch(Exception _e)
		{
			log.error(_e, _e);
		}
		

		return _parsedList;
	}

	/**
	 * Each token is read as a character code. Running out of tokens throws NoSuchElementException
	 * into the caller's catch.
	 */
	private String convertOctet2String(StringTokenizer pStringTokens,long pSize)
	{
		StringBuilder _sb = new StringBuilder();
		for ( int i=0; i < pSize; ++i ){
			char _c = (char)Integer.parseInt(pStringTokens.nextToken());
			_sb.append(_c);
		}
		return _sb.toString();
	}

	/**
	 * Returns an empty set when no credential exists or the walk fails. Returns null if a row's
	 * suffix cannot be read.
	 */
	public Set<String> getRPMProbeNames(String pEquipMgrOID) {

		OWVarBindList _test = new OWVarBindList();
		_test.addVariable(
				new OWVarBind(
						JNXRPMRESSAMPLEDATE_OID, null, "", 0, null));
		Set<String> _octetStrings = new HashSet<String>();
		Set<String> _probeNames = new HashSet<String>();
		try{
			OWSnmpAPI _snmpApi = null;
			SNMPEquipmentCredentialsNPC _auth = this.getSNMPAuth(pEquipMgrOID);
			if ( _auth==null ){ 
				return _probeNames;
			}
			_snmpApi = new OWSnmpAPI(true); 
			String _agentName = _auth.getDeviceID()+" ("+_auth.getVersion()+")"+" SNMP agent";
			_snmpApi.setVersion(_auth.getVersion());

			// Only SNMPv3 needs the user and auth/priv settings; the community strings are set for
			// every version.
			if (_auth.getVersion() == 3) {
				_snmpApi.setV3AuthPassword(_auth.getV3AuthPassword());
				_snmpApi.setV3AuthProtocol(_auth.getV3AuthProtocol());
				_snmpApi.setV3PrivPassword(_auth.getV3PrivPassword());
				_snmpApi.setV3PrivProtocol(_auth.getV3PrivProtocol());
				_snmpApi.setV3UserName(_auth.getV3UserName());
			}
			_snmpApi.setCommRead(_auth.getCommRead()); 
			_snmpApi.setCommReadWrite(_auth.getCommReadWrite());
			_snmpApi.setDeviceIP(_auth.getDeviceID());
			_snmpApi.setPort(_auth.getPort());
			_snmpApi.setRetries(_auth.getRetries());
			_snmpApi.setTimeout(_auth.getTimeout());
			_snmpApi.setVarBindList(_test);
			OWVarBindList _resultVarBindList = null;
			long _startTime = System.currentTimeMillis();
			_resultVarBindList = _snmpApi.walk();
			// The round-trip time is used only in the debug log.
			long _rtt = System.currentTimeMillis()-_startTime;
			if (_resultVarBindList.isValid()){
				if ( log.isDebugEnabled() ){
					log.debug(_agentName+" up, RTT="+_rtt);
				}
				int _variableCount = _resultVarBindList.getVariableCount();
				for ( int i=0; i < _variableCount; ++i ){
					OWVarBind _vb = _resultVarBindList.getVarBindAt(i);
					// The walk can return rows beyond the requested column, so the first row
					// outside it ends the loop.
					if (!_vb.getOidWOInstance().startsWith(JNXRPMRESSAMPLEDATE_OID)){
						break;
					}
					try {
						// Removes the column OID and its dot, leaving the instance suffix. For
						// example, column + ".2.65.66.1.67.5.7" gives "2.65.66.1.67.5.7".
						String _probeTestName = _vb.getOidWOInstance().substring(
								JNXRPMRESSAMPLEDATE_OID.length()+1);
						String _rowSampleDate = _vb.getDataAsString();
						// Rows whose value is null are not counted.
						if ( _rowSampleDate != null )
						{
							_octetStrings.add(_probeTestName);
						}
					}catch (Exception _e) {
						log.warn("unhandled instance for rpm readSnmpData : "+_vb.getOidWOInstance(), _e);
						return null;
					}
				}
			}else{
				int _errno = _resultVarBindList.getErrorStatus();
				if ( log.isTraceEnabled() ){
					log.trace("errorStatus("+_errno+"): "+_resultVarBindList.getErrorMsg());
				}
			}
		}catch(Exception _e)
		{
			log.error("getRPMProbeNames encountered ",_e);
		}
		// Decoding runs after the walk and keeps only the first part, so several tests on one
		// probe collapse into one name. An empty decode makes get(0) throw out of this method.
		for(String _octet : _octetStrings)
		{
			List<String> _list = this.Octet2Strings(_octet);
			_probeNames.add(_list.get(0));
		}
		return _probeNames;
	}

	/**
	 * Example: probe "AB", test "C", ".1" and "3" give "2.65.66.1.67.1.3". pResSumCollection must
	 * bring its own leading dot, because none is added before it.
	 */
	public String convertStrings2Octet(String pProbeName, String pTestName,
			String pResSumCollection, String pAttributeValue) {
		StringBuilder _builder = new StringBuilder();
		try
		{
			_builder.append(createOctet(pProbeName));
			_builder.append("."+ createOctet(pTestName));
			_builder.append(pResSumCollection);
			_builder.append("."+pAttributeValue);
		}catch(Exception _e)
		{
			log.warn("convertStrings2Octet ",_e);
		}
		return _builder.toString();

	}

	/**
	 * Writes the length, then each character code after a dot. A null name throws inside the try,
	 * is logged, and yields an empty string.
	 */
	private String createOctet(String pName){

		StringBuilder _builder = new StringBuilder();

		try
		{
			_builder.append(pName.length());
			for ( int i=0; i < pName.length(); ++i ){
				_builder.append(".").append((int)pName.charAt(i));
			}
		}
		catch(Exception _e)
		{
			log.warn("createOctet ", _e);
		}

		return _builder.toString() ;
	}

	/**
	 * Keys are the average's OID of each attribute of each test, as getData asks for it. A
	 * non-numeric attribute value throws NumberFormatException out of this method.
	 */
	public Map<String, String> createOid2NameMap(
			Map<String, List<String>> pTestsMap, String pProbeName) {
		// The initial size is the number of tests, although one entry is added per attribute.
		Map <String, String> _oid2Name = new HashMap<String, String>(pTestsMap.size());
		for(Map.Entry<String, List<String>> _entry : pTestsMap.entrySet() )
		{
			String _testName = _entry.getKey();
			List<String> _attrList = _entry.getValue();
			for (String _attrValue : _attrList)
			{
				 // Each attribute value is a catalog message number, and its text becomes the map
				 // value.
				 String _attrName= OWMSGQuery.fetchMessage(RPM_AVG_ATTR_NAME, Long.parseLong(_attrValue));
				 // The key is the average column OID, a dot, then the encoded probe and test, the
				 // fixed ".1", and the attribute number.
				 _oid2Name.put(JNXRPMRESCALCAVG_OID + "." + convertStrings2Octet(pProbeName, _testName,
						 ".1", _attrValue), _attrName);
			}
		}
		return _oid2Name;	

	}

}
