package com.obviro.broadscope.dashboard;

import com.obviro.runtime.AbstractEvent;

/**
 * Input monitorID and outputs valid and errorNumber for ValidateMonitor.
 */
public class ValidateMonitorParamSet extends AbstractEvent
{
	private static final long serialVersionUID = 1L;
	/**
	 * This is set only on failure, so after a successful check it keeps its earlier value, 0 if
	 * never set.
	 */
	private int errorNumber;
	private String monitorID;
	private boolean valid;
	
	/**
	 * Get the errorNumber
	 *
	 * @return the errorNumber.
	 */
	public int getErrorNumber()
	{
		return this.errorNumber;
	}
	
	/**
	 * Set the errorNumber
	 *
	 * @param errorNumber the errorNumber to set.
	 */
	public void setErrorNumber(int errorNumber)
	{
		this.errorNumber = errorNumber;
	}
	
	/**
	 * Get the monitorID
	 *
	 * @return the monitorID.
	 */
	public String getMonitorID()
	{
		return this.monitorID;
	}
	
	/**
	 * Set the monitorID
	 *
	 * @param monitorID the monitorID to set.
	 */
	public void setMonitorID(String monitorID)
	{
		this.monitorID = monitorID;
	}
	
	/**
	 * Get the valid
	 *
	 * @return the valid.
	 */
	public boolean isValid()
	{
		return this.valid;
	}
	
	/**
	 * Returns the same field as isValid, for callers that look for a get-prefixed accessor.
	 */
	public boolean getValid()
	{
		return this.valid;
	}
	
	/**
	 * Set the valid
	 *
	 * @param valid the valid to set.
	 */
	public void setValid(boolean valid)
	{
		this.valid = valid;
	}
}
