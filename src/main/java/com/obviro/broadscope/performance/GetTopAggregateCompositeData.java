/*
 * Fetches top aggregate composite data for one subscription and attribute name and returns it in
 * an APMResult on the param set. The IPollingResultsDAO from Factory gets the entity OIDs, data
 * contexts, SQL constraint, period, time window, top flag and count unchanged, and only a
 * non-empty answer becomes the result's data map. Afterwards the entity list on the param set is
 * nulled, while the other inputs are left in place.
 */
package com.obviro.broadscope.performance;

import com.obviro.broadscope.pmi.performance.APMDataPoint;
import com.obviro.broadscope.pmi.performance.APMResult;
import com.obviro.broadscope.pmi.polling.IPollingResultsDAO;
import com.obviro.common.binder.Factory;
import com.obviro.common.exception.OWUserException;
import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.runtime.AbstractRule;

import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class GetTopAggregateCompositeData extends AbstractRule<GetTopDataByAttributeParamSet> {
    static final Logger log4j = OWLog4JUtil.getLogger(GetTopAggregateCompositeData.class);

    public GetTopAggregateCompositeData() {
        lockingType = 8;
    }

    /**
     * Retrieve Top Data for a specific attribute
     * 
     * @param pParamSet
     *            <tt>GetTopDataByAttributeParamSet</tt> holds the input parameters and output result
     * @exception any
     *                exception that occurred
     */
    public void runRule(GetTopDataByAttributeParamSet pParamSet) throws Exception {
        // Without a DAO no APMResult is attached, so callers then see whatever result was already
        // on the param set.
        IPollingResultsDAO _dao = (IPollingResultsDAO) Factory.getInstance(IPollingResultsDAO.class);
        APMResult _result = new APMResult();
        if (_dao != null) {
            pParamSet.setAPMResult(_result);
            try {
                Map<String, List<APMDataPoint>> _points = _dao.getTopAggregateCompositeData(pParamSet.getSubscriptionOID(), pParamSet.getEntityOIDs(), pParamSet.getAttributeName(),
                                                                                            pParamSet.getDataContexts(), pParamSet.getSQLConstraint(), pParamSet.getPeriod(),
                                                                                            pParamSet.getStartTime(), pParamSet.getEndTime(), pParamSet.getTop(), pParamSet.getCount());
                // Null and empty answers are treated alike: the result stays attached but its data
                // map is never set.
                if (_points != null && _points.size() > 0) {
                    _result.setDataMap(_points);
                }
            } catch (Exception _e) {
                // The throw skips the entity list clearing below.
                throw new OWUserException(_e, "Error occurred while getting data points for top entities");
            }
        }
        pParamSet.setEntityOIDs(null);
    }

    public static String getParamSetNameStatic() {
        return "com.obviro.broadscope.performance.GetTopDataByAttributeParamSet";
    }

    public boolean isSecure() {
        return false;
    }

    public boolean isWebServiceDeployable() {
        return false;
    }
}
