/*
 * Stand-in for the host platform: the parameter set of an OCI setup rule. The host hands the rule
 * a definition event to fill in (an inventory data supplier, a monitor type, an action) and reads
 * back whether the rule succeeded; only a successful definition is registered.
 */
package com.obviro.component.oci.transport;

import com.obviro.runtime.OWEvent;

public class OCISetupParams extends OWEvent {

    private static final long serialVersionUID = 1L;

    private Object definitionEvent;

    private boolean success;

    public OCISetupParams() {
    }

    public OCISetupParams(Object pDefinitionEvent) {
        definitionEvent = pDefinitionEvent;
    }

    public Object getDefinitionEvent() {
        return definitionEvent;
    }

    public void setDefinitionEvent(Object pDefinitionEvent) {
        definitionEvent = pDefinitionEvent;
    }

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean pSuccess) {
        success = pSuccess;
    }
}
