/*
 * Rule registered by DashboardViewDataSupplier.setup for create-inventory-data events: it runs
 * DashboardViewDataSupplier.createData on the request with this rule's BOM, then echoes the
 * request parameters as the response, logging any exception without rethrowing it.
 */
package com.obviro.broadscope.dashboard;

import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.component.oci.transport.OCIMethodParams;
import com.obviro.runtime.AbstractRule;

import org.apache.log4j.Logger;

public class DashboardViewCreateInvData
extends AbstractRule<OCIMethodParams>
{

	static final Logger log4j = OWLog4JUtil.getLogger(DashboardViewCreateInvData.class);
	
	public DashboardViewCreateInvData()
	{
		lockingType = 8;
	}

	public void runRule(OCIMethodParams pParamSet) throws Exception
	{
		try
		{
		
			DashboardViewDataSupplier.createData(pParamSet, getBOM());
			// createData fills the in-params object itself, so echoing it here returns the
			// collected IDs and values.
			pParamSet.getResponse().setOutParams(pParamSet.getRequest().getInParams());
		}
		catch(Exception _e)
		{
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
