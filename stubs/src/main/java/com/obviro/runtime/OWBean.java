/*
 * Stand-in for the host platform: base of the generated persisted beans. Keeps the handle (OWOID),
 * the key, the new-instance and needs-data flags, the flags the JDBC helpers set while binding,
 * and the common attributes (created, modified, user) that every bean table carries.
 */
package com.obviro.runtime;

import com.obviro.common.utility.OWAttributeValuePair;
import com.obviro.common.utility.OWOID;
import com.obviro.core.bom.IOWBOMInternalUseMarker;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public abstract class OWBean extends OWBaseBean implements IOWBean
{
    protected static String baseJDBCTableName = null;
    protected String OW_KEY = null;

    private OWOID handle;
    private boolean newInstance = true;
    private boolean needsData = false;
    private boolean binary = false;
    private boolean owVectorEntry = false;
    private boolean owHashtableEntry = false;
    private Date createdDate;
    private Date modifiedDate;
    private String userID;

    public OWBean()
    {
        this(false);
    }

    public OWBean(boolean pIsObjectNotification)
    {
        super();
        initUserAttribs();
    }

    /** Gives the bean a new OID (a bean has none until this or its first save). */
    public void assignOID()
    {
        handle = OWOID.create(getClass().getName());
    }

    /** The bean's name: its class name. */
    public String get_OW_Name()
    {
        return getClass().getName();
    }

    public OWBaseBeanInfo getBeanInfo()
    {
        return getBaseBeanInfo();
    }

    /** The Java type name of the attribute (from the bean info), or null. */
    public String readPropertyType(String pName)
    {
        return getBaseBeanInfo().getAttribType(pName);
    }


    public abstract OWBaseBeanInfo getBaseBeanInfo();

    public String getJDBCTableName()
    {
        return baseJDBCTableName;
    }

    public ArrayList getJDBCTableNames()
    {
        return new ArrayList();
    }

    public boolean isPersisted()
    {
        return true;
    }

    public boolean hasOWPersistentObjects()
    {
        return false;
    }

    public Object getPublishCreate()
    {
        return null;
    }

    public Object getPublishDelete()
    {
        return null;
    }

    public Object getPublishModify()
    {
        return null;
    }

    // ---- identity
    public OWOID getHandle()
    {
        return handle;
    }

    public OWOID getHandle(boolean pNoFetch)
    {
        return handle;
    }

    public void setHandle(IOWBOMInternalUseMarker pMarker, OWOID pHandle)
    {
        handle = pHandle;
    }

    public void setHandle(IOWBOMInternalUseMarker pMarker, String pOID)
    {
        handle = pOID == null ? null : new OWOID(pOID);
    }

    /** The key; a bean without key attributes is keyed by its handle (its OID). */
    public String getKEY()
    {
        return (OW_KEY == null && !isKeyed() && handle != null) ? handle.toString() : OW_KEY;
    }

    public void setKEY(String pValue)
    {
        OW_KEY = pValue;
    }

    public void updateKEY()
    {
    }

    /** 0: no key attributes; the generated beans answer their own key type. */
    public int getKeyType()
    {
        return 0;
    }

    public boolean isKeyed()
    {
        return getKeyType() != 0;
    }

    // ---- state flags
    public boolean isNewInstance()
    {
        return newInstance;
    }

    public void setNewInstance(IOWBOMInternalUseMarker pMarker, boolean pValue)
    {
        newInstance = pValue;
        if (!pValue && classAttribs != null)
        {
            classAttribs.resetOldValues();
        }
    }

    public boolean isNeedsData()
    {
        return needsData;
    }

    public void setNeedsData(IOWBOMInternalUseMarker pMarker, boolean pValue)
    {
        needsData = pValue;
    }

    public boolean hasBinary()
    {
        return binary;
    }

    public void setBinary(boolean pValue, IOWBOMInternalUseMarker pMarker)
    {
        binary = pValue;
    }

    public boolean hasOWVectorEntry()
    {
        return owVectorEntry;
    }

    public void setOWVectorEntry(boolean pValue, IOWBOMInternalUseMarker pMarker)
    {
        owVectorEntry = pValue;
    }

    public boolean hasOWHashtableEntry()
    {
        return owHashtableEntry;
    }

    public void setOWHashtableEntry(boolean pValue, IOWBOMInternalUseMarker pMarker)
    {
        owHashtableEntry = pValue;
    }

    /** The attribute's value; "updated_datetime" gives the common last-update date. */
    public Object readProperty(String pName)
    {
        if ("updated_datetime".equals(pName))
        {
            return modifiedDate;
        }
        return super.readProperty(pName);
    }

    // ---- common attributes
    public Date getCommonCreatedDate()
    {
        return createdDate;
    }

    public Date getCommonModifiedDate()
    {
        return modifiedDate;
    }

    public String getCommonUserID()
    {
        return userID;
    }

    public void setCommonAttributes(Date pCreated, Date pModified, String pUserID, IOWBOMInternalUseMarker pMarker)
    {
        createdDate = pCreated;
        modifiedDate = pModified;
        userID = pUserID;
    }

    // ---- byte-level access, used for attributes the helpers keep outside their table
    public boolean storePropertyAsBytes(String pName, byte[] pValue, boolean pSetOldValue,
        IOWBOMInternalUseMarker pMarker) throws OWMutatorException
    {
        try
        {
            Object _value = pValue == null ? null
                : new ObjectInputStream(new ByteArrayInputStream(pValue)).readObject();
            classAttribs.replaceValue(pName, _value, pSetOldValue);
            return true;
        }
        catch (OWMutatorException _e)
        {
            throw _e;
        }
        catch (Exception _e)
        {
            throw new OWMutatorException("Cannot restore " + pName + ": " + _e);
        }
    }

    public byte[] readPropertyAsBytes(String pName, IOWBOMInternalUseMarker pMarker)
    {
        Object _avp = classAttribs.get(pName);
        if (_avp == null || ((OWAttributeValuePair) _avp).getNewValue() == null)
        {
            return null;
        }
        try
        {
            ByteArrayOutputStream _out = new ByteArrayOutputStream();
            ObjectOutputStream _oos = new ObjectOutputStream(_out);
            _oos.writeObject(((OWAttributeValuePair) _avp).getNewValue());
            _oos.close();
            return _out.toByteArray();
        }
        catch (Exception _e)
        {
            throw new IllegalStateException("Cannot serialize " + pName, _e);
        }
    }

    public void storePropertiesWithOldValues(List pAttributeValuePairs, IOWBOMInternalUseMarker pMarker)
        throws OWMutatorException
    {
        for (Object _o : pAttributeValuePairs)
        {
            OWAttributeValuePair _avp = (OWAttributeValuePair) _o;
            classAttribs.replaceValues(_avp.getAttributeName(), _avp.getNewValue(), _avp.getOldValue(), false, pMarker);
        }
    }

    /** The attribute's value as held (OW wrappers, OWSet, OWVector, OWObject included). */
    public Object readRawValue(String pName)
    {
        Object _avp = classAttribs.get(pName);
        return _avp == null ? null : ((OWAttributeValuePair) _avp).getNewValue();
    }

    /** Sets a value read back from the store as the attribute's saved value. */
    public void storeRawValue(String pName, Object pValue, IOWBOMInternalUseMarker pMarker) throws OWMutatorException
    {
        classAttribs.replaceValue(pName, pValue, true);
    }

    public String toString()
    {
        return getClass().getName() + "[" + (handle == null ? null : handle.getOID()) + "]";
    }
}
