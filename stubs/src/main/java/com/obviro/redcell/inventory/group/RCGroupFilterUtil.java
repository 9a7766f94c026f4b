/*
 * Stand-in for the host platform: resolves groups to the devices (equipment managers) of their
 * members. A member that is part of a device (its equipment, a port) stands for the device; a
 * member that is a group is resolved in turn when asked to.
 */
package com.obviro.redcell.inventory.group;

import com.obviro.common.utility.BOMUtil;
import com.obviro.common.utility.OWOID;
import com.obviro.core.bom.IOWBOMClient;
import com.obviro.redcell.assocframework.AssociationStore;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class RCGroupFilterUtil {

    public Set<OWOID> getEquipmentOidsForGroupOids(List<String> pGroupOIDs, int pMaxRows,
            boolean pIncludeSubgroups, IOWBOMClient pBOM, Object pDomainFilter) throws Exception {
        Set<OWOID> _devices = new LinkedHashSet<OWOID>();
        Set<String> _seen = new HashSet<String>();
        for (String _groupOID : pGroupOIDs) {
            collect(_groupOID, pIncludeSubgroups, pBOM, _devices, _seen, pMaxRows);
        }
        return _devices;
    }

    private void collect(String pGroupOID, boolean pIncludeSubgroups, IOWBOMClient pBOM,
            Set<OWOID> pDevices, Set<String> pSeen, int pMaxRows) throws Exception {
        if (!pSeen.add(pGroupOID)) {
            return;
        }
        Group _group = (Group) BOMUtil.result(pBOM, pGroupOID);
        if (_group == null) {
            return;
        }
        for (String _member : _group.getMemberOIDs()) {
            if (pDevices.size() >= pMaxRows) {
                return;
            }
            if (isGroup(_member)) {
                if (pIncludeSubgroups) {
                    collect(_member, true, pBOM, pDevices, pSeen, pMaxRows);
                }
            } else {
                pDevices.add(new OWOID(AssociationStore.getRoot(_member)));
            }
        }
    }

    private static boolean isGroup(String pOID) {
        return Group.class.getName().equals(OWOID.getFullClassName(pOID));
    }
}
