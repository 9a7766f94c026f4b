package com.obviro.redcell.rci.inventory.base;

/**
 * Stand-in for the host platform: an inventory transaction with callbacks run after it executes.
 */
public interface IInvTxn57 extends IInvTxn56 {

    void addTxnProvider(ITxnProvider57 pProvider);
}
