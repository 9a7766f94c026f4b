/*
 * Describes the PORTMETRIC inventory entity type, which holds trendable port and interface metric
 * rows, and says which metric names belong to it. createDefinition reads the IEInvDefinitions
 * request and builds the entity type. It adds a default presentation, the base-class common
 * attributes, two hidden OID attributes and one attribute per name in PORT_BASIC_METRICS, then
 * writes the same object back as the response. The same array drives isNormalizedMetric, so adding
 * a name there both defines a new attribute and makes that name count as normalized.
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

public class PortMetricDataSupplier extends AbstractMetricDataSupplier implements IEqMetricDefs {

    /**
     * Twelve fully qualified metric names. Each must be known to IMetricMappingMgr, because
     * createDefinition asks it for the data type of every entry.
     */
    protected static final String[] PORT_BASIC_METRICS = new String[] { 
        "com.obviro.broadscope.dsi.PortPerf_BWUtilPct",
        "com.obviro.broadscope.dsi.PortPerf_BWXMitPct", 
        "com.obviro.broadscope.dsi.PortPerf_BWRecvPct", 
        "com.obviro.broadscope.dsi.PortPerf_Errors",
        "com.obviro.broadscope.dsi.PortPerf_InDiscards", 
        "com.obviro.broadscope.dsi.PortPerf_InErrors", 
        "com.obviro.broadscope.dsi.PortPerf_OutDiscards",
        "com.obviro.broadscope.dsi.PortPerf_OutErrors", 
        "com.obviro.broadscope.dsi.PortPerf_Availability", 
        "com.obviro.broadscope.dsi.PortPerf_BWRecvBPS",
        "com.obviro.broadscope.dsi.PortPerf_BWXmitBPS",
        "com.obviro.broadscope.dsi.PortPerf_PktLossPct" };

    /**
     * Labels for the hidden Interface and Port OID attributes, read once from the
     * MonitorTrendableAPI message catalog when the class loads.
     */
    private static final String PORT_NAME_LABEL = OWMSGQuery.fetchMessage(
            "MonitorTrendableAPI", 13L);

    private static final String INTERFACE_NAME_LABEL = OWMSGQuery.fetchMessage(
            "MonitorTrendableAPI", 14L);

    public PortMetricDataSupplier() {
        // Clears the inherited useSubjectKeyForRowID flag for every instance; how the flag is used
        // is up to the base class.
        useSubjectKeyForRowID = false;
    }

    private static Logger log = Logger.getLogger(PortMetricDataSupplier.class);

    @Override
    public boolean isNormalizedMetric(String metricName) {
        // Exact, case-sensitive match against PORT_BASIC_METRICS, so a null or unlisted name gives
        // false. The array is copied into a new list on each call.
        return Lists.newArrayList(PORT_BASIC_METRICS).contains(metricName);
    }

    @Override
    public void createDefinition(OCIMethodParams paramSet) throws OWUserException {
        try {
            // All attribute names and the presentation filter below are built from this prefix.
            String prefix = "com.obviro.broadscope.dsi.PortMetric_";
            IInventoryUtil56 invUtil = InvDataUtilFactory56.createInventoryUtil();

            // The request in-params must be an IEInvDefinitions; any other type throws
            // ClassCastException, which the catch wraps.
            IEInvDefinitions invDefinition = (IEInvDefinitions) paramSet.getRequest().getInParams();
            InvEntityTypeNPC portPerfType = invUtil.createEntityTypeDefinition("PORTMETRIC",
                    "PM", "com.obviro.broadscope.dsi.PortMetric");
            portPerfType.setInvCategory("InvActiveMonitorCategory");
            portPerfType
                    .setIcon("com.obviro.broadscope.monitor.ActiveMonitorIcon");
            invUtil.setEntityTypeProperty(portPerfType, EntityTypeProperty.TRENDABLE, true);
            
            // The two columns of the default presentation: the collection time and the target OID.
            List<String> attrList = Lists.newArrayList(prefix + "dateCollected", prefix + "TargetOID");
            // The built string reads ( codedvalue com.obviro.broadscope.dsi.PortMetric_period
            // equal TS2 AND datetime com.obviro.broadscope.dsi.PortMetric_dateCollected
            // within_last 30:2 ). Changing the prefix changes the filter too.
            String filter = "( codedvalue " + prefix + "period" + " equal " + "TS2" + 
                            " AND " + "datetime" + " " + prefix + "dateCollected" + " within_last 30:" + 2 + " )";
            String icon = "com.obviro.broadscope.monitor.ActiveMonitorIcon";
            String summaryTemplate = "Name";
            String childFetchRule = null;
            int pollingType = 1;
            int pollingRate = 30;
            String defaultSortAttr = null;
            // Registers the default view: the filter above, the two columns, the active monitor
            // icon, a Name summary template, polling type 1 at rate 30, and no child fetch rule or
            // default sort attribute.
            portPerfType.setDefaultPresentation(invUtil.registerDefaultEntityPresentation(filter, attrList, icon, summaryTemplate, 
                                                                                  childFetchRule, pollingType, pollingRate, defaultSortAttr));

            // common attributes.
            createCommonAttributes(prefix, portPerfType);
            
            InvAttributeNPC attr = null;
            // hidden Interface OID attribute
            attr = invUtil.createAttributeDefinition(prefix + "InterfaceOID", "PM", 
                                            6, INTERFACE_NAME_LABEL, ""); 
            attr.setMgrName("Interface");
            // NOT_FILTERABLE false with NOT_VIEWABLE true keeps the OID out of the view but usable
            // in filters. The Port OID attribute below gets the same pair of settings.
            invUtil.setAttributeProperty(attr, AttributeProperty.NOT_FILTERABLE, false);
            invUtil.setAttributeProperty(attr, AttributeProperty.NOT_VIEWABLE, true);
            portPerfType.getInvAttributes().add(attr);
            
            // hidden Port OID attribute
            attr = invUtil.createAttributeDefinition(prefix + "PortOID", "PM", 
                     6, PORT_NAME_LABEL, ""); 
            attr.setMgrName("Port");
            invUtil.setAttributeProperty(attr, AttributeProperty.NOT_FILTERABLE, false);
            invUtil.setAttributeProperty(attr, AttributeProperty.NOT_VIEWABLE, true);
            portPerfType.getInvAttributes().add(attr);

            IMetricMappingMgr mappingMgr = (IMetricMappingMgr) Factory.getInstance(IMetricMappingMgr.class);
            // Metric attributes take their data type from the mapping manager and stay filterable.
            // A null metric here raises a NullPointerException, which the catch turns into an
            // OWUserException.
            for (String invAttrName : PORT_BASIC_METRICS) {
                IBasicMetric metric = mappingMgr.getBasicMetric(invAttrName);
                attr = invUtil.createAttributeDefinition(invAttrName, "PM", 
                                                metric.getInvDataType());
                invUtil.setAttributeProperty(attr, AttributeProperty.NOT_FILTERABLE, false);
                portPerfType.getInvAttributes().add(attr);
            }

            // The response carries only this one type, in an immutable one-element set, on the
            // same IEInvDefinitions object that came in.
            invDefinition.setInvEntityTypes(Collections.singleton(portPerfType));
            paramSet.getResponse().setOutParams(invDefinition);
            paramSet.getResponse().setSuccess(true);
        } catch (Exception e) {
            // Any failure is logged with its stack trace and rethrown as OWUserException. Success
            // is set only after every earlier step has completed.
            log.error("Error", e);
            throw new OWUserException(e,
                    "create definition failed for port/interface performance entity type");
        }
    }
    
    @Override
    public Set<IReportFilter> getMonitorEntityCriteria(IOWBOMClient bom, String monitorOID,
            Set<IReportFilter> entityCriteria) {
        // Delegates to the base-class four-argument overload, with SubjectOID as the extra
        // argument.
        return getMonitorEntityCriteria(bom, monitorOID, entityCriteria, "SubjectOID");
    }

    protected Logger getLogger() {
        return log;
    }
}
