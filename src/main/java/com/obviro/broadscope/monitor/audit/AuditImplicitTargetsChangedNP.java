/*
 * Holds an old and a new implicit target count as two int properties with plain getters and
 * setters; neither value is checked against the other, and both read 0 until set.
 */
package com.obviro.broadscope.monitor.audit;

public class AuditImplicitTargetsChangedNP extends com.obviro.broadscope.monitor.audit.AuditMonitorNP
{
    private static final long serialVersionUID = 1L;
    
    private int newImplicitCount;
    private int oldImplicitCount;


    public int getNewImplicitCount()
    {
        return newImplicitCount;
    }


    public void setNewImplicitCount( int pNewImplicitCount )
    {
        newImplicitCount = pNewImplicitCount;
    }


    public int getOldImplicitCount()
    {
        return oldImplicitCount;
    }


    public void setOldImplicitCount( int pOldImplicitCount )
    {
        oldImplicitCount = pOldImplicitCount;
    }

}
