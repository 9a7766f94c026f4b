package com.obviro.redcell.rci.assocframework;

import com.obviro.common.utility.OWOID;
import com.obviro.redcell.assocframework.AssociationStore;
import com.obviro.redcell.assocframework.CAssociation;
import com.obviro.redcell.assocframework.SAssociation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the host platform: association queries, contained association create and delete,
 * hierarchy lookups and association definitions, on the association beans the BOM keeps.
 */
public class AssociationHelper implements IAssociationHelper57, IAssociationDefMgr57, IHAssociationUtil56,
        ICAssociationUtil42 {

    public List<SAssociationNPC> getSAssociations(Set<String> pOIDs1, Set<String> pOIDs2, String pName,
            String pOwner) {
        List<SAssociationNPC> _ret = new ArrayList<SAssociationNPC>();
        for (String _oid1 : pOIDs1 == null ? Collections.<String>singleton(null) : pOIDs1) {
            for (String _oid2 : pOIDs2 == null ? Collections.<String>singleton(null) : pOIDs2) {
                _ret.addAll(toNPCs(AssociationStore.findS(pName, pOwner, _oid1, _oid2)));
            }
        }
        return _ret;
    }

    public List<SAssociationNPC> getSAssociations(String pOID1, String pOID2, String pName, String pOwner) {
        return toNPCs(AssociationStore.findS(pName, pOwner, pOID1, pOID2));
    }

    public List<SAssociationNPC> getSAssociations(OWOID pOID1, OWOID pOID2, String pName, String pOwner) {
        return getSAssociations(pOID1 == null ? null : pOID1.getOID(), pOID2 == null ? null : pOID2.getOID(), pName,
                pOwner);
    }

    public void createSAssociation(String pOID1, String pOID2, String pName, String pOwner, boolean pUnique,
            boolean pCommit) {
        if (pUnique && !AssociationStore.findSDirected(pName, pOwner, pOID1, pOID2).isEmpty()) {
            return;
        }
        AssociationStore.commit(new SAssociation(pName, pOwner, new OWOID(pOID1), new OWOID(pOID2)));
    }

    public void deleteSAssociation(String pOID1, String pOID2, String pName, String pOwner, boolean pCommit) {
        for (SAssociation _a : AssociationStore.findSDirected(pName, pOwner, pOID1, pOID2)) {
            AssociationStore.delete(_a);
        }
    }

    public Map<String, String> getChildren(OWOID pOID, boolean pRecurse) {
        Map<String, String> _ret = new LinkedHashMap<String, String>();
        for (String _child : AssociationStore.getChildren(pOID.getOID(), pRecurse)) {
            _ret.put(_child, AssociationStore.getParent(_child));
        }
        return _ret;
    }

    public List<CAssociationNPC> getCAssociationsWithDomain(String pOID, String pOtherOID, String pDomain,
            String pName, String pOwner) {
        List<CAssociationNPC> _ret = new ArrayList<CAssociationNPC>();
        for (CAssociation _a : AssociationStore.findC(pName, pOwner, pOID, pOtherOID)) {
            _ret.add(new CAssociationNPC(_a));
        }
        return _ret;
    }

    public List<CAssociationNPC> getCAssociationsWithDomain(String pAOID, String pZOID, String pName, String pOwner,
            boolean pWithDomain) {
        List<CAssociationNPC> _ret = new ArrayList<CAssociationNPC>();
        for (CAssociation _a : AssociationStore.findC(pName, pOwner, null, null)) {
            boolean _a1 = pAOID == null || (_a.getA() != null && pAOID.equals(_a.getA().getOID()));
            boolean _z1 = pZOID == null || (_a.getZ() != null && pZOID.equals(_a.getZ().getOID()));
            if (_a1 && _z1) {
                _ret.add(new CAssociationNPC(_a));
            }
        }
        return _ret;
    }

    public CAssociationDefNPC getCAssociationDefById(String pId) {
        for (CAssociation _a : AssociationStore.allC()) {
            if (_a.getCAssociationDefOID().equals(pId)) {
                return new CAssociationDefNPC(_a.getAssocName(), _a.getAssocOwner(), typeOf(_a.getEntity()), typeOf(_a.getA()),
                        typeOf(_a.getZ()));
            }
        }
        return null;
    }

    public Map<String, HAssociationNPC> getParentRoot(IEGetHParent pParams) {
        Map<String, HAssociationNPC> _ret = new HashMap<String, HAssociationNPC>();
        if (pParams.getEntityIds() != null) {
            for (String _oid : pParams.getEntityIds()) {
                // a root (a device) is its own top-level entity
                String _root = AssociationStore.getRoot(_oid);
                _ret.put(_oid, new HAssociationNPC(new OWOID(_root), new OWOID(_oid)));
            }
        }
        return _ret;
    }

    /** The new association bean; stored now when the request asks to commit, else by the caller. */
    public List createAssociation(IECreateCAssociation pParams) {
        List<CAssociation> _ret = new ArrayList<CAssociation>();
        CAssociation _a = new CAssociation(pParams.getAssocName(), pParams.getAssocOwner(), pParams.getEntityId(),
                pParams.getEntityAId(), pParams.getEntityZId());
        if (pParams.isCommitChanges()) {
            AssociationStore.commit(_a);
        }
        _ret.add(_a);
        return _ret;
    }

    /** The association beans of the entities; deleted now when the request asks to commit. */
    public List deleteAssociation(IEDeleteCAssociation pParams) {
        if (pParams.getEntityIds() == null) {
            return new ArrayList();
        }
        List<CAssociation> _ret = AssociationStore.findCByEntity(pParams.getAssocName(), pParams.getAssocOwner(),
                pParams.getEntityIds());
        if (pParams.isCommitChanges()) {
            for (CAssociation _a : _ret) {
                AssociationStore.delete(_a);
            }
        }
        return _ret;
    }

    static List<SAssociationNPC> toNPCs(List<SAssociation> pAssocs) {
        List<SAssociationNPC> _ret = new ArrayList<SAssociationNPC>();
        for (SAssociation _a : pAssocs) {
            _ret.add(new SAssociationNPC(_a));
        }
        return _ret;
    }

    private static String typeOf(OWOID pOID) {
        return pOID == null ? null : pOID.getFullClassName();
    }
}
