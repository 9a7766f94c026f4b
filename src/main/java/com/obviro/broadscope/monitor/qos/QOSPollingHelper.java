/*
 * Adapts SNMP polling to a QoS MIB whose counters come in three OID arrays, basic, 64-bit and
 * overflow, matched by position. The constructor stores the session, target and arrays and reads
 * the monitor context from the target. Lazily built two-way maps translate a counter OID to its
 * 64-bit or overflow counterpart, and attribute definitions are looked up through them when the
 * ifX table is in use. OIDs that fail are trimmed according to the QoS type and recorded in the
 * target's SNMP state, which the polling engine holds.
 */
package com.obviro.broadscope.monitor.qos;

import com.obviro.broadscope.monitor.MonitorPollingContext;
import com.obviro.broadscope.monitor.snmp.ISNMPPollingDefs;
import com.obviro.broadscope.monitor.snmp.SNMPLocalTargetState;
import com.obviro.broadscope.monitor.snmp.SNMPPollingHelper;
import com.obviro.broadscope.pmi.monitor.IMonitorDefs;
import com.obviro.broadscope.pmi.monitor.qos.QOSConfig;
import com.obviro.broadscope.pmi.monitor.qos.QOSType;
import com.obviro.polling.IPollingAttributeDef;
import com.obviro.polling.IPollingEngine;
import com.obviro.polling.IPollingSession;
import com.obviro.polling.IPollingTarget;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.Map;

import org.apache.log4j.Logger;

/** SNMP polling helper for the QoS MIBs; maps basic counter OIDs to their 64-bit and overflow counterparts and holds the QoS config.
 */
public class QOSPollingHelper extends SNMPPollingHelper implements ISNMPPollingDefs, IMonitorDefs {
	private static Logger LOG = Logger.getLogger(QOSPollingHelper.class);

	/**
	 * Each map is built once per helper, lazily, from the arrays of its own QoS kind.
	 */
	private Map<String, String> substitutionMap64;
	/**
	 * Pairs basic and overflow OIDs in both directions, so either one of a pair finds the other.
	 */
	private Map<String, String> overflowMap;
	
	private IPollingTarget target;
	private MonitorPollingContext baseCtx;
	private QOSType qosType;
	
	private String[] oidsBasicArray;
	private String[] oids64Array;
	private String[] oidsOVArray;
	
	private QOSConfig cfg;

	public QOSPollingHelper() {
	}
	
	/**
	 * With a null target, baseCtx stays null and subcomponent keeps its inherited value.
	 */
	public QOSPollingHelper(IPollingSession pSession, IPollingTarget pTarget,  
			String[] oidArray, String[] oid64Array, String[] oidOverflowArray, QOSType qosType){
		this.rawSysUptimeOid = loadRawSysUpTimeOID();
		this.session = pSession;
		this.target = pTarget;
		if(target != null){
			baseCtx = (MonitorPollingContext) target.getContext("MonitorCTX");
			// True only when the subject OID is set and differs from the equipment manager OID.
			subcomponent = ((baseCtx.getSubjectOID() != null) && !baseCtx.getSubjectOID().equals(baseCtx.getEquipMgrOID()));
		}
		this.qosType = qosType;
		oidsBasicArray = oidArray;
	    oids64Array = oid64Array;
	    oidsOVArray = oidOverflowArray;
		this.useIfXTable = false;
		// useIfXTable is set to false before this call, and the ifX OID list is seeded from the
		// 64-bit array.
		intIFXTableOIDs();
	}
	
	/**
	 * Returns the paired OID in either direction, for example basic to 64-bit, and returns the
	 * input unchanged when it has no pair.
	 */
	public String getSubstitution(String oid){
		checkSubstitutionMap();
		if(substitutionMap64.containsKey(oid)){
			return substitutionMap64.get(oid); 
		}
		return oid;
	}
	
	/**
	 * Unlike getSubstitution, this returns null for an OID that has no overflow pair.
	 */
	public String getOverflow(String oid){
		checkOverflowMap();
		if(overflowMap.containsKey(oid)){
			return overflowMap.get(oid); 
		}
		return null;
	}

	
	@Override
	protected void intIFXTableOIDs(){
		// An ifX OID list that is already set is kept as it is.
		if(ifXTableOIDs == null){
			ifXTableOIDs = Lists.newArrayList(oids64Array);
		}
	}
	
	@Override
	protected IPollingAttributeDef getAttributeDefinition(String pAttrName){
		if(getUseIfXTable()){
			// The high-speed attribute reuses the plain speed definition, and mapped counters
			// resolve to their partner's definition.
			if(pAttrName.equals(IFHIGHSPEEDOID)){
				return session.getAttributeDefinition(IFSPEEDOID);
			}
			checkSubstitutionMap();
			if(substitutionMap64.containsKey(pAttrName)){
				return session.getAttributeDefinition(substitutionMap64.get(pAttrName));
			}
		}
		return session.getAttributeDefinition(pAttrName);
	}
	
	private void checkSubstitutionMap(){
		if (substitutionMap64 == null) {
			substitutionMap64 = Maps.newHashMap();
			// Loops over the 64-bit array's length and reads the basic array at the same index, so
			// the basic array must be at least as long. The arrays come only from the second
			// constructor.
			for(int i=0; i<oids64Array.length; i++){
				substitutionMap64.put(oidsBasicArray[i], oids64Array[i]);
				substitutionMap64.put(oids64Array[i], oidsBasicArray[i]);
			}
		}
	}
	
	private void checkOverflowMap(){
		if (overflowMap == null) {
			overflowMap = Maps.newHashMap();
			// Loops over the overflow array's length, so the basic array must be at least as long.
			for(int i=0; i<oidsOVArray.length; i++){
				overflowMap.put(oidsBasicArray[i], oidsOVArray[i]);
				overflowMap.put(oidsOVArray[i], oidsBasicArray[i]);
			}
		}
	}

	/*
	 * GETTERS and SETTERS
	 */
	
	/**
	 * @return the cfg
	 */
	public QOSConfig getCfg() {
		return cfg;
	}

	/**
	 * @param cfg the cfg to set
	 */
	public void setCfg(QOSConfig cfg) {
		this.cfg = cfg;
	}
	
	@Override
	protected void updateTargetInvalidOIDs(IPollingTarget target, String pOID)
	{
		IPollingEngine _engine = session.getEngine();
		SNMPLocalTargetState _state = (SNMPLocalTargetState)_engine.getTargetState(session.getSubscriptionOID(), target, "PM:SNMPState");
      
		if (_state == null) {
			// When the engine has no state stored for this subscription and target, a new one is
			// created and then stored by the put below.
			_state = new SNMPLocalTargetState();
		}
        String baseOID = pOID;
        // Except for SET, COMPRESSION and POLICE, drop the last two index components of the OID
        if(qosType != QOSType.SET && qosType != QOSType.COMPRESSION && qosType != QOSType.POLICE) {
	        // Example: "a.b.c.5.7" becomes "a.b.c". An OID with a single dot loses only its last
	        // component, and one with no dot is kept whole.
	        int index = baseOID.lastIndexOf('.');
	        if (index > -1) {
	        	baseOID = baseOID.substring(0, index);
	        	index = baseOID.lastIndexOf('.');
	        	if (index > -1) {
	        		baseOID = baseOID.substring(0, index);
	        	}
	        }
        }
        _state.getInvalidOIDs().add(baseOID);
		
		_engine.putTargetState(session.getSubscriptionOID(), target, "PM:SNMPState", _state);
	}
}
