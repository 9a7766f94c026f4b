package com.obviro.redcell.rci.inventory.base;

/**
 * Stand-in for the host platform: a callback an inventory transaction runs after it executes.
 */
public interface ITxnProvider57 {

    String getName();

    /** Called after the transaction ran; pState 1 when it committed, 0 when it failed. */
    void postExecute(int pState);

    void reset();
}
