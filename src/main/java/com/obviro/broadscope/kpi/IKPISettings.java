/*
 * Settings panel contract: load KPI definitions for a table and object, then expose the chosen
 * interval and the KPI variable and type maps for plotting.
 */
package com.obviro.broadscope.kpi;

import com.obviro.common.utility.OWOID;

import java.util.Map;

public interface IKPISettings {
	
	public long getIntervalValue();

	public void clearTable();

	public void initSettingsPanel(IKPIEditor editor, boolean autoDetermine);
	
	public void getKPIDefinitions (String selectedTableName, String rmKey, OWOID objectID);
	
	public Map getKpiVarMap();

	public Map getKpiTypeMap();
	
}
