/*
 * Persistent bean for one row of the pm_table_types table, holding four attributes: days per
 * table, rollup interval, table type id and table type name. Their values live in the inherited
 * classAttribs map, which initUserAttribs seeds. Each getter calls fetchIfNeedsData before it
 * reads, and each setter calls it before it writes. The storeProperty overloads route a name/value
 * pair to the matching setter or replaceValue call and hand unknown names to the superclass.
 * Metadata about the attributes comes from the companion Info class, which is loaded by name once
 * and cached in a static field.
 */
package com.obviro.broadscope.retention;

import com.obviro.common.utility.OWAttributeValuePair;
import com.obviro.common.utility.OWUtility;
import com.obviro.core.bom.IOWBOMInternalUseMarker;
import com.obviro.core.build.MetaInfo;
import com.obviro.runtime.IOWBean;
import com.obviro.runtime.OWBaseBeanAttributeValuePair;
import com.obviro.runtime.OWBaseBeanInfo;
import com.obviro.runtime.OWBean;
import com.obviro.runtime.OWInteger;
import com.obviro.runtime.OWLong;
import com.obviro.runtime.OWMaxLengthViolationException;
import com.obviro.runtime.OWMutatorException;
import com.obviro.runtime.OWString;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@MetaInfo(artifactId = "performance", groupId = "com.obviro", version = "7.2.x-SNAPSHOT")
public class RollupTableType extends OWBean implements IOWBean, Serializable
{
  /**
   * The same literal is repeated in the constructor, getJDBCTableName and getJDBCTableNames, so a
   * rename must touch all four places.
   */
  public static final String JDBCTableName = "pm_table_types";
  public static final String OW_DAYSPERTABLE_NM = "DaysPerTable";
  public static final String OW_ROLLUPINTERVAL_NM = "RollupInterval";
  public static final String OW_TABLETYPEID_NM = "TableTypeID";
  public static final String OW_TABLETYPENAME_NM = "TableTypeName";
  /**
   * Shared by every instance and filled lazily on the first getBaseBeanInfo call.
   */
  private static OWBaseBeanInfo beaninfo = null;

  public RollupTableType()
  {
    this(false);
  }

  public RollupTableType(boolean pIsObjectNotification)
  {
    super(pIsObjectNotification);

    // The inherited table name is assigned only while it is still null, so a value already set by
    // the superclass constructor is kept.
    if (baseJDBCTableName == null) {
      baseJDBCTableName = "pm_table_types";
    }
  }

  public boolean isSecure()
  {
    return false;
  }

  public void initUserAttribs()
  {
    super.initUserAttribs();
    // Numeric attributes start at zero, while the name starts as null, so getTableTypeName can
    // return null until a name is set or fetched.
    this.classAttribs.put("DaysPerTable", new OWBaseBeanAttributeValuePair("DaysPerTable", new OWInteger(0)));
    this.classAttribs.put("RollupInterval", new OWBaseBeanAttributeValuePair("RollupInterval", new OWLong(0L)));
    this.classAttribs.put("TableTypeID", new OWBaseBeanAttributeValuePair("TableTypeID", new OWInteger(0)));
    this.classAttribs.put("TableTypeName", new OWBaseBeanAttributeValuePair("TableTypeName", null, false));
  }

  public String getJDBCTableName()
  {
    return "pm_table_types";
  }

  /**
   * Appends to the parent's list, or to a new list if the parent returns null, so the result
   * always ends with this bean's own table.
   */
  public ArrayList getJDBCTableNames() {
    ArrayList superList = super.getJDBCTableNames();
    if (superList == null) {
      superList = new ArrayList();
    }
    superList.add("pm_table_types");
    return superList;
  }

  public boolean hasOWVector() {
    return super.hasOWVector();
  }

  public boolean hasOWHashtable() {
    return super.hasOWHashtable();
  }

  public boolean hasOWPersistentObjects() {
    return super.hasOWPersistentObjects();
  }

  public boolean hasSerialized() {
    return super.hasSerialized();
  }

  public int getDaysPerTable() {
    fetchIfNeedsData();
    // The stored value is cast and unboxed, so a missing or null entry throws NullPointerException
    // rather than returning 0.
    return ((OWInteger)((OWAttributeValuePair)this.classAttribs.get("DaysPerTable")).getNewValue()).intValue();
  }

  public long getRollupInterval() {
    fetchIfNeedsData();
    return ((OWLong)((OWAttributeValuePair)this.classAttribs.get("RollupInterval")).getNewValue()).longValue();
  }

  public int getTableTypeID() {
    fetchIfNeedsData();
    return ((OWInteger)((OWAttributeValuePair)this.classAttribs.get("TableTypeID")).getNewValue()).intValue();
  }

  public String getTableTypeName() {
    fetchIfNeedsData();
    return (String)((OWAttributeValuePair)this.classAttribs.get("TableTypeName")).getNewValue();
  }

  /**
   * Marker overloads pass the caller's old-value flag and marker straight through, while the plain
   * overloads derive the flag from isNewInstance().
   */
  public void setDaysPerTable(int pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
    throws OWMutatorException
  {
    fetchIfNeedsData();
    this.classAttribs.replaceValue("DaysPerTable", pValue, pSetOldValue, pMarker);
  }

  public void setDaysPerTable(int pValue) throws OWMutatorException {
    fetchIfNeedsData();
    this.classAttribs.replaceValue("DaysPerTable", pValue, isNewInstance());
  }

  public void setRollupInterval(long pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
    throws OWMutatorException
  {
    fetchIfNeedsData();
    this.classAttribs.replaceValue("RollupInterval", pValue, pSetOldValue, pMarker);
  }

  public void setRollupInterval(long pValue) throws OWMutatorException {
    fetchIfNeedsData();
    this.classAttribs.replaceValue("RollupInterval", pValue, isNewInstance());
  }

  public void setTableTypeID(int pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
    throws OWMutatorException
  {
    fetchIfNeedsData();
    this.classAttribs.replaceValue("TableTypeID", pValue, pSetOldValue, pMarker);
  }

  public void setTableTypeID(int pValue) throws OWMutatorException {
    fetchIfNeedsData();
    this.classAttribs.replaceValue("TableTypeID", pValue, isNewInstance());
  }

  /**
   * Unlike the plain setter below, this overload does not call validateTableTypeName, so the
   * length limit is not checked on this path.
   */
  public void setTableTypeName(String pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
    throws OWMutatorException
  {
    fetchIfNeedsData();
    this.classAttribs.replaceValue("TableTypeName", pValue, pSetOldValue, pMarker);
  }

  public void setTableTypeName(String pValue) throws OWMutatorException {
    fetchIfNeedsData();
    // Validation runs before the write, so an over-long name throws and leaves the stored value
    // unchanged.
    validateTableTypeName(pValue);
    this.classAttribs.replaceValue("TableTypeName", pValue, isNewInstance());
  }

  public void updateKEY() {
    // The key is the string form of the handle, which matches key type 0 returned below.
    this.OW_KEY = getHandle().toString();
  }

  public int getKeyType() {
    return 0;
  }

  /**
   * The numeric validators are empty and accept any value, including null.
   */
  public void validateDaysPerTable(Integer pValue)
    throws OWMutatorException
  {
  }

  public void validateRollupInterval(Long pValue)
    throws OWMutatorException
  {
  }

  public void validateTableTypeID(Integer pValue)
    throws OWMutatorException
  {
  }

  public void validateTableTypeName(String pValue) throws OWMutatorException {
    // Null passes; a 10-character name passes; an 11-character name throws with limit 10 and
    // actual length 11, the same limit that RollupTableTypeInfo reports.
    if ((null != pValue) && (pValue.length() > 10)) {
      throw new OWMaxLengthViolationException(this, 10, pValue.length());
    }
  }

  public Object getPublishCreate() {
    return null;
  }

  public Object getPublishDelete() {
    return null;
  }

  public Object getPublishModify() {
    return null;
  }

  /**
   * Numeric values given as String are parsed through OWInteger or OWLong, and any other value is
   * cast to Integer or Long, so a different type throws ClassCastException. The name may come
   * wrapped in an OWString and is unwrapped first. Returns true when this class handled the name.
   */
  public boolean storeProperty(OWAttributeValuePair pAvp) throws OWMutatorException
  {
    if (pAvp.getAttributeName().equals("DaysPerTable")) {
      if ((pAvp.getValue() instanceof String)) {
        setDaysPerTable(new OWInteger((String)pAvp.getValue()).intValue());
      } else {
        setDaysPerTable(((Integer)pAvp.getValue()).intValue());
      }
      return true;
    }
    if (pAvp.getAttributeName().equals("RollupInterval")) {
      if ((pAvp.getValue() instanceof String)) {
        setRollupInterval(new OWLong((String)pAvp.getValue()).longValue());
      } else {
        setRollupInterval(((Long)pAvp.getValue()).longValue());
      }
      return true;
    }
    if (pAvp.getAttributeName().equals("TableTypeID")) {
      if ((pAvp.getValue() instanceof String)) {
        setTableTypeID(new OWInteger((String)pAvp.getValue()).intValue());
      } else {
        setTableTypeID(((Integer)pAvp.getValue()).intValue());
      }
      return true;
    }
    if (pAvp.getAttributeName().equals("TableTypeName")) {
      if ((pAvp.getValue() instanceof OWString)) {
        setTableTypeName((String)((OWString)pAvp.getValue()).getJavaWrapperType());
      } else {
        setTableTypeName((String)pAvp.getValue());
      }
      return true;
    }
    return super.storeProperty(pAvp);
  }

  public boolean storeProperty(OWAttributeValuePair pAvp, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker) throws OWMutatorException
  {
    return storeProperty(pAvp, pSetOldValue, pMarker, false);
  }

  public boolean storeProperty(OWAttributeValuePair pAvp, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker, boolean pResetObject) throws OWMutatorException
  {
    // Attributes are created on demand, because this path can run before initUserAttribs has been
    // called.
    if (this.classAttribs == null) {
      initUserAttribs();
    }

    if (pAvp.getAttributeName().equals("DaysPerTable")) {
      if ((pAvp.getValue() instanceof String)) {
        setDaysPerTable(new OWInteger((String)pAvp.getValue()).intValue(), pSetOldValue, pMarker);
      } else {
        setDaysPerTable(((Integer)pAvp.getValue()).intValue(), pSetOldValue, pMarker);
      }
      return true;
    }
    if (pAvp.getAttributeName().equals("RollupInterval")) {
      if ((pAvp.getValue() instanceof String)) {
        setRollupInterval(new OWLong((String)pAvp.getValue()).longValue(), pSetOldValue, pMarker);
      } else {
        setRollupInterval(((Long)pAvp.getValue()).longValue(), pSetOldValue, pMarker);
      }
      return true;
    }
    if (pAvp.getAttributeName().equals("TableTypeID")) {
      if ((pAvp.getValue() instanceof String)) {
        setTableTypeID(new OWInteger((String)pAvp.getValue()).intValue(), pSetOldValue, pMarker);
      } else {
        setTableTypeID(((Integer)pAvp.getValue()).intValue(), pSetOldValue, pMarker);
      }
      return true;
    }
    if (pAvp.getAttributeName().equals("TableTypeName")) {
      // The raw value is written directly, with no OWString unwrapping and no length validation.
      this.classAttribs.replaceValue("TableTypeName", pAvp.getValue(), pSetOldValue, pMarker);
      return true;
    }
    // pResetObject matters only to the superclass; none of the four attributes uses it.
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

  /**
   * A null marker is rejected, so only callers that hold an internal-use marker can read raw
   * bytes.
   */
  public byte[] readPropertyAsBytes(String pName, IOWBOMInternalUseMarker pMarker) {
    if (pMarker == null) {
      throw new UnsupportedOperationException();
    }
    if (this.classAttribs == null) {
      initUserAttribs();
    }
    return super.readPropertyAsBytes(pName, pMarker);
  }

  /**
   * Pairs are applied in list order, and an exception stops the loop with the earlier pairs
   * already stored.
   */
  public void storeProperties(List pValue) throws OWMutatorException {
    Iterator iter = pValue.iterator();
    while (iter.hasNext()) {
      storeProperty((OWAttributeValuePair)iter.next());
    }
  }

  /**
   * Both the new and the old value go through replaceValues directly, bypassing the setters, so
   * String values are not parsed and names are not length-checked.
   */
  public void storePropertiesWithOldValues(List pAttributeValuePairs, IOWBOMInternalUseMarker pMarker) throws OWMutatorException {
    if (this.classAttribs == null) {
      initUserAttribs();
    }
    OWAttributeValuePair avp = null;
    Iterator iter = pAttributeValuePairs.iterator();

    while (iter.hasNext()) {
      avp = (OWAttributeValuePair)iter.next();
      this.classAttribs.replaceValues(avp.getAttributeName(), avp.getNewValue(), avp.getOldValue(), false, pMarker);
    }
  }

  /**
   * Uses the three-argument storeProperty, so pResetObject is always false here.
   */
  public void storeProperties(List pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker) throws OWMutatorException {
    Iterator iter = pValue.iterator();
    while (iter.hasNext())
      storeProperty((OWAttributeValuePair)iter.next(), pSetOldValue, pMarker);
  }

  public OWBaseBeanInfo getBaseBeanInfo()
  {
    if (beaninfo == null) {
      try {
        // Appending "Info" to this class's name resolves to RollupTableTypeInfo, and any failure
        // to create it is rethrown unchecked with the stack trace as its message.
        beaninfo = (OWBaseBeanInfo)OWUtility.newInstance(getClass().getName() + "Info");
        return beaninfo; } catch (Exception ex) {
        throw new RuntimeException(OWUtility.stackTraceToString(ex)); }
    }
    return beaninfo;
  }
}
