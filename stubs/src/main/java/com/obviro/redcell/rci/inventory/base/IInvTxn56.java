package com.obviro.redcell.rci.inventory.base;

import com.obviro.core.bom.IOWBOMClient;
import com.obviro.runtime.IOWBean;

import java.util.List;

/**
 * Stand-in for the host platform: an inventory transaction; collects the beans to save and to
 * delete and hands them to the BOM when it executes.
 */
public interface IInvTxn56 {

    IOWBOMClient getBOM();

    void commitObject(IOWBean pBean);

    void commitObjects(List pBeans);

    void deleteObject(IOWBean pBean);

    void deleteObjects(List pBeans);

    void deleteOids(List pOIDs);

    void execute() throws Exception;
}
