/*
 * Describes RollupMeta to the bean runtime. It builds java.beans PropertyDescriptors for the seven
 * attributes after loading RollupMeta by name, reports length limits of 8, 100 and 30 that mirror
 * RollupMeta's validate methods, marks every attribute as simple and not contained, and fills a
 * type table that maps each attribute to its Java wrapper class name. Every query tests the seven
 * names and hands any other name to OWBeanInfo. RollupMeta instantiates this class by name in
 * getBaseBeanInfo.
 */
package com.obviro.broadscope.retention;

import com.obviro.extensions.OWActiveClassLoaders;
import com.obviro.runtime.OWBaseBeanAttributeValuePair;
import com.obviro.runtime.OWBeanInfo;
import com.obviro.runtime.OWExtendedAttributeNotFoundException;

import java.beans.ParameterDescriptor;
import java.beans.PropertyDescriptor;
import java.util.HashSet;
import java.util.Set;

public class RollupMetaInfo extends OWBeanInfo
{

    /**
     * Holds the class most recently loaded by getPropertyDescriptors; each call overwrites it.
     */
    private Class cls = null;
    private Class[] pts = null;
    private ParameterDescriptor[] pmd = null;

    //Attribute names

    public static final String OW_DATE_NM = "Date";
    public static final String OW_ENDTIME_NM = "EndTime";
    public static final String OW_LASTPROCESSED_NM = "LastProcessed";
    public static final String OW_ROLLUPTYPEID_NM = "RollupTypeID";
    public static final String OW_STARTTIME_NM = "StartTime";
    public static final String OW_SUBSCRIPTIONOID_NM = "SubscriptionOID";
    public static final String OW_TABLEID_NM = "TableID";

    public PropertyDescriptor[] getPropertyDescriptors()
    {
        // parentpds is empty, so the merge below produces exactly the seven descriptors in the
        // order listed.
        PropertyDescriptor parentpds[] = new PropertyDescriptor[0];
        try
        {

            // The class is loaded through this class's own loader first. Each
            // PropertyDescriptor(name, cls) looks up the matching getter and setter on RollupMeta
            // and throws if either is missing, which sends control to the retry below.
            cls = getClass().getClassLoader().loadClass("com.obviro.broadscope.retention.RollupMeta");

            PropertyDescriptor DatePds = new PropertyDescriptor("Date", cls);
            PropertyDescriptor EndTimePds = new PropertyDescriptor("EndTime", cls);
            PropertyDescriptor LastProcessedPds = new PropertyDescriptor(
                    "LastProcessed", cls);
            PropertyDescriptor RollupTypeIDPds = new PropertyDescriptor(
                    "RollupTypeID", cls);
            PropertyDescriptor StartTimePds = new PropertyDescriptor(
                    "StartTime", cls);
            PropertyDescriptor SubscriptionOIDPds = new PropertyDescriptor(
                    "SubscriptionOID", cls);
            PropertyDescriptor TableIDPds = new PropertyDescriptor("TableID",
                    cls);
            PropertyDescriptor[] pds =
            { DatePds, EndTimePds, LastProcessedPds, RollupTypeIDPds,
                    StartTimePds, SubscriptionOIDPds, TableIDPds };

            PropertyDescriptor[] allpds = new PropertyDescriptor[pds.length
                    + parentpds.length];
            System.arraycopy(parentpds, 0, allpds, 0, parentpds.length);
            System.arraycopy(pds, 0, allpds, parentpds.length, pds.length);

            return allpds;
        } catch (Exception ex)
        {
            // If anything in the first attempt throws, whether loading the class or introspecting
            // a property, the whole set is rebuilt using the loader returned by
            // OWActiveClassLoaders.
            try
            {
                // Retry with the currently active class loader.
                cls = OWActiveClassLoaders.getCurrentClassLoader().loadClass("com.obviro.broadscope.retention.RollupMeta");

                PropertyDescriptor DatePds = new PropertyDescriptor("Date",
                        cls);
                PropertyDescriptor EndTimePds = new PropertyDescriptor(
                        "EndTime", cls);
                PropertyDescriptor LastProcessedPds = new PropertyDescriptor(
                        "LastProcessed", cls);
                PropertyDescriptor RollupTypeIDPds = new PropertyDescriptor(
                        "RollupTypeID", cls);
                PropertyDescriptor StartTimePds = new PropertyDescriptor(
                        "StartTime", cls);
                PropertyDescriptor SubscriptionOIDPds = new PropertyDescriptor(
                        "SubscriptionOID", cls);
                PropertyDescriptor TableIDPds = new PropertyDescriptor(
                        "TableID", cls);
                PropertyDescriptor[] pds =
                { DatePds, EndTimePds, LastProcessedPds, RollupTypeIDPds,
                        StartTimePds, SubscriptionOIDPds, TableIDPds };

                PropertyDescriptor[] allpds = new PropertyDescriptor[pds.length
                        + parentpds.length];
                System.arraycopy(parentpds, 0, allpds, 0, parentpds.length);
                System.arraycopy(pds, 0, allpds, parentpds.length, pds.length);

                return allpds;

            } catch (Exception e)
            {
                // If the retry also fails, an empty array is returned and no exception reaches the
                // caller.
                return new PropertyDescriptor[0];
            }

        }
    }

    public int getOWMaxLength(String pString)
            throws OWExtendedAttributeNotFoundException
    {
        // These limits must equal the checks in RollupMeta's validateDate, validateSubscriptionOID
        // and validateTableID; other names fall to the superclass, which declares
        // OWExtendedAttributeNotFoundException.
        if (pString.equals("Date"))
        {
            return 8;
        } else if (pString.equals("SubscriptionOID"))
        {
            return 100;
        } else if (pString.equals("TableID"))
        {
            return 30;
        }
        return super.getOWMaxLength(pString);
    }

    public int getOWMaxLengthNoExp(String pString)
    {
        // Uses the same limits as getOWMaxLength, without the checked exception; both tables must
        // change together.
        if (pString.equals("Date"))
        {
            return 8;
        } else if (pString.equals("SubscriptionOID"))
        {
            return 100;
        } else if (pString.equals("TableID"))
        {
            return 30;
        }
        return super.getOWMaxLengthNoExp(pString);
    }

    public boolean isContained(String pName)
    {
        // None of the seven attributes is contained; unknown names defer to the superclass.
        if (pName.equals("Date"))
        {
            return false;
        } else if (pName.equals("EndTime"))
        {
            return false;
        } else if (pName.equals("LastProcessed"))
        {
            return false;
        } else if (pName.equals("RollupTypeID"))
        {
            return false;
        } else if (pName.equals("StartTime"))
        {
            return false;
        } else if (pName.equals("SubscriptionOID"))
        {
            return false;
        } else if (pName.equals("TableID"))
        {
            return false;
        }
        return super.isContained(pName);
    }

    public boolean isSimple(String pName)
    {
        // All seven attributes are simple values.
        if (pName.equals("Date"))
        {
            return true;
        } else if (pName.equals("EndTime"))
        {
            return true;
        } else if (pName.equals("LastProcessed"))
        {
            return true;
        } else if (pName.equals("RollupTypeID"))
        {
            return true;
        } else if (pName.equals("StartTime"))
        {
            return true;
        } else if (pName.equals("SubscriptionOID"))
        {
            return true;
        } else if (pName.equals("TableID"))
        {
            return true;
        }
        return super.isSimple(pName);
    }

    /**
     *  Loads up the types table.
     */
    public void initTypes()
    {
        // The superclass entries go in first, so the entries added below are put afterwards under
        // their own keys.
        super.initTypes();
        attribTypes.put("Date",
                new OWBaseBeanAttributeValuePair("Date",
                        "java.lang.String"));
        attribTypes.put("EndTime",
                new OWBaseBeanAttributeValuePair("EndTime",
                        "java.lang.Long", false));
        attribTypes.put("LastProcessed",
                new OWBaseBeanAttributeValuePair(
                        "LastProcessed", "java.lang.Long", false));
        attribTypes.put("RollupTypeID",
                new OWBaseBeanAttributeValuePair(
                        "RollupTypeID", "java.lang.Integer", false));
        attribTypes.put("StartTime",
                new OWBaseBeanAttributeValuePair(
                        "StartTime", "java.lang.Long", false));
        attribTypes
                .put("SubscriptionOID",
                        new OWBaseBeanAttributeValuePair(
                                "SubscriptionOID", "java.lang.String"));
        attribTypes.put("TableID",
                new OWBaseBeanAttributeValuePair("TableID",
                        "java.lang.String"));
    }

    public String getElementType(String pattrName)
    {
        return super.getElementType(pattrName);
    }

    public Set getEncryptedAttribs()
    {
        // Builds a new HashSet holding only the superclass's encrypted attributes, so this class
        // marks none of its own, and changes to the returned set do not alter the superclass's
        // set.
        HashSet attribs = null;
        attribs = new HashSet(0);
        attribs.addAll(super.getEncryptedAttribs());
        return attribs;
    }

}
