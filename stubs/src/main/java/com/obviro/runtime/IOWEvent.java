/*
 * Stand-in for the host platform: an event (parameter set) that names the rule to run for it and
 * carries the caller's identity and named values.
 */
package com.obviro.runtime;

import javax.security.auth.Subject;

public interface IOWEvent
{
    String get_OW_RuleName();

    void set_OW_RuleName(String pRuleName);

    Subject get_OW_Subject();

    void set_OW_Subject(Subject pSubject);

    /** Sets a named value of the event; false when it has no such value. */
    boolean storeProperty(String pName, Object pValue);
}
