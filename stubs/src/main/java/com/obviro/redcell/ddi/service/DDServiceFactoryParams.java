package com.obviro.redcell.ddi.service;

import java.io.Serializable;

/**
 * Stand-in for the host platform: asks for a service instance for one piece of equipment; the
 * equipment key is the equipment's OID.
 */
public class DDServiceFactoryParams implements Serializable {

    private static final long serialVersionUID = 1L;

    private DDService service;
    private String equipmentOID;

    public DDService getService() {
        return service;
    }

    public void setService(DDService pValue) {
        service = pValue;
    }

    public String getEquipmentOID() {
        return equipmentOID;
    }

    public void setEquipmentOID(String pValue) {
        equipmentOID = pValue;
    }

    public String getEquipmentKey() {
        return equipmentOID;
    }
}
