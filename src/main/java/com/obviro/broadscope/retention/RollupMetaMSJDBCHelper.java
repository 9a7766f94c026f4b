package com.obviro.broadscope.retention;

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

public class RollupMetaMSJDBCHelper extends OWMySQLBaseJDBCHelper implements IOWCustomJDBCHelper70
{

    //  Table properties
    public static final boolean abstractClass = false;

    public static final int tableType = 16;

    //  Attribute names and SQL fragments.
    private String wscom_dorado_broadscope_retention_RollupMeta = null;

    private static Boolean com_obviro_broadscope_retention_RollupMetaStaticSQLInitFlag = Boolean.FALSE;

    private static TreeMap mlMapcom_dorado_broadscope_retention_RollupMeta = new TreeMap();

    //  Table name and collected type.
    public static final String tableName = "pm_rollup_meta";

    public static final String originalTableName = "pm_rollup_meta";

    public static final String collTableName = "pm_rollup_meta_c";

    protected static volatile ArrayList com_obviro_broadscope_retention_RollupMetaEncAttribList = null;

    //  Table colums (attributes)
    public static ArrayList com_obviro_broadscope_retention_RollupMetaAttribList = null;

    public static ArrayList com_obviro_broadscope_retention_RollupMetaAttribListAll = null;

    //  Table colums (attributes) for select statements.
    public static String com_obviro_broadscope_retention_RollupMetaAttribListSelect = null;

    public static String com_obviro_broadscope_retention_RollupMetaAttribListSelectAll = null;

    //  SQL insert and update statements
    public static String com_obviro_broadscope_retention_RollupMetaInsertStatement = null;

    public static String com_obviro_broadscope_retention_RollupMetaUpdateStatement = null;

    //  SQL lock / unlock / delete sql statements. 
    /*
     * The following is used to lock the table by OIDs
     */
    private static String com_obviro_broadscope_retention_RollupMetaLockSQLUseOID = null;

    /*
     * The following is used to lock the table by a list of in OIDs
     */
    private static String com_obviro_broadscope_retention_RollupMetaLockSQLUseIn = null;

    /*
     * The following is used to lock the table by chunk of OIDs
     */
    private static String com_obviro_broadscope_retention_RollupMetaLockSQLUseChunk = null;

    /*
     * The following is used for unlocking the table by OIDs
     */
    private static String com_obviro_broadscope_retention_RollupMetaUnlockSQLUseOID = null;

    /*
     * The following is used for unlocking the table by a list of in OIDs
     */
    private static String com_obviro_broadscope_retention_RollupMetaUnlockSQLUseIN = null;

    /*
     * The following is used for unlocking the table by chunk of OIDs
     */
    private static String com_obviro_broadscope_retention_RollupMetaUnlockSQLUseChunk = null;

    /*
     * The following is used for deleting from the table by OIDs
     */
    private static String com_obviro_broadscope_retention_RollupMetaDeleteSQLUseOID = null;

    /*
     * The following is used for deleting from the table by a list of in OIDs
     */
    private static String com_obviro_broadscope_retention_RollupMetaDeleteSQLUseIN = null;

    /*
     * The following is used for deleting from the table a chunk of OIDs
     */
    private static String com_obviro_broadscope_retention_RollupMetaDeleteSQLUseChunk = null;

    /*
     * The following is used for locking the table, query by OID
     */
    private static String com_obviro_broadscope_retention_RollupMetaSelForUpdUseOID = null;

    /*
     * The following is used for locking the table, query by Keyed Attributes
     */
    private static String com_obviro_broadscope_retention_RollupMetaSelForUpdUseKey = null;

    /*
     * Never initialized in this class.
     */
    private static String com_obviro_broadscope_retention_RollupMetaSelForUpdUseKeyAck = null;

    /*
     * The following is used for locking the table, query by OIDs IN
     */
    private static String com_obviro_broadscope_retention_RollupMetaSelForUpdUseIN = null;

    /*
     * The following is used for locking the table, query for one chunk of OIDs
     */
    private static String com_obviro_broadscope_retention_RollupMetaSelForUpdUseChunk = null;

    /*
     * The following is used for query by OIDs in batches of 100.
     */
    private static String com_obviro_broadscope_retention_RollupMetaSqlForQbOIDs = null;

    /*
     * The following is used for query by OIDs in batches of 100, returning OIDs only.
     */
    private static String com_obviro_broadscope_retention_RollupMetaOidOnlySqlForQbOIDs = null;

    /*
     * The following is used for query by Keyed Attributes.
     */
    private static String com_obviro_broadscope_retention_RollupMetaSqlForQbKey = null;

    /*
     * The following is used for query by Keyed Attributes, returning OIDs only.
     */
    private static String com_obviro_broadscope_retention_RollupMetaOidOnlySqlForQbKey = null;

    /*
     * The following is used for query by OID.
     */
    private static String com_obviro_broadscope_retention_RollupMetaSqlForQbOID = null;

    /*
     * The following is used for query by OID, returning OIDs only.
     */
    private static String com_obviro_broadscope_retention_RollupMetaOidOnlySqlForQbOID = null;

    /*
     * The following is used for query whole table.
     */
    private static String com_obviro_broadscope_retention_RollupMetaSqlForQbClass = null;

    /*
     * The following is used for query whole table without max limit.
     */
    private static String com_obviro_broadscope_retention_RollupMetaSqlForQbClassWOMax = null;

    /*
     * The following is used for query whole table for oid only.
     */
    private static String com_obviro_broadscope_retention_RollupMetaOidOnlySqlForQbClass = null;

    /*
     * The following is used for query whole table for oid only without max limit.
     */
    private static String com_obviro_broadscope_retention_RollupMetaOidOnlySqlForQbClassWOMax = null;

    /**
     * The following is used to check dangling reference.
     */
    private static String com_obviro_broadscope_retention_RollupMetaCheckDanglingBeanSql = null;

    /**
     * The following is used to check dangling reference.
     */
    private static String com_obviro_broadscope_retention_RollupMetaCheckDanglingBeansSql = null;

    public RollupMetaMSJDBCHelper()
    {
        // The no-argument constructor always delegates with this fixed locking type.
        this(768);
    }

    public RollupMetaMSJDBCHelper(boolean pInitialize)
    {
        super(pInitialize);
    }

    public RollupMetaMSJDBCHelper(int pLockingType)
    {
        super(pLockingType);
        // A table name already set by the superclass is kept. This class's name is used only when
        // none has been set.
        if (baseJDBCTableName == null)
        {
            baseJDBCTableName = tableName;
        }
    }

    /*
     * Method: initClassStaticSQL. 
     * Description: Initialize various static SQL fragments.
     */
    protected synchronized void initClassStaticSQL()
    {
        // Once the flag has been set, every later call returns here without rebuilding. The static
        // lists and statements are shared by all instances of this class.
        synchronized (com_obviro_broadscope_retention_RollupMetaStaticSQLInitFlag)
        {

            if (com_obviro_broadscope_retention_RollupMetaStaticSQLInitFlag)
            {
                return;
            }

            // The superclass fragments are built first because this method appends the inherited
            // commonAttribList and commonAttribListForSelect to this class's lists.
            if (!super.isClassStaticInitialized())
            {
                super.initClassStaticSQL();
            }

            OWAttributeValuePair _avp = null;

            //  Start with the primary key and process all common attributes.
            com_obviro_broadscope_retention_RollupMetaAttribListAll = new ArrayList(0);
            com_obviro_broadscope_retention_RollupMetaAttribListSelectAll = "";
            com_obviro_broadscope_retention_RollupMetaInsertStatement = "";
            com_obviro_broadscope_retention_RollupMetaUpdateStatement = "";

            String _oidCol = "pm_rollup_meta_oid";
            _avp = new OWAttributeValuePair(_oidCol, "VARCHAR");
            com_obviro_broadscope_retention_RollupMetaAttribListAll.add(_avp);
            // The OID is always the first column of the entry list and of the full select, and
            // createObject depends on this by reading the OID before any attribute when pIsEntry
            // is set.
            com_obviro_broadscope_retention_RollupMetaAttribListSelectAll = "Select " + _oidCol;

            //  Add business and technical attributes (colums).
            //  These are in sorted order.
            com_obviro_broadscope_retention_RollupMetaAttribList = new ArrayList(11);
            _avp = new OWAttributeValuePair("ow_date", "VARCHAR");
            com_obviro_broadscope_retention_RollupMetaAttribList.add(_avp);
            _avp = new OWAttributeValuePair("ow_endtime", "BIGINT");
            com_obviro_broadscope_retention_RollupMetaAttribList.add(_avp);
            _avp = new OWAttributeValuePair("ow_lastprocessed", "BIGINT");
            com_obviro_broadscope_retention_RollupMetaAttribList.add(_avp);
            _avp = new OWAttributeValuePair("ow_rolluptypeid", "INT");
            com_obviro_broadscope_retention_RollupMetaAttribList.add(_avp);
            _avp = new OWAttributeValuePair("ow_starttime", "BIGINT");
            com_obviro_broadscope_retention_RollupMetaAttribList.add(_avp);
            _avp = new OWAttributeValuePair("ow_subscriptionoid", "VARCHAR");
            com_obviro_broadscope_retention_RollupMetaAttribList.add(_avp);
            _avp = new OWAttributeValuePair("ow_tableid", "VARCHAR");
            com_obviro_broadscope_retention_RollupMetaAttribList.add(_avp);

            if (com_obviro_broadscope_retention_RollupMetaAttribList != null)
            {
                Iterator _it = com_obviro_broadscope_retention_RollupMetaAttribList.iterator();
                com_obviro_broadscope_retention_RollupMetaAttribListSelect = "";
                while (_it.hasNext())
                {
                    _avp = (OWAttributeValuePair) (_it.next());
                    com_obviro_broadscope_retention_RollupMetaAttribListSelect += ", " + _avp.getAttributeName();
                }
            }

            com_obviro_broadscope_retention_RollupMetaAttribListAll.addAll(com_obviro_broadscope_retention_RollupMetaAttribList);
            com_obviro_broadscope_retention_RollupMetaAttribListSelectAll += com_obviro_broadscope_retention_RollupMetaAttribListSelect;

            //  Add extra OID attributes.
            StringBuffer _extraBuf = new StringBuffer(200);

            com_obviro_broadscope_retention_RollupMetaAttribListSelectAll += _extraBuf.toString();

            //  Add common attributes (colums).
            com_obviro_broadscope_retention_RollupMetaAttribListAll.addAll(commonAttribList);
            // The select fragment deliberately ends with " from " so that the caller can append
            // the table name and any where clause. The full form is "Select pm_rollup_meta_oid,
            // ow_date, ..., ow_tableid" followed by the common columns and " from ".
            com_obviro_broadscope_retention_RollupMetaAttribListSelectAll += commonAttribListForSelect + " from ";

            //  Create an Insert and an Update statements.
            StringBuffer _insBuf = new StringBuffer(500);
            StringBuffer _updBuf = new StringBuffer(500);

            _insBuf.append("Insert into ");
            _insBuf.append(tableName);
            _insBuf.append("(");

            _updBuf.append("Update ");
            _updBuf.append(tableName);
            _updBuf.append(" Set ");

            String _seqAttribName = "pm_rollup_meta_seq";
            String _oidAttribName = _oidCol;

            boolean _first = true;
            boolean _addSeparator = false;
            Iterator _it = com_obviro_broadscope_retention_RollupMetaAttribListAll.iterator();
            while (_it.hasNext())
            {

                if (_first)
                {
                    _first = false;
                }
                else
                {
                    _insBuf.append(", ");
                }

                _avp = (OWAttributeValuePair) _it.next();
                _insBuf.append(_avp.getAttributeName());

                // The OID and any column named pm_rollup_meta_seq go into the insert column list
                // but are never assigned in the Set clause. The result looks like "Update
                // pm_rollup_meta Set ow_date = ?, ow_endtime = ?, ... where pm_rollup_meta_oid =
                // ?".
                if (!_avp.getAttributeName().equals(_seqAttribName)
                        && !_avp.getAttributeName().equals(_oidAttribName))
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
            // One placeholder is written for every entry in AttribListAll, so the number of "?"
            // always equals the number of insert columns: 1 OID, plus 7 attributes, plus the
            // common attributes.
            for (int i = 0; i < com_obviro_broadscope_retention_RollupMetaAttribListAll.size(); i++)
            {
                if (_first)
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

            _updBuf.append(" where ");
            _updBuf.append(tableName);
            // tableName plus "_oid" gives "pm_rollup_meta_oid", which is the same column as
            // _oidCol. Renaming the table changes this where clause but not _oidCol, so the two
            // must be kept in step.
            _updBuf.append("_oid = ?");

            com_obviro_broadscope_retention_RollupMetaInsertStatement = _insBuf.toString();
            com_obviro_broadscope_retention_RollupMetaUpdateStatement = _updBuf.toString();

            com_obviro_broadscope_retention_RollupMetaStaticSQLInitFlag = Boolean.TRUE;
        }
    }

    /*
     * Method: getJDBCTableName. 
     * Description: Get JDBC table name.
     */
    public String getJDBCTableName()
    {
        // This always returns the constant table name, whatever is held in baseJDBCTableName.
        return tableName;
    }

    /*
     * Method: getJDBCCollTableName. 
     * Description: Get JDBC collected table name.
     */
    public String getJDBCCollTableName()
    {
        return collTableName;
    }

    /*
     * Method: getJDBCTableNames.
     * Description: Get JDBC table names.
     */
    public ArrayList getJDBCTableNames()
    {
        // A null result from the superclass is turned into an empty list. This class's table name
        // is always appended last, after any names from the superclass.
        ArrayList _superList = super.getJDBCTableNames();
        if (_superList == null)
        {
            _superList = new ArrayList();
        }
        _superList.add(tableName);

        return _superList;
    }

    /*
     * Method: isAbstract. 
     * Description: Does this class represent abstract table.
     */
    public boolean isAbstract()
    {
        return abstractClass;
    }

    /*
     * Method: isNoTableClass. 
     * Description: Does this class represent no physical table.
     */
    public boolean isNoTableClass()
    {
        return false;
    }

    /*
     * Method: isBOMCompatible. 
     * Description: Does this class represent a BOMCompatible class.
     */
    public boolean isBOMCompatible()
    {
        return false;
    }

    /*
     * Method: getTableType. 
     * Description: Get the type of this table.
     */
    public int getTableType()
    {
        return tableType;
    }

    /*
     * Method: createObject.
     * Description: Creates the RollupMeta data object.
     */
    public Object createObject(
            Connection pConn,
            IOWBean pOWBean,
            ResultSet pRS,
            int pPos,
            boolean pRtnObj,
            ArrayList pToBeRetrieved,
            boolean pIsEntry) throws Exception
    {
        // When only OIDs are wanted, the row is expected to carry the OID in column 1, and nothing
        // else is read.
        if (!pRtnObj)
        {
            return new OWOID(pRS.getString(1));
        }

        RollupMeta _aBean = null;
        if (pOWBean == null)
        {
            _aBean = (RollupMeta) OWUtility.newInstance("com.obviro.broadscope.retention.RollupMeta");
        }
        else
        {
            _aBean = (RollupMeta) pOWBean;
        }

        //  Local variables.
        String _tmpStr = null;
        String _oid = null;

        // The OID column is read only for entries, which matches the entry select list that begins
        // with the OID. Non-entry rows start directly at ow_date.
        if (pIsEntry)
        {
            //  Clear collection types.
            collTypes = null;
            //  Put data into an OW entry.
            _aBean.setNeedsData(this, false);

            //  Retrieve and set OID.
            _oid = pRS.getString(++pPos);
            // An existing handle is kept. A new handle is created from the row's OID only when the
            // bean has none.
            if (_aBean.getHandle(true) == null)
            {
                _aBean.setHandle(this, new OWOID(_oid));
            }
        }

        //  Retrieve and set business and technical attributes (colums).
        _tmpStr = pRS.getString(++pPos);
        _aBean.setDate(_tmpStr, false, this);

        _aBean.setEndTime(pRS.getLong(++pPos), false, this);

        _aBean.setLastProcessed(pRS.getLong(++pPos), false, this);

        _aBean.setRollupTypeID(pRS.getInt(++pPos), false, this);

        _aBean.setStartTime(pRS.getLong(++pPos), false, this);

        _tmpStr = pRS.getString(++pPos);
        _aBean.setSubscriptionOID(_tmpStr, false, this);

        _tmpStr = pRS.getString(++pPos);
        _aBean.setTableID(_tmpStr, false, this);

        //  Set common attributes into OWObject.
        setCommonAttribsIntoOWBean(pRS, _aBean, pPos);

        //  Check if this is an OW entry.
        if (pIsEntry)
        {
            //  Clear collection types.
            collTypes = null;

            //  Change KEY.
            if (_aBean.isKeyed())
            {
                _aBean.updateKEY();
            }

            //  Must do following statement at the end.
            _aBean.setNewInstance(this, false);
        }

        return (Object) _aBean;
    }

    /*
     * Method: prepareInsertStatement. 
     * Description: Prepare Insert statement into database.
     */
    public String prepareInsertStatement(IOWBean pOWBean, StringBuffer pBuffer, boolean pIsEntry)
            throws SQLException,
            java.lang.Exception
    {

        //  Check if this class's static SQL is initialized.
        if (!com_obviro_broadscope_retention_RollupMetaStaticSQLInitFlag)
        {
            initClassStaticSQL();
        }

        //  Get the SQL statement.
        return com_obviro_broadscope_retention_RollupMetaInsertStatement;
    }

    /*
     * Method: prepareUpdateStatement. 
     * Description: Prepare Update statement into database.
     */
    public String prepareUpdateStatement(IOWBean pOWBean, StringBuffer pBuffer, boolean pIsEntry)
            throws SQLException,
            java.lang.Exception
    {

        //  Check if this class's static SQL is initialized.
        if (!com_obviro_broadscope_retention_RollupMetaStaticSQLInitFlag)
        {
            initClassStaticSQL();
        }

        //  Get the SQL statement.
        return com_obviro_broadscope_retention_RollupMetaUpdateStatement;

    }

    /*
     *  Set parameters for Insert and Update statements.
     */
    public int setParms(
            Connection pConn,
            IOWBean pOWBean,
            PreparedStatement pStatement,
            Date pDate,
            String pUserID,
            String pSessionID,
            boolean pIsEntry,
            int pCount,
            Map pBindObjects,
            Statement pState,
            StringBuffer pParmBuffer) throws SQLException,
            java.lang.Exception
    {

        //  Local variables.
        int _count = pCount;
        OWJDBCTreeMapNode _mapNode = null;

        RollupMeta _aBean = (RollupMeta) pOWBean;

        //  For OW factory objects set up OID and clear status attributes.
        if (pIsEntry)
        {
            //  Check if object is a new instance.
            if (_aBean.isNewInstance())
            {
                //  Get OID.
                pStatement.setString(++_count, _aBean.getHandle().getOID());
            }

            //  Clear / reset status attributes in persistent objects.
            _aBean.setBinary(false, this);
            _aBean.setOWVectorEntry(false, this);
            _aBean.setOWHashtableEntry(false, this);
        }

        //  Set business and technical attributes (colums).
        ++_count;
        // The three string columns are cut to the lengths held in the max-length map (Date 8,
        // SubscriptionOID 100, TableID 30), so those numbers must change together. For example, a
        // Date of "abcdefghij" is stored as "abcdefgh". A null value is bound as null and is not
        // cut.
        if (_aBean.getDate() != null && _aBean.getDate().length() > 8)
        {
            pStatement.setString(_count, _aBean.getDate().substring(0, 8));
        }
        else
        {
            pStatement.setString(_count, _aBean.getDate());
        }

        ++_count;
        pStatement.setLong(_count, _aBean.getEndTime());

        ++_count;
        pStatement.setLong(_count, _aBean.getLastProcessed());

        ++_count;
        pStatement.setInt(_count, _aBean.getRollupTypeID());

        ++_count;
        pStatement.setLong(_count, _aBean.getStartTime());

        ++_count;
        if (_aBean.getSubscriptionOID() != null && _aBean.getSubscriptionOID().length() > 100)
        {
            pStatement.setString(_count, _aBean.getSubscriptionOID().substring(0, 100));
        }
        else
        {
            pStatement.setString(_count, _aBean.getSubscriptionOID());
        }

        ++_count;
        if (_aBean.getTableID() != null && _aBean.getTableID().length() > 30)
        {
            pStatement.setString(_count, _aBean.getTableID().substring(0, 30));
        }
        else
        {
            pStatement.setString(_count, _aBean.getTableID());
        }

        //  Check if business Object.
        if (pIsEntry)
        {
            //  Check if Insert or Update.
            if (pOWBean.isNewInstance())
            {
                //  Set common attributes.
                _count = setCommonAttribsIntoPreparedSQL(_aBean, pStatement, pDate, pUserID, pSessionID, _count, pBindObjects, pParmBuffer);

            }
            else
            {
                //  Set common attributes for UPDATE statement.
                _count = setCommonAttribsForPreparedUpdateSQL(
                        _aBean,
                        pStatement,
                        pDate,
                        pUserID,
                        pSessionID,
                        _count,
                        pBindObjects,
                        pParmBuffer);
                // The update statement leaves the OID out of its Set clause and puts it last in
                // the where clause, so the OID is bound here, after the common attributes, at the
                // final parameter index.
                ++_count;
                pStatement.setString(_count, _aBean.getHandle().getOID());
            }
        }

        // The value returned is the last parameter index this method has counted.
        return _count;
    }

    /*
     * Method: isClassStaticInitialized.
     * Description: Checks if static SQL fragments have been initialized.
     */
    public boolean isClassStaticInitialized()
    {
        return com_obviro_broadscope_retention_RollupMetaStaticSQLInitFlag;
    }

    /*
     * Method: getAttribList.
     * Description: Get attribute list.
     */
    public ArrayList getAttribList(boolean pEntry)
    {
        if (!com_obviro_broadscope_retention_RollupMetaStaticSQLInitFlag)
        {
            initClassStaticSQL();
        }
        // The entry list holds the OID, the seven attributes and the common attributes. The plain
        // list holds only the seven attributes.
        if (pEntry)
        {
            return com_obviro_broadscope_retention_RollupMetaAttribListAll;
        }
        else
        {
            return com_obviro_broadscope_retention_RollupMetaAttribList;
        }
    }

    public int getAttribsCount(boolean pEntry)
    {
        if (!com_obviro_broadscope_retention_RollupMetaStaticSQLInitFlag)
        {
            initClassStaticSQL();
        }
        // An entry counts 1 + 7 + the number of common attributes. A non-entry counts 7.
        if (pEntry)
        {
            return com_obviro_broadscope_retention_RollupMetaAttribListAll.size();
        }
        else
        {
            return com_obviro_broadscope_retention_RollupMetaAttribList.size();
        }
    }

    /*
     * Method: getAttribListForSelect.
     * Description: Get attribute list for select statement.
     */
    public String getAttribListForSelect(boolean pEntry)
    {
        if (!com_obviro_broadscope_retention_RollupMetaStaticSQLInitFlag)
        {
            initClassStaticSQL();
        }
        // The entry select starts with "Select" and ends with " from ". The plain fragment is only
        // a run of ", column" items, for callers that build their own select.
        if (pEntry)
        {
            return com_obviro_broadscope_retention_RollupMetaAttribListSelectAll;
        }
        else
        {
            return com_obviro_broadscope_retention_RollupMetaAttribListSelect;
        }
    }

    /*
     * Method: getEncryptedAttribList.
     * Description: Get encrypted attributes list.
     */
    public ArrayList getEncryptedAttribList()
    {
        // The list is built lazily as a copy of the superclass list. This class adds no encrypted
        // attributes of its own.
        if (com_obviro_broadscope_retention_RollupMetaEncAttribList == null)
        {
            ArrayList _encList = new ArrayList(10);
            _encList.addAll(super.getEncryptedAttribList());
            com_obviro_broadscope_retention_RollupMetaEncAttribList = _encList;
        }
        return com_obviro_broadscope_retention_RollupMetaEncAttribList;
    }

    /*
     * Method: initMaxLenMap.
     * Description: Initialize for MaxLen map.
     */
    public static void initMaxLenMap()
    {

        // The map is filled only once. The dummy entry keeps the map non-empty after filling, so
        // the size checks here and in getMaxLenByAttrib never refill it.
        if (mlMapcom_dorado_broadscope_retention_RollupMeta.size() > 0)
        {
            return;
        }

        synchronized (mlMapcom_dorado_broadscope_retention_RollupMeta)
        {
            //  Dummy entry.
            mlMapcom_dorado_broadscope_retention_RollupMeta.put(MAX_LEN_MAP_DUMMY, new Integer(0));
            // The keys are the bean property names, not the column names. These lengths must match
            // the cuts made in setParms.
            mlMapcom_dorado_broadscope_retention_RollupMeta.put("Date", new Integer(8));
            mlMapcom_dorado_broadscope_retention_RollupMeta.put("SubscriptionOID", new Integer(100));
            mlMapcom_dorado_broadscope_retention_RollupMeta.put("TableID", new Integer(30));
        }

    }

    /*
     * Method: getMaxLenByAttrib.
     * Description: Get the maximum length of an attribute.
     */
    protected int getMaxLenByAttrib(String pName)
    {
        if (mlMapcom_dorado_broadscope_retention_RollupMeta.size() == 0)
        {
            initMaxLenMap();
        }

        // Names that are not in this map, such as common attributes, fall back to the superclass
        // limit.
        Object _maxLen = mlMapcom_dorado_broadscope_retention_RollupMeta.get(pName);
        if (_maxLen == null)
        {
            return super.getMaxLenByAttrib(pName);
        }

        return ((Integer) _maxLen).intValue();
    }

    /*
     * Precompiled SQL Statements
     */
    /**
     * This method is used to get sql string for locking the table by a list of OID 
     * attributes. 
     * @return String sql string.
     */
    protected String getLockByTableSQLUseOID()
    {
        // Each SQL getter below follows the same pattern. The statement is created on the first
        // call by the inherited create method, then cached in a static field that is shared by all
        // instances.
        if (com_obviro_broadscope_retention_RollupMetaLockSQLUseOID == null)
        {
            com_obviro_broadscope_retention_RollupMetaLockSQLUseOID = createLockByTableSQLUseOID();
        }
        return com_obviro_broadscope_retention_RollupMetaLockSQLUseOID;
    }

    /**
     * This method is used to get sql string for locking the table by a list of IN 
     * attributes. 
     * @return String sql string.
     */
    protected String getLockByTableSQLUseIN()
    {
        if (com_obviro_broadscope_retention_RollupMetaLockSQLUseIn == null)
        {
            com_obviro_broadscope_retention_RollupMetaLockSQLUseIn = createLockByTableSQLUseIN();
        }
        return com_obviro_broadscope_retention_RollupMetaLockSQLUseIn;
    }

    /**
     * This method is used to get sql string for locking the table by chunk of OID. 
     * @return String sql string.
     */
    protected String getLockByTableSQLUseChunk()
    {
        if (com_obviro_broadscope_retention_RollupMetaLockSQLUseChunk == null)
        {
            com_obviro_broadscope_retention_RollupMetaLockSQLUseChunk = createLockByTableSQLUseChunk();
        }
        return com_obviro_broadscope_retention_RollupMetaLockSQLUseChunk;
    }

    /**
     * This method is used to get sql string for unlocking the table by a list of
     * OID attributes. 
     * @return String sql string.
     */
    protected String getUnLockByTableSQLUseOID()
    {
        if (com_obviro_broadscope_retention_RollupMetaUnlockSQLUseOID == null)
        {
            com_obviro_broadscope_retention_RollupMetaUnlockSQLUseOID = createUnLockByTableSQLUseOID();
        }
        return com_obviro_broadscope_retention_RollupMetaUnlockSQLUseOID;
    }

    /**
     * This method is used to get sql string for unlocking the table by a list of
     * IN attributes. 
     * @return String sql string.
     */
    protected String getUnLockByTableSQLUseIN()
    {
        if (com_obviro_broadscope_retention_RollupMetaUnlockSQLUseIN == null)
        {
            com_obviro_broadscope_retention_RollupMetaUnlockSQLUseIN = createUnLockByTableSQLUseIN();
        }
        return com_obviro_broadscope_retention_RollupMetaUnlockSQLUseIN;
    }

    /**
     * This method is used to get sql string for unlocking the table by a chunk of OID. 
     * @return String sql string.
     */
    protected String getUnLockByTableSQLUseChunk()
    {
        if (com_obviro_broadscope_retention_RollupMetaUnlockSQLUseChunk == null)
        {
            com_obviro_broadscope_retention_RollupMetaUnlockSQLUseChunk = createUnLockByTableSQLUseChunk();
        }
        return com_obviro_broadscope_retention_RollupMetaUnlockSQLUseChunk;
    }

    /**
     * This method is used to get sql string for deleting from the table by a list of
     * OID attributes. 
     * @return String sql string.
     */
    protected String getDeleteByTableSQLUseOID()
    {
        if (com_obviro_broadscope_retention_RollupMetaDeleteSQLUseOID == null)
        {
            com_obviro_broadscope_retention_RollupMetaDeleteSQLUseOID = createDeleteByTableSQLUseOID();
        }
        return com_obviro_broadscope_retention_RollupMetaDeleteSQLUseOID;
    }

    /**
     * This method is used to get sql string for deleting from the table by a list of
     * IN attributes. 
     * @return String sql string.
     */
    protected String getDeleteByTableSQLUseIN()
    {
        if (com_obviro_broadscope_retention_RollupMetaDeleteSQLUseIN == null)
        {
            com_obviro_broadscope_retention_RollupMetaDeleteSQLUseIN = createDeleteByTableSQLUseIN();
        }
        return com_obviro_broadscope_retention_RollupMetaDeleteSQLUseIN;
    }

    /**
     * This method is used to get sql string for deleting from the table for a chunk of OID. 
     * @return String sql string.
     */
    protected String getDeleteByTableSQLUseChunk()
    {
        if (com_obviro_broadscope_retention_RollupMetaDeleteSQLUseChunk == null)
        {
            com_obviro_broadscope_retention_RollupMetaDeleteSQLUseChunk = createDeleteByTableSQLUseChunk();
        }
        return com_obviro_broadscope_retention_RollupMetaDeleteSQLUseChunk;
    }

    /**
     * This method is used to get sql string for select for update on a table by OID. 
     * @return String sql string.
     */
    protected String getSelForUpdByTblUseOIDSQL()
    {
        if (com_obviro_broadscope_retention_RollupMetaSelForUpdUseOID == null)
        {
            com_obviro_broadscope_retention_RollupMetaSelForUpdUseOID = createSelForUpdByTblUseOIDSQL();
        }
        return com_obviro_broadscope_retention_RollupMetaSelForUpdUseOID;
    }

    /**
     * This method is used to get sql string for select for update on a table by IN . 
     * @return String sql string.
     */
    protected String getSelForUpdByTblUseINSQL()
    {
        if (com_obviro_broadscope_retention_RollupMetaSelForUpdUseIN == null)
        {
            com_obviro_broadscope_retention_RollupMetaSelForUpdUseIN = createSelForUpdByTblUseINSQL();
        }
        return com_obviro_broadscope_retention_RollupMetaSelForUpdUseIN;
    }

    /**
     * This method is used to get sql string for select for update on a table by chunk of OID. 
     * @return String sql string.
     */
    protected String getSelForUpdByTblUseChunkSQL()
    {
        if (com_obviro_broadscope_retention_RollupMetaSelForUpdUseChunk == null)
        {
            com_obviro_broadscope_retention_RollupMetaSelForUpdUseChunk = createSelForUpdByTblUseChunkSQL();
        }
        return com_obviro_broadscope_retention_RollupMetaSelForUpdUseChunk;
    }

    /**
     * This method is used to get sql string for select for update on a table by Keyed Attributes. 
     * @return String sql string.
     */
    protected String getSelForUpdByTblUseKeySQL()
    {
        if (com_obviro_broadscope_retention_RollupMetaSelForUpdUseKey == null)
        {
            com_obviro_broadscope_retention_RollupMetaSelForUpdUseKey = createSelForUpdByTblUseKeySQL();
        }
        return com_obviro_broadscope_retention_RollupMetaSelForUpdUseKey;
    }

    /**
     * This method is used to get sql string for query by OIDs in batches of 100. 
     * @return String sql string.
     */
    protected String getSqlForQueryByOIDsInBatchOf100()
    {
        if (com_obviro_broadscope_retention_RollupMetaSqlForQbOIDs == null)
        {
            com_obviro_broadscope_retention_RollupMetaSqlForQbOIDs = createSqlForQueryByOIDsInBatchOf100();
        }
        return com_obviro_broadscope_retention_RollupMetaSqlForQbOIDs;
    }

    /**
     * This method is used to get sql string (oid only) for query by OIDs in batches of 100. 
     * @return String sql string.
     */
    protected String getOIDSqlForQueryByOIDsInBatchOf100()
    {
        if (com_obviro_broadscope_retention_RollupMetaOidOnlySqlForQbOIDs == null)
        {
            com_obviro_broadscope_retention_RollupMetaOidOnlySqlForQbOIDs = createOIDSqlForQueryByOIDsInBatchOf100();
        }
        return com_obviro_broadscope_retention_RollupMetaOidOnlySqlForQbOIDs;
    }

    /**
     * This method is used to get sql string for query by Keyed Attributes. 
     * @return String sql string.
     */
    protected String getSqlForQueryByKey()
    {
        if (com_obviro_broadscope_retention_RollupMetaSqlForQbKey == null)
        {
            com_obviro_broadscope_retention_RollupMetaSqlForQbKey = createSqlForQueryByKey();
        }
        return com_obviro_broadscope_retention_RollupMetaSqlForQbKey;
    }

    protected String getOidOnlySqlForQueryByKey()
    {
        if (com_obviro_broadscope_retention_RollupMetaOidOnlySqlForQbKey == null)
        {
            com_obviro_broadscope_retention_RollupMetaOidOnlySqlForQbKey = createOidOnlySqlForQueryByKey();
        }
        return com_obviro_broadscope_retention_RollupMetaOidOnlySqlForQbKey;
    }

    /**
     * This method is used to get sql string for query by OID. 
     * @return String sql string.
     */
    protected String getSqlForQueryByOID()
    {
        if (com_obviro_broadscope_retention_RollupMetaSqlForQbOID == null)
        {
            com_obviro_broadscope_retention_RollupMetaSqlForQbOID = createSqlForQueryByOID();
        }
        return com_obviro_broadscope_retention_RollupMetaSqlForQbOID;
    }

    protected String getOidOnlySqlForQueryByOID()
    {
        if (com_obviro_broadscope_retention_RollupMetaOidOnlySqlForQbOID == null)
        {
            com_obviro_broadscope_retention_RollupMetaOidOnlySqlForQbOID = createOidOnlySqlForQueryByOID();
        }
        return com_obviro_broadscope_retention_RollupMetaOidOnlySqlForQbOID;
    }

    /**
     * This method is used to get sql string for query (all) table. 
     * @return String sql string.
     */
    protected String getSqlForQueryByClass()
    {
        if (com_obviro_broadscope_retention_RollupMetaSqlForQbClass == null)
        {
            com_obviro_broadscope_retention_RollupMetaSqlForQbClass = createSqlForQueryByClass();
        }
        return com_obviro_broadscope_retention_RollupMetaSqlForQbClass;
    }

    /**
     * This method is used to get sql string for query (all) table without max limit. 
     * @return String sql string.
     */
    protected String getSqlForQueryByClassWOMax()
    {
        if (com_obviro_broadscope_retention_RollupMetaSqlForQbClassWOMax == null)
        {
            com_obviro_broadscope_retention_RollupMetaSqlForQbClassWOMax = createSqlForQueryByClassWOMax();
        }
        return com_obviro_broadscope_retention_RollupMetaSqlForQbClassWOMax;
    }

    protected String getOidOnlySqlForQueryByClass()
    {
        if (com_obviro_broadscope_retention_RollupMetaOidOnlySqlForQbClass == null)
        {
            com_obviro_broadscope_retention_RollupMetaOidOnlySqlForQbClass = createOidOnlySqlForQueryByClass();
        }
        return com_obviro_broadscope_retention_RollupMetaOidOnlySqlForQbClass;
    }

    protected String getOidOnlySqlForQueryByClassWOMax()
    {
        if (com_obviro_broadscope_retention_RollupMetaOidOnlySqlForQbClassWOMax == null)
        {
            com_obviro_broadscope_retention_RollupMetaOidOnlySqlForQbClassWOMax = createOidOnlySqlForQueryByClassWOMax();
        }
        return com_obviro_broadscope_retention_RollupMetaOidOnlySqlForQbClassWOMax;
    }

    /**
     * This method is used to check for dangling reference to another bean. 
     * @return String sql string.
     */
    protected String getCheckDanglingBeanSql()
    {
        if (com_obviro_broadscope_retention_RollupMetaCheckDanglingBeanSql == null)
        {
            com_obviro_broadscope_retention_RollupMetaCheckDanglingBeanSql = createCheckDanglingBeanSql();
        }

        return com_obviro_broadscope_retention_RollupMetaCheckDanglingBeanSql;
    }

    /**
     * This method is used to check for dangling reference to another bean. 
     * @return String sql string.
     */
    protected String getCheckDanglingBeansSql()
    {
        if (com_obviro_broadscope_retention_RollupMetaCheckDanglingBeansSql == null)
        {
            com_obviro_broadscope_retention_RollupMetaCheckDanglingBeansSql = createCheckDanglingBeansSql();
        }

        return com_obviro_broadscope_retention_RollupMetaCheckDanglingBeansSql;
    }

    public List<OWJDBCIndexEntry> getIndexEntries()
    {
        List<OWJDBCIndexEntry> _entries = new ArrayList<OWJDBCIndexEntry>();
        _entries.add(new OWJDBCIndexEntry("pm_rollup_meta_1", false, "rolluptypeid", null, null, null));
        // This index lists two columns in that order, subscriptionoid first and then date.
        _entries.add(new OWJDBCIndexEntry("pm_rollup_meta_2", false, "subscriptionoid,date", null, null, null));
        _entries.add(new OWJDBCIndexEntry("pm_rollup_meta_3", false, "tableid", null, null, null));

        return _entries;
    }

    public String getOriginalTableName()
    {
        // The original table name is the same as tableName, which matches isTableNameOverridden
        // returning false.
        return originalTableName;
    }
    
	public boolean isTableNameOverridden()
	{
		return false;
	}

}
