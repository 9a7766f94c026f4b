/*
 * Setup rule that casts the supplied definition event to an inventory data supplier event and lets
 * DashboardViewDataSupplier.setup name the rule for each event. Failures are logged and rethrown
 * as an OWUserException, so success is set only when setup completes.
 */
package com.obviro.broadscope.dashboard;

import com.obviro.common.exception.OWUserException;
import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.component.oci.transport.OCISetupParams;
import com.obviro.redcell.rci.inventory.base.IEInvDataSupplier;
import com.obviro.runtime.AbstractRule;

import org.apache.log4j.Logger;

public class DashboardViewDataSupplierSetup
extends AbstractRule<OCISetupParams>
{

	static final Logger log4j = OWLog4JUtil.getLogger(DashboardViewDataSupplierSetup.class);
	
	public DashboardViewDataSupplierSetup()
	{
		lockingType = 8;
	}

	public void runRule(OCISetupParams pParamSet) throws Exception
	{

		try
		{
			// Going through Object lets the returned definition event be cast to
			// IEInvDataSupplier.
			IEInvDataSupplier _apiDefEvent = (IEInvDataSupplier)(Object)pParamSet.getDefinitionEvent();
			DashboardViewDataSupplier.setup(_apiDefEvent);
		}
		catch(Exception _e)
		{
			log4j.error("Exception :", _e);
			// The rethrow skips the success flag below.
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
