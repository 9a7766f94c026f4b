/*
 * Setup rule that wires the equipment-performance rules into the definition event: get-definitions
 * goes to EqPerformanceDefinitionRule and get-data goes to EqPerformanceCollectRule. Unlike the
 * metric setup, it registers a data-collection request rather than a create-data request.
 */
package com.obviro.broadscope.equipment;

import com.obviro.common.exception.OWUserException;
import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.component.oci.transport.OCISetupParams;
import com.obviro.redcell.rci.inventory.base.IEInvData;
import com.obviro.redcell.rci.inventory.base.IEInvDataSupplier;
import com.obviro.redcell.rci.inventory.base.IEInvDefinitions;
import com.obviro.runtime.AbstractRule;

import org.apache.log4j.Logger;

public class EqPerformanceSetupRule extends AbstractRule<OCISetupParams> {
    static final Logger log4j = OWLog4JUtil.getLogger(EqPerformanceSetupRule.class);

    public EqPerformanceSetupRule() {
        super.lockingType = 8;
    }

    public void runRule(OCISetupParams pParamSet) throws Exception {
        try {
            // Cast through Object as in EqMetricSetupRule; a wrong event type shows up as a
            // ClassCastException, which is caught below.
            IEInvDataSupplier _apiDefEvent = (IEInvDataSupplier)(Object)pParamSet.getDefinitionEvent();

            IEInvDefinitions _defineParams = new IEInvDefinitions(); // create an instance of the API event
            _defineParams.set_OW_RuleName(EqPerformanceDefinitionRule.class.getName());
            _apiDefEvent.setGetInvDefinitions(_defineParams);

            IEInvData _collectParams = new IEInvData(); // create an instance of the API event
            _collectParams.set_OW_RuleName(EqPerformanceCollectRule.class.getName());
            _apiDefEvent.setGetInvData(_collectParams);
            // Reached only after both requests are attached to the event.
            pParamSet.setSuccess(true);
        } catch (Exception _e) {
            log4j.error(_e);
            // Logged and rethrown with the same OWUserException arguments as the metric rules, so
            // success is never set.
            throw new OWUserException(_e, null, "RC_INVENTORY", 1, 3);
        }
    }

    public static String getParamSetNameStatic() {
        return "com.obviro.component.oci.transport.OCISetupParams";
    }

    public boolean isWebServiceDeployable() {
        return false;
    }

    public boolean isSecure() {
        return false;
    }
}
