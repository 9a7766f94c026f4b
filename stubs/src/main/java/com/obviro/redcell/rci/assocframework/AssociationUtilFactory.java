package com.obviro.redcell.rci.assocframework;

import com.obviro.core.ejb.ruleengine.IOWRuleEngineClient;
import com.obviro.core.ejb.ruleengine.IOWRuleEngineRuleInterface;
import com.obviro.redcell.assocframework.SAssociationUtil;

/**
 * Stand-in for the host platform: hands out the association utils. The rule engine argument of
 * the host's forms is not needed here; the utils work on the AssociationStore of the run.
 */
public class AssociationUtilFactory {

    public static IAssociationHelper54 createAssociationHelper() {
        return new AssociationHelper();
    }

    public static IAssociationHelper54 createAssociationHelper(IOWRuleEngineClient pEngine) {
        return new AssociationHelper();
    }

    public static IAssociationHelper54 createAssociationHelper(IOWRuleEngineRuleInterface pEngine) {
        return new AssociationHelper();
    }

    public static ICAssociationUtil42 createCAssociationUtil() {
        return new AssociationHelper();
    }

    public static ICAssociationUtil42 createCAssociationUtil(IOWRuleEngineClient pEngine) {
        return new AssociationHelper();
    }

    public static ICAssociationUtil42 createCAssociationUtil(IOWRuleEngineRuleInterface pEngine) {
        return new AssociationHelper();
    }

    public static ISAssociationUtil42 createSAssociationUtil() {
        return new SAssociationUtil();
    }

    public static ISAssociationUtil42 createSAssociationUtil(IOWRuleEngineClient pEngine) {
        return new SAssociationUtil();
    }

    public static ISAssociationUtil42 createSAssociationUtil(IOWRuleEngineRuleInterface pEngine) {
        return new SAssociationUtil();
    }
}
