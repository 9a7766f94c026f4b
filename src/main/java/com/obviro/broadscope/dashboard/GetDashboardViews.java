package com.obviro.broadscope.dashboard;

import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.core.bom.OWBOMNotFoundException;
import com.obviro.core.bom.OWBOMQueryAllByClass;
import com.obviro.runtime.AbstractRule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import org.apache.log4j.Logger;

/**
 * GetDashboardViews: fills a map of OID to name for all DashboardView objects
 */

public class GetDashboardViews extends
        AbstractRule<GetDashboardViewsParamSet> {

    /**
     * Standard logging console
     */
    final static Logger log4j = OWLog4JUtil.getLogger(GetDashboardViews.class);

    public GetDashboardViews() {
        super();
        lockingType = 8;
    }

    @Override
    public void runRule(GetDashboardViewsParamSet pParamSet) throws Exception {
        try {
        	// Cleared first so that an empty result or any failure leaves viewMap null, not a map
        	// from an earlier run.
        	pParamSet.setViewMap(null);
            // Building query by class path to return all Dashboard Views existing in the DB as collection
            OWBOMQueryAllByClass _query = new OWBOMQueryAllByClass("com.obviro.broadscope.dashboard.DashboardView", false);
            // Only Name is requested; the OIDs come back under the "mapHandle" key.
            Vector _attribsForSelect = new Vector(2);
            _attribsForSelect.add("Name");
            ArrayList _retObjs =
                	getBOM().getObjectsAttributes(_query, _attribsForSelect).getReturnObjects();
            // No DashboardView objects: returns with viewMap null.
            if (_retObjs.size() == 0) return;
            // Only the first returned element is read; it holds every row as column lists.
            HashMap _data = (HashMap)_retObjs.get(0);
            List _oids = (List)_data.get("mapHandle"); // entity OIDs
            List _entityNames = (List)_data.get("Name"); // view names, in the same order as the OIDs
            HashMap _retMap = new HashMap();
            // The name list must be at least as long as the OID list, or IndexOutOfBoundsException
            // is logged below and viewMap stays null. For example, OIDs [A, B] and names [V1, V2]
            // give {A=V1, B=V2}; a repeated OID keeps the later name.
            int _size = _oids.size();
            for (int _i = 0; _i < _size; _i++) {
            	String _oid = (String)_oids.get(_i);
            	String _name = (String)_entityNames.get(_i);
            	_retMap.put(_oid, _name);
            }
        	// Assigned only after the loop finishes, so a partly built map is never exposed.
        	pParamSet.setViewMap(_retMap);
        } catch (OWBOMNotFoundException _e) {
            // if not found - does nothing, ViewMap should be null
        } catch (Exception _e) {
            // Logged and swallowed; the caller sees viewMap null.
            log4j.error("Exception", _e);
        }
    }

    public static String getParamSetNameStatic() {
        return "com.obviro.broadscope.dashboard.GetDashboardViewsParamSet";
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.obviro.runtime.AbstractRule#isSecure()
     */
    public boolean isSecure() {
        return false;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.obviro.runtime.AbstractRule#isWebServiceDeployable()
     */
    public boolean isWebServiceDeployable() {
        return false;
    }
}
