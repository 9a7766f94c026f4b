/*
 * Answers an inventory-object request for a dashboard view component. It reads the request's
 * in-params and looks the entity up by its OID. It then wraps the entity OID and inventory
 * transaction in a DashboardViewComponentObject. The same in-params object, now holding that
 * object, is returned as the successful response. Failures are logged and rethrown as
 * OWUserException.
 */
package com.obviro.broadscope.dashboard;

import com.obviro.common.exception.OWUserException;
import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.common.utility.OWOID;
import com.obviro.component.oci.transport.OCIMethodParams;
import com.obviro.core.bom.OWBOMNotFoundException;
import com.obviro.core.bom.OWBOMQueryByOWOID;
import com.obviro.redcell.rci.inventory.base.IEGetInvObject;
import com.obviro.runtime.AbstractRule;

import org.apache.log4j.Logger;

/**
 * This rule is used to retrieve the inventory object for a
 * dashboard view component entity.
 */
public class GetDashboardViewComponentInvObjectRule extends AbstractRule<OCIMethodParams> {
	
	/** log4j logger */
	static final Logger log4j =
		OWLog4JUtil.getLogger(GetDashboardViewComponentInvObjectRule.class);
	
	public GetDashboardViewComponentInvObjectRule() {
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
			_realParamSet = 
				(IEGetInvObject)pParamSet.getRequest().getInParams();
			String _entityOID = _realParamSet.getEntityOID();
			OWBOMQueryByOWOID query = new OWBOMQueryByOWOID(new OWOID(_entityOID));
			// If the OID names an object of another class, the cast fails with ClassCastException,
			// which the generic catch handles.
			DashboardViewComponent _bean = (DashboardViewComponent)getBOM().getObject(query).getRtnObject();
			DashboardViewComponentObject _retVal = new DashboardViewComponentObject(_realParamSet.getEntityOID(), _realParamSet.getInvTxn());
			// The request's in-params object is reused as the response, so it is changed in place
			// rather than copied.
			_realParamSet.setInvObject(_retVal);
			pParamSet.getResponse().setOutParams(_realParamSet);
			pParamSet.getResponse().setSuccess(true);
		} catch(OWBOMNotFoundException _e) {
			log4j.error("Rule", _e);
			// A not-found lookup passes 5 where other failures pass 1, so the two cases raise
			// distinct exceptions. This catch must stay ahead of the generic one.
			throw new OWUserException(_e, null, "RC_INVENTORY", 5, 3);
		} catch(Exception _e) {
            log4j.error("Rule", _e);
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
