/*
 * Saves a view holding one component, plus an empty view from DashboardViewRulesTest.newView, and
 * exports both with the host's export command. It then deletes them and imports the file twice.
 * The dashboard API must then show exactly two views with the name prefix, with the component's
 * title intact. Command replies are compared as exact strings, trailing newline included.
 */
package com.obviro.broadscope.dashboard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obviro.broadscope.pmi.dashboard.APMDashboardView;
import com.obviro.broadscope.pmi.dashboard.DashboardAPIFactory;
import com.obviro.broadscope.pmi.dashboard.IDashboardAPI;
import com.obviro.host.HostLauncher;
import com.obviro.redcell.rci.inventory.base.InventoryMgr;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/** Views exported by the launcher's bundle export (the PMDashboardView exporter), deleted and imported back twice. */
class DashboardViewImportExportTest
{
    @Test
    void exportedViewsImportBackWithTheirComponents() throws Exception
    {
        HostLauncher _host = HostLauncher.boot();
        InventoryMgr _inv = new InventoryMgr();
        DashboardViewComponentObject _comp = (DashboardViewComponentObject) _inv.createInvObject("PMDashboardViewComponent");
        _comp.storeProperty("com.obviro.broadscope.dashboard.DashboardViewComponent_Title", "Latency");
        _inv.saveInvObject(_comp);
        String _name = "export-" + System.nanoTime();
        DashboardViewObject _view = (DashboardViewObject) _inv.createInvObject("PMDashboardView");
        _view.storeProperty("com.obviro.broadscope.dashboard.DashboardView_Name", _name);
        _view.addViewComponent(_comp.getOID());
        _inv.saveInvObject(_view);
        // The empty view's name starts with the first view's name, so the prefix match below finds
        // both views.
        String _empty = DashboardViewRulesTest.newView(_name + "-empty");

        File _file = File.createTempFile("views", ".xml");
        _file.deleteOnExit();
        // The command takes the exporter name, the target file and the OIDs to export, separated
        // by spaces.
        assertEquals("exported " + _file + "\n", _host.command("export PMDashboardView " + _file + " " + _view.getOID() + " " + _empty));
        _host.command("inv PMDashboardView deleteInvObject " + _view.getOID());
        _host.command("inv PMDashboardView deleteInvObject " + _empty);
        // imported twice: the second import replaces the views of the first
        assertEquals("imported 2 PMDashboardView\n", _host.command("import " + _file));
        assertEquals("imported 2 PMDashboardView\n", _host.command("import " + _file));

        IDashboardAPI _api = DashboardAPIFactory.getDashboardAPI();
        List<APMDashboardView> _imported = new ArrayList<APMDashboardView>();
        // Every dashboard is listed and the views are picked out by name prefix rather than by the
        // OIDs they were exported with.
        for (String _oid : _api.getDashboardIDs())
        {
            APMDashboardView _v = _api.getDashboardView(_oid);
            if (_v.getViewName().startsWith(_name))
            {
                _imported.add(_v);
            }
        }
        assertEquals(2, _imported.size());
        // The view with components is the one whose name matches exactly; the other carries the
        // "-empty" suffix.
        APMDashboardView _withComponents = _name.equals(_imported.get(0).getViewName()) ? _imported.get(0) : _imported.get(1);
        assertEquals(1, _withComponents.getViewComponents().size());
        assertEquals("Latency", _withComponents.getViewComponents().get(0).getTitle());
        // An unbound exporter name must be reported in the command's reply text rather than
        // thrown.
        assertTrue(_host.command("export Nothing " + _file).contains("no bundle item exporter bound under Nothing"));
    }
}
