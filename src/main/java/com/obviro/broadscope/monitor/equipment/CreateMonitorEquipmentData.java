/*
 * Handles a create-inventory-data request. The IECreateInvData in-params and this rule's BOM go to
 * MonitorEquipmentDataSupplier.createData, which queries the MonitorEquipState objects matching
 * the request filter and adds their OIDs and attribute values. The same object is returned as the
 * out-params.
 */
package com.obviro.broadscope.monitor.equipment;

import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.component.oci.transport.OCIMethodParams;
import com.obviro.redcell.rci.inventory.base.IECreateInvData;
import com.obviro.runtime.AbstractRule;

import org.apache.log4j.Logger;

/**
 * The Class CreateMonitorEquipmentData.
 * 
 * create monitor equipment data
 */
public class CreateMonitorEquipmentData extends AbstractRule<OCIMethodParams> {

	static final Logger log4j = OWLog4JUtil.getLogger(CreateMonitorEquipmentData.class);

	/**
	 * The Constructor.
	 */
	public CreateMonitorEquipmentData() {
		this.lockingType = 8;
	}

	@Override
	public void runRule(OCIMethodParams pParamSet) throws Exception {
		try {
			IECreateInvData _realParamSet = (IECreateInvData) pParamSet.getRequest().getInParams();
			// createData fills _realParamSet in place, so the object sent back below is the input
			// with the data added.
			MonitorEquipmentDataSupplier.createData(_realParamSet, this.getBOM());
			pParamSet.getResponse().setOutParams(_realParamSet);
			// Set only after createData returns; the catch logs without rethrowing, so on failure
			// success is not set here.
			pParamSet.getResponse().setSuccess(true);
		} catch (Exception _e) {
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
