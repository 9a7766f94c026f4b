package com.obviro.redcell.rci.inventory.base;

import com.obviro.common.exception.OWException;
import com.obviro.common.exception.OWRemoteException;
import com.obviro.common.utility.OWOID;

/**
 * Stand-in for the host platform: the stored inventory filters.
 */
public interface IInvFilterMgr51 {

    InvFilterNPC getFilter(String pFilterKey) throws OWException, OWRemoteException;

    InvFilterNPC getFilter(OWOID pFilterOID) throws OWException, OWRemoteException;

    /** Stores the filter, giving it an OID when it has none. */
    void saveFilter(InvFilterNPC pFilter) throws OWException, OWRemoteException;

    void deleteFilter(OWOID pFilterOID) throws OWException, OWRemoteException;
}
