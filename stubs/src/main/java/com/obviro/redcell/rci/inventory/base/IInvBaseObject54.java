package com.obviro.redcell.rci.inventory.base;

import com.obviro.core.buscomp.datatransport.OWBCDTAttribute;
import com.obviro.core.buscomp.interfaces.IOWBCDTValidationError;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for the host platform: the generic inventory object of an entity type, which the
 * product's inventory objects delegate to. It holds the type's attributes, loads and saves them
 * as the entity type's bean through the BOM, and keeps containments and associates.
 */
public interface IInvBaseObject54 {

    String getOID();

    void setOID(String pOID);

    void assignNewOID();

    String getEntityType();

    String getEntityClassName();

    String getEntityName();

    OWBCDTAttribute getAttribute(String pAttributeName);

    Map getAttrMap();

    Map readAttributes(List pAttributeNames);

    void storeAttributes(List pAttributes);

    Map readProperties(List pAttributeNames);

    Object readProperty(String pAttributeName);

    void storeProperties(Map pAttributeNamesToValues);

    void storeProperty(String pAttributeName, Object pValue);

    boolean isNew();

    boolean isModified();

    boolean isDeleteable();

    boolean isUpdateable();

    boolean isReadable();

    void changesCommitted();

    void initializationComplete();

    IOWBCDTValidationError validate();

    IOWBCDTValidationError saveObject(IInvTxn56 pInvTxn) throws Exception;

    /** Declares a containment of objects of pContainedType, loaded and saved by pOwner. */
    void manageContainment(String pContainmentName, String pContainmentClass, String pContainedType,
            String pForeignKey, IInvCustomContainment56 pOwner);

    Map getContainmentMap(String pContainmentName);

    /** Declares an association, kept with the object and saved as simple associations. */
    void manageAssociates(String pAssociationName, String pOwner, String pAssociatedEntityType);

    Object clone();
}
