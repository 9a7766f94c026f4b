package com.obviro.redcell.rci.inventory.base;

import com.obviro.common.exception.OWException;

/**
 * Stand-in for the host platform: a failure of an inventory call.
 */
public class InvException extends OWException {

    public InvException(String pMessage) {
        super(pMessage);
    }

    public InvException(String pMessage, Throwable pCause) {
        super(pMessage, pCause);
    }
}
