/*
 * Finds the IP SLA operations configured on one device by SNMP-walking columns of the
 * rttMonCtrlAdmin table, adding the echo TOS column when the collectTOS system property is set,
 * and returns those whose type is in a set the caller passes in. getSLANames first gets SNMP
 * credentials through getSNMPAuth and sets up an OWSnmpAPI from them, then walks the columns. It
 * sorts each returned varbind by its column prefix into a set of matching row indexes and a map
 * from row index to TargetDeviceData holding the tag and TOS. Only the indexes in that set are
 * copied into the result.
 */
package com.obviro.broadscope.monitor.ipsla;

import com.obviro.broadscope.monitor.TargetDeviceData;
import com.obviro.core.mediation.snmp.OWSnmpAPI;
import com.obviro.core.mediation.snmp.OWVarBind;
import com.obviro.core.mediation.snmp.OWVarBindList;
import com.obviro.redcell.rci.auth.AuthenticationInterfaceFactory57;
import com.obviro.redcell.rci.auth.EquipmentCredentialsNPC;
import com.obviro.redcell.rci.auth.SNMPEquipmentCredentialsNPC;
import com.obviro.redcell.rci.auth.exceptions.AuthenticationException;
import com.obviro.redcell.rci.auth.interfaces.IAuthenticationUtil57;
import com.google.common.collect.Maps;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Helper class for reading IP SLA tags and names
 * 
 */
public class IPSLAPollingHelper {
	private static Logger log = Logger.getLogger(IPSLAPollingHelper.class);

	private static final String MIB_RTT_MON_CTRL_ADMIN_RTT_TYPE_OID = "1.3.6.1.4.1.9.9.42.1.2.1.1.4";
	private static final String MIB_RTT_MON_CTRL_ADMIN_TAG_OID      = "1.3.6.1.4.1.9.9.42.1.2.1.1.3";
	private static final String MIB_RTT_MON_ECHO_ADMIN_TOS_OID      = "1.3.6.1.4.1.9.9.42.1.2.2.1.9";
	/**
	 * Read once at class load; Boolean.getBoolean is true only when the system property equals
	 * "true", ignoring case, so the TOS column is walked and isTOSEnabled reports true only then.
	 */
	private static final boolean COLLECT_TOS = Boolean.getBoolean("pm.monitor.ipsla.collectTOS");
	
	/**
	 * Returns the first SNMP credential registered for the equipment manager, or null when the
	 * lookup throws AuthenticationException or finds none. The first entry is cast to the SNMP
	 * type, so a credential of another type makes the cast throw, and getSLANames catches and logs
	 * that.
	 */
	private SNMPEquipmentCredentialsNPC getSNMPAuth(String pEquipMgrOID) throws Exception {
	    IAuthenticationUtil57 _util = AuthenticationInterfaceFactory57.createAuthenticationInterface();

	    List<EquipmentCredentialsNPC> _auths = null;
	    try {
	        _auths = _util.getEquipmentCredentials(pEquipMgrOID, "SNMP", true);
	    }
	    catch (AuthenticationException _e) {
	        if (log.isTraceEnabled()) {
	            log.trace("No Authentication found: " + pEquipMgrOID, _e);
	        }
	    }               

	    EquipmentCredentialsNPC _auth = (_auths != null && _auths.size() > 0) ?
	        _auths.get(0) : null;

	    if (_auth == null && log.isTraceEnabled()) {
	        log.trace("_auth is null....");
	    }
	    return (SNMPEquipmentCredentialsNPC)_auth;
	}
	
	
	/**
	 * Retrieve the available SLAs of the given types.
	 * 
	 * This requires us to fetch the entire rttMonCtrlAdmin entry table
	 * 
	 * @param pEquipMgrOID
	 * @param keyTypes the rtt types of the SLAs to return
	 * @return the map of rttMonCtrlAdmin entry IDs to their device data
	 */
	public Map<String, TargetDeviceData> getSLANames(String pEquipMgrOID, Set<Integer> keyTypes) {
	    // One varbind per table column to walk, each naming the column OID alone; the list is
	    // handed to the SNMP API below.
	    OWVarBindList _test = new OWVarBindList();
	
	    _test.addVariable(new OWVarBind(MIB_RTT_MON_CTRL_ADMIN_RTT_TYPE_OID, null, "", 0, null));
	    _test.addVariable(new OWVarBind(MIB_RTT_MON_CTRL_ADMIN_TAG_OID, null, "", 0, null));
	    if (COLLECT_TOS) {
	    	_test.addVariable(new OWVarBind(MIB_RTT_MON_ECHO_ADMIN_TOS_OID, null, "", 0, null));
	    }
	    Map<String, TargetDeviceData> retval = Maps.newHashMap();
	    // slaNames collects the row indexes whose type matched, while slaNamesAndTags collects tag
	    // and TOS for every row, matched or not, so the result does not depend on whether a row's
	    // type or its tag is read first.
	    Set<String> slaNames = new HashSet<String>();
	    Map<String, TargetDeviceData> slaNamesAndTags = Maps.newHashMap();
	    
	    try {
	        SNMPEquipmentCredentialsNPC _auth = getSNMPAuth(pEquipMgrOID);
	
	        // Without credentials the device is not contacted and an empty map is returned.
	        if (_auth == null) {
	            return retval;
	        }
	
	        OWSnmpAPI _snmpApi = new OWSnmpAPI(true);
	        String _agentName = _auth.getDeviceID() + " (" + _auth.getVersion() + ") SNMP agent";
	        _snmpApi.setVersion(_auth.getVersion());
	        // The v3 user and security settings are applied only for version 3; community strings
	        // are set for every version.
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

	        // _rtt is the wall-clock time of the whole walk and is used only in the debug message.
	        long _startTime = System.currentTimeMillis();
	        OWVarBindList _resultVarBindList = _snmpApi.walk();
	        long _rtt = System.currentTimeMillis() - _startTime;

	        if (_resultVarBindList.isValid()) {
	            if (log.isDebugEnabled()){   
	                log.debug(_agentName + " up, RTT=" + _rtt);
	            }

	            int _variableCount = _resultVarBindList.getVariableCount();
	            for (int i = 0; i < _variableCount; i++) {
	                OWVarBind _vb = _resultVarBindList.getVarBindAt(i);
	                
	                String oidWOInstance =  _vb.getOidWOInstance();
	                String _rowSampleData = _vb.getDataAsString();
	                               
                    // Any exception while handling a single varbind abandons the whole walk and
                    // makes the method return null, whereas failures outside this loop are logged
                    // and an empty map is returned.
                    try {
	                	// 1.3.6.1.4.1.9.9.42.1.2.1.1.4 (rtt type)
	                    if (oidWOInstance.startsWith(MIB_RTT_MON_CTRL_ADMIN_RTT_TYPE_OID)) {
	                        // The row index is the text after the column prefix and its separating
	                        // dot; for example MIB_RTT_MON_CTRL_ADMIN_RTT_TYPE_OID + ".5" gives
	                        // "5".
	                        String _slaName = 
	                        	_vb.getOidWOInstance().substring(MIB_RTT_MON_CTRL_ADMIN_RTT_TYPE_OID.length()+1);
	                        
	                        	if (_rowSampleData != null) {
	                        		// the value is an integer represented in text
	                        		try {
	                        			int slaType = Integer.parseInt(_rowSampleData);	
	                        			// keyTypes is looked up with the parsed int, so a row
	                        			// whose type text is "9" is kept only if keyTypes contains
	                        			// 9; unparsable values are logged and the row skipped.
	                        			if (keyTypes.contains(slaType)) {
			                        	    slaNames.add(_slaName);
			                        	}	                        			
	                        		} catch (NumberFormatException nfe) {
	                        			log.warn("invalid slaType: " + _rowSampleData);
	                        		}
	                        	}
	                        
	                        
	                    } else if (oidWOInstance.startsWith(MIB_RTT_MON_CTRL_ADMIN_TAG_OID)) {
	                        // 1.3.6.1.4.1.9.9.42.1.2.1.1.3 (tag)
	                    	String slaName = oidWOInstance.substring(MIB_RTT_MON_CTRL_ADMIN_TAG_OID.length()+1);
	                    	String tagName = _vb.getDataAsString();
	                    	// The TargetDeviceData for a row is created by whichever of its tag or
	                    	// TOS varbinds is handled first and reused by the other.
	                    	TargetDeviceData dd = slaNamesAndTags.get(slaName);
	                    	if (dd == null) {
	                    		dd = new TargetDeviceData();
	                    		slaNamesAndTags.put(slaName, dd);
	                    	}
	                    	dd.setDisplayName(tagName);
	                    	log.debug("rttMonCtrlAdminTag for "+ _auth.getDeviceID() + " and SLA " + slaName + ": " + tagName);
	                    } else if (oidWOInstance.startsWith(MIB_RTT_MON_ECHO_ADMIN_TOS_OID)) {
	                    	// 1.3.6.1.4.1.9.9.42.1.2.2.1.9 (tos)
	                    	String slaName = oidWOInstance.substring(MIB_RTT_MON_ECHO_ADMIN_TOS_OID.length()+1);
	                    	String tos = _vb.getDataAsString();
	                    	TargetDeviceData dd = slaNamesAndTags.get(slaName);
	                    	if (dd == null) {
	                    		dd = new TargetDeviceData();
	                    		slaNamesAndTags.put(slaName, dd);
	                    	}
	                    	// The TOS text is stored as the subject key property of the row's
	                    	// device data.
	                    	dd.setSubjectKeyProperty(tos);
	                    	if (log.isDebugEnabled()) {
	                    		log.debug("rttMonEchoAdminTOS for "+ _auth.getDeviceID() + " and SLA " + slaName + ": " + dd.getSubjectKeyProperty());
	                    	}
	                    }
                    } catch (Exception _e) {
                        log.warn("unhandled instance for rpm readSnmpData : " + _vb.getOidWOInstance(), _e);
                        return null;
                    }
	            }
	            log.debug("SLA names for "+ _auth.getDeviceID() + ": " + slaNames);
	            // An SLA whose type matched but that returned no tag or TOS row maps to null here.
	            for(String name : slaNames) {
	            	retval.put(name, slaNamesAndTags.get(name));
	            }
	        }
	        else {
	            // When the walk result is not valid the error is only traced and the empty map is
	            // returned.
	            int _errno = _resultVarBindList.getErrorStatus();

	            if (log.isTraceEnabled()) {
	                log.trace("errorStatus(" + _errno + "): " + _resultVarBindList.getErrorMsg());
	            }
	        }
	    }
	    catch (Exception _e) {
	        log.error("getSLANames encountered ", _e);
	    }
	    return retval;
	}
	
	/**
	 * Reports whether TOS values are requested, and so whether getSubjectKeyProperty can be filled
	 * in on the returned device data.
	 */
	public static boolean isTOSEnabled() {
		return COLLECT_TOS;
	}
}
