/*
 * Runs the setup step for the monitor threshold data supplier. It treats the setup definition
 * event as an IEInvDataSupplier and has MonitorThresholdDataSupplier.setup fill in the seven rule
 * names. Any failure is logged and rethrown as an OWUserException.
 */
package com.obviro.broadscope.monitor;

import com.obviro.common.exception.OWUserException;
import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.component.oci.transport.OCISetupParams;
import com.obviro.redcell.rci.inventory.base.IEInvDataSupplier;
import com.obviro.runtime.AbstractRule;

import org.apache.log4j.Logger;

/**
 * Rule to setup the PM Monitor Threshold DSIs.
 *
 */
public class MonitorThresholdSetupRule extends AbstractRule<OCISetupParams>
{
    static final Logger log4j = OWLog4JUtil.getLogger(MonitorThresholdSetupRule.class);
    
    public MonitorThresholdSetupRule()
    {
        this.lockingType = 8;
    }
    

    public void runRule(OCISetupParams pParamSet) throws Exception
    {
        try
        {
            // A definition event of another type throws ClassCastException, which is caught and
            // wrapped below.
            IEInvDataSupplier _apiDefEvent = (IEInvDataSupplier)(Object)pParamSet.getDefinitionEvent();
            MonitorThresholdDataSupplier.setup(_apiDefEvent);
        }
        catch (Exception _e)
        {
            log4j.error("Exception :", _e);
            // Rethrowing means the success flag below is set only when setup completed without an
            // exception.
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
