/*
 * Stand-in for the host platform: the part of the host's migration that a component takes part
 * in when it is upgraded from an export of an older version. The export is a java.beans XML file
 * (XMLDecoder) holding a list of OWGenericBean: each bean's class name, OID and attributes (name,
 * value type, value as text), so that it carries beans of classes that no longer exist. The
 * component's naming file (owareapps/<component>/etc/migration.txt) names, one a line, the
 * converter of a class ("converter <class> <IOWImportConverter>"), the update tasks ("task
 * <IOWUpdateTask>") and the upgrade database updates ("update <IOWDBUpdate>"). Each exported bean
 * of a named class passes through its converter; the beans given back are created by class, their
 * attributes set, and stored through the BOM in one transaction (a bean whose class is gone is
 * skipped), the columns of the attributes that its export lacks left empty; then the tasks and the updates run in the order listed.
 */
package com.obviro.migration;

import com.obviro.common.utility.OWAttributeValuePair;
import com.obviro.common.utility.OWUtility;
import com.obviro.core.bom.IOWBOMClient;
import com.obviro.core.bom.OWBOMFatClient;
import com.obviro.core.jdbchelper.OWBaseJDBCHelper;
import com.obviro.core.installer.IOWDBUpdate;
import com.obviro.core.jdbchelper.OWJDBCUtility;
import com.obviro.legacy.redcell.core.security.RCBOMInternalUseMarker;
import com.obviro.runtime.OWBean;

import java.beans.XMLDecoder;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class OWMigrationImport {

    /** Imports the export pExportFile as the naming file pNamingFile says; returns what it did, a line each. */
    public static List<String> run(String pNamingFile, String pExportFile, String pOwner) throws Exception {
        Map<String, String> _converters = new HashMap<String, String>();
        List<String> _tasks = new ArrayList<String>();
        List<String> _updates = new ArrayList<String>();
        for (String _line : Files.readAllLines(Paths.get(pNamingFile))) {
            String[] _w = _line.trim().split("\\s+");
            if (_w[0].equals("converter") && _w.length == 3) {
                _converters.put(_w[1], _w[2]);
            } else if (_w[0].equals("task") && _w.length == 2) {
                _tasks.add(_w[1]);
            } else if (_w[0].equals("update") && _w.length == 2) {
                _updates.add(_w[1]);
            }
        }
        List<String> _done = new ArrayList<String>();
        List<OWBean> _beans = new ArrayList<OWBean>();
        List<Set<String>> _columns = new ArrayList<Set<String>>();
        for (OWGenericBean _exported : read(pExportFile)) {
            String _converter = _converters.get(_exported.getClassName());
            List<OWGenericBean> _given = new ArrayList<OWGenericBean>();
            if (_converter == null) {
                _given.add(_exported);
            } else {
                // the naming names no new class: the converters set it themselves
                _given.addAll(((IOWImportConverter) OWUtility.newInstance(_converter)).convertGenericBean(_exported, null));
            }
            for (OWGenericBean _generic : _given) {
                OWBean _bean;
                try {
                    _bean = (OWBean) OWUtility.newInstance(_generic.getClassName());
                } catch (ClassNotFoundException _e) {
                    _done.add("skipped " + _generic.getOID() + ": no class " + _generic.getClassName());
                    continue;
                }
                _bean.setHandle(RCBOMInternalUseMarker.getInstance(), _generic.getOID());
                _columns.add(new HashSet<String>());
                for (OWGenericAttribute _attr : _generic.getAttributes()) {
                    Object _value = _attr.getValue() == null ? null
                        : OWUtility.forName(_attr.getType()).getConstructor(String.class).newInstance(_attr.getValue());
                    _bean.storeProperty(new OWAttributeValuePair(_attr.getName(), _value));
                    _columns.get(_columns.size() - 1).add("ow_" + _attr.getName().toLowerCase());
                }
                _beans.add(_bean);
            }
        }
        IOWBOMClient _bom = OWMigrationUtil.getBOM();
        _bom.commitObjects(_beans);
        // what the older version had not, its export lacks: those columns stay empty, for the update tasks to default
        try (Connection _conn = OWJDBCUtility.getConnection()) {
            for (int i = 0; i < _beans.size(); i++) {
                OWBaseJDBCHelper _helper = OWBOMFatClient.helperFor(_beans.get(i).getClass().getName());
                String _oidColumn = _helper.getJDBCTableName() + "_oid";
                for (Object _column : _helper.getAttribList(false)) {
                    String _name = ((OWAttributeValuePair) _column).getAttributeName();
                    if (!_columns.get(i).contains(_name) && !_name.equals(_oidColumn)) {
                        try (PreparedStatement _ps = _conn.prepareStatement("UPDATE " + _helper.getJDBCTableName()
                            + " SET " + _name + " = NULL WHERE " + _oidColumn + " = ?")) {
                            _ps.setString(1, _beans.get(i).getHandle().getOID());
                            _ps.executeUpdate();
                        }
                    }
                }
            }
        }
        for (OWBean _bean : _beans) {
            _done.add("imported " + _bean.getHandle().getOID());
        }
        for (String _task : _tasks) {
            ((IOWUpdateTask) OWUtility.newInstance(_task)).execute(new HashMap<String, String>());
            _done.add("task " + _task + " done");
        }
        for (String _update : _updates) {
            try (Connection _conn = OWJDBCUtility.getConnection()) {
                ((IOWDBUpdate) OWUtility.newInstance(_update)).executeUpdate(_conn, _bom, new HashMap(), pOwner, false);
            }
            _done.add("update " + _update + " done");
        }
        return _done;
    }

    /** The exported beans; a file that holds none is refused. */
    @SuppressWarnings("unchecked")
    private static List<OWGenericBean> read(String pExportFile) throws Exception {
        final Exception[] _error = new Exception[1];
        try (InputStream _in = new FileInputStream(pExportFile);
            XMLDecoder _decoder = new XMLDecoder(_in, null, _e -> _error[0] = _error[0] == null ? _e : _error[0])) {
            Object _beans = _decoder.readObject();
            if (_error[0] != null) {
                throw _error[0];
            }
            return (List<OWGenericBean>) _beans;
        } catch (ArrayIndexOutOfBoundsException _e) {
            throw new IllegalArgumentException(pExportFile + " holds no exported beans", _error[0]);
        }
    }
}
