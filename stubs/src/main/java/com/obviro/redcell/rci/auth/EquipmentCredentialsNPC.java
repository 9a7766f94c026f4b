/*
 * Stand-in for the host platform: the credentials of one protocol for an equipment; the device ID
 * is the address the equipment is reached at.
 */
package com.obviro.redcell.rci.auth;

import java.io.Serializable;

public class EquipmentCredentialsNPC implements Serializable {
    private static final long serialVersionUID = 1L;

    private String deviceID;

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String pDeviceID) {
        deviceID = pDeviceID;
    }
}
