/*
 * Boots the host as it is booted in use, then checks that the performance API is bound in the
 * factory. It also checks that every loaded seed monitor owned by PM has its monitor stored in the
 * BOM. Seeds come from a query for all objects of the SeedMonitor class, so seeds left by other
 * tests are returned too and must be filtered by owner.
 */
package com.obviro.broadscope;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obviro.broadscope.monitor.SeedMonitor;
import com.obviro.broadscope.pmi.performance.IPerformanceAPI;
import com.obviro.common.binder.Factory;
import com.obviro.common.utility.BOMUtil;
import com.obviro.core.bom.IOWBOMClient;
import com.obviro.core.bom.OWBOMQueryAllByClass;
import com.obviro.host.HostLauncher;

import java.util.List;

import org.junit.jupiter.api.Test;

/** The start: the component booted the way the host boots it. */
class APMStartupTest
{
    @Test
    void bootBindsTheServicesAndInstallsTheSeededMonitors() throws Exception
    {
        HostLauncher.boot();
        assertNotNull(Factory.getInstance(IPerformanceAPI.class));

        IOWBOMClient _bom = Factory.getInstance(IOWBOMClient.class);
        List<SeedMonitor> _seeds = _bom.getObjects(new OWBOMQueryAllByClass(SeedMonitor.class.getName()))
            .getReturnObjects();
        // The count makes the test fail when no loaded PM seed is found, since the loop alone
        // would then assert nothing and pass.
        int _installed = 0;
        for (SeedMonitor _seed : _seeds)
        {
            // the seeds of the component's own seed file (others' tests leave theirs); a seed of a
            // monitor type that the licence refuses stays unloaded
            if ("PM".equals(_seed.getOwner()) && _seed.isLoaded())
            {
                _installed++;
                assertTrue(BOMUtil.exists(_bom, _seed.getMonitorOID()), _seed.getMonitorName());
            }
        }
        assertTrue(_installed > 0);
    }
}
