package com.obviro.broadscope.monitor;

import com.obviro.common.exception.OWUserException;
import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.component.oci.transport.OCISetupParams;
import com.obviro.redcell.rci.inventory.base.IEInvDataSupplier;
import com.obviro.runtime.AbstractRule;

import org.apache.log4j.Logger;

public class MonitorConditionSetupRule extends AbstractRule<OCISetupParams>
{
    static final Logger log4j = OWLog4JUtil.getLogger(MonitorConditionSetupRule.class);
    public MonitorConditionSetupRule()
    {
        lockingType = 8;
    }

    /**
     * Called to cause an abstract rule to execute
     *
     * @param pParamSet
     * @throws Exception
     */
    @Override
    public void runRule(OCISetupParams pParamSet) throws Exception
    {
        try
        {
            // The definition event must implement IEInvDataSupplier. A ClassCastException here is
            // wrapped like any other failure.
            IEInvDataSupplier _apiDefEvent = (IEInvDataSupplier) pParamSet.getDefinitionEvent();
            MonitorConditionDataSupplier.setup(_apiDefEvent);
        }
        catch(Exception _e)
        {
            log4j.error("Exception :", _e);
            // Every failure is logged and rethrown as an OWUserException, so success is never set
            // when setup fails.
            throw new OWUserException(_e, null, "RC_INVENTORY", 1, 3);
        }
        pParamSet.setSuccess(true);
    }

    /**
     * Returns the name of the ParamSet instance that this rule is expecting.
     *
     * @return the ParamSet class name
     */
    public static String getParamSetNameStatic()
    {
        return "com.obviro.component.oci.transport.OCISetupParams";
    }

    /**
     * Defines whether a rule can only be run by authenticated users.
     *
     * @return false if the rule is not secured (public)
     */
    public boolean isSecure()
    {
        // Returning false lets the rule run without authentication.
        return false;
    }

    /**
     * Defines whether a rule can be executed as a Web Service.
     *
     * @return whether this rule can be executed as a Web Service
     */
    public boolean isWebServiceDeployable()
    {
        return false;
    }
}
