/*
 * Stand-in for the host platform: a bean could not be saved.
 */
package com.obviro.core.bom;

public class OWBOMUpdateObjectException extends OWBOMAPIException
{
    public OWBOMUpdateObjectException(String pMessage)
    {
        super(pMessage);
    }

    public OWBOMUpdateObjectException(String pMessage, Throwable pCause)
    {
        super(pMessage, pCause);
    }
}
