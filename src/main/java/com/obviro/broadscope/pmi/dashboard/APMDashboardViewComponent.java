/*
 * Transfers one component of a dashboard view as a serializable bean, the form in which the view's
 * viewComponents list holds it. The component places itself on the view's grid by row and column
 * and covers rowSpan rows and colSpan columns. Its kinds come from the enums in IDashboardDefs,
 * and its chart bounds, at-risk settings and display flags are stored as given. Nothing here
 * checks that the placement fits the view's numRows and numColumns.
 */
package com.obviro.broadscope.pmi.dashboard;

import com.obviro.broadscope.pmi.dashboard.IDashboardDefs.ComponentType;
import com.obviro.broadscope.pmi.dashboard.IDashboardDefs.DataSourceType;
import com.obviro.broadscope.pmi.dashboard.IDashboardDefs.DisplayType;
import com.obviro.broadscope.pmi.dashboard.IDashboardDefs.ThresholdDisplayType;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A component of a dashboard view as the dashboard API reads and saves it.
 */
public class APMDashboardViewComponent implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String oid;
	private String title;
	/**
	 * OID of the monitor the component draws on; a plain string that nothing here checks against
	 * dataSourceType.
	 */
	private String monitorOID;
	/**
	 * Both lists start empty so callers can add to them directly; the getters return these live
	 * lists, not copies.
	 */
	private List<String> attributeIDs = new ArrayList<String>();
	private List<String> entityIDs = new ArrayList<String>();
	/**
	 * The at-risk settings and percentile are plain ints with no range check here; an unset one
	 * reads 0.
	 */
	private int atRiskMaxCount;
	private int atRiskOrder;
	private int percentile;
	/**
	 * The enum fields are null until set: ThresholdDisplayType lists NONE first, but a new
	 * component still reads null here rather than NONE.
	 */
	private ComponentType componentType;
	private DataSourceType dataSourceType;
	private DisplayType displayType;
	private ThresholdDisplayType thresholdDisplayType;
	private boolean showOverall;
	private boolean showSeries;
	private boolean showTitle;
	private boolean showYLabel;
	/**
	 * Grid placement in the view is a cell (row, column) plus the number of rows and columns
	 * covered. All four read 0 until set, and no check ties them to the view's grid size.
	 */
	private int colSpan;
	private int column;
	private int rowSpan;
	private int row;
	/**
	 * Both chart bounds default to 0.0, so an unset component has min equal to max; nothing here
	 * checks that min is below max.
	 */
	private double maxChartValue;
	private double minChartValue;
	private boolean aggregateData;

	public String getOid()
	{
		return oid;
	}

	public void setOid(String pOid)
	{
		oid = pOid;
	}

	public String getTitle()
	{
		return title;
	}

	public void setTitle(String pTitle)
	{
		title = pTitle;
	}

	public String getMonitorOID()
	{
		return monitorOID;
	}

	public void setMonitorOID(String pMonitorOID)
	{
		monitorOID = pMonitorOID;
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

	public int getAtRiskMaxCount()
	{
		return atRiskMaxCount;
	}

	public void setAtRiskMaxCount(int pAtRiskMaxCount)
	{
		atRiskMaxCount = pAtRiskMaxCount;
	}

	public int getAtRiskOrder()
	{
		return atRiskOrder;
	}

	public void setAtRiskOrder(int pAtRiskOrder)
	{
		atRiskOrder = pAtRiskOrder;
	}

	public int getPercentile()
	{
		return percentile;
	}

	public void setPercentile(int pPercentile)
	{
		percentile = pPercentile;
	}

	public ComponentType getComponentType()
	{
		return componentType;
	}

	public void setComponentType(ComponentType pComponentType)
	{
		componentType = pComponentType;
	}

	public DataSourceType getDataSourceType()
	{
		return dataSourceType;
	}

	public void setDataSourceType(DataSourceType pDataSourceType)
	{
		dataSourceType = pDataSourceType;
	}

	public DisplayType getDisplayType()
	{
		return displayType;
	}

	public void setDisplayType(DisplayType pDisplayType)
	{
		displayType = pDisplayType;
	}

	public ThresholdDisplayType getThresholdDisplayType()
	{
		return thresholdDisplayType;
	}

	public void setThresholdDisplayType(ThresholdDisplayType pThresholdDisplayType)
	{
		thresholdDisplayType = pThresholdDisplayType;
	}

	public boolean isShowOverall()
	{
		return showOverall;
	}

	public void setShowOverall(boolean pShowOverall)
	{
		showOverall = pShowOverall;
	}

	public boolean isShowSeries()
	{
		return showSeries;
	}

	public void setShowSeries(boolean pShowSeries)
	{
		showSeries = pShowSeries;
	}

	public boolean isShowTitle()
	{
		return showTitle;
	}

	public void setShowTitle(boolean pShowTitle)
	{
		showTitle = pShowTitle;
	}

	public boolean isShowYLabel()
	{
		return showYLabel;
	}

	public void setShowYLabel(boolean pShowYLabel)
	{
		showYLabel = pShowYLabel;
	}

	public int getColSpan()
	{
		return colSpan;
	}

	public void setColSpan(int pColSpan)
	{
		colSpan = pColSpan;
	}

	public int getColumn()
	{
		return column;
	}

	public void setColumn(int pColumn)
	{
		column = pColumn;
	}

	public int getRowSpan()
	{
		return rowSpan;
	}

	public void setRowSpan(int pRowSpan)
	{
		rowSpan = pRowSpan;
	}

	public int getRow()
	{
		return row;
	}

	public void setRow(int pRow)
	{
		row = pRow;
	}

	public double getMaxChartValue()
	{
		return maxChartValue;
	}

	public void setMaxChartValue(double pMaxChartValue)
	{
		maxChartValue = pMaxChartValue;
	}

	public double getMinChartValue()
	{
		return minChartValue;
	}

	public void setMinChartValue(double pMinChartValue)
	{
		minChartValue = pMinChartValue;
	}

	public boolean isAggregateData()
	{
		return aggregateData;
	}

	public void setAggregateData(boolean pAggregateData)
	{
		aggregateData = pAggregateData;
	}
}
