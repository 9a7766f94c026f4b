/*
 * Runs as an event rule that makes one IPollingResultsDAO call to fetch composite data points for
 * a single entity and attribute over the event's period and time range, with the event's
 * includeOverall flag. A non-null returned map becomes the data map of an APMResult that was
 * attached to the event before the call. Failures are logged with their cause and then rethrown as
 * an OWUserException. Unlike the aggregate rules, it leaves the event's inputs in place.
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

/**
 * Event rule used to get an APMResult of composite data 
 * from Process Historizer.
 */
public class GetCompositeData extends AbstractRule<GetCompositeDataParamSet> {

	final static Logger log4j = OWLog4JUtil.getLogger(GetCompositeData.class);
	
    /**
     * Constructor.
     */
    public GetCompositeData() {
    	lockingType = 8;
    }

    @Override
    public void runRule(GetCompositeDataParamSet pParamSet ) throws Exception {
    	IPollingResultsDAO _dao = (IPollingResultsDAO) Factory.getInstance(IPollingResultsDAO.class);
        APMResult _result = new APMResult();
        if (_dao !=null) { 
            // Attaching the result first means a null return from the DAO still leaves an empty
            // APMResult on the event.
            pParamSet.setAPMResult(_result);
            try {
                Map<String, List<APMDataPoint>> _points = _dao.getCompositeDataPoints(
                		pParamSet.getEntityOID(), 
                		pParamSet.getAttributeID(),
                		pParamSet.getPeriod(),
                		pParamSet.getStartTime(),
                		pParamSet.getEndTime(),
                		pParamSet.getIncludeOverall());
    
                if(_points != null) {
                	// The DAO's map is used as it stands, with no copying or merging.
                	_result.setDataMap(_points);
                }
        
            } catch ( Exception _e ) {
            	// The error is logged here and also carried as the cause of the rethrown
            	// exception.
            	log4j.error("Error getting composite data points", _e);
                throw new OWUserException(_e,
                    "Error occurred while getting composite data points by equipment OID");
            }
        }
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
		return "com.obviro.broadscope.performance.GetCompositeDataParamSet";
	}
}
