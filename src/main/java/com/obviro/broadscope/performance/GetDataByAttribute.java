/*
 * Runs as an event rule that fetches one series per entity for a single attribute of one
 * subscription from IPollingResultsDAO. The attribute ID is wrapped in a one-element set and
 * queried with the event's entity OIDs, period and time range. The returned map becomes the data
 * map of an APMResult attached to the event, but only when it is non-null and holds at least one
 * entry. After a run that does not throw, the entity OIDs on the event are nulled.
 */
package com.obviro.broadscope.performance;

import com.obviro.broadscope.pmi.performance.APMDataPoint;
import com.obviro.broadscope.pmi.performance.APMResult;
import com.obviro.broadscope.pmi.polling.IPollingResultsDAO;
import com.obviro.common.binder.Factory;
import com.obviro.common.exception.OWUserException;
import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.runtime.AbstractRule;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Event rule used to get an APMResult with one series per
 * entity for a specific attribute from Process Historizer.
 */
public class GetDataByAttribute extends AbstractRule<GetDataByAttributeParamSet> {

	final static Logger log4j = OWLog4JUtil.getLogger(GetDataByAttribute.class);
	
    /**
     * Constructor.
     */
    public GetDataByAttribute() {
    	lockingType = 8;
    }

    @Override
    public void runRule(GetDataByAttributeParamSet pParamSet ) throws Exception {
    	IPollingResultsDAO _dao = (IPollingResultsDAO) Factory.getInstance(IPollingResultsDAO.class);
        APMResult _result = new APMResult();
        if (_dao !=null) {	
            // The result is attached before the query, so an empty or null return still leaves an
            // APMResult on the event.
            pParamSet.setAPMResult(_result);
            // Collections.singleton gives an immutable one-element set. A null attribute ID gives
            // a set that contains null.
            Set<String> _attributeIDs = Collections.singleton(pParamSet.getAttributeID());
            
            try {
            	Map<String, List<APMDataPoint>>_data = _dao.getEquipmentDataPoints(
            			pParamSet.getSubscriptionOID(),
            			pParamSet.getEntityOIDs(),
            			_attributeIDs,
            			pParamSet.getPeriod(),
            			pParamSet.getStartTime(),
            			pParamSet.getEndTime());
                // A null or empty map leaves the result without a data map set.
                if(_data != null && _data.size() > 0) {
                    _result.setDataMap(_data);
                }
            } catch ( Exception _e ) {
                // The DAO failure becomes the cause of the OWUserException, and the line that
                // clears the entity OIDs is then skipped.
                throw new OWUserException(_e, "Error occurred while getting data points by attribute");
            }
        }
        // Clearing also happens when no DAO was found.
        pParamSet.setEntityOIDs(null);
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
		return "com.obviro.broadscope.performance.GetDataByAttributeParamSet";
	}
}
