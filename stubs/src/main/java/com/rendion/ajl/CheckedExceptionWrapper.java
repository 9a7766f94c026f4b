/*
 * Stand-in for the rendion ajl library (not served by any registry): an unchecked wrapper of the
 * checked exceptions (SQLException, ...) that DB calls meet.
 */
package com.rendion.ajl;

public class CheckedExceptionWrapper extends RuntimeException
{
    public CheckedExceptionWrapper(Throwable pCause)
    {
        super(pCause);
    }

    public CheckedExceptionWrapper(String pMessage, Throwable pCause)
    {
        super(pMessage, pCause);
    }
}
