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
 * The JDBCHelper implementation class that generates JDBC statements for saving and retrieving MonitorEquipState
 * instances to and from the pmmonitorequipstatetbl table. The generated SQL statements are cached in static fields.
 */
public class MonitorEquipStateJDBCHelper extends OWBaseJDBCHelper implements IOWCustomJDBCHelper70 {

   /**
    * The Boolean holding "is-abstract" flag.
    */
   public final static boolean abstractClass = false;

   /**
    * The int value holding Bean native Table Type.
    */
   public final static int tableType = 1;

   /**
    * The String holding the JDBC Table name into which we save beans of this class.
    */
   public static final String tableName = "pmmonitorequipstatetbl";

   /**
    * The String holding the original JDBC Table name into which we save beans of this class.
    */
   public static final String originalTableName = "pmmonitorequipstatetbl";

   /*
    * Table name for the collection table of this bean
    */
   public static final String collTableName = "pmmonitorequipstatetbl_c";

   /** temp variable for HandleTruncation storage */
   private String truncatedValue = null;

   // Map of max lengths for string attributes
   private static TreeMap maxLenMap = new TreeMap();

   /** Boolean implementing flag to know if static SQL has been initialized. */
   private static Boolean staticSQLInitFlag = Boolean.FALSE;

   // static SQLs
   protected static volatile ArrayList com_obviro_broadscope_monitor_MonitorEquipStateEncAttribList = null;
   protected static ArrayList com_obviro_broadscope_monitor_MonitorEquipStateAttribList = null;
   protected static ArrayList com_obviro_broadscope_monitor_MonitorEquipStateAttribListAll = null;
   protected static String com_obviro_broadscope_monitor_MonitorEquipStateAttribListSelect = null;
   protected static String com_obviro_broadscope_monitor_MonitorEquipStateAttribListSelectAll = null;
   protected static String com_obviro_broadscope_monitor_MonitorEquipStateInsertStatement = null;
   protected static String com_obviro_broadscope_monitor_MonitorEquipStateUpdateStatement = null;
   private static String lockSqlUseOid = null;
   private static String lockSqlUseIn = null;
   private static String lockSqlUseChunk = null;
   private static String unlockSqlUseOid = null;
   private static String unlockSqlUseIn = null;
   private static String unlockSqlUseChunk = null;
   private static String deleteSqlUseOid = null;
   private static String deleteSqlUseIn = null;
   private static String deleteSqlUseChunk = null;

   // select for update sqls for this class
   private static String selForUpdUseOid = null;
   private static String selForUpdUseKey = null;
   private static String selForUpdUseKeyAck = null;
   private static String selForUpdUseIn = null;
   private static String selForUpdUseChunk = null;

   // Query SQL used by query by OIDs in batch of 100.
   private static String sqlForQbOids = null;

   // OID only SQL used by query by OIDs in batch of 100, used by entry beans.
   private static String oidOnlySqlForQbOids = null;

   // Query SQL used by query by Key
   private static String sqlForQbKey = null;

   // OID only SQL used by query by Key, used by entry beans.
   private static String oidOnlySqlForQbKey = null;

   // Query SQL used by Query by OID
   private static String sqlForQbOid = null;

   // OID only SQL used by query by OID, used by entry beans.
   private static String oidOnlySqlForQbOid = null;

   // Query SQL used by Query by Class
   private static String sqlForQbClass = null;

   // OID only SQL used by query by Class, used by entry beans.
   private static String oidOnlySqlForQbClass = null;

   // Query SQL used by Query by Class, Without MaxRows
   private static String sqlForQbClassWoMax = null;

   // OID only SQL used by query by Class, used by entry beans Without MaxRows
   private static String oidOnlySqlForQbClassWoMax = null;
   private static String checkDanglingBeanSql = null;
   private static String checkDanglingBeansSql = null;

   /**
    * The default constructor creates an instance using the default locking type (768).
    */
   public MonitorEquipStateJDBCHelper() {
      this(768);
   }

   /**
    * The constructor with autoInit attribute.
    * @param autoInit The boolean value indicating to auto-initialize static SQLs
    */
   public MonitorEquipStateJDBCHelper(boolean autoInit) {
      super(autoInit);
   }

   /**
    * This constructor will pass the metadata related locking attribute to the super.
    * @param lockingAttrVal The int locking attribute value from metadata
    */
   public MonitorEquipStateJDBCHelper(int lockingAttrVal) {
      super(lockingAttrVal);

      // Default the base table name to this class's table
      if (baseJDBCTableName == null)
         baseJDBCTableName = "pmmonitorequipstatetbl";
   }

   /**
    * This method will build/initialize all our static SQL attribute variables. It does its work only once.
    */
   protected synchronized void initClassStaticSQL() {
      // The flag is checked again under the lock, so the statements are built only once even if
      // several callers arrive before initialization finishes.
      synchronized (staticSQLInitFlag) {
         if (staticSQLInitFlag.booleanValue())
            return;

         // The superclass static SQL must be built first, because commonAttribList and
         // commonAttribListForSelect are read from it below.
         if (!super.isClassStaticInitialized())
            super.initClassStaticSQL();

         OWAttributeValuePair _avp = null;

         // All four shared results are reset before building, so each append below starts from an
         // empty value.
         com_obviro_broadscope_monitor_MonitorEquipStateAttribListAll = new ArrayList(0);
         com_obviro_broadscope_monitor_MonitorEquipStateAttribListSelectAll = "";
         com_obviro_broadscope_monitor_MonitorEquipStateInsertStatement = "";
         com_obviro_broadscope_monitor_MonitorEquipStateUpdateStatement = "";

         // The OID column is placed first in the entry list and the entry select. createObject
         // reads it from the first column of entry rows, and setParms binds it as the first insert
         // value.
         String _oidCol = "pmmonitorequipstatetbl_oid";
         _avp = new OWAttributeValuePair(_oidCol, "VARCHAR2");
         com_obviro_broadscope_monitor_MonitorEquipStateAttribListAll.add(_avp);
         com_obviro_broadscope_monitor_MonitorEquipStateAttribListSelectAll = "Select " + _oidCol;

         // build the attribList
         com_obviro_broadscope_monitor_MonitorEquipStateAttribList = new ArrayList(26);
         _avp = new OWAttributeValuePair("ow_agentreachability", "NUMBER");
         com_obviro_broadscope_monitor_MonitorEquipStateAttribList.add(_avp);

         _avp = new OWAttributeValuePair("ow_available", "NUMBER");
         com_obviro_broadscope_monitor_MonitorEquipStateAttribList.add(_avp);

         _avp = new OWAttributeValuePair("ow_deployedpartition", "VARCHAR2");
         com_obviro_broadscope_monitor_MonitorEquipStateAttribList.add(_avp);

         _avp = new OWAttributeValuePair("ow_deploymentstate", "NUMBER");
         com_obviro_broadscope_monitor_MonitorEquipStateAttribList.add(_avp);

         _avp = new OWAttributeValuePair("ow_devicemgmtstate", "VARCHAR2");
         com_obviro_broadscope_monitor_MonitorEquipStateAttribList.add(_avp);

         _avp = new OWAttributeValuePair("ow_displayname", "VARCHAR2");
         com_obviro_broadscope_monitor_MonitorEquipStateAttribList.add(_avp);

         _avp = new OWAttributeValuePair("ow_domainid", "NUMBER");
         com_obviro_broadscope_monitor_MonitorEquipStateAttribList.add(_avp);

         _avp = new OWAttributeValuePair("ow_enabled", "CHAR");
         com_obviro_broadscope_monitor_MonitorEquipStateAttribList.add(_avp);

         _avp = new OWAttributeValuePair("ow_equipmgroid", "VARCHAR2");
         com_obviro_broadscope_monitor_MonitorEquipStateAttribList.add(_avp);

         _avp = new OWAttributeValuePair("ow_errorcode", "NUMBER");
         com_obviro_broadscope_monitor_MonitorEquipStateAttribList.add(_avp);

         _avp = new OWAttributeValuePair("ow_errormessage", "VARCHAR2");
         com_obviro_broadscope_monitor_MonitorEquipStateAttribList.add(_avp);

         _avp = new OWAttributeValuePair("ow_externalid", "VARCHAR2");
         com_obviro_broadscope_monitor_MonitorEquipStateAttribList.add(_avp);

         _avp = new OWAttributeValuePair("ow_isimplicit", "CHAR");
         com_obviro_broadscope_monitor_MonitorEquipStateAttribList.add(_avp);

         // LastPolledDate is stored in a NUMBER column and moved as a long in both directions, not
         // as a SQL date type.
         _avp = new OWAttributeValuePair("ow_lastpolleddate", "NUMBER");
         com_obviro_broadscope_monitor_MonitorEquipStateAttribList.add(_avp);

         _avp = new OWAttributeValuePair("ow_monitoroid", "VARCHAR2");
         com_obviro_broadscope_monitor_MonitorEquipStateAttribList.add(_avp);

         _avp = new OWAttributeValuePair("ow_overridedomainid", "CHAR");
         com_obviro_broadscope_monitor_MonitorEquipStateAttribList.add(_avp);

         _avp = new OWAttributeValuePair("ow_severity", "NUMBER");
         com_obviro_broadscope_monitor_MonitorEquipStateAttribList.add(_avp);

         _avp = new OWAttributeValuePair("ow_shortoid", "VARCHAR2");
         com_obviro_broadscope_monitor_MonitorEquipStateAttribList.add(_avp);

         _avp = new OWAttributeValuePair("ow_subjectkeyproperty", "VARCHAR2");
         com_obviro_broadscope_monitor_MonitorEquipStateAttribList.add(_avp);

         _avp = new OWAttributeValuePair("ow_subjectkeytype", "VARCHAR2");
         com_obviro_broadscope_monitor_MonitorEquipStateAttribList.add(_avp);

         _avp = new OWAttributeValuePair("ow_subjectkeyvalue", "VARCHAR2");
         com_obviro_broadscope_monitor_MonitorEquipStateAttribList.add(_avp);

         _avp = new OWAttributeValuePair("ow_subjectoid", "VARCHAR2");
         com_obviro_broadscope_monitor_MonitorEquipStateAttribList.add(_avp);

         // The leading ", " is needed because this fragment is always appended after an existing
         // column (the OID in the entry select, or the caller's own list). Column order here must
         // match the attribute list above, the reads in createObject and the binds in setParms.
         com_obviro_broadscope_monitor_MonitorEquipStateAttribListSelect = ", ow_agentreachability, " + "ow_available, " + "ow_deployedpartition, " + "ow_deploymentstate, " + "ow_devicemgmtstate, "
               + "ow_displayname, " + "ow_domainid, " + "ow_enabled, " + "ow_equipmgroid, " + "ow_errorcode, " + "ow_errormessage, " + "ow_externalid, "
               + "ow_isimplicit, " + "ow_lastpolleddate, " + "ow_monitoroid, " + "ow_overridedomainid, " + "ow_severity, " + "ow_shortoid, " + "ow_subjectkeyproperty, "
               + "ow_subjectkeytype, " + "ow_subjectkeyvalue, " + "ow_subjectoid";

         com_obviro_broadscope_monitor_MonitorEquipStateAttribListAll.addAll(com_obviro_broadscope_monitor_MonitorEquipStateAttribList);
         com_obviro_broadscope_monitor_MonitorEquipStateAttribListSelectAll += com_obviro_broadscope_monitor_MonitorEquipStateAttribListSelect;

         StringBuffer selectBuf = new StringBuffer(200);

         com_obviro_broadscope_monitor_MonitorEquipStateAttribListSelectAll += selectBuf.toString();

         // Add common attributes
         com_obviro_broadscope_monitor_MonitorEquipStateAttribListAll.addAll(commonAttribList);
         // The entry select ends with " from ", and the caller appends the table name and any
         // conditions. Example start: "Select pmmonitorequipstatetbl_oid, ow_agentreachability,
         // ..." followed by the common columns.
         com_obviro_broadscope_monitor_MonitorEquipStateAttribListSelectAll += commonAttribListForSelect + " from ";

         StringBuffer _insBuf = new StringBuffer(500);
         StringBuffer _updBuf = new StringBuffer(500);

         // The result has the form "Insert into pmmonitorequipstatetbl(pmmonitorequipstatetbl_oid,
         // ow_agentreachability, ...) values (?, ?, ..., empty_blob())".
         _insBuf.append("Insert into ");
         _insBuf.append(tableName);
         _insBuf.append("(");

         // The result has the form "Update pmmonitorequipstatetbl Set ow_agentreachability = ?,
         // ... where pmmonitorequipstatetbl_oid = ?".
         _updBuf.append("Update ");
         _updBuf.append(tableName);
         _updBuf.append(" Set ");

         String _seqAttribName = "pmmonitorequipstatetbl_seq";
         String _oidAttribName = "pmmonitorequipstatetbl_oid";

         boolean _first = true;
         boolean _addSeparator = false;
         // Every column from the full list goes into the insert column list, including the
         // sequence, OID and "Object" columns that the update skips.
         for (Iterator _it = com_obviro_broadscope_monitor_MonitorEquipStateAttribListAll.iterator(); _it.hasNext();) {
            if (_first)
               _first = false;
            else
               _insBuf.append(", ");

            _avp = (OWAttributeValuePair) _it.next();
            _insBuf.append(_avp.getAttributeName());

            // The sequence column, the OID column and the "Object" column are left out of the SET
            // clause. The OID is bound once, at the end, in the WHERE clause that follows.
            if (!_avp.getAttributeName().equals(_seqAttribName) && !_avp.getAttributeName().equals(_oidAttribName) && !_avp.getAttributeName().equals("Object")) {
               if (_addSeparator)
                  _updBuf.append(", ");
               else
                  _addSeparator = true;

               _updBuf.append(_avp.getAttributeName());
               _updBuf.append(" = ?");
            }
         }

         _insBuf.append(") values (");

         _first = true;

         // The loop runs size() - 1 times because the last column in the list gets Oracle's
         // empty_blob() instead of a bind placeholder. With the OID, the 22 own columns and N
         // common columns, size() is 23 + N, so the statement carries 22 + N placeholders.
         for (int i = 0; i < com_obviro_broadscope_monitor_MonitorEquipStateAttribListAll.size() - 1; i++) {
            if (_first) {
               _first = false;
               _insBuf.append("?");
            }
            else {
               _insBuf.append(", ");
               _insBuf.append("?");
            }
         }

         _insBuf.append(", ");
         _insBuf.append("empty_blob()");

         _insBuf.append(")");

         _updBuf.append(" where ");
         _updBuf.append(tableName);
         _updBuf.append("_oid = ?");

         com_obviro_broadscope_monitor_MonitorEquipStateInsertStatement = _insBuf.toString();
         com_obviro_broadscope_monitor_MonitorEquipStateUpdateStatement = _updBuf.toString();

         // The flag is set only after every statement has been assigned. Callers that see it true
         // can use the static fields directly.
         staticSQLInitFlag = Boolean.TRUE;
      }
   }

   /**
    * Returns the JDBC table name of this bean.
    * @return String holding the JDBC table name.
    */
   public String getJDBCTableName() {
      return tableName;
   }

   /**
    * The method to return the JDBC table name to be used for the Collection tables
    * @return String holding the Collection JDBC table name.
    */
   public String getJDBCCollTableName() {
      return collTableName;
   }

   /**
    * This method will return all JDBC table names of this class's object, the super class's names followed by this
    * class's table name.
    * @return ArrayList list of all table names.
    */
   public ArrayList getJDBCTableNames() {
      // A null list from the superclass is replaced by an empty one. This table is always appended
      // last, after the superclass table names.
      ArrayList _superList = super.getJDBCTableNames();

      if (_superList == null)
         _superList = new ArrayList();

      _superList.add(tableName);

      return _superList;
   }

   /**
    * This method will return <code>true</code> if this Bean represents an Abstract class.
    * @return Returns true if this Bean represents an abstract class.
    */
   public boolean isAbstract() {
      return abstractClass;
   }

   /**
    * This method will return <code>true</code> if this Bean does not have a table name representation.
    * @return Returns true if this Bean does not create a table name.
    */
   public boolean isNoTableClass() {
      return false;
   }

   /**
    * Abstract types will return <code>false</code> and concrete-types will return <code>true</code> for this method.
    * @return Returns true if this Bean represents Legal, Instantiable class.
    */
   public boolean isBOMCompatible() {
      return true;
   }

   /**
    * This will return what type of table is represented by this Java bean.
    * @return int value holding constant specifying table type.
    */
   public int getTableType() {
      return tableType;
   }

   // --------------------------------------------- Persistence Methods --------------------------------------------

   /**
    * Loads a bean from the current row of the given ResultSet. This method will be the index-entry data creator if
    * the passed <code>pIsEntry</code> is <code>true</code>.
    * @param pConn The passed Connection on which the operation will be performed.
    * @param pOWBean The bean instance on which attributes will be set for the given ResultSet. In case of Bean
    *        creation will be null.
    * @param pRS The ResultSet data containing the columns ordered as their attributes in order to create objects.
    * @param pPos The int value holding the current position in ResultSet
    * @param pRtnObj The boolean holding whether to return a bean instance or only its OID.
    * @param pToBeRetrieved An ArrayList of attributes to be retrieved; not used by this helper.
    * @param pIsEntry The boolean holding whether this creation of bean is for index-entry object.
    * @return A bean instance created for the given JDBC ResultSet, or its OID.
    * @exception java.lang.Exception is thrown if any error occurs while reading data from the ResultSet.
    */
   public Object createObject(Connection pConn, IOWBean pOWBean, ResultSet pRS, int pPos, boolean pRtnObj, ArrayList pToBeRetrieved, boolean pIsEntry) throws Exception {
      // When only the OID is wanted, column 1 is read whatever pPos says. Any query used this way
      // must select the OID first.
      if (!pRtnObj)
         return new OWOID(pRS.getString(1));

      MonitorEquipState _aBean = null;

      if (pOWBean == null) {
         // Beans are created by class name through OWUtility and then cast. The named class must
         // be MonitorEquipState or a subclass.
         _aBean = (MonitorEquipState) OWUtility.newInstance("com.obviro.broadscope.monitor.MonitorEquipState");
      }
      else
         _aBean = (MonitorEquipState) pOWBean;

      String _tmpStr = null;
      String _oid = null;

      // Entry rows begin with the OID column and non-entry rows do not. pPos advances here only in
      // the entry case, so the attribute reads below line up in both layouts.
      if (pIsEntry) {
         collTypes = null;
         _aBean.setNeedsData(this, false);

         ++pPos;
         _oid = pRS.getString(pPos);

         // An existing handle on the bean is kept. The OID from the row is used only when the bean
         // has none.
         if (_aBean.getHandle(true) == null)
            _aBean.setHandle(this, new OWOID(_oid));
      }

      // Each read pre-increments pPos, so the value passed in is the position of the last column
      // already consumed. After the last read, pPos is the position of ow_subjectoid.
      ++pPos;
      _aBean.setAgentReachability(pRS.getInt(pPos), false, this);

      ++pPos;
      _aBean.setAvailable(pRS.getInt(pPos), false, this);

      ++pPos;
      _aBean.setDeployedPartition(pRS.getString(pPos), false, this);

      ++pPos;
      _aBean.setDeploymentState(pRS.getInt(pPos), false, this);

      ++pPos;
      _aBean.setDeviceMgmtState(pRS.getString(pPos), false, this);

      ++pPos;
      _aBean.setDisplayName(pRS.getString(pPos), false, this);

      ++pPos;
      // DomainID moves as a long, and Enabled, IsImplicit and OverrideDomainID move as booleans.
      // The CHAR and NUMBER column types listed in initClassStaticSQL must accept those JDBC
      // conversions.
      _aBean.setDomainID(pRS.getLong(pPos), false, this);

      ++pPos;
      _aBean.setEnabled(pRS.getBoolean(pPos), false, this);

      ++pPos;
      _aBean.setEquipMgrOID(pRS.getString(pPos), false, this);

      ++pPos;
      _aBean.setErrorCode(pRS.getInt(pPos), false, this);

      ++pPos;
      _aBean.setErrorMessage(pRS.getString(pPos), false, this);

      ++pPos;
      _aBean.setExternalID(pRS.getString(pPos), false, this);

      ++pPos;
      _aBean.setIsImplicit(pRS.getBoolean(pPos), false, this);

      ++pPos;
      _aBean.setLastPolledDate(pRS.getLong(pPos), false, this);

      ++pPos;
      _aBean.setMonitorOID(pRS.getString(pPos), false, this);

      ++pPos;
      _aBean.setOverrideDomainID(pRS.getBoolean(pPos), false, this);

      ++pPos;
      _aBean.setSeverity(pRS.getInt(pPos), false, this);

      ++pPos;
      _aBean.setShortOID(pRS.getString(pPos), false, this);

      ++pPos;
      _aBean.setSubjectKeyProperty(pRS.getString(pPos), false, this);

      ++pPos;
      _aBean.setSubjectKeyType(pRS.getString(pPos), false, this);

      ++pPos;
      _aBean.setSubjectKeyValue(pRS.getString(pPos), false, this);

      ++pPos;
      _aBean.setSubjectOID(pRS.getString(pPos), false, this);

      // Common attributes are read starting after the last own column. This relies on
      // commonAttribListForSelect following the own columns in the select.
      setCommonAttribsIntoOWBean(pRS, _aBean, pPos);

      // After loading, an entry bean has its key refreshed and is marked not new. A later setParms
      // call then binds it for the update statement, not the insert.
      if (pIsEntry) {
         collTypes = null;

         if (_aBean.isKeyed())
            _aBean.updateKEY();

         _aBean.setNewInstance(this, false);
      }

      return _aBean;
   }

   /**
    * Returns the insert SQL for this bean's table, initializing the static SQL if needed.
    * @param pOWBean The bean instance to be inserted.
    * @param pBuffer Not used by this helper.
    * @param pIsEntry The boolean holding whether this preparing of SQL is for index-entry object.
    * @return String holding the insert statement.
    * @exception java.lang.Exception is thrown if any error happens while preparing the statement.
    */
   public String prepareInsertStatement(IOWBean pOWBean, StringBuffer pBuffer, boolean pIsEntry) throws SQLException, Exception {
      // Statements are built on first use. Later calls return the cached static string shared by
      // all instances.
      if (!staticSQLInitFlag.booleanValue()) {
         initClassStaticSQL();
      }

      return com_obviro_broadscope_monitor_MonitorEquipStateInsertStatement;
   }

   /**
    * Returns the update SQL for this bean's table, initializing the static SQL if needed.
    * @param pOWBean The bean instance to be updated.
    * @param pBuffer Not used by this helper.
    * @param pIsEntry The boolean holding whether this preparing of SQL is for index-entry object.
    * @return String holding the update statement.
    * @exception java.lang.Exception is thrown if any error happens while preparing the statement.
    */
   public String prepareUpdateStatement(IOWBean pOWBean, StringBuffer pBuffer, boolean pIsEntry) throws SQLException, Exception {
      if (!staticSQLInitFlag.booleanValue()) {
         initClassStaticSQL();
      }

      return com_obviro_broadscope_monitor_MonitorEquipStateUpdateStatement;
   }

   /**
    * The method sets the parameter values in a JDBC Preparedstatement using the bean instance passed. After setting
    * the parameter values, this method will return the count of Parameters set.
    * @param pConn The passed Connection on which the operation will be performed.
    * @param pOWBean The bean instance from which values are set to the Statement parameters.
    * @param pStatement The PreparedStatement to which the Parameters will be set.
    * @param pDate The java.util.Date used for setting the date in DateTime parameters.
    * @param pUserID The String which holds the userID which is performing this operation.
    * @param pSessionID The String holding the Session ID which is being used by the transaction.
    * @param pIsEntry The boolean holding whether this is entry operation or not.
    * @param pCount An int value holding current count of parameters whose values are set.
    * @param pBindObjects A Map which will be filled with the values that were truncated, to be saved separately.
    * @param pState Not used by this helper.
    * @param pParmBuffer The StringBuffer passed on to the common attribute handling.
    * @return int The holding the current count of parameters whose values are set.
    * @exception java.sql.SQLException throws if JDBC error occur during this operation and unable to set the params.
    * @exception java.lang.Exception is thrown if any error happens while setting the parameters.
    */
   public int setParms(Connection pConn, IOWBean pOWBean, PreparedStatement pStatement, Date pDate, String pUserID, String pSessionID, boolean pIsEntry, int pCount, Map pBindObjects, Statement pState, StringBuffer pParmBuffer) throws SQLException, Exception {
      int _count = pCount;
      OWJDBCTreeMapNode _mapNode = null;

      MonitorEquipState _aBean = (MonitorEquipState) pOWBean;

      // For an entry insert, the OID is bound first because it is the first column of the insert
      // statement. For an update, it is bound last instead, for the WHERE clause.
      if (pIsEntry) {
         if (_aBean.isNewInstance()) {
            ++_count;
            pStatement.setString(_count, _aBean.getHandle().getOID());
         }

         // The binary, vector and hashtable flags are cleared before binding. The binary flag may
         // then be set again by the ErrorMessage or ExternalID truncation below, so after this
         // call it reflects only the values bound here.
         _aBean.setBinary(false, this);
         _aBean.setOWVectorEntry(false, this);
         _aBean.setOWHashtableEntry(false, this);
      }

      ++_count;
      pStatement.setInt(_count, _aBean.getAgentReachability());

      ++_count;
      pStatement.setInt(_count, _aBean.getAvailable());

      ++_count;
      // Fixed-length string columns are cut with substring to the same limits listed in
      // initMaxLenMap. For example, a 45-character DeployedPartition is stored as its first 40
      // characters. Null values are bound as they are.
      if (_aBean.getDeployedPartition() != null && _aBean.getDeployedPartition().length() > 40) {
         pStatement.setString(_count, _aBean.getDeployedPartition().substring(0, 40));
      }
      else {
         pStatement.setString(_count, _aBean.getDeployedPartition());
      }

      ++_count;
      pStatement.setInt(_count, _aBean.getDeploymentState());

      ++_count;
      if (_aBean.getDeviceMgmtState() != null && _aBean.getDeviceMgmtState().length() > 25) {
         pStatement.setString(_count, _aBean.getDeviceMgmtState().substring(0, 25));
      }
      else {
         pStatement.setString(_count, _aBean.getDeviceMgmtState());
      }

      ++_count;
      if (_aBean.getDisplayName() != null && _aBean.getDisplayName().length() > 150) {
         pStatement.setString(_count, _aBean.getDisplayName().substring(0, 150));
      }
      else {
         pStatement.setString(_count, _aBean.getDisplayName());
      }

      ++_count;
      pStatement.setLong(_count, _aBean.getDomainID());

      ++_count;
      pStatement.setBoolean(_count, _aBean.getEnabled());

      ++_count;
      if (_aBean.getEquipMgrOID() != null && _aBean.getEquipMgrOID().length() > 150) {
         pStatement.setString(_count, _aBean.getEquipMgrOID().substring(0, 150));
      }
      else {
         pStatement.setString(_count, _aBean.getEquipMgrOID());
      }

      ++_count;
      pStatement.setInt(_count, _aBean.getErrorCode());

      ++_count;
      // ErrorMessage and ExternalID longer than 255 characters go through truncString instead of a
      // plain substring.
      if (_aBean.getErrorMessage() != null && _aBean.getErrorMessage().length() > 255) {
         // truncatedValue is an instance field, so every call overwrites it on this helper.
         truncatedValue = truncString("ErrorMessage", _aBean.getErrorMessage());
         // The full value is kept only when truncString actually shortened it. The value is stored
         // in pBindObjects under the attribute name and the bean is flagged binary, so the
         // untruncated text can be saved apart from this row.
         if (truncatedValue.length() < _aBean.getErrorMessage().length()) {
            _mapNode = new OWJDBCTreeMapNode("ErrorMessage", "S", "java.lang.String", null, _aBean.getErrorMessage(), false);
            pBindObjects.put("ErrorMessage", _mapNode);
            if (!_aBean.hasBinary()) {
               _aBean.setBinary(true, this);
            }
         }
         pStatement.setString(_count, truncatedValue);
      }
      else {
         pStatement.setString(_count, _aBean.getErrorMessage());
      }

      ++_count;
      if (_aBean.getExternalID() != null && _aBean.getExternalID().length() > 255) {
         truncatedValue = truncString("ExternalID", _aBean.getExternalID());
         if (truncatedValue.length() < _aBean.getExternalID().length()) {
            _mapNode = new OWJDBCTreeMapNode("ExternalID", "S", "java.lang.String", null, _aBean.getExternalID(), false);
            pBindObjects.put("ExternalID", _mapNode);
            if (!_aBean.hasBinary()) {
               _aBean.setBinary(true, this);
            }
         }
         pStatement.setString(_count, truncatedValue);
      }
      else {
         pStatement.setString(_count, _aBean.getExternalID());
      }

      ++_count;
      pStatement.setBoolean(_count, _aBean.getIsImplicit());

      ++_count;
      pStatement.setLong(_count, _aBean.getLastPolledDate());

      ++_count;
      if (_aBean.getMonitorOID() != null && _aBean.getMonitorOID().length() > 128) {
         pStatement.setString(_count, _aBean.getMonitorOID().substring(0, 128));
      }
      else {
         pStatement.setString(_count, _aBean.getMonitorOID());
      }

      ++_count;
      pStatement.setBoolean(_count, _aBean.getOverrideDomainID());

      ++_count;
      pStatement.setInt(_count, _aBean.getSeverity());

      ++_count;
      if (_aBean.getShortOID() != null && _aBean.getShortOID().length() > 20) {
         pStatement.setString(_count, _aBean.getShortOID().substring(0, 20));
      }
      else {
         pStatement.setString(_count, _aBean.getShortOID());
      }

      ++_count;
      if (_aBean.getSubjectKeyProperty() != null && _aBean.getSubjectKeyProperty().length() > 20) {
         pStatement.setString(_count, _aBean.getSubjectKeyProperty().substring(0, 20));
      }
      else {
         pStatement.setString(_count, _aBean.getSubjectKeyProperty());
      }

      ++_count;
      if (_aBean.getSubjectKeyType() != null && _aBean.getSubjectKeyType().length() > 20) {
         pStatement.setString(_count, _aBean.getSubjectKeyType().substring(0, 20));
      }
      else {
         pStatement.setString(_count, _aBean.getSubjectKeyType());
      }

      ++_count;
      if (_aBean.getSubjectKeyValue() != null && _aBean.getSubjectKeyValue().length() > 80) {
         pStatement.setString(_count, _aBean.getSubjectKeyValue().substring(0, 80));
      }
      else {
         pStatement.setString(_count, _aBean.getSubjectKeyValue());
      }

      ++_count;
      if (_aBean.getSubjectOID() != null && _aBean.getSubjectOID().length() > 150) {
         pStatement.setString(_count, _aBean.getSubjectOID().substring(0, 150));
      }
      else {
         pStatement.setString(_count, _aBean.getSubjectOID());
      }

      // Common attributes are bound only for entry operations. For an update, the OID is bound
      // after them to fill the final "_oid = ?" placeholder.
      if (pIsEntry) {
         if (pOWBean.isNewInstance()) {
            _count = setCommonAttribsIntoPreparedSQL(_aBean, pStatement, pDate, pUserID, pSessionID, _count, pBindObjects, pParmBuffer);
         }
         else {
            _count = setCommonAttribsForPreparedUpdateSQL(_aBean, pStatement, pDate, pUserID, pSessionID, _count, pBindObjects, pParmBuffer);
            ++_count;
            pStatement.setString(_count, _aBean.getHandle().getOID());
         }
      }

      return _count;
   }

   /**
    * The method appends the parameter values to the passed StringBuffer, separated by ", ". This method will return
    * the count of parameters appended.
    * @param pConn The passed Connection on which the operation will be performed.
    * @param pOWBean The bean instance from which the values are taken.
    * @param pDate The java.util.Date used for setting the date in DateTime parameters.
    * @param pUserID The String which holds the userID which is performing this operation.
    * @param pSessionID The String holding the Session ID which is being used by the transaction.
    * @param pIsEntry The boolean holding whether this is entry operation or not.
    * @param pCount An int value holding current count of parameters whose values are set.
    * @param pBindObjects A Map passed on to the common attribute handling.
    * @param pState Not used by this helper.
    * @param pParmBuffer The StringBuffer to which the values are appended.
    * @return int The holding the current count of parameters whose values are set.
    * @exception java.sql.SQLException throws if JDBC error occur during this operation.
    * @exception java.lang.Exception is thrown if any error happens while collecting the parameters.
    */
   public int getParms(Connection pConn, IOWBean pOWBean, Date pDate, String pUserID, String pSessionID, boolean pIsEntry, int pCount, Map pBindObjects, Statement pState, StringBuffer pParmBuffer) throws SQLException, Exception {
      // This builds a text record in the same order as setParms binds values. Each value is
      // followed by ", ", and null strings append as "null".
      int _count = pCount;
      MonitorEquipState _aBean = (MonitorEquipState) pOWBean;

      // The OID leads only for a new entry, matching the first insert column.
      if (pIsEntry && _aBean.isNewInstance()) {
         ++_count;
         pParmBuffer.append(_aBean.getHandle().getOID());
         pParmBuffer.append(", ");
      }

      ++_count;
      pParmBuffer.append(_aBean.getAgentReachability());
      pParmBuffer.append(", ");

      ++_count;
      pParmBuffer.append(_aBean.getAvailable());
      pParmBuffer.append(", ");

      ++_count;
      if (_aBean.getDeployedPartition() != null && _aBean.getDeployedPartition().length() > 40) {
         pParmBuffer.append(_aBean.getDeployedPartition().substring(0, 40));
         pParmBuffer.append(", ");
      }
      else {
         pParmBuffer.append(_aBean.getDeployedPartition());
         pParmBuffer.append(", ");
      }

      ++_count;
      pParmBuffer.append(_aBean.getDeploymentState());
      pParmBuffer.append(", ");

      ++_count;
      if (_aBean.getDeviceMgmtState() != null && _aBean.getDeviceMgmtState().length() > 25) {
         pParmBuffer.append(_aBean.getDeviceMgmtState().substring(0, 25));
         pParmBuffer.append(", ");
      }
      else {
         pParmBuffer.append(_aBean.getDeviceMgmtState());
         pParmBuffer.append(", ");
      }

      ++_count;
      if (_aBean.getDisplayName() != null && _aBean.getDisplayName().length() > 150) {
         pParmBuffer.append(_aBean.getDisplayName().substring(0, 150));
         pParmBuffer.append(", ");
      }
      else {
         pParmBuffer.append(_aBean.getDisplayName());
         pParmBuffer.append(", ");
      }

      ++_count;
      pParmBuffer.append(_aBean.getDomainID());
      pParmBuffer.append(", ");

      ++_count;
      pParmBuffer.append(_aBean.getEnabled());
      pParmBuffer.append(", ");

      ++_count;
      if (_aBean.getEquipMgrOID() != null && _aBean.getEquipMgrOID().length() > 150) {
         pParmBuffer.append(_aBean.getEquipMgrOID().substring(0, 150));
         pParmBuffer.append(", ");
      }
      else {
         pParmBuffer.append(_aBean.getEquipMgrOID());
         pParmBuffer.append(", ");
      }

      ++_count;
      pParmBuffer.append(_aBean.getErrorCode());
      pParmBuffer.append(", ");

      ++_count;
      // Values are shortened here as in setParms, but the full value is not added to pBindObjects
      // and the bean is not flagged binary.
      if (_aBean.getErrorMessage() != null && _aBean.getErrorMessage().length() > 255) {
         truncatedValue = truncString("ErrorMessage", _aBean.getErrorMessage());
         pParmBuffer.append(truncatedValue);
         pParmBuffer.append(", ");
      }
      else {
         pParmBuffer.append(_aBean.getErrorMessage());
         pParmBuffer.append(", ");
      }

      ++_count;
      if (_aBean.getExternalID() != null && _aBean.getExternalID().length() > 255) {
         truncatedValue = truncString("ExternalID", _aBean.getExternalID());
         pParmBuffer.append(truncatedValue);
         pParmBuffer.append(", ");
      }
      else {
         pParmBuffer.append(_aBean.getExternalID());
         pParmBuffer.append(", ");
      }

      ++_count;
      pParmBuffer.append(_aBean.getIsImplicit());
      pParmBuffer.append(", ");

      ++_count;
      pParmBuffer.append(_aBean.getLastPolledDate());
      pParmBuffer.append(", ");

      ++_count;
      if (_aBean.getMonitorOID() != null && _aBean.getMonitorOID().length() > 128) {
         pParmBuffer.append(_aBean.getMonitorOID().substring(0, 128));
         pParmBuffer.append(", ");
      }
      else {
         pParmBuffer.append(_aBean.getMonitorOID());
         pParmBuffer.append(", ");
      }

      ++_count;
      pParmBuffer.append(_aBean.getOverrideDomainID());
      pParmBuffer.append(", ");

      ++_count;
      pParmBuffer.append(_aBean.getSeverity());
      pParmBuffer.append(", ");

      ++_count;
      if (_aBean.getShortOID() != null && _aBean.getShortOID().length() > 20) {
         pParmBuffer.append(_aBean.getShortOID().substring(0, 20));
         pParmBuffer.append(", ");
      }
      else {
         pParmBuffer.append(_aBean.getShortOID());
         pParmBuffer.append(", ");
      }

      ++_count;
      if (_aBean.getSubjectKeyProperty() != null && _aBean.getSubjectKeyProperty().length() > 20) {
         pParmBuffer.append(_aBean.getSubjectKeyProperty().substring(0, 20));
         pParmBuffer.append(", ");
      }
      else {
         pParmBuffer.append(_aBean.getSubjectKeyProperty());
         pParmBuffer.append(", ");
      }

      ++_count;
      if (_aBean.getSubjectKeyType() != null && _aBean.getSubjectKeyType().length() > 20) {
         pParmBuffer.append(_aBean.getSubjectKeyType().substring(0, 20));
         pParmBuffer.append(", ");
      }
      else {
         pParmBuffer.append(_aBean.getSubjectKeyType());
         pParmBuffer.append(", ");
      }

      ++_count;
      if (_aBean.getSubjectKeyValue() != null && _aBean.getSubjectKeyValue().length() > 80) {
         pParmBuffer.append(_aBean.getSubjectKeyValue().substring(0, 80));
         pParmBuffer.append(", ");
      }
      else {
         pParmBuffer.append(_aBean.getSubjectKeyValue());
         pParmBuffer.append(", ");
      }

      ++_count;
      if (_aBean.getSubjectOID() != null && _aBean.getSubjectOID().length() > 150) {
         pParmBuffer.append(_aBean.getSubjectOID().substring(0, 150));
         pParmBuffer.append(", ");
      }
      else {
         pParmBuffer.append(_aBean.getSubjectOID());
         pParmBuffer.append(", ");
      }

      // For an update, the separator and the OID come after the common attributes, mirroring the
      // final WHERE parameter.
      if (pIsEntry) {
         if (pOWBean.isNewInstance()) {
            getCommonAttribParmsForIns(_aBean, pDate, pUserID, pSessionID, _count, pBindObjects, pParmBuffer);
         }
         else {
            _count = getCommonAttribParmsForUpd(_aBean, pDate, pUserID, pSessionID, _count, pBindObjects, pParmBuffer);
            ++_count;
            pParmBuffer.append(", ");
            pParmBuffer.append(_aBean.getHandle().getOID());
         }
      }

      return _count;
   }

   // --------------------------------------------- Getter Methods and Others --------------------------------------------

   /**
    * This method will tell whether the static SQL of this Helper class is initialized or not.
    * @return True if this Helper class is initialized.
    */
   public boolean isClassStaticInitialized() {
      // The Boolean flag is auto-unboxed.
      return staticSQLInitFlag;
   }

   /**
    * This method will return the list of attributes, including the OID and common attributes for entries.
    * @param pEntry Whether the entry-level attributes should be returned.
    * @return ArrayList holding the attributes for make an objects of this class's type
    */
   public ArrayList getAttribList(boolean pEntry) {
      // The lists returned are the shared static instances. Changing them changes the columns seen
      // by every helper.
      if (!staticSQLInitFlag.booleanValue()) {
         initClassStaticSQL();
      }

      // The entry list has the OID first and the common attributes last. The plain list holds only
      // the 22 own columns.
      if (pEntry) {
         return com_obviro_broadscope_monitor_MonitorEquipStateAttribListAll;
      }
      return com_obviro_broadscope_monitor_MonitorEquipStateAttribList;
   }

   /**
    * This method will return the number of attributes.
    * @param pEntry Whether the entry-level attributes should be counted.
    * @return int The holding the number of attributes for make an objects of this class's type.
    */
   public int getAttribsCount(boolean pEntry) {
      if (!staticSQLInitFlag.booleanValue()) {
         initClassStaticSQL();
      }

      // Counts follow the same split. The entry count is 23 plus the number of common attributes,
      // and the plain count is 22.
      if (pEntry) {
         return com_obviro_broadscope_monitor_MonitorEquipStateAttribListAll.size();
      }
      return com_obviro_broadscope_monitor_MonitorEquipStateAttribList.size();
   }

   /**
    * This method will return the list of attributes for use in a Select statement.
    * @param pEntry Whether the entry-level select (with OID, common attributes and " from ") should be returned.
    * @return String holding the attributes for make an objects of this class's type for Select
    */
   public String getAttribListForSelect(boolean pEntry) {
      if (!staticSQLInitFlag.booleanValue())
         initClassStaticSQL();

      // The entry select holds the OID, own and common columns ending with " from ". The plain
      // select is the comma-led fragment of own columns.
      if (pEntry)
         return com_obviro_broadscope_monitor_MonitorEquipStateAttribListSelectAll;
      return com_obviro_broadscope_monitor_MonitorEquipStateAttribListSelect;
   }

   // This method will return the list of attributes of IOWBean type that need to be encrypted
   public ArrayList getEncryptedAttribList() {
      // This class adds no encrypted attributes of its own. The cached list is filled once with
      // the superclass entries and reused afterwards.
      if (com_obviro_broadscope_monitor_MonitorEquipStateEncAttribList == null) {
         ArrayList _encList = new ArrayList(10);
         _encList.addAll(super.getEncryptedAttribList());
         com_obviro_broadscope_monitor_MonitorEquipStateEncAttribList = _encList;
      }

      return com_obviro_broadscope_monitor_MonitorEquipStateEncAttribList;
   }

   // This method will create map of max lengths
   public static void initMaxLenMap() {
      // This is a quick check outside the lock. Once the map holds any entry it is taken as fully
      // built, which is why the dummy entry is always added.
      if (maxLenMap.size() > 0) {
         return;
      }
      synchronized (maxLenMap) {

         // Dummy entry so the map is never empty after initialization
         maxLenMap.put(MAX_LEN_MAP_DUMMY, new Integer(0));

         // The keys are bean attribute names, not column names. They must match the names passed
         // to truncString and getMaxLenByAttrib.
         maxLenMap.put("DeployedPartition", new Integer(40));
         maxLenMap.put("DeviceMgmtState", new Integer(25));
         maxLenMap.put("DisplayName", new Integer(150));
         maxLenMap.put("EquipMgrOID", new Integer(150));
         // The two negative entries belong to ErrorMessage and ExternalID. These are the only
         // attributes that setParms passes through truncString and keeps in full through
         // pBindObjects. The other values equal the substring lengths used in setParms and
         // getParms.
         maxLenMap.put("ErrorMessage", new Integer(-255));
         maxLenMap.put("ExternalID", new Integer(-255));
         maxLenMap.put("MonitorOID", new Integer(128));
         maxLenMap.put("ShortOID", new Integer(20));
         maxLenMap.put("SubjectKeyProperty", new Integer(20));
         maxLenMap.put("SubjectKeyType", new Integer(20));
         maxLenMap.put("SubjectKeyValue", new Integer(80));
         maxLenMap.put("SubjectOID", new Integer(150));
      }
   }

   // This method will return the max length permitted for String attribute.
   protected int getMaxLenByAttrib(String pName) {
      // The map is built on first lookup, so callers need not call initMaxLenMap first.
      if (maxLenMap.size() == 0) {
         initMaxLenMap();
      }

      Object _maxLen = maxLenMap.get(pName);

      // Attributes not listed here, such as the common attributes, take their limit from the
      // superclass.
      if (_maxLen == null)
         return super.getMaxLenByAttrib(pName);

      return ((Integer) _maxLen).intValue();
   }

   // --------------------------------------------- Generated Methods for Persistence handling --------------------------------------------

   /**
    * Returns the cached SQL statement to lock records of the table by OID.
    * @return String holding SQL statement to be used to lock table.
    */
   protected String getLockByTableSQLUseOID() {
      // Each of these getters builds its statement through the superclass create method on first
      // call. It then returns the same static string for every instance.
      if (lockSqlUseOid == null) {
         lockSqlUseOid = createLockByTableSQLUseOID();
      }
      return lockSqlUseOid;
   }

   /**
    * Returns the cached SQL statement to lock records of the table using an IN condition.
    * @return String holding SQL statement to be used to lock table.
    */
   protected String getLockByTableSQLUseIN() {
      if (lockSqlUseIn == null) {
         lockSqlUseIn = createLockByTableSQLUseIN();
      }
      return lockSqlUseIn;
   }

   /**
    * Returns the cached SQL statement to lock records of the table by chunks of OIDs.
    * @return String holding SQL statement to be used to lock table.
    */
   protected String getLockByTableSQLUseChunk() {
      if (lockSqlUseChunk == null) {
         lockSqlUseChunk = createLockByTableSQLUseChunk();
      }
      return lockSqlUseChunk;
   }

   /**
    * Returns the cached SQL statement to unlock records of the table by OID.
    * @return String holding SQL statement to be used to unlock table.
    */
   protected String getUnLockByTableSQLUseOID() {
      if (unlockSqlUseOid == null) {
         unlockSqlUseOid = createUnLockByTableSQLUseOID();
      }
      return unlockSqlUseOid;
   }

   /**
    * Returns the cached SQL statement to unlock records of the table using an IN condition.
    * @return String holding SQL statement to be used to unlock table.
    */
   protected String getUnLockByTableSQLUseIN() {
      if (unlockSqlUseIn == null) {
         unlockSqlUseIn = createUnLockByTableSQLUseIN();
      }
      return unlockSqlUseIn;
   }

   /**
    * Returns the cached SQL statement to unlock records of the table by chunks of OIDs.
    * @return String holding SQL statement to be used to unlock table.
    */
   protected String getUnLockByTableSQLUseChunk() {
      if (unlockSqlUseChunk == null) {
         unlockSqlUseChunk = createUnLockByTableSQLUseChunk();
      }
      return unlockSqlUseChunk;
   }

   /**
    * Returns the cached SQL statement to delete records of the table by OID.
    * @return String holding SQL statement to be used to delete records.
    */
   protected String getDeleteByTableSQLUseOID() {
      if (deleteSqlUseOid == null) {
         deleteSqlUseOid = createDeleteByTableSQLUseOID();
      }
      return deleteSqlUseOid;
   }

   /**
    * Returns the cached SQL statement to delete records of the table using an IN condition.
    * @return String holding SQL statement to be used to delete records.
    */
   protected String getDeleteByTableSQLUseIN() {
      if (deleteSqlUseIn == null) {
         deleteSqlUseIn = createDeleteByTableSQLUseIN();
      }
      return deleteSqlUseIn;
   }

   /**
    * Returns the cached SQL statement to delete records of the table by chunks of OIDs.
    * @return String holding SQL statement to be used to delete records.
    */
   protected String getDeleteByTableSQLUseChunk() {
      if (deleteSqlUseChunk == null) {
         deleteSqlUseChunk = createDeleteByTableSQLUseChunk();
      }
      return deleteSqlUseChunk;
   }

   /**
    * The method to return the SQL Statement for Select for Update operations by OID.
    * @return String holding the SQL statement
    */
   protected String getSelForUpdByTblUseOIDSQL() {
      if (selForUpdUseOid == null) {
         selForUpdUseOid = createSelForUpdByTblUseOIDSQL();
      }
      return selForUpdUseOid;
   }

   /**
    * The method to return the SQL Statement for Select for Update operations by IN condition.
    * @return String holding the SQL statement
    */
   protected String getSelForUpdByTblUseINSQL() {
      if (selForUpdUseIn == null) {
         selForUpdUseIn = createSelForUpdByTblUseINSQL();
      }
      return selForUpdUseIn;
   }

   /**
    * The method to return the SQL Statement for Select for Update operations by passing different Chunk of OIDs
    * @return String holding the SQL statement
    */
   protected String getSelForUpdByTblUseChunkSQL() {
      if (selForUpdUseChunk == null) {
         selForUpdUseChunk = createSelForUpdByTblUseChunkSQL();
      }
      return selForUpdUseChunk;
   }

   /**
    * The method to return the SQL Statement for Select for Update operations by Key.
    * @return String holding the SQL statement
    */
   protected String getSelForUpdByTblUseKeySQL() {
      if (selForUpdUseKey == null) {
         selForUpdUseKey = createSelForUpdByTblUseKeySQL();
      }
      return selForUpdUseKey;
   }

   /**
    * This method will return the query SQL used by query by OIDs in batches of 100.
    * @return String holding the SQL statement
    */
   protected String getSqlForQueryByOIDsInBatchOf100() {
      // The statement is built for lookups of up to 100 OIDs at a time and then cached.
      if (sqlForQbOids == null) {
         sqlForQbOids = createSqlForQueryByOIDsInBatchOf100();
      }
      return sqlForQbOids;
   }

   /**
    * This method will return the OID only query SQL used by query by OIDs in batches of 100, used by entry beans.
    * @return String holding the SQL statement
    */
   protected String getOIDSqlForQueryByOIDsInBatchOf100() {
      if (oidOnlySqlForQbOids == null) {
         oidOnlySqlForQbOids = createOIDSqlForQueryByOIDsInBatchOf100();
      }
      return oidOnlySqlForQbOids;
   }

   /**
    * This method will return the query SQL used by query by Key.
    * @return String holding the SQL statement
    */
   protected String getSqlForQueryByKey() {
      if (sqlForQbKey == null) {
         sqlForQbKey = createSqlForQueryByKey();
      }
      return sqlForQbKey;
   }

   /**
    * This method will return the OID only query SQL used by query by Key, used by entry beans.
    * @return String holding the SQL statement
    */
   protected String getOidOnlySqlForQueryByKey() {
      if (oidOnlySqlForQbKey == null) {
         oidOnlySqlForQbKey = createOidOnlySqlForQueryByKey();
      }
      return oidOnlySqlForQbKey;
   }

   /**
    * This method will return the query SQL used by query by OID.
    * @return String holding the SQL statement
    */
   protected String getSqlForQueryByOID() {
      if (sqlForQbOid == null) {
         sqlForQbOid = createSqlForQueryByOID();
      }
      return sqlForQbOid;
   }

   /**
    * This method will return the OID only query SQL used by query by OID, used by entry beans.
    * @return String holding the SQL statement
    */
   protected String getOidOnlySqlForQueryByOID() {
      if (oidOnlySqlForQbOid == null) {
         oidOnlySqlForQbOid = createOidOnlySqlForQueryByOID();
      }
      return oidOnlySqlForQbOid;
   }

   /**
    * This method will return the query SQL used by query by Class.
    * @return String holding the SQL statement
    */
   protected String getSqlForQueryByClass() {
      if (sqlForQbClass == null) {
         sqlForQbClass = createSqlForQueryByClass();
      }
      return sqlForQbClass;
   }

   /**
    * This method will return the query SQL used by query by Class WITHOUT MAX Rows.
    * @return String holding the SQL statement
    */
   protected String getSqlForQueryByClassWOMax() {
      if (sqlForQbClassWoMax == null) {
         sqlForQbClassWoMax = createSqlForQueryByClassWOMax();
      }
      return sqlForQbClassWoMax;
   }

   /**
    * This method will return the OID only query SQL used by query by Class, used by entry beans.
    * @return String holding the SQL statement
    */
   protected String getOidOnlySqlForQueryByClass() {
      if (oidOnlySqlForQbClass == null) {
         oidOnlySqlForQbClass = createOidOnlySqlForQueryByClass();
      }
      return oidOnlySqlForQbClass;
   }

   /**
    * This method will return the OID only query SQL used by query by Class without MAX Rows, used by entry beans.
    * @return String holding the SQL statement
    */
   protected String getOidOnlySqlForQueryByClassWOMax() {
      if (oidOnlySqlForQbClassWoMax == null) {
         oidOnlySqlForQbClassWoMax = createOidOnlySqlForQueryByClassWOMax();
      }
      return oidOnlySqlForQbClassWoMax;
   }

   /**
    * This method will return the SQL used by checkDanglingBean operations.
    * @return String holding the SQL statement
    **/
   protected String getCheckDanglingBeanSql() {
      if (checkDanglingBeanSql == null) {
         checkDanglingBeanSql = createCheckDanglingBeanSql();

      }
      return checkDanglingBeanSql;
   }

   /**
    * This method will return the SQL used by checkDanglingBeans operations.
    * @return String holding the SQL statement
    **/
   protected String getCheckDanglingBeansSql() {
      if (checkDanglingBeansSql == null) {
         checkDanglingBeansSql = createCheckDanglingBeansSql();

      }
      return checkDanglingBeansSql;
   }

   // This method will return the indexes defined for the class.
   public List<OWJDBCIndexEntry> getIndexEntries() {
      List<OWJDBCIndexEntry> _entries = new ArrayList<OWJDBCIndexEntry>();
      // The indexes are non-unique except pmmonitorequipstatetbl_4. Names are built from the
      // original table name with a numeric suffix.
      _entries.add(new OWJDBCIndexEntry("pmmonitorequipstatetbl_1", false, "deployedpartition", null, null, null));
      _entries.add(new OWJDBCIndexEntry("pmmonitorequipstatetbl_2", false, "equipmgroid", null, null, null));
      // This composite index is declared with monitoroid leading, then subjectoid, then
      // externalid.
      _entries.add(new OWJDBCIndexEntry("pmmonitorequipstatetbl_3", false, "monitoroid,subjectoid,externalid", null, null, null));
      // This is the only unique index. No two rows may share the same shortoid and domainid pair.
      _entries.add(new OWJDBCIndexEntry("pmmonitorequipstatetbl_4", true, "shortoid,domainid", null, null, null));
      _entries.add(new OWJDBCIndexEntry("pmmonitorequipstatetbl_5", false, "subjectoid", null, null, null));
      return _entries;
   }

   // This methods returns table name on which indexes will be created.
   public String getOriginalTableName() {
      // Indexes are created against this name, which is the same as tableName for this class.
      return originalTableName;
   }

   public boolean isTableNameOverridden() {
      return false;
   }

}
