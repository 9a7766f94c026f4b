package com.obviro.broadscope.dashboard;

import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.core.bom.OWBOMAttribValueOperator;
import com.obviro.core.bom.OWBOMNotFoundException;
import com.obviro.core.bom.OWBOMQueryByAttribs;
import com.obviro.runtime.AbstractRule;

import java.util.ArrayList;

import org.apache.log4j.Logger;

/**
 * Rule that sets the param set's exists flag to true when at least one DashboardView has a Name
 * equal to the given view name. Every failure path leaves it false.
 */
public class DashboardViewNameExists extends AbstractRule<DashboardViewNameExistsParamSet>{


	static final Logger log4j = OWLog4JUtil.getLogger( DashboardViewNameExists.class);
	
	public DashboardViewNameExists() {
		super();
		//Rules start atomic transaction unless you override the locking type.
		this.lockingType = 8;
	}

	public void runRule(DashboardViewNameExistsParamSet  pParamSet) throws Exception {
		
		boolean _exists = false;
		
		try {
			//Get the fields from the paramset
			String _viewName  = pParamSet.getViewName();
			// This literal must match DashboardView's fully qualified name. A rename is not caught
			// at compile time.
			OWBOMQueryByAttribs _qba = new OWBOMQueryByAttribs("com.obviro.broadscope.dashboard.DashboardView");
			// Exact equality on Name. Partial or pattern matches are not found by this query.
			_qba.addAttribValueOperator(new OWBOMAttribValueOperator("Name", "=", _viewName));
			ArrayList<DashboardView> _retObjs =getBOM().getObjects(_qba).getReturnObjects();
			// A null or empty result means false. Only the first result is checked, so duplicate
			// names still give true.
			if (_retObjs != null && _retObjs.size() > 0) {
				DashboardView _bean = (DashboardView) _retObjs.get(0);	
				if (_bean != null) {
					_exists = true;
				} //else exists = false - initial default
			}
		} catch ( OWBOMNotFoundException onf) {
			//just ignore if not found as you by default say false
		} catch (Exception _e) {
			//any other exception is logged and the result stays false
			log4j.error("Rule Exception",_e);
		}
	
		// This runs after both catch blocks, so the caller always gets a value, even when the
		// query threw.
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
		return "com.obviro.broadscope.dashboard.DashboardViewNameExistsParamSet";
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
