/*
 * Carrier for GetAuthentications: the caller fills targets, and the rule nulls them and stores the
 * credential map it looked up. Both collections are raw types.
 */
package com.obviro.broadscope.monitor;

import com.obviro.runtime.AbstractEvent;

import java.util.List;
import java.util.Map;

public class GetAuthenticationsParamSet extends AbstractEvent {

    private static final long serialVersionUID = 1L;
    
    private Map credentials;
    private List targets;

    public Map getCredentials() {
        return credentials;
    }

    public void setCredentials(Map credentials) {
        this.credentials = credentials;
    }

    public List getTargets() {
        return targets;
    }

    public void setTargets(List targets) {
        this.targets = targets;
    }
}
