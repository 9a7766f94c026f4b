/*
 * Handles the inventory-definitions request. It takes the IEInvDefinitions from the request, adds
 * the monitor condition entity type to it, and returns that same object as the response with
 * success set.
 */
package com.obviro.broadscope.monitor;

import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.component.oci.transport.OCIMethodParams;
import com.obviro.redcell.rci.inventory.base.IEInvDefinitions;
import com.obviro.runtime.AbstractRule;

import org.apache.log4j.Logger;

/**
 *<b>Title:</b>MonitorConditionGetInvDefsRule
 *<br><b>Description:</b>
 *<p>
 *             Registers the monitor condition entity type in the inventory definitions.</p>
 */
public class MonitorConditionGetInvDefsRule extends AbstractRule<OCIMethodParams> {

	static final Logger log4j = OWLog4JUtil.getLogger(MonitorConditionGetInvDefsRule.class);

	public MonitorConditionGetInvDefsRule() {
		super();
		this.lockingType = 8;
	}


	/**
	 *            <code>com.obviro.component.oci.transport.OCIMethodParams</code>
	 *            
	 */
	@Override
	public void runRule(OCIMethodParams pParamSet) throws Exception {
		try {
			// The request's in-params must be IEInvDefinitions; anything else throws here and ends
			// in the catch below.
			IEInvDefinitions _realParamSet = (IEInvDefinitions) pParamSet.getRequest().getInParams();
			MonitorConditionDataSupplier.registerEntityType(_realParamSet);
			// Returns the request's own definitions object, now holding the added entity type.
			pParamSet.getResponse().setOutParams(_realParamSet);
			pParamSet.getResponse().setSuccess(true);
		} catch (Throwable _e) {
			log4j.error("Exception : ", _e);
		}
	}

	/**
	 * @return String
	 */
	public static String getParamSetNameStatic() {
		return "com.obviro.component.oci.transport.OCIMethodParams";
	}


	/**
	 * @return boolean
	 */
	public boolean isSecure() {
		return false;
	}


	/**
	 * @return boolean
	 */
	public boolean isWebServiceDeployable() {
		return false;
	}

}
