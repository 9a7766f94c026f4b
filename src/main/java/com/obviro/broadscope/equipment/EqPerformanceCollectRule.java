/*
 * Rule that collects equipment performance data by passing the rule's BOM and the request to the
 * inherited collectData of a new EqPerformanceDataSupplier.
 */
package com.obviro.broadscope.equipment;

import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.component.oci.transport.OCIMethodParams;
import com.obviro.runtime.AbstractRule;

import org.apache.log4j.Logger;

public class EqPerformanceCollectRule extends AbstractRule<OCIMethodParams> {
    static final Logger log4j = OWLog4JUtil.getLogger(EqPerformanceCollectRule.class);

    public EqPerformanceCollectRule() {
        super.lockingType = 8;
    }

    public void runRule(OCIMethodParams pParamSet) throws Exception {
        // A fresh supplier is created on each run, so no supplier state carries over between runs;
        // there is no catch, so collection errors go straight to the caller.
        EqPerformanceDataSupplier _dataSupplier = new EqPerformanceDataSupplier();
        _dataSupplier.collectData(getBOM(),pParamSet);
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
