/*
 * Maps RetentionPolicy beans to and from the retention_policy table through the shared MySQL JDBC
 * helper base class. On first use, initClassStaticSQL builds static column lists and the INSERT
 * and UPDATE text, and later calls reuse them through a static flag. createObject reads a
 * result-set row into a bean, and setParms binds a bean's values into a prepared INSERT or UPDATE.
 * Both must visit the columns in the same order as the lists built at init. The lock, delete,
 * select-for-update and query SQL are built lazily by base-class create methods and cached in
 * static fields shared by every instance.
 */
package com.obviro.broadscope.retention;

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

public class RetentionPolicyMSJDBCHelper extends OWMySQLBaseJDBCHelper implements IOWCustomJDBCHelper70
{
	
	/**
	 * Constant answer matching isAbstract, which also returns false.
	 */
	public static final boolean abstractClass = false;
	
	/**
	 * Table type handed back by getTableType.
	 */
	public static final int tableType = 1;
	

	private String wscom_dorado_broadscope_retention_RetentionPolicy = null;
	

	/**
	 *  Set once the class static SQL has been built; also used as the lock in initClassStaticSQL.
	 */
	private static Boolean com_obviro_broadscope_retention_RetentionPolicyStaticSQLInitFlag = Boolean.FALSE;
	
	/**
	 * Maximum lengths keyed by bean attribute name, shared by all instances; filled once by
	 * initMaxLenMap and read by getMaxLenByAttrib.
	 */
	private static TreeMap mlMapcom_dorado_broadscope_retention_RetentionPolicy = new TreeMap();
	

	public static final String tableName			= "retention_policy";
	public static final String originalTableName	= "retention_policy";
	public static final String collTableName		= "retention_policy_c";

	
	/**  List of all Encrypted  Attribute value pair of Parent class. May be NULL */
	protected static volatile ArrayList com_obviro_broadscope_retention_RetentionPolicyEncAttribList = null;

	/**  List of columns to be retrieved from the table. */
	public static ArrayList com_obviro_broadscope_retention_RetentionPolicyAttribList = null;
	/**
	  *  List of all Java Attribute and its corresponding Database Column Attribute value pair. This is calculated
	  *  by combining this class attribute list and its parent class attribute list.
	  *
	  * @see getAttribList
	  */
	public static ArrayList com_obviro_broadscope_retention_RetentionPolicyAttribListAll = null;
	/**  String of all attributes of a bean separated by comma.  */
	public static String com_obviro_broadscope_retention_RetentionPolicyAttribListSelect = null;
	/**  String for "select" all attributes.
	 *  @see getAttribListForSelect
	 */
	public static String com_obviro_broadscope_retention_RetentionPolicyAttribListSelectAll = null;
	/**  SQL string of an Insert statement. */
	public static String com_obviro_broadscope_retention_RetentionPolicyInsertStatement = null;
	/**  SQL string of an Update statement. */
	public static String com_obviro_broadscope_retention_RetentionPolicyUpdateStatement = null;
	
	/**  JDBC Lock statement */
	private static String com_obviro_broadscope_retention_RetentionPolicyLockSQLUseOID = null;
	/**  JDBC Lock statement */
	private static String com_obviro_broadscope_retention_RetentionPolicyLockSQLUseIn = null;
	/**  JDBC Lock statement */
	private static String com_obviro_broadscope_retention_RetentionPolicyLockSQLUseChunk = null;
	
	/**  JDBC Unlock statement */
	private static String com_obviro_broadscope_retention_RetentionPolicyUnlockSQLUseOID = null;
	/**  JDBC Unlock statement */
	private static String com_obviro_broadscope_retention_RetentionPolicyUnlockSQLUseIN = null;
	/**  JDBC Unlock statement */
	private static String com_obviro_broadscope_retention_RetentionPolicyUnlockSQLUseChunk = null;
	
	/**  JDBC Delete statement */
	private static String com_obviro_broadscope_retention_RetentionPolicyDeleteSQLUseOID = null;
	/**  JDBC Delete statement */
	private static String com_obviro_broadscope_retention_RetentionPolicyDeleteSQLUseIN = null;
	/**  JDBC Delete statement */
	private static String com_obviro_broadscope_retention_RetentionPolicyDeleteSQLUseChunk = null;

	/**  JDBC select for update statement */
	private static String com_obviro_broadscope_retention_RetentionPolicySelForUpdUseOID = null;
		
	/**  JDBC select for update statement */
	private static String com_obviro_broadscope_retention_RetentionPolicySelForUpdUseKey = null;
		
	private static String com_obviro_broadscope_retention_RetentionPolicySelForUpdUseKeyAck = null;
		
	/**  JDBC select for update statement */
	private static String com_obviro_broadscope_retention_RetentionPolicySelForUpdUseIN = null;
		
	/**  JDBC select for update statement */
	private static String com_obviro_broadscope_retention_RetentionPolicySelForUpdUseChunk = null;
		
	/**
	  * SELECT stmt for batch of 100 OIDs.
	  */
	private static String com_obviro_broadscope_retention_RetentionPolicySqlForQbOIDs = null;
	/**
	  * SELECT only OIDs stmt for batch of 100 OIDs.
	  */
	private static String com_obviro_broadscope_retention_RetentionPolicyOidOnlySqlForQbOIDs = null;
		;
	/**
	  * SELECT stmt for query by key.
	  */
	private static String com_obviro_broadscope_retention_RetentionPolicySqlForQbKey = null;
	/**
	  * SELECT Only OIDs stmt for query by key.
	  */
	private static String com_obviro_broadscope_retention_RetentionPolicyOidOnlySqlForQbKey = null;
	/**
	  * SELECT stmt for query by oid.
	  */
	private static String com_obviro_broadscope_retention_RetentionPolicySqlForQbOID = null;
	/**
	  * SELECT Only oid stmt for query by oid.
	  */
	private static String com_obviro_broadscope_retention_RetentionPolicyOidOnlySqlForQbOID = null;
	/**
	  * SELECT stmt for query by Class.
	  */
	private static String com_obviro_broadscope_retention_RetentionPolicySqlForQbClass = null;
	
	/**
	  * SELECT stmt for query WITHOUT MAX by Class.
	  */
	private static String com_obviro_broadscope_retention_RetentionPolicySqlForQbClassWOMax = null;
		;
	/**
	  * OIDONLY  SELECT stmt for query by Class.
	  */
	private static String com_obviro_broadscope_retention_RetentionPolicyOidOnlySqlForQbClass = null;
		;
	/**
	  * OIDONLY SELECT stmt for query  WITHOUT MAX by Class.
	  */
	private static String com_obviro_broadscope_retention_RetentionPolicyOidOnlySqlForQbClassWOMax = null;
		;
	/**  JDBC Check for Dangling statement */
	private static String com_obviro_broadscope_retention_RetentionPolicyCheckDanglingBeanSql = null;
	/**  JDBC Check for Dangling statement */
	private static String com_obviro_broadscope_retention_RetentionPolicyCheckDanglingBeansSql = null;
	
	
	/** constructor */
	public RetentionPolicyMSJDBCHelper() { 
		// Delegates to the locking-type constructor, so the default helper also gets the table
		// name attached.
		this(768);
	} 
	
	/** constructor */
	public RetentionPolicyMSJDBCHelper(boolean pInitialize) { 
		// Unlike the locking-type constructor, this one leaves baseJDBCTableName as the base class
		// set it.
		super(pInitialize);
	} 

 	/**
 	  * Creates a helper with the given locking type.
 	  */
	public RetentionPolicyMSJDBCHelper(int pLockingType) {
		super(pLockingType);
		
		// attach table definition
		if (baseJDBCTableName == null) {
	// Assigned only when the base constructor left it null, so a name already set there is kept.
	baseJDBCTableName = "retention_policy";
		}
	} 
	/**
	 * Builds the static column lists and the INSERT and UPDATE strings once per class; later calls
	 * return at the flag check.
	 */
	protected synchronized void initClassStaticSQL() { 
	synchronized(com_obviro_broadscope_retention_RetentionPolicyStaticSQLInitFlag) {
			if (com_obviro_broadscope_retention_RetentionPolicyStaticSQLInitFlag) {	
				return;
			}
			
			// The parent is initialized first because commonAttribList and
			// commonAttribListForSelect, appended below, come from the base class.
			if (!super.isClassStaticInitialized()) {
				super.initClassStaticSQL();
			}
			OWAttributeValuePair _avp = null;
			
	// Reset before rebuilding so the lists and strings are not appended to twice.
	com_obviro_broadscope_retention_RetentionPolicyAttribListAll = new ArrayList(0);
	com_obviro_broadscope_retention_RetentionPolicyAttribListSelectAll = "";
	com_obviro_broadscope_retention_RetentionPolicyInsertStatement = "";
	com_obviro_broadscope_retention_RetentionPolicyUpdateStatement = "";
	// The oid column is first in the full list, which makes it the first INSERT column and the
	// first bound parameter for a new entry in setParms.
	String _oidCol = "retention_policy_oid";
			_avp = new OWAttributeValuePair(_oidCol, "VARCHAR");
			com_obviro_broadscope_retention_RetentionPolicyAttribListAll.add(_avp);
	// The select text starts with the oid column alone; the own-column fragment below begins with
	// a comma so it can be appended directly.
	com_obviro_broadscope_retention_RetentionPolicyAttribListSelectAll = "Select " + _oidCol ;

			// java column length and type for each attribute.
			com_obviro_broadscope_retention_RetentionPolicyAttribList = new ArrayList(9);
			_avp = new OWAttributeValuePair("ow_dailydays", "BIGINT");
			com_obviro_broadscope_retention_RetentionPolicyAttribList.add(_avp);
			_avp = new OWAttributeValuePair("ow_description", "VARCHAR");
			com_obviro_broadscope_retention_RetentionPolicyAttribList.add(_avp);
			_avp = new OWAttributeValuePair("ow_hourlydays", "BIGINT");
			com_obviro_broadscope_retention_RetentionPolicyAttribList.add(_avp);
			_avp = new OWAttributeValuePair("ow_name", "VARCHAR");
			com_obviro_broadscope_retention_RetentionPolicyAttribList.add(_avp);
			_avp = new OWAttributeValuePair("ow_rawdays", "BIGINT");
			com_obviro_broadscope_retention_RetentionPolicyAttribList.add(_avp);
	// Starts with a comma, so getAttribListForSelect(false) returns text that has to follow
	// another column in a select list.
	com_obviro_broadscope_retention_RetentionPolicyAttribListSelect = ", ow_dailydays, ow_description, ow_hourlydays, ow_name, ow_rawdays";

	com_obviro_broadscope_retention_RetentionPolicyAttribListAll.addAll(com_obviro_broadscope_retention_RetentionPolicyAttribList);
	com_obviro_broadscope_retention_RetentionPolicyAttribListSelectAll = com_obviro_broadscope_retention_RetentionPolicyAttribListSelectAll + com_obviro_broadscope_retention_RetentionPolicyAttribListSelect;

	StringBuffer _b3 = new StringBuffer(200);
	com_obviro_broadscope_retention_RetentionPolicyAttribListSelectAll = com_obviro_broadscope_retention_RetentionPolicyAttribListSelectAll + 			_b3.toString();
				
	// Common columns are appended after the own columns, so they sit at the end of the INSERT
	// column list and after the five own columns in a read row.
	com_obviro_broadscope_retention_RetentionPolicyAttribListAll.addAll(commonAttribList);
	// Ends with " from ", so whoever uses this string must append a table name and any where
	// clause.
	com_obviro_broadscope_retention_RetentionPolicyAttribListSelectAll = com_obviro_broadscope_retention_RetentionPolicyAttribListSelectAll + 			commonAttribListForSelect + " from ";

	StringBuffer _insBuf = new StringBuffer(500);
	StringBuffer _updBuf = new StringBuffer(500);

	_insBuf.append("Insert into "); 
	_insBuf.append("retention_policy");
	_insBuf.append("(");
	_updBuf.append("Update "); 
	_updBuf.append("retention_policy");
	_updBuf.append(" Set ");

	String _seqAttribName = "retention_policy_seq";
	String _oidAttribName = "retention_policy_oid";
	// _first controls commas in the INSERT list and _addSeparator controls commas in the UPDATE
	// list; they are separate because the UPDATE skips some columns.
	boolean _first = true, _addSeparator = false;
	Iterator _it = com_obviro_broadscope_retention_RetentionPolicyAttribListAll.iterator();
	while (_it.hasNext()) {
		if (_first) {
			_first = false;
		}
		else {
			_insBuf.append(", "); 
		}
		_avp = (OWAttributeValuePair)_it.next();
		_insBuf.append(_avp.getAttributeName()); 
		// The sequence and oid columns are added to the INSERT but left out of the SET clause, so
		// an update never rewrites the row identity.
		if (_avp.getAttributeName().equals(_seqAttribName) || _avp.getAttributeName().equals(_oidAttribName)) {
			continue;
		}
		if (_addSeparator) {
			_updBuf.append(", "); 
		}
		else {
			_addSeparator = true;
		}
		_updBuf.append(_avp.getAttributeName()); 
		_updBuf.append(" = ?");
	}
	_insBuf.append(") values ("); 

	_first = true;
	// One placeholder per column in the full list; for example, six own columns plus N common
	// columns give 6 + N question marks.
	for (int i = 0; i < com_obviro_broadscope_retention_RetentionPolicyAttribListAll.size(); i++) {
		if (_first) {
			_first = false;
		}
		else {
			_insBuf.append(", "); 
		}
		_insBuf.append("?");
	}
	_insBuf.append(")");

	// Produces "where retention_policy_oid = ?", which is why setParms binds the oid last when
	// updating an existing entry.
	_updBuf.append(" where ");
	_updBuf.append("retention_policy");
	_updBuf.append("_oid = ?");

	com_obviro_broadscope_retention_RetentionPolicyInsertStatement = _insBuf.toString() ;
	com_obviro_broadscope_retention_RetentionPolicyUpdateStatement = _updBuf.toString() ;

			// Set only after both statement strings are assigned; the getters below check this
			// flag to decide whether to build.
			com_obviro_broadscope_retention_RetentionPolicyStaticSQLInitFlag = Boolean.TRUE;
		}
	}

	public String getJDBCTableName() {
		return "retention_policy";
	}

	public String getJDBCCollTableName() {
		return "retention_policy_c";
	}

	/**
	 * Adds this table to the parent's list, creating an empty list if the parent returns null, so
	 * the result runs from the parent tables to this one.
	 */
	public ArrayList getJDBCTableNames() {
		ArrayList _superList = super.getJDBCTableNames();
		if (_superList == null) {
			_superList = new ArrayList();
		}
		_superList.add("retention_policy");
		return _superList;
	}

	public boolean isAbstract() {
		return false;
	}
	public boolean isNoTableClass() {
		return false;
	}
	public boolean isBOMCompatible() {
		return true;
	}
	public int getTableType() {
		return tableType;
	}

	/**
	 * Builds a RetentionPolicy from the current row, or only its OID when pRtnObj is false; pPos
	 * is the last column already consumed and is advanced before each read.
	 */
	public Object createObject(Connection pConn, IOWBean pOWBean, ResultSet pRS, int pPos, boolean pRtnObj, ArrayList pToBeRetrieved, boolean pIsEntry) 
	throws Exception { 

		// check whether to return the OID only.
		if (!pRtnObj) {
			// In oid-only mode the OID is always taken from column 1, whatever pPos is.
			return new OWOID(pRS.getString(1));
		}

		RetentionPolicy _aBean = null;
		if (pOWBean == null) {
			// With no bean passed in, a new one is created by class name; otherwise the caller's
			// bean is filled in place.
			_aBean = (RetentionPolicy)OWUtility.newInstance("com.obviro.broadscope.retention.RetentionPolicy");
		}
		else {
			_aBean = (RetentionPolicy)pOWBean;
		}
		String _tmpStr = null;
		String _oid = null;
		
    	if (pIsEntry) {
    		collTypes = null;
    		_aBean.setNeedsData(this, false);
			// For an entry row the oid comes next; for example, with pPos 0 the oid is column 1,
			// daily days 2, hourly days 4, name 5 and raw days 6.
			pPos = pPos + 1;
			_oid = pRS.getString(pPos);
			// The handle is set from the row only when the bean has none, so an existing handle is
			// not replaced.
			if (_aBean.getHandle( true) == null) {
				_aBean.setHandle(this, new OWOID(_oid));
			}
		}
	pPos = pPos + 1;
	_aBean.setDailyDays(pRS.getLong(pPos), false, this);
	pPos = pPos + 1;
	// Steps over the ow_description column without reading it; setParms writes only a Y or N
	// marker there and puts the text into the bind-object map.
	pPos = pPos + 1;
	_aBean.setHourlyDays(pRS.getLong(pPos), false, this);
	pPos = pPos + 1;
	_aBean.setName(pRS.getString(pPos), false, this);
	pPos = pPos + 1;
	_aBean.setRawDays(pRS.getLong(pPos), false, this);
				
		// Common attributes start after the last own column read, so pPos must point at raw days
		// here.
		setCommonAttribsIntoOWBean(pRS, _aBean, pPos);
		
    	if (pIsEntry) {
    	collTypes = null;
		// Keyed beans refresh their key from the loaded values before being marked as not new.
		if (_aBean.isKeyed()) {
			_aBean.updateKEY();
		}
    	_aBean.setNewInstance(this, false);
    	}
		return _aBean;
	}

	/**
	 * Returns the shared static INSERT text, building it on first use; the bean and buffer
	 * arguments are not used.
	 */
	public String prepareInsertStatement(IOWBean pOWBean, StringBuffer pBuffer, boolean pIsEntry) 
		throws SQLException, Exception {
		if (!com_obviro_broadscope_retention_RetentionPolicyStaticSQLInitFlag) {
			initClassStaticSQL();
		}
		return RetentionPolicyMSJDBCHelper.com_obviro_broadscope_retention_RetentionPolicyInsertStatement;
	} 

	/**
	 * Returns the shared static UPDATE text, built on first use the same way as the INSERT.
	 */
	public String prepareUpdateStatement(IOWBean pOWBean, StringBuffer pBuffer, boolean pIsEntry) 
		throws SQLException, Exception {
		if (!com_obviro_broadscope_retention_RetentionPolicyStaticSQLInitFlag) {
			initClassStaticSQL();
		}
		
		return RetentionPolicyMSJDBCHelper.com_obviro_broadscope_retention_RetentionPolicyUpdateStatement;
	} 

	
	/**
	 * Binds bean values from pCount + 1 onward in the column order built at init, and returns the
	 * index of the last parameter bound so the caller can continue from there.
	 */
	public int setParms(Connection pConn, IOWBean pOWBean, PreparedStatement pStatement, Date pDate, String pUserID, String pSessionID, boolean pIsEntry, int pCount, Map pBindObjects,
	Statement pState, StringBuffer pParmBuffer) 
	throws SQLException, Exception {  
		
		int _count = pCount;
		OWJDBCTreeMapNode _mapNode = null;
		RetentionPolicy _aBean = (com.obviro.broadscope.retention.RetentionPolicy)pOWBean;

		if (pIsEntry) {
			// The oid is bound first only for a new entry, matching its position at the head of
			// the INSERT column list; for example, with pCount 0 the oid goes to 1 and the five
			// own columns to 2 through 6.
			if (_aBean.isNewInstance()) {
				_count = _count + 1;
				pStatement.setString(_count, _aBean.getHandle().getOID());
			}  				
			// The binary and collection-entry flags are cleared before binding; the description
			// step below sets the binary flag again when needed.
			_aBean.setBinary(false, this);
			_aBean.setOWVectorEntry(false, this);
			_aBean.setOWHashtableEntry(false, this);
		}

		// Check ow_dailyDays
 		_count = _count + 1;
		pStatement.setLong(_count, _aBean.getDailyDays());

		// Check ow_description
 		_count = _count + 1;
		// The column gets only Y or N; the actual text travels in pBindObjects under "Description"
		// and marks the bean as having binary data.
		if ( _aBean.getDescription() == null){
			pStatement.setString(_count, "N");
		}
		else {		
			pStatement.setString(_count, "Y");
			_mapNode = new OWJDBCTreeMapNode("Description", "S", "java.lang.String", null, _aBean.getDescription(), false);
			pBindObjects.put("Description", _mapNode);
			if (!_aBean.hasBinary()) {
		    	_aBean.setBinary(true, this);
			} // end has binary.
		}

		// Check ow_hourlyDays
 		_count = _count + 1;
		pStatement.setLong(_count, _aBean.getHourlyDays());

		// Check ow_name
 		_count = _count + 1;
		// Names over 200 characters are cut to their first 200, the same limit stored for Name in
		// the max-length map; a 250-character name is stored as characters 0 to 199.
		if (_aBean.getName() != null && _aBean.getName().length() > 200) {
			pStatement.setString(_count, _aBean.getName().substring(0,200));
		}
		else {
			pStatement.setString(_count, _aBean.getName());
		}

		// Check ow_rawDays
 		_count = _count + 1;
		pStatement.setLong(_count, _aBean.getRawDays());
		 			
    	if (pIsEntry) {
			// A new entry binds the common attributes for an INSERT; an existing one binds the
			// update set and then its oid for the trailing where clause.
			if (pOWBean.isNewInstance()) {
			    _count = setCommonAttribsIntoPreparedSQL(_aBean, pStatement, pDate, pUserID, pSessionID, _count, pBindObjects, pParmBuffer);
			}
			else {
			    _count = setCommonAttribsForPreparedUpdateSQL(_aBean, pStatement, pDate, pUserID, pSessionID, _count, pBindObjects, pParmBuffer);				
				_count = _count + 1;
				pStatement.setString(_count, _aBean.getHandle().getOID());
			}
    	} 
    	return _count;

	}
	
	/**
	 * Reports this class's flag, not the parent's; initClassStaticSQL checks the parent
	 * separately.
	 */
	public boolean isClassStaticInitialized() {
		return RetentionPolicyMSJDBCHelper.com_obviro_broadscope_retention_RetentionPolicyStaticSQLInitFlag;
	}
	/**
	 *  Returns the list of all attributes (including the parent object) and its corresponding Database column name and java data type.
	 *
	 *  @param pEntry includes Entry attributes if true.
	 *
	 *  @see com.obviro.common.utility.OWAttributeValuePair
	 */
	public ArrayList getAttribList(boolean pEntry) {
		// The full list holds the oid, the five own columns and the common columns; the other
		// holds only the five own columns.
		if (!com_obviro_broadscope_retention_RetentionPolicyStaticSQLInitFlag) {
			initClassStaticSQL();
		}
		if (pEntry)
			return RetentionPolicyMSJDBCHelper.com_obviro_broadscope_retention_RetentionPolicyAttribListAll;
		return RetentionPolicyMSJDBCHelper.com_obviro_broadscope_retention_RetentionPolicyAttribList;
	}
	/**
	 *  Returns the total count of attributes (including the parent object and the common attributes) which are
	 *  to be retrieved from the database table.
	 *
	 *  @param pEntry includes Entry attributes if true.
	 *
	 *  @see getAttribList
	 */
	public int getAttribsCount(boolean pEntry) {
		// Without entry attributes the count is the five own columns; with them it adds the oid
		// and the common columns.
		if (!com_obviro_broadscope_retention_RetentionPolicyStaticSQLInitFlag) {
			initClassStaticSQL();
		}
		if (pEntry)
			return com_obviro_broadscope_retention_RetentionPolicyAttribListAll.size();
		return com_obviro_broadscope_retention_RetentionPolicyAttribList.size();
	}
	/**
	 *  Returns a comma separated list of column names (including the parent object and the common attributes) 
	 *  which are to be retrieved from the database table.
	 *
	 *  @param pEntry includes Entry attributes if true.
	 *
	 *  @see getAttribList
	 */
	public String getAttribListForSelect(boolean pEntry) {
		// With entry attributes this returns the full "Select ... from " text; without them, only
		// the comma-led own-column fragment.
		if (!com_obviro_broadscope_retention_RetentionPolicyStaticSQLInitFlag) {
			initClassStaticSQL();
		}
		if (pEntry)
			return com_obviro_broadscope_retention_RetentionPolicyAttribListSelectAll;
		return com_obviro_broadscope_retention_RetentionPolicyAttribListSelect;
	}

	/**
	* Returns the list of attributes which are needed to be stored as encrypted data
 	* inside the database.
	*
	*/
	public ArrayList getEncryptedAttribList() {

		// Built once from the parent's encrypted list with no columns of this class added, then
		// kept in the static field.
		if (com_obviro_broadscope_retention_RetentionPolicyEncAttribList == null ) {

			// create this class specific encrypted attriute list.
			ArrayList _encList = new ArrayList(10);
			// get the attribute list from its parent.			
			// add both the list to the class static holder.
			_encList.addAll(super.getEncryptedAttribList());
			com_obviro_broadscope_retention_RetentionPolicyEncAttribList = _encList;

		}

		return com_obviro_broadscope_retention_RetentionPolicyEncAttribList;
	}

	public static void initMaxLenMap() {

		// Returns without locking once any entry exists, since the map is filled only inside the
		// block below.
		if (mlMapcom_dorado_broadscope_retention_RetentionPolicy.size() > 0)
			return;

		synchronized (mlMapcom_dorado_broadscope_retention_RetentionPolicy) {
			// The dummy entry keeps the map non-empty even for a class with no length limits of
			// its own, so later size checks skip the fill.
			mlMapcom_dorado_broadscope_retention_RetentionPolicy.put(MAX_LEN_MAP_DUMMY, new Integer(0));
			mlMapcom_dorado_broadscope_retention_RetentionPolicy.put("Description", new Integer(1000));
			mlMapcom_dorado_broadscope_retention_RetentionPolicy.put("Name", new Integer(200));
	
		}

	}
	
	/**
	 * Looks up this class's limit first and falls back to the parent's for names it does not hold,
	 * such as common attributes.
	 */
	protected int getMaxLenByAttrib(String pName) {
	
		if (mlMapcom_dorado_broadscope_retention_RetentionPolicy.size() == 0)
			initMaxLenMap();
		Object _maxLen = mlMapcom_dorado_broadscope_retention_RetentionPolicy.get(pName);
		if ( _maxLen == null) {
			return super.getMaxLenByAttrib(pName);
		}		
		else { 
			return ((Integer)_maxLen).intValue();
		}

	}

	/**
	 * Each getter below builds its SQL through the matching base-class create method on first call
	 * and caches it in a static field, so later calls from any instance reuse the same text.
	 */
	protected String getLockByTableSQLUseOID() {
		if (com_obviro_broadscope_retention_RetentionPolicyLockSQLUseOID == null) {
			com_obviro_broadscope_retention_RetentionPolicyLockSQLUseOID = createLockByTableSQLUseOID();
		}
		return com_obviro_broadscope_retention_RetentionPolicyLockSQLUseOID;									
	}
	
	/**
	 * Lock statement for a list of OIDs, cached the same way.
	 */
	protected String getLockByTableSQLUseIN() {
		if (com_obviro_broadscope_retention_RetentionPolicyLockSQLUseIn == null) {
			com_obviro_broadscope_retention_RetentionPolicyLockSQLUseIn = createLockByTableSQLUseIN();
		}
		return com_obviro_broadscope_retention_RetentionPolicyLockSQLUseIn;											
	}

	/**
	 * Lock statement for a chunk, cached on first use.
	 */
	protected String getLockByTableSQLUseChunk() {
		if (com_obviro_broadscope_retention_RetentionPolicyLockSQLUseChunk == null) {
			com_obviro_broadscope_retention_RetentionPolicyLockSQLUseChunk =  createLockByTableSQLUseChunk();
		}
		return com_obviro_broadscope_retention_RetentionPolicyLockSQLUseChunk;											
	}
	
	/**
	 * Unlock counterparts of the three lock statements above, each cached separately.
	 */
	protected String getUnLockByTableSQLUseOID() {
		if (com_obviro_broadscope_retention_RetentionPolicyUnlockSQLUseOID == null) {
			com_obviro_broadscope_retention_RetentionPolicyUnlockSQLUseOID = createUnLockByTableSQLUseOID();
		}
		return com_obviro_broadscope_retention_RetentionPolicyUnlockSQLUseOID;											
	}
	
	protected String getUnLockByTableSQLUseIN() {
		if (com_obviro_broadscope_retention_RetentionPolicyUnlockSQLUseIN == null) {
			com_obviro_broadscope_retention_RetentionPolicyUnlockSQLUseIN = createUnLockByTableSQLUseIN();
		}
		return com_obviro_broadscope_retention_RetentionPolicyUnlockSQLUseIN;											
	}

	protected String getUnLockByTableSQLUseChunk() {
		if (com_obviro_broadscope_retention_RetentionPolicyUnlockSQLUseChunk == null) {
			com_obviro_broadscope_retention_RetentionPolicyUnlockSQLUseChunk =  createUnLockByTableSQLUseChunk();
		}
		return com_obviro_broadscope_retention_RetentionPolicyUnlockSQLUseChunk;											
	}
	
	/**
	 * Delete statements by OID, by list and by chunk, built and cached the same way.
	 */
	protected String getDeleteByTableSQLUseOID() {
		if (com_obviro_broadscope_retention_RetentionPolicyDeleteSQLUseOID == null) {
			com_obviro_broadscope_retention_RetentionPolicyDeleteSQLUseOID = createDeleteByTableSQLUseOID();
		}
		return com_obviro_broadscope_retention_RetentionPolicyDeleteSQLUseOID;											
	}
	
	protected String getDeleteByTableSQLUseIN() {
		if (com_obviro_broadscope_retention_RetentionPolicyDeleteSQLUseIN == null) {
			com_obviro_broadscope_retention_RetentionPolicyDeleteSQLUseIN = createDeleteByTableSQLUseIN();
		}
		return com_obviro_broadscope_retention_RetentionPolicyDeleteSQLUseIN;											
	}

	protected String getDeleteByTableSQLUseChunk() {
		if (com_obviro_broadscope_retention_RetentionPolicyDeleteSQLUseChunk == null) {
			com_obviro_broadscope_retention_RetentionPolicyDeleteSQLUseChunk =  createDeleteByTableSQLUseChunk();
		}
		return com_obviro_broadscope_retention_RetentionPolicyDeleteSQLUseChunk;											
	}
			

	/**
	 * Select-for-update statements by OID, by list, by chunk and by key, each cached on first use.
	 */
	protected String getSelForUpdByTblUseOIDSQL() {
	
		if (com_obviro_broadscope_retention_RetentionPolicySelForUpdUseOID == null) {
			com_obviro_broadscope_retention_RetentionPolicySelForUpdUseOID = createSelForUpdByTblUseOIDSQL();
		}
		return com_obviro_broadscope_retention_RetentionPolicySelForUpdUseOID;		
	}
	
	protected String getSelForUpdByTblUseINSQL() {
	
		if (com_obviro_broadscope_retention_RetentionPolicySelForUpdUseIN == null) {
			com_obviro_broadscope_retention_RetentionPolicySelForUpdUseIN = createSelForUpdByTblUseINSQL();
		}
		return com_obviro_broadscope_retention_RetentionPolicySelForUpdUseIN;		
	}

	protected String getSelForUpdByTblUseChunkSQL() {
	
		if (com_obviro_broadscope_retention_RetentionPolicySelForUpdUseChunk == null) {
			com_obviro_broadscope_retention_RetentionPolicySelForUpdUseChunk = createSelForUpdByTblUseChunkSQL();
		}
		return com_obviro_broadscope_retention_RetentionPolicySelForUpdUseChunk;		
	}
	

	protected String getSelForUpdByTblUseKeySQL() {
	
		if (com_obviro_broadscope_retention_RetentionPolicySelForUpdUseKey == null) {
			com_obviro_broadscope_retention_RetentionPolicySelForUpdUseKey = createSelForUpdByTblUseKeySQL();
		}
		return com_obviro_broadscope_retention_RetentionPolicySelForUpdUseKey;
	}

	/**
	 * Full-row select for a batch of up to 100 OIDs; the getter below is its oid-only form.
	 */
	protected String getSqlForQueryByOIDsInBatchOf100() {
	
		if (com_obviro_broadscope_retention_RetentionPolicySqlForQbOIDs == null) {
			com_obviro_broadscope_retention_RetentionPolicySqlForQbOIDs = createSqlForQueryByOIDsInBatchOf100();
		}
		return com_obviro_broadscope_retention_RetentionPolicySqlForQbOIDs;		
	}

	protected String getOIDSqlForQueryByOIDsInBatchOf100() {
	
		if (com_obviro_broadscope_retention_RetentionPolicyOidOnlySqlForQbOIDs == null) {
			com_obviro_broadscope_retention_RetentionPolicyOidOnlySqlForQbOIDs = createOIDSqlForQueryByOIDsInBatchOf100();
		}
		return com_obviro_broadscope_retention_RetentionPolicyOidOnlySqlForQbOIDs;		
	}

	/**
	 * Query-by-key statements, full row and oid only, cached separately.
	 */
	protected String getSqlForQueryByKey() {
	
		if (com_obviro_broadscope_retention_RetentionPolicySqlForQbKey == null) {
			com_obviro_broadscope_retention_RetentionPolicySqlForQbKey = createSqlForQueryByKey();
		}
		return com_obviro_broadscope_retention_RetentionPolicySqlForQbKey;		
	}

	protected String getOidOnlySqlForQueryByKey() {
	
		if (com_obviro_broadscope_retention_RetentionPolicyOidOnlySqlForQbKey == null) {
			com_obviro_broadscope_retention_RetentionPolicyOidOnlySqlForQbKey = createOidOnlySqlForQueryByKey();
		}
		return com_obviro_broadscope_retention_RetentionPolicyOidOnlySqlForQbKey;		
	}


	/**
	 * Query-by-oid statements in both forms, cached on first use.
	 */
	protected String getSqlForQueryByOID() {
		if (com_obviro_broadscope_retention_RetentionPolicySqlForQbOID == null) {
			com_obviro_broadscope_retention_RetentionPolicySqlForQbOID = createSqlForQueryByOID();
		}
		return com_obviro_broadscope_retention_RetentionPolicySqlForQbOID;		
	}

	protected String getOidOnlySqlForQueryByOID() {
	
		if (com_obviro_broadscope_retention_RetentionPolicyOidOnlySqlForQbOID == null) {
			com_obviro_broadscope_retention_RetentionPolicyOidOnlySqlForQbOID = createOidOnlySqlForQueryByOID();
		}
		return com_obviro_broadscope_retention_RetentionPolicyOidOnlySqlForQbOID;		
	}

	/**
	 * Query-by-class statements, with and without the max form, each in full-row and oid-only
	 * versions.
	 */
	protected String getSqlForQueryByClass() {
	
		if (com_obviro_broadscope_retention_RetentionPolicySqlForQbClass == null) {
			com_obviro_broadscope_retention_RetentionPolicySqlForQbClass = createSqlForQueryByClass();
		}
		return com_obviro_broadscope_retention_RetentionPolicySqlForQbClass;		
	}

	protected String getSqlForQueryByClassWOMax() {
	
		if (com_obviro_broadscope_retention_RetentionPolicySqlForQbClassWOMax == null) {
			com_obviro_broadscope_retention_RetentionPolicySqlForQbClassWOMax = createSqlForQueryByClassWOMax();
		}
		return com_obviro_broadscope_retention_RetentionPolicySqlForQbClassWOMax;		
	}

	protected String getOidOnlySqlForQueryByClass() {
	
		if (com_obviro_broadscope_retention_RetentionPolicyOidOnlySqlForQbClass == null) {
			com_obviro_broadscope_retention_RetentionPolicyOidOnlySqlForQbClass = createOidOnlySqlForQueryByClass();
		}
		return com_obviro_broadscope_retention_RetentionPolicyOidOnlySqlForQbClass;		
	}

	protected String getOidOnlySqlForQueryByClassWOMax() {
	
		if (com_obviro_broadscope_retention_RetentionPolicyOidOnlySqlForQbClassWOMax == null) {
			com_obviro_broadscope_retention_RetentionPolicyOidOnlySqlForQbClassWOMax = createOidOnlySqlForQueryByClassWOMax();
		}
		return com_obviro_broadscope_retention_RetentionPolicyOidOnlySqlForQbClassWOMax;		
	}

	/**
	 * Single-bean dangling check, cached on first use; the next getter is the list form.
	 */
	protected String getCheckDanglingBeanSql() {
	
		if (com_obviro_broadscope_retention_RetentionPolicyCheckDanglingBeanSql == null) {
			com_obviro_broadscope_retention_RetentionPolicyCheckDanglingBeanSql = createCheckDanglingBeanSql();
		}
		return com_obviro_broadscope_retention_RetentionPolicyCheckDanglingBeanSql;		
	}
	/**
	 *   returns the SQL statement for Check for Dangling  with IN query.
	 */
	protected String getCheckDanglingBeansSql() {
	
		if (com_obviro_broadscope_retention_RetentionPolicyCheckDanglingBeansSql == null) {
			com_obviro_broadscope_retention_RetentionPolicyCheckDanglingBeansSql = createCheckDanglingBeansSql();
		}
		return com_obviro_broadscope_retention_RetentionPolicyCheckDanglingBeansSql;
	}
	
	/**
	 * No index entries are declared for this table; a new empty list is returned on each call.
	 */
	public List<OWJDBCIndexEntry> getIndexEntries() {
		List<OWJDBCIndexEntry> _entries = new ArrayList<OWJDBCIndexEntry>();
		return _entries;
	}

	/**
	 * Returns the same constant that getJDBCTableName returns as a literal.
	 */
	public String getOriginalTableName() {
		return tableName;
	}
    
  	public boolean isTableNameOverridden() {
  		return false;	
  	}

}
