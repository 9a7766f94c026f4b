/*
 * Discovers a device's VRF names over SNMP. getVRFNames looks up the device's SNMP credentials,
 * opens a session kept in the snmpSession field, and walks the table under the base OID with
 * collectBulkData. It keeps the row index of each row that has a value and decodes each index into
 * a name with convertOctets2Name. collectBulkData relies on snmpSession, so it must run after
 * createSession, as getVRFNames does.
 */
package com.obviro.broadscope.monitor.vrf;

import com.obviro.core.mediation.snmp.OWVarBind;
import com.obviro.core.mediation.snmp.OWVarBindList;
import com.obviro.core.mediation.snmp.SRSnmpException;
import com.obviro.core.mediation.snmp.SRSnmpSession;
import com.obviro.redcell.rci.auth.AuthenticationInterfaceFactory57;
import com.obviro.redcell.rci.auth.EquipmentCredentialsNPC;
import com.obviro.redcell.rci.auth.SNMPEquipmentCredentialsNPC;
import com.obviro.redcell.rci.auth.exceptions.AuthenticationException;
import com.obviro.redcell.rci.auth.interfaces.IAuthenticationUtil57;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.StringTokenizer;

import org.apache.log4j.Logger;

public class VRFPollingHelper
{
	private static Logger log = Logger.getLogger(VRFPollingHelper.class);
	private final static String MIB_VPNVRF_OPSTATUS_OID = "1.3.6.1.3.118.1.2.2.1.5";

	/**
	 * Bulk-walk settings are read from system properties and default to 50 repetitions and 1
	 * non-repeater.
	 */
	private static final int BULK_GETSIZE = Integer.getInteger("oware.mediation.snmp.getbulk.maxrepetitions", 50).intValue();
	private static final int NONREPEATORS = Integer.getInteger("oware.mediation.snmp.getbulk.nonrepeaters", 1).intValue();

	/**
	 * Replaced on each getVRFNames call and read by every request that collectBulkData sends
	 * during that walk.
	 */
	private SRSnmpSession snmpSession;

	private SNMPEquipmentCredentialsNPC getSNMPAuth(String pEquipMgrOID) throws Exception
	{
		IAuthenticationUtil57 _util = AuthenticationInterfaceFactory57.createAuthenticationInterface();
		List<EquipmentCredentialsNPC> _auths = null;
		try
		{
			// A failed lookup is treated like having no credentials, and the method then returns
			// null instead of throwing.
			_auths = _util.getEquipmentCredentials(pEquipMgrOID, "SNMP", true);
		}
		catch(AuthenticationException e)
		{
			if(log.isTraceEnabled()) log.trace("No Authentication found: " + pEquipMgrOID, e);
		}

		// Only the first credential entry is used when several exist.
		EquipmentCredentialsNPC _auth = ((_auths != null) && (_auths.size() > 0)) ? _auths.get(0) : null;
		if((_auth == null) && (log.isTraceEnabled())) log.trace("_auth is null....");
		return (SNMPEquipmentCredentialsNPC)(Object)_auth;
	}

	public Set<String> getVRFNames(String pEquipMgrOID) 
	{
		OWVarBindList _resultVarBindList = new OWVarBindList();
		OWVarBindList _test = new OWVarBindList();

		_test.addVariable(new OWVarBind(MIB_VPNVRF_OPSTATUS_OID, null, "", 0, null));
		OWVarBind inVarBind = new OWVarBind(MIB_VPNVRF_OPSTATUS_OID, null, "", 0, null); 
		Set<String> _octetStrings = new HashSet<String>(); 
	 	Set<String> _vrfNames = new HashSet<String>();

		try
		{	
			SNMPEquipmentCredentialsNPC _auth = getSNMPAuth(pEquipMgrOID);
			this.snmpSession = createSession(_auth);

			// Bulk requests are used when the credential's version number is 1 or higher.
			// Otherwise each request asks for the next single entry.
			boolean _canBulk = _auth.getVersion() >= 1;

			this.collectBulkData(inVarBind, _resultVarBindList, _canBulk);
			for (int i = 0; i < _resultVarBindList.getVariableCount(); i++)
	 		{
				OWVarBind _vb = _resultVarBindList.getVarBindAt(i);		
				
				// The scan stops at the first collected entry whose OID lies outside the base OID.
				if (!_vb.getOidWOInstance().startsWith(MIB_VPNVRF_OPSTATUS_OID))
					break;

				try 
				{
					String _probeTestName = _vb.getOidWOInstance().substring(MIB_VPNVRF_OPSTATUS_OID.length()+1);
					String _rowSampleDate = _vb.getDataAsString();
					if(_rowSampleDate != null)
					{
						_octetStrings.add(_probeTestName);
					}
				} 
				catch (Exception e) 
				{
					log.warn("unhandled instance for rpm getVRFNames : " + _vb.getOidWOInstance(), e);
					// A row that cannot be handled aborts the whole lookup with null. An error in
					// the walk itself is only logged, and the indexes gathered so far are still
					// decoded and returned.
					return null;
				}
			}
		}
		catch(Exception _e)
		{
			log.error("getVRFNames encountered ", _e);
		}

		// Duplicate indexes collapse in the set, and indexes that decode to the same name collapse
		// again in the name set.
		for (String _octet : _octetStrings)
		{
			String _name = convertOctets2Name(_octet);
			_vrfNames.add(_name);
		}
		
		return _vrfNames;
	}

 	/**
 	 * Creates an SRSnmpSession based on the given SNMP credentials
 	 *	
 	 */
 	protected SRSnmpSession createSession(SNMPEquipmentCredentialsNPC pAuth)
 	{
 		// Retries are fixed at 1. Version, host, timeout and port come from the credentials.
 		SRSnmpSession _session = new SRSnmpSession();
 		_session.setSnmpVersion(pAuth.getVersion());
 		_session.setTargetHost(pAuth.getDeviceID());
 		_session.setRetries(1);
 		_session.setTimeout(pAuth.getTimeout());
 		_session.setTargetPort(pAuth.getPort());
 
 		if (pAuth.getVersion() == 3) 
 		{
 			_session.setPrincipal(pAuth.getV3UserName());
 
 			// Auth and privacy protocol names map to the session's integer codes, and null or
 			// unrecognized names fall back to code 0.
 			if (pAuth.getV3AuthProtocol() == null)
 				_session.setAuthProtocol(0);
 			else if (Objects.equals(pAuth.getV3AuthProtocol(), "SHA"))
 				_session.setAuthProtocol(2);
 			else if (Objects.equals(pAuth.getV3AuthProtocol(), "MD5"))
 				_session.setAuthProtocol(1);
 			else
 				_session.setAuthProtocol(0);
 
 			if (pAuth.getV3PrivProtocol() == null)
 				_session.setPrivProtocol(0);
 			else if (Objects.equals(pAuth.getV3PrivProtocol(), "DES"))
 				_session.setPrivProtocol(2);
 			else if (Objects.equals(pAuth.getV3PrivProtocol(), "3DES"))
 				_session.setPrivProtocol(3);
 			else if (Objects.equals(pAuth.getV3PrivProtocol(), "AES128"))
 				_session.setPrivProtocol(1);
 			else if (Objects.equals(pAuth.getV3PrivProtocol(), "AES192"))
 				_session.setPrivProtocol(4);
 			else if (Objects.equals(pAuth.getV3PrivProtocol(), "AES256"))
 				_session.setPrivProtocol(5);
 			else
 				_session.setPrivProtocol(0);
 
 			_session.setAuthPassword(pAuth.getV3AuthPassword());
 			_session.setPrivPassword(pAuth.getV3PrivPassword());

 			// Version 3 sessions get the fixed community "public" for both read and write. Other
 			// versions use the credential's read and read-write communities.
 			_session.setCommunity("public");
 			_session.setWriteCommunity("public");
 		}
 		else
 		{
 			_session.setCommunity(pAuth.getCommRead());
 			_session.setWriteCommunity(pAuth.getCommReadWrite());
 		}
 		return _session;
 	
 	}

	protected static String convertOctets2Name(String pOctetString)
	{
		StringBuilder _builder = new StringBuilder();

		try
		{
			StringTokenizer _st = new StringTokenizer(pOctetString, ".");
			int _octetCount = Integer.parseInt(_st.nextToken());

			for(int i = 0; i < _octetCount; i++)
				_builder.append((char)Integer.parseInt(_st.nextToken()));
		}
		catch (Exception _e)
		{
			log.debug("Invalid octet string: " + pOctetString);
		}
		return _builder.toString();
	}

	/**
	 * Walks the subtree under pTop's OID and appends its entries to pHolder. Each round requests
	 * the entries after the last one received. The walk ends when a reply repeats an OID already
	 * seen, leaves the subtree, or carries an error status.
	 */
	private void collectBulkData(OWVarBind pTop, OWVarBindList pHolder, boolean pBulk) throws SRSnmpException
	{
		String _prefix = pTop.getOid();
		OWVarBindList _vblreq = null;
		OWVarBindList _vblresp = null;
		boolean _fullTable = false;
		List<String> oids = new ArrayList<String>();

		// The leading dot is stripped because descendantOf compares the prefix without one; it
		// skips a leading dot only on the response OID.
		if (_prefix.charAt(0) == '.')
		{
			_prefix = _prefix.substring(1, _prefix.length());
		}

		while (!_fullTable) 
		{
			_vblreq = new OWVarBindList();
			_vblreq.addVariable(pTop);

			if (pBulk)
			{
				snmpSession.setNonRepeaters(NONREPEATORS);
				snmpSession.setMaxRepetitions(BULK_GETSIZE);
				snmpSession.prepareVarBinds(3, _vblreq);
			}
			else
			{
				this.snmpSession.prepareVarBinds(2, _vblreq);
			}
			_vblresp = this.snmpSession.snmpGetX();
			Enumeration<OWVarBind> _vbe = _vblresp.getVarBindEnumeration();
			
			int _errix;
			// On an error status, the error index marks the entry to drop, and an index below 1 or
			// not below the reply's entry count becomes 1. For example, index 3 in a 5-entry reply
			// keeps entries 1 and 2 and stops at the third. Index 0 becomes 1, so the first entry
			// is dropped.
			if (_vblresp.getErrorStatus() > 0)
			{
				_errix = _vblresp.getErrorIndex();
				if (_errix < 1 || _errix >= _vblresp.getVariableCount())
				{
					_errix = 1;
				}
			}
			else
			{
				_errix = -1;
			}
			OWVarBind _vb = null;
			int _varix = 1;
			while (_vbe.hasMoreElements()) 
			{
				_vb = (OWVarBind)_vbe.nextElement();

				// A repeated OID means the device has stopped advancing, so the walk ends instead
				// of requesting the same entries again.
				if (oids.contains(_vb.getOid()))
				{
					_fullTable = true;
					break;
				}						
			 	else if (descendantOf(_prefix, _vb) && (_varix != _errix)) 
				{
					pHolder.addVariable(_vb);
					_varix++;
					oids.add(_vb.getOid());
				}
				else 
				{
					_fullTable = true;
					break;
				}
			}

			// The last entry examined becomes the starting point of the next request.
			pTop = _vb;

			// Any error status ends the walk after this reply, even when no entry was dropped.
			if (_errix >= 0)
			{
				_fullTable = true;
			}
		}
	}

	/**
	 * Character-by-character prefix test that ignores a leading dot on the entry's OID. For
	 * example, prefix "1.3.6" against ".1.3.6.1.2" skips the dot, matches five characters and
	 * returns true, while "1.3" is too short and returns false.
	 */
	private boolean descendantOf (String pOidPrefix, OWVarBind pVb)
	{
		String _tgt = pVb.getOid();
		int _len = pOidPrefix.length();
		int _p1 = 0;
		int _p2 = 0;
		if (_tgt.charAt(0) == '.')
		{
			_p2++;
		}

		if (_tgt.length() - _p2 < _len)
		{
			return false;
		}


		while (_p1 < _len) 
		{
			if (pOidPrefix.charAt (_p1) != _tgt.charAt (_p2))
			{
				return false;
			}
			_p1++;
			_p2++;
		}
		return true;
	}
}
