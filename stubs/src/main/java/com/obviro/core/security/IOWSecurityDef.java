/*
 * Stand-in for the host platform's security definitions: the principal of the system user
 * that server-side work runs as.
 */
package com.obviro.core.security;

import java.security.Principal;

public interface IOWSecurityDef {

    String OWARE_SYSTEM_USER_NAME = "oware.system";

    Principal OWARE_SYSTEM_USER_PRINCIPAL = new SystemPrincipal(OWARE_SYSTEM_USER_NAME);

    /**
     * A principal known by its name only.
     */
    final class SystemPrincipal implements Principal, java.io.Serializable {
        private final String name;

        public SystemPrincipal(String pName) {
            name = pName;
        }

        public String getName() {
            return name;
        }

        public boolean equals(Object pOther) {
            return (pOther instanceof SystemPrincipal) && name.equals(((SystemPrincipal) pOther).name);
        }

        public int hashCode() {
            return name.hashCode();
        }

        public String toString() {
            return name;
        }
    }
}
