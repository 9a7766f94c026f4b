/*
 * Holds one performance query outcome as two fields set independently through setters: a map from
 * series name to data point lists, and an error. Nothing keeps them exclusive, so a result may
 * carry both.
 */
package com.obviro.broadscope.pmi.performance;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Result of a performance API call: the data points by series name, or the error that stopped the
 * call.
 */
public class APMResult implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Map<String, List<APMDataPoint>> dataMap;
	private APMError error;

	public APMResult()
	{}

	public Map<String, List<APMDataPoint>> getDataMap()
	{
		return dataMap;
	}

	public void setDataMap(Map<String, List<APMDataPoint>> pDataMap)
	{
		dataMap = pDataMap;
	}

	public APMError getError()
	{
		return error;
	}

	public void setError(APMError pError)
	{
		error = pError;
	}

	/**
	 * @return true if the call failed and the error is set
	 */
	public boolean hasError()
	{
		// A null or empty data map alone is not an error.
		return error != null;
	}
}
