/*
 * Wires the port metric inventory supplier into the platform. On setup it registers
 * PortMetricDefinitionRule for definition requests and PortMetricCreateRule for create requests,
 * each by fully qualified class name, then reports success.
 */
package com.obviro.broadscope.equipment;

import com.obviro.common.exception.OWUserException;
import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.component.oci.transport.OCISetupParams;
import com.obviro.redcell.rci.inventory.base.IECreateInvData;
import com.obviro.redcell.rci.inventory.base.IEInvDataSupplier;
import com.obviro.redcell.rci.inventory.base.IEInvDefinitions;
import com.obviro.runtime.AbstractRule;

import org.apache.log4j.Logger;

public class PortMetricSetupRule extends AbstractRule<OCISetupParams> {

    static final Logger log4j = OWLog4JUtil.getLogger(PortMetricSetupRule.class);

    public PortMetricSetupRule() {
        lockingType = 8;
    }

    @Override
    public void runRule(OCISetupParams paramSet) throws Exception {
        try {
            // Casting through Object skips the compile-time type check, so a wrong runtime type
            // only shows up as a ClassCastException, which is caught below.
            IEInvDataSupplier apiDefEvent = (IEInvDataSupplier) (Object) paramSet.getDefinitionEvent();
            IEInvDefinitions defineParams = new IEInvDefinitions();
            // The stored name follows the class, so renaming or moving PortMetricDefinitionRule
            // keeps this registration in step.
            defineParams.set_OW_RuleName(PortMetricDefinitionRule.class.getName());
            apiDefEvent.setGetInvDefinitions(defineParams);

            IECreateInvData createParams = new IECreateInvData();
            createParams.set_OW_RuleName(PortMetricCreateRule.class.getName());
            apiDefEvent.setCreateInvData(createParams);

            // Success is set only after both rule names are registered.
            paramSet.setSuccess(true);
        } catch (Exception e) {
            log4j.error(e);
            // Every failure is logged and rethrown as an RC_INVENTORY OWUserException with the
            // codes 1 and 3.
            throw new OWUserException(e, null, "RC_INVENTORY", 1, 3);
        }
    }

    public static String getParamSetNameStatic() {
        return "com.obviro.component.oci.transport.OCISetupParams";
    }

    public boolean isSecure() {
        return false;
    }

    public boolean isWebServiceDeployable() {
        return false;
    }
}
