/*
 * Transfers one dashboard view between the dashboard API and its callers as a serializable bean.
 * The view's layout grid (numRows by numColumns), its time range settings and its entity and
 * attribute lists live here. Its components sit in viewComponents, and each places itself on that
 * grid by row and column. Every accessor stores or returns the field as is: lists are handed out
 * and taken in by reference, so a change to a returned list changes the view.
 */
package com.obviro.broadscope.pmi.dashboard;

import com.obviro.broadscope.pmi.dashboard.IDashboardDefs.DashboardViewType;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A dashboard view as the dashboard API reads and saves it: its settings, its entities and
 * attributes, and its components.
 */
public class APMDashboardView implements Serializable
{
	private static final long serialVersionUID = 1L;

	/**
	 * OID of the saved view; null until set, as on a view built from its name alone.
	 */
	private String oid;
	private String viewName;
	private String createdBy;
	private String defaultEntity;
	/**
	 * Both lists start empty rather than null, so callers can add to them on a new view; a setter
	 * can still replace them with null.
	 */
	private List<String> attributeIDs = new ArrayList<String>();
	private List<String> entityIDs = new ArrayList<String>();
	private boolean showComposites;
	private boolean internalView;
	/**
	 * Timespan settings are kept as plain ints and two Dates; no check here ties timespanType to
	 * which of them are filled in.
	 */
	private int timespanType;
	private int layoutType;
	private int timespanUnits;
	private int timeBack;
	private Date startDate;
	private Date endDate;
	/**
	 * dataSource is a plain int here, unlike the DataSourceType enum that components use.
	 */
	private int dataSource;
	private DashboardViewType viewType;
	private int numRows;
	private int numColumns;
	/**
	 * Starts as an empty list; getViewComponents returns this live list, so adding to it adds a
	 * component to the view.
	 */
	private List<APMDashboardViewComponent> viewComponents = new ArrayList<APMDashboardViewComponent>();

	public APMDashboardView()
	{}

	/**
	 * Builds a view with only its name; every other field keeps its default (null, false, 0 or an
	 * empty list).
	 */
	public APMDashboardView(String pViewName)
	{
		viewName = pViewName;
	}

	public String getOid()
	{
		return oid;
	}

	public void setOid(String pOid)
	{
		oid = pOid;
	}

	public String getViewName()
	{
		return viewName;
	}

	public void setViewName(String pViewName)
	{
		viewName = pViewName;
	}

	public String getCreatedBy()
	{
		return createdBy;
	}

	public void setCreatedBy(String pCreatedBy)
	{
		createdBy = pCreatedBy;
	}

	public String getDefaultEntity()
	{
		return defaultEntity;
	}

	public void setDefaultEntity(String pDefaultEntity)
	{
		defaultEntity = pDefaultEntity;
	}

	public List<String> getAttributeIDs()
	{
		return attributeIDs;
	}

	public void setAttributeIDs(List<String> pAttributeIDs)
	{
		attributeIDs = pAttributeIDs;
	}

	public List<String> getEntityIDs()
	{
		return entityIDs;
	}

	public void setEntityIDs(List<String> pEntityIDs)
	{
		entityIDs = pEntityIDs;
	}

	public boolean isShowComposites()
	{
		return showComposites;
	}

	public void setShowComposites(boolean pShowComposites)
	{
		showComposites = pShowComposites;
	}

	public boolean isInternalView()
	{
		return internalView;
	}

	public void setInternalView(boolean pInternalView)
	{
		internalView = pInternalView;
	}

	public int getTimespanType()
	{
		return timespanType;
	}

	public void setTimespanType(int pTimespanType)
	{
		timespanType = pTimespanType;
	}

	public int getLayoutType()
	{
		return layoutType;
	}

	public void setLayoutType(int pLayoutType)
	{
		layoutType = pLayoutType;
	}

	public int getTimespanUnits()
	{
		return timespanUnits;
	}

	public void setTimespanUnits(int pTimespanUnits)
	{
		timespanUnits = pTimespanUnits;
	}

	public int getTimeBack()
	{
		return timeBack;
	}

	public void setTimeBack(int pTimeBack)
	{
		timeBack = pTimeBack;
	}

	public Date getStartDate()
	{
		return startDate;
	}

	public void setStartDate(Date pStartDate)
	{
		startDate = pStartDate;
	}

	public Date getEndDate()
	{
		return endDate;
	}

	public void setEndDate(Date pEndDate)
	{
		endDate = pEndDate;
	}

	public int getDataSource()
	{
		return dataSource;
	}

	public void setDataSource(int pDataSource)
	{
		dataSource = pDataSource;
	}

	public DashboardViewType getViewType()
	{
		return viewType;
	}

	public void setViewType(DashboardViewType pViewType)
	{
		viewType = pViewType;
	}

	public int getNumRows()
	{
		return numRows;
	}

	public void setNumRows(int pNumRows)
	{
		numRows = pNumRows;
	}

	public int getNumColumns()
	{
		return numColumns;
	}

	public void setNumColumns(int pNumColumns)
	{
		numColumns = pNumColumns;
	}

	public List<APMDashboardViewComponent> getViewComponents()
	{
		return viewComponents;
	}

	public void setViewComponents(List<APMDashboardViewComponent> pViewComponents)
	{
		viewComponents = pViewComponents;
	}
}
