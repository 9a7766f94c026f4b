/*
 * Supplies the monitor type adaptors in a single OCIAdaptorCache that is shared through
 * OWLocalCacheMBean. The first run that finds the cache entry empty creates every adaptor through
 * OCIAdaptorFactory, keys them by owner and monitor type ID, and stores the cache. Later runs
 * reuse the stored cache, and every run places it on the param set.
 */
package com.obviro.broadscope.monitor;

import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.component.oci.client.OCIAdaptor;
import com.obviro.component.oci.client.OCIAdaptorCache;
import com.obviro.component.oci.client.OCIAdaptorFactory;
import com.obviro.component.oci.client.OCIException;
import com.obviro.component.oci.client.OCINotImplementedException;
import com.obviro.mbeans.OWLocalCacheMBean;
import com.obviro.redcell.rci.monitor.MonitorTypeFactoryParams;
import com.obviro.runtime.AbstractRule;

import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

public class GetMonitorTypeAdaptors extends AbstractRule<GetMonitorTypeAdaptorsParamSet> {
    
    
    static final Logger log4j = OWLog4JUtil.getLogger(GetMonitorTypeAdaptors.class);
    
    
    
    /**
     * Builds a fresh cache from every adaptor that the factory creates with
     * MonitorTypeFactoryParams.
     */
    private OCIAdaptorCache loadMonitorTypeAdaptors() throws Exception {
        OCIAdaptorCache _cache = new OCIAdaptorCache();
        
        try {
            List<OCIAdaptor> _adaptors = OCIAdaptorFactory.createAdaptors(getEngine(), new MonitorTypeFactoryParams());
            
            for (Iterator<OCIAdaptor> _iter = _adaptors.iterator(); _iter.hasNext();) {
                OCIAdaptor _adaptor = _iter.next();
                String _monitorTypeId = _adaptor.getString("MonitorTypeID");
                String _owner = _adaptor.getString("OCI_Owner");
                // Adaptors without a MonitorTypeID are skipped. A null owner still forms a key
                // through string concatenation, for example "null:42", while owner "sys" with type
                // "42" gives "sys:42".
                if (_monitorTypeId != null) {
    
                    //Put the adapter into the cache using owner and monitortypeid as the key.
                    _cache.put(_owner + ":" + _monitorTypeId, _adaptor);
                    if (log4j.isDebugEnabled()) {
                        log4j.debug("Loading monitor type adaptor for monitor type Id = " + _monitorTypeId + " for owner = " + _owner);
                    }
                }
            }
        } catch (OCINotImplementedException _e) {
            // Having no implementation counts as a normal empty result and only logs a warning.
            // Other OCI errors are logged as errors. Either way the cache built so far is
            // returned.
            log4j.warn("No monitor type adaptors found");
        } catch (OCIException _e) {
            log4j.error("No monitor type adaptors found", _e);
        }
        
        return _cache;
    }
    
    
    public GetMonitorTypeAdaptors() {
        lockingType = 8;
    }
    
    
    @Override
    public void runRule(GetMonitorTypeAdaptorsParamSet pParamSet) throws Exception {
        try {
            // The region "RCI_BROADSCOPE_MONITOR" and key "MONITOR_TYPE_ADAPTOR" identify the
            // shared entry. An adaptor cache is loaded and stored only when this lookup returns
            // null.
            OCIAdaptorCache _monitorTypeAdaptors = (OCIAdaptorCache)OWLocalCacheMBean.getInstance().get("RCI_BROADSCOPE_MONITOR", "MONITOR_TYPE_ADAPTOR");
            if (_monitorTypeAdaptors == null) {
                _monitorTypeAdaptors = loadMonitorTypeAdaptors();
                OWLocalCacheMBean.getInstance().put("RCI_BROADSCOPE_MONITOR", "MONITOR_TYPE_ADAPTOR", _monitorTypeAdaptors,
                                                    false);
            }
            pParamSet.setMonitorTypeAdaptors(_monitorTypeAdaptors);
        } catch (Exception _e) {
            // Any failure, including a ClassCastException from the cast above, is logged, and the
            // param set is left without adaptors.
            log4j.error("Failed to initialize event processing", _e);
        }
    }
    
    
    public static String getParamSetNameStatic() {
        return "com.obviro.broadscope.monitor.GetMonitorTypeAdaptorsParamSet";
    }

    public boolean isSecure() {
        return false;
    }

    public boolean isWebServiceDeployable() {
        return false;
    }

}
