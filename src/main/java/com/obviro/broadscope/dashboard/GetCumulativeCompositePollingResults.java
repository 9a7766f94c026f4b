/*
 * Gathers cumulative polling results for every pairing of entity OID and attribute name and
 * appends them to the param set's result set. Each key of the attribute map names an attribute,
 * and its Boolean value picks the composite query when true and the plain cumulative query when
 * false. Both queries take the same subscription, polling period and date range. With 2 entities
 * and 3 attributes the DAO is called 6 times, and each non-empty list is added to the one shared
 * result set.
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

public class GetCumulativeCompositePollingResults extends
        AbstractRule<GetCumulativeCompositePollingResultsParamSet> {

    /** Standard logging console */
    static final Logger log4j = OWLog4JUtil.getLogger(GetCumulativeCompositePollingResults.class);

    public GetCumulativeCompositePollingResults() {
        super();
        lockingType = 8;
    }

    @Override
    public void runRule(GetCumulativeCompositePollingResultsParamSet pParamSet) throws Exception {
        IPollingResultsDAO pollingAPI = (IPollingResultsDAO) Factory.getInstance(IPollingResultsDAO.class);

        // If the factory yields no DAO, the rule returns without touching the result set.
        if (pollingAPI != null) {

            Iterator _iter = pParamSet.getEntityOIDs().iterator();
            while (_iter.hasNext()) {
                String _entityOID = (String) _iter.next();

                // The attribute map must be set before the rule runs, since the param set's
                // constructor leaves it null. Each value must be a Boolean, as a null value fails
                // when it is unboxed below.
                Iterator _attrIter = pParamSet.getAttributeMap().keySet().iterator();
                while (_attrIter.hasNext()) {
                    String _attrName = (String) _attrIter.next();
                    boolean _isComposite = ((Boolean) pParamSet.getAttributeMap().get(_attrName))
                            .booleanValue();
                    List<PollingResult> _results;
                    if (_isComposite) {
                        _results = pollingAPI.getCumulativeCompositePollingResults(pParamSet
                                .getSubscriptionOID(), _entityOID, _attrName, pParamSet
                                .getPollingPeriod(), pParamSet.getStartDate(), pParamSet
                                .getEndDate());
                    } else {
                        _results = pollingAPI.getCumulativePollingResults(pParamSet
                                .getSubscriptionOID(), _entityOID, _attrName, pParamSet
                                .getPollingPeriod(), pParamSet.getStartDate(), pParamSet
                                .getEndDate());
                    }
                    if (_results != null && _results.size() > 0) {
                        pParamSet.getPollingResults().addAll(_results);
                    }
                }
            }
        }
    }

    public static String getParamSetNameStatic() {
        return "com.obviro.broadscope.dashboard.GetCumulativeCompositePollingResultsParamSet";
    }

    public boolean isSecure() {
        return false;
    }

    public boolean isWebServiceDeployable() {
        return false;
    }

}
