/*
 * Stand-in for the host platform: a BOM request was malformed or could not be served.
 */
package com.obviro.core.bom;

public class OWBOMRequestException extends OWBOMAPIException
{
    public OWBOMRequestException(String pMessage)
    {
        super(pMessage);
    }

    public OWBOMRequestException(String pMessage, Throwable pCause)
    {
        super(pMessage, pCause);
    }
}
