/*
 * Checks the server status monitor and the inventory view against the heartbeat that
 * ServerStatusTimer stores for this host. Each test runs the timer once so a ServerStatus row
 * exists for the local IP, finds it by that IP through IServerStatusService, then either polls a
 * monitor on its OID or reads the OWServerStatus inventory text from the host command line.
 */
package com.obviro.broadscope.monitor.serverstatus;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obviro.broadscope.monitor.MonitorObject;
import com.obviro.broadscope.monitor.MonitorTypeRun;
import com.obviro.broadscope.monitor.ServerStatusTimer;
import com.obviro.common.binder.Factory;
import com.obviro.broadscope.monitor.serverstatus.model.ServerStatus;
import com.obviro.common.utility.OWIPUtility;
import com.obviro.host.HostLauncher;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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
        // Runs one heartbeat on this thread, so the row exists before the lookup below.
        new ServerStatusTimer().run();
        String _server = Factory.getInstance(IServerStatusService.class).findByName(OWIPUtility.getLocalHostIP())
            .getOid();

        MonitorObject _monitor = MonitorTypeRun.create("ServerStatusMonitor",
            MonitorTypeRun.workerConfig("PM:ServerStatusMonitor"), _server);
        MonitorTypeRun.poll(_monitor);

        Map<String, Double> _threads = MonitorTypeRun.latest(_monitor, "ThreadCount");
        // Only positive values are required, since thread count and memory depend on the running
        // JVM.
        assertTrue(_threads.get(_server) > 0, _threads.toString());
        Map<String, Double> _memory = MonitorTypeRun.latest(_monitor, "MemoryInUse");
        assertTrue(_memory.get(_server) > 0, _memory.toString());
    }

    @Test
    void theServerStatusViewListsTheRowOfTheHeartbeat() throws Exception
    {
        MonitorTypeRun.boot();
        new ServerStatusTimer().run();
        ServerStatus _server = Factory.getInstance(IServerStatusService.class).findByName(OWIPUtility.getLocalHostIP());
        String _out = HostLauncher.boot().command("inv OWServerStatus getInvData");
        // Finds the line that starts with the row's OID followed by its attributes in square
        // brackets; (?m) lets ^ and $ match at each line.
        Matcher _row = Pattern.compile("(?m)^" + Pattern.quote(_server.getOid()) + " \\[(.*)\\]$").matcher(_out);
        assertTrue(_row.find(), _out);
        // the stored attributes, and the date derived from the stored time
        String _attr = "com.obviro.broadscope.monitor.serverstatus.model.ServerStatus_";
        List<String> _values = Arrays.asList(_row.group(1).split(", "));
        // Falls back to "=0" when no lastUpdated entry is found, so the split still yields a
        // number and it is the date check that fails.
        String _time = _values.stream().filter(pValue -> pValue.startsWith(_attr + "lastUpdated=")).findFirst()
            .orElse("=0").split("=")[1];
        // healthStatus is expected empty, and lastUpdatedDate must equal the Date text built from
        // the stored milliseconds.
        assertTrue(_values.containsAll(List.of(_attr + "healthStatus=", _attr + "ipAddress=" + OWIPUtility.getLocalHostIP(),
            _attr + "partitionName=" + _server.getPartitionName(), _attr + "serverType=" + _server.getServerType(),
            _attr + "lastUpdatedDate=" + new Date(Long.parseLong(_time)))), _out);
    }
}
