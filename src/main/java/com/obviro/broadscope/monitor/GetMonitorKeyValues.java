/*
 * Rule answering an OCI key-values request: it finds the monitor keys (SLA names, RPM probe names
 * or VRF names) on one equipment manager and returns them both as the entity OID set and as a
 * key-to-TargetDeviceData map. The named IMonitorWorkerConfig for the monitor type decides first
 * when it is an IMonitorWorkerConfig721; otherwise substring tests on the monitor type ID and key
 * type pick a helper. The request is cleared and the rewritten params go back as the response.
 */
package com.obviro.broadscope.monitor;

import com.obviro.broadscope.monitor.ipsla.IPSLAPollingHelper;
import com.obviro.broadscope.monitor.rpm.RPMPollingHelper;
import com.obviro.broadscope.monitor.vrf.VRFPollingHelper;
import com.obviro.broadscope.pmi.monitor.IMonitorWorkerConfig;
import com.obviro.broadscope.pmi.monitor.IMonitorWorkerConfig721;
import com.obviro.common.binder.Factory;
import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.component.oci.transport.OCIMethodParams;
import com.obviro.redcell.rci.monitor.GetKeyValuesParams;
import com.obviro.runtime.AbstractRule;
import com.obviro.runtime.OWSet;
import com.google.common.base.Function;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.io.Serializable;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class GetMonitorKeyValues extends AbstractRule<OCIMethodParams> {
    static final Logger log4j = OWLog4JUtil.getLogger(GetMonitorKeyValues.class);
    
    private static final int ETHERNET_JITTER = 20;

    private static final Set<Integer> ETHERNET_TYPES = Sets.newHashSet(ETHERNET_JITTER);
    
    /**
     * Type codes for the generic IPSLA branch; 20, 23 and 24 are left out, as ETHERNET_TYPES and
     * the two Y1731 sets are queried by their own branches.
     */
    private static final Set<Integer> IPSLA_BASE_TYPES = Sets.newHashSet(
                1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11,
                12, 13, 14, 15, 16, 17, 18, 21, 22, 25 ); 
    
    public static final int Y1731_DELAY_TYPE = 23;
    
    public static final int Y1731_LOSS_TYPE = 24;
    
    public static final Set <Integer> Y1731_DELAY_TYPES = Sets.newHashSet(Y1731_DELAY_TYPE);
    
    public static final Set <Integer> Y1731_LOSS_TYPES = Sets.newHashSet(Y1731_LOSS_TYPE);
    
    /**
     * Returns the helper's map of SLA names to device data for the given type codes on the
     * equipment manager.
     */
    private Map<String,TargetDeviceData> getIPSLAKeyValues(String pEquipMgrOID, Set<Integer> slaTypes) {
        IPSLAPollingHelper _ipslaHelper = new IPSLAPollingHelper();
        
        return _ipslaHelper.getSLANames( pEquipMgrOID, slaTypes);        
    }
    
    private Set<String> getVRFKeyValues(String pEquipMgrOID) {
        VRFPollingHelper _vrfHelper = new VRFPollingHelper();
        
        return _vrfHelper.getVRFNames( pEquipMgrOID);
    }

    private Set<String> getRPMKeyValues(String pEquipMgrOID) {
        RPMPollingHelper _rpmHelper = new RPMPollingHelper();

        return _rpmHelper.getRPMProbeNames(pEquipMgrOID);
    }
    
    public GetMonitorKeyValues() {
        super();
        lockingType = 8;
    }

    public void runRule(OCIMethodParams pParamSet) throws Exception {
        
        if ( log4j.isDebugEnabled() ) {
            log4j.debug("GetMonitorKeyValues entering runrule");
        }
        
        GetKeyValuesParams _realParams = (GetKeyValuesParams) pParamSet
                .getRequest().getInParams();

        OWSet<String> _OIDs = _realParams.getEntityOIDs();
        // Only the first entity OID is used, as the equipment manager; the whole set is replaced
        // at the end by the key names.
        String _equipMgrOID = (String) _OIDs.get(0);
        
        String _monitorTypeID = _realParams.getMonitorTypeID();
        String _monitorKeyType = _realParams.getMonitorKeyType();
        
        Map<String,TargetDeviceData> _keyValues = null;             
        
        // Maps every key to a null value
        Function<String,TargetDeviceData> func = new Function<String,TargetDeviceData>()
        {
        	public TargetDeviceData apply(String from)
        	{
        		return null;
        	}
        };
        
        if ( _monitorTypeID != null ) {
            IMonitorWorkerConfig workerConfig = (IMonitorWorkerConfig) Factory.getNamedInstance(
                    IMonitorWorkerConfig.class, _monitorTypeID );
            // A 721 config supplies its own type codes and bypasses the name tests below, unless
            // the IPSLA lookup returns null.
            if ( workerConfig != null && workerConfig instanceof IMonitorWorkerConfig721 ) {
                Set<Integer> keyValueTypes = ((IMonitorWorkerConfig721)workerConfig).getKeyValueTypes();
                _keyValues = getIPSLAKeyValues(_equipMgrOID,keyValueTypes);
            }
        }
        
        if ( _keyValues == null ) {
            // Branch order matters because the tests match substrings: key type IPSLAEthernet also
            // contains IPSLA, so the Ethernet branch must come before the generic IPSLA one, which
            // would otherwise claim it with IPSLA_BASE_TYPES. Example: a null type ID with key
            // type IPSLAEthernet fails the RPM test, reaches the Ethernet branch and queries only
            // type 20.
            if ( ( _monitorTypeID != null && _monitorTypeID.contains("RPMMonitor") )
                    ||( _monitorKeyType != null && _monitorKeyType.contains("RPM") )) {
                Map<String,TargetDeviceData> values = Maps.asMap(getRPMKeyValues( _equipMgrOID ),func);	
                // Copying into a HashMap detaches the result from the live asMap view and yields a
                // Serializable HashMap for the cast at the end.
                _keyValues = Maps.newHashMap();
                _keyValues.putAll(values);
            }
            else if ( ( _monitorTypeID != null && _monitorTypeID.contains("IPSLAEthMonitor") )  
                    ||( _monitorKeyType != null && _monitorKeyType.contains("IPSLAEthernet") )) {
                _keyValues = getIPSLAKeyValues(_equipMgrOID,ETHERNET_TYPES);
            }
            else if ( ( _monitorTypeID != null && _monitorTypeID.contains("CiscoY1731DelayMonitor") )  
                    ||( _monitorKeyType != null && _monitorKeyType.contains("CiscoY1731Delay") )) {
                _keyValues = getIPSLAKeyValues(_equipMgrOID,Y1731_DELAY_TYPES);
            }
            else if ( ( _monitorTypeID != null && _monitorTypeID.contains("CiscoY1731LossMonitor") )  
                    ||( _monitorKeyType != null && _monitorKeyType.contains("CiscoY1731Loss") )) {
                _keyValues = getIPSLAKeyValues(_equipMgrOID,Y1731_LOSS_TYPES);
            }
            else if ( ( _monitorTypeID != null && _monitorTypeID.contains("IPSLAMonitor") )  
                    ||( _monitorKeyType != null && _monitorKeyType.contains("IPSLA") )) {
                _keyValues = getIPSLAKeyValues(_equipMgrOID,IPSLA_BASE_TYPES);                        
            } else if (( _monitorTypeID != null && _monitorTypeID.contains("VRFMonitor") )  
                    ||( _monitorKeyType != null && _monitorKeyType.contains("VRF") )) {
                Map<String,TargetDeviceData> values = Maps.asMap(getVRFKeyValues( _equipMgrOID ),func);
                _keyValues = Maps.newHashMap();
                _keyValues.putAll(values);
            } else {
                // An unrecognized type still succeeds, returning an empty key set and map.
                log4j.warn("unexpected monitor type: " + _monitorTypeID + " or key type: " + _monitorKeyType);
                _keyValues = Maps.newHashMap();
            }
        }
        // Entity OIDs now become the key names; the display-name values are the TargetDeviceData
        // entries, which are null for RPM and VRF keys.
        _realParams.setEntityOIDs(new OWSet(String.class, _keyValues.keySet()));
        _realParams.setEntityOIDToDisplayNameMap((Serializable)_keyValues);       
        
        // The request is dropped so only the response, holding the rewritten params, returns to
        // the caller; nothing here catches exceptions, so a failed lookup propagates instead of
        // reporting failure.
        pParamSet.setRequest(null);
        pParamSet.getResponse().setOutParams(_realParams);
        pParamSet.getResponse().setSuccess(true);
    }

    public static String getParamSetNameStatic() {
        return "com.obviro.component.oci.transport.OCIMethodParams";
    }

    public boolean isSecure() {
        return false;
    }

    public boolean isWebServiceDeployable() {
        return false;
    }
}
