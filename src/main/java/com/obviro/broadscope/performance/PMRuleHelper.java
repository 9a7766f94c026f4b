package com.obviro.broadscope.performance;

import com.obviro.broadscope.monitor.Monitor;
import com.obviro.broadscope.monitor.MonitorEqStateUtility;
import com.obviro.core.bom.IOWBOMClient;
import com.obviro.core.bom.OWBOMNotFoundException;
import com.obviro.core.bom.OWBOMQueryByOWOIDs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.apache.log4j.Logger;

public class PMRuleHelper {

    private static Logger log4j = Logger.getLogger(PMRuleHelper.class);

    /**
     * This will find all the monitors for a set of entities by union or intersection. If the union flag is true the
     * monitors will be a union of all the monitors objects that are attached to these entities. If the union flag is
     * false the monitors that are returned will be an intersection of monitors that are attached to the entities.
     * 
     * @param pBOM
     * @param pEntityOIDs
     * @param pUnion
     * @return
     */
    public static List<APMMonitorInfo> getMonitorsByEntities(IOWBOMClient pBOM, List<String> pEntityOIDs, boolean pUnion) {

        // Returns null, not an empty list, when any exception escapes, so callers must check for
        // null.
        List<APMMonitorInfo> _monitors = new ArrayList<APMMonitorInfo>();
        if (log4j.isDebugEnabled()) {
            log4j.debug("getMonitorsByEntities union = " + pUnion);
        }
        try {
            // get list of monitors from entities

            Set<String> _allMonitors = new HashSet<String>();
            final Map<String, Set<String>> _monitorEntityMap = MonitorEqStateUtility.getMonitorEquipmentMap(pEntityOIDs, pBOM);
            // Starts with every monitor attached to any entity, disabled ones included.
            // getMonitorsByOID drops disabled monitors later in both modes.
            _allMonitors.addAll(_monitorEntityMap.keySet());
            
            // get the intersection of the monitors for the polling results after
            // all the monitors are found
            if (!pUnion) {
                // Builds entity to enabled monitors, then keeps only monitors shared by every
                // entity in that map. Example: M1 on {E1,E2} and M2 on {E1} give E1 to {M1,M2} and
                // E2 to {M1}, so the result is {M1}. An entity with no enabled monitor is not in
                // the map and does not empty the result.
                final Map<String,Set<String>> _equipMonitorMap=new HashMap<String,Set<String>>();
                for (Entry<String,Set<String>> _entry:_monitorEntityMap.entrySet()) {
                    final String _monitorOID=_entry.getKey();
                    if (!PMUtil.isMonitorEnabled(_monitorOID)) {
                        if (log4j.isDebugEnabled()) {
                            log4j.debug("skipping disabled monitor oid: "+_monitorOID);
                        }
                        continue;
                    } else {
                        if (log4j.isDebugEnabled()) {
                            log4j.debug("processing monitor oid: "+_monitorOID);
                        }
                    }
                    final Set<String> _entitySet=_entry.getValue();
                    for (String _equipOID:_entitySet) {
                        Set<String> _equipMonitors=_equipMonitorMap.get(_equipOID);
                        if (_equipMonitors==null) {
                            _equipMonitors=new HashSet<String>();
                            _equipMonitorMap.put(_equipOID, _equipMonitors);
                        }
                        _equipMonitors.add(_monitorOID);
                    }
                }
                // If no monitor is enabled, this map is empty and nothing is filtered. The full
                // set still goes to getMonitorsByOID, which drops the disabled ones.
                for (Entry<String,Set<String>> _monitorEntry:_equipMonitorMap.entrySet()) {
                    _allMonitors.retainAll(_monitorEntry.getValue());
                }
            } 

            _monitors.addAll(getMonitorsByOID(pBOM, new ArrayList<String>(_allMonitors)));
            
            // set the monitor equipment
            if (_monitors!=null && !_monitors.isEmpty()) {
                for (APMMonitorInfo _info : _monitors) {
                    // Each monitor gets every entity recorded for it in the monitor map, not only
                    // the entities it shares with the others.
                    final Set<String> _entitySet=_monitorEntityMap.get(_info.getMonitorOID());
                    if (_entitySet!=null)
                        _info.getEntityOIDs().addAll(_entitySet);
                }
            }
            if (log4j.isDebugEnabled()) {
                if (_monitors == null) {
                    log4j.debug("leaving getMonitorsByEntities monitors is null");
                } else {
                    log4j.debug("leaving getMonitorsByEntities monitors size = " + _monitors.size());
                }
            }
        } catch (Exception _e) {
            log4j.error("Exception", _e);
            if (log4j.isDebugEnabled()) {
                log4j.debug("leaving getMonitorsByEntities returning NULL");
            }
            return null;
        }

        return _monitors;
    }

    /**
     * Description: This query the monitor objects by OWOID of the monitor. Parameters: bomclient Return: The returnList
     * is the list of enabled monitors. Exception Handling: If an exception occurs it is logged.
     */
    public static List<APMMonitorInfo> getMonitorsByOID(IOWBOMClient pBOM, List<String> pMonitorOIDs) {
        // Null or empty OIDs return an empty list without a query. Only enabled monitors are kept,
        // and OIDs with no match drop out.
        List _monitors = new ArrayList();
        if (pMonitorOIDs != null && !pMonitorOIDs.isEmpty()) {

            try {

                OWBOMQueryByOWOIDs _qry = new OWBOMQueryByOWOIDs(pMonitorOIDs);
                _qry.setDepth(1);
                List<Monitor> _monitorList = pBOM.getObjects(_qry).getReturnObjects();
                for (Monitor _monitor : _monitorList) {
                    if (_monitor.isEnabled()) {
                        _monitors.add(new APMMonitorInfo(_monitor));
                    }
                }
            } catch (OWBOMNotFoundException e) {
                // not found is ignored
            } catch (Exception _e) {
                // Other failures are logged and the monitors collected so far are returned. No
                // exception is rethrown from this method.
                log4j.error("Exception", _e);
            }
        }

        return _monitors;
    }
}
