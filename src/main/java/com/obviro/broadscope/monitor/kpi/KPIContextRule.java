/*
 * A rule that unpacks the target-initialization parameters from an OCI request and hands them to a
 * new KPIContextHelper built with this rule's engine; it reports itself as neither secure nor
 * web-service deployable.
 */
package com.obviro.broadscope.monitor.kpi;

import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.component.oci.transport.OCIMethodParams;
import com.obviro.redcell.rci.monitor.InitializeTargetContextParams;
import com.obviro.runtime.AbstractRule;

import org.apache.log4j.Logger;

/**
 * This class simply invokes the KPIContextHelper.
 * 
 *
 */
public class KPIContextRule extends AbstractRule<OCIMethodParams> {

    /** logger from log4j */
    static final Logger log4j = OWLog4JUtil.getLogger(KPIContextRule.class);

	public KPIContextRule() {
		lockingType = 8;
	}

	@Override
	public void runRule(OCIMethodParams pParamSet) throws Exception {

        // The cast requires the request's in-params to be InitializeTargetContextParams; otherwise
        // the ClassCastException leaves runRule.
        InitializeTargetContextParams _params = (InitializeTargetContextParams)
    		pParamSet.getRequest().getInParams();

        new KPIContextHelper(getEngine()).initializeContext(_params);
	}

    public static String getParamSetNameStatic()
    {
        // Fully qualified name of OCIMethodParams, the parameter type this rule is declared for.
        return "com.obviro.component.oci.transport.OCIMethodParams";       
    }
    
	public boolean isSecure() {
		return false;
	}

	public boolean isWebServiceDeployable() {
		return false;
	}
}
