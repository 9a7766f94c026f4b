/*
 * Maps RollupMeta beans to and from rows of the pm_rollup_meta table. It keeps seven columns: a
 * date string, start, end and last-processed longs, an int rollup type, and subscription and table
 * id strings. initClassStaticSQL builds the column lists and the insert and update text once, in
 * static fields that every instance shares; the getters build them on first use. setParms binds
 * values in the same column order that text lists, and createObject reads rows back in that order.
 * The lock, unlock, delete and query SQL come from inherited builders and are cached the same way.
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

public class RollupMetaJDBCHelper
  extends OWBaseJDBCHelper
  implements IOWCustomJDBCHelper70
{
  public static final boolean abstractClass = false;
  public static final int tableType = 16;
  public static final String tableName = "pm_rollup_meta";
  public static final String originalTableName = "pm_rollup_meta";
  public static final String collTableName = "pm_rollup_meta_c";
  private String wscom_dorado_broadscope_retention_RollupMeta = null;
  private static TreeMap mlMapcom_dorado_broadscope_retention_RollupMeta = new TreeMap();
  private static Boolean com_obviro_broadscope_retention_RollupMetaStaticSQLInitFlag = Boolean.valueOf(false);
  protected static volatile ArrayList com_obviro_broadscope_retention_RollupMetaEncAttribList = null;
  protected static ArrayList com_obviro_broadscope_retention_RollupMetaAttribList = null;
  protected static ArrayList com_obviro_broadscope_retention_RollupMetaAttribListAll = null;
  protected static String com_obviro_broadscope_retention_RollupMetaAttribListSelect = null;
  protected static String com_obviro_broadscope_retention_RollupMetaAttribListSelectAll = null;
  protected static String com_obviro_broadscope_retention_RollupMetaInsertStatement = null;
  protected static String com_obviro_broadscope_retention_RollupMetaUpdateStatement = null;
  private static String com_obviro_broadscope_retention_RollupMetaLockSQLUseOID = null;
  private static String com_obviro_broadscope_retention_RollupMetaLockSQLUseIn = null;
  private static String com_obviro_broadscope_retention_RollupMetaLockSQLUseChunk = null;
  private static String com_obviro_broadscope_retention_RollupMetaUnlockSQLUseOID = null;
  private static String com_obviro_broadscope_retention_RollupMetaUnlockSQLUseIN = null;
  private static String com_obviro_broadscope_retention_RollupMetaUnlockSQLUseChunk = null;
  private static String com_obviro_broadscope_retention_RollupMetaDeleteSQLUseOID = null;
  private static String com_obviro_broadscope_retention_RollupMetaDeleteSQLUseIN = null;
  private static String com_obviro_broadscope_retention_RollupMetaDeleteSQLUseChunk = null;
  private static String com_obviro_broadscope_retention_RollupMetaSelForUpdUseOID = null;
  private static String com_obviro_broadscope_retention_RollupMetaSelForUpdUseKey = null;
  private static String com_obviro_broadscope_retention_RollupMetaSelForUpdUseKeyAck = null;
  private static String com_obviro_broadscope_retention_RollupMetaSelForUpdUseIN = null;
  private static String com_obviro_broadscope_retention_RollupMetaSelForUpdUseChunk = null;
  private static String com_obviro_broadscope_retention_RollupMetaSqlForQbOIDs = null;
  private static String com_obviro_broadscope_retention_RollupMetaOidOnlySqlForQbOIDs = null;
  private static String com_obviro_broadscope_retention_RollupMetaSqlForQbKey = null;
  private static String com_obviro_broadscope_retention_RollupMetaOidOnlySqlForQbKey = null;
  private static String com_obviro_broadscope_retention_RollupMetaSqlForQbOID = null;
  private static String com_obviro_broadscope_retention_RollupMetaOidOnlySqlForQbOID = null;
  private static String com_obviro_broadscope_retention_RollupMetaSqlForQbClass = null;
  private static String com_obviro_broadscope_retention_RollupMetaOidOnlySqlForQbClass = null;
  private static String com_obviro_broadscope_retention_RollupMetaSqlForQbClassWOMax = null;
  private static String com_obviro_broadscope_retention_RollupMetaOidOnlySqlForQbClassWOMax = null;
  private static String com_obviro_broadscope_retention_RollupMetaCheckDanglingBeanSql = null;
  private static String com_obviro_broadscope_retention_RollupMetaCheckDanglingBeansSql = null;
  
  public RollupMetaJDBCHelper()
  {
    this(768);
  }
  
  public RollupMetaJDBCHelper(boolean pInitialize)
  {
    super(pInitialize);
  }
  
  /**
   * Only this constructor, and the no-argument one that chains to it, sets the inherited base
   * table name, and only when it is still null. The boolean constructor leaves that field as the
   * superclass set it.
   */
  public RollupMetaJDBCHelper(int pLockingType)
  {
    super(pLockingType);
    if (baseJDBCTableName == null) {
      baseJDBCTableName = "pm_rollup_meta";
    }
  }
  
  protected synchronized void initClassStaticSQL()
  {
    // Every lazy getter in this class calls this method when the flag is false. A second call
    // after setup returns at once and builds nothing.
    synchronized (com_obviro_broadscope_retention_RollupMetaStaticSQLInitFlag)
    {
      if (com_obviro_broadscope_retention_RollupMetaStaticSQLInitFlag.booleanValue()) {
        return;
      }
      // The superclass must be set up first, because commonAttribList and
      // commonAttribListForSelect, appended below, come from its static setup.
      if (!super.isClassStaticInitialized()) {
        super.initClassStaticSQL();
      }
      OWAttributeValuePair _avp = null;
      
      // The full list starts with the OID column. For entry reads, createObject expects the OID in
      // the column just before the seven attributes.
      com_obviro_broadscope_retention_RollupMetaAttribListAll = new ArrayList(0);
      com_obviro_broadscope_retention_RollupMetaAttribListSelectAll = "";
      com_obviro_broadscope_retention_RollupMetaInsertStatement = "";
      com_obviro_broadscope_retention_RollupMetaUpdateStatement = "";
      String _oidCol = "pm_rollup_meta_oid";
      _avp = new OWAttributeValuePair(_oidCol, "VARCHAR2");
      com_obviro_broadscope_retention_RollupMetaAttribListAll.add(_avp);
      com_obviro_broadscope_retention_RollupMetaAttribListSelectAll = "Select " + _oidCol;
      
      // The order of these seven pairs matches the order createObject reads and setParms binds:
      // date, end time, last processed, rollup type, start time, subscription OID, table id.
      // Reorder one place and you must reorder all of them.
      com_obviro_broadscope_retention_RollupMetaAttribList = new ArrayList(11);
      _avp = new OWAttributeValuePair("ow_date", "VARCHAR2");
      com_obviro_broadscope_retention_RollupMetaAttribList.add(_avp);
      _avp = new OWAttributeValuePair("ow_endtime", "NUMBER");
      com_obviro_broadscope_retention_RollupMetaAttribList.add(_avp);
      _avp = new OWAttributeValuePair("ow_lastprocessed", "NUMBER");
      com_obviro_broadscope_retention_RollupMetaAttribList.add(_avp);
      _avp = new OWAttributeValuePair("ow_rolluptypeid", "NUMBER");
      com_obviro_broadscope_retention_RollupMetaAttribList.add(_avp);
      _avp = new OWAttributeValuePair("ow_starttime", "NUMBER");
      com_obviro_broadscope_retention_RollupMetaAttribList.add(_avp);
      _avp = new OWAttributeValuePair("ow_subscriptionoid", "VARCHAR2");
      com_obviro_broadscope_retention_RollupMetaAttribList.add(_avp);
      _avp = new OWAttributeValuePair("ow_tableid", "VARCHAR2");
      com_obviro_broadscope_retention_RollupMetaAttribList.add(_avp);
      // The text starts with a comma so it can follow another column directly, as it follows the
      // OID in the Select-all text built below.
      com_obviro_broadscope_retention_RollupMetaAttribListSelect = ", ow_date, ow_endtime, ow_lastprocessed, ow_rolluptypeid, ow_starttime, ow_subscriptionoid, ow_tableid";
      
      com_obviro_broadscope_retention_RollupMetaAttribListAll.addAll(com_obviro_broadscope_retention_RollupMetaAttribList);
      com_obviro_broadscope_retention_RollupMetaAttribListSelectAll = (com_obviro_broadscope_retention_RollupMetaAttribListSelectAll + com_obviro_broadscope_retention_RollupMetaAttribListSelect);
      StringBuffer _extraBuf = new StringBuffer(200);
      
      // _extraBuf receives nothing, so this adds an empty string and leaves the select text
      // unchanged.
      com_obviro_broadscope_retention_RollupMetaAttribListSelectAll = (com_obviro_broadscope_retention_RollupMetaAttribListSelectAll + _extraBuf.toString());
      
      com_obviro_broadscope_retention_RollupMetaAttribListAll.addAll(commonAttribList);
      // The select text ends with " from " and no table name. It reads "Select pm_rollup_meta_oid,
      // ow_date, ... , ow_tableid" followed by the common columns.
      com_obviro_broadscope_retention_RollupMetaAttribListSelectAll = (com_obviro_broadscope_retention_RollupMetaAttribListSelectAll + (commonAttribListForSelect + " from "));
      StringBuffer _insBuf = new StringBuffer(500);
      StringBuffer _updBuf = new StringBuffer(500);
      _insBuf.append("Insert into ");
      _insBuf.append("pm_rollup_meta");
      _insBuf.append("(");
      _updBuf.append("Update ");
      _updBuf.append("pm_rollup_meta");
      _updBuf.append(" Set ");
      
      String _seqAttribName = "pm_rollup_meta_seq";
      String _oidAttribName = "pm_rollup_meta_oid";
      
      boolean _first = true;
      boolean _addSeparator = false;
      // One pass builds both statements. Every column goes into the insert column list. The update
      // SET list leaves out any column named pm_rollup_meta_seq, pm_rollup_meta_oid or "Object",
      // so the OID is never reassigned.
      for (Iterator _it = com_obviro_broadscope_retention_RollupMetaAttribListAll.iterator(); _it.hasNext();)
      {
        if (_first) {
          _first = false;
        } else {
          _insBuf.append(", ");
        }
        _avp = (OWAttributeValuePair)_it.next();
        _insBuf.append(_avp.getAttributeName());
        if ((!_avp.getAttributeName().equals(_seqAttribName)) && (!_avp.getAttributeName().equals(_oidAttribName)) && (!_avp.getAttributeName().equals("Object")))
        {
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
      // The loop writes one placeholder fewer than the number of columns. The empty_blob()
      // appended after it fills whichever column comes last in the combined list. With the OID,
      // seven attributes and c common columns, that is 7 + c placeholders.
      for (int i = 0; i < com_obviro_broadscope_retention_RollupMetaAttribListAll.size() - 1; i++) {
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
      
      // The OID placeholder in the WHERE clause comes after every SET placeholder. This is why
      // setParms binds the OID last for an existing entry.
      _updBuf.append(" where ");
      _updBuf.append("pm_rollup_meta");
      _updBuf.append("_oid = ?");
      com_obviro_broadscope_retention_RollupMetaInsertStatement = _insBuf.toString();
      com_obviro_broadscope_retention_RollupMetaUpdateStatement = _updBuf.toString();
      // The flag is set only after both statements are assigned, so the early-return check never
      // skips setup while the texts are still partly built.
      com_obviro_broadscope_retention_RollupMetaStaticSQLInitFlag = Boolean.TRUE;
      return;
    }
  }
  
  public String getJDBCTableName()
  {
    return "pm_rollup_meta";
  }
  
  public String getJDBCCollTableName()
  {
    return "pm_rollup_meta_c";
  }
  
  public ArrayList getJDBCTableNames()
  {
    // The superclass list may be null; in that case a new list is created. This table's name is
    // then appended, after any names the superclass supplied.
    ArrayList _superList = super.getJDBCTableNames();
    if (_superList == null) {
      _superList = new ArrayList();
    }
    _superList.add("pm_rollup_meta");
    
    return _superList;
  }
  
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
    return false;
  }
  
  public int getTableType()
  {
    return 16;
  }
  
  /**
   * Fills a RollupMeta from the current row, starting after column pPos. When pRtnObj is false,
   * only the OID in column 1 is read and returned, and no bean is built.
   */
  public Object createObject(Connection pConn, IOWBean pOWBean, ResultSet pRS, int pPos, boolean pRtnObj, ArrayList pToBeRetrieved, boolean pIsEntry)
    throws Exception
  {
    if (!pRtnObj) {
      return new OWOID(pRS.getString(1));
    }
    RollupMeta _aBean = null;
    if (pOWBean == null)
    {
      // With no bean supplied, a RollupMeta is created by class name. Otherwise the caller's bean
      // is filled in place, and it must be a RollupMeta or the cast fails.
      _aBean = (RollupMeta)OWUtility.newInstance("com.obviro.broadscope.retention.RollupMeta");
    }
    else
    {
      _aBean = (RollupMeta)pOWBean;
    }
    String _tmpStr = null;
    String _oid = null;
    if (pIsEntry)
    {
      collTypes = null;
      _aBean.setNeedsData(this, false);
      
      pPos++;
      _oid = pRS.getString(pPos);
      // An existing handle is kept. Only a bean without one gets the OID read from this row.
      if (_aBean.getHandle(true) == null) {
        _aBean.setHandle(this, new OWOID(_oid));
      }
      
    }
    // Each setter is passed false along with this helper. Each column is read with the getter that
    // matches its type: string, long or int.
    pPos++;
    _aBean.setDate(pRS.getString(pPos), false, this);
    pPos++;
    _aBean.setEndTime(pRS.getLong(pPos), false, this);
    pPos++;
    _aBean.setLastProcessed(pRS.getLong(pPos), false, this);
    pPos++;
    _aBean.setRollupTypeID(pRS.getInt(pPos), false, this);
    pPos++;
    _aBean.setStartTime(pRS.getLong(pPos), false, this);
    pPos++;
    _aBean.setSubscriptionOID(pRS.getString(pPos), false, this);
    pPos++;
    _aBean.setTableID(pRS.getString(pPos), false, this);
    
    // Common columns are read starting after the last own column, so their position depends on the
    // pPos reached here.
    setCommonAttribsIntoOWBean(pRS, _aBean, pPos);
    if (pIsEntry)
    {
      collTypes = null;
      // The bean is marked as not new, so a later save through setParms takes the update branch,
      // which binds the OID at the end for the WHERE clause.
      if (_aBean.isKeyed()) {
        _aBean.updateKEY();
      }
      _aBean.setNewInstance(this, false);
    }
    return _aBean;
  }
  
  /**
   * The bean and buffer arguments are ignored. Every bean gets the same shared text, built on
   * first use.
   */
  public String prepareInsertStatement(IOWBean pOWBean, StringBuffer pBuffer, boolean pIsEntry)
    throws SQLException, Exception
  {
    if (!com_obviro_broadscope_retention_RollupMetaStaticSQLInitFlag) {
      initClassStaticSQL();
    }
    return com_obviro_broadscope_retention_RollupMetaInsertStatement;
  }
  
  /**
   * As with insert, one shared UPDATE text serves every bean. Its placeholders run from the seven
   * attributes through the common columns, with the OID last.
   */
  public String prepareUpdateStatement(IOWBean pOWBean, StringBuffer pBuffer, boolean pIsEntry)
    throws SQLException, Exception
  {
    if (!com_obviro_broadscope_retention_RollupMetaStaticSQLInitFlag) {
      initClassStaticSQL();
    }
    return com_obviro_broadscope_retention_RollupMetaUpdateStatement;
  }
  
  /**
   * Binds values in the order the insert or update text expects. New entries take the OID first,
   * then the seven attributes, then the common columns. Existing entries take the seven
   * attributes, then the common update columns, then the OID for the WHERE clause. A non-entry
   * call binds only the seven attributes. The returned count includes the common columns, and on
   * update the trailing OID.
   */
  public int setParms(Connection pConn, IOWBean pOWBean, PreparedStatement pStatement, Date pDate, String pUserID, String pSessionID, boolean pIsEntry, int pCount, Map pBindObjects, Statement pState, StringBuffer pParmBuffer)
    throws SQLException, Exception
  {
    int _count = pCount;
    OWJDBCTreeMapNode _mapNode = null;
    
    RollupMeta _aBean = (RollupMeta)pOWBean;
    if (pIsEntry)
    {
      if (_aBean.isNewInstance())
      {
        _count++;
        pStatement.setString(_count, _aBean.getHandle().getOID());
      }
      // These three bean flags are cleared before any value is bound, and only for entry calls.
      _aBean.setBinary(false, this);
      _aBean.setOWVectorEntry(false, this);
      _aBean.setOWHashtableEntry(false, this);
    }
    _count++;
    // Strings are cut to the caps that initMaxLenMap records: 8 for the date, 100 for the
    // subscription OID and 30 for the table id. A date of "ABCDEFGHIJ" is bound as "ABCDEFGH". A
    // null value is passed to setString unchanged.
    if ((_aBean.getDate() != null) && (_aBean.getDate().length() > 8)) {
      pStatement.setString(_count, _aBean.getDate().substring(0, 8));
    } else {
      pStatement.setString(_count, _aBean.getDate());
    }
    _count++;
    pStatement.setLong(_count, _aBean.getEndTime());
    
    _count++;
    pStatement.setLong(_count, _aBean.getLastProcessed());
    
    _count++;
    pStatement.setInt(_count, _aBean.getRollupTypeID());
    
    _count++;
    pStatement.setLong(_count, _aBean.getStartTime());
    
    _count++;
    if ((_aBean.getSubscriptionOID() != null) && (_aBean.getSubscriptionOID().length() > 100)) {
      pStatement.setString(_count, _aBean.getSubscriptionOID().substring(0, 100));
    } else {
      pStatement.setString(_count, _aBean.getSubscriptionOID());
    }
    _count++;
    if ((_aBean.getTableID() != null) && (_aBean.getTableID().length() > 30)) {
      pStatement.setString(_count, _aBean.getTableID().substring(0, 30));
    } else {
      pStatement.setString(_count, _aBean.getTableID());
    }
    // Choosing the common-column helper by isNewInstance keeps the binding order in step with
    // whichever statement the caller prepared: the insert column list, or the update SET list
    // followed by the WHERE OID.
    if (pIsEntry)
    {
      if (pOWBean.isNewInstance())
      {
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
   * Writes the same values setParms binds, as text in pParmBuffer, each followed by ", ". It uses
   * the same truncation and the same order. The count advances by one per value, as in setParms.
   */
  public int getParms(Connection pConn, IOWBean pOWBean, Date pDate, String pUserID, String pSessionID, boolean pIsEntry, int pCount, Map pBindObjects, Statement pState, StringBuffer pParmBuffer)
    throws SQLException, Exception
  {
    int _count = pCount;
    
    RollupMeta _aBean = (RollupMeta)pOWBean;
    if ((pIsEntry) && (_aBean.isNewInstance()))
    {
      _count++;
      pParmBuffer.append(_aBean.getHandle().getOID());
      pParmBuffer.append(", ");
    }
    _count++;
    if ((_aBean.getDate() != null) && (_aBean.getDate().length() > 8))
    {
      pParmBuffer.append(_aBean.getDate().substring(0, 8));
      pParmBuffer.append(", ");
    }
    else
    {
      pParmBuffer.append(_aBean.getDate());
      pParmBuffer.append(", ");
    }
    _count++;
    pParmBuffer.append(_aBean.getEndTime());
    pParmBuffer.append(", ");
    
    _count++;
    pParmBuffer.append(_aBean.getLastProcessed());
    pParmBuffer.append(", ");
    
    _count++;
    pParmBuffer.append(_aBean.getRollupTypeID());
    pParmBuffer.append(", ");
    
    _count++;
    pParmBuffer.append(_aBean.getStartTime());
    pParmBuffer.append(", ");
    
    _count++;
    if ((_aBean.getSubscriptionOID() != null) && (_aBean.getSubscriptionOID().length() > 100))
    {
      pParmBuffer.append(_aBean.getSubscriptionOID().substring(0, 100));
      pParmBuffer.append(", ");
    }
    else
    {
      pParmBuffer.append(_aBean.getSubscriptionOID());
      pParmBuffer.append(", ");
    }
    _count++;
    if ((_aBean.getTableID() != null) && (_aBean.getTableID().length() > 30))
    {
      pParmBuffer.append(_aBean.getTableID().substring(0, 30));
      pParmBuffer.append(", ");
    }
    else
    {
      pParmBuffer.append(_aBean.getTableID());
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
        // Only the update branch stores the helper's returned count, and then adds one for the
        // trailing OID.
        _count = getCommonAttribParmsForUpd(_aBean, pDate, pUserID, pSessionID, _count, pBindObjects, pParmBuffer);
        
        _count++;
        pParmBuffer.append(", ");
        pParmBuffer.append(_aBean.getHandle().getOID());
      }
    }
    return _count;
  }
  
  /**
   * Reports this class's own setup flag. A subclass calling super.isClassStaticInitialized, as
   * initClassStaticSQL does, would see whether this setup has run.
   */
  public boolean isClassStaticInitialized()
  {
    return com_obviro_broadscope_retention_RollupMetaStaticSQLInitFlag.booleanValue();
  }
  
  /**
   * When pEntry is true, the list is the OID, the seven attributes and the common columns. When
   * false, it is only the seven attributes. Both are the shared static lists, not copies.
   */
  public ArrayList getAttribList(boolean pEntry)
  {
    if (!com_obviro_broadscope_retention_RollupMetaStaticSQLInitFlag) {
      initClassStaticSQL();
    }
    if (pEntry) {
      return com_obviro_broadscope_retention_RollupMetaAttribListAll;
    }
    return com_obviro_broadscope_retention_RollupMetaAttribList;
  }
  
  /**
   * The count for pEntry false is always 7. The count for pEntry true is 8 plus the size of the
   * inherited common list.
   */
  public int getAttribsCount(boolean pEntry)
  {
    if (!com_obviro_broadscope_retention_RollupMetaStaticSQLInitFlag) {
      initClassStaticSQL();
    }
    if (pEntry) {
      return com_obviro_broadscope_retention_RollupMetaAttribListAll.size();
    }
    return com_obviro_broadscope_retention_RollupMetaAttribList.size();
  }
  
  /**
   * The text for pEntry false is the comma-led fragment of the seven columns. The text for pEntry
   * true is the full select text ending in " from ".
   */
  public String getAttribListForSelect(boolean pEntry)
  {
    if (!com_obviro_broadscope_retention_RollupMetaStaticSQLInitFlag) {
      initClassStaticSQL();
    }
    if (pEntry) {
      return com_obviro_broadscope_retention_RollupMetaAttribListSelectAll;
    }
    return com_obviro_broadscope_retention_RollupMetaAttribListSelect;
  }
  
  /**
   * The superclass's encrypted attributes are copied into a new list on the first call and cached
   * in a static field. No attribute of this table is added.
   */
  public ArrayList getEncryptedAttribList()
  {
    if (com_obviro_broadscope_retention_RollupMetaEncAttribList == null)
    {
      ArrayList _encList = new ArrayList(10);
      _encList.addAll(super.getEncryptedAttribList());
      com_obviro_broadscope_retention_RollupMetaEncAttribList = _encList;
    }
    return com_obviro_broadscope_retention_RollupMetaEncAttribList;
  }
  
  public static void initMaxLenMap()
  {
    // Once any entry exists, the method returns before locking. Because the dummy entry goes in
    // first, a second caller can see the map as non-empty while the other three caps are still
    // being added.
    if (mlMapcom_dorado_broadscope_retention_RollupMeta.size() > 0) {
      return;
    }
    synchronized (mlMapcom_dorado_broadscope_retention_RollupMeta)
    {
      mlMapcom_dorado_broadscope_retention_RollupMeta.put(MAX_LEN_MAP_DUMMY, new Integer(0));
      // These caps match the truncation in setParms and getParms. Keep them in step when a column
      // width changes.
      mlMapcom_dorado_broadscope_retention_RollupMeta.put("Date", new Integer(8));
      mlMapcom_dorado_broadscope_retention_RollupMeta.put("SubscriptionOID", new Integer(100));
      mlMapcom_dorado_broadscope_retention_RollupMeta.put("TableID", new Integer(30));
    }
  }
  
  /**
   * Example: "TableID" returns 30 from this map. A name not in the map, such as "EndTime", falls
   * back to the superclass value.
   */
  protected int getMaxLenByAttrib(String pName)
  {
    if (mlMapcom_dorado_broadscope_retention_RollupMeta.size() == 0) {
      initMaxLenMap();
    }
    Object _maxLen = mlMapcom_dorado_broadscope_retention_RollupMeta.get(pName);
    if (_maxLen == null) {
      return super.getMaxLenByAttrib(pName);
    }
    return ((Integer)_maxLen).intValue();
  }
  
  /**
   * This getter and those below work the same way. The first call builds the text with the
   * inherited create method and stores it in a static field, and later calls from any instance
   * reuse it. There is no locking, so two first calls at once may each build it.
   */
  protected String getLockByTableSQLUseOID()
  {
    if (com_obviro_broadscope_retention_RollupMetaLockSQLUseOID == null) {
      com_obviro_broadscope_retention_RollupMetaLockSQLUseOID = createLockByTableSQLUseOID();
    }
    return com_obviro_broadscope_retention_RollupMetaLockSQLUseOID;
  }
  
  /**
   * Cached IN-list lock text for this table, built on first use by the inherited builder.
   */
  protected String getLockByTableSQLUseIN()
  {
    if (com_obviro_broadscope_retention_RollupMetaLockSQLUseIn == null) {
      com_obviro_broadscope_retention_RollupMetaLockSQLUseIn = createLockByTableSQLUseIN();
    }
    return com_obviro_broadscope_retention_RollupMetaLockSQLUseIn;
  }
  
  /**
   * Cached chunk lock text, built on first use and reused.
   */
  protected String getLockByTableSQLUseChunk()
  {
    if (com_obviro_broadscope_retention_RollupMetaLockSQLUseChunk == null) {
      com_obviro_broadscope_retention_RollupMetaLockSQLUseChunk = createLockByTableSQLUseChunk();
    }
    return com_obviro_broadscope_retention_RollupMetaLockSQLUseChunk;
  }
  
  /**
   * Cached unlock-by-OID text, built once.
   */
  protected String getUnLockByTableSQLUseOID()
  {
    if (com_obviro_broadscope_retention_RollupMetaUnlockSQLUseOID == null) {
      com_obviro_broadscope_retention_RollupMetaUnlockSQLUseOID = createUnLockByTableSQLUseOID();
    }
    return com_obviro_broadscope_retention_RollupMetaUnlockSQLUseOID;
  }
  
  /**
   * Cached unlock-by-IN-list text, built once.
   */
  protected String getUnLockByTableSQLUseIN()
  {
    if (com_obviro_broadscope_retention_RollupMetaUnlockSQLUseIN == null) {
      com_obviro_broadscope_retention_RollupMetaUnlockSQLUseIN = createUnLockByTableSQLUseIN();
    }
    return com_obviro_broadscope_retention_RollupMetaUnlockSQLUseIN;
  }
  
  /**
   * Cached unlock-by-chunk text, built once.
   */
  protected String getUnLockByTableSQLUseChunk()
  {
    if (com_obviro_broadscope_retention_RollupMetaUnlockSQLUseChunk == null) {
      com_obviro_broadscope_retention_RollupMetaUnlockSQLUseChunk = createUnLockByTableSQLUseChunk();
    }
    return com_obviro_broadscope_retention_RollupMetaUnlockSQLUseChunk;
  }
  
  /**
   * Cached delete-by-OID text, built once.
   */
  protected String getDeleteByTableSQLUseOID()
  {
    if (com_obviro_broadscope_retention_RollupMetaDeleteSQLUseOID == null) {
      com_obviro_broadscope_retention_RollupMetaDeleteSQLUseOID = createDeleteByTableSQLUseOID();
    }
    return com_obviro_broadscope_retention_RollupMetaDeleteSQLUseOID;
  }
  
  /**
   * Cached delete-by-IN-list text, built once.
   */
  protected String getDeleteByTableSQLUseIN()
  {
    if (com_obviro_broadscope_retention_RollupMetaDeleteSQLUseIN == null) {
      com_obviro_broadscope_retention_RollupMetaDeleteSQLUseIN = createDeleteByTableSQLUseIN();
    }
    return com_obviro_broadscope_retention_RollupMetaDeleteSQLUseIN;
  }
  
  /**
   * Cached delete-by-chunk text, built once.
   */
  protected String getDeleteByTableSQLUseChunk()
  {
    if (com_obviro_broadscope_retention_RollupMetaDeleteSQLUseChunk == null) {
      com_obviro_broadscope_retention_RollupMetaDeleteSQLUseChunk = createDeleteByTableSQLUseChunk();
    }
    return com_obviro_broadscope_retention_RollupMetaDeleteSQLUseChunk;
  }
  
  /**
   * Cached select-for-update by OID, built once.
   */
  protected String getSelForUpdByTblUseOIDSQL()
  {
    if (com_obviro_broadscope_retention_RollupMetaSelForUpdUseOID == null) {
      com_obviro_broadscope_retention_RollupMetaSelForUpdUseOID = createSelForUpdByTblUseOIDSQL();
    }
    return com_obviro_broadscope_retention_RollupMetaSelForUpdUseOID;
  }
  
  /**
   * Cached select-for-update by IN list, built once.
   */
  protected String getSelForUpdByTblUseINSQL()
  {
    if (com_obviro_broadscope_retention_RollupMetaSelForUpdUseIN == null) {
      com_obviro_broadscope_retention_RollupMetaSelForUpdUseIN = createSelForUpdByTblUseINSQL();
    }
    return com_obviro_broadscope_retention_RollupMetaSelForUpdUseIN;
  }
  
  /**
   * Cached select-for-update by chunk, built once.
   */
  protected String getSelForUpdByTblUseChunkSQL()
  {
    if (com_obviro_broadscope_retention_RollupMetaSelForUpdUseChunk == null) {
      com_obviro_broadscope_retention_RollupMetaSelForUpdUseChunk = createSelForUpdByTblUseChunkSQL();
    }
    return com_obviro_broadscope_retention_RollupMetaSelForUpdUseChunk;
  }
  
  /**
   * Cached select-for-update by key. The SelForUpdUseKeyAck field is never filled here.
   */
  protected String getSelForUpdByTblUseKeySQL()
  {
    if (com_obviro_broadscope_retention_RollupMetaSelForUpdUseKey == null) {
      com_obviro_broadscope_retention_RollupMetaSelForUpdUseKey = createSelForUpdByTblUseKeySQL();
    }
    return com_obviro_broadscope_retention_RollupMetaSelForUpdUseKey;
  }
  
  /**
   * Cached full-row query for OIDs taken in batches of 100, per the builder's name.
   */
  protected String getSqlForQueryByOIDsInBatchOf100()
  {
    if (com_obviro_broadscope_retention_RollupMetaSqlForQbOIDs == null) {
      com_obviro_broadscope_retention_RollupMetaSqlForQbOIDs = createSqlForQueryByOIDsInBatchOf100();
    }
    return com_obviro_broadscope_retention_RollupMetaSqlForQbOIDs;
  }
  
  /**
   * OID-only form of the batched OID query, cached.
   */
  protected String getOIDSqlForQueryByOIDsInBatchOf100()
  {
    if (com_obviro_broadscope_retention_RollupMetaOidOnlySqlForQbOIDs == null) {
      com_obviro_broadscope_retention_RollupMetaOidOnlySqlForQbOIDs = createOIDSqlForQueryByOIDsInBatchOf100();
    }
    return com_obviro_broadscope_retention_RollupMetaOidOnlySqlForQbOIDs;
  }
  
  /**
   * Cached full-row query by key.
   */
  protected String getSqlForQueryByKey()
  {
    if (com_obviro_broadscope_retention_RollupMetaSqlForQbKey == null) {
      com_obviro_broadscope_retention_RollupMetaSqlForQbKey = createSqlForQueryByKey();
    }
    return com_obviro_broadscope_retention_RollupMetaSqlForQbKey;
  }
  
  /**
   * OID-only form of the key query, cached.
   */
  protected String getOidOnlySqlForQueryByKey()
  {
    if (com_obviro_broadscope_retention_RollupMetaOidOnlySqlForQbKey == null) {
      com_obviro_broadscope_retention_RollupMetaOidOnlySqlForQbKey = createOidOnlySqlForQueryByKey();
    }
    return com_obviro_broadscope_retention_RollupMetaOidOnlySqlForQbKey;
  }
  
  /**
   * Cached full-row query for a single OID.
   */
  protected String getSqlForQueryByOID()
  {
    if (com_obviro_broadscope_retention_RollupMetaSqlForQbOID == null) {
      com_obviro_broadscope_retention_RollupMetaSqlForQbOID = createSqlForQueryByOID();
    }
    return com_obviro_broadscope_retention_RollupMetaSqlForQbOID;
  }
  
  /**
   * OID-only form of the single-OID query, cached.
   */
  protected String getOidOnlySqlForQueryByOID()
  {
    if (com_obviro_broadscope_retention_RollupMetaOidOnlySqlForQbOID == null) {
      com_obviro_broadscope_retention_RollupMetaOidOnlySqlForQbOID = createOidOnlySqlForQueryByOID();
    }
    return com_obviro_broadscope_retention_RollupMetaOidOnlySqlForQbOID;
  }
  
  /**
   * Cached full-row query over the class.
   */
  protected String getSqlForQueryByClass()
  {
    if (com_obviro_broadscope_retention_RollupMetaSqlForQbClass == null) {
      com_obviro_broadscope_retention_RollupMetaSqlForQbClass = createSqlForQueryByClass();
    }
    return com_obviro_broadscope_retention_RollupMetaSqlForQbClass;
  }
  
  /**
   * Cached class query in its WOMax form, built by its own inherited builder.
   */
  protected String getSqlForQueryByClassWOMax()
  {
    if (com_obviro_broadscope_retention_RollupMetaSqlForQbClassWOMax == null) {
      com_obviro_broadscope_retention_RollupMetaSqlForQbClassWOMax = createSqlForQueryByClassWOMax();
    }
    return com_obviro_broadscope_retention_RollupMetaSqlForQbClassWOMax;
  }
  
  /**
   * OID-only class query, cached.
   */
  protected String getOidOnlySqlForQueryByClass()
  {
    if (com_obviro_broadscope_retention_RollupMetaOidOnlySqlForQbClass == null) {
      com_obviro_broadscope_retention_RollupMetaOidOnlySqlForQbClass = createOidOnlySqlForQueryByClass();
    }
    return com_obviro_broadscope_retention_RollupMetaOidOnlySqlForQbClass;
  }
  
  /**
   * OID-only class query in its WOMax form, cached.
   */
  protected String getOidOnlySqlForQueryByClassWOMax()
  {
    if (com_obviro_broadscope_retention_RollupMetaOidOnlySqlForQbClassWOMax == null) {
      com_obviro_broadscope_retention_RollupMetaOidOnlySqlForQbClassWOMax = createOidOnlySqlForQueryByClassWOMax();
    }
    return com_obviro_broadscope_retention_RollupMetaOidOnlySqlForQbClassWOMax;
  }
  
  /**
   * Cached single-bean dangling check text.
   */
  protected String getCheckDanglingBeanSql()
  {
    if (com_obviro_broadscope_retention_RollupMetaCheckDanglingBeanSql == null) {
      com_obviro_broadscope_retention_RollupMetaCheckDanglingBeanSql = createCheckDanglingBeanSql();
    }
    return com_obviro_broadscope_retention_RollupMetaCheckDanglingBeanSql;
  }
  
  /**
   * Cached multi-bean dangling check text.
   */
  protected String getCheckDanglingBeansSql()
  {
    if (com_obviro_broadscope_retention_RollupMetaCheckDanglingBeansSql == null) {
      com_obviro_broadscope_retention_RollupMetaCheckDanglingBeansSql = createCheckDanglingBeansSql();
    }
    return com_obviro_broadscope_retention_RollupMetaCheckDanglingBeansSql;
  }
  
  /**
   * A new list is built on every call. It names three index entries: one on rolluptypeid, one on
   * subscriptionoid and date together, and one on tableid, each passed false and null for the
   * remaining arguments.
   */
  public List<OWJDBCIndexEntry> getIndexEntries()
  {
    List<OWJDBCIndexEntry> _entries = new ArrayList();
    
    _entries.add(new OWJDBCIndexEntry("pm_rollup_meta_1", false, "rolluptypeid", null, null, null));
    
    _entries.add(new OWJDBCIndexEntry("pm_rollup_meta_2", false, "subscriptionoid,date", null, null, null));
    
    _entries.add(new OWJDBCIndexEntry("pm_rollup_meta_3", false, "tableid", null, null, null));
    
    return _entries;
  }
  
  /**
   * Returns the same name as getJDBCTableName, which fits isTableNameOverridden reporting false.
   */
  public String getOriginalTableName()
  {
    return "pm_rollup_meta";
  }
  
  public boolean isTableNameOverridden()
  {
    return false;
  }
}
