/*
 * Maps DashboardViewComponent beans onto rows of the MySQL table pmdashcmptbl. createObject reads
 * rows into beans, and setParms binds bean values into insert and update statements.
 * initClassStaticSQL builds, once for the class, the shared attribute lists, the select column
 * list and the insert and update SQL, and the getters that need these call it first while the init
 * flag is still false. The lock, unlock, delete, select-for-update and query statements are
 * created on first request through inherited create methods and cached in static fields.
 * createObject, setParms and the attribute list all walk the same 31 class columns in the same
 * order, so adding, removing or moving a column means changing all three together. Each date takes
 * two columns, a timestamp with its fraction of a second cleared plus a millisecond count, and
 * each set-valued attribute is stored as a Y or N flag with its contents handed back through the
 * bind-object map.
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

/**
 * Helper for one bean class; nearly all of its state is static, so every instance shares one set
 * of attribute lists and generated SQL strings.
 */
public class DashboardViewComponentMSJDBCHelper extends OWMySQLBaseJDBCHelper
		implements
			IOWCustomJDBCHelper70 {
	/**
	 * Returned by isAbstract; false marks this class as one whose rows can be read into
	 * DashboardViewComponent instances.
	 */
	public final static boolean abstractClass = false;
	/**
	 * Returned unchanged by getTableType.
	 */
	public final static int tableType = 1;
		//
		// Variables for the class.
		//
	private String wscom_dorado_broadscope_dashboard_DashboardViewComponent = null;
	/**
	 * Stays false until initClassStaticSQL has built the attribute lists and the insert and update
	 * statements; the getters test it so that they never hand out the null or empty values these
	 * fields hold before then.
	 */
	private static Boolean com_obviro_broadscope_dashboard_DashboardViewComponentStaticSQLInitFlag = Boolean.valueOf(false);
	/**
	 * Maximum lengths keyed by bean attribute name, filled once by initMaxLenMap and read by
	 * getMaxLenByAttrib.
	 */
	private static TreeMap mlMapcom_dorado_broadscope_dashboard_DashboardViewComponent = new TreeMap();
	/**
	 * Returned by getJDBCTableName and used to build every generated statement and the OID column
	 * name, pmdashcmptbl_oid.
	 */
	public final static String tableName = "pmdashcmptbl";
	/**
	 * Same value as tableName; isTableNameOverridden reports false to match.
	 */
	public final static String originalTableName = "pmdashcmptbl";
	/**
	 * Returned by getJDBCCollTableName.
	 */
	public final static String collTableName = "pmdashcmptbl_c";
	/**
	 * Built on the first call to getEncryptedAttribList and reused afterwards; volatile so that a
	 * list published by one thread is seen whole by the others.
	 */
	protected static volatile ArrayList com_obviro_broadscope_dashboard_DashboardViewComponentEncAttribList = null;

		//
		// SQL-related variables.
		//
		// com_obviro_broadscope_dashboard_DashboardViewComponentAttribList contains the
		// attributes of this class only.
	public static ArrayList com_obviro_broadscope_dashboard_DashboardViewComponentAttribList = null;
		// com_obviro_broadscope_dashboard_DashboardViewComponentAttribListAll also contains the
		// OID column and the common attributes.
	public static ArrayList com_obviro_broadscope_dashboard_DashboardViewComponentAttribListAll = null;
	/**
	 * Begins with a comma so that it can be appended directly after the OID column in the full
	 * select list.
	 */
	public static String com_obviro_broadscope_dashboard_DashboardViewComponentAttribListSelect = null;
	/**
	 * After init this reads "Select pmdashcmptbl_oid, <class columns><common columns> from " and
	 * ends at the keyword, with no table name appended here.
	 */
	public static String com_obviro_broadscope_dashboard_DashboardViewComponentAttribListSelectAll = null;
	/**
	 * Holds one placeholder per entry of the full attribute list, in the same order that setParms
	 * binds new beans.
	 */
	public static String com_obviro_broadscope_dashboard_DashboardViewComponentInsertStatement = null;
	/**
	 * Assigns every column except the OID and sequence columns and ends with "where
	 * pmdashcmptbl_oid = ?", which setParms binds last for existing beans.
	 */
	public static String com_obviro_broadscope_dashboard_DashboardViewComponentUpdateStatement = null;
	/**
	 * This field and those below it start null; the matching getter fills each one on its first
	 * call from the inherited create method and returns the cached string after that.
	 */
	private static String com_obviro_broadscope_dashboard_DashboardViewComponentLockSQLUseOID = null;
	private static String com_obviro_broadscope_dashboard_DashboardViewComponentLockSQLUseIn = null;
	private static String com_obviro_broadscope_dashboard_DashboardViewComponentLockSQLUseChunk = null;
	private static String com_obviro_broadscope_dashboard_DashboardViewComponentUnlockSQLUseOID = null;
	private static String com_obviro_broadscope_dashboard_DashboardViewComponentUnlockSQLUseIN = null;
	private static String com_obviro_broadscope_dashboard_DashboardViewComponentUnlockSQLUseChunk = null;
	private static String com_obviro_broadscope_dashboard_DashboardViewComponentDeleteSQLUseOID = null;
	private static String com_obviro_broadscope_dashboard_DashboardViewComponentDeleteSQLUseIN = null;
	private static String com_obviro_broadscope_dashboard_DashboardViewComponentDeleteSQLUseChunk = null;
	private static String com_obviro_broadscope_dashboard_DashboardViewComponentSelForUpdUseOID = null;
	private static String com_obviro_broadscope_dashboard_DashboardViewComponentSelForUpdUseKey = null;
	private static String com_obviro_broadscope_dashboard_DashboardViewComponentSelForUpdUseKeyAck = null;
	private static String com_obviro_broadscope_dashboard_DashboardViewComponentSelForUpdUseIN = null;
	private static String com_obviro_broadscope_dashboard_DashboardViewComponentSelForUpdUseChunk = null;
	private static String com_obviro_broadscope_dashboard_DashboardViewComponentSqlForQbOIDs = null;
	private static String com_obviro_broadscope_dashboard_DashboardViewComponentOidOnlySqlForQbOIDs = null;
	private static String com_obviro_broadscope_dashboard_DashboardViewComponentSqlForQbKey = null;
	private static String com_obviro_broadscope_dashboard_DashboardViewComponentOidOnlySqlForQbKey = null;
	private static String com_obviro_broadscope_dashboard_DashboardViewComponentSqlForQbOID = null;
	private static String com_obviro_broadscope_dashboard_DashboardViewComponentOidOnlySqlForQbOID = null;
	private static String com_obviro_broadscope_dashboard_DashboardViewComponentSqlForQbClass = null;
	private static String com_obviro_broadscope_dashboard_DashboardViewComponentOidOnlySqlForQbClass = null;
	private static String com_obviro_broadscope_dashboard_DashboardViewComponentSqlForQbClassWOMax = null;
	private static String com_obviro_broadscope_dashboard_DashboardViewComponentOidOnlySqlForQbClassWOMax = null;
	private static String com_obviro_broadscope_dashboard_DashboardViewComponentCheckDanglingBeanSql = null;
	private static String com_obviro_broadscope_dashboard_DashboardViewComponentCheckDanglingBeansSql = null;

	/**
	 * Passes 768 as the locking type to the int constructor, so a default-built helper also gets
	 * baseJDBCTableName set.
	 */
	public DashboardViewComponentMSJDBCHelper() {
		this(768);
	}

	/**
	 * Goes straight to the superclass with the flag and does not set baseJDBCTableName here.
	 */
	public DashboardViewComponentMSJDBCHelper(boolean pInitialize) {
		super(pInitialize);
	}

	/**
	 * Fills baseJDBCTableName with this table's name only when the superclass constructor left it
	 * null, so a name already set there is kept.
	 */
	public DashboardViewComponentMSJDBCHelper(int pLockingType) {
		super(pLockingType);
		if (baseJDBCTableName == null){
			baseJDBCTableName = tableName;
		}
	}

		// Used for initializing the static SQL statements.
	protected synchronized void initClassStaticSQL() {
		// Locks on the flag object so that concurrent first callers do not build the lists twice;
		// the check inside makes later calls return at once.
		synchronized (com_obviro_broadscope_dashboard_DashboardViewComponentStaticSQLInitFlag) {
			if (com_obviro_broadscope_dashboard_DashboardViewComponentStaticSQLInitFlag
					.booleanValue()) {
				return;
			}
				// First, make sure the SQL generation for the super classes are done
				// first.
				// If it's not the case, it's needed to do the work first.
			if (!super.isClassStaticInitialized()) {
				super.initClassStaticSQL();
			}
			// Reused for every attribute pair created below and then as the loop variable while
			// the statements are built.
			OWAttributeValuePair _avp = null;
			//
			// Build the data structures for the attribute names for this class as well
			// as the ones for the super classes.
			//
			// For entry, first build com_obviro_broadscope_dashboard_DashboardViewComponentAttribListAll.
			// This array list contains the data for insert statements as well as select
			// statements.
			com_obviro_broadscope_dashboard_DashboardViewComponentAttribListAll = new ArrayList(
					0);
			com_obviro_broadscope_dashboard_DashboardViewComponentAttribListSelectAll = "";
			com_obviro_broadscope_dashboard_DashboardViewComponentInsertStatement = "";
			com_obviro_broadscope_dashboard_DashboardViewComponentUpdateStatement = "";
			// The OID column goes first in the full list, so it is the first column of the select
			// list and the first insert placeholder.
			String _oidCol = tableName + "_oid";
			_avp = new OWAttributeValuePair(_oidCol, "VARCHAR");
			com_obviro_broadscope_dashboard_DashboardViewComponentAttribListAll.add(_avp);
			com_obviro_broadscope_dashboard_DashboardViewComponentAttribListSelectAll = "Select "
					+ _oidCol;

			// Class-only list of 31 column and type pairs; its order has to match both the select
			// string below and the read and bind sequences in createObject and setParms.
			com_obviro_broadscope_dashboard_DashboardViewComponentAttribList = new ArrayList(
					33);
			_avp = new OWAttributeValuePair("ow_aggregatedata", "CHAR");
			com_obviro_broadscope_dashboard_DashboardViewComponentAttribList.add(_avp);
			_avp = new OWAttributeValuePair("ow_atriskmaxcount", "INT");
			com_obviro_broadscope_dashboard_DashboardViewComponentAttribList.add(_avp);
			_avp = new OWAttributeValuePair("ow_atriskorder", "INT");
			com_obviro_broadscope_dashboard_DashboardViewComponentAttribList.add(_avp);
			_avp = new OWAttributeValuePair("ow_colspan", "INT");
			com_obviro_broadscope_dashboard_DashboardViewComponentAttribList.add(_avp);
			_avp = new OWAttributeValuePair("ow_column", "INT");
			com_obviro_broadscope_dashboard_DashboardViewComponentAttribList.add(_avp);
			_avp = new OWAttributeValuePair("ow_componenttype", "INT");
			com_obviro_broadscope_dashboard_DashboardViewComponentAttribList.add(_avp);
			_avp = new OWAttributeValuePair("ow_datasourcetype", "INT");
			com_obviro_broadscope_dashboard_DashboardViewComponentAttribList.add(_avp);
			_avp = new OWAttributeValuePair("ow_displaytype", "INT");
			com_obviro_broadscope_dashboard_DashboardViewComponentAttribList.add(_avp);
			// A DATE column is always followed by its ow$ SMALLINT partner, which holds the
			// milliseconds that setParms strips from the timestamp.
			_avp = new OWAttributeValuePair("ow_enddate", "DATE");
			com_obviro_broadscope_dashboard_DashboardViewComponentAttribList.add(_avp);
			_avp = new OWAttributeValuePair("ow$enddate", "SMALLINT");
			com_obviro_broadscope_dashboard_DashboardViewComponentAttribList.add(_avp);
			_avp = new OWAttributeValuePair("ow_maxchartvalue", "DOUBLE");
			com_obviro_broadscope_dashboard_DashboardViewComponentAttribList.add(_avp);
			_avp = new OWAttributeValuePair("ow_minchartvalue", "DOUBLE");
			com_obviro_broadscope_dashboard_DashboardViewComponentAttribList.add(_avp);
			_avp = new OWAttributeValuePair("ow_monitoroid", "VARCHAR");
			com_obviro_broadscope_dashboard_DashboardViewComponentAttribList.add(_avp);
			_avp = new OWAttributeValuePair("ow_owner", "VARCHAR");
			com_obviro_broadscope_dashboard_DashboardViewComponentAttribList.add(_avp);
			_avp = new OWAttributeValuePair("ow_percentile", "INT");
			com_obviro_broadscope_dashboard_DashboardViewComponentAttribList.add(_avp);
			_avp = new OWAttributeValuePair("ow_row", "INT");
			com_obviro_broadscope_dashboard_DashboardViewComponentAttribList.add(_avp);
			_avp = new OWAttributeValuePair("ow_rowspan", "INT");
			com_obviro_broadscope_dashboard_DashboardViewComponentAttribList.add(_avp);
			_avp = new OWAttributeValuePair("ow_showoverall", "CHAR");
			com_obviro_broadscope_dashboard_DashboardViewComponentAttribList.add(_avp);
			_avp = new OWAttributeValuePair("ow_showseries", "CHAR");
			com_obviro_broadscope_dashboard_DashboardViewComponentAttribList.add(_avp);
			_avp = new OWAttributeValuePair("ow_showtitle", "CHAR");
			com_obviro_broadscope_dashboard_DashboardViewComponentAttribList.add(_avp);
			_avp = new OWAttributeValuePair("ow_showylabel", "CHAR");
			com_obviro_broadscope_dashboard_DashboardViewComponentAttribList.add(_avp);
			_avp = new OWAttributeValuePair("ow_startdate", "DATE");
			com_obviro_broadscope_dashboard_DashboardViewComponentAttribList.add(_avp);
			_avp = new OWAttributeValuePair("ow$startdate", "SMALLINT");
			com_obviro_broadscope_dashboard_DashboardViewComponentAttribList.add(_avp);
			_avp = new OWAttributeValuePair("ow_tosvalue", "VARCHAR");
			com_obviro_broadscope_dashboard_DashboardViewComponentAttribList.add(_avp);
			_avp = new OWAttributeValuePair("ow_thresholddisplaytype", "INT");
			com_obviro_broadscope_dashboard_DashboardViewComponentAttribList.add(_avp);
			_avp = new OWAttributeValuePair("ow_timeback", "INT");
			com_obviro_broadscope_dashboard_DashboardViewComponentAttribList.add(_avp);
			_avp = new OWAttributeValuePair("ow_timespantype", "INT");
			com_obviro_broadscope_dashboard_DashboardViewComponentAttribList.add(_avp);
			_avp = new OWAttributeValuePair("ow_timespanunits", "INT");
			com_obviro_broadscope_dashboard_DashboardViewComponentAttribList.add(_avp);
			_avp = new OWAttributeValuePair("ow_title", "VARCHAR");
			com_obviro_broadscope_dashboard_DashboardViewComponentAttribList.add(_avp);
			// This CHAR column and ow_entityoids hold only the Y or N flag that setParms writes
			// for a set; the set's contents go through the bind-object map instead.
			_avp = new OWAttributeValuePair("ow_attributenames", "CHAR");
			com_obviro_broadscope_dashboard_DashboardViewComponentAttribList.add(_avp);
			_avp = new OWAttributeValuePair("ow_entityoids", "CHAR");
			com_obviro_broadscope_dashboard_DashboardViewComponentAttribList.add(_avp);
			// Written out by hand rather than built from the list above, so any change to the list
			// has to be copied here in the same order.
			com_obviro_broadscope_dashboard_DashboardViewComponentAttribListSelect = ", ow_aggregatedata, ow_atriskmaxcount, ow_atriskorder, ow_colspan, ow_column, ow_componenttype, ow_datasourcetype, ow_displaytype, ow_enddate, ow$enddate, ow_maxchartvalue, ow_minchartvalue, ow_monitoroid, ow_owner, ow_percentile, ow_row, ow_rowspan, ow_showoverall, ow_showseries, ow_showtitle, ow_showylabel, ow_startdate, ow$startdate, ow_tosvalue, ow_thresholddisplaytype, ow_timeback, ow_timespantype, ow_timespanunits, ow_title, ow_attributenames, ow_entityoids";

			// The full list becomes OID column, then the 31 class columns, then the common
			// attributes, in that order.
			com_obviro_broadscope_dashboard_DashboardViewComponentAttribListAll
					.addAll(com_obviro_broadscope_dashboard_DashboardViewComponentAttribList);
			com_obviro_broadscope_dashboard_DashboardViewComponentAttribListSelectAll += com_obviro_broadscope_dashboard_DashboardViewComponentAttribListSelect;
			StringBuffer _extraBuf = new StringBuffer(200);

			com_obviro_broadscope_dashboard_DashboardViewComponentAttribListSelectAll += _extraBuf
					.toString();
			// Common attributes come last, which is why createObject hands the common columns off
			// only after all class columns have been read.
			com_obviro_broadscope_dashboard_DashboardViewComponentAttribListAll
					.addAll(commonAttribList);
			// The trailing " from " leaves the select open; no table name or where clause is added
			// in this method.
			com_obviro_broadscope_dashboard_DashboardViewComponentAttribListSelectAll += commonAttribListForSelect
					+ " from ";
			StringBuffer _insBuf = new StringBuffer(500);
			StringBuffer _updBuf = new StringBuffer(500);
			_insBuf.append("Insert into ");
			_insBuf.append(tableName);
			_insBuf.append("(");
			_updBuf.append("Update ");
			_updBuf.append(tableName);
			_updBuf.append(" Set ");
			// The sequence and OID names are compared by string value with equals, so interning
			// them is not needed for the comparison to match.
			String _seqAttribName = (tableName + "_seq").intern();
			String _oidAttribName = (tableName + "_oid").intern();
			boolean _first = true;
			boolean _addSeparator = false;
			// One pass builds both statements: every attribute goes into the insert column list,
			// but only attributes other than the OID and sequence columns go into the update's Set
			// clause.
			for (Iterator _it = com_obviro_broadscope_dashboard_DashboardViewComponentAttribListAll
					.iterator(); _it.hasNext();) {
				// _first keeps the comma off the first insert column; _addSeparator does the same
				// for the Set clause, whose first entry is not the first attribute because the OID
				// is skipped.
				if (_first) {
					_first = false;
				} else {
					_insBuf.append(", ");
				}
				_avp = (OWAttributeValuePair) _it.next();
				_insBuf.append(_avp.getAttributeName());
				// With the OID skipped, the update begins "Update pmdashcmptbl Set
				// ow_aggregatedata = ?, ow_atriskmaxcount = ?", and the OID appears only in the
				// where clause added below.
				if (!_avp.getAttributeName().equals(_seqAttribName)
						&& !_avp.getAttributeName().equals(
								_oidAttribName)) {
					if (_addSeparator) {
						_updBuf.append(", ");
					} else {
						_addSeparator = true;
					}
					_updBuf.append(_avp.getAttributeName());
					_updBuf.append(" = ?");
				}
			}

			_insBuf.append(") values (");
			_first = true;
			// One "?" for each attribute, so the placeholder count equals getAttribsCount(true),
			// that is 1 + 31 + the number of common attributes.
			for (int i = 0; i < com_obviro_broadscope_dashboard_DashboardViewComponentAttribListAll
					.size(); i++) {
				if (_first) {
					_first = false;
				} else {
					_insBuf.append(", ");
				}
				_insBuf.append("?");
			}
			_insBuf.append(")");
			// The OID parameter is the last one in the update, which is why setParms binds the
			// handle's OID after the common attributes for existing beans.
			_updBuf.append(" where ");
			_updBuf.append(tableName);
			_updBuf.append("_oid = ?");
			// The flag is set to true only after both statements are stored, so a caller that sees
			// it true finds them complete.
			com_obviro_broadscope_dashboard_DashboardViewComponentInsertStatement = _insBuf
					.toString();
			com_obviro_broadscope_dashboard_DashboardViewComponentUpdateStatement = _updBuf
					.toString();
				// Created the SQL statements for SELECT, UPDATE, INSERT. Other SQL
				// statements are created
				// lazily.
			com_obviro_broadscope_dashboard_DashboardViewComponentStaticSQLInitFlag = Boolean
					.valueOf(true);
		}
	}

	/**
	 * Always this class's own table name, whatever the superclass uses.
	 */
	public String getJDBCTableName() {
		return tableName;
	}

	public String getJDBCCollTableName() {
		return collTableName;
	}

	/**
	 * Adds this table after whatever the superclass reports, creating a new list when the
	 * superclass returns null, so the result is never null.
	 */
	public ArrayList getJDBCTableNames() {
		ArrayList _superList = super.getJDBCTableNames();
		if (_superList == null) {
			_superList = new ArrayList();
		}
		_superList.add(tableName);
		return _superList;
	}

	/**
	 * Reports the abstractClass constant, false for this class.
	 */
	public boolean isAbstract() {
		return abstractClass;
	}

	/**
	 * This class has its own table, pmdashcmptbl.
	 */
	public boolean isNoTableClass() {
		return false;
	}

	public boolean isBOMCompatible() {
		return true;
	}

	/**
	 * Returns the tableType constant, 1.
	 */
	public int getTableType() {
		return tableType;
	}

	/**
	 * Reads one row into a bean, starting at the column after pPos, and returns either the bean
	 * or, for OID-only queries, just the OID.
	 */
	public Object createObject(Connection pConn, IOWBean pOWBean,
								  ResultSet pRS, int pPos,
								  boolean pRtnObj, ArrayList pToBeRetrieved,
								  boolean pIsEntry) throws Exception {
		// When no object is wanted, column 1 is read as the OID and pPos is ignored, which assumes
		// an OID-only select whose first column is the OID.
		if (!pRtnObj) {
			return new OWOID(pRS.getString(1));
		}
		DashboardViewComponent _aBean = null;
		// With no bean supplied, one is created by class name; a supplied bean is filled in place
		// and returned.
		if (pOWBean == null) {
			_aBean = (DashboardViewComponent) (OWUtility
					.newInstance("com.obviro.broadscope.dashboard.DashboardViewComponent"));
		} else {
			_aBean = (DashboardViewComponent) pOWBean;
		}
		String _tmpStr = null;
		String _oid = null;
		// Full rows start with the OID column; the handle is set from it only when the bean has
		// none, so a bean that already has a handle keeps it.
		if (pIsEntry) {
			collTypes = null;
			_aBean.setNeedsData(this, false);
				// Read the OID column first.
			pPos++;
			_oid = pRS.getString(pPos);
			if (_aBean.getHandle(true) == null) {
				_aBean.setHandle(this, new OWOID(_oid));
			}
		}
		pPos++;
		_aBean.setAggregateData(pRS.getBoolean(pPos), false, this);
		pPos++;
		_aBean.setAtRiskMaxCount(pRS.getInt(pPos), false, this);
		pPos++;
		_aBean.setAtRiskOrder(pRS.getInt(pPos), false, this);
		pPos++;
		_aBean.setColSpan(pRS.getInt(pPos), false, this);
		pPos++;
		_aBean.setColumn(pRS.getInt(pPos), false, this);
		pPos++;
		_aBean.setComponentType(pRS.getInt(pPos), false, this);
		pPos++;
		_aBean.setDataSourceType(pRS.getInt(pPos), false, this);
		pPos++;
		_aBean.setDisplayType(pRS.getInt(pPos), false, this);
		pPos++;
		// A null timestamp leaves the bean's end date as it was. Otherwise the millisecond column
		// after it is added back, so a stored 10:00:00 with 250 becomes 10:00:00.250.
		if (pRS.getTimestamp(pPos) != null) {
			_aBean.setEndDate(new Date((pRS.getTimestamp(pPos).getTime())
											   + pRS.getInt(pPos + 1)), false, this);
		}
		// Two increments move past the end-date timestamp and its millisecond column, whether or
		// not the date was set.
		pPos++;
		pPos++;
		_aBean.setMaxChartValue(pRS.getDouble(pPos), false, this);
		pPos++;
		_aBean.setMinChartValue(pRS.getDouble(pPos), false, this);
		pPos++;
		_aBean.setMonitorOID(pRS.getString(pPos), false, this);
		pPos++;
		_aBean.setOwner(pRS.getString(pPos), false, this);
		pPos++;
		_aBean.setPercentile(pRS.getInt(pPos), false, this);
		pPos++;
		_aBean.setRow(pRS.getInt(pPos), false, this);
		pPos++;
		_aBean.setRowSpan(pRS.getInt(pPos), false, this);
		pPos++;
		_aBean.setShowOverall(pRS.getBoolean(pPos), false, this);
		pPos++;
		_aBean.setShowSeries(pRS.getBoolean(pPos), false, this);
		pPos++;
		_aBean.setShowTitle(pRS.getBoolean(pPos), false, this);
		pPos++;
		_aBean.setShowYLabel(pRS.getBoolean(pPos), false, this);
		pPos++;
		// Same rebuild as the end date: whole-second timestamp plus the millisecond count from the
		// next column, skipped entirely when the timestamp is null.
		if (pRS.getTimestamp(pPos) != null) {
			_aBean.setStartDate(new Date((pRS.getTimestamp(pPos).getTime())
												 + pRS.getInt(pPos + 1)), false, this);
		}
		// Again moves past both the timestamp and its millisecond column.
		pPos++;
		pPos++;
		_aBean.setTOSValue(pRS.getString(pPos), false, this);
		pPos++;
		_aBean.setThresholdDisplayType(pRS.getInt(pPos), false, this);
		pPos++;
		_aBean.setTimeBack(pRS.getInt(pPos), false, this);
		pPos++;
		_aBean.setTimespanType(pRS.getInt(pPos), false, this);
		pPos++;
		_aBean.setTimespanUnits(pRS.getInt(pPos), false, this);
		pPos++;
		_aBean.setTitle(pRS.getString(pPos), false, this);
		// These two increments pass over the AttributeNames and EntityOIDs flag columns without
		// reading them, so this method leaves the bean's two sets as they are.
		pPos++;
		pPos++;
		// pPos now stands on the last class column, so the common attributes are read from the
		// columns that follow it.
		setCommonAttribsIntoOWBean(pRS, _aBean, pPos);
		// Once loaded, a keyed entry bean has its key rebuilt and any entry bean is marked as not
		// new, so a later setParms on it takes the update path.
		if (pIsEntry) {
			collTypes = null;
			if (_aBean.isKeyed()) {
				_aBean.updateKEY();
			}
			_aBean.setNewInstance(this, false);
		}
		return _aBean;
	}

	/**
	 * Both arguments are ignored; every bean gets the same cached insert statement, built first if
	 * the init flag is still false.
	 */
	public String prepareInsertStatement(IOWBean pOWBean,
										 StringBuffer pBuffer, boolean pIsEntry)
			throws java.sql.SQLException, Exception {
		if (!DashboardViewComponentMSJDBCHelper.com_obviro_broadscope_dashboard_DashboardViewComponentStaticSQLInitFlag) {
			initClassStaticSQL();
		}
		return DashboardViewComponentMSJDBCHelper.com_obviro_broadscope_dashboard_DashboardViewComponentInsertStatement;
	}

	/**
	 * Same as the insert case: one cached update statement for every bean, built on first use.
	 */
	public String prepareUpdateStatement(IOWBean pOWBean,
										 StringBuffer pBuffer, boolean pIsEntry)
			throws java.sql.SQLException, Exception {
		if (!DashboardViewComponentMSJDBCHelper.com_obviro_broadscope_dashboard_DashboardViewComponentStaticSQLInitFlag) {
			initClassStaticSQL();
		}
		return DashboardViewComponentMSJDBCHelper.com_obviro_broadscope_dashboard_DashboardViewComponentUpdateStatement;
	}

	/**
	 * Binds the bean's values in column order starting after pCount and returns the index of the
	 * last parameter bound, so a caller can keep binding after it.
	 */
	public int setParms(Connection pConn, IOWBean pOWBean,
						PreparedStatement pStatement, Date pDate,
						String pUserID, String pSessionID, boolean pIsEntry,
						int pCount, Map pBindObjects, Statement pState,
						StringBuffer pParmBuffer)
			throws java.sql.SQLException, Exception {
		// Each value increments _count before binding, so with pCount 0 a new entry binds the OID
		// at 1, AggregateData at 2 and AtRiskMaxCount at 3.
		int _count = pCount;
		OWJDBCTreeMapNode _mapNode = null;
		DashboardViewComponent _aBean = (DashboardViewComponent) pOWBean;
		if (pIsEntry) {
			// Only a new bean binds its OID here, matching the OID's first place in the insert
			// columns; an existing bean's OID is bound at the end for the update's where clause.
			if (_aBean.isNewInstance()) {
				_count++;
				pStatement.setString(_count, _aBean.getHandle().getOID());
			}
			// These flags are cleared before the attributes are bound; the long-string and set
			// branches below set the binary flag again when they hand values over through
			// pBindObjects.
			_aBean.setBinary(false, this);
			_aBean.setOWVectorEntry(false, this);
			_aBean.setOWHashtableEntry(false, this);
		}
		_count++;
		pStatement.setBoolean(_count, _aBean.getAggregateData());
		_count++;
		pStatement.setInt(_count, _aBean.getAtRiskMaxCount());
		_count++;
		pStatement.setInt(_count, _aBean.getAtRiskOrder());
		_count++;
		pStatement.setInt(_count, _aBean.getColSpan());
		_count++;
		pStatement.setInt(_count, _aBean.getColumn());
		_count++;
		pStatement.setInt(_count, _aBean.getComponentType());
		_count++;
		pStatement.setInt(_count, _aBean.getDataSourceType());
		_count++;
		pStatement.setInt(_count, _aBean.getDisplayType());
		_count++;
		// A null end date binds a null timestamp and 0 milliseconds, so both columns are always
		// bound and the parameter count stays fixed.
		if (_aBean.getEndDate() == null) {
			pStatement.setTimestamp(_count, null);
			_count++;
			pStatement.setInt(_count, 0);
		} else {
			// The milliseconds are split out of the nanos and the timestamp keeps whole seconds.
			// For 10:00:00.250, getNanos is 250000000, _mills is 250, and the stored timestamp is
			// 10:00:00.
			Timestamp _ts = new Timestamp(_aBean.getEndDate().getTime());
			int _mills = _ts.getNanos() / 1000000;
			_ts.setNanos(0);
			pStatement.setTimestamp(_count, _ts);
			_count++;
			pStatement.setInt(_count, _mills);
		}
		_count++;
		pStatement.setDouble(_count, _aBean.getMaxChartValue());
		_count++;
		pStatement.setDouble(_count, _aBean.getMinChartValue());
		_count++;
		// Strings of up to 255 characters, and null, are bound as they are. Longer strings are
		// bound as truncString's result, and when that is shorter than the original, the full text
		// is also stored in pBindObjects under the attribute name with type "S".
		if ((_aBean.getMonitorOID() != null)
				&& (_aBean.getMonitorOID().length() > 255)) {
			wscom_dorado_broadscope_dashboard_DashboardViewComponent = truncString(
					"MonitorOID", _aBean.getMonitorOID());
			if (wscom_dorado_broadscope_dashboard_DashboardViewComponent
					.length() < _aBean.getMonitorOID().length()) {
				_mapNode = new OWJDBCTreeMapNode("MonitorOID", "S",
												 "java.lang.String", null,
												 _aBean.getMonitorOID(), false);
				pBindObjects.put("MonitorOID", _mapNode);
				if (!_aBean.hasBinary()) {
					_aBean.setBinary(true, this);
				}
			}
			pStatement.setString(
					_count,
					wscom_dorado_broadscope_dashboard_DashboardViewComponent);
		} else {
			pStatement.setString(_count, _aBean.getMonitorOID());
		}
		_count++;
		// Same long-string handling as MonitorOID, keyed by "Owner".
		if ((_aBean.getOwner() != null) && (_aBean.getOwner().length() > 255)) {
			wscom_dorado_broadscope_dashboard_DashboardViewComponent = truncString(
					"Owner", _aBean.getOwner());
			if (wscom_dorado_broadscope_dashboard_DashboardViewComponent
					.length() < _aBean.getOwner().length()) {
				_mapNode = new OWJDBCTreeMapNode("Owner", "S",
												 "java.lang.String", null,
												 _aBean.getOwner(), false);
				pBindObjects.put("Owner", _mapNode);
				if (!_aBean.hasBinary()) {
					_aBean.setBinary(true, this);
				}
			}
			pStatement.setString(
					_count,
					wscom_dorado_broadscope_dashboard_DashboardViewComponent);
		} else {
			pStatement.setString(_count, _aBean.getOwner());
		}
		_count++;
		pStatement.setInt(_count, _aBean.getPercentile());
		_count++;
		pStatement.setInt(_count, _aBean.getRow());
		_count++;
		pStatement.setInt(_count, _aBean.getRowSpan());
		_count++;
		pStatement.setBoolean(_count, _aBean.getShowOverall());
		_count++;
		pStatement.setBoolean(_count, _aBean.getShowSeries());
		_count++;
		pStatement.setBoolean(_count, _aBean.getShowTitle());
		_count++;
		pStatement.setBoolean(_count, _aBean.getShowYLabel());
		_count++;
		// Same split as the end date: null binds a null timestamp and 0 milliseconds, otherwise a
		// whole-second timestamp plus the milliseconds.
		if (_aBean.getStartDate() == null) {
			pStatement.setTimestamp(_count, null);
			_count++;
			pStatement.setInt(_count, 0);
		} else {
			Timestamp _ts = new Timestamp(_aBean.getStartDate().getTime());
			int _mills = _ts.getNanos() / 1000000;
			_ts.setNanos(0);
			pStatement.setTimestamp(_count, _ts);
			_count++;
			pStatement.setInt(_count, _mills);
		}
		_count++;
		// Same long-string handling, keyed by "TOSValue".
		if ((_aBean.getTOSValue() != null)
				&& (_aBean.getTOSValue().length() > 255)) {
			wscom_dorado_broadscope_dashboard_DashboardViewComponent = truncString(
					"TOSValue", _aBean.getTOSValue());
			if (wscom_dorado_broadscope_dashboard_DashboardViewComponent
					.length() < _aBean.getTOSValue().length()) {
				_mapNode = new OWJDBCTreeMapNode("TOSValue", "S",
												 "java.lang.String", null,
												 _aBean.getTOSValue(), false);
				pBindObjects.put("TOSValue", _mapNode);
				if (!_aBean.hasBinary()) {
					_aBean.setBinary(true, this);
				}
			}
			pStatement.setString(
					_count,
					wscom_dorado_broadscope_dashboard_DashboardViewComponent);
		} else {
			pStatement.setString(_count, _aBean.getTOSValue());
		}
		_count++;
		pStatement.setInt(_count, _aBean.getThresholdDisplayType());
		_count++;
		pStatement.setInt(_count, _aBean.getTimeBack());
		_count++;
		pStatement.setInt(_count, _aBean.getTimespanType());
		_count++;
		pStatement.setInt(_count, _aBean.getTimespanUnits());
		_count++;
		// Same long-string handling, keyed by "Title".
		if ((_aBean.getTitle() != null) && (_aBean.getTitle().length() > 255)) {
			wscom_dorado_broadscope_dashboard_DashboardViewComponent = truncString(
					"Title", _aBean.getTitle());
			if (wscom_dorado_broadscope_dashboard_DashboardViewComponent
					.length() < _aBean.getTitle().length()) {
				_mapNode = new OWJDBCTreeMapNode("Title", "S",
												 "java.lang.String", null,
												 _aBean.getTitle(), false);
				pBindObjects.put("Title", _mapNode);
				if (!_aBean.hasBinary()) {
					_aBean.setBinary(true, this);
				}
			}
			pStatement.setString(
					_count,
					wscom_dorado_broadscope_dashboard_DashboardViewComponent);
		} else {
			pStatement.setString(_count, _aBean.getTitle());
		}
		_count++;
		// A null or empty set binds "N" and adds nothing to pBindObjects. A non-empty set binds
		// "Y" and passes its collection and element type name under "AttributeNames" with kind
		// "T".
		OWSet _owset = _aBean.getAttributeNames();
		if ((_owset != null) && (_owset.size() > 0)) {
			// A non-empty set must carry an element type, because the type's name is stored with
			// the bound collection; without one, the bind stops with the bean's OID in the
			// message.
			if (_owset.getType() == null) {
				throw new RuntimeException(
						"Type of OWSet is NULL. Attribute : AttributeNames, bean.OID = "
								+ _aBean.getHandle().getOID());
			}
			pStatement.setString(_count, "Y");
			_mapNode = new OWJDBCTreeMapNode("AttributeNames", "T", _owset
					.getType().getName(), null, _owset.getCollection(),
											 false);
			pBindObjects.put("AttributeNames", _mapNode);
			if (!_aBean.hasBinary()) {
				_aBean.setBinary(true, this);
			}
		} else {
			pStatement.setString(_count, "N");
		}
		_count++;
		// Same Y or N handling as AttributeNames, keyed by "EntityOIDs".
		_owset = _aBean.getEntityOIDs();
		if ((_owset != null) && (_owset.size() > 0)) {
			if (_owset.getType() == null) {
				throw new RuntimeException(
						"Type of OWSet is NULL. Attribute : EntityOIDs, bean.OID = "
								+ _aBean.getHandle().getOID());
			}
			pStatement.setString(_count, "Y");
			_mapNode = new OWJDBCTreeMapNode("EntityOIDs", "T", _owset
					.getType().getName(), null, _owset.getCollection(), false);
			pBindObjects.put("EntityOIDs", _mapNode);
			if (!_aBean.hasBinary()) {
				_aBean.setBinary(true, this);
			}
		} else {
			pStatement.setString(_count, "N");
		}
		// Only entries bind the common attributes. New beans use the insert form. Existing beans
		// use the update form and then the OID, which is the final where-clause parameter.
		if (pIsEntry) {
			if (pOWBean.isNewInstance()) {
				_count = setCommonAttribsIntoPreparedSQL(_aBean, pStatement,
												pDate, pUserID, pSessionID,
												_count, pBindObjects,
												pParmBuffer);
			} else {
				_count = setCommonAttribsForPreparedUpdateSQL(_aBean,
															  pStatement, pDate, pUserID,
															  pSessionID, _count,
															  pBindObjects, pParmBuffer);
				_count++;
				pStatement.setString(_count, _aBean.getHandle().getOID());
			}
		}
		return _count;
	}

	/**
	 * Reports this class's flag only; the superclass's state is checked separately inside
	 * initClassStaticSQL.
	 */
	public boolean isClassStaticInitialized() {
		return com_obviro_broadscope_dashboard_DashboardViewComponentStaticSQLInitFlag
				.booleanValue();
	}

	/**
	 * Returns the shared static list itself, not a copy: with pEntry, the OID, the 31 class
	 * columns and the common attributes; without it, the 31 class columns alone.
	 */
	public ArrayList getAttribList(boolean pEntry) {
		if (!com_obviro_broadscope_dashboard_DashboardViewComponentStaticSQLInitFlag) {
			initClassStaticSQL();
		}
		if (pEntry) {
			return com_obviro_broadscope_dashboard_DashboardViewComponentAttribListAll;
		}
		return com_obviro_broadscope_dashboard_DashboardViewComponentAttribList;
	}

	/**
	 * With pEntry the count is 1 + 31 + the number of common attributes, the same as the number of
	 * insert placeholders; without it, 31.
	 */
	public int getAttribsCount(boolean pEntry) {
		if (!com_obviro_broadscope_dashboard_DashboardViewComponentStaticSQLInitFlag) {
			initClassStaticSQL();
		}
		if (pEntry) {
			return com_obviro_broadscope_dashboard_DashboardViewComponentAttribListAll
					.size();
		}
		return com_obviro_broadscope_dashboard_DashboardViewComponentAttribList
				.size();
	}

	/**
	 * With pEntry this gives the full "Select ... from " prefix; without it, only the comma-led
	 * class column list.
	 */
	public String getAttribListForSelect(boolean pEntry) {
		if (!com_obviro_broadscope_dashboard_DashboardViewComponentStaticSQLInitFlag) {
			initClassStaticSQL();
		}
		if (pEntry) {
			return com_obviro_broadscope_dashboard_DashboardViewComponentAttribListSelectAll;
		}
		return com_obviro_broadscope_dashboard_DashboardViewComponentAttribListSelect;
	}

	/**
	 * This class adds no encrypted attributes of its own, so the cached list holds exactly what
	 * the superclass reports on the first call.
	 */
	public ArrayList getEncryptedAttribList() {
		if (com_obviro_broadscope_dashboard_DashboardViewComponentEncAttribList == null) {
			ArrayList _encList = new ArrayList(10);
			_encList.addAll(super.getEncryptedAttribList());
			com_obviro_broadscope_dashboard_DashboardViewComponentEncAttribList = _encList;
		}
		return com_obviro_broadscope_dashboard_DashboardViewComponentEncAttribList;
	}

	// Initialize the map for all max length.
	public static void initMaxLenMap() {
		if (mlMapcom_dorado_broadscope_dashboard_DashboardViewComponent
				.size() > 0) {
			return;
		}
		synchronized (mlMapcom_dorado_broadscope_dashboard_DashboardViewComponent) {
			mlMapcom_dorado_broadscope_dashboard_DashboardViewComponent
					.put(MAX_LEN_MAP_DUMMY, new Integer(0));
			// Each of the four string attributes that setParms checks against 255 characters is
			// given the value -255 here.
			mlMapcom_dorado_broadscope_dashboard_DashboardViewComponent
					.put("MonitorOID", new Integer(-255));
			mlMapcom_dorado_broadscope_dashboard_DashboardViewComponent
					.put("Owner", new Integer(-255));
			mlMapcom_dorado_broadscope_dashboard_DashboardViewComponent
					.put("TOSValue", new Integer(-255));
			mlMapcom_dorado_broadscope_dashboard_DashboardViewComponent
					.put("Title", new Integer(-255));
		}
	}

	/**
	 * Looks the name up in this class's map, filling the map first if it is empty, and falls back
	 * to the superclass for names not found; "Title" gives -255, while "Row" goes to the
	 * superclass.
	 */
	protected int getMaxLenByAttrib(String pName) {
		if (mlMapcom_dorado_broadscope_dashboard_DashboardViewComponent
				.size() == 0) {
			initMaxLenMap();
		}
		Object _maxLen = mlMapcom_dorado_broadscope_dashboard_DashboardViewComponent
				.get(pName);
		if (_maxLen == null) {
			return super.getMaxLenByAttrib(pName);
		}
		return ((Integer) _maxLen).intValue();
	}

	/**
	 * Cached lock statement by OID, created on the first call and reused afterwards.
	 */
	protected String getLockByTableSQLUseOID() {
		if (com_obviro_broadscope_dashboard_DashboardViewComponentLockSQLUseOID == null) {
			com_obviro_broadscope_dashboard_DashboardViewComponentLockSQLUseOID = createLockByTableSQLUseOID();
		}
		return com_obviro_broadscope_dashboard_DashboardViewComponentLockSQLUseOID;
	}

	/**
	 * Cached lock statement for a list of OIDs, created lazily like the others.
	 */
	protected String getLockByTableSQLUseIN() {
		if (com_obviro_broadscope_dashboard_DashboardViewComponentLockSQLUseIn == null) {
			com_obviro_broadscope_dashboard_DashboardViewComponentLockSQLUseIn = createLockByTableSQLUseIN();
		}
		return com_obviro_broadscope_dashboard_DashboardViewComponentLockSQLUseIn;
	}

	/**
	 * Cached lock statement in the chunked form, created on the first call.
	 */
	protected String getLockByTableSQLUseChunk() {
		if (com_obviro_broadscope_dashboard_DashboardViewComponentLockSQLUseChunk == null) {
			com_obviro_broadscope_dashboard_DashboardViewComponentLockSQLUseChunk = createLockByTableSQLUseChunk();
		}
		return com_obviro_broadscope_dashboard_DashboardViewComponentLockSQLUseChunk;
	}

	/**
	 * Cached unlock statement by OID; filled lazily like the matching lock getter.
	 */
	protected String getUnLockByTableSQLUseOID() {
		if (com_obviro_broadscope_dashboard_DashboardViewComponentUnlockSQLUseOID == null) {
			com_obviro_broadscope_dashboard_DashboardViewComponentUnlockSQLUseOID = createUnLockByTableSQLUseOID();
		}
		return com_obviro_broadscope_dashboard_DashboardViewComponentUnlockSQLUseOID;
	}

	/**
	 * Cached unlock statement for a list of OIDs.
	 */
	protected String getUnLockByTableSQLUseIN() {
		if (com_obviro_broadscope_dashboard_DashboardViewComponentUnlockSQLUseIN == null) {
			com_obviro_broadscope_dashboard_DashboardViewComponentUnlockSQLUseIN = createUnLockByTableSQLUseIN();
		}
		return com_obviro_broadscope_dashboard_DashboardViewComponentUnlockSQLUseIN;
	}

	/**
	 * Cached unlock statement in the chunked form.
	 */
	protected String getUnLockByTableSQLUseChunk() {
		if (com_obviro_broadscope_dashboard_DashboardViewComponentUnlockSQLUseChunk == null) {
			com_obviro_broadscope_dashboard_DashboardViewComponentUnlockSQLUseChunk = createUnLockByTableSQLUseChunk();
		}
		return com_obviro_broadscope_dashboard_DashboardViewComponentUnlockSQLUseChunk;
	}

	/**
	 * Cached delete statement by OID, created on first request.
	 */
	protected String getDeleteByTableSQLUseOID() {
		if (com_obviro_broadscope_dashboard_DashboardViewComponentDeleteSQLUseOID == null) {
			com_obviro_broadscope_dashboard_DashboardViewComponentDeleteSQLUseOID = createDeleteByTableSQLUseOID();
		}
		return com_obviro_broadscope_dashboard_DashboardViewComponentDeleteSQLUseOID;
	}

	/**
	 * Cached delete statement for a list of OIDs.
	 */
	protected String getDeleteByTableSQLUseIN() {
		if (com_obviro_broadscope_dashboard_DashboardViewComponentDeleteSQLUseIN == null) {
			com_obviro_broadscope_dashboard_DashboardViewComponentDeleteSQLUseIN = createDeleteByTableSQLUseIN();
		}
		return com_obviro_broadscope_dashboard_DashboardViewComponentDeleteSQLUseIN;
	}

	/**
	 * Cached delete statement in the chunked form.
	 */
	protected String getDeleteByTableSQLUseChunk() {
		if (com_obviro_broadscope_dashboard_DashboardViewComponentDeleteSQLUseChunk == null) {
			com_obviro_broadscope_dashboard_DashboardViewComponentDeleteSQLUseChunk = createDeleteByTableSQLUseChunk();
		}
		return com_obviro_broadscope_dashboard_DashboardViewComponentDeleteSQLUseChunk;
	}

	/**
	 * Cached select-for-update by OID. The key-ack field declared above has no getter here.
	 */
	protected String getSelForUpdByTblUseOIDSQL() {
		if (com_obviro_broadscope_dashboard_DashboardViewComponentSelForUpdUseOID == null) {
			com_obviro_broadscope_dashboard_DashboardViewComponentSelForUpdUseOID = createSelForUpdByTblUseOIDSQL();
		}
		return com_obviro_broadscope_dashboard_DashboardViewComponentSelForUpdUseOID;
	}

	protected String getSelForUpdByTblUseINSQL() {
		if (com_obviro_broadscope_dashboard_DashboardViewComponentSelForUpdUseIN == null) {
			com_obviro_broadscope_dashboard_DashboardViewComponentSelForUpdUseIN = createSelForUpdByTblUseINSQL();
		}
		return com_obviro_broadscope_dashboard_DashboardViewComponentSelForUpdUseIN;
	}

	protected String getSelForUpdByTblUseChunkSQL() {
		if (com_obviro_broadscope_dashboard_DashboardViewComponentSelForUpdUseChunk == null) {
			com_obviro_broadscope_dashboard_DashboardViewComponentSelForUpdUseChunk = createSelForUpdByTblUseChunkSQL();
		}
		return com_obviro_broadscope_dashboard_DashboardViewComponentSelForUpdUseChunk;
	}

	/**
	 * Cached select-for-update by key, created on first use.
	 */
	protected String getSelForUpdByTblUseKeySQL() {
		if (com_obviro_broadscope_dashboard_DashboardViewComponentSelForUpdUseKey == null) {
			com_obviro_broadscope_dashboard_DashboardViewComponentSelForUpdUseKey = createSelForUpdByTblUseKeySQL();
		}
		return com_obviro_broadscope_dashboard_DashboardViewComponentSelForUpdUseKey;
	}

	/**
	 * Cached full-row query for OIDs in batches of 100; the next getter holds the OID-only form
	 * used when createObject returns just OIDs.
	 */
	protected String getSqlForQueryByOIDsInBatchOf100() {
		if (com_obviro_broadscope_dashboard_DashboardViewComponentSqlForQbOIDs == null) {
			com_obviro_broadscope_dashboard_DashboardViewComponentSqlForQbOIDs = createSqlForQueryByOIDsInBatchOf100();
		}
		return com_obviro_broadscope_dashboard_DashboardViewComponentSqlForQbOIDs;
	}

	protected String getOIDSqlForQueryByOIDsInBatchOf100() {
		if (com_obviro_broadscope_dashboard_DashboardViewComponentOidOnlySqlForQbOIDs == null) {
			com_obviro_broadscope_dashboard_DashboardViewComponentOidOnlySqlForQbOIDs = createOIDSqlForQueryByOIDsInBatchOf100();
		}
		return com_obviro_broadscope_dashboard_DashboardViewComponentOidOnlySqlForQbOIDs;
	}

	/**
	 * Cached full-row query by key, with its OID-only counterpart in the next getter.
	 */
	protected String getSqlForQueryByKey() {
		if (com_obviro_broadscope_dashboard_DashboardViewComponentSqlForQbKey == null) {
			com_obviro_broadscope_dashboard_DashboardViewComponentSqlForQbKey = createSqlForQueryByKey();
		}
		return com_obviro_broadscope_dashboard_DashboardViewComponentSqlForQbKey;
	}

	protected String getOidOnlySqlForQueryByKey() {
		if (com_obviro_broadscope_dashboard_DashboardViewComponentOidOnlySqlForQbKey == null) {
			com_obviro_broadscope_dashboard_DashboardViewComponentOidOnlySqlForQbKey = createOidOnlySqlForQueryByKey();
		}
		return com_obviro_broadscope_dashboard_DashboardViewComponentOidOnlySqlForQbKey;
	}

	/**
	 * Cached full-row query by a single OID.
	 */
	protected String getSqlForQueryByOID() {
		if (com_obviro_broadscope_dashboard_DashboardViewComponentSqlForQbOID == null) {
			com_obviro_broadscope_dashboard_DashboardViewComponentSqlForQbOID = createSqlForQueryByOID();
		}
		return com_obviro_broadscope_dashboard_DashboardViewComponentSqlForQbOID;
	}

	protected String getOidOnlySqlForQueryByOID() {
		if (com_obviro_broadscope_dashboard_DashboardViewComponentOidOnlySqlForQbOID == null) {
			com_obviro_broadscope_dashboard_DashboardViewComponentOidOnlySqlForQbOID = createOidOnlySqlForQueryByOID();
		}
		return com_obviro_broadscope_dashboard_DashboardViewComponentOidOnlySqlForQbOID;
	}

	/**
	 * Cached class-wide query, and below it the WOMax form and the OID-only forms of both, each in
	 * its own static field.
	 */
	protected String getSqlForQueryByClass() {
		if (com_obviro_broadscope_dashboard_DashboardViewComponentSqlForQbClass == null) {
			com_obviro_broadscope_dashboard_DashboardViewComponentSqlForQbClass = createSqlForQueryByClass();
		}
		return com_obviro_broadscope_dashboard_DashboardViewComponentSqlForQbClass;
	}

	protected String getSqlForQueryByClassWOMax() {
		if (com_obviro_broadscope_dashboard_DashboardViewComponentSqlForQbClassWOMax == null) {
			com_obviro_broadscope_dashboard_DashboardViewComponentSqlForQbClassWOMax = createSqlForQueryByClassWOMax();
		}
		return com_obviro_broadscope_dashboard_DashboardViewComponentSqlForQbClassWOMax;
	}

	protected String getOidOnlySqlForQueryByClass() {
		if (com_obviro_broadscope_dashboard_DashboardViewComponentOidOnlySqlForQbClass == null) {
			com_obviro_broadscope_dashboard_DashboardViewComponentOidOnlySqlForQbClass = createOidOnlySqlForQueryByClass();
		}
		return com_obviro_broadscope_dashboard_DashboardViewComponentOidOnlySqlForQbClass;
	}

	protected String getOidOnlySqlForQueryByClassWOMax() {
		if (com_obviro_broadscope_dashboard_DashboardViewComponentOidOnlySqlForQbClassWOMax == null) {
			com_obviro_broadscope_dashboard_DashboardViewComponentOidOnlySqlForQbClassWOMax = createOidOnlySqlForQueryByClassWOMax();
		}
		return com_obviro_broadscope_dashboard_DashboardViewComponentOidOnlySqlForQbClassWOMax;
	}

	/**
	 * Cached check for a single dangling bean; the next getter caches the form for several beans.
	 */
	protected String getCheckDanglingBeanSql() {
		if (com_obviro_broadscope_dashboard_DashboardViewComponentCheckDanglingBeanSql == null) {
			com_obviro_broadscope_dashboard_DashboardViewComponentCheckDanglingBeanSql = createCheckDanglingBeanSql();
		}
		return com_obviro_broadscope_dashboard_DashboardViewComponentCheckDanglingBeanSql;
	}

	protected String getCheckDanglingBeansSql() {
		if (com_obviro_broadscope_dashboard_DashboardViewComponentCheckDanglingBeansSql == null) {
			com_obviro_broadscope_dashboard_DashboardViewComponentCheckDanglingBeansSql = createCheckDanglingBeansSql();
		}
		return com_obviro_broadscope_dashboard_DashboardViewComponentCheckDanglingBeansSql;
	}

	/**
	 * Returns a new empty list on every call, so this table reports no index entries.
	 */
	public List<OWJDBCIndexEntry> getIndexEntries() {
		List<OWJDBCIndexEntry> _entries = new ArrayList<OWJDBCIndexEntry>( );
		return _entries;
	}

	/**
	 * Same value as tableName.
	 */
	public String getOriginalTableName() {
		return originalTableName;
	}

	/**
	 * Constant false, consistent with originalTableName being equal to tableName.
	 */
	public boolean isTableNameOverridden() {
		return false;
	}



}
