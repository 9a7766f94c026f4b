/*
 * Reply for GetMonitorTemplates, holding the template map built by that rule.
 */
package com.obviro.broadscope.monitor;

import com.obviro.runtime.AbstractEvent;

import java.util.Map;

public class GetMonitorTemplatesEvent extends AbstractEvent {

    private static final long serialVersionUID = 1L;
    
    
    /**
     * Keys are "typeID~name" and values are "DisplayName: name". The map is null when no templates
     * exist.
     */
    private Map templates;

    public GetMonitorTemplatesEvent() {
    }


    public Map getTemplates() {
        return templates;
    }


    public void setTemplates(Map templates) {
        this.templates = templates;
    }
}
