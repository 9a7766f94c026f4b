/*
 * Describes the attributes of MonitorConditionState to the bean runtime;
 * MonitorConditionState.getBaseBeanInfo finds this class by appending "Info" to its own class name
 * and creating it through OWUtility.newInstance. getPropertyDescriptors loads the bean class by
 * name and introspects its five attributes. isContained, isSimple and initTypes classify those
 * same five names and hand any other name to OWBeanInfo. The name constants must keep the same
 * string values as the matching constants in MonitorConditionState, since both classes key their
 * attribute maps by them.
 */
package com.obviro.broadscope.monitor;

import com.obviro.extensions.OWActiveClassLoaders;
import com.obviro.runtime.OWBaseBeanAttributeValuePair;
import com.obviro.runtime.OWBeanInfo;

import java.beans.ParameterDescriptor;
import java.beans.PropertyDescriptor;
import java.util.HashSet;
import java.util.Set;

public class MonitorConditionStateInfo extends OWBeanInfo {

  // variable name constants 
  public static final String OW_CONDITIONNAME_NM = "ConditionName";
  public static final String OW_CONDITIONSTATE_NM = "ConditionState";
  public static final String OW_MONITOROID_NM = "MonitorOID";
  public static final String OW_SUBSCRIPTIONOID_NM = "SubscriptionOID";
  public static final String OW_TARGETSTATEOID_NM = "TargetStateOID";

  // the bean class the property descriptors are built for.
  private Class cls = null;
  private Class[] pts = null;
  private ParameterDescriptor[] pmd = null;

  
  
  /*
   * getPropertyDescriptors builds a descriptor for each attribute (property).
   * 
   * @return The array of property descriptors for each attribute of this object.
   */
  public PropertyDescriptor[] getPropertyDescriptors() {
    // Parent descriptors start empty and nothing here fills them, so the returned array holds only
    // this class's five descriptors, in declaration order.
    PropertyDescriptor[] parentpds = new PropertyDescriptor[0];
    
    // Each call reloads the bean class and overwrites the cls field. PropertyDescriptor throws
    // IntrospectionException if the class lacks a matching read and write method for a name, which
    // sends control into the fallback below.
    try {
      // first try the class loader of this info class
      cls = this.getClass().getClassLoader().loadClass("com.obviro.broadscope.monitor.MonitorConditionState"); 

      PropertyDescriptor ConditionNamePds = new PropertyDescriptor("ConditionName", cls);

      // For this boolean attribute, introspection accepts isConditionState as the read method and
      // setConditionState(boolean) as the write method.
      PropertyDescriptor ConditionStatePds = new PropertyDescriptor("ConditionState", cls);

      PropertyDescriptor MonitorOIDPds = new PropertyDescriptor("MonitorOID", cls);

      PropertyDescriptor SubscriptionOIDPds = new PropertyDescriptor("SubscriptionOID", cls);

      PropertyDescriptor TargetStateOIDPds = new PropertyDescriptor("TargetStateOID", cls);


      PropertyDescriptor[] pds = new PropertyDescriptor[] {ConditionNamePds, ConditionStatePds, MonitorOIDPds, SubscriptionOIDPds, TargetStateOIDPds};

      // Parent descriptors go first, then this class's; with an empty parent array the result is
      // the five entries at indexes 0 to 4.
      PropertyDescriptor[] allpds = new PropertyDescriptor[pds.length + parentpds.length];
      System.arraycopy(parentpds, 0, allpds, 0, parentpds.length);
      System.arraycopy(pds, 0, allpds, parentpds.length, pds.length);

      return allpds;
    } catch (Exception ex) {
      // Same construction as above, but through the loader OWActiveClassLoaders reports as
      // current; if that also fails, the caller receives an empty array rather than an exception.
      try {
      // fall back to the currently active class loader
      cls = OWActiveClassLoaders.getCurrentClassLoader().loadClass("com.obviro.broadscope.monitor.MonitorConditionState"); 

      PropertyDescriptor ConditionNamePds = new PropertyDescriptor("ConditionName", cls);

      PropertyDescriptor ConditionStatePds = new PropertyDescriptor("ConditionState", cls);

      PropertyDescriptor MonitorOIDPds = new PropertyDescriptor("MonitorOID", cls);

      PropertyDescriptor SubscriptionOIDPds = new PropertyDescriptor("SubscriptionOID", cls);

      PropertyDescriptor TargetStateOIDPds = new PropertyDescriptor("TargetStateOID", cls);


      PropertyDescriptor[] pds = new PropertyDescriptor[] {ConditionNamePds, ConditionStatePds, MonitorOIDPds, SubscriptionOIDPds, TargetStateOIDPds};

      PropertyDescriptor[] allpds = new PropertyDescriptor[pds.length + parentpds.length];
      System.arraycopy(parentpds, 0, allpds, 0, parentpds.length);
      System.arraycopy(pds, 0, allpds, parentpds.length, pds.length);

      return allpds;
      } catch (Exception e) {
      // neither loader could provide the bean class
      return new PropertyDescriptor[0];
      }
    }

  }

  
  
  /*
   * isContained
   */
  public boolean isContained(String pName) {
    // All five attributes defined here report false; any other name is answered by the parent.
    if(pName.equals(OW_CONDITIONNAME_NM))
      return false;
    else if(pName.equals(OW_CONDITIONSTATE_NM))
      return false;
    else if(pName.equals(OW_MONITOROID_NM))
      return false;
    else if(pName.equals(OW_SUBSCRIPTIONOID_NM))
      return false;
    else if(pName.equals(OW_TARGETSTATEOID_NM))
      return false;
    else return(super.isContained(pName));
  }

  
  
  /*
   * isSimple
   */
  public boolean isSimple(String pName) {
    // Each of the five attributes is a single String or Boolean value, matching the types
    // registered in initTypes.
    if(pName.equals(OW_CONDITIONNAME_NM))
      return true;
    else if(pName.equals(OW_CONDITIONSTATE_NM))
      return true;
    else if(pName.equals(OW_MONITOROID_NM))
      return true;
    else if(pName.equals(OW_SUBSCRIPTIONOID_NM))
      return true;
    else if(pName.equals(OW_TARGETSTATEOID_NM))
      return true;
    else return(super.isSimple(pName));
  }

  
  
  /*
   * initTypes registers the type of each attribute.
   */
  public void initTypes() {
    super.initTypes();
    attribTypes.put(OW_CONDITIONNAME_NM, new OWBaseBeanAttributeValuePair(OW_CONDITIONNAME_NM, "java.lang.String"));
    // ConditionState is registered as java.lang.Boolean, the boxed type that
    // validateConditionState takes and that storeProperty casts non-string values to.
    attribTypes.put(OW_CONDITIONSTATE_NM, new OWBaseBeanAttributeValuePair(OW_CONDITIONSTATE_NM, "java.lang.Boolean", false));
    attribTypes.put(OW_MONITOROID_NM, new OWBaseBeanAttributeValuePair(OW_MONITOROID_NM, "java.lang.String"));
    attribTypes.put(OW_SUBSCRIPTIONOID_NM, new OWBaseBeanAttributeValuePair(OW_SUBSCRIPTIONOID_NM, "java.lang.String"));
    attribTypes.put(OW_TARGETSTATEOID_NM, new OWBaseBeanAttributeValuePair(OW_TARGETSTATEOID_NM, "java.lang.String"));
  }
  public String getElementType(String pName) {
    return super.getElementType(pName);
  }

  
  
  /*
   * getEncryptedAttribs returns the encrypted attributes; this class adds none of its own.
   */
  public Set getEncryptedAttribs() {
    HashSet attribs = null;

    // A fresh set receives the parent's entries, so a caller can change the result without
    // changing the parent's set.
    attribs = new HashSet(0);

    // next is the parent
    attribs.addAll(super.getEncryptedAttribs());
    return attribs;
  }
  }
