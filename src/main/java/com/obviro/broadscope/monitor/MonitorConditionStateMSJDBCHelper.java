/*
 * Maps the monitor condition state bean to the pmmonitorconditionstate table for the persistence
 * base helper. It builds the column lists and the insert and update SQL once per class, reads
 * result-set rows back into beans, and binds bean values to prepared statements.
 * initClassStaticSQL fills the static lists and strings that getAttribList, getAttribsCount,
 * getAttribListForSelect and the two prepare methods read, so each of those runs it first while
 * the init flag is still false. createObject and setParms both walk the five own columns in the
 * order of those lists, with the oid first and the common attributes last, so all three must
 * change together. The remaining SQL texts come from inherited create methods and are cached in
 * static fields on first request.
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
 * All caches below are static and shared by every instance. The only instance field declared here
 * is the truncation scratch string used by setParms.
 */
public class MonitorConditionStateMSJDBCHelper extends OWMySQLBaseJDBCHelper implements IOWCustomJDBCHelper70
{
    /**
     * isAbstract returns its own false literal and does not read this field.
     */
    public static final boolean abstractClass = false;

    /**
     * getTableType returns the same value as a literal, and nothing in this class reads the field.
     */
    public static final int tableType = 16;

    /**
     * Holds the possibly shortened form of whichever string attribute setParms is binding. It is
     * overwritten for each over-long value, so it only has meaning between a truncString call and
     * the bind that follows it.
     */
    private String wscom_dorado_broadscope_monitor_MonitorConditionState = null;

    /**
     * Set to TRUE as the last step of initClassStaticSQL. Until then, every accessor of the static
     * lists or statements triggers initialization first. initClassStaticSQL also synchronizes on
     * the object this field refers to.
     */
    private static Boolean com_obviro_broadscope_monitor_MonitorConditionStateStaticSQLInitFlag = Boolean.FALSE;

    /**
     * Maps attribute names to maximum-length values. initMaxLenMap fills it once and
     * getMaxLenByAttrib reads it.
     */
    private static TreeMap mlMapcom_dorado_broadscope_monitor_MonitorConditionState = new TreeMap();

    public static final String tableName = "pmmonitorconditionstate";

    public static final String originalTableName = "pmmonitorconditionstate";

    public static final String collTableName = "pmmonitorconditionstate_c";

    /**
     * A lazily built copy of the superclass encrypted-attribute list, null until
     * getEncryptedAttribList first runs.
     */
    protected static volatile ArrayList com_obviro_broadscope_monitor_MonitorConditionStateEncAttribList = null;

    /**
     * The five own columns as name and SQL type pairs, without the oid or common attributes. It is
     * returned for non-entry requests.
     */
    public static ArrayList com_obviro_broadscope_monitor_MonitorConditionStateAttribList = null;

    /**
     * The oid column, then the five own columns, then the base class common attributes. The insert
     * statement lists its columns in this order and setParms binds them in it.
     */
    public static ArrayList com_obviro_broadscope_monitor_MonitorConditionStateAttribListAll = null;

    /**
     * A comma-led list of the five own column names, so it can be appended directly after an oid
     * column in a select.
     */
    public static String com_obviro_broadscope_monitor_MonitorConditionStateAttribListSelect = null;

    /**
     * The full select prefix. It ends in " from ", so the table name and any where clause are
     * appended after it.
     */
    public static String com_obviro_broadscope_monitor_MonitorConditionStateAttribListSelectAll = null;

    /**
     * Insert SQL with one placeholder for each entry of the full attribute list.
     */
    public static String com_obviro_broadscope_monitor_MonitorConditionStateInsertStatement = null;

    /**
     * Update SQL that sets every column except oid and sequence, with the oid placeholder last in
     * its where clause.
     */
    public static String com_obviro_broadscope_monitor_MonitorConditionStateUpdateStatement = null;

    /**
     * Each static SQL string from here on starts null. Its getter fills it from the matching
     * inherited create method on first call, and every instance then reuses it.
     */
    private static String com_obviro_broadscope_monitor_MonitorConditionStateLockSQLUseOID = null;

    private static String com_obviro_broadscope_monitor_MonitorConditionStateLockSQLUseIn = null;

    private static String com_obviro_broadscope_monitor_MonitorConditionStateLockSQLUseChunk = null;

    private static String com_obviro_broadscope_monitor_MonitorConditionStateUnlockSQLUseOID = null;

    private static String com_obviro_broadscope_monitor_MonitorConditionStateUnlockSQLUseIN = null;

    private static String com_obviro_broadscope_monitor_MonitorConditionStateUnlockSQLUseChunk = null;

    private static String com_obviro_broadscope_monitor_MonitorConditionStateDeleteSQLUseOID = null;

    private static String com_obviro_broadscope_monitor_MonitorConditionStateDeleteSQLUseIN = null;

    private static String com_obviro_broadscope_monitor_MonitorConditionStateDeleteSQLUseChunk = null;

    private static String com_obviro_broadscope_monitor_MonitorConditionStateSelForUpdUseOID = null;

    private static String com_obviro_broadscope_monitor_MonitorConditionStateSelForUpdUseKey = null;

    private static String com_obviro_broadscope_monitor_MonitorConditionStateSelForUpdUseKeyAck = null;

    private static String com_obviro_broadscope_monitor_MonitorConditionStateSelForUpdUseIN = null;

    private static String com_obviro_broadscope_monitor_MonitorConditionStateSelForUpdUseChunk = null;

    private static String com_obviro_broadscope_monitor_MonitorConditionStateSqlForQbOIDs = null;

    private static String com_obviro_broadscope_monitor_MonitorConditionStateOidOnlySqlForQbOIDs = null;

    private static String com_obviro_broadscope_monitor_MonitorConditionStateSqlForQbKey = null;

    private static String com_obviro_broadscope_monitor_MonitorConditionStateOidOnlySqlForQbKey = null;

    private static String com_obviro_broadscope_monitor_MonitorConditionStateSqlForQbOID = null;

    private static String com_obviro_broadscope_monitor_MonitorConditionStateOidOnlySqlForQbOID = null;

    private static String com_obviro_broadscope_monitor_MonitorConditionStateSqlForQbClass = null;

    private static String com_obviro_broadscope_monitor_MonitorConditionStateOidOnlySqlForQbClass = null;

    private static String com_obviro_broadscope_monitor_MonitorConditionStateSqlForQbClassWOMax = null;

    private static String com_obviro_broadscope_monitor_MonitorConditionStateOidOnlySqlForQbClassWOMax = null;

    private static String com_obviro_broadscope_monitor_MonitorConditionStateCheckDanglingBeanSql = null;

    private static String com_obviro_broadscope_monitor_MonitorConditionStateCheckDanglingBeansSql = null;

    /**
     * Passes locking type 768 to the int constructor, which also supplies the table name when the
     * base class left it null.
     */
    public MonitorConditionStateMSJDBCHelper()
    {
        this(768);
    }

    /**
     * Leaves baseJDBCTableName as the base class sets it, because this constructor assigns no
     * table name of its own.
     */
    public MonitorConditionStateMSJDBCHelper(boolean pInitialize)
    {
        super(pInitialize);
    }

    /**
     * Keeps any table name the base constructor already set, and only falls back to
     * pmmonitorconditionstate when it is null.
     */
    public MonitorConditionStateMSJDBCHelper(int pLockingType)
    {
        super(pLockingType);
        if (baseJDBCTableName == null)
        {
            baseJDBCTableName = "pmmonitorconditionstate";
        }
    }

    /**
     * Builds the static attribute lists, the select prefix, and the insert and update statements
     * for this table, returning at once when the flag is already TRUE. The superclass is
     * initialized first because commonAttribList and commonAttribListForSelect, which are appended
     * near the end, are read from it.
     */
    protected synchronized void initClassStaticSQL()
    {
        synchronized (com_obviro_broadscope_monitor_MonitorConditionStateStaticSQLInitFlag)
        {
            if (com_obviro_broadscope_monitor_MonitorConditionStateStaticSQLInitFlag.booleanValue())
            {
                return;
            }
            if (!super.isClassStaticInitialized())
            {
                super.initClassStaticSQL();
            }
            OWAttributeValuePair _avp = null;
            // Resets every output, so a build always starts from an empty list and empty strings
            // rather than adding to earlier contents.
            com_obviro_broadscope_monitor_MonitorConditionStateAttribListAll = new ArrayList(0);
            com_obviro_broadscope_monitor_MonitorConditionStateAttribListSelectAll = "";
            com_obviro_broadscope_monitor_MonitorConditionStateInsertStatement = "";
            com_obviro_broadscope_monitor_MonitorConditionStateUpdateStatement = "";
            // The oid column comes first in both the full list and the select. This matches the
            // first column createObject reads in entry mode.
            String _oidCol = "pmmonitorconditionstate_oid";
            _avp = new OWAttributeValuePair(_oidCol, "VARCHAR");
            com_obviro_broadscope_monitor_MonitorConditionStateAttribListAll.add(_avp);
            com_obviro_broadscope_monitor_MonitorConditionStateAttribListSelectAll = "Select " + _oidCol;
            com_obviro_broadscope_monitor_MonitorConditionStateAttribList = new ArrayList(9);
            _avp = new OWAttributeValuePair("ow_conditionname", "VARCHAR");
            com_obviro_broadscope_monitor_MonitorConditionStateAttribList.add(_avp);
            _avp = new OWAttributeValuePair("ow_conditionstate", "CHAR");
            com_obviro_broadscope_monitor_MonitorConditionStateAttribList.add(_avp);
            _avp = new OWAttributeValuePair("ow_monitoroid", "VARCHAR");
            com_obviro_broadscope_monitor_MonitorConditionStateAttribList.add(_avp);
            _avp = new OWAttributeValuePair("ow_subscriptionoid", "VARCHAR");
            com_obviro_broadscope_monitor_MonitorConditionStateAttribList.add(_avp);
            _avp = new OWAttributeValuePair("ow_targetstateoid", "VARCHAR");
            com_obviro_broadscope_monitor_MonitorConditionStateAttribList.add(_avp);
            com_obviro_broadscope_monitor_MonitorConditionStateAttribListSelect = ", ow_conditionname, ow_conditionstate, ow_monitoroid, ow_subscriptionoid, ow_targetstateoid";
            // Own columns follow the oid column and the common attributes follow them, the same
            // order setParms binds in.
            com_obviro_broadscope_monitor_MonitorConditionStateAttribListAll
                    .addAll(com_obviro_broadscope_monitor_MonitorConditionStateAttribList);
            com_obviro_broadscope_monitor_MonitorConditionStateAttribListSelectAll += com_obviro_broadscope_monitor_MonitorConditionStateAttribListSelect;
            StringBuffer _b3 = new StringBuffer(200);
            com_obviro_broadscope_monitor_MonitorConditionStateAttribListSelectAll += _b3.toString();
            com_obviro_broadscope_monitor_MonitorConditionStateAttribListAll.addAll(commonAttribList);
            // Common select columns are appended after the own columns, and the prefix then ends
            // with " from ".
            com_obviro_broadscope_monitor_MonitorConditionStateAttribListSelectAll += commonAttribListForSelect + " from ";
            StringBuffer _insBuf = new StringBuffer(500);
            StringBuffer _updBuf = new StringBuffer(500);
            _insBuf.append("Insert into ");
            _insBuf.append("pmmonitorconditionstate");
            _insBuf.append("(");
            _updBuf.append("Update ");
            _updBuf.append("pmmonitorconditionstate");
            _updBuf.append(" Set ");
            // These two names are kept out of the Set clause. The oid is only used in the where
            // clause, and the sequence column is not written by this update.
            String _seqAttribName = "pmmonitorconditionstate_seq";
            String _oidAttribName = "pmmonitorconditionstate_oid";
            boolean _first = true;
            boolean _addSeparator = false;
            // A single pass writes every column name into the insert list and each name other than
            // oid and sequence as "name = ?" into the update. With two common attributes, for
            // example, the insert names eight columns (1 oid + 5 own + 2 common), and the update
            // names the five own columns plus whichever common ones are neither sequence nor oid.
            Iterator _it = com_obviro_broadscope_monitor_MonitorConditionStateAttribListAll.iterator();
            while (_it.hasNext())
            {
                // _first keeps the comma off the insert list's first name. _addSeparator does the
                // same for the update, whose first name is a different item because the oid is
                // skipped.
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
                if (!_avp.getAttributeName().equals(_seqAttribName) && !_avp.getAttributeName().equals(_oidAttribName))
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
            // Adds one placeholder per list entry, so the number of placeholders always equals the
            // number of columns named above. Eight columns give eight question marks separated by
            // commas.
            for (int i = 0; i < com_obviro_broadscope_monitor_MonitorConditionStateAttribListAll.size(); i++)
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
            // The oid placeholder comes last, which is why setParms binds the oid after the common
            // attributes on updates.
            _updBuf.append(" where ");
            _updBuf.append("pmmonitorconditionstate");
            _updBuf.append("_oid = ?");
            com_obviro_broadscope_monitor_MonitorConditionStateInsertStatement = _insBuf.toString();
            com_obviro_broadscope_monitor_MonitorConditionStateUpdateStatement = _updBuf.toString();
            // The flag is raised only after both statements are stored. If building throws before
            // this point, the flag stays FALSE and the next accessor tries again.
            com_obviro_broadscope_monitor_MonitorConditionStateStaticSQLInitFlag = Boolean.TRUE;
            return;
        }
    }

    /**
     * Returns the literal name and does not consult baseJDBCTableName set by the constructors.
     */
    public String getJDBCTableName()
    {
        return "pmmonitorconditionstate";
    }

    public String getJDBCCollTableName()
    {
        return "pmmonitorconditionstate_c";
    }

    /**
     * Adds this table to the list the superclass returns, rather than to a copy, and creates a
     * list only when the superclass gives null.
     */
    public ArrayList getJDBCTableNames()
    {
        ArrayList _superList = super.getJDBCTableNames();
        if (_superList == null) _superList = new ArrayList();
        _superList.add("pmmonitorconditionstate");
        return _superList;
    }

    public boolean isAbstract()
    {
        return false;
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
        return 16;
    }

    /**
     * Turns the current result-set row into a bean, or into an OWOID when pRtnObj is false, which
     * always reads column 1 whatever pPos is. pPos is the column just before the data. In entry
     * mode the oid is read next, so with pPos 0 the oid is column 1, ConditionName is column 2,
     * TargetStateOID is column 6, and common attributes start at column 7. Non-entry reads skip
     * the oid and start the own columns right after pPos.
     */
    public Object createObject(Connection pConn, IOWBean pOWBean, ResultSet pRS, int pPos, boolean pRtnObj, ArrayList pToBeRetrieved, boolean pIsEntry) throws Exception
    {
        if (!pRtnObj)
        {
            return new OWOID(pRS.getString(1));
        }
        MonitorConditionState _aBean = null;
        // A caller-supplied bean is filled in place; otherwise a new bean is created from its
        // class name.
        if (pOWBean == null)
        {
            _aBean = (MonitorConditionState) OWUtility.newInstance("com.obviro.broadscope.monitor.MonitorConditionState");
        }
        else
        {
            _aBean = (MonitorConditionState) pOWBean;
        }
        String _tmpStr = null;
        String _oid = null;
        // Entry mode marks the bean as no longer needing data and sets its handle from the oid
        // column, but keeps any handle it already has.
        if (pIsEntry)
        {
            collTypes = null;
            _aBean.setNeedsData(this, false);
            _oid = pRS.getString(++pPos);
            if (_aBean.getHandle(true) == null)
            {
                _aBean.setHandle(this, new OWOID(_oid));
            }
        }
        _aBean.setConditionName(pRS.getString(++pPos), false, this);
        // ConditionState is declared as a CHAR column but is read and written through the JDBC
        // boolean accessors.
        _aBean.setConditionState(pRS.getBoolean(++pPos), false, this);
        _aBean.setMonitorOID(pRS.getString(++pPos), false, this);
        _aBean.setSubscriptionOID(pRS.getString(++pPos), false, this);
        _aBean.setTargetStateOID(pRS.getString(++pPos), false, this);
        // pPos now points at TargetStateOID, so the common attributes are read from the columns
        // after it.
        setCommonAttribsIntoOWBean(pRS, _aBean, pPos);
        // After an entry load, a keyed bean refreshes its key from the new values, and the bean is
        // marked not new. A later setParms on it therefore takes the update branch.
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
     * Returns the cached insert SQL. The bean and buffer are not consulted, so every bean of this
     * class shares one statement text.
     */
    public String prepareInsertStatement(IOWBean pOWBean, StringBuffer pBuffer, boolean pIsEntry) throws SQLException, Exception
    {
        if (!com_obviro_broadscope_monitor_MonitorConditionStateStaticSQLInitFlag.booleanValue())
        {
            initClassStaticSQL();
        }
        return com_obviro_broadscope_monitor_MonitorConditionStateInsertStatement;
    }

    /**
     * Returns the cached update SQL, which ends with the oid placeholder, ignoring the bean and
     * buffer just as prepareInsertStatement does.
     */
    public String prepareUpdateStatement(IOWBean pOWBean, StringBuffer pBuffer, boolean pIsEntry) throws SQLException, Exception
    {
        if (!com_obviro_broadscope_monitor_MonitorConditionStateStaticSQLInitFlag.booleanValue())
        {
            initClassStaticSQL();
        }
        return com_obviro_broadscope_monitor_MonitorConditionStateUpdateStatement;
    }

    /**
     * Binds the bean to the insert or update statement starting after index pCount, and returns
     * the last index used so a caller can keep binding after it. With pCount 0 and a new entry,
     * the oid is 1, the five own values are 2 to 6, and common attributes start at 7. For an
     * existing entry, the own values are 1 to 5, the common attributes follow, and the oid is
     * bound last for the where clause.
     */
    public int setParms(Connection pConn, IOWBean pOWBean, PreparedStatement pStatement, Date pDate, String pUserID, String pSessionID, boolean pIsEntry, int pCount, Map pBindObjects, Statement pState,
            StringBuffer pParmBuffer) throws SQLException, Exception
    {
        int _count = pCount;
        OWJDBCTreeMapNode _mapNode = null;
        MonitorConditionState _aBean = (MonitorConditionState) pOWBean;
        if (pIsEntry)
        {
            // Only new instances bind the oid here, matching the insert column list. Updates bind
            // it at the very end.
            if (_aBean.isNewInstance())
            {
                pStatement.setString(++_count, _aBean.getHandle().getOID());
            }
            // Clears the binary and entry flags before any field is checked, so the binary flag
            // ends true only if a value was cut during this call.
            _aBean.setBinary(false, this);
            _aBean.setOWVectorEntry(false, this);
            _aBean.setOWHashtableEntry(false, this);
        }
        // Strings over 255 characters pass through truncString. When the result is shorter, the
        // full value is stored in pBindObjects under the attribute name and the bean is flagged
        // binary, while the shortened text is what gets bound. A 300-character name therefore
        // binds truncString's output and keeps all 300 characters in the map. Null values and
        // strings of 255 characters or fewer are bound unchanged.
        if ((_aBean.getConditionName() != null) && (_aBean.getConditionName().length() > 255))
        {
            wscom_dorado_broadscope_monitor_MonitorConditionState = truncString("ConditionName", _aBean.getConditionName());
            if (wscom_dorado_broadscope_monitor_MonitorConditionState.length() < _aBean.getConditionName().length())
            {
                _mapNode = new OWJDBCTreeMapNode("ConditionName", "S", "java.lang.String", null, _aBean.getConditionName(), false);
                pBindObjects.put("ConditionName", _mapNode);
                if (!_aBean.hasBinary()) _aBean.setBinary(true, this);
            }
            pStatement.setString(++_count, wscom_dorado_broadscope_monitor_MonitorConditionState);
        }
        else
        {
            pStatement.setString(++_count, _aBean.getConditionName());
        }
        // Bound as a boolean at the second own-column position, which must stay aligned with the
        // attribute lists.
        pStatement.setBoolean(++_count, _aBean.getConditionState());
        // MonitorOID, SubscriptionOID and TargetStateOID below follow the same 255-character rule,
        // each stored under its own attribute name in pBindObjects.
        if ((_aBean.getMonitorOID() != null) && (_aBean.getMonitorOID().length() > 255))
        {
            wscom_dorado_broadscope_monitor_MonitorConditionState = truncString("MonitorOID", _aBean.getMonitorOID());
            if (wscom_dorado_broadscope_monitor_MonitorConditionState.length() < _aBean.getMonitorOID().length())
            {
                _mapNode = new OWJDBCTreeMapNode("MonitorOID", "S", "java.lang.String", null, _aBean.getMonitorOID(), false);
                pBindObjects.put("MonitorOID", _mapNode);
                if (!_aBean.hasBinary()) _aBean.setBinary(true, this);
            }
            pStatement.setString(++_count, wscom_dorado_broadscope_monitor_MonitorConditionState);
        }
        else
        {
            pStatement.setString(++_count, _aBean.getMonitorOID());
        }
        if ((_aBean.getSubscriptionOID() != null) && (_aBean.getSubscriptionOID().length() > 255))
        {
            wscom_dorado_broadscope_monitor_MonitorConditionState = truncString("SubscriptionOID", _aBean.getSubscriptionOID());
            if (wscom_dorado_broadscope_monitor_MonitorConditionState.length() < _aBean.getSubscriptionOID().length())
            {
                _mapNode = new OWJDBCTreeMapNode("SubscriptionOID", "S", "java.lang.String", null, _aBean.getSubscriptionOID(), false);
                pBindObjects.put("SubscriptionOID", _mapNode);
                if (!_aBean.hasBinary()) _aBean.setBinary(true, this);
            }
            pStatement.setString(++_count, wscom_dorado_broadscope_monitor_MonitorConditionState);
        }
        else
        {
            pStatement.setString(++_count, _aBean.getSubscriptionOID());
        }
        if ((_aBean.getTargetStateOID() != null) && (_aBean.getTargetStateOID().length() > 255))
        {
            wscom_dorado_broadscope_monitor_MonitorConditionState = truncString("TargetStateOID", _aBean.getTargetStateOID());
            if (wscom_dorado_broadscope_monitor_MonitorConditionState.length() < _aBean.getTargetStateOID().length())
            {
                _mapNode = new OWJDBCTreeMapNode("TargetStateOID", "S", "java.lang.String", null, _aBean.getTargetStateOID(), false);
                pBindObjects.put("TargetStateOID", _mapNode);
                if (!_aBean.hasBinary()) _aBean.setBinary(true, this);
            }
            pStatement.setString(++_count, wscom_dorado_broadscope_monitor_MonitorConditionState);
        }
        else
        {
            pStatement.setString(++_count, _aBean.getTargetStateOID());
        }
        // Common attributes are bound only for entries. Insert and update go through different
        // base helpers, matching the different column lists of the two statements.
        if (pIsEntry)
        {
            if (pOWBean.isNewInstance())
            {
                _count = setCommonAttribsIntoPreparedSQL(_aBean, pStatement, pDate, pUserID, pSessionID, _count, pBindObjects, pParmBuffer);
            }
            else
            {
                _count = setCommonAttribsForPreparedUpdateSQL(_aBean, pStatement, pDate, pUserID, pSessionID, _count, pBindObjects, pParmBuffer);
                // The oid fills the where-clause placeholder that ends the update statement.
                pStatement.setString(++_count, _aBean.getHandle().getOID());
            }
        }
        return _count;
    }

    /**
     * Reports only this class's flag. initClassStaticSQL checks the superclass's flag separately
     * before building.
     */
    public boolean isClassStaticInitialized()
    {
        return com_obviro_broadscope_monitor_MonitorConditionStateStaticSQLInitFlag.booleanValue();
    }

    /**
     * Entry requests get the full list with the oid and common attributes, and others get the five
     * own columns. Both are the shared static list objects, so changes made by a caller are seen
     * by every other user.
     */
    public ArrayList getAttribList(boolean pEntry)
    {
        if (!com_obviro_broadscope_monitor_MonitorConditionStateStaticSQLInitFlag.booleanValue())
        {
            initClassStaticSQL();
        }
        if (pEntry)
        {
            return com_obviro_broadscope_monitor_MonitorConditionStateAttribListAll;
        }
        return com_obviro_broadscope_monitor_MonitorConditionStateAttribList;
    }

    /**
     * Sizes the same lists as getAttribList: 5 for non-entry requests, and 6 plus the number of
     * common attributes for entry requests.
     */
    public int getAttribsCount(boolean pEntry)
    {
        if (!com_obviro_broadscope_monitor_MonitorConditionStateStaticSQLInitFlag.booleanValue())
        {
            initClassStaticSQL();
        }
        if (pEntry)
        {
            return com_obviro_broadscope_monitor_MonitorConditionStateAttribListAll.size();
        }
        return com_obviro_broadscope_monitor_MonitorConditionStateAttribList.size();
    }

    /**
     * The entry form is the complete select prefix ending in " from ". The non-entry form is only
     * the comma-led list of the five own columns.
     */
    public String getAttribListForSelect(boolean pEntry)
    {
        if (!com_obviro_broadscope_monitor_MonitorConditionStateStaticSQLInitFlag.booleanValue())
        {
            initClassStaticSQL();
        }
        if (pEntry)
        {
            return com_obviro_broadscope_monitor_MonitorConditionStateAttribListSelectAll;
        }
        return com_obviro_broadscope_monitor_MonitorConditionStateAttribListSelect;
    }

    /**
     * Adds no encrypted attributes of its own, so the cached list holds exactly the superclass
     * entries. The list is filled locally and only then assigned to the field.
     */
    public ArrayList getEncryptedAttribList()
    {
        if (com_obviro_broadscope_monitor_MonitorConditionStateEncAttribList == null)
        {
            ArrayList _encList = new ArrayList(10);
            _encList.addAll(super.getEncryptedAttribList());
            com_obviro_broadscope_monitor_MonitorConditionStateEncAttribList = _encList;
        }
        return com_obviro_broadscope_monitor_MonitorConditionStateEncAttribList;
    }

    /**
     * Fills the max-length map once, and the size check skips the work after the first fill. The
     * four string attributes map to -255 and a placeholder key maps to 0. ConditionState has no
     * entry, so lookups for it fall through to the superclass.
     */
    public static void initMaxLenMap()
    {
        if (mlMapcom_dorado_broadscope_monitor_MonitorConditionState.size() > 0) return;
        synchronized (mlMapcom_dorado_broadscope_monitor_MonitorConditionState)
        {
            mlMapcom_dorado_broadscope_monitor_MonitorConditionState.put(MAX_LEN_MAP_DUMMY, new Integer(0));
            mlMapcom_dorado_broadscope_monitor_MonitorConditionState.put("ConditionName", new Integer(-255));
            mlMapcom_dorado_broadscope_monitor_MonitorConditionState.put("MonitorOID", new Integer(-255));
            mlMapcom_dorado_broadscope_monitor_MonitorConditionState.put("SubscriptionOID", new Integer(-255));
            mlMapcom_dorado_broadscope_monitor_MonitorConditionState.put("TargetStateOID", new Integer(-255));
        }
    }

    /**
     * Looks up the name in this class's map and defers to the superclass for any name it lacks,
     * including the common attributes and ConditionState. A stored value, -255 for the four
     * strings, is returned unchanged.
     */
    protected int getMaxLenByAttrib(String pName)
    {
        if (mlMapcom_dorado_broadscope_monitor_MonitorConditionState.size() == 0) initMaxLenMap();
        Object _maxLen = mlMapcom_dorado_broadscope_monitor_MonitorConditionState.get(pName);
        if (_maxLen == null)
        {
            return super.getMaxLenByAttrib(pName);
        }
        return ((Integer) _maxLen).intValue();
    }

    /**
     * Like every cached SQL getter below, this builds its text with the inherited create method on
     * first call and returns the stored static string afterwards. The cache never resets, so
     * inputs that change after the first call are not picked up.
     */
    protected String getLockByTableSQLUseOID()
    {
        if (com_obviro_broadscope_monitor_MonitorConditionStateLockSQLUseOID == null)
        {
            com_obviro_broadscope_monitor_MonitorConditionStateLockSQLUseOID = createLockByTableSQLUseOID();
        }
        return com_obviro_broadscope_monitor_MonitorConditionStateLockSQLUseOID;
    }

    protected String getLockByTableSQLUseIN()
    {
        if (com_obviro_broadscope_monitor_MonitorConditionStateLockSQLUseIn == null)
        {
            com_obviro_broadscope_monitor_MonitorConditionStateLockSQLUseIn = createLockByTableSQLUseIN();
        }
        return com_obviro_broadscope_monitor_MonitorConditionStateLockSQLUseIn;
    }

    protected String getLockByTableSQLUseChunk()
    {
        if (com_obviro_broadscope_monitor_MonitorConditionStateLockSQLUseChunk == null)
        {
            com_obviro_broadscope_monitor_MonitorConditionStateLockSQLUseChunk = createLockByTableSQLUseChunk();
        }
        return com_obviro_broadscope_monitor_MonitorConditionStateLockSQLUseChunk;
    }

    protected String getUnLockByTableSQLUseOID()
    {
        if (com_obviro_broadscope_monitor_MonitorConditionStateUnlockSQLUseOID == null)
        {
            com_obviro_broadscope_monitor_MonitorConditionStateUnlockSQLUseOID = createUnLockByTableSQLUseOID();
        }
        return com_obviro_broadscope_monitor_MonitorConditionStateUnlockSQLUseOID;
    }

    protected String getUnLockByTableSQLUseIN()
    {
        if (com_obviro_broadscope_monitor_MonitorConditionStateUnlockSQLUseIN == null)
        {
            com_obviro_broadscope_monitor_MonitorConditionStateUnlockSQLUseIN = createUnLockByTableSQLUseIN();
        }
        return com_obviro_broadscope_monitor_MonitorConditionStateUnlockSQLUseIN;
    }

    protected String getUnLockByTableSQLUseChunk()
    {
        if (com_obviro_broadscope_monitor_MonitorConditionStateUnlockSQLUseChunk == null)
        {
            com_obviro_broadscope_monitor_MonitorConditionStateUnlockSQLUseChunk = createUnLockByTableSQLUseChunk();
        }
        return com_obviro_broadscope_monitor_MonitorConditionStateUnlockSQLUseChunk;
    }

    /**
     * The delete texts by oid, by IN list and by chunk are cached separately, so each form is
     * built the first time it is asked for.
     */
    protected String getDeleteByTableSQLUseOID()
    {
        if (com_obviro_broadscope_monitor_MonitorConditionStateDeleteSQLUseOID == null)
        {
            com_obviro_broadscope_monitor_MonitorConditionStateDeleteSQLUseOID = createDeleteByTableSQLUseOID();
        }
        return com_obviro_broadscope_monitor_MonitorConditionStateDeleteSQLUseOID;
    }

    protected String getDeleteByTableSQLUseIN()
    {
        if (com_obviro_broadscope_monitor_MonitorConditionStateDeleteSQLUseIN == null)
        {
            com_obviro_broadscope_monitor_MonitorConditionStateDeleteSQLUseIN = createDeleteByTableSQLUseIN();
        }
        return com_obviro_broadscope_monitor_MonitorConditionStateDeleteSQLUseIN;
    }

    protected String getDeleteByTableSQLUseChunk()
    {
        if (com_obviro_broadscope_monitor_MonitorConditionStateDeleteSQLUseChunk == null)
        {
            com_obviro_broadscope_monitor_MonitorConditionStateDeleteSQLUseChunk = createDeleteByTableSQLUseChunk();
        }
        return com_obviro_broadscope_monitor_MonitorConditionStateDeleteSQLUseChunk;
    }

    /**
     * The select-for-update variants follow the same first-call caching, one static string per
     * lookup form.
     */
    protected String getSelForUpdByTblUseOIDSQL()
    {
        if (com_obviro_broadscope_monitor_MonitorConditionStateSelForUpdUseOID == null)
        {
            com_obviro_broadscope_monitor_MonitorConditionStateSelForUpdUseOID = createSelForUpdByTblUseOIDSQL();
        }
        return com_obviro_broadscope_monitor_MonitorConditionStateSelForUpdUseOID;
    }

    protected String getSelForUpdByTblUseINSQL()
    {
        if (com_obviro_broadscope_monitor_MonitorConditionStateSelForUpdUseIN == null)
        {
            com_obviro_broadscope_monitor_MonitorConditionStateSelForUpdUseIN = createSelForUpdByTblUseINSQL();
        }
        return com_obviro_broadscope_monitor_MonitorConditionStateSelForUpdUseIN;
    }

    protected String getSelForUpdByTblUseChunkSQL()
    {
        if (com_obviro_broadscope_monitor_MonitorConditionStateSelForUpdUseChunk == null)
        {
            com_obviro_broadscope_monitor_MonitorConditionStateSelForUpdUseChunk = createSelForUpdByTblUseChunkSQL();
        }
        return com_obviro_broadscope_monitor_MonitorConditionStateSelForUpdUseChunk;
    }

    protected String getSelForUpdByTblUseKeySQL()
    {
        if (com_obviro_broadscope_monitor_MonitorConditionStateSelForUpdUseKey == null)
        {
            com_obviro_broadscope_monitor_MonitorConditionStateSelForUpdUseKey = createSelForUpdByTblUseKeySQL();
        }
        return com_obviro_broadscope_monitor_MonitorConditionStateSelForUpdUseKey;
    }

    /**
     * The query texts come in pairs: a full form and an oid-only form, each cached in its own
     * field.
     */
    protected String getSqlForQueryByOIDsInBatchOf100()
    {
        if (com_obviro_broadscope_monitor_MonitorConditionStateSqlForQbOIDs == null)
        {
            com_obviro_broadscope_monitor_MonitorConditionStateSqlForQbOIDs = createSqlForQueryByOIDsInBatchOf100();
        }
        return com_obviro_broadscope_monitor_MonitorConditionStateSqlForQbOIDs;
    }

    protected String getOIDSqlForQueryByOIDsInBatchOf100()
    {
        if (com_obviro_broadscope_monitor_MonitorConditionStateOidOnlySqlForQbOIDs == null)
        {
            com_obviro_broadscope_monitor_MonitorConditionStateOidOnlySqlForQbOIDs = createOIDSqlForQueryByOIDsInBatchOf100();
        }
        return com_obviro_broadscope_monitor_MonitorConditionStateOidOnlySqlForQbOIDs;
    }

    protected String getSqlForQueryByKey()
    {
        if (com_obviro_broadscope_monitor_MonitorConditionStateSqlForQbKey == null)
        {
            com_obviro_broadscope_monitor_MonitorConditionStateSqlForQbKey = createSqlForQueryByKey();
        }
        return com_obviro_broadscope_monitor_MonitorConditionStateSqlForQbKey;
    }

    protected String getOidOnlySqlForQueryByKey()
    {
        if (com_obviro_broadscope_monitor_MonitorConditionStateOidOnlySqlForQbKey == null)
        {
            com_obviro_broadscope_monitor_MonitorConditionStateOidOnlySqlForQbKey = createOidOnlySqlForQueryByKey();
        }
        return com_obviro_broadscope_monitor_MonitorConditionStateOidOnlySqlForQbKey;
    }

    protected String getSqlForQueryByOID()
    {
        if (com_obviro_broadscope_monitor_MonitorConditionStateSqlForQbOID == null)
        {
            com_obviro_broadscope_monitor_MonitorConditionStateSqlForQbOID = createSqlForQueryByOID();
        }
        return com_obviro_broadscope_monitor_MonitorConditionStateSqlForQbOID;
    }

    protected String getOidOnlySqlForQueryByOID()
    {
        if (com_obviro_broadscope_monitor_MonitorConditionStateOidOnlySqlForQbOID == null)
        {
            com_obviro_broadscope_monitor_MonitorConditionStateOidOnlySqlForQbOID = createOidOnlySqlForQueryByOID();
        }
        return com_obviro_broadscope_monitor_MonitorConditionStateOidOnlySqlForQbOID;
    }

    protected String getSqlForQueryByClass()
    {
        if (com_obviro_broadscope_monitor_MonitorConditionStateSqlForQbClass == null)
        {
            com_obviro_broadscope_monitor_MonitorConditionStateSqlForQbClass = createSqlForQueryByClass();
        }
        return com_obviro_broadscope_monitor_MonitorConditionStateSqlForQbClass;
    }

    protected String getSqlForQueryByClassWOMax()
    {
        if (com_obviro_broadscope_monitor_MonitorConditionStateSqlForQbClassWOMax == null)
        {
            com_obviro_broadscope_monitor_MonitorConditionStateSqlForQbClassWOMax = createSqlForQueryByClassWOMax();
        }
        return com_obviro_broadscope_monitor_MonitorConditionStateSqlForQbClassWOMax;
    }

    protected String getOidOnlySqlForQueryByClass()
    {
        if (com_obviro_broadscope_monitor_MonitorConditionStateOidOnlySqlForQbClass == null)
        {
            com_obviro_broadscope_monitor_MonitorConditionStateOidOnlySqlForQbClass = createOidOnlySqlForQueryByClass();
        }
        return com_obviro_broadscope_monitor_MonitorConditionStateOidOnlySqlForQbClass;
    }

    protected String getOidOnlySqlForQueryByClassWOMax()
    {
        if (com_obviro_broadscope_monitor_MonitorConditionStateOidOnlySqlForQbClassWOMax == null)
        {
            com_obviro_broadscope_monitor_MonitorConditionStateOidOnlySqlForQbClassWOMax = createOidOnlySqlForQueryByClassWOMax();
        }
        return com_obviro_broadscope_monitor_MonitorConditionStateOidOnlySqlForQbClassWOMax;
    }

    /**
     * The single and plural dangling-bean checks hold separate cached strings, built independently
     * on first use.
     */
    protected String getCheckDanglingBeanSql()
    {
        if (com_obviro_broadscope_monitor_MonitorConditionStateCheckDanglingBeanSql == null)
        {
            com_obviro_broadscope_monitor_MonitorConditionStateCheckDanglingBeanSql = createCheckDanglingBeanSql();
        }
        return com_obviro_broadscope_monitor_MonitorConditionStateCheckDanglingBeanSql;
    }

    protected String getCheckDanglingBeansSql()
    {
        if (com_obviro_broadscope_monitor_MonitorConditionStateCheckDanglingBeansSql == null)
        {
            com_obviro_broadscope_monitor_MonitorConditionStateCheckDanglingBeansSql = createCheckDanglingBeansSql();
        }
        return com_obviro_broadscope_monitor_MonitorConditionStateCheckDanglingBeansSql;
    }

    /**
     * Describes one index, pmmonitorconditionstate_1, over monitoroid, conditionname and
     * targetstateoid. A new list is built on each call, so a caller may add to it without
     * affecting other callers.
     */
    public List<OWJDBCIndexEntry> getIndexEntries()
    {
        List<OWJDBCIndexEntry> _entries = new ArrayList<OWJDBCIndexEntry>();
        _entries.add(new OWJDBCIndexEntry("pmmonitorconditionstate_1", true, "monitoroid,conditionname,targetstateoid", null, null, null));
        return _entries;
    }

    /**
     * Returns the same literal as tableName and getJDBCTableName, consistent with
     * isTableNameOverridden returning false.
     */
    public String getOriginalTableName()
    {
        return "pmmonitorconditionstate";
    }

    public boolean isTableNameOverridden()
    {
        return false;
    }
}
