/*
 * Holds one polling attribute definition as a persistent bean. Its nine scalar values and one
 * vector of PollingAttributeRangeDO elements live in the inherited classAttribs map under string
 * keys. initUserAttribs seeds that map with defaults, and each typed getter and setter calls
 * fetchIfNeedsData before reading or replacing the entry's new value. The storeProperty overloads
 * route a generic name/value pair to the matching setter or replaceValue call by attribute name,
 * converting String or OWString input for some attributes, and pass unknown names to the
 * superclass. MaxValue and MinValue are held as OWObject wrappers of java.lang.Number and can also
 * be written and read as raw bytes.
 */
package com.obviro.broadscope.polling;

import com.obviro.common.utility.OWAttributeValuePair;
import com.obviro.common.utility.OWUtility;
import com.obviro.core.bom.IOWBOMInternalUseMarker;
import com.obviro.core.build.MetaInfo;
import com.obviro.runtime.IOWBean;
import com.obviro.runtime.IOWCollection;
import com.obviro.runtime.IOWPersistent;
import com.obviro.runtime.OWBaseBeanAttributeValuePair;
import com.obviro.runtime.OWBaseBeanInfo;
import com.obviro.runtime.OWBean;
import com.obviro.runtime.OWBoolean;
import com.obviro.runtime.OWInteger;
import com.obviro.runtime.OWInvalidTypeException;
import com.obviro.runtime.OWMutatorException;
import com.obviro.runtime.OWObject;
import com.obviro.runtime.OWString;
import com.obviro.runtime.OWVector;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A bean class whose persisted state is the classAttribs map rather than Java fields.
 */
@MetaInfo(artifactId="performance", groupId="com.obviro", version="7.2.x-SNAPSHOT")
public class PollingAttributeDefDO
  extends OWBean
  implements IOWBean, Serializable
{
  /**
   * The same table name is also written as a literal in the constructor, getJDBCTableName and
   * getJDBCTableNames, so changing it here alone does not change what those methods use.
   */
  public static final String JDBCTableName = "pmpollingattrdef";
  /**
   * The methods below use string literals with the same text as these constants, so renaming a
   * constant does not rename the key that is stored or looked up.
   */
  public static final String OW_COMPOSITE_NM = "Composite";
  public static final String OW_DISPLAYNAME_NM = "DisplayName";
  public static final String OW_MAXVALUE_NM = "MaxValue";
  public static final String OW_METRICTYPE_NM = "MetricType";
  public static final String OW_MINVALUE_NM = "MinValue";
  public static final String OW_NAME_NM = "Name";
  public static final String OW_SUBSCRIPTIONOID_NM = "SubscriptionOID";
  public static final String OW_TYPE_NM = "Type";
  public static final String OW_UNITS_NM = "Units";
  public static final String OW_RANGES_NM = "Ranges";
  /**
   * Static cache filled lazily by getBaseBeanInfo and shared by every instance of this class.
   */
  private static OWBaseBeanInfo beaninfo = null;
  
  public PollingAttributeDefDO()
  {
    // Passes false, so a bean built with no arguments is not an object notification.
    this(false);
  }
  
  public PollingAttributeDefDO(boolean pIsObjectNotification)
  {
    super(pIsObjectNotification);
    // Sets the inherited table name only when it is still null, so a value already assigned is
    // kept.
    if (baseJDBCTableName == null) {
      baseJDBCTableName = "pmpollingattrdef";
    }
  }
  
  public boolean isSecure()
  {
    return false;
  }
  
  /**
   * Runs the superclass first so inherited entries exist, then adds this class's defaults:
   * Composite false, MetricType and Type 0, empty Number wrappers for MaxValue and MinValue, and
   * null for the four strings.
   */
  public void initUserAttribs()
  {
    super.initUserAttribs();
    
    classAttribs.put("Composite", new OWBaseBeanAttributeValuePair("Composite", new OWBoolean(false)));
    classAttribs.put("DisplayName", new OWBaseBeanAttributeValuePair("DisplayName", null, false));
    // Wraps a java.lang.Number whose value starts as null; getMaxValue unwraps this wrapper.
    classAttribs.put("MaxValue", new OWBaseBeanAttributeValuePair("MaxValue", new OWObject("java.lang.Number", null, false, -1L)));
    classAttribs.put("MetricType", new OWBaseBeanAttributeValuePair("MetricType", new OWInteger(0)));
    classAttribs.put("MinValue", new OWBaseBeanAttributeValuePair("MinValue", new OWObject("java.lang.Number", null, false, -1L)));
    classAttribs.put("Name", new OWBaseBeanAttributeValuePair("Name", null, false));
    classAttribs.put("SubscriptionOID", new OWBaseBeanAttributeValuePair("SubscriptionOID", null, false));
    classAttribs.put("Type", new OWBaseBeanAttributeValuePair("Type", new OWInteger(0)));
    classAttribs.put("Units", new OWBaseBeanAttributeValuePair("Units", null, false));
    try
    {
      // Loads the element class by name through this class's loader, then attaches the new vector
      // to this bean through setContainer.
      classAttribs.put("Ranges", new OWAttributeValuePair("Ranges", new OWVector(getClass().getClassLoader().loadClass("com.obviro.broadscope.polling.PollingAttributeRangeDO"))));
      ((OWVector)((OWAttributeValuePair)classAttribs.get("Ranges")).getNewValue()).setContainer(this, false);
    }
    catch (ClassNotFoundException e)
    {
      // If the element class cannot be loaded, the stack trace is printed and the Ranges entry is
      // not added.
      e.printStackTrace();
    }
  }
  
  public String getJDBCTableName()
  {
    return "pmpollingattrdef";
  }
  
  public ArrayList getJDBCTableNames()
  {
    // Appends this table after the superclass tables, and replaces a null list with an empty one
    // first; for example, a superclass result of [base] becomes [base, pmpollingattrdef].
    ArrayList superList = super.getJDBCTableNames();
    if (superList == null) {
      superList = new ArrayList();
    }
    superList.add("pmpollingattrdef");
    
    return superList;
  }
  
  /**
   * Fixed answers the framework can query about this bean's contents; only hasOWHashtable defers
   * to the superclass.
   */
  public boolean hasOWVector()
  {
    return true;
  }
  
  public boolean hasOWHashtable()
  {
    return super.hasOWHashtable();
  }
  
  public boolean hasOWPersistentObjects()
  {
    return true;
  }
  
  public boolean hasSerialized()
  {
    return true;
  }
  
  public boolean getComposite()
  {
    fetchIfNeedsData();
    
    // The unboxing relies on the entry holding an OWBoolean, which initUserAttribs seeds as false.
    return ((OWBoolean)((OWAttributeValuePair)classAttribs.get("Composite")).getNewValue()).booleanValue();
  }
  
  public String getDisplayName()
  {
    fetchIfNeedsData();
    
    return (String)((OWAttributeValuePair)classAttribs.get("DisplayName")).getNewValue();
  }
  
  /**
   * Returns null when no wrapper is stored; otherwise it unwraps the OWObject and casts the result
   * to Number.
   */
  public Number getMaxValue()
  {
    fetchIfNeedsData();
    OWObject wrapper = (OWObject)((OWAttributeValuePair)classAttribs.get("MaxValue")).getNewValue();
    if (wrapper == null) {
      return null;
    }
    return (Number)wrapper.getJavaWrapperType();
  }
  
  public int getMetricType()
  {
    fetchIfNeedsData();
    
    // The entry must hold an OWInteger for this unboxing; initUserAttribs seeds it with 0.
    return ((OWInteger)((OWAttributeValuePair)classAttribs.get("MetricType")).getNewValue()).intValue();
  }
  
  public Number getMinValue()
  {
    fetchIfNeedsData();
    OWObject wrapper = (OWObject)((OWAttributeValuePair)classAttribs.get("MinValue")).getNewValue();
    if (wrapper == null) {
      return null;
    }
    return (Number)wrapper.getJavaWrapperType();
  }
  
  public String getName()
  {
    fetchIfNeedsData();
    
    return (String)((OWAttributeValuePair)classAttribs.get("Name")).getNewValue();
  }
  
  public String getSubscriptionOID()
  {
    fetchIfNeedsData();
    
    return (String)((OWAttributeValuePair)classAttribs.get("SubscriptionOID")).getNewValue();
  }
  
  public int getType()
  {
    fetchIfNeedsData();
    
    return ((OWInteger)((OWAttributeValuePair)classAttribs.get("Type")).getNewValue()).intValue();
  }
  
  public String getUnits()
  {
    fetchIfNeedsData();
    
    return (String)((OWAttributeValuePair)classAttribs.get("Units")).getNewValue();
  }
  
  public OWVector getRanges()
  {
    fetchIfNeedsData();
    // Returns the vector object held in the map entry, cast to OWVector.
    Object ranges = ((OWAttributeValuePair)classAttribs.get("Ranges")).getNewValue();
    return (OWVector)ranges;
  }
  
  /**
   * Each attribute has two setters. The marker overload forwards pSetOldValue and pMarker to
   * replaceValue. The plain overload passes isNewInstance() in that position instead.
   */
  public void setComposite(boolean pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
    throws OWMutatorException
  {
    fetchIfNeedsData();
    
    classAttribs.replaceValue("Composite", pValue, pSetOldValue, pMarker);
  }
  
  public void setComposite(boolean pValue)
    throws OWMutatorException
  {
    fetchIfNeedsData();
    
    classAttribs.replaceValue("Composite", pValue, isNewInstance());
  }
  
  public void setDisplayName(String pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
    throws OWMutatorException
  {
    fetchIfNeedsData();
    
    classAttribs.replaceValue("DisplayName", pValue, pSetOldValue, pMarker);
  }
  
  public void setDisplayName(String pValue)
    throws OWMutatorException
  {
    fetchIfNeedsData();
    
    classAttribs.replaceValue("DisplayName", pValue, isNewInstance());
  }
  
  public void setMaxValue(Serializable pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
    throws OWMutatorException
  {
    fetchIfNeedsData();
    
    // MaxValue and MinValue calls carry an extra false argument that the scalar setters do not.
    // This overload accepts any Serializable value, while the plain one takes a Number.
    classAttribs.replaceValue("MaxValue", pValue, false, pSetOldValue, pMarker);
  }
  
  public void setMaxValue(Number pValue)
    throws OWMutatorException
  {
    fetchIfNeedsData();
    
    // Same replaceValue shape as the marker overload, with isNewInstance() in place of
    // pSetOldValue and no marker.
    classAttribs.replaceValue("MaxValue", pValue, false, isNewInstance());
  }
  
  public void setMetricType(int pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
    throws OWMutatorException
  {
    fetchIfNeedsData();
    
    classAttribs.replaceValue("MetricType", pValue, pSetOldValue, pMarker);
  }
  
  public void setMetricType(int pValue)
    throws OWMutatorException
  {
    fetchIfNeedsData();
    
    classAttribs.replaceValue("MetricType", pValue, isNewInstance());
  }
  
  public void setMinValue(Serializable pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
    throws OWMutatorException
  {
    fetchIfNeedsData();
    
    classAttribs.replaceValue("MinValue", pValue, false, pSetOldValue, pMarker);
  }
  
  public void setMinValue(Number pValue)
    throws OWMutatorException
  {
    fetchIfNeedsData();
    
    classAttribs.replaceValue("MinValue", pValue, false, isNewInstance());
  }
  
  public void setName(String pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
    throws OWMutatorException
  {
    fetchIfNeedsData();
    
    classAttribs.replaceValue("Name", pValue, pSetOldValue, pMarker);
  }
  
  public void setName(String pValue)
    throws OWMutatorException
  {
    fetchIfNeedsData();
    
    classAttribs.replaceValue("Name", pValue, isNewInstance());
  }
  
  public void setSubscriptionOID(String pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
    throws OWMutatorException
  {
    fetchIfNeedsData();
    
    classAttribs.replaceValue("SubscriptionOID", pValue, pSetOldValue, pMarker);
  }
  
  public void setSubscriptionOID(String pValue)
    throws OWMutatorException
  {
    fetchIfNeedsData();
    
    classAttribs.replaceValue("SubscriptionOID", pValue, isNewInstance());
  }
  
  public void setType(int pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
    throws OWMutatorException
  {
    fetchIfNeedsData();
    
    classAttribs.replaceValue("Type", pValue, pSetOldValue, pMarker);
  }
  
  public void setType(int pValue)
    throws OWMutatorException
  {
    fetchIfNeedsData();
    
    classAttribs.replaceValue("Type", pValue, isNewInstance());
  }
  
  public void setUnits(String pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
    throws OWMutatorException
  {
    fetchIfNeedsData();
    
    classAttribs.replaceValue("Units", pValue, pSetOldValue, pMarker);
  }
  
  public void setUnits(String pValue)
    throws OWMutatorException
  {
    fetchIfNeedsData();
    
    classAttribs.replaceValue("Units", pValue, isNewInstance());
  }
  
  public void setRanges(OWVector pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
    throws OWMutatorException
  {
    fetchIfNeedsData();
    
    // Replaces the vector first, then checks what ended up stored in the entry.
    classAttribs.replaceValue("Ranges", pValue, pSetOldValue, pMarker);
    Object ranges = ((OWAttributeValuePair)classAttribs.get("Ranges")).getNewValue();
    // A null result, for example from a null pValue, is replaced by a fresh empty
    // PollingAttributeRangeDO vector. That reset passes isNewInstance() rather than pSetOldValue
    // and pMarker.
    if (ranges == null) {
      try
      {
        classAttribs.replaceValue("Ranges", new OWVector(getClass().getClassLoader().loadClass("com.obviro.broadscope.polling.PollingAttributeRangeDO")), isNewInstance());
      }
      catch (ClassNotFoundException e)
      {
        e.printStackTrace();
      }
    }
    // Container links are set only for a non-null argument, using the false-flag forms of
    // setContainer and setContainedElements.
    if (pValue != null)
    {
      ((IOWCollection)((OWAttributeValuePair)classAttribs.get("Ranges")).getNewValue()).setContainer(this, false);
      ((IOWCollection)((OWAttributeValuePair)classAttribs.get("Ranges")).getNewValue()).setContainedElements(false);
    }
  }
  
  public void setRanges(OWVector pValue)
    throws OWMutatorException
  {
    fetchIfNeedsData();
    // Validation runs before replaceValue, so a rejected vector throws and leaves the stored
    // Ranges unchanged.
    validateRanges(pValue);
    classAttribs.replaceValue("Ranges", pValue, isNewInstance());
    Object ranges = ((OWAttributeValuePair)classAttribs.get("Ranges")).getNewValue();
    // As in the marker overload, a null stored value is reset to an empty vector of the element
    // class.
    if (ranges == null) {
      try
      {
        classAttribs.replaceValue("Ranges", new OWVector(getClass().getClassLoader().loadClass("com.obviro.broadscope.polling.PollingAttributeRangeDO")), isNewInstance());
      }
      catch (ClassNotFoundException e)
      {
        e.printStackTrace();
      }
    }
    // Unlike the marker overload, this path calls setContainer(this) through IOWPersistent and
    // setContainedElements() with no argument.
    if (pValue != null)
    {
      ((IOWPersistent)((OWAttributeValuePair)classAttribs.get("Ranges")).getNewValue()).setContainer(this);
      ((IOWCollection)((OWAttributeValuePair)classAttribs.get("Ranges")).getNewValue()).setContainedElements();
    }
  }
  
  public void updateKEY()
  {
    // The key is the string form of this bean's handle; getKeyType reports 0.
    OW_KEY = getHandle().toString();
  }
  
  public int getKeyType()
  {
    return 0;
  }
  
  /**
   * The validation hooks for Composite, DisplayName, MaxValue, MetricType, MinValue, Name,
   * SubscriptionOID, Type and Units have empty bodies. None of this class's scalar setters call
   * them.
   */
  public void validateComposite(Boolean pValue)
    throws OWMutatorException
  {}
  
  /**
   * Reads the same entry as getComposite and returns the same value.
   */
  public boolean isComposite()
  {
    fetchIfNeedsData();
    
    return ((OWBoolean)((OWAttributeValuePair)classAttribs.get("Composite")).getNewValue()).booleanValue();
  }
  
  public void validateDisplayName(String pValue)
    throws OWMutatorException
  {}
  
  public void validateMaxValue(Number pValue)
    throws OWMutatorException
  {}
  
  public void validateMetricType(Integer pValue)
    throws OWMutatorException
  {}
  
  public void validateMinValue(Number pValue)
    throws OWMutatorException
  {}
  
  public void validateName(String pValue)
    throws OWMutatorException
  {}
  
  public void validateSubscriptionOID(String pValue)
    throws OWMutatorException
  {}
  
  public void validateType(Integer pValue)
    throws OWMutatorException
  {}
  
  public void validateUnits(String pValue)
    throws OWMutatorException
  {}
  
  public void validateRanges(OWVector pValue)
    throws OWMutatorException
  {
    // Throws only when the argument is an OWBean instance. The message names the argument's type
    // and the type of the currently stored Ranges vector. A null argument passes, because
    // isInstance(null) is false.
    if (OWBean.class.isInstance(pValue)) {
      throw new OWInvalidTypeException(this, pValue.getType().getName(), getRanges().getType().getName());
    }
  }
  
  public void validateRangesElement(PollingAttributeRangeDO pValue)
    throws OWMutatorException
  {}
  
  /**
   * Replaces one element in place within the existing vector; index bounds are left to
   * OWVector.setElementAt.
   */
  public void setRanges(int pIndex, PollingAttributeRangeDO pValue)
    throws OWMutatorException
  {
    securityCheck(2);
    fetchIfNeedsData();
    // securityCheck(2) runs before fetching and validating, so a refused caller triggers no load.
    validateRangesElement(pValue);
    ((OWVector)((OWAttributeValuePair)classAttribs.get("Ranges")).getNewValue()).setElementAt(pValue, pIndex);
  }
  
  public PollingAttributeRangeDO getRanges(int pNdx)
  {
    fetchIfNeedsData();
    // Unlike the indexed setter, this read does no securityCheck; the element is cast to
    // PollingAttributeRangeDO.
    return (PollingAttributeRangeDO)((OWVector)((OWAttributeValuePair)classAttribs.get("Ranges")).getNewValue()).elementAt(pNdx);
  }
  
  /**
   * The three publish hooks return null here.
   */
  public Object getPublishCreate()
  {
    return null;
  }
  
  public Object getPublishDelete()
  {
    return null;
  }
  
  public Object getPublishModify()
  {
    return null;
  }
  
  /**
   * Tests the attribute name against each known key in turn and returns true once a setter has
   * handled it. Unknown names fall through to the superclass.
   */
  public boolean storeProperty(OWAttributeValuePair pAvp)
    throws OWMutatorException
  {
    if (pAvp.getAttributeName().equals("Composite")) {
      // Composite accepts a String, parsed through an OWBoolean, or a Boolean; any other type
      // fails the cast.
      if ((pAvp.getValue() instanceof String))
      {
        setComposite(new OWBoolean((String)pAvp.getValue()).booleanValue());
        
        return true;
      }
      // A null value here would throw when unboxed, because only the String case is checked first.
      setComposite(((Boolean)pAvp.getValue()).booleanValue());
      
      return true;
    }
    if (pAvp.getAttributeName().equals("DisplayName")) {
      // String attributes accept an OWString, unwrapped with getJavaWrapperType, or a plain String
      // cast directly.
      if ((pAvp.getValue() instanceof OWString)) {
        setDisplayName((String)((OWString)pAvp.getValue()).getJavaWrapperType());
      } else {
        setDisplayName((String)pAvp.getValue());
      }
      return true;
    }
    // MaxValue and MinValue are cast to Number with no string conversion, so a String value throws
    // ClassCastException.
    if (pAvp.getAttributeName().equals("MaxValue"))
    {
      setMaxValue((Number)pAvp.getValue());
      
      return true;
    }
    // A String is parsed through OWInteger; for example, the pair (MetricType, "5") becomes
    // setMetricType(5). Otherwise the value must be an Integer.
    if (pAvp.getAttributeName().equals("MetricType")) {
      if ((pAvp.getValue() instanceof String))
      {
        setMetricType(new OWInteger((String)pAvp.getValue()).intValue());
        
        return true;
      }
      setMetricType(((Integer)pAvp.getValue()).intValue());
      
      return true;
    }
    if (pAvp.getAttributeName().equals("MinValue"))
    {
      setMinValue((Number)pAvp.getValue());
      
      return true;
    }
    if (pAvp.getAttributeName().equals("Name")) {
      if ((pAvp.getValue() instanceof OWString)) {
        setName((String)((OWString)pAvp.getValue()).getJavaWrapperType());
      } else {
        setName((String)pAvp.getValue());
      }
      return true;
    }
    if (pAvp.getAttributeName().equals("SubscriptionOID")) {
      if ((pAvp.getValue() instanceof OWString)) {
        setSubscriptionOID((String)((OWString)pAvp.getValue()).getJavaWrapperType());
      } else {
        setSubscriptionOID((String)pAvp.getValue());
      }
      return true;
    }
    if (pAvp.getAttributeName().equals("Type")) {
      if ((pAvp.getValue() instanceof String))
      {
        setType(new OWInteger((String)pAvp.getValue()).intValue());
        
        return true;
      }
      setType(((Integer)pAvp.getValue()).intValue());
      
      return true;
    }
    if (pAvp.getAttributeName().equals("Units")) {
      if ((pAvp.getValue() instanceof OWString)) {
        setUnits((String)((OWString)pAvp.getValue()).getJavaWrapperType());
      } else {
        setUnits((String)pAvp.getValue());
      }
      return true;
    }
    if (pAvp.getAttributeName().equals("Ranges"))
    {
      setRanges((OWVector)pAvp.getValue());
      
      return true;
    }
    // Names not matched above, including inherited attributes, are handled by the superclass.
    return super.storeProperty(pAvp);
  }
  
  /**
   * Delegates with pResetObject false.
   */
  public boolean storeProperty(OWAttributeValuePair pAvp, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
    throws OWMutatorException
  {
    return storeProperty(pAvp, pSetOldValue, pMarker, false);
  }
  
  public boolean storeProperty(OWAttributeValuePair pAvp, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker, boolean pResetObject)
    throws OWMutatorException
  {
    // Calls initUserAttribs when the map is null, before any lookup below.
    if (classAttribs == null) {
      initUserAttribs();
    }
    if (pAvp.getAttributeName().equals("Composite")) {
      if ((pAvp.getValue() instanceof String))
      {
        setComposite(new OWBoolean((String)pAvp.getValue()).booleanValue(), pSetOldValue, pMarker);
        
        return true;
      }
      setComposite(((Boolean)pAvp.getValue()).booleanValue(), pSetOldValue, pMarker);
      
      return true;
    }
    // Unlike the plain storeProperty, the string attributes here go straight to replaceValue
    // without unwrapping OWString and without calling fetchIfNeedsData.
    if (pAvp.getAttributeName().equals("DisplayName"))
    {
      classAttribs.replaceValue("DisplayName", pAvp.getValue(), pSetOldValue, pMarker);
      
      return true;
    }
    if (pAvp.getAttributeName().equals("MaxValue"))
    {
      // pResetObject is forwarded only for the two Number wrappers.
      classAttribs.replaceValue("MaxValue", pAvp.getValue(), false, pSetOldValue, pMarker, pResetObject);
      
      return true;
    }
    if (pAvp.getAttributeName().equals("MetricType")) {
      if ((pAvp.getValue() instanceof String))
      {
        setMetricType(new OWInteger((String)pAvp.getValue()).intValue(), pSetOldValue, pMarker);
        
        return true;
      }
      setMetricType(((Integer)pAvp.getValue()).intValue(), pSetOldValue, pMarker);
      
      return true;
    }
    if (pAvp.getAttributeName().equals("MinValue"))
    {
      classAttribs.replaceValue("MinValue", pAvp.getValue(), false, pSetOldValue, pMarker, pResetObject);
      
      return true;
    }
    if (pAvp.getAttributeName().equals("Name"))
    {
      classAttribs.replaceValue("Name", pAvp.getValue(), pSetOldValue, pMarker);
      
      return true;
    }
    if (pAvp.getAttributeName().equals("SubscriptionOID"))
    {
      classAttribs.replaceValue("SubscriptionOID", pAvp.getValue(), pSetOldValue, pMarker);
      
      return true;
    }
    if (pAvp.getAttributeName().equals("Type")) {
      if ((pAvp.getValue() instanceof String))
      {
        setType(new OWInteger((String)pAvp.getValue()).intValue(), pSetOldValue, pMarker);
        
        return true;
      }
      setType(((Integer)pAvp.getValue()).intValue(), pSetOldValue, pMarker);
      
      return true;
    }
    if (pAvp.getAttributeName().equals("Units"))
    {
      classAttribs.replaceValue("Units", pAvp.getValue(), pSetOldValue, pMarker);
      
      return true;
    }
    if (pAvp.getAttributeName().equals("Ranges"))
    {
      setRanges((OWVector)pAvp.getValue(), pSetOldValue, pMarker);
      
      return true;
    }
    return super.storeProperty(pAvp, pSetOldValue, pMarker, pResetObject);
  }
  
  /**
   * Writes MaxValue or MinValue from raw bytes with the reset flag true; all other names go to the
   * superclass.
   */
  public boolean storePropertyAsBytes(String pName, byte[] pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
    throws OWMutatorException
  {
    if (classAttribs == null) {
      initUserAttribs();
    }
    if (pName.equals("MaxValue"))
    {
      // Uses the same extra false argument as the Number setters, with true in the final position.
      classAttribs.replaceValue("MaxValue", pValue, false, pSetOldValue, pMarker, true);
      
      return true;
    }
    if (pName.equals("MinValue"))
    {
      classAttribs.replaceValue("MinValue", pValue, false, pSetOldValue, pMarker, true);
      
      return true;
    }
    return super.storePropertyAsBytes(pName, pValue, pSetOldValue, pMarker);
  }
  
  public byte[] readPropertyAsBytes(String pName, IOWBOMInternalUseMarker pMarker)
  {
    // A null marker is refused with UnsupportedOperationException before anything is read.
    if (pMarker == null) {
      throw new UnsupportedOperationException();
    }
    if (classAttribs == null) {
      initUserAttribs();
    }
    if (pName.equals("MaxValue"))
    {
      // Returns null when no wrapper is stored; otherwise it returns the wrapper's bytes.
      OWObject wrapper = (OWObject)((OWAttributeValuePair)classAttribs.get("MaxValue")).getNewValue();
      if (wrapper == null) {
        return null;
      }
      return wrapper.getBytes();
    }
    if (pName.equals("MinValue"))
    {
      OWObject wrapper = (OWObject)((OWAttributeValuePair)classAttribs.get("MinValue")).getNewValue();
      if (wrapper == null) {
        return null;
      }
      return wrapper.getBytes();
    }
    return super.readPropertyAsBytes(pName, pMarker);
  }
  
  public void storeProperties(List pValue)
    throws OWMutatorException
  {
    // Pairs are applied in list order. If one throws, the loop stops and the pairs before it stay
    // applied.
    Iterator iterator = pValue.iterator();
    while (iterator.hasNext()) {
      storeProperty((OWAttributeValuePair)iterator.next());
    }
  }
  
  public void storePropertiesWithOldValues(List pAttributeValuePairs, IOWBOMInternalUseMarker pMarker)
    throws OWMutatorException
  {
    if (classAttribs == null) {
      initUserAttribs();
    }
    OWAttributeValuePair avp = null;
    Iterator iterator = pAttributeValuePairs.iterator();
    while (iterator.hasNext())
    {
      avp = (OWAttributeValuePair)iterator.next();
      // Bypasses the per-attribute setters: it stores each pair's new and old values as given,
      // with no type conversion and no fetchIfNeedsData.
      classAttribs.replaceValues(avp.getAttributeName(), avp.getNewValue(), avp.getOldValue(), false, pMarker);
    }
  }
  
  public void storeProperties(List pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
    throws OWMutatorException
  {
    Iterator iterator = pValue.iterator();
    while (iterator.hasNext()) {
      // Same as storeProperties above, with each pair passed through the marker overload of
      // storeProperty.
      storeProperty((OWAttributeValuePair)iterator.next(), pSetOldValue, pMarker);
    }
  }
  
  public OWBaseBeanInfo getBaseBeanInfo()
  {
    // The cache is static and shared by every instance. The class name comes from the runtime
    // class, e.g. com.obviro.broadscope.polling.PollingAttributeDefDOInfo. On failure the field
    // stays null, so the next call tries again.
    if (beaninfo == null) {
      try
      {
        beaninfo = ((OWBaseBeanInfo)OWUtility.newInstance(getClass().getName() + "Info"));
        
        return beaninfo;
      }
      catch (Exception e)
      {
        // Any failure to create the info object is rethrown as an unchecked RuntimeException
        // carrying the stack trace text.
        throw new RuntimeException(OWUtility.stackTraceToString(e));
      }
    }
    return beaninfo;
  }
}
