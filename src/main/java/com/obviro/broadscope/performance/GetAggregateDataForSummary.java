/*
 * Runs as an event rule that fetches summary aggregates from IPollingResultsDAO for each
 * subscription in the event's subscription-to-attribute map. Every call shares the event's entity
 * OIDs, data context, SQL constraint, period and time range. Non-null returned maps are merged
 * into one LinkedHashMap, which is set on an APMResult that was attached to the event before the
 * first query. When the DAO is unavailable, no result is attached. After a run that does not
 * throw, the entity OIDs and the subscription map are nulled on the event.
 */
package com.obviro.broadscope.performance;

import com.obviro.broadscope.pmi.performance.APMDataPoint;
import com.obviro.broadscope.pmi.performance.APMResult;
import com.obviro.broadscope.pmi.polling.IPollingResultsDAO;
import com.obviro.common.binder.Factory;
import com.obviro.common.exception.OWUserException;
import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.runtime.AbstractRule;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Event rule used to get an APMResult with summary data from
 * Process Historizer.
 */
public class GetAggregateDataForSummary extends AbstractRule<GetDataByEquipmentParamSet> {

	final static Logger log4j = OWLog4JUtil.getLogger(GetAggregateDataForSummary.class);
	
    /**
     * Constructor.
     */
    public GetAggregateDataForSummary() {
    	lockingType = 8;
    }
    
    @Override
    public void runRule(GetDataByEquipmentParamSet pParamSet ) throws Exception {
    	IPollingResultsDAO _dao = (IPollingResultsDAO) Factory.getInstance(IPollingResultsDAO.class);
        APMResult _result = new APMResult();
        if (_dao !=null) { 
            // The result is attached up front, so an empty APMResult is returned when every query
            // gives null.
            pParamSet.setAPMResult(_result);
            
            Map<String, Set<String>> _subscriptAttrMap = pParamSet.getSubscriptionAttributeMap();
            
            Set<String> _attributeIDs;
            Map<String, List<APMDataPoint>> _points;
            // A LinkedHashMap keeps keys in the order they are first inserted, so summary entries
            // follow the order of the subscriptions and of the DAO's maps.
            Map<String, List<APMDataPoint>> _allPoints = new LinkedHashMap<String, List<APMDataPoint>>();
        
            // The iteration order comes from whatever map type the event holds. A null map throws
            // NullPointerException.
            for ( String _subscriptOID : _subscriptAttrMap.keySet() ) {
        
                _attributeIDs = _subscriptAttrMap.get(_subscriptOID);
                
                try {
                    _points = _dao.getAggregateDataSummary(
                    		_subscriptOID, 
                            pParamSet.getEntityOIDs(), 
                            _attributeIDs,
                            pParamSet.getDataContext(),
                            pParamSet.getSQLConstraint(),
                            pParamSet.getPeriod(),
                            pParamSet.getStartTime(),
                            pParamSet.getEndTime());
                    
                    if( _points != null) {
                    	// Later subscriptions merge into the same map as earlier ones, and setting
                    	// it again on the result is harmless.
                    	PMUtil.mergeDataPoints(_allPoints, _points);
                    	_result.setDataMap(_allPoints);
                    }
                } catch ( Exception _e ) {
                    // The first failure ends the loop, leaving any data already merged on the
                    // result.
                    throw new OWUserException(_e, "Error occurred while getting data points by equipment OID");
                }
            }
        }
        // This is skipped when the loop throws, so the inputs then remain set.
        pParamSet.setEntityOIDs(null);
        pParamSet.setSubscriptionAttributeMap(null);
    }

    public boolean isSecure() {
    	return false;
    }
    
    public boolean isWebServiceDeployable() {
        return false;
    }
    
    /**
	 * @return the paramset class name
	 */
	public static String getParamSetNameStatic() {
		return "com.obviro.broadscope.performance.GetDataByEquipmentParamSet";
	}
}
