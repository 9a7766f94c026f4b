/*
 * Management bean contract, also an MBean state listener, that returns server status data for a
 * given string and maps a set of OID strings to IP strings.
 */
package com.obviro.broadscope.monitor;

import com.obviro.broadscope.monitor.serverstatus.model.ServerStatusData;
import com.obviro.enterprise.mbean.IMBeanStateListener;

import java.util.Map;
import java.util.Set;

public abstract interface IMonitorServerStatusMBean extends IMBeanStateListener
{
  public ServerStatusData getServerStatus(String paramString);

  public Map<String, String> getOids2IPs(Set<String> paramSet);
}
