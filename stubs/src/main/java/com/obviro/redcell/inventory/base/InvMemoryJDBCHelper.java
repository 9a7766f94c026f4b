/*
 * Stand-in for the host platform: the BOM's helper for the host's own beans (entity
 * presentations, groups, stored filters, reports), whose tables belong to the host database and
 * not to this component. The BOM finds a bean class's helper by its name, <Bean>MSJDBCHelper;
 * the helpers of these classes extend this one, which keeps the beans of its class for the life of
 * the process, so a query after a commit sees them and one after a delete does not. A helper whose
 * readers change what they read (loadsCopies) hands out copies, as rows read from a table are.
 */
package com.obviro.redcell.inventory.base;

import com.obviro.core.jdbchelper.OWBaseJDBCHelper;
import com.obviro.runtime.IOWBean;

import org.apache.commons.lang.SerializationUtils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class InvMemoryJDBCHelper extends OWBaseJDBCHelper {

    private static final Map<String, Map<String, IOWBean>> stores =
            new HashMap<String, Map<String, IOWBean>>();

    /** The beans of this helper's class, by OID. */
    protected Map<String, IOWBean> store() {
        synchronized (stores) {
            Map<String, IOWBean> _store = stores.get(beanClassName());
            if (_store == null) {
                _store = new LinkedHashMap<String, IOWBean>();
                stores.put(beanClassName(), _store);
            }
            return _store;
        }
    }

    /** Whether a load hands out a copy of the bean kept, with copies of the beans it holds. */
    protected boolean loadsCopies() {
        return false;
    }

    private IOWBean loaded(IOWBean pBean) {
        return pBean == null || !loadsCopies() ? pBean : (IOWBean) SerializationUtils.clone((java.io.Serializable) pBean);
    }

    public void createTables(Connection pConn) {
    }

    public void save(Connection pConn, IOWBean pBean, String pUserID) throws Exception {
        if (pBean.getHandle() == null) {
            pBean.assignOID();
        }
        synchronized (stores) {
            store().put(pBean.getHandle().getOID(), pBean);
        }
        pBean.setNewInstance(this, false);
    }

    public boolean delete(Connection pConn, String pOID) {
        synchronized (stores) {
            return store().remove(pOID) != null;
        }
    }

    public IOWBean load(Connection pConn, String pOID) throws Exception {
        synchronized (stores) {
            return loaded(store().get(pOID));
        }
    }

    public List<IOWBean> loadAll(Connection pConn) throws Exception {
        synchronized (stores) {
            List<IOWBean> _beans = new ArrayList<IOWBean>();
            for (IOWBean _bean : store().values()) {
                _beans.add(loaded(_bean));
            }
            return _beans;
        }
    }

    public List<String> loadAllOIDs(Connection pConn) {
        synchronized (stores) {
            return new ArrayList<String>(store().keySet());
        }
    }

    // The beans are not kept in tables, so there are no statements to build.

    public String getJDBCTableName() {
        return null;
    }

    public String getJDBCCollTableName() {
        return null;
    }

    public Object createObject(Connection pConn, IOWBean pOWBean, ResultSet pRS, int pPos,
            boolean pRtnObj, ArrayList pToBeRetrieved, boolean pIsEntry) {
        throw new UnsupportedOperationException(beanClassName() + " has no table");
    }

    public String prepareInsertStatement(IOWBean pOWBean, StringBuffer pBuffer, boolean pIsEntry) {
        throw new UnsupportedOperationException(beanClassName() + " has no table");
    }

    public String prepareUpdateStatement(IOWBean pOWBean, StringBuffer pBuffer, boolean pIsEntry) {
        throw new UnsupportedOperationException(beanClassName() + " has no table");
    }

    public int setParms(Connection pConn, IOWBean pOWBean, PreparedStatement pStatement, Date pDate,
            String pUserID, String pSessionID, boolean pIsEntry, int pCount, Map pBindObjects,
            Statement pState, StringBuffer pParmBuffer) {
        throw new UnsupportedOperationException(beanClassName() + " has no table");
    }

    public ArrayList getAttribList(boolean pEntry) {
        return new ArrayList();
    }

    public String getAttribListForSelect(boolean pEntry) {
        return "";
    }
}
