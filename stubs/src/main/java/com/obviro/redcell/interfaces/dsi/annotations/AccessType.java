/*
 * Stand-in for the host platform: how an entity's attribute may be used by the inventory.
 */
package com.obviro.redcell.interfaces.dsi.annotations;

public enum AccessType {
    FILTERABLE,
    NOT_FILTERABLE
}
