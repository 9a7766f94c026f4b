/*
 * Stand-in for the host platform: an attribute whose stored value is a code, shown by its text
 * (valid value map: code to text). The value may be given as code or text.
 */
package com.obviro.core.buscomp.datatransport;

import com.obviro.core.buscomp.properties.OWBCDTAttrProp;
import com.obviro.core.ejb.buscomp.OWBCObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class OWBCDTMappedCodedValueAttr extends OWBCDTAttribute
{
    private final Map validValueMap;

    public OWBCDTMappedCodedValueAttr(String pName, Object pValue, Map pValidValueMap)
    {
        super(pName, pValue);
        validValueMap = pValidValueMap == null ? new LinkedHashMap() : pValidValueMap;
    }

    public Map getValidValueMap()
    {
        return validValueMap;
    }

    /**
     * The code of the value (the value itself when it is a code or unknown). A text of the message
     * stand-in for a code ("category:code", OWMSGQuery) that the map does not hold gives its code.
     */
    public Object getDatabaseValue(OWBCObject.Marker pMarker)
    {
        Object _value = getValue();
        if (_value == null || validValueMap.containsKey(_value))
        {
            return _value;
        }
        for (Object _entry : validValueMap.entrySet())
        {
            if (_value.equals(((Map.Entry) _entry).getValue()))
            {
                return ((Map.Entry) _entry).getKey();
            }
        }
        if (_value instanceof String && ((String) _value).matches(".*:\\d+"))
        {
            return Integer.valueOf(((String) _value).substring(((String) _value).lastIndexOf(':') + 1));
        }
        return _value;
    }

    protected void check(Object pValue)
    {
        if (!validValueMap.isEmpty() && !isAttributePropertySet(OWBCDTAttrProp.BYPASS_VALIDVALUE_CHECK)
            && !validValueMap.containsKey(pValue) && !validValueMap.containsValue(pValue))
        {
            addError("not a valid value: " + pValue);
        }
    }
}
