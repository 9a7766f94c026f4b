/*
 * Stand-in for the host platform: no credentials of a protocol are known for an equipment.
 */
package com.obviro.redcell.rci.auth.exceptions;

public class AuthenticationException extends Exception {
    private static final long serialVersionUID = 1L;

    public AuthenticationException(String pMessage) {
        super(pMessage);
    }
}
