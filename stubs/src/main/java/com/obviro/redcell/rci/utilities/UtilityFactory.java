package com.obviro.redcell.rci.utilities;

import com.obviro.core.ejb.ruleengine.IOWRuleEngineClient;
import com.obviro.core.ejb.ruleengine.OWRuleEngineClient;

/**
 * Stand-in for the host platform: hands out the host utility, through which the product reaches
 * the rule engine.
 */
public class UtilityFactory {

    private static final OwareUtility utility = new OwareUtility();

    public static OwareUtility getOwareUtility() {
        return utility;
    }

    /** The host utility. */
    public static class OwareUtility {

        /** A client of the rule engine of the run. */
        public IOWRuleEngineClient getRuleEngine() {
            return new OWRuleEngineClient();
        }
    }
}
