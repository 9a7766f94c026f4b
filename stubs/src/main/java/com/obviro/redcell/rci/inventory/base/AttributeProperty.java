package com.obviro.redcell.rci.inventory.base;

/**
 * Stand-in for the host platform: flags of an inventory attribute definition.
 */
public enum AttributeProperty {
    DERIVED,
    NOT_FILTERABLE,
    NOT_VIEWABLE,
    TREND_REPORT_DATE_COLLECTED,
    TREND_REPORT_ENTITY_DISPLAY_NAME,
    TREND_REPORT_ROW_ID,
    TREND_REPORT_TIME_SPAN
}
