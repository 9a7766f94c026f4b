/*
 * Scheduled rule that exports monitor data. It casts the incoming event to SchedExportDataParamSet
 * and hands it to ExportMonitorViewImpl.execute, which does the work.
 */
package com.obviro.broadscope.monitor;

import com.obviro.broadscope.monitor.commandhandler.ExportMonitorViewImpl;
import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.redcell.dap.RCDAPRunExecuteRule;
import com.obviro.runtime.OWEvent;

import org.apache.log4j.Logger;

public class SchedExportDataRule extends RCDAPRunExecuteRule
{
  static final Logger log4j = OWLog4JUtil.getLogger(SchedExportDataRule.class);


  public SchedExportDataRule()
  {
    this.lockingType = 8;
  }



  /**
   * Generic entry point; an event of any other type throws ClassCastException here.
   */
  public void runRule(OWEvent pParamSet)
    throws Exception
  {
    // The cast gives the argument the static type SchedExportDataParamSet, so this call resolves
    // to the typed overload below rather than recursing.
    runRule((SchedExportDataParamSet)pParamSet);
  }


  public void runRule(SchedExportDataParamSet pParamSet) throws Exception
  {
    // There is no catch, so export failures propagate to whatever scheduled the rule.
    ExportMonitorViewImpl.execute(pParamSet);
  }



  public static String getParamSetNameStatic()
  {
    return "com.obviro.broadscope.monitor.SchedExportDataParamSet";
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
