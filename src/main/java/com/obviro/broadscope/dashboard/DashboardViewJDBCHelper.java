/*
 * Maps DashboardView beans to rows of the pmdashview table and back, on top of the base JDBC
 * helper. initClassStaticSQL builds the column lists, the select prefix and the insert and update
 * statements once into static fields. prepareInsertStatement, prepareUpdateStatement and the
 * attribute-list getters trigger that build on first use. The other SQL strings come from
 * base-class create methods and are cached in static fields shared by all instances. setParms
 * binds a bean's values in the same column order that the statements and createObject use, and
 * getParms writes the same values as text. createObject reads a result row back into a new or
 * supplied bean.
 */
package com.obviro.broadscope.dashboard;

import com.obviro.common.utility.OWAttributeValuePair;
import com.obviro.common.utility.OWOID;
import com.obviro.common.utility.OWUtility;
import com.obviro.core.beangeneration.OWJDBCIndexEntry;
import com.obviro.core.jdbchelper.IOWCustomJDBCHelper70;
import com.obviro.core.jdbchelper.OWBaseJDBCHelper;
import com.obviro.core.jdbchelper.OWJDBCTreeMapNode;
import com.obviro.runtime.IOWBean;
import com.obviro.runtime.OWSet;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * JDBC helper for persisting DashboardView beans in the pmdashview table.
 */
@SuppressWarnings({"javadoc", "unchecked"})

public class DashboardViewJDBCHelper extends OWBaseJDBCHelper
  implements IOWCustomJDBCHelper70
{

  // Reported through isAbstract.
  public static final boolean abstractClass = false;

  // Reported through getTableType.
  public static final int tableType = 1;
  public static final String tableName = "pmdashview";
  public static final String originalTableName = "pmdashview";
  // Companion collection table name, exposed only through getJDBCCollTableName; none of the SQL
  // built in this class refers to it.
  public static final String collTableName = "pmdashview_c";

  // Per-instance scratch for the most recent truncString result in setParms and getParms. It is
  // overwritten for each long string attribute, so its value only matters between the truncation
  // and the bind or append that follows it.
  private String wscom_dorado_broadscope_dashboard_DashboardView = null;

  // Static length entries keyed by attribute name, filled once by initMaxLenMap and read by
  // getMaxLenByAttrib; shared by every instance of the helper.
  private static TreeMap mlMapcom_dorado_broadscope_dashboard_DashboardView =
    new TreeMap();
  // Set to TRUE as the last step of initClassStaticSQL. The lazy getters test it to decide whether
  // the static lists and statements below still need building; until then those fields are null.
  private static Boolean com_obviro_broadscope_dashboard_DashboardViewStaticSQLInitFlag = Boolean.FALSE;

  // Built on the first getEncryptedAttribList call as a new list filled from the base class list;
  // volatile, so a thread that reads the field after assignment sees the finished list.
  protected static volatile ArrayList com_obviro_broadscope_dashboard_DashboardViewEncAttribList =
    null;

  // The 24 view columns, ow_createdby through ow_entityoids, each paired with its SQL type name;
  // returned by getAttribList when pEntry is false.
  protected static ArrayList com_obviro_broadscope_dashboard_DashboardViewAttribList = null;
  // Holds the OID column, then the 24 view columns, then the base class common columns. The insert
  // and update statements are generated from this order, so it also fixes the parameter order that
  // setParms must follow.
  protected static ArrayList com_obviro_broadscope_dashboard_DashboardViewAttribListAll = null;
  // Comma-led view column list, appended after the OID column in the full select and returned
  // alone when pEntry is false.
  protected static String com_obviro_broadscope_dashboard_DashboardViewAttribListSelect = null;
  // Full select prefix ending in " from ", so a table name has to follow it before it is usable.
  protected static String com_obviro_broadscope_dashboard_DashboardViewAttribListSelectAll = null;
  // Insert and update statements generated from the full attribute list; both use positional
  // parameters that setParms fills in list order.
  protected static String com_obviro_broadscope_dashboard_DashboardViewInsertStatement = null;
  protected static String com_obviro_broadscope_dashboard_DashboardViewUpdateStatement = null;

  // Each SQL string from here down starts null. The matching base-class create method builds it on
  // first request, and the string is then cached for all instances of this helper.
  private static String com_obviro_broadscope_dashboard_DashboardViewLockSQLUseOID = null;
  private static String com_obviro_broadscope_dashboard_DashboardViewLockSQLUseIn = null;
  private static String com_obviro_broadscope_dashboard_DashboardViewLockSQLUseChunk = null;
  private static String com_obviro_broadscope_dashboard_DashboardViewUnlockSQLUseOID = null;
  private static String com_obviro_broadscope_dashboard_DashboardViewUnlockSQLUseIN = null;
  private static String com_obviro_broadscope_dashboard_DashboardViewUnlockSQLUseChunk = null;
  private static String com_obviro_broadscope_dashboard_DashboardViewDeleteSQLUseOID = null;
  private static String com_obviro_broadscope_dashboard_DashboardViewDeleteSQLUseIN = null;
  private static String com_obviro_broadscope_dashboard_DashboardViewDeleteSQLUseChunk = null;
  private static String com_obviro_broadscope_dashboard_DashboardViewSelForUpdUseOID = null;
  private static String com_obviro_broadscope_dashboard_DashboardViewSelForUpdUseKey = null;
  private static String com_obviro_broadscope_dashboard_DashboardViewSelForUpdUseKeyAck = null;
  private static String com_obviro_broadscope_dashboard_DashboardViewSelForUpdUseIN = null;
  private static String com_obviro_broadscope_dashboard_DashboardViewSelForUpdUseChunk = null;
  private static String com_obviro_broadscope_dashboard_DashboardViewSqlForQbOIDs = null;
  private static String com_obviro_broadscope_dashboard_DashboardViewOidOnlySqlForQbOIDs =
    null;

  private static String com_obviro_broadscope_dashboard_DashboardViewSqlForQbKey = null;

  private static String com_obviro_broadscope_dashboard_DashboardViewOidOnlySqlForQbKey =
    null;

  private static String com_obviro_broadscope_dashboard_DashboardViewSqlForQbOID = null;

  private static String com_obviro_broadscope_dashboard_DashboardViewOidOnlySqlForQbOID =
    null;

  private static String com_obviro_broadscope_dashboard_DashboardViewSqlForQbClass = null;

  private static String com_obviro_broadscope_dashboard_DashboardViewOidOnlySqlForQbClass =
    null;

  private static String com_obviro_broadscope_dashboard_DashboardViewSqlForQbClassWOMax =
    null;

  private static String com_obviro_broadscope_dashboard_DashboardViewOidOnlySqlForQbClassWOMax =
    null;

  private static String com_obviro_broadscope_dashboard_DashboardViewCheckDanglingBeanSql =
    null;

  private static String com_obviro_broadscope_dashboard_DashboardViewCheckDanglingBeansSql =
    null;

  // Passes locking type 768 to the int constructor, which also defaults baseJDBCTableName.
  public DashboardViewJDBCHelper()
  {
    this(768);
  }

  // Passes the initialize flag straight to the base class; unlike the int constructor it does not
  // default baseJDBCTableName.
  public DashboardViewJDBCHelper(boolean pInitialize)
  {
    super(pInitialize);
  }

  public DashboardViewJDBCHelper(int pLockingType)
  {
    super(pLockingType);
    // Fills in the base table name only when the base constructor left it null, so a value set
    // there is kept.
    if (baseJDBCTableName == null)
      baseJDBCTableName = tableName;
  }

  // Builds the column lists, the select prefix and the insert and update statements, then sets the
  // flag. The flag is checked again inside the block, so a call that finds it already TRUE builds
  // nothing.
  protected synchronized void initClassStaticSQL()
  {
    synchronized (com_obviro_broadscope_dashboard_DashboardViewStaticSQLInitFlag) {
      if (com_obviro_broadscope_dashboard_DashboardViewStaticSQLInitFlag)
        return;
      // The base class static lists, including commonAttribList and commonAttribListForSelect used
      // below, must exist before they are appended here.
      if (!super.isClassStaticInitialized())
        super.initClassStaticSQL();

      OWAttributeValuePair _avp = null;
      // Reset before building; the select, insert and update strings are then grown by
      // concatenation.
      com_obviro_broadscope_dashboard_DashboardViewAttribListAll = new ArrayList(0);
      com_obviro_broadscope_dashboard_DashboardViewAttribListSelectAll = "";
      com_obviro_broadscope_dashboard_DashboardViewInsertStatement = "";
      com_obviro_broadscope_dashboard_DashboardViewUpdateStatement = "";

      // The OID column goes first in the full list, so column 1 of a full select and of the insert
      // column list is pmdashview_oid.
      String _oidCol = "pmdashview_oid";

      _avp = new OWAttributeValuePair(_oidCol, "VARCHAR2");

      com_obviro_broadscope_dashboard_DashboardViewAttribListAll.add(_avp);
      com_obviro_broadscope_dashboard_DashboardViewAttribListSelectAll = "Select " +
        _oidCol;

      // Capacity hint only; exactly 24 entries are added below.
      com_obviro_broadscope_dashboard_DashboardViewAttribList = new ArrayList(28);

      _avp = new OWAttributeValuePair("ow_createdby", "VARCHAR2");

      com_obviro_broadscope_dashboard_DashboardViewAttribList.add(_avp);

      _avp = new OWAttributeValuePair("ow_createddate", "TIMESTAMP");

      com_obviro_broadscope_dashboard_DashboardViewAttribList.add(_avp);

      _avp = new OWAttributeValuePair("ow_datasourcetype", "NUMBER");

      com_obviro_broadscope_dashboard_DashboardViewAttribList.add(_avp);

      _avp = new OWAttributeValuePair("ow_defaultentity", "VARCHAR2");

      com_obviro_broadscope_dashboard_DashboardViewAttribList.add(_avp);

      _avp = new OWAttributeValuePair("ow_domainid", "NUMBER");

      com_obviro_broadscope_dashboard_DashboardViewAttribList.add(_avp);

      _avp = new OWAttributeValuePair("ow_enddate", "TIMESTAMP");

      com_obviro_broadscope_dashboard_DashboardViewAttribList.add(_avp);

      _avp = new OWAttributeValuePair("ow_hidetitlebars", "CHAR");

      com_obviro_broadscope_dashboard_DashboardViewAttribList.add(_avp);

      _avp = new OWAttributeValuePair("ow_internalview", "CHAR");

      com_obviro_broadscope_dashboard_DashboardViewAttribList.add(_avp);

      _avp = new OWAttributeValuePair("ow_layouttype", "NUMBER");

      com_obviro_broadscope_dashboard_DashboardViewAttribList.add(_avp);

      _avp = new OWAttributeValuePair("ow_minheight", "NUMBER");

      com_obviro_broadscope_dashboard_DashboardViewAttribList.add(_avp);

      _avp = new OWAttributeValuePair("ow_minwidth", "NUMBER");

      com_obviro_broadscope_dashboard_DashboardViewAttribList.add(_avp);

      _avp = new OWAttributeValuePair("ow_monitoroid", "VARCHAR2");

      com_obviro_broadscope_dashboard_DashboardViewAttribList.add(_avp);

      _avp = new OWAttributeValuePair("ow_name", "VARCHAR2");

      com_obviro_broadscope_dashboard_DashboardViewAttribList.add(_avp);

      _avp = new OWAttributeValuePair("ow_numcols", "NUMBER");

      com_obviro_broadscope_dashboard_DashboardViewAttribList.add(_avp);

      _avp = new OWAttributeValuePair("ow_numrows", "NUMBER");

      com_obviro_broadscope_dashboard_DashboardViewAttribList.add(_avp);

      _avp = new OWAttributeValuePair("ow_owner", "VARCHAR2");

      com_obviro_broadscope_dashboard_DashboardViewAttribList.add(_avp);

      _avp = new OWAttributeValuePair("ow_showcomposites", "CHAR");

      com_obviro_broadscope_dashboard_DashboardViewAttribList.add(_avp);

      _avp = new OWAttributeValuePair("ow_startdate", "TIMESTAMP");

      com_obviro_broadscope_dashboard_DashboardViewAttribList.add(_avp);

      _avp = new OWAttributeValuePair("ow_timeback", "NUMBER");

      com_obviro_broadscope_dashboard_DashboardViewAttribList.add(_avp);

      _avp = new OWAttributeValuePair("ow_timespantype", "NUMBER");

      com_obviro_broadscope_dashboard_DashboardViewAttribList.add(_avp);

      _avp = new OWAttributeValuePair("ow_timespanunits", "NUMBER");

      com_obviro_broadscope_dashboard_DashboardViewAttribList.add(_avp);

      _avp = new OWAttributeValuePair("ow_viewtype", "NUMBER");

      com_obviro_broadscope_dashboard_DashboardViewAttribList.add(_avp);

      // The two set-valued attributes are stored as CHAR flag columns; setParms binds Y or N and
      // hands non-empty set members to the caller through pBindObjects.
      _avp = new OWAttributeValuePair("ow_attributenames", "CHAR");

      com_obviro_broadscope_dashboard_DashboardViewAttribList.add(_avp);

      _avp = new OWAttributeValuePair("ow_entityoids", "CHAR");

      com_obviro_broadscope_dashboard_DashboardViewAttribList.add(_avp);

      // Must name the same columns in the same order as the list built above, because createObject
      // reads columns by position and setParms binds by position.
      com_obviro_broadscope_dashboard_DashboardViewAttribListSelect =
        ", ow_createdby, ow_createddate, ow_datasourcetype, ow_defaultentity, ow_domainid, ow_enddate, ow_hidetitlebars, ow_internalview, ow_layouttype, ow_minheight, ow_minwidth, ow_monitoroid, ow_name, ow_numcols, ow_numrows, ow_owner, ow_showcomposites, ow_startdate, ow_timeback, ow_timespantype, ow_timespanunits, ow_viewtype, ow_attributenames, ow_entityoids";

      com_obviro_broadscope_dashboard_DashboardViewAttribListAll.addAll(com_obviro_broadscope_dashboard_DashboardViewAttribList);
      com_obviro_broadscope_dashboard_DashboardViewAttribListSelectAll += com_obviro_broadscope_dashboard_DashboardViewAttribListSelect;
      StringBuffer _b3 = new StringBuffer(200);

      com_obviro_broadscope_dashboard_DashboardViewAttribListSelectAll += _b3.toString();

      // Common columns go last, so the OID and view columns keep fixed positions ahead of them.
      com_obviro_broadscope_dashboard_DashboardViewAttribListAll.addAll(commonAttribList);

      // After this the full select reads "Select pmdashview_oid, ow_createdby, …, ow_entityoids"
      // followed by the common columns and " from ".
      com_obviro_broadscope_dashboard_DashboardViewAttribListSelectAll += commonAttribListForSelect +
        " from ";

      StringBuffer _insBuf = new StringBuffer(500);
      StringBuffer _updBuf = new StringBuffer(500);

      _insBuf.append("Insert into ");
      _insBuf.append(tableName);
      _insBuf.append("(");

      _updBuf.append("Update ");
      _updBuf.append(tableName);
      _updBuf.append(" Set ");

      // Columns named pmdashview_seq, pmdashview_oid or Object are left out of the SET clause
      // below but stay in the insert column list.
      String _seqAttribName = (tableName + "_seq");
      String _oidAttribName = (tableName + "_oid");

      boolean _first = true;
      boolean _addSeparator = false;
      Iterator _it = com_obviro_broadscope_dashboard_DashboardViewAttribListAll.iterator();
      // Every column goes into the insert column list, and only the SET clause filters. For
      // example, with the full list starting pmdashview_oid, ow_createdby, the insert list starts
      // "pmdashview_oid, ow_createdby" while the SET clause starts "ow_createdby = ?", because the
      // skipped OID never sets _addSeparator.
      while (_it.hasNext()) {
        if (_first) {
          _first = false;
        }
        else
        {
          _insBuf.append(", ");
        }

        _avp = (OWAttributeValuePair)_it.next();

        _insBuf.append(_avp.getAttributeName());

        // sequence, OID and blob columns are not part of the update set
        if ((_avp.getAttributeName().equals(_seqAttribName)) || 
          (_avp.getAttributeName().equals(_oidAttribName)) || 
          (_avp.getAttributeName().equals("Object"))) {
          continue;
        }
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

      // Emits one placeholder fewer than there are columns, because the last column of the full
      // list receives empty_blob() instead of a parameter. With a full list of 30 columns, 29
      // question marks are emitted, followed by empty_blob().
      for (int i = 0; i < com_obviro_broadscope_dashboard_DashboardViewAttribListAll.size() - 1; i++) {
        if (_first) {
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

      // The final placeholder of the update is the OID, which setParms binds last on the update
      // path.
      _updBuf.append(" where ");
      _updBuf.append(tableName);
      _updBuf.append("_oid = ?");

      com_obviro_broadscope_dashboard_DashboardViewInsertStatement = _insBuf.toString();
      com_obviro_broadscope_dashboard_DashboardViewUpdateStatement = _updBuf.toString();

      // Set only after every static field above has been assigned.
      com_obviro_broadscope_dashboard_DashboardViewStaticSQLInitFlag = Boolean.TRUE;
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

  // Adds this table name to the list returned by the base class, creating a new list when the base
  // returns null.
  public ArrayList getJDBCTableNames()
  {
    ArrayList _superList = super.getJDBCTableNames();
    if (_superList == null) {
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
    return true;
  }

  public int getTableType()
  {
    return tableType;
  }

  // Turns the current result-set row into a bean, or into just its OID when pRtnObj is false. pPos
  // is the column before the first one to read, and each read increments it first. Rows must
  // follow the full select column order.
  public Object createObject(Connection pConn, IOWBean pOWBean, ResultSet pRS, int pPos, boolean pRtnObj, ArrayList pToBeRetrieved, boolean pIsEntry)
    throws Exception
  {
    // OID-only rows always take column 1, whatever pPos is.
    if (!pRtnObj) {
      return new OWOID(pRS.getString(1));
    }

    DashboardView _aBean = null;

    // With no bean supplied, a fresh DashboardView is instantiated by class name; otherwise the
    // caller's bean is filled in place.
    if (pOWBean == null) {
      _aBean = (DashboardView)OWUtility.newInstance("com.obviro.broadscope.dashboard.DashboardView");
    }
    else
    {
      _aBean = (DashboardView)pOWBean;
    }

    String _tmpStr = null;

    String _oid = null;

    // For an entry row the OID sits just before the view columns. A handle already on the bean is
    // kept, and only a bean without one gets the row's OID.
    if (pIsEntry) {
      this.collTypes = null;
      _aBean.setNeedsData(this, false);
      pPos++;
      _oid = pRS.getString(pPos);
      if (_aBean.getHandle(true) == null) {
        _aBean.setHandle(this, new OWOID(_oid));
      }
    }

    // Reads follow the view column order of the select list. For example, with pPos 0 and pIsEntry
    // true, the OID is read at 1, CreatedBy at 2, DataSourceType at 4 and ViewType at 23.
    pPos++; _aBean.setCreatedBy(pRS.getString(pPos), false, this);
    pPos++; 
    // A NULL timestamp leaves the bean's current date untouched instead of setting it to null.
    if (pRS.getTimestamp(pPos) != null) {
      _aBean.setCreatedDate(new Date(pRS.getTimestamp(pPos).getTime()), false, this);
    }
    // JDBC getInt, getLong and getBoolean return 0 or false for SQL NULL, so null numeric and flag
    // columns arrive as those defaults.
    pPos++; _aBean.setDataSourceType(pRS.getInt(pPos), false, this);
    pPos++; _aBean.setDefaultEntity(pRS.getString(pPos), false, this);
    pPos++; _aBean.setDomainId(pRS.getLong(pPos), false, this);
    pPos++; 
    if (pRS.getTimestamp(pPos) != null) {
      _aBean.setEndDate(new Date(pRS.getTimestamp(pPos).getTime()), false, this);
    }
    pPos++; _aBean.setHideTitleBars(pRS.getBoolean(pPos), false, this);
    pPos++; _aBean.setInternalView(pRS.getBoolean(pPos), false, this);
    pPos++; _aBean.setLayoutType(pRS.getInt(pPos), false, this);
    pPos++; _aBean.setMinHeight(pRS.getInt(pPos), false, this);
    pPos++; _aBean.setMinWidth(pRS.getInt(pPos), false, this);
    pPos++; _aBean.setMonitorOID(pRS.getString(pPos), false, this);
    pPos++; _aBean.setName(pRS.getString(pPos), false, this);
    pPos++; _aBean.setNumCols(pRS.getInt(pPos), false, this);
    pPos++; _aBean.setNumRows(pRS.getInt(pPos), false, this);
    pPos++; _aBean.setOwner(pRS.getString(pPos), false, this);
    pPos++; _aBean.setShowComposites(pRS.getBoolean(pPos), false, this);
    pPos++; 
    if (pRS.getTimestamp(pPos) != null) {
      _aBean.setStartDate(new Date(pRS.getTimestamp(pPos).getTime()), false, this);
    }
    pPos++; _aBean.setTimeBack(pRS.getInt(pPos), false, this);
    pPos++; _aBean.setTimespanType(pRS.getInt(pPos), false, this);
    pPos++; _aBean.setTimespanUnits(pRS.getInt(pPos), false, this);
    pPos++; _aBean.setViewType(pRS.getInt(pPos), false, this);

    // Steps over the AttributeNames and EntityOIDs flag columns; set contents are not loaded here.
    // In the example above, pPos is 25 when passed on.
    pPos++;
    pPos++;
    // The common columns follow the view columns, so pPos has to be at the last view column when
    // this is called.
    setCommonAttribsIntoOWBean(pRS, _aBean, pPos);

    // Recomputes the key from the loaded values and clears the new-instance mark. A later setParms
    // entry call then takes the existing-bean layout: no leading OID, common update attributes,
    // and the trailing OID.
    if (pIsEntry) {
      this.collTypes = null;
      if (_aBean.isKeyed()) {
        _aBean.updateKEY();
      }

      _aBean.setNewInstance(this, false);
    }

    return _aBean;
  }

  // Returns the shared insert statement, building it first if the flag is still FALSE; the bean,
  // buffer and entry arguments are not consulted.
  public String prepareInsertStatement(IOWBean pOWBean, StringBuffer pBuffer, boolean pIsEntry)
    throws SQLException, Exception
  {
    if (!com_obviro_broadscope_dashboard_DashboardViewStaticSQLInitFlag) {
      initClassStaticSQL();
    }

    return com_obviro_broadscope_dashboard_DashboardViewInsertStatement;
  }

  // Same as prepareInsertStatement, but for the shared update statement.
  public String prepareUpdateStatement(IOWBean pOWBean, StringBuffer pBuffer, boolean pIsEntry)
    throws SQLException, Exception
  {
    if (!com_obviro_broadscope_dashboard_DashboardViewStaticSQLInitFlag) {
      initClassStaticSQL();
    }

    return com_obviro_broadscope_dashboard_DashboardViewUpdateStatement;
  }

  // Binds the bean's values into pStatement starting after index pCount and returns the last index
  // bound. For entries, whether the bean is new decides the layout. A new bean leads with the OID
  // and ends with the insert common attributes. An existing bean ends with the update common
  // attributes and then the OID for the WHERE clause.
  public int setParms(Connection pConn, IOWBean pOWBean, PreparedStatement pStatement, Date pDate, String pUserID, String pSessionID, boolean pIsEntry, int pCount, Map pBindObjects, Statement pState, StringBuffer pParmBuffer)
    throws SQLException, Exception
  {
    int _count = pCount;

    OWJDBCTreeMapNode _mapNode = null;

    DashboardView _aBean = (DashboardView)pOWBean;

    // The binary, vector-entry and hashtable-entry flags are cleared first. The binary flag is
    // then set again below only if this call hands an oversized string or a non-empty set to
    // pBindObjects.
    if (pIsEntry) {
      if (_aBean.isNewInstance())
      {
        // Matches the leading pmdashview_oid column of the insert statement; existing beans bind
        // their OID at the end instead.
        _count++; pStatement.setString(_count, _aBean.getHandle().getOID());
      }

      _aBean.setBinary(false, this);
      _aBean.setOWVectorEntry(false, this);
      _aBean.setOWHashtableEntry(false, this);
    }

    // From here the 24 view attributes are bound in the order of
    // com_obviro_broadscope_dashboard_DashboardViewAttribList. Adding, removing or reordering one
    // here must be matched there, in createObject and in getParms. With pCount 0, a new bean binds
    // the OID at 1, CreatedBy at 2 and EntityOIDs at 25. An existing bean binds CreatedBy at 1 and
    // EntityOIDs at 24.
    _count++;

    // A string over 255 characters is bound truncated. When truncString really shortened it, the
    // full string goes into pBindObjects under the attribute name and the bean is flagged binary.
    // For example, a 300-character CreatedBy binds the truncated result, and the map node carries
    // all 300 characters.
    if ((_aBean.getCreatedBy() != null) && (_aBean.getCreatedBy().length() > 255)) {
      this.wscom_dorado_broadscope_dashboard_DashboardView = truncString("CreatedBy", _aBean.getCreatedBy());
      // If truncString returns a value as long as the original, no map entry is made and only the
      // bind happens.
      if (this.wscom_dorado_broadscope_dashboard_DashboardView.length() < _aBean.getCreatedBy().length()) {
        _mapNode = new OWJDBCTreeMapNode("CreatedBy", "S", "java.lang.String", null, _aBean.getCreatedBy(), false);

        pBindObjects.put("CreatedBy", _mapNode);
        if (!_aBean.hasBinary())
          _aBean.setBinary(true, this);
      }
      pStatement.setString(_count, this.wscom_dorado_broadscope_dashboard_DashboardView);
    }
    else {
      pStatement.setString(_count, _aBean.getCreatedBy());
    }

    _count++;

    // A null date binds SQL NULL; otherwise the millisecond value is carried unchanged into a
    // Timestamp.
    if (_aBean.getCreatedDate() == null)
    {
      pStatement.setTimestamp(_count, null);
    }
    else
    {
      Timestamp _ts = new Timestamp(_aBean.getCreatedDate().getTime());
      pStatement.setTimestamp(_count, _ts);
    }

    _count++; pStatement.setInt(_count, _aBean.getDataSourceType());

    _count++;

    // Uses the same oversize handling as CreatedBy, keyed by DefaultEntity in pBindObjects.
    if ((_aBean.getDefaultEntity() != null) && (_aBean.getDefaultEntity().length() > 255)) {
      this.wscom_dorado_broadscope_dashboard_DashboardView = truncString("DefaultEntity", _aBean.getDefaultEntity());
      if (this.wscom_dorado_broadscope_dashboard_DashboardView.length() < _aBean.getDefaultEntity().length()) {
        _mapNode = new OWJDBCTreeMapNode("DefaultEntity", "S", "java.lang.String", null, _aBean.getDefaultEntity(), false);

        pBindObjects.put("DefaultEntity", _mapNode);
        if (!_aBean.hasBinary())
          _aBean.setBinary(true, this);
      }
      pStatement.setString(_count, this.wscom_dorado_broadscope_dashboard_DashboardView);
    }
    else {
      pStatement.setString(_count, _aBean.getDefaultEntity());
    }

    _count++; pStatement.setLong(_count, _aBean.getDomainId());

    _count++;

    if (_aBean.getEndDate() == null)
    {
      pStatement.setTimestamp(_count, null);
    }
    else
    {
      Timestamp _ts = new Timestamp(_aBean.getEndDate().getTime());
      pStatement.setTimestamp(_count, _ts);
    }

    _count++; pStatement.setBoolean(_count, _aBean.getHideTitleBars());

    _count++; pStatement.setBoolean(_count, _aBean.getInternalView());

    _count++; pStatement.setInt(_count, _aBean.getLayoutType());

    _count++; pStatement.setInt(_count, _aBean.getMinHeight());

    _count++; pStatement.setInt(_count, _aBean.getMinWidth());

    _count++;

    // Uses the same oversize handling, keyed by MonitorOID; Name and Owner below follow it too.
    if ((_aBean.getMonitorOID() != null) && (_aBean.getMonitorOID().length() > 255)) {
      this.wscom_dorado_broadscope_dashboard_DashboardView = truncString("MonitorOID", _aBean.getMonitorOID());
      if (this.wscom_dorado_broadscope_dashboard_DashboardView.length() < _aBean.getMonitorOID().length()) {
        _mapNode = new OWJDBCTreeMapNode("MonitorOID", "S", "java.lang.String", null, _aBean.getMonitorOID(), false);

        pBindObjects.put("MonitorOID", _mapNode);
        if (!_aBean.hasBinary())
          _aBean.setBinary(true, this);
      }
      pStatement.setString(_count, this.wscom_dorado_broadscope_dashboard_DashboardView);
    }
    else {
      pStatement.setString(_count, _aBean.getMonitorOID());
    }

    _count++;

    if ((_aBean.getName() != null) && (_aBean.getName().length() > 255)) {
      this.wscom_dorado_broadscope_dashboard_DashboardView = truncString("Name", _aBean.getName());
      if (this.wscom_dorado_broadscope_dashboard_DashboardView.length() < _aBean.getName().length()) {
        _mapNode = new OWJDBCTreeMapNode("Name", "S", "java.lang.String", null, _aBean.getName(), false);

        pBindObjects.put("Name", _mapNode);
        if (!_aBean.hasBinary())
          _aBean.setBinary(true, this);
      }
      pStatement.setString(_count, this.wscom_dorado_broadscope_dashboard_DashboardView);
    }
    else {
      pStatement.setString(_count, _aBean.getName());
    }

    _count++; pStatement.setInt(_count, _aBean.getNumCols());

    _count++; pStatement.setInt(_count, _aBean.getNumRows());

    _count++;

    if ((_aBean.getOwner() != null) && (_aBean.getOwner().length() > 255)) {
      this.wscom_dorado_broadscope_dashboard_DashboardView = truncString("Owner", _aBean.getOwner());
      if (this.wscom_dorado_broadscope_dashboard_DashboardView.length() < _aBean.getOwner().length()) {
        _mapNode = new OWJDBCTreeMapNode("Owner", "S", "java.lang.String", null, _aBean.getOwner(), false);

        pBindObjects.put("Owner", _mapNode);
        if (!_aBean.hasBinary())
          _aBean.setBinary(true, this);
      }
      pStatement.setString(_count, this.wscom_dorado_broadscope_dashboard_DashboardView);
    }
    else {
      pStatement.setString(_count, _aBean.getOwner());
    }

    _count++; pStatement.setBoolean(_count, _aBean.getShowComposites());

    _count++;

    if (_aBean.getStartDate() == null)
    {
      pStatement.setTimestamp(_count, null);
    }
    else
    {
      Timestamp _ts = new Timestamp(_aBean.getStartDate().getTime());
      pStatement.setTimestamp(_count, _ts);
    }

    _count++; pStatement.setInt(_count, _aBean.getTimeBack());

    _count++; pStatement.setInt(_count, _aBean.getTimespanType());

    _count++; pStatement.setInt(_count, _aBean.getTimespanUnits());

    _count++; pStatement.setInt(_count, _aBean.getViewType());

    _count++;

    // A non-empty set binds Y and puts its collection, with its element type name, into
    // pBindObjects under the attribute name. A null or empty set binds N and adds nothing to the
    // map.
    OWSet _owset = _aBean.getAttributeNames();
    if ((_owset != null) && (_owset.size() > 0)) {
      // A non-empty set without an element type stops the bind with a RuntimeException that names
      // the attribute and the bean OID.
      if (_owset.getType() == null) {
        throw new RuntimeException("Type of OWSet is NULL. Attribute : AttributeNames, bean.OID = " + _aBean.getHandle().getOID());
      }

      pStatement.setString(_count, "Y");
      _mapNode = new OWJDBCTreeMapNode("AttributeNames", "T", _owset.getType().getName(), null, _owset.getCollection(), false);

      pBindObjects.put("AttributeNames", _mapNode);
      if (!_aBean.hasBinary())
        _aBean.setBinary(true, this);
    }
    else {
      pStatement.setString(_count, "N");
    }

    _count++;

    // EntityOIDs is handled exactly like AttributeNames and is the last view attribute bound.
    _owset = _aBean.getEntityOIDs();
    if ((_owset != null) && (_owset.size() > 0)) {
      if (_owset.getType() == null) {
        throw new RuntimeException("Type of OWSet is NULL. Attribute : EntityOIDs, bean.OID = " + _aBean.getHandle().getOID());
      }

      pStatement.setString(_count, "Y");
      _mapNode = new OWJDBCTreeMapNode("EntityOIDs", "T", _owset.getType().getName(), null, _owset.getCollection(), false);

      pBindObjects.put("EntityOIDs", _mapNode);
      if (!_aBean.hasBinary())
        _aBean.setBinary(true, this);
    }
    else {
      pStatement.setString(_count, "N");
    }

    // Non-entry calls return right after the 24 view attributes, without common attributes or OID.
    if (pIsEntry) {
      if (pOWBean.isNewInstance())
      {
        // The common attribute binder continues from _count and returns the new last index.
        _count = setCommonAttribsIntoPreparedSQL(_aBean, pStatement, pDate, pUserID, pSessionID, _count, pBindObjects, pParmBuffer);
      }
      else
      {
        _count = setCommonAttribsForPreparedUpdateSQL(_aBean, pStatement, pDate, pUserID, pSessionID, _count, pBindObjects, pParmBuffer);
        // The OID fills the "where pmdashview_oid = ?" placeholder that ends the update statement.
        // For example, with pCount 0 the view attributes end at 24, the common update attributes
        // follow, and the OID takes the next index.
        _count++;
        pStatement.setString(_count, _aBean.getHandle().getOID());
      }
    }

    return _count;
  }

  // Writes the values setParms binds into pParmBuffer as text, each followed by ", ", and advances
  // _count in step. It makes no map entries and leaves the bean's flags untouched.
  public int getParms(Connection pConn, IOWBean pOWBean, Date pDate, String pUserID, String pSessionID, boolean pIsEntry, int pCount, Map pBindObjects, Statement pState, StringBuffer pParmBuffer)
    throws SQLException, Exception
  {
    int _count = pCount;

    DashboardView _aBean = (DashboardView)pOWBean;

    // The OID comes first only for a new entry, mirroring the insert column order.
    if ((pIsEntry) && (_aBean.isNewInstance())) {
      _count++;
      pParmBuffer.append(_aBean.getHandle().getOID());
      pParmBuffer.append(", ");
    }

    _count++;
    // An oversized string is shown in its truncated form, the same form that is bound; the full
    // value is not written.
    if ((_aBean.getCreatedBy() != null) && (_aBean.getCreatedBy().length() > 255)) {
      this.wscom_dorado_broadscope_dashboard_DashboardView = truncString("CreatedBy", _aBean.getCreatedBy());

      pParmBuffer.append(this.wscom_dorado_broadscope_dashboard_DashboardView);
      pParmBuffer.append(", ");
    }
    else {
      pParmBuffer.append(_aBean.getCreatedBy());
      pParmBuffer.append(", ");
    }

    _count++; Timestamp _ts;
    // A null date prints as NULL, and any other date prints through Timestamp.toString.
    if (_aBean.getCreatedDate() == null) {
      pParmBuffer.append("NULL");
      pParmBuffer.append(", ");
    }
    else
    {
      _ts = new Timestamp(_aBean.getCreatedDate().getTime());
      pParmBuffer.append(_ts.toString());
      pParmBuffer.append(", ");
    }
    _count++; pParmBuffer.append(_aBean.getDataSourceType());
    pParmBuffer.append(", ");

    _count++;
    if ((_aBean.getDefaultEntity() != null) && (_aBean.getDefaultEntity().length() > 255)) {
      this.wscom_dorado_broadscope_dashboard_DashboardView = truncString("DefaultEntity", _aBean.getDefaultEntity());

      pParmBuffer.append(this.wscom_dorado_broadscope_dashboard_DashboardView);
      pParmBuffer.append(", ");
    }
    else {
      pParmBuffer.append(_aBean.getDefaultEntity());
      pParmBuffer.append(", ");
    }

    _count++; pParmBuffer.append(_aBean.getDomainId());
    pParmBuffer.append(", ");

    _count++;
    if (_aBean.getEndDate() == null) {
      pParmBuffer.append("NULL");
      pParmBuffer.append(", ");
    }
    else
    {
      _ts = new Timestamp(_aBean.getEndDate().getTime());
      pParmBuffer.append(_ts.toString());
      pParmBuffer.append(", ");
    }
    _count++; pParmBuffer.append(_aBean.getHideTitleBars());
    pParmBuffer.append(", ");

    _count++; pParmBuffer.append(_aBean.getInternalView());
    pParmBuffer.append(", ");

    _count++; pParmBuffer.append(_aBean.getLayoutType());
    pParmBuffer.append(", ");

    _count++; pParmBuffer.append(_aBean.getMinHeight());
    pParmBuffer.append(", ");

    _count++; pParmBuffer.append(_aBean.getMinWidth());
    pParmBuffer.append(", ");

    _count++;
    if ((_aBean.getMonitorOID() != null) && (_aBean.getMonitorOID().length() > 255)) {
      this.wscom_dorado_broadscope_dashboard_DashboardView = truncString("MonitorOID", _aBean.getMonitorOID());

      pParmBuffer.append(this.wscom_dorado_broadscope_dashboard_DashboardView);
      pParmBuffer.append(", ");
    }
    else {
      pParmBuffer.append(_aBean.getMonitorOID());
      pParmBuffer.append(", ");
    }

    _count++;
    if ((_aBean.getName() != null) && (_aBean.getName().length() > 255)) {
      this.wscom_dorado_broadscope_dashboard_DashboardView = truncString("Name", _aBean.getName());

      pParmBuffer.append(this.wscom_dorado_broadscope_dashboard_DashboardView);
      pParmBuffer.append(", ");
    }
    else {
      pParmBuffer.append(_aBean.getName());
      pParmBuffer.append(", ");
    }

    _count++; pParmBuffer.append(_aBean.getNumCols());
    pParmBuffer.append(", ");

    _count++; pParmBuffer.append(_aBean.getNumRows());
    pParmBuffer.append(", ");

    _count++;
    if ((_aBean.getOwner() != null) && (_aBean.getOwner().length() > 255)) {
      this.wscom_dorado_broadscope_dashboard_DashboardView = truncString("Owner", _aBean.getOwner());

      pParmBuffer.append(this.wscom_dorado_broadscope_dashboard_DashboardView);
      pParmBuffer.append(", ");
    }
    else {
      pParmBuffer.append(_aBean.getOwner());
      pParmBuffer.append(", ");
    }

    _count++; pParmBuffer.append(_aBean.getShowComposites());
    pParmBuffer.append(", ");

    _count++;
    if (_aBean.getStartDate() == null) {
      pParmBuffer.append("NULL");
      pParmBuffer.append(", ");
    }
    else
    {
      _ts = new Timestamp(_aBean.getStartDate().getTime());
      pParmBuffer.append(_ts.toString());
      pParmBuffer.append(", ");
    }
    _count++; pParmBuffer.append(_aBean.getTimeBack());
    pParmBuffer.append(", ");

    _count++; pParmBuffer.append(_aBean.getTimespanType());
    pParmBuffer.append(", ");

    _count++; pParmBuffer.append(_aBean.getTimespanUnits());
    pParmBuffer.append(", ");

    _count++; pParmBuffer.append(_aBean.getViewType());
    pParmBuffer.append(", ");

    _count++;
    // Only the Y or N flag is shown for each set, not its members.
    OWSet _owset = _aBean.getAttributeNames();
    if ((_owset != null) && (_owset.size() > 0)) {
      pParmBuffer.append("Y");
      pParmBuffer.append(", ");
    }
    else {
      pParmBuffer.append("N");
      pParmBuffer.append(", ");
    }

    _count++;
    _owset = _aBean.getEntityOIDs();
    if ((_owset != null) && (_owset.size() > 0)) {
      pParmBuffer.append("Y");
      pParmBuffer.append(", ");
    }
    else {
      pParmBuffer.append("N");
      pParmBuffer.append(", ");
    }

    if (pIsEntry) {
      if (pOWBean.isNewInstance())
      {
        // Insert path: the base class appends the common insert values after the view values.
        getCommonAttribParmsForIns(_aBean, pDate, pUserID, pSessionID, _count, pBindObjects, pParmBuffer);
      }
      else
      {
        // Update path: the common update values are appended, then the OID as the WHERE clause
        // value, matching the bind order of setParms.
        _count = getCommonAttribParmsForUpd(_aBean, pDate, pUserID, pSessionID, _count, pBindObjects, pParmBuffer);
        _count++;
        pParmBuffer.append(", ");
        pParmBuffer.append(_aBean.getHandle().getOID());
      }
    }

    return _count;
  }

  // Reports whether this class's static SQL is built; initClassStaticSQL uses the base class's
  // version of this check through super.
  public boolean isClassStaticInitialized()
  {
    return com_obviro_broadscope_dashboard_DashboardViewStaticSQLInitFlag.booleanValue();
  }

  // With pEntry true, returns the full list with OID and common columns; with false, only the 24
  // view columns. Callers receive the shared static list itself.
  public ArrayList getAttribList(boolean pEntry)
  {
    if (!com_obviro_broadscope_dashboard_DashboardViewStaticSQLInitFlag) {
      initClassStaticSQL();
    }

    if (pEntry) {
      return com_obviro_broadscope_dashboard_DashboardViewAttribListAll;
    }
    return com_obviro_broadscope_dashboard_DashboardViewAttribList;
  }

  // Counts come from the same lists as getAttribList, so the result is 24 when pEntry is false.
  public int getAttribsCount(boolean pEntry)
  {
    if (!com_obviro_broadscope_dashboard_DashboardViewStaticSQLInitFlag) {
      initClassStaticSQL();
    }

    if (pEntry) {
      return com_obviro_broadscope_dashboard_DashboardViewAttribListAll.size();
    }
    return com_obviro_broadscope_dashboard_DashboardViewAttribList.size();
  }

  // With pEntry true, returns the whole select prefix from "Select" through " from "; with false,
  // only the comma-led view column list.
  public String getAttribListForSelect(boolean pEntry)
  {
    if (!com_obviro_broadscope_dashboard_DashboardViewStaticSQLInitFlag) {
      initClassStaticSQL();
    }

    if (pEntry) {
      return com_obviro_broadscope_dashboard_DashboardViewAttribListSelectAll;
    }
    return com_obviro_broadscope_dashboard_DashboardViewAttribListSelect;
  }

  // Adds no attributes of its own, so the result holds exactly the base class's encrypted
  // attributes.
  public ArrayList getEncryptedAttribList()
  {
    if (com_obviro_broadscope_dashboard_DashboardViewEncAttribList == null) {
      ArrayList _encList = new ArrayList(10);
      _encList.addAll(super.getEncryptedAttribList());
      com_obviro_broadscope_dashboard_DashboardViewEncAttribList = _encList;

    }

    return com_obviro_broadscope_dashboard_DashboardViewEncAttribList;
  }

  // Returns at once when the map already has entries. The five string attributes that setParms
  // truncates past 255 characters are registered with -255, and MAX_LEN_MAP_DUMMY goes in with 0.
  public static void initMaxLenMap() {
    if (mlMapcom_dorado_broadscope_dashboard_DashboardView.size() > 0) {
      return;
    }
    synchronized (mlMapcom_dorado_broadscope_dashboard_DashboardView) {
      mlMapcom_dorado_broadscope_dashboard_DashboardView.put(MAX_LEN_MAP_DUMMY, new Integer(0));
      mlMapcom_dorado_broadscope_dashboard_DashboardView.put("CreatedBy", new Integer(-255));
      mlMapcom_dorado_broadscope_dashboard_DashboardView.put("DefaultEntity", new Integer(-255));
      mlMapcom_dorado_broadscope_dashboard_DashboardView.put("MonitorOID", new Integer(-255));
      mlMapcom_dorado_broadscope_dashboard_DashboardView.put("Name", new Integer(-255));
      mlMapcom_dorado_broadscope_dashboard_DashboardView.put("Owner", new Integer(-255));
    }
  }

  // Fills the map on first use; names not in it fall back to the base class lookup.
  protected int getMaxLenByAttrib(String pName)
  {
    if (mlMapcom_dorado_broadscope_dashboard_DashboardView.size() == 0) {
      initMaxLenMap();
    }

    Object _maxLen = mlMapcom_dorado_broadscope_dashboard_DashboardView.get(pName);

    if (_maxLen == null) {
      return super.getMaxLenByAttrib(pName);
    }
    return ((Integer)_maxLen).intValue();
  }

  // Each getter below builds its SQL once through the base create method and caches it in a static
  // field, so later calls from any instance get the same string.
  protected String getLockByTableSQLUseOID()
  {
    if (com_obviro_broadscope_dashboard_DashboardViewLockSQLUseOID == null) {
      com_obviro_broadscope_dashboard_DashboardViewLockSQLUseOID = createLockByTableSQLUseOID();
    }

    return com_obviro_broadscope_dashboard_DashboardViewLockSQLUseOID;
  }

  protected String getLockByTableSQLUseIN()
  {
    if (com_obviro_broadscope_dashboard_DashboardViewLockSQLUseIn == null) {
      com_obviro_broadscope_dashboard_DashboardViewLockSQLUseIn = createLockByTableSQLUseIN();
    }

    return com_obviro_broadscope_dashboard_DashboardViewLockSQLUseIn;
  }

  protected String getLockByTableSQLUseChunk()
  {
    if (com_obviro_broadscope_dashboard_DashboardViewLockSQLUseChunk == null) {
      com_obviro_broadscope_dashboard_DashboardViewLockSQLUseChunk = createLockByTableSQLUseChunk();
    }

    return com_obviro_broadscope_dashboard_DashboardViewLockSQLUseChunk;
  }

  protected String getUnLockByTableSQLUseOID()
  {
    if (com_obviro_broadscope_dashboard_DashboardViewUnlockSQLUseOID == null) {
      com_obviro_broadscope_dashboard_DashboardViewUnlockSQLUseOID = createUnLockByTableSQLUseOID();
    }

    return com_obviro_broadscope_dashboard_DashboardViewUnlockSQLUseOID;
  }

  protected String getUnLockByTableSQLUseIN()
  {
    if (com_obviro_broadscope_dashboard_DashboardViewUnlockSQLUseIN == null) {
      com_obviro_broadscope_dashboard_DashboardViewUnlockSQLUseIN = createUnLockByTableSQLUseIN();
    }

    return com_obviro_broadscope_dashboard_DashboardViewUnlockSQLUseIN;
  }

  protected String getUnLockByTableSQLUseChunk()
  {
    if (com_obviro_broadscope_dashboard_DashboardViewUnlockSQLUseChunk == null) {
      com_obviro_broadscope_dashboard_DashboardViewUnlockSQLUseChunk = createUnLockByTableSQLUseChunk();
    }

    return com_obviro_broadscope_dashboard_DashboardViewUnlockSQLUseChunk;
  }

  protected String getDeleteByTableSQLUseOID()
  {
    if (com_obviro_broadscope_dashboard_DashboardViewDeleteSQLUseOID == null) {
      com_obviro_broadscope_dashboard_DashboardViewDeleteSQLUseOID = createDeleteByTableSQLUseOID();
    }

    return com_obviro_broadscope_dashboard_DashboardViewDeleteSQLUseOID;
  }

  protected String getDeleteByTableSQLUseIN()
  {
    if (com_obviro_broadscope_dashboard_DashboardViewDeleteSQLUseIN == null) {
      com_obviro_broadscope_dashboard_DashboardViewDeleteSQLUseIN = createDeleteByTableSQLUseIN();
    }

    return com_obviro_broadscope_dashboard_DashboardViewDeleteSQLUseIN;
  }

  protected String getDeleteByTableSQLUseChunk()
  {
    if (com_obviro_broadscope_dashboard_DashboardViewDeleteSQLUseChunk == null) {
      com_obviro_broadscope_dashboard_DashboardViewDeleteSQLUseChunk = createDeleteByTableSQLUseChunk();
    }

    return com_obviro_broadscope_dashboard_DashboardViewDeleteSQLUseChunk;
  }

  protected String getSelForUpdByTblUseOIDSQL()
  {
    if (com_obviro_broadscope_dashboard_DashboardViewSelForUpdUseOID == null) {
      com_obviro_broadscope_dashboard_DashboardViewSelForUpdUseOID = createSelForUpdByTblUseOIDSQL();
    }

    return com_obviro_broadscope_dashboard_DashboardViewSelForUpdUseOID;
  }

  protected String getSelForUpdByTblUseINSQL()
  {
    if (com_obviro_broadscope_dashboard_DashboardViewSelForUpdUseIN == null) {
      com_obviro_broadscope_dashboard_DashboardViewSelForUpdUseIN = createSelForUpdByTblUseINSQL();
    }

    return com_obviro_broadscope_dashboard_DashboardViewSelForUpdUseIN;
  }

  protected String getSelForUpdByTblUseChunkSQL()
  {
    if (com_obviro_broadscope_dashboard_DashboardViewSelForUpdUseChunk == null) {
      com_obviro_broadscope_dashboard_DashboardViewSelForUpdUseChunk = createSelForUpdByTblUseChunkSQL();
    }

    return com_obviro_broadscope_dashboard_DashboardViewSelForUpdUseChunk;
  }

  protected String getSelForUpdByTblUseKeySQL()
  {
    if (com_obviro_broadscope_dashboard_DashboardViewSelForUpdUseKey == null) {
      com_obviro_broadscope_dashboard_DashboardViewSelForUpdUseKey = createSelForUpdByTblUseKeySQL();
    }

    return com_obviro_broadscope_dashboard_DashboardViewSelForUpdUseKey;
  }

  protected String getSqlForQueryByOIDsInBatchOf100()
  {
    if (com_obviro_broadscope_dashboard_DashboardViewSqlForQbOIDs == null) {
      com_obviro_broadscope_dashboard_DashboardViewSqlForQbOIDs = createSqlForQueryByOIDsInBatchOf100();
    }

    return com_obviro_broadscope_dashboard_DashboardViewSqlForQbOIDs;
  }

  protected String getOIDSqlForQueryByOIDsInBatchOf100()
  {
    if (com_obviro_broadscope_dashboard_DashboardViewOidOnlySqlForQbOIDs == null) {
      com_obviro_broadscope_dashboard_DashboardViewOidOnlySqlForQbOIDs = createOIDSqlForQueryByOIDsInBatchOf100();
    }

    return com_obviro_broadscope_dashboard_DashboardViewOidOnlySqlForQbOIDs;
  }

  protected String getSqlForQueryByKey()
  {
    if (com_obviro_broadscope_dashboard_DashboardViewSqlForQbKey == null) {
      com_obviro_broadscope_dashboard_DashboardViewSqlForQbKey = createSqlForQueryByKey();
    }

    return com_obviro_broadscope_dashboard_DashboardViewSqlForQbKey;
  }

  protected String getOidOnlySqlForQueryByKey()
  {
    if (com_obviro_broadscope_dashboard_DashboardViewOidOnlySqlForQbKey == null) {
      com_obviro_broadscope_dashboard_DashboardViewOidOnlySqlForQbKey = createOidOnlySqlForQueryByKey();
    }

    return com_obviro_broadscope_dashboard_DashboardViewOidOnlySqlForQbKey;
  }

  protected String getSqlForQueryByOID()
  {
    if (com_obviro_broadscope_dashboard_DashboardViewSqlForQbOID == null) {
      com_obviro_broadscope_dashboard_DashboardViewSqlForQbOID = createSqlForQueryByOID();
    }

    return com_obviro_broadscope_dashboard_DashboardViewSqlForQbOID;
  }

  protected String getOidOnlySqlForQueryByOID()
  {
    if (com_obviro_broadscope_dashboard_DashboardViewOidOnlySqlForQbOID == null) {
      com_obviro_broadscope_dashboard_DashboardViewOidOnlySqlForQbOID = createOidOnlySqlForQueryByOID();
    }

    return com_obviro_broadscope_dashboard_DashboardViewOidOnlySqlForQbOID;
  }

  protected String getSqlForQueryByClass()
  {
    if (com_obviro_broadscope_dashboard_DashboardViewSqlForQbClass == null) {
      com_obviro_broadscope_dashboard_DashboardViewSqlForQbClass = createSqlForQueryByClass();
    }

    return com_obviro_broadscope_dashboard_DashboardViewSqlForQbClass;
  }

  protected String getSqlForQueryByClassWOMax()
  {
    if (com_obviro_broadscope_dashboard_DashboardViewSqlForQbClassWOMax == null) {
      com_obviro_broadscope_dashboard_DashboardViewSqlForQbClassWOMax = createSqlForQueryByClassWOMax();
    }

    return com_obviro_broadscope_dashboard_DashboardViewSqlForQbClassWOMax;
  }

  protected String getOidOnlySqlForQueryByClass()
  {
    if (com_obviro_broadscope_dashboard_DashboardViewOidOnlySqlForQbClass == null) {
      com_obviro_broadscope_dashboard_DashboardViewOidOnlySqlForQbClass = createOidOnlySqlForQueryByClass();
    }

    return com_obviro_broadscope_dashboard_DashboardViewOidOnlySqlForQbClass;
  }

  protected String getOidOnlySqlForQueryByClassWOMax()
  {
    if (com_obviro_broadscope_dashboard_DashboardViewOidOnlySqlForQbClassWOMax == null) {
      com_obviro_broadscope_dashboard_DashboardViewOidOnlySqlForQbClassWOMax = createOidOnlySqlForQueryByClassWOMax();
    }

    return com_obviro_broadscope_dashboard_DashboardViewOidOnlySqlForQbClassWOMax;
  }

  protected String getCheckDanglingBeanSql()
  {
    if (com_obviro_broadscope_dashboard_DashboardViewCheckDanglingBeanSql == null) {
      com_obviro_broadscope_dashboard_DashboardViewCheckDanglingBeanSql = createCheckDanglingBeanSql();
    }

    return com_obviro_broadscope_dashboard_DashboardViewCheckDanglingBeanSql;
  }

  protected String getCheckDanglingBeansSql()
  {
    if (com_obviro_broadscope_dashboard_DashboardViewCheckDanglingBeansSql == null) {
      com_obviro_broadscope_dashboard_DashboardViewCheckDanglingBeansSql = createCheckDanglingBeansSql();
    }

    return com_obviro_broadscope_dashboard_DashboardViewCheckDanglingBeansSql;
  }

  // Declares no indexes and returns a new empty list on every call.
  public List<OWJDBCIndexEntry> getIndexEntries()
  {
    List<OWJDBCIndexEntry> _entries = new ArrayList<OWJDBCIndexEntry>();

    return _entries;
  }

  public String getOriginalTableName()
  {
    return originalTableName;
  }

  // The table name is fixed and always matches originalTableName.
  public boolean isTableNameOverridden()
  {
    return false;
  }
}
