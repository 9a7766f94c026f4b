/*
 * Stand-in for the host platform's user service. The only user is the current one, taken from
 * the settings RCUserUtil reads; its domain and access come from the system properties
 * {@code oware.user.domain.id} (default 0, no domain) and {@code oware.user.domain.access}
 * (NONE, RESTRICTED or PERMITTED; default NONE).
 */
package com.obviro.core.usermanagement;

import com.obviro.legacy.redcell.core.usersys.RCUserUtil;
import com.obviro.oware.core.usermanagement.OWUser;

public class UserService implements IUserService {

    public static final String DOMAIN_ID_PROPERTY = "oware.user.domain.id";
    public static final String DOMAIN_ACCESS_PROPERTY = "oware.user.domain.access";

    public String findOidForCurrentUser() {
        return RCUserUtil.getCurrentUser().getOid();
    }

    public OWUser findByOid(String pOid) {
        OWUser _user = RCUserUtil.getCurrentUser();
        return _user.getOid().equals(pOid) ? _user : null;
    }

    public long getDomainIdForCurrentUser() {
        return Long.parseLong(System.getProperty(DOMAIN_ID_PROPERTY, "0"));
    }

    public IUserDomainAccess getDomainAccessForCurrentUser() {
        final UserDomainAccessType _type =
                UserDomainAccessType.valueOf(System.getProperty(DOMAIN_ACCESS_PROPERTY, UserDomainAccessType.NONE.name()));
        return new IUserDomainAccess() {
            public UserDomainAccessType getAccessType() {
                return _type;
            }
        };
    }
}
