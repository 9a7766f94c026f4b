/*
 * Defines the EQPERF inventory entity type for equipment performance and links it to
 * EquipmentManager. createDefinition creates the type and adds one derived, non-filterable
 * attribute for each entry in the metric list. It then sets that type and a single relationship on
 * the request and returns the request as the response. Data collection itself comes from the
 * inherited code.
 */
package com.obviro.broadscope.equipment;

import com.obviro.broadscope.pmi.equipment.IBasicMetric;
import com.obviro.broadscope.pmi.equipment.IEqPerformanceDefs;
import com.obviro.broadscope.pmi.equipment.IMetricMappingMgr;
import com.obviro.common.binder.Factory;
import com.obviro.common.exception.OWUserException;
import com.obviro.component.oci.transport.OCIMethodParams;
import com.obviro.redcell.rci.inventory.base.AttributeProperty;
import com.obviro.redcell.rci.inventory.base.IEInvDefinitions;
import com.obviro.redcell.rci.inventory.base.IInventoryUtil51;
import com.obviro.redcell.rci.inventory.base.InvAttributeNPC;
import com.obviro.redcell.rci.inventory.base.InvDataUtilFactory;
import com.obviro.redcell.rci.inventory.base.InvEntityBaseRelationshipNPC;
import com.obviro.redcell.rci.inventory.base.InvEntityTypeNPC;

import java.util.Collections;

import org.apache.log4j.Logger;

public class EqPerformanceDataSupplier extends AbstractPerformanceDataSupplier implements IEqPerformanceDefs {


    /**
     * Twenty attribute names: five equipment metrics followed by fifteen VRF metrics. Each becomes
     * one attribute, and its data type is read from the metric mapping manager.
     */
    private static final String[] EQ_BASIC_METRICS = {
        "com.obviro.broadscope.dsi.EqPerf_CpuUtilPct",
        "com.obviro.broadscope.dsi.EqPerf_MemUtilPct",
        "com.obviro.broadscope.dsi.EqPerf_DiskUtilPct",
        "com.obviro.broadscope.dsi.EqPerf_Temperature",
        "com.obviro.broadscope.dsi.EqPerf_PingRTT",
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
        "com.obviro.broadscope.dsi.VRF_OWMinSD" };



    private static Logger log = Logger.getLogger(EqPerformanceDataSupplier.class);

    public void createDefinition(OCIMethodParams pParamSet) throws OWUserException {
        log.debug("createDefinition()");
        try {
            IInventoryUtil51 _invUtil = InvDataUtilFactory.createInventoryUtil();
            IEInvDefinitions _invDefinition = (IEInvDefinitions)pParamSet.getRequest().getInParams();

            InvEntityTypeNPC _eqPerfType = _invUtil.createEntityTypeDefinition("EQPERF", "PM", "com.obviro.broadscope.dsi.EqPerf"); 
            // Placed in the inventory category, unlike the EQMETRIC type, which uses the
            // active-monitor category and is marked trendable.
            _eqPerfType.setInvCategory("InvInventoryCategory");
            _eqPerfType.setIcon("com.obviro.broadscope.monitor.ActiveMonitorIcon");

            IMetricMappingMgr _mappingMgr = (IMetricMappingMgr)Factory.getInstance(IMetricMappingMgr.class);
            for (String _invAttrName : EQ_BASIC_METRICS) {
                IBasicMetric _metric = _mappingMgr.getBasicMetric(_invAttrName);
                InvAttributeNPC _attr = _invUtil.createAttributeDefinition(_invAttrName,"PM",_metric.getInvDataType());
                // These attributes are derived and cannot be filtered, whereas
                // EqMetricDataSupplier marks its metric attributes as filterable.
                _invUtil.setAttributeProperty(_attr, AttributeProperty.NOT_FILTERABLE, true);
                _invUtil.setAttributeProperty(_attr, AttributeProperty.DERIVED, true);
                _eqPerfType.getInvAttributes().add(_attr);
            }
            _invDefinition.setInvEntityTypes(Collections.singleton(_eqPerfType));

            // Relates EQPERF to EquipmentManager under the name PM.EQPERF; it is the only
            // relationship set on the definitions.
            InvEntityBaseRelationshipNPC _eqRelation = _invUtil.createEntityRelationship("EQPERF", "EquipmentManager", "PM", "PM.EQPERF", 1, 2);
            _invDefinition.setInvEntityRelationships(Collections.singleton(_eqRelation));

            pParamSet.getResponse().setOutParams(_invDefinition); 
            pParamSet.getResponse().setSuccess(true);
        } catch (Exception _e) {
            // Unlike EqMetricDataSupplier, the failure is not logged here before it is wrapped.
            throw new OWUserException(_e, "create definition failed for equipment performance entity type");
        }
    }

    @Override
    protected Logger getLogger() {
        return log;
    }
}
