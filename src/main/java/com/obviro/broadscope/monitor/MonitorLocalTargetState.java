package com.obviro.broadscope.monitor;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * <code>MonitorLocalTargetState</code> manages per-target state that is used
 * by the MonitorHandlerPlugin. This state is not persisted and is local to the 
 * current AS.
 * <br><br>
 * This is used to hold state values of the current target, such as availability, reachability
 * and so forth.
 * History data is maintained on a per-attribute basis (<code>MonitorLocalAttributeState</code>),
 * so is not related to the target.
 *
 * <br><br>
 *
 * @see com.obviro.broadscope.monitor.MonitorLocalAttributeState
 */

public class MonitorLocalTargetState {
    /**
     * Availability and reachability start at -2 and the error code at -1 until a handler sets
     * them. The times start at 0.
     */
    private int availability = -2;
    private int reachability = -2;
    private long errorCode = -1;
    private long lastEmitTime = 0;

    /**
     * Atomic, so increments from several threads are not lost; resetFailed sets it back to zero.
     */
    private AtomicInteger failed = new AtomicInteger();

    private long lastMonitorUpdatedTime = 0;
    
    //State for per-attribute. This is a map of attribute ID-MonitorLocalAttributeState pairs. This is
    //only set up on demand.
    private Map<String,MonitorLocalAttributeState> attrStates;
    
    /**
     * Map for link information.
     * The first level map contains device ids mapped to the device links map.
     * The second level map contains link keys mapped to link values.
     */
    private Map<String, Map<String,String>> linksMap;
    /**
     * Map of entity OIDs to entity types.
     */
    
    private Map<String,String> oidToEntityTypeMap;
    
    /**
     * Always created, unlike the lazily built maps above, but setCounterValues can replace it,
     * even with null.
     */
    private Map<String, Number> counterValues = new HashMap<String, Number>(10);

    /**
     * Create a new target state object. All fields are initialized to empty/default values
     */
    public MonitorLocalTargetState() {
    }

    /**
     * Set the availability value as defined by the handler
     * @param pAvailability Current availability
     */
    public void setAvailability(int pAvailability) {
        this.availability = pAvailability;
    }

    /**
     * Retrieve the current availability value for the target
     * @return Current availability
     */
    public int getAvailability() {
        return this.availability;
    }

    /**
     * Set the current reachability value for the target
     * @param pReachability Current reachability
     */
    public void setReachability(int pReachability) {
        this.reachability = pReachability;
    }

    /**
     * Retrieve current reachability value
     * @return Current reachability
     */
    public int getReachability() {
        return this.reachability;
    }

    /**
     * Increment the failure count for the target. It provides a mechanism to track the
     * number of consecutive polls that fail for a particular target.
     * @return Current failure count
     */
    public int incrementAndGetFailed() {
        // Returns the new count, so the first failure after a reset returns 1.
        return this.failed.incrementAndGet();
    }

    /**
     * Retrieve the current count of failures
     * @return Current count
     */
    public int getFailed() {
        return this.failed.get();
    }

    /**
     * Reset the failure count.
     */
    public void resetFailed() {
        this.failed.set(0);
    }

    /**
     * Set the error code returned by the target.
     * @param pErrorCode Error code set
     */
    public void setErrorCode(long pErrorCode) {
        this.errorCode = pErrorCode;
    }

    /**
     * Retrieve the current status code of the target, if one exists.
     * @return Current status code
     */
    public long getErrorCode() {
        return this.errorCode;
    }

    /**
     * Set the time of the last event generation for this target
     * @param pLastTime Time last event was generated
     */    
    public void setLastEmitTime(long pLastTime) {
        this.lastEmitTime = pLastTime;
    }

    /**
     * Return the time an event for this target was last generated
     * @return Time when last event was generated
     */
    public long getLastEmitTime() {
        return this.lastEmitTime;
    }
   
    /**
     * Set the time when the monitor for this target was last updated on the current AS
     * @param pUpdatedTime Updated time
     */
    public void setLastMonitorUpdatedTime(long pUpdatedTime) {
        this.lastMonitorUpdatedTime = pUpdatedTime;
    }

    /**
     * Return the time when the monitor was last updated for this target on the AS
     * @return Last update time
     */
    public long getLastMonitorUpdatedTime() {
        return this.lastMonitorUpdatedTime;
    }
    
    /**
     * Retrieve per-attribute state object for this target, creating it if it doesn't exist yet.
     * @param pAttributeName Attribute name (key)
     * @return Attribute state object
     */
    public MonitorLocalAttributeState getAttributeState(String pAttributeName) {
        // Created on first request; later calls with the same name return the same object, so
        // history and counts carry across polls.
        MonitorLocalAttributeState _attrState = null;
        
        //State object hasn't been initialized yet
        if (attrStates == null) {
            attrStates = new HashMap<String, MonitorLocalAttributeState>();
        } else {
            _attrState = attrStates.get(pAttributeName);
        }

        if (_attrState == null) {
            _attrState = new MonitorLocalAttributeState();
            attrStates.put(pAttributeName, _attrState);
        }
        
        return _attrState;            
        
    }
    
    /**
     * Retrieve the links for this managedDevice
     * @param pManagedDevice The managedDevice with interested link atributes
     * @return Links map for the passed in managedDevice
     */
    public Map<String, String> getDeviceLinks( String pManagedDevice ) {
        Map<String, String> links = null;
        
        //State object hasn't been initialized yet
        if( linksMap == null ) {
            // The first call only creates the map and returns null. After that, null still means
            // no links were set for that device.
            linksMap = new HashMap<String, Map<String,String>>();

        } else {
            links = linksMap.get(pManagedDevice);
        }
        return links;            
    }
    
    /**
     * Set the links for this managedDevice
     * @param pManagedDevice The managedDevice with associated link atributes
     * @param pLinksMap The Map of link atributes for the given managedDevice
     */
    public void setDeviceLinks( String pManagedDevice, Map<String, String> pLinksMap) {
        
        //State object hasn't been initialized yet
        if( linksMap == null ) {
            linksMap = new HashMap<String, Map<String,String>>();
        }
        // Replaces any earlier map for the device; the given map is stored, not copied.
        linksMap.put(pManagedDevice, pLinksMap);            
    }
    
    /**
     * Returns null when no type has been added for the OID.
     */
    public String getEntityType(String  entityOID) {
    	String entityType = null;
    	if(oidToEntityTypeMap != null) {
    		entityType = oidToEntityTypeMap.get(entityOID);
    	}
    	
    	return entityType;
    }
    /**
     * A later call for the same OID replaces the earlier type.
     */
    public void addEntityType(String entityOID, String entityType) {
    	if (oidToEntityTypeMap == null) {
			oidToEntityTypeMap = new HashMap<String,String> ();
		}
    	oidToEntityTypeMap.put(entityOID, entityType);
    }

	/**
	 * Returns the live map, so a caller's changes show in this state.
	 */
	public Map<String, Number> getCounterValues() {
		return counterValues;
	}

	public void setCounterValues(Map<String, Number> counterValues) {
		this.counterValues = counterValues;
	}
}
