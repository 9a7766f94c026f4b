/*
 * Defines a persistent bean with seven attributes: three strings, two longs, an int and a double.
 * Their values live as value pairs in the inherited classAttribs map, and the bean maps to the
 * JDBC table pm_polling_results. initUserAttribs seeds the map with defaults, every getter and
 * setter calls fetchIfNeedsData before touching the map, and the one-argument setters check string
 * lengths before replacing a value. The storeProperty and storeProperties overloads route generic
 * name/value pairs to the typed setters or straight into the map. Metadata comes from
 * PollingResultInfo, which is found by class name and cached statically.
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

@MetaInfo(
	artifactId="performance",
	groupId="com.obviro",
	version="7.2.x-SNAPSHOT")
public class PollingResult extends OWBean implements IOWBean, Serializable {

	/**
	 * Shared by every instance of the class and filled on the first getBaseBeanInfo call; it stays
	 * null until then.
	 */
	private static OWBaseBeanInfo beaninfo = null;
	/**
	 * These names key classAttribs and drive the storeProperty dispatch. PollingResultInfo builds
	 * JavaBeans descriptors from them, so renaming one also requires renaming its getX and setX
	 * methods, e.g. "Entity_oid" pairs with getEntity_oid and setEntity_oid.
	 */
	public static final String OW_ATTRIBUTE_NM = "Attribute";
	public static final String OW_CREATED_NM = "Created";
	public static final String OW_ENTITY_OID_NM = "Entity_oid";
	public static final String OW_METRIC_TYPE_NM = "Metric_type";
	public static final String OW_POLLED_NM = "Polled";
	public static final String OW_SUBSCRIPTION_OID_NM = "Subscription_oid";
	public static final String OW_VALUE_NM = "Value";

	public PollingResult() {
		this(false);
	}

	/**
	 * The inherited baseJDBCTableName is filled only while it is still null, so a value already
	 * present after the superclass constructor is kept.
	 */
	public PollingResult(boolean pIsObjectNotification) {
		super(pIsObjectNotification);
		if (baseJDBCTableName == null)
			baseJDBCTableName = JDBCTableName;
	}

	public boolean isSecure() {
        return false;
	}

	/**
	 * String attributes start as null, and numeric ones start as zero wrappers. A numeric getter
	 * on a fresh instance therefore returns 0, while a string getter returns null.
	 */
	public void initUserAttribs() {
        super.initUserAttribs();
        classAttribs.put(OW_ATTRIBUTE_NM, new OWBaseBeanAttributeValuePair(OW_ATTRIBUTE_NM, null, false));
        classAttribs.put(OW_CREATED_NM, new OWBaseBeanAttributeValuePair(OW_CREATED_NM, new OWLong(0L)));
        classAttribs.put(OW_ENTITY_OID_NM, new OWBaseBeanAttributeValuePair(OW_ENTITY_OID_NM, null, false));
        classAttribs.put(OW_METRIC_TYPE_NM, new OWBaseBeanAttributeValuePair(OW_METRIC_TYPE_NM, new OWInteger(0)));
        classAttribs.put(OW_POLLED_NM, new OWBaseBeanAttributeValuePair(OW_POLLED_NM, new OWLong(0L)));
        classAttribs.put(OW_SUBSCRIPTION_OID_NM, new OWBaseBeanAttributeValuePair(OW_SUBSCRIPTION_OID_NM, null, false));
		classAttribs.put(OW_VALUE_NM, new OWBaseBeanAttributeValuePair(OW_VALUE_NM, new OWDouble(0.0)));
    }

	/**
	 * Name of the JDBC table that provides the persistent storage for this
	 * class.
	 */
	public static final String JDBCTableName = "pm_polling_results";

    public String getJDBCTableName() {
        return JDBCTableName;
    }

	/**
	 * Adds this class's table after whatever the superclass reports, creating the list when the
	 * superclass returns null. For example, a super list [t1] becomes [t1, pm_polling_results],
	 * and null becomes [pm_polling_results].
	 */
	public ArrayList getJDBCTableNames() {
		ArrayList superList = super.getJDBCTableNames();
		if (superList == null)
			superList = new ArrayList();
		superList.add(JDBCTableName);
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

	/**
	 * Gets the Attribute attribute.
	 * 
	 * @return Returns a java.lang.String
	 */
	public String getAttribute() {
		// Every accessor calls fetchIfNeedsData before reading classAttribs, so the read sees
		// whatever that call loads rather than the constructor defaults.
		fetchIfNeedsData();
		return ((java.lang.String) ((OWAttributeValuePair) (classAttribs.get(OW_ATTRIBUTE_NM))).getNewValue());
	}

    /**
	 * Gets the Created attribute.
	 * 
	 * @return Returns a long
	 */
	public long getCreated() {
		fetchIfNeedsData();
		// The stored value must be an OWLong for this cast to work; initUserAttribs seeds
		// OWLong(0L), so an unset Created reads 0.
		return ((long) ((OWLong) ((OWAttributeValuePair) (classAttribs.get(OW_CREATED_NM))).getNewValue())
				.longValue());
	}

    /**
	 * Gets the Entity_oid attribute.
	 * 
	 * @return Returns a java.lang.String
	 */
	public String getEntity_oid() {
		fetchIfNeedsData();
		return ((java.lang.String) ((OWAttributeValuePair) (classAttribs.get(OW_ENTITY_OID_NM))).getNewValue());
	}

    /**
	 * Gets the Metric_type attribute.
	 * 
	 * @return Returns a int
	 */
	public int getMetric_type() {
		fetchIfNeedsData();
		// Reads the OWInteger seeded as 0 by initUserAttribs and unwraps it to an int.
		return ((int) ((OWInteger) ((OWAttributeValuePair) (classAttribs.get(OW_METRIC_TYPE_NM))).getNewValue())
				.intValue());
	}

    /**
	 * Gets the Polled attribute.
	 * 
	 * @return Returns a long
	 */
	public long getPolled() {
		fetchIfNeedsData();
		return ((long) ((OWLong) ((OWAttributeValuePair) (classAttribs.get(OW_POLLED_NM))).getNewValue()).longValue());
	}

    /**
	 * Gets the Subscription_oid attribute.
	 * 
	 * @return Returns a java.lang.String
	 */
	public String getSubscription_oid() {
		fetchIfNeedsData();
		return ((java.lang.String) ((OWAttributeValuePair) (classAttribs.get(OW_SUBSCRIPTION_OID_NM))).getNewValue());
	}

    /**
	 * Gets the Value attribute.
	 * 
	 * @return Returns a double
	 */
	public double getValue() {
		fetchIfNeedsData();
		// Reads the OWDouble seeded as 0.0 and unwraps it to a double.
		return ((double) ((OWDouble) ((OWAttributeValuePair) (classAttribs.get(OW_VALUE_NM))).getNewValue())
				.doubleValue());
	}

    /**
	 * Sets the Attribute attribute.
	 * 
	 * @param pValue -
	 *            A java.lang.String
	 */
	public void setAttribute(String pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
			throws OWMutatorException {
		// Overloads taking a marker skip validation and pass pSetOldValue and the marker straight
		// to replaceValue. Here the caller decides whether the previous value is recorded as the
		// old value.
		fetchIfNeedsData();
		classAttribs.replaceValue(OW_ATTRIBUTE_NM, pValue, pSetOldValue, pMarker);
	}

	public void setAttribute(String pValue) throws OWMutatorException {
		fetchIfNeedsData();
		// Validation runs before replaceValue, so an over-length string throws and leaves the
		// stored value unchanged. isNewInstance() supplies the old-value flag that the marker
		// overloads take from the caller.
		validateAttribute(pValue);
		classAttribs.replaceValue(OW_ATTRIBUTE_NM, pValue, isNewInstance());
	}

    /**
	 * Sets the Created attribute.
	 * 
	 * @param pValue -
	 *            A long
	 */
	public void setCreated(long pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
			throws OWMutatorException {
		fetchIfNeedsData();
		classAttribs.replaceValue(OW_CREATED_NM, pValue, pSetOldValue, pMarker);
	}

	public void setCreated(long pValue) throws OWMutatorException {
		fetchIfNeedsData();
		// No validation call here; validateCreated has an empty body, so any long is accepted.
		classAttribs.replaceValue(OW_CREATED_NM, pValue, isNewInstance());
	}

    /**
	 * Sets the Entity_oid attribute.
	 * 
	 * @param pValue -
	 *            A java.lang.String
	 */
	public void setEntity_oid(String pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
			throws OWMutatorException {
		fetchIfNeedsData();
		classAttribs.replaceValue(OW_ENTITY_OID_NM, pValue, pSetOldValue, pMarker);
	}

	public void setEntity_oid(String pValue) throws OWMutatorException {
		fetchIfNeedsData();
		validateEntity_oid(pValue);
		// Rejects strings longer than 25 characters before storing.
		classAttribs.replaceValue(OW_ENTITY_OID_NM, pValue, isNewInstance());
	}

    /**
	 * Sets the Metric_type attribute.
	 * 
	 * @param pValue -
	 *            A int
	 */
	public void setMetric_type(int pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
			throws OWMutatorException {
		fetchIfNeedsData();
		classAttribs.replaceValue(OW_METRIC_TYPE_NM, pValue, pSetOldValue, pMarker);
	}

	public void setMetric_type(int pValue) throws OWMutatorException {
		fetchIfNeedsData();
		classAttribs.replaceValue(OW_METRIC_TYPE_NM, pValue, isNewInstance());
	}

    /**
	 * Sets the Polled attribute.
	 * 
	 * @param pValue -
	 *            A long
	 */
	public void setPolled(long pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
			throws OWMutatorException {
		fetchIfNeedsData();
		classAttribs.replaceValue(OW_POLLED_NM, pValue, pSetOldValue, pMarker);
	}

	public void setPolled(long pValue) throws OWMutatorException {
		fetchIfNeedsData();
		classAttribs.replaceValue(OW_POLLED_NM, pValue, isNewInstance());
	}

    /**
	 * Sets the Subscription_oid attribute.
	 * 
	 * @param pValue -
	 *            A java.lang.String
	 */
	public void setSubscription_oid(String pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
			throws OWMutatorException {
		fetchIfNeedsData();
		classAttribs.replaceValue(OW_SUBSCRIPTION_OID_NM, pValue, pSetOldValue, pMarker);
	}

	public void setSubscription_oid(String pValue) throws OWMutatorException {
		fetchIfNeedsData();
		// Same 25-character check as Entity_oid.
		validateSubscription_oid(pValue);
		classAttribs.replaceValue(OW_SUBSCRIPTION_OID_NM, pValue, isNewInstance());
	}

    /**
	 * Sets the Value attribute.
	 * 
	 * @param pValue -
	 *            A double
	 */
	public void setValue(double pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
			throws OWMutatorException {
		fetchIfNeedsData();
		classAttribs.replaceValue(OW_VALUE_NM, pValue, pSetOldValue, pMarker);
	}

	public void setValue(double pValue) throws OWMutatorException {
		fetchIfNeedsData();
		classAttribs.replaceValue(OW_VALUE_NM, pValue, isNewInstance());
	}

    public void updateKEY() {
		// The key is the string form of the handle, so it reflects whatever handle the bean holds
		// when this is called.
		OW_KEY = this.getHandle().toString();
	}

	public int getKeyType() {
		return 0;
	}

    /**
     * Null passes, and so does a length of exactly 150. A 151-character string throws
     * OWMaxLengthViolationException(this, 150, 151). The limit must stay equal to
     * PollingResultInfo.getOWMaxLength for "Attribute".
     */
    public void validateAttribute(String pValue) throws OWMutatorException {
		if (pValue != null && pValue.length() > 150) {
			throw new OWMaxLengthViolationException(this, 150, pValue.length());
		}
	}

    /**
     * The numeric validators have empty bodies and accept every value, including null.
     */
    public void validateCreated(Long pValue) throws OWMutatorException {

	}

    /**
     * Allows at most 25 characters, matching PollingResultInfo. A 26-character value throws with
     * (25, 26), and null passes.
     */
    public void validateEntity_oid(String pValue) throws OWMutatorException {
		if (pValue != null && pValue.length() > 25) {
			throw new OWMaxLengthViolationException(this, 25, pValue.length());
		}
	}

    public void validateMetric_type(Integer pValue) throws OWMutatorException {

	}

    public void validatePolled(Long pValue) throws OWMutatorException {

	}

    public void validateSubscription_oid(String pValue) throws OWMutatorException {
		if (pValue != null && pValue.length() > 25) {
			throw new OWMaxLengthViolationException(this, 25, pValue.length());
		}
	}

    public void validateValue(Double pValue) throws OWMutatorException {

	}

    /**
     * All three publish hooks return null for this class.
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
	 * Dispatches on the attribute name and goes through the one-argument setters, so string
	 * lengths are validated. String fields accept an OWString, which is unwrapped with
	 * getJavaWrapperType, or a plain String. Numeric fields accept a String parsed through the OW
	 * wrapper constructor, e.g. ("Polled", "42") stores 42L, or else a boxed Long, Integer or
	 * Double. Any other type, such as an Integer for Created, fails with ClassCastException.
	 * Unknown names go to the superclass, whose boolean becomes the result.
	 */
	public boolean storeProperty(OWAttributeValuePair pAvp) throws OWMutatorException {

		if (pAvp.getAttributeName().equals(OW_ATTRIBUTE_NM)) {
			if (pAvp.getValue() instanceof OWString)
				setAttribute((java.lang.String) ((OWString) (pAvp.getValue())).getJavaWrapperType());
			else
				setAttribute((java.lang.String) (pAvp.getValue()));
			return true;
		}

		else if (pAvp.getAttributeName().equals(OW_CREATED_NM)) {
			if (pAvp.getValue() instanceof String)
				setCreated((long) ((OWLong) new OWLong((String) pAvp.getValue())).longValue());
			else
				setCreated(((Long) pAvp.getValue()).longValue());
			return true;
		}

		else if (pAvp.getAttributeName().equals(OW_ENTITY_OID_NM)) {
			if (pAvp.getValue() instanceof OWString)
				setEntity_oid((java.lang.String) ((OWString) (pAvp.getValue())).getJavaWrapperType());
			else
				setEntity_oid((java.lang.String) (pAvp.getValue()));
			return true;
		}

		else if (pAvp.getAttributeName().equals(OW_METRIC_TYPE_NM)) {
			if (pAvp.getValue() instanceof String)
				setMetric_type((int) ((OWInteger) new OWInteger((String) pAvp.getValue())).intValue());
			else
				setMetric_type(((Integer) pAvp.getValue()).intValue());
			return true;
		}

		else if (pAvp.getAttributeName().equals(OW_POLLED_NM)) {
			if (pAvp.getValue() instanceof String)
				setPolled((long) ((OWLong) new OWLong((String) pAvp.getValue())).longValue());
			else
				setPolled(((Long) pAvp.getValue()).longValue());
			return true;
		}

		else if (pAvp.getAttributeName().equals(OW_SUBSCRIPTION_OID_NM)) {
			if (pAvp.getValue() instanceof OWString)
				setSubscription_oid((java.lang.String) ((OWString) (pAvp.getValue())).getJavaWrapperType());
			else
				setSubscription_oid((java.lang.String) (pAvp.getValue()));
			return true;
		}

		else if (pAvp.getAttributeName().equals(OW_VALUE_NM)) {
			if (pAvp.getValue() instanceof String)
				setValue((double) ((OWDouble) new OWDouble((String) pAvp.getValue())).doubleValue());
			else
				setValue(((Double) pAvp.getValue()).doubleValue());
			return true;
		} else
			return super.storeProperty(pAvp);
	}

	/**
	 * Delegates with pResetObject set to false.
	 */
	public boolean storeProperty(OWAttributeValuePair pAvp, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
			throws OWMutatorException {
		return storeProperty(pAvp, pSetOldValue, pMarker, false);
	}

	public boolean storeProperty(OWAttributeValuePair pAvp, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker,
			boolean pResetObject) throws OWMutatorException {
		// The map is created on demand because this path can run before initUserAttribs has been
		// called.
		if (classAttribs == null)
			initUserAttribs();

		if (pAvp.getAttributeName().equals(OW_ATTRIBUTE_NM)) {
			// Unlike the one-argument storeProperty, string attributes here go straight into the
			// map: there is no OWString unwrapping and no length check.
			classAttribs.replaceValue(OW_ATTRIBUTE_NM, pAvp.getValue(), pSetOldValue, pMarker);
			return true;
		}

		else if (pAvp.getAttributeName().equals(OW_CREATED_NM)) {
			// Numeric attributes still convert a String through the OW wrapper or unbox the
			// matching wrapper, then use the marker setter that carries pSetOldValue.
			if (pAvp.getValue() instanceof String)
				setCreated((long) ((OWLong) new OWLong((String) pAvp.getValue())).longValue(), pSetOldValue,
						pMarker);
			else
				setCreated(((Long) pAvp.getValue()).longValue(), pSetOldValue, pMarker);
			return true;
		}

		else if (pAvp.getAttributeName().equals(OW_ENTITY_OID_NM)) {
			classAttribs.replaceValue(OW_ENTITY_OID_NM, pAvp.getValue(), pSetOldValue, pMarker);
			return true;
		}

		else if (pAvp.getAttributeName().equals(OW_METRIC_TYPE_NM)) {
			if (pAvp.getValue() instanceof String)
				setMetric_type((int) ((OWInteger) new OWInteger((String) pAvp.getValue())).intValue(),
						pSetOldValue, pMarker);
			else
				setMetric_type(((Integer) pAvp.getValue()).intValue(), pSetOldValue, pMarker);
			return true;
		}

		else if (pAvp.getAttributeName().equals(OW_POLLED_NM)) {
			if (pAvp.getValue() instanceof String)
				setPolled((long) ((OWLong) new OWLong((String) pAvp.getValue())).longValue(), pSetOldValue,
						pMarker);
			else
				setPolled(((Long) pAvp.getValue()).longValue(), pSetOldValue, pMarker);
			return true;
		}

		else if (pAvp.getAttributeName().equals(OW_SUBSCRIPTION_OID_NM)) {
			classAttribs.replaceValue(OW_SUBSCRIPTION_OID_NM, pAvp.getValue(), pSetOldValue, pMarker);
			return true;
		}

		else if (pAvp.getAttributeName().equals(OW_VALUE_NM)) {
			if (pAvp.getValue() instanceof String)
				setValue((double) ((OWDouble) new OWDouble((String) pAvp.getValue())).doubleValue(),
						pSetOldValue, pMarker);
			else
				setValue(((Double) pAvp.getValue()).doubleValue(), pSetOldValue, pMarker);
			return true;
		} else
			return super.storeProperty(pAvp, pSetOldValue, pMarker, pResetObject);
	}

	public boolean storePropertyAsBytes(String pName, byte[] pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
			throws OWMutatorException {
		// Ensures the attribute map exists before the superclass reads or writes it.
		if (classAttribs == null)
			initUserAttribs();
		return super.storePropertyAsBytes(pName, pValue, pSetOldValue, pMarker);
	}

    public byte[] readPropertyAsBytes(String pName, IOWBOMInternalUseMarker pMarker) {
		// A null marker is rejected before the map is touched.
		if (pMarker == null)
			throw new UnsupportedOperationException();
		if (classAttribs == null)
			initUserAttribs();
		return super.readPropertyAsBytes(pName, pMarker);
	}

    public void storeProperties(List pValue) throws OWMutatorException {
		// Pairs are applied in list order through the validating storeProperty. An exception stops
		// the loop, and the pairs already applied stay applied.
		Iterator iter = pValue.iterator();
		while (iter.hasNext())
			storeProperty((OWAttributeValuePair) iter.next());
	}

    public void storePropertiesWithOldValues(List pAttributeValuePairs, IOWBOMInternalUseMarker pMarker) throws OWMutatorException {
		if (classAttribs == null)
			initUserAttribs();
		Iterator iter = pAttributeValuePairs.iterator();
		OWAttributeValuePair avp = null;
		while (iter.hasNext()) {
			avp = ((OWAttributeValuePair) iter.next());
			// Each pair's new and old values are copied as given, with no type conversion or
			// validation, and false is passed as the fourth argument.
			classAttribs.replaceValues(avp.getAttributeName(), avp.getNewValue(), avp.getOldValue(), false, pMarker);
		}
	}

    /**
     * Same loop as above but through the three-argument storeProperty, so string attributes skip
     * validation.
     */
    public void storeProperties(List pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker) throws OWMutatorException {
		Iterator iter = pValue.iterator();
		while (iter.hasNext())
			storeProperty((OWAttributeValuePair) iter.next(), pSetOldValue, pMarker);
	}

    /**
     * The info class is found by appending "Info" to the runtime class name, e.g.
     * com.obviro.broadscope.rollup.PollingResultInfo. It is created once and cached in a static
     * field.
     */
    public OWBaseBeanInfo getBaseBeanInfo() {
		// If creating the info object fails, the error is rethrown as a RuntimeException whose
		// message is the stack trace text. Nothing is cached then, so the next call tries again.
		if (beaninfo == null) {
			try {
				return beaninfo = (OWBaseBeanInfo) OWUtility.newInstance(this.getClass().getName() + "Info");
			} catch (Exception e) {
				throw new RuntimeException(OWUtility.stackTraceToString(e));
			}
		} else
			return beaninfo;
	}

}
