/*
 * Gathers ICMP credentials for a batch of polling targets. getAuthentications, its public entry
 * point, returns each equipment manager's credential list keyed by that manager's OID. The private
 * methods work as a chain: updateDeviceID sets each first credential's device ID to the target
 * subject's IP, which getOidToIpMap resolves from the context's primary IP for equipment managers
 * and through getInvData inventory queries for interfaces and ports.
 */
package com.obviro.broadscope.monitor.icmp;

import com.obviro.assure.common.EntityTypeLookup;
import com.obviro.broadscope.monitor.MonitorPollingContext;
import com.obviro.polling.IPollingTarget;
import com.obviro.redcell.rci.auth.AuthenticationInterfaceFactory57;
import com.obviro.redcell.rci.auth.EquipmentCredentialsNPC;
import com.obviro.redcell.rci.auth.exceptions.AuthenticationException;
import com.obviro.redcell.rci.auth.interfaces.IAuthenticationUtil57;
import com.obviro.redcell.rci.inventory.base.ComparativeOperator;
import com.obviro.redcell.rci.inventory.base.IDSDataMgr57;
import com.obviro.redcell.rci.inventory.base.IDSDefinitionMgr57;
import com.obviro.redcell.rci.inventory.base.IInvData57;
import com.obviro.redcell.rci.inventory.base.InvAttributeNPC;
import com.obviro.redcell.rci.inventory.base.InvDataUtilFactory57;
import com.obviro.redcell.rci.inventory.base.InvException;
import com.obviro.redcell.rci.inventory.base.InvFilterNPC;
import com.obviro.redcell.rci.inventory.base.InvFilterSetCriteriaNPC;
import com.google.common.collect.Sets;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Helper to get credentials for the ICMPMonitor.
 */
public class IcmpPollingWorkerHelper {

    private static Logger log = Logger.getLogger(IcmpPollingWorkerHelper.class);
    
    /**
     * Targets sharing an equipment manager OID are looked up again each time, and the later list
     * replaces the earlier under the same key.
     */
    public Map<String, List<EquipmentCredentialsNPC>> getAuthentications(final List pTargets) throws Exception {
        final HashMap<String, List<EquipmentCredentialsNPC>> _creds = new HashMap<String, List<EquipmentCredentialsNPC>>(pTargets.size());
        final IAuthenticationUtil57 _util = AuthenticationInterfaceFactory57.createAuthenticationInterface();

        // reference the equip mgr OID, not the ip address, not the subject OID
        Iterator<IPollingTarget> _iter = pTargets.iterator();
        while (_iter.hasNext()) {
            final IPollingTarget _target = _iter.next();
            MonitorPollingContext _ctx = (MonitorPollingContext) _target.getContext("MonitorCTX");
            // Targets without a context or equipment manager OID are skipped and so get no
            // credential.
            if (_ctx == null || _ctx.getEquipMgrOID() == null)
                continue;
            try {               
                _creds.put(_ctx.getEquipMgrOID(), _util.getEquipmentCredentials(_ctx.getEquipMgrOID(), "ICMP", true));
            } catch (final AuthenticationException _e) {
                if (log.isTraceEnabled())
                    log.trace("No ICMP Authentication found: " + _ctx.getEquipMgrOID(), _e);
            }
        }
        return _creds;
    }

    /**
     * Sets the device ID of each target's first credential to the IP address
     * of the target's subject entity.
     */
    private void updateDeviceID(Map<String, List<EquipmentCredentialsNPC>> credentials, List pTargets) {
        // The IP map is built once for all targets before any credential is touched.
        Map<String, String> oidsToIps = getOidToIpMap(pTargets);
        Iterator<IPollingTarget> _iter = pTargets.iterator();
        while (_iter.hasNext()) {
            final IPollingTarget _target = _iter.next();
            MonitorPollingContext _ctx = (MonitorPollingContext) _target.getContext("MonitorCTX");
            List<EquipmentCredentialsNPC> _auths = credentials.get(_ctx.getEquipMgrOID());
            // Targets under one equipment manager share its first credential, so the last such
            // target's subject IP is the one that remains.
            EquipmentCredentialsNPC _auth = (_auths != null && _auths.size() > 0) ? _auths.get(0) : null;
            if (_auth != null) {
                // A subject missing from the IP map leaves the device ID null.
                _auth.setDeviceID(oidsToIps.get(_ctx.getSubjectOID()));
            }
        }
    }

    /**
     * Maps subject OIDs to IP addresses. Equipment managers use their primary
     * IP, other entities are looked up in inventory.
     */
    private Map<String, String> getOidToIpMap(List pTargets) {
        // Keyed by subject OID, with IP addresses as values.
        Map<String, String> ipsToOids = new HashMap<String, String>();
        Set<String> interfaceOids = new HashSet<String>();
        Set<String> portOids = new HashSet<String>();
        Set<String> fcPortOids = new HashSet<String>();
        new HashSet<>();
        Iterator<IPollingTarget> _iter = pTargets.iterator();
        while (_iter.hasNext()) {
            final IPollingTarget _target = _iter.next();
            MonitorPollingContext _ctx = (MonitorPollingContext) _target.getContext("MonitorCTX");
            // When the subject is the equipment manager itself, the context's primary IP is used
            // and no inventory query is needed.
            if (_ctx.getEquipMgrOID().equals(_ctx.getSubjectOID())) {
                ipsToOids.put(_ctx.getSubjectOID(), _ctx.getPrimaryIP());
                continue;
            }
            if (isInterfaceType(_ctx.getSubjectOID())) {
                interfaceOids.add(_ctx.getSubjectOID());
                continue;
            }
            // isPortType matches both Port and FCPort, so those subjects join portOids; every
            // remaining subject falls into fcPortOids.
            if (isPortType(_ctx.getSubjectOID())) {
                portOids.add(_ctx.getSubjectOID());
                continue;
            }
            fcPortOids.add(_ctx.getSubjectOID());
        }
        // At most one inventory query per group, and empty groups are skipped.
        if (interfaceOids.size() > 0) {
            getInvData(interfaceOids, "Interface", ipsToOids);
        }
        if (portOids.size() > 0) {
            getInvData(portOids, "Port", ipsToOids);
        }
        if (fcPortOids.size() > 0) {
            getInvData(fcPortOids, "FCPort", ipsToOids);
        }
        return ipsToOids;
    }

    /**
     * Looks up the IP address attribute of the given entities and adds them to
     * the OID to IP map.
     */
    private void getInvData(Set<String> oids, String type, Map<String, String> oidToIpMap) {
        IDSDataMgr57 dataMgr = InvDataUtilFactory57.createInvDataMgr();
        IDSDefinitionMgr57 defMgr = InvDataUtilFactory57.createInvDefMgr();
        InvFilterNPC filter = new InvFilterNPC();
        // The filter selects entities of the given type whose OID is in the requested set.
        filter.setEntityType(defMgr.getInvEntityType(type));
        InvFilterSetCriteriaNPC criteria = new InvFilterSetCriteriaNPC();
        criteria.setValueSet(oids);
        criteria.setOperator(ComparativeOperator.IN);
        criteria.setAttribute(defMgr.getOWOIDInvAttribute());
        filter.setFilterCriteria(criteria);
        Set<InvAttributeNPC> invAttrs = Sets.newHashSet();
        // Interfaces use the interface IP attribute; every other type shares the port IP
        // attribute.
        if (type.equals("Interface")) {
            invAttrs.add(defMgr.getInvAttribute("RedCell.Config.Interface_IPAddress"));
        } else {
            invAttrs.add(defMgr.getInvAttribute("RedCell.Config.Port_IPAddress"));
        }
        try {
            IInvData57 _data = dataMgr.getInvData(filter, invAttrs);
            // With no data returned, none of these OIDs are added to the map.
            if (_data != null) {
                Map entityIpsMap = null;
                if (type.equals("Interface")) {
                    entityIpsMap = _data.getAttributeValues("RedCell.Config.Interface_IPAddress");
                } else {
                    entityIpsMap = _data.getAttributeValues("RedCell.Config.Port_IPAddress");
                }
                // Every requested OID is put, including ones inventory did not return, in which
                // case its value is null.
                for (String oid : oids) {
                    String ip = (String) entityIpsMap.get(oid);
                    oidToIpMap.put(oid, ip);
                }
            }
        } catch (InvException e) {
            // Logged as a warning and swallowed, so entries added for other groups are kept.
            log.warn(e, e);
        }
    }

    private boolean isInterfaceType(String entityOID) {
        // True only when the looked-up type is exactly Interface.
        String type = EntityTypeLookup.getTypeForOID(entityOID);
        if (type.equals("Interface")) {
            return true;
        }
        return false;
    }

    private boolean isPortType(String entityOID) {
        // True for either Port or FCPort.
        String type = EntityTypeLookup.getTypeForOID(entityOID);
        if (!type.equals("Port") && !type.equals("FCPort")) {
            return false;
        }
        return true;
    }
}
