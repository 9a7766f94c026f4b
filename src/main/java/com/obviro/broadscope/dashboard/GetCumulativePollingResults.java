/*
 * Gathers cumulative polling results for each entity OID crossed with each attribute name over the
 * param set's date range and polling period, appending every non-empty DAO list to the param set's
 * result set. Unlike the composite variant, attributes come from a name set with no composite
 * flag, so only the plain cumulative query is used.
 */
package com.obviro.broadscope.dashboard;

import com.obviro.broadscope.pmi.polling.IPollingResultsDAO;
import com.obviro.broadscope.polling.PollingResult;
import com.obviro.common.binder.Factory;
import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.runtime.AbstractRule;

import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

public class GetCumulativePollingResults extends
        AbstractRule<GetCumulativePollingResultsParamSet> {

    /** Standard logging console */
    static final Logger log4j = OWLog4JUtil.getLogger(GetCumulativePollingResults.class);

    public GetCumulativePollingResults() {
        super();
        lockingType = 8;
    }

    @Override
    public void runRule(GetCumulativePollingResultsParamSet pParamSet) throws Exception {
        IPollingResultsDAO pollingAPI = (IPollingResultsDAO) Factory.getInstance(IPollingResultsDAO.class);

        // Without a DAO from the factory nothing is queried, and the result set keeps whatever it
        // already held.
        if (pollingAPI != null) {

            Iterator _iter = pParamSet.getEntityOIDs().iterator();
            while (_iter.hasNext()) {
                String _entityOID = (String) _iter.next();

                // An empty name or entity set means no DAO calls are made; results accumulate
                // across pairs rather than being replaced.
                Iterator _attrIter = pParamSet.getAttributeNames().iterator();
                while (_attrIter.hasNext()) {
                    String _attrName = (String) _attrIter.next();
                    List<PollingResult> _results = pollingAPI.getCumulativePollingResults(pParamSet
                            .getSubscriptionOID(), _entityOID, _attrName, pParamSet
                            .getPollingPeriod(), pParamSet.getStartDate(), pParamSet.getEndDate());
                    if (_results != null && _results.size() > 0) {
                        pParamSet.getPollingResults().addAll(_results);
                    }
                }
            }
        }
    }

    public static String getParamSetNameStatic() {
        return "com.obviro.broadscope.dashboard.GetCumulativePollingResultsParamSet";
    }

    public boolean isSecure() {
        return false;
    }

    public boolean isWebServiceDeployable() {
        return false;
    }

}
