package com.obviro.broadscope.polling;

import com.obviro.core.beangeneration.OWJDBCIndexEntry;
import com.obviro.core.jdbchelper.IOWCustomJDBCHelper70;
import com.obviro.core.jdbchelper.OWJDBCTreeMapNode;
import com.obviro.core.jdbchelper.OWMySQLBaseJDBCHelper;

import java.util.ArrayList;
import java.util.List;

/**
* Persistence helper for com.obviro.broadscope.polling.PollingAttributeRangeDO.
* @see com.obviro.broadscope.polling.PollingAttributeRangeDO
*/
public class PollingAttributeRangeDOMSJDBCHelper extends OWMySQLBaseJDBCHelper implements IOWCustomJDBCHelper70
{
	/** <code>boolean</code> that indicates if class is abstract */
	public static final boolean abstractClass = false;
	/**
	* The table type of the class; 1 means the class is mapped to its own table.
	*/
	public static final int tableType = 1;
	private String wscom_dorado_broadscope_polling_PollingAttributeRangeDO = null;
	// static initializer flag for this class.
	private static Boolean com_obviro_broadscope_polling_PollingAttributeRangeDOStaticSQLInitFlag = Boolean.FALSE;
	// maxlength map for max length for each attribute
	private static java.util.TreeMap mlMapcom_dorado_broadscope_polling_PollingAttributeRangeDO = new java.util.TreeMap();

	/**
	 * Column names such as pmpollingattrrange_oid and pmpollingattrrange_seq, and every statement
	 * built here, are derived from this name.
	 */
	public static final String tableName = "pmpollingattrrange";
	public static final String originalTableName = "pmpollingattrrange";
	/** Name of the collection table, it is the table name + _c */
	public static final String collTableName = "pmpollingattrrange_c";


	/**
	 * Built lazily by getEncryptedAttribList. It only ever holds the base class entries, since
	 * this class adds no encrypted attributes of its own.
	 */
	protected static volatile java.util.ArrayList com_obviro_broadscope_polling_PollingAttributeRangeDOEncAttribList = null;
	/** ArrayList that contain the attribute name and type for insert, does not include common attributes*/
	public static java.util.ArrayList com_obviro_broadscope_polling_PollingAttributeRangeDOAttribList = null;
	/** ArrayList that contain the attribute name and type for insert, including common attributes*/
	public static java.util.ArrayList com_obviro_broadscope_polling_PollingAttributeRangeDOAttribListAll = null;
	/** The string used in a select statement for all the attributes*/
	public static String com_obviro_broadscope_polling_PollingAttributeRangeDOAttribListSelect = null;
	/** The string used in a select statement for all the attributes and system defined attrib*/
	public static String com_obviro_broadscope_polling_PollingAttributeRangeDOAttribListSelectAll = null;
	/** The Insert statement*/
	public static String com_obviro_broadscope_polling_PollingAttributeRangeDOInsertStatement = null;
	/** The update statement*/
	public static String com_obviro_broadscope_polling_PollingAttributeRangeDOUpdateStatement = null;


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

	// for queryByOIDs
	private static String com_obviro_broadscope_polling_PollingAttributeRangeDOSqlForQbOIDs = null;
	private static String com_obviro_broadscope_polling_PollingAttributeRangeDOOidOnlySqlForQbOIDs = null;

	// for QueryByKeySingle
	private static String com_obviro_broadscope_polling_PollingAttributeRangeDOSqlForQbKey = null;
	private static String com_obviro_broadscope_polling_PollingAttributeRangeDOOidOnlySqlForQbKey = null;
	
	// for QueryByOID
	private static String com_obviro_broadscope_polling_PollingAttributeRangeDOSqlForQbOID = null;
	private static String com_obviro_broadscope_polling_PollingAttributeRangeDOOidOnlySqlForQbOID = null;
	
	// for QueryByClass
	private static String com_obviro_broadscope_polling_PollingAttributeRangeDOSqlForQbClass = null;
	private static String com_obviro_broadscope_polling_PollingAttributeRangeDOOidOnlySqlForQbClass = null;

	private static String com_obviro_broadscope_polling_PollingAttributeRangeDOSqlForQbClassWOMax = null;
	private static String com_obviro_broadscope_polling_PollingAttributeRangeDOOidOnlySqlForQbClassWOMax = null;

	
	// 	check dangling polymorphic reference sql
	private static String com_obviro_broadscope_polling_PollingAttributeRangeDOCheckDanglingBeanSql = null;
	private static String com_obviro_broadscope_polling_PollingAttributeRangeDOCheckDanglingBeansSql = null;
	/**
	* Constructor
	*/
	public PollingAttributeRangeDOMSJDBCHelper() {
		// Delegates to the locking-type constructor so the default base table name is applied as
		// well.
		this(768);
	}

	/**
	 * Unlike the locking-type constructor, this one does not default baseJDBCTableName.
	 */
	public PollingAttributeRangeDOMSJDBCHelper(boolean pInitialize) {
		super(pInitialize);
	}

	public PollingAttributeRangeDOMSJDBCHelper(int pLockingType) {
		super(pLockingType);
		// The table name is filled in only when the base constructor left it unset, so a name set
		// there is kept.
		if (baseJDBCTableName == null) baseJDBCTableName = "pmpollingattrrange";
	}
	
	/**
	* Initialize static sql data.<p>
	* All data lists (arraylists) must be initialized
	*/
	@Override
	protected synchronized void initClassStaticSQL()
	{
		// The flag check lets repeated calls return without rebuilding the shared static lists and
		// statements.
		synchronized (PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOStaticSQLInitFlag) {
			if (PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOStaticSQLInitFlag.booleanValue()) return;

			// call super initialization first
			if (!super.isClassStaticInitialized()) {
				// Base initialization runs first because commonAttribList and
				// commonAttribListForSelect, read below, are not declared in this class.
				super.initClassStaticSQL();
			}
			com.obviro.common.utility.OWAttributeValuePair _avp = null;
			// The derived statics are reset so the lists and strings below are built from scratch.
			PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOAttribListAll = new java.util.ArrayList(0);
			PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOAttribListSelectAll = "";
			PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOInsertStatement = "";
			PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOUpdateStatement = "";

			// put the system defined attributes into the list
			// oid. First for all attribute
			final String _oidCol = PollingAttributeRangeDOMSJDBCHelper.tableName + "_oid";
			// The oid column is always the first entry of AttribListAll. setParms binds it first
			// for new entries to match this.
			_avp = new com.obviro.common.utility.OWAttributeValuePair(_oidCol,"VARCHAR");
			// 	Add the attribute type to a list of all attributes
			PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOAttribListAll.add(_avp);
			PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOAttribListSelectAll = "Select " + _oidCol;

			// For the attributes for this class.
			PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOAttribList = new java.util.ArrayList(10);
				// Column order here must match the select fragment below, the read order in
				// createObject and the bind order in setParms: colorrgb, lowerbound,
				// lowerboundinclusive, name, upperbound, upperboundinclusive.
				_avp = new com.obviro.common.utility.OWAttributeValuePair("ow_colorrgb","INT");
				PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOAttribList.add(_avp);
					_avp = new com.obviro.common.utility.OWAttributeValuePair("ow_lowerbound","DOUBLE");
				PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOAttribList.add(_avp);
					_avp = new com.obviro.common.utility.OWAttributeValuePair("ow_lowerboundinclusive","CHAR");
				PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOAttribList.add(_avp);
					_avp = new com.obviro.common.utility.OWAttributeValuePair("ow_name","VARCHAR");
				PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOAttribList.add(_avp);
					_avp = new com.obviro.common.utility.OWAttributeValuePair("ow_upperbound","DOUBLE");
				PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOAttribList.add(_avp);
					_avp = new com.obviro.common.utility.OWAttributeValuePair("ow_upperboundinclusive","CHAR");
				PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOAttribList.add(_avp);
			// Starts with a comma because it is appended after the oid column. Callers using the
			// non-entry fragment on its own must supply the column that comes before it.
			PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOAttribListSelect = ", ow_colorrgb, ow_lowerbound, ow_lowerboundinclusive, ow_name, ow_upperbound, ow_upperboundinclusive";

			// add this class's attributes to the "AttribListAll"
			PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOAttribListAll.addAll(PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOAttribList);

			// make AttribListSelectAll
			PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOAttribListSelectAll = PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOAttribListSelectAll + PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOAttribListSelect;

			StringBuffer _extraBuf = new StringBuffer(200);
			PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOAttribListSelectAll = PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOAttribListSelectAll + _extraBuf.toString();
			PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOAttribListAll.addAll(commonAttribList);
			// Common columns follow this class's columns. The string ends in " from " so the
			// caller appends the table, giving the shape: Select pmpollingattrrange_oid,
			// ow_colorrgb, ..., ow_upperboundinclusive<common columns> from
			PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOAttribListSelectAll = PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOAttribListSelectAll + commonAttribListForSelect + " from ";
			// construct the insert statement.
			StringBuffer _insBuf = new StringBuffer(500);
			StringBuffer _updBuf = new StringBuffer(500);
			// Insert lists every column in AttribListAll. Update sets every column except the
			// sequence and oid columns, and keys on the oid.
			_insBuf.append("Insert into ");
			_insBuf.append(PollingAttributeRangeDOMSJDBCHelper.tableName);
			_insBuf.append("(");
			_updBuf.append("Update ");
			_updBuf.append(PollingAttributeRangeDOMSJDBCHelper.tableName);
			_updBuf.append(" Set ");
			// Any column with one of these names is left out of the Set clause.
			final String _seqAttribName = PollingAttributeRangeDOMSJDBCHelper.tableName + "_seq";
			final String _oidAttribName = PollingAttributeRangeDOMSJDBCHelper.tableName + "_oid";
			boolean _first = true;
			boolean _addSeparator = false;
			for (java.util.Iterator _it = PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOAttribListAll.iterator();_it.hasNext();) {
				if (_first) _first = false;
				else _insBuf.append(", ");
				_avp = (com.obviro.common.utility.OWAttributeValuePair)_it.next();
				_insBuf.append(_avp.getAttributeName());
				// The sequence and oid columns are not part of the update statement
				if (!_avp.getAttributeName().equals(_seqAttribName) && !_avp.getAttributeName().equals(_oidAttribName)){
					// _addSeparator is tracked apart from _first because the skipped oid column
					// comes first, so the first Set item is not the first list item.
					if (_addSeparator) _updBuf.append(", ");
					else _addSeparator = true;
					_updBuf.append(_avp.getAttributeName());
					_updBuf.append(" = ?");
				}
			}
			_insBuf.append(") values (");
			_first = true;
			// There is one placeholder per column. With the oid, the 6 own columns and n common
			// ones, the insert takes 7 + n parameters.
			for (int i = 0; i < PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOAttribListAll.size(); i++) {
				if (_first) _first = false;
				else _insBuf.append(", ");
				_insBuf.append("?");
			}
			_insBuf.append(")");
			// The oid is bound last, after all Set values. setParms does this for existing
			// entries.
			_updBuf.append(" where ");
			_updBuf.append(PollingAttributeRangeDOMSJDBCHelper.tableName);
			_updBuf.append("_oid = ?");

			com_obviro_broadscope_polling_PollingAttributeRangeDOInsertStatement = _insBuf.toString();
			com_obviro_broadscope_polling_PollingAttributeRangeDOUpdateStatement = _updBuf.toString();
			// The flag is set only after both statements are assigned, so a true flag means all
			// the statics above are built.
			com_obviro_broadscope_polling_PollingAttributeRangeDOStaticSQLInitFlag = Boolean.TRUE;
		}
	}

	/**
	* Returns the table name to be used.
	*/
	public String getJDBCTableName() {
		return PollingAttributeRangeDOMSJDBCHelper.tableName;
	}
	/**
	* Returns the collection table name to be used.
	*/
	public String getJDBCCollTableName() {
		return PollingAttributeRangeDOMSJDBCHelper.collTableName;
	}

	/**
	* Returns all the tablenames by an object.
	*/
	@Override
    public java.util.ArrayList getJDBCTableNames() {
		// Extends the base class list with this table. A null list from the base is replaced by a
		// new one.
		java.util.ArrayList _superList = super.getJDBCTableNames();
		if (_superList == null) {
			_superList = new java.util.ArrayList();
		}
		_superList.add(tableName);
		return  _superList;
	}

	/**
	* Used to determine if the Class is abstract.
	*/
	public boolean isAbstract()
	{
		return abstractClass;
	}

	/**
	 * Always false: this class has its own table, as tableType 1 states.
	 */
	public boolean isNoTableClass()
	{
		return false;
	}

	/**
	* A flag that determines if this bean class is compatible with the BOM (Business Operation Model)
	* component data model operations.
	* @return boolean The boolean flag indicating if this bean class is compatible with the BOM (if any)
	*/
	public boolean isBOMCompatible()
	{
		return true;
	}
	/**
	* A flag that determines which tableType this class uses.
	* @return int The table type
	*/
	public int getTableType()
	{
		return PollingAttributeRangeDOMSJDBCHelper.tableType;
	}

	/**
	 * Initialize the bean with the attributes values retrieved from the database
	 * @param pConn The java.sql.Connection connection
	 * @param pOWBean The OWBean to initialize; if null, a new bean is created.
	 * @param pRS The ResultSet that contains the attribute values.
	 * @param pPos The position in the result set before the attributes of this bean
	 * @param pRtnObj Indicates if it has to return a real bean (false, will return the OID)
	 * @param pToBeRetrieved The attribute list to be retrieved (not used here)
	 * @return Object The OWBean initialized
	 */

	public Object createObject(
			java.sql.Connection pConn,
			com.obviro.runtime.IOWBean pOWBean,
			java.sql.ResultSet pRS,
			int pPos,
			boolean pRtnObj,
			java.util.ArrayList pToBeRetrieved,
			boolean pIsEntry
		) throws java.lang.Exception {
		// When no bean is requested, only the OID is returned, read from column 1 regardless of
		// pPos.
		if (!pRtnObj) {
			return new com.obviro.common.utility.OWOID(pRS.getString(1));
		}
		com.obviro.broadscope.polling.PollingAttributeRangeDO _aBean = null;
		if (pOWBean == null) {
			_aBean = (com.obviro.broadscope.polling.PollingAttributeRangeDO)com.obviro.common.utility.OWUtility.newInstance("com.obviro.broadscope.polling.PollingAttributeRangeDO");
		} else {
			_aBean = (com.obviro.broadscope.polling.PollingAttributeRangeDO)pOWBean;
		}
		String _tmpStr = null;
		// For system defined attributes
		String _oid = null;
		if (pIsEntry) {
			this.collTypes = null;
        	_aBean.setNeedsData(this, false);
            // pPos points before the next column and JDBC columns are 1-based, so each read
            // increments first. For example, with pPos 0 the oid comes from column 1 and
            // ow_colorrgb from column 2.
            pPos ++;
            _oid = pRS.getString(pPos);
            // set handle after object is created
			// check if handle is already set
			if (_aBean.getHandle(true) == null) {
				_aBean.setHandle(this, new com.obviro.common.utility.OWOID(_oid));
			}
		}
		pPos++;
		_aBean.setColorRGB(pRS.getInt(pPos), false, this);
		pPos++;
		_aBean.setLowerBound(pRS.getDouble(pPos), false, this);
		pPos++;
		// The CHAR inclusive flags are read and written as booleans, so their stored form is left
		// to the JDBC driver.
		_aBean.setLowerBoundInclusive(pRS.getBoolean(pPos), false, this);
		pPos++;
		_aBean.setName(pRS.getString(pPos), false, this);
		pPos++;
		_aBean.setUpperBound(pRS.getDouble(pPos), false, this);
		pPos++;
		_aBean.setUpperBoundInclusive(pRS.getBoolean(pPos), false, this);

		// Copy the common attributes (like created, properties)
        setCommonAttribsIntoOWBean(pRS, _aBean, pPos);

		// finish initializing the entry
        if(pIsEntry) {
			this.collTypes = null;
        	// The key is recomputed from the loaded values. Clearing the new-instance flag makes
        	// setParms bind this bean as an update on the next save.
        	if(_aBean.isKeyed()) {
				_aBean.updateKEY();
        	}
			_aBean.setNewInstance(this, false);
        }
		return _aBean;
	}


	/**
	* Returns the insert statement.
	*/
	public String prepareInsertStatement(
			com.obviro.runtime.IOWBean pOWBean,
			StringBuffer pBuffer,
			boolean pIsEntry
		) throws java.sql.SQLException, java.lang.Exception
	{
		// Initialize static sql data
		if (!PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOStaticSQLInitFlag) this.initClassStaticSQL();
		// The same statement is returned for every bean. It is built once, on first use.
		return PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOInsertStatement;
	}

	public String prepareUpdateStatement(
			com.obviro.runtime.IOWBean pOWBean,
			StringBuffer pBuffer,
			boolean pIsEntry
		) throws java.sql.SQLException, java.lang.Exception
	{
		// Initialize static sql data
		if (!PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOStaticSQLInitFlag) this.initClassStaticSQL();
		// Like the insert statement, this is shared by all beans and ends with the oid condition.
		return PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOUpdateStatement;
	}

	/**
	 * Binds this bean's values starting after index pCount and returns the running parameter
	 * index. The bind order must match the column order of the insert and update statements.
	 */
	public int setParms(
			java.sql.Connection pConn,
			com.obviro.runtime.IOWBean pOWBean,
			java.sql.PreparedStatement pStatement,
			java.util.Date pDate,
			String pUserID, // UserID
			String pSessionID, // Sessionid
			boolean pIsEntry, // Is it an entry
			int pCount,
			java.util.Map pBindObjects,
			java.sql.Statement pState,
			StringBuffer pParmBuffer) throws java.sql.SQLException, java.lang.Exception
	{
		int _count = pCount;

		OWJDBCTreeMapNode _mapNode = null;
		com.obviro.broadscope.polling.PollingAttributeRangeDO _aBean = (com.obviro.broadscope.polling.PollingAttributeRangeDO)pOWBean;
		if(pIsEntry)
		{
			// for system attributes
			if (_aBean.isNewInstance()) {
				// The oid is bound here only for inserts, where it is the first column. Updates
				// bind it last, in the where clause.
				_count++;
				pStatement.setString(_count, _aBean.getHandle().getOID());
			}
			// These entry flags are cleared on every save, whether insert or update.
			_aBean.setBinary(false, this);
			_aBean.setOWVectorEntry(false, this);
			_aBean.setOWHashtableEntry(false, this);
		}
		_count++;
		pStatement.setInt(_count,_aBean.getColorRGB());
		_count++;
		pStatement.setDouble(_count,_aBean.getLowerBound());
		_count++;
		pStatement.setBoolean(_count,_aBean.getLowerBoundInclusive());
		_count++;
		// Names longer than 50 characters are cut to 50, the limit held in the max-length map. For
		// example, a 60-character name stores its first 50 characters. A null name is bound as is.
		if (_aBean.getName() != null && _aBean.getName().length() > 50) {
			pStatement.setString(_count,_aBean.getName().substring(0, 50));
		} else {
			pStatement.setString(_count,_aBean.getName());
		}
		_count++;
		pStatement.setDouble(_count,_aBean.getUpperBound());
		_count++;
		pStatement.setBoolean(_count,_aBean.getUpperBoundInclusive());

		if (pIsEntry) {
			// add the common attributes
			if (pOWBean.isNewInstance()) {
				// New entries append the common columns after this class's columns, matching the
				// insert column order.
				_count = setCommonAttribsIntoPreparedSQL(
					_aBean, pStatement, pDate, pUserID, pSessionID, _count, pBindObjects,
					pParmBuffer);
			} else {
				// For updates the common columns are bound first, then the oid for the where
				// clause. The returned index includes both.
				_count = setCommonAttribsForPreparedUpdateSQL(
					_aBean, pStatement, pDate, pUserID, pSessionID, _count, pBindObjects, pParmBuffer);
				_count ++;
				pStatement.setString(_count, _aBean.getHandle().getOID());
			}
		}
		return _count;
	}

	/**
	* This method is called by OWJDBCHelper to know if static initialization
	* of the OWBean SQL data is done or not.
	*/
	@Override
    public boolean isClassStaticInitialized()
	{
		return PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOStaticSQLInitFlag.booleanValue();
	}

	/**
	* Return the attribute list of this object.
	* This list contains the attributes that are bound to the prepare statement.
	* @param pEntry Is the attrib for an entry
	* @return ArrayList of OWAttributeValuePair that contains attribute name and attribute type
	*/
	public java.util.ArrayList getAttribList(boolean pEntry)
	{
		// Initialize static sql data
		if (!PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOStaticSQLInitFlag) this.initClassStaticSQL();
		// The entry list holds the oid, own and common columns. The non-entry list holds only the
		// 6 own columns.
		if (pEntry)
			return PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOAttribListAll;
		else
			return PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOAttribList;
	}

	/**
	* Returns the number of attributes.
	* @param pEntry Include the entry attributes
	* @return int The number of attributes
	*/
	public int getAttribsCount(boolean pEntry)
	{
		// Initialize static sql data
		if (!PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOStaticSQLInitFlag) this.initClassStaticSQL();
		// For an entry the count is 7 plus the number of common attributes; otherwise it is 6.
		if (pEntry)
			return PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOAttribListAll.size();
		else
			return PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOAttribList.size();
	}

	/**
	* Returns a sql string that contains the selectable attributes.
	* @param pEntry Include the entry attributes
	* @return String The sql string
	*/
	public String getAttribListForSelect(boolean pEntry)
	{
	//Initialize static sql data
		if (!PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOStaticSQLInitFlag) this.initClassStaticSQL();
		// The entry form is a full select ending in " from ". The non-entry form is the comma-led
		// column fragment.
		if (pEntry)
			return PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOAttribListSelectAll;
		else
			return PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOAttribListSelect;
	}


	/**
	* Create the list of all encryped attributes for this class and base classes
	*/
	@Override
    public java.util.ArrayList getEncryptedAttribList()
	{
		// Built once, from the base classes' encrypted attributes only.
		if (PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOEncAttribList == null) {
			java.util.ArrayList _encList = new java.util.ArrayList(10);
			//Add the encrypted attributes of the super classes
			_encList.addAll(super.getEncryptedAttribList());
			PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOEncAttribList = _encList;
		}
		return PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOEncAttribList;
	}

	/**
	* Init the map with max length for each attrib
	*/
	public static void initMaxLenMap()
	{
		// Returns at once when the map is already filled, so the entries are put only on the first
		// call.
		if (PollingAttributeRangeDOMSJDBCHelper.mlMapcom_dorado_broadscope_polling_PollingAttributeRangeDO.size() > 0) return;
		synchronized (PollingAttributeRangeDOMSJDBCHelper.mlMapcom_dorado_broadscope_polling_PollingAttributeRangeDO)
		{
		    PollingAttributeRangeDOMSJDBCHelper.mlMapcom_dorado_broadscope_polling_PollingAttributeRangeDO.put(MAX_LEN_MAP_DUMMY, new Integer(0));
			// Keyed by attribute name, not column name. The limit of 50 matches the truncation of
			// the name in setParms.
			PollingAttributeRangeDOMSJDBCHelper.mlMapcom_dorado_broadscope_polling_PollingAttributeRangeDO.put("Name", new Integer(50));
		}
	}
	/**
	* Overrides existing method to return the max length
	*/
	@Override
    protected int getMaxLenByAttrib(String pName) {
		if (PollingAttributeRangeDOMSJDBCHelper.mlMapcom_dorado_broadscope_polling_PollingAttributeRangeDO.size() == 0) PollingAttributeRangeDOMSJDBCHelper.initMaxLenMap();
		Object _maxLen = PollingAttributeRangeDOMSJDBCHelper.mlMapcom_dorado_broadscope_polling_PollingAttributeRangeDO.get(pName);
		// Attributes without an entry here use the base class limit.
		if (_maxLen == null) {
			// fall back to the base class
			return super.getMaxLenByAttrib(pName);
		}
		return ((Integer)_maxLen).intValue();
	}
	/** Lock by table. <p>
	* Subclasses that use this method MUST define a new method getLockByTableSQLUseOID() using this code.
	*/
	protected String getLockByTableSQLUseOID() {
		// Each of these getters builds its SQL through the base create method on first use. The
		// result is cached in a static field shared by all instances of this helper.
		if (PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOLockSQLUseOID == null) {
			PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOLockSQLUseOID = createLockByTableSQLUseOID();
		}
		return PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOLockSQLUseOID;
	}
	/** Lock by table. <p>
	* Subclasses that use this method MUST define a new method getLockByTableSQLUseIN() using this code.
	*/
	protected String getLockByTableSQLUseIN() {
		// Cached the same way as the OID variant, in its own static field.
		if (PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOLockSQLUseIn == null) {
			PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOLockSQLUseIn = createLockByTableSQLUseIN();
		}
		return PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOLockSQLUseIn;
	}
	/** Lock by table. <p>
	* Subclasses that use this method MUST define a new method getLockByTableSQLUseChunk() using this code.
	*/
	protected String getLockByTableSQLUseChunk() {
		if (PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOLockSQLUseChunk == null) {
			PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOLockSQLUseChunk = createLockByTableSQLUseChunk();
		}
		return PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOLockSQLUseChunk;
	}
	/** Unlock by table. <p>
	* Subclasses that use this method MUST define a new method getUnLockByTableSQLUseOID() using this code.
	*/
	protected String getUnLockByTableSQLUseOID() {
		if (PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOUnlockSQLUseOID == null) {
			PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOUnlockSQLUseOID = createUnLockByTableSQLUseOID();
		}
		return PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOUnlockSQLUseOID;
	}
	/** Unlock by table. <p>
	* Subclasses that use this method MUST define a new method getUnLockByTableSQLUseIN() using this code.
	*/
	protected String getUnLockByTableSQLUseIN() {
		if (PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOUnlockSQLUseIN == null) {
			PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOUnlockSQLUseIN = createUnLockByTableSQLUseIN();
		}
		return PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOUnlockSQLUseIN;
	}

	/** Unlock by table. <p>
	* Subclasses that use this method MUST define a new method getUnLockByTableSQLUseChunk - using this code.
	*/
	protected String getUnLockByTableSQLUseChunk() {
		if (PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOUnlockSQLUseChunk == null) {
			PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOUnlockSQLUseChunk = createUnLockByTableSQLUseChunk();
		}
		return PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOUnlockSQLUseChunk;
	}
	/** Delete by table. <p>
	* Subclasses that use this method MUST define a new method getDeleteByTableSQLUseOID() using this code.
	*/
	protected String getDeleteByTableSQLUseOID() {
		if (PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDODeleteSQLUseOID == null) {
			PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDODeleteSQLUseOID = createDeleteByTableSQLUseOID();
		}
		return PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDODeleteSQLUseOID;
	}
	/** Delete by table. <p>
	* Subclasses that use this method MUST define a new method getDeleteByTableSQLUseIN() using this code.
	*/
	protected String getDeleteByTableSQLUseIN() {
		if (PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDODeleteSQLUseIN == null) {
			PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDODeleteSQLUseIN = createDeleteByTableSQLUseIN();
		}
		return PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDODeleteSQLUseIN;
	}
	/** Delete by table. <p>
	* Subclasses that use this method MUST define a new method getDeleteByTableSQLUseChunk - using this code.
	*/
	protected String getDeleteByTableSQLUseChunk() {
		if (PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDODeleteSQLUseChunk == null) {
			PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDODeleteSQLUseChunk = createDeleteByTableSQLUseChunk();
		}
		return PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDODeleteSQLUseChunk;
	}
	/** Select for update by table and OID. <p>
	* Subclasses that use this method MUST define a new method getSelForUpdByTblUseOIDSQL() using this code.
	*/
	protected String getSelForUpdByTblUseOIDSQL() {
		if (PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOSelForUpdUseOID == null) {
			PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOSelForUpdUseOID = createSelForUpdByTblUseOIDSQL();
		}
		return PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOSelForUpdUseOID;
	}
	/** Select for update by table. <p>
	* Subclasses that use this method MUST define a new method getSelForUpdByTblUseINSQL() using this code.
	*/
	protected String getSelForUpdByTblUseINSQL() {
		if (PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOSelForUpdUseIN == null) {
			PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOSelForUpdUseIN = createSelForUpdByTblUseINSQL();
		}
		return PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOSelForUpdUseIN;
	}
	/** Select for update by table. <p>
	* Subclasses that use this method MUST define a new method getSelForUpdByTblUseChunkSQL() using this code.
	*/
	protected String getSelForUpdByTblUseChunkSQL() {
		if (PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOSelForUpdUseChunk == null) {
			PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOSelForUpdUseChunk = createSelForUpdByTblUseChunkSQL();
		}
		return PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOSelForUpdUseChunk;
	}
	/** Select for update by table and Key. <p>
	* Subclasses that use this method MUST define a new method getSelForUpdByTblUseKeySQL() using this code.
	*/
	protected String getSelForUpdByTblUseKeySQL() {
		if (PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOSelForUpdUseKey == null) {
			PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOSelForUpdUseKey = createSelForUpdByTblUseKeySQL();
		}
		return PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOSelForUpdUseKey;
	}
 	/**
	* Prepare the query proto sql statement for the specified class and attribnames
	* The implementation of this method MUST return at least one oid field that is indexed as first oid
	*/
	protected String getSqlForQueryByOIDsInBatchOf100() {
		// Cached the same way as the lock, unlock and delete SQL.
		if (PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOSqlForQbOIDs == null) {
			PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOSqlForQbOIDs = createSqlForQueryByOIDsInBatchOf100();
		}
		return PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOSqlForQbOIDs;
	}

	/**
	* Prepare the query proto sql statement for the specified class and attribnames
	* The implementation of this method MUST return at least one oid field that is indexed as first oid
	*/
	protected String getOIDSqlForQueryByOIDsInBatchOf100() {
		if (PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOOidOnlySqlForQbOIDs == null) {
			PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOOidOnlySqlForQbOIDs = createOIDSqlForQueryByOIDsInBatchOf100();
		}
		return PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOOidOnlySqlForQbOIDs;
	}

	/**
	* Prepare the query proto sql statement for the specified class and attribnames
	* The implementation of this method MUST return at least one oid field that is indexed as first oid
	*/
	protected String getSqlForQueryByKey() {
		if (PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOSqlForQbKey == null) {
			PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOSqlForQbKey = createSqlForQueryByKey();
		}
		return PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOSqlForQbKey;
	}

	/**
	* Prepare the query proto sql statement for the specified class and attribnames
	* The implementation of this method MUST return at least one oid field that is indexed as first oid
	*/
	protected String getOidOnlySqlForQueryByKey() {
		if (PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOOidOnlySqlForQbKey == null) {
			PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOOidOnlySqlForQbKey = createOidOnlySqlForQueryByKey();
		}
		return PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOOidOnlySqlForQbKey;
	}

	/**
	* Prepare the query proto sql statement for the specified class and attribnames
	* The implementation of this method MUST return at least one oid field that is indexed as first oid
	*/
	protected String getSqlForQueryByOID() {
		if (PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOSqlForQbOID == null) {
			PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOSqlForQbOID = createSqlForQueryByOID();
		}
		return PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOSqlForQbOID;
	}

	/**
	* Prepare the query proto sql statement for the specified class and attribnames
	* The implementation of this method MUST return at least one oid field that is indexed as first oid
	*/
	protected String getOidOnlySqlForQueryByOID() {
		if (PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOOidOnlySqlForQbOID == null) {
			PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOOidOnlySqlForQbOID = createOidOnlySqlForQueryByOID();
		}
		return PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOOidOnlySqlForQbOID;
	}

	/**
	* Prepare the query proto sql statement for the specified class and attribnames
	* The implementation of this method MUST return at least one oid field that is indexed as first oid
	*/
	protected String getSqlForQueryByClass() {
		if (PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOSqlForQbClass == null) {
			PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOSqlForQbClass = createSqlForQueryByClass();
		}
		return PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOSqlForQbClass;
	}

	/**
	* Prepare the query proto sql statement for the specified class and attribnames
	* The implementation of this method MUST return at least one oid field that is indexed as first oid
	*/
	protected String getSqlForQueryByClassWOMax() {
		if (PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOSqlForQbClassWOMax == null) {
			PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOSqlForQbClassWOMax = createSqlForQueryByClassWOMax();
		}
		return PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOSqlForQbClassWOMax;
	}

	/**
	* Prepare the query proto sql statement for the specified class and attribnames
	* The implementation of this method MUST return at least one oid field that is indexed as first oid
	*/
	protected String getOidOnlySqlForQueryByClass() {
		if (PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOOidOnlySqlForQbClass == null) {
			PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOOidOnlySqlForQbClass = createOidOnlySqlForQueryByClass();
		}
		return PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOOidOnlySqlForQbClass;
	}

	/**
	* Prepare the query proto sql statement for the specified class and attribnames
	* The implementation of this method MUST return at least one oid field that is indexed as first oid
	*/
	protected String getOidOnlySqlForQueryByClassWOMax() {
		if (PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOOidOnlySqlForQbClassWOMax == null) {
			PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOOidOnlySqlForQbClassWOMax = createOidOnlySqlForQueryByClassWOMax();
		}
		return PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOOidOnlySqlForQbClassWOMax;
	}

	/**
	* Create the check dangling polymorphic reference sql statement.
	*/
	protected String getCheckDanglingBeanSql() {
		if (PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOCheckDanglingBeanSql == null) {
			PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOCheckDanglingBeanSql = createCheckDanglingBeanSql();
		}
		return PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOCheckDanglingBeanSql;
	}

	/**
	* Create the check dangling polymorphic reference sql statement.
	*/
	protected String getCheckDanglingBeansSql() {
		if (PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOCheckDanglingBeansSql == null) {
			PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOCheckDanglingBeansSql = createCheckDanglingBeansSql();
		}
		return PollingAttributeRangeDOMSJDBCHelper.com_obviro_broadscope_polling_PollingAttributeRangeDOCheckDanglingBeansSql;
	}

	/**
	 * This table declares no extra indexes. A new empty list is returned on each call.
	 */
	public List<OWJDBCIndexEntry> getIndexEntries() {
        List<OWJDBCIndexEntry> _entries = new ArrayList();
        return _entries;
    }

	public String getOriginalTableName() {
		return PollingAttributeRangeDOMSJDBCHelper.originalTableName;
	}

	/**
	 * Always false; originalTableName and tableName hold the same value.
	 */
	public boolean isTableNameOverridden() {
		return false;
	}

}
