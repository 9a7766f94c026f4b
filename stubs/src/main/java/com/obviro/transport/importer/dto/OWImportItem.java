/*
 * Stand-in for the host platform: one item of an import bundle, its item type and the data read
 * for it.
 */
package com.obviro.transport.importer.dto;

import java.io.Serializable;

public class OWImportItem<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private String itemType;

    private T data;

    public OWImportItem() {
    }

    public OWImportItem(String pItemType, T pData) {
        itemType = pItemType;
        data = pData;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String pItemType) {
        itemType = pItemType;
    }

    public T getData() {
        return data;
    }

    public void setData(T pData) {
        data = pData;
    }
}
