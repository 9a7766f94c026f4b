/*
 * Maps DashboardViewTemplate beans to rows of the pmdashtemplate table over JDBC, on top of the
 * DashboardView helper it extends. initClassStaticSQL runs once per class and builds four things:
 * the full column list, the select prefix, and the insert and update statements. The columns come
 * in this order: this table's oid column, its own ow_supportedmodels column, the parent helper's
 * attribute list, then the common attributes. Several accessors call it first if the static flag
 * is still false. setParms binds a bean's values in a fixed sequence of columns and createObject
 * reads a row back in that same sequence, so the two must change together. The lock, delete,
 * select-for-update and query SQL come from inherited create methods and are cached in static
 * fields on first use.
 */
package com.obviro.broadscope.dashboard;

import com.obviro.common.utility.OWOID;
import com.obviro.core.beangeneration.OWJDBCIndexEntry;
import com.obviro.core.jdbchelper.OWJDBCTreeMapNode;
import com.obviro.runtime.IOWBean;
import com.obviro.runtime.OWSet;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;

/**
 * Adds one collection flag column of its own and takes the remaining columns from the parent
 * helper's attribute list and the common attribute list.
 */
public class DashboardViewTemplateMSJDBCHelper
    extends com.obviro.broadscope.dashboard.DashboardViewMSJDBCHelper
    implements com.obviro.core.jdbchelper.IOWCustomJDBCHelper70
{
  
  /**
   * Returned by isAbstract; false means this helper builds beans for rows of its own table.
   */
  public final static boolean abstractClass = false;
  /**
   * Returned unchanged by getTableType.
   */
  public final static int tableType = 1;
  
  /**
   * Per-instance scratch value for the result of truncString in setParms; each string attribute
   * longer than 255 characters overwrites it before it is bound.
   */
  private String wscom_dorado_broadscope_dashboard_DashboardViewTemplate = null;
  
/**
 * Becomes TRUE only as the last step of initClassStaticSQL; the accessors test it before they use
 * the static SQL and attribute lists below.
 */
private static Boolean com_obviro_broadscope_dashboard_DashboardViewTemplateStaticSQLInitFlag = Boolean.FALSE;
  
  /**
   * Maximum lengths keyed by attribute name; after initMaxLenMap it holds only the
   * MAX_LEN_MAP_DUMMY entry, so real names fall through to the parent.
   */
  private static TreeMap mlMapcom_dorado_broadscope_dashboard_DashboardViewTemplate = new TreeMap();
    
  /**
  * Table Name of this class for DashboardViewTemplate
  */
  public final static String tableName = "pmdashtemplate" ;

 /**
  * Original Table Name of this class for BROADSCOPE_DASHBOARDVIEWTEMPLATE
  */
  public final static String originalTableName= "pmdashtemplate" ;
  
 /**
  * Collection Table Name of this class for BROADSCOPE_DASHBOARDVIEWTEMPLATE
  */
  public final static String collTableName= "pmdashtemplate_c" ;
  
  /**
   * Built on the first call to getEncryptedAttribList and shared by all instances from then on.
   */
  protected static java.util.ArrayList com_obviro_broadscope_dashboard_DashboardViewTemplateEncAttribList = null;
  

  // List of attribute-value pairs that need to be saved into DB
  public static java.util.ArrayList com_obviro_broadscope_dashboard_DashboardViewTemplateAttribList = null;
  // List of attribute-value-type triplets that need to be saved into DB
  public static java.util.ArrayList com_obviro_broadscope_dashboard_DashboardViewTemplateAttribListAll  = null;
  /**
   * Own-column select fragment with a leading comma, so it can be appended to a select list that
   * already names a column.
   */
  public static String com_obviro_broadscope_dashboard_DashboardViewTemplateAttribListSelect = null;
  /**
   * Full select prefix, from "Select pmdashtemplate_oid" through the common columns, ending in "
   * from " so the caller can append the table.
   */
  public static String com_obviro_broadscope_dashboard_DashboardViewTemplateAttribListSelectAll = null;
  /**
   * Both statements are built once by initClassStaticSQL and returned as-is for every bean.
   */
  public static String com_obviro_broadscope_dashboard_DashboardViewTemplateInsertStatement = null;
  public static String com_obviro_broadscope_dashboard_DashboardViewTemplateUpdateStatement = null;
  
  
  /**
   * Lazily cached SQL: each field stays null until its getter first calls the matching inherited
   * create method, and the static field is then shared by all instances.
   */
  private static String com_obviro_broadscope_dashboard_DashboardViewTemplateLockSQLUseOID = null;
  private static String com_obviro_broadscope_dashboard_DashboardViewTemplateLockSQLUseIn = null;
  private static String com_obviro_broadscope_dashboard_DashboardViewTemplateLockSQLUseChunk = null;
  
  private static String com_obviro_broadscope_dashboard_DashboardViewTemplateUnlockSQLUseOID = null;
  private static String com_obviro_broadscope_dashboard_DashboardViewTemplateUnlockSQLUseIN = null;
  private static String com_obviro_broadscope_dashboard_DashboardViewTemplateUnlockSQLUseChunk = null;
  
  private static String com_obviro_broadscope_dashboard_DashboardViewTemplateDeleteSQLUseOID = null;
  private static String com_obviro_broadscope_dashboard_DashboardViewTemplateDeleteSQLUseIN = null;
  private static String com_obviro_broadscope_dashboard_DashboardViewTemplateDeleteSQLUseChunk = null;
  
  private static String com_obviro_broadscope_dashboard_DashboardViewTemplateSelForUpdUseOID = null;
  private static String com_obviro_broadscope_dashboard_DashboardViewTemplateSelForUpdUseKey = null;
  private static String com_obviro_broadscope_dashboard_DashboardViewTemplateSelForUpdUseKeyAck = null;
  private static String com_obviro_broadscope_dashboard_DashboardViewTemplateSelForUpdUseIN = null;
  private static String com_obviro_broadscope_dashboard_DashboardViewTemplateSelForUpdUseChunk = null;
  
  private static String com_obviro_broadscope_dashboard_DashboardViewTemplateSqlForQbOIDs = null;
  private static String com_obviro_broadscope_dashboard_DashboardViewTemplateOidOnlySqlForQbOIDs = null;
  
  private static String com_obviro_broadscope_dashboard_DashboardViewTemplateSqlForQbKey = null;
  private static String com_obviro_broadscope_dashboard_DashboardViewTemplateOidOnlySqlForQbKey = null;

  private static String com_obviro_broadscope_dashboard_DashboardViewTemplateSqlForQbOID = null;
  private static String com_obviro_broadscope_dashboard_DashboardViewTemplateOidOnlySqlForQbOID = null;  

  private static String com_obviro_broadscope_dashboard_DashboardViewTemplateSqlForQbClass = null;
  private static String com_obviro_broadscope_dashboard_DashboardViewTemplateOidOnlySqlForQbClass = null;
  
  private static String com_obviro_broadscope_dashboard_DashboardViewTemplateSqlForQbClassWOMax = null;
  private static String com_obviro_broadscope_dashboard_DashboardViewTemplateOidOnlySqlForQbClassWOMax = null;

 
 /**
  * Cached the same way as the SQL fields above, by getCheckDanglingBeanSql and
  * getCheckDanglingBeansSql.
  */
 private static String com_obviro_broadscope_dashboard_DashboardViewTemplateCheckDanglingBeanSql = null;
 private static String com_obviro_broadscope_dashboard_DashboardViewTemplateCheckDanglingBeansSql = null;
  
  /**
   * Delegates to the locking-type constructor with a fixed value, so the table-name fallback there
   * also applies.
   */
  public DashboardViewTemplateMSJDBCHelper() {
	  this(768);
  }
  
  /**
   * Passes the flag straight to the parent and sets no table name, unlike the locking-type
   * constructor.
   */
  public DashboardViewTemplateMSJDBCHelper(boolean pInitialize) {
	  super(pInitialize);
  }
	  
  /**
   * Keeps any baseJDBCTableName already set during the parent constructor and uses pmdashtemplate
   * only when it is still null.
   */
  public DashboardViewTemplateMSJDBCHelper(int pLockingType) {
    super(pLockingType);

    if (baseJDBCTableName == null) {
      baseJDBCTableName = "pmdashtemplate";
    }
  }
  	
  /**
   * Builds the static column lists and statements once. Every list and string is rebuilt from
   * scratch, so the column order here sets the parameter order that setParms must follow.
   */
  protected synchronized void initClassStaticSQL()
  {
	  // The flag is checked again inside the lock, so a caller that was waiting returns at once
	  // after another thread has finished the work.
	  synchronized (com_obviro_broadscope_dashboard_DashboardViewTemplateStaticSQLInitFlag)
	  {
		  if (com_obviro_broadscope_dashboard_DashboardViewTemplateStaticSQLInitFlag == Boolean.TRUE)
			return;

		  // The parent must run first because its attribute list and select fragment are read
		  // below; if they were still null, the check further down would leave every parent column
		  // out.
		  if (!super.isClassStaticInitialized()) 
			  super.initClassStaticSQL();

		  com.obviro.common.utility.OWAttributeValuePair  _avp = null;

		  com_obviro_broadscope_dashboard_DashboardViewTemplateAttribListAll = new java.util.ArrayList(0);
		  com_obviro_broadscope_dashboard_DashboardViewTemplateAttribListSelectAll = "";
		  com_obviro_broadscope_dashboard_DashboardViewTemplateInsertStatement = "";
		  com_obviro_broadscope_dashboard_DashboardViewTemplateUpdateStatement = "";
		  // The oid column comes first both in the full list and in the select, which is why
		  // createObject reads the oid before any other column for entry rows.
		  String _oidCol = "pmdashtemplate" +"_oid";
		  _avp = new com.obviro.common.utility.OWAttributeValuePair(_oidCol, "VARCHAR");

		  com_obviro_broadscope_dashboard_DashboardViewTemplateAttribListAll.add(_avp);
		  com_obviro_broadscope_dashboard_DashboardViewTemplateAttribListSelectAll = "Select " + _oidCol;
		  // Only one attribute is ever added, despite the capacity of 5.
		  com_obviro_broadscope_dashboard_DashboardViewTemplateAttribList = new java.util.ArrayList(5);

		  _avp = new com.obviro.common.utility.OWAttributeValuePair("ow_supportedmodels", "CHAR");
		  com_obviro_broadscope_dashboard_DashboardViewTemplateAttribList.add(_avp);

		  com_obviro_broadscope_dashboard_DashboardViewTemplateAttribListSelect = ", " + "ow_supportedmodels";
		  // The full list now holds the oid column followed by ow_supportedmodels.
		  com_obviro_broadscope_dashboard_DashboardViewTemplateAttribListAll.addAll(com_obviro_broadscope_dashboard_DashboardViewTemplateAttribList);

		  com_obviro_broadscope_dashboard_DashboardViewTemplateAttribListSelectAll += com_obviro_broadscope_dashboard_DashboardViewTemplateAttribListSelect;

		  StringBuffer _b3 = new StringBuffer(200);

		  // When the parent list is null, its columns are left out of the full list, the select
		  // and both statements alike.
		  if (com_obviro_broadscope_dashboard_DashboardViewAttribList != null) {
			  com_obviro_broadscope_dashboard_DashboardViewTemplateAttribListAll.addAll(com_obviro_broadscope_dashboard_DashboardViewAttribList);
			  _b3.append(com_obviro_broadscope_dashboard_DashboardViewAttribListSelect);

		  }
		  com_obviro_broadscope_dashboard_DashboardViewTemplateAttribListSelectAll += _b3.toString();

		  // Common attributes go last, after the parent's columns, in both the list and the select
		  // text.
		  com_obviro_broadscope_dashboard_DashboardViewTemplateAttribListAll.addAll(commonAttribList);
		  com_obviro_broadscope_dashboard_DashboardViewTemplateAttribListSelectAll += commonAttribListForSelect + " from ";

		  StringBuffer _insBuf = new StringBuffer(500);
		  StringBuffer _updBuf = new StringBuffer(500);

		  _insBuf.append("Insert into ");
		  _insBuf.append("pmdashtemplate");
		  _insBuf.append("(");

		  _updBuf.append("Update ");
		  _updBuf.append("pmdashtemplate");
		  _updBuf.append(" Set ");

		  // Columns with these names are written by the insert but left out of the update's Set
		  // clause; the oid goes in the where clause instead.
		  String _seqAttribName = "pmdashtemplate" +"_seq";
		  String _oidAttribName =   "pmdashtemplate" +"_oid";

		  boolean _first = true;
		  boolean _addSeparator  = false;

		  // One pass over the full list builds the insert column names and the update assignments
		  // together, in the same order.
		  for (java.util.Iterator _it = com_obviro_broadscope_dashboard_DashboardViewTemplateAttribListAll.iterator(); _it.hasNext(); ) {
			  if (_first)
				  _first = false;
			  else _insBuf.append(", ");
			  _avp = (com.obviro.common.utility.OWAttributeValuePair)_it.next();
			  _insBuf.append(_avp.getAttributeName());

			  // exclude OID and SEQ 
			  if (!_avp.getAttributeName().equals(_seqAttribName) 
					  && !_avp.getAttributeName().equals(_oidAttribName)) {

				  // The update uses its own separator flag because the oid column, which comes
				  // first, is skipped there; without it the Set clause would begin with ", ".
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

		  // One placeholder per entry in the full list, e.g. a list of 20 attributes gives "values
		  // (?, ?, ... )" with 20 marks.
		  for (int i = 0; i < com_obviro_broadscope_dashboard_DashboardViewTemplateAttribListAll.size(); ++i) {
			  if (_first)
				  _first = false;
			  else _insBuf.append(", ");
			  _insBuf.append("?");
		  }

		  _insBuf.append(")");
		  // The closing "where pmdashtemplate_oid = ?" adds one more placeholder, which setParms
		  // binds last on the update path.
		  _updBuf.append(" where ");
		  _updBuf.append("pmdashtemplate");
		  _updBuf.append("_oid = ?");

		  com_obviro_broadscope_dashboard_DashboardViewTemplateInsertStatement = _insBuf.toString();
		  com_obviro_broadscope_dashboard_DashboardViewTemplateUpdateStatement = _updBuf.toString();

	    // Set only after both statements are stored, so a TRUE flag means every static built above
	    // is ready.
	    com_obviro_broadscope_dashboard_DashboardViewTemplateStaticSQLInitFlag = Boolean.TRUE;
	  }
}

  public  String getJDBCTableName()
  {
    return "pmdashtemplate";
  }
  
  public String getJDBCCollTableName()
  {
    return "pmdashtemplate_c";
  }
  
  /**
   * Appends this table after whatever the parent returns, e.g. a parent list [A] becomes [A,
   * pmdashtemplate]; a null parent result becomes [pmdashtemplate].
   */
  public ArrayList getJDBCTableNames()
  {
    ArrayList _superList = super.getJDBCTableNames();
    
    if (_superList == null)
    {
      _superList = new ArrayList();
    }
    
    _superList.add("pmdashtemplate");
    
    return _superList;
  }
  
  public boolean isAbstract()
  {    
    return abstractClass;
  }

  /**
   * This helper always has a table of its own.
   */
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

  /**
   * Builds a bean from the current result row. pPos is the column just before the first one to
   * read, and each read is preceded by an increment, so the positions must match the select order
   * exactly.
   */
  public Object createObject(java.sql.Connection pConn, IOWBean pOWBean, java.sql.ResultSet pRS, int pPos, 
      boolean pRtnObj, java.util.ArrayList pToBeRetrieved, boolean pIsEntry)
      throws java.lang.Exception {

    // When no bean is wanted, only column 1 is read as the OID, whatever pPos says.
    if (!pRtnObj) {
      return (new OWOID(pRS.getString(1))); 

    } 
    DashboardViewTemplate _aBean = null;

    // With no bean supplied, a new DashboardViewTemplate is created by class name; otherwise the
    // given bean is filled in place.
    if (pOWBean == null) {
      _aBean = (DashboardViewTemplate)com.obviro.common.utility.OWUtility.newInstance("com.obviro.broadscope.dashboard.DashboardViewTemplate");   

    }
    else {
      _aBean = (DashboardViewTemplate)pOWBean;
    }

    String  _tmpStr = null;
    String _oid = null;

    // Entry rows begin with the oid column; without pIsEntry that column is not in the row and
    // reading starts at the collection flag.
    if (pIsEntry) {
      collTypes = null;
      _aBean.setNeedsData(this, false);
      _oid = pRS.getString(++pPos);

      // An existing handle is kept, so only a bean without one gets the row's oid.
      if (_aBean.getHandle(true) == null) {
        _aBean.setHandle(this, new OWOID(_oid));

      }
    } 

    //[48 AttributeName=SupportedModels Required=N]
    // collection flag column, skipped here
    ++pPos;

    //[50 AttributeName=CreatedBy Required=N]
    ++pPos;
    _aBean.setCreatedBy(pRS.getString(pPos), false, this);

    //[50 AttributeName=CreatedDate Required=N]
    ++pPos;
    // Dates take two columns: a timestamp holding whole seconds and an int holding milliseconds.
    // For example 10:00:00 with 250 gives a Date of 10:00:00.250. On a null timestamp the setter
    // is skipped and the bean keeps its current value.
    if (pRS.getTimestamp(pPos) != null) {         
    	_aBean.setCreatedDate(new Date((pRS.getTimestamp(pPos)).getTime() + pRS.getInt(pPos+1)), false, this);
    }
    // Moves past the millisecond column whether the date was null or not, so the positions after
    // it stay aligned.
    ++pPos;

    //[34 AttributeName=DataSourceType Required=N]
    ++pPos;
    // JDBC getInt, getLong and getBoolean return 0 or false for SQL NULL, so null numeric and flag
    // columns reach the bean as those defaults.
    _aBean.setDataSourceType(pRS.getInt(pPos), false, this);

    //[76 AttributeName=DefaultEntity Required=N]
    ++pPos;
    _aBean.setDefaultEntity(pRS.getString(pPos), false, this);

    //[148 AttributeName=DomainId Required=N]
    ++pPos;
    _aBean.setDomainId(pRS.getLong(pPos), false, this);

    //[50 AttributeName=EndDate Required=N]
    ++pPos;
    // Same two-column date scheme as CreatedDate.
    if (pRS.getTimestamp(pPos) != null) {         
    	_aBean.setEndDate(new Date((pRS.getTimestamp(pPos)).getTime() + pRS.getInt(pPos+1)), false, this);
    }
    ++pPos;

    //[11 AttributeName=HideTitleBars Required=N]
    ++pPos;
    _aBean.setHideTitleBars(pRS.getBoolean(pPos), false, this);

    //[11 AttributeName=InternalView Required=N]
    ++pPos;
    _aBean.setInternalView(pRS.getBoolean(pPos), false, this);

    //[34 AttributeName=LayoutType Required=N]
    ++pPos;
    _aBean.setLayoutType(pRS.getInt(pPos), false, this);

    //[34 AttributeName=MinHeight Required=N]
    ++pPos;
    _aBean.setMinHeight(pRS.getInt(pPos), false, this);

    //[34 AttributeName=MinWidth Required=N]
    ++pPos;
    _aBean.setMinWidth(pRS.getInt(pPos), false, this);

    //[76 AttributeName=MonitorOID Required=N]
    ++pPos;
    _aBean.setMonitorOID(pRS.getString(pPos), false, this);

    //[76 AttributeName=Name Required=N]
    ++pPos;
    _aBean.setName(pRS.getString(pPos), false, this);

    //[34 AttributeName=NumCols Required=N]
    ++pPos;
    _aBean.setNumCols(pRS.getInt(pPos), false, this);

    //[34 AttributeName=NumRows Required=N]
    ++pPos;
    _aBean.setNumRows(pRS.getInt(pPos), false, this);

    //[50 AttributeName=Owner Required=N]
    ++pPos;
    _aBean.setOwner(pRS.getString(pPos), false, this);

    //[11 AttributeName=ShowComposites Required=N]
    ++pPos;
    _aBean.setShowComposites(pRS.getBoolean(pPos), false, this);

    //[50 AttributeName=StartDate Required=N]
    ++pPos;
    // Same two-column date scheme as CreatedDate.
    if (pRS.getTimestamp(pPos) != null) {         
    	_aBean.setStartDate(new Date((pRS.getTimestamp(pPos)).getTime() + pRS.getInt(pPos+1)), false, this);
    }
    ++pPos;

    //[34 AttributeName=TimeBack Required=N]
    ++pPos;
    _aBean.setTimeBack(pRS.getInt(pPos), false, this);

    //[34 AttributeName=TimespanType Required=N]
    ++pPos;
    _aBean.setTimespanType(pRS.getInt(pPos), false, this);

    //[34 AttributeName=TimespanUnits Required=N]
    ++pPos;
    _aBean.setTimespanUnits(pRS.getInt(pPos), false, this);

    //[34 AttributeName=ViewType Required=N]
    ++pPos;
    _aBean.setViewType(pRS.getInt(pPos), false, this);

    //[48 AttributeName=AttributeNames Required=N]
    // collection flag column, skipped here
    ++pPos;

    //[48 AttributeName=EntityOIDs Required=N]
    // collection flag column, skipped here
    ++pPos;

    // pPos now points at the EntityOIDs flag, and the common columns are read from the positions
    // after it.
    setCommonAttribsIntoOWBean(pRS, _aBean, pPos);

    if (pIsEntry) {
      collTypes = null;
      // The key is recomputed only for keyed beans, after all attributes are loaded, so it
      // reflects the row's values.
      if (_aBean.isKeyed()) {
        _aBean.updateKEY();
      }
      // Marks the bean as loaded, which sends a later save down the update branch of setParms
      // instead of the insert branch.
      _aBean.setNewInstance(this, false);

    }

    return _aBean;
  }


  /**
   * Returns the same cached insert text for every bean; the bean and buffer arguments are not used
   * here.
   */
  public String prepareInsertStatement(IOWBean pOWBean, StringBuffer pBuffer, boolean pIsEntry)
      throws java.sql.SQLException, Exception {

	  if (!com_obviro_broadscope_dashboard_DashboardViewTemplateStaticSQLInitFlag)initClassStaticSQL();

    return com_obviro_broadscope_dashboard_DashboardViewTemplateInsertStatement;

  }     

  /**
   * Returns the cached update text, whose last placeholder is the oid that setParms binds after
   * the common attributes.
   */
  public String prepareUpdateStatement(IOWBean pOWBean, StringBuffer pBuffer, boolean pIsEntry)
      throws java.sql.SQLException, Exception {

	  if (!com_obviro_broadscope_dashboard_DashboardViewTemplateStaticSQLInitFlag)initClassStaticSQL();    

    return com_obviro_broadscope_dashboard_DashboardViewTemplateUpdateStatement;

  }     

  /**
   * Binds a bean's values starting after index pCount and returns the last index used, so a caller
   * can keep binding after it. For example, a new entry bean with pCount 0 gets the oid at 1, the
   * SupportedModels flag at 2, CreatedBy at 3, and CreatedDate with its milliseconds at 4 and 5.
   */
  public int setParms(java.sql.Connection pConn, IOWBean pOWBean, java.sql.PreparedStatement pStatement, Date pDate,
      String pUserID, String pSessionID, boolean pIsEntry, int pCount,   java.util.Map pBindObjects, java.sql.Statement pState,
      StringBuffer pParmBuffer) 
      throws java.sql.SQLException, Exception
  {
    int _count = pCount;
    OWJDBCTreeMapNode _mapNode = null;

    DashboardViewTemplate _aBean = (DashboardViewTemplate)pOWBean;

    if (pIsEntry) {

      // Only inserts start with the oid column; for updates the oid is bound last, for the where
      // clause.
      if (_aBean.isNewInstance())
      {
        ++_count;
        pStatement.setString(_count, _aBean.getHandle().getOID());

      }

      // All three flags are cleared first, so binary stays false unless an attribute below sets it
      // again.
      _aBean.setBinary(false, this);
      _aBean.setOWVectorEntry(false, this);
      _aBean.setOWHashtableEntry(false, this);
    }

    //[46 AttributeName=SupportedModels Required=N]
    ++_count;
    
    OWSet _owset = _aBean.getSupportedModels();

    // A non-empty set binds "Y" and is passed on through pBindObjects. A null or empty set binds
    // "N" and adds nothing.
    if (_owset != null && _owset.size() > 0)   {

      // A non-empty set must know its element type, because the type name goes into the bind node;
      // without it the save stops here, with the bean's OID in the message.
      if(_owset.getType()==null)
        throw new RuntimeException("Type of OWSet is NULL. Attribute : SupportedModels, bean.OID = " + _aBean.getHandle().getOID());
      
      pStatement.setString(_count, "Y");

      // The node records the attribute name, kind "T", the element type name and the collection,
      // and is stored under the attribute name in pBindObjects.
      _mapNode = new OWJDBCTreeMapNode("SupportedModels", "T", _owset.getType().getName(), null,  _owset.getCollection(), false);

      pBindObjects.put("SupportedModels", _mapNode);
      if (!_aBean.hasBinary()) {
          _aBean.setBinary(true, this);
      }
    }
    else {   
      pStatement.setString(_count, "N");
    }

    //[50 AttributeName=CreatedBy Required=N]
    ++_count;

    // Strings longer than 255 characters go through truncString; shorter strings and null are
    // bound unchanged.
    if (_aBean.getCreatedBy() !=null && _aBean.getCreatedBy().length() > 255) {    
      wscom_dorado_broadscope_dashboard_DashboardViewTemplate = truncString("CreatedBy",_aBean.getCreatedBy());
      // When truncString returns a shorter string, the full value is kept as an "S" node in
      // pBindObjects and the bean is flagged binary. The column itself receives the truncated
      // text.
      if (wscom_dorado_broadscope_dashboard_DashboardViewTemplate.length() < _aBean.getCreatedBy().length())
      {        
        _mapNode = new OWJDBCTreeMapNode("CreatedBy", "S", "java.lang.String", null, _aBean.getCreatedBy(), false);
        pBindObjects.put("CreatedBy", _mapNode);
        if (!_aBean.hasBinary()) {
            _aBean.setBinary(true, this);
        }
        
      }
      pStatement.setString(_count, wscom_dorado_broadscope_dashboard_DashboardViewTemplate);
    }
    else {
      pStatement.setString(_count, _aBean.getCreatedBy());
    } 

    //[75 AttributeName=CreatedDate Required=N]
    ++_count;

    // A null date still fills both parameters, a null timestamp and 0 milliseconds, so the indexes
    // after it do not shift.
    if (_aBean.getCreatedDate() == null) {
      pStatement.setTimestamp(_count, null);
      ++_count;
      pStatement.setInt(_count, 0);
    }
    else {      
      // Splits off the milliseconds, e.g. 12:00:00.789 gives nanos 789000000, so _mills is 789 and
      // the timestamp is bound as 12:00:00 with zero nanos. createObject adds them back.
      java.sql.Timestamp _ts = new java.sql.Timestamp((_aBean.getCreatedDate()).getTime());
      int _mills = _ts.getNanos()/1000000;
      _ts.setNanos(0);
      pStatement.setTimestamp(_count, _ts);
      ++_count;
      pStatement.setInt(_count, _mills);    
    }

    //[34 AttributeName=DataSourceType Required=N]
    ++_count;  

    pStatement.setInt(_count, _aBean.getDataSourceType());
    //[174 AttributeName=DefaultEntity Required=N]
    ++_count;

    if (_aBean.getDefaultEntity() !=null && _aBean.getDefaultEntity().length() > 255) {    
      wscom_dorado_broadscope_dashboard_DashboardViewTemplate = truncString("DefaultEntity",_aBean.getDefaultEntity());
      if (wscom_dorado_broadscope_dashboard_DashboardViewTemplate.length() < _aBean.getDefaultEntity().length())
      {        
        _mapNode = new OWJDBCTreeMapNode("DefaultEntity", "S", "java.lang.String", null, _aBean.getDefaultEntity(), false);
        pBindObjects.put("DefaultEntity", _mapNode);
        if (!_aBean.hasBinary()) {
            _aBean.setBinary(true, this);
        }
        
      }
      pStatement.setString(_count, wscom_dorado_broadscope_dashboard_DashboardViewTemplate);
    }
    else {
      pStatement.setString(_count, _aBean.getDefaultEntity());
    }  
    //[148 AttributeName=DomainId Required=N]
    ++_count;  

    pStatement.setLong(_count, _aBean.getDomainId());
    //[50 AttributeName=EndDate Required=N]
    ++_count;

    // Same two-parameter date scheme as CreatedDate.
    if (_aBean.getEndDate() == null) {
      pStatement.setTimestamp(_count, null);
      ++_count;
      pStatement.setInt(_count, 0);
    }
    else {      
      java.sql.Timestamp _ts = new java.sql.Timestamp((_aBean.getEndDate()).getTime());
      int _mills = _ts.getNanos()/1000000;
      _ts.setNanos(0);
      pStatement.setTimestamp(_count, _ts);
      ++_count;
      pStatement.setInt(_count, _mills);    
    }

    //[11 AttributeName=HideTitleBars Required=N]
    ++_count;  

    pStatement.setBoolean(_count, _aBean.getHideTitleBars());
    //[11 AttributeName=InternalView Required=N]
    ++_count;  

    pStatement.setBoolean(_count, _aBean.getInternalView());
    //[34 AttributeName=LayoutType Required=N]
    ++_count;  

    pStatement.setInt(_count, _aBean.getLayoutType());
    //[34 AttributeName=MinHeight Required=N]
    ++_count;  

    pStatement.setInt(_count, _aBean.getMinHeight());
    //[34 AttributeName=MinWidth Required=N]
    ++_count;  

    pStatement.setInt(_count, _aBean.getMinWidth());
    //[76 AttributeName=MonitorOID Required=N]
    ++_count;

    // Same 255-character rule as CreatedBy.
    if (_aBean.getMonitorOID() !=null && _aBean.getMonitorOID().length() > 255) {    
      wscom_dorado_broadscope_dashboard_DashboardViewTemplate = truncString("MonitorOID",_aBean.getMonitorOID());
      if (wscom_dorado_broadscope_dashboard_DashboardViewTemplate.length() < _aBean.getMonitorOID().length())
      {        
        _mapNode = new OWJDBCTreeMapNode("MonitorOID", "S", "java.lang.String", null, _aBean.getMonitorOID(), false);
        pBindObjects.put("MonitorOID", _mapNode);
        if (!_aBean.hasBinary()) {
            _aBean.setBinary(true, this);
        }
        
      }
      pStatement.setString(_count, wscom_dorado_broadscope_dashboard_DashboardViewTemplate);
    }
    else {
      pStatement.setString(_count, _aBean.getMonitorOID());
    }  
    //[76 AttributeName=Name Required=N]
    ++_count;

    // Same 255-character rule as CreatedBy.
    if (_aBean.getName() !=null && _aBean.getName().length() > 255) {    
      wscom_dorado_broadscope_dashboard_DashboardViewTemplate = truncString("Name",_aBean.getName());
      if (wscom_dorado_broadscope_dashboard_DashboardViewTemplate.length() < _aBean.getName().length())
      {        
        _mapNode = new OWJDBCTreeMapNode("Name", "S", "java.lang.String", null, _aBean.getName(), false);
        pBindObjects.put("Name", _mapNode);
        if (!_aBean.hasBinary()) {
            _aBean.setBinary(true, this);
        }
        
      }
      pStatement.setString(_count, wscom_dorado_broadscope_dashboard_DashboardViewTemplate);
    }
    else {
      pStatement.setString(_count, _aBean.getName());
    }  
    //[34 AttributeName=NumCols Required=N]
    ++_count;  

    pStatement.setInt(_count, _aBean.getNumCols());
    //[34 AttributeName=NumRows Required=N]
    ++_count;  

    pStatement.setInt(_count, _aBean.getNumRows());
    //[50 AttributeName=Owner Required=N]
    ++_count;

    // Same 255-character rule as CreatedBy.
    if (_aBean.getOwner() !=null && _aBean.getOwner().length() > 255) {    
      wscom_dorado_broadscope_dashboard_DashboardViewTemplate = truncString("Owner",_aBean.getOwner());
      if (wscom_dorado_broadscope_dashboard_DashboardViewTemplate.length() < _aBean.getOwner().length())
      {        
        _mapNode = new OWJDBCTreeMapNode("Owner", "S", "java.lang.String", null, _aBean.getOwner(), false);
        pBindObjects.put("Owner", _mapNode);
        if (!_aBean.hasBinary()) {
            _aBean.setBinary(true, this);
        }
        
      }
      pStatement.setString(_count, wscom_dorado_broadscope_dashboard_DashboardViewTemplate);
    }
    else {
      pStatement.setString(_count, _aBean.getOwner());
    }  
    //[11 AttributeName=ShowComposites Required=N]
    ++_count;  

    pStatement.setBoolean(_count, _aBean.getShowComposites());
    //[50 AttributeName=StartDate Required=N]
    ++_count;

    // Same two-parameter date scheme as CreatedDate.
    if (_aBean.getStartDate() == null) {
      pStatement.setTimestamp(_count, null);
      ++_count;
      pStatement.setInt(_count, 0);
    }
    else {      
      java.sql.Timestamp _ts = new java.sql.Timestamp((_aBean.getStartDate()).getTime());
      int _mills = _ts.getNanos()/1000000;
      _ts.setNanos(0);
      pStatement.setTimestamp(_count, _ts);
      ++_count;
      pStatement.setInt(_count, _mills);    
    }

    //[34 AttributeName=TimeBack Required=N]
    ++_count;  

    pStatement.setInt(_count, _aBean.getTimeBack());
    //[34 AttributeName=TimespanType Required=N]
    ++_count;  

    pStatement.setInt(_count, _aBean.getTimespanType());
    //[34 AttributeName=TimespanUnits Required=N]
    ++_count;  

    pStatement.setInt(_count, _aBean.getTimespanUnits());
    //[34 AttributeName=ViewType Required=N]
    ++_count;  

    pStatement.setInt(_count, _aBean.getViewType());
    //[46 AttributeName=AttributeNames Required=N]
    ++_count;
    
    // _owset is reused; this collection follows the same Y/N flag and bind-node rule as
    // SupportedModels.
    _owset = _aBean.getAttributeNames();

    if (_owset != null && _owset.size() > 0)   {

      if(_owset.getType()==null)
        throw new RuntimeException("Type of OWSet is NULL. Attribute : AttributeNames, bean.OID = " + _aBean.getHandle().getOID());
      
      pStatement.setString(_count, "Y");

      _mapNode = new OWJDBCTreeMapNode("AttributeNames", "T", _owset.getType().getName(), null,  _owset.getCollection(), false);

      pBindObjects.put("AttributeNames", _mapNode);
      if (!_aBean.hasBinary()) {
          _aBean.setBinary(true, this);
      }
    }
    else {   
      pStatement.setString(_count, "N");
    }

    //[46 AttributeName=EntityOIDs Required=N]
    ++_count;
    
    // Same Y/N flag and bind-node rule as SupportedModels.
    _owset = _aBean.getEntityOIDs();

    if (_owset != null && _owset.size() > 0)   {

      if(_owset.getType()==null)
        throw new RuntimeException("Type of OWSet is NULL. Attribute : EntityOIDs, bean.OID = " + _aBean.getHandle().getOID());
      
      pStatement.setString(_count, "Y");

      _mapNode = new OWJDBCTreeMapNode("EntityOIDs", "T", _owset.getType().getName(), null,  _owset.getCollection(), false);

      pBindObjects.put("EntityOIDs", _mapNode);
      if (!_aBean.hasBinary()) {
          _aBean.setBinary(true, this);
      }
    }
    else {   
      pStatement.setString(_count, "N");
    }

    // Common attributes are bound only for entry beans. The new-or-existing check picks the
    // parameter layout of the insert or of the update.
    if (pIsEntry) {
      if (pOWBean.isNewInstance()){
        _count = setCommonAttribsIntoPreparedSQL(_aBean, pStatement, pDate, pUserID, pSessionID, _count, pBindObjects, pParmBuffer);
      }else{
        _count = setCommonAttribsForPreparedUpdateSQL(_aBean, pStatement, pDate, pUserID, pSessionID, _count, pBindObjects, pParmBuffer);        
        // The oid fills the last placeholder, the one in the update's "where pmdashtemplate_oid =
        // ?".
        ++_count;
        pStatement.setString(_count, _aBean.getHandle().getOID());        
      }
    }
    return _count;
  }

  /**
   * Reports only this class's flag; the parent's own flag is checked separately in
   * initClassStaticSQL.
   */
  public boolean isClassStaticInitialized () {
	  return com_obviro_broadscope_dashboard_DashboardViewTemplateStaticSQLInitFlag; 
  }
  
  /**
   * With pEntry the full list is returned: oid, own column, parent columns and common columns.
   * Without it, only the ow_supportedmodels entry is returned.
   */
  public ArrayList getAttribList(boolean pEntry)
  {
    if (!com_obviro_broadscope_dashboard_DashboardViewTemplateStaticSQLInitFlag)initClassStaticSQL();

    if (pEntry)
    {
      return com_obviro_broadscope_dashboard_DashboardViewTemplateAttribListAll;
    }
    else
    {
      return com_obviro_broadscope_dashboard_DashboardViewTemplateAttribList;
    }
        
  }

  /**
   * Without pEntry the result is always 1, since the own list holds a single attribute.
   */
  public int getAttribsCount(boolean pEntry)
  {
    if (!com_obviro_broadscope_dashboard_DashboardViewTemplateStaticSQLInitFlag)initClassStaticSQL();


    if (pEntry)
    {
      return com_obviro_broadscope_dashboard_DashboardViewTemplateAttribListAll.size();
    }
    else
    {
      return com_obviro_broadscope_dashboard_DashboardViewTemplateAttribList.size();
    }
    
  }

  /**
   * With pEntry the whole "Select ... from " prefix is returned; without it, only ",
   * ow_supportedmodels".
   */
  public String getAttribListForSelect(boolean pEntry)
  {

    if (!com_obviro_broadscope_dashboard_DashboardViewTemplateStaticSQLInitFlag)initClassStaticSQL();

    if (pEntry)
    {
      return com_obviro_broadscope_dashboard_DashboardViewTemplateAttribListSelectAll;
    }
    else
    {
      return com_obviro_broadscope_dashboard_DashboardViewTemplateAttribListSelect;
    }
    
  }

  /**
   * Copies the parent's encrypted attributes once, under the class lock, and adds none of its own.
   * Every later call returns that same list object.
   */
  public ArrayList getEncryptedAttribList() {        
    synchronized(DashboardViewTemplateMSJDBCHelper.class){
      if(com_obviro_broadscope_dashboard_DashboardViewTemplateEncAttribList == null){
        ArrayList _encList = new ArrayList(10);
        _encList.addAll(super.getEncryptedAttribList());
        com_obviro_broadscope_dashboard_DashboardViewTemplateEncAttribList = _encList;
      }
    }

    return com_obviro_broadscope_dashboard_DashboardViewTemplateEncAttribList;
  }

  /**
   * Returns at once when the map already has an entry. Otherwise it stores only MAX_LEN_MAP_DUMMY
   * with 0, which makes the map non-empty so later calls skip this step.
   */
  public static void initMaxLenMap() {
	  
	if (mlMapcom_dorado_broadscope_dashboard_DashboardViewTemplate.size() > 0)return;
	
	synchronized (mlMapcom_dorado_broadscope_dashboard_DashboardViewTemplate)
	{
	  mlMapcom_dorado_broadscope_dashboard_DashboardViewTemplate.put(MAX_LEN_MAP_DUMMY, new Integer(0));	 
	}
  }

  /**
   * A name found in the map gives its stored length. Since only the dummy entry is ever stored,
   * any other name is passed to the parent's lookup.
   */
  protected int getMaxLenByAttrib(String pName) {

    if (mlMapcom_dorado_broadscope_dashboard_DashboardViewTemplate.size() == 0) {        
      initMaxLenMap(); 
    }

    Object _maxLen = mlMapcom_dorado_broadscope_dashboard_DashboardViewTemplate.get(pName);
    if(_maxLen == null){
      return super.getMaxLenByAttrib(pName);
    }
    return ((Integer) _maxLen).intValue();
  }
  
  /**
   * The lock, unlock and delete getters below follow one pattern: the first call builds the SQL
   * with the inherited create method and caches it statically, and later calls return the cached
   * string.
   */
  protected String getLockByTableSQLUseOID() 
  {
    if (com_obviro_broadscope_dashboard_DashboardViewTemplateLockSQLUseOID == null)
    {      
      com_obviro_broadscope_dashboard_DashboardViewTemplateLockSQLUseOID = createLockByTableSQLUseOID();
    }
    return com_obviro_broadscope_dashboard_DashboardViewTemplateLockSQLUseOID;
  }

  protected String getLockByTableSQLUseIN()
  {
    if (com_obviro_broadscope_dashboard_DashboardViewTemplateLockSQLUseIn == null)
    {
      com_obviro_broadscope_dashboard_DashboardViewTemplateLockSQLUseIn = createLockByTableSQLUseIN();
    }
    return com_obviro_broadscope_dashboard_DashboardViewTemplateLockSQLUseIn;
  }
  
  protected String getLockByTableSQLUseChunk()
  {
    if (com_obviro_broadscope_dashboard_DashboardViewTemplateLockSQLUseChunk == null)
    {
      com_obviro_broadscope_dashboard_DashboardViewTemplateLockSQLUseChunk = createLockByTableSQLUseChunk();
    }
    return com_obviro_broadscope_dashboard_DashboardViewTemplateLockSQLUseChunk;
  }

  protected String getUnLockByTableSQLUseOID() 
  {
    if (com_obviro_broadscope_dashboard_DashboardViewTemplateUnlockSQLUseOID == null)
    {
      com_obviro_broadscope_dashboard_DashboardViewTemplateUnlockSQLUseOID = createUnLockByTableSQLUseOID();
    }
    return com_obviro_broadscope_dashboard_DashboardViewTemplateUnlockSQLUseOID;
  }
  
  protected String getUnLockByTableSQLUseIN()
  {
    if (com_obviro_broadscope_dashboard_DashboardViewTemplateUnlockSQLUseIN == null)
    {
      com_obviro_broadscope_dashboard_DashboardViewTemplateUnlockSQLUseIN = createUnLockByTableSQLUseIN();
    }
    return com_obviro_broadscope_dashboard_DashboardViewTemplateUnlockSQLUseIN;
  }
  
  protected String getUnLockByTableSQLUseChunk()
  {
    if (com_obviro_broadscope_dashboard_DashboardViewTemplateUnlockSQLUseChunk == null)
    {
      com_obviro_broadscope_dashboard_DashboardViewTemplateUnlockSQLUseChunk = createUnLockByTableSQLUseChunk();
    }
    
    return com_obviro_broadscope_dashboard_DashboardViewTemplateUnlockSQLUseChunk;
  }

  protected String getDeleteByTableSQLUseOID() 
  {
    if (com_obviro_broadscope_dashboard_DashboardViewTemplateDeleteSQLUseOID == null)
    {
      com_obviro_broadscope_dashboard_DashboardViewTemplateDeleteSQLUseOID = createDeleteByTableSQLUseOID();
    }
    return com_obviro_broadscope_dashboard_DashboardViewTemplateDeleteSQLUseOID;
  }
  
  protected String getDeleteByTableSQLUseIN()
  {
    if (com_obviro_broadscope_dashboard_DashboardViewTemplateDeleteSQLUseIN == null)
    {
      com_obviro_broadscope_dashboard_DashboardViewTemplateDeleteSQLUseIN = createDeleteByTableSQLUseIN();
    }
    return com_obviro_broadscope_dashboard_DashboardViewTemplateDeleteSQLUseIN;
  }
  
  protected String getDeleteByTableSQLUseChunk()
  {
    if (com_obviro_broadscope_dashboard_DashboardViewTemplateDeleteSQLUseChunk == null)
    {
      com_obviro_broadscope_dashboard_DashboardViewTemplateDeleteSQLUseChunk = createDeleteByTableSQLUseChunk();
    }
    return com_obviro_broadscope_dashboard_DashboardViewTemplateDeleteSQLUseChunk;
  }

  /**
   * The select-for-update getters use the same build-once caching.
   */
  protected String getSelForUpdByTblUseOIDSQL()
  {
    if (com_obviro_broadscope_dashboard_DashboardViewTemplateSelForUpdUseOID == null)
    {
      com_obviro_broadscope_dashboard_DashboardViewTemplateSelForUpdUseOID = createSelForUpdByTblUseOIDSQL();
    }
    return com_obviro_broadscope_dashboard_DashboardViewTemplateSelForUpdUseOID;
  }
  
  protected String getSelForUpdByTblUseINSQL()
  {
    if (com_obviro_broadscope_dashboard_DashboardViewTemplateSelForUpdUseIN == null)
    {
      com_obviro_broadscope_dashboard_DashboardViewTemplateSelForUpdUseIN = createSelForUpdByTblUseINSQL();
    }
    return com_obviro_broadscope_dashboard_DashboardViewTemplateSelForUpdUseIN;
  }
  
  protected String getSelForUpdByTblUseChunkSQL()
  {
    if (com_obviro_broadscope_dashboard_DashboardViewTemplateSelForUpdUseChunk == null)
    {
      com_obviro_broadscope_dashboard_DashboardViewTemplateSelForUpdUseChunk = createSelForUpdByTblUseChunkSQL();
    }
    return com_obviro_broadscope_dashboard_DashboardViewTemplateSelForUpdUseChunk;
  }

  protected String getSelForUpdByTblUseKeySQL()
  {
    if (com_obviro_broadscope_dashboard_DashboardViewTemplateSelForUpdUseKey == null)
    {
      com_obviro_broadscope_dashboard_DashboardViewTemplateSelForUpdUseKey =createSelForUpdByTblUseKeySQL();
    }
    return com_obviro_broadscope_dashboard_DashboardViewTemplateSelForUpdUseKey;
  }

  /**
   * Query SQL is cached in the same way: a full-select variant and an OID-only variant for each
   * kind of query.
   */
  protected String getSqlForQueryByOIDsInBatchOf100()
  {
    if (com_obviro_broadscope_dashboard_DashboardViewTemplateSqlForQbOIDs == null)
    {
      com_obviro_broadscope_dashboard_DashboardViewTemplateSqlForQbOIDs =createSqlForQueryByOIDsInBatchOf100();
    }
    return com_obviro_broadscope_dashboard_DashboardViewTemplateSqlForQbOIDs;
  }
  
  protected String getOIDSqlForQueryByOIDsInBatchOf100()
  {
    if (com_obviro_broadscope_dashboard_DashboardViewTemplateOidOnlySqlForQbOIDs == null)
    {
      com_obviro_broadscope_dashboard_DashboardViewTemplateOidOnlySqlForQbOIDs =createOIDSqlForQueryByOIDsInBatchOf100();
    }
    return com_obviro_broadscope_dashboard_DashboardViewTemplateOidOnlySqlForQbOIDs;
  }   
  
  protected String getSqlForQueryByKey()
  {
    if (com_obviro_broadscope_dashboard_DashboardViewTemplateSqlForQbKey== null)
    {
      com_obviro_broadscope_dashboard_DashboardViewTemplateSqlForQbKey=createSqlForQueryByKey();
    }
    return com_obviro_broadscope_dashboard_DashboardViewTemplateSqlForQbKey;
  }
  
  protected String getOidOnlySqlForQueryByKey()
  {
    if (com_obviro_broadscope_dashboard_DashboardViewTemplateOidOnlySqlForQbKey== null)
    {
      com_obviro_broadscope_dashboard_DashboardViewTemplateOidOnlySqlForQbKey=createOidOnlySqlForQueryByKey();
    }
    return com_obviro_broadscope_dashboard_DashboardViewTemplateOidOnlySqlForQbKey;
  }

  protected String getSqlForQueryByOID() {

    if (com_obviro_broadscope_dashboard_DashboardViewTemplateSqlForQbOID == null) {
      com_obviro_broadscope_dashboard_DashboardViewTemplateSqlForQbOID = createSqlForQueryByOID();
    }
    return com_obviro_broadscope_dashboard_DashboardViewTemplateSqlForQbOID;
  }
  
  protected String getOidOnlySqlForQueryByOID() {

    if (com_obviro_broadscope_dashboard_DashboardViewTemplateOidOnlySqlForQbOID == null) {
      com_obviro_broadscope_dashboard_DashboardViewTemplateOidOnlySqlForQbOID = createOidOnlySqlForQueryByOID();
    }
    return com_obviro_broadscope_dashboard_DashboardViewTemplateOidOnlySqlForQbOID;
  }

  protected String getSqlForQueryByClass()
  {
    if (com_obviro_broadscope_dashboard_DashboardViewTemplateSqlForQbClass == null)
    {
      com_obviro_broadscope_dashboard_DashboardViewTemplateSqlForQbClass=createSqlForQueryByClass();
    }
    return com_obviro_broadscope_dashboard_DashboardViewTemplateSqlForQbClass;
  }
  
  protected String getSqlForQueryByClassWOMax()
  {
    if (com_obviro_broadscope_dashboard_DashboardViewTemplateSqlForQbClassWOMax == null)
    {
      com_obviro_broadscope_dashboard_DashboardViewTemplateSqlForQbClassWOMax=createSqlForQueryByClassWOMax();
    }
    return com_obviro_broadscope_dashboard_DashboardViewTemplateSqlForQbClassWOMax;
  }

  protected String getOidOnlySqlForQueryByClass()
  {
    if (com_obviro_broadscope_dashboard_DashboardViewTemplateOidOnlySqlForQbClass == null)
    {
      com_obviro_broadscope_dashboard_DashboardViewTemplateOidOnlySqlForQbClass=createOidOnlySqlForQueryByClass();
    }
    return com_obviro_broadscope_dashboard_DashboardViewTemplateOidOnlySqlForQbClass;
  }
  
  protected String getOidOnlySqlForQueryByClassWOMax()
  {
    if (com_obviro_broadscope_dashboard_DashboardViewTemplateOidOnlySqlForQbClassWOMax == null)
    {
      com_obviro_broadscope_dashboard_DashboardViewTemplateOidOnlySqlForQbClassWOMax=createOidOnlySqlForQueryByClassWOMax();
    }
    return com_obviro_broadscope_dashboard_DashboardViewTemplateOidOnlySqlForQbClassWOMax;
  }

  /**
   * Same build-once caching for the dangling-bean checks.
   */
  protected String getCheckDanglingBeanSql(){
    if( com_obviro_broadscope_dashboard_DashboardViewTemplateCheckDanglingBeanSql == null){
       com_obviro_broadscope_dashboard_DashboardViewTemplateCheckDanglingBeanSql = createCheckDanglingBeanSql();
    }
    return com_obviro_broadscope_dashboard_DashboardViewTemplateCheckDanglingBeanSql;
  }
  
  protected String getCheckDanglingBeansSql(){
    if( com_obviro_broadscope_dashboard_DashboardViewTemplateCheckDanglingBeansSql == null){
       com_obviro_broadscope_dashboard_DashboardViewTemplateCheckDanglingBeansSql = createCheckDanglingBeansSql();
    }
    return com_obviro_broadscope_dashboard_DashboardViewTemplateCheckDanglingBeansSql;
  }

  /**
   * Returns a new empty list on every call, so callers receive no index definitions for this
   * table.
   */
  public List<OWJDBCIndexEntry> getIndexEntries() {
    List<OWJDBCIndexEntry> _entries = new ArrayList<OWJDBCIndexEntry>();
    // NO INDEXES TO ADD
    
    return _entries;
  }
  /**
   * Returns the same name as tableName.
   */
  @Override
  public String getOriginalTableName() {
	  return originalTableName;
  }
  /**
   * Always false: the table name in use is the original one.
   */
  @Override
  public boolean isTableNameOverridden() {
	  return false;
  }
}
