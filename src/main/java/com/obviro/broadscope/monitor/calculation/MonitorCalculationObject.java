/*
 * Holds one monitor calculation record (name, type, unit, maximum value and formula) as a map of
 * named, typed attributes built by the inventory utility. Values come in from a CalculationNP or
 * from callers by attribute name, and leave through getNPC in their database form. Changes are
 * tracked with an object-level flag plus each attribute's MODIFIED property: construction clears
 * them and changesCommitted clears them again after a commit. Validation checks every writeable
 * attribute, rejects names with certain punctuation, and checks single-letter formula codes
 * against a code map that setCalculationCodes supplies. getFormulaCodeIndexMap locates those codes
 * and reAssignCodes renames them.
 */
package com.obviro.broadscope.monitor.calculation;

import com.obviro.broadscope.pmi.monitor.CalculationNP;
import com.obviro.broadscope.pmi.monitor.IMonitorCalculation60;
import com.obviro.core.buscomp.datatransport.OWBCDTAttribute;
import com.obviro.core.buscomp.datatransport.OWBCDTMappedCodedValueAttr;
import com.obviro.core.buscomp.datatransport.OWBCDTObjectValidationError;
import com.obviro.core.buscomp.datatransport.OWBCDTStringAttr;
import com.obviro.core.buscomp.interfaces.IOWBCDTValidationError;
import com.obviro.core.buscomp.properties.OWBCDTAttrProp;
import com.obviro.core.ejb.buscomp.OWBCObject;
import com.obviro.redcell.interfaces.dsi.IDSIBaseEntity;
import com.obviro.redcell.rci.inventory.base.IDSDefinitionMgr57;
import com.obviro.redcell.rci.inventory.base.IInvContainedObject56;
import com.obviro.redcell.rci.inventory.base.IInvObject54;
import com.obviro.redcell.rci.inventory.base.IInvTxn56;
import com.obviro.redcell.rci.inventory.base.IInventoryUtil57;
import com.obviro.redcell.rci.inventory.base.InvDataUtilFactory57;
import com.obviro.redcell.rci.inventory.base.InvEntityTypeNPC;
import com.obviro.runtime.IOWBaseBean;
import com.obviro.runtime.IOWBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.log4j.Logger;

public class MonitorCalculationObject implements IMonitorCalculation60, IInvObject54, IInvContainedObject56, Serializable,
		Cloneable {
	private static Logger log4j = Logger.getLogger(MonitorCalculationObject.class);

	private IInventoryUtil57 invUtil = InvDataUtilFactory57.createInventoryUtil();

	/**
	 * Set true by the CalculationNP constructor, copied by the copy constructor and cleared by
	 * changesCommitted; isNew returns it.
	 */
	private boolean newInstance = false;
	/**
	 * Object-level change flag; isModified also checks every attribute's MODIFIED property, so
	 * this alone does not decide the answer.
	 */
	private boolean modified = false;

	/**
	 * Keyed by the names from getAttributeList; each constructor rebuilds it in initializeInternal
	 * before anything else reads it.
	 */
	private Map<String, OWBCDTAttribute> attrMap = null;

	private String oid = null;
	/**
	 * Its values are the formula codes that are allowed; while it is null, validate skips the
	 * formula code check.
	 */
	private Map<String, String> codes = null;

	/**
	 * Starts from an empty CalculationNP, then sets the type to the value mapped from key 1 and
	 * clears modification marks again so that default does not count as a change.
	 */
	public MonitorCalculationObject() throws Exception {
		this(new CalculationNP());
		setCalcType(1);
		initializationComplete();
	}

	@SuppressWarnings("unused")
	public MonitorCalculationObject(CalculationNP pCalculationNP) throws Exception {
		super();
		initializeInternal();
		invUtil.updateAttributeMap(pCalculationNP, attrMap);
		newInstance = true;
		assignNewOID();
		runThroughEdits();
		initializationComplete();
	}

	/**
	 * The copy takes the source's flags and OID unchanged and does not clear modification marks,
	 * so it reports exactly the same new and modified state as the source.
	 */
	public MonitorCalculationObject(MonitorCalculationObject pCopy) throws Exception {
		OWBCDTAttribute copy;
		initializeInternal();
		newInstance = pCopy.newInstance;
		modified = pCopy.modified;
		oid = pCopy.oid;
		if (attrMap != null && pCopy.attrMap != null) {
			Iterator<OWBCDTAttribute> iter = pCopy.attrMap.values().iterator();

			while (iter.hasNext()) {
				// Each attribute is cloned and put under the clone's own name, replacing the empty
				// entry, so editing the copy does not change the source's attributes.
				copy = (OWBCDTAttribute) ((OWBCDTAttribute) iter.next()).clone();
				attrMap.put(copy.getName(), copy);
			}
		}
		runThroughEdits();
	}

	/**
	 * Since metric codes used in calculation formula string are config data
	 * sensitive. We should keep a local reference of available metric codes.
	 */
	public void setCalculationCodes(Map<String, String> pCodes) {
		// The map is kept by reference, not copied, so later changes to the caller's map affect
		// validation.
		codes = pCodes;
		attrMap.get("PMMonitorCalculation_Formula").setAttributeProperty(OWBCDTAttrProp.VALIDATION_REQUIRED,
				true);
	}

	@SuppressWarnings("unused")
	public IOWBaseBean getNPC() {
		CalculationNP result = new CalculationNP();
		Iterator<OWBCDTAttribute> attrIter = attrMap.values().iterator();
		OWBCDTAttribute attr = null;

		while (attrIter.hasNext()) {
			attr = (OWBCDTAttribute) attrIter.next();
			// Attribute names pass through parseAttributeName, and values are stored in their
			// database form rather than the display form.
			result.storeProperty(invUtil.parseAttributeName(attr.getName()), attr.getDatabaseValue((OWBCObject.Marker) null));
		}
		return result;
	}

	/**
	 * Runs first in every constructor; configureAttributes must follow createAttributeMap because
	 * it looks attributes up by name.
	 */
	protected void initializeInternal() {
		List<String> attributeList;

		attributeList = getAttributeList();
		attrMap = invUtil.createAttributeMap(attributeList);
		configureAttributes();
	}

	/**
	 * Returns a new list on each call, so callers may change it freely.
	 */
	public static List<String> getAttributeList() {
		List<String> result = new ArrayList<String>();
		result.add("PMMonitorCalculation_Name");
		result.add("PMMonitorCalculation_Type");
		result.add("PMMonitorCalculation_Unit");
		result.add("PMMonitorCalculation_MaxValue");
		result.add("PMMonitorCalculation_Formula");
		return result;
	}

	public int getIInvObjectVersion() {
		return 54;
	}

	public String getEntityType() {
		return "PMMonitorCalculation";
	}

	public String getEntityClassName() {
		return "com.obviro.broadscope.monitor.calculation.MonitorCalculationObject";
	}

	/**
	 * Persists nothing and reports no validation error.
	 */
	public IOWBCDTValidationError saveObject(IInvTxn56 pInvTxn) throws Exception {
		return null;
	}

	@SuppressWarnings("unused")
	public Map readAttributes(List pAttributeNames) {
		Map result = new HashMap();
		Iterator<String> iter = pAttributeNames.iterator();
		String attrName = null;
		OWBCDTAttribute attr = null;

		while (iter.hasNext()) {
			attrName = (String) iter.next();
			attr = (OWBCDTAttribute) attrMap.get(attrName);
			if (attr != null) {
				result.put(attrName, attr.clone());
			} else if (log4j.isDebugEnabled())
				log4j.debug("readAttributes() Could not find an OWBCDTAttribute for _attrName: " + attrName);
		}
		return result;
	}

	/**
	 * Only the value of each passed attribute is copied, not its other properties; unknown names
	 * are logged and skipped, but a setValue exception is not caught here and stops the loop.
	 */
	public void storeAttributes(List pAttributes) {
		Iterator<OWBCDTAttribute> iter = pAttributes.iterator();
		OWBCDTAttribute attr = null;
		OWBCDTAttribute myAttr = null;

		while (iter.hasNext()) {
			attr = (OWBCDTAttribute) iter.next();
			myAttr = (OWBCDTAttribute) attrMap.get(attr.getName());

			if (myAttr != null) {
				myAttr.setValue(attr.getValue());
				if (log4j.isDebugEnabled())
					log4j.debug("storeAttributes() Saved " + attr.getName() + " = " + attr.getValueAsString());

			} else {
				log4j.error("storeAttributes() Could not find Attribute: " + attr.getName() + ", not updating value.");
			}
		}

		runThroughEdits();
	}

	public String getOID() {
		return oid;
	}

	public void setOID(String oid) {
		this.oid = oid;
	}

	public boolean isModified() {
		Iterator<OWBCDTAttribute> iter;
		OWBCDTAttribute attr;

		// Returns at the first sign of change, so later attributes are not logged once one is
		// found modified.
		if (modified) {
			if (log4j.isDebugEnabled())
				log4j.debug("isModified() modified: " + modified);
			return true;
		} else {
			iter = attrMap.values().iterator();
			while (iter.hasNext()) {
				attr = (OWBCDTAttribute) iter.next();
				if (attr.isAttributePropertySet(OWBCDTAttrProp.MODIFIED)) {
					if (log4j.isDebugEnabled())
						log4j.debug("isModified(): Attribute " + attr.getName() + " is modified.");
					return true;
				} else {
					if (log4j.isDebugEnabled())
						log4j.debug("isModified(): Attribute " + attr.getName() + " is not modified.");
				}
			}
		}
		return false;
	}

	public boolean isNew() {
		return newInstance;
	}

	public boolean isDeleteable() {
		return true;
	}

	public boolean isUpdateable() {
		return true;
	}

	public boolean isReadable() {
		return true;
	}

	public void changesCommitted() {
		Iterator<OWBCDTAttribute> iter;
		OWBCDTAttribute attr;

		// After a commit the object is no longer new and every attribute's MODIFIED property is
		// cleared, so isModified returns false until the next change.
		this.newInstance = false;
		this.modified = false;

		iter = attrMap.values().iterator();
		while (iter.hasNext()) {
			attr = (OWBCDTAttribute) iter.next();
			attr.setAttributeProperty(OWBCDTAttrProp.MODIFIED, false);
		}
		newInstance = false;
		modified = false;

		for (OWBCDTAttribute attr2 : attrMap.values())
			attr2.setAttributeProperty(OWBCDTAttrProp.MODIFIED, false);
	}

	public IOWBCDTValidationError validate(IInvTxn56 pInvTxn) {
		return validate();
	}

	public IOWBCDTValidationError validate() {
		IDSDefinitionMgr57 dsDefMgr = InvDataUtilFactory57.createInvDefMgr();
		InvEntityTypeNPC entity = dsDefMgr.getInvEntityType("PMMonitorCalculation");
		// Falls back to the entity type string when the definition manager does not know the type.
		String entityDesc = (entity == null) ? "PMMonitorCalculation" : entity.getName();

		OWBCDTObjectValidationError validationError = new OWBCDTObjectValidationError(getOID(), entityDesc, null);

		// Validate every applicable, writeable attribute
		if (attrMap != null) {
			Iterator<OWBCDTAttribute> attrIter = attrMap.values().iterator();
			OWBCDTAttribute attrData = null;

			while (attrIter.hasNext()) {
				attrData = (OWBCDTAttribute) attrIter.next();
				if (attrData.isAttributePropertySet(OWBCDTAttrProp.NOT_APPLICABLE)
						|| attrData.isAttributePropertySet(OWBCDTAttrProp.NOT_WRITEABLE))
					continue;

				// The attribute's own checks run first; the name and formula checks below add
				// further errors to the same attribute.
				attrData.validate();
				// For formula, make sure any possible code is available in
				// codes map
				if (attrData.getName().equals("PMMonitorCalculation_Formula")) {
					// Example: with code values {"A","B"} and formula "A+C", only C is missing, so
					// one error is added with "C" as its substitution.
					String formula = (String) readProperty("PMMonitorCalculation_Formula");
					if (formula != null && formula.length() > 0) {
						Map<String, List<Integer>> formulaCodeMap = getFormulaCodeIndexMap();
						Iterator<String> iter = formulaCodeMap.keySet().iterator();
						while (iter.hasNext()) {
							String code = (String) iter.next();
							if (codes != null && !codes.containsValue(code)) {
								attrData.addValidationError("PM_MONITOR_CALCULATION", 5, 3, new String[] { code });
							}

						}
					}
				} else if (attrData.getName().equals("PMMonitorCalculation_Name")) {
					// Example: "CPU_Load" fails because it contains '_', and the error carries the
					// name as its substitution.
					if (!isValidName(attrData.getValueAsString())) {
						String[] subs = { attrData.getValueAsString() };
						attrData.addValidationError("PM_MONITOR_THRESHOLD", 7, 3, subs);
					}
				}

				validationError.addAttributeValidationError(attrData.getValidationError());
			} // while
		} // if attrMap != null

		return validationError;
	}

	/**
	 * Rejects a name containing any listed punctuation character; letters, digits, spaces, '-',
	 * '.', '!', '(', ')' and '|' pass, and so does an empty string.
	 */
	private boolean isValidName(String pName) {
		if (pName.indexOf('%') > -1 || pName.indexOf('~') > -1 || pName.indexOf('`') > -1 || pName.indexOf('\'') > -1
				|| pName.indexOf('"') > -1 || pName.indexOf('_') > -1 || pName.indexOf('+') > -1 || pName.indexOf('=') > -1
				|| pName.indexOf('<') > -1 || pName.indexOf('>') > -1 || pName.indexOf('?') > -1 || pName.indexOf('/') > -1
				|| pName.indexOf('\\') > -1 || pName.indexOf('{') > -1 || pName.indexOf('}') > -1 || pName.indexOf('[') > -1
				|| pName.indexOf(']') > -1 || pName.indexOf('*') > -1 || pName.indexOf('&') > -1 || pName.indexOf('^') > -1
				|| pName.indexOf('$') > -1 || pName.indexOf('#') > -1 || pName.indexOf('@') > -1 || pName.indexOf(',') > -1
				|| pName.indexOf(';') > -1 || pName.indexOf(':') > -1) {
			return false;
		}
		return true;
	}

	public Map readProperties(List pAttributeNames) {
		Map<String, Object> result = new HashMap<String, Object>();
		Iterator<String> iter;
		Map<String, OWBCDTAttribute> readAttrMap;
		String key;

		// A null list means every attribute is read; otherwise readAttributes filters the names,
		// so unknown names are absent rather than mapped to null.
		if (pAttributeNames == null) {
			for (String attrName : attrMap.keySet())
				result.put(attrName, readProperty(attrName));
		} else {
			readAttrMap = readAttributes(pAttributeNames);
			iter = readAttrMap.keySet().iterator();
			while (iter.hasNext()) {
				key = (String) iter.next();
				result.put(key, readAttrMap.get(key).getValue());
			}
		}
		return result;
	}

	public Object readProperty(String pAttributeName) {
		OWBCDTAttribute tempAttr = attrMap.get(pAttributeName);
		if (tempAttr != null) {
			// A null result means either an unknown name or an attribute whose value is null;
			// callers cannot tell these apart.
			return tempAttr.getValue();
		}

		return null;
	}

	/**
	 * Each entry goes through storeProperty, so one failing value is logged and the remaining
	 * entries are still stored.
	 */
	public void storeProperties(Map pAttributeNamesToValues) {
		Iterator<String> iter;
		String attrName = null;

		iter = pAttributeNamesToValues.keySet().iterator();
		while (iter.hasNext()) {
			attrName = (String) iter.next();
			storeProperty(attrName, pAttributeNamesToValues.get(attrName));
		}
	}

	private void runThroughEdits() {
	}

	private void configureAttributes() {
		// Name, type and formula are required; unit is not.
		attrMap.get("PMMonitorCalculation_Name").setAttributeProperty(OWBCDTAttrProp.MANDATORY, true);
		attrMap.get("PMMonitorCalculation_Type").setAttributeProperty(OWBCDTAttrProp.MANDATORY, true);
		// Don't require unit now
		attrMap.get("PMMonitorCalculation_Unit").setAttributeProperty(OWBCDTAttrProp.MANDATORY, false);
		attrMap.get("PMMonitorCalculation_Formula").setAttributeProperty(OWBCDTAttrProp.MANDATORY, true);
		// Monitor metric name length
		OWBCDTStringAttr attr = (OWBCDTStringAttr) attrMap.get("PMMonitorCalculation_Name");
		attr.setMinLength(0);
		// The name's maximum length comes from the system property, defaulting to 25; a
		// non-numeric value throws NumberFormatException out of every constructor.
		attr.setMaxLength(Integer.parseInt(System.getProperty("pm.monitor.metric.name.max.length", "25")));
	}

	/**
	 * Failures are logged and nothing is thrown, so a caller cannot tell whether the value was
	 * stored.
	 */
	public void storeProperty(String pAttributeName, Object pValue) {
		OWBCDTAttribute tempAttr = (OWBCDTAttribute) attrMap.get(pAttributeName);
		if (tempAttr != null) {
			try {
				tempAttr.setValue(pValue);

			} catch (Exception e) {
				log4j.warn("Failure setting value for Attribute: " + pAttributeName, e);
			}
		} else {
			log4j.error("storeProperty() Could not find Attribute: " + pAttributeName + ", not updating value.");
		}
	}

	/**
	 * Built through the copy constructor rather than super.clone; returns null if that constructor
	 * throws.
	 */
	public Object clone() {
		MonitorCalculationObject result = null;
		try {
			result = new MonitorCalculationObject(this);
		} catch (Exception e) {
			return null;
		}
		return result;
	}

	public void assignNewOID() {
		// The OID is the decimal text of the hash code; distinct objects can share a hash code.
		oid = this.hashCode() + "";
	}

	public <T> void setHibernateEntity(IInvTxn56 invTxn, IDSIBaseEntity<T> entity) {
		// no-op
	}

	@SuppressWarnings("unused")
	public <T> IDSIBaseEntity<T> getHibernateEntity(IInvTxn56 invTxn) {
		// no-op
		return null;
	}

	public int getIInvContainedObjectVersion() {
		return 0;
	}

	public void setBean(IInvTxn56 invTxn, @SuppressWarnings("rawtypes") IOWBean bean) {
		// no-op
	}

	/**
	 * Clears the object flag and every attribute's MODIFIED property so values set during
	 * construction are not reported as changes.
	 */
	private void initializationComplete() {
		modified = false;

		for (OWBCDTAttribute attr : attrMap.values())
			attr.setAttributeProperty(OWBCDTAttrProp.MODIFIED, false);
	}

	/**
	 * Set calculation type
	 */
	private void setCalcType(int pType) {
		// The int key is autoboxed for the lookup; if the attribute or the mapping is missing, the
		// type is left unchanged.
		OWBCDTMappedCodedValueAttr attr = (OWBCDTMappedCodedValueAttr) attrMap.get("PMMonitorCalculation_Type");
		if (attr != null) {
			String value = (String) attr.getValidValueMap().get(pType);
			if (value != null) {
				attr.setValue(value);
			}
		}
	}

	public Integer getCalcType() {
		OWBCDTMappedCodedValueAttr attr = (OWBCDTMappedCodedValueAttr) attrMap.get("PMMonitorCalculation_Type");
		// The database form of the type is expected to be an Integer; any other type causes a
		// ClassCastException.
		return (Integer) attr.getDatabaseValue((OWBCObject.Marker) null);
	}

	/**
	 * Occurrences are searched in the original formula string while replacements go into a
	 * separate array, so swaps do not chain: with {A→B, B→A}, "A+B" becomes "B+A". Only the first
	 * character of the new code is written, so codes are taken to be single letters.
	 */
	public void reAssignCodes(Map<String, String> old2NewCodeMap) {
		String formula = (String) readProperty("PMMonitorCalculation_Formula");
		if (formula == null || formula.length() == 0)
			return;
		char[] formulaArr = formula.toCharArray();
		Iterator iter = old2NewCodeMap.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry<String, String> entry = (Map.Entry<String, String>) iter.next();
			if (entry.getKey().equals(entry.getValue()))
				continue;
			// Using the same logic of getFormulaCodeIndexMap to safely swap
			// codes in formula string
			boolean swap = true;
			String from = (String) entry.getKey();
			String to = (String) entry.getValue();
			int index = -1;
			while ((index = formula.indexOf(from, index)) > -1) {
				swap = true;
				if (swap && index > 0) {
					char ch = formula.charAt(index - 1);
					if (Character.isLetter(ch)) {
						swap = false;
					}
				}
				// Example: with A→C, "AB+A" keeps the first A because B follows it, and the result
				// is "AB+C".
				if (swap && index + 1 < formula.length()) {
					char ch = formula.charAt(index + 1);
					if (Character.isLetter(ch)) {
						swap = false;
					}
				}
				if (swap) {
					formulaArr[index] = to.charAt(0);
				}
				// Moves the search past the current match; without it indexOf would return the
				// same index forever.
				index++;
			}

		}
		// The formula is written back even if no code changed, and through storeProperty, so a
		// failure is only logged.
		storeProperty("PMMonitorCalculation_Formula", new String(formulaArr));
	}

	public Map<String, List<Integer>> getFormulaCodeIndexMap() {
		// A TreeMap keeps codes in sorted order, and each code's positions are added in ascending
		// order; example: "A*B+A" gives {A=[0,4], B=[2]}.
		Map<String, List<Integer>> result = new TreeMap<String, List<Integer>>();
		String formula = (String) readProperty("PMMonitorCalculation_Formula");
		if (formula == null || formula.length() == 0)
			return result;
		// A code is a single letter with no letter directly before or after
		// it, e.g. in 'AB+C' only 'C' counts as a code
		boolean foundCode = true;
		for (int index = 0; index < formula.length(); index++) {
			foundCode = true;
			char currentChar = formula.charAt(index);
			// Character.isLetter also accepts lowercase and non-ASCII letters, so these can count
			// as codes too.
			if (Character.isLetter(currentChar)) {
				if (index > 0) {
					char ch = formula.charAt(index - 1);
					if (Character.isLetter(ch)) {
						foundCode = false;
					}
				}
				if (foundCode && index + 1 < formula.length()) {
					char ch = formula.charAt(index + 1);
					if (Character.isLetter(ch)) {
						foundCode = false;
					}
				}
				if (foundCode) {
					String codeStr = currentChar + "";
					List<Integer> codeIndexList = (List<Integer>) result.get(codeStr);
					if (codeIndexList == null) {
						codeIndexList = new ArrayList<Integer>();
						result.put(codeStr, codeIndexList);
					}
					codeIndexList.add(new Integer(index));
				}
			}
		}
		return result;
	}
}
