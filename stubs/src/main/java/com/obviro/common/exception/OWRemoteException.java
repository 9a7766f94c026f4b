/*
 * Stand-in for the host platform: a call to another server failed (not an OWException).
 */
package com.obviro.common.exception;

public class OWRemoteException extends Exception
{
    public OWRemoteException(String pMessage)
    {
        super(pMessage);
    }

    public OWRemoteException(String pMessage, Throwable pCause)
    {
        super(pMessage, pCause);
    }
}
