/*
 * Maps PollingAttributeSeries beans to rows of the pmattributeseries table: it describes the
 * table's columns, builds the insert and update SQL, reads result-set rows into beans and binds
 * bean values onto prepared statements. initClassStaticSQL builds the column lists and statement
 * text once into static fields that all instances share, and every accessor that needs them first
 * calls it while the init flag is still false. The column order fixed there (oid, ow_attrdefoid,
 * ow_attrseriesid, ow_seriesname, then the inherited common attributes) is the order that
 * createObject reads and setParms and getParms write, so the four must change together. The other
 * SQL strings are built lazily by inherited create methods and cached in static fields on first
 * request.
 */
package com.obviro.broadscope.polling;

import com.obviro.common.utility.OWAttributeValuePair;
import com.obviro.common.utility.OWOID;
import com.obviro.common.utility.OWUtility;
import com.obviro.core.beangeneration.OWJDBCIndexEntry;
import com.obviro.core.jdbchelper.IOWCustomJDBCHelper70;
import com.obviro.core.jdbchelper.OWBaseJDBCHelper;
import com.obviro.core.jdbchelper.OWJDBCTreeMapNode;
import com.obviro.runtime.IOWBean;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Persistence helper for PollingAttributeSeries; the base class drives the JDBC work and calls
 * back here for table-specific SQL, column order and parameter binding.
 */
public class PollingAttributeSeriesJDBCHelper extends OWBaseJDBCHelper implements IOWCustomJDBCHelper70 {
    public static final boolean abstractClass = false;
    public static final int tableType = 16;
    public static final String tableName = "pmattributeseries";
    public static final String originalTableName = "pmattributeseries";
    public static final String collTableName = "pmattributeseries_c";
    private String wscom_dorado_broadscope_polling_PollingAttributeSeries = null;
    /**
     * Maximum string lengths keyed by bean property name, filled once by initMaxLenMap and read by
     * getMaxLenByAttrib.
     */
    private static TreeMap mlMapcom_dorado_broadscope_polling_PollingAttributeSeries = new TreeMap();
    /**
     * Becomes TRUE only as the last step of initClassStaticSQL, so a TRUE value means every
     * statement string below has been assigned.
     */
    private static Boolean com_obviro_broadscope_polling_PollingAttributeSeriesStaticSQLInitFlag = Boolean.FALSE;
    /**
     * Encrypted-attribute list, built on the first call to getEncryptedAttribList and then reused.
     */
    protected static volatile ArrayList com_obviro_broadscope_polling_PollingAttributeSeriesEncAttribList = null;
    /**
     * The three columns owned by this table; the "All" list adds the oid column in front and the
     * inherited common columns after them.
     */
    protected static ArrayList com_obviro_broadscope_polling_PollingAttributeSeriesAttribList = null;
    protected static ArrayList com_obviro_broadscope_polling_PollingAttributeSeriesAttribListAll = null;
    /**
     * Select fragments: the plain one is a comma-led list of the three own columns, the "All" one
     * is a complete select list ending in " from ".
     */
    protected static String com_obviro_broadscope_polling_PollingAttributeSeriesAttribListSelect = null;
    protected static String com_obviro_broadscope_polling_PollingAttributeSeriesAttribListSelectAll = null;
    protected static String com_obviro_broadscope_polling_PollingAttributeSeriesInsertStatement = null;
    protected static String com_obviro_broadscope_polling_PollingAttributeSeriesUpdateStatement = null;
    /**
     * Lazily cached SQL strings: each stays null until its getter first runs and then holds the
     * text built by the matching inherited create method.
     */
    private static String com_obviro_broadscope_polling_PollingAttributeSeriesLockSQLUseOID = null;
    private static String com_obviro_broadscope_polling_PollingAttributeSeriesLockSQLUseIn = null;
    private static String com_obviro_broadscope_polling_PollingAttributeSeriesLockSQLUseChunk = null;
    private static String com_obviro_broadscope_polling_PollingAttributeSeriesUnlockSQLUseOID = null;
    private static String com_obviro_broadscope_polling_PollingAttributeSeriesUnlockSQLUseIN = null;
    private static String com_obviro_broadscope_polling_PollingAttributeSeriesUnlockSQLUseChunk = null;
    private static String com_obviro_broadscope_polling_PollingAttributeSeriesDeleteSQLUseOID = null;
    private static String com_obviro_broadscope_polling_PollingAttributeSeriesDeleteSQLUseIN = null;
    private static String com_obviro_broadscope_polling_PollingAttributeSeriesDeleteSQLUseChunk = null;
    private static String com_obviro_broadscope_polling_PollingAttributeSeriesSelForUpdUseOID = null;
    private static String com_obviro_broadscope_polling_PollingAttributeSeriesSelForUpdUseKey = null;
    private static String com_obviro_broadscope_polling_PollingAttributeSeriesSelForUpdUseKeyAck = null;
    private static String com_obviro_broadscope_polling_PollingAttributeSeriesSelForUpdUseIN = null;
    private static String com_obviro_broadscope_polling_PollingAttributeSeriesSelForUpdUseChunk = null;
    private static String com_obviro_broadscope_polling_PollingAttributeSeriesSqlForQbOIDs = null;
    private static String com_obviro_broadscope_polling_PollingAttributeSeriesOidOnlySqlForQbOIDs = null;
    private static String com_obviro_broadscope_polling_PollingAttributeSeriesSqlForQbKey = null;
    private static String com_obviro_broadscope_polling_PollingAttributeSeriesOidOnlySqlForQbKey = null;
    private static String com_obviro_broadscope_polling_PollingAttributeSeriesSqlForQbOID = null;
    private static String com_obviro_broadscope_polling_PollingAttributeSeriesOidOnlySqlForQbOID = null;
    private static String com_obviro_broadscope_polling_PollingAttributeSeriesSqlForQbClass = null;
    private static String com_obviro_broadscope_polling_PollingAttributeSeriesOidOnlySqlForQbClass = null;
    private static String com_obviro_broadscope_polling_PollingAttributeSeriesSqlForQbClassWOMax = null;
    private static String com_obviro_broadscope_polling_PollingAttributeSeriesOidOnlySqlForQbClassWOMax = null;
    private static String com_obviro_broadscope_polling_PollingAttributeSeriesCheckDanglingBeanSql = null;
    private static String com_obviro_broadscope_polling_PollingAttributeSeriesCheckDanglingBeansSql = null;

    /**
     * Delegates to the locking-type constructor with 768, so the default-table-name fallback there
     * also applies.
     */
    public PollingAttributeSeriesJDBCHelper() {
        this(768);
    }

    /**
     * Only forwards the flag to the base; unlike the locking-type constructor it leaves
     * baseJDBCTableName as the base sets it.
     */
    public PollingAttributeSeriesJDBCHelper(boolean pInitialize) {
        super(pInitialize);
    }

    /**
     * Fills baseJDBCTableName only when the base constructor left it null, so a name already set
     * by the base is kept.
     */
    public PollingAttributeSeriesJDBCHelper(int pLockingType) {
        super(pLockingType);
        if (baseJDBCTableName == null) {
            baseJDBCTableName = "pmattributeseries";
        }
    }

    /**
     * Builds the column lists and the insert and update statements once per class. The base
     * class's static SQL is built first because commonAttribList and commonAttribListForSelect are
     * appended below. With one oid column, three own columns and C common columns, the insert
     * lists 4 + C columns but only 3 + C placeholders, because the last column receives
     * empty_blob() instead of a bound value.
     */
    @Override
    protected synchronized void initClassStaticSQL() {
        synchronized (com_obviro_broadscope_polling_PollingAttributeSeriesStaticSQLInitFlag) {
            // Second check inside the lock: another thread may have finished the build while this
            // one waited, and building twice would rebuild the shared lists.
            if (com_obviro_broadscope_polling_PollingAttributeSeriesStaticSQLInitFlag.booleanValue()) {
                return;
            }
            // Uses super's flag check, not the override below, which reports only this class's
            // flag.
            if (!super.isClassStaticInitialized()) {
                super.initClassStaticSQL();
            }
            OWAttributeValuePair _avp = null;
            // The oid column is placed first so that createObject in entry mode and setParms on
            // insert both handle it before the own columns.
            String _oidCol = "pmattributeseries_oid";
            com_obviro_broadscope_polling_PollingAttributeSeriesAttribListAll = new ArrayList(0);
            com_obviro_broadscope_polling_PollingAttributeSeriesAttribListSelectAll = "";
            com_obviro_broadscope_polling_PollingAttributeSeriesInsertStatement = "";
            com_obviro_broadscope_polling_PollingAttributeSeriesUpdateStatement = "";
            _avp = new OWAttributeValuePair(_oidCol, "VARCHAR2");
            com_obviro_broadscope_polling_PollingAttributeSeriesAttribListAll.add(_avp);
            com_obviro_broadscope_polling_PollingAttributeSeriesAttribListSelectAll = "Select " + _oidCol;
            com_obviro_broadscope_polling_PollingAttributeSeriesAttribList = new ArrayList(7);
            _avp = new OWAttributeValuePair("ow_attrdefoid", "VARCHAR2");
            com_obviro_broadscope_polling_PollingAttributeSeriesAttribList.add(_avp);
            _avp = new OWAttributeValuePair("ow_attrseriesid", "NUMBER");
            com_obviro_broadscope_polling_PollingAttributeSeriesAttribList.add(_avp);
            _avp = new OWAttributeValuePair("ow_seriesname", "VARCHAR2");
            com_obviro_broadscope_polling_PollingAttributeSeriesAttribList.add(_avp);
            // Starts with a comma because it is always appended after a column already in the
            // select, such as the oid column.
            com_obviro_broadscope_polling_PollingAttributeSeriesAttribListSelect = ", ow_attrdefoid, ow_attrseriesid, ow_seriesname";
            com_obviro_broadscope_polling_PollingAttributeSeriesAttribListAll.addAll(com_obviro_broadscope_polling_PollingAttributeSeriesAttribList);
            com_obviro_broadscope_polling_PollingAttributeSeriesAttribListSelectAll += com_obviro_broadscope_polling_PollingAttributeSeriesAttribListSelect;
            StringBuffer _b3 = new StringBuffer(200);
            com_obviro_broadscope_polling_PollingAttributeSeriesAttribListSelectAll += _b3.toString();
            com_obviro_broadscope_polling_PollingAttributeSeriesAttribListAll.addAll(commonAttribList);
            // The trailing " from " leaves the select unfinished, so callers append the table and
            // any condition, giving for example "Select pmattributeseries_oid, ow_attrdefoid,
            // ow_attrseriesid, ow_seriesname" plus the common columns, then " from ".
            com_obviro_broadscope_polling_PollingAttributeSeriesAttribListSelectAll += commonAttribListForSelect + " from ";
            StringBuffer _insBuf = new StringBuffer(500);
            StringBuffer _updBuf = new StringBuffer(500);
            _insBuf.append("Insert into ");
            _insBuf.append("pmattributeseries");
            _insBuf.append("(");
            _updBuf.append("Update ");
            _updBuf.append("pmattributeseries");
            _updBuf.append(" Set ");
            String _seqAttribName = "pmattributeseries_seq";
            String _oidAttribName = "pmattributeseries_oid";
            boolean _first = true;
            boolean _addSeparator = false;
            // Every column goes into the insert column list, but the sequence, oid and "Object"
            // columns are kept out of the update's SET list; _addSeparator puts a comma before
            // every SET entry except the first.
            Iterator _it = com_obviro_broadscope_polling_PollingAttributeSeriesAttribListAll.iterator();
            while (_it.hasNext()) {
                if (_first) {
                    _first = false;
                } else {
                    _insBuf.append(", ");
                }
                _avp = (OWAttributeValuePair) _it.next();
                _insBuf.append(_avp.getAttributeName());
                if (!_avp.getAttributeName().equals(_seqAttribName) && !_avp.getAttributeName().equals(_oidAttribName) && !_avp.getAttributeName().equals("Object")) {
                    if (_addSeparator) {
                        _updBuf.append(", ");
                    } else {
                        _addSeparator = true;
                    }
                    _updBuf.append(_avp.getAttributeName());
                    _updBuf.append(" = ?");
                }
            }
            _insBuf.append(") values (");
            _first = true;
            // Stops one short of the list size so that the last column gets empty_blob() below;
            // for a list of 6 columns this writes "?, ?, ?, ?, ?" followed by ", empty_blob()".
            for (int i = 0; i < com_obviro_broadscope_polling_PollingAttributeSeriesAttribListAll.size() - 1; i++) {
                if (_first) {
                    _first = false;
                    _insBuf.append("?");
                } else {
                    _insBuf.append(", ");
                    _insBuf.append("?");
                }
            }
            _insBuf.append(", empty_blob()");
            _insBuf.append(")");
            // The oid placeholder in the WHERE clause comes after all SET placeholders, which is
            // why setParms binds the oid last when updating.
            _updBuf.append(" where ");
            _updBuf.append("pmattributeseries");
            _updBuf.append("_oid = ?");
            com_obviro_broadscope_polling_PollingAttributeSeriesInsertStatement = _insBuf.toString();
            com_obviro_broadscope_polling_PollingAttributeSeriesUpdateStatement = _updBuf.toString();
            // Set only after both statements are stored, so code that sees TRUE never reads the
            // empty strings assigned at the start.
            com_obviro_broadscope_polling_PollingAttributeSeriesStaticSQLInitFlag = Boolean.TRUE;
        }
    }

    /**
     * Returns the fixed name regardless of baseJDBCTableName.
     */
    public String getJDBCTableName() {
        return "pmattributeseries";
    }

    public String getJDBCCollTableName() {
        return "pmattributeseries_c";
    }

    /**
     * Adds this table to whatever list the base returns, creating one when the base returns null,
     * so the result always contains pmattributeseries.
     */
    @Override
    public ArrayList getJDBCTableNames() {
        ArrayList _superList = super.getJDBCTableNames();
        if (_superList == null) {
            _superList = new ArrayList();
        }
        _superList.add("pmattributeseries");
        return _superList;
    }

    /**
     * These flags return fixed values that agree with the abstractClass and tableType constants.
     */
    public boolean isAbstract() {
        return false;
    }

    public boolean isNoTableClass() {
        return false;
    }

    public boolean isBOMCompatible() {
        return false;
    }

    public int getTableType() {
        return 16;
    }

    /**
     * Builds a bean from the current row. pPos is the index of the column before the next one to
     * read, and each field is read after incrementing it. When pRtnObj is false only column 1 is
     * read and returned as an OWOID, so the row must start with the oid. In entry mode with pPos =
     * 0, the oid is read from column 1, attrdefoid from 2, attrseriesid from 3 and seriesname from
     * 4, and the common attributes are handed pPos = 4.
     */
    public Object createObject(Connection pConn, IOWBean pOWBean, ResultSet pRS, int pPos, boolean pRtnObj, ArrayList pToBeRetrieved, boolean pIsEntry) throws Exception {
        if (!pRtnObj) {
            return new OWOID(pRS.getString(1));
        }
        PollingAttributeSeries _aBean = null;
        if (pOWBean == null) {
            // With no bean supplied, a new PollingAttributeSeries is created by its class name; a
            // supplied bean is filled in place.
            _aBean = (PollingAttributeSeries) OWUtility.newInstance("com.obviro.broadscope.polling.PollingAttributeSeries");
        } else {
            _aBean = (PollingAttributeSeries) pOWBean;
        }
        String _tmpStr = null;
        String _oid = null;
        if (pIsEntry) {
            collTypes = null;
            _aBean.setNeedsData(this, false);
            pPos++;
            _oid = pRS.getString(pPos);
            // A handle the bean already has is kept; the oid from the row is applied only when
            // none exists.
            if (_aBean.getHandle(true) == null) {
                _aBean.setHandle(this, new OWOID(_oid));
            }
        }
        pPos++;
        _aBean.setAttrDefOID(pRS.getString(pPos), false, this);
        pPos++;
        _aBean.setAttrSeriesID(pRS.getInt(pPos), false, this);
        pPos++;
        _aBean.setSeriesName(pRS.getString(pPos), false, this);
        // Receives pPos pointing at the seriesname column, the last one read here, so the common
        // columns must follow it directly in the select.
        setCommonAttribsIntoOWBean(pRS, _aBean, pPos);
        if (pIsEntry) {
            collTypes = null;
            if (_aBean.isKeyed()) {
                _aBean.updateKEY();
            }
            // Marking the loaded bean as not new makes a later save take the update path in
            // setParms rather than the insert path.
            _aBean.setNewInstance(this, false);
        }
        return _aBean;
    }

    /**
     * The bean and buffer are not consulted; every call returns the same cached statement,
     * building it on first use.
     */
    public String prepareInsertStatement(IOWBean pOWBean, StringBuffer pBuffer, boolean pIsEntry) throws SQLException, Exception {
        if (!com_obviro_broadscope_polling_PollingAttributeSeriesStaticSQLInitFlag.booleanValue()) {
            initClassStaticSQL();
        }
        return com_obviro_broadscope_polling_PollingAttributeSeriesInsertStatement;
    }

    public String prepareUpdateStatement(IOWBean pOWBean, StringBuffer pBuffer, boolean pIsEntry) throws SQLException, Exception {
        if (!com_obviro_broadscope_polling_PollingAttributeSeriesStaticSQLInitFlag.booleanValue()) {
            initClassStaticSQL();
        }
        return com_obviro_broadscope_polling_PollingAttributeSeriesUpdateStatement;
    }

    /**
     * Binds bean values starting after index pCount and returns the index of the last parameter
     * bound, so the caller can continue from there. The order must match the insert or update
     * text. For an existing entry with pCount = 0: attrdefoid is 1, attrseriesid 2, seriesname 3,
     * the common update values follow, and the oid is bound last for the WHERE clause. For a new
     * entry the oid is bound first, at 1, matching the insert's leading oid column.
     */
    public int setParms(Connection pConn, IOWBean pOWBean, PreparedStatement pStatement, Date pDate, String pUserID, String pSessionID, boolean pIsEntry, int pCount, Map pBindObjects, Statement pState, StringBuffer pParmBuffer) throws SQLException, Exception {
        int _count = pCount;
        OWJDBCTreeMapNode _mapNode = null;
        PollingAttributeSeries _aBean = (PollingAttributeSeries) pOWBean;
        if (pIsEntry) {
            if (_aBean.isNewInstance()) {
                _count++;
                pStatement.setString(_count, _aBean.getHandle().getOID());
            }
            // These three bean flags are reset to false on every entry save, whether inserting or
            // updating.
            _aBean.setBinary(false, this);
            _aBean.setOWVectorEntry(false, this);
            _aBean.setOWHashtableEntry(false, this);
        }
        _count++;
        // Strings longer than 100 characters are cut to their first 100, the same limit
        // initMaxLenMap records for AttrDefOID and SeriesName; a null value is bound as is.
        if (_aBean.getAttrDefOID() != null && _aBean.getAttrDefOID().length() > 100) {
            pStatement.setString(_count, _aBean.getAttrDefOID().substring(0, 100));
        } else {
            pStatement.setString(_count, _aBean.getAttrDefOID());
        }
        _count++;
        pStatement.setInt(_count, _aBean.getAttrSeriesID());
        _count++;
        if (_aBean.getSeriesName() != null && _aBean.getSeriesName().length() > 100) {
            pStatement.setString(_count, _aBean.getSeriesName().substring(0, 100));
        } else {
            pStatement.setString(_count, _aBean.getSeriesName());
        }
        // Outside entry mode only the three own columns are bound, with no oid and no common
        // attributes.
        if (pIsEntry) {
            if (pOWBean.isNewInstance()) {
                _count = setCommonAttribsIntoPreparedSQL(_aBean, pStatement, pDate, pUserID, pSessionID, _count, pBindObjects, pParmBuffer);
            } else {
                _count = setCommonAttribsForPreparedUpdateSQL(_aBean, pStatement, pDate, pUserID, pSessionID, _count, pBindObjects, pParmBuffer);
                _count++;
                pStatement.setString(_count, _aBean.getHandle().getOID());
            }
        }
        return _count;
    }

    /**
     * Renders the same values as setParms, in the same order and with the same 100-character cut,
     * as text in pParmBuffer, each followed by ", ". _count advances once for each value, as in
     * setParms, so the returned count lines up with the bound parameters.
     */
    public int getParms(Connection pConn, IOWBean pOWBean, Date pDate, String pUserID, String pSessionID, boolean pIsEntry, int pCount, Map pBindObjects, Statement pState, StringBuffer pParmBuffer) throws SQLException, Exception {
        int _count = pCount;
        PollingAttributeSeries _aBean = (PollingAttributeSeries) pOWBean;
        if (pIsEntry && _aBean.isNewInstance()) {
            _count++;
            pParmBuffer.append(_aBean.getHandle().getOID());
            pParmBuffer.append(", ");
        }
        _count++;
        if (_aBean.getAttrDefOID() != null && _aBean.getAttrDefOID().length() > 100) {
            pParmBuffer.append(_aBean.getAttrDefOID().substring(0, 100));
            pParmBuffer.append(", ");
        } else {
            pParmBuffer.append(_aBean.getAttrDefOID());
            pParmBuffer.append(", ");
        }
        _count++;
        pParmBuffer.append(_aBean.getAttrSeriesID());
        pParmBuffer.append(", ");
        _count++;
        if (_aBean.getSeriesName() != null && _aBean.getSeriesName().length() > 100) {
            pParmBuffer.append(_aBean.getSeriesName().substring(0, 100));
            pParmBuffer.append(", ");
        } else {
            pParmBuffer.append(_aBean.getSeriesName());
            pParmBuffer.append(", ");
        }
        if (pIsEntry) {
            if (pOWBean.isNewInstance()) {
                getCommonAttribParmsForIns(_aBean, pDate, pUserID, pSessionID, _count, pBindObjects, pParmBuffer);
            } else {
                _count = getCommonAttribParmsForUpd(_aBean, pDate, pUserID, pSessionID, _count, pBindObjects, pParmBuffer);
                _count++;
                // The separator goes before the oid here, so the buffer ends with the oid rather
                // than a trailing ", ".
                pParmBuffer.append(", ");
                pParmBuffer.append(_aBean.getHandle().getOID());
            }
        }
        return _count;
    }

    /**
     * Reports only this class's flag; initClassStaticSQL calls super's version to check the base's
     * own state.
     */
    @Override
    public boolean isClassStaticInitialized() {
        return com_obviro_broadscope_polling_PollingAttributeSeriesStaticSQLInitFlag.booleanValue();
    }

    /**
     * Entry mode returns the full list (oid, own columns, common columns); otherwise only the
     * three own columns.
     */
    public ArrayList getAttribList(boolean pEntry) {
        if (!com_obviro_broadscope_polling_PollingAttributeSeriesStaticSQLInitFlag.booleanValue()) {
            initClassStaticSQL();
        }
        if (pEntry) {
            return com_obviro_broadscope_polling_PollingAttributeSeriesAttribListAll;
        }
        return com_obviro_broadscope_polling_PollingAttributeSeriesAttribList;
    }

    /**
     * Non-entry mode always gives 3; entry mode gives 4 plus the number of common attributes.
     */
    public int getAttribsCount(boolean pEntry) {
        if (!com_obviro_broadscope_polling_PollingAttributeSeriesStaticSQLInitFlag.booleanValue()) {
            initClassStaticSQL();
        }
        if (pEntry) {
            return com_obviro_broadscope_polling_PollingAttributeSeriesAttribListAll.size();
        }
        return com_obviro_broadscope_polling_PollingAttributeSeriesAttribList.size();
    }

    /**
     * Entry mode returns the full select ending in " from "; otherwise the comma-led fragment to
     * append after another column.
     */
    public String getAttribListForSelect(boolean pEntry) {
        if (!com_obviro_broadscope_polling_PollingAttributeSeriesStaticSQLInitFlag.booleanValue()) {
            initClassStaticSQL();
        }
        if (pEntry) {
            return com_obviro_broadscope_polling_PollingAttributeSeriesAttribListSelectAll;
        }
        return com_obviro_broadscope_polling_PollingAttributeSeriesAttribListSelect;
    }

    /**
     * No encrypted attributes are added by this table; the list is a copy of the base's list made
     * on the first call and returned on every later call.
     */
    @Override
    public ArrayList getEncryptedAttribList() {
        if (com_obviro_broadscope_polling_PollingAttributeSeriesEncAttribList == null) {
            ArrayList _encList = new ArrayList(10);
            _encList.addAll(super.getEncryptedAttribList());
            com_obviro_broadscope_polling_PollingAttributeSeriesEncAttribList = _encList;
        }
        return com_obviro_broadscope_polling_PollingAttributeSeriesEncAttribList;
    }

    /**
     * Keys are bean property names, not column names. The dummy entry makes the map non-empty even
     * though it records no real limit, so the size check returns early on later calls.
     */
    public static void initMaxLenMap() {
        if (mlMapcom_dorado_broadscope_polling_PollingAttributeSeries.size() > 0) {
            return;
        }
        synchronized (mlMapcom_dorado_broadscope_polling_PollingAttributeSeries) {
            mlMapcom_dorado_broadscope_polling_PollingAttributeSeries.put(MAX_LEN_MAP_DUMMY, new Integer(0));
            mlMapcom_dorado_broadscope_polling_PollingAttributeSeries.put("AttrDefOID", new Integer(100));
            mlMapcom_dorado_broadscope_polling_PollingAttributeSeries.put("SeriesName", new Integer(100));
        }
    }

    /**
     * Names found in the map use its limit, for example "SeriesName" gives 100; any other name,
     * such as "AttrSeriesID", is passed to the base class.
     */
    @Override
    protected int getMaxLenByAttrib(String pName) {
        if (mlMapcom_dorado_broadscope_polling_PollingAttributeSeries.size() == 0) {
            initMaxLenMap();
        }
        Object _maxLen = mlMapcom_dorado_broadscope_polling_PollingAttributeSeries.get(pName);
        if (_maxLen == null) {
            return super.getMaxLenByAttrib(pName);
        }
        return ((Integer) _maxLen).intValue();
    }

    /**
     * The SQL getters from here down follow one pattern: on the first call the text comes from the
     * inherited create method and is stored in a static field, and every instance reuses it
     * afterwards.
     */
    protected String getLockByTableSQLUseOID() {
        if (com_obviro_broadscope_polling_PollingAttributeSeriesLockSQLUseOID == null) {
            com_obviro_broadscope_polling_PollingAttributeSeriesLockSQLUseOID = createLockByTableSQLUseOID();
        }
        return com_obviro_broadscope_polling_PollingAttributeSeriesLockSQLUseOID;
    }

    protected String getLockByTableSQLUseIN() {
        if (com_obviro_broadscope_polling_PollingAttributeSeriesLockSQLUseIn == null) {
            com_obviro_broadscope_polling_PollingAttributeSeriesLockSQLUseIn = createLockByTableSQLUseIN();
        }
        return com_obviro_broadscope_polling_PollingAttributeSeriesLockSQLUseIn;
    }

    protected String getLockByTableSQLUseChunk() {
        if (com_obviro_broadscope_polling_PollingAttributeSeriesLockSQLUseChunk == null) {
            com_obviro_broadscope_polling_PollingAttributeSeriesLockSQLUseChunk = createLockByTableSQLUseChunk();
        }
        return com_obviro_broadscope_polling_PollingAttributeSeriesLockSQLUseChunk;
    }

    /**
     * Cached like the lock strings above, with one field per getter, so changing one getter does
     * not affect the others.
     */
    protected String getUnLockByTableSQLUseOID() {
        if (com_obviro_broadscope_polling_PollingAttributeSeriesUnlockSQLUseOID == null) {
            com_obviro_broadscope_polling_PollingAttributeSeriesUnlockSQLUseOID = createUnLockByTableSQLUseOID();
        }
        return com_obviro_broadscope_polling_PollingAttributeSeriesUnlockSQLUseOID;
    }

    protected String getUnLockByTableSQLUseIN() {
        if (com_obviro_broadscope_polling_PollingAttributeSeriesUnlockSQLUseIN == null) {
            com_obviro_broadscope_polling_PollingAttributeSeriesUnlockSQLUseIN = createUnLockByTableSQLUseIN();
        }
        return com_obviro_broadscope_polling_PollingAttributeSeriesUnlockSQLUseIN;
    }

    protected String getUnLockByTableSQLUseChunk() {
        if (com_obviro_broadscope_polling_PollingAttributeSeriesUnlockSQLUseChunk == null) {
            com_obviro_broadscope_polling_PollingAttributeSeriesUnlockSQLUseChunk = createUnLockByTableSQLUseChunk();
        }
        return com_obviro_broadscope_polling_PollingAttributeSeriesUnlockSQLUseChunk;
    }

    /**
     * Each delete variant has its own field, so rebuilding one leaves the other two cached values
     * untouched.
     */
    protected String getDeleteByTableSQLUseOID() {
        if (com_obviro_broadscope_polling_PollingAttributeSeriesDeleteSQLUseOID == null) {
            com_obviro_broadscope_polling_PollingAttributeSeriesDeleteSQLUseOID = createDeleteByTableSQLUseOID();
        }
        return com_obviro_broadscope_polling_PollingAttributeSeriesDeleteSQLUseOID;
    }

    protected String getDeleteByTableSQLUseIN() {
        if (com_obviro_broadscope_polling_PollingAttributeSeriesDeleteSQLUseIN == null) {
            com_obviro_broadscope_polling_PollingAttributeSeriesDeleteSQLUseIN = createDeleteByTableSQLUseIN();
        }
        return com_obviro_broadscope_polling_PollingAttributeSeriesDeleteSQLUseIN;
    }

    protected String getDeleteByTableSQLUseChunk() {
        if (com_obviro_broadscope_polling_PollingAttributeSeriesDeleteSQLUseChunk == null) {
            com_obviro_broadscope_polling_PollingAttributeSeriesDeleteSQLUseChunk = createDeleteByTableSQLUseChunk();
        }
        return com_obviro_broadscope_polling_PollingAttributeSeriesDeleteSQLUseChunk;
    }

    /**
     * A null field simply triggers the build again, so concurrent first calls can each build the
     * text and store it.
     */
    protected String getSelForUpdByTblUseOIDSQL() {
        if (com_obviro_broadscope_polling_PollingAttributeSeriesSelForUpdUseOID == null) {
            com_obviro_broadscope_polling_PollingAttributeSeriesSelForUpdUseOID = createSelForUpdByTblUseOIDSQL();
        }
        return com_obviro_broadscope_polling_PollingAttributeSeriesSelForUpdUseOID;
    }

    protected String getSelForUpdByTblUseINSQL() {
        if (com_obviro_broadscope_polling_PollingAttributeSeriesSelForUpdUseIN == null) {
            com_obviro_broadscope_polling_PollingAttributeSeriesSelForUpdUseIN = createSelForUpdByTblUseINSQL();
        }
        return com_obviro_broadscope_polling_PollingAttributeSeriesSelForUpdUseIN;
    }

    protected String getSelForUpdByTblUseChunkSQL() {
        if (com_obviro_broadscope_polling_PollingAttributeSeriesSelForUpdUseChunk == null) {
            com_obviro_broadscope_polling_PollingAttributeSeriesSelForUpdUseChunk = createSelForUpdByTblUseChunkSQL();
        }
        return com_obviro_broadscope_polling_PollingAttributeSeriesSelForUpdUseChunk;
    }

    protected String getSelForUpdByTblUseKeySQL() {
        if (com_obviro_broadscope_polling_PollingAttributeSeriesSelForUpdUseKey == null) {
            com_obviro_broadscope_polling_PollingAttributeSeriesSelForUpdUseKey = createSelForUpdByTblUseKeySQL();
        }
        return com_obviro_broadscope_polling_PollingAttributeSeriesSelForUpdUseKey;
    }

    /**
     * The text is whatever createSqlForQueryByOIDsInBatchOf100 returns; this getter only caches
     * it.
     */
    protected String getSqlForQueryByOIDsInBatchOf100() {
        if (com_obviro_broadscope_polling_PollingAttributeSeriesSqlForQbOIDs == null) {
            com_obviro_broadscope_polling_PollingAttributeSeriesSqlForQbOIDs = createSqlForQueryByOIDsInBatchOf100();
        }
        return com_obviro_broadscope_polling_PollingAttributeSeriesSqlForQbOIDs;
    }

    protected String getOIDSqlForQueryByOIDsInBatchOf100() {
        if (com_obviro_broadscope_polling_PollingAttributeSeriesOidOnlySqlForQbOIDs == null) {
            com_obviro_broadscope_polling_PollingAttributeSeriesOidOnlySqlForQbOIDs = createOIDSqlForQueryByOIDsInBatchOf100();
        }
        return com_obviro_broadscope_polling_PollingAttributeSeriesOidOnlySqlForQbOIDs;
    }

    /**
     * Paired with the oid-only getter below, each pair uses two separate cache fields.
     */
    protected String getSqlForQueryByKey() {
        if (com_obviro_broadscope_polling_PollingAttributeSeriesSqlForQbKey == null) {
            com_obviro_broadscope_polling_PollingAttributeSeriesSqlForQbKey = createSqlForQueryByKey();
        }
        return com_obviro_broadscope_polling_PollingAttributeSeriesSqlForQbKey;
    }

    protected String getOidOnlySqlForQueryByKey() {
        if (com_obviro_broadscope_polling_PollingAttributeSeriesOidOnlySqlForQbKey == null) {
            com_obviro_broadscope_polling_PollingAttributeSeriesOidOnlySqlForQbKey = createOidOnlySqlForQueryByKey();
        }
        return com_obviro_broadscope_polling_PollingAttributeSeriesOidOnlySqlForQbKey;
    }

    protected String getSqlForQueryByOID() {
        if (com_obviro_broadscope_polling_PollingAttributeSeriesSqlForQbOID == null) {
            com_obviro_broadscope_polling_PollingAttributeSeriesSqlForQbOID = createSqlForQueryByOID();
        }
        return com_obviro_broadscope_polling_PollingAttributeSeriesSqlForQbOID;
    }

    protected String getOidOnlySqlForQueryByOID() {
        if (com_obviro_broadscope_polling_PollingAttributeSeriesOidOnlySqlForQbOID == null) {
            com_obviro_broadscope_polling_PollingAttributeSeriesOidOnlySqlForQbOID = createOidOnlySqlForQueryByOID();
        }
        return com_obviro_broadscope_polling_PollingAttributeSeriesOidOnlySqlForQbOID;
    }

    /**
     * The plain and WOMax variants are cached separately, as are their oid-only forms below.
     */
    protected String getSqlForQueryByClass() {
        if (com_obviro_broadscope_polling_PollingAttributeSeriesSqlForQbClass == null) {
            com_obviro_broadscope_polling_PollingAttributeSeriesSqlForQbClass = createSqlForQueryByClass();
        }
        return com_obviro_broadscope_polling_PollingAttributeSeriesSqlForQbClass;
    }

    protected String getSqlForQueryByClassWOMax() {
        if (com_obviro_broadscope_polling_PollingAttributeSeriesSqlForQbClassWOMax == null) {
            com_obviro_broadscope_polling_PollingAttributeSeriesSqlForQbClassWOMax = createSqlForQueryByClassWOMax();
        }
        return com_obviro_broadscope_polling_PollingAttributeSeriesSqlForQbClassWOMax;
    }

    protected String getOidOnlySqlForQueryByClass() {
        if (com_obviro_broadscope_polling_PollingAttributeSeriesOidOnlySqlForQbClass == null) {
            com_obviro_broadscope_polling_PollingAttributeSeriesOidOnlySqlForQbClass = createOidOnlySqlForQueryByClass();
        }
        return com_obviro_broadscope_polling_PollingAttributeSeriesOidOnlySqlForQbClass;
    }

    protected String getOidOnlySqlForQueryByClassWOMax() {
        if (com_obviro_broadscope_polling_PollingAttributeSeriesOidOnlySqlForQbClassWOMax == null) {
            com_obviro_broadscope_polling_PollingAttributeSeriesOidOnlySqlForQbClassWOMax = createOidOnlySqlForQueryByClassWOMax();
        }
        return com_obviro_broadscope_polling_PollingAttributeSeriesOidOnlySqlForQbClassWOMax;
    }

    /**
     * The single and plural dangling-check strings are built by different create methods and
     * cached in different fields.
     */
    protected String getCheckDanglingBeanSql() {
        if (com_obviro_broadscope_polling_PollingAttributeSeriesCheckDanglingBeanSql == null) {
            com_obviro_broadscope_polling_PollingAttributeSeriesCheckDanglingBeanSql = createCheckDanglingBeanSql();
        }
        return com_obviro_broadscope_polling_PollingAttributeSeriesCheckDanglingBeanSql;
    }

    protected String getCheckDanglingBeansSql() {
        if (com_obviro_broadscope_polling_PollingAttributeSeriesCheckDanglingBeansSql == null) {
            com_obviro_broadscope_polling_PollingAttributeSeriesCheckDanglingBeansSql = createCheckDanglingBeansSql();
        }
        return com_obviro_broadscope_polling_PollingAttributeSeriesCheckDanglingBeansSql;
    }

    /**
     * Builds a new list on each call holding one entry named pmattributeseries_1 over the columns
     * attrdefoid and seriesname, so callers may change the returned list without affecting later
     * calls.
     */
    public List<OWJDBCIndexEntry> getIndexEntries() {
        List<OWJDBCIndexEntry> _entries = new ArrayList<>();
        _entries.add(new OWJDBCIndexEntry("pmattributeseries_1", true, "attrdefoid,seriesname", null, null, null));
        return _entries;
    }

    /**
     * Returns the same name as getJDBCTableName, in line with isTableNameOverridden returning
     * false.
     */
    public String getOriginalTableName() {
        return "pmattributeseries";
    }

    public boolean isTableNameOverridden() {
        return false;
    }
}
