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

public class SLAMetricDataSupplier extends AbstractMetricDataSupplier
    implements IEqMetricDefs {
  /**
   * Order here sets the order of the metric attributes in createDefinition. Every name must
   * resolve through the metric mapping manager, or the whole definition fails.
   */
  protected static final String[] SLA_BASIC_METRICS = new String[] {
    "com.obviro.broadscope.dsi.VRF_AvgJitter",
    "com.obviro.broadscope.dsi.VRF_AvgJitterDS",
    "com.obviro.broadscope.dsi.VRF_AvgJitterSD",
    "com.obviro.broadscope.dsi.VRF_MOSS",
    "com.obviro.broadscope.dsi.VRF_PacketLossSD",
    "com.obviro.broadscope.dsi.VRF_PacketLossDS",
    "com.obviro.broadscope.dsi.VRF_AvgRTDelay",
    "com.obviro.broadscope.dsi.VRF_RTTMax",
    "com.obviro.broadscope.dsi.VRF_RTTMin",
    "com.obviro.broadscope.dsi.VRF_OWAvgDS",
    "com.obviro.broadscope.dsi.VRF_OWMaxDS",
    "com.obviro.broadscope.dsi.VRF_OWMinDS",
    "com.obviro.broadscope.dsi.VRF_OWAvgSD",
    "com.obviro.broadscope.dsi.VRF_OWMaxSD",
    "com.obviro.broadscope.dsi.VRF_OWMinSD"};
  /**
   * Fetched once when the class loads, then used as the label of the hidden EquipMgrOID attribute.
   */
  private static final String EQUIPMENT_NAME_LABEL = OWMSGQuery
      .fetchMessage("MonitorTrendableAPI", 5L);
  public SLAMetricDataSupplier() {
    super();
    useSubjectKeyForRowID = true;
  }

  protected Logger getLogger() {
    return log;
  }

  private static Logger log = Logger.getLogger(SLAMetricDataSupplier.class);

  /**
   * Returns true if the specified metric name identifies one of the metrics in the SLA_BASIC_METRICS array.
   * 
   * @param metricName - The metric name to test.
   * @return True for the SLA basic metrics.
   */
  @Override
  public boolean isNormalizedMetric(String metricName) {
    // A new list is built on each call. A null or unlisted name returns false, because the array
    // holds no null.
    return Lists.newArrayList(SLA_BASIC_METRICS).contains(metricName);
  }

  @Override
  public void createDefinition(OCIMethodParams paramSet)
      throws OWUserException {
    try {
      // All SLA attribute names are built from this prefix, which is the entity type name plus an
      // underscore.
      String prefix = "com.obviro.broadscope.dsi.SLAMetric_";

      IInventoryUtil56 invUtil = InvDataUtilFactory56
          .createInventoryUtil();

      /* get the entity type definition API param */
      IEInvDefinitions invDefinition = (IEInvDefinitions) paramSet
          .getRequest().getInParams();

      /*
       * create the SLA performance entity type definition in the PM domain
       */
      InvEntityTypeNPC slaPerfType = invUtil
          .createEntityTypeDefinition("SLAMETRIC",
              "PM",
              "com.obviro.broadscope.dsi.SLAMetric");

      // set RedCell Inventory category for trending and Trendable API
      slaPerfType.setInvCategory("InvActiveMonitorCategory");
      slaPerfType.setIcon("com.obviro.broadscope.monitor.ActiveMonitorIcon");

      // set trendable property for trending
      invUtil.setEntityTypeProperty(slaPerfType,
          EntityTypeProperty.TRENDABLE, true);

      // ---------- define default entity presentation
      List<String> attrList = Lists.newArrayList(
          prefix
              + "dateCollected",
          prefix
              + "TargetOID");
      // With the prefix, this builds "( codedvalue com.obviro.broadscope.dsi.SLAMetric_period
      // equal TS2 AND datetime com.obviro.broadscope.dsi.SLAMetric_dateCollected within_last 30:2
      // )"; "30:" + 2 concatenates to "30:2".
      String filter = "( codedvalue "
          + prefix
          + "period"
          + " equal "
          + "TS2"
          + " AND "
          + "datetime"
          + " "
          + prefix
          + "dateCollected"
          + " within_last 30:" + 2 + " )";

      String icon = "com.obviro.broadscope.monitor.ActiveMonitorIcon";
      String summaryTemplate = "Name";
      // Null child fetch rule and null default sort are passed through to the presentation as they
      // are.
      String childFetchRule = null;
      int pollingType = 1;
      int pollingRate = 30;
      String defaultSortAttr = null;
      slaPerfType.setDefaultPresentation(invUtil
          .registerDefaultEntityPresentation(filter, attrList, icon,
              summaryTemplate, childFetchRule, pollingType,
              pollingRate, defaultSortAttr));

      // ----------- define common attribute
      createCommonAttributes(prefix,slaPerfType);

      // ----------- define core attribute

      InvAttributeNPC attr = null;
      /*
       * hidden reference attribute linking the performance entities to the
       * equipment managed objects
       */
      attr = invUtil.createAttributeDefinition(prefix
          + "EquipMgrOID",
          "PM",
          6, EQUIPMENT_NAME_LABEL, "");
      // Ties this reference attribute to the equipment manager so it can refer to equipment
      // objects.
      attr.setMgrName("EquipmentManager");
      // NOT_FILTERABLE false leaves the attribute usable in filters, while NOT_VIEWABLE true hides
      // it from views.
      invUtil.setAttributeProperty(attr,
          AttributeProperty.NOT_FILTERABLE, false);
      invUtil.setAttributeProperty(attr,
          AttributeProperty.NOT_VIEWABLE, true);
      // Added after the common attributes and before the metric attributes, which fixes its
      // position in the list.
      slaPerfType.getInvAttributes().add(attr);

      // Add metric trendable attributes for all sla performance metrics.
      IMetricMappingMgr mappingMgr = (IMetricMappingMgr) Factory.getInstance(IMetricMappingMgr.class);
      // If getBasicMetric returns null for a name, the exception is caught below and no definition
      // is returned.
      for (String invAttrName : SLA_BASIC_METRICS) {
        // Get the data type from the IBasicMetric of the metric
        IBasicMetric metric = mappingMgr.getBasicMetric(invAttrName);
        attr = invUtil.createAttributeDefinition(invAttrName,
            "PM", metric
                .getInvDataType());
        invUtil.setAttributeProperty(attr,
            AttributeProperty.NOT_FILTERABLE, false);
        slaPerfType.getInvAttributes().add(attr);
      }

      // add perf entity type to defineParams
      invDefinition.setInvEntityTypes(java.util.Collections
          .singleton(slaPerfType));

      // The response carries the same definition object that came in with the request. Success is
      // set only after every attribute has been added.
      paramSet.getResponse().setOutParams(invDefinition);
      paramSet.getResponse().setSuccess(true);

    } catch (Exception e) {
      // Any failure, runtime exceptions included, is logged and wrapped. Success is then never set
      // on the response.
      log.error("Error", e);
      throw new OWUserException(e,
          "create definition failed for sla performance entity type");
    }
  }
  /**
   * Returns the monitor entity criteria.
   * 
   * @param bom the BOM client
   * @param monitorOID the monitor OID for which the criteria is to be searched
   * @param entityCriteria the entity criteria
   * @return set of IReportFilter for the monitor
   */
  @Override
  public Set<IReportFilter> getMonitorEntityCriteria(IOWBOMClient bom,
      String monitorOID,Set<IReportFilter> entityCriteria) {
    // "EquipMgrOID" matches the suffix of the hidden reference attribute defined in
    // createDefinition, so keep the two in step.
    return getMonitorEntityCriteria(bom, monitorOID,entityCriteria,
        "EquipMgrOID");
  }
}
