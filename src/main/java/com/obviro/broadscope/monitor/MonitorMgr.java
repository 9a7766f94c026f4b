/*
 * Serves monitor type information and creatable templates to callers, using a cache of adaptors
 * that a rule engine call fills once per JVM and a license check per type. The first constructor
 * call runs the loading rule under a class lock, and every instance then shares the static cache.
 * While the cache is still null, each lookup returns null, false, the raw ID or an empty map
 * instead of throwing. Both the type list and the template list pass through
 * userHasCreatePermission, which turns a type ID into a license feature name and asks a lazily
 * built license server.
 */
package com.obviro.broadscope.monitor;

import com.obviro.broadscope.pmi.monitor.IMonitorMgr60;
import com.obviro.broadscope.pmi.monitor.MonitorTemplate;
import com.obviro.component.oci.client.OCIAdaptor;
import com.obviro.component.oci.client.OCIAdaptorCache;
import com.obviro.core.ejb.ruleengine.IOWRuleEngineClient;
import com.obviro.core.ejb.ruleengine.IOWRuleEngineRuleInterface;
import com.obviro.core.license.OWLicenseServer;
import com.obviro.redcell.rci.utilities.UtilityFactory;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Manager class for Monitors.  Provides the monitor type adaptors and
 * the monitor templates the current license allows to be created.
 */
public class MonitorMgr implements IMonitorMgr60
{
    /// logger
    private static final Logger log4j = Logger.getLogger(MonitorMgr.class);
    
    /// caches the mapping of monitor type id to monitor adaptor
    private static OCIAdaptorCache monitorTypeAdaptors = null;
    
    /// used to check licenses
    private OWLicenseServer licenseServer;
    
    /**
     * Prefix shared by the QoS monitor license features; userHasCreatePermission turns any longer
     * feature name that begins with it into this single name.
     */
    private static final String QOSMONITORTYPE = "APMType-QOSMonitor";
    
    public MonitorMgr() throws Exception
    {
        initializeSystemData();
    }
    
    /**
     * loads the OCI Adaptors for the monitor types via rules
     */
    private static synchronized void initializeSystemData()
    {
        // Because the method is static synchronized, concurrent constructors wait here and only
        // the first runs the rule; if the rule throws or hands back null, the field stays null and
        // the next constructor tries again.
        if (monitorTypeAdaptors == null)
        {   // only initialize this the first time
            try
            {
                log4j.debug("initialization started");
                // The rule fills this parameter set in place, and the cache is read back from it
                // after callRule returns.
                GetMonitorTypeAdaptorsParamSet _ps = new GetMonitorTypeAdaptorsParamSet();

                UtilityFactory.getOwareUtility().getRuleEngine().callRule(
                        "com.obviro.broadscope.monitor.GetMonitorTypeAdaptors",
                        _ps);
                
                monitorTypeAdaptors = _ps.getMonitorTypeAdaptors();

                log4j.debug("initialization complete");
            }
            catch (Exception _e)
            {
                log4j.error("Error loading monitor type adaptors", _e);
            }
        }
    }
    
    // Implements method in IMonitorMgr
    public OCIAdaptor getMonitorTypeAdaptor(String pMonitorTypeID)
    {
        // The three getMonitorTypeAdaptor overloads differ only in which engine is handed to the
        // cache lookup; this one fetches the shared engine from UtilityFactory, and each returns
        // null when the cache is unloaded or the lookup throws.
        OCIAdaptor _adaptor = null;
        
        try
        {
            if (monitorTypeAdaptors != null)
            {
                _adaptor = monitorTypeAdaptors.get(
                        UtilityFactory.getOwareUtility().getRuleEngine(),
                        pMonitorTypeID);
            }
        }
        catch (Exception _e)
        {
            log4j.error("Error getting Monitor Type Adaptor", _e);
        }
        return _adaptor;
    }
    
    // Implements method in IMonitorMgr
    public OCIAdaptor getMonitorTypeAdaptor(IOWRuleEngineRuleInterface pEngine,
            String pMonitorTypeID)
    {
        OCIAdaptor _adaptor = null;
        
        try
        {
            if (monitorTypeAdaptors != null)
            {
                _adaptor = monitorTypeAdaptors.get(pEngine, pMonitorTypeID);
            }
        }
        catch (Exception _e)
        {
            log4j.error("Error getting Monitor Type Adaptor", _e);
        }
        return _adaptor;
    }
    
    // Implements method in IMonitorMgr
    public OCIAdaptor getMonitorTypeAdaptor(IOWRuleEngineClient pEngine,
            String pMonitorTypeID)
    {
        OCIAdaptor _adaptor = null;
        
        try
        {
            if (monitorTypeAdaptors != null)
            {
                _adaptor = monitorTypeAdaptors.get(pEngine, pMonitorTypeID);
            }
        }
        catch (Exception _e)
        {
            log4j.error("Error getting Monitor Type Adaptor", _e);
        }
        return _adaptor;
    }
    
    public boolean isMonitorType(String pMonitorTypeID)
    {
        if (monitorTypeAdaptors != null)
        {
            // Checks only that the ID is a cache key and does not consult the license, so a type
            // can be known here yet be left out of getMonitorTypes.
            return monitorTypeAdaptors.containsKey(pMonitorTypeID);
        }
        else
        {
            return false;
        }
    }
    
    // Implements method in IMonitorMgr
    public String getMonitorTypeDisplayName(String pMonitorTypeID)
    {
        try
        {
            // The ID itself is the fallback display name on every failure path: unloaded cache,
            // unknown type or an exception.
            if (monitorTypeAdaptors == null)
                return pMonitorTypeID;
            
            IOWRuleEngineClient _engine = 
                UtilityFactory.getOwareUtility().getRuleEngine();
            
            OCIAdaptor _adaptor = monitorTypeAdaptors.get(_engine,
                    pMonitorTypeID); 
            
            if (_adaptor == null)
                return pMonitorTypeID;
            else
                return _adaptor.getString("DisplayName");
        }
        catch (Exception _e)
        {
            log4j.error("Error reading Monitor Types", _e);
            return pMonitorTypeID;
        }
    }
    
    
    // Implements method in IMonitorMgr
    public Map getMonitorTypes()
    {
        Map _map = new HashMap();
        
        try
        {
            if (monitorTypeAdaptors != null)
            {
                IOWRuleEngineClient _engine = 
                    UtilityFactory.getOwareUtility().getRuleEngine();

                // Walks every cached type ID and keeps only those the license allows, mapping each
                // kept ID to its adaptor's DisplayName; unlicensed types are logged at debug level
                // and dropped.
                for (Iterator _iter = monitorTypeAdaptors.keySet().iterator();
                        _iter.hasNext(); )
                {
                    String _key = (String)_iter.next();
                    if (userHasCreatePermission(_key))
                    {
                        OCIAdaptor _adaptor = monitorTypeAdaptors.get(_engine,
                                _key);
                        _map.put(_key, _adaptor.getString("DisplayName"));
                    }
                    else if (log4j.isDebugEnabled())
                    {
                        log4j.debug("no ADD perm for type: " + _key);
                    }
                }
            }
        }
        catch (Exception _e)
        {
            // An exception stops the walk, so the caller gets whatever types were added before it.
            log4j.error("Error reading Monitor Types", _e);
        }
        return _map;
    }

    public Map<String, String> getMonitorTemplates()
    {
        Map<String,String> _map = new HashMap<String,String>();
        
        try
        {
            GetMonitorTemplatesEvent _event = new GetMonitorTemplatesEvent();
            _event.set_OW_RuleName(
                    "com.obviro.broadscope.monitor.GetMonitorTemplates");

            // The rule is chosen by the name set on the event, and its result comes back on the
            // same event object.
            UtilityFactory.getOwareUtility().getRuleEngine().callRule(_event);
            
            Map<String,String> _templates = _event.getTemplates();
            if (_templates != null)
            {
                for (Iterator<Map.Entry<String,String>> _iter = _templates.entrySet().iterator();
                        _iter.hasNext(); )
                {
                    Map.Entry<String,String> _entry = _iter.next();
                    // The key is split at the first '~' into type ID and template name, e.g.
                    // "Ping~Default" gives type "Ping" and name "Default"; a key without '~' makes
                    // substring throw, which ends the loop through the catch below.
                    int _idx = _entry.getKey().indexOf('~');
                    String _typeID = _entry.getKey().substring(0, _idx);
                    String _templateName = _entry.getKey().substring(_idx + 1);
                        
                    if (isMonitorType(_typeID))
                    {
                        if (userHasCreatePermission(_typeID))
                        {
                            // The result is keyed by template name alone, so when two types offer
                            // the same name, only the one met last in map iteration is kept.
                            _map.put(_templateName, _entry.getValue());
                        }
                        else
                        {
                            // skip if user don't have permission for the type
                            log4j.debug("no ADD perm for monitor template: " +
                                    _entry.getKey()); 
                        }
                    }
                    else
                    {
                        log4j.trace("Template type not implemented: " + _entry.getKey());
                    }
                }
            }
        }
        catch (Exception _e)
        {
            log4j.error("Error reading Monitor Templates: " + _e.getMessage(), _e);
        }
        
        return _map;
    }

    public MonitorTemplate getMonitorTemplate(String pTemplateID)
    {
        try
        {
            GetMonitorTemplateEvent _event = new GetMonitorTemplateEvent();
            _event.set_OW_RuleName(
                    "com.obviro.broadscope.monitor.GetMonitorTemplate");
            
            _event.setTemplateID(pTemplateID);

            UtilityFactory.getOwareUtility().getRuleEngine().callRule(_event);
            
            // Whatever the rule placed on the event is returned, possibly null; any exception also
            // yields null.
            return _event.getTemplate();
        }
        catch (Exception _e)
        {
            log4j.error("Error reading Monitor Template: " + _e.getMessage(), _e);
            return null;
        }
    }
    
    /**
     * This method checks if monitors of the specified type may be
     * added, based on the license.
     */
    public boolean userHasCreatePermission(String pMonitorTypeID)
    {
        // always allow these IDs
        if (pMonitorTypeID.contains("KPIInterface"))
        {
            return true;
        }
        else if (pMonitorTypeID.contains("OSServer"))
        {
            return true;
        }

        // IDs containing one of these names are allowed without a license check, matched by
        // substring like the two checks above.
        String[] _UNIX_ONLY_TYPES = new String[]
                { 
                    "EMCSysKPIMonitor",
                    "EMCPortKPIMonitor",
                    "EMCLunKPIMonitor"
                };

        for (int _i = 0; _i < _UNIX_ONLY_TYPES.length; _i++)
        {
            if (pMonitorTypeID.contains(_UNIX_ONLY_TYPES[_i]))
            {
                return true;
            }
        }

        // The license feature is "APMType-" plus the part after the first ':' (or the whole ID if
        // there is none); e.g. "host:QOSMonitorHttp" gives "APMType-QOSMonitorHttp", which the
        // prefix check below turns into "APMType-QOSMonitor".
        int _idx = pMonitorTypeID.indexOf(':');
        String _target = "APMType-" + 
            ((_idx < 0)? pMonitorTypeID : pMonitorTypeID.substring(_idx + 1));
        if (_target.startsWith(QOSMONITORTYPE))
        {
            _target = QOSMONITORTYPE;
        }
        // The license server is created on first use and kept per MonitorMgr instance, unlike the
        // static adaptor cache.
        if (licenseServer == null)
        {
            licenseServer = new OWLicenseServer();
        }
        return licenseServer.isEnabled(_target);
    }
}
