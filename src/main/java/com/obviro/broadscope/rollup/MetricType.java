/*
 * Bean mapped to the pm_metric_types table that holds a long Id and a String Name in the inherited
 * classAttribs map, which initUserAttribs seeds. Getters and setters call fetchIfNeedsData before
 * they touch a value. The storeProperty overloads route generic attribute-value pairs by name to
 * those setters and pass other names to the parent. The metadata object is built from the class
 * named by this class's name plus Info, then cached statically.
 */
package com.obviro.broadscope.rollup;

import com.obviro.common.utility.OWAttributeValuePair;
import com.obviro.common.utility.OWUtility;
import com.obviro.core.bom.IOWBOMInternalUseMarker;
import com.obviro.core.build.MetaInfo;
import com.obviro.runtime.IOWBean;
import com.obviro.runtime.OWBaseBeanAttributeValuePair;
import com.obviro.runtime.OWBaseBeanInfo;
import com.obviro.runtime.OWBean;
import com.obviro.runtime.OWLong;
import com.obviro.runtime.OWMutatorException;
import com.obviro.runtime.OWString;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@MetaInfo(groupId="com.obviro", artifactId="performance", version="7.2.x-SNAPSHOT")
public class MetricType
  extends OWBean
  implements IOWBean, Serializable
{
  public static final String JDBCTableName = "pm_metric_types";
  public static final String OW_ID_NM = "Id";
  public static final String OW_NAME_NM = "Name";
  /**
   * Shared by every instance; getBaseBeanInfo fills it on first use, and nothing shown resets it.
   */
  private static OWBaseBeanInfo beaninfo = null;
  
  public MetricType()
  {
    this(false);
  }
  
  public MetricType(boolean pIsObjectNotification)
  {
    super(pIsObjectNotification);
    // Sets the inherited table name only when the parent has not already assigned one.
    if (baseJDBCTableName == null) {
      baseJDBCTableName = "pm_metric_types";
    }
  }
  
  public boolean isSecure()
  {
    return false;
  }
  
  public void initUserAttribs()
  {
    super.initUserAttribs();
    
    // Id starts as an OWLong of 0, which matches the OWLong cast in getId; Name starts with a null
    // value.
    this.classAttribs.put("Id", new OWBaseBeanAttributeValuePair("Id", new OWLong(0L)));
    this.classAttribs.put("Name", new OWBaseBeanAttributeValuePair("Name", null, false));
  }
  
  public String getJDBCTableName()
  {
    return "pm_metric_types";
  }
  
  public ArrayList getJDBCTableNames()
  {
    // Adds this table after whatever the parent reports, and creates the list if the parent
    // returns null.
    ArrayList _superList = super.getJDBCTableNames();
    if (_superList == null) {
      _superList = new ArrayList();
    }
    _superList.add("pm_metric_types");
    return _superList;
  }
  
  public boolean hasOWVector()
  {
    return super.hasOWVector();
  }
  
  public boolean hasOWHashtable()
  {
    return super.hasOWHashtable();
  }
  
  public boolean hasOWPersistentObjects()
  {
    return super.hasOWPersistentObjects();
  }
  
  public boolean hasSerialized()
  {
    return super.hasSerialized();
  }
  
  public long getId()
  {
    fetchIfNeedsData();
    return ((OWLong)((OWAttributeValuePair)this.classAttribs.get("Id")).getNewValue()).longValue();
  }
  
  public String getName()
  {
    fetchIfNeedsData();
    return (String)((OWAttributeValuePair)this.classAttribs.get("Name")).getNewValue();
  }
  
  public void setId(long pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
    throws OWMutatorException
  {
    fetchIfNeedsData();
    
    // Forwards the caller's old-value flag and marker, whereas the plain overload below takes the
    // flag from isNewInstance.
    this.classAttribs.replaceValue("Id", pValue, pSetOldValue, pMarker);
  }
  
  public void setId(long pValue)
    throws OWMutatorException
  {
    fetchIfNeedsData();
    
    // Whether the old value is recorded depends on whether this bean is new, not on the caller.
    this.classAttribs.replaceValue("Id", pValue, isNewInstance());
  }
  
  public void setName(String pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
    throws OWMutatorException
  {
    fetchIfNeedsData();
    
    this.classAttribs.replaceValue("Name", pValue, pSetOldValue, pMarker);
  }
  
  public void setName(String pValue)
    throws OWMutatorException
  {
    fetchIfNeedsData();
    
    this.classAttribs.replaceValue("Name", pValue, isNewInstance());
  }
  
  /**
   * Accepts every value; no check is made.
   */
  public void validateId(Long value)
    throws OWMutatorException
  {}
  
  public void validateName(String value)
    throws OWMutatorException
  {}
  
  public void updateKEY()
  {
    this.OW_KEY = getHandle().toString();
  }
  
  public int getKeyType()
  {
    return 0;
  }
  
  /**
   * No publish payload is produced for create, delete or modify.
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
  
  public boolean storeProperty(OWAttributeValuePair pAvp)
    throws OWMutatorException
  {
    // Id may arrive as a String, parsed through OWLong, or as a Long; for example the pair Id with
    // "42" ends in setId(42). Any other value type fails the Long cast.
    if (pAvp.getAttributeName().equals("Id"))
    {
      if ((pAvp.getValue() instanceof String))
      {
        setId(new OWLong((String)pAvp.getValue()).longValue());
        return true;
      }
      setId(((Long)pAvp.getValue()).longValue());
      
      return true;
    }
    if (pAvp.getAttributeName().equals("Name"))
    {
      // An OWString is unwrapped to its Java value; anything else is cast to String.
      if ((pAvp.getValue() instanceof OWString)) {
        setName((String)((OWString)pAvp.getValue()).getJavaWrapperType());
      } else {
        setName((String)pAvp.getValue());
      }
      return true;
    }
    return super.storeProperty(pAvp);
  }
  
  public boolean storeProperty(OWAttributeValuePair pAvp, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
    throws OWMutatorException
  {
    return storeProperty(pAvp, pSetOldValue, pMarker, false);
  }
  
  public boolean storeProperty(OWAttributeValuePair pAvp, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker, boolean pResetObject)
    throws OWMutatorException
  {
    // This path creates the attribute map if it is missing, which the plain overload above does
    // not do.
    if (this.classAttribs == null) {
      initUserAttribs();
    }
    if (pAvp.getAttributeName().equals("Id"))
    {
      if ((pAvp.getValue() instanceof String))
      {
        setId(new OWLong((String)pAvp.getValue()).longValue(), pSetOldValue, pMarker);
        return true;
      }
      setId(((Long)pAvp.getValue()).longValue(), pSetOldValue, pMarker);
      return true;
    }
    if (pAvp.getAttributeName().equals("Name"))
    {
      // Stores the value as given, without unwrapping OWString, without setName and without
      // fetchIfNeedsData.
      this.classAttribs.replaceValue("Name", pAvp.getValue(), pSetOldValue, pMarker);
      return true;
    }
    return super.storeProperty(pAvp, pSetOldValue, pMarker, pResetObject);
  }
  
  public boolean storePropertyAsBytes(String pName, byte[] pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
    throws OWMutatorException
  {
    if (this.classAttribs == null) {
      initUserAttribs();
    }
    return super.storePropertyAsBytes(pName, pValue, pSetOldValue, pMarker);
  }
  
  public byte[] readPropertyAsBytes(String pName, IOWBOMInternalUseMarker pMarker)
  {
    if (pMarker == null) {
      // Raw byte reads require a marker; a null marker is rejected before the attribute map is
      // touched.
      throw new UnsupportedOperationException();
    }
    if (this.classAttribs == null) {
      initUserAttribs();
    }
    return super.readPropertyAsBytes(pName, pMarker);
  }
  
  public void storeProperties(List pValue)
    throws OWMutatorException
  {
    Iterator _iter = pValue.iterator();
    while (_iter.hasNext()) {
      // Pairs are applied in list order, so for a repeated name the last pair is applied last.
      storeProperty((OWAttributeValuePair)_iter.next());
    }
  }
  
  public void storePropertiesWithOldValues(List pAttributeValuePairs, IOWBOMInternalUseMarker pMarker)
    throws OWMutatorException
  {
    if (this.classAttribs == null) {
      initUserAttribs();
    }
    OWAttributeValuePair _avp = null;
    
    Iterator _iter = pAttributeValuePairs.iterator();
    while (_iter.hasNext())
    {
      _avp = (OWAttributeValuePair)_iter.next();
      // Writes each pair's new and old values together, with the flag false, bypassing the setters
      // and their fetchIfNeedsData call.
      this.classAttribs.replaceValues(_avp.getAttributeName(), _avp.getNewValue(), _avp.getOldValue(), false, pMarker);
    }
  }
  
  public void storeProperties(List pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
    throws OWMutatorException
  {
    Iterator _iter = pValue.iterator();
    while (_iter.hasNext()) {
      storeProperty((OWAttributeValuePair)_iter.next(), pSetOldValue, pMarker);
    }
  }
  
  public OWBaseBeanInfo getBaseBeanInfo()
  {
    if (beaninfo == null)
    {
      try
      {
        // For this class the loaded name is com.obviro.broadscope.rollup.MetricTypeInfo.
        beaninfo = (OWBaseBeanInfo)OWUtility.newInstance(getClass().getName() + "Info");
      }
      catch (Exception _e)
      {
        // Any creation failure becomes an unchecked exception whose message is the original stack
        // trace.
        throw new RuntimeException(OWUtility.stackTraceToString(_e));
      }
      return beaninfo;
    }
    return beaninfo;
  }
}
