/*
 * Describes the PollingDaily bean to the runtime's introspection layer: its twelve properties,
 * their Java value types, their length limits and how each one is classified.
 * getPropertyDescriptors loads the PollingDaily class through one of two class loaders, stores it
 * in cls and builds one JavaBeans descriptor per property. initTypes registers the same twelve
 * names in the inherited attribTypes map. The per-name query methods answer only for these twelve
 * names and pass any other name to OWBeanInfo, so the name strings must match across every method
 * and the OW_*_NM constants.
 */
package com.obviro.broadscope.rollup;

import com.obviro.extensions.OWActiveClassLoaders;
import com.obviro.runtime.OWBaseBeanAttributeValuePair;
import com.obviro.runtime.OWBeanInfo;
import com.obviro.runtime.OWExtendedAttributeNotFoundException;

import java.beans.ParameterDescriptor;
import java.beans.PropertyDescriptor;
import java.util.HashSet;
import java.util.Set;

public class PollingDailyInfo extends OWBeanInfo
{
  /**
   * Set by getPropertyDescriptors when a loader finds PollingDaily; it is null until that method
   * has run.
   */
  private Class cls = null;
  private Class[] pts = null;
  private ParameterDescriptor[] pmd = null;
  
    /**
     * These constants spell the same names that the methods below use as literals, so renaming a
     * property means changing the constant and every literal.
     */
    public static final String OW_UPDATED_NM = "Updated";
    public static final String OW_AVG_NM = "Avg";
    public static final String OW_COUNT_NM = "Count";
    public static final String OW_MAX_NM = "Max";
    public static final String OW_SUBSCRIPTION_OID_NM = "Subscription_oid";
    public static final String OW_POLLED_NM = "Polled";
    public static final String OW_METRIC_TYPE_NM = "Metric_type";
    public static final String OW_CREATED_NM = "Created";
    public static final String OW_ENTITY_OID_NM = "Entity_oid";
    public static final String OW_VALUE_NM = "Value";
    public static final String OW_ATTRIBUTE_NM = "Attribute";
    public static final String OW_MIN_NM = "Min";
    
  
  public PropertyDescriptor[] getPropertyDescriptors()
  {
    // This array stays empty, so the copies below put the twelve descriptors at offsets 0 to 11 of
    // allpds, in the order listed.
    PropertyDescriptor[] parentpds = new PropertyDescriptor[0];
    try
    {
      // The first attempt uses the loader that loaded this BeanInfo class. Any failure falls
      // through to the second attempt, whether the class is missing or a descriptor cannot be
      // built.
      cls = getClass().getClassLoader().loadClass("com.obviro.broadscope.rollup.PollingDaily");
    
      // PropertyDescriptor(name, cls) looks for isX/getX and setX accessors with the name's first
      // letter capitalized; for example, "Entity_oid" needs getEntity_oid and setEntity_oid. A
      // missing accessor throws IntrospectionException and abandons this attempt.
      PropertyDescriptor AttributePds = new PropertyDescriptor("Attribute", cls);
      PropertyDescriptor AvgPds = new PropertyDescriptor("Avg", cls);
      PropertyDescriptor CountPds = new PropertyDescriptor("Count", cls);
      PropertyDescriptor CreatedPds = new PropertyDescriptor("Created", cls);
      PropertyDescriptor Entity_oidPds = new PropertyDescriptor("Entity_oid", cls);
      PropertyDescriptor MaxPds = new PropertyDescriptor("Max", cls);
      PropertyDescriptor Metric_typePds = new PropertyDescriptor("Metric_type", cls);
      PropertyDescriptor MinPds = new PropertyDescriptor("Min", cls);
      PropertyDescriptor PolledPds = new PropertyDescriptor("Polled", cls);
      PropertyDescriptor Subscription_oidPds = new PropertyDescriptor("Subscription_oid", cls);
      PropertyDescriptor UpdatedPds = new PropertyDescriptor("Updated", cls);
      PropertyDescriptor ValuePds = new PropertyDescriptor("Value", cls);
      
      // The order of this array is the order in which callers see the properties.
      PropertyDescriptor[] pds = new PropertyDescriptor[]{AttributePds,AvgPds,CountPds,CreatedPds,Entity_oidPds,MaxPds,Metric_typePds,MinPds,PolledPds,Subscription_oidPds,UpdatedPds,ValuePds};
      PropertyDescriptor[] allpds = new PropertyDescriptor[pds.length + parentpds.length];
      System.arraycopy(parentpds, 0, allpds, 0, parentpds.length);
      System.arraycopy(pds, 0, allpds, parentpds.length, pds.length);
      
      return allpds;
    }
    catch (Exception ex)
    {
      try
      {
        // Retries with the runtime's current class loader, for when PollingDaily is visible only
        // there, and builds the same twelve descriptors.
        cls = OWActiveClassLoaders.getCurrentClassLoader().loadClass("com.obviro.broadscope.rollup.PollingDaily");
      
        PropertyDescriptor AttributePds = new PropertyDescriptor("Attribute", cls);
        PropertyDescriptor AvgPds = new PropertyDescriptor("Avg", cls);
        PropertyDescriptor CountPds = new PropertyDescriptor("Count", cls);
        PropertyDescriptor CreatedPds = new PropertyDescriptor("Created", cls);
        PropertyDescriptor Entity_oidPds = new PropertyDescriptor("Entity_oid", cls);
        PropertyDescriptor MaxPds = new PropertyDescriptor("Max", cls);
        PropertyDescriptor Metric_typePds = new PropertyDescriptor("Metric_type", cls);
        PropertyDescriptor MinPds = new PropertyDescriptor("Min", cls);
        PropertyDescriptor PolledPds = new PropertyDescriptor("Polled", cls);
        PropertyDescriptor Subscription_oidPds = new PropertyDescriptor("Subscription_oid", cls);
        PropertyDescriptor UpdatedPds = new PropertyDescriptor("Updated", cls);
        PropertyDescriptor ValuePds = new PropertyDescriptor("Value", cls);
        
        PropertyDescriptor[] pds = new PropertyDescriptor[]{AttributePds,AvgPds,CountPds,CreatedPds,Entity_oidPds,MaxPds,Metric_typePds,MinPds,PolledPds,Subscription_oidPds,UpdatedPds,ValuePds};
        PropertyDescriptor[] allpds = new PropertyDescriptor[pds.length + parentpds.length];
        System.arraycopy(parentpds, 0, allpds, 0, parentpds.length);
        System.arraycopy(pds, 0, allpds, parentpds.length, pds.length);
      
        return allpds;
      }
      catch (Exception e)
      {
        // If both loaders fail, callers get an empty array instead of an exception, so the bean
        // appears to have no properties.
        return new PropertyDescriptor[0];
      }
    }
  }
  

  /**
   * Returns 150 for Attribute and 25 for each oid string. Any other name, including the numeric
   * properties, goes to the parent, which may throw OWExtendedAttributeNotFoundException. A null
   * name throws NullPointerException at the first equals.
   */
  public int getOWMaxLength(String pString) throws OWExtendedAttributeNotFoundException
  {
    if (pString.equals("Attribute")) return 150;
    if (pString.equals("Entity_oid")) return 25;
    if (pString.equals("Subscription_oid")) return 25;
    return super.getOWMaxLength(pString);
  }
  

  /**
   * Uses the same limits as getOWMaxLength but declares no checked exception, so both methods must
   * change together when a limit changes.
   */
  public int getOWMaxLengthNoExp(String pString)
  {
    if (pString.equals("Attribute")) return 150;
    if (pString.equals("Entity_oid")) return 25;
    if (pString.equals("Subscription_oid")) return 25;
    return super.getOWMaxLengthNoExp(pString);
  }
  

  /**
   * Marks all twelve properties as not contained; the parent decides for any other name.
   */
  public boolean isContained(String pName)
  {
    if (pName.equals("Attribute")) return false;
    if (pName.equals("Avg")) return false;
    if (pName.equals("Count")) return false;
    if (pName.equals("Created")) return false;
    if (pName.equals("Entity_oid")) return false;
    if (pName.equals("Max")) return false;
    if (pName.equals("Metric_type")) return false;
    if (pName.equals("Min")) return false;
    if (pName.equals("Polled")) return false;
    if (pName.equals("Subscription_oid")) return false;
    if (pName.equals("Updated")) return false;
    if (pName.equals("Value")) return false;
    return super.isContained(pName);
  }
  

  /**
   * Reports all twelve properties as simple, matching the scalar types that initTypes registers.
   */
  public boolean isSimple(String pName)
  {
    if (pName.equals("Attribute")) return true;
    if (pName.equals("Avg")) return true;
    if (pName.equals("Count")) return true;
    if (pName.equals("Created")) return true;
    if (pName.equals("Entity_oid")) return true;
    if (pName.equals("Max")) return true;
    if (pName.equals("Metric_type")) return true;
    if (pName.equals("Min")) return true;
    if (pName.equals("Polled")) return true;
    if (pName.equals("Subscription_oid")) return true;
    if (pName.equals("Updated")) return true;
    if (pName.equals("Value")) return true;
    return super.isSimple(pName);
  }
  


  public void initTypes()
  {
    // The parent's entries go in first, so a put below with the same key replaces the inherited
    // pair.
    super.initTypes();
    
    // String properties use the two-argument pair, and numeric ones pass false as a third
    // argument. Type names are given as fully qualified class names.
    attribTypes.put("Attribute", new OWBaseBeanAttributeValuePair("Attribute", "java.lang.String"));
    attribTypes.put("Avg", new OWBaseBeanAttributeValuePair("Avg", "java.lang.Double", false));
    attribTypes.put("Count", new OWBaseBeanAttributeValuePair("Count", "java.lang.Long", false));
    attribTypes.put("Created", new OWBaseBeanAttributeValuePair("Created", "java.lang.Long", false));
    attribTypes.put("Entity_oid", new OWBaseBeanAttributeValuePair("Entity_oid", "java.lang.String"));
    attribTypes.put("Max", new OWBaseBeanAttributeValuePair("Max", "java.lang.Double", false));
    attribTypes.put("Metric_type", new OWBaseBeanAttributeValuePair("Metric_type", "java.lang.Integer", false));
    attribTypes.put("Min", new OWBaseBeanAttributeValuePair("Min", "java.lang.Double", false));
    attribTypes.put("Polled", new OWBaseBeanAttributeValuePair("Polled", "java.lang.Long", false));
    attribTypes.put("Subscription_oid", new OWBaseBeanAttributeValuePair("Subscription_oid", "java.lang.String"));
    attribTypes.put("Updated", new OWBaseBeanAttributeValuePair("Updated", "java.lang.Long", false));
    attribTypes.put("Value", new OWBaseBeanAttributeValuePair("Value", "java.lang.Double", false));
  }
  
  /**
   * Defines no list element types of its own; every lookup goes to the parent.
   */
  public String getElementType(String pListName)
  {
    return super.getElementType(pListName);
  }
  

  public Set getEncryptedAttribs()
  {
    HashSet _attribs = null;
    // A new set is built on each call, so the caller gets a copy of the parent's names, and this
    // bean adds no names of its own.
    _attribs = new HashSet(0);
    
    _attribs.addAll(super.getEncryptedAttribs());
    
    return _attribs;
  }
}
