/*
 * Holds the Performance Monitor's identity constants; PMCompProps implements this interface to
 * inherit them. Version strings join the app code, a colon and dotted parts, so VERSION is
 * "PM:7.4" from major 7 and minor 4.
 */
package com.obviro;

/**
 * The core version information for the Performance Monitor component.
 */
public abstract interface IPMVersion {

    public static final String VERSION = "PM"+":"+"7.4";
    public static final String FULL_VERSION = "PM"+":"+"7.4.0.1443";
    public static final String VERSION_MAJOR = "7";
    public static final String VERSION_MINOR = "4";
    public static final String VERSION_MAINT = "0";
    public static final String VERSION_BUILD = "1443";
    public static final String APP_CODE = "PM";
    public static final String APP_NAME = "Performance Monitor";
    public static final String APP_BASEDIR = "performance";
    public static final String COPYRIGHT = "Copyright 2012 Sample Vendor, Inc.  All Rights Reserved";
    /**
     * The schema version ends in 0 rather than the build number 1443, so it is kept apart from
     * FULL_VERSION.
     */
    public static final String DBSCHEMA_VERSION = "PM"+":"+"7.4.0.0";
    
    public static final String PKG_FILENAME = "performance.ocp";
}
