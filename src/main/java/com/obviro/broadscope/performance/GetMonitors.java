/*
 * Loads monitor objects for the given monitor OIDs through PMRuleHelper.getMonitorsByOID and
 * stores them on the param set; only enabled monitors come back, as APMMonitorInfo wrappers.
 */
package com.obviro.broadscope.performance;

import com.obviro.common.exception.OWUserException;
import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.runtime.AbstractRule;

import java.util.List;

import org.apache.log4j.Logger;

public class GetMonitors extends AbstractRule<GetMonitorsParamSet> {
    static final Logger log4j = OWLog4JUtil.getLogger(GetMonitors.class);

    public GetMonitors() {
        lockingType = 8;
    }

    public void runRule(GetMonitorsParamSet pParamSet) throws Exception {

        try {

            // A null or empty OID list yields an empty list, and lookup failures are caught and
            // logged inside the helper rather than reaching the catch below.
            List _monitors = PMRuleHelper.getMonitorsByOID(this.getBOM(), pParamSet.getMonitorOIDs());
            pParamSet.setMonitors(_monitors);
        } catch (Exception _e) {
            throw new OWUserException(_e, "Error getting monitors");
        }
    }

    public static String getParamSetNameStatic() {
        return "com.obviro.broadscope.performance.GetMonitorsParamSet";
    }

    public boolean isSecure() {
        return false;
    }

    public boolean isWebServiceDeployable() {
        return false;
    }
}
