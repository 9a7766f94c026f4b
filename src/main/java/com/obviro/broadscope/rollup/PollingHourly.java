/*
 * Holds one row of the pm_polling_hourly table as a bean whose twelve attributes live in the
 * inherited classAttribs map, keyed by the names in the OW_*_NM constants. initUserAttribs
 * registers each attribute with its default value. Typed getters and setters read and replace
 * entries in that map, and the storeProperty family routes name/value pairs to those setters,
 * parsing strings into numbers on the way. Setters without a marker enforce length limits on the
 * three string attributes, while the marker variants and storePropertiesWithOldValues write
 * without those checks. Bean metadata is built once by reflection and cached in a static field.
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
import com.obviro.runtime.OWDouble;
import com.obviro.runtime.OWInteger;
import com.obviro.runtime.OWLong;
import com.obviro.runtime.OWMaxLengthViolationException;
import com.obviro.runtime.OWMutatorException;
import com.obviro.runtime.OWString;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@MetaInfo(artifactId="performance", groupId="com.obviro", version="7.2.x-SNAPSHOT")
public class PollingHourly extends OWBean implements IOWBean, Serializable
{

  /**
   * Attribute keys for classAttribs. The methods below use equal string literals instead of these
   * constants, so renaming an attribute means changing both the constant and every literal.
   */
  public static final String OW_ATTRIBUTE_NM = "Attribute";
  public static final String OW_AVG_NM = "Avg";
  public static final String OW_COUNT_NM = "Count";
  public static final String OW_CREATED_NM = "Created";
  public static final String OW_ENTITY_OID_NM = "Entity_oid";
  public static final String OW_MAX_NM = "Max";
  public static final String OW_METRIC_TYPE_NM = "Metric_type";
  public static final String OW_MIN_NM = "Min";
  public static final String OW_POLLED_NM = "Polled";
  public static final String OW_SUBSCRIPTION_OID_NM = "Subscription_oid";
  public static final String OW_UPDATED_NM = "Updated";
  public static final String OW_VALUE_NM = "Value";
  /**
   * Shared by every instance of the class; getBaseBeanInfo fills it on first use and returns the
   * same object afterwards.
   */
  private static OWBaseBeanInfo beaninfo = null;
  /**
   * The same table name is also written as a literal in the constructor, getJDBCTableName and
   * getJDBCTableNames.
   */
  public static final String JDBCTableName = "pm_polling_hourly";

  public PollingHourly()
  {
    this(false);
  }

  public PollingHourly(boolean pIsObjectNotification)
  {
    // The superclass constructor runs first, so it may already have set baseJDBCTableName. The
    // check below keeps any such value and only fills the field when it is still null.
    super(pIsObjectNotification);

    if (baseJDBCTableName == null) baseJDBCTableName = "pm_polling_hourly";
  }

  public boolean isSecure()
  {
    return false;
  }

  /**
   * The superclass entries are registered before this class's own twelve. The three string
   * attributes start as null and use the three-argument pair constructor with false. The numeric
   * ones start at zero, wrapped in the OW type that their getters later cast to.
   */
  public void initUserAttribs()
  {
    super.initUserAttribs();
    classAttribs.put("Attribute", new OWBaseBeanAttributeValuePair("Attribute", null, false));
    classAttribs.put("Avg", new OWBaseBeanAttributeValuePair("Avg", new OWDouble(0.0D)));
    classAttribs.put("Count", new OWBaseBeanAttributeValuePair("Count", new OWLong(0L)));
    classAttribs.put("Created", new OWBaseBeanAttributeValuePair("Created", new OWLong(0L)));
    classAttribs.put("Entity_oid", new OWBaseBeanAttributeValuePair("Entity_oid", null, false));
    classAttribs.put("Max", new OWBaseBeanAttributeValuePair("Max", new OWDouble(0.0D)));
    classAttribs.put("Metric_type", new OWBaseBeanAttributeValuePair("Metric_type", new OWInteger(0)));
    classAttribs.put("Min", new OWBaseBeanAttributeValuePair("Min", new OWDouble(0.0D)));
    classAttribs.put("Polled", new OWBaseBeanAttributeValuePair("Polled", new OWLong(0L)));
    classAttribs.put("Subscription_oid", new OWBaseBeanAttributeValuePair("Subscription_oid", null, false));
    classAttribs.put("Updated", new OWBaseBeanAttributeValuePair("Updated", new OWLong(0L)));
    classAttribs.put("Value", new OWBaseBeanAttributeValuePair("Value", new OWDouble(0.0D)));
  }

  public String getJDBCTableName() {
    return "pm_polling_hourly";
  }

  public ArrayList getJDBCTableNames() {
    // Appends this table to whatever list the superclass reports, or to a new list when that is
    // null. For example, a superclass list ["a"] becomes ["a", "pm_polling_hourly"].
    ArrayList superList = super.getJDBCTableNames();
    if (superList == null) superList = new ArrayList();

    superList.add("pm_polling_hourly");

    return superList;
  }

  public boolean hasOWVector()
  {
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

  /**
   * Every getter calls fetchIfNeedsData before reading classAttribs. It returns the pair's new
   * value cast to the declared type, so a getter of a string attribute can return null, the
   * default from initUserAttribs.
   */
  public String getAttribute()
  {
    fetchIfNeedsData();
    return (String)((OWAttributeValuePair)classAttribs.get("Attribute")).getNewValue();
  }

  /**
   * Numeric getters cast the stored value to OWDouble, OWLong or OWInteger before unwrapping it.
   * An entry holding any other type would make the cast throw ClassCastException.
   */
  public double getAvg() {
    fetchIfNeedsData();
    return ((OWDouble)((OWAttributeValuePair)classAttribs.get("Avg")).getNewValue()).doubleValue();
  }

  public long getCount() {
    fetchIfNeedsData();
    return ((OWLong)((OWAttributeValuePair)classAttribs.get("Count")).getNewValue()).longValue();
  }

  public long getCreated() {
    fetchIfNeedsData();
    return ((OWLong)((OWAttributeValuePair)classAttribs.get("Created")).getNewValue()).longValue();
  }

  public String getEntity_oid()
  {
    fetchIfNeedsData();
    return (String)((OWAttributeValuePair)classAttribs.get("Entity_oid")).getNewValue();
  }

  public double getMax() {
    fetchIfNeedsData();
    return ((OWDouble)((OWAttributeValuePair)classAttribs.get("Max")).getNewValue()).doubleValue();
  }

  public int getMetric_type() {
    fetchIfNeedsData();
    return ((OWInteger)((OWAttributeValuePair)classAttribs.get("Metric_type")).getNewValue()).intValue();
  }

  public double getMin() {
    fetchIfNeedsData();
    return ((OWDouble)((OWAttributeValuePair)classAttribs.get("Min")).getNewValue()).doubleValue();
  }

  public long getPolled() {
    fetchIfNeedsData();
    return ((OWLong)((OWAttributeValuePair)classAttribs.get("Polled")).getNewValue()).longValue();
  }

  public String getSubscription_oid()
  {
    fetchIfNeedsData();
    return (String)((OWAttributeValuePair)classAttribs.get("Subscription_oid")).getNewValue();
  }

  public long getUpdated() {
    fetchIfNeedsData();
    return ((OWLong)((OWAttributeValuePair)classAttribs.get("Updated")).getNewValue()).longValue();
  }

  public double getValue() {
    fetchIfNeedsData();
    return ((OWDouble)((OWAttributeValuePair)classAttribs.get("Value")).getNewValue()).doubleValue();
  }

  /**
   * Marker variants pass pSetOldValue and the marker straight to replaceValue and skip
   * validateAttribute, so the 150-character limit is not checked on this path.
   */
  public void setAttribute(String pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
    throws OWMutatorException
  {
    fetchIfNeedsData();
    classAttribs.replaceValue("Attribute", pValue, pSetOldValue, pMarker);
  }

  public void setAttribute(String pValue) throws OWMutatorException {
    fetchIfNeedsData();
    // Validation runs before the write, so an overlong value throws and leaves the stored value as
    // it was. The third argument to replaceValue is isNewInstance() rather than a caller flag.
    validateAttribute(pValue);
    classAttribs.replaceValue("Attribute", pValue, isNewInstance());
  }

  public void setAvg(double pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
    throws OWMutatorException
  {
    fetchIfNeedsData();
    classAttribs.replaceValue("Avg", pValue, pSetOldValue, pMarker);
  }

  /**
   * No validator is called here, and the same holds for every numeric setter. Any double,
   * including NaN, is passed on to replaceValue.
   */
  public void setAvg(double pValue) throws OWMutatorException {
    fetchIfNeedsData();
    classAttribs.replaceValue("Avg", pValue, isNewInstance());
  }

  public void setCount(long pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
    throws OWMutatorException
  {
    fetchIfNeedsData();
    classAttribs.replaceValue("Count", pValue, pSetOldValue, pMarker);
  }

  public void setCount(long pValue) throws OWMutatorException {
    fetchIfNeedsData();
    classAttribs.replaceValue("Count", pValue, isNewInstance());
  }

  public void setCreated(long pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
    throws OWMutatorException
  {
    fetchIfNeedsData();
    classAttribs.replaceValue("Created", pValue, pSetOldValue, pMarker);
  }

  public void setCreated(long pValue) throws OWMutatorException {
    fetchIfNeedsData();
    classAttribs.replaceValue("Created", pValue, isNewInstance());
  }

  public void setEntity_oid(String pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
    throws OWMutatorException
  {
    fetchIfNeedsData();
    classAttribs.replaceValue("Entity_oid", pValue, pSetOldValue, pMarker);
  }

  /**
   * The 25-character limit from validateEntity_oid is enforced here but not in the marker overload
   * above.
   */
  public void setEntity_oid(String pValue) throws OWMutatorException {
    fetchIfNeedsData();
    validateEntity_oid(pValue);
    classAttribs.replaceValue("Entity_oid", pValue, isNewInstance());
  }

  public void setMax(double pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
    throws OWMutatorException
  {
    fetchIfNeedsData();
    classAttribs.replaceValue("Max", pValue, pSetOldValue, pMarker);
  }

  public void setMax(double pValue) throws OWMutatorException {
    fetchIfNeedsData();
    classAttribs.replaceValue("Max", pValue, isNewInstance());
  }

  public void setMetric_type(int pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
    throws OWMutatorException
  {
    fetchIfNeedsData();
    classAttribs.replaceValue("Metric_type", pValue, pSetOldValue, pMarker);
  }

  public void setMetric_type(int pValue) throws OWMutatorException {
    fetchIfNeedsData();
    classAttribs.replaceValue("Metric_type", pValue, isNewInstance());
  }

  public void setMin(double pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
    throws OWMutatorException
  {
    fetchIfNeedsData();
    classAttribs.replaceValue("Min", pValue, pSetOldValue, pMarker);
  }

  public void setMin(double pValue) throws OWMutatorException {
    fetchIfNeedsData();
    classAttribs.replaceValue("Min", pValue, isNewInstance());
  }

  public void setPolled(long pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
    throws OWMutatorException
  {
    fetchIfNeedsData();
    classAttribs.replaceValue("Polled", pValue, pSetOldValue, pMarker);
  }

  public void setPolled(long pValue) throws OWMutatorException {
    fetchIfNeedsData();
    classAttribs.replaceValue("Polled", pValue, isNewInstance());
  }

  public void setSubscription_oid(String pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
    throws OWMutatorException
  {
    fetchIfNeedsData();
    classAttribs.replaceValue("Subscription_oid", pValue, pSetOldValue, pMarker);
  }

  /**
   * Like setEntity_oid, this checks the 25-character limit only in the variant without a marker.
   */
  public void setSubscription_oid(String pValue) throws OWMutatorException {
    fetchIfNeedsData();
    validateSubscription_oid(pValue);
    classAttribs.replaceValue("Subscription_oid", pValue, isNewInstance());
  }

  public void setUpdated(long pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
    throws OWMutatorException
  {
    fetchIfNeedsData();
    classAttribs.replaceValue("Updated", pValue, pSetOldValue, pMarker);
  }

  public void setUpdated(long pValue) throws OWMutatorException {
    fetchIfNeedsData();
    classAttribs.replaceValue("Updated", pValue, isNewInstance());
  }

  public void setValue(double pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
    throws OWMutatorException
  {
    fetchIfNeedsData();
    classAttribs.replaceValue("Value", pValue, pSetOldValue, pMarker);
  }

  public void setValue(double pValue) throws OWMutatorException {
    fetchIfNeedsData();
    classAttribs.replaceValue("Value", pValue, isNewInstance());
  }

  public void updateKEY()
  {
    // The key is rebuilt from the handle's string form each time this runs. It is never cached
    // separately.
    OW_KEY = getHandle().toString();
  }

  public int getKeyType()
  {
    return 0;
  }

  public void validateAttribute(String pValue) throws OWMutatorException {
    // Null passes. A value of exactly 150 characters passes, while 151 characters throws with
    // limit 150 and actual length 151.
    if ((pValue != null) && (pValue.length() > 150))
    {
      throw new OWMaxLengthViolationException(this, 150, pValue.length());
    }
  }

  /**
   * This numeric validator, and each one like it below, has an empty body and throws for no input.
   */
  public void validateAvg(Double pValue) throws OWMutatorException {
  }

  public void validateCount(Long pValue) throws OWMutatorException {
  }

  public void validateCreated(Long pValue) throws OWMutatorException {
  }

  public void validateEntity_oid(String pValue) throws OWMutatorException {
    // Null and strings up to 25 characters pass. A 26-character value throws
    // OWMaxLengthViolationException carrying 25 and 26.
    if ((pValue != null) && (pValue.length() > 25))
    {
      throw new OWMaxLengthViolationException(this, 25, pValue.length());
    }
  }

  public void validateMax(Double pValue) throws OWMutatorException {
  }

  public void validateMetric_type(Integer pValue) throws OWMutatorException {
  }

  public void validateMin(Double pValue) throws OWMutatorException {
  }

  public void validatePolled(Long pValue) throws OWMutatorException {
  }

  public void validateSubscription_oid(String pValue) throws OWMutatorException {
    // Same 25-character rule as validateEntity_oid.
    if ((pValue != null) && (pValue.length() > 25))
    {
      throw new OWMaxLengthViolationException(this, 25, pValue.length());
    }
  }

  public void validateUpdated(Long pValue) throws OWMutatorException {
  }

  public void validateValue(Double pValue) throws OWMutatorException {
  }

  public Object getPublishCreate() {
    return null;
  }

  public Object getPublishDelete() {
    return null;
  }

  public Object getPublishModify()
  {
    return null;
  }

  /**
   * Matches the pair's name against each attribute in turn and returns true once one matches.
   * Names not listed here fall through to the superclass. This overload does not check
   * classAttribs for null, unlike the four-argument version, and relies on the setters it calls.
   */
  public boolean storeProperty(OWAttributeValuePair pAvp)
    throws OWMutatorException
  {
    if (pAvp.getAttributeName().equals("Attribute")) {
      // An OWString is unwrapped through getJavaWrapperType before the String cast; any other
      // value is cast to String directly. Either way the value goes through setAttribute, so the
      // 150-character check applies.
      if ((pAvp.getValue() instanceof OWString))
        setAttribute((String)
          ((OWString)pAvp.getValue()).getJavaWrapperType());
      else {
        setAttribute((String)pAvp.getValue());
      }
      return true;
    }if (pAvp.getAttributeName().equals("Avg")) {
      // A String is parsed through the OWDouble constructor. Any other value must be a Double, or
      // the cast throws ClassCastException; an Integer 5, for example, fails here instead of being
      // widened.
      if ((pAvp.getValue() instanceof String))
      {
        setAvg(new OWDouble((String)pAvp.getValue()).doubleValue());
        return true;
      }

      setAvg(((Double)pAvp.getValue()).doubleValue()); return true;
    }if (pAvp.getAttributeName().equals("Count"))
    {
      // Count must arrive as a String or a Long. An Integer value fails the Long cast even though
      // its number would fit.
      if ((pAvp.getValue() instanceof String))
      {
        setCount(new OWLong((String)pAvp.getValue()).longValue());
        return true;
      }

      setCount(((Long)pAvp.getValue()).longValue()); return true;
    }if (pAvp.getAttributeName().equals("Created"))
    {
      if ((pAvp.getValue() instanceof String))
      {
        setCreated(new OWLong((String)pAvp.getValue()).longValue());
        return true;
      }

      setCreated(((Long)pAvp.getValue()).longValue()); return true;
    }if (pAvp.getAttributeName().equals("Entity_oid")) {
      if ((pAvp.getValue() instanceof OWString))
        setEntity_oid((String)
          ((OWString)pAvp.getValue()).getJavaWrapperType());
      else {
        setEntity_oid((String)pAvp.getValue());
      }
      return true;
    }if (pAvp.getAttributeName().equals("Max"))
    {
      if ((pAvp.getValue() instanceof String))
      {
        setMax(new OWDouble((String)pAvp.getValue()).doubleValue());
        return true;
      }

      setMax(((Double)pAvp.getValue()).doubleValue()); return true;
    }if (pAvp.getAttributeName().equals("Metric_type"))
    {
      // Metric_type is the only attribute parsed through OWInteger, and a non-String value must be
      // an Integer. A Long 3, for example, fails the cast.
      if ((pAvp.getValue() instanceof String))
      {
        setMetric_type(new OWInteger((String)pAvp.getValue()).intValue());
        return true;
      }

      setMetric_type(((Integer)pAvp.getValue()).intValue()); return true;
    }if (pAvp.getAttributeName().equals("Min"))
    {
      if ((pAvp.getValue() instanceof String))
      {
        setMin(new OWDouble((String)pAvp.getValue()).doubleValue());
        return true;
      }

      setMin(((Double)pAvp.getValue()).doubleValue()); return true;
    }if (pAvp.getAttributeName().equals("Polled"))
    {
      if ((pAvp.getValue() instanceof String))
      {
        setPolled(new OWLong((String)pAvp.getValue()).longValue());
        return true;
      }

      setPolled(((Long)pAvp.getValue()).longValue()); return true;
    }if (pAvp.getAttributeName().equals("Subscription_oid")) {
      if ((pAvp.getValue() instanceof OWString))
        setSubscription_oid((String)
          ((OWString)pAvp.getValue()).getJavaWrapperType());
      else {
        setSubscription_oid((String)pAvp.getValue());
      }
      return true;
    }if (pAvp.getAttributeName().equals("Updated"))
    {
      if ((pAvp.getValue() instanceof String))
      {
        setUpdated(new OWLong((String)pAvp.getValue()).longValue());
        return true;
      }

      setUpdated(((Long)pAvp.getValue()).longValue()); return true;
    }if (pAvp.getAttributeName().equals("Value"))
    {
      if ((pAvp.getValue() instanceof String))
      {
        setValue(new OWDouble((String)pAvp.getValue()).doubleValue());
        return true;
      }

      setValue(((Double)pAvp.getValue()).doubleValue()); return true;
    }

    return super.storeProperty(pAvp);
  }

  /**
   * Delegates with pResetObject false. That flag is only forwarded to the superclass for names
   * this class does not handle.
   */
  public boolean storeProperty(OWAttributeValuePair pAvp, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
    throws OWMutatorException
  {
    return storeProperty(pAvp, pSetOldValue, pMarker, false);
  }

  public boolean storeProperty(OWAttributeValuePair pAvp, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker, boolean pResetObject)
    throws OWMutatorException
  {
    // Registers the attributes first when classAttribs has not been created yet, so a pair can be
    // stored before any getter or setter has run.
    if (classAttribs == null) initUserAttribs();

    if (pAvp.getAttributeName().equals("Attribute")) {
      // The raw value is stored without unwrapping an OWString or checking length, unlike the
      // single-argument storeProperty. Whatever object the pair holds ends up in the map.
      classAttribs.replaceValue("Attribute", pAvp
        .getValue(), pSetOldValue, pMarker);
      return true;
    }if (pAvp.getAttributeName().equals("Avg")) {
      // Numeric attributes still go through the marker setters, so the same
      // String-or-exact-boxed-type rule applies as in the single-argument version.
      if ((pAvp.getValue() instanceof String))
      {
        setAvg(new OWDouble((String)pAvp.getValue()).doubleValue(), pSetOldValue, pMarker);

        return true;
      }

      setAvg(((Double)pAvp.getValue()).doubleValue(), pSetOldValue, pMarker); return true;
    }if (pAvp.getAttributeName().equals("Count"))
    {
      if ((pAvp.getValue() instanceof String))
      {
        setCount(new OWLong((String)pAvp.getValue()).longValue(), pSetOldValue, pMarker);

        return true;
      }

      setCount(((Long)pAvp.getValue()).longValue(), pSetOldValue, pMarker); return true;
    }if (pAvp.getAttributeName().equals("Created"))
    {
      if ((pAvp.getValue() instanceof String))
      {
        setCreated(new OWLong((String)pAvp.getValue()).longValue(), pSetOldValue, pMarker);

        return true;
      }

      setCreated(((Long)pAvp.getValue()).longValue(), pSetOldValue, pMarker); return true;
    }if (pAvp.getAttributeName().equals("Entity_oid")) {
      // Like Attribute, Entity_oid is written raw here with no 25-character check.
      classAttribs.replaceValue("Entity_oid", pAvp
        .getValue(), pSetOldValue, pMarker);
      return true;
    }if (pAvp.getAttributeName().equals("Max"))
    {
      if ((pAvp.getValue() instanceof String))
      {
        setMax(new OWDouble((String)pAvp.getValue()).doubleValue(), pSetOldValue, pMarker);

        return true;
      }

      setMax(((Double)pAvp.getValue()).doubleValue(), pSetOldValue, pMarker); return true;
    }if (pAvp.getAttributeName().equals("Metric_type"))
    {
      if ((pAvp.getValue() instanceof String))
      {
        setMetric_type(new OWInteger((String)pAvp.getValue()).intValue(), pSetOldValue, pMarker);

        return true;
      }

      setMetric_type(((Integer)pAvp.getValue()).intValue(), pSetOldValue, pMarker); return true;
    }if (pAvp.getAttributeName().equals("Min"))
    {
      if ((pAvp.getValue() instanceof String))
      {
        setMin(new OWDouble((String)pAvp.getValue()).doubleValue(), pSetOldValue, pMarker);

        return true;
      }

      setMin(((Double)pAvp.getValue()).doubleValue(), pSetOldValue, pMarker); return true;
    }if (pAvp.getAttributeName().equals("Polled"))
    {
      if ((pAvp.getValue() instanceof String))
      {
        setPolled(new OWLong((String)pAvp.getValue()).longValue(), pSetOldValue, pMarker);

        return true;
      }

      setPolled(((Long)pAvp.getValue()).longValue(), pSetOldValue, pMarker); return true;
    }if (pAvp.getAttributeName().equals("Subscription_oid")) {
      // Subscription_oid is also stored raw, bypassing validateSubscription_oid.
      classAttribs.replaceValue("Subscription_oid", pAvp
        .getValue(), pSetOldValue, pMarker);
      return true;
    }if (pAvp.getAttributeName().equals("Updated"))
    {
      if ((pAvp.getValue() instanceof String))
      {
        setUpdated(new OWLong((String)pAvp.getValue()).longValue(), pSetOldValue, pMarker);

        return true;
      }

      setUpdated(((Long)pAvp.getValue()).longValue(), pSetOldValue, pMarker); return true;
    }if (pAvp.getAttributeName().equals("Value"))
    {
      if ((pAvp.getValue() instanceof String))
      {
        setValue(new OWDouble((String)pAvp.getValue()).doubleValue(), pSetOldValue, pMarker);

        return true;
      }

      setValue(((Double)pAvp.getValue()).doubleValue(), pSetOldValue, pMarker); return true;
    }

    // Only names not matched above reach the superclass, together with pResetObject.
    return super.storeProperty(pAvp, pSetOldValue, pMarker, pResetObject);
  }

  public boolean storePropertyAsBytes(String pName, byte[] pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
    throws OWMutatorException
  {
    // Ensures the attribute map exists before the superclass stores the bytes.
    if (classAttribs == null) initUserAttribs();
    return super.storePropertyAsBytes(pName, pValue, pSetOldValue, pMarker);
  }

  public byte[] readPropertyAsBytes(String pName, IOWBOMInternalUseMarker pMarker)
  {
    // A null marker is rejected before any other work, so a call without the internal-use marker
    // always throws UnsupportedOperationException.
    if (pMarker == null) throw new UnsupportedOperationException();
    if (classAttribs == null) initUserAttribs();
    return super.readPropertyAsBytes(pName, pMarker);
  }

  public void storeProperties(List pValue)
    throws OWMutatorException
  {
    // Pairs are applied in list order through the validating storeProperty. If one throws, the
    // pairs before it stay applied and the rest are skipped.
    Iterator iterator = pValue.iterator();

    while (iterator.hasNext())
      storeProperty((OWAttributeValuePair)iterator.next());
  }

  public void storePropertiesWithOldValues(List pAttributeValuePairs, IOWBOMInternalUseMarker pMarker)
    throws OWMutatorException
  {
    // Unlike storeProperties, each pair's new and old values are both written through
    // replaceValues, with false and the marker. No name dispatch, string parsing or validation
    // happens on this path.
    if (classAttribs == null) initUserAttribs();

    OWAttributeValuePair avp = null;
    Iterator iterator = pAttributeValuePairs.iterator();

    while (iterator.hasNext()) {
      avp = (OWAttributeValuePair)iterator.next();
      classAttribs.replaceValues(avp
        .getAttributeName(), avp
        .getNewValue(), avp
        .getOldValue(), false, pMarker);
    }
  }

  public void storeProperties(List pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
    throws OWMutatorException
  {
    Iterator iterator = pValue.iterator();

    // Same ordering and partial-application behaviour as the single-argument storeProperties, but
    // through the marker overload of storeProperty.
    while (iterator.hasNext())
      storeProperty((OWAttributeValuePair)iterator.next(), pSetOldValue, pMarker);
  }

  public OWBaseBeanInfo getBaseBeanInfo()
  {
    // On the first call the info class is located by appending "Info" to the runtime class name,
    // so PollingHourly looks up PollingHourlyInfo. Later calls return the cached static instance.
    if (beaninfo == null)
      try {
        beaninfo = ((OWBaseBeanInfo)OWUtility.newInstance(getClass().getName() + "Info"));

        return beaninfo;
      }
      catch (Exception e) {
        // Any failure to create the info object, such as a missing class, is rethrown unchecked
        // with the original stack trace as its message text.
        throw new RuntimeException(OWUtility.stackTraceToString(e));
      }

    return beaninfo;
  }
}
