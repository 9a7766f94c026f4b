/*
 * Stand-in for the host platform: a text attribute with a minimum and maximum length.
 */
package com.obviro.core.buscomp.datatransport;

public class OWBCDTStringAttr extends OWBCDTAttribute
{
    private int minLength = 0;
    private int maxLength = -1;

    public OWBCDTStringAttr(String pName, Object pValue)
    {
        super(pName, pValue);
    }

    public void setMinLength(int pMinLength)
    {
        minLength = pMinLength;
    }

    /** -1: no maximum. */
    public void setMaxLength(int pMaxLength)
    {
        maxLength = pMaxLength;
    }

    protected void check(Object pValue)
    {
        int _length = String.valueOf(pValue).length();
        if (_length < minLength)
        {
            addError("shorter than " + minLength);
        }
        if (maxLength >= 0 && _length > maxLength)
        {
            addError("longer than " + maxLength);
        }
    }
}
