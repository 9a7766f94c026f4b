/*
 * Stand-in for the host platform: a BOM call failed.
 */
package com.obviro.core.bom;

import com.obviro.common.exception.OWException;

public class OWBOMAPIException extends OWException
{
    public OWBOMAPIException(String pMessage)
    {
        super(pMessage);
    }

    public OWBOMAPIException(String pMessage, Throwable pCause)
    {
        super(pMessage, pCause);
    }
}
