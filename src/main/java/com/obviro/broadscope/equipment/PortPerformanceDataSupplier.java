/*
 * Defines the PORTPERF inventory entity type, whose attributes are derived port performance
 * metrics, and links it to the Port and Interface types. createDefinition reads the
 * IEInvDefinitions request and adds one derived, non-filterable attribute per name in
 * PORT_BASIC_METRICS, typed through IMetricMappingMgr. It then adds two relationships and writes
 * the same object back as the response. PortPerformanceCollectRule calls the inherited collectData
 * for collection.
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
import java.util.HashSet;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Provides inventory definition and data for port performance statistics.
 */
public class PortPerformanceDataSupplier extends AbstractPerformanceDataSupplier implements
        IEqPerformanceDefs {
    
    /**
     * Eight metric names, all of them among the twelve that PortMetricDataSupplier lists. Each
     * needs a mapping in IMetricMappingMgr, or the loop below fails.
     */
    private static final String[] PORT_BASIC_METRICS = new String[] {
        "com.obviro.broadscope.dsi.PortPerf_BWUtilPct", "com.obviro.broadscope.dsi.PortPerf_BWXMitPct",
        "com.obviro.broadscope.dsi.PortPerf_BWRecvPct", 
        "com.obviro.broadscope.dsi.PortPerf_InDiscards",
        "com.obviro.broadscope.dsi.PortPerf_InErrors", "com.obviro.broadscope.dsi.PortPerf_OutDiscards",
        "com.obviro.broadscope.dsi.PortPerf_OutErrors", "com.obviro.broadscope.dsi.PortPerf_Errors" };

    private static Logger log = Logger.getLogger(PortPerformanceDataSupplier.class);

    @Override
    public void createDefinition(OCIMethodParams paramSet) throws OWUserException {
        log.debug("createDefinition()");
        try {
            IInventoryUtil51 invUtil = InvDataUtilFactory.createInventoryUtil();

            // The request in-params must be an IEInvDefinitions; a wrong type throws
            // ClassCastException, which is wrapped below.
            IEInvDefinitions invDefinition = (IEInvDefinitions) paramSet.getRequest().getInParams();
            InvEntityTypeNPC eqPerfType = invUtil.createEntityTypeDefinition("PORTPERF",
                    "PM", "com.obviro.broadscope.dsi.PortPerf");
            // Placed in the inventory category, while PORTMETRIC uses the active monitor category.
            eqPerfType.setInvCategory("InvInventoryCategory");
            eqPerfType
                    .setIcon("com.obviro.broadscope.monitor.ActiveMonitorIcon");

            InvAttributeNPC attr = null;
            IMetricMappingMgr mappingMgr = (IMetricMappingMgr) Factory
                    .getInstance(IMetricMappingMgr.class);

            for (String invAttrName : PORT_BASIC_METRICS) {
                IBasicMetric metric = mappingMgr.getBasicMetric(invAttrName);

                attr = invUtil.createAttributeDefinition(invAttrName, "PM",
                        metric.getInvDataType());
                // Both flags are true here, whereas PortMetricDataSupplier leaves its attributes
                // for the same metric names filterable.
                invUtil.setAttributeProperty(attr, AttributeProperty.NOT_FILTERABLE, true);
                invUtil.setAttributeProperty(attr, AttributeProperty.DERIVED, true);

                eqPerfType.getInvAttributes().add(attr);
            }

            invDefinition.setInvEntityTypes(Collections.singleton(eqPerfType));

            // Both relationships start at PORTPERF and share the name PM.PORTPERF and the
            // arguments 1 and 2. Only the target type, Port or Interface, differs.
            InvEntityBaseRelationshipNPC portRelation = invUtil.createEntityRelationship(
                    "PORTPERF", "Port", "PM", "PM.PORTPERF",
                    1,
                    2);

            InvEntityBaseRelationshipNPC interfaceRelation = invUtil
                    .createEntityRelationship("PORTPERF", "Interface", "PM",
                            "PM.PORTPERF", 1,
                            2);

            // Raw HashSet sized for the two relationships. It becomes the definition's
            // relationship set, alongside the single entity type.
            Set relatedTypes = new HashSet(2);
            relatedTypes.add(portRelation);
            relatedTypes.add(interfaceRelation);

            invDefinition.setInvEntityRelationships(relatedTypes);

            paramSet.getResponse().setOutParams(invDefinition);
            paramSet.getResponse().setSuccess(true);
        } catch (Exception e) {
            // Failures are rethrown as OWUserException without being logged here. Success is set
            // only after every earlier step has completed.
            throw new OWUserException(e,
                    "create definition failed for port performance entity type");
        }
    }

    @Override
    protected Logger getLogger() {
        return log;
    }
}
