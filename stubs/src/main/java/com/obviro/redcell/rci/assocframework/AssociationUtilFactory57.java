package com.obviro.redcell.rci.assocframework;

/**
 * Stand-in for the host platform: hands out the association helper and definition manager.
 */
public class AssociationUtilFactory57 {

    public static IAssociationHelper57 createAssociationHelper() {
        return new AssociationHelper();
    }

    public static IAssociationDefMgr57 createAssociationDefMgr() {
        return new AssociationHelper();
    }
}
