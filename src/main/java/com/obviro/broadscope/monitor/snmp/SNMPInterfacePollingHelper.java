package com.obviro.broadscope.monitor.snmp;

import com.obviro.broadscope.monitor.MonitorPollingContext;
import com.obviro.core.message.OWMSGQuery;
import com.obviro.polling.IPollingEngine;
import com.obviro.polling.IPollingResult;
import com.obviro.polling.IPollingSession;
import com.obviro.polling.IPollingTarget;
import com.obviro.redcell.rci.auth.SNMPEquipmentCredentialsNPC;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Polls the interface targets of one device. It keeps the targets and their monitor contexts by
 * target key, plus the subset left available after skip processing.
 */
public class SNMPInterfacePollingHelper extends SNMPPollingHelper implements ISNMPPollingDefs
{
	private static  Logger log = Logger.getLogger(SNMPInterfacePollingHelper.class);
	private String equipMgrOID;
	private Map<String, IPollingTarget> targets;
	private Map<String, MonitorPollingContext> contextMap;
	private List<IPollingTarget> availableTargets;
	private String primaryIP;

	public SNMPInterfacePollingHelper(IPollingSession pSession, List<IPollingTarget> pTargets)
	{
		super(pSession, null);

		MonitorPollingContext ctx = null;
		
		rawSysUptimeOid = loadRawSysUpTimeOID();

		session = pSession;
		
		targets = Maps.newHashMap();
		contextMap = Maps.newHashMap();
		
		// A repeated target key keeps the last target and context.
		for (IPollingTarget target : pTargets)
		{
			targets.put(target.getTargetKey(), target);
			ctx = (MonitorPollingContext) target.getContext("MonitorCTX");
			contextMap.put(target.getTargetKey(), ctx);
		}
		// ctx is the last target's context, so the equipment manager and primary IP come from that
		// target alone. They stay null if the list is empty or that target has no context.
		if (ctx != null)
		{
			equipMgrOID = ctx.getEquipMgrOID();
			setPrimaryIP(ctx.getPrimaryIP());
		}

		// interface polling: subcomponent inquiry, no ifXTable
		subcomponent = true;
		useIfXTable = false;

		intIFXTableOIDs();
		availableTargets = Lists.newArrayList();
	}
	
	/**
	 * Counts the targets left by the latest processSkipTargets call.
	 */
	public int getAvailableCount()
	{
		if (availableTargets != null)
		{
			return availableTargets.size();
		}
		return 0;
	}
	
	public MonitorPollingContext getContext(String targetKey)
	{
		return contextMap.get(targetKey);
	}
	
	/**
	 * Returns the live list, which the next processSkipTargets call clears.
	 */
	public List<IPollingTarget> getAvailableTargets()
	{
		return availableTargets;
	}
	@Override
	public boolean isSubcomponentInquery()
	{
		return subcomponent;
	}

	/**
	 * Get SNMP credentials for the current target.
	 *
	 * @return SNMPEquipmentCredentialsNPC - credentials of the equipment manager
	 */
	@Override
	public SNMPEquipmentCredentialsNPC getAuth() throws Exception
	{
		return getAuth(equipMgrOID);
	}
	
	/**
	 * Run through the target list incrementing the skip counts of skipped targets and
	 * posting an admin-status-down result for each; the other targets become available.
	 *				
	 * @param msgCat - message catalog of the result text
	 * @param msgNum - message number of the result text
	 * @param skipInterval - number of cycles a target is skipped
	 * @return the number of available targets
	 */
	 public int processSkipTargets(String msgCat, long msgNum, int skipInterval)
	 {
		 IPollingEngine engine = session.getEngine();
		 
		 // Cleared on every call, so the list reflects only this run.
		 availableTargets.clear();
		 
		 if ( log.isDebugEnabled() )
		 {
			 log.debug("Entering processSkipTargets targets size = " + targets.size());
		 }
		 
		 for (IPollingTarget target : targets.values())
		 {
			 long skipCount = -1;
			 
			 SNMPLocalTargetState state = (SNMPLocalTargetState)engine.getTargetState(session.getSubscriptionOID(), target, "PM:SNMPState");
			 if (state != null)
			 {
				 skipCount = state.getSkipCount();
			 }
			 
			 if (skipCount > 0 && skipCount <= skipInterval)
			 {
				 skipCount++;
				 state.setSkipCount(skipCount);
				 engine.putTargetState(session.getSubscriptionOID(), target,
						"PM:SNMPState", state);

				 String msg = OWMSGQuery.fetchMessageWithSubstitution(msgCat, msgNum, new String[]{state.getErrorText()});
				 IPollingResult result = createIfAdminStatusDown(target, msg);
				 session.postResult(result);
			 }
			 else
			 {
				 if (skipCount > skipInterval)
				 {
					 if ( log.isDebugEnabled() )
					 {
						 log.debug("skipTarget reset skipcount to -1");
					 }
					 state.setSkipCount(-1L);
					 engine.putTargetState(session.getSubscriptionOID(), target, "PM:SNMPState", state);
				 }
				 availableTargets.add(target);

			 }
		 }
		 if ( log.isDebugEnabled() )
		 {
			 log.debug("Leaving processSkipTargets availableTargets size = " + availableTargets.size());
		 }
		
		 return availableTargets.size(); 
	 }

	/**
	 * Returns the primaryIP.
	 * @return String
	 */
	public String getPrimaryIP()
	{
		return primaryIP;
	}

	/**
	 * Sets the primaryIP.
	 * @param primaryIP The primaryIP to set
	 */
	public void setPrimaryIP(String primaryIP)
	{
		this.primaryIP = primaryIP;
	}

	/**
	 * @param targetKey key of the target
	 * @return the target for the key, or null
	 */
	public IPollingTarget getTarget(String targetKey)
	{
		if (targets != null)
		{
			return (IPollingTarget)targets.get(targetKey);
		}
		return null;
	}
}
