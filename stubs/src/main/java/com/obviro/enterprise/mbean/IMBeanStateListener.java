/*
 * Stand-in for the host platform's MBean life cycle: the host calls these as a service is
 * created, started, stopped and destroyed (see MBeanDeployer).
 */
package com.obviro.enterprise.mbean;

public interface IMBeanStateListener {

    void createService() throws Exception;

    void startService() throws Exception;

    void stopService() throws Exception;

    void destroyService() throws Exception;
}
