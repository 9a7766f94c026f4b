/*
 * Stand-in for the host platform's kinds of domain access: only the user's own domain (NONE),
 * every domain except the user's (RESTRICTED), or the user's assigned domains (PERMITTED).
 */
package com.obviro.core.usermanagement;

public enum UserDomainAccessType {
    NONE,
    RESTRICTED,
    PERMITTED
}
