/*
 * Maps MonitorConditionState beans to and from rows of the pmmonitorconditionstate table through
 * the shared JDBC helper base class. On first use, initClassStaticSQL builds static column lists,
 * a select prefix and the insert and update statements. Writes go through prepareInsertStatement
 * or prepareUpdateStatement, then setParms binds values in the same column order those statements
 * use. Reads go through createObject, which walks the ResultSet columns in that same order. All
 * other SQL (lock, unlock, delete, select-for-update, query by OID, key or class) is made once by
 * the base class's create methods and cached in static fields shared by every instance.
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

public class MonitorConditionStateJDBCHelper extends OWBaseJDBCHelper implements IOWCustomJDBCHelper70
{

  public static final boolean abstractClass = false;

  public static final int tableType = 0x10;
  public static final String tableName = "pmmonitorconditionstate";
  public static final String originalTableName = "pmmonitorconditionstate";
  public static final String collTableName = "pmmonitorconditionstate_c";

  /**
   * Per-instance scratch slot that holds the result of truncString between the length check and
   * the bind in setParms and getParms; it is overwritten for each long string attribute.
   */
  private String wscom_dorado_broadscope_monitor_MonitorConditionState = null;
  /**
   * Shared map from attribute name to its recorded maximum length, filled once by initMaxLenMap
   * and read by getMaxLenByAttrib.
   */
  private static TreeMap mlMapcom_dorado_broadscope_monitor_MonitorConditionState = new TreeMap();

  /**
   * Set to TRUE only at the end of initClassStaticSQL; each lazy accessor below checks it before
   * reading the static SQL and list fields.
   */
  private static Boolean com_obviro_broadscope_monitor_MonitorConditionStateStaticSQLInitFlag = Boolean.FALSE;
  /**
   * Built lazily by getEncryptedAttribList and shared by all instances.
   */
  protected static volatile ArrayList com_obviro_broadscope_monitor_MonitorConditionStateEncAttribList = null;
  /**
   * Holds only the five mapped columns, without the OID column or the common columns.
   */
  protected static ArrayList com_obviro_broadscope_monitor_MonitorConditionStateAttribList = null;
  /**
   * Holds the OID column first, then the five mapped columns, then the base class's common
   * columns; the insert and update SQL are built from this order.
   */
  protected static ArrayList com_obviro_broadscope_monitor_MonitorConditionStateAttribListAll = null;
  protected static String com_obviro_broadscope_monitor_MonitorConditionStateAttribListSelect = null;
  protected static String com_obviro_broadscope_monitor_MonitorConditionStateAttribListSelectAll = null;
  protected static String com_obviro_broadscope_monitor_MonitorConditionStateInsertStatement = null;
  protected static String com_obviro_broadscope_monitor_MonitorConditionStateUpdateStatement = null;

  /**
   * Each of the following static strings starts null and is filled on first call to its getter
   * with the matching create method, then reused.
   */
  private static String com_obviro_broadscope_monitor_MonitorConditionStateLockSQLUseOID = null;
  private static String com_obviro_broadscope_monitor_MonitorConditionStateLockSQLUseIn = null;
  private static String com_obviro_broadscope_monitor_MonitorConditionStateLockSQLUseChunk = null;
  private static String com_obviro_broadscope_monitor_MonitorConditionStateUnlockSQLUseOID = null;
  private static String com_obviro_broadscope_monitor_MonitorConditionStateUnlockSQLUseIN = null;
  private static String com_obviro_broadscope_monitor_MonitorConditionStateUnlockSQLUseChunk = null;
  private static String com_obviro_broadscope_monitor_MonitorConditionStateDeleteSQLUseOID = null;
  private static String com_obviro_broadscope_monitor_MonitorConditionStateDeleteSQLUseIN = null;
  private static String com_obviro_broadscope_monitor_MonitorConditionStateDeleteSQLUseChunk = null;
  private static String com_obviro_broadscope_monitor_MonitorConditionStateSelForUpdUseOID = null;
  private static String com_obviro_broadscope_monitor_MonitorConditionStateSelForUpdUseKey = null;
  private static String com_obviro_broadscope_monitor_MonitorConditionStateSelForUpdUseKeyAck = null;
  private static String com_obviro_broadscope_monitor_MonitorConditionStateSelForUpdUseIN = null;
  private static String com_obviro_broadscope_monitor_MonitorConditionStateSelForUpdUseChunk = null;
  private static String com_obviro_broadscope_monitor_MonitorConditionStateSqlForQbOIDs = null;
  private static String com_obviro_broadscope_monitor_MonitorConditionStateOidOnlySqlForQbOIDs = null;
  private static String com_obviro_broadscope_monitor_MonitorConditionStateSqlForQbKey = null;
  private static String com_obviro_broadscope_monitor_MonitorConditionStateOidOnlySqlForQbKey = null;
  private static String com_obviro_broadscope_monitor_MonitorConditionStateSqlForQbOID = null;
  private static String com_obviro_broadscope_monitor_MonitorConditionStateOidOnlySqlForQbOID = null;
  private static String com_obviro_broadscope_monitor_MonitorConditionStateSqlForQbClass = null;
  private static String com_obviro_broadscope_monitor_MonitorConditionStateOidOnlySqlForQbClass = null;
  private static String com_obviro_broadscope_monitor_MonitorConditionStateSqlForQbClassWOMax = null;
  private static String com_obviro_broadscope_monitor_MonitorConditionStateOidOnlySqlForQbClassWOMax = null;
  private static String com_obviro_broadscope_monitor_MonitorConditionStateCheckDanglingBeanSql = null;
  private static String com_obviro_broadscope_monitor_MonitorConditionStateCheckDanglingBeansSql = null;

  public MonitorConditionStateJDBCHelper()
  {
    // Delegates with locking type 768, so the table name fallback in the int constructor also
    // applies to the no-arg constructor.
    this(768);
  }

  public MonitorConditionStateJDBCHelper(boolean pInitialize)
  {
    // Unlike the other constructors, this one leaves baseJDBCTableName as the base class set it.
    super(pInitialize);  
  }

  public MonitorConditionStateJDBCHelper(int pLockingType)
  {
    super(pLockingType);
    // Only fills the base table name when the base class has not already set one.
    if (baseJDBCTableName == null)
    {
      baseJDBCTableName = tableName;
    }
  }

  /**
   * Builds every static column list and SQL string once. The flag check inside the block makes
   * later calls return at once. The base class's static SQL is set up first because
   * commonAttribList and commonAttribListForSelect come from it.
   */
  protected synchronized void initClassStaticSQL()
  {
    synchronized (com_obviro_broadscope_monitor_MonitorConditionStateStaticSQLInitFlag)
    {
      if (com_obviro_broadscope_monitor_MonitorConditionStateStaticSQLInitFlag)
      {
        return;
      }
      if (!super.isClassStaticInitialized())
      {
        super.initClassStaticSQL();
      }
      OWAttributeValuePair _avp = null;
      com_obviro_broadscope_monitor_MonitorConditionStateAttribListAll = new ArrayList(0);
      com_obviro_broadscope_monitor_MonitorConditionStateAttribListSelectAll = "";
      com_obviro_broadscope_monitor_MonitorConditionStateInsertStatement = "";
      com_obviro_broadscope_monitor_MonitorConditionStateUpdateStatement = "";
      // The OID column is named after the table, giving pmmonitorconditionstate_oid; it always
      // sits first in the full attribute list.
      String _oidCol = tableName + "_oid";
      _avp = new OWAttributeValuePair(_oidCol, "VARCHAR2");
      com_obviro_broadscope_monitor_MonitorConditionStateAttribListAll.add(_avp);
      // The full select begins with the OID column so that createObject can read it before the
      // attributes when pIsEntry is set.
      com_obviro_broadscope_monitor_MonitorConditionStateAttribListSelectAll = "Select " + _oidCol;
      com_obviro_broadscope_monitor_MonitorConditionStateAttribList = new ArrayList(9);
      _avp = new OWAttributeValuePair("ow_conditionname", "VARCHAR2");
      com_obviro_broadscope_monitor_MonitorConditionStateAttribList.add(_avp);
      _avp = new OWAttributeValuePair("ow_conditionstate", "CHAR");
      com_obviro_broadscope_monitor_MonitorConditionStateAttribList.add(_avp);
      _avp = new OWAttributeValuePair("ow_monitoroid", "VARCHAR2");
      com_obviro_broadscope_monitor_MonitorConditionStateAttribList.add(_avp);
      _avp = new OWAttributeValuePair("ow_subscriptionoid", "VARCHAR2");
      com_obviro_broadscope_monitor_MonitorConditionStateAttribList.add(_avp);
      _avp = new OWAttributeValuePair("ow_targetstateoid", "VARCHAR2");
      com_obviro_broadscope_monitor_MonitorConditionStateAttribList.add(_avp);
      // Starts with a comma so it can be appended straight after the OID column; the column order
      // here must match the order of the list above and the reads in createObject.
      com_obviro_broadscope_monitor_MonitorConditionStateAttribListSelect = ", ow_conditionname, ow_conditionstate, ow_monitoroid, ow_subscriptionoid, ow_targetstateoid";
      com_obviro_broadscope_monitor_MonitorConditionStateAttribListAll.addAll(com_obviro_broadscope_monitor_MonitorConditionStateAttribList);
      com_obviro_broadscope_monitor_MonitorConditionStateAttribListSelectAll += com_obviro_broadscope_monitor_MonitorConditionStateAttribListSelect;
      StringBuffer _b3 = new StringBuffer(200);
      com_obviro_broadscope_monitor_MonitorConditionStateAttribListSelectAll += _b3.toString();
      com_obviro_broadscope_monitor_MonitorConditionStateAttribListAll.addAll(commonAttribList);
      // The full select ends with " from ", so callers must append a table name and any where
      // clause.
      com_obviro_broadscope_monitor_MonitorConditionStateAttribListSelectAll += commonAttribListForSelect + " from ";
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
      // _first places commas in the insert column list; _addSeparator does the same for the update
      // Set clause separately, because skipped columns would otherwise leave a leading comma.
      boolean _first = true;
      boolean _addSeparator = false;
      Iterator _it = com_obviro_broadscope_monitor_MonitorConditionStateAttribListAll.iterator();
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
        _avp = ((OWAttributeValuePair) _it.next());
        // Every column, including the OID and sequence columns, goes into the insert column list
        // before the skip test below.
        _insBuf.append(_avp.getAttributeName());
        // Columns named table_seq, table_oid or Object are left out of the Set clause; for
        // example, the first entry pmmonitorconditionstate_oid is skipped, so the clause starts
        // "ow_conditionname = ?".
        if (_avp.getAttributeName().equals(_seqAttribName) || _avp.getAttributeName().equals(_oidAttribName) || _avp.getAttributeName().equals("Object"))
        {
          continue;
        }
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
      // Writes one placeholder fewer than there are columns, because the last column in the list
      // receives empty_blob() instead of a bound value. With the base class adding n common
      // columns, the list has 6 + n entries and the statement has 5 + n placeholders.
      for (int i = 0; i < com_obviro_broadscope_monitor_MonitorConditionStateAttribListAll.size() - 1; i++)
      {
        if (_first)
        {
          _first = false;
          _insBuf.append("?");
        }
        else
        {
          _insBuf.append(", ");
          _insBuf.append("?");
        }
      }
      _insBuf.append(", empty_blob()");
      _insBuf.append(")");
      // The OID is bound last in the update statement; setParms binds it after the common
      // attributes for existing beans.
      _updBuf.append(" where ");
      _updBuf.append(tableName);
      _updBuf.append("_oid = ?");
      com_obviro_broadscope_monitor_MonitorConditionStateInsertStatement = _insBuf.toString();
      com_obviro_broadscope_monitor_MonitorConditionStateUpdateStatement = _updBuf.toString();
      // Set last, so the flag is only TRUE once every static string above has been assigned.
      com_obviro_broadscope_monitor_MonitorConditionStateStaticSQLInitFlag = Boolean.TRUE;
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

  /**
   * Adds this table to whatever the base class reports, or starts a new list when the base class
   * returns null.
   */
  public ArrayList getJDBCTableNames()
  {
    ArrayList _superList = super.getJDBCTableNames();
    if (_superList == null)
    {
      _superList = new ArrayList();
    }
    _superList.add(tableName);
    return _superList;
  }

  public boolean isAbstract()
  {
    return abstractClass;
  }

  public boolean isNoTableClass()
  {
    return false;
  }

  public boolean isBOMCompatible()
  {
    return false;
  }

  public int getTableType()
  {
    return tableType;
  }

  /**
   * Returns only an OWOID built from column 1 when pRtnObj is false. Otherwise it fills pOWBean,
   * or a new MonitorConditionState when that is null, reading columns just after pPos. For
   * example, with pPos 0 and pIsEntry true, the OID is read from column 1, ConditionName from 2
   * through TargetStateOID from 6, and the common reader is given 6.
   */
  public Object createObject(Connection pConn, IOWBean pOWBean, ResultSet pRS, int pPos, boolean pRtnObj, ArrayList pToBeRetrieved, boolean pIsEntry) throws Exception
  {
    if (!pRtnObj)
    {
      return new OWOID(pRS.getString(1));
    }
    MonitorConditionState _aBean = null;

    if (pOWBean == null)
    {
      _aBean = (MonitorConditionState) OWUtility.newInstance("com.obviro.broadscope.monitor.MonitorConditionState");
    }
    else
    {
      _aBean = (MonitorConditionState) pOWBean;
    }
    String _tmpStr = null;
    String _oid = null;
    // set oid first
    if (pIsEntry)
    {
      collTypes = null;
      // For an entry row the bean is marked as holding its data and gets its handle from the OID
      // column, but only if it has none already.
      _aBean.setNeedsData(this, false);
      _oid = pRS.getString(++pPos);
      if (_aBean.getHandle(true) == null)
      {
        _aBean.setHandle(this, new OWOID(_oid));
      }
    }
    // These reads must follow the column order in the select list built by initClassStaticSQL;
    // ow_conditionstate is read as a boolean.
    _aBean.setConditionName(pRS.getString(++pPos), false, this);
    _aBean.setConditionState(pRS.getBoolean(++pPos), false, this);
    _aBean.setMonitorOID(pRS.getString(++pPos), false, this);
    _aBean.setSubscriptionOID(pRS.getString(++pPos), false, this);
    _aBean.setTargetStateOID(pRS.getString(++pPos), false, this);
    setCommonAttribsIntoOWBean(pRS, _aBean, pPos);
    if (pIsEntry)
    {
      collTypes = null;
      // After loading, keyed beans refresh their key and the bean is flagged as not new, so a
      // later save uses the update statement.
      if (_aBean.isKeyed())
      {
        _aBean.updateKEY();
      }
      _aBean.setNewInstance(this, false);
    }
    return _aBean;
  }

  public String prepareInsertStatement(IOWBean pOWBean, StringBuffer pBuffer, boolean pIsEntry) throws SQLException, Exception
  {
    // Builds the static SQL on first use; the bean and buffer arguments are not used, since the
    // statement is the same for every bean.
    if (!com_obviro_broadscope_monitor_MonitorConditionStateStaticSQLInitFlag)
    {
      initClassStaticSQL();
    }
    return com_obviro_broadscope_monitor_MonitorConditionStateInsertStatement;
  }

  public String prepareUpdateStatement(IOWBean pOWBean, StringBuffer pBuffer, boolean pIsEntry) throws SQLException, Exception
  {
    if (!com_obviro_broadscope_monitor_MonitorConditionStateStaticSQLInitFlag)
    {
      initClassStaticSQL();
    }
    return com_obviro_broadscope_monitor_MonitorConditionStateUpdateStatement;
  }

  /**
   * Binds values in the order of the insert or update statement, starting after pCount and
   * returning the last index used. For a new entry with pCount 0, the OID goes to 1 and the five
   * attributes to 2 through 6, and the common attributes follow. For an existing entry the
   * attributes take 1 through 5, then the common update values, then the OID for the where clause.
   */
  public int setParms(Connection pConn, IOWBean pOWBean, PreparedStatement pStatement, Date pDate, String pUserID, String pSessionID, boolean pIsEntry, int pCount, Map pBindObjects, Statement pState, StringBuffer pParmBuffer) throws SQLException, Exception
  {
    int _count = pCount;
    OWJDBCTreeMapNode _mapNode = null;
    MonitorConditionState _aBean = (MonitorConditionState) pOWBean;
    // setting up the OID
    if (pIsEntry)
    {
      // Only a new instance binds its OID first, since the insert lists the OID column while the
      // update Set clause leaves it out.
      if (_aBean.isNewInstance())
      {
        _count++;
        pStatement.setString(_count, _aBean.getHandle().getOID());
      }
      // The binary and collection-entry flags are cleared here, so the length checks below can set
      // the binary flag again for this save.
      _aBean.setBinary(false, this);
      _aBean.setOWVectorEntry(false, this);
      _aBean.setOWHashtableEntry(false, this);
    }
    // now all the attributes
    _count++;
    // Strings longer than 255 are cut by truncString. If the result is shorter, the full value is
    // stored in pBindObjects under the attribute name and the bean is flagged binary. The column
    // is then bound with the shortened value.
    if (_aBean.getConditionName() != null && _aBean.getConditionName().length() > 255)
    {
      wscom_dorado_broadscope_monitor_MonitorConditionState = truncString("ConditionName", _aBean.getConditionName());
      if (wscom_dorado_broadscope_monitor_MonitorConditionState.length() < _aBean.getConditionName().length())
      {
        _mapNode = new OWJDBCTreeMapNode("ConditionName", "S", "java.lang.String", null, _aBean.getConditionName(), false);
        pBindObjects.put("ConditionName", _mapNode);
        if (!_aBean.hasBinary())
        {
          _aBean.setBinary(true, this);
        }
      }
      pStatement.setString(_count, wscom_dorado_broadscope_monitor_MonitorConditionState);
    }
    else
    {
      pStatement.setString(_count, _aBean.getConditionName());
    }
    _count++;
    // The boolean state needs no length check and is bound directly.
    pStatement.setBoolean(_count, _aBean.getConditionState());
    _count++;
    if (_aBean.getMonitorOID() != null && _aBean.getMonitorOID().length() > 255)
    {
      wscom_dorado_broadscope_monitor_MonitorConditionState = truncString("MonitorOID", _aBean.getMonitorOID());
      if (wscom_dorado_broadscope_monitor_MonitorConditionState.length() < _aBean.getMonitorOID().length())
      {
        _mapNode = new OWJDBCTreeMapNode("MonitorOID", "S", "java.lang.String", null, _aBean.getMonitorOID(), false);
        pBindObjects.put("MonitorOID", _mapNode);
        if (!_aBean.hasBinary())
        {
          _aBean.setBinary(true, this);
        }
      }
      pStatement.setString(_count, wscom_dorado_broadscope_monitor_MonitorConditionState);
    }
    else
    {
      pStatement.setString(_count, _aBean.getMonitorOID());
    }
    _count++;
    if (_aBean.getSubscriptionOID() != null && _aBean.getSubscriptionOID().length() > 255)
    {
      wscom_dorado_broadscope_monitor_MonitorConditionState = truncString("SubscriptionOID", _aBean.getSubscriptionOID());
      if (wscom_dorado_broadscope_monitor_MonitorConditionState.length() < _aBean.getSubscriptionOID().length())
      {
        _mapNode = new OWJDBCTreeMapNode("SubscriptionOID", "S", "java.lang.String", null, _aBean.getSubscriptionOID(), false);
        pBindObjects.put("SubscriptionOID", _mapNode);
        if (!_aBean.hasBinary())
        {
          _aBean.setBinary(true, this);
        }
      }
      pStatement.setString(_count, wscom_dorado_broadscope_monitor_MonitorConditionState);
    }
    else
    {
      pStatement.setString(_count, _aBean.getSubscriptionOID());
    }
    _count++;
    if (_aBean.getTargetStateOID() != null && _aBean.getTargetStateOID().length() > 255)
    {
      wscom_dorado_broadscope_monitor_MonitorConditionState = truncString("TargetStateOID", _aBean.getTargetStateOID());
      if (wscom_dorado_broadscope_monitor_MonitorConditionState.length() < _aBean.getTargetStateOID().length())
      {
        _mapNode = new OWJDBCTreeMapNode("TargetStateOID", "S", "java.lang.String", null, _aBean.getTargetStateOID(), false);
        pBindObjects.put("TargetStateOID", _mapNode);
        if (!_aBean.hasBinary())
        {
          _aBean.setBinary(true, this);
        }
      }
      pStatement.setString(_count, wscom_dorado_broadscope_monitor_MonitorConditionState);
    }
    else
    {
      pStatement.setString(_count, _aBean.getTargetStateOID());
    }
    // Common attributes are added only for entries, with the insert or update variant chosen by
    // whether the bean is new; non-entry calls return after the five attributes.
    if (pIsEntry)
    {
      if (pOWBean.isNewInstance())
      {
        _count = setCommonAttribsIntoPreparedSQL(_aBean, pStatement, pDate, pUserID, pSessionID, _count, pBindObjects, pParmBuffer);
      }
      else
      {
        _count = setCommonAttribsForPreparedUpdateSQL(_aBean, pStatement, pDate, pUserID, pSessionID, _count, pBindObjects, pParmBuffer);
        // The OID fills the where clause placeholder of the update statement, so it must be bound
        // after every Set value.
        pStatement.setString(++_count, _aBean.getHandle().getOID());
      }
    }
    return _count;
  }

  /**
   * Writes the same values setParms binds, in the same order, as comma-separated text into
   * pParmBuffer, and counts positions the same way. Long strings show their truncated form, but
   * unlike setParms nothing is put in pBindObjects and the bean's flags are left alone.
   */
  public int getParms(Connection pConn, IOWBean pOWBean, Date pDate, String pUserID, String pSessionID, boolean pIsEntry, int pCount, Map pBindObjects, Statement pState, StringBuffer pParmBuffer) throws SQLException, Exception
  {
    int _count = pCount;
    MonitorConditionState _aBean = (MonitorConditionState) pOWBean;
    // setting up the OID
    if (pIsEntry)
    {
      if (_aBean.isNewInstance())
      {
        _count++;
        pParmBuffer.append(_aBean.getHandle().getOID());
        pParmBuffer.append(", ");
      }
    }
    // now all the attributes
    _count++;
    if (_aBean.getConditionName() != null && _aBean.getConditionName().length() > 255)
    {
      wscom_dorado_broadscope_monitor_MonitorConditionState = truncString("ConditionName", _aBean.getConditionName());
      pParmBuffer.append(wscom_dorado_broadscope_monitor_MonitorConditionState);
      pParmBuffer.append(", ");
    }
    else
    {
      pParmBuffer.append(_aBean.getConditionName());
      pParmBuffer.append(", ");
    }
    _count++;
    pParmBuffer.append(_aBean.getConditionState());
    pParmBuffer.append(", ");
    _count++;
    if (_aBean.getMonitorOID() != null && _aBean.getMonitorOID().length() > 255)
    {
      wscom_dorado_broadscope_monitor_MonitorConditionState = truncString("MonitorOID", _aBean.getMonitorOID());
      pParmBuffer.append(wscom_dorado_broadscope_monitor_MonitorConditionState);
      pParmBuffer.append(", ");
    }
    else
    {
      pParmBuffer.append(_aBean.getMonitorOID());
      pParmBuffer.append(", ");
    }
    _count++;
    if (_aBean.getSubscriptionOID() != null && _aBean.getSubscriptionOID().length() > 255)
    {
      wscom_dorado_broadscope_monitor_MonitorConditionState = truncString("SubscriptionOID", _aBean.getSubscriptionOID());
      pParmBuffer.append(wscom_dorado_broadscope_monitor_MonitorConditionState);
      pParmBuffer.append(", ");
    }
    else
    {
      pParmBuffer.append(_aBean.getSubscriptionOID());
      pParmBuffer.append(", ");
    }
    _count++;
    if (_aBean.getTargetStateOID() != null && _aBean.getTargetStateOID().length() > 255)
    {
      wscom_dorado_broadscope_monitor_MonitorConditionState = truncString("TargetStateOID", _aBean.getTargetStateOID());
      pParmBuffer.append(wscom_dorado_broadscope_monitor_MonitorConditionState);
      pParmBuffer.append(", ");
    }
    else
    {
      pParmBuffer.append(_aBean.getTargetStateOID());
      pParmBuffer.append(", ");
    }
    if (pIsEntry)
    {
      if (pOWBean.isNewInstance())
      {
        getCommonAttribParmsForIns(_aBean, pDate, pUserID, pSessionID, _count, pBindObjects, pParmBuffer);
      }
      else
      {
        _count = getCommonAttribParmsForUpd(_aBean, pDate, pUserID, pSessionID, _count, pBindObjects, pParmBuffer);
        _count++;
        pParmBuffer.append(", ");
        pParmBuffer.append(_aBean.getHandle().getOID());
      }
    }
    return _count;
  }

  public boolean isClassStaticInitialized()
  {
    return com_obviro_broadscope_monitor_MonitorConditionStateStaticSQLInitFlag;
  }

  /**
   * With pEntry true it returns the full list (OID, five attributes and common columns); with
   * false only the five attributes. Both lists are the shared static objects, not copies.
   */
  public ArrayList getAttribList(boolean pEntry)
  {
    if (!com_obviro_broadscope_monitor_MonitorConditionStateStaticSQLInitFlag)
    {
      initClassStaticSQL();
    }
    if (pEntry)
    {
      return com_obviro_broadscope_monitor_MonitorConditionStateAttribListAll;
    }
    return com_obviro_broadscope_monitor_MonitorConditionStateAttribList;
  }

  /**
   * For example, this returns 5 for false and 6 plus the number of common columns for true.
   */
  public int getAttribsCount(boolean pEntry)
  {
    if (!com_obviro_broadscope_monitor_MonitorConditionStateStaticSQLInitFlag)
    {
      initClassStaticSQL();
    }
    if (pEntry)
    {
      return com_obviro_broadscope_monitor_MonitorConditionStateAttribListAll.size();
    }
    return com_obviro_broadscope_monitor_MonitorConditionStateAttribList.size();
  }

  /**
   * With pEntry true it returns the "Select ... from " prefix; with false it returns only the
   * comma-led list of the five attribute columns.
   */
  public String getAttribListForSelect(boolean pEntry)
  {
    if (!com_obviro_broadscope_monitor_MonitorConditionStateStaticSQLInitFlag)
    {
      initClassStaticSQL();
    }
    if (pEntry)
    {
      return com_obviro_broadscope_monitor_MonitorConditionStateAttribListSelectAll;
    }
    return com_obviro_broadscope_monitor_MonitorConditionStateAttribListSelect;
  }

  /**
   * This type adds no encrypted columns of its own, so the cached list holds whatever the base
   * class returns, copied once on first call.
   */
  public ArrayList getEncryptedAttribList()
  {
    if (com_obviro_broadscope_monitor_MonitorConditionStateEncAttribList == null)
    {
      ArrayList _encList = new ArrayList(10);
      _encList.addAll(super.getEncryptedAttribList());
      com_obviro_broadscope_monitor_MonitorConditionStateEncAttribList = _encList;
    }
    return com_obviro_broadscope_monitor_MonitorConditionStateEncAttribList;
  }

  /**
   * Returns at once if the map has any entry. Otherwise it records 0 under MAX_LEN_MAP_DUMMY and
   * -255 for each of the four string attributes; the boolean ConditionState has no entry.
   */
  public static void initMaxLenMap()
  {
    if (mlMapcom_dorado_broadscope_monitor_MonitorConditionState.size() > 0)
    {
      return;
    }
    synchronized (mlMapcom_dorado_broadscope_monitor_MonitorConditionState)
    {
      mlMapcom_dorado_broadscope_monitor_MonitorConditionState.put(MAX_LEN_MAP_DUMMY, new Integer(0));
      mlMapcom_dorado_broadscope_monitor_MonitorConditionState.put("ConditionName", new Integer(-255));
      mlMapcom_dorado_broadscope_monitor_MonitorConditionState.put("MonitorOID", new Integer(-255));
      mlMapcom_dorado_broadscope_monitor_MonitorConditionState.put("SubscriptionOID", new Integer(-255));
      mlMapcom_dorado_broadscope_monitor_MonitorConditionState.put("TargetStateOID", new Integer(-255));
    }
  }

  /**
   * Names not in this map, including the common attributes, are answered by the base class.
   */
  protected int getMaxLenByAttrib(String pName)
  {
    if (mlMapcom_dorado_broadscope_monitor_MonitorConditionState.size() == 0)
    {
      initMaxLenMap();
    }
    Object _maxLen = mlMapcom_dorado_broadscope_monitor_MonitorConditionState.get(pName);
    if (_maxLen == null)
    {
      return super.getMaxLenByAttrib(pName);
    }
    return ((Integer) _maxLen).intValue();
  }

  /**
   * Each getter from here down builds its SQL on first call through the base class's matching
   * create method and returns the cached static string afterwards.
   */
  protected String getLockByTableSQLUseOID()
  {
    if (com_obviro_broadscope_monitor_MonitorConditionStateLockSQLUseOID == null)
    {
      com_obviro_broadscope_monitor_MonitorConditionStateLockSQLUseOID = createLockByTableSQLUseOID();
    }
    return com_obviro_broadscope_monitor_MonitorConditionStateLockSQLUseOID;
  }

  protected String getLockByTableSQLUseIN()
  {
    if (com_obviro_broadscope_monitor_MonitorConditionStateLockSQLUseIn == null)
    {
      com_obviro_broadscope_monitor_MonitorConditionStateLockSQLUseIn = createLockByTableSQLUseIN();
    }
    return com_obviro_broadscope_monitor_MonitorConditionStateLockSQLUseIn;
  }

  protected String getLockByTableSQLUseChunk()
  {
    if (com_obviro_broadscope_monitor_MonitorConditionStateLockSQLUseChunk == null)
    {
      com_obviro_broadscope_monitor_MonitorConditionStateLockSQLUseChunk = createLockByTableSQLUseChunk();
    }
    return com_obviro_broadscope_monitor_MonitorConditionStateLockSQLUseChunk;
  }

  protected String getUnLockByTableSQLUseOID()
  {
    if (com_obviro_broadscope_monitor_MonitorConditionStateUnlockSQLUseOID == null)
    {
      com_obviro_broadscope_monitor_MonitorConditionStateUnlockSQLUseOID = createUnLockByTableSQLUseOID();
    }
    return com_obviro_broadscope_monitor_MonitorConditionStateUnlockSQLUseOID;
  }

  protected String getUnLockByTableSQLUseIN()
  {
    if (com_obviro_broadscope_monitor_MonitorConditionStateUnlockSQLUseIN == null)
    {
      com_obviro_broadscope_monitor_MonitorConditionStateUnlockSQLUseIN = createUnLockByTableSQLUseIN();
    }
    return com_obviro_broadscope_monitor_MonitorConditionStateUnlockSQLUseIN;
  }

  protected String getUnLockByTableSQLUseChunk()
  {
    if (com_obviro_broadscope_monitor_MonitorConditionStateUnlockSQLUseChunk == null)
    {
      com_obviro_broadscope_monitor_MonitorConditionStateUnlockSQLUseChunk = createUnLockByTableSQLUseChunk();
    }
    return com_obviro_broadscope_monitor_MonitorConditionStateUnlockSQLUseChunk;
  }

  protected String getDeleteByTableSQLUseOID()
  {
    if (com_obviro_broadscope_monitor_MonitorConditionStateDeleteSQLUseOID == null)
    {
      com_obviro_broadscope_monitor_MonitorConditionStateDeleteSQLUseOID = createDeleteByTableSQLUseOID();
    }
    return com_obviro_broadscope_monitor_MonitorConditionStateDeleteSQLUseOID;
  }

  protected String getDeleteByTableSQLUseIN()
  {
    if (com_obviro_broadscope_monitor_MonitorConditionStateDeleteSQLUseIN == null)
    {
      com_obviro_broadscope_monitor_MonitorConditionStateDeleteSQLUseIN = createDeleteByTableSQLUseIN();
    }
    return com_obviro_broadscope_monitor_MonitorConditionStateDeleteSQLUseIN;
  }

  protected String getDeleteByTableSQLUseChunk()
  {
    if (com_obviro_broadscope_monitor_MonitorConditionStateDeleteSQLUseChunk == null)
    {
      com_obviro_broadscope_monitor_MonitorConditionStateDeleteSQLUseChunk = createDeleteByTableSQLUseChunk();
    }
    return com_obviro_broadscope_monitor_MonitorConditionStateDeleteSQLUseChunk;
  }

  protected String getSelForUpdByTblUseOIDSQL()
  {
    if (com_obviro_broadscope_monitor_MonitorConditionStateSelForUpdUseOID == null)
    {
      com_obviro_broadscope_monitor_MonitorConditionStateSelForUpdUseOID = createSelForUpdByTblUseOIDSQL();
    }
    return com_obviro_broadscope_monitor_MonitorConditionStateSelForUpdUseOID;
  }

  protected String getSelForUpdByTblUseINSQL()
  {
    if (com_obviro_broadscope_monitor_MonitorConditionStateSelForUpdUseIN == null)
    {
      com_obviro_broadscope_monitor_MonitorConditionStateSelForUpdUseIN = createSelForUpdByTblUseINSQL();
    }
    return com_obviro_broadscope_monitor_MonitorConditionStateSelForUpdUseIN;
  }

  protected String getSelForUpdByTblUseChunkSQL()
  {
    if (com_obviro_broadscope_monitor_MonitorConditionStateSelForUpdUseChunk == null)
    {
      com_obviro_broadscope_monitor_MonitorConditionStateSelForUpdUseChunk = createSelForUpdByTblUseChunkSQL();
    }
    return com_obviro_broadscope_monitor_MonitorConditionStateSelForUpdUseChunk;
  }

  protected String getSelForUpdByTblUseKeySQL()
  {
    if (com_obviro_broadscope_monitor_MonitorConditionStateSelForUpdUseKey == null)
    {
      com_obviro_broadscope_monitor_MonitorConditionStateSelForUpdUseKey = createSelForUpdByTblUseKeySQL();
    }
    return com_obviro_broadscope_monitor_MonitorConditionStateSelForUpdUseKey;
  }

  /**
   * The query text itself comes from the base class's create method; this getter only caches it.
   */
  protected String getSqlForQueryByOIDsInBatchOf100()
  {
    if (com_obviro_broadscope_monitor_MonitorConditionStateSqlForQbOIDs == null)
    {
      com_obviro_broadscope_monitor_MonitorConditionStateSqlForQbOIDs = createSqlForQueryByOIDsInBatchOf100();
    }
    return com_obviro_broadscope_monitor_MonitorConditionStateSqlForQbOIDs;
  }

  protected String getOIDSqlForQueryByOIDsInBatchOf100()
  {
    if (com_obviro_broadscope_monitor_MonitorConditionStateOidOnlySqlForQbOIDs == null)
    {
      com_obviro_broadscope_monitor_MonitorConditionStateOidOnlySqlForQbOIDs = createOIDSqlForQueryByOIDsInBatchOf100();
    }
    return com_obviro_broadscope_monitor_MonitorConditionStateOidOnlySqlForQbOIDs;
  }

  protected String getSqlForQueryByKey()
  {
    if (com_obviro_broadscope_monitor_MonitorConditionStateSqlForQbKey == null)
    {
      com_obviro_broadscope_monitor_MonitorConditionStateSqlForQbKey = createSqlForQueryByKey();
    }
    return com_obviro_broadscope_monitor_MonitorConditionStateSqlForQbKey;
  }

  protected String getOidOnlySqlForQueryByKey()
  {
    if (com_obviro_broadscope_monitor_MonitorConditionStateOidOnlySqlForQbKey == null)
    {
      com_obviro_broadscope_monitor_MonitorConditionStateOidOnlySqlForQbKey = createOidOnlySqlForQueryByKey();
    }
    return com_obviro_broadscope_monitor_MonitorConditionStateOidOnlySqlForQbKey;
  }

  protected String getSqlForQueryByOID()
  {
    if (com_obviro_broadscope_monitor_MonitorConditionStateSqlForQbOID == null)
    {
      com_obviro_broadscope_monitor_MonitorConditionStateSqlForQbOID = createSqlForQueryByOID();
    }
    return com_obviro_broadscope_monitor_MonitorConditionStateSqlForQbOID;
  }

  protected String getOidOnlySqlForQueryByOID()
  {
    if (com_obviro_broadscope_monitor_MonitorConditionStateOidOnlySqlForQbOID == null)
    {
      com_obviro_broadscope_monitor_MonitorConditionStateOidOnlySqlForQbOID = createOidOnlySqlForQueryByOID();
    }
    return com_obviro_broadscope_monitor_MonitorConditionStateOidOnlySqlForQbOID;
  }

  protected String getSqlForQueryByClass()
  {
    if (com_obviro_broadscope_monitor_MonitorConditionStateSqlForQbClass == null)
    {
      com_obviro_broadscope_monitor_MonitorConditionStateSqlForQbClass = createSqlForQueryByClass();
    }
    return com_obviro_broadscope_monitor_MonitorConditionStateSqlForQbClass;
  }

  protected String getSqlForQueryByClassWOMax()
  {
    if (com_obviro_broadscope_monitor_MonitorConditionStateSqlForQbClassWOMax == null)
    {
      com_obviro_broadscope_monitor_MonitorConditionStateSqlForQbClassWOMax = createSqlForQueryByClassWOMax();
    }
    return com_obviro_broadscope_monitor_MonitorConditionStateSqlForQbClassWOMax;
  }

  protected String getOidOnlySqlForQueryByClass()
  {
    if (com_obviro_broadscope_monitor_MonitorConditionStateOidOnlySqlForQbClass == null)
    {
      com_obviro_broadscope_monitor_MonitorConditionStateOidOnlySqlForQbClass = createOidOnlySqlForQueryByClass();
    }
    return com_obviro_broadscope_monitor_MonitorConditionStateOidOnlySqlForQbClass;
  }

  protected String getOidOnlySqlForQueryByClassWOMax()
  {
    if (com_obviro_broadscope_monitor_MonitorConditionStateOidOnlySqlForQbClassWOMax == null)
    {
      com_obviro_broadscope_monitor_MonitorConditionStateOidOnlySqlForQbClassWOMax = createOidOnlySqlForQueryByClassWOMax();
    }
    return com_obviro_broadscope_monitor_MonitorConditionStateOidOnlySqlForQbClassWOMax;
  }

  protected String getCheckDanglingBeanSql()
  {
    if (com_obviro_broadscope_monitor_MonitorConditionStateCheckDanglingBeanSql == null)
    {
      com_obviro_broadscope_monitor_MonitorConditionStateCheckDanglingBeanSql = createCheckDanglingBeanSql();
    }
    return com_obviro_broadscope_monitor_MonitorConditionStateCheckDanglingBeanSql;
  }

  protected String getCheckDanglingBeansSql()
  {
    if (com_obviro_broadscope_monitor_MonitorConditionStateCheckDanglingBeansSql == null)
    {
      com_obviro_broadscope_monitor_MonitorConditionStateCheckDanglingBeansSql = createCheckDanglingBeansSql();
    }
    return com_obviro_broadscope_monitor_MonitorConditionStateCheckDanglingBeansSql;
  }

  /**
   * Reports a single index named pmmonitorconditionstate_1 over monitoroid, conditionname and
   * targetstateoid; the trailing null arguments are passed unchanged.
   */
  public List<OWJDBCIndexEntry> getIndexEntries()
  {
    List<OWJDBCIndexEntry> _entries = new ArrayList<OWJDBCIndexEntry>();
    _entries.add(new OWJDBCIndexEntry("pmmonitorconditionstate_1", true, "monitoroid,conditionname,targetstateoid", null, null, null));

    return _entries;
  }

  public String getOriginalTableName()
  {
    return originalTableName;
  }

  /**
   * The table name is fixed, so getOriginalTableName and getJDBCTableName both return
   * pmmonitorconditionstate.
   */
  public boolean isTableNameOverridden()
  {
    return false;
  }
}
