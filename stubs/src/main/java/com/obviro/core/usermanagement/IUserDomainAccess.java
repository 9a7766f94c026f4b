/*
 * Stand-in for the host platform's domain access of a user.
 */
package com.obviro.core.usermanagement;

public interface IUserDomainAccess {

    UserDomainAccessType getAccessType();
}
