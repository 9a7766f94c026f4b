/*
 * Stand-in for the host platform: raised when an OCI adaptor cannot be created or a method of it
 * cannot be called.
 */
package com.obviro.component.oci.client;

public class OCIException extends Exception {

    private static final long serialVersionUID = 1L;

    public OCIException(String pMessage) {
        super(pMessage);
    }

    public OCIException(String pMessage, Throwable pCause) {
        super(pMessage, pCause);
    }
}
