/*
 * Runs one view and one component through create, read, update, row listing and delete with the
 * inventory manager, under the PMDashboardView and PMDashboardViewComponent entity types. Each
 * change is checked by reading the object back fresh. The component is saved before the view, so
 * its OID exists when the view adds it.
 */
package com.obviro.broadscope.dashboard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.obviro.host.HostLauncher;
import com.obviro.redcell.rci.inventory.base.IInvData57;
import com.obviro.redcell.rci.inventory.base.IInvObject54;
import com.obviro.redcell.rci.inventory.base.InvException;
import com.obviro.redcell.rci.inventory.base.InvFilterNPC;
import com.obviro.redcell.rci.inventory.base.InventoryMgr;
import com.obviro.redcell.rci.inventory.base.InventoryRegistry;

import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Test;

/** Dashboard views and their components, created, read, updated, listed and deleted through the inventory. */
class DashboardViewDataSupplierTest
{
    /**
     * Prefixes that, joined to a suffix such as Name or Title, give the full property names the
     * objects store.
     */
    static final String VIEW = "com.obviro.broadscope.dashboard.DashboardView_";
    static final String COMP = "com.obviro.broadscope.dashboard.DashboardViewComponent_";

    @Test
    void viewsAndComponentsGoThroughTheirDataSuppliers() throws Exception
    {
        HostLauncher.boot();
        InventoryMgr _inv = new InventoryMgr();
        // The nanoTime suffix keeps this view's name apart from views stored by other tests.
        String _name = "crud-" + System.nanoTime();

        DashboardViewComponentObject _comp = (DashboardViewComponentObject) _inv.createInvObject("PMDashboardViewComponent");
        _comp.storeProperty(COMP + "Title", "CPU");
        _inv.saveInvObject(_comp);
        DashboardViewObject _view = (DashboardViewObject) _inv.createInvObject("PMDashboardView");
        _view.storeProperty(VIEW + "Name", _name);
        _view.storeProperty(VIEW + "NumCols", 2);
        _view.addViewComponent(_comp.getOID());
        _inv.saveInvObject(_view);

        DashboardViewObject _read = (DashboardViewObject) _inv.getInvObject("PMDashboardView", _view.getOID());
        assertEquals(_name, _read.readProperty(VIEW + "Name"));
        // The view reads its components back as a list of OIDs, here exactly the one added.
        assertEquals(Collections.singletonList(_comp.getOID()), _read.getViewComponents());
        assertEquals("CPU", _inv.getInvObject("PMDashboardViewComponent", _comp.getOID()).readProperty(COMP + "Title"));
        // the component's threshold display defaults to its code 0 (NONE)
        assertEquals(0, _inv.getInvObject("PMDashboardViewComponent", _comp.getOID()).readProperty(COMP + "ThresholdDisplayType"));

        // The update is made on the object read back, not the original, and checked through
        // another fresh read.
        _read.storeProperty(VIEW + "NumCols", 3);
        _inv.saveInvObject(_read);
        assertEquals(3, _inv.getInvObject("PMDashboardView", _view.getOID()).readProperty(VIEW + "NumCols"));
        IInvObject54 _readComp = _inv.getInvObject("PMDashboardViewComponent", _comp.getOID());
        _readComp.storeProperty(COMP + "Title", "Memory");
        _inv.saveInvObject(_readComp);
        assertEquals("Memory", _inv.getInvObject("PMDashboardViewComponent", _comp.getOID()).readProperty(COMP + "Title"));

        // the view's rows: a view with components is of dashboard type 2
        InvFilterNPC _filter = new InvFilterNPC();
        // The filter sets only the entity type, so the rows cover every stored view. The values
        // are keyed by OID, which is how this view's value is picked out.
        _filter.setEntityType(InventoryRegistry.getEntityType("PMDashboardView"));
        IInvData57 _data = _inv.getInvData(_filter, Arrays.asList(VIEW + "Name", VIEW + "DashboardType"));
        assertEquals(2, _data.getAttributeValues(VIEW + "DashboardType").get(_view.getOID()));

        // deleting the view deletes its components
        _inv.deleteInvObject("PMDashboardView", _view.getOID());
        // A missing object is reported by an InvException, not by null, both for the view and for
        // the component it held.
        assertThrows(InvException.class, () -> _inv.getInvObject("PMDashboardView", _view.getOID()));
        assertThrows(InvException.class, () -> _inv.getInvObject("PMDashboardViewComponent", _comp.getOID()));
    }
}
