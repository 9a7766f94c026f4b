/*
 * Setup rule that forwards each OCISetupParams set it runs on to QOSMonitorHelper.setup with
 * QOSType.SET; it differs from the QU, RD and TS setup rules beside it only in that type argument.
 */
package com.obviro.broadscope.monitor.qos;

import com.obviro.broadscope.pmi.monitor.qos.QOSType;
import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.component.oci.transport.OCISetupParams;
import com.obviro.runtime.AbstractRule;

import org.apache.log4j.Logger;

public class QOSSTMonitorSetupRule extends AbstractRule<OCISetupParams>
{
    static final Logger log4j = OWLog4JUtil
        .getLogger(QOSMSMonitorSetupRule.class);

    public QOSSTMonitorSetupRule()
    {
        lockingType = 8;
    }

    @Override
    public void runRule(OCISetupParams pParamSet) throws Exception
    {
    	// A failure inside setup propagates out of runRule unchanged.
    	QOSMonitorHelper.setup(pParamSet,QOSType.SET);
    }

    public static String getParamSetNameStatic()
    {
        // Keep this equal to the fully qualified name of the generic parameter type.
        return "com.obviro.component.oci.transport.OCISetupParams";
    }

    public boolean isSecure()
    {
        return false;
    }

    public boolean isWebServiceDeployable()
    {
        return false;
    }

}
