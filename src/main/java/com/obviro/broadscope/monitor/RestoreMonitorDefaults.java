package com.obviro.broadscope.monitor;

import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.core.bom.OWBOMNotFoundException;
import com.obviro.core.bom.OWBOMQueryByOWOIDs;
import com.obviro.redcell.performance.util.MonitorImporter;
import com.obviro.runtime.AbstractRule;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Rule restores one or more seeded monitors to defaults, or installs new seeded ones.
 *
 */
public class RestoreMonitorDefaults extends AbstractRule<RestoreMonitorDefaultsParamSet>
{
    
    static final Logger log4j = OWLog4JUtil.getLogger(RestoreMonitorDefaults.class);
    
    // returns the seeds for the given OIDs from the BOM
    private List<SeedMonitor> getSeedMonitors(List<String> pOIDs)
    {
        // Returns an empty list without querying when pOIDs is empty. A null list throws
        // NullPointerException at isEmpty; that is caught, logged and also yields an empty list.
        // Any other query failure gives an empty list as well.
        try
        {
            if (!pOIDs.isEmpty())
            {
                OWBOMQueryByOWOIDs _query = new OWBOMQueryByOWOIDs(pOIDs);
                // The query result is returned as List<SeedMonitor> without a type check. Objects
                // of another type would fail in the caller's loop.
                return getBOM().getObjects(_query).getReturnObjects();
            }
        }
        catch (OWBOMNotFoundException e)
        {
            // no monitor for it - return an empty list below
        }
        catch (Exception _e)
        {
            log4j.error("Exception", _e);
        }
        return new ArrayList<SeedMonitor>();
    }
    
    /**
     * Constructor.
     */
    public RestoreMonitorDefaults()
    {
        this.lockingType = 8;
    }
    
    public void runRule(RestoreMonitorDefaultsParamSet pParamSet) throws Exception
    {
        /*
         * For each "loadOID", installs the seeded monitor.
         *
         * For each "updateOID", restores the seeded monitor.
         */
        try
        {
            // Loads run before updates. An exception in either step is logged and stops all
            // remaining work, including every update. The failure is rethrown to the caller.
            List<SeedMonitor> _seedMonitors = getSeedMonitors(pParamSet.getLoadOIDs());
            MonitorImporter _importer = new MonitorImporter(getBOM());

            for (SeedMonitor _seed : _seedMonitors)
            {
                _importer.installSeededMonitor(_seed);
            }

            // The raw list from the param set is passed as List<String>, so its elements must be
            // OID strings.
            _seedMonitors = getSeedMonitors(pParamSet.getUpdateOIDs());
            for (SeedMonitor _seed : _seedMonitors)
            {
                _importer.restoreSeededMonitor(_seed);
            }              
        }
        catch (Exception _e)
        {
            log4j.error("Exception", _e);
            throw _e;
        } 
    }

    public static String getParamSetNameStatic()
    {
        return "com.obviro.broadscope.monitor.RestoreMonitorDefaultsParamSet";
    }

    public boolean isSecure()
    {
        return false;
    }

    public boolean isWebServiceDeployable()
    {
        return false;
    }
    
}
