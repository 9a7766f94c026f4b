/*
 * Describes the MetricType bean to the runtime: property descriptors for Id and Name, which
 * attributes are simple or contained, their Java types, and which are encrypted. Descriptors are
 * built against MetricType, loaded first through this class's own loader and, if that fails,
 * through the active extension loader. If both attempts fail, an empty array is returned.
 */
package com.obviro.broadscope.rollup;

import com.obviro.extensions.OWActiveClassLoaders;
import com.obviro.runtime.OWBaseBeanAttributeValuePair;
import com.obviro.runtime.OWBeanInfo;

import java.beans.ParameterDescriptor;
import java.beans.PropertyDescriptor;
import java.util.HashSet;
import java.util.Set;

public class MetricTypeInfo
  extends OWBeanInfo
{
  public static final String OW_ID_NM = "Id";
  public static final String OW_NAME_NM = "Name";
  private Class cls = null;
  private Class[] pts = null;
  private ParameterDescriptor[] pmd = null;
  
  public PropertyDescriptor[] getPropertyDescriptors()
  {
    // No inherited descriptors are merged, so allpds is just Id followed by Name.
    PropertyDescriptor[] parentpds = new PropertyDescriptor[0];
    try
    {
      this.cls = getClass().getClassLoader().loadClass("com.obviro.broadscope.rollup.MetricType");
      

      // PropertyDescriptor looks for getId and setId on the loaded class and throws if they are
      // missing, which sends control to the fallback.
      PropertyDescriptor IdPds = new PropertyDescriptor("Id", this.cls);
      

      PropertyDescriptor NamePds = new PropertyDescriptor("Name", this.cls);
      
      PropertyDescriptor[] pds = { IdPds, NamePds };
      
      PropertyDescriptor[] allpds = new PropertyDescriptor[pds.length + parentpds.length];
      System.arraycopy(parentpds, 0, allpds, 0, parentpds.length);
      System.arraycopy(pds, 0, allpds, parentpds.length, pds.length);
      return allpds;
    }
    catch (Exception ex)
    {
      // Retry with the currently active extension class loader
      try
      {
        this.cls = OWActiveClassLoaders.getCurrentClassLoader().loadClass("com.obviro.broadscope.rollup.MetricType");
        

        PropertyDescriptor IdPds = new PropertyDescriptor("Id", this.cls);
        

        PropertyDescriptor NamePds = new PropertyDescriptor("Name", this.cls);
        
        PropertyDescriptor[] pds = { IdPds, NamePds };
        
        PropertyDescriptor[] allpds = new PropertyDescriptor[pds.length + parentpds.length];
        System.arraycopy(parentpds, 0, allpds, 0, parentpds.length);
        System.arraycopy(pds, 0, allpds, parentpds.length, pds.length);
        return allpds;
      }
      catch (Exception e) {}
    }
    // Reached only when both loaders fail; the second exception is discarded.
    return new PropertyDescriptor[0];
  }
  
  public boolean isContained(String pName)
  {
    // Id and Name are both simple, non-contained values; other names go to the parent.
    if (pName.equals("Id")) {
      return false;
    }
    if (pName.equals("Name")) {
      return false;
    }
    return super.isContained(pName);
  }
  
  public boolean isSimple(String pName)
  {
    if (pName.equals("Id")) {
      return true;
    }
    if (pName.equals("Name")) {
      return true;
    }
    return super.isSimple(pName);
  }
  
  public void initTypes()
  {
    super.initTypes();
    

    this.attribTypes.put("Id", new OWBaseBeanAttributeValuePair("Id", "java.lang.Long", false));
    

    this.attribTypes.put("Name", new OWBaseBeanAttributeValuePair("Name", "java.lang.String"));
  }
  
  public String getElementType(String pName)
  {
    return super.getElementType(pName);
  }
  
  public Set getEncryptedAttribs()
  {
    HashSet _attribs = null;
    // Neither Id nor Name is added, so the result holds only the parent's encrypted attributes,
    // copied into a new set.
    _attribs = new HashSet(0);
    _attribs.addAll(super.getEncryptedAttribs());
    return _attribs;
  }
}
