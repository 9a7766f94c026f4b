/*
 * Groups a monitor's calculations in an OWBaseVector typed to CalculationNP, together with the map
 * of attribute codes their formulas use. The indexed accessors read and write single entries of
 * that vector.
 */
package com.obviro.broadscope.pmi.monitor;

import com.obviro.runtime.AbstractNPBean;
import com.obviro.runtime.OWBaseVector;
import com.obviro.runtime.OWMutatorException;
import java.util.Map;

/**
 * The calculations of a monitor, and the codes that stand for the monitor's attributes in their
 * formulas (attribute name to code).
 */
public class CalculationConfigNP extends AbstractNPBean
{
	private static final long serialVersionUID = 1L;

	/**
	 * Created here so a new config already has a vector to add to; codeMap, by contrast, stays
	 * null until set.
	 */
	private OWBaseVector<CalculationNP> calculationDefs = new OWBaseVector(
			CalculationNP.class);
	private Map<String, String> codeMap;

	public OWBaseVector<CalculationNP> getCalculationDefs()
	{
		return calculationDefs;
	}

	public void setCalculationDefs(OWBaseVector<CalculationNP> pCalculationDefs)
	{
		calculationDefs = pCalculationDefs;
	}

	public Map<String, String> getCodeMap()
	{
		return codeMap;
	}

	public void setCodeMap(Map<String, String> pCodeMap)
	{
		codeMap = pCodeMap;
	}

	public CalculationNP getCalculationDefs(int index)
	{
		return (CalculationNP) this.calculationDefs.elementAt(index);
	}

	public void setCalculationDefs(int index, CalculationNP value)
		throws OWMutatorException
	{
		// setElementAt takes the value first and the index second, the reverse of this method's
		// parameters.
		this.calculationDefs.setElementAt(value, index);
	}
}
