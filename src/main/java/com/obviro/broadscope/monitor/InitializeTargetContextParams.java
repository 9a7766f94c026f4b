/*
 * Carries the inputs of the target context rule (monitor type ID, polling targets and
 * subscription), each set and read through plain accessors.
 */
package com.obviro.broadscope.monitor;

import com.obviro.runtime.AbstractEvent;

import java.util.Collection;

import oware.polling.PollingSubscription;

public class InitializeTargetContextParams extends AbstractEvent {

    private static final long serialVersionUID = 1L;

    private String monitorTypeID;
    /**
     * The rule reads its elements as IPollingTarget and may replace its contents in place,
     * dropping targets that have no monitor state.
     */
    private Collection pollingTargets;
    private PollingSubscription subscription;	    

    public InitializeTargetContextParams() {
    }
    
    public String getMonitorTypeID() {

	return monitorTypeID;
    }

    public void setMonitorTypeID(String monitorTypeID) {

	this.monitorTypeID = monitorTypeID;
    }

    public Collection getPollingTargets() {

	return pollingTargets;
    }

    public void setPollingTargets(Collection pollingTargets) {

	this.pollingTargets = pollingTargets;
    }

    public PollingSubscription getSubscription() {

	return subscription;
    }

    public void setSubscription(PollingSubscription subscription) {

	this.subscription = subscription;
    }

   
}
