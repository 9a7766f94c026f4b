package com.obviro.broadscope.monitor;

import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.core.bom.OWBOMNotFoundException;
import com.obviro.core.bom.OWBOMQuery;
import com.obviro.core.bom.OWBOMQueryAllByClass;
import com.obviro.core.bom.OWBOMQueryByOWOIDs;
import com.obviro.runtime.AbstractRule;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class FetchSeedMonitors extends AbstractRule<FetchSeedMonitorsParamSet> {

  static final Logger log4j = OWLog4JUtil.getLogger(FetchSeedMonitors.class);

  public FetchSeedMonitors() {
    lockingType = 8;
  }

  @Override
  public void runRule(FetchSeedMonitorsParamSet pParamSet) throws Exception {
    try {
      OWBOMQuery _qry = new OWBOMQueryAllByClass(SeedMonitor.class.getName());
      List<SeedMonitor> _monitors = new ArrayList<SeedMonitor>();
      _monitors.addAll(getBOM().getObjects(_qry).getReturnObjects());

      List<String> _monitorOIDs = new ArrayList<String>();
      for (SeedMonitor _monitor : _monitors) {
        _monitor.getMonitorOID();
        if (_monitor.isLoaded()) {
          _monitorOIDs.add(_monitor.getMonitorOID());
        }
      }

      // The lookup runs only if some seed monitor is marked loaded.
      if (!_monitorOIDs.isEmpty()) {
        List<String> _foundMonitors = new ArrayList<String>();

        // A not-found result leaves the found list empty, so every loaded seed monitor is reset
        // below. Any other failure keeps every loaded seed monitor as it is.
        try {
          _qry = new OWBOMQueryByOWOIDs(_monitorOIDs);
          _foundMonitors = getBOM().getObjectsAsOIDs(_qry).getReturnObjects();
        } catch (OWBOMNotFoundException e) {
        } catch (Exception _e) {
          log4j.error("Exception", _e);
          _foundMonitors = new ArrayList<String>(_monitorOIDs);
        }

        // Reset seed monitors whose loaded monitor no longer exists
        for (SeedMonitor _monitor : _monitors) {
          String _monitorOID = _monitor.getMonitorOID();
          if (_monitor.isLoaded() && !_foundMonitors.contains(_monitorOID)) {
            // A reset seed is marked not loaded and its monitor OID becomes the empty string.
            _monitor.setLoaded(false);
            _monitor.setMonitorOID("");
          }
          if (_monitor.isLoaded()) {
            _monitorOIDs.add(_monitor.getMonitorOID());
          }
        }
      }
      // Returns all seed monitors, reset ones included.
      pParamSet.getSeedMonitors().addAll(_monitors);
    } catch (OWBOMNotFoundException e) {} catch (Exception _e) {
      log4j.error("Exception", _e);
    }
  }

  /**
   * Returns the name of the parameter set associated with this rule. This is used by the Rule
   * Engine when executing the rule.
   * 
   * @return String
   */
  public static String getParamSetNameStatic() {
    return "com.obviro.broadscope.monitor.FetchSeedMonitorsParamSet";
  }

  /**
   * Indicates the default value for this rule for being secure. A rule is secure if it can only be
   * invoked if the caller is a member of the System Administrators group, or is an internal OW
   * system rule, or if it is enforced from accesscontrol.xml.
   * 
   * @return boolean
   */
  public boolean isSecure() {
    return false;
  }

  /**
   * This method indicates the value for this rule being web service deployable. Indications of true
   * or false are considered while creating the web service for the given rule in the
   * _rulesweb.xml.
   * 
   * @return boolean
   */
  public boolean isWebServiceDeployable() {
    return false;
  }

}
