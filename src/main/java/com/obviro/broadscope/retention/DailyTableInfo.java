/*
 * Describes the bean properties of the DailyTable class to the OWBeanInfo framework: three string
 * attributes, Date, SubscriptionOID and TableID, each with a fixed maximum length.
 * getPropertyDescriptors loads DailyTable by name and builds JavaBeans descriptors for the three
 * properties. The per-name lookup methods answer for these three names and pass every other name
 * to the superclass. initTypes adds the three entries to the inherited attribTypes map after the
 * superclass has filled it.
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

public class DailyTableInfo extends OWBeanInfo {

	/**
	 * These names serve both as the property names given to PropertyDescriptor and as the keys
	 * matched in every lookup method, so each must match a getX/setX accessor pair on DailyTable.
	 */
	public static final String OW_DATE_NM = "Date";
	public static final String OW_SUBSCRIPTIONOID_NM = "SubscriptionOID";
    public static final String OW_TABLEID_NM = "TableID";

    /**
     * Assigned by getPropertyDescriptors to the class that was last loaded, and null until that
     * method runs.
     */
    private Class cls = null;

    private Class[] pts = null;

    private ParameterDescriptor[] pmd = null;

    public DailyTableInfo() {
    }

    public PropertyDescriptor[] getPropertyDescriptors() {
        PropertyDescriptor DatePds = null;
        PropertyDescriptor SubscriptionOIDPds = null;
        PropertyDescriptor TableIDPds = null;

        //parent properties
        PropertyDescriptor[] parentpds = new PropertyDescriptor[]{};

        // The first attempt uses the class loader of this bean info class. A
        // ClassNotFoundException, or an IntrospectionException from PropertyDescriptor when a
        // named getter or setter is absent, sends control to the fallback below.
        try {
            this.cls = this.getClass().getClassLoader().loadClass(
                    "com.obviro.broadscope.retention.DailyTable");
            DatePds = new PropertyDescriptor(OW_DATE_NM, cls);
            SubscriptionOIDPds = new PropertyDescriptor(OW_SUBSCRIPTIONOID_NM,
                    cls);
            TableIDPds = new PropertyDescriptor(OW_TABLEID_NM, cls);

            PropertyDescriptor[] pds = new PropertyDescriptor[] {
                    DatePds, SubscriptionOIDPds, TableIDPds};

            // parentpds is empty, so allpds holds just Date, SubscriptionOID and TableID in that
            // order. The copy places any inherited descriptors first.
            PropertyDescriptor[] allpds = new PropertyDescriptor[pds.length
                    + parentpds.length];
            System.arraycopy(parentpds, 0, allpds, 0, parentpds.length);
            System.arraycopy(pds, 0, allpds, parentpds.length, pds.length);

            return allpds;

        } catch (Exception ex) {
            try {
                // The fallback retries with the loader that OWActiveClassLoaders reports as
                // current and builds the same three descriptors.
                this.cls = OWActiveClassLoaders.getCurrentClassLoader()
                        .loadClass(
                                "com.obviro.broadscope.retention.DailyTable");
                DatePds = new PropertyDescriptor(OW_DATE_NM, cls);
                SubscriptionOIDPds = new PropertyDescriptor(
                        OW_SUBSCRIPTIONOID_NM, cls);
                TableIDPds = new PropertyDescriptor(
                        OW_TABLEID_NM, cls);

                PropertyDescriptor[] pds = new PropertyDescriptor[] { DatePds,
                        SubscriptionOIDPds, TableIDPds};

                PropertyDescriptor[] allpds = new PropertyDescriptor[pds.length
                        + parentpds.length];
                System.arraycopy(parentpds, 0, allpds, 0, parentpds.length);
                System.arraycopy(pds, 0, allpds, parentpds.length, pds.length);

                return allpds;
            } catch (Exception e) {
            }
            // When both loaders fail, the caller gets an empty array instead of an exception, and
            // the exception is discarded.
            return new PropertyDescriptor[] {};
        }
    }

    /**
     * Returns 8, 100 and 30 for Date, SubscriptionOID and TableID, and the superclass resolves any
     * other name. A null name throws NullPointerException here.
     */
    public int getOWMaxLength(String pString)
            throws OWExtendedAttributeNotFoundException {
        if (pString.equals(OW_DATE_NM)) {
            return 8;
        } else if (pString.equals(OW_SUBSCRIPTIONOID_NM)) {
            return 100;
        } else if (pString.equals(OW_TABLEID_NM)) {
            return 30;
        } else
            return super.getOWMaxLength(pString);
    }

    /**
     * Uses the same length table as getOWMaxLength, so the two must be kept in step. Other names
     * go to the superclass variant, which declares no checked exception.
     */
    public int getOWMaxLengthNoExp(String pString) {
        if (pString.equals(OW_DATE_NM)) {
            return 8;
        } else if (pString.equals(OW_SUBSCRIPTIONOID_NM)) {
            return 100;
        } else if (pString.equals(OW_TABLEID_NM)) {
            return 30;
        } else
            return super.getOWMaxLengthNoExp(pString);
    }

    /**
     * None of the three attributes is contained, and only other names reach the superclass.
     */
    public boolean isContained(String pName) {
        if (pName.equals(OW_DATE_NM)) {
            return false;
        } else if (pName.equals(OW_SUBSCRIPTIONOID_NM)) {
            return false;
        } else if (pName.equals(OW_TABLEID_NM)) {
            return false;
        } else
            return super.isContained(pName);
    }

    public boolean isSimple(String pName) {
        if (pName.equals(OW_DATE_NM)) {
            return true;
        } else if (pName.equals(OW_SUBSCRIPTIONOID_NM)) {
            return true;
        } else if (pName.equals(OW_TABLEID_NM)) {
            return true;
        } else
            return super.isSimple(pName);
    }

    /**
     * The superclass call runs first so its entries exist. Each of the three names is then mapped
     * to java.lang.String, which replaces any same-named entry the superclass put in the map.
     */
    public void initTypes() {
        super.initTypes();
        attribTypes.put(OW_DATE_NM, new OWBaseBeanAttributeValuePair(
                OW_DATE_NM, "java.lang.String"));
        attribTypes.put(OW_SUBSCRIPTIONOID_NM, new OWBaseBeanAttributeValuePair(
                OW_SUBSCRIPTIONOID_NM, "java.lang.String"));
        attribTypes.put(OW_TABLEID_NM, new OWBaseBeanAttributeValuePair(
                OW_TABLEID_NM, "java.lang.String"));
    }

    public String getElementType(String pName) {
        return super.getElementType(pName);
    }

    /**
     * Adds no encrypted attributes of its own. The result is a new HashSet holding the superclass
     * entries, so changing it leaves the superclass set as it was.
     */
    public Set getEncryptedAttribs() {
        HashSet _attribs = null;
        _attribs = new HashSet(0);
        _attribs.addAll(super.getEncryptedAttribs());
        return _attribs;
    }
}
