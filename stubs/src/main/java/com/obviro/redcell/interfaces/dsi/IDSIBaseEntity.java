/*
 * Stand-in for the host platform: an entity of the host's data-supplier interface kept through
 * the entity persistence service (Hibernate) rather than the BOM.
 */
package com.obviro.redcell.interfaces.dsi;

public interface IDSIBaseEntity<T> {
}
