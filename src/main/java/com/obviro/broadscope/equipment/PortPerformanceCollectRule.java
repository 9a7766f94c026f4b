/*
 * Rule that handles data collection for the PORTPERF entity type. It passes the rule's BOM client
 * and the parameters to the inherited collectData of a new PortPerformanceDataSupplier;
 * PortPerformanceSetupRule registers it by class name.
 */
package com.obviro.broadscope.equipment;

import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.component.oci.transport.OCIMethodParams;
import com.obviro.runtime.AbstractRule;

import org.apache.log4j.Logger;

public class PortPerformanceCollectRule extends AbstractRule<OCIMethodParams> {

    static final Logger log4j = OWLog4JUtil.getLogger(PortPerformanceCollectRule.class);

    public PortPerformanceCollectRule() {
        lockingType = 8;
    }

    @Override
    public void runRule(OCIMethodParams paramSet) throws Exception {
        // A fresh supplier is made on each call, so no supplier state carries over between runs.
        new PortPerformanceDataSupplier().collectData(getBOM(), paramSet);
    }

    public static String getParamSetNameStatic() {
        return "com.obviro.component.oci.transport.OCIMethodParams";
    }

    public boolean isSecure() {
        return false;
    }

    public boolean isWebServiceDeployable() {
        return false;
    }
}
