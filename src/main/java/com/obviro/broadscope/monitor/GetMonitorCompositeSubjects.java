/*
 * Rule that fetches the composite subject OIDs for one equipment OID from a MonitorDAOImpl and
 * stores the returned set on the param set.
 */
package com.obviro.broadscope.monitor;

import com.obviro.broadscope.pmi.monitor.IMonitorDAO;
import com.obviro.common.exception.OWUserException;
import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.runtime.AbstractRule;

import org.apache.log4j.Logger;

public class GetMonitorCompositeSubjects extends AbstractRule<GetMonitorCompositeSubjectsParamSet>{
    
    static final Logger log4j = OWLog4JUtil.getLogger(GetMonitorCompositeSubjects.class);
    
    public GetMonitorCompositeSubjects() {
        super();
        lockingType = 8;
    }
    
    /**
     * @see com.obviro.runtime.AbstractRule#runRule
     */
    @Override
    public void runRule(GetMonitorCompositeSubjectsParamSet pParamSet) throws Exception {
    	IMonitorDAO _dao = (IMonitorDAO)new MonitorDAOImpl();       
        if ( _dao != null ) {
            try {
				pParamSet.setCompositeSubjectOIDs(_dao.getCompositeSubjectOIDs(pParamSet.getEquipmentOID()));
			} catch (Exception e) {
				// Rather than being logged and swallowed, any DAO failure is rethrown wrapped in
				// an OWUserException with a fixed message, so the caller sees the error and
				// compositeSubjectOIDs keeps its prior value.
				throw new OWUserException(e , "Error occurred while getting composite subject OIDs");
			}
        }
    }                

    public static String getParamSetNameStatic() {
        return "com.obviro.broadscope.monitor.GetMonitorCompositeSubjectsParamSet";
    }
    
    public boolean isSecure() {
        return false;
    }
    
    public boolean isWebServiceDeployable() {
        return false;
    }
}
