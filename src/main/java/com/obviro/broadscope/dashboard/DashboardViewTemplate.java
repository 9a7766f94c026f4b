/*
 * Adds a "SupportedModels" attribute, a set of String values, to the DashboardView bean and maps
 * it to the "PMDashTemplate" table. The attribute lives in the inherited classAttribs map under
 * OW_SUPPORTEDMODELS_NM. initUserAttribs seeds it with an empty String set, readers call
 * fetchIfNeedsData before reading it, and the setters put an empty set back whenever the stored
 * value ends up null. The storeProperty and storeProperties variants send SupportedModels to those
 * setters and pass every other attribute to the superclass, setting up classAttribs first when it
 * is still null. Bean metadata comes from a companion class loaded by name in getBaseBeanInfo.
 */
package com.obviro.broadscope.dashboard;

import com.obviro.common.utility.OWAttributeValuePair;
import com.obviro.common.utility.OWUtility;
import com.obviro.core.bom.IOWBOMInternalUseMarker;
import com.obviro.core.build.MetaInfo;
import com.obviro.runtime.IOWBean;
import com.obviro.runtime.OWBaseBeanInfo;
import com.obviro.runtime.OWBean;
import com.obviro.runtime.OWInvalidTypeException;
import com.obviro.runtime.OWMutatorException;
import com.obviro.runtime.OWSet;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Contains the configurable values for a dashboard view
 * 
 */
@MetaInfo(artifactId="performance", groupId="com.obviro", version="7.2.x-SNAPSHOT")
public class DashboardViewTemplate extends DashboardView implements IOWBean, Serializable {

    /**
     * Table for this class's own columns; getJDBCTableNames appends it after the superclass
     * tables.
     */
    public static final String JDBCTableName = "PMDashTemplate"; //NOI18N

    public static final String OW_SUPPORTEDMODELS_NM = "SupportedModels"; //NOI18N

    /**
     * Bean info shared by all instances and created on first use in getBaseBeanInfo.
     */
    private static OWBaseBeanInfo beaninfo = null;

    public DashboardViewTemplate() {
        this(false);
    }

    public DashboardViewTemplate(boolean pIsObjectNotification) {
        super(pIsObjectNotification);
        // Fills baseJDBCTableName only when the superclass constructor left it null, so a value
        // already set there is kept.
        if (baseJDBCTableName == null) {
            baseJDBCTableName = JDBCTableName;
        }
     }

    public boolean isSecure() {
        return false;
    }

    public void initUserAttribs() {
        super.initUserAttribs();
        try {
            // The set's element type, java.lang.String, is loaded through this class's loader. A
            // ClassNotFoundException only prints a stack trace and leaves the attribute out of
            // classAttribs.
            classAttribs.put(OW_SUPPORTEDMODELS_NM, new OWAttributeValuePair(OW_SUPPORTEDMODELS_NM,
                new OWSet(this.getClass().getClassLoader().loadClass("java.lang.String"))));
        } catch (ClassNotFoundException _e) {
            _e.printStackTrace();
        }
    }

    public String getJDBCTableName() {
        return JDBCTableName;
    }

    public ArrayList getJDBCTableNames() {
        // The superclass list gets this table appended, or a new list is made when it is null, so
        // the result always ends with "PMDashTemplate".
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
        return true;
    }

    public OWSet getSupportedModels() {
        fetchIfNeedsData();
        // Reading the set clears its changed flag before returning it; a null value is returned as
        // it is.
        Object _tmpObject = ((OWAttributeValuePair) classAttribs.get(OW_SUPPORTEDMODELS_NM)).getNewValue();
        if (_tmpObject != null) {
            ((OWSet) _tmpObject).setHasChanged(false);
        }

        return (OWSet) _tmpObject;
    }

    public void setSupportedModels(OWSet pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker) throws OWMutatorException {
        fetchIfNeedsData();
        // After the replace, a null value is swapped for an empty String set, so later access by
        // index finds a set.
        classAttribs.replaceValue(OW_SUPPORTEDMODELS_NM, pValue, pSetOldValue, pMarker);
        Object _tmpObject = ((OWAttributeValuePair) classAttribs.get(OW_SUPPORTEDMODELS_NM)).getNewValue();
        if (_tmpObject == null) {
            try {
                classAttribs.replaceValue(OW_SUPPORTEDMODELS_NM, new OWSet(this.getClass().getClassLoader().loadClass("java.lang.String")), isNewInstance());
            } catch (ClassNotFoundException _e) {
                _e.printStackTrace();
            }
        }
    }

    public void setSupportedModels(OWSet pValue) throws OWMutatorException {
        fetchIfNeedsData();
        classAttribs.replaceValue(OW_SUPPORTEDMODELS_NM, pValue, isNewInstance());
        Object _tmpObject = ((OWAttributeValuePair) classAttribs.get(OW_SUPPORTEDMODELS_NM)).getNewValue();
        if (_tmpObject == null) {
            try {
                classAttribs.replaceValue(OW_SUPPORTEDMODELS_NM, new OWSet(this.getClass().getClassLoader().loadClass("java.lang.String")), isNewInstance());
            } catch (ClassNotFoundException _e) {
                _e.printStackTrace();
            }
        }

        // Unlike the marker variant, this setter marks the stored set as changed, but only when a
        // non-null set was supplied; the empty set put in for null is not marked.
        if (_tmpObject != null) {
            ((OWSet) _tmpObject).setHasChanged(true);
        }
    }

    public void updateKEY() {
        OW_KEY = this.getHandle().toString();
    }

    public int getKeyType() {
        return 0;
    }

    public void validateSupportedModels(OWSet pValue) throws OWMutatorException {
        // Rejects a value that is an OWBean instance; the exception names the value's element type
        // and that of the current set.
        if (OWBean.class.isInstance(pValue)) {
            throw new OWInvalidTypeException(this,pValue.getType().getName(),getSupportedModels().getType().getName());
        }
    }

    /**
     * Accepts every element; setSupportedModels(int, String) calls it before writing.
     */
    public void validateSupportedModelsElement(String pValue) throws OWMutatorException {
    }

    public String getSupportedModels(int pNdx) {
        fetchIfNeedsData();
        // Expects the set to be present; the index is passed to elementAt without a check here.
        return (String) ((OWSet) ((OWAttributeValuePair) classAttribs.get(OW_SUPPORTEDMODELS_NM)).getNewValue()).elementAt(pNdx);
    }

    public void setSupportedModels(int pIndex, String pValue) throws OWMutatorException {
        // The security check and the data fetch run before validation and the in-place write, and
        // the write marks the set changed.
        securityCheck(2);
        fetchIfNeedsData();
        validateSupportedModelsElement(pValue);
        Object _tmpObject = ((OWAttributeValuePair) classAttribs.get(OW_SUPPORTEDMODELS_NM)).getNewValue();
        ((OWSet) _tmpObject).setElementAt(pValue, pIndex);
        ((OWSet) _tmpObject).setHasChanged(true);
        return;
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

    public boolean storeProperty(OWAttributeValuePair pAvp) throws OWMutatorException {
        // Sends SupportedModels through setSupportedModels so the null-to-empty rule and the
        // change flag apply; other names go to the superclass.
        if (pAvp.getAttributeName().equals(OW_SUPPORTEDMODELS_NM)) {
            setSupportedModels((OWSet) pAvp.getValue());
            return true;
        }
        return super.storeProperty(pAvp);
    }

    public boolean storeProperty(OWAttributeValuePair pAvp, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker) throws OWMutatorException {
        // Passes pResetObject as false.
        return storeProperty(pAvp, pSetOldValue, pMarker, false);
    }

    public boolean storeProperty(OWAttributeValuePair pAvp, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker, boolean pResetObject) throws OWMutatorException {
        if (classAttribs == null) {
            initUserAttribs();
        }

        if (pAvp.getAttributeName().equals(OW_SUPPORTEDMODELS_NM)) {
            setSupportedModels((OWSet) pAvp.getValue(), pSetOldValue, pMarker);
            return true;
        }

        return super.storeProperty(pAvp, pSetOldValue, pMarker, pResetObject);
    }

    public boolean storePropertyAsBytes(String pName, byte[] pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker) throws OWMutatorException {
        if (classAttribs == null) {
            initUserAttribs();
        }
        return super.storePropertyAsBytes(pName, pValue, pSetOldValue, pMarker);
    }

    public byte[] readPropertyAsBytes(String pName, IOWBOMInternalUseMarker pMarker) {
        // A null marker is refused with UnsupportedOperationException before anything is read.
        if (pMarker == null) {
            throw new java.lang.UnsupportedOperationException();
        }
        if (classAttribs == null) {
            initUserAttribs();
        }
        return super.readPropertyAsBytes(pName, pMarker);
    }

    public void storeProperties(List pValue) throws OWMutatorException {
        java.util.Iterator _iter = pValue.iterator();
        while (_iter.hasNext()) {
            this.storeProperty((OWAttributeValuePair) _iter.next());
        }
    }

    public void storePropertiesWithOldValues(List pAttributeValuePairs, IOWBOMInternalUseMarker pMarker) throws OWMutatorException {
        if (classAttribs == null) {
            initUserAttribs();
        }
        OWAttributeValuePair _avp = null;
        java.util.Iterator _iter = pAttributeValuePairs.iterator();
        while (_iter.hasNext()) {
            _avp = (OWAttributeValuePair) _iter.next();
            // Writes new and old values straight into classAttribs without going through
            // setSupportedModels, so a null SupportedModels value is stored as null here.
            classAttribs.replaceValues(_avp.getAttributeName(), _avp.getNewValue(), _avp.getOldValue(), false, pMarker);
        }
    }

    public void storeProperties(List pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker) throws OWMutatorException {
        java.util.Iterator _iter = pValue.iterator();
        while (_iter.hasNext()) {
            this.storeProperty((OWAttributeValuePair) _iter.next(), pSetOldValue, pMarker);
        }
    }

    public OWBaseBeanInfo getBaseBeanInfo() {
        if (beaninfo == null) {
            try {
                // Loads the class named after the runtime class plus "Info", which is
                // DashboardViewTemplateInfo for this class. Any failure becomes a RuntimeException
                // that carries the stack trace as text.
                beaninfo = (OWBaseBeanInfo) OWUtility.newInstance(this.getClass().getName() + "Info");
                return beaninfo;
            } catch (Exception _e) {
                throw new RuntimeException(OWUtility.stackTraceToString(_e));
            }
        } else {
            return beaninfo;
        }
    }
}
