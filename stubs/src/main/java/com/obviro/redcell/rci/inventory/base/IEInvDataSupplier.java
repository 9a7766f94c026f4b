package com.obviro.redcell.rci.inventory.base;

import com.obviro.runtime.AbstractEvent;

/**
 * Stand-in for the host platform: the definition event a data-supplier setup rule fills; for each inventory method, an event naming the rule that serves it.
 */
public class IEInvDataSupplier extends AbstractEvent {

    private IEInvDefinitions getInvDefinitions;
    private IEInvData getInvData;
    private IECreateInvData createInvData;
    private IEInvGetSummaries getInvSummaries;
    private IEGetInvObject getInvObject;
    private IECreateInvObject createInvObject;
    private IESaveInvObject saveInvObject;
    private IEDeleteInvObject deleteInvObject;

    public IEInvDefinitions getGetInvDefinitions() {
        return getInvDefinitions;
    }

    public void setGetInvDefinitions(IEInvDefinitions pGetInvDefinitions) {
        getInvDefinitions = pGetInvDefinitions;
    }

    public IEInvData getGetInvData() {
        return getInvData;
    }

    public void setGetInvData(IEInvData pGetInvData) {
        getInvData = pGetInvData;
    }

    public IECreateInvData getCreateInvData() {
        return createInvData;
    }

    public void setCreateInvData(IECreateInvData pCreateInvData) {
        createInvData = pCreateInvData;
    }

    public IEInvGetSummaries getGetInvSummaries() {
        return getInvSummaries;
    }

    public void setGetInvSummaries(IEInvGetSummaries pGetInvSummaries) {
        getInvSummaries = pGetInvSummaries;
    }

    public IEGetInvObject getGetInvObject() {
        return getInvObject;
    }

    public void setGetInvObject(IEGetInvObject pGetInvObject) {
        getInvObject = pGetInvObject;
    }

    public IECreateInvObject getCreateInvObject() {
        return createInvObject;
    }

    public void setCreateInvObject(IECreateInvObject pCreateInvObject) {
        createInvObject = pCreateInvObject;
    }

    public IESaveInvObject getSaveInvObject() {
        return saveInvObject;
    }

    public void setSaveInvObject(IESaveInvObject pSaveInvObject) {
        saveInvObject = pSaveInvObject;
    }

    public IEDeleteInvObject getDeleteInvObject() {
        return deleteInvObject;
    }

    public void setDeleteInvObject(IEDeleteInvObject pDeleteInvObject) {
        deleteInvObject = pDeleteInvObject;
    }
}
