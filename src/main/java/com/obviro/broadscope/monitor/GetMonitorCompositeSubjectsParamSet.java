package com.obviro.broadscope.monitor;

import com.obviro.runtime.AbstractEvent;

import java.util.Set;

/**
 * equipmentOID is the input. compositeSubjectOIDs is the result set written by
 * GetMonitorCompositeSubjects.
 */
public class GetMonitorCompositeSubjectsParamSet extends AbstractEvent {
    
    private static final long serialVersionUID = 1L;

    private Set compositeSubjectOIDs; 
    private String equipmentOID;

    /**
     * @return the compositeSubjectOIDs
     */
    public Set getCompositeSubjectOIDs() {
        return compositeSubjectOIDs;
    }

    /**
     * @param compositeSubjectOIDs the compositeSubjectOIDs to set
     */
    public void setCompositeSubjectOIDs(Set compositeSubjectOIDs) {
        this.compositeSubjectOIDs = compositeSubjectOIDs;
    }

    /**
     * @return the equipmentOID
     */
    public String getEquipmentOID() {
        return equipmentOID;
    }

    /**
     * @param equipmentOID the equipmentOID to set
     */
    public void setEquipmentOID(String equipmentOID) {
        this.equipmentOID = equipmentOID;
    }
}
