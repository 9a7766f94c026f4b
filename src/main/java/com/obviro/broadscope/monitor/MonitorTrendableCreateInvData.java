/*
 * Creates inventory data for monitor trendables. It passes the create-data input and this rule's
 * BOM to MonitorTrendableAPI.createInvData, then returns the same input object as the output. A
 * failure marks the response unsuccessful and is rethrown as an OWUserException.
 */
package com.obviro.broadscope.monitor;

import com.obviro.common.exception.OWUserException;
import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.component.oci.transport.OCIMethodParams;
import com.obviro.redcell.rci.inventory.base.IECreateInvData;
import com.obviro.runtime.AbstractRule;

import org.apache.log4j.Logger;

/**
 * Rule to create inventory data for the PM Monitor Trendable information.
 *
 */
public class MonitorTrendableCreateInvData extends AbstractRule<OCIMethodParams>
{
    
    static final Logger log4j = OWLog4JUtil.getLogger(MonitorTrendableCreateInvData.class);
    
    public MonitorTrendableCreateInvData()
    {
        this.lockingType = 8;
    }

    public void runRule(OCIMethodParams pParamSet) throws Exception
    {
        try
        {
            // The input must be an IECreateInvData, or the cast throws into the catch below.
            // getBOM is supplied by AbstractRule.
            MonitorTrendableAPI.createInvData((IECreateInvData)pParamSet.getRequest().getInParams(), getBOM());
            // The request's input object itself becomes the output, so whatever createInvData
            // changed on it reaches the caller.
            pParamSet.getResponse().setOutParams(pParamSet.getRequest().getInParams());
            pParamSet.getResponse().setSuccess(true);
        }
        catch (Exception _e)
        {
            log4j.error("Exception :", _e);
            // Success is set false explicitly before rethrowing, so the response carries the
            // failure even if a caller inspects it after catching.
            pParamSet.getResponse().setSuccess(false);
            throw new OWUserException(_e, null, "RC_INVENTORY", 1, 3);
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
