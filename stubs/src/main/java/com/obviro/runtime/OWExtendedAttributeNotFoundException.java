/*
 * Stand-in for the host platform: bean info holds no such attribute.
 */
package com.obviro.runtime;

import com.obviro.common.exception.OWException;

public class OWExtendedAttributeNotFoundException extends OWException
{
    public OWExtendedAttributeNotFoundException(String pMessage)
    {
        super(pMessage);
    }
}
