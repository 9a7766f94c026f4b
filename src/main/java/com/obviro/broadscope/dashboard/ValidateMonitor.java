/*
 * Checks whether the object with the given monitor OID can be loaded through the business object
 * manager, and records the outcome on the parameter set as a valid flag plus an error number.
 */
package com.obviro.broadscope.dashboard;

import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.common.utility.OWOID;
import com.obviro.core.bom.OWBOMNotFoundException;
import com.obviro.core.bom.OWBOMQueryByOWOID;
import com.obviro.runtime.AbstractRule;
import com.obviro.runtime.IOWBean;

import org.apache.log4j.Logger;

public class ValidateMonitor extends AbstractRule<ValidateMonitorParamSet>
{
	final static Logger log4j = OWLog4JUtil.getLogger(ValidateMonitor.class);
	
	public ValidateMonitor()
	{
		this.lockingType = 8;
	}
	
	public void runRule(ValidateMonitorParamSet pParamSet)
			throws Exception
	{
		try
		{
			String _monitorOID = pParamSet.getMonitorID();
			OWBOMQueryByOWOID query = new OWBOMQueryByOWOID(new OWOID(_monitorOID));
			IOWBean _bean = (IOWBean)getBOM().getObject(query).getRtnObject();
			// Reaching this line means the lookup returned without throwing, and the error number
			// is left as it was.
			pParamSet.setValid(true);
		}
		catch (OWBOMNotFoundException _e)
		{
			pParamSet.setValid(false);
			pParamSet.setErrorNumber(3);
		}
		catch (Exception _e)
		{
			// Only unexpected failures are logged, while a not-found result sets the same flag and
			// number without logging.
			log4j.error("Exception", _e);
			pParamSet.setValid(false);
			pParamSet.setErrorNumber(3);
		}
	}
	
	public static String getParamSetNameStatic() {
		return "com.obviro.broadscope.dashboard.ValidateMonitorParamSet";
	}
	
	public boolean isSecure() {
		return false;
	}
	
	public boolean isWebServiceDeployable() {
		return false;
	}
	
}
