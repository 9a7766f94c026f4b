/*
 * Stand-in for the host platform: how a context helper restricts data to the user's domains, by
 * a domain column of the entity's own table or not at all.
 */
package com.obviro.redcell.container.context;

public enum DomainConstraintType {
    NONE,
    COLUMN
}
