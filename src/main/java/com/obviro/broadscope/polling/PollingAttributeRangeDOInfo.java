/*
 * Describes the six attributes of PollingAttributeRangeDO to the OW runtime: ColorRGB, LowerBound,
 * LowerBoundInclusive, Name, UpperBound and UpperBoundInclusive. It builds their JavaBeans
 * property descriptors, trying the loader of this class first and then the runtime's current
 * loader. It reports a maximum length of 50 for Name, marks all six as simple and not contained,
 * and registers their Java types. Any other attribute name is passed on to OWBeanInfo.
 */
package com.obviro.broadscope.polling;

import com.obviro.runtime.OWBaseBeanAttributeValuePair;
import com.obviro.runtime.OWBeanInfo;

import java.beans.PropertyDescriptor;
import java.util.HashSet;
import java.util.Set;

public class PollingAttributeRangeDOInfo extends OWBeanInfo {

  /**
   * Each name constant equals the literal used in the lookups below; renaming an attribute means
   * changing both.
   */
  public static final String OW_COLORRGB_NM = "ColorRGB";

  public static final String OW_LOWERBOUND_NM = "LowerBound";

  public static final String OW_LOWERBOUNDINCLUSIVE_NM = "LowerBoundInclusive";

  public static final String OW_NAME_NM = "Name";

  public static final String OW_UPPERBOUND_NM = "UpperBound";

  public static final String OW_UPPERBOUNDINCLUSIVE_NM = "UpperBoundInclusive";


   /**
    * Reassigned on every getPropertyDescriptors call, so it holds whichever class the last
    * successful load returned.
    */
   private java.lang.Class cls = null;
   private java.lang.Class[] pts = null;
   private java.beans.ParameterDescriptor[] pmd = null;

  public PollingAttributeRangeDOInfo() {
    super();

  }

  public java.beans.PropertyDescriptor[] getPropertyDescriptors() {
    // Always empty here, so the merged array has exactly the six descriptors below, in this order.
    java.beans.PropertyDescriptor[] parentpds = new java.beans.PropertyDescriptor[0];
   try {

       // The first attempt uses the loader that loaded this info class; failing that, the catch
       // block retries with the runtime's current loader.
       cls = getClass().getClassLoader().loadClass("com.obviro.broadscope.polling.PollingAttributeRangeDO");
         // The java.beans constructor looks for getColorRGB and setColorRGB (or isX for a boolean)
         // on the loaded class and throws IntrospectionException if they are missing, which sends
         // control to the fallback.
         PropertyDescriptor ColorRGBPds =  new PropertyDescriptor("ColorRGB",cls);

         PropertyDescriptor LowerBoundPds =  new PropertyDescriptor("LowerBound",cls);

         PropertyDescriptor LowerBoundInclusivePds =  new PropertyDescriptor("LowerBoundInclusive",cls);

         PropertyDescriptor NamePds =  new PropertyDescriptor("Name",cls);

         PropertyDescriptor UpperBoundPds =  new PropertyDescriptor("UpperBound",cls);

         PropertyDescriptor UpperBoundInclusivePds =  new PropertyDescriptor("UpperBoundInclusive",cls);

    PropertyDescriptor[] pds = new PropertyDescriptor[] {
    ColorRGBPds,
    LowerBoundPds,
    LowerBoundInclusivePds,
    NamePds,
    UpperBoundPds,
    UpperBoundInclusivePds
    } ;

      // Parent descriptors go first and this class's follow; with an empty parent array, allpds
      // has length 6.
      PropertyDescriptor[] allpds = new PropertyDescriptor[pds.length + parentpds.length];

      System.arraycopy(parentpds,0,allpds,0,parentpds.length);
      System.arraycopy(pds,0,allpds,parentpds.length,pds.length);

    return allpds;
    } catch (Exception ex) {
      // Repeats the same six descriptors with a different loader, reached when the class can't be
      // found or a descriptor can't be built.
      try {
           cls = com.obviro.extensions.OWActiveClassLoaders.getCurrentClassLoader().loadClass("com.obviro.broadscope.polling.PollingAttributeRangeDO");
         PropertyDescriptor ColorRGBPds =  new PropertyDescriptor("ColorRGB",cls);

         PropertyDescriptor LowerBoundPds =  new PropertyDescriptor("LowerBound",cls);

         PropertyDescriptor LowerBoundInclusivePds =  new PropertyDescriptor("LowerBoundInclusive",cls);

         PropertyDescriptor NamePds =  new PropertyDescriptor("Name",cls);

         PropertyDescriptor UpperBoundPds =  new PropertyDescriptor("UpperBound",cls);

         PropertyDescriptor UpperBoundInclusivePds =  new PropertyDescriptor("UpperBoundInclusive",cls);

    PropertyDescriptor[] pds = new PropertyDescriptor[] {
    ColorRGBPds,
    LowerBoundPds,
    LowerBoundInclusivePds,
    NamePds,
    UpperBoundPds,
    UpperBoundInclusivePds
    } ;
      PropertyDescriptor[] allpds = new PropertyDescriptor[pds.length + parentpds.length];

      System.arraycopy(parentpds,0,allpds,0,parentpds.length);
      System.arraycopy(pds,0,allpds,parentpds.length,pds.length);

    return allpds;
      } catch (Exception e) {
        // If both loaders fail, callers get an empty array instead of an exception.
        return new PropertyDescriptor[0];
      }

    }
  }

  /**
   * Only Name has its own limit; any other name, including the numeric and boolean attributes,
   * goes to the parent, which may throw the declared exception. A null name throws
   * NullPointerException.
   */
  public int getOWMaxLength(java.lang.String pString) throws com.obviro.runtime.OWExtendedAttributeNotFoundException {


   if (pString.equals("Name")) {
     return 50;
   } else
    return super.getOWMaxLength(pString);
  }

    /**
     * Same limit as getOWMaxLength without the checked exception; the two must stay in step.
     */
    public int getOWMaxLengthNoExp(String pString) {


   if (pString.equals("Name")) {
     return 50;
   } else
    return super.getOWMaxLengthNoExp(pString);
  }

  /**
   * All six attributes answer false; other names fall through to the parent.
   */
  public boolean isContained(String pName) {

    if (pName.equals("ColorRGB"))
      return false;

    if (pName.equals("LowerBound"))
      return false;

    if (pName.equals("LowerBoundInclusive"))
      return false;

    if (pName.equals("Name"))
      return false;

    if (pName.equals("UpperBound"))
      return false;

    if (pName.equals("UpperBoundInclusive"))
      return false;

    return super.isContained(pName);
  }

  /**
   * All six attributes answer true; other names fall through to the parent.
   */
  public boolean isSimple(String pName) {

    if (pName.equals("ColorRGB"))
      return true;

    if (pName.equals("LowerBound"))
      return true;

    if (pName.equals("LowerBoundInclusive"))
      return true;

    if (pName.equals("Name"))
      return true;

    if (pName.equals("UpperBound"))
      return true;

    if (pName.equals("UpperBoundInclusive"))
      return true;

    return super.isSimple(pName);
  }

  public void initTypes() {
    // The parent's types are registered first, and this class's six entries are added after them.
    super.initTypes();


      attribTypes.put("ColorRGB", new OWBaseBeanAttributeValuePair("ColorRGB","java.lang.Integer",false));

      attribTypes.put("LowerBound", new OWBaseBeanAttributeValuePair("LowerBound","java.lang.Double",false));

      attribTypes.put("LowerBoundInclusive", new OWBaseBeanAttributeValuePair("LowerBoundInclusive","java.lang.Boolean",false));

      // Name is registered with the two-argument form, while the other five pass false as a third
      // argument.
      attribTypes.put("Name", new OWBaseBeanAttributeValuePair("Name","java.lang.String"));

      attribTypes.put("UpperBound", new OWBaseBeanAttributeValuePair("UpperBound","java.lang.Double",false));

      attribTypes.put("UpperBoundInclusive", new OWBaseBeanAttributeValuePair("UpperBoundInclusive","java.lang.Boolean",false));
  }

     public String getElementType(String pName)
    {
        return super.getElementType(pName);
    }

   /**
    * Builds a new set each call from the parent's set and adds none of the six attributes, so the
    * contents match the parent's.
    */
   public Set getEncryptedAttribs() {
     HashSet _attribs = null;
     _attribs = new HashSet(0);
     _attribs.addAll(super.getEncryptedAttribs());
     return _attribs;
  }
}
