/*
 * Stand-in for the host platform's licence server. It always refuses: no feature is enabled
 * and no licence property is found. Nothing (setting, date or key) makes it answer otherwise.
 */
package com.obviro.core.license;

public class OWLicenseServer {

    public OWLicenseServer() {
    }

    /**
     * Whether the licence holds the named feature. Always false.
     */
    public boolean isEnabled(String pFeature) {
        return false;
    }

    /**
     * A property of the licence for a component and section. Always null: no licence.
     */
    public String getLicenseProperty(String pComponent, String pSection, String pName) {
        return null;
    }
}
