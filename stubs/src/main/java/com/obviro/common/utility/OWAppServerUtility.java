/*
 * Stand-in for the host platform: facts about the server this process is. The launcher is the
 * one application server, or a mediation server when the setting oware.server.role is MedServer
 * (Deployment.current()); its partition name comes from the system property oware.partition.
 */
package com.obviro.common.utility;

import com.obviro.enterprise.base.Deployment;

import java.util.Hashtable;

import javax.naming.InitialContext;
import javax.naming.NamingException;

public class OWAppServerUtility
{
    public static boolean isApplicationServer()
    {
        return Deployment.current() != Deployment.MedServer;
    }

    public static String getServerType()
    {
        return isApplicationServer() ? "appserver" : "mediation";
    }

    public static String getPartitionName()
    {
        return System.getProperty("oware.partition", "pm");
    }

    public static String getExternalPartitionName()
    {
        return getPartitionName();
    }

    public static String getPrimaryServer()
    {
        return OWIPUtility.getLocalHostIP();
    }

    /** The naming context of the partition; this process is its only server. */
    public static InitialContext getInitialContext(String pPartition, boolean pCheck) throws NamingException
    {
        return new InitialContext(new Hashtable<Object, Object>());
    }
}
