package com.obviro.broadscope.kpi;

import java.util.List;
import java.util.Map;

/**
 * interface class IKPIEntitySettings has settings capabilities for entity type
 * within the equipment or other to set the parameters for plot
 */

public interface IKPIEntitySettings {

	/**
	 * Raw List and Map types are used here, so element types are not checked at compile time.
	 */
	public void setEntityList(List entityList);

	public void clearTable();

	public void initSettingsPanel(IKPIEditor editor, boolean autoDetermine);
	
	public Map getKpiVarMap();

	public long getDefaultInterval();
	
}
