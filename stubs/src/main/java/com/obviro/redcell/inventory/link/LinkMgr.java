/*
 * Stand-in for the host platform: the link manager. The device stand-in describes devices and
 * their ports but no links between them, so no address has adjacent ICMP addresses.
 */
package com.obviro.redcell.inventory.link;

import com.obviro.redcell.rci.inventory.link.ILinkMgr;

import java.util.HashMap;
import java.util.Map;

public class LinkMgr implements ILinkMgr {

    /** Maps the OID of each device linked to the given address to that device's address. */
    public Map<String, String> getAdjacentICMPIPAddresses(String pIPAddress) {
        return new HashMap<String, String>();
    }
}
