/*
 * Does the same walk as GetDataByEquipment but asks the IPollingResultsDAO for the latest
 * attribute data points. Each subscription OID in the param set's map is queried with its own
 * attribute IDs and the shared entity list, period, start and end time. The non-null answers are
 * merged into one map with PMUtil.mergeDataPoints and stored in an APMResult on the param set. On
 * success the entity list and subscription map are cleared.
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

public class GetLatestDataByEquipment extends AbstractRule<GetDataByEquipmentParamSet> {
    static final Logger log4j = OWLog4JUtil.getLogger(GetLatestDataByEquipment.class);

    public GetLatestDataByEquipment() {
        lockingType = 8;
    }

    /**
     * Gets data points by entity OID(s) and attribute ID.
     *
     * @param pParamSet <tt>GetDataByEquipmentParamSet</tt> holds the input parameters and output result
     * @exception any exception that occurred
     */
    public void runRule(GetDataByEquipmentParamSet pParamSet) throws Exception {
        // A missing DAO leaves the param set without an APMResult while still clearing its inputs.
        IPollingResultsDAO _dao = (IPollingResultsDAO) Factory.getInstance(IPollingResultsDAO.class);
        APMResult _result = new APMResult();
        if (_dao != null) {
            // Set before the loop, so a partly filled result stays reachable if a later
            // subscription query throws.
            pParamSet.setAPMResult(_result);
            Map<String, Set<String>> _subscriptAttrMap = pParamSet.getSubscriptionAttributeMap();
            String _subscriptOID;
            Set<String> _attributeIDs;
            Map<String, List<APMDataPoint>> _dataMap = new HashMap<String, List<APMDataPoint>>();
            for (Iterator<String> iter = _subscriptAttrMap.keySet().iterator(); iter.hasNext(); ) {
                _subscriptOID = (String) iter.next();
                _attributeIDs = _subscriptAttrMap.get(_subscriptOID);
                try {
                    Map<String, List<APMDataPoint>> _points = _dao.getLatestAttributeDataPoints(_subscriptOID, pParamSet.getEntityOIDs(), _attributeIDs, pParamSet.getPeriod(),
                                                                                                pParamSet.getStartTime(), pParamSet.getEndTime());
                    if (_points != null) {
                        PMUtil.mergeDataPoints(_dataMap, _points);
                        // Re-set after every merge with the same accumulating map, so an empty
                        // subscription map or all-null answers leave the data map unset.
                        _result.setDataMap(_dataMap);
                    }
                } catch (Exception _e) {
                    // Wrapping aborts the remaining subscriptions and skips the clearing below.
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
