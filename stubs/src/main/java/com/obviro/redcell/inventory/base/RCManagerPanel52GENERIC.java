/*
 * Stand-in for the host platform: the client's generic manager panel of an entity type, reached
 * by command handlers through its mediator. Without a GUI it is the manager that command
 * handlers run on: it holds the selection (OIDs and their data rows, InvDataEntityNPC) and,
 * as a parent panel, the form launcher; the rows handlers ask to re-fetch and the filter runs
 * they ask for are recorded.
 */
package com.obviro.redcell.inventory.base;

import com.obviro.common.utility.OWOID;
import com.obviro.common.widget.components.OWFCParentPanel;
import com.obviro.legacy.redcell.common.interfaces.IRCEntityManager57;
import com.obviro.redcell.inventory.base.mediators.RCManagerPanelMediator;
import com.obviro.runtime.IOWRuntimeForm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

public class RCManagerPanel52GENERIC extends OWFCParentPanel implements IRCEntityManager57, IOWRuntimeForm {

    public RCManagerPanelMediator panelMediator;

    private final List<OWOID> selection = new ArrayList<OWOID>();

    private final Vector selectionData = new Vector();

    private final List<OWOID> fetchedRows = new ArrayList<OWOID>();

    private int filterRuns = 0;

    public RCManagerPanel52GENERIC(RCManagerPanelMediator pMediator) {
        panelMediator = pMediator;
    }

    public String getEntityType() {
        return panelMediator.getEntityType();
    }

    /**
     * Selects the rows: their OIDs and their data rows (InvDataEntityNPC), as the user would.
     */
    public void select(OWOID[] pOIDs, Vector pRows) {
        selection.clear();
        selectionData.clear();
        if (pOIDs != null) {
            selection.addAll(Arrays.asList(pOIDs));
        }
        if (pRows != null) {
            selectionData.addAll(pRows);
        }
    }

    /**
     * The selected OIDs, or null when nothing is selected.
     */
    public OWOID[] getSelection() {
        return selection.isEmpty() ? null : selection.toArray(new OWOID[selection.size()]);
    }

    public Vector getSelectionData() {
        return selectionData;
    }

    public void fetchRow(boolean pAddRow, OWOID pOID) {
        fetchedRows.add(pOID);
    }

    public void fetchRows(boolean pAddRows, OWOID[] pOIDs) {
        if (pOIDs != null) {
            fetchedRows.addAll(Arrays.asList(pOIDs));
        }
    }

    public void executeFilter() {
        filterRuns++;
    }

    /**
     * The rows handlers asked to re-fetch, in order.
     */
    public List<OWOID> getFetchedRows() {
        return fetchedRows;
    }

    /**
     * How often handlers asked to run the filter again.
     */
    public int getFilterRuns() {
        return filterRuns;
    }
}
