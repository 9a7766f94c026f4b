/*
 * Builds a map of the configured monitor templates for display and puts it on the event. Each
 * template is looked up against its monitor type's adaptor through the MonitorMgr. Templates whose
 * type has no adaptor are skipped, and the adaptor's DisplayName forms part of the label.
 */
package com.obviro.broadscope.monitor;

import com.obviro.broadscope.pmi.monitor.MonitorMgrFactory;
import com.obviro.broadscope.pmi.monitor.MonitorTemplate;
import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.component.oci.client.OCIAdaptor;
import com.obviro.core.compmgr.serverconf.ConfigurationMgr;
import com.obviro.runtime.AbstractRule;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class GetMonitorTemplates extends AbstractRule<GetMonitorTemplatesEvent> {
    
    static final Logger log4j = OWLog4JUtil.getLogger(GetMonitorTemplates.class);
    
    
    public GetMonitorTemplates() {
        lockingType = 8;
    }
    
    
    @Override
    public void runRule(GetMonitorTemplatesEvent pParamSet) throws Exception {
        try {
            List<MonitorTemplate> _templates =
                ConfigurationMgr.getInstance().getConfigData(MonitorTemplate.class.getName());
            
            // Stays null when there are no templates, so callers get null rather than an empty
            // map.
            Map _templateMap = null;
            if (_templates != null && !_templates.isEmpty()) {
                MonitorMgr _monitorMgr = (MonitorMgr)MonitorMgrFactory.getMonitorMgr();
                _templateMap = new HashMap(_templates.size());
                for (MonitorTemplate _template: _templates) {
                    // One adaptor lookup per template, made with the rule's engine and the
                    // template's monitor type ID. A template whose lookup returns null is left out
                    // of the map.
                    OCIAdaptor _adaptor = _monitorMgr.getMonitorTypeAdaptor(getEngine(), _template.getMonitorTypeID());
                    if (_adaptor != null) {
                        // For example, type ID "T1" and name "Ping" give the key "T1~Ping" and the
                        // value "<DisplayName>: Ping". Two templates with the same key overwrite
                        // each other, so the last one wins.
                        String _key = _template.getMonitorTypeID() + "~" + _template.getMonitorName();
                        String _value = _adaptor.getString("DisplayName") + ": " + _template.getMonitorName();
                        _templateMap.put(_key, _value);
                    }
                }
            }
            // Set even when the map is null. If an exception occurs, this line is never reached
            // and the event keeps its earlier value.
            pParamSet.setTemplates(_templateMap);
        } catch (Exception _e) {
            log4j.error("Error: Unable to retrieve templates: " + _e.getMessage(), _e);
        }
    }


    public static String getParamSetNameStatic() {
        return "com.obviro.broadscope.monitor.GetMonitorTemplatesEvent";
    }

    public boolean isSecure() {
        return false;
    }

    public boolean isWebServiceDeployable() {
        return false;
    }

}
