/*
 * Holds one calculation's name, formula, result type, unit and cap as a bean; the formula is
 * neither parsed nor checked here.
 */
package com.obviro.broadscope.pmi.monitor;

import com.obviro.runtime.AbstractNPBean;

/**
 * A calculation of a monitor: the formula over the monitor's attribute codes, and the type, unit
 * and maximum value of its result.
 */
public class CalculationNP extends AbstractNPBean
{
	private static final long serialVersionUID = 1L;

	private String name;
	/**
	 * The result type is a plain int; IMonitorDefs names a MONITOR_CALCULATION_TYPE_TABLE code
	 * table for calculation types.
	 */
	private int type;
	private String unit;
	/**
	 * An Integer rather than an int, so it can be null when unset, unlike type, which reads 0.
	 */
	private Integer maxValue;
	private String formula;

	public String getName()
	{
		return name;
	}

	public void setName(String pName)
	{
		name = pName;
	}

	public int getType()
	{
		return type;
	}

	public void setType(int pType)
	{
		type = pType;
	}

	public String getUnit()
	{
		return unit;
	}

	public void setUnit(String pUnit)
	{
		unit = pUnit;
	}

	public Integer getMaxValue()
	{
		return maxValue;
	}

	public void setMaxValue(Integer pMaxValue)
	{
		maxValue = pMaxValue;
	}

	public String getFormula()
	{
		return formula;
	}

	public void setFormula(String pFormula)
	{
		formula = pFormula;
	}
}
