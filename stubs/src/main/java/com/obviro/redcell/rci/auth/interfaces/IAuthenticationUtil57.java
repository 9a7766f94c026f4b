/*
 * Stand-in for the host platform: the lookup of an equipment's credentials.
 */
package com.obviro.redcell.rci.auth.interfaces;

import com.obviro.redcell.rci.auth.EquipmentCredentialsNPC;
import com.obviro.redcell.rci.auth.exceptions.AuthenticationException;

import java.util.List;

public interface IAuthenticationUtil57 {

    /**
     * The credentials of the protocol ("SNMP", "ICMP", ...) for the equipment manager OID, best
     * first; AuthenticationException when there are none.
     */
    List<EquipmentCredentialsNPC> getEquipmentCredentials(String pEquipMgrOID, String pProtocol, boolean pIncludeDefaults)
            throws AuthenticationException;
}
