/*
 * Maps PollingAttributeSeries beans to rows of the pmattributeseries table and back. On first need
 * it builds the column lists, select fragments and insert and update SQL into static fields. Their
 * column order is the OID column, the three series columns (ow_attrdefoid, ow_attrseriesid,
 * ow_seriesname), then the base class's common columns. createObject reads a result row in that
 * same order, and setParms binds bean values in that order, so all three must change together.
 * Other statements (lock, unlock, delete, select-for-update, query, dangling checks) come from
 * base-class create methods and are cached in static fields on first request.
 */
package com.obviro.broadscope.polling;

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

public class PollingAttributeSeriesMSJDBCHelper extends OWMySQLBaseJDBCHelper
        implements IOWCustomJDBCHelper70 {

    /**
     * Passes the fixed locking type 768 to the int constructor, so the base-table-name fallback
     * there also applies to default construction.
     */
    public PollingAttributeSeriesMSJDBCHelper() {
        this(768);
    }

    public PollingAttributeSeriesMSJDBCHelper(boolean pInitialize) {
        super(pInitialize);
    }

    public PollingAttributeSeriesMSJDBCHelper(int pLockingType) {
        super(pLockingType);
        // If the superclass left the base table name unset, this table's own name is used for it.
        if (baseJDBCTableName == null) {
            baseJDBCTableName = tableName;
        }
    }

    /**
     * Builds each shared SQL string once for the class. With common columns C1..Cn, the insert
     * becomes "Insert into pmattributeseries(pmattributeseries_oid, ow_attrdefoid,
     * ow_attrseriesid, ow_seriesname, C1..Cn) values (?, ?, ?, ?, ...)", with n+4 placeholders.
     * The update becomes "Update pmattributeseries Set ow_attrdefoid = ?, ow_attrseriesid = ?,
     * ow_seriesname = ?, <common columns other than the seq and oid columns> where
     * pmattributeseries_oid = ?".
     */
    protected synchronized void initClassStaticSQL() {
        synchronized (com_obviro_broadscope_polling_PollingAttributeSeriesStaticSQLInitFlag) {

            // Checked again inside the lock, so a caller that waited while another thread finished
            // the setup returns without rebuilding.
            if (com_obviro_broadscope_polling_PollingAttributeSeriesStaticSQLInitFlag) {
                return;
            }

            // The base class's static setup must run first, because its commonAttribList and
            // commonAttribListForSelect are appended below.
            if (!super.isClassStaticInitialized()) {
                super.initClassStaticSQL();
            }

            // Fill AttribList
            OWAttributeValuePair _avp = null;
            // The OID column goes first in the full list. createObject and setParms both treat it
            // as the first column of an entry row, so the order here must not change.
            com_obviro_broadscope_polling_PollingAttributeSeriesAttribListAll =
                    new ArrayList(0);
            com_obviro_broadscope_polling_PollingAttributeSeriesAttribListSelectAll = "";
            com_obviro_broadscope_polling_PollingAttributeSeriesInsertStatement = "";
            com_obviro_broadscope_polling_PollingAttributeSeriesUpdateStatement = "";

            String _oidCol = "pmattributeseries_oid";

            _avp = new OWAttributeValuePair(_oidCol, "VARCHAR");
            com_obviro_broadscope_polling_PollingAttributeSeriesAttribListAll.add(_avp);
            com_obviro_broadscope_polling_PollingAttributeSeriesAttribListSelectAll =
                    "Select " + _oidCol;

            // Fill AttribList
            com_obviro_broadscope_polling_PollingAttributeSeriesAttribList = new ArrayList(7);
            _avp = new OWAttributeValuePair("ow_attrdefoid", "VARCHAR");
            com_obviro_broadscope_polling_PollingAttributeSeriesAttribList.add(_avp);
            _avp = new OWAttributeValuePair("ow_attrseriesid", "INT");
            com_obviro_broadscope_polling_PollingAttributeSeriesAttribList.add(_avp);
            _avp = new OWAttributeValuePair("ow_seriesname", "VARCHAR");
            com_obviro_broadscope_polling_PollingAttributeSeriesAttribList.add(_avp);
            // Starts with a comma so it can follow the OID column in the full select, or follow
            // whatever column a caller puts before it when the non-entry fragment is used.
            com_obviro_broadscope_polling_PollingAttributeSeriesAttribListSelect =
                    ", ow_attrdefoid, ow_attrseriesid, ow_seriesname";

            com_obviro_broadscope_polling_PollingAttributeSeriesAttribListAll.addAll(
                    com_obviro_broadscope_polling_PollingAttributeSeriesAttribList);
            com_obviro_broadscope_polling_PollingAttributeSeriesAttribListSelectAll +=
                    com_obviro_broadscope_polling_PollingAttributeSeriesAttribListSelect;

            StringBuffer _blankBuf = new StringBuffer(200);

            com_obviro_broadscope_polling_PollingAttributeSeriesAttribListSelectAll +=
                    _blankBuf.toString();
            // The common columns follow the series columns, which is the position where
            // createObject hands the row to setCommonAttribsIntoOWBean.
            com_obviro_broadscope_polling_PollingAttributeSeriesAttribListAll.addAll(
                    commonAttribList);
            // The full select ends in " from " with no table name after it.
            com_obviro_broadscope_polling_PollingAttributeSeriesAttribListSelectAll +=
                    (commonAttribListForSelect + " from ");

            StringBuffer _insBuf = new StringBuffer(500);
            StringBuffer _updBuf = new StringBuffer(500);

            _insBuf.append("Insert into ");
            _insBuf.append(tableName);
            _insBuf.append("(");

            _updBuf.append("Update ");
            _updBuf.append(tableName);
            _updBuf.append(" Set ");

            // These two names are left out of the SET clause. The OID is bound in the WHERE clause
            // instead, and the seq column is never assigned by the update.
            String _seqAttribName = "pmattributeseries_seq";
            String _oidAttribName = "pmattributeseries_oid";

            boolean _first = true;
            boolean _addSeparator = false;

            // A single pass builds the insert column list from every column and the update SET
            // list from every column except the seq and oid columns.
            Iterator _it = com_obviro_broadscope_polling_PollingAttributeSeriesAttribListAll.iterator();
            while (_it.hasNext()) {
                if (_first) {
                    _first = false;
                } else {
                    _insBuf.append(", ");
                }

                _avp = (OWAttributeValuePair) _it.next();
                _insBuf.append(_avp.getAttributeName());

                // A separate _addSeparator flag is needed because the first column in the list is
                // the OID, which the update skips. Reusing _first would leave a leading ", " after
                // "Set ".
                if (!_avp.getAttributeName().equals(_seqAttribName)
                        && !_avp.getAttributeName().equals(_oidAttribName)) {
                    if (_addSeparator) {
                        _updBuf.append(", ");
                    } else {
                        _addSeparator = true;
                    }

                    _updBuf.append(_avp.getAttributeName());
                    _updBuf.append(" = ?");
                }
            }

            _insBuf.append(") values (");

            _first = true;
            // Adds one placeholder per column in the full list, so the insert always has as many
            // "?" as column names. For example, 4 own columns plus 6 common ones give 10
            // placeholders.
            for (int i = 0; i < com_obviro_broadscope_polling_PollingAttributeSeriesAttribListAll.size(); i++) {
                if (_first) {
                    _first = false;
                } else {
                    _insBuf.append(", ");
                }

                _insBuf.append("?");
            }

            _insBuf.append(")");

            // Builds "pmattributeseries_oid" from the table name, which is the same name as the
            // first column in the full list.
            _updBuf.append(" where ");
            _updBuf.append(tableName);
            _updBuf.append("_oid = ?");

            com_obviro_broadscope_polling_PollingAttributeSeriesInsertStatement =
                    _insBuf.toString();
            com_obviro_broadscope_polling_PollingAttributeSeriesUpdateStatement =
                    _updBuf.toString();

            // The flag is set only after every string has been assigned. The unlocked flag checks
            // in the getters then see true only once the statements exist.
            com_obviro_broadscope_polling_PollingAttributeSeriesStaticSQLInitFlag = Boolean.TRUE;
        }
    }

    public String getJDBCTableName() {
        return tableName;
    }

    public String getJDBCCollTableName() {
        return collTableName;
    }

    /**
     * Appends this table to the superclass's list, or to a new list if the superclass returns
     * null, so the result always ends with pmattributeseries.
     */
    public ArrayList getJDBCTableNames() {

        ArrayList _superList = super.getJDBCTableNames();

        if (_superList == null) {
            _superList = new ArrayList();
        }

        _superList.add(tableName);

        return _superList;
    }

    public boolean isAbstract() {
        return abstractClass;
    }

    public boolean isNoTableClass() {
        return false;
    }

    public boolean isBOMCompatible() {
        return false;
    }

    public int getTableType() {
        return tableType;
    }

    /**
     * Turns the current result-set row into a bean. pPos is the column just before this class's
     * columns, and each read increments it first. When pRtnObj is false, only column 1 is read, as
     * an OID. For an entry row with pPos 0, the OID is column 1, the attribute-definition OID
     * column 2, the series ID column 3 and the series name column 4. The common attributes are
     * then read from pPos 4 onward. A non-entry row has no OID column, so its series columns start
     * one position earlier.
     */
    public Object createObject(Connection pConn, IOWBean pOWBean, ResultSet pRS, int pPos,
                               boolean pRtnObj, ArrayList pToBeRetrieved, boolean pIsEntry)
            throws Exception {
        if (!pRtnObj) {
            return new OWOID(pRS.getString(1));
        }

        PollingAttributeSeries _aBean = null;

        // A bean passed in by the caller is filled in place; otherwise a new
        // PollingAttributeSeries is created reflectively by class name.
        if (pOWBean == null) {
            _aBean = (PollingAttributeSeries) OWUtility.newInstance(
                    "com.obviro.broadscope.polling.PollingAttributeSeries");
        } else {
            _aBean = (PollingAttributeSeries) pOWBean;
        }

        String _tmpStr = null;
        String _oid = null;

        if (pIsEntry) {
            collTypes = null;

            // Marks the bean as already holding its data before the fields are set from the row.
            _aBean.setNeedsData(this, false);
            pPos++;
            _oid = pRS.getString(pPos);

            // The handle is set from the row only when the bean has none, so a bean passed in
            // keeps the handle it already has.
            if (_aBean.getHandle(true) == null) {
                _aBean.setHandle(this, new OWOID(_oid));
            }
        }

        pPos++;
        // The false argument is passed to each setter as the row is copied into the bean.
        _aBean.setAttrDefOID(pRS.getString(pPos), false, this);
        pPos++;
        _aBean.setAttrSeriesID(pRS.getInt(pPos), false, this);
        pPos++;
        _aBean.setSeriesName(pRS.getString(pPos), false, this);

        // Receives pPos pointing at the series-name column, so the common attributes are read from
        // the columns that follow it.
        setCommonAttribsIntoOWBean(pRS, (IOWBean) _aBean, pPos);

        if (pIsEntry) {
            collTypes = null;

            // Once all fields are loaded, a keyed bean has its key refreshed, and the bean is
            // marked as not new. setParms then treats a later save as an update rather than an
            // insert.
            if (_aBean.isKeyed()) {
                _aBean.updateKEY();
            }

            _aBean.setNewInstance(this, false);
        }

        return _aBean;
    }

    /**
     * Ignores the bean and the buffer and returns the shared insert text, building it first if
     * needed. The same text therefore serves every bean of this class.
     */
    public String prepareInsertStatement(IOWBean pOWBean, StringBuffer pBuffer, boolean pIsEntry)
            throws SQLException, Exception {
        if (!com_obviro_broadscope_polling_PollingAttributeSeriesStaticSQLInitFlag) {
            initClassStaticSQL();
        }

        return com_obviro_broadscope_polling_PollingAttributeSeriesInsertStatement;
    }

    /**
     * Returns the shared update text. Its trailing "where ... = ?" expects setParms to bind the
     * OID last.
     */
    public String prepareUpdateStatement(IOWBean pOWBean, StringBuffer pBuffer, boolean pIsEntry)
            throws SQLException, Exception {
        if (!com_obviro_broadscope_polling_PollingAttributeSeriesStaticSQLInitFlag) {
            initClassStaticSQL();
        }

        return com_obviro_broadscope_polling_PollingAttributeSeriesUpdateStatement;
    }

    /**
     * Binds the bean's values into the statement. pCount is the last index already used, and the
     * method returns the last index it used. The binding order must match the column order of the
     * insert or update text. For an entry bean that is new, binding starts at pCount+1 with the
     * OID, then the three series values, then the common values. For an existing entry, the three
     * series values are followed by the common update values and finally the OID for the WHERE
     * clause.
     */
    public int setParms(Connection pConn, IOWBean pOWBean, PreparedStatement pStatement, Date pDate,
                       String pUserID, String pSessionID, boolean pIsEntry, int pCount,
                       Map pBindObjects, Statement pState, StringBuffer pParmBuffer)
            throws SQLException, Exception {
        int _count = pCount;
        OWJDBCTreeMapNode _mapNode = null;

        PollingAttributeSeries _aBean = (PollingAttributeSeries) pOWBean;

        if (pIsEntry) {
            if (_aBean.isNewInstance()) {
                _count++;
                // The OID is bound only for new instances, because it is the first insert column
                // and the update's SET list leaves it out.
                pStatement.setString(_count, _aBean.getHandle().getOID());
            }

            // On entry rows, the bean's binary, vector-entry and hashtable-entry flags are cleared
            // before any values are bound.
            _aBean.setBinary(false, this);
            _aBean.setOWVectorEntry(false, this);
            _aBean.setOWHashtableEntry(false, this);
        }

        _count++;
        // Strings longer than 100 characters are cut to their first 100, matching the limits in
        // the max-length map. For example, a 150-character value is bound as characters 0 to 99. A
        // null value is bound as-is.
        if (_aBean.getAttrDefOID() != null && _aBean.getAttrDefOID().length() > 100) {
            pStatement.setString(_count, _aBean.getAttrDefOID().substring(0, 100));
        } else {
            pStatement.setString(_count, _aBean.getAttrDefOID());
        }
        _count++;
        // The series ID is bound as a primitive int, so it never binds as SQL NULL.
        pStatement.setInt(_count, _aBean.getAttrSeriesID());
        _count++;
        if (_aBean.getSeriesName() != null && _aBean.getSeriesName().length() > 100) {
            pStatement.setString(_count, _aBean.getSeriesName().substring(0, 100));
        } else {
            pStatement.setString(_count, _aBean.getSeriesName());
        }

        if (pIsEntry) {
            // The common values are bound in either the insert layout or the update layout, chosen
            // by whether the bean is still new.
            if (pOWBean.isNewInstance()) {
                _count = setCommonAttribsIntoPreparedSQL(_aBean, pStatement, pDate, pUserID, pSessionID,
                        _count, pBindObjects, pParmBuffer);
            } else {
                _count = setCommonAttribsForPreparedUpdateSQL(_aBean, pStatement, pDate, pUserID,
                        pSessionID, _count, pBindObjects, pParmBuffer);
                _count++;
                // The last placeholder of the update is the WHERE OID, so it is bound after all
                // SET values.
                pStatement.setString(_count, _aBean.getHandle().getOID());
            }
        }

        return _count;
    }

    /**
     * Reports whether this class's statics are built. initClassStaticSQL calls the superclass
     * version of this check so that the base setup runs first.
     */
    public boolean isClassStaticInitialized() {
        return com_obviro_broadscope_polling_PollingAttributeSeriesStaticSQLInitFlag;
    }

    /**
     * With pEntry set, returns the full list (OID, series columns and common columns); otherwise
     * it returns only the three series columns. Callers receive the shared static list itself.
     */
    public ArrayList getAttribList(boolean pEntry) {
        if (!com_obviro_broadscope_polling_PollingAttributeSeriesStaticSQLInitFlag) {
            initClassStaticSQL();
        }

        if (pEntry) {
            return com_obviro_broadscope_polling_PollingAttributeSeriesAttribListAll;
        } else {
            return com_obviro_broadscope_polling_PollingAttributeSeriesAttribList;
        }
    }

    /**
     * Gives the size of the list getAttribList would return. Without pEntry this is always 3; with
     * pEntry it is 4 plus the number of common columns.
     */
    public int getAttribsCount(boolean pEntry) {
        if (!com_obviro_broadscope_polling_PollingAttributeSeriesStaticSQLInitFlag) {
            initClassStaticSQL();
        }

        if (pEntry) {
            return com_obviro_broadscope_polling_PollingAttributeSeriesAttribListAll.size();
        } else {
            return com_obviro_broadscope_polling_PollingAttributeSeriesAttribList.size();
        }
    }

    /**
     * Returns the full select text ending in " from " for entries, or the comma-led three-column
     * fragment otherwise.
     */
    public String getAttribListForSelect(boolean pEntry) {
        if (!com_obviro_broadscope_polling_PollingAttributeSeriesStaticSQLInitFlag) {
            initClassStaticSQL();
        }

        if (pEntry) {
            return com_obviro_broadscope_polling_PollingAttributeSeriesAttribListSelectAll;
        } else {
            return com_obviro_broadscope_polling_PollingAttributeSeriesAttribListSelect;
        }
    }

    /**
     * This class adds no encrypted columns of its own. It copies the superclass's list on the
     * first call and returns that cached copy afterwards.
     */
    public ArrayList getEncryptedAttribList() {
        if (com_obviro_broadscope_polling_PollingAttributeSeriesEncAttribList == null) {
            ArrayList _encList = new ArrayList(10);

            _encList.addAll(super.getEncryptedAttribList());
            com_obviro_broadscope_polling_PollingAttributeSeriesEncAttribList = _encList;
        }

        return com_obviro_broadscope_polling_PollingAttributeSeriesEncAttribList;
    }

    /**
     * Fills the per-attribute length limits once. The early return relies on the map being
     * non-empty after the first fill.
     */
    public static void initMaxLenMap() {
        if (
                mlMapcom_dorado_broadscope_polling_PollingAttributeSeries.size() > 0) {
            return;
        }

        synchronized (
                mlMapcom_dorado_broadscope_polling_PollingAttributeSeries) {
            // The MAX_LEN_MAP_DUMMY entry keeps the map non-empty even if no real limits were
            // added, so the size checks here and in getMaxLenByAttrib count it as filled.
            mlMapcom_dorado_broadscope_polling_PollingAttributeSeries.put(MAX_LEN_MAP_DUMMY,
                    new Integer(0));

            // Keys are bean property names, not column names, and the 100-character limits match
            // the truncation in setParms.
            mlMapcom_dorado_broadscope_polling_PollingAttributeSeries.put("AttrDefOID",
                    new Integer(100));
            mlMapcom_dorado_broadscope_polling_PollingAttributeSeries.put("SeriesName",
                    new Integer(100));

        }
    }

    /**
     * Looks the name up in this class's map and defers to the superclass for anything not listed.
     * A lookup of "AttrSeriesID", for example, returns the superclass's answer.
     */
    protected int getMaxLenByAttrib(String pName) {
        if (mlMapcom_dorado_broadscope_polling_PollingAttributeSeries.size() == 0) {
            initMaxLenMap();
        }

        Object _maxLen =
                mlMapcom_dorado_broadscope_polling_PollingAttributeSeries.get(pName);

        if (_maxLen == null) {
            return super.getMaxLenByAttrib(pName);
        } else {
            return ((Integer) _maxLen).intValue();
        }
    }

    /**
     * Each SQL getter from here on follows the same pattern. On the first call it builds the text
     * with the matching base-class create method and stores it in a static field, and later calls
     * return the stored string. A null from the create method is not stored, so it is requested
     * again on the next call.
     */
    protected String getLockByTableSQLUseOID() {
        if (com_obviro_broadscope_polling_PollingAttributeSeriesLockSQLUseOID == null) {
            com_obviro_broadscope_polling_PollingAttributeSeriesLockSQLUseOID =
                    createLockByTableSQLUseOID();
        }

        return com_obviro_broadscope_polling_PollingAttributeSeriesLockSQLUseOID;
    }

    protected String getLockByTableSQLUseIN() {

        if (com_obviro_broadscope_polling_PollingAttributeSeriesLockSQLUseIn == null) {
            com_obviro_broadscope_polling_PollingAttributeSeriesLockSQLUseIn =
                    createLockByTableSQLUseIN();
        }

        return com_obviro_broadscope_polling_PollingAttributeSeriesLockSQLUseIn;
    }

    protected String getLockByTableSQLUseChunk() {

        if (com_obviro_broadscope_polling_PollingAttributeSeriesLockSQLUseChunk == null) {
            com_obviro_broadscope_polling_PollingAttributeSeriesLockSQLUseChunk =
                    createLockByTableSQLUseChunk();
        }

        return com_obviro_broadscope_polling_PollingAttributeSeriesLockSQLUseChunk;
    }

    protected String getUnLockByTableSQLUseOID() {
        if (com_obviro_broadscope_polling_PollingAttributeSeriesUnlockSQLUseOID == null) {
            com_obviro_broadscope_polling_PollingAttributeSeriesUnlockSQLUseOID =
                    createUnLockByTableSQLUseOID();
        }
        return com_obviro_broadscope_polling_PollingAttributeSeriesUnlockSQLUseOID;
    }


    protected String getUnLockByTableSQLUseIN() {

        if (com_obviro_broadscope_polling_PollingAttributeSeriesUnlockSQLUseIN == null) {
            com_obviro_broadscope_polling_PollingAttributeSeriesUnlockSQLUseIN =
                    createUnLockByTableSQLUseIN();
        }

        return com_obviro_broadscope_polling_PollingAttributeSeriesUnlockSQLUseIN;
    }

    protected String getUnLockByTableSQLUseChunk() {


        if (com_obviro_broadscope_polling_PollingAttributeSeriesUnlockSQLUseChunk == null) {
            com_obviro_broadscope_polling_PollingAttributeSeriesUnlockSQLUseChunk =
                    createUnLockByTableSQLUseChunk();
        }

        return com_obviro_broadscope_polling_PollingAttributeSeriesUnlockSQLUseChunk;
    }

    /**
     * The delete statements come in the same three forms as lock and unlock: by single OID, by IN
     * list and by chunk. Each form is cached in its own field.
     */
    protected String getDeleteByTableSQLUseOID() {
        if (com_obviro_broadscope_polling_PollingAttributeSeriesDeleteSQLUseOID == null) {
            com_obviro_broadscope_polling_PollingAttributeSeriesDeleteSQLUseOID =
                    createDeleteByTableSQLUseOID();
        }

        return com_obviro_broadscope_polling_PollingAttributeSeriesDeleteSQLUseOID;
    }

    protected String getDeleteByTableSQLUseIN() {
        if (com_obviro_broadscope_polling_PollingAttributeSeriesDeleteSQLUseIN == null) {
            com_obviro_broadscope_polling_PollingAttributeSeriesDeleteSQLUseIN =
                    createDeleteByTableSQLUseIN();
        }

        return com_obviro_broadscope_polling_PollingAttributeSeriesDeleteSQLUseIN;
    }

    protected String getDeleteByTableSQLUseChunk() {
        if (com_obviro_broadscope_polling_PollingAttributeSeriesDeleteSQLUseChunk == null) {
            com_obviro_broadscope_polling_PollingAttributeSeriesDeleteSQLUseChunk =
                    createDeleteByTableSQLUseChunk();
        }

        return com_obviro_broadscope_polling_PollingAttributeSeriesDeleteSQLUseChunk;
    }

    /**
     * The select-for-update texts cover OID, IN-list, chunk and key lookups, and each is built
     * lazily on its first request.
     */
    protected String getSelForUpdByTblUseOIDSQL() {
        if (com_obviro_broadscope_polling_PollingAttributeSeriesSelForUpdUseOID == null) {
            com_obviro_broadscope_polling_PollingAttributeSeriesSelForUpdUseOID =
                    createSelForUpdByTblUseOIDSQL();
        }

        return com_obviro_broadscope_polling_PollingAttributeSeriesSelForUpdUseOID;
    }

    protected String getSelForUpdByTblUseINSQL() {
        if (com_obviro_broadscope_polling_PollingAttributeSeriesSelForUpdUseIN == null) {
            com_obviro_broadscope_polling_PollingAttributeSeriesSelForUpdUseIN =
                    createSelForUpdByTblUseINSQL();
        }

        return com_obviro_broadscope_polling_PollingAttributeSeriesSelForUpdUseIN;
    }

    protected String getSelForUpdByTblUseChunkSQL() {
        if (com_obviro_broadscope_polling_PollingAttributeSeriesSelForUpdUseChunk == null) {
            com_obviro_broadscope_polling_PollingAttributeSeriesSelForUpdUseChunk =
                    createSelForUpdByTblUseChunkSQL();
        }

        return com_obviro_broadscope_polling_PollingAttributeSeriesSelForUpdUseChunk;
    }


    protected String getSelForUpdByTblUseKeySQL() {
        if (com_obviro_broadscope_polling_PollingAttributeSeriesSelForUpdUseKey == null) {
            com_obviro_broadscope_polling_PollingAttributeSeriesSelForUpdUseKey =
                    createSelForUpdByTblUseKeySQL();
        }

        return com_obviro_broadscope_polling_PollingAttributeSeriesSelForUpdUseKey;
    }

    /**
     * A full-column query and an OID-only query are cached separately. The same pairing is used
     * for the key, single-OID and class queries below.
     */
    protected String getSqlForQueryByOIDsInBatchOf100() {
        if (com_obviro_broadscope_polling_PollingAttributeSeriesSqlForQbOIDs == null) {
            com_obviro_broadscope_polling_PollingAttributeSeriesSqlForQbOIDs =
                    createSqlForQueryByOIDsInBatchOf100();
        }

        return com_obviro_broadscope_polling_PollingAttributeSeriesSqlForQbOIDs;
    }

    protected String getOIDSqlForQueryByOIDsInBatchOf100() {
        if (com_obviro_broadscope_polling_PollingAttributeSeriesOidOnlySqlForQbOIDs == null) {
            com_obviro_broadscope_polling_PollingAttributeSeriesOidOnlySqlForQbOIDs =
                    createOIDSqlForQueryByOIDsInBatchOf100();
        }

        return com_obviro_broadscope_polling_PollingAttributeSeriesOidOnlySqlForQbOIDs;
    }

    protected String getSqlForQueryByKey() {
        if (com_obviro_broadscope_polling_PollingAttributeSeriesSqlForQbKey == null) {
            com_obviro_broadscope_polling_PollingAttributeSeriesSqlForQbKey =
                    createSqlForQueryByKey();
        }

        return com_obviro_broadscope_polling_PollingAttributeSeriesSqlForQbKey;
    }

    protected String getOidOnlySqlForQueryByKey() {
        if (com_obviro_broadscope_polling_PollingAttributeSeriesOidOnlySqlForQbKey == null) {
            com_obviro_broadscope_polling_PollingAttributeSeriesOidOnlySqlForQbKey =
                    createOidOnlySqlForQueryByKey();
        }

        return com_obviro_broadscope_polling_PollingAttributeSeriesOidOnlySqlForQbKey;
    }

    protected String getSqlForQueryByOID() {
        if (com_obviro_broadscope_polling_PollingAttributeSeriesSqlForQbOID == null) {
            com_obviro_broadscope_polling_PollingAttributeSeriesSqlForQbOID =
                    createSqlForQueryByOID();
        }

        return com_obviro_broadscope_polling_PollingAttributeSeriesSqlForQbOID;
    }

    protected String getOidOnlySqlForQueryByOID() {
        if (com_obviro_broadscope_polling_PollingAttributeSeriesOidOnlySqlForQbOID == null) {
            com_obviro_broadscope_polling_PollingAttributeSeriesOidOnlySqlForQbOID =
                    createOidOnlySqlForQueryByOID();
        }

        return com_obviro_broadscope_polling_PollingAttributeSeriesOidOnlySqlForQbOID;
    }

    /**
     * The class queries come in two forms, the plain one and the WOMax one, each with its own
     * OID-only counterpart, which gives four separate cached strings.
     */
    protected String getSqlForQueryByClass() {
        if (com_obviro_broadscope_polling_PollingAttributeSeriesSqlForQbClass == null) {
            com_obviro_broadscope_polling_PollingAttributeSeriesSqlForQbClass =
                    createSqlForQueryByClass();
        }

        return com_obviro_broadscope_polling_PollingAttributeSeriesSqlForQbClass;
    }

    protected String getSqlForQueryByClassWOMax() {
        if (com_obviro_broadscope_polling_PollingAttributeSeriesSqlForQbClassWOMax == null) {
            com_obviro_broadscope_polling_PollingAttributeSeriesSqlForQbClassWOMax =
                    createSqlForQueryByClassWOMax();
        }

        return com_obviro_broadscope_polling_PollingAttributeSeriesSqlForQbClassWOMax;
    }

    protected String getOidOnlySqlForQueryByClass() {
        if (com_obviro_broadscope_polling_PollingAttributeSeriesOidOnlySqlForQbClass == null) {
            com_obviro_broadscope_polling_PollingAttributeSeriesOidOnlySqlForQbClass =
                    createOidOnlySqlForQueryByClass();
        }

        return com_obviro_broadscope_polling_PollingAttributeSeriesOidOnlySqlForQbClass;
    }

    protected String getOidOnlySqlForQueryByClassWOMax() {
        if (com_obviro_broadscope_polling_PollingAttributeSeriesOidOnlySqlForQbClassWOMax == null) {
            com_obviro_broadscope_polling_PollingAttributeSeriesOidOnlySqlForQbClassWOMax =
                    createOidOnlySqlForQueryByClassWOMax();
        }

        return com_obviro_broadscope_polling_PollingAttributeSeriesOidOnlySqlForQbClassWOMax;
    }

    /**
     * The singular and plural dangling-bean checks are built by different create methods and
     * cached in separate fields.
     */
    protected String getCheckDanglingBeanSql() {
        if (com_obviro_broadscope_polling_PollingAttributeSeriesCheckDanglingBeanSql == null) {
            com_obviro_broadscope_polling_PollingAttributeSeriesCheckDanglingBeanSql =
                    createCheckDanglingBeanSql();
        }

        return com_obviro_broadscope_polling_PollingAttributeSeriesCheckDanglingBeanSql;
    }

    protected String getCheckDanglingBeansSql() {
        if (com_obviro_broadscope_polling_PollingAttributeSeriesCheckDanglingBeansSql == null) {
            com_obviro_broadscope_polling_PollingAttributeSeriesCheckDanglingBeansSql =
                    createCheckDanglingBeansSql();
        }

        return com_obviro_broadscope_polling_PollingAttributeSeriesCheckDanglingBeansSql;
    }

    /**
     * Declares a single index, pmattributeseries_1, over the attrdefoid and seriesname columns,
     * with its flag set to true. A new list is built on each call.
     */
    public List<OWJDBCIndexEntry> getIndexEntries() {
        List<OWJDBCIndexEntry> _entries = new ArrayList<OWJDBCIndexEntry>();
        _entries.add(
                new OWJDBCIndexEntry("pmattributeseries_1", true, "attrdefoid,seriesname", null,
                        null, null));
        return _entries;
    }

    /**
     * Returned by isAbstract, so this helper reports a concrete class.
     */
    public static final boolean abstractClass = false;

    /**
     * Returned unchanged by getTableType.
     */
    public static final int tableType = 16;
    private String wscom_dorado_broadscope_polling_PollingAttributeSeries = null;
    /**
     * Starts as FALSE and is set to TRUE only at the end of initClassStaticSQL. The same field is
     * also the monitor initClassStaticSQL locks on.
     */
    private static Boolean com_obviro_broadscope_polling_PollingAttributeSeriesStaticSQLInitFlag =
            Boolean.FALSE;
    /**
     * Maps property names to maximum lengths and stays empty until initMaxLenMap first runs.
     */
    private static TreeMap mlMapcom_dorado_broadscope_polling_PollingAttributeSeries =
            new TreeMap();

    /**
     * The table name is used in the insert, update and WHERE text and in getJDBCTableNames.
     */
    public static final String tableName = "pmattributeseries";
    public static final String originalTableName = "pmattributeseries";
    /**
     * Returned by getJDBCCollTableName.
     */
    public static final String collTableName = "pmattributeseries_c";
    /**
     * Declared volatile. It is null until the first call of getEncryptedAttribList.
     */
    protected static volatile ArrayList com_obviro_broadscope_polling_PollingAttributeSeriesEncAttribList =
            null;
    /**
     * This field and the select, insert and update fields after it are null until
     * initClassStaticSQL runs. The public getters build them on demand before returning them.
     */
    public static ArrayList com_obviro_broadscope_polling_PollingAttributeSeriesAttribList =
            null;
    public static ArrayList com_obviro_broadscope_polling_PollingAttributeSeriesAttribListAll =
            null;
    public static String com_obviro_broadscope_polling_PollingAttributeSeriesAttribListSelect =
            null;
    public static String com_obviro_broadscope_polling_PollingAttributeSeriesAttribListSelectAll =
            null;
    public static String com_obviro_broadscope_polling_PollingAttributeSeriesInsertStatement =
            null;
    public static String com_obviro_broadscope_polling_PollingAttributeSeriesUpdateStatement =
            null;
    /**
     * The lock, unlock, delete, select-for-update and query caches from here to the end of the
     * fields start as null. Each is filled by its getter on first use.
     */
    private static String com_obviro_broadscope_polling_PollingAttributeSeriesLockSQLUseOID =
            null;
    private static String com_obviro_broadscope_polling_PollingAttributeSeriesLockSQLUseIn =
            null;
    private static String com_obviro_broadscope_polling_PollingAttributeSeriesLockSQLUseChunk =
            null;
    private static String com_obviro_broadscope_polling_PollingAttributeSeriesUnlockSQLUseOID =
            null;
    private static String com_obviro_broadscope_polling_PollingAttributeSeriesUnlockSQLUseIN =
            null;
    private static String com_obviro_broadscope_polling_PollingAttributeSeriesUnlockSQLUseChunk =
            null;
    private static String com_obviro_broadscope_polling_PollingAttributeSeriesDeleteSQLUseOID =
            null;
    private static String com_obviro_broadscope_polling_PollingAttributeSeriesDeleteSQLUseIN =
            null;
    private static String com_obviro_broadscope_polling_PollingAttributeSeriesDeleteSQLUseChunk =
            null;
    private static String com_obviro_broadscope_polling_PollingAttributeSeriesSelForUpdUseOID =
            null;
    private static String com_obviro_broadscope_polling_PollingAttributeSeriesSelForUpdUseKey =
            null;
    private static String
            com_obviro_broadscope_polling_PollingAttributeSeriesSelForUpdUseKeyAck =
            null;
    private static String com_obviro_broadscope_polling_PollingAttributeSeriesSelForUpdUseIN =
            null;
    private static String com_obviro_broadscope_polling_PollingAttributeSeriesSelForUpdUseChunk =
            null;
    private static String com_obviro_broadscope_polling_PollingAttributeSeriesSqlForQbOIDs =
            null;
    private static String
            com_obviro_broadscope_polling_PollingAttributeSeriesOidOnlySqlForQbOIDs =
            null;
    private static String com_obviro_broadscope_polling_PollingAttributeSeriesSqlForQbKey = null;
    private static String
            com_obviro_broadscope_polling_PollingAttributeSeriesOidOnlySqlForQbKey =
            null;
    private static String com_obviro_broadscope_polling_PollingAttributeSeriesSqlForQbOID = null;
    private static String
            com_obviro_broadscope_polling_PollingAttributeSeriesOidOnlySqlForQbOID =
            null;
    private static String com_obviro_broadscope_polling_PollingAttributeSeriesSqlForQbClass =
            null;
    private static String
            com_obviro_broadscope_polling_PollingAttributeSeriesOidOnlySqlForQbClass =
            null;
    private static String
            com_obviro_broadscope_polling_PollingAttributeSeriesSqlForQbClassWOMax =
            null;
    private static String
            com_obviro_broadscope_polling_PollingAttributeSeriesOidOnlySqlForQbClassWOMax =
            null;
    private static String
            com_obviro_broadscope_polling_PollingAttributeSeriesCheckDanglingBeanSql =
            null;
    private static String
            com_obviro_broadscope_polling_PollingAttributeSeriesCheckDanglingBeansSql =
            null;

    /**
     * Returns the same value as tableName.
     */
    public String getOriginalTableName() {
        return originalTableName;
    }

    /**
     * Always false for this class.
     */
    public boolean isTableNameOverridden() {
        return false;
    }
}
