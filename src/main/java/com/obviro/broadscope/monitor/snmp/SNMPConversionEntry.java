/*
 * Pairs one text with one int value as a single conversion table entry; both setters store what
 * they get, so duplicates or a null text are not checked here.
 */
package com.obviro.broadscope.monitor.snmp;

import com.obviro.runtime.AbstractNPBean;

/**
 * One entry of an SNMP string conversion table: a text a device answers and the number it stands
 * for.
 */
public class SNMPConversionEntry extends AbstractNPBean {
    private static final long serialVersionUID = 1L;

    private String text;
    private int value;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
