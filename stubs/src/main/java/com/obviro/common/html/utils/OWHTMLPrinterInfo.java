/*
 * Stand-in for the host platform's HTML status bar segment: a colour, its share in percent,
 * and an optional label and tool tip.
 */
package com.obviro.common.html.utils;

public class OWHTMLPrinterInfo {
    private final String color;
    private final int percent;
    private final String label;
    private final String toolTip;

    public OWHTMLPrinterInfo(String pColor, int pPercent, String pLabel, String pToolTip) {
        color = pColor;
        percent = pPercent;
        label = pLabel;
        toolTip = pToolTip;
    }

    public String getColor() {
        return color;
    }

    public int getPercent() {
        return percent;
    }

    public String getLabel() {
        return label;
    }

    public String getToolTip() {
        return toolTip;
    }
}
