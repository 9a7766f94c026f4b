/*
 * Maps MonitorGroup beans to rows of the pmmonitorgrouptbl table. On first use, initClassStaticSQL
 * builds the column lists, the select fragments and the insert and update statements into static
 * fields that every instance shares. The accessors build this SQL when the init flag is still
 * false. The column order set up there is the order used everywhere else: createObject reads
 * result-set columns in that order, and setParms binds prepared-statement parameters in it. Lock,
 * unlock, delete, select-for-update, query and dangling-check SQL come from the base class's
 * create methods and are cached in per-class static fields the first time they are requested.
 */
package com.obviro.broadscope.monitor;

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
 * <b>JDBC Helper class for bean MonitorGroup.</b>
 */

public class MonitorGroupMSJDBCHelper extends OWMySQLBaseJDBCHelper
		implements
			IOWCustomJDBCHelper70
{
	/**
	 * Returned by isAbstract, so the framework treats this bean class as concrete.
	 */
	public static final boolean abstractClass	= false;
	/**
	 * Value reported by getTableType.
	 */
	public static final int tableType		= 1;
	
	private String wscom_dorado_broadscope_monitor_MonitorGroup = null;
	/**
	 * Guards the one-time build in initClassStaticSQL and is also the object that method
	 * synchronizes on; it becomes TRUE only after both statements are assigned.
	 */
	private static Boolean com_obviro_broadscope_monitor_MonitorGroupStaticSQLInitFlag	= Boolean.FALSE;
	
	// key: attribute name, value: Integer max length
	private static TreeMap mlMapcom_dorado_broadscope_monitor_MonitorGroup	= new TreeMap();
	
	/**
	 * Equal to originalTableName, which makes isTableNameOverridden return false.
	 */
	public static final String tableName	= "pmmonitorgrouptbl";
	public static final String originalTableName	= "pmmonitorgrouptbl";
	/**
	 * Table name handed out by getJDBCCollTableName.
	 */
	public static final String collTableName	= "pmmonitorgrouptbl_c";
	/**
	 * Built lazily by getEncryptedAttribList from the parent's list; stays null until that first
	 * call.
	 */
	protected static volatile ArrayList com_obviro_broadscope_monitor_MonitorGroupEncAttribList	= null;
	
	/**
	 * The two class-specific columns ow_groupoid and ow_monitoroid, without the OID column or the
	 * common attributes.
	 */
	public static ArrayList com_obviro_broadscope_monitor_MonitorGroupAttribList	= null;
	/**
	 * Full column order: the OID column, then the two class columns, then the inherited common
	 * attributes; insert placeholders and the bindings in setParms follow this order.
	 */
	public static ArrayList com_obviro_broadscope_monitor_MonitorGroupAttribListAll	= null;
	/**
	 * Starts with a comma so it can be appended straight after the OID column in a select.
	 */
	public static String	com_obviro_broadscope_monitor_MonitorGroupAttribListSelect	= null;
	/**
	 * Ends in " from ", so a table name has to follow before the select can run.
	 */
	public static String	com_obviro_broadscope_monitor_MonitorGroupAttribListSelectAll	= null;
	public static String	com_obviro_broadscope_monitor_MonitorGroupInsertStatement	= null;
	public static String	com_obviro_broadscope_monitor_MonitorGroupUpdateStatement	= null;
	
	/**
	 * Each of the cached SQL strings from here down stays null until its getter first asks the
	 * base class to create it.
	 */
	private static String com_obviro_broadscope_monitor_MonitorGroupLockSQLUseOID	= null;
	private static String com_obviro_broadscope_monitor_MonitorGroupLockSQLUseIn	= null;
	private static String com_obviro_broadscope_monitor_MonitorGroupLockSQLUseChunk	= null;
	private static String com_obviro_broadscope_monitor_MonitorGroupUnlockSQLUseOID	= null;
	private static String com_obviro_broadscope_monitor_MonitorGroupUnlockSQLUseIN	= null;
	private static String com_obviro_broadscope_monitor_MonitorGroupUnlockSQLUseChunk	= null;
	private static String com_obviro_broadscope_monitor_MonitorGroupDeleteSQLUseOID	= null;
	private static String com_obviro_broadscope_monitor_MonitorGroupDeleteSQLUseIN	= null;
	private static String com_obviro_broadscope_monitor_MonitorGroupDeleteSQLUseChunk	= null;
	private static String com_obviro_broadscope_monitor_MonitorGroupSelForUpdUseOID	= null;
	private static String com_obviro_broadscope_monitor_MonitorGroupSelForUpdUseKey	= null;
	private static String com_obviro_broadscope_monitor_MonitorGroupSelForUpdUseKeyAck	= null;
	private static String com_obviro_broadscope_monitor_MonitorGroupSelForUpdUseIN	= null;
	private static String com_obviro_broadscope_monitor_MonitorGroupSelForUpdUseChunk	= null;
	private static String com_obviro_broadscope_monitor_MonitorGroupSqlForQbOIDs	= null;
	private static String com_obviro_broadscope_monitor_MonitorGroupOidOnlySqlForQbOIDs	= null;
	private static String com_obviro_broadscope_monitor_MonitorGroupSqlForQbKey	= null;
	private static String com_obviro_broadscope_monitor_MonitorGroupOidOnlySqlForQbKey	= null;
	private static String com_obviro_broadscope_monitor_MonitorGroupSqlForQbOID	= null;
	private static String com_obviro_broadscope_monitor_MonitorGroupOidOnlySqlForQbOID	= null;
	private static String com_obviro_broadscope_monitor_MonitorGroupSqlForQbClass	= null;
	private static String com_obviro_broadscope_monitor_MonitorGroupOidOnlySqlForQbClass	= null;
	private static String com_obviro_broadscope_monitor_MonitorGroupSqlForQbClassWOMax	= null;
	private static String com_obviro_broadscope_monitor_MonitorGroupOidOnlySqlForQbClassWOMax	= null;
	private static String com_obviro_broadscope_monitor_MonitorGroupCheckDanglingBeanSql	= null;
	private static String com_obviro_broadscope_monitor_MonitorGroupCheckDanglingBeansSql	= null;
	
	/**
	 * Passes the default locking-type value to the int constructor, which also fills in the table
	 * name.
	 */
	public MonitorGroupMSJDBCHelper()
	{
		// default locking type flags
		this( 768 );
	}
	
	/**
	 * Constructor passing the initialize flag on to the base helper.
	 * 
	 * @param pInitialize
	 */
	public MonitorGroupMSJDBCHelper(boolean pInitialize)
	{
		// Unlike the int constructor, this one leaves baseJDBCTableName as the base class set it.
		super(pInitialize);
	}
	
	public MonitorGroupMSJDBCHelper(int pLockingType)
	{
		super(pLockingType);
		
		// baseJDBCTableName may have been set to the name from parent class; change if needed.
		if( baseJDBCTableName == null )
		{
			// Set only when the base constructor left it null, so a name already set there is
			// kept.
			baseJDBCTableName = tableName;
		}
	}
	
	/**
	 * Builds all the static SQL for the class.
	 */
	@Override
	protected synchronized void initClassStaticSQL()
	{
		synchronized( com_obviro_broadscope_monitor_MonitorGroupStaticSQLInitFlag )
		{
			// Once the flag is TRUE, later calls return without rebuilding anything.
			if( com_obviro_broadscope_monitor_MonitorGroupStaticSQLInitFlag )
			{
				return;
			}
			
			// The parent's static SQL is built first, before the inherited common attribute lists
			// are read further down.
			if( !super.isClassStaticInitialized() )
			{
				super.initClassStaticSQL();
			}
			
			OWAttributeValuePair _avp = null;
			// The full list and the statement strings are reset before they are rebuilt.
			com_obviro_broadscope_monitor_MonitorGroupAttribListAll = new ArrayList(0);
			com_obviro_broadscope_monitor_MonitorGroupAttribListSelectAll = "";
			com_obviro_broadscope_monitor_MonitorGroupInsertStatement = "";
			com_obviro_broadscope_monitor_MonitorGroupUpdateStatement = "";
			
			// Because the OID column goes first, column 1 of a full select is the OID, which
			// createObject depends on.
			String _oidCol = "pmmonitorgrouptbl_oid";
			// Create the OID attribute.
			_avp = new OWAttributeValuePair( _oidCol, "VARCHAR" );
			com_obviro_broadscope_monitor_MonitorGroupAttribListAll.add(_avp);
			com_obviro_broadscope_monitor_MonitorGroupAttribListSelectAll = "Select " + _oidCol;
			
			// create the remaining attributes for the insert and update
			// statements.
			com_obviro_broadscope_monitor_MonitorGroupAttribList = new ArrayList(6);
			_avp = new OWAttributeValuePair( "ow_groupoid", "VARCHAR" );
			com_obviro_broadscope_monitor_MonitorGroupAttribList.add(_avp);
			_avp = new OWAttributeValuePair( "ow_monitoroid", "VARCHAR" );
			com_obviro_broadscope_monitor_MonitorGroupAttribList.add(_avp);
			// Appended after "Select pmmonitorgrouptbl_oid", this gives "Select
			// pmmonitorgrouptbl_oid, ow_groupoid, ow_monitoroid".
			com_obviro_broadscope_monitor_MonitorGroupAttribListSelect = ", ow_groupoid, ow_monitoroid";
			
			com_obviro_broadscope_monitor_MonitorGroupAttribListAll.addAll(com_obviro_broadscope_monitor_MonitorGroupAttribList);
			com_obviro_broadscope_monitor_MonitorGroupAttribListSelectAll = com_obviro_broadscope_monitor_MonitorGroupAttribListSelectAll + com_obviro_broadscope_monitor_MonitorGroupAttribListSelect;
			StringBuffer _b3 = new StringBuffer(200);
			com_obviro_broadscope_monitor_MonitorGroupAttribListSelectAll = com_obviro_broadscope_monitor_MonitorGroupAttribListSelectAll + _b3.toString();

			// The common attributes come last in both the list and the select text, after the two
			// class columns.
			com_obviro_broadscope_monitor_MonitorGroupAttribListAll.addAll(commonAttribList);
			com_obviro_broadscope_monitor_MonitorGroupAttribListSelectAll = com_obviro_broadscope_monitor_MonitorGroupAttribListSelectAll + commonAttribListForSelect + " from ";
			
			// Both statement texts are built in a single pass over the full list.
			StringBuffer _insBuf = new StringBuffer(500);
			StringBuffer _updBuf = new StringBuffer(500);
			boolean _first = true;
			boolean _addSeparator = false;
			_insBuf.append("Insert into ");
			_insBuf.append(tableName);
			_insBuf.append("(");

			_updBuf.append("Update ");
			_updBuf.append(tableName);
			_updBuf.append(" Set ");
			// Neither the seq column nor the OID column is ever assigned by the update statement.
			String _seqAttribName = "pmmonitorgrouptbl_seq";
			String _oidAttribName = "pmmonitorgrouptbl_oid";

			// Every column goes into the insert column list, but the update SET list skips the seq
			// and OID columns. For oid, groupoid, monitoroid the update begins "Update
			// pmmonitorgrouptbl Set ow_groupoid = ?, ow_monitoroid = ?".
			for( Iterator _it = com_obviro_broadscope_monitor_MonitorGroupAttribListAll.iterator(); _it.hasNext(); )
			{
				if( _first )
				{
					_first = false;
				}
				else
				{
					_insBuf.append(", ");
				}
				_avp = (OWAttributeValuePair)_it.next();
				_insBuf.append( _avp.getAttributeName() );
				// Don't include the seq attribute
				// Don't include the oid attribute
				if( !_avp.getAttributeName().equals( _seqAttribName ) &&
					!_avp.getAttributeName().equals( _oidAttribName )
				)
				{
					// The update uses its own separator flag because the first column (the OID) is
					// skipped there; reusing _first would put a comma before ow_groupoid.
					if( _addSeparator )
					{
						_updBuf.append(", ");
					}
					else
					{
						_addSeparator = true;
					}
					_updBuf.append( _avp.getAttributeName() );
					_updBuf.append( " = ?" );
				}
			}
			
			_insBuf.append(") values (");
			_first = true;
			// One placeholder per column in the full list. With the OID, two class columns and n
			// common attributes, the statement gets 3 + n question marks.
			for( int i = 0; i < com_obviro_broadscope_monitor_MonitorGroupAttribListAll.size(); i++ )
			{
				if( _first )
				{
					_first = false;
				}
				else
				{
					_insBuf.append(", ");
				}
				_insBuf.append("?");
			}
			
			_insBuf.append(")");

			// The WHERE clause becomes "pmmonitorgrouptbl_oid = ?", so the OID is the final
			// parameter of an update; setParms binds it last for beans that are not new.
			_updBuf.append( " where " );
			_updBuf.append( tableName );
			_updBuf.append( "_oid = ?" );

			com_obviro_broadscope_monitor_MonitorGroupInsertStatement = _insBuf.toString();
			com_obviro_broadscope_monitor_MonitorGroupUpdateStatement = _updBuf.toString();
			// The flag is set only after both statements are assigned, so callers that check it
			// see complete SQL.
			com_obviro_broadscope_monitor_MonitorGroupStaticSQLInitFlag = Boolean.TRUE;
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
	 * Returns the table names of the parent classes plus this class's table.
	 */
	@Override
	public ArrayList getJDBCTableNames()
	{
		// A null list from the parent is replaced with an empty one. This table's name is added
		// after the parent's names, so parent tables come first.
		ArrayList _superList = super.getJDBCTableNames();
		if( _superList == null )
		{
			_superList = new ArrayList();
		}
		_superList.add( tableName );
		return _superList;
	}

	public boolean isBOMCompatible()
	{
		return true;
	}

	/**
     * This method will create a bean instance from the current resultset->
     * beware that any changes to pPosition are done in this routine and are
     * therefore visible outside of the routine
     * 
     * @param pConn java.sql.Connection
     * @param pRtnObj
     *            - flag indicating whether to return bean
     * @param pToBeRetrieved
     *            - attribute list to be retrieve, NULL - all attribs
     * @param pIsEntry
     *            - whether column one is an OID
     * @exception Exception
     *                standard Java exception
     */
    public Object createObject( Connection pConn, IOWBean pOWBean, ResultSet pRS, int pPos, boolean pRtnObj, 
                                       ArrayList pToBeRetrieved, boolean pIsEntry ) 
      throws Exception
    {
		// When no bean is wanted, only column 1 is read, as an OID; pPos and the other arguments
		// are ignored.
		if( !pRtnObj )
        {
            return new OWOID( pRS.getString( 1 ) );
        }

		MonitorGroup _aBean = null;
        // A bean passed in is filled in place; otherwise a new MonitorGroup is created from its
        // class name through OWUtility.
        if( pOWBean == null )
        {
			_aBean = (MonitorGroup) OWUtility.newInstance( "com.obviro.broadscope.monitor.MonitorGroup" );
        }
        else
        {
            _aBean = (MonitorGroup) pOWBean;
        }
		
		String _tmpStr = null;
        String _oid = null;
        // set Plain vanilla attributes
		if( pIsEntry )
        {
            collTypes = null;

            _aBean.setNeedsData( this, false );
            // pPos is incremented before each read, so it names the column before the first one
            // read. With pPos 0, the OID comes from column 1, GroupOID from 2 and MonitorOID from
            // 3.
            _oid = pRS.getString( ++pPos );
			// A handle is set only when the bean has none, so a bean passed in keeps the handle it
			// already has.
			if( _aBean.getHandle( true ) == null )
            {
                _aBean.setHandle( this, new OWOID( _oid ) );
            }
        }
		
		// These two reads follow the class-column order of the full select: ow_groupoid, then
		// ow_monitoroid.
		_aBean.setGroupOID( pRS.getString( ++pPos ), false, this );
		_aBean.setMonitorOID( pRS.getString( ++pPos ), false, this );
        // set common attributes
		setCommonAttribsIntoOWBean( pRS, _aBean, pPos );
		if( pIsEntry )
        {
            collTypes = null;

            // Once all attributes are loaded, keyed beans have their key recomputed. The bean is
            // then marked not new, so setParms later binds it for an update rather than an insert.
            if( _aBean.isKeyed() )
            {
                _aBean.updateKEY();
            }
            _aBean.setNewInstance( this, false );
        }
		
		return _aBean;
	}

	/**
	 * Returns the insert prepared SQL string for pOWBean.
	 */
	public String prepareInsertStatement(IOWBean pOWBean, StringBuffer pBuffer, boolean pIsEntry) 
		throws SQLException, Exception
	{
		// Builds the static SQL on first use; after that the cached insert text is returned and
		// the buffer and bean arguments are not used.
		if( !com_obviro_broadscope_monitor_MonitorGroupStaticSQLInitFlag )
		{
			initClassStaticSQL();
		}
		return com_obviro_broadscope_monitor_MonitorGroupInsertStatement;
	}
	
	/**
	 * Returns the update prepared SQL string for pOWBean.
	 */
	public String prepareUpdateStatement( IOWBean pOWBean, StringBuffer pBuffer,
												 boolean pIsEntry ) 
		throws SQLException, Exception
	{
		// Same lazy build as for insert; the update text ends with the OID parameter of the WHERE
		// clause.
		if( !com_obviro_broadscope_monitor_MonitorGroupStaticSQLInitFlag )
		{
			initClassStaticSQL();
		}
		return com_obviro_broadscope_monitor_MonitorGroupUpdateStatement;
	}
	
	/**
     * Here we set all the attributes as per the Insert/Update SQL constructed
     * above.<BR>
     * For updates the OID is bound last, for the where clause.
     * 
     * @param pOWBean
     *            IOWBean - the bean
     * @param pStatement
     *            PreparedStatement
     * @param pDate
     *            java.util.Date
     * @param pUserID
     *            String - userid
     * @param pIsEntry
     *            boolean - whether column one is an OID
     * @exception SQLException
     *                standard Java exception
     * @return int - Statement count at exit
     * @exception Exception
     *                standard Java exception
     */
    public int setParms( Connection pConn, IOWBean pOWBean, PreparedStatement pStatement, 
                               Date pDate, String pUserID, String pSessionID, boolean pIsEntry,
                               int pCount, Map pBindObjects, Statement pState, StringBuffer pParmBuffer ) 
      throws SQLException, Exception
    {
		// _count is the index of the last bound parameter, and every bind pre-increments it; the
		// first bind uses pCount + 1.
		int _count = pCount;
        OWJDBCTreeMapNode _mapNode = null;
		MonitorGroup _aBean = (MonitorGroup) pOWBean;
        if( pIsEntry )
        {
			if( _aBean.isNewInstance() )
            {
                // First attribute is the OID. If from update, its set at the
                // end.
                pStatement.setString( ++_count, _aBean.getHandle().getOID() );
            }
            // These bean flags are cleared whenever an entry is bound, whether it is new or not.
            _aBean.setBinary( false, this );
            _aBean.setOWVectorEntry( false, this );
            _aBean.setOWHashtableEntry( false, this );
        }
        
		// Values longer than 150 characters are cut to their first 150, matching the limits in the
		// max-length map. A 200-character GroupOID binds characters 0 to 149; null is bound as is.
		if( _aBean.getGroupOID() != null && _aBean.getGroupOID().length() > 150 )
        {
			pStatement.setString( ++_count, _aBean.getGroupOID().substring( 0, 150 ) );
        }
        else
        {
			pStatement.setString( ++_count, _aBean.getGroupOID() );
        }
		// MonitorOID gets the same 150-character cut, bound in the next parameter slot after
		// GroupOID.
		if( _aBean.getMonitorOID() != null && _aBean.getMonitorOID().length() > 150 )
        {
			pStatement.setString( ++_count, _aBean.getMonitorOID().substring( 0, 150 ) );
        }
        else
        {
			pStatement.setString( ++_count, _aBean.getMonitorOID() );
        }

		// New beans get the insert-style common bindings, matching the insert column order.
		// Existing beans get the update-style bindings and then their OID, which fills the WHERE
		// parameter. For an update: GroupOID at 1, MonitorOID at 2, the common attributes next,
		// the OID last.
		if( pIsEntry )
        {
			if( pOWBean.isNewInstance() )
            {
				_count = setCommonAttribsIntoPreparedSQL( _aBean, pStatement, pDate, pUserID, pSessionID, _count, pBindObjects, pParmBuffer );
            }
            else
            {
				_count = setCommonAttribsForPreparedUpdateSQL( _aBean, pStatement, pDate,
																			pUserID, pSessionID, _count, 
																			pBindObjects, pParmBuffer );
                pStatement.setString( ++_count, _aBean.getHandle().getOID() );
            }
        }
        // Returns the index of the last parameter bound, so a caller can carry on binding from
        // there.
        return _count;
    }
	
	/**
     * has the class static initialized
     * 
     * @return boolean
     */
	@Override
	public boolean isClassStaticInitialized()
	{
		// Reports only this class's flag; the parent's state is checked separately inside
		// initClassStaticSQL.
		return com_obviro_broadscope_monitor_MonitorGroupStaticSQLInitFlag.booleanValue();
	}
	
	/**
     * Tells whether this class is abstract, as given by the "abstractClass"
     * constant.
     * 
     * @return boolean
     */
    public boolean isAbstract()
    {
        return abstractClass;
    }
	
	/**
     * Is this class a non-table class?
     * 
     * @return boolean
     */
    public boolean isNoTableClass()
    {
        return false;
    }
	
	/**
     * This method will return the attribut list in an arrayList. This helps in
     * preparing SQL statements.
     * 
     * @param pEntry
     *            boolean - true implies retrieve the OID as well
     * @return array list
     */
    public ArrayList getAttribList(boolean pEntry)
    {
		// With pEntry the result is the full list (OID, class columns, common attributes); without
		// it, only the two class columns.
		if( !com_obviro_broadscope_monitor_MonitorGroupStaticSQLInitFlag )
        {
            initClassStaticSQL();
        }

        if( pEntry )
        {
			return com_obviro_broadscope_monitor_MonitorGroupAttribListAll;
        }
		return com_obviro_broadscope_monitor_MonitorGroupAttribList;
	}
	
	/**
     * This method will return the attribut count.
     * 
     * @param pEntry
     *            boolean - true implies retrieve the OID as well
     * @return int
     */
	public int getAttribsCount(boolean pEntry)
	{
		// The counts follow the lists: 3 plus the number of common attributes with pEntry, 2
		// without.
		if( !com_obviro_broadscope_monitor_MonitorGroupStaticSQLInitFlag )
        {
            initClassStaticSQL();
        }

        if( pEntry )
        {
			return com_obviro_broadscope_monitor_MonitorGroupAttribListAll.size();
        }
		return com_obviro_broadscope_monitor_MonitorGroupAttribList.size();
    }

	/**
     * This method will return the attribute list that can be used in an SQL
     * select statement.
     * 
     * @param pEntry
     *            boolean - true implies the full select including the OID
     * @return String
     */
    public String getAttribListForSelect(boolean pEntry)
    {
		// Without pEntry the result is the fragment with a leading comma, not a complete select.
		if( !com_obviro_broadscope_monitor_MonitorGroupStaticSQLInitFlag )
        {
            initClassStaticSQL();
        }

        if( pEntry )
        {
			return com_obviro_broadscope_monitor_MonitorGroupAttribListSelectAll;
        }
		return com_obviro_broadscope_monitor_MonitorGroupAttribListSelect;
	}
	
	/**
     * Returns the encrypted attributes of this class; this class adds none of
     * its own to those of the parent class.
     * 
     * @return ArrayList of AttributeEncryption objects
     */
    @Override
    public ArrayList getEncryptedAttribList()
    {
        // The parent's entries are copied into a new list that is kept in the volatile field;
        // later calls return that same list.
        if( com_obviro_broadscope_monitor_MonitorGroupEncAttribList == null )
        {
			ArrayList _encList = new ArrayList(10);
			_encList.addAll(super.getEncryptedAttribList());
			com_obviro_broadscope_monitor_MonitorGroupEncAttribList = _encList;
        }
        
		return com_obviro_broadscope_monitor_MonitorGroupEncAttribList;
	}
	
	public static void initMaxLenMap()
	{
		// Returns at once when the map is already filled; the dummy entry with value 0 keeps the
		// map non-empty after filling.
		if( mlMapcom_dorado_broadscope_monitor_MonitorGroup.size() > 0 ) return;
		synchronized ( mlMapcom_dorado_broadscope_monitor_MonitorGroup )
		{
			mlMapcom_dorado_broadscope_monitor_MonitorGroup.put( MAX_LEN_MAP_DUMMY,	new Integer( 0 ) );

			// These lengths match the 150-character truncation applied in setParms.
			mlMapcom_dorado_broadscope_monitor_MonitorGroup.put( "GroupOID" , new Integer( 150 ) );
			mlMapcom_dorado_broadscope_monitor_MonitorGroup.put( "MonitorOID" , new Integer( 150 ) );
			
		}
	}
	
	@Override
	protected int getMaxLenByAttrib( String pName )
	{
		// Fills the map on first lookup. Names not in this map are passed to the parent, so
		// "GroupOID" yields 150 while any other name gets the parent's answer.
		if( mlMapcom_dorado_broadscope_monitor_MonitorGroup.size() == 0 ) initMaxLenMap();
		
		Object _maxLen = mlMapcom_dorado_broadscope_monitor_MonitorGroup.get( pName );
		if( _maxLen == null ) return super.getMaxLenByAttrib( pName );
		return ((Integer) _maxLen).intValue();
	}
	
	/**
	 * From here on, each getter returns its cached static string, calling the matching base-class
	 * create method only while the cache is still null.
	 */
	protected String getLockByTableSQLUseOID()
	{
		if( com_obviro_broadscope_monitor_MonitorGroupLockSQLUseOID == null )
		{
			com_obviro_broadscope_monitor_MonitorGroupLockSQLUseOID = createLockByTableSQLUseOID();
		}
		return com_obviro_broadscope_monitor_MonitorGroupLockSQLUseOID;
	}
	
	protected String getLockByTableSQLUseIN()
	{
		if( com_obviro_broadscope_monitor_MonitorGroupLockSQLUseIn == null )
		{
			com_obviro_broadscope_monitor_MonitorGroupLockSQLUseIn = createLockByTableSQLUseIN();
		}
		return com_obviro_broadscope_monitor_MonitorGroupLockSQLUseIn;
	}
	
	protected String getLockByTableSQLUseChunk()
	{
		if( com_obviro_broadscope_monitor_MonitorGroupLockSQLUseChunk == null )
		{
			com_obviro_broadscope_monitor_MonitorGroupLockSQLUseChunk = createLockByTableSQLUseChunk();
		}
		return com_obviro_broadscope_monitor_MonitorGroupLockSQLUseChunk;
	}
	
	protected String getUnLockByTableSQLUseOID()
	{
		if( com_obviro_broadscope_monitor_MonitorGroupUnlockSQLUseOID == null )
		{
			com_obviro_broadscope_monitor_MonitorGroupUnlockSQLUseOID = createUnLockByTableSQLUseOID();
		}
		return com_obviro_broadscope_monitor_MonitorGroupUnlockSQLUseOID;
	}
	
	protected String getUnLockByTableSQLUseIN()
	{
		if( com_obviro_broadscope_monitor_MonitorGroupUnlockSQLUseIN == null )
		{
			com_obviro_broadscope_monitor_MonitorGroupUnlockSQLUseIN = createUnLockByTableSQLUseIN();
		}
		return com_obviro_broadscope_monitor_MonitorGroupUnlockSQLUseIN;
	}
	
	protected String getUnLockByTableSQLUseChunk()
	{
		if( com_obviro_broadscope_monitor_MonitorGroupUnlockSQLUseChunk == null )
		{
			com_obviro_broadscope_monitor_MonitorGroupUnlockSQLUseChunk = createUnLockByTableSQLUseChunk();
		}
		return com_obviro_broadscope_monitor_MonitorGroupUnlockSQLUseChunk;
	}
	
	/**
	 * Delete SQL is cached in three forms (by OID, by IN list, by chunk), just like lock and
	 * unlock.
	 */
	protected String getDeleteByTableSQLUseOID()
	{
		if( com_obviro_broadscope_monitor_MonitorGroupDeleteSQLUseOID == null )
		{
			com_obviro_broadscope_monitor_MonitorGroupDeleteSQLUseOID = createDeleteByTableSQLUseOID();
		}
		return com_obviro_broadscope_monitor_MonitorGroupDeleteSQLUseOID;
	}
	
	protected String getDeleteByTableSQLUseIN()
	{
		if( com_obviro_broadscope_monitor_MonitorGroupDeleteSQLUseIN == null )
		{
			com_obviro_broadscope_monitor_MonitorGroupDeleteSQLUseIN = createDeleteByTableSQLUseIN();
		}
		return com_obviro_broadscope_monitor_MonitorGroupDeleteSQLUseIN;
	}
	
	protected String getDeleteByTableSQLUseChunk()
	{
		if( com_obviro_broadscope_monitor_MonitorGroupDeleteSQLUseChunk == null )
		{
			com_obviro_broadscope_monitor_MonitorGroupDeleteSQLUseChunk = createDeleteByTableSQLUseChunk();
		}
		return com_obviro_broadscope_monitor_MonitorGroupDeleteSQLUseChunk;
	}
	
	/**
	 * The select-for-update strings are cached the same way; the key and key-ack fields declared
	 * above are not filled by any of these getters.
	 */
	protected String getSelForUpdByTblUseOIDSQL()
	{
		if (com_obviro_broadscope_monitor_MonitorGroupSelForUpdUseOID == null)
		{
			com_obviro_broadscope_monitor_MonitorGroupSelForUpdUseOID = createSelForUpdByTblUseOIDSQL();
		}
		return com_obviro_broadscope_monitor_MonitorGroupSelForUpdUseOID;
	}
	
	protected String getSelForUpdByTblUseINSQL() {
		if (com_obviro_broadscope_monitor_MonitorGroupSelForUpdUseIN == null)
		{
			com_obviro_broadscope_monitor_MonitorGroupSelForUpdUseIN = createSelForUpdByTblUseINSQL();
		}
		return com_obviro_broadscope_monitor_MonitorGroupSelForUpdUseIN;
	}
	
	protected String getSelForUpdByTblUseChunkSQL() {
		if (com_obviro_broadscope_monitor_MonitorGroupSelForUpdUseChunk == null)
		{
			com_obviro_broadscope_monitor_MonitorGroupSelForUpdUseChunk = createSelForUpdByTblUseChunkSQL();
		}
		return com_obviro_broadscope_monitor_MonitorGroupSelForUpdUseChunk;
	}
	
	protected String getSelForUpdByTblUseKeySQL()
	{
		if (com_obviro_broadscope_monitor_MonitorGroupSelForUpdUseKey == null)
		{
			com_obviro_broadscope_monitor_MonitorGroupSelForUpdUseKey = createSelForUpdByTblUseKeySQL();
		}
		return com_obviro_broadscope_monitor_MonitorGroupSelForUpdUseKey;
	}
	
	/**
	 * The query strings come in pairs: one selects full rows, the other OIDs only, each cached on
	 * first call.
	 */
	protected String getSqlForQueryByOIDsInBatchOf100()
	{
		if( com_obviro_broadscope_monitor_MonitorGroupSqlForQbOIDs == null )
		{
			com_obviro_broadscope_monitor_MonitorGroupSqlForQbOIDs = createSqlForQueryByOIDsInBatchOf100();
		}
		return com_obviro_broadscope_monitor_MonitorGroupSqlForQbOIDs;
	}
	
	protected String getOIDSqlForQueryByOIDsInBatchOf100()
	{
		if( com_obviro_broadscope_monitor_MonitorGroupOidOnlySqlForQbOIDs == null )
		{
			com_obviro_broadscope_monitor_MonitorGroupOidOnlySqlForQbOIDs = createOIDSqlForQueryByOIDsInBatchOf100();
		}
		return com_obviro_broadscope_monitor_MonitorGroupOidOnlySqlForQbOIDs;
	}
	
	protected String getSqlForQueryByKey()
	{
		if( com_obviro_broadscope_monitor_MonitorGroupSqlForQbKey == null )
		{
			com_obviro_broadscope_monitor_MonitorGroupSqlForQbKey = createSqlForQueryByKey();
		}
		return com_obviro_broadscope_monitor_MonitorGroupSqlForQbKey;
	}
	
	protected String getOidOnlySqlForQueryByKey()
	{
		if( com_obviro_broadscope_monitor_MonitorGroupOidOnlySqlForQbKey == null )
		{
			com_obviro_broadscope_monitor_MonitorGroupOidOnlySqlForQbKey = createOidOnlySqlForQueryByKey();
		}
		return com_obviro_broadscope_monitor_MonitorGroupOidOnlySqlForQbKey;
	}
	
	protected String getSqlForQueryByOID()
	{
		if( com_obviro_broadscope_monitor_MonitorGroupSqlForQbOID == null )
		{
			com_obviro_broadscope_monitor_MonitorGroupSqlForQbOID = createSqlForQueryByOID();
		}
		return com_obviro_broadscope_monitor_MonitorGroupSqlForQbOID;
	}
	
	protected String getOidOnlySqlForQueryByOID()
	{
		if( com_obviro_broadscope_monitor_MonitorGroupOidOnlySqlForQbOID == null )
		{
			com_obviro_broadscope_monitor_MonitorGroupOidOnlySqlForQbOID = createOidOnlySqlForQueryByOID();
		}
		return com_obviro_broadscope_monitor_MonitorGroupOidOnlySqlForQbOID;
	}
	
	protected String getSqlForQueryByClass()
	{
		if( com_obviro_broadscope_monitor_MonitorGroupSqlForQbClass == null )
		{
			com_obviro_broadscope_monitor_MonitorGroupSqlForQbClass = createSqlForQueryByClass();
		}
		return com_obviro_broadscope_monitor_MonitorGroupSqlForQbClass;
	}
	
	protected String getSqlForQueryByClassWOMax()
	{
		if( com_obviro_broadscope_monitor_MonitorGroupSqlForQbClassWOMax == null )
		{
			com_obviro_broadscope_monitor_MonitorGroupSqlForQbClassWOMax = createSqlForQueryByClassWOMax();
		}
		return com_obviro_broadscope_monitor_MonitorGroupSqlForQbClassWOMax;
	}
	
	protected String getOidOnlySqlForQueryByClass()
	{
		if( com_obviro_broadscope_monitor_MonitorGroupOidOnlySqlForQbClass == null )
		{
			com_obviro_broadscope_monitor_MonitorGroupOidOnlySqlForQbClass = createOidOnlySqlForQueryByClass();
		}
		return com_obviro_broadscope_monitor_MonitorGroupOidOnlySqlForQbClass;
	}
	
	protected String getOidOnlySqlForQueryByClassWOMax()
	{
		if( com_obviro_broadscope_monitor_MonitorGroupOidOnlySqlForQbClassWOMax == null )
		{
			com_obviro_broadscope_monitor_MonitorGroupOidOnlySqlForQbClassWOMax = createOidOnlySqlForQueryByClassWOMax();
		}
		return com_obviro_broadscope_monitor_MonitorGroupOidOnlySqlForQbClassWOMax;
	}
	
	/**
	 * The single-bean and multi-bean dangling checks are cached separately.
	 */
	protected String getCheckDanglingBeanSql()
	{
		if( com_obviro_broadscope_monitor_MonitorGroupCheckDanglingBeanSql == null )
		{
			com_obviro_broadscope_monitor_MonitorGroupCheckDanglingBeanSql = createCheckDanglingBeanSql();
		}
		return com_obviro_broadscope_monitor_MonitorGroupCheckDanglingBeanSql;
	}
	
	protected String getCheckDanglingBeansSql()
	{
		if( com_obviro_broadscope_monitor_MonitorGroupCheckDanglingBeansSql == null )
		{
			com_obviro_broadscope_monitor_MonitorGroupCheckDanglingBeansSql = createCheckDanglingBeansSql();
		}
		return com_obviro_broadscope_monitor_MonitorGroupCheckDanglingBeansSql;
	}
	
	/**
     * This method returns the table type of the class.
     * 
     * @return int tableType
     */
    public int getTableType()
    {
        return tableType;
    }
	
	/**
     * Returns the indexes to create for this class's table.
     *  
     * @return list of OWJDBCIndexEntry
     */
	public List<OWJDBCIndexEntry> getIndexEntries()
	{
		// Returns a new list each call with one entry, named pmmonitorgrouptbl_1, over the
		// monitoroid column.
		List<OWJDBCIndexEntry> _entries = new ArrayList<OWJDBCIndexEntry>();
		_entries.add( new OWJDBCIndexEntry("pmmonitorgrouptbl_1", false, "monitoroid",
						null, null, null));
		return _entries;
	}

	/**
	 * This method returns the original table name that this class was associated
	 * with.
	 * 
	 */
	public String getOriginalTableName()
	{
		return originalTableName;
	}

	/**
	 * This method returns whether the jdbc table name was overridden.
	 */
	public boolean isTableNameOverridden()
	{
		// Both constants hold the same name, so this returns false.
		return !(tableName.equals(originalTableName));
	}
}
