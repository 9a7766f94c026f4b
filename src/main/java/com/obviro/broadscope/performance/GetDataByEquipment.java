/*
 * Fetches polled data points for a set of entities across several subscriptions and returns them
 * in an APMResult on the param set. For each subscription OID in the subscription-to-attribute map
 * it asks the IPollingResultsDAO from Factory for those attribute IDs over the shared entity list,
 * period and time window. Every non-null answer is merged into one accumulating map through
 * PMUtil.mergeDataPoints. Once all queries succeed it nulls the entity list and the map on the
 * param set.
 */
package com.obviro.broadscope.performance;

import com.obviro.broadscope.pmi.performance.APMDataPoint;
import com.obviro.broadscope.pmi.performance.APMResult;
import com.obviro.broadscope.pmi.polling.IPollingResultsDAO;
import com.obviro.common.binder.Factory;
import com.obviro.common.exception.OWUserException;
import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.runtime.AbstractRule;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class GetDataByEquipment extends AbstractRule<GetDataByEquipmentParamSet> {
    static final Logger log4j = OWLog4JUtil.getLogger(GetDataByEquipment.class);

    public GetDataByEquipment() {
        lockingType = 8;
    }

    /**
     * Gets data points by entity OID(s) and attribute ID.
     *
     * @param pParamSet <tt>GetDataByEquipmentParamSet</tt> holds the input parameters and output result
     * @exception any exception that occurred
     */
    public void runRule(GetDataByEquipmentParamSet pParamSet) throws Exception {
        // If Factory yields no DAO, no result is attached at all and the rule only clears its
        // inputs.
        IPollingResultsDAO _dao = (IPollingResultsDAO) Factory.getInstance(IPollingResultsDAO.class);
        APMResult _result = new APMResult();
        if (_dao != null) {
            // The result is attached before querying, so it is already on the param set if a later
            // query fails.
            pParamSet.setAPMResult(_result);
            Map<String, Set<String>> _subscriptAttrMap = pParamSet.getSubscriptionAttributeMap();
            String _subscriptOID;
            Set<String> _attributeIDs;
            Map<String, List<APMDataPoint>> _allPoints = new HashMap<String, List<APMDataPoint>>();
            for (Iterator<String> iter = _subscriptAttrMap.keySet().iterator(); iter.hasNext(); ) {
                _subscriptOID = (String) iter.next();
                _attributeIDs = _subscriptAttrMap.get(_subscriptOID);
                try {
                    Map<String, List<APMDataPoint>> _points = _dao.getAttributeDataPoints(_subscriptOID, pParamSet.getEntityOIDs(), _attributeIDs, pParamSet.getPeriod(), pParamSet.getStartTime(),
                                                                                          pParamSet.getEndTime());
                    if (_points != null) {
                        PMUtil.mergeDataPoints(_allPoints, _points);
                        // Called after each merge with the same accumulating map; if the map is
                        // empty or every query returns null, setDataMap is never called.
                        _result.setDataMap(_allPoints);
                    }
                } catch (Exception _e) {
                    // Any failure ends the loop at that subscription and skips the input clearing
                    // below.
                    throw new OWUserException(_e, "Error occurred while getting data points by equipment OID");
                }
            }
        }

        pParamSet.setEntityOIDs(null);
        pParamSet.setSubscriptionAttributeMap(null);
    }


    public static String getParamSetNameStatic() {
        return "com.obviro.broadscope.performance.GetDataByEquipmentParamSet";
    }

    public boolean isSecure() {
        return false;
    }

    public boolean isWebServiceDeployable() {
        return false;
    }
}
