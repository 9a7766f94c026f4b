/*
 * Stand-in for the host platform: the base of a bundle item importer, with the host's service that
 * writes items as XML (one bundle element with the item type, the items as bean XML).
 */
package com.obviro.redcell.interfaces.importer;

import java.beans.XMLEncoder;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public abstract class AbstractBundleItemImporter<T> implements IBundleItemImportExporter<T> {

    private final ImportExportService importExportService = new ImportExportService();

    protected ImportExportService getImportExportService() {
        return importExportService;
    }

    /**
     * Writes items of one type as XML.
     */
    public static class ImportExportService {

        public String toXMLItems(String pItemType, List<?> pItems) {
            ByteArrayOutputStream _out = new ByteArrayOutputStream();
            XMLEncoder _encoder = new XMLEncoder(_out, StandardCharsets.UTF_8.name(), true, 0);
            _encoder.writeObject(pItemType);
            _encoder.writeObject(new ArrayList<Object>(pItems));
            _encoder.close();
            return new String(_out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
