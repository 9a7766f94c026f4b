/*
 * Supplies a polling router that always deploys its subscription in batches. initBatchEnv builds a
 * query for the subscription's monitor equipment states that are enabled and in Normal management
 * state, and returns the resulting enumeration as the batch environment. getNextTargetBatch then
 * pulls OIDs from that enumeration one block at a time. Both go through one BOM client, created
 * lazily on first use and reused afterwards.
 */
package com.obviro.broadscope.monitor;

import com.obviro.common.binder.Factory;
import com.obviro.common.utility.OWAppServerUtility;
import com.obviro.core.bom.IOWBOMClient;
import com.obviro.core.bom.OWBOMAttribValueOperator;
import com.obviro.core.bom.OWBOMEnumeration;
import com.obviro.core.bom.OWBOMFatClient;
import com.obviro.core.bom.OWBOMNotFoundException;
import com.obviro.core.bom.OWBOMQueryByAttribs;
import com.obviro.legacy.redcell.core.security.RCBOMInternalUseMarker;
import com.obviro.polling.IPollingRouter;
import com.obviro.runtime.IOWBean;
import com.google.common.collect.Lists;

import java.util.List;

import org.apache.log4j.Logger;

import oware.polling.PollingSubscription;

/**
 * <b>Title:<b>              MonitorBatchPollingRouter
 * <br><b>Description:<b> moni Batch Poling Router Implementation
 */
public class MonitorBatchPollingRouter extends MonitorPollingRouter implements
		IPollingRouter {
	
	
	private Logger log = Logger.getLogger(MonitorBatchPollingRouter.class);
	
	/**
	 * Always deploys in batch mode.
	 */
	@Override
	protected boolean isBatchDeployMode(PollingSubscription subsciption) {
		return true;
	}
	
	
	/**
	 * Queries the enabled, normally managed equipment states of the subscription's monitor.
	 */
	@Override
	protected Object initBatchEnv(PollingSubscription subscription) {
		// Stays null when the monitor lookup or the query fails, so callers get null as the batch
		// environment.
		Object retVal = null; 
		
		try {
				
			IOWBOMClient bom = getBOM();
			String monitorOID = MonitorEqStateUtility.getMonitorOIDForSubscription(subscription.getOID(), bom);
			
			OWBOMQueryByAttribs _qba = new OWBOMQueryByAttribs(MonitorEquipState.class.getName(), true);
			_qba.addAttribValueOperator(new OWBOMAttribValueOperator(
					"MonitorOID", "=", monitorOID));
			_qba.addAttribValueOperator(new OWBOMAttribValueOperator(
					"Enabled", "=", true));
			_qba.addAttribValueOperator(new OWBOMAttribValueOperator(
					"DeviceMgmtState", "=", "Normal"));
			_qba.setMaxQuerySize(0);
			
			OWBOMEnumeration enumeration = bom.getObjectsEnumeration(_qba);
			retVal = enumeration;
			
		} catch (OWBOMNotFoundException _e) {
			if (log.isInfoEnabled()) {
				log.info("no targets found for subscription: " + subscription.getOID());
			}
		} catch (Exception e) {
			log.error("Exception", e);
		} 
		
		return retVal;
	}
	
	
	/**
	 * Returns the OIDs of the next block of targets from the batch environment.
	 */
	@SuppressWarnings("unchecked")
	@Override
	protected List<String> getNextTargetBatch(Object batchEnv) {
		// Any other environment, including the null from a failed initBatchEnv, yields null rather
		// than an empty list.
		if (batchEnv instanceof OWBOMEnumeration) {
			
			List<String> oidList = Lists.newArrayList();
			
			// Fetches up to 10000 beans per call; a null block becomes an empty list.
			List<IOWBean> batch = ((OWBOMEnumeration) batchEnv).nextBlock(10000);
			
			if (batch != null) {
				for (IOWBean bean : batch) {
					oidList.add(bean.getHandle().getOID());
				}
			}
			return oidList;
		}
		
		return null;
	}
	
	
	/**
	 * Cached per router instance, so only the first getBOM call chooses which client to build.
	 */
	private IOWBOMClient bom = null;
	private IOWBOMClient getBOM() throws Exception {
		
		if (bom == null) {
			// Inside an application server the client comes from the Factory binder; elsewhere a
			// fat client is built directly.
			if (OWAppServerUtility.isApplicationServer()) {
				bom = (IOWBOMClient) Factory.getInstance(IOWBOMClient.class);
			} else {
				bom = new OWBOMFatClient(RCBOMInternalUseMarker.getInstance());
			}
		}
		return bom;
	}
	
}
