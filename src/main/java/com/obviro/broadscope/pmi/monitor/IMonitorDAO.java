/*
 * Declares the server-side writes of monitor, target and equipment health states, plus two reads.
 * updateMonitorStates and updateEquipHealthStatus take polling session results, while the other
 * updates go by monitor or equipment manager OIDs. The health updates declare Exception; the state
 * updates declare none.
 */
package com.obviro.broadscope.pmi.monitor;

import com.obviro.broadscope.pmi.polling.IPollingSessionResult;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Server-side DAO of monitors: monitor and target states, equipment health and composite subjects.
 */
public interface IMonitorDAO
{
	public void updateMonitorStates(List<IPollingSessionResult> results);

	public void setAllTargetsIndeterminate(Collection<String> pMonitorOIDs);

	public void updateEquipHealthStatus(Collection<IPollingSessionResult> pResults) throws Exception;

	public void updateEquipMgrHealthStatus(Collection<String> pEquipMgrOIDs) throws Exception;

	public void updateMonitorEquipHealthStatus(Set<String> pMonitorOIDs) throws Exception;

	public Map<String,Object> getMonitorTargetAttributes(List<String> pMonitorOIDs);

	public Set<String> getCompositeSubjectOIDs(String pEquipmentOID);

	public void setTargetsIndeterminate(Collection<String> pEquipMgrOID, String pMonitorOID);
}
