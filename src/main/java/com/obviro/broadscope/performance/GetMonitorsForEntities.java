package com.obviro.broadscope.performance;

import com.obviro.common.exception.OWUserException;
import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.runtime.AbstractRule;

import java.util.List;

import org.apache.log4j.Logger;

/**
 * This is a rule that will find the monitors for a set of entities.
 */
public class GetMonitorsForEntities extends AbstractRule<GetMonitorsForEntityParamSet> {
    static final Logger log4j = OWLog4JUtil.getLogger(GetMonitorsForEntities.class);

    public GetMonitorsForEntities() {
        lockingType = 8;
    }

    /**
     * This rule will find the monitors for the set of entities that has
     * been passed into it
     * @param pParamSet
     * @throws Exception
     */
    public void runRule(GetMonitorsForEntityParamSet pParamSet) throws Exception {

        try {
            // A true union flag takes monitors on any entity; false keeps only those shared by
            // all. A failed lookup makes the helper return null instead of throwing, so monitors
            // can end up null.
            List _monitors = PMRuleHelper.getMonitorsByEntities(this.getBOM(), pParamSet.getEntities(), pParamSet.isUnion());
            pParamSet.setMonitors(_monitors);
        } catch (Exception _e) {
            throw new OWUserException(_e, "Error getting monitors");
        }
    }

    public static String getParamSetNameStatic() {
        return "com.obviro.broadscope.performance.GetMonitorsForEntityParamSet";
    }

    public boolean isSecure() {
        return false;
    }

    public boolean isWebServiceDeployable() {
        return false;
    }
}
