/*
 * Setup rule that registers the equipment-metric rules on the definition event. The
 * get-definitions request is routed to EqMetricDefinitionRule and the create-data request to
 * EqMetricCreateRule, each identified by its class name. Success is set only after both requests
 * are attached.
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

public class EqMetricSetupRule extends AbstractRule<OCISetupParams> {
    static final Logger log4j = OWLog4JUtil.getLogger(EqMetricSetupRule.class);

    public EqMetricSetupRule() {
        super.lockingType = 8;
    }

    public void runRule(OCISetupParams paramSet) throws Exception {
        try {
            // The cast through Object compiles whatever the declared type is; if the event is not
            // an IEInvDataSupplier, the ClassCastException is caught below.
            IEInvDataSupplier apiDefEvent = (IEInvDataSupplier)(Object)paramSet.getDefinitionEvent();
            IEInvDefinitions defineParams = new IEInvDefinitions(); // create an instance of the API event
            defineParams.set_OW_RuleName(EqMetricDefinitionRule.class.getName());
            apiDefEvent.setGetInvDefinitions(defineParams);
            IECreateInvData createParams = new IECreateInvData(); // create an instance of the API event
            createParams.set_OW_RuleName(EqMetricCreateRule.class.getName());
            apiDefEvent.setCreateInvData(createParams);
            paramSet.setSuccess(true);
        } catch (Exception e) {
        	log4j.error(e);
            // Wrapped with the same arguments as in EqMetricCreateRule; setSuccess(true) is not
            // reached.
            throw new OWUserException(e, null, "RC_INVENTORY", 1, 3);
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
