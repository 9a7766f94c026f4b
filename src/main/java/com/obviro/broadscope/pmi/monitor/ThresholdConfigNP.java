/*
 * A bean for one attribute's threshold setup, identified by attrName, with its intervals kept in a
 * typed vector that starts empty. combineCount and combineType are plain ints, and nothing here
 * limits their range or relates one to the other. The indexed accessors read or overwrite one
 * interval in place. setThresholdDefs with a vector argument swaps the whole list, so indexed
 * calls made afterwards act on the new vector.
 */
package com.obviro.broadscope.pmi.monitor;

import com.obviro.runtime.AbstractNPBean;
import com.obviro.runtime.OWBaseVector;
import com.obviro.runtime.OWMutatorException;

/**
 * The thresholds of one monitor attribute: how values are combined before they are checked,
 * whether crossings publish events, and the threshold intervals.
 */
public class ThresholdConfigNP extends AbstractNPBean
{
	private static final long serialVersionUID = 1L;

	private String attrName;
	/**
	 * Zero by default; no setter checks that it is positive.
	 */
	private int combineCount;
	private int combineType;
	private boolean publishEvents;
	private boolean applyToSeries;
	private OWBaseVector<ThresholdInterval> thresholdDefs = new OWBaseVector(
			ThresholdInterval.class);

	public String getAttrName()
	{
		return attrName;
	}

	public void setAttrName(String pAttrName)
	{
		attrName = pAttrName;
	}

	public int getCombineCount()
	{
		return combineCount;
	}

	public void setCombineCount(int pCombineCount)
	{
		combineCount = pCombineCount;
	}

	public int getCombineType()
	{
		return combineType;
	}

	public void setCombineType(int pCombineType)
	{
		combineType = pCombineType;
	}

	public boolean isPublishEvents()
	{
		return publishEvents;
	}

	public boolean getPublishEvents()
	{
		return publishEvents;
	}

	public void setPublishEvents(boolean pPublishEvents)
	{
		publishEvents = pPublishEvents;
	}

	public boolean isApplyToSeries()
	{
		return applyToSeries;
	}

	/**
	 * The is- and get- forms return the same flag.
	 */
	public boolean getApplyToSeries()
	{
		return applyToSeries;
	}

	public void setApplyToSeries(boolean pApplyToSeries)
	{
		applyToSeries = pApplyToSeries;
	}

	public OWBaseVector<ThresholdInterval> getThresholdDefs()
	{
		return thresholdDefs;
	}

	/**
	 * Passing null makes the indexed accessors throw NullPointerException.
	 */
	public void setThresholdDefs(OWBaseVector<ThresholdInterval> pThresholdDefs)
	{
		thresholdDefs = pThresholdDefs;
	}

	public ThresholdInterval getThresholdDefs(int index)
	{
		return (ThresholdInterval) this.thresholdDefs.elementAt(index);
	}

	/**
	 * Overwrites the entry at index; an OWMutatorException from the vector's setElementAt reaches
	 * the caller.
	 */
	public void setThresholdDefs(int index, ThresholdInterval value)
		throws OWMutatorException
	{
		this.thresholdDefs.setElementAt(value, index);
	}
}
