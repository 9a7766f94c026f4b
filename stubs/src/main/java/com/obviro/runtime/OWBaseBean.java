/*
 * Stand-in for the host platform: base of the host's beans. Generated beans keep their values in
 * classAttribs (filled by initUserAttribs); plain JavaBeans (NP beans) are read and written
 * through their getters and setters.
 */
package com.obviro.runtime;

import com.obviro.common.data.IOWDataObject;
import com.obviro.common.data.OWDataXMLUtility;
import com.obviro.common.utility.OWAttributeValuePair;
import com.obviro.core.bom.IOWBOMInternalUseMarker;

import java.beans.PropertyDescriptor;
import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class OWBaseBean implements IOWBaseBean, IOWDataObject, Serializable, Cloneable
{
    protected OWAttributeMap classAttribs;
    private String[] contained = new String[0];

    public OWBaseBean()
    {
    }

    /** Creates the attribute map; subclasses add their attributes after calling this. */
    public void initUserAttribs()
    {
        classAttribs = new OWAttributeMap();
    }

    public void fetchIfNeedsData()
    {
        if (classAttribs == null)
        {
            initUserAttribs();
        }
    }

    public boolean isSecure()
    {
        return false;
    }

    public boolean isNewInstance()
    {
        return true;
    }

    public boolean hasOWVector()
    {
        return false;
    }

    public boolean hasOWHashtable()
    {
        return false;
    }

    public boolean hasSerialized()
    {
        return false;
    }

    public boolean isModified()
    {
        return classAttribs != null && classAttribs.isModified();
    }

    /** The value of the attribute, primitive wrappers given as java.lang types. */
    public Object readProperty(String pName)
    {
        if (classAttribs != null && classAttribs.containsKey(pName))
        {
            return unwrap(((OWAttributeValuePair) classAttribs.get(pName)).getNewValue());
        }
        Method _getter = accessor(pName, true);
        if (_getter == null)
        {
            return null;
        }
        try
        {
            return _getter.invoke(this);
        }
        catch (Exception _e)
        {
            throw new IllegalStateException("Cannot read " + pName, _e);
        }
    }

    public Object readOldProperty(String pName)
    {
        if (classAttribs != null && classAttribs.containsKey(pName))
        {
            return unwrap(((OWAttributeValuePair) classAttribs.get(pName)).getOldValue());
        }
        return readProperty(pName);
    }

    public Map readProperties(List pNames)
    {
        Map _values = new HashMap();
        for (Object _name : pNames)
        {
            _values.put(_name, readProperty((String) _name));
        }
        return _values;
    }

    /** Names of the attributes the bean holds. */
    public List<String> getAttribNames()
    {
        List<String> _names = new ArrayList<String>();
        if (classAttribs != null)
        {
            _names.addAll(classAttribs.keySet());
        }
        return _names;
    }

    /** Sets the named property through its setter; false when there is none. */
    public boolean storeProperty(OWAttributeValuePair pAvp) throws OWMutatorException
    {
        Method _setter = accessor(pAvp.getAttributeName(), false);
        if (_setter == null)
        {
            return false;
        }
        try
        {
            _setter.invoke(this, pAvp.getValue());
            return true;
        }
        catch (Exception _e)
        {
            throw new OWMutatorException("Cannot set " + pAvp.getAttributeName() + ": " + _e);
        }
    }

    public boolean storeProperty(OWAttributeValuePair pAvp, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
        throws OWMutatorException
    {
        return storeProperty(pAvp, pSetOldValue, pMarker, false);
    }

    public boolean storeProperty(OWAttributeValuePair pAvp, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker,
        boolean pResetObject) throws OWMutatorException
    {
        if (classAttribs != null && classAttribs.containsKey(pAvp.getAttributeName()))
        {
            classAttribs.replaceValue(pAvp.getAttributeName(), pAvp.getValue(), pSetOldValue);
            return true;
        }
        return storeProperty(pAvp);
    }

    public boolean storeProperty(String pName, Object pValue)
    {
        return storeProperty(new OWAttributeValuePair(pName, pValue));
    }

    /** Names the attributes whose values are contained in this bean. */
    public void setContained(String[] pNames)
    {
        contained = pNames == null ? new String[0] : pNames.clone();
    }

    public boolean isContained(String pName)
    {
        return java.util.Arrays.asList(contained).contains(pName);
    }

    /** The host's permission check of an access (pAccess: 1 read, 2 write); the stand-in has no users to refuse. */
    protected void securityCheck(int pAccess)
    {
    }

    /** The bean as XML (OWDataXMLUtility's form). */
    public String toXML()
    {
        return OWDataXMLUtility.toXML(this, false);
    }

    public void storeProperties(List pValue) throws OWMutatorException
    {
        Iterator _it = pValue.iterator();
        while (_it.hasNext())
        {
            storeProperty((OWAttributeValuePair) _it.next());
        }
    }

    public void storeProperties(List pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
        throws OWMutatorException
    {
        Iterator _it = pValue.iterator();
        while (_it.hasNext())
        {
            storeProperty((OWAttributeValuePair) _it.next(), pSetOldValue, pMarker);
        }
    }

    public void setProperties(Map pValues) throws OWMutatorException
    {
        for (Object _key : pValues.keySet())
        {
            storeProperty(new OWAttributeValuePair((String) _key, pValues.get(_key)));
        }
    }

    public Object clone()
    {
        OWBaseBean _copy;
        try
        {
            _copy = (OWBaseBean) super.clone();
        }
        catch (CloneNotSupportedException _e)
        {
            throw new IllegalStateException(_e);
        }
        if (classAttribs != null)
        {
            _copy.classAttribs = new OWAttributeMap();
            for (Map.Entry<String, Object> _e : classAttribs.entrySet())
            {
                OWAttributeValuePair _avp = (OWAttributeValuePair) _e.getValue();
                _copy.classAttribs.put(_e.getKey(), new OWBaseBeanAttributeValuePair(_avp.getAttributeName(),
                    _avp.getNewValue()));
            }
        }
        return _copy;
    }

    static Object unwrap(Object pValue)
    {
        if (pValue instanceof OWLong || pValue instanceof OWInteger || pValue instanceof OWDouble
            || pValue instanceof OWBoolean || pValue instanceof OWString)
        {
            try
            {
                return pValue.getClass().getMethod("getJavaWrapperType").invoke(pValue);
            }
            catch (Exception _e)
            {
                throw new IllegalStateException(_e);
            }
        }
        if (pValue instanceof OWObject)
        {
            return ((OWObject) pValue).getJavaWrapperType();
        }
        return pValue;
    }

    private Method accessor(String pName, boolean pRead)
    {
        try
        {
            for (PropertyDescriptor _pd : java.beans.Introspector.getBeanInfo(getClass()).getPropertyDescriptors())
            {
                if (_pd.getName().equalsIgnoreCase(pName))
                {
                    return pRead ? _pd.getReadMethod() : _pd.getWriteMethod();
                }
            }
        }
        catch (Exception _e)
        {
            // no such property
        }
        return null;
    }
}
