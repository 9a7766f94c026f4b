/*
 * Setup rule for policer statistics: the constructor sets the locking type, and runRule passes the
 * OCISetupParams to QOSMonitorHelper.setup with QOSType.POLICE. The rule reports itself as not
 * secure and not web-service deployable, and its static parameter set name is the OCISetupParams
 * class name.
 */
package com.obviro.broadscope.monitor.qos;

import com.obviro.broadscope.pmi.monitor.qos.QOSType;
import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.component.oci.transport.OCISetupParams;
import com.obviro.runtime.AbstractRule;

import org.apache.log4j.Logger;

/** *
 * Setup Rule for Policier Statistics MIB
 */

public class QOSPLMonitorSetupRule extends AbstractRule<OCISetupParams> {

	/** Log service */
	static final Logger log4j = OWLog4JUtil.getLogger(QOSMSMonitorSetupRule.class);

	/**
	 * Creates the QOSPLMonitorSetupRule
	 */
	public QOSPLMonitorSetupRule() {
		this.lockingType = 8;  
	}

	public boolean isSecure() { return false; }
	public boolean isWebServiceDeployable() { return false; }
	public static String getParamSetNameStatic() { return OCISetupParams.class.getName(); }
	
	@Override
	public void runRule(OCISetupParams paramSet) throws Exception {
		// All setup work is shared with the other QoS setup rules; only the QoS type passed here
		// differs.
		QOSMonitorHelper.setup(paramSet, QOSType.POLICE);
	}
}
