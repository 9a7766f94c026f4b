package com.obviro.broadscope.monitor;

import com.obviro.runtime.AbstractNPBean;

import java.util.Map;

/**
 * <code>MonitorHandlerConfigNP</code> is the data class for non-persistent
 * config of a monitor.
 * <br><br>
 */

public class MonitorHandlerConfigNP extends AbstractNPBean {

    /**
     * Changing this value makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    
    private Map attributeIDMap;
    private String monitorOID;

    /**
     * Default constructor
     */
    public MonitorHandlerConfigNP() {
    }
   
    /**
     * Return the map of attribute IDs
     * @return Attribute ID map
     */
    public Map getAttributeIDMap() {
        return this.attributeIDMap;
    }
    
    public void setAttributeIDMap(Map pAttributeIDMap) {
        // The caller's map is stored as given, so later changes to it show through
        // getAttributeIDMap.
        this.attributeIDMap = pAttributeIDMap;
    }
    
    /**
     * Returns the objectID of this monitor
     * @return Monitor objectID
     */
    public String getMonitorOID() {
        return this.monitorOID;
    }

    /**
     * Sets the objectID of this monitor
     * @param pMonitorOID Monitor objectID
     */
    public void setMonitorOID(String pMonitorOID){
        this.monitorOID = pMonitorOID;
    }
                
    
}
