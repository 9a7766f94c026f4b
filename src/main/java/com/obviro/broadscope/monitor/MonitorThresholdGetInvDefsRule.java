/*
 * Serves the get-definitions request for monitor thresholds. It takes the definitions object from
 * the request, lets MonitorThresholdDataSupplier.registerEntityType add the two threshold entity
 * types to it, and returns that same object as the response with success set.
 */
package com.obviro.broadscope.monitor;

import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.component.oci.transport.OCIMethodParams;
import com.obviro.redcell.rci.inventory.base.IEInvDefinitions;
import com.obviro.runtime.AbstractRule;

import org.apache.log4j.Logger;

/**
 * Rule retrieves the PM Monitor Threshold inventory definitions.
 *
 */
public class MonitorThresholdGetInvDefsRule extends AbstractRule<OCIMethodParams>
{
    static final Logger log4j = OWLog4JUtil.getLogger(MonitorThresholdGetInvDefsRule.class);
    
    public MonitorThresholdGetInvDefsRule()
    {
        this.lockingType = 8;
    }
    

    public void runRule(OCIMethodParams pParamSet) throws Exception
    {
        try
        {
            // A wrong input type throws ClassCastException here, which the catch below absorbs.
            IEInvDefinitions _realParamSet = (IEInvDefinitions)pParamSet.getRequest().getInParams();
            MonitorThresholdDataSupplier.registerEntityType(_realParamSet);
            // The same object is returned after registerEntityType has changed it in place. That
            // method absorbs its own exceptions, so success is still reported if registration
            // stops partway.
            pParamSet.getResponse().setOutParams(_realParamSet);
            pParamSet.getResponse().setSuccess(true);
        }
        catch (Throwable _e)
        {
            // Throwable is only logged: success stays unset and nothing reaches the caller.
            log4j.error("Exception : ", _e);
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
