/*
 * Request and reply for GetMonitorTemplate: the caller sets templateID and reads back the matching
 * template.
 */
package com.obviro.broadscope.monitor;

import com.obviro.broadscope.pmi.monitor.MonitorTemplate;
import com.obviro.runtime.AbstractEvent;

public class GetMonitorTemplateEvent extends AbstractEvent {

    private static final long serialVersionUID = 1L;
    
    
    /**
     * Set only when GetMonitorTemplate finds a template with this monitor name, so it stays null
     * otherwise.
     */
    private MonitorTemplate template;
    
    /**
     * Matched exactly against the template's monitor name. Null or empty is rejected.
     */
    private String  templateID;


    public GetMonitorTemplateEvent() {
    }


    public MonitorTemplate getTemplate() {
        return template;
    }


    public void setTemplate(MonitorTemplate template) {
        this.template = template;
    }


    public String getTemplateID() {
        return templateID;
    }


    public void setTemplateID(String templateID) {
        this.templateID = templateID;
    }
}
