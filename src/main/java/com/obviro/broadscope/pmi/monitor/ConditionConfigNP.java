/*
 * Holds one condition of a monitor as a bean: its name and description, its criteria text, a
 * required occurrence count, a severity and two flags. Each flag has both an is-style and a
 * get-style getter that return the same field, so either naming convention finds it.
 */
package com.obviro.broadscope.pmi.monitor;

import com.obviro.runtime.AbstractNPBean;

/**
 * A condition of a monitor: its criteria, how often it must hold before it alerts, the severity
 * and description of the alert, and whether its state is trended.
 */
public class ConditionConfigNP extends AbstractNPBean
{
	private static final long serialVersionUID = 1L;

	private String name;
	private String description;
	/**
	 * The criteria stay as stored text; nothing here parses them.
	 */
	private String conditionCriteria;
	/**
	 * occurrences and severity are unchecked ints; an unset one reads 0.
	 */
	private int occurrences;
	private int severity;
	private boolean alert;
	private boolean trendable;

	public String getName()
	{
		return name;
	}

	public void setName(String pName)
	{
		name = pName;
	}

	public String getDescription()
	{
		return description;
	}

	public void setDescription(String pDescription)
	{
		description = pDescription;
	}

	public String getConditionCriteria()
	{
		return conditionCriteria;
	}

	public void setConditionCriteria(String pConditionCriteria)
	{
		conditionCriteria = pConditionCriteria;
	}

	public int getOccurrences()
	{
		return occurrences;
	}

	public void setOccurrences(int pOccurrences)
	{
		occurrences = pOccurrences;
	}

	public int getSeverity()
	{
		return severity;
	}

	public void setSeverity(int pSeverity)
	{
		severity = pSeverity;
	}

	public boolean isAlert()
	{
		return alert;
	}

	public boolean getAlert()
	{
		return alert;
	}

	public void setAlert(boolean pAlert)
	{
		alert = pAlert;
	}

	public boolean isTrendable()
	{
		return trendable;
	}

	public boolean getTrendable()
	{
		return trendable;
	}

	public void setTrendable(boolean pTrendable)
	{
		trendable = pTrendable;
	}
}
