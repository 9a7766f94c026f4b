package com.obviro.redcell.rci.inventory.base;

import com.obviro.common.utility.BOMUtil;
import com.obviro.core.bom.IOWBOMClient;
import com.obviro.redcell.assocframework.AssociationStore;
import com.obviro.redcell.assocframework.CAssociation;
import com.obviro.runtime.IOWBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the host platform: the inventory transaction. Beans to save and to delete are
 * collected and handed to the BOM on execute (deletes first, with the entities that the deleted
 * ones contain); objects that are not beans are passed over. The callbacks run after, told
 * whether the transaction committed.
 */
public class InvTxn implements IInvTxn57 {

    private final IOWBOMClient bom;
    private final List<IOWBean> commits = new ArrayList<IOWBean>();
    private final List<IOWBean> deletes = new ArrayList<IOWBean>();
    private final List<String> deleteOIDs = new ArrayList<String>();
    private final List<ITxnProvider57> providers = new ArrayList<ITxnProvider57>();

    public InvTxn(IOWBOMClient pBOM) {
        bom = pBOM;
    }

    public IOWBOMClient getBOM() {
        return bom;
    }

    public void commitObject(IOWBean pBean) {
        if (pBean != null && !commits.contains(pBean)) {
            commits.add(pBean);
        }
    }

    public void commitObjects(List pBeans) {
        if (pBeans != null) {
            for (Object _o : pBeans) {
                if (_o instanceof IOWBean) {
                    commitObject((IOWBean) _o);
                }
            }
        }
    }

    public void deleteObject(IOWBean pBean) {
        if (pBean != null) {
            commits.remove(pBean);
            deletes.add(pBean);
        }
    }

    public void deleteObjects(List pBeans) {
        if (pBeans != null) {
            for (Object _o : pBeans) {
                if (_o instanceof IOWBean) {
                    deleteObject((IOWBean) _o);
                }
            }
        }
    }

    public void deleteOids(List pOIDs) {
        if (pOIDs != null) {
            for (Object _o : pOIDs) {
                deleteOIDs.add(String.valueOf(_o));
            }
        }
    }

    public void addTxnProvider(ITxnProvider57 pProvider) {
        providers.add(pProvider);
    }

    public void execute() throws Exception {
        boolean _ok = false;
        try {
            // as the host's inventory, what a deleted entity contains goes with it: the entity of
            // each contained association whose A end it is, and the association
            List<String> _deleted = new ArrayList<String>(deleteOIDs);
            for (IOWBean _bean : deletes) {
                _deleted.add(_bean.getHandle().getOID());
            }
            for (int i = 0; i < _deleted.size(); i++) {
                for (CAssociation _a : AssociationStore.findC(null, null, _deleted.get(i), null)) {
                    if (_deleted.get(i).equals(_a.getAOID()) && !_deleted.contains(_a.getEntityOID())) {
                        _deleted.add(_a.getEntityOID());
                        deleteOIDs.add(_a.getEntityOID());
                        deletes.add(_a);
                    }
                }
            }
            if (!deleteOIDs.isEmpty()) {
                BOMUtil.delete(bom, new ArrayList<String>(deleteOIDs));
            }
            if (!deletes.isEmpty()) {
                bom.deleteObjects(new ArrayList<IOWBean>(deletes));
            }
            if (!commits.isEmpty()) {
                bom.commitObjects(new ArrayList<IOWBean>(commits));
            }
            _ok = true;
        } finally {
            commits.clear();
            deletes.clear();
            deleteOIDs.clear();
            for (ITxnProvider57 _p : new ArrayList<ITxnProvider57>(providers)) {
                _p.postExecute(_ok ? 1 : 0);
            }
            providers.clear();
        }
    }
}
