/*
 * Persistent bean for one record of table PMSEEDMONITOR, holding eight attributes in the inherited
 * classAttribs map under their literal names. initUserAttribs registers those attributes and their
 * defaults, and every getter and setter first calls fetchIfNeedsData so that lazily loaded data is
 * present before the map is read or written. Single-argument setters for the length-limited String
 * attributes validate before replacing, and they derive the old-value flag from isNewInstance.
 * Marker overloads skip validation and pass the caller's flag and marker through. The
 * storeProperty variants dispatch by attribute name, convert text for DateLoaded and Loaded, and
 * hand unknown names to the superclass.
 */
package com.obviro.broadscope.monitor;

import com.obviro.common.utility.OWAttributeValuePair;
import com.obviro.common.utility.OWDate;
import com.obviro.common.utility.OWDateFormatterException;
import com.obviro.common.utility.OWUtility;
import com.obviro.core.bom.IOWBOMInternalUseMarker;
import com.obviro.core.build.MetaInfo;
import com.obviro.runtime.IOWBean;
import com.obviro.runtime.OWBaseBeanAttributeValuePair;
import com.obviro.runtime.OWBaseBeanInfo;
import com.obviro.runtime.OWBean;
import com.obviro.runtime.OWBoolean;
import com.obviro.runtime.OWMaxLengthViolationException;
import com.obviro.runtime.OWMutatorException;
import com.obviro.runtime.OWString;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

@MetaInfo(artifactId = "performance", groupId = "com.obviro", version = "7.2.x-SNAPSHOT")
public class SeedMonitor extends OWBean
		implements IOWBean, Serializable {
	/**
	 * The same table name literal also appears in the constructor, getJDBCTableName and
	 * getJDBCTableNames rather than through this constant, so renaming the table means changing
	 * all four places.
	 */
	public static final String JDBCTableName = "PMSEEDMONITOR";
	/**
	 * The attribute-name constants below must match the literal keys used in initUserAttribs, the
	 * getters, the setters and storeProperty, because those methods look values up by string.
	 */
	public static final String OW_CATEGORY_NM = "Category";
	public static final String OW_DATELOADED_NM = "DateLoaded";
	public static final String OW_LOADED_NM = "Loaded";
	public static final String OW_MONITORNAME_NM = "MonitorName";
	public static final String OW_MONITOROID_NM = "MonitorOID";
	public static final String OW_MONITORTYPEID_NM = "MonitorTypeID";
	public static final String OW_MONITORXML_NM = "MonitorXML";
	public static final String OW_OWNER_NM = "Owner";

	/**
	 * One cache shared by every instance. It stays null until getBaseBeanInfo first succeeds.
	 */
	private static OWBaseBeanInfo beaninfo = null;

	public SeedMonitor() {
		// Delegates with object notification turned off.
		this(false);
	}

	public SeedMonitor(final boolean pIsObjectNotification) {
		super(pIsObjectNotification);
		// Keeps any table name already assigned during super(...) and only fills in this table
		// when none was set.
		if (baseJDBCTableName == null) {
			baseJDBCTableName = "PMSEEDMONITOR";
		}
	}

	public boolean isSecure() {
		return false;
	}

	@Override
	public void initUserAttribs() {
		// The superclass registers its own attributes first, and the eight entries below are then
		// added to the same map.
		super.initUserAttribs();
		classAttribs.put("Category", new OWBaseBeanAttributeValuePair("Category", null, false));
		classAttribs.put("DateLoaded", new OWBaseBeanAttributeValuePair("DateLoaded", null));
		// Loaded is the only attribute given a non-null default. getLoaded and isLoaded unwrap it
		// with booleanValue(), which needs a value to be present.
		classAttribs.put("Loaded", new OWBaseBeanAttributeValuePair("Loaded", new OWBoolean(false)));
		classAttribs.put("MonitorName", new OWBaseBeanAttributeValuePair("MonitorName", null, false));
		classAttribs.put("MonitorOID", new OWBaseBeanAttributeValuePair("MonitorOID", null, false));
		classAttribs.put("MonitorTypeID", new OWBaseBeanAttributeValuePair("MonitorTypeID", null, false));
		classAttribs.put("MonitorXML", new OWBaseBeanAttributeValuePair("MonitorXML", null, false));
		classAttribs.put("Owner", new OWBaseBeanAttributeValuePair("Owner", null, false));
	}

	public String getJDBCTableName() {
		return "PMSEEDMONITOR";
	}

	@Override
	public ArrayList getJDBCTableNames() {
		// Appends this table to whatever list the superclass returns, or to a fresh list when it
		// returns null. For example, a superclass result of [A] becomes [A, PMSEEDMONITOR].
		ArrayList superList = super.getJDBCTableNames();
		if (superList == null) {
			superList = new ArrayList<>();
		}
		superList.add("PMSEEDMONITOR");
		return superList;
	}

	@Override
	public boolean hasOWVector() {
		return super.hasOWVector();
	}

	@Override
	public boolean hasOWHashtable() {
		return super.hasOWHashtable();
	}

	@Override
	public boolean hasOWPersistentObjects() {
		return super.hasOWPersistentObjects();
	}

	@Override
	public boolean hasSerialized() {
		return super.hasSerialized();
	}

	public String getCategory() {
		// Each getter loads pending data before reading the current (new) value and casts it to
		// the attribute's Java type. A null is returned as is for every attribute except Loaded.
		fetchIfNeedsData();
		return (String) ((OWAttributeValuePair) classAttribs.get("Category")).getNewValue();
	}

	public Date getDateLoaded() {
		fetchIfNeedsData();
		final Object currentValue = ((OWAttributeValuePair) classAttribs.get("DateLoaded")).getNewValue();
		return (Date) currentValue;
	}

	public boolean getLoaded() {
		fetchIfNeedsData();
		// Relies on the value stored under Loaded being an OWBoolean, as initUserAttribs sets it.
		// A null there would throw NullPointerException.
		return ((OWBoolean) ((OWAttributeValuePair) classAttribs.get("Loaded")).getNewValue()).booleanValue();
	}

	public String getMonitorName() {
		fetchIfNeedsData();
		return (String) ((OWAttributeValuePair) classAttribs.get("MonitorName")).getNewValue();
	}

	public String getMonitorOID() {
		fetchIfNeedsData();
		return (String) ((OWAttributeValuePair) classAttribs.get("MonitorOID")).getNewValue();
	}

	public String getMonitorTypeID() {
		fetchIfNeedsData();
		return (String) ((OWAttributeValuePair) classAttribs.get("MonitorTypeID")).getNewValue();
	}

	public String getMonitorXML() {
		fetchIfNeedsData();
		return (String) ((OWAttributeValuePair) classAttribs.get("MonitorXML")).getNewValue();
	}

	public String getOwner() {
		fetchIfNeedsData();
		return (String) ((OWAttributeValuePair) classAttribs.get("Owner")).getNewValue();
	}

	public void setCategory(final String pValue, final boolean pSetOldValue, final IOWBOMInternalUseMarker pMarker)
			throws OWMutatorException {
		// Marker overloads skip validation entirely and let the caller decide whether the new
		// value also becomes the old value. The storeProperty variants that take a marker use
		// these.
		fetchIfNeedsData();
		classAttribs.replaceValue("Category", pValue, pSetOldValue, pMarker);
	}

	public void setCategory(final String pValue) throws OWMutatorException {
		fetchIfNeedsData();
		// Validation runs before replaceValue, so a value that is too long throws and leaves the
		// attribute unchanged.
		validateCategory(pValue);
		classAttribs.replaceValue("Category", pValue, isNewInstance());
	}

	public void setDateLoaded(final Date pValue, final boolean pSetOldValue, final IOWBOMInternalUseMarker pMarker) {
		fetchIfNeedsData();
		// No change is recorded when the value is the same. Both-null returns early, and
		// Date.equals compares millisecond times, so a current Date(1000) and a new Date(1000)
		// also return without calling replaceValue.
		final Object currentValue = ((OWAttributeValuePair) classAttribs.get("DateLoaded")).getNewValue();
		if ((currentValue == null) && (pValue == null)) {
			return;
		}
		if ((currentValue != null) && ((Date) currentValue).equals(pValue)) {
			return;
		}
		try {
			// An OWMutatorException from replaceValue is caught and not rethrown, so this setter
			// declares no checked exception and callers cannot observe one.
			classAttribs.replaceValue("DateLoaded", pValue, pSetOldValue, pMarker);
		} catch (final OWMutatorException e) {
		}
	}

	public void setDateLoaded(final Date pValue) {
		fetchIfNeedsData();
		// Uses the same equality short-circuit as the marker overload, but takes the old-value
		// flag from isNewInstance.
		final Object currentValue = ((OWAttributeValuePair) classAttribs.get("DateLoaded")).getNewValue();
		if ((currentValue == null) && (pValue == null)) {
			return;
		}
		if ((currentValue != null) && ((Date) currentValue).equals(pValue)) {
			return;
		}
		try {
			classAttribs.replaceValue("DateLoaded", pValue, isNewInstance());
		} catch (final OWMutatorException e) {
		}
	}

	public void setLoaded(final boolean pValue, final boolean pSetOldValue, final IOWBOMInternalUseMarker pMarker)
			throws OWMutatorException {
		fetchIfNeedsData();
		classAttribs.replaceValue("Loaded", pValue, pSetOldValue, pMarker);
	}

	public void setLoaded(final boolean pValue) throws OWMutatorException {
		fetchIfNeedsData();
		// The primitive boolean is handed to replaceValue with no validation step. validateLoaded
		// is empty in any case.
		classAttribs.replaceValue("Loaded", pValue, isNewInstance());
	}

	public void setMonitorName(final String pValue, final boolean pSetOldValue, final IOWBOMInternalUseMarker pMarker)
			throws OWMutatorException {
		fetchIfNeedsData();
		classAttribs.replaceValue("MonitorName", pValue, pSetOldValue, pMarker);
	}

	public void setMonitorName(final String pValue) throws OWMutatorException {
		fetchIfNeedsData();
		validateMonitorName(pValue);
		classAttribs.replaceValue("MonitorName", pValue, isNewInstance());
	}

	public void setMonitorOID(final String pValue, final boolean pSetOldValue, final IOWBOMInternalUseMarker pMarker)
			throws OWMutatorException {
		fetchIfNeedsData();
		classAttribs.replaceValue("MonitorOID", pValue, pSetOldValue, pMarker);
	}

	public void setMonitorOID(final String pValue) throws OWMutatorException {
		fetchIfNeedsData();
		validateMonitorOID(pValue);
		classAttribs.replaceValue("MonitorOID", pValue, isNewInstance());
	}

	public void setMonitorTypeID(final String pValue, final boolean pSetOldValue, final IOWBOMInternalUseMarker pMarker)
			throws OWMutatorException {
		fetchIfNeedsData();
		classAttribs.replaceValue("MonitorTypeID", pValue, pSetOldValue, pMarker);
	}

	public void setMonitorTypeID(final String pValue) throws OWMutatorException {
		fetchIfNeedsData();
		validateMonitorTypeID(pValue);
		classAttribs.replaceValue("MonitorTypeID", pValue, isNewInstance());
	}

	public void setMonitorXML(final String pValue, final boolean pSetOldValue, final IOWBOMInternalUseMarker pMarker)
			throws OWMutatorException {
		fetchIfNeedsData();
		classAttribs.replaceValue("MonitorXML", pValue, pSetOldValue, pMarker);
	}

	public void setMonitorXML(final String pValue) throws OWMutatorException {
		fetchIfNeedsData();
		// No length check runs here, and validateMonitorXML accepts any value.
		classAttribs.replaceValue("MonitorXML", pValue, isNewInstance());
	}

	public void setOwner(final String pValue, final boolean pSetOldValue, final IOWBOMInternalUseMarker pMarker)
			throws OWMutatorException {
		fetchIfNeedsData();
		classAttribs.replaceValue("Owner", pValue, pSetOldValue, pMarker);
	}

	public void setOwner(final String pValue) throws OWMutatorException {
		fetchIfNeedsData();
		validateOwner(pValue);
		classAttribs.replaceValue("Owner", pValue, isNewInstance());
	}

	public void updateKEY() {
		// The key is the handle's string form, so getHandle() must return non-null before this is
		// called.
		OW_KEY = getHandle().toString();
	}

	public int getKeyType() {
		return 0;
	}

	// Validate Methods
	public void validateCategory(final String pValue) throws OWMutatorException {
		// Null passes. A 41-character category throws OWMaxLengthViolationException(this, 40, 41),
		// and length counts UTF-16 units.
		if ((pValue != null) && (pValue.length() > 40)) {
			throw new OWMaxLengthViolationException(this, 40, pValue.length());
		}
	}

	/**
	 * Accepts every value, including null.
	 */
	public void validateDateLoaded(final Date pValue) throws OWMutatorException {
	}

	public void validateLoaded(final Boolean pValue) throws OWMutatorException {
	}

	public boolean isLoaded() {
		// Returns the same result as getLoaded.
		fetchIfNeedsData();
		return ((OWBoolean) ((OWAttributeValuePair) classAttribs.get("Loaded")).getNewValue()).booleanValue();
	}

	public void validateMonitorName(final String pValue) throws OWMutatorException {
		// Null passes. Anything longer than 100 characters throws with the limit and the actual
		// length.
		if ((pValue != null) && (pValue.length() > 100)) {
			throw new OWMaxLengthViolationException(this, 100, pValue.length());
		}
	}

	public void validateMonitorOID(final String pValue) throws OWMutatorException {
		// Null passes. Anything longer than 128 characters throws.
		if ((pValue != null) && (pValue.length() > 128)) {
			throw new OWMaxLengthViolationException(this, 128, pValue.length());
		}
	}

	public void validateMonitorTypeID(final String pValue) throws OWMutatorException {
		// Null passes. Anything longer than 30 characters throws.
		if ((pValue != null) && (pValue.length() > 30)) {
			throw new OWMaxLengthViolationException(this, 30, pValue.length());
		}
	}

	/**
	 * Accepts every value, including null.
	 */
	public void validateMonitorXML(final String pValue) throws OWMutatorException {
	}

	public void validateOwner(final String pValue) throws OWMutatorException {
		// Null passes. Anything longer than 20 characters throws, so a 21-character owner is
		// rejected.
		if ((pValue != null) && (pValue.length() > 20)) {
			throw new OWMaxLengthViolationException(this, 20, pValue.length());
		}
	}

	// Publish Methods
	public Object getPublishCreate() {
		// All three publish methods return null.
		return null;
	}

	public Object getPublishDelete() {
		return null;
	}

	public Object getPublishModify() {
		return null;
	}

	/**
	 * Store a property using an OWAttributeValuePair.
	 *
	 * @param pAvp
	 *            the name value pair to store
	 * @return true if it is stored
	 * @throws OWMutatorException
	 *             if an exception occurs setting the value
	 */
	@Override
	public boolean storeProperty(final OWAttributeValuePair pAvp) throws OWMutatorException {
		// Names are matched with case-sensitive equals. String attributes unwrap an OWString
		// through getJavaWrapperType and cast anything else to String, so a value of another type
		// throws ClassCastException. Every branch goes through the validating setters, so the
		// length limits apply.
		if (pAvp.getAttributeName().equals("Category")) {
			if (pAvp.getValue() instanceof OWString) {
				setCategory((String) ((OWString) pAvp.getValue()).getJavaWrapperType());
			} else {
				setCategory((String) pAvp.getValue());
			}
			return true;
		} else if (pAvp.getAttributeName().equals("DateLoaded")) {
			// Text is parsed through OWDate, and unparsable text is not stored and false is
			// returned. Any non-String value is cast to Date.
			if (pAvp.getValue() instanceof String) {
				Date date = null;
				try {
					date = new OWDate((String) pAvp.getValue()).getJavaDate();
				} catch (final OWDateFormatterException e) {
					return false;
				}
				setDateLoaded(date);
				return true;
			}
			setDateLoaded((Date) pAvp.getValue());
			return true;
		} else if (pAvp.getAttributeName().equals("Loaded")) {
			// Text is converted through OWBoolean(String), and any other value must be a Boolean.
			// A null value throws NullPointerException on unboxing.
			if (pAvp.getValue() instanceof String) {
				setLoaded(new OWBoolean((String) pAvp.getValue()).booleanValue());
				return true;
			}
			setLoaded(((Boolean) pAvp.getValue()).booleanValue());
			return true;
		} else if (pAvp.getAttributeName().equals("MonitorName")) {
			if (pAvp.getValue() instanceof OWString) {
				setMonitorName((String) ((OWString) pAvp.getValue()).getJavaWrapperType());
			} else {
				setMonitorName((String) pAvp.getValue());
			}
			return true;
		} else if (pAvp.getAttributeName().equals("MonitorOID")) {
			if (pAvp.getValue() instanceof OWString) {
				setMonitorOID((String) ((OWString) pAvp.getValue()).getJavaWrapperType());
			} else {
				setMonitorOID((String) pAvp.getValue());
			}
			return true;
		} else if (pAvp.getAttributeName().equals("MonitorTypeID")) {
			if (pAvp.getValue() instanceof OWString) {
				setMonitorTypeID((String) ((OWString) pAvp.getValue()).getJavaWrapperType());
			} else {
				setMonitorTypeID((String) pAvp.getValue());
			}
			return true;
		} else if (pAvp.getAttributeName().equals("MonitorXML")) {
			if (pAvp.getValue() instanceof OWString) {
				setMonitorXML((String) ((OWString) pAvp.getValue()).getJavaWrapperType());
			} else {
				setMonitorXML((String) pAvp.getValue());
			}
			return true;
		} else if (pAvp.getAttributeName().equals("Owner")) {
			if (pAvp.getValue() instanceof OWString) {
				setOwner((String) ((OWString) pAvp.getValue()).getJavaWrapperType());
			} else {
				setOwner((String) pAvp.getValue());
			}
			return true;
		} else {
			// Unknown names are left to the superclass, whose return value becomes the result.
			return super.storeProperty(pAvp);
		}
	}

	/**
	 * Store a property using an OWAttributeValuePair with or without old values
	 *
	 * @param pAvp
	 *            the name value pair to store
	 * @param pSetOldValue
	 *            Indicates whether the new value should be set as the old value or
	 *            not.
	 * @param pMarker
	 *            The marker to launch events
	 * @return true if it is stored
	 * @throws OWMutatorException
	 *             if an exception occurs setting the value
	 */
	public boolean storeProperty(final OWAttributeValuePair pAvp, final boolean pSetOldValue,
			final IOWBOMInternalUseMarker pMarker) throws OWMutatorException {
		// Passes pResetObject as false.
		return storeProperty(pAvp, pSetOldValue, pMarker, false);
	}

	/**
	 * Store a property using an OWAttributeValuePair with or without old values
	 *
	 * @param pAvp
	 *            the name value pair to store
	 * @param pSetOldValue
	 *            Indicates whether the new value should be set as the old value or
	 *            not.
	 * @param pMarker
	 *            The marker to launch events
	 * @param pResetObject
	 *            passed on to the superclass for attributes not handled here
	 * @return true if it is stored
	 * @throws OWMutatorException
	 *             if an exception occurs setting the value
	 */
	@Override
	public boolean storeProperty(final OWAttributeValuePair pAvp, final boolean pSetOldValue,
			final IOWBOMInternalUseMarker pMarker, final boolean pResetObject) throws OWMutatorException {
		// Builds the attribute map on demand so that replaceValue below never runs against a null
		// map.
		if (classAttribs == null) {
			initUserAttribs();
		}

		if (pAvp.getAttributeName().equals("Category")) {
			// On this path, String attributes are written raw, with no OWString unwrapping and no
			// length validation, unlike the single-argument storeProperty.
			classAttribs.replaceValue("Category", pAvp.getValue(), pSetOldValue, pMarker);
			return true;
		} else if (pAvp.getAttributeName().equals("DateLoaded")) {
			// Text is parsed with OWDate. Unparsable text is not stored and false is returned.
			if (pAvp.getValue() instanceof String) {
				Date date = null;
				try {
					date = new OWDate((String) pAvp.getValue()).getJavaDate();
				} catch (final OWDateFormatterException e) {
					return false;
				}
				setDateLoaded(date, pSetOldValue, pMarker);
				return true;
			}
			setDateLoaded((Date) pAvp.getValue(), pSetOldValue, pMarker);
			return true;
		} else if (pAvp.getAttributeName().equals("Loaded")) {
			if (pAvp.getValue() instanceof String) {
				// Conversion matches the single-argument path, but the caller's old-value flag and
				// marker go to the marker overload of setLoaded.
				setLoaded(new OWBoolean((String) pAvp.getValue()).booleanValue(), pSetOldValue, pMarker);
				return true;
			}
			setLoaded(((Boolean) pAvp.getValue()).booleanValue(), pSetOldValue, pMarker);
			return true;
		} else if (pAvp.getAttributeName().equals("MonitorName")) {
			classAttribs.replaceValue("MonitorName", pAvp.getValue(), pSetOldValue, pMarker);
			return true;
		} else if (pAvp.getAttributeName().equals("MonitorOID")) {
			classAttribs.replaceValue("MonitorOID", pAvp.getValue(), pSetOldValue, pMarker);
			return true;
		} else if (pAvp.getAttributeName().equals("MonitorTypeID")) {
			classAttribs.replaceValue("MonitorTypeID", pAvp.getValue(), pSetOldValue, pMarker);
			return true;
		} else if (pAvp.getAttributeName().equals("MonitorXML")) {
			classAttribs.replaceValue("MonitorXML", pAvp.getValue(), pSetOldValue, pMarker);
			return true;
		} else if (pAvp.getAttributeName().equals("Owner")) {
			classAttribs.replaceValue("Owner", pAvp.getValue(), pSetOldValue, pMarker);
			return true;
		} else {
			// pResetObject is used only here, for attributes this class does not handle.
			return super.storeProperty(pAvp, pSetOldValue, pMarker, pResetObject);
		}
	}

	@Override
	public boolean storePropertyAsBytes(final String pName, final byte[] pValue, final boolean pSetOldValue,
			final IOWBOMInternalUseMarker pMarker) throws OWMutatorException {
		// Ensures the map exists before the superclass stores the bytes.
		if (classAttribs == null) {
			initUserAttribs();
		}
		return super.storePropertyAsBytes(pName, pValue, pSetOldValue, pMarker);
	}

	/**
	 * Read a property as a byte array.
	 *
	 * @param pName
	 *            the name of the property to retrieve
	 * @param pMarker
	 *            the marker
	 * @return the byte array
	 */
	@Override
	public byte[] readPropertyAsBytes(final String pName, final IOWBOMInternalUseMarker pMarker) {
		if (pMarker == null) {
			// A null marker is rejected before any other work, including map initialisation.
			throw new UnsupportedOperationException();
		}
		if (classAttribs == null) {
			initUserAttribs();
		}
		return super.readPropertyAsBytes(pName, pMarker);
	}

	/**
	 * Store properties using the list of OWAttributeValuePairs.
	 *
	 * @param pValue
	 *            The list of name-value pairs to store
	 * @throws OWMutatorException
	 *             if an exception occurs setting the value
	 */
	public void storeProperties(final List pValue) throws OWMutatorException {
		// Pairs are applied in list order through the single-argument storeProperty. An exception
		// stops the loop, and pairs already stored stay applied. A false return for a pair is
		// ignored.
		for (final Iterator iterator = pValue.iterator(); iterator.hasNext();) {
			final OWAttributeValuePair avp = (OWAttributeValuePair) iterator.next();
			storeProperty(avp);
		}
	}

	/**
	 * Store properties using an OWAttributeValuePair List with old values.
	 *
	 * @param pAttributeValuePairs
	 *            A List of OWAttributeValuePair
	 * @param pMarker
	 *            The marker to launch events
	 * @throws OWMutatorException
	 *             if an exception occurs setting the value
	 */
	public void storePropertiesWithOldValues(final List pAttributeValuePairs, final IOWBOMInternalUseMarker pMarker)
			throws OWMutatorException {

		if (classAttribs == null) {
			// Sets the new and old values of each pair directly through replaceValues. This
			// bypasses the name dispatch, the text conversion for DateLoaded and Loaded, and
			// validation.
			initUserAttribs();
		}
		OWAttributeValuePair avp = null;

		for (final Iterator iterator = pAttributeValuePairs.iterator(); iterator.hasNext();) {
			avp = (OWAttributeValuePair) iterator.next();
			classAttribs.replaceValues(avp.getAttributeName(), avp.getNewValue(), avp.getOldValue(), false, pMarker);
		}
	}

	/**
	 * Store properties using the list of OWAttributeValuePairs with or without old
	 * values.
	 *
	 * @param pValue
	 *            The list of name-value pairs to store
	 * @param pSetOldValue
	 *            Indicates whether the new value should be set as the old value or
	 *            not.
	 * @param pMarker
	 *            The marker to launch events
	 * @throws OWMutatorException
	 *             if an exception occurs setting the value
	 */
	public void storeProperties(final List pValue, final boolean pSetOldValue, final IOWBOMInternalUseMarker pMarker)
			throws OWMutatorException {
		for (final Iterator iterator = pValue.iterator(); iterator.hasNext();) {
			final OWAttributeValuePair avp = (OWAttributeValuePair) iterator.next();
			// Each pair goes through the three-argument storeProperty, so pResetObject is false
			// for every pair.
			storeProperty(avp, pSetOldValue, pMarker);
		}
	}

	/**
	 * Return the BeanInfo class for this bean.
	 *
	 * @return the OWBaseBeanInfo for the class
	 */
	public OWBaseBeanInfo getBaseBeanInfo() {
		if (beaninfo == null) {
			try {
				// The class name is derived at run time, for example
				// com.obviro.broadscope.monitor.SeedMonitorInfo for this class.
				beaninfo = (OWBaseBeanInfo) OWUtility.newInstance(getClass().getName() + "Info");
			} catch (final Exception e) {
				// Any failure is rethrown with the stack trace as its message. The cache stays
				// null, so a later call tries again.
				throw new RuntimeException(OWUtility.stackTraceToString(e));
			}
		}
		return beaninfo;
	}
}
