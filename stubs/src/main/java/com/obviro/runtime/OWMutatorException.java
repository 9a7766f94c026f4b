/*
 * Stand-in for the host platform: a bean attribute could not be set (unchecked).
 */
package com.obviro.runtime;

public class OWMutatorException extends RuntimeException
{
    public OWMutatorException(String pMessage)
    {
        super(pMessage);
    }
}
