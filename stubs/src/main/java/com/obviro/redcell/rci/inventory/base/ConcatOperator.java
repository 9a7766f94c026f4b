package com.obviro.redcell.rci.inventory.base;

/**
 * Stand-in for the host platform: how the criteria of a filter group combine.
 */
public enum ConcatOperator {
    AND,
    OR
}
