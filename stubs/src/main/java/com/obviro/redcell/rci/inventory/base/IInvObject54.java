package com.obviro.redcell.rci.inventory.base;

import com.obviro.core.buscomp.interfaces.IOWBCDTValidationError;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for the host platform: an inventory object, as the inventory reads, edits, validates
 * and saves it. Attribute names are full names (owner class and attribute, as com.x.Monitor_Name).
 */
public interface IInvObject54 {

    int getIInvObjectVersion();

    String getEntityType();

    String getEntityClassName();

    String getOID();

    boolean isNew();

    boolean isModified();

    boolean isDeleteable();

    boolean isUpdateable();

    boolean isReadable();

    void changesCommitted();

    /** Attribute name to attribute (value and properties) for the names asked for. */
    Map readAttributes(List pAttributeNames);

    /** Stores the values of the given attributes. */
    void storeAttributes(List pAttributes);

    /** Attribute name to value for the names asked for. */
    Map readProperties(List pAttributeNames);

    Object readProperty(String pAttributeName);

    void storeProperties(Map pAttributeNamesToValues);

    void storeProperty(String pAttributeName, Object pValue);

    IOWBCDTValidationError validate();

    IOWBCDTValidationError validate(IInvTxn56 pInvTxn);

    IOWBCDTValidationError saveObject(IInvTxn56 pInvTxn) throws Exception;
}
