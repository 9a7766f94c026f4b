/*
 * Stand-in for the host platform: calls a rule by name through the rule engine client. A failure
 * is logged, not thrown; the caller reads the outcome from the parameter set it passed.
 */
package com.obviro.legacy.redcell.common.util;

import com.obviro.core.ejb.ruleengine.OWRuleEngineClient;

import org.apache.log4j.Logger;

public class RedCellRuleEngineUtil {

    private static final Logger log4j = Logger.getLogger(RedCellRuleEngineUtil.class);

    public static void callRule(String pRuleName, Object pParamSet) {
        try {
            new OWRuleEngineClient().callRule(pRuleName, pParamSet);
        } catch (Exception _e) {
            log4j.error("Rule " + pRuleName + " failed", _e);
        }
    }
}
