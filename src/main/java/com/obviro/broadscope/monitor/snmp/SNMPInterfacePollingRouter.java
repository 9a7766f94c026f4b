/*
 * Supplies the SNMP interface monitor's polling targets in batches. Batch mode is always on;
 * initBatchEnv opens a BOM enumeration of monitor equipment states, and getNextTargetBatch drains
 * it block by block as lists of OIDs. Only states that belong to the subscription's monitor, are
 * enabled, and have device management state "Normal" are returned. Any failure in initBatchEnv
 * yields a null environment, for which getNextTargetBatch returns null. The BOM client is created
 * on first use and then cached in a field.
 */
package com.obviro.broadscope.monitor.snmp;

import com.obviro.broadscope.monitor.MonitorEqStateUtility;
import com.obviro.broadscope.monitor.MonitorEquipState;
import com.obviro.broadscope.monitor.MonitorPollingRouter;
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

public class SNMPInterfacePollingRouter extends MonitorPollingRouter implements IPollingRouter
{
	private Logger log = Logger.getLogger(SNMPInterfacePollingRouter.class);
	/**
	 * Batch mode is on whatever the subscription.
	 */
	protected boolean isBatchDeployMode(PollingSubscription subsciption) {
		return true;
	}
	protected Object initBatchEnv(PollingSubscription pSubscription)
	{
		try
		{
			IOWBOMClient bom = getBOM();
			//get all enabled monitor instance oids
			String monitorOID = MonitorEqStateUtility.getMonitorOIDForSubscription(pSubscription.getOID(), bom);
			OWBOMQueryByAttribs _qba = new OWBOMQueryByAttribs(MonitorEquipState.class.getName(), true);
			_qba.addAttribValueOperator(new OWBOMAttribValueOperator("MonitorOID",
					"=", monitorOID));
			_qba.addAttribValueOperator(new OWBOMAttribValueOperator("Enabled",
					"=", Boolean.valueOf(true)));
			// only targets in normal management state are polled
			_qba.addAttribValueOperator(new OWBOMAttribValueOperator(
					"DeviceMgmtState",
					"=", "Normal"));
			_qba.setMaxQuerySize(0);
			OWBOMEnumeration enumeration = (OWBOMEnumeration) bom
					.getObjectsEnumeration(_qba);
			return enumeration;
		} catch (OWBOMNotFoundException _e)
		{
			log.warn("no targets found for subscription: " + pSubscription.getOID());
			return null;
		} catch (Exception e)
		{
			log.error("Exception", e);
			return null;
		}
	}	
	@SuppressWarnings("unchecked")
	protected List<String> getNextTargetBatch(Object pBatchEnv)
	{
		if (pBatchEnv instanceof OWBOMEnumeration)
		{
			List<String> oidList = Lists.newArrayList();
			
			//fetch the next block of beans from the enumeration
			List<IOWBean> batch = ((OWBOMEnumeration)pBatchEnv).nextBlock(10000);
			if (batch != null)
			{
				
				for (IOWBean bean : batch)
				{
					oidList.add(bean.getHandle().getOID());
				}
			}
			return oidList;
		}
		// Reached when initBatchEnv returned null or any object other than an enumeration.
		return null;
	}
	
	private IOWBOMClient bom = null;
	
	/**
	 * The client is created once and reused: inside an application server it is the factory
	 * binding, otherwise a fat client built with the internal-use marker.
	 */
	private IOWBOMClient getBOM() throws Exception
	{
		if (bom == null)
		{
			if (OWAppServerUtility.isApplicationServer())
			{
				bom = (IOWBOMClient)Factory.getInstance(IOWBOMClient.class);
			}
			else
			{
				// outside an app server use a fat client
				bom = new OWBOMFatClient(RCBOMInternalUseMarker
						.getInstance());
			}
		}
		return bom;
	}

}
