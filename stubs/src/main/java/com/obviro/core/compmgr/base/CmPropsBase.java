/*
 * Stand-in for the host platform: the properties of a component the host loads: name, version,
 * the components it needs, its startup rule, and (from the subclass) its schema packages.
 */
package com.obviro.core.compmgr.base;

import java.util.Enumeration;

public abstract class CmPropsBase
{
    private final String name;
    private final String version;
    private final String[] requiredComponents;
    private final String startupRule;

    public CmPropsBase(String pName, String pVersion, String pMessageCategory, long pFlags, String pCopyright,
        String pDescription, String pVendor, String pUrl, String pContact, String[] pRequiredComponents,
        String[] pOptionalComponents, String pInstallRule, String pStartupRule, boolean pFlag1, boolean pFlag2)
    {
        name = pName;
        version = pVersion;
        requiredComponents = pRequiredComponents;
        startupRule = pStartupRule;
    }

    public String getName()
    {
        return name;
    }

    public String getVersion()
    {
        return version;
    }

    public String[] getRequiredComponents()
    {
        return requiredComponents;
    }

    public String getStartupRule()
    {
        return startupRule;
    }

    /** Packages whose beans get tables. */
    public abstract Enumeration getSchemaPackageEnum();
}
