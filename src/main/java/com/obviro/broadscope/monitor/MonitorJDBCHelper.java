/*
 * Maps Monitor beans to and from rows of the pmmonitortbl table for the base JDBC helper.
 * initClassStaticSQL builds the shared column lists, the select column text and the insert and
 * update SQL once, guarded by a static flag. The prepare and attribute-list methods build these on
 * demand if the flag is still false. createObject reads a row into a Monitor in that same column
 * order, setParms binds a bean's fields onto a prepared insert or update in that order, and
 * getParms writes the same values as text. The remaining getters cache SQL made by the base
 * class's create methods in static fields, so each string is built once for the class.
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
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Helper for the Monitor bean; all SQL text and column lists are held in static fields shared by
 * every instance.
 */
public class MonitorJDBCHelper extends OWBaseJDBCHelper
    implements IOWCustomJDBCHelper70
{

    /**
     * Passes locking type 768 to the int constructor, so default instances also get the table-name
     * fallback there.
     */
    public MonitorJDBCHelper()
    {
        this(768);
    }

    /**
     * Hands pInitialize straight to the base; unlike the int constructor, it does not fill in
     * baseJDBCTableName.
     */
    public MonitorJDBCHelper(boolean pInitialize)
    {
        super(pInitialize);
    }

    public MonitorJDBCHelper(int pLockingType)
    {
        super(pLockingType);
        // Only fills the name when the base constructor left it null, so a name set there is kept.
        if(baseJDBCTableName == null)
            baseJDBCTableName = "pmmonitortbl";
    }

    /**
     * Builds every class-level list and statement in a fixed column order: the OID column, then
     * Monitor's 11 own columns, then the base's common columns. createObject, setParms and
     * getParms all depend on that order.
     */
    @Override
    protected synchronized void initClassStaticSQL()
    {
        // Locks on the flag and checks it again inside the lock, so a caller that waited while
        // another thread did the build returns without redoing it.
        synchronized(com_obviro_broadscope_monitor_MonitorStaticSQLInitFlag)
        {
            if(com_obviro_broadscope_monitor_MonitorStaticSQLInitFlag.booleanValue())
                return;
            // The base statics go first because commonAttribList and commonAttribListForSelect are
            // read further down.
            if(!super.isClassStaticInitialized())
                super.initClassStaticSQL();
            OWAttributeValuePair _avp = null;
            // The all-columns list starts with the OID column, so it is the first column selected
            // and the first one inserted.
            com_obviro_broadscope_monitor_MonitorAttribListAll = new ArrayList(0);
            com_obviro_broadscope_monitor_MonitorAttribListSelectAll = "";
            com_obviro_broadscope_monitor_MonitorInsertStatement = "";
            com_obviro_broadscope_monitor_MonitorUpdateStatement = "";
            String _oidCol = "pmmonitortbl_oid";
            _avp = new OWAttributeValuePair(_oidCol, "VARCHAR2");
            com_obviro_broadscope_monitor_MonitorAttribListAll.add(_avp);
            // Produces "Select pmmonitortbl_oid". The own-column fragment below begins with a
            // comma so it can be appended directly to this.
            com_obviro_broadscope_monitor_MonitorAttribListSelectAll = (new StringBuilder("Select ")).append(_oidCol).toString();
            // Holds the 11 own columns in the order createObject reads them and setParms binds
            // them. Reordering or adding an entry here needs the same change in the select text,
            // those two methods, getParms and the max-length map.
            com_obviro_broadscope_monitor_MonitorAttribList = new ArrayList(15);
            _avp = new OWAttributeValuePair("ow_description", "VARCHAR2");
            com_obviro_broadscope_monitor_MonitorAttribList.add(_avp);
            _avp = new OWAttributeValuePair("ow_enabled", "CHAR");
            com_obviro_broadscope_monitor_MonitorAttribList.add(_avp);
            _avp = new OWAttributeValuePair("ow_monitortype", "VARCHAR2");
            com_obviro_broadscope_monitor_MonitorAttribList.add(_avp);
            _avp = new OWAttributeValuePair("ow_monitortypeid", "VARCHAR2");
            com_obviro_broadscope_monitor_MonitorAttribList.add(_avp);
            _avp = new OWAttributeValuePair("ow_name", "VARCHAR2");
            com_obviro_broadscope_monitor_MonitorAttribList.add(_avp);
            _avp = new OWAttributeValuePair("ow_pollinginterval", "NUMBER");
            com_obviro_broadscope_monitor_MonitorAttribList.add(_avp);
            _avp = new OWAttributeValuePair("ow_pollingintervalunits", "NUMBER");
            com_obviro_broadscope_monitor_MonitorAttribList.add(_avp);
            _avp = new OWAttributeValuePair("ow_presentationtype", "NUMBER");
            com_obviro_broadscope_monitor_MonitorAttribList.add(_avp);
            _avp = new OWAttributeValuePair("ow_processingimplicit", "CHAR");
            com_obviro_broadscope_monitor_MonitorAttribList.add(_avp);
            _avp = new OWAttributeValuePair("ow_subscriptionoid", "VARCHAR2");
            com_obviro_broadscope_monitor_MonitorAttribList.add(_avp);
            _avp = new OWAttributeValuePair("ow_version", "DOUBLE");
            com_obviro_broadscope_monitor_MonitorAttribList.add(_avp);
            // Written by hand, so it must name the same columns in the same order as the list
            // above. A mismatch would shift every value read after it.
            com_obviro_broadscope_monitor_MonitorAttribListSelect = ", ow_description, ow_enabled, ow_monitortype, ow_monitortypeid, ow_name, ow_pollinginterval, ow_pollingintervalunits, ow_presentationtype, ow_processingimplicit, ow_subscriptionoid, ow_version";
            com_obviro_broadscope_monitor_MonitorAttribListAll.addAll(com_obviro_broadscope_monitor_MonitorAttribList);
            com_obviro_broadscope_monitor_MonitorAttribListSelectAll = (new StringBuilder(String.valueOf(com_obviro_broadscope_monitor_MonitorAttribListSelectAll))).append(com_obviro_broadscope_monitor_MonitorAttribListSelect).toString();
            StringBuffer _b3 = new StringBuffer(200);
            com_obviro_broadscope_monitor_MonitorAttribListSelectAll = (new StringBuilder(String.valueOf(com_obviro_broadscope_monitor_MonitorAttribListSelectAll))).append(_b3.toString()).toString();
            // The common columns come last, both in the list and in the select text. The select
            // text ends with " from ", so a table name must be appended after it before it can
            // run.
            com_obviro_broadscope_monitor_MonitorAttribListAll.addAll(commonAttribList);
            com_obviro_broadscope_monitor_MonitorAttribListSelectAll = (new StringBuilder(String.valueOf(com_obviro_broadscope_monitor_MonitorAttribListSelectAll))).append(commonAttribListForSelect).append(" from ").toString();
            StringBuffer _insBuf = new StringBuffer(500);
            StringBuffer _updBuf = new StringBuffer(500);
            _insBuf.append("Insert into ");
            _insBuf.append("pmmonitortbl");
            _insBuf.append("(");
            _updBuf.append("Update ");
            _updBuf.append("pmmonitortbl");
            _updBuf.append(" Set ");
            String _seqAttribName = "pmmonitortbl_seq";
            String _oidAttribName = "pmmonitortbl_oid";
            boolean _first = true;
            boolean _addSeparator = false;
            // Each column name goes into the insert column list, with a comma before every name
            // but the first. Only columns other than the sequence, the OID and "Object" get a
            // "name = ?" entry in the update statement.
            for(Iterator _it = com_obviro_broadscope_monitor_MonitorAttribListAll.iterator(); _it.hasNext();)
            {
                if(_first)
                    _first = false;
                else
                    _insBuf.append(", ");
                _avp = (OWAttributeValuePair)_it.next();
                _insBuf.append(_avp.getAttributeName());
                if(!_avp.getAttributeName().equals(_seqAttribName) && !_avp.getAttributeName().equals(_oidAttribName) && !_avp.getAttributeName().equals("Object"))
                {
                    // The update uses its own separator flag because the first column, the OID, is
                    // skipped. With the insert's flag the Set clause would begin with a comma. The
                    // result begins "Update pmmonitortbl Set ow_description = ?, ow_enabled = ?".
                    if(_addSeparator)
                        _updBuf.append(", ");
                    else
                        _addSeparator = true;
                    _updBuf.append(_avp.getAttributeName());
                    _updBuf.append(" = ?");
                }
            }

            _insBuf.append(") values (");
            _first = true;
            // one placeholder per column except the last, which is filled with an empty BLOB
            int i = 0;
            // The list always has at least the 12 entries added above, so at least one "?" comes
            // before the empty_blob() value. With n columns the loop runs n-1 times: for 12 own
            // entries plus c common ones it writes 11+c placeholders.
            do
            {
                if(i >= com_obviro_broadscope_monitor_MonitorAttribListAll.size() - 1)
                    break;
                if(_first)
                {
                    _first = false;
                    _insBuf.append("?");
                } else
                {
                    _insBuf.append(", ");
                    _insBuf.append("?");
                }
                i++;
            } while(true);
            _insBuf.append(", empty_blob()");
            _insBuf.append(")");
            // The OID in the where clause is the last placeholder of the update, so setParms binds
            // it after all the Set values.
            _updBuf.append(" where ");
            _updBuf.append("pmmonitortbl");
            _updBuf.append("_oid = ?");
            com_obviro_broadscope_monitor_MonitorInsertStatement = _insBuf.toString();
            com_obviro_broadscope_monitor_MonitorUpdateStatement = _updBuf.toString();
            // Set only after both statements are stored, so the early return at the top happens
            // only once the whole build has finished.
            com_obviro_broadscope_monitor_MonitorStaticSQLInitFlag = Boolean.TRUE;
        }
    }

    public String getJDBCTableName()
    {
        return "pmmonitortbl";
    }

    public String getJDBCCollTableName()
    {
        return "pmmonitortbl_c";
    }

    /**
     * Adds this table's name to whatever list the base returns. If the base returns null, a new
     * list is started instead.
     */
    @Override
    public ArrayList getJDBCTableNames()
    {
        ArrayList _superList = super.getJDBCTableNames();
        if(_superList == null)
            _superList = new ArrayList();
        _superList.add("pmmonitortbl");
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
        return true;
    }

    public int getTableType()
    {
        return 1;
    }

    /**
     * Fills a Monitor from the current row. pPos is the column just before the first one to read,
     * and each ++pPos moves to the next column. With pPos 0 and pIsEntry true, the OID is read
     * from column 1, the description from 2 and the version from 12. The common columns are then
     * read starting after 12. If pRtnObj is false, only the OID in column 1 is read and returned,
     * wrapped in an OWOID.
     */
    public Object createObject(Connection pConn, IOWBean pOWBean, ResultSet pRS, int pPos, boolean pRtnObj, ArrayList pToBeRetrieved, 
            boolean pIsEntry)
        throws Exception
    {
        if(!pRtnObj)
            return new OWOID(pRS.getString(1));
        Monitor _aBean = null;
        // A bean passed in is filled in place. With no bean, a new Monitor is created by class
        // name.
        if(pOWBean == null)
        {
            _aBean = (Monitor)OWUtility.newInstance("com.obviro.broadscope.monitor.Monitor");
        } else
        {
            _aBean = (Monitor)pOWBean;
        }
        String _tmpStr = null;
        String _oid = null;
        if(pIsEntry)
        {
            collTypes = null;
            _aBean.setNeedsData(this, false);
            _oid = pRS.getString(++pPos);
            // Only a bean with no handle gets one from the row's OID, so a bean passed in keeps
            // the handle it already has.
            if(_aBean.getHandle(true) == null)
                _aBean.setHandle(this, new OWOID(_oid));
        }
        // The read calls follow the column types: CHAR columns use getBoolean, NUMBER columns use
        // getInt and DOUBLE uses getDouble. Under JDBC, an SQL NULL in those columns comes back as
        // false or 0.
        _aBean.setDescription(pRS.getString(++pPos), false, this);
        _aBean.setEnabled(pRS.getBoolean(++pPos), false, this);
        _aBean.setMonitorType(pRS.getString(++pPos), false, this);
        _aBean.setMonitorTypeID(pRS.getString(++pPos), false, this);
        _aBean.setName(pRS.getString(++pPos), false, this);
        _aBean.setPollingInterval(pRS.getInt(++pPos), false, this);
        _aBean.setPollingIntervalUnits(pRS.getInt(++pPos), false, this);
        _aBean.setPresentationType(pRS.getInt(++pPos), false, this);
        _aBean.setProcessingImplicit(pRS.getBoolean(++pPos), false, this);
        _aBean.setSubscriptionOID(pRS.getString(++pPos), false, this);
        _aBean.setVersion(pRS.getDouble(++pPos), false, this);
        setCommonAttribsIntoOWBean(pRS, _aBean, pPos);
        // After an entry row is loaded, keyed beans recompute their key. The bean is then marked
        // as not new, so a later save takes the update branch in setParms.
        if(pIsEntry)
        {
            collTypes = null;
            if(_aBean.isKeyed())
                _aBean.updateKEY();
            _aBean.setNewInstance(this, false);
        }
        return _aBean;
    }

    /**
     * Returns the same shared insert text for every bean, building it first if that has not
     * happened yet.
     */
    public String prepareInsertStatement(IOWBean pOWBean, StringBuffer pBuffer, boolean pIsEntry)
        throws SQLException, Exception
    {
        if(!com_obviro_broadscope_monitor_MonitorStaticSQLInitFlag.booleanValue())
            initClassStaticSQL();
        return com_obviro_broadscope_monitor_MonitorInsertStatement;
    }

    public String prepareUpdateStatement(IOWBean pOWBean, StringBuffer pBuffer, boolean pIsEntry)
        throws SQLException, Exception
    {
        if(!com_obviro_broadscope_monitor_MonitorStaticSQLInitFlag.booleanValue())
            initClassStaticSQL();
        return com_obviro_broadscope_monitor_MonitorUpdateStatement;
    }

    /**
     * Binds the bean's values starting at index pCount + 1 and returns the last index used. For a
     * new entry with pCount 0: the OID goes to 1, the description to 2 and the version to 12, then
     * the common insert columns follow. For an existing entry: the description goes to 1 and the
     * version to 11, then the common update columns, then the OID for the where clause.
     */
    public int setParms(Connection pConn, IOWBean pOWBean, PreparedStatement pStatement, Date pDate, String pUserID, 
            String pSessionID, boolean pIsEntry, int pCount, Map pBindObjects, Statement pState, 
            StringBuffer pParmBuffer)
        throws SQLException, Exception
    {
        int _count = pCount;
        OWJDBCTreeMapNode _mapNode = null;
        Monitor _aBean = (Monitor)pOWBean;
        if(pIsEntry)
        {
            // Only new entries bind the OID first, matching its place as the first insert column.
            // Updates bind it at the end instead.
            if(_aBean.isNewInstance())
            {
                _count++;
                pStatement.setString(_count, _aBean.getHandle().getOID());
            }
            _aBean.setBinary(false, this);
            _aBean.setOWVectorEntry(false, this);
            _aBean.setOWHashtableEntry(false, this);
        }
        _count++;
        // Each string is cut to its column limit before binding: 250, 50, 30, 50 and 128
        // characters, the same limits as in initMaxLenMap. For example, a 300-character
        // description binds only its first 250 characters. A null value is bound as-is.
        if(_aBean.getDescription() != null && _aBean.getDescription().length() > 250)
            pStatement.setString(_count, _aBean.getDescription().substring(0, 250));
        else
            pStatement.setString(_count, _aBean.getDescription());
        _count++;
        pStatement.setBoolean(_count, _aBean.getEnabled());
        _count++;
        if(_aBean.getMonitorType() != null && _aBean.getMonitorType().length() > 50)
            pStatement.setString(_count, _aBean.getMonitorType().substring(0, 50));
        else
            pStatement.setString(_count, _aBean.getMonitorType());
        _count++;
        if(_aBean.getMonitorTypeID() != null && _aBean.getMonitorTypeID().length() > 30)
            pStatement.setString(_count, _aBean.getMonitorTypeID().substring(0, 30));
        else
            pStatement.setString(_count, _aBean.getMonitorTypeID());
        _count++;
        if(_aBean.getName() != null && _aBean.getName().length() > 50)
            pStatement.setString(_count, _aBean.getName().substring(0, 50));
        else
            pStatement.setString(_count, _aBean.getName());
        _count++;
        // The int and boolean getters return primitives, so these columns are never bound as SQL
        // NULL.
        pStatement.setInt(_count, _aBean.getPollingInterval());
        _count++;
        pStatement.setInt(_count, _aBean.getPollingIntervalUnits());
        _count++;
        pStatement.setInt(_count, _aBean.getPresentationType());
        _count++;
        pStatement.setBoolean(_count, _aBean.getProcessingImplicit());
        _count++;
        if(_aBean.getSubscriptionOID() != null && _aBean.getSubscriptionOID().length() > 128)
            pStatement.setString(_count, _aBean.getSubscriptionOID().substring(0, 128));
        else
            pStatement.setString(_count, _aBean.getSubscriptionOID());
        _count++;
        pStatement.setDouble(_count, _aBean.getVersion());
        // Only entry binds go on to the common columns. For a non-entry bind, the returned count
        // stops at the version column.
        if(pIsEntry)
            if(pOWBean.isNewInstance())
            {
                _count = setCommonAttribsIntoPreparedSQL(_aBean, pStatement, pDate, pUserID, pSessionID, _count, pBindObjects, pParmBuffer);
            } else
            {
                _count = setCommonAttribsForPreparedUpdateSQL(_aBean, pStatement, pDate, pUserID, pSessionID, _count, pBindObjects, pParmBuffer);
                _count++;
                pStatement.setString(_count, _aBean.getHandle().getOID());
            }
        return _count;
    }

    /**
     * Mirrors setParms but writes the values into pParmBuffer as text, each followed by ", ". It
     * uses the same truncation lengths and the same count steps. Null strings come out as "null",
     * the way StringBuffer.append writes a null String.
     */
    public int getParms(Connection pConn, IOWBean pOWBean, Date pDate, String pUserID, String pSessionID, boolean pIsEntry, 
            int pCount, Map pBindObjects, Statement pState, StringBuffer pParmBuffer)
        throws SQLException, Exception
    {
        int _count = pCount;
        Monitor _aBean = (Monitor)pOWBean;
        if(pIsEntry && _aBean.isNewInstance())
        {
            _count++;
            pParmBuffer.append(_aBean.getHandle().getOID());
            pParmBuffer.append(", ");
        }
        _count++;
        if(_aBean.getDescription() != null && _aBean.getDescription().length() > 250)
        {
            pParmBuffer.append(_aBean.getDescription().substring(0, 250));
            pParmBuffer.append(", ");
        } else
        {
            pParmBuffer.append(_aBean.getDescription());
            pParmBuffer.append(", ");
        }
        _count++;
        pParmBuffer.append(_aBean.getEnabled());
        pParmBuffer.append(", ");
        _count++;
        if(_aBean.getMonitorType() != null && _aBean.getMonitorType().length() > 50)
        {
            pParmBuffer.append(_aBean.getMonitorType().substring(0, 50));
            pParmBuffer.append(", ");
        } else
        {
            pParmBuffer.append(_aBean.getMonitorType());
            pParmBuffer.append(", ");
        }
        _count++;
        if(_aBean.getMonitorTypeID() != null && _aBean.getMonitorTypeID().length() > 30)
        {
            pParmBuffer.append(_aBean.getMonitorTypeID().substring(0, 30));
            pParmBuffer.append(", ");
        } else
        {
            pParmBuffer.append(_aBean.getMonitorTypeID());
            pParmBuffer.append(", ");
        }
        _count++;
        if(_aBean.getName() != null && _aBean.getName().length() > 50)
        {
            pParmBuffer.append(_aBean.getName().substring(0, 50));
            pParmBuffer.append(", ");
        } else
        {
            pParmBuffer.append(_aBean.getName());
            pParmBuffer.append(", ");
        }
        _count++;
        pParmBuffer.append(_aBean.getPollingInterval());
        pParmBuffer.append(", ");
        _count++;
        pParmBuffer.append(_aBean.getPollingIntervalUnits());
        pParmBuffer.append(", ");
        _count++;
        pParmBuffer.append(_aBean.getPresentationType());
        pParmBuffer.append(", ");
        _count++;
        pParmBuffer.append(_aBean.getProcessingImplicit());
        pParmBuffer.append(", ");
        _count++;
        if(_aBean.getSubscriptionOID() != null && _aBean.getSubscriptionOID().length() > 128)
        {
            pParmBuffer.append(_aBean.getSubscriptionOID().substring(0, 128));
            pParmBuffer.append(", ");
        } else
        {
            pParmBuffer.append(_aBean.getSubscriptionOID());
            pParmBuffer.append(", ");
        }
        _count++;
        pParmBuffer.append(_aBean.getVersion());
        pParmBuffer.append(", ");
        if(pIsEntry)
            if(pOWBean.isNewInstance())
            {
                getCommonAttribParmsForIns(_aBean, pDate, pUserID, pSessionID, _count, pBindObjects, pParmBuffer);
            } else
            {
                // For an update, the OID is written last, after the common values, matching the
                // where-clause placeholder that setParms binds last.
                _count = getCommonAttribParmsForUpd(_aBean, pDate, pUserID, pSessionID, _count, pBindObjects, pParmBuffer);
                _count++;
                pParmBuffer.append(", ");
                pParmBuffer.append(_aBean.getHandle().getOID());
            }
        return _count;
    }

    /**
     * Reports this class's own flag. initClassStaticSQL calls the base version by name, so the two
     * flags are checked separately.
     */
    @Override
    public boolean isClassStaticInitialized()
    {
        return com_obviro_broadscope_monitor_MonitorStaticSQLInitFlag.booleanValue();
    }

    /**
     * With pEntry, returns the full list: OID, own columns and common columns. Without it, returns
     * only the 11 own columns. Both are the shared lists themselves.
     */
    public ArrayList getAttribList(boolean pEntry)
    {
        if(!com_obviro_broadscope_monitor_MonitorStaticSQLInitFlag.booleanValue())
            initClassStaticSQL();
        if(pEntry)
            return com_obviro_broadscope_monitor_MonitorAttribListAll;
        else
            return com_obviro_broadscope_monitor_MonitorAttribList;
    }

    /**
     * Sizes of the same lists. Without pEntry the answer is 11, and with pEntry it is 12 plus the
     * number of common columns.
     */
    public int getAttribsCount(boolean pEntry)
    {
        if(!com_obviro_broadscope_monitor_MonitorStaticSQLInitFlag.booleanValue())
            initClassStaticSQL();
        if(pEntry)
            return com_obviro_broadscope_monitor_MonitorAttribListAll.size();
        else
            return com_obviro_broadscope_monitor_MonitorAttribList.size();
    }

    /**
     * With pEntry, returns the complete "Select ... from " text. Without it, returns only the
     * own-column fragment, which starts with a comma.
     */
    public String getAttribListForSelect(boolean pEntry)
    {
        if(!com_obviro_broadscope_monitor_MonitorStaticSQLInitFlag.booleanValue())
            initClassStaticSQL();
        if(pEntry)
            return com_obviro_broadscope_monitor_MonitorAttribListSelectAll;
        else
            return com_obviro_broadscope_monitor_MonitorAttribListSelect;
    }

    /**
     * Built on the first call by copying the base's list, with no encrypted columns of Monitor's
     * own added. That copy is kept in a static field and returned from then on.
     */
    @Override
    public ArrayList getEncryptedAttribList()
    {
        if(com_obviro_broadscope_monitor_MonitorEncAttribList == null)
        {
            ArrayList _encList = new ArrayList(10);
            _encList.addAll(super.getEncryptedAttribList());
            com_obviro_broadscope_monitor_MonitorEncAttribList = _encList;
        }
        return com_obviro_broadscope_monitor_MonitorEncAttribList;
    }

    /**
     * Fills the shared map once with the length limits for the bean's string properties, keyed by
     * property name. A non-empty map returns at once, so later calls cost only a size check.
     */
    public static void initMaxLenMap()
    {
        if(mlMapcom_dorado_broadscope_monitor_Monitor.size() > 0)
            return;
        synchronized(mlMapcom_dorado_broadscope_monitor_Monitor)
        {
            mlMapcom_dorado_broadscope_monitor_Monitor.put(MAX_LEN_MAP_DUMMY, new Integer(0));
            mlMapcom_dorado_broadscope_monitor_Monitor.put("Description", new Integer(250));
            mlMapcom_dorado_broadscope_monitor_Monitor.put("MonitorType", new Integer(50));
            mlMapcom_dorado_broadscope_monitor_Monitor.put("MonitorTypeID", new Integer(30));
            mlMapcom_dorado_broadscope_monitor_Monitor.put("Name", new Integer(50));
            mlMapcom_dorado_broadscope_monitor_Monitor.put("SubscriptionOID", new Integer(128));
        }
    }

    /**
     * Looks up the limit by property name, so "Name" gives 50. A name not in the map, such as
     * "Enabled", goes to the base class's lookup. Lookups are case-sensitive.
     */
    @Override
    protected int getMaxLenByAttrib(String pName)
    {
        if(mlMapcom_dorado_broadscope_monitor_Monitor.size() == 0)
            initMaxLenMap();
        Object _maxLen = mlMapcom_dorado_broadscope_monitor_Monitor.get(pName);
        if(_maxLen == null)
            return super.getMaxLenByAttrib(pName);
        else
            return ((Integer)_maxLen).intValue();
    }

    /**
     * Each getter below caches the SQL from the base class's matching create method in a static
     * field. A null field means it has not been built yet, and all instances share the result.
     */
    protected String getLockByTableSQLUseOID()
    {
        if(com_obviro_broadscope_monitor_MonitorLockSQLUseOID == null)
            com_obviro_broadscope_monitor_MonitorLockSQLUseOID = createLockByTableSQLUseOID();
        return com_obviro_broadscope_monitor_MonitorLockSQLUseOID;
    }

    protected String getLockByTableSQLUseIN()
    {
        if(com_obviro_broadscope_monitor_MonitorLockSQLUseIn == null)
            com_obviro_broadscope_monitor_MonitorLockSQLUseIn = createLockByTableSQLUseIN();
        return com_obviro_broadscope_monitor_MonitorLockSQLUseIn;
    }

    protected String getLockByTableSQLUseChunk()
    {
        if(com_obviro_broadscope_monitor_MonitorLockSQLUseChunk == null)
            com_obviro_broadscope_monitor_MonitorLockSQLUseChunk = createLockByTableSQLUseChunk();
        return com_obviro_broadscope_monitor_MonitorLockSQLUseChunk;
    }

    protected String getUnLockByTableSQLUseOID()
    {
        if(com_obviro_broadscope_monitor_MonitorUnlockSQLUseOID == null)
            com_obviro_broadscope_monitor_MonitorUnlockSQLUseOID = createUnLockByTableSQLUseOID();
        return com_obviro_broadscope_monitor_MonitorUnlockSQLUseOID;
    }

    protected String getUnLockByTableSQLUseIN()
    {
        if(com_obviro_broadscope_monitor_MonitorUnlockSQLUseIN == null)
            com_obviro_broadscope_monitor_MonitorUnlockSQLUseIN = createUnLockByTableSQLUseIN();
        return com_obviro_broadscope_monitor_MonitorUnlockSQLUseIN;
    }

    protected String getUnLockByTableSQLUseChunk()
    {
        if(com_obviro_broadscope_monitor_MonitorUnlockSQLUseChunk == null)
            com_obviro_broadscope_monitor_MonitorUnlockSQLUseChunk = createUnLockByTableSQLUseChunk();
        return com_obviro_broadscope_monitor_MonitorUnlockSQLUseChunk;
    }

    /**
     * Delete SQL is cached the same way, in three forms: by single OID, by IN list and by chunk.
     */
    protected String getDeleteByTableSQLUseOID()
    {
        if(com_obviro_broadscope_monitor_MonitorDeleteSQLUseOID == null)
            com_obviro_broadscope_monitor_MonitorDeleteSQLUseOID = createDeleteByTableSQLUseOID();
        return com_obviro_broadscope_monitor_MonitorDeleteSQLUseOID;
    }

    protected String getDeleteByTableSQLUseIN()
    {
        if(com_obviro_broadscope_monitor_MonitorDeleteSQLUseIN == null)
            com_obviro_broadscope_monitor_MonitorDeleteSQLUseIN = createDeleteByTableSQLUseIN();
        return com_obviro_broadscope_monitor_MonitorDeleteSQLUseIN;
    }

    protected String getDeleteByTableSQLUseChunk()
    {
        if(com_obviro_broadscope_monitor_MonitorDeleteSQLUseChunk == null)
            com_obviro_broadscope_monitor_MonitorDeleteSQLUseChunk = createDeleteByTableSQLUseChunk();
        return com_obviro_broadscope_monitor_MonitorDeleteSQLUseChunk;
    }

    /**
     * The select-for-update forms follow the same lazy caching, with a fourth form keyed by the
     * bean key.
     */
    protected String getSelForUpdByTblUseOIDSQL()
    {
        if(com_obviro_broadscope_monitor_MonitorSelForUpdUseOID == null)
            com_obviro_broadscope_monitor_MonitorSelForUpdUseOID = createSelForUpdByTblUseOIDSQL();
        return com_obviro_broadscope_monitor_MonitorSelForUpdUseOID;
    }

    protected String getSelForUpdByTblUseINSQL()
    {
        if(com_obviro_broadscope_monitor_MonitorSelForUpdUseIN == null)
            com_obviro_broadscope_monitor_MonitorSelForUpdUseIN = createSelForUpdByTblUseINSQL();
        return com_obviro_broadscope_monitor_MonitorSelForUpdUseIN;
    }

    protected String getSelForUpdByTblUseChunkSQL()
    {
        if(com_obviro_broadscope_monitor_MonitorSelForUpdUseChunk == null)
            com_obviro_broadscope_monitor_MonitorSelForUpdUseChunk = createSelForUpdByTblUseChunkSQL();
        return com_obviro_broadscope_monitor_MonitorSelForUpdUseChunk;
    }

    protected String getSelForUpdByTblUseKeySQL()
    {
        if(com_obviro_broadscope_monitor_MonitorSelForUpdUseKey == null)
            com_obviro_broadscope_monitor_MonitorSelForUpdUseKey = createSelForUpdByTblUseKeySQL();
        return com_obviro_broadscope_monitor_MonitorSelForUpdUseKey;
    }

    /**
     * Holds both the full-row form and the OID-only form of the batched OID query, each cached
     * separately.
     */
    protected String getSqlForQueryByOIDsInBatchOf100()
    {
        if(com_obviro_broadscope_monitor_MonitorSqlForQbOIDs == null)
            com_obviro_broadscope_monitor_MonitorSqlForQbOIDs = createSqlForQueryByOIDsInBatchOf100();
        return com_obviro_broadscope_monitor_MonitorSqlForQbOIDs;
    }

    protected String getOIDSqlForQueryByOIDsInBatchOf100()
    {
        if(com_obviro_broadscope_monitor_MonitorOidOnlySqlForQbOIDs == null)
            com_obviro_broadscope_monitor_MonitorOidOnlySqlForQbOIDs = createOIDSqlForQueryByOIDsInBatchOf100();
        return com_obviro_broadscope_monitor_MonitorOidOnlySqlForQbOIDs;
    }

    protected String getSqlForQueryByKey()
    {
        if(com_obviro_broadscope_monitor_MonitorSqlForQbKey == null)
            com_obviro_broadscope_monitor_MonitorSqlForQbKey = createSqlForQueryByKey();
        return com_obviro_broadscope_monitor_MonitorSqlForQbKey;
    }

    protected String getOidOnlySqlForQueryByKey()
    {
        if(com_obviro_broadscope_monitor_MonitorOidOnlySqlForQbKey == null)
            com_obviro_broadscope_monitor_MonitorOidOnlySqlForQbKey = createOidOnlySqlForQueryByKey();
        return com_obviro_broadscope_monitor_MonitorOidOnlySqlForQbKey;
    }

    protected String getSqlForQueryByOID()
    {
        if(com_obviro_broadscope_monitor_MonitorSqlForQbOID == null)
            com_obviro_broadscope_monitor_MonitorSqlForQbOID = createSqlForQueryByOID();
        return com_obviro_broadscope_monitor_MonitorSqlForQbOID;
    }

    protected String getOidOnlySqlForQueryByOID()
    {
        if(com_obviro_broadscope_monitor_MonitorOidOnlySqlForQbOID == null)
            com_obviro_broadscope_monitor_MonitorOidOnlySqlForQbOID = createOidOnlySqlForQueryByOID();
        return com_obviro_broadscope_monitor_MonitorOidOnlySqlForQbOID;
    }

    /**
     * The class queries come with and without the "WOMax" variant, each in full-row and OID-only
     * forms, giving four cached strings.
     */
    protected String getSqlForQueryByClass()
    {
        if(com_obviro_broadscope_monitor_MonitorSqlForQbClass == null)
            com_obviro_broadscope_monitor_MonitorSqlForQbClass = createSqlForQueryByClass();
        return com_obviro_broadscope_monitor_MonitorSqlForQbClass;
    }

    protected String getSqlForQueryByClassWOMax()
    {
        if(com_obviro_broadscope_monitor_MonitorSqlForQbClassWOMax == null)
            com_obviro_broadscope_monitor_MonitorSqlForQbClassWOMax = createSqlForQueryByClassWOMax();
        return com_obviro_broadscope_monitor_MonitorSqlForQbClassWOMax;
    }

    protected String getOidOnlySqlForQueryByClass()
    {
        if(com_obviro_broadscope_monitor_MonitorOidOnlySqlForQbClass == null)
            com_obviro_broadscope_monitor_MonitorOidOnlySqlForQbClass = createOidOnlySqlForQueryByClass();
        return com_obviro_broadscope_monitor_MonitorOidOnlySqlForQbClass;
    }

    protected String getOidOnlySqlForQueryByClassWOMax()
    {
        if(com_obviro_broadscope_monitor_MonitorOidOnlySqlForQbClassWOMax == null)
            com_obviro_broadscope_monitor_MonitorOidOnlySqlForQbClassWOMax = createOidOnlySqlForQueryByClassWOMax();
        return com_obviro_broadscope_monitor_MonitorOidOnlySqlForQbClassWOMax;
    }

    /**
     * The single-bean and multi-bean dangling checks are cached separately.
     */
    protected String getCheckDanglingBeanSql()
    {
        if(com_obviro_broadscope_monitor_MonitorCheckDanglingBeanSql == null)
            com_obviro_broadscope_monitor_MonitorCheckDanglingBeanSql = createCheckDanglingBeanSql();
        return com_obviro_broadscope_monitor_MonitorCheckDanglingBeanSql;
    }

    protected String getCheckDanglingBeansSql()
    {
        if(com_obviro_broadscope_monitor_MonitorCheckDanglingBeansSql == null)
            com_obviro_broadscope_monitor_MonitorCheckDanglingBeansSql = createCheckDanglingBeansSql();
        return com_obviro_broadscope_monitor_MonitorCheckDanglingBeansSql;
    }

    /**
     * A new empty list on every call, so no index entries are reported for this table.
     */
    public List<OWJDBCIndexEntry> getIndexEntries()
    {
        List<OWJDBCIndexEntry> _entries = new ArrayList<>();
        return _entries;
    }

    public String getOriginalTableName()
    {
        return "pmmonitortbl";
    }

    public boolean isTableNameOverridden()
    {
        return false;
    }

    /**
     * These constants match what the instance methods return: not abstract, table type 1, and the
     * same table and collection table names.
     */
    public static final boolean abstractClass = false;
    public static final int tableType = 1;
    public static final String tableName = "pmmonitortbl";
    public static final String originalTableName = "pmmonitortbl";
    public static final String collTableName = "pmmonitortbl_c";
    private String wscom_dorado_broadscope_monitor_Monitor = null;
    /**
     * Length limits shared by every instance. The map stays empty until initMaxLenMap runs.
     */
    private static TreeMap mlMapcom_dorado_broadscope_monitor_Monitor = new TreeMap();
    /**
     * Starts FALSE and is replaced with TRUE once initClassStaticSQL finishes.
     */
    private static Boolean com_obviro_broadscope_monitor_MonitorStaticSQLInitFlag = Boolean.FALSE;
    /**
     * volatile, so a list stored by one thread is seen fully by others that read the field.
     */
    protected static volatile ArrayList com_obviro_broadscope_monitor_MonitorEncAttribList = null;
    /**
     * These six fields stay null until initClassStaticSQL assigns them.
     */
    protected static ArrayList com_obviro_broadscope_monitor_MonitorAttribList = null;
    protected static ArrayList com_obviro_broadscope_monitor_MonitorAttribListAll = null;
    protected static String com_obviro_broadscope_monitor_MonitorAttribListSelect = null;
    protected static String com_obviro_broadscope_monitor_MonitorAttribListSelectAll = null;
    protected static String com_obviro_broadscope_monitor_MonitorInsertStatement = null;
    protected static String com_obviro_broadscope_monitor_MonitorUpdateStatement = null;
    /**
     * Null until the matching getter first builds the SQL, then reused from then on.
     */
    private static String com_obviro_broadscope_monitor_MonitorLockSQLUseOID = null;
    private static String com_obviro_broadscope_monitor_MonitorLockSQLUseIn = null;
    private static String com_obviro_broadscope_monitor_MonitorLockSQLUseChunk = null;
    private static String com_obviro_broadscope_monitor_MonitorUnlockSQLUseOID = null;
    private static String com_obviro_broadscope_monitor_MonitorUnlockSQLUseIN = null;
    private static String com_obviro_broadscope_monitor_MonitorUnlockSQLUseChunk = null;
    private static String com_obviro_broadscope_monitor_MonitorDeleteSQLUseOID = null;
    private static String com_obviro_broadscope_monitor_MonitorDeleteSQLUseIN = null;
    private static String com_obviro_broadscope_monitor_MonitorDeleteSQLUseChunk = null;
    private static String com_obviro_broadscope_monitor_MonitorSelForUpdUseOID = null;
    private static String com_obviro_broadscope_monitor_MonitorSelForUpdUseKey = null;
    private static String com_obviro_broadscope_monitor_MonitorSelForUpdUseKeyAck = null;
    private static String com_obviro_broadscope_monitor_MonitorSelForUpdUseIN = null;
    private static String com_obviro_broadscope_monitor_MonitorSelForUpdUseChunk = null;
    private static String com_obviro_broadscope_monitor_MonitorSqlForQbOIDs = null;
    private static String com_obviro_broadscope_monitor_MonitorOidOnlySqlForQbOIDs = null;
    private static String com_obviro_broadscope_monitor_MonitorSqlForQbKey = null;
    private static String com_obviro_broadscope_monitor_MonitorOidOnlySqlForQbKey = null;
    private static String com_obviro_broadscope_monitor_MonitorSqlForQbOID = null;
    private static String com_obviro_broadscope_monitor_MonitorOidOnlySqlForQbOID = null;
    private static String com_obviro_broadscope_monitor_MonitorSqlForQbClass = null;
    private static String com_obviro_broadscope_monitor_MonitorOidOnlySqlForQbClass = null;
    private static String com_obviro_broadscope_monitor_MonitorSqlForQbClassWOMax = null;
    private static String com_obviro_broadscope_monitor_MonitorOidOnlySqlForQbClassWOMax = null;
    private static String com_obviro_broadscope_monitor_MonitorCheckDanglingBeanSql = null;
    private static String com_obviro_broadscope_monitor_MonitorCheckDanglingBeansSql = null;
}
