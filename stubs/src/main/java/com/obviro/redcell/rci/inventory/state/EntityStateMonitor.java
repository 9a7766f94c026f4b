package com.obviro.redcell.rci.inventory.state;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Stand-in for the host platform: keeps the registered entity state listeners and delivers to
 * each of them the changes the host raises (the launcher, the device stand-in or a test call the
 * fire methods). A listener that throws is logged and the others still get the change.
 */
public class EntityStateMonitor {

    private static final Logger log = Logger.getLogger(EntityStateMonitor.class);

    private final List<IEntityStateChangeListener> listeners = new ArrayList<IEntityStateChangeListener>();

    public synchronized void registerListener(IEntityStateChangeListener pListener) {
        if (!listeners.contains(pListener)) {
            listeners.add(pListener);
        }
    }

    public synchronized void unregisterListener(IEntityStateChangeListener pListener) {
        listeners.remove(pListener);
    }

    public synchronized List<IEntityStateChangeListener> getListeners() {
        return new ArrayList<IEntityStateChangeListener>(listeners);
    }

    public void fireEntityStateChanges(EntityStateChanges pChanges) {
        for (IEntityStateChangeListener _l : getListeners()) {
            try {
                _l.processEntityStateChanges(pChanges);
            } catch (RuntimeException _e) {
                log.error("listener failed on " + pChanges, _e);
            }
        }
    }

    public void fireDeviceMgmtStateChange(String pEquipMgrOID, String pNewState, String pOldState, String pBatchId) {
        for (IEntityStateChangeListener _l : getListeners()) {
            try {
                if (pBatchId == null) {
                    _l.updateDeviceMgmtState(pEquipMgrOID, pNewState, pOldState);
                } else {
                    _l.updateDeviceMgmtState(pEquipMgrOID, pNewState, pOldState, pBatchId);
                }
            } catch (RuntimeException _e) {
                log.error("listener failed on management state of " + pEquipMgrOID, _e);
            }
        }
    }

    public void fireDeviceMgmtStateBatchComplete(String pBatchId) {
        for (IEntityStateChangeListener _l : getListeners()) {
            try {
                _l.updateDeviceMgmtStateBatchComplete(pBatchId);
            } catch (RuntimeException _e) {
                log.error("listener failed on batch " + pBatchId, _e);
            }
        }
    }
}
