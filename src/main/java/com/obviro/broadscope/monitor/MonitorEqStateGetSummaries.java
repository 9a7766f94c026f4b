/*
 * Summaries rule that hands the whole request and the rule's BOM to
 * MonitorEqStateUtility.getSummary, which fills in the response.
 */
package com.obviro.broadscope.monitor;

import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.component.oci.transport.OCIMethodParams;
import com.obviro.runtime.AbstractRule;

import org.apache.log4j.Logger;

public class MonitorEqStateGetSummaries extends AbstractRule<OCIMethodParams> {
    final static Logger log4j = OWLog4JUtil.getLogger(MonitorEqStateGetSummaries.class);

    public MonitorEqStateGetSummaries() {
        lockingType = 8;
    }

    public void runRule(OCIMethodParams pParamSet) throws Exception {
        try {
            MonitorEqStateUtility.getSummary(pParamSet, getBOM());
        } catch (Exception e) {
            log4j.error("Exception : ", e);
        }
    }

    public boolean isSecure() {
        return false;
    }

    public boolean isWebServiceDeployable() {
        return false;
    }

    public static String getParamSetNameStatic() {
        return "com.obviro.component.oci.transport.OCIMethodParams";
    }
}
