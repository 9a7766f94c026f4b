/*
 * Maps RetentionPolicy beans to and from the retention_policy table for the base JDBC helper
 * framework. initClassStaticSQL builds the shared column lists, the SELECT column text and the
 * INSERT and UPDATE statements once per class, and the accessors call it whenever the static flag
 * is still false. On write, the framework gets a statement from prepareInsertStatement or
 * prepareUpdateStatement, setParms binds values in the column order those statements expect, and
 * getParms renders the same values as text. On read, createObject pulls columns from a ResultSet
 * in the SELECT order. The remaining statement strings are created by base-class methods on first
 * request and cached in static fields shared by all instances.
 */
package com.obviro.broadscope.retention;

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
 * Per-instance state lives in the base class, but all SQL text and column lists are static, so
 * every helper for this table shares one copy once it is built.
 */
public class RetentionPolicyJDBCHelper extends OWBaseJDBCHelper implements IOWCustomJDBCHelper70
{
	public static final boolean abstractClass = false;
	public static final int tableType = 1;
	/**
	 * The table and collection-table names are also written as literals in the name getters and
	 * the statement builders, so a rename must touch each of those places too.
	 */
	public static final String tableName = "retention_policy";
	public static final String originalTableName = "retention_policy";
	public static final String collTableName = "retention_policy_c";

	private String wscom_dorado_broadscope_retention_RetentionPolicy = null;
	
	
	/**
	 * Maps attribute names, not column names, to maximum string lengths; initMaxLenMap fills it
	 * once and getMaxLenByAttrib reads it.
	 */
	private static TreeMap mlMapcom_dorado_broadscope_retention_RetentionPolicy = new TreeMap();

	/**
	 * Set to TRUE at the very end of initClassStaticSQL; the lazy accessors unbox it and build the
	 * static SQL while it is still FALSE.
	 */
	private static Boolean com_obviro_broadscope_retention_RetentionPolicyStaticSQLInitFlag = Boolean.FALSE;
	/**
	 * Cache for getEncryptedAttribList, filled on its first call and then returned as is.
	 */
	protected static volatile ArrayList com_obviro_broadscope_retention_RetentionPolicyEncAttribList = null;
	/**
	 * This list holds only the five table-specific columns. The All list holds the OID column
	 * first, then these five, then the base commonAttribList, and the Select strings follow the
	 * same order.
	 */
	protected static ArrayList com_obviro_broadscope_retention_RetentionPolicyAttribList = null;
	protected static ArrayList com_obviro_broadscope_retention_RetentionPolicyAttribListAll = null;
	protected static String com_obviro_broadscope_retention_RetentionPolicyAttribListSelect = null;
	protected static String com_obviro_broadscope_retention_RetentionPolicyAttribListSelectAll = null;
	/**
	 * Built from the All list in initClassStaticSQL and handed out unchanged by
	 * prepareInsertStatement and prepareUpdateStatement.
	 */
	protected static String com_obviro_broadscope_retention_RetentionPolicyInsertStatement = null;
	protected static String com_obviro_broadscope_retention_RetentionPolicyUpdateStatement = null;

	/**
	 * Lock, unlock and delete SQL, each created by the matching base create method on first use
	 * and then reused.
	 */
	private static String com_obviro_broadscope_retention_RetentionPolicyLockSQLUseOID = null;
	private static String com_obviro_broadscope_retention_RetentionPolicyLockSQLUseIn = null;
	private static String com_obviro_broadscope_retention_RetentionPolicyLockSQLUseChunk = null;
	private static String com_obviro_broadscope_retention_RetentionPolicyUnlockSQLUseOID = null;
	private static String com_obviro_broadscope_retention_RetentionPolicyUnlockSQLUseIN = null;
	private static String com_obviro_broadscope_retention_RetentionPolicyUnlockSQLUseChunk = null;
	private static String com_obviro_broadscope_retention_RetentionPolicyDeleteSQLUseOID = null;
	private static String com_obviro_broadscope_retention_RetentionPolicyDeleteSQLUseIN = null;
	private static String com_obviro_broadscope_retention_RetentionPolicyDeleteSQLUseChunk = null;

	/**
	 * Select-for-update SQL in several variants, cached the same way as the lock and delete
	 * statements.
	 */
	private static String com_obviro_broadscope_retention_RetentionPolicySelForUpdUseOID = null;
	private static String com_obviro_broadscope_retention_RetentionPolicySelForUpdUseKey = null;
	private static String com_obviro_broadscope_retention_RetentionPolicySelForUpdUseKeyAck = null;
	private static String com_obviro_broadscope_retention_RetentionPolicySelForUpdUseIN = null;
	private static String com_obviro_broadscope_retention_RetentionPolicySelForUpdUseChunk = null;


	/**
	 * Query SQL for lookups by OID list, key, single OID and class, each with an OID-only variant,
	 * plus the dangling-bean checks; all are filled lazily by the getters at the end of the class.
	 */
	private static String com_obviro_broadscope_retention_RetentionPolicySqlForQbOIDs = null;
	private static String com_obviro_broadscope_retention_RetentionPolicyOidOnlySqlForQbOIDs = null;
	private static String com_obviro_broadscope_retention_RetentionPolicySqlForQbKey = null;
	private static String com_obviro_broadscope_retention_RetentionPolicyOidOnlySqlForQbKey = null;
	private static String com_obviro_broadscope_retention_RetentionPolicySqlForQbOID = null;
	private static String com_obviro_broadscope_retention_RetentionPolicyOidOnlySqlForQbOID = null;
	private static String com_obviro_broadscope_retention_RetentionPolicySqlForQbClass = null;
	private static String com_obviro_broadscope_retention_RetentionPolicyOidOnlySqlForQbClass = null;
	private static String com_obviro_broadscope_retention_RetentionPolicySqlForQbClassWOMax = null;
	private static String com_obviro_broadscope_retention_RetentionPolicyOidOnlySqlForQbClassWOMax = null;
	private static String com_obviro_broadscope_retention_RetentionPolicyCheckDanglingBeanSql = null;
	private static String com_obviro_broadscope_retention_RetentionPolicyCheckDanglingBeansSql = null;


	/**
	 * Passes the fixed locking type 768 to the int constructor, so default-constructed helpers
	 * also get baseJDBCTableName filled in.
	 */
	public RetentionPolicyJDBCHelper()
	{
		this(768);
	}

	/**
	 * Leaves baseJDBCTableName as the base constructor set it; unlike the int constructor, it does
	 * not fill in the table name.
	 */
	public RetentionPolicyJDBCHelper(boolean pInitialize)
	{
		super(pInitialize);
	}

	public RetentionPolicyJDBCHelper(int pLockingType)
	{
		super(pLockingType);
		// Only fills the table name when the base constructor left it null, so a value the base
		// already set is kept.
		if (baseJDBCTableName == null)
			baseJDBCTableName = "retention_policy";
	}

	/**
	 * Builds all statement text once per class. The parent's static SQL is initialized first,
	 * before the inherited common attribute list and its select text are appended below.
	 */
	protected synchronized void initClassStaticSQL()
	{
		synchronized(com_obviro_broadscope_retention_RetentionPolicyStaticSQLInitFlag)
		{
		// Returns once a previous call has finished, so the lists are not rebuilt and the common
		// columns are not appended a second time.
		if(com_obviro_broadscope_retention_RetentionPolicyStaticSQLInitFlag.booleanValue()) return;

		if(!super.isClassStaticInitialized()) super.initClassStaticSQL();		// initialize the base SQL

		OWAttributeValuePair _avp = null;

		//////////////////////////////////////////////////////////
		// Setting up the Basic attribute list for persistence	//
		//////////////////////////////////////////////////////////

		////
		// prepare _AttribListAll
		// the first element should be <col_name>_oid
		// prepare _AttribListAllSelect
		////
		com_obviro_broadscope_retention_RetentionPolicyAttribListAll = new ArrayList(0);
		com_obviro_broadscope_retention_RetentionPolicyAttribListSelectAll = "";
		com_obviro_broadscope_retention_RetentionPolicyInsertStatement = "";
		com_obviro_broadscope_retention_RetentionPolicyUpdateStatement = "";
		// The OID column is the first entry of the All list and of the full SELECT, which is why
		// createObject reads it first when pIsEntry is true.
		String _oidCol = "retention_policy_oid";
		_avp = new OWAttributeValuePair(_oidCol, "VARCHAR2");
		com_obviro_broadscope_retention_RetentionPolicyAttribListAll.add(_avp);
		com_obviro_broadscope_retention_RetentionPolicyAttribListSelectAll = "Select " + _oidCol;


		////
		// prepare _AttribList
		// prepare _AttribListSelect
		////
		com_obviro_broadscope_retention_RetentionPolicyAttribList = new ArrayList(9);
		// - Normal AttributeTable
		_avp = new OWAttributeValuePair("ow_dailydays" , "NUMBER");
		com_obviro_broadscope_retention_RetentionPolicyAttribList.add(_avp);
		// - Normal AttributeTable
		_avp = new OWAttributeValuePair("ow_description" , "VARCHAR2");
		com_obviro_broadscope_retention_RetentionPolicyAttribList.add(_avp);
		// - Normal AttributeTable
		_avp = new OWAttributeValuePair("ow_hourlydays" , "NUMBER");
		com_obviro_broadscope_retention_RetentionPolicyAttribList.add(_avp);
		// - Normal AttributeTable
		_avp = new OWAttributeValuePair("ow_name" , "VARCHAR2");
		com_obviro_broadscope_retention_RetentionPolicyAttribList.add(_avp);
		// - Normal AttributeTable
		_avp = new OWAttributeValuePair("ow_rawdays" , "NUMBER");
		com_obviro_broadscope_retention_RetentionPolicyAttribList.add(_avp);
		// The fragment starts with a comma because it follows the OID column. Its order must match
		// the list above, the reads in createObject and the binds in setParms.
		com_obviro_broadscope_retention_RetentionPolicyAttribListSelect = ", ow_dailydays, ow_description, ow_hourlydays, ow_name, ow_rawdays";

		// After this step the All list runs OID, dailydays, description, hourlydays, name,
		// rawdays.
		com_obviro_broadscope_retention_RetentionPolicyAttribListAll.addAll(com_obviro_broadscope_retention_RetentionPolicyAttribList);
		com_obviro_broadscope_retention_RetentionPolicyAttribListSelectAll += com_obviro_broadscope_retention_RetentionPolicyAttribListSelect;

		StringBuffer _b3 = new StringBuffer(200);


		com_obviro_broadscope_retention_RetentionPolicyAttribListSelectAll += _b3.toString();

		// Common base columns go last in both the list and the full SELECT, and the SELECT ends
		// with " from " so callers append the table name.
		com_obviro_broadscope_retention_RetentionPolicyAttribListAll.addAll(commonAttribList);
		com_obviro_broadscope_retention_RetentionPolicyAttribListSelectAll += commonAttribListForSelect
							+ " from ";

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
		boolean _first = true;
		boolean _addSeparator = false;

		// A single pass writes every column name into the INSERT column list. It writes each
		// column except retention_policy_seq, retention_policy_oid and "Object" into the UPDATE
		// SET list as "name = ?".
		Iterator _it = com_obviro_broadscope_retention_RetentionPolicyAttribListAll.iterator();
		while(_it.hasNext())
		{
			if(_first == true)
				_first = false;
			else
				_insBuf.append(", ");

			_avp = (OWAttributeValuePair)_it.next();
			_insBuf.append(_avp.getAttributeName());

			// The OID is left out of SET because the UPDATE binds it in its WHERE clause instead.
			if (!_avp.getAttributeName().equals(_seqAttribName) && !_avp.getAttributeName().equals(_oidAttribName) && !_avp.getAttributeName().equals("Object"))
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

		// Example: if the All list holds k entries, this loop writes k-1 "?" markers for setParms
		// to fill, and the k-th column receives empty_blob() instead of a bound value.
		_first = true;
		for(int i=0; i < com_obviro_broadscope_retention_RetentionPolicyAttribListAll.size()-1; i++)	// the last column is filled with empty_blob()
		{
			if(_first == true)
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

		_insBuf.append(", empty_blob()");
		_insBuf.append(")");

		// The UPDATE targets a single row by its OID, which setParms binds as the very last
		// parameter.
		_updBuf.append(" where ");
		_updBuf.append("retention_policy");
		_updBuf.append("_oid = ?");

		com_obviro_broadscope_retention_RetentionPolicyInsertStatement = _insBuf.toString();
		com_obviro_broadscope_retention_RetentionPolicyUpdateStatement = _updBuf.toString();

		// The flag changes only after both statements are stored, so a caller that sees TRUE finds
		// complete SQL.
		com_obviro_broadscope_retention_RetentionPolicyStaticSQLInitFlag = Boolean.TRUE;
		}
	}

	public String getJDBCTableName()
	{
		return "retention_policy";
	}
	// Return the Collection table name
	public String getJDBCCollTableName()
	{
		return "retention_policy_c";
	}
	public ArrayList getJDBCTableNames()
	{
		// Starts a new list when the base returns null; the following add runs on every call,
		// whatever the null check found.
		ArrayList _superList = super.getJDBCTableNames();
		if (_superList == null) _superList = new ArrayList();
			_superList.add("retention_policy");
		return _superList;
	}

	/**
	 * Constant answers for the framework; none of them depend on instance state.
	 */
	public boolean isAbstract () {return false;}
	public boolean isNoTableClass () {return false;}
	public boolean isBOMCompatible() {return true;}
	public int getTableType() {return tableType;}

	// update the bean's attribute data by reading from a ResultSet
	public Object createObject(Connection pConn, IOWBean pOWBean, ResultSet pRS, int pPos, boolean pRtnObj, ArrayList pToBeRetrieved, boolean pIsEntry)
		throws Exception
	{
		// With pRtnObj false, only column 1 is read, as an OID, and pPos is not used.
		if (pRtnObj == false)
			return new OWOID(pRS.getString(1));		// return object id only
		com.obviro.broadscope.retention.RetentionPolicy _aBean = null;
		// Fills the caller's bean when one is given; otherwise it creates a new RetentionPolicy by
		// class name.
		if(pOWBean == null)
		{
			_aBean = (com.obviro.broadscope.retention.RetentionPolicy)OWUtility.newInstance("com.obviro.broadscope.retention.RetentionPolicy");
		}
		else
			_aBean = (com.obviro.broadscope.retention.RetentionPolicy)pOWBean;
		String _tmpStr = null;
		String _oid = null;
		// pPos is the index just before the first column to read, and each ++pPos moves to the
		// next column. Example: with pPos 0 and an entry read, the OID comes from column 1,
		// DailyDays from 2 and so on through RawDays from 6.
		if(pIsEntry)
		{
			collTypes = null;	// reinit
			_aBean.setNeedsData(this, false);
			_oid = pRS.getString(++pPos);
			if(_aBean.getHandle(/*usePrimaryKeyField*/ true) == null)		// only if we have null re-assign value
				_aBean.setHandle(this, new OWOID(_oid));
		}
		// Reads follow the SELECT order exactly. getLong yields 0 for SQL NULL, so a missing day
		// count loads as 0.
		_aBean.setDailyDays(pRS.getLong(++pPos), /*keepDirtyFlag*/ false, this);
		_aBean.setDescription(pRS.getString(++pPos), /*keepDirtyFlag*/ false, this);
		_aBean.setHourlyDays(pRS.getLong(++pPos), /*keepDirtyFlag*/ false, this);
		_aBean.setName(pRS.getString(++pPos), /*keepDirtyFlag*/ false, this);
		_aBean.setRawDays(pRS.getLong(++pPos), /*keepDirtyFlag*/ false, this);
		// Receives the index of the last column read, because the common columns come right after
		// rawdays in the full SELECT.
		setCommonAttribsIntoOWBean(pRS, _aBean, pPos);
		// Entry-only steps run after all attributes are set: a keyed bean's key is refreshed from
		// the loaded values, and the bean is marked as not new.
		if(pIsEntry)
		{
			collTypes = null;	// reinit
			if((_aBean.isKeyed()))		// only if bean is "KEYED"
				_aBean.updateKEY();
			_aBean.setNewInstance(this, false);
		}
		return _aBean;
	}

	public String prepareInsertStatement(IOWBean pOWBean, StringBuffer pBuffer, boolean pIsEntry) throws SQLException, Exception
	{
		// Builds the SQL on first use. The returned text is the same shared string for every bean,
		// so pOWBean and pBuffer are not consulted.
		if(!com_obviro_broadscope_retention_RetentionPolicyStaticSQLInitFlag) initClassStaticSQL();
		return com_obviro_broadscope_retention_RetentionPolicyInsertStatement;
	}

	public String prepareUpdateStatement(IOWBean pOWBean, StringBuffer pBuffer, boolean pIsEntry) throws SQLException, Exception
	{
		if(!com_obviro_broadscope_retention_RetentionPolicyStaticSQLInitFlag) initClassStaticSQL();
		return com_obviro_broadscope_retention_RetentionPolicyUpdateStatement;
	}

	public int setParms(Connection pConn, IOWBean pOWBean, PreparedStatement pStatement, Date pDate,
			String pUserID, String pSessionID, boolean pIsEntry, int pCount, Map pBindObjects, Statement pState, StringBuffer pParmBuffer)
		throws SQLException, Exception
	{
		// Binding starts at parameter pCount+1, and the last index used is returned so the caller
		// can keep binding after it.
		int _count = pCount;
		OWJDBCTreeMapNode _mapNode = null;

		com.obviro.broadscope.retention.RetentionPolicy _aBean = (com.obviro.broadscope.retention.RetentionPolicy)pOWBean;

		// For a new instance the OID fills the first INSERT placeholder, matching
		// retention_policy_oid at the head of the column list; for an update it is bound last
		// instead.
		if(pIsEntry)
		{
			if(_aBean.isNewInstance())
				pStatement.setString(++_count, _aBean.getHandle().getOID());		// persistent handle
			// These three bean flags are cleared on every entry bind, before any attribute value
			// is set.
			_aBean.setBinary(false, this);
			_aBean.setOWVectorEntry(false, this);
			_aBean.setOWHashtableEntry(false, this);

		}
		// - Normal AttributeTable
		pStatement.setLong(++_count,
				_aBean.getDailyDays());
		// Strings longer than the limits in the max-length map are cut: description keeps 1000
		// characters and name keeps 200. Example: a 1200-character description is stored as its
		// characters 0 to 999, and null is bound unchanged.
		if (_aBean.getDescription() != null && _aBean.getDescription().length() > 1000)
		{
			// - Normal AttributeTable
			pStatement.setString(++_count,
				_aBean.getDescription().substring(0,1000));
		}
		else
			// - Normal AttributeTable
			pStatement.setString(++_count,
				_aBean.getDescription());
		// - Normal AttributeTable
		pStatement.setLong(++_count,
				_aBean.getHourlyDays());
		if (_aBean.getName() != null && _aBean.getName().length() > 200)
		{
			// - Normal AttributeTable
			pStatement.setString(++_count,
				_aBean.getName().substring(0,200));
		}
		else
			// - Normal AttributeTable
			pStatement.setString(++_count,
				_aBean.getName());
		// - Normal AttributeTable
		pStatement.setLong(++_count,
				_aBean.getRawDays());
		// Common columns use the insert or update variant depending on whether the bean is new. An
		// update then binds the OID for the trailing "where retention_policy_oid = ?".
		if(pIsEntry)
		{
			if(pOWBean.isNewInstance())
				_count = setCommonAttribsIntoPreparedSQL(_aBean, pStatement, pDate, pUserID, pSessionID, _count, pBindObjects, pParmBuffer);
			else
			{
				_count = setCommonAttribsForPreparedUpdateSQL(_aBean, pStatement, pDate, pUserID, pSessionID, _count, pBindObjects, pParmBuffer);
				pStatement.setString(++_count, _aBean.getHandle().getOID());
			}
		}
		return _count;
	}

	public int getParms(Connection pConn, IOWBean pOWBean, Date pDate,
			String pUserID, String pSessionID, boolean pIsEntry, int pCount, Map pBindObjects, Statement pState, StringBuffer pParmBuffer)
		throws SQLException, Exception
	{
		// Renders the values setParms binds as comma-separated text in pParmBuffer, in the same
		// order and with the same truncation, and adds one to the count per value.
		int _count = pCount;

		com.obviro.broadscope.retention.RetentionPolicy _aBean = (com.obviro.broadscope.retention.RetentionPolicy)pOWBean;

		if(pIsEntry)
		{
			if(_aBean.isNewInstance())
			{
				_count++;
				pParmBuffer.append(_aBean.getHandle().getOID());		// persistent handle
				pParmBuffer.append(", ");
			}
		}
		_count++;
		pParmBuffer.append(_aBean.getDailyDays() + ", ");
		_count++;
		if (_aBean.getDescription() != null && _aBean.getDescription().length() > 1000)
		{
			// - Normal AttributeTable
			pParmBuffer.append(_aBean.getDescription().substring(0,1000));
			pParmBuffer.append(", ");
		}
		else
			// - Normal AttributeTable
			{
			// StringBuffer.append writes a null description as the text "null".
			pParmBuffer.append(_aBean.getDescription());
			pParmBuffer.append(", ");
		}
		_count++;
		pParmBuffer.append(_aBean.getHourlyDays() + ", ");
		_count++;
		if (_aBean.getName() != null && _aBean.getName().length() > 200)
		{
			// - Normal AttributeTable
			pParmBuffer.append(_aBean.getName().substring(0,200));
			pParmBuffer.append(", ");
		}
		else
			// - Normal AttributeTable
			{
			// A null name is likewise written as "null".
			pParmBuffer.append(_aBean.getName());
			pParmBuffer.append(", ");
		}
		_count++;
		pParmBuffer.append(_aBean.getRawDays() + ", ");
		if(pIsEntry)
		{
			if(pOWBean.isNewInstance())
				getCommonAttribParmsForIns(_aBean, pDate, pUserID, pSessionID, _count, pBindObjects, pParmBuffer);
			else
			{
				// The update case appends the common update values and then the OID, matching the
				// WHERE parameter of the UPDATE.
				_count = getCommonAttribParmsForUpd(_aBean, pDate, pUserID, pSessionID, _count, pBindObjects, pParmBuffer);
				_count++;
				pParmBuffer.append(", ");
				pParmBuffer.append(_aBean.getHandle().getOID());
			}
		}
		return _count;
	}

	/**
	 * Reports only this class's flag; initClassStaticSQL uses the base version of this check to
	 * decide whether to initialize the parent's SQL.
	 */
	public boolean isClassStaticInitialized() {return com_obviro_broadscope_retention_RetentionPolicyStaticSQLInitFlag.booleanValue();}

	/**
	 * pEntry selects the full list (OID, own columns, common columns) or just the five own
	 * columns; the returned object is the shared static list.
	 */
	public ArrayList getAttribList(boolean pEntry) {
		if(!com_obviro_broadscope_retention_RetentionPolicyStaticSQLInitFlag) initClassStaticSQL();
		if (pEntry)
			return com_obviro_broadscope_retention_RetentionPolicyAttribListAll;
		else
			return com_obviro_broadscope_retention_RetentionPolicyAttribList;
	}
	/**
	 * Example: with pEntry false this returns 5, and with true it returns 6 plus the size of
	 * commonAttribList.
	 */
	public int getAttribsCount(boolean pEntry) {
		if(!com_obviro_broadscope_retention_RetentionPolicyStaticSQLInitFlag) initClassStaticSQL();
		if (pEntry)
			return com_obviro_broadscope_retention_RetentionPolicyAttribListAll.size();
		else
			return com_obviro_broadscope_retention_RetentionPolicyAttribList.size();
	}
	/**
	 * The full select text starts with "Select " and ends with " from "; the partial one is only
	 * the comma-led list of the five own columns.
	 */
	public String getAttribListForSelect(boolean pEntry) {
		if(!com_obviro_broadscope_retention_RetentionPolicyStaticSQLInitFlag) initClassStaticSQL();
		if (pEntry)
			return com_obviro_broadscope_retention_RetentionPolicyAttribListSelectAll;
		else
			return com_obviro_broadscope_retention_RetentionPolicyAttribListSelect;
	}


	/**
	 * Built on the first call from the base's encrypted list alone, since no attributes of this
	 * class are added. The result is cached in the volatile static field for all later calls.
	 */
	public ArrayList getEncryptedAttribList() {
	if (com_obviro_broadscope_retention_RetentionPolicyEncAttribList == null)
	{
		ArrayList _encList = new ArrayList(10);
		// no list added
		_encList.addAll(super.getEncryptedAttribList());	// include super's original encrypted list
		com_obviro_broadscope_retention_RetentionPolicyEncAttribList = _encList;
	}
	return com_obviro_broadscope_retention_RetentionPolicyEncAttribList;}

	/**
	  * there will be only one instance for each JDBCHelper
	  *  and it is static memory
	  */
	public static void initMaxLenMap()
	{
		// Once the map is non-empty, calls return without locking. The limits for Description
		// (1000) and Name (200) match the truncation in setParms and getParms.
		if (mlMapcom_dorado_broadscope_retention_RetentionPolicy.size() > 0) return;
		synchronized(mlMapcom_dorado_broadscope_retention_RetentionPolicy)	// to prevent cocurrent access by multiple threads
		{
			mlMapcom_dorado_broadscope_retention_RetentionPolicy.put(MAX_LEN_MAP_DUMMY, new Integer(0));		// dummy entry for preventing repetition on above sync
			mlMapcom_dorado_broadscope_retention_RetentionPolicy.put("Description", new Integer(1000));
			mlMapcom_dorado_broadscope_retention_RetentionPolicy.put("Name", new Integer(200));
		}
	}

	/**
	  * get Max Length in Integer by attribute name
	  *   - check its own map, then super's
	  */
	protected int getMaxLenByAttrib(String pName)
	{
		// Example: "Name" returns 200, while an attribute not in this map, such as "DailyDays", is
		// looked up in the base class.
		if (mlMapcom_dorado_broadscope_retention_RetentionPolicy.size() == 0)
			initMaxLenMap();

		Object _maxLen = mlMapcom_dorado_broadscope_retention_RetentionPolicy.get(pName);
		if (_maxLen == null)
			return super.getMaxLenByAttrib(pName);
		return ((Integer)_maxLen).intValue();
	}

	/**
	 * Each getter below creates its statement with the base create method on the first call and
	 * caches it in its own static field; later calls from any instance return the cached string.
	 */
	protected String getLockByTableSQLUseOID() {if (com_obviro_broadscope_retention_RetentionPolicyLockSQLUseOID == null) com_obviro_broadscope_retention_RetentionPolicyLockSQLUseOID = createLockByTableSQLUseOID(); return com_obviro_broadscope_retention_RetentionPolicyLockSQLUseOID;}
	protected String getLockByTableSQLUseIN() {if (com_obviro_broadscope_retention_RetentionPolicyLockSQLUseIn == null) com_obviro_broadscope_retention_RetentionPolicyLockSQLUseIn = createLockByTableSQLUseIN(); return com_obviro_broadscope_retention_RetentionPolicyLockSQLUseIn;}
	protected String getLockByTableSQLUseChunk() {if (com_obviro_broadscope_retention_RetentionPolicyLockSQLUseChunk == null) com_obviro_broadscope_retention_RetentionPolicyLockSQLUseChunk = createLockByTableSQLUseChunk(); return com_obviro_broadscope_retention_RetentionPolicyLockSQLUseChunk;}
	protected String getUnLockByTableSQLUseOID() {if (com_obviro_broadscope_retention_RetentionPolicyUnlockSQLUseOID == null) com_obviro_broadscope_retention_RetentionPolicyUnlockSQLUseOID = createUnLockByTableSQLUseOID(); return com_obviro_broadscope_retention_RetentionPolicyUnlockSQLUseOID;}
	protected String getUnLockByTableSQLUseIN() {if (com_obviro_broadscope_retention_RetentionPolicyUnlockSQLUseIN == null) com_obviro_broadscope_retention_RetentionPolicyUnlockSQLUseIN = createUnLockByTableSQLUseIN(); return com_obviro_broadscope_retention_RetentionPolicyUnlockSQLUseIN;}
	protected String getUnLockByTableSQLUseChunk() {if (com_obviro_broadscope_retention_RetentionPolicyUnlockSQLUseChunk == null) com_obviro_broadscope_retention_RetentionPolicyUnlockSQLUseChunk = createUnLockByTableSQLUseChunk(); return com_obviro_broadscope_retention_RetentionPolicyUnlockSQLUseChunk;}
	protected String getDeleteByTableSQLUseOID() {if (com_obviro_broadscope_retention_RetentionPolicyDeleteSQLUseOID == null) com_obviro_broadscope_retention_RetentionPolicyDeleteSQLUseOID = createDeleteByTableSQLUseOID(); return com_obviro_broadscope_retention_RetentionPolicyDeleteSQLUseOID;}
	protected String getDeleteByTableSQLUseIN() {if (com_obviro_broadscope_retention_RetentionPolicyDeleteSQLUseIN == null) com_obviro_broadscope_retention_RetentionPolicyDeleteSQLUseIN = createDeleteByTableSQLUseIN(); return com_obviro_broadscope_retention_RetentionPolicyDeleteSQLUseIN;}
	protected String getDeleteByTableSQLUseChunk() {if (com_obviro_broadscope_retention_RetentionPolicyDeleteSQLUseChunk == null) com_obviro_broadscope_retention_RetentionPolicyDeleteSQLUseChunk = createDeleteByTableSQLUseChunk(); return com_obviro_broadscope_retention_RetentionPolicyDeleteSQLUseChunk;}
	protected String getSelForUpdByTblUseOIDSQL() {if (com_obviro_broadscope_retention_RetentionPolicySelForUpdUseOID == null) com_obviro_broadscope_retention_RetentionPolicySelForUpdUseOID = createSelForUpdByTblUseOIDSQL(); return com_obviro_broadscope_retention_RetentionPolicySelForUpdUseOID;}
	protected String getSelForUpdByTblUseINSQL() {if (com_obviro_broadscope_retention_RetentionPolicySelForUpdUseIN == null) com_obviro_broadscope_retention_RetentionPolicySelForUpdUseIN = createSelForUpdByTblUseINSQL(); return com_obviro_broadscope_retention_RetentionPolicySelForUpdUseIN;}
	protected String getSelForUpdByTblUseChunkSQL() {if (com_obviro_broadscope_retention_RetentionPolicySelForUpdUseChunk == null) com_obviro_broadscope_retention_RetentionPolicySelForUpdUseChunk = createSelForUpdByTblUseChunkSQL(); return com_obviro_broadscope_retention_RetentionPolicySelForUpdUseChunk;}
	protected String getSelForUpdByTblUseKeySQL() {if (com_obviro_broadscope_retention_RetentionPolicySelForUpdUseKey == null) com_obviro_broadscope_retention_RetentionPolicySelForUpdUseKey = createSelForUpdByTblUseKeySQL(); return com_obviro_broadscope_retention_RetentionPolicySelForUpdUseKey;}
	// Override the methods below
	protected String getSqlForQueryByOIDsInBatchOf100() {if (com_obviro_broadscope_retention_RetentionPolicySqlForQbOIDs == null) com_obviro_broadscope_retention_RetentionPolicySqlForQbOIDs = createSqlForQueryByOIDsInBatchOf100(); return com_obviro_broadscope_retention_RetentionPolicySqlForQbOIDs;}
	protected String getOIDSqlForQueryByOIDsInBatchOf100() {if (com_obviro_broadscope_retention_RetentionPolicyOidOnlySqlForQbOIDs == null) com_obviro_broadscope_retention_RetentionPolicyOidOnlySqlForQbOIDs = createOIDSqlForQueryByOIDsInBatchOf100(); return com_obviro_broadscope_retention_RetentionPolicyOidOnlySqlForQbOIDs;}
	protected String getSqlForQueryByKey() {if (com_obviro_broadscope_retention_RetentionPolicySqlForQbKey == null) com_obviro_broadscope_retention_RetentionPolicySqlForQbKey = createSqlForQueryByKey(); return com_obviro_broadscope_retention_RetentionPolicySqlForQbKey;}
	protected String getOidOnlySqlForQueryByKey() {if (com_obviro_broadscope_retention_RetentionPolicyOidOnlySqlForQbKey == null) com_obviro_broadscope_retention_RetentionPolicyOidOnlySqlForQbKey = createOidOnlySqlForQueryByKey(); return com_obviro_broadscope_retention_RetentionPolicyOidOnlySqlForQbKey;}
	protected String getSqlForQueryByOID() {if (com_obviro_broadscope_retention_RetentionPolicySqlForQbOID == null) com_obviro_broadscope_retention_RetentionPolicySqlForQbOID = createSqlForQueryByOID(); return com_obviro_broadscope_retention_RetentionPolicySqlForQbOID;}
	protected String getOidOnlySqlForQueryByOID() {if (com_obviro_broadscope_retention_RetentionPolicyOidOnlySqlForQbOID == null) com_obviro_broadscope_retention_RetentionPolicyOidOnlySqlForQbOID = createOidOnlySqlForQueryByOID(); return com_obviro_broadscope_retention_RetentionPolicyOidOnlySqlForQbOID;}
	protected String getSqlForQueryByClass() {if (com_obviro_broadscope_retention_RetentionPolicySqlForQbClass == null) com_obviro_broadscope_retention_RetentionPolicySqlForQbClass = createSqlForQueryByClass(); return com_obviro_broadscope_retention_RetentionPolicySqlForQbClass;}
	protected String getSqlForQueryByClassWOMax() {if (com_obviro_broadscope_retention_RetentionPolicySqlForQbClassWOMax == null) com_obviro_broadscope_retention_RetentionPolicySqlForQbClassWOMax = createSqlForQueryByClassWOMax(); return com_obviro_broadscope_retention_RetentionPolicySqlForQbClassWOMax;}
	protected String getOidOnlySqlForQueryByClass() {if (com_obviro_broadscope_retention_RetentionPolicyOidOnlySqlForQbClass == null) com_obviro_broadscope_retention_RetentionPolicyOidOnlySqlForQbClass = createOidOnlySqlForQueryByClass(); return com_obviro_broadscope_retention_RetentionPolicyOidOnlySqlForQbClass;}
	protected String getOidOnlySqlForQueryByClassWOMax() {if (com_obviro_broadscope_retention_RetentionPolicyOidOnlySqlForQbClassWOMax == null) com_obviro_broadscope_retention_RetentionPolicyOidOnlySqlForQbClassWOMax = createOidOnlySqlForQueryByClassWOMax(); return com_obviro_broadscope_retention_RetentionPolicyOidOnlySqlForQbClassWOMax;}
	/**
	 * The dangling-bean check statements follow the same create-once pattern.
	 */
	protected String getCheckDanglingBeanSql() {if (com_obviro_broadscope_retention_RetentionPolicyCheckDanglingBeanSql == null) com_obviro_broadscope_retention_RetentionPolicyCheckDanglingBeanSql = createCheckDanglingBeanSql(); return com_obviro_broadscope_retention_RetentionPolicyCheckDanglingBeanSql;}
	protected String getCheckDanglingBeansSql() {if (com_obviro_broadscope_retention_RetentionPolicyCheckDanglingBeansSql == null) com_obviro_broadscope_retention_RetentionPolicyCheckDanglingBeansSql = createCheckDanglingBeansSql(); return com_obviro_broadscope_retention_RetentionPolicyCheckDanglingBeansSql;}

	/**
	 * Returns a new empty list on each call, so this table declares no index entries of its own.
	 */
	public List<OWJDBCIndexEntry> getIndexEntries() {
		List<OWJDBCIndexEntry> _entries = new ArrayList<OWJDBCIndexEntry>();
		return _entries;
	}

	/**
	 * Same literal as getJDBCTableName, and isTableNameOverridden answers false.
	 */
	public String getOriginalTableName() {
		return "retention_policy";
	}

	public boolean isTableNameOverridden() {
		return false;
	}

}
