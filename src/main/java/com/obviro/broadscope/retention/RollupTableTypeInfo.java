/*
 * Describes RollupTableType's four attributes to the bean framework: their JavaBeans property
 * descriptors, declared Java types, maximum lengths, and whether each is simple, contained or
 * encrypted. Each query checks the four attribute names and passes any other name to OWBeanInfo.
 * getPropertyDescriptors tries this class's own loader first, then the active loader.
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

public class RollupTableTypeInfo extends OWBeanInfo
{
  public static final String OW_DAYSPERTABLE_NM = "DaysPerTable";
  public static final String OW_ROLLUPINTERVAL_NM = "RollupInterval";
  public static final String OW_TABLETYPEID_NM = "TableTypeID";
  public static final String OW_TABLETYPENAME_NM = "TableTypeName";

  /**
   * Holds the bean class most recently loaded by getPropertyDescriptors.
   */
  private Class cls = null;
  private Class[] pts = null;
  private ParameterDescriptor[] pmd;
  public PropertyDescriptor[] getPropertyDescriptors()
  {
    // No parent descriptors are added, so the merged array is 0 + 4 = 4 entries in the order
    // listed.
    PropertyDescriptor[] parentpds = new PropertyDescriptor[0];
    PropertyDescriptor[] pds = null;

    try
    {
      // PropertyDescriptor looks for getX/setX accessors on the bean, for example getDaysPerTable
      // and setDaysPerTable(int). Any failure is swallowed and the second loader is tried.
      this.cls = getClass().getClassLoader().loadClass("com.obviro.broadscope.retention.RollupTableType");
      PropertyDescriptor DaysPerTablePds = new PropertyDescriptor("DaysPerTable", this.cls);
      PropertyDescriptor RollupIntervalPds = new PropertyDescriptor("RollupInterval", this.cls);
      PropertyDescriptor TableTypeIDPds = new PropertyDescriptor("TableTypeID", this.cls);
      PropertyDescriptor TableTypeNamePds = new PropertyDescriptor("TableTypeName", this.cls);

      pds = new PropertyDescriptor[] { DaysPerTablePds, RollupIntervalPds, TableTypeIDPds, TableTypeNamePds };

      PropertyDescriptor[] allpds = new PropertyDescriptor[pds.length + parentpds.length];
      System.arraycopy(parentpds, 0, allpds, 0, parentpds.length);
      System.arraycopy(pds, 0, allpds, parentpds.length, pds.length);
      return allpds; } catch (Exception ex) {
    }
    try {
      // Second attempt through the active class loader, for when the bean class is not visible to
      // this class's own loader.
      this.cls = OWActiveClassLoaders.getCurrentClassLoader().loadClass("com.obviro.broadscope.retention.RollupTableType");

      PropertyDescriptor DaysPerTablePds = new PropertyDescriptor("DaysPerTable", this.cls);
      PropertyDescriptor RollupIntervalPds = new PropertyDescriptor("RollupInterval", this.cls);
      PropertyDescriptor TableTypeIDPds = new PropertyDescriptor("TableTypeID", this.cls);
      PropertyDescriptor TableTypeNamePds = new PropertyDescriptor("TableTypeName", this.cls);

      pds = new PropertyDescriptor[] { DaysPerTablePds, RollupIntervalPds, TableTypeIDPds, TableTypeNamePds };

      PropertyDescriptor[] allpds = new PropertyDescriptor[pds.length + parentpds.length];
      System.arraycopy(parentpds, 0, allpds, 0, parentpds.length);
      System.arraycopy(pds, 0, allpds, parentpds.length, pds.length);
      return allpds;
    } catch (Exception ex) {
    }
    // If both loaders fail, an empty array is returned and no error is reported.
    return new PropertyDescriptor[0];
  }

  public int getOWMaxLength(String pString)
    throws OWExtendedAttributeNotFoundException
  {
    // Must stay equal to the 10-character limit in RollupTableType.validateTableTypeName.
    if (pString.equals("TableTypeName")) {
      return 10;
    }
    return super.getOWMaxLength(pString);
  }

  /**
   * Same answer as getOWMaxLength, for callers that do not handle
   * OWExtendedAttributeNotFoundException.
   */
  public int getOWMaxLengthNoExp(String pString) {
    if (pString.equals("TableTypeName")) {
      return 10;
    }
    return super.getOWMaxLengthNoExp(pString);
  }

  public boolean isContained(String pName) {
    // None of the four attributes is a contained object.
    if (pName.equals("DaysPerTable"))
      return false;
    if (pName.equals("RollupInterval"))
      return false;
    if (pName.equals("TableTypeID"))
      return false;
    if (pName.equals("TableTypeName")) {
      return false;
    }
    return super.isContained(pName);
  }

  public boolean isSimple(String pName)
  {
    // All four attributes are simple values.
    if (pName.equals("DaysPerTable"))
      return true;
    if (pName.equals("RollupInterval"))
      return true;
    if (pName.equals("TableTypeID"))
      return true;
    if (pName.equals("TableTypeName")) {
      return true;
    }
    return super.isSimple(pName);
  }

  public void initTypes()
  {
    super.initTypes();
    // Types are recorded as boxed class names. The name uses the two-argument form, while the
    // numeric attributes pass an explicit false.
    this.attribTypes.put("DaysPerTable", new OWBaseBeanAttributeValuePair("DaysPerTable", "java.lang.Integer", false));
    this.attribTypes.put("RollupInterval", new OWBaseBeanAttributeValuePair("RollupInterval", "java.lang.Long", false));
    this.attribTypes.put("TableTypeID", new OWBaseBeanAttributeValuePair("TableTypeID", "java.lang.Integer", false));
    this.attribTypes.put("TableTypeName", new OWBaseBeanAttributeValuePair("TableTypeName", "java.lang.String"));
  }

  public String getElementType(String pName)
  {
    return super.getElementType(pName);
  }

  /**
   * Builds a new set holding only the parent's entries, so none of the four attributes is marked
   * encrypted.
   */
  public Set getEncryptedAttribs() {
    HashSet attribs = null;
    attribs = new HashSet(0);
    attribs.addAll(super.getEncryptedAttribs());

    return attribs;
  }
}
