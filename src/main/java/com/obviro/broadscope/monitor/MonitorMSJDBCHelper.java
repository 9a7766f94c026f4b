/*
 * Maps Monitor beans to and from rows of table pmmonitortbl, on top of a MySQL base helper.
 * initClassStaticSQL builds, once per class, the column lists, the select column text and the
 * INSERT and UPDATE statements that every instance shares. prepareInsertStatement and
 * prepareUpdateStatement hand back that text, setParms binds a bean's values in the same column
 * order, and createObject reads a result row back into a bean in that order. Any change to the
 * column order must be made in all three places at once. The remaining getters lazily cache, in
 * static fields, SQL produced by the base class's create methods.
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
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Holds one class's column layout in static fields, so every instance shares the SQL built by the
 * first instance that initializes it.
 */
public class MonitorMSJDBCHelper extends OWMySQLBaseJDBCHelper
    implements IOWCustomJDBCHelper70
{
//  Class Data Members
   public final static boolean abstractClass = false ;
   /**
    * Returned by getTableType; the value is handed to the framework as is.
    */
   public final static int tableType = 1;

//  Instance members
   private String wscom_dorado_broadscope_monitor_Monitor = null ;

//  Static members
   private static Boolean com_obviro_broadscope_monitor_MonitorStaticSQLInitFlag= Boolean.FALSE;
   /**
    * Maximum string lengths keyed by bean property name (such as "Name"), not by column name;
    * filled lazily by initMaxLenMap and read by getMaxLenByAttrib.
    */
   private static TreeMap mlMapcom_dorado_broadscope_monitor_Monitor = new TreeMap();
   public final static String tableName = "pmmonitortbl";
   public final static String originalTableName="pmmonitortbl";
   /**
    * Evaluates to "pmmonitortbl_c".
    */
   public final static String collTableName = tableName + "_c" ;

   /**
    * Built on first call to getEncryptedAttribList and then reused.
    */
   protected static volatile ArrayList  com_obviro_broadscope_monitor_MonitorEncAttribList = null;
   /**
    * The Monitor-specific columns only, in the exact order that createObject reads and setParms
    * binds them.
    */
   public static ArrayList  com_obviro_broadscope_monitor_MonitorAttribList = null;
   /**
    * The oid column, then the Monitor-specific columns, then the base class's common columns; this
    * order defines the INSERT column list.
    */
   public static ArrayList  com_obviro_broadscope_monitor_MonitorAttribListAll = null;
   /**
    * Starts with a comma so it can be appended directly after the oid column in a select list.
    */
   public static String     com_obviro_broadscope_monitor_MonitorAttribListSelect = null;
   /**
    * Full select prefix that ends in " from ", so callers must append a table name and any
    * clauses.
    */
   public static String     com_obviro_broadscope_monitor_MonitorAttribListSelectAll = null;

   /**
    * Both statements stay empty strings until initClassStaticSQL finishes.
    */
   public static String     com_obviro_broadscope_monitor_MonitorInsertStatement = null ;
   public static String     com_obviro_broadscope_monitor_MonitorUpdateStatement = null ;

   /**
    * Each cached SQL string below is null until its getter first builds it; after that the same
    * text is reused by all instances.
    */
   private static String com_obviro_broadscope_monitor_MonitorLockSQLUseOID = null ;
   private static String com_obviro_broadscope_monitor_MonitorLockSQLUseIn = null ;
   private static String com_obviro_broadscope_monitor_MonitorLockSQLUseChunk = null ;
   private static String com_obviro_broadscope_monitor_MonitorUnlockSQLUseOID = null ;
   private static String com_obviro_broadscope_monitor_MonitorUnlockSQLUseIN = null ;
   private static String com_obviro_broadscope_monitor_MonitorUnlockSQLUseChunk = null ;
   private static String com_obviro_broadscope_monitor_MonitorDeleteSQLUseOID = null ;
   private static String com_obviro_broadscope_monitor_MonitorDeleteSQLUseIN = null ;
   private static String com_obviro_broadscope_monitor_MonitorDeleteSQLUseChunk = null ;
   private static String com_obviro_broadscope_monitor_MonitorSelForUpdUseOID = null ;
   private static String com_obviro_broadscope_monitor_MonitorSelForUpdUseKey = null ;
   private static String com_obviro_broadscope_monitor_MonitorSelForUpdUseKeyAck = null ;
   private static String com_obviro_broadscope_monitor_MonitorSelForUpdUseIN = null ;
   private static String com_obviro_broadscope_monitor_MonitorSelForUpdUseChunk = null ;

   /**
    * Cached query SQL, filled lazily by the matching get methods further down.
    */
   private static String com_obviro_broadscope_monitor_MonitorSqlForQbOIDs =null;
   private static String com_obviro_broadscope_monitor_MonitorOidOnlySqlForQbOIDs =null;
   private static String com_obviro_broadscope_monitor_MonitorSqlForQbKey=null ;
   private static String com_obviro_broadscope_monitor_MonitorOidOnlySqlForQbKey=null ;
   private static String com_obviro_broadscope_monitor_MonitorSqlForQbOID=null ;
   private static String com_obviro_broadscope_monitor_MonitorOidOnlySqlForQbOID=null ;
   private static String com_obviro_broadscope_monitor_MonitorSqlForQbClass=null ;
   private static String com_obviro_broadscope_monitor_MonitorOidOnlySqlForQbClass=null ;
   private static String com_obviro_broadscope_monitor_MonitorSqlForQbClassWOMax=null ;
   private static String com_obviro_broadscope_monitor_MonitorOidOnlySqlForQbClassWOMax=null ;
   private static String com_obviro_broadscope_monitor_MonitorCheckDanglingBeanSql = null ;
   private static String com_obviro_broadscope_monitor_MonitorCheckDanglingBeansSql= null ;

    /**
     * Delegates with the locking type 768, so the no-argument constructor also fills
     * baseJDBCTableName.
     */
    public MonitorMSJDBCHelper(){
        this(768);
    }
    
    /**
     * Leaves baseJDBCTableName as the base constructor sets it, unlike the int constructor.
     */
    public MonitorMSJDBCHelper(boolean pInitialize) {
        super(pInitialize);
    }
    
    /**
     * Only sets baseJDBCTableName when the base constructor left it null, so a name already set
     * there is kept.
     */
    public MonitorMSJDBCHelper(int pLockingType) {
        super(pLockingType);
        if( baseJDBCTableName == null ){
           baseJDBCTableName = tableName ;
        }
    }

    /**
     * Runs its body at most once: after the flag is set to TRUE, later calls return at once. Every
     * lazy getter below calls it when the flag is still false.
     */
    protected synchronized void initClassStaticSQL() {
        synchronized(com_obviro_broadscope_monitor_MonitorStaticSQLInitFlag){
            if(com_obviro_broadscope_monitor_MonitorStaticSQLInitFlag.booleanValue()){
                return ;
            }
            // The base class's static SQL must exist first, because commonAttribList and
            // commonAttribListForSelect are read from it further down.
            if( super.isClassStaticInitialized() == false ){
                super.initClassStaticSQL();
            }
             OWAttributeValuePair _avp = null ;

            // Resets every derived field before rebuilding, so the appends below start from empty
            // values.
            com_obviro_broadscope_monitor_MonitorAttribListAll = new ArrayList(0);
            com_obviro_broadscope_monitor_MonitorAttribListSelectAll = "" ;
            com_obviro_broadscope_monitor_MonitorInsertStatement = "" ;
            com_obviro_broadscope_monitor_MonitorUpdateStatement = "" ;

            // The oid column is added first, so it is column 1 of the full select and the first
            // column of the INSERT.
            String _oidCol = "pmmonitortbl_oid";
            _avp = new OWAttributeValuePair(_oidCol, "VARCHAR");
            com_obviro_broadscope_monitor_MonitorAttribListAll.add(_avp);
            com_obviro_broadscope_monitor_MonitorAttribListSelectAll=
                    "Select " + _oidCol;

            // Eleven columns are added; their order must match the setter calls in createObject
            // and the binds in setParms.
            com_obviro_broadscope_monitor_MonitorAttribList = new ArrayList(15);
            _avp = new OWAttributeValuePair("ow_description", "VARCHAR");
            com_obviro_broadscope_monitor_MonitorAttribList.add(_avp);
            _avp = new OWAttributeValuePair("ow_enabled", "CHAR");
            com_obviro_broadscope_monitor_MonitorAttribList.add(_avp);
            _avp = new OWAttributeValuePair("ow_monitortype", "VARCHAR");
            com_obviro_broadscope_monitor_MonitorAttribList.add(_avp);
            _avp = new OWAttributeValuePair("ow_monitortypeid", "VARCHAR");
            com_obviro_broadscope_monitor_MonitorAttribList.add(_avp);
            _avp = new OWAttributeValuePair("ow_name", "VARCHAR");
            com_obviro_broadscope_monitor_MonitorAttribList.add(_avp);
            _avp = new OWAttributeValuePair("ow_pollinginterval", "INT");
            com_obviro_broadscope_monitor_MonitorAttribList.add(_avp);
            _avp = new OWAttributeValuePair("ow_pollingintervalunits", "INT");
            com_obviro_broadscope_monitor_MonitorAttribList.add(_avp);
            _avp = new OWAttributeValuePair("ow_presentationtype", "INT");
            com_obviro_broadscope_monitor_MonitorAttribList.add(_avp);
            _avp = new OWAttributeValuePair("ow_processingimplicit", "CHAR");
            com_obviro_broadscope_monitor_MonitorAttribList.add(_avp);
            _avp = new OWAttributeValuePair("ow_subscriptionoid", "VARCHAR");
            com_obviro_broadscope_monitor_MonitorAttribList.add(_avp);
            _avp = new OWAttributeValuePair("ow_version", "DOUBLE");
            com_obviro_broadscope_monitor_MonitorAttribList.add(_avp);

            // The leading comma lets this fragment follow "Select pmmonitortbl_oid" directly.
            com_obviro_broadscope_monitor_MonitorAttribListSelect =
                   ", ow_description, ow_enabled, ow_monitortype, ow_monitortypeid, ow_name, ow_pollinginterval, ow_pollingintervalunits, ow_presentationtype, ow_processingimplicit, ow_subscriptionoid, ow_version";
            com_obviro_broadscope_monitor_MonitorAttribListAll.addAll(com_obviro_broadscope_monitor_MonitorAttribList);
            com_obviro_broadscope_monitor_MonitorAttribListSelectAll +=
                    com_obviro_broadscope_monitor_MonitorAttribListSelect ;
            StringBuffer _b3 = new StringBuffer(200);
            com_obviro_broadscope_monitor_MonitorAttribListSelectAll += _b3.toString();
            // Common columns follow the Monitor-specific ones, so they sit at the end of the
            // INSERT and of each row read in createObject.
            com_obviro_broadscope_monitor_MonitorAttribListAll.addAll(commonAttribList);

            // Resulting text: "Select pmmonitortbl_oid, ow_description, …, ow_version" plus the
            // base class's common select fragment, then " from ".
            com_obviro_broadscope_monitor_MonitorAttribListSelectAll += commonAttribListForSelect
                    + " from ";

            // Initialize the Entry level SQL here.
            StringBuffer _insBuf = new StringBuffer(500);
            // Both statements are built in one pass over the full attribute list.
            StringBuffer _updBuf = new StringBuffer(500);

            _insBuf.append("Insert into ");
            _insBuf.append(tableName);
            _insBuf.append("(");
            _updBuf.append("Update ");
            _updBuf.append(tableName);
            _updBuf.append(" Set ");

            // These two columns go into the INSERT but are never placed in the UPDATE's SET
            // clause; the oid is used in the WHERE clause instead.
            String _seqAttribName="pmmonitortbl_seq";
            String _oidAttribName="pmmonitortbl_oid";
            boolean _first = true ;
            // Kept apart from _first because skipped columns would otherwise leave a leading or
            // doubled comma in the SET clause.
            boolean _addSeparator = false ;
            Iterator _it = com_obviro_broadscope_monitor_MonitorAttribListAll.iterator();
            while( _it.hasNext()){
               if( _first == true ){
                   _first = false ;
               }else{
                   _insBuf.append(", ");
               }
               _avp = (OWAttributeValuePair)_it.next();
               _insBuf.append(_avp.getAttributeName());

               // The first entry, pmmonitortbl_oid, is skipped here, so the SET clause starts
               // "ow_description = ?".
               if( (!_avp.getAttributeName().equals(_seqAttribName)) &&
                   (!_avp.getAttributeName().equals(_oidAttribName)) ){
                   if( _addSeparator ){
                      _updBuf.append(", ");
                   }else{
                      _addSeparator = true ;
                   }
                   _updBuf.append(_avp.getAttributeName());
                   _updBuf.append(" = ?");
               }
            }

            _insBuf.append(") values (");
            _first = true ;
            // One placeholder per column of the full list. With 1 oid, 11 Monitor columns and N
            // common columns, that is 12 + N placeholders.
            for( int i=0; i < com_obviro_broadscope_monitor_MonitorAttribListAll.size(); i++){
               if( _first == true ){
                   _first = false ;
               }else{
                   _insBuf.append(", ");
               }
                _insBuf.append("?");
            }
            _insBuf.append(")");
            // Completes the UPDATE as "… where pmmonitortbl_oid = ?", so the oid is bound last.
            _updBuf.append(" where ");
                    _updBuf.append(tableName);
            _updBuf.append("_oid = ?");

            com_obviro_broadscope_monitor_MonitorInsertStatement = _insBuf.toString();
            com_obviro_broadscope_monitor_MonitorUpdateStatement = _updBuf.toString();

            // The flag is set only after both statements are stored, so a caller that sees TRUE
            // finds complete SQL.
            com_obviro_broadscope_monitor_MonitorStaticSQLInitFlag = Boolean.TRUE;
        }
       return ;
    }

    public String getJDBCTableName() {
        return tableName;
    }

    public String getJDBCCollTableName() {
        return collTableName;
    }

    /**
     * Adds this table to whatever list the base class returns, creating the list if the base
     * returns null.
     */
    public ArrayList getJDBCTableNames() {
        ArrayList _superList = super.getJDBCTableNames();
        if( _superList == null )
            _superList= new ArrayList();
        _superList.add(tableName);
        return _superList;
    }

    public boolean isAbstract()  { return abstractClass ; }
    /**
     * Both methods return the same constant, false, so this helper is treated as neither abstract
     * nor table-less.
     */
    public boolean isNoTableClass(){ return abstractClass ; }
    public boolean isBOMCompatible() {
        return true;
    }

    public int getTableType() {
        return tableType;
    }

    /**
     * When pRtnObj is false, only column 1 is read and wrapped as an OID, and no bean is built.
     * Otherwise it fills either the given bean or a new Monitor created by class name. Columns are
     * read with a pre-increment, so pPos must point just before the first column to read. For
     * example, an entry with pPos 0 reads the oid from column 1, description from column 2 and
     * version from column 12, then passes 12 on to the common-attribute reader.
     */
    public Object createObject(Connection pConn, IOWBean pOWBean, ResultSet pRS, int pPos,
                               boolean pRtnObj, java.util.ArrayList pToBeRetrieved, boolean pIsEntry) throws Exception {
        if( pRtnObj == false ){
            return new OWOID(pRS.getString(1));
        }
        Monitor _aBean = null;
        if( pOWBean == null ){
           // Throws ClassCastException if pOWBean is a bean of another type.
           _aBean = (Monitor)OWUtility.newInstance("com.obviro.broadscope.monitor.Monitor");
        }else{
           _aBean = (Monitor)pOWBean ;
        }
        String _tmpStr= null;
        String _oid = null ;
        if( pIsEntry ){
           this.collTypes = null ; // set to null so we do not to do a join on the entry.
           _aBean.setNeedsData( this, false );
           // The bean's existing handle is kept; a new OID handle is set only when the bean has
           // none.
           _oid = pRS.getString(++pPos);
           //No use of 1st column var. Use simple increment to get oid.
           if( _aBean.getHandle(true) == null  ){
               _aBean.setHandle(this, new OWOID(_oid));
           }
        }
        // Read order must match com_obviro_broadscope_monitor_MonitorAttribList exactly; moving a
        // line shifts every later column by one.
        _aBean.setDescription(pRS.getString(++pPos),false, this);
        _aBean.setEnabled(pRS.getBoolean(++pPos),false, this);
        _aBean.setMonitorType(pRS.getString(++pPos),false, this);
        _aBean.setMonitorTypeID(pRS.getString(++pPos),false, this);
        _aBean.setName(pRS.getString(++pPos),false, this);
        _aBean.setPollingInterval(pRS.getInt(++pPos),false, this);
        _aBean.setPollingIntervalUnits(pRS.getInt(++pPos),false, this);
        _aBean.setPresentationType(pRS.getInt(++pPos),false, this);
        _aBean.setProcessingImplicit(pRS.getBoolean(++pPos),false, this);
        _aBean.setSubscriptionOID(pRS.getString(++pPos),false, this);
        _aBean.setVersion(pRS.getDouble(++pPos),false, this);

        // Receives the index of the last Monitor column, so the common columns are read starting
        // at the next one.
        setCommonAttribsIntoOWBean( pRS, _aBean, pPos);

        // Only full entries get their key refreshed and are marked as no longer new, which later
        // steers setParms to the update path.
        if( pIsEntry ){
           this.collTypes = null ;
           if( _aBean.isKeyed() ){
               _aBean.updateKEY(); // keyspec is now set
           }
           _aBean.setNewInstance( this, false );
        }
        return _aBean ;
   }

    /**
     * Ignores the bean, the buffer and the entry flag, and returns the shared cached statement,
     * building it first if needed.
     */
    public String prepareInsertStatement( IOWBean pOWBean, StringBuffer pBuffer, boolean pIsEntry) throws java.sql.SQLException, Exception {
        if(com_obviro_broadscope_monitor_MonitorStaticSQLInitFlag == false){
            initClassStaticSQL();
        }
        return com_obviro_broadscope_monitor_MonitorInsertStatement;
    }

    /**
     * Like prepareInsertStatement, the same UPDATE text is returned for every bean.
     */
    public String prepareUpdateStatement( IOWBean pOWBean, StringBuffer pBuffer, boolean pIsEntry)  throws java.sql.SQLException, Exception {
        if(com_obviro_broadscope_monitor_MonitorStaticSQLInitFlag == false){
            initClassStaticSQL();
        }
        return com_obviro_broadscope_monitor_MonitorUpdateStatement;
    }

    /**
     * Binds placeholders starting after pCount and returns the last index used, so a caller can
     * keep binding. For a new entry with pCount 0, the oid goes to 1, description to 2, version to
     * 12, then the common columns. For an existing entry, description goes to 1, version to 11,
     * then the common update columns, and the oid comes last for the WHERE clause. When pIsEntry
     * is false, only the eleven Monitor columns are bound.
     */
    public int setParms(Connection pConn,IOWBean pOWBean, PreparedStatement pStatement, Date pDate, String pUserID, String pSessionID,
                         boolean pIsEntry,  int pCount, Map pBindObjects,
                        Statement pState, StringBuffer pParmBuffer) throws java.sql.SQLException, Exception {

            int _count = pCount;
            OWJDBCTreeMapNode _mapNode = null;
            Monitor _aBean = (Monitor)pOWBean;

            if( pIsEntry ){
                // The oid is bound first only for inserts; for updates it is bound at the end to
                // match "where pmmonitortbl_oid = ?".
                if( _aBean.isNewInstance() ){
                    // oid attrib
                    pStatement.setString( ++_count, _aBean.getHandle().getOID() );
                }
                // Resets three flags on the bean before any value is bound.
                _aBean.setBinary(false, this);
                _aBean.setOWVectorEntry(false, this);
                _aBean.setOWHashtableEntry(false, this);
            }

            // description attrib.
            if( _aBean.getDescription() != null &&
                _aBean.getDescription().length() > 250 ){
                pStatement.setString( ++_count, _aBean.getDescription().substring( 0, 250));
            }else{
                pStatement.setString( ++_count, _aBean.getDescription());
            }
            // enabled attrib.
            pStatement.setBoolean( ++_count, _aBean.getEnabled());
            // monitortype attrib.
            if( _aBean.getMonitorType() != null &&
                _aBean.getMonitorType().length() > 50 ){
                pStatement.setString( ++_count, _aBean.getMonitorType().substring( 0, 50));
            }else{
                pStatement.setString( ++_count, _aBean.getMonitorType());
            }
            // monitortypeid attrib.
            if( _aBean.getMonitorTypeID() != null &&
                _aBean.getMonitorTypeID().length() > 30 ){
                pStatement.setString( ++_count, _aBean.getMonitorTypeID().substring( 0, 30));
            }else{
                pStatement.setString( ++_count, _aBean.getMonitorTypeID());
            }
            // name attrib.
            if( _aBean.getName() != null &&
                _aBean.getName().length() > 50 ){
                pStatement.setString( ++_count, _aBean.getName().substring( 0, 50));
            }else{
                pStatement.setString( ++_count, _aBean.getName());
            }
            // pollinginterval attrib.
            pStatement.setInt( ++_count, _aBean.getPollingInterval());
            // pollingintervalunits attrib.
            pStatement.setInt( ++_count, _aBean.getPollingIntervalUnits());
            // presentationtype attrib.
            pStatement.setInt( ++_count, _aBean.getPresentationType());
            // processingimplicit attrib.
            pStatement.setBoolean( ++_count, _aBean.getProcessingImplicit());
            // subscriptionoid attrib.
            if( _aBean.getSubscriptionOID() != null &&
                _aBean.getSubscriptionOID().length() > 128 ){
                pStatement.setString( ++_count, _aBean.getSubscriptionOID().substring( 0, 128));
            }else{
                pStatement.setString( ++_count, _aBean.getSubscriptionOID());
            }
            // version attrib.
            pStatement.setDouble( ++_count, _aBean.getVersion());

            // isNewInstance picks the branch here as well, so it must give the same answer it gave
            // at the oid bind above; otherwise the placeholder count would not match the
            // statement.
            if( pIsEntry ){
                if (pOWBean.isNewInstance()) {
                    _count = setCommonAttribsIntoPreparedSQL(_aBean, pStatement, pDate, pUserID,
                                                    pSessionID, _count, pBindObjects, pParmBuffer);
                } else {
                    //OK , this is update operation
                    _count = setCommonAttribsForPreparedUpdateSQL(_aBean, pStatement, pDate, pUserID,
                        pSessionID, _count, pBindObjects, pParmBuffer);

                    // oid for the where clause
                    pStatement.setString(++_count, _aBean.getHandle().getOID());
                }
            }
            return _count ;
    }

   /**
    * Auto-unboxes the shared flag; it is TRUE only after initClassStaticSQL has finished.
    */
   public boolean isClassStaticInitialized(){
       return com_obviro_broadscope_monitor_MonitorStaticSQLInitFlag;
   }

   /**
    * pEntry true returns the full list (oid, Monitor and common columns); false returns the eleven
    * Monitor columns only.
    */
   public ArrayList getAttribList(boolean pEntry) {
       if(com_obviro_broadscope_monitor_MonitorStaticSQLInitFlag == false){
           initClassStaticSQL();
       }
       if( pEntry ){
           return com_obviro_broadscope_monitor_MonitorAttribListAll ;
       }
       return com_obviro_broadscope_monitor_MonitorAttribList ;
   }

   /**
    * Gives 11 for non-entry use, and 12 plus the common column count for entries.
    */
   public int getAttribsCount(boolean pEntry) {
       if(com_obviro_broadscope_monitor_MonitorStaticSQLInitFlag == false){
           initClassStaticSQL();
       }
       if( pEntry ){
           return com_obviro_broadscope_monitor_MonitorAttribListAll.size();
       }
       return com_obviro_broadscope_monitor_MonitorAttribList.size();
   }

   /**
    * pEntry true gives the full "Select … from " prefix; false gives only the comma-led Monitor
    * column fragment.
    */
   public String getAttribListForSelect( boolean pEntry) {
       if(com_obviro_broadscope_monitor_MonitorStaticSQLInitFlag == false){
           initClassStaticSQL();
       }
       if( pEntry ){
           return com_obviro_broadscope_monitor_MonitorAttribListSelectAll ;
       }
       return com_obviro_broadscope_monitor_MonitorAttribListSelect ;
   }

    /**
     * Adds no encrypted columns of its own; the list is a copy of the base class's list, built on
     * first call.
     */
    public ArrayList getEncryptedAttribList(){
        if( com_obviro_broadscope_monitor_MonitorEncAttribList == null )  {
            ArrayList _encList = new ArrayList(10);
            _encList.addAll(super.getEncryptedAttribList());
            com_obviro_broadscope_monitor_MonitorEncAttribList = _encList;
        }
        return com_obviro_broadscope_monitor_MonitorEncAttribList ;
    }

   /**
    * Returns early once the map has any entry. The limits here match the truncations in setParms,
    * so changing one means changing the other. MAX_LEN_MAP_DUMMY is stored with 0 alongside the
    * real entries.
    */
   public static void initMaxLenMap() {
      if( mlMapcom_dorado_broadscope_monitor_Monitor.size() > 0 ){
          return ;
      }
      synchronized (mlMapcom_dorado_broadscope_monitor_Monitor) {
          mlMapcom_dorado_broadscope_monitor_Monitor.put(MAX_LEN_MAP_DUMMY,new Integer(0)) ;
          mlMapcom_dorado_broadscope_monitor_Monitor.put("Description", new Integer(250));
          mlMapcom_dorado_broadscope_monitor_Monitor.put("MonitorType", new Integer(50));
          mlMapcom_dorado_broadscope_monitor_Monitor.put("MonitorTypeID", new Integer(30));
          mlMapcom_dorado_broadscope_monitor_Monitor.put("Name", new Integer(50));
          mlMapcom_dorado_broadscope_monitor_Monitor.put("SubscriptionOID", new Integer(128));
      }
   }

    /**
     * Looks up by property name. For example, "Name" gives 50, while a name not in the map, such
     * as "PollingInterval", falls through to the base class.
     */
    protected int getMaxLenByAttrib( String pName){
        if( mlMapcom_dorado_broadscope_monitor_Monitor.size() == 0 ){
            initMaxLenMap();
        }
        Object _maxLen = mlMapcom_dorado_broadscope_monitor_Monitor.get(pName);
        if( _maxLen == null ){
            return super.getMaxLenByAttrib(pName);
        }
        return ((Integer)_maxLen).intValue();
    }

    /**
     * The lock, unlock and delete getters below share one pattern: on first use the base class
     * builds the SQL for this helper, and the result is kept in a static field for all instances.
     */
    protected String getLockByTableSQLUseOID() {
        if( com_obviro_broadscope_monitor_MonitorLockSQLUseOID == null ){
            com_obviro_broadscope_monitor_MonitorLockSQLUseOID =
                createLockByTableSQLUseOID();
        }
        return com_obviro_broadscope_monitor_MonitorLockSQLUseOID;
    }

    protected String getLockByTableSQLUseIN() {
        if( com_obviro_broadscope_monitor_MonitorLockSQLUseIn == null ){
            com_obviro_broadscope_monitor_MonitorLockSQLUseIn =
                createLockByTableSQLUseIN();
        }
        return com_obviro_broadscope_monitor_MonitorLockSQLUseIn;
    }

    protected String getLockByTableSQLUseChunk() {
        if( com_obviro_broadscope_monitor_MonitorLockSQLUseChunk == null ){
            com_obviro_broadscope_monitor_MonitorLockSQLUseChunk =
                createLockByTableSQLUseChunk();
        }
        return com_obviro_broadscope_monitor_MonitorLockSQLUseChunk;
    }

    /**
     * The unlock statements are cached the same way as the lock ones, each variant in its own
     * field.
     */
    protected String getUnLockByTableSQLUseOID() {
        if( com_obviro_broadscope_monitor_MonitorUnlockSQLUseOID == null ){
            com_obviro_broadscope_monitor_MonitorUnlockSQLUseOID =
                createUnLockByTableSQLUseOID();
        }
        return com_obviro_broadscope_monitor_MonitorUnlockSQLUseOID;
    }

    protected String getUnLockByTableSQLUseIN() {
        if( com_obviro_broadscope_monitor_MonitorUnlockSQLUseIN == null ){
            com_obviro_broadscope_monitor_MonitorUnlockSQLUseIN =
                createUnLockByTableSQLUseIN();
        }
        return com_obviro_broadscope_monitor_MonitorUnlockSQLUseIN;
    }

    protected String getUnLockByTableSQLUseChunk() {
        if( com_obviro_broadscope_monitor_MonitorUnlockSQLUseChunk == null ){
            com_obviro_broadscope_monitor_MonitorUnlockSQLUseChunk =
                createUnLockByTableSQLUseChunk();
        }
        return com_obviro_broadscope_monitor_MonitorUnlockSQLUseChunk;
    }

    /**
     * The delete statements are cached per variant: by single OID, by IN list and by chunk.
     */
    protected String getDeleteByTableSQLUseOID() {
        if( com_obviro_broadscope_monitor_MonitorDeleteSQLUseOID == null ){
            com_obviro_broadscope_monitor_MonitorDeleteSQLUseOID =
                createDeleteByTableSQLUseOID();
        }
        return com_obviro_broadscope_monitor_MonitorDeleteSQLUseOID;
    }

    protected String getDeleteByTableSQLUseIN() {
        if( com_obviro_broadscope_monitor_MonitorDeleteSQLUseIN == null ){
            com_obviro_broadscope_monitor_MonitorDeleteSQLUseIN =
                createDeleteByTableSQLUseIN();
        }
        return com_obviro_broadscope_monitor_MonitorDeleteSQLUseIN;
    }

    protected String getDeleteByTableSQLUseChunk() {
        if( com_obviro_broadscope_monitor_MonitorDeleteSQLUseChunk == null ){
            com_obviro_broadscope_monitor_MonitorDeleteSQLUseChunk =
                createDeleteByTableSQLUseChunk();
        }
        return com_obviro_broadscope_monitor_MonitorDeleteSQLUseChunk;
    }

    /**
     * The select-for-update statements are cached per variant; the key-based one has its own
     * getter below.
     */
    protected String getSelForUpdByTblUseOIDSQL() {
        if( com_obviro_broadscope_monitor_MonitorSelForUpdUseOID == null ){
            com_obviro_broadscope_monitor_MonitorSelForUpdUseOID =
                createSelForUpdByTblUseOIDSQL();
        }
        return com_obviro_broadscope_monitor_MonitorSelForUpdUseOID;
    }

    protected String getSelForUpdByTblUseINSQL() {
        if( com_obviro_broadscope_monitor_MonitorSelForUpdUseIN == null ){
            com_obviro_broadscope_monitor_MonitorSelForUpdUseIN =
                createSelForUpdByTblUseINSQL();
        }
        return com_obviro_broadscope_monitor_MonitorSelForUpdUseIN;
    }

    protected String getSelForUpdByTblUseChunkSQL() {
        if( com_obviro_broadscope_monitor_MonitorSelForUpdUseChunk == null ){
            com_obviro_broadscope_monitor_MonitorSelForUpdUseChunk =
                createSelForUpdByTblUseChunkSQL();
        }
        return com_obviro_broadscope_monitor_MonitorSelForUpdUseChunk;
    }

    protected String getSelForUpdByTblUseKeySQL() {
        if( com_obviro_broadscope_monitor_MonitorSelForUpdUseKey == null ){
            com_obviro_broadscope_monitor_MonitorSelForUpdUseKey =
                createSelForUpdByTblUseKeySQL();
        }
        return com_obviro_broadscope_monitor_MonitorSelForUpdUseKey;
    }

    /**
     * The batched OID lookups are cached in two forms: full rows, and OIDs only.
     */
    protected String getSqlForQueryByOIDsInBatchOf100() {
        if( com_obviro_broadscope_monitor_MonitorSqlForQbOIDs == null ){
            com_obviro_broadscope_monitor_MonitorSqlForQbOIDs =
                createSqlForQueryByOIDsInBatchOf100();
        }
        return com_obviro_broadscope_monitor_MonitorSqlForQbOIDs;
    }

    protected String getOIDSqlForQueryByOIDsInBatchOf100() {
        if( com_obviro_broadscope_monitor_MonitorOidOnlySqlForQbOIDs == null ){
            com_obviro_broadscope_monitor_MonitorOidOnlySqlForQbOIDs =
                createOIDSqlForQueryByOIDsInBatchOf100();
        }
        return com_obviro_broadscope_monitor_MonitorOidOnlySqlForQbOIDs;
    }

    /**
     * The query-by-key SQL is cached here, with an OID-only version in the next getter.
     */
    protected String getSqlForQueryByKey() {
        if( com_obviro_broadscope_monitor_MonitorSqlForQbKey == null ){
            com_obviro_broadscope_monitor_MonitorSqlForQbKey =
                createSqlForQueryByKey();
        }
        return com_obviro_broadscope_monitor_MonitorSqlForQbKey;
    }

    protected String getOidOnlySqlForQueryByKey() {
        if( com_obviro_broadscope_monitor_MonitorOidOnlySqlForQbKey == null ){
            com_obviro_broadscope_monitor_MonitorOidOnlySqlForQbKey =
                createOidOnlySqlForQueryByKey();
        }
        return com_obviro_broadscope_monitor_MonitorOidOnlySqlForQbKey;
    }

    /**
     * The single-OID query is cached in full and in OID-only form.
     */
    protected String getSqlForQueryByOID() {
        if( com_obviro_broadscope_monitor_MonitorSqlForQbOID == null ){
            com_obviro_broadscope_monitor_MonitorSqlForQbOID =
                createSqlForQueryByOID();
        }
        return com_obviro_broadscope_monitor_MonitorSqlForQbOID;
    }

    protected String getOidOnlySqlForQueryByOID() {
        if( com_obviro_broadscope_monitor_MonitorOidOnlySqlForQbOID == null ){
            com_obviro_broadscope_monitor_MonitorOidOnlySqlForQbOID =
                createOidOnlySqlForQueryByOID();
        }
        return com_obviro_broadscope_monitor_MonitorOidOnlySqlForQbOID;
    }

    /**
     * The query-by-class SQL is cached in four forms: full and OID-only, each with and without the
     * WOMax variant.
     */
    protected String getSqlForQueryByClass() {
        if( com_obviro_broadscope_monitor_MonitorSqlForQbClass == null ){
            com_obviro_broadscope_monitor_MonitorSqlForQbClass =
                createSqlForQueryByClass();
        }
        return com_obviro_broadscope_monitor_MonitorSqlForQbClass;
    }

    protected String getSqlForQueryByClassWOMax() {
        if( com_obviro_broadscope_monitor_MonitorSqlForQbClassWOMax == null ){
            com_obviro_broadscope_monitor_MonitorSqlForQbClassWOMax =
                createSqlForQueryByClassWOMax();
        }
        return com_obviro_broadscope_monitor_MonitorSqlForQbClassWOMax;
    }

    protected String getOidOnlySqlForQueryByClass() {
        if( com_obviro_broadscope_monitor_MonitorOidOnlySqlForQbClass == null ){
            com_obviro_broadscope_monitor_MonitorOidOnlySqlForQbClass =
                createOidOnlySqlForQueryByClass();
        }
        return com_obviro_broadscope_monitor_MonitorOidOnlySqlForQbClass;
    }

    protected String getOidOnlySqlForQueryByClassWOMax() {
        if( com_obviro_broadscope_monitor_MonitorOidOnlySqlForQbClassWOMax == null ){
            com_obviro_broadscope_monitor_MonitorOidOnlySqlForQbClassWOMax =
                createOidOnlySqlForQueryByClassWOMax();
        }
        return com_obviro_broadscope_monitor_MonitorOidOnlySqlForQbClassWOMax;
    }

    /**
     * The dangling-bean checks are cached for a single bean and for many beans, built on first use
     * like the rest.
     */
    protected String getCheckDanglingBeanSql() {
        if( com_obviro_broadscope_monitor_MonitorCheckDanglingBeanSql == null ){
            com_obviro_broadscope_monitor_MonitorCheckDanglingBeanSql =
                createCheckDanglingBeanSql();
        }
        return com_obviro_broadscope_monitor_MonitorCheckDanglingBeanSql;
    }

    protected String getCheckDanglingBeansSql() {
        if( com_obviro_broadscope_monitor_MonitorCheckDanglingBeansSql == null ){
            com_obviro_broadscope_monitor_MonitorCheckDanglingBeansSql =
                createCheckDanglingBeansSql();
        }
        return com_obviro_broadscope_monitor_MonitorCheckDanglingBeansSql;
    }

    /**
     * Same value as tableName, since isTableNameOverridden reports no override.
     */
    public String getOriginalTableName(){
        return originalTableName;
    }
    
    /**
     * Returns a new, empty list on each call, so no index entries are declared for this table.
     */
    public List<OWJDBCIndexEntry> getIndexEntries() {
        List<OWJDBCIndexEntry> _entries = new ArrayList<OWJDBCIndexEntry>();
        
        return _entries;
    }

    /**
     * Always false, so getOriginalTableName and getJDBCTableName agree.
     */
    public boolean isTableNameOverridden() {
        return false;
    }
}
