package com.obviro.redcell.rci.assocframework;

/**
 * Stand-in for the host platform: hands out the hierarchy association util.
 */
public class AssociationUtilFactory56 {

    public static IHAssociationUtil56 createHAssociationUtil() {
        return new AssociationHelper();
    }
}
