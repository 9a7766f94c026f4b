/*
 * Maps one row of the pm_rollup_meta table to a bean with seven attributes, all held in the
 * inherited classAttribs map under the OW_*_NM keys. Every getter and setter calls
 * fetchIfNeedsData before touching the map. Getters return the pair's new value, unwrapped for
 * numbers. Setters come in two forms: a single-argument form, which checks text lengths and takes
 * the old-value flag from isNewInstance(), and a marker form, which skips the checks and passes
 * the caller's flag through. The storeProperty variants route named values into these setters by
 * attribute name, and getBaseBeanInfo lazily loads the companion RollupMetaInfo by class name.
 */
package com.obviro.broadscope.retention;

import com.obviro.common.utility.OWAttributeValuePair;
import com.obviro.common.utility.OWUtility;
import com.obviro.core.bom.IOWBOMInternalUseMarker;
import com.obviro.core.build.MetaInfo;
import com.obviro.runtime.IOWBean;
import com.obviro.runtime.OWBaseBeanAttributeValuePair;
import com.obviro.runtime.OWBaseBeanInfo;
import com.obviro.runtime.OWBean;
import com.obviro.runtime.OWInteger;
import com.obviro.runtime.OWLong;
import com.obviro.runtime.OWMaxLengthViolationException;
import com.obviro.runtime.OWMutatorException;
import com.obviro.runtime.OWString;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@MetaInfo(artifactId = "performance", groupId = "com.obviro", version = "7.2.x-SNAPSHOT")
public class RollupMeta extends OWBean implements IOWBean,
        Serializable
{
    //Java attributes of RollupMeta
    public static final String OW_DATE_NM = "Date";
    public static final String OW_ENDTIME_NM = "EndTime";
    public static final String OW_LASTPROCESSED_NM = "LastProcessed";
    public static final String OW_ROLLUPTYPEID_NM = "RollupTypeID";
    public static final String OW_STARTTIME_NM = "StartTime";
    public static final String OW_SUBSCRIPTIONOID_NM = "SubscriptionOID";
    public static final String OW_TABLEID_NM = "TableID";

    //JDBC attributes of RollupMeta
    /**
     * The JDBC table name for this class.
     */
    public static final String JDBCTableName = "pm_rollup_meta";
    /**
     * Static, so every RollupMeta instance shares the one RollupMetaInfo object that
     * getBaseBeanInfo creates on first use.
     */
    private static OWBaseBeanInfo beaninfo = null;

    /**
     * Creates a <code>RollupMeta</code> object.
     */
    public RollupMeta()
    {
        // The no-argument form creates the bean with modification notification turned off.
        this(false);
    }

    /**
     * Creates a <code>RollupMeta</code> object.
     * 
     * @param pIsObjectNotification
     *            true to have modification notification for this object
     */
    public RollupMeta(boolean pIsObjectNotification)
    {
        super(pIsObjectNotification);

        // The table name is filled in only if it is still null, so a value already assigned to
        // baseJDBCTableName is kept.
        if (baseJDBCTableName == null)
        {
            baseJDBCTableName = JDBCTableName;
        }
    }

    public boolean isSecure()
    {
        return false;
    }

    /**
     * Registers each attribute with its default. Numeric attributes start as zero OWLong or
     * OWInteger values because the numeric getters cast the stored value and call longValue() or
     * intValue() on it; a null entry there would throw a NullPointerException. Text attributes
     * start as null.
     */
    public void initUserAttribs()
    {
        super.initUserAttribs();

        classAttribs.put(OW_DATE_NM, new OWBaseBeanAttributeValuePair(OW_DATE_NM, null, false));
        classAttribs.put(OW_ENDTIME_NM, new OWBaseBeanAttributeValuePair(OW_ENDTIME_NM, new OWLong(0l)));
        classAttribs.put(OW_LASTPROCESSED_NM, new OWBaseBeanAttributeValuePair(OW_LASTPROCESSED_NM, new OWLong(0l)));
        classAttribs.put(OW_ROLLUPTYPEID_NM, new OWBaseBeanAttributeValuePair(OW_ROLLUPTYPEID_NM, new OWInteger(0)));
        classAttribs.put(OW_STARTTIME_NM, new OWBaseBeanAttributeValuePair(OW_STARTTIME_NM, new OWLong(0l)));
        classAttribs.put(OW_SUBSCRIPTIONOID_NM, new OWBaseBeanAttributeValuePair(OW_SUBSCRIPTIONOID_NM, null, false));
        classAttribs.put(OW_TABLEID_NM, new OWBaseBeanAttributeValuePair(OW_TABLEID_NM, null, false));
    }

    //getter methods:
    public String getJDBCTableName()
    {
        return JDBCTableName;
    }

    public ArrayList getJDBCTableNames()
    {
        // Appends this class's table to whatever the superclass reports, creating the list when
        // the superclass returns null; with a null superclass list the result is just
        // ["pm_rollup_meta"].
        ArrayList superList = super.getJDBCTableNames();

        if (superList == null)
        {
            superList = new ArrayList();
        }

        superList.add(JDBCTableName);

        return superList;
    }

    public boolean hasOWVector()
    {
        return super.hasOWVector();
    }

    public boolean hasOWHashtable()
    {
        return super.hasOWHashtable();
    }

    public boolean hasOWPersistentObjects()
    {
        return super.hasOWPersistentObjects();
    }

    public boolean hasSerialized()
    {
        return super.hasSerialized();
    }

    public String getDate()
    {
        // Loads the bean's data first if needed, so the value read below reflects stored data and
        // not only the defaults from initUserAttribs.
        fetchIfNeedsData();
        // Returns the pair's new value, which includes any change made since loading, not the old
        // value.
        return (String) ((OWAttributeValuePair) classAttribs.get(OW_DATE_NM))
                .getNewValue();
    }

    public long getEndTime()
    {
        fetchIfNeedsData();
        // Unwraps the OWLong held in the pair; a value stored under this key that is not an OWLong
        // fails this cast.
        return ((OWLong) ((OWAttributeValuePair) classAttribs
                .get(OW_ENDTIME_NM)).getNewValue()).longValue();
    }

    public long getLastProcessed()
    {
        fetchIfNeedsData();
        return ((OWLong) ((OWAttributeValuePair) classAttribs
                .get(OW_LASTPROCESSED_NM)).getNewValue()).longValue();
    }

    public int getRollupTypeID()
    {
        fetchIfNeedsData();
        return ((OWInteger) ((OWAttributeValuePair) classAttribs
                .get(OW_ROLLUPTYPEID_NM)).getNewValue()).intValue();
    }

    public long getStartTime()
    {
        fetchIfNeedsData();
        return ((OWLong) ((OWAttributeValuePair) classAttribs
                .get(OW_STARTTIME_NM)).getNewValue()).longValue();
    }

    public String getSubscriptionOID()
    {
        fetchIfNeedsData();
        return (String) ((OWAttributeValuePair) classAttribs
                .get(OW_SUBSCRIPTIONOID_NM)).getNewValue();
    }

    public String getTableID()
    {
        fetchIfNeedsData();
        return (String) ((OWAttributeValuePair) classAttribs
                .get(OW_TABLEID_NM)).getNewValue();
    }

    //setter methods
    public void setDate(String pValue, boolean pSetOldValue,
            IOWBOMInternalUseMarker pMarker) throws OWMutatorException
    {
        fetchIfNeedsData();
        // The marker overload does not call validateDate, so a string longer than 8 characters is
        // stored without an error; the marker-based storeProperty path relies on this.
        classAttribs.replaceValue(OW_DATE_NM, pValue, pSetOldValue, pMarker);
    }

    public void setDate(String pValue) throws OWMutatorException
    {
        fetchIfNeedsData();
        // Validation runs before replaceValue, so an over-long value throws
        // OWMaxLengthViolationException and leaves the stored value unchanged.
        validateDate(pValue);
        // Unlike the marker overload, the old-value flag here comes from isNewInstance() rather
        // than from the caller.
        classAttribs.replaceValue(OW_DATE_NM, pValue, isNewInstance());
    }

    public void setEndTime(long pValue, boolean pSetOldValue,
            IOWBOMInternalUseMarker pMarker) throws OWMutatorException
    {
        fetchIfNeedsData();
        classAttribs.replaceValue(OW_ENDTIME_NM, pValue, pSetOldValue, pMarker);
    }

    public void setEndTime(long pValue) throws OWMutatorException
    {
        fetchIfNeedsData();
        // Numeric setters call no validator, so any long value is accepted.
        classAttribs.replaceValue(OW_ENDTIME_NM, pValue, isNewInstance());
    }

    public void setLastProcessed(long pValue, boolean pSetOldValue,
            IOWBOMInternalUseMarker pMarker) throws OWMutatorException
    {
        fetchIfNeedsData();
        classAttribs.replaceValue(OW_LASTPROCESSED_NM, pValue, pSetOldValue,
                pMarker);
    }

    public void setLastProcessed(long pValue) throws OWMutatorException
    {
        fetchIfNeedsData();
        classAttribs.replaceValue(OW_LASTPROCESSED_NM, pValue, isNewInstance());
    }

    public void setRollupTypeID(int pValue, boolean pSetOldValue,
            IOWBOMInternalUseMarker pMarker) throws OWMutatorException
    {
        fetchIfNeedsData();
        classAttribs.replaceValue(OW_ROLLUPTYPEID_NM, pValue, pSetOldValue,
                pMarker);
    }

    public void setRollupTypeID(int pValue) throws OWMutatorException
    {
        fetchIfNeedsData();
        classAttribs.replaceValue(OW_ROLLUPTYPEID_NM, pValue, isNewInstance());
    }

    public void setStartTime(long pValue, boolean pSetOldValue,
            IOWBOMInternalUseMarker pMarker) throws OWMutatorException
    {
        fetchIfNeedsData();
        classAttribs.replaceValue(OW_STARTTIME_NM, pValue, pSetOldValue,
                pMarker);
    }

    public void setStartTime(long pValue) throws OWMutatorException
    {
        fetchIfNeedsData();
        classAttribs.replaceValue(OW_STARTTIME_NM, pValue, isNewInstance());
    }

    public void setSubscriptionOID(String pValue, boolean pSetOldValue,
            IOWBOMInternalUseMarker pMarker) throws OWMutatorException
    {
        fetchIfNeedsData();
        classAttribs.replaceValue(OW_SUBSCRIPTIONOID_NM, pValue, pSetOldValue,
                pMarker);
    }

    public void setSubscriptionOID(String pValue) throws OWMutatorException
    {
        fetchIfNeedsData();
        validateSubscriptionOID(pValue);
        classAttribs.replaceValue(OW_SUBSCRIPTIONOID_NM, pValue,
                isNewInstance());
    }

    public void setTableID(String pValue, boolean pSetOldValue,
            IOWBOMInternalUseMarker pMarker) throws OWMutatorException
    {
        fetchIfNeedsData();
        classAttribs.replaceValue(OW_TABLEID_NM, pValue, pSetOldValue, pMarker);
    }

    public void setTableID(String pValue) throws OWMutatorException
    {
        fetchIfNeedsData();
        validateTableID(pValue);
        classAttribs.replaceValue(OW_TABLEID_NM, pValue, isNewInstance());
    }

    //KEY update method
    public void updateKEY()
    {
        // The key is the string form of the bean's handle, so it changes only when getHandle()
        // returns something different.
        OW_KEY = getHandle().toString();
    }

    //KEY type method
    public int getKeyType()
    {
        return 0;
    }

    //Validation of text methods:
    public void validateDate(String pValue) throws OWMutatorException
    {
        // A null value passes, and a 9-character string throws with limit 8 and actual length 9.
        // This limit must match the value RollupMetaInfo returns for "Date".
        if (pValue != null && pValue.length() > 8)
        {
            throw new OWMaxLengthViolationException(this, 8, pValue.length());
        }
    }

    /**
     * The numeric attributes have no constraints: these validators accept any value, and no setter
     * in this class calls them.
     */
    public void validateEndTime(Long pValue) throws OWMutatorException
    {

    }

    public void validateLastProcessed(Long pValue) throws OWMutatorException
    {

    }

    public void validateRollupTypeID(Integer pValue) throws OWMutatorException
    {

    }

    public void validateStartTime(Long pValue) throws OWMutatorException
    {

    }

    public void validateSubscriptionOID(String pValue) throws OWMutatorException
    {
        // The limit of 100 for SubscriptionOID matches RollupMetaInfo; null passes.
        if (pValue != null && pValue.length() > 100)
        {
            throw new OWMaxLengthViolationException(this, 100, pValue.length());
        }
    }

    public void validateTableID(String pValue) throws OWMutatorException
    {
        // The limit of 30 for TableID matches RollupMetaInfo; null passes.
        if (pValue != null && pValue.length() > 30)
        {
            throw new OWMaxLengthViolationException(this, 30, pValue.length());
        }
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

    /** Store a property using a given attribute/value pair.
     *  The value is passed through the public setter, so text attributes
     *  are validated.
     */

    public boolean storeProperty(OWAttributeValuePair pAvp)
            throws OWMutatorException
    {
        // Text attributes accept either an OWString, unwrapped through getJavaWrapperType, or a
        // plain String. Any other type fails the cast with a ClassCastException.
        if (pAvp.getAttributeName().equals(OW_DATE_NM))
        {
            if (pAvp.getValue() instanceof OWString)
            {
                setDate((String) ((OWString) pAvp.getValue()).getJavaWrapperType());
            } else
            {
                setDate((String) pAvp.getValue());
            }
            return true;
        }
        if (pAvp.getAttributeName().equals(OW_ENDTIME_NM))
        {
            // A String value is wrapped in OWLong and unwrapped, so "1500" becomes
            // setEndTime(1500). Any other value must be a Long, or the cast fails.
            if (pAvp.getValue() instanceof String)
            {
                setEndTime((new OWLong((String) pAvp
                        .getValue())).longValue());
                return true;
            } else
            {
                setEndTime(((Long) pAvp.getValue()).longValue());
                return true;
            }
        }
        if (pAvp.getAttributeName().equals(OW_LASTPROCESSED_NM))
        {
            if (pAvp.getValue() instanceof String)
            {
                setLastProcessed((new OWLong((String) pAvp
                        .getValue())).longValue());
                return true;
            } else
            {
                setLastProcessed(((Long) pAvp.getValue()).longValue());
                return true;
            }
        }
        if (pAvp.getAttributeName().equals(OW_ROLLUPTYPEID_NM))
        {
            if (pAvp.getValue() instanceof String)
            {
                setRollupTypeID((new OWInteger((String) pAvp
                        .getValue())).intValue());
                return true;
            } else
            {
                setRollupTypeID(((Integer) pAvp.getValue()).intValue());
                return true;
            }
        }
        if (pAvp.getAttributeName().equals(OW_STARTTIME_NM))
        {
            if (pAvp.getValue() instanceof String)
            {
                setStartTime((new OWLong((String) pAvp
                        .getValue())).longValue());
                return true;
            } else
            {
                setStartTime(((Long) pAvp.getValue()).longValue());
                return true;
            }
        }
        if (pAvp.getAttributeName().equals(OW_SUBSCRIPTIONOID_NM))
        {
            if (pAvp.getValue() instanceof OWString)
            {
                setSubscriptionOID((String) ((OWString) pAvp.getValue()).getJavaWrapperType());
            } else
            {
                setSubscriptionOID((String) pAvp.getValue());
            }
            return true;
        }
        if (pAvp.getAttributeName().equals(OW_TABLEID_NM))
        {
            if (pAvp.getValue() instanceof OWString)
            {
                setTableID((String) ((OWString) pAvp.getValue()).getJavaWrapperType());
            } else
            {
                setTableID((String) pAvp.getValue());
            }
            return true;
        }

        // Names not handled here go to the superclass, and its return value is passed back
        // unchanged.
        return super.storeProperty(pAvp);
    }

    /**
     *  Store a property using a given attribute/OldValue pair.
     *
     *@param  pAvp           Attribute Value/OldValue pair to store.
     *@param  pSetOldValue   true to set the old value in the OWAttributeValuePair.
     *@param  pMarker        an internal marker.
     *@exception  OWMutatorException  if the value cannot be stored.
     *@return  true if successful
     */
    public boolean storeProperty(OWAttributeValuePair pAvp,
            boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
            throws OWMutatorException
    {
        // Delegates to the four-argument form with pResetObject false.
        return storeProperty(pAvp, pSetOldValue, pMarker, false);
    }

    /**
     *  Store a property using a given attribute/OldValue pair.
     *
     *@param  pAvp               Attribute Value/OldValue pair to store.
     *@param  pSetOldValue       true to set the old value in the OWAttributeValuePair.
     *@param  pMarker            an internal marker.
     *@param  pResetObject       Boolean indicating that it is ok to reset whole
     *      structures.
     *@exception  OWMutatorException  if the value cannot be stored.
     *@return  true if successful
     */
    public boolean storeProperty(OWAttributeValuePair pAvp,
            boolean pSetOldValue, IOWBOMInternalUseMarker pMarker,
            boolean pResetObject) throws OWMutatorException
    {
        // Builds the attribute map if it does not exist yet, so replaceValue and the setters below
        // have a map to write to.
        if (classAttribs == null)
        {
            this.initUserAttribs();
        }
        if (pAvp.getAttributeName().equals(OW_DATE_NM))
        {
            // On this marker path the raw value is stored directly, with no OWString unwrapping
            // and no length check, unlike the one-argument storeProperty.
            classAttribs.replaceValue(OW_DATE_NM, pAvp.getValue(), pSetOldValue,
                    pMarker);
            return true;
        }
        if (pAvp.getAttributeName().equals(OW_ENDTIME_NM))
        {
            // Numbers are converted the same way as in the one-argument form, but they go to the
            // marker setters so that pSetOldValue and pMarker are passed through.
            if (pAvp.getValue() instanceof String)
            {
                setEndTime((new OWLong((String) pAvp
                        .getValue())).longValue(), pSetOldValue, pMarker);
                return true;
            } else
            {
                setEndTime(((Long) pAvp.getValue()).longValue(), pSetOldValue,
                        pMarker);
                return true;
            }
        }
        if (pAvp.getAttributeName().equals(OW_LASTPROCESSED_NM))
        {
            if (pAvp.getValue() instanceof String)
            {
                setLastProcessed((new OWLong((String) pAvp
                        .getValue())).longValue(), pSetOldValue, pMarker);
                return true;
            } else
            {
                setLastProcessed(((Long) pAvp.getValue()).longValue(),
                        pSetOldValue, pMarker);
                return true;
            }
        }
        if (pAvp.getAttributeName().equals(OW_ROLLUPTYPEID_NM))
        {
            if (pAvp.getValue() instanceof String)
            {
                setRollupTypeID((new OWInteger((String) pAvp
                        .getValue())).intValue(), pSetOldValue, pMarker);
                return true;
            } else
            {
                setRollupTypeID(((Integer) pAvp.getValue()).intValue(),
                        pSetOldValue, pMarker);
                return true;
            }
        }
        if (pAvp.getAttributeName().equals(OW_STARTTIME_NM))
        {
            if (pAvp.getValue() instanceof String)
            {
                setStartTime((new OWLong((String) pAvp
                        .getValue())).longValue(), pSetOldValue, pMarker);
                return true;
            } else
            {
                setStartTime(((Long) pAvp.getValue()).longValue(),
                        pSetOldValue, pMarker);
                return true;
            }
        }
        if (pAvp.getAttributeName().equals(OW_SUBSCRIPTIONOID_NM))
        {
            classAttribs.replaceValue(OW_SUBSCRIPTIONOID_NM, pAvp.getValue(),
                    pSetOldValue, pMarker);
            return true;
        }
        if (pAvp.getAttributeName().equals(OW_TABLEID_NM))
        {
            classAttribs.replaceValue(OW_TABLEID_NM, pAvp.getValue(),
                    pSetOldValue, pMarker);
            return true;
        }
        // Only the superclass receives pResetObject; none of this class's attributes use it.
        return super.storeProperty(pAvp, pSetOldValue, pMarker, pResetObject);
    }

    public boolean storePropertyAsBytes(String pName, byte[] pValue,
            boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
            throws OWMutatorException
    {

        // The map is created before delegating, because the superclass stores into classAttribs.
        if (classAttribs == null)
        {
            this.initUserAttribs();
        }
        return super.storePropertyAsBytes(pName, pValue, pSetOldValue, pMarker);
    }

    /**
     *  Read the value of a specified attribute as a byte array.
     *  Requires an internal marker.
     *
     *@param  pName    AttributeList name to be read
     *@param  pMarker  Internal marker
     *@return  The PropertyAsBytes value
     */
    public byte[] readPropertyAsBytes(String pName,
            IOWBOMInternalUseMarker pMarker)
    {
        // A null marker is rejected before the map is read or created.
        if (pMarker == null)
        {
            throw new UnsupportedOperationException();
        }
        if (classAttribs == null)
        {
            this.initUserAttribs();
        }
        return super.readPropertyAsBytes(pName, pMarker);
    }

    /**
     *  Store a collection of AttributeList names and Objects
     *
     *@param  pValue         Collection of AttributeList names and Objects
     *@exception  OWMutatorException  if a value cannot be stored.
     */

    public void storeProperties(List pValue) throws OWMutatorException
    {
        // Each pair goes through the validating one-argument storeProperty in list order. If one
        // pair throws, the pairs before it stay stored and the pairs after it are not applied.
        Iterator iter = pValue.iterator();
        while (iter.hasNext())
        {
            storeProperty((com.obviro.common.utility.OWAttributeValuePair) iter
                    .next());
        }
    }

    /** Store a collection of AttributeList/AttributeValuePair objects
     *  by setting the old and new values using the internal marker.
     *
     *@param  pAttributeValuePairs  List of OWAttributeValuePair Objects
     *@param  pMarker               A registered marker
     *@exception  OWMutatorException  if a value cannot be stored
     */

    public void storePropertiesWithOldValues(List pAttributeValuePairs,
            IOWBOMInternalUseMarker pMarker) throws OWMutatorException
    {
        if (classAttribs == null)
        {
            this.initUserAttribs();
        }
        // Writes both the new and old values straight into the map. This bypasses storeProperty,
        // so there is no String-to-number conversion, no OWString unwrapping and no length check.
        OWAttributeValuePair avp = null;
        Iterator iter = pAttributeValuePairs.iterator();
        while (iter.hasNext())
        {
            avp = (OWAttributeValuePair) iter.next();
            classAttribs.replaceValues(avp.getAttributeName(), avp.getNewValue(), avp
                    .getOldValue(), false, pMarker);
        }
    }

    /**
     *  Store a collection of AttributeList names and Objects
     *
     *@param  pValue          Collection of AttributeList names and Objects
     *@param  pSetOldValue    true to set the old value in the OWAttributeValuePair.
     *@param  pMarker         an internal marker.
     *@exception  OWMutatorException  if a value cannot be stored.
     */

    public void storeProperties(List pValue, boolean pSetOldValue,
            IOWBOMInternalUseMarker pMarker) throws OWMutatorException
    {
        Iterator iter = pValue.iterator();
        while (iter.hasNext())
        {
            // Same loop as the one-argument storeProperties, but each pair goes through the marker
            // path, which does not validate.
            storeProperty(
                    (com.obviro.common.utility.OWAttributeValuePair) iter
                            .next(), pSetOldValue, pMarker);
        }
    }

    // Lazily loads the companion "<ClassName>Info" bean info class.
    public OWBaseBeanInfo getBaseBeanInfo()
    {
        // The first call creates the info object and caches it in the static field; later calls
        // return the cached instance.
        if (beaninfo == null)
        {
            try
            {
                // The class name is built from the runtime class. For this class it is
                // com.obviro.broadscope.retention.RollupMetaInfo.
                beaninfo = (OWBaseBeanInfo) OWUtility.newInstance(this.getClass()
                        .getName()
                        + "Info");
                return beaninfo;
            } catch (Exception e)
            {
                // Any failure while loading or creating the info class is rethrown as an unchecked
                // RuntimeException that carries the stack trace as text.
                throw new RuntimeException(OWUtility.stackTraceToString(e));
            }
        }
        return beaninfo;
    }

}
