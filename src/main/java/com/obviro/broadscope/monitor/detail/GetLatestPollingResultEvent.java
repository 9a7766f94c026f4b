package com.obviro.broadscope.monitor.detail;

import com.obviro.runtime.AbstractEvent;

import java.util.Date;
import java.util.List;

/**
 * The Class GetLatestPollingResultEvent.
 * 
 * an event holder for monitor oid, entity oid and timestamp which defines the parameters used to retrieve the
 * latest polling result for an entity
 */
public class GetLatestPollingResultEvent extends AbstractEvent {

	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = 1L;

	/** The entity oid. */
	private String entityOID;

	/** The monitor oid. */
	private String monitorOID;

	/** The polling results. */
	private List pollingResults;

	/** The timestamp. */
	private Date time;

	/**
	 * Gets the entity oid.
	 * 
	 * @return the entity oid
	 */
	public String getEntityOID() {
		return entityOID;
	}

	/**
	 * Sets the entity oid.
	 * 
	 * @param entityOID
	 *            the new entity oid
	 */
	public void setEntityOID(String entityOID) {
		this.entityOID = entityOID;
	}

	/**
	 * Gets the monitor oid.
	 * 
	 * @return the monitor oid
	 */
	public String getMonitorOID() {
		return monitorOID;
	}

	/**
	 * Sets the monitor oid.
	 * 
	 * @param monitorOID
	 *            the new monitor oid
	 */
	public void setMonitorOID(String monitorOID) {
		// Monitor OID, used to find the monitor whose subscription OID keys the results.
		this.monitorOID = monitorOID;
	}

	/**
	 * Gets the polling results.
	 * 
	 * @return the polling results
	 */
	public List getPollingResults() {
		// Holds PollingResult entries without the availability and severity attributes. It is null
		// when the lookup returned none.
		return pollingResults;
	}

	/**
	 * Sets the polling results.
	 * 
	 * @param pollingResults
	 *            the new polling results
	 */
	public void setPollingResults(List pollingResults) {
		this.pollingResults = pollingResults;
	}

	/**
	 * Gets the timestamp.
	 * 
	 * @return the timestamp
	 */
	public Date getTime() {
		// Passed unchanged to the polling results lookup as the point in time to read results for.
		return time;
	}

	/**
	 * Sets the timestamp.
	 * 
	 * @param time
	 *            the new timestamp
	 */
	public void setTime(Date time) {
		this.time = time;
	}

}
