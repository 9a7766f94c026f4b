/*
 * Holds an old and a new target count as two int properties with plain getters and setters;
 * neither value is checked against the other, and both read 0 until set.
 */
package com.obviro.broadscope.monitor.audit;

public class AuditTargetsChangedNP extends com.obviro.broadscope.monitor.audit.AuditMonitorNP
{
    private static final long serialVersionUID = 1L;

    private int newTargetCount;
    private int oldTargetCount;


    public int getNewTargetCount()
    {
        return newTargetCount;
    }


    public void setNewTargetCount( int pNewTargetCount )
    {
        newTargetCount = pNewTargetCount;
    }


    public int getOldTargetCount()
    {
        return oldTargetCount;
    }


    public void setOldTargetCount( int pOldTargetCount )
    {
        oldTargetCount = pOldTargetCount;
    }
}
