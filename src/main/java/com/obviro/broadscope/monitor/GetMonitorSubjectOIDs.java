/*
 * Resolves the subject OIDs of one monitor and returns them in the targetStateOIDs set of the
 * shared GetMonitorTargetStateOIDsParamSet. When no monitor OID is given, a subscription OID is
 * used to find one through MonitorEqStateUtility. BOM errors are rethrown as a user exception.
 */
package com.obviro.broadscope.monitor;

import com.obviro.common.exception.OWUserException;
import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.core.bom.OWBOMAPIException;
import com.obviro.runtime.AbstractRule;
import com.obviro.runtime.OWSet;

import java.util.List;

import org.apache.log4j.Logger;

public class GetMonitorSubjectOIDs extends AbstractRule<GetMonitorTargetStateOIDsParamSet> {
    
    static final Logger log4j = OWLog4JUtil.getLogger(GetMonitorSubjectOIDs.class);
    
    
    public GetMonitorSubjectOIDs() {
        lockingType = 8;
    }
    
    
	@Override
    public void runRule(GetMonitorTargetStateOIDsParamSet pParamSet) throws Exception {
        try {
            String _monitorOID = pParamSet.getMonitorOID();
            // The monitor OID takes priority. The subscription is consulted only when the monitor
            // OID is null and a subscription OID is present.
            if (_monitorOID == null && pParamSet.getSubscriptionOID() != null) {
                _monitorOID = MonitorEqStateUtility.getMonitorOIDForSubscription(pParamSet.getSubscriptionOID(), getBOM());
            }
            List _oids = MonitorEqStateUtility.getMonitorSubjectOIDs(_monitorOID, getBOM());
            
            // The returned list is wrapped in a String-typed OWSet, which replaces the param set's
            // existing set.
            pParamSet.setTargetStateOIDs(new OWSet<String>(String.class, _oids));
        } catch (OWBOMAPIException _e) {
            throw new OWUserException(_e, "Error loading target list from DB");
        }
    }
    
    public static String getParamSetNameStatic() {
        // Names the same param set class that GetMonitorTargetStateOIDs uses, because both rules
        // read and write the same fields.
        return "com.obviro.broadscope.monitor.GetMonitorTargetStateOIDsParamSet";
    }

    public boolean isSecure() {
        return false;
    }

    public boolean isWebServiceDeployable() {
        return false;
    }

}
