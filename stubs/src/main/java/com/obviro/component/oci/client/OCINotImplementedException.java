/*
 * Stand-in for the host platform: raised when no definition serves the kind of adaptor or the
 * method asked for.
 */
package com.obviro.component.oci.client;

public class OCINotImplementedException extends OCIException {

    private static final long serialVersionUID = 1L;

    public OCINotImplementedException(String pMessage) {
        super(pMessage);
    }
}
