/*
 * A bean that holds one monitor's polling setup, where every member is a plain field with
 * accessors and no checks. The threshold and condition lists start as empty typed vectors, while
 * the delegate worker configuration and the calculation configuration stay null until they are
 * set. The indexed accessors read or overwrite single entries of those two lists in place. The
 * whole-list setters swap the vector object itself, so indexed calls made afterwards act on the
 * new vector.
 */
package com.obviro.broadscope.pmi.monitor;

import com.obviro.runtime.AbstractNPBean;
import com.obviro.runtime.OWBaseBean;
import com.obviro.runtime.OWBaseVector;
import com.obviro.runtime.OWMutatorException;

/**
 * Polling configuration of a monitor: its name and type, the polling worker it delegates to with
 * that worker's configuration, the availability and network status settings, and its thresholds,
 * conditions and calculations.
 */
public class MonitorConfig extends AbstractNPBean
{
	private static final long serialVersionUID = 1L;

	private String monitorName;
	private String monitorTypeID;
	private long lastUpdated;
	private boolean emitAvailabilityEvents;
	private boolean updateNetworkStatus;
	private int failCountReqForUpdate;
	private String delegateWorkerType;
	private OWBaseBean delegateWorkerConfig;
	/**
	 * Created with its element class so the vector knows its entry type; it starts empty, not
	 * null.
	 */
	private OWBaseVector<ThresholdConfigNP> thresholdConfigs = new OWBaseVector(
			ThresholdConfigNP.class);
	private OWBaseVector<ConditionConfigNP> conditionConfigs = new OWBaseVector(
			ConditionConfigNP.class);
	private CalculationConfigNP calculationConfig;

	public String getMonitorName()
	{
		return monitorName;
	}

	public void setMonitorName(String pMonitorName)
	{
		monitorName = pMonitorName;
	}

	public String getMonitorTypeID()
	{
		return monitorTypeID;
	}

	public void setMonitorTypeID(String pMonitorTypeID)
	{
		monitorTypeID = pMonitorTypeID;
	}

	public long getLastUpdated()
	{
		return lastUpdated;
	}

	public void setLastUpdated(long pLastUpdated)
	{
		lastUpdated = pLastUpdated;
	}

	public boolean isEmitAvailabilityEvents()
	{
		return emitAvailabilityEvents;
	}

	/**
	 * The is- and get- forms read the same field; a change to one that is not made to the other
	 * would make them disagree.
	 */
	public boolean getEmitAvailabilityEvents()
	{
		return emitAvailabilityEvents;
	}

	public void setEmitAvailabilityEvents(boolean pEmitAvailabilityEvents)
	{
		emitAvailabilityEvents = pEmitAvailabilityEvents;
	}

	public boolean isUpdateNetworkStatus()
	{
		return updateNetworkStatus;
	}

	public boolean getUpdateNetworkStatus()
	{
		return updateNetworkStatus;
	}

	public void setUpdateNetworkStatus(boolean pUpdateNetworkStatus)
	{
		updateNetworkStatus = pUpdateNetworkStatus;
	}

	public int getFailCountReqForUpdate()
	{
		return failCountReqForUpdate;
	}

	public void setFailCountReqForUpdate(int pFailCountReqForUpdate)
	{
		failCountReqForUpdate = pFailCountReqForUpdate;
	}

	public String getDelegateWorkerType()
	{
		return delegateWorkerType;
	}

	public void setDelegateWorkerType(String pDelegateWorkerType)
	{
		delegateWorkerType = pDelegateWorkerType;
	}

	public OWBaseBean getDelegateWorkerConfig()
	{
		return delegateWorkerConfig;
	}

	/**
	 * Keeps the given bean by reference, so later changes to that bean show through this
	 * configuration.
	 */
	public void setDelegateWorkerConfig(OWBaseBean pDelegateWorkerConfig)
	{
		delegateWorkerConfig = pDelegateWorkerConfig;
	}

	public OWBaseVector<ThresholdConfigNP> getThresholdConfigs()
	{
		return thresholdConfigs;
	}

	/**
	 * Replaces the vector object; passing null makes the indexed accessors throw
	 * NullPointerException.
	 */
	public void setThresholdConfigs(OWBaseVector<ThresholdConfigNP> pThresholdConfigs)
	{
		thresholdConfigs = pThresholdConfigs;
	}

	public OWBaseVector<ConditionConfigNP> getConditionConfigs()
	{
		return conditionConfigs;
	}

	public void setConditionConfigs(OWBaseVector<ConditionConfigNP> pConditionConfigs)
	{
		conditionConfigs = pConditionConfigs;
	}

	public CalculationConfigNP getCalculationConfig()
	{
		return calculationConfig;
	}

	public void setCalculationConfig(CalculationConfigNP pCalculationConfig)
	{
		calculationConfig = pCalculationConfig;
	}

	/**
	 * Casts the element back to ThresholdConfigNP and makes no bounds check of its own, so range
	 * handling is left to the vector.
	 */
	public ThresholdConfigNP getThresholdConfigs(int index)
	{
		return (ThresholdConfigNP) this.thresholdConfigs.elementAt(index);
	}

	/**
	 * Overwrites the entry at index rather than inserting; an OWMutatorException from the vector's
	 * setElementAt reaches the caller.
	 */
	public void setThresholdConfigs(int index, ThresholdConfigNP value)
		throws OWMutatorException
	{
		this.thresholdConfigs.setElementAt(value, index);
	}

	/**
	 * Same pattern as the threshold accessors, applied to the condition list.
	 */
	public ConditionConfigNP getConditionConfigs(int index)
	{
		return (ConditionConfigNP) this.conditionConfigs.elementAt(index);
	}

	public void setConditionConfigs(int index, ConditionConfigNP value)
		throws OWMutatorException
	{
		this.conditionConfigs.setElementAt(value, index);
	}
}
