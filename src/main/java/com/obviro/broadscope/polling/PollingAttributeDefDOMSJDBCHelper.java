package com.obviro.broadscope.polling;

import com.obviro.common.utility.OWAttributeValuePair;
import com.obviro.common.utility.OWOID;
import com.obviro.common.utility.OWUtility;
import com.obviro.core.beangeneration.OWJDBCIndexEntry;
import com.obviro.core.jdbchelper.IOWCustomJDBCHelper70;
import com.obviro.core.jdbchelper.OWJDBCTreeMapNode;
import com.obviro.core.jdbchelper.OWMySQLBaseJDBCHelper;
import com.obviro.runtime.IOWBean;
import com.obviro.runtime.OWVector;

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
 * This class complements the base JDBC helper classes in support of the "PollingAttributeDefDO"
 * bean class behind the "pmpollingattrdef" table. <br>
 *
 * You WILL need some reference knowledge of the base JDBCHelper classes if
 * you need to customize the behaviour of a JDBC helper, like
 *
 * <ul>
 * <li> {@link com.obviro.core.jdbchelper.OWBaseJDBCHelper}
 * <li> {@link com.obviro.core.jdbchelper.OWJavaJDBCHelper}
 * <li> {@link com.obviro.core.jdbchelper.OWMySQLBaseJDBCHelper}(if using MySQL)
 * <li> {@link com.obviro.core.jdbchelper.OWMSSQLBaseJDBCHelper}(if using MSSQL)
 * <li> {@link com.obviro.core.jdbchelper.OWOracleBaseJDBCHelper}(if using Oracle)
 * </ul><p>
 */
@SuppressWarnings({"unchecked", "rawtypes", "deprecation"})
public class PollingAttributeDefDOMSJDBCHelper extends OWMySQLBaseJDBCHelper
 implements IOWCustomJDBCHelper70
{

	/**
	 * A flag that indicates whether this Table/Tree type is
	 * abstract
	 */
	public static final boolean abstractClass = false;

	/**
	 * The table type, as understood by the JDBCHelper.
	 */
	public static final int tableType = 1;

	// Work string holding a truncated attribute value
	private String wscom_dorado_broadscope_polling_PollingAttributeDefDO = null;
	// Becomes TRUE only after initClassStaticSQL has built every static list and statement below.
	// Each lazy getter checks it before use.
	private static Boolean com_obviro_broadscope_polling_PollingAttributeDefDOStaticSQLInitFlag = Boolean.FALSE;
    // Maps a property name to its maximum length. An empty map means initMaxLenMap has not run
    // yet.
    private static TreeMap mlMapcom_dorado_broadscope_polling_PollingAttributeDefDO = new TreeMap();

	/**
	 * The table name for the table corresponding to this class
	 */
	public static final String tableName = "pmpollingattrdef";

	// Same value as tableName. getOriginalTableName returns this one, not tableName.
	public static final String originalTableName = "pmpollingattrdef";

	/** The name of the collection table. */
	public static final String collTableName = "pmpollingattrdef_c";

	/** List of encrypted attributes. */
	protected static volatile ArrayList com_obviro_broadscope_polling_PollingAttributeDefDOEncAttribList = null;

	/**
	 * List used for storing of fields from DB necessary for converting
	 * DB records into {@link PollingAttributeDefDO} objects.
	 */
	public static ArrayList com_obviro_broadscope_polling_PollingAttributeDefDOAttribList = null;

	/**
	 * List used for storing of all fields. This list contains the OID column,
	 * the entries of {@link #com_obviro_broadscope_polling_PollingAttributeDefDOAttribList}
	 * and {@link #commonAttribList}.
	 */
	public static ArrayList com_obviro_broadscope_polling_PollingAttributeDefDOAttribListAll = null;

	// Select Statement for all attributes
	public static String com_obviro_broadscope_polling_PollingAttributeDefDOAttribListSelect = null;
	public static String com_obviro_broadscope_polling_PollingAttributeDefDOAttribListSelectAll = null;

	// Statics for insert and update
	public static String com_obviro_broadscope_polling_PollingAttributeDefDOInsertStatement = null;
	public static String com_obviro_broadscope_polling_PollingAttributeDefDOUpdateStatement = null;

	private static String com_obviro_broadscope_polling_PollingAttributeDefDOLockSQLUseOID = null;
	private static String com_obviro_broadscope_polling_PollingAttributeDefDOLockSQLUseIn = null;
	private static String com_obviro_broadscope_polling_PollingAttributeDefDOLockSQLUseChunk = null;
	private static String com_obviro_broadscope_polling_PollingAttributeDefDOUnlockSQLUseOID = null;
	private static String com_obviro_broadscope_polling_PollingAttributeDefDOUnlockSQLUseIN = null;
	private static String com_obviro_broadscope_polling_PollingAttributeDefDOUnlockSQLUseChunk = null;
	private static String com_obviro_broadscope_polling_PollingAttributeDefDODeleteSQLUseOID = null;
	private static String com_obviro_broadscope_polling_PollingAttributeDefDODeleteSQLUseIN = null;
	private static String com_obviro_broadscope_polling_PollingAttributeDefDODeleteSQLUseChunk = null;
	private static String com_obviro_broadscope_polling_PollingAttributeDefDOSelForUpdUseOID = null;
	private static String com_obviro_broadscope_polling_PollingAttributeDefDOSelForUpdUseKey = null;
	private static String com_obviro_broadscope_polling_PollingAttributeDefDOSelForUpdUseKeyAck = null;
	private static String com_obviro_broadscope_polling_PollingAttributeDefDOSelForUpdUseIN = null;
	private static String com_obviro_broadscope_polling_PollingAttributeDefDOSelForUpdUseChunk = null;
	private static String com_obviro_broadscope_polling_PollingAttributeDefDOSqlForQbOIDs = null;
	private static String com_obviro_broadscope_polling_PollingAttributeDefDOOidOnlySqlForQbOIDs = null;
	private static String com_obviro_broadscope_polling_PollingAttributeDefDOSqlForQbKey = null;
	private static String com_obviro_broadscope_polling_PollingAttributeDefDOOidOnlySqlForQbKey = null;
	private static String com_obviro_broadscope_polling_PollingAttributeDefDOSqlForQbOID = null;
	private static String com_obviro_broadscope_polling_PollingAttributeDefDOOidOnlySqlForQbOID = null;
	private static String com_obviro_broadscope_polling_PollingAttributeDefDOSqlForQbClass = null;
	private static String com_obviro_broadscope_polling_PollingAttributeDefDOOidOnlySqlForQbClass = null;
	private static String com_obviro_broadscope_polling_PollingAttributeDefDOSqlForQbClassWOMax = null;
	private static String com_obviro_broadscope_polling_PollingAttributeDefDOOidOnlySqlForQbClassWOMax = null;
	private static String com_obviro_broadscope_polling_PollingAttributeDefDOCheckDanglingBeanSql = null;
	private static String com_obviro_broadscope_polling_PollingAttributeDefDOCheckDanglingBeansSql = null;

	// Goes through the locking-type constructor, so baseJDBCTableName gets its default here too.
	public PollingAttributeDefDOMSJDBCHelper()
	{
		this(768);
	}

	// Unlike the locking-type constructor, this one leaves baseJDBCTableName as the base class set
	// it.
	public PollingAttributeDefDOMSJDBCHelper(boolean pInitialize) {
		super(pInitialize);
	}

	public PollingAttributeDefDOMSJDBCHelper(int pLockingType)
	{
		super (pLockingType);
		// Set base table name to the default if none is set yet.
		if (baseJDBCTableName == null)
		{
			baseJDBCTableName = tableName;
		}

	}

	// Builds, once per class, the attribute lists, the select column string and the insert and
	// update statements. Their column order is the binding order that setParms and createObject
	// rely on.
	protected synchronized void initClassStaticSQL() 	{
		synchronized (com_obviro_broadscope_polling_PollingAttributeDefDOStaticSQLInitFlag) {
			// Checked again inside the lock, so a thread that waited while another finished the
			// build returns without rebuilding.
			if (com_obviro_broadscope_polling_PollingAttributeDefDOStaticSQLInitFlag)
				return;
			// The base statics must exist first, because commonAttribList and
			// commonAttribListForSelect are appended below.
			if (!super.isClassStaticInitialized()) {
				super.initClassStaticSQL();
			}

			OWAttributeValuePair _avp = null;
			// Fixed order for the full list: the OID column, then the ten class columns, then the
			// common columns.
			com_obviro_broadscope_polling_PollingAttributeDefDOAttribListAll = new ArrayList(0);
			com_obviro_broadscope_polling_PollingAttributeDefDOAttribListSelectAll = "";
			com_obviro_broadscope_polling_PollingAttributeDefDOInsertStatement = "";
			com_obviro_broadscope_polling_PollingAttributeDefDOUpdateStatement = "";

			String _oidCol  = new String("pmpollingattrdef_oid");
			_avp = new OWAttributeValuePair(_oidCol
					, "VARCHAR");
			com_obviro_broadscope_polling_PollingAttributeDefDOAttribListAll.add(_avp);
			// for the oid column
	    	com_obviro_broadscope_polling_PollingAttributeDefDOAttribListSelectAll = "Select " + _oidCol;

            // Attribs only from this class (and not taking into account super classes, if any) don't change this:
			com_obviro_broadscope_polling_PollingAttributeDefDOAttribList = new ArrayList(14);
			_avp = new OWAttributeValuePair("ow_composite", "CHAR");
			com_obviro_broadscope_polling_PollingAttributeDefDOAttribList.add(_avp);
			_avp = new OWAttributeValuePair("ow_displayname", "VARCHAR");
			com_obviro_broadscope_polling_PollingAttributeDefDOAttribList.add(_avp);
			_avp = new OWAttributeValuePair("ow_maxvalue", "CHAR");
			com_obviro_broadscope_polling_PollingAttributeDefDOAttribList.add(_avp);
			_avp = new OWAttributeValuePair("ow_metrictype", "INT");
			com_obviro_broadscope_polling_PollingAttributeDefDOAttribList.add(_avp);
			_avp = new OWAttributeValuePair("ow_minvalue", "CHAR");
			com_obviro_broadscope_polling_PollingAttributeDefDOAttribList.add(_avp);
			_avp = new OWAttributeValuePair("ow_name", "VARCHAR");
			com_obviro_broadscope_polling_PollingAttributeDefDOAttribList.add(_avp);
			_avp = new OWAttributeValuePair("ow_subscriptionoid", "VARCHAR");
			com_obviro_broadscope_polling_PollingAttributeDefDOAttribList.add(_avp);
			_avp = new OWAttributeValuePair("ow_type", "INT");
			com_obviro_broadscope_polling_PollingAttributeDefDOAttribList.add(_avp);
			_avp = new OWAttributeValuePair("ow_units", "VARCHAR");
			com_obviro_broadscope_polling_PollingAttributeDefDOAttribList.add(_avp);
			_avp = new OWAttributeValuePair("ow_ranges", "VARCHAR2");
			com_obviro_broadscope_polling_PollingAttributeDefDOAttribList.add(_avp);

			// Must name the same columns in the same order as the list above. The leading comma
			// lets it follow the OID column directly.
			com_obviro_broadscope_polling_PollingAttributeDefDOAttribListSelect
					= ", ow_composite, ow_displayname, ow_maxvalue, ow_metrictype, ow_minvalue, ow_name, ow_subscriptionoid, ow_type, ow_units, ow_ranges";
			com_obviro_broadscope_polling_PollingAttributeDefDOAttribListAll.addAll(com_obviro_broadscope_polling_PollingAttributeDefDOAttribList);
			com_obviro_broadscope_polling_PollingAttributeDefDOAttribListSelectAll += com_obviro_broadscope_polling_PollingAttributeDefDOAttribListSelect;

			// No super class attributes are added, the buffer stays empty.
			StringBuffer _selectBuf = new StringBuffer(200);

			com_obviro_broadscope_polling_PollingAttributeDefDOAttribListSelectAll += _selectBuf.toString();
			// Common attributes for all classes
            com_obviro_broadscope_polling_PollingAttributeDefDOAttribListAll.addAll(commonAttribList);
			// Ends with " from ", so a caller only appends the table name.
			com_obviro_broadscope_polling_PollingAttributeDefDOAttribListSelectAll += commonAttribListForSelect + " from ";
			
            StringBuffer _insBuf = new StringBuffer(500);
            StringBuffer _updBuf = new StringBuffer(500);

            // first prepare the insert statement
            _insBuf.append("Insert into ");
            _insBuf.append(tableName);
            _insBuf.append("(");

            // and the update
            _updBuf.append("Update ");
            _updBuf.append(tableName);
            _updBuf.append(" Set ");

            // Both names are left out of the SET list. The OID is bound once, in the WHERE clause.
            String _seqAttribName = new String(tableName + "_seq");
            String _oidAttribName = new String(tableName + "_oid");
            boolean _first = true;
            // Kept apart from _first because the OID column comes first in the list but is skipped
            // in the update. The update's first column is therefore not the list's first.
            boolean _addSeparator = false;

            Iterator _it = com_obviro_broadscope_polling_PollingAttributeDefDOAttribListAll.iterator();
			while (_it.hasNext()) {
			    if (_first) {
			        _first = false;
			    } else {
			        _insBuf.append(", ");
			    }
				_avp = (OWAttributeValuePair) _it.next();
				_insBuf.append(_avp.getAttributeName());
                if (!_avp.getAttributeName().equals(_seqAttribName) &&
                    !_avp.getAttributeName().equals(_oidAttribName))
				{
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
            // One placeholder per column in the full list. With N common columns, the insert gets
            // 1 + 10 + N placeholders.
            for (int i=0; i<com_obviro_broadscope_polling_PollingAttributeDefDOAttribListAll.size(); i++) {
                if (_first) {
                    _first = false;
                } else {
                    _insBuf.append(", ");
                }
                _insBuf.append("?");
            }
            _insBuf.append(")");

            // Produces "where pmpollingattrdef_oid = ?", the last parameter. setParms binds the
            // OID after the common attributes to match.
            _updBuf.append(" where ");
            _updBuf.append(tableName);
            _updBuf.append("_oid = ?");

            com_obviro_broadscope_polling_PollingAttributeDefDOInsertStatement = _insBuf.toString();
            com_obviro_broadscope_polling_PollingAttributeDefDOUpdateStatement = _updBuf.toString();
		    // Set last. If anything above throws, the flag stays FALSE and the next call rebuilds
		    // everything from scratch.
		    com_obviro_broadscope_polling_PollingAttributeDefDOStaticSQLInitFlag = Boolean.TRUE;
		}
	}

	public String getJDBCTableName() {
		return tableName;
	}

	public String getJDBCCollTableName() {
		return collTableName;
	}

	// Appends this table's name to the base class list, or to a new list if the base class returns
	// null.
	public ArrayList getJDBCTableNames() {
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

	// Returns abstractClass, so this class always reports that it has a table.
	public boolean isNoTableClass() {
		return abstractClass;
	}

	public boolean isBOMCompatible() {
		return true;
	}

	public int getTableType() {
		return tableType;
	}

	/**
	 * Populate the fields of an OWBean with the values of the current
	 * ResultSet.
	 *
	 * @param pConn a jdbc connection handle
	 * @param pOWBean the OWBean whose attributes are to be filled in. If this
	 * is null, a new PollingAttributeDefDO is created
	 * @param pRS a ResultSet
	 * @param pPos an int
	 * @param pRtnObj when false, only the OID of the current row is returned
	 * as an OWOID object
	 * @param pIsEntry a boolean. When true, the method will fill in system/common
	 * attributes also
	 * @return a <code> Object. <code>
	 * @exception Exception if the creation of an OWBean fails
	 */
	public Object createObject(Connection pConn,IOWBean pOWBean
	, ResultSet pRS, int pPos, boolean pRtnObj
	, ArrayList pToBeRetrieved, boolean pIsEntry) throws Exception {
		// Only column 1 is read, as the OID, whatever pPos is.
		if (!pRtnObj) {
		    // We just want the OID, no need to instantiate an object
		    return new OWOID(pRS.getString(1));
		}
		PollingAttributeDefDO _aBean = null;
		if (pOWBean == null) {
			_aBean =
			 (PollingAttributeDefDO)OWUtility.newInstance("com.obviro.broadscope.polling.PollingAttributeDefDO");
		} else {
			_aBean = (PollingAttributeDefDO)pOWBean;
		}

	    String _tmpStr = null;
		String _oid = null;
		// With pIsEntry the OID column comes before the class columns. Without it, pPos must
		// already point just before ow_composite.
		if (pIsEntry) {
			this.collTypes = null;
            _aBean.setNeedsData(this, false);
			pPos++;
			// An existing handle is kept; a new OID is created only when the bean has none.
			_oid = pRS.getString(pPos);
            // If we can help ourselves by not instantiating a new OID do it, save the memory.
            if (_aBean.getHandle(true) == null) {
			    _aBean.setHandle(this, new OWOID(_oid));
            }
		}

        // pPos is incremented before each read. Starting at 0 with pIsEntry, the reads are: OID 1,
        // composite 2, display name 3, metric type 5, name 7, subscription OID 8, type 9, units
        // 10. Columns 4 and 6 (max and min value) are stepped over.
        pPos++;
		_aBean.setComposite(pRS.getBoolean(pPos), false, this);
        pPos++;
		_aBean.setDisplayName(pRS.getString(pPos), false, this);
        pPos++;
		// MaxValue column is skipped
		pPos++;
		_aBean.setMetricType(pRS.getInt(pPos), false, this);
        pPos++;
		// MinValue column is skipped
		pPos++;
		_aBean.setName(pRS.getString(pPos), false, this);
        pPos++;
		_aBean.setSubscriptionOID(pRS.getString(pPos), false, this);
        pPos++;
		_aBean.setType(pRS.getInt(pPos), false, this);
        pPos++;
		_aBean.setUnits(pRS.getString(pPos), false, this);
        pPos++;
		// pPos is now the ow_ranges column (11 in the example above), which follows ow_units in
		// the select. Ranges are not read into the bean here.
		setCommonAttribsIntoOWBean(pRS, _aBean, pPos);
        if (pIsEntry)
        {
            this.collTypes = null;
            // The key is recomputed only after all fields have been set from the row.
            if (_aBean.isKeyed()) {
                _aBean.updateKEY();
            }
            // A loaded bean is no longer new, so setParms will bind it for an update: no leading
            // OID, OID last.
            _aBean.setNewInstance(this, false);
        }
		
		return (Object)_aBean;
	}

	/**
	 * Returns the SQL-Statement that is to be used for an insert operation.
	 *
	 * @param pOWBean an OWBean, that is to be inserted
	 * @param pBuffer a StringBuffer
	 * @param pIsEntry a boolean
	 * @return a <code> String<code>
	 */
	public  String prepareInsertStatement(IOWBean pOWBean
	, StringBuffer pBuffer, boolean pIsEntry)
	 throws SQLException, Exception
	{
	    if (!com_obviro_broadscope_polling_PollingAttributeDefDOStaticSQLInitFlag) {
		 initClassStaticSQL();
	    }
		return com_obviro_broadscope_polling_PollingAttributeDefDOInsertStatement;
	}

	/**
	 * Returns the SQL-Statement that is to be used for an update (modify) operation.
	 *
	 * @param pOWBean an OWBean, that is to be updated
	 * @param pBuffer a StringBuffer
	 * @param pIsEntry a boolean
	 * @return a <code> String<code>
	 */
	public String prepareUpdateStatement(IOWBean pOWBean
	, StringBuffer pBuffer, boolean pIsEntry)
	 throws SQLException, Exception
	{
        if (!com_obviro_broadscope_polling_PollingAttributeDefDOStaticSQLInitFlag) {
		 initClassStaticSQL();
	    }
		return com_obviro_broadscope_polling_PollingAttributeDefDOUpdateStatement;
	}

	/**
	 * For the insert or update operation, set all (if any) Parameters
	 * of the generated SQL Statement using the PreparedStatement passed into
	 * this method.
	 *
	 * @param pOWBean a OWBean that will perform a operation in the ORM
	 * @param pStatement a jdbc statement whose parameters are to be set
	 * @param pDate a valid Date that can be used to update the modified/
	 * created timestamp.
	 * @param pUserID the userID who performs this.
	 * @param pSessionID a String handle (identifier) for the server session
	 * under which this operation is to be performed.
	 * @param pIsEntry when true, the OID and common attributes are also set.
	 * @return an int which is the number of the last parameter.
	 */
	public int setParms(Connection pConn, IOWBean pOWBean
	, PreparedStatement pStatement
	, Date pDate, String pUserID, String pSessionID
	 , boolean pIsEntry, int pCount, Map pBindObjects, Statement pState
	 , StringBuffer pParmBuffer)
	 throws SQLException, Exception {

		// Parameters are bound in the column order of the full attribute list. Each _count++ must
		// stay paired with exactly one bind, or every later column shifts.
		int _count = pCount;
		OWJDBCTreeMapNode _mapNode = null;

		PollingAttributeDefDO _aBean = (PollingAttributeDefDO)pOWBean;
		if (pIsEntry) {
			// Only a new instance gets the OID as its first parameter, matching the insert's first
			// column. An update binds the OID last instead.
			if (_aBean.isNewInstance())
			{
                _count++;
				pStatement.setString(_count, _aBean.getHandle().getOID() );
			}
            // All three flags are cleared here and set again below only when a value goes into
            // pBindObjects.
            _aBean.setBinary(false, this);
            _aBean.setOWVectorEntry(false, this);
            _aBean.setOWHashtableEntry(false, this);
		}
		
	    _count++;
		pStatement.setBoolean(_count, _aBean.getComposite());
	    _count++;
		// Strings over 255 characters are bound in truncated form. For example, a 300-character
		// display name is bound as the truncString result.
		if ((_aBean.getDisplayName() != null) &&
		(_aBean.getDisplayName().length() > 255)) {
			wscom_dorado_broadscope_polling_PollingAttributeDefDO = truncString("DisplayName", _aBean.getDisplayName());
			// The full value goes into pBindObjects only when truncString actually shortened it.
			// The work field is overwritten for each attribute, so it holds only the latest one.
			if (!(wscom_dorado_broadscope_polling_PollingAttributeDefDO.length() >= _aBean.getDisplayName().length())) {
				_mapNode = new OWJDBCTreeMapNode("DisplayName","S",
				"java.lang.String", null, _aBean.getDisplayName(), false);
				pBindObjects.put("DisplayName", _mapNode);
				if (!_aBean.hasBinary())
				{
                    _aBean.setBinary(true, this);
				}
				
			}
			pStatement.setString(_count, wscom_dorado_broadscope_polling_PollingAttributeDefDO);
		} else {
			pStatement.setString(_count, _aBean.getDisplayName());
		}
	    _count++;
		// MaxValue is stored as bytes
	    byte[] _bytes = null;
		_bytes = _aBean.readPropertyAsBytes("MaxValue", this);

		// The bytes are bound as a string through prepareSQLObject. When they are non-null, they
		// are also handed over in pBindObjects with type "B".
		pStatement.setString(_count, prepareSQLObject(_bytes));
		if (_bytes != null) {
			_mapNode = new OWJDBCTreeMapNode("MaxValue","B",
			"OWObject", null, _bytes, false);
			pBindObjects.put("MaxValue", _mapNode);
			if (!_aBean.hasBinary())
			{
                _aBean.setBinary(true, this);
			}
			
		}
	    _count++;
		pStatement.setInt(_count, _aBean.getMetricType());
	    _count++;
		// MinValue is stored as bytes
		_bytes = _aBean.readPropertyAsBytes("MinValue", this);

		pStatement.setString(_count, prepareSQLObject(_bytes));
		if (_bytes != null) {
			_mapNode = new OWJDBCTreeMapNode("MinValue","B",
			"OWObject", null, _bytes, false);
			pBindObjects.put("MinValue", _mapNode);
			if (!_aBean.hasBinary())
			{
                _aBean.setBinary(true, this);
			}
			
		}
	    _count++;
		if ((_aBean.getName() != null) &&
		(_aBean.getName().length() > 255)) {
			wscom_dorado_broadscope_polling_PollingAttributeDefDO = truncString("Name", _aBean.getName());
			if (!(wscom_dorado_broadscope_polling_PollingAttributeDefDO.length() >= _aBean.getName().length())) {
				_mapNode = new OWJDBCTreeMapNode("Name","S",
				"java.lang.String", null, _aBean.getName(), false);
				pBindObjects.put("Name", _mapNode);
				if (!_aBean.hasBinary())
				{
                    _aBean.setBinary(true, this);
				}
				
			}
			pStatement.setString(_count, wscom_dorado_broadscope_polling_PollingAttributeDefDO);
		} else {
			pStatement.setString(_count, _aBean.getName());
		}
	    _count++;
		if ((_aBean.getSubscriptionOID() != null) &&
		(_aBean.getSubscriptionOID().length() > 255)) {
			wscom_dorado_broadscope_polling_PollingAttributeDefDO = truncString("SubscriptionOID", _aBean.getSubscriptionOID());
			if (!(wscom_dorado_broadscope_polling_PollingAttributeDefDO.length() >= _aBean.getSubscriptionOID().length())) {
				_mapNode = new OWJDBCTreeMapNode("SubscriptionOID","S",
				"java.lang.String", null, _aBean.getSubscriptionOID(), false);
				pBindObjects.put("SubscriptionOID", _mapNode);
				if (!_aBean.hasBinary())
				{
                    _aBean.setBinary(true, this);
				}
				
			}
			pStatement.setString(_count, wscom_dorado_broadscope_polling_PollingAttributeDefDO);
		} else {
			pStatement.setString(_count, _aBean.getSubscriptionOID());
		}
	    _count++;
		pStatement.setInt(_count, _aBean.getType());
	    _count++;
		if ((_aBean.getUnits() != null) &&
		(_aBean.getUnits().length() > 255)) {
			wscom_dorado_broadscope_polling_PollingAttributeDefDO = truncString("Units", _aBean.getUnits());
			if (!(wscom_dorado_broadscope_polling_PollingAttributeDefDO.length() >= _aBean.getUnits().length())) {
				_mapNode = new OWJDBCTreeMapNode("Units","S",
				"java.lang.String", null, _aBean.getUnits(), false);
				pBindObjects.put("Units", _mapNode);
				if (!_aBean.hasBinary())
				{
                    _aBean.setBinary(true, this);
				}
				
			}
			pStatement.setString(_count, wscom_dorado_broadscope_polling_PollingAttributeDefDO);
		} else {
			pStatement.setString(_count, _aBean.getUnits());
		}
	    _count++;
	    OWVector _owvector = null;
		_owvector = _aBean.getRanges();

		// The column holds only "Y" or "N". A null or empty vector binds "N" and adds nothing to
		// pBindObjects. A non-empty vector passes its OID and its member OIDs.
		if ((_owvector != null) && (_owvector.size() > 0)) {
			pStatement.setString(_count, "Y");
			_mapNode = new OWJDBCTreeMapNode("Ranges","V",
			"com.obviro.broadscope.polling.PollingAttributeRangeDO", 
			_owvector.getHandle().getOID(), _owvector.getOIDS(), false);
			pBindObjects.put("Ranges", _mapNode);
			if (!_aBean.hasOWVectorEntry())
			{
                _aBean.setOWVectorEntry(true, this);
			}
			
		} else {
			pStatement.setString(_count, "N");
		}
		// For an insert, the common attributes follow ow_ranges. For an update, they follow it and
		// are then followed by the OID.
		if (pIsEntry) {
			if (pOWBean.isNewInstance()) {
				_count = setCommonAttribsIntoPreparedSQL(_aBean,
				 pStatement, pDate, pUserID, pSessionID, _count, pBindObjects
				, pParmBuffer);
			} else {
				// The returned count is used so that the OID lands on the final
				// "pmpollingattrdef_oid = ?" parameter.
				_count = setCommonAttribsForPreparedUpdateSQL(_aBean,
				 pStatement, pDate, pUserID, pSessionID, _count, pBindObjects
				, pParmBuffer);
				// And do the OID Attribute
				_count++;
				pStatement.setString(_count, _aBean.getHandle().getOID());
			}
		}
		// The number of the last parameter bound.
		return _count;

	}

	public boolean isClassStaticInitialized() {
		return com_obviro_broadscope_polling_PollingAttributeDefDOStaticSQLInitFlag.booleanValue();
	}

	/**
	 * Returns an ArrayList object that contains a list of all
	 * attribute names and their corresponding type as
	 * OWAttributeValuePair.
	 *
	 * @param pEntry if true, the OID and common attributes are also included.
	 * @return an ArrayList containing the list of attribute names and
	 * types as OWAttributeValuePair objects
	 */
	public ArrayList getAttribList(boolean pEntry)
	{
	    // Builds the statics on first use if nothing else has.
	    if (!com_obviro_broadscope_polling_PollingAttributeDefDOStaticSQLInitFlag) {
		 initClassStaticSQL();
	    }
		// Returns the shared static list itself, not a copy. A caller that changes it changes it
		// for every helper of this class.
		if (pEntry) {
			return com_obviro_broadscope_polling_PollingAttributeDefDOAttribListAll;
		}
		return com_obviro_broadscope_polling_PollingAttributeDefDOAttribList;
	}

	public int getAttribsCount(boolean pEntry)
	{
	    if (!com_obviro_broadscope_polling_PollingAttributeDefDOStaticSQLInitFlag) {
		 initClassStaticSQL();
	    }
		if (pEntry) {
			return com_obviro_broadscope_polling_PollingAttributeDefDOAttribListAll.size();
		}
		return com_obviro_broadscope_polling_PollingAttributeDefDOAttribList.size();
	}

	/** Get the string that is used in the "Select" part of a SQL query.
	 * This will contain only the names of the columns in a db table and
	 * not the datatypes.
	 * Without pEntry the string is preceded by a ',':<br>
	 * eg: , attrib1, attrib2
	 *
	 * @param pEntry if true, the full select including the OID and the
	 * common or system attributes is returned.
	 */
	public String getAttribListForSelect(boolean pEntry)
	{
	    if (!com_obviro_broadscope_polling_PollingAttributeDefDOStaticSQLInitFlag) {
		 initClassStaticSQL();
	    }
		if (pEntry) {
			// With pEntry this is "Select pmpollingattrdef_oid, ow_composite, ..., ow_ranges",
			// then the common columns, then " from ".
			return com_obviro_broadscope_polling_PollingAttributeDefDOAttribListSelectAll;
		}
		return com_obviro_broadscope_polling_PollingAttributeDefDOAttribListSelect;
	}

	public ArrayList getEncryptedAttribList() {
		// Built once, from the base class's encrypted attributes. Later calls return the same
		// list.
		if (com_obviro_broadscope_polling_PollingAttributeDefDOEncAttribList == null) {
			ArrayList _encList = new ArrayList(10);
			// Take over the inherited encrypted attributes
			_encList.addAll(super.getEncryptedAttribList());
			com_obviro_broadscope_polling_PollingAttributeDefDOEncAttribList = _encList;
		}
		return com_obviro_broadscope_polling_PollingAttributeDefDOEncAttribList;
	}

    /**
     * fill the map with the property names and the maxLength for each
     * relevant property
     */
    public static void initMaxLenMap() {
        // A non-empty map means the lengths are already loaded.
        if (mlMapcom_dorado_broadscope_polling_PollingAttributeDefDO.size() > 0) {
            return;
        }
        synchronized (mlMapcom_dorado_broadscope_polling_PollingAttributeDefDO) {
            // The dummy entry is added first, with length 0.
            mlMapcom_dorado_broadscope_polling_PollingAttributeDefDO.put(MAX_LEN_MAP_DUMMY, new Integer(0));
			// A negative length means "truncate to this many characters". Here that is 255, the
			// same limit setParms checks before calling truncString.
			mlMapcom_dorado_broadscope_polling_PollingAttributeDefDO.put("DisplayName", new Integer(255 * -1));
			mlMapcom_dorado_broadscope_polling_PollingAttributeDefDO.put("Name", new Integer(255 * -1));
			mlMapcom_dorado_broadscope_polling_PollingAttributeDefDO.put("SubscriptionOID", new Integer(255 * -1));
			mlMapcom_dorado_broadscope_polling_PollingAttributeDefDO.put("Units", new Integer(255 * -1));
        }
    }

    /**
     * get the maxLength for an attribute. Negative values indicate, that the attribute
     * should be trunc'ed according to the return value. Unknown attributes are
     * looked up in the super class.
     */
    protected int getMaxLenByAttrib(String pName) {
        if (mlMapcom_dorado_broadscope_polling_PollingAttributeDefDO.size() == 0) {
            initMaxLenMap();
        }
        Object _maxLen;
        // Names not in this map are resolved by the base class.
        if ((_maxLen = mlMapcom_dorado_broadscope_polling_PollingAttributeDefDO.get(pName)) == null) {
            return super.getMaxLenByAttrib(pName);
        } else {
            return ((Integer) _maxLen).intValue();
        }
    }

	/***************************************************/
	// Following methods all create or return SQL String

	protected String getLockByTableSQLUseOID() {
		// Each getter in this group builds its SQL once through the base class create method. It
		// caches the result in a static shared by all instances, and later calls return the cached
		// string.
		if (com_obviro_broadscope_polling_PollingAttributeDefDOLockSQLUseOID == null) {
			com_obviro_broadscope_polling_PollingAttributeDefDOLockSQLUseOID = createLockByTableSQLUseOID();
		}
		return com_obviro_broadscope_polling_PollingAttributeDefDOLockSQLUseOID;
	}

	protected String getLockByTableSQLUseIN() {
		if (com_obviro_broadscope_polling_PollingAttributeDefDOLockSQLUseIn == null) {
			com_obviro_broadscope_polling_PollingAttributeDefDOLockSQLUseIn = createLockByTableSQLUseIN();
		}
		return com_obviro_broadscope_polling_PollingAttributeDefDOLockSQLUseIn;
	}

	protected String getLockByTableSQLUseChunk() {
		if (com_obviro_broadscope_polling_PollingAttributeDefDOLockSQLUseChunk == null) {
			com_obviro_broadscope_polling_PollingAttributeDefDOLockSQLUseChunk = createLockByTableSQLUseChunk();
		}
		return com_obviro_broadscope_polling_PollingAttributeDefDOLockSQLUseChunk;
	}

	protected String getUnLockByTableSQLUseOID() {
		if (com_obviro_broadscope_polling_PollingAttributeDefDOUnlockSQLUseOID == null) {
			com_obviro_broadscope_polling_PollingAttributeDefDOUnlockSQLUseOID = createUnLockByTableSQLUseOID();
		}
		return com_obviro_broadscope_polling_PollingAttributeDefDOUnlockSQLUseOID;
	}

	protected String getUnLockByTableSQLUseIN() {
		if (com_obviro_broadscope_polling_PollingAttributeDefDOUnlockSQLUseIN == null) {
			com_obviro_broadscope_polling_PollingAttributeDefDOUnlockSQLUseIN = createUnLockByTableSQLUseIN();
		}
		return com_obviro_broadscope_polling_PollingAttributeDefDOUnlockSQLUseIN;
	}

	protected String getUnLockByTableSQLUseChunk() {
		if (com_obviro_broadscope_polling_PollingAttributeDefDOUnlockSQLUseChunk == null) {
			com_obviro_broadscope_polling_PollingAttributeDefDOUnlockSQLUseChunk = createUnLockByTableSQLUseChunk();
		}
		return com_obviro_broadscope_polling_PollingAttributeDefDOUnlockSQLUseChunk;
	}

	protected String getDeleteByTableSQLUseOID() {
		if (com_obviro_broadscope_polling_PollingAttributeDefDODeleteSQLUseOID == null) {
			com_obviro_broadscope_polling_PollingAttributeDefDODeleteSQLUseOID = createDeleteByTableSQLUseOID();
		}
		return com_obviro_broadscope_polling_PollingAttributeDefDODeleteSQLUseOID;
	}

	protected String getDeleteByTableSQLUseIN() {
		if (com_obviro_broadscope_polling_PollingAttributeDefDODeleteSQLUseIN == null) {
			com_obviro_broadscope_polling_PollingAttributeDefDODeleteSQLUseIN = createDeleteByTableSQLUseIN();
		}
		return com_obviro_broadscope_polling_PollingAttributeDefDODeleteSQLUseIN;
	}

	protected String getDeleteByTableSQLUseChunk() {
		if (com_obviro_broadscope_polling_PollingAttributeDefDODeleteSQLUseChunk == null) {
			com_obviro_broadscope_polling_PollingAttributeDefDODeleteSQLUseChunk = createDeleteByTableSQLUseChunk();
		}
		return com_obviro_broadscope_polling_PollingAttributeDefDODeleteSQLUseChunk;
	}

	protected String getSelForUpdByTblUseOIDSQL() {
	    if (com_obviro_broadscope_polling_PollingAttributeDefDOSelForUpdUseOID == null) {
	        com_obviro_broadscope_polling_PollingAttributeDefDOSelForUpdUseOID = createSelForUpdByTblUseOIDSQL();
	    }
		return com_obviro_broadscope_polling_PollingAttributeDefDOSelForUpdUseOID;
	}

	protected String getSelForUpdByTblUseINSQL() {
	    if (com_obviro_broadscope_polling_PollingAttributeDefDOSelForUpdUseIN == null) {
	        com_obviro_broadscope_polling_PollingAttributeDefDOSelForUpdUseIN = createSelForUpdByTblUseINSQL();
	    }
		return com_obviro_broadscope_polling_PollingAttributeDefDOSelForUpdUseIN;
	}

	protected String getSelForUpdByTblUseChunkSQL() {
	    if (com_obviro_broadscope_polling_PollingAttributeDefDOSelForUpdUseChunk == null) {
	        com_obviro_broadscope_polling_PollingAttributeDefDOSelForUpdUseChunk = createSelForUpdByTblUseChunkSQL();
	    }
		return com_obviro_broadscope_polling_PollingAttributeDefDOSelForUpdUseChunk;
	}

	protected String getSelForUpdByTblUseKeySQL() {
	    if (com_obviro_broadscope_polling_PollingAttributeDefDOSelForUpdUseKey == null) {
	        com_obviro_broadscope_polling_PollingAttributeDefDOSelForUpdUseKey = createSelForUpdByTblUseKeySQL();
	    }
		return com_obviro_broadscope_polling_PollingAttributeDefDOSelForUpdUseKey;
	}

	protected String getSqlForQueryByOIDsInBatchOf100() {
	    if (com_obviro_broadscope_polling_PollingAttributeDefDOSqlForQbOIDs == null) {
	        com_obviro_broadscope_polling_PollingAttributeDefDOSqlForQbOIDs =
	        	createSqlForQueryByOIDsInBatchOf100();
	    }
		return com_obviro_broadscope_polling_PollingAttributeDefDOSqlForQbOIDs;
	}

	protected String getOIDSqlForQueryByOIDsInBatchOf100() {
	    if (com_obviro_broadscope_polling_PollingAttributeDefDOOidOnlySqlForQbOIDs == null)
	    {
	        com_obviro_broadscope_polling_PollingAttributeDefDOOidOnlySqlForQbOIDs =
	        		createOIDSqlForQueryByOIDsInBatchOf100();
	    }
		return com_obviro_broadscope_polling_PollingAttributeDefDOOidOnlySqlForQbOIDs;
	}

	protected String getSqlForQueryByKey() {
	    if (com_obviro_broadscope_polling_PollingAttributeDefDOSqlForQbKey == null) {
	        com_obviro_broadscope_polling_PollingAttributeDefDOSqlForQbKey = createSqlForQueryByKey();
	    }
		return com_obviro_broadscope_polling_PollingAttributeDefDOSqlForQbKey;
	}

	protected String getOidOnlySqlForQueryByKey() {
	    if (com_obviro_broadscope_polling_PollingAttributeDefDOOidOnlySqlForQbKey == null) {
	        com_obviro_broadscope_polling_PollingAttributeDefDOOidOnlySqlForQbKey = createOidOnlySqlForQueryByKey();
	    }
		return com_obviro_broadscope_polling_PollingAttributeDefDOOidOnlySqlForQbKey;
	}

	protected String getSqlForQueryByOID() {
	    if (com_obviro_broadscope_polling_PollingAttributeDefDOSqlForQbOID == null) {
	        com_obviro_broadscope_polling_PollingAttributeDefDOSqlForQbOID = createSqlForQueryByOID();
	    }
		return com_obviro_broadscope_polling_PollingAttributeDefDOSqlForQbOID;
	}

	protected String getOidOnlySqlForQueryByOID() {
	    if (com_obviro_broadscope_polling_PollingAttributeDefDOOidOnlySqlForQbOID == null) {
	        com_obviro_broadscope_polling_PollingAttributeDefDOOidOnlySqlForQbOID = createOidOnlySqlForQueryByOID();
	    }
		return com_obviro_broadscope_polling_PollingAttributeDefDOOidOnlySqlForQbOID;
	}

	protected String getSqlForQueryByClass() {
	    if (com_obviro_broadscope_polling_PollingAttributeDefDOSqlForQbClass == null) {
	        com_obviro_broadscope_polling_PollingAttributeDefDOSqlForQbClass = createSqlForQueryByClass();
	    }
		return com_obviro_broadscope_polling_PollingAttributeDefDOSqlForQbClass;
	}

	protected String getSqlForQueryByClassWOMax() {
	    if (com_obviro_broadscope_polling_PollingAttributeDefDOSqlForQbClassWOMax == null) {
	        com_obviro_broadscope_polling_PollingAttributeDefDOSqlForQbClassWOMax = createSqlForQueryByClassWOMax();
	    }
		return com_obviro_broadscope_polling_PollingAttributeDefDOSqlForQbClassWOMax;
	}

	protected String getOidOnlySqlForQueryByClass() {
	    if (com_obviro_broadscope_polling_PollingAttributeDefDOOidOnlySqlForQbClass == null) {
	        com_obviro_broadscope_polling_PollingAttributeDefDOOidOnlySqlForQbClass
	        = createOidOnlySqlForQueryByClass();
	    }
		return com_obviro_broadscope_polling_PollingAttributeDefDOOidOnlySqlForQbClass;
	}

	protected String getOidOnlySqlForQueryByClassWOMax() {
	    if (com_obviro_broadscope_polling_PollingAttributeDefDOOidOnlySqlForQbClassWOMax == null) {
	        com_obviro_broadscope_polling_PollingAttributeDefDOOidOnlySqlForQbClassWOMax =
	        	createOidOnlySqlForQueryByClassWOMax();
	    }
		return com_obviro_broadscope_polling_PollingAttributeDefDOOidOnlySqlForQbClassWOMax;
	}

	protected String getCheckDanglingBeanSql() {
	    if (com_obviro_broadscope_polling_PollingAttributeDefDOCheckDanglingBeanSql == null) {
	        com_obviro_broadscope_polling_PollingAttributeDefDOCheckDanglingBeanSql =
	        		createCheckDanglingBeanSql();
	    }
		return com_obviro_broadscope_polling_PollingAttributeDefDOCheckDanglingBeanSql;
	}

	protected String getCheckDanglingBeansSql() {
	    if (com_obviro_broadscope_polling_PollingAttributeDefDOCheckDanglingBeansSql == null) {
	        com_obviro_broadscope_polling_PollingAttributeDefDOCheckDanglingBeansSql =
	        	createCheckDanglingBeansSql();
	    }
		return com_obviro_broadscope_polling_PollingAttributeDefDOCheckDanglingBeansSql;
	}

	public List<OWJDBCIndexEntry> getIndexEntries() {
		// This table declares no index entries. A new empty list is returned on each call.
		List<OWJDBCIndexEntry> _entries = new ArrayList();
	
		return _entries;
	}


	public String getOriginalTableName() {
		return originalTableName;
	}

	/**
	 * Returns 'true' if the table name has been set explicitly and not defaulted.
	 */
	public boolean isTableNameOverridden() {
		// Always false for this class.
		return false;
	}



}
