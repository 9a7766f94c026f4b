/*
 * Maps PollingAttributeDefDO beans onto rows of the pmpollingattrdef table. initClassStaticSQL
 * builds the column lists, select list and insert and update SQL once per class, under a static
 * flag. The list, count and statement getters trigger that build when the flag is still false.
 * createObject reads a result set in select-list column order, setParms binds a bean to the insert
 * or update statement in that same order, and getParms writes a text trace of the same values.
 * Long strings, byte properties and part of the ranges string go to a bind map beside the
 * statement, and lock, delete and query SQL is cached lazily from inherited factories.
 */
package com.obviro.broadscope.polling;

import com.obviro.common.utility.OWAttributeValuePair;
import com.obviro.common.utility.OWOID;
import com.obviro.common.utility.OWUtility;
import com.obviro.core.beangeneration.OWJDBCIndexEntry;
import com.obviro.core.jdbchelper.IOWCustomJDBCHelper70;
import com.obviro.core.jdbchelper.OWBaseJDBCHelper;
import com.obviro.core.jdbchelper.OWJDBCTreeMapNode;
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

public class PollingAttributeDefDOJDBCHelper extends OWBaseJDBCHelper implements IOWCustomJDBCHelper70
{
	public static final boolean abstractClass = false;
    public static final int tableType = 1;
    
	/**
	 * Used to name the oid and seq columns as tableName + "_oid" and tableName + "_seq", and as
	 * the table that the insert, update and lock SQL work on.
	 */
	public static final String tableName = "pmpollingattrdef";
	public static final String originalTableName = "pmpollingattrdef";
	public static final String collTableName = "pmpollingattrdef_c";
	/**
	 * Per-instance scratch holding the most recent truncated string from setParms or getParms;
	 * each truncation overwrites it, so its value only matters right after the truncString call
	 * that set it.
	 */
	private String wscom_dorado_broadscope_polling_PollingAttributeDefDO = null;
	/**
	 * Per-attribute maximum lengths keyed by attribute name, filled once by initMaxLenMap and read
	 * by getMaxLenByAttrib.
	 */
	private static TreeMap mlMapcom_dorado_broadscope_polling_PollingAttributeDefDO = new TreeMap();
	/**
	 * Set to TRUE only at the end of initClassStaticSQL, after every list and statement below has
	 * been assigned; the getters test it to decide whether to build first.
	 */
	private static Boolean com_obviro_broadscope_polling_PollingAttributeDefDOStaticSQLInitFlag = Boolean.FALSE;
	/**
	 * Built on the first call to getEncryptedAttribList; volatile, so a reader that sees it
	 * non-null also sees the list fully filled.
	 */
	protected static volatile ArrayList com_obviro_broadscope_polling_PollingAttributeDefDOEncAttribList = null;
	/**
	 * Only the ten mapped columns, in the order createObject reads them and setParms binds them.
	 */
	protected static ArrayList com_obviro_broadscope_polling_PollingAttributeDefDOAttribList = null;
	/**
	 * The oid column, then the ten mapped columns, then the inherited commonAttribList; this is
	 * the column order of the insert statement.
	 */
	protected static ArrayList com_obviro_broadscope_polling_PollingAttributeDefDOAttribListAll = null;
	/**
	 * Comma-led list of the ten mapped columns, meant to follow a select list that already has a
	 * first column.
	 */
	protected static String com_obviro_broadscope_polling_PollingAttributeDefDOAttribListSelect = null;
	/**
	 * Select of the oid, mapped and common columns, ending in " from ".
	 */
	protected static String com_obviro_broadscope_polling_PollingAttributeDefDOAttribListSelectAll = null;
	protected static String com_obviro_broadscope_polling_PollingAttributeDefDOInsertStatement = null;
	protected static String com_obviro_broadscope_polling_PollingAttributeDefDOUpdateStatement = null;
	/**
	 * Each field from here down caches one SQL string from an inherited create method; null means
	 * not built yet, and its getter fills it on first use.
	 */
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
	
	/**
	 * Delegates with locking type 768, so the default constructor also gets the table-name default
	 * set by the int constructor.
	 */
	public PollingAttributeDefDOJDBCHelper()
    {
        this(768);
    }
	
	/**
	 * Passes the flag straight to the base class; unlike the int constructor it leaves
	 * baseJDBCTableName as the base set it.
	 */
	public PollingAttributeDefDOJDBCHelper(boolean pInitialize)
    {
        super(pInitialize);
    }
    

    public PollingAttributeDefDOJDBCHelper(int pLockingType)
    {
        super(pLockingType);
        // Only fills baseJDBCTableName when the base constructor left it null, so a value set
        // there is kept.
        if (baseJDBCTableName == null) {
        	baseJDBCTableName = tableName;
        }        
    }

	
	/**
	 * Builds the static column lists and the insert and update SQL once per class. The method lock
	 * and the lock on the flag object keep builders from running at the same time. The flag check
	 * returns early once a build has finished. The base class's static SQL is built first, before
	 * its commonAttribList and commonAttribListForSelect are read below.
	 */
	protected synchronized void initClassStaticSQL()
	{
		synchronized (com_obviro_broadscope_polling_PollingAttributeDefDOStaticSQLInitFlag) 
		{
			if (com_obviro_broadscope_polling_PollingAttributeDefDOStaticSQLInitFlag)
				return;
			if (!super.isClassStaticInitialized())
				super.initClassStaticSQL();
			OWAttributeValuePair _avp = null;

			com_obviro_broadscope_polling_PollingAttributeDefDOAttribListAll = new ArrayList(0);
			com_obviro_broadscope_polling_PollingAttributeDefDOAttribListSelectAll = "";
			com_obviro_broadscope_polling_PollingAttributeDefDOInsertStatement = "";
			com_obviro_broadscope_polling_PollingAttributeDefDOUpdateStatement = "";
			// The oid column is the first entry of the full list and the first selected column.
			String _oidCol = tableName + "_oid";
			_avp = new OWAttributeValuePair(_oidCol, "VARCHAR2");
			com_obviro_broadscope_polling_PollingAttributeDefDOAttribListAll.add(_avp);
			com_obviro_broadscope_polling_PollingAttributeDefDOAttribListSelectAll = "Select " + _oidCol;
			// Ten mapped columns are added. Reordering them needs the same change in createObject,
			// setParms, getParms and the hand-written select string below.
			com_obviro_broadscope_polling_PollingAttributeDefDOAttribList = new ArrayList(14);
			_avp = new OWAttributeValuePair("ow_composite", "CHAR");
			com_obviro_broadscope_polling_PollingAttributeDefDOAttribList.add(_avp);
			_avp = new OWAttributeValuePair("ow_displayname", "VARCHAR2");
			com_obviro_broadscope_polling_PollingAttributeDefDOAttribList.add(_avp);
			_avp = new OWAttributeValuePair("ow_maxvalue", "CHAR");
			com_obviro_broadscope_polling_PollingAttributeDefDOAttribList.add(_avp);
			_avp = new OWAttributeValuePair("ow_metrictype", "NUMBER");
			com_obviro_broadscope_polling_PollingAttributeDefDOAttribList.add(_avp);
			_avp = new OWAttributeValuePair("ow_minvalue", "CHAR");
			com_obviro_broadscope_polling_PollingAttributeDefDOAttribList.add(_avp);
			_avp = new OWAttributeValuePair("ow_name", "VARCHAR2");
			com_obviro_broadscope_polling_PollingAttributeDefDOAttribList.add(_avp);
			_avp = new OWAttributeValuePair("ow_subscriptionoid", "VARCHAR2");
			com_obviro_broadscope_polling_PollingAttributeDefDOAttribList.add(_avp);
			_avp = new OWAttributeValuePair("ow_type", "NUMBER");
			com_obviro_broadscope_polling_PollingAttributeDefDOAttribList.add(_avp);
			_avp = new OWAttributeValuePair("ow_units", "VARCHAR2");
			com_obviro_broadscope_polling_PollingAttributeDefDOAttribList.add(_avp);
			_avp = new OWAttributeValuePair("ow_ranges", "VARCHAR2");
			com_obviro_broadscope_polling_PollingAttributeDefDOAttribList.add(_avp);
			// Written by hand to match the list above entry for entry; it starts with a comma
			// because it is appended after the oid column.
			com_obviro_broadscope_polling_PollingAttributeDefDOAttribListSelect = ", ow_composite, ow_displayname, ow_maxvalue, ow_metrictype, ow_minvalue, ow_name, ow_subscriptionoid, ow_type, ow_units, ow_ranges"; 
			
			// The full list becomes oid, then the ten mapped columns, then commonAttribList; for
			// example 1 + 10 + 3 = 14 entries if the inherited list held three.
			com_obviro_broadscope_polling_PollingAttributeDefDOAttribListAll.addAll(com_obviro_broadscope_polling_PollingAttributeDefDOAttribList);
			com_obviro_broadscope_polling_PollingAttributeDefDOAttribListSelectAll = com_obviro_broadscope_polling_PollingAttributeDefDOAttribListSelectAll + com_obviro_broadscope_polling_PollingAttributeDefDOAttribListSelect;
			StringBuffer _extraBuf = new StringBuffer(200);
			com_obviro_broadscope_polling_PollingAttributeDefDOAttribListSelectAll = com_obviro_broadscope_polling_PollingAttributeDefDOAttribListSelectAll + _extraBuf.toString();
			com_obviro_broadscope_polling_PollingAttributeDefDOAttribListAll.addAll(commonAttribList);
			// The select ends with " from " so that the table name and any condition can be
			// appended to it.
			com_obviro_broadscope_polling_PollingAttributeDefDOAttribListSelectAll = com_obviro_broadscope_polling_PollingAttributeDefDOAttribListSelectAll + commonAttribListForSelect + " from ";
			StringBuffer _insBuf = new StringBuffer(500);
			StringBuffer _updBuf = new StringBuffer(500);
			_insBuf.append("Insert into ");
			_insBuf.append(tableName);
			_insBuf.append("(");
			_updBuf.append("Update ");
			_updBuf.append(tableName);
			_updBuf.append(" Set ");
			// Columns with these two names, and one named "Object", are written by the insert but
			// left out of the update Set list.
			String _seqAttribName = tableName+"_seq";
			String _oidAttribName = tableName+"_oid";
			boolean _first = true;
			boolean _addSeparator = false;
			
			// A single pass writes every column into the insert column list and each eligible
			// column into the update Set list as "name = ?".
			for (Iterator _it = com_obviro_broadscope_polling_PollingAttributeDefDOAttribListAll.iterator(); _it.hasNext();)
			{
				if (_first) {
					_first = false;
				} else {
					_insBuf.append(", "); 
				}
				_avp = (OWAttributeValuePair) _it.next();
				_insBuf.append(_avp.getAttributeName());
				if (!_avp.getAttributeName().equals(_seqAttribName) && !_avp.getAttributeName().equals(_oidAttribName) && !_avp.getAttributeName().equals("Object"))
				{
					// _addSeparator, not _first, governs the update list, so that a skipped
					// leading column such as the oid leaves no stray comma.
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
			// Writes one placeholder for every column but the last; for example 14 columns give 13
			// question marks, and the last column then receives empty_blob() instead of a bound
			// value.
			for (int i = 0; i < com_obviro_broadscope_polling_PollingAttributeDefDOAttribListAll.size() - 1; i++) {
				if (_first) {
					_first = false;
					_insBuf.append("?");
				} else {
					_insBuf.append(", ");
					_insBuf.append("?");
				}
			}

			_insBuf.append(", empty_blob()");
			
			_insBuf.append(")");
			// The update identifies the row by its oid, which setParms binds as the last
			// parameter.
			_updBuf.append(" where ");
			_updBuf.append(tableName);
			_updBuf.append("_oid = ?");
			com_obviro_broadscope_polling_PollingAttributeDefDOInsertStatement = _insBuf.toString();
			com_obviro_broadscope_polling_PollingAttributeDefDOUpdateStatement = _updBuf.toString();			
			// Raised only after every list and statement has been assigned, so a later call
			// returns early at the check above.
			com_obviro_broadscope_polling_PollingAttributeDefDOStaticSQLInitFlag = Boolean.TRUE;
		}
	}

	public String getJDBCTableName()
	{
		return tableName;
	}

	public String getJDBCCollTableName()
	{
		return collTableName;
	}

	/**
	 * Adds this table's name to the base class's list, or to a new list when the base returns
	 * null.
	 */
	public ArrayList getJDBCTableNames()
	{
		ArrayList _superList = super.getJDBCTableNames();
		if (_superList == null)
			_superList = new ArrayList();
		_superList.add(tableName);
		return _superList;
	}

	public boolean isAbstract()
	{
		return abstractClass;
	}
	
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
	 * Turns the current result-set row into a bean, or into an OWOID when pRtnObj is false. pPos
	 * is the index of the column before the first one to read, and each step increments it and
	 * then reads, so columns are taken in select-list order. With pIsEntry the oid column is read
	 * first, and the common attributes are read after the ranges column.
	 */
	public Object createObject(Connection pConn, IOWBean pOWBean, ResultSet pRS,
			int pPos, boolean pRtnObj, ArrayList pToBeRetrieved,
			boolean pIsEntry) throws Exception 
	{
		// OID-only queries put the oid in column 1, so pPos is not used on this path.
		if (!pRtnObj) {
			//result set return string OID only.
			return new OWOID(pRS.getString(1));
		}
		
		PollingAttributeDefDO _aBean = null;
		// Fills the caller's bean when one is given, otherwise creates one by class name.
		if (pOWBean == null) {
			_aBean = (PollingAttributeDefDO) OWUtility.newInstance("com.obviro.broadscope.polling.PollingAttributeDefDO");
		} else {
			_aBean = (PollingAttributeDefDO) pOWBean;
		}
		String _tmpStr = null;
		String _oid = null;
		// For an entry read the oid comes first, and the handle is set only if the bean has none,
		// so an existing handle is kept.
		if (pIsEntry) {
			collTypes = null;
			_aBean.setNeedsData(this, false);
			pPos = pPos + 1;
			_oid = pRS.getString(pPos);
			if (_aBean.getHandle(true) == null) {
				_aBean.setHandle(this, new OWOID(_oid));
			}
		}
		
		// Each read first moves pPos forward by one; with pIsEntry false and pPos 0, Composite is
		// column 1, DisplayName column 2 and ranges column 10.
		pPos = pPos + 1;
		_aBean.setComposite((pRS.getBoolean(pPos)), false, this);
		
		pPos = pPos + 1;
		_aBean.setDisplayName(pRS.getString(pPos), false, this);
		
		// MaxValue column is skipped here
		pPos = pPos + 1;
		
		pPos = pPos + 1;
		_aBean.setMetricType(pRS.getInt(pPos),false,this);
		
		// MinValue column is skipped here
		pPos = pPos + 1;
		
		pPos = pPos + 1;
		_aBean.setName(pRS.getString(pPos), false, this);
		
		pPos = pPos + 1;
		_aBean.setSubscriptionOID(pRS.getString(pPos), false, this);
		
		pPos = pPos + 1;
		_aBean.setType(pRS.getInt(pPos),false,this);
		
		pPos = pPos + 1;
		_aBean.setUnits(pRS.getString(pPos), false, this);
		
		pPos = pPos + 1;
		_tmpStr = pRS.getString(pPos);
		// Ranges are loaded only when the string is longer than two characters and its second
		// character is 'Y'. The "N" that setParms stores for an empty vector is one character
		// long, so it leaves the vector untouched.
		if ((_tmpStr != null) && ((_tmpStr.length() > 2) && (_tmpStr.charAt(1) == 'Y'))) {
			setOWVectorFromOIDString(_aBean.getRanges(), _tmpStr, true);
		}
		
		// Common attributes start after the ranges column, so pPos must point at that column here.
		setCommonAttribsIntoOWBean(pRS, _aBean, pPos);
		
		// Only an entry read refreshes the key of a keyed bean and marks the bean as not new, so
		// setParms later binds it against the update statement.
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
	 * Ignores its arguments and returns the one cached insert statement, building it first if the
	 * flag is still false.
	 */
	public String prepareInsertStatement(IOWBean pOWBean, StringBuffer pBuffer, boolean pIsEntry)
			throws SQLException, Exception 
	{
		if (!com_obviro_broadscope_polling_PollingAttributeDefDOStaticSQLInitFlag) {
			initClassStaticSQL();
		}
		return com_obviro_broadscope_polling_PollingAttributeDefDOInsertStatement;
	}

	/**
	 * Ignores its arguments and returns the one cached update statement, building it first if
	 * needed.
	 */
	public String prepareUpdateStatement(IOWBean pOWBean, StringBuffer pBuffer, boolean pIsEntry)
			throws SQLException, Exception 
	{
		if (!com_obviro_broadscope_polling_PollingAttributeDefDOStaticSQLInitFlag) {
			initClassStaticSQL();
		}
		return com_obviro_broadscope_polling_PollingAttributeDefDOUpdateStatement;
	}

	/**
	 * Binds the bean's values starting after index pCount and returns the last index used, so the
	 * caller can keep binding. For an entry the order matches the insert statement for a new bean,
	 * with the oid first, or the update statement for an existing bean, with the oid last. Values
	 * that do not fit a column are also put into pBindObjects.
	 */
	public int setParms(Connection pConn, IOWBean pOWBean,
			PreparedStatement pStatement, Date pDate,
			String pUserID, String pSessionID, boolean pIsEntry, int pCount,
			Map pBindObjects, Statement pState, StringBuffer pParmBuffer)
			throws SQLException, Exception 
	{
		int _count = pCount;
		OWJDBCTreeMapNode _mapNode = null;
		PollingAttributeDefDO _aBean = (PollingAttributeDefDO) pOWBean;
		byte[] _bytes = null;
		if (pIsEntry) {
			// Only a new bean binds its oid here, matching the oid column at the head of the
			// insert list.
			if (_aBean.isNewInstance()) {
				_count = _count + 1;
				pStatement.setString(_count, _aBean.getHandle().getOID());
			}
			// The binary, vector and hashtable flags are cleared before the columns below, so each
			// save sets them from this save's values alone.
			_aBean.setBinary(false, this);
			_aBean.setOWVectorEntry(false, this);
			_aBean.setOWHashtableEntry(false, this);
		}

		_count = _count + 1;
		pStatement.setBoolean(_count, (_aBean.getComposite()));
		
		_count = _count + 1;
		// A string over 255 characters is bound in truncated form. If truncString really shortened
		// it, the full value goes into pBindObjects under the attribute name and the bean is
		// flagged binary. For example a 300-character display name binds the shorter string and
		// keeps all 300 characters in the map.
		if (_aBean.getDisplayName() != null && (_aBean.getDisplayName()).length() > 255)
		{
			wscom_dorado_broadscope_polling_PollingAttributeDefDO = truncString("DisplayName", _aBean.getDisplayName());
			if (wscom_dorado_broadscope_polling_PollingAttributeDefDO.length() < (_aBean.getDisplayName()).length())
			{
				_mapNode = new OWJDBCTreeMapNode("DisplayName", "S", "java.lang.String", null, _aBean.getDisplayName(), false);
				pBindObjects.put("DisplayName", _mapNode);
				if (!_aBean.hasBinary()) {
					_aBean.setBinary(true, this);
				}
			}
			pStatement.setString(_count, wscom_dorado_broadscope_polling_PollingAttributeDefDO);
		}
		else 
		{
			pStatement.setString(_count, _aBean.getDisplayName());
		}
		
		_count = _count + 1;
		// prepareSQLObject turns the MaxValue bytes into the column text. Non-null bytes are also
		// kept in pBindObjects, and the bean is flagged binary.
		_bytes = _aBean.readPropertyAsBytes("MaxValue", this);
		pStatement.setString(_count, prepareSQLObject(_bytes));
		if (_bytes != null) {
			_mapNode = new OWJDBCTreeMapNode("MaxValue", "B", "OWObject", null, _bytes, false);
			pBindObjects.put("MaxValue",_mapNode);
			if (!_aBean.hasBinary()) {
				_aBean.setBinary(true, this);
			}
		}
		
		_count = _count + 1;
		pStatement.setInt(_count, _aBean.getMetricType());
		
		_count = _count + 1;
		// MinValue follows the same rule as MaxValue.
		_bytes = _aBean.readPropertyAsBytes("MinValue", this);
		pStatement.setString(_count, prepareSQLObject(_bytes));
		if (_bytes != null) {
			_mapNode = new OWJDBCTreeMapNode("MinValue", "B", "OWObject", null, _bytes, false);
			pBindObjects.put("MinValue",_mapNode);
			if (!_aBean.hasBinary()) {
				_aBean.setBinary(true, this);
			}
		}
		
		_count = _count + 1;
		// Name, SubscriptionOID and Units below use the same 255-character truncation rule as
		// DisplayName.
		if (_aBean.getName() != null && (_aBean.getName()).length() > 255)
		{
			wscom_dorado_broadscope_polling_PollingAttributeDefDO = truncString("Name", _aBean.getName());
			if (wscom_dorado_broadscope_polling_PollingAttributeDefDO.length() < (_aBean.getName()).length())
			{
				_mapNode = new OWJDBCTreeMapNode("Name", "S", "java.lang.String", null, _aBean.getName(), false);
				pBindObjects.put("Name", _mapNode);
				if (!_aBean.hasBinary()) {
					_aBean.setBinary(true, this);
				}
			}
			pStatement.setString(_count, wscom_dorado_broadscope_polling_PollingAttributeDefDO);
		}
		else 
		{
			pStatement.setString(_count, _aBean.getName());
		}
		
		_count = _count + 1;
		if (_aBean.getSubscriptionOID() != null && (_aBean.getSubscriptionOID()).length() > 255)
		{
			wscom_dorado_broadscope_polling_PollingAttributeDefDO = truncString("SubscriptionOID", _aBean.getSubscriptionOID());
			if (wscom_dorado_broadscope_polling_PollingAttributeDefDO.length() < (_aBean.getSubscriptionOID()).length())
			{
				_mapNode = new OWJDBCTreeMapNode("SubscriptionOID", "S", "java.lang.String", null, _aBean.getSubscriptionOID(), false);
				pBindObjects.put("SubscriptionOID", _mapNode);
				if (!_aBean.hasBinary()) {
					_aBean.setBinary(true, this);
				}
			}
			pStatement.setString(_count, wscom_dorado_broadscope_polling_PollingAttributeDefDO);
		}
		else 
		{
			pStatement.setString(_count, _aBean.getSubscriptionOID());
		}
		
		_count = _count + 1;
		pStatement.setInt(_count, _aBean.getType());
		
		_count = _count + 1;
		if (_aBean.getUnits() != null && (_aBean.getUnits()).length() > 255)
		{
			wscom_dorado_broadscope_polling_PollingAttributeDefDO = truncString("Units", _aBean.getUnits());
			if (wscom_dorado_broadscope_polling_PollingAttributeDefDO.length() < (_aBean.getUnits()).length())
			{
				_mapNode = new OWJDBCTreeMapNode("Units", "S", "java.lang.String", null, _aBean.getUnits(), false);
				pBindObjects.put("Units", _mapNode);
				if (!_aBean.hasBinary()) {
					_aBean.setBinary(true, this);
				}
			}
			pStatement.setString(_count, wscom_dorado_broadscope_polling_PollingAttributeDefDO);
		}
		else 
		{
			pStatement.setString(_count, _aBean.getUnits());
		}
		
		_count = _count + 1;
		// Ranges are bound as the vector's OID string. When it begins with 'Y' the whole string is
		// the column value. Otherwise the column gets the text up to and including the first '^',
		// and the rest goes to pBindObjects under "VRanges". For "Xa^bc" that is "Xa^" and "bc";
		// with no '^' the column gets an empty string and the map gets the whole text.
		OWVector _owvector = _aBean.getRanges();
		String _vecOidStr = null;
		if (_owvector != null && _owvector.size() > 0) {
			_vecOidStr = _owvector.getOIDString();
			if (_vecOidStr.charAt(0) == 'Y') {
				pStatement.setString(_count, _vecOidStr);
			} else {
				pStatement.setString(_count, _vecOidStr.substring(0, _vecOidStr.indexOf("^") + 1));
				pBindObjects.put("VRanges", _vecOidStr.substring(_vecOidStr.indexOf("^") + 1));
				if (!_aBean.hasBinary()) {		
					_aBean.setBinary(true, this);
				}
			}
			// Any non-empty ranges vector flags the bean as having a vector entry.
			if(!_aBean.hasOWVectorEntry()) {
				_aBean.setOWVectorEntry(true, this);
			}
		} else {
			// Null or empty ranges store "N", which createObject later leaves unread.
			pStatement.setString(_count, "N");
		}
		
		if (pIsEntry) {
			// A new instance is bound against the insert statement, whose first column is the oid.
			// An existing one is bound against the update statement, which has no oid in its Set
			// list.
			if (((IOWBean) pOWBean).isNewInstance()) {
				// Common attributes follow the mapped columns in insert order.
				_count = setCommonAttribsIntoPreparedSQL(_aBean, pStatement, pDate, pUserID, pSessionID, _count, pBindObjects, pParmBuffer);
			} else {
				// For an update the common attributes fill their Set slots, and the oid then fills
				// the final where placeholder.
				_count = setCommonAttribsForPreparedUpdateSQL(_aBean, pStatement, pDate, pUserID, pSessionID, _count, pBindObjects, pParmBuffer);
				_count = _count + 1;
				pStatement.setString(_count, _aBean.getHandle().getOID());
			}
		}
		return _count;
	}

	/**
	 * Builds a readable trace of the values setParms would bind, appending each to pParmBuffer
	 * followed by ", " and counting parameters the same way. Truncated strings are shown as bound,
	 * byte properties only as Y or N, and ranges as YY, NY or N from the first character of the
	 * OID string. The bind-map contents are not written.
	 */
	public int getParms(Connection pConn, IOWBean pOWBean, Date pDate, String pUserID, String pSessionID, boolean pIsEntry, int pCount, Map pBindObjects, Statement pState, StringBuffer pParmBuffer) throws SQLException, Exception 
	{
		int _count = pCount;
		PollingAttributeDefDO _aBean = (PollingAttributeDefDO) pOWBean;
		OWVector _owvector;
		String _vecOidStr;

		// As in setParms, only a new bean's oid leads the trace.
		if (pIsEntry && _aBean.isNewInstance()) {
			_count = _count + 1;
			pParmBuffer.append(_aBean.getHandle().getOID());
			pParmBuffer.append(", ");
		}

		_count = _count + 1;
		pParmBuffer.append(_aBean.getComposite());
		pParmBuffer.append(", ");
		
		_count = _count + 1;
		if (_aBean.getDisplayName() != null && _aBean.getDisplayName().length() > 255) 
		{
			wscom_dorado_broadscope_polling_PollingAttributeDefDO = truncString("DisplayName", _aBean.getDisplayName());
			pParmBuffer.append(wscom_dorado_broadscope_polling_PollingAttributeDefDO);
			pParmBuffer.append(", ");
		}
		else 
		{
			pParmBuffer.append(_aBean.getDisplayName());
			pParmBuffer.append(", ");
		}
		
		_count = _count + 1;
		// Only the presence of MaxValue bytes is traced, not their content.
		byte[] _bytes = _aBean.readPropertyAsBytes("MaxValue", this);
		if (_bytes != null) {
			pParmBuffer.append("Y, ");
		}
		else {
			pParmBuffer.append("N, ");
		}
		
		_count = _count + 1;
		pParmBuffer.append(_aBean.getMetricType());
		pParmBuffer.append(", ");
		
		_count = _count + 1;
		_bytes = _aBean.readPropertyAsBytes("MinValue", this);
		if (_bytes != null) {
			pParmBuffer.append("Y, ");
		}
		else {
			pParmBuffer.append("N, ");
		}
		
		_count = _count + 1;
		if (_aBean.getName() != null && _aBean.getName().length() > 255) 
		{
			wscom_dorado_broadscope_polling_PollingAttributeDefDO = truncString("Name", _aBean.getName());
			pParmBuffer.append(wscom_dorado_broadscope_polling_PollingAttributeDefDO);
			pParmBuffer.append(", ");
		}
		else 
		{
			pParmBuffer.append(_aBean.getName());
			pParmBuffer.append(", ");
		}
		
		_count = _count + 1;
		if (_aBean.getSubscriptionOID() != null && _aBean.getSubscriptionOID().length() > 255) 
		{
			wscom_dorado_broadscope_polling_PollingAttributeDefDO = truncString("SubscriptionOID", _aBean.getSubscriptionOID());
			pParmBuffer.append(wscom_dorado_broadscope_polling_PollingAttributeDefDO);
			pParmBuffer.append(", ");
		}
		else 
		{
			pParmBuffer.append(_aBean.getSubscriptionOID());
			pParmBuffer.append(", ");
		}
		
		_count = _count + 1;
		pParmBuffer.append(_aBean.getType());
		pParmBuffer.append(", ");
		
		_count = _count + 1;
		if (_aBean.getUnits() != null && _aBean.getUnits().length() > 255) 
		{
			wscom_dorado_broadscope_polling_PollingAttributeDefDO = truncString("Units", _aBean.getUnits());
			pParmBuffer.append(wscom_dorado_broadscope_polling_PollingAttributeDefDO);
			pParmBuffer.append(", ");
		}
		else 
		{
			pParmBuffer.append(_aBean.getUnits());
			pParmBuffer.append(", ");
		}
		
		_count = _count + 1;
		_owvector = _aBean.getRanges();
		_vecOidStr = null;
		// YY when the OID string starts with 'Y', NY when part of it would go to the bind map, and
		// N for null or empty ranges.
		if (_owvector != null && _owvector.size() > 0) {
			_vecOidStr = _owvector.getOIDString();
			if (_vecOidStr.charAt(0) == 'Y') {
				pParmBuffer.append("YY, ");
			} else {
				pParmBuffer.append("NY, ");
			}			
		} else {
			pParmBuffer.append("N, ");
		}
		
		if (pIsEntry) {
			if (_aBean.isNewInstance()) {
				getCommonAttribParmsForIns(_aBean, pDate, pUserID, pSessionID, _count, pBindObjects, pParmBuffer);
			} else {
				// For an update the oid is written last, after a separator, as the where
				// parameter.
				_count = getCommonAttribParmsForUpd(_aBean, pDate, pUserID, pSessionID, _count, pBindObjects, pParmBuffer);
				_count = _count + 1;			
				pParmBuffer.append(", ");
				pParmBuffer.append(_aBean.getHandle().getOID());
			}
		}
		return _count;
	}

	/**
	 * Reports the flag that initClassStaticSQL raises at the end of its build.
	 */
	public boolean isClassStaticInitialized()
	{
		return com_obviro_broadscope_polling_PollingAttributeDefDOStaticSQLInitFlag;
	}

	/**
	 * true gives the full column list, with oid and common columns; false gives only the ten
	 * mapped columns. Either way the shared static list itself is returned.
	 */
	public ArrayList getAttribList(boolean pEntry)
	{
		if (!com_obviro_broadscope_polling_PollingAttributeDefDOStaticSQLInitFlag) {
			initClassStaticSQL();
		}
		if (pEntry) {
			return com_obviro_broadscope_polling_PollingAttributeDefDOAttribListAll;
		} else {
			return com_obviro_broadscope_polling_PollingAttributeDefDOAttribList;
		}
	}

	/**
	 * Sizes of the same two lists; for example pEntry false gives 10.
	 */
	public int getAttribsCount(boolean pEntry)
	{
		if (!com_obviro_broadscope_polling_PollingAttributeDefDOStaticSQLInitFlag) {
			initClassStaticSQL();
		}
		if (pEntry) 
		{
			return com_obviro_broadscope_polling_PollingAttributeDefDOAttribListAll.size();
		} 
		else 
		{
			return com_obviro_broadscope_polling_PollingAttributeDefDOAttribList.size();
		}
	}
	
	/**
	 * The entry form is a complete select up to " from "; the other is only the comma-led mapped
	 * columns.
	 */
	public String getAttribListForSelect(boolean pEntry)
	{
		if (!com_obviro_broadscope_polling_PollingAttributeDefDOStaticSQLInitFlag) {
			initClassStaticSQL();
		}
		if (pEntry) {
			return com_obviro_broadscope_polling_PollingAttributeDefDOAttribListSelectAll;
		} else {
			return com_obviro_broadscope_polling_PollingAttributeDefDOAttribListSelect;
		}
	}
	
	/**
	 * Starts from the base class's encrypted attributes and adds none of its own. The list is
	 * filled in a local and stored only when complete.
	 */
	public ArrayList getEncryptedAttribList() {
		if (com_obviro_broadscope_polling_PollingAttributeDefDOEncAttribList == null) {
			ArrayList _encList = new ArrayList(10);
			_encList.addAll(super.getEncryptedAttribList());
			com_obviro_broadscope_polling_PollingAttributeDefDOEncAttribList = _encList;
		}
		return com_obviro_broadscope_polling_PollingAttributeDefDOEncAttribList;
	}
    
    /**
     * Fills the map once, and the early size check skips the lock after that. Each of the four
     * string attributes that setParms truncates at 255 characters is stored as -255, and the dummy
     * entry holds 0.
     */
    public static void initMaxLenMap() {
        if (mlMapcom_dorado_broadscope_polling_PollingAttributeDefDO.size() > 0) {
            return;
        }
        synchronized (mlMapcom_dorado_broadscope_polling_PollingAttributeDefDO) {
            //dummy entry in the MAP
            mlMapcom_dorado_broadscope_polling_PollingAttributeDefDO.put(MAX_LEN_MAP_DUMMY, new Integer(0));
        	mlMapcom_dorado_broadscope_polling_PollingAttributeDefDO.put("DisplayName", new Integer(-255));
        	mlMapcom_dorado_broadscope_polling_PollingAttributeDefDO.put("Name", new Integer(-255));
        	mlMapcom_dorado_broadscope_polling_PollingAttributeDefDO.put("SubscriptionOID", new Integer(-255));
        	mlMapcom_dorado_broadscope_polling_PollingAttributeDefDO.put("Units", new Integer(-255));
        	
        }
    }
    
    /**
     * Looks the name up in this class's map, filling the map first if it is empty, and defers to
     * the base class for names not listed, such as "MaxValue".
     */
    protected int getMaxLenByAttrib(String pName) {
    	if (mlMapcom_dorado_broadscope_polling_PollingAttributeDefDO.size() == 0) {
            initMaxLenMap();           
        }       
        Object _maxLen = mlMapcom_dorado_broadscope_polling_PollingAttributeDefDO.get(pName);
        if (_maxLen == null) {
            return super.getMaxLenByAttrib(pName);
        } else {
            return ((Integer) _maxLen).intValue();
        }
        
    }
    	
    /**
     * Built by the inherited factory on the first call and cached in a static field, so later
     * calls reuse the same string; every getter below follows this pattern.
     */
    protected String getLockByTableSQLUseOID() {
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
    
    /**
     * Unlock, delete and select-for-update strings below are each cached in their own field in the
     * same way.
     */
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
    		com_obviro_broadscope_polling_PollingAttributeDefDOSqlForQbOIDs = createSqlForQueryByOIDsInBatchOf100();
    	}
		return com_obviro_broadscope_polling_PollingAttributeDefDOSqlForQbOIDs; 
    }
    
    protected String getOIDSqlForQueryByOIDsInBatchOf100() {
    	if (com_obviro_broadscope_polling_PollingAttributeDefDOOidOnlySqlForQbOIDs == null) {
    		com_obviro_broadscope_polling_PollingAttributeDefDOOidOnlySqlForQbOIDs = createOIDSqlForQueryByOIDsInBatchOf100();
    	}
		return com_obviro_broadscope_polling_PollingAttributeDefDOOidOnlySqlForQbOIDs; 
    }
    
    /**
     * Full-row and oid-only query forms are cached in separate fields, so each form is built once.
     */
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
    		com_obviro_broadscope_polling_PollingAttributeDefDOOidOnlySqlForQbClass = createOidOnlySqlForQueryByClass();
    	}
		return com_obviro_broadscope_polling_PollingAttributeDefDOOidOnlySqlForQbClass; 
    }
    
    protected String getOidOnlySqlForQueryByClassWOMax() {
    	if (com_obviro_broadscope_polling_PollingAttributeDefDOOidOnlySqlForQbClassWOMax == null) {
    		com_obviro_broadscope_polling_PollingAttributeDefDOOidOnlySqlForQbClassWOMax = createOidOnlySqlForQueryByClassWOMax();
    	}
		return com_obviro_broadscope_polling_PollingAttributeDefDOOidOnlySqlForQbClassWOMax; 
    }
    
    /**
     * Dangling-bean check SQL, single and plural, is cached the same way.
     */
    protected String getCheckDanglingBeanSql() {
    	if (com_obviro_broadscope_polling_PollingAttributeDefDOCheckDanglingBeanSql == null) {
    		com_obviro_broadscope_polling_PollingAttributeDefDOCheckDanglingBeanSql = createCheckDanglingBeanSql();
    	}
		return com_obviro_broadscope_polling_PollingAttributeDefDOCheckDanglingBeanSql; 
    }
    
    protected String getCheckDanglingBeansSql() {
    	if (com_obviro_broadscope_polling_PollingAttributeDefDOCheckDanglingBeansSql == null) {
    		com_obviro_broadscope_polling_PollingAttributeDefDOCheckDanglingBeansSql = createCheckDanglingBeansSql();
    	}
		return com_obviro_broadscope_polling_PollingAttributeDefDOCheckDanglingBeansSql; 
    }
	/**
	 * Returns a new empty list on each call; no index entries are declared for this table.
	 */
	public List<OWJDBCIndexEntry> getIndexEntries() {
		List<OWJDBCIndexEntry> _entries = new ArrayList<OWJDBCIndexEntry>();
		return _entries;
	}

	/**
	 * Same value as tableName, and isTableNameOverridden reports false.
	 */
	public String getOriginalTableName() {
	    return originalTableName;
		}

	public boolean isTableNameOverridden() { 
	   return false; 
	}

}
