/*
 * Stand-in for the host platform: a value of the wrong type was given for an attribute.
 */
package com.obviro.runtime;

public class OWInvalidTypeException extends OWMutatorException
{
    public OWInvalidTypeException(Object pBean, String pGivenType, String pExpectedType)
    {
        super((pBean == null ? "" : pBean.getClass().getName() + ": ") + "type " + pGivenType + " given, "
            + pExpectedType + " expected");
    }
}
