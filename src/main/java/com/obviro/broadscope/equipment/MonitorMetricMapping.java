package com.obviro.broadscope.equipment;

import com.obviro.common.utility.OWAttributeValuePair;
import com.obviro.common.utility.OWUtility;
import com.obviro.core.bom.IOWBOMInternalUseMarker;
import com.obviro.core.build.MetaInfo;
import com.obviro.runtime.IOWBean;
import com.obviro.runtime.OWBaseBeanAttributeValuePair;
import com.obviro.runtime.OWBaseBeanInfo;
import com.obviro.runtime.OWBean;
import com.obviro.runtime.OWMaxLengthViolationException;
import com.obviro.runtime.OWMutatorException;
import com.obviro.runtime.OWString;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Persists to the PMBasicMetricMapping table and holds four string attributes, each with a fixed
 * maximum length that must stay in step with MonitorMetricMappingInfo.
 */
@MetaInfo(artifactId = "performance", groupId = "com.obviro", version = "7.2.x-SNAPSHOT")
public class MonitorMetricMapping extends OWBean implements IOWBean, Serializable
{
    /**
     * The JDBC table name for the class.
     */
    public static final String JDBCTableName = "PMBasicMetricMapping";

    /**
     * The attributes names on the MonitorMetricMapping
     */
    public static final String OW_INVATTRNAME_NM = "InvAttrName";
    /**
     * These names are the keys into classAttribs and must match the constants in
     * MonitorMetricMappingInfo exactly, or lookups there fall through to the superclass.
     */
    public static final String OW_MONITORATTRNAME_NM = "MonitorAttrName";
    public static final String OW_MONITOROID_NM = "MonitorOID";
    public static final String OW_SUBSCRIPTIONOID_NM = "SubscriptionOID";

    /**
     * Static, so every instance shares one cached Info object once getBaseBeanInfo has filled it.
     */
    private static OWBaseBeanInfo beaninfo = null;

    /**
     * A standard constructor
     */
    public MonitorMetricMapping()
    {
        this(false);
    }

    /**
     * The constructor that is called from the codegen.
     *
     * @param pIsObjectNotification Notifies for every change made to this OWBean.
     */
    public MonitorMetricMapping(boolean pIsObjectNotification)
    {
        // Only fills the table name when nothing set it already, so a value set during the super
        // constructor is kept.
        super(pIsObjectNotification);

        if (baseJDBCTableName == null)
            baseJDBCTableName = JDBCTableName;
    }

    /**
     * Returns false meaning that this class is not Access Control List (ACL) secured.
     *
     * @return false
     */
    public boolean isSecure()
    {
        return false;
    }

    /**
     * Initializes the attributes of the object
     */
    @Override
    public void initUserAttribs()
    {
        super.initUserAttribs();

        // Each attribute starts with a null value; getters therefore return null until a value is
        // stored.
        classAttribs.put(OW_INVATTRNAME_NM, new OWBaseBeanAttributeValuePair(OW_INVATTRNAME_NM, null, false));
        classAttribs.put(OW_MONITORATTRNAME_NM, new OWBaseBeanAttributeValuePair(OW_MONITORATTRNAME_NM, null, false));
        classAttribs.put(OW_MONITOROID_NM, new OWBaseBeanAttributeValuePair(OW_MONITOROID_NM, null, false));
        classAttribs.put(OW_SUBSCRIPTIONOID_NM, new OWBaseBeanAttributeValuePair(OW_SUBSCRIPTIONOID_NM, null, false));
    }

    /**
     * Returns the JDBC Table name for MonitorMetricMapping.
     *
     * @return String
     */
    public String getJDBCTableName()
    {
        return JDBCTableName;
    }

    /**
     * This method returns the JDBC table names (that is the super classes and <b>this</b> class).
     *
     * @return ArrayList Of all JDBC table names.
     */
    @Override
    public ArrayList getJDBCTableNames()
    {
        ArrayList _superList = super.getJDBCTableNames();

        // A null list from the superclass is treated as empty, so the result always contains at
        // least this table.
        if (_superList == null)
            _superList = new ArrayList();

        // Order is superclass tables first, then this table last.
        _superList.add(JDBCTableName);
        return _superList;
    }

    @Override
    public boolean hasOWVector()
    {
        return super.hasOWVector();
    }

    @Override
    public boolean hasOWHashtable()
    {
        return super.hasOWHashtable();
    }

    @Override
    public boolean hasOWPersistentObjects()
    {
        return super.hasOWPersistentObjects();
    }

    @Override
    public boolean hasSerialized()
    {
        return super.hasSerialized();
    }

    // ***************** BELOW ARE GETTERS *****************

    /**
     * Returns the property 'InvAttrName': Inventory attribute Name.
     *
     * @return String
     */
    public String getInvAttrName()
    {
        // Runs before every read and write of an attribute in this class, so accessors always go
        // through it before touching classAttribs.
        fetchIfNeedsData();
        return (String) (((OWAttributeValuePair) classAttribs.get(OW_INVATTRNAME_NM)).getNewValue());
    }

    /**
     * Returns the property 'MonitorAttrName': Monitor Attribute Name
     *
     * @return String
     */
    public String getMonitorAttrName()
    {
        fetchIfNeedsData();
        return (String) (((OWAttributeValuePair) classAttribs.get(OW_MONITORATTRNAME_NM)).getNewValue());
    }

    /**
     * Returns the property 'MonitorOID': Monitor OID
     *
     * @return String
     */
    public String getMonitorOID()
    {
        fetchIfNeedsData();
        return (String) (((OWAttributeValuePair) classAttribs.get(OW_MONITOROID_NM)).getNewValue());
    }

    /**
     * Returns the property 'SubscriptionOID': Subscription OID
     *
     * @return String
     */
    public String getSubscriptionOID()
    {
        fetchIfNeedsData();
        return (String) (((OWAttributeValuePair) classAttribs.get(OW_SUBSCRIPTIONOID_NM)).getNewValue());
    }

    // ***************** BELOW ARE SETTERS *****************

    /**
     * Sets the property 'InvAttrName': Inventory attribute Name.
     */
    public void setInvAttrName(String pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker) throws OWMutatorException
    {
        // This overload skips the length check, so values longer than the limits are stored as
        // given.
        fetchIfNeedsData();
        classAttribs.replaceValue(OW_INVATTRNAME_NM, pValue, pSetOldValue, pMarker);
    }

    /**
     * Sets the property 'InvAttrName': Inventory attribute Name.
     */
    public void setInvAttrName(String pValue) throws OWMutatorException
    {
        // Validation runs before the write, so a value that is too long leaves the stored value
        // unchanged.
        fetchIfNeedsData();
        // Check maximum length
        validateInvAttrName(pValue);
        classAttribs.replaceValue(OW_INVATTRNAME_NM, pValue, isNewInstance());
    }

    /**
     * Sets the property 'MonitorAttrName': Monitor Attribute Name
     */
    public void setMonitorAttrName(String pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker) throws OWMutatorException
    {
        fetchIfNeedsData();
        classAttribs.replaceValue(OW_MONITORATTRNAME_NM, pValue, pSetOldValue, pMarker);
    }

    /**
     * Sets the property 'MonitorAttrName': Monitor Attribute Name
     */
    public void setMonitorAttrName(String pValue) throws OWMutatorException
    {
        fetchIfNeedsData();
        // Check maximum length
        validateMonitorAttrName(pValue);
        classAttribs.replaceValue(OW_MONITORATTRNAME_NM, pValue, isNewInstance());
    }

    /**
     * Sets the property 'MonitorOID': Monitor OID
     */
    public void setMonitorOID(String pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker) throws OWMutatorException
    {
        fetchIfNeedsData();
        classAttribs.replaceValue(OW_MONITOROID_NM, pValue, pSetOldValue, pMarker);
    }

    /**
     * Sets the property 'MonitorOID': Monitor OID
     */
    public void setMonitorOID(String pValue) throws OWMutatorException
    {
        fetchIfNeedsData();
        // Check maximum length
        validateMonitorOID(pValue);
        classAttribs.replaceValue(OW_MONITOROID_NM, pValue, isNewInstance());
    }

    /**
     * Sets the property 'SubscriptionOID': Subscription OID
     */
    public void setSubscriptionOID(String pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker) throws OWMutatorException
    {
        fetchIfNeedsData();
        classAttribs.replaceValue(OW_SUBSCRIPTIONOID_NM, pValue, pSetOldValue, pMarker);
    }

    /**
     * Sets the property 'SubscriptionOID': Subscription OID
     */
    public void setSubscriptionOID(String pValue) throws OWMutatorException
    {
        fetchIfNeedsData();
        // Check maximum length
        validateSubscriptionOID(pValue);
        classAttribs.replaceValue(OW_SUBSCRIPTIONOID_NM, pValue, isNewInstance());
    }

    /**
     * Sets the object KEY to a unique value.
     */
    public void updateKEY()
    {
        // The key comes from the handle's string form, so it changes only when the handle does.
        OW_KEY = getHandle().toString();
    }

    /**
     * Gets the type of this object KEY.
     * 
     * @return an integer similar to Types.* from the java.sql.Types package
     */
    public int getKeyType()
    {
        return 0;
    }

    // ***************** BELOW ARE VALIDATION FOR SETTERS *****************

    /**
     * Validate property 'InvAttrName'.
     */
    public void validateInvAttrName(String pValue) throws OWMutatorException
    {
        // Null is accepted and the limit is inclusive: 128 characters pass, 129 throw with limit
        // 128 and actual length 129.
        if (pValue != null && pValue.length() > 128)
        {
            throw new OWMaxLengthViolationException(this, 128, pValue.length());
        }
    }

    /**
     * Validate property 'MonitorAttrName'.
     */
    public void validateMonitorAttrName(String pValue) throws OWMutatorException
    {
        // This attribute alone allows 200 characters; 201 throws.
        if (pValue != null && pValue.length() > 200)
        {
            throw new OWMaxLengthViolationException(this, 200, pValue.length());
        }
    }

    /**
     * Validate property 'MonitorOID'.
     */
    public void validateMonitorOID(String pValue) throws OWMutatorException
    {
        if (pValue != null && pValue.length() > 128)
        {
            throw new OWMaxLengthViolationException(this, 128, pValue.length());
        }
    }

    /**
     * Validate property 'SubscriptionOID'.
     */
    public void validateSubscriptionOID(String pValue) throws OWMutatorException
    {
        if (pValue != null && pValue.length() > 128)
        {
            throw new OWMaxLengthViolationException(this, 128, pValue.length());
        }
    }

    // ***************** BELOW ARE GETTERS FOR PUB-SUB OPERATION *************//

    /**
     * Returns the publish create object.
     */
    public Object getPublishCreate()
    {
        // No publish object is produced for creates, deletes or modifies.
        return null;
    }

    /**
     * Returns the publish delete object.
     */
    public Object getPublishDelete()
    {
        return null;
    }

    /**
     * Returns the publish modify object.
     */
    public Object getPublishModify()
    {
        return null;
    }

    /**
     * Parses the value and finds corresponding property and then sets the value.
     * 
     * @param pAvp
     * @return boolean
     * @throws OWMutatorException
     */
    @Override
    public boolean storeProperty(OWAttributeValuePair pAvp) throws OWMutatorException
    {
        // Names are compared case-sensitively; an OWString is unwrapped to its Java string, and
        // any other non-String value fails the cast with a ClassCastException.
        if (pAvp.getAttributeName().equals(OW_INVATTRNAME_NM))
        {
            if (pAvp.getValue() instanceof OWString)
                setInvAttrName((String) ((OWString) pAvp.getValue()).getJavaWrapperType());
            else
                setInvAttrName((String) (pAvp.getValue()));
            return true;
        }
        if (pAvp.getAttributeName().equals(OW_MONITORATTRNAME_NM))
        {
            if (pAvp.getValue() instanceof OWString)
                setMonitorAttrName((String) ((OWString) pAvp.getValue()).getJavaWrapperType());
            else
                setMonitorAttrName((String) (pAvp.getValue()));
            return true;
        }
        if (pAvp.getAttributeName().equals(OW_MONITOROID_NM))
        {
            if (pAvp.getValue() instanceof OWString)
                setMonitorOID((String) ((OWString) pAvp.getValue()).getJavaWrapperType());
            else
                setMonitorOID((String) (pAvp.getValue()));
            return true;
        }
        if (pAvp.getAttributeName().equals(OW_SUBSCRIPTIONOID_NM))
        {
            if (pAvp.getValue() instanceof OWString)
                setSubscriptionOID((String) ((OWString) pAvp.getValue()).getJavaWrapperType());
            else
                setSubscriptionOID((String) (pAvp.getValue()));
            return true;
        }

        // Names not owned by this class go to the superclass, whose result is returned as is.
        return super.storeProperty(pAvp);
    }

    public boolean storeProperty(OWAttributeValuePair pAvp, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker) throws OWMutatorException
    {
        return storeProperty(pAvp, pSetOldValue, pMarker, false);
    }

    @Override
    public boolean storeProperty(OWAttributeValuePair pAvp, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker, boolean pResetObject) throws OWMutatorException
    {
        {
            // Initializes attributes lazily, since this path may run before initUserAttribs has
            // been called.
            if (classAttribs == null)
                initUserAttribs();

            if (pAvp.getAttributeName().equals(OW_INVATTRNAME_NM))
            {
                // Stores the raw value without unwrapping an OWString or checking length;
                // pResetObject only reaches the superclass for other names.
                classAttribs.replaceValue(OW_INVATTRNAME_NM, pAvp.getValue(), pSetOldValue, pMarker);
                return true;
            }
            if (pAvp.getAttributeName().equals(OW_MONITORATTRNAME_NM))
            {
                classAttribs.replaceValue(OW_MONITORATTRNAME_NM, pAvp.getValue(), pSetOldValue, pMarker);
                return true;
            }
            if (pAvp.getAttributeName().equals(OW_MONITOROID_NM))
            {
                classAttribs.replaceValue(OW_MONITOROID_NM, pAvp.getValue(), pSetOldValue, pMarker);
                return true;
            }
            if (pAvp.getAttributeName().equals(OW_SUBSCRIPTIONOID_NM))
            {
                classAttribs.replaceValue(OW_SUBSCRIPTIONOID_NM, pAvp.getValue(), pSetOldValue, pMarker);
                return true;
            }

            return super.storeProperty(pAvp, pSetOldValue, pMarker, pResetObject);
        }
    }

    @Override
    public boolean storePropertyAsBytes(String pName, byte[] pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker) throws OWMutatorException
    {
        if (classAttribs == null)
            initUserAttribs();

        return super.storePropertyAsBytes(pName, pValue, pSetOldValue, pMarker);
    }

    @Override
    public byte[] readPropertyAsBytes(String pName, IOWBOMInternalUseMarker pMarker)
    {
        // Reading raw bytes requires a marker; a null marker always throws.
        if (pMarker == null)
        {
            throw new UnsupportedOperationException();
        }
        else
        {
            if (classAttribs == null)
                initUserAttribs();

            return super.readPropertyAsBytes(pName, pMarker);
        }
    }

    /**
     * Sets a list of property values.
     * 
     * @param pValue A List Object
     * @throws OWMutatorException
     */
    public void storeProperties(List pValue) throws OWMutatorException
    {
        Iterator _iter = pValue.iterator();
        // Pairs are applied in list order through the validating path; the first failure stops the
        // loop and earlier pairs stay applied.
        while (_iter.hasNext())
            storeProperty((OWAttributeValuePair) _iter.next());
    }

    /**
     * Sets a list of property values with their old values.
     * 
     * @param pAttributeValuePairs A List of OWAttributeValuePair Objects
     * @throws OWMutatorException
     */
    public void storePropertiesWithOldValues(List pAttributeValuePairs, IOWBOMInternalUseMarker pMarker) throws OWMutatorException
    {
        // Initializes attributes lazily, since this path may run before initUserAttribs has been
        // called.
        if (classAttribs == null)
            initUserAttribs();

        OWAttributeValuePair _avp = null;

        Iterator _iter = pAttributeValuePairs.iterator();
        while (_iter.hasNext())
        {
            _avp = (OWAttributeValuePair) _iter.next();
            // Copies both new and old values from each pair as given, with no validation or
            // OWString unwrapping; an empty list changes nothing.
            classAttribs.replaceValues(_avp.getAttributeName(), _avp.getNewValue(), _avp.getOldValue(), false,
                    pMarker);
        }
    }

    /**
     * Sets a list of property values.
     * 
     * @param pValue A List of OWAttributeValuePair Objects
     * @throws OWMutatorException
     */
    public void storeProperties(List pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker) throws OWMutatorException
    {
        Iterator _iter = pValue.iterator();
        // Goes through the unvalidated overload, so lengths are not checked here.
        while (_iter.hasNext())
            storeProperty((OWAttributeValuePair) _iter.next(), pSetOldValue, pMarker);
    }

    /**
     * This method returns the OWBaseBeanInfo class for this OWBean.
     * 
     * @return The OWBeanInfo
     */
    public OWBaseBeanInfo getBaseBeanInfo()
    {
        // Loads the Info class by naming convention, for example MonitorMetricMapping becomes
        // MonitorMetricMappingInfo; for a subclass the subclass name is used.
        if (beaninfo == null)
        {
            try
            {
                beaninfo = (OWBaseBeanInfo) OWUtility.newInstance(getClass().getName() + "Info");
                return beaninfo;
            }
            catch (Exception _e)
            {
                // Any load failure is rethrown unchecked with the stack trace text as the message.
                throw new RuntimeException(OWUtility.stackTraceToString(_e));
            }
        }
        else
            return beaninfo;
    }
}
