/*
 * A persistent bean for a basic metric definition with three attributes: an inventory attribute
 * name, an owner and a polling metric type, kept in the PMBasicMetricDef table. The values live in
 * the inherited classAttribs map, seeded by initUserAttribs, and every getter and setter first
 * calls fetchIfNeedsData. The one-argument setters for the name and owner check length limits (128
 * and 20) and record old values according to isNewInstance. The overloads that take a marker skip
 * validation and let the caller choose. The storeProperty variants route generic attribute-value
 * pairs to these setters or to classAttribs and pass unknown names to the superclass. Bean
 * metadata comes from the companion Info class, loaded by name.
 */
package com.obviro.broadscope.equipment;

import com.obviro.common.utility.OWAttributeValuePair;
import com.obviro.common.utility.OWUtility;
import com.obviro.core.bom.IOWBOMInternalUseMarker;
import com.obviro.core.build.MetaInfo;
import com.obviro.runtime.IOWBean;
import com.obviro.runtime.OWBaseBeanAttributeValuePair;
import com.obviro.runtime.OWBaseBeanInfo;
import com.obviro.runtime.OWBean;
import com.obviro.runtime.OWInteger;
import com.obviro.runtime.OWMaxLengthViolationException;
import com.obviro.runtime.OWMutatorException;
import com.obviro.runtime.OWString;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@MetaInfo(artifactId = "performance", groupId = "com.obviro", version = "7.2.x-SNAPSHOT")
public class BasicMetricDefinition extends OWBean implements IOWBean,
		Serializable {
	public static final String JDBCTableName = "PMBasicMetricDef";
	public static final String OW_INVATTRNAME_NM = "InvAttrName";
	public static final String OW_OWNER_NM = "Owner";
	public static final String OW_POLLINGMETRICTYPE_NM = "PollingMetricType";
	/**
	 * Static cache filled by the first getBaseBeanInfo call and then returned to every instance.
	 */
	private static OWBaseBeanInfo beaninfo = null;

	public BasicMetricDefinition() {
		this(false);
	}

	public BasicMetricDefinition(boolean pIsObjectNotification) {
		super(pIsObjectNotification);
		// The table name is assigned only when none has been set already.
		if (baseJDBCTableName == null) {
			baseJDBCTableName = JDBCTableName;
		}
	}

	public boolean isSecure() {
		return false;
	}

	public void initUserAttribs() {
		super.initUserAttribs();
		// InvAttrName and Owner start as null; PollingMetricType starts as OWInteger 0.
		classAttribs.put(OW_INVATTRNAME_NM, new OWBaseBeanAttributeValuePair(
				OW_INVATTRNAME_NM, null, false));
		classAttribs.put(OW_OWNER_NM, new OWBaseBeanAttributeValuePair(
				OW_OWNER_NM, null, false));
		classAttribs.put(OW_POLLINGMETRICTYPE_NM,
				new OWBaseBeanAttributeValuePair(OW_POLLINGMETRICTYPE_NM,
						new OWInteger(0)));
	}

	public String getJDBCTableName() {
		return JDBCTableName;
	}

	/**
	 * Appends this table to the list the superclass returns (or to a new list if that is null), so
	 * this table comes last.
	 */
	public ArrayList getJDBCTableNames() {
		ArrayList _superList = super.getJDBCTableNames();
		if (_superList == null) {
			_superList = new ArrayList();
		}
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

	public String getInvAttrName() {
		fetchIfNeedsData();

		return (String) ((OWAttributeValuePair) classAttribs
				.get(OW_INVATTRNAME_NM)).getNewValue();
	}

	public String getOwner() {
		fetchIfNeedsData();

		return (String) ((OWAttributeValuePair) classAttribs
				.get(OW_OWNER_NM)).getNewValue();
	}

	public int getPollingMetricType() {
		fetchIfNeedsData();

		// Unwraps the stored OWInteger; a bean that has not been set returns the default of 0 from
		// initUserAttribs.
		return ((OWInteger) ((OWAttributeValuePair) classAttribs
				.get(OW_POLLINGMETRICTYPE_NM)).getNewValue()).intValue();
	}

	/**
	 * Marker overload: no length check, and the caller decides whether the old value is kept.
	 */
	public void setInvAttrName(String pValue, boolean pSetOldValue,
			IOWBOMInternalUseMarker pMarker) throws OWMutatorException {
		fetchIfNeedsData();

		classAttribs.replaceValue(OW_INVATTRNAME_NM, pValue, pSetOldValue,
				pMarker);
	}

	public void setInvAttrName(String pValue) throws OWMutatorException {
		fetchIfNeedsData();

		validateInvAttrName(pValue);

		// Validation runs before replacing, so an over-long name throws and leaves the stored
		// value unchanged.
		classAttribs.replaceValue(OW_INVATTRNAME_NM, pValue, isNewInstance());
	}

	public void setOwner(String pValue, boolean pSetOldValue,
			IOWBOMInternalUseMarker pMarker) throws OWMutatorException {
		fetchIfNeedsData();

		classAttribs.replaceValue(OW_OWNER_NM, pValue, pSetOldValue, pMarker);
	}

	public void setOwner(String pValue) throws OWMutatorException {
		fetchIfNeedsData();

		validateOwner(pValue);

		classAttribs.replaceValue(OW_OWNER_NM, pValue, isNewInstance());
	}

	public void setPollingMetricType(int pValue, boolean pSetOldValue,
			IOWBOMInternalUseMarker pMarker) throws OWMutatorException {
		fetchIfNeedsData();

		classAttribs.replaceValue(OW_POLLINGMETRICTYPE_NM, pValue, pSetOldValue,
				pMarker);
	}

	/**
	 * No validation here; validatePollingMetricType has an empty body.
	 */
	public void setPollingMetricType(int pValue) throws OWMutatorException {
		fetchIfNeedsData();

		classAttribs.replaceValue(OW_POLLINGMETRICTYPE_NM, pValue,
				isNewInstance());
	}

	public void updateKEY() {
		// The key is the string form of the bean's handle.
		OW_KEY = getHandle().toString();
	}

	public int getKeyType() {
		return 0;
	}

	public void validateInvAttrName(String pValue) throws OWMutatorException {
		// Null passes; 129 or more characters throws, matching the 128 limit reported by the Info
		// class.
		if (pValue != null && pValue.length() > 128) {
			throw new OWMaxLengthViolationException(this, 128, pValue.length());
		}
	}

	public void validateOwner(String pValue) throws OWMutatorException {
		// Null passes; 21 or more characters throws, matching the Info class limit of 20.
		if (pValue != null && pValue.length() > 20) {
			throw new OWMaxLengthViolationException(this, 20, pValue.length());
		}
	}

	public void validatePollingMetricType(Integer pValue)
			throws OWMutatorException {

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

	public boolean storeProperty(OWAttributeValuePair pAvp)
			throws OWMutatorException {
		// OWString values are unwrapped to a Java String before going through the validating
		// setters; each matched name returns true, and other names fall through to the superclass.
		if (pAvp.getAttributeName().equals(OW_INVATTRNAME_NM)) {
			if (pAvp.getValue() instanceof OWString) {
				setInvAttrName((String) ((OWString) pAvp.getValue())
						.getJavaWrapperType());
			} else {
				setInvAttrName((String) pAvp.getValue());
			}
			return true;
		}

		if (pAvp.getAttributeName().equals(OW_OWNER_NM)) {
			if (pAvp.getValue() instanceof OWString) {
				setOwner((String) ((OWString) pAvp.getValue())
						.getJavaWrapperType());
			} else {
				setOwner((String) pAvp.getValue());
			}
			return true;
		}

		if (pAvp.getAttributeName().equals(OW_POLLINGMETRICTYPE_NM)) {
			// A String is parsed through OWInteger, so "3" becomes 3; any other value must be an
			// Integer, or the cast fails.
			if (pAvp.getValue() instanceof String) {
				setPollingMetricType(new OWInteger((String) pAvp.getValue())
						.intValue());
				return true;
			}
			setPollingMetricType(((Integer) pAvp.getValue()).intValue());
			return true;

		}

		return super.storeProperty(pAvp);

	}

	public boolean storeProperty(OWAttributeValuePair pAvp,
			boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
			throws OWMutatorException {
		return storeProperty(pAvp, pSetOldValue, pMarker, false);
	}

	public boolean storeProperty(OWAttributeValuePair pAvp,
			boolean pSetOldValue, IOWBOMInternalUseMarker pMarker,
			boolean pResetObject) throws OWMutatorException {
		// classAttribs may still be null on this path, so the attribute map is seeded before any
		// replace.
		if (classAttribs == null) {
			initUserAttribs();
		}
		if (pAvp.getAttributeName().equals(OW_INVATTRNAME_NM)) {
			// Stores the raw value directly, with no length check and no OWString unwrapping,
			// unlike the one-argument storeProperty.
			classAttribs.replaceValue(OW_INVATTRNAME_NM, pAvp.getValue(),
					pSetOldValue, pMarker);
			return true;
		}

		if (pAvp.getAttributeName().equals(OW_OWNER_NM)) {
			classAttribs.replaceValue(OW_OWNER_NM, pAvp.getValue(),
					pSetOldValue, pMarker);
			return true;
		}

		if (pAvp.getAttributeName().equals(OW_POLLINGMETRICTYPE_NM)) {
			if (pAvp.getValue() instanceof String) {
				setPollingMetricType(new OWInteger((String) pAvp.getValue())
						.intValue(), pSetOldValue, pMarker);
				return true;
			}
			setPollingMetricType(((Integer) pAvp.getValue()).intValue(),
					pSetOldValue, pMarker);
			return true;

		}

		return super.storeProperty(pAvp, pSetOldValue, pMarker, pResetObject);
	}

	public boolean storePropertyAsBytes(String pName, byte[] pValue,
			boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
			throws OWMutatorException {
		if (classAttribs == null) {
			initUserAttribs();
		}
		return super.storePropertyAsBytes(pName, pValue, pSetOldValue, pMarker);
	}

	public byte[] readPropertyAsBytes(String pName,
			IOWBOMInternalUseMarker pMarker) {
		// Requires a marker; a null marker raises UnsupportedOperationException.
		if (pMarker == null) {
			throw new UnsupportedOperationException();
		}
		if (classAttribs == null) {
			initUserAttribs();
		}
		return super.readPropertyAsBytes(pName, pMarker);
	}

	public void storeProperties(List pValue) throws OWMutatorException {
		Iterator _iter = pValue.iterator();
		while (_iter.hasNext()) {
			storeProperty((OWAttributeValuePair) _iter.next());
		}
	}

	public void storePropertiesWithOldValues(List pAttributeValuePairs,
			IOWBOMInternalUseMarker pMarker) throws OWMutatorException {
		if (classAttribs == null) {
			initUserAttribs();
		}
		OWAttributeValuePair _avp = null;
		Iterator _iter = pAttributeValuePairs.iterator();
		while (_iter.hasNext()) {
			_avp = (OWAttributeValuePair) _iter.next();
			// Writes both the new and the old value for each pair straight into classAttribs,
			// bypassing the setters and their validation.
			classAttribs.replaceValues(_avp.getAttributeName(),
					_avp.getNewValue(), _avp.getOldValue(), false, pMarker);
		}
	}

	public void storeProperties(List pValue, boolean pSetOldValue,
			IOWBOMInternalUseMarker pMarker) throws OWMutatorException {
		Iterator _iter = pValue.iterator();
		while (_iter.hasNext()) {
			storeProperty((OWAttributeValuePair) _iter.next(), pSetOldValue,
					pMarker);
		}
	}

	public OWBaseBeanInfo getBaseBeanInfo() {

		// Loads the runtime class name plus "Info", so BasicMetricDefinition resolves to
		// BasicMetricDefinitionInfo; any failure becomes a RuntimeException carrying the stack
		// trace text.
		if (beaninfo == null) {
			try {
				beaninfo = (OWBaseBeanInfo) OWUtility.newInstance(getClass()
						.getName() + "Info");
				return beaninfo;
			} catch (Exception _e) {
				throw new RuntimeException(OWUtility.stackTraceToString(_e));
			}
		} else {
			return beaninfo;
		}
	}

}
