/*
 * Stand-in for the host platform: the address of this machine.
 */
package com.obviro.common.utility;

import java.net.InetAddress;

public class OWIPUtility
{
    public static String getLocalHostIP()
    {
        try
        {
            return InetAddress.getLocalHost().getHostAddress();
        }
        catch (Exception _e)
        {
            return InetAddress.getLoopbackAddress().getHostAddress();
        }
    }
}
