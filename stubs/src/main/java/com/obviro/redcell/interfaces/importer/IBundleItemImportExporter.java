/*
 * Stand-in for the host platform: exports and imports the items of one type in the host's import
 * bundles; bound by the item type's name.
 */
package com.obviro.redcell.interfaces.importer;

import com.obviro.transport.importer.dto.OWImportItem;

import java.util.List;

public interface IBundleItemImportExporter<T> {

    String exportXML(T pModel);

    String exportXML(List<String> pOids);

    void importItem(OWImportItem<T> pItem, String pSeedOwner);
}
