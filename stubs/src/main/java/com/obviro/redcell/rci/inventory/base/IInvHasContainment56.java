package com.obviro.redcell.rci.inventory.base;

import java.util.List;

/**
 * Stand-in for the host platform: an inventory object that contains other objects under named
 * containments.
 */
public interface IInvHasContainment56 {

    IInvObject54 getContained(String pContainmentName, String pContainedOID);

    IInvData54 getContainedData(String pContainmentName, List pAttributes);

    IInvObject54 createContained(String pContainmentName);

    void updateContained(String pContainmentName, IInvObject54 pContainedObject);

    void removeContained(String pContainmentName, String pContainedOID);
}
