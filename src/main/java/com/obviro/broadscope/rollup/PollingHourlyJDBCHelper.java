/*
 * Maps PollingHourly beans to rows of the pm_polling_hourly table and back, giving the base JDBC
 * helper the SQL text, column lists and parameter bindings it asks for. initClassStaticSQL builds
 * the column lists and the insert and update statements once per class into static fields. Each
 * accessor that needs them first triggers that build while the init flag is still false.
 * createObject reads a result row into a bean, setParms binds a bean's values into a prepared
 * insert or update, and getParms writes the same values as text. All three walk the columns in one
 * fixed order (OID, then the twelve ow_ columns alphabetically, then the common attributes), so
 * that order must stay in step with the built statements. The remaining SQL strings are produced
 * on first request by the matching create methods and cached in static fields shared by every
 * instance.
 */
package com.obviro.broadscope.rollup;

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
 *
 * <p> Title: Reporting and Analytics - Persistence Helper Class </p>
 * <p> Description: Persistence helper class for the PollingHourly OW bean </p>
 */

public class PollingHourlyJDBCHelper extends OWBaseJDBCHelper implements IOWCustomJDBCHelper70 {
    // /////////////////////////////////////////////////////////////////////////
    // ////////////////// OW generated constants ///////////////////////////////
    // /////////////////////////////////////////////////////////////////////////
    public static final boolean abstractClass = false;

    public static final int tableType = 16;

    public static final String tableName = "pm_polling_hourly";

    public static final String originalTableName = "pm_polling_hourly";

    /**
     * Collection table name, handed out by getJDBCCollTableName; no other code in this class reads
     * it.
     */
    public static final String collTableName = "pm_polling_hourly_c";

    // BEGIN MANUAL BLOCK: PollingHourlyJDBCHelper-declaration

    // END MANUAL BLOCK: PollingHourlyJDBCHelper-declaration
    private String wscom_dorado_broadscope_rollup_PollingHourly = null;

    /**
     * Maximum string lengths keyed by bean attribute name, filled once by initMaxLenMap and shared
     * by every instance; an empty map means it has not been filled yet.
     */
    private static TreeMap mlMapcom_dorado_broadscope_rollup_PollingHourly = new TreeMap();

    /**
     * Becomes TRUE only at the end of initClassStaticSQL; the statement and list accessors test it
     * and run the build on first use.
     */
    private static Boolean com_obviro_broadscope_rollup_PollingHourlyStaticSQLInitFlag = Boolean.FALSE;

    // BEGIN MANUAL BLOCK: PollingHourlyJDBCHelper-variables

    // END MANUAL BLOCK: PollingHourlyJDBCHelper-variables

    // /////////////////////////////////////////////////////////////////////////
    // ////////////////// Generated variables //////////////////////////////////
    // /////////////////////////////////////////////////////////////////////////
    protected static volatile ArrayList com_obviro_broadscope_rollup_PollingHourlyEncAttribList = null;

    /**
     * The twelve ow_ columns with their SQL type names, in alphabetical order; this order fixes
     * how createObject reads and setParms binds them.
     */
    protected static ArrayList com_obviro_broadscope_rollup_PollingHourlyAttribList = null;

    /**
     * The OID column, then the twelve ow_ columns, then commonAttribList; returned when pEntry is
     * true and used as the column list of the insert statement.
     */
    protected static ArrayList com_obviro_broadscope_rollup_PollingHourlyAttribListAll = null;

    /**
     * The twelve ow_ columns with a leading comma, for appending to a select that already names
     * the OID column.
     */
    protected static String com_obviro_broadscope_rollup_PollingHourlyAttribListSelect = null;

    /**
     * Full select prefix ending in " from ", so a caller must append a table name and any where
     * clause.
     */
    protected static String com_obviro_broadscope_rollup_PollingHourlyAttribListSelectAll = null;

    /**
     * Shared insert statement: every column of the full list, with "?" for all but the last and
     * empty_blob() for the last.
     */
    protected static String com_obviro_broadscope_rollup_PollingHourlyInsertStatement = null;

    /**
     * Shared update statement: a SET list without the OID and sequence columns, then a where
     * clause on the OID.
     */
    protected static String com_obviro_broadscope_rollup_PollingHourlyUpdateStatement = null;

    /**
     * This and the lock, unlock, delete, select-for-update and query strings below stay null until
     * their getter first builds and caches them.
     */
    private static String com_obviro_broadscope_rollup_PollingHourlyLockSQLUseOID = null;

    private static String com_obviro_broadscope_rollup_PollingHourlyLockSQLUseIn = null;

    private static String com_obviro_broadscope_rollup_PollingHourlyLockSQLUseChunk = null;

    private static String com_obviro_broadscope_rollup_PollingHourlyUnlockSQLUseOID = null;

    private static String com_obviro_broadscope_rollup_PollingHourlyUnlockSQLUseIN = null;

    private static String com_obviro_broadscope_rollup_PollingHourlyUnlockSQLUseChunk = null;

    private static String com_obviro_broadscope_rollup_PollingHourlyDeleteSQLUseOID = null;

    private static String com_obviro_broadscope_rollup_PollingHourlyDeleteSQLUseIN = null;

    private static String com_obviro_broadscope_rollup_PollingHourlyDeleteSQLUseChunk = null;

    private static String com_obviro_broadscope_rollup_PollingHourlySelForUpdUseOID = null;

    private static String com_obviro_broadscope_rollup_PollingHourlySelForUpdUseKey = null;

    private static String com_obviro_broadscope_rollup_PollingHourlySelForUpdUseKeyAck = null;

    private static String com_obviro_broadscope_rollup_PollingHourlySelForUpdUseIN = null;

    private static String com_obviro_broadscope_rollup_PollingHourlySelForUpdUseChunk = null;

    private static String com_obviro_broadscope_rollup_PollingHourlySqlForQbOIDs = null;

    private static String com_obviro_broadscope_rollup_PollingHourlyOidOnlySqlForQbOIDs = null;

    private static String com_obviro_broadscope_rollup_PollingHourlySqlForQbKey = null;

    private static String com_obviro_broadscope_rollup_PollingHourlyOidOnlySqlForQbKey = null;

    private static String com_obviro_broadscope_rollup_PollingHourlySqlForQbOID = null;

    private static String com_obviro_broadscope_rollup_PollingHourlyOidOnlySqlForQbOID = null;

    private static String com_obviro_broadscope_rollup_PollingHourlySqlForQbClass = null;

    private static String com_obviro_broadscope_rollup_PollingHourlyOidOnlySqlForQbClass = null;

    private static String com_obviro_broadscope_rollup_PollingHourlySqlForQbClassWOMax = null;

    private static String com_obviro_broadscope_rollup_PollingHourlyOidOnlySqlForQbClassWOMax = null;

    private static String com_obviro_broadscope_rollup_PollingHourlyCheckDanglingBeanSql = null;

    private static String com_obviro_broadscope_rollup_PollingHourlyCheckDanglingBeansSql = null;

    // ///////////////////////////////////////////////////////////////////////////
    // ///////////////// Constructors ////////////////////////////////////////////
    // ///////////////////////////////////////////////////////////////////////////
    public PollingHourlyJDBCHelper() {
        // Delegates to the locking-type constructor with 768, so the no-argument helper also gets
        // baseJDBCTableName filled in.
        this(768);
    }

    public PollingHourlyJDBCHelper(boolean pInitialize) {
        // Passes the flag straight to the base constructor; unlike the locking-type constructor it
        // leaves baseJDBCTableName as the base class set it.
        super(pInitialize);
    }

    public PollingHourlyJDBCHelper(int pLockingType) {
        super(pLockingType);
        // Fills the base table name only when the base constructor left it null, so a name already
        // set there is kept.
        if (baseJDBCTableName == null) {
            baseJDBCTableName = tableName;
        }
    }

    // /////////////////////////////////////////////////////////////////////////
    // ////////////////// Generated Methods ////////////////////////////////////
    // /////////////////////////////////////////////////////////////////////////
    @Override
    protected synchronized void initClassStaticSQL() {
        synchronized (com_obviro_broadscope_rollup_PollingHourlyStaticSQLInitFlag) {
            // A previous completed call leaves the flag TRUE, so later calls return here without
            // rebuilding anything.
            if (com_obviro_broadscope_rollup_PollingHourlyStaticSQLInitFlag) {
                return; // double-checked lock pattern
            }

            // The base class's static SQL is built first, before this method reads
            // commonAttribList and commonAttribListForSelect further down.
            if (!super.isClassStaticInitialized()) {
                super.initClassStaticSQL();
            }

            // For each <persistent attribute>, add to arraylist
            OWAttributeValuePair _avp = null;
            com_obviro_broadscope_rollup_PollingHourlyAttribListAll = new ArrayList(0);

            com_obviro_broadscope_rollup_PollingHourlyAttribListSelectAll = "";
            com_obviro_broadscope_rollup_PollingHourlyInsertStatement = "";
            com_obviro_broadscope_rollup_PollingHourlyUpdateStatement = "";
            // The OID column is the table name plus "_oid", here pm_polling_hourly_oid; it always
            // heads the full column list and the full select.
            final String _oidCol = tableName + "_oid";
            _avp = new OWAttributeValuePair(_oidCol, "VARCHAR2");
            com_obviro_broadscope_rollup_PollingHourlyAttribListAll.add(_avp);
            com_obviro_broadscope_rollup_PollingHourlyAttribListSelectAll = "Select " + _oidCol;

            com_obviro_broadscope_rollup_PollingHourlyAttribList = new ArrayList(16);

            // The twelve ow_ columns go in alphabetically; createObject, setParms and getParms
            // handle them in this same order, so a new column must take the matching position in
            // all four places and in the select list below.
            _avp = new OWAttributeValuePair("ow_attribute", "VARCHAR2");
            com_obviro_broadscope_rollup_PollingHourlyAttribList.add(_avp);
            _avp = new OWAttributeValuePair("ow_avg", "DOUBLE");
            com_obviro_broadscope_rollup_PollingHourlyAttribList.add(_avp);
            _avp = new OWAttributeValuePair("ow_count", "NUMBER");
            com_obviro_broadscope_rollup_PollingHourlyAttribList.add(_avp);
            _avp = new OWAttributeValuePair("ow_created", "NUMBER");
            com_obviro_broadscope_rollup_PollingHourlyAttribList.add(_avp);
            _avp = new OWAttributeValuePair("ow_entity_oid", "VARCHAR2");
            com_obviro_broadscope_rollup_PollingHourlyAttribList.add(_avp);
            _avp = new OWAttributeValuePair("ow_max", "DOUBLE");
            com_obviro_broadscope_rollup_PollingHourlyAttribList.add(_avp);
            _avp = new OWAttributeValuePair("ow_metric_type", "NUMBER");
            com_obviro_broadscope_rollup_PollingHourlyAttribList.add(_avp);
            _avp = new OWAttributeValuePair("ow_min", "DOUBLE");
            com_obviro_broadscope_rollup_PollingHourlyAttribList.add(_avp);
            _avp = new OWAttributeValuePair("ow_polled", "NUMBER");
            com_obviro_broadscope_rollup_PollingHourlyAttribList.add(_avp);
            _avp = new OWAttributeValuePair("ow_subscription_oid", "VARCHAR2");
            com_obviro_broadscope_rollup_PollingHourlyAttribList.add(_avp);
            _avp = new OWAttributeValuePair("ow_updated", "NUMBER");
            com_obviro_broadscope_rollup_PollingHourlyAttribList.add(_avp);
            _avp = new OWAttributeValuePair("ow_value", "DOUBLE");
            com_obviro_broadscope_rollup_PollingHourlyAttribList.add(_avp);

            // Must name the same columns in the same order as the list above; the leading comma is
            // there because it follows the OID column in the full select.
            com_obviro_broadscope_rollup_PollingHourlyAttribListSelect = ", ow_attribute, ow_avg, ow_count, ow_created, ow_entity_oid, ow_max, ow_metric_type, ow_min, ow_polled, ow_subscription_oid, ow_updated, ow_value";

            // The full list now holds the OID column followed by the twelve ow_ columns; the
            // common attributes are appended after them below.
            com_obviro_broadscope_rollup_PollingHourlyAttribListAll
                    .addAll(com_obviro_broadscope_rollup_PollingHourlyAttribList);

            com_obviro_broadscope_rollup_PollingHourlyAttribListSelectAll = com_obviro_broadscope_rollup_PollingHourlyAttribListSelectAll
                    + com_obviro_broadscope_rollup_PollingHourlyAttribListSelect;

            final StringBuffer _b3 = new StringBuffer(200);

            com_obviro_broadscope_rollup_PollingHourlyAttribListSelectAll = com_obviro_broadscope_rollup_PollingHourlyAttribListSelectAll
                    + _b3.toString();

            // Common attributes come last, so their values follow ow_value both in a result row
            // and in the bound parameters.
            com_obviro_broadscope_rollup_PollingHourlyAttribListAll.addAll(commonAttribList);
            // The result reads "Select pm_polling_hourly_oid, ow_attribute, ..., ow_value" plus
            // commonAttribListForSelect plus " from ".
            com_obviro_broadscope_rollup_PollingHourlyAttribListSelectAll = com_obviro_broadscope_rollup_PollingHourlyAttribListSelectAll
                    + commonAttribListForSelect + " from ";
            final StringBuffer _insBuf = new StringBuffer(500);
            final StringBuffer _updBuf = new StringBuffer(500);
            _insBuf.append("Insert into ");
            _insBuf.append(tableName);
            _insBuf.append("(");
            _updBuf.append("Update ");
            _updBuf.append(tableName);
            _updBuf.append(" Set ");
            // Names of the sequence and OID columns, used below to keep those columns out of the
            // update SET list.
            final String _seqAttribName = tableName + "_seq";
            final String _oidAttribName = tableName + "_oid";
            boolean _first = true;
            boolean _addSeparator = false;

            // Every column of the full list, OID included, goes into the insert column list; only
            // the SET list of the update is filtered.
            final Iterator _it = com_obviro_broadscope_rollup_PollingHourlyAttribListAll.iterator();
            while (_it.hasNext()) {
                if (_first) {
                    _first = false;
                } else {
                    _insBuf.append(", ");
                }
                _avp = (OWAttributeValuePair) _it.next();
                _insBuf.append(_avp.getAttributeName());

                // Columns named pm_polling_hourly_seq or pm_polling_hourly_oid, or named Object,
                // are left out of the SET list; the OID appears in the where clause instead, which
                // is why setParms binds it last on an update.
                if (_avp.getAttributeName().equals(_seqAttribName)
                        || _avp.getAttributeName().equals(_oidAttribName)
                        || _avp.getAttributeName().equals("Object")) {
                } else {
                    // it's not a sequence or oid, so add it to the update
                    // statement
                    if (_addSeparator) {
                        // The comma goes before every SET entry except the first, so the list
                        // never starts or ends with a separator.
                        _updBuf.append(", ");
                    } else {
                        _addSeparator = true; // need a separator for comma on
                                              // next one
                    }
                    _updBuf.append(_avp.getAttributeName());
                    _updBuf.append(" = ?");
                }
            }
            // add last entry for this row
            _insBuf.append(") values (");
            _first = true;
            // One "?" per column except the last, whose value is the empty_blob() call appended
            // next; for example, a full list of 16 columns yields 15 placeholders followed by
            // empty_blob().
            for (int i = 0; i < com_obviro_broadscope_rollup_PollingHourlyAttribListAll.size() - 1; i++) {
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
            // The statement ends as "... ow_value = ?" plus any common columns, then " where
            // pm_polling_hourly_oid = ?", so the OID is always the final parameter.
            _updBuf.append(" where ");
            _updBuf.append(tableName);
            _updBuf.append("_oid = ?");
            com_obviro_broadscope_rollup_PollingHourlyInsertStatement = _insBuf.toString();
            com_obviro_broadscope_rollup_PollingHourlyUpdateStatement = _updBuf.toString();

            // Set only after both statements and all lists above have been assigned.
            com_obviro_broadscope_rollup_PollingHourlyStaticSQLInitFlag = Boolean.TRUE;
        }
    }

    public String getJDBCTableName() {
        return tableName;
    }

    public String getJDBCCollTableName() {
        return collTableName;
    }

    @Override
    public ArrayList getJDBCTableNames() {
        // Adds this table to the list from the base class, starting a new list when the base
        // returns null; each call appends tableName again to whatever list the base returns.
        ArrayList _superList = super.getJDBCTableNames();
        if (_superList == null) {
            _superList = new ArrayList();
        }
        _superList.add(tableName);
        // BEGIN MANUAL BLOCK: PollingHourlyJDBCHelper-getJDBCTableNames-user-code
        // END MANUAL BLOCK: PollingHourlyJDBCHelper-getJDBCTableNames-user-code
        return _superList;
    }

    public boolean isAbstract() {
        return abstractClass;
    }

    public boolean isNoTableClass() {
        return false;
    }

    public boolean isBOMCompatible() {
        return false;
    }

    /**
     * Returns the fixed tableType constant declared above.
     */
    public int getTableType() {
        return tableType;
    }

    // /////////////////////////////////////////////////////////////////////////
    // ////////////////// Generated persistence methods ////////////////////////
    // /////////////////////////////////////////////////////////////////////////
    public Object createObject(Connection pConn, IOWBean pOWBean, ResultSet pRS, int pPos, boolean pRtnObj,
            ArrayList pToBeRetrieved, boolean pIsEntry) throws Exception {
        // If no object is requested, just return the OID.
        if (!pRtnObj) {
            // With pRtnObj false only the OID is returned, read from column 1 whatever pPos says,
            // so the row must start with the OID column.
            return new OWOID(pRS.getString(1));
        }

        PollingHourly _aBean = null;

        // A null pOWBean gets a new PollingHourly created by class name; otherwise the given bean
        // is filled in place and that same bean is returned.
        if (pOWBean == null) {
            _aBean = (PollingHourly) OWUtility.newInstance("com.obviro.broadscope.rollup.PollingHourly");
        } else {
            _aBean = (PollingHourly) pOWBean;
        }
        String _tmpStr = null;
        String _oid = null;
        // Entry rows start with the OID column; non-entry rows start directly at ow_attribute, so
        // the caller's pPos must match the select that produced the row.
        if (pIsEntry) {
            // BEGIN MANUAL BLOCK: PollingHourlyJDBCHelper-createObject-getoid-user-code
            // END MANUAL BLOCK: PollingHourlyJDBCHelper-createObject-getoid-user-code
            collTypes = null;
            _aBean.setNeedsData(this, false);
            pPos++;
            // The OID is read from the column after pPos; the pre-increments below then move one
            // column at a time through the ow_ columns.
            _oid = pRS.getString(pPos);
            // An existing handle is kept; the OID read from the row is used only when the bean has
            // none yet.
            if (_aBean.getHandle(true) == null) {
                _aBean.setHandle(this, new OWOID(_oid)); // set in handle if
                                                         // null
            }
        }

        // BEGIN MANUAL BLOCK: PollingHourlyJDBCHelper-createObject-column1-user-code
        // END MANUAL BLOCK: PollingHourlyJDBCHelper-createObject-column1-user-code
        pPos++;
        // With pIsEntry true and pPos 0, the OID is column 1, ow_attribute column 2 and ow_value
        // column 13; without the entry step, ow_attribute is column 1 and ow_value column 12.
        _aBean.setAttribute(pRS.getString(pPos), false, this);
        // BEGIN MANUAL BLOCK: PollingHourlyJDBCHelper-createObject-column2-user-code
        // END MANUAL BLOCK: PollingHourlyJDBCHelper-createObject-column2-user-code
        pPos++;
        // getDouble, getLong and getInt return 0 for SQL NULL, so a null numeric column loads into
        // the bean as 0 rather than failing.
        _aBean.setAvg(pRS.getDouble(pPos), false, this);
        // BEGIN MANUAL BLOCK: PollingHourlyJDBCHelper-createObject-column3-user-code
        // END MANUAL BLOCK: PollingHourlyJDBCHelper-createObject-column3-user-code
        pPos++;
        _aBean.setCount(pRS.getLong(pPos), false, this);
        // BEGIN MANUAL BLOCK: PollingHourlyJDBCHelper-createObject-column4-user-code
        // END MANUAL BLOCK: PollingHourlyJDBCHelper-createObject-column4-user-code
        pPos++;
        _aBean.setCreated(pRS.getLong(pPos), false, this);
        // BEGIN MANUAL BLOCK: PollingHourlyJDBCHelper-createObject-column5-user-code
        // END MANUAL BLOCK: PollingHourlyJDBCHelper-createObject-column5-user-code
        pPos++;
        // String columns such as entity and subscription OIDs load as null when the column is SQL
        // NULL.
        _aBean.setEntity_oid(pRS.getString(pPos), false, this);
        // BEGIN MANUAL BLOCK: PollingHourlyJDBCHelper-createObject-column6-user-code
        // END MANUAL BLOCK: PollingHourlyJDBCHelper-createObject-column6-user-code
        pPos++;
        _aBean.setMax(pRS.getDouble(pPos), false, this);
        // BEGIN MANUAL BLOCK: PollingHourlyJDBCHelper-createObject-column7-user-code
        // END MANUAL BLOCK: PollingHourlyJDBCHelper-createObject-column7-user-code
        pPos++;
        _aBean.setMetric_type(pRS.getInt(pPos), false, this);
        // BEGIN MANUAL BLOCK: PollingHourlyJDBCHelper-createObject-column8-user-code
        // END MANUAL BLOCK: PollingHourlyJDBCHelper-createObject-column8-user-code
        pPos++;
        _aBean.setMin(pRS.getDouble(pPos), false, this);
        // BEGIN MANUAL BLOCK: PollingHourlyJDBCHelper-createObject-column9-user-code
        // END MANUAL BLOCK: PollingHourlyJDBCHelper-createObject-column9-user-code
        pPos++;
        _aBean.setPolled(pRS.getLong(pPos), false, this);
        // BEGIN MANUAL BLOCK: PollingHourlyJDBCHelper-createObject-column10-user-code
        // END MANUAL BLOCK: PollingHourlyJDBCHelper-createObject-column10-user-code
        pPos++;
        _aBean.setSubscription_oid(pRS.getString(pPos), false, this);
        // BEGIN MANUAL BLOCK: PollingHourlyJDBCHelper-createObject-column11-user-code
        // END MANUAL BLOCK: PollingHourlyJDBCHelper-createObject-column11-user-code
        pPos++;
        _aBean.setUpdated(pRS.getLong(pPos), false, this);
        // BEGIN MANUAL BLOCK: PollingHourlyJDBCHelper-createObject-column12-user-code
        // END MANUAL BLOCK: PollingHourlyJDBCHelper-createObject-column12-user-code
        pPos++;
        // After this read pPos points at ow_value, and setCommonAttribsIntoOWBean reads the common
        // attributes from the columns that follow.
        _aBean.setValue(pRS.getDouble(pPos), false, this);

        // BEGIN MANUAL BLOCK: PollingHourlyJDBCHelper-createObject-set-common-attributes-user-code
        // END MANUAL BLOCK: PollingHourlyJDBCHelper-createObject-set-common-attributes-user-code
        setCommonAttribsIntoOWBean(pRS, _aBean, pPos);

        // For entries, a keyed bean has its key rebuilt from the loaded fields, and the bean is
        // marked not new so a later setParms treats it as an update.
        if (pIsEntry) {
            collTypes = null;
            if (_aBean.isKeyed()) {
                _aBean.updateKEY();
            }
            _aBean.setNewInstance(this, false);
        }
        // BEGIN MANUAL BLOCK: PollingHourlyJDBCHelper-createObject-user-code
        // END MANUAL BLOCK: PollingHourlyJDBCHelper-createObject-user-code
        return _aBean;
    }

    public String prepareInsertStatement(IOWBean pOWBean, StringBuffer pBuffer, boolean pIsEntry)
            throws SQLException, Exception {
        // Builds the static SQL on first use; pOWBean, pBuffer and pIsEntry do not change the
        // result, which is the same shared string for every bean.
        if (!com_obviro_broadscope_rollup_PollingHourlyStaticSQLInitFlag) {
            initClassStaticSQL();
        }

        // BEGIN MANUAL BLOCK: PollingHourlyJDBCHelper-prepareInsertStatement-return-user-code
        // END MANUAL BLOCK: PollingHourlyJDBCHelper-prepareInsertStatement-return-user-code

        return com_obviro_broadscope_rollup_PollingHourlyInsertStatement;
    }

    public String prepareUpdateStatement(IOWBean pOWBean, StringBuffer pBuffer, boolean pIsEntry)
            throws SQLException, Exception {
        // Same lazy build as the insert path; the returned update text is shared and identical for
        // every bean.
        if (!com_obviro_broadscope_rollup_PollingHourlyStaticSQLInitFlag) {
            initClassStaticSQL();
        }

        // BEGIN MANUAL BLOCK: PollingHourlyJDBCHelper-prepareUpdateStatement-return-user-code
        // END MANUAL BLOCK: PollingHourlyJDBCHelper-prepareUpdateStatement-return-user-code

        return com_obviro_broadscope_rollup_PollingHourlyUpdateStatement;
    }

    public int setParms(Connection pConn, IOWBean pOWBean, PreparedStatement pStatement, Date pDate, String pUserID,
            String pSessionID, boolean pIsEntry, int pCount, Map pBindObjects, Statement pState,
            StringBuffer pParmBuffer) throws SQLException, Exception {
        // _count holds the index of the last parameter bound; each column pre-increments it, and
        // the method returns the last index used so the caller can bind further parameters after
        // it.
        int _count = pCount;
        // BEGIN MANUAL BLOCK: PollingHourlyJDBCHelper-setParms-declare-key-text-user-code
        // END MANUAL BLOCK: PollingHourlyJDBCHelper-setParms-declare-key-text-user-code
        OWJDBCTreeMapNode _mapNode = null;
        final PollingHourly _aBean = (PollingHourly) pOWBean;
        if (pIsEntry) {
            // Only a new entry binds its OID first, matching the insert's leading OID column; an
            // existing entry binds it last for the update's where clause instead.
            if (_aBean.isNewInstance()) {
                // BEGIN MANUAL BLOCK: PollingHourlyJDBCHelper-setParms-isTransient-1-user-code
                // END MANUAL BLOCK: PollingHourlyJDBCHelper-setParms-isTransient-1-user-code
                _count++;
                pStatement.setString(_count, _aBean.getHandle().getOID());
            }
            // Set binary flag to false
            _aBean.setBinary(false, this);
            // BEGIN MANUAL BLOCK: PollingHourlyJDBCHelper-setParms-set-list-child-flag-user-code
            // END MANUAL BLOCK: PollingHourlyJDBCHelper-setParms-set-list-child-flag-user-code
            _aBean.setOWVectorEntry(false, this);
            // BEGIN MANUAL BLOCK: PollingHourlyJDBCHelper-setParms-set-list-parent-flag-user-code
            // END MANUAL BLOCK: PollingHourlyJDBCHelper-setParms-set-list-parent-flag-user-code
            _aBean.setOWHashtableEntry(false, this);
            // BEGIN MANUAL BLOCK: PollingHourlyJDBCHelper-setParms-set-map-child-flag-user-code
            // END MANUAL BLOCK: PollingHourlyJDBCHelper-setParms-set-map-child-flag-user-code

        }
        // BEGIN MANUAL BLOCK: PollingHourlyJDBCHelper-setParms-save-binary-user-code
        // END MANUAL BLOCK: PollingHourlyJDBCHelper-setParms-save-binary-user-code

        // BEGIN MANUAL BLOCK: PollingHourlyJDBCHelper-setParms-before-column1-user-code
        // END MANUAL BLOCK: PollingHourlyJDBCHelper-setParms-before-column1-user-code
        _count++;
        // Values longer than the limits in initMaxLenMap are cut to fit: a 160-character attribute
        // is bound as its first 150 characters, while a null attribute is bound as null.
        if (_aBean.getAttribute() != null && _aBean.getAttribute().length() > 150) {
            // BEGIN MANUAL BLOCK: PollingHourlyJDBCHelper-setParms-length-check-Attribute-user-code
            // END MANUAL BLOCK: PollingHourlyJDBCHelper-setParms-length-check-Attribute-user-code
            pStatement.setString(_count, _aBean.getAttribute().substring(0, 150));
        } else {
            pStatement.setString(_count, _aBean.getAttribute());
        }
        // BEGIN MANUAL BLOCK: PollingHourlyJDBCHelper-setParms-before-column2-user-code
        // END MANUAL BLOCK: PollingHourlyJDBCHelper-setParms-before-column2-user-code
        _count++;
        pStatement.setDouble(_count, _aBean.getAvg());
        // BEGIN MANUAL BLOCK: PollingHourlyJDBCHelper-setParms-before-column3-user-code
        // END MANUAL BLOCK: PollingHourlyJDBCHelper-setParms-before-column3-user-code
        _count++;
        pStatement.setLong(_count, _aBean.getCount());
        // BEGIN MANUAL BLOCK: PollingHourlyJDBCHelper-setParms-before-column4-user-code
        // END MANUAL BLOCK: PollingHourlyJDBCHelper-setParms-before-column4-user-code
        _count++;
        pStatement.setLong(_count, _aBean.getCreated());
        // BEGIN MANUAL BLOCK: PollingHourlyJDBCHelper-setParms-before-column5-user-code
        // END MANUAL BLOCK: PollingHourlyJDBCHelper-setParms-before-column5-user-code
        _count++;
        // Entity and subscription OIDs are cut to 25 characters, the same limit recorded in
        // initMaxLenMap, so a 30-character value loses its last 5 characters.
        if (_aBean.getEntity_oid() != null && _aBean.getEntity_oid().length() > 25) {
            // BEGIN MANUAL BLOCK: PollingHourlyJDBCHelper-setParms-length-check-Entity_oid-user-code
            // END MANUAL BLOCK: PollingHourlyJDBCHelper-setParms-length-check-Entity_oid-user-code
            pStatement.setString(_count, _aBean.getEntity_oid().substring(0, 25));
        } else {
            pStatement.setString(_count, _aBean.getEntity_oid());
        }
        // BEGIN MANUAL BLOCK: PollingHourlyJDBCHelper-setParms-before-column6-user-code
        // END MANUAL BLOCK: PollingHourlyJDBCHelper-setParms-before-column6-user-code
        _count++;
        pStatement.setDouble(_count, _aBean.getMax());
        // BEGIN MANUAL BLOCK: PollingHourlyJDBCHelper-setParms-before-column7-user-code
        // END MANUAL BLOCK: PollingHourlyJDBCHelper-setParms-before-column7-user-code
        _count++;
        // Metric type is bound with setInt, matching the getInt used when createObject reads it
        // back.
        pStatement.setInt(_count, _aBean.getMetric_type());
        // BEGIN MANUAL BLOCK: PollingHourlyJDBCHelper-setParms-before-column8-user-code
        // END MANUAL BLOCK: PollingHourlyJDBCHelper-setParms-before-column8-user-code
        _count++;
        pStatement.setDouble(_count, _aBean.getMin());
        // BEGIN MANUAL BLOCK: PollingHourlyJDBCHelper-setParms-before-column9-user-code
        // END MANUAL BLOCK: PollingHourlyJDBCHelper-setParms-before-column9-user-code
        _count++;
        pStatement.setLong(_count, _aBean.getPolled());
        // BEGIN MANUAL BLOCK: PollingHourlyJDBCHelper-setParms-before-column10-user-code
        // END MANUAL BLOCK: PollingHourlyJDBCHelper-setParms-before-column10-user-code
        _count++;
        if (_aBean.getSubscription_oid() != null && _aBean.getSubscription_oid().length() > 25) {
            // BEGIN MANUAL BLOCK: PollingHourlyJDBCHelper-setParms-length-check-Subscription_oid-user-code
            // END MANUAL BLOCK: PollingHourlyJDBCHelper-setParms-length-check-Subscription_oid-user-code
            pStatement.setString(_count, _aBean.getSubscription_oid().substring(0, 25));
        } else {
            pStatement.setString(_count, _aBean.getSubscription_oid());
        }
        // BEGIN MANUAL BLOCK: PollingHourlyJDBCHelper-setParms-before-column11-user-code
        // END MANUAL BLOCK: PollingHourlyJDBCHelper-setParms-before-column11-user-code
        _count++;
        pStatement.setLong(_count, _aBean.getUpdated());
        // BEGIN MANUAL BLOCK: PollingHourlyJDBCHelper-setParms-before-column12-user-code
        // END MANUAL BLOCK: PollingHourlyJDBCHelper-setParms-before-column12-user-code
        _count++;
        pStatement.setDouble(_count, _aBean.getValue());

        // Worked case with pCount 0: a new entry binds the OID at 1, the twelve columns at 2 to 13
        // and common attributes from 14; an existing entry binds the twelve columns at 1 to 12,
        // then the update common attributes, then the OID at the final index.
        if (pIsEntry) {
            // BEGIN MANUAL BLOCK: PollingHourlyJDBCHelper-save-common-attributes-user-code
            // END MANUAL BLOCK: PollingHourlyJDBCHelper-save-common-attributes-user-code
            if (pOWBean.isNewInstance()) {
                // Insert and update use different common-attribute binders, and each returns the
                // new last index, which is kept so the OID can follow on an update.
                _count = setCommonAttribsIntoPreparedSQL(_aBean, pStatement, pDate, pUserID, pSessionID, _count,
                        pBindObjects, pParmBuffer);
            } else {
                _count = setCommonAttribsForPreparedUpdateSQL(_aBean, pStatement, pDate, pUserID, pSessionID, _count,
                        pBindObjects, pParmBuffer);
                // Set the where clause (OID must always be the last item)
                _count++;
                pStatement.setString(_count, _aBean.getHandle().getOID());
            }
        }
        // BEGIN MANUAL BLOCK: PollingHourlyJDBCHelper-setParms-user-code
        // END MANUAL BLOCK: PollingHourlyJDBCHelper-setParms-user-code
        return _count;
    }

    public int getParms(Connection pConn, IOWBean pOWBean, Date pDate, String pUserID, String pSessionID,
            boolean pIsEntry, int pCount, Map pBindObjects, Statement pState, StringBuffer pParmBuffer)
            throws SQLException, Exception {
        // Same walk as setParms, but each value is appended as text to pParmBuffer instead of
        // being bound; order and truncation match setParms so each piece lines up with a parameter
        // index.
        int _count = pCount;
        // BEGIN MANUAL BLOCK: PollingHourlyJDBCHelper-getParms-declare-key-text-user-code
        // END MANUAL BLOCK: PollingHourlyJDBCHelper-getParms-declare-key-text-user-code
        final PollingHourly _aBean = (PollingHourly) pOWBean;
        // Only a new entry writes its OID first, mirroring the leading OID parameter of the
        // insert.
        if (pIsEntry && _aBean.isNewInstance()) {
            // BEGIN MANUAL BLOCK: PollingHourlyJDBCHelper-getParms-isTransient-1-user-code
            // END MANUAL BLOCK: PollingHourlyJDBCHelper-getParms-isTransient-1-user-code
            _count++;
            pParmBuffer.append(_aBean.getHandle().getOID());
            pParmBuffer.append(", ");
        }

        // BEGIN MANUAL BLOCK: PollingHourlyJDBCHelper-getParms-before-column1-user-code
        // END MANUAL BLOCK: PollingHourlyJDBCHelper-getParms-before-column1-user-code
        _count++;
        if (_aBean.getAttribute() != null && _aBean.getAttribute().length() > 150) {
            // BEGIN MANUAL BLOCK: PollingHourlyJDBCHelper-getParms-length-check-Attribute-user-code
            // END MANUAL BLOCK: PollingHourlyJDBCHelper-getParms-length-check-Attribute-user-code
            pParmBuffer.append(_aBean.getAttribute().substring(0, 150));
            pParmBuffer.append(", ");
        } else {
            // A null String is appended by StringBuffer as the text "null", so a missing attribute
            // still leaves a placeholder in the text.
            pParmBuffer.append(_aBean.getAttribute());
            pParmBuffer.append(", ");
        }
        // BEGIN MANUAL BLOCK: PollingHourlyJDBCHelper-getParms-before-column2-user-code
        // END MANUAL BLOCK: PollingHourlyJDBCHelper-getParms-before-column2-user-code
        _count++;
        pParmBuffer.append(_aBean.getAvg());
        pParmBuffer.append(", ");
        // BEGIN MANUAL BLOCK: PollingHourlyJDBCHelper-getParms-before-column3-user-code
        // END MANUAL BLOCK: PollingHourlyJDBCHelper-getParms-before-column3-user-code
        _count++;
        pParmBuffer.append(_aBean.getCount());
        pParmBuffer.append(", ");
        // BEGIN MANUAL BLOCK: PollingHourlyJDBCHelper-getParms-before-column4-user-code
        // END MANUAL BLOCK: PollingHourlyJDBCHelper-getParms-before-column4-user-code
        _count++;
        pParmBuffer.append(_aBean.getCreated());
        pParmBuffer.append(", ");
        // BEGIN MANUAL BLOCK: PollingHourlyJDBCHelper-getParms-before-column5-user-code
        // END MANUAL BLOCK: PollingHourlyJDBCHelper-getParms-before-column5-user-code
        _count++;
        if (_aBean.getEntity_oid() != null && _aBean.getEntity_oid().length() > 25) {
            // BEGIN MANUAL BLOCK: PollingHourlyJDBCHelper-getParms-length-check-Entity_oid-user-code
            // END MANUAL BLOCK: PollingHourlyJDBCHelper-getParms-length-check-Entity_oid-user-code
            pParmBuffer.append(_aBean.getEntity_oid().substring(0, 25));
            pParmBuffer.append(", ");
        } else {
            pParmBuffer.append(_aBean.getEntity_oid());
            pParmBuffer.append(", ");
        }
        // BEGIN MANUAL BLOCK: PollingHourlyJDBCHelper-getParms-before-column6-user-code
        // END MANUAL BLOCK: PollingHourlyJDBCHelper-getParms-before-column6-user-code
        _count++;
        pParmBuffer.append(_aBean.getMax());
        pParmBuffer.append(", ");
        // BEGIN MANUAL BLOCK: PollingHourlyJDBCHelper-getParms-before-column7-user-code
        // END MANUAL BLOCK: PollingHourlyJDBCHelper-getParms-before-column7-user-code
        _count++;
        pParmBuffer.append(_aBean.getMetric_type());
        pParmBuffer.append(", ");
        // BEGIN MANUAL BLOCK: PollingHourlyJDBCHelper-getParms-before-column8-user-code
        // END MANUAL BLOCK: PollingHourlyJDBCHelper-getParms-before-column8-user-code
        _count++;
        pParmBuffer.append(_aBean.getMin());
        pParmBuffer.append(", ");
        // BEGIN MANUAL BLOCK: PollingHourlyJDBCHelper-getParms-before-column9-user-code
        // END MANUAL BLOCK: PollingHourlyJDBCHelper-getParms-before-column9-user-code
        _count++;
        pParmBuffer.append(_aBean.getPolled());
        pParmBuffer.append(", ");
        // BEGIN MANUAL BLOCK: PollingHourlyJDBCHelper-getParms-before-column10-user-code
        // END MANUAL BLOCK: PollingHourlyJDBCHelper-getParms-before-column10-user-code
        _count++;
        if (_aBean.getSubscription_oid() != null && _aBean.getSubscription_oid().length() > 25) {
            // BEGIN MANUAL BLOCK: PollingHourlyJDBCHelper-getParms-length-check-Subscription_oid-user-code
            // END MANUAL BLOCK: PollingHourlyJDBCHelper-getParms-length-check-Subscription_oid-user-code
            pParmBuffer.append(_aBean.getSubscription_oid().substring(0, 25));
            pParmBuffer.append(", ");
        } else {
            pParmBuffer.append(_aBean.getSubscription_oid());
            pParmBuffer.append(", ");
        }
        // BEGIN MANUAL BLOCK: PollingHourlyJDBCHelper-getParms-before-column11-user-code
        // END MANUAL BLOCK: PollingHourlyJDBCHelper-getParms-before-column11-user-code
        _count++;
        pParmBuffer.append(_aBean.getUpdated());
        pParmBuffer.append(", ");
        // BEGIN MANUAL BLOCK: PollingHourlyJDBCHelper-getParms-before-column12-user-code
        // END MANUAL BLOCK: PollingHourlyJDBCHelper-getParms-before-column12-user-code
        _count++;
        pParmBuffer.append(_aBean.getValue());
        // Every column value, ow_value included, is followed by ", ", so the common-attribute text
        // starts right after a separator.
        pParmBuffer.append(", ");
        if (pIsEntry) {
            // BEGIN MANUAL BLOCK: PollingHourlyJDBCHelper-parmBuffer-common-attributes-user-code
            // END MANUAL BLOCK: PollingHourlyJDBCHelper-parmBuffer-common-attributes-user-code
            if (pOWBean.isNewInstance()) {
                // Unlike in setParms, the count returned for an insert is not kept.
                getCommonAttribParmsForIns(_aBean, pDate, pUserID, pSessionID, _count, pBindObjects, pParmBuffer);
            } else {
                // For an update the returned index is kept, so the OID written next gets the index
                // after the last common attribute.
                _count = getCommonAttribParmsForUpd(_aBean, pDate, pUserID, pSessionID, _count, pBindObjects,
                        pParmBuffer);
                // add the oid as the where clause (oid must always be the last
                // item)
                // BEGIN MANUAL BLOCK: PollingHourlyJDBCHelper-getParms-user-code
                // END MANUAL BLOCK: PollingHourlyJDBCHelper-getParms-user-code
                _count++;
                // Here the separator goes before the OID, after whatever the common-attribute step
                // appended.
                pParmBuffer.append(", ");
                pParmBuffer.append(_aBean.getHandle().getOID());
            }
        }

        // For a new entry with pCount 0 this returns 13, the index of ow_value, since the insert
        // branch drops the common-attribute count.
        return _count;
    }

    @Override
    public boolean isClassStaticInitialized() {
        // Reports whether this class's static SQL has been built, not the base class's.
        return com_obviro_broadscope_rollup_PollingHourlyStaticSQLInitFlag.booleanValue();
    }

    public ArrayList getAttribList(boolean pEntry) {
        if (!com_obviro_broadscope_rollup_PollingHourlyStaticSQLInitFlag) {
            initClassStaticSQL();
        }

        // pEntry true gives the full list (OID, ow_ columns, common attributes); false gives only
        // the twelve ow_ columns.
        if (pEntry) {
            return com_obviro_broadscope_rollup_PollingHourlyAttribListAll;
        } else {
            return com_obviro_broadscope_rollup_PollingHourlyAttribList;
        }
    }

    public int getAttribsCount(boolean pEntry) {
        if (!com_obviro_broadscope_rollup_PollingHourlyStaticSQLInitFlag) {
            initClassStaticSQL();
        }

        if (pEntry) {
            // With pEntry false this is 12; with true it is 13 plus the number of common
            // attributes.
            return com_obviro_broadscope_rollup_PollingHourlyAttribListAll.size();
        } else {
            return com_obviro_broadscope_rollup_PollingHourlyAttribList.size();
        }
    }

    public String getAttribListForSelect(boolean pEntry) {
        if (!com_obviro_broadscope_rollup_PollingHourlyStaticSQLInitFlag) {
            initClassStaticSQL();
        }

        if (pEntry) {
            // pEntry true gives the whole select prefix ending in " from "; false gives only the
            // comma-led ow_ column list.
            return com_obviro_broadscope_rollup_PollingHourlyAttribListSelectAll;
        } else {
            return com_obviro_broadscope_rollup_PollingHourlyAttribListSelect;
        }
    }

    @Override
    public ArrayList getEncryptedAttribList() {
        // Built on first call as a new list holding the base class's encrypted attributes and
        // nothing added for this class, then cached for every instance.
        if (com_obviro_broadscope_rollup_PollingHourlyEncAttribList == null) {
            ArrayList _encList = new ArrayList(10);
            _encList.addAll(super.getEncryptedAttribList());
            // BEGIN MANUAL BLOCK: PollingHourlyJDBCHelper-add-encrypted-attributes-code
            // END MANUAL BLOCK: PollingHourlyJDBCHelper-add-encrypted-attributes-code
            com_obviro_broadscope_rollup_PollingHourlyEncAttribList = _encList;
        }
        return com_obviro_broadscope_rollup_PollingHourlyEncAttribList;
    }

    // /////////////////////////////////////////////////////////////////////////
    // ////////////////// Generated Methods for the OWBase ////////////////
    // /////////////////////////////////////////////////////////////////////////
    // initialize the Maximum Length Map
    public static void initMaxLenMap() {
        // already initialized
        if (mlMapcom_dorado_broadscope_rollup_PollingHourly.size() > 0) {
            // Any entry, the dummy key included, means the map was already filled, so the method
            // returns before locking.
            return;
        }

        synchronized (mlMapcom_dorado_broadscope_rollup_PollingHourly) {
            // BEGIN MANUAL BLOCK: PollingHourlyJDBCHelper-initMaxLenMap-begin-user-code
            // END MANUAL BLOCK: PollingHourlyJDBCHelper-initMaxLenMap-begin-user-code
            mlMapcom_dorado_broadscope_rollup_PollingHourly.put(MAX_LEN_MAP_DUMMY, new Integer(0));
            // Keys are bean attribute names, not column names; the dummy entry put just before
            // keeps the map non-empty for the size checks. The limits 150, 25 and 25 match the
            // truncation done in setParms and getParms.
            mlMapcom_dorado_broadscope_rollup_PollingHourly.put("Attribute", new Integer(150));
            mlMapcom_dorado_broadscope_rollup_PollingHourly.put("Entity_oid", new Integer(25));
            mlMapcom_dorado_broadscope_rollup_PollingHourly.put("Subscription_oid", new Integer(25));
            // BEGIN MANUAL BLOCK: PollingHourlyJDBCHelper-initMaxLenMap-user-code
            // END MANUAL BLOCK: PollingHourlyJDBCHelper-initMaxLenMap-user-code
        }
        return;
    }

    @Override
    protected int getMaxLenByAttrib(String pName) {
        // Fills the map on first lookup; "Attribute" gives 150, while a name without an entry
        // here, such as a common attribute, falls back to the base class.
        if (mlMapcom_dorado_broadscope_rollup_PollingHourly.size() == 0) {
            initMaxLenMap();
        }
        final Object _maxLen = mlMapcom_dorado_broadscope_rollup_PollingHourly.get(pName);
        if (_maxLen == null) {
            return super.getMaxLenByAttrib(pName);
        } else {
            return ((Integer) _maxLen).intValue();
        }
    }

    /**
     * Builds the lock-by-OID SQL once and keeps it in a static field, so every instance gets the
     * first string built; the getters below follow the same build-once pattern.
     */
    protected String getLockByTableSQLUseOID() {
        if (com_obviro_broadscope_rollup_PollingHourlyLockSQLUseOID == null) {
            com_obviro_broadscope_rollup_PollingHourlyLockSQLUseOID = createLockByTableSQLUseOID();
        }
        return com_obviro_broadscope_rollup_PollingHourlyLockSQLUseOID;
    }

    /**
     * The IN-list and chunk variants of the lock SQL are cached separately, each built on its own
     * first request.
     */
    protected String getLockByTableSQLUseIN() {
        if (com_obviro_broadscope_rollup_PollingHourlyLockSQLUseIn == null) {
            com_obviro_broadscope_rollup_PollingHourlyLockSQLUseIn = createLockByTableSQLUseIN();
        }
        return com_obviro_broadscope_rollup_PollingHourlyLockSQLUseIn;
    }

    protected String getLockByTableSQLUseChunk() {
        if (com_obviro_broadscope_rollup_PollingHourlyLockSQLUseChunk == null) {
            com_obviro_broadscope_rollup_PollingHourlyLockSQLUseChunk = createLockByTableSQLUseChunk();
        }
        return com_obviro_broadscope_rollup_PollingHourlyLockSQLUseChunk;
    }

    /**
     * Unlock SQL is cached per variant (by OID, IN list, chunk), each built when first asked for.
     */
    protected String getUnLockByTableSQLUseOID() {
        if (com_obviro_broadscope_rollup_PollingHourlyUnlockSQLUseOID == null) {
            com_obviro_broadscope_rollup_PollingHourlyUnlockSQLUseOID = createUnLockByTableSQLUseOID();
        }
        return com_obviro_broadscope_rollup_PollingHourlyUnlockSQLUseOID;
    }

    protected String getUnLockByTableSQLUseIN() {
        if (com_obviro_broadscope_rollup_PollingHourlyUnlockSQLUseIN == null) {
            com_obviro_broadscope_rollup_PollingHourlyUnlockSQLUseIN = createUnLockByTableSQLUseIN();
        }
        return com_obviro_broadscope_rollup_PollingHourlyUnlockSQLUseIN;
    }

    protected String getUnLockByTableSQLUseChunk() {
        if (com_obviro_broadscope_rollup_PollingHourlyUnlockSQLUseChunk == null) {
            com_obviro_broadscope_rollup_PollingHourlyUnlockSQLUseChunk = createUnLockByTableSQLUseChunk();
        }
        return com_obviro_broadscope_rollup_PollingHourlyUnlockSQLUseChunk;
    }

    /**
     * Delete SQL follows the same per-variant, build-once caching as lock and unlock.
     */
    protected String getDeleteByTableSQLUseOID() {
        if (com_obviro_broadscope_rollup_PollingHourlyDeleteSQLUseOID == null) {
            com_obviro_broadscope_rollup_PollingHourlyDeleteSQLUseOID = createDeleteByTableSQLUseOID();
        }
        return com_obviro_broadscope_rollup_PollingHourlyDeleteSQLUseOID;
    }

    protected String getDeleteByTableSQLUseIN() {
        if (com_obviro_broadscope_rollup_PollingHourlyDeleteSQLUseIN == null) {
            com_obviro_broadscope_rollup_PollingHourlyDeleteSQLUseIN = createDeleteByTableSQLUseIN();
        }
        return com_obviro_broadscope_rollup_PollingHourlyDeleteSQLUseIN;
    }

    protected String getDeleteByTableSQLUseChunk() {
        if (com_obviro_broadscope_rollup_PollingHourlyDeleteSQLUseChunk == null) {
            com_obviro_broadscope_rollup_PollingHourlyDeleteSQLUseChunk = createDeleteByTableSQLUseChunk();
        }
        return com_obviro_broadscope_rollup_PollingHourlyDeleteSQLUseChunk;
    }

    /**
     * Select-for-update strings are cached per lookup style: by OID, IN list, chunk or key.
     */
    protected String getSelForUpdByTblUseOIDSQL() {
        if (com_obviro_broadscope_rollup_PollingHourlySelForUpdUseOID == null) {
            com_obviro_broadscope_rollup_PollingHourlySelForUpdUseOID = createSelForUpdByTblUseOIDSQL();
        }
        return com_obviro_broadscope_rollup_PollingHourlySelForUpdUseOID;
    }

    protected String getSelForUpdByTblUseINSQL() {
        if (com_obviro_broadscope_rollup_PollingHourlySelForUpdUseIN == null) {
            com_obviro_broadscope_rollup_PollingHourlySelForUpdUseIN = createSelForUpdByTblUseINSQL();
        }
        return com_obviro_broadscope_rollup_PollingHourlySelForUpdUseIN;
    }

    protected String getSelForUpdByTblUseChunkSQL() {
        if (com_obviro_broadscope_rollup_PollingHourlySelForUpdUseChunk == null) {
            com_obviro_broadscope_rollup_PollingHourlySelForUpdUseChunk = createSelForUpdByTblUseChunkSQL();
        }
        return com_obviro_broadscope_rollup_PollingHourlySelForUpdUseChunk;
    }

    protected String getSelForUpdByTblUseKeySQL() {
        if (com_obviro_broadscope_rollup_PollingHourlySelForUpdUseKey == null) {
            com_obviro_broadscope_rollup_PollingHourlySelForUpdUseKey = createSelForUpdByTblUseKeySQL();
        }
        return com_obviro_broadscope_rollup_PollingHourlySelForUpdUseKey;
    }

    /**
     * Full-row and OID-only queries by OID batch have separate caches, so asking for one does not
     * build the other.
     */
    protected String getSqlForQueryByOIDsInBatchOf100() {
        if (com_obviro_broadscope_rollup_PollingHourlySqlForQbOIDs == null) {
            com_obviro_broadscope_rollup_PollingHourlySqlForQbOIDs = createSqlForQueryByOIDsInBatchOf100();
        }
        return com_obviro_broadscope_rollup_PollingHourlySqlForQbOIDs;
    }

    protected String getOIDSqlForQueryByOIDsInBatchOf100() {
        if (com_obviro_broadscope_rollup_PollingHourlyOidOnlySqlForQbOIDs == null) {
            com_obviro_broadscope_rollup_PollingHourlyOidOnlySqlForQbOIDs = createOIDSqlForQueryByOIDsInBatchOf100();
        }
        return com_obviro_broadscope_rollup_PollingHourlyOidOnlySqlForQbOIDs;
    }

    /**
     * Key lookups have a full-row and an OID-only form, each cached on first use.
     */
    protected String getSqlForQueryByKey() {
        if (com_obviro_broadscope_rollup_PollingHourlySqlForQbKey == null) {
            com_obviro_broadscope_rollup_PollingHourlySqlForQbKey = createSqlForQueryByKey();
        }
        return com_obviro_broadscope_rollup_PollingHourlySqlForQbKey;
    }

    protected String getOidOnlySqlForQueryByKey() {
        if (com_obviro_broadscope_rollup_PollingHourlyOidOnlySqlForQbKey == null) {
            com_obviro_broadscope_rollup_PollingHourlyOidOnlySqlForQbKey = createOidOnlySqlForQueryByKey();
        }
        return com_obviro_broadscope_rollup_PollingHourlyOidOnlySqlForQbKey;
    }

    protected String getSqlForQueryByOID() {
        if (com_obviro_broadscope_rollup_PollingHourlySqlForQbOID == null) {
            com_obviro_broadscope_rollup_PollingHourlySqlForQbOID = createSqlForQueryByOID();
        }
        return com_obviro_broadscope_rollup_PollingHourlySqlForQbOID;
    }

    protected String getOidOnlySqlForQueryByOID() {
        if (com_obviro_broadscope_rollup_PollingHourlyOidOnlySqlForQbOID == null) {
            com_obviro_broadscope_rollup_PollingHourlyOidOnlySqlForQbOID = createOidOnlySqlForQueryByOID();
        }
        return com_obviro_broadscope_rollup_PollingHourlyOidOnlySqlForQbOID;
    }

    /**
     * Class-wide queries come with and without the WOMax variant, and each of the four
     * combinations has its own cache field.
     */
    protected String getSqlForQueryByClass() {
        if (com_obviro_broadscope_rollup_PollingHourlySqlForQbClass == null) {
            com_obviro_broadscope_rollup_PollingHourlySqlForQbClass = createSqlForQueryByClass();
        }
        return com_obviro_broadscope_rollup_PollingHourlySqlForQbClass;
    }

    protected String getSqlForQueryByClassWOMax() {
        if (com_obviro_broadscope_rollup_PollingHourlySqlForQbClassWOMax == null) {
            com_obviro_broadscope_rollup_PollingHourlySqlForQbClassWOMax = createSqlForQueryByClassWOMax();
        }
        return com_obviro_broadscope_rollup_PollingHourlySqlForQbClassWOMax;
    }

    protected String getOidOnlySqlForQueryByClass() {
        if (com_obviro_broadscope_rollup_PollingHourlyOidOnlySqlForQbClass == null) {
            com_obviro_broadscope_rollup_PollingHourlyOidOnlySqlForQbClass = createOidOnlySqlForQueryByClass();
        }
        return com_obviro_broadscope_rollup_PollingHourlyOidOnlySqlForQbClass;
    }

    protected String getOidOnlySqlForQueryByClassWOMax() {
        if (com_obviro_broadscope_rollup_PollingHourlyOidOnlySqlForQbClassWOMax == null) {
            com_obviro_broadscope_rollup_PollingHourlyOidOnlySqlForQbClassWOMax = createOidOnlySqlForQueryByClassWOMax();
        }
        return com_obviro_broadscope_rollup_PollingHourlyOidOnlySqlForQbClassWOMax;
    }

    /**
     * Single-bean and multi-bean dangling checks are cached independently.
     */
    protected String getCheckDanglingBeanSql() {
        if (com_obviro_broadscope_rollup_PollingHourlyCheckDanglingBeanSql == null) {
            com_obviro_broadscope_rollup_PollingHourlyCheckDanglingBeanSql = createCheckDanglingBeanSql();
        }
        return com_obviro_broadscope_rollup_PollingHourlyCheckDanglingBeanSql;
    }

    protected String getCheckDanglingBeansSql() {
        if (com_obviro_broadscope_rollup_PollingHourlyCheckDanglingBeansSql == null) {
            com_obviro_broadscope_rollup_PollingHourlyCheckDanglingBeansSql = createCheckDanglingBeansSql();
        }
        return com_obviro_broadscope_rollup_PollingHourlyCheckDanglingBeansSql;
    }

    /**
     * Returns a new empty list on each call, since no index entries are declared for this table.
     */
    public List<OWJDBCIndexEntry> getIndexEntries() {
        List<OWJDBCIndexEntry> _entries = new ArrayList<OWJDBCIndexEntry>();

        // BEGIN MANUAL BLOCK: PollingHourlyJDBCHelper-getIndexEntries-code
        // END MANUAL BLOCK: PollingHourlyJDBCHelper-getIndexEntries-code

        return _entries;
    }

    public String getOriginalTableName() {
        return originalTableName;
    }

    /**
     * Always false here; getOriginalTableName returns the same name as tableName.
     */
    public boolean isTableNameOverridden() {
        return false;
    }

    // BEGIN MANUAL BLOCK: PollingHourlyJDBCHelper-remaining-user-code
    // END MANUAL BLOCK: PollingHourlyJDBCHelper-remaining-user-code
}
