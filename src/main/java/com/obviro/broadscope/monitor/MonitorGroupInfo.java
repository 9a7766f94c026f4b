package com.obviro.broadscope.monitor;

import com.obviro.extensions.OWActiveClassLoaders;
import com.obviro.runtime.OWBaseBeanAttributeValuePair;
import com.obviro.runtime.OWBeanInfo;
import com.obviro.runtime.OWExtendedAttributeNotFoundException;

import java.beans.ParameterDescriptor;
import java.beans.PropertyDescriptor;
import java.util.HashSet;
import java.util.Set;

/**
 * <code>MonitorGroupInfo</code> is the BeanInfo class for the <em>MonitorGroup</em> BC.
 * <br><br>
 */
public class MonitorGroupInfo extends OWBeanInfo {
  /**
   * These names are also JavaBean property names, so MonitorGroup needs getGroupOID/setGroupOID
   * and getMonitorOID/setMonitorOID for the descriptors below to build.
   */
  public static final String OW_GROUPOID_NM = "GroupOID";
  public static final String OW_MONITOROID_NM = "MonitorOID";
  private java.lang.Class cls = null;
  private java.lang.Class[] pts = null;
  private ParameterDescriptor[] pmd = null;

  /**
   * Returns the PropertyDescriptors for the attributes/aspects of this BC.
   *
   * @return Type info for the BC properties
   */
  public PropertyDescriptor[] getPropertyDescriptors() {
    // The parent list is always empty, so the result holds only this BC's two descriptors, with
    // GroupOID first.
    PropertyDescriptor[] parentpds = new PropertyDescriptor[] {};

    // Any exception here moves on to the active class loader. That includes a class this loader
    // cannot find and an IntrospectionException from a missing accessor.
    try {
      //try the class loader of this BeanInfo first, then fall back to the active class loader
      cls = getClass().getClassLoader().loadClass("com.obviro.broadscope.monitor.MonitorGroup");
      PropertyDescriptor GroupOIDPds = new PropertyDescriptor(OW_GROUPOID_NM, cls);
      PropertyDescriptor MonitorOIDPds = new PropertyDescriptor(OW_MONITOROID_NM, cls);

      PropertyDescriptor[] pds = {GroupOIDPds,MonitorOIDPds};
      PropertyDescriptor[] allpds = new PropertyDescriptor[pds.length + parentpds.length];
      System.arraycopy(parentpds, 0, allpds, 0, parentpds.length);
      System.arraycopy(pds, 0, allpds, parentpds.length, pds.length);
      return allpds;
    } catch(Exception ex) {
      // This repeats the first block with another loader, so an attribute added to one block must
      // be added to the other.
      try {
          cls = OWActiveClassLoaders.getCurrentClassLoader().loadClass("com.obviro.broadscope.monitor.MonitorGroup");
          PropertyDescriptor GroupOIDPds = new PropertyDescriptor(OW_GROUPOID_NM, cls);
          PropertyDescriptor MonitorOIDPds = new PropertyDescriptor(OW_MONITOROID_NM, cls);
          PropertyDescriptor[] pds = {GroupOIDPds,MonitorOIDPds};
          PropertyDescriptor[] allpds = new PropertyDescriptor[pds.length + parentpds.length];
          System.arraycopy(parentpds, 0, allpds, 0, parentpds.length);
          System.arraycopy(pds, 0, allpds, parentpds.length, pds.length);
          return allpds;
      } catch(Exception e) {
          // If neither loader works, callers get an empty array, not an exception.
          return new PropertyDescriptor[] {};
      }
    }
  }

  /**
   * Returns the maximum allowable length for the requested extended attribute
   *
   * @param pString Name of requested extended attribute
   *
   * @returns Value of maximum length for the requested extended attribute
   *
   * @exception OWExtendedAttributeNotFoundException Thrown if requested extended attribute isn't defined for this BC
   */
  public int getOWMaxLength(String pString) throws OWExtendedAttributeNotFoundException {
    // A null name throws NullPointerException, because equals is called on the argument. Names not
    // listed go to the parent, which throws for undefined attributes.
    if(pString.equals(OW_GROUPOID_NM)) {
        return 150;
    } else if(pString.equals(OW_MONITOROID_NM)) {
        return 150;
    } else {
      return super.getOWMaxLength(pString);
    }
  }

  /**
   * Returns the maximum allowable length for the requested extended attribute. Does not throw an exception.
   * @see #getOWMaxLength
   * @param pString Name of requested extended attribute
   *
   * @returns Value of maximum length for the requested extended attribute
   */
  public int getOWMaxLengthNoExp(String pString) {
    // Must return the same lengths as getOWMaxLength; only the parent call differs.
    if(pString.equals(OW_GROUPOID_NM)) {
        return 150;
    } else if(pString.equals(OW_MONITOROID_NM)) {
        return 150;
    } else {
      return super.getOWMaxLengthNoExp(pString);
    }
  }


  /**
   * Returns True if the specified attrib is a containment; False otherwise
   *
   * @param pName Name of requested extended attribute
   *
   * @returns True | False whether requested extended attribute is a containment
   */
  public boolean isContained(String pName) {
        if (pName.equals(OW_GROUPOID_NM)) {
            return false;
        } else if (pName.equals(OW_MONITOROID_NM)) {
            return false;
        } else {
            return super.isContained(pName);
        }
  }

  /**
   * Returns whether or not the specified extended attribute is Simple
   *
   * @param pName Name of requested extended attribute
   *
   * @returns True | False whether requested extended attribute is simple
   */
  public boolean isSimple(String pName) {
    if (pName.equals(OW_GROUPOID_NM)) {
      return true;
    } else if (pName.equals(OW_MONITOROID_NM)) {
      return true;
    } else {
      return super.isSimple(pName);
    }
  }

  //register the type of each extended attribute
  public void initTypes() {
    // Parent types are registered first, and the entries below are added after them.
    super.initTypes();
    attribTypes.put(OW_GROUPOID_NM, new OWBaseBeanAttributeValuePair(OW_GROUPOID_NM, "java.lang.String"));
    attribTypes.put(OW_MONITOROID_NM, new OWBaseBeanAttributeValuePair(OW_MONITOROID_NM, "java.lang.String"));
  }

  //get the element types for each extended attribute
  public String getElementType(String pName)
  {
    return super.getElementType(pName);
  }

    /**
     * Returns the attributes for the Bean that should be encrypted when saved.
     * @return Set that contains the attributes to be encrypted
     */
    public Set getEncryptedAttribs() {
        HashSet _attribs = null;
        // A new set is built on each call, so callers can change it without touching the parent's
        // set. This BC adds no encrypted attributes of its own.
        _attribs = new HashSet(0);

        //Get the base level encryption definitions, which may be more than the current level
        _attribs.addAll(super.getEncryptedAttribs());

        return _attribs;
   }


}
