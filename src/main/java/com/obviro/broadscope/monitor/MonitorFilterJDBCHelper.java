/*
 * Maps MonitorFilter beans to rows of the table pmmonitorfiltertbl for the base JDBC helper
 * framework. initClassStaticSQL builds the column lists, the select list and the insert and update
 * SQL once per class and keeps them in static fields; the prepare and attribute-list getters call
 * it while the init flag is still false. createObject reads a result row into a bean, setParms
 * binds the bean's six attributes and then the common attributes into a PreparedStatement, and
 * getParms writes the same values as text into a buffer. All three must follow the column order
 * fixed in initClassStaticSQL. The other SQL strings come from base-class create methods on first
 * request and are then cached in static fields.
 */
package com.obviro.broadscope.monitor;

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
 * JDBC helper for MonitorFilter beans. All per-class SQL and column metadata live in static
 * fields, so every instance shares them. The one instance field is a scratch string used while
 * binding parameters.
 */
public class MonitorFilterJDBCHelper extends OWBaseJDBCHelper implements IOWCustomJDBCHelper70 {

    public static final boolean abstractClass = false;

    /**
     * Same value that getTableType returns.
     */
    public static final int tableType = 1;

    public static final String tableName = "pmmonitorfiltertbl";

    /**
     * Same text as tableName; getOriginalTableName returns this literal and isTableNameOverridden
     * reports false.
     */
    public static final String originalTableName = "pmmonitorfiltertbl";

    /**
     * Collection table name, also returned as a literal by getJDBCCollTableName.
     */
    public static final String collTableName = "pmmonitorfiltertbl_c";

    /**
     * Scratch holder for the result of truncString. It is overwritten for each overlong attribute
     * in setParms and getParms and is read only right after it is assigned.
     */
    private String wscom_dorado_broadscope_monitor_MonitorFilter = null;

    /**
     * Maximum-length table keyed by bean attribute name, filled once by initMaxLenMap and read
     * through getMaxLenByAttrib. The three OID attributes that setParms passes through truncString
     * are stored as -255, while MonitorOID, which setParms cuts with substring, is stored as 128.
     */
    private static TreeMap mlMapcom_dorado_broadscope_monitor_MonitorFilter = new TreeMap();

    /**
     * Init flag and lock object for initClassStaticSQL. The getters test it before reading the
     * static SQL fields, and it is set to TRUE only after every list and statement below has been
     * built.
     */
    private static Boolean com_obviro_broadscope_monitor_MonitorFilterStaticSQLInitFlag = Boolean.FALSE;

    /**
     * Encrypted-attribute list, built lazily by getEncryptedAttribList and published only after it
     * is filled.
     */
    protected static volatile ArrayList com_obviro_broadscope_monitor_MonitorFilterEncAttribList = null;

    /**
     * The six columns of this table in bind order, without the oid column or the common columns.
     */
    protected static ArrayList com_obviro_broadscope_monitor_MonitorFilterAttribList = null;

    /**
     * Full entry column list: the oid column, then the six columns of AttribList, then the base
     * class's commonAttribList. The insert and update SQL are generated from this list, so its
     * order is the bind order.
     */
    protected static ArrayList com_obviro_broadscope_monitor_MonitorFilterAttribListAll = null;

    /**
     * Select fragment for the six columns. It starts with ", " so it can be appended directly
     * after the oid column.
     */
    protected static String com_obviro_broadscope_monitor_MonitorFilterAttribListSelect = null;

    /**
     * Full select prefix of the form "Select pmmonitorfiltertbl_oid, six columns, common columns
     * from ". It ends with " from " so the caller can append the table name and a where clause.
     */
    protected static String com_obviro_broadscope_monitor_MonitorFilterAttribListSelectAll = null;

    protected static String com_obviro_broadscope_monitor_MonitorFilterInsertStatement = null;

    protected static String com_obviro_broadscope_monitor_MonitorFilterUpdateStatement = null;

    /**
     * The SQL strings from here on are each created on first request by the matching base-class
     * create method and then reused for every instance.
     */
    private static String com_obviro_broadscope_monitor_MonitorFilterLockSQLUseOID = null;

    private static String com_obviro_broadscope_monitor_MonitorFilterLockSQLUseIn = null;

    private static String com_obviro_broadscope_monitor_MonitorFilterLockSQLUseChunk = null;

    private static String com_obviro_broadscope_monitor_MonitorFilterUnlockSQLUseOID = null;

    private static String com_obviro_broadscope_monitor_MonitorFilterUnlockSQLUseIN = null;

    private static String com_obviro_broadscope_monitor_MonitorFilterUnlockSQLUseChunk = null;

    private static String com_obviro_broadscope_monitor_MonitorFilterDeleteSQLUseOID = null;

    private static String com_obviro_broadscope_monitor_MonitorFilterDeleteSQLUseIN = null;

    private static String com_obviro_broadscope_monitor_MonitorFilterDeleteSQLUseChunk = null;

    private static String com_obviro_broadscope_monitor_MonitorFilterSelForUpdUseOID = null;

    private static String com_obviro_broadscope_monitor_MonitorFilterSelForUpdUseKey = null;

    private static String com_obviro_broadscope_monitor_MonitorFilterSelForUpdUseKeyAck = null;

    private static String com_obviro_broadscope_monitor_MonitorFilterSelForUpdUseIN = null;

    private static String com_obviro_broadscope_monitor_MonitorFilterSelForUpdUseChunk = null;

    private static String com_obviro_broadscope_monitor_MonitorFilterSqlForQbOIDs = null;

    private static String com_obviro_broadscope_monitor_MonitorFilterOidOnlySqlForQbOIDs = null;

    private static String com_obviro_broadscope_monitor_MonitorFilterSqlForQbKey = null;

    private static String com_obviro_broadscope_monitor_MonitorFilterOidOnlySqlForQbKey = null;

    private static String com_obviro_broadscope_monitor_MonitorFilterSqlForQbOID = null;

    private static String com_obviro_broadscope_monitor_MonitorFilterOidOnlySqlForQbOID = null;

    private static String com_obviro_broadscope_monitor_MonitorFilterSqlForQbClass = null;

    private static String com_obviro_broadscope_monitor_MonitorFilterOidOnlySqlForQbClass = null;

    private static String com_obviro_broadscope_monitor_MonitorFilterSqlForQbClassWOMax = null;

    private static String com_obviro_broadscope_monitor_MonitorFilterOidOnlySqlForQbClassWOMax = null;

    private static String com_obviro_broadscope_monitor_MonitorFilterCheckDanglingBeanSql = null;

    private static String com_obviro_broadscope_monitor_MonitorFilterCheckDanglingBeansSql = null;

    /**
     * The default constructor passes locking type 768 to the int constructor, so baseJDBCTableName
     * is also set.
     */
    public MonitorFilterJDBCHelper() {
        this(768);
    }

    /**
     * Only forwards pInitialize to the base. Unlike the int constructor, it does not set
     * baseJDBCTableName.
     */
    public MonitorFilterJDBCHelper(boolean pInitialize) {
        super(pInitialize);
    }

    /**
     * Sets baseJDBCTableName to this table only if the base constructor left it null, so a value
     * already set by the base is kept.
     */
    public MonitorFilterJDBCHelper(int pLockingType) {
        super(pLockingType);
        if (baseJDBCTableName == null) {
            baseJDBCTableName = tableName;
        }
    }

    /**
     * Builds the column lists and the insert and update SQL. Worked example: if commonAttribList
     * has c entries, AttribListAll has 7 + c names, the insert lists all of them with 6 + c
     * placeholders followed by empty_blob(), and the update sets every column except the _seq,
     * _oid and "Object" names, then ends with "where pmmonitorfiltertbl_oid = ?".
     */
    protected synchronized void initClassStaticSQL() {
        synchronized (com_obviro_broadscope_monitor_MonitorFilterStaticSQLInitFlag) {
            // Once the flag is TRUE, later calls return here without rebuilding.
            if (com_obviro_broadscope_monitor_MonitorFilterStaticSQLInitFlag) {
                return;
            }
            // commonAttribList and commonAttribListForSelect come from the base static init and
            // are read further down, so the base must be initialised first.
            if (!(super.isClassStaticInitialized())) {
                super.initClassStaticSQL();
            }
            OWAttributeValuePair _avp = null;
            com_obviro_broadscope_monitor_MonitorFilterAttribListAll = new ArrayList(
                    0);
            com_obviro_broadscope_monitor_MonitorFilterAttribListSelectAll = "";
            com_obviro_broadscope_monitor_MonitorFilterInsertStatement = "";
            com_obviro_broadscope_monitor_MonitorFilterUpdateStatement = "";
            // The oid column, "pmmonitorfiltertbl_oid", is the first entry of the full list, so it
            // is the first insert column and the first select column.
            String _oidCol = tableName + "_oid";
            _avp = new OWAttributeValuePair(_oidCol, "VARCHAR2");
            com_obviro_broadscope_monitor_MonitorFilterAttribListAll.add(_avp);
            com_obviro_broadscope_monitor_MonitorFilterAttribListSelectAll = "Select "
                    + _oidCol;
            com_obviro_broadscope_monitor_MonitorFilterAttribList = new ArrayList(
                    10);
            // These six entries must stay in the same order as the select fragment, the setters in
            // createObject and the binds in setParms.
            _avp = new OWAttributeValuePair("ow_equipmgroid", "VARCHAR2");
            com_obviro_broadscope_monitor_MonitorFilterAttribList.add(_avp);
            _avp = new OWAttributeValuePair("ow_groupoid", "VARCHAR2");
            com_obviro_broadscope_monitor_MonitorFilterAttribList.add(_avp);
            _avp = new OWAttributeValuePair("ow_interfacefilteroid", "VARCHAR2");
            com_obviro_broadscope_monitor_MonitorFilterAttribList.add(_avp);
            _avp = new OWAttributeValuePair("ow_monitoroid", "VARCHAR2");
            com_obviro_broadscope_monitor_MonitorFilterAttribList.add(_avp);
            _avp = new OWAttributeValuePair("ow_portfilteroid", "VARCHAR2");
            com_obviro_broadscope_monitor_MonitorFilterAttribList.add(_avp);
            _avp = new OWAttributeValuePair("ow_subcomponentfilterflag", "CHAR");
            com_obviro_broadscope_monitor_MonitorFilterAttribList.add(_avp);
            // Hand-written copy of the six column names. It has to match the list above entry for
            // entry, or the select would return columns in a different order from the one
            // createObject reads.
            com_obviro_broadscope_monitor_MonitorFilterAttribListSelect = ", ow_equipmgroid, ow_groupoid, ow_interfacefilteroid, ow_monitoroid, ow_portfilteroid, ow_subcomponentfilterflag";
            com_obviro_broadscope_monitor_MonitorFilterAttribListAll
                    .addAll(com_obviro_broadscope_monitor_MonitorFilterAttribList);
            com_obviro_broadscope_monitor_MonitorFilterAttribListSelectAll += com_obviro_broadscope_monitor_MonitorFilterAttribListSelect;
            StringBuffer _selectBuf = new StringBuffer(200);
            com_obviro_broadscope_monitor_MonitorFilterAttribListSelectAll += _selectBuf
                    .toString();
            // The common columns follow this table's own columns, both in the full list and in the
            // select text.
            com_obviro_broadscope_monitor_MonitorFilterAttribListAll
                    .addAll(commonAttribList);
            com_obviro_broadscope_monitor_MonitorFilterAttribListSelectAll += commonAttribListForSelect
                    + " from ";
            StringBuffer _insBuf = new StringBuffer(500);
            StringBuffer _updBuf = new StringBuffer(500);
            _insBuf.append("Insert into ");
            _insBuf.append(tableName);
            _insBuf.append("(");
            _updBuf.append("Update ");
            _updBuf.append(tableName);
            _updBuf.append(" Set ");
            // Both the _seq and the _oid column are left out of the update's Set clause; the oid
            // is bound separately in the where clause instead.
            String _seqAttribName = tableName + "_seq";
            String _oidAttribName = tableName + "_oid";
            // _first drives the commas in the insert column list, which takes every name.
            // _addSeparator drives the update commas separately, because skipped columns mean the
            // position in the list cannot tell whether a comma is needed.
            boolean _first = true;
            boolean _addSeparator = false;
            Iterator _it = com_obviro_broadscope_monitor_MonitorFilterAttribListAll
                    .iterator();
            while (_it.hasNext()) {
                if (_first) {
                    _first = false;
                } else {
                    _insBuf.append(", ");
                }
                _avp = (OWAttributeValuePair) _it.next();
                _insBuf.append(_avp.getAttributeName());
                // Columns named _seq, _oid or "Object" are still inserted but never updated.
                if ((!(_avp.getAttributeName().equals(_seqAttribName)))
                        && (!(_avp.getAttributeName().equals(_oidAttribName)))
                        && (!(_avp.getAttributeName().equals("Object")))) {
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
            // Writes one placeholder fewer than the number of columns. The last column listed
            // receives empty_blob() instead of a bound value, so the final entry of
            // commonAttribList is the one filled that way.
            for (int i = 0; i < com_obviro_broadscope_monitor_MonitorFilterAttribListAll
                    .size() - 1; ++i) {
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
            // The oid placeholder is the last one in the update, so setParms binds the oid after
            // all the Set values.
            _updBuf.append(" where ");
            _updBuf.append(tableName);
            _updBuf.append("_oid = ?");
            com_obviro_broadscope_monitor_MonitorFilterInsertStatement = _insBuf
                    .toString();
            com_obviro_broadscope_monitor_MonitorFilterUpdateStatement = _updBuf
                    .toString();
            // The flag is set only after both statements are stored, so a getter that sees TRUE
            // never reads a half-built string.
            com_obviro_broadscope_monitor_MonitorFilterStaticSQLInitFlag = Boolean.TRUE;
        }
    }

    public String getJDBCTableName() {
        return "pmmonitorfiltertbl";
    }

    public String getJDBCCollTableName() {
        return "pmmonitorfiltertbl_c";
    }

    /**
     * Appends this table to the base's list, creating a fresh list if the base returns null.
     */
    public ArrayList getJDBCTableNames() {
        ArrayList _superList = super.getJDBCTableNames();
        if (_superList == null) {
            _superList = new ArrayList();
        }
        _superList.add("pmmonitorfiltertbl");
        return _superList;
    }

    public boolean isAbstract() {
        return false;
    }

    public boolean isNoTableClass() {
        return false;
    }

    public boolean isBOMCompatible() {
        return true;
    }

    public int getTableType() {
        return 1;
    }

    /**
     * Turns the current result row into a bean, or into a bare OWOID when pRtnObj is false. pPos
     * is the column index just before the next one to read, and each read is preceded by ++pPos.
     * Example with pPos 0 and pIsEntry true: the oid is column 1, EquipMgrOID 2, GroupOID 3,
     * InterfaceFilterOID 4, MonitorOID 5, PortFilterOID 6, the flag 7, and the common attributes
     * are read after index 7.
     */
    public Object createObject(Connection pConn, IOWBean pOWBean,
            ResultSet pRS, int pPos, boolean pRtnObj,
            ArrayList pToBeRetrieved, boolean pIsEntry) throws Exception {
        // Oid-only queries select a single column, so column 1 is read regardless of pPos.
        if (!(pRtnObj)) {
            return new OWOID(pRS.getString(1));
        }
        MonitorFilter _aBean = null;
        // With no bean passed in, a new MonitorFilter is created reflectively by class name;
        // otherwise the caller's bean is filled in place.
        if (pOWBean == null) {
            _aBean = (MonitorFilter) OWUtility
                    .newInstance("com.obviro.broadscope.monitor.MonitorFilter");
        } else {
            _aBean = (MonitorFilter) pOWBean;
        }
        String _tmpStr = null;
        String _oid = null;
        // Only entry reads carry the leading oid column. A non-entry read starts directly at the
        // six attribute columns.
        if (pIsEntry) {
            collTypes = null;
            _aBean.setNeedsData(this, false);
            ++pPos;
            _oid = pRS.getString(pPos);
            // An existing handle is kept; the row's oid is set only when the bean has none.
            if (_aBean.getHandle(true) == null) {
                _aBean.setHandle(this, new OWOID(_oid));
            }
        }
        ++pPos;
        _aBean.setEquipMgrOID(pRS.getString(pPos), false, this);
        ++pPos;
        _aBean.setGroupOID(pRS.getString(pPos), false, this);
        ++pPos;
        _aBean.setInterfaceFilterOID(pRS.getString(pPos), false, this);
        ++pPos;
        _aBean.setMonitorOID(pRS.getString(pPos), false, this);
        ++pPos;
        _aBean.setPortFilterOID(pRS.getString(pPos), false, this);
        ++pPos;
        _aBean.setSubcomponentFilterFlag(pRS.getBoolean(pPos), false, this);
        // pPos still points at the flag column, so the common attributes are read from the
        // following columns.
        setCommonAttribsIntoOWBean(pRS, _aBean, pPos);
        if (pIsEntry) {
            collTypes = null;
            // The key is refreshed only after every attribute has been set, because it is derived
            // from the loaded values.
            if (_aBean.isKeyed()) {
                _aBean.updateKEY();
            }
            // Clearing the new-instance mark means a later setParms for this bean takes the update
            // path rather than the insert path.
            _aBean.setNewInstance(this, false);
        }
        return _aBean;
    }

    /**
     * Returns the same cached insert SQL for every bean, building it on first use; the bean and
     * buffer arguments do not change it.
     */
    public String prepareInsertStatement(IOWBean pOWBean,
            StringBuffer pBuffer, boolean pIsEntry) throws SQLException,
            Exception {
        if (!(com_obviro_broadscope_monitor_MonitorFilterStaticSQLInitFlag
                .booleanValue())) {
            initClassStaticSQL();
        }
        return com_obviro_broadscope_monitor_MonitorFilterInsertStatement;
    }

    /**
     * Returns the same cached update SQL for every bean, building it on first use.
     */
    public String prepareUpdateStatement(IOWBean pOWBean,
            StringBuffer pBuffer, boolean pIsEntry) throws SQLException,
            Exception {
        if (!(com_obviro_broadscope_monitor_MonitorFilterStaticSQLInitFlag
                .booleanValue())) {
            initClassStaticSQL();
        }
        return com_obviro_broadscope_monitor_MonitorFilterUpdateStatement;
    }

    /**
     * Binds the bean into the statement from prepareInsertStatement or prepareUpdateStatement,
     * starting at index pCount + 1 and returning the last index used. With pIsEntry false it binds
     * only the six attributes and returns pCount + 6. For a new entry the oid comes first,
     * matching the insert column order. For an existing entry the oid comes last, matching the
     * update's where clause.
     */
    public int setParms(Connection pConn, IOWBean pOWBean,
            PreparedStatement pStatement, Date pDate, String pUserID,
            String pSessionID, boolean pIsEntry, int pCount, Map pBindObjects,
            Statement pState, StringBuffer pParmBuffer) throws SQLException,
            Exception {
        int _count = pCount;
        OWJDBCTreeMapNode _mapNode = null;
        MonitorFilter _aBean = (MonitorFilter) pOWBean;
        if (pIsEntry) {
            if (_aBean.isNewInstance()) {
                ++_count;
                pStatement.setString(_count, _aBean.getHandle().getOID());
            }

            // These flags are reset before binding, and setBinary is turned back on below only if
            // an overlong value is recorded in pBindObjects.
            _aBean.setBinary(false, this);
            _aBean.setOWVectorEntry(false, this);
            _aBean.setOWHashtableEntry(false, this);
        }
        ++_count;
        // Values over 255 characters go through truncString, and the shortened text is bound. If
        // truncString really shortened it, the full value is stored in pBindObjects under the
        // attribute name and the bean is flagged as having binary data. Example: a 300-character
        // EquipMgrOID whose truncated form is shorter puts the full 300 characters into
        // pBindObjects under "EquipMgrOID". A value of 255 characters or fewer, or null, is bound
        // as is.
        if ((_aBean.getEquipMgrOID() != null)
                && (_aBean.getEquipMgrOID().length() > 255)) {
            this.wscom_dorado_broadscope_monitor_MonitorFilter = truncString(
                    "EquipMgrOID", _aBean.getEquipMgrOID());
            if (this.wscom_dorado_broadscope_monitor_MonitorFilter.length() < _aBean
                    .getEquipMgrOID().length()) {
                _mapNode = new OWJDBCTreeMapNode("EquipMgrOID", "S",
                        "java.lang.String", null, _aBean.getEquipMgrOID(),
                        false);
                pBindObjects.put("EquipMgrOID", _mapNode);
                if (!(_aBean.hasBinary())) {
                    _aBean.setBinary(true, this);
                }
            }
            pStatement.setString(_count,
                    this.wscom_dorado_broadscope_monitor_MonitorFilter);
        } else {
            pStatement.setString(_count, _aBean.getEquipMgrOID());
        }
        ++_count;
        if ((_aBean.getGroupOID() != null)
                && (_aBean.getGroupOID().length() > 255)) {
            this.wscom_dorado_broadscope_monitor_MonitorFilter = truncString(
                    "GroupOID", _aBean.getGroupOID());
            if (this.wscom_dorado_broadscope_monitor_MonitorFilter.length() < _aBean
                    .getGroupOID().length()) {
                _mapNode = new OWJDBCTreeMapNode("GroupOID", "S",
                        "java.lang.String", null, _aBean.getGroupOID(), false);
                pBindObjects.put("GroupOID", _mapNode);
                if (!(_aBean.hasBinary())) {
                    _aBean.setBinary(true, this);
                }
            }
            pStatement.setString(_count,
                    this.wscom_dorado_broadscope_monitor_MonitorFilter);
        } else {
            pStatement.setString(_count, _aBean.getGroupOID());
        }
        ++_count;
        if ((_aBean.getInterfaceFilterOID() != null)
                && (_aBean.getInterfaceFilterOID().length() > 255)) {
            this.wscom_dorado_broadscope_monitor_MonitorFilter = truncString(
                    "InterfaceFilterOID", _aBean.getInterfaceFilterOID());
            if (this.wscom_dorado_broadscope_monitor_MonitorFilter.length() < _aBean
                    .getInterfaceFilterOID().length()) {
                _mapNode = new OWJDBCTreeMapNode("InterfaceFilterOID", "S",
                        "java.lang.String", null,
                        _aBean.getInterfaceFilterOID(), false);
                pBindObjects.put("InterfaceFilterOID", _mapNode);
                if (!(_aBean.hasBinary())) {
                    _aBean.setBinary(true, this);
                }
            }
            pStatement.setString(_count,
                    this.wscom_dorado_broadscope_monitor_MonitorFilter);
        } else {
            pStatement.setString(_count, _aBean.getInterfaceFilterOID());
        }
        ++_count;
        // MonitorOID is handled differently: a value over 128 characters is simply cut to its
        // first 128 characters, and nothing is added to pBindObjects.
        if ((_aBean.getMonitorOID() != null)
                && (_aBean.getMonitorOID().length() > 128)) {
            pStatement.setString(_count, _aBean.getMonitorOID()
                    .substring(0, 128));
        } else {
            pStatement.setString(_count, _aBean.getMonitorOID());
        }
        ++_count;
        if ((_aBean.getPortFilterOID() != null)
                && (_aBean.getPortFilterOID().length() > 255)) {
            this.wscom_dorado_broadscope_monitor_MonitorFilter = truncString(
                    "PortFilterOID", _aBean.getPortFilterOID());
            if (this.wscom_dorado_broadscope_monitor_MonitorFilter.length() < _aBean
                    .getPortFilterOID().length()) {
                _mapNode = new OWJDBCTreeMapNode("PortFilterOID", "S",
                        "java.lang.String", null, _aBean.getPortFilterOID(),
                        false);
                pBindObjects.put("PortFilterOID", _mapNode);
                if (!(_aBean.hasBinary())) {
                    _aBean.setBinary(true, this);
                }
            }
            pStatement.setString(_count,
                    this.wscom_dorado_broadscope_monitor_MonitorFilter);
        } else {
            pStatement.setString(_count, _aBean.getPortFilterOID());
        }
        ++_count;
        // The flag is bound as a boolean, matching the CHAR column declared for it and the
        // getBoolean read in createObject.
        pStatement.setBoolean(_count, _aBean.getSubcomponentFilterFlag());

        if (pIsEntry) {
            // For an insert the common attributes are bound from _count + 1 onward. For an update
            // their helper returns the new count, and the oid is bound after it for "where
            // pmmonitorfiltertbl_oid = ?".
            if (pOWBean.isNewInstance()) {
                _count = setCommonAttribsIntoPreparedSQL(_aBean, pStatement, pDate,
                        pUserID, pSessionID, _count, pBindObjects, pParmBuffer);
            } else {
                _count = setCommonAttribsForPreparedUpdateSQL(_aBean,
                        pStatement, pDate, pUserID, pSessionID, _count,
                        pBindObjects, pParmBuffer);
                ++_count;
                pStatement.setString(_count, _aBean.getHandle().getOID());
            }
        }
        return _count;
    }

    /**
     * Builds a text form of the same parameters in pParmBuffer, each followed by ", ", in the same
     * order and with the same truncation as setParms. Null values are appended by StringBuffer as
     * the text "null". _count advances once per value so it tracks the placeholder index that
     * setParms would reach. pBindObjects is passed on to the common-attribute helpers, but this
     * method adds nothing to it itself.
     */
    public int getParms(Connection pConn, IOWBean pOWBean, Date pDate,
            String pUserID, String pSessionID, boolean pIsEntry, int pCount,
            Map pBindObjects, Statement pState, StringBuffer pParmBuffer)
            throws SQLException, Exception {
        int _count = pCount;
        MonitorFilter _aBean = (MonitorFilter) pOWBean;
        if (pIsEntry) {
            // Only a new entry gets its oid written first, just as setParms binds it first for an
            // insert.
            if (_aBean.isNewInstance()) {
                ++_count;
                pParmBuffer.append(_aBean.getHandle().getOID());
                pParmBuffer.append(", ");
            }

        }
        ++_count;
        if ((_aBean.getEquipMgrOID() != null)
                && (_aBean.getEquipMgrOID().length() > 255)) {
            this.wscom_dorado_broadscope_monitor_MonitorFilter = truncString(
                    "EquipMgrOID", _aBean.getEquipMgrOID());
            pParmBuffer.append(this.wscom_dorado_broadscope_monitor_MonitorFilter);
            pParmBuffer.append(", ");
        } else {
            pParmBuffer.append(_aBean.getEquipMgrOID());
            pParmBuffer.append(", ");
        }
        ++_count;
        if ((_aBean.getGroupOID() != null)
                && (_aBean.getGroupOID().length() > 255)) {
            this.wscom_dorado_broadscope_monitor_MonitorFilter = truncString(
                    "GroupOID", _aBean.getGroupOID());
            pParmBuffer.append(this.wscom_dorado_broadscope_monitor_MonitorFilter);
            pParmBuffer.append(", ");
        } else {
            pParmBuffer.append(_aBean.getGroupOID());
            pParmBuffer.append(", ");
        }
        ++_count;
        if ((_aBean.getInterfaceFilterOID() != null)
                && (_aBean.getInterfaceFilterOID().length() > 255)) {
            this.wscom_dorado_broadscope_monitor_MonitorFilter = truncString(
                    "InterfaceFilterOID", _aBean.getInterfaceFilterOID());
            pParmBuffer.append(this.wscom_dorado_broadscope_monitor_MonitorFilter);
            pParmBuffer.append(", ");
        } else {
            pParmBuffer.append(_aBean.getInterfaceFilterOID());
            pParmBuffer.append(", ");
        }
        ++_count;
        if ((_aBean.getMonitorOID() != null)
                && (_aBean.getMonitorOID().length() > 128)) {
            pParmBuffer.append(_aBean.getMonitorOID().substring(0, 128));
            pParmBuffer.append(", ");
        } else {
            pParmBuffer.append(_aBean.getMonitorOID());
            pParmBuffer.append(", ");
        }
        ++_count;
        if ((_aBean.getPortFilterOID() != null)
                && (_aBean.getPortFilterOID().length() > 255)) {
            this.wscom_dorado_broadscope_monitor_MonitorFilter = truncString(
                    "PortFilterOID", _aBean.getPortFilterOID());
            pParmBuffer.append(this.wscom_dorado_broadscope_monitor_MonitorFilter);
            pParmBuffer.append(", ");
        } else {
            pParmBuffer.append(_aBean.getPortFilterOID());
            pParmBuffer.append(", ");
        }
        ++_count;
        pParmBuffer.append(_aBean.getSubcomponentFilterFlag());
        pParmBuffer.append(", ");

        // Common attribute text comes after the six values, with separate helpers for the insert
        // and update layouts.
        if (pIsEntry) {
            if (pOWBean.isNewInstance()) {
                getCommonAttribParmsForIns(_aBean, pDate, pUserID, pSessionID,
                        _count, pBindObjects, pParmBuffer);
            } else {
                _count = getCommonAttribParmsForUpd(_aBean, pDate, pUserID,
                        pSessionID, _count, pBindObjects, pParmBuffer);
                // For an update the oid goes last, mirroring the where-clause placeholder in the
                // update SQL.
                ++_count;
                pParmBuffer.append(", ");
                pParmBuffer.append(_aBean.getHandle().getOID());
            }
        }
        return _count;
    }

    /**
     * Reports only this class's flag; the base class's state is checked separately inside
     * initClassStaticSQL.
     */
    public boolean isClassStaticInitialized() {
        return com_obviro_broadscope_monitor_MonitorFilterStaticSQLInitFlag
                .booleanValue();
    }

    /**
     * pEntry true gives the full list with the oid and common columns, while false gives only the
     * six columns of this table. The returned list is the shared static instance.
     */
    public ArrayList getAttribList(boolean pEntry) {
        if (!(com_obviro_broadscope_monitor_MonitorFilterStaticSQLInitFlag
                .booleanValue())) {
            initClassStaticSQL();
        }
        if (pEntry) {
            return com_obviro_broadscope_monitor_MonitorFilterAttribListAll;
        }
        return com_obviro_broadscope_monitor_MonitorFilterAttribList;
    }

    /**
     * pEntry true returns 7 plus the size of commonAttribList; false always returns 6.
     */
    public int getAttribsCount(boolean pEntry) {
        if (!(com_obviro_broadscope_monitor_MonitorFilterStaticSQLInitFlag
                .booleanValue())) {
            initClassStaticSQL();
        }
        if (pEntry) {
            return com_obviro_broadscope_monitor_MonitorFilterAttribListAll
                    .size();
        }
        return com_obviro_broadscope_monitor_MonitorFilterAttribList.size();
    }

    /**
     * The non-entry fragment starts with ", " and has no "Select" or "from", so callers must
     * supply the surrounding text.
     */
    public String getAttribListForSelect(boolean pEntry) {
        if (!(com_obviro_broadscope_monitor_MonitorFilterStaticSQLInitFlag
                .booleanValue())) {
            initClassStaticSQL();
        }
        if (pEntry) {
            return com_obviro_broadscope_monitor_MonitorFilterAttribListSelectAll;
        }
        return com_obviro_broadscope_monitor_MonitorFilterAttribListSelect;
    }

    /**
     * Copies the base's encrypted-attribute list and adds no columns of its own. The list is
     * filled before it is assigned, so a reader of the volatile field sees it complete.
     */
    public ArrayList getEncryptedAttribList() {
        if (com_obviro_broadscope_monitor_MonitorFilterEncAttribList == null) {
            ArrayList _encList = new ArrayList(10);
            _encList.addAll(super.getEncryptedAttribList());
            com_obviro_broadscope_monitor_MonitorFilterEncAttribList = _encList;
        }
        return com_obviro_broadscope_monitor_MonitorFilterEncAttribList;
    }

    /**
     * Fills the shared length map the first time it is found empty; a non-empty map returns at
     * once. The dummy key from the base class is added alongside the five string attributes.
     */
    public static void initMaxLenMap() {
        if (mlMapcom_dorado_broadscope_monitor_MonitorFilter.size() > 0) {
            return;
        }
        synchronized (mlMapcom_dorado_broadscope_monitor_MonitorFilter) {
            mlMapcom_dorado_broadscope_monitor_MonitorFilter.put(
                    MAX_LEN_MAP_DUMMY, new Integer(0));
            mlMapcom_dorado_broadscope_monitor_MonitorFilter.put(
                    "EquipMgrOID", new Integer(-255));
            mlMapcom_dorado_broadscope_monitor_MonitorFilter.put(
                    "GroupOID", new Integer(-255));
            mlMapcom_dorado_broadscope_monitor_MonitorFilter.put(
                    "InterfaceFilterOID", new Integer(-255));
            mlMapcom_dorado_broadscope_monitor_MonitorFilter.put(
                    "MonitorOID", new Integer(128));
            mlMapcom_dorado_broadscope_monitor_MonitorFilter.put(
                    "PortFilterOID", new Integer(-255));
        }
    }

    /**
     * Looks the name up in this class's map and falls back to the base for any name not listed,
     * such as SubcomponentFilterFlag or a common attribute. Example: "MonitorOID" gives 128 and
     * "GroupOID" gives -255.
     */
    protected int getMaxLenByAttrib(String pName) {
        if (mlMapcom_dorado_broadscope_monitor_MonitorFilter.size() == 0) {
            initMaxLenMap();
        }
        Object _maxLen = mlMapcom_dorado_broadscope_monitor_MonitorFilter
                .get(pName);
        if (_maxLen == null) {
            return super.getMaxLenByAttrib(pName);
        }
        return ((Integer) _maxLen).intValue();
    }

    /**
     * Same lazy pattern for every getter below: on the first call the base-class create method
     * builds the SQL, and the result is stored in the static field and returned on later calls.
     */
    protected String getLockByTableSQLUseOID() {
        if (com_obviro_broadscope_monitor_MonitorFilterLockSQLUseOID == null) {
            com_obviro_broadscope_monitor_MonitorFilterLockSQLUseOID = createLockByTableSQLUseOID();
        }
        return com_obviro_broadscope_monitor_MonitorFilterLockSQLUseOID;
    }

    protected String getLockByTableSQLUseIN() {
        if (com_obviro_broadscope_monitor_MonitorFilterLockSQLUseIn == null) {
            com_obviro_broadscope_monitor_MonitorFilterLockSQLUseIn = createLockByTableSQLUseIN();
        }
        return com_obviro_broadscope_monitor_MonitorFilterLockSQLUseIn;
    }

    protected String getLockByTableSQLUseChunk() {
        if (com_obviro_broadscope_monitor_MonitorFilterLockSQLUseChunk == null) {
            com_obviro_broadscope_monitor_MonitorFilterLockSQLUseChunk = createLockByTableSQLUseChunk();
        }
        return com_obviro_broadscope_monitor_MonitorFilterLockSQLUseChunk;
    }

    protected String getUnLockByTableSQLUseOID() {
        if (com_obviro_broadscope_monitor_MonitorFilterUnlockSQLUseOID == null) {
            com_obviro_broadscope_monitor_MonitorFilterUnlockSQLUseOID = createUnLockByTableSQLUseOID();
        }
        return com_obviro_broadscope_monitor_MonitorFilterUnlockSQLUseOID;
    }

    protected String getUnLockByTableSQLUseIN() {
        if (com_obviro_broadscope_monitor_MonitorFilterUnlockSQLUseIN == null) {
            com_obviro_broadscope_monitor_MonitorFilterUnlockSQLUseIN = createUnLockByTableSQLUseIN();
        }
        return com_obviro_broadscope_monitor_MonitorFilterUnlockSQLUseIN;
    }

    protected String getUnLockByTableSQLUseChunk() {
        if (com_obviro_broadscope_monitor_MonitorFilterUnlockSQLUseChunk == null) {
            com_obviro_broadscope_monitor_MonitorFilterUnlockSQLUseChunk = createUnLockByTableSQLUseChunk();
        }
        return com_obviro_broadscope_monitor_MonitorFilterUnlockSQLUseChunk;
    }

    protected String getDeleteByTableSQLUseOID() {
        if (com_obviro_broadscope_monitor_MonitorFilterDeleteSQLUseOID == null) {
            com_obviro_broadscope_monitor_MonitorFilterDeleteSQLUseOID = createDeleteByTableSQLUseOID();
        }
        return com_obviro_broadscope_monitor_MonitorFilterDeleteSQLUseOID;
    }

    protected String getDeleteByTableSQLUseIN() {
        if (com_obviro_broadscope_monitor_MonitorFilterDeleteSQLUseIN == null) {
            com_obviro_broadscope_monitor_MonitorFilterDeleteSQLUseIN = createDeleteByTableSQLUseIN();
        }
        return com_obviro_broadscope_monitor_MonitorFilterDeleteSQLUseIN;
    }

    protected String getDeleteByTableSQLUseChunk() {
        if (com_obviro_broadscope_monitor_MonitorFilterDeleteSQLUseChunk == null) {
            com_obviro_broadscope_monitor_MonitorFilterDeleteSQLUseChunk = createDeleteByTableSQLUseChunk();
        }
        return com_obviro_broadscope_monitor_MonitorFilterDeleteSQLUseChunk;
    }

    protected String getSelForUpdByTblUseOIDSQL() {
        if (com_obviro_broadscope_monitor_MonitorFilterSelForUpdUseOID == null) {
            com_obviro_broadscope_monitor_MonitorFilterSelForUpdUseOID = createSelForUpdByTblUseOIDSQL();
        }
        return com_obviro_broadscope_monitor_MonitorFilterSelForUpdUseOID;
    }

    protected String getSelForUpdByTblUseINSQL() {
        if (com_obviro_broadscope_monitor_MonitorFilterSelForUpdUseIN == null) {
            com_obviro_broadscope_monitor_MonitorFilterSelForUpdUseIN = createSelForUpdByTblUseINSQL();
        }
        return com_obviro_broadscope_monitor_MonitorFilterSelForUpdUseIN;
    }

    protected String getSelForUpdByTblUseChunkSQL() {
        if (com_obviro_broadscope_monitor_MonitorFilterSelForUpdUseChunk == null) {
            com_obviro_broadscope_monitor_MonitorFilterSelForUpdUseChunk = createSelForUpdByTblUseChunkSQL();
        }
        return com_obviro_broadscope_monitor_MonitorFilterSelForUpdUseChunk;
    }

    protected String getSelForUpdByTblUseKeySQL() {
        if (com_obviro_broadscope_monitor_MonitorFilterSelForUpdUseKey == null) {
            com_obviro_broadscope_monitor_MonitorFilterSelForUpdUseKey = createSelForUpdByTblUseKeySQL();
        }
        return com_obviro_broadscope_monitor_MonitorFilterSelForUpdUseKey;
    }

    /**
     * Fetches the cached SQL for loading beans by oid in batches of 100, built on first use.
     */
    protected String getSqlForQueryByOIDsInBatchOf100() {
        if (com_obviro_broadscope_monitor_MonitorFilterSqlForQbOIDs == null) {
            com_obviro_broadscope_monitor_MonitorFilterSqlForQbOIDs = createSqlForQueryByOIDsInBatchOf100();
        }
        return com_obviro_broadscope_monitor_MonitorFilterSqlForQbOIDs;
    }

    /**
     * Fetches the oid-only variant of the batch query, whose rows createObject turns into OWOID
     * values when pRtnObj is false.
     */
    protected String getOIDSqlForQueryByOIDsInBatchOf100() {
        if (com_obviro_broadscope_monitor_MonitorFilterOidOnlySqlForQbOIDs == null) {
            com_obviro_broadscope_monitor_MonitorFilterOidOnlySqlForQbOIDs = createOIDSqlForQueryByOIDsInBatchOf100();
        }
        return com_obviro_broadscope_monitor_MonitorFilterOidOnlySqlForQbOIDs;
    }

    protected String getSqlForQueryByKey() {
        if (com_obviro_broadscope_monitor_MonitorFilterSqlForQbKey == null) {
            com_obviro_broadscope_monitor_MonitorFilterSqlForQbKey = createSqlForQueryByKey();
        }
        return com_obviro_broadscope_monitor_MonitorFilterSqlForQbKey;
    }

    protected String getOidOnlySqlForQueryByKey() {
        if (com_obviro_broadscope_monitor_MonitorFilterOidOnlySqlForQbKey == null) {
            com_obviro_broadscope_monitor_MonitorFilterOidOnlySqlForQbKey = createOidOnlySqlForQueryByKey();
        }
        return com_obviro_broadscope_monitor_MonitorFilterOidOnlySqlForQbKey;
    }

    protected String getSqlForQueryByOID() {
        if (com_obviro_broadscope_monitor_MonitorFilterSqlForQbOID == null) {
            com_obviro_broadscope_monitor_MonitorFilterSqlForQbOID = createSqlForQueryByOID();
        }
        return com_obviro_broadscope_monitor_MonitorFilterSqlForQbOID;
    }

    protected String getOidOnlySqlForQueryByOID() {
        if (com_obviro_broadscope_monitor_MonitorFilterOidOnlySqlForQbOID == null) {
            com_obviro_broadscope_monitor_MonitorFilterOidOnlySqlForQbOID = createOidOnlySqlForQueryByOID();
        }
        return com_obviro_broadscope_monitor_MonitorFilterOidOnlySqlForQbOID;
    }

    protected String getSqlForQueryByClass() {
        if (com_obviro_broadscope_monitor_MonitorFilterSqlForQbClass == null) {
            com_obviro_broadscope_monitor_MonitorFilterSqlForQbClass = createSqlForQueryByClass();
        }
        return com_obviro_broadscope_monitor_MonitorFilterSqlForQbClass;
    }

    protected String getSqlForQueryByClassWOMax() {
        if (com_obviro_broadscope_monitor_MonitorFilterSqlForQbClassWOMax == null) {
            com_obviro_broadscope_monitor_MonitorFilterSqlForQbClassWOMax = createSqlForQueryByClassWOMax();
        }
        return com_obviro_broadscope_monitor_MonitorFilterSqlForQbClassWOMax;
    }

    protected String getOidOnlySqlForQueryByClass() {
        if (com_obviro_broadscope_monitor_MonitorFilterOidOnlySqlForQbClass == null) {
            com_obviro_broadscope_monitor_MonitorFilterOidOnlySqlForQbClass = createOidOnlySqlForQueryByClass();
        }
        return com_obviro_broadscope_monitor_MonitorFilterOidOnlySqlForQbClass;
    }

    protected String getOidOnlySqlForQueryByClassWOMax() {
        if (com_obviro_broadscope_monitor_MonitorFilterOidOnlySqlForQbClassWOMax == null) {
            com_obviro_broadscope_monitor_MonitorFilterOidOnlySqlForQbClassWOMax = createOidOnlySqlForQueryByClassWOMax();
        }
        return com_obviro_broadscope_monitor_MonitorFilterOidOnlySqlForQbClassWOMax;
    }

    /**
     * Fetches the cached dangling-bean check SQL for a single bean; the plural getter below
     * fetches the one for several beans.
     */
    protected String getCheckDanglingBeanSql() {
        if (com_obviro_broadscope_monitor_MonitorFilterCheckDanglingBeanSql == null) {
            com_obviro_broadscope_monitor_MonitorFilterCheckDanglingBeanSql = createCheckDanglingBeanSql();
        }
        return com_obviro_broadscope_monitor_MonitorFilterCheckDanglingBeanSql;
    }

    protected String getCheckDanglingBeansSql() {
        if (com_obviro_broadscope_monitor_MonitorFilterCheckDanglingBeansSql == null) {
            com_obviro_broadscope_monitor_MonitorFilterCheckDanglingBeansSql = createCheckDanglingBeansSql();
        }
        return com_obviro_broadscope_monitor_MonitorFilterCheckDanglingBeansSql;
    }

    /**
     * Returns a new empty list on each call, so no index entries are declared for this table.
     */
    public List<OWJDBCIndexEntry> getIndexEntries() {
        List<OWJDBCIndexEntry> _entries = new ArrayList<OWJDBCIndexEntry>();
        return _entries;
    }

    /**
     * Same literal as tableName, matching isTableNameOverridden returning false.
     */
    public String getOriginalTableName() {
        return "pmmonitorfiltertbl";
    }

    public boolean isTableNameOverridden() {
        return false;
    }
}
