/*
 * Rule that builds the equipment-performance inventory definition by handing the request to a new
 * EqPerformanceDataSupplier, which fills in the response. Any OWUserException it throws is not
 * caught here.
 */
package com.obviro.broadscope.equipment;

import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.component.oci.transport.OCIMethodParams;
import com.obviro.runtime.AbstractRule;

import org.apache.log4j.Logger;

public class EqPerformanceDefinitionRule extends AbstractRule<OCIMethodParams> {
    static final Logger log4j = OWLog4JUtil.getLogger(EqPerformanceDefinitionRule.class);

    public EqPerformanceDefinitionRule() {
        // Uses the same locking type as the other rule classes here.
        super.lockingType = 8;
    }

    /**
     * EqPerformanceSetupRule registers this class by name as the get-definitions rule.
     */
    public void runRule(OCIMethodParams pParamSet) throws Exception {
        EqPerformanceDataSupplier _dataSupplier = new EqPerformanceDataSupplier();
        _dataSupplier.createDefinition(pParamSet);
    }

    public static String getParamSetNameStatic() {
        return "com.obviro.component.oci.transport.OCIMethodParams";
    }

    public boolean isWebServiceDeployable() {
        return false;
    }

    public boolean isSecure() {
        return false;
    }
}
