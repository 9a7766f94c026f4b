/*
 * Runs a monitor refresh as a scheduled task: execute builds a fresh scheduler helper, asks it to
 * refresh, ignores the task and job ID, and always returns 0.
 */
package com.obviro.broadscope.task.monitor;

import com.obviro.broadscope.monitor.MonitorSchedulerHelper;
import com.obviro.core.buscomp.interfaces.IOWBCDTValidationError;
import com.obviro.redcell.rci.task.IRunnableTask57;
import com.obviro.redcell.rci.task.ITask57;

import org.apache.log4j.Logger;

public class RefreshMonitorTargetsTask implements IRunnableTask57 {

  private static Logger log4j = Logger.getLogger(RefreshMonitorTargetsTask.class);

  public void initialize(ITask57 pTask) throws Exception { }

  public IOWBCDTValidationError validate(ITask57 pTask) throws Exception {
    return null;
  }

  public String preview(ITask57 pTask) throws Exception {
    return null;
  }

  public int execute(ITask57 pTask, String pJobID) throws Exception {
    if (log4j.isTraceEnabled()) {
      log4j.trace("Starting task to refresh monitor targets");
    }

    MonitorSchedulerHelper mScheduler = new MonitorSchedulerHelper();
    // The null argument is passed through as is; what scope it selects is decided inside the
    // helper.
    mScheduler.refreshMonitors(null);
    return 0;
  }

}
