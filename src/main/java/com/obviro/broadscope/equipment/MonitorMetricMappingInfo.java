/*
 * Supplies the metadata that describes MonitorMetricMapping's four string attributes: their
 * JavaBeans property descriptors, maximum lengths, containment and simplicity flags, and type
 * names. Each lookup compares the requested name with the four constants, and any other name falls
 * through to OWBeanInfo. MonitorMetricMapping.getBaseBeanInfo builds an instance by appending
 * "Info" to the bean's class name and caches it in a static field. Renaming either class therefore
 * breaks that lookup. The length limits here repeat the ones in the bean's validate methods, so
 * both must change together.
 */
package com.obviro.broadscope.equipment;

import com.obviro.extensions.OWActiveClassLoaders;
import com.obviro.runtime.OWBaseBeanAttributeValuePair;
import com.obviro.runtime.OWBeanInfo;
import com.obviro.runtime.OWExtendedAttributeNotFoundException;

import java.beans.ParameterDescriptor;
import java.beans.PropertyDescriptor;
import java.util.HashSet;
import java.util.Set;

public class MonitorMetricMappingInfo extends OWBeanInfo
{
    /**
     * The attributes names on the MonitorMetricMapping
     */
    public static final String OW_INVATTRNAME_NM = "InvAttrName";
    /**
     * These keys must equal the bean's constants character for character, because every method
     * below matches them with a case-sensitive equals.
     */
    public static final String OW_MONITORATTRNAME_NM = "MonitorAttrName";
    public static final String OW_MONITOROID_NM = "MonitorOID";
    public static final String OW_SUBSCRIPTIONOID_NM = "SubscriptionOID";

    /**
     * Overwritten by every getPropertyDescriptors call with whichever loader last succeeded in
     * loading the bean class.
     */
    private Class cls = null;
    private Class[] pts = null;
    private ParameterDescriptor[] pmd = null;

    /**
     * This method returns extended OWBean property descriptors.
     * 
     * @return A PropertyDescriptor Array
     * @see java.beans.BeanInfo
     */
    public PropertyDescriptor[] getPropertyDescriptors()
    {
        // The parent list is always empty, so the merged result holds just the four own
        // descriptors: 0 + 4 gives an array of length 4.
        PropertyDescriptor[] parentpds = new PropertyDescriptor[0];
        /*
         * If this class's own loader cannot load the bean class, the active class loader is tried instead.
         */
        try
        {
            // PropertyDescriptor(name, cls) needs a getter and a one-argument setter on cls, for
            // example getInvAttrName and setInvAttrName(String). A missing class or accessor
            // throws an exception here, which sends control to the retry below.
            cls = getClass().getClassLoader().loadClass(
                    "com.obviro.broadscope.equipment.MonitorMetricMapping");
            PropertyDescriptor InvAttrNamePds = new PropertyDescriptor(OW_INVATTRNAME_NM, cls);

            PropertyDescriptor MonitorAttrNamePds = new PropertyDescriptor(OW_MONITORATTRNAME_NM, cls);

            PropertyDescriptor MonitorOIDPds = new PropertyDescriptor(OW_MONITOROID_NM, cls);

            PropertyDescriptor SubscriptionOIDPds = new PropertyDescriptor(OW_SUBSCRIPTIONOID_NM, cls);

            PropertyDescriptor[] pds =
            { InvAttrNamePds, MonitorAttrNamePds, MonitorOIDPds, SubscriptionOIDPds };
            // Parent descriptors are copied first and own descriptors after them, so their order
            // in the result follows inheritance.
            PropertyDescriptor[] allpds = new PropertyDescriptor[pds.length + parentpds.length];
            System.arraycopy(parentpds, 0, allpds, 0, parentpds.length);
            System.arraycopy(pds, 0, allpds, parentpds.length, pds.length);
            return allpds;
        }
        catch (Exception ex)
        {
             try
             {
            	    // The retry repeats the same build with the currently active class loader, for
            	    // when this class's own loader cannot see the bean.
            	    cls=
                OWActiveClassLoaders.getCurrentClassLoader().loadClass("com.obviro.broadscope.equipment.MonitorMetricMapping");
                 PropertyDescriptor InvAttrNamePds = new PropertyDescriptor(OW_INVATTRNAME_NM, cls);

                PropertyDescriptor MonitorAttrNamePds = new PropertyDescriptor(OW_MONITORATTRNAME_NM, cls);

                PropertyDescriptor MonitorOIDPds = new PropertyDescriptor(OW_MONITOROID_NM, cls);

                PropertyDescriptor SubscriptionOIDPds = new PropertyDescriptor(OW_SUBSCRIPTIONOID_NM, cls);

                PropertyDescriptor[] pds =
                { InvAttrNamePds, MonitorAttrNamePds, MonitorOIDPds, SubscriptionOIDPds };
                PropertyDescriptor[] allpds = new PropertyDescriptor[pds.length + parentpds.length];
                System.arraycopy(parentpds, 0, allpds, 0, parentpds.length);
                System.arraycopy(pds, 0, allpds, parentpds.length, pds.length);
                return allpds;
             }
             catch(Exception e)
             {
                 // If both loaders fail, callers get an empty array rather than an exception and
                 // see no properties at all.
                 return new PropertyDescriptor[0];
             }
             
        }

    }

    /**
     * Returns the maximum string length for this attribute name.
     * 
     * @param pString -
     *            The name of the attribute.
     * @return length
     * @exception OWExtendedAttributeNotFoundException
     */
    @Override
    public int getOWMaxLength(String pString) throws OWExtendedAttributeNotFoundException
    {
        // A null name throws NullPointerException. Unknown names go to the parent, which may throw
        // OWExtendedAttributeNotFoundException. Only MonitorAttrName allows 200 characters; the
        // other three allow 128.
        if (pString.equals(OW_INVATTRNAME_NM))
        {
            return 128;
        }
        else if (pString.equals(OW_MONITORATTRNAME_NM))
        {
            return 200;
        }
        else if (pString.equals(OW_MONITOROID_NM))
        {
            return 128;
        }
        else if (pString.equals(OW_SUBSCRIPTIONOID_NM))
        {
            return 128;
        }
        else
            return super.getOWMaxLength(pString);
    }

    /**
     * Returns the maximum string length for this attribute name.
     * 
     * @param pString -
     *            The name of the attribute.
     * @return length
     */
    @Override
    public int getOWMaxLengthNoExp(String pString)
    {
        // This table must stay in step with getOWMaxLength; only the parent fallback differs,
        // since that variant declares no exception.
        if (pString.equals(OW_INVATTRNAME_NM))
        {
            return 128;
        }
        else if (pString.equals(OW_MONITORATTRNAME_NM))
        {
            return 200;
        }
        else if (pString.equals(OW_MONITOROID_NM))
        {
            return 128;
        }
        else if (pString.equals(OW_SUBSCRIPTIONOID_NM))
        {
            return 128;
        }
        else
            return super.getOWMaxLengthNoExp(pString);
    }

    /**
     * This method returns OWBeanInfo containment property.
     * 
     * @param pName
     * @return boolean
     */
    @Override
    public boolean isContained(String pName)
    {
        // None of the four attributes is contained, because each holds a plain string value.
        if (pName.equals(OW_INVATTRNAME_NM))
            return false;
        else if (pName.equals(OW_MONITORATTRNAME_NM))
            return false;
        else if (pName.equals(OW_MONITOROID_NM))
            return false;
        else if (pName.equals(OW_SUBSCRIPTIONOID_NM))
            return false;
        else
            return super.isContained(pName);
    }

    /**
     * Returns true if the given attribute is a simple property.
     * 
     * @param pName
     * @return boolean simple property does not refer to another bean (Java wrappers are simple)
     */
    @Override
    public boolean isSimple(String pName)
    {
        // All four attributes are simple because each holds a java.lang.String rather than a
        // reference to another bean.
        if (pName.equals(OW_INVATTRNAME_NM))
            return true;
        else if (pName.equals(OW_MONITORATTRNAME_NM))
            return true;
        else if (pName.equals(OW_MONITOROID_NM))
            return true;
        else if (pName.equals(OW_SUBSCRIPTIONOID_NM))
            return true;
        else
            return super.isSimple(pName);
    }

    @Override
    public void initTypes()
    {
        // The parent's types are registered first, so an own entry with the same key would replace
        // the parent's.
        super.initTypes();

        // The type is stored as a fully qualified class name string, not as a Class object.
        attribTypes.put(OW_INVATTRNAME_NM, new OWBaseBeanAttributeValuePair(OW_INVATTRNAME_NM,
                "java.lang.String"));
        attribTypes.put(OW_MONITORATTRNAME_NM, new OWBaseBeanAttributeValuePair(
                OW_MONITORATTRNAME_NM, "java.lang.String"));
        attribTypes
                .put(OW_MONITOROID_NM, new OWBaseBeanAttributeValuePair(OW_MONITOROID_NM, "java.lang.String"));
        attribTypes.put(OW_SUBSCRIPTIONOID_NM, new OWBaseBeanAttributeValuePair(OW_SUBSCRIPTIONOID_NM,
                "java.lang.String"));
    }

    @Override
    public String getElementType(String pName)
    {
        return super.getElementType(pName);
    }

    @Override
    public Set getEncryptedAttribs()
    {
        // Copying into a new set lets callers change the result without altering the parent's set.
        // No attribute of this class is added.
        HashSet _attribs = null;
        _attribs = new HashSet(0);
        _attribs.addAll(super.getEncryptedAttribs());

        return _attribs;
    }
}
