/*
 * Declares the operations that work out a monitor's implicit targets from groups, equipment
 * managers and filters, and that add, prune and remove the monitor's stored targets. The current
 * targets come back as a map of OID to MonitorEquipState, which getNewTargets and the getObseleted
 * methods compare against a computed set. The getObseleted methods return nothing, so their result
 * is written into the MonitorObseleteTarget passed in. The key-value variants carry, per key, a
 * map to TargetDeviceData instead of a bare OID set.
 */
package com.obviro.broadscope.pmi.monitor;

import com.obviro.broadscope.monitor.MonitorEquipState;
import com.obviro.broadscope.monitor.MonitorFilter;
import com.obviro.broadscope.monitor.MonitorGroup;
import com.obviro.broadscope.monitor.MonitorObseleteTarget;
import com.obviro.broadscope.monitor.TargetDeviceData;
import com.obviro.common.exception.OWException;
import com.obviro.common.exception.OWRemoteException;
import com.obviro.common.exception.OWUserException;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Works out the implicit targets of monitors (by group, equipment manager and filter) and keeps their target states.
 */
public interface IImplicitTargetHelper
{
	public Map<String, MonitorEquipState> getNewImplicitByGroups(List<String> pGroupOIDList);

	public Set<String> getImplicitsByGroup(String pGroupOID);

	public Set<String> getImplicitsByEquipMgr(MonitorFilter pEquipMgr);

	public List<String> getChildOIDs(String pOID) throws Exception, OWException, OWRemoteException;

	/**
	 * The equipment set is a raw Set, so its element type is not checked at compile time.
	 */
	public Set<String> getChildOIDsByFilter(String pFilterOID, @SuppressWarnings("rawtypes") Set pEquipOIDs) throws Exception;

	public Set<String> getImplicitsByMonitorGroup(MonitorGroup pGroup) throws Exception, OWException, OWRemoteException;

	public Set<String> getImplicitsByGroupFilter(String pGroupOID, String pFilter) throws OWUserException, OWException, Exception;

	public Set<String> getImplicitTargetsByEquipFilter(String pFilter, Set<String> pEquipMgrOIDs) throws Exception;

	/**
	 * Returns a boxed Long, which, unlike a long, can be null.
	 */
	public Long getDomainId(String entityOWOID);

	public Set<String> getJuniperMgrOIDs() throws OWException;

	public Set<String> getEquipMgrOIDsByGroupOID(String pGroupOID);

	public Map<String, MonitorEquipState> getCurrentTargetsWithAttrs(String pMonitorOID);

	public void removeInvalidImplicitTargets(String monitorOID);

	public List<String> addImplicitTargets(String monitorOID, List<String> implicitOIDs, String externalID);

	/**
	 * The overloads add targets with or without an external ID and a map of parent OIDs; the
	 * two-argument form takes neither.
	 */
	public List<String> addImplicitTargets(String monitorOID, List<String> implicitOIDs, String externalID, Map<String,String> parentOidMap);

	public List<String> addImplicitTargets(String pMonitorOID, List<String> pImplicitOIDs);

	public void updateDomainID(String pMonitorOID, List<String> pImplicitOIDs);

	public String getMonitorOID(String monitorName);

	public List<String> addImplicitTargetsWithKeyValues(String pMonitorOID, String pSubjectKeyValue, Map<String, Map<String, TargetDeviceData>> pImplicitKeyValues);

	public String getEquipMgrOIDByEntityOID(String pEntityOID) throws Exception;

	public String getSubscriptionOID(String pMonitorOID);

	public boolean isValidSubscription(String pSubscriptionOID);

	public void removeImplicitTargets(String pMonitorOID);

	public void removeImplicitTargets(String pMonitorOID, List<String> pObsoleteKeys);

	public List<String> getNewTargets(Map<String, MonitorEquipState> pCurrentTargets, Set<String> pNewTargets);

	public Map<String, Map<String, TargetDeviceData>> getNewTargetsForKeyValues(Map<String, MonitorEquipState> existingTargetBeans, Map<String, Map<String, TargetDeviceData>> computedTargets, Map<String, Map<String, TargetDeviceData>> updatedTargets);

	/**
	 * Takes a raw List, Map and Set, so callers get no type check on the elements.
	 */
	public void getObseletedTargets(List pExplicitTargets, Map pCurrentTargets, Set pNewTargets, MonitorObseleteTarget pObselete);

	public void getObseletedTargetsforKeyValues(List<String> pExplicitTargets, Map<String, MonitorEquipState> pCurrentTargets, MonitorObseleteTarget pObselete, Map<String, Map<String, TargetDeviceData>> pEquipMgrKeyValues);

	/**
	 * Returns nothing, so any pruning shows up only in the collections passed in.
	 */
	public void pruneDuplicateTargets(List<String> pExplicitTargets, List<String> pTargets, Map<String, Map<String, TargetDeviceData>> pNewTargetKeyValues);

	public List<String> getExistingTargetSubjectOIDs(String pMonitorOID) throws OWException;

	public List<String> getExistingTargetSubjectOIDs(String pMonitorOID, String externalID) throws OWException;

	public void removeDuplicateTargets(String monitorOID);

	/**
	 * Generic, so a list of any element type can be split; the result is a list of lists.
	 */
	public <T> List<List<T>> getBatches(List<T> collection, int batchSize);
}
