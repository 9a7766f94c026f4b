/*
 * Stand-in for the host platform: the simple-association service, over the association store of
 * the host stand-in, so a later query sees what was created and not deleted. The association type
 * is the store's definition name.
 */
package com.obviro.redcell.interfaces.assoc;

import com.obviro.common.utility.OWOID;
import com.obviro.redcell.assocframework.AssociationStore;
import com.obviro.redcell.interfaces.assoc.dto.SAssociationDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SAssociation {

    /** The associations of the owner and type that have pOid1 on one end; oid2 is the other end. */
    public List<SAssociationDTO> get(String pOid1, String pOwner, String pType) {
        List<SAssociationDTO> _found = new ArrayList<SAssociationDTO>();
        for (com.obviro.redcell.assocframework.SAssociation _assoc
                : AssociationStore.findS(pType, pOwner, pOid1, null)) {
            String _one = _assoc.getOID1().getOID();
            String _two = _assoc.getOID2().getOID();
            String _other = pOid1.equals(_two) ? _one : _two;
            _found.add(new SAssociationDTO(pOid1, _other, pOwner, pType));
        }
        return _found;
    }

    /** Associates each key of the map with each OID of its list. */
    public void createAssociations(Map<String, List<String>> pAssociations, String pOwner,
            String pType) {
        for (Map.Entry<String, List<String>> _entry : pAssociations.entrySet()) {
            for (String _oid2 : _entry.getValue()) {
                AssociationStore.addS(pType, pOwner, new OWOID(_entry.getKey()), new OWOID(_oid2));
            }
        }
    }

    public void deleteAssociations(String pOid1, List<String> pOid2s, String pOwner,
            String pType) {
        for (String _oid2 : pOid2s) {
            AssociationStore.removeS(pType, pOwner, pOid1, _oid2);
        }
    }
}
