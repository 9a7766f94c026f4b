/*
 * Maps SeedMonitor beans to and from rows of the pmseedmonitor table, on top of the MySQL base
 * helper. initClassStaticSQL builds, into static fields shared by every instance, the column
 * lists, the select fragment and the insert and update SQL; the prepare and getAttrib methods
 * build them lazily before returning them. setParms binds bean values in that same column order,
 * and createObject reads a row back in that order. Dates span two columns: a timestamp with no
 * sub-second part, plus an int holding the milliseconds. Long strings are cut to their column
 * widths before binding. The remaining SQL getters cache strings built by the base class's create
 * methods.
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
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**=====================================================================
*
* An implementation of the IOWJDBCHelper interface for the
* SeedMonitor class.
*
*=====================================================================*/

public class SeedMonitorMSJDBCHelper
	extends OWMySQLBaseJDBCHelper
	implements IOWCustomJDBCHelper70
{
	/**
	 * Returned by both isAbstract and isNoTableClass, so this helper reports a concrete class that
	 * has its own table.
	 */
	public static final boolean abstractClass = false ;
	/**
	 * Returned as-is by getTableType.
	 */
	public static final int tableType = 1 ;

	// "wscom_dorado_broadscope_monitor_SeedMonitor" is used to temporary store the truncated string. 
	private String wscom_dorado_broadscope_monitor_SeedMonitor = null ;

	/** A flag indicating whether or not the SQL strings have been intialized. */
	private static Boolean com_obviro_broadscope_monitor_SeedMonitorStaticSQLInitFlag = Boolean.FALSE ;

	/** Maxlen Map 
	  * starts empty and is filled by initMaxLenMap on first use. */
	private static TreeMap mlMapcom_dorado_broadscope_monitor_SeedMonitor = new TreeMap() ;

	/** The name of the database table where objects of this class are stored. */
	public static final String tableName = "pmseedmonitor";

	/** The original table name, returned by getOriginalTableName. */
	public static final String originalTableName = "pmseedmonitor";
	/**
	 * Collection table name, returned by getJDBCCollTableName.
	 */
	public static final String collTableName = "pmseedmonitor_c" ;

	/** List of attributes to be encrypted */
	protected static volatile ArrayList com_obviro_broadscope_monitor_SeedMonitorEncAttribList = null ;
	
	/** List of attributes for this class. */
	public static ArrayList com_obviro_broadscope_monitor_SeedMonitorAttribList = null ;
/**
 * Entry column list: the oid column, then the nine SeedMonitor attributes, then the base class's
 * common attributes. It is returned when pEntry is true.
 */
public static ArrayList com_obviro_broadscope_monitor_SeedMonitorAttribListAll = null ;

	/** String used to get the attributed for this class in the order specified by attribList. */
	public static String com_obviro_broadscope_monitor_SeedMonitorAttribListSelect = null ;
/**
 * Built as "Select pmseedmonitor_oid" plus the attribute fragment plus the common columns. It ends
 * in " from ", so the table name still has to follow it.
 */
public static String com_obviro_broadscope_monitor_SeedMonitorAttribListSelectAll = null ;
	/** SQL statement for inserting instances of this class. */
	public static String com_obviro_broadscope_monitor_SeedMonitorInsertStatement = null;
	/** SQL statement for updating inserting instances of this class. */
	public static String com_obviro_broadscope_monitor_SeedMonitorUpdateStatement = null;

	/** SQL statement for locking the table instances of this class. */
	private static String com_obviro_broadscope_monitor_SeedMonitorLockSQLUseOID = null;
	/**
	 * The IN and chunk variants are built on demand by their getters, just like the OID variant.
	 */
	private static String com_obviro_broadscope_monitor_SeedMonitorLockSQLUseIn = null;
	private static String com_obviro_broadscope_monitor_SeedMonitorLockSQLUseChunk = null;

	/** SQL statement for unlocking the table instances of this class. */
	private static String com_obviro_broadscope_monitor_SeedMonitorUnlockSQLUseOID = null;
	/**
	 * Built lazily by getUnLockByTableSQLUseIN.
	 */
	private static String com_obviro_broadscope_monitor_SeedMonitorUnlockSQLUseIN = null ;
	private static String com_obviro_broadscope_monitor_SeedMonitorUnlockSQLUseChunk = null ;

	/** SQL statement for deleting the table instances of this class. */
	private static String com_obviro_broadscope_monitor_SeedMonitorDeleteSQLUseOID= null ;
	/**
	 * Built lazily by getDeleteByTableSQLUseIN.
	 */
	private static String com_obviro_broadscope_monitor_SeedMonitorDeleteSQLUseIN = null ;
	private static String com_obviro_broadscope_monitor_SeedMonitorDeleteSQLUseChunk = null ;

	/** SQL statement for selecting for update the table instances of this class. */
	private static String com_obviro_broadscope_monitor_SeedMonitorSelForUpdUseOID= null ;
	/**
	 * Built lazily by getSelForUpdByTblUseKeySQL.
	 */
	private static String com_obviro_broadscope_monitor_SeedMonitorSelForUpdUseKey= null ;
	private static String com_obviro_broadscope_monitor_SeedMonitorSelForUpdUseKeyAck= null ;
	private static String com_obviro_broadscope_monitor_SeedMonitorSelForUpdUseIN = null ;
	private static String com_obviro_broadscope_monitor_SeedMonitorSelForUpdUseChunk = null ;

	/** SQL statement for querying instances of this class by OIDs in batches of 100. */
	private static String com_obviro_broadscope_monitor_SeedMonitorSqlForQbOIDs = null;
	/**
	 * Same batch query, but returns only OIDs. Built lazily by
	 * getOIDSqlForQueryByOIDsInBatchOf100.
	 */
	private static String com_obviro_broadscope_monitor_SeedMonitorOidOnlySqlForQbOIDs = null;

	/** SQL statement for querying instances of this class by key. */
	private static String com_obviro_broadscope_monitor_SeedMonitorSqlForQbKey = null;
	/**
	 * OID-only form of the by-key query.
	 */
	private static String com_obviro_broadscope_monitor_SeedMonitorOidOnlySqlForQbKey = null;

	/** SQL statement for querying instances of this class by OID. */
	private static String com_obviro_broadscope_monitor_SeedMonitorSqlForQbOID = null;
	/**
	 * OID-only form of the by-OID query.
	 */
	private static String com_obviro_broadscope_monitor_SeedMonitorOidOnlySqlForQbOID = null;

	/** SQL statement for querying instances of this class by class. */
	private static String com_obviro_broadscope_monitor_SeedMonitorSqlForQbClass = null;
	/**
	 * OID-only form of the by-class query.
	 */
	private static String com_obviro_broadscope_monitor_SeedMonitorOidOnlySqlForQbClass = null;

	/** SQL statement for querying instances of this class by class, without max. */
	private static String com_obviro_broadscope_monitor_SeedMonitorSqlForQbClassWOMax = null;
	/**
	 * OID-only form of the by-class query without max.
	 */
	private static String com_obviro_broadscope_monitor_SeedMonitorOidOnlySqlForQbClassWOMax = null;

	/** Used by checkForDanglingBean */
	private static String com_obviro_broadscope_monitor_SeedMonitorCheckDanglingBeanSql = null ;

	/** Used by checkForDanglingBeans */
	private static String com_obviro_broadscope_monitor_SeedMonitorCheckDanglingBeansSql = null ;

	/**
	 * Delegates to the int constructor with locking type 768, so baseJDBCTableName also gets the
	 * default below.
	 */
	public SeedMonitorMSJDBCHelper() 
	{
		this( 768 ) ;
	}


	/**
	 * Passes the flag straight to the base class. Unlike the int constructor, it does not default
	 * baseJDBCTableName.
	 */
	public SeedMonitorMSJDBCHelper( boolean pInitialize )
	{
		super( pInitialize ) ;
	}


 	/**
 	 * Builds with the given locking type, then makes sure the base class has a table name.
 	 */
 	public SeedMonitorMSJDBCHelper( int pLockingType )
	{
		super( pLockingType ) ;
		// Only fills in the name when the base left it null, so a name already set by the base is
		// kept.
		if (baseJDBCTableName == null) baseJDBCTableName = tableName ;

	}


	/** Setup the SQL strings that will be used by all instances. */
	protected synchronized void initClassStaticSQL() 
	{
		// Returns at once when the flag is already set, which leaves the shared strings untouched.
		synchronized(com_obviro_broadscope_monitor_SeedMonitorStaticSQLInitFlag)
		{
			if( com_obviro_broadscope_monitor_SeedMonitorStaticSQLInitFlag ) return ;
	
			// The base class's static SQL must exist first, because commonAttribList and
			// commonAttribListForSelect are read further down.
			if( !super.isClassStaticInitialized() ) super.initClassStaticSQL() ;

			OWAttributeValuePair _avp	= null ;

			// The entry list, select string and both statements are reset to empty before being
			// rebuilt from scratch.
			com_obviro_broadscope_monitor_SeedMonitorAttribListAll	= new ArrayList(0) ;
			com_obviro_broadscope_monitor_SeedMonitorAttribListSelectAll = "" ;
			com_obviro_broadscope_monitor_SeedMonitorInsertStatement	= "" ;
			com_obviro_broadscope_monitor_SeedMonitorUpdateStatement	= "" ;

			// The oid column, "pmseedmonitor_oid", goes first, so it is the first insert column
			// and the first selected column.
			String _oidCol = tableName + "_oid" ;
			_avp = new OWAttributeValuePair(_oidCol, "VARCHAR") ;
			com_obviro_broadscope_monitor_SeedMonitorAttribListAll.add(_avp) ;
			com_obviro_broadscope_monitor_SeedMonitorAttribListSelectAll="Select " + _oidCol ;

			// The nine SeedMonitor columns are added in a fixed order, and createObject and
			// setParms must walk them in that same order.
			com_obviro_broadscope_monitor_SeedMonitorAttribList = new ArrayList(12) ;
			_avp = new OWAttributeValuePair("ow_category", "VARCHAR") ;
			com_obviro_broadscope_monitor_SeedMonitorAttribList.add(_avp) ;
			_avp = new OWAttributeValuePair("ow_dateloaded", "DATE") ;
			com_obviro_broadscope_monitor_SeedMonitorAttribList.add(_avp) ;
			// Holds the milliseconds part of ow_dateloaded, because the timestamp column is bound
			// with zero nanos.
			_avp = new OWAttributeValuePair("ow$dateloaded", "SMALLINT") ;
			com_obviro_broadscope_monitor_SeedMonitorAttribList.add(_avp) ;
			_avp = new OWAttributeValuePair("ow_loaded", "CHAR") ;
			com_obviro_broadscope_monitor_SeedMonitorAttribList.add(_avp) ;
			_avp = new OWAttributeValuePair("ow_monitorname", "VARCHAR") ;
			com_obviro_broadscope_monitor_SeedMonitorAttribList.add(_avp) ;
			_avp = new OWAttributeValuePair("ow_monitoroid", "VARCHAR") ;
			com_obviro_broadscope_monitor_SeedMonitorAttribList.add(_avp) ;
			_avp = new OWAttributeValuePair("ow_monitortypeid", "VARCHAR") ;
			com_obviro_broadscope_monitor_SeedMonitorAttribList.add(_avp) ;
			_avp = new OWAttributeValuePair("ow_monitorxml", "VARCHAR") ;
			com_obviro_broadscope_monitor_SeedMonitorAttribList.add(_avp) ;
			_avp = new OWAttributeValuePair("ow_owner", "VARCHAR") ;
			com_obviro_broadscope_monitor_SeedMonitorAttribList.add(_avp) ;

			// Starts with a comma so it can follow the oid column directly. Its column order must
			// match the AttribList entries above.
			com_obviro_broadscope_monitor_SeedMonitorAttribListSelect = ", ow_category, ow_dateloaded, ow$dateloaded, ow_loaded, ow_monitorname, ow_monitoroid, ow_monitortypeid, ow_monitorxml, ow_owner";


			// Appends the nine attributes after the oid pair, so the entry list now has ten
			// entries before the common ones.
			com_obviro_broadscope_monitor_SeedMonitorAttribListAll.addAll(
			com_obviro_broadscope_monitor_SeedMonitorAttribList);
				com_obviro_broadscope_monitor_SeedMonitorAttribListSelectAll = 
			com_obviro_broadscope_monitor_SeedMonitorAttribListSelectAll + com_obviro_broadscope_monitor_SeedMonitorAttribListSelect;


			// set up the list of indexed attributes
			StringBuffer _b3 = new StringBuffer(200);

				// _b3 has nothing appended, so this adds nothing; getIndexEntries likewise reports
				// no index entries.
				com_obviro_broadscope_monitor_SeedMonitorAttribListSelectAll = 
				com_obviro_broadscope_monitor_SeedMonitorAttribListSelectAll + _b3.toString();

			// Common attributes come last, which is why setParms binds them after the owner
			// column.
			com_obviro_broadscope_monitor_SeedMonitorAttribListAll.addAll(commonAttribList);
			// Example result: "Select pmseedmonitor_oid, ow_category, ..., ow_owner" followed by
			// the common columns and " from ".
			com_obviro_broadscope_monitor_SeedMonitorAttribListSelectAll = 
				com_obviro_broadscope_monitor_SeedMonitorAttribListSelectAll + commonAttribListForSelect + " from ";

			// Create the prepared statements for inserts and updates.
			StringBuffer _insBuf = new StringBuffer( 500 );
			StringBuffer _updBuf = new StringBuffer( 500 );
			// The insert and update texts are built side by side in one pass over the entry list.
			_insBuf.append("Insert into " );
			_insBuf.append(tableName) ;
			_insBuf.append("(");
			_updBuf.append("Update " );
			_updBuf.append(tableName) ;
			_updBuf.append(" Set ");
			
			// the sequence and oid columns are not part of the update's set list
			String _seqAttribName = tableName + "_seq" ;
			// Names compared against each column in the loop below.
			String _oidAttribName = tableName + "_oid" ;
			boolean _first = true;
			boolean _addSeparator = false ;
			// Every column goes into the insert column list, but only columns other than _seq and
			// _oid go into the update as "name = ?". Example start: "Insert into
			// pmseedmonitor(pmseedmonitor_oid, ow_category" and "Update pmseedmonitor Set
			// ow_category = ?".
			Iterator _it = com_obviro_broadscope_monitor_SeedMonitorAttribListAll.iterator() ;
			while ( _it.hasNext() )
			{
				if( _first ) 	_first = false ;
				else		_insBuf.append(", ");
				_avp = (OWAttributeValuePair) _it.next() ;
				_insBuf.append(_avp.getAttributeName()) ;
				if( !_avp.getAttributeName().equals(_seqAttribName) && !_avp.getAttributeName().equals(_oidAttribName)) 
				{
					// A separate flag from _first is needed because the oid column is skipped for
					// the update, so the first update column is not the first list entry.
					if( _addSeparator ) _updBuf.append(", ");
					else _addSeparator = true ;
					_updBuf.append(_avp.getAttributeName()) ;
					_updBuf.append(" = ?") ;
				}
			}
			_insBuf.append(") values (");
			_first = true;
			// One "?" per entry-list column, so the insert's placeholder count equals the entry
			// list's size.
			for( int i=0; i<com_obviro_broadscope_monitor_SeedMonitorAttribListAll.size(); i++ )
			{
				if( _first ) 	_first = false ;
				else		_insBuf.append(", ");
				_insBuf.append( "?" );
			}
			_insBuf.append(")");
			// Makes the update's last placeholder the row OID, which setParms binds after the
			// common attributes.
			_updBuf.append(" where ");
			_updBuf.append(tableName) ;
			_updBuf.append("_oid = ?") ;

			com_obviro_broadscope_monitor_SeedMonitorInsertStatement = _insBuf.toString() ;
			com_obviro_broadscope_monitor_SeedMonitorUpdateStatement  = _updBuf.toString() ;
			// The flag is set only after both statements are assigned, so an exception earlier
			// leaves it FALSE and the next call rebuilds.
			com_obviro_broadscope_monitor_SeedMonitorStaticSQLInitFlag = Boolean.TRUE ;
		}
	}


	/**
	 * Always pmseedmonitor, whatever baseJDBCTableName holds.
	 */
	public String getJDBCTableName(){return tableName ;}
	public String getJDBCCollTableName(){return collTableName ;}
	/**
	 * Takes the base class's list, or a new one when the base returns null, and appends
	 * pmseedmonitor at the end.
	 */
	public ArrayList getJDBCTableNames()
	{
		ArrayList _superList = super.getJDBCTableNames() ;
		if( _superList == null ) _superList=new ArrayList() ;
		_superList.add(tableName) ;
		return _superList ;
	}

	

	public boolean isAbstract(){return(abstractClass);}
	public boolean isNoTableClass(){return(abstractClass);}
	/**
	 * Always true for this helper.
	 */
	public boolean isBOMCompatible(){return(true);}
	public int getTableType(){return(tableType);}


	/** Create an object from a row. */
	public Object createObject( Connection pConn, IOWBean pOWBean, 
				    ResultSet pRS, int pPos,
				    boolean pRtnObj, 
				    ArrayList pToBeRetrieved, boolean pIsEntry) 
		throws Exception
	{
		// When no bean is wanted, only column 1 is read, as the OID, and no bean is built.
		if(!pRtnObj){ return(new OWOID(pRS.getString(1))) ;}

		SeedMonitor _aBean = null ;
		// Fills the supplied bean, or creates a SeedMonitor by class name when none is given.
		if( pOWBean == null )
		{
		
			_aBean = (SeedMonitor) OWUtility.newInstance("com.obviro.broadscope.monitor.SeedMonitor") ;
		}
		else	_aBean = (SeedMonitor) pOWBean ;

		// START_DEFINE_BEAN_ATTRIBUTES
				String _tmpStr = null ;
		String _oid = null ;

	
		// In entry mode, the oid column comes first. Each read pre-increments pPos, so pPos must
		// point just before the first column to read.
		if (pIsEntry)
		{
		collTypes=null;
		 _aBean.setNeedsData(this, false) ;
		pPos++;
		_oid = pRS.getString(pPos);
		// A bean that already has a handle keeps it; only a bean without one gets the row's OID.
		if( _aBean.getHandle( true ) == null )
		{
			_aBean.setHandle( this, new OWOID( _oid ) ) ;
		}
	
		}
		 // Example with pIsEntry and pPos 0: oid 1, category 2, date 3, milliseconds 4, loaded 5,
		 // name 6, monitor OID 7, type 8, XML 9, owner 10.
		 _aBean.setCategory(pRS.getString(++pPos),false, this) ;

 {	
		// the date is stored in seconds plus a separate milliseconds column
		Timestamp _ts  = pRS.getTimestamp( ++pPos );
		// A null timestamp leaves the bean's date unset. The milliseconds column is read at pPos +
		// 1 without moving pPos.
		if( _ts != null )
		{
			// Example: a timestamp of 12:00:05 with 250 in the next column gives a date of
			// 12:00:05.250.
			long _time = _ts.getTime() + pRS.getInt(pPos + 1) ;
			 _aBean.setDateLoaded(new java.util.Date(_time),false, this) ;
		}
			// Always steps past the milliseconds column, even for a null date, so the columns that
			// follow stay aligned.
			++pPos ;
 }

	   
	
		 _aBean.setLoaded(pRS.getBoolean(++pPos),false, this) ;
		 _aBean.setMonitorName(pRS.getString(++pPos),false, this) ;
		 _aBean.setMonitorOID(pRS.getString(++pPos),false, this) ;
		 _aBean.setMonitorTypeID(pRS.getString(++pPos),false, this) ;
		 _aBean.setMonitorXML(pRS.getString(++pPos),false, this) ;
		 _aBean.setOwner(pRS.getString(++pPos),false, this) ;
		// set value for attributes of Common category.
		setCommonAttribsIntoOWBean(pRS, _aBean, pPos);
// Only once every attribute is set does an entry refresh its key, if keyed, and stop counting as a
// new instance.
if (pIsEntry)
{
		collTypes=null;
		if (_aBean.isKeyed()) _aBean.updateKEY(); 
		_aBean.setNewInstance(this, false);
}
		// END_DEFINE_BEAN_ATTRIBUTES

		return(_aBean) ;
	}


	/*
	 * Create an SQL insert statement to insert an instance of SeedMonitor
	 * into the database.
	 * @return		a sql statement to insert the object (java.lang.String)	
	 */
	public String prepareInsertStatement( IOWBean pOWBean , StringBuffer pBuffer, boolean pIsEntry ) throws SQLException, Exception
	{
		// Returns the same cached string for every bean, after building it on first use.
		if( !com_obviro_broadscope_monitor_SeedMonitorStaticSQLInitFlag ) initClassStaticSQL() ;

		return( com_obviro_broadscope_monitor_SeedMonitorInsertStatement ) ;
	}

	/*
	 * Create an SQL update statement to update an instance of SeedMonitor
	 * in the database.
	 * @return		a sql statement to update the object	
	 */
	public String prepareUpdateStatement( IOWBean pOWBean, StringBuffer pBuffer, boolean pIsEntry ) throws SQLException, Exception
	{
		// The update has no pmseedmonitor_oid in its set list; the OID is bound last, for the
		// where clause.
		if( !com_obviro_broadscope_monitor_SeedMonitorStaticSQLInitFlag ) initClassStaticSQL() ;
		return( com_obviro_broadscope_monitor_SeedMonitorUpdateStatement  ) ;
	}

	/**	
	 * Assigns values to the parameterized portions of the PreparedStatement
	 * used to insert or update an instance of SeedMonitor into the database.
	 * @param	pStatement	Using objects id, 'in order', assign all attributes.
	 * @return	The index of the last parameter assigned.
	 */
	public int setParms( Connection pConn, IOWBean pOWBean, PreparedStatement pStatement, Date pDate, String pUserID, String pSessionID, boolean pIsEntry, int pCount, Map pBindObjects, Statement pState, StringBuffer pParmBuffer) throws SQLException, Exception
	{
		// Each bind pre-increments, so the first value goes to index pCount + 1, and the last
		// index used is returned.
		int _count = pCount ;
		OWJDBCTreeMapNode _mapNode = null ;

		SeedMonitor _aBean = (SeedMonitor) pOWBean ;
		
		
		if( pIsEntry ) 
		{
		// Only new instances bind the OID here, matching the insert's leading oid column. Updates
		// bind it at the end.
		if( _aBean.isNewInstance() )
		{
			pStatement.setString( ++_count, _aBean.getHandle().getOID() );
		}

		// These flags are cleared before binding; binary is set again below if MonitorXML
		// overflows.
		_aBean.setBinary(false, this);
		_aBean.setOWVectorEntry(false, this);
		_aBean.setOWHashtableEntry(false, this);
		}
		// Category is cut to its first 40 characters, the width in the max-length map. A null is
		// bound as null.
		pStatement.setString( ++_count, (_aBean.getCategory()!=null && _aBean.getCategory().length()>40?_aBean.getCategory().substring(0,40):_aBean.getCategory() )) ;

		
		// A null date still takes two parameters, a null timestamp and 0, so the later indexes
		// keep their positions.
		if (_aBean.getDateLoaded()==null){
			pStatement.setTimestamp(++_count,null);
			pStatement.setInt(++_count,0);
		}
		else{
		   // Example: a date at 12:00:05.750 gives nanos of 750000000, which is 750 ms. The
		   // timestamp is bound as 12:00:05 and 750 goes in the int column.
		   Timestamp _ts = new Timestamp(_aBean.getDateLoaded().getTime()) ;
	
		   int _mills = _ts.getNanos()/1000000 ;
		   _ts.setNanos(0);
		   pStatement.setTimestamp( ++_count, _ts );
		   pStatement.setInt( ++_count, _mills );
	       }
	    

		// Bound as a boolean into the CHAR column ow_loaded.
		pStatement.setBoolean( ++_count, _aBean.getLoaded() );
		// Name, monitor OID and type ID are cut to 100, 128 and 30 characters, the same as the
		// max-length map.
		pStatement.setString( ++_count, (_aBean.getMonitorName()!=null && _aBean.getMonitorName().length()>100?_aBean.getMonitorName().substring(0,100):_aBean.getMonitorName() )) ;
		pStatement.setString( ++_count, (_aBean.getMonitorOID()!=null && _aBean.getMonitorOID().length()>128?_aBean.getMonitorOID().substring(0,128):_aBean.getMonitorOID() )) ;
		pStatement.setString( ++_count, (_aBean.getMonitorTypeID()!=null && _aBean.getMonitorTypeID().length()>30?_aBean.getMonitorTypeID().substring(0,30):_aBean.getMonitorTypeID() )) ;

		// Only values over 255 characters go through truncString, which looks up the limit under
		// "MonitorXML".
		if( _aBean.getMonitorXML() != null && _aBean.getMonitorXML().length() > 255 )
		{
			// The cut value is kept in an instance field, not a local.
			wscom_dorado_broadscope_monitor_SeedMonitor = truncString( "MonitorXML", _aBean.getMonitorXML() ) ;
			// If truncString shortened the value, the full text is put into pBindObjects under
			// "MonitorXML" and the bean is marked binary. The column itself gets the cut value
			// either way.
			if( wscom_dorado_broadscope_monitor_SeedMonitor.length() < _aBean.getMonitorXML().length() )
			{
				_mapNode = new OWJDBCTreeMapNode( "MonitorXML", "S", "java.lang.String", null, _aBean.getMonitorXML(),false ) ;
				pBindObjects.put("MonitorXML",_mapNode) ;
				if( !_aBean.hasBinary() ) _aBean.setBinary(true,this);
			}
			pStatement.setString( ++_count, wscom_dorado_broadscope_monitor_SeedMonitor ) ;
		}
		else pStatement.setString( ++_count, _aBean.getMonitorXML()) ;

		// Owner is cut to 20 characters.
		pStatement.setString( ++_count, (_aBean.getOwner()!=null && _aBean.getOwner().length()>20?_aBean.getOwner().substring(0,20):_aBean.getOwner() )) ;

		
		if( pIsEntry ) 
		{

		// Insert and update bind the common attributes differently; the update then appends the
		// OID for "pmseedmonitor_oid = ?".
		if( pOWBean.isNewInstance() )
			_count = setCommonAttribsIntoPreparedSQL(_aBean, pStatement, pDate, pUserID, pSessionID, _count, pBindObjects, pParmBuffer ) ;
		else
		{
			_count = setCommonAttribsForPreparedUpdateSQL(_aBean, pStatement, pDate, pUserID, pSessionID, _count, pBindObjects, pParmBuffer ) ;
			pStatement.setString( ++_count, _aBean.getHandle().getOID() ) ;
		}
		}
		
		return( _count ) ;		
	}
	

	/** return whether the static SQL strings have been initialized */
	public boolean isClassStaticInitialized(){return com_obviro_broadscope_monitor_SeedMonitorStaticSQLInitFlag.booleanValue();}

	/**
	* return category's attribute list as an arraylist
	*/
	public ArrayList getAttribList(boolean pEntry)
	{
		// Every getter here builds the static SQL first, so callers need no set-up call.
		if( !com_obviro_broadscope_monitor_SeedMonitorStaticSQLInitFlag ) initClassStaticSQL() ;
		// With pEntry true, the list includes the oid column and the common attributes; without
		// it, just the nine SeedMonitor attributes.
		if( pEntry ) return( com_obviro_broadscope_monitor_SeedMonitorAttribListAll ) ;
		else return( com_obviro_broadscope_monitor_SeedMonitorAttribList ) ;
	}

	/** return number of attributes by category */
	public int getAttribsCount(boolean pEntry)
	{
		if( !com_obviro_broadscope_monitor_SeedMonitorStaticSQLInitFlag ) initClassStaticSQL() ;
		// Without pEntry this is 9. With it, it is 10 plus the size of commonAttribList.
		if( pEntry ) return( com_obviro_broadscope_monitor_SeedMonitorAttribListAll.size() ) ;
		else return( com_obviro_broadscope_monitor_SeedMonitorAttribList.size() ) ;
	}

	/**
	* return category's select string
	*/
	public String getAttribListForSelect(boolean pEntry)
	{
		if( !com_obviro_broadscope_monitor_SeedMonitorStaticSQLInitFlag ) initClassStaticSQL() ;
		// The entry form is a full "Select ... from " prefix; the other form is only the comma-led
		// fragment.
		if( pEntry ) return( com_obviro_broadscope_monitor_SeedMonitorAttribListSelectAll ) ;
		else return( com_obviro_broadscope_monitor_SeedMonitorAttribListSelect ) ;
	}
	//* START_DEFINE_ENCRYPTED_ATTRIBUTES
	
	public ArrayList getEncryptedAttribList()
	{
		// Built on the first call from the base class's list, with no SeedMonitor attributes
		// added, then cached in the volatile field.
		if( com_obviro_broadscope_monitor_SeedMonitorEncAttribList == null )
		{
		ArrayList _encList = new ArrayList(10);
		_encList.addAll(super.getEncryptedAttribList());
		com_obviro_broadscope_monitor_SeedMonitorEncAttribList = _encList;
		}
		return( com_obviro_broadscope_monitor_SeedMonitorEncAttribList ) ;
	}
	
	//* END_DEFINE_ENCRYPTED_ATTRIBUTES


	/* Cache Maxlen info in memory. */
	public static void initMaxLenMap() 
	{
		// The unlocked size check skips the lock once the map is filled. The dummy entry keeps the
		// map non-empty.
		if( mlMapcom_dorado_broadscope_monitor_SeedMonitor.size() > 0 ) return ;
		synchronized( mlMapcom_dorado_broadscope_monitor_SeedMonitor )
		{
		mlMapcom_dorado_broadscope_monitor_SeedMonitor.put( MAX_LEN_MAP_DUMMY, new Integer(0) ) ;		
		// Keys are bean attribute names, not column names; these widths match the substring limits
		// in setParms.
		mlMapcom_dorado_broadscope_monitor_SeedMonitor.put("Category",new Integer(40)) ;
		mlMapcom_dorado_broadscope_monitor_SeedMonitor.put("MonitorName",new Integer(100)) ;
		mlMapcom_dorado_broadscope_monitor_SeedMonitor.put("MonitorOID",new Integer(128)) ;
		mlMapcom_dorado_broadscope_monitor_SeedMonitor.put("MonitorTypeID",new Integer(30)) ;
		// The only negative entry, with a magnitude of 255, the same as setParms' threshold for
		// MonitorXML.
		mlMapcom_dorado_broadscope_monitor_SeedMonitor.put("MonitorXML",new Integer(-255)) ;
		mlMapcom_dorado_broadscope_monitor_SeedMonitor.put("Owner",new Integer(20)) ;
		}
	}

	/**
	 * Fills the map on first use. Names not listed here, such as common attributes, are answered
	 * by the base class.
	 */
	protected int getMaxLenByAttrib( String pName )
	{
		if( mlMapcom_dorado_broadscope_monitor_SeedMonitor.size() == 0 ) initMaxLenMap() ;
		Object _maxLen = mlMapcom_dorado_broadscope_monitor_SeedMonitor.get( pName ) ;

		// It is not a well-known attribname, call base method then.
		if( _maxLen == null ) return( super.getMaxLenByAttrib( pName ) ) ;
		else return( ((Integer) _maxLen).intValue() ) ;
	}

	/********************************************************
	 * SQL Statement Methods.
	 *******************************************************/

	protected String getLockByTableSQLUseOID()
	{
		// Each SQL getter builds its string once through the base class's matching create method,
		// caches it in a static field shared by all instances, and returns the cached string after
		// that.
		if( com_obviro_broadscope_monitor_SeedMonitorLockSQLUseOID == null )
			com_obviro_broadscope_monitor_SeedMonitorLockSQLUseOID = createLockByTableSQLUseOID() ;
		return( com_obviro_broadscope_monitor_SeedMonitorLockSQLUseOID ) ;
	}
	protected String getLockByTableSQLUseIN()
	{
		if( com_obviro_broadscope_monitor_SeedMonitorLockSQLUseIn == null )
			com_obviro_broadscope_monitor_SeedMonitorLockSQLUseIn = createLockByTableSQLUseIN() ;
		return( com_obviro_broadscope_monitor_SeedMonitorLockSQLUseIn ) ;
	}
	protected String getLockByTableSQLUseChunk()
	{
		if( com_obviro_broadscope_monitor_SeedMonitorLockSQLUseChunk == null )
			com_obviro_broadscope_monitor_SeedMonitorLockSQLUseChunk = createLockByTableSQLUseChunk() ;
		return( com_obviro_broadscope_monitor_SeedMonitorLockSQLUseChunk) ;
	}

	/**
	 * Unlock statements are cached the same way as the lock ones above.
	 */
	protected String getUnLockByTableSQLUseOID()
	{
		if( com_obviro_broadscope_monitor_SeedMonitorUnlockSQLUseOID == null )
			com_obviro_broadscope_monitor_SeedMonitorUnlockSQLUseOID = createUnLockByTableSQLUseOID() ;
		return( com_obviro_broadscope_monitor_SeedMonitorUnlockSQLUseOID ) ;
	}
	protected String getUnLockByTableSQLUseIN()
	{
		if( com_obviro_broadscope_monitor_SeedMonitorUnlockSQLUseIN == null )
			com_obviro_broadscope_monitor_SeedMonitorUnlockSQLUseIN = createUnLockByTableSQLUseIN() ;
		return( com_obviro_broadscope_monitor_SeedMonitorUnlockSQLUseIN ) ;
	}
	protected String getUnLockByTableSQLUseChunk()
	{
		if( com_obviro_broadscope_monitor_SeedMonitorUnlockSQLUseChunk == null )
			com_obviro_broadscope_monitor_SeedMonitorUnlockSQLUseChunk = createUnLockByTableSQLUseChunk() ;
		return( com_obviro_broadscope_monitor_SeedMonitorUnlockSQLUseChunk ) ;
	}

	/**
	 * Delete statements are cached the same way as the lock ones above.
	 */
	protected String getDeleteByTableSQLUseOID()
	{
		if( com_obviro_broadscope_monitor_SeedMonitorDeleteSQLUseOID == null )
			com_obviro_broadscope_monitor_SeedMonitorDeleteSQLUseOID = createDeleteByTableSQLUseOID() ;
		return( com_obviro_broadscope_monitor_SeedMonitorDeleteSQLUseOID ) ;
	}
	protected String getDeleteByTableSQLUseIN()
	{
		if( com_obviro_broadscope_monitor_SeedMonitorDeleteSQLUseIN == null )
			com_obviro_broadscope_monitor_SeedMonitorDeleteSQLUseIN = createDeleteByTableSQLUseIN() ;
		return( com_obviro_broadscope_monitor_SeedMonitorDeleteSQLUseIN ) ;
	}
	protected String getDeleteByTableSQLUseChunk()
	{
		if( com_obviro_broadscope_monitor_SeedMonitorDeleteSQLUseChunk == null )
			com_obviro_broadscope_monitor_SeedMonitorDeleteSQLUseChunk = createDeleteByTableSQLUseChunk() ;
		return( com_obviro_broadscope_monitor_SeedMonitorDeleteSQLUseChunk ) ;
	}

	/**
	 * Select-for-update statements are cached the same way as the lock ones above.
	 */
	protected String getSelForUpdByTblUseOIDSQL()
	{
		if( com_obviro_broadscope_monitor_SeedMonitorSelForUpdUseOID == null )
			com_obviro_broadscope_monitor_SeedMonitorSelForUpdUseOID = createSelForUpdByTblUseOIDSQL() ;
		return( com_obviro_broadscope_monitor_SeedMonitorSelForUpdUseOID ) ;
	}
	protected String getSelForUpdByTblUseINSQL()
	{
		if( com_obviro_broadscope_monitor_SeedMonitorSelForUpdUseIN == null )
			com_obviro_broadscope_monitor_SeedMonitorSelForUpdUseIN = createSelForUpdByTblUseINSQL() ;
		return( com_obviro_broadscope_monitor_SeedMonitorSelForUpdUseIN ) ;
	}
	protected String getSelForUpdByTblUseChunkSQL()
	{
		if( com_obviro_broadscope_monitor_SeedMonitorSelForUpdUseChunk == null )
			com_obviro_broadscope_monitor_SeedMonitorSelForUpdUseChunk = createSelForUpdByTblUseChunkSQL() ;
		return( com_obviro_broadscope_monitor_SeedMonitorSelForUpdUseChunk) ;
	}
	protected String getSelForUpdByTblUseKeySQL()
	{
		if( com_obviro_broadscope_monitor_SeedMonitorSelForUpdUseKey == null )
			com_obviro_broadscope_monitor_SeedMonitorSelForUpdUseKey = createSelForUpdByTblUseKeySQL() ;
		return( com_obviro_broadscope_monitor_SeedMonitorSelForUpdUseKey ) ;
	}

	/**
	 * Full-row query for a batch of up to 100 OIDs, cached after first use.
	 */
	protected String getSqlForQueryByOIDsInBatchOf100()
	{
		if( com_obviro_broadscope_monitor_SeedMonitorSqlForQbOIDs == null )
			com_obviro_broadscope_monitor_SeedMonitorSqlForQbOIDs = createSqlForQueryByOIDsInBatchOf100() ;
		return( com_obviro_broadscope_monitor_SeedMonitorSqlForQbOIDs ) ;
	}
	protected String getOIDSqlForQueryByOIDsInBatchOf100()
	{
		if( com_obviro_broadscope_monitor_SeedMonitorOidOnlySqlForQbOIDs == null )
			com_obviro_broadscope_monitor_SeedMonitorOidOnlySqlForQbOIDs = createOIDSqlForQueryByOIDsInBatchOf100() ;
		return( com_obviro_broadscope_monitor_SeedMonitorOidOnlySqlForQbOIDs ) ;
	}

	/**
	 * Key query, cached after first use; the OID-only form below is kept separately.
	 */
	protected String getSqlForQueryByKey()
	{
		if( com_obviro_broadscope_monitor_SeedMonitorSqlForQbKey == null )
			com_obviro_broadscope_monitor_SeedMonitorSqlForQbKey = createSqlForQueryByKey() ;
		return( com_obviro_broadscope_monitor_SeedMonitorSqlForQbKey ) ;
	}
	protected String getOidOnlySqlForQueryByKey()
	{
		if( com_obviro_broadscope_monitor_SeedMonitorOidOnlySqlForQbKey == null )
			com_obviro_broadscope_monitor_SeedMonitorOidOnlySqlForQbKey = createOidOnlySqlForQueryByKey() ;
		return( com_obviro_broadscope_monitor_SeedMonitorOidOnlySqlForQbKey ) ;
	}

	protected String getSqlForQueryByOID()
	{
		if( com_obviro_broadscope_monitor_SeedMonitorSqlForQbOID == null )
			com_obviro_broadscope_monitor_SeedMonitorSqlForQbOID = createSqlForQueryByOID() ;
		return( com_obviro_broadscope_monitor_SeedMonitorSqlForQbOID ) ;
	}
	protected String getOidOnlySqlForQueryByOID()
	{
		if( com_obviro_broadscope_monitor_SeedMonitorOidOnlySqlForQbOID == null )
			com_obviro_broadscope_monitor_SeedMonitorOidOnlySqlForQbOID = createOidOnlySqlForQueryByOID() ;
		return( com_obviro_broadscope_monitor_SeedMonitorOidOnlySqlForQbOID ) ;
	}

	/**
	 * The with-max and without-max class queries, and their OID-only forms, each have their own
	 * cache field.
	 */
	protected String getSqlForQueryByClass()
	{
		if( com_obviro_broadscope_monitor_SeedMonitorSqlForQbClass == null )
			com_obviro_broadscope_monitor_SeedMonitorSqlForQbClass = createSqlForQueryByClass() ;
		return( com_obviro_broadscope_monitor_SeedMonitorSqlForQbClass ) ;
	}
	protected String getSqlForQueryByClassWOMax()
	{
		if( com_obviro_broadscope_monitor_SeedMonitorSqlForQbClassWOMax == null )
			com_obviro_broadscope_monitor_SeedMonitorSqlForQbClassWOMax = createSqlForQueryByClassWOMax() ;
		return( com_obviro_broadscope_monitor_SeedMonitorSqlForQbClassWOMax ) ;
	}
	protected String getOidOnlySqlForQueryByClass()
	{
		if( com_obviro_broadscope_monitor_SeedMonitorOidOnlySqlForQbClass == null )
			com_obviro_broadscope_monitor_SeedMonitorOidOnlySqlForQbClass = createOidOnlySqlForQueryByClass() ;
		return( com_obviro_broadscope_monitor_SeedMonitorOidOnlySqlForQbClass ) ;
	}
	protected String getOidOnlySqlForQueryByClassWOMax()
	{
		if( com_obviro_broadscope_monitor_SeedMonitorOidOnlySqlForQbClassWOMax == null )
			com_obviro_broadscope_monitor_SeedMonitorOidOnlySqlForQbClassWOMax = createOidOnlySqlForQueryByClassWOMax() ;
		return( com_obviro_broadscope_monitor_SeedMonitorOidOnlySqlForQbClassWOMax ) ;
	}

	/**
	 * Dangling-bean check SQL for one bean, and below, for many, each cached after first use.
	 */
	protected String getCheckDanglingBeanSql()
	{
		if( com_obviro_broadscope_monitor_SeedMonitorCheckDanglingBeanSql == null )
			com_obviro_broadscope_monitor_SeedMonitorCheckDanglingBeanSql = createCheckDanglingBeanSql() ;
		return( com_obviro_broadscope_monitor_SeedMonitorCheckDanglingBeanSql ) ;
	}
	protected String getCheckDanglingBeansSql()
	{
		if( com_obviro_broadscope_monitor_SeedMonitorCheckDanglingBeansSql == null )
			com_obviro_broadscope_monitor_SeedMonitorCheckDanglingBeansSql = createCheckDanglingBeansSql() ;
		return( com_obviro_broadscope_monitor_SeedMonitorCheckDanglingBeansSql ) ;
	}

	/**
	 * Returns a new empty list on every call, since this class defines no index entries.
	 */
	public List<OWJDBCIndexEntry> getIndexEntries(){
		
		List<OWJDBCIndexEntry> _entries = new ArrayList<OWJDBCIndexEntry>();
		return _entries;
	}
	/**
	 * Same value as tableName.
	 */
	public String getOriginalTableName() {
		return originalTableName;
	}

	/**
	 * Always false for this helper.
	 */
	public boolean isTableNameOverridden(){
		return false;
	}


}
