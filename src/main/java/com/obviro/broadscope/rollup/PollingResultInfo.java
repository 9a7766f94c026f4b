/*
 * Provides metadata for PollingResult. It builds JavaBeans property descriptors for its seven
 * attributes, reports the string length limits that PollingResult's validators enforce, marks each
 * attribute as simple and not contained, and registers each attribute's Java wrapper type. Names
 * it does not know are passed on to OWBeanInfo. PollingResult.getBaseBeanInfo creates this class
 * reflectively by appending "Info" to its own class name.
 */
package com.obviro.broadscope.rollup;

import com.obviro.extensions.OWActiveClassLoaders;
import com.obviro.runtime.OWBaseBeanAttributeValuePair;
import com.obviro.runtime.OWBeanInfo;
import com.obviro.runtime.OWExtendedAttributeNotFoundException;

import java.beans.ParameterDescriptor;
import java.beans.PropertyDescriptor;
import java.util.HashSet;
import java.util.Set;

public class PollingResultInfo extends OWBeanInfo {

	/**
	 * Copies of PollingResult's names; the methods below compare against PollingResult's constants
	 * instead.
	 */
	public static final String OW_ATTRIBUTE_NM = "Attribute";
	public static final String OW_CREATED_NM = "Created";
	public static final String OW_ENTITY_OID_NM = "Entity_oid";
	public static final String OW_METRIC_TYPE_NM = "Metric_type";
	public static final String OW_POLLED_NM = "Polled";
	public static final String OW_SUBSCRIPTION_OID_NM = "Subscription_oid";
	public static final String OW_VALUE_NM = "Value";

	/**
	 * Holds the PollingResult class most recently loaded by getPropertyDescriptors and is
	 * overwritten on each call.
	 */
	private Class cls = null;
	private Class[] pts = null;
	private ParameterDescriptor[] pmd = null;

	/**
	 * Each PropertyDescriptor(name, cls) looks up a getName/setName pair on PollingResult and
	 * throws if either is missing. Loading the class or building any descriptor through this
	 * class's loader can fail; in that case the same steps are repeated with OWActiveClassLoaders'
	 * current loader. If that fails too, an empty array is returned rather than an exception.
	 */
	public PropertyDescriptor[] getPropertyDescriptors() {

		// The code is repeated for the loader of this class and, failing
		// that, for the currently active class loader.

		PropertyDescriptor[] parentpds = new PropertyDescriptor[0];
		try {
			ClassLoader cl = this.getClass().getClassLoader();
			cls = cl.loadClass("com.obviro.broadscope.rollup.PollingResult");

			PropertyDescriptor AttributePds;
			AttributePds = new PropertyDescriptor(PollingResult.OW_ATTRIBUTE_NM, cls);
			PropertyDescriptor CreatedPds;
			CreatedPds = new PropertyDescriptor(PollingResult.OW_CREATED_NM, cls);
			PropertyDescriptor Entity_oidPds;
			Entity_oidPds = new PropertyDescriptor(PollingResult.OW_ENTITY_OID_NM, cls);
			PropertyDescriptor Metric_typePds;
			Metric_typePds = new PropertyDescriptor(PollingResult.OW_METRIC_TYPE_NM, cls);
			PropertyDescriptor PolledPds;
			PolledPds = new PropertyDescriptor(PollingResult.OW_POLLED_NM, cls);
			PropertyDescriptor Subscription_oidPds;
			Subscription_oidPds = new PropertyDescriptor(PollingResult.OW_SUBSCRIPTION_OID_NM, cls);
			PropertyDescriptor ValuePds;
			ValuePds = new PropertyDescriptor(PollingResult.OW_VALUE_NM, cls);
			// The order here fixes the order in which callers see the properties.
			PropertyDescriptor[] pds = { AttributePds, CreatedPds, Entity_oidPds, Metric_typePds, PolledPds,
					Subscription_oidPds, ValuePds };
	
			// Parent descriptors come first. parentpds is always empty, so allpds holds exactly
			// the seven entries of pds.
			PropertyDescriptor[] allpds = new PropertyDescriptor[pds.length + parentpds.length];
			System.arraycopy(parentpds, 0, allpds, 0, parentpds.length);
			System.arraycopy(pds, 0, allpds, parentpds.length, pds.length);
	
			return allpds;
		} catch (Exception ex) {
			try {
				// If PollingResult class is defined in a different class loader
				ClassLoader cl = OWActiveClassLoaders.getCurrentClassLoader();
				cls = cl.loadClass("com.obviro.broadscope.rollup.PollingResult");

				PropertyDescriptor AttributePds;
				AttributePds = new PropertyDescriptor(PollingResult.OW_ATTRIBUTE_NM, cls);
				PropertyDescriptor CreatedPds;
				CreatedPds = new PropertyDescriptor(PollingResult.OW_CREATED_NM, cls);
				PropertyDescriptor Entity_oidPds;
				Entity_oidPds = new PropertyDescriptor(PollingResult.OW_ENTITY_OID_NM, cls);
				PropertyDescriptor Metric_typePds;
				Metric_typePds = new PropertyDescriptor(PollingResult.OW_METRIC_TYPE_NM, cls);
				PropertyDescriptor PolledPds;
				PolledPds = new PropertyDescriptor(PollingResult.OW_POLLED_NM, cls);
				PropertyDescriptor Subscription_oidPds;
				Subscription_oidPds = new PropertyDescriptor(PollingResult.OW_SUBSCRIPTION_OID_NM, cls);
				PropertyDescriptor ValuePds;
				ValuePds = new PropertyDescriptor(PollingResult.OW_VALUE_NM, cls);
				PropertyDescriptor[] pds = { AttributePds, CreatedPds, Entity_oidPds, Metric_typePds, PolledPds,
							Subscription_oidPds, ValuePds };
	
				PropertyDescriptor[] allpds = new PropertyDescriptor[pds.length + parentpds.length];
				System.arraycopy(parentpds, 0, allpds, 0, parentpds.length);
				System.arraycopy(pds, 0, allpds, parentpds.length, pds.length);
	
				return allpds;
			} catch (Exception e) {
				// An empty result means neither class loader could produce the descriptors.
				return new PropertyDescriptor[0];
			}

		}
		
	}

	/**
	 * The 150/25/25 limits must match validateAttribute, validateEntity_oid and
	 * validateSubscription_oid in PollingResult. Numeric attributes and unknown names fall to the
	 * superclass, which may throw OWExtendedAttributeNotFoundException.
	 */
	public int getOWMaxLength(String pString) throws OWExtendedAttributeNotFoundException {
		if (pString.equals(PollingResult.OW_ATTRIBUTE_NM)) {
			return 150;
		} else if (pString.equals(PollingResult.OW_ENTITY_OID_NM)) {
			return 25;
		} else if (pString.equals(PollingResult.OW_SUBSCRIPTION_OID_NM)) {
			return 25;
		} else
			return super.getOWMaxLength(pString);
	}

	/**
	 * Same limits as getOWMaxLength, for callers that cannot handle the checked exception; the two
	 * must be changed together.
	 */
	public int getOWMaxLengthNoExp(String pString) {
		if (pString.equals(PollingResult.OW_ATTRIBUTE_NM)) {
			return 150;
		} else if (pString.equals(PollingResult.OW_ENTITY_OID_NM)) {
			return 25;
		} else if (pString.equals(PollingResult.OW_SUBSCRIPTION_OID_NM)) {
			return 25;
		} else
			return super.getOWMaxLengthNoExp(pString);
	}

	/**
	 * None of the seven attributes counts as contained.
	 */
	public boolean isContained(String pName) {

		if (pName.equals(PollingResult.OW_ATTRIBUTE_NM)) {
			return false;
		}

		else if (pName.equals(PollingResult.OW_CREATED_NM)) {
			return false;
		}

		else if (pName.equals(PollingResult.OW_ENTITY_OID_NM)) {
			return false;
		}

		else if (pName.equals(PollingResult.OW_METRIC_TYPE_NM)) {
			return false;
		}

		else if (pName.equals(PollingResult.OW_POLLED_NM)) {
			return false;
		}

		else if (pName.equals(PollingResult.OW_SUBSCRIPTION_OID_NM)) {
			return false;
		}

		else if (pName.equals(PollingResult.OW_VALUE_NM)) {
			return false;
		}

		else
			return super.isContained(pName);
	}

	/**
	 * Every one of the seven attributes is reported as simple.
	 */
	public boolean isSimple(String pName) {

		if (pName.equals(PollingResult.OW_ATTRIBUTE_NM)) {
			return true;
		}

		else if (pName.equals(PollingResult.OW_CREATED_NM)) {
			return true;
		}

		else if (pName.equals(PollingResult.OW_ENTITY_OID_NM)) {
			return true;
		}

		else if (pName.equals(PollingResult.OW_METRIC_TYPE_NM)) {
			return true;
		}

		else if (pName.equals(PollingResult.OW_POLLED_NM)) {
			return true;
		}

		else if (pName.equals(PollingResult.OW_SUBSCRIPTION_OID_NM)) {
			return true;
		}

		else if (pName.equals(PollingResult.OW_VALUE_NM)) {
			return true;
		}

		else
			return super.isSimple(pName);
	}

	public void initTypes() {

		// The superclass registers its types first, and this class's entries are added to the same
		// attribTypes map.
		super.initTypes();

		attribTypes.put(PollingResult.OW_ATTRIBUTE_NM, new OWBaseBeanAttributeValuePair(PollingResult.OW_ATTRIBUTE_NM,
				"java.lang.String"));
		// Numeric attributes are registered under their wrapper class names (long as Long, int as
		// Integer, double as Double) with a false third argument, while the string entries use the
		// two-argument form.
		attribTypes.put(PollingResult.OW_CREATED_NM, new OWBaseBeanAttributeValuePair(PollingResult.OW_CREATED_NM,
				"java.lang.Long", false));
		attribTypes.put(PollingResult.OW_ENTITY_OID_NM, new OWBaseBeanAttributeValuePair(PollingResult.OW_ENTITY_OID_NM,
				"java.lang.String"));
		attribTypes.put(PollingResult.OW_METRIC_TYPE_NM, new OWBaseBeanAttributeValuePair(
				PollingResult.OW_METRIC_TYPE_NM, "java.lang.Integer", false));
		attribTypes.put(PollingResult.OW_POLLED_NM, new OWBaseBeanAttributeValuePair(PollingResult.OW_POLLED_NM,
				"java.lang.Long", false));
		attribTypes.put(PollingResult.OW_SUBSCRIPTION_OID_NM, new OWBaseBeanAttributeValuePair(
				PollingResult.OW_SUBSCRIPTION_OID_NM, "java.lang.String"));
		attribTypes.put(PollingResult.OW_VALUE_NM, new OWBaseBeanAttributeValuePair(PollingResult.OW_VALUE_NM,
				"java.lang.Double", false));

	}

	public String getElementType(String pName) {
		return super.getElementType(pName);
	}

	/**
	 * Returns a new set holding only the superclass's encrypted attributes; none of this class's
	 * attributes is added.
	 */
	public Set getEncryptedAttribs() {

		HashSet attribs = null;
		attribs = new HashSet(0);
		attribs.addAll(super.getEncryptedAttribs());
		return attribs;
	}

}
