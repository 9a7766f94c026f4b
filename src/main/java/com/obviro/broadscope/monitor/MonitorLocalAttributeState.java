package com.obviro.broadscope.monitor;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * <code>MonitorLocalAttributeState</code> manages per-attribute state that is used
 * by the MonitorHandlerPlugin. This state is not persisted and is local to the
 * current AS. Instances of this class are registered directly with the current
 * <code>TargetState</code> object and are therefore local to the target for which
 * they are created.
 * <br><br>
 * History data is also maintained for this attribute, if history is desired. History
 * is defined by the number of values to store. In the case where data collection happens
 * on 30-second intervals, and history is desired for 1 hour, the history size should be set to 120.
 * A history size below one is treated as one.
 * <br><br>
 * Other data maintained for attributes are range names, severity and condition state.
 *
 * <br><br>
 *
 * @see com.obviro.broadscope.monitor.MonitorLocalTargetState
 * @see java.lang.Number
 */

public class MonitorLocalAttributeState {

    /**
     * Created on the first addValue and never emptied afterwards, so once set it always holds at
     * least one value. The oldest value is at the head.
     */
    private LinkedList<Number> values;
    private String rangeName;
    /**
     * Severity and condition state stay at -1 until the caller sets them.
     */
    private int severity = -1;
    private int conditionState = -1;
    private int occurrenceCount = 0;

    /**
     * Constructor
     */
    public MonitorLocalAttributeState () {
    }


    /**
     * Add data to the collection. If the collection size exceeds the specified size, remove  
     * the oldest items.
     * @param pValue Numerical value to be added
     * @param pCount Number of values to maintain
     */
    public void addValue(Number pValue, int pCount) {
        int _maxSize;

        // A count below one keeps only the latest value, so pCount 0 behaves like 1.
        _maxSize = (pCount > 0) ? pCount : 1;

        if (values == null) {
            values = new LinkedList();
        } else {
            //Make sure we have enough room for the current item
            while (values.size() >= _maxSize) {
                values.remove();
            }
        }

        //If we don't have history, this will replace the old value
        values.add(pValue);

    }

    /**
     * Return an iterator to walk the list of records. If there are no records, null will be
     * returned
     * @return Iterator to walk list, older values first
     */
    public Iterator<Number> getValueIterator() {
        // Returns null, not an empty iterator, when nothing has ever been added.
        return (values == null) ? null : values.iterator();
    }

    /**
     * Return the average of the values in the list, or if no list, it
     * returns the zero
     * @return Average
     */
    public Number getAverageValue() {
        double _total = 0;
        Iterator<Number> _iter;

        // The list is never empty once created, so the division is never by zero. For example, 2,
        // 4 and 9 give 5.0.
        if (values != null) {
            _iter = values.iterator();
            
            while (_iter.hasNext()) {
                _total = _total + _iter.next().doubleValue();
            }
        
            return (_total / values.size());
        } else {
            // With no values yet this returns 0.0, a Double like the computed average.
            return new Double(0);
        }
    }

    /**
     * Return the number of elements in the list
     * @return Number of elements in the list, zero if none
     */
    public int getValueCount( ) {
        return (values != null) ? values.size() : 0;
    }

    /**
     * Set the name of the range
     * @param pName Name of the range
     */
    public void setRangeName(String pName) {
        this.rangeName = pName;
    }

    /**
     * Get the name of the range
     * @return Range name
     */
    public String getRangeName( ) {
        return this.rangeName;
    }

    /**
     * Set the current severity for the attribute
     * @param pSeverity Current severity
     */
    public void setSeverity(int pSeverity) {
        this.severity = pSeverity;
    }
    
    /**
     * Retrieve the current severity for the attribute
     * @return Current severity
     */
    public int getSeverity() {
        return this.severity;
    }
    
    /**
     * Set the current condition state of the attribute
     * @param pConditionState Current condition state
     */
    public void setConditionState(int pConditionState) {
        this.conditionState = pConditionState;
    }
    
    /**
     * Retrieve the current condition state of the attribute
     * @return Current condition state
     */
    public int getConditionState() {
        return this.conditionState;
    }
    
    /**
     * Set the number of occurrences of an attribute being over/under threshold
     * @param pCount Number of occurrences
     */
    public void setOccurrenceCount(int pCount) {
        this.occurrenceCount = pCount;
    }

    /**
     * Return the number of occurrences of an attribute being over/under threshold
     * @return Number of occurrences
     */
    public int getOccurrenceCount( ) {
        return this.occurrenceCount;
    }

 }
