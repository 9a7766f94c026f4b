/*
 * Stand-in for the host platform's client user helper: the user this process runs for, from
 * the system properties {@code oware.user.name} (default "admin", set by a login) and
 * {@code oware.user.id} (default 1).
 */
package com.obviro.legacy.redcell.core.usersys;

import com.obviro.oware.core.usermanagement.OWUser;

public class RCUserUtil {

    public static final String USER_NAME_PROPERTY = "oware.user.name";
    public static final String USER_ID_PROPERTY = "oware.user.id";

    public static OWUser getCurrentUser() {
        String _name = System.getProperty(USER_NAME_PROPERTY, "admin");
        long _id = Long.parseLong(System.getProperty(USER_ID_PROPERTY, "1"));
        return new OWUser(OWUser.class.getName() + "::" + _name, _id, _name);
    }
}
