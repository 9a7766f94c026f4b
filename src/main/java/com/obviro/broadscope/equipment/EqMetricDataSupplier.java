/*
 * Defines the trendable EQMETRIC inventory entity type for equipment metrics and reports which
 * metric names are in its basic set. createDefinition builds the type, its default presentation
 * and its attributes, then returns them in the response. The monitor-criteria lookup delegates to
 * the inherited overload with the equipment-manager attribute name.
 */
package com.obviro.broadscope.equipment;

import com.obviro.broadscope.monitor.filter.IReportFilter;
import com.obviro.broadscope.pmi.equipment.IBasicMetric;
import com.obviro.broadscope.pmi.equipment.IEqMetricDefs;
import com.obviro.broadscope.pmi.equipment.IMetricMappingMgr;
import com.obviro.common.binder.Factory;
import com.obviro.common.exception.OWUserException;
import com.obviro.component.oci.transport.OCIMethodParams;
import com.obviro.core.bom.IOWBOMClient;
import com.obviro.core.message.OWMSGQuery;
import com.obviro.redcell.rci.inventory.base.AttributeProperty;
import com.obviro.redcell.rci.inventory.base.EntityTypeProperty;
import com.obviro.redcell.rci.inventory.base.IEInvDefinitions;
import com.obviro.redcell.rci.inventory.base.IInventoryUtil56;
import com.obviro.redcell.rci.inventory.base.InvAttributeNPC;
import com.obviro.redcell.rci.inventory.base.InvDataUtilFactory56;
import com.obviro.redcell.rci.inventory.base.InvEntityTypeNPC;
import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;

public class EqMetricDataSupplier extends AbstractMetricDataSupplier implements IEqMetricDefs {
	/**
	 * Full attribute names of the six basic metrics. createDefinition adds one attribute per
	 * entry, and isNormalizedMetric tests membership against this same array.
	 */
	protected static final String[] EQ_BASIC_METRICS = { "com.obviro.broadscope.dsi.EqPerf_CpuUtilPct",
			"com.obviro.broadscope.dsi.EqPerf_MemUtilPct", "com.obviro.broadscope.dsi.EqPerf_DiskUtilPct",
			"com.obviro.broadscope.dsi.EqPerf_PingRTT", "com.obviro.broadscope.dsi.EqPerf_Temperature",
			"com.obviro.broadscope.dsi.EqPerf_Availability" };

	public EqMetricDataSupplier() {
		useSubjectKeyForRowID = false;
	}

	/**
	 * Looked up once, when the class is initialized, and used as the display label of the
	 * EquipMgrOID attribute.
	 */
	private static final String EQUIPMENT_NAME_LABEL = OWMSGQuery.fetchMessage("MonitorTrendableAPI", 5L);

	private static Logger log = Logger.getLogger(EqMetricDataSupplier.class);

	public boolean isNormalizedMetric(String metricName) {
		// Copies the array into a new list on every call and scans it, so the match is exact and
		// case-sensitive, and a null name returns false.
		return Lists.newArrayList(EQ_BASIC_METRICS).contains(metricName);
	}

	public void createDefinition(OCIMethodParams paramSet) throws OWUserException {
		try {
			// Shared prefix for the presentation columns, the filter, the common attributes and
			// the EquipMgrOID attribute.
			String prefix = "com.obviro.broadscope.dsi.EqMetric_";

			IInventoryUtil56 invUtil = InvDataUtilFactory56.createInventoryUtil();
			IEInvDefinitions invDefinition = (IEInvDefinitions) paramSet.getRequest().getInParams();
			InvEntityTypeNPC eqPerfType = invUtil.createEntityTypeDefinition("EQMETRIC", "PM",
					"com.obviro.broadscope.dsi.EqMetric");

			eqPerfType.setInvCategory("InvActiveMonitorCategory");
			eqPerfType.setIcon("com.obviro.broadscope.monitor.ActiveMonitorIcon");
			invUtil.setEntityTypeProperty(eqPerfType, EntityTypeProperty.TRENDABLE, true);

			List<String> attrList = Lists.newArrayList(
					new String[] { prefix + "dateCollected", prefix + "TargetOID" });
			// Evaluates to "( codedvalue com.obviro.broadscope.dsi.EqMetric_period equal TS2 AND
			// datetime com.obviro.broadscope.dsi.EqMetric_dateCollected within_last 30:2 )".
			String filter = "( codedvalue " + prefix + "period" + " equal " + "TS2"
					+ " AND " + "datetime" + " " + prefix + "dateCollected" + " within_last 30:" + 2
					+ " )";

			String icon = "com.obviro.broadscope.monitor.ActiveMonitorIcon";
			String summaryTemplate = "Name";
			String childFetchRule = null;
			int pollingType = 1;
			int pollingRate = 30;
			String defaultSortAttr = null;
			// The presentation is registered with no child-fetch rule and no default sort
			// attribute, and is attached before any attributes are added to the type.
			eqPerfType.setDefaultPresentation(invUtil.registerDefaultEntityPresentation(filter, attrList, icon,
					summaryTemplate, childFetchRule, pollingType, pollingRate, defaultSortAttr));

			createCommonAttributes(prefix, eqPerfType);

			InvAttributeNPC attr = null;

			// Equipment-manager reference attribute with data type 6, tied to the EquipmentManager
			// manager; it can be filtered on but is hidden from views.
			attr = invUtil.createAttributeDefinition(prefix + "EquipMgrOID",
					"PM", 6, EQUIPMENT_NAME_LABEL, "");
			attr.setMgrName("EquipmentManager");
			invUtil.setAttributeProperty(attr, AttributeProperty.NOT_FILTERABLE, false);
			invUtil.setAttributeProperty(attr, AttributeProperty.NOT_VIEWABLE, true);
			eqPerfType.getInvAttributes().add(attr);

			IMetricMappingMgr mappingMgr = (IMetricMappingMgr) Factory.getInstance(IMetricMappingMgr.class);
			// Each basic metric gets a filterable attribute whose data type is read from the
			// metric mapping manager.
			for (String invAttrName : EQ_BASIC_METRICS) {
				IBasicMetric metric = mappingMgr.getBasicMetric(invAttrName);
				attr = invUtil.createAttributeDefinition(invAttrName, "PM",
						metric.getInvDataType());
				invUtil.setAttributeProperty(attr, AttributeProperty.NOT_FILTERABLE, false);
				eqPerfType.getInvAttributes().add(attr);
			}

			// Replaces the request's entity types with a set holding only this type, then returns
			// the request object itself as the out-params.
			invDefinition.setInvEntityTypes(Collections.singleton(eqPerfType));
			paramSet.getResponse().setOutParams(invDefinition);
			paramSet.getResponse().setSuccess(true);
		} catch (Exception e) {
			log.error("Error", e);
			// Any failure during the build is logged and wrapped, and the success flag is not
			// reached.
			throw new OWUserException(e, "create definition failed for equipment performance entity type");
		}
	}

	protected Logger getLogger() {
		return log;
	}

	@Override
	public Set<IReportFilter> getMonitorEntityCriteria(IOWBOMClient bom, String monitorOID,
			Set<IReportFilter> entityCriteria) {
		// Passes "EquipMgrOID", the suffix of the attribute defined in createDefinition, to the
		// inherited four-argument overload.
		return getMonitorEntityCriteria(bom, monitorOID, entityCriteria, "EquipMgrOID");
	}
}
