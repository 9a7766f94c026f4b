/*
 * Stores two monitors marked version 7.0, each with its own polling subscription, and runs
 * APMStartupRule through the launcher. It then reads back what the rule changed. The interface
 * monitor's BW Util formula must be rewritten while its other calculation is kept, the ICMP
 * monitor's config must update network status, and the stored version must become 7.01. Both
 * monitors and their subscriptions are deleted at the end.
 */
package com.obviro.broadscope.migration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obviro.broadscope.monitor.Monitor;
import com.obviro.broadscope.monitor.MonitorPollingConfigNP;
import com.obviro.broadscope.pmi.monitor.CalculationConfigNP;
import com.obviro.broadscope.pmi.monitor.CalculationNP;
import com.obviro.common.binder.Factory;
import com.obviro.common.utility.BOMUtil;
import com.obviro.core.bom.IOWBOMClient;
import com.obviro.host.HostLauncher;
import com.obviro.polling.PollingSubscriptionClient;

import oware.polling.PollingSubscription;

import org.junit.jupiter.api.Test;

/** Monitors saved by release 7.0 upgraded by the startup rule, their version recorded. */
class Monitor70UpdaterTest
{
    /**
     * The subscription is saved first so that its OID exists to store on the monitor. Every
     * monitor made here has the type SNMPInterfaceMonitor and version 7.0; only the name and
     * worker config vary.
     */
    private static Monitor monitor70(IOWBOMClient pBOM, PollingSubscriptionClient pClient, String pName,
        MonitorPollingConfigNP pConfig) throws Exception
    {
        PollingSubscription _subscription = new PollingSubscription();
        _subscription.setWorkerConfig(pConfig);
        pClient.saveSubscription(_subscription);
        Monitor _monitor = new Monitor();
        _monitor.setName(pName);
        _monitor.setMonitorTypeID("SNMPInterfaceMonitor");
        _monitor.setSubscriptionOID(_subscription.getOID());
        _monitor.setVersion(7.0);
        pBOM.commitObject(_monitor);
        return _monitor;
    }

    @Test
    void startupFixesTheDefaultMonitorsOf70AndRecordsTheVersion() throws Exception
    {
        HostLauncher _host = HostLauncher.boot();
        IOWBOMClient _bom = Factory.getInstance(IOWBOMClient.class);
        PollingSubscriptionClient _client = new PollingSubscriptionClient(_bom);

        CalculationNP _util = new CalculationNP();
        _util.setName("BW Util");
        // After the rule this must read "( ( D + I ) * 40000 ) / ( K * L )": the tokens are spaced
        // and L is no longer divided by 100.
        _util.setFormula("((D + I) * 40000) / (K * (L/100))");
        CalculationNP _own = new CalculationNP();
        _own.setName("Errors");
        // This formula also divides L by 100, but it belongs to a calculation with another name,
        // and the rule must leave it exactly as saved.
        _own.setFormula("(A+B)/(L/100)");
        CalculationConfigNP _calcs = new CalculationConfigNP();
        _calcs.getCalculationDefs().add(_util);
        _calcs.getCalculationDefs().add(_own);
        MonitorPollingConfigNP _ifConfig = new MonitorPollingConfigNP();
        _ifConfig.setCalculationConfig(_calcs);
        Monitor _interface = monitor70(_bom, _client, "Default Interface Monitor", _ifConfig);
        // The ICMP monitor starts from an empty polling config, and after the rule its
        // getUpdateNetworkStatus must be true.
        Monitor _icmp = monitor70(_bom, _client, "Default ICMP Monitor", new MonitorPollingConfigNP());

        _host.command("rule com.obviro.broadscope.APMStartupRule");

        CalculationConfigNP _fixed = ((MonitorPollingConfigNP) _client.getSubscription(
            _interface.getSubscriptionOID()).getWorkerConfig()).getCalculationConfig();
        assertEquals("( ( D + I ) * 40000 ) / ( K * L )", _fixed.getCalculationDefs().get(0).getFormula());
        assertEquals("(A+B)/(L/100)", _fixed.getCalculationDefs().get(1).getFormula());
        assertTrue(((MonitorPollingConfigNP) _client.getSubscription(_icmp.getSubscriptionOID())
            .getWorkerConfig()).getUpdateNetworkStatus());
        Monitor _stored = BOMUtil.result(_bom, _interface.getHandle().getOID());
        // The version is compared to 7.01 within 0.001, and the next check requires that it is
        // above 7.0.
        assertEquals(7.01, _stored.getVersion(), 0.001);
        assertFalse(_stored.getVersion() <= 7.0);

        for (Monitor _monitor : new Monitor[] {_interface, _icmp})
        {
            _client.deleteSubscription(_monitor.getSubscriptionOID());
            _bom.deleteObject(_monitor);
        }
    }
}
