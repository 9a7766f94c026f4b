/*
 * Describes the extra SupportedModels attribute of the DashboardViewTemplate bean to the bean
 * runtime, on top of the DashboardView metadata. Each method answers for SupportedModels itself
 * (not contained, simple, typed as OWSet with String elements) and defers every other name to the
 * superclass.
 */
package com.obviro.broadscope.dashboard;

import com.obviro.extensions.OWActiveClassLoaders;
import com.obviro.runtime.OWBaseBeanAttributeValuePair;

import java.beans.ParameterDescriptor;
import java.beans.PropertyDescriptor;
import java.util.HashSet;
import java.util.Set;

public class DashboardViewTemplateInfo extends DashboardViewInfo {

    // Property Names
    public static final String OW_SUPPORTEDMODELS_NM = "SupportedModels";

    /**
     * Holds the template class loaded by the latest getPropertyDescriptors call.
     */
    private Class cls = null;

    private Class[] pts = null;

    private ParameterDescriptor[] pmd = null;

    /**
     * Parent descriptors come first and SupportedModels is appended last. The template class is
     * loaded through this class's loader, then through OWActiveClassLoaders if that fails. If both
     * fail, an empty array is returned, which drops the parent descriptors too. The
     * PropertyDescriptor constructor looks up getSupportedModels and setSupportedModels on the
     * loaded class and throws if it cannot find them.
     */
    public PropertyDescriptor[] getPropertyDescriptors() {
        PropertyDescriptor[] parentpds = super.getPropertyDescriptors();
        try {
            cls = this.getClass().getClassLoader().loadClass(DashboardViewTemplate.class.getName());
            PropertyDescriptor SupportedModelsPds = new PropertyDescriptor(DashboardViewTemplate.OW_SUPPORTEDMODELS_NM, cls);
            PropertyDescriptor[] pds = { SupportedModelsPds };
            PropertyDescriptor[] allpds = new PropertyDescriptor[pds.length + parentpds.length];
            System.arraycopy(parentpds, 0, allpds, 0, parentpds.length);
            System.arraycopy(pds, 0, allpds, parentpds.length, pds.length);
            return allpds;
        } catch (Exception ex) {
            try {
                cls = OWActiveClassLoaders.getCurrentClassLoader().loadClass(DashboardViewTemplate.class.getName());
                PropertyDescriptor SupportedModelsPds = new PropertyDescriptor(DashboardViewTemplate.OW_SUPPORTEDMODELS_NM, cls);
                PropertyDescriptor[] pds = { SupportedModelsPds };
                PropertyDescriptor[] allpds = new PropertyDescriptor[pds.length + parentpds.length];
                System.arraycopy(parentpds, 0, allpds, 0, parentpds.length);
                System.arraycopy(pds, 0, allpds, parentpds.length, pds.length);
                return allpds;
            } catch (Exception e) {
                return new PropertyDescriptor[0];
            }
        }
    }

    public boolean isContained(String pName) {
        if (pName.equals(OW_SUPPORTEDMODELS_NM)) {
            return false;
        }
        return super.isContained(pName);
    }

    public boolean isSimple(String pName) {
        if (pName.equals(OW_SUPPORTEDMODELS_NM)) {
            return true;
        }
        return super.isSimple(pName);
    }

    public void initTypes() {
        super.initTypes();
        attribTypes.put(OW_SUPPORTEDMODELS_NM, new OWBaseBeanAttributeValuePair(OW_SUPPORTEDMODELS_NM, "com.obviro.runtime.OWSet"));
    }

    /*
     * Returns element type for OWSets if one has been specified. Returns empty
     * String if not an OWSet or if element type for OWSet has not been
     * specified.
     */
    public String getElementType(String pName) {
        if (pName.equals(OW_SUPPORTEDMODELS_NM)) {
            return "java.lang.String";
        }
        return super.getElementType(pName);
    }

    /**
     * {@inheritDoc}
     */
    public Set getEncryptedAttribs() {
        // Returns a new set copied from the superclass's encrypted attributes; SupportedModels
        // adds none.
        HashSet _attribs = null;

        _attribs = new HashSet(0);
        _attribs.addAll(super.getEncryptedAttribs());
        return _attribs;
    }
}
