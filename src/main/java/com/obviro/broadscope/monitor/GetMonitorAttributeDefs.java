/*
 * Rule that looks up polling attribute definitions for a subscription and returns them on the
 * param set. runRule uses the given subscription OID, or else reads it from the monitor's
 * SubscriptionOID attribute through getSubscriptionOID, then asks PollingAttributeDAO for that
 * subscription's definition map. A nonblank attribute name narrows the result to that one
 * definition; otherwise every definition is returned. Any exception is logged, not rethrown.
 */
package com.obviro.broadscope.monitor;

import com.obviro.broadscope.polling.IPollingAttributeDAO;
import com.obviro.broadscope.polling.PollingAttributeDAO;
import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.common.utility.OWOID;
import com.obviro.core.bom.OWBOMNotFoundException;
import com.obviro.core.bom.OWBOMQueryByOWOID;
import com.obviro.polling.IPollingAttributeDef;
import com.obviro.runtime.AbstractRule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.apache.log4j.Logger;

public class GetMonitorAttributeDefs extends AbstractRule<GetMonitorAttributeDefsParamSet>{
    
    static final Logger log4j = OWLog4JUtil.getLogger(GetMonitorAttributeDefs.class );

    /**
     * Reads the SubscriptionOID attribute of the monitor object, taking the first value of the
     * first returned object; a monitor absent from the BOM yields null, which runRule treats as
     * nothing to do.
     */
    private String getSubscriptionOID(String pMonitorOID) throws Exception {

        try {
            OWBOMQueryByOWOID _qry = new OWBOMQueryByOWOID(new OWOID(pMonitorOID));
            Vector<String> _qryAttrs = new Vector<String>(2);
            _qryAttrs.add("SubscriptionOID");
            ArrayList _retObjs = getBOM().getObjectsAttributes(_qry,_qryAttrs).getReturnObjects();
            HashMap _data = (HashMap)_retObjs.get(0);
            return (String) ((List)_data.get("SubscriptionOID")).get(0);
        }
        catch (OWBOMNotFoundException e) {
            return null;
        }

    }
    
    public GetMonitorAttributeDefs() {
        super();
        lockingType = 8;
    }

    public void runRule(GetMonitorAttributeDefsParamSet pParamSet) throws Exception{
        try
        {
            String _subscriptionOID = pParamSet.getSubscriptionOID();
            // A subscription OID set by the caller takes precedence, and the monitor is queried
            // only when that is missing.
            if ( _subscriptionOID == null && pParamSet.getMonitorOID() != null) {
                _subscriptionOID = getSubscriptionOID(pParamSet.getMonitorOID());
            }

            //If still no subscription, then just return.
            if ( _subscriptionOID == null ) {
                return;
            }

            IPollingAttributeDAO _dao = PollingAttributeDAO.getInstance(getBOM());
            if ( _dao != null ) {
                Map<String,IPollingAttributeDef> _defs = 
                    _dao.getAttributeDefs( _subscriptionOID );

                String _attrName = pParamSet.getAttributeName();
                // Blank or whitespace-only names count as absent, while the map lookup below uses
                // the name exactly as given, without trimming.
                if ( _attrName != null && _attrName.trim().length() > 0) {
                    IPollingAttributeDef _def = (IPollingAttributeDef)_defs.get(_attrName);

                    // An unknown name leaves attributeDefs as it was on entry rather than setting
                    // an empty list.
                    if ( _def != null ) {
                        List _list = new ArrayList(1);
                        _list.add(_def);
                        pParamSet.setAttributeDefs(_list);
                    }

                }
                else {                  
                    pParamSet.setAttributeDefs( new ArrayList(_defs.values()) );
                }
            }
        }
        catch (Exception _e)
        {
            // Errors from any step, including getSubscriptionOID, are logged here, and the param
            // set keeps whatever attributeDefs it already had.
            log4j.error("Exception",_e);
        }
    }
 
    public static String getParamSetNameStatic() {
        return "com.obviro.broadscope.monitor.GetMonitorAttributeDefsParamSet";
    }
    
    public boolean isSecure() {
        return false;
    }
    
    public boolean isWebServiceDeployable() {
        return false;
    }
}
