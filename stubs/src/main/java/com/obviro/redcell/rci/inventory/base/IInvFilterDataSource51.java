package com.obviro.redcell.rci.inventory.base;

import java.util.Map;

/**
 * Stand-in for the host platform: attribute values that a filter evaluator reads, by attribute
 * name.
 */
public interface IInvFilterDataSource51 {

    void setDataValue(Map<String, Object> pData);

    void setDataValue(String pAttributeName, Object pValue);

    Object getDataValue(String pAttributeName);

    int getIInvFilterDataSourceVersion();
}
