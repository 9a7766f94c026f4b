package com.obviro.redcell.assocframework;

import com.obviro.common.utility.OWOID;
import com.obviro.runtime.IOWBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the host platform: reads and writes the association beans of a run where the BOM
 * keeps them (their memory helpers), so that what a transaction or the BOM committed is what a
 * later query sees. It also keeps which entity contains which (ports in a device), for the
 * hierarchy lookups.
 */
public class AssociationStore {

    private static final SAssociationMSJDBCHelper sHelper = new SAssociationMSJDBCHelper();
    private static final CAssociationMSJDBCHelper cHelper = new CAssociationMSJDBCHelper();
    // child OID -> parent OID
    private static final Map<String, String> parents = new HashMap<String, String>();

    /** Stores an association bean now (a create or delete that asked to commit itself). */
    public static void commit(IOWBean pBean) {
        try {
            if (pBean instanceof SAssociation) {
                sHelper.save(null, pBean, null);
            } else {
                cHelper.save(null, pBean, null);
            }
        } catch (Exception _e) {
            throw new IllegalStateException("cannot store " + pBean.getHandle(), _e);
        }
    }

    /** Creates and stores the simple association from pOID1 to pOID2 unless it exists. */
    public static SAssociation addS(String pName, String pOwner, OWOID pOID1, OWOID pOID2) {
        List<SAssociation> _found = findSDirected(pName, pOwner, pOID1.getOID(), pOID2.getOID());
        if (!_found.isEmpty()) {
            return _found.get(0);
        }
        SAssociation _a = new SAssociation(pName, pOwner, pOID1, pOID2);
        commit(_a);
        return _a;
    }

    /** Deletes the simple associations from pOID1 to pOID2 (null matches any); returns them. */
    public static List<SAssociation> removeS(String pName, String pOwner, String pOID1, String pOID2) {
        List<SAssociation> _ret = findSDirected(pName, pOwner, pOID1, pOID2);
        for (SAssociation _a : _ret) {
            delete(_a);
        }
        return _ret;
    }

    public static void delete(IOWBean pBean) {
        if (pBean instanceof SAssociation) {
            sHelper.delete(null, pBean.getHandle().getOID());
        } else {
            cHelper.delete(null, pBean.getHandle().getOID());
        }
    }

    public static List<SAssociation> allS() {
        List<SAssociation> _ret = new ArrayList<SAssociation>();
        try {
            for (IOWBean _b : sHelper.loadAll(null)) {
                _ret.add((SAssociation) _b);
            }
        } catch (Exception _e) {
            throw new IllegalStateException("cannot read the simple associations", _e);
        }
        return _ret;
    }

    public static List<CAssociation> allC() {
        List<CAssociation> _ret = new ArrayList<CAssociation>();
        try {
            for (IOWBean _b : cHelper.loadAll(null)) {
                _ret.add((CAssociation) _b);
            }
        } catch (Exception _e) {
            throw new IllegalStateException("cannot read the contained associations", _e);
        }
        return _ret;
    }

    /**
     * Simple associations of the named definition (null matches any) with pOID1 on either end
     * and, when given, pOID2 on the other end.
     */
    public static List<SAssociation> findS(String pName, String pOwner, String pOID1, String pOID2) {
        List<SAssociation> _ret = new ArrayList<SAssociation>();
        for (SAssociation _a : allS()) {
            if (!_a.matches(pName, pOwner)) {
                continue;
            }
            String _one = _a.getEntity1OID();
            String _two = _a.getEntity2OID();
            boolean _first = pOID1 == null || pOID1.equals(_one) || pOID1.equals(_two);
            String _other = pOID1 != null && pOID1.equals(_two) ? _one : _two;
            if (_first && (pOID2 == null || pOID2.equals(_other))) {
                _ret.add(_a);
            }
        }
        return _ret;
    }

    /** Simple associations of the named definition from pOID1 to pOID2 (null matches any). */
    public static List<SAssociation> findSDirected(String pName, String pOwner, String pOID1, String pOID2) {
        List<SAssociation> _ret = new ArrayList<SAssociation>();
        for (SAssociation _a : allS()) {
            if (_a.matches(pName, pOwner) && (pOID1 == null || pOID1.equals(_a.getEntity1OID()))
                    && (pOID2 == null || pOID2.equals(_a.getEntity2OID()))) {
                _ret.add(_a);
            }
        }
        return _ret;
    }

    /** Contained associations of the named definition whose entity, A or Z end is pOID (null matches any). */
    public static List<CAssociation> findC(String pName, String pOwner, String pOID, String pOtherOID) {
        List<CAssociation> _ret = new ArrayList<CAssociation>();
        for (CAssociation _a : allC()) {
            if (_a.matches(pName, pOwner) && (pOID == null || _a.touches(pOID))
                    && (pOtherOID == null || _a.touches(pOtherOID))) {
                _ret.add(_a);
            }
        }
        return _ret;
    }

    /** Contained associations of the named definition whose entity is one of pEntityOIDs. */
    public static List<CAssociation> findCByEntity(String pName, String pOwner, Collection<String> pEntityOIDs) {
        List<CAssociation> _ret = new ArrayList<CAssociation>();
        for (CAssociation _a : allC()) {
            if (_a.matches(pName, pOwner) && _a.getEntityOID() != null && pEntityOIDs.contains(_a.getEntityOID())) {
                _ret.add(_a);
            }
        }
        return _ret;
    }

    /** Records that pChildOID is contained in pParentOID (a port in a device, for example). */
    public static synchronized void setParent(String pChildOID, String pParentOID) {
        parents.put(pChildOID, pParentOID);
    }

    public static synchronized String getParent(String pChildOID) {
        return parents.get(pChildOID);
    }

    /** The topmost container of pOID, or pOID itself when it has no parent. */
    public static synchronized String getRoot(String pOID) {
        String _cur = pOID;
        int _guard = 0;
        while (parents.containsKey(_cur) && _guard++ < 64) {
            _cur = parents.get(_cur);
        }
        return _cur;
    }

    /** The direct children of pOID; with pRecurse also theirs. */
    public static synchronized List<String> getChildren(String pOID, boolean pRecurse) {
        List<String> _ret = new ArrayList<String>();
        for (Map.Entry<String, String> _e : parents.entrySet()) {
            if (_e.getValue().equals(pOID)) {
                _ret.add(_e.getKey());
                if (pRecurse) {
                    _ret.addAll(getChildren(_e.getKey(), true));
                }
            }
        }
        return _ret;
    }
}
