/*
 * Rule that stores equipment-metric inventory data. It casts the request's in-params to
 * IECreateInvData and hands them, with the rule's BOM, to a new EqMetricDataSupplier. It then
 * returns that same object as the out-params.
 */
package com.obviro.broadscope.equipment;

import com.obviro.common.exception.OWUserException;
import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.component.oci.transport.OCIMethodParams;
import com.obviro.redcell.rci.inventory.base.IECreateInvData;
import com.obviro.runtime.AbstractRule;

import org.apache.log4j.Logger;

public class EqMetricCreateRule extends AbstractRule<OCIMethodParams> {
	static final Logger log4j = OWLog4JUtil.getLogger(EqMetricCreateRule.class);

	public EqMetricCreateRule() {
		// Uses the same locking type as every other rule class in this package.
		super.lockingType = 8;
	}

	@Override
	public void runRule(OCIMethodParams paramSet) throws Exception {
		try {
			EqMetricDataSupplier supplier = new EqMetricDataSupplier();
			supplier.createInvData((IECreateInvData) paramSet.getRequest().getInParams(), getBOM());
			paramSet.getResponse().setOutParams(paramSet.getRequest().getInParams());
			paramSet.getResponse().setSuccess(true);
		} catch (Exception e) {
			log4j.error("Exception :", e);
			// Success is set false before rethrowing, so the response records the failure even
			// though the exception is wrapped.
			paramSet.getResponse().setSuccess(false);
			throw new OWUserException(e, null, "RC_INVENTORY", 1, 3);
		}
	}

	public static String getParamSetNameStatic() {
		return "com.obviro.component.oci.transport.OCIMethodParams";
	}

	public boolean isWebServiceDeployable() {
		return false;
	}

	public boolean isSecure() {
		return false;
	}
}
