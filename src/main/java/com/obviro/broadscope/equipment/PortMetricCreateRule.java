/*
 * Handles an inventory create request carried in OCIMethodParams by handing the request's input
 * parameters and the rule's BOM to a new PortMetricDataSupplier. On success, the input parameters
 * are echoed back as the output and the response is marked successful. On any exception, it logs
 * the error, marks the response failed, and rethrows it wrapped in OWUserException.
 */
package com.obviro.broadscope.equipment;

import com.obviro.common.exception.OWUserException;
import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.component.oci.transport.OCIMethodParams;
import com.obviro.redcell.rci.inventory.base.IECreateInvData;
import com.obviro.runtime.AbstractRule;

import org.apache.log4j.Logger;

public class PortMetricCreateRule extends AbstractRule<OCIMethodParams>
{

    static final Logger log4j = OWLog4JUtil.getLogger(PortMetricCreateRule.class);

    public PortMetricCreateRule()
    {
        super();
        lockingType = 8;
    }

    @Override
    public void runRule(OCIMethodParams paramSet) throws Exception
    {
        log4j.debug("Entering PortMetricCreateRule");
        try
        {
            PortMetricDataSupplier supplier = new PortMetricDataSupplier();
            // If the input parameters are not an IECreateInvData, this cast throws, and the catch
            // below turns that into a failed response.
            supplier.createInvData((IECreateInvData) paramSet.getRequest().getInParams(), getBOM());

            paramSet.getResponse().setOutParams(paramSet.getRequest().getInParams());
            paramSet.getResponse().setSuccess(true);
        }
        catch (Exception e)
        {
            log4j.error("Exception :", e);
            // The failure flag is set before rethrowing, so a caller that reads the response still
            // sees the failure.
            paramSet.getResponse().setSuccess(false);
            throw new OWUserException(e, null, "RC_INVENTORY", 1, 3);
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
