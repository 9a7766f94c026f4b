/*
 * A rule that creates inventory data for a monitor target from an OCI request, echoing the request
 * parameters back as the response on success. Failures mark the response unsuccessful and are
 * rethrown as OWUserException.
 */
package com.obviro.broadscope.monitor;

import com.obviro.common.exception.OWUserException;
import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.component.oci.transport.OCIMethodParams;
import com.obviro.redcell.rci.inventory.base.IECreateInvData;
import com.obviro.runtime.AbstractRule;

import org.apache.log4j.Logger;

public class MonitorTargetCreateInvData extends AbstractRule<OCIMethodParams> {
    static final Logger log4j = OWLog4JUtil.getLogger(MonitorTargetCreateInvData.class);

    public MonitorTargetCreateInvData() {
        lockingType = 8;
    }

    /**
     * The request's in-params must be an IECreateInvData; the BOM client from the rule base is
     * passed along with them.
     */
    @Override
    public void runRule(OCIMethodParams pParamSet) throws Exception {

        try {
            MonitorTrendableAPI.createTargetInvData((IECreateInvData) pParamSet.getRequest().getInParams(), getBOM());
            pParamSet.getResponse().setOutParams(pParamSet.getRequest().getInParams());
            pParamSet.getResponse().setSuccess(true);
        } catch (Exception _e) {
            log4j.error("Exception :", _e);
            pParamSet.getResponse().setSuccess(false);
            throw new OWUserException(_e, null, "RC_INVENTORY", 1, 3);
        }
    }

    /**
     * Names the parameter-set class this rule accepts.
     */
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
