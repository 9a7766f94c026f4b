package com.obviro.broadscope.monitor;

import com.obviro.runtime.AbstractEvent;

import java.util.List;

/**
 * Paramset consisting of two lists, represented by OW OIDs: 
 * 
 * <pre>
 * lists of OIDs to apply SeedMonitor object to.
 * </pre>
 * 
 * This mechanism copies from seed to monitor.
 *
 */
public class RestoreMonitorDefaultsParamSet extends AbstractEvent
{
    
    /**
     * Changing this breaks deserializing instances written with the old value.
     */
    private static final long serialVersionUID = 0x1;
    
    /**
     * Raw lists of OID strings. Either may be null; RestoreMonitorDefaults logs an error and
     * treats a null list as empty.
     */
    private List loadOIDs;
    private List updateOIDs;
    
    /**
     * Getter.
     * @return the loadOIDs
     */
    public List getLoadOIDs()
    {
        return this.loadOIDs;
    }

    /**
     * Setter.
     * @param pLoadOIDs the loadOIDs to set
     */
    public void setLoadOIDs(List pLoadOIDs)
    {
        this.loadOIDs = pLoadOIDs;
    }

    /**
     * Getter.
     * @return the updateOIDs
     */
    public List getUpdateOIDs()
    {
        return this.updateOIDs;
    }

    /**
     * Setter.
     * @param pUpdateOIDs the updateOIDs to set
     */
    public void setUpdateOIDs(List pUpdateOIDs)
    {
        this.updateOIDs = pUpdateOIDs;
    }

}
