package com.obviro.broadscope.dashboard;

import com.obviro.common.exception.OWUserException;
import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.component.oci.transport.OCIMethodParams;
import com.obviro.redcell.rci.inventory.base.IEGetInvObject;
import com.obviro.runtime.AbstractRule;

import org.apache.log4j.Logger;

/**
 * This rule is used to retrieve the inventory object for a
 * dashboard view entity.
 */
public class GetDashboardViewInvObjectRule extends AbstractRule<OCIMethodParams> {
	
	/** log4j logger */
	static final Logger log4j =
		OWLog4JUtil.getLogger(GetDashboardViewInvObjectRule.class);
	
	public GetDashboardViewInvObjectRule() {
		super();
        lockingType = 8;
	}

	/**
	 * The rule implementation method which provides the response data
	 * back to the client
	 * @param pParamSet
	 */
	@Override
	public void runRule(OCIMethodParams pParamSet) throws Exception {
	    
		IEGetInvObject _realParamSet = null;
		try {
			_realParamSet  = 
			    (IEGetInvObject)pParamSet.getRequest().getInParams();
			// No BOM lookup is made, so any OID in the request yields a response object.
			DashboardViewObject _retVal = new DashboardViewObject(_realParamSet.getEntityOID(), _realParamSet.getInvTxn());
			_realParamSet.setInvObject(_retVal);
			pParamSet.getResponse().setOutParams(_realParamSet);
			pParamSet.getResponse().setSuccess(true);
		} catch(Exception _e) {
            log4j.error("Rule", _e);
            // Every failure, such as a bad cast of the in params, is logged and rethrown with code
            // 1.
            throw new OWUserException(_e, null, "RC_INVENTORY", 1, 3);
		}
		
	}
	
	public static String getParamSetNameStatic() {
		return "com.obviro.component.oci.transport.OCIMethodParams";
	}

    /* (non-Javadoc)
     * @see com.obviro.runtime.AbstractRule#isSecure()
     */
    public boolean isSecure() {
        return false;
    }
    
    /* (non-Javadoc)
     * @see com.obviro.runtime.AbstractRule#isWebServiceDeployable()
     */
    public boolean isWebServiceDeployable() {
        return false;
    }
}
