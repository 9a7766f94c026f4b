/*
 * Rule that receives OCI setup parameters and passes their definition event to
 * MonitorDataSupplier.setup. Any failure is logged and rethrown as an OWUserException, and the
 * success flag is set only when setup returns normally.
 */
package com.obviro.broadscope.monitor;

import com.obviro.common.exception.OWUserException;
import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.component.oci.transport.OCISetupParams;
import com.obviro.redcell.rci.inventory.base.IEInvDataSupplier;
import com.obviro.runtime.AbstractRule;

import org.apache.log4j.Logger;

public class MonitorDataSupplierSetup extends AbstractRule<OCISetupParams> {
	
	static final Logger log4j = OWLog4JUtil.getLogger(MonitorDataSupplierSetup.class);
	
	public MonitorDataSupplierSetup() {
		super();

		lockingType = 8;
	}

	@Override
	public void runRule(OCISetupParams pParamSet) throws Exception {
		try {
			// Casting through Object lets the event be cast to IEInvDataSupplier. A wrong runtime
			// type throws ClassCastException, which the catch below wraps.
			IEInvDataSupplier _apiDefEvent = (IEInvDataSupplier) (Object) pParamSet.getDefinitionEvent();
			
			MonitorDataSupplier.setup(_apiDefEvent);
			
		} catch (Exception _e) {
			log4j.error("Exception :", _e);
			throw new OWUserException(_e, null, "RC_INVENTORY", 1, 3);
		}

		pParamSet.setSuccess(true);
	}

	public static String getParamSetNameStatic() {
		// Returns the fully qualified name of the parameter class this rule accepts.
		return "com.obviro.component.oci.transport.OCISetupParams";
	}

	public boolean isSecure() {
		return false;
	}

	public boolean isWebServiceDeployable() {
		return false;
	}
}
