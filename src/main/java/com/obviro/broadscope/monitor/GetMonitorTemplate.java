/*
 * Finds one MonitorTemplate by name among the templates held in ConfigurationMgr and puts it on
 * the event. An empty ID, a missing template list, no match or an exception all leave the event's
 * template unchanged, and only the bad-ID case and the exception are logged.
 */
package com.obviro.broadscope.monitor;

import com.obviro.broadscope.pmi.monitor.MonitorTemplate;
import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.core.compmgr.serverconf.ConfigurationMgr;
import com.obviro.runtime.AbstractRule;

import java.util.List;

import org.apache.log4j.Logger;

public class GetMonitorTemplate extends AbstractRule<GetMonitorTemplateEvent> {
    
    static final Logger log4j = OWLog4JUtil.getLogger(GetMonitorTemplate.class);
    
    
    public GetMonitorTemplate() {
        lockingType = 8;
    }
    
    
    @Override
    public void runRule(GetMonitorTemplateEvent pParamSet) throws Exception {
        String _templateID = pParamSet.getTemplateID();
        // A null or empty ID is logged and rejected before the configuration is read.
        if (_templateID == null || _templateID.length() == 0) {
            log4j.error("Invalid Template ID: null or empty.");
            return;
        }
        
        try {
            // Configuration data is looked up under the fully qualified MonitorTemplate class name
            // and treated as a list of templates.
            List<MonitorTemplate> _templates =
                ConfigurationMgr.getInstance().getConfigData(MonitorTemplate.class.getName());
            
            if (_templates == null || _templates.isEmpty()) {
                return;
            }
            
            // The template ID is compared with each template's monitor name, and the first match
            // wins. If nothing matches, the event's template stays as it was.
            for (MonitorTemplate _template: _templates) {
                if (_templateID.equals(_template.getMonitorName())) {
                    pParamSet.setTemplate(_template);
                    return;
                }
            }
        } catch (Exception _e) {
            // Errors are logged with the template ID and not rethrown, so the caller gets no
            // template.
            log4j.error("Error: Unable to retrieve template with ID '" + _templateID + "', :" + _e.getMessage(), _e);
        }
    }


    public static String getParamSetNameStatic() {
        return "com.obviro.broadscope.monitor.GetMonitorTemplateEvent";
    }

    public boolean isSecure() {
        return false;
    }

    public boolean isWebServiceDeployable() {
        return false;
    }

}
