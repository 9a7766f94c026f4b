/*
 * Each run collects a status snapshot of this app server into a ServerStatusData. The snapshot
 * holds the partition name, local IP, active thread count of the whole thread tree, heap totals,
 * the SNMP trap listener's processed count and the server type. It is sent as the sole argument of
 * MonitorServerStatusMBean.serverStatusHeartbeat, executed on the cluster through the external
 * partition. The three checked rule exceptions are logged rather than thrown out of run.
 */
package com.obviro.broadscope.monitor;

import com.obviro.broadscope.monitor.serverstatus.model.ServerStatusData;
import com.obviro.common.binder.Factory;
import com.obviro.common.exception.OWUserException;
import com.obviro.common.utility.OWAppServerUtility;
import com.obviro.common.utility.OWIPUtility;
import com.obviro.core.ejb.ruleengine.OWRuleEngineException;
import com.obviro.mediation.snmp.SnmpTrapListener;
import com.obviro.runtime.OWGenericRuleExecutor;
import com.obviro.runtime.OWRuleException;

import java.util.TimerTask;

import org.apache.log4j.Logger;

public class ServerStatusTimer extends TimerTask {

  private static final Logger log = Logger.getLogger(ServerStatusTimer.class);

  @Override
  public void run() {
    String _externalPartition = OWAppServerUtility.getExternalPartitionName();

    ServerStatusData serverStatusBean = new ServerStatusData();
    serverStatusBean.setPartitionName(OWAppServerUtility.getPartitionName());
    serverStatusBean.setIpAddress(OWIPUtility.getLocalHostIP());
    serverStatusBean.setThreadCount(getActiveThreadCount());

    long totalMem = Runtime.getRuntime().totalMemory();
    long freeMem = Runtime.getRuntime().freeMemory();
    serverStatusBean.setTotalMemory(totalMem);
    serverStatusBean.setFreeMemory(freeMem);
    // Memory in use is total minus free heap; for example, 512 MB total and 200 MB free gives 312
    // MB.
    serverStatusBean.setMemoryInUse(totalMem - freeMem);

    // snmp trap related info
    SnmpTrapListener snmpTrapListener = (SnmpTrapListener) Factory
        .getInstance(SnmpTrapListener.class);
    serverStatusBean.setTrapCount(snmpTrapListener.getProcessedCount());

    serverStatusBean.setServerType(OWAppServerUtility.getServerType());

    try {
      new OWGenericRuleExecutor(_externalPartition).executeOnCluster(
        MonitorServerStatusMBean.class.getName(), "serverStatusHeartbeat",
        new Class[] {
          ServerStatusData.class
      }, new Object[] {
        serverStatusBean
      });
    } catch (OWUserException e) {
      log.error(e, e);
    } catch (OWRuleException e) {
      log.error(e, e);
    } catch (OWRuleEngineException e) {
      log.error(e, e);
    }
  }

  /**
	 * Returns the number of active threads in the root thread group.
	 */
  private int getActiveThreadCount() {
    // Walks up from the current thread's group to the root, so activeCount covers every group
    // beneath it and not only this thread's own group.
    ThreadGroup group = Thread.currentThread().getThreadGroup();
    while (group.getParent() != null) {
      group = group.getParent();
    }
    return new Integer(group.activeCount());
  }
}
