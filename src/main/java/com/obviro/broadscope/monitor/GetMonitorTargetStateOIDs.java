/*
 * Resolves the target state OIDs of one monitor and writes them into the param set's
 * targetStateOIDs. The monitor is found by OID or, failing that, by subscription, in the same way
 * as GetMonitorSubjectOIDs. The one difference is that the includeImplicit flag is passed to
 * MonitorEqStateUtility.
 */
package com.obviro.broadscope.monitor;

import com.obviro.common.exception.OWUserException;
import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.core.bom.OWBOMAPIException;
import com.obviro.runtime.AbstractRule;
import com.obviro.runtime.OWSet;

import java.util.List;

import org.apache.log4j.Logger;

public class GetMonitorTargetStateOIDs extends AbstractRule<GetMonitorTargetStateOIDsParamSet> {
    
    static final Logger log4j = OWLog4JUtil.getLogger(GetMonitorTargetStateOIDs.class);
    
    
    public GetMonitorTargetStateOIDs() {
        lockingType = 8;
    }
    
    
	@Override
    public void runRule(GetMonitorTargetStateOIDsParamSet pParamSet) throws Exception {
        try {
            String _monitorOID = pParamSet.getMonitorOID();
            // If monitorOID is set, the subscription OID is ignored. The subscription is used only
            // when no monitor OID was given.
            if (_monitorOID == null && pParamSet.getSubscriptionOID() != null) {
                _monitorOID = MonitorEqStateUtility.getMonitorOIDForSubscription(pParamSet.getSubscriptionOID(), getBOM());
            }
            // includeImplicit comes straight from the param set. Its default is false, so it is
            // only true when the caller set it.
            List _oids = MonitorEqStateUtility.getMonitorTargetStateOIDs(_monitorOID, getBOM(), pParamSet.getIncludeImplicit());
            
            pParamSet.setTargetStateOIDs(new OWSet<String>(String.class, _oids));
        } catch (OWBOMAPIException _e) {
            // Only BOM API failures are wrapped here, with the message "Error loading target list
            // from DB". Other exceptions propagate unchanged.
            throw new OWUserException(_e, "Error loading target list from DB");
        }
    }
    
    public static String getParamSetNameStatic() {
        return "com.obviro.broadscope.monitor.GetMonitorTargetStateOIDsParamSet";
    }

    public boolean isSecure() {
        return false;
    }

    public boolean isWebServiceDeployable() {
        return false;
    }

}
