/*
 * Runs as an event rule that asks MonitorEqStateUtility which of the event's target OIDs are
 * members of the event's monitor, using the rule's BOM. It writes the returned list back onto the
 * event as monitorMembers, where the caller reads it. Any failure is rethrown as an
 * OWUserException with a fixed message and the original as cause.
 */
package com.obviro.broadscope.performance;

import com.obviro.broadscope.monitor.MonitorEqStateUtility;
import com.obviro.common.exception.OWUserException;
import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.runtime.AbstractRule;

import java.util.List;

import org.apache.log4j.Logger;

/**
 * Event rule used to check for membership of the list of targets in a
 * monitor.
 */
public class CheckMonitorMembership extends AbstractRule<CheckMonitorMembershipParamSet> {

    final static Logger log4j = OWLog4JUtil.getLogger(CheckMonitorMembership.class);
    
    /**
     * Constructor.
     */
    public CheckMonitorMembership() {
    	lockingType = 8;
    }
    
    @Override
    public void runRule(CheckMonitorMembershipParamSet pParamSet ) throws Exception {
        
        try {
        	// The targets, the monitor OID and getBOM() are passed through unchanged.
        	List<String> _members = MonitorEqStateUtility.checkMonitorMembership(
        			pParamSet.getTargetOIDs(), 
        			pParamSet.getMonitorOID(), 
        			getBOM());
        		
        	pParamSet.setMonitorMembers(_members);
        } catch (Exception _e) {
            throw new OWUserException(_e, "Error checking monitor membership");
        }
    }

    public boolean isSecure() {
    	return false;
    }
    
    public boolean isWebServiceDeployable() {
        return false;
    }
    
    /**
	 * @return the paramset class name
	 */
	public static String getParamSetNameStatic() {
		// A literal fully qualified class name, so it must be edited by hand if the param set
		// class moves or is renamed.
		return "com.obviro.broadscope.performance.CheckMonitorMembershipParamSet";
	}
}
