/*
 * Carries the settings for a scheduled export of monitor data: the monitor, the columns, a filter
 * key, the period, the heading flag and the output location and base file name.
 * SchedExportDataRule passes it to ExportMonitorViewImpl.execute. Unset fields default to null,
 * period to 0 and showHeading to false.
 */
package com.obviro.broadscope.monitor;

import com.obviro.runtime.AbstractEvent;

import java.util.ArrayList;

public class SchedExportDataParamSet extends AbstractEvent
{
	private static final long serialVersionUID = 1L;
	private String baseFileName;
	/**
	 * Raw ArrayList, so the element type is not checked when it is set.
	 */
	private ArrayList columns;
	private String filterKey;
	private String monitorOID;
	private String outputPath;
	private int period;
	private boolean showHeading;

	 public String getBaseFileName()
	 {
		return baseFileName;
	 }
	 public void setBaseFileName(String pBaseFileName)
	 {
		baseFileName = pBaseFileName;
	 }
	 
	 /**
	  * Returns the stored list itself, so changes the caller makes to it show up in this object.
	  */
	 public ArrayList getColumns()
	 {
		return columns;
	 }	 
	 public void setColumns(ArrayList pColumns)
	 {
		columns = pColumns;
	 }	 

	 public String getFilterKey()
	 {
		return filterKey;
	 }	 
	 public void setFilterKey(String pFilterKey)
	 {
		filterKey = pFilterKey;
	 }	 

	 public String getMonitorOID()
	 {
		return monitorOID;
	 }	 
	 public void setMonitorOID(String pMonitorOID)
	 {
		monitorOID = pMonitorOID;
	 }	 

	 public String getOutputPath()
	 {
		return outputPath;
	 }	 
	 public void setOutputPath(String pOutputPath)
	 {
		outputPath = pOutputPath;
	 }	 

	 public int getPeriod()
	 {
		return period;
	 }	 
	 public void setPeriod(int pPeriod)
	 {
		period = pPeriod;
	 }	 


	 /**
	  * Both isShowHeading and getShowHeading return the same field, so either accessor name can be
	  * used to read the flag.
	  */
	 public boolean isShowHeading()
	 {
		return showHeading;
	 }
	 
	 public boolean getShowHeading()
	 {
		return showHeading;
	 }	 

	 public void setShowHeading(boolean pShowHeading)
	 {
		showHeading = pShowHeading;
	 }

}
