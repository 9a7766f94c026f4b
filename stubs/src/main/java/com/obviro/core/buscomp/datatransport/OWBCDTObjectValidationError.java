/*
 * Stand-in for the host platform: the validation errors of one business object: its own, its
 * attributes' and those of the objects it contains.
 */
package com.obviro.core.buscomp.datatransport;

import com.obviro.core.buscomp.interfaces.IOWBCDTAttributeValidationError;
import com.obviro.core.buscomp.interfaces.IOWBCDTObjectValidationError;
import com.obviro.core.buscomp.interfaces.IOWBCDTValidationError;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OWBCDTObjectValidationError implements IOWBCDTObjectValidationError, Serializable
{
    private final String oid;
    private final String entityName;
    private final List<IOWBCDTValidationError> errors = new ArrayList<IOWBCDTValidationError>();
    private final List<IOWBCDTAttributeValidationError> attributeErrors = new ArrayList<IOWBCDTAttributeValidationError>();

    public OWBCDTObjectValidationError(String pOID, String pEntityName, String pMessage)
    {
        oid = pOID;
        entityName = pEntityName;
        if (pMessage != null)
        {
            errors.add(new OWBCDTAttribute.ValidationError(pEntityName, pMessage, pMessage, ERROR_SEVERITY));
        }
    }

    public void addValidationError(String pCategory, int pNumber, int pSeverity, String[] pValues)
    {
        OWBCDTAttribute _object = new OWBCDTAttribute(entityName, null);
        _object.addValidationError(pCategory, pNumber, pSeverity, pValues);
        errors.add(_object.getValidationError());
    }

    public void addAttributeValidationError(IOWBCDTAttributeValidationError pError)
    {
        if (pError != null)
        {
            attributeErrors.add(pError);
        }
    }

    public void addObjectValidationError(IOWBCDTObjectValidationError pError)
    {
        if (pError != null)
        {
            errors.add(pError);
        }
    }

    public List<IOWBCDTAttributeValidationError> getAttributeValidationErrors()
    {
        return attributeErrors;
    }

    public String getOID()
    {
        return oid;
    }

    public boolean isErrorSeverity()
    {
        for (IOWBCDTValidationError _e : errors)
        {
            if (_e.isErrorSeverity())
            {
                return true;
            }
        }
        for (IOWBCDTAttributeValidationError _e : attributeErrors)
        {
            if (_e.isErrorSeverity())
            {
                return true;
            }
        }
        return false;
    }

    public String getMessage()
    {
        StringBuilder _b = new StringBuilder(String.valueOf(entityName));
        for (IOWBCDTValidationError _e : errors)
        {
            _b.append("; ").append(_e.getMessage());
        }
        for (IOWBCDTAttributeValidationError _e : attributeErrors)
        {
            _b.append("; ").append(_e.getMessage());
        }
        return _b.toString();
    }

    public String toXML()
    {
        StringBuilder _b = new StringBuilder("<objectError oid=\"" + oid + "\" entity=\"" + entityName + "\">");
        for (IOWBCDTValidationError _e : errors)
        {
            _b.append(_e.toXML());
        }
        for (IOWBCDTAttributeValidationError _e : attributeErrors)
        {
            _b.append(_e.toXML());
        }
        return _b.append("</objectError>").toString();
    }

    public String toString()
    {
        return getMessage();
    }
}
