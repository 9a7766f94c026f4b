/*
 * Supplies the component's registration properties: the constructor hands its identity, dependency
 * codes and startup rule class name to CmPropsBase, and the getters report the package file,
 * schema product, schema version and schema packages. Each value is written as a literal that
 * repeats the matching IPMVersion constant, so a version change must be made in both places.
 */
package com.obviro;

import com.obviro.core.compmgr.base.CmPropsBase;

import java.util.Enumeration;
import java.util.StringTokenizer;

public class PMCompProps extends CmPropsBase
    implements com.obviro.IPMVersion
{

    private static final String DBSCHEMA_PACKAGE_NAMES_STR = "com.obviro.broadscope.dashboard,com.obviro.broadscope.equipment,com.obviro.broadscope.monitor,com.obviro.broadscope.polling,com.obviro.broadscope.retention,com.obviro.broadscope.rollup";
    private static final String DBSCHEMA_PRODUCT_NAME_STR = "performance";

    public PMCompProps()
    {
        // The startup rule is passed as a class name string, so renaming or moving APMStartupRule
        // is not caught by the compiler and needs this literal updated.
        super("Performance Monitor", "PM"+":"+"7.4.0.1443", "RC_PROFILE_MGR", 0x0L, "Copyright 2012 Sample Vendor, Inc.  All Rights Reserved", "", "", "www.vendor.example", "", new String[] {
            "DI", "RC", "EZMED", "OCI", "RP"
        }, new String[0], "", "com.obviro.broadscope.APMStartupRule", false, false);
    }

    public String getPackageFileName()
    {
        return "performance.ocp";
    }

    public String getSchemaProductName()
    {
        return "performance";
    }

    public String getSchemaVersion()
    {
        return "PM"+":"+"7.4.0.0";
    }

    /**
     * Splits the six comma-separated package names with a StringTokenizer, which is returned as
     * the Enumeration; each element it yields is a String.
     */
    public Enumeration getSchemaPackageEnum()
    {
        if("com.obviro.broadscope.dashboard,com.obviro.broadscope.equipment,com.obviro.broadscope.monitor,com.obviro.broadscope.polling,com.obviro.broadscope.retention,com.obviro.broadscope.rollup" != null)
            return new StringTokenizer("com.obviro.broadscope.dashboard,com.obviro.broadscope.equipment,com.obviro.broadscope.monitor,com.obviro.broadscope.polling,com.obviro.broadscope.retention,com.obviro.broadscope.rollup", ",");
        else
            return null;
    }
}
