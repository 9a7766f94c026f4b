package com.obviro.redcell.rci.inventory.base;

import java.util.List;

/**
 * Stand-in for the host platform: an inventory object with named associations to other
 * entities.
 */
public interface IInvHasAssociates56 {

    void addAssociate(String pAssociationName, String pAssociateOID);

    void removeAssociate(String pAssociationName, String pAssociateOID);

    List getAssociates(String pAssociationName);

    void setAssociates(String pAssociationName, List pAssociates);

    String getAssociatedEntityType(String pAssociationName);

    List getAssociationNames();
}
