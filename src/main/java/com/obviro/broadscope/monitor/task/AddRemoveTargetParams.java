/*
 * Holds the parameters of one add-or-remove-target request as an event handed to the rule engine;
 * setters fill the fields and the target code reads them.
 */
package com.obviro.broadscope.monitor.task;

import com.obviro.runtime.AbstractEvent;
import com.obviro.runtime.OWSet;

public class  AddRemoveTargetParams extends AbstractEvent {
	
	private String equipMgrOID;
	private String subjectKeyType;
	private String subjectKeyValue;
	private OWSet<String> subjectOIDs;
	private String monitorName;
	private String externalID;
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * The subject set starts empty rather than null, so callers can iterate it unless
	 * setSubjectOIDs later replaces it with null.
	 */
	public AddRemoveTargetParams() {
		super();
		subjectOIDs = new OWSet<String>(String.class);
	}	
	
	public String getEquipMgrOID() {
		return equipMgrOID;
	}
	public void setEquipMgrOID(String equipMgrOID) {
		this.equipMgrOID = equipMgrOID;
	}

	public String getExternalID() {
		return externalID;
	}
	public void setExternalID(String externalID) {
		this.externalID = externalID;
	}
	
	public String getMonitorName() {
		return monitorName;
	}
	public void setMonitorName(String monitorName) {
		this.monitorName = monitorName;
	}
	
	public String getSubjectKeyType() {
		return subjectKeyType;
	}
	public void setSubjectKeyType(String subjectKeyType) {
		this.subjectKeyType = subjectKeyType;
	}
	
	public String getSubjectKeyValue() {
		return subjectKeyValue;
	}
	public void setSubjectKeyValue(String subjectKeyValue) {
		this.subjectKeyValue = subjectKeyValue;
	}

	public OWSet<String> getSubjectOIDs() {
		return subjectOIDs;
	}	
	/**
	 * Returns null instead of failing when the set is null or idx is at or past its size: with one
	 * subject, idx 0 returns it and idx 1 returns null.
	 */
	public String getSubjectOIDs(int idx) {
		if ((subjectOIDs == null) || (subjectOIDs.size() <= idx)) {
			return null;
		}
		return subjectOIDs.get(idx);
	}
	public void setSubjectOIDs(OWSet<String> subjectOIDs) {
		this.subjectOIDs = subjectOIDs;
	}
	
}
