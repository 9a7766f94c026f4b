package com.obviro.polling;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the host platform: a plain attribute definition holding what is set on it.
 */
public class PollingAttributeDef implements IPollingAttributeDef, Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    private String displayName;
    private String units;
    private boolean composite;
    private int type;
    private int metricType;
    private Number minValue;
    private Number maxValue;
    private boolean transientAttr;
    private Map<Object, String> codeTable;
    private List<IPollingAttributeRange> ranges = new ArrayList<IPollingAttributeRange>();

    public PollingAttributeDef(String pName, int pType, int pMetricType) {
        this(pName, pName, null, false, pType, pMetricType);
    }

    public PollingAttributeDef(String pName, String pDisplayName, int pType, int pMetricType) {
        this(pName, pDisplayName, null, false, pType, pMetricType);
    }

    public PollingAttributeDef(String pName, String pDisplayName, String pUnits, int pType, int pMetricType) {
        this(pName, pDisplayName, pUnits, false, pType, pMetricType);
    }

    public PollingAttributeDef(String pName, String pDisplayName, String pUnits, boolean pComposite, int pType,
            int pMetricType) {
        name = pName;
        displayName = pDisplayName;
        units = pUnits;
        composite = pComposite;
        type = pType;
        metricType = pMetricType;
    }

    public String getName() {
        return name;
    }

    public void setName(String pName) {
        name = pName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String pDisplayName) {
        displayName = pDisplayName;
    }

    public String getUnits() {
        return units;
    }

    public void setUnits(String pUnits) {
        units = pUnits;
    }

    public boolean isComposite() {
        return composite;
    }

    public int getType() {
        return type;
    }

    public int getMetricType() {
        return metricType;
    }

    public Number getMinValue() {
        return minValue;
    }

    public Number getMaxValue() {
        return maxValue;
    }

    public void setBounds(Number pMinValue, Number pMaxValue) {
        minValue = pMinValue;
        maxValue = pMaxValue;
    }

    public boolean isTransient() {
        return transientAttr;
    }

    public void setTransient(boolean pTransient) {
        transientAttr = pTransient;
    }

    /**
     * Attributes that are stored can be trended.
     */
    public boolean isTrendable() {
        return !transientAttr;
    }

    public Map<Object, String> getCodeTable() {
        return codeTable;
    }

    public void setCodeTable(Map<Object, String> pCodeTable) {
        codeTable = pCodeTable;
    }

    public List<IPollingAttributeRange> getRanges() {
        return ranges;
    }

    public void addRange(IPollingAttributeRange pRange) {
        ranges.add(pRange);
    }

    @Override
    public Object clone() {
        try {
            PollingAttributeDef _copy = (PollingAttributeDef) super.clone();
            _copy.ranges = new ArrayList<IPollingAttributeRange>(ranges);
            return _copy;
        }
        catch (CloneNotSupportedException _e) {
            throw new IllegalStateException(_e);
        }
    }

    @Override
    public String toString() {
        return "PollingAttributeDef[" + name + " type=" + type + " metric=" + metricType + "]";
    }
}
