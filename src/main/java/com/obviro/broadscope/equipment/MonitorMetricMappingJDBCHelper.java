/*
 * Maps MonitorMetricMapping beans to and from rows of the pmbasicmetricmapping table over JDBC,
 * building on OWBaseJDBCHelper. initClassStaticSQL builds, once per class, the column lists, the
 * select column text and the insert and update SQL, and keeps them in static fields that every
 * instance shares; the prepare and attribute-list methods call it on first use. setParms binds the
 * bean's four string attributes in the same column order those statements use, cutting each one to
 * the length that initMaxLenMap also records; getParms writes the same values as text.
 * createObject reads a result row back into a bean in that order. The remaining getters cache, in
 * static fields, the SQL returned by the base helper's create methods.
 */
package com.obviro.broadscope.equipment;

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
 * The column order set in initClassStaticSQL must stay the same in setParms, getParms and
 * createObject, because all of them walk the columns by position rather than by name.
 */
public class MonitorMetricMappingJDBCHelper extends OWBaseJDBCHelper
implements IOWCustomJDBCHelper70 {
  /**
   * isAbstract returns this value, so the helper reports a concrete bean class.
   */
  public static final boolean      abstractClass = false;
  public static final int      tableType = 1;
  /**
   * The OID and sequence column names are built from this name, for example
   * "pmbasicmetricmapping_oid".
   */
  public static final String  tableName = "pmbasicmetricmapping";
  public static final String  originalTableName = "pmbasicmetricmapping";
  /**
   * getJDBCCollTableName returns this name unchanged.
   */
  public static final String  collTableName = "pmbasicmetricmapping_c";
  private String wscom_dorado_broadscope_equipment_MonitorMetricMapping = null;
  /**
   * Static map from bean attribute name to maximum stored length, shared by all instances and
   * filled once by initMaxLenMap.
   */
  private static TreeMap mlMapcom_dorado_broadscope_equipment_MonitorMetricMapping = new TreeMap();
  /**
   * Stays false until initClassStaticSQL has assigned all the static SQL strings and lists; the
   * lazy getters check it before they return any of them.
   */
  private static Boolean com_obviro_broadscope_equipment_MonitorMetricMappingStaticSQLInitFlag =
    Boolean.FALSE;
  /**
   * Built on first call of getEncryptedAttribList; the field is volatile, so other threads see the
   * list only after it has been filled.
   */
  protected static volatile ArrayList  com_obviro_broadscope_equipment_MonitorMetricMappingEncAttribList = null;
  /**
   * Holds only this class's four own columns, without the OID column or the common attributes.
   */
  protected static ArrayList  com_obviro_broadscope_equipment_MonitorMetricMappingAttribList = null;
  /**
   * Holds the OID column first, then the four own columns, then the inherited common attributes,
   * in that order.
   */
  protected static ArrayList  com_obviro_broadscope_equipment_MonitorMetricMappingAttribListAll = null;
  /**
   * Starts with a comma so that it can follow the OID column directly in a select list.
   */
  protected static String com_obviro_broadscope_equipment_MonitorMetricMappingAttribListSelect = null;
  /**
   * Ends in " from ", so the caller must append a table name; for example "Select
   * pmbasicmetricmapping_oid, ow_invattrname, ow_monitorattrname, ow_monitoroid,
   * ow_subscriptionoid" plus the common columns, then " from ".
   */
  protected static String com_obviro_broadscope_equipment_MonitorMetricMappingAttribListSelectAll = null;
  protected static String com_obviro_broadscope_equipment_MonitorMetricMappingInsertStatement = null;
  protected static String com_obviro_broadscope_equipment_MonitorMetricMappingUpdateStatement = null;
  /**
   * The lock, unlock, delete, select-for-update, query and dangling-check strings below stay null
   * until their matching getter first asks the base helper to create them.
   */
  private static String com_obviro_broadscope_equipment_MonitorMetricMappingLockSQLUseOID = null;
  private static String com_obviro_broadscope_equipment_MonitorMetricMappingLockSQLUseIn = null;
  private static String com_obviro_broadscope_equipment_MonitorMetricMappingLockSQLUseChunk = null;
  private static String com_obviro_broadscope_equipment_MonitorMetricMappingUnlockSQLUseOID = null;
  private static String com_obviro_broadscope_equipment_MonitorMetricMappingUnlockSQLUseIN = null;
  private static String com_obviro_broadscope_equipment_MonitorMetricMappingUnlockSQLUseChunk = null;
  private static String com_obviro_broadscope_equipment_MonitorMetricMappingDeleteSQLUseOID = null;
  private static String com_obviro_broadscope_equipment_MonitorMetricMappingDeleteSQLUseIN = null;
  private static String com_obviro_broadscope_equipment_MonitorMetricMappingDeleteSQLUseChunk = null;
  private static String com_obviro_broadscope_equipment_MonitorMetricMappingSelForUpdUseOID = null;
  private static String com_obviro_broadscope_equipment_MonitorMetricMappingSelForUpdUseKey = null;
  private static String com_obviro_broadscope_equipment_MonitorMetricMappingSelForUpdUseKeyAck = null;
  private static String com_obviro_broadscope_equipment_MonitorMetricMappingSelForUpdUseIN = null;
  private static String com_obviro_broadscope_equipment_MonitorMetricMappingSelForUpdUseChunk = null;
  private static String com_obviro_broadscope_equipment_MonitorMetricMappingSqlForQbOIDs = null;
  private static String com_obviro_broadscope_equipment_MonitorMetricMappingOidOnlySqlForQbOIDs = null;
  private static String com_obviro_broadscope_equipment_MonitorMetricMappingSqlForQbKey = null;
  private static String com_obviro_broadscope_equipment_MonitorMetricMappingOidOnlySqlForQbKey = null;
  private static String com_obviro_broadscope_equipment_MonitorMetricMappingSqlForQbOID = null;
  private static String com_obviro_broadscope_equipment_MonitorMetricMappingOidOnlySqlForQbOID = null;
  private static String com_obviro_broadscope_equipment_MonitorMetricMappingSqlForQbClass = null;
  private static String com_obviro_broadscope_equipment_MonitorMetricMappingOidOnlySqlForQbClass = null;
  private static String com_obviro_broadscope_equipment_MonitorMetricMappingSqlForQbClassWOMax = null;
  private static String com_obviro_broadscope_equipment_MonitorMetricMappingOidOnlySqlForQbClassWOMax = null;
  private static String com_obviro_broadscope_equipment_MonitorMetricMappingCheckDanglingBeanSql = null;
  private static String com_obviro_broadscope_equipment_MonitorMetricMappingCheckDanglingBeansSql = null;

  /**
   * Constructor using the default locking type (768).
   */
  public MonitorMetricMappingJDBCHelper() {
    // Delegates to the int constructor, so the default constructor also sets baseJDBCTableName.
    this(768);
  }

  /**
   * Constructor.
   * @param pInitialize Boolean
   */
  public MonitorMetricMappingJDBCHelper(boolean pInitialize) {
    // Only the base class handles this flag; unlike the int constructor, this one does not set
    // baseJDBCTableName.
    super(pInitialize);
  }

  /**
   * Another constructor
   *
   * @param pLockingType Locking scheme.
   */
  public MonitorMetricMappingJDBCHelper(int pLockingType) {
    super(pLockingType);
    // The table name is set only when the base constructor left it null, so a name the base
    // already chose is kept.
    if (baseJDBCTableName == null)
      baseJDBCTableName = tableName;
  }

  /**
   * classStaticSQLInit
   */
  protected synchronized void initClassStaticSQL() {
    synchronized (com_obviro_broadscope_equipment_MonitorMetricMappingStaticSQLInitFlag) {
      // Later calls return here, so the lists and statements are built only once.
      if (com_obviro_broadscope_equipment_MonitorMetricMappingStaticSQLInitFlag.booleanValue())
        return;
      // The base static SQL must exist first, because the inherited commonAttribList and
      // commonAttribListForSelect are appended further down.
      if (!super.isClassStaticInitialized()) {
        super.initClassStaticSQL();
      }
      OWAttributeValuePair _avp = null;
      com_obviro_broadscope_equipment_MonitorMetricMappingAttribListAll = new ArrayList(0);
      com_obviro_broadscope_equipment_MonitorMetricMappingAttribListSelectAll = "";
      com_obviro_broadscope_equipment_MonitorMetricMappingInsertStatement = "";
      com_obviro_broadscope_equipment_MonitorMetricMappingUpdateStatement = "";
      // The OID column is the first entry of the full list and the first selected column;
      // createObject reads it first when pIsEntry is set.
      String _oidCol = tableName + "_oid";
      _avp = new OWAttributeValuePair(_oidCol, "VARCHAR2");
      com_obviro_broadscope_equipment_MonitorMetricMappingAttribListAll.add(_avp);
      com_obviro_broadscope_equipment_MonitorMetricMappingAttribListSelectAll += ("Select "
          + _oidCol);
      // The attributes are added in the same order as the names in the select fragment below;
      // createObject and setParms depend on that order.
      com_obviro_broadscope_equipment_MonitorMetricMappingAttribList = new ArrayList(8);
      _avp = new OWAttributeValuePair("ow_invattrname", "VARCHAR2");
      com_obviro_broadscope_equipment_MonitorMetricMappingAttribList.add(_avp);
      _avp = new OWAttributeValuePair("ow_monitorattrname", "VARCHAR2");
      com_obviro_broadscope_equipment_MonitorMetricMappingAttribList.add(_avp);
      _avp = new OWAttributeValuePair("ow_monitoroid", "VARCHAR2");
      com_obviro_broadscope_equipment_MonitorMetricMappingAttribList.add(_avp);
      _avp = new OWAttributeValuePair("ow_subscriptionoid", "VARCHAR2");
      com_obviro_broadscope_equipment_MonitorMetricMappingAttribList.add(_avp);
      // Must name the same four columns, in the same order, as the list built just above.
      com_obviro_broadscope_equipment_MonitorMetricMappingAttribListSelect = ", ow_invattrname, ow_monitorattrname, ow_monitoroid, ow_subscriptionoid";
      com_obviro_broadscope_equipment_MonitorMetricMappingAttribListAll
      .addAll(com_obviro_broadscope_equipment_MonitorMetricMappingAttribList);
      com_obviro_broadscope_equipment_MonitorMetricMappingAttribListSelectAll += com_obviro_broadscope_equipment_MonitorMetricMappingAttribListSelect;
      StringBuffer _selectBuf = new StringBuffer(200);

      com_obviro_broadscope_equipment_MonitorMetricMappingAttribListSelectAll += _selectBuf
      .toString();
      // The common attributes go after the own columns, so the full list order is the OID, the
      // four own columns, then the common attributes.
      com_obviro_broadscope_equipment_MonitorMetricMappingAttribListAll.addAll(commonAttribList);
      // The " from " suffix lets callers finish the select by appending the table they query.
      com_obviro_broadscope_equipment_MonitorMetricMappingAttribListSelectAll += (commonAttribListForSelect +
          " from ");
      StringBuffer _insBuf = new StringBuffer(500);
      StringBuffer _updBuf = new StringBuffer(500);
      _insBuf.append("Insert into ");
      _insBuf.append(tableName);
      _insBuf.append("(");
      _updBuf.append("Update ");
      _updBuf.append(tableName);
      _updBuf.append(" Set ");
      // Columns named like these two, and any named "Object", are left out of the update SET
      // clause; the OID is used instead as the WHERE key.
      String _seqAttribName = tableName + "_seq";
      String _oidAttribName = tableName + "_oid";
      boolean _first = true;
      boolean _addSeparator = false;
      // Every entry of the full list becomes an insert column, but only the entries that are not
      // excluded become "name = ?" pairs in the update.
      Iterator _it = com_obviro_broadscope_equipment_MonitorMetricMappingAttribListAll.iterator();
      while (_it.hasNext()) {
        if (_first) {
          _first = false;
        }
        else {
          _insBuf.append(", ");
        }
        _avp = (OWAttributeValuePair) _it.next();
        _insBuf.append(_avp.getAttributeName());
        // _addSeparator puts a comma before every SET pair except the first, so an excluded OID
        // column at the head adds no leading comma.
        if (! (_avp.getAttributeName().equals(_seqAttribName)
            || _avp.getAttributeName().equals(_oidAttribName) || _avp.getAttributeName().equals("Object"))) {
          if (_addSeparator) {
            _updBuf.append(", ");
          }
          else {
            _addSeparator = true;
          }
          _updBuf.append(_avp.getAttributeName());
          _updBuf.append(" = ?");
        }
      }
      _insBuf.append(") values (");
      _first = true;
      // Writes one placeholder fewer than there are columns; with 5 + n columns (n common
      // attributes) there are 4 + n question marks, and the last column then receives empty_blob()
      // instead of a bound value.
      for (int i = 0; i < com_obviro_broadscope_equipment_MonitorMetricMappingAttribListAll.size() - 1; i++) {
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
      // The final "_oid = ?" is bound last by setParms on the update path.
      _updBuf.append(" where ");
      _updBuf.append(tableName);
      _updBuf.append("_oid = ?");
      com_obviro_broadscope_equipment_MonitorMetricMappingInsertStatement = _insBuf.toString();
      com_obviro_broadscope_equipment_MonitorMetricMappingUpdateStatement = _updBuf.toString();
      // The flag is set only after both statements are assigned, so a caller that sees it true
      // finds all the strings filled.
      com_obviro_broadscope_equipment_MonitorMetricMappingStaticSQLInitFlag = Boolean.TRUE;
    }
  }

  /**
   * getJDBCTableName
   * Get the JDBC table name for this JDBC helper class.
   * @return String Returns the JDBC table name.
   */
  public String getJDBCTableName() {
    return tableName;
  }

  /**
   * getJDBCCollTableName
   * Get the JDBC Collections table name for this JDBC helper class.
   * @return String Returns the JDBC Collections table name.
   */
  public String getJDBCCollTableName() {
    return collTableName;
  }

  /**
   * getJDBCTableNames
   * Table names of the super class followed by this class's table.
   * @return ArrayList Returns the JDBC usable tables for this helper class.
   */
  public ArrayList getJDBCTableNames() {
    // The base class may return null; a new list is made then, so this class's table is always
    // appended after the base class's tables.
    ArrayList _superList = super.getJDBCTableNames();
    if (_superList == null) {
      _superList = new ArrayList();
    }
    _superList.add(tableName);
    return _superList;
  }

  /**
   * isAbstract
   * Is this OWBean abstract.
   * @return boolean returns true for abstract else false.
   */
  public boolean isAbstract() {
    return abstractClass;
  }

  /**
   * isNoTableClass
   * Whether this class has no table of its own.
   * @return boolean returns true if no table used, else false.
   */
  public boolean isNoTableClass() {
    return abstractClass;
  }

  /**
   * isBOMCompatible
   */
  public boolean isBOMCompatible() {
    return true;
  }

  /**
   * getTableType
   * Return the table type.
   * @return int returns type
   */
  public int getTableType() {
    // Returns the constant tableType unchanged.
    return tableType;
  }

  /**
   * createObject
   * Factory method for creation of new instances.
   * @return Object returns the OID only if pRtnObj is false, otherwise the populated bean.
   */
  public Object createObject(Connection pConn,
                             IOWBean pOWBean, ResultSet pRS, int pPos, boolean pRtnObj,
                             ArrayList pToBeRetrieved, boolean pIsEntry) throws Exception {

    // In OID-only mode only the first column is read, and the caller gets an OWOID instead of a
    // bean.
    if (!pRtnObj) {
      return new OWOID(pRS.getString(1));
    }

    MonitorMetricMapping _aBean = null;
    // With no bean supplied, a new MonitorMetricMapping is created from its class name; otherwise
    // the given bean is filled in place.
    if (pOWBean == null) {
      _aBean = (MonitorMetricMapping) OWUtility.newInstance(
          "com.obviro.broadscope.equipment.MonitorMetricMapping");
    }
    else {
      _aBean = (MonitorMetricMapping) pOWBean;
    }
    String _tmpStr = null;
    String _oid = null;
    // For an entry row the OID sits one column after pPos; the handle is set only when the bean
    // has none, so an existing handle is kept.
    if (pIsEntry) {
      collTypes = null;
      _aBean.setNeedsData(this, false);
      pPos++;
      _oid = pRS.getString(pPos);
      if (_aBean.getHandle(true) == null) {
        _aBean.setHandle(this, new OWOID(_oid));
      }
    }

    // OWFirstTierClass attributes...
    pPos++;
    _aBean.setInvAttrName(pRS.getString(pPos), false, this);
    pPos++;
    _aBean.setMonitorAttrName(pRS.getString(pPos), false, this);
    pPos++;
    _aBean.setMonitorOID(pRS.getString(pPos), false, this);
    pPos++;
    _aBean.setSubscriptionOID(pRS.getString(pPos), false, this);

    // pPos now points at the last own column, so the common attributes are read from the columns
    // after it.
    setCommonAttribsIntoOWBean(pRS, _aBean, pPos);

    if (pIsEntry) {
      collTypes = null;

      // A keyed bean rebuilds its key from the values just loaded; clearing the new-instance flag
      // makes a later setParms take the update path.
      if (_aBean.isKeyed()) {
        _aBean.updateKEY();
      }
      _aBean.setNewInstance(this, false);
    }
    return _aBean;
  }

  /**
   * prepareInsertStatement
   * @return String returns the cached insert statement.
   */
  public String prepareInsertStatement(IOWBean pOWBean,
                                       StringBuffer pBuffer, boolean pIsEntry) throws SQLException, Exception {
    // On first use, this builds the cached statement; the bean and buffer arguments play no part
    // in the result.
    if (!com_obviro_broadscope_equipment_MonitorMetricMappingStaticSQLInitFlag) {
      initClassStaticSQL();
    }

    return com_obviro_broadscope_equipment_MonitorMetricMappingInsertStatement;
  }

  /**
   * prepareUpdateStatement
   * @return String returns the cached update statement.
   */
  public String prepareUpdateStatement(IOWBean pOWBean,
                                       StringBuffer pBuffer, boolean pIsEntry) throws SQLException, Exception {
    // Same lazy build as for insert; every bean of this class gets the same update text.
    if (!com_obviro_broadscope_equipment_MonitorMetricMappingStaticSQLInitFlag) {
      initClassStaticSQL();
    }

    return com_obviro_broadscope_equipment_MonitorMetricMappingUpdateStatement;

  }

  /**
   * setParms
   * Binds the bean's attribute values to the prepared statement,
   * truncating strings to their column lengths.
   * @return int returns last parameter index used.
   */
  public int setParms(Connection pConn,
                      IOWBean pOWBean, PreparedStatement pStatement, Date pDate, String pUserID,
                      String pSessionID, boolean pIsEntry, int pCount, Map pBindObjects,
                      Statement pState, StringBuffer pParmBuffer) throws SQLException,
  Exception {
    // _count holds the last parameter index used; each bind increments it first, so pCount 0 makes
    // the first bind use index 1.
    int _count = pCount;
    OWJDBCTreeMapNode _mapNode = null;

    MonitorMetricMapping _aBean = (MonitorMetricMapping) pOWBean;
    if (pIsEntry) {
      // A new bean binds its OID first, matching the insert column list, which starts with the OID
      // column; an update leaves it out here because the SET clause excludes it.
      if (_aBean.isNewInstance()) {
        _count++;
        pStatement.setString(_count, _aBean.getHandle().getOID());
      }
      // These flags are cleared on the bean for each entry bind, whether it is an insert or an
      // update.
      _aBean.setBinary(false, this);
      _aBean.setOWVectorEntry(false, this);
      _aBean.setOWHashtableEntry(false, this);
    }
    // OWFirstTierClass attributes...
    _count++;
    // Values over 128 characters are cut to their first 128, so a 150-character name stores 128; a
    // null value is passed to setString unchanged.
    if ( (_aBean.getInvAttrName() != null) && (_aBean.getInvAttrName().length() > 128)) {
      pStatement.setString(_count, _aBean.getInvAttrName().substring(0, 128));
    }
    else {
      pStatement.setString(_count, _aBean.getInvAttrName());
    }
    _count++;
    // This column allows 200 characters, unlike the 128 used for the other three; initMaxLenMap
    // records the same limits.
    if ( (_aBean.getMonitorAttrName() != null) &&
        (_aBean.getMonitorAttrName().length() > 200)) {
      pStatement.setString(_count, _aBean.getMonitorAttrName().substring(0, 200));
    }
    else {
      pStatement.setString(_count, _aBean.getMonitorAttrName());
    }
    _count++;
    if ( (_aBean.getMonitorOID() != null) && (_aBean.getMonitorOID().length() > 128)) {
      pStatement.setString(_count, _aBean.getMonitorOID().substring(0, 128));
    }
    else {
      pStatement.setString(_count, _aBean.getMonitorOID());
    }
    _count++;
    if ( (_aBean.getSubscriptionOID() != null) &&
        (_aBean.getSubscriptionOID().length() > 128)) {
      pStatement.setString(_count, _aBean.getSubscriptionOID().substring(0, 128));
    }
    else {
      pStatement.setString(_count, _aBean.getSubscriptionOID());
    }

    // On insert the common attributes are bound after the own columns, and the count returned is
    // the index of the last of them.
    if (pIsEntry) {
      if (pOWBean.isNewInstance()) {
        // The helper returns the index of the last common parameter it bound, and that index
        // becomes this method's result.
        _count = setCommonAttribsIntoPreparedSQL(_aBean, pStatement,
                                        pDate, pUserID, pSessionID, _count,
                                        pBindObjects, pParmBuffer);
      }
      else {
        // On update the common SET values come after the own columns, then the OID fills the WHERE
        // placeholder; with pCount 0 the own columns use 1 to 4 and the OID comes last.
        _count = setCommonAttribsForPreparedUpdateSQL(_aBean,
            pStatement, pDate, pUserID, pSessionID, _count, pBindObjects,
            pParmBuffer);
        _count++;
        pStatement.setString(_count, _aBean.getHandle().getOID());
      }
    }
    return _count;
  }

  /**
   * Writes the values that setParms binds to pParmBuffer as comma-separated text, in the same
   * order and with the same cutting, while counting positions the same way; StringBuffer.append
   * writes a null string as "null".
   */
  public int getParms(Connection pConn, IOWBean pOWBean, Date pDate,
                      String pUserID, String pSessionID, boolean pIsEntry, int pCount,
                      Map pBindObjects, Statement pState,
                      StringBuffer pParmBuffer) throws SQLException, Exception {
    int _count = pCount;
    MonitorMetricMapping _aBean = (MonitorMetricMapping) pOWBean;
    // As in setParms, the OID comes first only for a new entry, matching the insert column order.
    if (pIsEntry && _aBean.isNewInstance()) {
      _count++;
      pParmBuffer.append(_aBean.getHandle().getOID());
      pParmBuffer.append(", ");
    }

    // OWFirstTierClass attributes...
    _count++;
    if ( (_aBean.getInvAttrName() != null) && (_aBean.getInvAttrName().length() > 128)) {
      pParmBuffer.append(_aBean.getInvAttrName().substring(0, 128));
      pParmBuffer.append(", ");
    }
    else {
      pParmBuffer.append(_aBean.getInvAttrName());
      pParmBuffer.append(", ");
    }
    _count++;
    // Cut to 200 characters, matching the bind in setParms.
    if ( (_aBean.getMonitorAttrName() != null) &&
        (_aBean.getMonitorAttrName().length() > 200)) {
      pParmBuffer.append(_aBean.getMonitorAttrName().substring(0, 200));
      pParmBuffer.append(", ");
    }
    else {
      pParmBuffer.append(_aBean.getMonitorAttrName());
      pParmBuffer.append(", ");
    }
    _count++;
    if ( (_aBean.getMonitorOID() != null) && (_aBean.getMonitorOID().length() > 128)) {
      pParmBuffer.append(_aBean.getMonitorOID().substring(0, 128));
      pParmBuffer.append(", ");
    }
    else {
      pParmBuffer.append(_aBean.getMonitorOID());
      pParmBuffer.append(", ");
    }
    _count++;
    if ( (_aBean.getSubscriptionOID() != null) &&
        (_aBean.getSubscriptionOID().length() > 128)) {
      pParmBuffer.append(_aBean.getSubscriptionOID().substring(0, 128));
      pParmBuffer.append(", ");
    }
    else {
      pParmBuffer.append(_aBean.getSubscriptionOID());
      pParmBuffer.append(", ");
    }

    if (pIsEntry) {
      if (pOWBean.isNewInstance()) {
        getCommonAttribParmsForIns(_aBean, pDate, pUserID, pSessionID,
                                   _count, pBindObjects, pParmBuffer);
      }
      else {
        // On update the common values are followed by the OID, which is written after a separator,
        // matching the WHERE placeholder at the end of the update statement.
        _count = getCommonAttribParmsForUpd(_aBean, pDate, pUserID,
                                            pSessionID, _count, pBindObjects, pParmBuffer);
        _count++;
        pParmBuffer.append(", ");
        pParmBuffer.append(_aBean.getHandle().getOID());
      }

    }
    return _count;
  }

  /**
   * isClassStaticInitialized
   * @return boolean
   */
  public boolean isClassStaticInitialized() {
    // Reports the flag set at the end of initClassStaticSQL.
    return com_obviro_broadscope_equipment_MonitorMetricMappingStaticSQLInitFlag.booleanValue();
  }

  /**
   * getAttribList
   * @param pEntry boolean
   * @return ArrayList
   */
  public ArrayList getAttribList(boolean pEntry) {
    // With pEntry true this returns the full list (OID, own columns and common attributes); with
    // false it returns only the four own columns.
    if (!com_obviro_broadscope_equipment_MonitorMetricMappingStaticSQLInitFlag) {
      initClassStaticSQL();
    }
    if (pEntry)
      return com_obviro_broadscope_equipment_MonitorMetricMappingAttribListAll;
    else
      return com_obviro_broadscope_equipment_MonitorMetricMappingAttribList;
  }

  /**
   * getAttribsCount
   * @param pEntry boolean
   * @return int
   */
  public int getAttribsCount(boolean pEntry) {
    // With pEntry false the count is always 4; with pEntry true it is 5 plus the number of common
    // attributes.
    if (!com_obviro_broadscope_equipment_MonitorMetricMappingStaticSQLInitFlag) {
      initClassStaticSQL();
    }
    if (pEntry)
      return com_obviro_broadscope_equipment_MonitorMetricMappingAttribListAll.size();
    else
      return com_obviro_broadscope_equipment_MonitorMetricMappingAttribList.size();
  }

  /**
   * getAttribListForSelect
   * @param pEntry boolean
   * @return String
   */
  public String getAttribListForSelect(boolean pEntry) {
    if (!com_obviro_broadscope_equipment_MonitorMetricMappingStaticSQLInitFlag) {
      initClassStaticSQL();
    }
    // With pEntry true this returns the complete select prefix ending in " from "; with false it
    // returns only the comma-led fragment of the own columns.
    if (pEntry)
      return com_obviro_broadscope_equipment_MonitorMetricMappingAttribListSelectAll;
    else
      return com_obviro_broadscope_equipment_MonitorMetricMappingAttribListSelect;
  }

  /**
   * getEncryptedAttribList
   * (non-Javadoc)
   * @see com.obviro.core.jdbchelper.OWBaseJDBCHelper#getEncryptedAttribList()
   */
  public ArrayList getEncryptedAttribList() {
    // The list copies the base helper's encrypted attributes and adds none of its own; once built,
    // it is returned on every later call.
    if (com_obviro_broadscope_equipment_MonitorMetricMappingEncAttribList == null) {
      ArrayList _encList = new ArrayList(10);
      _encList.addAll(super.getEncryptedAttribList());
      com_obviro_broadscope_equipment_MonitorMetricMappingEncAttribList = _encList;
    }
    return com_obviro_broadscope_equipment_MonitorMetricMappingEncAttribList;
  }

  public static void initMaxLenMap() {
    // A non-empty map means the limits are already loaded, so the method returns without locking.
    if (mlMapcom_dorado_broadscope_equipment_MonitorMetricMapping.size() > 0) {
      return;
    }
    synchronized (mlMapcom_dorado_broadscope_equipment_MonitorMetricMapping) {
      // The keys are bean attribute names, not column names; the lengths 128, 200, 128 and 128
      // match the cutting in setParms and getParms.
      mlMapcom_dorado_broadscope_equipment_MonitorMetricMapping.put(MAX_LEN_MAP_DUMMY, new Integer(0));
      mlMapcom_dorado_broadscope_equipment_MonitorMetricMapping.put("InvAttrName", new Integer(128));
      mlMapcom_dorado_broadscope_equipment_MonitorMetricMapping.put("MonitorAttrName", new Integer(200));
      mlMapcom_dorado_broadscope_equipment_MonitorMetricMapping.put("MonitorOID", new Integer(128));
      mlMapcom_dorado_broadscope_equipment_MonitorMetricMapping.put("SubscriptionOID", new Integer(128));

    }
  }

  protected int getMaxLenByAttrib(String pName) {
    // Loads the map on first use; a name that is not in it falls back to the base helper's limit.
    if (mlMapcom_dorado_broadscope_equipment_MonitorMetricMapping.size() == 0) {
      initMaxLenMap();
    }
    Object _maxLen = mlMapcom_dorado_broadscope_equipment_MonitorMetricMapping.get(pName);
    if (_maxLen == null) {
      return super.getMaxLenByAttrib(pName);
    }
    return ( (Integer) _maxLen).intValue();
  }

  // The getters below lazily create and cache the per-class SQL strings.
  protected String getLockByTableSQLUseOID() {
    // The first call stores the string the base helper creates; later calls return that same
    // string without building it again.
    if (com_obviro_broadscope_equipment_MonitorMetricMappingLockSQLUseOID == null) {
      com_obviro_broadscope_equipment_MonitorMetricMappingLockSQLUseOID =
        createLockByTableSQLUseOID();
    }
    return com_obviro_broadscope_equipment_MonitorMetricMappingLockSQLUseOID;
  }

  /*
   * LockByTableSQLUseIN
   */
  protected String getLockByTableSQLUseIN() {
    // Each getter here owns its own static field, so the IN, chunk and OID variants are created
    // and cached separately.
    if (com_obviro_broadscope_equipment_MonitorMetricMappingLockSQLUseIn == null) {
      com_obviro_broadscope_equipment_MonitorMetricMappingLockSQLUseIn =
        createLockByTableSQLUseIN();
    }
    return com_obviro_broadscope_equipment_MonitorMetricMappingLockSQLUseIn;
  }

  /*
   * LockByTableSQLUseChunk
   */
  protected String getLockByTableSQLUseChunk() {
    if (com_obviro_broadscope_equipment_MonitorMetricMappingLockSQLUseChunk == null) {
      com_obviro_broadscope_equipment_MonitorMetricMappingLockSQLUseChunk =
        createLockByTableSQLUseChunk();
    }
    return com_obviro_broadscope_equipment_MonitorMetricMappingLockSQLUseChunk;
  }

  /*
   * UnLockByTableSQLUseOID.
   */
  protected String getUnLockByTableSQLUseOID() {
    if (com_obviro_broadscope_equipment_MonitorMetricMappingUnlockSQLUseOID == null) {
      com_obviro_broadscope_equipment_MonitorMetricMappingUnlockSQLUseOID =
        createUnLockByTableSQLUseOID();
    }
    return com_obviro_broadscope_equipment_MonitorMetricMappingUnlockSQLUseOID;
  }

  /*
   * UnLockByTableSQLUseIN.
   */
  protected String getUnLockByTableSQLUseIN() {
    if (com_obviro_broadscope_equipment_MonitorMetricMappingUnlockSQLUseIN == null) {
      com_obviro_broadscope_equipment_MonitorMetricMappingUnlockSQLUseIN =
        createUnLockByTableSQLUseIN();
    }
    return com_obviro_broadscope_equipment_MonitorMetricMappingUnlockSQLUseIN;
  }

  /*
   * UnLockByTableSQLUseChunk
   */
  protected String getUnLockByTableSQLUseChunk() {
    if (com_obviro_broadscope_equipment_MonitorMetricMappingUnlockSQLUseChunk == null) {
      com_obviro_broadscope_equipment_MonitorMetricMappingUnlockSQLUseChunk =
        createUnLockByTableSQLUseChunk();
    }
    return com_obviro_broadscope_equipment_MonitorMetricMappingUnlockSQLUseChunk;
  }

  /*
   * DeleteByTableSQLUseOID
   */
  protected String getDeleteByTableSQLUseOID() {
    // Delete strings follow the same pattern: built once per class and then shared by all
    // instances.
    if (com_obviro_broadscope_equipment_MonitorMetricMappingDeleteSQLUseOID == null) {
      com_obviro_broadscope_equipment_MonitorMetricMappingDeleteSQLUseOID =
        createDeleteByTableSQLUseOID();
    }
    return com_obviro_broadscope_equipment_MonitorMetricMappingDeleteSQLUseOID;
  }

  /*
   * DeleteByTableSQLUseIN
   */
  protected String getDeleteByTableSQLUseIN() {
    if (com_obviro_broadscope_equipment_MonitorMetricMappingDeleteSQLUseIN == null) {
      com_obviro_broadscope_equipment_MonitorMetricMappingDeleteSQLUseIN =
        createDeleteByTableSQLUseIN();
    }
    return com_obviro_broadscope_equipment_MonitorMetricMappingDeleteSQLUseIN;
  }

  /*
   * DeleteByTableSQLUseChunk
   */
  protected String getDeleteByTableSQLUseChunk() {
    if (com_obviro_broadscope_equipment_MonitorMetricMappingDeleteSQLUseChunk == null) {
      com_obviro_broadscope_equipment_MonitorMetricMappingDeleteSQLUseChunk =
        createDeleteByTableSQLUseChunk();
    }
    return com_obviro_broadscope_equipment_MonitorMetricMappingDeleteSQLUseChunk;
  }

  /*
   * SelForUpdByTblUseOIDSQL.
   */
  protected String getSelForUpdByTblUseOIDSQL() {
    if (com_obviro_broadscope_equipment_MonitorMetricMappingSelForUpdUseOID == null) {
      com_obviro_broadscope_equipment_MonitorMetricMappingSelForUpdUseOID =
        createSelForUpdByTblUseOIDSQL();
    }
    return com_obviro_broadscope_equipment_MonitorMetricMappingSelForUpdUseOID;

  }

  /*
   * SelForUpdByTblUseINSQL.
   */
  protected String getSelForUpdByTblUseINSQL() {
    if (com_obviro_broadscope_equipment_MonitorMetricMappingSelForUpdUseIN == null) {
      com_obviro_broadscope_equipment_MonitorMetricMappingSelForUpdUseIN =
        createSelForUpdByTblUseINSQL();
    }
    return com_obviro_broadscope_equipment_MonitorMetricMappingSelForUpdUseIN;
  }

  /*
   * SelForUpdByTblUseChunkSQL
   */
  protected String getSelForUpdByTblUseChunkSQL() {
    if (com_obviro_broadscope_equipment_MonitorMetricMappingSelForUpdUseChunk == null) {
      com_obviro_broadscope_equipment_MonitorMetricMappingSelForUpdUseChunk =
        createSelForUpdByTblUseChunkSQL();
    }
    return com_obviro_broadscope_equipment_MonitorMetricMappingSelForUpdUseChunk;
  }

  /*
   * SelForUpdByTblUseKeySQL.
   */
  protected String getSelForUpdByTblUseKeySQL() {
    // The key-based select-for-update string is cached apart from the OID, IN and chunk variants.
    if (com_obviro_broadscope_equipment_MonitorMetricMappingSelForUpdUseKey == null) {
      com_obviro_broadscope_equipment_MonitorMetricMappingSelForUpdUseKey =
        createSelForUpdByTblUseKeySQL();
    }
    return com_obviro_broadscope_equipment_MonitorMetricMappingSelForUpdUseKey;
  }

  /*
   * SQLForQueryByOIDs, in batches of 100 OIDs.
   */
  protected String getSqlForQueryByOIDsInBatchOf100() {
    // Holds the base helper's query for OIDs fetched in batches of 100; the OID-only variant below
    // has its own field.
    if (com_obviro_broadscope_equipment_MonitorMetricMappingSqlForQbOIDs == null) {
      com_obviro_broadscope_equipment_MonitorMetricMappingSqlForQbOIDs =
        createSqlForQueryByOIDsInBatchOf100();
    }
    return com_obviro_broadscope_equipment_MonitorMetricMappingSqlForQbOIDs;
  }

  /**
   * getOIDSqlForQueryByOIDsInBatchOf100()
   * OID-only variant of the query by OIDs.
   */
  protected String getOIDSqlForQueryByOIDsInBatchOf100() {
    if (com_obviro_broadscope_equipment_MonitorMetricMappingOidOnlySqlForQbOIDs == null) {
      com_obviro_broadscope_equipment_MonitorMetricMappingOidOnlySqlForQbOIDs =
        createOIDSqlForQueryByOIDsInBatchOf100();
    }
    return com_obviro_broadscope_equipment_MonitorMetricMappingOidOnlySqlForQbOIDs;
  }

  /*
   * getSQLForQueryByKey.
   * Query by the key of the bean.
   */
  protected String getSqlForQueryByKey() {
    // The full-row and OID-only query-by-key strings are cached separately, so each kind of caller
    // gets its matching SQL.
    if (com_obviro_broadscope_equipment_MonitorMetricMappingSqlForQbKey == null) {
      com_obviro_broadscope_equipment_MonitorMetricMappingSqlForQbKey =
        createSqlForQueryByKey();
    }
    return com_obviro_broadscope_equipment_MonitorMetricMappingSqlForQbKey;
  }

  /**
   * getOidOnlySqlForQueryByKey.
   * OID-only variant of the query by key.
   */
  protected String getOidOnlySqlForQueryByKey() {
    if (com_obviro_broadscope_equipment_MonitorMetricMappingOidOnlySqlForQbKey == null) {
      com_obviro_broadscope_equipment_MonitorMetricMappingOidOnlySqlForQbKey =
        createOidOnlySqlForQueryByKey();
    }
    return com_obviro_broadscope_equipment_MonitorMetricMappingOidOnlySqlForQbKey;
  }

  /*
   * getSQLForQueryByOID.
   */
  protected String getSqlForQueryByOID() {
    if (com_obviro_broadscope_equipment_MonitorMetricMappingSqlForQbOID == null) {
      com_obviro_broadscope_equipment_MonitorMetricMappingSqlForQbOID =
        createSqlForQueryByOID();
    }
    return com_obviro_broadscope_equipment_MonitorMetricMappingSqlForQbOID;
  }

  /**
   * getOidOnlySqlForQueryByOID.
   */
  protected String getOidOnlySqlForQueryByOID() {
    if (com_obviro_broadscope_equipment_MonitorMetricMappingOidOnlySqlForQbOID == null) {
      com_obviro_broadscope_equipment_MonitorMetricMappingOidOnlySqlForQbOID =
        createOidOnlySqlForQueryByOID();
    }
    return com_obviro_broadscope_equipment_MonitorMetricMappingOidOnlySqlForQbOID;
  }

  /*
   * getSqlForQueryByClass.
   */
  protected String getSqlForQueryByClass() {
    if (com_obviro_broadscope_equipment_MonitorMetricMappingSqlForQbClass == null) {
      com_obviro_broadscope_equipment_MonitorMetricMappingSqlForQbClass =
        createSqlForQueryByClass();
    }
    return com_obviro_broadscope_equipment_MonitorMetricMappingSqlForQbClass;
  }

  /*
   * getSqlForQueryByClassWOMax
   */
  protected String getSqlForQueryByClassWOMax() {
    // The variants without a maximum are kept in their own fields, apart from the regular
    // query-by-class strings.
    if (com_obviro_broadscope_equipment_MonitorMetricMappingSqlForQbClassWOMax == null) {
      com_obviro_broadscope_equipment_MonitorMetricMappingSqlForQbClassWOMax =
        createSqlForQueryByClassWOMax();
    }
    return com_obviro_broadscope_equipment_MonitorMetricMappingSqlForQbClassWOMax;
  }

  /**
   * getOidOnlySqlForQueryByClass.
   */
  protected String getOidOnlySqlForQueryByClass() {
    if (com_obviro_broadscope_equipment_MonitorMetricMappingOidOnlySqlForQbClass == null) {
      com_obviro_broadscope_equipment_MonitorMetricMappingOidOnlySqlForQbClass =
        createOidOnlySqlForQueryByClass();
    }
    return com_obviro_broadscope_equipment_MonitorMetricMappingOidOnlySqlForQbClass;
  }

  /*
   * getOidOnlySqlForQueryByClassWOMax.
   */
  protected String getOidOnlySqlForQueryByClassWOMax() {
    if (com_obviro_broadscope_equipment_MonitorMetricMappingOidOnlySqlForQbClassWOMax == null) {
      com_obviro_broadscope_equipment_MonitorMetricMappingOidOnlySqlForQbClassWOMax =
        createOidOnlySqlForQueryByClassWOMax();
    }
    return com_obviro_broadscope_equipment_MonitorMetricMappingOidOnlySqlForQbClassWOMax;
  }

  /*
   * getCheckDanglingBeanSql.
   */
  protected String getCheckDanglingBeanSql() {
    // Created once by the base helper and reused for every single-bean dangling check.
    if (com_obviro_broadscope_equipment_MonitorMetricMappingCheckDanglingBeanSql == null) {
      com_obviro_broadscope_equipment_MonitorMetricMappingCheckDanglingBeanSql = createCheckDanglingBeanSql();
    }
    return com_obviro_broadscope_equipment_MonitorMetricMappingCheckDanglingBeanSql;
  }

  /*
   * getCheckDanglingBeansSql.
   */
  protected String getCheckDanglingBeansSql() {
    if (com_obviro_broadscope_equipment_MonitorMetricMappingCheckDanglingBeansSql == null) {
      com_obviro_broadscope_equipment_MonitorMetricMappingCheckDanglingBeansSql = createCheckDanglingBeansSql();
    }
    return com_obviro_broadscope_equipment_MonitorMetricMappingCheckDanglingBeansSql;
  }

  public List<OWJDBCIndexEntry> getIndexEntries() {
    // A new empty list is returned on each call, so no index entries are declared for this table.
    List<OWJDBCIndexEntry> _entries = new ArrayList();

    return _entries;
  }

  public String getOriginalTableName() {
    // Returns the same table name as tableName, and isTableNameOverridden below always reports
    // false.
    return originalTableName;
  }

  public boolean isTableNameOverridden() {
    return false;
  }

}
