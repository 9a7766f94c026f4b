/*
 * Checks that a second JVM started from this test reads a monitor saved in this one. Setup saves
 * and polls a monitor here, writes a manifest-only jar and a hosts file, launches HostLauncher
 * with them, and sends two view queries on its standard input. One test reads the child's output
 * for the answers, and the other waits for SERVER's status row. stop ends the child and removes
 * what the run created.
 */
package com.obviro.broadscope;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obviro.broadscope.monitor.MonitorObject;
import com.obviro.broadscope.monitor.MonitorTrendableAPI;
import com.obviro.broadscope.monitor.MonitorTypeRun;
import com.obviro.broadscope.monitor.serverstatus.IServerStatusService;
import com.obviro.broadscope.monitor.serverstatus.model.ServerStatus;
import com.obviro.common.binder.Factory;
import com.obviro.host.HostLauncher;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.jar.Attributes;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The next run: the start in a new JVM as mvn exec:java starts it, its classes reached through its
 * class loader (a jar whose manifest lists this run's class path) and not the java.class.path, with
 * this run's settings; the local host's name points at an address of its own (a hosts file), as
 * another server of this machine.
 */
class APMRestartTest
{
    /**
     * The address the child's hosts file maps this machine's name to, and the server name the
     * tests look up.
     */
    private static final String SERVER = "127.0.0.19";

    private static File dir;

    private static Process next;

    private static MonitorObject monitor;

    @BeforeAll
    static void saveAMonitorAndStartAgain() throws Exception
    {
        // Runs in this JVM before the child starts, so the monitor and its polled data already
        // exist when the child is queried.
        MonitorTypeRun.boot();
        monitor = MonitorTypeRun.create("ICMPMonitor", MonitorTypeRun.workerConfig("PM:ICMPMonitor"),
            MonitorTypeRun.DEVICE);
        MonitorTypeRun.poll(monitor);
        MonitorTypeRun.latest(monitor, "Availability");
        // Removes a row left by an earlier run, so the heartbeat test cannot pass on a stale row.
        deleteServer();

        dir = Files.createTempDirectory("pm-next-run").toFile();
        StringBuilder _classPath = new StringBuilder();
        for (String _entry : System.getProperty("java.class.path").split(File.pathSeparator))
        {
            // File.toURI percent-encodes spaces and adds a trailing slash to existing directories.
            // This matters because manifest Class-Path entries are space-separated and a directory
            // entry needs the slash.
            _classPath.append(new File(_entry).toURI().toURL()).append(' ');
        }
        Manifest _manifest = new Manifest();
        _manifest.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
        _manifest.getMainAttributes().put(Attributes.Name.CLASS_PATH, _classPath.toString().trim());
        File _jar = new File(dir, "classpath.jar");
        // Closing at once writes a jar that holds only the manifest.
        new JarOutputStream(new FileOutputStream(_jar), _manifest).close();
        File _hosts = new File(dir, "hosts");
        // Maps this machine's host name to SERVER, so in the child the host resolves to that
        // address.
        Files.writeString(_hosts.toPath(), SERVER + " " + InetAddress.getLocalHost().getHostName()
            + "\n127.0.0.1 localhost\n");
        List<String> _command = new ArrayList<String>(List.of(System.getProperty("java.home") + "/bin/java",
            "-cp", _jar.getPath(), "-Djdk.net.hosts.file=" + _hosts.getPath()));
        for (String _name : System.getProperties().stringPropertyNames())
        {
            if (_name.startsWith("oware."))
            {
                // Forwards every oware. system property, so the child runs with this run's
                // settings.
                _command.add("-D" + _name + "=" + System.getProperty(_name));
            }
        }
        _command.add(HostLauncher.class.getName());
        next = new ProcessBuilder(_command).redirectOutput(new File(dir, "out")).redirectError(new File(dir, "err"))
            .start();
        Writer _in = new OutputStreamWriter(next.getOutputStream(), "UTF-8");
        _in.write("inv " + MonitorTrendableAPI.createTypeName(monitor) + " getInvData\n"
            + "inv " + MonitorTrendableAPI.createTargetTypeName(monitor) + " getInvData\n");
        // The flush sends both commands now, and the stream stays open until stop closes it.
        _in.flush();
    }

    @AfterAll
    static void stop() throws Exception
    {
        // Closing standard input ends the child's command input; a child still alive after 60
        // seconds is killed.
        next.getOutputStream().close();
        if (!next.waitFor(60, TimeUnit.SECONDS))
        {
            next.destroyForcibly();
        }
        deleteServer();
        MonitorTypeRun.deleteCreated();
    }

    private static void deleteServer()
    {
        ServerStatus _server = Factory.getInstance(IServerStatusService.class).findByName(SERVER);
        if (_server != null)
        {
            Factory.getInstance(IServerStatusService.class).deleteByOid(_server.getOid());
        }
    }

    private static String log() throws Exception
    {
        String _err = Files.readString(new File(dir, "err").toPath());
        // Keeps the last 3000 characters: a 5000-character file yields characters 2000 onward, and
        // a shorter file is returned whole.
        return _err.substring(Math.max(0, _err.length() - 3000));
    }

    /** A monitor saved in an earlier run: its data view and its targets view list its rows. */
    @Test
    void viewsOfAMonitorSavedInAnEarlierRunListItsRows() throws Exception
    {
        List<String> _answers = new ArrayList<String>();
        // The sleep runs after each pass, so the first read is immediate. Polling stops at two
        // answers, a dead child, or 120 seconds.
        for (long _end = System.currentTimeMillis() + 120000L; _answers.size() < 2 && next.isAlive()
            && System.currentTimeMillis() < _end; Thread.sleep(500L))
        {
            // The whole file is reread each pass, so the list is rebuilt rather than added to.
            _answers.clear();
            // (?m) lets ^ and $ match at each line, picking out lines of the form rows=N or error:
            // text.
            Matcher _m = Pattern.compile("(?m)^(rows=\\d+|error: .*)$")
                .matcher(Files.readString(new File(dir, "out").toPath()));
            while (_m.find())
            {
                _answers.add(_m.group(1));
            }
        }
        // the data view's rows of the polls, the targets view's one target
        assertTrue(_answers.size() == 2 && _answers.get(0).matches("rows=[1-9]\\d*")
            && _answers.get(1).equals("rows=1"), _answers + "\n" + log());
    }

    /** The server-status heartbeat of the next run writes its server's row. */
    @Test
    void heartbeatOfTheNextRunWritesItsServersRow() throws Exception
    {
        ServerStatus _server = null;
        // Waits up to 150 seconds, checking once a second.
        for (long _end = System.currentTimeMillis() + 150000L; _server == null && next.isAlive()
            && System.currentTimeMillis() < _end; Thread.sleep(1000L))
        {
            _server = Factory.getInstance(IServerStatusService.class).findByName(SERVER);
        }
        assertNotNull(_server, log());
    }
}
