/*
 * Extends MonitorConfig, so a template carries every polling field of a monitor plus four fields
 * of its own. The basic metric mappings start as an empty typed vector, with indexed accessors
 * that follow the threshold list's pattern. The retention configuration and the report setup start
 * null. The report setup is a plain ArrayList of generic beans, held by reference.
 */
package com.obviro.broadscope.pmi.monitor;

import com.obviro.broadscope.monitor.MonitorRetentionConfigNP;
import com.obviro.runtime.IOWBean;
import com.obviro.runtime.OWBaseVector;
import com.obviro.runtime.OWMutatorException;
import java.util.ArrayList;

/**
 * A template of a monitor: the polling configuration a new monitor is made with, with the
 * monitor's description, retention settings, basic metric mappings and report setup.
 */
public class MonitorTemplate extends MonitorConfig
{
	private static final long serialVersionUID = 1L;

	private String description;
	private MonitorRetentionConfigNP retentionConfig;
	private OWBaseVector<BasicMetricMappingNP> basicMetricMappings = new OWBaseVector(
			BasicMetricMappingNP.class);
	/**
	 * Null until set, so callers must check it before iterating.
	 */
	private ArrayList<IOWBean> reportSetup;

	public String getDescription()
	{
		return description;
	}

	public void setDescription(String pDescription)
	{
		description = pDescription;
	}

	public MonitorRetentionConfigNP getRetentionConfig()
	{
		return retentionConfig;
	}

	public void setRetentionConfig(MonitorRetentionConfigNP pRetentionConfig)
	{
		retentionConfig = pRetentionConfig;
	}

	public OWBaseVector<BasicMetricMappingNP> getBasicMetricMappings()
	{
		return basicMetricMappings;
	}

	/**
	 * Swaps the vector object; passing null makes the indexed accessors throw
	 * NullPointerException.
	 */
	public void setBasicMetricMappings(OWBaseVector<BasicMetricMappingNP> pBasicMetricMappings)
	{
		basicMetricMappings = pBasicMetricMappings;
	}

	public ArrayList<IOWBean> getReportSetup()
	{
		return reportSetup;
	}

	public void setReportSetup(ArrayList<IOWBean> pReportSetup)
	{
		reportSetup = pReportSetup;
	}

	public BasicMetricMappingNP getBasicMetricMappings(int index)
	{
		return (BasicMetricMappingNP) this.basicMetricMappings.elementAt(index);
	}

	/**
	 * Overwrites the entry at index; an OWMutatorException from the vector's setElementAt reaches
	 * the caller.
	 */
	public void setBasicMetricMappings(int index, BasicMetricMappingNP value)
		throws OWMutatorException
	{
		this.basicMetricMappings.setElementAt(value, index);
	}
}
