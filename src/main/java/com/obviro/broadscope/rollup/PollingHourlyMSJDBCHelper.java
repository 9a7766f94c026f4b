/*
 * Maps PollingHourly beans onto the pm_polling_hourly table for a MySQL-based persistence layer.
 * On first need, initClassStaticSQL builds shared static column lists, the select column string,
 * and the insert and update statements from the oid column, twelve table columns and the inherited
 * common attributes. The list, count, select and prepare methods all trigger that build lazily.
 * createObject reads a result row into a bean, and setParms binds a bean into the insert or update
 * statement, both walking the twelve columns in the order the lists were built in. The remaining
 * SQL getters cache base-class-generated statements in static fields on first call.
 */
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

/**
 * Every cached string and list here is static, so all instances of this helper share one copy;
 * per-instance state is limited to what the base class holds.
 */
public class PollingHourlyMSJDBCHelper extends OWMySQLBaseJDBCHelper implements IOWCustomJDBCHelper70 {

   public static final boolean abstractClass = false;
   public static final int tableType = 16;

   
   private java.lang.String pollingHourlyName = null;

   /**
    * Guards the one-time build in initClassStaticSQL; each getter that needs the built lists or
    * statements checks it and calls the build while it is still false.
    */
   private static Boolean staticSqlInitFlag = Boolean.FALSE;
   public static final String tableName = "pm_polling_hourly";
   public static final String originalTableName = "pm_polling_hourly";
   public static final String collTableName = "pm_polling_hourly_c";
   
   /**
    * Filled lazily by getEncryptedAttribList; being volatile, a reader sees the list only after it
    * has been assigned whole.
    */
   protected static volatile ArrayList com_obviro_broadscope_rollup_PollingHourlyEncAttribList = null;

   // attribList contains attributes directly mapped to Fields:
   public static ArrayList com_obviro_broadscope_rollup_PollingHourlyAttribList = null;
   /**
    * Column list for a full entry row: the oid column, then the twelve table columns, then the
    * common attributes. This is the same order as the insert statement's columns and placeholders.
    */
   public static ArrayList com_obviro_broadscope_rollup_PollingHourlyAttribListAll = null;
   /**
    * Column names only, each preceded by a comma so the fragment can follow an oid column in a
    * select.
    */
   public static String com_obviro_broadscope_rollup_PollingHourlyAttribListSelect = null;
   /**
    * Full select prefix ending in " from ", leaving the table and any filter to whoever uses the
    * string.
    */
   public static String com_obviro_broadscope_rollup_PollingHourlyAttribListSelectAll = null;

    
   /**
    * Parameterized insert and update, built once; setParms binds values in the same order as their
    * placeholders.
    */
   public static String com_obviro_broadscope_rollup_PollingHourlyInsertStatement = null;
   public static String com_obviro_broadscope_rollup_PollingHourlyUpdateStatement = null;
   /**
    * Each of these caches one SQL string produced on first use by the matching base-class create
    * method, shared by every instance.
    */
   private static String lockSqlUseOid = null;
   private static String lockSqlUseIn = null;
   private static String lockSqlUseChunk = null;
   private static String unlockSqlUseOid = null;
   private static String unlockSqlUseIn = null;
   private static String unlockSqlUseChunk = null;
   private static String deleteSqlUseOid = null;
   private static String deleteSqlUseIn = null;
   private static String deleteSqlUseChunk = null;
   private static String selForUpdUseOid = null;
   private static String selForUpdUseKey = null;
   private static String selForUpdUseKeyAck = null;
   private static String selForUpdUseIn = null;
   private static String selForUpdUseChunk = null;
   private static String sqlForQbOids = null;
   private static String oidOnlySqlForQbOids = null;
   private static String sqlForQbKey = null;
   private static String oidOnlySqlForQbKey = null;
   private static String sqlForQbOid = null;
   private static String oidOnlySqlForQbOid = null;
   private static String sqlForQbClass = null;
   private static String oidOnlySqlForQbClass = null;
   private static String sqlForQbClassWoMax = null;
   private static String oidOnlySqlForQbClassWoMax = null;
   private static String checkDanglingBeanSql = null;
   private static String checkDanglingBeansSql = null;
   

   /**
    * Uses locking type 768 when none is given; the value is passed to the base class unchanged.
    */
   public PollingHourlyMSJDBCHelper() {
      this(768);
   }

   /**
    * Passes the flag straight to the base class and, unlike the locking-type constructor, leaves
    * baseJDBCTableName as the base class set it.
    */
   public PollingHourlyMSJDBCHelper(boolean pInitialize) {
      super(pInitialize);
   }
   
   public PollingHourlyMSJDBCHelper(int pLockingType) {
      super(pLockingType);
      // Only fills the base table name when the base class left it null, so a name already set is
      // kept.
      if (baseJDBCTableName == null)
         baseJDBCTableName = tableName;
   }
   
   /**
    * Returns at once when the flag is set. Otherwise it rebuilds every static list and statement
    * from scratch and sets the flag last.
    */
   protected synchronized void initClassStaticSQL() {
      synchronized (staticSqlInitFlag) {
         if (staticSqlInitFlag)
            return;

         // The base class's initialization runs first when it has not yet run; the common
         // attribute list and its select fragment are read further down.
         if (!super.isClassStaticInitialized())
            super.initClassStaticSQL();

         OWAttributeValuePair _avp = null;

         // Reset to empty so the full list and statements are rebuilt rather than appended to.
         com_obviro_broadscope_rollup_PollingHourlyAttribListAll = new ArrayList(0);
         com_obviro_broadscope_rollup_PollingHourlyAttribListSelectAll = "";
         com_obviro_broadscope_rollup_PollingHourlyInsertStatement = "";
         com_obviro_broadscope_rollup_PollingHourlyUpdateStatement = "";

         // The oid column is the table name plus "_oid", here pm_polling_hourly_oid, and it always
         // comes first in the full list.
         String _oidCol = tableName + "_oid";

         _avp = new OWAttributeValuePair(_oidCol, "VARCHAR");
         com_obviro_broadscope_rollup_PollingHourlyAttribListAll.add(_avp);
         com_obviro_broadscope_rollup_PollingHourlyAttribListSelectAll = "Select " + _oidCol; 

         // Create ArrayList of attributes specific to the class/table:
         com_obviro_broadscope_rollup_PollingHourlyAttribList = new ArrayList(16);
         _avp = new OWAttributeValuePair("ow_attribute", "VARCHAR");
         com_obviro_broadscope_rollup_PollingHourlyAttribList.add(_avp);
         _avp = new OWAttributeValuePair("ow_avg", "DOUBLE");
         com_obviro_broadscope_rollup_PollingHourlyAttribList.add(_avp);
         _avp = new OWAttributeValuePair("ow_count", "BIGINT");
         com_obviro_broadscope_rollup_PollingHourlyAttribList.add(_avp);
         _avp = new OWAttributeValuePair("ow_created", "BIGINT");
         com_obviro_broadscope_rollup_PollingHourlyAttribList.add(_avp);
         _avp = new OWAttributeValuePair("ow_entity_oid", "VARCHAR");
         com_obviro_broadscope_rollup_PollingHourlyAttribList.add(_avp);
         _avp = new OWAttributeValuePair("ow_max", "DOUBLE");
         com_obviro_broadscope_rollup_PollingHourlyAttribList.add(_avp);
         _avp = new OWAttributeValuePair("ow_metric_type", "INT");
         com_obviro_broadscope_rollup_PollingHourlyAttribList.add(_avp);
         _avp = new OWAttributeValuePair("ow_min", "DOUBLE");
         com_obviro_broadscope_rollup_PollingHourlyAttribList.add(_avp);
         _avp = new OWAttributeValuePair("ow_polled", "BIGINT");
         com_obviro_broadscope_rollup_PollingHourlyAttribList.add(_avp);
         _avp = new OWAttributeValuePair("ow_subscription_oid", "VARCHAR");
         com_obviro_broadscope_rollup_PollingHourlyAttribList.add(_avp);
         _avp = new OWAttributeValuePair("ow_updated", "BIGINT");
         com_obviro_broadscope_rollup_PollingHourlyAttribList.add(_avp);
         _avp = new OWAttributeValuePair("ow_value", "DOUBLE");
         com_obviro_broadscope_rollup_PollingHourlyAttribList.add(_avp);

         // Lists the same twelve columns in the same order as the attribute list above;
         // createObject and setParms depend on this order.
         com_obviro_broadscope_rollup_PollingHourlyAttribListSelect = ", ow_attribute, ow_avg, ow_count, ow_created, ow_entity_oid, ow_max, ow_metric_type, ow_min, ow_polled, ow_subscription_oid, ow_updated, ow_value";
         
         // The table columns follow the oid, so ow_attribute sits at index 1 of the full list and
         // ow_value at index 12.
         com_obviro_broadscope_rollup_PollingHourlyAttribListAll.addAll(com_obviro_broadscope_rollup_PollingHourlyAttribList); 
         com_obviro_broadscope_rollup_PollingHourlyAttribListSelectAll = com_obviro_broadscope_rollup_PollingHourlyAttribListSelectAll + com_obviro_broadscope_rollup_PollingHourlyAttribListSelect;

         StringBuffer _b3 = new StringBuffer(200);

         //Add rest of common attributes:
         com_obviro_broadscope_rollup_PollingHourlyAttribListSelectAll = com_obviro_broadscope_rollup_PollingHourlyAttribListSelectAll + _b3.toString();
         com_obviro_broadscope_rollup_PollingHourlyAttribListAll.addAll(commonAttribList);
         // Common attributes come after the twelve table columns in both the full list and the
         // select string, matching where createObject reads them.
         com_obviro_broadscope_rollup_PollingHourlyAttribListSelectAll = com_obviro_broadscope_rollup_PollingHourlyAttribListSelectAll + commonAttribListForSelect + " from ";

         StringBuffer _insBuf = new StringBuffer(500);
         StringBuffer _updBuf = new StringBuffer(500);

         _insBuf.append("Insert into ");
         _insBuf.append(tableName);
         _insBuf.append("(");
         _updBuf.append("Update ");
         _updBuf.append(tableName);
         _updBuf.append(" Set ");

         String _seqAttribName = tableName + "_seq";
         String _oidAttribName = tableName + "_oid";
         boolean _first = true;
         boolean _addSeparator = false;
         
         // One pass writes each column name into the insert list and, except for the _seq and _oid
         // columns, a "name = ?" pair into the update. The update starts "Update pm_polling_hourly
         // Set ow_attribute = ?, ow_avg = ?" because the leading oid column is skipped.
         for (Iterator _it = com_obviro_broadscope_rollup_PollingHourlyAttribListAll.iterator(); _it.hasNext();) {

            if (_first)
               _first = false;
            else
               _insBuf.append(", ");

            _avp = (OWAttributeValuePair) _it.next();
            _insBuf.append(_avp.getAttributeName());

            if (!_avp.getAttributeName().equals(_seqAttribName) && !_avp.getAttributeName().equals(_oidAttribName)) {

               // _addSeparator becomes true only after the first column actually written, so a
               // skipped column never leaves a stray comma.
               if (_addSeparator)
                  _updBuf.append(", ");
               else
                  _addSeparator = true;

               _updBuf.append(_avp.getAttributeName());
               _updBuf.append(" = ?");
            }
         }

         _insBuf.append(") values (");

         _first = true;
         // One placeholder per entry of the full list. With the oid, twelve table columns and N
         // common attributes, the values clause holds 13 + N question marks, matching the column
         // list.
         for (int i = 0; i < com_obviro_broadscope_rollup_PollingHourlyAttribListAll.size(); i++) {

            if (_first)
               _first = false;
            else
               _insBuf.append(", ");

            _insBuf.append("?");
         }
         _insBuf.append(")");

         // The oid is the update's last placeholder, which is why setParms binds it after the
         // common attributes for an existing bean.
         _updBuf.append(" where ");
         _updBuf.append(tableName);
         _updBuf.append("_oid = ?");

         com_obviro_broadscope_rollup_PollingHourlyInsertStatement = _insBuf.toString();
         com_obviro_broadscope_rollup_PollingHourlyUpdateStatement = _updBuf.toString();

         // Set only after every string is built, so a caller that sees true finds all statements
         // filled.
         staticSqlInitFlag = Boolean.TRUE;
      }
   }

   public String getJDBCTableName() {
      return tableName;
   }
    
   public String getJDBCCollTableName() {
      return collTableName;
   }

   /**
    * Adds this table's name to the list from the base class, making a new list when the base
    * returns null.
    */
   public ArrayList getJDBCTableNames() {
      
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
      return false;
   }

   /**
    * Returns the fixed table type constant declared above.
    */
   public int getTableType() {
      return tableType;
   }

   /**
    * Reads one row into a bean. pPos is the column index just before this bean's columns. With
    * pIsEntry and pPos 0, the oid is column 1, ow_attribute column 2 and
    * ow_value column 13, and the common attributes are read from pPos 13 on.
    */
   public Object createObject(Connection pConn, IOWBean pOWBean, ResultSet pRS, int pPos, boolean pRtnObj, ArrayList pToBeRetrieved, boolean pIsEntry) throws Exception {
       

       // When no object is wanted, only the oid is read, always from column 1 regardless of pPos.
       if (!pRtnObj)
           return new OWOID(pRS.getString(1));
      
      PollingHourly _aBean = null;
      // A bean supplied by the caller is filled in place; otherwise a new PollingHourly is created
      // by class name.
      if (pOWBean == null) {
         _aBean = (PollingHourly) OWUtility.newInstance("com.obviro.broadscope.rollup.PollingHourly");
      } else {
        _aBean = (PollingHourly) pOWBean;
      }

  
      String _tmpStr = null;
      String _oid = null;
      
      // Only an entry row carries the oid ahead of the table columns. For a non-entry row pPos is
      // not advanced here, so ow_attribute is read from pPos + 1.
      if (pIsEntry) {
         
         collTypes = null;
         
         _aBean.setNeedsData(this, false);
         pPos++;
         _oid = pRS.getString(pPos);
         // A handle the bean already has is kept; the row's oid is used only when the bean has
         // none.
         if (_aBean.getHandle(true) == null)
            _aBean.setHandle(this, new OWOID(_oid));
      }

      // These reads must follow the order of
      // com_obviro_broadscope_rollup_PollingHourlyAttribListSelect exactly. A column added or
      // moved there has to be added or moved here and in setParms too.
      pPos++;
	  _aBean.setAttribute(pRS.getString(pPos), false, this);
	  pPos++;
	  _aBean.setAvg(pRS.getDouble(pPos), false, this);
	  pPos++;
	  _aBean.setCount(pRS.getLong(pPos), false, this);
	  pPos++;
	  _aBean.setCreated(pRS.getLong(pPos), false, this);
	  pPos++;
	  _aBean.setEntity_oid(pRS.getString(pPos), false, this);
	  pPos++;
	  _aBean.setMax(pRS.getDouble(pPos), false, this);
	  pPos++;
	  _aBean.setMetric_type(pRS.getInt(pPos), false, this);
	  pPos++;
	  _aBean.setMin(pRS.getDouble(pPos), false, this);
	  pPos++;
	  _aBean.setPolled(pRS.getLong(pPos), false, this);
	  pPos++;
	  _aBean.setSubscription_oid(pRS.getString(pPos), false, this);
	  pPos++;
	  _aBean.setUpdated(pRS.getLong(pPos), false, this);
	  pPos++;
	  _aBean.setValue(pRS.getDouble(pPos), false, this);
      
      // pPos now points at ow_value, so the common attributes are read from the column after it.
      setCommonAttribsIntoOWBean(pRS, _aBean, pPos);

      // After an entry row is loaded, a keyed bean recomputes its key and the bean is marked as
      // not new, so setParms will take its update branch for it.
      if (pIsEntry) {
        collTypes = null;

        if (_aBean.isKeyed())
         _aBean.updateKEY();

        _aBean.setNewInstance(this, false);
      }

      return _aBean;
   }

   /**
    * Ignores the bean and buffer and returns the shared insert string, building it on first call.
    */
   public String prepareInsertStatement(IOWBean pOWBean, StringBuffer pBuffer, boolean pIsEntry) throws SQLException, Exception {
      if (!staticSqlInitFlag)
         initClassStaticSQL();
      return com_obviro_broadscope_rollup_PollingHourlyInsertStatement;
   }

   /**
    * Same as the insert case: one shared update string for every bean, with the oid as its final
    * parameter.
    */
   public String prepareUpdateStatement(IOWBean pOWBean, StringBuffer pBuffer, boolean pIsEntry) throws SQLException, Exception {
      if (!staticSqlInitFlag)
         initClassStaticSQL();
      return com_obviro_broadscope_rollup_PollingHourlyUpdateStatement;
   }

   // This method takes the Bean, 
   // then sets the value of Bean attributes into correct position of prepared statement
   // pCount is the count of Bean attributes already set   
   public int setParms(Connection pConn, IOWBean pOWBean, PreparedStatement pStatement, Date pDate, String pUserID, String pSessionID, boolean pIsEntry, int pCount, Map pBindObjects, Statement pState, StringBuffer pParmBuffer) throws SQLException, Exception {

      // Parameter indexes continue from pCount, so other helpers can bind into the same statement
      // before this one; the returned value is the last index bound.
      int _count = pCount;
      OWJDBCTreeMapNode _mapNode = null;

      PollingHourly _aBean = (PollingHourly) pOWBean;

     // For a new entry the oid fills the next placeholder, matching the insert's leading oid
     // column. An existing entry binds no oid here, since the update's Set clause skips that
     // column.
     if (pIsEntry)
       {
          if (_aBean.isNewInstance()) {
            _count++;
            pStatement.setString(_count, _aBean.getHandle().getOID());
        }
        _aBean.setBinary(false, this);
        _aBean.setOWVectorEntry(false, this);
        _aBean.setOWHashtableEntry(false, this);
      }



                _count++;
               // Strings longer than the column limit are cut before binding, so a 200-character
               // attribute is sent as its first 150 characters. A null value is bound as null. The
               // limits 150 and 25 are the same ones stored in maxLenMap.
               if (_aBean.getAttribute() != null && _aBean.getAttribute().length() > 150)
                  pStatement.setString(_count, _aBean.getAttribute().substring(0, 150));
               else
                  pStatement.setString(_count, _aBean.getAttribute());
            
                _count++;
               pStatement.setDouble(_count, _aBean.getAvg());
            
                _count++;
               pStatement.setLong(_count, _aBean.getCount());
            
                _count++;
               pStatement.setLong(_count, _aBean.getCreated());
            
                _count++;
               if (_aBean.getEntity_oid() != null && _aBean.getEntity_oid().length() > 25)
                  pStatement.setString(_count, _aBean.getEntity_oid().substring(0, 25));
               else
                  pStatement.setString(_count, _aBean.getEntity_oid());
            
                _count++;
               pStatement.setDouble(_count, _aBean.getMax());
            
                _count++;
               pStatement.setInt(_count, _aBean.getMetric_type());
            
                _count++;
               pStatement.setDouble(_count, _aBean.getMin());
            
                _count++;
               pStatement.setLong(_count, _aBean.getPolled());
            
                _count++;
               if (_aBean.getSubscription_oid() != null && _aBean.getSubscription_oid().length() > 25)
                  pStatement.setString(_count, _aBean.getSubscription_oid().substring(0, 25));
               else
                  pStatement.setString(_count, _aBean.getSubscription_oid());
            
                _count++;
               pStatement.setLong(_count, _aBean.getUpdated());
            
                _count++;
               pStatement.setDouble(_count, _aBean.getValue());
            
        // For a new entry the common attributes complete the insert. For an existing one the
        // update's common attributes are bound and then the oid as the final where-clause
        // parameter. A non-entry call binds only the twelve table columns.
        if (pIsEntry) {
            if (pOWBean.isNewInstance()) {
               _count = setCommonAttribsIntoPreparedSQL(_aBean,  pStatement, pDate, pUserID, pSessionID, _count, pBindObjects, pParmBuffer);
            }
            else {
              _count = setCommonAttribsForPreparedUpdateSQL(_aBean, pStatement, pDate, pUserID, pSessionID, _count, pBindObjects, pParmBuffer);
              _count++;
              pStatement.setString(_count, _aBean.getHandle().getOID());
            }
          }


      return _count;
   }

   public boolean isClassStaticInitialized() {
      return staticSqlInitFlag;
   }

   /**
    * With pEntry, returns the full list with the oid and common attributes, otherwise only the
    * twelve table columns; both are the shared static lists themselves.
    */
   public ArrayList getAttribList(boolean pEntry) {

      if (!staticSqlInitFlag)  
         initClassStaticSQL();

      if (pEntry)
         return com_obviro_broadscope_rollup_PollingHourlyAttribListAll;
      else
         return com_obviro_broadscope_rollup_PollingHourlyAttribList;
   }

   /**
    * Counts come from the same lists, so an entry count is 13 plus the number of common
    * attributes, and a non-entry count is 12.
    */
   public int getAttribsCount(boolean pEntry) {

      if (!staticSqlInitFlag)  
         initClassStaticSQL();

      if (pEntry)
         return com_obviro_broadscope_rollup_PollingHourlyAttribListAll.size();
      else
         return com_obviro_broadscope_rollup_PollingHourlyAttribList.size();
   }

   /**
    * With pEntry, returns the complete "Select ... from " prefix; otherwise returns only the
    * comma-led fragment of the twelve columns.
    */
   public String getAttribListForSelect(boolean pEntry) {
      if (!staticSqlInitFlag)
         initClassStaticSQL();

      if (pEntry)
         return com_obviro_broadscope_rollup_PollingHourlyAttribListSelectAll;
      else
         return com_obviro_broadscope_rollup_PollingHourlyAttribListSelect;
   }

    /**
     * Copies the base class list into a new list and stores it only once it is filled. This class
     * adds no encrypted attributes of its own.
     */
    public ArrayList getEncryptedAttribList () {
        
      if (com_obviro_broadscope_rollup_PollingHourlyEncAttribList == null)
      {
         ArrayList _encList = new ArrayList(10);
         _encList.addAll(super.getEncryptedAttribList());
         com_obviro_broadscope_rollup_PollingHourlyEncAttribList = _encList;
      }

      return com_obviro_broadscope_rollup_PollingHourlyEncAttribList;
    }

    /**
     * Maximum lengths keyed by bean property name, not column name; filled by initMaxLenMap.
     */
    private static TreeMap maxLenMap = new TreeMap();

    public static void initMaxLenMap()
    {
      // A non-empty map counts as filled, so later calls return without taking the lock.
      if (maxLenMap.size()>0)
      {
        return;
      }

      synchronized (maxLenMap)
      { 
          maxLenMap.put(MAX_LEN_MAP_DUMMY, new Integer(0));

	      // These match the truncation lengths setParms applies to the same three string
	      // properties.
	      maxLenMap.put("Attribute", new Integer(150));
	      maxLenMap.put("Entity_oid", new Integer(25));
	      maxLenMap.put("Subscription_oid", new Integer(25));
      }
    }
    
    /**
     * Checks this class's limits first and falls back to the base class for any other name. For
     * example, "Entity_oid" gives 25, while "Avg" has no entry and is answered by the base class.
     */
    protected int getMaxLenByAttrib(String pName) {
      
      if (maxLenMap.size() == 0)
        initMaxLenMap();
      

      Object _maxLen = maxLenMap.get(pName);
      
      if (_maxLen == null)
      {
      
        return super.getMaxLenByAttrib(pName);
      
      }
      else
      {
        return ((Integer)_maxLen).intValue();
      }
    }

    /**
     * Like each getter below, it builds its string with the base-class create method on the first
     * call and afterwards returns the cached static copy.
     */
    protected String getLockByTableSQLUseOID() {
        if (lockSqlUseOid == null)
            lockSqlUseOid = createLockByTableSQLUseOID();
        return lockSqlUseOid;
    }

    protected String getLockByTableSQLUseIN() {
        if (lockSqlUseIn == null)
            lockSqlUseIn = createLockByTableSQLUseIN();
        return lockSqlUseIn;
    }

    protected String getLockByTableSQLUseChunk() {
        if (lockSqlUseChunk == null)
            lockSqlUseChunk = createLockByTableSQLUseChunk();
        return lockSqlUseChunk;
    }

    protected String getUnLockByTableSQLUseOID() {
        if (unlockSqlUseOid == null)
            unlockSqlUseOid = createUnLockByTableSQLUseOID();
        return unlockSqlUseOid;
    }

    protected String getUnLockByTableSQLUseIN() {
        if (unlockSqlUseIn == null)
            unlockSqlUseIn = createUnLockByTableSQLUseIN();
        return unlockSqlUseIn;
    }

    protected String getUnLockByTableSQLUseChunk() {
        if (unlockSqlUseChunk == null)
            unlockSqlUseChunk = createUnLockByTableSQLUseChunk();
        return unlockSqlUseChunk;
    }

    protected String getDeleteByTableSQLUseOID() {
        if (deleteSqlUseOid == null)
            deleteSqlUseOid = createDeleteByTableSQLUseOID();
        return deleteSqlUseOid;
    }

    protected String getDeleteByTableSQLUseIN() {
        if (deleteSqlUseIn == null)
            deleteSqlUseIn = createDeleteByTableSQLUseIN();
        return deleteSqlUseIn;
    }

    protected String getDeleteByTableSQLUseChunk() {
        if (deleteSqlUseChunk == null)
            deleteSqlUseChunk = createDeleteByTableSQLUseChunk();
        return deleteSqlUseChunk;
    }

    protected String getSelForUpdByTblUseOIDSQL() {
        if (selForUpdUseOid == null)
            selForUpdUseOid = createSelForUpdByTblUseOIDSQL();
        return selForUpdUseOid;
    }

    protected String getSelForUpdByTblUseINSQL() {
        if (selForUpdUseIn == null)
            selForUpdUseIn = createSelForUpdByTblUseINSQL();
        return selForUpdUseIn;
    }

    protected String getSelForUpdByTblUseChunkSQL() {
        if (selForUpdUseChunk == null)
            selForUpdUseChunk = createSelForUpdByTblUseChunkSQL();
        return selForUpdUseChunk;
    }

    protected String getSelForUpdByTblUseKeySQL() {
        if (selForUpdUseKey == null)
            selForUpdUseKey = createSelForUpdByTblUseKeySQL();
        return selForUpdUseKey;
    }

    /**
     * Shares its cache pattern with the other getters; the full-row and oid-only variants of each
     * query are cached in separate fields.
     */
    protected String getSqlForQueryByOIDsInBatchOf100() {
        if (sqlForQbOids == null)
            sqlForQbOids = createSqlForQueryByOIDsInBatchOf100();
        return sqlForQbOids;
    }
    
    protected String getOIDSqlForQueryByOIDsInBatchOf100() {
        if (oidOnlySqlForQbOids == null)
            oidOnlySqlForQbOids = createOIDSqlForQueryByOIDsInBatchOf100();
        return oidOnlySqlForQbOids;
    }

    protected String getSqlForQueryByKey() {
        if (sqlForQbKey == null)
            sqlForQbKey = createSqlForQueryByKey();
        return sqlForQbKey;
    }

    protected String getOidOnlySqlForQueryByKey() {
        if (oidOnlySqlForQbKey == null)
        	oidOnlySqlForQbKey = createOidOnlySqlForQueryByKey();
        return oidOnlySqlForQbKey;
    }

    protected String getSqlForQueryByOID() {
        if (sqlForQbOid == null)
            sqlForQbOid = createSqlForQueryByOID();
        return sqlForQbOid;
    }

    protected String getOidOnlySqlForQueryByOID() {
        if (oidOnlySqlForQbOid == null)
            oidOnlySqlForQbOid = createOidOnlySqlForQueryByOID();
        return oidOnlySqlForQbOid;
    }

    protected String getSqlForQueryByClass() {
        if (sqlForQbClass == null)
            sqlForQbClass = createSqlForQueryByClass();
        return sqlForQbClass;
    }

    protected String getSqlForQueryByClassWOMax() {
        if (sqlForQbClassWoMax == null)
            sqlForQbClassWoMax = createSqlForQueryByClassWOMax();
        return sqlForQbClassWoMax;
    }

    protected String getOidOnlySqlForQueryByClass() {
        if (oidOnlySqlForQbClass == null)
            oidOnlySqlForQbClass = createOidOnlySqlForQueryByClass();
        return oidOnlySqlForQbClass;
    }

    protected String getOidOnlySqlForQueryByClassWOMax() {
        if (oidOnlySqlForQbClassWoMax == null)
            oidOnlySqlForQbClassWoMax = createOidOnlySqlForQueryByClassWOMax();
        return oidOnlySqlForQbClassWoMax;
    }

    /**
     * Single-bean and multi-bean forms of the dangling check are cached separately, each built on
     * first request.
     */
    protected String getCheckDanglingBeanSql() {
        if (checkDanglingBeanSql == null)
            checkDanglingBeanSql = createCheckDanglingBeanSql();
        return checkDanglingBeanSql;
    }

    protected String getCheckDanglingBeansSql() {
        if (checkDanglingBeansSql == null)
            checkDanglingBeansSql = createCheckDanglingBeansSql();
        return checkDanglingBeansSql;
    }
    /**
     * Returns a new empty list on every call, so no index entries are declared for this table.
     */
    public List<OWJDBCIndexEntry> getIndexEntries() {
		List<OWJDBCIndexEntry> _entries = new ArrayList<OWJDBCIndexEntry>();
		
		return _entries;
	}

    /**
     * Returns the same name as getJDBCTableName, since both constants hold pm_polling_hourly.
     */
    public String getOriginalTableName() {
        return originalTableName;
    }

    /**
     * Always false, consistent with the original and current table names being equal.
     */
    public boolean isTableNameOverridden() {
        return false;
    }

}
