/*
 * Extends IMonitor62 with one setter that takes a collection of entity OIDs.
 */
package com.obviro.broadscope.pmi.monitor;

import java.util.Collection;

/**
 * Monitor interface of version 63: adds the generic entities associated with the monitor.
 */
public interface IMonitor63 extends IMonitor62
{
	public void setGenericEntityAssociation(Collection<String> entityOIDs);
}
