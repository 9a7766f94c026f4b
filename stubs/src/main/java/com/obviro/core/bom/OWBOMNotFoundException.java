/*
 * Stand-in for the host platform: a BOM query found nothing.
 */
package com.obviro.core.bom;

public class OWBOMNotFoundException extends OWBOMAPIException
{
    public OWBOMNotFoundException(String pMessage)
    {
        super(pMessage);
    }

    public OWBOMNotFoundException(String pMessage, Throwable pCause)
    {
        super(pMessage, pCause);
    }
}
