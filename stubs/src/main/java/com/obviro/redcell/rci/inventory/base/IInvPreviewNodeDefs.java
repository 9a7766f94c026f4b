package com.obviro.redcell.rci.inventory.base;

/**
 * Stand-in for the host platform: the definitions a preview-tree node provider shares with the
 * inventory's preview tree (the product's provider names its node types by number).
 */
public interface IInvPreviewNodeDefs {
}
