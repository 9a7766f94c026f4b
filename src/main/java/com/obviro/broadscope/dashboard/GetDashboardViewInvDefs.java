package com.obviro.broadscope.dashboard;

import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.component.oci.transport.OCIMethodParams;
import com.obviro.redcell.rci.inventory.base.IEInvDefinitions;
import com.obviro.runtime.AbstractRule;

import org.apache.log4j.Logger;

/**
 * This rule supplies the metadata/attribute definitions for
 * the dashboard view
 */
public class GetDashboardViewInvDefs extends AbstractRule<OCIMethodParams> {

	/** log4j logger */
	static final Logger log4j =
		OWLog4JUtil.getLogger(GetDashboardViewInvDefs.class);
	
	public GetDashboardViewInvDefs() {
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
		// Every Throwable is caught and only logged; the caller gets no exception, and success
		// stays unset.
		try {
			if(log4j.isDebugEnabled()) log4j.debug("ENTERING");
			// The in params must be an IEInvDefinitions. Registration fills this object, and it is
			// returned as the out params.
			IEInvDefinitions _realParamSet = 
				(IEInvDefinitions)pParamSet.getRequest().getInParams();
		
			// Register entity types to the InvDefinitions data object
			DashboardViewDataSupplier.registerDashboardViewEntityType(_realParamSet);
			
			// Update response object to container
			pParamSet.getResponse().setOutParams(_realParamSet);
			// Reached only after registration and assigning the out params succeed.
			pParamSet.getResponse().setSuccess(true);

			if (log4j.isDebugEnabled()) log4j.debug("EXITING");
		} catch(Throwable _e) {
			log4j.error("Exception : ", _e);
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
