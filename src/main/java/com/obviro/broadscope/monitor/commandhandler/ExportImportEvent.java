/*
 * Event data holding an export flag, a typed OWSet of OIDs, a text value and an error string, each
 * with plain getters and setters; isExportFlag and getExportFlag both return the same field.
 */
package com.obviro.broadscope.monitor.commandhandler;

import com.obviro.common.utility.OWOID;
import com.obviro.runtime.AbstractEvent;
import com.obviro.runtime.OWSet;

public class ExportImportEvent extends AbstractEvent {
    private static final long serialVersionUID = 1L;
    private String error;
    private boolean exportFlag;
    private OWSet<OWOID> oIDs = new OWSet<OWOID>(OWOID.class);
    private String text;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public boolean isExportFlag() {
        return exportFlag;
    }

    public boolean getExportFlag() {
        return exportFlag;
    }

    public void setExportFlag(boolean exportFlag) {
        this.exportFlag = exportFlag;
    }

    public OWSet<OWOID> getOIDs() {
        return oIDs;
    }

    /**
     * Returns null when the set is null or has no more than idx elements, for example idx 2 on a
     * two-element set.
     */
    public OWOID getOIDs(int idx) {
        if (oIDs != null && oIDs.size() > idx)
            return (OWOID) oIDs.get(idx);
        return null;
    }

    public void setOIDs(OWSet<OWOID> oIDs) {
        this.oIDs = oIDs;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

}
