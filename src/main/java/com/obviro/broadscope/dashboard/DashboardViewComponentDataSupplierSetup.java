/*
 * Setup rule that takes the definition event from OCISetupParams and has
 * DashboardViewComponentDataSupplier.setup fill in its handler rule names. The success flag is set
 * only if that completes.
 */
package com.obviro.broadscope.dashboard;

import com.obviro.common.exception.OWUserException;
import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.component.oci.transport.OCISetupParams;
import com.obviro.redcell.rci.inventory.base.IEInvDataSupplier;
import com.obviro.runtime.AbstractRule;

import org.apache.log4j.Logger;

public class DashboardViewComponentDataSupplierSetup extends AbstractRule<OCISetupParams>
{
    static final Logger log4j = OWLog4JUtil.getLogger(DashboardViewComponentDataSupplierSetup.class);

    public DashboardViewComponentDataSupplierSetup()
    {
        lockingType = 8;
    }

    @Override
    public void runRule(OCISetupParams pParamSet)
        throws Exception
    {
        try
        {
            // A definition event of another type fails this cast; like any setup failure, it is
            // logged and rethrown as an OWUserException, leaving success unset.
            IEInvDataSupplier _apiDefEvent = (IEInvDataSupplier) pParamSet.getDefinitionEvent();
            DashboardViewComponentDataSupplier.setup(_apiDefEvent);
        }
        catch (Exception _e)
        {
            log4j.error("Exception :", _e);
            throw new OWUserException(_e, null, "RC_INVENTORY", 1, 3);
        }

        pParamSet.setSuccess(true);
    }

    /**
     * Returns the fully qualified name of OCISetupParams, the rule's parameter type.
     */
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
