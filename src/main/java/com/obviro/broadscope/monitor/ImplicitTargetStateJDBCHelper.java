/*
 * Maps ImplicitTargetState beans to and from the pmimplicittargetstatetbl table over JDBC,
 * building on the MonitorEquipStateJDBCHelper superclass. initClassStaticSQL assembles the full
 * attribute list and the select, insert and update text from the OID column, the superclass
 * attributes and the common attributes. The prepare and attribute-list getters run that build
 * whenever the static flag is still false. createObject reads a result-set row into a bean column
 * by column, setParms binds the same fields in the same order into a prepared statement, and
 * getParms writes their text into a buffer, so all three must stay in step with the select and
 * insert column order. The remaining getters fill static SQL fields on first use, shared by every
 * instance of this class.
 */
package com.obviro.broadscope.monitor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Declares no columns of its own: its own attribute list stays empty, so every table-specific
 * column it reads and binds comes through the superclass attribute list and select text.
 */
public class ImplicitTargetStateJDBCHelper extends MonitorEquipStateJDBCHelper implements com.obviro.core.jdbchelper.IOWCustomJDBCHelper70 {
    // Static member variables. Start
    public static final boolean abstractClass = false;

    public static final int tableType = 1;

    /**
     * Base name used to build the OID column (pmimplicittargetstatetbl_oid), the sequence column
     * name, the insert and update text and the update's where clause.
     */
    public static final String tableName = "pmimplicittargetstatetbl";

    /**
     * Same value as tableName and returned by getOriginalTableName, which matches
     * isTableNameOverridden reporting false.
     */
    public static final String originalTableName = "pmimplicittargetstatetbl";

    /**
     * Returned only by getJDBCCollTableName within this class.
     */
    public static final String collTableName = "pmimplicittargetstatetbl_c";

    /**
     * Per-instance scratch slot that setParms and getParms reuse to hold the truncString result
     * for ErrorMessage and ExternalID before it is bound or appended; its value between calls
     * carries no meaning.
     */
    private String wscom_dorado_broadscope_monitor_ImplicitTargetState = null;

    /**
     * Per-attribute maximum length map read by getMaxLenByAttrib; initMaxLenMap puts only the
     * MAX_LEN_MAP_DUMMY entry into it, so a size above zero marks it as initialized.
     */
    private static java.util.TreeMap mlMapcom_dorado_broadscope_monitor_ImplicitTargetState = new java.util.TreeMap();

    // Start the static variables for JDBC
    private static Boolean com_obviro_broadscope_monitor_ImplicitTargetStateStaticSQLInitFlag = Boolean.FALSE;

    /**
     * The list of the encrypted attributes.
     * 
     */
    protected static volatile java.util.ArrayList com_obviro_broadscope_monitor_ImplicitTargetStateEncAttribList = null;

    /**
     * The attributes array.
     * 
     */
    protected static java.util.ArrayList com_obviro_broadscope_monitor_ImplicitTargetStateAttribList = null;

    /**
     * The attributes array including the common attributes.
     * 
     */
    protected static java.util.ArrayList com_obviro_broadscope_monitor_ImplicitTargetStateAttribListAll = null;

    /**
     * The string for select a specific colume in the table.
     * 
     */
    protected static String com_obviro_broadscope_monitor_ImplicitTargetStateAttribListSelect = null;

    /**
     * The string for select all colume in the table(include common attributes).
     * 
     */
    protected static String com_obviro_broadscope_monitor_ImplicitTargetStateAttribListSelectAll = null;

    /**
     * Built by initClassStaticSQL: lists every column of the full attribute list, with one
     * placeholder per column except the last, which receives empty_blob().
     */
    protected static String com_obviro_broadscope_monitor_ImplicitTargetStateInsertStatement = null;

    /**
     * Built by initClassStaticSQL: assigns every column except the sequence, OID and Object
     * columns, then ends with a where clause on the OID column.
     */
    protected static String com_obviro_broadscope_monitor_ImplicitTargetStateUpdateStatement = null;

    /**
     * This and each SQL field below starts as null and is filled on the first call of its getter
     * from the matching inherited create method, then reused by every instance of this class.
     */
    private static String com_obviro_broadscope_monitor_ImplicitTargetStateLockSQLUseOID = null;

    private static String com_obviro_broadscope_monitor_ImplicitTargetStateLockSQLUseIn = null;

    private static String com_obviro_broadscope_monitor_ImplicitTargetStateLockSQLUseChunk = null;

    private static String com_obviro_broadscope_monitor_ImplicitTargetStateUnlockSQLUseOID = null;

    private static String com_obviro_broadscope_monitor_ImplicitTargetStateUnlockSQLUseIN = null;

    private static String com_obviro_broadscope_monitor_ImplicitTargetStateUnlockSQLUseChunk = null;

    private static String com_obviro_broadscope_monitor_ImplicitTargetStateDeleteSQLUseOID = null;

    private static String com_obviro_broadscope_monitor_ImplicitTargetStateDeleteSQLUseIN = null;

    private static String com_obviro_broadscope_monitor_ImplicitTargetStateDeleteSQLUseChunk = null;

    private static String com_obviro_broadscope_monitor_ImplicitTargetStateSelForUpdUseOID = null;

    private static String com_obviro_broadscope_monitor_ImplicitTargetStateSelForUpdUseKey = null;

    private static String com_obviro_broadscope_monitor_ImplicitTargetStateSelForUpdUseKeyAck = null;

    private static String com_obviro_broadscope_monitor_ImplicitTargetStateSelForUpdUseIN = null;

    private static String com_obviro_broadscope_monitor_ImplicitTargetStateSelForUpdUseChunk = null;

    private static String com_obviro_broadscope_monitor_ImplicitTargetStateSqlForQbOIDs = null;

    private static String com_obviro_broadscope_monitor_ImplicitTargetStateOidOnlySqlForQbOIDs = null;

    private static String com_obviro_broadscope_monitor_ImplicitTargetStateSqlForQbKey = null;

    private static String com_obviro_broadscope_monitor_ImplicitTargetStateOidOnlySqlForQbKey = null;

    private static String com_obviro_broadscope_monitor_ImplicitTargetStateSqlForQbOID = null;

    private static String com_obviro_broadscope_monitor_ImplicitTargetStateOidOnlySqlForQbOID = null;

    private static String com_obviro_broadscope_monitor_ImplicitTargetStateSqlForQbClass = null;

    private static String com_obviro_broadscope_monitor_ImplicitTargetStateOidOnlySqlForQbClass = null;

    private static String com_obviro_broadscope_monitor_ImplicitTargetStateSqlForQbClassWOMax = null;

    private static String com_obviro_broadscope_monitor_ImplicitTargetStateOidOnlySqlForQbClassWOMax = null;

    /**
     * Dangling-bean check text for a single bean and for several, filled by
     * createCheckDanglingBeanSql and createCheckDanglingBeansSql respectively.
     */
    private static String com_obviro_broadscope_monitor_ImplicitTargetStateCheckDanglingBeanSql = null;

    private static String com_obviro_broadscope_monitor_ImplicitTargetStateCheckDanglingBeansSql = null;

    // End JDBC related static variables
    // Static member variables. End

    /**
     * Constructor.
     * 
     */
    public ImplicitTargetStateJDBCHelper() {
        // The default locking type is 768, which the int constructor hands to the superclass
        // before setting the base table name.
        this(768);
    }

    public ImplicitTargetStateJDBCHelper(boolean pInitialize) {
        // Unlike the int constructor, this path does not set baseJDBCTableName, so it keeps
        // whatever value the superclass constructor left.
        super(pInitialize);
    }

    public ImplicitTargetStateJDBCHelper(int pLockingType) {
        super(pLockingType);
        // The base table name is filled only when the superclass left it null, so a value set by
        // the superclass constructor is kept.
        if (baseJDBCTableName == null)
            baseJDBCTableName = "pmimplicittargetstatetbl";
    }

    /**
     * Inits the static sql.
     * 
     */
    protected synchronized void initClassStaticSQL() {
        // Returns at once when the flag is already true. Otherwise it builds the superclass
        // statics first, assembles the lists and statements, and sets the flag only at the very
        // end, so any caller that finds the flag false runs this build.
        synchronized (com_obviro_broadscope_monitor_ImplicitTargetStateStaticSQLInitFlag) {
            if (com_obviro_broadscope_monitor_ImplicitTargetStateStaticSQLInitFlag)
                return;

            // The superclass attribute list and select fragment are merged in below, so the
            // superclass's own static build must have run before they are read.
            if (!super.isClassStaticInitialized())
                super.initClassStaticSQL();

            com.obviro.common.utility.OWAttributeValuePair _avp = null;

            // init the attribute set to empty
            com_obviro_broadscope_monitor_ImplicitTargetStateAttribListAll = new java.util.ArrayList(0);
            // Each static string is reset to empty before being rebuilt, so the concatenations
            // below start from a known value on every build.
            com_obviro_broadscope_monitor_ImplicitTargetStateAttribListSelectAll = "";

            com_obviro_broadscope_monitor_ImplicitTargetStateInsertStatement = "";
            com_obviro_broadscope_monitor_ImplicitTargetStateUpdateStatement = "";

            // The OID column, pmimplicittargetstatetbl_oid, is always the first entry of the full
            // attribute list and the first selected column, which is why createObject reads the
            // OID before any field.
            String _oidCol = tableName + "_oid";
            _avp = new com.obviro.common.utility.OWAttributeValuePair(_oidCol, "VARCHAR2");
            com_obviro_broadscope_monitor_ImplicitTargetStateAttribListAll.add(_avp);
            com_obviro_broadscope_monitor_ImplicitTargetStateAttribListSelectAll = "Select " + _oidCol;

            // This class declares no columns, so the own list and own select fragment stay empty;
            // getAttribList(false) returns this empty list and getAttribsCount(false) returns 0.
            com_obviro_broadscope_monitor_ImplicitTargetStateAttribList = new java.util.ArrayList(0);
            com_obviro_broadscope_monitor_ImplicitTargetStateAttribListSelect = "";

            // Adding the empty own list and empty fragment changes nothing, but keeps the order
            // OID, own columns, superclass columns, common columns.
            com_obviro_broadscope_monitor_ImplicitTargetStateAttribListAll.addAll(com_obviro_broadscope_monitor_ImplicitTargetStateAttribList);
            com_obviro_broadscope_monitor_ImplicitTargetStateAttribListSelectAll = com_obviro_broadscope_monitor_ImplicitTargetStateAttribListSelectAll
                    + com_obviro_broadscope_monitor_ImplicitTargetStateAttribListSelect;

            // superclass attrib
            StringBuffer _b3 = new StringBuffer(200);
            // When the superclass list is null, its columns are left out of both the attribute
            // list and the select text, which keeps the two aligned.
            if (com_obviro_broadscope_monitor_MonitorEquipStateAttribList != null) {
                com_obviro_broadscope_monitor_ImplicitTargetStateAttribListAll.addAll(com_obviro_broadscope_monitor_MonitorEquipStateAttribList);
                _b3.append(com_obviro_broadscope_monitor_MonitorEquipStateAttribListSelect);
            }
            com_obviro_broadscope_monitor_ImplicitTargetStateAttribListSelectAll = com_obviro_broadscope_monitor_ImplicitTargetStateAttribListSelectAll + _b3.toString();

            // Append common AttribList
            com_obviro_broadscope_monitor_ImplicitTargetStateAttribListAll.addAll(commonAttribList);
            // The select text ends with " from ", so whatever uses it must append the table
            // clause; the column order is OID, superclass columns, then common columns.
            com_obviro_broadscope_monitor_ImplicitTargetStateAttribListSelectAll = com_obviro_broadscope_monitor_ImplicitTargetStateAttribListSelectAll
                    + commonAttribListForSelect + " from ";

            // Insert and update text are built side by side from the single pass over the full
            // attribute list below.
            StringBuffer _insBuf = new StringBuffer(500);
            StringBuffer _updBuf = new StringBuffer(500);

            _insBuf.append("Insert into ");
            _insBuf.append(tableName);
            _insBuf.append("(");

            _updBuf.append("Update ");
            _updBuf.append(tableName);
            _updBuf.append(" Set ");

            // Columns that are never assigned in the update's Set clause: the sequence column, the
            // OID column and any attribute named Object.
            String _seqAttribName = tableName + "_seq";
            String _oidAttribName = tableName + "_oid";

            // attributes for insert statement
            boolean _first = true;
            boolean _addSeparator = false;

            // _first and _addSeparator are kept apart because the insert always starts with the
            // OID column, while the update starts with the first column that is allowed in the Set
            // clause.
            Iterator _it = com_obviro_broadscope_monitor_ImplicitTargetStateAttribListAll.iterator();
            while (_it.hasNext()) {
                if (_first) {
                    _first = false;
                } else {
                    _insBuf.append(", ");
                }

                _avp = (com.obviro.common.utility.OWAttributeValuePair) _it.next();
                _insBuf.append(_avp.getAttributeName());

                // Example: pmimplicittargetstatetbl_oid is written into the insert column list but
                // skipped here, so the first assignment after " Set " is the next eligible column,
                // written without a leading comma.
                if (!(_avp.getAttributeName().equals(_seqAttribName) || _avp.getAttributeName().equals(_oidAttribName) || _avp.getAttributeName().equals("Object"))) {
                    if (_addSeparator) {
                        _updBuf.append(", ");
                    } else {
                        _addSeparator = true;
                    }
                    _updBuf.append(_avp.getAttributeName());
                    _updBuf.append(" = ?");
                }
            }
            // Placeholders follow the column names in the same order, so the values list lines up
            // with the insert's column list position by position.
            _insBuf.append(") values (");
            _first = true;
            // Emits one placeholder fewer than there are columns because the last column gets
            // empty_blob(); with a full list of 4 entries the loop runs 3 times and gives values
            // (?, ?, ?, empty_blob()).
            for (int i = 0; i < com_obviro_broadscope_monitor_ImplicitTargetStateAttribListAll.size() - 1; i++) {
                if (_first) {
                    _first = false;
                    _insBuf.append("?");
                } else {
                    _insBuf.append(", ");
                    _insBuf.append("?");
                }
            }

            // empty_blob() fills the last column of the full list, which comes from the common
            // attribute list appended last, so setParms never binds a value for it.
            _insBuf.append(", empty_blob()");
            _insBuf.append(")");

            // The OID is the final placeholder of the update, which is why setParms binds the
            // handle OID after the common attributes on the update path.
            _updBuf.append(" where ");
            _updBuf.append(tableName);
            _updBuf.append("_oid = ?");

            com_obviro_broadscope_monitor_ImplicitTargetStateInsertStatement = _insBuf.toString();
            com_obviro_broadscope_monitor_ImplicitTargetStateUpdateStatement = _updBuf.toString();
            // Set only after every static string has been assigned, so the getters that test the
            // flag skip the rebuild from here on.
            com_obviro_broadscope_monitor_ImplicitTargetStateStaticSQLInitFlag = Boolean.TRUE;
        }
    }

    /**
     * getJDBCTableName.
     * 
     * @return String
     */
    public String getJDBCTableName() {
        return tableName;
    }

    /**
     * getJDBCCollTableName.
     * 
     * @return String
     */
    public String getJDBCCollTableName() {
        return collTableName;
    }

    /**
     * getJDBCTableNames.
     * 
     * @return ArrayList
     */
    public java.util.ArrayList getJDBCTableNames() {
        // Appends this table's name after the superclass names, starting from a new list when the
        // superclass returns null, so the result always ends with pmimplicittargetstatetbl.
        ArrayList _superList = super.getJDBCTableNames();
        if (_superList == null) {
            _superList = new java.util.ArrayList();
        }

        _superList.add(tableName);
        return _superList;
    }

    /**
     * isAbstract.
     * 
     * @return boolean
     */
    public boolean isAbstract() {
        return abstractClass;
    }

    /**
     * isNoTableClass.
     * 
     * @return boolean
     */
    public boolean isNoTableClass() {
        // This helper maps to a real table, so it reports false.
        return false;
    }

    /**
     * isBOMCompatible.
     * 
     * @return boolean
     */
    public boolean isBOMCompatible() {
        return true;
    }

    /**
     * getTableType.
     * 
     * @return int
     */
    public int getTableType() {
        return tableType;
    }

    /**
     * Creates the object.
     * 
     * @param pConn
     *            java.sql.Connection
     * @param pOWBean
     *            IOWBean
     * @param pRS
     *            java.sql.ResultSet
     * @param pPos
     *            int
     * @param pRtnObj
     *            boolean
     * @param pToBeRetrieved
     *            java.util.ArrayList
     * @param pIsEntry
     *            boolean
     * @return Object
     * @exception java.lang.Exception
     */
    public Object createObject(java.sql.Connection pConn, com.obviro.runtime.IOWBean pOWBean, java.sql.ResultSet pRS, int pPos, boolean pRtnObj,
            java.util.ArrayList pToBeRetrieved, boolean pIsEntry)
                    throws Exception {
        // When only an OID is wanted, column 1 is read as the OID and nothing else is touched;
        // pPos is ignored here, so such a query must select the OID first.
        if (!pRtnObj) { // return OID
            return new com.obviro.common.utility.OWOID(pRS.getString(1));
        }

        ImplicitTargetState _aBean = null;
        // A bean passed in is filled in place; otherwise a new ImplicitTargetState is created by
        // class name through OWUtility.
        if (pOWBean == null) {
            _aBean = (ImplicitTargetState) com.obviro.common.utility.OWUtility.newInstance("com.obviro.broadscope.monitor.ImplicitTargetState");
        } else {
            _aBean = (ImplicitTargetState) pOWBean;
        }

        String _tmpStr = null;

        String _oid = null;
        // For a full entry the row holds the OID at pPos + 1; the handle is set from it only when
        // the bean has none, so an existing handle is kept.
        if (pIsEntry) {
            // Set the collection types to null
            collTypes = null;
            _aBean.setNeedsData(this, false);
            // Read oid
            pPos++;
            _oid = pRS.getString(pPos);
            if (_aBean.getHandle(true) == null)
                _aBean.setHandle(this, new com.obviro.common.utility.OWOID(_oid));
        }
        // Retrieve table specific attributes
        pPos++;
        // pPos is advanced before each read, so it always holds the last column read; the 22
        // fields come in the alphabetical order that setParms binds them, and with no own columns
        // they must arrive through the superclass select. Example: an entry row with pPos 0 reads
        // the OID at 1, AgentReachability at 2 and SubjectOID at 23, and
        // setCommonAttribsIntoOWBean then receives 23.
        _aBean.setAgentReachability(pRS.getInt(pPos), false, this);
        pPos++;
        _aBean.setAvailable(pRS.getInt(pPos), false, this);
        pPos++;
        _tmpStr = pRS.getString(pPos);
        _aBean.setDeployedPartition(_tmpStr, false, this);
        pPos++;
        _aBean.setDeploymentState(pRS.getInt(pPos), false, this);
        pPos++;
        _tmpStr = pRS.getString(pPos);
        _aBean.setDeviceMgmtState(_tmpStr, false, this);
        pPos++;
        _tmpStr = pRS.getString(pPos);
        _aBean.setDisplayName(_tmpStr, false, this);
        pPos++;
        // DomainID and LastPolledDate are read as longs, matching the setLong binds in setParms.
        _aBean.setDomainID(pRS.getLong(pPos), false, this);
        pPos++;
        boolean _tmpbool = pRS.getBoolean(pPos);
        _aBean.setEnabled(_tmpbool, false, this);
        pPos++;
        _tmpStr = pRS.getString(pPos);
        _aBean.setEquipMgrOID(_tmpStr, false, this);
        pPos++;
        _aBean.setErrorCode(pRS.getInt(pPos), false, this);
        pPos++;
        _tmpStr = pRS.getString(pPos);
        _aBean.setErrorMessage(_tmpStr, false, this);
        pPos++;
        _tmpStr = pRS.getString(pPos);
        _aBean.setExternalID(_tmpStr, false, this);
        pPos++;
        _tmpbool = pRS.getBoolean(pPos);
        _aBean.setIsImplicit(_tmpbool, false, this);
        pPos++;
        _aBean.setLastPolledDate(pRS.getLong(pPos), false, this);
        pPos++;
        _tmpStr = pRS.getString(pPos);
        _aBean.setMonitorOID(_tmpStr, false, this);
        pPos++;
        _tmpbool = pRS.getBoolean(pPos);
        _aBean.setOverrideDomainID(_tmpbool, false, this);
        pPos++;
        _aBean.setSeverity(pRS.getInt(pPos), false, this);
        pPos++;
        _tmpStr = pRS.getString(pPos);
        _aBean.setShortOID(_tmpStr, false, this);
        pPos++;
        _tmpStr = pRS.getString(pPos);
        _aBean.setSubjectKeyProperty(_tmpStr, false, this);
        pPos++;
        _tmpStr = pRS.getString(pPos);
        _aBean.setSubjectKeyType(_tmpStr, false, this);
        pPos++;
        _tmpStr = pRS.getString(pPos);
        _aBean.setSubjectKeyValue(_tmpStr, false, this);
        pPos++;
        _tmpStr = pRS.getString(pPos);
        _aBean.setSubjectOID(_tmpStr, false, this);

        // Retrieve common attributes
        setCommonAttribsIntoOWBean(pRS, _aBean, pPos);

        // For a full entry, a keyed bean refreshes its key from the loaded fields, and the bean is
        // marked as not new, so a later save goes through the update branch in setParms.
        if (pIsEntry) {
            // Set the collection types to null
            collTypes = null;
            if (_aBean.isKeyed())
                _aBean.updateKEY();
            _aBean.setNewInstance(this, false);
        }
        return _aBean;
    }

    /**
     * prepareInsertStatement.
     * 
     * @param pOWBean
     *            IOWBean
     * @param pBuffer
     *            StringBuffer
     * @param pIsEntry
     *            boolean
     * @return String
     * @exception java.sql.SQLException
     * @exception java.lang.Exception
     */
    public String prepareInsertStatement(com.obviro.runtime.IOWBean pOWBean, StringBuffer pBuffer, boolean pIsEntry)
            throws java.sql.SQLException, Exception {
        // The bean and buffer arguments are not used; every bean gets the same insert text, built
        // on the first call.
        if (!com_obviro_broadscope_monitor_ImplicitTargetStateStaticSQLInitFlag) {
            initClassStaticSQL();
        }

        return com_obviro_broadscope_monitor_ImplicitTargetStateInsertStatement;
    }

    /**
     * prepareUpdateStatement.
     * 
     * @param pOWBean
     *            IOWBean
     * @param pBuffer
     *            StringBuffer
     * @param pIsEntry
     *            boolean
     * @return String
     * @exception java.sql.SQLException
     * @exception java.lang.Exception
     */
    public String prepareUpdateStatement(com.obviro.runtime.IOWBean pOWBean, StringBuffer pBuffer, boolean pIsEntry)
            throws java.sql.SQLException, Exception {
        // Every bean gets the same update text, whose last placeholder is the OID, so setParms
        // must bind the OID after all other values on the update path.
        if (!com_obviro_broadscope_monitor_ImplicitTargetStateStaticSQLInitFlag) {
            initClassStaticSQL();
        }
        return com_obviro_broadscope_monitor_ImplicitTargetStateUpdateStatement;
    }

    /**
     * Sets the parms.
     * 
     * @param pConn
     *            java.sql.Connection
     * @param pOWBean
     *            IOWBean
     * @param pStatement
     *            java.sql.PreparedStatement
     * @param pDate
     *            java.util.Date
     * @param pUserID
     *            String
     * @param pSessionID
     *            String
     * @param pIsEntry
     *            boolean
     * @param pCount
     *            int
     * @param pBindObjects
     *            java.util.Map
     * @param pState
     *            java.sql.Statement
     * @param pParmBuffer
     *            StringBuffer
     * @return int
     * @exception java.sql.SQLException
     * @exception java.lang.Exception
     */
    public int setParms(java.sql.Connection pConn, com.obviro.runtime.IOWBean pOWBean, java.sql.PreparedStatement pStatement, java.util.Date pDate, String pUserID,
            String pSessionID, boolean pIsEntry, int pCount, java.util.Map pBindObjects, java.sql.Statement pState, StringBuffer pParmBuffer)
            throws java.sql.SQLException, Exception {
        // Binds starting after index pCount and returns the last index used, so a caller can
        // continue binding from there; the field order must match the insert column order built in
        // initClassStaticSQL.
        int _count = pCount;
        com.obviro.core.jdbchelper.OWJDBCTreeMapNode _mapNode = null;
        ImplicitTargetState _aBean = (ImplicitTargetState) pOWBean;
        // For a new entry the OID is bound first, matching the insert's first column; an existing
        // entry binds it last instead, for the update's where clause.
        if (pIsEntry) {
            if (_aBean.isNewInstance()) {
                _count++;
                pStatement.setString(_count, _aBean.getHandle().getOID());
            }
            // set the bBinary to false
            _aBean.setBinary(false, this);
            _aBean.setOWVectorEntry(false, this);
            _aBean.setOWHashtableEntry(false, this);
        }

        _count++;
        pStatement.setInt(_count, _aBean.getAgentReachability());

        _count++;
        pStatement.setInt(_count, _aBean.getAvailable());

        _count++;
        // Fixed-limit columns are cut with substring: DeployedPartition keeps 40 characters,
        // DeviceMgmtState 25, DisplayName, EquipMgrOID and SubjectOID 150, MonitorOID 128,
        // ShortOID, SubjectKeyProperty and SubjectKeyType 20, SubjectKeyValue 80. For example, a
        // 45-character partition binds only its first 40 characters, and null is bound unchanged.
        if (_aBean.getDeployedPartition() != null && _aBean.getDeployedPartition().length() > 40) {
            pStatement.setString(_count, _aBean.getDeployedPartition().substring(0, 40));
        } else
            pStatement.setString(_count, _aBean.getDeployedPartition());

        _count++;
        pStatement.setInt(_count, _aBean.getDeploymentState());

        _count++;
        if (_aBean.getDeviceMgmtState() != null && _aBean.getDeviceMgmtState().length() > 25) {
            pStatement.setString(_count, _aBean.getDeviceMgmtState().substring(0, 25));
        } else
            pStatement.setString(_count, _aBean.getDeviceMgmtState());

        _count++;
        if (_aBean.getDisplayName() != null && _aBean.getDisplayName().length() > 150) {
            pStatement.setString(_count, _aBean.getDisplayName().substring(0, 150));
        } else
            pStatement.setString(_count, _aBean.getDisplayName());

        _count++;
        pStatement.setLong(_count, _aBean.getDomainID());

        _count++;
        pStatement.setBoolean(_count, _aBean.getEnabled());

        _count++;
        if (_aBean.getEquipMgrOID() != null && _aBean.getEquipMgrOID().length() > 150) {
            pStatement.setString(_count, _aBean.getEquipMgrOID().substring(0, 150));
        } else
            pStatement.setString(_count, _aBean.getEquipMgrOID());

        _count++;
        pStatement.setInt(_count, _aBean.getErrorCode());

        _count++;
        // ErrorMessage over 255 characters goes through truncString instead of substring, and the
        // shortened text is what gets bound to the column.
        if (_aBean.getErrorMessage() != null && _aBean.getErrorMessage().length() > 255) {
            wscom_dorado_broadscope_monitor_ImplicitTargetState = truncString("ErrorMessage", _aBean.getErrorMessage());
            // When truncString returned less than the whole text, the full original is kept in
            // pBindObjects under the key ErrorMessage and the bean is flagged as having binary
            // data; otherwise no overflow entry is made.
            if (wscom_dorado_broadscope_monitor_ImplicitTargetState.length() < _aBean.getErrorMessage().length()) {
                // Create a Tree Map Node and set variables and add to tree
                _mapNode = new com.obviro.core.jdbchelper.OWJDBCTreeMapNode("ErrorMessage", "S", "java.lang.String", null, _aBean.getErrorMessage(), false);
                pBindObjects.put("ErrorMessage", _mapNode);
                if (!_aBean.hasBinary())
                    _aBean.setBinary(true, this);
            }
            pStatement.setString(_count, wscom_dorado_broadscope_monitor_ImplicitTargetState);
        } else
            pStatement.setString(_count, _aBean.getErrorMessage());

        _count++;
        // ExternalID uses the same 255-character overflow handling as ErrorMessage, keyed as
        // ExternalID in pBindObjects.
        if (_aBean.getExternalID() != null && _aBean.getExternalID().length() > 255) {
            wscom_dorado_broadscope_monitor_ImplicitTargetState = truncString("ExternalID", _aBean.getExternalID());
            if (wscom_dorado_broadscope_monitor_ImplicitTargetState.length() < _aBean.getExternalID().length()) {
                // Create a Tree Map Node and set variables and add to tree
                _mapNode = new com.obviro.core.jdbchelper.OWJDBCTreeMapNode("ExternalID", "S", "java.lang.String", null, _aBean.getExternalID(), false);
                pBindObjects.put("ExternalID", _mapNode);
                if (!_aBean.hasBinary())
                    _aBean.setBinary(true, this);
            }
            pStatement.setString(_count, wscom_dorado_broadscope_monitor_ImplicitTargetState);
        } else
            pStatement.setString(_count, _aBean.getExternalID());

        _count++;
        pStatement.setBoolean(_count, _aBean.getIsImplicit());

        _count++;
        pStatement.setLong(_count, _aBean.getLastPolledDate());

        _count++;
        if (_aBean.getMonitorOID() != null && _aBean.getMonitorOID().length() > 128) {
            pStatement.setString(_count, _aBean.getMonitorOID().substring(0, 128));
        } else
            pStatement.setString(_count, _aBean.getMonitorOID());

        _count++;
        pStatement.setBoolean(_count, _aBean.getOverrideDomainID());

        _count++;
        pStatement.setInt(_count, _aBean.getSeverity());

        _count++;
        if (_aBean.getShortOID() != null && _aBean.getShortOID().length() > 20) {
            pStatement.setString(_count, _aBean.getShortOID().substring(0, 20));
        } else
            pStatement.setString(_count, _aBean.getShortOID());

        _count++;
        if (_aBean.getSubjectKeyProperty() != null && _aBean.getSubjectKeyProperty().length() > 20) {
            pStatement.setString(_count, _aBean.getSubjectKeyProperty().substring(0, 20));
        } else
            pStatement.setString(_count, _aBean.getSubjectKeyProperty());

        _count++;
        if (_aBean.getSubjectKeyType() != null && _aBean.getSubjectKeyType().length() > 20) {
            pStatement.setString(_count, _aBean.getSubjectKeyType().substring(0, 20));
        } else
            pStatement.setString(_count, _aBean.getSubjectKeyType());

        _count++;
        if (_aBean.getSubjectKeyValue() != null && _aBean.getSubjectKeyValue().length() > 80) {
            pStatement.setString(_count, _aBean.getSubjectKeyValue().substring(0, 80));
        } else
            pStatement.setString(_count, _aBean.getSubjectKeyValue());

        _count++;
        if (_aBean.getSubjectOID() != null && _aBean.getSubjectOID().length() > 150) {
            pStatement.setString(_count, _aBean.getSubjectOID().substring(0, 150));
        } else
            pStatement.setString(_count, _aBean.getSubjectOID());
        // Set common attributes
        if (pIsEntry) {
            // Common attributes follow the 22 fields on both entry paths; on the update path the
            // handle OID comes after them as the final parameter. A non-entry call binds neither.
            if (pOWBean.isNewInstance())
                _count = setCommonAttribsIntoPreparedSQL(_aBean, pStatement, pDate, pUserID, pSessionID, _count, pBindObjects, pParmBuffer);
            else {
                _count = setCommonAttribsForPreparedUpdateSQL(_aBean, pStatement, pDate, pUserID, pSessionID, _count, pBindObjects, pParmBuffer);
                _count++;
                pStatement.setString(_count, _aBean.getHandle().getOID());
            }
        }

        // This is the last index used, which includes the common attributes and, for an update,
        // the OID.
        return _count;
    }

    /**
     * getParms.
     * 
     * @param pConn
     *            java.sql.Connection
     * @param pOWBean
     *            IOWBean
     * @param pDate
     *            java.util.Date
     * @param pUserID
     *            String
     * @param pSessionID
     *            String
     * @param pIsEntry
     *            boolean
     * @param pCount
     *            int
     * @param pBindObjects
     *            java.util.Map
     * @param pState
     *            java.sql.Statement
     * @param pParmBuffer
     *            StringBuffer
     * @return int
     * @exception java.sql.SQLException
     * @exception java.lang.Exception
     */
    public int getParms(java.sql.Connection pConn, com.obviro.runtime.IOWBean pOWBean, java.util.Date pDate, String pUserID, String pSessionID, boolean pIsEntry,
            int pCount, java.util.Map pBindObjects, java.sql.Statement pState, StringBuffer pParmBuffer)
            throws java.sql.SQLException, Exception {
        // Mirrors setParms, but appends each value's text and then ", " to pParmBuffer instead of
        // binding it, using the same order, the same truncation limits and the same index
        // counting.
        int _count = pCount;
        ImplicitTargetState _aBean = (ImplicitTargetState) pOWBean;
        if (pIsEntry) {
            // Only a new entry writes the OID first, as in setParms.
            if (_aBean.isNewInstance()) {
                _count++;
                pParmBuffer.append(_aBean.getHandle().getOID());
                pParmBuffer.append(", ");
            }
        }

        _count++;
        pParmBuffer.append(_aBean.getAgentReachability());
        pParmBuffer.append(", ");

        _count++;
        pParmBuffer.append(_aBean.getAvailable());
        pParmBuffer.append(", ");

        _count++;
        if (_aBean.getDeployedPartition() != null && _aBean.getDeployedPartition().length() > 40) {
            pParmBuffer.append(_aBean.getDeployedPartition().substring(0, 40));
            pParmBuffer.append(", ");
        } else {
            pParmBuffer.append(_aBean.getDeployedPartition());
            pParmBuffer.append(", ");
        }

        _count++;
        pParmBuffer.append(_aBean.getDeploymentState());
        pParmBuffer.append(", ");

        _count++;
        if (_aBean.getDeviceMgmtState() != null && _aBean.getDeviceMgmtState().length() > 25) {
            pParmBuffer.append(_aBean.getDeviceMgmtState().substring(0, 25));
            pParmBuffer.append(", ");
        } else {
            pParmBuffer.append(_aBean.getDeviceMgmtState());
            pParmBuffer.append(", ");
        }

        _count++;
        if (_aBean.getDisplayName() != null && _aBean.getDisplayName().length() > 150) {
            pParmBuffer.append(_aBean.getDisplayName().substring(0, 150));
            pParmBuffer.append(", ");
        } else {
            pParmBuffer.append(_aBean.getDisplayName());
            pParmBuffer.append(", ");
        }

        _count++;
        pParmBuffer.append(_aBean.getDomainID());
        pParmBuffer.append(", ");

        _count++;
        pParmBuffer.append(_aBean.getEnabled());
        pParmBuffer.append(", ");

        _count++;
        if (_aBean.getEquipMgrOID() != null && _aBean.getEquipMgrOID().length() > 150) {
            pParmBuffer.append(_aBean.getEquipMgrOID().substring(0, 150));
            pParmBuffer.append(", ");
        } else {
            pParmBuffer.append(_aBean.getEquipMgrOID());
            pParmBuffer.append(", ");
        }

        _count++;
        pParmBuffer.append(_aBean.getErrorCode());
        pParmBuffer.append(", ");

        _count++;
        // Unlike setParms, an overflowing ErrorMessage only appends the truncString result;
        // nothing is added to pBindObjects and the bean's binary flag is left as it is.
        if (_aBean.getErrorMessage() != null && _aBean.getErrorMessage().length() > 255) {
            wscom_dorado_broadscope_monitor_ImplicitTargetState = truncString("ErrorMessage", _aBean.getErrorMessage());
            pParmBuffer.append(wscom_dorado_broadscope_monitor_ImplicitTargetState);
            pParmBuffer.append(", ");
        } else {
            pParmBuffer.append(_aBean.getErrorMessage());
            pParmBuffer.append(", ");
        }

        _count++;
        // ExternalID is handled like ErrorMessage here: only its shortened text is appended.
        if (_aBean.getExternalID() != null && _aBean.getExternalID().length() > 255) {
            wscom_dorado_broadscope_monitor_ImplicitTargetState = truncString("ExternalID", _aBean.getExternalID());
            pParmBuffer.append(wscom_dorado_broadscope_monitor_ImplicitTargetState);
            pParmBuffer.append(", ");
        } else {
            pParmBuffer.append(_aBean.getExternalID());
            pParmBuffer.append(", ");
        }

        _count++;
        pParmBuffer.append(_aBean.getIsImplicit());
        pParmBuffer.append(", ");

        _count++;
        pParmBuffer.append(_aBean.getLastPolledDate());
        pParmBuffer.append(", ");

        _count++;
        if (_aBean.getMonitorOID() != null && _aBean.getMonitorOID().length() > 128) {
            pParmBuffer.append(_aBean.getMonitorOID().substring(0, 128));
            pParmBuffer.append(", ");
        } else {
            pParmBuffer.append(_aBean.getMonitorOID());
            pParmBuffer.append(", ");
        }

        _count++;
        pParmBuffer.append(_aBean.getOverrideDomainID());
        pParmBuffer.append(", ");

        _count++;
        pParmBuffer.append(_aBean.getSeverity());
        pParmBuffer.append(", ");

        _count++;
        if (_aBean.getShortOID() != null && _aBean.getShortOID().length() > 20) {
            pParmBuffer.append(_aBean.getShortOID().substring(0, 20));
            pParmBuffer.append(", ");
        } else {
            pParmBuffer.append(_aBean.getShortOID());
            pParmBuffer.append(", ");
        }

        _count++;
        if (_aBean.getSubjectKeyProperty() != null && _aBean.getSubjectKeyProperty().length() > 20) {
            pParmBuffer.append(_aBean.getSubjectKeyProperty().substring(0, 20));
            pParmBuffer.append(", ");
        } else {
            pParmBuffer.append(_aBean.getSubjectKeyProperty());
            pParmBuffer.append(", ");
        }

        _count++;
        if (_aBean.getSubjectKeyType() != null && _aBean.getSubjectKeyType().length() > 20) {
            pParmBuffer.append(_aBean.getSubjectKeyType().substring(0, 20));
            pParmBuffer.append(", ");
        } else {
            pParmBuffer.append(_aBean.getSubjectKeyType());
            pParmBuffer.append(", ");
        }

        _count++;
        if (_aBean.getSubjectKeyValue() != null && _aBean.getSubjectKeyValue().length() > 80) {
            pParmBuffer.append(_aBean.getSubjectKeyValue().substring(0, 80));
            pParmBuffer.append(", ");
        } else {
            pParmBuffer.append(_aBean.getSubjectKeyValue());
            pParmBuffer.append(", ");
        }

        _count++;
        if (_aBean.getSubjectOID() != null && _aBean.getSubjectOID().length() > 150) {
            pParmBuffer.append(_aBean.getSubjectOID().substring(0, 150));
            pParmBuffer.append(", ");
        } else {
            pParmBuffer.append(_aBean.getSubjectOID());
            pParmBuffer.append(", ");
        }

        // Set common attributes
        if (pIsEntry) {
            // On the update path the handle OID text is appended last after a ", " separator,
            // mirroring its final position in the update statement.
            if (pOWBean.isNewInstance())
                getCommonAttribParmsForIns(_aBean, pDate, pUserID, pSessionID, _count, pBindObjects, pParmBuffer);
            else {
                _count = getCommonAttribParmsForUpd(_aBean, pDate, pUserID, pSessionID, _count, pBindObjects, pParmBuffer);
                _count++;
                pParmBuffer.append(", ");
                pParmBuffer.append(_aBean.getHandle().getOID());
            }
        }

        return _count;
    }

    /**
     * Checks if is class static initialized.
     * 
     * @return boolean
     */
    public boolean isClassStaticInitialized() {
        // Auto-unboxes the static flag, which becomes true only once initClassStaticSQL has
        // finished a build.
        return com_obviro_broadscope_monitor_ImplicitTargetStateStaticSQLInitFlag;
    }

    /**
     * Gets the attrib list.
     * 
     * @param pEntry
     *            boolean
     * @return java.util.ArrayList
     */
    public java.util.ArrayList getAttribList(boolean pEntry) {
        // pEntry true gives the full list (OID column, superclass attributes, then common
        // attributes); false gives this class's own list, which is empty.
        if (!com_obviro_broadscope_monitor_ImplicitTargetStateStaticSQLInitFlag) {
            initClassStaticSQL();
        }

        if (pEntry)
            return com_obviro_broadscope_monitor_ImplicitTargetStateAttribListAll;
        return com_obviro_broadscope_monitor_ImplicitTargetStateAttribList;
    }

    /**
     * Gets the attribs count.
     * 
     * @param pEntry
     *            boolean
     * @return int
     */
    public int getAttribsCount(boolean pEntry) {
        // Counts come from the same two lists, so pEntry false yields 0 once built.
        if (!com_obviro_broadscope_monitor_ImplicitTargetStateStaticSQLInitFlag) {
            initClassStaticSQL();
        }

        if (pEntry)
            return com_obviro_broadscope_monitor_ImplicitTargetStateAttribListAll.size();
        return com_obviro_broadscope_monitor_ImplicitTargetStateAttribList.size();
    }

    /**
     * Gets the attrib list for select.
     * 
     * @param pEntry
     *            boolean
     * @return String
     */
    public String getAttribListForSelect(boolean pEntry) {
        // pEntry true returns the full select text ending in " from "; false returns the own
        // fragment, which is empty.
        if (!com_obviro_broadscope_monitor_ImplicitTargetStateStaticSQLInitFlag) {
            initClassStaticSQL();
        }

        if (pEntry)
            return com_obviro_broadscope_monitor_ImplicitTargetStateAttribListSelectAll;
        return com_obviro_broadscope_monitor_ImplicitTargetStateAttribListSelect;
    }

    /**
     * Gets the encrypted attrib list.
     * 
     * @return java.util.ArrayList
     */
    public java.util.ArrayList getEncryptedAttribList() {
        // On the first call, copies the superclass's encrypted attribute list into a new list;
        // this class adds no entries, and later calls return the same list.
        if (com_obviro_broadscope_monitor_ImplicitTargetStateEncAttribList == null) {
            java.util.ArrayList _encList = new java.util.ArrayList(10);
            _encList.addAll(super.getEncryptedAttribList());
            com_obviro_broadscope_monitor_ImplicitTargetStateEncAttribList = _encList;
        }
        return com_obviro_broadscope_monitor_ImplicitTargetStateEncAttribList;
    }

    /**
     * initMaxLenMap.
     */
    public static void initMaxLenMap() {
        // A non-empty map means initialization already happened, so the call returns at once.
        if (mlMapcom_dorado_broadscope_monitor_ImplicitTargetState.size() > 0) {
            return;
        }

        synchronized (mlMapcom_dorado_broadscope_monitor_ImplicitTargetState) {
            // MAX_LEN_MAP_DUMMY mapped to 0 is the only entry added, and its presence alone makes
            // the size check above skip later calls.
            mlMapcom_dorado_broadscope_monitor_ImplicitTargetState.put(MAX_LEN_MAP_DUMMY, new Integer(0));
        }
    }

    /**
     * getMaxLenByAttrib.
     * 
     * @param pName
     *            String
     * @return int
     */
    protected int getMaxLenByAttrib(String pName) {
        // The map is filled lazily on first lookup, so getMaxLenByAttrib works without an earlier
        // call to initMaxLenMap.
        if (mlMapcom_dorado_broadscope_monitor_ImplicitTargetState.size() == 0) {
            initMaxLenMap();
        }

        // Any name other than MAX_LEN_MAP_DUMMY finds nothing here and falls through to the
        // superclass limit; for example, ErrorMessage gets whatever the superclass reports.
        Object _maxLen = mlMapcom_dorado_broadscope_monitor_ImplicitTargetState.get(pName);
        if (_maxLen == null) {
            return super.getMaxLenByAttrib(pName);
        }

        return ((Integer) _maxLen).intValue();
    }

    /**
     * getLockByTableSQLUseOID.
     * 
     * @return String
     */
    protected String getLockByTableSQLUseOID() {
        // Built by the inherited create method on the first call and stored in a static field, so
        // every instance of this class uses the same text afterwards.
        if (com_obviro_broadscope_monitor_ImplicitTargetStateLockSQLUseOID == null)
            com_obviro_broadscope_monitor_ImplicitTargetStateLockSQLUseOID = createLockByTableSQLUseOID();
        return com_obviro_broadscope_monitor_ImplicitTargetStateLockSQLUseOID;
    }

    /**
     * getLockByTableSQLUseIN.
     * 
     * @return String
     */
    protected String getLockByTableSQLUseIN() {
        if (com_obviro_broadscope_monitor_ImplicitTargetStateLockSQLUseIn == null)
            com_obviro_broadscope_monitor_ImplicitTargetStateLockSQLUseIn = createLockByTableSQLUseIN();
        return com_obviro_broadscope_monitor_ImplicitTargetStateLockSQLUseIn;
    }

    /**
     * getLockByTableSQLUseChunk.
     * 
     * @return String
     */
    protected String getLockByTableSQLUseChunk() {
        if (com_obviro_broadscope_monitor_ImplicitTargetStateLockSQLUseChunk == null)
            com_obviro_broadscope_monitor_ImplicitTargetStateLockSQLUseChunk = createLockByTableSQLUseChunk();
        return com_obviro_broadscope_monitor_ImplicitTargetStateLockSQLUseChunk;
    }

    /**
     * getUnLockByTableSQLUseOID.
     * 
     * @return String
     */
    protected String getUnLockByTableSQLUseOID() {
        if (com_obviro_broadscope_monitor_ImplicitTargetStateUnlockSQLUseOID == null)
            com_obviro_broadscope_monitor_ImplicitTargetStateUnlockSQLUseOID = createUnLockByTableSQLUseOID();
        return com_obviro_broadscope_monitor_ImplicitTargetStateUnlockSQLUseOID;
    }

    /**
     * getUnLockByTableSQLUseIN.
     * 
     * @return String
     */
    protected String getUnLockByTableSQLUseIN() {
        if (com_obviro_broadscope_monitor_ImplicitTargetStateUnlockSQLUseIN == null)
            com_obviro_broadscope_monitor_ImplicitTargetStateUnlockSQLUseIN = createUnLockByTableSQLUseIN();
        return com_obviro_broadscope_monitor_ImplicitTargetStateUnlockSQLUseIN;
    }

    /**
     * getUnLockByTableSQLUseChunk.
     * 
     * @return String
     */
    protected String getUnLockByTableSQLUseChunk() {
        if (com_obviro_broadscope_monitor_ImplicitTargetStateUnlockSQLUseChunk == null)
            com_obviro_broadscope_monitor_ImplicitTargetStateUnlockSQLUseChunk = createUnLockByTableSQLUseChunk();
        return com_obviro_broadscope_monitor_ImplicitTargetStateUnlockSQLUseChunk;
    }

    /**
     * getDeleteByTableSQLUseOID.
     * 
     * @return String
     */
    protected String getDeleteByTableSQLUseOID() {
        if (com_obviro_broadscope_monitor_ImplicitTargetStateDeleteSQLUseOID == null)
            com_obviro_broadscope_monitor_ImplicitTargetStateDeleteSQLUseOID = createDeleteByTableSQLUseOID();
        return com_obviro_broadscope_monitor_ImplicitTargetStateDeleteSQLUseOID;
    }

    /**
     * getDeleteByTableSQLUseIN.
     * 
     * @return String
     */
    protected String getDeleteByTableSQLUseIN() {
        if (com_obviro_broadscope_monitor_ImplicitTargetStateDeleteSQLUseIN == null)
            com_obviro_broadscope_monitor_ImplicitTargetStateDeleteSQLUseIN = createDeleteByTableSQLUseIN();
        return com_obviro_broadscope_monitor_ImplicitTargetStateDeleteSQLUseIN;
    }

    /**
     * getDeleteByTableSQLUseChunk.
     * 
     * @return String
     */
    protected String getDeleteByTableSQLUseChunk() {
        if (com_obviro_broadscope_monitor_ImplicitTargetStateDeleteSQLUseChunk == null)
            com_obviro_broadscope_monitor_ImplicitTargetStateDeleteSQLUseChunk = createDeleteByTableSQLUseChunk();
        return com_obviro_broadscope_monitor_ImplicitTargetStateDeleteSQLUseChunk;
    }

    /**
     * getSelForUpdByTblUseOIDSQL.
     * 
     * @return String
     */
    protected String getSelForUpdByTblUseOIDSQL() {
        if (com_obviro_broadscope_monitor_ImplicitTargetStateSelForUpdUseOID == null)
            com_obviro_broadscope_monitor_ImplicitTargetStateSelForUpdUseOID = createSelForUpdByTblUseOIDSQL();
        return com_obviro_broadscope_monitor_ImplicitTargetStateSelForUpdUseOID;
    }

    /**
     * getSelForUpdByTblUseINSQL.
     * 
     * @return String
     */
    protected String getSelForUpdByTblUseINSQL() {
        if (com_obviro_broadscope_monitor_ImplicitTargetStateSelForUpdUseIN == null)
            com_obviro_broadscope_monitor_ImplicitTargetStateSelForUpdUseIN = createSelForUpdByTblUseINSQL();
        return com_obviro_broadscope_monitor_ImplicitTargetStateSelForUpdUseIN;
    }

    /**
     * getSelForUpdByTblUseChunkSQL.
     * 
     * @return String
     */
    protected String getSelForUpdByTblUseChunkSQL() {
        if (com_obviro_broadscope_monitor_ImplicitTargetStateSelForUpdUseChunk == null)
            com_obviro_broadscope_monitor_ImplicitTargetStateSelForUpdUseChunk = createSelForUpdByTblUseChunkSQL();
        return com_obviro_broadscope_monitor_ImplicitTargetStateSelForUpdUseChunk;
    }

    /**
     * getSelForUpdByTblUseKeySQL.
     * 
     * @return String
     */
    protected String getSelForUpdByTblUseKeySQL() {
        // Key-based select-for-update text, cached the same way as the OID, IN and chunk variants
        // above.
        if (com_obviro_broadscope_monitor_ImplicitTargetStateSelForUpdUseKey == null)
            com_obviro_broadscope_monitor_ImplicitTargetStateSelForUpdUseKey = createSelForUpdByTblUseKeySQL();
        return com_obviro_broadscope_monitor_ImplicitTargetStateSelForUpdUseKey;
    }

    /**
     * getSqlForQueryByOIDsInBatchOf100.
     * 
     * @return String
     */
    protected String getSqlForQueryByOIDsInBatchOf100() {
        // This getter only caches the text produced by createSqlForQueryByOIDsInBatchOf100; any
        // batching is handled by that method and its callers.
        if (com_obviro_broadscope_monitor_ImplicitTargetStateSqlForQbOIDs == null)
            com_obviro_broadscope_monitor_ImplicitTargetStateSqlForQbOIDs = createSqlForQueryByOIDsInBatchOf100();
        return com_obviro_broadscope_monitor_ImplicitTargetStateSqlForQbOIDs;
    }

    /**
     * getOIDSqlForQueryByOIDsInBatchOf100.
     * 
     * @return String
     */
    protected String getOIDSqlForQueryByOIDsInBatchOf100() {
        // OID-only counterpart of the batch query, cached separately from the full-row form.
        if (com_obviro_broadscope_monitor_ImplicitTargetStateOidOnlySqlForQbOIDs == null)
            com_obviro_broadscope_monitor_ImplicitTargetStateOidOnlySqlForQbOIDs = createOIDSqlForQueryByOIDsInBatchOf100();
        return com_obviro_broadscope_monitor_ImplicitTargetStateOidOnlySqlForQbOIDs;
    }

    /**
     * getSqlForQueryByKey.
     * 
     * @return String
     */
    protected String getSqlForQueryByKey() {
        if (com_obviro_broadscope_monitor_ImplicitTargetStateSqlForQbKey == null)
            com_obviro_broadscope_monitor_ImplicitTargetStateSqlForQbKey = createSqlForQueryByKey();
        return com_obviro_broadscope_monitor_ImplicitTargetStateSqlForQbKey;
    }

    /**
     * getOidOnlySqlForQueryByKey.
     * 
     * @return String
     */
    protected String getOidOnlySqlForQueryByKey() {
        if (com_obviro_broadscope_monitor_ImplicitTargetStateOidOnlySqlForQbKey == null)
            com_obviro_broadscope_monitor_ImplicitTargetStateOidOnlySqlForQbKey = createOidOnlySqlForQueryByKey();
        return com_obviro_broadscope_monitor_ImplicitTargetStateOidOnlySqlForQbKey;
    }

    /**
     * getSqlForQueryByOID.
     * 
     * @return String
     */
    protected String getSqlForQueryByOID() {
        if (com_obviro_broadscope_monitor_ImplicitTargetStateSqlForQbOID == null)
            com_obviro_broadscope_monitor_ImplicitTargetStateSqlForQbOID = createSqlForQueryByOID();
        return com_obviro_broadscope_monitor_ImplicitTargetStateSqlForQbOID;
    }

    /**
     * getOidOnlySqlForQueryByOID.
     * 
     * @return String
     */
    protected String getOidOnlySqlForQueryByOID() {
        if (com_obviro_broadscope_monitor_ImplicitTargetStateOidOnlySqlForQbOID == null)
            com_obviro_broadscope_monitor_ImplicitTargetStateOidOnlySqlForQbOID = createOidOnlySqlForQueryByOID();
        return com_obviro_broadscope_monitor_ImplicitTargetStateOidOnlySqlForQbOID;
    }

    /**
     * getSqlForQueryByClass.
     * 
     * @return String
     */
    protected String getSqlForQueryByClass() {
        if (com_obviro_broadscope_monitor_ImplicitTargetStateSqlForQbClass == null)
            com_obviro_broadscope_monitor_ImplicitTargetStateSqlForQbClass = createSqlForQueryByClass();
        return com_obviro_broadscope_monitor_ImplicitTargetStateSqlForQbClass;
    }

    /**
     * getSqlForQueryByClassWOMax.
     * 
     * @return String
     */
    protected String getSqlForQueryByClassWOMax() {
        // The WOMax variant is cached in its own field, apart from the plain class query.
        if (com_obviro_broadscope_monitor_ImplicitTargetStateSqlForQbClassWOMax == null)
            com_obviro_broadscope_monitor_ImplicitTargetStateSqlForQbClassWOMax = createSqlForQueryByClassWOMax();
        return com_obviro_broadscope_monitor_ImplicitTargetStateSqlForQbClassWOMax;
    }

    /**
     * getOidOnlySqlForQueryByClass.
     * 
     * @return String
     */
    protected String getOidOnlySqlForQueryByClass() {
        if (com_obviro_broadscope_monitor_ImplicitTargetStateOidOnlySqlForQbClass == null)
            com_obviro_broadscope_monitor_ImplicitTargetStateOidOnlySqlForQbClass = createOidOnlySqlForQueryByClass();
        return com_obviro_broadscope_monitor_ImplicitTargetStateOidOnlySqlForQbClass;
    }

    /**
     * getOidOnlySqlForQueryByClassWOMax.
     * 
     * @return String
     */
    protected String getOidOnlySqlForQueryByClassWOMax() {
        if (com_obviro_broadscope_monitor_ImplicitTargetStateOidOnlySqlForQbClassWOMax == null)
            com_obviro_broadscope_monitor_ImplicitTargetStateOidOnlySqlForQbClassWOMax = createOidOnlySqlForQueryByClassWOMax();
        return com_obviro_broadscope_monitor_ImplicitTargetStateOidOnlySqlForQbClassWOMax;
    }

    /**
     * getCheckDanglingBeanSql.
     * 
     * @return String
     */
    protected String getCheckDanglingBeanSql() {
        // Single-bean dangling check; the plural form below is cached in a separate field.
        if (com_obviro_broadscope_monitor_ImplicitTargetStateCheckDanglingBeanSql == null)
            com_obviro_broadscope_monitor_ImplicitTargetStateCheckDanglingBeanSql = createCheckDanglingBeanSql();
        return com_obviro_broadscope_monitor_ImplicitTargetStateCheckDanglingBeanSql;
    }

    /**
     * getCheckDanglingBeansSql.
     * 
     * @return String
     */
    protected String getCheckDanglingBeansSql() {
        if (com_obviro_broadscope_monitor_ImplicitTargetStateCheckDanglingBeansSql == null)
            com_obviro_broadscope_monitor_ImplicitTargetStateCheckDanglingBeansSql = createCheckDanglingBeansSql();
        return com_obviro_broadscope_monitor_ImplicitTargetStateCheckDanglingBeansSql;
    }

    /**
     * getIndexEntries.
     * 
     * @return java.util.List
     */
    public java.util.List<com.obviro.core.beangeneration.OWJDBCIndexEntry> getIndexEntries() {
        // A new list is built on every call. The second argument is true only for the fourth
        // entry, on shortoid and domainid, and the third entry covers monitoroid, subjectoid and
        // externalid in that order.
        List<com.obviro.core.beangeneration.OWJDBCIndexEntry> _entries = new ArrayList<com.obviro.core.beangeneration.OWJDBCIndexEntry>();
        _entries.add(new com.obviro.core.beangeneration.OWJDBCIndexEntry("pmimplicittargetstatetbl_1", false, "deployedpartition", null, null, null));
        _entries.add(new com.obviro.core.beangeneration.OWJDBCIndexEntry("pmimplicittargetstatetbl_2", false, "equipmgroid", null, null, null));
        _entries.add(new com.obviro.core.beangeneration.OWJDBCIndexEntry("pmimplicittargetstatetbl_3", false, "monitoroid,subjectoid,externalid", null, null, null));
        _entries.add(new com.obviro.core.beangeneration.OWJDBCIndexEntry("pmimplicittargetstatetbl_4", true, "shortoid,domainid", null, null, null));
        _entries.add(new com.obviro.core.beangeneration.OWJDBCIndexEntry("pmimplicittargetstatetbl_5", false, "subjectoid", null, null, null));
        return _entries;
    }

    /**
     * getOriginalTableName.
     * 
     * @return String
     */
    public String getOriginalTableName() {
        // Same value as getJDBCTableName, because the table name is not overridden here.
        return originalTableName;
    }

    /**
     * isTableNameOverridden.
     * 
     * @return boolean
     */
    public boolean isTableNameOverridden() {
        return false;
    }
}
