/*
 * Rule that builds the equipment-metric inventory definition by handing the whole request to a new
 * EqMetricDataSupplier. The supplier fills in the response, and any OWUserException it throws
 * passes straight through.
 */
package com.obviro.broadscope.equipment;

import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.component.oci.transport.OCIMethodParams;
import com.obviro.runtime.AbstractRule;

import org.apache.log4j.Logger;

public class EqMetricDefinitionRule extends AbstractRule<OCIMethodParams> {
	static final Logger log4j = OWLog4JUtil.getLogger(EqMetricDefinitionRule.class);

	public EqMetricDefinitionRule() {
		// Uses the same locking type as the other rule classes here.
		super.lockingType = 8;
	}

	@Override
	public void runRule(OCIMethodParams paramSet) throws Exception {
		EqMetricDataSupplier dataSupplier = new EqMetricDataSupplier();
		dataSupplier.createDefinition(paramSet);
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
