/*
 * Maps DailyTable beans to rows of pm_retention_table for the base JDBC helper framework. The
 * first call to prepareInsertStatement, prepareUpdateStatement or the attribute-list getters
 * builds the insert, update and select column strings once and keeps them in static fields that
 * every instance shares. setParms binds bean values in the same column order those strings use,
 * and getParms writes the same values as text into a buffer. createObject reads a result-set row
 * back into a bean. The other SQL strings come from base-class create methods and are cached in
 * statics on first request.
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
 * Persistence helper for DailyTable. Its static state is shared by every instance, so whichever
 * instance first triggers initialization fills the SQL strings for all of them.
 */
public class DailyTableJDBCHelper extends OWBaseJDBCHelper implements IOWCustomJDBCHelper70 {

	public static final boolean abstractClass = false;
	
	/**
	 * Reported unchanged by getTableType.
	 */
	public static final int tableType = 16;
	
	/** Static Variables for tableName */
	public static final String tableName = "pm_retention_table";
	public static final String originalTableName = "pm_retention_table";
	/**
	 * Same value that getJDBCCollTableName returns as a literal.
	 */
	public static final String collTableName = "pm_retention_table_c";
	

	private String dailyTableName = null;

	/** Maximum lengths of the string attributes */
	private static TreeMap maxLenMap = new TreeMap();
	
	/** Static variable to manage the initialization of Static SQL */
	private static Boolean staticSQLInitFlag = Boolean.FALSE;

	/** Static variables to hold the attribute lists and the prepared statement sql */
	protected static volatile ArrayList com_obviro_broadscope_retention_DailyTableEncAttribList = null;
	/**
	 * Holds only the three table-specific attributes: date, subscription OID and table ID.
	 * getAttribList and getAttribsCount return it when pEntry is false.
	 */
	protected static ArrayList com_obviro_broadscope_retention_DailyTableAttribList = null;
	/**
	 * Holds the OID column, then the table-specific attributes, then the inherited common
	 * attributes. This order fixes the column order of the insert statement and of the select
	 * list, so binding and reading code must follow it.
	 */
	protected static ArrayList com_obviro_broadscope_retention_DailyTableAttribListAll = null;
	/**
	 * Select fragment with only the table-specific columns, each preceded by a comma so it can be
	 * appended after another column.
	 */
	protected static String com_obviro_broadscope_retention_DailyTableAttribListSelect = null;
	/**
	 * Full select prefix, ending in " from " so that callers can append a table name and
	 * conditions.
	 */
	protected static String com_obviro_broadscope_retention_DailyTableAttribListSelectAll = null;
	protected static String com_obviro_broadscope_retention_DailyTableInsertStatement = null;
	protected static String com_obviro_broadscope_retention_DailyTableUpdateStatement = null;
	/**
	 * Each of the following strings starts null and is filled on first request by its getter from
	 * the matching base-class create method. The cached value is reused for the life of the class.
	 */
	private static String lockByTableSQLUseOID = null;
	private static String lockByTableSQLUseIN = null;
	private static String lockByTableSQLUseChunk = null;
	private static String unLockByTableSQLUseOID = null;
	private static String unLockByTableSQLUseIN = null;
	private static String unLockByTableSQLUseChunk = null;
	private static String deleteByTableSQLUseOID = null;
	private static String deleteByTableSQLUseIN = null;
	private static String deleteByTableSQLUseChunk = null;
	private static String selForUpdByTblUseOIDSQL = null;
	private static String selForUpdByTblUseKeySQL = null;
	private static String selForUpdByTblUseKeyAckSQL = null;
	private static String selForUpdByTblUseINSQL = null;
	private static String selForUpdByTblUseChunkSQL = null;
	private static String sqlForQueryByOIDsInBatchOf100 = null;
	private static String oidOnlySqlForQueryByOIDsInBatchOf100 = null;
	private static String sqlForQueryByKey = null;
	private static String oidOnlySqlForQueryByKey = null;
	private static String sqlForQueryByOID = null;
	private static String oidOnlySqlForQueryByOID = null;
	private static String sqlForQueryByClass = null;
	private static String oidOnlySqlForQueryByClass = null;
	private static String sqlForQueryByClassWOMax = null;
	private static String oidOnlySqlForQueryByClassWOMax = null;
	private static String checkDanglingBeanSql = null;
	private static String checkDanglingBeansSql = null;


	/**
	 * Constructor of DailyTableJDBCHelper
	 */
	public DailyTableJDBCHelper() {
		// Delegates to the locking-type constructor, so the base table name is also set on this
		// path.
		this(768);
	}

	/**
	 * Constructor of DailyTableJDBCHelper
	 */
	public DailyTableJDBCHelper(boolean pInitialize) {
		// Passes the flag straight to the base class and leaves baseJDBCTableName as the base
		// class set it.
		super(pInitialize);
	}
	
	/**
	 * Constructor of DailyTableJDBCHelper
	 */
	public DailyTableJDBCHelper(int pLockingType) {
		super(pLockingType);
		// Only fills the table name when the base constructor has not already set one.
		if (baseJDBCTableName == null) {
			baseJDBCTableName = "pm_retention_table";
		}
	}

	/**
	 * Method to initialize the Static SQL
	 */
	protected synchronized void initClassStaticSQL() {
		synchronized (staticSQLInitFlag) {
			if (staticSQLInitFlag.booleanValue() == true) {
				return;
			}

			// The base class has to be initialized first; otherwise the common attribute list and
			// select fragment appended later may not be ready yet.
			if (super.isClassStaticInitialized() == false) {
				super.initClassStaticSQL();
			}

			OWAttributeValuePair _avp = null;
			com_obviro_broadscope_retention_DailyTableAttribListAll = new ArrayList(0);
			com_obviro_broadscope_retention_DailyTableAttribListSelectAll = "";
			com_obviro_broadscope_retention_DailyTableInsertStatement = "";
			com_obviro_broadscope_retention_DailyTableUpdateStatement = "";

			// The OID column goes first in the full list, so it becomes column 1 of every full
			// select and the first insert column.
			String _oidCol = "pm_retention_table_oid";

			/** Add OID field */
			_avp = new OWAttributeValuePair(_oidCol, "VARCHAR2");
			com_obviro_broadscope_retention_DailyTableAttribListAll.add(_avp);
			com_obviro_broadscope_retention_DailyTableAttribListSelectAll = "Select " + _oidCol;

			com_obviro_broadscope_retention_DailyTableAttribList = new ArrayList(7);

			/** Table specific fields */
			_avp = new OWAttributeValuePair("ow_date", "VARCHAR2");
			com_obviro_broadscope_retention_DailyTableAttribList.add(_avp);
			_avp = new OWAttributeValuePair("ow_subscriptionoid", "VARCHAR2");
			com_obviro_broadscope_retention_DailyTableAttribList.add(_avp);
			_avp = new OWAttributeValuePair("ow_tableid", "VARCHAR2");
			com_obviro_broadscope_retention_DailyTableAttribList.add(_avp);
			// Must list the same columns, in the same order, as the three pairs added above, since
			// createObject reads them by position after the OID.
			com_obviro_broadscope_retention_DailyTableAttribListSelect = ", ow_date, ow_subscriptionoid, ow_tableid";
			com_obviro_broadscope_retention_DailyTableAttribListAll.addAll(com_obviro_broadscope_retention_DailyTableAttribList);
			com_obviro_broadscope_retention_DailyTableAttribListSelectAll = com_obviro_broadscope_retention_DailyTableAttribListSelectAll
					+ com_obviro_broadscope_retention_DailyTableAttribListSelect;

			/** super.Attribs fields */
			StringBuffer _b3 = new StringBuffer(200);
			// _b3 is never appended to, so this concatenation leaves the select string unchanged.
			com_obviro_broadscope_retention_DailyTableAttribListSelectAll = com_obviro_broadscope_retention_DailyTableAttribListSelectAll
					+ _b3.toString();

			/** Other Common fields */
			com_obviro_broadscope_retention_DailyTableAttribListAll.addAll(commonAttribList);
			// Common columns come after the table-specific ones. createObject relies on this,
			// handing the position after the table ID to setCommonAttribsIntoOWBean.
			com_obviro_broadscope_retention_DailyTableAttribListSelectAll = com_obviro_broadscope_retention_DailyTableAttribListSelectAll
					+ commonAttribListForSelect + " from ";

			/** Now prepare the prepared statement strings */
			StringBuffer _insBuf = new StringBuffer(500);
			StringBuffer _updBuf = new StringBuffer(500);

			_insBuf.append("Insert into ");
			_insBuf.append("pm_retention_table");
			_insBuf.append("(");

			_updBuf.append("Update ");
			_updBuf.append("pm_retention_table");
			_updBuf.append(" Set ");

			String _seqAttribName = "pm_retention_table_seq";
			String _oidAttribName = "pm_retention_table_oid";

			boolean _first = true;
			boolean _addSeparator = false;

			/** Go through all the attributes to populate the statement strings */
			for (Iterator _it = com_obviro_broadscope_retention_DailyTableAttribListAll.iterator(); _it.hasNext();) {
				if (_first == true) {
					_first = false;
				} else {
					_insBuf.append(", ");
				}
				_avp = (OWAttributeValuePair) _it.next();
				_insBuf.append(_avp.getAttributeName());

				/** Construct the Update Statement String */
				if (!(_avp.getAttributeName().equals(_seqAttribName)) && !(_avp.getAttributeName().equals(_oidAttribName))
						&& !(_avp.getAttributeName().equals("Object"))) {
					if (_addSeparator == true) {
						_updBuf.append(", ");
					} else {
						_addSeparator = true;
					}
					_updBuf.append(_avp.getAttributeName());
					_updBuf.append(" = ");
					_updBuf.append("?");
				}
			}

			_insBuf.append(") values (");

			_first = true;
			/** One bind variable per attribute except the last one, which gets an empty blob */
			for (int i = 0; i < (com_obviro_broadscope_retention_DailyTableAttribListAll.size() - 1); i++) {
				if (_first == true) {
					_first = false;
					_insBuf.append("?");
				} else {
					_insBuf.append(", ");
					_insBuf.append("?");
				}
			}
			_insBuf.append(", empty_blob()");

			_insBuf.append(")");
			// The update ends with a single OID placeholder, which setParms binds last, after the
			// SET values.
			_updBuf.append(" where ");
			_updBuf.append("pm_retention_table");
			_updBuf.append("_oid");
			_updBuf.append(" = ");
			_updBuf.append("?");

			com_obviro_broadscope_retention_DailyTableInsertStatement = _insBuf.toString();
			com_obviro_broadscope_retention_DailyTableUpdateStatement = _updBuf.toString();

			// Setting the flag only after both statements are stored means that a later check sees
			// a set flag only when the strings are complete.
			staticSQLInitFlag = Boolean.TRUE;
		}
	}

	/**
	 * Method to return JDBCTableName
	 */
	public String getJDBCTableName() {
		return "pm_retention_table";
	}

	/**
	 * Method to return JDBCCollTableName
	 */
	public String getJDBCCollTableName() {
		return "pm_retention_table_c";
	}

	/**
	 * Method to return JDBCTableNames
	 */
	@SuppressWarnings("unchecked")
	public ArrayList getJDBCTableNames() {
		// Adds this table after the names the base class reports, and creates a list when the base
		// class returns none, so the result is never null.
		ArrayList _superList = super.getJDBCTableNames();
		if (_superList == null) {
			_superList = new ArrayList();
		}
		_superList.add("pm_retention_table");
		return _superList;
	}	

	/**
	 * Method to test if is Abstract
	 */
	public boolean isAbstract() {
		return abstractClass;
	}

	/**
	 * Method to test if is NoTableClass
	 */
	public boolean isNoTableClass() {
		return false;
	}

	/**
	 * Method to test if is BOMCompatible
	 */
	public boolean isBOMCompatible() {
		return false;
	}

	/**
	 * Method to return TableType
	 */
	public int getTableType() {
		return tableType;
	}

	/**
	 * Method to create an Object of the bean for IOWCustomJDBCHelper70
	 */
	public Object createObject(Connection pConn, IOWBean pOWBean, ResultSet pRS, int pPos, boolean pRtnObj, ArrayList pToBeRetrieved,
			boolean pIsEntry) throws Exception {
		// OID-only queries: the row holds just the OID in column 1, so only an OWOID is built and
		// no bean is created.
		if (pRtnObj == false) {
			return new OWOID(pRS.getString(1));
		}

		DailyTable _aBean = null;
		// Fills the caller's bean when one is given; otherwise it builds a new DailyTable by class
		// name.
		if (pOWBean == null) {
			_aBean = (DailyTable) OWUtility.newInstance("com.obviro.broadscope.retention.DailyTable");
		} else {
			_aBean = (DailyTable) pOWBean;
		}

		String _tmpStr = null;
		String _oid = null;
		// pPos is the column before the first one to read. Each read pre-increments it. With pPos
		// = 0 and an entry row, the OID is read from column 1, date from 2, subscription OID from
		// 3, table ID from 4, and common attributes start after position 4.
		if (pIsEntry == true) {
			collTypes = null;
			_aBean.setNeedsData(this, false);
			pPos++;
			_oid = pRS.getString(pPos);
			// An existing handle is kept, so a bean that is passed in keeps its identity and only
			// gets a new handle if it has none.
			if (_aBean.getHandle(true) == null) {
				_aBean.setHandle(this, new OWOID(_oid));
			}
		}

		pPos++;
		// The false flag is passed on each setter while the row is being loaded into the bean.
		_aBean.setDate(pRS.getString(pPos), false, this);

		pPos++;
		_aBean.setSubscriptionOID(pRS.getString(pPos), false, this);

		pPos++;
		_aBean.setTableID(pRS.getString(pPos), false, this);

		/** The following will set the OWObject / OWEntry common attributes. */
		setCommonAttribsIntoOWBean(pRS, _aBean, pPos);

		if (pIsEntry == true) {
			collTypes = null;

			/** Make sure that the KeyObject is set back to false, if applicable */
			if (_aBean.isKeyed() == true) {
				// Only keyed beans get their key refreshed after loading, since the key may be
				// built from attributes that were just set.
				_aBean.updateKEY();
			}

			// Marks the bean as existing, so a later save through setParms takes the update path
			// rather than the insert path.
			_aBean.setNewInstance(this, false);
		}

		return _aBean;
	}	

	/**
	 * Method to prepare the InsertStatement string.
	 */
	public String prepareInsertStatement(IOWBean pOWBean, StringBuffer pBuffer, boolean pIsEntry) throws SQLException, Exception {
		// Lazy initialization: the statement strings are empty until initClassStaticSQL has run.
		if (staticSQLInitFlag == false) {
			initClassStaticSQL();
		}

		return com_obviro_broadscope_retention_DailyTableInsertStatement;
	}

	/**
	 * Method to prepare the UpdateStatement string.
	 */
	public String prepareUpdateStatement(IOWBean pOWBean, StringBuffer pBuffer, boolean pIsEntry) throws SQLException, Exception {
		if (staticSQLInitFlag == false) {
			initClassStaticSQL();
		}

		return com_obviro_broadscope_retention_DailyTableUpdateStatement;
	}

	/**
	 * Method to set parameters for PreparedStatement.
	 */
	public int setParms(Connection pConn, IOWBean pOWBean, PreparedStatement pStatement, Date pDate, String pUserID, String pSessionID,
			boolean pIsEntry, int pCount, Map pBindObjects, Statement pState, StringBuffer pParmBuffer) throws SQLException, Exception {
		// _count is the index of the last bound parameter. Each bind pre-increments it, and the
		// final index is returned so callers can keep binding after it.
		int _count = pCount;
		OWJDBCTreeMapNode _mapNode = null;

		/** Down cast the OWObject to this class so that the correct set methods are invoked */
		DailyTable _aBean = (DailyTable) pOWBean;

		/** Now, if this is an entry then need to store the OID (KEY) attribute */
		if (pIsEntry == true) {
			// Only inserts bind the OID first, matching the OID column at the head of the insert
			// column list. Updates bind it at the end for the WHERE clause.
			if (_aBean.isNewInstance() == true) {
				/** Set OID in insert statement via the interface implementation. */
				_count++;
				pStatement.setString(_count, _aBean.getHandle().getOID());
			}

			/** Clear the binary, vector entry and hashtable entry flags */
			_aBean.setBinary(false, this);
			_aBean.setOWVectorEntry(false, this);
			_aBean.setOWHashtableEntry(false, this);
		}

		/** Set the bean fields, truncated to their maximum lengths */
		_count++;
		// Values longer than the column limit are cut to fit. A ten-character date "abcdefghij" is
		// bound as "abcdefgh". The limits 8, 100 and 30 match maxLenMap and must stay equal to the
		// literals in getParms. A null value is bound as is.
		if (_aBean.getDate() != null && _aBean.getDate().length() > 8) {
			pStatement.setString(_count, _aBean.getDate().substring(0, 8));
		} else {
			pStatement.setString(_count, _aBean.getDate());
		}
		_count++;
		if (_aBean.getSubscriptionOID() != null && _aBean.getSubscriptionOID().length() > 100) {
			pStatement.setString(_count, _aBean.getSubscriptionOID().substring(0, 100));
		} else {
			pStatement.setString(_count, _aBean.getSubscriptionOID());
		}
		_count++;
		if (_aBean.getTableID() != null && _aBean.getTableID().length() > 30) {
			pStatement.setString(_count, _aBean.getTableID().substring(0, 30));
		} else {
			pStatement.setString(_count, _aBean.getTableID());
		}

		/** Set the common attributes for the OWBean / OWObject / OWEntry */
		if (pIsEntry == true) {
			// The common attributes are bound in insert or update layout depending on whether the
			// bean is new. This follows the two statement strings, which list columns differently.
			if (pOWBean.isNewInstance() == true) {
				_count = setCommonAttribsIntoPreparedSQL(_aBean, pStatement, pDate, pUserID, pSessionID, _count, pBindObjects, pParmBuffer);
			} else {
				_count = setCommonAttribsForPreparedUpdateSQL(_aBean, pStatement, pDate, pUserID, pSessionID, _count, pBindObjects,
						pParmBuffer);

				// Binds the WHERE placeholder. It must come after every SET value, because the
				// update statement ends with "where pm_retention_table_oid = ?".
				_count++;
				/** Set the OID attribute to restrict the update to the desired instance. */
				pStatement.setString(_count, _aBean.getHandle().getOID());
			}
		}

		return _count;
	}

	/**
	 * Method to write the parameter values into the parameter buffer.
	 */
	public int getParms(Connection pConn, IOWBean pOWBean, Date pDate, String pUserID, String pSessionID, boolean pIsEntry, int pCount,
			Map pBindObjects, Statement pState, StringBuffer pParmBuffer) throws SQLException, Exception {
		// Produces a text form of the values that setParms binds, in the same order and with the
		// same truncation. Each value is followed by ", ".
		int _count = pCount;

		/** Down cast the OWObject to this class so that the correct get methods are invoked */
		DailyTable _aBean = (DailyTable) pOWBean;

		/** Now, if this is an entry then need to store the OID (KEY) attribute */
		if (pIsEntry == true) {
			if (_aBean.isNewInstance() == true) {
				_count++;
				pParmBuffer.append(_aBean.getHandle().getOID());
				pParmBuffer.append(", ");
			}
		}

		/** Append the bean fields, truncated to their maximum lengths */
		_count++;
		if (_aBean.getDate() != null && _aBean.getDate().length() > 8) {
			pParmBuffer.append(_aBean.getDate().substring(0, 8));
			pParmBuffer.append(", ");
		} else {
			pParmBuffer.append(_aBean.getDate());
			pParmBuffer.append(", ");
		}
		_count++;
		if (_aBean.getSubscriptionOID() != null && _aBean.getSubscriptionOID().length() > 100) {
			pParmBuffer.append(_aBean.getSubscriptionOID().substring(0, 100));
			pParmBuffer.append(", ");
		} else {
			pParmBuffer.append(_aBean.getSubscriptionOID());
			pParmBuffer.append(", ");
		}
		_count++;
		if (_aBean.getTableID() != null && _aBean.getTableID().length() > 30) {
			pParmBuffer.append(_aBean.getTableID().substring(0, 30));
			pParmBuffer.append(", ");
		} else {
			pParmBuffer.append(_aBean.getTableID());
			pParmBuffer.append(", ");
		}

		/** Set the common attributes for the OWBean / OWObject / OWEntry */
		if (pIsEntry == true) {
			if (pOWBean.isNewInstance() == true) {
				// In the insert case the returned count is not assigned, so _count stays at the
				// value after the table ID.
				getCommonAttribParmsForIns(_aBean, pDate, pUserID, pSessionID, _count, pBindObjects, pParmBuffer);
			} else {
				_count = getCommonAttribParmsForUpd(_aBean, pDate, pUserID, pSessionID, _count, pBindObjects, pParmBuffer);

				_count++;
				// The OID is written after a separator so it appears last, as the WHERE value,
				// matching the update bind order.
				pParmBuffer.append(", ");
				pParmBuffer.append(_aBean.getHandle().getOID());
			}
		}

		return _count;
	}

	/**
	 * Method to return if the class static initialization is done.
	 */
	public boolean isClassStaticInitialized() {
		// Reflects only this class's flag, so the base class's own initialization state is not
		// reported here.
		return staticSQLInitFlag;
	}

	/**
	 * Method to return OWAttribute list.
	 */
	public ArrayList getAttribList(boolean pEntry) {
		// Lists are returned directly rather than copied, so callers share the static lists.
		if (staticSQLInitFlag == false) {
			initClassStaticSQL();
		}
		// Entry callers get the full list: the OID, the table-specific attributes and the common
		// attributes. Other callers get only the three table-specific attributes.
		if (pEntry == true) {
			return com_obviro_broadscope_retention_DailyTableAttribListAll;
		} else {
			return com_obviro_broadscope_retention_DailyTableAttribList;
		}
	}

	/**
	 * Method to return the number of OWAttributes.
	 */
	public int getAttribsCount(boolean pEntry) {
		// Gives the size of the same list that getAttribList returns for the same pEntry. With
		// pEntry false this is 3.
		if (staticSQLInitFlag == false) {
			initClassStaticSQL();
		}
		if (pEntry == true) {
			return com_obviro_broadscope_retention_DailyTableAttribListAll.size();
		} else {
			return com_obviro_broadscope_retention_DailyTableAttribList.size();
		}
	}

	/**
	 * Method to return comma separated string of attributes to be used on select.
	 */
	public String getAttribListForSelect(boolean pEntry) {
		// With pEntry true the result is a full "Select ... from " prefix. With pEntry false it is
		// only the comma-led fragment ", ow_date, ow_subscriptionoid, ow_tableid".
		if (staticSQLInitFlag == false) {
			initClassStaticSQL();
		}
		if (pEntry == true) {
			return com_obviro_broadscope_retention_DailyTableAttribListSelectAll;
		} else {
			return com_obviro_broadscope_retention_DailyTableAttribListSelect;
		}
	}

	/**
	 * Method to get the encrypted attribute list
	 */
	public ArrayList getEncryptedAttribList() {
		// Built once from the base class's encrypted attributes, since this class adds none. The
		// list is fully filled before it is published to the volatile field.
		if (com_obviro_broadscope_retention_DailyTableEncAttribList == null) {
			ArrayList _encList = new ArrayList(10);
			/** Add Encrypted Attributes from the super class */
			_encList.addAll(super.getEncryptedAttribList());
			com_obviro_broadscope_retention_DailyTableEncAttribList = _encList;
		}
		return com_obviro_broadscope_retention_DailyTableEncAttribList;
	}

	/**
	 * Method to initialize maxLen map
	 */
	public static void initMaxLenMap() {
		// Returns early when the map is already filled, so the puts normally run once.
		if (maxLenMap.size() > 0) {
			return;
		}

		synchronized (maxLenMap) {
			// A dummy key is stored along with the real ones, so the map is never empty after
			// initialization even if the real keys change.
			maxLenMap.put(OWBaseJDBCHelper.MAX_LEN_MAP_DUMMY, new Integer(0));
			maxLenMap.put("Date", new Integer(8));
			maxLenMap.put("SubscriptionOID", new Integer(100));
			maxLenMap.put("TableID", new Integer(30));
		}
	}

	/**
	 * Method to return maxLen of attribute.
	 */
	protected int getMaxLenByAttrib(String pName) {
		/** this will populate the maxLen */
		if (maxLenMap.size() == 0) {
			// The map is filled on first use here or through the public static initMaxLenMap.
			initMaxLenMap();
		}

		// Names not in the map, such as the common attributes, get their limit from the base
		// class. For example, "TableID" returns 30.
		Object _maxLen = maxLenMap.get(pName);
		if (_maxLen == null) {
			return super.getMaxLenByAttrib(pName);
		}
		return ((Integer) _maxLen).intValue();
	}

	/**
	 * Each getter below follows the same pattern: build with the base-class create method on the
	 * first call, cache the result in a static field, and return the cached string afterwards.
	 */
	protected String getLockByTableSQLUseOID() {
		if (lockByTableSQLUseOID == null) {
			lockByTableSQLUseOID = createLockByTableSQLUseOID();
		}
		return lockByTableSQLUseOID;
	}

	protected String getLockByTableSQLUseIN() {
		if (lockByTableSQLUseIN == null) {
			lockByTableSQLUseIN = createLockByTableSQLUseIN();
		}
		return lockByTableSQLUseIN;
	}

	protected String getLockByTableSQLUseChunk() {
		if (lockByTableSQLUseChunk == null) {
			lockByTableSQLUseChunk = createLockByTableSQLUseChunk();
		}
		return lockByTableSQLUseChunk;
	}

	protected String getUnLockByTableSQLUseOID() {
		if (unLockByTableSQLUseOID == null) {
			unLockByTableSQLUseOID = createUnLockByTableSQLUseOID();
		}
		return unLockByTableSQLUseOID;
	}

	protected String getUnLockByTableSQLUseIN() {
		if (unLockByTableSQLUseIN == null) {
			unLockByTableSQLUseIN = createUnLockByTableSQLUseIN();
		}
		return unLockByTableSQLUseIN;
	}

	protected String getUnLockByTableSQLUseChunk() {
		if (unLockByTableSQLUseChunk == null) {
			unLockByTableSQLUseChunk = createUnLockByTableSQLUseChunk();
		}
		return unLockByTableSQLUseChunk;
	}

	protected String getDeleteByTableSQLUseOID() {
		if (deleteByTableSQLUseOID == null) {
			deleteByTableSQLUseOID = createDeleteByTableSQLUseOID();
		}
		return deleteByTableSQLUseOID;
	}

	protected String getDeleteByTableSQLUseIN() {
		if (deleteByTableSQLUseIN == null) {
			deleteByTableSQLUseIN = createDeleteByTableSQLUseIN();
		}
		return deleteByTableSQLUseIN;
	}

	protected String getDeleteByTableSQLUseChunk() {
		if (deleteByTableSQLUseChunk == null) {
			deleteByTableSQLUseChunk = createDeleteByTableSQLUseChunk();
		}
		return deleteByTableSQLUseChunk;
	}

	protected String getSelForUpdByTblUseOIDSQL() {
		if (selForUpdByTblUseOIDSQL == null) {
			selForUpdByTblUseOIDSQL = createSelForUpdByTblUseOIDSQL();
		}
		return selForUpdByTblUseOIDSQL;
	}

	protected String getSelForUpdByTblUseINSQL() {
		if (selForUpdByTblUseINSQL == null) {
			selForUpdByTblUseINSQL = createSelForUpdByTblUseINSQL();
		}
		return selForUpdByTblUseINSQL;
	}

	protected String getSelForUpdByTblUseChunkSQL() {
		if (selForUpdByTblUseChunkSQL == null) {
			selForUpdByTblUseChunkSQL = createSelForUpdByTblUseChunkSQL();
		}
		return selForUpdByTblUseChunkSQL;
	}

	protected String getSelForUpdByTblUseKeySQL() {
		if (selForUpdByTblUseKeySQL == null) {
			selForUpdByTblUseKeySQL = createSelForUpdByTblUseKeySQL();
		}
		return selForUpdByTblUseKeySQL;
	}

	/**
	 * Base-class SQL for loading full rows by OID, in batches as the name states.
	 */
	protected String getSqlForQueryByOIDsInBatchOf100() {
		if (sqlForQueryByOIDsInBatchOf100 == null) {
			sqlForQueryByOIDsInBatchOf100 = createSqlForQueryByOIDsInBatchOf100();
		}
		return sqlForQueryByOIDsInBatchOf100;
	}

	/**
	 * OID-only version of the batched query. Its rows feed createObject with pRtnObj false, which
	 * reads just column 1.
	 */
	protected String getOIDSqlForQueryByOIDsInBatchOf100() {
		if (oidOnlySqlForQueryByOIDsInBatchOf100 == null) {
			oidOnlySqlForQueryByOIDsInBatchOf100 = createOIDSqlForQueryByOIDsInBatchOf100();
		}
		return oidOnlySqlForQueryByOIDsInBatchOf100;
	}

	/**
	 * Full-row query by key. The OID-only version follows.
	 */
	protected String getSqlForQueryByKey() {
		if (sqlForQueryByKey == null) {
			sqlForQueryByKey = createSqlForQueryByKey();
		}
		return sqlForQueryByKey;
	}

	protected String getOidOnlySqlForQueryByKey() {
		if (oidOnlySqlForQueryByKey == null) {
			oidOnlySqlForQueryByKey = createOidOnlySqlForQueryByKey();
		}
		return oidOnlySqlForQueryByKey;
	}

	protected String getSqlForQueryByOID() {
		if (sqlForQueryByOID == null) {
			sqlForQueryByOID = createSqlForQueryByOID();
		}
		return sqlForQueryByOID;
	}

	protected String getOidOnlySqlForQueryByOID() {
		if (oidOnlySqlForQueryByOID == null) {
			oidOnlySqlForQueryByOID = createOidOnlySqlForQueryByOID();
		}
		return oidOnlySqlForQueryByOID;
	}

	/**
	 * Class-wide query. The WOMax variant below has its own base-class builder and cache field.
	 */
	protected String getSqlForQueryByClass() {
		if (sqlForQueryByClass == null) {
			sqlForQueryByClass = createSqlForQueryByClass();
		}
		return sqlForQueryByClass;
	}

	protected String getSqlForQueryByClassWOMax() {
		if (sqlForQueryByClassWOMax == null) {
			sqlForQueryByClassWOMax = createSqlForQueryByClassWOMax();
		}
		return sqlForQueryByClassWOMax;
	}

	protected String getOidOnlySqlForQueryByClass() {
		if (oidOnlySqlForQueryByClass == null) {
			oidOnlySqlForQueryByClass = createOidOnlySqlForQueryByClass();
		}
		return oidOnlySqlForQueryByClass;
	}

	protected String getOidOnlySqlForQueryByClassWOMax() {
		if (oidOnlySqlForQueryByClassWOMax == null) {
			oidOnlySqlForQueryByClassWOMax = createOidOnlySqlForQueryByClassWOMax();
		}
		return oidOnlySqlForQueryByClassWOMax;
	}

	/**
	 * Single-bean and multi-bean dangling checks are built and cached separately.
	 */
	protected String getCheckDanglingBeanSql() {
		if (checkDanglingBeanSql == null) {
			checkDanglingBeanSql = createCheckDanglingBeanSql();
		}
		return checkDanglingBeanSql;
	}

	protected String getCheckDanglingBeansSql() {
		if (checkDanglingBeansSql == null) {
			checkDanglingBeansSql = createCheckDanglingBeansSql();
		}
		return checkDanglingBeansSql;
	}

	/**
	 * Method to return list of index entries to check for.
	 */
	public List<OWJDBCIndexEntry> getIndexEntries() {
		// Returns a new empty list on each call, so no index entries are checked for this table.
		List<OWJDBCIndexEntry> _entries = new ArrayList<OWJDBCIndexEntry>();
		return _entries;
	}

	public String getOriginalTableName() {
		// Returns the fixed table name, which here equals tableName.
		return originalTableName;
	}

	public boolean isTableNameOverridden() {
		// tableName is a non-null constant, so this always returns false.
		return tableName == null;
	}	
}
