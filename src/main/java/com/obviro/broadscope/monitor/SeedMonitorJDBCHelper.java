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
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Maps SeedMonitor beans to the pmseedmonitor table. The column lists and insert and update SQL
 * are built once per class, and columns are always bound and read in one fixed order.
 */
public class SeedMonitorJDBCHelper
    extends OWBaseJDBCHelper
    implements IOWCustomJDBCHelper70
{
  public static final boolean abstractClass = false;
  public static final int tableType = 1;
  public static final String tableName = "pmseedmonitor";
  public static final String originalTableName = "pmseedmonitor";
  public static final String collTableName = "pmseedmonitor_c";
  /**
   * Holds the truncated MonitorXML text between the truncString call and the bind. It is reused on
   * every call.
   */
  private String wscom_dorado_broadscope_monitor_SeedMonitor = null;
  /**
   * Maximum lengths keyed by bean property name, shared by all instances and filled by
   * initMaxLenMap.
   */
  private static TreeMap mlMapcom_dorado_broadscope_monitor_SeedMonitor = new TreeMap();
  /**
   * The following block must be in all beans to make sure only one thread
   * executes the static sql initialization code.
   */
  private static Boolean com_obviro_broadscope_monitor_SeedMonitorStaticSQLInitFlag = Boolean.FALSE;
  protected static volatile ArrayList com_obviro_broadscope_monitor_SeedMonitorEncAttribList = null;
  protected static ArrayList com_obviro_broadscope_monitor_SeedMonitorAttribList = null;
  protected static ArrayList com_obviro_broadscope_monitor_SeedMonitorAttribListAll = null;
  protected static String com_obviro_broadscope_monitor_SeedMonitorAttribListSelect = null;
  protected static String com_obviro_broadscope_monitor_SeedMonitorAttribListSelectAll = null;
  protected static String com_obviro_broadscope_monitor_SeedMonitorInsertStatement = null;
  protected static String com_obviro_broadscope_monitor_SeedMonitorUpdateStatement = null;
  private static String com_obviro_broadscope_monitor_SeedMonitorLockSQLUseOID = null;
  private static String com_obviro_broadscope_monitor_SeedMonitorLockSQLUseIn = null;
  private static String com_obviro_broadscope_monitor_SeedMonitorLockSQLUseChunk = null;
  private static String com_obviro_broadscope_monitor_SeedMonitorUnlockSQLUseOID = null;
  private static String com_obviro_broadscope_monitor_SeedMonitorUnlockSQLUseIN = null;
  private static String com_obviro_broadscope_monitor_SeedMonitorUnlockSQLUseChunk = null;
  private static String com_obviro_broadscope_monitor_SeedMonitorDeleteSQLUseOID = null;
  private static String com_obviro_broadscope_monitor_SeedMonitorDeleteSQLUseIN = null;
  private static String com_obviro_broadscope_monitor_SeedMonitorDeleteSQLUseChunk = null;
  private static String com_obviro_broadscope_monitor_SeedMonitorSelForUpdUseOID = null;
  private static String com_obviro_broadscope_monitor_SeedMonitorSelForUpdUseKey = null;
  private static String com_obviro_broadscope_monitor_SeedMonitorSelForUpdUseKeyAck = null;
  private static String com_obviro_broadscope_monitor_SeedMonitorSelForUpdUseIN = null;
  private static String com_obviro_broadscope_monitor_SeedMonitorSelForUpdUseChunk = null;
  private static String com_obviro_broadscope_monitor_SeedMonitorSqlForQbOIDs = null;
  private static String com_obviro_broadscope_monitor_SeedMonitorOidOnlySqlForQbOIDs = null;
  private static String com_obviro_broadscope_monitor_SeedMonitorSqlForQbKey = null;
  private static String com_obviro_broadscope_monitor_SeedMonitorOidOnlySqlForQbKey = null;
  private static String com_obviro_broadscope_monitor_SeedMonitorSqlForQbOID = null;
  private static String com_obviro_broadscope_monitor_SeedMonitorOidOnlySqlForQbOID = null;
  private static String com_obviro_broadscope_monitor_SeedMonitorSqlForQbClass = null;
  private static String com_obviro_broadscope_monitor_SeedMonitorOidOnlySqlForQbClass = null;
  private static String com_obviro_broadscope_monitor_SeedMonitorSqlForQbClassWOMax = null;
  private static String com_obviro_broadscope_monitor_SeedMonitorOidOnlySqlForQbClassWOMax = null;
  private static String com_obviro_broadscope_monitor_SeedMonitorCheckDanglingBeanSql = null;
  private static String com_obviro_broadscope_monitor_SeedMonitorCheckDanglingBeansSql = null;
  /**
   * Default constructor - uses locking type 768
   */
  public SeedMonitorJDBCHelper()
  {
    this(768);
  }

  /**
   * Unlike the locking-type constructor, this one leaves baseJDBCTableName as the superclass sets
   * it.
   */
  public SeedMonitorJDBCHelper(boolean pInitialize)
  {
    super(pInitialize);
  }
  /**
   * Constructor
   */
  public SeedMonitorJDBCHelper(int pLockingType)
  {
    super(pLockingType);

    // A table name already set by the superclass constructor is kept.
    if (baseJDBCTableName == null)
      baseJDBCTableName = "pmseedmonitor";
  }
// Section: initializing class-level static SQL

  /**
   * This method can be called to initialize all
   * static SQL (at class-level).
   */
  protected synchronized void initClassStaticSQL()
  {
    synchronized (com_obviro_broadscope_monitor_SeedMonitorStaticSQLInitFlag)
    {
      // Once the flag is set, later calls return here without rebuilding the lists and statements.
      if (com_obviro_broadscope_monitor_SeedMonitorStaticSQLInitFlag.booleanValue() == true)
      {
        return;
      }

      // The superclass static SQL is set up first, before commonAttribList and
      // commonAttribListForSelect are read below.
      if (super.isClassStaticInitialized() == false)
        super.initClassStaticSQL();

      OWAttributeValuePair _avp = null;
      // The order built here is the bind and read order: the oid first, then the eight bean
      // columns in the order listed, then the common attributes. setParms, getParms and
      // createObject step through the same order, so a column added or moved here has to move
      // there too.
      com_obviro_broadscope_monitor_SeedMonitorAttribListAll = new ArrayList(0);
      com_obviro_broadscope_monitor_SeedMonitorAttribListSelectAll = "";
      com_obviro_broadscope_monitor_SeedMonitorInsertStatement = "";
      com_obviro_broadscope_monitor_SeedMonitorUpdateStatement = "";

      /*
       * generate SQL components related to ObjectOID
       */
      String _oidCol = "pmseedmonitor_oid";
      _avp = new OWAttributeValuePair(_oidCol,
                                      "VARCHAR2");
      com_obviro_broadscope_monitor_SeedMonitorAttribListAll.add(_avp);
      com_obviro_broadscope_monitor_SeedMonitorAttribListSelectAll = "Select "
          + _oidCol;

      /*
       * build attribute arraylist only containing first level(non-entry) 
       * attributes
       */
      com_obviro_broadscope_monitor_SeedMonitorAttribList = new ArrayList(12);
      _avp = new OWAttributeValuePair("ow_category",
                                      "VARCHAR2");
      com_obviro_broadscope_monitor_SeedMonitorAttribList.add(_avp);
      _avp = new OWAttributeValuePair("ow_dateloaded",
                                      "TIMESTAMP");
      com_obviro_broadscope_monitor_SeedMonitorAttribList.add(_avp);
      _avp = new OWAttributeValuePair("ow_loaded",
                                      "CHAR");
      com_obviro_broadscope_monitor_SeedMonitorAttribList.add(_avp);
      _avp = new OWAttributeValuePair("ow_monitorname",
                                      "VARCHAR2");
      com_obviro_broadscope_monitor_SeedMonitorAttribList.add(_avp);
      _avp = new OWAttributeValuePair("ow_monitoroid",
                                      "VARCHAR2");
      com_obviro_broadscope_monitor_SeedMonitorAttribList.add(_avp);
      _avp = new OWAttributeValuePair("ow_monitortypeid",
                                      "VARCHAR2");
      com_obviro_broadscope_monitor_SeedMonitorAttribList.add(_avp);
      _avp = new OWAttributeValuePair("ow_monitorxml",
                                      "VARCHAR2");
      com_obviro_broadscope_monitor_SeedMonitorAttribList.add(_avp);
      _avp = new OWAttributeValuePair("ow_owner",
                                      "VARCHAR2");
      com_obviro_broadscope_monitor_SeedMonitorAttribList.add(_avp);
      // Each name carries a leading ", " so the string can follow "Select pmseedmonitor_oid". On
      // its own it starts with a comma and needs a column in front of it.
      com_obviro_broadscope_monitor_SeedMonitorAttribListSelect = ""
          + ", ow_category" + ", ow_dateloaded" + ", ow_loaded"
          + ", ow_monitorname" + ", ow_monitoroid" + ", ow_monitortypeid"
          + ", ow_monitorxml" + ", ow_owner";

      com_obviro_broadscope_monitor_SeedMonitorAttribListAll
          .addAll(com_obviro_broadscope_monitor_SeedMonitorAttribList);

      com_obviro_broadscope_monitor_SeedMonitorAttribListSelectAll += 
          com_obviro_broadscope_monitor_SeedMonitorAttribListSelect;

      /*
       * OWHashtable and OWVector do no have additional attributes
       */

      /*
       * Binary and CLOB objects do not need to worry about additional 
       * attributes.
       */
      StringBuffer _b3 = new StringBuffer(200);

      com_obviro_broadscope_monitor_SeedMonitorAttribListSelectAll += _b3.toString();

      /*
       * Add Common attributes to ObjectOID only list since they also belong to this list.
       */
      com_obviro_broadscope_monitor_SeedMonitorAttribListAll
          .addAll(commonAttribList);

      // The full select ends with " from ", and the caller appends the table name and any where
      // clause.
      com_obviro_broadscope_monitor_SeedMonitorAttribListSelectAll += commonAttribListForSelect
          + " from ";

      /*
       * Insert and Update statement related
       */
      String _seqAttribName;
      String _oidAttribName;
      boolean _addSeparator;
      StringBuffer _insBuf = new StringBuffer(500);
      StringBuffer _updBuf = new StringBuffer(500);

      _insBuf.append("Insert into ");
      _insBuf.append(tableName);
      _insBuf.append("(");
      _updBuf.append("Update ");
      _updBuf.append(tableName);
      _updBuf.append(" Set ");

      _seqAttribName = "pmseedmonitor_seq"; // this attribute is not updatable
      _oidAttribName = "pmseedmonitor_oid"; // this attribute is not updatable
      _addSeparator = false;

      Iterator _it = com_obviro_broadscope_monitor_SeedMonitorAttribListAll
          .iterator();
      boolean _first = true;

      while (_it.hasNext())
      {
        if (_first)
          _first = false;
        else
          _insBuf.append(", ");

        _avp = (OWAttributeValuePair) _it.next();

        // Every attribute, the oid included, is named in the insert, so a new instance binds its
        // OID as the first parameter.
        _insBuf.append(_avp.getAttributeName());
        // The update leaves out the seq, the oid and any "Object" column. The oid is bound last
        // instead, for the where clause added below, which is why setParms binds the handle OID
        // after the common attributes on updates.
        if (_avp.getAttributeName().equals(_seqAttribName) == false
            && _avp.getAttributeName().equals(_oidAttribName) == false
            && _avp.getAttributeName().equals("Object") == false)
        {
          if (_addSeparator)
            _updBuf.append(", ");
          else
            _addSeparator = true;

          _updBuf.append(_avp.getAttributeName());
          _updBuf.append(" = ?");
        }

      }

      _insBuf.append(") values (");

      /*
       * Build Ins / Updt Stmt including parms where each parm is delimited
       * by a ,
       */
      _first = true;
      // One placeholder fewer than the column count is written, because the last column takes the
      // empty_blob() call appended after this loop. With the oid, eight bean attributes and, say,
      // three common attributes, the list holds 12 columns, so 11 placeholders are written and the
      // twelfth value is empty_blob(). The last entry of the attribute list must therefore be a
      // column that can take a blob.
      for ( int i = 0; i < (com_obviro_broadscope_monitor_SeedMonitorAttribListAll
          .size() - 1); i++)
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

      /*
       * Multi-Binaries need a "empty_blob()" function call in the values
       * portion.
       */
      _insBuf.append(", empty_blob()");

      _insBuf.append(")");

      // The last update parameter is matched against pmseedmonitor_oid, a name built from
      // tableName.
      _updBuf.append(" where ");
      _updBuf.append(tableName);
      _updBuf.append("_oid = ?");

      com_obviro_broadscope_monitor_SeedMonitorInsertStatement = _insBuf
          .toString();
      com_obviro_broadscope_monitor_SeedMonitorUpdateStatement = _updBuf
          .toString();
      // The flag is set only after every list and string above has been assigned, because the
      // getters use it to decide whether to build them.
      com_obviro_broadscope_monitor_SeedMonitorStaticSQLInitFlag = Boolean.TRUE;
    }

  }
  /**
   * Get the underlying tableName for the Bean
   */
  public String getJDBCTableName()
  {
    return "pmseedmonitor";
  }
  
  /**
   * Get the underlying collection tableName for the Bean
   */
  public String getJDBCCollTableName()
  {
    return "pmseedmonitor_c";
  }
  /**
   * Get a list containing the table name used by the bean (including it's superclasses)
   * @return ArrayList containing table names
   */
  public ArrayList getJDBCTableNames()
  {
    // Superclass tables come first and this table last. A null list from the superclass is
    // replaced by a new one.
    ArrayList _superList = super.getJDBCTableNames();
    if (_superList == null)
      _superList = new ArrayList();
        
    _superList.add("pmseedmonitor");
    return _superList;
  }
  /**
   * Test whether the bean is abstract - metadata related.
   */
  public boolean isAbstract()
  {
    return false;
  }
  /**
   * Test whether the bean has no table - metadata related.
   */
  public boolean isNoTableClass()
  {
    return false;
  }
  /**
   * Test whether the bean is BOM compatible (not Business Bean)
   */
  public boolean isBOMCompatible()
  {
    return true;
  }
  /**
   * Get bean's type - metadata related.
   */
  public int getTableType()
  {
    return 1;
  }
  /**
   * Factory method to create a bean given a result set.
   * @params - pConn Connection pointer
   *           pOWBean bean to be filled in using data in the ResultSet. Null pointer implies to create object 
   *                  from the first position in columns in result set
   *           pRS JDBC ResultSet object
   *           pPos Information of starting position of a bean in the result set. In case of 
   *                multiple beans being retrieved, a single array containing all columns
   *                would be used.
   *           pRtnObj Boolean indicating whether to return bean or collection OIDName info.
   *               
   */
  public Object createObject(Connection pConn,
                             IOWBean pOWBean,
                             ResultSet pRS,
                             int pPos,
                             boolean pRtnObj,
                             java.util.ArrayList pToBeRetrieved,
                             boolean pIsEntry)
      throws Exception
  {
    // Only the OID is wanted here. It is read from the first column, and no bean is built.
    if (pRtnObj == false)
      return new OWOID(pRS.getString(1));

    SeedMonitor _aBean = null;
    if (pOWBean == null)
    {
      _aBean = (SeedMonitor) OWUtility
          .newInstance("com.obviro.broadscope.monitor.SeedMonitor");
    }
    else
      _aBean = (SeedMonitor) pOWBean;

    /*
     * populate bean with info based on attribute metadata info
     */
    String _tmpStr = null;
    String _oid = null;
    // Entry rows carry the OID column ahead of the bean columns. The handle is set only when the
    // bean has none, so an existing handle is kept.
    if (pIsEntry)
    {
      collTypes = null; // initialize for collections
      _aBean.setNeedsData(this, false);
      pPos++;
      _oid = pRS.getString(pPos);

      if (_aBean.getHandle(true) == null)
      {
        _aBean.setHandle(this, new OWOID(_oid));
      }
    }

    // Each increment moves to the next column, and pPos always points at the last column read. For
    // an entry row starting at position 0, the OID is column 1, Category column 2 and Owner column
    // 9, and the common attributes start right after Owner.
    pPos++;
    _aBean.setCategory(pRS.getString(pPos), false, this);
    pPos++;
    // A null timestamp leaves DateLoaded as it was rather than setting it to null.
    if (pRS.getTimestamp(pPos) != null)
    {
      _aBean.setDateLoaded(
          new Date(pRS.getTimestamp(pPos).getTime()), false, this);
    }
    pPos++;
    // JDBC getBoolean returns false for SQL NULL.
    _aBean.setLoaded(pRS.getBoolean(pPos), false, this);
    pPos++;
    _aBean.setMonitorName(pRS.getString(pPos), false, this);
    pPos++;
    _aBean.setMonitorOID(pRS.getString(pPos), false, this);
    pPos++;
    _aBean.setMonitorTypeID(pRS.getString(pPos), false, this);
    pPos++;
    _aBean.setMonitorXML(pRS.getString(pPos), false, this);
    pPos++;
    _aBean.setOwner(pRS.getString(pPos), false, this);

    /*
     * populate common attrib info
     */
    setCommonAttribsIntoOWBean(pRS, _aBean, pPos);

    if (pIsEntry)
    {
      collTypes = null; // reset for collections

      // For keyed beans the key is refreshed only after every attribute has been set.
      if (_aBean.isKeyed())
        _aBean.updateKEY();

      // Clearing the new-instance flag sends this bean down the update path in setParms.
      _aBean.setNewInstance(this, false);
    }

    return _aBean;
  }
  /**
   * Factory method to get a insert statement based on the specified OWBean.
   * @params
   *   pOWBean - bean which needs the insert statement
   *   pBuffer - a StringBuffer instance that can be used to do string concatenation at
   *   a local level
   *   pIsEntry - identify it's parent/entry which includes the transient elements
   *   
   */
  public String prepareInsertStatement(IOWBean pOWBean,
                                       StringBuffer pBuffer,
                                       boolean pIsEntry)
      throws SQLException,
             Exception
  {
    // The statement depends on neither the bean nor the other arguments. Every bean gets the same
    // cached string, built on the first call.
    if (com_obviro_broadscope_monitor_SeedMonitorStaticSQLInitFlag.booleanValue() == false)
      initClassStaticSQL();
    return com_obviro_broadscope_monitor_SeedMonitorInsertStatement;
  }
  /**
   * Factory method to get a update statement based on the specified OWBean.
   * @params
   *   pOWBean - bean which needs the update statement
   *   pBuffer - a StringBuffer instance that can be used to do string concatenation at
   *   a local level
   *   pIsEntry - identify it's parent/entry which includes the transient elements
   *  
   */
  public String prepareUpdateStatement(IOWBean pOWBean,
                                       StringBuffer pBuffer,
                                       boolean pIsEntry)
      throws SQLException,
             Exception
  {
    // The update string is shared the same way. Its parameters are the updatable columns in list
    // order, followed by the OID.
    if (com_obviro_broadscope_monitor_SeedMonitorStaticSQLInitFlag.booleanValue() == false)
      initClassStaticSQL();
    return com_obviro_broadscope_monitor_SeedMonitorUpdateStatement;
  }
  /**
   * Method to fill in the prepared statement using the object attribute info.
   * @params
   *   pOWBean - bean whose info will be filled in
   *   pBindObjects - if an attribute value need longer then 255 characters, it will be put into
   *   a local Map to be accessed later as binder variables.
   *   
   */
  public int setParms(Connection pConn,
                      IOWBean pOWBean,
                      PreparedStatement pStatement,
                      java.util.Date pDate,
                      String pUserID,
                      String pSessionID,
                      boolean pIsEntry,
                      int pCount,
                      Map pBindObjects,
                      Statement pState,
                      StringBuffer pParmBuffer)
      throws SQLException,
             Exception
  {
    // pCount is the last parameter index already used. Each bind increments the count first, and
    // the method returns the last index it bound, so the caller can continue from there.
    int _count = pCount;
    OWJDBCTreeMapNode _mapNode = null;
    SeedMonitor _aBean = (SeedMonitor) pOWBean;

    if (pIsEntry)
    {
      // A new instance binds its OID first, to match the insert column list, which names
      // pmseedmonitor_oid first.
      if (_aBean.isNewInstance())
      {
        _count += 1;
        pStatement.setString(_count, _aBean.getHandle().getOID());
      }

      // These flags are cleared on every entry bind. The binary flag is set again below only when
      // MonitorXML is longer than its column.
      _aBean.setBinary(false, this);
      _aBean.setOWVectorEntry(false, this);
      _aBean.setOWHashtableEntry(false, this);
    }

    _count += 1;
    // Strings longer than their column are cut with substring to the lengths in initMaxLenMap:
    // Category 40, MonitorName 100, MonitorOID 128, MonitorTypeID 30 and Owner 20. A 45-character
    // category is stored as its first 40 characters. A null value is passed through as a null
    // parameter.
    if (_aBean.getCategory() != null && _aBean.getCategory().length() > 40)
    {
      pStatement.setString(_count, _aBean.getCategory().substring(0, 40));
    }
    else
      pStatement.setString(_count, _aBean.getCategory());
    _count += 1;
    // A null date is bound as a SQL NULL timestamp.
    if (_aBean.getDateLoaded() == null)
      pStatement.setTimestamp(_count, null);
    else
    {
      Timestamp _ts = new Timestamp(_aBean.getDateLoaded().getTime());
      pStatement.setTimestamp(_count, _ts);
    }
    _count += 1;
    pStatement.setBoolean(_count, _aBean.getLoaded());
    _count += 1;
    if (_aBean.getMonitorName() != null && _aBean.getMonitorName().length() > 100)
    {
      pStatement.setString(_count, _aBean.getMonitorName().substring(0, 100));
    }
    else
      pStatement.setString(_count, _aBean.getMonitorName());
    _count += 1;
    if (_aBean.getMonitorOID() != null && _aBean.getMonitorOID().length() > 128)
    {
      pStatement.setString(_count, _aBean.getMonitorOID().substring(0, 128));
    }
    else
      pStatement.setString(_count, _aBean.getMonitorOID());
    _count += 1;
    if (_aBean.getMonitorTypeID() != null && _aBean.getMonitorTypeID().length() > 30)
    {
      pStatement.setString(_count, _aBean.getMonitorTypeID().substring(0, 30));
    }
    else
      pStatement.setString(_count, _aBean.getMonitorTypeID());
    _count += 1;
    // MonitorXML over 255 characters goes through truncString instead of substring. When the
    // result is shorter than the value, the full text is put in pBindObjects under "MonitorXML"
    // and the bean is marked binary. This statement still binds only the truncated text.
    if (_aBean.getMonitorXML() != null && _aBean.getMonitorXML().length() > 255)
    {
      wscom_dorado_broadscope_monitor_SeedMonitor = truncString("MonitorXML",
          _aBean.getMonitorXML());
      if (wscom_dorado_broadscope_monitor_SeedMonitor.length() < _aBean
          .getMonitorXML().length())
      {
        _mapNode = new OWJDBCTreeMapNode("MonitorXML", "S",
            "java.lang.String", null, _aBean.getMonitorXML(), false);
        pBindObjects.put("MonitorXML", _mapNode);
        if (!_aBean.hasBinary())
          _aBean.setBinary(true, this);
      }
      pStatement.setString(_count, wscom_dorado_broadscope_monitor_SeedMonitor);
    }
    else
      pStatement.setString(_count, _aBean.getMonitorXML());
    _count += 1;
    if (_aBean.getOwner() != null && _aBean.getOwner().length() > 20)
    {
      pStatement.setString(_count, _aBean.getOwner().substring(0, 20));
    }
    else
      pStatement.setString(_count, _aBean.getOwner());

    if (pIsEntry)
    {
      // For new instances the common attributes are bound for the insert.
      if (pOWBean.isNewInstance())
        _count = setCommonAttribsIntoPreparedSQL(_aBean,
                                        pStatement,
                                        pDate,
                                        pUserID,
                                        pSessionID,
                                        _count,
                                        pBindObjects,
                                        pParmBuffer);
      else
      {
        // Existing beans bind the common attributes of the update and then the OID for the where
        // clause. This matches the parameter order of the update statement.
        _count = setCommonAttribsForPreparedUpdateSQL(_aBean,
                                                      pStatement,
                                                      pDate,
                                                      pUserID,
                                                      pSessionID,
                                                      _count,
                                                      pBindObjects,
                                                      pParmBuffer);

        _count++;
        pStatement.setString(_count, _aBean.getHandle().getOID());
      }
    }
    return _count;
  }
  /**
   * Callback method to get parm info (for debugging purposes)
   * @params
   *  pOWBean - bean to be used to supply parm info
   *  pParmBuffer - handle to the specified StringBuffer
   *  
   */
  public int getParms(Connection pConn,
                      IOWBean pOWBean,
                      java.util.Date pDate,
                      String pUserID,
                      String pSessionID,
                      boolean pIsEntry,
                      int pCount,
                      Map pBindObjects,
                      Statement pState,
                      StringBuffer pParmBuffer)
      throws SQLException,
             Exception
  {
    // This follows the same steps as setParms, but appends each value as text to pParmBuffer,
    // followed by ", ", and advances the count the same way.
    int _count = pCount;

    SeedMonitor _aBean = (SeedMonitor) pOWBean;

    if (pIsEntry && _aBean.isNewInstance())
    {
      _count += 1;
      pParmBuffer.append(_aBean.getHandle().getOID());
      pParmBuffer.append(", ");
    }

    _count += 1;
    if (_aBean.getCategory() != null && _aBean.getCategory().length() > 40)
    {
      pParmBuffer.append(_aBean.getCategory().substring(0, 40));
      pParmBuffer.append(", ");
    }
    else
    {
      pParmBuffer.append(_aBean.getCategory());
      pParmBuffer.append(", ");
    }
    _count += 1;
    if (_aBean.getDateLoaded() == null)
      pParmBuffer.append("NULL, ");
    else
    {
      Timestamp _ts = new Timestamp(_aBean.getDateLoaded().getTime());

      // Timestamp.toString gives the form yyyy-mm-dd hh:mm:ss.fffffffff.
      pParmBuffer.append(_ts.toString());
      pParmBuffer.append(", ");
    }
    _count += 1;
    pParmBuffer.append(_aBean.getLoaded());
    pParmBuffer.append(", ");
    _count += 1;
    if (_aBean.getMonitorName() != null && _aBean.getMonitorName().length() > 100)
    {
      pParmBuffer.append(_aBean.getMonitorName().substring(0, 100));
      pParmBuffer.append(", ");
    }
    else
    {
      pParmBuffer.append(_aBean.getMonitorName());
      pParmBuffer.append(", ");
    }
    _count += 1;
    if (_aBean.getMonitorOID() != null && _aBean.getMonitorOID().length() > 128)
    {
      pParmBuffer.append(_aBean.getMonitorOID().substring(0, 128));
      pParmBuffer.append(", ");
    }
    else
    {
      pParmBuffer.append(_aBean.getMonitorOID());
      pParmBuffer.append(", ");
    }
    _count += 1;
    if (_aBean.getMonitorTypeID() != null && _aBean.getMonitorTypeID().length() > 30)
    {
      pParmBuffer.append(_aBean.getMonitorTypeID().substring(0, 30));
      pParmBuffer.append(", ");
    }
    else
    {
      pParmBuffer.append(_aBean.getMonitorTypeID());
      pParmBuffer.append(", ");
    }
    _count += 1;
    // Only the truncated MonitorXML text is shown, and pBindObjects is not changed here.
    if (_aBean.getMonitorXML() != null && _aBean.getMonitorXML().length() > 255)
    {
      wscom_dorado_broadscope_monitor_SeedMonitor = truncString("MonitorXML",
          _aBean.getMonitorXML());
      pParmBuffer.append(wscom_dorado_broadscope_monitor_SeedMonitor);
      pParmBuffer.append(", ");
    }
    else
    {
      pParmBuffer.append(_aBean.getMonitorXML());
      pParmBuffer.append(", ");
    }
    _count += 1;
    if (_aBean.getOwner() != null && _aBean.getOwner().length() > 20)
    {
      pParmBuffer.append(_aBean.getOwner().substring(0, 20));
      pParmBuffer.append(", ");
    }
    else
    {
      pParmBuffer.append(_aBean.getOwner());
      pParmBuffer.append(", ");
    }

    if (pIsEntry)
    {
      if (pOWBean.isNewInstance())
        getCommonAttribParmsForIns(_aBean,
                                   pDate,
                                   pUserID,
                                   pSessionID,
                                   _count,
                                   pBindObjects,
                                   pParmBuffer);
      else
      {
        _count = getCommonAttribParmsForUpd(_aBean,
                                            pDate,
                                            pUserID,
                                            pSessionID,
                                            _count,
                                            pBindObjects,
                                            pParmBuffer);

        // for primary key
        _count++;
        pParmBuffer.append(", ");
        pParmBuffer.append(_aBean.getHandle().getOID());
      }
    }

    return _count;
  }
  /**
   * Method to ensure whether the static SQL is initialized.
   */
  public boolean isClassStaticInitialized()
  {
    return com_obviro_broadscope_monitor_SeedMonitorStaticSQLInitFlag
        .booleanValue();
  }

// Section: Accessor methods for various SQL stuff

  /**
   * Getter Method to get the central list containing an Bean's attributes
   * @params
   *   pEntry - to distinguish the additional entry related attributes for the bean
   *  
   */
  public ArrayList getAttribList(boolean pEntry)
  {
    if (com_obviro_broadscope_monitor_SeedMonitorStaticSQLInitFlag
        .booleanValue() == false)
      initClassStaticSQL();

    // With pEntry the list also holds the oid and the common attributes. Without it, only the
    // eight bean attributes are included.
    if (pEntry)
      return com_obviro_broadscope_monitor_SeedMonitorAttribListAll;
    else
      return com_obviro_broadscope_monitor_SeedMonitorAttribList;
  }
  /**
   * Method to get the number of attributes associated with a bean.
   * @params 
   *  pEntry - boolean to indicate whether the call is to find just first level attribs
   *  or first level plus entry related (transient) attribs
   *
   */
  public int getAttribsCount(boolean pEntry)
  {
    if (com_obviro_broadscope_monitor_SeedMonitorStaticSQLInitFlag
        .booleanValue() == false)
      initClassStaticSQL();

    if (pEntry)
      return com_obviro_broadscope_monitor_SeedMonitorAttribListAll.size();
    else
      return com_obviro_broadscope_monitor_SeedMonitorAttribList.size();
  }
  /**
   * Getter Method to get the central String containing the select clause attribs for a bean
   * @params
   *   pEntry - used to exclude object oid related attributes
   *  
   */
  public String getAttribListForSelect(boolean pEntry)
  {
    if (com_obviro_broadscope_monitor_SeedMonitorStaticSQLInitFlag
        .booleanValue() == false)
      initClassStaticSQL();
    // With pEntry the string is a full select from "Select" up to " from ". Without it, the string
    // is the comma-prefixed column fragment.
    if (pEntry)
      return com_obviro_broadscope_monitor_SeedMonitorAttribListSelectAll;
    else
      return com_obviro_broadscope_monitor_SeedMonitorAttribListSelect;
  }
  /**
   * Getter Method to get the central list containing an Bean's encrypted attributes
   *   
   */
  public java.util.ArrayList getEncryptedAttribList()
  {
    // The list is built once from the superclass list, with no entries added for this bean. Later
    // calls return the same list.
    if (com_obviro_broadscope_monitor_SeedMonitorEncAttribList == null)
    {
      ArrayList _encList = new ArrayList(10);
      _encList.addAll(super.getEncryptedAttribList());
      com_obviro_broadscope_monitor_SeedMonitorEncAttribList = _encList;
    }
    return com_obviro_broadscope_monitor_SeedMonitorEncAttribList;
  }
  /**
   * One-time setup method to populate a map with attribute names and their corresponding
   * maximum permissible lengths.
   */
  public static void initMaxLenMap()
  {
    // A map that is not empty counts as filled. The dummy entry keeps it non-empty even when no
    // bean attribute is listed.
    if (mlMapcom_dorado_broadscope_monitor_SeedMonitor.size() > 0)
      return;

    synchronized (mlMapcom_dorado_broadscope_monitor_SeedMonitor)
    {
      mlMapcom_dorado_broadscope_monitor_SeedMonitor.put(MAX_LEN_MAP_DUMMY,
          new Integer(0));
      mlMapcom_dorado_broadscope_monitor_SeedMonitor.put("Category",
          new Integer(40));
      mlMapcom_dorado_broadscope_monitor_SeedMonitor.put("MonitorName",
          new Integer(100));
      mlMapcom_dorado_broadscope_monitor_SeedMonitor.put("MonitorOID",
          new Integer(128));
      mlMapcom_dorado_broadscope_monitor_SeedMonitor.put("MonitorTypeID",
          new Integer(30));
      // MonitorXML is the only negative entry, and getMaxLenByAttrib returns it as stored, sign
      // included. setParms truncates this attribute through truncString rather than substring.
      mlMapcom_dorado_broadscope_monitor_SeedMonitor.put("MonitorXML",
          new Integer(-255));
      mlMapcom_dorado_broadscope_monitor_SeedMonitor.put("Owner",
          new Integer(20));
    }
  }
  /**
   * Method to get the maximum length of an attribute.
   */
  protected int getMaxLenByAttrib(String pName)
  {
    // Keys are bean property names, not column names. A name not found in the map falls back to
    // the superclass lookup.
    if (mlMapcom_dorado_broadscope_monitor_SeedMonitor.size() == 0)
      initMaxLenMap();

    Object _maxLen = mlMapcom_dorado_broadscope_monitor_SeedMonitor.get(pName);
    if (_maxLen == null)
      return super.getMaxLenByAttrib(pName);

    return ((Integer) _maxLen).intValue();
  }
  /**
   * Method to return complete SQL to lock a bean given a list of OIDs
   */
  protected String getLockByTableSQLUseOID()
  {
    // The SQL is built on first use by the inherited create method and cached in a static field,
    // so every instance of this helper shares one string. The getters below follow the same
    // pattern.
    if (com_obviro_broadscope_monitor_SeedMonitorLockSQLUseOID == null)
      com_obviro_broadscope_monitor_SeedMonitorLockSQLUseOID = createLockByTableSQLUseOID();

    return com_obviro_broadscope_monitor_SeedMonitorLockSQLUseOID;
  }
  /**
   * Method to return complete SQL to lock a bean given a list of OIDs
   */
  protected String getLockByTableSQLUseIN()
  {
    if (com_obviro_broadscope_monitor_SeedMonitorLockSQLUseIn == null)
      com_obviro_broadscope_monitor_SeedMonitorLockSQLUseIn = createLockByTableSQLUseIN();

    return com_obviro_broadscope_monitor_SeedMonitorLockSQLUseIn;
  }
  /**
   * Method to return complete SQL to lock a bean given a list of OIDs
   */
  protected String getLockByTableSQLUseChunk()
  {
    if (com_obviro_broadscope_monitor_SeedMonitorLockSQLUseChunk == null)
      com_obviro_broadscope_monitor_SeedMonitorLockSQLUseChunk = createLockByTableSQLUseChunk();

    return com_obviro_broadscope_monitor_SeedMonitorLockSQLUseChunk;
  }
  /**
   * Method to return complete SQL to unlock a bean given a list of OIDs
   */
  protected String getUnLockByTableSQLUseOID()
  {
    if (com_obviro_broadscope_monitor_SeedMonitorUnlockSQLUseOID == null)
      com_obviro_broadscope_monitor_SeedMonitorUnlockSQLUseOID = createUnLockByTableSQLUseOID();

    return com_obviro_broadscope_monitor_SeedMonitorUnlockSQLUseOID;
  }
  /**
   * Method to return complete SQL to unlock a bean.
   */
  protected String getUnLockByTableSQLUseIN()
  {
    if (com_obviro_broadscope_monitor_SeedMonitorUnlockSQLUseIN == null)
      com_obviro_broadscope_monitor_SeedMonitorUnlockSQLUseIN = createUnLockByTableSQLUseIN();

    return com_obviro_broadscope_monitor_SeedMonitorUnlockSQLUseIN;
  }
  /**
   * Method to return complete SQL to unlock a bean.
   */
  protected String getUnLockByTableSQLUseChunk()
  {
    if (com_obviro_broadscope_monitor_SeedMonitorUnlockSQLUseChunk == null)
      com_obviro_broadscope_monitor_SeedMonitorUnlockSQLUseChunk = createUnLockByTableSQLUseChunk();

    return com_obviro_broadscope_monitor_SeedMonitorUnlockSQLUseChunk;
  }
  /**
   * Method to return complete SQL to delete a bean.
   */
  protected String getDeleteByTableSQLUseOID()
  {
    if (com_obviro_broadscope_monitor_SeedMonitorDeleteSQLUseOID == null)
      com_obviro_broadscope_monitor_SeedMonitorDeleteSQLUseOID = createDeleteByTableSQLUseOID();

    return com_obviro_broadscope_monitor_SeedMonitorDeleteSQLUseOID;
  }
  /**
   * Method to return complete SQL to delete beans.
   */
  protected String getDeleteByTableSQLUseIN()
  {
    if (com_obviro_broadscope_monitor_SeedMonitorDeleteSQLUseIN == null)
      com_obviro_broadscope_monitor_SeedMonitorDeleteSQLUseIN = createDeleteByTableSQLUseIN();

    return com_obviro_broadscope_monitor_SeedMonitorDeleteSQLUseIN;
  }
  /**
   * Method to return complete SQL to delete beans.
   */
  protected String getDeleteByTableSQLUseChunk()
  {
    if (com_obviro_broadscope_monitor_SeedMonitorDeleteSQLUseChunk == null)
      com_obviro_broadscope_monitor_SeedMonitorDeleteSQLUseChunk = createDeleteByTableSQLUseChunk();

    return com_obviro_broadscope_monitor_SeedMonitorDeleteSQLUseChunk;
  }
  /**
   * Method to return complete SQL to select a bean for update.
   */
  protected String getSelForUpdByTblUseOIDSQL()
  {
    if (com_obviro_broadscope_monitor_SeedMonitorSelForUpdUseOID == null)
      com_obviro_broadscope_monitor_SeedMonitorSelForUpdUseOID = createSelForUpdByTblUseOIDSQL();

    return com_obviro_broadscope_monitor_SeedMonitorSelForUpdUseOID;
  }
  /**
   * Method to return complete SQL to select beans for update.
   */
  protected String getSelForUpdByTblUseINSQL()
  {
    if (com_obviro_broadscope_monitor_SeedMonitorSelForUpdUseIN == null)
      com_obviro_broadscope_monitor_SeedMonitorSelForUpdUseIN = createSelForUpdByTblUseINSQL();

    return com_obviro_broadscope_monitor_SeedMonitorSelForUpdUseIN;
  }
  /**
   * Method to return complete SQL to select beans for update.
   */
  protected String getSelForUpdByTblUseChunkSQL()
  {
    if (com_obviro_broadscope_monitor_SeedMonitorSelForUpdUseChunk == null)
      com_obviro_broadscope_monitor_SeedMonitorSelForUpdUseChunk = createSelForUpdByTblUseChunkSQL();

    return com_obviro_broadscope_monitor_SeedMonitorSelForUpdUseChunk;
  }
  /**
   * Method to return complete SQL to select a bean for update by key.
   */
  protected String getSelForUpdByTblUseKeySQL()
  {
    if (com_obviro_broadscope_monitor_SeedMonitorSelForUpdUseKey == null)
      com_obviro_broadscope_monitor_SeedMonitorSelForUpdUseKey = createSelForUpdByTblUseKeySQL();

    return com_obviro_broadscope_monitor_SeedMonitorSelForUpdUseKey;
  }
  /**
   * Method to return SQL to query this bean table (both normal query and qbClass)
   */
  protected String getSqlForQueryByOIDsInBatchOf100()
  {
    if (com_obviro_broadscope_monitor_SeedMonitorSqlForQbOIDs == null)
      com_obviro_broadscope_monitor_SeedMonitorSqlForQbOIDs = createSqlForQueryByOIDsInBatchOf100();

    return com_obviro_broadscope_monitor_SeedMonitorSqlForQbOIDs;
  }
  /**
   * Method to return SQL to query sql for OID information
   */
  protected String getOIDSqlForQueryByOIDsInBatchOf100()
  {
    if (com_obviro_broadscope_monitor_SeedMonitorOidOnlySqlForQbOIDs == null)
      com_obviro_broadscope_monitor_SeedMonitorOidOnlySqlForQbOIDs = createOIDSqlForQueryByOIDsInBatchOf100();

    return com_obviro_broadscope_monitor_SeedMonitorOidOnlySqlForQbOIDs;
  }
  /**
   * Method to return SQL to query this bean table (both normal query and qbClass)
   */
  protected String getSqlForQueryByKey()
  {
    if (com_obviro_broadscope_monitor_SeedMonitorSqlForQbKey == null)
      com_obviro_broadscope_monitor_SeedMonitorSqlForQbKey = createSqlForQueryByKey();

    return com_obviro_broadscope_monitor_SeedMonitorSqlForQbKey;
  }
  /**
   * Method to return SQL to query sql for OID information
   */
  protected String getOidOnlySqlForQueryByKey()
  {
    if (com_obviro_broadscope_monitor_SeedMonitorOidOnlySqlForQbKey == null)
      com_obviro_broadscope_monitor_SeedMonitorOidOnlySqlForQbKey = createOidOnlySqlForQueryByKey();

    return com_obviro_broadscope_monitor_SeedMonitorOidOnlySqlForQbKey;
  }
  /**
   * Method to return SQL to query this bean table (both normal query and qbClass)
   */
  protected String getSqlForQueryByOID()
  {
    if (com_obviro_broadscope_monitor_SeedMonitorSqlForQbOID == null)
      com_obviro_broadscope_monitor_SeedMonitorSqlForQbOID = createSqlForQueryByOID();

    return com_obviro_broadscope_monitor_SeedMonitorSqlForQbOID;
  }
  /**
   * Method to return SQL to query sql for OID information
   */
  protected String getOidOnlySqlForQueryByOID()
  {
    if (com_obviro_broadscope_monitor_SeedMonitorOidOnlySqlForQbOID == null)
      com_obviro_broadscope_monitor_SeedMonitorOidOnlySqlForQbOID = createOidOnlySqlForQueryByOID();

    return com_obviro_broadscope_monitor_SeedMonitorOidOnlySqlForQbOID;
  }
  /**
   * Method to return SQL to query this bean table (both normal query and qbClass)
   */
  protected String getSqlForQueryByClass()
  {
    if (com_obviro_broadscope_monitor_SeedMonitorSqlForQbClass == null)
      com_obviro_broadscope_monitor_SeedMonitorSqlForQbClass = createSqlForQueryByClass();

    return com_obviro_broadscope_monitor_SeedMonitorSqlForQbClass;
  }
  /**
   * Method to return SQL to query this bean table without looking at the max attribute
   */
  protected String getSqlForQueryByClassWOMax()
  {
    if (com_obviro_broadscope_monitor_SeedMonitorSqlForQbClassWOMax == null)
      com_obviro_broadscope_monitor_SeedMonitorSqlForQbClassWOMax = createSqlForQueryByClassWOMax();

    return com_obviro_broadscope_monitor_SeedMonitorSqlForQbClassWOMax;
  }
  /**
   * Method to return SQL to query sql for OID information
   */
  protected String getOidOnlySqlForQueryByClass()
  {
    if (com_obviro_broadscope_monitor_SeedMonitorOidOnlySqlForQbClass == null)
      com_obviro_broadscope_monitor_SeedMonitorOidOnlySqlForQbClass = createOidOnlySqlForQueryByClass();

    return com_obviro_broadscope_monitor_SeedMonitorOidOnlySqlForQbClass;
  }
  /**
   * Method to return SQL to query sql for OID information (SQL without including MAX hint)
   */
  protected String getOidOnlySqlForQueryByClassWOMax()
  {
    if (com_obviro_broadscope_monitor_SeedMonitorOidOnlySqlForQbClassWOMax == null)
      com_obviro_broadscope_monitor_SeedMonitorOidOnlySqlForQbClassWOMax = createOidOnlySqlForQueryByClassWOMax();

    return com_obviro_broadscope_monitor_SeedMonitorOidOnlySqlForQbClassWOMax;
  }
  /**
   * Method to return SQL to check whether the column specified is pointing to a dangling
   * bean - applicable only to collections.
   */
  protected String getCheckDanglingBeanSql()
  {
    if (com_obviro_broadscope_monitor_SeedMonitorCheckDanglingBeanSql == null)
      com_obviro_broadscope_monitor_SeedMonitorCheckDanglingBeanSql = createCheckDanglingBeanSql();

    return com_obviro_broadscope_monitor_SeedMonitorCheckDanglingBeanSql;
  }
  /**
   * Method to return SQL to batch check whether the column specified is pointing to a dangling
   * bean - applicable only to collections (used to check collection beans also).
   */
  protected String getCheckDanglingBeansSql()
  {
    if (com_obviro_broadscope_monitor_SeedMonitorCheckDanglingBeansSql == null)
      com_obviro_broadscope_monitor_SeedMonitorCheckDanglingBeansSql = createCheckDanglingBeansSql();

    return com_obviro_broadscope_monitor_SeedMonitorCheckDanglingBeansSql;
  }

  /**
   * Method to return list of index entries
   */
  public List<OWJDBCIndexEntry> getIndexEntries()
  {
    // A new empty list is returned on every call.
    List<OWJDBCIndexEntry> _entries = new ArrayList<OWJDBCIndexEntry>();
    return _entries;
  }

  /**
   * Get the original table name
   */
  public String getOriginalTableName()
  {
    return originalTableName;
  }

  /**
   * Determine if a table name override has been defined
   */
  public boolean isTableNameOverridden()
  {
    return false;
  }

}
