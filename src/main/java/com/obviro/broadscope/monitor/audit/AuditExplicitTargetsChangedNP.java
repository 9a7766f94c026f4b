/*
 * Holds an old and a new explicit target count as two int properties with plain getters and
 * setters; neither value is checked against the other, and both read 0 until set.
 */
package com.obviro.broadscope.monitor.audit;

public class AuditExplicitTargetsChangedNP extends com.obviro.broadscope.monitor.audit.AuditMonitorNP
{
    private static final long serialVersionUID = 1L;
    
    private int newExplicitCount;
    private int oldExplicitCount;


    public int getNewExplicitCount()
    {
        return newExplicitCount;
    }


    public void setNewExplicitCount( int pNewExplicitCount )
    {
        newExplicitCount = pNewExplicitCount;
    }


    public int getOldExplicitCount()
    {
        return oldExplicitCount;
    }


    public void setOldExplicitCount( int pOldExplicitCount )
    {
        oldExplicitCount = pOldExplicitCount;
    }

}
