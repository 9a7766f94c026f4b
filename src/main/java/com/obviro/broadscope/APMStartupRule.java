package com.obviro.broadscope;

import com.obviro.broadscope.migration.Monitor70Updater;
import com.obviro.broadscope.monitor.MonitorEquipStateChangeListener;
import com.obviro.broadscope.monitor.MonitorTrendableAPI;
import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.redcell.performance.util.MonitorImporter;
import com.obviro.redcell.rci.inventory.state.EntityStateMonitorFactory;
import com.obviro.runtime.AbstractRule;

import org.apache.log4j.Logger;

import oware.common.event;

/**
 * Startup rule taking an oware.common.event parameter set. PMCompProps names this class as the
 * component's startup rule.
 */
public class APMStartupRule extends AbstractRule<event> {
	static final Logger log4j = OWLog4JUtil.getLogger(APMStartupRule.class);

	public APMStartupRule() {
		// Uses the same locking type as CreateTrendableEntityType.
		lockingType = 8;
	}
	
	public void runRule(event pParamSet) throws Exception {
		
		// Register for monitor filter updates caused by equipment state changes
		EntityStateMonitorFactory.createEntityStateMonitor().registerListener(new MonitorEquipStateChangeListener());
		
		//////////////////////////////////////////////////////////////
		// Install seeded monitors
		
		MonitorImporter _monImp = new MonitorImporter(getBOM());
		// Failures in the listener registration, seeded install or presentation fix are not
		// caught. They end the rule before the upgrade step runs.
		_monImp.InstallSeededMonitors();

		
		//////////////////////////////////////////////////////////////
		// Finish installing trendable content

		MonitorTrendableAPI.fixDefaultPresentation(getBOM());

		//////////////////////////////////////////////////////////////
		// Upgrade monitors from RC 7.0
		
		try
		{
			// Upgrade failures are only logged, so startup carries on. If the first call throws,
			// updateMonitorVersion is skipped.
			Monitor70Updater.updateRC7Monitors(getBOM());
			Monitor70Updater.updateMonitorVersion();
		}
		catch (Exception _ex)
		{
			log4j.error(_ex);
		}

	}
	
	public static String getParamSetNameStatic() {
		// Must name the event class used as this rule's type parameter.
		return "oware.common.event";
	}

	public boolean isSecure() {
		return false;
	}
	
	/**
	 * Tells whether or not this rule may be deployed as a Web service
	 * @return Whether or not this rule is deployable as a Web service
	 */
	public boolean isWebServiceDeployable() { return false; }

}
