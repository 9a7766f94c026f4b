package com.obviro.broadscope.monitor.snmp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class provides persistence for state values to be kept between polling
 * cycles, such as the last counter values retrieved, if relevant. Also provides
 * storage for skip counts and invalid oids.
 *
 */
public class SNMPLocalTargetState
{
	private long errorCode = -1L;	 // (e.g. Value out of range)
	private Map<String, Number> counterValues = new HashMap<String, Number>(10);
	/**
	 * A value of -1 means the target is not being skipped. processSkipTargets treats 1 up to
	 * skipInterval as skipping.
	 */
	private long skipCount = -1L;
	private String errorText;
	private List<String> invalidOIDs = new ArrayList<String>(10);
	private long lastRefreshTime = 0L;
	public SNMPLocalTargetState()
	{
		super();
	}

	/**
	 * @return the lastRefreshTime
	 */
	public long getLastRefreshTime() {
		return lastRefreshTime;
	}

	/**
	 * @param pLastRefreshTime the lastRefreshTime to set
	 */
	public void setLastRefreshTime(long pLastRefreshTime) {
		this.lastRefreshTime = pLastRefreshTime;
	}

	/**
	 * @return the List of known invalid OIDs for this targetKey
	 */
	public List<String> getInvalidOIDs() {
		// Returns the live list, so callers change the state in place.
		return invalidOIDs;
	}
	
	public void setErrorCode(long pErrorCode)
	{
		errorCode = pErrorCode;
	}

	public long getErrorCode()
	{
		return errorCode;
	}

	public void setErrorText(String pText)
	{
		errorText = pText;
	}

	public String getErrorText()
	{
		return errorText;
	}

	public void setSkipCount(long pCount)
	{
		skipCount = pCount;
	}

	public long getSkipCount()
	{
		return skipCount;
	}

	public Map<String, Number> getCounterValues()
	{
		// Returns the live map, so counter values are updated in place.
		return counterValues;
	}

}
