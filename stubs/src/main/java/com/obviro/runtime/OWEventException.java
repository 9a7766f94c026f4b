/*
 * Stand-in for the host platform: an event could not be built or published (a message
 * catalogue number and severity name the reason).
 */
package com.obviro.runtime;

import com.obviro.common.exception.OWException;

public class OWEventException extends OWException
{
    public OWEventException(String pMessage)
    {
        super(pMessage);
    }

    public OWEventException(Object pSource, int pMessageID, int pSeverity)
    {
        super((pSource == null ? "" : pSource.getClass().getName() + ": ") + "event error " + pMessageID);
    }
}
