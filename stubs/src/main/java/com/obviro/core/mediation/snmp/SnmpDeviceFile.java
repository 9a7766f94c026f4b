package com.obviro.core.mediation.snmp;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the host platform: the device an SNMP request reaches. The device at an address
 * answers from the file <dir>/<address>.snmp, where <dir> is the system property
 * oware.snmp.device.dir. Each line of the file is "<oid> <type> <value>", type one of INTEGER,
 * STRING, OID, IPADDRESS, COUNTER32, GAUGE32, TIMETICKS, COUNTER64; blank lines and lines starting
 * with # are skipped. An address without a file has no agent: requests to it time out. The file is
 * read again whenever it changes.
 */
public class SnmpDeviceFile {

    public static final String DIR_PROPERTY = "oware.snmp.device.dir";

    private static final Comparator<String> OID_ORDER = new Comparator<String>() {
        public int compare(String pA, String pB) {
            String[] _a = strip(pA).split("\\.");
            String[] _b = strip(pB).split("\\.");
            for (int i = 0; i < Math.min(_a.length, _b.length); i++) {
                int _c = new BigInteger(_a[i]).compareTo(new BigInteger(_b[i]));
                if (_c != 0) {
                    return _c;
                }
            }
            return _a.length - _b.length;
        }
    };

    private static final Map<String, SnmpDeviceFile> cache = new TreeMap<String, SnmpDeviceFile>();

    private final TreeMap<String, OWVarBind> values;
    private final long lastModified;

    private SnmpDeviceFile(TreeMap<String, OWVarBind> pValues, long pLastModified) {
        values = pValues;
        lastModified = pLastModified;
    }

    /**
     * The device at the address, or null when no file answers for it.
     */
    public static synchronized SnmpDeviceFile forAddress(String pAddress) throws SRSnmpException {
        String _dir = System.getProperty(DIR_PROPERTY);
        if (_dir == null || pAddress == null) {
            return null;
        }
        File _file = new File(_dir, pAddress + ".snmp");
        if (!_file.isFile()) {
            cache.remove(pAddress);
            return null;
        }
        SnmpDeviceFile _device = cache.get(pAddress);
        if (_device == null || _device.lastModified != _file.lastModified()) {
            _device = new SnmpDeviceFile(read(_file), _file.lastModified());
            cache.put(pAddress, _device);
        }
        return _device;
    }

    private static TreeMap<String, OWVarBind> read(File pFile) throws SRSnmpException {
        TreeMap<String, OWVarBind> _values = new TreeMap<String, OWVarBind>(OID_ORDER);
        List<String> _lines;
        try {
            _lines = Files.readAllLines(pFile.toPath(), StandardCharsets.UTF_8);
        }
        catch (IOException _e) {
            throw new SRSnmpException("device file " + pFile + " can't be read: " + _e.getMessage());
        }
        int _lineNo = 0;
        for (String _line : _lines) {
            _lineNo++;
            _line = _line.trim();
            if (_line.length() == 0 || _line.startsWith("#")) {
                continue;
            }
            String[] _parts = _line.split("\\s+", 3);
            if (_parts.length < 2) {
                throw new SRSnmpException(pFile + ":" + _lineNo + ": expected <oid> <type> <value>");
            }
            String _oid = strip(_parts[0]);
            String _text = _parts.length > 2 ? _parts[2] : "";
            try {
                _values.put(_oid, parse(_oid, _parts[1].toUpperCase(), _text));
            }
            catch (RuntimeException _e) {
                throw new SRSnmpException(pFile + ":" + _lineNo + ": " + _e.getMessage());
            }
        }
        return _values;
    }

    private static OWVarBind parse(String pOid, String pType, String pText) {
        switch (pType) {
            case "INTEGER":
                return new OWVarBind(pOid, null, "", OWVarBind.INTEGER, Integer.valueOf(pText.trim()));
            case "STRING":
                return new OWVarBind(pOid, null, "", OWVarBind.OCTET_STRING, pText);
            case "OID":
                return new OWVarBind(pOid, null, "", OWVarBind.OBJECT_ID, strip(pText.trim()));
            case "IPADDRESS":
                return new OWVarBind(pOid, null, "", OWVarBind.IP_ADDRESS, pText.trim());
            case "COUNTER32":
                return new OWVarBind(pOid, null, "", OWVarBind.COUNTER32, Long.valueOf(pText.trim()));
            case "GAUGE32":
                return new OWVarBind(pOid, null, "", OWVarBind.GAUGE32, Long.valueOf(pText.trim()));
            case "TIMETICKS":
                return new OWVarBind(pOid, null, "", OWVarBind.TIMETICKS, Long.valueOf(pText.trim()));
            case "COUNTER64":
                return new OWVarBind(pOid, null, "", OWVarBind.COUNTER64, new BigInteger(pText.trim()));
            default:
                throw new IllegalArgumentException("unknown type " + pType);
        }
    }

    private static String strip(String pOid) {
        return pOid.startsWith(".") ? pOid.substring(1) : pOid;
    }

    /**
     * The binding stored at exactly this OID, or null.
     */
    public OWVarBind get(String pOid) {
        return values.get(strip(pOid));
    }

    /**
     * The first binding after this OID in OID order, or null at the end of the device's view.
     */
    public OWVarBind next(String pOid) {
        Map.Entry<String, OWVarBind> _entry = values.higherEntry(strip(pOid));
        return _entry == null ? null : _entry.getValue();
    }
}
