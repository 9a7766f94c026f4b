package com.obviro.broadscope.rollup;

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
 * Helper code for the PollingResult class
 * <P>
 * Contains the JDBC code for a single table.
 */
public class PollingResultMSJDBCHelper extends OWMySQLBaseJDBCHelper implements
        IOWCustomJDBCHelper70 {
    public static final boolean abstractClass = false;

    public static final int tableType = 16;

    private String wscom_dorado_broadscope_rollup_PollingResult = null;

    private static Boolean com_obviro_broadscope_rollup_PollingResultStaticSQLInitFlag = Boolean.FALSE;

    private static TreeMap mlMapcom_dorado_broadscope_rollup_PollingResult = new TreeMap();

    /**
     * The base table name for beans
     */
    public static final String tableName = "pm_polling_results";

    /**
     * The original table name for the bean
     */
    public static final String originalTableName = "pm_polling_results";

    /**
     * The base table name for collections
     */
    public static final String collTableName = "pm_polling_results_c";

    /**
     * A list of the encrypted attributes (including superclass
     * attributes).
     */
    protected static volatile ArrayList com_obviro_broadscope_rollup_PollingResultEncAttribList = null;

    /**
     * A list of this class' attributes for retrieving from or inserting into
     * the database.
     */
    public static ArrayList com_obviro_broadscope_rollup_PollingResultAttribList = null;

    /**
     * A list of this object's attributes for retrieving from or inserting
     * into the database. This includes both those attributes unique to
     * this object as well as inherited attributes (for example from a
     * superclass).
     */
    public static ArrayList com_obviro_broadscope_rollup_PollingResultAttribListAll = null;

    /**
     * The list of attributes for select
     */
    public static String com_obviro_broadscope_rollup_PollingResultAttribListSelect = null;

    /**
     * A list of all this object's attributes for retrieving from or
     * inserting into the database. This includes both attributes for this
     * specific class as well as attributes in superclasses.
     */
    public static String com_obviro_broadscope_rollup_PollingResultAttribListSelectAll = null;

    /**
     * The SQL statement to insert the attributes from this object into the
     * database
     */
    public static String com_obviro_broadscope_rollup_PollingResultInsertStatement = null;

    /**
     * The SQL statement to update the attributes from this object in the
     * database
     */
    public static String com_obviro_broadscope_rollup_PollingResultUpdateStatement = null;

    private static String com_obviro_broadscope_rollup_PollingResultLockSQLUseOID = null;

    private static String com_obviro_broadscope_rollup_PollingResultLockSQLUseIn = null;

    private static String com_obviro_broadscope_rollup_PollingResultLockSQLUseChunk = null;

    private static String com_obviro_broadscope_rollup_PollingResultUnlockSQLUseOID = null;

    private static String com_obviro_broadscope_rollup_PollingResultUnlockSQLUseIN = null;

    private static String com_obviro_broadscope_rollup_PollingResultUnlockSQLUseChunk = null;

    private static String com_obviro_broadscope_rollup_PollingResultDeleteSQLUseOID = null;

    private static String com_obviro_broadscope_rollup_PollingResultDeleteSQLUseIN = null;

    private static String com_obviro_broadscope_rollup_PollingResultDeleteSQLUseChunk = null;

    private static String com_obviro_broadscope_rollup_PollingResultSelForUpdUseOID = null;

    private static String com_obviro_broadscope_rollup_PollingResultSelForUpdUseKey = null;

    private static String com_obviro_broadscope_rollup_PollingResultSelForUpdUseKeyAck = null;

    private static String com_obviro_broadscope_rollup_PollingResultSelForUpdUseIN = null;

    private static String com_obviro_broadscope_rollup_PollingResultSelForUpdUseChunk = null;

    private static String com_obviro_broadscope_rollup_PollingResultSqlForQbOIDs = null;

    private static String com_obviro_broadscope_rollup_PollingResultOidOnlySqlForQbOIDs = null;

    private static String com_obviro_broadscope_rollup_PollingResultSqlForQbKey = null;

    private static String com_obviro_broadscope_rollup_PollingResultOidOnlySqlForQbKey = null;

    private static String com_obviro_broadscope_rollup_PollingResultSqlForQbOID = null;

    private static String com_obviro_broadscope_rollup_PollingResultOidOnlySqlForQbOID = null;

    private static String com_obviro_broadscope_rollup_PollingResultSqlForQbClass = null;

    private static String com_obviro_broadscope_rollup_PollingResultOidOnlySqlForQbClass = null;

    private static String com_obviro_broadscope_rollup_PollingResultSqlForQbClassWOMax = null;

    private static String com_obviro_broadscope_rollup_PollingResultOidOnlySqlForQbClassWOMax = null;

    private static String com_obviro_broadscope_rollup_PollingResultCheckDanglingBeanSql = null;

    private static String com_obviro_broadscope_rollup_PollingResultCheckDanglingBeansSql = null;

    /**
     * Create new JDBC helper for the PollingResultMSJDBCHelper
     */
    public PollingResultMSJDBCHelper() {
        this(768);
    }

    /**
     * Create new JDBC helper for the PollingResultMSJDBCHelper
     *
     * @param pInitialize
     */
    public PollingResultMSJDBCHelper(boolean pInitialize) {
        super(pInitialize);
    }

    /**
     * Create new JDBC helper for the PollingResultMSJDBCHelper
     *
     * @param pLockingType
     */
    public PollingResultMSJDBCHelper(int pLockingType) {
        super(pLockingType);
        // A table name that the superclass constructor has already set is kept. Only the int
        // constructor fills in the default, and the boolean constructor leaves baseJDBCTableName
        // unchanged.
        if (baseJDBCTableName == null) {
            baseJDBCTableName = tableName;
        }
    }

    /**
     * Initialize the static SQL strings and other data structures for this bean.
     */
    protected synchronized void initClassStaticSQL() {
        // The method is also synchronized on the instance. The flag is checked again inside the
        // lock, so a thread that waited here does not rebuild the statements.
        synchronized(com_obviro_broadscope_rollup_PollingResultStaticSQLInitFlag) {
            // Since this can be called in parallel by multiple threads, we
            // first need to acquire the lock to block all other threads.
            // Then we check if we need to run it (if someone already ran it,
            // its done).
            if (com_obviro_broadscope_rollup_PollingResultStaticSQLInitFlag.booleanValue())
                return;

            // The superclass is set up first, before commonAttribList and
            // commonAttribListForSelect are appended below.
            if (!super.isClassStaticInitialized()) {
                super.initClassStaticSQL();
            }

            OWAttributeValuePair _avp = null;

            // Create array list of attributes and avps
            com_obviro_broadscope_rollup_PollingResultAttribListAll = new ArrayList(
                    0);
            com_obviro_broadscope_rollup_PollingResultAttribListSelectAll = "";
            com_obviro_broadscope_rollup_PollingResultInsertStatement = "";
            com_obviro_broadscope_rollup_PollingResultUpdateStatement = "";

            // Create the OID attribute
            String _oidCol = "pm_polling_results_oid";
            _avp = new OWAttributeValuePair(_oidCol, "VARCHAR");
            com_obviro_broadscope_rollup_PollingResultAttribListAll.add(_avp);
            com_obviro_broadscope_rollup_PollingResultAttribListSelectAll = "Select "
                    + _oidCol;

            // Create ArrayList of attributes and create AVPs for each attribute
            com_obviro_broadscope_rollup_PollingResultAttribList = new ArrayList(
                    11);

                // Attribute, ow_attribute, String, String
                _avp = new OWAttributeValuePair("ow_attribute", "VARCHAR");
                com_obviro_broadscope_rollup_PollingResultAttribList.add(_avp);

                // Created, ow_created, timestamp, long
                _avp = new OWAttributeValuePair("ow_created", "BIGINT");
                com_obviro_broadscope_rollup_PollingResultAttribList.add(_avp);

                // Entity_oid, ow_entity_oid, String, String
                _avp = new OWAttributeValuePair("ow_entity_oid", "VARCHAR");
                com_obviro_broadscope_rollup_PollingResultAttribList.add(_avp);

                // Metric_type, ow_metric_type, int, int
                _avp = new OWAttributeValuePair("ow_metric_type", "INT");
                com_obviro_broadscope_rollup_PollingResultAttribList.add(_avp);

                // Polled, ow_polled, timestamp, long
                _avp = new OWAttributeValuePair("ow_polled", "BIGINT");
                com_obviro_broadscope_rollup_PollingResultAttribList.add(_avp);

                // Subscription_oid, ow_subscription_oid, String, String
                _avp = new OWAttributeValuePair("ow_subscription_oid", "VARCHAR");
                com_obviro_broadscope_rollup_PollingResultAttribList.add(_avp);

                // Value, ow_value, double, double
                _avp = new OWAttributeValuePair("ow_value", "DOUBLE");
                com_obviro_broadscope_rollup_PollingResultAttribList.add(_avp);

            com_obviro_broadscope_rollup_PollingResultAttribListSelect = ", ow_attribute, ow_created, ow_entity_oid, "
                    + "ow_metric_type, ow_polled, ow_subscription_oid, "
                    + "ow_value";
            com_obviro_broadscope_rollup_PollingResultAttribListAll.addAll(com_obviro_broadscope_rollup_PollingResultAttribList);
            com_obviro_broadscope_rollup_PollingResultAttribListSelectAll += com_obviro_broadscope_rollup_PollingResultAttribListSelect;

            // Build up the select statement
            StringBuffer _selectBuf = new StringBuffer(200);
            com_obviro_broadscope_rollup_PollingResultAttribListSelectAll += _selectBuf.toString();

            // Include attributes of common super class
            com_obviro_broadscope_rollup_PollingResultAttribListAll.addAll(commonAttribList);
            // Common columns come after this class's columns in both the select list and the full
            // attribute list. createObject and setParms rely on this, because they handle the
            // common attributes only after ow_value.
            com_obviro_broadscope_rollup_PollingResultAttribListSelectAll += commonAttribListForSelect;

            // Append the from clause for select
            com_obviro_broadscope_rollup_PollingResultAttribListSelectAll += " from ";

            // Create Insert and Update statements as StringBuffer
            StringBuffer _insBuf = new StringBuffer(500);
            StringBuffer _updBuf = new StringBuffer(500);
            _insBuf.append("Insert into ");
            _insBuf.append(tableName);
            _insBuf.append("(");
            _updBuf.append("Update ");
            _updBuf.append(tableName);
            _updBuf.append(" Set ");

            // The Sequence field and OID field name and flags used
            // while constructing the insert and update statements.
            String _seqAttribName = "pm_polling_results_seq";
            String _oidAttribName = "pm_polling_results_oid";
            boolean _first = true;
            boolean _addSeparator = false;
            Iterator _it = com_obviro_broadscope_rollup_PollingResultAttribListAll.iterator();

            // Walk list of attributes and attribute values and add
            // each attribute to insert and update statements
            while (_it.hasNext()) {
                if (_first) {
                    // This is the first item; don't set the separator
                    _first = false;
                }
                else {
                    // Add a separator
                    _insBuf.append(", ");
                }

                // Get Attribute and Value objects
                _avp = (OWAttributeValuePair) _it.next();

                // Add attribute to insert statement
                _insBuf.append(_avp.getAttributeName());

                // Add attribute only to update statement if the attribute
                // is not the OID or Seq attribute
                if (!_avp.getAttributeName().equals(_seqAttribName)
                        && !_avp.getAttributeName().equals(_oidAttribName)) {
                    // The OID column is always first in the list but is left out of the update, so
                    // the insert's _first flag cannot decide the separator here. This flag turns
                    // true only after the first column that is actually written to the Set clause.
                    if (_addSeparator) {
                        _updBuf.append(", ");
                    }
                    else {
                        _addSeparator = true;
                    }
                    _updBuf.append(_avp.getAttributeName());
                    _updBuf.append(" = ?");
                }
            }

            _insBuf.append(") values (");
            _first = true;

            // The statement gets one placeholder per entry in the full list, so the placeholders
            // stay in step with the column list. For example, with N common attributes the
            // statement has 8 + N placeholders: the OID, seven bean columns and N common columns.
            for (int i = 0; i < com_obviro_broadscope_rollup_PollingResultAttribListAll.size(); i++) {
                // Add the "?' for the attribute value
                if (_first) {
                    _first = false;
                }
                else {
                    _insBuf.append(", ");
                }
                _insBuf.append("?");
            }

            _insBuf.append(")");
            _updBuf.append(" where ");
            _updBuf.append(tableName);
            // This yields "pm_polling_results_oid = ?", the same column as _oidCol. The update
            // therefore binds its values in this order: the seven bean columns, then the common
            // columns, then the OID.
            _updBuf.append("_oid = ?");
            com_obviro_broadscope_rollup_PollingResultInsertStatement = _insBuf.toString();
            com_obviro_broadscope_rollup_PollingResultUpdateStatement = _updBuf.toString();
            // The flag is set only after every list and statement has been built. If anything
            // above throws, the flag stays false, and the next call rebuilds everything from
            // scratch, since the fields are reset at the top.
            com_obviro_broadscope_rollup_PollingResultStaticSQLInitFlag = Boolean.TRUE;
        }
    }

    /**
     * Get the table for the object we are converting
     *
     * @return java.lang.String the name of the JDBC table
     */
    public String getJDBCTableName() {
        return tableName;
    }

    /**
     * Get the table for the collection
     *
     * @return java.lang.String the name of the JDBC collection table
     */
    public String getJDBCCollTableName() {
        return collTableName;
    }

    /**
     * Override this method to inherit additional tables, but not attributes.
     *
     * @return java.util.ArrayList the table names (Strings) of the superclass
     * with this bean's table name added.
     */
    public ArrayList getJDBCTableNames() {
        // This table is appended after the superclass tables. A null from the superclass is
        // treated as an empty list.
        ArrayList _superList = super.getJDBCTableNames();
        if (_superList == null) {
            _superList = new ArrayList();
        }

        // Add the table name of this bean
        _superList.add(tableName);
        return _superList;
    }

    /**
     * Is this helper for an abstract class?
     *
     * @return boolean true if this helper is for an abstract class
     */
    public boolean isAbstract() {
        return abstractClass;
    }

    /**
     * Does this table have any data?
     *
     * @return boolean true if this bean has no data that maps directly
     * to its table.
     */
    public boolean isNoTableClass() {
        return false;
    }

    /**
     * Is the class 'BOM compatible'? i.e. does it not have NLS specific attributes?
     *
     * @return boolean true if this bean has no NLS attributes and is BOM compatible
     */
    public boolean isBOMCompatible() {
        return false;
    }

    /**
     * Get the table type
     *
     * @return int the table type
     */
    public int getTableType() {
        return tableType;
    }

    /**
     * Create a bean from the results of a select statement, using values in the
     * result set. Note that this creates the object itself, it does not just
     * set values for an object.
     *
     * @param pConn the connection used to retrieve the contents of the
     * result set.
     * @param pOWBean the object, if one exists, to set attributes for from
     * the result set. If this value is null, the attributes are set on a newly
     * created object. This is used when a class in a hierarchy calls up the
     * hierarchy, for example if A extends B, to create an object of type B
     * you simply need to fill out the attributes for B and then pass this object
     * in, since it happens to already have some (or all) of the attributes for B
     * filled out.
     * @param pRS the result set containing the contents of this bean in the
     * database table. For example if this is the PO_Line table and this bean is of
     * type POLine, this must be a result set with all POLine fields.
     * @param pPos the position of data in the result set for this bean.
     * @param pRtnObj whether we are returning the complete object (pRtnObj ==
     * TRUE), or just the OID (pRtnObj == FALSE).
     * @param pToBeRetrieved tables to be retrieved, default table is this table.
     * This is used when a class is specified in the select.
     * @param pIsEntry indicates that the object created is to be a member of a
     * collection or bag, rather than an attribute of another bean.
     * @throws Exception if an error occurs
     * @return java.lang.Object The object being returned
     */
    public Object createObject(Connection pConn, IOWBean pOWBean,
            ResultSet pRS, int pPos, boolean pRtnObj,
            ArrayList pToBeRetrieved, boolean pIsEntry)
        throws Exception {
        // Only the OID is returned if the complete object was not requested
        if (!pRtnObj) {
            // An OID-only result set carries the OID in column 1, so pPos is not used here.
            return new OWOID(pRS.getString(1));
        }

        // Get the object to be used
        PollingResult _aBean = null;
        if (pOWBean == null) {
            _aBean = (PollingResult) OWUtility.newInstance("com.obviro.broadscope.rollup.PollingResult");
        }
        else {
            // Use the given object and keep the given position
            _aBean = (PollingResult) pOWBean;
        }

        // Fill in the attributes from the result set
        String _tmpStr = null;
        String _oid = null;

        // For entries, mark the bean as not needing data and read its
        // OID from the result set.
        if (pIsEntry) {
            collTypes = null;
            _aBean.setNeedsData(this, false);

            // Entry rows carry the OID ahead of the bean columns, in the same order as the full
            // attribute list.
            pPos++;
            _oid = pRS.getString(pPos);

            //If the object that was created does not have an OID set, then
            //set the OID of this object
            if (_aBean.getHandle(true) == null) {
                _aBean.setHandle(this, new OWOID(_oid));
            }
        }

        // Set all the attributes for this class' attributes
        // Attribute, ow_attribute, String, String
        pPos++;
        _aBean.setAttribute(pRS.getString(pPos), false, this);

        // Created, ow_created, timestamp, long
        pPos++;
        _aBean.setCreated(pRS.getLong(pPos), false, this);

        // Entity_oid, ow_entity_oid, String, String
        pPos++;
        _aBean.setEntity_oid(pRS.getString(pPos), false, this);

        // Metric_type, ow_metric_type, int, int
        pPos++;
        _aBean.setMetric_type(pRS.getInt(pPos), false, this);

        // Polled, ow_polled, timestamp, long
        pPos++;
        _aBean.setPolled(pRS.getLong(pPos), false, this);

        // Subscription_oid, ow_subscription_oid, String, String
        pPos++;
        _aBean.setSubscription_oid(pRS.getString(pPos), false, this);

        // Value, ow_value, double, double
        pPos++;
        _aBean.setValue(pRS.getDouble(pPos), false, this);
        // pPos now points at ow_value, and the common columns follow it in the row.
        this.setCommonAttribsIntoOWBean(pRS, _aBean, pPos);

        if (pIsEntry) {
            collTypes = null;

            if (_aBean.isKeyed()) {
                _aBean.updateKEY();
            }

            // Once the entry is marked as not new, a later setParms call for it takes the update
            // path, which binds the OID last, instead of the insert path.
            _aBean.setNewInstance(this, false);
        }

        return _aBean;
    }

    /**
     * Get the insert statement that applies to this bean.
     * @param pOWBean the object to have its data prepared
     * @param pBuffer the buffer used for constructing the insert or update statement
     * @param pIsEntry if this object is an entry, such as a bag entry.
     * @throws java.sql.SQLException
     * @throws Exception
     * @return java.lang.String the insert statement used
     */
    public String prepareInsertStatement(IOWBean pOWBean, StringBuffer pBuffer,
        boolean pIsEntry)
        throws java.sql.SQLException, Exception {
        // The same cached statement is returned for every bean. pOWBean, pBuffer and pIsEntry do
        // not change it.
        if (!com_obviro_broadscope_rollup_PollingResultStaticSQLInitFlag) {
            initClassStaticSQL();
        }

        return com_obviro_broadscope_rollup_PollingResultInsertStatement;
    }

    /**
     * Get the update statement that applies to this bean.
     * @param pOWBean the object to have its data prepared
     * @param pBuffer the buffer used for constructing the insert or update statement
     * @param pIsEntry if this object is an entry, such as a bag entry.
     * @throws java.sql.SQLException
     * @throws Exception
     * @return java.lang.String the update statement
     */
    public String prepareUpdateStatement(IOWBean pOWBean, StringBuffer pBuffer,
        boolean pIsEntry)
        throws java.sql.SQLException, Exception {
        // The same cached statement is returned for every bean, whether or not it is an entry.
        if (!com_obviro_broadscope_rollup_PollingResultStaticSQLInitFlag) {
            initClassStaticSQL();
        }

        return com_obviro_broadscope_rollup_PollingResultUpdateStatement;
    }

    /**
     * Set the attributes into the prepared statement.
     * @param pConn the connection used to create the statement
     * @param pOWBean the object to have its attributes used for setting
     * values into the prepared statement
     * @param pStatement the prepared statement that attribute data is being
     * bound to
     * @param pDate the timestamp passed on to the common attributes
     * @param pUserID the user ID passed on to the common attributes
     * @param pSessionID the session ID passed on to the common attributes
     * @param pIsEntry if this object is an entry, such as a bag entry.
     * @param pCount the current count of the attribute being bound into the
     * prepared statement.
     * @param pBindObjects the bind objects passed on to the common attributes
     * @param pState the statement being prepared for additional set parms
     * @param pParmBuffer the parm buffer passed on to the common attributes
     * @throws SQLException
     * @throws Exception
     * @return int the count of the last position within the prepared statement
     * that data was bound into.
     */
    public int setParms(Connection pConn, IOWBean pOWBean,
        PreparedStatement pStatement, Date pDate, String pUserID,
        String pSessionID, boolean pIsEntry, int pCount, Map pBindObjects,
        Statement pState, StringBuffer pParmBuffer) throws SQLException, Exception {
        // The returned value is the last parameter position bound in this method. Each column
        // below advances the count by exactly one, so the order of these blocks must match the
        // column order of the statement.
        int _count = pCount;
        OWJDBCTreeMapNode _mapNode = null;

        PollingResult _aBean = (PollingResult) pOWBean;

        // Only entries bind the OID and the common attributes. For a non-entry, only the seven
        // bean columns are bound, starting at pCount + 1.
        if (pIsEntry) {
            // New entries get their OID bound first
            if (_aBean.isNewInstance()) {
                // A new entry's OID is bound ahead of its attributes because the insert statement
                // lists pm_polling_results_oid as its first column. Existing entries skip this
                // step and bind the OID last, for the update's where clause.
                _count++;
                pStatement.setString(_count, _aBean.getHandle().getOID());
            }
            _aBean.setBinary(false, this);
            _aBean.setOWVectorEntry(false, this);
            _aBean.setOWHashtableEntry(false, this);
        }

        // Set attributes for this bean
        // Attribute, ow_attribute, String, String
        _count++;

        // Values longer than the column are cut to their first 150 characters. For example, a
        // 160-character value is stored as characters 0 to 149. A null value is passed through as
        // null. This limit must match the "Attribute" entry in initMaxLenMap.
        if ((_aBean.getAttribute() != null) &&
                (_aBean.getAttribute().length() > 150)) {

            pStatement.setString(_count,
                _aBean.getAttribute().substring(0, 150));
        }
        else {
            pStatement.setString(_count, _aBean.getAttribute());
        }

        // Created, ow_created, timestamp, long
        _count++;
        pStatement.setLong(_count, _aBean.getCreated());

        // Entity_oid, ow_entity_oid, String, String
        _count++;

        // Entity OIDs are cut to 25 characters, which matches the "Entity_oid" entry in
        // initMaxLenMap.
        if ((_aBean.getEntity_oid() != null) &&
                (_aBean.getEntity_oid().length() > 25)) {

            pStatement.setString(_count,
                _aBean.getEntity_oid().substring(0, 25));
        }
        else {
            pStatement.setString(_count, _aBean.getEntity_oid());
        }

        // Metric_type, ow_metric_type, int, int
        _count++;
        pStatement.setInt(_count, _aBean.getMetric_type());

        // Polled, ow_polled, timestamp, long
        _count++;
        pStatement.setLong(_count, _aBean.getPolled());

        // Subscription_oid, ow_subscription_oid, String, String
        _count++;

        // Subscription OIDs are cut to 25 characters, which matches the "Subscription_oid" entry
        // in initMaxLenMap.
        if ((_aBean.getSubscription_oid() != null) &&
                (_aBean.getSubscription_oid().length() > 25)) {

            pStatement.setString(_count,
                _aBean.getSubscription_oid().substring(0, 25));
        }
        else {
            pStatement.setString(_count, _aBean.getSubscription_oid());
        }

        // Value, ow_value, double, double
        _count++;
        pStatement.setDouble(_count, _aBean.getValue());

        // Set common attributes
        if (pIsEntry) {
            // A new instance binds the common attributes for the insert. An existing instance
            // binds the update's common attributes and then the where-clause OID.
            if (pOWBean.isNewInstance()) {
                _count = setCommonAttribsIntoPreparedSQL(_aBean, pStatement, pDate,
                    pUserID, pSessionID, _count, pBindObjects, pParmBuffer);
            }
            else {
                _count = setCommonAttribsForPreparedUpdateSQL(_aBean,
                        pStatement, pDate, pUserID, pSessionID, _count,
                        pBindObjects, pParmBuffer);

                // The OID for the where clause is bound last when updating,
                // after all other attribute values
                _count++;
                pStatement.setString(_count, _aBean.getHandle().getOID());
            }
        }

        return _count;
    }

    /**
     * Returns boolean true if SQL statements for this class have been created
     *
     * @return boolean true if the SQL statements for the class have been
     * generated.
     */
    public boolean isClassStaticInitialized() {
        return com_obviro_broadscope_rollup_PollingResultStaticSQLInitFlag.booleanValue();
    }

    /**
     * Return an ArrayList of attributes that are used for building select
     * statements and other routines.
     * @param pEntry if this is for an object contained within a Bag.
     * @return java.util.ArrayList the list of attributes used for select
     * statements
     */
    public ArrayList getAttribList(boolean pEntry) {
        if (!com_obviro_broadscope_rollup_PollingResultStaticSQLInitFlag) {
            initClassStaticSQL();
        }

        // Entries get the full list, which holds the OID, this class's seven columns and the
        // common columns. Other callers get only the seven columns of this class.
        if (pEntry) {
            return com_obviro_broadscope_rollup_PollingResultAttribListAll;
        }

        return com_obviro_broadscope_rollup_PollingResultAttribList;
    }

    /**
     * Get the number of attributes in the attribute list.
     * @param pEntry if this is for an object contained within a Bag.
     * @return int the number of attributes in the list
     */
    public int getAttribsCount(boolean pEntry) {
        if (!com_obviro_broadscope_rollup_PollingResultStaticSQLInitFlag) {
            initClassStaticSQL();
        }

        // For an entry the count is 8 plus the number of common attributes. Otherwise it is 7.
        if (pEntry) {
            return com_obviro_broadscope_rollup_PollingResultAttribListAll.size();
        }

        return com_obviro_broadscope_rollup_PollingResultAttribList.size();
    }

    /**
     * Return a comma-separated string of attributes used for select statements.
     *
     * @param pEntry if this is for an object contained within a Bag.
     * @return java.lang.String the comma-separated string of attributes
     * for select.
     */
    public String getAttribListForSelect(boolean pEntry) {
        if (!com_obviro_broadscope_rollup_PollingResultStaticSQLInitFlag) {
            initClassStaticSQL();
        }

        // The entry form is a complete "Select ... from " prefix that starts with the OID column.
        // The other form begins with ", " and holds only this class's seven columns.
        if (pEntry) {
            return com_obviro_broadscope_rollup_PollingResultAttribListSelectAll;
        }

        return com_obviro_broadscope_rollup_PollingResultAttribListSelect;
    }

    /**
     * The list of encrypted attributes of this bean (including those in
     * super classes).
     *
     * @return ArrayList the list of encrypted attributes.
     */
    public ArrayList getEncryptedAttribList() {
        // The list is built once from the superclass list. This class adds no encrypted attributes
        // of its own.
        if (com_obviro_broadscope_rollup_PollingResultEncAttribList == null) {
            ArrayList _encList = new ArrayList(10);
            _encList.addAll(super.getEncryptedAttribList());
            com_obviro_broadscope_rollup_PollingResultEncAttribList = _encList;
        }

        return com_obviro_broadscope_rollup_PollingResultEncAttribList;
    }

    /**
     * Create a map of maximum data lengths for the columns used in
     * creating the tables for this bean.
     */
    public static void initMaxLenMap() {
        if (mlMapcom_dorado_broadscope_rollup_PollingResult.size() > 0) {
            // Some other thread must have beaten us to the punch
            return;
        }

        synchronized (mlMapcom_dorado_broadscope_rollup_PollingResult) {
            //  Add a dummy entry as zero, just so the map will never be empty and
            // will then indicate that it has been created.
            mlMapcom_dorado_broadscope_rollup_PollingResult.put(MAX_LEN_MAP_DUMMY,
                new Integer(0));

            // Now put in the lengths for this bean's attributes
            mlMapcom_dorado_broadscope_rollup_PollingResult.put("Attribute", new Integer(150));
            mlMapcom_dorado_broadscope_rollup_PollingResult.put("Entity_oid", new Integer(25));
            mlMapcom_dorado_broadscope_rollup_PollingResult.put("Subscription_oid",
                new Integer(25));
        }
    }

    /**
     * Get the maximum number of characters allowed for the named "Logical" attribute.
     *
     * @param pName the name of the "Logical" attribute (or path).
     * @return int the maximum number of characters allowed for the data
     * used in the table for the attribute.
     */
    protected int getMaxLenByAttrib(String pName) {
        if (mlMapcom_dorado_broadscope_rollup_PollingResult.size() == 0) {
            initMaxLenMap();
        }

        // Keys are the logical attribute names, such as "Attribute", not the column names. Any
        // name not found here falls back to the superclass limits.
        Object _maxLen = mlMapcom_dorado_broadscope_rollup_PollingResult.get(pName);

        if (_maxLen == null) {
            return super.getMaxLenByAttrib(pName);
        }

        return ((Integer) _maxLen).intValue();
    }

    /**
     * Get the SQL for locking a row given the oid of the object.
     *
     * @return java.lang.String the lock SQL string.
     */
    protected String getLockByTableSQLUseOID() {
        // Each of these SQL strings is built on the first call and then reused. The fields are
        // private and are assigned only in these getters, so they are never reset once they have
        // been built.
        if (com_obviro_broadscope_rollup_PollingResultLockSQLUseOID == null) {
            com_obviro_broadscope_rollup_PollingResultLockSQLUseOID = createLockByTableSQLUseOID();
        }

        return com_obviro_broadscope_rollup_PollingResultLockSQLUseOID;
    }

    /**
     * Get the SQL for locking rows using in list syntax.
     *
     * @return java.lang.String the lock SQL string.
     */
    protected String getLockByTableSQLUseIN() {
        if (com_obviro_broadscope_rollup_PollingResultLockSQLUseIn == null) {
            com_obviro_broadscope_rollup_PollingResultLockSQLUseIn = createLockByTableSQLUseIN();
        }

        return com_obviro_broadscope_rollup_PollingResultLockSQLUseIn;
    }

    /**
     * Get the SQL for locking rows using chunking.
     *
     * @return java.lang.String the lock SQL string.
     */
    protected String getLockByTableSQLUseChunk() {
        if (com_obviro_broadscope_rollup_PollingResultLockSQLUseChunk == null) {
            com_obviro_broadscope_rollup_PollingResultLockSQLUseChunk = createLockByTableSQLUseChunk();
        }

        return com_obviro_broadscope_rollup_PollingResultLockSQLUseChunk;
    }

    /**
     * Get the SQL for unlocking a table, given the bean's OID.
     *
     * @return java.lang.String the unlock SQL string.
     */
    protected String getUnLockByTableSQLUseOID() {
        if (com_obviro_broadscope_rollup_PollingResultUnlockSQLUseOID == null) {
            com_obviro_broadscope_rollup_PollingResultUnlockSQLUseOID = createUnLockByTableSQLUseOID();
        }

        return com_obviro_broadscope_rollup_PollingResultUnlockSQLUseOID;
    }

    /**
     * Get the SQL for unlocking a table, given the beans' OIDs.
     *
     * @return java.lang.String the unlock SQL string.
     */
    protected String getUnLockByTableSQLUseIN() {
        if (com_obviro_broadscope_rollup_PollingResultUnlockSQLUseIN == null) {
            com_obviro_broadscope_rollup_PollingResultUnlockSQLUseIN = createUnLockByTableSQLUseIN();
        }

        return com_obviro_broadscope_rollup_PollingResultUnlockSQLUseIN;
    }

    /**
     * Get the SQL for unlocking a table, given the beans' OIDs in chunks.
     *
     * @return java.lang.String the unlock SQL string.
     */
    protected String getUnLockByTableSQLUseChunk() {
        if (com_obviro_broadscope_rollup_PollingResultUnlockSQLUseChunk == null) {
            com_obviro_broadscope_rollup_PollingResultUnlockSQLUseChunk = createUnLockByTableSQLUseChunk();
        }

        return com_obviro_broadscope_rollup_PollingResultUnlockSQLUseChunk;
    }

    /**
     * Get the SQL for deleting rows in the table given the bean's OID.
     *
     * @return java.lang.String the delete SQL string.
     */
    protected String getDeleteByTableSQLUseOID() {
        if (com_obviro_broadscope_rollup_PollingResultDeleteSQLUseOID == null) {
            com_obviro_broadscope_rollup_PollingResultDeleteSQLUseOID = createDeleteByTableSQLUseOID();
        }

        return com_obviro_broadscope_rollup_PollingResultDeleteSQLUseOID;
    }

    /**
     * Get the SQL for deleting rows in the table given the beans' OIDs.
     *
     * @return java.lang.String the delete SQL string.
     */
    protected String getDeleteByTableSQLUseIN() {
        if (com_obviro_broadscope_rollup_PollingResultDeleteSQLUseIN == null) {
            com_obviro_broadscope_rollup_PollingResultDeleteSQLUseIN = createDeleteByTableSQLUseIN();
        }

        return com_obviro_broadscope_rollup_PollingResultDeleteSQLUseIN;
    }

    /**
     * Get the SQL for deleting rows in the table given the beans' OIDs
     * in chunks.
     *
     * @return java.lang.String the delete SQL string.
     */
    protected String getDeleteByTableSQLUseChunk() {
        if (com_obviro_broadscope_rollup_PollingResultDeleteSQLUseChunk == null) {
            com_obviro_broadscope_rollup_PollingResultDeleteSQLUseChunk = createDeleteByTableSQLUseChunk();
        }

        return com_obviro_broadscope_rollup_PollingResultDeleteSQLUseChunk;
    }

    /**
     * Get the SQL which will do a select for update specifying the
     * OID of the bean to be locked.
     *
     * @return java.lang.String the select for update SQL string
     */
    protected String getSelForUpdByTblUseOIDSQL() {
        if (com_obviro_broadscope_rollup_PollingResultSelForUpdUseOID == null) {
            com_obviro_broadscope_rollup_PollingResultSelForUpdUseOID = createSelForUpdByTblUseOIDSQL();
        }

        return com_obviro_broadscope_rollup_PollingResultSelForUpdUseOID;
    }

    /**
     * Get the SQL which will do a select for update using in list syntax.
     *
     * @return java.lang.String the select for update SQL string
     */
    protected String getSelForUpdByTblUseINSQL() {
        if (com_obviro_broadscope_rollup_PollingResultSelForUpdUseIN == null) {
            com_obviro_broadscope_rollup_PollingResultSelForUpdUseIN = createSelForUpdByTblUseINSQL();
        }

        return com_obviro_broadscope_rollup_PollingResultSelForUpdUseIN;
    }

    /**
     * Get the SQL which will do a select for update using chunks.
     *
     * @return java.lang.String the select for update SQL string
     */
    protected String getSelForUpdByTblUseChunkSQL() {
        if (com_obviro_broadscope_rollup_PollingResultSelForUpdUseChunk == null) {
            com_obviro_broadscope_rollup_PollingResultSelForUpdUseChunk = createSelForUpdByTblUseChunkSQL();
        }

        return com_obviro_broadscope_rollup_PollingResultSelForUpdUseChunk;
    }

    /**
     * Get the SQL which will do a select for update using the key.
     *
     * @return java.lang.String the select for update SQL string
     */
    protected String getSelForUpdByTblUseKeySQL() {
        if (com_obviro_broadscope_rollup_PollingResultSelForUpdUseKey == null) {
            com_obviro_broadscope_rollup_PollingResultSelForUpdUseKey = createSelForUpdByTblUseKeySQL();
        }

        return com_obviro_broadscope_rollup_PollingResultSelForUpdUseKey;
    }

    /**
     * Get the SQL statement to be used for queries by OIDs in batches of 100.
     * @return java.lang.String the sql statement string
     */
    protected String getSqlForQueryByOIDsInBatchOf100() {
        if (com_obviro_broadscope_rollup_PollingResultSqlForQbOIDs == null) {
            com_obviro_broadscope_rollup_PollingResultSqlForQbOIDs = createSqlForQueryByOIDsInBatchOf100();
        }

        return com_obviro_broadscope_rollup_PollingResultSqlForQbOIDs;
    }

    /**
     * Get the OID only SQL statement to be used for queries by OIDs in
     * batches of 100.
     * @return java.lang.String the sql statement string
     */
    protected String getOIDSqlForQueryByOIDsInBatchOf100() {
        if (com_obviro_broadscope_rollup_PollingResultOidOnlySqlForQbOIDs == null) {
            com_obviro_broadscope_rollup_PollingResultOidOnlySqlForQbOIDs = createOIDSqlForQueryByOIDsInBatchOf100();
        }

        return com_obviro_broadscope_rollup_PollingResultOidOnlySqlForQbOIDs;
    }

    /**
     * Get the SQL to be used for queries by key.
     *
     * @return java.lang.String the sql statement string
     */
    protected String getSqlForQueryByKey() {
        if (com_obviro_broadscope_rollup_PollingResultSqlForQbKey == null) {
            com_obviro_broadscope_rollup_PollingResultSqlForQbKey = createSqlForQueryByKey();
        }

        return com_obviro_broadscope_rollup_PollingResultSqlForQbKey;
    }

    /**
     * Get the OID only SQL to be used for queries by key.
     *
     * @return java.lang.String the sql statement string
     */
    protected String getOidOnlySqlForQueryByKey() {
        if (com_obviro_broadscope_rollup_PollingResultOidOnlySqlForQbKey == null) {
            com_obviro_broadscope_rollup_PollingResultOidOnlySqlForQbKey = createOidOnlySqlForQueryByKey();
        }

        return com_obviro_broadscope_rollup_PollingResultOidOnlySqlForQbKey;
    }

    /**
     * Get the SQL to be used for queries by single OID.
     * @return java.lang.String the sql statement string
     */
    protected String getSqlForQueryByOID() {
        if (com_obviro_broadscope_rollup_PollingResultSqlForQbOID == null) {
            com_obviro_broadscope_rollup_PollingResultSqlForQbOID = createSqlForQueryByOID();
        }

        return com_obviro_broadscope_rollup_PollingResultSqlForQbOID;
    }

    /**
     * Get the OID only SQL to be used for queries by single OID.
     * @return java.lang.String the sql statement string
     */
    protected String getOidOnlySqlForQueryByOID() {
        if (com_obviro_broadscope_rollup_PollingResultOidOnlySqlForQbOID == null) {
            com_obviro_broadscope_rollup_PollingResultOidOnlySqlForQbOID = createOidOnlySqlForQueryByOID();
        }

        return com_obviro_broadscope_rollup_PollingResultOidOnlySqlForQbOID;
    }

    /**
     * Get the SQL statement to be used for queries by class.
     * @return java.lang.String the sql statement string
     */
    protected String getSqlForQueryByClass() {
        if (com_obviro_broadscope_rollup_PollingResultSqlForQbClass == null) {
            com_obviro_broadscope_rollup_PollingResultSqlForQbClass = createSqlForQueryByClass();
        }

        return com_obviro_broadscope_rollup_PollingResultSqlForQbClass;
    }

    /**
     * Get the SQL statement without a maximum to be used for queries by class.
     * @return java.lang.String the sql statement string
     */
    protected String getSqlForQueryByClassWOMax() {
        if (com_obviro_broadscope_rollup_PollingResultSqlForQbClassWOMax == null) {
            com_obviro_broadscope_rollup_PollingResultSqlForQbClassWOMax = createSqlForQueryByClassWOMax();
        }

        return com_obviro_broadscope_rollup_PollingResultSqlForQbClassWOMax;
    }

    /**
     * Get the OID only SQL statement to be used for queries by class.
     * @return java.lang.String the sql statement string
     */
    protected String getOidOnlySqlForQueryByClass() {
        if (com_obviro_broadscope_rollup_PollingResultOidOnlySqlForQbClass == null) {
            com_obviro_broadscope_rollup_PollingResultOidOnlySqlForQbClass = createOidOnlySqlForQueryByClass();
        }

        return com_obviro_broadscope_rollup_PollingResultOidOnlySqlForQbClass;
    }

    /**
     * Get the OID only SQL statement without a maximum to be used for
     * queries by class.
     * @return java.lang.String the sql statement string
     */
    protected String getOidOnlySqlForQueryByClassWOMax() {
        if (com_obviro_broadscope_rollup_PollingResultOidOnlySqlForQbClassWOMax == null) {
            com_obviro_broadscope_rollup_PollingResultOidOnlySqlForQbClassWOMax = createOidOnlySqlForQueryByClassWOMax();
        }

        return com_obviro_broadscope_rollup_PollingResultOidOnlySqlForQbClassWOMax;
    }

    /**
     * Get the SQL that will check for a dangling bean.
     *
     * @return java.lang.String the check dangling bean SQL string.
     */
    protected String getCheckDanglingBeanSql() {
        if (com_obviro_broadscope_rollup_PollingResultCheckDanglingBeanSql == null) {
            com_obviro_broadscope_rollup_PollingResultCheckDanglingBeanSql = createCheckDanglingBeanSql();
        }

        return com_obviro_broadscope_rollup_PollingResultCheckDanglingBeanSql;
    }

    /**
     * Get the SQL that will check for dangling beans.
     *
     * @return java.lang.String the check dangling beans SQL string.
     */
    protected String getCheckDanglingBeansSql() {
        if (com_obviro_broadscope_rollup_PollingResultCheckDanglingBeansSql == null) {
            com_obviro_broadscope_rollup_PollingResultCheckDanglingBeansSql = createCheckDanglingBeansSql();
        }

        return com_obviro_broadscope_rollup_PollingResultCheckDanglingBeansSql;
    }

    /**
     * Get the index entries for the table associated with this bean.
     *
     * @return java.util.List the index entries
     */
    public List<OWJDBCIndexEntry> getIndexEntries() {
        // A new empty list is returned on every call, so a caller that changes it affects no one
        // else.
        List<OWJDBCIndexEntry> _entries = new ArrayList<OWJDBCIndexEntry>();

        return _entries;
    }

    /**
     * Get the name of the original table recognized by the DB.
     *
     * @return java.lang.String the name of the JDBC table
     */
    public String getOriginalTableName() {
        return originalTableName;
    }
    
    /**
     * Is the table name overridden with a user specified value from the BDL.
     *
     * @return boolean true if the table name has been overridden with a user
     * defined value.
     */
    public boolean isTableNameOverridden() {
        return false;
    }

}
