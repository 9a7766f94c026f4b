/*
 * Bean of one monitor target: subject and equipment manager OIDs, the key type, value and property
 * selecting the subject, and a domain ID with an override flag.
 */
package com.obviro.redcell.rci.monitor;

import com.obviro.runtime.AbstractNPBean;

/**
 * Stand-in for the host platform: an explicit target of a monitor: the subject entity, its
 * equipment manager, the key that selects the subject on it, and an optional domain override.
 */
public class MonitorTargetNP extends AbstractNPBean {

    private static final long serialVersionUID = 1L;

    private String subjectOID;
    private String equipMgrOID;
    private String subjectKeyType;
    private String subjectKeyValue;
    private String subjectKeyProperty;
    private boolean overrideDomainID;
    private long domainID;

    public String getSubjectOID() {
        return subjectOID;
    }

    public void setSubjectOID(String pValue) {
        subjectOID = pValue;
    }

    public String getEquipMgrOID() {
        return equipMgrOID;
    }

    public void setEquipMgrOID(String pValue) {
        equipMgrOID = pValue;
    }

    public String getSubjectKeyType() {
        return subjectKeyType;
    }

    public void setSubjectKeyType(String pValue) {
        subjectKeyType = pValue;
    }

    public String getSubjectKeyValue() {
        return subjectKeyValue;
    }

    public void setSubjectKeyValue(String pValue) {
        subjectKeyValue = pValue;
    }

    public String getSubjectKeyProperty() {
        return subjectKeyProperty;
    }

    public void setSubjectKeyProperty(String pValue) {
        subjectKeyProperty = pValue;
    }

    public boolean isOverrideDomainID() {
        return overrideDomainID;
    }

    public void setOverrideDomainID(boolean pValue) {
        overrideDomainID = pValue;
    }

    public long getDomainID() {
        return domainID;
    }

    public void setDomainID(long pValue) {
        domainID = pValue;
    }
}
