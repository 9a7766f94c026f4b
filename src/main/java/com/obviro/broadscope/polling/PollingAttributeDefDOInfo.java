/*
 * Describes the bean properties of com.obviro.broadscope.polling.PollingAttributeDefDO to the OW
 * runtime. getPropertyDescriptors loads that class by name and builds JavaBeans descriptors for
 * ten attributes against it. isContained, isSimple, initTypes and getElementType classify the same
 * ten names: nine are simple scalar values, and Ranges is a contained vector whose elements are
 * PollingAttributeRangeDO. In every classifier, names outside the ten fall through to the
 * OWBeanInfo parent. The name strings are repeated literally in each method and match the OW_*_NM
 * constants, so adding or renaming an attribute means editing every method.
 */
package com.obviro.broadscope.polling;

import com.obviro.extensions.OWActiveClassLoaders;
import com.obviro.runtime.OWBaseBeanAttributeValuePair;
import com.obviro.runtime.OWBeanInfo;

import java.beans.ParameterDescriptor;
import java.beans.PropertyDescriptor;
import java.util.HashSet;
import java.util.Set;

public class PollingAttributeDefDOInfo extends OWBeanInfo {
	/**
	 * Constants declared for attributes.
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
	 * Method to get property descriptors for this class.
	 */
	public PropertyDescriptor[] getPropertyDescriptors() {
		// Kept empty, so each merged array below holds exactly the ten descriptors in the listed
		// order, with nothing ahead of them.
		PropertyDescriptor[] parentpds = new PropertyDescriptor[0];
		// The first attempt resolves the bean class through the loader that loaded this Info
		// class. A missing class, or a PropertyDescriptor constructor failing because a getter or
		// setter is absent, is caught silently and leads to the second attempt.
		try {
			cls = getClass().getClassLoader().loadClass(
					"com.obviro.broadscope.polling.PollingAttributeDefDO");
			PropertyDescriptor CompositePds;
			PropertyDescriptor DisplayNamePds;
			PropertyDescriptor MaxValuePds;
			PropertyDescriptor MetricTypePds;
			PropertyDescriptor MinValuePds;
			PropertyDescriptor NamePds;
			PropertyDescriptor SubscriptionOIDPds;
			PropertyDescriptor TypePds;
			PropertyDescriptor UnitsPds;
			PropertyDescriptor RangesPds;

			// Each descriptor follows the JavaBeans naming rules, so the bean class must expose an
			// is- or get- method and a set- method for the capitalised name, for instance
			// isComposite or getComposite plus setComposite.
			CompositePds = new PropertyDescriptor("Composite", cls);
			DisplayNamePds = new PropertyDescriptor("DisplayName", cls);
			MaxValuePds = new PropertyDescriptor("MaxValue", cls);
			MetricTypePds = new PropertyDescriptor("MetricType", cls);
			MinValuePds = new PropertyDescriptor("MinValue", cls);
			NamePds = new PropertyDescriptor("Name", cls);
			SubscriptionOIDPds = new PropertyDescriptor("SubscriptionOID", cls);
			TypePds = new PropertyDescriptor("Type", cls);
			UnitsPds = new PropertyDescriptor("Units", cls);
			RangesPds = new PropertyDescriptor("Ranges", cls);

			PropertyDescriptor[] pds = { CompositePds, DisplayNamePds,
					MaxValuePds, MetricTypePds, MinValuePds, NamePds,
					SubscriptionOIDPds, TypePds, UnitsPds, RangesPds };
			PropertyDescriptor[] allpds = new PropertyDescriptor[pds.length
					+ parentpds.length];
			System.arraycopy(parentpds, 0, allpds, 0, parentpds.length);
			System.arraycopy(pds, 0, allpds, parentpds.length, pds.length);
			return allpds;
		} catch (Exception ex) {
		}
		// The second attempt repeats the same construction with the class loader reported by
		// OWActiveClassLoaders, so a bean class visible only to that loader is still described.
		try {
			cls = OWActiveClassLoaders.getCurrentClassLoader().loadClass(
					"com.obviro.broadscope.polling.PollingAttributeDefDO");

			PropertyDescriptor CompositePds;
			PropertyDescriptor DisplayNamePds;
			PropertyDescriptor MaxValuePds;
			PropertyDescriptor MetricTypePds;
			PropertyDescriptor MinValuePds;
			PropertyDescriptor NamePds;
			PropertyDescriptor SubscriptionOIDPds;
			PropertyDescriptor TypePds;
			PropertyDescriptor UnitsPds;
			PropertyDescriptor RangesPds;

			CompositePds = new PropertyDescriptor("Composite", cls);
			DisplayNamePds = new PropertyDescriptor("DisplayName", cls);
			MaxValuePds = new PropertyDescriptor("MaxValue", cls);
			MetricTypePds = new PropertyDescriptor("MetricType", cls);
			MinValuePds = new PropertyDescriptor("MinValue", cls);
			NamePds = new PropertyDescriptor("Name", cls);
			SubscriptionOIDPds = new PropertyDescriptor("SubscriptionOID", cls);
			TypePds = new PropertyDescriptor("Type", cls);
			UnitsPds = new PropertyDescriptor("Units", cls);
			RangesPds = new PropertyDescriptor("Ranges", cls);

			PropertyDescriptor[] pds = { CompositePds, DisplayNamePds,
					MaxValuePds, MetricTypePds, MinValuePds, NamePds,
					SubscriptionOIDPds, TypePds, UnitsPds, RangesPds };
			PropertyDescriptor[] allpds = new PropertyDescriptor[pds.length
					+ parentpds.length];
			System.arraycopy(parentpds, 0, allpds, 0, parentpds.length);
			System.arraycopy(pds, 0, allpds, parentpds.length, pds.length);
			return allpds;
		} catch (Exception e) {
		}
		// Both loaders failed: callers get an empty array rather than an exception.
		return new PropertyDescriptor[0];
	}

	/**
	 * Reassigned by each getPropertyDescriptors attempt to the bean class that attempt loaded.
	 */
	private Class cls = null;
	private Class[] pts = null;
	private ParameterDescriptor[] pmd = null;

	public PollingAttributeDefDOInfo() {
	}

	/**
	 * Only Ranges counts as contained; the nine scalar attributes answer false, and unknown names
	 * defer to the parent. isSimple gives the opposite answer for the same ten names, so the two
	 * methods must change together.
	 */
	public boolean isContained(String pName) {
		if (pName.equals("Composite")) {
			return false;
		}
		if (pName.equals("DisplayName")) {
			return false;
		}
		if (pName.equals("MaxValue")) {
			return false;
		}
		if (pName.equals("MetricType")) {
			return false;
		}
		if (pName.equals("MinValue")) {
			return false;
		}
		if (pName.equals("Name")) {
			return false;
		}
		if (pName.equals("SubscriptionOID")) {
			return false;
		}
		if (pName.equals("Type")) {
			return false;
		}
		if (pName.equals("Units")) {
			return false;
		}
		if (pName.equals("Ranges")) {
			return true;
		}

		return super.isContained(pName);
	}

	public boolean isSimple(String pName) {
		if (pName.equals("Composite")) {
			return true;
		}
		if (pName.equals("DisplayName")) {
			return true;
		}
		if (pName.equals("MaxValue")) {
			return true;
		}
		if (pName.equals("MetricType")) {
			return true;
		}
		if (pName.equals("MinValue")) {
			return true;
		}
		if (pName.equals("Name")) {
			return true;
		}
		if (pName.equals("SubscriptionOID")) {
			return true;
		}
		if (pName.equals("Type")) {
			return true;
		}
		if (pName.equals("Units")) {
			return true;
		}

		if (pName.equals("Ranges")) {
			return false;
		}

		return super.isSimple(pName);
	}

	/**
	 * Calls the parent first, then registers each attribute's Java type name in attribTypes. The
	 * three-argument form passing false is used exactly for the Boolean and Integer attributes
	 * Composite, MetricType and Type. Ranges is typed as an OWVector, whose element class comes
	 * from getElementType.
	 */
	public void initTypes() {
		super.initTypes();
		attribTypes.put("Composite", new OWBaseBeanAttributeValuePair(
				"Composite", "java.lang.Boolean", false));
		attribTypes.put("DisplayName", new OWBaseBeanAttributeValuePair(
				"DisplayName", "java.lang.String"));
		attribTypes.put("MaxValue", new OWBaseBeanAttributeValuePair("MaxValue",
				"java.lang.Number"));
		attribTypes.put("MetricType", new OWBaseBeanAttributeValuePair(
				"MetricType", "java.lang.Integer", false));
		attribTypes.put("MinValue", new OWBaseBeanAttributeValuePair("MinValue",
				"java.lang.Number"));
		attribTypes.put("Name", new OWBaseBeanAttributeValuePair("Name",
				"java.lang.String"));
		attribTypes.put("SubscriptionOID", new OWBaseBeanAttributeValuePair(
				"SubscriptionOID", "java.lang.String"));
		attribTypes.put("Type", new OWBaseBeanAttributeValuePair("Type",
				"java.lang.Integer", false));
		attribTypes.put("Units", new OWBaseBeanAttributeValuePair("Units",
				"java.lang.String"));
		attribTypes.put("Ranges", new OWBaseBeanAttributeValuePair("Ranges",
				"com.obviro.runtime.OWVector"));

	}

	/**
	 * Only Ranges has an element class here; every other name, including the nine scalars, is
	 * answered by the parent.
	 */
	public String getElementType(String pName) {
		if (pName.equals("Ranges")) {
			return ("com.obviro.broadscope.polling.PollingAttributeRangeDO");
		}

		return super.getElementType(pName);
	}

	/**
	 * Declares no encrypted attributes of its own. The result is a new HashSet holding only what
	 * the parent reports, so a caller adding to it does not change the parent's set.
	 */
	public Set getEncryptedAttribs() {
		HashSet attribs = null;
		attribs = new HashSet(0);
		attribs.addAll(super.getEncryptedAttribs());
		return attribs;
	}
}
