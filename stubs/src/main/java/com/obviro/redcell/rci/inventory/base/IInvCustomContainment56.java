package com.obviro.redcell.rci.inventory.base;

import com.obviro.runtime.IOWBean;

import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the host platform: an object that loads and saves its containments itself.
 */
public interface IInvCustomContainment56 {

    Map populateContainment(String pContainmentName, IInvTxn56 pInvTxn);

    void saveCustomContainment(String pContainmentName, IInvTxn56 pInvTxn, IOWBean pBean, Map pContainmentMap,
            Set pDeletedElements) throws Exception;
}
