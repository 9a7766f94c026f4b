/*
 * Maps PollingDaily beans to and from the pm_polling_daily table. initClassStaticSQL builds the
 * column lists, the select column strings and the insert and update SQL once, into static fields
 * that every instance shares; the prepare and attribute-list getters call it first whenever the
 * init flag is still false. createObject reads a ResultSet row into a bean column by column,
 * setParms binds the same columns in the same order onto a PreparedStatement, and getParms writes
 * the same values as text into a buffer. The twelve attributes must keep one order across the
 * attribute list, the select fragment, createObject, setParms and getParms. The remaining SQL
 * getters build their text through base-class create methods on first use and keep it in static
 * fields.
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
 * OWJDBCHelper implementation.
 */
public class PollingDailyJDBCHelper extends OWBaseJDBCHelper implements IOWCustomJDBCHelper70 {
  /**
   * Returned by isAbstract, so this helper always reports a concrete class.
   */
  public static final boolean abstractClass = false;
  /**
   * Returned as is by getTableType.
   */
  public static final int tableType = 16;
  public static final String tableName = "pm_polling_daily";
  /**
   * Compared with tableName in isTableNameOverridden; both hold the same text here, so that method
   * returns false.
   */
  public static final String originalTableName = "pm_polling_daily";
  /**
   * Returned by getJDBCCollTableName.
   */
  public static final String collTableName = "pm_polling_daily_c";

  private String wscom_dorado_broadscope_rollup_PollingDaily = null;
  
  /**
   * Maximum string lengths keyed by bean property name, filled once by initMaxLenMap and shared by
   * all instances.
   */
  private static TreeMap mlMapcom_dorado_broadscope_rollup_PollingDaily = new TreeMap();
  /**
   * Set to TRUE only as the last step of initClassStaticSQL; every getter that returns static SQL
   * checks it and builds the SQL first if it is still false.
   */
  private static Boolean com_obviro_broadscope_rollup_PollingDailyStaticSQLInitFlag = Boolean.FALSE;
  
  // Use for encryption
  protected static volatile ArrayList com_obviro_broadscope_rollup_PollingDailyEncAttribList = null;
  
  // associated db attrib name list
  protected static ArrayList com_obviro_broadscope_rollup_PollingDailyAttribList = null;
  /**
   * Full column list for entry mode: the oid column first, then the twelve attributes, then the
   * base class's commonAttribList, in the order the insert statement and setParms use.
   */
  protected static ArrayList com_obviro_broadscope_rollup_PollingDailyAttribListAll = null;
  /**
   * Column fragment for the twelve attributes only; it begins with ", " so it can follow another
   * column in a select list.
   */
  protected static String com_obviro_broadscope_rollup_PollingDailyAttribListSelect = null;
  /**
   * Complete select prefix for entry mode, "Select pm_polling_daily_oid" plus the attribute
   * fragment plus the common columns, ending in " from " so callers can append the table and any
   * where clause.
   */
  protected static String com_obviro_broadscope_rollup_PollingDailyAttribListSelectAll = null;
  
  /**
   * Shared insert and update text, built once by initClassStaticSQL and returned by
   * prepareInsertStatement and prepareUpdateStatement.
   */
  protected static String com_obviro_broadscope_rollup_PollingDailyInsertStatement = null;
  protected static String com_obviro_broadscope_rollup_PollingDailyUpdateStatement = null;
  
  /**
   * Lock, unlock and delete SQL caches, each null until its getter first calls the matching
   * base-class create method.
   */
  private static String com_obviro_broadscope_rollup_PollingDailyLockSQLUseOID = null;
  private static String com_obviro_broadscope_rollup_PollingDailyLockSQLUseIn = null;
  private static String com_obviro_broadscope_rollup_PollingDailyLockSQLUseChunk = null;
  private static String com_obviro_broadscope_rollup_PollingDailyUnlockSQLUseOID = null;
  private static String com_obviro_broadscope_rollup_PollingDailyUnlockSQLUseIN = null;
  private static String com_obviro_broadscope_rollup_PollingDailyUnlockSQLUseChunk = null;
  private static String com_obviro_broadscope_rollup_PollingDailyDeleteSQLUseOID = null;
  private static String com_obviro_broadscope_rollup_PollingDailyDeleteSQLUseIN = null;
  private static String com_obviro_broadscope_rollup_PollingDailyDeleteSQLUseChunk = null;
  /**
   * Select-for-update SQL caches, filled lazily the same way by their getters.
   */
  private static String com_obviro_broadscope_rollup_PollingDailySelForUpdUseOID = null;
  private static String com_obviro_broadscope_rollup_PollingDailySelForUpdUseKey = null;
  private static String com_obviro_broadscope_rollup_PollingDailySelForUpdUseKeyAck = null;
  private static String com_obviro_broadscope_rollup_PollingDailySelForUpdUseIN = null;
  private static String com_obviro_broadscope_rollup_PollingDailySelForUpdUseChunk = null;

  /**
   * Query and dangling-bean SQL caches, each filled on the first call of its getter and reused
   * afterwards.
   */
  private static String com_obviro_broadscope_rollup_PollingDailySqlForQbOIDs = null;
  private static String com_obviro_broadscope_rollup_PollingDailyOidOnlySqlForQbOIDs = null;
  private static String com_obviro_broadscope_rollup_PollingDailySqlForQbKey = null;
  private static String com_obviro_broadscope_rollup_PollingDailyOidOnlySqlForQbKey = null;
  private static String com_obviro_broadscope_rollup_PollingDailySqlForQbOID = null;
  private static String com_obviro_broadscope_rollup_PollingDailyOidOnlySqlForQbOID = null;
  private static String com_obviro_broadscope_rollup_PollingDailySqlForQbClass = null;
  private static String com_obviro_broadscope_rollup_PollingDailyOidOnlySqlForQbClass = null;
  private static String com_obviro_broadscope_rollup_PollingDailySqlForQbClassWOMax = null;
  private static String com_obviro_broadscope_rollup_PollingDailyOidOnlySqlForQbClassWOMax = null;
  private static String com_obviro_broadscope_rollup_PollingDailyCheckDanglingBeanSql = null;
  private static String com_obviro_broadscope_rollup_PollingDailyCheckDanglingBeansSql = null;
  
  /**
   * Delegates to the locking-type constructor with 768, so baseJDBCTableName is defaulted as well.
   */
  public PollingDailyJDBCHelper() {
    this(768);
  }
  
  /**
   * Passes pInitialize to the base class only; unlike the locking-type constructor it does not
   * default baseJDBCTableName.
   */
  public PollingDailyJDBCHelper(boolean pInitialize) {
    super(pInitialize);
  }

  /**
   * Sets baseJDBCTableName to this table only when the base constructor left it null, so a value
   * the base already set is kept.
   */
  public PollingDailyJDBCHelper(int pLockingType) {
    super(pLockingType);
    if (baseJDBCTableName == null) {
      baseJDBCTableName = tableName;
    }
  }

  /**
   * Runs once per class: it returns at once when the flag is already set, otherwise initializes
   * the base class's static SQL first, then builds the column lists, select strings, insert and
   * update statements, and sets the flag last. super.isClassStaticInitialized is called explicitly
   * because this class's override reports only its own flag.
   */
  @Override
  protected synchronized void initClassStaticSQL() {
    synchronized (com_obviro_broadscope_rollup_PollingDailyStaticSQLInitFlag) {
      if (com_obviro_broadscope_rollup_PollingDailyStaticSQLInitFlag) {
        return;
      }

      if (!super.isClassStaticInitialized()) {
        super.initClassStaticSQL();
      }

      OWAttributeValuePair _avp = null;
      
      // init com_obviro_broadscope_rollup_PollingDailyAttribList and com_obviro_broadscope_rollup_PollingDailyAttribListAll for quick use
      com_obviro_broadscope_rollup_PollingDailyAttribListAll = new ArrayList(0);
      // Start from empty strings so the concatenations below build each statement from scratch.
      com_obviro_broadscope_rollup_PollingDailyAttribListSelectAll = "";
      com_obviro_broadscope_rollup_PollingDailyInsertStatement = "";
      com_obviro_broadscope_rollup_PollingDailyUpdateStatement = "";
      
      // The oid column goes first in the full list, so it is column 1 of an entry-mode select;
      // createObject reads the oid first for that reason.
      String _oidCol = "pm_polling_daily_oid";
      _avp = new OWAttributeValuePair(_oidCol, "VARCHAR2");
      com_obviro_broadscope_rollup_PollingDailyAttribListAll.add(_avp);
      com_obviro_broadscope_rollup_PollingDailyAttribListSelectAll = "Select " + _oidCol;
      
      // Holds only the twelve mapped attributes; the oid and common columns are added to the full
      // list separately.
      com_obviro_broadscope_rollup_PollingDailyAttribList = new ArrayList(16);
      
      _avp = new OWAttributeValuePair("ow_attribute", "VARCHAR2");
      com_obviro_broadscope_rollup_PollingDailyAttribList.add(_avp);
      _avp = new OWAttributeValuePair("ow_avg", "DOUBLE");
      com_obviro_broadscope_rollup_PollingDailyAttribList.add(_avp);
      _avp = new OWAttributeValuePair("ow_count", "NUMBER");
      com_obviro_broadscope_rollup_PollingDailyAttribList.add(_avp);
      _avp = new OWAttributeValuePair("ow_created", "NUMBER");
      com_obviro_broadscope_rollup_PollingDailyAttribList.add(_avp);
      _avp = new OWAttributeValuePair("ow_entity_oid", "VARCHAR2");
      com_obviro_broadscope_rollup_PollingDailyAttribList.add(_avp);
      _avp = new OWAttributeValuePair("ow_max", "DOUBLE");
      com_obviro_broadscope_rollup_PollingDailyAttribList.add(_avp);
      _avp = new OWAttributeValuePair("ow_metric_type", "NUMBER");
      com_obviro_broadscope_rollup_PollingDailyAttribList.add(_avp);
      _avp = new OWAttributeValuePair("ow_min", "DOUBLE");
      com_obviro_broadscope_rollup_PollingDailyAttribList.add(_avp);
      _avp = new OWAttributeValuePair("ow_polled", "NUMBER");
      com_obviro_broadscope_rollup_PollingDailyAttribList.add(_avp);
      _avp = new OWAttributeValuePair("ow_subscription_oid", "VARCHAR2");
      com_obviro_broadscope_rollup_PollingDailyAttribList.add(_avp);
      _avp = new OWAttributeValuePair("ow_updated", "NUMBER");
      com_obviro_broadscope_rollup_PollingDailyAttribList.add(_avp);
      _avp = new OWAttributeValuePair("ow_value", "DOUBLE");
      com_obviro_broadscope_rollup_PollingDailyAttribList.add(_avp);
      
      // Must name the same columns in the same order as the list above, because createObject reads
      // result columns positionally in that order.
      com_obviro_broadscope_rollup_PollingDailyAttribListSelect = ", ow_attribute, ow_avg, ow_count, ow_created, ow_entity_oid, ow_max, ow_metric_type, ow_min, ow_polled, ow_subscription_oid, ow_updated, ow_value";
      
      // Full list order is now oid, then the twelve attributes; the common attributes follow at
      // the next addAll.
      com_obviro_broadscope_rollup_PollingDailyAttribListAll.addAll(com_obviro_broadscope_rollup_PollingDailyAttribList);
      com_obviro_broadscope_rollup_PollingDailyAttribListSelectAll += com_obviro_broadscope_rollup_PollingDailyAttribListSelect;
      
      StringBuffer _extraBuf = new StringBuffer(200);
      
      com_obviro_broadscope_rollup_PollingDailyAttribListSelectAll += _extraBuf.toString();
      com_obviro_broadscope_rollup_PollingDailyAttribListAll.addAll(commonAttribList);
      // The common columns come after the attributes here too, matching the position
      // setCommonAttribsIntoOWBean is given in createObject.
      com_obviro_broadscope_rollup_PollingDailyAttribListSelectAll += commonAttribListForSelect + " from ";
      
      StringBuffer _insBuf = new StringBuffer(500);
      StringBuffer _updBuf = new StringBuffer(500);

      _insBuf.append("Insert into ");
      _insBuf.append(tableName);
      _insBuf.append("(");
      
      _updBuf.append("Update ");
      _updBuf.append(tableName);
      _updBuf.append(" Set ");
      
      // Derived names "pm_polling_daily_seq" and "pm_polling_daily_oid", which are left out of the
      // update SET list.
      String _seqAttribName = tableName + "_seq";
      String _oidAttribName = tableName + "_oid";
      
      boolean _first = true;
      boolean _addSeparator = false;
      
      // insert SQL and the portion for update
      Iterator _it = com_obviro_broadscope_rollup_PollingDailyAttribListAll.iterator();
      // Every column of the full list goes into the insert column list, but the update SET list
      // skips the seq column, the oid column and a column named "Object", since the update finds
      // its row by oid in its where clause.
      while (_it.hasNext()) {
        if (_first) {
          _first = false;
        } else {
          _insBuf.append(", ");
        }

        _avp = (OWAttributeValuePair) _it.next();
        
        _insBuf.append(_avp.getAttributeName());
        
        // _addSeparator starts false so the first SET entry gets no leading comma, e.g. "Set
        // ow_attribute = ?, ow_avg = ?".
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
        
      // Writes one placeholder fewer than there are columns, because the last column gets
      // empty_blob() instead. With N columns in the full list, say 13 plus k common columns, this
      // writes 12 + k placeholders and the N-th value is empty_blob(), so setParms binds only the
      // first N - 1 columns on insert.
      for (int i = 0; i < com_obviro_broadscope_rollup_PollingDailyAttribListAll.size() - 1; i++) {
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
         
      // update SQL  
      _updBuf.append(" where ");
      _updBuf.append(tableName);
      _updBuf.append("_oid = ?");
      
      com_obviro_broadscope_rollup_PollingDailyInsertStatement = _insBuf.toString();
      com_obviro_broadscope_rollup_PollingDailyUpdateStatement = _updBuf.toString();
      
      // Set only after both statements are stored, so callers that see TRUE find every static
      // field filled.
      com_obviro_broadscope_rollup_PollingDailyStaticSQLInitFlag = Boolean.TRUE;
    }
  }

  public String getJDBCTableName() {
    return tableName;
  }
  
  public String getJDBCCollTableName() {
    return collTableName;
  }
  
  /**
   * Adds this table's name to whatever list the base class returns, creating a new list when the
   * base returns null.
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
   * Constant false: this helper always maps to a real table.
   */
  public boolean isNoTableClass() {
    return false;
  }
  
  public boolean isBOMCompatible() {
    return false;
  }
  
  public int getTableType() {
    return tableType;
  }
  
  /**
   * Reads one row into a PollingDaily. With pRtnObj false, only column 1 is read, as the OID, and
   * pPos is ignored. Otherwise pPos is the index of the last column already consumed, and each
   * value is read at the next index. In entry mode with pPos 0, the oid is column 1,
   * Attribute through Value are columns 2 to 13, and 13 is passed on to
   * setCommonAttribsIntoOWBean.
   */
  public Object createObject(Connection pConn, IOWBean pOWBean, ResultSet pRS, int pPos, boolean pRtnObj, ArrayList pToBeRetrieved, boolean pIsEntry) throws Exception {
    // With pRtnObj false only the OID is built, read from column 1 whatever pPos is, and no bean
    // is created.
    if (!pRtnObj) {
      return new OWOID(pRS.getString(1));
    }

    PollingDaily _aBean = null;
    
    if (pOWBean == null) { // When created here, NewObject flag has not been turned off
      // Creates the bean by class name through OWUtility, so a new bean is used when the caller
      // passes none.
      _aBean = (PollingDaily) OWUtility.newInstance("com.obviro.broadscope.rollup.PollingDaily");
    } else {
      _aBean = (PollingDaily) pOWBean;
    }
    
    String _tmpStr = null;
    String _oid = null;
    
    if (pIsEntry) { // If it's an entry in some collection(s) (e.g. vOfOWAttributes, vOfOWStrings, htOfOWStringInts, htOfOStringOStrings, etc.)
      collTypes = null; // Since this value is kept per OWBean, and it needs to be set each time before reading
                          // a row, for every bean and OWJDBCHelper to be created when reading some collection table,
                          // it needs to be reset here. 
      
      _aBean.setNeedsData(this, false); // Default for non-entry mode
      // pPos is incremented before each read, so after any read it holds the index of the column
      // just consumed.
      pPos++;
      _oid = pRS.getString(pPos);
      
      // Only a bean with no handle gets one from the row's oid, so a bean passed in with a handle
      // keeps it.
      if (_aBean.getHandle(true) == null) {
        // Set OID and flags of OWHandle
        _aBean.setHandle(this, new OWOID(_oid));
      }
    }
    pPos++;
    _aBean.setAttribute(pRS.getString(pPos), false, this);
    pPos++;
    _aBean.setAvg(pRS.getDouble(pPos), false, this);
    pPos++;
    // For numeric columns JDBC getLong, getDouble and getInt return 0 when the column is SQL NULL,
    // so a NULL count or min arrives in the bean as 0.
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

    // Receives the index of the last attribute column, so the common attributes are read from the
    // next column on; with pPos 0 that is 13 in entry mode and 12 otherwise.
    setCommonAttribsIntoOWBean(pRS, _aBean, pPos);

    if (pIsEntry) { // If it's an entry in some collection(s) (e.g. vOfOWAttributes, vOfOWStrings, htOfOWStringInts, htOfOStringOStrings, etc.)
      collTypes = null; // Since this value is kept per OWBean, and it needs to be set each time before reading
                          // a row, for every bean and OWJDBCHelper to be created when reading some collection table,
                          // it needs to be reset here. 
      
      // For keyed beans, call updateKEY(); a bean read from the database is no longer a new instance
      if (_aBean.isKeyed()) {
        // Keyed beans refresh their key from the values just read, before the new-instance flag is
        // cleared.
        _aBean.updateKEY();
      }
      _aBean.setNewInstance(this, false);
    }
    
    return _aBean;
  } // end of create Object

  /**
   * Returns the shared insert text built by initClassStaticSQL, the same for every bean; the
   * bean's values are bound afterwards by setParms.
   */
  public String prepareInsertStatement(IOWBean pOWBean, StringBuffer pBuffer, boolean pIsEntry) throws SQLException, Exception {
    if (!com_obviro_broadscope_rollup_PollingDailyStaticSQLInitFlag) {
      initClassStaticSQL();
    }
    return com_obviro_broadscope_rollup_PollingDailyInsertStatement;
  }
  
  /**
   * Returns the shared update text, building it first if needed; setParms must bind its
   * placeholders in the same column order.
   */
  public String prepareUpdateStatement(IOWBean pOWBean, StringBuffer pBuffer, boolean pIsEntry) throws SQLException, Exception {
    if (!com_obviro_broadscope_rollup_PollingDailyStaticSQLInitFlag) {
      initClassStaticSQL();
    }
    return com_obviro_broadscope_rollup_PollingDailyUpdateStatement;
  }
  
  /**
   * Binds parameters starting at pCount + 1 and returns the last index used. For a new entry with
   * pCount 0, the oid is 1, Attribute through Value are 2 to 13, and the common attributes follow
   * from 14. For an existing entry, Attribute is 1, Value is 12, the common update attributes
   * follow, and the oid comes last for the where clause. Outside entry mode only the twelve
   * attributes are bound.
   */
  public int setParms(Connection pConn, IOWBean pOWBean, PreparedStatement pStatement, 
      Date pDate, String pUserID, String pSessionID, boolean pIsEntry, int pCount, Map pBindObjects, 
      Statement pState, StringBuffer pParmBuffer) throws SQLException, Exception {
    int _count = pCount;
    OWJDBCTreeMapNode _mapNode = null;

    PollingDaily _aBean = (PollingDaily) pOWBean;

    if (pIsEntry) { // If it's an entry in some collection(s) (e.g. vOfOWAttributes, vOfOWStrings, htOfOWStringInts, htOfOStringOStrings, etc.)
      // Only an insert has the oid as a value column; an update takes the oid at the end instead.
      if (_aBean.isNewInstance()) {
        _count++;
        pStatement.setString(_count, _aBean.getHandle().getOID()); // Set its own OID
      }
      _aBean.setBinary(false, this); // Reset to default values
      _aBean.setOWVectorEntry(false, this); // Reset to default values
      _aBean.setOWHashtableEntry(false, this); // Reset to default values
    }

    ////////////////////////////////////////////////////////////
    // Write the PollingDaily properties of this object to the database 
    ////////////////////////////////////////////////////////////
    _count++;
    // Strings longer than the 150 characters initMaxLenMap lists for Attribute are cut to their
    // first 150 characters; a 200-character value sends characters 0 to 149, while null is bound
    // unchanged.
    if (_aBean.getAttribute() != null && _aBean.getAttribute().length() > 150) {
      pStatement.setString(_count, _aBean.getAttribute().substring(0, 150)); // Attribute
    }
    else {
      pStatement.setString(_count, _aBean.getAttribute()); // Attribute
    }

    _count++;
    pStatement.setDouble(_count, _aBean.getAvg()); // Avg

    _count++;
    pStatement.setLong(_count, _aBean.getCount()); // Count

    _count++;
    pStatement.setLong(_count, _aBean.getCreated()); // Created

    _count++;
    // Entity_oid is cut to 25 characters, the length recorded for it in initMaxLenMap.
    if (_aBean.getEntity_oid() != null && _aBean.getEntity_oid().length() > 25) {
      pStatement.setString(_count, _aBean.getEntity_oid().substring(0, 25)); // Entity_oid
    }
    else {
      pStatement.setString(_count, _aBean.getEntity_oid()); // Entity_oid
    }

    _count++;
    pStatement.setDouble(_count, _aBean.getMax()); // Max

    _count++;
    pStatement.setInt(_count, _aBean.getMetric_type()); // Metric_type

    _count++;
    pStatement.setDouble(_count, _aBean.getMin()); // Min

    _count++;
    pStatement.setLong(_count, _aBean.getPolled()); // Polled

    _count++;
    // Subscription_oid is cut to 25 characters as well, matching its entry in initMaxLenMap.
    if (_aBean.getSubscription_oid() != null && _aBean.getSubscription_oid().length() > 25) {
      pStatement.setString(_count, _aBean.getSubscription_oid().substring(0, 25)); // Subscription_oid
    }
    else {
      pStatement.setString(_count, _aBean.getSubscription_oid()); // Subscription_oid
    }

    _count++;
    pStatement.setLong(_count, _aBean.getUpdated()); // Updated

    _count++;
    pStatement.setDouble(_count, _aBean.getValue()); // Value

    if (pIsEntry) { // If it's an entry in some collection(s) (e.g. vOfOWAttributes, vOfOWStrings, htOfOWStringInts, htOfOStringOStrings, etc.)
      // New entries take the insert form of the common attributes, existing entries the update
      // form followed by the where-clause oid.
      if (pOWBean.isNewInstance()) {
        _count = setCommonAttribsIntoPreparedSQL(_aBean, pStatement, pDate, pUserID, pSessionID, _count, pBindObjects, pParmBuffer);
      } else {
        _count = setCommonAttribsForPreparedUpdateSQL(_aBean, pStatement, pDate, pUserID, pSessionID, _count, pBindObjects, pParmBuffer);
        
        _count++;
        pStatement.setString(_count, _aBean.getHandle().getOID()); // Set its own OID in where clause
      }
    }

    return _count;
  }
  
  /**
   * Writes the same values setParms binds, in the same order, as text into pParmBuffer, each
   * followed by ", ", and advances the count in step. Because StringBuffer.append writes "null"
   * for a null String, null attributes appear as that text.
   */
  public int getParms(Connection pConn, IOWBean pOWBean, Date pDate, String pUserID, String pSessionID,
      boolean pIsEntry, int pCount, Map pBindObjects, Statement pState, 
      StringBuffer pParmBuffer) throws SQLException, Exception {
    int _count = pCount;
    PollingDaily _aBean = (PollingDaily) pOWBean;
    
    if (pIsEntry && _aBean.isNewInstance()) {
      _count++;
      // The oid is written first only for new entries, mirroring the insert column order in
      // setParms.
      pParmBuffer.append(_aBean.getHandle().getOID());
      pParmBuffer.append(", ");
    }
    
    ////////////////////////////////////////////////////////////
    // Write the PollingDaily properties of this object to the database 
    ////////////////////////////////////////////////////////////
    _count++;
    // The same 150-character cut as setParms, so the text matches the value actually bound.
    if (_aBean.getAttribute() != null && _aBean.getAttribute().length() > 150) {
      pParmBuffer.append(_aBean.getAttribute().substring(0, 150)); // Attribute
      pParmBuffer.append(", ");
    }
    else {
      pParmBuffer.append(_aBean.getAttribute()); // Attribute
      pParmBuffer.append(", ");
    }

    _count++;
    pParmBuffer.append(_aBean.getAvg()); // Avg
    pParmBuffer.append(", ");

    _count++;
    pParmBuffer.append(_aBean.getCount()); // Count
    pParmBuffer.append(", ");

    _count++;
    pParmBuffer.append(_aBean.getCreated()); // Created
    pParmBuffer.append(", ");

    _count++;
    if (_aBean.getEntity_oid() != null && _aBean.getEntity_oid().length() > 25) {
      pParmBuffer.append(_aBean.getEntity_oid().substring(0, 25)); // Entity_oid
      pParmBuffer.append(", ");
    }
    else {
      pParmBuffer.append(_aBean.getEntity_oid()); // Entity_oid
      pParmBuffer.append(", ");
    }

    _count++;
    pParmBuffer.append(_aBean.getMax()); // Max
    pParmBuffer.append(", ");

    _count++;
    pParmBuffer.append(_aBean.getMetric_type()); // Metric_type
    pParmBuffer.append(", ");

    _count++;
    pParmBuffer.append(_aBean.getMin()); // Min
    pParmBuffer.append(", ");

    _count++;
    pParmBuffer.append(_aBean.getPolled()); // Polled
    pParmBuffer.append(", ");

    _count++;
    if (_aBean.getSubscription_oid() != null && _aBean.getSubscription_oid().length() > 25) {
      pParmBuffer.append(_aBean.getSubscription_oid().substring(0, 25)); // Subscription_oid
      pParmBuffer.append(", ");
    }
    else {
      pParmBuffer.append(_aBean.getSubscription_oid()); // Subscription_oid
      pParmBuffer.append(", ");
    }

    _count++;
    pParmBuffer.append(_aBean.getUpdated()); // Updated
    pParmBuffer.append(", ");

    _count++;
    pParmBuffer.append(_aBean.getValue()); // Value
    pParmBuffer.append(", ");

    if (pIsEntry) { // If it's an entry in some collection(s) (e.g. vOfOWAttributes, vOfOWStrings, htOfOWStringInts, htOfOStringOStrings, etc.)
      if (pOWBean.isNewInstance()) {
        // For inserts the count returned by the common-attribute call is not stored, so _count
        // stays at the last attribute's index.
        getCommonAttribParmsForIns(_aBean, pDate, pUserID, pSessionID, _count, pBindObjects, pParmBuffer);
      } else {
        _count = getCommonAttribParmsForUpd(_aBean, pDate, pUserID, pSessionID, _count, pBindObjects, pParmBuffer);
        
        // For updates the where-clause oid is written last after a separator, as setParms binds it
        // last.
        _count++;
        pParmBuffer.append(", ");
        pParmBuffer.append(_aBean.getHandle().getOID()); // Set its own OID in where clause
      }
    }

    return _count;
  }

  /**
   * Reports only this class's flag; initClassStaticSQL calls super.isClassStaticInitialized to
   * check the base class's own flag.
   */
  @Override
  public boolean isClassStaticInitialized() {
    return com_obviro_broadscope_rollup_PollingDailyStaticSQLInitFlag.booleanValue();
  }
  
  /**
   * pEntry true gives the full list with oid and common columns; false gives only the twelve
   * mapped attributes. Both are built on demand.
   */
  public ArrayList getAttribList(boolean pEntry) {
    if (!com_obviro_broadscope_rollup_PollingDailyStaticSQLInitFlag) {
      initClassStaticSQL();
    }
    return pEntry ? com_obviro_broadscope_rollup_PollingDailyAttribListAll : com_obviro_broadscope_rollup_PollingDailyAttribList;
  }
  
  /**
   * Without entry mode the result is always 12; with it, 13 plus the size of commonAttribList.
   */
  public int getAttribsCount(boolean pEntry) {
    if (!com_obviro_broadscope_rollup_PollingDailyStaticSQLInitFlag) {
      initClassStaticSQL();
    }
    
    return pEntry ? com_obviro_broadscope_rollup_PollingDailyAttribListAll.size() : com_obviro_broadscope_rollup_PollingDailyAttribList.size();
  }
  
  /**
   * pEntry true gives the full "Select ... from " prefix; false gives only the comma-led attribute
   * fragment.
   */
  public String getAttribListForSelect(boolean pEntry) {
    if (!com_obviro_broadscope_rollup_PollingDailyStaticSQLInitFlag) {
      initClassStaticSQL();
    }
    
    return pEntry ? com_obviro_broadscope_rollup_PollingDailyAttribListSelectAll : com_obviro_broadscope_rollup_PollingDailyAttribListSelect;
  }
 
  /**
   * Copies the base class's encrypted attribute list into a static cache on the first call and
   * adds no attributes of its own; later calls return the cached list.
   */
  @Override
  public ArrayList getEncryptedAttribList() {
    if (com_obviro_broadscope_rollup_PollingDailyEncAttribList == null) {
      ArrayList _encList = new ArrayList(10);
      _encList.addAll(super.getEncryptedAttribList());
      com_obviro_broadscope_rollup_PollingDailyEncAttribList = _encList;
    }
    
    return com_obviro_broadscope_rollup_PollingDailyEncAttribList;
  }

  /**
   * Returns early once the map has entries. The dummy entry is added first, and the three lengths
   * are the ones setParms and getParms cut strings to, keyed by property name rather than column
   * name.
   */
  public static void initMaxLenMap() {
    if (mlMapcom_dorado_broadscope_rollup_PollingDaily.size() > 0) {
      return;
    }

    synchronized (mlMapcom_dorado_broadscope_rollup_PollingDaily) {
      mlMapcom_dorado_broadscope_rollup_PollingDaily.put(MAX_LEN_MAP_DUMMY, new Integer(0));

      mlMapcom_dorado_broadscope_rollup_PollingDaily.put("Attribute", new Integer(150));
      mlMapcom_dorado_broadscope_rollup_PollingDaily.put("Entity_oid", new Integer(25));
      mlMapcom_dorado_broadscope_rollup_PollingDaily.put("Subscription_oid", new Integer(25));
    }
  }
  
  /**
   * Looks the name up in this class's map and falls back to the base class when it is absent;
   * "Entity_oid" gives 25, while "Avg", not in the map, goes to super.
   */
  @Override
  protected int getMaxLenByAttrib(String pName) {
    // Fills the map on first use, so callers need not call initMaxLenMap themselves.
    if (mlMapcom_dorado_broadscope_rollup_PollingDaily.size() == 0) {
      initMaxLenMap();
    }

    Object _maxLen = mlMapcom_dorado_broadscope_rollup_PollingDaily.get(pName);
    if (_maxLen == null) {
      return super.getMaxLenByAttrib(pName); // Get the max length for the column names mapped among all the level classes
    }

    return ((Integer) _maxLen).intValue();
  }
  
  /**
   * Each SQL getter from here on follows one pattern: while its static field is null it builds the
   * text through the matching base-class create method and stores it, so later calls from any
   * instance reuse the same string.
   */
  protected String getLockByTableSQLUseOID() {
    if (com_obviro_broadscope_rollup_PollingDailyLockSQLUseOID == null) {
      com_obviro_broadscope_rollup_PollingDailyLockSQLUseOID = createLockByTableSQLUseOID();
    }
    
    return com_obviro_broadscope_rollup_PollingDailyLockSQLUseOID;
  }
      
  protected String getLockByTableSQLUseIN() {
    if (com_obviro_broadscope_rollup_PollingDailyLockSQLUseIn == null) {
      com_obviro_broadscope_rollup_PollingDailyLockSQLUseIn = createLockByTableSQLUseIN();
    }
    
    return com_obviro_broadscope_rollup_PollingDailyLockSQLUseIn;
  }
  
  protected String getLockByTableSQLUseChunk() {
    if (com_obviro_broadscope_rollup_PollingDailyLockSQLUseChunk == null) {
      com_obviro_broadscope_rollup_PollingDailyLockSQLUseChunk = createLockByTableSQLUseChunk();
    }
    
    return com_obviro_broadscope_rollup_PollingDailyLockSQLUseChunk;
  }
  
  protected String getUnLockByTableSQLUseOID() {
    if (com_obviro_broadscope_rollup_PollingDailyUnlockSQLUseOID == null) {
      com_obviro_broadscope_rollup_PollingDailyUnlockSQLUseOID = createUnLockByTableSQLUseOID();
    }
    
    return com_obviro_broadscope_rollup_PollingDailyUnlockSQLUseOID;
  }
  
  protected String getUnLockByTableSQLUseIN() {
    if (com_obviro_broadscope_rollup_PollingDailyUnlockSQLUseIN == null) {
      com_obviro_broadscope_rollup_PollingDailyUnlockSQLUseIN = createUnLockByTableSQLUseIN();
    }
    
    return com_obviro_broadscope_rollup_PollingDailyUnlockSQLUseIN;
  }
  
  protected String getUnLockByTableSQLUseChunk() {
    if (com_obviro_broadscope_rollup_PollingDailyUnlockSQLUseChunk == null) {
      com_obviro_broadscope_rollup_PollingDailyUnlockSQLUseChunk = createUnLockByTableSQLUseChunk();
    }
    
    return com_obviro_broadscope_rollup_PollingDailyUnlockSQLUseChunk;
  }
  
  protected String getDeleteByTableSQLUseOID() {
    if (com_obviro_broadscope_rollup_PollingDailyDeleteSQLUseOID == null) {
      com_obviro_broadscope_rollup_PollingDailyDeleteSQLUseOID = createDeleteByTableSQLUseOID();
    }
    
    return com_obviro_broadscope_rollup_PollingDailyDeleteSQLUseOID;
  }
  
  protected String getDeleteByTableSQLUseIN() {
    if (com_obviro_broadscope_rollup_PollingDailyDeleteSQLUseIN == null) {
      com_obviro_broadscope_rollup_PollingDailyDeleteSQLUseIN = createDeleteByTableSQLUseIN();
    }
    
    return com_obviro_broadscope_rollup_PollingDailyDeleteSQLUseIN;
  }
  
  protected String getDeleteByTableSQLUseChunk() {
    if (com_obviro_broadscope_rollup_PollingDailyDeleteSQLUseChunk == null) {
      com_obviro_broadscope_rollup_PollingDailyDeleteSQLUseChunk = createDeleteByTableSQLUseChunk();
    }
    
    return com_obviro_broadscope_rollup_PollingDailyDeleteSQLUseChunk;
  }
  
  protected String getSelForUpdByTblUseOIDSQL() {
    if (com_obviro_broadscope_rollup_PollingDailySelForUpdUseOID == null) {
      com_obviro_broadscope_rollup_PollingDailySelForUpdUseOID = createSelForUpdByTblUseOIDSQL();
    }
    
    return com_obviro_broadscope_rollup_PollingDailySelForUpdUseOID;
  }
  
  protected String getSelForUpdByTblUseINSQL() {
    if (com_obviro_broadscope_rollup_PollingDailySelForUpdUseIN == null) {
      com_obviro_broadscope_rollup_PollingDailySelForUpdUseIN = createSelForUpdByTblUseINSQL();
    }
    
    return com_obviro_broadscope_rollup_PollingDailySelForUpdUseIN;
  }
  
  protected String getSelForUpdByTblUseChunkSQL() {
    if (com_obviro_broadscope_rollup_PollingDailySelForUpdUseChunk == null) {
      com_obviro_broadscope_rollup_PollingDailySelForUpdUseChunk = createSelForUpdByTblUseChunkSQL();
    }
    
    return com_obviro_broadscope_rollup_PollingDailySelForUpdUseChunk;
  }
  
  protected String getSelForUpdByTblUseKeySQL() {
    if (com_obviro_broadscope_rollup_PollingDailySelForUpdUseKey == null) {
      com_obviro_broadscope_rollup_PollingDailySelForUpdUseKey = createSelForUpdByTblUseKeySQL();
    }
    
    return com_obviro_broadscope_rollup_PollingDailySelForUpdUseKey;
  }
      
  /**
   * Built by the base class once and reused; this class adds nothing to the text.
   */
  protected String getSqlForQueryByOIDsInBatchOf100() {
    if (com_obviro_broadscope_rollup_PollingDailySqlForQbOIDs == null) {
      com_obviro_broadscope_rollup_PollingDailySqlForQbOIDs = createSqlForQueryByOIDsInBatchOf100();
    }
    
    return com_obviro_broadscope_rollup_PollingDailySqlForQbOIDs;
  }
  
  protected String getOIDSqlForQueryByOIDsInBatchOf100() {
    if (com_obviro_broadscope_rollup_PollingDailyOidOnlySqlForQbOIDs == null) {
      com_obviro_broadscope_rollup_PollingDailyOidOnlySqlForQbOIDs = createOIDSqlForQueryByOIDsInBatchOf100();
    }
    
    return com_obviro_broadscope_rollup_PollingDailyOidOnlySqlForQbOIDs;
  }
        
  protected String getSqlForQueryByKey() {
    if (com_obviro_broadscope_rollup_PollingDailySqlForQbKey == null) {
      com_obviro_broadscope_rollup_PollingDailySqlForQbKey = createSqlForQueryByKey();
    }
    
    return com_obviro_broadscope_rollup_PollingDailySqlForQbKey;
  }
  
  protected String getOidOnlySqlForQueryByKey() {
    if (com_obviro_broadscope_rollup_PollingDailyOidOnlySqlForQbKey == null) {
      com_obviro_broadscope_rollup_PollingDailyOidOnlySqlForQbKey = createOidOnlySqlForQueryByKey();
    }
    
    return com_obviro_broadscope_rollup_PollingDailyOidOnlySqlForQbKey;
  }
          
  /**
   * Query-by-OID text is cached like the others; the OID-only variant below has its own cache.
   */
  protected String getSqlForQueryByOID() {
    if (com_obviro_broadscope_rollup_PollingDailySqlForQbOID == null) {
      com_obviro_broadscope_rollup_PollingDailySqlForQbOID = createSqlForQueryByOID();
    }
    
    return com_obviro_broadscope_rollup_PollingDailySqlForQbOID;
  }
  
  protected String getOidOnlySqlForQueryByOID() {
    if (com_obviro_broadscope_rollup_PollingDailyOidOnlySqlForQbOID == null) {
      com_obviro_broadscope_rollup_PollingDailyOidOnlySqlForQbOID = createOidOnlySqlForQueryByOID();
    }
    
    return com_obviro_broadscope_rollup_PollingDailyOidOnlySqlForQbOID;
  } 

  /**
   * The class query and its WOMax variant are cached in separate fields, so each is built
   * independently on first use.
   */
  protected String getSqlForQueryByClass() {
    if (com_obviro_broadscope_rollup_PollingDailySqlForQbClass == null) {
      com_obviro_broadscope_rollup_PollingDailySqlForQbClass = createSqlForQueryByClass();
    }
    
    return com_obviro_broadscope_rollup_PollingDailySqlForQbClass;
  }
  
  protected String getSqlForQueryByClassWOMax() {
    if (com_obviro_broadscope_rollup_PollingDailySqlForQbClassWOMax == null) {
      com_obviro_broadscope_rollup_PollingDailySqlForQbClassWOMax = createSqlForQueryByClassWOMax();
    }
    
    return com_obviro_broadscope_rollup_PollingDailySqlForQbClassWOMax;
  }
      
  protected String getOidOnlySqlForQueryByClass() {
    if (com_obviro_broadscope_rollup_PollingDailyOidOnlySqlForQbClass == null) {
      com_obviro_broadscope_rollup_PollingDailyOidOnlySqlForQbClass = createOidOnlySqlForQueryByClass();
    }
    
    return com_obviro_broadscope_rollup_PollingDailyOidOnlySqlForQbClass;
  }
  
  protected String getOidOnlySqlForQueryByClassWOMax() {
    if (com_obviro_broadscope_rollup_PollingDailyOidOnlySqlForQbClassWOMax == null) {
      com_obviro_broadscope_rollup_PollingDailyOidOnlySqlForQbClassWOMax = createOidOnlySqlForQueryByClassWOMax();
    }
    
    return com_obviro_broadscope_rollup_PollingDailyOidOnlySqlForQbClassWOMax;
  }
  
  /**
   * Single-bean and multi-bean dangling checks have separate caches and create methods.
   */
  protected String getCheckDanglingBeanSql() {
    if (com_obviro_broadscope_rollup_PollingDailyCheckDanglingBeanSql == null) {
      com_obviro_broadscope_rollup_PollingDailyCheckDanglingBeanSql = createCheckDanglingBeanSql();
    }
    
    return com_obviro_broadscope_rollup_PollingDailyCheckDanglingBeanSql;
  }
  
  protected String getCheckDanglingBeansSql() {
    if (com_obviro_broadscope_rollup_PollingDailyCheckDanglingBeansSql == null) {
      com_obviro_broadscope_rollup_PollingDailyCheckDanglingBeansSql = createCheckDanglingBeansSql();
    }
    
    return com_obviro_broadscope_rollup_PollingDailyCheckDanglingBeansSql;
  }

  /**
   * Returns a new empty list on every call, so this table declares no index entries.
   */
  public List<OWJDBCIndexEntry> getIndexEntries() {
    List<OWJDBCIndexEntry> _entries = new ArrayList<>();
    return _entries;
  }

  public String getOriginalTableName() {
    return originalTableName;
  }

  /**
   * True only when tableName differs from originalTableName; with both set to "pm_polling_daily"
   * it returns false.
   */
  public boolean isTableNameOverridden() {
    return originalTableName.contentEquals(tableName) == false;
  }
}
