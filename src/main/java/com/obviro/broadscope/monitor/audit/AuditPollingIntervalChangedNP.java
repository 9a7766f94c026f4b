/*
 * Holds an old and a new polling interval as two String properties with plain getters and setters;
 * values are stored exactly as given, with no parsing or format check, and read null until set.
 */
package com.obviro.broadscope.monitor.audit;

public class AuditPollingIntervalChangedNP extends com.obviro.broadscope.monitor.audit.AuditMonitorNP
{
    private static final long serialVersionUID = 1L;

    private String newInterval;
    private String oldInterval;


    public String getNewInterval()
    {
        return newInterval;
    }


    public void setNewInterval( String pNewInterval )
    {
        newInterval = pNewInterval;
    }


    public String getOldInterval()
    {
        return oldInterval;
    }


    public void setOldInterval( String pOldInterval )
    {
        oldInterval = pOldInterval;
    }

}
