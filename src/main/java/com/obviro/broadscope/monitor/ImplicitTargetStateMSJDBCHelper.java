/*
 * Maps ImplicitTargetState beans to and from rows of the pmimplicittargetstatetbl table, building
 * on the MonitorEquipState helper it extends. initClassStaticSQL builds, once per class, a
 * combined column list: the oid column, then this class's local columns (none here), then the
 * superclass columns, then the common columns. From that list it derives the SELECT prefix, the
 * INSERT text and the UPDATE text, and the prepare and attribute-list getters trigger that build
 * on first use. createObject reads a row into a bean and setParms binds a bean into a statement,
 * both walking the attributes in one fixed order that has to match the column order of that SQL
 * text. The remaining getters cache per-class SQL strings built by inherited create methods, and
 * getIndexEntries lists this table's indexes.
 */
package com.obviro.broadscope.monitor;

import com.obviro.common.utility.OWAttributeValuePair;
import com.obviro.common.utility.OWOID;
import com.obviro.common.utility.OWUtility;
import com.obviro.core.beangeneration.OWJDBCIndexEntry;
import com.obviro.core.jdbchelper.IOWCustomJDBCHelper70;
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
 * Concrete helper for one table: every lazily built SQL string and attribute list is held in
 * static fields, so all instances share them once they are built.
 */
public class ImplicitTargetStateMSJDBCHelper extends MonitorEquipStateMSJDBCHelper implements IOWCustomJDBCHelper70 {

  /**
   * Reported by isAbstract, so this helper is handled as a concrete class whose rows live in
   * tableName.
   */
  public static final boolean abstractClass = false;
  public static final int tableType = 1;

  // Method to check class is abstract/non-abstract
  public boolean isAbstract() {
    return abstractClass;
  }

  /**
   * False because this class has its own table, pmimplicittargetstatetbl.
   */
  public boolean isNoTableClass() {
    return false;
  }

  public boolean isBOMCompatible() {
    return true;
  }

  // Method to check class is table based/non table based
  public int getTableType() {
    return tableType;
  }

  /**
   * Delegates to the locking-type constructor with 768, so the default path also runs the
   * baseJDBCTableName fallback there.
   */
  public ImplicitTargetStateMSJDBCHelper() {
    this(768);
  }

  /**
   * Passes the flag straight to the superclass and skips the baseJDBCTableName fallback done by
   * the int constructor.
   */
  public ImplicitTargetStateMSJDBCHelper(boolean pInitialize) {
    super(pInitialize);
  }

  public ImplicitTargetStateMSJDBCHelper(int pLockingType) {
    super(pLockingType);
    // Fills the inherited baseJDBCTableName only when the superclass constructor left it null, so
    // a value already set higher in the chain is kept.
    if (baseJDBCTableName == null) {
      baseJDBCTableName = tableName;
    }
  }

  /**
   * Same value as originalTableName, which matches isTableNameOverridden returning false.
   */
  public static final String tableName = "pmimplicittargetstatetbl";
  public static final String originalTableName = "pmimplicittargetstatetbl";
  /**
   * Returned by getJDBCCollTableName; it is the main table name with a _c suffix.
   */
  public static final String collTableName = "pmimplicittargetstatetbl_c";

  /**
   * Built on the first call to getEncryptedAttribList and reused afterwards; volatile so a list
   * stored by one thread is visible to the others.
   */
  protected static volatile ArrayList com_obviro_broadscope_monitor_ImplicitTargetStateEncAttribList = null;
  /**
   * Local attributes of this class only; initClassStaticSQL leaves it empty, so every local count
   * and select fragment is empty too.
   */
  public static ArrayList com_obviro_broadscope_monitor_ImplicitTargetStateAttribList = null;
  /**
   * Full attribute list in column order (oid, local, superclass, common); INSERT placeholders and
   * the binds in setParms follow this order.
   */
  public static ArrayList com_obviro_broadscope_monitor_ImplicitTargetStateAttribListAll = null;
  /**
   * Empty here because this class declares no local attributes.
   */
  public static String com_obviro_broadscope_monitor_ImplicitTargetStateAttribListSelect = null;
  /**
   * SELECT prefix ending in " from ", so a caller has to append the table name and any WHERE
   * clause.
   */
  public static String com_obviro_broadscope_monitor_ImplicitTargetStateAttribListSelectAll = null;
  public static String com_obviro_broadscope_monitor_ImplicitTargetStateInsertStatement = null;
  public static String com_obviro_broadscope_monitor_ImplicitTargetStateUpdateStatement = null;

  /**
   * Each of the following strings stays null until its getter first runs the matching inherited
   * create method, then holds that result for every later call.
   */
  private static String com_obviro_broadscope_monitor_ImplicitTargetStateLockSQLUseOID = null;
  private static String com_obviro_broadscope_monitor_ImplicitTargetStateLockSQLUseIn = null;
  private static String com_obviro_broadscope_monitor_ImplicitTargetStateLockSQLUseChunk = null;
  private static String com_obviro_broadscope_monitor_ImplicitTargetStateUnlockSQLUseOID = null;
  private static String com_obviro_broadscope_monitor_ImplicitTargetStateUnlockSQLUseIN = null;
  private static String com_obviro_broadscope_monitor_ImplicitTargetStateUnlockSQLUseChunk = null;
  private static String com_obviro_broadscope_monitor_ImplicitTargetStateDeleteSQLUseOID = null;
  private static String com_obviro_broadscope_monitor_ImplicitTargetStateDeleteSQLUseIN = null;
  private static String com_obviro_broadscope_monitor_ImplicitTargetStateDeleteSQLUseChunk = null;
  private static String com_obviro_broadscope_monitor_ImplicitTargetStateSelForUpdUseOID = null;
  private static String com_obviro_broadscope_monitor_ImplicitTargetStateSelForUpdUseKey = null;
  private static String com_obviro_broadscope_monitor_ImplicitTargetStateSelForUpdUseKeyAck = null;
  private static String com_obviro_broadscope_monitor_ImplicitTargetStateSelForUpdUseIN = null;
  private static String com_obviro_broadscope_monitor_ImplicitTargetStateSelForUpdUseChunk = null;
  private static String com_obviro_broadscope_monitor_ImplicitTargetStateSqlForQbOIDs = null;
  private static String com_obviro_broadscope_monitor_ImplicitTargetStateOidOnlySqlForQbOIDs = null;

  private static String com_obviro_broadscope_monitor_ImplicitTargetStateSqlForQbKey = null;
  private static String com_obviro_broadscope_monitor_ImplicitTargetStateOidOnlySqlForQbKey = null;
  private static String com_obviro_broadscope_monitor_ImplicitTargetStateSqlForQbOID = null;
  private static String com_obviro_broadscope_monitor_ImplicitTargetStateOidOnlySqlForQbOID = null;
  private static String com_obviro_broadscope_monitor_ImplicitTargetStateSqlForQbClass = null;
  private static String com_obviro_broadscope_monitor_ImplicitTargetStateOidOnlySqlForQbClass = null;
  private static String com_obviro_broadscope_monitor_ImplicitTargetStateSqlForQbClassWOMax = null;
  private static String com_obviro_broadscope_monitor_ImplicitTargetStateOidOnlySqlForQbClassWOMax = null;
  private static String com_obviro_broadscope_monitor_ImplicitTargetStateCheckDanglingBeanSql = null;
  private static String com_obviro_broadscope_monitor_ImplicitTargetStateCheckDanglingBeansSql = null;

  /**
   * Scratch field for the output of truncString in setParms; it is overwritten for each over-long
   * string attribute.
   */
  private String wscom_dorado_broadscope_monitor_ImplicitTargetState = null;

  /**
   * Stays FALSE until initClassStaticSQL has filled every list and statement; the prepare and
   * attribute getters test it before reading them.
   */
  private static Boolean com_obviro_broadscope_monitor_ImplicitTargetStateStaticSQLInitFlag = Boolean.FALSE;

  /**
   * Builds the combined attribute list and the SELECT, INSERT and UPDATE text for this table
   * exactly once, guarded by the init flag.
   */
  protected synchronized void initClassStaticSQL() {
    // If already initialized return.
    synchronized (com_obviro_broadscope_monitor_ImplicitTargetStateStaticSQLInitFlag) {
      // A second call after a completed build returns at once, so the lists are not rebuilt or
      // appended to twice.
      if (com_obviro_broadscope_monitor_ImplicitTargetStateStaticSQLInitFlag)
        return;
      // The superclass has to be initialized first because its attribute list and select fragment
      // are read further down.
      if (!super.isClassStaticInitialized())
        super.initClassStaticSQL();

      OWAttributeValuePair _avp = null;

      // Instantiate arraylist for all attrib including superclass and cmmon attribs
      com_obviro_broadscope_monitor_ImplicitTargetStateAttribListAll = new ArrayList(0);
      // Reset so that the concatenations below start from empty strings rather than from null.
      com_obviro_broadscope_monitor_ImplicitTargetStateAttribListSelectAll = "";
      com_obviro_broadscope_monitor_ImplicitTargetStateInsertStatement = "";
      com_obviro_broadscope_monitor_ImplicitTargetStateUpdateStatement = "";

      // The oid column always comes first, so column 1 of a SELECT built from this prefix is the
      // OID that createObject reads when no object is requested.
      String _oidCol = "pmimplicittargetstatetbl_oid";
      // Append the oid  attrib
      _avp = new OWAttributeValuePair(_oidCol, "VARCHAR");
      com_obviro_broadscope_monitor_ImplicitTargetStateAttribListAll.add(_avp);
      // At this point the select text is "Select pmimplicittargetstatetbl_oid"; the later
      // fragments are appended as they are.
      com_obviro_broadscope_monitor_ImplicitTargetStateAttribListSelectAll = "Select " + _oidCol;

      // Instantiate arraylist for local attribs.
      com_obviro_broadscope_monitor_ImplicitTargetStateAttribList = new ArrayList(0);

      // Local attribs
      com_obviro_broadscope_monitor_ImplicitTargetStateAttribListSelect = "";

      // Append to the list
      com_obviro_broadscope_monitor_ImplicitTargetStateAttribListAll
        .addAll(com_obviro_broadscope_monitor_ImplicitTargetStateAttribList);
      // The local select fragment is empty, so this concatenation leaves the text unchanged.
      com_obviro_broadscope_monitor_ImplicitTargetStateAttribListSelectAll = com_obviro_broadscope_monitor_ImplicitTargetStateAttribListSelectAll
        + com_obviro_broadscope_monitor_ImplicitTargetStateAttribListSelect;
      // Add from superclass attributes
      StringBuffer _b3 = new StringBuffer(200);
      // When the superclass list is null, no superclass columns are added and _b3 stays empty, so
      // only the oid and common columns remain.
      if (com_obviro_broadscope_monitor_MonitorEquipStateAttribList != null) {
        com_obviro_broadscope_monitor_ImplicitTargetStateAttribListAll
          .addAll(com_obviro_broadscope_monitor_MonitorEquipStateAttribList);
        _b3.append(com_obviro_broadscope_monitor_MonitorEquipStateAttribListSelect);
      }
      //Add to the stored select attrib list for superclass attribs
      com_obviro_broadscope_monitor_ImplicitTargetStateAttribListSelectAll = com_obviro_broadscope_monitor_ImplicitTargetStateAttribListSelectAll
        + _b3.toString();

      // Append the common attribs
      com_obviro_broadscope_monitor_ImplicitTargetStateAttribListAll.addAll(commonAttribList);
      // Common attributes are added last, both to the list and to the select text, after the
      // superclass columns.
      com_obviro_broadscope_monitor_ImplicitTargetStateAttribListSelectAll = com_obviro_broadscope_monitor_ImplicitTargetStateAttribListSelectAll
        + commonAttribListForSelect + " from ";

      // Construct insert, update statements
      StringBuffer _insBuf = new StringBuffer(500);
      StringBuffer _updBuf = new StringBuffer(500);

      // The INSERT and UPDATE texts are built together in a single pass over the full attribute
      // list.
      _insBuf.append("Insert into ");
      _insBuf.append(tableName);
      _insBuf.append("(");
      _updBuf.append("Update ");
      _updBuf.append(tableName);
      _updBuf.append(" Set ");

      // These two columns are written by the INSERT but never SET by the UPDATE, which addresses
      // the row by its oid instead.
      String _seqAttribName = "pmimplicittargetstatetbl_seq";
      String _oidAttribName = "pmimplicittargetstatetbl_oid";
      boolean _first = true;
      boolean _addSeparator = false;
      Iterator _it = com_obviro_broadscope_monitor_ImplicitTargetStateAttribListAll.iterator();

      // Every attribute goes into the INSERT column list; _first only suppresses the comma before
      // the first name.
      while (_it.hasNext()) {
        if (_first) {
          _first = false;
        } else {
          _insBuf.append(", ");
        }
        _avp = (OWAttributeValuePair)_it.next();
        _insBuf.append(_avp.getAttributeName());

        // For a list of [oid, a, b] this yields an INSERT column list "(oid, a, b)" and "Set a =
        // ?, b = ?" for the UPDATE.
        if (_avp.getAttributeName().equals(_seqAttribName) || _avp.getAttributeName().equals(_oidAttribName))
          continue;
        // A separate flag is needed because skipped columns must not leave a stray comma; using
        // _first would add one after the oid entry.
        if (_addSeparator)
          _updBuf.append(", ");
        else
          _addSeparator = true;
        _updBuf.append(_avp.getAttributeName());
        _updBuf.append(" = ?");
      }
      _insBuf.append(") values (");

      _first = true;
      // One placeholder per attribute, so the INSERT has as many ? as columns; three attributes
      // give "?, ?, ?".
      for (int i = 0; i < com_obviro_broadscope_monitor_ImplicitTargetStateAttribListAll.size(); i++) {
        if (_first) {
          _first = false;
        } else {
          _insBuf.append(", ");
        }
        _insBuf.append("?");
      }
      _insBuf.append(")");
      // tableName plus "_oid" is the same oid column, and its ? is the final parameter, which
      // setParms binds last for existing beans.
      _updBuf.append(" where ");
      _updBuf.append(tableName);
      _updBuf.append("_oid = ?");

      // Published only after both buffers are complete, just before the flag is set.
      com_obviro_broadscope_monitor_ImplicitTargetStateInsertStatement = _insBuf.toString();
      com_obviro_broadscope_monitor_ImplicitTargetStateUpdateStatement = _updBuf.toString();

      //Say you have initialized the values
      com_obviro_broadscope_monitor_ImplicitTargetStateStaticSQLInitFlag = Boolean.TRUE;
    }

  }

  // Method giving the table name.
  public String getJDBCTableName() {
    return tableName;
  }

  // Method to get the collection table name.
  public String getJDBCCollTableName() {
    return collTableName;
  }

  /**
   * Collects the table names of the whole superclass chain and appends this table last; a null
   * result from the superclass is replaced by a new list.
   */
  public ArrayList getJDBCTableNames() {
    // recurse up the chain to get common table name(s)
    ArrayList _superList = super.getJDBCTableNames();
    if (_superList == null)
      _superList = new ArrayList();

    _superList.add(tableName);
    return _superList;
  }

  // returns a non-null OWOID if returnObject is false
  public Object createObject(Connection pConn, IOWBean pOWBean, ResultSet pRS, int pPos, boolean pRtnObj,
    ArrayList pToBeRetrieved, boolean pIsEntry) throws Exception {
    // When no object is wanted, only column 1 (the oid column) is read and wrapped in an OWOID;
    // pPos is ignored on this path.
    if (!pRtnObj)
      return new OWOID(pRS.getString(1));
    ImplicitTargetState _aBean = null;
    // Without a bean to fill, a new ImplicitTargetState is created by class name through
    // OWUtility.newInstance.
    if (pOWBean == null)
      _aBean = (ImplicitTargetState) OWUtility.newInstance("com.obviro.broadscope.monitor.ImplicitTargetState");
    else
      _aBean = (ImplicitTargetState) pOWBean;

    String _tmpStr = null;
    String _oid = null;

    // For an entry, the oid column comes before the attributes: it is read at pPos+1, and the
    // handle is set only if the bean has none yet.
    if (pIsEntry) {
      collTypes = null;
      _aBean.setNeedsData(this, false);
      _oid = pRS.getString(++pPos);
      if (_aBean.getHandle(true) == null)
        _aBean.setHandle(this, new OWOID(_oid));
    }

    // pPos holds the index of the last column consumed, so each ++pPos reads the next one; with
    // pPos 0 and an entry, the OID is column 1, AgentReachability column 2 and SubjectOID column
    // 23.
    _aBean.setAgentReachability(pRS.getInt(++pPos), false, this);
    _aBean.setAvailable(pRS.getInt(++pPos), false, this);
    _aBean.setDeployedPartition(pRS.getString(++pPos), false, this);
    _aBean.setDeploymentState(pRS.getInt(++pPos), false, this);
    _aBean.setDeviceMgmtState(pRS.getString(++pPos), false, this);
    _aBean.setDisplayName(pRS.getString(++pPos), false, this);
    _aBean.setDomainID(pRS.getLong(++pPos), false, this);
    _aBean.setEnabled(pRS.getBoolean(++pPos), false, this);
    _aBean.setEquipMgrOID(pRS.getString(++pPos), false, this);
    _aBean.setErrorCode(pRS.getInt(++pPos), false, this);
    _aBean.setErrorMessage(pRS.getString(++pPos), false, this);
    _aBean.setExternalID(pRS.getString(++pPos), false, this);
    _aBean.setIsImplicit(pRS.getBoolean(++pPos), false, this);
    _aBean.setLastPolledDate(pRS.getLong(++pPos), false, this);
    _aBean.setMonitorOID(pRS.getString(++pPos), false, this);
    _aBean.setOverrideDomainID(pRS.getBoolean(++pPos), false, this);
    _aBean.setSeverity(pRS.getInt(++pPos), false, this);
    _aBean.setShortOID(pRS.getString(++pPos), false, this);
    _aBean.setSubjectKeyProperty(pRS.getString(++pPos), false, this);
    _aBean.setSubjectKeyType(pRS.getString(++pPos), false, this);
    _aBean.setSubjectKeyValue(pRS.getString(++pPos), false, this);
    _aBean.setSubjectOID(pRS.getString(++pPos), false, this);

    // pPos now points at the SubjectOID column and is passed by value, so the common attributes
    // are read from the columns after it.
    setCommonAttribsIntoOWBean(pRS, _aBean, pPos);
    if (pIsEntry) {
      collTypes = null;
      // The key is refreshed only after every value is loaded, and clearing the new-instance flag
      // makes setParms take the update path for this bean later.
      if (_aBean.isKeyed())
        _aBean.updateKEY();
      _aBean.setNewInstance(this, false);
    }
    return _aBean;
  }

  // Returns the sql statement for insert.
  public String prepareInsertStatement(IOWBean pOWBean, StringBuffer pBuffer, boolean pIsEntry) throws SQLException,
    Exception {
    // Builds the class SQL on first use, so callers need no separate initialization step.
    if (!com_obviro_broadscope_monitor_ImplicitTargetStateStaticSQLInitFlag)
      initClassStaticSQL();
    return com_obviro_broadscope_monitor_ImplicitTargetStateInsertStatement;
  }

  // Returns the sql statement for update.
  public String prepareUpdateStatement(IOWBean pOWBean, StringBuffer pBuffer, boolean pIsEntry) throws SQLException,
    Exception {
    if (!com_obviro_broadscope_monitor_ImplicitTargetStateStaticSQLInitFlag)
      initClassStaticSQL();
    return com_obviro_broadscope_monitor_ImplicitTargetStateUpdateStatement;
  }

  // Returns the last parameter position used.
  // pCount is the position to be used while calling setXXXX methods on Preparedstamt.
  public int setParms(Connection pConn, IOWBean pOWBean, PreparedStatement pStatement, Date pDate, String pUserID,
    String pSessionID, boolean pIsEntry, int pCount, Map pBindObjects, Statement pState, StringBuffer pParmBuffer)
    throws SQLException, Exception {
    // _count is the last parameter index used; each ++_count moves to the next ? in the statement
    // text.
    int _count = pCount;
    OWJDBCTreeMapNode _mapNode = null;

    ImplicitTargetState _aBean = (ImplicitTargetState)pOWBean;

    if (pIsEntry) {
      // A new bean binds its OID first because the INSERT lists the oid column first; an existing
      // bean binds it last, for the UPDATE's WHERE clause.
      if (_aBean.isNewInstance()) {
        ++_count;
        pStatement.setString(_count, _aBean.getHandle().getOID());
      }
      // Reset the blob/vector/hashtable flags and values to prepare for next call.
      _aBean.setBinary(false, this);
      // These flags are cleared before the binds below, since the ErrorMessage and ExternalID
      // branches may set the binary flag again.
      _aBean.setOWVectorEntry(false, this);
      _aBean.setOWHashtableEntry(false, this);
    }

    // Grab the current position value, pass it into setCommonAttribsIntoPreparedSQL

    ++_count;
    // The binds follow the same attribute order that createObject reads, starting with
    // AgentReachability.
    pStatement.setInt(_count, _aBean.getAgentReachability());
    ++_count;
    pStatement.setInt(_count, _aBean.getAvailable());
    ++_count;
    // Values longer than 40 characters are cut to their first 40; a 45-character value binds
    // characters 0 to 39, and null is bound as null.
    if (_aBean.getDeployedPartition() != null && _aBean.getDeployedPartition().length() > 40) {
      pStatement.setString(_count, _aBean.getDeployedPartition().substring(0, 40));
    } else {
      pStatement.setString(_count, _aBean.getDeployedPartition());
    }
    ++_count;
    pStatement.setInt(_count, _aBean.getDeploymentState());
    ++_count;
    // Same truncation pattern with a 25-character limit; shorter values and null are bound
    // unchanged.
    if (_aBean.getDeviceMgmtState() != null && _aBean.getDeviceMgmtState().length() > 25) {
      pStatement.setString(_count, _aBean.getDeviceMgmtState().substring(0, 25));
    } else {
      pStatement.setString(_count, _aBean.getDeviceMgmtState());
    }
    ++_count;
    // DisplayName is cut to 150 characters before binding.
    if (_aBean.getDisplayName() != null && _aBean.getDisplayName().length() > 150) {
      pStatement.setString(_count, _aBean.getDisplayName().substring(0, 150));
    } else {
      pStatement.setString(_count, _aBean.getDisplayName());
    }
    ++_count;
    pStatement.setLong(_count, _aBean.getDomainID());
    ++_count;
    pStatement.setBoolean(_count, _aBean.getEnabled());
    ++_count;
    if (_aBean.getEquipMgrOID() != null && _aBean.getEquipMgrOID().length() > 150) {
      pStatement.setString(_count, _aBean.getEquipMgrOID().substring(0, 150));
    } else {
      pStatement.setString(_count, _aBean.getEquipMgrOID());
    }
    ++_count;
    pStatement.setInt(_count, _aBean.getErrorCode());
    ++_count;
    // Over 255 characters, truncString shortens the value; if it came out shorter, the full string
    // is also put into pBindObjects and the bean is flagged binary, while the statement itself
    // receives the shortened text.
    if (_aBean.getErrorMessage() != null && _aBean.getErrorMessage().length() > 255) {
      wscom_dorado_broadscope_monitor_ImplicitTargetState = truncString("ErrorMessage", _aBean.getErrorMessage());
      if (wscom_dorado_broadscope_monitor_ImplicitTargetState.length() < _aBean.getErrorMessage().length()) {
        // Use actual string but isBinary is false (since attribute is not treated as binary)
        _mapNode = new OWJDBCTreeMapNode("ErrorMessage", "S", "java.lang.String", null, _aBean.getErrorMessage(), false);
        // Keyed by attribute name, so a later entry under the same key replaces an earlier one in
        // the map.
        pBindObjects.put("ErrorMessage", _mapNode);
        if (!_aBean.hasBinary()) {
          // Flag that the full ErrorMessage value is bound separately
          _aBean.setBinary(true, this);
        }
      }
      // Always the output of truncString, even when it is no shorter than the original and nothing
      // was added to pBindObjects.
      pStatement.setString(_count, wscom_dorado_broadscope_monitor_ImplicitTargetState);
    } else {
      pStatement.setString(_count, _aBean.getErrorMessage());
    }
    ++_count;
    // Same handling as ErrorMessage: a shortened value is bound, and the full text goes under the
    // ExternalID key in pBindObjects.
    if (_aBean.getExternalID() != null && _aBean.getExternalID().length() > 255) {
      wscom_dorado_broadscope_monitor_ImplicitTargetState = truncString("ExternalID", _aBean.getExternalID());
      if (wscom_dorado_broadscope_monitor_ImplicitTargetState.length() < _aBean.getExternalID().length()) {
        // Use actual string but isBinary is false (since attribute is not treated as binary)
        _mapNode = new OWJDBCTreeMapNode("ExternalID", "S", "java.lang.String", null, _aBean.getExternalID(), false);
        pBindObjects.put("ExternalID", _mapNode);
        if (!_aBean.hasBinary()) {
          // Flag that the full ExternalID value is bound separately
          _aBean.setBinary(true, this);
        }
      }
      pStatement.setString(_count, wscom_dorado_broadscope_monitor_ImplicitTargetState);
    } else {
      pStatement.setString(_count, _aBean.getExternalID());
    }
    ++_count;
    pStatement.setBoolean(_count, _aBean.getIsImplicit());
    ++_count;
    pStatement.setLong(_count, _aBean.getLastPolledDate());
    ++_count;
    // MonitorOID is cut to 128 characters.
    if (_aBean.getMonitorOID() != null && _aBean.getMonitorOID().length() > 128) {
      pStatement.setString(_count, _aBean.getMonitorOID().substring(0, 128));
    } else {
      pStatement.setString(_count, _aBean.getMonitorOID());
    }
    ++_count;
    pStatement.setBoolean(_count, _aBean.getOverrideDomainID());
    ++_count;
    pStatement.setInt(_count, _aBean.getSeverity());
    ++_count;
    // ShortOID, SubjectKeyProperty and SubjectKeyType all share a 20-character limit.
    if (_aBean.getShortOID() != null && _aBean.getShortOID().length() > 20) {
      pStatement.setString(_count, _aBean.getShortOID().substring(0, 20));
    } else {
      pStatement.setString(_count, _aBean.getShortOID());
    }
    ++_count;
    if (_aBean.getSubjectKeyProperty() != null && _aBean.getSubjectKeyProperty().length() > 20) {
      pStatement.setString(_count, _aBean.getSubjectKeyProperty().substring(0, 20));
    } else {
      pStatement.setString(_count, _aBean.getSubjectKeyProperty());
    }
    ++_count;
    if (_aBean.getSubjectKeyType() != null && _aBean.getSubjectKeyType().length() > 20) {
      pStatement.setString(_count, _aBean.getSubjectKeyType().substring(0, 20));
    } else {
      pStatement.setString(_count, _aBean.getSubjectKeyType());
    }
    ++_count;
    // SubjectKeyValue is cut to 80 characters and SubjectOID, below, to 150.
    if (_aBean.getSubjectKeyValue() != null && _aBean.getSubjectKeyValue().length() > 80) {
      pStatement.setString(_count, _aBean.getSubjectKeyValue().substring(0, 80));
    } else {
      pStatement.setString(_count, _aBean.getSubjectKeyValue());
    }
    ++_count;
    if (_aBean.getSubjectOID() != null && _aBean.getSubjectOID().length() > 150) {
      pStatement.setString(_count, _aBean.getSubjectOID().substring(0, 150));
    } else {
      pStatement.setString(_count, _aBean.getSubjectOID());
    }

    // Common attributes are bound only for entries; the new-instance flag picks the INSERT form or
    // the UPDATE form of them.
    if (pIsEntry) {
      if (pOWBean.isNewInstance())
        _count = setCommonAttribsIntoPreparedSQL(_aBean, pStatement, pDate, pUserID,
          pSessionID, _count, pBindObjects, pParmBuffer);
      else {
        _count = setCommonAttribsForPreparedUpdateSQL(_aBean, pStatement, pDate, pUserID, pSessionID,
          _count, pBindObjects, pParmBuffer);
        // The OID goes last on the update path, filling the "where pmimplicittargetstatetbl_oid =
        // ?" placeholder.
        ++_count;
        pStatement.setString(_count, _aBean.getHandle().getOID());
      }
    }
    // Returns the last index used, so a caller can carry on binding from the next position.
    return _count;
  }

  // Return true if static variables are already initialized
  public boolean isClassStaticInitialized() {
    // Read directly from the flag without triggering the build, so this stays false until some
    // other call has run initClassStaticSQL.
    return (com_obviro_broadscope_monitor_ImplicitTargetStateStaticSQLInitFlag).booleanValue();
  }

  // Method to return all attributes, all includes superclass + common.
  public ArrayList getAttribList(boolean pEntry) {
    // Builds the lists on first call; pEntry selects the full list, otherwise the local list,
    // which is empty for this class.
    if (!com_obviro_broadscope_monitor_ImplicitTargetStateStaticSQLInitFlag)
      initClassStaticSQL();
    if (pEntry)
      return com_obviro_broadscope_monitor_ImplicitTargetStateAttribListAll;
    return com_obviro_broadscope_monitor_ImplicitTargetStateAttribList;
  }

  // Method to return a count of all attributes, all include superclass + common.
  public int getAttribsCount(boolean pEntry) {
    if (!com_obviro_broadscope_monitor_ImplicitTargetStateStaticSQLInitFlag)
      initClassStaticSQL();
    if (pEntry)
      return com_obviro_broadscope_monitor_ImplicitTargetStateAttribListAll.size();
    // Always 0 here, since no local attributes are declared.
    return com_obviro_broadscope_monitor_ImplicitTargetStateAttribList.size();
  }

  // Method to return a string of all attributes separated by a comma for select. All include
  // superclass + common.
  public String getAttribListForSelect(boolean pEntry) {
    if (!com_obviro_broadscope_monitor_ImplicitTargetStateStaticSQLInitFlag)
      initClassStaticSQL();
    if (pEntry)
      return com_obviro_broadscope_monitor_ImplicitTargetStateAttribListSelectAll;
    // Empty string when pEntry is false, for the same reason.
    return com_obviro_broadscope_monitor_ImplicitTargetStateAttribListSelect;
  }

  // Method to return attributes from super and current os encrypted.
  public ArrayList getEncryptedAttribList() {
    // Built on first call by copying the superclass list; this class adds no encrypted attributes
    // of its own.
    if (com_obviro_broadscope_monitor_ImplicitTargetStateEncAttribList == null) {
      // Create the list of encrypted attribs (local + super)
      ArrayList _encList = new ArrayList(10);
      _encList.addAll(super.getEncryptedAttribList());
      com_obviro_broadscope_monitor_ImplicitTargetStateEncAttribList = _encList;
    }
    return com_obviro_broadscope_monitor_ImplicitTargetStateEncAttribList;
  }

  /**
   * Per-attribute maximum lengths for this class; it holds only a dummy entry, so lookups of real
   * names fall through to the superclass.
   */
  private static TreeMap mlMapcom_dorado_broadscope_monitor_ImplicitTargetState = new TreeMap();

  public static void initMaxLenMap() {
    // The size check skips the put on later calls once the dummy entry is present.
    if (mlMapcom_dorado_broadscope_monitor_ImplicitTargetState.size() > 0)
      return;
    synchronized (mlMapcom_dorado_broadscope_monitor_ImplicitTargetState) {
      mlMapcom_dorado_broadscope_monitor_ImplicitTargetState.put(MAX_LEN_MAP_DUMMY, new Integer(0));
    }
  }

  /**
   * A name missing from this class's map is looked up in the superclass map instead; any name
   * other than the dummy key takes that path.
   */
  protected int getMaxLenByAttrib(String pName) {
    if (mlMapcom_dorado_broadscope_monitor_ImplicitTargetState.size() == 0)
      initMaxLenMap();
    Object _maxLen = mlMapcom_dorado_broadscope_monitor_ImplicitTargetState.get(pName);
    if (_maxLen == null)
      return super.getMaxLenByAttrib(pName);
    else
      return ((Integer)_maxLen).intValue();
  }

  /**
   * Each getter from here on follows one pattern: a null cache is filled from the inherited create
   * method, and the cached string is returned from then on.
   */
  protected String getLockByTableSQLUseOID() {
    if (com_obviro_broadscope_monitor_ImplicitTargetStateLockSQLUseOID == null) {
      com_obviro_broadscope_monitor_ImplicitTargetStateLockSQLUseOID = createLockByTableSQLUseOID();
    }
    return com_obviro_broadscope_monitor_ImplicitTargetStateLockSQLUseOID;
  }

  protected String getLockByTableSQLUseIN() {
    if (com_obviro_broadscope_monitor_ImplicitTargetStateLockSQLUseIn == null) {
      com_obviro_broadscope_monitor_ImplicitTargetStateLockSQLUseIn = createLockByTableSQLUseIN();
    }
    return com_obviro_broadscope_monitor_ImplicitTargetStateLockSQLUseIn;
  }

  protected String getLockByTableSQLUseChunk() {
    if (com_obviro_broadscope_monitor_ImplicitTargetStateLockSQLUseChunk == null) {
      com_obviro_broadscope_monitor_ImplicitTargetStateLockSQLUseChunk = createLockByTableSQLUseChunk();
    }
    return com_obviro_broadscope_monitor_ImplicitTargetStateLockSQLUseChunk;
  }

  protected String getUnLockByTableSQLUseOID() {
    if (com_obviro_broadscope_monitor_ImplicitTargetStateUnlockSQLUseOID == null) {
      com_obviro_broadscope_monitor_ImplicitTargetStateUnlockSQLUseOID = createUnLockByTableSQLUseOID();
    }
    return com_obviro_broadscope_monitor_ImplicitTargetStateUnlockSQLUseOID;
  }

  protected String getUnLockByTableSQLUseIN() {
    if (com_obviro_broadscope_monitor_ImplicitTargetStateUnlockSQLUseIN == null) {
      com_obviro_broadscope_monitor_ImplicitTargetStateUnlockSQLUseIN = createUnLockByTableSQLUseIN();
    }
    return com_obviro_broadscope_monitor_ImplicitTargetStateUnlockSQLUseIN;
  }

  protected String getUnLockByTableSQLUseChunk() {
    if (com_obviro_broadscope_monitor_ImplicitTargetStateUnlockSQLUseChunk == null) {
      com_obviro_broadscope_monitor_ImplicitTargetStateUnlockSQLUseChunk = createUnLockByTableSQLUseChunk();
    }
    return com_obviro_broadscope_monitor_ImplicitTargetStateUnlockSQLUseChunk;
  }

  protected String getDeleteByTableSQLUseOID() {
    if (com_obviro_broadscope_monitor_ImplicitTargetStateDeleteSQLUseOID == null) {
      com_obviro_broadscope_monitor_ImplicitTargetStateDeleteSQLUseOID = createDeleteByTableSQLUseOID();
    }
    return com_obviro_broadscope_monitor_ImplicitTargetStateDeleteSQLUseOID;
  }

  protected String getDeleteByTableSQLUseIN() {
    if (com_obviro_broadscope_monitor_ImplicitTargetStateDeleteSQLUseIN == null) {
      com_obviro_broadscope_monitor_ImplicitTargetStateDeleteSQLUseIN = createDeleteByTableSQLUseIN();
    }
    return com_obviro_broadscope_monitor_ImplicitTargetStateDeleteSQLUseIN;
  }

  protected String getDeleteByTableSQLUseChunk() {
    if (com_obviro_broadscope_monitor_ImplicitTargetStateDeleteSQLUseChunk == null) {
      com_obviro_broadscope_monitor_ImplicitTargetStateDeleteSQLUseChunk = createDeleteByTableSQLUseChunk();
    }
    return com_obviro_broadscope_monitor_ImplicitTargetStateDeleteSQLUseChunk;
  }

  protected String getSelForUpdByTblUseOIDSQL() {
    if (com_obviro_broadscope_monitor_ImplicitTargetStateSelForUpdUseOID == null) {
      com_obviro_broadscope_monitor_ImplicitTargetStateSelForUpdUseOID = createSelForUpdByTblUseOIDSQL();
    }
    return com_obviro_broadscope_monitor_ImplicitTargetStateSelForUpdUseOID;
  }

  protected String getSelForUpdByTblUseINSQL() {
    if (com_obviro_broadscope_monitor_ImplicitTargetStateSelForUpdUseIN == null) {
      com_obviro_broadscope_monitor_ImplicitTargetStateSelForUpdUseIN = createSelForUpdByTblUseINSQL();
    }
    return com_obviro_broadscope_monitor_ImplicitTargetStateSelForUpdUseIN;
  }

  protected String getSelForUpdByTblUseChunkSQL() {
    if (com_obviro_broadscope_monitor_ImplicitTargetStateSelForUpdUseChunk == null) {
      com_obviro_broadscope_monitor_ImplicitTargetStateSelForUpdUseChunk = createSelForUpdByTblUseChunkSQL();
    }
    return com_obviro_broadscope_monitor_ImplicitTargetStateSelForUpdUseChunk;
  }

  protected String getSelForUpdByTblUseKeySQL() {
    if (com_obviro_broadscope_monitor_ImplicitTargetStateSelForUpdUseKey == null) {
      com_obviro_broadscope_monitor_ImplicitTargetStateSelForUpdUseKey = createSelForUpdByTblUseKeySQL();
    }
    return com_obviro_broadscope_monitor_ImplicitTargetStateSelForUpdUseKey;
  }

  /**
   * The query-by-OIDs SQL and its OID-only variant are cached in separate fields, so each is built
   * independently on first use.
   */
  protected String getSqlForQueryByOIDsInBatchOf100() {
    if (com_obviro_broadscope_monitor_ImplicitTargetStateSqlForQbOIDs == null) {
      com_obviro_broadscope_monitor_ImplicitTargetStateSqlForQbOIDs = createSqlForQueryByOIDsInBatchOf100();
    }
    return com_obviro_broadscope_monitor_ImplicitTargetStateSqlForQbOIDs;
  }

  protected String getOIDSqlForQueryByOIDsInBatchOf100() {
    if (com_obviro_broadscope_monitor_ImplicitTargetStateOidOnlySqlForQbOIDs == null) {
      com_obviro_broadscope_monitor_ImplicitTargetStateOidOnlySqlForQbOIDs = createOIDSqlForQueryByOIDsInBatchOf100();
    }
    return com_obviro_broadscope_monitor_ImplicitTargetStateOidOnlySqlForQbOIDs;
  }

  protected String getSqlForQueryByKey() {
    if (com_obviro_broadscope_monitor_ImplicitTargetStateSqlForQbKey == null) {
      com_obviro_broadscope_monitor_ImplicitTargetStateSqlForQbKey = createSqlForQueryByKey();
    }
    return com_obviro_broadscope_monitor_ImplicitTargetStateSqlForQbKey;
  }

  protected String getOidOnlySqlForQueryByKey() {
    if (com_obviro_broadscope_monitor_ImplicitTargetStateOidOnlySqlForQbKey == null) {
      com_obviro_broadscope_monitor_ImplicitTargetStateOidOnlySqlForQbKey = createOidOnlySqlForQueryByKey();
    }
    return com_obviro_broadscope_monitor_ImplicitTargetStateOidOnlySqlForQbKey;
  }

  protected String getSqlForQueryByOID() {
    if (com_obviro_broadscope_monitor_ImplicitTargetStateSqlForQbOID == null) {
      com_obviro_broadscope_monitor_ImplicitTargetStateSqlForQbOID = createSqlForQueryByOID();
    }
    return com_obviro_broadscope_monitor_ImplicitTargetStateSqlForQbOID;
  }

  protected String getOidOnlySqlForQueryByOID() {
    if (com_obviro_broadscope_monitor_ImplicitTargetStateOidOnlySqlForQbOID == null) {
      com_obviro_broadscope_monitor_ImplicitTargetStateOidOnlySqlForQbOID = createOidOnlySqlForQueryByOID();
    }
    return com_obviro_broadscope_monitor_ImplicitTargetStateOidOnlySqlForQbOID;
  }

  /**
   * The class query exists in two forms, with and without the WOMax suffix, each with an OID-only
   * variant, giving four separate caches.
   */
  protected String getSqlForQueryByClass() {
    if (com_obviro_broadscope_monitor_ImplicitTargetStateSqlForQbClass == null) {
      com_obviro_broadscope_monitor_ImplicitTargetStateSqlForQbClass = createSqlForQueryByClass();
    }
    return com_obviro_broadscope_monitor_ImplicitTargetStateSqlForQbClass;
  }

  protected String getSqlForQueryByClassWOMax() {
    if (com_obviro_broadscope_monitor_ImplicitTargetStateSqlForQbClassWOMax == null) {
      com_obviro_broadscope_monitor_ImplicitTargetStateSqlForQbClassWOMax = createSqlForQueryByClassWOMax();
    }
    return com_obviro_broadscope_monitor_ImplicitTargetStateSqlForQbClassWOMax;
  }

  protected String getOidOnlySqlForQueryByClass() {
    if (com_obviro_broadscope_monitor_ImplicitTargetStateOidOnlySqlForQbClass == null) {
      com_obviro_broadscope_monitor_ImplicitTargetStateOidOnlySqlForQbClass = createOidOnlySqlForQueryByClass();
    }
    return com_obviro_broadscope_monitor_ImplicitTargetStateOidOnlySqlForQbClass;
  }

  protected String getOidOnlySqlForQueryByClassWOMax() {
    if (com_obviro_broadscope_monitor_ImplicitTargetStateOidOnlySqlForQbClassWOMax == null) {
      com_obviro_broadscope_monitor_ImplicitTargetStateOidOnlySqlForQbClassWOMax = createOidOnlySqlForQueryByClassWOMax();
    }
    return com_obviro_broadscope_monitor_ImplicitTargetStateOidOnlySqlForQbClassWOMax;
  }

  /**
   * The single-bean and multi-bean dangling-check statements are cached in separate fields.
   */
  protected String getCheckDanglingBeanSql() {
    if (com_obviro_broadscope_monitor_ImplicitTargetStateCheckDanglingBeanSql == null) {
      com_obviro_broadscope_monitor_ImplicitTargetStateCheckDanglingBeanSql = createCheckDanglingBeanSql();
    }
    return com_obviro_broadscope_monitor_ImplicitTargetStateCheckDanglingBeanSql;
  }

  protected String getCheckDanglingBeansSql() {
    if (com_obviro_broadscope_monitor_ImplicitTargetStateCheckDanglingBeansSql == null) {
      com_obviro_broadscope_monitor_ImplicitTargetStateCheckDanglingBeansSql = createCheckDanglingBeansSql();
    }
    return com_obviro_broadscope_monitor_ImplicitTargetStateCheckDanglingBeansSql;
  }

  /**
   * Builds a new list on each call; columns are given as comma-separated names, and
   * pmimplicittargetstatetbl_4 is the only entry created with true.
   */
  public List<OWJDBCIndexEntry> getIndexEntries() {
    List<OWJDBCIndexEntry> _entries = new ArrayList<>();
    _entries
      .add(new OWJDBCIndexEntry("pmimplicittargetstatetbl_1", false, "deployedpartition", null, null, null));
    _entries.add(new OWJDBCIndexEntry("pmimplicittargetstatetbl_2", false, "equipmgroid", null, null, null));
    _entries.add(new OWJDBCIndexEntry("pmimplicittargetstatetbl_3", false, "monitoroid,subjectoid,externalid", null,
      null, null));
    _entries.add(new OWJDBCIndexEntry("pmimplicittargetstatetbl_4", true, "shortoid,domainid", null, null, null));
    _entries.add(new OWJDBCIndexEntry("pmimplicittargetstatetbl_5", false, "subjectoid", null, null, null));

    return _entries;
  }

  /**
   * Equals tableName, since the table name is not overridden.
   */
  public String getOriginalTableName() {
    return originalTableName;
  }

  /**
   * Reports no override, which matches tableName and originalTableName being the same value.
   */
  public boolean isTableNameOverridden() {
    return false;
  }

}
