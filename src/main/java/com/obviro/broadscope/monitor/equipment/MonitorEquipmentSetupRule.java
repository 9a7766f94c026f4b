/*
 * Registers the inventory data supplier for monitor equipment. MonitorEquipmentDataSupplier.setup
 * attaches three events to the IEInvDataSupplier definition, naming the
 * GetMonitorEquipmentInvDefs, GetMonitorEquipmentData and CreateMonitorEquipmentData rules for
 * definition, read and create requests.
 */
package com.obviro.broadscope.monitor.equipment;

import com.obviro.common.exception.OWUserException;
import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.component.oci.transport.OCISetupParams;
import com.obviro.redcell.rci.inventory.base.IEInvDataSupplier;
import com.obviro.runtime.AbstractRule;

import org.apache.log4j.Logger;

/**
 * The Class MonitorEquipmentSetupRule.
 * 
 * setup monitor inventory supplier
 */
public class MonitorEquipmentSetupRule extends AbstractRule<OCISetupParams> {
	/**
	 * initialize log4j component.
	 */
	static final Logger log4j = OWLog4JUtil.getLogger(MonitorEquipmentSetupRule.class);

	/**
	 * The Constructor.
	 */
	public MonitorEquipmentSetupRule() {
		this.lockingType = 8;
	}

	@Override
	public void runRule(OCISetupParams pParamSet) throws Exception {
		try {
			IEInvDataSupplier _apiDefEvent = (IEInvDataSupplier) pParamSet.getDefinitionEvent();
			MonitorEquipmentDataSupplier.setup(_apiDefEvent);
		} catch (Exception _e) {
			// Unlike the other rules here, a failure is logged and then rethrown as an
			// OWUserException with the RC_INVENTORY category, so the caller sees the error.
			log4j.error("Exception :", _e);
			throw new OWUserException(_e, null, "RC_INVENTORY", 1, 3);
		}
		// Outside the try block, so this is reached only when setup did not throw.
		pParamSet.setSuccess(true);
	}

	public boolean isSecure() {
		return false;
	}

	public boolean isWebServiceDeployable() {
		return false;
	}

	/**
	 * Get parameter class full name.
	 * 
	 * @return parameter class name
	 */
	public static String getParamSetNameStatic() {
		return "com.obviro.component.oci.transport.OCISetupParams";
	}

}
