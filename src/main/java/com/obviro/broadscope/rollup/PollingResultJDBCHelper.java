/*
 * Maps PollingResult beans to and from rows of the pm_polling_results table for the base JDBC
 * helper framework. initClassStaticSQL builds the class-wide column lists, select prefix, insert
 * statement and update statement once, and any accessor that finds the init flag still false
 * triggers it. The lock, delete, select-for-update and query statements are built lazily by the
 * superclass's create methods and cached in static fields that all instances share. Reads go
 * through createObject, which pulls columns in the select-list order. Writes go through
 * prepareInsertStatement or prepareUpdateStatement followed by setParms, whose bind order must
 * match those statements' columns; getParms renders the same values as text.
 */
package com.obviro.broadscope.rollup;

import com.obviro.core.jdbchelper.OWJDBCTreeMapNode;

/**
 * Helper for a concrete, table-backed bean class; most of its state is static, so every instance
 * shares the built SQL, the column lists and the max-length map.
 */
public class PollingResultJDBCHelper
    extends com.obviro.core.jdbchelper.OWBaseJDBCHelper
    implements com.obviro.core.jdbchelper.IOWCustomJDBCHelper70
{
    /**
     * Returned by isAbstract; false means rows of this table map to beans that can be
     * instantiated.
     */
    public static final boolean abstractClass = false;

    public static final int tableType = 16;

    
    /**
     * Used to build the insert statement, the update statement and its "pm_polling_results_oid =
     * ?" where clause, and returned by getJDBCTableName.
     */
    public static final String tableName = "pm_polling_results";
    
    public static final String originalTableName = "pm_polling_results";
    
    /**
     * Returned by getJDBCCollTableName; nothing else in this class reads it.
     */
    public static final String collTableName = "pm_polling_results_c";
    
    private String wscom_dorado_broadscope_rollup_PollingResult = null;
    /**
     * Attribute name to maximum character length, shared by all instances and filled once by
     * initMaxLenMap.
     */
    private static java.util.TreeMap mlMapcom_dorado_broadscope_rollup_PollingResult = new java.util.TreeMap();
    /**
     * Set to TRUE only as the last step of initClassStaticSQL; every accessor checks it to decide
     * whether the static SQL still has to be built.
     */
    private static Boolean com_obviro_broadscope_rollup_PollingResultStaticSQLInitFlag = Boolean.FALSE;

    /**
     * Built on first use by getEncryptedAttribList from the superclass list and then reused.
     */
    protected static volatile java.util.ArrayList com_obviro_broadscope_rollup_PollingResultEncAttribList = null;
    /**
     * The seven own columns of this table, without the oid column or the common columns.
     */
    protected static java.util.ArrayList com_obviro_broadscope_rollup_PollingResultAttribList = null;
    /**
     * The oid column, then the seven own columns, then the superclass common columns, in the order
     * the insert statement lists them.
     */
    protected static java.util.ArrayList com_obviro_broadscope_rollup_PollingResultAttribListAll = null;
    protected static java.lang.String com_obviro_broadscope_rollup_PollingResultAttribListSelect = null;
    protected static java.lang.String com_obviro_broadscope_rollup_PollingResultAttribListSelectAll = null;
    protected static java.lang.String com_obviro_broadscope_rollup_PollingResultInsertStatement = null;
    protected static java.lang.String com_obviro_broadscope_rollup_PollingResultUpdateStatement = null;
    
    /**
     * The caches from here on hold statement text that is built on the first call through the
     * matching superclass create method and then returned unchanged.
     */
    private static java.lang.String com_obviro_broadscope_rollup_PollingResultLockSQLUseOID = null;
    private static java.lang.String com_obviro_broadscope_rollup_PollingResultLockSQLUseIn = null;
    private static java.lang.String com_obviro_broadscope_rollup_PollingResultLockSQLUseChunk = null;
    
    private static java.lang.String com_obviro_broadscope_rollup_PollingResultUnlockSQLUseOID = null;
    private static java.lang.String com_obviro_broadscope_rollup_PollingResultUnlockSQLUseIN = null;
    private static java.lang.String com_obviro_broadscope_rollup_PollingResultUnlockSQLUseChunk = null;
    
    private static java.lang.String com_obviro_broadscope_rollup_PollingResultDeleteSQLUseOID = null;
    private static java.lang.String com_obviro_broadscope_rollup_PollingResultDeleteSQLUseIN = null;
    private static java.lang.String com_obviro_broadscope_rollup_PollingResultDeleteSQLUseChunk = null;
    
    private static java.lang.String com_obviro_broadscope_rollup_PollingResultSelForUpdUseOID = null;
    private static java.lang.String com_obviro_broadscope_rollup_PollingResultSelForUpdUseKey = null;
    private static java.lang.String com_obviro_broadscope_rollup_PollingResultSelForUpdUseKeyAck = null;
    private static java.lang.String com_obviro_broadscope_rollup_PollingResultSelForUpdUseIN = null;
    private static java.lang.String com_obviro_broadscope_rollup_PollingResultSelForUpdUseChunk = null;
    
    private static java.lang.String com_obviro_broadscope_rollup_PollingResultSqlForQbOIDs = null;
    private static java.lang.String com_obviro_broadscope_rollup_PollingResultOidOnlySqlForQbOIDs = null;
    private static java.lang.String com_obviro_broadscope_rollup_PollingResultSqlForQbKey = null;
    private static java.lang.String com_obviro_broadscope_rollup_PollingResultOidOnlySqlForQbKey = null;
    private static java.lang.String com_obviro_broadscope_rollup_PollingResultSqlForQbOID = null;
    private static java.lang.String com_obviro_broadscope_rollup_PollingResultOidOnlySqlForQbOID = null;
    private static java.lang.String com_obviro_broadscope_rollup_PollingResultSqlForQbClass = null;    
    private static java.lang.String com_obviro_broadscope_rollup_PollingResultOidOnlySqlForQbClass = null;    
    private static java.lang.String com_obviro_broadscope_rollup_PollingResultSqlForQbClassWOMax = null;    
    private static java.lang.String com_obviro_broadscope_rollup_PollingResultOidOnlySqlForQbClassWOMax = null;    
    private static java.lang.String com_obviro_broadscope_rollup_PollingResultCheckDanglingBeanSql = null;
    private static java.lang.String com_obviro_broadscope_rollup_PollingResultCheckDanglingBeansSql = null;
    
    

    public PollingResultJDBCHelper()
    {
        // Delegates to the locking-type constructor with a fixed value, so a default-built helper
        // also gets baseJDBCTableName filled in.
        this(768);
    }

    
    /**
     * Passes the flag straight to the superclass and, unlike the int constructor, does not fill in
     * baseJDBCTableName here.
     */
    public PollingResultJDBCHelper(boolean pInitialize)
    {
        super(pInitialize);
    }
    
    public PollingResultJDBCHelper(int pLockingType)
    {
        super(pLockingType);
        
        // Fills the name only when the superclass left it null, so a name the superclass already
        // set is kept.
        if (baseJDBCTableName == null)
        {
            baseJDBCTableName = tableName;
        }
        
    }
    
    /**
     * Builds the column lists, the select prefix and the insert and update statements for this
     * table, once for all instances. Later calls return at the flag check. Accessors call it when
     * they see the flag false.
     */
    protected synchronized void initClassStaticSQL()
    {
        synchronized (com_obviro_broadscope_rollup_PollingResultStaticSQLInitFlag)
        {
            if (com_obviro_broadscope_rollup_PollingResultStaticSQLInitFlag.booleanValue())
            {
                return;
            }
            
            // Superclass statics come first because commonAttribList and
            // commonAttribListForSelect, used below, are set up there.
            if (!super.isClassStaticInitialized())
            {
                super.initClassStaticSQL();
            }
            
            com.obviro.common.utility.OWAttributeValuePair _avp = null;
            
            com_obviro_broadscope_rollup_PollingResultAttribListAll = new java.util.ArrayList(0);
            
            com_obviro_broadscope_rollup_PollingResultAttribListSelectAll = "";
            
            com_obviro_broadscope_rollup_PollingResultInsertStatement = "";
            com_obviro_broadscope_rollup_PollingResultUpdateStatement = "";
            
            // The oid column is placed first, so it is the first insert column and the first
            // selected column, which is why createObject reads the oid before the attributes.
            java.lang.String _oidCol = "pm_polling_results_oid";
            _avp = new com.obviro.common.utility.OWAttributeValuePair(_oidCol, "VARCHAR2");
            com_obviro_broadscope_rollup_PollingResultAttribListAll.add(_avp);
            
            com_obviro_broadscope_rollup_PollingResultAttribListSelectAll = 
                "Select " + _oidCol ;

            // The seven own columns, in exactly the order that createObject reads them and
            // setParms and getParms bind them; reordering here without changing those methods
            // would shift every value by a column.
            com_obviro_broadscope_rollup_PollingResultAttribList = new java.util.ArrayList(11);
            _avp = new com.obviro.common.utility.OWAttributeValuePair("ow_attribute", "VARCHAR2");
            com_obviro_broadscope_rollup_PollingResultAttribList.add(_avp);
            _avp = new com.obviro.common.utility.OWAttributeValuePair("ow_created", "NUMBER");
            com_obviro_broadscope_rollup_PollingResultAttribList.add(_avp);
            _avp = new com.obviro.common.utility.OWAttributeValuePair("ow_entity_oid", "VARCHAR2");
            com_obviro_broadscope_rollup_PollingResultAttribList.add(_avp);
            _avp = new com.obviro.common.utility.OWAttributeValuePair("ow_metric_type", "NUMBER");
            com_obviro_broadscope_rollup_PollingResultAttribList.add(_avp);
            _avp = new com.obviro.common.utility.OWAttributeValuePair("ow_polled", "NUMBER");
            com_obviro_broadscope_rollup_PollingResultAttribList.add(_avp);
            _avp = new com.obviro.common.utility.OWAttributeValuePair("ow_subscription_oid", "VARCHAR2");
            com_obviro_broadscope_rollup_PollingResultAttribList.add(_avp);
            _avp = new com.obviro.common.utility.OWAttributeValuePair("ow_value", "DOUBLE");
            com_obviro_broadscope_rollup_PollingResultAttribList.add(_avp);

            // Starts with a comma because it is appended straight after the oid column; it is also
            // returned alone by getAttribListForSelect(false).
            com_obviro_broadscope_rollup_PollingResultAttribListSelect =  ", ow_attribute, ow_created, ow_entity_oid, ow_metric_type, ow_polled, ow_subscription_oid, ow_value" ; 

            com_obviro_broadscope_rollup_PollingResultAttribListAll.addAll(com_obviro_broadscope_rollup_PollingResultAttribList);
            
            com_obviro_broadscope_rollup_PollingResultAttribListSelectAll = 
                com_obviro_broadscope_rollup_PollingResultAttribListSelectAll +
                com_obviro_broadscope_rollup_PollingResultAttribListSelect;

            StringBuffer _b3 = new StringBuffer(200);
                
            com_obviro_broadscope_rollup_PollingResultAttribListSelectAll = 
                com_obviro_broadscope_rollup_PollingResultAttribListSelectAll + 
                _b3.toString();

            // Common columns go last, after the own columns, matching setParms, which binds them
            // after the value column.
            com_obviro_broadscope_rollup_PollingResultAttribListAll.addAll(commonAttribList);

            // Ends with " from " so a caller can append the table name and its conditions.
            com_obviro_broadscope_rollup_PollingResultAttribListSelectAll = 
                com_obviro_broadscope_rollup_PollingResultAttribListSelectAll + 
                commonAttribListForSelect + " from ";        
                
            StringBuffer _insBuf = new StringBuffer(500);
            StringBuffer _updBuf = new StringBuffer(500);
            
            // build insert
            _insBuf.append("Insert into ");
            _insBuf.append(tableName);
            _insBuf.append("(");

            _updBuf.append("Update ");
            _updBuf.append(tableName);
            _updBuf.append(" Set ");
            
            java.lang.String _seqAttribName = "pm_polling_results_seq";
            java.lang.String _oidAttribName = "pm_polling_results_oid";            
            boolean _first = true;
            boolean _addSeparator = false;
            
            // Every column name goes into the insert column list. The update SET clause gets "name
            // = ?" for all names except the sequence column, the oid column and "Object", with
            // commas only between kept entries.
            for (java.util.Iterator _it = com_obviro_broadscope_rollup_PollingResultAttribListAll.iterator(); _it.hasNext(); )
            {
                if (_first)
                {
                    _first = false;
                }
                else
                {
                    _insBuf.append(", ");
                }
                
                _avp = (com.obviro.common.utility.OWAttributeValuePair)_it.next();
                _insBuf.append(_avp.getAttributeName());

                // The oid column is left out of SET because setParms binds it last for the where
                // clause instead.
                if (!_avp.getAttributeName().equals(_seqAttribName) &&
                    !_avp.getAttributeName().equals(_oidAttribName) &&
                    !_avp.getAttributeName().equals("Object"))
                {
                    if (_addSeparator)
                    {
                        _updBuf.append(", ");   
                    }
                    else
                    {
                        _addSeparator = true;
                    }
                    _updBuf.append(_avp.getAttributeName());
                    _updBuf.append(" = ?");
                }
            }
            
            _insBuf.append(") values (");
            
            _first = true;

            // Writes one placeholder fewer than there are columns, because the final column is
            // given empty_blob() rather than a bound value. For example, 8 entries before the
            // common columns plus 4 common columns make 12 columns, so 11 placeholders are written
            // and then empty_blob(). The final column is whatever commonAttribList ends with.
            for (int i = 0; i < com_obviro_broadscope_rollup_PollingResultAttribListAll.size() -1; i++)
            {
                if (_first)
                {
                    _first = false;
                    _insBuf.append("?");
                }
                else
                {                    
                    _insBuf.append(", ");
                    _insBuf.append("?");
                }
            }

            _insBuf.append(", empty_blob()");
            
            _insBuf.append(")");

            // Builds the where clause from tableName plus "_oid", giving "pm_polling_results_oid =
            // ?", which is the last placeholder setParms fills on update.
            _updBuf.append(" where ");
            _updBuf.append(tableName);
            _updBuf.append("_oid = ?");
            
            com_obviro_broadscope_rollup_PollingResultInsertStatement = _insBuf.toString();
            com_obviro_broadscope_rollup_PollingResultUpdateStatement = _updBuf.toString();
            
            // Set only after both statements are assigned, so a caller that sees TRUE reads built
            // strings.
            com_obviro_broadscope_rollup_PollingResultStaticSQLInitFlag = Boolean.TRUE;
        }
        return;
    }
    
    
    
    public java.lang.String getJDBCTableName()
    {
        return tableName;
    }

    
    public java.lang.String getJDBCCollTableName()
    {
        return collTableName;
    }    
    
    
    public java.util.ArrayList getJDBCTableNames()
    {
        // The superclass may return null, in which case a fresh list is used. This table's name is
        // appended after any names the superclass supplies.
        java.util.ArrayList _superList = super.getJDBCTableNames();
        if (_superList == null)
        {
            _superList = new java.util.ArrayList();
        }
        _superList.add(tableName );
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
        return false;
    }
    
    
    public int getTableType()
    {
        return tableType;
    }
    
    
    /**
     * Turns the current result-set row into a bean, or just an OWOID when pRtnObj is false. pPos
     * is the column just before the first one to read, and each read pre-increments it. The bean's
     * own columns are read in the order of the select list built in initClassStaticSQL.
     */
    public java.lang.Object createObject(java.sql.Connection pConn, 
                                         com.obviro.runtime.IOWBean pOWBean,
                                         java.sql.ResultSet pRS, 
                                         int pPos, 
                                         boolean pRtnObj,
                                         java.util.ArrayList pToBeRetrieved, 
                                         boolean pIsEntry)
        throws java.lang.Exception
    {
        // The OID-only path always reads column 1, whatever pPos holds.
        if (pRtnObj == false)
        {
            return new com.obviro.common.utility.OWOID(pRS.getString(1));
        }

        PollingResult _aBean = null;
        // Fills the bean the caller passes in if there is one; otherwise it creates a new
        // PollingResult by class name.
        if (pOWBean == null)
        {
            _aBean = (PollingResult)com.obviro.common.utility.OWUtility.newInstance("com.obviro.broadscope.rollup.PollingResult");
        }
        else 
        {
            _aBean = (PollingResult)pOWBean;
        }
        java.lang.String _tmpStr = null;
        java.lang.String _oid = null;
        
        // Entry rows carry the oid column before the attributes. The handle is set from it only if
        // the bean has none yet, so an existing handle is not replaced.
        if (pIsEntry)
        {
            collTypes = null;
            _aBean.setNeedsData(this, false);
            pPos++;
            _oid =  pRS.getString(pPos);
            if (_aBean.getHandle(true) == null)
            {
                _aBean.setHandle(this, new com.obviro.common.utility.OWOID(_oid));    
            }
        }
        
        // Trace with pPos 0 and pIsEntry true: oid from column 1, attribute 2, created 3,
        // entity_oid 4, metric_type 5, polled 6, subscription_oid 7, value 8.
        pPos++;
        _aBean.setAttribute(pRS.getString(pPos), false, this);
        pPos++;
        _aBean.setCreated(pRS.getLong(pPos), false, this);
        pPos++;
        _aBean.setEntity_oid(pRS.getString(pPos), false, this);
        pPos++;
        _aBean.setMetric_type(pRS.getInt(pPos), false, this);
        pPos++;
        _aBean.setPolled(pRS.getLong(pPos), false, this);
        pPos++;
        _aBean.setSubscription_oid(pRS.getString(pPos), false, this);
        pPos++;
        _aBean.setValue(pRS.getDouble(pPos), false, this);
        
        // Receives pPos pointing at the value column, so the common columns are read from the next
        // column on, matching their place at the end of the select list.
        setCommonAttribsIntoOWBean(pRS, _aBean, pPos);

        // After loading, the key is refreshed for keyed beans and the bean is marked not new, so a
        // later setParms on it takes the update path.
        if (pIsEntry)
        {
            collTypes = null;
            if (_aBean.isKeyed())
            {
                _aBean.updateKEY();
            }
            
            _aBean.setNewInstance(this, false);
        }
        
        return _aBean;
    }
    
    
    /**
     * Ignores the bean and the buffer and returns the one cached insert statement, building it
     * first if needed.
     */
    public java.lang.String prepareInsertStatement(com.obviro.runtime.IOWBean pOWBean, 
                                                   java.lang.StringBuffer pBuffer, 
                                                   boolean pIsEntry)
        throws java.sql.SQLException, java.lang.Exception
    {
        if (!com_obviro_broadscope_rollup_PollingResultStaticSQLInitFlag.booleanValue())
        {
            initClassStaticSQL();
        }
        
        return  com_obviro_broadscope_rollup_PollingResultInsertStatement;
    }
    
    
    /**
     * Ignores the bean and the buffer and returns the one cached update statement, whose SET
     * clause omits the oid column.
     */
    public java.lang.String prepareUpdateStatement(com.obviro.runtime.IOWBean pOWBean, 
                                                   java.lang.StringBuffer pBuffer, 
                                                   boolean pIsEntry)
        throws java.sql.SQLException, java.lang.Exception
    {
        if (!com_obviro_broadscope_rollup_PollingResultStaticSQLInitFlag.booleanValue())
        {
            initClassStaticSQL();
        }
    
        return com_obviro_broadscope_rollup_PollingResultUpdateStatement;
    }
    
    
    /**
     * Binds bean values into pStatement starting after index pCount and returns the last index
     * used. A new entry is bound to match the insert statement, with the oid first, then the own
     * columns, then the common ones. An existing entry is bound to match the update statement,
     * with the own columns, then the common ones, then the oid for the where clause.
     */
    public int setParms(java.sql.Connection pConn, 
                        com.obviro.runtime.IOWBean pOWBean, 
                        java.sql.PreparedStatement pStatement, 
                        java.util.Date pDate, 
                        java.lang.String pUserID, 
                        java.lang.String pSessionID,
                        boolean pIsEntry,
                        int pCount,
                        java.util.Map pBindObjects,
                        java.sql.Statement pState,
                        java.lang.StringBuffer pParmBuffer)
        throws java.sql.SQLException, java.lang.Exception
    {
        int _count = pCount;
        OWJDBCTreeMapNode _mapNode = null;
        PollingResult _aBean = (PollingResult)pOWBean; 
        // Only a new instance binds its oid first, because only the insert column list starts with
        // the oid column; the update SET clause has none.
        if (pIsEntry)
        {
            if (_aBean.isNewInstance())
            {
                _count++;
                pStatement.setString(_count, _aBean.getHandle().getOID()); 
            }
            _aBean.setBinary(false, this);
            _aBean.setOWVectorEntry(false, this);
            _aBean.setOWHashtableEntry(false, this);
        }  
        _count++;

        // Values longer than 150 characters are cut to the first 150, the same limit initMaxLenMap
        // records for "Attribute". A 200-character value binds its first 150 characters. A null
        // value skips the length check and is passed to setString as null.
        if ((_aBean.getAttribute() != null) && (_aBean.getAttribute().length() > 150))
        {
            pStatement.setString(_count, _aBean.getAttribute().substring(0, 150));
        }
        else
        {
            pStatement.setString(_count, _aBean.getAttribute());
        }
        _count++;

        pStatement.setLong(_count, _aBean.getCreated());
        _count++;

        // The limit here is 25, matching the "Entity_oid" max-length entry; a 30-character oid
        // binds only its first 25 characters.
        if ((_aBean.getEntity_oid() != null) && (_aBean.getEntity_oid().length() > 25))
        {
            pStatement.setString(_count, _aBean.getEntity_oid().substring(0, 25));
        }
        else
        {
            pStatement.setString(_count, _aBean.getEntity_oid());
        }
        _count++;

        pStatement.setInt(_count, _aBean.getMetric_type());
        _count++;

        pStatement.setLong(_count, _aBean.getPolled());
        _count++;

        // The limit here is 25, matching the "Subscription_oid" max-length entry.
        if ((_aBean.getSubscription_oid() != null) && (_aBean.getSubscription_oid().length() > 25))
        {
            pStatement.setString(_count, _aBean.getSubscription_oid().substring(0, 25));
        }
        else
        {
            pStatement.setString(_count, _aBean.getSubscription_oid());
        }
        _count++;

        pStatement.setDouble(_count, _aBean.getValue());
        
        // For new instances the common columns complete the insert. For updates, the common update
        // values are followed by the oid at the final index, which fills the
        // "pm_polling_results_oid = ?" placeholder.
        if (pIsEntry)
        {
            if (pOWBean.isNewInstance())
            {
                _count = setCommonAttribsIntoPreparedSQL(_aBean, pStatement, pDate, pUserID, pSessionID, _count, pBindObjects, pParmBuffer);
            }
            else
            {
                _count = setCommonAttribsForPreparedUpdateSQL(_aBean, pStatement, pDate, pUserID, pSessionID, _count, pBindObjects, pParmBuffer);
                _count++;
                pStatement.setString(_count, _aBean.getHandle().getOID());
            }
        }

        // Returning the last index used lets a caller continue binding after these parameters.
        return _count;
    }
    
    
    
    /**
     * Mirrors setParms but appends each value, truncated the same way and followed by ", ", to
     * pParmBuffer instead of binding it. The counter advances in the same steps as in setParms.
     */
    public int getParms(java.sql.Connection pConn, 
                        com.obviro.runtime.IOWBean pOWBean, 
                        java.util.Date pDate, 
                        java.lang.String pUserID, 
                        java.lang.String pSessionID,
                        boolean pIsEntry,
                        int pCount,
                        java.util.Map pBindObjects,
                        java.sql.Statement pState,
                        java.lang.StringBuffer pParmBuffer)
        throws java.sql.SQLException, java.lang.Exception
    {
        int _count = pCount;

        PollingResult _aBean = (PollingResult)pOWBean;
            
        // The oid is written first only for new entries, as in the insert statement.
        if (pIsEntry && _aBean.isNewInstance())
        {
            _count++;
            pParmBuffer.append(_aBean.getHandle().getOID());
            pParmBuffer.append(", ");
        }
        _count++;

        if ((_aBean.getAttribute() != null) && (_aBean.getAttribute().length() > 150))
        {
            pParmBuffer.append(_aBean.getAttribute().substring(0, 150));
            pParmBuffer.append(", ");
        }
        else
        {
            pParmBuffer.append(_aBean.getAttribute());
            pParmBuffer.append(", ");
        }
        _count++;

        pParmBuffer.append(_aBean.getCreated());
        pParmBuffer.append(", ");
        _count++;

        if ((_aBean.getEntity_oid() != null) && (_aBean.getEntity_oid().length() > 25))
        {
            pParmBuffer.append(_aBean.getEntity_oid().substring(0, 25));
            pParmBuffer.append(", ");
        }
        else
        {
            pParmBuffer.append(_aBean.getEntity_oid());
            pParmBuffer.append(", ");
        }
        _count++;

        pParmBuffer.append(_aBean.getMetric_type());
        pParmBuffer.append(", ");
        _count++;

        pParmBuffer.append(_aBean.getPolled());
        pParmBuffer.append(", ");
        _count++;

        if ((_aBean.getSubscription_oid() != null) && (_aBean.getSubscription_oid().length() > 25))
        {
            pParmBuffer.append(_aBean.getSubscription_oid().substring(0, 25));
            pParmBuffer.append(", ");
        }
        else
        {
            pParmBuffer.append(_aBean.getSubscription_oid());
            pParmBuffer.append(", ");
        }
        _count++;

        pParmBuffer.append(_aBean.getValue());
        pParmBuffer.append(", ");
        
        // On update the handle's oid is appended last, matching the where-clause position it takes
        // in setParms.
        if (pIsEntry)
        {
            if (pOWBean.isNewInstance())
            {
                getCommonAttribParmsForIns(_aBean, pDate, pUserID, pSessionID, _count, pBindObjects, pParmBuffer);
            }        
            else 
            {
                _count = getCommonAttribParmsForUpd(_aBean, pDate, pUserID, pSessionID, _count, pBindObjects, pParmBuffer);
                _count++;
                pParmBuffer.append(", ");
                pParmBuffer.append(_aBean.getHandle().getOID());
            }
        }
        return _count;
    }

    /**
     * Reports this class's flag, not the superclass's, so initClassStaticSQL can tell whether this
     * level still needs building.
     */
    public boolean isClassStaticInitialized()
    {
        return com_obviro_broadscope_rollup_PollingResultStaticSQLInitFlag.booleanValue();
    }
    
    /**
     * pEntry true gives the full list of oid, own columns and common columns; false gives only the
     * seven own columns. Both lists are the shared static instances.
     */
    public java.util.ArrayList getAttribList(boolean pEntry)
    {
        if (!com_obviro_broadscope_rollup_PollingResultStaticSQLInitFlag.booleanValue())
        {
            initClassStaticSQL();
        }
        
        if (pEntry)
        {
            return com_obviro_broadscope_rollup_PollingResultAttribListAll; 
        }
        else
        {
            return com_obviro_broadscope_rollup_PollingResultAttribList; 
        }
    }


    /**
     * Counts the same lists getAttribList returns: the full list for entries, and 7 for the own
     * columns alone.
     */
    public int getAttribsCount(boolean pEntry)
    {
        if (!com_obviro_broadscope_rollup_PollingResultStaticSQLInitFlag.booleanValue())
        {
            initClassStaticSQL();
        }
        
        if (pEntry)
        {
            return com_obviro_broadscope_rollup_PollingResultAttribListAll.size(); 
        }
        else
        {
            return com_obviro_broadscope_rollup_PollingResultAttribList.size(); 
        }
        
    }


    /**
     * pEntry true gives the full "Select ... from " prefix; false gives only the comma-led list of
     * the seven own columns.
     */
    public String getAttribListForSelect(boolean pEntry)
    {
        if (!com_obviro_broadscope_rollup_PollingResultStaticSQLInitFlag.booleanValue())
        {
            initClassStaticSQL();
        }
        
        if (pEntry)
        {
            return com_obviro_broadscope_rollup_PollingResultAttribListSelectAll; 
        }
        else
        {
            return com_obviro_broadscope_rollup_PollingResultAttribListSelect; 
        }
    
    }
    
    
    
    /**
     * This class adds no encrypted columns of its own, so the list is a copy of the superclass's,
     * made on the first call and reused after.
     */
    public java.util.ArrayList getEncryptedAttribList()
    {
        if (com_obviro_broadscope_rollup_PollingResultEncAttribList == null)
        {
            java.util.ArrayList _encList = new java.util.ArrayList(10);
            _encList.addAll(super.getEncryptedAttribList());
            com_obviro_broadscope_rollup_PollingResultEncAttribList = _encList;
        }
        
        return com_obviro_broadscope_rollup_PollingResultEncAttribList;
    }    
    
    
    /**
     * Fills the shared max-length map once; the early size check skips the lock on later calls. A
     * thread that passes the check before another finishes repeats the same puts with the same
     * values.
     */
    public static void initMaxLenMap()
    {
        if (mlMapcom_dorado_broadscope_rollup_PollingResult.size() > 0)
        {
            return;
        }
        synchronized(mlMapcom_dorado_broadscope_rollup_PollingResult)
        {
        
            // A dummy entry is stored alongside the real limits, so the map is never empty after
            // this runs.
            mlMapcom_dorado_broadscope_rollup_PollingResult.put(MAX_LEN_MAP_DUMMY, new Integer(0));
            
            
            mlMapcom_dorado_broadscope_rollup_PollingResult.put("Attribute", new Integer(150));
            
            mlMapcom_dorado_broadscope_rollup_PollingResult.put("Entity_oid", new Integer(25));
            
            mlMapcom_dorado_broadscope_rollup_PollingResult.put("Subscription_oid", new Integer(25));
        }
    } 
    
    
    
    /**
     * Looks up the limit for an attribute name, for example 25 for "Entity_oid". Names not in this
     * map, such as "Value", fall back to the superclass's answer.
     */
    protected int getMaxLenByAttrib(java.lang.String pName)
    {
        if (mlMapcom_dorado_broadscope_rollup_PollingResult.size() == 0)
        {
            initMaxLenMap();
        }
        
        Object _maxLen = mlMapcom_dorado_broadscope_rollup_PollingResult.get(pName);
        if (_maxLen == null)
        {
            return super.getMaxLenByAttrib(pName);
        }
        return ((Integer)_maxLen).intValue();
    }    
    
    
    /**
     * Each getter in this group caches the text from the matching superclass create method in a
     * static field on the first call. Later calls, from any instance, return that same string.
     */
    protected java.lang.String getLockByTableSQLUseOID()
    {
        if (com_obviro_broadscope_rollup_PollingResultLockSQLUseOID == null)
        {
            com_obviro_broadscope_rollup_PollingResultLockSQLUseOID = createLockByTableSQLUseOID();
        }
        return com_obviro_broadscope_rollup_PollingResultLockSQLUseOID;
    }        
        
    protected java.lang.String getLockByTableSQLUseIN()
    {
        if (com_obviro_broadscope_rollup_PollingResultLockSQLUseIn == null)
        {
            com_obviro_broadscope_rollup_PollingResultLockSQLUseIn = createLockByTableSQLUseIN();
        }
        return com_obviro_broadscope_rollup_PollingResultLockSQLUseIn;
    }    
    
    
    protected java.lang.String getLockByTableSQLUseChunk()
    {
        if (com_obviro_broadscope_rollup_PollingResultLockSQLUseChunk == null)
        {
            com_obviro_broadscope_rollup_PollingResultLockSQLUseChunk = createLockByTableSQLUseChunk();
        }
        return com_obviro_broadscope_rollup_PollingResultLockSQLUseChunk;
    }

    
    /**
     * Caches unlock statements the same way, in separate fields per variant: by oid, by IN list,
     * or by chunk.
     */
    protected java.lang.String getUnLockByTableSQLUseOID()
    {
        if (com_obviro_broadscope_rollup_PollingResultUnlockSQLUseOID == null)
        {
            com_obviro_broadscope_rollup_PollingResultUnlockSQLUseOID = createUnLockByTableSQLUseOID();
        }
        return com_obviro_broadscope_rollup_PollingResultUnlockSQLUseOID;
    }

    
    protected java.lang.String getUnLockByTableSQLUseIN()
    {
        if (com_obviro_broadscope_rollup_PollingResultUnlockSQLUseIN == null)
        {
            com_obviro_broadscope_rollup_PollingResultUnlockSQLUseIN = createUnLockByTableSQLUseIN();
        }
        return com_obviro_broadscope_rollup_PollingResultUnlockSQLUseIN;
    }

    
    protected java.lang.String getUnLockByTableSQLUseChunk()
    {
        if (com_obviro_broadscope_rollup_PollingResultUnlockSQLUseChunk == null)
        {
            com_obviro_broadscope_rollup_PollingResultUnlockSQLUseChunk = createUnLockByTableSQLUseChunk();
        }
        return com_obviro_broadscope_rollup_PollingResultUnlockSQLUseChunk;
    }

    
    /**
     * Caches delete statements the same way, one field per variant: by oid, by IN list, or by
     * chunk.
     */
    protected java.lang.String getDeleteByTableSQLUseOID()
    {
        if (com_obviro_broadscope_rollup_PollingResultDeleteSQLUseOID == null)
        {
            com_obviro_broadscope_rollup_PollingResultDeleteSQLUseOID = createDeleteByTableSQLUseOID();
        }
        return com_obviro_broadscope_rollup_PollingResultDeleteSQLUseOID;
    }
    

    protected java.lang.String getDeleteByTableSQLUseIN()
    {
        if (com_obviro_broadscope_rollup_PollingResultDeleteSQLUseIN == null)
        {
            com_obviro_broadscope_rollup_PollingResultDeleteSQLUseIN = createDeleteByTableSQLUseIN();
        }
        return com_obviro_broadscope_rollup_PollingResultDeleteSQLUseIN;
    }

    
    protected java.lang.String getDeleteByTableSQLUseChunk()
    {
        if (com_obviro_broadscope_rollup_PollingResultDeleteSQLUseChunk == null)
        {
            com_obviro_broadscope_rollup_PollingResultDeleteSQLUseChunk = createDeleteByTableSQLUseChunk();
        }
        return com_obviro_broadscope_rollup_PollingResultDeleteSQLUseChunk;
    }

    
    /**
     * Caches the select-for-update statements the same way. The UseKeyAck field declared above has
     * no getter in this class.
     */
    protected java.lang.String getSelForUpdByTblUseOIDSQL()
    {
        if (com_obviro_broadscope_rollup_PollingResultSelForUpdUseOID == null)
        {
            com_obviro_broadscope_rollup_PollingResultSelForUpdUseOID = createSelForUpdByTblUseOIDSQL();
        }
        return com_obviro_broadscope_rollup_PollingResultSelForUpdUseOID;
    }

    
    protected java.lang.String getSelForUpdByTblUseINSQL()
    {
        if (com_obviro_broadscope_rollup_PollingResultSelForUpdUseIN == null)
        {
            com_obviro_broadscope_rollup_PollingResultSelForUpdUseIN = createSelForUpdByTblUseINSQL();
        }
        return com_obviro_broadscope_rollup_PollingResultSelForUpdUseIN;
    }

    
    protected java.lang.String getSelForUpdByTblUseChunkSQL()
    {
        if (com_obviro_broadscope_rollup_PollingResultSelForUpdUseChunk == null)
        {
            com_obviro_broadscope_rollup_PollingResultSelForUpdUseChunk = createSelForUpdByTblUseChunkSQL();
        }
        return com_obviro_broadscope_rollup_PollingResultSelForUpdUseChunk;
    }    
    
    protected java.lang.String getSelForUpdByTblUseKeySQL()
    {
        if (com_obviro_broadscope_rollup_PollingResultSelForUpdUseKey == null)
        {
            com_obviro_broadscope_rollup_PollingResultSelForUpdUseKey = createSelForUpdByTblUseKeySQL();
        }
        return com_obviro_broadscope_rollup_PollingResultSelForUpdUseKey;
    }
    
    
    /**
     * Caches the query that fetches full rows for a batch of oids. The next getter caches the
     * oid-only form of the same query.
     */
    protected java.lang.String getSqlForQueryByOIDsInBatchOf100()
    {
        if (com_obviro_broadscope_rollup_PollingResultSqlForQbOIDs == null)
        {
            com_obviro_broadscope_rollup_PollingResultSqlForQbOIDs = createSqlForQueryByOIDsInBatchOf100();
        }
        return com_obviro_broadscope_rollup_PollingResultSqlForQbOIDs;
    }
    
    
    protected java.lang.String getOIDSqlForQueryByOIDsInBatchOf100()
    {
        if (com_obviro_broadscope_rollup_PollingResultOidOnlySqlForQbOIDs == null)
        {
            com_obviro_broadscope_rollup_PollingResultOidOnlySqlForQbOIDs = createOIDSqlForQueryByOIDsInBatchOf100();
        }
        return com_obviro_broadscope_rollup_PollingResultOidOnlySqlForQbOIDs;
    }    
    
    
    /**
     * Caches the key-based query; the oid-only form follows.
     */
    protected java.lang.String getSqlForQueryByKey()
    {
        if (com_obviro_broadscope_rollup_PollingResultSqlForQbKey == null)
        {
            com_obviro_broadscope_rollup_PollingResultSqlForQbKey = createSqlForQueryByKey();
        }
        return com_obviro_broadscope_rollup_PollingResultSqlForQbKey;
    }
    

    protected java.lang.String getOidOnlySqlForQueryByKey()
    {
        if (com_obviro_broadscope_rollup_PollingResultOidOnlySqlForQbKey == null)
        {
            com_obviro_broadscope_rollup_PollingResultOidOnlySqlForQbKey = createOidOnlySqlForQueryByKey();
        }
        return com_obviro_broadscope_rollup_PollingResultOidOnlySqlForQbKey;
    }


    /**
     * Caches the single-oid query; the oid-only form follows.
     */
    protected java.lang.String getSqlForQueryByOID()
    {
        if (com_obviro_broadscope_rollup_PollingResultSqlForQbOID == null)
        {
            com_obviro_broadscope_rollup_PollingResultSqlForQbOID = createSqlForQueryByOID();
        }
        return com_obviro_broadscope_rollup_PollingResultSqlForQbOID;
    }
    

    protected java.lang.String getOidOnlySqlForQueryByOID()
    {
        if (com_obviro_broadscope_rollup_PollingResultOidOnlySqlForQbOID == null)
        {
            com_obviro_broadscope_rollup_PollingResultOidOnlySqlForQbOID = createOidOnlySqlForQueryByOID();
        }
        return com_obviro_broadscope_rollup_PollingResultOidOnlySqlForQbOID;
    }
    
    
    /**
     * Caches the class-wide query. The WOMax variants below are cached in their own fields, so
     * each form is built independently.
     */
    protected java.lang.String getSqlForQueryByClass()
    {
        if (com_obviro_broadscope_rollup_PollingResultSqlForQbClass == null)
        {
            com_obviro_broadscope_rollup_PollingResultSqlForQbClass = createSqlForQueryByClass();
        }
        return com_obviro_broadscope_rollup_PollingResultSqlForQbClass;
    }

    protected java.lang.String getSqlForQueryByClassWOMax()
    {
        if (com_obviro_broadscope_rollup_PollingResultSqlForQbClassWOMax == null)
        {
            com_obviro_broadscope_rollup_PollingResultSqlForQbClassWOMax = createSqlForQueryByClassWOMax();
        }
        return com_obviro_broadscope_rollup_PollingResultSqlForQbClassWOMax;
    }
    

    protected java.lang.String getOidOnlySqlForQueryByClass()
    {
        if (com_obviro_broadscope_rollup_PollingResultOidOnlySqlForQbClass == null)
        {
            com_obviro_broadscope_rollup_PollingResultOidOnlySqlForQbClass = createOidOnlySqlForQueryByClass();
        }
        return com_obviro_broadscope_rollup_PollingResultOidOnlySqlForQbClass;
    }
    
    protected java.lang.String getOidOnlySqlForQueryByClassWOMax()
    {
        if (com_obviro_broadscope_rollup_PollingResultOidOnlySqlForQbClassWOMax == null)
        {
            com_obviro_broadscope_rollup_PollingResultOidOnlySqlForQbClassWOMax = createOidOnlySqlForQueryByClassWOMax();
        }
        return com_obviro_broadscope_rollup_PollingResultOidOnlySqlForQbClassWOMax;
    }

    
    /**
     * Caches the dangling-bean check for one bean; the plural form below is cached separately.
     */
    protected java.lang.String getCheckDanglingBeanSql()
    {
        if (com_obviro_broadscope_rollup_PollingResultCheckDanglingBeanSql == null)
        {
            com_obviro_broadscope_rollup_PollingResultCheckDanglingBeanSql = createCheckDanglingBeanSql();
        }
        return com_obviro_broadscope_rollup_PollingResultCheckDanglingBeanSql;
    }    
    
    
    protected java.lang.String getCheckDanglingBeansSql()
    {
        if (com_obviro_broadscope_rollup_PollingResultCheckDanglingBeansSql == null)
        {
            com_obviro_broadscope_rollup_PollingResultCheckDanglingBeansSql = createCheckDanglingBeansSql();
        }
        return com_obviro_broadscope_rollup_PollingResultCheckDanglingBeansSql;
    }    
    
    
    /**
     * Returns a new empty list on each call, so no index entries are declared for this table.
     */
    public java.util.List<com.obviro.core.beangeneration.OWJDBCIndexEntry> getIndexEntries()
    {
        java.util.List<com.obviro.core.beangeneration.OWJDBCIndexEntry> _entries = new java.util.ArrayList<com.obviro.core.beangeneration.OWJDBCIndexEntry>();
        return _entries;
    }
    
    
    /**
     * Returns the same name as tableName, since isTableNameOverridden reports false.
     */
    public java.lang.String getOriginalTableName()
    {
        return originalTableName;
    }

    
    public boolean isTableNameOverridden()
    {
        return false;
    }
}
