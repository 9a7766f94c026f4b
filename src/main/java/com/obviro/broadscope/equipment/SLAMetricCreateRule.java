/*
 * Rule that handles an inventory create request for SLA metrics. It hands the request's
 * IECreateInvData and the rule's BOM client to a new SLAMetricDataSupplier, then echoes the same
 * in-params back as the response.
 */
package com.obviro.broadscope.equipment;

import com.obviro.common.exception.OWUserException;
import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.component.oci.transport.OCIMethodParams;
import com.obviro.redcell.rci.inventory.base.IECreateInvData;
import com.obviro.runtime.AbstractRule;

import org.apache.log4j.Logger;

public class SLAMetricCreateRule extends AbstractRule<OCIMethodParams> {

    static final Logger log4j = OWLog4JUtil.getLogger(SLAMetricCreateRule.class);

    public SLAMetricCreateRule() {
        lockingType = 8;
    }

    @Override
    public void runRule(OCIMethodParams paramSet) throws Exception {
        try {
            SLAMetricDataSupplier supplier = new SLAMetricDataSupplier();
            // The in-params must be an IECreateInvData; any other type raises ClassCastException,
            // which reaches the catch.
            supplier.createInvData((IECreateInvData) paramSet.getRequest().getInParams(), getBOM());

            // normal response
            paramSet.getResponse().setOutParams(paramSet.getRequest().getInParams());
            paramSet.getResponse().setSuccess(true);
        } catch (Exception e) {
            log4j.error("Exception :", e);
            // The response is marked failed before the exception is rethrown, so anything reading
            // the response sees the failure too.
            paramSet.getResponse().setSuccess(false);

            throw new OWUserException(e, null, "RC_INVENTORY", 1, 3);
        }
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
