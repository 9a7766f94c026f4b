package com.obviro.broadscope.rollup;

import com.obviro.common.utility.OWAttributeValuePair;
import com.obviro.common.utility.OWOID;
import com.obviro.common.utility.OWUtility;
import com.obviro.core.beangeneration.OWJDBCIndexEntry;
import com.obviro.core.jdbchelper.IOWCustomJDBCHelper70;
import com.obviro.core.jdbchelper.OWJDBCTreeMapNode;
import com.obviro.core.jdbchelper.OWMySQLBaseJDBCHelper;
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

// JDBC helper for the pm_metric_types table.
public class MetricTypeMSJDBCHelper extends OWMySQLBaseJDBCHelper implements IOWCustomJDBCHelper70 {

    // flag indicating if this is the abstract bean or not
    public static final boolean abstractClass = false;

    // table type of this bean
    public static final int tableType = 16;

    // work string holding the truncated value of a long attribute
    private String wscom_dorado_broadscope_rollup_MetricType = null;

    // flag to indicate this table's static SQLs are initialized
    private static Boolean com_obviro_broadscope_rollup_MetricTypeStaticSQLInitFlag = Boolean.FALSE;
    
    // maximum length map for the bean's attributes
    private static TreeMap mlMapcom_dorado_broadscope_rollup_MetricType = new TreeMap();

    // table name
    public static final String tableName = "pm_metric_types";

    // original table name before database mapping
    public static final String originalTableName = "pm_metric_types";

    // collection table name
    public static final String collTableName = "pm_metric_types_c";

    // encrypted attribute list
    protected static volatile ArrayList com_obviro_broadscope_rollup_MetricTypeEncAttribList = null;

    // List of Attributes with out Common Attributes
    public static ArrayList com_obviro_broadscope_rollup_MetricTypeAttribList = null;

    // List of Attributes including Common Attributes
    public static ArrayList com_obviro_broadscope_rollup_MetricTypeAttribListAll = null;

    // attribute list string used for by attributes not including common tables
    public static String com_obviro_broadscope_rollup_MetricTypeAttribListSelect = null;

    // attribute list string used for by attributes and common tables
    public static String com_obviro_broadscope_rollup_MetricTypeAttribListSelectAll = null;

    // insert statment for this bean's single database row
    public static String com_obviro_broadscope_rollup_MetricTypeInsertStatement = null;

    // update statment for this bean's single database row
    public static String com_obviro_broadscope_rollup_MetricTypeUpdateStatement = null;

    // lock SQL statment use OID for this bean's single database row
    private static String com_obviro_broadscope_rollup_MetricTypeLockSQLUseOID = null;

    // lock SQL statment use IN for this bean's single database row
    private static String com_obviro_broadscope_rollup_MetricTypeLockSQLUseIn = null;

    // lock SQL statment use Chunk for this bean's single database row
    private static String com_obviro_broadscope_rollup_MetricTypeLockSQLUseChunk = null;

    // Unlock SQL statment use OID for this bean's single database row
    private static String com_obviro_broadscope_rollup_MetricTypeUnlockSQLUseOID = null;

    // Unlock SQL statment use IN for this bean's single database row
    private static String com_obviro_broadscope_rollup_MetricTypeUnlockSQLUseIN = null;

    // Unlock SQL statment use chunk for this bean's single database row
    private static String com_obviro_broadscope_rollup_MetricTypeUnlockSQLUseChunk = null;

    // Deleted SQL statment use OID for this bean's single database row
    private static String com_obviro_broadscope_rollup_MetricTypeDeleteSQLUseOID = null;

    // Deleted SQL statment use IN for this bean's single database row
    private static String com_obviro_broadscope_rollup_MetricTypeDeleteSQLUseIN = null;

    // Deleted SQL statment use Chunk for this bean's single database row
    private static String com_obviro_broadscope_rollup_MetricTypeDeleteSQLUseChunk = null;

    // Select for update SQL statment use OID for this bean's single database row
    private static String com_obviro_broadscope_rollup_MetricTypeSelForUpdUseOID = null;

    // Select for update SQL statment use Key for this bean's single database row
    private static String com_obviro_broadscope_rollup_MetricTypeSelForUpdUseKey = null;

    // Select for update acknowledged SQL statment use Key for this bean's single database row
    private static String com_obviro_broadscope_rollup_MetricTypeSelForUpdUseKeyAck = null;

    // Select for update SQL statment use IN for this bean's single database row
    private static String com_obviro_broadscope_rollup_MetricTypeSelForUpdUseIN = null;

    // Select for update SQL statment use Chunk for this bean's single database row
    private static String com_obviro_broadscope_rollup_MetricTypeSelForUpdUseChunk = null;

    // queryByOIDs statment for this bean's single database row
    private static String com_obviro_broadscope_rollup_MetricTypeSqlForQbOIDs = null;

    // queryOIDSqlByOIDs statment for this bean's single database row
    private static String com_obviro_broadscope_rollup_MetricTypeOidOnlySqlForQbOIDs = null;

    // queryByKey statment for this bean's single database row
    private static String com_obviro_broadscope_rollup_MetricTypeSqlForQbKey = null;

    // queryOIDSqlByKey statment for this bean's single database row
    private static String com_obviro_broadscope_rollup_MetricTypeOidOnlySqlForQbKey = null;

    // queryByOID statment for this bean's single database row
    private static String com_obviro_broadscope_rollup_MetricTypeSqlForQbOID = null;

    private static String com_obviro_broadscope_rollup_MetricTypeOidOnlySqlForQbOID = null;

    // queryByClass statment for this bean's single database row
    private static String com_obviro_broadscope_rollup_MetricTypeSqlForQbClass = null;

    // queryOIDSqlByClass statment for this bean's single database row
    private static String com_obviro_broadscope_rollup_MetricTypeOidOnlySqlForQbClass = null;

    // queryByClass statment for this bean's single database row
    private static String com_obviro_broadscope_rollup_MetricTypeSqlForQbClassWOMax = null;

    // queryOIDSqlByClass statment for this bean's single database row
    private static String com_obviro_broadscope_rollup_MetricTypeOidOnlySqlForQbClassWOMax = null;

    // CheckDanglingBean SQL statment for this bean's single database row
    private static String com_obviro_broadscope_rollup_MetricTypeCheckDanglingBeanSql = null;

    // CheckDanglingBeans SQL statment for this bean's single database row
    private static String com_obviro_broadscope_rollup_MetricTypeCheckDanglingBeansSql = null;

    // Constructor
    public MetricTypeMSJDBCHelper() {
        // The no-argument constructor passes 768 to the locking-type constructor.
        this(768);
    }

    /**
     * This constructor passes straight to the base class and does not set baseJDBCTableName.
     */
    public MetricTypeMSJDBCHelper(boolean pInitialize) {
        super(pInitialize);
    }

    public MetricTypeMSJDBCHelper(int pLockingType) {
        super(pLockingType);
        // A table name already set during construction is kept. This class's table name is used
        // only when none is set.
        if (baseJDBCTableName == null) {
                baseJDBCTableName = tableName;
        }
    }

    // initClassStaticSQL in bean level
    @Override
    protected synchronized void initClassStaticSQL() {
        // The early return skips a rebuild once the statements exist. Callers such as
        // prepareInsertStatement check the flag first and call in only while it is still false.
        synchronized (com_obviro_broadscope_rollup_MetricTypeStaticSQLInitFlag) {
            if (com_obviro_broadscope_rollup_MetricTypeStaticSQLInitFlag.booleanValue())
                return;

            // initClassStaticSQL the base class if it has not been done yet
            if (!super.isClassStaticInitialized()) {
                // The base class is set up first because commonAttribList and
                // commonAttribListForSelect are read further down. Without this they could still
                // be unset when they are appended.
                super.initClassStaticSQL();
            }

            OWAttributeValuePair _avp = null;

            // reinit these global variables
            com_obviro_broadscope_rollup_MetricTypeAttribListAll = new ArrayList(0);
            // The shared statics are reset before being rebuilt, so nothing from a previous build
            // is appended to twice.
            com_obviro_broadscope_rollup_MetricTypeAttribListSelectAll = "";
            com_obviro_broadscope_rollup_MetricTypeInsertStatement = "";
            com_obviro_broadscope_rollup_MetricTypeUpdateStatement = "";

            // set up base OID attribute name and type
            String _oidCol = "pm_metric_types_oid";
            // The OID column is always the first column of the full attribute list. createObject
            // reads it at the first position after pPos, and setParms binds it first for a new
            // instance, so this position must not move.
            _avp = new OWAttributeValuePair(_oidCol, "VARCHAR");
            com_obviro_broadscope_rollup_MetricTypeAttribListAll.add(_avp);

            com_obviro_broadscope_rollup_MetricTypeAttribListSelectAll = "Select " + _oidCol;

            com_obviro_broadscope_rollup_MetricTypeAttribList = new ArrayList(6);

            // Begin attribute list for com.obviro.broadscope.rollup.MetricType
            _avp = new OWAttributeValuePair("ow_id", "BIGINT");
            com_obviro_broadscope_rollup_MetricTypeAttribList.add(_avp);

            _avp = new OWAttributeValuePair("ow_name", "VARCHAR");
            com_obviro_broadscope_rollup_MetricTypeAttribList.add(_avp);

            // The string starts with a comma because it is always appended after the OID column.
            // An example of the full select list is "Select pm_metric_types_oid, ow_id, ow_name"
            // followed by the common columns.
            com_obviro_broadscope_rollup_MetricTypeAttribListSelect =
                                   ", ow_id, ow_name";

            // Order is OID, then ow_id and ow_name, then the common attributes. The INSERT column
            // list, the SELECT list, createObject's reads and setParms' binds all rely on this
            // same order. Reordering one without the others shifts every column.
            com_obviro_broadscope_rollup_MetricTypeAttribListAll.addAll(com_obviro_broadscope_rollup_MetricTypeAttribList);

            com_obviro_broadscope_rollup_MetricTypeAttribListSelectAll =
                   com_obviro_broadscope_rollup_MetricTypeAttribListSelectAll + com_obviro_broadscope_rollup_MetricTypeAttribListSelect;

            // suffix for data inside the bean; this bean has none, so it stays empty
            StringBuffer _selectSuffixBuf = new StringBuffer(200);

            com_obviro_broadscope_rollup_MetricTypeAttribListSelectAll =
                   com_obviro_broadscope_rollup_MetricTypeAttribListSelectAll + _selectSuffixBuf.toString();

            // The common attributes go last, after the bean's own columns.
            // setCommonAttribsIntoOWBean and the setCommonAttribs binders therefore start right
            // after ow_name.
            com_obviro_broadscope_rollup_MetricTypeAttribListAll.addAll(commonAttribList);

            // The full select string ends with " from " and holds no table name.
            com_obviro_broadscope_rollup_MetricTypeAttribListSelectAll =
                       com_obviro_broadscope_rollup_MetricTypeAttribListSelectAll + commonAttribListForSelect +
                       " from ";

            // Prepare Data related static sql
            StringBuffer _insBuf = new StringBuffer(500);
            StringBuffer _updBuf = new StringBuffer(500);

            // build the INSERT SQL for the table for jdbc processing
            _insBuf.append("Insert into ");
            _insBuf.append(tableName);
            _insBuf.append("(");

            // build the UPDATE SQL for the table for jdbc processing
            _updBuf.append("Update ");
            _updBuf.append(tableName);
            _updBuf.append(" Set ");

            // These two names are "pm_metric_types_seq" and "pm_metric_types_oid". Any attribute
            // with either name stays in the INSERT but is kept out of the UPDATE SET clause.
            String _seqAttribName = tableName + "_seq";
            String _oidAttribName = tableName + "_oid";

            boolean _first = true;
            // A separate flag from _first is needed because the OID column is the first one seen
            // but is skipped for UPDATE. Reusing _first would put a comma straight after " Set ".
            boolean _addSeparator = false;
            Iterator _it = com_obviro_broadscope_rollup_MetricTypeAttribListAll.iterator();
            while (_it.hasNext() ) {
                if (_first) {
                    _first = false;
                }else {
                    _insBuf.append(", ");
                }

                _avp = (OWAttributeValuePair)_it.next();
                _insBuf.append(_avp.getAttributeName());

                // don't set _seq or _oid in the SET clause.
                if (!_avp.getAttributeName().equals(_seqAttribName) &&
                    !_avp.getAttributeName().equals(_oidAttribName)) {
                    // for UPDATE sql.
                    if (_addSeparator) {
                       _updBuf.append(", ");
                    }
                    else {
                       _addSeparator = true;
                    }
                    _updBuf.append(_avp.getAttributeName());
                    _updBuf.append(" = ?");
                 }
             }

            _insBuf.append(") values (");

            // one placeholder per attribute
            _first = true;
            // There is one "?" per entry of the full list, the skipped _seq and _oid columns
            // included. With the OID, ow_id, ow_name and n common attributes this gives 3 + n
            // placeholders.
            for (int i=0; i<com_obviro_broadscope_rollup_MetricTypeAttribListAll.size(); i++) {
                 if (_first) {
                       _first = false;
                }else {
                       _insBuf.append(", ");
                }
                 _insBuf.append("?");
            }
            _insBuf.append(")");

            // The OID is bound last in an UPDATE. For example, "Update pm_metric_types Set ow_id =
            // ?, ow_name = ?, ... where pm_metric_types_oid = ?". This is why setParms binds the
            // OID after the common attributes when the bean is not new.
            _updBuf.append(" where ");
            _updBuf.append(tableName);
            _updBuf.append("_oid = ?");

            // Both statements are stored in statics and shared by every helper instance.
            com_obviro_broadscope_rollup_MetricTypeInsertStatement = _insBuf.toString();
            com_obviro_broadscope_rollup_MetricTypeUpdateStatement = _updBuf.toString();

            // mark this as initialized
            com_obviro_broadscope_rollup_MetricTypeStaticSQLInitFlag = Boolean.TRUE;
        }
    }

    /**
     *  Returns the table name for this JDBCHelper.
     *
     * Returning name of the table.
     */
    public String getJDBCTableName() {
        return tableName;
    }

    /**
     *  Returns the name of the collection table associated with the table of
     *  this JDBCHelper.
     *
     * Returning name of the collection table.
     */
    public String getJDBCCollTableName() {
        return collTableName;
    }

    /**
     *  Returns the table names for this JDBCHelper.
     *
     * Returning table name(s) of the bean.
     */
    @Override
    public ArrayList getJDBCTableNames() {

        ArrayList _superList = super.getJDBCTableNames();

        // A null list from the base class is replaced by an empty one, so the table name can
        // always be added.
        if (_superList == null) {
            _superList = new ArrayList();
        }

        // This table's name is added after any names from the base class.
        _superList.add(tableName);
        return _superList;
    }

    /**
     * Indicates whether this bean represents an abstract class.
     */
    public boolean isAbstract() {
        return abstractClass;
    }

    /**
     * Indicates whether this bean has a no table implementation.
     * Returns false
     * @return boolean  True if this class can be used as a no table implementation.
     */
    public boolean isNoTableClass() {
        // This helper always maps to a real table.
        return false;
    }

    /**
     * Indicates whether this bean has a mapping attributes to table
     * Returns false
     * @return boolean always false
     */
    public boolean isBOMCompatible() {
        return false;
    }

    /**
     * Returns the table type or implementation of this bean.
     * @return int the table type
     */
    public int getTableType() {
        // This returns the fixed value 16 held in tableType.
        return tableType;
    }

    /**
     * Creates the bean, or fills the supplied one, from the current row of
     * the result set; returns only the OID when no object is requested.
     *
     * @return java.lang.Object this object from database
     * @exception Exception jdbc exception
     */
    public Object createObject(Connection pConn,
                               IOWBean pOWBean,
                               ResultSet pRS,
                               int pPos,
                               boolean pRtnObj,
                               ArrayList pToBeRetrieved,
                               boolean pIsEntry)
    throws Exception {

        // When no object is wanted, only column 1 is read as the OID, whatever pPos is.
        if (!pRtnObj) {
            return new OWOID(pRS.getString(1));
        }

        MetricType _aBean = null;
        if (pOWBean == null) {
            _aBean = (MetricType)OWUtility.newInstance("com.obviro.broadscope.rollup.MetricType");
        }else {
            _aBean = (MetricType)pOWBean;
        }

        String _tmpStr = null;
        String _oid = null;

        // The OID column is read only for an entry. For a non-entry call, pPos must already point
        // just before the ow_id column.
        if (pIsEntry) {
            collTypes = null;
            _aBean.setNeedsData(this, false);
            pPos++;
            _oid = pRS.getString(pPos);
            // An existing handle is kept. The OID from the row is used only when the bean has none
            // yet.
            if (_aBean.getHandle(true) == null) {
                _aBean.setHandle(this, new OWOID(_oid));
            }
        }

        // set bean OWAttribs one by one including common attributes
        // set bean id
        pPos++;
        _aBean.setId(pRS.getLong(pPos), false, this);
        // set bean name
        pPos++;
        _aBean.setName(pRS.getString(pPos), false, this);
        // The position of ow_name is passed on, so the common attributes are read from the columns
        // that follow it.
        setCommonAttribsIntoOWBean(pRS, _aBean, pPos);

        if (pIsEntry) {
            collTypes = null;
            // if this bean supports key then we need to update the key
            if (_aBean.isKeyed()) {
                // The key is rebuilt only after id and name are loaded, so it reflects the row
                // just read.
                _aBean.updateKEY();
            }
            // The bean is marked as not new only for an entry. Because of this, a later setParms
            // takes the UPDATE path for it.
            _aBean.setNewInstance(this, false);
        }

        // return the object
        return _aBean;
    }

    /**
     * Prepares an insert statement to save this bean and its data at all
     * levels using a PreparedStatement.
     *
     * @return java.lang.String saving statement
     * @exception SQLException SQL error
     * @exception Exception jdbc exception
     */
    public String prepareInsertStatement(IOWBean pOWBean,
                                         StringBuffer pBuffer,
                                         boolean pIsEntry)
    throws SQLException, Exception {

        // The Boolean flag is unboxed here. The statements are built on first use when no one has
        // called initClassStaticSQL yet.
        if (!com_obviro_broadscope_rollup_MetricTypeStaticSQLInitFlag) {
                initClassStaticSQL();
        }

        return com_obviro_broadscope_rollup_MetricTypeInsertStatement;
    }

    /**
     * Prepare an update statement to save this bean and its data at all
     * levels using a PreparedStatement.
     *
     * @return java.lang.String saving statement
     * @exception SQLException SQL error
     * @exception Exception jdbc exception
     */
    public String prepareUpdateStatement(IOWBean pOWBean,
                                         StringBuffer pBuffer,
                                         boolean pIsEntry)
    throws SQLException, Exception {
        if (!com_obviro_broadscope_rollup_MetricTypeStaticSQLInitFlag) {
            initClassStaticSQL();
        }

        return com_obviro_broadscope_rollup_MetricTypeUpdateStatement;
    }

    /**
     * Sets all the parameters for this bean's table, but not for the nested
     * beans.
     *
     * @return int the number of parameter set
     * @exception SQLException SQL error
     * @exception Exception jdbc exception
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

        // Every bind increments the count before using it. Parameters for this table therefore
        // start at pCount + 1.
        int _count = pCount; // this is the count of parms set

        OWJDBCTreeMapNode _mapNode = null;
        MetricType _aBean = (MetricType)pOWBean;

        if (pIsEntry) {
            // set the oid only for a new instance
            if (_aBean.isNewInstance()) {
                // Increment Count
                _count++;
                // set OID
                pStatement.setString(_count, _aBean.getHandle().getOID());
            }

            // These flags are cleared before the name is checked. Without this, a binary flag from
            // an earlier save would survive even when the name now fits.
            _aBean.setBinary(false, this);
            _aBean.setOWVectorEntry(false, this);
            _aBean.setOWHashtableEntry(false, this);
        }

        // Increment Count
        _count++;
        // set the  id
        pStatement.setLong(_count, _aBean.getId());

        // Increment Count
        _count++;
        // set the  name
        if ((_aBean.getName() != null) && (_aBean.getName().length() > 255)) {

            // A name longer than 255 characters is passed through truncString, and the shortened
            // value is what goes into the column. For example, a 300-character name is bound as
            // whatever truncString returns.
            wscom_dorado_broadscope_rollup_MetricType = truncString("Name", _aBean.getName());

            // Only when truncation really shortened the name is the full value kept in
            // pBindObjects under "Name" and the bean marked as binary. If the name was not
            // shortened, neither happens.
            if (wscom_dorado_broadscope_rollup_MetricType.length() < _aBean.getName().length()) {

                _mapNode = new OWJDBCTreeMapNode("Name", "S", "java.lang.String", null, _aBean.getName(),false);
                pBindObjects.put("Name", _mapNode);

                if (!_aBean.hasBinary()) {
                    _aBean.setBinary(true, this);
                }
            }

            // The work string holds the last truncated value and is overwritten on each save of a
            // long name.
            pStatement.setString(_count, wscom_dorado_broadscope_rollup_MetricType);

        }else {
            // A null name is bound as is. A name of 255 characters or fewer is bound unchanged.
            pStatement.setString(_count, _aBean.getName());
        }

        // need to bind common attributes
        if (pIsEntry) {
            // A new instance gets the INSERT binding of the common attributes. Any other bean gets
            // the UPDATE binding followed by the OID for the WHERE clause.
            if (pOWBean.isNewInstance()) {
                _count = setCommonAttribsIntoPreparedSQL(_aBean, pStatement, pDate, pUserID, pSessionID, _count, pBindObjects, pParmBuffer);
            }else {
                // Only on this path does the returned count include the common attributes and the
                // OID.
                _count = setCommonAttribsForPreparedUpdateSQL(_aBean, pStatement, pDate, pUserID, pSessionID, _count, pBindObjects, pParmBuffer);
                // Increment Count
                _count++;
                // set the OID
                pStatement.setString(_count, _aBean.getHandle().getOID());

            }
        }

        // return
        return _count;
    }

    /**
     * Is this helper static SQL statement initialized.
     *
     * @return boolean initialized or not
     */
    @Override
    public boolean isClassStaticInitialized() {
        return com_obviro_broadscope_rollup_MetricTypeStaticSQLInitFlag.booleanValue();
    }

    /**
     * To provide attribute list for this helper
     *
     * @param pEntry get top level or entrie list include contained OWBean
     * @return java.util.ArrayList attribute list
     */
    public ArrayList getAttribList(boolean pEntry) {

        // The same static list object is returned to every caller, so changes to it are seen by
        // all helpers.
        if (!com_obviro_broadscope_rollup_MetricTypeStaticSQLInitFlag) {
            initClassStaticSQL();
        }

        if (pEntry) {
            return com_obviro_broadscope_rollup_MetricTypeAttribListAll;
        }
        return com_obviro_broadscope_rollup_MetricTypeAttribList;
    }

    /**
     * To provide attribute count for this helper
     * @return int the number of attributes in the table for the bean
     */
    public int getAttribsCount(boolean pEntry) {

        // With pEntry true the count covers the OID, ow_id, ow_name and the common attributes.
        // Otherwise it covers only ow_id and ow_name.
        if (!com_obviro_broadscope_rollup_MetricTypeStaticSQLInitFlag) {
            initClassStaticSQL();
        }

        if (pEntry) {
            return com_obviro_broadscope_rollup_MetricTypeAttribListAll.size();
        }
        return com_obviro_broadscope_rollup_MetricTypeAttribList.size();
    }

    /**
     * To provide attribute list string for select statement
     *
     * @return java.lang.String attributes list string
     */
    public String getAttribListForSelect(boolean pEntry) {
        if (!com_obviro_broadscope_rollup_MetricTypeStaticSQLInitFlag) {
            initClassStaticSQL();
        }

        // With pEntry true the full select string is returned, ending in " from ". Otherwise only
        // ", ow_id, ow_name" is returned.
        if (pEntry) {
            return com_obviro_broadscope_rollup_MetricTypeAttribListSelectAll;
        }

        return com_obviro_broadscope_rollup_MetricTypeAttribListSelect;
    }

    /**
     * Get this table encrypted attribute list.
   *
     * @return java.util.ArrayList the table encrypted attribute list
     */
    @Override
    public ArrayList getEncryptedAttribList() {
        // The list is created on the first call and filled once from the base class. Later calls
        // return the same list without reading the base class again.
        if (com_obviro_broadscope_rollup_MetricTypeEncAttribList == null) {
            ArrayList _encList = new ArrayList(10);
            _encList.addAll(super.getEncryptedAttribList());
            com_obviro_broadscope_rollup_MetricTypeEncAttribList = _encList;
        }

        return com_obviro_broadscope_rollup_MetricTypeEncAttribList;
    }

    /*
     * Initialize maximum length map. It is static so the map can be
     * filled before any helper has been instantiated.
     */
    public static void initMaxLenMap() {

        // A non-empty map means it was already filled, so later calls return without locking.
        if (mlMapcom_dorado_broadscope_rollup_MetricType.size() > 0) {
        return;
        }
        // map is filled once and then only read.
        synchronized (mlMapcom_dorado_broadscope_rollup_MetricType) {

          mlMapcom_dorado_broadscope_rollup_MetricType.put(MAX_LEN_MAP_DUMMY,
                  new Integer(0));
          // The entry for "Name" holds -255, and getMaxLenByAttrib returns it unchanged.
          mlMapcom_dorado_broadscope_rollup_MetricType.put("Name", new Integer(-255));
        }

        return;
    }

    /*
     * Get maximum length of specific attribute of OWBean from
     * map which contains all of the table's attributes' length
     * @param pName the attribute name of acquired length
     * @return int
     */
    @Override
    protected int getMaxLenByAttrib(String pName) {

        // The map is filled on first use if initMaxLenMap has not been called yet.
        if (mlMapcom_dorado_broadscope_rollup_MetricType.size() == 0) {
            initMaxLenMap();
        }

        Object maxlen = mlMapcom_dorado_broadscope_rollup_MetricType.get(pName);

        if (maxlen == null) {
            // Attributes not listed here fall back to the base class's lengths.
            return super.getMaxLenByAttrib(pName);
        }

        return ((Integer)maxlen).intValue();
    }

    /**
     * To provide lock statement by oid list
     *
     * @return java.lang.String SQL statement
   */
    protected String getLockByTableSQLUseOID() {

        // Each of these getters builds its statement on the first call and caches it in a static
        // field. A null value means the statement has not been built yet, and once set it is
        // shared by all instances.
        if (com_obviro_broadscope_rollup_MetricTypeLockSQLUseOID == null) {

            com_obviro_broadscope_rollup_MetricTypeLockSQLUseOID = createLockByTableSQLUseOID();
        }

        return com_obviro_broadscope_rollup_MetricTypeLockSQLUseOID;
    }

    /**
     * To provide lock statement by oid in list
     *
     * @return java.lang.String SQL statement
     */
    protected String getLockByTableSQLUseIN() {

        if (com_obviro_broadscope_rollup_MetricTypeLockSQLUseIn == null) {

            com_obviro_broadscope_rollup_MetricTypeLockSQLUseIn = createLockByTableSQLUseIN();
        }

        return com_obviro_broadscope_rollup_MetricTypeLockSQLUseIn;
    }

    /**
     * To provide lock statement by chunk of oids
     *
     * @return java.lang.String SQL statement
     */
    protected String getLockByTableSQLUseChunk() {

        if (com_obviro_broadscope_rollup_MetricTypeLockSQLUseChunk == null) {

            com_obviro_broadscope_rollup_MetricTypeLockSQLUseChunk = createLockByTableSQLUseChunk();
        }

        return com_obviro_broadscope_rollup_MetricTypeLockSQLUseChunk;
    }

    /**
     * To provide unlock statement by OID list
     *
     * @return java.lang.String SQL statement
     */      
    protected String getUnLockByTableSQLUseOID() {
        if (com_obviro_broadscope_rollup_MetricTypeUnlockSQLUseOID == null) {

            com_obviro_broadscope_rollup_MetricTypeUnlockSQLUseOID = createUnLockByTableSQLUseOID();
        }
        return com_obviro_broadscope_rollup_MetricTypeUnlockSQLUseOID;
    }

    /**
     * To provide unlock statement by OID in list
     *
     * @return java.lang.String SQL statement
     */
    protected String getUnLockByTableSQLUseIN() {
        if (com_obviro_broadscope_rollup_MetricTypeUnlockSQLUseIN == null) {

            com_obviro_broadscope_rollup_MetricTypeUnlockSQLUseIN = createUnLockByTableSQLUseIN();
        }
        return com_obviro_broadscope_rollup_MetricTypeUnlockSQLUseIN;
    }

    /**
     * To provide unlock statement by chunk of OIDs
     *
     * @return java.lang.String SQL statement
     */
    protected String getUnLockByTableSQLUseChunk() {
        if (com_obviro_broadscope_rollup_MetricTypeUnlockSQLUseChunk == null) {

            com_obviro_broadscope_rollup_MetricTypeUnlockSQLUseChunk = createUnLockByTableSQLUseChunk();
        }
        return com_obviro_broadscope_rollup_MetricTypeUnlockSQLUseChunk;
    }

    /**
     * To provide delete statement by OID list
     *
     * @return java.lang.String SQL statement
     */ 
    protected String getDeleteByTableSQLUseOID() {
        if (com_obviro_broadscope_rollup_MetricTypeDeleteSQLUseOID == null) {

            com_obviro_broadscope_rollup_MetricTypeDeleteSQLUseOID = createDeleteByTableSQLUseOID();
        }
        return com_obviro_broadscope_rollup_MetricTypeDeleteSQLUseOID;
    }

    /**
     * To provide delete statement by OID in list
     *
     * @return java.lang.String SQL statement
     */
    protected String getDeleteByTableSQLUseIN() {
        if (com_obviro_broadscope_rollup_MetricTypeDeleteSQLUseIN == null) {

            com_obviro_broadscope_rollup_MetricTypeDeleteSQLUseIN = createDeleteByTableSQLUseIN();
        }
        return com_obviro_broadscope_rollup_MetricTypeDeleteSQLUseIN;
    }

    /**
     * To provide delete statement by chunk of OIDs
     *
     * @return java.lang.String SQL statement
     */
    protected String getDeleteByTableSQLUseChunk() {
        if (com_obviro_broadscope_rollup_MetricTypeDeleteSQLUseChunk == null) {

            com_obviro_broadscope_rollup_MetricTypeDeleteSQLUseChunk = createDeleteByTableSQLUseChunk();
        }
        return com_obviro_broadscope_rollup_MetricTypeDeleteSQLUseChunk;
    }

    /**
     * To provide setForUpdate statement by OID list
     *
     * @return java.lang.String SQL statement
     */
    protected String getSelForUpdByTblUseOIDSQL() {
        if (com_obviro_broadscope_rollup_MetricTypeSelForUpdUseOID == null) {

            com_obviro_broadscope_rollup_MetricTypeSelForUpdUseOID = createSelForUpdByTblUseOIDSQL();
        }
        return com_obviro_broadscope_rollup_MetricTypeSelForUpdUseOID;
    }

    /**
     * To provide _selForUpd statement by OID in list
     *
     * @return java.lang.String SQL statement
     */
    protected String getSelForUpdByTblUseINSQL() {
        if (com_obviro_broadscope_rollup_MetricTypeSelForUpdUseIN == null) {

            com_obviro_broadscope_rollup_MetricTypeSelForUpdUseIN = createSelForUpdByTblUseINSQL();
        }
        return com_obviro_broadscope_rollup_MetricTypeSelForUpdUseIN;
    }

    /**
     * To provide _selForUpd statement by chunk of OIDs
     *
     * @return java.lang.String SQL statement
     */
    protected String getSelForUpdByTblUseChunkSQL() {
        if (com_obviro_broadscope_rollup_MetricTypeSelForUpdUseChunk == null) {

            com_obviro_broadscope_rollup_MetricTypeSelForUpdUseChunk = createSelForUpdByTblUseChunkSQL();
        }
        return com_obviro_broadscope_rollup_MetricTypeSelForUpdUseChunk;
    }

    /**
     * To provide setForUpdate statement by a key
     *
     * @return java.lang.String SQL statement
     */
    protected String getSelForUpdByTblUseKeySQL() {
        if (com_obviro_broadscope_rollup_MetricTypeSelForUpdUseKey == null) {

            com_obviro_broadscope_rollup_MetricTypeSelForUpdUseKey = createSelForUpdByTblUseKeySQL();
        }
        return com_obviro_broadscope_rollup_MetricTypeSelForUpdUseKey;
    }

    /**
     * To provide queryByOID statement by OID in list
     *
     * @return java.lang.String SQL statement
     */
    protected  String getSqlForQueryByOIDsInBatchOf100() {
        // The statement is cached here after its first build, like the other lazy statements.
        if (com_obviro_broadscope_rollup_MetricTypeSqlForQbOIDs == null) {

            com_obviro_broadscope_rollup_MetricTypeSqlForQbOIDs = createSqlForQueryByOIDsInBatchOf100();
        }
        return com_obviro_broadscope_rollup_MetricTypeSqlForQbOIDs;
    }

    /**
     * To provide OIDSqlForQueryByOID statement by OID in list
     *
     * @return java.lang.String SQL statement
     */
    protected  String getOIDSqlForQueryByOIDsInBatchOf100() {
        if (com_obviro_broadscope_rollup_MetricTypeOidOnlySqlForQbOIDs == null) {

            com_obviro_broadscope_rollup_MetricTypeOidOnlySqlForQbOIDs = createOIDSqlForQueryByOIDsInBatchOf100();
        }
        return com_obviro_broadscope_rollup_MetricTypeOidOnlySqlForQbOIDs;
    }

    /**
     * To provide queryByKey statement by a key
     *
     * @return java.lang.String SQL statement
     */
    protected String getSqlForQueryByKey() {
        if (com_obviro_broadscope_rollup_MetricTypeSqlForQbKey == null) {

            com_obviro_broadscope_rollup_MetricTypeSqlForQbKey = createSqlForQueryByKey();
        }
        return com_obviro_broadscope_rollup_MetricTypeSqlForQbKey;
    }

    /**
     * To provide queryOIDSqlByKey statement by a key
     *
     * @return java.lang.String SQL statement
     */
    protected String getOidOnlySqlForQueryByKey() {
        if (com_obviro_broadscope_rollup_MetricTypeOidOnlySqlForQbKey == null) {

            com_obviro_broadscope_rollup_MetricTypeOidOnlySqlForQbKey = createOidOnlySqlForQueryByKey();
        }
        return com_obviro_broadscope_rollup_MetricTypeOidOnlySqlForQbKey;
    }

    /**
     * To provide queryByOID statement by an OID
     *
     * @return java.lang.String SQL statement
     */
    protected String getSqlForQueryByOID() {
        if (com_obviro_broadscope_rollup_MetricTypeSqlForQbOID == null) {

            com_obviro_broadscope_rollup_MetricTypeSqlForQbOID = createSqlForQueryByOID();
        }
        return com_obviro_broadscope_rollup_MetricTypeSqlForQbOID;
    }

    /**
     * To provide queryOIDSqlByOID statement by an OID
     *
     * @return java.lang.String SQL statement
     */
    protected String getOidOnlySqlForQueryByOID() {
        if (com_obviro_broadscope_rollup_MetricTypeOidOnlySqlForQbOID == null) {

            com_obviro_broadscope_rollup_MetricTypeOidOnlySqlForQbOID = createOidOnlySqlForQueryByOID();
        }
        return com_obviro_broadscope_rollup_MetricTypeOidOnlySqlForQbOID;
    }

    /**
     * To provide queryByClass statement by class type
     *
     * @return java.lang.String SQL statement
     */
    protected String getSqlForQueryByClass() {
        if (com_obviro_broadscope_rollup_MetricTypeSqlForQbClass == null) {

            com_obviro_broadscope_rollup_MetricTypeSqlForQbClass = createSqlForQueryByClass();
        }
        return com_obviro_broadscope_rollup_MetricTypeSqlForQbClass;
    }

    protected String getSqlForQueryByClassWOMax() {
        if (com_obviro_broadscope_rollup_MetricTypeSqlForQbClassWOMax == null) {

            com_obviro_broadscope_rollup_MetricTypeSqlForQbClassWOMax = createSqlForQueryByClassWOMax();
        }
        return com_obviro_broadscope_rollup_MetricTypeSqlForQbClassWOMax;
    }

    /**
     * To provide queryOIDSqlByClass statement by class type
     *
     * @return java.lang.String SQL statement
     */
    protected String getOidOnlySqlForQueryByClass() {
        if (com_obviro_broadscope_rollup_MetricTypeOidOnlySqlForQbClass == null) {

            com_obviro_broadscope_rollup_MetricTypeOidOnlySqlForQbClass = createOidOnlySqlForQueryByClass();
        }
        return com_obviro_broadscope_rollup_MetricTypeOidOnlySqlForQbClass;
    }

    protected String getOidOnlySqlForQueryByClassWOMax() {
        if (com_obviro_broadscope_rollup_MetricTypeOidOnlySqlForQbClassWOMax == null) {

            com_obviro_broadscope_rollup_MetricTypeOidOnlySqlForQbClassWOMax = createOidOnlySqlForQueryByClassWOMax();
        }
        return com_obviro_broadscope_rollup_MetricTypeOidOnlySqlForQbClassWOMax;
    }

    /**
     * To provide CheckDanglingBean statement
     *
     * @return java.lang.String SQL statement
     */
    protected String getCheckDanglingBeanSql() {
        if (com_obviro_broadscope_rollup_MetricTypeCheckDanglingBeanSql == null) {

            com_obviro_broadscope_rollup_MetricTypeCheckDanglingBeanSql = createCheckDanglingBeanSql();
        }
        return com_obviro_broadscope_rollup_MetricTypeCheckDanglingBeanSql;
    }

    /**
     * To provide CheckDanglingBeans statement
     *
     * @return java.lang.String SQL statement
     */
    protected String getCheckDanglingBeansSql() {
        if (com_obviro_broadscope_rollup_MetricTypeCheckDanglingBeansSql == null) {

            com_obviro_broadscope_rollup_MetricTypeCheckDanglingBeansSql = createCheckDanglingBeansSql();
        }
        return com_obviro_broadscope_rollup_MetricTypeCheckDanglingBeansSql;
    }

    // index definitions of the table
    public List<OWJDBCIndexEntry> getIndexEntries() {
        List<OWJDBCIndexEntry> _entries = new ArrayList<OWJDBCIndexEntry>();
            // There is one index, pm_metric_types_1, over the id and name columns.
            _entries.add(new OWJDBCIndexEntry("pm_metric_types_1", true, "id,name", null, null, null));
        return _entries;
    }

    public String getOriginalTableName() {
        // The original name is the same as tableName, since this table is not mapped to another
        // name.
        return originalTableName;
    }

    public boolean isTableNameOverridden() {
        // This table is reported as never renamed, in line with originalTableName being equal to
        // tableName.
        return false;
    }
    
}
