/*
 * Describes the three attributes of PollingAttributeSeries to the OW runtime: AttrDefOID,
 * AttrSeriesID and SeriesName. getPropertyDescriptors builds their JavaBeans descriptors, trying
 * this class's loader first and then the runtime's current loader, and returns an empty array if
 * both fail. The two string attributes report a maximum length of 100, the same limit the bean's
 * validators enforce. All three are simple and not contained, and any other name is handed to
 * OWBeanInfo.
 */
package com.obviro.broadscope.polling;

import com.obviro.runtime.OWBaseBeanAttributeValuePair;
import com.obviro.runtime.OWBeanInfo;

import java.beans.PropertyDescriptor;
import java.util.HashSet;
import java.util.Set;

public class PollingAttributeSeriesInfo extends OWBeanInfo {

  public static final String OW_ATTRDEFOID_NM = "AttrDefOID";

  public static final String OW_ATTRSERIESID_NM = "AttrSeriesID";

  public static final String OW_SERIESNAME_NM = "SeriesName";


   /**
    * Reassigned on every getPropertyDescriptors call to the class that the last successful load
    * returned.
    */
   private java.lang.Class cls = null;
   private java.lang.Class[] pts = null;
   private java.beans.ParameterDescriptor[] pmd = null;

  public PollingAttributeSeriesInfo() {
    super();

  }

  public java.beans.PropertyDescriptor[] getPropertyDescriptors() {
    // Always empty, so the result holds just the three descriptors, in declaration order.
    java.beans.PropertyDescriptor[] parentpds = new java.beans.PropertyDescriptor[0];
   try {

       cls = getClass().getClassLoader().loadClass("com.obviro.broadscope.polling.PollingAttributeSeries");
         // java.beans needs getAttrDefOID and setAttrDefOID on the loaded class, otherwise it
         // throws and the fallback loader is tried.
         PropertyDescriptor AttrDefOIDPds =  new PropertyDescriptor("AttrDefOID",cls);

         PropertyDescriptor AttrSeriesIDPds =  new PropertyDescriptor("AttrSeriesID",cls);

         PropertyDescriptor SeriesNamePds =  new PropertyDescriptor("SeriesName",cls);

    PropertyDescriptor[] pds = new PropertyDescriptor[] {
    AttrDefOIDPds,
    AttrSeriesIDPds,
    SeriesNamePds
    } ;

      PropertyDescriptor[] allpds = new PropertyDescriptor[pds.length + parentpds.length];

      System.arraycopy(parentpds,0,allpds,0,parentpds.length);
      System.arraycopy(pds,0,allpds,parentpds.length,pds.length);

    return allpds;
    } catch (Exception ex) {
      try {
           // Fallback with the runtime's current loader; if this also throws, the method returns
           // an empty array.
           cls = com.obviro.extensions.OWActiveClassLoaders.getCurrentClassLoader().loadClass("com.obviro.broadscope.polling.PollingAttributeSeries");
         PropertyDescriptor AttrDefOIDPds =  new PropertyDescriptor("AttrDefOID",cls);

         PropertyDescriptor AttrSeriesIDPds =  new PropertyDescriptor("AttrSeriesID",cls);

         PropertyDescriptor SeriesNamePds =  new PropertyDescriptor("SeriesName",cls);

    PropertyDescriptor[] pds = new PropertyDescriptor[] {
    AttrDefOIDPds,
    AttrSeriesIDPds,
    SeriesNamePds
    } ;
      PropertyDescriptor[] allpds = new PropertyDescriptor[pds.length + parentpds.length];

      System.arraycopy(parentpds,0,allpds,0,parentpds.length);
      System.arraycopy(pds,0,allpds,parentpds.length,pds.length);

    return allpds;
      } catch (Exception e) {
        return new PropertyDescriptor[0];
      }

    }
  }

  /**
   * AttrSeriesID has no limit here, so it goes to the parent, as does any unknown name; a null
   * name throws NullPointerException.
   */
  public int getOWMaxLength(java.lang.String pString) throws com.obviro.runtime.OWExtendedAttributeNotFoundException {


   if (pString.equals("AttrDefOID")) {
     return 100;
   } else
   if (pString.equals("SeriesName")) {
     return 100;
   } else
    return super.getOWMaxLength(pString);
  }

    /**
     * Must return the same limits as getOWMaxLength, without the checked exception.
     */
    public int getOWMaxLengthNoExp(String pString) {


   if (pString.equals("AttrDefOID")) {
     return 100;
   } else
   if (pString.equals("SeriesName")) {
     return 100;
   } else
    return super.getOWMaxLengthNoExp(pString);
  }

  /**
   * All three attributes answer false; other names fall through to the parent.
   */
  public boolean isContained(String pName) {

    if (pName.equals("AttrDefOID"))
      return false;

    if (pName.equals("AttrSeriesID"))
      return false;

    if (pName.equals("SeriesName"))
      return false;

    return super.isContained(pName);
  }

  /**
   * All three attributes answer true; other names fall through to the parent.
   */
  public boolean isSimple(String pName) {

    if (pName.equals("AttrDefOID"))
      return true;

    if (pName.equals("AttrSeriesID"))
      return true;

    if (pName.equals("SeriesName"))
      return true;

    return super.isSimple(pName);
  }

  public void initTypes() {
    // The parent's types are registered first. The two strings use the two-argument form, and
    // AttrSeriesID passes false as a third argument.
    super.initTypes();


      attribTypes.put("AttrDefOID", new OWBaseBeanAttributeValuePair("AttrDefOID","java.lang.String"));

      attribTypes.put("AttrSeriesID", new OWBaseBeanAttributeValuePair("AttrSeriesID","java.lang.Integer",false));

      attribTypes.put("SeriesName", new OWBaseBeanAttributeValuePair("SeriesName","java.lang.String"));
  }

     public String getElementType(String pName)
    {
        return super.getElementType(pName);
    }

   /**
    * Returns a new set holding only the parent's encrypted attributes; none of the three is added.
    */
   public Set getEncryptedAttribs() {
     HashSet _attribs = null;
     _attribs = new HashSet(0);
     _attribs.addAll(super.getEncryptedAttribs());
     return _attribs;
  }
}
