package com.obviro.broadscope.dashboard;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.obviro.broadscope.pmi.dashboard.APMDashboardView;
import com.obviro.broadscope.pmi.dashboard.DashboardAPIFactory;
import com.obviro.broadscope.pmi.dashboard.IDashboardAPI;
import com.obviro.common.binder.Factory;
import com.obviro.host.HostLauncher;
import com.obviro.redcell.interfaces.importer.IBundleItemImportExporter;
import com.obviro.redcell.rci.inventory.base.InventoryMgr;
import com.obviro.transport.importer.dto.OWImportItem;

import java.beans.XMLDecoder;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

/** A view exported by the PMDashboardView importer/exporter and imported back under another name. */
class DashboardViewImportExportTest
{
    @Test
    @SuppressWarnings("unchecked")
    void exportedViewImportsBackWithItsComponents() throws Exception
    {
        HostLauncher.boot();
        InventoryMgr _inv = new InventoryMgr();
        DashboardViewComponentObject _comp = (DashboardViewComponentObject) _inv.createInvObject("PMDashboardViewComponent");
        _comp.storeProperty("com.obviro.broadscope.dashboard.DashboardViewComponent_Title", "Latency");
        _inv.saveInvObject(_comp);
        DashboardViewObject _view = (DashboardViewObject) _inv.createInvObject("PMDashboardView");
        _view.storeProperty("com.obviro.broadscope.dashboard.DashboardView_Name", "export-" + System.nanoTime());
        _view.addViewComponent(_comp.getOID());
        _inv.saveInvObject(_view);

        IBundleItemImportExporter<APMDashboardView> _exporter =
            Factory.getNamedInstance(IBundleItemImportExporter.class, "PMDashboardView");
        String _xml = _exporter.exportXML(Collections.singletonList(_view.getOID()));

        XMLDecoder _decoder = new XMLDecoder(new ByteArrayInputStream(_xml.getBytes(StandardCharsets.UTF_8)));
        String _itemType = (String) _decoder.readObject();
        APMDashboardView _item = ((List<APMDashboardView>) _decoder.readObject()).get(0);
        String _name = "import-" + System.nanoTime();
        _item.setViewName(_name);
        // imported twice under one name: the second import replaces the first
        _exporter.importItem(new OWImportItem<APMDashboardView>(_itemType, _item), null);
        _exporter.importItem(new OWImportItem<APMDashboardView>(_itemType, _item), null);

        IDashboardAPI _api = DashboardAPIFactory.getDashboardAPI();
        List<APMDashboardView> _imported = new ArrayList<APMDashboardView>();
        for (String _oid : _api.getDashboardIDs())
        {
            APMDashboardView _v = _api.getDashboardView(_oid);
            if (_name.equals(_v.getViewName()))
            {
                _imported.add(_v);
            }
        }
        assertEquals(1, _imported.size());
        assertEquals(1, _imported.get(0).getViewComponents().size());
        assertEquals("Latency", _imported.get(0).getViewComponents().get(0).getTitle());
    }
}
