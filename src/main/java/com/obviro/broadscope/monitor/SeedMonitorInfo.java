/*
 * Describes the bean properties of com.obviro.broadscope.monitor.SeedMonitor to the OWBeanInfo
 * framework. It covers eight property names, their Java types, maximum lengths for five string
 * properties, and whether each property is simple or contained. getPropertyDescriptors loads
 * SeedMonitor by name and builds one descriptor per property, and initTypes registers the same
 * eight names in the inherited attribTypes map. In every lookup method, names not listed here fall
 * through to the OWBeanInfo implementation. The methods compare against string literals, not the
 * OW_*_NM constants, so renaming a property means editing every method.
 */
package com.obviro.broadscope.monitor;

import com.obviro.extensions.OWActiveClassLoaders;
import com.obviro.runtime.OWBaseBeanAttributeValuePair;
import com.obviro.runtime.OWBeanInfo;
import com.obviro.runtime.OWExtendedAttributeNotFoundException;

import java.beans.ParameterDescriptor;
import java.beans.PropertyDescriptor;
import java.util.HashSet;
import java.util.Set;

public class SeedMonitorInfo extends OWBeanInfo {

	public static final String OW_CATEGORY_NM = "Category";
	public static final String OW_DATELOADED_NM = "DateLoaded";
	public static final String OW_LOADED_NM = "Loaded";
	public static final String OW_MONITORNAME_NM = "MonitorName";
	public static final String OW_MONITOROID_NM = "MonitorOID";
	public static final String OW_MONITORTYPEID_NM = "MonitorTypeID";
	public static final String OW_MONITORXML_NM = "MonitorXML";
	public static final String OW_OWNER_NM = "Owner";

	/**
	 * Holds the SeedMonitor class loaded by the latest getPropertyDescriptors call and is
	 * overwritten on each call.
	 */
	private Class cls = null;
	private Class[] pts = null;
	private ParameterDescriptor[] pmd = null;

	@Override
	public PropertyDescriptor[] getPropertyDescriptors() {
		// Stays empty, so the merged array below holds exactly the eight local descriptors (0 + 8
		// = 8) in the order listed.
		PropertyDescriptor[] parentpds = new PropertyDescriptor[0];
		try {
			// The first attempt uses the loader that loaded this info class. Any exception here
			// moves to the fallback below, including a missing class or an IntrospectionException
			// when SeedMonitor lacks a getter or setter for one of the names.
			cls = getClass().getClassLoader().loadClass(
					"com.obviro.broadscope.monitor.SeedMonitor");

			PropertyDescriptor CategoryPds = new PropertyDescriptor(
					"Category", cls);
			PropertyDescriptor DateLoadedPds = new PropertyDescriptor(
					"DateLoaded", cls);
			PropertyDescriptor LoadedPds = new PropertyDescriptor("Loaded", cls);
			PropertyDescriptor MonitorNamePds = new PropertyDescriptor(
					"MonitorName", cls);
			PropertyDescriptor MonitorOIDPds = new PropertyDescriptor(
					"MonitorOID", cls);
			PropertyDescriptor MonitorTypeIDPds = new PropertyDescriptor(
					"MonitorTypeID", cls);
			PropertyDescriptor MonitorXMLPds = new PropertyDescriptor(
					"MonitorXML", cls);
			PropertyDescriptor OwnerPds = new PropertyDescriptor("Owner", cls);

			PropertyDescriptor pds[] = new PropertyDescriptor[] {
					CategoryPds,
					DateLoadedPds,
					LoadedPds,
					MonitorNamePds,
					MonitorOIDPds,
					MonitorTypeIDPds,
					MonitorXMLPds,
					OwnerPds };
			PropertyDescriptor allpds[] = new PropertyDescriptor[pds.length
					+ parentpds.length];
			System.arraycopy(parentpds, 0, allpds, 0, parentpds.length);
			System.arraycopy(pds, 0, allpds, parentpds.length, pds.length);
			return allpds;
		} catch (Exception ex) {
			try {
				// The fallback repeats the same construction with the loader from
				// OWActiveClassLoaders.getCurrentClassLoader(). If this also throws, the exception
				// is swallowed.
				cls = OWActiveClassLoaders.getCurrentClassLoader().loadClass(
						"com.obviro.broadscope.monitor.SeedMonitor");

				PropertyDescriptor CategoryPds = new PropertyDescriptor(
						"Category", cls);
				PropertyDescriptor DateLoadedPds = new PropertyDescriptor(
						"DateLoaded", cls);
				PropertyDescriptor LoadedPds = new PropertyDescriptor(
						"Loaded", cls);
				PropertyDescriptor MonitorNamePds = new PropertyDescriptor(
						"MonitorName", cls);
				PropertyDescriptor MonitorOIDPds = new PropertyDescriptor(
						"MonitorOID", cls);
				PropertyDescriptor MonitorTypeIDPds = new PropertyDescriptor(
						"MonitorTypeID", cls);
				PropertyDescriptor MonitorXMLPds = new PropertyDescriptor(
						"MonitorXML", cls);
				PropertyDescriptor OwnerPds = new PropertyDescriptor(
						"Owner", cls);

				PropertyDescriptor pds[] = new PropertyDescriptor[] {
						CategoryPds,
						DateLoadedPds,
						LoadedPds,
						MonitorNamePds,
						MonitorOIDPds,
						MonitorTypeIDPds,
						MonitorXMLPds,
						OwnerPds };
				PropertyDescriptor allpds[] = new PropertyDescriptor[pds.length
						+ parentpds.length];
				System.arraycopy(parentpds, 0, allpds, 0, parentpds.length);
				System.arraycopy(pds, 0, allpds, parentpds.length, pds.length);
				return allpds;

			} catch (Exception e) {
			}

		}

		// Reached only when both attempts failed, so callers see no properties instead of an
		// exception.
		return new PropertyDescriptor[0];

	}

	/**
	 * Returns the limit for the five string properties, for example 128 for MonitorOID.
	 * DateLoaded, Loaded, MonitorXML and unknown names go to the parent, which may throw
	 * OWExtendedAttributeNotFoundException. A null name throws NullPointerException from equals.
	 */
	@Override
	public int getOWMaxLength(String pString)
			throws OWExtendedAttributeNotFoundException {
		if (pString.equals("Category"))
			return 40;
		if (pString.equals("MonitorName"))
			return 100;
		if (pString.equals("MonitorOID"))
			return 128;
		if (pString.equals("MonitorTypeID"))
			return 30;
		if (pString.equals("Owner"))
			return 20;
		return super.getOWMaxLength(pString);
	}

	/**
	 * Uses the same limits as getOWMaxLength, which must be kept in step by hand. For other names
	 * it defers to the parent variant, which declares no checked exception.
	 */
	@Override
	public int getOWMaxLengthNoExp(String pString) {
		if (pString.equals("Category"))
			return 40;
		if (pString.equals("MonitorName"))
			return 100;
		if (pString.equals("MonitorOID"))
			return 128;
		if (pString.equals("MonitorTypeID"))
			return 30;
		if (pString.equals("Owner"))
			return 20;
		return super.getOWMaxLengthNoExp(pString);
	}

	/**
	 * All eight properties report false, and other names defer to the parent.
	 */
	public boolean isContained(String pName) {
		if (pName.equals("Category"))
			return false;
		if (pName.equals("DateLoaded"))
			return false;
		if (pName.equals("Loaded"))
			return false;
		if (pName.equals("MonitorName"))
			return false;
		if (pName.equals("MonitorOID"))
			return false;
		if (pName.equals("MonitorTypeID"))
			return false;
		if (pName.equals("MonitorXML"))
			return false;
		if (pName.equals("Owner"))
			return false;
		return super.isContained(pName);
	}

	/**
	 * All eight properties report true, matching the scalar types registered in initTypes.
	 */
	public boolean isSimple(String pName) {
		if (pName.equals("Category"))
			return true;
		if (pName.equals("DateLoaded"))
			return true;
		if (pName.equals("Loaded"))
			return true;
		if (pName.equals("MonitorName"))
			return true;
		if (pName.equals("MonitorOID"))
			return true;
		if (pName.equals("MonitorTypeID"))
			return true;
		if (pName.equals("MonitorXML"))
			return true;
		if (pName.equals("Owner"))
			return true;
		return super.isSimple(pName);
	}

	@Override
	public void initTypes() {
		// The parent's entries are registered first, so these puts add or replace the eight names.
		// DateLoaded and Loaded are built with an extra false argument, unlike the String entries.
		super.initTypes();

		attribTypes.put("Category", new OWBaseBeanAttributeValuePair(
				"Category", "java.lang.String"));
		attribTypes.put("DateLoaded", new OWBaseBeanAttributeValuePair(
				"DateLoaded", "java.util.Date", false));
		attribTypes.put("Loaded", new OWBaseBeanAttributeValuePair(
				"Loaded", "java.lang.Boolean", false));
		attribTypes.put("MonitorName", new OWBaseBeanAttributeValuePair(
				"MonitorName", "java.lang.String"));
		attribTypes.put("MonitorOID", new OWBaseBeanAttributeValuePair(
				"MonitorOID", "java.lang.String"));
		attribTypes.put("MonitorTypeID", new OWBaseBeanAttributeValuePair(
				"MonitorTypeID", "java.lang.String"));
		attribTypes.put("MonitorXML", new OWBaseBeanAttributeValuePair(
				"MonitorXML", "java.lang.String"));
		attribTypes.put("Owner", new OWBaseBeanAttributeValuePair("Owner",
				"java.lang.String"));
	}

	public String getElementType(String pName) {
		return super.getElementType(pName);
	}

	/**
	 * Returns a new set holding only the parent's encrypted names, so none of these eight
	 * properties is encrypted, and changes to the result do not touch the parent's set.
	 */
	@Override
	public Set getEncryptedAttribs() {
		HashSet _attribs = null;
		_attribs = new HashSet(0);
		_attribs.addAll(super.getEncryptedAttribs());
		return _attribs;
	}
}
