/*
 * Maps MonitorFilter beans to and from the table pmmonitorfiltertbl by building and caching the
 * SQL text and column lists that a base JDBC helper runs. On first use, initClassStaticSQL builds
 * static attribute lists, select column text and the insert and update statements. createObject
 * reads result-set columns into a bean, and setParms binds bean values into a prepared statement;
 * both walk the six columns in the same order as those lists, so all three must change together.
 * The lock, unlock, delete, select-for-update and query statements come from inherited create
 * methods and are cached in static fields shared by every instance.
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

public class MonitorFilterMSJDBCHelper extends OWMySQLBaseJDBCHelper implements IOWCustomJDBCHelper70
{
    /**
     * Returned by isAbstract and isNoTableClass, so this helper reports itself as neither abstract
     * nor table-less.
     */
    public static final boolean abstractClass = false;
    /**
     * Value reported by getTableType.
     */
    public static final int tableType = 1;
    /**
     * Scratch holder for the result of truncString in setParms; it is an instance field, so each
     * call overwrites whatever the previous long attribute left there.
     */
    private String wscom_dorado_broadscope_monitor_MonitorFilter = null;


    /**
     * Set to TRUE only at the end of initClassStaticSQL, once every static list and statement has
     * been built; every getter checks it and builds on demand while it is FALSE.
     */
    private static Boolean com_obviro_broadscope_monitor_MonitorFilterStaticSQLInitFlag = Boolean.FALSE;
    /**
     * Maximum-length table filled by initMaxLenMap and read by getMaxLenByAttrib, keyed by bean
     * attribute name rather than column name.
     */
    private static TreeMap mlMapcom_dorado_broadscope_monitor_MonitorFilter = new TreeMap();

    /**
     * Base name for the oid column, the insert and update targets and the update's where clause
     * built in initClassStaticSQL.
     */
    public static final String tableName = "pmmonitorfiltertbl";

    /**
     * Returned by getOriginalTableName; isTableNameOverridden reports false, so it matches
     * tableName.
     */
    public static final String originalTableName = "pmmonitorfiltertbl";

    /**
     * Returned by getJDBCCollTableName; it is tableName with the suffix _c.
     */
    public static final String collTableName = "pmmonitorfiltertbl_c";

    

    /**
     * Cache filled on the first call to getEncryptedAttribList; volatile, so a thread that reads a
     * non-null value also sees the list contents added before it was assigned.
     */
    protected static volatile ArrayList com_obviro_broadscope_monitor_MonitorFilterEncAttribList = null;

    /**
     * The six table-specific columns only, without the oid column or the common columns; returned
     * when pEntry is false.
     */
    public static ArrayList com_obviro_broadscope_monitor_MonitorFilterAttribList = null;

    /**
     * Full column order for an entry object: oid column first, then the six table-specific
     * columns, then the superclass common columns; the insert statement has one placeholder per
     * element.
     */
    public static ArrayList com_obviro_broadscope_monitor_MonitorFilterAttribListAll = null; //this includes all attributes

    /**
     * Starts with a comma, so it can be appended directly after an existing column such as the oid
     * column.
     */
    public static String com_obviro_broadscope_monitor_MonitorFilterAttribListSelect = null;

    /**
     * The full select prefix, ending in " from ", so a table name and any where clause must follow
     * it.
     */
    public static String com_obviro_broadscope_monitor_MonitorFilterAttribListSelectAll = null;

    /**
     * Holds one placeholder per element of the full attribute list, the oid column included.
     */
    public static String com_obviro_broadscope_monitor_MonitorFilterInsertStatement = null;

    /**
     * Binds every column except the oid and seq columns, then binds the oid last in the where
     * clause; setParms binds values in that same order.
     */
    public static String com_obviro_broadscope_monitor_MonitorFilterUpdateStatement = null;

    

    /**
     * This and the following statement fields start null and are each filled once by their getter
     * from the matching inherited create method.
     */
    private static String com_obviro_broadscope_monitor_MonitorFilterLockSQLUseOID = null;

    private static String com_obviro_broadscope_monitor_MonitorFilterLockSQLUseIn = null;

    private static String com_obviro_broadscope_monitor_MonitorFilterLockSQLUseChunk = null;

    private static String com_obviro_broadscope_monitor_MonitorFilterUnlockSQLUseOID = null;

    private static String com_obviro_broadscope_monitor_MonitorFilterUnlockSQLUseIN = null;

    private static String com_obviro_broadscope_monitor_MonitorFilterUnlockSQLUseChunk = null;

    private static String com_obviro_broadscope_monitor_MonitorFilterDeleteSQLUseOID = null;

    private static String com_obviro_broadscope_monitor_MonitorFilterDeleteSQLUseIN = null;

    private static String com_obviro_broadscope_monitor_MonitorFilterDeleteSQLUseChunk = null;

    private static String com_obviro_broadscope_monitor_MonitorFilterSelForUpdUseOID = null;

    private static String com_obviro_broadscope_monitor_MonitorFilterSelForUpdUseKey = null;

    private static String com_obviro_broadscope_monitor_MonitorFilterSelForUpdUseKeyAck = null;

    private static String com_obviro_broadscope_monitor_MonitorFilterSelForUpdUseIN = null;

    private static String com_obviro_broadscope_monitor_MonitorFilterSelForUpdUseChunk = null;

    private static String com_obviro_broadscope_monitor_MonitorFilterSqlForQbOIDs = null;
    private static String com_obviro_broadscope_monitor_MonitorFilterOidOnlySqlForQbOIDs = null;
    private static String com_obviro_broadscope_monitor_MonitorFilterSqlForQbKey = null;
    private static String com_obviro_broadscope_monitor_MonitorFilterOidOnlySqlForQbKey = null;
    private static String com_obviro_broadscope_monitor_MonitorFilterSqlForQbOID = null;
    private static String com_obviro_broadscope_monitor_MonitorFilterOidOnlySqlForQbOID = null;
    private static String com_obviro_broadscope_monitor_MonitorFilterSqlForQbClass = null;
    private static String com_obviro_broadscope_monitor_MonitorFilterOidOnlySqlForQbClass = null;
    private static String com_obviro_broadscope_monitor_MonitorFilterSqlForQbClassWOMax = null;
    private static String com_obviro_broadscope_monitor_MonitorFilterOidOnlySqlForQbClassWOMax = null;
    private static String com_obviro_broadscope_monitor_MonitorFilterCheckDanglingBeanSql = null;
    private static String com_obviro_broadscope_monitor_MonitorFilterCheckDanglingBeansSql = null;

    // Constructor
    public MonitorFilterMSJDBCHelper()
    {
        // Delegates to the locking-type constructor with the value 768, so the default instance
        // also gets baseJDBCTableName set.
        this(768);
    }

    public MonitorFilterMSJDBCHelper(boolean pInitialize)
    {
        // Unlike the locking-type constructor, this one leaves baseJDBCTableName as the superclass
        // set it.
        super(pInitialize);
    }

    public MonitorFilterMSJDBCHelper(int pLockingType)
    {
        super(pLockingType);
        // Only fills baseJDBCTableName when the superclass has not already set it, so an existing
        // value is kept.
        if (baseJDBCTableName == null)
        {
            baseJDBCTableName = tableName;
        }
    }

    /**
     * Builds the static column lists and the insert and update SQL once for all instances; the
     * flag check makes calls after the first return at once.
     */
    synchronized protected void initClassStaticSQL()
    {
        synchronized(com_obviro_broadscope_monitor_MonitorFilterStaticSQLInitFlag)
        {
            if(com_obviro_broadscope_monitor_MonitorFilterStaticSQLInitFlag.booleanValue())
                return;

            // The superclass static SQL must exist first, because commonAttribList and
            // commonAttribListForSelect, used below, come from it.
            if(!super.isClassStaticInitialized())
               super.initClassStaticSQL();

            OWAttributeValuePair _avp = null;

            // Create Attribute list including all columns in all tables
            com_obviro_broadscope_monitor_MonitorFilterAttribListAll  = new ArrayList(0);
            com_obviro_broadscope_monitor_MonitorFilterAttribListSelectAll = "";
            com_obviro_broadscope_monitor_MonitorFilterInsertStatement      = "";
            com_obviro_broadscope_monitor_MonitorFilterUpdateStatement      = "";

            

            // The oid column is added to the full list first, so it is the first insert column and
            // the first selected column after "Select ".
            String _oidCol = tableName+"_oid";
            _avp = new OWAttributeValuePair(_oidCol , "VARCHAR");
            com_obviro_broadscope_monitor_MonitorFilterAttribListAll .add(_avp);
            com_obviro_broadscope_monitor_MonitorFilterAttribListSelectAll = "Select " + _oidCol;


            // Column order here must match the order of the setters in createObject and the binds
            // in setParms, or values land in the wrong columns.
            com_obviro_broadscope_monitor_MonitorFilterAttribList = new ArrayList(10);           
            _avp = new OWAttributeValuePair("ow_equipmgroid" , "VARCHAR");
            com_obviro_broadscope_monitor_MonitorFilterAttribList.add(_avp);
            _avp = new OWAttributeValuePair("ow_groupoid" , "VARCHAR");
            com_obviro_broadscope_monitor_MonitorFilterAttribList.add(_avp);
            _avp = new OWAttributeValuePair("ow_interfacefilteroid" , "VARCHAR");
            com_obviro_broadscope_monitor_MonitorFilterAttribList.add(_avp);
            _avp = new OWAttributeValuePair("ow_monitoroid" , "VARCHAR");
            com_obviro_broadscope_monitor_MonitorFilterAttribList.add(_avp);
            _avp = new OWAttributeValuePair("ow_portfilteroid" , "VARCHAR");
            com_obviro_broadscope_monitor_MonitorFilterAttribList.add(_avp);
            _avp = new OWAttributeValuePair("ow_subcomponentfilterflag" , "CHAR");
            com_obviro_broadscope_monitor_MonitorFilterAttribList.add(_avp);
            // This hand-written text must list the same columns in the same order as the attribute
            // list above, because both the select and the column lists are read by position.
            com_obviro_broadscope_monitor_MonitorFilterAttribListSelect =", ow_equipmgroid, ow_groupoid, ow_interfacefilteroid, ow_monitoroid, ow_portfilteroid, ow_subcomponentfilterflag" ;
            com_obviro_broadscope_monitor_MonitorFilterAttribListAll.addAll(com_obviro_broadscope_monitor_MonitorFilterAttribList);
            com_obviro_broadscope_monitor_MonitorFilterAttribListSelectAll = com_obviro_broadscope_monitor_MonitorFilterAttribListSelectAll + com_obviro_broadscope_monitor_MonitorFilterAttribListSelect ;

            // Add attributes from other classes if there are any
            StringBuffer _extraBuf = new StringBuffer(200);
           

            com_obviro_broadscope_monitor_MonitorFilterAttribListSelectAll = com_obviro_broadscope_monitor_MonitorFilterAttribListSelectAll + _extraBuf.toString() ;

            // Add the common table attributes to both list and Select
            com_obviro_broadscope_monitor_MonitorFilterAttribListAll.addAll(commonAttribList);
            // Adds the common columns last, so for an entry the full select reads "Select
            // pmmonitorfiltertbl_oid, ow_equipmgroid, ..., ow_subcomponentfilterflag" followed by
            // the common columns and " from ".
            com_obviro_broadscope_monitor_MonitorFilterAttribListSelectAll = com_obviro_broadscope_monitor_MonitorFilterAttribListSelectAll + commonAttribListForSelect + " from ";

            // Create insert and update statements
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

            // A single pass builds both statements: every name goes into the insert column list,
            // while the oid and seq names are skipped for the update's Set list.
            for (Iterator _it = com_obviro_broadscope_monitor_MonitorFilterAttribListAll.iterator(); _it.hasNext();)
            {
                if(_first)
                {
                    _first = false;
                }
                else
                {
                    _insBuf.append(", ");
                }
                
                _avp = (OWAttributeValuePair)_it.next();
                // The name is added to the insert list before the oid and seq checks, so the
                // insert keeps those columns even though the update drops them.
                _insBuf.append(_avp.getAttributeName());

                if(_avp.getAttributeName().equals(_seqAttribName))
                {
                    continue;
                }

                if(_avp.getAttributeName().equals(_oidAttribName))
                {
                    continue;
                }

                // _addSeparator is tracked apart from _first because the first name, the oid
                // column, is skipped for the update; with _first alone the Set list would open
                // with a stray comma.
                if(_addSeparator)
                   _updBuf.append(", ");
                else
                   _addSeparator = true;
                
                _updBuf.append(_avp.getAttributeName());
                _updBuf.append(" = ?");
            }

            // Put values
            _insBuf.append(") values (");
            _first = true;

            // One "?" per full-list entry, so the insert's column count and placeholder count
            // always match; for 1 oid, 6 table and N common columns there are 7+N placeholders.
            for (int i = 0; i < com_obviro_broadscope_monitor_MonitorFilterAttribListAll.size(); i++)
            {
                if(_first)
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

            // Where clause
            _updBuf.append(" where ");
            _updBuf.append(tableName);
            _updBuf.append("_oid = ?");

            com_obviro_broadscope_monitor_MonitorFilterInsertStatement = _insBuf.toString();
            com_obviro_broadscope_monitor_MonitorFilterUpdateStatement = _updBuf.toString();

            // Set the static init flag
            com_obviro_broadscope_monitor_MonitorFilterStaticSQLInitFlag = Boolean.TRUE;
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
     * Returns the superclass table names with this table appended at the end, using a new list
     * when the superclass gives null.
     */
    public ArrayList getJDBCTableNames()
    {
        ArrayList _superList = super.getJDBCTableNames();

        if(_superList == null)
        {
            _superList = new ArrayList();
        }
      
        _superList.add(tableName);
        
        return _superList;
    }

    public boolean isAbstract()
    {
        return abstractClass;
    }

    /**
     * Returns the same constant as isAbstract, so this also reports false.
     */
    public boolean isNoTableClass()
    {
        return abstractClass;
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
     * Fills a MonitorFilter from one result-set row; pPos is the column index just before the
     * first column to read, and every read pre-increments it.
     */
    public Object createObject(Connection pConn, IOWBean pOWBean, ResultSet pRS,
        int pPos, boolean pRtnObj, ArrayList pToBeRetrieved, boolean pIsEntry) throws Exception
    {
        // When only an oid is wanted, column 1 is read as the oid and no bean is built or touched.
        if(!pRtnObj)
        {
            return new OWOID(pRS.getString(1));
        }

        MonitorFilter _aBean =  null;

        // Get the object instance if one is provided
        if(pOWBean == null)
        {
            //create a completely new object (with handle)
            _aBean = (MonitorFilter)OWUtility.newInstance("com.obviro.broadscope.monitor.MonitorFilter");
        }
        else
        {
            //get the provided object instance
            _aBean = (MonitorFilter)pOWBean;
        }

        String _tmpStr = null;
	String _oid = null;

        // Set the next load representation properly if we are dealing with an entry point
        if(pIsEntry)
        {
            // Clears collTypes before the fields are set and again afterward, so no collection
            // loading is started for this bean.
            collTypes = null;      // Turn off all collection Loading

            _aBean.setNeedsData(this, false);

            // For an entry the oid column comes first, matching the order of the full select; with
            // pPos 0 the oid is read from column 1, equipmgroid from 2, and the flag from 7.
            pPos++;

	    _oid = pRS.getString(pPos);
	    // The handle is set from the row only when the bean has none, so a bean passed in with a
	    // handle keeps it.
	    if (_aBean.getHandle(true) == null) 
	        _aBean.setHandle(this, new OWOID(_oid));
        }

        // For a non-entry read, pPos is not advanced for an oid, so with pPos 0 equipmgroid is
        // column 1 and the flag column 6.
        pPos++;
        _aBean.setEquipMgrOID(pRS.getString(pPos), false, this);

        pPos++;
        _aBean.setGroupOID(pRS.getString(pPos), false, this);

        pPos++;
        _aBean.setInterfaceFilterOID(pRS.getString(pPos), false, this);

        pPos++;
        _aBean.setMonitorOID(pRS.getString(pPos), false, this);

        pPos++;
        _aBean.setPortFilterOID(pRS.getString(pPos), false, this);

        pPos++;
        _aBean.setSubcomponentFilterFlag(pRS.getBoolean(pPos), false, this);

        // Set the common standard attributes of owobject
        setCommonAttribsIntoOWBean(pRS, _aBean, pPos);

        // Set next load representation to correct type
        if(pIsEntry)
        {
            collTypes = null;
            
            // For keyed beans the key is recomputed after all fields are loaded, because it may
            // depend on them.
            if(_aBean.isKeyed()) 
            {
                _aBean.updateKEY();
            }
            
            // Marks the loaded bean as not new, so setParms, which branches on isNewInstance,
            // binds it as an update with the oid at the end.
            _aBean.setNewInstance(this, false);
        }

        // Return the object
        return _aBean;
    }

    /**
     * Returns the cached insert statement, building it on first use; pOWBean, pBuffer and pIsEntry
     * do not change the result.
     */
    public String prepareInsertStatement(IOWBean pOWBean, StringBuffer pBuffer, boolean pIsEntry) throws SQLException,Exception
    {
        if(!com_obviro_broadscope_monitor_MonitorFilterStaticSQLInitFlag.booleanValue())
        {
           initClassStaticSQL();
        }

        return com_obviro_broadscope_monitor_MonitorFilterInsertStatement;
    }

    /**
     * Returns the cached update statement, building it on first use; the arguments do not change
     * the result.
     */
    public String prepareUpdateStatement(IOWBean pOWBean, StringBuffer pBuffer, boolean pIsEntry) throws SQLException,Exception
    {
        if(!com_obviro_broadscope_monitor_MonitorFilterStaticSQLInitFlag.booleanValue())
        {
            initClassStaticSQL();
        }

        return com_obviro_broadscope_monitor_MonitorFilterUpdateStatement;
    }

    /**
     * Binds bean values in the column order of the insert or update statement, starting after
     * index pCount, and returns the last index used so the caller can keep binding after it.
     */
    public int setParms(Connection pConn, IOWBean pOWBean, PreparedStatement pStatement, Date pDate,
                        String pUserID, String pSessionID,  boolean pIsEntry, int pCount, Map pBindObjects,
                        Statement pState, StringBuffer pParmBuffer) throws SQLException, Exception
    {
        int _count = pCount;
        OWJDBCTreeMapNode _mapNode = null;

        MonitorFilter _aBean = (MonitorFilter)pOWBean;

        // Set the OID if this is an entry object, but only if this is a new
        //insert; we do not want to do it for updates. We also want to find out
        //if any of the attribs overflow into the binary table and set it
        //directly rather than doing it later.
        if(pIsEntry)
        {
            // The oid is bound first only for a new instance, matching the insert's first column;
            // for an update it is bound last instead. For a new entry with pCount 0, the oid goes
            // to 1, the six fields to 2 through 7, and the common columns from 8.
            if(_aBean.isNewInstance())
            {
                _count++;
                pStatement.setString(_count, _aBean.getHandle().getOID());
            }
            // These flags are cleared before binding, so only attributes that overflow below can
            // set the binary flag again.
            _aBean.setBinary(false, this);
            _aBean.setOWVectorEntry(false, this);
            _aBean.setOWHashtableEntry(false, this);
        }

        _count++;
        // Values over 255 characters go through truncString; if the result is shorter, the full
        // value is put into pBindObjects under the attribute name and the bean is marked as having
        // binary data, while the shortened text fills the column.
        if((_aBean.getEquipMgrOID() != null) && (_aBean.getEquipMgrOID().length() > 255))
        {
            wscom_dorado_broadscope_monitor_MonitorFilter = truncString("EquipMgrOID", _aBean.getEquipMgrOID());

            if(wscom_dorado_broadscope_monitor_MonitorFilter.length() < _aBean.getEquipMgrOID().length())
            {
                _mapNode = new OWJDBCTreeMapNode("EquipMgrOID", "S", "java.lang.String",
                                                 null, _aBean.getEquipMgrOID(), false);
                pBindObjects.put("EquipMgrOID", _mapNode);
                if(!_aBean.hasBinary())
                    _aBean.setBinary(true, this);
            }
            pStatement.setString(_count, wscom_dorado_broadscope_monitor_MonitorFilter);
        }
        else
            pStatement.setString(_count,_aBean.getEquipMgrOID());

        _count++;
        // Same overflow handling as EquipMgrOID: truncate for the column, keep the full value in
        // pBindObjects.
        if((_aBean.getGroupOID() != null) && (_aBean.getGroupOID().length() > 255))
        {
            wscom_dorado_broadscope_monitor_MonitorFilter = truncString("GroupOID", _aBean.getGroupOID());

            if(wscom_dorado_broadscope_monitor_MonitorFilter.length() < _aBean.getGroupOID().length())
            {
                _mapNode 
                    = new OWJDBCTreeMapNode("GroupOID", "S", "java.lang.String",
                                            null, _aBean.getGroupOID(), false);
                pBindObjects.put("GroupOID", _mapNode);
                if(!_aBean.hasBinary())
                    _aBean.setBinary(true, this);
            }
            pStatement.setString(_count, wscom_dorado_broadscope_monitor_MonitorFilter);
        }
        else
            pStatement.setString(_count,_aBean.getGroupOID());

        _count++;
        // Same overflow handling as EquipMgrOID, keyed by InterfaceFilterOID in pBindObjects.
        if((_aBean.getInterfaceFilterOID() != null) && (_aBean.getInterfaceFilterOID().length() > 255))
        {
            wscom_dorado_broadscope_monitor_MonitorFilter = truncString("InterfaceFilterOID", _aBean.getInterfaceFilterOID());

            if(wscom_dorado_broadscope_monitor_MonitorFilter.length() < _aBean.getInterfaceFilterOID().length())
            {
                _mapNode 
                    = new OWJDBCTreeMapNode("InterfaceFilterOID", "S", "java.lang.String",
                                            null, _aBean.getInterfaceFilterOID(), false);
                pBindObjects.put("InterfaceFilterOID", _mapNode);
                if(!_aBean.hasBinary())
                    _aBean.setBinary(true, this);
            }
            pStatement.setString(_count, wscom_dorado_broadscope_monitor_MonitorFilter);
        }
        else
            pStatement.setString(_count,_aBean.getInterfaceFilterOID());

        _count++;
        // MonitorOID is cut to its first 128 characters with nothing put into pBindObjects, so the
        // rest of a longer value is not kept; 128 matches its entry in the maximum-length map.
        if((_aBean.getMonitorOID() != null) && (_aBean.getMonitorOID().length() > 128))
        {
            pStatement.setString(_count, _aBean.getMonitorOID().substring(0, 128));
        }
        else
            pStatement.setString(_count,_aBean.getMonitorOID());

        _count++;
        // Same overflow handling as EquipMgrOID, keyed by PortFilterOID in pBindObjects.
        if((_aBean.getPortFilterOID() != null) && (_aBean.getPortFilterOID().length() > 255))
        {
            wscom_dorado_broadscope_monitor_MonitorFilter = truncString("PortFilterOID", _aBean.getPortFilterOID());

            if(wscom_dorado_broadscope_monitor_MonitorFilter.length() < _aBean.getPortFilterOID().length())
            {
                _mapNode 
                    = new OWJDBCTreeMapNode("PortFilterOID", "S", "java.lang.String",
                                            null, _aBean.getPortFilterOID(), false);
                pBindObjects.put("PortFilterOID", _mapNode);
                if(!_aBean.hasBinary())
                    _aBean.setBinary(true, this);
            }
            pStatement.setString(_count, wscom_dorado_broadscope_monitor_MonitorFilter);
        }
        else
            pStatement.setString(_count,_aBean.getPortFilterOID());

        _count++;
        // The boolean flag has no length check and is always bound.
        pStatement.setBoolean(_count, _aBean.getSubcomponentFilterFlag());

        // Common columns are bound only for entry objects, since only the full list carries them.
        if(pIsEntry)
        {
            //Set the common attributes
            if(pOWBean.isNewInstance())
            {
                // New instance: the common columns fill the rest of the insert's placeholders.
                _count = setCommonAttribsIntoPreparedSQL(_aBean, pStatement, pDate, pUserID, pSessionID,
                                                _count, pBindObjects, pParmBuffer);
            }
            else
            {
                // Existing instance: the common update columns come next, and then the oid is
                // bound to the final placeholder, the where clause built in initClassStaticSQL.
                _count = setCommonAttribsForPreparedUpdateSQL(_aBean, pStatement, pDate, pUserID,
                                                              pSessionID, _count, pBindObjects,
                                                              pParmBuffer);
                _count++;
                pStatement.setString(_count, _aBean.getHandle().getOID());
            }
        }

        return _count;
    }

    public boolean isClassStaticInitialized() 
    {
        return com_obviro_broadscope_monitor_MonitorFilterStaticSQLInitFlag.booleanValue();
    }
    /**
     * pEntry true gives the full list with the oid and common columns; false gives only the six
     * table columns.
     */
    public ArrayList getAttribList(boolean pEntry)
    {
        if (!com_obviro_broadscope_monitor_MonitorFilterStaticSQLInitFlag.booleanValue())
        {
           initClassStaticSQL();
        }

        if (pEntry)
                return com_obviro_broadscope_monitor_MonitorFilterAttribListAll;
        else
                return com_obviro_broadscope_monitor_MonitorFilterAttribList;
    }

    /**
     * With pEntry true the count is 7 plus the size of commonAttribList; with false it is 6.
     */
    public int getAttribsCount(boolean pEntry)
    {
        if (!com_obviro_broadscope_monitor_MonitorFilterStaticSQLInitFlag.booleanValue())
        {
           initClassStaticSQL();
        }

        if (pEntry)
                return com_obviro_broadscope_monitor_MonitorFilterAttribListAll.size();
        else
                return com_obviro_broadscope_monitor_MonitorFilterAttribList.size();
    }

    /**
     * pEntry true gives the full "Select ... from " prefix; false gives only the comma-led list of
     * the six columns.
     */
    public String getAttribListForSelect(boolean pEntry)
    {
        if (!com_obviro_broadscope_monitor_MonitorFilterStaticSQLInitFlag.booleanValue())
        {
           initClassStaticSQL();
        }

        if (pEntry)
                return com_obviro_broadscope_monitor_MonitorFilterAttribListSelectAll;
        else
                return com_obviro_broadscope_monitor_MonitorFilterAttribListSelect;
    }

    /**
     * @return a list of attributes that are encrypted in the database
     */
    public ArrayList getEncryptedAttribList()
    {
        // The superclass list is copied into a new list, and only the filled copy is assigned, so
        // a reader of the field never sees a partly filled list; this class adds no attributes of
        // its own.
        if(com_obviro_broadscope_monitor_MonitorFilterEncAttribList == null)
        {
            ArrayList _encList = new ArrayList(10);
            _encList.addAll(super.getEncryptedAttribList());
            com_obviro_broadscope_monitor_MonitorFilterEncAttribList = _encList;
        }

        return com_obviro_broadscope_monitor_MonitorFilterEncAttribList;
    }

    /**
     * Fills the maximum-length map once; the first check returns early when entries exist.
     */
    public static void initMaxLenMap()
    {
        if(mlMapcom_dorado_broadscope_monitor_MonitorFilter.size() > 0)
            return;

        synchronized(mlMapcom_dorado_broadscope_monitor_MonitorFilter)
        {
            // The dummy entry is stored first and alongside the attribute entries, so the map is
            // non-empty once filled.
            mlMapcom_dorado_broadscope_monitor_MonitorFilter.put(MAX_LEN_MAP_DUMMY, new Integer(0));

            // EquipMgrOID, GroupOID, InterfaceFilterOID and PortFilterOID are stored as -255,
            // while MonitorOID is stored as 128; the magnitudes match the 255 and 128 limits
            // checked in setParms.
            mlMapcom_dorado_broadscope_monitor_MonitorFilter.put("EquipMgrOID", new Integer( -255) /*OID*/);

            mlMapcom_dorado_broadscope_monitor_MonitorFilter.put("GroupOID", new Integer( -255) /*OID*/);

            mlMapcom_dorado_broadscope_monitor_MonitorFilter.put("InterfaceFilterOID", new Integer( -255) /*OID*/);

            mlMapcom_dorado_broadscope_monitor_MonitorFilter.put("MonitorOID", new Integer( 128) /*OID*/);

            mlMapcom_dorado_broadscope_monitor_MonitorFilter.put("PortFilterOID", new Integer( -255) /*OID*/);
        }

    }

    /**
     * Looks the name up in this class's map first and falls back to the superclass for names not
     * listed, such as SubcomponentFilterFlag.
     */
    protected int getMaxLenByAttrib(String pName)
    {
        if(mlMapcom_dorado_broadscope_monitor_MonitorFilter.size() == 0)
        {
            initMaxLenMap();
        }

        Object _maxLen = mlMapcom_dorado_broadscope_monitor_MonitorFilter.get(pName);

        if(_maxLen == null)
        {
            return super.getMaxLenByAttrib(pName);
        }
        else
        {
            // Return the max len
            return ((Integer)_maxLen).intValue();
        }
    }

    /**
     * This and each getter below build their statement once through the inherited create method,
     * then return the cached static string on every later call.
     */
    protected String getLockByTableSQLUseOID()
    {
        if(com_obviro_broadscope_monitor_MonitorFilterLockSQLUseOID == null)
        {
            com_obviro_broadscope_monitor_MonitorFilterLockSQLUseOID  = createLockByTableSQLUseOID();
        }

        return com_obviro_broadscope_monitor_MonitorFilterLockSQLUseOID;
    }

    
    /**
     * Cached IN-form lock statement, built on first use.
     */
    protected String getLockByTableSQLUseIN()
    {
        if(com_obviro_broadscope_monitor_MonitorFilterLockSQLUseIn == null)
        {
            com_obviro_broadscope_monitor_MonitorFilterLockSQLUseIn = createLockByTableSQLUseIN();
        }

        return com_obviro_broadscope_monitor_MonitorFilterLockSQLUseIn;
    }
    
    protected String getLockByTableSQLUseChunk()
    {
        if(com_obviro_broadscope_monitor_MonitorFilterLockSQLUseChunk == null)
        {
            com_obviro_broadscope_monitor_MonitorFilterLockSQLUseChunk = createLockByTableSQLUseChunk();
        }
        return com_obviro_broadscope_monitor_MonitorFilterLockSQLUseChunk;
    }

    /**
     * Cached unlock statement by oid, built on first use.
     */
    protected String getUnLockByTableSQLUseOID()
    {
        if(com_obviro_broadscope_monitor_MonitorFilterUnlockSQLUseOID == null)
        {
            com_obviro_broadscope_monitor_MonitorFilterUnlockSQLUseOID = createUnLockByTableSQLUseOID();
        }

        return com_obviro_broadscope_monitor_MonitorFilterUnlockSQLUseOID;
    }
    
    protected String getUnLockByTableSQLUseIN()
    {
        if(com_obviro_broadscope_monitor_MonitorFilterUnlockSQLUseIN == null)
        {
            com_obviro_broadscope_monitor_MonitorFilterUnlockSQLUseIN = createUnLockByTableSQLUseIN();
        }

        return com_obviro_broadscope_monitor_MonitorFilterUnlockSQLUseIN;
    }
    
    protected String getUnLockByTableSQLUseChunk()
    {
        if( com_obviro_broadscope_monitor_MonitorFilterUnlockSQLUseChunk == null )
        {
         com_obviro_broadscope_monitor_MonitorFilterUnlockSQLUseChunk = createUnLockByTableSQLUseChunk();
        }
        
        return com_obviro_broadscope_monitor_MonitorFilterUnlockSQLUseChunk;
    }
    
    /**
     * Cached delete statement by oid, built on first use.
     */
    protected String getDeleteByTableSQLUseOID()
    {
        if(com_obviro_broadscope_monitor_MonitorFilterDeleteSQLUseOID == null)
        {
            com_obviro_broadscope_monitor_MonitorFilterDeleteSQLUseOID = createDeleteByTableSQLUseOID();
        }

        return com_obviro_broadscope_monitor_MonitorFilterDeleteSQLUseOID;
    }

    
    protected String getDeleteByTableSQLUseIN()
    {
        if(com_obviro_broadscope_monitor_MonitorFilterDeleteSQLUseIN == null)
        {
            com_obviro_broadscope_monitor_MonitorFilterDeleteSQLUseIN = createDeleteByTableSQLUseIN();
        }

        return com_obviro_broadscope_monitor_MonitorFilterDeleteSQLUseIN;
    }

    
    protected String getDeleteByTableSQLUseChunk()
    {
        if(com_obviro_broadscope_monitor_MonitorFilterDeleteSQLUseChunk == null)
        {
            com_obviro_broadscope_monitor_MonitorFilterDeleteSQLUseChunk = createDeleteByTableSQLUseChunk();
        }

        return com_obviro_broadscope_monitor_MonitorFilterDeleteSQLUseChunk;
    }

    /**
     * Cached select-for-update statement by oid, built on first use.
     */
    protected String getSelForUpdByTblUseOIDSQL()
    {
        if(com_obviro_broadscope_monitor_MonitorFilterSelForUpdUseOID == null)
        {
            com_obviro_broadscope_monitor_MonitorFilterSelForUpdUseOID = createSelForUpdByTblUseOIDSQL();
        }

        return com_obviro_broadscope_monitor_MonitorFilterSelForUpdUseOID;
    }

    
    protected String getSelForUpdByTblUseINSQL()
    {
        if(com_obviro_broadscope_monitor_MonitorFilterSelForUpdUseIN == null)
        {
            com_obviro_broadscope_monitor_MonitorFilterSelForUpdUseIN = createSelForUpdByTblUseINSQL();
        }

        return com_obviro_broadscope_monitor_MonitorFilterSelForUpdUseIN;
    }

    protected String getSelForUpdByTblUseChunkSQL()
    {
        if(com_obviro_broadscope_monitor_MonitorFilterSelForUpdUseChunk == null)
        {
            com_obviro_broadscope_monitor_MonitorFilterSelForUpdUseChunk = createSelForUpdByTblUseChunkSQL();
        }
        return com_obviro_broadscope_monitor_MonitorFilterSelForUpdUseChunk;
    }

    /**
     * Cached select-for-update statement by key; the key-ack field declared with these caches is
     * not filled by any getter here.
     */
    protected String getSelForUpdByTblUseKeySQL()
    {
        if(com_obviro_broadscope_monitor_MonitorFilterSelForUpdUseKey == null)
        {
            com_obviro_broadscope_monitor_MonitorFilterSelForUpdUseKey = createSelForUpdByTblUseKeySQL();
        }
        return com_obviro_broadscope_monitor_MonitorFilterSelForUpdUseKey;
    }

    
    /**
     * Cached query for a batch of oids, built on first use.
     */
    protected String getSqlForQueryByOIDsInBatchOf100()
    {
        if(com_obviro_broadscope_monitor_MonitorFilterSqlForQbOIDs == null)
        {
            com_obviro_broadscope_monitor_MonitorFilterSqlForQbOIDs  = createSqlForQueryByOIDsInBatchOf100();
        }
        return com_obviro_broadscope_monitor_MonitorFilterSqlForQbOIDs;
    }

    protected String getOIDSqlForQueryByOIDsInBatchOf100()
    {
        if(com_obviro_broadscope_monitor_MonitorFilterOidOnlySqlForQbOIDs == null)
        {
            com_obviro_broadscope_monitor_MonitorFilterOidOnlySqlForQbOIDs  = createOIDSqlForQueryByOIDsInBatchOf100();
        }
        return com_obviro_broadscope_monitor_MonitorFilterOidOnlySqlForQbOIDs;
    }

    /**
     * Cached query by key, built on first use.
     */
    protected String getSqlForQueryByKey()
    {
        if(com_obviro_broadscope_monitor_MonitorFilterSqlForQbKey == null)
        {
            com_obviro_broadscope_monitor_MonitorFilterSqlForQbKey  = createSqlForQueryByKey();
        }
        return com_obviro_broadscope_monitor_MonitorFilterSqlForQbKey;
    }

    protected String getOidOnlySqlForQueryByKey()
    {
        if(com_obviro_broadscope_monitor_MonitorFilterOidOnlySqlForQbKey == null)
        {
            com_obviro_broadscope_monitor_MonitorFilterOidOnlySqlForQbKey  = createOidOnlySqlForQueryByKey();
        }
        return com_obviro_broadscope_monitor_MonitorFilterOidOnlySqlForQbKey;
    }

    /**
     * Cached query by a single oid, built on first use.
     */
    protected String getSqlForQueryByOID()
    {
        if(com_obviro_broadscope_monitor_MonitorFilterSqlForQbOID == null)
        {
            com_obviro_broadscope_monitor_MonitorFilterSqlForQbOID  = createSqlForQueryByOID();
        }
        return com_obviro_broadscope_monitor_MonitorFilterSqlForQbOID;
    }
    
    protected String getOidOnlySqlForQueryByOID()
    {
        if(com_obviro_broadscope_monitor_MonitorFilterOidOnlySqlForQbOID == null)
        {
            com_obviro_broadscope_monitor_MonitorFilterOidOnlySqlForQbOID  = createOidOnlySqlForQueryByOID();
        }
        return com_obviro_broadscope_monitor_MonitorFilterOidOnlySqlForQbOID;
    }

    /**
     * Cached query for all rows of the class, built on first use.
     */
    protected String getSqlForQueryByClass()
    {
        if(com_obviro_broadscope_monitor_MonitorFilterSqlForQbClass == null)
        {
            com_obviro_broadscope_monitor_MonitorFilterSqlForQbClass  = createSqlForQueryByClass();
        }
        return com_obviro_broadscope_monitor_MonitorFilterSqlForQbClass;
    }

    /**
     * Cached class query built by the WOMax create method, kept in its own field apart from the
     * plain class query.
     */
    protected String getSqlForQueryByClassWOMax()
    {
        if(com_obviro_broadscope_monitor_MonitorFilterSqlForQbClassWOMax == null)
        {
            com_obviro_broadscope_monitor_MonitorFilterSqlForQbClassWOMax  = createSqlForQueryByClassWOMax();
        }
        return com_obviro_broadscope_monitor_MonitorFilterSqlForQbClassWOMax;
    }

    /**
     * Cached oid-only class query, built on first use.
     */
    protected String getOidOnlySqlForQueryByClass()
    {
        if(com_obviro_broadscope_monitor_MonitorFilterOidOnlySqlForQbClass == null)
        {
            com_obviro_broadscope_monitor_MonitorFilterOidOnlySqlForQbClass  = createOidOnlySqlForQueryByClass();
        }
        return com_obviro_broadscope_monitor_MonitorFilterOidOnlySqlForQbClass;
    }

    protected String getOidOnlySqlForQueryByClassWOMax()
    {
        if(com_obviro_broadscope_monitor_MonitorFilterOidOnlySqlForQbClassWOMax == null)
        {
            com_obviro_broadscope_monitor_MonitorFilterOidOnlySqlForQbClassWOMax  = createOidOnlySqlForQueryByClassWOMax();
        }
        return com_obviro_broadscope_monitor_MonitorFilterOidOnlySqlForQbClassWOMax;
    }

    /**
     * Cached dangling-bean check for one bean, built on first use.
     */
    protected String getCheckDanglingBeanSql()
    {
        if(com_obviro_broadscope_monitor_MonitorFilterCheckDanglingBeanSql == null)
        {
            com_obviro_broadscope_monitor_MonitorFilterCheckDanglingBeanSql  = createCheckDanglingBeanSql();
        }
        return com_obviro_broadscope_monitor_MonitorFilterCheckDanglingBeanSql;
    }

    /**
     * Cached dangling-bean check for many beans, built on first use.
     */
    protected String getCheckDanglingBeansSql()
    {
        if(com_obviro_broadscope_monitor_MonitorFilterCheckDanglingBeansSql == null)
        {
            com_obviro_broadscope_monitor_MonitorFilterCheckDanglingBeansSql  = createCheckDanglingBeansSql();
        }
        return com_obviro_broadscope_monitor_MonitorFilterCheckDanglingBeansSql;
    }

    /**
     * Returns a new, empty list on each call, so this table reports no index entries.
     */
    public List<OWJDBCIndexEntry> getIndexEntries() {
        List<OWJDBCIndexEntry> entries = new ArrayList<OWJDBCIndexEntry>();

        return entries;
    }

    /**
     * Returns the same constant name as tableName.
     */
    public String getOriginalTableName() {
        return MonitorFilterMSJDBCHelper.originalTableName;
    }

    /**
     * Always false, in line with getOriginalTableName returning the same name as tableName.
     */
    public boolean isTableNameOverridden() {
        return false;
    }

}
