/*
 * Maps PollingAttributeRangeDO beans onto rows of the pmpollingattrrange table for the base JDBC
 * helper. initClassStaticSQL builds the column lists and the insert and update SQL once per class,
 * behind a shared static flag. The prepare and attribute-list methods call it on demand. The other
 * SQL strings are built lazily by inherited create methods and cached in static fields.
 * createObject reads result-set columns, and setParms binds parameters, in one fixed order: oid,
 * colour, lower bound, lower-inclusive flag, name, upper bound, upper-inclusive flag, then the
 * common attributes; getParms writes the same values as text.
 */
package com.obviro.broadscope.polling;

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
 * This PollingAttributeRangeDOJDBCHelper class is a JDBC helper for instances of PollingAttributeRangeDO,
 * which describe value ranges of polling attributes.
  */
public class PollingAttributeRangeDOJDBCHelper extends OWBaseJDBCHelper
  implements IOWCustomJDBCHelper70
{

  /**
   * Constant descriptors of the mapping. Only tableName is read in this class, by the insert and
   * update builders; the getters below return their own literals, so a change here must be
   * repeated there.
   */
  public static final boolean abstractClass = false;
  public static final int tableType = 1;
  public static final String tableName = "pmpollingattrrange";
  public static final String originalTableName = "pmpollingattrrange";
  public static final String collTableName = "pmpollingattrrange_c";

  private String wscom_dorado_broadscope_polling_PollingAttributeRangeDO = null;
  /**
   * Attribute name to maximum stored length, shared by every instance. initMaxLenMap fills it once
   * and getMaxLenByAttrib reads it.
   */
  private static TreeMap mlMapcom_dorado_broadscope_polling_PollingAttributeRangeDO = new TreeMap();

  // static SQL statements for this class
  private static Boolean com_obviro_broadscope_polling_PollingAttributeRangeDOStaticSQLInitFlag = Boolean.FALSE;
  /**
   * Cached encrypted-attribute list, built on the first getEncryptedAttribList call. It is
   * volatile, so other threads see the list only once it has been assigned after being filled.
   */
  protected static volatile ArrayList com_obviro_broadscope_polling_PollingAttributeRangeDOEncAttribList = null;
  //attribute to column mapping
  protected static ArrayList com_obviro_broadscope_polling_PollingAttributeRangeDOAttribList = null;
  /**
   * Full column list: the oid first, then the six local columns, then the inherited common
   * columns. The insert SQL and entry selects follow this order.
   */
  protected static ArrayList com_obviro_broadscope_polling_PollingAttributeRangeDOAttribListAll = null;
  /**
   * Select fragment of the local columns only. It starts with a comma so it can follow another
   * column directly.
   */
  protected static String com_obviro_broadscope_polling_PollingAttributeRangeDOAttribListSelect = null;
  /**
   * Complete select prefix. It ends in " from ", so the table part has to be appended after it.
   */
  protected static String com_obviro_broadscope_polling_PollingAttributeRangeDOAttribListSelectAll = null;

  /**
   * Insert and update SQL, written by initClassStaticSQL and returned as is by the prepare
   * methods.
   */
  protected static String com_obviro_broadscope_polling_PollingAttributeRangeDOInsertStatement = null;
  protected static String com_obviro_broadscope_polling_PollingAttributeRangeDOUpdateStatement = null;

  /**
   * Cached lock, unlock, delete and select-for-update SQL. Each starts null and is filled on first
   * use by its getter below.
   */
  private static String com_obviro_broadscope_polling_PollingAttributeRangeDOLockSQLUseOID = null;
  private static String com_obviro_broadscope_polling_PollingAttributeRangeDOLockSQLUseIn = null;
  private static String com_obviro_broadscope_polling_PollingAttributeRangeDOLockSQLUseChunk = null;
  private static String com_obviro_broadscope_polling_PollingAttributeRangeDOUnlockSQLUseOID = null;
  private static String com_obviro_broadscope_polling_PollingAttributeRangeDOUnlockSQLUseIN = null;
  private static String com_obviro_broadscope_polling_PollingAttributeRangeDOUnlockSQLUseChunk = null;
  private static String com_obviro_broadscope_polling_PollingAttributeRangeDODeleteSQLUseOID = null;
  private static String com_obviro_broadscope_polling_PollingAttributeRangeDODeleteSQLUseIN = null;
  private static String com_obviro_broadscope_polling_PollingAttributeRangeDODeleteSQLUseChunk = null;
  private static String com_obviro_broadscope_polling_PollingAttributeRangeDOSelForUpdUseOID = null;
  private static String com_obviro_broadscope_polling_PollingAttributeRangeDOSelForUpdUseKey = null;
  private static String com_obviro_broadscope_polling_PollingAttributeRangeDOSelForUpdUseKeyAck = null;
  private static String com_obviro_broadscope_polling_PollingAttributeRangeDOSelForUpdUseIN = null;
  private static String com_obviro_broadscope_polling_PollingAttributeRangeDOSelForUpdUseChunk = null;

  //used for queryByOIDs
  private static String com_obviro_broadscope_polling_PollingAttributeRangeDOSqlForQbOIDs = null;
  private static String com_obviro_broadscope_polling_PollingAttributeRangeDOOidOnlySqlForQbOIDs = null;

  //used for queryByKey
  private static String com_obviro_broadscope_polling_PollingAttributeRangeDOSqlForQbKey = null;
  private static String com_obviro_broadscope_polling_PollingAttributeRangeDOOidOnlySqlForQbKey = null;

  //used for queryByOID
  private static String com_obviro_broadscope_polling_PollingAttributeRangeDOSqlForQbOID = null;
  private static String com_obviro_broadscope_polling_PollingAttributeRangeDOOidOnlySqlForQbOID = null;

  //used for retrieveByClass
  private static String com_obviro_broadscope_polling_PollingAttributeRangeDOSqlForQbClass = null;
  private static String com_obviro_broadscope_polling_PollingAttributeRangeDOOidOnlySqlForQbClass = null;

  private static String com_obviro_broadscope_polling_PollingAttributeRangeDOSqlForQbClassWOMax = null;
  private static String com_obviro_broadscope_polling_PollingAttributeRangeDOOidOnlySqlForQbClassWOMax = null;

  //used for dangling bean checks
  private static String com_obviro_broadscope_polling_PollingAttributeRangeDOCheckDanglingBeanSql = null;
  private static String com_obviro_broadscope_polling_PollingAttributeRangeDOCheckDanglingBeansSql = null;



  /**
   * Passes locking type 768 to the int constructor, so the table-name default set there applies
   * here too.
   */
  public PollingAttributeRangeDOJDBCHelper()
  {
    this(768);
  }

  /**
   * Passes the initialise flag to the base helper. Unlike the int constructor, it does not default
   * baseJDBCTableName.
   */
  public PollingAttributeRangeDOJDBCHelper(boolean pInitialize)
  {
    super(pInitialize);
  }

  public PollingAttributeRangeDOJDBCHelper(int pLockingType)
  {
    super(pLockingType);

    // Fills the inherited table name only when the base constructor left it null, keeping any
    // value already set.
    if (baseJDBCTableName == null)
      baseJDBCTableName = "pmpollingattrrange";
  }

  /**
   * Builds the static column lists and insert/update SQL for the whole class; later calls return
   * at the flag check. Parent static SQL is initialised before the inherited common attribute
   * lists are read below.
   */
  protected synchronized void initClassStaticSQL()
  {
    synchronized (com_obviro_broadscope_polling_PollingAttributeRangeDOStaticSQLInitFlag)
    {
      // Re-checked inside the lock, so a thread that waited while another thread built the SQL
      // does not build it again.
      if (com_obviro_broadscope_polling_PollingAttributeRangeDOStaticSQLInitFlag.booleanValue()) return;

      //init super class static SQL as well
      if (super.isClassStaticInitialized() == false) super.initClassStaticSQL();

      //For inserts and delete operations, all attributes are to be included.
      // For gets, only the "local" (i.e., non-common) attribs are included
      OWAttributeValuePair _avp = null;

      //Create the complete list of attribs
      com_obviro_broadscope_polling_PollingAttributeRangeDOAttribListAll = new ArrayList(0);
      com_obviro_broadscope_polling_PollingAttributeRangeDOAttribListSelectAll = "";
      com_obviro_broadscope_polling_PollingAttributeRangeDOInsertStatement = "";
      com_obviro_broadscope_polling_PollingAttributeRangeDOUpdateStatement = "";

      // The oid column leads every list, so it is column 1 of the full select and parameter 1 of
      // the insert.
      String _oidCol = "pmpollingattrrange_oid";

      //Add the object oid
      _avp = new OWAttributeValuePair(_oidCol, "VARCHAR2");
      com_obviro_broadscope_polling_PollingAttributeRangeDOAttribListAll.add(_avp);
      com_obviro_broadscope_polling_PollingAttributeRangeDOAttribListSelectAll = "Select " + _oidCol;


      //Create the local-only (nonlocal attribs are the super class attribs. There are none in this case) attrib
      //list. This is used to prepare objects
      com_obviro_broadscope_polling_PollingAttributeRangeDOAttribList = new ArrayList(10);

      // Local columns in the exact order that createObject reads and setParms binds them.
      // Reordering one of the three without the others puts every later value into the wrong
      // column.
      _avp = new OWAttributeValuePair("ow_colorrgb", "NUMBER");
      com_obviro_broadscope_polling_PollingAttributeRangeDOAttribList.add(_avp);

      _avp = new OWAttributeValuePair("ow_lowerbound", "DOUBLE");
      com_obviro_broadscope_polling_PollingAttributeRangeDOAttribList.add(_avp);

      // This CHAR column is carried as a boolean: createObject reads it with getBoolean and
      // setParms binds it with setBoolean.
      _avp = new OWAttributeValuePair("ow_lowerboundinclusive", "CHAR");
      com_obviro_broadscope_polling_PollingAttributeRangeDOAttribList.add(_avp);

      _avp = new OWAttributeValuePair("ow_name", "VARCHAR2");
      com_obviro_broadscope_polling_PollingAttributeRangeDOAttribList.add(_avp);

      _avp = new OWAttributeValuePair("ow_upperbound", "DOUBLE");
      com_obviro_broadscope_polling_PollingAttributeRangeDOAttribList.add(_avp);

      _avp = new OWAttributeValuePair("ow_upperboundinclusive", "CHAR");
      com_obviro_broadscope_polling_PollingAttributeRangeDOAttribList.add(_avp);

      // Must name the same columns, in the same order, as the list just built.
      com_obviro_broadscope_polling_PollingAttributeRangeDOAttribListSelect =
        ", ow_colorrgb, ow_lowerbound, ow_lowerboundinclusive, ow_name, ow_upperbound, ow_upperboundinclusive";

      com_obviro_broadscope_polling_PollingAttributeRangeDOAttribListAll.addAll(com_obviro_broadscope_polling_PollingAttributeRangeDOAttribList);
      com_obviro_broadscope_polling_PollingAttributeRangeDOAttribListSelectAll = com_obviro_broadscope_polling_PollingAttributeRangeDOAttribListSelectAll +
        com_obviro_broadscope_polling_PollingAttributeRangeDOAttribListSelect;

      //Add in compression information
      //no attrs have been turned on for compression for this class
      StringBuffer _extraBuf = new StringBuffer(200);
      // Nothing is ever written to the buffer, so this concatenation leaves the select text
      // unchanged.
      com_obviro_broadscope_polling_PollingAttributeRangeDOAttribListSelectAll = com_obviro_broadscope_polling_PollingAttributeRangeDOAttribListSelectAll + _extraBuf.toString();


      //Add the common attribs to the full attrib list.
      com_obviro_broadscope_polling_PollingAttributeRangeDOAttribListAll.addAll(commonAttribList);
      // The result reads "Select pmpollingattrrange_oid, ow_colorrgb, ...,
      // ow_upperboundinclusive", then the common select text, then " from ".
      com_obviro_broadscope_polling_PollingAttributeRangeDOAttribListSelectAll = com_obviro_broadscope_polling_PollingAttributeRangeDOAttribListSelectAll +
        commonAttribListForSelect + " from ";

      //Create prepared statments (insert, update)
      StringBuffer _insBuf = new StringBuffer(500);
      StringBuffer _updBuf = new StringBuffer(500);

      //Insert
      _insBuf.append("Insert into ");
      _insBuf.append(tableName);
      _insBuf.append("(");

      //Update
      _updBuf.append("Update ");
      _updBuf.append(tableName);
      _updBuf.append(" Set ");

      // Names left out of the update set list. The oid goes into the where clause instead, and the
      // sequence is never updated.
      String _seqAttribName = "pmpollingattrrange_seq";
      String _oidAttribName = "pmpollingattrrange_oid";
      boolean _first = true;
      boolean _addSeparator = false;
      // One pass over the full list. Every column goes into the insert column list. Every column
      // except the sequence, the oid and any attribute named Object goes into the update set list
      // as "name = ?".
      Iterator _it = com_obviro_broadscope_polling_PollingAttributeRangeDOAttribListAll.iterator();
      while (_it.hasNext())
      {

        // Adds a separator before every insert column except the first.
        if (_first)
          _first = false;
        else
          _insBuf.append(", ");

        _avp = (OWAttributeValuePair) _it.next();
        _insBuf.append(_avp.getAttributeName());

        //exclude mapping the seq and oid attribs in SQL update
        //exclude mapping the "Object" attribute
        //otherwise add the attribute to the update set list
        if (!_avp.getAttributeName().equals(_seqAttribName) &&
          !_avp.getAttributeName().equals(_oidAttribName) &&
          !_avp.getAttributeName().equals("Object"))
        {
          // The update list needs its own separator flag because its first entry can follow a
          // skipped column. Here the oid is skipped, so ow_colorrgb is the first update column.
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
      // Writes one placeholder fewer than there are columns. With the oid, six local columns and k
      // common ones, that is 6 + k placeholders; the last column in the list gets empty_blob()
      // instead of a bound value.
      for (int i = 0; i < com_obviro_broadscope_polling_PollingAttributeRangeDOAttribListAll.size() - 1; i++)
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
      // Fills the final column of the full list, the last common attribute, with an empty BLOB
      // created by the database rather than a parameter.
      _insBuf.append(", empty_blob()");
      _insBuf.append(")");

      // Produces " where pmpollingattrrange_oid = ?". This is the last placeholder of the update,
      // and setParms binds it after the common update values.
      _updBuf.append(" where ");
      _updBuf.append(tableName);
      _updBuf.append("_oid").append(" = ?");

      com_obviro_broadscope_polling_PollingAttributeRangeDOInsertStatement = _insBuf.toString();
      com_obviro_broadscope_polling_PollingAttributeRangeDOUpdateStatement = _updBuf.toString();

      //static SQL Init done
      com_obviro_broadscope_polling_PollingAttributeRangeDOStaticSQLInitFlag = Boolean.TRUE;
    }
  }

  public String getJDBCTableName()
  {
    return "pmpollingattrrange";
  }

  public String getJDBCCollTableName()
  {
    return "pmpollingattrrange_c";
  }

  /**
   * Adds this table after the tables the parent reports, creating a new list when the parent
   * returns null.
   */
  public ArrayList getJDBCTableNames()
  {
    ArrayList _superList = super.getJDBCTableNames();
    if (_superList == null)
      _superList = new ArrayList();
    _superList.add("pmpollingattrrange");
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
    return true;
  }



  /**
   * Returns the same value as the tableType constant.
   */
  public int getTableType()
  {
    return 1;
  }

  //Use the following methods to populate Java objects with information returned
  //after a database query is executed.
  public Object createObject(Connection pConn,
    IOWBean pOWBean, ResultSet pRS, int pPos,
    boolean pRtnObj, ArrayList pToBeRetrieved,
    boolean pIsEntry) throws Exception
  {
    //If only the oid is to be returned, return a new OWOID object using the appropriate value from result set
    if (pRtnObj == false)
      return new OWOID(pRS.getString(1));

    // pPos is the column index just before this bean's first column, and every read increments it
    // first. As an entry with pPos 0, the oid is column 1, colour through upper-inclusive are
    // columns 2 to 7, and the common attributes follow from 7. Otherwise the six local columns are
    // 1 to 6.
    PollingAttributeRangeDO _aBean = null;

    // With no bean given, creates a new PollingAttributeRangeDO by class name. Otherwise the
    // passed bean is filled in place and returned.
    if (pOWBean == null)
    {
      _aBean = (PollingAttributeRangeDO) OWUtility.newInstance("com.obviro.broadscope.polling.PollingAttributeRangeDO");
    }
    else
      _aBean = (PollingAttributeRangeDO) pOWBean;

    String _tmpStr = null;
    String _oid = null;

    //Default values for baseObject attribs
    if (pIsEntry)
    {
      // An entry row carries the oid before the local columns, so it is read first and the bean is
      // marked as no longer needing data. An existing handle is kept; only a missing one is set
      // from this oid.
      collTypes = null;
      _aBean.setNeedsData(this, false);
      pPos++;
      _oid = pRS.getString(pPos);
      if (_aBean.getHandle(true) == null)
        _aBean.setHandle(this, new OWOID(_oid));
    }

    pPos++;
    _aBean.setColorRGB(pRS.getInt(pPos), false, this);
    pPos++;
    _aBean.setLowerBound(pRS.getDouble(pPos), false, this);
    pPos++;
    _aBean.setLowerBoundInclusive(pRS.getBoolean(pPos), false, this);
    pPos++;
    _aBean.setName(pRS.getString(pPos), false, this);
    pPos++;
    _aBean.setUpperBound(pRS.getDouble(pPos), false, this);
    pPos++;
    _aBean.setUpperBoundInclusive(pRS.getBoolean(pPos), false, this);
    // Passes pPos, still pointing at the last local column, so the common attributes are read from
    // the columns right after it.
    setCommonAttribsIntoOWBean(pRS, _aBean, pPos);

    if (pIsEntry)
    {
      collTypes = null;
      // Once all attributes are set, a keyed bean recomputes its key. The bean is then flagged as
      // not new, so a later setParms takes the update path for it.
      if (_aBean.isKeyed())
        _aBean.updateKEY();
      _aBean.setNewInstance(this, false);
    }

    return _aBean;
  }

  //Returns the prepared insert statement, building the static SQL first if needed.
  public String prepareInsertStatement(IOWBean pOWBean,
    StringBuffer pBuffer, boolean pIsEntry)
    throws java.sql.SQLException, Exception
  {
    // Builds the static SQL on first use. The parameters do not affect the result, which is the
    // single insert string shared by all instances.
    if (!com_obviro_broadscope_polling_PollingAttributeRangeDOStaticSQLInitFlag.booleanValue())
      initClassStaticSQL();
    return com_obviro_broadscope_polling_PollingAttributeRangeDOInsertStatement;
  }

  public String prepareUpdateStatement(IOWBean pOWBean,
    StringBuffer pBuffer, boolean pIsEntry)
    throws java.sql.SQLException, Exception
  {
    // Same lazy build as the insert. The update string ends with the oid placeholder, which
    // setParms binds last.
    if (!com_obviro_broadscope_polling_PollingAttributeRangeDOStaticSQLInitFlag.booleanValue())
      initClassStaticSQL();
    return com_obviro_broadscope_polling_PollingAttributeRangeDOUpdateStatement;
  }

  //Use the following method to populate a PreparedStatement object created
  //by 'prepareStatement'.
  public int setParms(Connection pConn, IOWBean pOWBean,
    PreparedStatement pStatement, Date pDate,
    String pUserID, String pSessionID, boolean pIsEntry, int pCount,
    Map pBindObjects, Statement pState, StringBuffer pParmBuffer)
    throws java.sql.SQLException, java.lang.Exception
  {
    // pCount is the index of the last parameter already bound. Each bind pre-increments it, and
    // the returned value is the last index used, so callers can keep binding after it.
    int _count = pCount;
    OWJDBCTreeMapNode _mapNode = null;

    PollingAttributeRangeDO _aBean = (PollingAttributeRangeDO) pOWBean;

    if (pIsEntry)
    {
      // A new bean is inserted, and the insert SQL starts with the oid column, so the oid takes
      // the first parameter here. For an update the oid is bound last instead.
      if (_aBean.isNewInstance())
      {
        _count++;
        pStatement.setString(_count, _aBean.getHandle().getOID());
      }

      //Reset object data flags
      _aBean.setBinary(false, this);
      _aBean.setOWVectorEntry(false, this);
      _aBean.setOWHashtableEntry(false, this);
    }

    //Set object instance attrib values
    {
      _count++;
      pStatement.setInt(_count, _aBean.getColorRGB());
      _count++;
      pStatement.setDouble(_count, _aBean.getLowerBound());
      _count++;
      pStatement.setBoolean(_count, _aBean.getLowerBoundInclusive());
      _count++;
      // Cuts the name to 50 characters, the limit stored for Name in the max-length map. A
      // 60-character name binds only its first 50; a null name is bound as null.
      if (_aBean.getName() != null && _aBean.getName().length() > 50)
      {
        pStatement.setString(_count, _aBean.getName().substring(0, 50));
      }
      else
      {
        pStatement.setString(_count, _aBean.getName());
      }
      _count++;
      pStatement.setDouble(_count, _aBean.getUpperBound());
      _count++;
      pStatement.setBoolean(_count, _aBean.getUpperBoundInclusive());

    }

    if (pIsEntry)
    {
      if (pOWBean.isNewInstance())
      {
        // The insert branch binds the common attributes and returns the index of the last of them.
        _count = setCommonAttribsIntoPreparedSQL(_aBean, pStatement, pDate, pUserID, pSessionID,
          _count, pBindObjects, pParmBuffer);
      }
      else
      {
        // Update path: the common attributes in their update form, then the oid for the where
        // clause as the final parameter.
        _count = setCommonAttribsForPreparedUpdateSQL(_aBean, pStatement, pDate, pUserID, pSessionID,
          _count, pBindObjects, pParmBuffer);
        _count++;
        pStatement.setString(_count, _aBean.getHandle().getOID());
      }
    }

    // Returns the last index used, which is one more than the local columns for a non-entry call.
    return _count;
  }

  /**
   * Appends the parameter values of a PollingAttributeRangeDO to pParmBuffer in string form.
   * Returns the updated parameter counter.
   */
  public int getParms(Connection pConn, IOWBean pOWBean,
    Date pDate, String pUserID, String pSessionID,
    boolean pIsEntry, int pCount, Map pBindObjects,
    Statement pState, StringBuffer pParmBuffer)
    throws java.sql.SQLException, java.lang.Exception
  {
    // Mirrors setParms, but appends each value followed by ", " instead of binding it. The counter
    // advances the same way for the oid and the local values.
    int _count = pCount;

    PollingAttributeRangeDO _aBean = (PollingAttributeRangeDO) pOWBean;

    if (pIsEntry)
    {
      if (_aBean.isNewInstance())
      {
        _count++;
        pParmBuffer.append(_aBean.getHandle().getOID());
        pParmBuffer.append(", ");
      }
    }

    //Get object instance attrib values
    {
      _count++;
      pParmBuffer.append(_aBean.getColorRGB());
      pParmBuffer.append(", ");
      _count++;
      pParmBuffer.append(_aBean.getLowerBound());
      pParmBuffer.append(", ");
      _count++;
      pParmBuffer.append(_aBean.getLowerBoundInclusive());
      pParmBuffer.append(", ");
      _count++;
      // Uses the same 50-character cut as setParms, so the text matches the bound value. A null
      // name is appended as the text null.
      if (_aBean.getName() != null && _aBean.getName().length() > 50)
      {
        pParmBuffer.append(_aBean.getName().substring(0, 50));
        pParmBuffer.append(", ");
      }
      else
      {
        pParmBuffer.append(_aBean.getName());
        pParmBuffer.append(", ");
      }
      _count++;
      pParmBuffer.append(_aBean.getUpperBound());
      pParmBuffer.append(", ");
      _count++;
      pParmBuffer.append(_aBean.getUpperBoundInclusive());
      pParmBuffer.append(", ");

    }

    if (pIsEntry)
    {
      if (pOWBean.isNewInstance())
        getCommonAttribParmsForIns(_aBean, pDate, pUserID, pSessionID,
          _count, pBindObjects, pParmBuffer);
      else
      {
        // The update path ends with the oid, matching the last placeholder of the update SQL.
        _count = getCommonAttribParmsForUpd(_aBean, pDate, pUserID, pSessionID,
          _count, pBindObjects, pParmBuffer);
        _count++;
        pParmBuffer.append(", ");
        pParmBuffer.append(_aBean.getHandle().getOID());
      }
    }

    return _count;
  }

  /************** Begin helper methods for setParms()/getParms ******************************/

  public boolean isClassStaticInitialized()
  {
    // Reports only this class's flag. initClassStaticSQL checks the parent's own flag through
    // super.
    return com_obviro_broadscope_polling_PollingAttributeRangeDOStaticSQLInitFlag.booleanValue();
  }

  /**
   * With pEntry, returns the full list including the oid and common columns; otherwise only the
   * six local columns. Both are shared static lists built on the first call, so callers must not
   * modify them.
   */
  public ArrayList getAttribList(boolean pEntry)
  {
    if (!com_obviro_broadscope_polling_PollingAttributeRangeDOStaticSQLInitFlag.booleanValue())
      initClassStaticSQL();

    if (pEntry)
      return com_obviro_broadscope_polling_PollingAttributeRangeDOAttribListAll;
    else
      return com_obviro_broadscope_polling_PollingAttributeRangeDOAttribList;
  }

  /**
   * Sizes match getAttribList: 6 without pEntry; with it, 7 plus the number of common attributes.
   */
  public int getAttribsCount(boolean pEntry)
  {
    if (!com_obviro_broadscope_polling_PollingAttributeRangeDOStaticSQLInitFlag.booleanValue())
      initClassStaticSQL();

    if (pEntry)
      return com_obviro_broadscope_polling_PollingAttributeRangeDOAttribListAll.size();
    else
      return com_obviro_broadscope_polling_PollingAttributeRangeDOAttribList.size();
  }

  /**
   * With pEntry, returns the whole select prefix ending in " from "; otherwise only the comma-led
   * fragment of the local columns.
   */
  public String getAttribListForSelect(boolean pEntry)
  {
    if (!com_obviro_broadscope_polling_PollingAttributeRangeDOStaticSQLInitFlag.booleanValue())
      initClassStaticSQL();

    if (pEntry)
      return com_obviro_broadscope_polling_PollingAttributeRangeDOAttribListSelectAll;
    else
      return com_obviro_broadscope_polling_PollingAttributeRangeDOAttribListSelect;
  }

  /**
   * Copies the parent's encrypted list once and adds no column of its own. Later calls return the
   * cached copy.
   */
  public ArrayList getEncryptedAttribList()
  {
    if (com_obviro_broadscope_polling_PollingAttributeRangeDOEncAttribList == null)
    {
      ArrayList _encList = new ArrayList(10);
      _encList.addAll(super.getEncryptedAttribList());
      com_obviro_broadscope_polling_PollingAttributeRangeDOEncAttribList = _encList;
    }
    return com_obviro_broadscope_polling_PollingAttributeRangeDOEncAttribList;
  }



  //Fill the map of max lengths per attribute
  public static void initMaxLenMap()
  {
    // Exits early once any entry is present. Filling always adds the dummy key, so a filled map is
    // never empty.
    if (PollingAttributeRangeDOJDBCHelper.mlMapcom_dorado_broadscope_polling_PollingAttributeRangeDO.size() > 0)
      return;

    synchronized (PollingAttributeRangeDOJDBCHelper.mlMapcom_dorado_broadscope_polling_PollingAttributeRangeDO)
    {
      // Keys are attribute names, not column names. Name maps to 50, the cut that setParms and
      // getParms apply to ow_name.
      PollingAttributeRangeDOJDBCHelper.mlMapcom_dorado_broadscope_polling_PollingAttributeRangeDO.put(MAX_LEN_MAP_DUMMY, new Integer(0));
      PollingAttributeRangeDOJDBCHelper.mlMapcom_dorado_broadscope_polling_PollingAttributeRangeDO.put("Name", new Integer(50));
    }

  }

  //Get the max len for the named attribute
  protected int getMaxLenByAttrib(String pName)
  {
    // Fills the map on first use. An attribute without an entry here, such as LowerBound, falls
    // back to the parent's answer.
    if (PollingAttributeRangeDOJDBCHelper.mlMapcom_dorado_broadscope_polling_PollingAttributeRangeDO.size() == 0)
      initMaxLenMap();

    Object _maxLen = PollingAttributeRangeDOJDBCHelper.mlMapcom_dorado_broadscope_polling_PollingAttributeRangeDO.get(pName);
    if (_maxLen == null)
      return super.getMaxLenByAttrib(pName);

    return ((Integer) _maxLen).intValue();
  }

  /**
   * Builds the SQL through the inherited creator on the first call and caches it in a static field
   * shared by all instances. Later calls return the cached string. Every getter below follows the
   * same pattern.
   */
  protected String getLockByTableSQLUseOID()
  {
    if (com_obviro_broadscope_polling_PollingAttributeRangeDOLockSQLUseOID == null)
    {
      com_obviro_broadscope_polling_PollingAttributeRangeDOLockSQLUseOID = createLockByTableSQLUseOID();
    }

    return com_obviro_broadscope_polling_PollingAttributeRangeDOLockSQLUseOID;

  }

  protected String getLockByTableSQLUseIN()
  {
    if (com_obviro_broadscope_polling_PollingAttributeRangeDOLockSQLUseIn == null)
    {
      com_obviro_broadscope_polling_PollingAttributeRangeDOLockSQLUseIn = createLockByTableSQLUseIN();
    }

    return com_obviro_broadscope_polling_PollingAttributeRangeDOLockSQLUseIn;

  }

  protected String getLockByTableSQLUseChunk()
  {
    if (com_obviro_broadscope_polling_PollingAttributeRangeDOLockSQLUseChunk == null)
    {
      com_obviro_broadscope_polling_PollingAttributeRangeDOLockSQLUseChunk = createLockByTableSQLUseChunk();
    }

    return com_obviro_broadscope_polling_PollingAttributeRangeDOLockSQLUseChunk;

  }

  /**
   * Unlock statements by oid, IN list and chunk, each cached on first call.
   */
  protected String getUnLockByTableSQLUseOID()
  {
    if (com_obviro_broadscope_polling_PollingAttributeRangeDOUnlockSQLUseOID == null)
    {
      com_obviro_broadscope_polling_PollingAttributeRangeDOUnlockSQLUseOID = createUnLockByTableSQLUseOID();
    }

    return com_obviro_broadscope_polling_PollingAttributeRangeDOUnlockSQLUseOID;
  }

  protected String getUnLockByTableSQLUseIN()
  {
    if (com_obviro_broadscope_polling_PollingAttributeRangeDOUnlockSQLUseIN == null)
    {
      com_obviro_broadscope_polling_PollingAttributeRangeDOUnlockSQLUseIN = createUnLockByTableSQLUseIN();
    }

    return com_obviro_broadscope_polling_PollingAttributeRangeDOUnlockSQLUseIN;
  }

  protected String getUnLockByTableSQLUseChunk()
  {
    if (com_obviro_broadscope_polling_PollingAttributeRangeDOUnlockSQLUseChunk == null)
    {
      com_obviro_broadscope_polling_PollingAttributeRangeDOUnlockSQLUseChunk = createUnLockByTableSQLUseChunk();
    }

    return com_obviro_broadscope_polling_PollingAttributeRangeDOUnlockSQLUseChunk;
  }

  /**
   * Delete statements by oid, IN list and chunk, each built once by the inherited creator.
   */
  protected String getDeleteByTableSQLUseOID()
  {
    if (com_obviro_broadscope_polling_PollingAttributeRangeDODeleteSQLUseOID == null)
    {
      com_obviro_broadscope_polling_PollingAttributeRangeDODeleteSQLUseOID = createDeleteByTableSQLUseOID();
    }

    return com_obviro_broadscope_polling_PollingAttributeRangeDODeleteSQLUseOID;
  }

  protected String getDeleteByTableSQLUseIN()
  {

    if (com_obviro_broadscope_polling_PollingAttributeRangeDODeleteSQLUseIN == null)
    {
      com_obviro_broadscope_polling_PollingAttributeRangeDODeleteSQLUseIN = createDeleteByTableSQLUseIN();
    }

    return com_obviro_broadscope_polling_PollingAttributeRangeDODeleteSQLUseIN;

  }

  protected String getDeleteByTableSQLUseChunk()
  {
    if (com_obviro_broadscope_polling_PollingAttributeRangeDODeleteSQLUseChunk == null)
    {
      com_obviro_broadscope_polling_PollingAttributeRangeDODeleteSQLUseChunk = createDeleteByTableSQLUseChunk();
    }

    return com_obviro_broadscope_polling_PollingAttributeRangeDODeleteSQLUseChunk;
  }

  /**
   * Select-for-update variants by oid, IN list, chunk and key, each built once and then reused.
   */
  protected String getSelForUpdByTblUseOIDSQL()
  {
    if (com_obviro_broadscope_polling_PollingAttributeRangeDOSelForUpdUseOID == null)
    {
      com_obviro_broadscope_polling_PollingAttributeRangeDOSelForUpdUseOID = createSelForUpdByTblUseOIDSQL();
    }

    return com_obviro_broadscope_polling_PollingAttributeRangeDOSelForUpdUseOID;
  }

  protected String getSelForUpdByTblUseINSQL()
  {
    if (com_obviro_broadscope_polling_PollingAttributeRangeDOSelForUpdUseIN == null)
    {
      com_obviro_broadscope_polling_PollingAttributeRangeDOSelForUpdUseIN = createSelForUpdByTblUseINSQL();
    }

    return com_obviro_broadscope_polling_PollingAttributeRangeDOSelForUpdUseIN;
  }

  protected String getSelForUpdByTblUseChunkSQL()
  {
    if (com_obviro_broadscope_polling_PollingAttributeRangeDOSelForUpdUseChunk == null)
    {
      com_obviro_broadscope_polling_PollingAttributeRangeDOSelForUpdUseChunk = createSelForUpdByTblUseChunkSQL();
    }

    return com_obviro_broadscope_polling_PollingAttributeRangeDOSelForUpdUseChunk;
  }

  protected String getSelForUpdByTblUseKeySQL()
  {
    if (com_obviro_broadscope_polling_PollingAttributeRangeDOSelForUpdUseKey == null)
    {
      com_obviro_broadscope_polling_PollingAttributeRangeDOSelForUpdUseKey = createSelForUpdByTblUseKeySQL();
    }

    return com_obviro_broadscope_polling_PollingAttributeRangeDOSelForUpdUseKey;
  }

  /**
   * @return sql string used to prepare queryByOIDs statement for batches of 100
   */
  protected String getSqlForQueryByOIDsInBatchOf100()
  {
    // Statement text for fetching full beans by oid in groups of 100, built once and reused.
    if (com_obviro_broadscope_polling_PollingAttributeRangeDOSqlForQbOIDs == null)
    {
      com_obviro_broadscope_polling_PollingAttributeRangeDOSqlForQbOIDs = createSqlForQueryByOIDsInBatchOf100();
    }

    return com_obviro_broadscope_polling_PollingAttributeRangeDOSqlForQbOIDs;
  }

  /**
   * @return sql string used to prepare queryByOIDs statement for batches of 100 using oid only bean
   */
  protected String getOIDSqlForQueryByOIDsInBatchOf100()
  {
    // Variant of the batch-of-100 query that returns oid-only results, cached separately from the
    // full one.
    if (com_obviro_broadscope_polling_PollingAttributeRangeDOOidOnlySqlForQbOIDs == null)
    {
      com_obviro_broadscope_polling_PollingAttributeRangeDOOidOnlySqlForQbOIDs = createOIDSqlForQueryByOIDsInBatchOf100();
    }

    return com_obviro_broadscope_polling_PollingAttributeRangeDOOidOnlySqlForQbOIDs;
  }

  /**
   * Full-bean and oid-only statements for lookup by key, cached in separate fields.
   */
  protected String getSqlForQueryByKey()
  {
    if (com_obviro_broadscope_polling_PollingAttributeRangeDOSqlForQbKey == null)
    {
      com_obviro_broadscope_polling_PollingAttributeRangeDOSqlForQbKey = createSqlForQueryByKey();
    }

    return com_obviro_broadscope_polling_PollingAttributeRangeDOSqlForQbKey;
  }

  protected String getOidOnlySqlForQueryByKey()
  {
    if (com_obviro_broadscope_polling_PollingAttributeRangeDOOidOnlySqlForQbKey == null)
    {
      com_obviro_broadscope_polling_PollingAttributeRangeDOOidOnlySqlForQbKey = createOidOnlySqlForQueryByKey();
    }

    return com_obviro_broadscope_polling_PollingAttributeRangeDOOidOnlySqlForQbKey;
  }

  /**
   * Full-bean and oid-only statements for a single oid, built once each.
   */
  protected String getSqlForQueryByOID()
  {
    if (com_obviro_broadscope_polling_PollingAttributeRangeDOSqlForQbOID == null)
    {
      com_obviro_broadscope_polling_PollingAttributeRangeDOSqlForQbOID = createSqlForQueryByOID();
    }

    return com_obviro_broadscope_polling_PollingAttributeRangeDOSqlForQbOID;
  }

  protected String getOidOnlySqlForQueryByOID()
  {
    if (com_obviro_broadscope_polling_PollingAttributeRangeDOOidOnlySqlForQbOID == null)
    {
      com_obviro_broadscope_polling_PollingAttributeRangeDOOidOnlySqlForQbOID = createOidOnlySqlForQueryByOID();
    }

    return com_obviro_broadscope_polling_PollingAttributeRangeDOOidOnlySqlForQbOID;
  }

  /**
   * @return Sql for queryByClass
   */
  protected String getSqlForQueryByClass()
  {
    // Class-wide query with a maximum count. The oid-only and no-maximum variants below are cached
    // in their own fields.
    if (com_obviro_broadscope_polling_PollingAttributeRangeDOSqlForQbClass == null)
    {
      com_obviro_broadscope_polling_PollingAttributeRangeDOSqlForQbClass = createSqlForQueryByClass();
    }

    return com_obviro_broadscope_polling_PollingAttributeRangeDOSqlForQbClass;
  }

  /**
   * @return sql for queryByClass with no max count
   */
  protected String getSqlForQueryByClassWOMax()
  {
    // Class-wide query without a maximum count, built on first use.
    if (com_obviro_broadscope_polling_PollingAttributeRangeDOSqlForQbClassWOMax == null)
    {
      com_obviro_broadscope_polling_PollingAttributeRangeDOSqlForQbClassWOMax = createSqlForQueryByClassWOMax();
    }

    return com_obviro_broadscope_polling_PollingAttributeRangeDOSqlForQbClassWOMax;
  }

  /**
   * @return oid only Sql for queryByClass
   */
  protected String getOidOnlySqlForQueryByClass()
  {
    if (com_obviro_broadscope_polling_PollingAttributeRangeDOOidOnlySqlForQbClass == null)
    {
      com_obviro_broadscope_polling_PollingAttributeRangeDOOidOnlySqlForQbClass = createOidOnlySqlForQueryByClass();
    }

    return com_obviro_broadscope_polling_PollingAttributeRangeDOOidOnlySqlForQbClass;
  }

  /**
   * @return oid only sql for queryByClass with no max count
   */
  protected String getOidOnlySqlForQueryByClassWOMax()
  {
    if (com_obviro_broadscope_polling_PollingAttributeRangeDOOidOnlySqlForQbClassWOMax == null)
    {
      com_obviro_broadscope_polling_PollingAttributeRangeDOOidOnlySqlForQbClassWOMax = createOidOnlySqlForQueryByClassWOMax();
    }

    return com_obviro_broadscope_polling_PollingAttributeRangeDOOidOnlySqlForQbClassWOMax;
  }

  /**
   * Single-bean and multi-bean dangling checks, each built once by the inherited creator.
   */
  protected String getCheckDanglingBeanSql()
  {
    if (com_obviro_broadscope_polling_PollingAttributeRangeDOCheckDanglingBeanSql == null)
    {
      com_obviro_broadscope_polling_PollingAttributeRangeDOCheckDanglingBeanSql = createCheckDanglingBeanSql();
    }

    return com_obviro_broadscope_polling_PollingAttributeRangeDOCheckDanglingBeanSql;
  }

  protected String getCheckDanglingBeansSql()
  {
    if (com_obviro_broadscope_polling_PollingAttributeRangeDOCheckDanglingBeansSql == null)
    {
      com_obviro_broadscope_polling_PollingAttributeRangeDOCheckDanglingBeansSql = createCheckDanglingBeansSql();
    }

    return com_obviro_broadscope_polling_PollingAttributeRangeDOCheckDanglingBeansSql;
  }

  /**
   * Returns a new empty list on every call, so this table reports no index entries.
   */
  public List<OWJDBCIndexEntry> getIndexEntries() {
    List<OWJDBCIndexEntry> _entries = new ArrayList<OWJDBCIndexEntry>();
 
    return _entries;
  }




  /**
   * Same literal as getJDBCTableName, consistent with isTableNameOverridden returning false.
   */
  public String getOriginalTableName()
  {
    return "pmpollingattrrange";
  }

  public boolean isTableNameOverridden()
  {
    return false;
  }
}
