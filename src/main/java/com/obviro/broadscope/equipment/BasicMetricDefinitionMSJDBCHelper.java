/*
 * Maps BasicMetricDefinition beans to rows of the pmbasicmetricdef table on top of the MySQL base
 * helper. The first call that needs SQL runs initClassStaticSQL once per class, which builds the
 * column lists and the insert and update statements. createObject reads result-set columns into a
 * bean and setParms binds bean values into a prepared statement, both in the order those column
 * lists set. Other statements (lock, unlock, delete, select-for-update, queries, dangling checks)
 * are built by inherited create methods and cached in static fields, so all instances share them.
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

/**
 * Persistence helper for one concrete table; every SQL string and column list it builds lives in
 * static fields, so all instances read the same values.
 */
public class BasicMetricDefinitionMSJDBCHelper  extends OWMySQLBaseJDBCHelper
    implements IOWCustomJDBCHelper70 {
    /**
     * Returned by isAbstract; false means rows of this class's own table are read and written
     * through this helper.
     */
    public static final boolean abstractClass=false;
    /**
     * Returned by getTableType.
     */
    public static final int tableType=1;
    private String wscom_dorado_broadscope_equipment_BasicMetricDefinition = null;

    /**
     * Guards the one-time build in initClassStaticSQL; it is set to TRUE only after every list and
     * statement has been assigned.
     */
    private static Boolean com_obviro_broadscope_equipment_BasicMetricDefinitionStaticSQLInitFlag = Boolean.FALSE;
    /**
     * Maximum string lengths keyed by bean property name, not column name; it is filled once by
     * initMaxLenMap and read by getMaxLenByAttrib.
     */
    private static TreeMap mlMapcom_dorado_broadscope_equipment_BasicMetricDefinition = new TreeMap();

    public static final  String tableName="pmbasicmetricdef";
    public static final String originalTableName = "pmbasicmetricdef";


    /**
     * Name of the companion collection table, returned by getJDBCCollTableName.
     */
    public static final String collTableName="pmbasicmetricdef_c";

    /**
     * Built lazily by getEncryptedAttribList from the superclass list; it stays null until the
     * first call.
     */
    protected static volatile ArrayList com_obviro_broadscope_equipment_BasicMetricDefinitionEncAttribList = null;

    /**
     * Only this class's three attribute columns, in binding order: ow_invattrname, ow_owner,
     * ow_pollingmetrictype.
     */
    public static ArrayList com_obviro_broadscope_equipment_BasicMetricDefinitionAttribList = null;

    /**
     * The oid column, then the three attribute columns, then the inherited common columns; insert
     * columns and entry-level reads follow this order.
     */
    public static ArrayList com_obviro_broadscope_equipment_BasicMetricDefinitionAttribListAll = null;

    //..Representing column names to be used in a select statement
    public static String com_obviro_broadscope_equipment_BasicMetricDefinitionAttribListSelect = null;

    //..Representing column names to be used in a select statement, plus the oid column
    public static String com_obviro_broadscope_equipment_BasicMetricDefinitionAttribListSelectAll = null;

    //..Representing an insert Statement
    public static String com_obviro_broadscope_equipment_BasicMetricDefinitionInsertStatement = null;

    //..Representing an update Statement
    public static String com_obviro_broadscope_equipment_BasicMetricDefinitionUpdateStatement = null;

    /**
     * Per-table SQL caches; each getter below fills its field on first use from the matching
     * inherited create method.
     */
    private static String com_obviro_broadscope_equipment_BasicMetricDefinitionLockSQLUseOID = null;
    private static String com_obviro_broadscope_equipment_BasicMetricDefinitionLockSQLUseIn = null;
    private static String com_obviro_broadscope_equipment_BasicMetricDefinitionLockSQLUseChunk = null;
    private static String com_obviro_broadscope_equipment_BasicMetricDefinitionUnlockSQLUseOID = null;
    private static String com_obviro_broadscope_equipment_BasicMetricDefinitionUnlockSQLUseIN = null;
    private static String com_obviro_broadscope_equipment_BasicMetricDefinitionUnlockSQLUseChunk = null;
    private static String com_obviro_broadscope_equipment_BasicMetricDefinitionDeleteSQLUseOID = null;
    private static String com_obviro_broadscope_equipment_BasicMetricDefinitionDeleteSQLUseIN = null;
    private static String com_obviro_broadscope_equipment_BasicMetricDefinitionDeleteSQLUseChunk = null;
    private static String com_obviro_broadscope_equipment_BasicMetricDefinitionSelForUpdUseOID = null;
    private static String com_obviro_broadscope_equipment_BasicMetricDefinitionSelForUpdUseKey = null;
    private static String com_obviro_broadscope_equipment_BasicMetricDefinitionSelForUpdUseKeyAck = null;
    private static String com_obviro_broadscope_equipment_BasicMetricDefinitionSelForUpdUseIN = null;
    private static String com_obviro_broadscope_equipment_BasicMetricDefinitionSelForUpdUseChunk = null;
    private static String com_obviro_broadscope_equipment_BasicMetricDefinitionSqlForQbOIDs = null;
    private static String com_obviro_broadscope_equipment_BasicMetricDefinitionOidOnlySqlForQbOIDs = null;
    private static String com_obviro_broadscope_equipment_BasicMetricDefinitionSqlForQbKey = null;
    private static String com_obviro_broadscope_equipment_BasicMetricDefinitionOidOnlySqlForQbKey = null;
    private static String com_obviro_broadscope_equipment_BasicMetricDefinitionSqlForQbOID = null;
    private static String com_obviro_broadscope_equipment_BasicMetricDefinitionOidOnlySqlForQbOID = null;
    private static String com_obviro_broadscope_equipment_BasicMetricDefinitionSqlForQbClass = null;
    private static String com_obviro_broadscope_equipment_BasicMetricDefinitionOidOnlySqlForQbClass = null;
    private static String com_obviro_broadscope_equipment_BasicMetricDefinitionSqlForQbClassWOMax = null;
    private static String com_obviro_broadscope_equipment_BasicMetricDefinitionOidOnlySqlForQbClassWOMax = null;
    private static String com_obviro_broadscope_equipment_BasicMetricDefinitionCheckDanglingBeanSql = null;
    private static String com_obviro_broadscope_equipment_BasicMetricDefinitionCheckDanglingBeansSql = null;




    //..Constructors
    public  BasicMetricDefinitionMSJDBCHelper()
    {
        // The no-argument form goes through the int constructor, so baseJDBCTableName gets its
        // default table name here too.
        this(768);
    }

    public  BasicMetricDefinitionMSJDBCHelper(boolean pInitialize)
    {
        // Unlike the int constructor, this form does not default baseJDBCTableName to tableName.
        super(pInitialize);

    }

    public  BasicMetricDefinitionMSJDBCHelper(int pLockingType)
    {
        super(pLockingType);
        // Keeps any table name the superclass already set and falls back to pmbasicmetricdef only
        // when none is set.
        if (baseJDBCTableName == null)
        {
            baseJDBCTableName = tableName;
        }
    }



    //..Make sure all the fields corresponding will be initialized at this point.
    protected synchronized void initClassStaticSQL()
    {
        // The early return covers repeat calls: once the flag is TRUE, the lists and statements
        // are not rebuilt.
        synchronized (com_obviro_broadscope_equipment_BasicMetricDefinitionStaticSQLInitFlag)
        {
        if (com_obviro_broadscope_equipment_BasicMetricDefinitionStaticSQLInitFlag)
        {
            return;
        }
        // The superclass's static SQL is set up first, because commonAttribList and
        // commonAttribListForSelect are read further down in this method.
        if(!super.isClassStaticInitialized())
            super.initClassStaticSQL();
        OWAttributeValuePair _avp = null;

        // The four outputs are reset before being built, so a rebuild starts from empty values.
        com_obviro_broadscope_equipment_BasicMetricDefinitionAttribListAll = new ArrayList(0);
        com_obviro_broadscope_equipment_BasicMetricDefinitionAttribListSelectAll = "";
        com_obviro_broadscope_equipment_BasicMetricDefinitionInsertStatement = "";
        com_obviro_broadscope_equipment_BasicMetricDefinitionUpdateStatement = "";

        //AttrList
        String _oidCol = tableName + "_oid";
        // The oid column, pmbasicmetricdef_oid, comes first in the full list and in the select, so
        // entry reads find it just after the starting position.
        _avp = new OWAttributeValuePair(_oidCol, "VARCHAR");
        com_obviro_broadscope_equipment_BasicMetricDefinitionAttribListAll.add(_avp);
        com_obviro_broadscope_equipment_BasicMetricDefinitionAttribListSelectAll = "Select " + _oidCol;

          // Capacity hint only; three entries are added.
          int _initCapacity = 7;
          com_obviro_broadscope_equipment_BasicMetricDefinitionAttribList = new ArrayList(_initCapacity);
    			_avp = new OWAttributeValuePair("ow_invattrname","VARCHAR");
    			com_obviro_broadscope_equipment_BasicMetricDefinitionAttribList.add(_avp);
    			_avp = new OWAttributeValuePair("ow_owner","VARCHAR");
    			com_obviro_broadscope_equipment_BasicMetricDefinitionAttribList.add(_avp);
    			_avp = new OWAttributeValuePair("ow_pollingmetrictype","INT");
    			com_obviro_broadscope_equipment_BasicMetricDefinitionAttribList.add(_avp);

    		// Starts with a comma because it is appended right after the oid column; a non-entry
    		// select built from this string alone would begin with that comma.
    		com_obviro_broadscope_equipment_BasicMetricDefinitionAttribListSelect = ", ow_invattrname, ow_owner, ow_pollingmetrictype";
          	com_obviro_broadscope_equipment_BasicMetricDefinitionAttribListAll.addAll(com_obviro_broadscope_equipment_BasicMetricDefinitionAttribList);
          	// Gives "Select pmbasicmetricdef_oid, ow_invattrname, ow_owner, ow_pollingmetrictype",
          	// to which the common columns are then added.
          	com_obviro_broadscope_equipment_BasicMetricDefinitionAttribListSelectAll = com_obviro_broadscope_equipment_BasicMetricDefinitionAttribListSelectAll + com_obviro_broadscope_equipment_BasicMetricDefinitionAttribListSelect;
            StringBuffer _tailBuf = new StringBuffer(200);
            com_obviro_broadscope_equipment_BasicMetricDefinitionAttribListSelectAll = com_obviro_broadscope_equipment_BasicMetricDefinitionAttribListSelectAll + _tailBuf.toString();


            com_obviro_broadscope_equipment_BasicMetricDefinitionAttribListAll.addAll(commonAttribList);
            // The select ends in " from ", so whoever uses it must append the table name and any
            // where clause.
            com_obviro_broadscope_equipment_BasicMetricDefinitionAttribListSelectAll = com_obviro_broadscope_equipment_BasicMetricDefinitionAttribListSelectAll + commonAttribListForSelect + " from ";
        //build insert and update statements
        StringBuffer _insBuf = new StringBuffer(500);
        StringBuffer _updBuf = new StringBuffer(500);
        _insBuf.append("Insert into ");
        _insBuf.append(tableName);
        _insBuf.append("(");
        _updBuf.append("Update ");
        _updBuf.append(tableName);
        _updBuf.append(" Set ");

        // Columns with these two names are listed in the insert but kept out of the update SET
        // list, so an update never rewrites the oid or the sequence column.
        String _seqAttribName = tableName + "_seq";
        String _oidAttribName = tableName + "_oid";

        boolean _first = true;
        boolean _addSeparator = false;
        // A single pass over the full list writes the insert column list and the update SET list.
        // The two lists differ only by the skipped oid and seq columns.
        Iterator _it = com_obviro_broadscope_equipment_BasicMetricDefinitionAttribListAll.iterator();
        while (_it.hasNext())
        {
            if (_first)
            {
                _first = false;
            }
            else
            {
                _insBuf.append(", ");
            }
            _avp = (OWAttributeValuePair)_it.next();
            _insBuf.append(_avp.getAttributeName());

            // The column name is written to the insert list before this check, so skipped columns
            // still get an insert value.
            if (_avp.getAttributeName().equals(_seqAttribName) || _avp.getAttributeName().equals(_oidAttribName))
            {
                continue;
            }

            // _addSeparator is separate from _first because the first column, the oid, is skipped
            // in the update; without it the SET list would begin with a comma.
            if (_addSeparator)
            {
                _updBuf.append(", ");
            }
            else
            {
                _addSeparator = true;
            }
            _updBuf.append(_avp.getAttributeName());
            _updBuf.append(" = ?");
        }

        _insBuf.append(") values (");
        _first = true;
        // One placeholder per column in the full list. With no common columns this gives four:
        // "values (?, ?, ?, ?)".
        for (int i = 0; i < com_obviro_broadscope_equipment_BasicMetricDefinitionAttribListAll.size(); ++i)
        {
            if (_first)
            {
                _first = false;
            }
            else
            {
                _insBuf.append(", ");
            }
            _insBuf.append("?");
        }

        _insBuf.append(")");
        // The oid goes in the WHERE clause as the last placeholder; setParms binds it after the
        // common columns when updating an entry.
        _updBuf.append(" where ");
        _updBuf.append(tableName);
        _updBuf.append("_oid = ?");
        com_obviro_broadscope_equipment_BasicMetricDefinitionInsertStatement = _insBuf.toString();
        com_obviro_broadscope_equipment_BasicMetricDefinitionUpdateStatement = _updBuf.toString();
        // Set last, so a throw during the build leaves the flag FALSE and the next caller rebuilds
        // from the start.
        com_obviro_broadscope_equipment_BasicMetricDefinitionStaticSQLInitFlag = Boolean.TRUE;
        }
    }


    public String getJDBCTableName()
    {
        return tableName;
    }

    public String getJDBCCollTableName()
    {
        return collTableName;
    }

    public ArrayList getJDBCTableNames()
    {
        // Adds this table's name to whatever list the superclass returns, or to a new list if it
        // returns null.
        ArrayList _superList = super.getJDBCTableNames();
        if (_superList == null)
            _superList = new ArrayList();
        _superList.add(tableName);
        return _superList;
    }

    public boolean isAbstract() {
        return abstractClass;
    }
    public boolean isNoTableClass() {
        return false;
    }
    public boolean isBOMCompatible() {
        return true;
    }
    public int getTableType() { return tableType; }


    /**
     * When pRtnObj is false, only the oid is read, always from column 1 whatever pPos is.
     * Otherwise the bean is filled from the columns after pPos, in the same order the select list
     * was built.
     */
    public Object createObject(Connection pConn, IOWBean pOWBean,
                               ResultSet pRS, int pPos, boolean pRtnObj, ArrayList pToBeRetrieved, boolean pIsEntry)
            throws Exception {
        if (!pRtnObj)
        {
            return new OWOID(pRS.getString(1));
        }

        com.obviro.broadscope.equipment.BasicMetricDefinition _aBean = null;
        // With no bean passed in, one is made from the class name through OWUtility.newInstance. A
        // passed bean is filled in place.
        if (pOWBean == null)
        {
            _aBean = (com.obviro.broadscope.equipment.BasicMetricDefinition)OWUtility.newInstance("com.obviro.broadscope.equipment.BasicMetricDefinition");
        }
        else
        {
            _aBean = (com.obviro.broadscope.equipment.BasicMetricDefinition)pOWBean;
        }

        String _tmpStr = null;
        String _oid = null;

        // Entry reads add the oid column first. For example, pPos 0 gives the oid at column 1,
        // then ow_invattrname at 2, ow_owner at 3 and ow_pollingmetrictype at 4.
        if (pIsEntry)
        {
            collTypes = null;
            _aBean.setNeedsData(this, false);
            ++pPos;
            _oid = pRS.getString(pPos);
            // The handle is set from the row only if the bean has none, so a bean passed in keeps
            // the handle it already has.
            if (_aBean.getHandle(true) == null)
            {

				_aBean.setHandle(this, new OWOID(_oid));

            }
        }

          		// The three setters are called in list order, each after advancing pPos. A new
          		// column would need its read added here at the same place it holds in the
          		// attribute list.
          		++pPos;
			 _aBean.setInvAttrName(pRS.getString(pPos), false, this);
		++pPos;
			 _aBean.setOwner(pRS.getString(pPos), false, this);
		++pPos;
			 _aBean.setPollingMetricType(pRS.getInt(pPos), false, this);
    // pPos now points at the last attribute column, and the common columns are read from the
    // positions after it.
    setCommonAttribsIntoOWBean(pRS, _aBean, pPos);


        // After a full entry read the key is refreshed if the bean is keyed, and the bean is
        // marked not new, so a later save through setParms binds it for an update rather than an
        // insert.
        if (pIsEntry)
        {
            collTypes = null;
            if(_aBean.isKeyed())
                _aBean.updateKEY();
            _aBean.setNewInstance(this, false);
        }
        return _aBean;
    }

    /**
     * Ignores the bean and the buffer and returns the shared statement, building it first if the
     * flag is still FALSE.
     */
    public String prepareInsertStatement(IOWBean pOWBean, StringBuffer pBuffer, boolean pIsEntry) throws SQLException, Exception {
      	if (!com_obviro_broadscope_equipment_BasicMetricDefinitionStaticSQLInitFlag)
            initClassStaticSQL();
        return com_obviro_broadscope_equipment_BasicMetricDefinitionInsertStatement;
    }

     public String prepareUpdateStatement(IOWBean pOWBean, StringBuffer pBuffer, boolean pIsEntry) throws SQLException, Exception {
      	if (!com_obviro_broadscope_equipment_BasicMetricDefinitionStaticSQLInitFlag)
            initClassStaticSQL();
        return com_obviro_broadscope_equipment_BasicMetricDefinitionUpdateStatement;
    }


    /**
     * Binds the bean's values starting after index pCount and returns the last index used, so a
     * caller can keep binding from there. The order must match the insert or update statement
     * built in initClassStaticSQL.
     */
    public int setParms(Connection pConn, IOWBean pOWBean, PreparedStatement pStatement,
                            Date pDate, String pUserID, String pSessionID, boolean pIsEntry,
                            int pCount, Map pBindObjects, Statement pState, StringBuffer pParmBuffer) throws SQLException, Exception {

      	int _count = pCount;
        OWJDBCTreeMapNode _mapNode = null;

        com.obviro.broadscope.equipment.BasicMetricDefinition _aBean = (com.obviro.broadscope.equipment.BasicMetricDefinition)pOWBean;
        // For a new entry the oid takes the first placeholder, matching the oid column that leads
        // the insert list. For example, pCount 0 puts the oid at 1, name at 2, owner at 3 and type
        // at 4.
        if (pIsEntry)
        {
            if (_aBean.isNewInstance())
            {
                ++_count;
                pStatement.setString(_count, _aBean.getHandle().getOID());
            }
            _aBean.setBinary(false, this);
            _aBean.setOWVectorEntry(false, this);
            _aBean.setOWHashtableEntry(false, this);
        }

          	    ++_count;

        		// Values are cut to 128 and 20 characters, the same limits recorded in the
        		// max-length map. A null value is passed to setString unchanged.
        		if (_aBean.getInvAttrName() != null && _aBean.getInvAttrName().length()>128)
        		{
                    pStatement.setString(_count, _aBean.getInvAttrName().substring(0, 128));
        		}else{
                    pStatement.setString(_count, _aBean.getInvAttrName());
        		}
      	    ++_count;

        		if (_aBean.getOwner() != null && _aBean.getOwner().length()>20)
        		{
                    pStatement.setString(_count, _aBean.getOwner().substring(0, 20));
        		}else{
                    pStatement.setString(_count, _aBean.getOwner());
        		}
      	    ++_count;
                    // Type is a primitive int, so it is always bound and never null.
                    pStatement.setInt(_count, _aBean.getPollingMetricType());
            // Common columns and the trailing oid are bound only for entries. Non-entry calls stop
            // after the three attributes.
            if (pIsEntry)
            {
              if (pOWBean.isNewInstance())
                {
                 // An insert binds the common columns after the attributes, in the order of
                 // commonAttribList in the insert column list.
                 _count = setCommonAttribsIntoPreparedSQL(_aBean, pStatement, pDate, pUserID, pSessionID, _count, pBindObjects, pParmBuffer);
                }
                else
                {
				     _count = setCommonAttribsForPreparedUpdateSQL(_aBean, pStatement, pDate, pUserID, pSessionID, _count, pBindObjects, pParmBuffer);

                      // The oid is bound last to fill the "where pmbasicmetricdef_oid = ?"
                      // placeholder. With pCount 0, the attributes take 1 to 3, and the oid index
                      // is one past the last common column.
                      ++ _count;
                      pStatement.setString(_count,_aBean.getHandle().getOID());

                }
            }
        return _count;
    }


    /**
     * Reads the static flag, so it reports TRUE for every instance once any instance has built the
     * SQL.
     */
    public boolean isClassStaticInitialized()
    {
        return com_obviro_broadscope_equipment_BasicMetricDefinitionStaticSQLInitFlag;
    }


     //.. if pEntry is true return the list of attributes used at entry level otherwise returns the list for nested full object retrieval
    public ArrayList getAttribList(boolean pEntry)
    {
        // Builds the static SQL on demand; the lists returned are the shared static objects
        // themselves, not copies.
        if (!com_obviro_broadscope_equipment_BasicMetricDefinitionStaticSQLInitFlag)
        {
            initClassStaticSQL();
        }
        if (pEntry)
        {
          	return com_obviro_broadscope_equipment_BasicMetricDefinitionAttribListAll;
        }
        return com_obviro_broadscope_equipment_BasicMetricDefinitionAttribList;

    }

    /**
     * With no common columns, this returns 4 for entries (oid plus three) and 3 otherwise.
     */
    public int getAttribsCount(boolean pEntry)
    {
        if (!com_obviro_broadscope_equipment_BasicMetricDefinitionStaticSQLInitFlag)
        {
            initClassStaticSQL();
        }
        if (pEntry)
        {
            return com_obviro_broadscope_equipment_BasicMetricDefinitionAttribListAll.size();
        }
        return com_obviro_broadscope_equipment_BasicMetricDefinitionAttribList.size();
     }

     //.. if pEntry is true return the list of attributes including oid column
    public String getAttribListForSelect(boolean pEntry)
    {
        if (!com_obviro_broadscope_equipment_BasicMetricDefinitionStaticSQLInitFlag)
        {
            initClassStaticSQL();
        }
        if (pEntry)
        {
            return com_obviro_broadscope_equipment_BasicMetricDefinitionAttribListSelectAll;
        }
        return com_obviro_broadscope_equipment_BasicMetricDefinitionAttribListSelect;

    }

      /**
       * Adds nothing beyond the superclass's encrypted attributes; the copy is made once and then
       * returned on every call.
       */
      public ArrayList getEncryptedAttribList()
    {
        if (com_obviro_broadscope_equipment_BasicMetricDefinitionEncAttribList == null)
        {
            ArrayList _encList = new ArrayList(10);
            _encList.addAll(super.getEncryptedAttribList());
            com_obviro_broadscope_equipment_BasicMetricDefinitionEncAttribList = _encList;
        }
        return com_obviro_broadscope_equipment_BasicMetricDefinitionEncAttribList;
    }

    /**
     * The early size check skips the work once the map has entries. The dummy entry keeps the map
     * non-empty even if no limits were defined.
     */
    public static void initMaxLenMap()
    {
        if (mlMapcom_dorado_broadscope_equipment_BasicMetricDefinition.size() > 0)
            return;
        synchronized (mlMapcom_dorado_broadscope_equipment_BasicMetricDefinition)
        {
	    	mlMapcom_dorado_broadscope_equipment_BasicMetricDefinition.put(MAX_LEN_MAP_DUMMY, new Integer(0));
		    	 		// Keys are bean property names, so lookups must use "InvAttrName" or
		    	 		// "Owner", not column names; the limits match the truncation done in
		    	 		// setParms.
		    	 		mlMapcom_dorado_broadscope_equipment_BasicMetricDefinition.put("InvAttrName", new Integer(128));
		 		mlMapcom_dorado_broadscope_equipment_BasicMetricDefinition.put("Owner", new Integer(20));
        }
    }

    /**
     * Fills the map on first use and falls back to the superclass for names not listed. For
     * example, "Owner" gives 20, while "PollingMetricType" is passed to super.
     */
    protected int getMaxLenByAttrib(String pName)
    {
        if (mlMapcom_dorado_broadscope_equipment_BasicMetricDefinition.size() == 0)
        {
            initMaxLenMap();
        }
        Object _maxLen = mlMapcom_dorado_broadscope_equipment_BasicMetricDefinition.get(pName);
        if (_maxLen == null)
            return super.getMaxLenByAttrib(pName);
        else
            return ((Integer)_maxLen).intValue();
    }


    /**
     * Each getter below caches the SQL built by the inherited create method on first call. Because
     * the cache is static, a table name set later on another instance is not reflected.
     */
    protected String getLockByTableSQLUseOID()
    {
      	if(com_obviro_broadscope_equipment_BasicMetricDefinitionLockSQLUseOID == null)
            com_obviro_broadscope_equipment_BasicMetricDefinitionLockSQLUseOID = createLockByTableSQLUseOID();

        return com_obviro_broadscope_equipment_BasicMetricDefinitionLockSQLUseOID;
    }
    protected String getLockByTableSQLUseIN()
    {
	    if(com_obviro_broadscope_equipment_BasicMetricDefinitionLockSQLUseIn == null)
            com_obviro_broadscope_equipment_BasicMetricDefinitionLockSQLUseIn = createLockByTableSQLUseIN();

        return com_obviro_broadscope_equipment_BasicMetricDefinitionLockSQLUseIn;
    }
    protected String getLockByTableSQLUseChunk()
    {
	    if(com_obviro_broadscope_equipment_BasicMetricDefinitionLockSQLUseChunk == null)
            com_obviro_broadscope_equipment_BasicMetricDefinitionLockSQLUseChunk = createLockByTableSQLUseChunk();

        return com_obviro_broadscope_equipment_BasicMetricDefinitionLockSQLUseChunk;
    }
    protected String getUnLockByTableSQLUseOID()
    {
	    if(com_obviro_broadscope_equipment_BasicMetricDefinitionUnlockSQLUseOID == null)
            com_obviro_broadscope_equipment_BasicMetricDefinitionUnlockSQLUseOID = createUnLockByTableSQLUseOID();

        return com_obviro_broadscope_equipment_BasicMetricDefinitionUnlockSQLUseOID;
    }
    protected String getUnLockByTableSQLUseIN()
    {
	    if(com_obviro_broadscope_equipment_BasicMetricDefinitionUnlockSQLUseIN == null)
            com_obviro_broadscope_equipment_BasicMetricDefinitionUnlockSQLUseIN = createUnLockByTableSQLUseIN();

        return com_obviro_broadscope_equipment_BasicMetricDefinitionUnlockSQLUseIN;
    }
    protected String getUnLockByTableSQLUseChunk()
    {
	    if(com_obviro_broadscope_equipment_BasicMetricDefinitionUnlockSQLUseChunk == null)
            com_obviro_broadscope_equipment_BasicMetricDefinitionUnlockSQLUseChunk = createUnLockByTableSQLUseChunk();

        return com_obviro_broadscope_equipment_BasicMetricDefinitionUnlockSQLUseChunk;
    }
    protected String getDeleteByTableSQLUseOID()
    {
	    if(com_obviro_broadscope_equipment_BasicMetricDefinitionDeleteSQLUseOID == null)
            com_obviro_broadscope_equipment_BasicMetricDefinitionDeleteSQLUseOID = createDeleteByTableSQLUseOID();

        return com_obviro_broadscope_equipment_BasicMetricDefinitionDeleteSQLUseOID;
    }
    protected String getDeleteByTableSQLUseIN()
    {
	    if(com_obviro_broadscope_equipment_BasicMetricDefinitionDeleteSQLUseIN == null)
            com_obviro_broadscope_equipment_BasicMetricDefinitionDeleteSQLUseIN = createDeleteByTableSQLUseIN();

        return com_obviro_broadscope_equipment_BasicMetricDefinitionDeleteSQLUseIN;
    }
    protected String getDeleteByTableSQLUseChunk()
    {
	    if(com_obviro_broadscope_equipment_BasicMetricDefinitionDeleteSQLUseChunk == null)
            com_obviro_broadscope_equipment_BasicMetricDefinitionDeleteSQLUseChunk = createDeleteByTableSQLUseChunk();

        return com_obviro_broadscope_equipment_BasicMetricDefinitionDeleteSQLUseChunk;
    }
    /**
     * Unlike the other select-for-update forms, the key-ack variant has no getter here, so its
     * cache field stays null.
     */
    protected String getSelForUpdByTblUseOIDSQL()
    {
	    if(com_obviro_broadscope_equipment_BasicMetricDefinitionSelForUpdUseOID == null)
            com_obviro_broadscope_equipment_BasicMetricDefinitionSelForUpdUseOID = createSelForUpdByTblUseOIDSQL();

        return com_obviro_broadscope_equipment_BasicMetricDefinitionSelForUpdUseOID;
    }
    protected String getSelForUpdByTblUseINSQL()
    {
	    if(com_obviro_broadscope_equipment_BasicMetricDefinitionSelForUpdUseIN == null)
            com_obviro_broadscope_equipment_BasicMetricDefinitionSelForUpdUseIN = createSelForUpdByTblUseINSQL();

        return com_obviro_broadscope_equipment_BasicMetricDefinitionSelForUpdUseIN;
    }
    protected String getSelForUpdByTblUseChunkSQL()
    {
	    if(com_obviro_broadscope_equipment_BasicMetricDefinitionSelForUpdUseChunk == null)
            com_obviro_broadscope_equipment_BasicMetricDefinitionSelForUpdUseChunk = createSelForUpdByTblUseChunkSQL();

        return com_obviro_broadscope_equipment_BasicMetricDefinitionSelForUpdUseChunk;
    }
    protected String getSelForUpdByTblUseKeySQL()
    {
	    if(com_obviro_broadscope_equipment_BasicMetricDefinitionSelForUpdUseKey == null)
            com_obviro_broadscope_equipment_BasicMetricDefinitionSelForUpdUseKey = createSelForUpdByTblUseKeySQL();

        return com_obviro_broadscope_equipment_BasicMetricDefinitionSelForUpdUseKey;
    }
    /**
     * Cached once like the others; the batch handling comes from the inherited create method.
     */
    protected String getSqlForQueryByOIDsInBatchOf100()
    {
	    if(com_obviro_broadscope_equipment_BasicMetricDefinitionSqlForQbOIDs == null)
            com_obviro_broadscope_equipment_BasicMetricDefinitionSqlForQbOIDs = createSqlForQueryByOIDsInBatchOf100();

        return com_obviro_broadscope_equipment_BasicMetricDefinitionSqlForQbOIDs;
    }
    protected String getOIDSqlForQueryByOIDsInBatchOf100()
    {
	    if(com_obviro_broadscope_equipment_BasicMetricDefinitionOidOnlySqlForQbOIDs == null)
            com_obviro_broadscope_equipment_BasicMetricDefinitionOidOnlySqlForQbOIDs = createOIDSqlForQueryByOIDsInBatchOf100();

        return com_obviro_broadscope_equipment_BasicMetricDefinitionOidOnlySqlForQbOIDs;
    }
    protected String getSqlForQueryByKey()
    {
	    if(com_obviro_broadscope_equipment_BasicMetricDefinitionSqlForQbKey == null)
            com_obviro_broadscope_equipment_BasicMetricDefinitionSqlForQbKey = createSqlForQueryByKey();

        return com_obviro_broadscope_equipment_BasicMetricDefinitionSqlForQbKey;
    }
    protected String getOidOnlySqlForQueryByKey()
    {
	    if(com_obviro_broadscope_equipment_BasicMetricDefinitionOidOnlySqlForQbKey == null)
            com_obviro_broadscope_equipment_BasicMetricDefinitionOidOnlySqlForQbKey = createOidOnlySqlForQueryByKey();

        return com_obviro_broadscope_equipment_BasicMetricDefinitionOidOnlySqlForQbKey;
    }
    protected String getSqlForQueryByOID()
    {
	    if(com_obviro_broadscope_equipment_BasicMetricDefinitionSqlForQbOID == null)
            com_obviro_broadscope_equipment_BasicMetricDefinitionSqlForQbOID = createSqlForQueryByOID();

        return com_obviro_broadscope_equipment_BasicMetricDefinitionSqlForQbOID;
    }
    protected String getOidOnlySqlForQueryByOID()
    {
	    if(com_obviro_broadscope_equipment_BasicMetricDefinitionOidOnlySqlForQbOID == null)
            com_obviro_broadscope_equipment_BasicMetricDefinitionOidOnlySqlForQbOID = createOidOnlySqlForQueryByOID();

        return com_obviro_broadscope_equipment_BasicMetricDefinitionOidOnlySqlForQbOID;
    }
    /**
     * The "WOMax" getters below cache the separate statements the superclass builds for that form,
     * kept apart from the plain ones.
     */
    protected String getSqlForQueryByClass()
    {
	   	if(com_obviro_broadscope_equipment_BasicMetricDefinitionSqlForQbClass == null)
            com_obviro_broadscope_equipment_BasicMetricDefinitionSqlForQbClass = createSqlForQueryByClass();

        return com_obviro_broadscope_equipment_BasicMetricDefinitionSqlForQbClass;
    }
    protected String getSqlForQueryByClassWOMax()
    {
	   	if(com_obviro_broadscope_equipment_BasicMetricDefinitionSqlForQbClassWOMax == null)
            com_obviro_broadscope_equipment_BasicMetricDefinitionSqlForQbClassWOMax = createSqlForQueryByClassWOMax();

        return com_obviro_broadscope_equipment_BasicMetricDefinitionSqlForQbClassWOMax;
    }
    protected String getOidOnlySqlForQueryByClass()
    {
	    if(com_obviro_broadscope_equipment_BasicMetricDefinitionOidOnlySqlForQbClass == null)
		    com_obviro_broadscope_equipment_BasicMetricDefinitionOidOnlySqlForQbClass = createOidOnlySqlForQueryByClass();

        return com_obviro_broadscope_equipment_BasicMetricDefinitionOidOnlySqlForQbClass;
    }
    protected String getOidOnlySqlForQueryByClassWOMax()
    {
	    if(com_obviro_broadscope_equipment_BasicMetricDefinitionOidOnlySqlForQbClassWOMax == null)
		    com_obviro_broadscope_equipment_BasicMetricDefinitionOidOnlySqlForQbClassWOMax = createOidOnlySqlForQueryByClassWOMax();

        return com_obviro_broadscope_equipment_BasicMetricDefinitionOidOnlySqlForQbClassWOMax;
    }
    /**
     * The single-bean and multi-bean dangling checks each have their own cache field.
     */
    protected String getCheckDanglingBeanSql()
    {
	    if(com_obviro_broadscope_equipment_BasicMetricDefinitionCheckDanglingBeanSql == null)
		    com_obviro_broadscope_equipment_BasicMetricDefinitionCheckDanglingBeanSql = createCheckDanglingBeanSql();

        return com_obviro_broadscope_equipment_BasicMetricDefinitionCheckDanglingBeanSql;
    }
    protected String getCheckDanglingBeansSql()
    {
	    if(com_obviro_broadscope_equipment_BasicMetricDefinitionCheckDanglingBeansSql == null)
		    com_obviro_broadscope_equipment_BasicMetricDefinitionCheckDanglingBeansSql = createCheckDanglingBeansSql();

        return com_obviro_broadscope_equipment_BasicMetricDefinitionCheckDanglingBeansSql;
    }

    /**
     * Index entries of this table; none are defined.
     */
    public List<OWJDBCIndexEntry> getIndexEntries() {
        // A new empty list is returned on each call, so callers may add to it without affecting
        // other calls.
        List<OWJDBCIndexEntry> _entries = new ArrayList();
       	
        return _entries;
    }

	/**
	 * Always the same constant as tableName, in line with isTableNameOverridden returning false.
	 */
	public String getOriginalTableName() {
		return originalTableName;
	}

	public boolean isTableNameOverridden() {
		return false;
	}



}
