/*
 * Rule answering an OCI inventory-definitions request for monitors: the IEInvDefinitions carried
 * in the request is passed to MonitorDataSupplier.registerMonitorEntityType and then echoed back
 * as the response's out params, marked successful.
 */
package com.obviro.broadscope.monitor;

import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.component.oci.transport.OCIMethodParams;
import com.obviro.redcell.rci.inventory.base.IEInvDefinitions;
import com.obviro.runtime.AbstractRule;

import org.apache.log4j.Logger;

public class GetMonitorInvDefs extends AbstractRule<OCIMethodParams>
{

    public GetMonitorInvDefs() {
        super();
        lockingType = 8;
    }
    
    static final Logger log4j = OWLog4JUtil.getLogger(GetMonitorInvDefs.class );
    
    @SuppressWarnings("unchecked")
    public void runRule(OCIMethodParams pParamSet) throws Exception
    {
        try
        {

            if ( log4j.isDebugEnabled() ) log4j.debug("ENTERING");

            IEInvDefinitions _realParamSet =
                (IEInvDefinitions)pParamSet.getRequest().getInParams();

            //Register Entity Types
            MonitorDataSupplier.registerMonitorEntityType(_realParamSet);

            // Out params and success are set only after registration returns, so a registration
            // failure never reports success.
            pParamSet.getResponse().setOutParams(_realParamSet);
            pParamSet.getResponse().setSuccess(true);

            if ( log4j.isDebugEnabled() ) log4j.debug("EXITING");

        } catch (Throwable _e)
        {
            // Throwables are logged rather than rethrown, so callers must check the response's
            // success flag to detect failure.
            log4j.error("Exception : ",_e);
        }
    }

    public static String getParamSetNameStatic() {
        return "com.obviro.component.oci.transport.OCIMethodParams";
    }

    public boolean isSecure()
    {
        return false;
    }

    public boolean isWebServiceDeployable()
    {
        return false;
    }
}
