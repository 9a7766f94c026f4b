/*
 * Stand-in for the host platform's client security API: opening a session for a user.
 */
package com.obviro.core.security;

public interface IOWSecurityAPI {

    void login(String pUserName, String pPassword, String pPartition) throws Exception;
}
