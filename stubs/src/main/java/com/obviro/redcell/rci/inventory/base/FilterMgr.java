package com.obviro.redcell.rci.inventory.base;

import com.obviro.common.exception.OWException;
import com.obviro.common.utility.OWOID;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the host platform: keeps the inventory filters saved in this run, by OID; a
 * filter can also be found by its name.
 */
public class FilterMgr implements IInvFilterMgr51 {

    private static final Map<String, InvFilterNPC> filters = new LinkedHashMap<String, InvFilterNPC>();

    public InvFilterNPC getFilter(String pFilterKey) throws OWException {
        synchronized (filters) {
            InvFilterNPC _ret = filters.get(pFilterKey);
            if (_ret == null) {
                for (InvFilterNPC _f : filters.values()) {
                    if (pFilterKey != null && pFilterKey.equals(_f.getName())) {
                        _ret = _f;
                    }
                }
            }
            if (_ret == null) {
                throw new OWException("no filter " + pFilterKey);
            }
            return _ret;
        }
    }

    public InvFilterNPC getFilter(OWOID pFilterOID) throws OWException {
        return getFilter(pFilterOID.getOID());
    }

    public void saveFilter(InvFilterNPC pFilter) {
        synchronized (filters) {
            if (pFilter.getFilterOID() == null) {
                pFilter.setFilterOID(OWOID.create(InvFilterNPC.class.getName()).getOID());
            }
            filters.put(pFilter.getFilterOID(), pFilter);
        }
    }

    public void deleteFilter(OWOID pFilterOID) {
        synchronized (filters) {
            filters.remove(pFilterOID.getOID());
        }
    }
}
