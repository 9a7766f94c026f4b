/*
 * Runs the setup step for the monitor trendable data supplier. It hands the definition event,
 * treated as an IEInvDataSupplier, to MonitorTrendableAPI.setup. Failures are logged and rethrown
 * as an OWUserException.
 */
package com.obviro.broadscope.monitor;

import com.obviro.common.exception.OWUserException;
import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.component.oci.transport.OCISetupParams;
import com.obviro.redcell.rci.inventory.base.IEInvDataSupplier;
import com.obviro.runtime.AbstractRule;

import org.apache.log4j.Logger;

/**
 * Rule to setup the PM Monitor Trendable DSIs.
 *
 */
public class MonitorTrendableSetupRule extends AbstractRule<OCISetupParams>
{
    static final Logger log4j = OWLog4JUtil.getLogger(MonitorTrendableSetupRule.class);
    
    public MonitorTrendableSetupRule()
    {
        this.lockingType = 8;
    }
    

    public void runRule(OCISetupParams pParamSet) throws Exception
    {
        try
        {
            // A definition event of another type throws ClassCastException, which is wrapped below
            // like any other setup failure.
            IEInvDataSupplier _apiDefEvent = (IEInvDataSupplier)(Object)pParamSet.getDefinitionEvent();
            MonitorTrendableAPI.setup(_apiDefEvent);
        }
        catch (Exception _e)
        {
            log4j.error("Exception :", _e);
            // Because the exception is rethrown, the success flag below is reached only after
            // setup returns normally.
            throw new OWUserException(_e, null, "RC_INVENTORY", 1, 3);
        }
        
        pParamSet.setSuccess(true);
    }
    

    public static String getParamSetNameStatic()
    {
        return "com.obviro.component.oci.transport.OCISetupParams";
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
