/*
 * Stand-in for the host platform: thrown when OWDate cannot parse its text.
 */
package com.obviro.common.utility;

public class OWDateFormatterException extends Exception
{
    public OWDateFormatterException(String pMessage)
    {
        super(pMessage);
    }
}
