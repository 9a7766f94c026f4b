/*
 * Maps DashboardView beans to and from the pmdashview table over JDBC, on top of
 * OWMySQLBaseJDBCHelper. initClassStaticSQL runs once per runtime under a static flag and builds
 * the column lists, the select column string, and the insert and update statements; the public
 * getters check that flag and build them on first use. createObject reads ResultSet columns and
 * setParms binds PreparedStatement parameters in the same order as those lists, so all three must
 * change together. Each date takes two columns: a timestamp cut to whole seconds plus a SMALLINT
 * of milliseconds. Lock, delete and query SQL are made on first request by inherited create
 * methods and cached in static fields.
 */
package com.obviro.broadscope.dashboard;

import com.obviro.common.utility.OWAttributeValuePair;
import com.obviro.common.utility.OWOID;
import com.obviro.common.utility.OWUtility;
import com.obviro.core.beangeneration.OWJDBCIndexEntry;
import com.obviro.core.jdbchelper.IOWCustomJDBCHelper70;
import com.obviro.core.jdbchelper.OWJDBCTreeMapNode;
import com.obviro.core.jdbchelper.OWMySQLBaseJDBCHelper;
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

public class DashboardViewMSJDBCHelper extends OWMySQLBaseJDBCHelper
implements IOWCustomJDBCHelper70
{
/**
 * Reported by isAbstract; false means DashboardView beans are stored as rows of this helper's own
 * table.
 */
public static final boolean abstractClass = false;
/**
 * Reported unchanged by getTableType.
 */
public static final int tableType = 1;

public DashboardViewMSJDBCHelper()
{
  // Delegates to the locking-type constructor, so the baseJDBCTableName fallback below also
  // applies to default construction.
  this(768);
}

public DashboardViewMSJDBCHelper(boolean pInitialize)
{
  // Goes straight to the superclass and skips the baseJDBCTableName fallback that the int
  // constructor applies.
  super(pInitialize);
}

public DashboardViewMSJDBCHelper(int pLockingType)
{
  super(pLockingType);
  // Only when the superclass left baseJDBCTableName unset does it fall back to this class's table,
  // "pmdashview".
  if (baseJDBCTableName == null) {
    baseJDBCTableName = tableName;
  }
}

/**
 * Per-instance scratch value for the truncated string bound in setParms; each long string
 * attribute overwrites it before binding.
 */
private String wscom_dorado_broadscope_dashboard_DashboardView = null;

/**
 * One-time flag for initClassStaticSQL; the getters below test it before reading any of the static
 * lists or statements.
 */
private static Boolean com_obviro_broadscope_dashboard_DashboardViewStaticSQLInitFlag = Boolean.FALSE;
/**
 * Attribute-name to maximum-length map, filled once by initMaxLenMap and read by
 * getMaxLenByAttrib.
 */
private static TreeMap mlMapcom_dorado_broadscope_dashboard_DashboardView = new TreeMap();

/**
 * Used for the insert and update statements, the OID column name prefix and getJDBCTableName.
 */
public static final String tableName = "pmdashview";
public static final String originalTableName = "pmdashview";
/**
 * Returned by getJDBCCollTableName.
 */
public static final String collTableName = "pmdashview_c";

/**
 * Encrypted attribute names, built on the first getEncryptedAttribList call.
 */
protected static ArrayList com_obviro_broadscope_dashboard_DashboardViewEncAttribList = null;
/**
 * The 27 bean columns without the OID and common columns, used for the non-entry case.
 */
public static ArrayList com_obviro_broadscope_dashboard_DashboardViewAttribList = null;
/**
 * OID column, then the 27 bean columns, then commonAttribList; drives the insert and update
 * statements and the entry-case column count.
 */
public static ArrayList com_obviro_broadscope_dashboard_DashboardViewAttribListAll = null;
/**
 * Starts with ", " so it can follow the OID column directly in the full select string.
 */
public static String com_obviro_broadscope_dashboard_DashboardViewAttribListSelect = null; 
/**
 * The full select prefix, ending in " from " so a table name and any further clauses come after
 * it.
 */
public static String com_obviro_broadscope_dashboard_DashboardViewAttribListSelectAll = null; 
public static String com_obviro_broadscope_dashboard_DashboardViewInsertStatement = null;
public static String com_obviro_broadscope_dashboard_DashboardViewUpdateStatement = null;

/**
 * Each of these SQL strings stays null until its getter first asks the matching inherited create
 * method, then is reused by every instance.
 */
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
private static String com_obviro_broadscope_dashboard_DashboardViewOidOnlySqlForQbOIDs = null;
private static String com_obviro_broadscope_dashboard_DashboardViewSqlForQbKey = null;
private static String com_obviro_broadscope_dashboard_DashboardViewOidOnlySqlForQbKey = null;
private static String com_obviro_broadscope_dashboard_DashboardViewSqlForQbOID = null;
private static String com_obviro_broadscope_dashboard_DashboardViewOidOnlySqlForQbOID = null;
private static String com_obviro_broadscope_dashboard_DashboardViewSqlForQbClass = null;
private static String com_obviro_broadscope_dashboard_DashboardViewOidOnlySqlForQbClass = null;
private static String com_obviro_broadscope_dashboard_DashboardViewSqlForQbClassWOMax = null;
private static String com_obviro_broadscope_dashboard_DashboardViewOidOnlySqlForQbClassWOMax = null;
private static String com_obviro_broadscope_dashboard_DashboardViewCheckDanglingBeanSql = null;
private static String com_obviro_broadscope_dashboard_DashboardViewCheckDanglingBeansSql = null;
  
/**
 * Builds the static column lists and SQL strings; the flag check inside makes repeated calls
 * return at once.
 */
protected synchronized void initClassStaticSQL()
{
 synchronized(com_obviro_broadscope_dashboard_DashboardViewStaticSQLInitFlag)
  {
  //if the static sql elements has already been initialized return otherwise initialize them
  //all the code down here will be executed only once per runtime
  if(com_obviro_broadscope_dashboard_DashboardViewStaticSQLInitFlag.booleanValue()==true) return;
 
  // Superclass static state is brought up first, since its commonAttribList and
  // commonAttribListForSelect are appended to this class's lists further down.
  if(super.isClassStaticInitialized()==false) super.initClassStaticSQL();
  OWAttributeValuePair _avp = null;
  //First initialize both Attribute Lists
  com_obviro_broadscope_dashboard_DashboardViewAttribListAll=new ArrayList(0);

  com_obviro_broadscope_dashboard_DashboardViewAttribListSelectAll=""; 
  com_obviro_broadscope_dashboard_DashboardViewInsertStatement="";
  com_obviro_broadscope_dashboard_DashboardViewUpdateStatement="";

  String _oidCol = "pmdashview_oid";

  // The OID column is placed first, so in the entry case it is the first column read and the first
  // insert parameter bound.
  _avp = new OWAttributeValuePair(_oidCol,"VARCHAR");
  com_obviro_broadscope_dashboard_DashboardViewAttribListAll.add(_avp);
  com_obviro_broadscope_dashboard_DashboardViewAttribListSelectAll="Select " + _oidCol;
  
  

  //Initialize Attribute List for No Entry Case
  com_obviro_broadscope_dashboard_DashboardViewAttribList=new ArrayList(28);
  
  // Each pair is a column name and its SQL type; every ow$ SMALLINT column follows its DATE column
  // and holds that date's milliseconds, and this order must match createObject and setParms
  // exactly.
  _avp = new OWAttributeValuePair("ow_createdby","VARCHAR");
  com_obviro_broadscope_dashboard_DashboardViewAttribList.add(_avp);
  _avp = new OWAttributeValuePair("ow_createddate","DATE");
  com_obviro_broadscope_dashboard_DashboardViewAttribList.add(_avp);
  _avp = new OWAttributeValuePair("ow$createddate","SMALLINT");
  com_obviro_broadscope_dashboard_DashboardViewAttribList.add(_avp);
  _avp = new OWAttributeValuePair("ow_datasourcetype","INT");
  com_obviro_broadscope_dashboard_DashboardViewAttribList.add(_avp);
  _avp = new OWAttributeValuePair("ow_defaultentity","VARCHAR");
  com_obviro_broadscope_dashboard_DashboardViewAttribList.add(_avp);
  _avp = new OWAttributeValuePair("ow_domainid","BIGINT");
  com_obviro_broadscope_dashboard_DashboardViewAttribList.add(_avp);
  _avp = new OWAttributeValuePair("ow_enddate","DATE");
  com_obviro_broadscope_dashboard_DashboardViewAttribList.add(_avp);
  _avp = new OWAttributeValuePair("ow$enddate","SMALLINT");
  com_obviro_broadscope_dashboard_DashboardViewAttribList.add(_avp);
  _avp = new OWAttributeValuePair("ow_hidetitlebars","CHAR");
  com_obviro_broadscope_dashboard_DashboardViewAttribList.add(_avp);
  _avp = new OWAttributeValuePair("ow_internalview","CHAR");
  com_obviro_broadscope_dashboard_DashboardViewAttribList.add(_avp);
  _avp = new OWAttributeValuePair("ow_layouttype","INT");
  com_obviro_broadscope_dashboard_DashboardViewAttribList.add(_avp);
  _avp = new OWAttributeValuePair("ow_minheight","INT");
  com_obviro_broadscope_dashboard_DashboardViewAttribList.add(_avp);
  _avp = new OWAttributeValuePair("ow_minwidth","INT");
  com_obviro_broadscope_dashboard_DashboardViewAttribList.add(_avp);
  _avp = new OWAttributeValuePair("ow_monitoroid","VARCHAR");
  com_obviro_broadscope_dashboard_DashboardViewAttribList.add(_avp);
  _avp = new OWAttributeValuePair("ow_name","VARCHAR");
  com_obviro_broadscope_dashboard_DashboardViewAttribList.add(_avp);
  _avp = new OWAttributeValuePair("ow_numcols","INT");
  com_obviro_broadscope_dashboard_DashboardViewAttribList.add(_avp);
  _avp = new OWAttributeValuePair("ow_numrows","INT");
  com_obviro_broadscope_dashboard_DashboardViewAttribList.add(_avp);
  _avp = new OWAttributeValuePair("ow_owner","VARCHAR");
  com_obviro_broadscope_dashboard_DashboardViewAttribList.add(_avp);
  _avp = new OWAttributeValuePair("ow_showcomposites","CHAR");
  com_obviro_broadscope_dashboard_DashboardViewAttribList.add(_avp);
  _avp = new OWAttributeValuePair("ow_startdate","DATE");
  com_obviro_broadscope_dashboard_DashboardViewAttribList.add(_avp);
  _avp = new OWAttributeValuePair("ow$startdate","SMALLINT");
  com_obviro_broadscope_dashboard_DashboardViewAttribList.add(_avp);
  _avp = new OWAttributeValuePair("ow_timeback","INT");
  com_obviro_broadscope_dashboard_DashboardViewAttribList.add(_avp);
  _avp = new OWAttributeValuePair("ow_timespantype","INT");
  com_obviro_broadscope_dashboard_DashboardViewAttribList.add(_avp);
  _avp = new OWAttributeValuePair("ow_timespanunits","INT");
  com_obviro_broadscope_dashboard_DashboardViewAttribList.add(_avp);
  _avp = new OWAttributeValuePair("ow_viewtype","INT");
  com_obviro_broadscope_dashboard_DashboardViewAttribList.add(_avp);
  // These two CHAR columns hold only a "Y" or "N" flag telling whether the set had elements;
  // setParms passes the set contents through pBindObjects instead.
  _avp = new OWAttributeValuePair("ow_attributenames","CHAR");
  com_obviro_broadscope_dashboard_DashboardViewAttribList.add(_avp);
  _avp = new OWAttributeValuePair("ow_entityoids","CHAR");
  com_obviro_broadscope_dashboard_DashboardViewAttribList.add(_avp);
  // Must name the same columns in the same order as the pairs just added, because reads are
  // positional.
  com_obviro_broadscope_dashboard_DashboardViewAttribListSelect = ", ow_createdby, ow_createddate, ow$createddate, ow_datasourcetype, ow_defaultentity, ow_domainid, ow_enddate, ow$enddate, ow_hidetitlebars, ow_internalview, ow_layouttype, ow_minheight, ow_minwidth, ow_monitoroid, ow_name, ow_numcols, ow_numrows, ow_owner, ow_showcomposites, ow_startdate, ow$startdate, ow_timeback, ow_timespantype, ow_timespanunits, ow_viewtype, ow_attributenames, ow_entityoids";

  //append Attribute List for no Entry Case to the one for Entry Case
  com_obviro_broadscope_dashboard_DashboardViewAttribListAll.addAll(com_obviro_broadscope_dashboard_DashboardViewAttribList);
  // Gives "Select pmdashview_oid, ow_createdby, ... ow_entityoids" at this point.
  com_obviro_broadscope_dashboard_DashboardViewAttribListSelectAll = com_obviro_broadscope_dashboard_DashboardViewAttribListSelectAll + com_obviro_broadscope_dashboard_DashboardViewAttribListSelect;
  
  StringBuffer _b3 = new StringBuffer(200);
  
  
 
  com_obviro_broadscope_dashboard_DashboardViewAttribListSelectAll=com_obviro_broadscope_dashboard_DashboardViewAttribListSelectAll + _b3.toString();

  //append commonAttribList to the current lists
  com_obviro_broadscope_dashboard_DashboardViewAttribListAll.addAll(commonAttribList);
  // Common columns follow the bean columns, which is why createObject hands the position after
  // ow_entityoids to setCommonAttribsIntoOWBean.
  com_obviro_broadscope_dashboard_DashboardViewAttribListSelectAll = com_obviro_broadscope_dashboard_DashboardViewAttribListSelectAll + commonAttribListForSelect + " from ";

  //Initialize Statements for Insert and Update
  StringBuffer _insBuf = new StringBuffer(500);
  StringBuffer _updBuf = new StringBuffer(500);
  // The insert names every column in the full list, the OID column included.
  _insBuf.append("Insert into ");
  _insBuf.append(tableName);
  _insBuf.append("(");
  // The update SET clause skips the seq and OID columns; the OID is matched in the WHERE clause
  // instead.
  _updBuf.append("Update ");
  _updBuf.append(tableName);
  _updBuf.append(" Set ");
  // Excluded from SET wherever it appears in the full list, including the common attributes.
  String _seqAttribName = "pmdashview_seq";
  String _oidAttribName = "pmdashview_oid";
  boolean _first = true;
  boolean _addSeparator = false;
  Iterator _it = com_obviro_broadscope_dashboard_DashboardViewAttribListAll.iterator();
  while(_it.hasNext())
  {
    // _first keeps a comma from leading the insert column list.
    if(_first == true)
      _first = false;
    else
      _insBuf.append(", "); 
    _avp=(OWAttributeValuePair)_it.next();
    _insBuf.append(_avp.getAttributeName());
    if (!_avp.getAttributeName().equals(_seqAttribName) &&
            !_avp.getAttributeName().equals(_oidAttribName))
    {
      // A separate flag is needed for the update because skipped columns mean the first SET entry
      // need not be the first list element.
      if(_addSeparator) 
        _updBuf.append(", ");
      else 
        _addSeparator = true;
      _updBuf.append(_avp.getAttributeName());
      _updBuf.append(" = ?");
    }
  }
  _insBuf.append(") values (");
  _first = true;
  // One "?" per column in the full list; with three entries this yields "?, ?, ?".
  for (int i=0; i < com_obviro_broadscope_dashboard_DashboardViewAttribListAll.size(); i++)
  {
    if(_first)
      _first = false;
    else
      _insBuf.append(", "); 
    _insBuf.append("?");
  }
  _insBuf.append(")");
  // Produces "where pmdashview_oid = ?", the last parameter, which setParms binds after the common
  // attributes for a modified bean.
  _updBuf.append(" where ");
  _updBuf.append(tableName);
  _updBuf.append("_oid = ?");
  com_obviro_broadscope_dashboard_DashboardViewInsertStatement = _insBuf.toString();
  com_obviro_broadscope_dashboard_DashboardViewUpdateStatement = _updBuf.toString();
 /***
  * Setting the flag to true ensures that the static
  * section runs only once per run time
  */

  //set the static init flag on
  com_obviro_broadscope_dashboard_DashboardViewStaticSQLInitFlag=Boolean.TRUE;
  }// end of synchronized
}

/**
 * Returns the constant table name, independent of baseJDBCTableName.
 */
public String getJDBCTableName()
{
  return DashboardViewMSJDBCHelper.tableName;
}

public String getJDBCCollTableName()
{
  return DashboardViewMSJDBCHelper.collTableName;
}
   
/**
 * Extends the superclass's list with this table, creating a list when the superclass returns null.
 */
public ArrayList getJDBCTableNames()
{
  ArrayList _superList = super.getJDBCTableNames();
  if(_superList == null) _superList = new ArrayList();
  _superList.add(DashboardViewMSJDBCHelper.tableName);

  return _superList;
}

/**
 * Reports the abstractClass constant.
 */
public boolean isAbstract() 
{ 
  return DashboardViewMSJDBCHelper.abstractClass; 
}

/**
 * @return true if table does not exist.
 * A task data object can be class that has no table of its own,
 * meaning no data in the RDBMS for which this data is a slice.
 */
public boolean isNoTableClass() 
{
  // This class always has its own table, so rows are read from and written to pmdashview.
  return false;
}

/**
 * @return true if Bean is BOM Compatible
 */
public boolean isBOMCompatible()
{
  // Always true for this helper.
  return(true);
}

/**
 * @return int representation of table attributes.
 */
public int getTableType()
{
  // Reports the tableType constant.
  return(DashboardViewMSJDBCHelper.tableType);
}

/** Returns only the OID if pRtnObj is false. Otherwise it creates the bean
if pOWBean is null, or fills pOWBean, from the ResultSet
*/
public Object createObject(Connection pConn, IOWBean pOWBean, ResultSet pRS, int pPos, boolean pRtnObj, ArrayList pToBeRetrieved, boolean pIsEntry) throws Exception
{
  // pPos is the column just before the first one to read; each read first advances _count.
  int _count = pPos;
  // In OID-only mode the OID comes from column 1 whatever pPos is, and no bean is touched.
  if (pRtnObj == false)
    return new OWOID(pRS.getString(1));
  else
  {
  DashboardView _aBean = null;
  // With no bean passed in, a fresh DashboardView is created by class name; otherwise the given
  // bean is filled in place.
  if (pOWBean == null)
  {
   _aBean = (DashboardView)OWUtility.newInstance("com.obviro.broadscope.dashboard.DashboardView");
  }
  else
   _aBean = (DashboardView)pOWBean;

  String _tmpStr = null;
  String _oid = null;

  //This is pIsEntry Case, the entry and attributes are set
  //from the ResultSet, in same order
  if(pIsEntry == true)
  {
    // Clears the inherited collTypes field before the entry row is loaded.
    collTypes = null;
      //Initialize pOWBean
    _aBean.setNeedsData(this,false);
      //Get the OID from current column
    _count = _count + 1;
    // In the entry case the OID sits at pPos+1, so every data column after it shifts by one.
    _oid = pRS.getString(_count);
      //Set the handle from OID
    if(_aBean.getHandle(true) == null)
      _aBean.setHandle(this,(new OWOID(_oid)));
  }

 // First bean column, ow_createdby.
 _count=_count+1;
  _aBean.setCreatedBy(pRS.getString(_count),false,this);
 _count=_count+1;
 {
 // A date is rebuilt from its timestamp plus the next column's milliseconds, e.g. 10:15:30 and 250
 // give 10:15:30.250; a null timestamp leaves the bean's date untouched.
 if(pRS.getTimestamp(_count) != null)
   _aBean.setCreatedDate(new java.util.Date((pRS.getTimestamp(_count)).getTime() + (long)pRS.getInt(_count+1)),false,this);
 }
// Advances past both the timestamp and its millisecond column.
_count=_count+2;
  _aBean.setDataSourceType(pRS.getInt(_count),false,this);
 _count=_count+1;
  _aBean.setDefaultEntity(pRS.getString(_count),false,this);
 _count=_count+1;
  _aBean.setDomainId(pRS.getLong(_count),false,this);
 _count=_count+1;
 {
   // Same two-column date read as CreatedDate.
   if(pRS.getTimestamp(_count) != null)
     _aBean.setEndDate(new java.util.Date((pRS.getTimestamp(_count)).getTime() + (long)pRS.getInt(_count+1)),false,this);
 }
_count=_count+2;
  _aBean.setHideTitleBars(pRS.getBoolean(_count),false,this);
 _count=_count+1;
  _aBean.setInternalView(pRS.getBoolean(_count),false,this);
 _count=_count+1;
  _aBean.setLayoutType(pRS.getInt(_count),false,this);
 _count=_count+1;
  _aBean.setMinHeight(pRS.getInt(_count),false,this);
 _count=_count+1;
  _aBean.setMinWidth(pRS.getInt(_count),false,this);
 _count=_count+1;
  _aBean.setMonitorOID(pRS.getString(_count),false,this);
 _count=_count+1;
  _aBean.setName(pRS.getString(_count),false,this);
 _count=_count+1;
  _aBean.setNumCols(pRS.getInt(_count),false,this);
 _count=_count+1;
  _aBean.setNumRows(pRS.getInt(_count),false,this);
 _count=_count+1;
  _aBean.setOwner(pRS.getString(_count),false,this);
 _count=_count+1;
  _aBean.setShowComposites(pRS.getBoolean(_count),false,this);
 _count=_count+1;
 {
   // Same two-column date read as CreatedDate.
   if(pRS.getTimestamp(_count) != null)
     _aBean.setStartDate(new java.util.Date((pRS.getTimestamp(_count)).getTime() + (long)pRS.getInt(_count+1)),false,this);
 }
_count=_count+2;
  _aBean.setTimeBack(pRS.getInt(_count),false,this);
 _count=_count+1;
  _aBean.setTimespanType(pRS.getInt(_count),false,this);
 _count=_count+1;
  _aBean.setTimespanUnits(pRS.getInt(_count),false,this);
 _count=_count+1;
  _aBean.setViewType(pRS.getInt(_count),false,this);
 // The two increments pass over the AttributeNames and EntityOIDs flag columns without reading
 // them, leaving _count on the last bean column, the same position-before convention as pPos.
 _count=_count+1;
 _count=_count+1;
  setCommonAttribsIntoOWBean(pRS,_aBean,_count);
 //if the set up is entry case set pOWBean to Data Access state
  if(pIsEntry == true)
  {
    collTypes = null;
    // After an entry load the key is refreshed for keyed beans and the bean stops counting as new,
    // so a later save becomes an update.
    if (_aBean.isKeyed()) _aBean.updateKEY();
    _aBean.setNewInstance(this,false);
  }

    // The non-entry case returns the bean without changing its handle or new-instance state.
    return(_aBean);
  }
 
}

/** This method returns the Insert statement
*/
public String prepareInsertStatement(IOWBean pOWBean, StringBuffer pBuffer, boolean pIsEntry) throws SQLException, Exception
{
 //first check if static section of this BeanDataObject is initalized or not
 //if not initalize it 
   if(com_obviro_broadscope_dashboard_DashboardViewStaticSQLInitFlag.booleanValue() == false)
   initClassStaticSQL();
   // Returns the shared statement, building the static SQL first if it has not been built yet.
   return com_obviro_broadscope_dashboard_DashboardViewInsertStatement;
}

/** This method returns the Update statement
*/
public String prepareUpdateStatement(IOWBean pOWBean, StringBuffer pBuffer, boolean pIsEntry) throws SQLException, Exception
{
 //first check if static section of this BeanDataObject is initalized or not
 //if not initalize it 
   if(com_obviro_broadscope_dashboard_DashboardViewStaticSQLInitFlag.booleanValue() == false)
   initClassStaticSQL();
   // Returns the shared update statement, whose last parameter is the OID in the WHERE clause.
   return com_obviro_broadscope_dashboard_DashboardViewUpdateStatement;
}

/**
 * Binds the bean's values in column-list order starting after pCount and returns the last index
 * used.
 */
public int setParms(Connection pConn, IOWBean pOWBean, PreparedStatement pStatement, Date pDate, String pUserID, String pSessionID, boolean pIsEntry, int pCount, Map pBindObjects, Statement pState, StringBuffer pParmBuffer) throws SQLException, Exception
{
  //index of the last parameter set, incremented for each parameter
  int _count = pCount;
  // Holds the side-storage entry for whichever attribute last needed one.
  OWJDBCTreeMapNode _mapNode = null;
  
  DashboardView _aBean = (DashboardView) pOWBean;
 //For the Entry case, set the OID attribute and isNewInstance Flag
  if(pIsEntry == true)
  {
    //if it's a new instance then set the OID attribute
    //there is no need to set an OID for Modified instances
    if (_aBean.isNewInstance() == true )
   {
    // Only a new bean binds its OID first, matching the insert's leading OID column; a modified
    // bean binds its OID last for the update's WHERE clause.
    _count++;
    pStatement.setString(_count, _aBean.getHandle().getOID());
   }
      //Clear all the IOWPseudo flags
    _aBean.setBinary(false,this);
    _aBean.setOWVectorEntry(false,this);
    _aBean.setOWHashtableEntry(false,this);

  }//for(isEntry == true)
//createdby
 _count=_count+1;
 // Reused for the millisecond part of each date in turn.
 int _mills = 0;
   // Strings over 255 characters go through truncString; if the result is shorter, the column gets
   // the shortened value and the full value goes into pBindObjects under the attribute name with
   // type "S", e.g. a 300-character value keeps all 300 characters in the map.
   if (_aBean.getCreatedBy() != null && _aBean.getCreatedBy().length() > 255)
   {
     wscom_dorado_broadscope_dashboard_DashboardView = truncString("CreatedBy",_aBean.getCreatedBy());
     if (wscom_dorado_broadscope_dashboard_DashboardView.length() < _aBean.getCreatedBy().length())
     {
       _mapNode = new OWJDBCTreeMapNode("CreatedBy", "S", "java.lang.String", null, _aBean.getCreatedBy(), false);
       pBindObjects.put("CreatedBy", _mapNode);
       if (!_aBean.hasBinary())
         _aBean.setBinary(true,this);
     }
     pStatement.setString(_count,wscom_dorado_broadscope_dashboard_DashboardView);
   } 
   else
  pStatement.setString(_count,_aBean.getCreatedBy());

//createdDate
_count=_count+1;
  // A null date still uses two parameters, a NULL timestamp and 0 milliseconds, so later indices
  // stay aligned with the statement.
  if (_aBean.getCreatedDate() == null)
  {
    pStatement.setTimestamp(_count, null);
     _count=_count+1;
     pStatement.setInt(_count, 0);
  }
  else
  {
    // E.g. 09:00:00.789 binds timestamp 09:00:00 and milliseconds 789; clearing nanos stores whole
    // seconds only.
    Timestamp _ts = new Timestamp(_aBean.getCreatedDate().getTime());
    _mills = _ts.getNanos()/1000000;
    _ts.setNanos(0);
    pStatement.setTimestamp(_count, _ts);
    _count=_count+1;
    pStatement.setInt(_count,_mills);
  }

//dataSourceType
_count=_count+1;
  pStatement.setInt(_count,_aBean.getDataSourceType());

//defaultEntity
_count=_count+1;
   // Same 255-character truncation and side storage as CreatedBy.
   if (_aBean.getDefaultEntity() != null && _aBean.getDefaultEntity().length() > 255)
   {
     wscom_dorado_broadscope_dashboard_DashboardView = truncString("DefaultEntity",_aBean.getDefaultEntity());
     if (wscom_dorado_broadscope_dashboard_DashboardView.length() < _aBean.getDefaultEntity().length())
     {
       _mapNode = new OWJDBCTreeMapNode("DefaultEntity", "S", "java.lang.String", null, _aBean.getDefaultEntity(), false);
       pBindObjects.put("DefaultEntity", _mapNode);
       if (!_aBean.hasBinary())
         _aBean.setBinary(true,this);
     }
     pStatement.setString(_count,wscom_dorado_broadscope_dashboard_DashboardView);
   } 
   else
  pStatement.setString(_count,_aBean.getDefaultEntity());

//domainId
_count=_count+1;
  pStatement.setLong(_count,_aBean.getDomainId());

//endDate
_count=_count+1;
  // Same two-parameter date binding as CreatedDate.
  if (_aBean.getEndDate() == null)
  {
    pStatement.setTimestamp(_count, null);
    _count=_count+1;
    pStatement.setInt(_count, 0);
  }
  else
  {
    Timestamp _ts = new Timestamp(_aBean.getEndDate().getTime());
    _mills = _ts.getNanos()/1000000;
    _ts.setNanos(0);
    pStatement.setTimestamp(_count, _ts);
    _count=_count+1;
    pStatement.setInt(_count,_mills);
  }

//hideTitleBars
_count=_count+1;
  pStatement.setBoolean(_count,_aBean.getHideTitleBars());

//internalView
_count=_count+1;
  pStatement.setBoolean(_count,_aBean.getInternalView());

//layoutType
_count=_count+1;
  pStatement.setInt(_count,_aBean.getLayoutType());

//minHeight
_count=_count+1;
  pStatement.setInt(_count,_aBean.getMinHeight());

//minWidth
_count=_count+1;
  pStatement.setInt(_count,_aBean.getMinWidth());

//monitorOID
_count=_count+1;
   // Same 255-character truncation and side storage as CreatedBy.
   if (_aBean.getMonitorOID() != null && _aBean.getMonitorOID().length() > 255)
   {
     wscom_dorado_broadscope_dashboard_DashboardView = truncString("MonitorOID",_aBean.getMonitorOID());
     if (wscom_dorado_broadscope_dashboard_DashboardView.length() < _aBean.getMonitorOID().length())
     {
       _mapNode = new OWJDBCTreeMapNode("MonitorOID", "S", "java.lang.String", null, _aBean.getMonitorOID(), false);
       pBindObjects.put("MonitorOID", _mapNode);
       if (!_aBean.hasBinary())
         _aBean.setBinary(true,this);
     }
     pStatement.setString(_count,wscom_dorado_broadscope_dashboard_DashboardView);
   } 
   else
  pStatement.setString(_count,_aBean.getMonitorOID());

//name
_count=_count+1;
   // Same 255-character truncation and side storage as CreatedBy.
   if (_aBean.getName() != null && _aBean.getName().length() > 255)
   {
     wscom_dorado_broadscope_dashboard_DashboardView = truncString("Name",_aBean.getName());
     if (wscom_dorado_broadscope_dashboard_DashboardView.length() < _aBean.getName().length())
     {
       _mapNode = new OWJDBCTreeMapNode("Name", "S", "java.lang.String", null, _aBean.getName(), false);
       pBindObjects.put("Name", _mapNode);
       if (!_aBean.hasBinary())
         _aBean.setBinary(true,this);
     }
     pStatement.setString(_count,wscom_dorado_broadscope_dashboard_DashboardView);
   } 
   else
  pStatement.setString(_count,_aBean.getName());

//numCols
_count=_count+1;
  pStatement.setInt(_count,_aBean.getNumCols());

//numRows
_count=_count+1;
  pStatement.setInt(_count,_aBean.getNumRows());

//owner
_count=_count+1;
   // Same 255-character truncation and side storage as CreatedBy.
   if (_aBean.getOwner() != null && _aBean.getOwner().length() > 255)
   {
     wscom_dorado_broadscope_dashboard_DashboardView = truncString("Owner",_aBean.getOwner());
     if (wscom_dorado_broadscope_dashboard_DashboardView.length() < _aBean.getOwner().length())
     {
       _mapNode = new OWJDBCTreeMapNode("Owner", "S", "java.lang.String", null, _aBean.getOwner(), false);
       pBindObjects.put("Owner", _mapNode);
       if (!_aBean.hasBinary())
         _aBean.setBinary(true,this);
     }
     pStatement.setString(_count,wscom_dorado_broadscope_dashboard_DashboardView);
   } 
   else
  pStatement.setString(_count,_aBean.getOwner());

//showComposites
_count=_count+1;
  pStatement.setBoolean(_count,_aBean.getShowComposites());

//startDate
_count=_count+1;
  // Same two-parameter date binding as CreatedDate.
  if (_aBean.getStartDate() == null)
  {
    pStatement.setTimestamp(_count, null);
    _count=_count+1;
    pStatement.setInt(_count, 0);
  }
  else
  {
    Timestamp _ts = new Timestamp(_aBean.getStartDate().getTime());
    _mills = _ts.getNanos()/1000000;
    _ts.setNanos(0);
    pStatement.setTimestamp(_count, _ts);
    _count=_count+1;
    pStatement.setInt(_count,_mills);
  }

//timeBack
_count=_count+1;
  pStatement.setInt(_count,_aBean.getTimeBack());

//timespanType
_count=_count+1;
  pStatement.setInt(_count,_aBean.getTimespanType());

//timespanUnits
_count=_count+1;
  pStatement.setInt(_count,_aBean.getTimespanUnits());

//viewType
_count=_count+1;
  pStatement.setInt(_count,_aBean.getViewType());


//AttributeNames
_count++;
  {
   OWSet _owset = _aBean.getAttributeNames();
   // A non-empty set binds "Y" and puts its collection into pBindObjects with type "T" and the
   // element class name; a null or empty set binds "N"; a set with no type throws, naming the
   // attribute and the bean's OID.
   if (_owset != null && _owset.size() > 0)
   {
     if(_owset.getType() == null)
       throw(new RuntimeException("Type of OWSet is NULL. Attribute : AttributeNames, bean.OID = " + _aBean.getHandle().getOID()));
     pStatement.setString(_count,"Y");
     _mapNode = new OWJDBCTreeMapNode("AttributeNames", "T", _owset.getType().getName(), null, _owset.getCollection(), false);
     pBindObjects.put("AttributeNames", _mapNode);
     if (!_aBean.hasBinary())
       _aBean.setBinary(true,this);
   }
   else
    pStatement.setString(_count,"N");
  }

//EntityOIDs
_count++;
  {
   // Same set handling as AttributeNames.
   OWSet _owset = _aBean.getEntityOIDs();
   if (_owset != null && _owset.size() > 0)
   {
     if(_owset.getType() == null)
       throw(new RuntimeException("Type of OWSet is NULL. Attribute : EntityOIDs, bean.OID = " + _aBean.getHandle().getOID()));
     pStatement.setString(_count,"Y");
     _mapNode = new OWJDBCTreeMapNode("EntityOIDs", "T", _owset.getType().getName(), null, _owset.getCollection(), false);
     pBindObjects.put("EntityOIDs", _mapNode);
     if (!_aBean.hasBinary())
       _aBean.setBinary(true,this);
   }
   else
    pStatement.setString(_count,"N");
  }

  //Finally call the setCommonAttribs method
  if(pIsEntry == true)
  {
   // A new bean takes the common-attribute insert binding; a modified bean takes the update
   // binding and then its OID as the final WHERE parameter.
   if(pOWBean.isNewInstance() == true)
    _count = setCommonAttribsIntoPreparedSQL(_aBean, pStatement, pDate, pUserID, pSessionID, _count, pBindObjects, pParmBuffer);
    else
     {
      _count = setCommonAttribsForPreparedUpdateSQL(_aBean, pStatement, pDate, pUserID, pSessionID, _count, pBindObjects, pParmBuffer);
      _count = _count + 1;
      pStatement.setString(_count, _aBean.getHandle().getOID());
     }
  }
  // The caller continues from this index, so it must equal the number of placeholders filled.
  return(_count);
}

public boolean isClassStaticInitialized()
{
  // True once initClassStaticSQL has finished.
  return(DashboardViewMSJDBCHelper.com_obviro_broadscope_dashboard_DashboardViewStaticSQLInitFlag.booleanValue());
}
 
   
public ArrayList getAttribList(boolean pEntry)
{
 //first check if static section of this BeanDataObject is initalized or not
 //if not initalize it 
   if(com_obviro_broadscope_dashboard_DashboardViewStaticSQLInitFlag.booleanValue() == false)
   initClassStaticSQL();

   // Entry case gives the OID, bean and common columns; otherwise only the 27 bean columns.
   if(pEntry == true)
   return(com_obviro_broadscope_dashboard_DashboardViewAttribListAll);
   else
   return(com_obviro_broadscope_dashboard_DashboardViewAttribList);
}

public int getAttribsCount(boolean pEntry)
{
 //first check if static section of this BeanDataObject is initalized or not
 //if not initalize it 
   if(com_obviro_broadscope_dashboard_DashboardViewStaticSQLInitFlag.booleanValue() == false)
   initClassStaticSQL();

   // Entry case is 1 + 27 + the size of commonAttribList.
   if(pEntry == true)
   return(com_obviro_broadscope_dashboard_DashboardViewAttribListAll.size());
   else
   return(com_obviro_broadscope_dashboard_DashboardViewAttribList.size());
}


  public String getAttribListForSelect(boolean pEntry) {
    //first check if static section of this BeanDataObject is initalized or not
    //if not initalize it
    if (com_obviro_broadscope_dashboard_DashboardViewStaticSQLInitFlag == false) {
      initClassStaticSQL();
    }

    // Entry case gives the full "Select ... from " string; otherwise the ", ow_createdby, ..."
    // fragment.
    if (pEntry) {
      return (com_obviro_broadscope_dashboard_DashboardViewAttribListSelectAll);
    } else {
      return (com_obviro_broadscope_dashboard_DashboardViewAttribListSelect);
    }
  }


  /**
   * This method creates list of attributes that are encrypted. This method creates this
   * list for the bean corresponding to its helper.
   * <p>
   *
   * @return        List of AttributeNames
   */
  public ArrayList getEncryptedAttribList() {
    // Locks on the class so only one list is ever built; it copies the superclass's list and adds
    // no names of its own.
    synchronized (DashboardViewMSJDBCHelper.class) {
      if (com_obviro_broadscope_dashboard_DashboardViewEncAttribList == null) {
        ArrayList _encList = new ArrayList(10);
        _encList.addAll(super.getEncryptedAttribList());
        com_obviro_broadscope_dashboard_DashboardViewEncAttribList = _encList;
      }

      return(com_obviro_broadscope_dashboard_DashboardViewEncAttribList);
    }
  }

  public static void initMaxLenMap()
  {
    // Returns early once filled; otherwise the entries are added under the map's own lock.
    if(mlMapcom_dorado_broadscope_dashboard_DashboardView.size() > 0) return;
    synchronized(mlMapcom_dorado_broadscope_dashboard_DashboardView)
    {
      // Adds the inherited MAX_LEN_MAP_DUMMY key, so the map is never empty after this runs.
      mlMapcom_dorado_broadscope_dashboard_DashboardView.put(MAX_LEN_MAP_DUMMY, new Integer(0));
      // Stored as -255 for each of the five string attributes that setParms truncates at 255.
      mlMapcom_dorado_broadscope_dashboard_DashboardView.put("CreatedBy", new Integer(-255));
      mlMapcom_dorado_broadscope_dashboard_DashboardView.put("DefaultEntity", new Integer(-255));
      mlMapcom_dorado_broadscope_dashboard_DashboardView.put("MonitorOID", new Integer(-255));
      mlMapcom_dorado_broadscope_dashboard_DashboardView.put("Name", new Integer(-255));
      mlMapcom_dorado_broadscope_dashboard_DashboardView.put("Owner", new Integer(-255));
    }
  }

  protected int getMaxLenByAttrib(String pName)
  {
    // Fills the map on first use; names not found fall back to the superclass's lookup.
    if(mlMapcom_dorado_broadscope_dashboard_DashboardView.size() == 0) initMaxLenMap();
    Object _maxLen = mlMapcom_dorado_broadscope_dashboard_DashboardView.get(pName);
    if(_maxLen == null) return super.getMaxLenByAttrib(pName);
    return((Integer)_maxLen).intValue();
  } 
     
  protected String getLockByTableSQLUseOID()
  {
    // Created on first call and shared through the static field by every instance; the same
    // pattern holds for each getter below.
    if(com_obviro_broadscope_dashboard_DashboardViewLockSQLUseOID == null)
      com_obviro_broadscope_dashboard_DashboardViewLockSQLUseOID = createLockByTableSQLUseOID();
    return(com_obviro_broadscope_dashboard_DashboardViewLockSQLUseOID);
  }

  protected String getLockByTableSQLUseIN()
  {
    if(com_obviro_broadscope_dashboard_DashboardViewLockSQLUseIn == null)
      com_obviro_broadscope_dashboard_DashboardViewLockSQLUseIn = createLockByTableSQLUseIN();
    return(com_obviro_broadscope_dashboard_DashboardViewLockSQLUseIn);
  }

  protected String getLockByTableSQLUseChunk()
  {
    if(com_obviro_broadscope_dashboard_DashboardViewLockSQLUseChunk == null)
      com_obviro_broadscope_dashboard_DashboardViewLockSQLUseChunk = createLockByTableSQLUseChunk();
    return(com_obviro_broadscope_dashboard_DashboardViewLockSQLUseChunk);
  }

  protected String getUnLockByTableSQLUseOID()
  {
    if(com_obviro_broadscope_dashboard_DashboardViewUnlockSQLUseOID == null)
      com_obviro_broadscope_dashboard_DashboardViewUnlockSQLUseOID = createUnLockByTableSQLUseOID();
    return(com_obviro_broadscope_dashboard_DashboardViewUnlockSQLUseOID);
  }

  protected String getUnLockByTableSQLUseIN()
  {
    if(com_obviro_broadscope_dashboard_DashboardViewUnlockSQLUseIN == null)
      com_obviro_broadscope_dashboard_DashboardViewUnlockSQLUseIN = createUnLockByTableSQLUseIN();
    return(com_obviro_broadscope_dashboard_DashboardViewUnlockSQLUseIN);
  }

  protected String getUnLockByTableSQLUseChunk()
  {
    if(com_obviro_broadscope_dashboard_DashboardViewUnlockSQLUseChunk == null)
      com_obviro_broadscope_dashboard_DashboardViewUnlockSQLUseChunk = createUnLockByTableSQLUseChunk();
    return(com_obviro_broadscope_dashboard_DashboardViewUnlockSQLUseChunk);
  }

  protected String getDeleteByTableSQLUseOID()
  {
    if(com_obviro_broadscope_dashboard_DashboardViewDeleteSQLUseOID == null)
      com_obviro_broadscope_dashboard_DashboardViewDeleteSQLUseOID = createDeleteByTableSQLUseOID();
    return(com_obviro_broadscope_dashboard_DashboardViewDeleteSQLUseOID);
  }

  protected String getDeleteByTableSQLUseIN()
  {
    if(com_obviro_broadscope_dashboard_DashboardViewDeleteSQLUseIN == null)
      com_obviro_broadscope_dashboard_DashboardViewDeleteSQLUseIN = createDeleteByTableSQLUseIN();
    return(com_obviro_broadscope_dashboard_DashboardViewDeleteSQLUseIN);
  }

  protected String getDeleteByTableSQLUseChunk()
  {
    if(com_obviro_broadscope_dashboard_DashboardViewDeleteSQLUseChunk == null)
      com_obviro_broadscope_dashboard_DashboardViewDeleteSQLUseChunk = createDeleteByTableSQLUseChunk();
    return(com_obviro_broadscope_dashboard_DashboardViewDeleteSQLUseChunk);
  }

  protected String getSelForUpdByTblUseOIDSQL()
  {
    if(com_obviro_broadscope_dashboard_DashboardViewSelForUpdUseOID == null)
      com_obviro_broadscope_dashboard_DashboardViewSelForUpdUseOID = createSelForUpdByTblUseOIDSQL();
    return(com_obviro_broadscope_dashboard_DashboardViewSelForUpdUseOID);
  }

  protected String getSelForUpdByTblUseINSQL()
  {
    if(com_obviro_broadscope_dashboard_DashboardViewSelForUpdUseIN == null)
      com_obviro_broadscope_dashboard_DashboardViewSelForUpdUseIN = createSelForUpdByTblUseINSQL();
    return(com_obviro_broadscope_dashboard_DashboardViewSelForUpdUseIN);
  }

  protected String getSelForUpdByTblUseChunkSQL()
  {
    if(com_obviro_broadscope_dashboard_DashboardViewSelForUpdUseChunk == null)
      com_obviro_broadscope_dashboard_DashboardViewSelForUpdUseChunk = createSelForUpdByTblUseChunkSQL();
    return(com_obviro_broadscope_dashboard_DashboardViewSelForUpdUseChunk);
  }

  protected String getSelForUpdByTblUseKeySQL()
  {
    if(com_obviro_broadscope_dashboard_DashboardViewSelForUpdUseKey == null)
      com_obviro_broadscope_dashboard_DashboardViewSelForUpdUseKey = createSelForUpdByTblUseKeySQL();
    return(com_obviro_broadscope_dashboard_DashboardViewSelForUpdUseKey);
  }

  /**
   * Caches the inherited batch query for OIDs.
   */
  protected String getSqlForQueryByOIDsInBatchOf100()
  {
    if(com_obviro_broadscope_dashboard_DashboardViewSqlForQbOIDs == null)
      com_obviro_broadscope_dashboard_DashboardViewSqlForQbOIDs = createSqlForQueryByOIDsInBatchOf100();
    return(com_obviro_broadscope_dashboard_DashboardViewSqlForQbOIDs);
  }

  protected String getOIDSqlForQueryByOIDsInBatchOf100()
  {
    if(com_obviro_broadscope_dashboard_DashboardViewOidOnlySqlForQbOIDs == null)
      com_obviro_broadscope_dashboard_DashboardViewOidOnlySqlForQbOIDs = createOIDSqlForQueryByOIDsInBatchOf100();
    return(com_obviro_broadscope_dashboard_DashboardViewOidOnlySqlForQbOIDs);
  }

  protected String getSqlForQueryByKey()
  {
    if(com_obviro_broadscope_dashboard_DashboardViewSqlForQbKey == null)
      com_obviro_broadscope_dashboard_DashboardViewSqlForQbKey = createSqlForQueryByKey();
    return(com_obviro_broadscope_dashboard_DashboardViewSqlForQbKey);
  }
  
  protected String getOidOnlySqlForQueryByKey()
  {
    if(com_obviro_broadscope_dashboard_DashboardViewOidOnlySqlForQbKey == null)
      com_obviro_broadscope_dashboard_DashboardViewOidOnlySqlForQbKey = createOidOnlySqlForQueryByKey();
    return(com_obviro_broadscope_dashboard_DashboardViewOidOnlySqlForQbKey);
  }
  
  protected String getSqlForQueryByOID()
  {
    if(com_obviro_broadscope_dashboard_DashboardViewSqlForQbOID == null)
      com_obviro_broadscope_dashboard_DashboardViewSqlForQbOID = createSqlForQueryByOID();
    return(com_obviro_broadscope_dashboard_DashboardViewSqlForQbOID);
  }
  
  protected String getOidOnlySqlForQueryByOID()
  {
    if(com_obviro_broadscope_dashboard_DashboardViewOidOnlySqlForQbOID == null)
      com_obviro_broadscope_dashboard_DashboardViewOidOnlySqlForQbOID = createOidOnlySqlForQueryByOID();
    return(com_obviro_broadscope_dashboard_DashboardViewOidOnlySqlForQbOID);
  }

    protected String getSqlForQueryByClass() {
      if (com_obviro_broadscope_dashboard_DashboardViewSqlForQbClass == null) {
        com_obviro_broadscope_dashboard_DashboardViewSqlForQbClass = createSqlForQueryByClass();
      }

      return (com_obviro_broadscope_dashboard_DashboardViewSqlForQbClass);
    }
  protected String getSqlForQueryByClassWOMax()
  {
    if(com_obviro_broadscope_dashboard_DashboardViewSqlForQbClassWOMax == null)
      com_obviro_broadscope_dashboard_DashboardViewSqlForQbClassWOMax = createSqlForQueryByClassWOMax();
    return(com_obviro_broadscope_dashboard_DashboardViewSqlForQbClassWOMax);
  }
  
  protected String getOidOnlySqlForQueryByClass()
  {
    if(com_obviro_broadscope_dashboard_DashboardViewOidOnlySqlForQbClass == null)
      com_obviro_broadscope_dashboard_DashboardViewOidOnlySqlForQbClass = createOidOnlySqlForQueryByClass();
    return(com_obviro_broadscope_dashboard_DashboardViewOidOnlySqlForQbClass);
  }

  protected String getOidOnlySqlForQueryByClassWOMax()
  {
    if(com_obviro_broadscope_dashboard_DashboardViewOidOnlySqlForQbClassWOMax == null)
      com_obviro_broadscope_dashboard_DashboardViewOidOnlySqlForQbClassWOMax = createOidOnlySqlForQueryByClassWOMax();
    return(com_obviro_broadscope_dashboard_DashboardViewOidOnlySqlForQbClassWOMax);
  }

  protected String getCheckDanglingBeanSql()
  {
    if(com_obviro_broadscope_dashboard_DashboardViewCheckDanglingBeanSql == null)
      com_obviro_broadscope_dashboard_DashboardViewCheckDanglingBeanSql = createCheckDanglingBeanSql();
    return(com_obviro_broadscope_dashboard_DashboardViewCheckDanglingBeanSql);
  }
  protected String getCheckDanglingBeansSql()
  {
    if(com_obviro_broadscope_dashboard_DashboardViewCheckDanglingBeansSql == null)
      com_obviro_broadscope_dashboard_DashboardViewCheckDanglingBeansSql = createCheckDanglingBeansSql();
    return(com_obviro_broadscope_dashboard_DashboardViewCheckDanglingBeansSql);
  }

  /**
   * A new empty list each call; this table declares no index entries here.
   */
  public List<OWJDBCIndexEntry> getIndexEntries() {
    List<OWJDBCIndexEntry> _entries = new ArrayList<>();

    return _entries;
  }

  public String getOriginalTableName() {
    // Same value as tableName for this class.
    return DashboardViewMSJDBCHelper.originalTableName;
  }

  public boolean isTableNameOverridden() {
    // Always false, matching the equal original and current table names.
    return false;
  }
}
