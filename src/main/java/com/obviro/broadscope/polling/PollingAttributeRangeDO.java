/*
 * Holds one element of a polling attribute definition's Ranges list: a lower and an upper bound,
 * an inclusive flag for each bound, a name and an RGB colour value, persisted in the table
 * pmpollingattrrange. Every value lives in the inherited classAttribs map, which initUserAttribs
 * seeds with defaults. Each getter and setter first calls fetchIfNeedsData and then reads or
 * replaces the entry for its name. Generic input arrives as attribute-value pairs through the
 * storeProperty and storeProperties overloads; these convert String values and dispatch to the
 * matching setter, handing unknown names to OWBean. Type metadata comes from a companion class
 * whose name is this class's name with Info appended.
 */
package com.obviro.broadscope.polling;

import com.obviro.common.utility.OWAttributeValuePair;
import com.obviro.common.utility.OWUtility;
import com.obviro.core.bom.IOWBOMInternalUseMarker;
import com.obviro.core.build.MetaInfo;
import com.obviro.runtime.IOWBean;
import com.obviro.runtime.OWBaseBeanAttributeValuePair;
import com.obviro.runtime.OWBaseBeanInfo;
import com.obviro.runtime.OWBean;
import com.obviro.runtime.OWBoolean;
import com.obviro.runtime.OWDouble;
import com.obviro.runtime.OWInteger;
import com.obviro.runtime.OWMaxLengthViolationException;
import com.obviro.runtime.OWMutatorException;
import com.obviro.runtime.OWString;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@MetaInfo(artifactId = "performance", groupId = "com.obviro", version = "7.2.x-SNAPSHOT")
public class PollingAttributeRangeDO extends OWBean implements IOWBean,
		Serializable {
	public static final String OW_COLORRGB_NM = "ColorRGB";
	public static final String OW_LOWERBOUND_NM = "LowerBound";
	public static final String OW_LOWERBOUNDINCLUSIVE_NM = "LowerBoundInclusive";
	public static final String OW_NAME_NM = "Name";
	public static final String OW_UPPERBOUND_NM = "UpperBound";
	public static final String OW_UPPERBOUNDINCLUSIVE_NM = "UpperBoundInclusive";
	/**
	 * The same table name literal is repeated in the constructor, getJDBCTableName and
	 * getJDBCTableNames, so renaming the table means changing all four places.
	 */
	public static final String JDBCTableName = "pmpollingattrrange";

	/**
	 * Shared by every instance and filled lazily by getBaseBeanInfo.
	 */
	private static OWBaseBeanInfo beaninfo = null;

	public PollingAttributeRangeDO() {
		this(false);
	}

	/**
	 * Assigns the inherited baseJDBCTableName only while it is still null, so a value already
	 * present is kept.
	 */
	public PollingAttributeRangeDO(boolean pIsObjectNotification) {
		super(pIsObjectNotification);
		if (baseJDBCTableName == null) {
			baseJDBCTableName = "pmpollingattrrange";
		}
	}

	public boolean isSecure() {
		return false;
	}

	/**
	 * Calls the parent first, then seeds the defaults: 0 for ColorRGB, 0.0 for both bounds, false
	 * for both inclusive flags, and a null Name created through the three-argument form with
	 * false. The getters cast these entries to OWInteger, OWDouble and OWBoolean, so stored values
	 * must keep those wrapper types.
	 */
	public void initUserAttribs() {
		super.initUserAttribs();

		classAttribs.put("ColorRGB", new OWBaseBeanAttributeValuePair(
				"ColorRGB", new OWInteger(0)));

		classAttribs.put("LowerBound", new OWBaseBeanAttributeValuePair(
				"LowerBound", new OWDouble(0.0)));

		classAttribs.put("LowerBoundInclusive",
				new OWBaseBeanAttributeValuePair("LowerBoundInclusive",
						new OWBoolean(false)));

		classAttribs.put("Name", new OWBaseBeanAttributeValuePair("Name", null,
				false));

		classAttribs.put("UpperBound", new OWBaseBeanAttributeValuePair(
				"UpperBound", new OWDouble(0.0)));

		classAttribs.put("UpperBoundInclusive",
				new OWBaseBeanAttributeValuePair("UpperBoundInclusive",
						new OWBoolean(false)));

	}

	public String getJDBCTableName() {
		return "pmpollingattrrange";
	}

	/**
	 * Adds this class's table to the list object the parent returns, or to a new empty list when
	 * the parent gives null. A parent list [a] becomes [a, pmpollingattrrange], while null yields
	 * just [pmpollingattrrange].
	 */
	public ArrayList getJDBCTableNames() {
		ArrayList superList = super.getJDBCTableNames();
		if (superList == null) {
			superList = new ArrayList<String>();
		}
		superList.add("pmpollingattrrange");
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
	 * Each getter loads pending data first, then unwraps the new value of its entry; a freshly
	 * initialised entry reports the default seeded in initUserAttribs, here 0.
	 */
	public int getColorRGB() {
		fetchIfNeedsData();
		return ((OWInteger) ((OWAttributeValuePair) classAttribs.get("ColorRGB"))
				.getNewValue()).intValue();
	}

	public double getLowerBound() {
		fetchIfNeedsData();
		return ((OWDouble) ((OWAttributeValuePair) classAttribs
				.get("LowerBound")).getNewValue()).doubleValue();
	}

	public boolean getLowerBoundInclusive() {
		fetchIfNeedsData();
		return ((OWBoolean) ((OWAttributeValuePair) classAttribs.get("LowerBoundInclusive")).getNewValue()).booleanValue();
	}

	/**
	 * Returns null while no name has been stored, because Name is seeded with null.
	 */
	public String getName() {
		fetchIfNeedsData();
		return (String) ((OWAttributeValuePair) classAttribs.get("Name"))
				.getNewValue();
	}

	public double getUpperBound() {
		fetchIfNeedsData();
		return ((OWDouble) ((OWAttributeValuePair) classAttribs
				.get("UpperBound")).getNewValue()).doubleValue();
	}

	public boolean getUpperBoundInclusive() {
		fetchIfNeedsData();
		return ((OWBoolean) ((OWAttributeValuePair) classAttribs.get("UpperBoundInclusive")).getNewValue()).booleanValue();
	}

	/**
	 * The three-argument setters pass the caller's pSetOldValue flag and marker straight to
	 * replaceValue and run no validation. The single-argument forms pass isNewInstance() as the
	 * flag instead.
	 */
	public void setColorRGB(int pValue, boolean pSetOldValue,
			IOWBOMInternalUseMarker pMarker) throws OWMutatorException {
		fetchIfNeedsData();

		this.classAttribs.replaceValue("ColorRGB", pValue, pSetOldValue,
				pMarker);
	}

	public void setColorRGB(int pValue) throws OWMutatorException {
		fetchIfNeedsData();
		this.classAttribs.replaceValue("ColorRGB", pValue, isNewInstance());
	}

	public void setLowerBound(double pValue, boolean pSetOldValue,
			IOWBOMInternalUseMarker pMarker) throws OWMutatorException {
		fetchIfNeedsData();

		this.classAttribs.replaceValue("LowerBound", pValue, pSetOldValue,
				pMarker);
	}

	public void setLowerBound(double pValue) throws OWMutatorException {
		fetchIfNeedsData();
		this.classAttribs.replaceValue("LowerBound", pValue, isNewInstance());
	}

	public void setLowerBoundInclusive(boolean pValue, boolean pSetOldValue,
			IOWBOMInternalUseMarker pMarker) throws OWMutatorException {
		fetchIfNeedsData();

		this.classAttribs.replaceValue("LowerBoundInclusive", pValue,
				pSetOldValue, pMarker);
	}

	public void setLowerBoundInclusive(boolean pValue) throws OWMutatorException {
		fetchIfNeedsData();
		this.classAttribs.replaceValue("LowerBoundInclusive", pValue,
				isNewInstance());
	}

	public void setName(String pValue, boolean pSetOldValue,
			IOWBOMInternalUseMarker pMarker) throws OWMutatorException {
		fetchIfNeedsData();

		this.classAttribs.replaceValue("Name", pValue, pSetOldValue, pMarker);
	}

	/**
	 * Only this single-argument Name setter checks the length limit before replacing the value.
	 * The three-argument overload and the marker-based storeProperty skip validateName.
	 */
	public void setName(String pValue) throws OWMutatorException {
		fetchIfNeedsData();
		validateName(pValue);

		this.classAttribs.replaceValue("Name", pValue, isNewInstance());
	}

	public void setUpperBound(double pValue, boolean pSetOldValue,
			IOWBOMInternalUseMarker pMarker) throws OWMutatorException {
		fetchIfNeedsData();

		this.classAttribs.replaceValue("UpperBound", pValue, pSetOldValue,
				pMarker);
	}

	public void setUpperBound(double pValue) throws OWMutatorException {
		fetchIfNeedsData();
		this.classAttribs.replaceValue("UpperBound", pValue, isNewInstance());
	}

	public void setUpperBoundInclusive(boolean pValue, boolean pSetOldValue,
			IOWBOMInternalUseMarker pMarker) throws OWMutatorException {
		fetchIfNeedsData();

		this.classAttribs.replaceValue("UpperBoundInclusive", pValue,
				pSetOldValue, pMarker);
	}

	public void setUpperBoundInclusive(boolean pValue) throws OWMutatorException {
		fetchIfNeedsData();
		this.classAttribs.replaceValue("UpperBoundInclusive", pValue,
				isNewInstance());
	}

	/**
	 * The key is the string form of the object's handle.
	 */
	public void updateKEY() {
		this.OW_KEY = this.getHandle().toString();
	}

	public int getKeyType() {
		return 0;
	}

	/**
	 * Validation hooks. Apart from validateName they accept every value, and validateName is the
	 * only one the shown setters call.
	 */
	public void validateColorRGB(Integer pValue) throws OWMutatorException {
	}

	public void validateLowerBound(Double pValue) throws OWMutatorException {
	}

	public void validateLowerBoundInclusive(Boolean pValue)
			throws OWMutatorException {
	}

	/**
	 * Same lookup as getLowerBoundInclusive, offered under the is-prefixed name.
	 */
	public boolean isLowerBoundInclusive() {
		fetchIfNeedsData();
		return ((OWBoolean) ((OWAttributeValuePair) classAttribs.get("LowerBoundInclusive")).getNewValue()).booleanValue();
	}

	/**
	 * Null is allowed. A 51-character name throws OWMaxLengthViolationException carrying the limit
	 * 50 and the actual length 51; exactly 50 characters passes.
	 */
	public void validateName(String pValue) throws OWMutatorException {
		if ((pValue != null) && (pValue.length() > 50)) {
			throw new OWMaxLengthViolationException(this, 50, pValue.length());
		}
	}

	public void validateUpperBound(Double pValue) throws OWMutatorException {
	}

	public void validateUpperBoundInclusive(Boolean pValue)
			throws OWMutatorException {
	}

	public boolean isUpperBoundInclusive() {
		fetchIfNeedsData();
		return ((OWBoolean) ((OWAttributeValuePair) classAttribs.get("UpperBoundInclusive")).getNewValue()).booleanValue();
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
	 * Dispatches on the attribute name. For numeric and boolean attributes, a String value is
	 * first wrapped by the OWInteger, OWDouble or OWBoolean String constructor; for example, "12"
	 * for ColorRGB goes through new OWInteger("12"). Any other value must already be an Integer,
	 * Double or Boolean, or the cast throws ClassCastException, and null fails at unboxing. Name
	 * takes an OWString, unwrapped to its Java String, or a plain String. Returns true once
	 * handled; unknown names go to OWBean.
	 */
	public boolean storeProperty(OWAttributeValuePair pAvp)
			throws OWMutatorException {
		if (pAvp.getAttributeName().equals("ColorRGB")) {
			if (pAvp.getValue() instanceof String) {
				setColorRGB((new OWInteger((String) pAvp.getValue()))
						.intValue());
				return true;
			}
			setColorRGB(((Integer) pAvp.getValue()).intValue());
			return true;
		} else if (pAvp.getAttributeName().equals("LowerBound")) {
			if (pAvp.getValue() instanceof String) {
				setLowerBound((new OWDouble((String) pAvp.getValue()))
						.doubleValue());
				return true;
			}
			setLowerBound(((Double) pAvp.getValue()).doubleValue());
			return true;
		} else if (pAvp.getAttributeName().equals("LowerBoundInclusive")) {
			if (pAvp.getValue() instanceof String) {
				setLowerBoundInclusive((new OWBoolean((String) pAvp.getValue()))
						.booleanValue());
				return true;
			}
			setLowerBoundInclusive(((Boolean) pAvp.getValue()).booleanValue());
			return true;
		} else if (pAvp.getAttributeName().equals("Name")) {
			if (pAvp.getValue() instanceof OWString) {
				setName((String) (((OWString) pAvp.getValue())
						.getJavaWrapperType()));
			} else {
				setName((String) pAvp.getValue());
			}
			return true;
		} else if (pAvp.getAttributeName().equals("UpperBound")) {
			if (pAvp.getValue() instanceof String) {
				setUpperBound((new OWDouble((String) pAvp.getValue()))
						.doubleValue());
				return true;
			}
			setUpperBound(((Double) pAvp.getValue()).doubleValue());
			return true;
		} else if (pAvp.getAttributeName().equals("UpperBoundInclusive")) {
			if (pAvp.getValue() instanceof String) {
				setUpperBoundInclusive((new OWBoolean((String) pAvp.getValue()))
						.booleanValue());
				return true;
			}
			setUpperBoundInclusive(((Boolean) pAvp.getValue()).booleanValue());
			return true;
		}
		return super.storeProperty(pAvp);
	}

	public boolean storeProperty(OWAttributeValuePair pAvp,
			boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
			throws OWMutatorException {
		// Forwards with pResetObject set to false.
		return storeProperty(pAvp, pSetOldValue, pMarker, false);
	}

	/**
	 * Same dispatch as the single-argument form, but first creates classAttribs if it is still
	 * null, and every call carries pSetOldValue and the marker. Name differs: its raw value,
	 * OWString or not, is written directly with replaceValue, without validateName. pResetObject
	 * only reaches the parent, for names not handled here.
	 */
	public boolean storeProperty(OWAttributeValuePair pAvp,
			boolean pSetOldValue, IOWBOMInternalUseMarker pMarker,
			boolean pResetObject) throws OWMutatorException {
		if (classAttribs == null) {
			initUserAttribs();
		}
		if (pAvp.getAttributeName().equals("ColorRGB")) {
			if (pAvp.getValue() instanceof String) {
				setColorRGB((new OWInteger((String) pAvp.getValue()))
						.intValue(), pSetOldValue, pMarker);
				return true;
			}
			setColorRGB(((Integer) pAvp.getValue()).intValue(), pSetOldValue,
					pMarker);
			return true;
		} else if (pAvp.getAttributeName().equals("LowerBound")) {
			if (pAvp.getValue() instanceof String) {
				setLowerBound((new OWDouble((String) pAvp.getValue()))
						.doubleValue(), pSetOldValue, pMarker);
				return true;
			}
			setLowerBound(((Double) pAvp.getValue()).doubleValue(),
					pSetOldValue, pMarker);
			return true;
		} else if (pAvp.getAttributeName().equals("LowerBoundInclusive")) {
			if (pAvp.getValue() instanceof String) {
				setLowerBoundInclusive((new OWBoolean((String) pAvp.getValue()))
						.booleanValue(), pSetOldValue, pMarker);
				return true;
			}
			setLowerBoundInclusive(
					((Boolean) pAvp.getValue()).booleanValue(), pSetOldValue,
					pMarker);
			return true;
		} else if (pAvp.getAttributeName().equals("Name")) {
			this.classAttribs.replaceValue("Name", pAvp.getValue(),
					pSetOldValue, pMarker);

			return true;
		} else if (pAvp.getAttributeName().equals("UpperBound")) {
			if (pAvp.getValue() instanceof String) {
				setUpperBound((new OWDouble((String) pAvp.getValue()))
						.doubleValue(), pSetOldValue, pMarker);
				return true;
			}
			setUpperBound(((Double) pAvp.getValue()).doubleValue(),
					pSetOldValue, pMarker);
			return true;
		} else if (pAvp.getAttributeName().equals("UpperBoundInclusive")) {
			if (pAvp.getValue() instanceof String) {
				setUpperBoundInclusive((new OWBoolean((String) pAvp.getValue()))
						.booleanValue(), pSetOldValue, pMarker);
				return true;
			}
			setUpperBoundInclusive(
					((Boolean) pAvp.getValue()).booleanValue(), pSetOldValue,
					pMarker);
			return true;
		}
		return super.storeProperty(pAvp, pSetOldValue, pMarker, pResetObject);
	}

	public boolean storePropertyAsBytes(String pName, byte[] pValue,
			boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
			throws OWMutatorException {
		// The attribute map must exist before the parent stores into it, as in the other
		// marker-based entry points.
		if (classAttribs == null) {
			initUserAttribs();
		}
		return super.storePropertyAsBytes(pName, pValue, pSetOldValue, pMarker);
	}

	public byte[] readPropertyAsBytes(String pName, IOWBOMInternalUseMarker pMarker) {
		// A null marker is refused with UnsupportedOperationException before anything else runs,
		// so byte-level reads always need a marker.
		if (pMarker == null) throw new UnsupportedOperationException();
		
		if (classAttribs == null) {
			initUserAttribs();
		}
		return super.readPropertyAsBytes(pName, pMarker);
	}

	/**
	 * Applies the pairs in list order through the validating single-argument storeProperty. An
	 * exception stops the loop and leaves the earlier pairs applied.
	 */
	public void storeProperties(List pValue) throws OWMutatorException {
		for (Iterator iter = pValue.iterator(); iter.hasNext();) {
			OWAttributeValuePair avp = (OWAttributeValuePair) iter.next();
			this.storeProperty(avp);
		}
	}

	/**
	 * Writes each pair's new and old values straight into classAttribs with replaceValues,
	 * bypassing the setters, String conversion and name validation.
	 */
	public void storePropertiesWithOldValues(List pAttributeValuePairs,
			IOWBOMInternalUseMarker pMarker) throws OWMutatorException {
		if (classAttribs == null) {
			initUserAttribs();
		}
		OWAttributeValuePair avp = null;
		for (Iterator iter = pAttributeValuePairs.iterator(); iter.hasNext();) {
			avp = (OWAttributeValuePair) iter.next();
			classAttribs.replaceValues(avp.getAttributeName(),
					avp.getNewValue(), avp.getOldValue(), false, pMarker);
		}
	}

	/**
	 * Marker-based variant of storeProperties, with the same list order and the same partial
	 * application when a pair fails.
	 */
	public void storeProperties(List pValue, boolean pSetOldValue,
			IOWBOMInternalUseMarker pMarker) throws OWMutatorException {
		for (Iterator iter = pValue.iterator(); iter.hasNext();) {
			OWAttributeValuePair avp = (OWAttributeValuePair) iter.next();
			this.storeProperty(avp, pSetOldValue, pMarker);
		}
	}

	/**
	 * Lazily creates the companion by appending Info to the runtime class name, which for this
	 * class gives com.obviro.broadscope.polling.PollingAttributeRangeDOInfo. The cache is static,
	 * so the first successful lookup serves all later callers. A failed creation leaves it null,
	 * so the next call tries again, and the failure is rethrown as a RuntimeException carrying the
	 * stack trace text.
	 */
	public OWBaseBeanInfo getBaseBeanInfo() {
		if (beaninfo == null) {
			try {
				beaninfo = (OWBaseBeanInfo) OWUtility.newInstance(getClass()
						.getName() + "Info");
			} catch (Exception e) {
				throw new RuntimeException(OWUtility.stackTraceToString(e));
			}
			return beaninfo;
		} else {
			return beaninfo;
		}

	}
}
