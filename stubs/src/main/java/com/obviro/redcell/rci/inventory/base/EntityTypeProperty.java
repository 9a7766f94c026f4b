package com.obviro.redcell.rci.inventory.base;

/**
 * Stand-in for the host platform: flags of an inventory entity type definition.
 */
public enum EntityTypeProperty {
    DYNAMIC_SUMMARY,
    SUPPORTS_CREATE_INV_DATA,
    SUPPORTS_CUSTOM_FIELDS,
    SUPPORTS_HISTORY,
    TRENDABLE
}
