/*
 * A setup rule that takes the definition event from its setup parameters, casts it to
 * IEInvDataSupplier and hands it to MonitorCalculationDataSupplier.setup. Any exception there is
 * logged and rethrown as a user exception, so the parameters are marked successful only after
 * setup has finished without error.
 */
package com.obviro.broadscope.monitor.calculation;

import com.obviro.common.exception.OWUserException;
import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.component.oci.transport.OCISetupParams;
import com.obviro.redcell.rci.inventory.base.IEInvDataSupplier;
import com.obviro.runtime.AbstractRule;

import org.apache.log4j.Logger;

public class MonitorCalculationSetupRule extends AbstractRule<OCISetupParams> {
	static final Logger log4j = OWLog4JUtil.getLogger(MonitorCalculationSetupRule.class);

	public MonitorCalculationSetupRule() {
		super();
		lockingType = 8;
	}

	public void runRule(OCISetupParams pParamSet) throws Exception {
		try {
			IEInvDataSupplier defEvent = (IEInvDataSupplier) (Object) pParamSet.getDefinitionEvent();
			MonitorCalculationDataSupplier.setup(defEvent);
		} catch (Exception e) {
			log4j.error("Exception :", e);
			throw new OWUserException(e, null, "RC_INVENTORY", 1, 3);
		}
		pParamSet.setSuccess(true);
	}

	public static String getParamSetNameStatic() {
		return OCISetupParams.class.getName();
	}

	public boolean isSecure() {
		return false;
	}

	public boolean isWebServiceDeployable() {
		return false;
	}

}
