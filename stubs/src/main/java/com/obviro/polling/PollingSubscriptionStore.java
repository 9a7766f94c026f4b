package com.obviro.polling;

import com.obviro.common.data.OWDataXMLUtility;
import com.obviro.common.utility.OWOID;
import com.obviro.core.bom.IOWBOMClient;
import com.obviro.core.bom.OWBOMAPIException;
import com.obviro.core.bom.OWBOMFatClient;
import com.obviro.core.bom.OWBOMNotFoundException;
import com.obviro.core.bom.OWBOMQueryAllByClass;
import com.obviro.core.bom.OWBOMQueryByOWOID;
import com.obviro.runtime.OWBaseBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import oware.polling.PollingSubscription;
import oware.polling.PollingSubscriptionDO;

/**
 * Stand-in for the host platform: keeps polling subscriptions as PollingSubscriptionDO beans in the
 * BOM, their worker and handler configs as XML text (OWDataXMLUtility), as the product's
 * PollingAttributeDAO reads and updates them.
 */
public class PollingSubscriptionStore {

    private final IOWBOMClient bom;

    /**
     * The BOM a caller hands in is used when it is one; otherwise a BOM client of its own.
     */
    public PollingSubscriptionStore(Object pBOM) {
        bom = pBOM instanceof IOWBOMClient ? (IOWBOMClient) pBOM : new OWBOMFatClient();
    }

    /**
     * Stores the subscription; one without an OID gets one, set on it.
     */
    public void save(PollingSubscription pSubscription) {
        try {
            PollingSubscriptionDO _do = null;
            if (pSubscription.getOID() != null && pSubscription.getOID().length() > 0) {
                _do = find(pSubscription.getOID());
            }
            if (_do == null) {
                _do = new PollingSubscriptionDO();
                if (pSubscription.getOID() != null && pSubscription.getOID().length() > 0) {
                    _do.setHandle(null, new OWOID(pSubscription.getOID()));
                }
                else {
                    _do.assignOID();
                    pSubscription.setOID(_do.getHandle().getOID());
                }
            }
            _do.storeProperties(pSubscription.readProperties());
            _do.setWorkerConfigXML(toXML(pSubscription.getWorkerConfig()));
            _do.setHandlerConfigXML(toXML(pSubscription.getHandlerConfig()));
            bom.commitObject(_do);
        }
        catch (OWBOMAPIException _e) {
            throw new IllegalStateException("subscription " + pSubscription.getOID() + " not saved: " + _e, _e);
        }
    }

    /**
     * The stored subscription, or null.
     */
    public PollingSubscription load(String pOID) {
        if (pOID == null || pOID.length() == 0) {
            return null;
        }
        try {
            return inflate(find(pOID));
        }
        catch (OWBOMAPIException _e) {
            throw new IllegalStateException("subscription " + pOID + " not read: " + _e, _e);
        }
    }

    public void delete(String pOID) {
        try {
            PollingSubscriptionDO _do = find(pOID);
            if (_do != null) {
                bom.deleteObject(_do);
            }
        }
        catch (OWBOMAPIException _e) {
            throw new IllegalStateException("subscription " + pOID + " not deleted: " + _e, _e);
        }
    }

    public List<PollingSubscription> loadAll() {
        List<PollingSubscription> _result = new ArrayList<PollingSubscription>();
        try {
            for (Object _do : bom.getObjects(new OWBOMQueryAllByClass(PollingSubscriptionDO.class.getName()))
                    .getReturnObjects()) {
                _result.add(inflate((PollingSubscriptionDO) _do));
            }
        }
        catch (OWBOMNotFoundException _e) {
            // no subscriptions
        }
        catch (OWBOMAPIException _e) {
            throw new IllegalStateException("subscriptions not read: " + _e, _e);
        }
        return _result;
    }

    private PollingSubscriptionDO find(String pOID) throws OWBOMAPIException {
        try {
            return (PollingSubscriptionDO) bom.getObject(new OWBOMQueryByOWOID(new OWOID(pOID))).getReturnObject();
        }
        catch (OWBOMNotFoundException _e) {
            return null;
        }
    }

    private static PollingSubscription inflate(PollingSubscriptionDO pDO) {
        if (pDO == null) {
            return null;
        }
        PollingSubscription _subscription = new PollingSubscription();
        _subscription.storeProperties(pDO.readProperties());
        _subscription.setOID(pDO.getHandle().getOID());
        _subscription.setWorkerConfig(fromXML(pDO.getWorkerConfigXML()));
        _subscription.setHandlerConfig(fromXML(pDO.getHandlerConfigXML()));
        return _subscription;
    }

    private static String toXML(OWBaseBean pConfig) {
        return pConfig == null ? null : OWDataXMLUtility.toXML(pConfig, false);
    }

    private static OWBaseBean fromXML(String pXML) {
        if (pXML == null || pXML.length() == 0) {
            return null;
        }
        try {
            Collection _beans = OWDataXMLUtility.fromXML(pXML);
            return _beans == null || _beans.isEmpty() ? null : (OWBaseBean) _beans.iterator().next();
        }
        catch (Exception _e) {
            throw new IllegalStateException("stored config can't be read: " + _e, _e);
        }
    }
}
