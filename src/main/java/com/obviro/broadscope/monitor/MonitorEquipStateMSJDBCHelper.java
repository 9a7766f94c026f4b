/*
 * Maps MonitorEquipState beans to rows of the pmmonitorequipstatetbl table, on top of the MySQL
 * base helper. On first use, initClassStaticSQL builds static column lists, a select prefix and
 * parameterised insert and update statements, and stores them in static fields that every instance
 * shares. Each accessor runs that build while the init flag is still false. createObject reads a
 * result-set row into a bean column by column, and setParms binds a bean's values into a prepared
 * statement in the same column order, cutting strings to lengths that match the max-length map.
 * The remaining getters lazily cache SQL made by the base class's create methods, and report table
 * names, type flags and index definitions.
 */
package com.obviro.broadscope.monitor;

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
 * Column order is shared by four places: AttribList, the select fragment, createObject and
 * setParms. Adding or reordering a column means changing all four together, or values land in the
 * wrong columns or bean properties.
 */
public class MonitorEquipStateMSJDBCHelper
  extends OWMySQLBaseJDBCHelper
  implements IOWCustomJDBCHelper70
{
  /**
   * These constants repeat what isAbstract and getTableType return, so changing one without the
   * other makes the static and instance answers disagree.
   */
  public static final boolean abstractClass = false; public static final int tableType = 1;
  /**
   * Per-instance scratch that holds the result of truncString while ErrorMessage or ExternalID is
   * bound. It is overwritten on every such bind, so it carries no meaning from one setParms call
   * to the next.
   */
  private String wscom_dorado_broadscope_monitor_MonitorEquipState = null;
  /**
   * Guards the one-time build in initClassStaticSQL. The accessors read it without locking and
   * call initClassStaticSQL only while it is still FALSE; the build sets it to TRUE as its final
   * step.
   */
  private static Boolean com_obviro_broadscope_monitor_MonitorEquipStateStaticSQLInitFlag = Boolean.FALSE;
  /**
   * Maps attribute name to maximum length. initMaxLenMap fills it once and getMaxLenByAttrib reads
   * it; an empty map means it has not been filled yet.
   */
  private static TreeMap mlMapcom_dorado_broadscope_monitor_MonitorEquipState = new TreeMap();
  public static final String tableName = "pmmonitorequipstatetbl";
  public static final String originalTableName = "pmmonitorequipstatetbl";
  public static final String collTableName = "pmmonitorequipstatetbl_c";
  /**
   * Cache for getEncryptedAttribList, null until the first call. It is volatile, so a list
   * assigned by one thread is visible, fully built, to other threads.
   */
  protected static volatile ArrayList com_obviro_broadscope_monitor_MonitorEquipStateEncAttribList = null;
  /**
   * Built by initClassStaticSQL: AttribList holds only the 22 entity columns, while AttribListAll
   * puts the oid column in front and the common attributes behind.
   */
  public static ArrayList com_obviro_broadscope_monitor_MonitorEquipStateAttribList = null;
  public static ArrayList com_obviro_broadscope_monitor_MonitorEquipStateAttribListAll = null;
  /**
   * The Select string is a comma-led column fragment. SelectAll is a full "Select ... from "
   * prefix, with the table still to be appended.
   */
  public static String com_obviro_broadscope_monitor_MonitorEquipStateAttribListSelect = null;
  public static String com_obviro_broadscope_monitor_MonitorEquipStateAttribListSelectAll = null;
  /**
   * Insert and update SQL, built once in initClassStaticSQL and returned as they are by
   * prepareInsertStatement and prepareUpdateStatement.
   */
  public static String com_obviro_broadscope_monitor_MonitorEquipStateInsertStatement = null;
  public static String com_obviro_broadscope_monitor_MonitorEquipStateUpdateStatement = null;
  /**
   * Caches for SQL text made by the base class's create methods. Each one is filled on the first
   * call of its matching getter and reused after that.
   */
  private static String com_obviro_broadscope_monitor_MonitorEquipStateLockSQLUseOID = null;
  private static String com_obviro_broadscope_monitor_MonitorEquipStateLockSQLUseIn = null;
  private static String com_obviro_broadscope_monitor_MonitorEquipStateLockSQLUseChunk = null;
  private static String com_obviro_broadscope_monitor_MonitorEquipStateUnlockSQLUseOID = null;
  private static String com_obviro_broadscope_monitor_MonitorEquipStateUnlockSQLUseIN = null;
  private static String com_obviro_broadscope_monitor_MonitorEquipStateUnlockSQLUseChunk = null;
  private static String com_obviro_broadscope_monitor_MonitorEquipStateDeleteSQLUseOID = null;
  private static String com_obviro_broadscope_monitor_MonitorEquipStateDeleteSQLUseIN = null;
  private static String com_obviro_broadscope_monitor_MonitorEquipStateDeleteSQLUseChunk = null;
  private static String com_obviro_broadscope_monitor_MonitorEquipStateSelForUpdUseOID = null;
  private static String com_obviro_broadscope_monitor_MonitorEquipStateSelForUpdUseKey = null;
  private static String com_obviro_broadscope_monitor_MonitorEquipStateSelForUpdUseKeyAck = null;
  private static String com_obviro_broadscope_monitor_MonitorEquipStateSelForUpdUseIN = null;
  private static String com_obviro_broadscope_monitor_MonitorEquipStateSelForUpdUseChunk = null;
  private static String com_obviro_broadscope_monitor_MonitorEquipStateSqlForQbOIDs = null;
  private static String com_obviro_broadscope_monitor_MonitorEquipStateOidOnlySqlForQbOIDs = null;
  private static String com_obviro_broadscope_monitor_MonitorEquipStateSqlForQbKey = null;
  private static String com_obviro_broadscope_monitor_MonitorEquipStateOidOnlySqlForQbKey = null;
  private static String com_obviro_broadscope_monitor_MonitorEquipStateSqlForQbOID = null;
  private static String com_obviro_broadscope_monitor_MonitorEquipStateOidOnlySqlForQbOID = null;
  private static String com_obviro_broadscope_monitor_MonitorEquipStateSqlForQbClass = null;
  private static String com_obviro_broadscope_monitor_MonitorEquipStateOidOnlySqlForQbClass = null;
  private static String com_obviro_broadscope_monitor_MonitorEquipStateSqlForQbClassWOMax = null;
  private static String com_obviro_broadscope_monitor_MonitorEquipStateOidOnlySqlForQbClassWOMax = null;
  private static String com_obviro_broadscope_monitor_MonitorEquipStateCheckDanglingBeanSql = null;
  private static String com_obviro_broadscope_monitor_MonitorEquipStateCheckDanglingBeansSql = null;
  
  /**
   * Goes through the int constructor, so the base table name gets its default; 768 is passed on
   * unchanged as the locking type.
   */
  public MonitorEquipStateMSJDBCHelper()
  {
    this(768);
  }
  
  /**
   * Only forwards pInitialize to the base class; unlike the int constructor, it does not default
   * baseJDBCTableName here.
   */
  public MonitorEquipStateMSJDBCHelper(boolean pInitialize)
  {
    super(pInitialize);
  }
  
  /**
   * Sets the table name only when the base constructor left it null, so a value already set there
   * is kept.
   */
  public MonitorEquipStateMSJDBCHelper(int pLockingType)
  {
    super(pLockingType);
    if (baseJDBCTableName == null) {
      baseJDBCTableName = "pmmonitorequipstatetbl";
    }
  }
  
  /**
   * Builds the static column lists and statement text once per class. When the base class's static
   * SQL is not yet built, it is built first, before any list below is filled.
   */
  protected synchronized void initClassStaticSQL()
  {
    synchronized (com_obviro_broadscope_monitor_MonitorEquipStateStaticSQLInitFlag)
    {
      // Checked again inside the lock, so a caller that waited while another thread finished the
      // build returns without rebuilding.
      if (com_obviro_broadscope_monitor_MonitorEquipStateStaticSQLInitFlag.booleanValue()) {
        return;
      }
      if (!super.isClassStaticInitialized()) {
        super.initClassStaticSQL();
      }
      OWAttributeValuePair _avp = null;
      // Reset to empty values so that the += appends below start from a known state.
      com_obviro_broadscope_monitor_MonitorEquipStateAttribListAll = new ArrayList(0);
      com_obviro_broadscope_monitor_MonitorEquipStateAttribListSelectAll = "";
      com_obviro_broadscope_monitor_MonitorEquipStateInsertStatement = "";
      com_obviro_broadscope_monitor_MonitorEquipStateUpdateStatement = "";
      // The oid column is added first, so index 0 of AttribListAll and the first column of
      // SelectAll and of the insert is always the row oid.
      String _oidCol = "pmmonitorequipstatetbl_oid";
      _avp = new OWAttributeValuePair(_oidCol, "VARCHAR");
      com_obviro_broadscope_monitor_MonitorEquipStateAttribListAll.add(_avp);
      com_obviro_broadscope_monitor_MonitorEquipStateAttribListSelectAll = ("Select " + _oidCol);
      
      // The order here fixes the column order that createObject and setParms follow. Capacity 26
      // is only a sizing hint; 22 entries are added.
      com_obviro_broadscope_monitor_MonitorEquipStateAttribList = new ArrayList(26);
      _avp = new OWAttributeValuePair("ow_agentreachability", "INT");
      com_obviro_broadscope_monitor_MonitorEquipStateAttribList.add(_avp);
      _avp = new OWAttributeValuePair("ow_available", "INT");
      com_obviro_broadscope_monitor_MonitorEquipStateAttribList.add(_avp);
      _avp = new OWAttributeValuePair("ow_deployedpartition", "VARCHAR");
      com_obviro_broadscope_monitor_MonitorEquipStateAttribList.add(_avp);
      _avp = new OWAttributeValuePair("ow_deploymentstate", "INT");
      com_obviro_broadscope_monitor_MonitorEquipStateAttribList.add(_avp);
      _avp = new OWAttributeValuePair("ow_devicemgmtstate", "VARCHAR");
      com_obviro_broadscope_monitor_MonitorEquipStateAttribList.add(_avp);
      _avp = new OWAttributeValuePair("ow_displayname", "VARCHAR");
      com_obviro_broadscope_monitor_MonitorEquipStateAttribList.add(_avp);
      _avp = new OWAttributeValuePair("ow_domainid", "BIGINT");
      com_obviro_broadscope_monitor_MonitorEquipStateAttribList.add(_avp);
      _avp = new OWAttributeValuePair("ow_enabled", "CHAR");
      com_obviro_broadscope_monitor_MonitorEquipStateAttribList.add(_avp);
      _avp = new OWAttributeValuePair("ow_equipmgroid", "VARCHAR");
      com_obviro_broadscope_monitor_MonitorEquipStateAttribList.add(_avp);
      _avp = new OWAttributeValuePair("ow_errorcode", "INT");
      com_obviro_broadscope_monitor_MonitorEquipStateAttribList.add(_avp);
      _avp = new OWAttributeValuePair("ow_errormessage", "VARCHAR");
      com_obviro_broadscope_monitor_MonitorEquipStateAttribList.add(_avp);
      _avp = new OWAttributeValuePair("ow_externalid", "VARCHAR");
      com_obviro_broadscope_monitor_MonitorEquipStateAttribList.add(_avp);
      _avp = new OWAttributeValuePair("ow_isimplicit", "CHAR");
      com_obviro_broadscope_monitor_MonitorEquipStateAttribList.add(_avp);
      _avp = new OWAttributeValuePair("ow_lastpolleddate", "BIGINT");
      com_obviro_broadscope_monitor_MonitorEquipStateAttribList.add(_avp);
      _avp = new OWAttributeValuePair("ow_monitoroid", "VARCHAR");
      com_obviro_broadscope_monitor_MonitorEquipStateAttribList.add(_avp);
      _avp = new OWAttributeValuePair("ow_overridedomainid", "CHAR");
      com_obviro_broadscope_monitor_MonitorEquipStateAttribList.add(_avp);
      _avp = new OWAttributeValuePair("ow_severity", "INT");
      com_obviro_broadscope_monitor_MonitorEquipStateAttribList.add(_avp);
      _avp = new OWAttributeValuePair("ow_shortoid", "VARCHAR");
      com_obviro_broadscope_monitor_MonitorEquipStateAttribList.add(_avp);
      _avp = new OWAttributeValuePair("ow_subjectkeyproperty", "VARCHAR");
      com_obviro_broadscope_monitor_MonitorEquipStateAttribList.add(_avp);
      _avp = new OWAttributeValuePair("ow_subjectkeytype", "VARCHAR");
      com_obviro_broadscope_monitor_MonitorEquipStateAttribList.add(_avp);
      _avp = new OWAttributeValuePair("ow_subjectkeyvalue", "VARCHAR");
      com_obviro_broadscope_monitor_MonitorEquipStateAttribList.add(_avp);
      _avp = new OWAttributeValuePair("ow_subjectoid", "VARCHAR");
      com_obviro_broadscope_monitor_MonitorEquipStateAttribList.add(_avp);
      
      // Written by hand to match AttribList entry for entry. It starts with a comma because it is
      // appended right after the oid column.
      com_obviro_broadscope_monitor_MonitorEquipStateAttribListSelect = ", ow_agentreachability, ow_available, ow_deployedpartition, ow_deploymentstate, ow_devicemgmtstate, ow_displayname, ow_domainid, ow_enabled, ow_equipmgroid, ow_errorcode, ow_errormessage, ow_externalid, ow_isimplicit, ow_lastpolleddate, ow_monitoroid, ow_overridedomainid, ow_severity, ow_shortoid, ow_subjectkeyproperty, ow_subjectkeytype, ow_subjectkeyvalue, ow_subjectoid";
      
      // After these two lines, AttribListAll is the oid followed by the 22 entity columns, and
      // SelectAll reads "Select pmmonitorequipstatetbl_oid, ow_agentreachability, ... ,
      // ow_subjectoid".
      com_obviro_broadscope_monitor_MonitorEquipStateAttribListAll.addAll(com_obviro_broadscope_monitor_MonitorEquipStateAttribList);
      com_obviro_broadscope_monitor_MonitorEquipStateAttribListSelectAll += com_obviro_broadscope_monitor_MonitorEquipStateAttribListSelect;
      StringBuffer _selectBuf = new StringBuffer(200);
      
      com_obviro_broadscope_monitor_MonitorEquipStateAttribListSelectAll += _selectBuf.toString();
      // Common attributes follow the entity columns in both the list and the select, so in a row
      // their values start right after ow_subjectoid. That is why createObject passes the position
      // of the last entity column to setCommonAttribsIntoOWBean.
      com_obviro_broadscope_monitor_MonitorEquipStateAttribListAll.addAll(commonAttribList);
      // The select prefix ends with " from ", leaving the table name and any where clause to the
      // caller.
      com_obviro_broadscope_monitor_MonitorEquipStateAttribListSelectAll += (commonAttribListForSelect + " from ");
      StringBuffer _insBuf = new StringBuffer(500);
      StringBuffer _updBuf = new StringBuffer(500);
      _insBuf.append("Insert into ");
      _insBuf.append("pmmonitorequipstatetbl");
      _insBuf.append("(");
      _updBuf.append("Update ");
      _updBuf.append("pmmonitorequipstatetbl");
      _updBuf.append(" Set ");
      
      String _seqAttribName = "pmmonitorequipstatetbl_seq";
      String _oidAttribName = "pmmonitorequipstatetbl_oid";
      
      // _first places the commas in the insert column list, which takes every column.
      // _addSeparator does the same for the SET list, which skips some columns, so the two lists
      // cannot share one flag.
      boolean _first = true;
      boolean _addSeparator = false;
      for (Iterator _it = com_obviro_broadscope_monitor_MonitorEquipStateAttribListAll.iterator(); _it.hasNext(); )
      {
        if (_first) {
          _first = false;
        } else
          _insBuf.append(", ");
        _avp = (OWAttributeValuePair)_it.next();
        // Every column, oid included, is added to the insert column list before the skip check
        // below.
        _insBuf.append(_avp.getAttributeName());
        // sequence and oid columns are not part of the update's SET list
        if ((_avp.getAttributeName().equals(_seqAttribName)) || (_avp.getAttributeName().equals(_oidAttribName)))
          continue;
        if (_addSeparator)
          _updBuf.append(", ");
        else
          _addSeparator = true;
        _updBuf.append(_avp.getAttributeName());
        _updBuf.append(" = ?");
      }
      
      _insBuf.append(") values (");
      _first = true;
      // One placeholder per entry of AttribListAll, so the insert always has as many ? as columns.
      // With, for example, 3 common attributes that is 1 + 22 + 3 = 26 placeholders.
      for (int i = 0; i < com_obviro_broadscope_monitor_MonitorEquipStateAttribListAll.size(); i++) {
        if (_first) {
          _first = false;
        } else
          _insBuf.append(", ");
        _insBuf.append("?");
      }
      _insBuf.append(")");
      // The oid is the update's last parameter, after every SET value, which is why setParms binds
      // it after the common attributes.
      _updBuf.append(" where ");
      _updBuf.append("pmmonitorequipstatetbl");
      _updBuf.append("_oid = ?");
      com_obviro_broadscope_monitor_MonitorEquipStateInsertStatement = _insBuf.toString();
      com_obviro_broadscope_monitor_MonitorEquipStateUpdateStatement = _updBuf.toString();
      
      // Set as the last step, after both statements are stored, so the flag turns TRUE only once
      // the build has run to the end. An exception above leaves it FALSE, and the next accessor
      // call runs the build again.
      com_obviro_broadscope_monitor_MonitorEquipStateStaticSQLInitFlag = Boolean.TRUE;
    }
  }
  
  public String getJDBCTableName()
  {
    return "pmmonitorequipstatetbl";
  }
  
  public String getJDBCCollTableName()
  {
    return "pmmonitorequipstatetbl_c";
  }
  
  /**
   * Adds this table to whatever list the base class returns, creating a new list when the base
   * returns null.
   */
  public ArrayList getJDBCTableNames()
  {
    ArrayList _superList = super.getJDBCTableNames();
    if (_superList == null) {
      _superList = new ArrayList();
    }
    _superList.add("pmmonitorequipstatetbl");
    return _superList;
  }
  
  /**
   * These fixed answers agree with the abstractClass and tableType constants at the top of the
   * class.
   */
  public boolean isAbstract()
  {
    return false;
  }
  
  public boolean isNoTableClass()
  {
    return false;
  }
  
  public boolean isBOMCompatible()
  {
    return true;
  }
  
  public int getTableType()
  {
    return 1;
  }
  
  /**
   * Turns one result-set row into a bean. With pRtnObj false, only column 1 is read and returned
   * as an OWOID. pPos is the column just before the first one to read and is incremented before
   * every read. For an entry with pPos 0, the oid is column 1, ow_agentreachability is column 2
   * and ow_subjectoid is column 23.
   */
  public Object createObject(Connection pConn, IOWBean pOWBean, ResultSet pRS, int pPos, boolean pRtnObj, ArrayList pToBeRetrieved, boolean pIsEntry)
    throws Exception
  {
    if (!pRtnObj) {
      return new OWOID(pRS.getString(1));
    }
    MonitorEquipState _aBean = null;
    // A supplied bean is filled in place; otherwise OWUtility.newInstance creates one from the
    // class name.
    if (pOWBean == null) {
      _aBean = (MonitorEquipState)OWUtility.newInstance("com.obviro.broadscope.monitor.MonitorEquipState");
    } else {
      _aBean = (MonitorEquipState)pOWBean;
    }
    String _tmpStr = null;
    String _oid = null;
    
    // Only an entry row carries the oid column. The bean's handle is set from it only when the
    // bean has none yet, so an existing handle is kept.
    if (pIsEntry) {
      collTypes = null;
      _aBean.setNeedsData(this, false);
      pPos++;
      _oid = pRS.getString(pPos);
      if (_aBean.getHandle(true) == null) {
        _aBean.setHandle(this, new OWOID(_oid));
      }
    }
    // Reads follow AttribList order; a shift here puts every later value into the wrong property.
    pPos++;
    _aBean.setAgentReachability(pRS.getInt(pPos), false, this);
    pPos++;
    _aBean.setAvailable(pRS.getInt(pPos), false, this);
    pPos++;
    _aBean.setDeployedPartition(pRS.getString(pPos), false, this);
    pPos++;
    _aBean.setDeploymentState(pRS.getInt(pPos), false, this);
    pPos++;
    _aBean.setDeviceMgmtState(pRS.getString(pPos), false, this);
    pPos++;
    _aBean.setDisplayName(pRS.getString(pPos), false, this);
    pPos++;
    _aBean.setDomainID(pRS.getLong(pPos), false, this);
    pPos++;
    _aBean.setEnabled(pRS.getBoolean(pPos), false, this);
    pPos++;
    _aBean.setEquipMgrOID(pRS.getString(pPos), false, this);
    pPos++;
    _aBean.setErrorCode(pRS.getInt(pPos), false, this);
    pPos++;
    _aBean.setErrorMessage(pRS.getString(pPos), false, this);
    pPos++;
    _aBean.setExternalID(pRS.getString(pPos), false, this);
    pPos++;
    _aBean.setIsImplicit(pRS.getBoolean(pPos), false, this);
    pPos++;
    _aBean.setLastPolledDate(pRS.getLong(pPos), false, this);
    pPos++;
    _aBean.setMonitorOID(pRS.getString(pPos), false, this);
    pPos++;
    _aBean.setOverrideDomainID(pRS.getBoolean(pPos), false, this);
    pPos++;
    _aBean.setSeverity(pRS.getInt(pPos), false, this);
    pPos++;
    _aBean.setShortOID(pRS.getString(pPos), false, this);
    pPos++;
    _aBean.setSubjectKeyProperty(pRS.getString(pPos), false, this);
    pPos++;
    _aBean.setSubjectKeyType(pRS.getString(pPos), false, this);
    pPos++;
    _aBean.setSubjectKeyValue(pRS.getString(pPos), false, this);
    pPos++;
    _aBean.setSubjectOID(pRS.getString(pPos), false, this);
    
    // pPos still points at ow_subjectoid, so the common attributes are read from the columns after
    // it.
    setCommonAttribsIntoOWBean(pRS, _aBean, pPos);
    
    // After an entry is loaded, a keyed bean's key is refreshed and the bean is marked as not new,
    // which makes a later setParms call take the update path rather than the insert path.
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
   * Returns the cached insert text, building it first if the flag is still false. The same text
   * serves every bean.
   */
  public String prepareInsertStatement(IOWBean pOWBean, StringBuffer pBuffer, boolean pIsEntry)
    throws SQLException, Exception
  {
    if (!com_obviro_broadscope_monitor_MonitorEquipStateStaticSQLInitFlag.booleanValue()) {
      initClassStaticSQL();
    }
    return com_obviro_broadscope_monitor_MonitorEquipStateInsertStatement;
  }
  
  /**
   * Returns the cached update text, building it first if needed. Its parameters are the SET
   * values, then the common values, then the oid.
   */
  public String prepareUpdateStatement(IOWBean pOWBean, StringBuffer pBuffer, boolean pIsEntry)
    throws SQLException, Exception
  {
    if (!com_obviro_broadscope_monitor_MonitorEquipStateStaticSQLInitFlag.booleanValue()) {
      initClassStaticSQL();
    }
    return com_obviro_broadscope_monitor_MonitorEquipStateUpdateStatement;
  }
  
  /**
   * Binds a bean's values into pStatement, starting after the pCount parameters already set, and
   * returns the index of the last one bound. For a new entry the oid is bound first, matching the
   * insert column list; for an existing entry it is bound last, for the update's where clause.
   * Example with pCount 0: an insert binds the oid at 1, ow_agentreachability at 2 and
   * ow_subjectoid at 23, while an update binds those two attributes at 1 and 22.
   */
  public int setParms(Connection pConn, IOWBean pOWBean, PreparedStatement pStatement, Date pDate, String pUserID, String pSessionID, boolean pIsEntry, int pCount, Map pBindObjects, Statement pState, StringBuffer pParmBuffer)
    throws SQLException, Exception
  {
    int _count = pCount;
    OWJDBCTreeMapNode _mapNode = null;
    MonitorEquipState _aBean = (MonitorEquipState)pOWBean;
    
    if (pIsEntry) {
      if (_aBean.isNewInstance()) {
        _count++;
        pStatement.setString(_count, _aBean.getHandle().getOID());
      }
      // These flags are cleared before binding so that only a value truncated in this call sets
      // the binary flag again below.
      _aBean.setBinary(false, this);
      _aBean.setOWVectorEntry(false, this);
      _aBean.setOWHashtableEntry(false, this);
    }
    // Each index is incremented before its set call, so _count always names the last parameter
    // filled. The bind order must match AttribList.
    _count++;
    pStatement.setInt(_count, _aBean.getAgentReachability());
    _count++;
    pStatement.setInt(_count, _aBean.getAvailable());
    _count++;
    // A string longer than its column is cut to the length initMaxLenMap lists for that attribute,
    // here 40, so a 45-character partition is stored as its first 40 characters. Null is passed
    // through unchanged.
    if ((_aBean.getDeployedPartition() != null) && (_aBean.getDeployedPartition().length() > 40)) {
      pStatement.setString(_count, _aBean.getDeployedPartition().substring(0, 40));
    }
    else
    {
      pStatement.setString(_count, _aBean.getDeployedPartition());
    }
    _count++;
    pStatement.setInt(_count, _aBean.getDeploymentState());
    _count++;
    // Limit 25, matching DeviceMgmtState in initMaxLenMap.
    if ((_aBean.getDeviceMgmtState() != null) && (_aBean.getDeviceMgmtState().length() > 25)) {
      pStatement.setString(_count, _aBean.getDeviceMgmtState().substring(0, 25));
    }
    else
    {
      pStatement.setString(_count, _aBean.getDeviceMgmtState());
    }
    _count++;
    // DisplayName and EquipMgrOID below are both cut at 150 characters.
    if ((_aBean.getDisplayName() != null) && (_aBean.getDisplayName().length() > 150)) {
      pStatement.setString(_count, _aBean.getDisplayName().substring(0, 150));
    }
    else
    {
      pStatement.setString(_count, _aBean.getDisplayName());
    }
    _count++;
    pStatement.setLong(_count, _aBean.getDomainID());
    _count++;
    pStatement.setBoolean(_count, _aBean.getEnabled());
    _count++;
    if ((_aBean.getEquipMgrOID() != null) && (_aBean.getEquipMgrOID().length() > 150)) {
      pStatement.setString(_count, _aBean.getEquipMgrOID().substring(0, 150));
    }
    else
    {
      pStatement.setString(_count, _aBean.getEquipMgrOID());
    }
    _count++;
    pStatement.setInt(_count, _aBean.getErrorCode());
    _count++;
    // ErrorMessage and ExternalID, the two attributes with negative entries in the max-length map,
    // go through truncString rather than substring. When truncString returns something shorter,
    // the full text is stored in pBindObjects under the attribute name and the bean is flagged as
    // binary. The shortened text is still bound to the column.
    if ((_aBean.getErrorMessage() != null) && (_aBean.getErrorMessage().length() > 255)) {
      
      wscom_dorado_broadscope_monitor_MonitorEquipState = truncString("ErrorMessage", _aBean.getErrorMessage());
      if (wscom_dorado_broadscope_monitor_MonitorEquipState.length() < _aBean.getErrorMessage().length())
      {
        // The node records the attribute name, a type code and the full value; putting it replaces
        // any earlier map entry with the same name.
        _mapNode = new OWJDBCTreeMapNode("ErrorMessage", "S", "java.lang.String", null, _aBean.getErrorMessage(), false);
        
        pBindObjects.put("ErrorMessage", _mapNode);
        if (!_aBean.hasBinary()) {
          _aBean.setBinary(true, this);
        }
      }
      pStatement.setString(_count, wscom_dorado_broadscope_monitor_MonitorEquipState);
    }
    else
    {
      pStatement.setString(_count, _aBean.getErrorMessage());
    }
    _count++;
    if ((_aBean.getExternalID() != null) && (_aBean.getExternalID().length() > 255)) {
      
      // Same handling as ErrorMessage; the shared scratch field is overwritten here.
      wscom_dorado_broadscope_monitor_MonitorEquipState = truncString("ExternalID", _aBean.getExternalID());
      if (wscom_dorado_broadscope_monitor_MonitorEquipState.length() < _aBean.getExternalID().length())
      {
        _mapNode = new OWJDBCTreeMapNode("ExternalID", "S", "java.lang.String", null, _aBean.getExternalID(), false);
        
        pBindObjects.put("ExternalID", _mapNode);
        if (!_aBean.hasBinary()) {
          _aBean.setBinary(true, this);
        }
      }
      pStatement.setString(_count, wscom_dorado_broadscope_monitor_MonitorEquipState);
    }
    else
    {
      pStatement.setString(_count, _aBean.getExternalID());
    }
    _count++;
    pStatement.setBoolean(_count, _aBean.getIsImplicit());
    _count++;
    pStatement.setLong(_count, _aBean.getLastPolledDate());
    _count++;
    // Limit 128, matching MonitorOID in initMaxLenMap.
    if ((_aBean.getMonitorOID() != null) && (_aBean.getMonitorOID().length() > 128)) {
      pStatement.setString(_count, _aBean.getMonitorOID().substring(0, 128));
    }
    else
    {
      pStatement.setString(_count, _aBean.getMonitorOID());
    }
    _count++;
    pStatement.setBoolean(_count, _aBean.getOverrideDomainID());
    _count++;
    pStatement.setInt(_count, _aBean.getSeverity());
    _count++;
    // ShortOID, SubjectKeyProperty and SubjectKeyType are each cut at 20 characters.
    if ((_aBean.getShortOID() != null) && (_aBean.getShortOID().length() > 20)) {
      pStatement.setString(_count, _aBean.getShortOID().substring(0, 20));
    }
    else
    {
      pStatement.setString(_count, _aBean.getShortOID());
    }
    _count++;
    if ((_aBean.getSubjectKeyProperty() != null) && (_aBean.getSubjectKeyProperty().length() > 20)) {
      pStatement.setString(_count, _aBean.getSubjectKeyProperty().substring(0, 20));
    }
    else
    {
      pStatement.setString(_count, _aBean.getSubjectKeyProperty());
    }
    _count++;
    if ((_aBean.getSubjectKeyType() != null) && (_aBean.getSubjectKeyType().length() > 20)) {
      pStatement.setString(_count, _aBean.getSubjectKeyType().substring(0, 20));
    }
    else
    {
      pStatement.setString(_count, _aBean.getSubjectKeyType());
    }
    _count++;
    // Limit 80, matching SubjectKeyValue in initMaxLenMap; SubjectOID below uses 150.
    if ((_aBean.getSubjectKeyValue() != null) && (_aBean.getSubjectKeyValue().length() > 80)) {
      pStatement.setString(_count, _aBean.getSubjectKeyValue().substring(0, 80));
    }
    else
    {
      pStatement.setString(_count, _aBean.getSubjectKeyValue());
    }
    _count++;
    if ((_aBean.getSubjectOID() != null) && (_aBean.getSubjectOID().length() > 150)) {
      pStatement.setString(_count, _aBean.getSubjectOID().substring(0, 150));
    }
    else
    {
      pStatement.setString(_count, _aBean.getSubjectOID());
    }
    
    // Common attributes come last for both statements. The update branch binds the oid after them
    // because the update ends with its where clause on the oid. A non-entry call binds only the 22
    // entity values.
    if (pIsEntry) {
      if (pOWBean.isNewInstance()) {
        _count = setCommonAttribsIntoPreparedSQL(_aBean, pStatement, pDate, pUserID, pSessionID, _count, pBindObjects, pParmBuffer);
      }
      else
      {
        _count = setCommonAttribsForPreparedUpdateSQL(_aBean, pStatement, pDate, pUserID, pSessionID, _count, pBindObjects, pParmBuffer);
        
        _count++;
        pStatement.setString(_count, _aBean.getHandle().getOID());
      }
    }
    
    return _count;
  }
  
  /**
   * Reports this class's own flag; initClassStaticSQL checks the base class's state separately
   * through super.
   */
  public boolean isClassStaticInitialized() {
    return com_obviro_broadscope_monitor_MonitorEquipStateStaticSQLInitFlag.booleanValue();
  }
  
  /**
   * With pEntry true the list includes the oid and common columns; otherwise it holds only the 22
   * entity columns. The lists returned are the shared static ones.
   */
  public ArrayList getAttribList(boolean pEntry)
  {
    if (!com_obviro_broadscope_monitor_MonitorEquipStateStaticSQLInitFlag.booleanValue()) {
      initClassStaticSQL();
    }
    if (pEntry)
    {
      return com_obviro_broadscope_monitor_MonitorEquipStateAttribListAll;
    }
    return com_obviro_broadscope_monitor_MonitorEquipStateAttribList;
  }
  
  /**
   * The entry count is 1 + 22 + the number of common attributes; the non-entry count is always 22.
   */
  public int getAttribsCount(boolean pEntry)
  {
    if (!com_obviro_broadscope_monitor_MonitorEquipStateStaticSQLInitFlag.booleanValue()) {
      initClassStaticSQL();
    }
    if (pEntry)
    {
      return com_obviro_broadscope_monitor_MonitorEquipStateAttribListAll.size();
    }
    return com_obviro_broadscope_monitor_MonitorEquipStateAttribList.size();
  }
  
  /**
   * The non-entry fragment starts with ", " and has no select keyword, so it has to follow another
   * column. The entry string is a complete prefix ending in " from ".
   */
  public String getAttribListForSelect(boolean pEntry)
  {
    if (!com_obviro_broadscope_monitor_MonitorEquipStateStaticSQLInitFlag.booleanValue()) {
      initClassStaticSQL();
    }
    if (pEntry)
    {
      return com_obviro_broadscope_monitor_MonitorEquipStateAttribListSelectAll;
    }
    return com_obviro_broadscope_monitor_MonitorEquipStateAttribListSelect;
  }
  
  /**
   * Built once by copying the base class's list; this class adds no encrypted attributes of its
   * own.
   */
  public ArrayList getEncryptedAttribList()
  {
    if (com_obviro_broadscope_monitor_MonitorEquipStateEncAttribList == null) {
      ArrayList _encList = new ArrayList(10);
      _encList.addAll(super.getEncryptedAttribList());
      com_obviro_broadscope_monitor_MonitorEquipStateEncAttribList = _encList;
    }
    return com_obviro_broadscope_monitor_MonitorEquipStateEncAttribList;
  }
  
  /**
   * Fills the map once; a non-empty map counts as already filled. The dummy entry is put first, so
   * the map is non-empty as soon as filling starts.
   */
  public static void initMaxLenMap()
  {
    if (mlMapcom_dorado_broadscope_monitor_MonitorEquipState.size() > 0) {
      return;
    }
    synchronized (mlMapcom_dorado_broadscope_monitor_MonitorEquipState)
    {
      mlMapcom_dorado_broadscope_monitor_MonitorEquipState.put(MAX_LEN_MAP_DUMMY, new Integer(0));
      mlMapcom_dorado_broadscope_monitor_MonitorEquipState.put("DeployedPartition", new Integer(40));
      mlMapcom_dorado_broadscope_monitor_MonitorEquipState.put("DeviceMgmtState", new Integer(25));
      mlMapcom_dorado_broadscope_monitor_MonitorEquipState.put("DisplayName", new Integer(150));
      mlMapcom_dorado_broadscope_monitor_MonitorEquipState.put("EquipMgrOID", new Integer(150));
      mlMapcom_dorado_broadscope_monitor_MonitorEquipState.put("ErrorMessage", new Integer(-255));
      mlMapcom_dorado_broadscope_monitor_MonitorEquipState.put("ExternalID", new Integer(-255));
      mlMapcom_dorado_broadscope_monitor_MonitorEquipState.put("MonitorOID", new Integer(128));
      mlMapcom_dorado_broadscope_monitor_MonitorEquipState.put("ShortOID", new Integer(20));
      mlMapcom_dorado_broadscope_monitor_MonitorEquipState.put("SubjectKeyProperty", new Integer(20));
      mlMapcom_dorado_broadscope_monitor_MonitorEquipState.put("SubjectKeyType", new Integer(20));
      mlMapcom_dorado_broadscope_monitor_MonitorEquipState.put("SubjectKeyValue", new Integer(80));
      mlMapcom_dorado_broadscope_monitor_MonitorEquipState.put("SubjectOID", new Integer(150));
    }
  }
  
  /**
   * Looks up an attribute's maximum length, filling the map on first use. ShortOID gives 20,
   * ErrorMessage gives -255, and a name not listed here, such as any common attribute, is answered
   * by the base class.
   */
  protected int getMaxLenByAttrib(String pName)
  {
    if (mlMapcom_dorado_broadscope_monitor_MonitorEquipState.size() == 0) {
      initMaxLenMap();
    }
    Object _maxLen = mlMapcom_dorado_broadscope_monitor_MonitorEquipState.get(pName);
    if (_maxLen == null) {
      return super.getMaxLenByAttrib(pName);
    }
    return ((Integer)_maxLen).intValue();
  }
  
  /**
   * Each getter from here on builds its SQL through the matching base-class create method on its
   * first call, then returns the cached static string, so the text is shared by every instance of
   * this helper.
   */
  protected String getLockByTableSQLUseOID()
  {
    if (com_obviro_broadscope_monitor_MonitorEquipStateLockSQLUseOID == null) {
      com_obviro_broadscope_monitor_MonitorEquipStateLockSQLUseOID = createLockByTableSQLUseOID();
    }
    return com_obviro_broadscope_monitor_MonitorEquipStateLockSQLUseOID;
  }
  
  protected String getLockByTableSQLUseIN()
  {
    if (com_obviro_broadscope_monitor_MonitorEquipStateLockSQLUseIn == null) {
      com_obviro_broadscope_monitor_MonitorEquipStateLockSQLUseIn = createLockByTableSQLUseIN();
    }
    return com_obviro_broadscope_monitor_MonitorEquipStateLockSQLUseIn;
  }
  
  protected String getLockByTableSQLUseChunk()
  {
    if (com_obviro_broadscope_monitor_MonitorEquipStateLockSQLUseChunk == null) {
      com_obviro_broadscope_monitor_MonitorEquipStateLockSQLUseChunk = createLockByTableSQLUseChunk();
    }
    return com_obviro_broadscope_monitor_MonitorEquipStateLockSQLUseChunk;
  }
  
  protected String getUnLockByTableSQLUseOID()
  {
    if (com_obviro_broadscope_monitor_MonitorEquipStateUnlockSQLUseOID == null) {
      com_obviro_broadscope_monitor_MonitorEquipStateUnlockSQLUseOID = createUnLockByTableSQLUseOID();
    }
    return com_obviro_broadscope_monitor_MonitorEquipStateUnlockSQLUseOID;
  }
  
  protected String getUnLockByTableSQLUseIN()
  {
    if (com_obviro_broadscope_monitor_MonitorEquipStateUnlockSQLUseIN == null) {
      com_obviro_broadscope_monitor_MonitorEquipStateUnlockSQLUseIN = createUnLockByTableSQLUseIN();
    }
    return com_obviro_broadscope_monitor_MonitorEquipStateUnlockSQLUseIN;
  }
  
  protected String getUnLockByTableSQLUseChunk()
  {
    if (com_obviro_broadscope_monitor_MonitorEquipStateUnlockSQLUseChunk == null) {
      com_obviro_broadscope_monitor_MonitorEquipStateUnlockSQLUseChunk = createUnLockByTableSQLUseChunk();
    }
    return com_obviro_broadscope_monitor_MonitorEquipStateUnlockSQLUseChunk;
  }
  
  protected String getDeleteByTableSQLUseOID()
  {
    if (com_obviro_broadscope_monitor_MonitorEquipStateDeleteSQLUseOID == null) {
      com_obviro_broadscope_monitor_MonitorEquipStateDeleteSQLUseOID = createDeleteByTableSQLUseOID();
    }
    return com_obviro_broadscope_monitor_MonitorEquipStateDeleteSQLUseOID;
  }
  
  protected String getDeleteByTableSQLUseIN()
  {
    if (com_obviro_broadscope_monitor_MonitorEquipStateDeleteSQLUseIN == null) {
      com_obviro_broadscope_monitor_MonitorEquipStateDeleteSQLUseIN = createDeleteByTableSQLUseIN();
    }
    return com_obviro_broadscope_monitor_MonitorEquipStateDeleteSQLUseIN;
  }
  
  protected String getDeleteByTableSQLUseChunk()
  {
    if (com_obviro_broadscope_monitor_MonitorEquipStateDeleteSQLUseChunk == null) {
      com_obviro_broadscope_monitor_MonitorEquipStateDeleteSQLUseChunk = createDeleteByTableSQLUseChunk();
    }
    return com_obviro_broadscope_monitor_MonitorEquipStateDeleteSQLUseChunk;
  }
  
  protected String getSelForUpdByTblUseOIDSQL()
  {
    if (com_obviro_broadscope_monitor_MonitorEquipStateSelForUpdUseOID == null) {
      com_obviro_broadscope_monitor_MonitorEquipStateSelForUpdUseOID = createSelForUpdByTblUseOIDSQL();
    }
    return com_obviro_broadscope_monitor_MonitorEquipStateSelForUpdUseOID;
  }
  
  protected String getSelForUpdByTblUseINSQL()
  {
    if (com_obviro_broadscope_monitor_MonitorEquipStateSelForUpdUseIN == null) {
      com_obviro_broadscope_monitor_MonitorEquipStateSelForUpdUseIN = createSelForUpdByTblUseINSQL();
    }
    return com_obviro_broadscope_monitor_MonitorEquipStateSelForUpdUseIN;
  }
  
  protected String getSelForUpdByTblUseChunkSQL()
  {
    if (com_obviro_broadscope_monitor_MonitorEquipStateSelForUpdUseChunk == null) {
      com_obviro_broadscope_monitor_MonitorEquipStateSelForUpdUseChunk = createSelForUpdByTblUseChunkSQL();
    }
    return com_obviro_broadscope_monitor_MonitorEquipStateSelForUpdUseChunk;
  }
  
  protected String getSelForUpdByTblUseKeySQL()
  {
    if (com_obviro_broadscope_monitor_MonitorEquipStateSelForUpdUseKey == null) {
      com_obviro_broadscope_monitor_MonitorEquipStateSelForUpdUseKey = createSelForUpdByTblUseKeySQL();
    }
    return com_obviro_broadscope_monitor_MonitorEquipStateSelForUpdUseKey;
  }
  
  protected String getSqlForQueryByOIDsInBatchOf100()
  {
    if (com_obviro_broadscope_monitor_MonitorEquipStateSqlForQbOIDs == null) {
      com_obviro_broadscope_monitor_MonitorEquipStateSqlForQbOIDs = createSqlForQueryByOIDsInBatchOf100();
    }
    return com_obviro_broadscope_monitor_MonitorEquipStateSqlForQbOIDs;
  }
  
  protected String getOIDSqlForQueryByOIDsInBatchOf100()
  {
    if (com_obviro_broadscope_monitor_MonitorEquipStateOidOnlySqlForQbOIDs == null) {
      com_obviro_broadscope_monitor_MonitorEquipStateOidOnlySqlForQbOIDs = createOIDSqlForQueryByOIDsInBatchOf100();
    }
    return com_obviro_broadscope_monitor_MonitorEquipStateOidOnlySqlForQbOIDs;
  }
  
  protected String getSqlForQueryByKey()
  {
    if (com_obviro_broadscope_monitor_MonitorEquipStateSqlForQbKey == null) {
      com_obviro_broadscope_monitor_MonitorEquipStateSqlForQbKey = createSqlForQueryByKey();
    }
    return com_obviro_broadscope_monitor_MonitorEquipStateSqlForQbKey;
  }
  
  protected String getOidOnlySqlForQueryByKey()
  {
    if (com_obviro_broadscope_monitor_MonitorEquipStateOidOnlySqlForQbKey == null) {
      com_obviro_broadscope_monitor_MonitorEquipStateOidOnlySqlForQbKey = createOidOnlySqlForQueryByKey();
    }
    return com_obviro_broadscope_monitor_MonitorEquipStateOidOnlySqlForQbKey;
  }
  
  protected String getSqlForQueryByOID()
  {
    if (com_obviro_broadscope_monitor_MonitorEquipStateSqlForQbOID == null) {
      com_obviro_broadscope_monitor_MonitorEquipStateSqlForQbOID = createSqlForQueryByOID();
    }
    return com_obviro_broadscope_monitor_MonitorEquipStateSqlForQbOID;
  }
  
  protected String getOidOnlySqlForQueryByOID()
  {
    if (com_obviro_broadscope_monitor_MonitorEquipStateOidOnlySqlForQbOID == null) {
      com_obviro_broadscope_monitor_MonitorEquipStateOidOnlySqlForQbOID = createOidOnlySqlForQueryByOID();
    }
    return com_obviro_broadscope_monitor_MonitorEquipStateOidOnlySqlForQbOID;
  }
  
  protected String getSqlForQueryByClass()
  {
    if (com_obviro_broadscope_monitor_MonitorEquipStateSqlForQbClass == null) {
      com_obviro_broadscope_monitor_MonitorEquipStateSqlForQbClass = createSqlForQueryByClass();
    }
    return com_obviro_broadscope_monitor_MonitorEquipStateSqlForQbClass;
  }
  
  protected String getSqlForQueryByClassWOMax()
  {
    if (com_obviro_broadscope_monitor_MonitorEquipStateSqlForQbClassWOMax == null) {
      com_obviro_broadscope_monitor_MonitorEquipStateSqlForQbClassWOMax = createSqlForQueryByClassWOMax();
    }
    return com_obviro_broadscope_monitor_MonitorEquipStateSqlForQbClassWOMax;
  }
  
  protected String getOidOnlySqlForQueryByClass()
  {
    if (com_obviro_broadscope_monitor_MonitorEquipStateOidOnlySqlForQbClass == null) {
      com_obviro_broadscope_monitor_MonitorEquipStateOidOnlySqlForQbClass = createOidOnlySqlForQueryByClass();
    }
    return com_obviro_broadscope_monitor_MonitorEquipStateOidOnlySqlForQbClass;
  }
  
  protected String getOidOnlySqlForQueryByClassWOMax()
  {
    if (com_obviro_broadscope_monitor_MonitorEquipStateOidOnlySqlForQbClassWOMax == null) {
      com_obviro_broadscope_monitor_MonitorEquipStateOidOnlySqlForQbClassWOMax = createOidOnlySqlForQueryByClassWOMax();
    }
    return com_obviro_broadscope_monitor_MonitorEquipStateOidOnlySqlForQbClassWOMax;
  }
  
  protected String getCheckDanglingBeanSql()
  {
    if (com_obviro_broadscope_monitor_MonitorEquipStateCheckDanglingBeanSql == null) {
      com_obviro_broadscope_monitor_MonitorEquipStateCheckDanglingBeanSql = createCheckDanglingBeanSql();
    }
    return com_obviro_broadscope_monitor_MonitorEquipStateCheckDanglingBeanSql;
  }
  
  protected String getCheckDanglingBeansSql()
  {
    if (com_obviro_broadscope_monitor_MonitorEquipStateCheckDanglingBeansSql == null) {
      com_obviro_broadscope_monitor_MonitorEquipStateCheckDanglingBeansSql = createCheckDanglingBeansSql();
    }
    return com_obviro_broadscope_monitor_MonitorEquipStateCheckDanglingBeansSql;
  }
  
  /**
   * Describes five indexes on this table by column list. The third spans monitoroid, subjectoid
   * and externalid in that order, and only the fourth passes true as its boolean argument.
   */
  public List<OWJDBCIndexEntry> getIndexEntries()
  {
    List<OWJDBCIndexEntry> _entries = new ArrayList<>();
    _entries.add(new OWJDBCIndexEntry("pmmonitorequipstatetbl_1", false, "deployedpartition", null, null, null));
    _entries.add(new OWJDBCIndexEntry("pmmonitorequipstatetbl_2", false, "equipmgroid", null, null, null));
    _entries.add(new OWJDBCIndexEntry("pmmonitorequipstatetbl_3", false, "monitoroid,subjectoid,externalid", null, null, null));
    _entries.add(new OWJDBCIndexEntry("pmmonitorequipstatetbl_4", true, "shortoid,domainid", null, null, null));
    _entries.add(new OWJDBCIndexEntry("pmmonitorequipstatetbl_5", false, "subjectoid", null, null, null));
    return _entries;
  }
  
  /**
   * Same value as tableName and originalTableName, which fits isTableNameOverridden returning
   * false.
   */
  public String getOriginalTableName()
  {
    return "pmmonitorequipstatetbl";
  }
  
  public boolean isTableNameOverridden()
  {
    return false;
  }
}
