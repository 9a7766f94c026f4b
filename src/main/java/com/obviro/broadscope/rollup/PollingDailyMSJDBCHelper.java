/*
 * Maps PollingDaily beans to and from the pm_polling_daily table for a MySQL-based persistence
 * helper. initClassStaticSQL runs once per class and builds the column lists, the select column
 * text and the parameterized insert and update statements. The prepare methods return those
 * statements, setParms binds the bean's values in the same column order, and createObject reads a
 * result row back in that order. Lock, unlock, delete, select-for-update and query statement texts
 * are built lazily by inherited create methods and cached in static fields shared by every
 * instance. A static map of maximum string lengths mirrors the truncation setParms applies.
 */
package com.obviro.broadscope.rollup;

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

/**
 * Column order has to agree in three places: the lists built in initClassStaticSQL, the bind order
 * in setParms and the read order in createObject. A column added to only one of them shifts every
 * later parameter or result index.
 */
public class PollingDailyMSJDBCHelper extends OWMySQLBaseJDBCHelper implements
		IOWCustomJDBCHelper70 {

	public final static boolean abstractClass = false;

	public final static int tableType = 16;

	private String wscom_dorado_broadscope_rollup_PollingDaily = null;

	/**
	 * Becomes TRUE only after initClassStaticSQL has built every statement; each getter that needs
	 * the built SQL checks it and initializes on demand.
	 */
	private static Boolean com_obviro_broadscope_rollup_PollingDailyStaticSQLInitFlag = Boolean.FALSE;

	/**
	 * Keyed by capitalized bean attribute name, such as "Attribute", and holding Integer lengths;
	 * initMaxLenMap fills it once and getMaxLenByAttrib reads it.
	 */
	private static TreeMap mlMapcom_dorado_broadscope_rollup_PollingDaily = new TreeMap();

	/**
	 * Used to build the insert and update text, the "_seq" name excluded from updates and the
	 * "_oid" column in the update's where clause.
	 */
	public static final String tableName = "pm_polling_daily";

	public static final String originalTableName = "pm_polling_daily";

	public static final String collTableName = "pm_polling_daily_c";

	/**
	 * Filled lazily by getEncryptedAttribList as a copy of the inherited list; volatile so another
	 * thread sees the list only once it is fully built.
	 */
	protected static volatile ArrayList com_obviro_broadscope_rollup_PollingDailyEncAttribList = null;

	/**
	 * Holds only the twelve data columns, without the oid column and the inherited common columns.
	 */
	public static ArrayList com_obviro_broadscope_rollup_PollingDailyAttribList = null;

	/**
	 * Holds the oid column first, then the twelve data columns, then the inherited common columns;
	 * the insert column list and its placeholders follow this order.
	 */
	public static ArrayList com_obviro_broadscope_rollup_PollingDailyAttribListAll = null;

	/**
	 * Starts with a comma so it can be appended directly after the oid column in the full select
	 * text.
	 */
	public static String com_obviro_broadscope_rollup_PollingDailyAttribListSelect = null;

	/**
	 * Ends with " from ", so a table name and any clauses still have to follow before it can run.
	 */
	public static String com_obviro_broadscope_rollup_PollingDailyAttribListSelectAll = null;

	public static String com_obviro_broadscope_rollup_PollingDailyInsertStatement = null;

	public static String com_obviro_broadscope_rollup_PollingDailyUpdateStatement = null;

	/**
	 * Each cached SQL field from here down is null until its getter first calls the matching
	 * inherited create method; the result is then reused by every instance.
	 */
	private static String com_obviro_broadscope_rollup_PollingDailyLockSQLUseOID = null;

	private static String com_obviro_broadscope_rollup_PollingDailyLockSQLUseIn = null;

	private static String com_obviro_broadscope_rollup_PollingDailyLockSQLUseChunk = null;

	private static String com_obviro_broadscope_rollup_PollingDailyUnlockSQLUseOID = null;

	private static String com_obviro_broadscope_rollup_PollingDailyUnlockSQLUseIN = null;

	private static String com_obviro_broadscope_rollup_PollingDailyUnlockSQLUseChunk = null;

	private static String com_obviro_broadscope_rollup_PollingDailyDeleteSQLUseOID = null;

	private static String com_obviro_broadscope_rollup_PollingDailyDeleteSQLUseIN = null;

	private static String com_obviro_broadscope_rollup_PollingDailyDeleteSQLUseChunk = null;

	private static String com_obviro_broadscope_rollup_PollingDailySelForUpdUseOID = null;

	private static String com_obviro_broadscope_rollup_PollingDailySelForUpdUseKey = null;

	private static String com_obviro_broadscope_rollup_PollingDailySelForUpdUseKeyAck = null;

	private static String com_obviro_broadscope_rollup_PollingDailySelForUpdUseIN = null;

	private static String com_obviro_broadscope_rollup_PollingDailySelForUpdUseChunk = null;

	private static String com_obviro_broadscope_rollup_PollingDailySqlForQbOIDs = null;

	private static String com_obviro_broadscope_rollup_PollingDailyOidOnlySqlForQbOIDs = null;

	private static String com_obviro_broadscope_rollup_PollingDailySqlForQbKey = null;

	private static String com_obviro_broadscope_rollup_PollingDailyOidOnlySqlForQbKey = null;

	private static String com_obviro_broadscope_rollup_PollingDailySqlForQbOID = null;

	private static String com_obviro_broadscope_rollup_PollingDailyOidOnlySqlForQbOID = null;

	private static String com_obviro_broadscope_rollup_PollingDailySqlForQbClass = null;

	private static String com_obviro_broadscope_rollup_PollingDailyOidOnlySqlForQbClass = null;

	private static String com_obviro_broadscope_rollup_PollingDailySqlForQbClassWOMax = null;

	private static String com_obviro_broadscope_rollup_PollingDailyOidOnlySqlForQbClassWOMax = null;

	private static String com_obviro_broadscope_rollup_PollingDailyCheckDanglingBeanSql = null;

	private static String com_obviro_broadscope_rollup_PollingDailyCheckDanglingBeansSql = null;

	/**
	 * Delegates with locking type 768, so the default table name below is applied as well.
	 */
	public PollingDailyMSJDBCHelper() {
		this(768);
	}

	/**
	 * Passes only the initialize flag to the base class and does not apply the table-name default
	 * that the int constructor sets.
	 */
	public PollingDailyMSJDBCHelper(boolean pInitialize) {
		super(pInitialize);
	}

	public PollingDailyMSJDBCHelper(int pLockingType) {
		super(pLockingType);
		// Keeps any table name the base constructor already set and falls back to pm_polling_daily
		// only when none was set.
		if (baseJDBCTableName == null) {
			baseJDBCTableName = tableName;
		}
	}

	protected synchronized void initClassStaticSQL() {
		synchronized (com_obviro_broadscope_rollup_PollingDailyStaticSQLInitFlag) {
			// Returns early on every call after the first, so the lists and statements are built
			// once per class and not per instance.
			if (com_obviro_broadscope_rollup_PollingDailyStaticSQLInitFlag)
				return;
			if (!(super.isClassStaticInitialized())) {
				// Runs the parent's static initialization first, before the inherited
				// commonAttribList and commonAttribListForSelect are read below.
				super.initClassStaticSQL();
			}
			OWAttributeValuePair _avp = null;

			com_obviro_broadscope_rollup_PollingDailyAttribListAll = new ArrayList(
					0);
			com_obviro_broadscope_rollup_PollingDailyAttribListSelectAll = "";
			com_obviro_broadscope_rollup_PollingDailyInsertStatement = "";
			com_obviro_broadscope_rollup_PollingDailyUpdateStatement = "";
			// The oid column goes first in the full list, so it is column 1 of both the insert and
			// the full select; createObject's oid-only path reads column 1 for this reason.
			String _oidCol = "pm_polling_daily_oid";
			_avp = new OWAttributeValuePair(_oidCol, "VARCHAR");
			com_obviro_broadscope_rollup_PollingDailyAttribListAll.add(_avp);
			com_obviro_broadscope_rollup_PollingDailyAttribListSelectAll = "Select "
					+ _oidCol;
			com_obviro_broadscope_rollup_PollingDailyAttribList = new ArrayList(
					16);

			_avp = new OWAttributeValuePair("ow_attribute", "VARCHAR");
			com_obviro_broadscope_rollup_PollingDailyAttribList.add(_avp);

			_avp = new OWAttributeValuePair("ow_avg", "DOUBLE");
			com_obviro_broadscope_rollup_PollingDailyAttribList.add(_avp);

			_avp = new OWAttributeValuePair("ow_count", "BIGINT");
			com_obviro_broadscope_rollup_PollingDailyAttribList.add(_avp);

			_avp = new OWAttributeValuePair("ow_created", "BIGINT");
			com_obviro_broadscope_rollup_PollingDailyAttribList.add(_avp);

			_avp = new OWAttributeValuePair("ow_entity_oid", "VARCHAR");
			com_obviro_broadscope_rollup_PollingDailyAttribList.add(_avp);

			_avp = new OWAttributeValuePair("ow_max", "DOUBLE");
			com_obviro_broadscope_rollup_PollingDailyAttribList.add(_avp);

			_avp = new OWAttributeValuePair("ow_metric_type", "INT");
			com_obviro_broadscope_rollup_PollingDailyAttribList.add(_avp);

			_avp = new OWAttributeValuePair("ow_min", "DOUBLE");
			com_obviro_broadscope_rollup_PollingDailyAttribList.add(_avp);

			_avp = new OWAttributeValuePair("ow_polled", "BIGINT");
			com_obviro_broadscope_rollup_PollingDailyAttribList.add(_avp);

			_avp = new OWAttributeValuePair("ow_subscription_oid", "VARCHAR");
			com_obviro_broadscope_rollup_PollingDailyAttribList.add(_avp);

			_avp = new OWAttributeValuePair("ow_updated", "BIGINT");
			com_obviro_broadscope_rollup_PollingDailyAttribList.add(_avp);

			_avp = new OWAttributeValuePair("ow_value", "DOUBLE");
			com_obviro_broadscope_rollup_PollingDailyAttribList.add(_avp);

			// Written by hand, so it must list the same columns in the same order as the attribute
			// list above.
			com_obviro_broadscope_rollup_PollingDailyAttribListSelect = ", ow_attribute, ow_avg, ow_count, ow_created, ow_entity_oid, ow_max, ow_metric_type, ow_min, ow_polled, ow_subscription_oid, ow_updated, ow_value";
			com_obviro_broadscope_rollup_PollingDailyAttribListAll
					.addAll(com_obviro_broadscope_rollup_PollingDailyAttribList);
			com_obviro_broadscope_rollup_PollingDailyAttribListSelectAll += com_obviro_broadscope_rollup_PollingDailyAttribListSelect;

			StringBuffer _b3 = new StringBuffer(200);
			com_obviro_broadscope_rollup_PollingDailyAttribListSelectAll += _b3
					.toString();
			// Common columns come after the data columns, so setParms binds them only after the
			// twelve data values.
			com_obviro_broadscope_rollup_PollingDailyAttribListAll
					.addAll(commonAttribList);
			com_obviro_broadscope_rollup_PollingDailyAttribListSelectAll += commonAttribListForSelect
					+ " from ";

			StringBuffer _insBuf = new StringBuffer(500);
			StringBuffer _updBuf = new StringBuffer(500);
			_insBuf.append("Insert into ");
			_insBuf.append(tableName);
			_insBuf.append("(");
			_updBuf.append("Update ");
			_updBuf.append(tableName);
			_updBuf.append(" Set ");

			// Both names are written to the insert but left out of the update's SET list.
			String _seqAttribName = tableName + "_seq";
			String _oidAttribName = "pm_polling_daily_oid";
			boolean _first = true;
			// A separate flag from _first because skipped columns must not add a comma. With the
			// oid column first, using _first would start the SET list with ", ".
			boolean _addSeparator = false;
			// For example, the insert gets "pm_polling_daily_oid, ow_attribute, ow_avg, ...",
			// while the update gets "ow_attribute = ?, ow_avg = ?, ..." with the oid column
			// skipped.
			for (Iterator _it = com_obviro_broadscope_rollup_PollingDailyAttribListAll
					.iterator(); _it.hasNext();) {
				if (_first) {
					_first = false;
				} else {
					_insBuf.append(", ");
				}
				_avp = (OWAttributeValuePair) _it.next();
				_insBuf.append(_avp.getAttributeName());
				// sequence and OID columns are never updated
				if (_avp.getAttributeName().equals(_seqAttribName)
						|| _avp.getAttributeName().equals(_oidAttribName)) {
					continue;
				}
				if (_addSeparator) {
					_updBuf.append(", ");
				} else {
					_addSeparator = true;
				}
				_updBuf.append(_avp.getAttributeName());
				_updBuf.append(" = ?");
			}
			_insBuf.append(") values (");
			_first = true;
			// Adds one "?" for every entry in the full list, so the number of placeholders equals
			// 1 oid, plus 12 data columns, plus the common column count.
			for (int i = 0; i < com_obviro_broadscope_rollup_PollingDailyAttribListAll
					.size(); i++) {
				if (_first) {
					_first = false;
				} else {
					_insBuf.append(", ");
				}
				_insBuf.append("?");
			}
			_insBuf.append(")");
			// The oid is bound last, after the SET values; setParms binds it at the very end on
			// the update path to match.
			_updBuf.append(" where ");
			_updBuf.append(tableName);
			_updBuf.append("_oid = ?");

			com_obviro_broadscope_rollup_PollingDailyInsertStatement = _insBuf
					.toString();
			com_obviro_broadscope_rollup_PollingDailyUpdateStatement = _updBuf
					.toString();
			// Set only after both statements are stored, so a caller that sees TRUE never gets the
			// empty strings assigned at the start.
			com_obviro_broadscope_rollup_PollingDailyStaticSQLInitFlag = Boolean.TRUE;
		}
	}

	public String getJDBCTableName() {
		return (tableName);
	}

	public String getJDBCCollTableName() {
		return (collTableName);
	}

	public ArrayList getJDBCTableNames() {
		// Adds this table's name to whatever list the parent returns, or to a new list if the
		// parent returns null.
		ArrayList _superList = super.getJDBCTableNames();
		if (_superList == null) {
			_superList = new ArrayList();
		}
		_superList.add(tableName);
		return _superList;
	}

	public boolean isAbstract() {
		return abstractClass;
	}

	public boolean isNoTableClass() {
		return false;
	}

	public boolean isBOMCompatible() {
		return false;
	}

	public int getTableType() {
		return tableType;
	}

	/**
	 * pPos is the index of the column just before the first one to read, because every read
	 * pre-increments it. With pPos 0 and pIsEntry true, the oid is column 1, attribute column 2
	 * and value column 13, and the common attributes start after column 13.
	 */
	public Object createObject(Connection pConn, IOWBean pOWBean,
			ResultSet pRS, int pPos, boolean pRtnObj,
			ArrayList pToBeRetrieved, boolean pIsEntry) throws Exception {
		if (!pRtnObj) {
			// Oid-only queries return just the identifier from column 1 and build no bean.
			return new OWOID(pRS.getString(1));
		}
		PollingDaily _aBean = null;
		// Reuses the caller's bean when one is given, so its fields are overwritten in place;
		// otherwise it creates a new PollingDaily by class name.
		if (pOWBean == null) {
			_aBean = (PollingDaily) OWUtility
					.newInstance("com.obviro.broadscope.rollup.PollingDaily");
		} else {
			_aBean = (PollingDaily) pOWBean;
		}
		String _tmpStr = null;
		String _oid = null;
		if (pIsEntry) {
			collTypes = null;
			_aBean.setNeedsData(this, false);
			_oid = pRS.getString(++pPos);
			// Sets the handle from the row only when the bean has none, so an existing handle is
			// kept.
			if (_aBean.getHandle(true) == null) {
				_aBean.setHandle(this, new OWOID(_oid));
			}
		}
		// Reads follow the attribute list order: attribute, avg, count, created, entity_oid, max,
		// metric_type, min, polled, subscription_oid, updated, value.
		_aBean.setAttribute(pRS.getString(++pPos), false, this);
		_aBean.setAvg(pRS.getDouble(++pPos), false, this);
		_aBean.setCount(pRS.getLong(++pPos), false, this);
		_aBean.setCreated(pRS.getLong(++pPos), false, this);
		_aBean.setEntity_oid(pRS.getString(++pPos), false, this);
		_aBean.setMax(pRS.getDouble(++pPos), false, this);
		_aBean.setMetric_type(pRS.getInt(++pPos), false, this);
		_aBean.setMin(pRS.getDouble(++pPos), false, this);
		_aBean.setPolled(pRS.getLong(++pPos), false, this);
		_aBean.setSubscription_oid(pRS.getString(++pPos), false, this);
		_aBean.setUpdated(pRS.getLong(++pPos), false, this);
		_aBean.setValue(pRS.getDouble(++pPos), false, this);

		// Passes the index of the last data column read, and the common attributes are read from
		// the columns after it.
		setCommonAttribsIntoOWBean(pRS, _aBean, pPos);
		if (pIsEntry) {
			collTypes = null;
			// Refreshes the key only after every field is set, then clears the new-instance flag
			// so setParms later takes the update branch for this bean.
			if (_aBean.isKeyed()) {
				_aBean.updateKEY();
			}
			_aBean.setNewInstance(this, false);
		}

		return _aBean;
	}

	/**
	 * Returns the shared cached text whatever bean, buffer or entry flag is passed; the values are
	 * bound later by setParms.
	 */
	public String prepareInsertStatement(IOWBean pOWBean, StringBuffer pBuffer,
			boolean pIsEntry) throws SQLException, Exception {
		if (!com_obviro_broadscope_rollup_PollingDailyStaticSQLInitFlag) {
			initClassStaticSQL();
		}

		return com_obviro_broadscope_rollup_PollingDailyInsertStatement;
	}

	public String prepareUpdateStatement(IOWBean pOWBean, StringBuffer pBuffer,
			boolean pIsEntry) throws SQLException, Exception {
		if (!com_obviro_broadscope_rollup_PollingDailyStaticSQLInitFlag) {
			initClassStaticSQL();
		}

		return com_obviro_broadscope_rollup_PollingDailyUpdateStatement;
	}

	/**
	 * Binds values starting after pCount and returns the last index used, so a caller can continue
	 * binding from there. A new entry binds the oid first, matching the insert columns. An
	 * existing entry binds the oid last, after the common update values, matching the update's
	 * where clause.
	 */
	public int setParms(Connection pConn, IOWBean pOWBean,
			PreparedStatement pStatement, Date pDate, String pUserID,
			String pSessionID, boolean pIsEntry, int pCount, Map pBindObjects,
			Statement pState, StringBuffer pParmBuffer) throws SQLException,
			Exception {
		int _count = pCount;
		OWJDBCTreeMapNode _mapNode = null;
		PollingDaily _aBean = (PollingDaily) pOWBean;
		if (pIsEntry) {
			if (_aBean.isNewInstance()) {
				pStatement.setString(++_count, _aBean.getHandle().getOID());
			}

			// Clears these three bean flags for every entry, whether new or existing.
			_aBean.setBinary(false, this);
			_aBean.setOWVectorEntry(false, this);
			_aBean.setOWHashtableEntry(false, this);

		}
		// Cuts the value to 150 characters, the same length stored under "Attribute" in the
		// max-length map; for example, a 160-character value is bound as its first 150. A null
		// value is passed to setString unchanged.
		if (_aBean.getAttribute() != null
				&& _aBean.getAttribute().length() > 150) {
			pStatement.setString(++_count, _aBean.getAttribute().substring(0,
					150));
		} else {
			pStatement.setString(++_count, _aBean.getAttribute());
		}
		// Primitive getters are bound directly, so these columns never receive SQL NULL from this
		// method.
		pStatement.setDouble(++_count, _aBean.getAvg());

		pStatement.setLong(++_count, _aBean.getCount());

		pStatement.setLong(++_count, _aBean.getCreated());

		// Entity and subscription oids are cut to 25 characters, the lengths stored in the
		// max-length map.
		if (_aBean.getEntity_oid() != null
				&& _aBean.getEntity_oid().length() > 25) {
			pStatement.setString(++_count, _aBean.getEntity_oid().substring(0,
					25));
		} else {
			pStatement.setString(++_count, _aBean.getEntity_oid());
		}
		pStatement.setDouble(++_count, _aBean.getMax());

		pStatement.setInt(++_count, _aBean.getMetric_type());

		pStatement.setDouble(++_count, _aBean.getMin());

		pStatement.setLong(++_count, _aBean.getPolled());

		if (_aBean.getSubscription_oid() != null
				&& _aBean.getSubscription_oid().length() > 25) {
			pStatement.setString(++_count, _aBean.getSubscription_oid()
					.substring(0, 25));
		} else {
			pStatement.setString(++_count, _aBean.getSubscription_oid());
		}
		pStatement.setLong(++_count, _aBean.getUpdated());

		pStatement.setDouble(++_count, _aBean.getValue());

		// Without the entry flag only the twelve data values are bound, so the method returns
		// pCount + 12.
		if (pIsEntry) {
			if (pOWBean.isNewInstance()) {
				// Update example starting from pCount 0: data values take indexes 1 to 12, the
				// common update values follow, and the oid takes the last index.
				_count = setCommonAttribsIntoPreparedSQL(_aBean, pStatement,
						pDate, pUserID, pSessionID, _count, pBindObjects,
						pParmBuffer);
			} else {
				_count = setCommonAttribsForPreparedUpdateSQL(_aBean,
						pStatement, pDate, pUserID, pSessionID, _count,
						pBindObjects, pParmBuffer);
				pStatement.setString(++_count, _aBean.getHandle().getOID());
			}
		}
		return _count;
	}

	public boolean isClassStaticInitialized() {
		return (com_obviro_broadscope_rollup_PollingDailyStaticSQLInitFlag);
	}

	/**
	 * Returns the shared static list itself, so changing it would affect every instance. With the
	 * entry flag it includes the oid and common columns; without it, only the twelve data columns.
	 */
	public ArrayList getAttribList(boolean pEntry) {
		if (!com_obviro_broadscope_rollup_PollingDailyStaticSQLInitFlag) {
			initClassStaticSQL();
		}
		if (pEntry) {
			return (com_obviro_broadscope_rollup_PollingDailyAttribListAll);
		}
		return (com_obviro_broadscope_rollup_PollingDailyAttribList);
	}

	/**
	 * With the entry flag the count is 13 plus the common column count; without it, it is 12.
	 */
	public int getAttribsCount(boolean pEntry) {
		if (!com_obviro_broadscope_rollup_PollingDailyStaticSQLInitFlag) {
			initClassStaticSQL();
		}
		if (pEntry) {
			return (com_obviro_broadscope_rollup_PollingDailyAttribListAll
					.size());
		}
		return (com_obviro_broadscope_rollup_PollingDailyAttribList.size());
	}

	/**
	 * With the entry flag it returns the full "Select ... from " text; without it, the
	 * comma-prefixed fragment of data columns.
	 */
	public String getAttribListForSelect(boolean pEntry) {
		if (!com_obviro_broadscope_rollup_PollingDailyStaticSQLInitFlag) {
			initClassStaticSQL();
		}
		if (pEntry) {
			return (com_obviro_broadscope_rollup_PollingDailyAttribListSelectAll);
		}
		return (com_obviro_broadscope_rollup_PollingDailyAttribListSelect);
	}

	/**
	 * Adds no encrypted columns of its own and caches a copy of the parent's list.
	 */
	public ArrayList getEncryptedAttribList() {
		if (com_obviro_broadscope_rollup_PollingDailyEncAttribList == null) {
			ArrayList _encList = new ArrayList(10);
			_encList.addAll(super.getEncryptedAttribList());
			com_obviro_broadscope_rollup_PollingDailyEncAttribList = _encList;
		}
		return (com_obviro_broadscope_rollup_PollingDailyEncAttribList);
	}

	/**
	 * The size check outside the lock lets later calls skip locking. The dummy entry is written
	 * first, so the map is non-empty after the first put.
	 */
	public static void initMaxLenMap() {
		if (mlMapcom_dorado_broadscope_rollup_PollingDaily.size() > 0) {
			return;
		}
		synchronized (mlMapcom_dorado_broadscope_rollup_PollingDaily) {
			mlMapcom_dorado_broadscope_rollup_PollingDaily.put(
					MAX_LEN_MAP_DUMMY, new Integer(0));
			mlMapcom_dorado_broadscope_rollup_PollingDaily
					.put("Attribute", new Integer(150));
			mlMapcom_dorado_broadscope_rollup_PollingDaily
					.put("Entity_oid", new Integer(25));
			mlMapcom_dorado_broadscope_rollup_PollingDaily
					.put("Subscription_oid", new Integer(25));
		}
	}

	/**
	 * Names listed in the map, such as "Attribute" (150), are answered here. Any other name, for
	 * example a common attribute, is passed to the parent class.
	 */
	protected int getMaxLenByAttrib(String pName) {
		if (mlMapcom_dorado_broadscope_rollup_PollingDaily.size() == 0) {
			initMaxLenMap();
		}
		Object _maxLen = mlMapcom_dorado_broadscope_rollup_PollingDaily
				.get(pName);
		if (_maxLen == null) {
			return (super.getMaxLenByAttrib(pName));
		}
		return (((Integer) _maxLen).intValue());
	}

	/**
	 * On the first call it builds the text with the inherited create method and keeps it in a
	 * static field; later calls return the cached string.
	 */
	protected String getLockByTableSQLUseOID() {
		if (com_obviro_broadscope_rollup_PollingDailyLockSQLUseOID == null) {
			com_obviro_broadscope_rollup_PollingDailyLockSQLUseOID = createLockByTableSQLUseOID();
		}
		return (com_obviro_broadscope_rollup_PollingDailyLockSQLUseOID);
	}

	protected String getLockByTableSQLUseIN() {
		if (com_obviro_broadscope_rollup_PollingDailyLockSQLUseIn == null) {
			com_obviro_broadscope_rollup_PollingDailyLockSQLUseIn = createLockByTableSQLUseIN();
		}
		return (com_obviro_broadscope_rollup_PollingDailyLockSQLUseIn);
	}

	protected String getLockByTableSQLUseChunk() {
		if (com_obviro_broadscope_rollup_PollingDailyLockSQLUseChunk == null) {
			com_obviro_broadscope_rollup_PollingDailyLockSQLUseChunk = createLockByTableSQLUseChunk();
		}
		return (com_obviro_broadscope_rollup_PollingDailyLockSQLUseChunk);
	}

	protected String getUnLockByTableSQLUseOID() {
		if (com_obviro_broadscope_rollup_PollingDailyUnlockSQLUseOID == null) {
			com_obviro_broadscope_rollup_PollingDailyUnlockSQLUseOID = createUnLockByTableSQLUseOID();
		}
		return (com_obviro_broadscope_rollup_PollingDailyUnlockSQLUseOID);
	}

	protected String getUnLockByTableSQLUseIN() {
		if (com_obviro_broadscope_rollup_PollingDailyUnlockSQLUseIN == null) {
			com_obviro_broadscope_rollup_PollingDailyUnlockSQLUseIN = createUnLockByTableSQLUseIN();
		}
		return (com_obviro_broadscope_rollup_PollingDailyUnlockSQLUseIN);
	}

	protected String getUnLockByTableSQLUseChunk() {
		if (com_obviro_broadscope_rollup_PollingDailyUnlockSQLUseChunk == null) {
			com_obviro_broadscope_rollup_PollingDailyUnlockSQLUseChunk = createUnLockByTableSQLUseChunk();
		}
		return (com_obviro_broadscope_rollup_PollingDailyUnlockSQLUseChunk);
	}

	protected String getDeleteByTableSQLUseOID() {
		if (com_obviro_broadscope_rollup_PollingDailyDeleteSQLUseOID == null) {
			com_obviro_broadscope_rollup_PollingDailyDeleteSQLUseOID = createDeleteByTableSQLUseOID();
		}
		return (com_obviro_broadscope_rollup_PollingDailyDeleteSQLUseOID);
	}

	protected String getDeleteByTableSQLUseIN() {
		if (com_obviro_broadscope_rollup_PollingDailyDeleteSQLUseIN == null) {
			com_obviro_broadscope_rollup_PollingDailyDeleteSQLUseIN = createDeleteByTableSQLUseIN();
		}
		return (com_obviro_broadscope_rollup_PollingDailyDeleteSQLUseIN);
	}

	protected String getDeleteByTableSQLUseChunk() {
		if (com_obviro_broadscope_rollup_PollingDailyDeleteSQLUseChunk == null) {
			com_obviro_broadscope_rollup_PollingDailyDeleteSQLUseChunk = createDeleteByTableSQLUseChunk();
		}
		return (com_obviro_broadscope_rollup_PollingDailyDeleteSQLUseChunk);
	}

	protected String getSelForUpdByTblUseOIDSQL() {
		if (com_obviro_broadscope_rollup_PollingDailySelForUpdUseOID == null) {
			com_obviro_broadscope_rollup_PollingDailySelForUpdUseOID = createSelForUpdByTblUseOIDSQL();
		}
		return (com_obviro_broadscope_rollup_PollingDailySelForUpdUseOID);
	}

	protected String getSelForUpdByTblUseINSQL() {
		if (com_obviro_broadscope_rollup_PollingDailySelForUpdUseIN == null) {
			com_obviro_broadscope_rollup_PollingDailySelForUpdUseIN = createSelForUpdByTblUseINSQL();
		}
		return (com_obviro_broadscope_rollup_PollingDailySelForUpdUseIN);
	}

	protected String getSelForUpdByTblUseChunkSQL() {
		if (com_obviro_broadscope_rollup_PollingDailySelForUpdUseChunk == null) {
			com_obviro_broadscope_rollup_PollingDailySelForUpdUseChunk = createSelForUpdByTblUseChunkSQL();
		}
		return (com_obviro_broadscope_rollup_PollingDailySelForUpdUseChunk);
	}

	protected String getSelForUpdByTblUseKeySQL() {
		if (com_obviro_broadscope_rollup_PollingDailySelForUpdUseKey == null) {
			com_obviro_broadscope_rollup_PollingDailySelForUpdUseKey = createSelForUpdByTblUseKeySQL();
		}
		return (com_obviro_broadscope_rollup_PollingDailySelForUpdUseKey);
	}

	/**
	 * Caches the full-row query text from the inherited builder; the oid-only variant below is
	 * cached separately.
	 */
	protected String getSqlForQueryByOIDsInBatchOf100() {
		if (com_obviro_broadscope_rollup_PollingDailySqlForQbOIDs == null) {
			com_obviro_broadscope_rollup_PollingDailySqlForQbOIDs = createSqlForQueryByOIDsInBatchOf100();
		}
		return (com_obviro_broadscope_rollup_PollingDailySqlForQbOIDs);
	}

	protected String getOIDSqlForQueryByOIDsInBatchOf100() {
		if (com_obviro_broadscope_rollup_PollingDailyOidOnlySqlForQbOIDs == null) {
			com_obviro_broadscope_rollup_PollingDailyOidOnlySqlForQbOIDs = createOIDSqlForQueryByOIDsInBatchOf100();
		}
		return (com_obviro_broadscope_rollup_PollingDailyOidOnlySqlForQbOIDs);
	}

	/**
	 * The key-based query and its oid-only variant are cached in separate fields, so each is built
	 * at most once per class through its getter.
	 */
	protected String getSqlForQueryByKey() {
		if (com_obviro_broadscope_rollup_PollingDailySqlForQbKey == null) {
			com_obviro_broadscope_rollup_PollingDailySqlForQbKey = createSqlForQueryByKey();
		}
		return (com_obviro_broadscope_rollup_PollingDailySqlForQbKey);
	}

	protected String getOidOnlySqlForQueryByKey() {
		if (com_obviro_broadscope_rollup_PollingDailyOidOnlySqlForQbKey == null) {
			com_obviro_broadscope_rollup_PollingDailyOidOnlySqlForQbKey = createOidOnlySqlForQueryByKey();
		}
		return (com_obviro_broadscope_rollup_PollingDailyOidOnlySqlForQbKey);
	}

	protected String getSqlForQueryByOID() {
		if (com_obviro_broadscope_rollup_PollingDailySqlForQbOID == null) {
			com_obviro_broadscope_rollup_PollingDailySqlForQbOID = createSqlForQueryByOID();
		}
		return (com_obviro_broadscope_rollup_PollingDailySqlForQbOID);
	}

	protected String getOidOnlySqlForQueryByOID() {
		if (com_obviro_broadscope_rollup_PollingDailyOidOnlySqlForQbOID == null) {
			com_obviro_broadscope_rollup_PollingDailyOidOnlySqlForQbOID = createOidOnlySqlForQueryByOID();
		}
		return (com_obviro_broadscope_rollup_PollingDailyOidOnlySqlForQbOID);
	}

	/**
	 * The class queries with and without the max variant are cached separately, each built on its
	 * own first request.
	 */
	protected String getSqlForQueryByClass() {
		if (com_obviro_broadscope_rollup_PollingDailySqlForQbClass == null) {
			com_obviro_broadscope_rollup_PollingDailySqlForQbClass = createSqlForQueryByClass();
		}
		return (com_obviro_broadscope_rollup_PollingDailySqlForQbClass);
	}

	protected String getSqlForQueryByClassWOMax() {
		if (com_obviro_broadscope_rollup_PollingDailySqlForQbClassWOMax == null) {
			com_obviro_broadscope_rollup_PollingDailySqlForQbClassWOMax = createSqlForQueryByClassWOMax();
		}
		return (com_obviro_broadscope_rollup_PollingDailySqlForQbClassWOMax);
	}

	protected String getOidOnlySqlForQueryByClass() {
		if (com_obviro_broadscope_rollup_PollingDailyOidOnlySqlForQbClass == null) {
			com_obviro_broadscope_rollup_PollingDailyOidOnlySqlForQbClass = createOidOnlySqlForQueryByClass();
		}
		return (com_obviro_broadscope_rollup_PollingDailyOidOnlySqlForQbClass);
	}

	protected String getOidOnlySqlForQueryByClassWOMax() {
		if (com_obviro_broadscope_rollup_PollingDailyOidOnlySqlForQbClassWOMax == null) {
			com_obviro_broadscope_rollup_PollingDailyOidOnlySqlForQbClassWOMax = createOidOnlySqlForQueryByClassWOMax();
		}
		return (com_obviro_broadscope_rollup_PollingDailyOidOnlySqlForQbClassWOMax);
	}

	/**
	 * The single-bean and multi-bean dangling checks use separate cached texts.
	 */
	protected String getCheckDanglingBeanSql() {
		if (com_obviro_broadscope_rollup_PollingDailyCheckDanglingBeanSql == null) {
			com_obviro_broadscope_rollup_PollingDailyCheckDanglingBeanSql = createCheckDanglingBeanSql();
		}
		return (com_obviro_broadscope_rollup_PollingDailyCheckDanglingBeanSql);
	}

	protected String getCheckDanglingBeansSql() {
		if (com_obviro_broadscope_rollup_PollingDailyCheckDanglingBeansSql == null) {
			com_obviro_broadscope_rollup_PollingDailyCheckDanglingBeansSql = createCheckDanglingBeansSql();
		}
		return (com_obviro_broadscope_rollup_PollingDailyCheckDanglingBeansSql);
	}

	/**
	 * Returns a new empty list on each call, so no indexes are declared for this table.
	 */
	public List<OWJDBCIndexEntry> getIndexEntries() {
		List<OWJDBCIndexEntry> _entries = new ArrayList<OWJDBCIndexEntry>();
		
		return(_entries);
	}

	/**
	 * Equals tableName, which matches isTableNameOverridden returning false.
	 */
	public String getOriginalTableName() {
		return originalTableName;
	}

	public boolean isTableNameOverridden() {
		return false;
	}
}
