/*
 * Stand-in for the host platform: a rule failed.
 */
package com.obviro.runtime;

import com.obviro.common.exception.OWException;

public class OWRuleException extends OWException
{
    public OWRuleException(String pMessage)
    {
        super(pMessage);
    }

    public OWRuleException(String pMessage, Throwable pCause)
    {
        super(pMessage, pCause);
    }

    public OWRuleException(Throwable pCause)
    {
        super(pCause);
    }
}
