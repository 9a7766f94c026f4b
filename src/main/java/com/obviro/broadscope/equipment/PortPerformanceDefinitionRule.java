/*
 * Rule that answers a definition request by having a new PortPerformanceDataSupplier build the
 * PORTPERF entity type and its relationships; PortPerformanceSetupRule registers it by class name.
 */
package com.obviro.broadscope.equipment;

import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.component.oci.transport.OCIMethodParams;
import com.obviro.runtime.AbstractRule;

import org.apache.log4j.Logger;

public class PortPerformanceDefinitionRule extends AbstractRule<OCIMethodParams> {

    static final Logger log4j = OWLog4JUtil.getLogger(PortPerformanceDefinitionRule.class);

    public PortPerformanceDefinitionRule() {
        lockingType = 8;
    }

    @Override
    public void runRule(OCIMethodParams paramSet) throws Exception {
        new PortPerformanceDataSupplier().createDefinition(paramSet);
    }

    public static String getParamSetNameStatic() {
        // Must name the same type as the rule's generic parameter.
        return "com.obviro.component.oci.transport.OCIMethodParams";
    }

    public boolean isSecure() {
        return false;
    }

    public boolean isWebServiceDeployable() {
        return false;
    }
}
