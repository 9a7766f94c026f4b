package com.obviro.broadscope.monitor;

import com.obviro.broadscope.pmi.monitor.MonitorFilterNP;
import com.obviro.broadscope.pmi.monitor.MonitorTemplate;
import com.obviro.redcell.rci.monitor.MonitorTargetNP;
import com.obviro.runtime.AbstractNPBean;
import com.obviro.runtime.OWBaseVector;
import com.obviro.runtime.OWMutatorException;

/**
 * A persistent monitor bean holding its polling settings, filters, targets and template.
 */
public class MonitorNP extends AbstractNPBean
{

    private static final long serialVersionUID = 1L;

    /**
     * flag to indicate whether the monitor is enabled: true or false
     */
    private boolean enabled;

    /**
     * the filters configured for the monitor.
     */
    private OWBaseVector<MonitorFilterNP> filters = new OWBaseVector(
            MonitorFilterNP.class);

    /**
     * the space between calls to the monitor to retrieve data
     */
    private int interval;

    /**
     * the units, e.g. SECONDS, for the interval
     */
    private int intervalUnits;
    
    /**
     * OID of the data retention policy to use for data purging
     */
    private String retentionPolicyOID;
    
    /**
     * list of children subtended by this monitor
     */
    private OWBaseVector<MonitorTargetNP> targets = new OWBaseVector(
            MonitorTargetNP.class);
    
    /**
     * the template associated with the monitor
     */
    private MonitorTemplate template;

    public MonitorNP()
    {
        super();
        // The targets list is tied to this monitor as its container from the start; the filters
        // list is not.
        targets.setBaseBeanContainer(this);
    }

    /**
     * returns true if this monitor should be polled. false, if the monitor
     * should be ignored.
     * 
     * @return true==polled, false==ignored.
     */
    public boolean isEnabled()
    {
        return this.enabled;
    }

    /**
     * returns true if this monitor should be polled. false, if the monitor
     * should be ignored.
     * 
     * @return true==polled, false==ignored.
     */
    public boolean getEnabled()
    {
        // This returns the same field as isEnabled.
        return this.enabled;
    }

    /**
     * called to change whether this monitor should be polled.
     * 
     * @param newVal
     *            true==polled, false==ignored.
     */
    public void setEnabled(boolean newVal)
    {
        this.enabled = newVal;
    }

    /**
     * This is returns a BroadScope OWBaseVector, contains filters configured
     * for this monitor instance.
     * 
     * @return This is returns a BroadScope OWBaseVector, contains filters
     *         configured for this monitor instance.
     */
    public OWBaseVector<MonitorFilterNP> getFilters()
    {
        return this.filters;
    }

    public MonitorFilterNP getFilters(int index)
    {
        return (MonitorFilterNP) this.filters.elementAt(index);
    }

    /**
     * This can be called to set the filter list that should be configured for
     * this. *
     * 
     * @param newFilterList
     *            the new list of filters.
     */
    public void setFilters(OWBaseVector<MonitorFilterNP> newFilterList)
    {
        // A null list is replaced with an empty one, so getFilters never returns null.
        this.filters = newFilterList;

        if (this.filters == null)
        {
            this.filters = new OWBaseVector(MonitorFilterNP.class);
        }
    }

    public void setFilters(int index, MonitorFilterNP value)
            throws OWMutatorException
    {
        // OWBaseVector takes the value first and the index second.
        this.filters.setElementAt(value, index);
    }

    /**
     * This is the space between polls for the monitor in the interval units.
     * 
     * @return This is the space between polls for the monitor in the
     *         interval units.
     */
    public int getInterval()
    {
        return interval;
    }

    /**
     * Set the number of units the monitor should wait between polls.
     * 
     * @param interval
     *            the number of units the monitor should wait between polls.
     */
    public void setInterval(int interval)
    {
        // The value is counted in the units given by intervalUnits.
        this.interval = interval;
    }

    /**
     * This is the unit of the space between polls for the monitor.
     * 
     * @return the unit of the interval.
     */
    public int getIntervalUnits()
    {
        return intervalUnits;
    }

    /**
     * Sets the unit of the space between polls.
     * 
     * @param intervalUnits
     *            the unit of the interval.
     */
    public void setIntervalUnits(int intervalUnits)
    {
        this.intervalUnits = intervalUnits;
    }

    /**
     * @return the retentionPolicyOID
     */
    public String getRetentionPolicyOID()
    {
        return retentionPolicyOID;
    }

    /**
     * @param retentionPolicyOID the retentionPolicyOID to set
     */
    public void setRetentionPolicyOID(String retentionPolicyOID)
    {
        this.retentionPolicyOID = retentionPolicyOID;
    }

    /**
     * This is returns a BroadScope OWBaseVector, contains child targets for
     * which this target is a parent.
     * 
     * @return This is returns a BroadScope OWBaseVector, contains child
     *         targets of this monitor instance.
     */
    public OWBaseVector<MonitorTargetNP> getTargets()
    {
        // If the field is null, a fresh empty list is created and tied to this monitor, so callers
        // always get a list.
        if (targets == null)
        {
            targets = new OWBaseVector(MonitorTargetNP.class);
            targets.setBaseBeanContainer(this);
        }
        return targets;
    }

    public MonitorTargetNP getTargets(int index)
    {
        return (MonitorTargetNP) this.targets.elementAt(index);
    }

    /**
     * This can be called to set the target list of this monitor.
     * 
     * @param newTargetList
     *            the new list of targets.
     */
    public void setTargets(OWBaseVector<MonitorTargetNP> newTargetList)
    {
        this.targets = newTargetList;

        if (this.targets == null)
        {
            this.targets = new OWBaseVector(MonitorTargetNP.class);
        }
        
        // Only a list the caller supplied is tied to this monitor and has its current elements
        // marked as contained.
        if (newTargetList != null)
        {
            this.targets.setBaseBeanContainer(this);
            this.targets.setContainedElements();
        }        
    }

    public void setTargets(int index, MonitorTargetNP value)
            throws OWMutatorException
    {
        this.targets.setElementAt(value, index);
    }

    /**
     * @return the template
     */
    public MonitorTemplate getTemplate()
    {
        return template;
    }

    /**
     * @param template the template to set
     */
    public void setTemplate(MonitorTemplate template)
    {
        this.template = template;
    }
}
