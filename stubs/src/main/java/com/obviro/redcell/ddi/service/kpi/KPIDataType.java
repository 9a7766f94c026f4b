/*
 * Holds a mutable metric definition with unchecked setters. getComposite and isComposite read the
 * same flag, the bounds may be null, and toString shows only the name.
 */
package com.obviro.redcell.ddi.service.kpi;

import com.obviro.runtime.AbstractNPBean;

/**
 * Stand-in for the host platform: the definition of one key metric a driver supports: name, whether
 * it has several series, its data and conversion types and its bounds.
 */
public class KPIDataType extends AbstractNPBean {

    private static final long serialVersionUID = 1L;

    private String name;
    private boolean composite;
    private int dataType;
    private int conversionType;
    private Number minValue;
    private Number maxValue;

    public String getName() {
        return name;
    }

    public void setName(String pValue) {
        name = pValue;
    }

    public boolean getComposite() {
        return composite;
    }

    public boolean isComposite() {
        return composite;
    }

    public void setComposite(boolean pValue) {
        composite = pValue;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int pValue) {
        dataType = pValue;
    }

    public int getConversionType() {
        return conversionType;
    }

    public void setConversionType(int pValue) {
        conversionType = pValue;
    }

    public Number getMinValue() {
        return minValue;
    }

    public void setMinValue(Number pValue) {
        minValue = pValue;
    }

    public Number getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(Number pValue) {
        maxValue = pValue;
    }

    @Override
    public String toString() {
        return "KPIDataType[" + name + "]";
    }
}
