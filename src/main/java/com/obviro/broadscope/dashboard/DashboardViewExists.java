package com.obviro.broadscope.dashboard;

import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.common.utility.OWOID;
import com.obviro.core.bom.OWBOMNotFoundException;
import com.obviro.core.bom.OWBOMQueryByOWOID;
import com.obviro.runtime.AbstractRule;

import org.apache.log4j.Logger;

/**
 * Rule that sets the param set's exists flag to true only when a DashboardView is found for the
 * given view OID. Every failure path leaves the flag false.
 */
public class DashboardViewExists extends AbstractRule<DashboardViewExistsParamSet>{


	static final Logger log4j = OWLog4JUtil.getLogger( DashboardViewExists.class);
	
	public DashboardViewExists() {
		super();
		//Rules start atomic transaction unless you override the locking type.
		this.lockingType = 8;
	}

	public void runRule(DashboardViewExistsParamSet  pParamSet) throws Exception {
		
		boolean _exists = false;
		
		try {
			//Get the fields from the paramset
			String _entityOID = pParamSet.getViewOID();
			//Look up the view by its OID
			OWBOMQueryByOWOID q = new OWBOMQueryByOWOID( new OWOID( _entityOID));
			// If the returned object is not a DashboardView, the ClassCastException is caught by
			// the general handler below, so the result stays false.
			DashboardView _bean = (DashboardView) getBOM().getObject(q).getRtnObject();	
			if (_bean != null) {
				_exists = true;
			} //else exists = false - initial default
		} catch ( OWBOMNotFoundException onf) {
			//just ignore if not found as you by default say false
		} catch (Exception _e) {
			//any other exception is logged and the result stays false
			log4j.error("Rule Exception",_e);
		}
	
		// This runs after both catch blocks, so the caller always gets a value, even when the
		// lookup threw.
		pParamSet.setExists( _exists);
	}
	
	 /**
     * Return the class name of the ParamSet type that this Rule can execute.
     *
     * @return The fully qualified class/interface name, that the rule can execute.
     */
	public static String getParamSetNameStatic(){
		// This literal must match the fully qualified name of the param set class. A rename is not
		// caught at compile time.
		return "com.obviro.broadscope.dashboard.DashboardViewExistsParamSet";
	}
	
	/**
	 * If not false , a web service is deployed. The web service requires a return ParamSet or web method parameter set
	 */
	public boolean isWebServiceDeployable(){
		return false;
	}
	
	/**
 	 * Used to override default security settings. Return true means security permissions
	 * are required to use this rule with user rights. False means the bom is run
	 * under system rights with no security checks.
	 */
	public boolean isSecure() {
		return false;
	}
	
}
