/*
 * Bean holding a table of SNMPConversionEntry values and an extract expression string. The table
 * starts as an empty OWBaseVector typed to SNMPConversionEntry, and the list setter swaps a null
 * argument for a fresh empty one, so the table stays non-null through these setters; the indexed
 * getter and setter read or replace single entries in place.
 */
package com.obviro.broadscope.monitor.snmp;

import com.obviro.runtime.AbstractNPBean;
import com.obviro.runtime.OWBaseVector;
import com.obviro.runtime.OWMutatorException;

/**
 * the bean to store the snmp conversion configuration
 */
public class SNMPStringConversion extends AbstractNPBean {
    private static final long serialVersionUID = 1L;
    
    private OWBaseVector<SNMPConversionEntry> conversionTable = new OWBaseVector(SNMPConversionEntry.class);
    private String extractExpression;

    public OWBaseVector<SNMPConversionEntry> getConversionTable() {
        return conversionTable;
    }

    public SNMPConversionEntry getConversionTable(int index) {
        return (SNMPConversionEntry) conversionTable.elementAt(index);
    }

    public void setConversionTable(OWBaseVector<SNMPConversionEntry> conversionTable) {
        this.conversionTable = conversionTable;
        // Null is replaced so callers that iterate or call isEmpty on the table need no null
        // check.
        if (this.conversionTable == null)
            this.conversionTable = new OWBaseVector(SNMPConversionEntry.class);
    }

    public void setConversionTable(int index, SNMPConversionEntry value) throws OWMutatorException {
        conversionTable.setElementAt(value, index);
    }

    public String getExtractExpression() {
        return extractExpression;
    }

    public void setExtractExpression(String extractExpression) {
        this.extractExpression = extractExpression;
    }
}
