/*
 * Fetches top entity data points for one subscription and attribute name and returns them in an
 * APMResult on the param set. It shares its param set type with GetTopAggregateCompositeData but
 * calls getTopEntityDataPoints, passing the override domain ID instead of data contexts and an SQL
 * constraint, along with entity OIDs, period, time window, top flag and count. The entity list is
 * nulled once the call returns normally.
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

public class GetTopDataByAttribute extends AbstractRule<GetTopDataByAttributeParamSet> {
    static final Logger log4j = OWLog4JUtil.getLogger(GetTopDataByAttribute.class);

    public GetTopDataByAttribute() {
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
        // If Factory returns no DAO the query is skipped and no new result is attached.
        IPollingResultsDAO _dao = (IPollingResultsDAO) Factory.getInstance(IPollingResultsDAO.class);
        APMResult _result = new APMResult();
        if (_dao != null) {
            pParamSet.setAPMResult(_result);
            try {
                Map<String, List<APMDataPoint>> _points = _dao.getTopEntityDataPoints(pParamSet.getSubscriptionOID(), pParamSet.getEntityOIDs(), pParamSet.getAttributeName(),
                                                                                      pParamSet.getPeriod(), pParamSet.getStartTime(), pParamSet.getEndTime(), pParamSet.getTop(),
                                                                                      pParamSet.getCount(), pParamSet.getOverrideDomainID());
                // Only a non-empty map is stored, so an empty answer leaves the attached result
                // without a data map.
                if (_points != null && _points.size() > 0) {
                    _result.setDataMap(_points);
                }
            } catch (Exception _e) {
                // The wrapped rethrow leaves the entity OIDs on the param set.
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
