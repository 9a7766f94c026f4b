package com.obviro.redcell.rci.inventory.equipment;

import com.obviro.redcell.assocframework.AssociationStore;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Stand-in for the host platform: the managed devices of a run, read from a file of devices that
 * a test or user writes. The file is named by the system property oware.devices.file, else it is
 * owareapps/performance/etc/devices.txt under oware.user.root. One device a line:
 * <pre>address type sysObjectId [port ...]</pre>
 * ('#' starts a comment). Only addresses of this machine are taken. A device's OID is
 * RedCell.Config.EquipmentManager::N and a port's RedCell.Config.Port::N, N made from the
 * address (and port index); ports are recorded as contained in their device. A line
 * <pre>group name address ...</pre> is a group of the inventory with those devices as members.
 */
public class DeviceInventory {

    private static final Logger log = Logger.getLogger(DeviceInventory.class);

    private static Map<String, Device> devices;

    /** Group name to the OIDs of its member devices. */
    private static Map<String, List<String>> groups;

    public static synchronized Map<String, Device> getDevices() {
        if (devices == null) {
            devices = new LinkedHashMap<String, Device>();
            groups = new LinkedHashMap<String, List<String>>();
            File _file = getFile();
            if (_file.isFile()) {
                load(_file);
            }
        }
        return devices;
    }

    /** The groups of the file: name to the OIDs of their member devices. */
    public static synchronized Map<String, List<String>> getGroups() {
        getDevices();
        return groups;
    }

    /** Drops what was read, so that the next use reads the file again. */
    public static synchronized void reset() {
        devices = null;
    }

    public static Device getDevice(String pOID) {
        return getDevices().get(pOID);
    }

    public static Device getDeviceByAddress(String pAddress) {
        for (Device _d : getDevices().values()) {
            if (_d.getIPAddress().equals(pAddress)) {
                return _d;
            }
        }
        return null;
    }

    static File getFile() {
        String _name = System.getProperty("oware.devices.file");
        if (_name != null) {
            return new File(_name);
        }
        String _root = System.getProperty("oware.user.root", System.getenv("OWARE_USER_ROOT"));
        return new File(_root == null ? "." : _root, "owareapps/performance/etc/devices.txt");
    }

    private static void load(File pFile) {
        try (BufferedReader _in = new BufferedReader(new FileReader(pFile))) {
            String _line;
            while ((_line = _in.readLine()) != null) {
                int _hash = _line.indexOf('#');
                String[] _f = (_hash >= 0 ? _line.substring(0, _hash) : _line).trim().split("\\s+");
                if (_f.length < 3) {
                    continue;
                }
                if (_f[0].equals("group")) {
                    List<String> _members = new ArrayList<String>();
                    for (int _i = 2; _i < _f.length; _i++) {
                        _members.add("RedCell.Config.EquipmentManager::" + number(_f[_i]));
                    }
                    groups.put(_f[1], _members);
                    continue;
                }
                if (!isLocal(_f[0])) {
                    log.warn("device " + _f[0] + " is not an address of this machine; skipped");
                    continue;
                }
                long _n = number(_f[0]);
                Device _d = new Device("RedCell.Config.EquipmentManager::" + _n, _f[0], _f[1], _f[2]);
                for (int _i = 3; _i < _f.length; _i++) {
                    String _portOID = "RedCell.Config.Port::" + (_n * 1000 + (_i - 2));
                    _d.ports.put(_portOID, _f[_i]);
                    AssociationStore.setParent(_portOID, _d.getOID());
                }
                devices.put(_d.getOID(), _d);
            }
        } catch (IOException _e) {
            log.error("cannot read the device file " + pFile, _e);
        }
    }

    private static boolean isLocal(String pAddress) {
        try {
            InetAddress _a = InetAddress.getByName(pAddress);
            return _a.isLoopbackAddress() || NetworkInterface.getByInetAddress(_a) != null;
        } catch (IOException _e) {
            return false;
        }
    }

    private static long number(String pAddress) {
        long _n = 0;
        for (String _part : pAddress.split("[.:]")) {
            try {
                _n = _n * 256 + Long.parseLong(_part.isEmpty() ? "0" : _part, pAddress.contains(":") ? 16 : 10);
            } catch (NumberFormatException _e) {
                _n = _n * 256;
            }
        }
        return Math.abs(_n);
    }

    /** A device of the file. */
    public static class Device implements IEquipment56 {

        private final String oid;
        private final String address;
        private final String type;
        private final String sysObjectId;
        private final Map<String, String> ports = new LinkedHashMap<String, String>();

        Device(String pOID, String pAddress, String pType, String pSysObjectId) {
            oid = pOID;
            address = pAddress;
            type = pType;
            sysObjectId = pSysObjectId;
        }

        public String getOID() {
            return oid;
        }

        public String getIPAddress() {
            return address;
        }

        public String getType() {
            return type;
        }

        public String getSysObjectId() {
            return sysObjectId;
        }

        /** Port OID to port name. */
        public Map<String, String> getPorts() {
            return Collections.unmodifiableMap(ports);
        }

        public List<String> getPortOIDs() {
            return new ArrayList<String>(ports.keySet());
        }
    }
}
