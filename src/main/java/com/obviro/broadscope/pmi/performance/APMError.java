/*
 * Enum constants are single shared instances, so the message and cause set on one kind are seen by
 * every caller, and each set call replaces the values stored before it.
 */
package com.obviro.broadscope.pmi.performance;

/**
 * Kind of error that stopped a performance or dashboard API call, with the message and cause of
 * the last error of that kind.
 */
public enum APMError
{
	/** the database failed */
	DATABASE,
	/** a rule failed */
	RULE,
	/** the request could not be served as asked */
	USER,
	/** any other failure */
	UNKNOWN;

	private String message;

	private Throwable cause;

	public String getMessage()
	{
		return message;
	}

	public void setMessage(String pMessage)
	{
		message = pMessage;
	}

	public Throwable getCause()
	{
		return cause;
	}

	public void setCause(Throwable pCause)
	{
		cause = pCause;
	}
}
