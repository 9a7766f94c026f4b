/*
 * A bean of three int components with plain accessors. The setters do not clamp, so a value
 * outside 0 to 255 is stored as given, and a new instance has all three components at 0.
 */
package com.obviro.broadscope.pmi.monitor;

import com.obviro.runtime.AbstractNPBean;

/**
 * The color a threshold interval is shown in, as red, green and blue components (0 to 255).
 */
public class ThresholdColor extends AbstractNPBean
{
	private static final long serialVersionUID = 1L;

	private int red;
	private int green;
	private int blue;

	public int getRed()
	{
		return red;
	}

	public void setRed(int pRed)
	{
		red = pRed;
	}

	public int getGreen()
	{
		return green;
	}

	public void setGreen(int pGreen)
	{
		green = pGreen;
	}

	public int getBlue()
	{
		return blue;
	}

	public void setBlue(int pBlue)
	{
		blue = pBlue;
	}
}
