package com.obviro.broadscope.monitor;

import com.obviro.common.exception.OWUserException;
import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.component.oci.transport.OCIMethodParams;
import com.obviro.runtime.AbstractRule;

import org.apache.log4j.Logger;

/**
 * Rule that passes the OCI method parameters and the rule's BOM to
 * MonitorEqStateDataAPI.createInvData, then echoes the request's in-params as the response's
 * out-params. Any failure is logged and rethrown as an OWUserException.
 */
public class MonitorEqStateCreateInvData extends AbstractRule<OCIMethodParams> {
	
	static final Logger log4j = OWLog4JUtil.getLogger(MonitorEqStateCreateInvData.class);
	
	public MonitorEqStateCreateInvData() {
		super();

		lockingType = 8;
	}

	@Override
	public void runRule(OCIMethodParams pParamSet) throws Exception {
		try {
			MonitorEqStateDataAPI.createInvData(pParamSet, getBOM());
			
			// Runs only after createInvData returns without throwing, so success is never reported
			// for a failed create.
			pParamSet.getResponse().setOutParams(pParamSet.getRequest().getInParams());
			pParamSet.getResponse().setSuccess(true);
			
		} catch (Exception _e) {
			log4j.error("Exception :", _e);
			throw new OWUserException(_e, null, "RC_INVENTORY", 1, 3);
		}
	}

	public static String getParamSetNameStatic() {
		// Returns the fully qualified name of the parameter class this rule accepts.
		return "com.obviro.component.oci.transport.OCIMethodParams";
	}

	public boolean isSecure() {
		return false;
	}

	public boolean isWebServiceDeployable() {
		return false;
	}
}
