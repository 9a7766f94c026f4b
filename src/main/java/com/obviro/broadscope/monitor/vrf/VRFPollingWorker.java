package com.obviro.broadscope.monitor.vrf;

import com.obviro.broadscope.monitor.MonitorPollingContext;
import com.obviro.broadscope.monitor.snmp.SNMPPollingWorker;
import com.obviro.core.mediation.snmp.OWVarBind;
import com.obviro.core.mediation.snmp.OWVarBindList;
import com.obviro.core.mediation.snmp.SRSnmpException;
import com.obviro.core.mediation.snmp.SRSnmpSession;
import com.obviro.core.mediation.snmp.SRSnmpTimeOutException;
import com.obviro.core.message.OWMSGQuery;
import com.obviro.polling.IPollingAttributeDef;
import com.obviro.polling.IPollingEngine;
import com.obviro.polling.IPollingResult;
import com.obviro.polling.IPollingSession;
import com.obviro.polling.IPollingTarget;
import com.obviro.polling.IPollingWorker;
import com.obviro.polling.PollingAttributeDef;
import com.obviro.polling.PollingResultFactory;
import com.obviro.redcell.rci.auth.SNMPEquipmentCredentialsNPC;
import com.obviro.runtime.OWBaseBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.apache.log4j.Logger;

/**
 * Polling worker for gathering VRF statistics from mpls capable routers.
 * <p>This class requires the following information within the monitor polling context of the target for
 * this polling execution;
 * <ul>
 * <li>the subject key value (VRF identifier)</li>
 * </ul>
 */
public class VRFPollingWorker extends SNMPPollingWorker implements IPollingWorker
{
	/**
	 * Message catalog identifier for polling attributes and configuration information.
	 */
	public static final String MSG_CAT_STR = "com.obviro.broadscope.monitor.vrf";

	/**
	 * Message catalog identifier for error messages.
	 */
	public static final String ERROR_MSG_CAT_STR = MSG_CAT_STR + ".error";
	
	/**
	 * Message number (in the error message catalog) indicating that the MPLS-VPN-MIB is not supported by the device.
	 */
	public static final long NO_MIB_SUPPORT_ERROR_MSG_NUM = 1;
	
	/**
	 * Message number (in the error message catalog) indicating that a VRF could not be found for the specified name on the device.
	 */
	public static final long VRF_NOT_FOUND_ERROR_MSG_NUM = 2;
	
	/**
	 * Message number (in the error message catalog) indicating that a VRF is down.
	 */
	public static final long VRF_DOWN_ERROR_MSG_NUM = 3;
	
	/**
	 * Message number (in the error message catalog) indicating that VRF interfaces could not be found for the specified vrf name.
	 */
	public static final long VRF_INDEX_NOT_MAP_ERROR_MSG_NUM = 4;
	
	/**
	 * Key identifying VRF state-scoped interface data.
	 */
	private static final String VRF_IFDATA_KEY = "PM:VRFIfDataMap";
	
	/**
	 * Attribute name of the VRF average utilization attribute
	 */
	private static final String AVG_UTILIZATION_NAME_STR = "utilAvg";
	
	/**
	 * Key used to hold information about the OID used for vrf operational status values.
	 */
	private static final String VRF_OPERSTATUS_KEY = "VRFOperStatus";
	
	/**
	 * mplsVpnIfConfRowStatus OID, used to determine the switch indexes associated with a particular VRF.
	 */
	private static final String MIB_VPNIFCONF_ROWSTATUS_OID = "1.3.6.1.3.118.1.2.1.1.6";
	
	/**
	 * mplsVpnVrfOperStatus OID, used to determine the status of a vrf.
	 */
	private static final String MIB_VPNVRF_OPSTATUS_OID = "1.3.6.1.3.118.1.2.2.1.5";
	
	/**
	 * Alternate mplsVpnVrfOperStatus OID, used to determine the status of a vrf on agents that report a storage type.
	 */
	private static final String MIB_VPNVRF_OPSTATUS_OID_REV4 = "1.3.6.1.3.118.1.2.2.1.6";
	
	/**
	 * mplsVpnVrfStorageType OID, used to determine which operational status OID the agent implements.
	 */
	private static final String MIB_VPNVRF_STORAGETYPE = "1.3.6.1.3.118.1.2.2.1.14";
	
	/**
	 * SysUpTime
	 */
	private static final String MIB_SYSUPTIME_OID = "1.3.6.1.2.1.1.3";
	
	/**
	 * Interface name OID, used to get the name of various VRF interfaces for inclusion on performance points.
	 */
	private static final String MIB_IF_NAME_OID = "1.3.6.1.2.1.31.1.1.1.1";

	/**
	 * Interface speed OID, used to determine total interface bandwidth.
	 */
	private static final String MIB_IF_SPEED_OID = "1.3.6.1.2.1.2.2.1.5";

	/**
	 * Octets handled by the device on the receive side of this interface.
	 */
	private static final String MIB_IF_OCTETS_IN_OID = "1.3.6.1.2.1.2.2.1.10";

	/**
	 * Octets handled by the device on the transmit side of this interface.
	 */
	private static final String MIB_IF_OCTETS_OUT_OID = "1.3.6.1.2.1.2.2.1.16";

	/**
	 * Only every LOG_WARN_FREQUENCY occurrence of an error is logged.  This convention is used for SNMP error messages to avoid
	 * excess logging for what may be normal long term device conditions such as being down.
	 */
	private static final int LOG_WARN_FREQUENCY = 10;
	
	/**
	 * Tracks the number of times an TimeOutException is encountered
	 */
	private static int srSnmpTimeOutExceptionCount = LOG_WARN_FREQUENCY;
	
	/**
	 * Tracks the number of times a SrSnmpExceptions is encountered
	 */
	private static int srSnmpExceptionCount = LOG_WARN_FREQUENCY;
	
	/**
	 * Track the number of times exceptions (other than TimeOuts or SrSnmpExceptions) are encountered
	 */
	private static int generalExceptionCount = LOG_WARN_FREQUENCY;

	/**
	 * Logger for the gathering of VRF statistics.
	 */
	private static Logger log = Logger.getLogger(VRFPollingWorker.class);

	/**
	 * Low level SNMP manager session.
	 */
	private SRSnmpSession snmpSession;
	
	/**
	 * Current device authentication.  Used by operations that are not easily segregated into methods which have the
	 * context passed in (and also can be used for messages to log.
	 */
	private SNMPEquipmentCredentialsNPC auth;
	
	/**
	 * List of switch indexes that map to interfaces on a given VRF.
	 */
	private List<Integer> ifIndexes;
	
	/**
	 * Used to determine if a VRF is operationally up or down.
	 */
	private boolean vrfUp;
	
	/**
	 * Total octets (in and out) handled by a VRF during the last polling cycle.  Used to determine VRF utilization.
	 */
	private Double totalOctets;
	
	/**
	 * Total capacity for a VRF, used to determine device utilization.
	 */
	private Double totalCapacity;
	
	public void configure(OWBaseBean pConfig) throws IllegalArgumentException
	{
	}

	/**
	 * Causes execution of all polling tasks, though there should only be one context/target in the target list.
	 * <p>Calls virtual methods in case the developer wishes to bypass the utilization polling flow.
	 * @param pSession Polling session
	 * @param pTargets Targets requiring polling.  Only the first target is polled.
	 * @throws Exception Allow droop through of any exception thrown by methods called from this method.  Errors will be unrecoverable internal errors as communication faults
	 * will generate a result in this method.
	 */
	public void executeWork(IPollingSession pSession, List<IPollingTarget> pTargets) throws Exception
	{
		// Only the first target is polled. An empty list throws here, before the try block, so the
		// exception leaves executeWork instead of becoming a posted result.
		IPollingTarget target = (IPollingTarget)pTargets.iterator().next();
		// Must run before helper.getAuth() below, which reads from the helper set up here.
		initHelper(pSession, target);
		// The context must be stored under "MonitorCTX"; the cast fails for any other context
		// type.
		MonitorPollingContext ctx = (MonitorPollingContext)target.getContext("MonitorCTX");
		String vrfName = ctx.getSubjectKeyValue();
		// A null or empty VRF name posts no result at all; it is only logged.
		if(vrfName == null || vrfName.length() == 0)
		{
			log.warn("Nothing to do - no VRF Name on target for subscription: " + pSession.getSubscriptionOID());
			return;
		}
		
		// Verify initial parameters 
		auth = helper.getAuth();
		// Without SNMP credentials the target is reported as not supporting SNMP, and no session
		// is opened.
		if(auth == null)
		{
			pSession.postResult(PollingResultFactory.protocolNotSupported(target, "SNMP"));
			return;
		}
		
		try
		{
			// The session is created inside the try block so that connection failures are reported
			// through the catch blocks below.
			snmpSession = createSession(auth);

			// Read vrf state, state is used to tag dependencies for next execution.
			if(readVRFState(pSession, target, vrfName))
			{
				// Determine utilization
				if(vrfUp)
				{
					// collectUtilization assumes a non-empty index list, so both the walk result
					// and the list size are checked first.
					if(readInterfaceMappings(pSession, target, vrfName) && (ifIndexes != null && ifIndexes.size() > 0))
					{
						collectUtilization(pSession, target, vrfName);
					}
					else
					{
						// Return error if we did not find any matching indexes else just clear state (likely transient or unsupported error).
						if(ifIndexes == null || ifIndexes.size() == 0)
						{
							IPollingResult result = PollingResultFactory.createResult(target, auth.getDeviceID());
							String msg = OWMSGQuery.fetchMessageWithSubstitution(ERROR_MSG_CAT_STR, VRF_INDEX_NOT_MAP_ERROR_MSG_NUM, vrfName);
							result.setNoDataError(msg);
							pSession.postResult(result);
						}
						clearState(pSession, target);
					}
				}
				else
				{
					// A down VRF posts a not-available result but keeps the cached counter state.
					IPollingResult result = PollingResultFactory.createResult(target, auth.getDeviceID());
					String msg = OWMSGQuery.fetchMessageWithSubstitution(ERROR_MSG_CAT_STR, VRF_DOWN_ERROR_MSG_NUM, vrfName);
					result.setNotAvailableError(msg);
					pSession.postResult(result);
				}
			}
			else
			{
				// Clear any previous accumulated info
				clearState(pSession, target);
			}
		}
		catch(SRSnmpTimeOutException e)
		{
			// The counters start at LOG_WARN_FREQUENCY, so the first failure is logged at once (10
			// becomes 11) and then every tenth one after the reset to 0. The counters are static
			// and shared by all worker instances.
			srSnmpTimeOutExceptionCount++;
			if(srSnmpTimeOutExceptionCount >= LOG_WARN_FREQUENCY)
			{
				log.info(formatSNMPTimeout(auth.getDeviceID(), e));
				srSnmpTimeOutExceptionCount = 0;
			}
			// After a timeout the deltas can no longer be trusted, so the cached counters are
			// dropped. The timeout is scaled by 1000 when reported, e.g. 5 becomes 5000.
			clearState(pSession, target);
			pSession.postResult(PollingResultFactory.timeout(target, "SNMP", auth.getDeviceID(), auth.getTimeout()*1000));
		}
		catch(SRSnmpException e)
		{
			// Unlike a timeout, a protocol error keeps the cached counter state.
			srSnmpExceptionCount++;
			if(srSnmpExceptionCount >= LOG_WARN_FREQUENCY)
			{
				log.info(formatSNMPError(auth.getDeviceID(), e));
				srSnmpExceptionCount = 0;
			}
			// Failure in the communication session with the device, reported as a device fault.
			pSession.postResult(PollingResultFactory.deviceFault(target, auth.getDeviceID(), e.getMessage()));
		}		
		catch(Exception e)
		{
			// Same throttling as above, but logged at warn level with the stack trace.
			generalExceptionCount++;
			if(generalExceptionCount >= LOG_WARN_FREQUENCY)
			{
				log.warn("SNMP Session failure", e);
				e.printStackTrace();
				generalExceptionCount = 0;
			}
			pSession.postResult(PollingResultFactory.internalFault(target, e.getMessage()));
		}
	}
	
	/**
	 * Generates polling attribute definitions for this monitor.
	 * @see com.obviro.polling.IPollingWorker#createAttributeDefs()
	 * @return Attribute name to definition map.
	 */
	public Map<String, IPollingAttributeDef> createAttributeDefs()
	{
		Map<String, IPollingAttributeDef> attribs = new HashMap<String, IPollingAttributeDef>();
		// The units and display name come from the per-attribute catalog
		// "com.obviro.broadscope.monitor.vrf.utilAvg".
		String units = OWMSGQuery.fetchMessage(MSG_CAT_STR + "." + AVG_UTILIZATION_NAME_STR, 3);
		String displayName = OWMSGQuery.fetchMessage(MSG_CAT_STR + "." + AVG_UTILIZATION_NAME_STR, 1);
		PollingAttributeDef def = new PollingAttributeDef(AVG_UTILIZATION_NAME_STR, displayName, units, true, 10, 2);
		// Utilization values are bounded from 0 to 100.
		def.setBounds(0, 100);
		attribs.put(def.getName(), def);
		return attribs;
	}
	
	/**
	 * Examines the current VRF status, extracting the mplsVpnVrfOperStatus.  If the oid is not available from the target (not polled before)
	 * a determination will be made (probe the storage type to choose the OID) and tagged on the target state information for use on subsequent executions.
	 * Sets vrfUp when the VRF status is up (aka 1 in the MIB).
	 * @param pSession Current polling mgr session.
	 * @param pTarget Target requiring polling.
	 * @param pVRFName VRF identifier for query (not the RT or RD)
	 * @return Whether VRF collection info should continue based on successful device comms.
	 * @throws SRSnmpTimeOutException A timeout occurred in device communications.  Runtime error is caught and handled in executeWork().
	 * @throws SRSnmpException A lower level device comms problem occurred (other than a timeout).  Runtime error is caught and handled in executeWork().
	 * @throws Exception Catch all exception re-throw.  Runtime error is caught and handled in executeWork().
	 */
	@SuppressWarnings("unchecked")
	protected boolean readVRFState(IPollingSession pSession, IPollingTarget pTarget, String pVRFName) throws SRSnmpTimeOutException, SRSnmpException, Exception
	{
		// No cached counter state means this is the first pass
		Map<Integer, Map<String, Number>> ifValues = (Map<Integer, Map<String, Number>>)pSession.getEngine().getTargetState(pSession.getSubscriptionOID(), pTarget, VRF_IFDATA_KEY);
		// No cached counter map means a first pass, or a pass after clearState. Only then is
		// MPLS-VPN-MIB support verified with the count query.
		if(ifValues == null)
		{
			// Verify MPLS supprt by running a count test
			String vrfCountOID = "1.3.6.1.3.118.1.1.1";
			OWVarBindList test = new OWVarBindList();
			test.addVariable(new OWVarBind(vrfCountOID, null, ".0", 0, null));
			snmpSession.prepareVarBinds(1, test);
			test = snmpSession.snmpGetX();
			// Any error status is treated as missing MIB support. Returning false makes
			// executeWork clear the state, so the test runs again next time.
			if(test.getErrorStatus() > 0)
			{
				if(log.isTraceEnabled())
				{
					log.trace("Error running VRF count test: " + test.getErrorMsg());
				}
				String msg = OWMSGQuery.fetchMessageWithSubstitution(ERROR_MSG_CAT_STR, NO_MIB_SUPPORT_ERROR_MSG_NUM, "MPLS-VPN-MIB");
				pSession.postResult(PollingResultFactory.deviceFault(pTarget, auth.getDeviceID(), msg));
				return false;
			}
			else
			{
				if(log.isTraceEnabled())
				{
					log.trace("VRF count test returned " + test.getVarBindAt(0).getRawData());
				}
			}
		}
		
		// The oper status OID is chosen once per subscription and target, then reused from the
		// target state on later runs.
		String operStatusOID = (String)pSession.getEngine().getTargetState(pSession.getSubscriptionOID(), pTarget, VRF_OPERSTATUS_KEY);
		if(operStatusOID == null)
		{
			// Determine which operational status OID the agent supports, based on a storage type probe.
			operStatusOID = determineOperStatusOID(pVRFName);
			if(log.isTraceEnabled())
			{
				log.trace("operStatusOID " + operStatusOID);
			}
			pSession.getEngine().putTargetState(pSession.getSubscriptionOID(), pTarget, VRF_OPERSTATUS_KEY, operStatusOID);
		}
		
		OWVarBindList vbList = new OWVarBindList();
		// The instance suffix is the VRF name in length-prefixed octet form; see
		// convertName2Octets.
		OWVarBind vb = new OWVarBind(operStatusOID, null, "." + convertName2Octets(pVRFName), 0, null);
		vbList.addVariable(vb);
		snmpSession.prepareVarBinds(1, vbList);
		vbList = snmpSession.snmpGetX();
		if(vbList.getErrorStatus() > 0)
		{
			// Only a "No Such Instance" error is reported as an unknown VRF. Other errors go
			// through postErrorResult.
			if(vbList.getErrorMsg() != null && vbList.getErrorMsg().indexOf("No Such Instance") > -1)
			{
				// VRF does not exist.
				log.debug(auth.getDeviceID() + " VRF name not found: " + pVRFName);
				IPollingResult result = PollingResultFactory.createResult(pTarget, auth.getDeviceID());
				String msg = OWMSGQuery.fetchMessageWithSubstitution(ERROR_MSG_CAT_STR, VRF_NOT_FOUND_ERROR_MSG_NUM, pVRFName);
				result.setNotAvailableError(msg);
				pSession.postResult(result);
			}
			else
			{
				postErrorResult(pSession, pTarget, auth, vbList, Collections.singletonMap(MIB_VPNVRF_OPSTATUS_OID, "mplsVpnVrfOperStatus"));
			}
			return false;			
		}
		
		// Extract the operational status (1 == up)
		vb = (OWVarBind)vbList.elementAt(0);
		Number operStatus = (Number)vb.getRawData();
		// A null value counts as down. Only 1 counts as up.
		vrfUp = operStatus == null ? false : operStatus.intValue() == 1;
		if(log.isTraceEnabled())
		{
			log.trace(auth.getDeviceID() + " vrf '" + pVRFName + "' is " + (vrfUp ? "up" : "down"));
		}
		return true;
	}
	
	/**
	 * Probes the vrf storage type to choose the operational status OID.  If the storage type is available the
	 * REV4 operational status OID is used, otherwise the standard one.
	 * @param pVRFName VRF identifier
	 * @return Instance OID to use for VRF operational status query.
	 * @throws SRSnmpTimeOutException Device access failure, handled by executeWork().
	 * @throws SRSnmpException Device access failure, handled by executeWork().
	 * @throws Exception Runtime exception, aka internal error, handled by executeWork().
	 */
	private String determineOperStatusOID(String pVRFName) throws SRSnmpTimeOutException, SRSnmpException, Exception
	{
		OWVarBindList vbList = new OWVarBindList();
		OWVarBind vb = new OWVarBind(MIB_VPNVRF_STORAGETYPE, null, "." + convertName2Octets(pVRFName), 0, null);
		vbList.addVariable(vb);
		snmpSession.prepareVarBinds(1, vbList);
		vbList = snmpSession.snmpGetX();
		// Any error status on the storage type probe selects the standard OID. Otherwise the REV4
		// OID is used.
		if(vbList.getErrorStatus() > 0)
		{
			// Storage type not available, use the standard operational status OID
			return MIB_VPNVRF_OPSTATUS_OID;
		}
		return MIB_VPNVRF_OPSTATUS_OID_REV4;
	}
	
	/**
	 * If vrf is up during readVRFState() collect the list of applicable MIB switch indexes (ifIndexes) for the indicated VRF.
	 * @param pSession Polling session runtime interface.
	 * @param pTarget Target information for poll requiring indexes
	 * @param pVRFName VRF name
	 * @return Whether to continue with utilization and the list of switch indexes is valid.
	 * @throws SRSnmpTimeOutException Device timeout communications failure, handled by point of invocation (executeWork)
	 * @throws SRSnmpException Device protocol failure, handled by point of invocation (executeWork)
	 * @throws Exception Internal failure of some sort, handled by point of invocation (executeWork)
	 */
	protected boolean readInterfaceMappings(IPollingSession pSession, IPollingTarget pTarget, String pVRFName) throws SRSnmpTimeOutException, SRSnmpException, Exception
	{
		// Walk mplsVpnIfConfRowStatus to obtain switch indexes for vrf interfaces supporting MPLS.  This is used to assist in
		// collecting utilization on a per-interface basis for the vrf.
		String walkStartOID = MIB_VPNIFCONF_ROWSTATUS_OID + "." + convertName2Octets(pVRFName);
		// Example: for VRF "ab" the walk starts at 1.3.6.1.3.118.1.2.1.1.6.2.97.98.
		OWVarBind vb = new OWVarBind(walkStartOID, null, "", 0, null);
		// The loop ends only when an error is returned or when the returned OID leaves the walk
		// prefix.
		while(true) // no explicit exit condition
		{
		    OWVarBindList vbRequest = new OWVarBindList();
		    vbRequest.addVariable(vb);
		    // Each request is sent from the previous response's varbind, so the walk advances one
		    // row per request.
		    snmpSession.prepareVarBinds(2, vbRequest);
		    OWVarBindList vbResponse = snmpSession.snmpGetX();
		    if (vbResponse.getErrorStatus() > 0)
		    {
		    	postErrorResult(pSession, pTarget, auth, vbResponse, Collections.singletonMap(MIB_VPNIFCONF_ROWSTATUS_OID, "mplsVpnIfConfRowStatus"));
		    	return false;
		    }
		    vb = (OWVarBind)vbResponse.getVarBindAt(0);

		    // Loop Exit Check
		    if (!vb.getOidWOInstance().startsWith(walkStartOID))
		    {
		    	// Walked off the end.
		    	break;
		    }
		    else
		    {
		    	try
		    	{
		    		// The text after the walk prefix and its dot is the interface index. Example:
		    		// a returned suffix ".5" gives ifIndex 5.
		    		int ifIndex = Integer.parseInt(vb.getOidWOInstance().substring(walkStartOID.length() + 1));
		    		Integer rowStatus = (Integer)vb.getRawData();
		    		// A missing row status is treated as active, like 1. Other values are logged
		    		// and skipped.
		    		if(rowStatus == null || rowStatus.intValue() == 1)
		    		{
		    			if(log.isTraceEnabled())
		    			{
		    				log.trace(auth.getDeviceID() + " vrf '" + pVRFName + "' maps to interfaceIndex " + ifIndex);
		    			}
		    			// Indexes are appended to the field, which is created lazily on the first
		    			// active row.
		    			if(ifIndexes == null)
		    			{
		    				ifIndexes = new ArrayList<Integer>(10);
		    			}
		    			ifIndexes.add(new Integer(ifIndex));
		    		}
		    		else
		    		{
		    			if(log.isTraceEnabled())
		    			{
		    				log.trace(auth.getDeviceID() + " vrf '" + pVRFName + "' maps to interfaceIndex " + ifIndex + " (NOT ACTIVE)");
		    			}
		    		}
		    	}
		    	catch(Exception e)
		    	{
		    		log.warn("unhandled instance for mplsVpnIfConfRowStatus: " + vb.getOidWOInstance().substring(MIB_VPNIFCONF_ROWSTATUS_OID.length() + 1));
		    	}
		    }
		}		
		return true;
	}
	
	/**
	 * Walks individually mapped interface indexes and collects interface and vrf utilization.
	 * <p>Assumes interface indexes for the vrf are populated when this method is called.
	 * @param pSession Current polling session.
	 * @param pTarget Target information being polled (single target expected per execution).
	 * @param pVRFName vrf identifier
	 * @throws SRSnmpTimeOutException Datacomms timeout exception, handled by point of invocation.
	 * @throws SRSnmpException Datacomms protocol failure, handled by point of invocation.
	 * @throws Exception Runtime failure encountered, handled by point of invocation.
	 */
	@SuppressWarnings("unchecked")
	protected void collectUtilization(IPollingSession pSession, IPollingTarget pTarget, String pVRFName) throws SRSnmpTimeOutException, SRSnmpException, Exception
	{
		IPollingResult result = PollingResultFactory.createResult(pTarget, auth.getDeviceID());
		// The totals are reset on every call, including the retry call made below.
		totalOctets = 0.0D;
		totalCapacity = 0.0D;

		boolean initCounters = false;
		
		// Get previous counter values per interface index, initializing them on the first pass
		Map<Integer, Map<String, Number>> vrfValues = (Map<Integer, Map<String, Number>>)pSession.getEngine().getTargetState(pSession.getSubscriptionOID(), pTarget, VRF_IFDATA_KEY);
		// On the first pass an empty map is stored in the target state. It is filled below by
		// reference, so the next run finds the counters.
		if(vrfValues == null)
		{
			initCounters = true;
			vrfValues = new HashMap<Integer, Map<String, Number>>();
			pSession.getEngine().putTargetState(pSession.getSubscriptionOID(), pTarget, VRF_IFDATA_KEY, vrfValues);
		}
		else
		{
			// Counters for interfaces no longer mapped to the VRF are dropped.
			vrfValues.keySet().retainAll(ifIndexes);
		}
		
		// Per interface data gathered during this polling cycle
		Map<Integer, Map> vrfData = new HashMap<Integer, Map>(ifIndexes.size());
		
		// Walk each interface index of interest, processing the results before the next walk.
		boolean missingData = false;
		for(int i=0; i < ifIndexes.size(); i++)
		{
			OWVarBindList vbList = new OWVarBindList();
			Integer ifIndex = ((Integer)ifIndexes.get(i));
			String instance = "." + ifIndex;
			
			// One request per interface collects uptime, speed, both octet counters and the name.
			// addVarToVBList leaves out OIDs the helper rejects.
			addVarToVBList(vbList, MIB_SYSUPTIME_OID + ".0");
			addVarToVBList(vbList, MIB_IF_SPEED_OID + instance);
			addVarToVBList(vbList, MIB_IF_OCTETS_IN_OID + instance);
			addVarToVBList(vbList, MIB_IF_OCTETS_OUT_OID + instance);
			addVarToVBList(vbList, MIB_IF_NAME_OID + instance);

			snmpSession.prepareVarBinds(1, vbList);
			vbList = snmpSession.snmpGetX();
			
			if(vbList.getErrorStatus() > 0)
			{
				Map<String, String> oidToName = new HashMap<String, String>(6);
				oidToName.put(MIB_SYSUPTIME_OID, "sysUpTime");
				oidToName.put(MIB_IF_SPEED_OID, "ifSpeed");
				oidToName.put(MIB_IF_OCTETS_IN_OID, "ifInOctets");
				oidToName.put(MIB_IF_OCTETS_OUT_OID, "ifOutOctets");
				oidToName.put(MIB_IF_NAME_OID, "ifName");
				// An error result is posted for the failed interface query, and the cached counters
				// are dropped so the next run starts them afresh.
				postErrorResult(pSession, result.getTarget(), auth, vbList, oidToName);
				if(log.isDebugEnabled())
				{
					log.debug("collectUtilization encountered error, clearing counter state.");
				}
				clearState(pSession, pTarget);
				return;
			}
			
			Map ifValues = vrfValues.get(ifIndex);
			if(ifValues == null)
			{
				ifValues = new HashMap(6);
				vrfValues.put(ifIndex, ifValues);
			}
			Map ifData = new HashMap(6);
			vrfData.put(ifIndex, ifData);
			
			for(int j=0; j < vbList.size(); j++)				
			{
				OWVarBind vb = (OWVarBind)vbList.elementAt(j);
				String oid = vb.getOidWOInstance();
				// Speed and name are used as read. Uptime and octet values are turned into deltas
				// against the previous values held in ifValues.
				if(oid.startsWith(MIB_IF_SPEED_OID))
				{
					ifData.put(oid, (Number)vb.getRawData());
				}
				else if(oid.startsWith(MIB_IF_NAME_OID))
				{
					ifData.put(oid, vb.getDataAsString());
				}
				else
				{
					Number delta = helper.computeDelta(vb, ifValues);
					if(delta == null)
					{
						// Any missing delta withholds utilization for the whole VRF in this round.
						missingData = true;	// No previous counter value, delta not available this round
					}
					else
					{
						ifData.put(vb.getOidWOInstance(), delta);
					}
				}
			}			
		}
		
		result.setAvailable();
		// Utilization is produced only when every interface has deltas and this is not the pass
		// that created the counter map.
		if(!missingData && !initCounters)
		{
			accumulateOverallUtilization(result, pVRFName, vrfData);
			// This is a capacity-weighted ratio, not a mean of the per-interface values. Example:
			// 500 total octets over capacity 2000 gives 500*4/2000 = 1.0. A zero capacity gives
			// NaN or infinity, which is reported as 0.
			Double utilization = (totalOctets * 4.0D) / totalCapacity;
			if(utilization.isNaN() || utilization.isInfinite())
			{
				utilization = new Double(0);
			}
			if(log.isTraceEnabled())
			{
				log.trace("overallUtilization=(totalOoctets * 4.0 / totalCapacity)=(" + totalOctets + " * 4.0 / " + totalCapacity + ")=" + utilization);
			}			
			result.addAttributeValue(AVG_UTILIZATION_NAME_STR, utilization);
		}
		else
		{
			// Counter does not have enough data yet to support delta values
			result.setDeltaPending();
			if(log.isTraceEnabled())
			{
				log.trace("counter init, no utilization value for this execution");
			}
		}
		pSession.postResult(result);
	}
	
	/**
	 * Adds an SNMP OID to the varbind list as long as the OID is valid.
	 * @param pVBlist Varbind list containing current varbinds.
	 * @param pOID OID to be added
	 */
	private void addVarToVBList(OWVarBindList pVBlist, String pOID)
	{
		if(helper.isValidSNMPOID(pOID))
		{
			pVBlist.addVariable(new OWVarBind(pOID, null, "", 0, null));
		}
	}
	
	/**
	 * Accumulates octet and timetick data into the current total for VRF average utilization.  Called by collectUtilization() which has already
	 * waslked the index data of interest.
	 * @param pResult Polling result that utilization data is posted onto, the index attribute is provided herein.
	 * @param pVRFName VRF name
	 * @param pVRFData Map of ifData maps walked during each execution cycle.
	 */
	protected void accumulateOverallUtilization(IPollingResult pResult, String pVRFName, Map<Integer, Map> pVRFData)
	{
		// Every entry is expected to hold all five values. A missing delta would already have
		// stopped this call in collectUtilization.
		Iterator<Map.Entry<Integer, Map>> iter = pVRFData.entrySet().iterator();
		while(iter.hasNext())
		{
			Map.Entry<Integer, Map> entry = iter.next();
			Integer ifIndex = entry.getKey();
			Map ifData = entry.getValue();
			Number timeTickDelta = (Number)ifData.get(MIB_SYSUPTIME_OID + ".0");
			Number ifSpeed = (Number)ifData.get(MIB_IF_SPEED_OID + "." + ifIndex);
			Number octetsIn = (Number)ifData.get(MIB_IF_OCTETS_IN_OID + "." + ifIndex);
			Number octetsOut = (Number)ifData.get(MIB_IF_OCTETS_OUT_OID + "." + ifIndex);
			String ifName = (String)ifData.get(MIB_IF_NAME_OID + "." + ifIndex);
			
			double octets =  octetsIn.doubleValue() + octetsOut.doubleValue();
			// Capacity is the uptime delta times the interface speed. Example: ticks 100 and speed
			// 60 give 6000. With 300 octets the utilization is 300*4/6000 = 0.2.
			double capacity = timeTickDelta.doubleValue() * ifSpeed.doubleValue();
			Double utilization = (octets * 4.0D) / capacity;
			if(utilization.isNaN() || utilization.isInfinite())
			{
				utilization = new Double(0);
			}
			if(log.isTraceEnabled())
			{
				log.trace(pVRFName + " interface " + ifName + "(" + ifIndex + ") utilization=" + utilization + " (timeTicks=" + timeTickDelta + ", ifSpeed=" + ifSpeed +
					", octetsIn=" + octetsIn + ", octetsOut=" + octetsOut + ")");
			}
			// The per-interface attribute name is the base name plus "~" and ifName, e.g.
			// "utilAvg~eth0".
			pResult.addAttributeValue(AVG_UTILIZATION_NAME_STR + "~" + ifName, utilization);
			
			totalOctets += octets;
			totalCapacity += capacity;
		}
	}
	
	/**
	 * Clears up transient state, freeing previously cached counter values.
	 * @param pSession Current polling session.
	 * @param pTarget Current target being polled.
	 */
	protected void clearState(IPollingSession pSession, IPollingTarget pTarget)
	{
		IPollingEngine engine = pSession.getEngine();
		// The map is dropped by storing null. The next run then repeats the MIB test and restarts
		// the counters.
		if(engine.getTargetState(pSession.getSubscriptionOID(), pTarget, VRF_IFDATA_KEY) != null)
		{
			if(log.isTraceEnabled())
			{
				log.trace("dropping previous counter values");
			}
			engine.putTargetState(pSession.getSubscriptionOID(), pTarget, VRF_IFDATA_KEY, null);
		}		
	}
	
	/**
	 * Converts a string to snmp octet format.
	 * @param pName String
	 * @return String containing snmp version of the string (length followed by each character value, dot separated)
	 */
	protected static String convertName2Octets(String pName)
	{
		StringBuilder builder = new StringBuilder();
		// Example: "ab" becomes "2.97.98", the length followed by each char value.
		builder.append(pName.length());
		for(int i=0; i < pName.length(); i++)
		{
			builder.append(".").append((int)pName.charAt(i));
		}
		return builder.toString();
	}
	
	/**
	 * Converts a snmp octet string to java string.
	 * @param pOctetString Snmp octets.
	 * @return String decoded string.
	 */
	protected static String convertOctets2Name(String pOctetString)
	{
		StringBuilder builder = new StringBuilder();
		try
		{
			StringTokenizer tokenizer = new StringTokenizer(pOctetString, ".");
			// The first token gives the number of characters to read. Malformed input returns
			// whatever was decoded before the failure, e.g. "3.97.x" gives "a".
			int octetCount = Integer.parseInt(tokenizer.nextToken());
			for(int i=0; i < octetCount; i++)
			{
				builder.append((char)Integer.parseInt(tokenizer.nextToken()));
			}
		}
		catch(Exception e)
		{
			log.debug("Invalid octet string: " + pOctetString);
		}
		
		return builder.toString();
	}
	
	public static void main(String[] args)
	{
		// Prints the decoded form of the first argument, such as "2.97.98", and does nothing
		// without arguments.
		if(args.length > 0)
		{
			System.out.println(convertOctets2Name(args[0]));
		}
	}
}
