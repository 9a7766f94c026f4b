/*
 * Reads and writes a polling subscription's attribute definitions, attribute series IDs and
 * monitor condition states. It uses the BOM object layer for subscription and definition objects
 * and direct JDBC queries for series IDs and condition states. getAttributeDefs checks the
 * subscription's AttribSyncState first; when it is not ATTR_TABLE_IN_SYNC, it rebuilds the
 * definition objects from the stored worker config before reading them back. updateAttributeDefs
 * writes a subscription's properties and config XML and, when a worker config is present,
 * regenerates its definitions through saveAttributeDefsToDB. The JDBC readers each open and close
 * their own connection and log failures instead of throwing them.
 */
package com.obviro.broadscope.polling;

import com.obviro.broadscope.monitor.MonitorConditionState;
import com.obviro.common.binder.Factory;
import com.obviro.common.data.IOWDataObject;
import com.obviro.common.data.OWDataXMLUtility;
import com.obviro.common.exception.OWUserException;
import com.obviro.common.utility.OWOID;
import com.obviro.core.bom.IOWBOMClient;
import com.obviro.core.bom.IOWBOMInternalUseMarker;
import com.obviro.core.bom.OWBOMAPIException;
import com.obviro.core.bom.OWBOMAttribValueOperator;
import com.obviro.core.bom.OWBOMNotFoundException;
import com.obviro.core.bom.OWBOMQueryByAttribs;
import com.obviro.core.bom.OWBOMQueryByOWOID;
import com.obviro.core.bom.OWBOMUpdateObjectException;
import com.obviro.core.jdbchelper.OWJDBCUtility;
import com.obviro.polling.IPollingAttributeDef;
import com.obviro.polling.IPollingAttributeRange;
import com.obviro.polling.IPollingWorker;
import com.obviro.polling.PollingAttributeDef;
import com.obviro.polling.PollingAttributeRange;
import com.obviro.runtime.OWBaseBean;
import com.google.common.base.Preconditions;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import org.apache.log4j.Logger;

import oware.polling.PollingSubscription;
import oware.polling.PollingSubscriptionDO;

/**
 * Responsible for retrieving and storing attribute definition information for a polling subscription.
 *
 */
public class PollingAttributeDAO implements IOWBOMInternalUseMarker, IPollingAttributeDAO {
    
    /**
     * Column names and aliases read back from the result sets by the JDBC methods below;
     * SQL_SELECT_ALL_ATTR_IDS aliases d.ow_name to COL_ATTRNAME so both attribute-ID queries read
     * the name through the same label.
     */
    private static final String COL_SUBSCRIPTIONOID = "ow_subscriptionoid";
    private static final String COL_ATTRNAME = "ow_attrname";
    private static final String COL_SERIESNAME = "ow_seriesname";
    private static final String COL_ATTRSERIESID = "ow_attrseriesid";
    
    /**
     * Columns of pmmonitorconditionstate; the first three are read by getConditionStates, and
     * COL_TARGETSTATEOID together with COL_SUBSCRIPTIONOID forms its filter.
     */
    private static final String COL_CONDITIONNAME = "ow_conditionname";
    private static final String COL_MONITOROID = "ow_monitoroid";
    private static final String COL_CONDITIONSTATE = "ow_conditionstate";
    private static final String COL_TARGETSTATEOID = "ow_targetstateoid";
    
    /**
     * Joins each attribute series to its definition, giving one row per series across every
     * subscription; getAttributeIDMap() groups the rows by the subscription OID column.
     */
    private static final String SQL_SELECT_ALL_ATTR_IDS = 
        "select d." + COL_SUBSCRIPTIONOID + ", d.ow_name as " + COL_ATTRNAME + ", " +
                "s." + COL_SERIESNAME + ", " +
                "s." + COL_ATTRSERIESID + " " +
        "from pmattributeseries s " +
        "inner join pmpollingattrdef d on d.pmpollingattrdef_oid = s.ow_attrdefoid";
    
    /**
     * Same join limited to one subscription by the single bind parameter, so the subscription
     * column is not selected.
     */
    private static final String SQL_SELECT_ATTR_IDS_BY_SUBSCRIPTION = 
        "select d.ow_name as " + COL_ATTRNAME + ", " +
                "s." + COL_SERIESNAME + ", " +
                "s." + COL_ATTRSERIESID + " " +
        "from pmattributeseries s " +
        "inner join pmpollingattrdef d on d.pmpollingattrdef_oid = s.ow_attrdefoid " +
        "where d." + COL_SUBSCRIPTIONOID + " = ?";
    
    /**
     * Two bind parameters, subscription OID then target state OID, which getConditionStates sets
     * in that order.
     */
    private static final String SQL_SELECT_CONDITIONSTATE_BY_SUBSCRIPTION =
        "select " + COL_MONITOROID + ", " + COL_CONDITIONSTATE + ", " + COL_CONDITIONNAME + " " +
        "from pmmonitorconditionstate " +
        "where " + COL_SUBSCRIPTIONOID + " = ? " +
        "and " + COL_TARGETSTATEOID + " = ?";
    
    /**
     * Joins attribute name and series name into one map key, as in cpu~core0.
     */
    private static final String ATTR_SERIES_DELIM = "~";
    
    /**
     * Stored range bounds below this value are read back as null, meaning unbounded;
     * saveAttributeDefsToDB writes Integer.MIN_VALUE for a null bound, which is below it, so a
     * null bound survives the round trip.
     */
    private static final double THRESHOLD_MIN = -999999.0;
    
    private static Logger log = Logger.getLogger(PollingAttributeDAO.class);

    /**
     * BOM client used for every object query and commit; set once in the constructor.
     */
    private IOWBOMClient theBOM;

    /**
     * Obtain an instance of this class using the default BOM.
     * @return An instance of PollingAttributeDAO.
     * @throws OWBOMAPIException
     */
    public static IPollingAttributeDAO getInstance() throws OWBOMAPIException {
        // The cast picks the IOWBOMClient overload; a null BOM makes the constructor look up the
        // default client.
        return getInstance((IOWBOMClient)null);
    }
    
    /**
     * Obtain an instance of this class using the given BOM, or the default BOM when null.
     * @param pBOM The BOM to use, or null.
     * @return An instance of PollingAttributeDAO.
     * @throws OWBOMAPIException
     */
    public static IPollingAttributeDAO getInstance(IOWBOMClient pBOM) throws OWBOMAPIException {
        // Each call builds a new instance; nothing is cached.
        return new PollingAttributeDAO(pBOM);
    }
    
    /**
     * Construct new instance with BOM late bound.
     * @throws OWBOMAPIException
     */
    public PollingAttributeDAO() throws OWBOMAPIException {
        // Delegates with null, so the BOM comes from the Factory.
        this(null);
    }
    
    /**
     * Construct instance with BOM passed in.  If the BOM isn't available at bind, pass null.  You can
     * also use the getInstance() methods.
     * @param pBOM
     * @throws OWBOMAPIException
     */
    public PollingAttributeDAO(IOWBOMClient pBOM) throws OWBOMAPIException {
        // A null argument is replaced by the client the Factory binds to IOWBOMClient, so theBOM
        // is set on both paths.
        if (pBOM == null) {
            theBOM = (IOWBOMClient)Factory.getInstance(IOWBOMClient.class);
        }
        else {
            theBOM = pBOM;
        }
    }
    
    /**
     * Loads the subscription object by OID. A not-found result is logged and gives null, so
     * callers must handle null; any other BOM error is logged and rethrown.
     */
    private PollingSubscriptionDO getSubscriptionDO(String pOID) throws OWBOMAPIException {
        PollingSubscriptionDO _subscription = null;
        
        try {
           _subscription = (PollingSubscriptionDO)theBOM.getObject(new OWBOMQueryByOWOID(new OWOID(pOID))).getReturnObject();
        }
        catch (OWBOMNotFoundException _e) {
            log.info("Not found error fetching subscription by OID: " + pOID, _e);
        }
        catch (OWBOMAPIException _e) {
            log.error("Unexpected BOM error fetching subscription by OID: " + pOID, _e);
            throw _e;
        }
        
        return _subscription;
    }
    
    /**
     * Returns the subscription's attribute definitions keyed by name, converting each stored
     * definition object and its ranges into PollingAttributeDef and PollingAttributeRange values.
     * After the optional backfill it reads only BOM objects, and gives an empty map when none
     * exist.
     */
    @Override
    public Map<String, IPollingAttributeDef> getAttributeDefs(String pSubscriptionOID) throws OWBOMAPIException {
        //------------------------------------------------------------------------
        //Backfill the relational attribute definition table for the subscription
        //when its attribute sync state asks for it.
        synchronized(pSubscriptionOID) {
            // The sync state is read before the backfill. When it is not 2, the definitions are
            // regenerated from the stored worker config and the state is committed as 2. Any
            // failure here is only logged, and the method goes on to read whatever rows exist.
            if (getAttrSyncState(pSubscriptionOID) != ATTR_TABLE_IN_SYNC) {
                try {
	                // If the subscription is not found this is null, inflateSubscription then
	                // returns null, and the worker-config call throws; the catch below logs it and
	                // the read continues.
	                PollingSubscriptionDO _do = getSubscriptionDO(pSubscriptionOID);
	                PollingSubscription _sub = inflateSubscription(_do);
	                saveAttributeDefsToDB(_sub.getWorkerConfig(), _do);
	                // The state is set only after saveAttributeDefsToDB returns, so a failed
	                // backfill leaves it unchanged and the next call tries again.
	                _do.setAttribSyncState(ATTR_TABLE_IN_SYNC);
	                theBOM.commitObject(_do);
                }
                catch (Exception _e) {
                    log.warn("failed to backfill attribute table", _e);
                }
            }
        }
        //------------------------------------------------------------------------
        Map<String, PollingAttributeDefDO> _beans = getAttrDefDOMap(pSubscriptionOID);
        // getAttrDefDOMap gives null only when the BOM reports no definition objects; an empty map
        // lets the loop below run without a null check.
        if (_beans == null) {
            _beans = Collections.emptyMap();
        }

        Map<String, IPollingAttributeDef> _defs = new HashMap<String, IPollingAttributeDef>(_beans.size());
        PollingAttributeDefDO _bean = null;
        Iterator<PollingAttributeDefDO> _iter = _beans.values().iterator();
        while (_iter.hasNext()) {
            _bean = _iter.next();

            //Make the attribute definition.
            PollingAttributeDef _def = new PollingAttributeDef(_bean.getName(),
                                                               _bean.getDisplayName(),
                                                               _bean.getUnits(),
                                                               _bean.getComposite(),
                                                               _bean.getType(),
                                                               _bean.getMetricType());
            
            // Stored min and max values become the definition's bounds unchanged; only range
            // bounds get the THRESHOLD_MIN test.
            _def.setBounds(_bean.getMinValue(), _bean.getMaxValue());
            
            //Attach its ranges.
            PollingAttributeRange _rangeDef = null;
            PollingAttributeRangeDO _rangeDO = null;
            Collection<PollingAttributeRangeDO> _ranges = _bean.getRanges();
            if (_ranges != null) {
                Iterator<PollingAttributeRangeDO> _rangeIter = _ranges.iterator();
                while (_rangeIter.hasNext()) {
                    _rangeDO = _rangeIter.next();
                    
                    // Example: a bound stored as Integer.MIN_VALUE (-2147483648) is below
                    // -999999.0 and becomes null, while a stored -5.0 becomes Double -5.0.
                    Number _lowerBound = _rangeDO.getLowerBound() < THRESHOLD_MIN ? null : new Double(_rangeDO.getLowerBound());
                    Number _upperBound = _rangeDO.getUpperBound() < THRESHOLD_MIN ? null : new Double(_rangeDO.getUpperBound());

                    _rangeDef = new PollingAttributeRange(_rangeDO.getName(), _lowerBound, _upperBound, _rangeDO.getColorRGB());
                    _def.addRange(_rangeDef);
                }
            }
            
            // Keyed by name, matching the keys of getAttrDefDOMap.
            _defs.put(_bean.getName(), _def);
        }

        return _defs;
    }
    
    /**
     * A fully inflating version of the Subscription dataobject.  Returns the subscription object
     * with its worker and handler configs inflated.
     * @param pSubscription
     * @return The inflated subscription object.
     * @throws OWUserException
     */
    protected PollingSubscription inflateSubscription(PollingSubscriptionDO pSubscription) throws OWUserException {
        // A null subscription object gives a null result.
        PollingSubscription _subscription = null;
        
        if (pSubscription != null) {
            //Create the return object and assign its OID.
            _subscription = new PollingSubscription();
            // Properties are copied first, then the OID taken from the object's handle.
            _subscription.storeProperties(pSubscription.readProperties());
            _subscription.setOID(pSubscription.getHandle().getOID());
            
            //Inflate the worker config settings, if any.
            try {
                String _xml = pSubscription.getWorkerConfigXML();
                if (_xml != null && _xml.length() > 0) {
                    // Only the first object parsed from the XML is used as the config; missing or
                    // empty XML leaves the config unset. Any parse or cast failure becomes an
                    // OWUserException naming the worker config.
                    Collection _coll = OWDataXMLUtility.fromXML(_xml);
                    if (_coll != null && !_coll.isEmpty()) {
                        _subscription.setWorkerConfig((OWBaseBean)_coll.iterator().next());
                    }
                }
            }
            catch (Exception _e) {
                throw new OWUserException(_e, "Error parsing worker config for subscription.");
            }
            
            //Inflate the handler config settings, if any.
            try {
                // Handler config follows the same rule; it is parsed after the worker config, so
                // bad worker XML stops the method before this point.
                String _xml = pSubscription.getHandlerConfigXML();
                if (_xml != null && _xml.length() > 0) {
                    Collection _coll = OWDataXMLUtility.fromXML(_xml);
                    if (_coll != null && !_coll.isEmpty()) {
                        _subscription.setHandlerConfig((OWBaseBean)_coll.iterator().next());
                    }
                }
            }
            catch (Exception _e) {
                throw new OWUserException(_e, "Error parsing handler config for subscription.");
            }
        }
                
        return _subscription;
    }
    
    /**
     * Queries every PollingAttributeDefDO whose SubscriptionOID matches and keys them by name, so
     * if two share a name the later one returned wins. Returns null, not an empty map, when the
     * BOM reports not found, and lets other BOM errors propagate.
     */
    private Map<String, PollingAttributeDefDO> getAttrDefDOMap(String pSubscriptionOID) throws OWBOMAPIException {
        Collection<PollingAttributeDefDO> _coll = null;
        try {
            OWBOMQueryByAttribs _query = new OWBOMQueryByAttribs(PollingAttributeDefDO.class.getName(), true);
            _query.addAttribValueOperator(new OWBOMAttribValueOperator("SubscriptionOID", "=", pSubscriptionOID));
            _coll = theBOM.getObjects(_query).getReturnObjects();
            Map<String,PollingAttributeDefDO> _map = new HashMap<String,PollingAttributeDefDO>();
            for (PollingAttributeDefDO _do:_coll) {
            	_map.put(_do.getName(), _do);
            }
            return _map;
        }
        catch (OWBOMNotFoundException _e) {
            return null;
        }
    }
    
    /**
     * Reads every attribute series ID in one query and groups them by subscription OID, then by
     * AttrName~SeriesName key. Errors are logged, not thrown, so a failure yields whatever was
     * gathered so far, possibly an empty map.
     */
    @Override
    public Map<String, Map<String, Integer>> getAttributeIDMap() {
        Map<String, Map<String, Integer>> _subscriptionAttrIDMap = new HashMap<String, Map<String, Integer>>();
                
        Connection _con = null;
        Statement _statement = null;
        ResultSet _result = null;

        //Get connection and statement.
        try {
            // If this fails, _statement stays null and the execute call below throws; the next
            // block catches and logs that, and the finally closes whatever was opened.
            _con = OWJDBCUtility.getConnection();
            _statement = _con.createStatement();
        }
        catch (Exception _e) {
            log.error("Error occurred while getting database connection", _e);
        }

        try {
            // execute returns true when the statement produces a result set, which a select does;
            // the else branch only logs.
            if (_statement.execute(SQL_SELECT_ALL_ATTR_IDS)) {
                _result = _statement.getResultSet();
                if (_result != null) {
                    String _subscriptionOID = null;
                    String _attributeName = null;
                    String _seriesName = null;
                    int _attrID = -1;
                    String _attrKey = null;
                    
                    while (_result.next()) {
                        _subscriptionOID = _result.getString(COL_SUBSCRIPTIONOID);
                        _attributeName = _result.getString(COL_ATTRNAME);
                        _seriesName = _result.getString(COL_SERIESNAME);
                        // getInt gives 0 when the column is SQL NULL.
                        _attrID = _result.getInt(COL_ATTRSERIESID);
                        
                        //Attr key formatted as AttrName~SeriesName or AttrName when AttrSeries name is null
                        _attrKey = String.format("%s%s", _attributeName, _seriesName != null ? ATTR_SERIES_DELIM + _seriesName : "");

                        //First check to see if there is a HashMap for the subscription
                        Map<String, Integer> _attrIDMap = _subscriptionAttrIDMap.get(_subscriptionOID);
                        
                        //Create HashMap for subscription if one does not exist
                        if (_attrIDMap == null) {
                            // Example: rows (sub1, cpu, core0, 7) and (sub1, mem, null, 9) give
                            // sub1 -> {cpu~core0=7, mem=9}; a repeated key within one subscription
                            // keeps the last row's ID.
                            _attrIDMap = new HashMap<String, Integer>();
                            _subscriptionAttrIDMap.put(_subscriptionOID, _attrIDMap);
                        }
                        
                        //Add attribute to HashMap
                        _attrIDMap.put(_attrKey, _attrID); 
                    }
                }//end if _result != null
            }
            else {
                log.debug("No attribute IDs found for any subscription");
            }
        }
        catch (Exception _e) {
            log.error("Error occurred while retrieving attribute IDs", _e);
        }
        finally {
            // Closes result, statement, then connection; an SQLException while closing is ignored.
            try {
                if (_result != null) {
                    _result.close();
                }
                
                if (_statement != null) {
                    _statement.close();
                }
                
                if (_con != null) {
                    _con.close();
                }
            }
            catch (SQLException _se) {
            }
        }
        
        return _subscriptionAttrIDMap;
    }
    
    /**
     * Per-subscription version of the query above, keyed the same way but holding only one
     * subscription's rows. A null OID fails at once with a NullPointerException from
     * Preconditions; database errors are logged and leave the map empty or partly filled.
     */
    @Override
    public Map<String, Integer> getAttributeIDMap(String pSubscriptionOID) {
        Preconditions.checkNotNull(pSubscriptionOID, "SubscriptionOID may not be null");
        
        Map<String, Integer> _attrIDMap = new HashMap<String, Integer>();
        
        Connection _con = null;
        PreparedStatement _statement = null;
        ResultSet _result = null;

        //Get connection and statement.
        try {
            _con = OWJDBCUtility.getConnection();
            _statement = _con.prepareStatement(SQL_SELECT_ATTR_IDS_BY_SUBSCRIPTION);
        }
        catch (Exception _e) {
            log.error("Error occurred while getting database connection", _e);
        }

        try {
            // Binds the OID to the single placeholder; after a connection failure the statement is
            // null, so this throws and is logged below.
            _statement.setString(1, pSubscriptionOID);
            if (_statement.execute()) {
                _result = _statement.getResultSet();
                if (_result != null) {
                    String _attrName = null;
                    String _seriesName = null;
                    int _attrID = -1;
                    String _attrKey = null;
                    
                    while (_result.next()) {
                        _attrName = _result.getString(COL_ATTRNAME);
                        _seriesName = _result.getString(COL_SERIESNAME);
                        _attrID = _result.getInt(COL_ATTRSERIESID);
                        
                        //Attr key formatted as AttrName~SeriesName or AttrName when AttrSeries name is null
                        _attrKey = String.format("%s%s", _attrName, _seriesName != null ? ATTR_SERIES_DELIM + _seriesName : "");
                        
                        //Add attribute to HashMap
                        _attrIDMap.put(_attrKey, _attrID); 
                    }
                }//end if _result != null
            }
            else {
                log.debug("No attribute IDs found for subscription " + pSubscriptionOID);
            }
        }
        catch (Exception _e) {
            log.error("Error occurred while retrieving attribute IDs", _e);
        }
        finally {
            try {
                if (_result != null) {
                    _result.close();
                }
                
                if (_statement != null) {
                    _statement.close();
                }
                
                if (_con != null) {
                    _con.close();
                }
            }
            catch (SQLException _se) {
            }
        }
        
        return _attrIDMap;
    }
    
    /**
     * Reads only the AttribSyncState attribute of the subscription object rather than loading the
     * whole object. The result holds one map per object, whose value for the attribute is itself a
     * list, and the first element of each is taken. BOM errors propagate, and getAttributeDefs
     * calls this outside its try, so they reach its caller too.
     */
    private int getAttrSyncState(String pSubscriptionOID) throws OWBOMAPIException {
        OWBOMQueryByOWOID _qry = new OWBOMQueryByOWOID(new OWOID(pSubscriptionOID));
        Vector _qryAttrs = new Vector(2);
        _qryAttrs.add("AttribSyncState");
        ArrayList _retObjs = theBOM.getObjectsAttributes(_qry,_qryAttrs).getReturnObjects();
        HashMap _data = (HashMap)_retObjs.get(0);
        return (Integer)((List)_data.get("AttribSyncState")).get(0);
    }
    
    /**
     * Deletes every attribute definition object for the subscription in one call; a not-found
     * result is ignored, so a subscription with no definitions is a no-op.
     */
    @Override
    public void deleteAttributeDefs(String pSubscriptionID) throws OWBOMAPIException {
        
        try {
            OWBOMQueryByAttribs _query = new OWBOMQueryByAttribs(PollingAttributeDefDO.class.getName(), true);
            _query.addAttribValueOperator(new OWBOMAttribValueOperator("SubscriptionOID", "=", pSubscriptionID));
            List _objects = theBOM.getObjects(_query).getReturnObjects();
            theBOM.deleteObjects(_objects);
        }
        catch (OWBOMNotFoundException _e) {
		}
    }
    
    /**
     * Saves a subscription's properties and configs onto its stored object and commits it.
     * Properties are copied onto the object first because saveAttributeDefsToDB reads the
     * WorkerType property from it to choose the worker class. Attribute definitions are committed
     * by saveAttributeDefsToDB before the subscription itself, so if the final commit fails the
     * definitions are already saved.
     */
    @Override
    public void updateAttributeDefs(PollingSubscription pSubscription) throws OWBOMAPIException, OWUserException {
        // A missing OID fails fast, before any BOM access.
        Preconditions.checkNotNull(pSubscription.getOID(), "SubscriptionOID must not be null");
        
        //Load the subscription DO.
        PollingSubscriptionDO _subscriptionDO = getSubscriptionDO(pSubscription.getOID());
        // getSubscriptionDO returns null for an unknown OID, which makes this call throw.
        _subscriptionDO.storeProperties(pSubscription.readProperties());
        
        //Configure worker config.
        IOWDataObject _cfg = pSubscription.getWorkerConfig();
        // With no worker config the stored XML is cleared, and the attribute definitions and sync
        // state are left as they are.
        if (_cfg == null) {
            _subscriptionDO.setWorkerConfigXML(null);
        }
        else {
            try {
                _subscriptionDO.setWorkerConfigXML(OWDataXMLUtility.toXML(_cfg, false));
            }
            catch (Exception _e) {
                throw new OWUserException(_e, "Error generating worker config xml for subscription.");
            }
            
            //Make the attribute definitions also be stored in the PollingAttributeDefDO table.
            try {
                saveAttributeDefsToDB(_cfg, _subscriptionDO);
                // Marking the state in sync stops the next getAttributeDefs call from rebuilding
                // the definitions; the new state is stored only by the commit at the end.
                _subscriptionDO.setAttribSyncState(ATTR_TABLE_IN_SYNC);
            }
            catch (Exception _e) {
                // Any failure, including the worker class failing to load or configure, is wrapped
                // here, and the subscription is then not committed.
                throw new OWUserException(_e, "Error saving attribute definitions");
            }
        }

        //Configure handler config.
        _cfg = pSubscription.getHandlerConfig();
        // Handler config has no attribute definitions, so only its XML is written.
        if (_cfg == null) {
            _subscriptionDO.setHandlerConfigXML(null);
        }
        else {
            try {
                _subscriptionDO.setHandlerConfigXML(OWDataXMLUtility.toXML(_cfg, false));
            }
            catch (Exception _e) {
                throw new OWUserException(_e, "Error generating handler config xml for subscription.");
            }
        }

        
        //Finally, save the subscription.
        try {
            // Commits properties, both XMLs and the sync state together.
            theBOM.commitObject(_subscriptionDO);
        }
        catch (OWBOMAPIException _e) {
            log.error("Error saving subscription: " + _subscriptionDO.getHandle().getOID(), _e);
            throw _e;
        }
    }
    
    /**
     * Regenerates a subscription's definition objects from its worker config and reconciles them
     * with the stored ones. Matching names are updated in place, new names are created, and stored
     * names the worker no longer produces are deleted. The worker class is named by the WorkerType
     * property, built by reflection with its no-argument constructor, and configured before
     * createAttributeDefs is called, so each of those steps can throw. Updates and deletes go out
     * in one commitObjects call.
     */
    private void saveAttributeDefsToDB(IOWDataObject pCfg, PollingSubscriptionDO pSubscription) throws Exception {
        String _workerClass = (String)pSubscription.getProperty("WorkerType");
        OWBaseBean _workerConfig = (OWBaseBean) pCfg;
        IPollingWorker _worker = (IPollingWorker)Class.forName(_workerClass).newInstance();
        _worker.configure(_workerConfig);
        Map<String, IPollingAttributeDef> _map = _worker.createAttributeDefs();
        String _subscriptionID = pSubscription.getHandle().getOID();
        //add to tables
        int _retries = 2;
        for (int i=_retries;i>0;i--) {
        	try {
		        // Re-read on each attempt so a retry works from the current stored objects.
		        Map<String, PollingAttributeDefDO> _dbDefs = getAttrDefDOMap(_subscriptionID);
		        if (_dbDefs == null) 
		            _dbDefs = new HashMap<String,PollingAttributeDefDO>(); 
		        //to keep track of unused attribute definitions
		        Map _unUsedAttrs = new HashMap(_dbDefs);
		        // _unUsedAttrs starts as a copy of every stored definition. Names the worker still
		        // produces are removed from it as they are matched, so what remains is deleted
		        // after the loop.
		        List _commitObjects = new ArrayList();
		        List _deleteObjects = new ArrayList();
		            for (IPollingAttributeDef _def:_map.values()) {
		                // Transient definitions are never stored; a stored definition under a
		                // transient name stays in _unUsedAttrs and is deleted.
		                if (_def.isTransient()) continue;
		                if (_dbDefs.containsKey(_def.getName())) {
		                	//def has already been persisted
		                    PollingAttributeDefDO _do = _dbDefs.get(_def.getName());
		                    _unUsedAttrs.remove(_def.getName());
		                    _do.setSubscriptionOID(_subscriptionID);
			                _do.setComposite(_def.isComposite());
			                _do.setDisplayName(_def.getDisplayName());
			                _do.setMaxValue(_def.getMaxValue());
			                _do.setMetricType(_def.getMetricType());
			                _do.setMinValue(_def.getMinValue());
			                _do.setName(_def.getName());
			                _do.setType(_def.getType());
			                _do.setUnits(_def.getUnits());
			                // Ranges are updated by position. Example: three new ranges over five
			                // stored ones reuse the first three objects and delete the other two;
			                // five new over three stored reuse three and create two.
			                List<IPollingAttributeRange> _ranges = _def.getRanges();
			                if (_ranges == null) {
	                        	// With no ranges on the worker definition, every stored range
	                        	// object is queued for deletion.
	                        	_deleteObjects.addAll(_do.getRanges());
	                        }
			                else {
			                	//keep track of unused ranges
				                List<PollingAttributeRangeDO> _unUsedRanges = new ArrayList<PollingAttributeRangeDO>(_do.getRanges());
				                // The object's list is emptied and refilled below in the worker's
				                // order, while _unUsedRanges keeps the stored objects available
				                // for reuse.
				                _do.getRanges().clear();
				                for (IPollingAttributeRange _range:_ranges) {
				                    PollingAttributeRangeDO _rangeDO = _unUsedRanges.isEmpty() ? new PollingAttributeRangeDO() : _unUsedRanges.remove(0);
				                    _rangeDO.setName(_range.getName());
				                    _rangeDO.setColorRGB(_range.getColorRGB());                                
				                    Number _boundery=_range.getLowerBound();
				                    // A null bound is stored as Integer.MIN_VALUE, which
				                    // getAttributeDefs reads back as null because it is below
				                    // THRESHOLD_MIN.
				                    _rangeDO.setLowerBound(_boundery==null? Integer.MIN_VALUE:_boundery.doubleValue());
				                    _rangeDO.setLowerBoundInclusive(_range.isLowerInclusive());                                
				                    _boundery=_range.getUpperBound();
				                    _rangeDO.setUpperBound(_boundery==null? Integer.MIN_VALUE:_boundery.doubleValue());
				                    _rangeDO.setUpperBoundInclusive(_range.isUpperInclusive());
				                    _do.getRanges().add(_rangeDO);
				                }
				                _deleteObjects.addAll(_unUsedRanges);
			                }
		                    _commitObjects.add(_do); 
		                }
		                else {
		                    //creating new attribute definition
		                    PollingAttributeDefDO _do = new PollingAttributeDefDO();
		                    // A new object gets its OID assigned before commit, and its ranges are
		                    // all new objects.
		                    _do.assignOID();
		                    _do.setSubscriptionOID(_subscriptionID);
			                _do.setComposite(_def.isComposite());
			                _do.setDisplayName(_def.getDisplayName());
			                _do.setMaxValue(_def.getMaxValue());
			                _do.setMetricType(_def.getMetricType());
			                _do.setMinValue(_def.getMinValue());
			                _do.setName(_def.getName());
			                _do.setType(_def.getType());
			                _do.setUnits(_def.getUnits());
			                List<IPollingAttributeRange> _ranges = _def.getRanges();
			                if (_ranges != null) {
				                for (IPollingAttributeRange _range:_ranges) {
				                    PollingAttributeRangeDO _rangeDO = new PollingAttributeRangeDO();
				                    _rangeDO.setName(_range.getName());
				                    _rangeDO.setColorRGB(_range.getColorRGB());                                
				                    Number _boundery=_range.getLowerBound();
				                    _rangeDO.setLowerBound(_boundery==null? Integer.MIN_VALUE:_boundery.doubleValue());
				                    _rangeDO.setLowerBoundInclusive(_range.isLowerInclusive());                                
				                    _boundery=_range.getUpperBound();
				                    _rangeDO.setUpperBound(_boundery==null? Integer.MIN_VALUE:_boundery.doubleValue());
				                    _rangeDO.setUpperBoundInclusive(_range.isUpperInclusive());
				                    _do.getRanges().add(_rangeDO);
				                }
			                }
		                    _commitObjects.add(_do);
		                }
		            }
		            //delete the attribute definitions no longer in use
		            _deleteObjects.addAll(_unUsedAttrs.values());
		            // Both lists are empty only when the worker yields no non-transient
		            // definitions and none are stored, so that is the only case that skips the
		            // commit.
		            if (_commitObjects.size()>0 || _deleteObjects.size()>0) {
		                theBOM.commitObjects(_commitObjects, _deleteObjects);
		            }
		            //we are finished
		            break;
        	}
            catch (OWBOMUpdateObjectException _e) {
                if (i>1) {
                	log.debug("Update failed - trying again: "+_e.toString());
                }
                else
                    throw _e;
            }
        }
    }
    
    /**
     * Returns the condition-state rows for one subscription and target state, each turned into a
     * MonitorConditionState carrying both OIDs passed in. Only the subscription OID is checked for
     * null. Errors are logged and give an empty or partly filled set.
     */
    @Override
    public Set<MonitorConditionState> getConditionStates(String pSubscriptionOID, String pTargetStateOID) {
        Preconditions.checkNotNull(pSubscriptionOID, "SubscriptionOID may not be null");
        
        Connection _con = null;
        PreparedStatement _statement = null;
        ResultSet _result = null;
        Set<MonitorConditionState> _conditionStates = new HashSet<MonitorConditionState>();

        //Get connection and statement.
        try {
            _con = OWJDBCUtility.getConnection();
            _statement = _con.prepareStatement(SQL_SELECT_CONDITIONSTATE_BY_SUBSCRIPTION);
        }
        catch (Exception _e) {
            log.error("Error occurred while getting database connection", _e);
        }

        try {
            _statement.setString(1, pSubscriptionOID);
            _statement.setString(2, pTargetStateOID);
            // Logs the SQL with its two bind values at debug level.
            log.debug(SQL_SELECT_CONDITIONSTATE_BY_SUBSCRIPTION + " [" + pSubscriptionOID + ", " + pTargetStateOID + "]");
            
            if (_statement.execute()) {
                _result = _statement.getResultSet();
                if (_result != null) {
                    while (_result.next()) {
                        MonitorConditionState _conditionState = new MonitorConditionState();
                        
                        // getBoolean reads SQL NULL as false.
                        _conditionState.setConditionState(_result.getBoolean(COL_CONDITIONSTATE));
                        _conditionState.setConditionName(_result.getString(COL_CONDITIONNAME));
                        _conditionState.setMonitorOID(_result.getString(COL_MONITOROID));
                        // Both OIDs come from the arguments, not the row, since the query filters
                        // on them.
                        _conditionState.setTargetStateOID(pTargetStateOID);
                        _conditionState.setSubscriptionOID(pSubscriptionOID);
                        
                        _conditionStates.add(_conditionState);
                    }//end while _result.next()
                }//end if _result != null
            }//end if _statement.execute()
            else {
                log.debug("No condition states found for subscription " + pSubscriptionOID);
            }
        }
        catch (Exception _e) {
            log.error("Error occurred while retrieving condition state.", _e);
        }
        finally {
            try {
                if (_result != null) {
                    _result.close();
                }
                
                if (_statement != null) {
                    _statement.close();
                }
                
                if (_con != null) {
                    _con.close();
                }
            }
            catch (SQLException _se) {
            }
        }
        
        return _conditionStates;
    }
    
    /**
     * Simple test harness.
     * @param pArgs
     */
    public static void main(String[] pArgs) {
        // Builds a DAO on the default BOM, prints every subscription's attribute IDs, then those
        // of one fixed subscription. It exits with status -1 when no DAO could be built and with
        // status 0 when a map is empty.
        IPollingAttributeDAO _dao = null;
        
        try {
            _dao = PollingAttributeDAO.getInstance();
        }
        catch (OWBOMAPIException _be) {
            System.out.println("Error occurred while getting IPollingAttributeDAO instance");
        }
        
        if (_dao == null) {
            System.out.println("Could not obtain DAO instance");
            System.exit(-1);
        }
        
        Map<String, Map<String, Integer>> _subscriptionAttrIDMap = _dao.getAttributeIDMap();
        
        if (_subscriptionAttrIDMap == null || _subscriptionAttrIDMap.isEmpty()) {
            System.out.println("No attribute IDs found for any subscription");
            System.exit(0);
        }
        
        //List subscription attr IDs
        for (Map.Entry<String, Map<String, Integer>> _subscriptionEntry : _subscriptionAttrIDMap.entrySet()) {
            System.out.println("Processing attribute IDs for subscription " + _subscriptionEntry.getKey());
            
            for (Map.Entry<String, Integer> _attrEntry : _subscriptionEntry.getValue().entrySet()) {
                System.out.println(String.format("Name=%s, ID=%d", _attrEntry.getKey(), _attrEntry.getValue()));
            }
        }
        
        System.out.println();
        
        //Use a hard-coded subscription OID
        String _subscriptionOID = "oware.polling.PollingSubscriptionDO::SW7B7-J10G03-xe8.430";
        
        // The per-subscription query returns an empty map, never null, so the empty check is what
        // ends the run here.
        Map<String, Integer> _attrIDMap = _dao.getAttributeIDMap(_subscriptionOID);
        
        if (_attrIDMap == null || _attrIDMap.isEmpty()) {
            System.out.println("No attribute IDs found for subscription " + _subscriptionOID);
            System.exit(0);
        }
        
        System.out.println("Processing attribute IDs for subscription " + _subscriptionOID);
        
        //Print subscription attr IDs
        for (Map.Entry<String, Integer> _attrEntry : _attrIDMap.entrySet()) {
            System.out.println(String.format("Name=%s, ID=%d", _attrEntry.getKey(), _attrEntry.getValue()));
        }
    }
}
