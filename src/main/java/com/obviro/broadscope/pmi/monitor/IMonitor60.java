/*
 * Declares what a monitor exposes to the polling and inventory code, grouped by topic: router and
 * worker classes with the worker's config, the polling interval, targets, polled attribute
 * definitions, thresholds, conditions, calculations and retention. Later versions extend it one
 * step at a time (IMonitor62, then IMonitor63), so code holding an IMonitor60 sees only these
 * members.
 */
package com.obviro.broadscope.pmi.monitor;

import com.obviro.broadscope.monitor.MonitorRetentionConfigNP;
import com.obviro.core.buscomp.interfaces.IOWBCDTValidationError;
import com.obviro.polling.IPollingAttributeDef;
import com.obviro.redcell.rci.monitor.MonitorTargetNP;
import com.obviro.runtime.IOWBaseBean;
import com.obviro.runtime.OWBaseVector;

import java.util.List;
import java.util.Map;

/**
 * A monitor as an inventory object: its polling settings, targets, polled attributes, thresholds,
 * conditions, calculations and retention settings.
 */
public interface IMonitor60
{
	/**
	 * @return the version of the monitor interface the object implements
	 */
	public int getIMonitorVersion();

	public void setRetentionPolicyOID(String pOID);

	public String getRetentionPolicyOID();

	public void setTargets(List<MonitorTargetNP> pTargets);

	public List<MonitorTargetNP> getTargets();

	public List<String> getTargetStateOIDs();

	public void setRouterClass(String pClass);

	public String getRouterClass();

	public void setWorkerClass(String pClass);

	public String getWorkerClass();

	public void setWorkerConfig(IOWBaseBean pCfg);

	public IOWBaseBean getWorkerConfig();

	public String getSubscriptionOID();

	public int getInterval();

	public int getIntervalUnits();

	public long getIntervalMillis();

	public List<IPollingAttributeDef> getAttributeDefs();

	public List<IPollingAttributeDef> getTrendableAttributeDefs();

	public List<IPollingAttributeDef> getDelegateWorkerAttributeDefs(boolean pNumericOnly);

	public List<IPollingAttributeDef> getFundementalAttributeDefs(boolean pNumericOnly);

	/**
	 * Thresholds and conditions come back as an OWBaseVector but are set from a plain List.
	 */
	public OWBaseVector<ThresholdConfigNP> getThresholdNPCs();

	public OWBaseVector<ConditionConfigNP> getConditionNPCs();

	public List<ThresholdInterval> getThresholdIntervals(String pAttrName);

	/**
	 * Takes the names of the attributes whose definitions changed.
	 */
	public void attributeDefsChanged(List<String> pAttributeNames);

	public void setThresholdNPCs(List<ThresholdConfigNP> pNPCs);

	public void setConditionNPCs(List<ConditionConfigNP> pNPCs);

	public CalculationConfigNP getCalculationNPC();

	public void setCalculationNPC(CalculationConfigNP pNP);

	public Map<String, String> getCalculationCodeMap();

	/**
	 * Reports problems as a returned IOWBCDTValidationError object rather than as an exception.
	 */
	public IOWBCDTValidationError validateMetrics();

	public MonitorRetentionConfigNP getRetentionNPC();

	public void setRetentionNPC(MonitorRetentionConfigNP pNP);

	public void reAssignCalcCodes();

	/**
	 * Takes the attribute names proposed for deletion and returns a list of strings rather than
	 * throwing.
	 */
	public List<String> validateAttributesForDeletion(List<String> pAttributes);
}
