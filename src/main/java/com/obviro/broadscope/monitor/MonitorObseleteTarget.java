package com.obviro.broadscope.monitor;

import java.util.ArrayList;
import java.util.List;

/**
 * Encapsulates lists of obsolete keys and obsolete equip mgr OIDs.
 */
public class MonitorObseleteTarget
{
    /**
     * Both lists start empty and are returned live; callers fill them through the getters, which
     * never return null.
     */
    private List<String> obseleteKeys = new ArrayList<String>();

    private List<String> obseleteEquipMgrOIDs = new ArrayList<String>();

    public MonitorObseleteTarget()
    {
        super();
    }

    /**
     * @return the obseleteKeys
     */
    public List<String> getObseleteKeys()
    {
        return obseleteKeys;
    }
    
    /**
     * @return the obseleteEquipMgrOIDs
     */
    public List<String> getObseleteEquipMgrOIDs()
    {
        return obseleteEquipMgrOIDs;
    }
}
