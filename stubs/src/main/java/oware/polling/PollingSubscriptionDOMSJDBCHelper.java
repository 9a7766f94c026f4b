package oware.polling;

import com.obviro.common.utility.OWAttributeValuePair;
import com.obviro.common.utility.OWOID;
import com.obviro.core.jdbchelper.OWMySQLBaseJDBCHelper;
import com.obviro.runtime.IOWBean;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

/**
 * Stand-in for the host platform: the MySQL helper through which the BOM stores
 * PollingSubscriptionDO beans, one row a subscription: its properties, config XML and attribute
 * sync state. The table and its key column owkey (the subscription's OID) are those the
 * product's own SQL reads.
 */
public class PollingSubscriptionDOMSJDBCHelper extends OWMySQLBaseJDBCHelper {

    public static final String TABLE = "ez_pollingsubscription";

    private static final String[] COLUMNS = { "ow_routertype", "ow_workertype", "ow_handlertype", "ow_owner",
        "ow_priority", "ow_interval", "ow_pooltypeid", "ow_enabled", "ow_workerconfigxml", "ow_handlerconfigxml",
        "ow_attribsyncstate" };
    private static final String[] TYPES = { "VARCHAR", "VARCHAR", "VARCHAR", "VARCHAR", "INT", "INT", "INT", "INT",
        "LONGTEXT", "LONGTEXT", "INT" };
    private static final String[] PROPERTIES = { PollingSubscription.ROUTER_TYPE, PollingSubscription.WORKER_TYPE,
        PollingSubscription.HANDLER_TYPE, PollingSubscription.OWNER, PollingSubscription.PRIORITY,
        PollingSubscription.INTERVAL, PollingSubscription.POOL_TYPE_ID, PollingSubscription.ENABLED };
    private static final String[] COMMON = { "ow_cmncreated", "ow_cmnmodified", "ow_cmnuserid" };

    private static final String OID_COLUMN = TABLE + "_oid";

    public PollingSubscriptionDOMSJDBCHelper() {
        super();
        initClassStaticSQL();
    }

    public String getJDBCTableName() {
        return TABLE;
    }

    public String getJDBCCollTableName() {
        return TABLE + "_c";
    }

    public ArrayList getAttribList(boolean pEntry) {
        ArrayList _list = new ArrayList();
        _list.add(new OWAttributeValuePair(OID_COLUMN, "VARCHAR"));
        _list.add(new OWAttributeValuePair("owkey", "VARCHAR"));
        for (int i = 0; i < COLUMNS.length; i++) {
            _list.add(new OWAttributeValuePair(COLUMNS[i], TYPES[i]));
        }
        _list.add(new OWAttributeValuePair(COMMON[0], "DATE"));
        _list.add(new OWAttributeValuePair(COMMON[1], "DATE"));
        _list.add(new OWAttributeValuePair(COMMON[2], "VARCHAR"));
        return _list;
    }

    public String getAttribListForSelect(boolean pEntry) {
        return "select " + OID_COLUMN + ", " + String.join(", ", COLUMNS) + ", " + String.join(", ", COMMON)
            + " from ";
    }

    public String prepareInsertStatement(IOWBean pOWBean, StringBuffer pBuffer, boolean pIsEntry) {
        StringBuilder _marks = new StringBuilder("?, ?");
        for (int i = 0; i < COLUMNS.length + COMMON.length; i++) {
            _marks.append(", ?");
        }
        return "insert into " + TABLE + " (" + OID_COLUMN + ", owkey, " + String.join(", ", COLUMNS) + ", "
            + String.join(", ", COMMON) + ") values (" + _marks + ")";
    }

    public String prepareUpdateStatement(IOWBean pOWBean, StringBuffer pBuffer, boolean pIsEntry) {
        StringBuilder _sql = new StringBuilder("update ").append(TABLE).append(" set ");
        for (String _col : COLUMNS) {
            _sql.append(_col).append(" = ?, ");
        }
        _sql.append(String.join(" = ?, ", COMMON)).append(" = ? where ").append(OID_COLUMN).append(" = ?");
        return _sql.toString();
    }

    /**
     * An insert binds the OID first; an update binds it last, in its where clause.
     */
    public int setParms(Connection pConn, IOWBean pOWBean, PreparedStatement pStatement, Date pDate, String pUserID,
            String pSessionID, boolean pIsEntry, int pCount, Map pBindObjects, Statement pState,
            StringBuffer pParmBuffer) throws Exception {
        PollingSubscriptionDO _bean = (PollingSubscriptionDO) pOWBean;
        boolean _insert = _bean.isNewInstance();
        int _count = pCount;
        if (_insert) {
            pStatement.setString(++_count, _bean.getHandle().getOID());
            pStatement.setString(++_count, _bean.getHandle().getOID());
        }
        for (int i = 0; i < PROPERTIES.length; i++) {
            Object _value = _bean.getProperty(PROPERTIES[i]);
            if (_value == null) {
                pStatement.setNull(++_count, "VARCHAR".equals(TYPES[i]) ? Types.VARCHAR : Types.INTEGER);
            }
            else if (_value instanceof Boolean) {
                pStatement.setInt(++_count, ((Boolean) _value).booleanValue() ? 1 : 0);
            }
            else {
                pStatement.setObject(++_count, _value);
            }
        }
        pStatement.setString(++_count, _bean.getWorkerConfigXML());
        pStatement.setString(++_count, _bean.getHandlerConfigXML());
        pStatement.setInt(++_count, _bean.getAttribSyncState());
        _count = setCommonAttribsIntoPreparedSQL(pOWBean, pStatement, pDate, pUserID, pSessionID, _count,
            pBindObjects, pParmBuffer);
        if (!_insert) {
            pStatement.setString(++_count, _bean.getHandle().getOID());
        }
        return _count;
    }

    public Object createObject(Connection pConn, IOWBean pOWBean, ResultSet pRS, int pPos, boolean pRtnObj,
            ArrayList pToBeRetrieved, boolean pIsEntry) throws Exception {
        if (!pRtnObj) {
            return new OWOID(pRS.getString(1));
        }
        PollingSubscriptionDO _bean = pOWBean == null ? new PollingSubscriptionDO() : (PollingSubscriptionDO) pOWBean;
        int _pos = pOWBean == null ? 0 : pPos;
        _bean.setHandle(this, new OWOID(pRS.getString(++_pos)));
        for (int i = 0; i < PROPERTIES.length; i++) {
            _pos++;
            Object _value;
            if ("VARCHAR".equals(TYPES[i])) {
                _value = pRS.getString(_pos);
            }
            else {
                int _int = pRS.getInt(_pos);
                _value = pRS.wasNull() ? null : (PollingSubscription.ENABLED.equals(PROPERTIES[i])
                    ? (Object) Boolean.valueOf(_int != 0) : (Object) Integer.valueOf(_int));
            }
            _bean.setProperty(PROPERTIES[i], _value);
        }
        _bean.setWorkerConfigXML(pRS.getString(++_pos));
        _bean.setHandlerConfigXML(pRS.getString(++_pos));
        _bean.setAttribSyncState(pRS.getInt(++_pos));
        setCommonAttribsIntoOWBean(pRS, _bean, _pos);
        _bean.setNewInstance(this, false);
        return _bean;
    }
}
