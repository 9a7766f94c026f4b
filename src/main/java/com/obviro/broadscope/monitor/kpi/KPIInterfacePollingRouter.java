/*
 * Feeds polling targets to a subscription in batches. Batch mode is always on. initBatchEnv opens
 * a BOM enumeration over MonitorEquipState objects of the subscription's monitor that are enabled
 * and whose device management state is Normal. getNextTargetBatch draws blocks from that
 * enumeration and returns their OIDs. The BOM client is created on first use and kept for the
 * router's lifetime.
 */
package com.obviro.broadscope.monitor.kpi;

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

public class KPIInterfacePollingRouter extends MonitorPollingRouter implements IPollingRouter {

	private static Logger log = Logger.getLogger(KPIInterfacePollingRouter.class);

	/**
	 * Returns true for every subscription, so targets are always delivered through initBatchEnv
	 * and getNextTargetBatch.
	 */
	protected boolean isBatchDeployMode(PollingSubscription subsciption) {
		return true;
	}

	protected Object initBatchEnv(PollingSubscription subscription) {
		try {
			IOWBOMClient bom = getBOM();
			// Resolves the monitor that owns the subscription; its OID is the first query filter.
			String monitorOID = MonitorEqStateUtility.getMonitorOIDForSubscription(subscription.getOID(), bom);
			OWBOMQueryByAttribs qba = new OWBOMQueryByAttribs(MonitorEquipState.class.getName(), true);
			qba.addAttribValueOperator(new OWBOMAttribValueOperator("MonitorOID", "=", monitorOID));
			qba.addAttribValueOperator(new OWBOMAttribValueOperator("Enabled", "=", Boolean.valueOf(true)));
			qba.addAttribValueOperator(new OWBOMAttribValueOperator("DeviceMgmtState", "=", "Normal"));
			qba.setMaxQuerySize(0);
			OWBOMEnumeration enumeration = bom.getObjectsEnumeration(qba);
			return enumeration;
		} catch (OWBOMNotFoundException _e) {
			log.warn("no targets found for subscription: " + subscription.getOID());
		} catch (Exception e) {
			log.error("Exception", e);
		}
		// Null is returned when no target exists or the query fails; getNextTargetBatch then
		// returns null as well.
		return null;
	}

	/**
	 * The environment must be the enumeration from initBatchEnv. A null block yields an empty
	 * list, while a null or other environment yields null.
	 */
	protected List<String> getNextTargetBatch(Object batchEnv) {
		if ((batchEnv instanceof OWBOMEnumeration)) {
			List<String> oidList = Lists.newArrayList();
			// Each call asks the enumeration for a block of 10000 beans, and only their handle
			// OIDs are returned.
			List<IOWBean> batch = ((OWBOMEnumeration) batchEnv).nextBlock(10000);
			if (batch != null) {
				for (IOWBean bean : batch)
					oidList.add(bean.getHandle().getOID());
			}
			return oidList;
		}
		return null;
	}

	private IOWBOMClient bom = null;

	/**
	 * Inside an application server the factory-bound client is used; elsewhere a fat client is
	 * built with the internal-use marker.
	 */
	private IOWBOMClient getBOM() throws Exception {
		if (this.bom == null) {
			if (OWAppServerUtility.isApplicationServer())
				this.bom = ((IOWBOMClient) Factory.getInstance(IOWBOMClient.class));
			else
				this.bom = new OWBOMFatClient(RCBOMInternalUseMarker.getInstance());
		}
		return this.bom;
	}
}
