/*
 * Stand-in for the host platform: base of the host's checked exceptions.
 */
package com.obviro.common.exception;

public class OWException extends Exception
{
    public OWException()
    {
        super();
    }

    public OWException(String pMessage)
    {
        super(pMessage);
    }

    public OWException(String pMessage, Throwable pCause)
    {
        super(pMessage, pCause);
    }

    public OWException(Throwable pCause)
    {
        super(pCause);
    }
}
