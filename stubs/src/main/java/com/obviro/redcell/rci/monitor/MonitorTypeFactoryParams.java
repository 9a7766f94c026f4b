package com.obviro.redcell.rci.monitor;

import java.io.Serializable;

/**
 * Stand-in for the host platform: asks the OCI registry for the adaptors of every monitor type
 * (definitions of class MonitorTypeAPI).
 */
public class MonitorTypeFactoryParams implements Serializable {

    private static final long serialVersionUID = 1L;
}
