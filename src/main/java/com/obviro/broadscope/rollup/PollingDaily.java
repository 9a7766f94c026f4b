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

/**
 * Repository bean that stores daily metric values in the pm_polling_daily table.
 */
@MetaInfo(artifactId = "performance", groupId = "com.obviro", version = "7.2.x-SNAPSHOT")
public class PollingDaily extends OWBean implements IOWBean, Serializable {

    /**
     * The same name is returned by getJDBCTableName, appended in getJDBCTableNames, and used as
     * the constructor default.
     */
    public static final String JDBCTableName = "pm_polling_daily";
    /**
     * These names are the keys into classAttribs and are compared with equals in storeProperty, so
     * renaming one changes which branch a pair takes.
     */
    static final public String OW_ATTRIBUTE_NM = "Attribute";
    static final public String OW_AVG_NM = "Avg";
    static final public String OW_COUNT_NM = "Count";
    static final public String OW_CREATED_NM = "Created";
    static final public String OW_ENTITY_OID_NM = "Entity_oid";
    static final public String OW_MAX_NM = "Max";
    static final public String OW_METRIC_TYPE_NM = "Metric_type";
    static final public String OW_MIN_NM = "Min";
    static final public String OW_POLLED_NM = "Polled";
    static final public String OW_SUBSCRIPTION_OID_NM = "Subscription_oid";
    static final public String OW_UPDATED_NM = "Updated";
    static final public String OW_VALUE_NM = "Value";
    /**
     * Filled on the first getBaseBeanInfo call and shared by all instances.
     */
    private static OWBaseBeanInfo beaninfo = null;

    public PollingDaily() {
        // Defaults the object-notification flag to false.
        this(false);
    }

    public PollingDaily(boolean pIsObjectNotification) {
        super(pIsObjectNotification);
        // Only filled when the superclass constructor left baseJDBCTableName null, so a value
        // already set there is kept.
        if (baseJDBCTableName == null)
            baseJDBCTableName = JDBCTableName;
    }

    public boolean isSecure() {
        return false;
    }

    /**
     * Registers the attributes of this bean with their default values.
     */
    public void initUserAttribs() {
        // The superclass attributes are registered first, then this class adds its own under the
        // OW_*_NM names.
        super.initUserAttribs();

        // The three String attributes start as null with a false flag. The numeric ones start at
        // zero wrappers, so a fresh instance's numeric getters have a value to unbox rather than
        // null.
        classAttribs.put(OW_ATTRIBUTE_NM, new OWBaseBeanAttributeValuePair(OW_ATTRIBUTE_NM, null, false));
        classAttribs.put(OW_AVG_NM, new OWBaseBeanAttributeValuePair(OW_AVG_NM, new OWDouble(0.0)));
        classAttribs.put(OW_COUNT_NM, new OWBaseBeanAttributeValuePair(OW_COUNT_NM, new OWLong(0L)));
        classAttribs.put(OW_CREATED_NM, new OWBaseBeanAttributeValuePair(OW_CREATED_NM, new OWLong(0L)));
        classAttribs.put(OW_ENTITY_OID_NM, new OWBaseBeanAttributeValuePair(OW_ENTITY_OID_NM, null, false));
        classAttribs.put(OW_MAX_NM, new OWBaseBeanAttributeValuePair(OW_MAX_NM, new OWDouble(0.0)));
        classAttribs.put(OW_METRIC_TYPE_NM, new OWBaseBeanAttributeValuePair(OW_METRIC_TYPE_NM, new OWInteger(0)));
        classAttribs.put(OW_MIN_NM, new OWBaseBeanAttributeValuePair(OW_MIN_NM, new OWDouble(0.0)));
        classAttribs.put(OW_POLLED_NM, new OWBaseBeanAttributeValuePair(OW_POLLED_NM, new OWLong(0L)));
        classAttribs.put(OW_SUBSCRIPTION_OID_NM, new OWBaseBeanAttributeValuePair(OW_SUBSCRIPTION_OID_NM, null, false));
        classAttribs.put(OW_UPDATED_NM, new OWBaseBeanAttributeValuePair(OW_UPDATED_NM, new OWLong(0L)));
        classAttribs.put(OW_VALUE_NM, new OWBaseBeanAttributeValuePair(OW_VALUE_NM, new OWDouble(0.0)));
    }

    public String getJDBCTableName() {
        return JDBCTableName;
    }

    /**
     * Retrieve the list of JDBC tables of the super class plus the table of this object type.
     */
    public ArrayList getJDBCTableNames() {
        // Appends to the list the superclass returns, so superclass tables come first. For
        // example, a superclass list of [a] becomes [a, pm_polling_daily]. A null from the
        // superclass gives [pm_polling_daily].
        ArrayList _superList = super.getJDBCTableNames();

        if (_superList == null) _superList = new ArrayList();

        _superList.add(JDBCTableName);

        return _superList;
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

    /**
     * @return is a value for the field with alias Attribute
     */
    public String getAttribute() {
        // Every accessor calls fetchIfNeedsData before touching classAttribs. New accessors should
        // keep that order.
        fetchIfNeedsData();
        return (String) ((OWAttributeValuePair) classAttribs.get(OW_ATTRIBUTE_NM)).getNewValue();
    }

    /**
     * @return is a value for the field with alias Avg
     */
    public double getAvg() {
        fetchIfNeedsData();
        // The stored value is cast to OWDouble before unboxing. Whatever sits in the map under
        // this name must be that type, or this throws ClassCastException, or NullPointerException
        // when it is null.
        return ((OWDouble) ((OWAttributeValuePair) classAttribs.get(OW_AVG_NM)).getNewValue()).doubleValue();
    }

    /**
     * @return is a value for the field with alias Count
     */
    public long getCount() {
        fetchIfNeedsData();
        return ((OWLong) ((OWAttributeValuePair) classAttribs.get(OW_COUNT_NM)).getNewValue()).longValue();
    }

    /**
     * @return is a value for the field with alias Created
     */
    public long getCreated() {
        fetchIfNeedsData();
        return ((OWLong) ((OWAttributeValuePair) classAttribs.get(OW_CREATED_NM)).getNewValue()).longValue();
    }

    /**
     * @return is a value for the field with alias Entity_oid
     */
    public String getEntity_oid() {
        fetchIfNeedsData();
        return (String) ((OWAttributeValuePair) classAttribs.get(OW_ENTITY_OID_NM)).getNewValue();
    }

    /**
     * @return is a value for the field with alias Max
     */
    public double getMax() {
        fetchIfNeedsData();
        return ((OWDouble) ((OWAttributeValuePair) classAttribs.get(OW_MAX_NM)).getNewValue()).doubleValue();
    }

    /**
     * @return is a value for the field with alias Metric_type
     */
    public int getMetric_type() {
        fetchIfNeedsData();
        // Same rule as the other numeric getters: the stored value must be an OWInteger.
        return ((OWInteger) ((OWAttributeValuePair) classAttribs.get(OW_METRIC_TYPE_NM)).
                getNewValue()).intValue();
    }

    /**
     * @return is a value for the field with alias Min
     */
    public double getMin() {
        fetchIfNeedsData();
        return ((OWDouble) ((OWAttributeValuePair) classAttribs.get(OW_MIN_NM)).getNewValue()).doubleValue();
    }

    /**
     * @return is a value for the field with alias Polled
     */
    public long getPolled() {
        fetchIfNeedsData();
        return ((OWLong) ((OWAttributeValuePair) classAttribs.get(OW_POLLED_NM)).getNewValue()).longValue();
    }

    /**
     * @return is a value for the field with alias Subscription_oid
     */
    public String getSubscription_oid() {
        fetchIfNeedsData();
        return (String) ((OWAttributeValuePair) classAttribs.get(OW_SUBSCRIPTION_OID_NM)).getNewValue();
    }

    /**
     * @return is a value for the field with alias Updated
     */
    public long getUpdated() {
        fetchIfNeedsData();
        return ((OWLong) ((OWAttributeValuePair) classAttribs.get(OW_UPDATED_NM)).getNewValue()).longValue();
    }

    /**
     * @return is a value for the field with alias Value
     */
    public double getValue() {
        fetchIfNeedsData();
        return ((OWDouble) ((OWAttributeValuePair) classAttribs.get(OW_VALUE_NM)).getNewValue()).doubleValue();
    }

    /**
     * Store the value for the field with alias Attribute.
     *
     * @throws OWMutatorException
     */
    public void setAttribute(String pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
            throws OWMutatorException {
        fetchIfNeedsData();
        classAttribs.replaceValue(OW_ATTRIBUTE_NM, pValue, pSetOldValue, pMarker);
    }

    /**
     * Store the value for the field with alias Attribute.
     *
     * @throws OWMutatorException
     */
    public void setAttribute(String pValue) throws OWMutatorException {
        // The single-argument String setters check length before writing. The three-argument
        // variants above skip validation entirely.
        fetchIfNeedsData();
        validateAttribute(pValue);

        // The third argument is isNewInstance(), so here the instance state decides the old-value
        // flag that the marker variant takes from its caller.
        classAttribs.replaceValue(OW_ATTRIBUTE_NM, pValue, this.isNewInstance());
    }

    /**
     * Store the value for the field with alias Avg.
     *
     * @throws OWMutatorException
     */
    public void setAvg(double pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
            throws OWMutatorException {
        fetchIfNeedsData();
        classAttribs.replaceValue(OW_AVG_NM, pValue, pSetOldValue, pMarker);
    }

    /**
     * Store the value for the field with alias Avg.
     *
     * @throws OWMutatorException
     */
    public void setAvg(double pValue) throws OWMutatorException {
        fetchIfNeedsData();
        // The numeric single-argument setters do not call their validate methods.
        classAttribs.replaceValue(OW_AVG_NM, pValue, this.isNewInstance());
    }

    /**
     * Store the value for the field with alias Count.
     *
     * @throws OWMutatorException
     */
    public void setCount(long pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
            throws OWMutatorException {
        fetchIfNeedsData();
        classAttribs.replaceValue(OW_COUNT_NM, pValue, pSetOldValue, pMarker);
    }

    /**
     * Store the value for the field with alias Count.
     *
     * @throws OWMutatorException
     */
    public void setCount(long pValue) throws OWMutatorException {
        fetchIfNeedsData();
        classAttribs.replaceValue(OW_COUNT_NM, pValue, this.isNewInstance());
    }

    /**
     * Store the value for the field with alias Created.
     *
     * @throws OWMutatorException
     */
    public void setCreated(long pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
            throws OWMutatorException {
        fetchIfNeedsData();
        classAttribs.replaceValue(OW_CREATED_NM, pValue, pSetOldValue, pMarker);
    }

    /**
     * Store the value for the field with alias Created.
     *
     * @throws OWMutatorException
     */
    public void setCreated(long pValue) throws OWMutatorException {
        fetchIfNeedsData();
        classAttribs.replaceValue(OW_CREATED_NM, pValue, this.isNewInstance());
    }

    /**
     * Store the value for the field with alias Entity_oid.
     *
     * @throws OWMutatorException
     */
    public void setEntity_oid(String pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
            throws OWMutatorException {
        fetchIfNeedsData();
        classAttribs.replaceValue(OW_ENTITY_OID_NM, pValue, pSetOldValue, pMarker);
    }

    /**
     * Store the value for the field with alias Entity_oid.
     *
     * @throws OWMutatorException
     */
    public void setEntity_oid(String pValue) throws OWMutatorException {
        fetchIfNeedsData();
        validateEntity_oid(pValue);

        classAttribs.replaceValue(OW_ENTITY_OID_NM, pValue, this.isNewInstance());
    }

    /**
     * Store the value for the field with alias Max.
     *
     * @throws OWMutatorException
     */
    public void setMax(double pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
            throws OWMutatorException {
        fetchIfNeedsData();
        classAttribs.replaceValue(OW_MAX_NM, pValue, pSetOldValue, pMarker);
    }

    /**
     * Store the value for the field with alias Max.
     *
     * @throws OWMutatorException
     */
    public void setMax(double pValue) throws OWMutatorException {
        fetchIfNeedsData();
        classAttribs.replaceValue(OW_MAX_NM, pValue, this.isNewInstance());
    }

    /**
     * Store the value for the field with alias Metric_type.
     *
     * @throws OWMutatorException
     */
    public void setMetric_type(int pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
            throws OWMutatorException {
        fetchIfNeedsData();
        classAttribs.replaceValue(OW_METRIC_TYPE_NM, pValue, pSetOldValue, pMarker);
    }

    /**
     * Store the value for the field with alias Metric_type.
     *
     * @throws OWMutatorException
     */
    public void setMetric_type(int pValue) throws OWMutatorException {
        fetchIfNeedsData();
        classAttribs.replaceValue(OW_METRIC_TYPE_NM, pValue, this.isNewInstance());
    }

    /**
     * Store the value for the field with alias Min.
     *
     * @throws OWMutatorException
     */
    public void setMin(double pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
            throws OWMutatorException {
        fetchIfNeedsData();
        classAttribs.replaceValue(OW_MIN_NM, pValue, pSetOldValue, pMarker);
    }

    /**
     * Store the value for the field with alias Min.
     *
     * @throws OWMutatorException
     */
    public void setMin(double pValue) throws OWMutatorException {
        fetchIfNeedsData();
        classAttribs.replaceValue(OW_MIN_NM, pValue, this.isNewInstance());
    }

    /**
     * Store the value for the field with alias Polled.
     *
     * @throws OWMutatorException
     */
    public void setPolled(long pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
            throws OWMutatorException {
        fetchIfNeedsData();
        classAttribs.replaceValue(OW_POLLED_NM, pValue, pSetOldValue, pMarker);
    }

    /**
     * Store the value for the field with alias Polled.
     *
     * @throws OWMutatorException
     */
    public void setPolled(long pValue) throws OWMutatorException {
        fetchIfNeedsData();
        classAttribs.replaceValue(OW_POLLED_NM, pValue, this.isNewInstance());
    }

    /**
     * Store the value for the field with alias Subscription_oid.
     *
     * @throws OWMutatorException
     */
    public void setSubscription_oid(String pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
            throws OWMutatorException {
        fetchIfNeedsData();
        classAttribs.replaceValue(OW_SUBSCRIPTION_OID_NM, pValue, pSetOldValue, pMarker);
    }

    /**
     * Store the value for the field with alias Subscription_oid.
     *
     * @throws OWMutatorException
     */
    public void setSubscription_oid(String pValue) throws OWMutatorException {
        fetchIfNeedsData();
        validateSubscription_oid(pValue);

        classAttribs.replaceValue(OW_SUBSCRIPTION_OID_NM, pValue, this.isNewInstance());
    }

    /**
     * Store the value for the field with alias Updated.
     *
     * @throws OWMutatorException
     */
    public void setUpdated(long pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
            throws OWMutatorException {
        fetchIfNeedsData();
        classAttribs.replaceValue(OW_UPDATED_NM, pValue, pSetOldValue, pMarker);
    }

    /**
     * Store the value for the field with alias Updated.
     *
     * @throws OWMutatorException
     */
    public void setUpdated(long pValue) throws OWMutatorException {
        fetchIfNeedsData();
        classAttribs.replaceValue(OW_UPDATED_NM, pValue, this.isNewInstance());
    }

    /**
     * Store the value for the field with alias Value.
     *
     * @throws OWMutatorException
     */
    public void setValue(double pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
            throws OWMutatorException {
        fetchIfNeedsData();
        classAttribs.replaceValue(OW_VALUE_NM, pValue, pSetOldValue, pMarker);
    }

    /**
     * Store the value for the field with alias Value.
     *
     * @throws OWMutatorException
     */
    public void setValue(double pValue) throws OWMutatorException {
        fetchIfNeedsData();
        classAttribs.replaceValue(OW_VALUE_NM, pValue, this.isNewInstance());
    }

    /**
     * Method that is used to set the key for the object.
     */
    public void updateKEY() {
        // The key is the string form of the handle. Call this after the handle is set, or the key
        // reflects the previous handle.
        OW_KEY = getHandle().toString();
    }

    public int getKeyType() {
        return 0;
    }

    public void validateAttribute(String pValue) throws OWMutatorException {
        if (pValue != null) {
            // Null is accepted. A length of 150 passes, while 151 throws
            // OWMaxLengthViolationException carrying the limit 150 and the actual length 151.
            if (pValue.length() > 150)
                throw new OWMaxLengthViolationException(this, 150, pValue.length());
        }
    }

    /**
     * This validator and the other numeric ones are empty, so every value passes.
     */
    public void validateAvg(Double pValue)
            throws OWMutatorException {
    }

    public void validateCount(Long pValue)
            throws OWMutatorException {
    }

    public void validateCreated(Long pValue)
            throws OWMutatorException {
    }

    public void validateEntity_oid(String pValue) throws OWMutatorException {
        if (pValue != null) {
            // Null is accepted. A length of 25 passes, while 26 throws with the limit 25 and the
            // actual length 26.
            if (pValue.length() > 25)
                throw new OWMaxLengthViolationException(this, 25, pValue.length());
        }
    }

    public void validateMax(Double pValue)
            throws OWMutatorException {
    }

    public void validateMetric_type(Integer pValue)
            throws OWMutatorException {
    }

    public void validateMin(Double pValue)
            throws OWMutatorException {
    }

    public void validatePolled(Long pValue)
            throws OWMutatorException {
    }

    public void validateSubscription_oid(String pValue) throws OWMutatorException {
        if (pValue != null) {
            // Same rule as Entity_oid: null passes, and more than 25 characters throws with the
            // limit and the actual length.
            if (pValue.length() > 25)
                throw new OWMaxLengthViolationException(this, 25, pValue.length());
        }
    }

    public void validateUpdated(Long pValue)
            throws OWMutatorException {
    }

    public void validateValue(Double pValue)
            throws OWMutatorException {
    }


    /**
     * All three publish getters return null for this class.
     */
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
     * Dispatches on the attribute name through the single-argument setters, so Attribute,
     * Entity_oid and Subscription_oid are length-checked here. A String value for a numeric
     * attribute is passed to the matching OW wrapper's String constructor. Any other value is cast
     * to the exact boxed type: a Float for Avg or an Integer for Count throws ClassCastException,
     * and a null numeric value throws NullPointerException. Names not listed here fall through to
     * the superclass.
     */
    public boolean storeProperty(OWAttributeValuePair pAvp) throws OWMutatorException {
        if (pAvp.getAttributeName().equals(OW_ATTRIBUTE_NM)) {
            // An OWString is unwrapped with getJavaWrapperType. A plain String or null is cast and
            // passed on, and the validator lets null through.
            if (pAvp.getValue() instanceof OWString) {
                setAttribute((String) ((OWString) pAvp.getValue()).getJavaWrapperType());
            } else setAttribute((String) pAvp.getValue());
            return true;
        } else if (pAvp.getAttributeName().equals(OW_AVG_NM)) {
            if (pAvp.getValue() instanceof java.lang.String) {
                setAvg((new OWDouble((String) pAvp.getValue())).doubleValue());
                return true;
            } else {
                setAvg(((Double) pAvp.getValue()).doubleValue());
                return true;
            }
        } else if (pAvp.getAttributeName().equals(OW_COUNT_NM)) {
            if (pAvp.getValue() instanceof java.lang.String) {
                setCount((new OWLong((String) pAvp.getValue())).longValue());
                return true;
            } else {
                setCount(((Long) pAvp.getValue()).longValue());
                return true;
            }
        } else if (pAvp.getAttributeName().equals(OW_CREATED_NM)) {
            if (pAvp.getValue() instanceof java.lang.String) {
                setCreated((new OWLong((String) pAvp.getValue())).longValue());
                return true;
            } else {
                setCreated(((Long) pAvp.getValue()).longValue());
                return true;
            }
        } else if (pAvp.getAttributeName().equals(OW_ENTITY_OID_NM)) {
            if (pAvp.getValue() instanceof OWString) {
                setEntity_oid((String) ((OWString) pAvp.getValue()).getJavaWrapperType());
            } else setEntity_oid((String) pAvp.getValue());
            return true;
        } else if (pAvp.getAttributeName().equals(OW_MAX_NM)) {
            if (pAvp.getValue() instanceof java.lang.String) {
                setMax((new OWDouble((String) pAvp.getValue())).doubleValue());
                return true;
            } else {
                setMax(((Double) pAvp.getValue()).doubleValue());
                return true;
            }
        } else if (pAvp.getAttributeName().equals(OW_METRIC_TYPE_NM)) {
            if (pAvp.getValue() instanceof java.lang.String) {
                // A String value for Metric_type is parsed through the OWInteger String
                // constructor before being stored as an int.
                setMetric_type((new OWInteger((String) pAvp.getValue())).intValue());
                return true;
            } else {
                setMetric_type(((Integer) pAvp.getValue()).intValue());
                return true;
            }
        } else if (pAvp.getAttributeName().equals(OW_MIN_NM)) {
            if (pAvp.getValue() instanceof java.lang.String) {
                setMin((new OWDouble((String) pAvp.getValue())).doubleValue());
                return true;
            } else {
                setMin(((Double) pAvp.getValue()).doubleValue());
                return true;
            }
        } else if (pAvp.getAttributeName().equals(OW_POLLED_NM)) {
            if (pAvp.getValue() instanceof java.lang.String) {
                setPolled((new OWLong((String) pAvp.getValue())).longValue());
                return true;
            } else {
                setPolled(((Long) pAvp.getValue()).longValue());
                return true;
            }
        } else if (pAvp.getAttributeName().equals(OW_SUBSCRIPTION_OID_NM)) {
            if (pAvp.getValue() instanceof OWString) {
                setSubscription_oid((String) ((OWString) pAvp.getValue()).getJavaWrapperType());
            } else setSubscription_oid((String) pAvp.getValue());
            return true;
        } else if (pAvp.getAttributeName().equals(OW_UPDATED_NM)) {
            if (pAvp.getValue() instanceof java.lang.String) {
                setUpdated((new OWLong((String) pAvp.getValue())).longValue());
                return true;
            } else {
                setUpdated(((Long) pAvp.getValue()).longValue());
                return true;
            }
        } else if (pAvp.getAttributeName().equals(OW_VALUE_NM)) {
            if (pAvp.getValue() instanceof java.lang.String) {
                setValue((new OWDouble((String) pAvp.getValue())).doubleValue());
                return true;
            } else {
                setValue(((Double) pAvp.getValue()).doubleValue());
                return true;
            }
        } else return super.storeProperty(pAvp);
    }

    public boolean storeProperty(OWAttributeValuePair pAvp, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
            throws OWMutatorException {
        // pResetObject defaults to false. It is only forwarded to the superclass, for attribute
        // names this class does not handle.
        return storeProperty(pAvp, pSetOldValue, pMarker, false);
    }

    /**
     * Unlike the single-argument storeProperty, this variant writes Attribute, Entity_oid and
     * Subscription_oid with the raw pAvp.getValue(). It does not unwrap OWString and does not call
     * the length validators. Numeric attributes still go through the same String-or-boxed
     * conversion as the other variant. The map is built first if it is still null, so this can be
     * called on an instance whose attributes were never initialised.
     */
    public boolean storeProperty(OWAttributeValuePair pAvp, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker, boolean pResetObject) throws OWMutatorException {
        if (classAttribs == null) initUserAttribs();

        if (pAvp.getAttributeName().equals(OW_ATTRIBUTE_NM)) {
            classAttribs.replaceValue(OW_ATTRIBUTE_NM, pAvp.getValue(), pSetOldValue, pMarker);
            return true;
        } else if (pAvp.getAttributeName().equals(OW_AVG_NM)) {
            if (pAvp.getValue() instanceof java.lang.String) {
                // A String value is converted the same way as in the single-argument
                // storeProperty, but the caller's flag and marker are passed through.
                setAvg((new OWDouble((String) pAvp.getValue())).doubleValue(),
                        pSetOldValue,
                        pMarker);
                return true;
            } else {
                setAvg(((Double) pAvp.getValue()).doubleValue(), pSetOldValue, pMarker);
                return true;
            }
        } else if (pAvp.getAttributeName().equals(OW_COUNT_NM)) {
            if (pAvp.getValue() instanceof java.lang.String) {
                setCount((new OWLong((String) pAvp.getValue())).longValue(),
                        pSetOldValue,
                        pMarker);
                return true;
            } else {
                setCount(((Long) pAvp.getValue()).longValue(), pSetOldValue, pMarker);
                return true;
            }
        } else if (pAvp.getAttributeName().equals(OW_CREATED_NM)) {
            if (pAvp.getValue() instanceof java.lang.String) {
                setCreated((new OWLong((String) pAvp.getValue())).longValue(),
                        pSetOldValue,
                        pMarker);
                return true;
            } else {
                setCreated(((Long) pAvp.getValue()).longValue(), pSetOldValue, pMarker);
                return true;
            }
        } else if (pAvp.getAttributeName().equals(OW_ENTITY_OID_NM)) {
            classAttribs.replaceValue(OW_ENTITY_OID_NM, pAvp.getValue(), pSetOldValue, pMarker);
            return true;
        } else if (pAvp.getAttributeName().equals(OW_MAX_NM)) {
            if (pAvp.getValue() instanceof java.lang.String) {
                setMax((new OWDouble((String) pAvp.getValue())).doubleValue(),
                        pSetOldValue,
                        pMarker);
                return true;
            } else {
                setMax(((Double) pAvp.getValue()).doubleValue(), pSetOldValue, pMarker);
                return true;
            }
        } else if (pAvp.getAttributeName().equals(OW_METRIC_TYPE_NM)) {
            if (pAvp.getValue() instanceof java.lang.String) {
                setMetric_type((new OWInteger((String) pAvp.getValue())).intValue(),
                        pSetOldValue,
                        pMarker);
                return true;
            } else {
                setMetric_type(((Integer) pAvp.getValue()).intValue(), pSetOldValue, pMarker);
                return true;
            }
        } else if (pAvp.getAttributeName().equals(OW_MIN_NM)) {
            if (pAvp.getValue() instanceof java.lang.String) {
                setMin((new OWDouble((String) pAvp.getValue())).doubleValue(),
                        pSetOldValue,
                        pMarker);
                return true;
            } else {
                setMin(((Double) pAvp.getValue()).doubleValue(), pSetOldValue, pMarker);
                return true;
            }
        } else if (pAvp.getAttributeName().equals(OW_POLLED_NM)) {
            if (pAvp.getValue() instanceof java.lang.String) {
                setPolled((new OWLong((String) pAvp.getValue())).longValue(),
                        pSetOldValue,
                        pMarker);
                return true;
            } else {
                setPolled(((Long) pAvp.getValue()).longValue(), pSetOldValue, pMarker);
                return true;
            }
        } else if (pAvp.getAttributeName().equals(OW_SUBSCRIPTION_OID_NM)) {
            classAttribs.replaceValue(OW_SUBSCRIPTION_OID_NM, pAvp.getValue(), pSetOldValue, pMarker);
            return true;
        } else if (pAvp.getAttributeName().equals(OW_UPDATED_NM)) {
            if (pAvp.getValue() instanceof java.lang.String) {
                setUpdated((new OWLong((String) pAvp.getValue())).longValue(),
                        pSetOldValue,
                        pMarker);
                return true;
            } else {
                setUpdated(((Long) pAvp.getValue()).longValue(), pSetOldValue, pMarker);
                return true;
            }
        } else if (pAvp.getAttributeName().equals(OW_VALUE_NM)) {
            if (pAvp.getValue() instanceof java.lang.String) {
                setValue((new OWDouble((String) pAvp.getValue())).doubleValue(),
                        pSetOldValue,
                        pMarker);
                return true;
            } else {
                setValue(((Double) pAvp.getValue()).doubleValue(), pSetOldValue, pMarker);
                return true;
            }
        } else return super.storeProperty(pAvp, pSetOldValue, pMarker, pResetObject);
    }

    public boolean storePropertyAsBytes(String pName, byte[] pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
            throws OWMutatorException {

        // The map is built before delegating, so the superclass finds this class's attributes
        // registered even on a fresh instance.
        if (classAttribs == null) initUserAttribs();


        return super.storePropertyAsBytes(pName, pValue, pSetOldValue, pMarker);
    }

    /**
     * Return a byte array with the data values, for an attribute name.
     *
     */
    public byte[] readPropertyAsBytes(String pName, IOWBOMInternalUseMarker pMarker) {
        // A null marker is rejected before anything else, including before classAttribs is built.
        if (pMarker == null) throw new UnsupportedOperationException();

        if (classAttribs == null) initUserAttribs();


        return super.readPropertyAsBytes(pName, pMarker);
    }

    /**
     * Store a set of values into the persistent object instance's attributes
     *
     * @param pValue - at a minimum a List of AttributeValuePairs
     * @throws OWMutatorException
     */
    public void storeProperties(List pValue) throws OWMutatorException {
        // Each element must be an OWAttributeValuePair or the cast throws ClassCastException. The
        // first failing pair stops the loop, and pairs stored before it stay applied. A null list
        // throws NullPointerException.
        Iterator _iter = pValue.iterator();
        while (_iter.hasNext()) {
            storeProperty((OWAttributeValuePair) _iter.next());

        }
    }

    /**
     * Store a set of property values (old and new values supplied) into the
     * persistent object instance's attributes
     */
    public void storePropertiesWithOldValues(List pAttributeValuePairs, IOWBOMInternalUseMarker pMarker) throws OWMutatorException {
        // Builds the attribute map if needed before any pair is written.
        if (this.classAttribs == null) {
            initUserAttribs();
        }

        OWAttributeValuePair _avp = null;
        Iterator _iter = pAttributeValuePairs.iterator();
        while (_iter.hasNext()) {
            _avp = (OWAttributeValuePair) _iter.next();

            // New and old values are written exactly as given, with the setOldValue flag false. No
            // String parsing, no OWString unwrapping and no length validation happens on this
            // path.
            classAttribs.replaceValues(_avp.getAttributeName(), _avp.getNewValue(), _avp.getOldValue(), false, pMarker);
        }
    }

    /**
     * Store a set of values into the persistent object instance's attributes
     *
     * @param pValue - at a minimum a List of AttributeValuePairs
     * @throws OWMutatorException
     */
    public void storeProperties(List pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
            throws OWMutatorException {
        // Same loop as the single-argument form, but through the marker variant, so String
        // attributes are not length-checked. The first exception stops the loop with earlier pairs
        // already applied.
        Iterator _iter = pValue.iterator();
        while (_iter.hasNext()) {
            storeProperty((OWAttributeValuePair) _iter.next(), pSetOldValue, pMarker);
        }
    }

    /**
     * The Info class name is taken from the runtime class, e.g.
     * com.obviro.broadscope.rollup.PollingDaily plus Info gives
     * com.obviro.broadscope.rollup.PollingDailyInfo. The result goes into the one static field
     * shared by every instance. If creation fails, the field stays null, so a later call tries
     * again.
     */
    public OWBaseBeanInfo getBaseBeanInfo() {
        if (beaninfo == null) {
            try {
                beaninfo =
                        (OWBaseBeanInfo) OWUtility.newInstance(this.getClass().getName() + "Info");
            } catch (Exception _e) {
                throw new RuntimeException(OWUtility.stackTraceToString(_e));
            }
        }
        return beaninfo;
    }


}
