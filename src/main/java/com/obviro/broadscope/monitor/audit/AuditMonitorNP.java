/*
 * Holds the monitor an audit record refers to as a plain string, stored as given; subclasses add
 * the details of the particular change.
 */
package com.obviro.broadscope.monitor.audit;

import com.obviro.runtime.AbstractNPBean;

/**
 * Audit record of a change to a monitor, naming the monitor. The records of particular changes
 * extend it.
 */
public class AuditMonitorNP extends AbstractNPBean
{
    private static final long serialVersionUID = 1L;

    private String monitor;


    public String getMonitor()
    {
        return monitor;
    }


    public void setMonitor( String pMonitor )
    {
        monitor = pMonitor;
    }
}
