/*
 * Rule that answers a definitions request. It casts the request's input params to IEInvDefinitions
 * and has MonitorCalculationDataSupplier.register add the monitor calculation entity type to that
 * object. It then returns the same object as the output params and marks the response successful.
 */
package com.obviro.broadscope.monitor.calculation;

import com.obviro.component.oci.transport.OCIMethodParams;
import com.obviro.redcell.rci.inventory.base.IEInvDefinitions;

import org.apache.log4j.Logger;

public class GetMonitorCalculationInvDefs extends com.obviro.runtime.AbstractRule<com.obviro.component.oci.transport.OCIMethodParams>
{
    static final Logger log4j = com.obviro.common.utility.OWLog4JUtil.getLogger(GetMonitorCalculationInvDefs.class);



    public GetMonitorCalculationInvDefs()
    {
        lockingType = 8;
    }


    public void runRule(OCIMethodParams pParamSet)
            throws Exception
    {
        try
        {
            IEInvDefinitions _realParamSet = (IEInvDefinitions) pParamSet.getRequest().getInParams();
            MonitorCalculationDataSupplier.register(_realParamSet);
            pParamSet.getResponse().setOutParams(_realParamSet);
            pParamSet.getResponse().setSuccess(true);
        }
        catch( Throwable _e )
        {
            // Any Throwable, including a failed cast of the input params, is only logged. The
            // response keeps whatever success flag it already had, and the exception does not
            // reach the caller.
            log4j.error("Exception : ",_e);
        }
    }


    public static String getParamSetNameStatic()
    {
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
