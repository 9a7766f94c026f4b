package com.obviro.broadscope.dashboard;

import com.obviro.broadscope.monitor.MonitorTrendableAPI;
import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.runtime.AbstractRule;

import org.apache.log4j.Logger;

public class CreateTrendableEntityType extends AbstractRule<CreateTrendableInvEntityTypeParams>
{
	/**
	 * Rule class to add trendable entity types
	 */
	
	/** log4j logger */
	static final Logger log4j = OWLog4JUtil.getLogger(CreateTrendableEntityType.class);

	/** Constructor */
	public CreateTrendableEntityType()
	{
		lockingType = 8;
	}

    /**
     * Creates a new trendable inventory entity type for a monitor
     */
	@Override
	public void runRule(CreateTrendableInvEntityTypeParams pParamSet) throws Exception
	{
		// Any exception, including one from a null parameter set, is logged and not rethrown.
		try
		{
			String _monitorOID = pParamSet.getMonitorOID();
			// The OID is passed on unchecked and may be null if it was never set.
			MonitorTrendableAPI.createInvEntityType(_monitorOID, getBOM());
		}
		catch (Exception _e)
		{
			log4j.error("CreateTrendableEntityType Exception :", _e);
		}
	}

	/**
	 * Must name CreateTrendableInvEntityTypeParams, the parameter type of this rule.
	 */
	public static String getParamSetNameStatic()
	{ return "com.obviro.broadscope.dashboard.CreateTrendableInvEntityTypeParams"; }
	
	public boolean isSecure() 
	{ return false; }
	/**
	 * Tells whether or not this rule may be deployed as a Web service
	 */
	 public boolean isWebServiceDeployable() 
	 { return false; }
}
