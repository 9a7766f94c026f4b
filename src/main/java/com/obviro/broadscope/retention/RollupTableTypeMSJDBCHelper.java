/*
 * Maps RollupTableType beans to rows of the pm_table_types table over JDBC. On first use,
 * initClassStaticSQL builds static attribute lists, a select column list, and one insert and one
 * update statement; every public accessor checks the init flag and runs it if needed. createObject
 * reads one result-set row into a bean, and setParms binds a bean's values into those statements.
 * Both walk the columns in the same fixed order as the built SQL: OID, the four class attributes,
 * then the common attributes. The lock, unlock, delete and query SQL strings come from superclass
 * create methods and are cached in static fields shared by all instances.
 */
package com.obviro.broadscope.retention;

import com.obviro.common.utility.OWAttributeValuePair;
import com.obviro.common.utility.OWOID;
import com.obviro.common.utility.OWUtility;
import com.obviro.core.beangeneration.OWJDBCIndexEntry;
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

public class RollupTableTypeMSJDBCHelper         extends com.obviro.core.jdbchelper.OWMySQLBaseJDBCHelper        implements com.obviro.core.jdbchelper.IOWCustomJDBCHelper70    {
    /**
     * Returned unchanged by isAbstract.
     */
    public static final boolean abstractClass           = false;
    public static final int      tableType              = 16;
    private String   wscom_dorado_broadscope_retention_RollupTableType            = null;
    /**
     * Set to TRUE only as the last step of initClassStaticSQL, so the statement strings and lists
     * are complete before any accessor stops rebuilding them.
     */
    private static Boolean  com_obviro_broadscope_retention_RollupTableTypeStaticSQLInitFlag = Boolean.FALSE;
    /**
     * Maximum column lengths keyed by attribute name, filled once by initMaxLenMap and read by
     * getMaxLenByAttrib.
     */
    private static TreeMap  mlMapcom_dorado_broadscope_retention_RollupTableType 
        = new TreeMap();
public static final String  tableName = "pm_table_types";
/**
 * Same value as tableName; getOriginalTableName returns it, and isTableNameOverridden reports
 * false.
 */
public static final String  originalTableName = "pm_table_types";
/**
 * Collection table name, the main table name with a "_c" suffix, returned by getJDBCCollTableName.
 */
public static final String  collTableName = "pm_table_types_c";
/**
 * Built on the first getEncryptedAttribList call; volatile so other threads see the finished list
 * reference.
 */
protected static volatile ArrayList  com_obviro_broadscope_retention_RollupTableTypeEncAttribList = null;
    /**
    * JDBC attribute list of the class specific attributes.
    */
    public static ArrayList  com_obviro_broadscope_retention_RollupTableTypeAttribList = null;
    /**
    * JDBC attribute list with key included.
    */
    public static ArrayList  com_obviro_broadscope_retention_RollupTableTypeAttribListAll = null;
    /**
    * JDBC select sql attribute list.
    */
    public static String com_obviro_broadscope_retention_RollupTableTypeAttribListSelect = null;
    /**
    * JDBC select sql attribute list with key included.
    */
    public static String com_obviro_broadscope_retention_RollupTableTypeAttribListSelectAll = null;
    /**
    * Insert statement, pre-built, to be used by all instances.
    */
    public static String com_obviro_broadscope_retention_RollupTableTypeInsertStatement = null;
    /**
    * Update statement, pre-built, to be used by all instances.
    */
    public static String com_obviro_broadscope_retention_RollupTableTypeUpdateStatement = null;
    /**
     * Each of the following SQL strings stays null until its getter first runs, then caches the
     * superclass-built statement for all instances.
     */
    private static String com_obviro_broadscope_retention_RollupTableTypeLockSQLUseOID   = null;
    private static String com_obviro_broadscope_retention_RollupTableTypeLockSQLUseIn     = null;
    private static String com_obviro_broadscope_retention_RollupTableTypeLockSQLUseChunk  = null;
    private static String com_obviro_broadscope_retention_RollupTableTypeUnlockSQLUseOID = null;
    private static String com_obviro_broadscope_retention_RollupTableTypeUnlockSQLUseIN = null;
    private static String com_obviro_broadscope_retention_RollupTableTypeUnlockSQLUseChunk = null;
    private static String com_obviro_broadscope_retention_RollupTableTypeDeleteSQLUseOID = null;
    private static String com_obviro_broadscope_retention_RollupTableTypeDeleteSQLUseIN = null;
    private static String com_obviro_broadscope_retention_RollupTableTypeDeleteSQLUseChunk = null;
    private static String com_obviro_broadscope_retention_RollupTableTypeSelForUpdUseOID = null;
    private static String com_obviro_broadscope_retention_RollupTableTypeSelForUpdUseKey = null;
    private static String com_obviro_broadscope_retention_RollupTableTypeSelForUpdUseKeyAck = null;
    private static String com_obviro_broadscope_retention_RollupTableTypeSelForUpdUseIN = null;
    private static String com_obviro_broadscope_retention_RollupTableTypeSelForUpdUseChunk = null;
    private static String com_obviro_broadscope_retention_RollupTableTypeSqlForQbOIDs = null;
    private static String com_obviro_broadscope_retention_RollupTableTypeOidOnlySqlForQbOIDs = null;
    private static String com_obviro_broadscope_retention_RollupTableTypeSqlForQbKey   = null;
    private static String com_obviro_broadscope_retention_RollupTableTypeOidOnlySqlForQbKey   = null;
    private static String com_obviro_broadscope_retention_RollupTableTypeSqlForQbOID   = null;
    private static String com_obviro_broadscope_retention_RollupTableTypeOidOnlySqlForQbOID   = null;
    private static String com_obviro_broadscope_retention_RollupTableTypeSqlForQbClass = null;
    private static String com_obviro_broadscope_retention_RollupTableTypeOidOnlySqlForQbClass = null;
    private static String com_obviro_broadscope_retention_RollupTableTypeSqlForQbClassWOMax = null;
    private static String com_obviro_broadscope_retention_RollupTableTypeOidOnlySqlForQbClassWOMax = null;
    private static String com_obviro_broadscope_retention_RollupTableTypeCheckDanglingBeanSql = null;
    private static String com_obviro_broadscope_retention_RollupTableTypeCheckDanglingBeansSql = null;
    public RollupTableTypeMSJDBCHelper()    {
        // Delegates to the locking-type constructor, so the default instance also gets the base
        // table name.
        this(768);
    }
    public RollupTableTypeMSJDBCHelper(boolean pInitialize)    {
        // Unlike the locking-type constructor, this path does not set baseJDBCTableName.
        super(pInitialize);
	}
    public RollupTableTypeMSJDBCHelper(int pLockingType)    {
        super(pLockingType);
        // Only fills the base table name when the superclass left it unset, so a name set there is
        // kept.
        if (baseJDBCTableName == null)  {
            baseJDBCTableName = "pm_table_types";
		}
	}
    /**
    * This method initializes all the static Strings used by this class
    * (eg. insert string, update string etc ).
    */
    synchronized	protected void initClassStaticSQL() {
        synchronized (com_obviro_broadscope_retention_RollupTableTypeStaticSQLInitFlag) {
        // A second caller after initialization returns here without rebuilding anything.
        if (com_obviro_broadscope_retention_RollupTableTypeStaticSQLInitFlag)  {
			return;
		}
        // The superclass must be initialized first, because commonAttribList and
        // commonAttribListForSelect are appended below.
        if (!super.isClassStaticInitialized())  {
            super.initClassStaticSQL();
		}
        OWAttributeValuePair _avp = null;
        com_obviro_broadscope_retention_RollupTableTypeAttribListAll = new ArrayList(0);
        com_obviro_broadscope_retention_RollupTableTypeAttribListSelectAll = "";
        com_obviro_broadscope_retention_RollupTableTypeInsertStatement = "";
        com_obviro_broadscope_retention_RollupTableTypeUpdateStatement = "";
        // Add the OID attribute as the first attribute;
        final String _oidCol = "pm_table_types_oid";
        _avp = new OWAttributeValuePair(_oidCol, "VARCHAR");
        com_obviro_broadscope_retention_RollupTableTypeAttribListAll.add(_avp);
        com_obviro_broadscope_retention_RollupTableTypeAttribListSelectAll = "Select " + _oidCol;
        // Holds only the four class-specific columns, in the order createObject reads them and
        // setParms binds them.
        com_obviro_broadscope_retention_RollupTableTypeAttribList = new ArrayList(8);
        _avp = new OWAttributeValuePair("ow_dayspertable", "INT");
        com_obviro_broadscope_retention_RollupTableTypeAttribList.add(_avp);
        _avp = new OWAttributeValuePair("ow_rollupinterval", "BIGINT");
        com_obviro_broadscope_retention_RollupTableTypeAttribList.add(_avp);
        _avp = new OWAttributeValuePair("ow_tabletypeid", "INT");
        com_obviro_broadscope_retention_RollupTableTypeAttribList.add(_avp);
        _avp = new OWAttributeValuePair("ow_tabletypename", "VARCHAR");
        com_obviro_broadscope_retention_RollupTableTypeAttribList.add(_avp);
        // Starts with a comma so it can follow "Select pm_table_types_oid" directly, giving
        // "Select pm_table_types_oid, ow_dayspertable, ...".
        com_obviro_broadscope_retention_RollupTableTypeAttribListSelect = ", ow_dayspertable, ow_rollupinterval, ow_tabletypeid, ow_tabletypename";
        com_obviro_broadscope_retention_RollupTableTypeAttribListAll.addAll(com_obviro_broadscope_retention_RollupTableTypeAttribList);
        com_obviro_broadscope_retention_RollupTableTypeAttribListSelectAll += com_obviro_broadscope_retention_RollupTableTypeAttribListSelect;
        final StringBuffer _b3 = new StringBuffer(200);
        com_obviro_broadscope_retention_RollupTableTypeAttribListSelectAll += _b3.toString();
        // Common attributes go last in the full list, so the insert column list and its
        // placeholders end with them too.
        com_obviro_broadscope_retention_RollupTableTypeAttribListAll.addAll(commonAttribList);
        // The select list ends with " from ", leaving the caller to append the table name and any
        // where clause.
        com_obviro_broadscope_retention_RollupTableTypeAttribListSelectAll += commonAttribListForSelect + " from ";
        final StringBuffer _insBuf = new StringBuffer(500);
        final StringBuffer _updBuf = new StringBuffer(500);
        _insBuf.append("Insert into ");
        _insBuf.append(tableName);
        _insBuf.append("(");
        _updBuf.append("Update ");
        _updBuf.append(tableName);
        _updBuf.append(" Set ");
        final String _seqAttribName = "pm_table_types_seq";
        final String _oidAttribName = "pm_table_types_oid";
        boolean _first = true;
        boolean _addSeparator = false;
        // Every attribute in the full list becomes an insert column, separated by commas. Only
        // non-sequence, non-OID attributes become "name = ?" pairs in the update statement.
        for (final Iterator _it = com_obviro_broadscope_retention_RollupTableTypeAttribListAll.iterator(); _it.hasNext();)  {
            if (_first) {
                _first = false;
            }
else {
                _insBuf.append(", ");
            }
            _avp = (OWAttributeValuePair) _it.next();
            _insBuf.append(_avp.getAttributeName());
            // OID and sequence columns are left out of the SET clause; the OID is bound separately
            // in the where clause as the last parameter.
            if (!_avp.getAttributeName().equals(_seqAttribName) && !_avp.getAttributeName().equals(_oidAttribName))    {
                // _addSeparator, not _first, controls update commas, because skipped OID/sequence
                // entries would otherwise leave a leading comma.
                if (_addSeparator)  {
                    _updBuf.append(", ");
                }
else    {
                    _addSeparator = true;
                }
                _updBuf.append(_avp.getAttributeName());
                _updBuf.append(" = ?");
			}
		}
        _insBuf.append(") values (");
        _first = true;
        // Emits one "?" for each entry in the full list, so placeholder count equals column count.
        // Example: OID plus four class columns plus three common columns gives eight.
        for (int i = 0;i < com_obviro_broadscope_retention_RollupTableTypeAttribListAll.size();i++)
        {
            if (_first)  {
                _first = false;
            }
else    {
                _insBuf.append(", ");
            }
            _insBuf.append("?");
		}
        _insBuf.append(")");
        // Produces "where pm_table_types_oid = ?", the parameter setParms binds last for updates.
        _updBuf.append(" where ");
        _updBuf.append(tableName);
        _updBuf.append("_oid = ?");
        com_obviro_broadscope_retention_RollupTableTypeInsertStatement = _insBuf.toString();
        com_obviro_broadscope_retention_RollupTableTypeUpdateStatement = _updBuf.toString();
        com_obviro_broadscope_retention_RollupTableTypeStaticSQLInitFlag = Boolean.TRUE;
        }
	}
    /*********************************
    *  JDBC SQL BUILDERS START HERE  *
    **********************************/
    /**
    * Return the name of the table.
    */
    public String getJDBCTableName()   {
        return tableName;
	}
    /**
    * Return the name of the collection table.
    */
    public String getJDBCCollTableName()   {
        return collTableName;
	}
    /**
    * Return the name(s) of the table in a list.
    */
    public ArrayList getJDBCTableNames()   {
        // Appends this class's table to whatever the superclass reports, creating a new list when
        // the superclass returns null.
        ArrayList _superList = super.getJDBCTableNames();
        if (_superList == null) {
            _superList = new ArrayList();
		}
        _superList.add(tableName);
        return _superList;
	}
    public boolean isAbstract()    {
        return abstractClass;
	}
    public boolean isNoTableClass()    {
        return false;
	}
    public boolean isBOMCompatible() {
        return false;
	}
    public int getTableType()
    {
        return tableType;
	}
    public Object createObject(Connection pConn, IOWBean pOWBean, ResultSet pRS, int pPos, boolean pRtnObj, ArrayList pToBeRetrieved, boolean pIsEntry)
        throws Exception    {
        // With pRtnObj false, only the OID in column 1 is read and returned as an OWOID; no bean
        // is built.
        if (!pRtnObj)  {
            return new OWOID(pRS.getString(1));
		}
        RollupTableType _aBean = null;
        // Without a supplied bean a new RollupTableType is created by reflection; otherwise the
        // given bean is filled in place.
        if (pOWBean == null)    {
            _aBean = (RollupTableType) OWUtility.newInstance("com.obviro.broadscope.retention.RollupTableType");
        }
else    {
            _aBean = (RollupTableType) pOWBean;
		}
        String _tmpStr = null;
        String _oid    = null;
        // For entry rows, the OID column comes before the class columns. Each read pre-increments
        // pPos, so with pPos 0 the OID is column 1, days per table column 2, rollup interval 3,
        // type id 4 and type name 5.
        if (pIsEntry)  {
            collTypes = null;
            // Set the flag to indicate data is being filled in now.
            _aBean.setNeedsData(this, false);
            pPos++;
            _oid = pRS.getString(pPos);
            // An existing handle is kept; only a bean without one gets the OID read from the row.
            if (_aBean.getHandle(true) == null) {
                _aBean.setHandle(this, new OWOID(_oid));
			}
		}
        // Without entry mode there is no OID column here, so the class columns start right after
        // the incoming position.
        pPos++;
        _aBean.setDaysPerTable(pRS.getInt(pPos), false, this);
        pPos++;
        _aBean.setRollupInterval(pRS.getLong(pPos), false, this);
        pPos++;
        _aBean.setTableTypeID(pRS.getInt(pPos), false, this);
        pPos++;
        _aBean.setTableTypeName(pRS.getString(pPos), false, this);
        // Receives the position of the type-name column, so the common attributes are read from
        // the columns after it, matching the select list order.
        setCommonAttribsIntoOWBean(pRS, _aBean, pPos);
        if (pIsEntry)  {
            collTypes = null;
            // Refresh the key of keyed beans
            if (_aBean.isKeyed()) {
                _aBean.updateKEY();
			}
            // Clearing the new-instance flag makes a later setParms bind the bean for an update
            // rather than an insert.
            _aBean.setNewInstance(this, false);
		}
        return _aBean;
	}
    public String prepareInsertStatement(IOWBean pOWBean, StringBuffer pBuffer, boolean pIsEntry)    throws SQLException, Exception    {
        // Both prepare methods ignore the bean and buffer and return the shared statement built
        // once by initClassStaticSQL.
        if (!com_obviro_broadscope_retention_RollupTableTypeStaticSQLInitFlag)    {
            initClassStaticSQL();
		}
        return com_obviro_broadscope_retention_RollupTableTypeInsertStatement;
	}
    public String prepareUpdateStatement(IOWBean pOWBean, StringBuffer pBuffer, boolean pIsEntry)    throws SQLException, Exception    {
        if (!com_obviro_broadscope_retention_RollupTableTypeStaticSQLInitFlag)    {
            initClassStaticSQL();
		}
        return com_obviro_broadscope_retention_RollupTableTypeUpdateStatement;
	}
    public int setParms( Connection pConn, IOWBean pOWBean, PreparedStatement pStatement, Date pDate, String pUserID, String pSessionID, boolean pIsEntry  ,int pCount, Map pBindObjects, Statement pState, StringBuffer pParmBuffer)    throws SQLException, Exception  {
        // _count is the last parameter index already used. Each bind pre-increments it, and the
        // final index is returned so a caller can continue binding after it.
        int _count = pCount;
        OWJDBCTreeMapNode _mapNode = null;
        RollupTableType _aBean = 
            (RollupTableType) pOWBean;
        if (pIsEntry)   {
            // For an insert the OID is bound first, matching the leading OID column of the insert
            // statement. Example: pCount 0 puts the OID at 1 and the class attributes at 2 to 5.
            if (_aBean.isNewInstance())    {
                _count++;
                pStatement.setString(_count, _aBean.getHandle().getOID());
			}
            // In entry mode the binary, vector-entry and hashtable-entry flags are cleared
            // whenever the bean is bound.
            _aBean.setBinary(false, this);
            _aBean.setOWVectorEntry(false, this);
            _aBean.setOWHashtableEntry(false, this);
		}
        // **************** Class specific Attributes
        _count++;
        pStatement.setInt(_count, _aBean.getDaysPerTable());
        _count++;
        pStatement.setLong(_count, _aBean.getRollupInterval());
        _count++;
        pStatement.setInt(_count, _aBean.getTableTypeID());
        _count++;
        // Type names over 10 characters are cut to their first 10, the same limit recorded for
        // TableTypeName in the max-length map. For example "hourly_rollups" is bound as
        // "hourly_rol"; null is bound as is.
        if (_aBean.getTableTypeName() != null && _aBean.getTableTypeName().length() > 10)   {
            pStatement.setString(_count, _aBean.getTableTypeName().substring(0, 10));
        }
else    {
            pStatement.setString(_count, _aBean.getTableTypeName());
		}
        // **************** Common Attribs
        if (pIsEntry)   {
            // New instances bind common attributes in insert order. Existing ones bind the
            // update-set common attributes, then the OID for the where clause. Example: pCount 0
            // on an update binds the class attributes at 1 to 4, then common attributes, then the
            // OID last.
            if (pOWBean.isNewInstance())    {
                _count = setCommonAttribsIntoPreparedSQL(_aBean, pStatement, pDate, pUserID, pSessionID, _count, pBindObjects, pParmBuffer);
            }
else    {
                _count = setCommonAttribsForPreparedUpdateSQL(_aBean, pStatement, pDate, pUserID, pSessionID, _count, pBindObjects, pParmBuffer);
                _count++;
                pStatement.setString(_count, _aBean.getHandle().getOID());
			}
		}
        return _count;
	}
    public boolean isClassStaticInitialized()
    {
        return com_obviro_broadscope_retention_RollupTableTypeStaticSQLInitFlag;
	}
    public ArrayList getAttribList(boolean pEntry)
    {
        if (!com_obviro_broadscope_retention_RollupTableTypeStaticSQLInitFlag)   {
            initClassStaticSQL();
		}
        // True returns the full list (OID, class columns, common columns), matching entry-mode
        // rows; false returns only the four class columns.
        if (pEntry) {
            return com_obviro_broadscope_retention_RollupTableTypeAttribListAll;
		}
        return com_obviro_broadscope_retention_RollupTableTypeAttribList;
	}
    public int getAttribsCount(boolean pEntry)
    {
        if (!com_obviro_broadscope_retention_RollupTableTypeStaticSQLInitFlag)   {
            initClassStaticSQL();
		}
        // Entry mode counts one OID, four class columns and the common attributes; otherwise the
        // result is always 4.
        if (pEntry) {
            return com_obviro_broadscope_retention_RollupTableTypeAttribListAll.size();
		}
        return com_obviro_broadscope_retention_RollupTableTypeAttribList.size();
	}
    public String getAttribListForSelect(boolean pEntry)
    {
        if (!com_obviro_broadscope_retention_RollupTableTypeStaticSQLInitFlag)   {
            initClassStaticSQL();
		}
        // The entry form is a full "Select ... from " prefix. The other form is a comma-led
        // fragment of the four class columns, for appending after other columns.
        if (pEntry) {
            return com_obviro_broadscope_retention_RollupTableTypeAttribListSelectAll;
		}
        return com_obviro_broadscope_retention_RollupTableTypeAttribListSelect;
	}
    public ArrayList getEncryptedAttribList() {
        // No class attributes are added, so the cached list holds only the superclass's encrypted
        // attributes, copied into a list this class owns.
        if (com_obviro_broadscope_retention_RollupTableTypeEncAttribList == null)	{
            ArrayList _encList = new ArrayList(10);
            _encList.addAll(super.getEncryptedAttribList());
            com_obviro_broadscope_retention_RollupTableTypeEncAttribList = _encList;
		}
        return com_obviro_broadscope_retention_RollupTableTypeEncAttribList;
	}
    public static void initMaxLenMap()
    {
        // A populated map means initialization has already run; the dummy entry keeps the size
        // above zero once it has.
        if  (mlMapcom_dorado_broadscope_retention_RollupTableType.size() > 0)
        {
            return;
		}
        synchronized  (mlMapcom_dorado_broadscope_retention_RollupTableType)
        {
            mlMapcom_dorado_broadscope_retention_RollupTableType.put(MAX_LEN_MAP_DUMMY, 0);
            // Values are stored as autoboxed Integers, which getMaxLenByAttrib casts back.
            mlMapcom_dorado_broadscope_retention_RollupTableType.put("TableTypeName", 10);
		}
	}
    protected int getMaxLenByAttrib(String pName)
    {
        // Fills the map on first use, so callers need not call initMaxLenMap beforehand.
        if (mlMapcom_dorado_broadscope_retention_RollupTableType.size() == 0)
        {
            RollupTableTypeMSJDBCHelper.initMaxLenMap();
		}
        Object _maxLen = mlMapcom_dorado_broadscope_retention_RollupTableType.get(pName);
        if (_maxLen == null)
        {
            // Names with no entry here, e.g. anything other than TableTypeName, take their limit
            // from the superclass.
            return super.getMaxLenByAttrib(pName);
		}
        return ((Integer) _maxLen).intValue();
	}
    protected String getLockByTableSQLUseOID()	{
        // Like each getter below, this builds its SQL with the matching superclass create method
        // on first call and returns the cached string afterwards.
        if (com_obviro_broadscope_retention_RollupTableTypeLockSQLUseOID  == null) {
            com_obviro_broadscope_retention_RollupTableTypeLockSQLUseOID  = createLockByTableSQLUseOID();
		}
        return com_obviro_broadscope_retention_RollupTableTypeLockSQLUseOID ;
	}
    protected String getLockByTableSQLUseIN()	{
        if (com_obviro_broadscope_retention_RollupTableTypeLockSQLUseIn  == null) {
            com_obviro_broadscope_retention_RollupTableTypeLockSQLUseIn  = createLockByTableSQLUseIN();
		}
        return com_obviro_broadscope_retention_RollupTableTypeLockSQLUseIn ;
	}
    protected String getLockByTableSQLUseChunk()	{
        if (com_obviro_broadscope_retention_RollupTableTypeLockSQLUseChunk == null) {
            com_obviro_broadscope_retention_RollupTableTypeLockSQLUseChunk = createLockByTableSQLUseChunk();
		}
        return com_obviro_broadscope_retention_RollupTableTypeLockSQLUseChunk;
	}
    protected String getUnLockByTableSQLUseOID()	{
        if (com_obviro_broadscope_retention_RollupTableTypeUnlockSQLUseOID  == null) {
            com_obviro_broadscope_retention_RollupTableTypeUnlockSQLUseOID  = createUnLockByTableSQLUseOID();
		}
        return com_obviro_broadscope_retention_RollupTableTypeUnlockSQLUseOID ;
	}
    protected String getUnLockByTableSQLUseIN()	{
        if (com_obviro_broadscope_retention_RollupTableTypeUnlockSQLUseIN  == null) {
            com_obviro_broadscope_retention_RollupTableTypeUnlockSQLUseIN  = createUnLockByTableSQLUseIN();
		}
        return com_obviro_broadscope_retention_RollupTableTypeUnlockSQLUseIN ;
	}
    protected String getUnLockByTableSQLUseChunk()	{
        if (com_obviro_broadscope_retention_RollupTableTypeUnlockSQLUseChunk == null) {
            com_obviro_broadscope_retention_RollupTableTypeUnlockSQLUseChunk = createUnLockByTableSQLUseChunk();
		}
        return com_obviro_broadscope_retention_RollupTableTypeUnlockSQLUseChunk;
	}
    /**
     * Delete SQL has the same three forms as the lock and unlock SQL: by single OID, by IN list
     * and by chunk, each cached separately.
     */
    protected String getDeleteByTableSQLUseOID()  {
        if (com_obviro_broadscope_retention_RollupTableTypeDeleteSQLUseOID  == null) {
            com_obviro_broadscope_retention_RollupTableTypeDeleteSQLUseOID  = createDeleteByTableSQLUseOID();
		}
        return com_obviro_broadscope_retention_RollupTableTypeDeleteSQLUseOID ;
	}
    protected String getDeleteByTableSQLUseIN()  {
        if (com_obviro_broadscope_retention_RollupTableTypeDeleteSQLUseIN  == null) {
            com_obviro_broadscope_retention_RollupTableTypeDeleteSQLUseIN  = createDeleteByTableSQLUseIN();
		}
        return com_obviro_broadscope_retention_RollupTableTypeDeleteSQLUseIN ;
	}
    protected String getDeleteByTableSQLUseChunk()  {
        if (com_obviro_broadscope_retention_RollupTableTypeDeleteSQLUseChunk == null)  {
            com_obviro_broadscope_retention_RollupTableTypeDeleteSQLUseChunk = createDeleteByTableSQLUseChunk();
		}
        return com_obviro_broadscope_retention_RollupTableTypeDeleteSQLUseChunk;
	}
    /**
     * Select-for-update SQL is cached in four forms: by OID, IN list, chunk and key.
     */
    protected String getSelForUpdByTblUseOIDSQL()	{
        if (com_obviro_broadscope_retention_RollupTableTypeSelForUpdUseOID == null) {
            com_obviro_broadscope_retention_RollupTableTypeSelForUpdUseOID = createSelForUpdByTblUseOIDSQL();
		}
        return com_obviro_broadscope_retention_RollupTableTypeSelForUpdUseOID;
	}
    protected String getSelForUpdByTblUseINSQL()	{
        if (com_obviro_broadscope_retention_RollupTableTypeSelForUpdUseIN == null) {
            com_obviro_broadscope_retention_RollupTableTypeSelForUpdUseIN = createSelForUpdByTblUseINSQL();
		}
        return com_obviro_broadscope_retention_RollupTableTypeSelForUpdUseIN;
	}
    protected String getSelForUpdByTblUseChunkSQL()	{
        if (com_obviro_broadscope_retention_RollupTableTypeSelForUpdUseChunk == null) {
            com_obviro_broadscope_retention_RollupTableTypeSelForUpdUseChunk = createSelForUpdByTblUseChunkSQL();
		}
        return com_obviro_broadscope_retention_RollupTableTypeSelForUpdUseChunk;
	}
    protected String getSelForUpdByTblUseKeySQL()	{
        if (com_obviro_broadscope_retention_RollupTableTypeSelForUpdUseKey == null) {
            com_obviro_broadscope_retention_RollupTableTypeSelForUpdUseKey = createSelForUpdByTblUseKeySQL();
		}
        return com_obviro_broadscope_retention_RollupTableTypeSelForUpdUseKey;
	}
    /**
     * The full-row query and the OID-only query each have their own cached field, so the two forms
     * never overwrite each other.
     */
    protected String getSqlForQueryByOIDsInBatchOf100()  {
        if (com_obviro_broadscope_retention_RollupTableTypeSqlForQbOIDs  == null)    {
            com_obviro_broadscope_retention_RollupTableTypeSqlForQbOIDs  = createSqlForQueryByOIDsInBatchOf100();
		}
        return com_obviro_broadscope_retention_RollupTableTypeSqlForQbOIDs;
	}
    protected String getOIDSqlForQueryByOIDsInBatchOf100()  {
        if (com_obviro_broadscope_retention_RollupTableTypeOidOnlySqlForQbOIDs  == null)    {
            com_obviro_broadscope_retention_RollupTableTypeOidOnlySqlForQbOIDs  = createOIDSqlForQueryByOIDsInBatchOf100();
		}
        return com_obviro_broadscope_retention_RollupTableTypeOidOnlySqlForQbOIDs;
	}
    protected String getSqlForQueryByKey()	{
        if (com_obviro_broadscope_retention_RollupTableTypeSqlForQbKey == null) {
            com_obviro_broadscope_retention_RollupTableTypeSqlForQbKey = createSqlForQueryByKey();
		}
        return com_obviro_broadscope_retention_RollupTableTypeSqlForQbKey;
	}
    protected String getOidOnlySqlForQueryByKey()	{
        if (com_obviro_broadscope_retention_RollupTableTypeOidOnlySqlForQbKey == null) {
            com_obviro_broadscope_retention_RollupTableTypeOidOnlySqlForQbKey = createOidOnlySqlForQueryByKey();
		}
        return com_obviro_broadscope_retention_RollupTableTypeOidOnlySqlForQbKey;
	}
    protected String getSqlForQueryByOID()  {
        if (com_obviro_broadscope_retention_RollupTableTypeSqlForQbOID  == null)    {
            com_obviro_broadscope_retention_RollupTableTypeSqlForQbOID  = createSqlForQueryByOID();
		}
        return com_obviro_broadscope_retention_RollupTableTypeSqlForQbOID;
	}
    protected String getOidOnlySqlForQueryByOID()  {
        if (com_obviro_broadscope_retention_RollupTableTypeOidOnlySqlForQbOID  == null)    {
            com_obviro_broadscope_retention_RollupTableTypeOidOnlySqlForQbOID  = createOidOnlySqlForQueryByOID();
		}
        return com_obviro_broadscope_retention_RollupTableTypeOidOnlySqlForQbOID;
	}
    /**
     * Class queries are cached with and without the WOMax variant, and in both full-row and
     * OID-only forms, four strings in all.
     */
    protected String getSqlForQueryByClass()	{
        if (com_obviro_broadscope_retention_RollupTableTypeSqlForQbClass == null) {
            com_obviro_broadscope_retention_RollupTableTypeSqlForQbClass = createSqlForQueryByClass();
		}
        return com_obviro_broadscope_retention_RollupTableTypeSqlForQbClass;
	}
    protected String getSqlForQueryByClassWOMax()	{
        if (com_obviro_broadscope_retention_RollupTableTypeSqlForQbClassWOMax == null) {
            com_obviro_broadscope_retention_RollupTableTypeSqlForQbClassWOMax = createSqlForQueryByClassWOMax();
		}
        return com_obviro_broadscope_retention_RollupTableTypeSqlForQbClassWOMax;
	}
    protected String getOidOnlySqlForQueryByClass()	{
        if (com_obviro_broadscope_retention_RollupTableTypeOidOnlySqlForQbClass == null) {
            com_obviro_broadscope_retention_RollupTableTypeOidOnlySqlForQbClass = createOidOnlySqlForQueryByClass();
		}
        return com_obviro_broadscope_retention_RollupTableTypeOidOnlySqlForQbClass;
	}
    protected String getOidOnlySqlForQueryByClassWOMax()	{
        if (com_obviro_broadscope_retention_RollupTableTypeOidOnlySqlForQbClassWOMax == null) {
            com_obviro_broadscope_retention_RollupTableTypeOidOnlySqlForQbClassWOMax = createOidOnlySqlForQueryByClassWOMax();
		}
        return com_obviro_broadscope_retention_RollupTableTypeOidOnlySqlForQbClassWOMax;
	}
    /**
     * Singular and plural dangling-bean checks have separate cached statements.
     */
    protected String getCheckDanglingBeanSql()	{
        if (com_obviro_broadscope_retention_RollupTableTypeCheckDanglingBeanSql == null) {
            com_obviro_broadscope_retention_RollupTableTypeCheckDanglingBeanSql = createCheckDanglingBeanSql();
		}
        return com_obviro_broadscope_retention_RollupTableTypeCheckDanglingBeanSql;
	}
    protected String getCheckDanglingBeansSql()	{
        if (com_obviro_broadscope_retention_RollupTableTypeCheckDanglingBeansSql == null) {
            com_obviro_broadscope_retention_RollupTableTypeCheckDanglingBeansSql = createCheckDanglingBeansSql();
		}
        return com_obviro_broadscope_retention_RollupTableTypeCheckDanglingBeansSql;
	}
    public List<OWJDBCIndexEntry> getIndexEntries() {
        // Builds a new list on every call, holding one index named after the table with a "_1"
        // suffix over the listed type-id and type-name columns.
        final List<OWJDBCIndexEntry> _entries = new ArrayList<OWJDBCIndexEntry>();
        _entries.add(new OWJDBCIndexEntry(tableName + "_1", true, 
            "tabletypeid,tabletypename", null, null, null));
        return _entries;
	}
    public String getOriginalTableName()	{
        return originalTableName;
	}
    public boolean isTableNameOverridden() {
        return false;
	}
}
