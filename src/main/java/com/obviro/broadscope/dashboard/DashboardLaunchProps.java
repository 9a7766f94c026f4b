/*
 * Holds the settings handed over when a dashboard is launched: a title, a list of components, a
 * view object with its OID and an integer launch type, each read and written through a plain
 * getter and setter with no checks.
 */
package com.obviro.broadscope.dashboard;

import com.obviro.runtime.AbstractNPBean;

import java.util.List;

public class DashboardLaunchProps extends AbstractNPBean 
{
    private static final long serialVersionUID = 1L;
	
	private String title;
	
	/**
	 * A raw List, so the element type is not enforced, and getComponents hands back the same list
	 * object that was set.
	 */
	private List components;
	
	private DashboardViewObject viewObject;
	
	private String viewOID;
	
	private int launchType;

	public List getComponents() 
	{
		return components;
	}

	public void setComponents(List components) 
	{
		this.components = components;
	}

	public int getLaunchType() 
	{
		return launchType;
	}

	public void setLaunchType(int launchType)
	{
		this.launchType = launchType;
	}

	public String getTitle() 
	{
		return title;
	}

	public void setTitle(String title) 
	{
		this.title = title;
	}

	public String getViewOID() 
	{
		return viewOID;
	}

	public void setViewOID(String viewOID) 
	{
		this.viewOID = viewOID;
	}

	public DashboardViewObject getViewObject() 
	{
		return viewObject;
	}

	public void setViewObject(DashboardViewObject viewObject) 
	{
		this.viewObject = viewObject;
	}	
}
