/*
 * Stand-in for the host platform: a bean as exported by the migration: its class name, OID and
 * attributes.
 */
package com.obviro.migration;

import com.obviro.runtime.OWSet;

import java.io.Serializable;

public class OWGenericBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String className;
    private String oid;
    private OWSet<OWGenericAttribute> attributes = new OWSet<OWGenericAttribute>();

    public OWGenericBean(String pClassName, String pOID) {
        className = pClassName;
        oid = pOID;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String pClassName) {
        className = pClassName;
    }

    public String getOID() {
        return oid;
    }

    public void setOID(String pOID) {
        oid = pOID;
    }

    public OWSet<OWGenericAttribute> getAttributes() {
        return attributes;
    }
}
