/*
 * Answers an inventory-definitions request.
 * MonitorEquipmentDataSupplier.registerMonitorEqStateEntityType replaces the entity type and
 * relationship sets on the IEInvDefinitions in-params with the PMMonitorEquipment type, its two
 * derived attributes and its link to EquipmentManager. The same object is returned as the
 * out-params.
 */
package com.obviro.broadscope.monitor.equipment;

import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.component.oci.transport.OCIMethodParams;
import com.obviro.redcell.rci.inventory.base.IEInvDefinitions;
import com.obviro.runtime.AbstractRule;

import org.apache.log4j.Logger;

/**
 * The Class GetMonitorEquipmentInvDefs.
 * 
 * retrieve inventory definition for monitor equipment
 */
public class GetMonitorEquipmentInvDefs extends AbstractRule<OCIMethodParams> {

	static final Logger log4j = OWLog4JUtil.getLogger(GetMonitorEquipmentInvDefs.class);

	/**
	 * The Constructor.
	 */
	public GetMonitorEquipmentInvDefs() {
		this.lockingType = 8;
	}

	@Override
	public void runRule(OCIMethodParams pParamSet) throws Exception {
		try {
			IEInvDefinitions _realParamSet = (IEInvDefinitions) pParamSet.getRequest().getInParams();
			// The supplier logs and swallows its own exceptions, so a partly built definition can
			// still reach the success flag.
			MonitorEquipmentDataSupplier.registerMonitorEqStateEntityType(_realParamSet);
			pParamSet.getResponse().setOutParams(_realParamSet);
			pParamSet.getResponse().setSuccess(true);
		} catch (Throwable _e) {
			log4j.error("Exception : ", _e);
		}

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
		return "com.obviro.component.oci.transport.OCIMethodParams";
	}

}
