package com.obviro.redcell.rci.inventory.base;

import com.obviro.core.buscomp.interfaces.IOWBCDTValidationError;

import java.util.List;

/**
 * Stand-in for the host platform: inventory objects through the entity types' data suppliers.
 */
public interface IDSObjectMgr57 {

    IInvObject54 createInvObject(String pEntityType) throws InvException;

    IInvObject54 getInvObject(String pEntityType, String pOID) throws InvException;

    IInvObject54 getInvObject(String pEntityType, String pOID, IInvTxn56 pInvTxn) throws InvException;

    List<IInvObject54> getInvObjects(String pEntityType, List<String> pOIDs, List<String> pAttributes)
            throws InvException;

    /** Saves the object in a transaction of its own. */
    void saveInvObject(IInvObject54 pObject) throws InvException;

    /**
     * Saves the object in the caller's transaction (which the caller executes) and returns the
     * object's validation result.
     */
    IOWBCDTValidationError saveInvObject(IInvObject54 pObject, IInvTxn56 pInvTxn, String pComment)
            throws InvException;

    /** Deletes the entity in a transaction of its own. */
    void deleteInvObject(String pEntityType, String pOID) throws InvException;
}
