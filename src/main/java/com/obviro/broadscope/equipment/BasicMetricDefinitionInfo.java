/*
 * Describes the metric definition bean's three properties to the runtime: JavaBeans property
 * descriptors, maximum lengths, simple and contained flags, and type names. getPropertyDescriptors
 * loads BasicMetricDefinition by name, first through this class's loader and then through the
 * active class loader, and returns an empty array if both fail. The length limits of 128 and 20
 * match the validators in BasicMetricDefinition, and names not handled here go to the superclass.
 */
package com.obviro.broadscope.equipment;

import com.obviro.extensions.OWActiveClassLoaders;
import com.obviro.runtime.OWBaseBeanAttributeValuePair;
import com.obviro.runtime.OWBeanInfo;
import com.obviro.runtime.OWExtendedAttributeNotFoundException;

import java.beans.ParameterDescriptor;
import java.beans.PropertyDescriptor;
import java.util.HashSet;
import java.util.Set;

public class BasicMetricDefinitionInfo extends OWBeanInfo {

	public static final String OW_INVATTRNAME_NM = "InvAttrName";
	public static final String OW_OWNER_NM = "Owner";
	public static final String OW_POLLINGMETRICTYPE_NM = "PollingMetricType";

	/**
	 * Holds the class most recently loaded by getPropertyDescriptors.
	 */
	private Class cls = null;

	private Class[] pts = null;

	private ParameterDescriptor[] pmd = null;

	public PropertyDescriptor[] getPropertyDescriptors() {

		// Never filled, so the merged array holds just the three descriptors built below.
		PropertyDescriptor[] parentpds = new PropertyDescriptor[0];

		try {
			cls = getClass()
					.getClassLoader()
					.loadClass(
							"com.obviro.broadscope.equipment.BasicMetricDefinition");
			// Each descriptor is built from the bean's get/set accessor pair for that property
			// name; if introspection fails, control goes to the catch, which tries again with the
			// active class loader.
			PropertyDescriptor InvAttrNamePds = new PropertyDescriptor(
					OW_INVATTRNAME_NM, cls);
			PropertyDescriptor OwnerPds = new PropertyDescriptor(OW_OWNER_NM,
					cls);
			PropertyDescriptor PollingMetricTypePds = new PropertyDescriptor(
					OW_POLLINGMETRICTYPE_NM, cls);

			PropertyDescriptor[] pds = { InvAttrNamePds, OwnerPds,
					PollingMetricTypePds };

			PropertyDescriptor[] allpds = new PropertyDescriptor[pds.length
					+ parentpds.length];

			System.arraycopy(parentpds, 0, allpds, 0, parentpds.length);
			System.arraycopy(pds, 0, allpds, parentpds.length, pds.length);
			return allpds;
		} catch (Exception ex) { // fall back to the active class loader

			try {
				cls = OWActiveClassLoaders
						.getCurrentClassLoader()
						.loadClass(
								"com.obviro.broadscope.equipment.BasicMetricDefinition");
				PropertyDescriptor InvAttrNamePds = new PropertyDescriptor(
						OW_INVATTRNAME_NM, cls);
				PropertyDescriptor OwnerPds = new PropertyDescriptor(
						OW_OWNER_NM, cls);
				PropertyDescriptor PollingMetricTypePds = new PropertyDescriptor(
						OW_POLLINGMETRICTYPE_NM, cls);

				PropertyDescriptor[] pds = { InvAttrNamePds, OwnerPds,
						PollingMetricTypePds };

				PropertyDescriptor[] allpds = new PropertyDescriptor[pds.length
						+ parentpds.length];

				System.arraycopy(parentpds, 0, allpds, 0, parentpds.length);
				System.arraycopy(pds, 0, allpds, parentpds.length, pds.length);
				return allpds;
			} catch (Exception ex2) {
				// When both loaders fail, an empty array is returned instead of an exception.
				return new PropertyDescriptor[0];
			}
		}
	}

	public int getOWMaxLength(String pString)
			throws OWExtendedAttributeNotFoundException {
		// Same limits as getOWMaxLengthNoExp; the two methods differ only in what their superclass
		// versions do for other names.
		if (pString.equals(OW_INVATTRNAME_NM)) {
			return 128;
		}
		if (pString.equals(OW_OWNER_NM)) {
			return 20;
		}
		return super.getOWMaxLength(pString);
	}

	public int getOWMaxLengthNoExp(String pString) {
		if (pString.equals(OW_INVATTRNAME_NM)) {
			return 128;
		}
		if (pString.equals(OW_OWNER_NM)) {
			return 20;
		}
		return super.getOWMaxLengthNoExp(pString);
	}

	public boolean isContained(String pName) {
		// None of the three attributes is contained, and isSimple below reports all three as
		// simple.
		if (pName.equals(OW_INVATTRNAME_NM)) {
			return false;
		}
		if (pName.equals(OW_OWNER_NM)) {
			return false;
		}
		if (pName.equals(OW_POLLINGMETRICTYPE_NM)) {
			return false;
		}
		return super.isContained(pName);
	}

	public boolean isSimple(String pName) {
		if (pName.equals(OW_INVATTRNAME_NM)) {
			return true;
		}
		if (pName.equals(OW_OWNER_NM)) {
			return true;
		}
		if (pName.equals(OW_POLLINGMETRICTYPE_NM)) {
			return true;
		}
		return super.isSimple(pName);
	}

	public void initTypes() {
		super.initTypes();
		attribTypes.put(OW_INVATTRNAME_NM, new OWBaseBeanAttributeValuePair(
				OW_INVATTRNAME_NM, "java.lang.String"));
		attribTypes.put(OW_OWNER_NM, new OWBaseBeanAttributeValuePair(
				OW_OWNER_NM, "java.lang.String"));
		// PollingMetricType is typed java.lang.Integer, in line with the Integer and String
		// handling in BasicMetricDefinition.storeProperty.
		attribTypes.put(OW_POLLINGMETRICTYPE_NM,
				new OWBaseBeanAttributeValuePair(OW_POLLINGMETRICTYPE_NM,
						"java.lang.Integer", false));
	}

	public String getElementType(String pName) {
		return super.getElementType(pName);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public Set getEncryptedAttribs() {
		HashSet _attribs = null;

		// This bean adds no encrypted attributes of its own; the set holds only those from the
		// superclass.
		_attribs = new HashSet(0);

		_attribs.addAll(super.getEncryptedAttribs());

		return _attribs;
	}
}
