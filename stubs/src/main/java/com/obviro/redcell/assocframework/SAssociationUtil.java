package com.obviro.redcell.assocframework;

import com.obviro.redcell.rci.assocframework.IECreateSAssociation;
import com.obviro.redcell.rci.assocframework.IEDeleteSAssociations;
import com.obviro.redcell.rci.assocframework.IEGetSAssociations;
import com.obviro.redcell.rci.assocframework.ISAssociationUtil57;
import com.obviro.redcell.rci.assocframework.SAssociationNPC;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the host platform: creates, deletes and queries simple associations (beans the BOM
 * keeps, read through AssociationStore).
 */
public class SAssociationUtil implements ISAssociationUtil57 {

    /**
     * The new association bean (none when the association exists already); stored now when the
     * request asks to commit, else by the caller's transaction.
     */
    public List createAssociation(IECreateSAssociation pParams) {
        List<SAssociation> _ret = new ArrayList<SAssociation>();
        if (AssociationStore.findSDirected(pParams.getAssocName(), pParams.getAssocOwner(),
                pParams.getEntity1Id().getOID(), pParams.getEntity2Id().getOID()).isEmpty()) {
            SAssociation _a = new SAssociation(pParams.getAssocName(), pParams.getAssocOwner(), pParams.getEntity1Id(),
                    pParams.getEntity2Id());
            if (pParams.isCommitChanges()) {
                AssociationStore.commit(_a);
            }
            _ret.add(_a);
        }
        return _ret;
    }

    /**
     * The association beans of the definition between entity 1 and entity 2 (either left out
     * matches any); deleted now when the request asks to commit, else by the caller's
     * transaction.
     */
    public List deleteAssociation(IEDeleteSAssociations pParams) {
        List<SAssociation> _ret = AssociationStore.findSDirected(pParams.getAssocName(), pParams.getAssocOwner(),
                pParams.getEntity1Id() == null ? null : pParams.getEntity1Id().getOID(),
                pParams.getEntity2Id() == null ? null : pParams.getEntity2Id().getOID());
        if (pParams.isCommitChanges()) {
            for (SAssociation _a : _ret) {
                AssociationStore.delete(_a);
            }
        }
        return _ret;
    }

    public List<SAssociationNPC> getAssociations(IEGetSAssociations pParams) {
        return getAssociations(pParams.getEntity1Ids(), pParams.getEntity2Ids(), pParams.getAssocName(),
                pParams.getAssocOwner());
    }

    public List<SAssociationNPC> getAssociations(Set<String> pOIDs1, Set<String> pOIDs2, String pName, String pOwner) {
        List<SAssociationNPC> _ret = new ArrayList<SAssociationNPC>();
        for (String _oid1 : pOIDs1 == null ? Collections.<String>singleton(null) : pOIDs1) {
            for (String _oid2 : pOIDs2 == null ? Collections.<String>singleton(null) : pOIDs2) {
                for (SAssociation _a : AssociationStore.findS(pName, pOwner, _oid1, _oid2)) {
                    _ret.add(new SAssociationNPC(_a));
                }
            }
        }
        return _ret;
    }
}
