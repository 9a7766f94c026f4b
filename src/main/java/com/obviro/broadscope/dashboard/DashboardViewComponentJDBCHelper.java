/*
 * Maps DashboardViewComponent beans to rows of the pmdashcmptbl table through the OWBaseJDBCHelper
 * framework. initClassStaticSQL builds the column lists, the select prefix and the insert and
 * update text once per class, and the prepare and getAttrib accessors call it on first use.
 * createObject reads a result-set row into a bean column by column. setParms binds a bean's values
 * to statement placeholders, and getParms appends the same values as text, all walking the one
 * column order. Strings over 255 characters and non-empty sets also pass their full value through
 * the bind-object map. Lock, delete and query SQL comes from base-class factories and is cached
 * lazily in static fields.
 */
package com.obviro.broadscope.dashboard;

import com.obviro.common.utility.OWAttributeValuePair;
import com.obviro.common.utility.OWOID;
import com.obviro.common.utility.OWUtility;
import com.obviro.core.beangeneration.OWJDBCIndexEntry;
import com.obviro.core.jdbchelper.IOWCustomJDBCHelper70;
import com.obviro.core.jdbchelper.OWBaseJDBCHelper;
import com.obviro.core.jdbchelper.OWJDBCTreeMapNode;
import com.obviro.runtime.IOWBean;
import com.obviro.runtime.OWSet;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * All SQL text and column lists live in static fields shared by every instance; the only instance
 * field is a scratch string. The table constant gives both the physical table and, with the suffix
 * _oid, the key column the update statement filters on.
 */
public class DashboardViewComponentJDBCHelper extends OWBaseJDBCHelper
        implements IOWCustomJDBCHelper70 {

    /**
     * Chains to the locking-type constructor with 768, so default construction also gets the
     * baseJDBCTableName fallback that the boolean constructor skips.
     */
    public DashboardViewComponentJDBCHelper() {
        this(768);
    }

    /**
     * Passes the flag straight to the base class; unlike the other two constructors, it never sets
     * baseJDBCTableName to this class's table.
     */
    public DashboardViewComponentJDBCHelper(boolean pInitialize) {
        super(pInitialize);
    }

    public DashboardViewComponentJDBCHelper(int pLockingType) {
        super(pLockingType);
        // Only fills baseJDBCTableName when the base constructor left it null, so a value the base
        // class already chose is kept.
        if (baseJDBCTableName == null) {
            baseJDBCTableName = tableName;
        }
    }

    /**
     * Constants returned unchanged by isAbstract and getTableType, so every instance reports the
     * same values.
     */
    public static final boolean abstractClass = false;
    public static final int tableType = 1;

    /**
     * tableName is written into the insert and update text and, with the suffix _oid, forms the
     * where-clause column. originalTableName is returned by getOriginalTableName and collTableName
     * by getJDBCCollTableName.
     */
    public static final String tableName = "pmdashcmptbl";
    public static final String originalTableName = "pmdashcmptbl";
    public static final String collTableName = "pmdashcmptbl_c";

    /**
     * Scratch slot for the result of truncString. Each long string overwrites it before being
     * bound or appended, so it holds only the most recently shortened value of this instance.
     */
    private String wscom_dorado_broadscope_dashboard_DashboardViewComponent = null;

    /**
     * Attribute-name to maximum-length entries read by getMaxLenByAttrib. initMaxLenMap fills it
     * once, storing -255 for the four string attributes that setParms and getParms compare against
     * 255 characters.
     */
    private static TreeMap mlMapcom_dorado_broadscope_dashboard_DashboardViewComponent = new TreeMap();

    /**
     * Becomes Boolean.TRUE only as the last step of initClassStaticSQL, and every lazy accessor
     * calls initClassStaticSQL while it is still FALSE. The same field is also the object
     * initClassStaticSQL synchronizes on.
     */
    private static Boolean com_obviro_broadscope_dashboard_DashboardViewComponentStaticSQLInitFlag = Boolean.FALSE;
    /**
     * Built on the first call to getEncryptedAttribList; volatile, so a list assigned by one
     * thread is seen by other threads reading the field.
     */
    protected static volatile ArrayList com_obviro_broadscope_dashboard_DashboardViewComponentEncAttribList = null;
    /**
     * The 29 own columns from ow_aggregatedata to ow_entityoids, in the order createObject reads
     * and setParms binds them; it holds neither the OID nor the common attributes.
     */
    protected static ArrayList com_obviro_broadscope_dashboard_DashboardViewComponentAttribList = null;
    /**
     * OID column first, then the 29 own columns, then the base class's common attributes. Its
     * order drives the insert column list and the number of placeholders.
     */
    protected static ArrayList com_obviro_broadscope_dashboard_DashboardViewComponentAttribListAll = null;
    /**
     * Comma-led fragment naming the 29 own columns, without the OID or the common columns.
     */
    protected static String com_obviro_broadscope_dashboard_DashboardViewComponentAttribListSelect = null;
    /**
     * Full select prefix: the OID column, the own columns and the common columns, ending with "
     * from " and no table name.
     */
    protected static String com_obviro_broadscope_dashboard_DashboardViewComponentAttribListSelectAll = null;
    /**
     * Both are built from the full column list. The update text leaves out any sequence, OID or
     * Object column and ends in a where clause on pmdashcmptbl_oid.
     */
    protected static String com_obviro_broadscope_dashboard_DashboardViewComponentInsertStatement = null;
    protected static String com_obviro_broadscope_dashboard_DashboardViewComponentUpdateStatement = null;

    /**
     * Lock, unlock, delete and select-for-update text, each built by a matching base-class create
     * method the first time its getter runs and reused afterwards.
     */
    private static String com_obviro_broadscope_dashboard_DashboardViewComponentLockSQLUseOID = null;
    private static String com_obviro_broadscope_dashboard_DashboardViewComponentLockSQLUseIn = null;
    private static String com_obviro_broadscope_dashboard_DashboardViewComponentLockSQLUseChunk = null;
    private static String com_obviro_broadscope_dashboard_DashboardViewComponentUnlockSQLUseOID = null;
    private static String com_obviro_broadscope_dashboard_DashboardViewComponentUnlockSQLUseIN = null;
    private static String com_obviro_broadscope_dashboard_DashboardViewComponentUnlockSQLUseChunk = null;
    private static String com_obviro_broadscope_dashboard_DashboardViewComponentDeleteSQLUseOID = null;
    private static String com_obviro_broadscope_dashboard_DashboardViewComponentDeleteSQLUseIN = null;
    private static String com_obviro_broadscope_dashboard_DashboardViewComponentDeleteSQLUseChunk = null;
    private static String com_obviro_broadscope_dashboard_DashboardViewComponentSelForUpdUseOID = null;
    private static String com_obviro_broadscope_dashboard_DashboardViewComponentSelForUpdUseKey = null;
    private static String com_obviro_broadscope_dashboard_DashboardViewComponentSelForUpdUseKeyAck = null;
    private static String com_obviro_broadscope_dashboard_DashboardViewComponentSelForUpdUseIN = null;
    private static String com_obviro_broadscope_dashboard_DashboardViewComponentSelForUpdUseChunk = null;

    /**
     * Query and dangling-bean SQL, cached the same lazy way by the getters near the end of the
     * class.
     */
    private static String com_obviro_broadscope_dashboard_DashboardViewComponentSqlForQbOIDs = null;
    private static String com_obviro_broadscope_dashboard_DashboardViewComponentOidOnlySqlForQbOIDs = null;
    private static String com_obviro_broadscope_dashboard_DashboardViewComponentSqlForQbKey = null;
    private static String com_obviro_broadscope_dashboard_DashboardViewComponentOidOnlySqlForQbKey = null;
    private static String com_obviro_broadscope_dashboard_DashboardViewComponentSqlForQbOID = null;
    private static String com_obviro_broadscope_dashboard_DashboardViewComponentOidOnlySqlForQbOID = null;
    private static String com_obviro_broadscope_dashboard_DashboardViewComponentSqlForQbClass = null;
    private static String com_obviro_broadscope_dashboard_DashboardViewComponentOidOnlySqlForQbClass = null;
    private static String com_obviro_broadscope_dashboard_DashboardViewComponentSqlForQbClassWOMax = null;
    private static String com_obviro_broadscope_dashboard_DashboardViewComponentOidOnlySqlForQbClassWOMax = null;
    private static String com_obviro_broadscope_dashboard_DashboardViewComponentCheckDanglingBeanSql = null;
    private static String com_obviro_broadscope_dashboard_DashboardViewComponentCheckDanglingBeansSql = null;

    /**
     * Builds every static column list and the insert and update text once per class, holding both
     * the instance lock and the lock on the flag object. The flag check at the start makes later
     * calls return at once, and the flag is set only after each string has been assigned.
     */
    @Override
    protected synchronized void initClassStaticSQL() {
        synchronized (com_obviro_broadscope_dashboard_DashboardViewComponentStaticSQLInitFlag) {
            if (com_obviro_broadscope_dashboard_DashboardViewComponentStaticSQLInitFlag.booleanValue()) {
                return;
            }

            // Calls the base-class check explicitly, bypassing this class's override, so the base
            // class's own static SQL is initialized before its common attribute list and select
            // text are appended below.
            if (!super.isClassStaticInitialized()) {
                super.initClassStaticSQL();
            }

            OWAttributeValuePair _avp = null;

            // Starts from empty values so the concatenations below build each string from scratch.
            com_obviro_broadscope_dashboard_DashboardViewComponentAttribListAll = new ArrayList(0);
            com_obviro_broadscope_dashboard_DashboardViewComponentAttribListSelectAll = "";
            com_obviro_broadscope_dashboard_DashboardViewComponentInsertStatement = "";
            com_obviro_broadscope_dashboard_DashboardViewComponentUpdateStatement = "";

            String _oidCol = null;
            _oidCol = "pmdashcmptbl_oid";


            // Putting the OID first makes it the first insert column and the first select column;
            // createObject reads it first when pIsEntry is true.
            _avp = new OWAttributeValuePair(_oidCol, "VARCHAR2");

            com_obviro_broadscope_dashboard_DashboardViewComponentAttribListAll.add(_avp);

            com_obviro_broadscope_dashboard_DashboardViewComponentAttribListSelectAll = "Select " + _oidCol;
            // The capacity of 33 only sizes the list; 29 entries are added below.
            com_obviro_broadscope_dashboard_DashboardViewComponentAttribList = new ArrayList(33);


            _avp = new OWAttributeValuePair("ow_aggregatedata", "CHAR");
            com_obviro_broadscope_dashboard_DashboardViewComponentAttribList.add(_avp);
            _avp = new OWAttributeValuePair("ow_atriskmaxcount", "NUMBER");
            com_obviro_broadscope_dashboard_DashboardViewComponentAttribList.add(_avp);
            _avp = new OWAttributeValuePair("ow_atriskorder", "NUMBER");
            com_obviro_broadscope_dashboard_DashboardViewComponentAttribList.add(_avp);
            _avp = new OWAttributeValuePair("ow_colspan", "NUMBER");
            com_obviro_broadscope_dashboard_DashboardViewComponentAttribList.add(_avp);
            _avp = new OWAttributeValuePair("ow_column", "NUMBER");
            com_obviro_broadscope_dashboard_DashboardViewComponentAttribList.add(_avp);
            _avp = new OWAttributeValuePair("ow_componenttype", "NUMBER");
            com_obviro_broadscope_dashboard_DashboardViewComponentAttribList.add(_avp);
            _avp = new OWAttributeValuePair("ow_datasourcetype", "NUMBER");
            com_obviro_broadscope_dashboard_DashboardViewComponentAttribList.add(_avp);
            _avp = new OWAttributeValuePair("ow_displaytype", "NUMBER");
            com_obviro_broadscope_dashboard_DashboardViewComponentAttribList.add(_avp);
            _avp = new OWAttributeValuePair("ow_enddate", "TIMESTAMP");
            com_obviro_broadscope_dashboard_DashboardViewComponentAttribList.add(_avp);
            _avp = new OWAttributeValuePair("ow_maxchartvalue", "DOUBLE");
            com_obviro_broadscope_dashboard_DashboardViewComponentAttribList.add(_avp);
            _avp = new OWAttributeValuePair("ow_minchartvalue", "DOUBLE");
            com_obviro_broadscope_dashboard_DashboardViewComponentAttribList.add(_avp);
            _avp = new OWAttributeValuePair("ow_monitoroid", "VARCHAR2");
            com_obviro_broadscope_dashboard_DashboardViewComponentAttribList.add(_avp);
            _avp = new OWAttributeValuePair("ow_owner", "VARCHAR2");
            com_obviro_broadscope_dashboard_DashboardViewComponentAttribList.add(_avp);
            _avp = new OWAttributeValuePair("ow_percentile", "NUMBER");
            com_obviro_broadscope_dashboard_DashboardViewComponentAttribList.add(_avp);
            _avp = new OWAttributeValuePair("ow_row", "NUMBER");
            com_obviro_broadscope_dashboard_DashboardViewComponentAttribList.add(_avp);
            _avp = new OWAttributeValuePair("ow_rowspan", "NUMBER");
            com_obviro_broadscope_dashboard_DashboardViewComponentAttribList.add(_avp);
            _avp = new OWAttributeValuePair("ow_showoverall", "CHAR");
            com_obviro_broadscope_dashboard_DashboardViewComponentAttribList.add(_avp);
            _avp = new OWAttributeValuePair("ow_showseries", "CHAR");
            com_obviro_broadscope_dashboard_DashboardViewComponentAttribList.add(_avp);
            _avp = new OWAttributeValuePair("ow_showtitle", "CHAR");
            com_obviro_broadscope_dashboard_DashboardViewComponentAttribList.add(_avp);
            _avp = new OWAttributeValuePair("ow_showylabel", "CHAR");
            com_obviro_broadscope_dashboard_DashboardViewComponentAttribList.add(_avp);
            _avp = new OWAttributeValuePair("ow_startdate", "TIMESTAMP");
            com_obviro_broadscope_dashboard_DashboardViewComponentAttribList.add(_avp);
            _avp = new OWAttributeValuePair("ow_tosvalue", "VARCHAR2");
            com_obviro_broadscope_dashboard_DashboardViewComponentAttribList.add(_avp);
            _avp = new OWAttributeValuePair("ow_thresholddisplaytype", "NUMBER");
            com_obviro_broadscope_dashboard_DashboardViewComponentAttribList.add(_avp);
            _avp = new OWAttributeValuePair("ow_timeback", "NUMBER");
            com_obviro_broadscope_dashboard_DashboardViewComponentAttribList.add(_avp);
            _avp = new OWAttributeValuePair("ow_timespantype", "NUMBER");
            com_obviro_broadscope_dashboard_DashboardViewComponentAttribList.add(_avp);
            _avp = new OWAttributeValuePair("ow_timespanunits", "NUMBER");
            com_obviro_broadscope_dashboard_DashboardViewComponentAttribList.add(_avp);
            _avp = new OWAttributeValuePair("ow_title", "VARCHAR2");
            com_obviro_broadscope_dashboard_DashboardViewComponentAttribList.add(_avp);
            _avp = new OWAttributeValuePair("ow_attributenames", "CHAR");
            com_obviro_broadscope_dashboard_DashboardViewComponentAttribList.add(_avp);
            _avp = new OWAttributeValuePair("ow_entityoids", "CHAR");
            com_obviro_broadscope_dashboard_DashboardViewComponentAttribList.add(_avp);
            // Must name the same columns in the same order as the list just built, because
            // createObject and setParms work by position. Adding a column in one place only would
            // shift every later value.
            com_obviro_broadscope_dashboard_DashboardViewComponentAttribListSelect =
                    ", ow_aggregatedata" +
                    ", ow_atriskmaxcount" +
                    ", ow_atriskorder" +
                    ", ow_colspan" +
                    ", ow_column" +
                    ", ow_componenttype" +
                    ", ow_datasourcetype" +
                    ", ow_displaytype" +
                    ", ow_enddate" +
                    ", ow_maxchartvalue" +
                    ", ow_minchartvalue" +
                    ", ow_monitoroid" +
                    ", ow_owner" +
                    ", ow_percentile" +
                    ", ow_row" +
                    ", ow_rowspan" +
                    ", ow_showoverall" +
                    ", ow_showseries" +
                    ", ow_showtitle" +
                    ", ow_showylabel" +
                    ", ow_startdate" +
                    ", ow_tosvalue" +
                    ", ow_thresholddisplaytype" +
                    ", ow_timeback" +
                    ", ow_timespantype" +
                    ", ow_timespanunits" +
                    ", ow_title" +
                    ", ow_attributenames" +
                    ", ow_entityoids";
            // Appends the own columns after the OID, giving 30 entries before the common ones.
            com_obviro_broadscope_dashboard_DashboardViewComponentAttribListAll.addAll(com_obviro_broadscope_dashboard_DashboardViewComponentAttribList);
            com_obviro_broadscope_dashboard_DashboardViewComponentAttribListSelectAll = com_obviro_broadscope_dashboard_DashboardViewComponentAttribListSelectAll +
                    com_obviro_broadscope_dashboard_DashboardViewComponentAttribListSelect;

            // _b3 is never appended to, so the concatenation below adds an empty string.
            StringBuffer _b3 = new StringBuffer(200);

            com_obviro_broadscope_dashboard_DashboardViewComponentAttribListSelectAll =
                    com_obviro_broadscope_dashboard_DashboardViewComponentAttribListSelectAll + _b3.toString();

            // Common attributes come last in both the column list and the select text, which is
            // why createObject and setParms handle them after the own columns through base-class
            // helpers.
            com_obviro_broadscope_dashboard_DashboardViewComponentAttribListAll.addAll(commonAttribList);
            com_obviro_broadscope_dashboard_DashboardViewComponentAttribListSelectAll =
                    com_obviro_broadscope_dashboard_DashboardViewComponentAttribListSelectAll +
                    commonAttribListForSelect +
                    " from ";

            StringBuffer _insBuf = new StringBuffer(500);
            StringBuffer _updBuf = new StringBuffer(500);
            _insBuf.append("Insert into ");
            _insBuf.append(tableName);
            _insBuf.append("(");
            _updBuf.append("Update ");
            _updBuf.append(tableName);
            _updBuf.append(" Set ");
            // Columns with these names, and one named Object, appear in the insert list but are
            // left out of the update's Set list.
            String _seqAttribName = "pmdashcmptbl_seq";
            String _oidAttribName = "pmdashcmptbl_oid";
            boolean _first = true;
            boolean _addSeparator = false;

            // Each column goes into the insert list, comma-separated after the first. The update
            // list keeps its own separator flag because it skips some columns and cannot rely on
            // _first.
            for (Iterator _it = com_obviro_broadscope_dashboard_DashboardViewComponentAttribListAll.iterator();
                 _it.hasNext(); ) {
                if (_first) {
                    _first = false;
                } else {
                    _insBuf.append(", ");
                }

                _avp = (OWAttributeValuePair) _it.next();
                _insBuf.append(_avp.getAttributeName());

                // the sequence, OID and object columns are not updated
                if (!(_avp.getAttributeName().equals(_seqAttribName)) &&
                        !(_avp.getAttributeName().equals(_oidAttribName)) &&
                        !(_avp.getAttributeName().equals("Object"))) {
                    if (_addSeparator) {
                        _updBuf.append(", ");
                    } else {
                        _addSeparator = true;
                    }

                    _updBuf.append(_avp.getAttributeName());
                    _updBuf.append(" = ?");
                }

            }//for

            _insBuf.append(") values (");
            _first = true;

            // Emits one placeholder fewer than the number of columns, and the last column in the
            // full list, the final common attribute, receives empty_blob() instead. Example: with
            // 35 columns, the values list is 34 question marks followed by empty_blob().
            for (int i = 0; i < (com_obviro_broadscope_dashboard_DashboardViewComponentAttribListAll.size() - 1); i++) {
                if (_first) {
                    _first = false;
                    _insBuf.append("?");
                } else {
                    _insBuf.append(", ");
                    _insBuf.append("?");
                }//if first

            }//for

            _insBuf.append(", empty_blob()");
            _insBuf.append(")");
            // The where clause takes the final placeholder, which setParms fills with the OID
            // after the common attributes on its update path.
            _updBuf.append(" where ");
            _updBuf.append(tableName);
            _updBuf.append("_oid = ?");
            com_obviro_broadscope_dashboard_DashboardViewComponentInsertStatement = _insBuf.toString();
            com_obviro_broadscope_dashboard_DashboardViewComponentUpdateStatement = _updBuf.toString();

            // Set after both statements are stored, so the early-return check at the top only
            // skips work that is complete.
            com_obviro_broadscope_dashboard_DashboardViewComponentStaticSQLInitFlag = Boolean.TRUE;
        }//synchronized
    }//initClassStaticSQL

    /**
     * Returns the constant, not baseJDBCTableName, whatever the constructors stored there.
     */
    public String getJDBCTableName() {
        return tableName;
    }

    public String getJDBCCollTableName() {
        return collTableName;
    }

    /**
     * Appends this table after whatever the base class reports, creating a list when the base
     * returns null. When the base returns a list, that same list is extended and returned.
     */
    @Override
    public ArrayList getJDBCTableNames() {
        ArrayList _superList = super.getJDBCTableNames();

        if (_superList == null) {
            _superList = new ArrayList();
        }

        _superList.add(tableName);

        return _superList;
    }

    public boolean isAbstract() {
        return abstractClass;
    }

    /**
     * Always false: rows of this class live in pmdashcmptbl.
     */
    public boolean isNoTableClass() {
        return false;
    }

    public boolean isBOMCompatible() {
        return true;
    }

    public int getTableType() {
        return tableType;
    }

    /**
     * Builds a bean from the current row, or only its OID when pRtnObj is false. In the OID-only
     * case the OID is always taken from column 1, whatever pPos is. pPos is the index just before
     * the first column to read, and every field increments it before reading. Without a bean
     * passed in, a new one is created.
     */
    public Object createObject(Connection pConn,
                               IOWBean pOWBean,
                               ResultSet pRS,
                               int pPos,
                               boolean pRtnObj,
                               ArrayList pToBeRetrieved,
                               boolean pIsEntry)
            throws Exception {
        if (!pRtnObj) {
            return new OWOID(pRS.getString(1));
        }

        DashboardViewComponent _aBean = null;

        // Without a caller-supplied bean, one is created reflectively from its class name; a
        // passed bean is filled in place and returned.
        if (pOWBean == null) {
            _aBean = (DashboardViewComponent) OWUtility.newInstance("com.obviro.broadscope.dashboard.DashboardViewComponent");
        } else {
            _aBean = (DashboardViewComponent) pOWBean;
        }

        String _tmpStr = null;
        String _oid = null;

        // Entry rows start with the OID: collTypes is cleared, the bean is marked as not needing
        // data, and the OID is read at pPos + 1.
        if (pIsEntry) {
            collTypes = null;
            _aBean.setNeedsData(this, false);
            pPos++;

            _oid = pRS.getString(pPos);

            // An existing handle is kept; only a bean without one is given the OID just read.
            if (_aBean.getHandle(true) == null) {
                _aBean.setHandle(this, new OWOID(_oid));
            }
        }

        // From here each getter reads the next column. getInt and getDouble return 0 and
        // getBoolean returns false on SQL NULL, so null numbers and flags arrive as those
        // defaults.
        pPos++;

        // CHAR columns such as ow_aggregatedata are read with getBoolean and written by setParms
        // with setBoolean, so the driver's boolean conversion governs both directions.
        _aBean.setAggregateData(pRS.getBoolean(pPos), false, this);

        pPos++;

        _aBean.setAtRiskMaxCount(pRS.getInt(pPos), false, this);

        pPos++;

        _aBean.setAtRiskOrder(pRS.getInt(pPos), false, this);

        pPos++;

        _aBean.setColSpan(pRS.getInt(pPos), false, this);

        pPos++;

        _aBean.setColumn(pRS.getInt(pPos), false, this);

        pPos++;

        _aBean.setComponentType(pRS.getInt(pPos), false, this);

        pPos++;

        _aBean.setDataSourceType(pRS.getInt(pPos), false, this);

        pPos++;

        _aBean.setDisplayType(pRS.getInt(pPos), false, this);

        pPos++;

        // A NULL end date skips the setter, so a reused bean keeps the end date it already had
        // instead of being cleared; getTimestamp is called twice on the same column.
        if (pRS.getTimestamp(pPos) != null)
            _aBean.setEndDate(new Date(pRS.getTimestamp(pPos).getTime()), false, this);

        pPos++;

        _aBean.setMaxChartValue(pRS.getDouble(pPos), false, this);

        pPos++;

        _aBean.setMinChartValue(pRS.getDouble(pPos), false, this);

        pPos++;

        // getString keeps SQL NULL as null, so string attributes, unlike numbers, can come back
        // null.
        _aBean.setMonitorOID(pRS.getString(pPos), false, this);

        pPos++;

        _aBean.setOwner(pRS.getString(pPos), false, this);

        pPos++;

        _aBean.setPercentile(pRS.getInt(pPos), false, this);

        pPos++;

        _aBean.setRow(pRS.getInt(pPos), false, this);

        pPos++;

        _aBean.setRowSpan(pRS.getInt(pPos), false, this);

        pPos++;

        _aBean.setShowOverall(pRS.getBoolean(pPos), false, this);

        pPos++;

        _aBean.setShowSeries(pRS.getBoolean(pPos), false, this);

        pPos++;

        _aBean.setShowTitle(pRS.getBoolean(pPos), false, this);

        pPos++;

        _aBean.setShowYLabel(pRS.getBoolean(pPos), false, this);

        pPos++;

        if (pRS.getTimestamp(pPos) != null)
            _aBean.setStartDate(new Date(pRS.getTimestamp(pPos).getTime()), false, this);

        pPos++;

        _aBean.setTOSValue(pRS.getString(pPos), false, this);

        pPos++;

        _aBean.setThresholdDisplayType(pRS.getInt(pPos), false, this);

        pPos++;

        _aBean.setTimeBack(pRS.getInt(pPos), false, this);

        pPos++;

        _aBean.setTimespanType(pRS.getInt(pPos), false, this);

        pPos++;

        _aBean.setTimespanUnits(pRS.getInt(pPos), false, this);

        pPos++;

        _aBean.setTitle(pRS.getString(pPos), false, this);

        // These two increments pass over the AttributeNames and EntityOIDs flag columns without
        // reading them. Example for an entry with pPos 0: the OID is at 1, AggregateData at 2 and
        // Title at 28. pPos ends at 30, the EntityOIDs column, so the common attributes start at
        // 31.
        pPos++;

        pPos++;

        // Passes the index just before the first common column, the same convention this method
        // follows.
        setCommonAttribsIntoOWBean(pRS, _aBean, pPos);

        // After filling, an entry bean has its key refreshed when keyed and is marked as no longer
        // new. This steers a later setParms call to the update binding rather than the insert
        // binding.
        if (pIsEntry) {
            collTypes = null;

            if (_aBean.isKeyed()) {
                _aBean.updateKEY();
            }

            _aBean.setNewInstance(this, false);
        } // if (pIsEntry)

        return _aBean;
    }

    /**
     * Returns the one cached insert text whatever bean is passed. pOWBean, pBuffer and pIsEntry
     * are not used, and the text is built on first use.
     */
    public String prepareInsertStatement(IOWBean pOWBean,
                                         StringBuffer pBuffer,
                                         boolean pIsEntry)
            throws SQLException, Exception {
        if (!com_obviro_broadscope_dashboard_DashboardViewComponentStaticSQLInitFlag.booleanValue()) {
            initClassStaticSQL();
        }

        return com_obviro_broadscope_dashboard_DashboardViewComponentInsertStatement;
    }

    /**
     * As with the insert, the update text is shared, built on first use, and the parameters are
     * unused.
     */
    public String prepareUpdateStatement(IOWBean pOWBean,
                                         StringBuffer pBuffer,
                                         boolean pIsEntry)
            throws SQLException, Exception {
        if (!com_obviro_broadscope_dashboard_DashboardViewComponentStaticSQLInitFlag.booleanValue()) {
            initClassStaticSQL();
        }

        return com_obviro_broadscope_dashboard_DashboardViewComponentUpdateStatement;
    }

    /**
     * Binds a bean's values after index pCount and returns the last index used. The order is the
     * OID for a new entry, the 29 own values, then the common attributes for entries, and finally
     * the OID for an existing entry. Example: a non-entry call with pCount 0 fills 1 to 29 and
     * returns 29; a new entry with pCount 0 puts the OID at 1 and EntityOIDs at 30.
     */
    public int setParms(Connection pConn,
                        IOWBean pOWBean,
                        PreparedStatement pStatement,
                        Date pDate,
                        String pUserID,
                        String pSessionID,
                        boolean pIsEntry,
                        int pCount,
                        Map pBindObjects,
                        Statement pState,
                        StringBuffer pParmBuffer)
            throws SQLException, Exception {

        int _count = pCount;

        OWJDBCTreeMapNode _mapNode = null;

        DashboardViewComponent _aBean = (DashboardViewComponent) pOWBean;

        // The binary, vector-entry and hashtable-entry flags are reset for each entry bind. The
        // binary flag is set back to true below whenever a value is handed over through
        // pBindObjects.
        if (pIsEntry) {
            if (_aBean.isNewInstance()) {
                _count++;
                pStatement.setString(_count, _aBean.getHandle().getOID());
            }
            _aBean.setBinary(false, this);
            _aBean.setOWVectorEntry(false, this);
            _aBean.setOWHashtableEntry(false, this);
        }

        // AggregateData is the first own value, matching the first own column in the insert and
        // Set lists.
        _count++;
        pStatement.setBoolean(_count, _aBean.getAggregateData());

        _count++;
        pStatement.setInt(_count, _aBean.getAtRiskMaxCount());

        _count++;
        pStatement.setInt(_count, _aBean.getAtRiskOrder());

        _count++;
        pStatement.setInt(_count, _aBean.getColSpan());

        _count++;
        pStatement.setInt(_count, _aBean.getColumn());

        _count++;
        pStatement.setInt(_count, _aBean.getComponentType());

        _count++;
        pStatement.setInt(_count, _aBean.getDataSourceType());

        _count++;
        pStatement.setInt(_count, _aBean.getDisplayType());

        _count++;
        // A null date is bound as a SQL NULL timestamp; otherwise its millisecond time is carried
        // into a Timestamp.
        if (_aBean.getEndDate() == null) {
            pStatement.setTimestamp(_count, null);
        } else {
            Timestamp _ts = new Timestamp(_aBean.getEndDate().getTime());
            pStatement.setTimestamp(_count, _ts);
        }//if

        _count++;
        pStatement.setDouble(_count, _aBean.getMaxChartValue());

        _count++;
        pStatement.setDouble(_count, _aBean.getMinChartValue());

        _count++;
        // Strings longer than 255 characters go through truncString. If it returns something
        // shorter, the full text goes into pBindObjects under the attribute name with type code S,
        // the bean is marked binary, and the shortened text is bound. Example: a 300-character
        // MonitorOID that truncString shortens is bound short and travels whole in the map; null
        // or 255 characters or fewer is bound as is.
        if ((_aBean.getMonitorOID() != null) && (_aBean.getMonitorOID().length() > 255)) {
            wscom_dorado_broadscope_dashboard_DashboardViewComponent = truncString("MonitorOID", _aBean.getMonitorOID());

            if (wscom_dorado_broadscope_dashboard_DashboardViewComponent.length() < _aBean.getMonitorOID().length()) {
                _mapNode = new OWJDBCTreeMapNode("MonitorOID", "S", "java.lang.String", null, _aBean.getMonitorOID(), false);
                pBindObjects.put("MonitorOID", _mapNode);
                if (!_aBean.hasBinary()) {
                    _aBean.setBinary(true, this);
                }
            }
            // When truncString returns the same length, nothing is added to the map, and the value
            // it returned is still what gets bound.
            pStatement.setString(_count, wscom_dorado_broadscope_dashboard_DashboardViewComponent);
        } else {
            pStatement.setString(_count, _aBean.getMonitorOID());
        }//if

        _count++;
        if ((_aBean.getOwner() != null) && (_aBean.getOwner().length() > 255)) {
            wscom_dorado_broadscope_dashboard_DashboardViewComponent = truncString("Owner", _aBean.getOwner());

            if (wscom_dorado_broadscope_dashboard_DashboardViewComponent.length() < _aBean.getOwner().length()) {
                _mapNode = new OWJDBCTreeMapNode("Owner", "S", "java.lang.String", null, _aBean.getOwner(), false);
                pBindObjects.put("Owner", _mapNode);
                if (!_aBean.hasBinary()) {
                    _aBean.setBinary(true, this);
                }
            }
            pStatement.setString(_count, wscom_dorado_broadscope_dashboard_DashboardViewComponent);
        } else {
            pStatement.setString(_count, _aBean.getOwner());
        }//if

        _count++;
        pStatement.setInt(_count, _aBean.getPercentile());

        _count++;
        pStatement.setInt(_count, _aBean.getRow());

        _count++;
        pStatement.setInt(_count, _aBean.getRowSpan());

        _count++;
        pStatement.setBoolean(_count, _aBean.getShowOverall());

        _count++;
        pStatement.setBoolean(_count, _aBean.getShowSeries());

        _count++;
        pStatement.setBoolean(_count, _aBean.getShowTitle());

        _count++;
        pStatement.setBoolean(_count, _aBean.getShowYLabel());

        _count++;
        if (_aBean.getStartDate() == null) {
            pStatement.setTimestamp(_count, null);
        } else {
            Timestamp _ts = new Timestamp(_aBean.getStartDate().getTime());
            pStatement.setTimestamp(_count, _ts);
        }//if

        _count++;
        if ((_aBean.getTOSValue() != null) && (_aBean.getTOSValue().length() > 255)) {
            wscom_dorado_broadscope_dashboard_DashboardViewComponent = truncString("TOSValue", _aBean.getTOSValue());

            if (wscom_dorado_broadscope_dashboard_DashboardViewComponent.length() < _aBean.getTOSValue().length()) {
                _mapNode = new OWJDBCTreeMapNode("TOSValue", "S", "java.lang.String", null, _aBean.getTOSValue(), false);
                pBindObjects.put("TOSValue", _mapNode);
                if (!_aBean.hasBinary()) {
                    _aBean.setBinary(true, this);
                }
            }
            pStatement.setString(_count, wscom_dorado_broadscope_dashboard_DashboardViewComponent);
        } else {
            pStatement.setString(_count, _aBean.getTOSValue());
        }//if

        _count++;
        pStatement.setInt(_count, _aBean.getThresholdDisplayType());

        _count++;
        pStatement.setInt(_count, _aBean.getTimeBack());

        _count++;
        pStatement.setInt(_count, _aBean.getTimespanType());

        _count++;
        pStatement.setInt(_count, _aBean.getTimespanUnits());

        _count++;
        if ((_aBean.getTitle() != null) && (_aBean.getTitle().length() > 255)) {
            wscom_dorado_broadscope_dashboard_DashboardViewComponent = truncString("Title", _aBean.getTitle());

            if (wscom_dorado_broadscope_dashboard_DashboardViewComponent.length() < _aBean.getTitle().length()) {
                _mapNode = new OWJDBCTreeMapNode("Title", "S", "java.lang.String", null, _aBean.getTitle(), false);
                pBindObjects.put("Title", _mapNode);
                if (!_aBean.hasBinary()) {
                    _aBean.setBinary(true, this);
                }
            }
            pStatement.setString(_count, wscom_dorado_broadscope_dashboard_DashboardViewComponent);
        } else {
            pStatement.setString(_count, _aBean.getTitle());
        }//if

        _count++;
        // A set column holds only a Y or N flag. A non-empty set binds Y and puts its collection
        // into pBindObjects with type code T and its element type's class name; a null or empty
        // set binds N and adds nothing. A non-empty set with no type aborts the bind with a
        // RuntimeException naming the attribute and the bean's OID.
        OWSet _owset = _aBean.getAttributeNames();
        if ((_owset != null) && (_owset.size() > 0)) {
            if (_owset.getType() == null) {
                throw new RuntimeException("Type of OWSet is NULL. Attribute : AttributeNames, bean.OID = " +
                        _aBean.getHandle().getOID());
            }
            pStatement.setString(_count, "Y");

            _mapNode = new OWJDBCTreeMapNode("AttributeNames", "T", (_owset.getType()).getName(), null, _owset.getCollection(), false);
            pBindObjects.put("AttributeNames", _mapNode);
            if (!_aBean.hasBinary()) {
                _aBean.setBinary(true, this);
            }
        } else {
            pStatement.setString(_count, "N");
        }

        _count++;
        // EntityOIDs follows the same Y/N scheme under its own map key.
        _owset = _aBean.getEntityOIDs();
        if ((_owset != null) && (_owset.size() > 0)) {
            if (_owset.getType() == null) {
                throw new RuntimeException("Type of OWSet is NULL. Attribute : EntityOIDs, bean.OID = " +
                        _aBean.getHandle().getOID());
            }
            pStatement.setString(_count, "Y");

            _mapNode = new OWJDBCTreeMapNode("EntityOIDs", "T", (_owset.getType()).getName(), null, _owset.getCollection(), false);
            pBindObjects.put("EntityOIDs", _mapNode);
            if (!_aBean.hasBinary()) {
                _aBean.setBinary(true, this);
            }
        } else {
            pStatement.setString(_count, "N");
        }

        // Common attributes are bound only for entries. Insert and update use different helpers;
        // the update path continues counting so that the OID lands on the final placeholder.
        if (pIsEntry) {
            if (pOWBean.isNewInstance()) {
                // The insert helper continues numbering from the EntityOIDs position, and its
                // result becomes the return value.
                _count = setCommonAttribsIntoPreparedSQL(_aBean, pStatement, pDate, pUserID, pSessionID, _count, pBindObjects
                        , pParmBuffer);

            } else {
                _count = setCommonAttribsForPreparedUpdateSQL(_aBean, pStatement, pDate, pUserID, pSessionID, _count, pBindObjects, pParmBuffer);
                // The OID goes after the common attributes, matching the where clause that ends
                // the update text.
                _count++;
                pStatement.setString(_count, _aBean.getHandle().getOID());

            } // else of isNewInstance

        }
        // A non-entry call returns pCount + 29.
        return _count;
    }

    /**
     * Writes the values setParms would bind into pParmBuffer as text, each followed by ", ",
     * advancing the count in the same steps. Nothing is bound to a statement and nothing is added
     * to pBindObjects.
     */
    public int getParms(Connection pConn,
                        IOWBean pOWBean,
                        Date pDate,
                        String pUserID,
                        String pSessionID,
                        boolean pIsEntry,
                        int pCount,
                        Map pBindObjects,
                        Statement pState,
                        StringBuffer pParmBuffer)
            throws SQLException, Exception {

        int _count = pCount;
        DashboardViewComponent _aBean = (DashboardViewComponent) pOWBean;

        // Only a new entry starts with its OID, as in setParms; an existing entry shows its OID at
        // the end instead.
        if (pIsEntry && _aBean.isNewInstance()) {
            _count++;
            pParmBuffer.append(_aBean.getHandle().getOID());
            pParmBuffer.append(", ");
        }

        _count++;
        pParmBuffer.append(_aBean.getAggregateData());
        pParmBuffer.append(", ");

        _count++;
        pParmBuffer.append(_aBean.getAtRiskMaxCount());
        pParmBuffer.append(", ");

        _count++;
        pParmBuffer.append(_aBean.getAtRiskOrder());
        pParmBuffer.append(", ");

        _count++;
        pParmBuffer.append(_aBean.getColSpan());
        pParmBuffer.append(", ");

        _count++;
        pParmBuffer.append(_aBean.getColumn());
        pParmBuffer.append(", ");

        _count++;
        pParmBuffer.append(_aBean.getComponentType());
        pParmBuffer.append(", ");

        _count++;
        pParmBuffer.append(_aBean.getDataSourceType());
        pParmBuffer.append(", ");

        _count++;
        pParmBuffer.append(_aBean.getDisplayType());
        pParmBuffer.append(", ");

        _count++;
        // Null dates appear as NULL and others in Timestamp.toString form. A null string
        // attribute, by contrast, is appended by StringBuffer as the lowercase text null.
        if (_aBean.getEndDate() == null) {
            pParmBuffer.append("NULL, ");
        } else {
            Timestamp _ts = new Timestamp(_aBean.getEndDate().getTime());
            pParmBuffer.append(_ts.toString());
            pParmBuffer.append(", ");
        }//if

        _count++;
        pParmBuffer.append(_aBean.getMaxChartValue());
        pParmBuffer.append(", ");

        _count++;
        pParmBuffer.append(_aBean.getMinChartValue());
        pParmBuffer.append(", ");

        _count++;
        // Long strings are shown in their truncString form, which is exactly what setParms binds
        // for them.
        if ((_aBean.getMonitorOID() != null) && (_aBean.getMonitorOID().length() > 255)) {
            wscom_dorado_broadscope_dashboard_DashboardViewComponent = truncString("MonitorOID", _aBean.getMonitorOID());
            pParmBuffer.append(wscom_dorado_broadscope_dashboard_DashboardViewComponent);
            pParmBuffer.append(", ");

        } else {
            pParmBuffer.append(_aBean.getMonitorOID());
            pParmBuffer.append(", ");
        }//if

        _count++;
        if ((_aBean.getOwner() != null) && (_aBean.getOwner().length() > 255)) {
            wscom_dorado_broadscope_dashboard_DashboardViewComponent = truncString("Owner", _aBean.getOwner());
            pParmBuffer.append(wscom_dorado_broadscope_dashboard_DashboardViewComponent);
            pParmBuffer.append(", ");

        } else {
            pParmBuffer.append(_aBean.getOwner());
            pParmBuffer.append(", ");
        }//if

        _count++;
        pParmBuffer.append(_aBean.getPercentile());
        pParmBuffer.append(", ");

        _count++;
        pParmBuffer.append(_aBean.getRow());
        pParmBuffer.append(", ");

        _count++;
        pParmBuffer.append(_aBean.getRowSpan());
        pParmBuffer.append(", ");

        _count++;
        pParmBuffer.append(_aBean.getShowOverall());
        pParmBuffer.append(", ");

        _count++;
        pParmBuffer.append(_aBean.getShowSeries());
        pParmBuffer.append(", ");

        _count++;
        pParmBuffer.append(_aBean.getShowTitle());
        pParmBuffer.append(", ");

        _count++;
        pParmBuffer.append(_aBean.getShowYLabel());
        pParmBuffer.append(", ");

        _count++;
        if (_aBean.getStartDate() == null) {
            pParmBuffer.append("NULL, ");
        } else {
            Timestamp _ts = new Timestamp(_aBean.getStartDate().getTime());
            pParmBuffer.append(_ts.toString());
            pParmBuffer.append(", ");
        }//if

        _count++;
        if ((_aBean.getTOSValue() != null) && (_aBean.getTOSValue().length() > 255)) {
            wscom_dorado_broadscope_dashboard_DashboardViewComponent = truncString("TOSValue", _aBean.getTOSValue());
            pParmBuffer.append(wscom_dorado_broadscope_dashboard_DashboardViewComponent);
            pParmBuffer.append(", ");

        } else {
            pParmBuffer.append(_aBean.getTOSValue());
            pParmBuffer.append(", ");
        }//if

        _count++;
        pParmBuffer.append(_aBean.getThresholdDisplayType());
        pParmBuffer.append(", ");

        _count++;
        pParmBuffer.append(_aBean.getTimeBack());
        pParmBuffer.append(", ");

        _count++;
        pParmBuffer.append(_aBean.getTimespanType());
        pParmBuffer.append(", ");

        _count++;
        pParmBuffer.append(_aBean.getTimespanUnits());
        pParmBuffer.append(", ");

        _count++;
        if ((_aBean.getTitle() != null) && (_aBean.getTitle().length() > 255)) {
            wscom_dorado_broadscope_dashboard_DashboardViewComponent = truncString("Title", _aBean.getTitle());
            pParmBuffer.append(wscom_dorado_broadscope_dashboard_DashboardViewComponent);
            pParmBuffer.append(", ");

        } else {
            pParmBuffer.append(_aBean.getTitle());
            pParmBuffer.append(", ");
        }//if

        _count++;
        OWSet _owset = _aBean.getAttributeNames();
        // Sets appear only as their Y or N flag, never their contents.
        if ((_owset != null) && (_owset.size() > 0)) {
            pParmBuffer.append("Y, ");

        } else {
            pParmBuffer.append("N, ");

        }

        _count++;
        _owset = _aBean.getEntityOIDs();
        if ((_owset != null) && (_owset.size() > 0)) {
            pParmBuffer.append("Y, ");

        } else {
            pParmBuffer.append("N, ");

        }

        if (pIsEntry) {
            if (pOWBean.isNewInstance()) {
                getCommonAttribParmsForIns(_aBean, pDate, pUserID, pSessionID, _count, pBindObjects, pParmBuffer);

            } else {
                _count = getCommonAttribParmsForUpd(_aBean, pDate, pUserID, pSessionID, _count, pBindObjects, pParmBuffer);

                // For an existing entry, the OID comes last, after a separator, mirroring the
                // where-clause placeholder.
                _count++;
                pParmBuffer.append(", ");
                pParmBuffer.append(_aBean.getHandle().getOID());
            }
        }

        return _count;
    }

    /**
     * Reports only this class's flag; initClassStaticSQL calls the base version explicitly to test
     * the base class's own state.
     */
    @Override
    public boolean isClassStaticInitialized() {
        return com_obviro_broadscope_dashboard_DashboardViewComponentStaticSQLInitFlag.booleanValue();
    }

    /**
     * Entries get the full list with the OID and common columns; others get the 29 own columns.
     * The static list itself is returned, so any change a caller makes is seen by all instances.
     */
    public ArrayList getAttribList(boolean pEntry) {
        if (!com_obviro_broadscope_dashboard_DashboardViewComponentStaticSQLInitFlag.booleanValue()) {
            initClassStaticSQL();
        }

        if (pEntry) {
            return com_obviro_broadscope_dashboard_DashboardViewComponentAttribListAll;
        }

        return com_obviro_broadscope_dashboard_DashboardViewComponentAttribList;
    }

    /**
     * Example: the non-entry count is 29, and the entry count is 30 plus the number of common
     * attributes.
     */
    public int getAttribsCount(boolean pEntry) {
        if (!com_obviro_broadscope_dashboard_DashboardViewComponentStaticSQLInitFlag.booleanValue()) {
            initClassStaticSQL();
        }

        if (pEntry) {
            return com_obviro_broadscope_dashboard_DashboardViewComponentAttribListAll.size();
        }

        return com_obviro_broadscope_dashboard_DashboardViewComponentAttribList.size();
    }

    /**
     * Entries get the full text from "Select pmdashcmptbl_oid" to " from "; others get the
     * fragment beginning ", ow_aggregatedata".
     */
    public String getAttribListForSelect(boolean pEntry) {
        if (!com_obviro_broadscope_dashboard_DashboardViewComponentStaticSQLInitFlag.booleanValue()) {
            initClassStaticSQL();
        }

        if (pEntry) {
            return com_obviro_broadscope_dashboard_DashboardViewComponentAttribListSelectAll;
        }

        return com_obviro_broadscope_dashboard_DashboardViewComponentAttribListSelect;
    }

    /**
     * Adds no attributes of its own to the base-class list. The copy is built once and cached; two
     * threads arriving together may each build one, and the later assignment replaces the earlier
     * with equal contents.
     */
    @Override
    public ArrayList getEncryptedAttribList() {
        if (com_obviro_broadscope_dashboard_DashboardViewComponentEncAttribList == null) {
            ArrayList _encList = new ArrayList(10);
            _encList.addAll(super.getEncryptedAttribList());
            com_obviro_broadscope_dashboard_DashboardViewComponentEncAttribList = _encList;
        }

        return com_obviro_broadscope_dashboard_DashboardViewComponentEncAttribList;
    }

    /**
     * Returns early once the map holds anything, and the fill itself runs under the map's lock.
     * MAX_LEN_MAP_DUMMY comes from the base class and is stored with 0.
     */
    public static void initMaxLenMap() {
        if (mlMapcom_dorado_broadscope_dashboard_DashboardViewComponent.size() > 0) {
            return;
        }

        synchronized (mlMapcom_dorado_broadscope_dashboard_DashboardViewComponent) {
            mlMapcom_dorado_broadscope_dashboard_DashboardViewComponent.put(MAX_LEN_MAP_DUMMY, new Integer(0));
            mlMapcom_dorado_broadscope_dashboard_DashboardViewComponent.put("MonitorOID", new Integer(-255));
            mlMapcom_dorado_broadscope_dashboard_DashboardViewComponent.put("Owner", new Integer(-255));
            mlMapcom_dorado_broadscope_dashboard_DashboardViewComponent.put("TOSValue", new Integer(-255));
            mlMapcom_dorado_broadscope_dashboard_DashboardViewComponent.put("Title", new Integer(-255));
        }
    }

    @Override
    protected int getMaxLenByAttrib(String pName) {
        Object _maxLen = null;

        // An empty map triggers the fill on the first lookup.
        if (mlMapcom_dorado_broadscope_dashboard_DashboardViewComponent.size() == 0) {
            initMaxLenMap();
        }

        _maxLen = mlMapcom_dorado_broadscope_dashboard_DashboardViewComponent.get(pName);

        // Names not in the map fall through to the base class. Example: Title yields -255, while a
        // name not listed here gets the base class's answer.
        if (_maxLen == null) {
            return super.getMaxLenByAttrib(pName);
        } else {
            return ((Integer) _maxLen).intValue();
        }
    }

    /**
     * This getter and those below each cache the matching base-class create method's result in a
     * static field on first call and return the cached text afterwards. The null check is not
     * synchronized, so simultaneous first calls may each build the text, and the last assignment
     * wins.
     */
    protected String getLockByTableSQLUseOID() {
        if (com_obviro_broadscope_dashboard_DashboardViewComponentLockSQLUseOID == null) {
            com_obviro_broadscope_dashboard_DashboardViewComponentLockSQLUseOID = createLockByTableSQLUseOID();
        }

        return com_obviro_broadscope_dashboard_DashboardViewComponentLockSQLUseOID;
    }

    protected String getLockByTableSQLUseIN() {
        if (com_obviro_broadscope_dashboard_DashboardViewComponentLockSQLUseIn == null) {
            com_obviro_broadscope_dashboard_DashboardViewComponentLockSQLUseIn = createLockByTableSQLUseIN();
        }

        return com_obviro_broadscope_dashboard_DashboardViewComponentLockSQLUseIn;
    }

    protected String getLockByTableSQLUseChunk() {
        if (com_obviro_broadscope_dashboard_DashboardViewComponentLockSQLUseChunk == null) {
            com_obviro_broadscope_dashboard_DashboardViewComponentLockSQLUseChunk = createLockByTableSQLUseChunk();
        }

        return com_obviro_broadscope_dashboard_DashboardViewComponentLockSQLUseChunk;
    }

    protected String getUnLockByTableSQLUseOID() {
        if (com_obviro_broadscope_dashboard_DashboardViewComponentUnlockSQLUseOID == null) {
            com_obviro_broadscope_dashboard_DashboardViewComponentUnlockSQLUseOID = createUnLockByTableSQLUseOID();
        }

        return com_obviro_broadscope_dashboard_DashboardViewComponentUnlockSQLUseOID;
    }

    protected String getUnLockByTableSQLUseIN() {
        if (com_obviro_broadscope_dashboard_DashboardViewComponentUnlockSQLUseIN == null) {
            com_obviro_broadscope_dashboard_DashboardViewComponentUnlockSQLUseIN = createUnLockByTableSQLUseIN();
        }

        return com_obviro_broadscope_dashboard_DashboardViewComponentUnlockSQLUseIN;
    }

    protected String getUnLockByTableSQLUseChunk() {
        if (com_obviro_broadscope_dashboard_DashboardViewComponentUnlockSQLUseChunk == null) {
            com_obviro_broadscope_dashboard_DashboardViewComponentUnlockSQLUseChunk = createUnLockByTableSQLUseChunk();
        }

        return com_obviro_broadscope_dashboard_DashboardViewComponentUnlockSQLUseChunk;
    }

    /**
     * Delete text by OID, cached like the lock text above.
     */
    protected String getDeleteByTableSQLUseOID() {
        if (com_obviro_broadscope_dashboard_DashboardViewComponentDeleteSQLUseOID == null) {
            com_obviro_broadscope_dashboard_DashboardViewComponentDeleteSQLUseOID = createDeleteByTableSQLUseOID();
        }

        return com_obviro_broadscope_dashboard_DashboardViewComponentDeleteSQLUseOID;
    }

    protected String getDeleteByTableSQLUseIN() {
        if (com_obviro_broadscope_dashboard_DashboardViewComponentDeleteSQLUseIN == null) {
            com_obviro_broadscope_dashboard_DashboardViewComponentDeleteSQLUseIN = createDeleteByTableSQLUseIN();
        }

        return com_obviro_broadscope_dashboard_DashboardViewComponentDeleteSQLUseIN;
    }

    protected String getDeleteByTableSQLUseChunk() {
        if (com_obviro_broadscope_dashboard_DashboardViewComponentDeleteSQLUseChunk == null) {
            com_obviro_broadscope_dashboard_DashboardViewComponentDeleteSQLUseChunk = createDeleteByTableSQLUseChunk();
        }

        return com_obviro_broadscope_dashboard_DashboardViewComponentDeleteSQLUseChunk;
    }

    /**
     * Select-for-update text by OID; the IN, chunk and key variants below each have a cache field
     * of their own.
     */
    protected String getSelForUpdByTblUseOIDSQL() {
        if (com_obviro_broadscope_dashboard_DashboardViewComponentSelForUpdUseOID == null) {
            com_obviro_broadscope_dashboard_DashboardViewComponentSelForUpdUseOID = createSelForUpdByTblUseOIDSQL();
        }

        return com_obviro_broadscope_dashboard_DashboardViewComponentSelForUpdUseOID;
    }

    protected String getSelForUpdByTblUseINSQL() {
        if (com_obviro_broadscope_dashboard_DashboardViewComponentSelForUpdUseIN == null) {
            com_obviro_broadscope_dashboard_DashboardViewComponentSelForUpdUseIN = createSelForUpdByTblUseINSQL();
        }

        return com_obviro_broadscope_dashboard_DashboardViewComponentSelForUpdUseIN;
    }

    protected String getSelForUpdByTblUseChunkSQL() {
        if (com_obviro_broadscope_dashboard_DashboardViewComponentSelForUpdUseChunk == null) {
            com_obviro_broadscope_dashboard_DashboardViewComponentSelForUpdUseChunk = createSelForUpdByTblUseChunkSQL();
        }

        return com_obviro_broadscope_dashboard_DashboardViewComponentSelForUpdUseChunk;
    }

    protected String getSelForUpdByTblUseKeySQL() {
        if (com_obviro_broadscope_dashboard_DashboardViewComponentSelForUpdUseKey == null) {
            com_obviro_broadscope_dashboard_DashboardViewComponentSelForUpdUseKey = createSelForUpdByTblUseKeySQL();
        }

        return com_obviro_broadscope_dashboard_DashboardViewComponentSelForUpdUseKey;
    }

    /**
     * Query text for fetching by OIDs in batches, with full-column and OID-only forms, built by
     * the base class on first call.
     */
    protected String getSqlForQueryByOIDsInBatchOf100() {
        if (com_obviro_broadscope_dashboard_DashboardViewComponentSqlForQbOIDs == null) {
            com_obviro_broadscope_dashboard_DashboardViewComponentSqlForQbOIDs = createSqlForQueryByOIDsInBatchOf100();
        }

        return com_obviro_broadscope_dashboard_DashboardViewComponentSqlForQbOIDs;
    }

    protected String getOIDSqlForQueryByOIDsInBatchOf100() {
        if (com_obviro_broadscope_dashboard_DashboardViewComponentOidOnlySqlForQbOIDs == null) {
            com_obviro_broadscope_dashboard_DashboardViewComponentOidOnlySqlForQbOIDs = createOIDSqlForQueryByOIDsInBatchOf100();
        }

        return com_obviro_broadscope_dashboard_DashboardViewComponentOidOnlySqlForQbOIDs;
    }

    /**
     * Query by key, again with a full form and an OID-only form.
     */
    protected String getSqlForQueryByKey() {
        if (com_obviro_broadscope_dashboard_DashboardViewComponentSqlForQbKey == null) {
            com_obviro_broadscope_dashboard_DashboardViewComponentSqlForQbKey = createSqlForQueryByKey();
        }

        return com_obviro_broadscope_dashboard_DashboardViewComponentSqlForQbKey;
    }

    protected String getOidOnlySqlForQueryByKey() {
        if (com_obviro_broadscope_dashboard_DashboardViewComponentOidOnlySqlForQbKey == null) {
            com_obviro_broadscope_dashboard_DashboardViewComponentOidOnlySqlForQbKey = createOidOnlySqlForQueryByKey();
        }

        return com_obviro_broadscope_dashboard_DashboardViewComponentOidOnlySqlForQbKey;
    }

    protected String getSqlForQueryByOID() {
        if (com_obviro_broadscope_dashboard_DashboardViewComponentSqlForQbOID == null) {
            com_obviro_broadscope_dashboard_DashboardViewComponentSqlForQbOID = createSqlForQueryByOID();
        }

        return com_obviro_broadscope_dashboard_DashboardViewComponentSqlForQbOID;
    }

    protected String getOidOnlySqlForQueryByOID() {
        if (com_obviro_broadscope_dashboard_DashboardViewComponentOidOnlySqlForQbOID == null) {
            com_obviro_broadscope_dashboard_DashboardViewComponentOidOnlySqlForQbOID = createOidOnlySqlForQueryByOID();
        }

        return com_obviro_broadscope_dashboard_DashboardViewComponentOidOnlySqlForQbOID;
    }

    /**
     * Class queries come in four variants, full or OID-only, each with and without the WOMax form,
     * each with its own cache field.
     */
    protected String getSqlForQueryByClass() {
        if (com_obviro_broadscope_dashboard_DashboardViewComponentSqlForQbClass == null) {
            com_obviro_broadscope_dashboard_DashboardViewComponentSqlForQbClass = createSqlForQueryByClass();
        }

        return com_obviro_broadscope_dashboard_DashboardViewComponentSqlForQbClass;
    }

    protected String getSqlForQueryByClassWOMax() {
        if (com_obviro_broadscope_dashboard_DashboardViewComponentSqlForQbClassWOMax == null) {
            com_obviro_broadscope_dashboard_DashboardViewComponentSqlForQbClassWOMax = createSqlForQueryByClassWOMax();
        }

        return com_obviro_broadscope_dashboard_DashboardViewComponentSqlForQbClassWOMax;
    }

    protected String getOidOnlySqlForQueryByClass() {
        if (com_obviro_broadscope_dashboard_DashboardViewComponentOidOnlySqlForQbClass == null) {
            com_obviro_broadscope_dashboard_DashboardViewComponentOidOnlySqlForQbClass = createOidOnlySqlForQueryByClass();
        }

        return com_obviro_broadscope_dashboard_DashboardViewComponentOidOnlySqlForQbClass;
    }

    protected String getOidOnlySqlForQueryByClassWOMax() {
        if (com_obviro_broadscope_dashboard_DashboardViewComponentOidOnlySqlForQbClassWOMax == null) {
            com_obviro_broadscope_dashboard_DashboardViewComponentOidOnlySqlForQbClassWOMax = createOidOnlySqlForQueryByClassWOMax();
        }

        return com_obviro_broadscope_dashboard_DashboardViewComponentOidOnlySqlForQbClassWOMax;
    }

    /**
     * Dangling-bean checks, single and plural, cached the same way.
     */
    protected String getCheckDanglingBeanSql() {
        if (com_obviro_broadscope_dashboard_DashboardViewComponentCheckDanglingBeanSql == null) {
            com_obviro_broadscope_dashboard_DashboardViewComponentCheckDanglingBeanSql = createCheckDanglingBeanSql();
        }

        return com_obviro_broadscope_dashboard_DashboardViewComponentCheckDanglingBeanSql;
    }

    protected String getCheckDanglingBeansSql() {
        if (com_obviro_broadscope_dashboard_DashboardViewComponentCheckDanglingBeansSql == null) {
            com_obviro_broadscope_dashboard_DashboardViewComponentCheckDanglingBeansSql = createCheckDanglingBeansSql();
        }

        return com_obviro_broadscope_dashboard_DashboardViewComponentCheckDanglingBeansSql;
    }

    /**
     * Returns a new empty list on every call, so no index definitions are reported for this table.
     */
    public List<OWJDBCIndexEntry> getIndexEntries() {
        List<OWJDBCIndexEntry> _entries = new ArrayList<OWJDBCIndexEntry>();

        return _entries;
    }

    /**
     * Returns pmdashcmptbl, the same text as tableName.
     */
    public String getOriginalTableName() {
        return originalTableName;
    }

    public boolean isTableNameOverridden() {
        return false;
    }
}
