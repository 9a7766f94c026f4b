/*
 * Answers the get-definitions request for monitor trendables by returning the incoming definitions
 * object unchanged as its output. Unlike the threshold rule, it adds no entity types.
 */
package com.obviro.broadscope.monitor;

import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.component.oci.transport.OCIMethodParams;
import com.obviro.redcell.rci.inventory.base.IEInvDefinitions;
import com.obviro.runtime.AbstractRule;

import org.apache.log4j.Logger;

/**
 * Rule to retrieve the definitions.
 *
 */
public class MonitorTrendableGetDefsRule extends AbstractRule<OCIMethodParams>
{
    static final Logger log4j = OWLog4JUtil.getLogger(MonitorTrendableGetDefsRule.class);
    
    public MonitorTrendableGetDefsRule()
    {
        this.lockingType = 8;
    }
    
    public void runRule(OCIMethodParams pParamSet) throws Exception
    {
        try
        {
            // The debug checks avoid building log calls when debug logging is off; they bracket
            // the success path only.
            if (log4j.isDebugEnabled()) log4j.debug("ENTERING");
            IEInvDefinitions _realParamSet = (IEInvDefinitions)pParamSet.getRequest().getInParams();
            // No entity types are registered here; the caller gets back exactly what it sent.
            pParamSet.getResponse().setOutParams(_realParamSet);
            pParamSet.getResponse().setSuccess(true);
            if (log4j.isDebugEnabled()) log4j.debug("EXITING");
        }
        catch (Throwable _e)
        {
            // Throwable is logged only, so on failure the response success flag stays unset and
            // nothing propagates.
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
