/*
 * Stand-in for the host platform's exception for a service asked before it is ready.
 */
package com.obviro.mbeans;

public class OWMBeanNotReadyException extends Exception {
    private static final long serialVersionUID = 1L;

    public OWMBeanNotReadyException(String pMessage) {
        super(pMessage);
    }
}
