package com.obviro.redcell.ddi.common;

import com.obviro.runtime.AbstractEvent;

/**
 * Stand-in for the host platform: one method (Read, Execute) of a driver service, naming the rule
 * that serves it; no rule name means the service lacks the method.
 */
public class DDIMethod extends AbstractEvent {

    private static final long serialVersionUID = 1L;

    @Override
    public String toString() {
        return String.valueOf(get_OW_RuleName());
    }
}
