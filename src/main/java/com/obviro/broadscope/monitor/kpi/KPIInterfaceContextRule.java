/*
 * Entry point run to initialize target contexts for the KPI interface monitor. It casts the
 * request's in-params to InitializeTargetContextParams and hands them to a new
 * KPIInterfaceContextHelper bound to this rule's engine.
 */
package com.obviro.broadscope.monitor.kpi;

import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.component.oci.transport.OCIMethodParams;
import com.obviro.redcell.rci.monitor.InitializeTargetContextParams;
import com.obviro.runtime.AbstractRule;

import org.apache.log4j.Logger;

public class KPIInterfaceContextRule extends AbstractRule<OCIMethodParams> {
    static final Logger log4j = OWLog4JUtil.getLogger(KPIInterfaceContextRule.class);

    public KPIInterfaceContextRule() {
        lockingType = 8;
    }

    @Override
    public void runRule(OCIMethodParams pParamSet) throws Exception {
        InitializeTargetContextParams _params = (InitializeTargetContextParams) pParamSet.getRequest().getInParams();
        // Results are written into each polling target's context; the rule sets nothing on the
        // response.
        new KPIInterfaceContextHelper(getEngine()).initializeContext(_params);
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
