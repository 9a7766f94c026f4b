/*
 * Rule entry point that hands its parameter set straight to ExportMonitorViewImpl.execute, which
 * fills in the CSV text; the rule reports itself as neither secure nor web-service deployable.
 */
package com.obviro.broadscope.monitor.commandhandler;

import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.runtime.AbstractRule;

import org.apache.log4j.Logger;

public class ExportMonitorView extends AbstractRule<ExportMonitorViewParamSet>
{
	static final Logger log4j = OWLog4JUtil.getLogger(ExportMonitorView.class);
	public ExportMonitorView()
	{
		lockingType = 8;
	}
	@Override
	public void runRule(ExportMonitorViewParamSet pParamSet) throws Exception
	{
		ExportMonitorViewImpl.execute(pParamSet);
	}
	/**
	 * Fully qualified name of the parameter set class this rule takes.
	 */
	public static String getParamSetNameStatic()
	{
		return "com.obviro.broadscope.monitor.commandhandler.ExportMonitorViewParamSet";
	}
	public boolean isSecure()
	{
		return false;
	}
	public boolean isWebServiceDeployable()
	{
		return false;
	}
}
