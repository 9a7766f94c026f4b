/*
 * Handles a get-inventory-data request. The IEInvData in-params and this rule's BOM go to
 * MonitorEquipmentDataSupplier.collectData, which computes the PMMonitorEquipment available-icon
 * and severity attributes on the contained inventory data. The same object is then returned as the
 * out-params.
 */
package com.obviro.broadscope.monitor.equipment;

import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.component.oci.transport.OCIMethodParams;
import com.obviro.redcell.rci.inventory.base.IEInvData;
import com.obviro.runtime.AbstractRule;

import org.apache.log4j.Logger;

/**
 * The Class GetMonitorEquipmentData.
 * 
 * get monitor equipment data
 */
public class GetMonitorEquipmentData extends AbstractRule<OCIMethodParams> {

	static final Logger log4j = OWLog4JUtil.getLogger(GetMonitorEquipmentData.class);

	/**
	 * The Constructor.
	 */
	public GetMonitorEquipmentData() {
		this.lockingType = 8;
	}

	@Override
	public void runRule(OCIMethodParams pParamSet) throws Exception {
		try {
			IEInvData _realParamSet = (IEInvData) pParamSet.getRequest().getInParams();
			// collectData catches its own exceptions, so success is still set when no attributes
			// could be computed.
			MonitorEquipmentDataSupplier.collectData(_realParamSet, this.getBOM());
			pParamSet.getResponse().setOutParams(_realParamSet);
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
