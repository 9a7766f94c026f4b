/*
 * Stand-in for the host platform: a text attribute is longer than its maximum length.
 */
package com.obviro.runtime;

public class OWMaxLengthViolationException extends OWMutatorException
{
    public OWMaxLengthViolationException(Object pBean, int pMaxLength, int pLength)
    {
        super((pBean == null ? "" : pBean.getClass().getName() + ": ") + "length " + pLength + " exceeds "
            + pMaxLength);
    }
}
