package com.obviro.broadscope.retention;

import com.obviro.common.utility.OWAttributeValuePair;
import com.obviro.common.utility.OWOID;
import com.obviro.common.utility.OWUtility;
import com.obviro.core.beangeneration.OWJDBCIndexEntry;
import com.obviro.core.jdbchelper.IOWCustomJDBCHelper70;
import com.obviro.core.jdbchelper.OWJDBCTreeMapNode;
import com.obviro.core.jdbchelper.OWMySQLBaseJDBCHelper;
import com.obviro.runtime.IOWBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Persistence helper that maps DailyTable beans to the pm_retention_table table. The column order
 * set in initClassStaticSQL is shared by the insert/update SQL, the bind order in setParms and the
 * read order in createObject, so all three must change together.
 */
public class DailyTableMSJDBCHelper extends OWMySQLBaseJDBCHelper implements IOWCustomJDBCHelper70
{
	public static final boolean abstractClass = false;
	public static final int tableType = 16;

	private String wscom_dorado_broadscope_retention_DailyTable = null;

	// The following static variables hold the prepared SQL statement for use to
	// make basic database manipulation eg CRUD operations.
	private static Boolean com_obviro_broadscope_retention_DailyTableStaticSQLInitFlag = false;
	/**
	 * Maximum column lengths keyed by bean attribute name, filled once by initMaxLenMap and shared
	 * by all instances.
	 */
	private static TreeMap mlMapcom_dorado_broadscope_retention_DailyTable = new TreeMap();
	public static final String tableName = "pm_retention_table";
	public static final String originalTableName = "pm_retention_table";
	public static final String collTableName = "pm_retention_table_c";
	protected static volatile ArrayList<Object> com_obviro_broadscope_retention_DailyTableEncAttribList = null;
	public static ArrayList<Object> com_obviro_broadscope_retention_DailyTableAttribList = null;
	public static ArrayList<Object> com_obviro_broadscope_retention_DailyTableAttribListAll = null;
	public static String com_obviro_broadscope_retention_DailyTableAttribListSelect = null;
	public static String com_obviro_broadscope_retention_DailyTableAttribListSelectAll = null;
	public static String com_obviro_broadscope_retention_DailyTableInsertStatement = null;
	public static String com_obviro_broadscope_retention_DailyTableUpdateStatement = null;

	// Explicit Lock Type statements
	private static String com_obviro_broadscope_retention_DailyTableLockSQLUseOID = null;
	private static String com_obviro_broadscope_retention_DailyTableLockSQLUseIn = null;
	private static String com_obviro_broadscope_retention_DailyTableLockSQLUseChunk = null;
	private static String com_obviro_broadscope_retention_DailyTableUnlockSQLUseOID = null;
	private static String com_obviro_broadscope_retention_DailyTableUnlockSQLUseIN = null;
	private static String com_obviro_broadscope_retention_DailyTableUnlockSQLUseChunk = null;

	// Deletes
	private static String com_obviro_broadscope_retention_DailyTableDeleteSQLUseOID = null;
	private static String com_obviro_broadscope_retention_DailyTableDeleteSQLUseIN = null;
	private static String com_obviro_broadscope_retention_DailyTableDeleteSQLUseChunk = null;

	// Select for update
	private static String com_obviro_broadscope_retention_DailyTableSelForUpdUseOID = null;
	private static String com_obviro_broadscope_retention_DailyTableSelForUpdUseKey = null;
	private static String com_obviro_broadscope_retention_DailyTableSelForUpdUseKeyAck = null;
	private static String com_obviro_broadscope_retention_DailyTableSelForUpdUseIN = null;
	private static String com_obviro_broadscope_retention_DailyTableSelForUpdUseChunk = null;

	private static String com_obviro_broadscope_retention_DailyTableSqlForQbOIDs = null;
	private static String com_obviro_broadscope_retention_DailyTableOidOnlySqlForQbOIDs = null;

	private static String com_obviro_broadscope_retention_DailyTableSqlForQbKey = null;
	private static String com_obviro_broadscope_retention_DailyTableOidOnlySqlForQbKey = null;

	private static String com_obviro_broadscope_retention_DailyTableSqlForQbOID = null;
	private static String com_obviro_broadscope_retention_DailyTableOidOnlySqlForQbOID = null;

	private static String com_obviro_broadscope_retention_DailyTableSqlForQbClass = null;
	private static String com_obviro_broadscope_retention_DailyTableOidOnlySqlForQbClass = null;

	private static String com_obviro_broadscope_retention_DailyTableSqlForQbClassWOMax = null;
	private static String com_obviro_broadscope_retention_DailyTableOidOnlySqlForQbClassWOMax = null;

	private static String com_obviro_broadscope_retention_DailyTableCheckDanglingBeanSql = null;
	private static String com_obviro_broadscope_retention_DailyTableCheckDanglingBeansSql = null;


	/**
	 * Default constructor
	 */
	public DailyTableMSJDBCHelper()
	{
		// Goes through the locking-type constructor so that baseJDBCTableName also gets its
		// default; the boolean constructor does not set it.
		this(768);
	}

	/**
	 * Constructor
	 *
	 * @param pInitialize
	 *            - the initialize flag passed to the base helper
	 */
	public DailyTableMSJDBCHelper(boolean pInitialize)
	{
		super(pInitialize);
	}


	/**
	 * Constructor
	 *
	 * @param pLockingType
	 *            - the locking type
	 */
	public DailyTableMSJDBCHelper(int pLockingType)
	{
		super(pLockingType);
		// A table name already set by the base constructor is kept; the default applies only when
		// it is still null.
		if (baseJDBCTableName == null)
			baseJDBCTableName = "pm_retention_table";
	}

	/**
	 * Builds the attribute lists and the insert/update SQL once per class; later calls return at
	 * the flag check.
	 */
	protected synchronized void initClassStaticSQL()
	{
		synchronized (com_obviro_broadscope_retention_DailyTableStaticSQLInitFlag)
		{
			// If it has been initialized by some thread, then just return w/o
			// doing anything.
			if (com_obviro_broadscope_retention_DailyTableStaticSQLInitFlag)
				return;

			// Its important that this is done since base class SQL is used
			if (!super.isClassStaticInitialized())
				super.initClassStaticSQL();

			// Base class initialization must run first, because commonAttribList and
			// commonAttribListForSelect below come from it.
			OWAttributeValuePair _avp = null;

			// Create oid handle at trivial position 1
			com_obviro_broadscope_retention_DailyTableAttribListAll = new ArrayList<Object>(0);
			com_obviro_broadscope_retention_DailyTableAttribListSelectAll = "";
			com_obviro_broadscope_retention_DailyTableInsertStatement = "";
			com_obviro_broadscope_retention_DailyTableUpdateStatement = "";
			String _oidCol = tableName + "_oid";
			// The oid column is always first in the full list, so it is column 1 of an entry
			// select and parameter 1 of the insert.
			_avp = new OWAttributeValuePair(_oidCol, "VARCHAR");
			com_obviro_broadscope_retention_DailyTableAttribListAll.add(_avp);
			com_obviro_broadscope_retention_DailyTableAttribListSelectAll = "Select " + _oidCol;

			com_obviro_broadscope_retention_DailyTableAttribList = new ArrayList<Object>(7);

			_avp = new OWAttributeValuePair("ow_date", "VARCHAR");
			com_obviro_broadscope_retention_DailyTableAttribList.add(_avp);

			_avp = new OWAttributeValuePair("ow_subscriptionoid", "VARCHAR");
			com_obviro_broadscope_retention_DailyTableAttribList.add(_avp);

			_avp = new OWAttributeValuePair("ow_tableid", "VARCHAR");
			com_obviro_broadscope_retention_DailyTableAttribList.add(_avp);


			// Must list the same columns in the same order as the attribute list above;
			// createObject and setParms depend on this order.
			com_obviro_broadscope_retention_DailyTableAttribListSelect = ", ow_date, ow_subscriptionoid, ow_tableid";

			com_obviro_broadscope_retention_DailyTableAttribListAll.addAll(com_obviro_broadscope_retention_DailyTableAttribList);
			com_obviro_broadscope_retention_DailyTableAttribListSelectAll = com_obviro_broadscope_retention_DailyTableAttribListSelectAll
			        + com_obviro_broadscope_retention_DailyTableAttribListSelect;

			StringBuffer _attribBuf = new StringBuffer(200);
			com_obviro_broadscope_retention_DailyTableAttribListSelectAll = com_obviro_broadscope_retention_DailyTableAttribListSelectAll + _attribBuf.toString();

			com_obviro_broadscope_retention_DailyTableAttribListAll.addAll(commonAttribList);

			// Ends with " from ", so the caller must append the table name and any where clause.
			com_obviro_broadscope_retention_DailyTableAttribListSelectAll = com_obviro_broadscope_retention_DailyTableAttribListSelectAll + commonAttribListForSelect + " from ";

			// Now to get the insert and update statements
			StringBuffer _insBuf = new StringBuffer(500);
			StringBuffer _updBuf = new StringBuffer(500);
			_insBuf.append("Insert into ");
			_insBuf.append(tableName);
			_insBuf.append("(");
			_updBuf.append("Update ");
			_updBuf.append(tableName);
			_updBuf.append(" Set ");

			String _seqAttribName = tableName + "_seq";
			String _oidAttribName = tableName + "_oid";

			// The insert lists every column, while the update skips the _seq and _oid columns,
			// because the oid goes into the WHERE clause instead. With no extra common attributes
			// the update would be "Update pm_retention_table Set ow_date = ?, ow_subscriptionoid =
			// ?, ow_tableid = ? where pm_retention_table_oid = ?".
			boolean _first = true;
			boolean _addSeparator = false;
			for (Iterator _it = com_obviro_broadscope_retention_DailyTableAttribListAll.iterator(); _it.hasNext();)
			{
				if (_first)
					_first = false;
				else
					_insBuf.append(", ");

				_avp = (OWAttributeValuePair) _it.next();
				_insBuf.append(_avp.getAttributeName());
				// The insert column name is appended before this check, so only the update skips
				// these columns.
				if (_avp.getAttributeName().equals(_seqAttribName) || _avp.getAttributeName().equals(_oidAttribName))
					continue;

				if (_addSeparator)
					_updBuf.append(", ");
				else
					_addSeparator = true;

				_updBuf.append(_avp.getAttributeName());
				_updBuf.append(" = ?");
			}

			_insBuf.append(") values (");
			_first = true;
			// One placeholder per column in the full list, so the placeholder count always matches
			// the insert column count.
			for (int i = 0; i < com_obviro_broadscope_retention_DailyTableAttribListAll.size(); i++)
			{
				if (_first)
					_first = false;
				else
					_insBuf.append(", ");

				_insBuf.append("?");
			}

			_insBuf.append(")");
			_updBuf.append(" where ");
			_updBuf.append(tableName);
			_updBuf.append("_oid = ?");

			com_obviro_broadscope_retention_DailyTableInsertStatement = _insBuf.toString();
			com_obviro_broadscope_retention_DailyTableUpdateStatement = _updBuf.toString();

			// Set last, so no other caller sees the flag as true before both statements are
			// assigned.
			com_obviro_broadscope_retention_DailyTableStaticSQLInitFlag = true;
		}
	}


	/**
	 * @return the JDBC table name used to store objects for the class
	 */
	public String getJDBCTableName()
	{
		return tableName;
	}


	/**
	 * @return the JDBC collection table name for the class
	 */
	public String getJDBCCollTableName()
	{
		return collTableName;
	}


	/**
	 * @return ArrayList with JDBC table names used to store objects for the class
	 */
	@Override
	public ArrayList getJDBCTableNames()
	{
		// The list from the base class is extended in place; a null list becomes a new list
		// holding only this table.
		ArrayList _superList = super.getJDBCTableNames();
		if (_superList == null)
			_superList = new ArrayList();

		_superList.add(tableName);

		return _superList;
	}


	/**
	 * @return a flag indicating whether the class is abstract or not
	 */
	public boolean isAbstract()
	{
		return abstractClass;
	}


	/**
	 * @return a flag indicating the class is supposed to operate on a table
	 */
	public boolean isNoTableClass()
	{
		return false;
	}


	/**
	 * @return a flag indicating the class is a BOM class
	 */
	public boolean isBOMCompatible()
	{
		return false;
	}


	/**
	 * @return the type of the table.
	 */
	public int getTableType()
	{
		return tableType;
	}


	/**
	 * This method creates the object from the info in the result set
	 *
	 * @param pConn
	 *            - the database connection
	 * @param pOWBean
	 *            - the OWBean object (can be null)
	 * @param pRS
	 *            - the result set
	 * @param pPos
	 *            - the position in which the object data is to start
	 * @param pRtnObj
	 *            - boolean that indicates if handle or object is to be returned
	 *            (true is to return object)
	 * @param pToBeRetrieved
	 *            - the attributes that need to be retrieved
	 * @param pIsEntry
	 *            - flag indicating if it is an entry or a delta object
	 *
	 * @return the object (OWOID or IOWBean)
	 */
	public Object createObject(java.sql.Connection pConn, IOWBean pOWBean, java.sql.ResultSet pRS, int pPos, boolean pRtnObj, ArrayList pToBeRetrieved, boolean pIsEntry)
	        throws Exception
	{
		// A handle-only request always reads the oid from column 1 and ignores pPos.
		if (!pRtnObj)
			return new OWOID(pRS.getString(1));
		DailyTable _aBean = null;
		if (pOWBean == null)
		{
			_aBean = (DailyTable) OWUtility.newInstance("com.obviro.broadscope.retention.DailyTable");
		}
		else
			_aBean = (DailyTable) pOWBean;

		String _tmpStr = null;
		String _oid = null;

		// For an entry, read the oid and create the handle if missing
		if (pIsEntry)
		{
			// Entry rows start with the oid column; delta rows do not, so without pIsEntry the
			// first read is ow_date.
			collTypes = null;

			_aBean.setNeedsData(this, false);

			pPos++;
			_oid = pRS.getString(pPos);
			// A handle the bean already has is kept; only a missing handle is built from the row's
			// oid.
			if (_aBean.getHandle(true) == null)
				_aBean.setHandle(this, new OWOID(_oid));
		}

		pPos++;
		_aBean.setDate(pRS.getString(pPos), false, this);

		pPos++;
		_aBean.setSubscriptionOID(pRS.getString(pPos), false, this);

		pPos++;
		_aBean.setTableID(pRS.getString(pPos), false, this);

		// Receives the position of the last own column, so the common attributes are read from the
		// columns after it.
		setCommonAttribsIntoOWBean(pRS, _aBean, pPos);

		if (pIsEntry)
		{
			collTypes = null;

			if (_aBean.isKeyed())
				_aBean.updateKEY();

			// Clearing the new-instance flag means a later save of this bean takes the update path
			// in setParms, not the insert path.
			_aBean.setNewInstance(this, false);
		}
		return _aBean;
	}


	/**
	 * This method returns the insertion statement string.
	 *
	 * @param pOWBean
	 *            - the OWBean object
	 * @param pBuffer
	 *            - the string buffer
	 * @param pIsEntry
	 *            - flag indicating if it is an entry or a delta object
	 *
	 * @return the insertion statement string
	 *
	 * @throws SQLException
	 *             - database-related error
	 * @throws Exception
	 *             - server-related error
	 */
	public String prepareInsertStatement(IOWBean pOWBean, StringBuffer pBuffer, boolean pIsEntry) throws java.sql.SQLException, Exception
	{
		// Returns the shared cached statement; pOWBean and pBuffer are not used.
		if (!com_obviro_broadscope_retention_DailyTableStaticSQLInitFlag)
			initClassStaticSQL();

		return com_obviro_broadscope_retention_DailyTableInsertStatement;
	}


	/**
	 * This method returns the modify/update statement string.
	 *
	 * @param pOWBean
	 *            - the OWBean object
	 * @param pBuffer
	 *            - the string buffer
	 * @param pIsEntry
	 *            - flag indicating if it is an entry or a delta object
	 *
	 * @return the modify/updated statement string
	 *
	 * @throws SQLException
	 *             - database-related error
	 * @throws Exception
	 *             - server-related error
	 */
	public String prepareUpdateStatement(IOWBean pOWBean, StringBuffer pBuffer, boolean pIsEntry) throws java.sql.SQLException, Exception
	{
		if (!com_obviro_broadscope_retention_DailyTableStaticSQLInitFlag)
			initClassStaticSQL();

		return com_obviro_broadscope_retention_DailyTableUpdateStatement;
	}


	/**
	 * This method sets the attributes of the provided object instance into a
	 * PreparedStatement.
	 *
	 * @param pConn
	 *            - the database connection
	 * @param pOWBean
	 *            - the OWBean object
	 * @param pStatement
	 *            - the insert statement
	 * @param pDate
	 *            - date for update time stamp
	 * @param pUserID
	 *            - user id
	 * @param pSessionID
	 *            - session id
	 * @param pIsEntry
	 *            - flag indicating if it is an entry or a delta object
	 * @param pCount
	 *            - initial counter value
	 * @param pBindObjects
	 *            - Map of objects bound
	 * @param pState
	 *            - SQL statement which was created
	 * @param pParmBuffer
	 *            - commented string of calling parms
	 *
	 * @return the new counter value
	 *
	 * @throws SQLException
	 *             - database-related error
	 * @throws Exception
	 *             - database-related error
	 */
	public int setParms(java.sql.Connection pConn, IOWBean pOWBean, java.sql.PreparedStatement pStatement, java.util.Date pDate, String pUserID, String pSessionID,
	        boolean pIsEntry, int pCount, Map pBindObjects, java.sql.Statement pState, StringBuffer pParmBuffer) throws java.sql.SQLException, Exception
	{
		// Each bind pre-increments _count, so the returned value is the index of the last
		// parameter bound.
		int _count = pCount;
		OWJDBCTreeMapNode _mapNode = null;
		DailyTable _aBean = (DailyTable) pOWBean;

		// For entry, set handle attributes
		if (pIsEntry)
		{
			// Take care of OID from handle if new instance
			if (_aBean.isNewInstance())
			{
				_count = _count + 1;
				pStatement.setString(_count, _aBean.getHandle().getOID());
			}

			_aBean.setBinary(false, this);
			_aBean.setOWVectorEntry(false, this); // To ensure that the vector
			// type is cleared off
			_aBean.setOWHashtableEntry(false, this); // To ensure that the
			// hashtable type is cleared
			// off
		}

		_count = _count + 1;
		// Values longer than the column limit are cut rather than rejected, and nulls pass through
		// unchanged. For example, a 12-character date keeps only its first 8 characters. The
		// limits 8, 100 and 30 match initMaxLenMap.
		if (_aBean.getDate() == null || _aBean.getDate().length() <= 8)
			pStatement.setString(_count, _aBean.getDate());
		else
			pStatement.setString(_count, _aBean.getDate().substring(0, 8));

		_count = _count + 1;
		if (_aBean.getSubscriptionOID() == null || _aBean.getSubscriptionOID().length() <= 100)
			pStatement.setString(_count, _aBean.getSubscriptionOID());
		else
			pStatement.setString(_count, _aBean.getSubscriptionOID().substring(0, 100));

		_count = _count + 1;
		if (_aBean.getTableID() == null || _aBean.getTableID().length() <= 30)
			pStatement.setString(_count, _aBean.getTableID());
		else
			pStatement.setString(_count, _aBean.getTableID().substring(0, 30));


		// With pIsEntry false, only the three own columns are bound, and the result is pCount + 3.
		if (pIsEntry)
		{
			// Set super parms
			// Only the super's attributes for select are set here
			if (pOWBean.isNewInstance())
				_count = setCommonAttribsIntoPreparedSQL(_aBean, pStatement, pDate, pUserID, pSessionID, _count, pBindObjects, pParmBuffer);
			else
			{
				// Existing object
				_count = setCommonAttribsForPreparedUpdateSQL(_aBean, pStatement, pDate, pUserID, pSessionID, _count, pBindObjects, pParmBuffer);

				// Set WHERE clause components
				_count = _count + 1;
				// This bind must come after the common attributes, because the where clause ends
				// the update statement.
				pStatement.setString(_count, _aBean.getHandle().getOID());
			}
		}

		return _count;
	}


	/**
	 * Returns the boolean flag which indicates whether the static initializer
	 * method has been executed.
	 *
	 * @return the boolean flag
	 */
	@Override
	public boolean isClassStaticInitialized()
	{
		return com_obviro_broadscope_retention_DailyTableStaticSQLInitFlag;
	}


	/**
	 * This method returns the attribute array list that can be used in SELECT
	 * statement. It includes only those attributes that are to be returned.
	 *
	 * @param pEntry
	 *            - boolean to indicate if entry object wanted
	 *
	 * @return the attribute array list
	 */
	public ArrayList getAttribList(boolean pEntry)
	{
		// Returns the shared static list itself, so any change a caller makes is seen by every
		// later caller.
		if (!com_obviro_broadscope_retention_DailyTableStaticSQLInitFlag)
			initClassStaticSQL();

		if (pEntry)
			return com_obviro_broadscope_retention_DailyTableAttribListAll;
		return com_obviro_broadscope_retention_DailyTableAttribList;
	}


	/**
	 * This method returns number the attributes that can be used in SELECT
	 * statement. It includes only those attributes that are to be returned.
	 *
	 * @param pEntry
	 *            - boolean to indicate if entry object wanted
	 *
	 * @return the count of the attributes
	 */
	public int getAttribsCount(boolean pEntry)
	{
		if (!com_obviro_broadscope_retention_DailyTableStaticSQLInitFlag)
			initClassStaticSQL();

		// Entry count is 1 (oid) + 3 own columns + the size of commonAttribList.
		if (pEntry)
			return com_obviro_broadscope_retention_DailyTableAttribListAll.size();
		return com_obviro_broadscope_retention_DailyTableAttribList.size();
	}


	/**
	 * This method returns a string that can be used in SQL select statement .
	 * It includes the select attributes.
	 *
	 * @param pEntry
	 *            - boolean to indicate if entry object wanted
	 *
	 * @return the attribute string list that can be used in a select statement
	 */
	public String getAttribListForSelect(boolean pEntry)
	{
		if (!com_obviro_broadscope_retention_DailyTableStaticSQLInitFlag)
			initClassStaticSQL();

		if (pEntry)
			return com_obviro_broadscope_retention_DailyTableAttribListSelectAll;
		return com_obviro_broadscope_retention_DailyTableAttribListSelect;
	}


	/**
	 * This method returns the encrypted attribute list in case the class uses
	 * encrypted attributes.
	 *
	 * @return ArrayList of encrypted attributes
	 */
	@Override
	public ArrayList getEncryptedAttribList()
	{
		// Build the list once from the super class's encrypted attributes.
		if (com_obviro_broadscope_retention_DailyTableEncAttribList == null)
		{
			ArrayList _encList = new ArrayList(10);
			_encList.addAll(super.getEncryptedAttribList());
			com_obviro_broadscope_retention_DailyTableEncAttribList = _encList;

		}

		return com_obviro_broadscope_retention_DailyTableEncAttribList;
	}


	public static void initMaxLenMap()
	{
		// Once the map has entries this returns at once; MAX_LEN_MAP_DUMMY, stored with 0, is
		// among the entries written.
		if (mlMapcom_dorado_broadscope_retention_DailyTable.size() > 0)
			return;
		synchronized (mlMapcom_dorado_broadscope_retention_DailyTable)
		{
			mlMapcom_dorado_broadscope_retention_DailyTable.put(MAX_LEN_MAP_DUMMY, new Integer(0));
			// These limits must stay equal to the substring lengths in setParms.
			mlMapcom_dorado_broadscope_retention_DailyTable.put("Date", new Integer(8));
            mlMapcom_dorado_broadscope_retention_DailyTable.put("SubscriptionOID", new Integer(100));
            mlMapcom_dorado_broadscope_retention_DailyTable.put("TableID", new Integer(30));
		}
	}


	@Override
	protected int getMaxLenByAttrib(String pName)
	{
		if (mlMapcom_dorado_broadscope_retention_DailyTable.size() == 0)
			initMaxLenMap();
		// Lookup uses bean attribute names such as "Date", not column names; names not in the map
		// fall back to the base class.
		Object _maxLen = mlMapcom_dorado_broadscope_retention_DailyTable.get(pName);
		if (_maxLen == null)
			return super.getMaxLenByAttrib(pName);
		return ((Integer) _maxLen).intValue();
	}


	/**
	 * @return SQL used to lock by table for oid based
	 */
	protected String getLockByTableSQLUseOID()
	{
		// Each of these getters builds its SQL through the base class's create method on first use
		// and caches it in a static field, so all instances share one string per kind.
		if (com_obviro_broadscope_retention_DailyTableLockSQLUseOID == null)
			com_obviro_broadscope_retention_DailyTableLockSQLUseOID = createLockByTableSQLUseOID();
		return com_obviro_broadscope_retention_DailyTableLockSQLUseOID;
	}


	/**
	 * @return SQL used to lock by table by using IN clause
	 */
	protected String getLockByTableSQLUseIN()
	{
		if (com_obviro_broadscope_retention_DailyTableLockSQLUseIn == null)
			com_obviro_broadscope_retention_DailyTableLockSQLUseIn = createLockByTableSQLUseIN();
		return com_obviro_broadscope_retention_DailyTableLockSQLUseIn;
	}


	/**
	 * @return SQL used to lock by table by using IN clause chunk sizes
	 */
	protected String getLockByTableSQLUseChunk()
	{
		if (com_obviro_broadscope_retention_DailyTableLockSQLUseChunk == null)
			com_obviro_broadscope_retention_DailyTableLockSQLUseChunk = createLockByTableSQLUseChunk();
		return com_obviro_broadscope_retention_DailyTableLockSQLUseChunk;
	}


	/**
	 * @return SQL used to unlock by table for oid based
	 */
	protected String getUnLockByTableSQLUseOID()
	{
		if (com_obviro_broadscope_retention_DailyTableUnlockSQLUseOID == null)
			com_obviro_broadscope_retention_DailyTableUnlockSQLUseOID = createUnLockByTableSQLUseOID();
		return com_obviro_broadscope_retention_DailyTableUnlockSQLUseOID;
	}


	/**
	 * @return SQL used to unlock by table by using IN clause
	 */
	protected String getUnLockByTableSQLUseIN()
	{
		if (com_obviro_broadscope_retention_DailyTableUnlockSQLUseIN == null)
			com_obviro_broadscope_retention_DailyTableUnlockSQLUseIN = createUnLockByTableSQLUseIN();
		return com_obviro_broadscope_retention_DailyTableUnlockSQLUseIN;
	}


	/**
	 * @return SQL used to unlock by table by using IN clause chunk sizes
	 */
	protected String getUnLockByTableSQLUseChunk()
	{
		if (com_obviro_broadscope_retention_DailyTableUnlockSQLUseChunk == null)
			com_obviro_broadscope_retention_DailyTableUnlockSQLUseChunk = createUnLockByTableSQLUseChunk();
		return com_obviro_broadscope_retention_DailyTableUnlockSQLUseChunk;
	}


	/**
	 * @return SQL used to delete by table for oid based
	 */
	protected String getDeleteByTableSQLUseOID()
	{
		if (com_obviro_broadscope_retention_DailyTableDeleteSQLUseOID == null)
			com_obviro_broadscope_retention_DailyTableDeleteSQLUseOID = createDeleteByTableSQLUseOID();
		return com_obviro_broadscope_retention_DailyTableDeleteSQLUseOID;
	}


	/**
	 * @return SQL used to delete by table by using IN clause
	 */
	protected String getDeleteByTableSQLUseIN()
	{
		if (com_obviro_broadscope_retention_DailyTableDeleteSQLUseIN == null)
			com_obviro_broadscope_retention_DailyTableDeleteSQLUseIN = createDeleteByTableSQLUseIN();
		return com_obviro_broadscope_retention_DailyTableDeleteSQLUseIN;
	}


	/**
	 * @return SQL used to delete by table by using IN clause chunk sizes
	 */
	protected String getDeleteByTableSQLUseChunk()
	{
		if (com_obviro_broadscope_retention_DailyTableDeleteSQLUseChunk == null)
			com_obviro_broadscope_retention_DailyTableDeleteSQLUseChunk = createDeleteByTableSQLUseChunk();
		return com_obviro_broadscope_retention_DailyTableDeleteSQLUseChunk;
	}


	/**
	 * Returns a standard bit of SELECT statement used to obtain the
	 * selectForUpdate statement
	 *
	 * @return the create statement that is needed for a query by OID
	 */
	protected String getSelForUpdByTblUseOIDSQL()
	{
		if (com_obviro_broadscope_retention_DailyTableSelForUpdUseOID == null)
			com_obviro_broadscope_retention_DailyTableSelForUpdUseOID = createSelForUpdByTblUseOIDSQL();
		return com_obviro_broadscope_retention_DailyTableSelForUpdUseOID;
	}


	/**
	 * Returns a standard bit of SELECT statement used to obtain the
	 * selectForUpdate statement
	 *
	 * @return the create statement that is needed for a query by using IN
	 *         clause
	 */
	protected String getSelForUpdByTblUseINSQL()
	{
		if (com_obviro_broadscope_retention_DailyTableSelForUpdUseIN == null)
			com_obviro_broadscope_retention_DailyTableSelForUpdUseIN = createSelForUpdByTblUseINSQL();
		return com_obviro_broadscope_retention_DailyTableSelForUpdUseIN;
	}


	/**
	 * Returns a standard bit of SELECT statement used to obtain the
	 * selectForUpdate statement
	 *
	 * @return the create statement that is needed for a query by using IN
	 *         clause using chunk sizes
	 */
	protected String getSelForUpdByTblUseChunkSQL()
	{
		if (com_obviro_broadscope_retention_DailyTableSelForUpdUseChunk == null)
			com_obviro_broadscope_retention_DailyTableSelForUpdUseChunk = createSelForUpdByTblUseChunkSQL();
		return com_obviro_broadscope_retention_DailyTableSelForUpdUseChunk;
	}


	/**
	 * Returns a standard bit of SELECT statement used to obtain the
	 * selectForUpdate statement
	 *
	 * @return the create statement that is needed for a query by key
	 */
	protected String getSelForUpdByTblUseKeySQL()
	{
		if (com_obviro_broadscope_retention_DailyTableSelForUpdUseKey == null)
			com_obviro_broadscope_retention_DailyTableSelForUpdUseKey = createSelForUpdByTblUseKeySQL();
		return com_obviro_broadscope_retention_DailyTableSelForUpdUseKey;
	}


	/**
	 * Returns a standard bit of SELECT statement used to obtain the query by
	 * OID in batch of 100s statement
	 *
	 * @return the create statement that is needed for a query by OIDs
	 */
	protected String getSqlForQueryByOIDsInBatchOf100()
	{
		if (com_obviro_broadscope_retention_DailyTableSqlForQbOIDs == null)
			com_obviro_broadscope_retention_DailyTableSqlForQbOIDs = createSqlForQueryByOIDsInBatchOf100();
		return com_obviro_broadscope_retention_DailyTableSqlForQbOIDs;
	}


	/**
	 * Returns a standard bit of OID only SELECT statement used to obtain the
	 * query by OID in batch of 100s statement
	 *
	 * @return the create statement that is needed for a query by OIDs in batch
	 *         of 100
	 */
	protected String getOIDSqlForQueryByOIDsInBatchOf100()
	{
		if (com_obviro_broadscope_retention_DailyTableOidOnlySqlForQbOIDs == null)
			com_obviro_broadscope_retention_DailyTableOidOnlySqlForQbOIDs = createOIDSqlForQueryByOIDsInBatchOf100();
		return com_obviro_broadscope_retention_DailyTableOidOnlySqlForQbOIDs;
	}


	/**
	 * Returns a standard bit of SELECT statement used to obtain the query by
	 * key statement
	 *
	 * @return the create statement that is needed for a query by key
	 */
	protected String getSqlForQueryByKey()
	{
		if (com_obviro_broadscope_retention_DailyTableSqlForQbKey == null)
			com_obviro_broadscope_retention_DailyTableSqlForQbKey = createSqlForQueryByKey();
		return com_obviro_broadscope_retention_DailyTableSqlForQbKey;
	}


	/**
	 * Returns a standard bit of OID only SELECT statement used to obtain the
	 * query by key statement
	 *
	 * @return the create statement that is needed for an OID only query by key
	 */
	protected String getOidOnlySqlForQueryByKey()
	{
		if (com_obviro_broadscope_retention_DailyTableOidOnlySqlForQbKey == null)
			com_obviro_broadscope_retention_DailyTableOidOnlySqlForQbKey = createOidOnlySqlForQueryByKey();
		return com_obviro_broadscope_retention_DailyTableOidOnlySqlForQbKey;
	}


	/**
	 * Returns a standard bit of SELECT statement used to obtain the query by
	 * OID statement
	 *
	 * @return the create statement that is needed for a query by OID
	 */
	protected String getSqlForQueryByOID()
	{
		if (com_obviro_broadscope_retention_DailyTableSqlForQbOID == null)
			com_obviro_broadscope_retention_DailyTableSqlForQbOID = createSqlForQueryByOID();
		return com_obviro_broadscope_retention_DailyTableSqlForQbOID;
	}


	/**
	 * Returns a standard bit of OID only SELECT statement used to obtain the
	 * query by OID statement
	 *
	 * @return the create statement that is needed for an OID only query by OID
	 */
	protected String getOidOnlySqlForQueryByOID()
	{
		if (com_obviro_broadscope_retention_DailyTableOidOnlySqlForQbOID == null)
			com_obviro_broadscope_retention_DailyTableOidOnlySqlForQbOID = createOidOnlySqlForQueryByOID();
		return com_obviro_broadscope_retention_DailyTableOidOnlySqlForQbOID;
	}


	/**
	 * Returns a standard bit of SELECT statement used to obtain the query by
	 * class with Max statement
	 *
	 * @return the string that can be used as a query by class - with a Max
	 */
	protected String getSqlForQueryByClass()
	{
		if (com_obviro_broadscope_retention_DailyTableSqlForQbClass == null)
			com_obviro_broadscope_retention_DailyTableSqlForQbClass = createSqlForQueryByClass();
		return com_obviro_broadscope_retention_DailyTableSqlForQbClass;
	}


	/**
	 * Returns a standard bit of SELECT statement used to obtain the query by
	 * class without Max statement
	 *
	 * @return the string that can be used as a query by class without a Max
	 */
	protected String getSqlForQueryByClassWOMax()
	{
		if (com_obviro_broadscope_retention_DailyTableSqlForQbClassWOMax == null)
			com_obviro_broadscope_retention_DailyTableSqlForQbClassWOMax = createSqlForQueryByClassWOMax();
		return com_obviro_broadscope_retention_DailyTableSqlForQbClassWOMax;
	}


	/**
	 * Returns a standard bit of SELECT statement used to obtain the OID only
	 * query by class with Max statement
	 *
	 * @return the string that can be used as an OID only query by class with a
	 *         Max
	 */
	protected String getOidOnlySqlForQueryByClass()
	{
		if (com_obviro_broadscope_retention_DailyTableOidOnlySqlForQbClass == null)
			com_obviro_broadscope_retention_DailyTableOidOnlySqlForQbClass = createOidOnlySqlForQueryByClass();
		return com_obviro_broadscope_retention_DailyTableOidOnlySqlForQbClass;
	}


	/**
	 * Returns a standard bit of SELECT statement used to obtain the OID only
	 * query by class without Max statement
	 *
	 * @return the string that can be used as an OID only query by class
	 *         without a Max
	 */
	protected String getOidOnlySqlForQueryByClassWOMax()
	{
		if (com_obviro_broadscope_retention_DailyTableOidOnlySqlForQbClassWOMax == null)
			com_obviro_broadscope_retention_DailyTableOidOnlySqlForQbClassWOMax = createOidOnlySqlForQueryByClassWOMax();
		return com_obviro_broadscope_retention_DailyTableOidOnlySqlForQbClassWOMax;
	}


	/**
	 * Returns the SQL string for checking of dangling bean
	 *
	 * @return the string for the check dangling bean SQL
	 */
	protected String getCheckDanglingBeanSql()
	{
		if (com_obviro_broadscope_retention_DailyTableCheckDanglingBeanSql == null)
			com_obviro_broadscope_retention_DailyTableCheckDanglingBeanSql = createCheckDanglingBeanSql();
		return com_obviro_broadscope_retention_DailyTableCheckDanglingBeanSql;
	}


	/**
	 * Returns the SQL string for checking of dangling beans
	 *
	 * @return the string for the check dangling beans SQL
	 */
	protected String getCheckDanglingBeansSql()
	{
		if (com_obviro_broadscope_retention_DailyTableCheckDanglingBeansSql == null)
			com_obviro_broadscope_retention_DailyTableCheckDanglingBeansSql = createCheckDanglingBeansSql();
		return com_obviro_broadscope_retention_DailyTableCheckDanglingBeansSql;
	}


	/**
	 * This method returns the index entries of the table
	 *
	 * @return List containing the index entries (empty for this class)
	 */
	public List<OWJDBCIndexEntry> getIndexEntries()
	{
	    // A new empty list on each call, so a caller's changes do not affect other callers.
	    List<OWJDBCIndexEntry> _entries = new ArrayList<OWJDBCIndexEntry>();
	    return _entries;
	}

	/**
	 * This method returns the original table name
	 *
	 * @return String containing the original table name
	 */
	public String getOriginalTableName()
	{
		return originalTableName;
	}


	/**
	 * @return false, the table name is not overridden
	 */
	public boolean isTableNameOverridden()
	{
		return false;
	}
}
