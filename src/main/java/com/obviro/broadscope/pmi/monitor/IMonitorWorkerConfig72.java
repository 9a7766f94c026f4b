/*
 * Extends the base worker configuration with two queries, so a caller holding only the base type
 * must test for this subtype before calling them.
 */
package com.obviro.broadscope.pmi.monitor;

/**
 * Worker configuration of version 7.2: adds the display name of the monitor type and whether a
 * monitor of the type may be added by the user.
 */
public interface IMonitorWorkerConfig72 extends IMonitorWorkerConfig
{
	public String getMonitorTypeDisplayString();

	public boolean isAddAllowed();
}
