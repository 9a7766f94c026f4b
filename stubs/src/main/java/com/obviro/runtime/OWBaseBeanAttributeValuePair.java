/*
 * Stand-in for the host platform: one entry of a bean's attribute map (or of a bean info's type
 * map: then the value is the attribute's Java type name).
 */
package com.obviro.runtime;

import com.obviro.common.utility.OWAttributeValuePair;

public class OWBaseBeanAttributeValuePair extends OWAttributeValuePair
{
    private boolean flag;

    public OWBaseBeanAttributeValuePair(String pName, Object pValue)
    {
        this(pName, pValue, true);
    }

    public OWBaseBeanAttributeValuePair(String pName, Object pValue, boolean pFlag)
    {
        super(pName, pValue, pValue);
        flag = pFlag;
    }

    public boolean getFlag()
    {
        return flag;
    }
}
