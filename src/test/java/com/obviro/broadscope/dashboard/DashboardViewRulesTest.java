/*
 * Boots the host once, then calls the dashboard view rules by name through the rule engine,
 * reading each param set's result fields after the call. Views come from newView, which saves a
 * view with only a name through the inventory and returns its OID. DashboardViewImportExportTest
 * calls newView as well. Names carry a nanoTime suffix so that views stored by other tests never
 * match.
 */
package com.obviro.broadscope.dashboard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obviro.core.ejb.ruleengine.OWRuleEngineClient;
import com.obviro.host.HostLauncher;
import com.obviro.redcell.rci.inventory.base.InventoryMgr;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The dashboard view rules, called by name through the rule engine on views saved through the inventory. */
class DashboardViewRulesTest
{
    @BeforeAll
    static void boot()
    {
        HostLauncher.boot();
    }

    static String newView(String pName) throws Exception
    {
        InventoryMgr _inv = new InventoryMgr();
        DashboardViewObject _view = (DashboardViewObject) _inv.createInvObject("PMDashboardView");
        _view.storeProperty("com.obviro.broadscope.dashboard.DashboardView_Name", pName);
        _inv.saveInvObject(_view);
        return _view.getOID();
    }

    /**
     * Sets the name on a DashboardViewNameExists param set, runs the rule and returns the exists
     * flag it leaves.
     */
    static boolean nameExists(String pName) throws Exception
    {
        DashboardViewNameExistsParamSet _p = new DashboardViewNameExistsParamSet();
        _p.setViewName(pName);
        new OWRuleEngineClient().callRule("com.obviro.broadscope.dashboard.DashboardViewNameExists", _p);
        return _p.getExists();
    }

    @Test
    void viewExistsByOID() throws Exception
    {
        String _oid = newView("exists-" + System.nanoTime());
        DashboardViewExistsParamSet _p = new DashboardViewExistsParamSet();
        _p.setViewOID(_oid);
        new OWRuleEngineClient().callRule("com.obviro.broadscope.dashboard.DashboardViewExists", _p);
        assertTrue(_p.getExists());
        // The same param set is reused with the changed OID, so getExists reflects only the second
        // call.
        _p.setViewOID(_oid + "0");
        new OWRuleEngineClient().callRule("com.obviro.broadscope.dashboard.DashboardViewExists", _p);
        assertFalse(_p.getExists());
    }

    @Test
    void viewNameExists() throws Exception
    {
        String _name = "name-" + System.nanoTime();
        newView(_name);
        assertTrue(nameExists(_name));
        // The empty name must not be found, even though every view saved here has a non-empty
        // name.
        assertFalse(nameExists(""));
        assertFalse(nameExists(_name + "x"));
    }

    @Test
    void deleteViewByNameDeletesOneOfTwoViewsOfThatName() throws Exception
    {
        String _name = "dup-" + System.nanoTime();
        newView(_name);
        newView(_name);
        // DeleteViewByName takes the same param set type as the name check.
        DashboardViewNameExistsParamSet _p = new DashboardViewNameExistsParamSet();
        _p.setViewName(_name);
        new OWRuleEngineClient().callRule("com.obviro.broadscope.dashboard.DeleteViewByName", _p);
        // Each call removes one of the two views of that name: one remains after the first call
        // and none after the second.
        assertTrue(nameExists(_name));
        new OWRuleEngineClient().callRule("com.obviro.broadscope.dashboard.DeleteViewByName", _p);
        assertFalse(nameExists(_name));
    }

    @Test
    void getDashboardViewsMapsOIDsToNames() throws Exception
    {
        String _a = "list-a-" + System.nanoTime();
        String _oidA = newView(_a);
        String _oidB = newView("list-b-" + System.nanoTime());
        GetDashboardViewsParamSet _p = new GetDashboardViewsParamSet();
        new OWRuleEngineClient().callRule("com.obviro.broadscope.dashboard.GetDashboardViews", _p);
        // The map is keyed by OID with the name as value. It holds every stored view, so only
        // these two entries are checked.
        assertEquals(_a, _p.getViewMap().get(_oidA));
        assertTrue(_p.getViewMap().containsKey(_oidB));
    }
}
