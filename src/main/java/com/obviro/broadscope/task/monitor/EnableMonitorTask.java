/*
 * Turns a task run into an enable-monitor event for the task's single target and hands it to a
 * rule, which does the actual work. validate and preview return null and initialize does nothing,
 * so execute carries all the behavior and always reports 0.
 */
package com.obviro.broadscope.task.monitor;

import com.obviro.common.utility.OWUtility;
import com.obviro.core.buscomp.interfaces.IOWBCDTValidationError;
import com.obviro.legacy.redcell.common.util.RedCellRuleEngineUtil;
import com.obviro.redcell.inventory.equipment.DeviceResyncRunner;
import com.obviro.redcell.rci.task.IRunnableTask57;
import com.obviro.redcell.rci.task.ITask57;
import com.obviro.runtime.OWEvent;

import java.util.HashSet;
import java.util.Set;

import org.apache.log4j.Logger;

public class EnableMonitorTask implements IRunnableTask57 {

  private static Logger log4j = Logger.getLogger(DeviceResyncRunner.class);

  public void initialize(ITask57 pTask) throws Exception { }

  public IOWBCDTValidationError validate(ITask57 pTask) throws Exception {
    return null;

  }

  public String preview(ITask57 pTask) throws Exception {
    return null;
  }

  public int execute(ITask57 pTask, String pJobID) throws Exception {
    log4j.debug("Executing..");

    String _oid = pTask.getTargetOID();
    Set _oids = new HashSet();
    _oids.add(_oid);

    //create event
    OWEvent _event = (OWEvent) OWUtility.newInstance("com.obviro.broadscope.monitor.EnableMonitorEvent");
    _event.storeProperty("OIDs", _oids);
    // EnableValue is true only when the task definition OID ends with "MonitorEnable"; any other
    // definition, for example one ending "MonitorDisable", stores false.
    _event.storeProperty("EnableValue", pTask.getTaskDefOID().endsWith("MonitorEnable"));
    _event.storeProperty("JobId", pJobID);

    //call rule.
    RedCellRuleEngineUtil.callRule("com.obviro.broadscope.monitor.EnableMonitorRule", _event);

    return 0;
  }
}
