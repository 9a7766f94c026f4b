/*
 * Stand-in for the host platform's high-availability service: a service that the HA
 * controller makes active on one node of the cluster.
 */
package com.obviro.core.servicemgmt;

import com.obviro.runtime.IOWBaseBean;

public interface IOWHAService {

    boolean isActive();

    IOWBaseBean getServiceData();
}
