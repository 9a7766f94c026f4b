package com.obviro.redcell.ddi.common;

/**
 * Stand-in for the host platform: no driver serves the requested service or method.
 */
public class DDINotImplementedException extends Exception {

    private static final long serialVersionUID = 1L;

    public DDINotImplementedException(String pMessage) {
        super(pMessage);
    }
}
