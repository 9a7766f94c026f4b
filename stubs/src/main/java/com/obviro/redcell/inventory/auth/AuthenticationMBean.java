/*
 * Stand-in for the host platform: the local authentication MBean, which hands out the
 * authentication utility of the host stand-in (the credentials of the devices).
 */
package com.obviro.redcell.inventory.auth;

import com.obviro.redcell.rci.auth.AuthenticationInterfaceFactory57;
import com.obviro.redcell.rci.auth.interfaces.IAuthenticationUtil57;

public class AuthenticationMBean {

    private static final AuthenticationMBean instance = new AuthenticationMBean();

    public static AuthenticationMBean getInstance() {
        return instance;
    }

    public IAuthenticationUtil57 getAuthenticationUtil() throws Exception {
        return AuthenticationInterfaceFactory57.createAuthenticationInterface();
    }
}
