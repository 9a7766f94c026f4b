/*
 * Stand-in for the host platform: a bean's attributes by name. Each entry keeps the new value and
 * the old (last saved) value; primitive values are kept in their OW wrappers (OWLong, ...).
 */
package com.obviro.runtime;

import com.obviro.common.utility.OWAttributeValuePair;
import com.obviro.core.bom.IOWBOMInternalUseMarker;

import java.util.LinkedHashMap;

public class OWAttributeMap extends LinkedHashMap<String, Object>
{
    private boolean modified = false;

    public boolean isModified()
    {
        return modified;
    }

    public void setModified(boolean pModified)
    {
        modified = pModified;
    }

    public void replaceValue(String pName, long pValue, boolean pSetOldValue) throws OWMutatorException
    {
        replaceValue(pName, (Object) new OWLong(pValue), pSetOldValue);
    }

    public void replaceValue(String pName, long pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
        throws OWMutatorException
    {
        replaceValue(pName, (Object) new OWLong(pValue), pSetOldValue);
    }

    public void replaceValue(String pName, int pValue, boolean pSetOldValue) throws OWMutatorException
    {
        replaceValue(pName, (Object) new OWInteger(pValue), pSetOldValue);
    }

    public void replaceValue(String pName, int pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
        throws OWMutatorException
    {
        replaceValue(pName, (Object) new OWInteger(pValue), pSetOldValue);
    }

    public void replaceValue(String pName, double pValue, boolean pSetOldValue) throws OWMutatorException
    {
        replaceValue(pName, (Object) new OWDouble(pValue), pSetOldValue);
    }

    public void replaceValue(String pName, double pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
        throws OWMutatorException
    {
        replaceValue(pName, (Object) new OWDouble(pValue), pSetOldValue);
    }

    public void replaceValue(String pName, boolean pValue, boolean pSetOldValue) throws OWMutatorException
    {
        replaceValue(pName, (Object) new OWBoolean(pValue), pSetOldValue);
    }

    public void replaceValue(String pName, boolean pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
        throws OWMutatorException
    {
        replaceValue(pName, (Object) new OWBoolean(pValue), pSetOldValue);
    }

    public void replaceValue(String pName, Object pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
        throws OWMutatorException
    {
        replaceValue(pName, pValue, pSetOldValue);
    }

    /** pWrapped false: a plain value for an OWObject attribute is wrapped into a new OWObject. */
    public void replaceValue(String pName, Object pValue, boolean pWrapped, boolean pSetOldValue)
        throws OWMutatorException
    {
        replaceValue(pName, pValue, pSetOldValue);
    }

    public void replaceValue(String pName, Object pValue, boolean pWrapped, boolean pSetOldValue,
        IOWBOMInternalUseMarker pMarker) throws OWMutatorException
    {
        replaceValue(pName, pValue, pSetOldValue);
    }

    public void replaceValue(String pName, Object pValue, boolean pWrapped, boolean pSetOldValue,
        IOWBOMInternalUseMarker pMarker, boolean pResetObject) throws OWMutatorException
    {
        replaceValue(pName, pValue, pSetOldValue);
    }

    /**
     * Sets the new value; with pSetOldValue the old value too (the value is then the saved one).
     * A plain value given for an attribute held in an OWObject is wrapped into one.
     */
    public void replaceValue(String pName, Object pValue, boolean pSetOldValue) throws OWMutatorException
    {
        OWAttributeValuePair _avp = entry(pName);
        Object _value = wrap(pValue);
        if (_avp.getNewValue() instanceof OWObject && _value != null && !(_value instanceof OWObject))
        {
            // the OWObject holds the plain value (a Number stays a Number), as its getters read it
            _value = new OWObject(((OWObject) _avp.getNewValue()).getClassName(), pValue, false, -1L);
        }
        if (_value == null ? _avp.getNewValue() != null : !_value.equals(_avp.getNewValue()))
        {
            modified = true;
        }
        _avp.setNewValue(_value);
        if (pSetOldValue)
        {
            _avp.setOldValue(_value);
        }
    }

    public boolean replaceValues(String pName, Object pNewValue, Object pOldValue, boolean pWrapped,
        IOWBOMInternalUseMarker pMarker) throws OWMutatorException
    {
        OWAttributeValuePair _avp = entry(pName);
        _avp.setNewValue(wrap(pNewValue));
        _avp.setOldValue(wrap(pOldValue));
        return true;
    }

    /** After a save or load: every old value becomes the current value. */
    public void resetOldValues()
    {
        for (Object _entry : values())
        {
            if (_entry instanceof OWAttributeValuePair)
            {
                ((OWAttributeValuePair) _entry).setOldValue(((OWAttributeValuePair) _entry).getNewValue());
            }
        }
        modified = false;
    }

    /** Boxed primitives are kept in their OW wrappers, as the generated getters read them. */
    static Object wrap(Object pValue)
    {
        if (pValue instanceof Long)
        {
            return new OWLong(((Long) pValue).longValue());
        }
        if (pValue instanceof Integer)
        {
            return new OWInteger(((Integer) pValue).intValue());
        }
        if (pValue instanceof Double)
        {
            return new OWDouble(((Double) pValue).doubleValue());
        }
        if (pValue instanceof Boolean)
        {
            return new OWBoolean(((Boolean) pValue).booleanValue());
        }
        return pValue;
    }

    private OWAttributeValuePair entry(String pName)
    {
        Object _avp = get(pName);
        if (_avp == null)
        {
            _avp = new OWBaseBeanAttributeValuePair(pName, null);
            put(pName, _avp);
        }
        return (OWAttributeValuePair) _avp;
    }
}
