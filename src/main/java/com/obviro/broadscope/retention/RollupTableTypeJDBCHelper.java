/*
 * Maps RollupTableType beans to rows of the pm_table_types table. It builds the column lists and
 * the insert and update statements once per class, reads result-set rows into beans, and binds
 * bean values into prepared statements. initClassStaticSQL fills the shared static lists and
 * statements and sets its flag last; getters such as prepareInsertStatement and getAttribList call
 * it while that flag is false. createObject, setParms and getParms walk the columns in the same
 * order as those lists (OID, days per table, rollup interval, table type id, table type name, then
 * the common columns), so all of them must stay in step. Other SQL text comes from base-class
 * create methods on first use and is cached in static fields shared by every instance.
 */
package com.obviro.broadscope.retention;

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
 * Extends the base helper with the column layout of one concrete table; the static constants below
 * repeat the values that getJDBCTableName, getJDBCCollTableName, getTableType and isAbstract
 * return.
 */
public class RollupTableTypeJDBCHelper extends OWBaseJDBCHelper
  implements IOWCustomJDBCHelper70
{
  public static final boolean abstractClass = false;
  public static final int tableType = 16;

  public static final String tableName = "pm_table_types";

  public static final String originalTableName = "pm_table_types";
  public static final String collTableName = "pm_table_types_c";
  
  private String wscom_dorado_broadscope_retention_RollupTableType = null;
  private static TreeMap mlMapcom_dorado_broadscope_retention_RollupTableType = new TreeMap(); 
  /**
   * Guards initClassStaticSQL: it stays FALSE until every list and statement below is assigned,
   * and it is replaced by Boolean.TRUE as the last step of that method.
   */
  private static Boolean com_obviro_broadscope_retention_RollupTableTypeStaticSQLInitFlag = Boolean.FALSE;

  /**
   * Filled on first call of getEncryptedAttribList with a copy of the superclass list.
   */
  protected static volatile ArrayList com_obviro_broadscope_retention_RollupTableTypeEncAttribList = null;

  /**
   * Holds only the four table-specific columns; returned when callers pass pEntry false.
   */
  protected static ArrayList com_obviro_broadscope_retention_RollupTableTypeAttribList = null;

  /**
   * Holds the OID column, the four table columns and the base commonAttribList, in that order; the
   * insert column order and the placeholder count both come from this list.
   */
  protected static ArrayList com_obviro_broadscope_retention_RollupTableTypeAttribListAll = null;

  /**
   * Starts with a comma so it can follow a column the caller has already selected.
   */
  protected static String com_obviro_broadscope_retention_RollupTableTypeAttribListSelect = null;

  /**
   * The full select prefix ends in " from ", which leaves the table or join for the caller to
   * supply.
   */
  protected static String com_obviro_broadscope_retention_RollupTableTypeAttribListSelectAll = null;

  protected static String com_obviro_broadscope_retention_RollupTableTypeInsertStatement = null;

  protected static String com_obviro_broadscope_retention_RollupTableTypeUpdateStatement = null;

  /**
   * SQL text from the base create methods, each built by its getter on the first call and then
   * shared by every instance.
   */
  private static String com_obviro_broadscope_retention_RollupTableTypeLockSQLUseOID = null;
  private static String com_obviro_broadscope_retention_RollupTableTypeLockSQLUseIn = null;
  private static String com_obviro_broadscope_retention_RollupTableTypeLockSQLUseChunk = null;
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
  private static String com_obviro_broadscope_retention_RollupTableTypeSqlForQbKey = null;
  private static String com_obviro_broadscope_retention_RollupTableTypeOidOnlySqlForQbKey = null;
  private static String com_obviro_broadscope_retention_RollupTableTypeSqlForQbOID = null;
  private static String com_obviro_broadscope_retention_RollupTableTypeOidOnlySqlForQbOID = null;
  private static String com_obviro_broadscope_retention_RollupTableTypeSqlForQbClass = null;
  private static String com_obviro_broadscope_retention_RollupTableTypeOidOnlySqlForQbClass = null;
  private static String com_obviro_broadscope_retention_RollupTableTypeSqlForQbClassWOMax = null;
  private static String com_obviro_broadscope_retention_RollupTableTypeOidOnlySqlForQbClassWOMax = null;
  private static String com_obviro_broadscope_retention_RollupTableTypeCheckDanglingBeanSql = null;
  private static String com_obviro_broadscope_retention_RollupTableTypeCheckDanglingBeansSql = null;
   

  public RollupTableTypeJDBCHelper()
  {
    // Delegates to the locking-type constructor with 768, so the default constructor also sets the
    // base table name.
    this(768);
  }
  public RollupTableTypeJDBCHelper(boolean pInitialize)
  {
    super(pInitialize);
  }

  public RollupTableTypeJDBCHelper(int pLockingType)
  {
    super(pLockingType);

    // Sets the base table name only when the superclass left it unset.
    if (baseJDBCTableName == null) {
      baseJDBCTableName = "pm_table_types";
    }
  }

  protected synchronized void initClassStaticSQL()
  {
    // The flag is checked again inside the lock, so a thread that waited while another finished
    // initialization returns without rebuilding.
    synchronized (com_obviro_broadscope_retention_RollupTableTypeStaticSQLInitFlag) {
      if (com_obviro_broadscope_retention_RollupTableTypeStaticSQLInitFlag.booleanValue())
        return;
      // The base commonAttribList and commonAttribListForSelect must exist before they are
      // appended below.
      if (!super.isClassStaticInitialized()) {
        super.initClassStaticSQL();
      }
      OWAttributeValuePair _avp = null;

      com_obviro_broadscope_retention_RollupTableTypeAttribListAll = 
        new ArrayList(0);
      com_obviro_broadscope_retention_RollupTableTypeAttribListSelectAll = "";
      com_obviro_broadscope_retention_RollupTableTypeInsertStatement = "";
      com_obviro_broadscope_retention_RollupTableTypeUpdateStatement = "";

      // The OID column goes first in the full list, which makes it the first insert column and the
      // first select column.
      String _oidCol = "pm_table_types_oid";
      _avp = new OWAttributeValuePair(_oidCol, "VARCHAR2");
      com_obviro_broadscope_retention_RollupTableTypeAttribListAll.add(_avp);
      com_obviro_broadscope_retention_RollupTableTypeAttribListSelectAll = 
        (
        "Select "+_oidCol);

      com_obviro_broadscope_retention_RollupTableTypeAttribList = 
        new ArrayList(8);
      _avp = new OWAttributeValuePair("ow_dayspertable", "NUMBER");
      com_obviro_broadscope_retention_RollupTableTypeAttribList.add(_avp);
      _avp = new OWAttributeValuePair("ow_rollupinterval", "NUMBER");
      com_obviro_broadscope_retention_RollupTableTypeAttribList.add(_avp);
      _avp = new OWAttributeValuePair("ow_tabletypeid", "NUMBER");
      com_obviro_broadscope_retention_RollupTableTypeAttribList.add(_avp);
      _avp = new OWAttributeValuePair("ow_tabletypename", "VARCHAR2");
      com_obviro_broadscope_retention_RollupTableTypeAttribList.add(_avp);

      // Must keep the order of the list above, because createObject reads the columns in this
      // order.
      com_obviro_broadscope_retention_RollupTableTypeAttribListSelect = 
        ", ow_dayspertable, ow_rollupinterval, ow_tabletypeid, ow_tabletypename";

      com_obviro_broadscope_retention_RollupTableTypeAttribListAll.addAll(com_obviro_broadscope_retention_RollupTableTypeAttribList);

      com_obviro_broadscope_retention_RollupTableTypeAttribListSelectAll = (com_obviro_broadscope_retention_RollupTableTypeAttribListSelectAll+com_obviro_broadscope_retention_RollupTableTypeAttribListSelect);

      StringBuffer _b3 = new StringBuffer(200);

      com_obviro_broadscope_retention_RollupTableTypeAttribListSelectAll = (com_obviro_broadscope_retention_RollupTableTypeAttribListSelectAll+
        _b3.toString());

      com_obviro_broadscope_retention_RollupTableTypeAttribListAll.addAll(commonAttribList);
      // The result reads "Select pm_table_types_oid, ow_dayspertable, ow_rollupinterval,
      // ow_tabletypeid, ow_tabletypename", then commonAttribListForSelect, then " from ".
      com_obviro_broadscope_retention_RollupTableTypeAttribListSelectAll = 
        (
        com_obviro_broadscope_retention_RollupTableTypeAttribListSelectAll
        + commonAttribListForSelect + " from ");

      StringBuffer _insBuf = new StringBuffer(500);
      StringBuffer _updBuf = new StringBuffer(500);
      _insBuf.append("Insert into ");
      _insBuf.append("pm_table_types");
      _insBuf.append("(");
      _updBuf.append("Update ");
      _updBuf.append("pm_table_types");
      _updBuf.append(" Set ");

      String _seqAttribName = "pm_table_types_seq";
      String _oidAttribName = "pm_table_types_oid";

      boolean _first = true;
      boolean _addSeparator = false;
      // Every column in the full list is named in the insert column list, separated by commas
      // after the first.
      for (Iterator _it = com_obviro_broadscope_retention_RollupTableTypeAttribListAll.iterator(); _it.hasNext(); ) {
        if (_first)
          _first = false;
        else
          _insBuf.append(", ");
        _avp = (OWAttributeValuePair)_it.next();
        _insBuf.append(_avp.getAttributeName());

        // The update Set list skips the sequence column, the OID column and any column named
        // Object, so the OID is bound only in the where clause.
        if ((_avp.getAttributeName().equals(_seqAttribName)) || 
          (_avp.getAttributeName().equals(_oidAttribName)) || 
          (_avp.getAttributeName().equals("Object")))
          continue;
        if (_addSeparator)
          _updBuf.append(", ");
        else {
          _addSeparator = true;
        }
        _updBuf.append(_avp.getAttributeName());

        _updBuf.append(" = ?");
      }

      _insBuf.append(") values (");
      _first = true;
      // Emits one placeholder fewer than the column count, and the last listed column gets
      // empty_blob() instead, so setParms must bind exactly size minus one values. Example: with N
      // common columns the list has 5+N entries, which gives 4+N placeholders followed by
      // empty_blob().
      for (int i = 0; i < com_obviro_broadscope_retention_RollupTableTypeAttribListAll.size() - 1; i++) {
        if (_first) {
          _first = false;
          _insBuf.append("?");
        }
        else {
          _insBuf.append(", ");
          _insBuf.append("?");
        }

      }

      _insBuf.append(", empty_blob()");
      _insBuf.append(")");

      // Builds "where pm_table_types_oid = ?", the last parameter that setParms binds for updates.
      _updBuf.append(" where ");
      _updBuf.append("pm_table_types");
      _updBuf.append("_oid = ?");

      com_obviro_broadscope_retention_RollupTableTypeInsertStatement = 
        _insBuf.toString();
      com_obviro_broadscope_retention_RollupTableTypeUpdateStatement = 
        _updBuf.toString();
      // Set last so the early checks in the getters keep calling this method until everything
      // above is assigned.
      com_obviro_broadscope_retention_RollupTableTypeStaticSQLInitFlag = Boolean.TRUE;
    }
  }

  public String getJDBCTableName()
  {
    return "pm_table_types";
  }

  public String getJDBCCollTableName() {
    return "pm_table_types_c";
  }
  /**
   * Adds this table to the names the superclass reports, and creates the list when the superclass
   * returns null.
   */
  public ArrayList getJDBCTableNames() {
    ArrayList _superList = super.getJDBCTableNames();
    if (_superList == null) {
      _superList = new ArrayList();
    }
    _superList.add("pm_table_types");
    return _superList;
  }
  public boolean isAbstract()
  {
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
   * Turns the current result-set row into a bean. When pRtnObj is false only column 1 is read, as
   * an OWOID. Otherwise pPos is the index just before the next column, and each read increments it
   * first. Example: an entry with pPos 0 reads the OID at 1, days per table at 2, rollup interval
   * at 3, type id at 4 and type name at 5, then passes position 5 to setCommonAttribsIntoOWBean.
   */
  public Object createObject(Connection pConn, IOWBean pOWBean, ResultSet pRS, int pPos, boolean pRtnObj, ArrayList pToBeRetrieved, boolean pIsEntry)
    throws Exception
  {
    if (!pRtnObj) {
      return new OWOID(pRS.getString(1));
    }

    RollupTableType _aBean = null;

    // Fills the bean the caller supplies; without one, a new bean is created by class name.
    if (pOWBean == null) {
      _aBean = (RollupTableType)OWUtility.newInstance("com.obviro.broadscope.retention.RollupTableType");
    } else {
      _aBean = (RollupTableType)pOWBean;

    }

    String _tmpStr = null;
    String _oid = null;

    // The OID column is read only for entries, because only the full select list starts with it; a
    // handle the bean already has is kept.
    if (pIsEntry) {
      collTypes = null;
      _aBean.setNeedsData(this, false);
      pPos++;
      _oid = pRS.getString(pPos);
      if (_aBean.getHandle(true) == null)
      {
        _aBean.setHandle(this, new OWOID(_oid));
      }
    }

    pPos++;
    _aBean.setDaysPerTable(pRS.getInt(pPos), false, this);
    pPos++;
    _aBean.setRollupInterval(pRS.getLong(pPos), false, this);
    pPos++;
    _aBean.setTableTypeID(pRS.getInt(pPos), false, this);
    pPos++;
    _aBean.setTableTypeName(pRS.getString(pPos), false, this);

    setCommonAttribsIntoOWBean(pRS, _aBean, pPos);

    // Clears the new-instance flag, which setParms and getParms test to choose between insert and
    // update binding; keyed beans refresh their key from the loaded values first.
    if (pIsEntry) {
      collTypes = null;
      if (_aBean.isKeyed()) {
        _aBean.updateKEY();
      }
      _aBean.setNewInstance(this, false);
    }
    return _aBean;
  }

  /**
   * Ignores the bean and the buffer and returns the shared insert text, which is built on first
   * use.
   */
  public String prepareInsertStatement(IOWBean pOWBean, StringBuffer pBuffer, boolean pIsEntry)
    throws SQLException, Exception
  {
    if (!com_obviro_broadscope_retention_RollupTableTypeStaticSQLInitFlag.booleanValue()) {
      initClassStaticSQL();
    }
    return com_obviro_broadscope_retention_RollupTableTypeInsertStatement;
  }

  /**
   * Returns the shared update text in the same way; its last placeholder is the OID in the where
   * clause.
   */
  public String prepareUpdateStatement(IOWBean pOWBean, StringBuffer pBuffer, boolean pIsEntry) throws SQLException, Exception
  {
    if (!com_obviro_broadscope_retention_RollupTableTypeStaticSQLInitFlag.booleanValue()) {
      initClassStaticSQL();
    }
    return com_obviro_broadscope_retention_RollupTableTypeUpdateStatement;
  }

  /**
   * Binds bean values starting after index pCount and returns the last index used. The order must
   * follow the statement text. For a new entry it binds the OID first (the first insert column),
   * then the four table columns, then the common insert columns. For an existing entry it binds
   * the four columns, then the common update columns, then the OID for the where clause. Example:
   * pCount 0 on a new entry binds the OID at 1, the name at 5 and common values from 6.
   */
  public int setParms(Connection pConn, IOWBean pOWBean, PreparedStatement pStatement, Date pDate, String pUserID, String pSessionID, boolean pIsEntry, int pCount, Map pBindObjects, Statement pState, StringBuffer pParmBuffer)
    throws SQLException, Exception
  {
    int _count = pCount;
    OWJDBCTreeMapNode _mapNode = null;

    RollupTableType _aBean = (RollupTableType)pOWBean;
    if (pIsEntry)
    {
      if (_aBean.isNewInstance()) {
        _count++;
        pStatement.setString(
          _count, _aBean.getHandle().getOID());
      }

      // These bean flags are cleared on every entry bind, for inserts and updates alike.
      _aBean.setBinary(false, this);
      _aBean.setOWVectorEntry(false, this);
      _aBean.setOWHashtableEntry(false, this);
    }
    _count++;
    pStatement.setInt(_count, _aBean.getDaysPerTable());
    _count++;
    pStatement.setLong(_count, _aBean.getRollupInterval());
    _count++;
    pStatement.setInt(_count, _aBean.getTableTypeID());
    _count++;
    // A name longer than 10 characters is cut to its first 10, matching the TableTypeName limit in
    // the max-length map; for example, a 12-character name binds only its first 10 characters. A
    // null name is bound as it is.
    if ((_aBean.getTableTypeName() != null) && (_aBean.getTableTypeName().length() > 10))
      pStatement.setString(_count, _aBean.getTableTypeName().substring(0, 10));
    else {
      pStatement.setString(_count, _aBean.getTableTypeName());
    }
    // Non-entry callers bind only the four table columns; the common columns and the OID are left
    // to the caller.
    if (!pIsEntry)
    {
      return _count;
    }

    if (pOWBean.isNewInstance()) {
      _count = setCommonAttribsIntoPreparedSQL(_aBean, pStatement, pDate, 
        pUserID, pSessionID, _count, pBindObjects, 
        pParmBuffer);
    }
    else {
      _count = setCommonAttribsForPreparedUpdateSQL(_aBean, pStatement, pDate, 
        pUserID, pSessionID, _count, 
        pBindObjects, pParmBuffer);
      _count++;
      pStatement.setString(_count, _aBean.getHandle().getOID());
    }

    return _count;
  }

  /**
   * Follows the same order and branches as setParms, but appends the text of each value followed
   * by ", " to pParmBuffer instead of binding it, so the buffer lists the parameters in bind
   * order.
   */
  public int getParms(Connection pConn, IOWBean pOWBean, Date pDate, String pUserID, String pSessionID, boolean pIsEntry, int pCount, Map pBindObjects, Statement pState, StringBuffer pParmBuffer)
    throws SQLException, Exception
  {
    int _count = pCount;
    RollupTableType _aBean = (RollupTableType)pOWBean;

    if (pIsEntry) {
      if (_aBean.isNewInstance()) {
        _count++;
        pParmBuffer.append(_aBean.getHandle().getOID());
        pParmBuffer.append(", ");
      }
    }
    _count++;
    pParmBuffer.append(_aBean.getDaysPerTable());
    pParmBuffer.append(", ");
    _count++;
    pParmBuffer.append(_aBean.getRollupInterval());
    pParmBuffer.append(", ");
    _count++;
    pParmBuffer.append(_aBean.getTableTypeID());
    pParmBuffer.append(", ");
    _count++;
    // Applies the same 10-character cut as setParms, so the text matches the bound value.
    if ((_aBean.getTableTypeName() != null) && (_aBean.getTableTypeName().length() > 10)) {
      pParmBuffer.append(_aBean.getTableTypeName().substring(0, 10));
      pParmBuffer.append(", ");
    } else {
      pParmBuffer.append(_aBean.getTableTypeName());
      pParmBuffer.append(", ");
    }
    if (!pIsEntry)
    {
      return _count;
    }

    if (pOWBean.isNewInstance()) {
      getCommonAttribParmsForIns(_aBean, pDate, pUserID, pSessionID, 
        _count, pBindObjects, pParmBuffer);
    }
    else {
      // For updates the OID is appended last, after a separator, to mirror the where-clause
      // parameter.
      _count = getCommonAttribParmsForUpd(_aBean, pDate, pUserID, 
        pSessionID, _count, pBindObjects, 
        pParmBuffer);
      _count++;
      pParmBuffer.append(", ");
      pParmBuffer.append(_aBean.getHandle().getOID());
    }
    return _count;
  }

  public boolean isClassStaticInitialized()
  {
    return com_obviro_broadscope_retention_RollupTableTypeStaticSQLInitFlag.booleanValue();
  }
  /**
   * Entries get the full list with the OID and the common columns; otherwise only the four table
   * columns.
   */
  public ArrayList getAttribList(boolean pEntry) {
    if (!com_obviro_broadscope_retention_RollupTableTypeStaticSQLInitFlag.booleanValue()) {
      initClassStaticSQL();
    }
    if (pEntry) {
      return com_obviro_broadscope_retention_RollupTableTypeAttribListAll;
    }
    return com_obviro_broadscope_retention_RollupTableTypeAttribList;
  }

  /**
   * With pEntry the result is 5 plus the size of commonAttribList; otherwise it is 4.
   */
  public int getAttribsCount(boolean pEntry)
  {
    if (!com_obviro_broadscope_retention_RollupTableTypeStaticSQLInitFlag.booleanValue()) {
      initClassStaticSQL();
    }
    if (pEntry) {
      return com_obviro_broadscope_retention_RollupTableTypeAttribListAll.size();
    }
    return com_obviro_broadscope_retention_RollupTableTypeAttribList.size();
  }
  /**
   * Entries get the full "Select ... from " prefix; otherwise the comma-led tail of the four table
   * columns, which goes after columns the caller has already listed.
   */
  public String getAttribListForSelect(boolean pEntry) {
    if (!com_obviro_broadscope_retention_RollupTableTypeStaticSQLInitFlag.booleanValue()) {
      initClassStaticSQL();
    }
    if (pEntry) {
      return com_obviro_broadscope_retention_RollupTableTypeAttribListSelectAll;
    }
    return com_obviro_broadscope_retention_RollupTableTypeAttribListSelect;
  }

  /**
   * Copies the superclass list on the first call and adds no columns of its own. The list is
   * filled before it is assigned to the volatile field, so readers see either null or the filled
   * list.
   */
  public ArrayList getEncryptedAttribList() {
    if (com_obviro_broadscope_retention_RollupTableTypeEncAttribList == null) {
      ArrayList _encList = new ArrayList(10);
      _encList.addAll(super.getEncryptedAttribList());
      com_obviro_broadscope_retention_RollupTableTypeEncAttribList = _encList;
    }
    return com_obviro_broadscope_retention_RollupTableTypeEncAttribList;
  }
  
  
  /**
   * Returns at once when the map already holds entries, and otherwise fills it under its lock. The
   * keys are bean property names, not column names.
   */
  public static void initMaxLenMap()
  {
    if (mlMapcom_dorado_broadscope_retention_RollupTableType.size() > 0)
      return;
    synchronized (mlMapcom_dorado_broadscope_retention_RollupTableType) {
      mlMapcom_dorado_broadscope_retention_RollupTableType.put(MAX_LEN_MAP_DUMMY, new Integer(0));
      mlMapcom_dorado_broadscope_retention_RollupTableType.put("TableTypeName", new Integer(10));
    } 
  }

  /**
   * Looks up the limit for a bean property and fills the map on first use; names not in the map go
   * to the superclass. Example: "TableTypeName" gives 10, the same cut that setParms applies.
   */
  protected int getMaxLenByAttrib(String pName)
  {
    if (mlMapcom_dorado_broadscope_retention_RollupTableType.size() == 0) {
      initMaxLenMap();
    }

    Object _maxLen = mlMapcom_dorado_broadscope_retention_RollupTableType.get(pName);
    if (_maxLen == null)
    {
      return super.getMaxLenByAttrib(pName);
    }
    return ((Integer)_maxLen).intValue();
  }

  /**
   * Each getter below works the same way: it builds the SQL with the matching base create method
   * on the first call, stores it in a static field, and returns the stored text after that.
   */
  protected String getLockByTableSQLUseOID()
  {
    if (com_obviro_broadscope_retention_RollupTableTypeLockSQLUseOID == null) {
      com_obviro_broadscope_retention_RollupTableTypeLockSQLUseOID = 
        createLockByTableSQLUseOID();
    }
    return com_obviro_broadscope_retention_RollupTableTypeLockSQLUseOID;
  }

  protected String getLockByTableSQLUseIN()
  {
    if (com_obviro_broadscope_retention_RollupTableTypeLockSQLUseIn == null) {
      com_obviro_broadscope_retention_RollupTableTypeLockSQLUseIn = 
        createLockByTableSQLUseIN();
    }
    return com_obviro_broadscope_retention_RollupTableTypeLockSQLUseIn;
  }

  protected String getLockByTableSQLUseChunk()
  {
    if (com_obviro_broadscope_retention_RollupTableTypeLockSQLUseChunk == null) {
      com_obviro_broadscope_retention_RollupTableTypeLockSQLUseChunk = 
        createLockByTableSQLUseChunk();
    }
    return com_obviro_broadscope_retention_RollupTableTypeLockSQLUseChunk;
  }

  protected String getUnLockByTableSQLUseOID()
  {
    if (com_obviro_broadscope_retention_RollupTableTypeUnlockSQLUseOID == null) {
      com_obviro_broadscope_retention_RollupTableTypeUnlockSQLUseOID = 
        createUnLockByTableSQLUseOID();
    }
    return com_obviro_broadscope_retention_RollupTableTypeUnlockSQLUseOID;
  }

  protected String getUnLockByTableSQLUseIN()
  {
    if (com_obviro_broadscope_retention_RollupTableTypeUnlockSQLUseIN == null) {
      com_obviro_broadscope_retention_RollupTableTypeUnlockSQLUseIN = 
        createUnLockByTableSQLUseIN();
    }
    return com_obviro_broadscope_retention_RollupTableTypeUnlockSQLUseIN;
  }

  protected String getUnLockByTableSQLUseChunk()
  {
    if (com_obviro_broadscope_retention_RollupTableTypeUnlockSQLUseChunk == null) {
      com_obviro_broadscope_retention_RollupTableTypeUnlockSQLUseChunk = 
        createUnLockByTableSQLUseChunk();
    }
    return com_obviro_broadscope_retention_RollupTableTypeUnlockSQLUseChunk;
  }

  protected String getDeleteByTableSQLUseOID()
  {
    if (com_obviro_broadscope_retention_RollupTableTypeDeleteSQLUseOID == null) {
      com_obviro_broadscope_retention_RollupTableTypeDeleteSQLUseOID = 
        createDeleteByTableSQLUseOID();
    }
    return com_obviro_broadscope_retention_RollupTableTypeDeleteSQLUseOID;
  }

  protected String getDeleteByTableSQLUseIN()
  {
    if (com_obviro_broadscope_retention_RollupTableTypeDeleteSQLUseIN == null) {
      com_obviro_broadscope_retention_RollupTableTypeDeleteSQLUseIN = 
        createDeleteByTableSQLUseIN();
    }
    return com_obviro_broadscope_retention_RollupTableTypeDeleteSQLUseIN;
  }

  protected String getDeleteByTableSQLUseChunk()
  {
    if (com_obviro_broadscope_retention_RollupTableTypeDeleteSQLUseChunk == null) {
      com_obviro_broadscope_retention_RollupTableTypeDeleteSQLUseChunk = 
        createDeleteByTableSQLUseChunk();
    }
    return com_obviro_broadscope_retention_RollupTableTypeDeleteSQLUseChunk;
  }

  protected String getSelForUpdByTblUseOIDSQL()
  {
    if (com_obviro_broadscope_retention_RollupTableTypeSelForUpdUseOID == null) {
      com_obviro_broadscope_retention_RollupTableTypeSelForUpdUseOID = 
        createSelForUpdByTblUseOIDSQL();
    }
    return com_obviro_broadscope_retention_RollupTableTypeSelForUpdUseOID;
  }

  protected String getSelForUpdByTblUseINSQL()
  {
    if (com_obviro_broadscope_retention_RollupTableTypeSelForUpdUseIN == null) {
      com_obviro_broadscope_retention_RollupTableTypeSelForUpdUseIN = 
        createSelForUpdByTblUseINSQL();
    }
    return com_obviro_broadscope_retention_RollupTableTypeSelForUpdUseIN;
  }

  protected String getSelForUpdByTblUseChunkSQL()
  {
    if (com_obviro_broadscope_retention_RollupTableTypeSelForUpdUseChunk == null) {
      com_obviro_broadscope_retention_RollupTableTypeSelForUpdUseChunk = 
        createSelForUpdByTblUseChunkSQL();
    }
    return com_obviro_broadscope_retention_RollupTableTypeSelForUpdUseChunk;
  }

  protected String getSelForUpdByTblUseKeySQL() {
    if (com_obviro_broadscope_retention_RollupTableTypeSelForUpdUseKey == null) {
      com_obviro_broadscope_retention_RollupTableTypeSelForUpdUseKey = 
        createSelForUpdByTblUseKeySQL();
    }
    return com_obviro_broadscope_retention_RollupTableTypeSelForUpdUseKey;
  }

  /**
   * The full-row query by OIDs and its OID-only variant use separate fields, so each form is built
   * and cached on its own.
   */
  protected String getSqlForQueryByOIDsInBatchOf100()
  {
    if (com_obviro_broadscope_retention_RollupTableTypeSqlForQbOIDs == null) {
      com_obviro_broadscope_retention_RollupTableTypeSqlForQbOIDs = 
        createSqlForQueryByOIDsInBatchOf100();
    }
    return com_obviro_broadscope_retention_RollupTableTypeSqlForQbOIDs;
  }

  protected String getOIDSqlForQueryByOIDsInBatchOf100() {
    if (com_obviro_broadscope_retention_RollupTableTypeOidOnlySqlForQbOIDs == 
      null) {
      com_obviro_broadscope_retention_RollupTableTypeOidOnlySqlForQbOIDs = 
        createOIDSqlForQueryByOIDsInBatchOf100();
    }
    return com_obviro_broadscope_retention_RollupTableTypeOidOnlySqlForQbOIDs;
  }

  protected String getSqlForQueryByKey()
  {
    if (com_obviro_broadscope_retention_RollupTableTypeSqlForQbKey == null) {
      com_obviro_broadscope_retention_RollupTableTypeSqlForQbKey = 
        createSqlForQueryByKey();
    }
    return com_obviro_broadscope_retention_RollupTableTypeSqlForQbKey;
  }

  protected String getOidOnlySqlForQueryByKey()
  {
    if (com_obviro_broadscope_retention_RollupTableTypeOidOnlySqlForQbKey == 
      null) {
      com_obviro_broadscope_retention_RollupTableTypeOidOnlySqlForQbKey = 
        createOidOnlySqlForQueryByKey();
    }
    return com_obviro_broadscope_retention_RollupTableTypeOidOnlySqlForQbKey;
  }

  /**
   * The single-OID query and its OID-only form are cached in separate fields, like the other query
   * pairs.
   */
  protected String getSqlForQueryByOID()
  {
    if (com_obviro_broadscope_retention_RollupTableTypeSqlForQbOID == null) {
      com_obviro_broadscope_retention_RollupTableTypeSqlForQbOID = 
        createSqlForQueryByOID();
    }
    return com_obviro_broadscope_retention_RollupTableTypeSqlForQbOID;
  }

  protected String getOidOnlySqlForQueryByOID()
  {
    if (com_obviro_broadscope_retention_RollupTableTypeOidOnlySqlForQbOID == 
      null) {
      com_obviro_broadscope_retention_RollupTableTypeOidOnlySqlForQbOID = 
        createOidOnlySqlForQueryByOID();
    }
    return com_obviro_broadscope_retention_RollupTableTypeOidOnlySqlForQbOID;
  }

  protected String getSqlForQueryByClass()
  {
    if (com_obviro_broadscope_retention_RollupTableTypeSqlForQbClass == null) {
      com_obviro_broadscope_retention_RollupTableTypeSqlForQbClass = 
        createSqlForQueryByClass();
    }
    return com_obviro_broadscope_retention_RollupTableTypeSqlForQbClass;
  }

  /**
   * The WOMax variants of the class queries have their own fields and are built on demand by their
   * own getters.
   */
  protected String getSqlForQueryByClassWOMax()
  {
    if (com_obviro_broadscope_retention_RollupTableTypeSqlForQbClassWOMax == 
      null) {
      com_obviro_broadscope_retention_RollupTableTypeSqlForQbClassWOMax = 
        createSqlForQueryByClassWOMax();
    }
    return com_obviro_broadscope_retention_RollupTableTypeSqlForQbClassWOMax;
  }

  protected String getOidOnlySqlForQueryByClass() {
    if (com_obviro_broadscope_retention_RollupTableTypeOidOnlySqlForQbClass == 
      null) {
      com_obviro_broadscope_retention_RollupTableTypeOidOnlySqlForQbClass = 
        createOidOnlySqlForQueryByClass();
    }
    return com_obviro_broadscope_retention_RollupTableTypeOidOnlySqlForQbClass;
  }

  protected String getOidOnlySqlForQueryByClassWOMax() {
    if (com_obviro_broadscope_retention_RollupTableTypeOidOnlySqlForQbClassWOMax == 
      null) {
      com_obviro_broadscope_retention_RollupTableTypeOidOnlySqlForQbClassWOMax = 
        createOidOnlySqlForQueryByClassWOMax();
    }
    return com_obviro_broadscope_retention_RollupTableTypeOidOnlySqlForQbClassWOMax;
  }

  /**
   * The single-bean and multi-bean dangling checks are cached separately, each built by its own
   * base create method.
   */
  protected String getCheckDanglingBeanSql()
  {
    if (com_obviro_broadscope_retention_RollupTableTypeCheckDanglingBeanSql == null) {
      com_obviro_broadscope_retention_RollupTableTypeCheckDanglingBeanSql = 
        createCheckDanglingBeanSql();
    }
    return com_obviro_broadscope_retention_RollupTableTypeCheckDanglingBeanSql;
  }

  protected String getCheckDanglingBeansSql()
  {
    if (com_obviro_broadscope_retention_RollupTableTypeCheckDanglingBeansSql == null) {
      com_obviro_broadscope_retention_RollupTableTypeCheckDanglingBeansSql = 
        createCheckDanglingBeansSql();
    }
    return com_obviro_broadscope_retention_RollupTableTypeCheckDanglingBeansSql;
  }   
 

  /**
   * Declares one index, pm_table_types_1, over the type id and type name columns; each call
   * returns a new list.
   */
  public List<OWJDBCIndexEntry> getIndexEntries()
  {
    List<OWJDBCIndexEntry> _entries = new ArrayList();
    _entries.add(
      new OWJDBCIndexEntry("pm_table_types_1", true, 
      "tabletypeid,tabletypename", null, null, null));

    return _entries;
  }

  /**
   * Returns the same name as getJDBCTableName, and isTableNameOverridden reports false, so the
   * table name stays fixed.
   */
  public String getOriginalTableName()
  {
    return "pm_table_types";
  }

  public boolean isTableNameOverridden()
  {
    return false;
  }
}
