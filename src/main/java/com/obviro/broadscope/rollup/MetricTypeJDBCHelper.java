package com.obviro.broadscope.rollup;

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
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class MetricTypeJDBCHelper extends OWBaseJDBCHelper implements
                                                          IOWCustomJDBCHelper70 {

    // ----------------------------------------------------------------
    // JDBCHelper specific constants
    // ----------------------------------------------------------------

    public static final boolean abstractClass = false;

    public static final int tableType = 16;
    // Used as the collection table that stores all objects
    // of this type
    public static final String tableName = "pm_metric_types";
    // Though tableName can be customized via DB mapping facility,
    // originalTableName cannot.
    // originalTableName is used only in static SQL preparation, because
    // static fields cannot be overridden. In all other places like
    // prepareQueryStatement, tableName is used. Please do not change.
    public static final String originalTableName = "pm_metric_types";
    public static final String collTableName = "pm_metric_types_c";

    private String truncatedName = null;

    private static TreeMap maxLenMap = new TreeMap();
    private static Boolean staticSqlInitFlag = Boolean.FALSE;
    protected static volatile ArrayList encAttribList = null;
    protected static ArrayList attribList = null;
    protected static ArrayList attribListAll = null;
    protected static String  attribListSelect = null;
    protected static String  attribListSelectAll = null;
    protected static String  insertStatement = null;
    protected static String  updateStatement = null;
    // lock SQL's
    private static String lockSqlUseOid = null;
    private static String lockSqlUseIn = null;
    private static String lockSqlUseChunk = null;
    private static String unlockSqlUseOid = null;
    private static String unlockSqlUseIn = null;
    private static String unlockSqlUseChunk = null;
    private static String deleteSqlUseOid = null;
    private static String deleteSqlUseIn = null;
    private static String deleteSqlUseChunk = null;
    // 'for upd' sql's
    private static String selForUpdUseOid = null;
    private static String selForUpdUseKey = null;
    private static String selForUpdUseKeyAck = null;
    private static String selForUpdUseIn = null;
    private static String selForUpdUseChunk = null;
    // select by OID's
    private static String sqlForQbOids = null;
    private static String oidOnlySqlForQbOids = null;
    // select by KEY
    private static String sqlForQbKey = null;
    private static String oidOnlySqlForQbKey = null;
    // select by OID
    private static String sqlForQbOid = null;
    private static String oidOnlySqlForQbOid = null;
    // select object by Class query
    private static String sqlForQbClass = null;
    private static String oidOnlySqlForQbClass = null;
    // select object by Class WO max...
    private static String sqlForQbClassWoMax = null;
    private static String oidOnlySqlForQbClassWoMax = null;
    // check dangling bean
    private static String checkDanglingBeanSql = null;
    private static String checkDanglingBeansSql = null;

    // ----------------------------------------------------------------
    // Constructors
    // ----------------------------------------------------------------

    public MetricTypeJDBCHelper() {
        this(768);
    }

    public MetricTypeJDBCHelper(boolean pInitialize) {
        super(pInitialize);
    }

    public MetricTypeJDBCHelper(int pLockingType) {
        super(pLockingType);
        if (baseJDBCTableName == null) {
            // initialize in the derived since static variables in
            // the base can't be inherited. tableName here will
            // contain the derived class's table name
            baseJDBCTableName = tableName;
        }

    } // constructor with locking type

    // ----------------------------------------------------------------
    // JDBCHelper specific methods
    // ----------------------------------------------------------------

    /**
     * Initializes the static insert/update SQL and attribute lists of this
     * class once, so they need not be built for every object.
     */
    protected synchronized void initClassStaticSQL() {

        synchronized (staticSqlInitFlag) {
            // Once the flag is set, later calls return at once and the static SQL is built only
            // one time.
            if (staticSqlInitFlag) {
                return ;
            } //if

            // initialize the parent STATIC first
            if (!super.isClassStaticInitialized())
                super.initClassStaticSQL();

            OWAttributeValuePair _avp = null;

            attribListAll = new ArrayList();
            attribListSelectAll = "";
            insertStatement = "";
            updateStatement = "";

            // Add all the attribute names and types into the array lists
            // attribListAll contains the oid column, the own attributes
            // and the common attributes of this table.
            // Type is what Oracle recognizes.
            // attribList contains only its own attributes.

            // Add oid column
            String _oidCol = "pm_metric_types_oid";
            _avp = new OWAttributeValuePair(_oidCol, "VARCHAR2");
            attribListAll.add(_avp);

            attribListSelectAll = "Select " + _oidCol;

            // Only two own attributes are added; 6 is just the initial capacity.
            attribList = new ArrayList(6);

                _avp = new OWAttributeValuePair("ow_id",
                                                "NUMBER");
                attribList.add(_avp);

                _avp = new OWAttributeValuePair("ow_name", "VARCHAR2");
                attribList.add(_avp);

            // This text must list the own columns in the same order as attribList and as
            // createObject reads them.
            attribListSelect = ", ow_id, ow_name";
            attribListAll.addAll(attribList);

            attribListSelectAll += attribListSelect;

            StringBuffer _b3 = new StringBuffer(200);
            attribListSelectAll += _b3.toString();

            // The common attributes come after the own attributes. The last entry of this list is
            // the column filled by empty_blob() in the insert.
            attribListAll.addAll(commonAttribList);
            // The select prefix always ends with " from ", so callers append the table name. For
            // example: "Select pm_metric_types_oid, ow_id, ow_name" + common columns + " from ".
            attribListSelectAll += commonAttribListForSelect + " from ";

            StringBuffer    _insBuf = new StringBuffer(500);
            StringBuffer    _updBuf = new StringBuffer(500);
            _insBuf.append("Insert into ");
            _insBuf.append(originalTableName);
            _insBuf.append("(");
            _updBuf.append("Update ");
            _updBuf.append(originalTableName);
            _updBuf.append(" Set ");

            String _seqAttribName = "pm_metric_types_seq";
            String _oidAttribName = "pm_metric_types_oid";
            boolean _first = true;
            boolean _addSeparator = false;
            Iterator _it = attribListAll.iterator();

            // create the SQL to insert/update a row of this table
            while (_it.hasNext()) {
                if (_first) {
                    _first = false;
                } else {
                    _insBuf.append(", ");
                }

                _avp = (OWAttributeValuePair)_it.next();
                _insBuf.append(_avp.getAttributeName());
                // The sequence column, the oid column and any column named "Object" never appear
                // in the SET list. The oid is instead bound once, last, in the where clause built
                // below.
                if ( ! (_avp.getAttributeName().equals(_seqAttribName) ||
                        _avp.getAttributeName().equals(_oidAttribName) ||
                        _avp.getAttributeName().equals("Object"))) {
                    if (_addSeparator)
                        _updBuf.append(", ");
                    else
                        _addSeparator = true;
                    _updBuf.append(_avp.getAttributeName());
                    _updBuf.append(" = ?");
                }
            } // Iterator while
            _insBuf.append(") values (");
            _first = true;
            // One "?" is emitted for every column except the last, which gets empty_blob() instead
            // of a bind. So with n columns in attribListAll the insert names n columns but binds
            // only n-1 values, e.g. 10 columns give 9 "?" followed by empty_blob().
            for (int i = 0; i < attribListAll.size() - 1; i++) {
                if (_first) {
                    _first = false;
                    _insBuf.append("?");
                } else {
                    _insBuf.append(", ");
                    _insBuf.append("?");
                }
            } // Iterator for
            _insBuf.append(", empty_blob()");
            _insBuf.append(")");
            _updBuf.append(" where ");
            _updBuf.append(originalTableName);
            // This yields the column "pm_metric_types_oid", the same column that was left out of
            // the SET list.
            _updBuf.append("_oid = ?");

            insertStatement = _insBuf.toString();
            updateStatement = _updBuf.toString();

            // The flag is set only after both statements and all lists are built, so readers that
            // see TRUE find them complete.
            staticSqlInitFlag = Boolean.TRUE;

        }// synchronized
    } //initClassStaticSQL


    /**
     * getJDBCTableName: return the table name associated with this class.
     *
     * @return String - The name of the table
     */
    public String getJDBCTableName() {
        return tableName;
    } // getJDBCTableName

    /**
     * getJDBCCollTableName: return the collection table name associated with
     * this class.
     *
     * @return String - The name of the table
     */
    public String getJDBCCollTableName() {
        return collTableName;
    } // getJDBCCollTableName

    /**
     * Method getJDBCTableNames.
     *
     * @return ArrayList
     */
    public ArrayList getJDBCTableNames() {
        // A null list from the parent becomes an empty one, so the result always ends with this
        // table's name. For example, a parent list ["a"] gives ["a", "pm_metric_types"].
        ArrayList _superList = super.getJDBCTableNames();
        if (_superList == null)
            _superList = new ArrayList();

        _superList.add(tableName);
        return _superList;
    }

    /**
     * Method isAbstract.
     *
     * @return boolean
     */
    public boolean isAbstract() {
        return abstractClass;
    }

    /**
     * Method isNoTableClass.
     *
     * @return boolean
     */
    public boolean isNoTableClass() {
        return false;

    }

    /**
     * @return boolean
     */
    public boolean isBOMCompatible() {
        return false;
    }


    public int getTableType() {
        return tableType;
    }

    // ----------------------------------------------------------------
    // IOWCustomJDBCHelper methods implementation
    // ----------------------------------------------------------------

    /**
     * createObject: create an Object with all the fields initialized from the
     * values retrieved from the ResultSet. If pRtnObj is false, only the OID
     * is returned.
     *
     * @return Object - Returns the instantiated and field initialized object.
     */
    public Object createObject(Connection pConn, IOWBean pOWBean,
                               ResultSet pRS, int pPos, boolean pRtnObj,
                               ArrayList pToBeRetrieved,
                               boolean pIsEntry) throws Exception {
        // return OID and return
        if ( ! pRtnObj) {
            // Only the OID is built, and it is always read from column 1 whatever pPos is.
            return new OWOID(pRS.getString( 1 ));
        }    //if

        MetricType _aBean;
        if (pOWBean == null) { // create a new one
            _aBean = (MetricType)OWUtility
                        .newInstance("com.obviro.broadscope.rollup.MetricType");
        } else
            _aBean = (MetricType)pOWBean;

        String _tmpStr = null;
        String _oid = null;
        // set object data
        if (pIsEntry) {
            collTypes = null;
            _aBean.setNeedsData(this, false);
            // Increment the position by 1 as the attributes are incremented by1
            // when accessed
            _oid =  pRS.getString( ++pPos );
            // An existing handle is kept; the oid from the row is only used when the bean has
            // none.
            if (_aBean.getHandle(true) == null) {
                _aBean.setHandle(this, new OWOID(_oid));
            } // if
        }    //if pIsEntry

        // map own attributes
        _aBean.setId(pRS.getLong( ++pPos ), false, this);
        _aBean.setName(pRS.getString( ++pPos ), false, this);

        // map common attributes
        setCommonAttribsIntoOWBean(pRS, _aBean, pPos);

        if (pIsEntry) {
            collTypes = null;

            // The key is computed only after all attributes are mapped, so it reflects the loaded
            // values.
            if (_aBean.isKeyed()) {
                // if the object is keyed, then calculate the key
                _aBean.updateKEY();
            } //if

            // Marking the bean as not new makes a later setParms take the update path, binding the
            // oid last.
            _aBean.setNewInstance(this, false);
        }    // if pIsEntry

        return _aBean;

    } // createObject

    /**
     * prepareInsertStatement: returns the static insert statement of this
     * table.
     *
     * @param OWBean -
     *            The bean for which insert SQL needs to be prepared
     * @return String -
     *            The insert SQL
     */
    public String prepareInsertStatement(
                          IOWBean pOWBean,
                          StringBuffer buffer,
                          boolean pIsEntry) throws SQLException, Exception {
        // check if static SQL is initialized
        if (! staticSqlInitFlag)
            initClassStaticSQL();

        // The same static statement is returned for every bean; the bean and the buffer are not
        // used.
        return insertStatement;

    } // prepareInsertStatement


    /**
     * prepareUpdateStatement: returns the static update statement of this
     * table.
     *
     * @return String -
     *            The update SQL
     */
    public String prepareUpdateStatement(
                          IOWBean pOWBean,
                          StringBuffer buffer,
                          boolean pIsEntry) throws SQLException, Exception {
        // check if static SQL is initialized
        if (! staticSqlInitFlag)
            initClassStaticSQL();

        return updateStatement;

    } // prepareUpdateStatement

    /**
     * setParms: Set the parms of the PreparedStatement that inserts or updates
     * the Oracle Table that stores this object. The parms are set in the order
     * and the type they are assigned in the Table.
     *
     * @param PreparedStatement -
     *            The PreparedStatement to which the parms need be set
     * @param Date -
     *            The Date for update
     * @param String -
     *            The UserID who initiated the transaction
     * @param String -
     *            The SessionID who initiated the transaction
     * @return int - count
     */
    public int setParms(Connection pConn, IOWBean pOWBean,
                         PreparedStatement pStatement,
                         Date pDate, String pUserID, String pSessionID,
                         boolean pIsEntry, int pCount, Map pBindObjects,
                         Statement pState, StringBuffer buffer)
                         throws SQLException, Exception {
        int _count = pCount;
        OWJDBCTreeMapNode _mapNode = null;
        MetricType _aBean = (MetricType)pOWBean;
        // set the values
        if (pIsEntry) {
            if (_aBean.isNewInstance()) {
                _count++;
                pStatement.setString(_count, _aBean.getHandle().getOID());
            }
            // turn off the has binary & owvector & hashtable flags.
            _aBean.setBinary(false, this);
            _aBean.setOWVectorEntry(false, this);
            _aBean.setOWHashtableEntry(false, this);
        }    //pIsEntry

        // set own attributes
        _count++;
        pStatement.setLong(_count, _aBean.getId());

        _count++;
        // A name longer than 255 characters is bound in its truncString form. If that form is
        // shorter, the full value is also stored in pBindObjects under "Name" and the bean is
        // flagged as having binary data. A name of exactly 255 characters, or null, is bound
        // unchanged.
        if ((_aBean.getName() != null) && (_aBean.getName().length() > 255)) {
            truncatedName = truncString("Name", _aBean.getName());
            if (truncatedName.length() < _aBean.getName().length()) {
                // the full value did not fit, so it is kept as a bind
                // object for the collection table

                _mapNode = new OWJDBCTreeMapNode("Name", "S",
                                "java.lang.String", null, _aBean.getName(),
                                false);
                pBindObjects.put("Name", _mapNode);
                if ( ! _aBean.hasBinary())
                    _aBean.setBinary(true, this);
            }

            // truncatedName is an instance field, so it holds the value from the last long name
            // bound through this helper.
            pStatement.setString(_count, truncatedName);

        } else { // String is <= 255
            pStatement.setString(_count, _aBean.getName());
        }
        // For a new entry the insert binds the oid first and the common attributes after the name,
        // matching the insert column order. For an existing entry the common attributes are bound
        // after the name and the oid goes last, because the update statement ends with "where
        // ..._oid = ?".
        if (pIsEntry) {
            // set common attributes
            if (pOWBean.isNewInstance()) {
                _count = setCommonAttribsIntoPreparedSQL(_aBean,
                                        pStatement,
                                        pDate, pUserID, pSessionID, _count,
                                        pBindObjects,
                                        buffer);
            } else {
                _count = setCommonAttribsForPreparedUpdateSQL(_aBean,
                              pStatement,
                              pDate, pUserID, pSessionID, _count, pBindObjects,
                              buffer);

                _count++;
                pStatement.setString(_count, _aBean.getHandle().getOID());

            }
        } //if pIsEntry

        return _count;

    } // setParms

    /**
     * This method appends the same values as setParms, in the same order, as text to pParmBuffer,
     * each followed by ", ". A long name is appended truncated, and the full value is not put in
     * pBindObjects here.
     */
    public int getParms(Connection pConn, IOWBean pOWBean,
                         Date pDate, String pUserID, String pSessionID,
                         boolean pIsEntry, int pCount, Map pBindObjects,
                         Statement pState, StringBuffer pParmBuffer)
                         throws SQLException, Exception {
        int _count = pCount;
        MetricType _aBean = (MetricType)pOWBean;

        if (pIsEntry) {
            if (_aBean.isNewInstance()) {
                _count++;
                pParmBuffer.append(_aBean.getHandle().getOID());
                pParmBuffer.append(", ");
            }    // isNewInstance
        } //pIsEntry

        // set own attributes
        _count++;
        pParmBuffer.append(_aBean.getId());
        pParmBuffer.append(", ");

        _count++;
        if ((_aBean.getName() != null) && (_aBean.getName().length() > 255)) {
            truncatedName = truncString("Name", _aBean.getName());
            pParmBuffer.append(truncatedName);
            pParmBuffer.append(", ");

        } else { // String is <= 255
            pParmBuffer.append(_aBean.getName());
            pParmBuffer.append(", ");
        }    // if name > 255
        if (pIsEntry) {
            // set common attributes
            if (pOWBean.isNewInstance()) {
                // Unlike in setParms, the count from the insert path is not kept.
                getCommonAttribParmsForIns(_aBean, pDate,
                            pUserID, pSessionID, _count, pBindObjects,
                            pParmBuffer);
            } else {
                // In the update path the count returned here is kept, and the oid comes last,
                // preceded by ", ".
                _count = getCommonAttribParmsForUpd(_aBean,
                              pDate, pUserID, pSessionID, _count, pBindObjects,
                              pParmBuffer);

                _count++;
                pParmBuffer.append(", ");
                pParmBuffer.append(_aBean.getHandle().getOID());

            } // if isNewInstance

        } //if pIsEntry

        return _count;

    } // getParms


    /**
     * This reports only this class's static SQL state, not the parent's.
     */
    public boolean isClassStaticInitialized() { return staticSqlInitFlag; }

    /**
     * getAttribList. returns the attributes of this entity; with pEntry all
     * attributes of the table, otherwise only its own attributes.
     *
     * @return ArrayList.
     */
    public ArrayList getAttribList(boolean pEntry) {
        // check if static SQL is initialized
        if (! staticSqlInitFlag)
            initClassStaticSQL();

        // With pEntry the list holds the oid, the two own columns and the common columns. Without
        // it, only ow_id and ow_name.
        if (pEntry == true)
            return attribListAll;
        else
            return attribList;

    } // getAttribList

    /**
     * getAttribsCount. returns the number of the attributes of this entity;
     * with pEntry all attributes of the table, otherwise only its own
     * attributes.
     *
     * @return int count of attribute
     */
    public int getAttribsCount(boolean pEntry) {
        if (! staticSqlInitFlag)
            initClassStaticSQL();

        // Without pEntry this is always 2. With pEntry it is 3 plus the number of common
        // attributes.
        if (pEntry == true)
            return attribListAll.size();
        else
            return attribList.size();
    } // getAttribsCount

    /**
     * getAttribListForSelect. returns the attributes of this entity that need
     * to be used in the select clause of a statement; with pEntry the whole
     * select prefix, otherwise only its own attributes.
     *
     * @return String.
     */
    public String getAttribListForSelect(boolean pEntry){
        // check if static SQL is initialized
        if (! staticSqlInitFlag)
            initClassStaticSQL();

        if (pEntry == true)
            return attribListSelectAll;
        else
            return attribListSelect;

    } // getAttribListForSelect


    public ArrayList getEncryptedAttribList() {
        // This class adds no encrypted attributes of its own, so the list holds only the parent's.
        // It is filled once, the first time it is null.
        if (encAttribList == null) {
            ArrayList _encList = new ArrayList(10);

            _encList.addAll(super.getEncryptedAttribList());
            encAttribList = _encList;
        } // if null

        return encAttribList;
    }

    // ----------------------------------------------------------------
    // Max length of attributes
    // ----------------------------------------------------------------

    public static void initMaxLenMap() {
        // A non-empty map counts as already filled. The dummy entry added below keeps the size
        // above zero.
        if (maxLenMap.size() > 0)
            return ;

        synchronized (maxLenMap) {

            maxLenMap.put(MAX_LEN_MAP_DUMMY, new Integer(0));

            // Only "Name" has its own entry; every other attribute falls back to the parent's
            // lookup.
            maxLenMap.put("Name", new Integer(-255));

        }    //synchronized
    }    //initMaxLenMap()

    protected int getMaxLenByAttrib(String pName) {
        if (maxLenMap.size() == 0)
            initMaxLenMap();

        Object _maxLen = maxLenMap.get(pName);
        if (_maxLen == null) {
            // Attributes not in this map are resolved by the parent.
            return super.getMaxLenByAttrib(pName);
        }
        return ((Integer)_maxLen).intValue();

    } // getMaxLenByAttrib


    // ----------------------------------------------------------------
    // Lock by table
    // ----------------------------------------------------------------

    protected String getLockByTableSQLUseOID() {
        // Each SQL getter below builds its statement on the first call and caches it in a static
        // field shared by every instance of this helper.
        if (lockSqlUseOid == null)
            lockSqlUseOid = createLockByTableSQLUseOID();

        return lockSqlUseOid;
    }
    protected String getLockByTableSQLUseIN() {
        if (lockSqlUseIn == null)
            lockSqlUseIn = createLockByTableSQLUseIN();

        return lockSqlUseIn;
    }
    protected String getLockByTableSQLUseChunk() {
        if (lockSqlUseChunk == null)
            lockSqlUseChunk = createLockByTableSQLUseChunk();

        return lockSqlUseChunk;
    }

    // ----------------------------------------------------------------
    // UnLock by table
    // ----------------------------------------------------------------

    protected String getUnLockByTableSQLUseOID() {
        if (unlockSqlUseOid == null)
            unlockSqlUseOid = createUnLockByTableSQLUseOID();

        return unlockSqlUseOid;
    }
    protected String getUnLockByTableSQLUseIN() {
        if (unlockSqlUseIn == null)
            unlockSqlUseIn = createUnLockByTableSQLUseIN();

        return unlockSqlUseIn;
    }
    protected String getUnLockByTableSQLUseChunk() {
        if (unlockSqlUseChunk == null)
            unlockSqlUseChunk = createUnLockByTableSQLUseChunk();

        return unlockSqlUseChunk;
    }
    // ----------------------------------------------------------------
    // Delete by table
    // ----------------------------------------------------------------

    protected String getDeleteByTableSQLUseOID() {
        if (deleteSqlUseOid == null)
            deleteSqlUseOid = createDeleteByTableSQLUseOID();

        return deleteSqlUseOid;
    }
    protected String getDeleteByTableSQLUseIN() {
        if (deleteSqlUseIn == null)
            deleteSqlUseIn = createDeleteByTableSQLUseIN();

        return deleteSqlUseIn;
    }
    protected String getDeleteByTableSQLUseChunk() {
        if (deleteSqlUseChunk == null)
            deleteSqlUseChunk = createDeleteByTableSQLUseChunk();

        return deleteSqlUseChunk;
    }

    // ----------------------------------------------------------------
    // SelectForUpdate by table
    // ----------------------------------------------------------------

    protected String getSelForUpdByTblUseOIDSQL() {
        if (selForUpdUseOid == null)
            selForUpdUseOid = createSelForUpdByTblUseOIDSQL();

        return selForUpdUseOid;
    }
    protected String getSelForUpdByTblUseINSQL() {
        if (selForUpdUseIn == null)
            selForUpdUseIn = createSelForUpdByTblUseINSQL();

        return selForUpdUseIn;
    }
    protected String getSelForUpdByTblUseChunkSQL() {
        if (selForUpdUseChunk == null)
            selForUpdUseChunk = createSelForUpdByTblUseChunkSQL();

        return selForUpdUseChunk;
    }
    protected String getSelForUpdByTblUseKeySQL() {
        if (selForUpdUseKey == null)
            selForUpdUseKey = createSelForUpdByTblUseKeySQL();

        return selForUpdUseKey;
    }


    // ----------------------------------------------------------------
    // SqlForQueryByOIDs
    // ----------------------------------------------------------------

    protected String getSqlForQueryByOIDsInBatchOf100() {
        if (sqlForQbOids == null)
            sqlForQbOids = createSqlForQueryByOIDsInBatchOf100();

        return sqlForQbOids;
    }
    protected String getOIDSqlForQueryByOIDsInBatchOf100() {
        if (oidOnlySqlForQbOids == null)
            oidOnlySqlForQbOids = createOIDSqlForQueryByOIDsInBatchOf100();

        return oidOnlySqlForQbOids;
    }

    // ----------------------------------------------------------------
    // SqlForQueryByKey
    // ----------------------------------------------------------------

    protected String getSqlForQueryByKey() {
        if (sqlForQbKey == null)
            sqlForQbKey = createSqlForQueryByKey();
        return sqlForQbKey;
    }
    protected String getOidOnlySqlForQueryByKey() {
        if (oidOnlySqlForQbKey == null)
            oidOnlySqlForQbKey = createOidOnlySqlForQueryByKey();
        return oidOnlySqlForQbKey;
    }

    // ----------------------------------------------------------------
    // SqlForQueryByOID
    // ----------------------------------------------------------------

    protected String getSqlForQueryByOID() {
        if (sqlForQbOid == null)
            sqlForQbOid = createSqlForQueryByOID();
        return sqlForQbOid;
    }

    protected String getOidOnlySqlForQueryByOID() {
        if (oidOnlySqlForQbOid == null)
            oidOnlySqlForQbOid = createOidOnlySqlForQueryByOID();
        return oidOnlySqlForQbOid;
    }

    // ----------------------------------------------------------------
    // SqlForQueryByClass
    // ----------------------------------------------------------------

    protected String getSqlForQueryByClass() {
        if (sqlForQbClass == null)
            sqlForQbClass = createSqlForQueryByClass();
        return sqlForQbClass;
    }

    protected String getSqlForQueryByClassWOMax() {
        if (sqlForQbClassWoMax == null)
            sqlForQbClassWoMax = createSqlForQueryByClassWOMax();
        return sqlForQbClassWoMax;
    }

    protected String getOidOnlySqlForQueryByClass() {
        if (oidOnlySqlForQbClass == null)
            oidOnlySqlForQbClass = createOidOnlySqlForQueryByClass();
        return oidOnlySqlForQbClass;
    }
    protected String getOidOnlySqlForQueryByClassWOMax() {
        if (oidOnlySqlForQbClassWoMax == null)
            oidOnlySqlForQbClassWoMax = createOidOnlySqlForQueryByClassWOMax();
        return oidOnlySqlForQbClassWoMax;
    }

    // ----------------------------------------------------------------
    // SqlForCheckDanglingBeans
    // ----------------------------------------------------------------

    protected String getCheckDanglingBeanSql() {
        if (checkDanglingBeanSql == null)
            checkDanglingBeanSql = createCheckDanglingBeanSql();
        return checkDanglingBeanSql;
    }

    protected String getCheckDanglingBeansSql() {
        if (checkDanglingBeansSql == null)
            checkDanglingBeansSql = createCheckDanglingBeansSql();
        return checkDanglingBeansSql;
    }

    // ----------------------------------------------------------------
    // Methods related to DB indexes of this table
    // ----------------------------------------------------------------

    public List<OWJDBCIndexEntry> getIndexEntries() {
        List<OWJDBCIndexEntry> _entries = new ArrayList<OWJDBCIndexEntry>();
        // One index, named pm_metric_types_1, is declared over id and name.
        _entries.add(new OWJDBCIndexEntry("pm_metric_types_1",true,"id,name",null,null,null));
        return _entries;
    }

    public String getOriginalTableName() {
        return originalTableName;
    }

    public boolean isTableNameOverridden() {
        return false;
    }
}
