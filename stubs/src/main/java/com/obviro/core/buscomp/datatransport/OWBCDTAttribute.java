/*
 * Stand-in for the host platform: an attribute of a business object. Setting a changed value marks
 * it modified. validate() checks it (a mandatory attribute needs a value, a value must be one of the
 * valid values if there are any, and subclasses add their checks); the caller may add errors of
 * its own. Messages are the catalogue keys (OWMSGQuery).
 */
package com.obviro.core.buscomp.datatransport;

import com.obviro.core.buscomp.interfaces.IOWBCDTAttribute;
import com.obviro.core.buscomp.interfaces.IOWBCDTAttributeValidationError;
import com.obviro.core.buscomp.interfaces.IOWBCDTValidationError;
import com.obviro.core.buscomp.properties.OWBCDTAttrProp;
import com.obviro.core.ejb.buscomp.OWBCObject;
import com.obviro.core.message.OWMSGQuery;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class OWBCDTAttribute implements IOWBCDTAttribute, Serializable, Cloneable
{
    private final String name;
    private Object value;
    private int properties = 0;
    private String description;
    private String type;
    private List validValues = new ArrayList();
    private final List<ValidationError> errors = new ArrayList<ValidationError>();

    public OWBCDTAttribute(String pName, Object pValue)
    {
        name = pName;
        value = pValue;
    }

    public String getName()
    {
        return name;
    }

    public String getDescription()
    {
        return description;
    }

    public void setDescription(String pDescription)
    {
        description = pDescription;
    }

    public String getType()
    {
        return type;
    }

    public void setType(String pType)
    {
        type = pType;
    }

    public Object getValue()
    {
        return value;
    }

    /** The value as stored; pMarker identifies the caller. */
    public Object getDatabaseValue(OWBCObject.Marker pMarker)
    {
        return value;
    }

    /** A copy with the same value, properties and errors. */
    public Object clone()
    {
        try
        {
            return super.clone();
        }
        catch (CloneNotSupportedException _e)
        {
            throw new IllegalStateException(_e);
        }
    }

    public String getValueAsString()
    {
        return value == null ? null : String.valueOf(value);
    }

    public void setValue(Object pValue)
    {
        if (!Objects.equals(value, pValue))
        {
            setAttributeProperty(OWBCDTAttrProp.MODIFIED, true);
        }
        value = pValue;
    }

    public List getValidValues()
    {
        return validValues;
    }

    public void setValidValues(List pValues)
    {
        validValues = pValues == null ? new ArrayList() : pValues;
    }

    public boolean isAttributePropertySet(OWBCDTAttrProp pProperty)
    {
        return (properties & pProperty.getValue()) != 0;
    }

    public void setAttributeProperty(OWBCDTAttrProp pProperty, boolean pSet)
    {
        properties = pSet ? properties | pProperty.getValue() : properties & ~pProperty.getValue();
    }

    /** The properties set, as a mask of their values. */
    public int getAttributeProperties()
    {
        return properties;
    }

    public void validate()
    {
        errors.clear();
        if (isAttributePropertySet(OWBCDTAttrProp.NOT_APPLICABLE))
        {
            return;
        }
        if (isAttributePropertySet(OWBCDTAttrProp.MANDATORY) && (value == null || "".equals(value)))
        {
            addError("a value is required");
        }
        else if (value != null && !validValues.isEmpty() && !validValues.contains(value)
            && !isAttributePropertySet(OWBCDTAttrProp.BYPASS_VALIDVALUE_CHECK))
        {
            addError("not a valid value: " + value);
        }
        else if (value != null)
        {
            check(value);
        }
    }

    /** The subclass's check of a non-null value; it adds errors through addError. */
    protected void check(Object pValue)
    {
    }

    protected void addError(String pText)
    {
        errors.add(new ValidationError(name, pText, pText, IOWBCDTValidationError.ERROR_SEVERITY));
    }

    public void addValidationError(String pCategory, int pNumber, int pSeverity, String[] pValues)
    {
        errors.add(new ValidationError(name, OWMSGQuery.fetchMessage(pCategory, pNumber),
            OWMSGQuery.fetchMessageWithSubstitution(pCategory, pNumber, pValues), pSeverity));
    }

    /** The errors found (the worst first), or null when the value is valid. */
    public IOWBCDTAttributeValidationError getValidationError()
    {
        ValidationError _worst = null;
        for (ValidationError _e : errors)
        {
            if (_worst == null || _e.getSeverity() > _worst.getSeverity())
            {
                _worst = _e;
            }
        }
        return _worst;
    }

    public String toString()
    {
        return name + "=" + value;
    }

    /** One error of one attribute. */
    public static class ValidationError implements IOWBCDTAttributeValidationError, Serializable
    {
        private final String attributeName;
        private final String messageText;
        private final String extendedText;
        private final int severity;

        public ValidationError(String pAttributeName, String pMessageText, String pExtendedText, int pSeverity)
        {
            attributeName = pAttributeName;
            messageText = pMessageText;
            extendedText = pExtendedText;
            severity = pSeverity;
        }

        public String getAttributeName()
        {
            return attributeName;
        }

        public String getDisplayName()
        {
            return attributeName;
        }

        public String getMessageText()
        {
            return messageText;
        }

        public String getExtendedMessageText()
        {
            return extendedText;
        }

        public int getSeverity()
        {
            return severity;
        }

        public String getMessage()
        {
            return attributeName + ": " + extendedText;
        }

        public boolean isErrorSeverity()
        {
            return severity >= ERROR_SEVERITY;
        }

        public String toXML()
        {
            return "<attributeError name=\"" + attributeName + "\" severity=\"" + severity + "\">" + extendedText
                + "</attributeError>";
        }

        public String toString()
        {
            return getMessage();
        }
    }
}
