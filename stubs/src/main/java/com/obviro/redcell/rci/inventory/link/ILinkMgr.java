package com.obviro.redcell.rci.inventory.link;

import java.util.Map;

/**
 * Stand-in for the host platform: link lookups, reached through the binder.
 */
public interface ILinkMgr {

    /** The devices linked to the device at pIPAddress, as OID to ICMP address. */
    Map<String, String> getAdjacentICMPIPAddresses(String pIPAddress);
}
