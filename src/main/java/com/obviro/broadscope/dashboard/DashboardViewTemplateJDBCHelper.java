package com.obviro.broadscope.dashboard;

import com.obviro.common.utility.OWAttributeValuePair;
import com.obviro.common.utility.OWOID;
import com.obviro.common.utility.OWUtility;
import com.obviro.core.beangeneration.OWJDBCIndexEntry;
import com.obviro.core.jdbchelper.IOWCustomJDBCHelper70;
import com.obviro.core.jdbchelper.OWJDBCTreeMapNode;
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
 * JDBC helper for the DashboardViewTemplate model object. Builds and caches the
 * SQL statements and maps bean attributes to and from JDBC.
 */
public class DashboardViewTemplateJDBCHelper extends DashboardViewJDBCHelper
		implements IOWCustomJDBCHelper70 {
	/**
	 * To determine if the BOM model object is an abstract class. By default it
	 * is false.
	 */
	public static final boolean abstractClass = false;

	/**
	 * The type of table this table implements.
	 */
	public static final int tableType = 1;

	/**
	 * The name of the leaf node table associated with the BOM model object.
	 */
	public static final String tableName = "pmdashtemplate";

	/**
	 * The orignal table name associated with the BOM model object.
	 */
	public static final String originalTableName = "pmdashtemplate";

	/**
	 * The name of the collection table associated with the BOM model object.
	 */
	public static final String collTableName = "pmdashtemplate_c";

	private String wscom_dorado_broadscope_dashboard_DashboardViewTemplate = null;

	private static TreeMap mlMapcom_dorado_broadscope_dashboard_DashboardViewTemplate = new TreeMap();

	/**
	 * Static SQL was initialized or not for the object.
	 */
	private static Boolean com_obviro_broadscope_dashboard_DashboardViewTemplateStaticSQLInitFlag = Boolean.FALSE;

	/**
	 * Static list of encrypted attributes for the object.
	 */
	protected static volatile ArrayList com_obviro_broadscope_dashboard_DashboardViewTemplateEncAttribList = null;

	/**
	 * Static list of the attributes declared by this class.
	 */
	protected static ArrayList com_obviro_broadscope_dashboard_DashboardViewTemplateAttribList = null;

	/**
	 * Static list of all attributes for the object, including the OID,
	 * superclass and common attributes.
	 */
	protected static ArrayList com_obviro_broadscope_dashboard_DashboardViewTemplateAttribListAll = null;

	/**
	 * Select list fragment for the attributes declared by this class.
	 */
	protected static String com_obviro_broadscope_dashboard_DashboardViewTemplateAttribListSelect = null;

	/**
	 * Select clause for all attributes of the object.
	 */
	protected static String com_obviro_broadscope_dashboard_DashboardViewTemplateAttribListSelectAll = null;

	/**
	 * Static insert SQL statement for the object.
	 */
	protected static String com_obviro_broadscope_dashboard_DashboardViewTemplateInsertStatement = null;

	/**
	 * Static update SQL statement for the object.
	 */
	protected static String com_obviro_broadscope_dashboard_DashboardViewTemplateUpdateStatement = null;

	/**
	 * Static lock SQL statement for the object which perform lock by OIDs.
	 */
	private static String com_obviro_broadscope_dashboard_DashboardViewTemplateLockSQLUseOID = null;

	/**
	 * Static lock SQL statement for the object which perform lock by IN clause.
	 */
	private static String com_obviro_broadscope_dashboard_DashboardViewTemplateLockSQLUseIn = null;

	/**
	 * Static lock SQL statement for the object which perform lock by chunk.
	 */
	private static String com_obviro_broadscope_dashboard_DashboardViewTemplateLockSQLUseChunk = null;

	/**
	 * Static unlock SQL statement for the object which perform unlock by OIDs.
	 */
	private static String com_obviro_broadscope_dashboard_DashboardViewTemplateUnlockSQLUseOID = null;

	/**
	 * Static unlock SQL statement for the object which perform unlock by IN
	 * clause.
	 */
	private static String com_obviro_broadscope_dashboard_DashboardViewTemplateUnlockSQLUseIN = null;

	/**
	 * Static unlock SQL statement for the object which perform unlock by chunk.
	 */
	private static String com_obviro_broadscope_dashboard_DashboardViewTemplateUnlockSQLUseChunk = null;

	/**
	 * Static delete SQL statement for the object which perform delete by OIDs.
	 */
	private static String com_obviro_broadscope_dashboard_DashboardViewTemplateDeleteSQLUseOID = null;

	/**
	 * Static delete SQL statement for the object which perform delete by IN
	 * clause.
	 */
	private static String com_obviro_broadscope_dashboard_DashboardViewTemplateDeleteSQLUseIN = null;

	/**
	 * Static delete SQL statement for the object which perform delete by chunk.
	 */
	private static String com_obviro_broadscope_dashboard_DashboardViewTemplateDeleteSQLUseChunk = null;

	/**
	 * Static select for update SQL statement using OID.
	 */
	private static String com_obviro_broadscope_dashboard_DashboardViewTemplateSelForUpdUseOID = null;

	/**
	 * Static select for update SQL statement using Key.
	 */
	private static String com_obviro_broadscope_dashboard_DashboardViewTemplateSelForUpdUseKey = null;

	/**
	 * Static select for update SQL statement using Key and acknowledgement.
	 */
	private static String com_obviro_broadscope_dashboard_DashboardViewTemplateSelForUpdUseKeyAck = null;

	/**
	 * Static select for update SQL statement using an IN clause.
	 */
	private static String com_obviro_broadscope_dashboard_DashboardViewTemplateSelForUpdUseIN = null;

	/**
	 * Static select for update SQL statement using chunks.
	 */
	private static String com_obviro_broadscope_dashboard_DashboardViewTemplateSelForUpdUseChunk = null;

	/**
	 * Static query SQL statement for the object which perform query by OIDs in
	 * batches of 100.
	 */
	private static String com_obviro_broadscope_dashboard_DashboardViewTemplateSqlForQbOIDs = null;

	/**
	 * Static query SQL statement for the object which perform OID only query by
	 * OIDs in batches of 100.
	 */
	private static String com_obviro_broadscope_dashboard_DashboardViewTemplateOidOnlySqlForQbOIDs = null;

	/**
	 * Static query SQL statement for the object which perform query by key.
	 */
	private static String com_obviro_broadscope_dashboard_DashboardViewTemplateSqlForQbKey = null;

	/**
	 * Static query SQL statement for the object which perform OID only query by
	 * key.
	 */
	private static String com_obviro_broadscope_dashboard_DashboardViewTemplateOidOnlySqlForQbKey = null;

	/**
	 * Static query SQL statement for the object which perform query by OID.
	 */
	private static String com_obviro_broadscope_dashboard_DashboardViewTemplateSqlForQbOID = null;

	/**
	 * Static query SQL statement for the object which perform OID only query by
	 * OID.
	 */
	private static String com_obviro_broadscope_dashboard_DashboardViewTemplateOidOnlySqlForQbOID = null;

	/**
	 * Static query SQL statement for the object which perform query by class.
	 */
	private static String com_obviro_broadscope_dashboard_DashboardViewTemplateSqlForQbClass = null;

	/**
	 * Static query SQL statement for the object which perform OID only query by
	 * class.
	 */
	private static String com_obviro_broadscope_dashboard_DashboardViewTemplateOidOnlySqlForQbClass = null;

	/**
	 * Static query SQL statement for the object which perform query by class
	 * without "max exceeded" checking.
	 */
	private static String com_obviro_broadscope_dashboard_DashboardViewTemplateSqlForQbClassWOMax = null;

	/**
	 * Static query SQL statement for the object which perform OID only query by
	 * class without "max exceeded" checking.
	 */
	private static String com_obviro_broadscope_dashboard_DashboardViewTemplateOidOnlySqlForQbClassWOMax = null;

	/**
	 * Static SQL for checking a dangling bean.
	 */
	private static String com_obviro_broadscope_dashboard_DashboardViewTemplateCheckDanglingBeanSql = null;

	/**
	 * Static SQL for checking dangling beans.
	 */
	private static String com_obviro_broadscope_dashboard_DashboardViewTemplateCheckDanglingBeansSql = null;

	/**
	 * Default constructor for the Helper class; uses locking type 768.
	 */
	public DashboardViewTemplateJDBCHelper() {
		this(768);
	}

	/**
	 * Constructor for the Helper class that passes the initialize flag to the
	 * superclass.
	 * 
	 * @param pInitialize
	 *            the initialize flag handed to the superclass.
	 */
	public DashboardViewTemplateJDBCHelper(boolean pInitialize) {
		super(pInitialize);
	}

	/**
	 * Constructor for the Helper class with the given locking type.
	 * 
	 * @param pLockingType
	 *            the locking type handed to the superclass.
	 */
	public DashboardViewTemplateJDBCHelper(int pLockingType) {
		super(pLockingType);

		// The table name is set only when the superclass constructor left it null, so a name set
		// there is kept.
		if (baseJDBCTableName == null) {
			baseJDBCTableName = tableName;
		}
	}

	/**
	 * Initialize the static SQL statements for the Helper class.
	 */
	protected synchronized void initClassStaticSQL() {
		synchronized (com_obviro_broadscope_dashboard_DashboardViewTemplateStaticSQLInitFlag) {
			if (com_obviro_broadscope_dashboard_DashboardViewTemplateStaticSQLInitFlag
					.booleanValue()) {
				// if you get here that means that another thread initialized
				// the
				// static variables
				return;
			}

			// The superclass statics have to be built first. DashboardViewAttribList, which is
			// read below, is filled by that call.
			if (super.isClassStaticInitialized() == false) {
				super.initClassStaticSQL();
			}

			// we are going to use this object to create the lists
			OWAttributeValuePair _avp = null;

			// set up the attribute list with the attribute names AND the type
			// of placement

			// set up ALL attributes for list
			com_obviro_broadscope_dashboard_DashboardViewTemplateAttribListAll = new ArrayList(
					0);
			com_obviro_broadscope_dashboard_DashboardViewTemplateAttribListSelectAll = "";
			com_obviro_broadscope_dashboard_DashboardViewTemplateInsertStatement = "";
			com_obviro_broadscope_dashboard_DashboardViewTemplateUpdateStatement = "";

			// the first attribute is usually the OID for the table
			String _oidCol = tableName + "_oid";
			_avp = new OWAttributeValuePair(_oidCol, "VARCHAR2");
			com_obviro_broadscope_dashboard_DashboardViewTemplateAttribListAll
					.add(_avp);
			// The OID is always the first selected column, so createObject can read it from column
			// 1 when no object is to be returned.
			com_obviro_broadscope_dashboard_DashboardViewTemplateAttribListSelectAll = "Select "
					+ _oidCol;

			// 1.) now loop through and set up the list of all attributes

			com_obviro_broadscope_dashboard_DashboardViewTemplateAttribList = new ArrayList(
					5);

			// create the Supported Models Attribute name / type pair
			_avp = new OWAttributeValuePair("ow_supportedmodels", "CHAR");
			com_obviro_broadscope_dashboard_DashboardViewTemplateAttribList
					.add(_avp);

			com_obviro_broadscope_dashboard_DashboardViewTemplateAttribListSelect = ", "
					+ "ow_supportedmodels";

			com_obviro_broadscope_dashboard_DashboardViewTemplateAttribListAll
					.addAll(com_obviro_broadscope_dashboard_DashboardViewTemplateAttribList);
			com_obviro_broadscope_dashboard_DashboardViewTemplateAttribListSelectAll = com_obviro_broadscope_dashboard_DashboardViewTemplateAttribListSelectAll
					+ com_obviro_broadscope_dashboard_DashboardViewTemplateAttribListSelect;

			// now add all superclass attributes to the list
			StringBuffer _selectBuf = new StringBuffer(200);
			// Without superclass attributes, the full list has only the OID, ow_supportedmodels
			// and the common attributes.
			if (com_obviro_broadscope_dashboard_DashboardViewAttribList != null) {
				com_obviro_broadscope_dashboard_DashboardViewTemplateAttribListAll
						.addAll(com_obviro_broadscope_dashboard_DashboardViewAttribList);
				_selectBuf
						.append(com_obviro_broadscope_dashboard_DashboardViewAttribListSelect);
			}
			com_obviro_broadscope_dashboard_DashboardViewTemplateAttribListSelectAll = com_obviro_broadscope_dashboard_DashboardViewTemplateAttribListSelectAll
					+ _selectBuf.toString();

			// finally add the common attributes
			com_obviro_broadscope_dashboard_DashboardViewTemplateAttribListAll
					.addAll(commonAttribList);
			// The clause ends in " from ", so the caller appends the table names and any
			// conditions.
			com_obviro_broadscope_dashboard_DashboardViewTemplateAttribListSelectAll = com_obviro_broadscope_dashboard_DashboardViewTemplateAttribListSelectAll
					+ commonAttribListForSelect + " from ";

			// 2.) now set up the insert and update statement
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
			boolean _first = true;
			boolean _addSeparator = false;
			// Every attribute goes into the insert column list, in list order. The setParms
			// binding order has to follow the same order: OID, ow_supportedmodels, the
			// DashboardView attributes, then the common attributes.
			for (Iterator _it = com_obviro_broadscope_dashboard_DashboardViewTemplateAttribListAll
					.iterator(); _it.hasNext();) {
				if (_first == true) {
					_first = false;
				} else {
					_insBuf.append(", ");
				}
				_avp = (OWAttributeValuePair) _it.next();
				_insBuf.append(_avp.getAttributeName());
				// The _seq, _oid and "Object" columns are left out of the SET clause, but they
				// stay in the insert column list. The OID is bound separately, in the WHERE
				// clause.
				if (_avp.getAttributeName().equals(_seqAttribName)
						|| _avp.getAttributeName().equals(_oidAttribName)
						|| _avp.getAttributeName().equals("Object")) {
					continue;
				}
				if (_addSeparator == true) {
					_updBuf.append(", ");
				} else {
					_addSeparator = true;
				}
				_updBuf.append(_avp.getAttributeName());
				_updBuf.append(" = ?");
			}
			_insBuf.append(") values (");
			_first = true;
			// This writes one "?" for every attribute except the last. For example, 30 attributes
			// give 29 placeholders followed by empty_blob().
			for (int i = 0; i < com_obviro_broadscope_dashboard_DashboardViewTemplateAttribListAll
					.size() - 1; i++) {
				if (_first == true) {
					_first = false;

					_insBuf.append("?");
				} else {
					_insBuf.append(", ");
					_insBuf.append("?");
				}
			}
			// The last column gets Oracle's empty_blob() instead of a parameter, which is why the
			// placeholder loop above stops one short of the list size. The last entry of
			// commonAttribList therefore has to stay the column that takes the empty blob.
			// Reordering the common attributes would put it on the wrong column.
			_insBuf.append(", empty_blob()");
			_insBuf.append(")");

			// The OID placeholder comes last, so setParms binds the OID after the common
			// attributes when it updates an existing entry.
			_updBuf.append(" where ");
			_updBuf.append(tableName);
			_updBuf.append("_oid = ?");

			com_obviro_broadscope_dashboard_DashboardViewTemplateInsertStatement = _insBuf
					.toString();
			com_obviro_broadscope_dashboard_DashboardViewTemplateUpdateStatement = _updBuf
					.toString();

			// The flag is set only after every list and statement has been assigned. The prepare
			// and getter methods check it to decide whether to initialize.
			com_obviro_broadscope_dashboard_DashboardViewTemplateStaticSQLInitFlag = Boolean.TRUE;
		}
	}

	/**
	 * Returns the table name associated with a model object.
	 */
	public String getJDBCTableName() {
		return tableName;
	}

	/**
	 * Returns the collection leaf table name associated with a model object.
	 */
	public String getJDBCCollTableName() {
		return collTableName;
	}

	/**
	 * Returns the table names associated with a model object, including those
	 * of the superclasses.
	 */
	public ArrayList getJDBCTableNames() {
		// Superclass table names come first and this leaf table last. A null list from the
		// superclass is replaced by a new one, so the result is never null.
		ArrayList _superList = super.getJDBCTableNames();
		if (_superList == null) {
			_superList = new ArrayList();
		}
		_superList.add(tableName);

		return _superList;
	}

	/**
	 * To determine if the BOM model object is an abstract class. By default it
	 * is false.
	 */
	public boolean isAbstract() {
		return abstractClass;
	}/*
	 * End of isAbstract()
	 */

	/**
	 * Returns whether the class is a no-table class; always false here.
	 */
	public boolean isNoTableClass() {
		return false;
	}

	public boolean isBOMCompatible() {
		return true;
	}

	/**
	 * Returns which type of table the class represents.
	 */
	public int getTableType() {
		return tableType;
	}

	/**
	 * This method is used to construct a model object from the ResultSet
	 * provided. Of course pOWBean is the model object to populate.
	 */
	public Object createObject(java.sql.Connection pConn, IOWBean pOWBean,
			ResultSet pRS, int pPos, boolean pRtnObj, ArrayList pToBeRetrieved,
			boolean pIsEntry) throws SQLException, Exception {

		if (pRtnObj == false) {
			// no object is to be returned. Get the OID from the ResultSet and
			// return
			// to the caller
			return new OWOID(pRS.getString(1));
		}

		// create the leaf object we are to retrieve the row into
		com.obviro.broadscope.dashboard.DashboardViewTemplate _aBean = null;

		// if we are retrieving an entry then we will not have a valid pOWBean
		if (pOWBean == null) {
			_aBean = (com.obviro.broadscope.dashboard.DashboardViewTemplate) OWUtility
					.newInstance("com.obviro.broadscope.dashboard.DashboardViewTemplate");
		} else {
			_aBean = (com.obviro.broadscope.dashboard.DashboardViewTemplate) pOWBean;
		}

		String _tmpStr = null;

		String _oid = null;

		// If this class retrieves the entire entry...
		if (pIsEntry == true) {
			collTypes = null;
			// set that this object does not have a valid set of data
			_aBean
					.setNeedsData(
							(com.obviro.broadscope.dashboard.DashboardViewJDBCHelper) this,
							false);

			pPos++;
			_oid = pRS.getString(pPos);
			// An existing handle is kept; a handle is built from the row's OID only when the bean
			// has none.
			if (_aBean.getHandle(true) == null) {
				_aBean
						.setHandle(
								(com.obviro.broadscope.dashboard.DashboardViewJDBCHelper) this,
								new OWOID(_oid));
			}
		}

		// The first step lands on the ow_supportedmodels flag column, which is not read back; the
		// second lands on the first DashboardView column. For an entry whose OID was read at
		// column 1, CreatedBy is therefore read at column 3.
		pPos++;
		pPos++;

		// now set the local attributes with the return parameters

		_aBean
				.setCreatedBy(
						pRS.getString(pPos),
						false,
						(com.obviro.broadscope.dashboard.DashboardViewJDBCHelper) this);
		pPos++;

		// On SQL NULL the bean's date is left unchanged rather than cleared. The check also keeps
		// getTime() from being called on null.
		if (pRS.getTimestamp(pPos) != null) {
			_aBean
					.setCreatedDate(
							new java.util.Date(pRS.getTimestamp(pPos).getTime()),
							false,
							(com.obviro.broadscope.dashboard.DashboardViewJDBCHelper) this);
		}
		pPos++;
		// JDBC returns 0 for a NULL numeric column and false for a NULL boolean, so NULL and zero
		// cannot be told apart here.
		_aBean
				.setDataSourceType(
						pRS.getInt(pPos),
						false,
						(com.obviro.broadscope.dashboard.DashboardViewJDBCHelper) this);
		pPos++;
		_aBean
				.setDefaultEntity(
						pRS.getString(pPos),
						false,
						(com.obviro.broadscope.dashboard.DashboardViewJDBCHelper) this);
		pPos++;
		_aBean
				.setDomainId(
						pRS.getLong(pPos),
						false,
						(com.obviro.broadscope.dashboard.DashboardViewJDBCHelper) this);
		pPos++;

		if (pRS.getTimestamp(pPos) != null) {
			_aBean
					.setEndDate(
							new java.util.Date(pRS.getTimestamp(pPos).getTime()),
							false,
							(com.obviro.broadscope.dashboard.DashboardViewJDBCHelper) this);
		}
		pPos++;
		_aBean
				.setHideTitleBars(
						pRS.getBoolean(pPos),
						false,
						(com.obviro.broadscope.dashboard.DashboardViewJDBCHelper) this);
		pPos++;
		_aBean
				.setInternalView(
						pRS.getBoolean(pPos),
						false,
						(com.obviro.broadscope.dashboard.DashboardViewJDBCHelper) this);
		pPos++;
		_aBean
				.setLayoutType(
						pRS.getInt(pPos),
						false,
						(com.obviro.broadscope.dashboard.DashboardViewJDBCHelper) this);
		pPos++;
		_aBean
				.setMinHeight(
						pRS.getInt(pPos),
						false,
						(com.obviro.broadscope.dashboard.DashboardViewJDBCHelper) this);
		pPos++;
		_aBean
				.setMinWidth(
						pRS.getInt(pPos),
						false,
						(com.obviro.broadscope.dashboard.DashboardViewJDBCHelper) this);
		pPos++;

		_aBean
				.setMonitorOID(
						pRS.getString(pPos),
						false,
						(com.obviro.broadscope.dashboard.DashboardViewJDBCHelper) this);
		pPos++;

		_aBean
				.setName(
						pRS.getString(pPos),
						false,
						(com.obviro.broadscope.dashboard.DashboardViewJDBCHelper) this);
		pPos++;
		_aBean
				.setNumCols(
						pRS.getInt(pPos),
						false,
						(com.obviro.broadscope.dashboard.DashboardViewJDBCHelper) this);
		pPos++;
		_aBean
				.setNumRows(
						pRS.getInt(pPos),
						false,
						(com.obviro.broadscope.dashboard.DashboardViewJDBCHelper) this);
		pPos++;
		_aBean
				.setOwner(
						pRS.getString(pPos),
						false,
						(com.obviro.broadscope.dashboard.DashboardViewJDBCHelper) this);
		pPos++;
		_aBean
				.setShowComposites(
						pRS.getBoolean(pPos),
						false,
						(com.obviro.broadscope.dashboard.DashboardViewJDBCHelper) this);
		pPos++;

		if (pRS.getTimestamp(pPos) != null) {
			_aBean
					.setStartDate(
							new java.util.Date(pRS.getTimestamp(pPos).getTime()),
							false,
							(com.obviro.broadscope.dashboard.DashboardViewJDBCHelper) this);
		}
		pPos++;
		_aBean
				.setTimeBack(
						pRS.getInt(pPos),
						false,
						(com.obviro.broadscope.dashboard.DashboardViewJDBCHelper) this);
		pPos++;
		_aBean
				.setTimespanType(
						pRS.getInt(pPos),
						false,
						(com.obviro.broadscope.dashboard.DashboardViewJDBCHelper) this);
		pPos++;
		_aBean
				.setTimespanUnits(
						pRS.getInt(pPos),
						false,
						(com.obviro.broadscope.dashboard.DashboardViewJDBCHelper) this);
		pPos++;
		_aBean
				.setViewType(
						pRS.getInt(pPos),
						false,
						(com.obviro.broadscope.dashboard.DashboardViewJDBCHelper) this);
		// These steps move onto the AttributeNames and EntityOIDs flag columns without reading
		// them. setCommonAttribsIntoOWBean continues from the EntityOIDs position.
		pPos++;

		pPos++;

		setCommonAttribsIntoOWBean(pRS, _aBean, pPos);

		// The key is refreshed and the bean marked as not new only for a full entry, after all
		// attributes and common attributes are set.
		if (pIsEntry == true) {
			collTypes = null;

			// refresh the key if the bean is keyed
			if (_aBean.isKeyed()) {
				_aBean.updateKEY();
			}

			// set that this object has a valid set of data
			_aBean
					.setNewInstance(
							(com.obviro.broadscope.dashboard.DashboardViewJDBCHelper) this,
							false);
		}
		return _aBean;
	}// end of createObject

	/**
	 * This method is used to create the insert SQL that is used to insert this
	 * object into the database.
	 */
	public String prepareInsertStatement(IOWBean pOWBean, StringBuffer pBuffer,
			boolean pIsEntry) throws SQLException, Exception {
		if (com_obviro_broadscope_dashboard_DashboardViewTemplateStaticSQLInitFlag == false) {

			initClassStaticSQL();
		}
		return com_obviro_broadscope_dashboard_DashboardViewTemplateInsertStatement;
	}

	/**
	 * This method is used to create the update SQL that is used to update this
	 * object in the database.
	 */
	public String prepareUpdateStatement(IOWBean pOWBean, StringBuffer pBuffer,
			boolean pIsEntry) throws SQLException, Exception {
		if (com_obviro_broadscope_dashboard_DashboardViewTemplateStaticSQLInitFlag == false) {
			initClassStaticSQL();
		}
		return com_obviro_broadscope_dashboard_DashboardViewTemplateUpdateStatement;
	}

	/**
	 * This method sets the parameters of the insert and update statements
	 * prior to executing them against the database.
	 */
	public int setParms(Connection pConn, IOWBean pOWBean,
			PreparedStatement pStatement, Date pDate, String pUserID,
			String pSessionID, boolean pIsEntry, int pCount, Map pBindObjects,
			Statement pState, StringBuffer pParmBuffer) throws SQLException,
			Exception {
		// pCount is the index of the last parameter already bound, so this bean's first parameter
		// goes at pCount + 1.
		int _count = pCount;
		OWJDBCTreeMapNode _mapNode = null;
		OWSet _owset;
		Timestamp _ts;
		com.obviro.broadscope.dashboard.DashboardViewTemplate _aBean = (com.obviro.broadscope.dashboard.DashboardViewTemplate) pOWBean;

		// if this is an instance of the object we are to add OID to the
		// beginning
		// of the field list
		if (pIsEntry == true) {
			// The OID is bound at the start only for a new instance, matching the insert column
			// list. For an update it is bound last, for the WHERE clause.
			if (_aBean.isNewInstance()) {
				_count++;
				pStatement.setString(_count, _aBean.getHandle().getOID());
			}

			_aBean.setBinary(false, this);
			_aBean.setOWVectorEntry(false, this);
			_aBean.setOWHashtableEntry(false, this);
		}

		_count++;
		_owset = _aBean.getSupportedModels();
		// A null or empty set binds "N" and puts nothing in pBindObjects. A non-empty set binds
		// "Y", and the collection itself is handed over under its attribute name and the bean is
		// marked binary.
		if (_owset != null && _owset.size() > 0) {
			// A non-empty set without an element type cannot be described in the bind node, so the
			// save fails with the bean's OID in the message.
			if (_owset.getType() == null) {
				throw new RuntimeException(
						"Type of OWSet is NULL. Attribute : SupportedModels, bean.OID = "
								+ _aBean.getHandle().getOID());
			}
			pStatement.setString(_count, "Y");
			_mapNode = new OWJDBCTreeMapNode("SupportedModels", "T", _owset
					.getType().getName(), null, _owset
					.getCollection(), false);
			pBindObjects.put("SupportedModels", _mapNode);
			if (_aBean.hasBinary() == false) {
				_aBean.setBinary(true, this);
			}
		} else {
			pStatement.setString(_count, "N");
		}
		_count++;

		// check to make sure we do not exceed the limit of the length of this
		// field in the database
		if (_aBean.getCreatedBy() != null && _aBean.getCreatedBy().length() > 255) {

			wscom_dorado_broadscope_dashboard_DashboardViewTemplate = (String) truncString(
					"CreatedBy", _aBean.getCreatedBy());
			if (wscom_dorado_broadscope_dashboard_DashboardViewTemplate.length() < _aBean
					.getCreatedBy().length()) {
				_mapNode = new OWJDBCTreeMapNode("CreatedBy", "S",
						"java.lang.String", null, _aBean
								.getCreatedBy(), false);
				pBindObjects.put("CreatedBy", _mapNode);
				if (_aBean.hasBinary() == false) {
					_aBean.setBinary(true, this);
				}
			}
			pStatement
					.setString(
							_count,
							(String) com.obviro.broadscope.dashboard.DashboardViewTemplateJDBCHelper.this.wscom_dorado_broadscope_dashboard_DashboardViewTemplate);
		} else {
			pStatement.setString(_count, _aBean.getCreatedBy());
		}

		_count++;
		if (_aBean.getCreatedDate() == null) {
			pStatement.setTimestamp(_count, null);
		} else {
			_ts = new Timestamp(_aBean.getCreatedDate().getTime());
			pStatement.setTimestamp(_count, _ts);
		}

		_count++;
		pStatement.setInt(_count, _aBean.getDataSourceType());

		_count++;
		// check to make sure we do not exceed the limit of the length of this
		// field in the database
		if (_aBean.getDefaultEntity() != null
				&& _aBean.getDefaultEntity().length() > 255) {

			wscom_dorado_broadscope_dashboard_DashboardViewTemplate = (String) truncString(
					"DefaultEntity", _aBean.getDefaultEntity());
			if (wscom_dorado_broadscope_dashboard_DashboardViewTemplate.length() < _aBean
					.getDefaultEntity().length()) {
				_mapNode = new OWJDBCTreeMapNode("DefaultEntity", "S",
						"java.lang.String", null, _aBean
								.getDefaultEntity(), false);
				pBindObjects.put("DefaultEntity", _mapNode);
				if (_aBean.hasBinary() == false) {
					_aBean.setBinary(true, this);
				}
			}
			pStatement
					.setString(
							_count,
							(String) com.obviro.broadscope.dashboard.DashboardViewTemplateJDBCHelper.this.wscom_dorado_broadscope_dashboard_DashboardViewTemplate);
		} else {
			pStatement.setString(_count, _aBean.getDefaultEntity());
		}

		_count++;
		pStatement.setLong(_count, _aBean.getDomainId());

		_count++;
		if (_aBean.getEndDate() == null) {
			pStatement.setTimestamp(_count, null);
		} else {
			_ts = new Timestamp(_aBean.getEndDate().getTime());
			pStatement.setTimestamp(_count, _ts);
		}

		_count++;
		pStatement.setBoolean(_count, _aBean.getHideTitleBars());

		_count++;
		pStatement.setBoolean(_count, _aBean.getInternalView());

		_count++;
		pStatement.setInt(_count, _aBean.getLayoutType());

		_count++;
		pStatement.setInt(_count, _aBean.getMinHeight());

		_count++;
		pStatement.setInt(_count, _aBean.getMinWidth());

		_count++;
		// check to make sure we do not exceed the limit of the length of this
		// field in the database
		if (_aBean.getMonitorOID() != null
				&& _aBean.getMonitorOID().length() > 255) {

			wscom_dorado_broadscope_dashboard_DashboardViewTemplate = (String) truncString(
					"MonitorOID", _aBean.getMonitorOID());
			if (wscom_dorado_broadscope_dashboard_DashboardViewTemplate.length() < _aBean
					.getMonitorOID().length()) {
				_mapNode = new OWJDBCTreeMapNode("MonitorOID", "S",
						"java.lang.String", null, _aBean
								.getMonitorOID(), false);
				pBindObjects.put("MonitorOID", _mapNode);
				if (_aBean.hasBinary() == false) {
					_aBean.setBinary(true, this);
				}
			}
			pStatement
					.setString(
							_count,
							(String) com.obviro.broadscope.dashboard.DashboardViewTemplateJDBCHelper.this.wscom_dorado_broadscope_dashboard_DashboardViewTemplate);
		} else {
			pStatement.setString(_count, _aBean.getMonitorOID());
		}

		_count++;
		// check to make sure we do not exceed the limit of the length of this
		// field in the database
		if (_aBean.getName() != null && _aBean.getName().length() > 255) {

			wscom_dorado_broadscope_dashboard_DashboardViewTemplate = (String) truncString(
					"Name", _aBean.getName());
			if (wscom_dorado_broadscope_dashboard_DashboardViewTemplate.length() < _aBean
					.getName().length()) {
				_mapNode = new OWJDBCTreeMapNode("Name", "S",
						"java.lang.String", null, _aBean
								.getName(), false);
				pBindObjects.put("Name", _mapNode);
				if (_aBean.hasBinary() == false) {
					_aBean.setBinary(true, this);
				}
			}
			pStatement
					.setString(
							_count,
							(String) com.obviro.broadscope.dashboard.DashboardViewTemplateJDBCHelper.this.wscom_dorado_broadscope_dashboard_DashboardViewTemplate);
		} else {
			pStatement.setString(_count, _aBean.getName());
		}

		_count++;
		pStatement.setInt(_count, _aBean.getNumCols());

		_count++;
		pStatement.setInt(_count, _aBean.getNumRows());

		_count++;
		// check to make sure we do not exceed the limit of the length of this
		// field in the database
		if (_aBean.getOwner() != null && _aBean.getOwner().length() > 255) {

			wscom_dorado_broadscope_dashboard_DashboardViewTemplate = (String) truncString(
					"Owner", _aBean.getOwner());
			if (wscom_dorado_broadscope_dashboard_DashboardViewTemplate.length() < _aBean
					.getOwner().length()) {
				_mapNode = new OWJDBCTreeMapNode("Owner", "S", "java.lang.String",
						null, _aBean.getOwner(), false);
				pBindObjects.put("Owner", _mapNode);
				if (_aBean.hasBinary() == false) {
					_aBean.setBinary(true, this);
				}
			}
			pStatement
					.setString(
							_count,
							(String) com.obviro.broadscope.dashboard.DashboardViewTemplateJDBCHelper.this.wscom_dorado_broadscope_dashboard_DashboardViewTemplate);
		} else {
			pStatement.setString(_count, _aBean.getOwner());
		}

		_count++;
		pStatement.setBoolean(_count, _aBean.getShowComposites());

		_count++;
		if (_aBean.getStartDate() == null) {
			pStatement.setTimestamp(_count, null);
		} else {
			_ts = new Timestamp(_aBean.getStartDate().getTime());
			pStatement.setTimestamp(_count, _ts);
		}

		_count++;
		pStatement.setInt(_count, _aBean.getTimeBack());

		_count++;
		pStatement.setInt(_count, _aBean.getTimespanType());

		_count++;
		pStatement.setInt(_count, _aBean.getTimespanUnits());

		_count++;
		pStatement.setInt(_count, _aBean.getViewType());

		_count++;
		_owset = _aBean.getAttributeNames();
		if (_owset != null && _owset.size() > 0) {
			if (_owset.getType() == null) {
				throw new RuntimeException(
						"Type of OWSet is NULL. Attribute : AttributeNames, bean.OID = "
								+ _aBean.getHandle().getOID());
			}
			pStatement.setString(_count, "Y");
			_mapNode = new OWJDBCTreeMapNode("AttributeNames", "T", _owset
					.getType().getName(), null, _owset
					.getCollection(), false);
			pBindObjects.put("AttributeNames", _mapNode);
			if (_aBean.hasBinary() == false) {
				_aBean.setBinary(true, this);
			}
		} else {
			pStatement.setString(_count, "N");
		}
		_count++;
		_owset = _aBean.getEntityOIDs();
		if (_owset != null && _owset.size() > 0) {
			if (_owset.getType() == null) {
				throw new RuntimeException(
						"Type of OWSet is NULL. Attribute : EntityOIDs, bean.OID = "
								+ _aBean.getHandle().getOID());
			}
			pStatement.setString(_count, "Y");
			_mapNode = new OWJDBCTreeMapNode("EntityOIDs", "T", _owset.getType()
					.getName(), null, _owset.getCollection(), false);
			pBindObjects.put("EntityOIDs", _mapNode);
			if (_aBean.hasBinary() == false) {
				_aBean.setBinary(true, this);
			}
		} else {
			pStatement.setString(_count, "N");
		}
		// if this is an instance of the object we are to update then we need to
		// add the
		// OID for the WHERE clause
		if (pIsEntry == true) {
			if (pOWBean.isNewInstance()) {
				_count = setCommonAttribsIntoPreparedSQL(_aBean, pStatement, pDate,
						pUserID, pSessionID, _count, pBindObjects, pParmBuffer);
			} else {
				// The update variant returns the new parameter index, so the OID is bound right
				// after the last common attribute.
				_count = setCommonAttribsForPreparedUpdateSQL(_aBean,
						pStatement, pDate, pUserID, pSessionID, _count,
						pBindObjects, pParmBuffer);
				_count++;
				pStatement.setString(_count, _aBean.getHandle().getOID());
			}
		}
		return _count;
	}

	/**
	 * Appends the parameter values of the insert or update statement to
	 * pParmBuffer.
	 */
	public int getParms(Connection pConn, IOWBean pOWBean, Date pDate,
			String pUserID, String pSessionID, boolean pIsEntry, int pCount,
			Map pBindObjects, Statement pState, StringBuffer pParmBuffer)
			throws SQLException, Exception {
		// This writes the same values as setParms, in the same order and each followed by ", ", as
		// text instead of binding them. A change to one method needs the same change in the other.
		int _count = pCount;
		OWSet _owset;
		Timestamp _ts;
		com.obviro.broadscope.dashboard.DashboardViewTemplate _aBean = (com.obviro.broadscope.dashboard.DashboardViewTemplate) pOWBean;

		// if this is an instance of the object we are to add OID to the
		// beginning
		// of the field list
		if (pIsEntry == true) {
			if (_aBean.isNewInstance()) {
				_count++;

				pParmBuffer.append(_aBean.getHandle().getOID());
				pParmBuffer.append(", ");

			}
		}
		_count++;
		_owset = _aBean.getSupportedModels();
		if (_owset != null && _owset.size() > 0) {
			// Only the Y/N flag is written for a collection; its elements are not listed.
			pParmBuffer.append("Y, ");
		} else {
			pParmBuffer.append("N, ");
		}

		_count++;
		if (_aBean.getCreatedBy() != null && _aBean.getCreatedBy().length() > 255) {

			wscom_dorado_broadscope_dashboard_DashboardViewTemplate = (String) truncString(
					"CreatedBy", _aBean.getCreatedBy());
			pParmBuffer
					.append(com.obviro.broadscope.dashboard.DashboardViewTemplateJDBCHelper.this.wscom_dorado_broadscope_dashboard_DashboardViewTemplate);
			pParmBuffer.append(", ");
		} else {
			pParmBuffer.append(_aBean.getCreatedBy());
			pParmBuffer.append(", ");
		}

		_count++;
		if (_aBean.getCreatedDate() == null) {
			// A null date is written as the text NULL. Otherwise it is written in
			// Timestamp.toString() form.
			pParmBuffer.append("NULL, ");
		} else {
			_ts = new Timestamp(_aBean.getCreatedDate().getTime());
			pParmBuffer.append(_ts.toString());
			pParmBuffer.append(", ");
		}

		_count++;
		pParmBuffer.append(_aBean.getDataSourceType());
		pParmBuffer.append(", ");

		_count++;
		if (_aBean.getDefaultEntity() != null
				&& _aBean.getDefaultEntity().length() > 255) {

			wscom_dorado_broadscope_dashboard_DashboardViewTemplate = (String) truncString(
					"DefaultEntity", _aBean.getDefaultEntity());
			pParmBuffer
					.append(com.obviro.broadscope.dashboard.DashboardViewTemplateJDBCHelper.this.wscom_dorado_broadscope_dashboard_DashboardViewTemplate);
			pParmBuffer.append(", ");
		} else {
			pParmBuffer.append(_aBean.getDefaultEntity());
			pParmBuffer.append(", ");
		}

		_count++;
		pParmBuffer.append(_aBean.getDomainId());
		pParmBuffer.append(", ");

		_count++;
		if (_aBean.getEndDate() == null) {
			pParmBuffer.append("NULL, ");
		} else {
			_ts = new Timestamp(_aBean.getEndDate().getTime());
			pParmBuffer.append(_ts.toString());
			pParmBuffer.append(", ");
		}

		_count++;
		pParmBuffer.append(_aBean.getHideTitleBars());
		pParmBuffer.append(", ");

		_count++;
		pParmBuffer.append(_aBean.getInternalView());
		pParmBuffer.append(", ");

		_count++;
		pParmBuffer.append(_aBean.getLayoutType());
		pParmBuffer.append(", ");

		_count++;
		pParmBuffer.append(_aBean.getMinHeight());
		pParmBuffer.append(", ");

		_count++;
		pParmBuffer.append(_aBean.getMinWidth());
		pParmBuffer.append(", ");

		_count++;
		if (_aBean.getMonitorOID() != null && _aBean.getMonitorOID().length() > 255) {

			wscom_dorado_broadscope_dashboard_DashboardViewTemplate = (String) truncString(
					"MonitorOID", _aBean.getMonitorOID());
			pParmBuffer
					.append(com.obviro.broadscope.dashboard.DashboardViewTemplateJDBCHelper.this.wscom_dorado_broadscope_dashboard_DashboardViewTemplate);
			pParmBuffer.append(", ");
		} else {
			pParmBuffer.append(_aBean.getMonitorOID());
			pParmBuffer.append(", ");
		}

		_count++;
		if (_aBean.getName() != null && _aBean.getName().length() > 255) {

			wscom_dorado_broadscope_dashboard_DashboardViewTemplate = (String) truncString(
					"Name", _aBean.getName());
			pParmBuffer
					.append(com.obviro.broadscope.dashboard.DashboardViewTemplateJDBCHelper.this.wscom_dorado_broadscope_dashboard_DashboardViewTemplate);
			pParmBuffer.append(", ");
		} else {
			pParmBuffer.append(_aBean.getName());
			pParmBuffer.append(", ");
		}

		_count++;
		pParmBuffer.append(_aBean.getNumCols());
		pParmBuffer.append(", ");

		_count++;
		pParmBuffer.append(_aBean.getNumRows());
		pParmBuffer.append(", ");

		_count++;
		if (_aBean.getOwner() != null && _aBean.getOwner().length() > 255) {

			wscom_dorado_broadscope_dashboard_DashboardViewTemplate = (String) truncString(
					"Owner", _aBean.getOwner());
			pParmBuffer
					.append(com.obviro.broadscope.dashboard.DashboardViewTemplateJDBCHelper.this.wscom_dorado_broadscope_dashboard_DashboardViewTemplate);
			pParmBuffer.append(", ");
		} else {
			pParmBuffer.append(_aBean.getOwner());
			pParmBuffer.append(", ");
		}

		_count++;
		pParmBuffer.append(_aBean.getShowComposites());
		pParmBuffer.append(", ");

		_count++;
		if (_aBean.getStartDate() == null) {
			pParmBuffer.append("NULL, ");
		} else {
			_ts = new Timestamp(_aBean.getStartDate().getTime());
			pParmBuffer.append(_ts.toString());
			pParmBuffer.append(", ");
		}

		_count++;
		pParmBuffer.append(_aBean.getTimeBack());
		pParmBuffer.append(", ");

		_count++;
		pParmBuffer.append(_aBean.getTimespanType());
		pParmBuffer.append(", ");

		_count++;
		pParmBuffer.append(_aBean.getTimespanUnits());
		pParmBuffer.append(", ");

		_count++;
		pParmBuffer.append(_aBean.getViewType());
		pParmBuffer.append(", ");

		_count++;
		_owset = _aBean.getAttributeNames();
		if (_owset != null && _owset.size() > 0) {
			pParmBuffer.append("Y, ");
		} else {
			pParmBuffer.append("N, ");
		}

		_count++;
		_owset = _aBean.getEntityOIDs();
		if (_owset != null && _owset.size() > 0) {
			pParmBuffer.append("Y, ");
		} else {
			pParmBuffer.append("N, ");
		}
		// if this is an instance of the object we are to update then we need to
		// add the
		// OID for the WHERE clause
		if (pIsEntry == true) {
			if (pOWBean.isNewInstance()) {
				getCommonAttribParmsForIns(_aBean, pDate, pUserID, pSessionID,
						_count, pBindObjects, pParmBuffer);
			} else {
				_count = getCommonAttribParmsForUpd(_aBean, pDate, pUserID,
						pSessionID, _count, pBindObjects, pParmBuffer);
				_count++;
				pParmBuffer.append(", ");
				pParmBuffer.append(_aBean.getHandle().getOID());
			}
		}
		return _count;
	}

	/**
	 * Method to check if the SQL is initialized or not.
	 */
	public boolean isClassStaticInitialized() {
		return com_obviro_broadscope_dashboard_DashboardViewTemplateStaticSQLInitFlag
				.booleanValue();
	}

	/**
	 * Returns the Arraylist of the attributes for the class
	 */
	public ArrayList getAttribList(boolean pEntry) {
		if (com_obviro_broadscope_dashboard_DashboardViewTemplateStaticSQLInitFlag == false) {
			initClassStaticSQL();
		}
		// The full list holds the OID, ow_supportedmodels, the DashboardView attributes and the
		// common attributes. The other list holds only ow_supportedmodels.
		if (pEntry == true) {
			return com_obviro_broadscope_dashboard_DashboardViewTemplateAttribListAll;
		}
		return com_obviro_broadscope_dashboard_DashboardViewTemplateAttribList;
	}

	/**
	 * Returns the number of attributes for the class
	 */
	public int getAttribsCount(boolean pEntry) {
		if (com_obviro_broadscope_dashboard_DashboardViewTemplateStaticSQLInitFlag == false) {
			initClassStaticSQL();
		}
		// With pEntry true, the count includes the OID and the common attributes, so it matches
		// the number of insert columns.
		if (pEntry == true) {
			return com_obviro_broadscope_dashboard_DashboardViewTemplateAttribListAll
					.size();
		}
		return com_obviro_broadscope_dashboard_DashboardViewTemplateAttribList
				.size();
	}

	/**
	 * Returns the select statement string for the attributes for the class
	 */
	public String getAttribListForSelect(boolean pEntry) {
		if (com_obviro_broadscope_dashboard_DashboardViewTemplateStaticSQLInitFlag == false) {
			initClassStaticSQL();
		}
		// The full select ends in " from ". The partial one is only the ", ow_supportedmodels"
		// fragment for appending to another select.
		if (pEntry == true) {
			return com_obviro_broadscope_dashboard_DashboardViewTemplateAttribListSelectAll;
		}
		return com_obviro_broadscope_dashboard_DashboardViewTemplateAttribListSelect;
	}

	/**
	 * Returns an ArrayList of the encrypted attributes for the class.
	 */
	public ArrayList getEncryptedAttribList() {
		// The list is built on first call by copying the superclass's encrypted attributes. This
		// class adds none of its own.
		if (com_obviro_broadscope_dashboard_DashboardViewTemplateEncAttribList == null) {
			ArrayList _encList = new ArrayList(10);

			// fill the list before it is published
			_encList.addAll(super.getEncryptedAttribList());
			com_obviro_broadscope_dashboard_DashboardViewTemplateEncAttribList = _encList;
		}
		return com_obviro_broadscope_dashboard_DashboardViewTemplateEncAttribList;
	}

	/**
	 * The placeholder entry makes the map non-empty, so later calls return at once. No attribute
	 * of this class gets its own length here.
	 */
	public static void initMaxLenMap() {
		if (mlMapcom_dorado_broadscope_dashboard_DashboardViewTemplate.size() > 0) {
			return;
		}
		synchronized (mlMapcom_dorado_broadscope_dashboard_DashboardViewTemplate) {
			mlMapcom_dorado_broadscope_dashboard_DashboardViewTemplate
					.put(MAX_LEN_MAP_DUMMY, new Integer(0));
		}
	}

	/**
	 * Any name not in the map, which is every real attribute here, takes its maximum length from
	 * the superclass.
	 */
	protected int getMaxLenByAttrib(String pName) {
		if (mlMapcom_dorado_broadscope_dashboard_DashboardViewTemplate.size() == 0) {
			initMaxLenMap();
		}
		Object _maxLen = mlMapcom_dorado_broadscope_dashboard_DashboardViewTemplate
				.get(pName);
		// A null lookup means the name has no entry in this class's map.
		if (_maxLen == null) {
			return super.getMaxLenByAttrib(pName);
		} else {
			return ((Integer) _maxLen).intValue();
		}
	}

	/**
	 * Returns the SQL used to lock a set of records by OIDs.
	 */
	protected String getLockByTableSQLUseOID() {
		// Each of these statements is built on first use and then cached in a static field, so
		// every helper instance shares it.
		if (com_obviro_broadscope_dashboard_DashboardViewTemplateLockSQLUseOID == null) {
			com_obviro_broadscope_dashboard_DashboardViewTemplateLockSQLUseOID = createLockByTableSQLUseOID();
		}
		return com_obviro_broadscope_dashboard_DashboardViewTemplateLockSQLUseOID;
	}

	/**
	 * Returns the SQL used to lock a set of records using an IN clause.
	 */
	protected String getLockByTableSQLUseIN() {
		if (com_obviro_broadscope_dashboard_DashboardViewTemplateLockSQLUseIn == null) {
			com_obviro_broadscope_dashboard_DashboardViewTemplateLockSQLUseIn = createLockByTableSQLUseIN();
		}
		return com_obviro_broadscope_dashboard_DashboardViewTemplateLockSQLUseIn;
	}

	/**
	 * Returns the SQL used to lock a set of records in chunks.
	 */
	protected String getLockByTableSQLUseChunk() {
		if (com_obviro_broadscope_dashboard_DashboardViewTemplateLockSQLUseChunk == null) {
			com_obviro_broadscope_dashboard_DashboardViewTemplateLockSQLUseChunk = createLockByTableSQLUseChunk();
		}
		return com_obviro_broadscope_dashboard_DashboardViewTemplateLockSQLUseChunk;
	}

	/**
	 * Returns the SQL used to unlock a set of records by OIDs.
	 */
	protected String getUnLockByTableSQLUseOID() {
		if (com_obviro_broadscope_dashboard_DashboardViewTemplateUnlockSQLUseOID == null) {
			com_obviro_broadscope_dashboard_DashboardViewTemplateUnlockSQLUseOID = createUnLockByTableSQLUseOID();
		}
		return com_obviro_broadscope_dashboard_DashboardViewTemplateUnlockSQLUseOID;
	}

	/**
	 * Returns the SQL used to unlock a set of records using an IN clause.
	 */
	protected String getUnLockByTableSQLUseIN() {
		if (com_obviro_broadscope_dashboard_DashboardViewTemplateUnlockSQLUseIN == null) {
			com_obviro_broadscope_dashboard_DashboardViewTemplateUnlockSQLUseIN = createUnLockByTableSQLUseIN();
		}
		return com_obviro_broadscope_dashboard_DashboardViewTemplateUnlockSQLUseIN;
	}

	/**
	 * Returns the SQL used to unlock a set of records in chunks.
	 */
	protected String getUnLockByTableSQLUseChunk() {
		if (com_obviro_broadscope_dashboard_DashboardViewTemplateUnlockSQLUseChunk == null) {
			com_obviro_broadscope_dashboard_DashboardViewTemplateUnlockSQLUseChunk = createUnLockByTableSQLUseChunk();
		}
		return com_obviro_broadscope_dashboard_DashboardViewTemplateUnlockSQLUseChunk;
	}

	/**
	 * Returns the SQL used to delete a set of records by OIDs.
	 */
	protected String getDeleteByTableSQLUseOID() {
		if (com_obviro_broadscope_dashboard_DashboardViewTemplateDeleteSQLUseOID == null) {
			com_obviro_broadscope_dashboard_DashboardViewTemplateDeleteSQLUseOID = createDeleteByTableSQLUseOID();
		}
		return com_obviro_broadscope_dashboard_DashboardViewTemplateDeleteSQLUseOID;
	}

	/**
	 * Returns the SQL used to delete a set of records using an IN clause.
	 */
	protected String getDeleteByTableSQLUseIN() {
		if (com_obviro_broadscope_dashboard_DashboardViewTemplateDeleteSQLUseIN == null) {
			com_obviro_broadscope_dashboard_DashboardViewTemplateDeleteSQLUseIN = createDeleteByTableSQLUseIN();
		}
		return com_obviro_broadscope_dashboard_DashboardViewTemplateDeleteSQLUseIN;
	}

	/**
	 * Returns the SQL used to delete a set of records in chunks.
	 */
	protected String getDeleteByTableSQLUseChunk() {
		if (com_obviro_broadscope_dashboard_DashboardViewTemplateDeleteSQLUseChunk == null) {
			com_obviro_broadscope_dashboard_DashboardViewTemplateDeleteSQLUseChunk = createDeleteByTableSQLUseChunk();
		}
		return com_obviro_broadscope_dashboard_DashboardViewTemplateDeleteSQLUseChunk;
	}

	/**
	 * Returns the SQL used to select a set of records for update by OIDs.
	 */
	protected String getSelForUpdByTblUseOIDSQL() {
		if (com_obviro_broadscope_dashboard_DashboardViewTemplateSelForUpdUseOID == null) {
			com_obviro_broadscope_dashboard_DashboardViewTemplateSelForUpdUseOID = createSelForUpdByTblUseOIDSQL();
		}
		return com_obviro_broadscope_dashboard_DashboardViewTemplateSelForUpdUseOID;
	}

	/**
	 * Returns the SQL used to select a set of records for update using an IN
	 * clause.
	 */
	protected String getSelForUpdByTblUseINSQL() {
		if (com_obviro_broadscope_dashboard_DashboardViewTemplateSelForUpdUseIN == null) {
			com_obviro_broadscope_dashboard_DashboardViewTemplateSelForUpdUseIN = createSelForUpdByTblUseINSQL();
		}
		return com_obviro_broadscope_dashboard_DashboardViewTemplateSelForUpdUseIN;
	}

	/**
	 * Returns the SQL used to select a set of records for update in chunks.
	 */
	protected String getSelForUpdByTblUseChunkSQL() {
		if (com_obviro_broadscope_dashboard_DashboardViewTemplateSelForUpdUseChunk == null) {
			com_obviro_broadscope_dashboard_DashboardViewTemplateSelForUpdUseChunk = createSelForUpdByTblUseChunkSQL();
		}
		return com_obviro_broadscope_dashboard_DashboardViewTemplateSelForUpdUseChunk;
	}

	/**
	 * Returns the SQL used to select a bean for update using its key.
	 */
	protected String getSelForUpdByTblUseKeySQL() {
		if (com_obviro_broadscope_dashboard_DashboardViewTemplateSelForUpdUseKey == null) {
			com_obviro_broadscope_dashboard_DashboardViewTemplateSelForUpdUseKey = createSelForUpdByTblUseKeySQL();
		}
		return com_obviro_broadscope_dashboard_DashboardViewTemplateSelForUpdUseKey;
	}

	/**
	 * Returns the SQL used to use OIDs for retrieval.
	 */
	protected String getSqlForQueryByOIDsInBatchOf100() {
		if (com_obviro_broadscope_dashboard_DashboardViewTemplateSqlForQbOIDs == null) {
			com_obviro_broadscope_dashboard_DashboardViewTemplateSqlForQbOIDs = createSqlForQueryByOIDsInBatchOf100();
		}
		return com_obviro_broadscope_dashboard_DashboardViewTemplateSqlForQbOIDs;
	}

	/**
	 * Returns the OID-only SQL used to use OIDs for retrieval.
	 */
	protected String getOIDSqlForQueryByOIDsInBatchOf100() {
		if (com_obviro_broadscope_dashboard_DashboardViewTemplateOidOnlySqlForQbOIDs == null) {
			com_obviro_broadscope_dashboard_DashboardViewTemplateOidOnlySqlForQbOIDs = createOIDSqlForQueryByOIDsInBatchOf100();
		}
		return com_obviro_broadscope_dashboard_DashboardViewTemplateOidOnlySqlForQbOIDs;
	}

	/**
	 * Returns the SQL used to use Key for retrieval.
	 */
	protected String getSqlForQueryByKey() {
		if (com_obviro_broadscope_dashboard_DashboardViewTemplateSqlForQbKey == null) {
			com_obviro_broadscope_dashboard_DashboardViewTemplateSqlForQbKey = createSqlForQueryByKey();
		}
		return com_obviro_broadscope_dashboard_DashboardViewTemplateSqlForQbKey;
	}

	/**
	 * Returns the OID-only SQL used to use Key for retrieval.
	 */
	protected String getOidOnlySqlForQueryByKey() {
		if (com_obviro_broadscope_dashboard_DashboardViewTemplateOidOnlySqlForQbKey == null) {
			com_obviro_broadscope_dashboard_DashboardViewTemplateOidOnlySqlForQbKey = createOidOnlySqlForQueryByKey();
		}
		return com_obviro_broadscope_dashboard_DashboardViewTemplateOidOnlySqlForQbKey;
	}

	/**
	 * Returns the SQL used to use OID for retrieval.
	 */
	protected String getSqlForQueryByOID() {
		if (com_obviro_broadscope_dashboard_DashboardViewTemplateSqlForQbOID == null) {
			com_obviro_broadscope_dashboard_DashboardViewTemplateSqlForQbOID = createSqlForQueryByOID();
		}
		return com_obviro_broadscope_dashboard_DashboardViewTemplateSqlForQbOID;
	}

	/**
	 * Returns the OID-only SQL used to use OID for retrieval.
	 */
	protected String getOidOnlySqlForQueryByOID() {
		if (com_obviro_broadscope_dashboard_DashboardViewTemplateOidOnlySqlForQbOID == null) {
			com_obviro_broadscope_dashboard_DashboardViewTemplateOidOnlySqlForQbOID = createOidOnlySqlForQueryByOID();
		}
		return com_obviro_broadscope_dashboard_DashboardViewTemplateOidOnlySqlForQbOID;
	}

	/**
	 *Returns the SQL used to using class for retrieval.
	 */
	protected String getSqlForQueryByClass() {
		if (com_obviro_broadscope_dashboard_DashboardViewTemplateSqlForQbClass == null) {
			com_obviro_broadscope_dashboard_DashboardViewTemplateSqlForQbClass = createSqlForQueryByClass();
		}
		return com_obviro_broadscope_dashboard_DashboardViewTemplateSqlForQbClass;
	}

	/**
	 *Returns the SQL used to using class for retrieval without "max exceeded"
	 * checking.
	 */
	protected String getSqlForQueryByClassWOMax() {
		if (com_obviro_broadscope_dashboard_DashboardViewTemplateSqlForQbClassWOMax == null) {
			com_obviro_broadscope_dashboard_DashboardViewTemplateSqlForQbClassWOMax = createSqlForQueryByClassWOMax();
		}
		return com_obviro_broadscope_dashboard_DashboardViewTemplateSqlForQbClassWOMax;
	}

	/**
	 *Returns the OID-only SQL used to using class for retrieval.
	 */
	protected String getOidOnlySqlForQueryByClass() {
		if (com_obviro_broadscope_dashboard_DashboardViewTemplateOidOnlySqlForQbClass == null) {
			com_obviro_broadscope_dashboard_DashboardViewTemplateOidOnlySqlForQbClass = createOidOnlySqlForQueryByClass();
		}
		return com_obviro_broadscope_dashboard_DashboardViewTemplateOidOnlySqlForQbClass;
	}

	/**
	 *Returns the OID-only SQL used to using class for retrieval without "max
	 * exceeded" checking.
	 */
	protected String getOidOnlySqlForQueryByClassWOMax() {
		if (com_obviro_broadscope_dashboard_DashboardViewTemplateOidOnlySqlForQbClassWOMax == null) {
			com_obviro_broadscope_dashboard_DashboardViewTemplateOidOnlySqlForQbClassWOMax = createOidOnlySqlForQueryByClassWOMax();
		}
		return com_obviro_broadscope_dashboard_DashboardViewTemplateOidOnlySqlForQbClassWOMax;
	}

	protected String getCheckDanglingBeanSql() {
		if (com_obviro_broadscope_dashboard_DashboardViewTemplateCheckDanglingBeanSql == null) {
			com_obviro_broadscope_dashboard_DashboardViewTemplateCheckDanglingBeanSql = createCheckDanglingBeanSql();
		}
		return com_obviro_broadscope_dashboard_DashboardViewTemplateCheckDanglingBeanSql;
	}

	protected String getCheckDanglingBeansSql() {
		if (com_obviro_broadscope_dashboard_DashboardViewTemplateCheckDanglingBeansSql == null) {
			com_obviro_broadscope_dashboard_DashboardViewTemplateCheckDanglingBeansSql = createCheckDanglingBeansSql();
		}
		return com_obviro_broadscope_dashboard_DashboardViewTemplateCheckDanglingBeansSql;
	}

	public List<OWJDBCIndexEntry> getIndexEntries() {

		// A new empty list is returned on every call, so callers may add to it without affecting
		// other calls.
		List<OWJDBCIndexEntry> _entries = new ArrayList<OWJDBCIndexEntry>();

		return _entries;
	}

	/**
	 * Return the Original Generated Completely Table Name
	 */
	public String getOriginalTableName() {
		return originalTableName;
	}

	public boolean isTableNameOverridden() {
		return false;
	}
}/* end of DashboardViewTemplateJDBCHelper.java */
