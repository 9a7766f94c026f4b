/*
 * Stand-in for the host platform: bean info of a host bean. Holds the attribute types that
 * initTypes registers and answers lengths and defaults for names no subclass knows.
 */
package com.obviro.runtime;

import java.beans.SimpleBeanInfo;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

public class OWBaseBeanInfo extends SimpleBeanInfo
{
    protected int keyType = 0;
    protected Map attribTypes = new HashMap();

    public OWBaseBeanInfo()
    {
    }

    public int getKeyType()
    {
        return keyType;
    }

    public Vector getKeyInfoVector()
    {
        return new Vector();
    }

    public void initTypes()
    {
    }

    /** The Java type name registered for the attribute, or null. */
    public String getAttribType(String pName)
    {
        if (attribTypes.isEmpty())
        {
            initTypes();
        }
        Object _avp = attribTypes.get(pName);
        return _avp == null ? null : String.valueOf(((OWBaseBeanAttributeValuePair) _avp).getValue());
    }

    /** The Java type name of the attribute; OWExtendedAttributeNotFoundException if it has none. */
    public String getPropertyType(String pName) throws OWExtendedAttributeNotFoundException
    {
        String _type = getAttribType(pName);
        if (_type == null)
        {
            throw new OWExtendedAttributeNotFoundException(pName);
        }
        return _type;
    }

    public int getOWMaxLength(String pName) throws OWExtendedAttributeNotFoundException
    {
        throw new OWExtendedAttributeNotFoundException(pName);
    }

    public int getOWMaxLengthNoExp(String pName)
    {
        return -1;
    }

    public String getOWDefault(String pName) throws OWExtendedAttributeNotFoundException
    {
        throw new OWExtendedAttributeNotFoundException(pName);
    }

    public String getOWDefaultNoExp(String pName)
    {
        return null;
    }

    public boolean isContained(String pName)
    {
        return false;
    }

    public boolean isSimple(String pName)
    {
        return false;
    }

    public String getElementType(String pName)
    {
        return "";
    }

    public Set getEncryptedAttribs()
    {
        return new HashSet();
    }
}
