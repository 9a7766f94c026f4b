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
 * <code>MonitorInfo</code> is the BeanInfo class for the <em>Monitor</em> BC.
 * <br><br>
 */
public class MonitorInfo extends OWBeanInfo {
  //constants for Extended Attributes
  public static final String OW_DESCRIPTION_NM = "Description";
  /**
   * Each name must match accessors on Monitor, or building its descriptor fails. For example,
   * "PollingInterval" needs getPollingInterval and setPollingInterval.
   */
  public static final String OW_ENABLED_NM  = "Enabled";
  public static final String OW_MONITORTYPE_NM  = "MonitorType";
  public static final String OW_MONITORTYPEID_NM  = "MonitorTypeID";
  public static final String OW_NAME_NM  = "Name";
  public static final String OW_POLLINGINTERVAL_NM  = "PollingInterval";
  public static final String OW_POLLINGINTERVALUNITS_NM  = "PollingIntervalUnits";
  public static final String OW_PRESENTATIONTYPE_NM  = "PresentationType";
  public static final String OW_PROCESSINGIMPLICIT_NM  = "ProcessingImplicit";
  public static final String OW_SUBSCRIPTIONOID_NM  = "SubscriptionOID";
  public static final String OW_VERSION_NM  = "Version";

  private java.lang.Class cls = null;
  private java.lang.Class[] pts = null;
  private ParameterDescriptor[] pmd = null;

  /**
   * Returns the PropertyDescriptors for the attributes/aspects of this BC.
   *
   * @return Type info for the BC properties
   */
  public PropertyDescriptor[] getPropertyDescriptors() {
    // The parent list is empty, so allpds is just the 11 descriptors below, in declaration order.
    PropertyDescriptor[] parentpds = new PropertyDescriptor[] {};

    // Any exception here leads to a retry with the active class loader. That covers a class this
    // loader cannot find and a missing accessor.
    try {
      //try the class loader of this BeanInfo first, then fall back to the active class loader
      cls = getClass().getClassLoader().loadClass("com.obviro.broadscope.monitor.Monitor");
      PropertyDescriptor DescriptionPds = new PropertyDescriptor(OW_DESCRIPTION_NM, cls);
      PropertyDescriptor EnabledPds = new PropertyDescriptor(OW_ENABLED_NM, cls);
      PropertyDescriptor MonitorTypePds = new PropertyDescriptor(OW_MONITORTYPE_NM, cls);
      PropertyDescriptor MonitorTypeIDPds = new PropertyDescriptor(OW_MONITORTYPEID_NM, cls);
      PropertyDescriptor NamePds = new PropertyDescriptor(OW_NAME_NM, cls);
      PropertyDescriptor PollingIntervalPds = new PropertyDescriptor(OW_POLLINGINTERVAL_NM, cls);
      PropertyDescriptor PollingIntervalUnitsPds = new PropertyDescriptor(OW_POLLINGINTERVALUNITS_NM, cls);
      PropertyDescriptor PresentationTypePds = new PropertyDescriptor(OW_PRESENTATIONTYPE_NM, cls);
      PropertyDescriptor ProcessingImplicitPds = new PropertyDescriptor(OW_PROCESSINGIMPLICIT_NM, cls);
      PropertyDescriptor SubscriptionOIDPds = new PropertyDescriptor(OW_SUBSCRIPTIONOID_NM, cls);
      PropertyDescriptor VersionPds = new PropertyDescriptor(OW_VERSION_NM, cls);

      PropertyDescriptor[] pds = {DescriptionPds,EnabledPds,MonitorTypePds,MonitorTypeIDPds,NamePds,PollingIntervalPds,PollingIntervalUnitsPds,PresentationTypePds,ProcessingImplicitPds,SubscriptionOIDPds,VersionPds};
      PropertyDescriptor[] allpds = new PropertyDescriptor[pds.length + parentpds.length];
      System.arraycopy(parentpds, 0, allpds, 0, parentpds.length);
      System.arraycopy(pds, 0, allpds, parentpds.length, pds.length);
      return allpds;
    } catch(Exception ex) {
      // This mirrors the first block with another loader; an attribute added to one block must be
      // added to the other.
      try {
          cls = OWActiveClassLoaders.getCurrentClassLoader().loadClass("com.obviro.broadscope.monitor.Monitor");
          PropertyDescriptor DescriptionPds = new PropertyDescriptor(OW_DESCRIPTION_NM, cls);
          PropertyDescriptor EnabledPds = new PropertyDescriptor(OW_ENABLED_NM, cls);
          PropertyDescriptor MonitorTypePds = new PropertyDescriptor(OW_MONITORTYPE_NM, cls);
          PropertyDescriptor MonitorTypeIDPds = new PropertyDescriptor(OW_MONITORTYPEID_NM, cls);
          PropertyDescriptor NamePds = new PropertyDescriptor(OW_NAME_NM, cls);
          PropertyDescriptor PollingIntervalPds = new PropertyDescriptor(OW_POLLINGINTERVAL_NM, cls);
          PropertyDescriptor PollingIntervalUnitsPds = new PropertyDescriptor(OW_POLLINGINTERVALUNITS_NM, cls);
          PropertyDescriptor PresentationTypePds = new PropertyDescriptor(OW_PRESENTATIONTYPE_NM, cls);
          PropertyDescriptor ProcessingImplicitPds = new PropertyDescriptor(OW_PROCESSINGIMPLICIT_NM, cls);
          PropertyDescriptor SubscriptionOIDPds = new PropertyDescriptor(OW_SUBSCRIPTIONOID_NM, cls);
          PropertyDescriptor VersionPds = new PropertyDescriptor(OW_VERSION_NM, cls);
          PropertyDescriptor[] pds = {DescriptionPds,EnabledPds,MonitorTypePds,MonitorTypeIDPds,NamePds,PollingIntervalPds,PollingIntervalUnitsPds,PresentationTypePds,ProcessingImplicitPds,SubscriptionOIDPds,VersionPds};
          PropertyDescriptor[] allpds = new PropertyDescriptor[pds.length + parentpds.length];
          System.arraycopy(parentpds, 0, allpds, 0, parentpds.length);
          System.arraycopy(pds, 0, allpds, parentpds.length, pds.length);
          return allpds;
      } catch(Exception e) {
          // If both loaders fail, callers get an empty array, not an exception.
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
    // Only the five String attributes have lengths here, for example Description 250 and
    // SubscriptionOID 128. Boolean, Integer and Double attributes go to the parent. A null name
    // throws NullPointerException.
    if(pString.equals(OW_DESCRIPTION_NM)) {
        return 250;
    } else if(pString.equals(OW_MONITORTYPE_NM)) {
        return 50;
    } else if(pString.equals(OW_MONITORTYPEID_NM)) {
        return 30;
    } else if(pString.equals(OW_NAME_NM)) {
        return 50;
    } else if(pString.equals(OW_SUBSCRIPTIONOID_NM)) {
        return 128;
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
    if(pString.equals(OW_DESCRIPTION_NM)) {
        return 250;
    } else if(pString.equals(OW_MONITORTYPE_NM)) {
        return 50;
    } else if(pString.equals(OW_MONITORTYPEID_NM)) {
        return 30;
    } else if(pString.equals(OW_NAME_NM)) {
        return 50;
    } else if(pString.equals(OW_SUBSCRIPTIONOID_NM)) {
        return 128;
    } else {
      return super.getOWMaxLengthNoExp(pString);
    }
  }

  /**
   * Get the default value of an extended attribute, returning type String.
   *
   * @param pString Name of the extended attribute.
   * @return Value of the default attribute as a String
   */
  public String getOWDefault(String pString) throws OWExtendedAttributeNotFoundException {
    // The empty string is always replaced, either by a branch below or by the parent's result.
    String defValResult = "";

    if(pString.equals(OW_ENABLED_NM)) {
        // Defaults are returned as text: true gives "true", 1 gives "1" and 2 gives "2".
        defValResult = String.valueOf(true);
    } else if(pString.equals(OW_POLLINGINTERVAL_NM)) {
        defValResult = String.valueOf(1);
    } else if(pString.equals(OW_POLLINGINTERVALUNITS_NM)) {
        defValResult = String.valueOf(2);
    } else {
      defValResult = super.getOWDefault(pString);
    }

    return defValResult;
  }

  /**
   * Get the default value of an extended attribute, returning type String. Does not throw an exception.
   * @see #getOWDefault
   * @param pString Name of the extended attribute.
   * @return Value of the default attribute as a String
   */
  public String getOWDefaultNoExp(String pString) {
    // Must return the same defaults as getOWDefault; only the parent call differs.
    String defValResult = "";

    if(pString.equals(OW_ENABLED_NM)) {
        defValResult = String.valueOf(true);
    } else if(pString.equals(OW_POLLINGINTERVAL_NM)) {
        defValResult = String.valueOf(1);
    } else if(pString.equals(OW_POLLINGINTERVALUNITS_NM)) {
        defValResult = String.valueOf(2);
    } else {
      defValResult = super.getOWDefaultNoExp(pString);
    }

    return defValResult;
  }

  /**
   * Returns True if the specified attrib is a containment; False otherwise
   *
   * @param pName Name of requested extended attribute
   *
   * @returns True | False whether requested extended attribute is a containment
   */
  public boolean isContained(String pName) {
        // None of the eleven attributes of this BC is a containment; unknown names go to the
        // parent.
        if (pName.equals(OW_DESCRIPTION_NM)) {
            return false;
        } else if (pName.equals(OW_ENABLED_NM)) {
            return false;
        } else if (pName.equals(OW_MONITORTYPE_NM)) {
            return false;
        } else if (pName.equals(OW_MONITORTYPEID_NM)) {
            return false;
        } else if (pName.equals(OW_NAME_NM)) {
            return false;
        } else if (pName.equals(OW_POLLINGINTERVAL_NM)) {
            return false;
        } else if (pName.equals(OW_POLLINGINTERVALUNITS_NM)) {
            return false;
        } else if (pName.equals(OW_PRESENTATIONTYPE_NM)) {
            return false;
        } else if (pName.equals(OW_PROCESSINGIMPLICIT_NM)) {
            return false;
        } else if (pName.equals(OW_SUBSCRIPTIONOID_NM)) {
            return false;
        } else if (pName.equals(OW_VERSION_NM)) {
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
    // All eleven attributes of this BC are simple; unknown names go to the parent.
    if (pName.equals(OW_DESCRIPTION_NM)) {
      return true;
    } else if (pName.equals(OW_ENABLED_NM)) {
      return true;
    } else if (pName.equals(OW_MONITORTYPE_NM)) {
      return true;
    } else if (pName.equals(OW_MONITORTYPEID_NM)) {
      return true;
    } else if (pName.equals(OW_NAME_NM)) {
      return true;
    } else if (pName.equals(OW_POLLINGINTERVAL_NM)) {
      return true;
    } else if (pName.equals(OW_POLLINGINTERVALUNITS_NM)) {
      return true;
    } else if (pName.equals(OW_PRESENTATIONTYPE_NM)) {
      return true;
    } else if (pName.equals(OW_PROCESSINGIMPLICIT_NM)) {
      return true;
    } else if (pName.equals(OW_SUBSCRIPTIONOID_NM)) {
      return true;
    } else if (pName.equals(OW_VERSION_NM)) {
      return true;
    } else {
      return super.isSimple(pName);
    }
  }

  //register the type of each extended attribute
  public void initTypes() {
    // Parent types go first. The default strings above parse as the types registered here, for
    // example "1" for the Integer PollingInterval and "true" for the Boolean Enabled.
    super.initTypes();
    attribTypes.put(OW_DESCRIPTION_NM, new OWBaseBeanAttributeValuePair(OW_DESCRIPTION_NM, "java.lang.String"));
    attribTypes.put(OW_ENABLED_NM, new OWBaseBeanAttributeValuePair(OW_ENABLED_NM, "java.lang.Boolean",false));
    attribTypes.put(OW_MONITORTYPE_NM, new OWBaseBeanAttributeValuePair(OW_MONITORTYPE_NM, "java.lang.String"));
    attribTypes.put(OW_MONITORTYPEID_NM, new OWBaseBeanAttributeValuePair(OW_MONITORTYPEID_NM, "java.lang.String"));
    attribTypes.put(OW_NAME_NM, new OWBaseBeanAttributeValuePair(OW_NAME_NM, "java.lang.String"));
    attribTypes.put(OW_POLLINGINTERVAL_NM, new OWBaseBeanAttributeValuePair(OW_POLLINGINTERVAL_NM, "java.lang.Integer",false));
    attribTypes.put(OW_POLLINGINTERVALUNITS_NM, new OWBaseBeanAttributeValuePair(OW_POLLINGINTERVALUNITS_NM, "java.lang.Integer",false));
    attribTypes.put(OW_PRESENTATIONTYPE_NM, new OWBaseBeanAttributeValuePair(OW_PRESENTATIONTYPE_NM, "java.lang.Integer",false));
    attribTypes.put(OW_PROCESSINGIMPLICIT_NM, new OWBaseBeanAttributeValuePair(OW_PROCESSINGIMPLICIT_NM, "java.lang.Boolean",false));
    attribTypes.put(OW_SUBSCRIPTIONOID_NM, new OWBaseBeanAttributeValuePair(OW_SUBSCRIPTIONOID_NM, "java.lang.String"));
    attribTypes.put(OW_VERSION_NM, new OWBaseBeanAttributeValuePair(OW_VERSION_NM, "java.lang.Double",false));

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
        // A new set is built on each call and holds only the parent's entries, so callers can
        // change it without touching the parent's set.
        _attribs = new HashSet(0);

        //Get the base level encryption definitions, which may be more than the current level
        _attribs.addAll(super.getEncryptedAttribs());

        return _attribs;
   }


}
