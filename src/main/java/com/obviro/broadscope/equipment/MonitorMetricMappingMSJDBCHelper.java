/*
 * Maps MonitorMetricMapping beans to and from rows of the pmbasicmetricmapping table, on top of
 * the MySQL base helper it extends. initClassStaticSQL builds, once for all instances, the ordered
 * column lists, the select prefix and the insert and update statements. createObject reads
 * result-set columns in that same order into a bean, and setParms binds bean values to the insert
 * or update statement in that same order. Changing any column list therefore means changing all
 * three methods together. The other SQL statements come from the superclass create methods and are
 * cached in static fields on first use.
 */
package com.obviro.broadscope.equipment;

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

public class MonitorMetricMappingMSJDBCHelper extends OWMySQLBaseJDBCHelper implements IOWCustomJDBCHelper70 {

    /**
     * Returned by both isAbstract and isNoTableClass, so both report false and the bean is stored
     * in its own table.
     */
    public static final boolean abstractClass = false;
    /**
     * Returned unchanged by getTableType; its meaning is defined by the framework that reads it.
     */
    public static final int tableType = 1;

    private String wscom_dorado_broadscope_equipment_MonitorMetricMapping = null;

    // For Static SQL Statements.
    private static Boolean com_obviro_broadscope_equipment_MonitorMetricMappingStaticSQLInitFlag = Boolean.FALSE;
    /**
     * Maps bean attribute names to maximum string lengths for getMaxLenByAttrib; it is static and
     * shared, and initMaxLenMap fills it once.
     */
    private static TreeMap mlMapcom_dorado_broadscope_equipment_MonitorMetricMapping = new TreeMap();

    /**
     * Also the stem of the generated key columns, e.g. pmbasicmetricmapping_oid and
     * pmbasicmetricmapping_seq, and the target of the insert and update statements.
     */
    public static final String tableName = "pmbasicmetricmapping";
    public static final String originalTableName = "pmbasicmetricmapping";
    /**
     * Only handed out by getJDBCCollTableName; nothing else in this helper reads it.
     */
    public static final String collTableName = "pmbasicmetricmapping_c";
    /**
     * Built lazily by getEncryptedAttribList. It stays null until that first call.
     */
    protected static volatile ArrayList com_obviro_broadscope_equipment_MonitorMetricMappingEncAttribList = null;
    /**
     * Holds the four bean columns in the fixed order that createObject reads and setParms binds
     * them.
     */
    public static ArrayList com_obviro_broadscope_equipment_MonitorMetricMappingAttribList = null; // Attributes part of basic create SQL.
    public static ArrayList com_obviro_broadscope_equipment_MonitorMetricMappingAttribListAll = null; // Includes Object(BeanSQLHelper)Create & Superclass Attribute also.
    /**
     * Starts with ", " so it can be appended directly after the oid column in a select list.
     */
    public static String com_obviro_broadscope_equipment_MonitorMetricMappingAttribListSelect = null; // For Select only
    /**
     * Built as "Select pmbasicmetricmapping_oid" plus the bean and common columns, and it ends
     * with " from ", so the table and any condition must be appended after it.
     */
    public static String com_obviro_broadscope_equipment_MonitorMetricMappingAttribListSelectAll = null;
    /**
     * Lists every column in AttribListAll, with one "?" per column; bound by setParms when the
     * bean is new.
     */
    public static String com_obviro_broadscope_equipment_MonitorMetricMappingInsertStatement = null;
    /**
     * Sets every column except the _seq and _oid columns and ends with "where
     * pmbasicmetricmapping_oid = ?"; setParms binds that oid last.
     */
    public static String com_obviro_broadscope_equipment_MonitorMetricMappingUpdateStatement = null;


    /**
     * This and the following statement caches start as null, and each is filled on the first call
     * of its getter in the JDBC API block below.
     */
    private static String com_obviro_broadscope_equipment_MonitorMetricMappingLockSQLUseOID = null;
    private static String com_obviro_broadscope_equipment_MonitorMetricMappingLockSQLUseIn = null;
    private static String com_obviro_broadscope_equipment_MonitorMetricMappingLockSQLUseChunk = null;

    private static String com_obviro_broadscope_equipment_MonitorMetricMappingUnlockSQLUseOID = null;
    private static String com_obviro_broadscope_equipment_MonitorMetricMappingUnlockSQLUseIN = null;
    private static String com_obviro_broadscope_equipment_MonitorMetricMappingUnlockSQLUseChunk = null;

    /**
     * The delete statements for the three access styles (single OID, IN list, chunk) follow the
     * same lazy caching as the lock statements.
     */
    private static String com_obviro_broadscope_equipment_MonitorMetricMappingDeleteSQLUseOID = null;
    private static String com_obviro_broadscope_equipment_MonitorMetricMappingDeleteSQLUseIN = null;
    private static String com_obviro_broadscope_equipment_MonitorMetricMappingDeleteSQLUseChunk = null;

    // For Select For Update SQL.
    private static String com_obviro_broadscope_equipment_MonitorMetricMappingSelForUpdUseOID = null;
    /**
     * The select-for-update statements, cached like the others; the KeyAck variant has no getter
     * in this helper.
     */
    private static String com_obviro_broadscope_equipment_MonitorMetricMappingSelForUpdUseKey = null;
    private static String com_obviro_broadscope_equipment_MonitorMetricMappingSelForUpdUseKeyAck = null;
    private static String com_obviro_broadscope_equipment_MonitorMetricMappingSelForUpdUseIN = null;
    private static String com_obviro_broadscope_equipment_MonitorMetricMappingSelForUpdUseChunk = null;

    // For select SQLs
    private static String com_obviro_broadscope_equipment_MonitorMetricMappingSqlForQbOIDs = null;
    /**
     * The OID-only variants cache the statements that getOIDSqlForQueryByOIDsInBatchOf100 and the
     * other getOidOnly getters return.
     */
    private static String com_obviro_broadscope_equipment_MonitorMetricMappingOidOnlySqlForQbOIDs = null;
    private static String com_obviro_broadscope_equipment_MonitorMetricMappingSqlForQbKey = null;
    private static String com_obviro_broadscope_equipment_MonitorMetricMappingOidOnlySqlForQbKey = null;
    private static String com_obviro_broadscope_equipment_MonitorMetricMappingSqlForQbOID = null;

    private static String com_obviro_broadscope_equipment_MonitorMetricMappingOidOnlySqlForQbOID = null;
    private static String com_obviro_broadscope_equipment_MonitorMetricMappingSqlForQbClass = null;
    private static String com_obviro_broadscope_equipment_MonitorMetricMappingOidOnlySqlForQbClass = null;
    private static String com_obviro_broadscope_equipment_MonitorMetricMappingSqlForQbClassWOMax = null;
    private static String com_obviro_broadscope_equipment_MonitorMetricMappingOidOnlySqlForQbClassWOMax = null;
    /**
     * Caches the dangling-bean check statements returned by getCheckDanglingBeanSql and
     * getCheckDanglingBeansSql.
     */
    private static String com_obviro_broadscope_equipment_MonitorMetricMappingCheckDanglingBeanSql = null;
    private static String com_obviro_broadscope_equipment_MonitorMetricMappingCheckDanglingBeansSql = null;

    public MonitorMetricMappingMSJDBCHelper() {
        // Delegates to the locking-type constructor with 768, so the default constructor also gets
        // the baseJDBCTableName defaulting.
        this(768);
    }

    public MonitorMetricMappingMSJDBCHelper(boolean pInitialize) {
        // Passes straight to the superclass; unlike the int constructor, this one does not default
        // baseJDBCTableName here.
        super(pInitialize);
    }

    public MonitorMetricMappingMSJDBCHelper(int pLockingType) {
        super(pLockingType);
        // Only fills in the table name when the superclass left it unset, so a name the superclass
        // already chose is kept.
        if (baseJDBCTableName == null)
            baseJDBCTableName = tableName;
    }

    /**************************************************************************************************
     * initClassStaticSQL()
     * intialize the class's static sql statements
     **************************************************************************************************/
    protected synchronized void initClassStaticSQL()
    {
        // Sync on the shared static flag so that other threads wait on the same monitor.
        synchronized (com_obviro_broadscope_equipment_MonitorMetricMappingStaticSQLInitFlag)
        {
            // A second call returns at once, so every lazy getter below can call this without
            // rebuilding the lists or statements.
            if ( com_obviro_broadscope_equipment_MonitorMetricMappingStaticSQLInitFlag )
                return;

            // The superclass static SQL must be initialized first.
            if ( super.isClassStaticInitialized() == false )
            {
                super.initClassStaticSQL();
            }

            // The lists and strings are reassigned from scratch so the rebuild appends only to
            // fresh values.
            OWAttributeValuePair _avp = null;
            String _oidCol = null;
            // ALL ATTRIBUTE LIST
            com_obviro_broadscope_equipment_MonitorMetricMappingAttribListAll = new ArrayList(0);
            com_obviro_broadscope_equipment_MonitorMetricMappingAttribListSelectAll = "";
            com_obviro_broadscope_equipment_MonitorMetricMappingInsertStatement = "";
            com_obviro_broadscope_equipment_MonitorMetricMappingUpdateStatement = "";

            // FOR SELECT OID only
            _oidCol = tableName + "_oid";
            // The oid column goes first in AttribListAll, which makes it the first insert column
            // and the first select column; createObject reads it at pPos + 1 when pIsEntry is
            // true.
            _avp = new OWAttributeValuePair(_oidCol, "VARCHAR");
            com_obviro_broadscope_equipment_MonitorMetricMappingAttribListAll.add(_avp);
            com_obviro_broadscope_equipment_MonitorMetricMappingAttribListSelectAll = "Select " + _oidCol;

            // Capacity 8, but only the four bean columns below are added.
            com_obviro_broadscope_equipment_MonitorMetricMappingAttribList = new ArrayList(8);
            // BASE ATTRIBUTE LIST
            _avp = new OWAttributeValuePair("ow_invattrname", "VARCHAR");
            com_obviro_broadscope_equipment_MonitorMetricMappingAttribList.add(_avp);
            _avp = new OWAttributeValuePair("ow_monitorattrname", "VARCHAR");
            com_obviro_broadscope_equipment_MonitorMetricMappingAttribList.add(_avp);
            _avp = new OWAttributeValuePair("ow_monitoroid", "VARCHAR");
            com_obviro_broadscope_equipment_MonitorMetricMappingAttribList.add(_avp);
            _avp = new OWAttributeValuePair("ow_subscriptionoid", "VARCHAR");
            com_obviro_broadscope_equipment_MonitorMetricMappingAttribList.add(_avp);
            // The column order here must match the order of the list above, the reads in
            // createObject and the binds in setParms.
            com_obviro_broadscope_equipment_MonitorMetricMappingAttribListSelect = ", ow_invattrname, ow_monitorattrname, ow_monitoroid, ow_subscriptionoid";
            com_obviro_broadscope_equipment_MonitorMetricMappingAttribListAll.addAll(com_obviro_broadscope_equipment_MonitorMetricMappingAttribList);
            com_obviro_broadscope_equipment_MonitorMetricMappingAttribListSelectAll += com_obviro_broadscope_equipment_MonitorMetricMappingAttribListSelect;

            // OBJECT (BeanSQLHelper) ATTR: none for this bean.
            StringBuffer _b3 = new StringBuffer(200);
            com_obviro_broadscope_equipment_MonitorMetricMappingAttribListSelectAll += _b3.toString();

            // COMMON ATTRIBUTES FOR ALL PERSISTENT OBJS
            com_obviro_broadscope_equipment_MonitorMetricMappingAttribListAll.addAll(commonAttribList);
            // The common attributes are always placed after the bean columns; this is why
            // createObject calls setCommonAttribsIntoOWBean only after its four reads.
            com_obviro_broadscope_equipment_MonitorMetricMappingAttribListSelectAll += commonAttribListForSelect + " from ";

            // Both statements are built from the same AttribListAll, so their column names follow
            // the same order as the bind order in setParms.
            StringBuffer _insBuf = new StringBuffer(500);
            StringBuffer _updBuf = new StringBuffer(500);
            _insBuf.append("Insert into ");
            _insBuf.append(tableName);
            _insBuf.append("(");
            _updBuf.append("Update ");
            _updBuf.append(tableName);
            _updBuf.append(" Set ");

            // Only tableName_seq and tableName_oid are left out of the update, even when subclassed.
            String _seqAttribName = tableName + "_seq";
            String _oidAttribName = tableName + "_oid";
            boolean _first = true;
            boolean _addSeparator = false;
            // Every column is appended to the insert list, but _seq and _oid are skipped for the
            // update. For example, with [oid, ow_invattrname, ...] the result is "Insert into
            // pmbasicmetricmapping(pmbasicmetricmapping_oid, ow_invattrname, ..." and "Update
            // pmbasicmetricmapping Set ow_invattrname = ?, ...".
            for (Iterator _it = com_obviro_broadscope_equipment_MonitorMetricMappingAttribListAll.iterator(); _it.hasNext(); )
            {
                // The insert uses its own _first flag, separate from _addSeparator. The oid column
                // is first and is skipped for the update, so sharing one flag would start the
                // update's Set list with ", ".
                if (_first == true) _first = false;
                else _insBuf.append(", ");
                _avp = (OWAttributeValuePair) _it.next();
                _insBuf.append(_avp.getAttributeName());
                // The skip test comes after the insert append, so skipped columns still appear in
                // the insert.
                if (_avp.getAttributeName().equals(_seqAttribName) || _avp.getAttributeName().equals(_oidAttribName))
                    continue;
                if (_addSeparator) _updBuf.append(", ");
                else _addSeparator = true;
                _updBuf.append(_avp.getAttributeName());
                _updBuf.append(" = ?");
            }
            _insBuf.append(") values (");
            _first = true;
            // Adds one "?" per entry in AttribListAll, so the placeholder count always equals the
            // insert column count, i.e. 5 plus the number of common attributes.
            for (int i = 0; i < com_obviro_broadscope_equipment_MonitorMetricMappingAttribListAll.size(); i++)
            {
                if (_first == true) _first = false;
                else _insBuf.append(", ");
                _insBuf.append("?");
            }
            _insBuf.append(")");
            // The trailing oid condition is the last parameter that setParms binds on the update
            // path.
            _updBuf.append(" where ");
            _updBuf.append(tableName);
            _updBuf.append("_oid = ?");

            com_obviro_broadscope_equipment_MonitorMetricMappingInsertStatement = _insBuf.toString();
            com_obviro_broadscope_equipment_MonitorMetricMappingUpdateStatement = _updBuf.toString();

            // The flag is set only after both statements are assigned, so a caller that sees TRUE
            // finds them built; the lock above is the flag object that was current when the call
            // began.
            com_obviro_broadscope_equipment_MonitorMetricMappingStaticSQLInitFlag = Boolean.TRUE;
            return;
        }
    }

    public String getJDBCTableName() {
        return tableName;
    }

    public String getJDBCCollTableName() {
        return collTableName;
    }

    /*------------------------------------------------------------------------------------------
     *  Returns the superclass table names with this helper's table appended.
     *-----------------------------------------------------------------------------------------*/
    public ArrayList getJDBCTableNames() {
        // Takes the superclass list, or a new one when that is null, and appends this table last,
        // giving superclass tables first and then pmbasicmetricmapping.
        ArrayList _superList = super.getJDBCTableNames();
        if ( _superList == null )
            _superList = new ArrayList();
        _superList.add( tableName );
        return _superList;
    }

    public boolean isAbstract() {
        return abstractClass;
    }

    public boolean isNoTableClass() {
        // Reuses abstractClass, so it is false as well.
        return abstractClass;
    }

    public boolean isBOMCompatible() {
        // Returns true unconditionally for this bean.
        return true;
    }

    public int getTableType() {
        return tableType;
    }

	public Object createObject(Connection pConn, IOWBean pOWBean, ResultSet pRS, int pPos, boolean pRtnObj, ArrayList pToBeRetrieved,
							   boolean pIsEntry) throws Exception {
        // When no object is wanted, only column 1 is read as an OID, whatever pPos is; the select
        // is expected to put the oid first.
        if ( pRtnObj == false )
            return new OWOID(pRS.getString(1));

        MonitorMetricMapping _aBean = null;

        if ( pOWBean == null ) {
            // With no bean supplied, one is created by class name through OWUtility; otherwise the
            // caller's bean is filled in place.
            _aBean = (MonitorMetricMapping)OWUtility.newInstance("com.obviro.broadscope.equipment.MonitorMetricMapping");
        }
        else _aBean = (MonitorMetricMapping)pOWBean;

        String _tmpStr = null;
        String _oid = null;

        // pPos is the index of the last column already consumed; each read increments it first.
        // With pPos 0 and pIsEntry true, the oid comes from column 1, the four fields from columns
        // 2 to 5, and the common attributes start after column 5.
        if ( pIsEntry ) {
            // Reset the collection types map.
            collTypes = null;
            // Marks the bean as loaded before its fields are set from the row.
            _aBean.setNeedsData(this, false); // We surely got the data.
            pPos++;
            _oid = pRS.getString(pPos);
            // An existing handle is kept; the row's oid is assigned only when the bean has none.
            if (_aBean.getHandle(true) == null)
                _aBean.setHandle(this, new OWOID(_oid));
        }

        // Without pIsEntry the oid is not read, so the first bean field comes from pPos + 1.
        pPos++; _aBean.setInvAttrName( pRS.getString(pPos), false, this);
        pPos++; _aBean.setMonitorAttrName( pRS.getString(pPos), false, this);
        pPos++; _aBean.setMonitorOID( pRS.getString(pPos), false, this);
        pPos++; _aBean.setSubscriptionOID( pRS.getString(pPos), false, this);

        // COMMON ATTRIBUTES - ALWAYS THE LAST SET OF ATTRIBUTES SELECTED.
        setCommonAttribsIntoOWBean( pRS, _aBean, pPos);

        // After all fields are set, a keyed bean recomputes its key. The bean is then marked as
        // not new, so a later setParms call takes the update branch instead of the insert branch.
        if ( pIsEntry ) {
            // Reset the collection types map.
            collTypes = null;
            // Update the key.
            if (_aBean.isKeyed())
                _aBean.updateKEY();
            _aBean.setNewInstance(this, false); // Bean is now persistent.
        }
        return _aBean;
    }

	public String prepareInsertStatement(IOWBean pOWBean, StringBuffer pBuffer, boolean pIsEntry) throws SQLException, Exception
	{
        // Initializes the shared statements on first use, then returns the same insert string for
        // every bean.
        if (!com_obviro_broadscope_equipment_MonitorMetricMappingStaticSQLInitFlag)
            initClassStaticSQL();
        return com_obviro_broadscope_equipment_MonitorMetricMappingInsertStatement;
    }

    public String prepareUpdateStatement(IOWBean pOWBean, StringBuffer pBuffer, boolean pIsEntry) throws SQLException, Exception
    {
        // Same lazy initialization; the returned update string ends with the oid condition that
        // setParms binds last.
        if (!com_obviro_broadscope_equipment_MonitorMetricMappingStaticSQLInitFlag)
            initClassStaticSQL();
        return com_obviro_broadscope_equipment_MonitorMetricMappingUpdateStatement;
    }

	/**
	 * pCount is the last parameter index already bound, and the method returns the last index it
	 * used. For a new bean with pIsEntry and pCount 0, the oid is bound at 1, the four strings at
	 * 2 to 5, and the common attributes from 6 on. For an existing bean the strings go to 1 to 4,
	 * then the common update values, then the oid for the where clause.
	 */
	public int setParms(Connection pConn, IOWBean pOWBean, PreparedStatement pStatement, Date pDate, String pUserID, String pSessionID,
			boolean pIsEntry, int pCount, Map pBindObjects, Statement pState, StringBuffer pParmBuffer) throws SQLException, Exception {
        int _count = pCount;
        OWJDBCTreeMapNode _mapNode = null;

        MonitorMetricMapping _aBean = (MonitorMetricMapping)pOWBean;

        if ( pIsEntry )
        {
            // The oid is bound first only for a new bean, matching its position as the first
            // insert column; the update statement has no oid in its Set list.
            if( _aBean.isNewInstance() ) {
                _count += 1; pStatement.setString(_count, _aBean.getHandle().getOID());
            }
            // Reset the blob, vector and hashtable flags as
            // they are already persisted with the create.
            _aBean.setBinary(false, this);
            _aBean.setOWVectorEntry(false, this);
            _aBean.setOWHashtableEntry(false, this);
        }

        // String values are truncated to their column lengths.
        _count += 1;    if ( (_aBean.getInvAttrName() != null) && (_aBean.getInvAttrName().length() > 128) ) { pStatement.setString(_count, _aBean.getInvAttrName().substring(0,128));}else {pStatement.setString(_count, _aBean.getInvAttrName());}
        _count += 1;        if ( (_aBean.getMonitorAttrName() != null) && (_aBean.getMonitorAttrName().length() > 200) ) { pStatement.setString(_count, _aBean.getMonitorAttrName().substring(0,200));}else {pStatement.setString(_count, _aBean.getMonitorAttrName());}
        _count += 1;    if ( (_aBean.getMonitorOID() != null) && (_aBean.getMonitorOID().length() > 128) ) { pStatement.setString(_count, _aBean.getMonitorOID().substring(0,128));}else {pStatement.setString(_count, _aBean.getMonitorOID());}
        _count += 1;    if ( (_aBean.getSubscriptionOID() != null) && (_aBean.getSubscriptionOID().length() > 128) ) { pStatement.setString(_count, _aBean.getSubscriptionOID().substring(0,128));}else {pStatement.setString(_count, _aBean.getSubscriptionOID());}
        // COMMON ATTRS
        if (pIsEntry) {
            //  Common set of params.
            if ( pOWBean.isNewInstance() )
                _count = setCommonAttribsIntoPreparedSQL( _aBean, pStatement, pDate, pUserID, pSessionID, _count, pBindObjects, pParmBuffer);
            // For update statements, the where clause
            // requires an extra parameter/oid
            else {
                _count = setCommonAttribsForPreparedUpdateSQL( _aBean, pStatement, pDate, pUserID, pSessionID, _count, pBindObjects, pParmBuffer);
                // The oid is bound after the common update values because the update statement
                // ends with its where condition.
                _count += 1; pStatement.setString(_count, _aBean.getHandle().getOID());
            }

        }

        return _count;
    }

    public boolean isClassStaticInitialized ()
    {
        // Reads the shared flag, so it reports the class-wide state, not the state of this
        // instance.
        return com_obviro_broadscope_equipment_MonitorMetricMappingStaticSQLInitFlag.booleanValue();
    }

	/**
	 * Returns the shared static list itself rather than a copy, so any change a caller makes
	 * affects every helper instance. pEntry true gives oid, bean and common columns; false gives
	 * the four bean columns.
	 */
	public ArrayList getAttribList(boolean pEntry) {
        if ( !com_obviro_broadscope_equipment_MonitorMetricMappingStaticSQLInitFlag )
            initClassStaticSQL();
        if (pEntry) return com_obviro_broadscope_equipment_MonitorMetricMappingAttribListAll;
        else return com_obviro_broadscope_equipment_MonitorMetricMappingAttribList;
    }

	/**
	 * Returns 4 when pEntry is false, and 5 plus the number of common attributes when it is true.
	 */
	public int getAttribsCount(boolean pEntry) {
        if ( !com_obviro_broadscope_equipment_MonitorMetricMappingStaticSQLInitFlag )
            initClassStaticSQL();
        if (pEntry) return com_obviro_broadscope_equipment_MonitorMetricMappingAttribListAll.size();
        else return com_obviro_broadscope_equipment_MonitorMetricMappingAttribList.size();
    }


    // following attributes need to be added to select query
    public String getAttribListForSelect(boolean pEntry) {
        if ( !com_obviro_broadscope_equipment_MonitorMetricMappingStaticSQLInitFlag )
            initClassStaticSQL();
        // pEntry true returns the full "Select ... from " prefix; false returns only the ",
        // ow_invattrname, ..." fragment for embedding in another select.
        if (pEntry) return com_obviro_broadscope_equipment_MonitorMetricMappingAttribListSelectAll;
        else return com_obviro_broadscope_equipment_MonitorMetricMappingAttribListSelect;
    }

    /*-------------------------------------------------------------------------------
     Returns the ArrayList of the encrypted attributes
     | <b>Note : Only Persistent attribs that are to be encrypted.</b>
     @return <code>com_obviro_broadscope_equipment_MonitorMetricMappingEncAttribList</code>
     -------------------------------------------------------------------------------*/
	public ArrayList getEncryptedAttribList() {
        // Built on the first call and then cached in the volatile field. No attribute of this bean
        // is encrypted, so the list holds exactly what the superclass returns.
        if (com_obviro_broadscope_equipment_MonitorMetricMappingEncAttribList == null)
        {
            ArrayList _encList = new ArrayList(10);
            // Need to add all superclass encrypted attribs also.
            _encList.addAll(super.getEncryptedAttribList());
            com_obviro_broadscope_equipment_MonitorMetricMappingEncAttribList = _encList;
        }
        return com_obviro_broadscope_equipment_MonitorMetricMappingEncAttribList;
    }

    /*
     Fills the map of the maximum string lengths of the attributes.
     */
    public static void initMaxLenMap() {
        // The size check happens before taking the lock, so a map that is already filled returns
        // without synchronizing.
        if ( mlMapcom_dorado_broadscope_equipment_MonitorMetricMapping.size() > 0 ) return;
        synchronized (mlMapcom_dorado_broadscope_equipment_MonitorMetricMapping)
        {
            // The keys are bean attribute names, not column names; MAX_LEN_MAP_DUMMY comes from
            // the superclass and maps to 0.
            mlMapcom_dorado_broadscope_equipment_MonitorMetricMapping.put(MAX_LEN_MAP_DUMMY, new Integer(0));
            mlMapcom_dorado_broadscope_equipment_MonitorMetricMapping.put("InvAttrName", new Integer(128));
            mlMapcom_dorado_broadscope_equipment_MonitorMetricMapping.put("MonitorAttrName", new Integer(200));
            mlMapcom_dorado_broadscope_equipment_MonitorMetricMapping.put("MonitorOID", new Integer(128));
            mlMapcom_dorado_broadscope_equipment_MonitorMetricMapping.put("SubscriptionOID", new Integer(128));
        }

    }
    /**
     * Used for controlling the max length of the String attributes to be populated into
     * corresponding schema columns
     * @return the max length of the string attribute to be persisted into the
     * corresponding schema column.
     * @param pName Name of the attribute
     */
    protected int getMaxLenByAttrib(String pName)
    {
        // Fills the map on first use. A name not found here falls back to the superclass, so
        // getMaxLenByAttrib("MonitorAttrName") gives 200 while any other name is resolved by the
        // superclass.
        if ( mlMapcom_dorado_broadscope_equipment_MonitorMetricMapping.size() == 0 ) initMaxLenMap();
        Object _maxLen = mlMapcom_dorado_broadscope_equipment_MonitorMetricMapping.get(pName);
        if ( _maxLen == null ) return super.getMaxLenByAttrib(pName);
        return ((Integer) _maxLen).intValue();
    }
    /*
    BEGIN JDBC API
    The following getters lazily create and cache the table SQL statements.
    */

    protected String getLockByTableSQLUseOID()
    {
        // Each getter in this block follows the same pattern: on the first call it builds its
        // statement with the matching superclass create method, stores it in its static field and
        // returns the cached string afterwards.
        if ( com_obviro_broadscope_equipment_MonitorMetricMappingLockSQLUseOID == null )
            com_obviro_broadscope_equipment_MonitorMetricMappingLockSQLUseOID = createLockByTableSQLUseOID();
        return com_obviro_broadscope_equipment_MonitorMetricMappingLockSQLUseOID;
    }

    protected String getLockByTableSQLUseIN()
    {
        if ( com_obviro_broadscope_equipment_MonitorMetricMappingLockSQLUseIn == null )
            com_obviro_broadscope_equipment_MonitorMetricMappingLockSQLUseIn = createLockByTableSQLUseIN();
        return com_obviro_broadscope_equipment_MonitorMetricMappingLockSQLUseIn;
    }

    protected String getLockByTableSQLUseChunk()
    {
        if ( com_obviro_broadscope_equipment_MonitorMetricMappingLockSQLUseChunk == null )
            com_obviro_broadscope_equipment_MonitorMetricMappingLockSQLUseChunk = createLockByTableSQLUseChunk();
        return com_obviro_broadscope_equipment_MonitorMetricMappingLockSQLUseChunk;
    }

    protected String getUnLockByTableSQLUseOID()
    {
        if ( com_obviro_broadscope_equipment_MonitorMetricMappingUnlockSQLUseOID == null )
            com_obviro_broadscope_equipment_MonitorMetricMappingUnlockSQLUseOID = createUnLockByTableSQLUseOID();
        return com_obviro_broadscope_equipment_MonitorMetricMappingUnlockSQLUseOID;
    }

    protected String getUnLockByTableSQLUseIN()
    {
        if ( com_obviro_broadscope_equipment_MonitorMetricMappingUnlockSQLUseIN == null )
            com_obviro_broadscope_equipment_MonitorMetricMappingUnlockSQLUseIN = createUnLockByTableSQLUseIN();
        return com_obviro_broadscope_equipment_MonitorMetricMappingUnlockSQLUseIN;
    }


    /**
     * Like the lock getters, the unlock getters keep one statement per access style: OID, IN list
     * and chunk.
     */
    protected String getUnLockByTableSQLUseChunk()
    {
        if ( com_obviro_broadscope_equipment_MonitorMetricMappingUnlockSQLUseChunk == null )
            com_obviro_broadscope_equipment_MonitorMetricMappingUnlockSQLUseChunk = createUnLockByTableSQLUseChunk();
        return com_obviro_broadscope_equipment_MonitorMetricMappingUnlockSQLUseChunk;
    }

    protected String getDeleteByTableSQLUseOID()
    {
        if ( com_obviro_broadscope_equipment_MonitorMetricMappingDeleteSQLUseOID == null )
            com_obviro_broadscope_equipment_MonitorMetricMappingDeleteSQLUseOID = createDeleteByTableSQLUseOID();
        return com_obviro_broadscope_equipment_MonitorMetricMappingDeleteSQLUseOID;
    }

    protected String getDeleteByTableSQLUseIN()
    {
        if ( com_obviro_broadscope_equipment_MonitorMetricMappingDeleteSQLUseIN == null )
            com_obviro_broadscope_equipment_MonitorMetricMappingDeleteSQLUseIN = createDeleteByTableSQLUseIN();
        return com_obviro_broadscope_equipment_MonitorMetricMappingDeleteSQLUseIN;
    }

    protected String getDeleteByTableSQLUseChunk()
    {
        if ( com_obviro_broadscope_equipment_MonitorMetricMappingDeleteSQLUseChunk == null )
            com_obviro_broadscope_equipment_MonitorMetricMappingDeleteSQLUseChunk = createDeleteByTableSQLUseChunk();
        return com_obviro_broadscope_equipment_MonitorMetricMappingDeleteSQLUseChunk;
    }

    /**
     * The select-for-update getters cache their statements in the same way.
     */
    protected String getSelForUpdByTblUseOIDSQL()
    {
        if ( com_obviro_broadscope_equipment_MonitorMetricMappingSelForUpdUseOID == null )
            com_obviro_broadscope_equipment_MonitorMetricMappingSelForUpdUseOID = createSelForUpdByTblUseOIDSQL();
        return com_obviro_broadscope_equipment_MonitorMetricMappingSelForUpdUseOID;
    }

    protected String getSelForUpdByTblUseINSQL()
    {
        if ( com_obviro_broadscope_equipment_MonitorMetricMappingSelForUpdUseIN == null )
            com_obviro_broadscope_equipment_MonitorMetricMappingSelForUpdUseIN = createSelForUpdByTblUseINSQL();
        return com_obviro_broadscope_equipment_MonitorMetricMappingSelForUpdUseIN;
    }

    protected String getSelForUpdByTblUseChunkSQL()
    {
        if ( com_obviro_broadscope_equipment_MonitorMetricMappingSelForUpdUseChunk == null )
            com_obviro_broadscope_equipment_MonitorMetricMappingSelForUpdUseChunk = createSelForUpdByTblUseChunkSQL();
        return com_obviro_broadscope_equipment_MonitorMetricMappingSelForUpdUseChunk;
    }

    protected String getSelForUpdByTblUseKeySQL()
    {
        if ( com_obviro_broadscope_equipment_MonitorMetricMappingSelForUpdUseKey == null )
            com_obviro_broadscope_equipment_MonitorMetricMappingSelForUpdUseKey = createSelForUpdByTblUseKeySQL();
        return com_obviro_broadscope_equipment_MonitorMetricMappingSelForUpdUseKey;
    }

    /**
     * The statement is built once by createSqlForQueryByOIDsInBatchOf100 and then reused by every
     * helper instance.
     */
    protected String getSqlForQueryByOIDsInBatchOf100()
    {
        if ( com_obviro_broadscope_equipment_MonitorMetricMappingSqlForQbOIDs == null )
            com_obviro_broadscope_equipment_MonitorMetricMappingSqlForQbOIDs = createSqlForQueryByOIDsInBatchOf100();
        return com_obviro_broadscope_equipment_MonitorMetricMappingSqlForQbOIDs;
    }

    protected String getOIDSqlForQueryByOIDsInBatchOf100()
    {
        if ( com_obviro_broadscope_equipment_MonitorMetricMappingOidOnlySqlForQbOIDs == null )
            com_obviro_broadscope_equipment_MonitorMetricMappingOidOnlySqlForQbOIDs = createOIDSqlForQueryByOIDsInBatchOf100();
        return com_obviro_broadscope_equipment_MonitorMetricMappingOidOnlySqlForQbOIDs;
    }

    protected String getSqlForQueryByKey()
    {
        if ( com_obviro_broadscope_equipment_MonitorMetricMappingSqlForQbKey == null )
            com_obviro_broadscope_equipment_MonitorMetricMappingSqlForQbKey = createSqlForQueryByKey();
        return com_obviro_broadscope_equipment_MonitorMetricMappingSqlForQbKey;
    }

    protected String getOidOnlySqlForQueryByKey()
    {
        if ( com_obviro_broadscope_equipment_MonitorMetricMappingOidOnlySqlForQbKey == null )
            com_obviro_broadscope_equipment_MonitorMetricMappingOidOnlySqlForQbKey = createOidOnlySqlForQueryByKey();
        return com_obviro_broadscope_equipment_MonitorMetricMappingOidOnlySqlForQbKey;
    }

    /**
     * The full-row and OID-only forms of each query are cached separately, because they are built
     * by different create methods.
     */
    protected String getSqlForQueryByOID()
    {
        if ( com_obviro_broadscope_equipment_MonitorMetricMappingSqlForQbOID == null )
            com_obviro_broadscope_equipment_MonitorMetricMappingSqlForQbOID = createSqlForQueryByOID();
        return com_obviro_broadscope_equipment_MonitorMetricMappingSqlForQbOID;
    }

    protected String getOidOnlySqlForQueryByOID()
    {
        if ( com_obviro_broadscope_equipment_MonitorMetricMappingOidOnlySqlForQbOID == null )
            com_obviro_broadscope_equipment_MonitorMetricMappingOidOnlySqlForQbOID = createOidOnlySqlForQueryByOID();
        return com_obviro_broadscope_equipment_MonitorMetricMappingOidOnlySqlForQbOID;
    }

    protected String getSqlForQueryByClass()
    {
        if ( com_obviro_broadscope_equipment_MonitorMetricMappingSqlForQbClass == null )
            com_obviro_broadscope_equipment_MonitorMetricMappingSqlForQbClass = createSqlForQueryByClass();
        return com_obviro_broadscope_equipment_MonitorMetricMappingSqlForQbClass;
    }

    /**
     * The WOMax variants are cached separately from the plain by-class queries.
     */
    protected String getSqlForQueryByClassWOMax()
    {
        if ( com_obviro_broadscope_equipment_MonitorMetricMappingSqlForQbClassWOMax == null )
            com_obviro_broadscope_equipment_MonitorMetricMappingSqlForQbClassWOMax = createSqlForQueryByClassWOMax();
        return com_obviro_broadscope_equipment_MonitorMetricMappingSqlForQbClassWOMax;
    }

    protected String getOidOnlySqlForQueryByClass()
    {
        if ( com_obviro_broadscope_equipment_MonitorMetricMappingOidOnlySqlForQbClass == null )
            com_obviro_broadscope_equipment_MonitorMetricMappingOidOnlySqlForQbClass = createOidOnlySqlForQueryByClass();
        return com_obviro_broadscope_equipment_MonitorMetricMappingOidOnlySqlForQbClass;
    }

    protected String getOidOnlySqlForQueryByClassWOMax()
    {
        if ( com_obviro_broadscope_equipment_MonitorMetricMappingOidOnlySqlForQbClassWOMax == null )
            com_obviro_broadscope_equipment_MonitorMetricMappingOidOnlySqlForQbClassWOMax = createOidOnlySqlForQueryByClassWOMax();
        return com_obviro_broadscope_equipment_MonitorMetricMappingOidOnlySqlForQbClassWOMax;
    }

    /**
     * The single-bean and multi-bean dangling checks are built by different create methods and
     * cached separately.
     */
    protected String getCheckDanglingBeanSql()
    {
        if(com_obviro_broadscope_equipment_MonitorMetricMappingCheckDanglingBeanSql == null)
            com_obviro_broadscope_equipment_MonitorMetricMappingCheckDanglingBeanSql = createCheckDanglingBeanSql();
        return com_obviro_broadscope_equipment_MonitorMetricMappingCheckDanglingBeanSql;
    }

    protected String getCheckDanglingBeansSql()
    {
        if(com_obviro_broadscope_equipment_MonitorMetricMappingCheckDanglingBeansSql == null)
            com_obviro_broadscope_equipment_MonitorMetricMappingCheckDanglingBeansSql = createCheckDanglingBeansSql();
        return com_obviro_broadscope_equipment_MonitorMetricMappingCheckDanglingBeansSql;
    }

    /*
    END JDBC API
    */

    // Returns a new list of the indices defined on the fields of the bean;
    // this bean has none.
    public List<OWJDBCIndexEntry> getIndexEntries(){
        // Returns a new empty list on each call, so a caller can add to it without affecting later
        // calls.
        List<OWJDBCIndexEntry> _entries = new ArrayList<OWJDBCIndexEntry>();

        return _entries;
    }


    /*
     * Returns the original table name used by the helper.
     */
    public String getOriginalTableName() {
	// Equal to tableName here, so both names refer to pmbasicmetricmapping.
	return originalTableName;
    }

    /*
     * Returns whether the table name has been overridden.
     */
    public boolean isTableNameOverridden() {
	// Always false, which matches getOriginalTableName and getJDBCTableName returning the same
	// name.
	return false;
    }

}
