package com.obviro.broadscope.monitor.serverstatus;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obviro.broadscope.monitor.MonitorObject;
import com.obviro.broadscope.monitor.MonitorTypeRun;
import com.obviro.broadscope.monitor.ServerStatusTimer;
import com.obviro.common.binder.Factory;
import com.obviro.common.utility.OWIPUtility;

import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Server status monitor: the heartbeat this server posts, polled as its status. */
class ServerStatusMonitorTest
{
    @AfterEach
    void deleteMonitors() throws Exception
    {
        MonitorTypeRun.deleteCreated();
    }

    @Test
    void pollsTheStatusThisServerReported() throws Exception
    {
        MonitorTypeRun.boot();
        new ServerStatusTimer().run();
        String _server = Factory.getInstance(IServerStatusService.class).findByName(OWIPUtility.getLocalHostIP())
            .getOid();

        MonitorObject _monitor = MonitorTypeRun.create("ServerStatusMonitor",
            MonitorTypeRun.workerConfig("PM:ServerStatusMonitor"), _server);
        MonitorTypeRun.poll(_monitor);

        Map<String, Double> _threads = MonitorTypeRun.latest(_monitor, "ThreadCount");
        assertTrue(_threads.get(_server) > 0, _threads.toString());
        Map<String, Double> _memory = MonitorTypeRun.latest(_monitor, "MemoryInUse");
        assertTrue(_memory.get(_server) > 0, _memory.toString());
    }
}
