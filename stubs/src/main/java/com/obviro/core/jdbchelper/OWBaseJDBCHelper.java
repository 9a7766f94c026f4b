/*
 * Stand-in for the host platform: base of the generated JDBC helpers. The helpers build their own
 * column lists and statements and bind and read their own columns; this base adds the common
 * columns (created, modified, user id) and the statement flow the BOM runs through a helper:
 * create the tables, insert or update a bean, read beans back, delete them. Values a helper hands
 * out of its row (pBindObjects) are kept in the helper's collection table (<table>_c).
 */
package com.obviro.core.jdbchelper;

import com.obviro.common.utility.OWAttributeValuePair;
import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.core.beangeneration.OWJDBCIndexEntry;
import com.obviro.core.bom.IOWBOMInternalUseMarker;
import com.obviro.runtime.IOWBean;
import com.obviro.runtime.OWBean;
import com.obviro.runtime.OWVector;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.log4j.Logger;

public abstract class OWBaseJDBCHelper implements IOWBOMInternalUseMarker
{
    private static final Logger log = OWLog4JUtil.getLogger(OWBaseJDBCHelper.class);

    /** Key of the entry that marks a helper's max-length map as filled. */
    public static final String MAX_LEN_MAP_DUMMY = "__OW_MAX_LEN_MAP_DUMMY__";

    /** Default width of a text column; longer values go to the collection table. */
    public static final int DEFAULT_VARCHAR_LENGTH = 255;

    /** The common columns of every bean table: when the row was created and last updated, and by whom. */
    public static final String CREATED_COLUMN = "created_datetime";
    public static final String UPDATED_COLUMN = "updated_datetime";
    public static final String UPDATED_BY_COLUMN = "updated_by";

    protected static ArrayList commonAttribList = null;
    protected static String commonAttribListForSelect = null;

    private static boolean commonInitialized = false;

    protected String baseJDBCTableName = null;
    protected int lockingType = 0;
    protected Object collTypes = null;

    public OWBaseJDBCHelper()
    {
        this(true);
    }

    /** The statements are built on first use, whatever pInitialize says. */
    public OWBaseJDBCHelper(boolean pInitialize)
    {
    }

    public OWBaseJDBCHelper(int pLockingType)
    {
        this(true);
        lockingType = pLockingType;
    }

    // ---------------------------------------------------------------- what each helper answers
    public abstract String getJDBCTableName();

    public abstract String getJDBCCollTableName();

    public abstract Object createObject(Connection pConn, IOWBean pOWBean, ResultSet pRS, int pPos, boolean pRtnObj,
        ArrayList pToBeRetrieved, boolean pIsEntry) throws Exception;

    public abstract String prepareInsertStatement(IOWBean pOWBean, StringBuffer pBuffer, boolean pIsEntry)
        throws SQLException, Exception;

    public abstract String prepareUpdateStatement(IOWBean pOWBean, StringBuffer pBuffer, boolean pIsEntry)
        throws SQLException, Exception;

    public abstract int setParms(Connection pConn, IOWBean pOWBean, PreparedStatement pStatement, Date pDate,
        String pUserID, String pSessionID, boolean pIsEntry, int pCount, Map pBindObjects, Statement pState,
        StringBuffer pParmBuffer) throws SQLException, Exception;

    public abstract ArrayList getAttribList(boolean pEntry);

    public abstract String getAttribListForSelect(boolean pEntry);

    // ---------------------------------------------------------------- common columns
    /** Builds the common column list, which every helper appends to its own. */
    protected synchronized void initClassStaticSQL()
    {
        synchronized (OWBaseJDBCHelper.class)
        {
            if (commonInitialized)
            {
                return;
            }
            ArrayList _list = new ArrayList(3);
            _list.add(new OWAttributeValuePair(CREATED_COLUMN, "DATE"));
            _list.add(new OWAttributeValuePair(UPDATED_COLUMN, "DATE"));
            _list.add(new OWAttributeValuePair(UPDATED_BY_COLUMN, "VARCHAR"));
            commonAttribList = _list;
            commonAttribListForSelect = ", " + CREATED_COLUMN + ", " + UPDATED_COLUMN + ", " + UPDATED_BY_COLUMN;
            commonInitialized = true;
        }
    }

    public boolean isClassStaticInitialized()
    {
        return commonInitialized;
    }

    public ArrayList getJDBCTableNames()
    {
        return null;
    }

    public ArrayList getEncryptedAttribList()
    {
        return new ArrayList();
    }

    /** No limit known for the attribute: -1. */
    protected int getMaxLenByAttrib(String pName)
    {
        return -1;
    }

    /** Binds the common columns of an insert after position pCount; returns the last position. */
    protected int setCommonAttribsIntoPreparedSQL(IOWBean pBean, PreparedStatement pStatement, Date pDate,
        String pUserID, String pSessionID, int pCount, Map pBindObjects, StringBuffer pParmBuffer)
        throws SQLException
    {
        OWBean _bean = (OWBean) pBean;
        Date _created = _bean.getCommonCreatedDate() != null ? _bean.getCommonCreatedDate() : pDate;
        _bean.setCommonAttributes(_created, pDate, pUserID, this);
        int _count = pCount;
        pStatement.setTimestamp(++_count, new java.sql.Timestamp(_created.getTime()));
        pStatement.setTimestamp(++_count, new java.sql.Timestamp(pDate.getTime()));
        pStatement.setString(++_count, pUserID);
        return _count;
    }

    /** Binds the common columns of an update's Set list; returns the last position. */
    protected int setCommonAttribsForPreparedUpdateSQL(IOWBean pBean, PreparedStatement pStatement, Date pDate,
        String pUserID, String pSessionID, int pCount, Map pBindObjects, StringBuffer pParmBuffer)
        throws SQLException
    {
        return setCommonAttribsIntoPreparedSQL(pBean, pStatement, pDate, pUserID, pSessionID, pCount, pBindObjects,
            pParmBuffer);
    }

    /** Reads the common columns that follow position pPos; returns the last position read. */
    protected int setCommonAttribsIntoOWBean(ResultSet pRS, IOWBean pBean, int pPos) throws SQLException
    {
        java.sql.Timestamp _created = pRS.getTimestamp(pPos + 1);
        java.sql.Timestamp _modified = pRS.getTimestamp(pPos + 2);
        ((OWBean) pBean).setCommonAttributes(_created == null ? null : new Date(_created.getTime()),
            _modified == null ? null : new Date(_modified.getTime()), pRS.getString(pPos + 3), this);
        return pPos + 3;
    }

    /** Literal-SQL form of the common columns of an insert (the statement-text path). */
    protected int getCommonAttribParmsForIns(IOWBean pBean, Date pDate, String pUserID, String pSessionID, int pCount,
        Map pBindObjects, StringBuffer pParmBuffer)
    {
        OWBean _bean = (OWBean) pBean;
        Date _created = _bean.getCommonCreatedDate() != null ? _bean.getCommonCreatedDate() : pDate;
        pParmBuffer.append(", '").append(new java.sql.Timestamp(_created.getTime())).append("', '")
            .append(new java.sql.Timestamp(pDate.getTime())).append("', ")
            .append(pUserID == null ? "NULL" : "'" + pUserID.replace("'", "''") + "'");
        return pCount + 3;
    }

    protected int getCommonAttribParmsForUpd(IOWBean pBean, Date pDate, String pUserID, String pSessionID, int pCount,
        Map pBindObjects, StringBuffer pParmBuffer)
    {
        return getCommonAttribParmsForIns(pBean, pDate, pUserID, pSessionID, pCount, pBindObjects, pParmBuffer);
    }

    /** Text of a serialized value for a text column: "Y" when there is one, "N" otherwise. */
    protected String prepareSQLObject(byte[] pBytes)
    {
        return pBytes == null ? "N" : "Y";
    }

    /** The value cut to the attribute's maximum length (the default width when none is known). */
    protected String truncString(String pName, String pValue)
    {
        int _max = getMaxLenByAttrib(pName);
        if (_max <= 0)
        {
            _max = DEFAULT_VARCHAR_LENGTH;
        }
        return pValue == null || pValue.length() <= _max ? pValue : pValue.substring(0, _max);
    }

    /** The statement-text path's way to refill a vector; elements come from the collection table. */
    protected void setOWVectorFromOIDString(OWVector pVector, String pOIDs, boolean pFlag)
    {
    }

    // ---------------------------------------------------------------- statement texts
    private String oidColumn()
    {
        return getJDBCTableName() + "_oid";
    }

    protected String createLockByTableSQLUseOID()
    {
        return "select " + oidColumn() + " from " + getJDBCTableName() + " where " + oidColumn() + " = ? for update";
    }

    protected String createLockByTableSQLUseIN()
    {
        return "select " + oidColumn() + " from " + getJDBCTableName() + " where " + oidColumn() + " in ";
    }

    protected String createLockByTableSQLUseChunk()
    {
        return createLockByTableSQLUseIN();
    }

    protected String createUnLockByTableSQLUseOID()
    {
        return "commit";
    }

    protected String createUnLockByTableSQLUseIN()
    {
        return "commit";
    }

    protected String createUnLockByTableSQLUseChunk()
    {
        return "commit";
    }

    protected String createDeleteByTableSQLUseOID()
    {
        return "delete from " + getJDBCTableName() + " where " + oidColumn() + " = ?";
    }

    protected String createDeleteByTableSQLUseIN()
    {
        return "delete from " + getJDBCTableName() + " where " + oidColumn() + " in ";
    }

    protected String createDeleteByTableSQLUseChunk()
    {
        return createDeleteByTableSQLUseIN();
    }

    protected String createSelForUpdByTblUseOIDSQL()
    {
        return getAttribListForSelect(true) + getJDBCTableName() + " where " + oidColumn() + " = ? for update";
    }

    protected String createSelForUpdByTblUseINSQL()
    {
        return getAttribListForSelect(true) + getJDBCTableName() + " where " + oidColumn() + " in ";
    }

    protected String createSelForUpdByTblUseChunkSQL()
    {
        return createSelForUpdByTblUseINSQL();
    }

    protected String createSelForUpdByTblUseKeySQL()
    {
        return createSelForUpdByTblUseOIDSQL();
    }

    protected String createSqlForQueryByOIDsInBatchOf100()
    {
        return getAttribListForSelect(true) + getJDBCTableName() + " where " + oidColumn() + " in ";
    }

    protected String createOIDSqlForQueryByOIDsInBatchOf100()
    {
        return "select " + oidColumn() + " from " + getJDBCTableName() + " where " + oidColumn() + " in ";
    }

    protected String createSqlForQueryByKey()
    {
        return createSqlForQueryByOID();
    }

    protected String createOidOnlySqlForQueryByKey()
    {
        return createOidOnlySqlForQueryByOID();
    }

    protected String createSqlForQueryByOID()
    {
        return getAttribListForSelect(true) + getJDBCTableName() + " where " + oidColumn() + " = ?";
    }

    protected String createOidOnlySqlForQueryByOID()
    {
        return "select " + oidColumn() + " from " + getJDBCTableName() + " where " + oidColumn() + " = ?";
    }

    protected String createSqlForQueryByClass()
    {
        return getAttribListForSelect(true) + getJDBCTableName();
    }

    protected String createSqlForQueryByClassWOMax()
    {
        return createSqlForQueryByClass();
    }

    protected String createOidOnlySqlForQueryByClass()
    {
        return "select " + oidColumn() + " from " + getJDBCTableName();
    }

    protected String createOidOnlySqlForQueryByClassWOMax()
    {
        return createOidOnlySqlForQueryByClass();
    }

    protected String createCheckDanglingBeanSql()
    {
        return createOidOnlySqlForQueryByOID();
    }

    protected String createCheckDanglingBeansSql()
    {
        return createOIDSqlForQueryByOIDsInBatchOf100();
    }

    // ---------------------------------------------------------------- the BOM's statement flow
    /**
     * Creates the bean table (columns from the attribute list), its indexes and collection table. A
     * row that the product inserts with its own SQL, without an OID, gets a generated one.
     */
    public void createTables(Connection pConn) throws SQLException
    {
        StringBuilder _sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(getJDBCTableName()).append(" (");
        boolean _first = true;
        for (Object _o : getAttribList(true))
        {
            OWAttributeValuePair _avp = (OWAttributeValuePair) _o;
            String _col = _avp.getAttributeName();
            if (!_first)
            {
                _sql.append(", ");
            }
            _first = false;
            _sql.append(_col).append(' ');
            if (_col.equals(oidColumn()))
            {
                _sql.append("VARCHAR(255) NOT NULL DEFAULT (UUID()) PRIMARY KEY");
            }
            else
            {
                _sql.append(columnType(_col, String.valueOf(_avp.getValue())));
            }
        }
        _sql.append(")");
        try (Statement _st = pConn.createStatement())
        {
            try
            {
                _st.executeUpdate(_sql.toString());
            }
            catch (SQLException _e)
            {
                throw new SQLException(_e.getMessage() + " [" + _sql + "]", _e.getSQLState(), _e);
            }
            _st.executeUpdate("CREATE TABLE IF NOT EXISTS " + getJDBCCollTableName()
                + " (owner_oid VARCHAR(255) NOT NULL, attr_name VARCHAR(255) NOT NULL, attr_value LONGBLOB,"
                + " PRIMARY KEY (owner_oid, attr_name))");
            if (this instanceof IOWCustomJDBCHelper70)
            {
                for (OWJDBCIndexEntry _index : ((IOWCustomJDBCHelper70) this).getIndexEntries())
                {
                    createIndex(_st, _index);
                }
            }
        }
    }

    private void createIndex(Statement pStatement, OWJDBCIndexEntry pIndex)
    {
        StringBuilder _cols = new StringBuilder();
        for (String _col : pIndex.getColumns().split(","))
        {
            if (_cols.length() > 0)
            {
                _cols.append(", ");
            }
            _cols.append("ow_").append(_col.trim());
        }
        String _sql = "CREATE " + (pIndex.isUnique() ? "UNIQUE " : "") + "INDEX IF NOT EXISTS " + pIndex.getName()
            + " ON " + getJDBCTableName() + " (" + _cols + ")";
        try
        {
            pStatement.executeUpdate(_sql);
        }
        catch (SQLException _e)
        {
            log.warn("Index not created: " + _sql + ": " + _e.getMessage());
        }
    }

    private String columnType(String pColumn, String pType)
    {
        if ("VARCHAR".equals(pType) || "VARCHAR2".equals(pType))
        {
            int _len = DEFAULT_VARCHAR_LENGTH;
            String _attr = pColumn.startsWith("ow_") ? pColumn.substring(3) : pColumn;
            int _max = maxLenIgnoreCase(_attr);
            if (_max > 0 && _max < DEFAULT_VARCHAR_LENGTH)
            {
                _len = _max;
            }
            return "VARCHAR(" + _len + ")";
        }
        if ("CHAR".equals(pType))
        {
            return "CHAR(1)";
        }
        if ("DATE".equals(pType))
        {
            return "DATETIME";
        }
        return pType;
    }

    private int maxLenIgnoreCase(String pAttr)
    {
        // The max-length maps are keyed by the attribute's name; the column has it in lower case.
        try
        {
            IOWBean _bean = (IOWBean) Class.forName(beanClassName(), true, getClass().getClassLoader())
                .getDeclaredConstructor().newInstance();
            for (String _name : ((OWBean) _bean).getAttribNames())
            {
                if (_name.equalsIgnoreCase(pAttr))
                {
                    return getMaxLenByAttrib(_name);
                }
            }
        }
        catch (Exception _e)
        {
            // no bean: default width
        }
        return -1;
    }

    /** Bean class of this helper: its own name less "MSJDBCHelper" or "JDBCHelper". */
    public String beanClassName()
    {
        String _name = getClass().getName();
        return _name.endsWith("MSJDBCHelper") ? _name.substring(0, _name.length() - "MSJDBCHelper".length())
            : _name.substring(0, _name.length() - "JDBCHelper".length());
    }

    /** Inserts a new bean or updates a saved one, with the values it hands out of its row. */
    public void save(Connection pConn, IOWBean pBean, String pUserID) throws Exception
    {
        if (pBean.getHandle() == null)
        {
            pBean.assignOID();
        }
        boolean _new = pBean.isNewInstance();
        StringBuffer _buffer = new StringBuffer();
        String _sql = _new ? prepareInsertStatement(pBean, _buffer, true) : prepareUpdateStatement(pBean, _buffer, true);
        Map _bindObjects = new TreeMap();
        try (PreparedStatement _ps = pConn.prepareStatement(_sql))
        {
            setParms(pConn, pBean, _ps, new Date(), pUserID, null, true, 0, _bindObjects, null, _buffer);
            _ps.executeUpdate();
        }
        String _oid = pBean.getHandle().getOID();
        try (PreparedStatement _del = pConn.prepareStatement("DELETE FROM " + getJDBCCollTableName()
            + " WHERE owner_oid = ?"))
        {
            _del.setString(1, _oid);
            _del.executeUpdate();
        }
        if (!_bindObjects.isEmpty())
        {
            try (PreparedStatement _ins = pConn.prepareStatement("INSERT INTO " + getJDBCCollTableName()
                + " (owner_oid, attr_name, attr_value) VALUES (?, ?, ?)"))
            {
                for (Object _name : _bindObjects.keySet())
                {
                    _ins.setString(1, _oid);
                    _ins.setString(2, (String) _name);
                    byte[] _bytes = serialize(((OWBean) pBean).readRawValue((String) _name));
                    if (_bytes == null)
                    {
                        _ins.setNull(3, Types.BLOB);
                    }
                    else
                    {
                        _ins.setBytes(3, _bytes);
                    }
                    _ins.executeUpdate();
                }
            }
        }
        pBean.setNewInstance(this, false);
    }

    /** Deletes the bean's row and its stored values; false when there was no row. */
    public boolean delete(Connection pConn, String pOID) throws SQLException
    {
        try (PreparedStatement _del = pConn.prepareStatement("DELETE FROM " + getJDBCCollTableName()
            + " WHERE owner_oid = ?"))
        {
            _del.setString(1, pOID);
            _del.executeUpdate();
        }
        try (PreparedStatement _del = pConn.prepareStatement(createDeleteByTableSQLUseOID()))
        {
            _del.setString(1, pOID);
            return _del.executeUpdate() > 0;
        }
    }

    /** The bean with this OID, or null. */
    public IOWBean load(Connection pConn, String pOID) throws Exception
    {
        List<IOWBean> _beans = query(pConn, createSqlForQueryByOID(), pOID);
        return _beans.isEmpty() ? null : _beans.get(0);
    }

    /** Every bean of this helper's table. */
    public List<IOWBean> loadAll(Connection pConn) throws Exception
    {
        return query(pConn, createSqlForQueryByClass(), null);
    }

    /** The OIDs of every row of this helper's table. */
    public List<String> loadAllOIDs(Connection pConn) throws SQLException
    {
        List<String> _oids = new ArrayList<String>();
        try (Statement _st = pConn.createStatement(); ResultSet _rs = _st.executeQuery(createOidOnlySqlForQueryByClass()))
        {
            while (_rs.next())
            {
                _oids.add(_rs.getString(1));
            }
        }
        return _oids;
    }

    private List<IOWBean> query(Connection pConn, String pSQL, String pOID) throws Exception
    {
        List<IOWBean> _beans = new ArrayList<IOWBean>();
        try (PreparedStatement _ps = pConn.prepareStatement(pSQL))
        {
            if (pOID != null)
            {
                _ps.setString(1, pOID);
            }
            try (ResultSet _rs = _ps.executeQuery())
            {
                while (_rs.next())
                {
                    _beans.add((IOWBean) createObject(pConn, null, _rs, 0, true, null, true));
                }
            }
        }
        restoreStoredValues(pConn, _beans, pOID);
        return _beans;
    }

    /** Puts back the values kept in the collection table (of one OID, or of the whole table). */
    private void restoreStoredValues(Connection pConn, List<IOWBean> pBeans, String pOID) throws Exception
    {
        Map<String, IOWBean> _byOID = new java.util.HashMap<String, IOWBean>();
        for (IOWBean _bean : pBeans)
        {
            _byOID.put(_bean.getHandle().getOID(), _bean);
        }
        try (PreparedStatement _ps = pConn.prepareStatement("SELECT owner_oid, attr_name, attr_value FROM "
            + getJDBCCollTableName() + (pOID == null ? "" : " WHERE owner_oid = ?")))
        {
            if (pOID != null)
            {
                _ps.setString(1, pOID);
            }
            try (ResultSet _rs = _ps.executeQuery())
            {
                while (_rs.next())
                {
                    IOWBean _bean = _byOID.get(_rs.getString(1));
                    if (_bean != null)
                    {
                        ((OWBean) _bean).storeRawValue(_rs.getString(2), deserialize(_rs.getBytes(3)), this);
                    }
                }
            }
        }
        for (IOWBean _bean : pBeans)
        {
            if (_bean.isKeyed())
            {
                _bean.updateKEY();
            }
            _bean.setNewInstance(this, false);
        }
    }

    private static byte[] serialize(Object pValue) throws java.io.IOException
    {
        if (pValue == null)
        {
            return null;
        }
        ByteArrayOutputStream _out = new ByteArrayOutputStream();
        try (ObjectOutputStream _oos = new ObjectOutputStream(_out))
        {
            _oos.writeObject(pValue);
        }
        return _out.toByteArray();
    }

    private static Object deserialize(byte[] pBytes) throws Exception
    {
        if (pBytes == null)
        {
            return null;
        }
        try (ObjectInputStream _in = new ObjectInputStream(new ByteArrayInputStream(pBytes))
        {
            protected Class<?> resolveClass(java.io.ObjectStreamClass pDesc) throws java.io.IOException,
                ClassNotFoundException
            {
                return Class.forName(pDesc.getName(), false, Thread.currentThread().getContextClassLoader());
            }
        })
        {
            return _in.readObject();
        }
    }
}
