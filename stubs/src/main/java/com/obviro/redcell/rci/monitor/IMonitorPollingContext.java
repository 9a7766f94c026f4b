package com.obviro.redcell.rci.monitor;

/**
 * Stand-in for the host platform: what a monitor's polling context tells about its target.
 */
public interface IMonitorPollingContext {

    String getTargetName();

    String getEquipMgrOID();

    String getPrimaryIP();

    String getSubjectOID();
}
