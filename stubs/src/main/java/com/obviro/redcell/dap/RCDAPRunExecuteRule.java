/*
 * Stand-in for the host platform: the base of a rule that the host's scheduler runs for a
 * scheduled data export; the subclass does the export in runRule.
 */
package com.obviro.redcell.dap;

import com.obviro.runtime.AbstractRule;
import com.obviro.runtime.OWEvent;

public abstract class RCDAPRunExecuteRule extends AbstractRule<OWEvent> {
}
