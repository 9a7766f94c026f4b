/*
 * Checks that the composite monitor type is registered with its worker class and that a monitor of
 * it can be saved and polled without a worker config. The test asserts nothing about results; it
 * fails only if the lookup differs or create or poll throws.
 */
package com.obviro.broadscope.monitor.composite;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.obviro.broadscope.monitor.MonitorObject;
import com.obviro.broadscope.monitor.MonitorTypeRun;
import com.obviro.broadscope.pmi.monitor.MonitorMgrFactory;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Composite monitor: the type its setup rule registers; its worker polls nothing. */
class CompositeMonitorTest
{
    @AfterEach
    void deleteMonitors() throws Exception
    {
        // The monitor is deleted after the test so it is not polled during later tests.
        MonitorTypeRun.deleteCreated();
    }

    @Test
    void theTypeIsRegisteredAndAMonitorOfItIsSavedAndPolled() throws Exception
    {
        MonitorTypeRun.boot();
        assertEquals(CompositePollingWorker.class.getName(),
            MonitorMgrFactory.getMonitorMgr().getMonitorTypeAdaptor("CompositeMonitor").getString("WorkerClassName"));
        // A null worker config is accepted because the worker polls nothing.
        MonitorObject _monitor = MonitorTypeRun.create("CompositeMonitor", null, MonitorTypeRun.DEVICE);
        MonitorTypeRun.poll(_monitor);
    }
}
