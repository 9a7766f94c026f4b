/*
 * Stand-in for the host platform's user service: the current user and its domain.
 */
package com.obviro.core.usermanagement;

import com.obviro.oware.core.usermanagement.OWUser;

public interface IUserService {

    String findOidForCurrentUser();

    OWUser findByOid(String pOid);

    /**
     * The domain of the current user; 0 when the user has no domain and sees all data.
     */
    long getDomainIdForCurrentUser();

    IUserDomainAccess getDomainAccessForCurrentUser();
}
