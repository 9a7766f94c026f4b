package com.obviro.redcell.ddi.service;

import com.obviro.runtime.OWSet;

import java.io.Serializable;

/**
 * Stand-in for the host platform: asks drivers for their components, all of them or only those
 * whose IDs are listed.
 */
public class DDServiceEnumFactoryParams implements Serializable {

    private static final long serialVersionUID = 1L;

    private boolean filterOnIdentifiers;
    private OWSet identifiers;

    public boolean getFilterOnIdentifiers() {
        return filterOnIdentifiers;
    }

    public void setFilterOnIdentifiers(boolean pValue) {
        filterOnIdentifiers = pValue;
    }

    public OWSet getIdentifiers() {
        return identifiers;
    }

    public void setIdentifiers(OWSet pValue) {
        identifiers = pValue;
    }
}
