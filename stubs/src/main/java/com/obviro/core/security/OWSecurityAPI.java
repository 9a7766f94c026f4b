/*
 * Stand-in for the host platform's sign-in. No sign-in service is rebuilt: a login makes the
 * named user the current user of this process (the setting RCUserUtil reads), so later security
 * checks and domain lookups use it. The password is not checked.
 */
package com.obviro.core.security;

import com.obviro.legacy.redcell.core.usersys.RCUserUtil;

public class OWSecurityAPI implements IOWSecurityAPI {

    public void login(String pUserName, String pPassword, String pPartition) throws Exception {
        if (pUserName == null || pUserName.length() == 0) {
            throw new SecurityException("No user name given");
        }
        System.setProperty(RCUserUtil.USER_NAME_PROPERTY, pUserName);
        if (pPartition != null) {
            System.setProperty("oware.partition.name", pPartition);
        }
    }
}
