/*
 * Maps MonitorGroup beans to rows of the pmmonitorgrouptbl table, whose own data columns are
 * ow_groupoid and ow_monitoroid, on top of the generic persistence logic in OWBaseJDBCHelper.
 * initClassStaticSQL builds the attribute lists, the select column prefix and the insert and
 * update statements once per class. The getters that return these call it first whenever its flag
 * is still false. createObject reads a result-set row into a bean, while setParms binds a bean's
 * values into a prepared insert or update and getParms writes the same values as text; both walk
 * the parameters in the column order those statements use. The remaining protected getters build
 * each lock, unlock, delete, select-for-update, query and dangling-check SQL string through a base
 * class create method on first call and keep it in a static field shared by every instance.
 */
package com.obviro.broadscope.monitor;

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
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class MonitorGroupJDBCHelper extends OWBaseJDBCHelper implements IOWCustomJDBCHelper70 
{

	/**
	 * Returned by isAbstract, so the class is reported as concrete.
	 */
	public static final boolean abstractClass = false;
	public static final int tableType = 1;
	public static final String tableName = "pmmonitorgrouptbl";
	public static final String originalTableName = "pmmonitorgrouptbl";
	/**
	 * Collection table name handed out by getJDBCCollTableName; nothing else in this class reads
	 * it.
	 */
	public static final String collTableName = "pmmonitorgrouptbl_c";
	private String wscom_dorado_broadscope_monitor_MonitorGroup = null;
	/**
	 * Maximum column lengths keyed by bean attribute name, filled by initMaxLenMap and read by
	 * getMaxLenByAttrib; it is static, so every instance shares one map.
	 */
	private static TreeMap mlMapcom_dorado_broadscope_monitor_MonitorGroup = new java.util.TreeMap();
    /**
     * Set to true only at the very end of initClassStaticSQL; the prepare and attribute-list
     * getters test it to decide whether the static SQL still needs building.
     */
    private static Boolean com_obviro_broadscope_monitor_MonitorGroupStaticSQLInitFlag = Boolean.valueOf(false);
    /**
     * Built lazily by getEncryptedAttribList and declared volatile so that a list assigned by one
     * thread is visible to others.
     */
    protected static volatile ArrayList com_obviro_broadscope_monitor_MonitorGroupEncAttribList = null;
    /**
     * Holds only the two own data columns; the All list below adds the OID column in front and the
     * common columns after them, in the order that insert, update, select and createObject all
     * rely on.
     */
    protected static ArrayList com_obviro_broadscope_monitor_MonitorGroupAttribList = null;
    protected static ArrayList com_obviro_broadscope_monitor_MonitorGroupAttribListAll = null;
    protected static String com_obviro_broadscope_monitor_MonitorGroupAttribListSelect = null;
    protected static String com_obviro_broadscope_monitor_MonitorGroupAttribListSelectAll = null;
    protected static String com_obviro_broadscope_monitor_MonitorGroupInsertStatement = null;
    protected static String com_obviro_broadscope_monitor_MonitorGroupUpdateStatement = null;
    /**
     * Each SQL string from here on stays null until its getter first asks the base class to create
     * it, and is then reused for the life of the class.
     */
    private static String com_obviro_broadscope_monitor_MonitorGroupLockSQLUseOID = null;
    private static String com_obviro_broadscope_monitor_MonitorGroupLockSQLUseIn = null;
    private static String com_obviro_broadscope_monitor_MonitorGroupLockSQLUseChunk = null;
    private static String com_obviro_broadscope_monitor_MonitorGroupUnlockSQLUseOID = null;
    private static String com_obviro_broadscope_monitor_MonitorGroupUnlockSQLUseIN = null;
    private static String com_obviro_broadscope_monitor_MonitorGroupUnlockSQLUseChunk = null;
    private static String com_obviro_broadscope_monitor_MonitorGroupDeleteSQLUseOID = null;
    private static String com_obviro_broadscope_monitor_MonitorGroupDeleteSQLUseIN = null;
    private static String com_obviro_broadscope_monitor_MonitorGroupDeleteSQLUseChunk = null;
    private static String com_obviro_broadscope_monitor_MonitorGroupSelForUpdUseOID = null;
    private static String com_obviro_broadscope_monitor_MonitorGroupSelForUpdUseKey = null;
    private static String com_obviro_broadscope_monitor_MonitorGroupSelForUpdUseKeyAck = null;
    private static String com_obviro_broadscope_monitor_MonitorGroupSelForUpdUseIN = null;
    private static String com_obviro_broadscope_monitor_MonitorGroupSelForUpdUseChunk = null;
    private static String com_obviro_broadscope_monitor_MonitorGroupSqlForQbOIDs = null;
    private static String com_obviro_broadscope_monitor_MonitorGroupOidOnlySqlForQbOIDs = null;
    private static String com_obviro_broadscope_monitor_MonitorGroupSqlForQbKey = null;
    private static String com_obviro_broadscope_monitor_MonitorGroupOidOnlySqlForQbKey = null;
    private static String com_obviro_broadscope_monitor_MonitorGroupSqlForQbOID = null;
    private static String com_obviro_broadscope_monitor_MonitorGroupOidOnlySqlForQbOID = null;
    private static String com_obviro_broadscope_monitor_MonitorGroupSqlForQbClass = null;
    private static String com_obviro_broadscope_monitor_MonitorGroupOidOnlySqlForQbClass = null;
    private static String com_obviro_broadscope_monitor_MonitorGroupSqlForQbClassWOMax = null;
    private static String com_obviro_broadscope_monitor_MonitorGroupOidOnlySqlForQbClassWOMax = null;
    private static String com_obviro_broadscope_monitor_MonitorGroupCheckDanglingBeanSql = null;
    private static String com_obviro_broadscope_monitor_MonitorGroupCheckDanglingBeansSql = null;


	/**
	 * Passes locking type 768 to the int constructor, so the default constructor also gets its
	 * table-name fallback.
	 */
	public MonitorGroupJDBCHelper() {
		this(768);
	}

	/**
	 * Unlike the int constructor, this one does not set baseJDBCTableName itself.
	 */
	public MonitorGroupJDBCHelper(boolean pInitialize) {
		super(pInitialize);
	}

	public MonitorGroupJDBCHelper(int pLockingType) {
		super(pLockingType);
		// Fills in the base table name only when the base constructor left it null, so a name
		// already set there is kept.
		if (super.baseJDBCTableName == null)
			super.baseJDBCTableName = "pmmonitorgrouptbl";
	}

	/**
	 * Builds the shared attribute lists, the select prefix and the insert and update SQL once per
	 * class. Both the method and the inner block are synchronized, and the flag check at the top
	 * makes repeated calls return without rebuilding anything.
	 */
	protected synchronized void initClassStaticSQL() 
 	{
		synchronized (com_obviro_broadscope_monitor_MonitorGroupStaticSQLInitFlag)
 		{
			if (com_obviro_broadscope_monitor_MonitorGroupStaticSQLInitFlag)
				return;

			// Runs the base class's static setup first, before commonAttribList and
			// commonAttribListForSelect are read further down.
			if (!super.isClassStaticInitialized()) {
				super.initClassStaticSQL();
			}

			OWAttributeValuePair _avp = null;

		///////////////////////////////////////////////////////
		///// For Retrieval

		com_obviro_broadscope_monitor_MonitorGroupAttribListAll = new ArrayList(0);
		com_obviro_broadscope_monitor_MonitorGroupAttribListSelectAll  = "";

		// Both statements start empty and are assigned their finished text only near the end of
		// this method.
		com_obviro_broadscope_monitor_MonitorGroupInsertStatement = "";
		com_obviro_broadscope_monitor_MonitorGroupUpdateStatement = "";

			// The OID column goes first in the full list, so the select prefix begins with it and
			// createObject finds it at the first read position of an entry row.
			String _oidCol ="pmmonitorgrouptbl_oid";
				_avp = new OWAttributeValuePair(_oidCol, "VARCHAR2");
				com_obviro_broadscope_monitor_MonitorGroupAttribListAll.add(_avp);
				com_obviro_broadscope_monitor_MonitorGroupAttribListSelectAll = "Select " + _oidCol;
			
				com_obviro_broadscope_monitor_MonitorGroupAttribList = new ArrayList(6);
				_avp = new OWAttributeValuePair("ow_groupoid", "VARCHAR2");
				com_obviro_broadscope_monitor_MonitorGroupAttribList.add(_avp);
				_avp = new OWAttributeValuePair("ow_monitoroid", "VARCHAR2");
				com_obviro_broadscope_monitor_MonitorGroupAttribList.add(_avp);
				// The leading comma lets this fragment be appended directly after the OID column,
				// giving "Select pmmonitorgrouptbl_oid, ow_groupoid, ow_monitoroid".
				com_obviro_broadscope_monitor_MonitorGroupAttribListSelect = ", ow_groupoid" + ", ow_monitoroid";
				com_obviro_broadscope_monitor_MonitorGroupAttribListAll.addAll(com_obviro_broadscope_monitor_MonitorGroupAttribList);
				com_obviro_broadscope_monitor_MonitorGroupAttribListSelectAll = com_obviro_broadscope_monitor_MonitorGroupAttribListSelectAll + com_obviro_broadscope_monitor_MonitorGroupAttribListSelect;
			
			StringBuffer _b3 = new StringBuffer(200);
			com_obviro_broadscope_monitor_MonitorGroupAttribListSelectAll = com_obviro_broadscope_monitor_MonitorGroupAttribListSelectAll + _b3.toString();
			// Common columns come after the class's own columns, and the select string ends with "
			// from " so that callers append the table name to it.
			com_obviro_broadscope_monitor_MonitorGroupAttribListAll.addAll(commonAttribList);			
			com_obviro_broadscope_monitor_MonitorGroupAttribListSelectAll = com_obviro_broadscope_monitor_MonitorGroupAttribListSelectAll + commonAttribListForSelect + " from ";

		//////////////////////////////////////////////////////////
		///// For Insert/Update

		StringBuffer _insBuf = new StringBuffer(500);
		StringBuffer _updBuf = new StringBuffer(500);

		_insBuf.append("Insert into ");
		_insBuf.append(tableName);
		_insBuf.append("(");

		_updBuf.append("Update ");
		_updBuf.append(tableName);
		_updBuf.append(" Set ");

		String _seqAttribName = "pmmonitorgrouptbl_seq";
		String _oidAttribName = "pmmonitorgrouptbl_oid";

		boolean _first = true;
		boolean _addSeparator = false;
		// Every column goes into the insert column list. The update SET clause skips the seq
		// column, the OID column and any column named Object, and _addSeparator keeps the first
		// column that is kept from getting a leading comma.
		Iterator _it = com_obviro_broadscope_monitor_MonitorGroupAttribListAll.iterator();
		while(_it.hasNext()) {
			if (_first) {
				_first = false;
			} else {
				_insBuf.append(", ");
			}
			_avp = (OWAttributeValuePair) _it.next();
			_insBuf.append(_avp.getAttributeName());
			if (_avp.getAttributeName().equals(_seqAttribName) || 
				_avp.getAttributeName().equals(_oidAttribName) || 
				_avp.getAttributeName().equals("Object")) {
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
		// Emits one placeholder for every column except the last one, whose value comes from the
		// database function empty_blob() instead. Example: the OID column plus two own columns
		// plus k common columns gives 2 + k placeholders followed by empty_blob().
		for (int i=0; i<(com_obviro_broadscope_monitor_MonitorGroupAttribListAll.size()-1);i++) 
 		{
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

		// The OID is the last update parameter, which is why setParms binds it after the common
		// attributes for existing entries.
		_updBuf.append(" where ");
		_updBuf.append(tableName);
		_updBuf.append("_oid = ?");

		com_obviro_broadscope_monitor_MonitorGroupInsertStatement = _insBuf.toString();
		com_obviro_broadscope_monitor_MonitorGroupUpdateStatement = _updBuf.toString();

		// Set only after both statements are assigned, so a caller that sees true also finds the
		// strings built.
		com_obviro_broadscope_monitor_MonitorGroupStaticSQLInitFlag = Boolean.valueOf(true);
			
		} // end synchronization block
	}

	/**
 	* Retrive the Target Table name of this particulcular Object
 	*/
	public String getJDBCTableName() 
 	{
		return tableName;
	}

	/**
 	* Retrive the Collection Table name
 	*/
	public String getJDBCCollTableName() 
 	{
		return collTableName;
	}

	/**
 	* Returns list of tables for this class
 	*/
	public ArrayList getJDBCTableNames() 
 	{
		// Adds this table to whatever list the base class returns, creating an empty list first
		// when the base returns null, so the result always holds at least this table's name.
		ArrayList _superList = super.getJDBCTableNames();
 		if (_superList == null) 
 		{
			_superList = new ArrayList();
		}
		_superList.add(tableName);
		return _superList;
	}
	
	/**
 	* Whether this class is abstract or not in OWS
 	*/
	public boolean isAbstract() 
 	{
		return abstractClass;
	}
	
	/**
 	* Whether this class is "no table" class.
 	*/
	public boolean isNoTableClass() 
 	{
		return false;
	}
	
	/**
 	* Whether this class is BOM compatible or not
 	*/
	public boolean isBOMCompatible() 
 	{
		return true;
	}
	
	/** 
 	* returns the table type (single table, own table, multiclass table)
 	*/
	public int getTableType() 
 	{
		return tableType;
	}
	
	/**
 	* Gets the object from database
 	*/
	public Object createObject(Connection pConn,
									IOWBean pOWBean,
									ResultSet pRS,
									int pPos,
									boolean pRtnObj,
									ArrayList pToBeRetrieved,
									boolean pIsEntry) 			throws Exception 

 	{
		// With pRtnObj false, only an OWOID built from column 1 is returned and pPos is ignored,
		// so such a query must select the OID first.
		if (!pRtnObj) 

 		{
			return new OWOID(pRS.getString(1));
		}

		MonitorGroup _aBean = null;

		// Fills a caller-supplied bean when one is given, otherwise creates a MonitorGroup by
		// class name; either way the same columns are read into it.
		if (pOWBean == null) 

 		{
			_aBean = (MonitorGroup) OWUtility.newInstance("com.obviro.broadscope.monitor.MonitorGroup");
		} 
 		else 
 		{
			_aBean = (MonitorGroup) pOWBean;
		}

		String _tmpStr = null;
		String _oid = null;

		// pPos points at the column just before the next one to read, and each read pre-increments
		// it. Example with pPos 0 and an entry: OID at 1, group at 2, monitor at 3; without an
		// entry, group at 1 and monitor at 2.
		if (pIsEntry) 
 		{
			collTypes = null;
			_aBean.setNeedsData(this, false);
            	 	pPos++;
			_oid = pRS.getString(pPos);
	         	// An existing handle is kept; only a bean without one is given the OID just read.
	         	if (_aBean.getHandle(true) == null) 
 			{
 				_aBean.setHandle(this, new OWOID(_oid));
			}
		}


            	pPos++;
		_aBean.setGroupOID(pRS.getString(pPos), false, this);            	 
	
 		pPos++;
		_aBean.setMonitorOID(pRS.getString(pPos), false, this);            	 


		// Common attributes are read from the positions after pPos, which now points at the
		// monitor OID column.
		setCommonAttribsIntoOWBean(pRS, _aBean, pPos);
		// For entries, the bean is marked as not new, so a later save through setParms takes the
		// update path; keyed beans first refresh their key from the loaded values.
		if (pIsEntry) 
 		{
				collTypes=null;
				if (_aBean.isKeyed()) {
					_aBean.updateKEY();
				}
      		_aBean.setNewInstance(this, false);
		}
					
		return _aBean;
	}

	/**
 	* Returns the Prepared Statement Insert SQL
 	*/
	public String prepareInsertStatement(IOWBean pOWBean,
											StringBuffer pBuffer, 
											boolean pIsEntry) 			throws SQLException, Exception 

 	{
		// Checks the flag without locking and leaves it to initClassStaticSQL to check it again
		// under its locks.
		if(!com_obviro_broadscope_monitor_MonitorGroupStaticSQLInitFlag)
			initClassStaticSQL(); // if not already inited
		return com_obviro_broadscope_monitor_MonitorGroupInsertStatement;
		
	}

	/**
 	* Returns the Prepared Statement Update SQL
 	*/

	public String prepareUpdateStatement(IOWBean pOWBean,
											StringBuffer pBuffer, 
											boolean pIsEntry) 			throws SQLException, Exception 

 	{
		if(!com_obviro_broadscope_monitor_MonitorGroupStaticSQLInitFlag)
			initClassStaticSQL(); // if not already inited
		return com_obviro_broadscope_monitor_MonitorGroupUpdateStatement;
	}
	
	/**
 	* Related to Prepared Statements -- Sets Parameters in Prepared SQL
 	*/
	public int setParms(Connection pConn,
							IOWBean pOWBean, 
							PreparedStatement pStatement,
							java.util.Date pDate, 
							String pUserID,
							String pSessionID, boolean pIsEntry,
							int pCount,Map pBindObjects,Statement pState,StringBuffer pParmBuffer) 			throws SQLException, Exception 

 	{
		// _count holds the last parameter index used, and each bind pre-increments it, so the
		// method returns the last index it filled. Example for a new entry with pCount 0: OID at
		// 1, group at 2, monitor at 3, and the common attributes from 4 on.
		int _count = pCount;
		OWJDBCTreeMapNode _mapNode = null;

		MonitorGroup _aBean = (MonitorGroup) pOWBean;

		if(pIsEntry) {
			// A new entry binds its OID first, matching the OID column at the head of the insert
			// column list; existing entries bind it last instead, for the update's where clause.
			if (_aBean.isNewInstance()) 
 			{
				++_count;
				pStatement.setString(_count, _aBean.getHandle().getOID());            	 
			}
			// These flags are cleared on the bean for every entry, new or existing, before any
			// value is bound.
			_aBean.setBinary(false,this);
			_aBean.setOWVectorEntry(false,this);
			_aBean.setOWHashtableEntry(false,this);
		}

		++ _count;
 		// Values longer than 150 characters are cut to their first 150, the same limit
 		// initMaxLenMap records for GroupOID and MonitorOID; a null value is bound as it is.
 		if (_aBean.getGroupOID() !=null && _aBean.getGroupOID().length() > 150) 
 		{
			pStatement.setString(_count, (_aBean.getGroupOID()).substring(0,150));            	 
		} 
 		else 
 		{
			pStatement.setString(_count, _aBean.getGroupOID());
		}

		++ _count;
 		if (_aBean.getMonitorOID() !=null && _aBean.getMonitorOID().length() > 150) 
 		{
			pStatement.setString(_count, (_aBean.getMonitorOID()).substring(0,150));            	 
		} 
 		else 
 		{
			pStatement.setString(_count, _aBean.getMonitorOID());
		}


		// New entries take the insert-ordered common attributes. Existing ones take the
		// update-ordered ones and then the OID for "where pmmonitorgrouptbl_oid = ?".
		if (pIsEntry) 
 		{
			if (pOWBean.isNewInstance()) 
 			{
				_count = setCommonAttribsIntoPreparedSQL(_aBean, pStatement, pDate, pUserID, pSessionID, _count,pBindObjects,pParmBuffer);
			} 
 			else 
 			{
				_count = setCommonAttribsForPreparedUpdateSQL(_aBean, pStatement, pDate, pUserID, pSessionID, _count,pBindObjects,pParmBuffer);
				++_count;
				pStatement.setString(_count, _aBean.getHandle().getOID());               	 

			} 
 		} 
 							
		return _count;
	}

	/**
 	* Related to Statements -- Forms insert/update SQL string
 	*/
	public int getParms(Connection pConn,
							IOWBean pOWBean, 
							java.util.Date pDate, 
							String pUserID,
							String pSessionID, boolean pIsEntry,
							int pCount,Map pBindObjects,Statement pState,StringBuffer pParmBuffer) 			throws SQLException, Exception 

 	{
		// Follows setParms step by step, but appends each value as text followed by ", " instead
		// of binding it; a null string appends as "null" through StringBuffer.append.
		int _count = pCount;
		MonitorGroup _aBean = (MonitorGroup) pOWBean;

		if(pIsEntry) {
			if (_aBean.isNewInstance()) 
 			{
				++_count;
				pParmBuffer.append(_aBean.getHandle().getOID());            	 
				pParmBuffer.append(", ");
			}
		}

		++ _count;
 		// Applies the same 150-character cut as setParms, so the text matches the values that
 		// would be bound.
 		if (_aBean.getGroupOID() !=null && _aBean.getGroupOID().length() > 150) 
 		{
			pParmBuffer.append((_aBean.getGroupOID()).substring(0,150));            	 
			pParmBuffer.append(", ");
		}
 		else 
 		{
			pParmBuffer.append(_aBean.getGroupOID());            	 
			pParmBuffer.append(", ");

		}

		++ _count;
 		if (_aBean.getMonitorOID() !=null && _aBean.getMonitorOID().length() > 150) 
 		{
			pParmBuffer.append((_aBean.getMonitorOID()).substring(0,150));            	 
			pParmBuffer.append(", ");
		}
 		else 
 		{
			pParmBuffer.append(_aBean.getMonitorOID());            	 
			pParmBuffer.append(", ");

		}


		if (pIsEntry) 
 		{
			if (pOWBean.isNewInstance()) 
 			{
				getCommonAttribParmsForIns(_aBean, pDate, pUserID, pSessionID, _count,pBindObjects,pParmBuffer);
			} 
 			else 
 			{
				// For updates, the OID is appended last, after a separator, as the final
				// where-clause value.
				_count = getCommonAttribParmsForUpd(_aBean, pDate, pUserID, pSessionID, _count,pBindObjects,pParmBuffer);
				++_count;
				pParmBuffer.append(", ");
				pParmBuffer.append(_aBean.getHandle().getOID());               	 
			} 
 		} 
 							
		return _count;
	}

	/**
 	* Whether this class has been initialized
 	*/
	
	public boolean isClassStaticInitialized() 
 	{
		// True only once initClassStaticSQL has run to completion for this class.
		return com_obviro_broadscope_monitor_MonitorGroupStaticSQLInitFlag;
	}


	/**
 	* Returns the attribute list of this class
 	*/

	public ArrayList getAttribList(boolean pEntry) 
 	{
		// pEntry selects the full list (OID, own and common columns) or only the two own columns;
		// the static SQL is built first if it is still missing.
		if (!com_obviro_broadscope_monitor_MonitorGroupStaticSQLInitFlag)
			initClassStaticSQL();
		if (pEntry) 
 		{
			return com_obviro_broadscope_monitor_MonitorGroupAttribListAll;
		} 
 		else 
 		{
			return com_obviro_broadscope_monitor_MonitorGroupAttribList;
		}
	}

	/**
 	* Returns the attributes count in the attributes list
 	*/
	public int getAttribsCount(boolean pEntry) 
 	{
		// Example: pEntry false always gives 2, the two own columns.
		if (!com_obviro_broadscope_monitor_MonitorGroupStaticSQLInitFlag)
			initClassStaticSQL();
		if (pEntry) 
 		{
			return com_obviro_broadscope_monitor_MonitorGroupAttribListAll.size();
		} 
 		else 
 		{
			return com_obviro_broadscope_monitor_MonitorGroupAttribList.size();
		}
	}

	/**
 	* Returns same list but now as a comma seperated string for sql select string
 	*/
	public String getAttribListForSelect(boolean pEntry) 
 	{
		// pEntry true returns the whole "Select ... from " prefix; false returns only ",
		// ow_groupoid, ow_monitoroid".
		if (!com_obviro_broadscope_monitor_MonitorGroupStaticSQLInitFlag)
			initClassStaticSQL();
		if (pEntry) 
 		{
			return com_obviro_broadscope_monitor_MonitorGroupAttribListSelectAll;
		} 
 		else 
 		{
			return com_obviro_broadscope_monitor_MonitorGroupAttribListSelect;
		}
	}

	/**
 	* Returns the array list of the names of encrypted attributes of this class
	*/
    public ArrayList getEncryptedAttribList() 
 	{
		// On first call, copies the base class's encrypted attribute names into a new list; this
		// class adds none of its own.
		if (com_obviro_broadscope_monitor_MonitorGroupEncAttribList == null)
 		{
			ArrayList _encList = new ArrayList(10);
			_encList.addAll(super.getEncryptedAttribList());
			com_obviro_broadscope_monitor_MonitorGroupEncAttribList = _encList;
		}
		return com_obviro_broadscope_monitor_MonitorGroupEncAttribList;
    }

	/**
	 * Fills the max-length map only once; the size check returns early when an earlier call has
	 * already filled it.
	 */
	public static void initMaxLenMap() 
 	{
		if (mlMapcom_dorado_broadscope_monitor_MonitorGroup.size() > 0) {
			return;
		}
		synchronized (mlMapcom_dorado_broadscope_monitor_MonitorGroup) 
 		{	
			// Besides the dummy key, the two own attributes get 150, the same cut-off that
			// setParms and getParms apply.
			mlMapcom_dorado_broadscope_monitor_MonitorGroup.put(MAX_LEN_MAP_DUMMY, new Integer(0));
			mlMapcom_dorado_broadscope_monitor_MonitorGroup.put("GroupOID", new Integer(150));
			mlMapcom_dorado_broadscope_monitor_MonitorGroup.put("MonitorOID", new Integer(150));
		}
	}

	/**
 	* Routines related to retreiving max characters range restrictions for attributes
 	*/
	protected int getMaxLenByAttrib(String pName) {
		// Names not found in this map fall back to the base class's lookup.
		if (mlMapcom_dorado_broadscope_monitor_MonitorGroup.size() == 0) {
			initMaxLenMap();
		}
 		Object _maxLen = mlMapcom_dorado_broadscope_monitor_MonitorGroup.get(pName);
 		if (_maxLen == null) 
 		{
			return super.getMaxLenByAttrib(pName);
		} 
 		else 
 		{
			return ((Integer) _maxLen).intValue();
		}
	}		
    /**
 	* Returns the lock by reference SQL, using class(table) name(original),
 	* primary key field name and the object id
 	* 
 	*/
	protected String getLockByTableSQLUseOID() {
		// Built on first call by the base class and cached in a static field. Every SQL getter
		// below follows this same pattern, so the string the base class creates is fixed from that
		// first call onward.
		if (com_obviro_broadscope_monitor_MonitorGroupLockSQLUseOID == null) {
			com_obviro_broadscope_monitor_MonitorGroupLockSQLUseOID	 = createLockByTableSQLUseOID();
		}
		return com_obviro_broadscope_monitor_MonitorGroupLockSQLUseOID;
	}

	/**
 	*  Routine to return Query for Locking Object For number of OIDs
 	*/
	protected String getLockByTableSQLUseIN() 
 	{
		// Same caching, for locking several OIDs at once through an IN list.
		if (com_obviro_broadscope_monitor_MonitorGroupLockSQLUseIn == null) {
			com_obviro_broadscope_monitor_MonitorGroupLockSQLUseIn	 = createLockByTableSQLUseIN();
		}
		return com_obviro_broadscope_monitor_MonitorGroupLockSQLUseIn;
	}

	/**
 	*  Routine to return Query for Locking Object For number of OIDs
 	*/
	protected String getLockByTableSQLUseChunk() 
 	{
		if (com_obviro_broadscope_monitor_MonitorGroupLockSQLUseChunk == null) {
			com_obviro_broadscope_monitor_MonitorGroupLockSQLUseChunk	 = createLockByTableSQLUseChunk();
		}
		return com_obviro_broadscope_monitor_MonitorGroupLockSQLUseChunk;
	}


    /**
 	* Returns the unlock by reference SQL, using class(table) name(original),
 	* primary key field name and the object OID
 	* 
 	*/
	protected String getUnLockByTableSQLUseOID() 
 	{
		// Unlock strings are cached the same way, one each for a single OID, an IN list and a
		// chunk.
		if (com_obviro_broadscope_monitor_MonitorGroupUnlockSQLUseOID == null) {
			com_obviro_broadscope_monitor_MonitorGroupUnlockSQLUseOID	 = createUnLockByTableSQLUseOID();
		}
		return com_obviro_broadscope_monitor_MonitorGroupUnlockSQLUseOID;
	}

	/**
 	*  Routine to return SQL for Un-Locking Objects For an IN statement
 	*/
	protected String getUnLockByTableSQLUseIN() 
 	{
		if (com_obviro_broadscope_monitor_MonitorGroupUnlockSQLUseIN == null) {
			com_obviro_broadscope_monitor_MonitorGroupUnlockSQLUseIN	 = createUnLockByTableSQLUseIN();
		}
		return com_obviro_broadscope_monitor_MonitorGroupUnlockSQLUseIN;
	}

	/**
 	*  Routine to return SQL for Un-Locking Objects given a chunk
 	*  of numabers
 	*/
	protected String getUnLockByTableSQLUseChunk() 
 	{
		if (com_obviro_broadscope_monitor_MonitorGroupUnlockSQLUseChunk == null) {
			com_obviro_broadscope_monitor_MonitorGroupUnlockSQLUseChunk	 = createUnLockByTableSQLUseChunk();
		}
		return com_obviro_broadscope_monitor_MonitorGroupUnlockSQLUseChunk;
	}

    /**
 	* Returns the delete by reference SQL, using class(table) name(original),
 	* primary key field name and the object id
 	* 
 	*/
	protected String getDeleteByTableSQLUseOID() 
 	{
		// Delete strings follow the same scheme: a single OID, an IN list or a chunk of OIDs.
		if (com_obviro_broadscope_monitor_MonitorGroupDeleteSQLUseOID == null) 
 		{
			com_obviro_broadscope_monitor_MonitorGroupDeleteSQLUseOID	 = createDeleteByTableSQLUseOID();
		}
		return com_obviro_broadscope_monitor_MonitorGroupDeleteSQLUseOID;
	}

	/**
 	*  Returns the SQL for object delete from this particular table
 	* 
 	*/
	protected String getDeleteByTableSQLUseIN() 
 	{
		if (com_obviro_broadscope_monitor_MonitorGroupDeleteSQLUseIN == null) 
 		{
			com_obviro_broadscope_monitor_MonitorGroupDeleteSQLUseIN	 = createDeleteByTableSQLUseIN();
		}
		return com_obviro_broadscope_monitor_MonitorGroupDeleteSQLUseIN;
	}

	/**
 	*  Returns the SQL for object delete from this particular table give a chunk
 	*  of oids
 	* 
 	*/
	protected String getDeleteByTableSQLUseChunk() 
 	{
		if (com_obviro_broadscope_monitor_MonitorGroupDeleteSQLUseChunk == null) 
 		{
			com_obviro_broadscope_monitor_MonitorGroupDeleteSQLUseChunk	 = createDeleteByTableSQLUseChunk();
		}
		return com_obviro_broadscope_monitor_MonitorGroupDeleteSQLUseChunk;
	}


    /**
 	* Returns the select-for-update SQL using the OID
	*/

	protected String getSelForUpdByTblUseOIDSQL() {
		// Select-for-update strings are cached per access style: OID, IN list, chunk and key.
		if (com_obviro_broadscope_monitor_MonitorGroupSelForUpdUseOID == null) {
			com_obviro_broadscope_monitor_MonitorGroupSelForUpdUseOID	 = createSelForUpdByTblUseOIDSQL();
		}
		return com_obviro_broadscope_monitor_MonitorGroupSelForUpdUseOID;
	}

	/**
 	* Returns the select-for-update SQL for an IN list of OIDs
 	*/
	protected String getSelForUpdByTblUseINSQL() {
		if (com_obviro_broadscope_monitor_MonitorGroupSelForUpdUseIN == null) {
			com_obviro_broadscope_monitor_MonitorGroupSelForUpdUseIN	 = createSelForUpdByTblUseINSQL();
		}
 		return com_obviro_broadscope_monitor_MonitorGroupSelForUpdUseIN;
	}

	protected String getSelForUpdByTblUseChunkSQL() {
		if (com_obviro_broadscope_monitor_MonitorGroupSelForUpdUseChunk == null) {
			com_obviro_broadscope_monitor_MonitorGroupSelForUpdUseChunk	 = createSelForUpdByTblUseChunkSQL();
		}
 		return com_obviro_broadscope_monitor_MonitorGroupSelForUpdUseChunk;
	}

	/**
 	* Uses the key For Locking
 	*/
	protected String getSelForUpdByTblUseKeySQL() {
		if (com_obviro_broadscope_monitor_MonitorGroupSelForUpdUseKey == null) {
			com_obviro_broadscope_monitor_MonitorGroupSelForUpdUseKey	 = createSelForUpdByTblUseKeySQL();
		}
		return com_obviro_broadscope_monitor_MonitorGroupSelForUpdUseKey;
	}


	/**
 	* Returns the SQL to query via OID upto a batch of 100 OIDs
	* 
 	*/
	protected String getSqlForQueryByOIDsInBatchOf100() {
		// Query strings come in pairs, one retrieving attribute values and an OID-only variant;
		// each is cached separately.
		if (com_obviro_broadscope_monitor_MonitorGroupSqlForQbOIDs == null) {
			com_obviro_broadscope_monitor_MonitorGroupSqlForQbOIDs	 = createSqlForQueryByOIDsInBatchOf100();
		}
		return com_obviro_broadscope_monitor_MonitorGroupSqlForQbOIDs;
	}

	/**
 	* Returns the SQL to query via OID upto a batch of 100 OIDs for OIDs only
	* 
 	*/
	protected String getOIDSqlForQueryByOIDsInBatchOf100() {
		if (com_obviro_broadscope_monitor_MonitorGroupOidOnlySqlForQbOIDs == null) {
			com_obviro_broadscope_monitor_MonitorGroupOidOnlySqlForQbOIDs	 = createOIDSqlForQueryByOIDsInBatchOf100();
		}
		return com_obviro_broadscope_monitor_MonitorGroupOidOnlySqlForQbOIDs;
	}

	/**
 	* Returns SQL to query using the key values -- If there is
	* a primary key or a unique column of this class
 	*/
	protected String getSqlForQueryByKey() {
		if (com_obviro_broadscope_monitor_MonitorGroupSqlForQbKey == null) {
			com_obviro_broadscope_monitor_MonitorGroupSqlForQbKey	 = createSqlForQueryByKey();
		}
		return com_obviro_broadscope_monitor_MonitorGroupSqlForQbKey;
	}

	/**
 	* Returns SQL to query using the key values -- If there is
	* a primary key or a unique column of this class for OIDs only
	* (no attribute retrieval)
 	*/
	protected String getOidOnlySqlForQueryByKey() {
		if (com_obviro_broadscope_monitor_MonitorGroupOidOnlySqlForQbKey == null) {
			com_obviro_broadscope_monitor_MonitorGroupOidOnlySqlForQbKey	 = createOidOnlySqlForQueryByKey();
		}
		return com_obviro_broadscope_monitor_MonitorGroupOidOnlySqlForQbKey;
	}

	/**
 	* Returns SQL to query using the OID value
 	*/
	protected String getSqlForQueryByOID() {
		if (com_obviro_broadscope_monitor_MonitorGroupSqlForQbOID == null) {
			com_obviro_broadscope_monitor_MonitorGroupSqlForQbOID	 = createSqlForQueryByOID();
		}
		return com_obviro_broadscope_monitor_MonitorGroupSqlForQbOID;
	}

	/**
 	* Returns SQL to query using the OID value for OIDS only (no attribute
	* retrieval)
 	*/
	protected String getOidOnlySqlForQueryByOID() {
		if (com_obviro_broadscope_monitor_MonitorGroupOidOnlySqlForQbOID == null) {
			com_obviro_broadscope_monitor_MonitorGroupOidOnlySqlForQbOID	 = createOidOnlySqlForQueryByOID();
		}
		return com_obviro_broadscope_monitor_MonitorGroupOidOnlySqlForQbOID;
	}

	/**
 	* Returns SQL to query using the Class name in this table
 	* as the Class name is stored against each object in this table
 	*/
	protected String getSqlForQueryByClass() {
		// The class-based queries also come as WOMax variants, each cached in its own field.
		if (com_obviro_broadscope_monitor_MonitorGroupSqlForQbClass == null) {
			com_obviro_broadscope_monitor_MonitorGroupSqlForQbClass	 = createSqlForQueryByClass();
		}
		return com_obviro_broadscope_monitor_MonitorGroupSqlForQbClass;
	}

	/**
 	* Returns SQL to query using the Class name in this table
 	* as the Class name is stored in Column of this table
 	*/
	protected String getSqlForQueryByClassWOMax() {
		if (com_obviro_broadscope_monitor_MonitorGroupSqlForQbClassWOMax == null) {
			com_obviro_broadscope_monitor_MonitorGroupSqlForQbClassWOMax	 = createSqlForQueryByClassWOMax();
		}
		return com_obviro_broadscope_monitor_MonitorGroupSqlForQbClassWOMax;
	}

	/**
 	* Returns SQL to query using the Class name in this table
 	* as the Class name is stored against each object in this table
 	* Only OIDs will be returned, not attribute values
 	*/
	protected String getOidOnlySqlForQueryByClass() {
		if (com_obviro_broadscope_monitor_MonitorGroupOidOnlySqlForQbClass == null) {
			com_obviro_broadscope_monitor_MonitorGroupOidOnlySqlForQbClass	= createOidOnlySqlForQueryByClass();
		}
		return com_obviro_broadscope_monitor_MonitorGroupOidOnlySqlForQbClass;
	}

	/**
 	* Returns SQL to query using the Class name in this table
 	* as the Class name is stored in a column in this table
 	* Only OIDs will be returned, not attribute values
 	*/
	protected String getOidOnlySqlForQueryByClassWOMax() {
		if (com_obviro_broadscope_monitor_MonitorGroupOidOnlySqlForQbClassWOMax == null) {
			com_obviro_broadscope_monitor_MonitorGroupOidOnlySqlForQbClassWOMax = createOidOnlySqlForQueryByClassWOMax();
		}
		return com_obviro_broadscope_monitor_MonitorGroupOidOnlySqlForQbClassWOMax;
	}


	/**
	 * Dangling-check SQL for a single bean, with the next method giving the form for several
	 * beans; both are cached like the others.
	 */
	protected String getCheckDanglingBeanSql() {
		if (com_obviro_broadscope_monitor_MonitorGroupCheckDanglingBeanSql == null) {
			com_obviro_broadscope_monitor_MonitorGroupCheckDanglingBeanSql = createCheckDanglingBeanSql();
		}
		return com_obviro_broadscope_monitor_MonitorGroupCheckDanglingBeanSql;
	}

	protected String getCheckDanglingBeansSql() {
		if (com_obviro_broadscope_monitor_MonitorGroupCheckDanglingBeansSql == null) {
			com_obviro_broadscope_monitor_MonitorGroupCheckDanglingBeansSql = createCheckDanglingBeansSql();
		}
		return com_obviro_broadscope_monitor_MonitorGroupCheckDanglingBeansSql;
	}
	public List<OWJDBCIndexEntry> getIndexEntries() {
		// Declares one index named pmmonitorgrouptbl_1 over the monitoroid column, taking its
		// prefix from tableName.
		List<OWJDBCIndexEntry> _entries = new ArrayList<OWJDBCIndexEntry>();
			   _entries.add(new OWJDBCIndexEntry(tableName+"_1",false,"monitoroid",null,null,null));
		return _entries;
	}
	public String getOriginalTableName() {
		// Returns the fixed original name; isTableNameOverridden below returns false to match,
		// since tableName and originalTableName hold the same value.
		return MonitorGroupJDBCHelper.originalTableName;
	}
	public boolean isTableNameOverridden() {
		return false;
	}
}
