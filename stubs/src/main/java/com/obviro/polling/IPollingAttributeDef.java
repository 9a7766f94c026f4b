package com.obviro.polling;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for the host platform: the definition of one attribute a worker produces: name, display
 * name, units, data type, metric type, bounds, code table and threshold ranges. A transient
 * attribute is polled but not stored.
 */
public interface IPollingAttributeDef extends Cloneable {

    String getName();

    void setName(String pName);

    String getDisplayName();

    void setDisplayName(String pDisplayName);

    String getUnits();

    boolean isComposite();

    int getType();

    int getMetricType();

    Number getMinValue();

    Number getMaxValue();

    boolean isTransient();

    void setTransient(boolean pTransient);

    boolean isTrendable();

    Map<Object, String> getCodeTable();

    List<IPollingAttributeRange> getRanges();

    void addRange(IPollingAttributeRange pRange);

    Object clone();
}
