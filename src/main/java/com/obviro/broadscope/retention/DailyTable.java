/*
 * Persists one row of the "pm_retention_table" table as a bean with three string attributes: Date,
 * SubscriptionOID and TableID. Their values live in the inherited classAttribs map, keyed by those
 * same names. Getters and the public setters call fetchIfNeedsData before they touch the map. The
 * one-argument setters check the maximum length before they write, while the overloads that take
 * an IOWBOMInternalUseMarker write without any check. Each storeProperty variant picks the
 * attribute by name and hands any other name to the superclass.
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
import com.obviro.runtime.OWMaxLengthViolationException;
import com.obviro.runtime.OWMutatorException;
import com.obviro.runtime.OWString;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@MetaInfo(artifactId = "performance", groupId = "com.obviro", version = "7.2.x-SNAPSHOT")
public class DailyTable extends OWBean implements IOWBean, Serializable
{
    /**
     * The same table name is written out again as a literal in the constructor, getJDBCTableName
     * and getJDBCTableNames rather than taken from this constant, so a rename has to change all
     * four places.
     */
    public static final String JDBCTableName = "pm_retention_table";

    /**
     * These names are the keys for classAttribs, but initUserAttribs, the getters, the setters and
     * storeProperty repeat them as literals instead of using the constants.
     */
    public static final String OW_DATE_NM = "Date";

    public static final String OW_SUBSCRIPTIONOID_NM = "SubscriptionOID";

    public static final String OW_TABLEID_NM = "TableID";

    private static OWBaseBeanInfo beaninfo;

    public DailyTable()
    {
        this(false);
    }

    /**
     * The table name is assigned only when the superclass has left baseJDBCTableName null, so a
     * value already set there is kept.
     */
    public DailyTable(boolean pIsObjectNotification)
    {
        super(pIsObjectNotification);
        if(baseJDBCTableName == null)
            baseJDBCTableName = "pm_retention_table";
    }

    public boolean isSecure()
    {
        return false;
    }

    /**
     * Registers the three attributes with a null starting value after the superclass has
     * registered its own, so classAttribs.get in the getters finds an entry for each name.
     */
    public void initUserAttribs()
    {
        super.initUserAttribs();
        classAttribs.put("Date", new OWBaseBeanAttributeValuePair("Date", null, false));
        classAttribs.put("SubscriptionOID", new OWBaseBeanAttributeValuePair("SubscriptionOID", null, false));
        classAttribs.put("TableID", new OWBaseBeanAttributeValuePair("TableID", null, false));
    }

    public String getJDBCTableName()
    {
        return "pm_retention_table";
    }

    /**
     * Adds this table to whatever list the superclass returns, creating a new list if it returns
     * null; an empty or null superclass list therefore yields just ["pm_retention_table"].
     */
    public ArrayList getJDBCTableNames()
    {
        ArrayList _superList = super.getJDBCTableNames();
        if(_superList == null)
            _superList = new ArrayList();
        _superList.add("pm_retention_table");
        return _superList;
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

    /**
     * The cast needs the stored new value to be a String or null, since the marker overload of
     * storeProperty stores pAvp.getValue() as it comes.
     */
    public String getDate()
    {
        fetchIfNeedsData();
        return (String)((OWAttributeValuePair)classAttribs.get("Date")).getNewValue();
    }

    public String getSubscriptionOID()
    {
        fetchIfNeedsData();
        return (String)((OWAttributeValuePair)classAttribs.get("SubscriptionOID")).getNewValue();
    }

    public String getTableID()
    {
        fetchIfNeedsData();
        return (String)((OWAttributeValuePair)classAttribs.get("TableID")).getNewValue();
    }

    /**
     * Internal-use overload: it skips validateDate and takes the old-value flag from the caller
     * instead of from isNewInstance().
     */
    public void setDate(String pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
        throws OWMutatorException
    {
        fetchIfNeedsData();
        classAttribs.replaceValue("Date", pValue, pSetOldValue, pMarker);
    }

    /**
     * Validation runs before replaceValue, so a value that is too long throws and leaves the
     * stored Date unchanged.
     */
    public void setDate(String pValue)
        throws OWMutatorException
    {
        fetchIfNeedsData();
        validateDate(pValue);
        classAttribs.replaceValue("Date", pValue, isNewInstance());
    }

    public void setSubscriptionOID(String pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
        throws OWMutatorException
    {
        fetchIfNeedsData();
        classAttribs.replaceValue("SubscriptionOID", pValue, pSetOldValue, pMarker);
    }

    public void setSubscriptionOID(String pValue)
        throws OWMutatorException
    {
        fetchIfNeedsData();
        validateSubscriptionOID(pValue);
        classAttribs.replaceValue("SubscriptionOID", pValue, isNewInstance());
    }

    public void setTableID(String pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
        throws OWMutatorException
    {
        fetchIfNeedsData();
        classAttribs.replaceValue("TableID", pValue, pSetOldValue, pMarker);
    }

    public void setTableID(String pValue)
        throws OWMutatorException
    {
        fetchIfNeedsData();
        validateTableID(pValue);
        classAttribs.replaceValue("TableID", pValue, isNewInstance());
    }

    /**
     * The key is the text form of getHandle(), so it changes whenever the handle does.
     */
    public void updateKEY()
    {
        OW_KEY = getHandle().toString();
    }

    public int getKeyType()
    {
        return 0;
    }

    /**
     * Null is allowed; an 8-character value passes, while a 9-character one throws
     * OWMaxLengthViolationException(this, 8, 9).
     */
    public void validateDate(String pValue)
        throws OWMutatorException
    {
        if(pValue != null && pValue.length() > 8)
            throw new OWMaxLengthViolationException(this, 8, pValue.length());
        else
            return;
    }

    /**
     * Same rule as validateDate with a limit of 100 characters.
     */
    public void validateSubscriptionOID(String pValue)
        throws OWMutatorException
    {
        if(pValue != null && pValue.length() > 100)
            throw new OWMaxLengthViolationException(this, 100, pValue.length());
        else
            return;
    }

    /**
     * Same rule as validateDate with a limit of 30 characters.
     */
    public void validateTableID(String pValue)
        throws OWMutatorException
    {
        if(pValue != null && pValue.length() > 30)
            throw new OWMaxLengthViolationException(this, 30, pValue.length());
        else
            return;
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

    /**
     * An OWString value is unwrapped through getJavaWrapperType and any other value is cast to
     * String. Both paths go through the validating setter, so length limits apply here; a name
     * that is not one of the three goes to the superclass.
     */
    public boolean storeProperty(OWAttributeValuePair pAvp)
        throws OWMutatorException
    {
        if(pAvp.getAttributeName().equals("Date"))
        {
            if(pAvp.getValue() instanceof OWString)
                setDate((String)((OWString)pAvp.getValue()).getJavaWrapperType());
            else
                setDate((String)pAvp.getValue());
            return true;
        }
        if(pAvp.getAttributeName().equals("SubscriptionOID"))
        {
            if(pAvp.getValue() instanceof OWString)
                setSubscriptionOID((String)((OWString)pAvp.getValue()).getJavaWrapperType());
            else
                setSubscriptionOID((String)pAvp.getValue());
            return true;
        }
        if(pAvp.getAttributeName().equals("TableID"))
        {
            if(pAvp.getValue() instanceof OWString)
                setTableID((String)((OWString)pAvp.getValue()).getJavaWrapperType());
            else
                setTableID((String)pAvp.getValue());
            return true;
        } else
        {
            return super.storeProperty(pAvp);
        }
    }

    public boolean storeProperty(OWAttributeValuePair pAvp, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
        throws OWMutatorException
    {
        return storeProperty(pAvp, pSetOldValue, pMarker, false);
    }

    /**
     * Stores the raw value with no unwrapping and no length check, and fills classAttribs first if
     * it has not been set up yet.
     */
    public boolean storeProperty(OWAttributeValuePair pAvp, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker, boolean pResetObject)
        throws OWMutatorException
    {
        if(classAttribs == null)
            initUserAttribs();
        if(pAvp.getAttributeName().equals("Date"))
        {
            classAttribs.replaceValue("Date", pAvp.getValue(), pSetOldValue, pMarker);
            return true;
        }
        if(pAvp.getAttributeName().equals("SubscriptionOID"))
        {
            classAttribs.replaceValue("SubscriptionOID", pAvp.getValue(), pSetOldValue, pMarker);
            return true;
        }
        if(pAvp.getAttributeName().equals("TableID"))
        {
            classAttribs.replaceValue("TableID", pAvp.getValue(), pSetOldValue, pMarker);
            return true;
        } else
        {
            return super.storeProperty(pAvp, pSetOldValue, pMarker, pResetObject);
        }
    }

    public boolean storePropertyAsBytes(String pName, byte pValue[], boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
        throws OWMutatorException
    {
        if(classAttribs == null)
            initUserAttribs();
        return super.storePropertyAsBytes(pName, pValue, pSetOldValue, pMarker);
    }

    /**
     * A null marker is refused with UnsupportedOperationException before any attribute work is
     * done.
     */
    public byte[] readPropertyAsBytes(String pName, IOWBOMInternalUseMarker pMarker)
    {
        if(pMarker == null)
            throw new UnsupportedOperationException();
        if(classAttribs == null)
            initUserAttribs();
        return super.readPropertyAsBytes(pName, pMarker);
    }

    /**
     * Pairs are applied in list order through the validating storeProperty, so a length failure
     * partway through leaves the earlier pairs already stored.
     */
    public void storeProperties(List pValue)
        throws OWMutatorException
    {
        Iterator _iter = pValue.iterator();
        while(_iter.hasNext()) 
            storeProperty((OWAttributeValuePair)_iter.next());
    }

    /**
     * Writes the new and old value of each pair directly through replaceValues, with no length
     * check and no check of the attribute name in this method.
     */
    public void storePropertiesWithOldValues(List pAttributeValuePairs, IOWBOMInternalUseMarker pMarker)
        throws OWMutatorException
    {
        if(classAttribs == null)
            initUserAttribs();
        OWAttributeValuePair _avp = null;
        Iterator _iter = pAttributeValuePairs.iterator();
        while(_iter.hasNext()) 
        {
            _avp = (OWAttributeValuePair)_iter.next();
            classAttribs.replaceValues(_avp.getAttributeName(), _avp.getNewValue(), _avp.getOldValue(), false, pMarker);
        }
    }

    /**
     * Same order and partial-failure behaviour as the single-argument form, but each pair goes
     * through the unvalidated marker overload.
     */
    public void storeProperties(List pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
        throws OWMutatorException
    {
        Iterator _iter = pValue.iterator();
        while(_iter.hasNext()) 
            storeProperty((OWAttributeValuePair)_iter.next(), pSetOldValue, pMarker);
    }

    public OWBaseBeanInfo getBaseBeanInfo()
    {
        // Loaded once per JVM into a static field by reflection on the class name plus "Info",
        // e.g. "com.obviro.broadscope.retention.DailyTableInfo". A load failure becomes a
        // RuntimeException carrying the stack trace text.
        if(beaninfo == null)
            try
            {
                return beaninfo = (OWBaseBeanInfo)OWUtility.newInstance(getClass().getName() + "Info");
            }
            catch(Exception _e)
            {
                throw new RuntimeException(OWUtility.stackTraceToString(_e));
            }
        else
            return beaninfo;
    }

}
