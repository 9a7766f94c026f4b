package com.obviro.broadscope.monitor;

import com.obviro.common.utility.OWAttributeValuePair;
import com.obviro.common.utility.OWUtility;
import com.obviro.core.bom.IOWBOMInternalUseMarker;
import com.obviro.core.build.MetaInfo;
import com.obviro.runtime.IOWBean;
import com.obviro.runtime.OWBaseBeanAttributeValuePair;
import com.obviro.runtime.OWBaseBeanInfo;
import com.obviro.runtime.OWBean;
import com.obviro.runtime.OWBoolean;
import com.obviro.runtime.OWMutatorException;
import com.obviro.runtime.OWString;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@MetaInfo(artifactId = "performance", groupId = "com.obviro", version = "7.2.x-SNAPSHOT")
public class MonitorConditionState extends OWBean
        implements IOWBean, Serializable {

    // variable name constants
    public static final String OW_CONDITIONNAME_NM = "ConditionName";
    public static final String OW_CONDITIONSTATE_NM = "ConditionState";
    public static final String OW_MONITOROID_NM = "MonitorOID";
    public static final String OW_SUBSCRIPTIONOID_NM = "SubscriptionOID";
    public static final String OW_TARGETSTATEOID_NM = "TargetStateOID";
    // default constructor which calls the other constructor.
    public MonitorConditionState() {
        this(false);
    }

    /**
     * creates a new MonitorConditionState.
     *
     * @param pIsObjectNotification trigger object notification on a per instance basis.
     */
    public MonitorConditionState(boolean pIsObjectNotification) {
        super(pIsObjectNotification);

        // The superclass constructor runs first, and a table name it has already set is kept. This
        // default applies only when the field was left null.
        if (baseJDBCTableName == null) {
            baseJDBCTableName = "PMMonitorConditionState";
        }
    }

    public static final String JDBCTableName = "PMMonitorConditionState";

    /**
     * Is Secure returns false by default.
     *
     * @return false.
     */
    public boolean isSecure() {
        return false;
    }

    // beanInfo for introspection of the objects values.
    private static OWBaseBeanInfo beaninfo = null;

    public void initUserAttribs() {
        super.initUserAttribs();
        // super runs first so the parent's attributes are registered before these are added.
        // ConditionState starts as OWBoolean(false) because its getters unbox it directly and
        // would throw on null; the string attributes start as null.
        classAttribs.put(OW_CONDITIONNAME_NM,
                new OWBaseBeanAttributeValuePair(OW_CONDITIONNAME_NM, null, false));
        classAttribs.put(OW_CONDITIONSTATE_NM,
                new OWBaseBeanAttributeValuePair(OW_CONDITIONSTATE_NM, new OWBoolean(false)));
        classAttribs.put(OW_MONITOROID_NM,
                new OWBaseBeanAttributeValuePair(OW_MONITOROID_NM, null, false));
        classAttribs.put(OW_SUBSCRIPTIONOID_NM,
                new OWBaseBeanAttributeValuePair(OW_SUBSCRIPTIONOID_NM, null, false));
        classAttribs.put(OW_TARGETSTATEOID_NM,
                new OWBaseBeanAttributeValuePair(OW_TARGETSTATEOID_NM, null, false));
    }

    /**
     * getJDBCTableName returns the name of the sql table used by this object.
     *
     * @return the name of the sql table.
     */
    public String getJDBCTableName() {
        return JDBCTableName;
    }

    /**
     * getJDBCTableNames returns the list of the sql tables used by this object and its parents.
     *
     * @return a list of Strings of the name of the sql tables used by the object, the super returns null if there are none.
     */
    public ArrayList getJDBCTableNames() {

        // add the parent
        ArrayList superList = super.getJDBCTableNames();

        // The parent may return null, and a fresh list keeps the result non-null. Parent tables
        // always come first; with none, the result is ["PMMonitorConditionState"].
        if (superList == null) {
            superList = new ArrayList();
        }

        // now add itself to the list
        superList.add(JDBCTableName);

        return superList;
    }

    /**
     * hasOWVector returns if this object or any of its parent objects define an OWVector.
     *
     * @return true or false if this object or any of its parent objects define an OWVector.
     */
    public boolean hasOWVector() {
        boolean has = false;

        has = super.hasOWVector();

        return has;
    }

    /**
     * hasOWHashtable returns if this object or any of its parent objects define an OWHashtable.
     *
     * @return true or false if this object or any of its parent objects define an OWHashtable.
     */
    public boolean hasOWHashtable() {
        boolean has = false;

        has = super.hasOWHashtable();

        return has;
    }

    /**
     * hasOWPersistentObjects returns if this object or any of its parent objects define an OWPersistentObject.
     *
     * @return true or false if this object or any of its parent objects define an OWPersistentObject.
     */
    public boolean hasOWPersistentObjects() {
        boolean has = false;

        has = super.hasOWPersistentObjects();

        return has;
    }

    /**
     * hasSerialized returns if this object or any of its parent objects implement the Serializable interface.
     *
     * @return true or false if this object or any of its parent objects implement the Serializable interface.
     */
    public boolean hasSerialized() {
        boolean has = false;

        has = super.hasSerialized();

        return has;
    }

    /*
     * Attribute Get methods.
     */
    /**
     * getConditionName returns the value of the ConditionName attribute.
     *
     * @return the String ConditionName attribute.
     */
    public String getConditionName() {
        // Every getter and setter calls fetchIfNeedsData before touching classAttribs. Keep that
        // call ahead of any new access to the map.
        fetchIfNeedsData();
        return (String) ((OWAttributeValuePair) classAttribs.get(OW_CONDITIONNAME_NM)).getNewValue();
    }

    /**
     * getConditionState returns the value of the ConditionState attribute.
     *
     * @return the boolean ConditionState attribute.
     */
    public boolean getConditionState() {
        fetchIfNeedsData();
        return ((OWBoolean) ((OWAttributeValuePair) classAttribs.get(OW_CONDITIONSTATE_NM)).getNewValue()).booleanValue();
    }

    /**
     * getMonitorOID returns the value of the MonitorOID attribute.
     *
     * @return the String MonitorOID attribute.
     */
    public String getMonitorOID() {
        fetchIfNeedsData();
        return (String) ((OWAttributeValuePair) classAttribs.get(OW_MONITOROID_NM)).getNewValue();
    }

    /**
     * getSubscriptionOID returns the value of the SubscriptionOID attribute.
     *
     * @return the String SubscriptionOID attribute.
     */
    public String getSubscriptionOID() {
        fetchIfNeedsData();
        return (String) ((OWAttributeValuePair) classAttribs.get(OW_SUBSCRIPTIONOID_NM)).getNewValue();
    }

    /**
     * getTargetStateOID returns the value of the TargetStateOID attribute.
     *
     * @return the String TargetStateOID attribute.
     */
    public String getTargetStateOID() {
        fetchIfNeedsData();
        return (String) ((OWAttributeValuePair) classAttribs.get(OW_TARGETSTATEOID_NM)).getNewValue();
    }


    /*
     * Attribute Set methods.
     */
    /**
     * setConditionName sets the value of the ConditionName attribute.
     *
     * @param pValue         the <code>String </code> ConditionName attribute to set.
     * @param pSetOldToValue true will set the old value to the pValue.
     * @param pMarker        the marker to allow this to execute.
     * @throws OWMutatorException if the value is not accepted.
     */
    public void setConditionName(String pValue, boolean pSetOldToValue, IOWBOMInternalUseMarker pMarker)
            throws OWMutatorException {
        fetchIfNeedsData();

        classAttribs.replaceValue(OW_CONDITIONNAME_NM, pValue, pSetOldToValue, pMarker);
    }

    /**
     * setConditionName sets the value of the ConditionName attribute.
     *
     * @param pValue the <code>String </code> ConditionName attribute to set.
     * @throws OWMutatorException if the value is not accepted.
     */
    public void setConditionName(String pValue)
            throws OWMutatorException {
        fetchIfNeedsData();

        // pSetOldToValue follows isNewInstance(). A new instance gets equal old and new values,
        // while an existing instance keeps its old value and only the new one changes. The other
        // single-argument setters follow the same rule.
        classAttribs.replaceValue(OW_CONDITIONNAME_NM, pValue, isNewInstance());
    }

    /**
     * setConditionState sets the value of the ConditionState attribute.
     *
     * @param pValue         the <code>boolean </code> ConditionState attribute to set.
     * @param pSetOldToValue true will set the old value to the pValue.
     * @param pMarker        the marker to allow this to execute.
     * @throws OWMutatorException if the value is not accepted.
     */
    public void setConditionState(boolean pValue, boolean pSetOldToValue, IOWBOMInternalUseMarker pMarker)
            throws OWMutatorException {
        fetchIfNeedsData();

        classAttribs.replaceValue(OW_CONDITIONSTATE_NM, pValue, pSetOldToValue, pMarker);
    }

    /**
     * setConditionState sets the value of the ConditionState attribute.
     *
     * @param pValue the <code>boolean </code> ConditionState attribute to set.
     * @throws OWMutatorException if the value is not accepted.
     */
    public void setConditionState(boolean pValue)
            throws OWMutatorException {
        fetchIfNeedsData();

        classAttribs.replaceValue(OW_CONDITIONSTATE_NM, pValue, isNewInstance());
    }

    /**
     * setMonitorOID sets the value of the MonitorOID attribute.
     *
     * @param pValue         the <code>String </code> MonitorOID attribute to set.
     * @param pSetOldToValue true will set the old value to the pValue.
     * @param pMarker        the marker to allow this to execute.
     * @throws OWMutatorException if the value is not accepted.
     */
    public void setMonitorOID(String pValue, boolean pSetOldToValue, IOWBOMInternalUseMarker pMarker)
            throws OWMutatorException {
        fetchIfNeedsData();

        classAttribs.replaceValue(OW_MONITOROID_NM, pValue, pSetOldToValue, pMarker);
    }

    /**
     * setMonitorOID sets the value of the MonitorOID attribute.
     *
     * @param pValue the <code>String </code> MonitorOID attribute to set.
     * @throws OWMutatorException if the value is not accepted.
     */
    public void setMonitorOID(String pValue)
            throws OWMutatorException {
        fetchIfNeedsData();

        classAttribs.replaceValue(OW_MONITOROID_NM, pValue, isNewInstance());
    }

    /**
     * setSubscriptionOID sets the value of the SubscriptionOID attribute.
     *
     * @param pValue         the <code>String </code> SubscriptionOID attribute to set.
     * @param pSetOldToValue true will set the old value to the pValue.
     * @param pMarker        the marker to allow this to execute.
     * @throws OWMutatorException if the value is not accepted.
     */
    public void setSubscriptionOID(String pValue, boolean pSetOldToValue, IOWBOMInternalUseMarker pMarker)
            throws OWMutatorException {
        fetchIfNeedsData();

        classAttribs.replaceValue(OW_SUBSCRIPTIONOID_NM, pValue, pSetOldToValue, pMarker);
    }

    /**
     * setSubscriptionOID sets the value of the SubscriptionOID attribute.
     *
     * @param pValue the <code>String </code> SubscriptionOID attribute to set.
     * @throws OWMutatorException if the value is not accepted.
     */
    public void setSubscriptionOID(String pValue)
            throws OWMutatorException {
        fetchIfNeedsData();

        classAttribs.replaceValue(OW_SUBSCRIPTIONOID_NM, pValue, isNewInstance());
    }

    /**
     * setTargetStateOID sets the value of the TargetStateOID attribute.
     *
     * @param pValue         the <code>String </code> TargetStateOID attribute to set.
     * @param pSetOldToValue true will set the old value to the pValue.
     * @param pMarker        the marker to allow this to execute.
     * @throws OWMutatorException if the value is not accepted.
     */
    public void setTargetStateOID(String pValue, boolean pSetOldToValue, IOWBOMInternalUseMarker pMarker)
            throws OWMutatorException {
        fetchIfNeedsData();

        classAttribs.replaceValue(OW_TARGETSTATEOID_NM, pValue, pSetOldToValue, pMarker);
    }

    /**
     * setTargetStateOID sets the value of the TargetStateOID attribute.
     *
     * @param pValue the <code>String </code> TargetStateOID attribute to set.
     * @throws OWMutatorException if the value is not accepted.
     */
    public void setTargetStateOID(String pValue)
            throws OWMutatorException {
        fetchIfNeedsData();

        classAttribs.replaceValue(OW_TARGETSTATEOID_NM, pValue, isNewInstance());
    }

    /**
     * updateKEY sets the KEY to the string form of the current handle.
     */
    public void updateKEY() {
        // OW_KEY is derived from the handle, so it must be recomputed after the handle changes.
        OW_KEY = getHandle().toString();
    }

    /**
     * getKeyType get the key type of this object.
     *
     * @return the key type, always 0.
     */
    public int getKeyType() {
        return 0;
    }

    public void validateConditionName(String pValue)
            throws OWMutatorException {
    }

    public void validateConditionState(Boolean pValue)
            throws OWMutatorException {
    }

    /**
     * java.beans.PropertyDescriptor looks for an "is" reader before a "get" reader, so this is the
     * read method MonitorConditionStateInfo binds for ConditionState. It must stay consistent with
     * getConditionState.
     */
    public boolean isConditionState() {
        fetchIfNeedsData();
        return ((OWBoolean) ((OWAttributeValuePair) classAttribs.get(OW_CONDITIONSTATE_NM)).getNewValue()).booleanValue();
    }

    public void validateMonitorOID(String pValue)
            throws OWMutatorException {
    }

    public void validateSubscriptionOID(String pValue)
            throws OWMutatorException {
    }

    public void validateTargetStateOID(String pValue)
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

    /**
     * storeProperty will store the value pointed to by the pAvp.
     *
     * @param pAvp the OWAttributeValuePair which contains the property name of the attribute and its value.
     * @return true if pAvp corresponds to one of the attributes of this object, otherwise the result of the parent.
     * @throws OWMutatorException if the value is not accepted.
     */
    public boolean storeProperty(OWAttributeValuePair pAvp)
            throws OWMutatorException {
        // Names are matched case-sensitively with equals, and a null attribute name throws
        // NullPointerException before any branch runs.
        if (pAvp.getAttributeName().equals(OW_CONDITIONNAME_NM)) {
            // A value may arrive wrapped in OWString or as a plain String. Any other type fails
            // the String cast with ClassCastException.
            if (pAvp.getValue() instanceof OWString) {
                setConditionName((String) ((OWString) pAvp.getValue()).getJavaWrapperType());
            } else {
                setConditionName((String) pAvp.getValue());
            }
            return true;
        } else if (pAvp.getAttributeName().equals(OW_CONDITIONSTATE_NM)) {
            // A String such as "true" is parsed through OWBoolean. Any other value must be a
            // Boolean; a different type fails the cast, and null throws NullPointerException.
            if (pAvp.getValue() instanceof String) {
                setConditionState((new OWBoolean((String) pAvp.getValue())).booleanValue());
                return true;
            } else {
                setConditionState(((Boolean) pAvp.getValue()).booleanValue());
                return true;
            }
        } else if (pAvp.getAttributeName().equals(OW_MONITOROID_NM)) {
            if (pAvp.getValue() instanceof OWString) {
                setMonitorOID((String) ((OWString) pAvp.getValue()).getJavaWrapperType());
            } else {
                setMonitorOID((String) pAvp.getValue());
            }
            return true;
        } else if (pAvp.getAttributeName().equals(OW_SUBSCRIPTIONOID_NM)) {
            if (pAvp.getValue() instanceof OWString) {
                setSubscriptionOID((String) ((OWString) pAvp.getValue()).getJavaWrapperType());
            } else {
                setSubscriptionOID((String) pAvp.getValue());
            }
            return true;
        } else if (pAvp.getAttributeName().equals(OW_TARGETSTATEOID_NM)) {
            if (pAvp.getValue() instanceof OWString) {
                setTargetStateOID((String) ((OWString) pAvp.getValue()).getJavaWrapperType());
            } else {
                setTargetStateOID((String) pAvp.getValue());
            }
            return true;
        } else {
            // Names not defined by this class fall through to the parent, and the parent's result
            // is returned unchanged.
            return super.storeProperty(pAvp);
        }
    }

    /**
     * storeProperty stores the value pointed to by the pAvp.
     *
     * @param pAvp           the OWAttributeValuePair which contains the property name of the attribute and its value.
     * @param pSetOldToValue whether the old value should be set to the value.
     * @param pMarker        the marker to allow this to execute.
     * @return true if pAvp corresponds to one of the attributes of this object, otherwise the result of the parent.
     * @throws OWMutatorException if the value is not accepted.
     */
    public boolean storeProperty(OWAttributeValuePair pAvp, boolean pSetOldToValue, IOWBOMInternalUseMarker pMarker)
            throws OWMutatorException {
        // Delegates with pResetObject set to false, so this overload never asks the parent to
        // reset for attributes it does not know.
        return storeProperty(pAvp, pSetOldToValue, pMarker, false);
    }

    /**
     * storeProperty stores the value pointed to by the pAvp.
     *
     * @param pAvp           the OWAttributeValuePair which contains the property name of the attribute and its value.
     * @param pSetOldToValue whether the old value should be set to the value.
     * @param pMarker        the marker to allow this to execute.
     * @param pResetObject   passed on to the parent for attributes not defined here.
     * @return true if pAvp corresponds to one of the attributes of this object, otherwise the result of the parent.
     * @throws OWMutatorException if the value is not accepted.
     */
    public boolean storeProperty(OWAttributeValuePair pAvp, boolean pSetOldToValue, IOWBOMInternalUseMarker pMarker,
                                 boolean pResetObject)
            throws OWMutatorException {
        // Builds the attribute map on first use, so replaceValue below never runs against a null
        // map.
        if (classAttribs == null) {
            initUserAttribs();
        }

        if (pAvp.getAttributeName().equals(OW_CONDITIONNAME_NM)) {
            // Unlike the one-argument overload, the value is stored exactly as given. An OWString
            // is not unwrapped, and this method does not call fetchIfNeedsData for the four string
            // attributes.
            classAttribs.replaceValue(OW_CONDITIONNAME_NM, pAvp.getValue(), pSetOldToValue, pMarker);
            return true;
        } else if (pAvp.getAttributeName().equals(OW_CONDITIONSTATE_NM)) {
            if (pAvp.getValue() instanceof String) {
                // ConditionState still goes through its setter, so a String is parsed by OWBoolean
                // and fetchIfNeedsData runs first.
                setConditionState((new OWBoolean((String) pAvp.getValue())).booleanValue(), pSetOldToValue, pMarker);
                return true;
            } else {
                // Any value that is not a String must be a Boolean. Another type fails the cast
                // with ClassCastException, and null fails on unboxing with NullPointerException.
                setConditionState(((Boolean) pAvp.getValue()).booleanValue(), pSetOldToValue, pMarker);
                return true;
            }
        } else if (pAvp.getAttributeName().equals(OW_MONITOROID_NM)) {
            classAttribs.replaceValue(OW_MONITOROID_NM, pAvp.getValue(), pSetOldToValue, pMarker);
            return true;
        } else if (pAvp.getAttributeName().equals(OW_SUBSCRIPTIONOID_NM)) {
            classAttribs.replaceValue(OW_SUBSCRIPTIONOID_NM, pAvp.getValue(), pSetOldToValue, pMarker);
            return true;
        } else if (pAvp.getAttributeName().equals(OW_TARGETSTATEOID_NM)) {
            classAttribs.replaceValue(OW_TARGETSTATEOID_NM, pAvp.getValue(), pSetOldToValue, pMarker);
            return true;
        } else {
            return super.storeProperty(pAvp, pSetOldToValue, pMarker, pResetObject);
        }
    }

    /**
     * storePropertyAsBytes binds the byte value to the passed in property name.
     *
     * @param pName          name of the property to store.
     * @param pValue         the value to store in the property.
     * @param pSetOldToValue whether the old value should be set to the value.
     * @param pMarker        the marker to allow this to execute.
     * @throws OWMutatorException if pValue is not of the supported type for the property to which it is being bound then this is thrown.
     */
    public boolean storePropertyAsBytes(String pName, byte[] pValue, boolean pSetOldToValue,
                                        IOWBOMInternalUseMarker pMarker)
            throws OWMutatorException {
        // Builds the attribute map before the parent binds the bytes. This class adds no byte
        // handling of its own.
        if (classAttribs == null) {
            initUserAttribs();
        }

        return super.storePropertyAsBytes(pName, pValue, pSetOldToValue, pMarker);
    }

    /**
     * readPropertyAsBytes extracts and returns the value of the property with the property name passed in as a byte array.
     *
     * @param pName   name of the property from which to extract the value to get.
     * @param pMarker the marker to allow this to execute.
     * @return byte array representation of the value of property whose name was passed in.
     */
    public byte[] readPropertyAsBytes(String pName, IOWBOMInternalUseMarker pMarker) {
        // A null marker is rejected before anything else, so raw bytes are read only by callers
        // that pass a marker.
        if (pMarker == null) {
            throw new UnsupportedOperationException();
        }

        if (classAttribs == null) {
            initUserAttribs();
        }

        return super.readPropertyAsBytes(pName, pMarker);
    }

    /**
     * storeProperties updates or store each of the properties in the AttributeValuePairs.
     *
     * @param pValue a list of AttributeValuePairs to set into this object.
     * @throws OWMutatorException this validation for the attribute failed.
     */
    public void storeProperties(List pValue)
            throws OWMutatorException {
        Iterator iter = pValue.iterator();

        // Pairs are applied in list order, so a repeated name ends with its last value. If one
        // pair throws, the pairs already applied stay stored, and an empty list changes nothing.
        while (iter.hasNext()) {
            storeProperty((OWAttributeValuePair) iter.next());
        }
    }

    /**
     * storePropertiesWithOldValues stores the new and old values of each of the AttributeValuePairs.
     *
     * @param pAttributeValuePairs a list of AttributeValuePairs to set into this object.
     * @param pMarker              the marker to allow this to execute.
     * @throws OWMutatorException this validation for the attribute failed.
     */
    public void storePropertiesWithOldValues(List pAttributeValuePairs, IOWBOMInternalUseMarker pMarker)
            throws OWMutatorException {
        if (classAttribs == null) {
            initUserAttribs();
        }

        OWAttributeValuePair avp = null;
        Iterator iter = pAttributeValuePairs.iterator();

        while (iter.hasNext()) {
            avp = ((OWAttributeValuePair) iter.next());
            // Each pair's new and old values are written as given, bypassing the setters. No
            // OWString unwrapping or String-to-boolean parsing happens here.
            classAttribs.replaceValues(avp.getAttributeName(), avp.getNewValue(),
                    avp.getOldValue(), false, pMarker);
        }
    }

    /**
     * storeProperties updates or store each of the properties in the AttributeValuePairs.
     *
     * @param pValue         a list of AttributeValuePairs to set into this object.
     * @param pSetOldToValue true will set the old value to the pValue.
     * @param pMarker        the marker to allow this to execute.
     * @throws OWMutatorException this validation for the attribute failed.
     */
    public void storeProperties(List pValue, boolean pSetOldToValue, IOWBOMInternalUseMarker pMarker)
            throws OWMutatorException {
        Iterator iter = pValue.iterator();

        while (iter.hasNext()) {
            // Same ordering rules as the one-argument form, with pSetOldToValue and pMarker passed
            // to every pair.
            storeProperty((OWAttributeValuePair) iter.next(), pSetOldToValue, pMarker);
        }
    }

    public OWBaseBeanInfo getBaseBeanInfo() {
        // The field is static, so the first successful lookup is shared by every instance loaded
        // through this class. A failed lookup leaves it null, and the next call tries again.
        if (beaninfo == null) {
            try {
                // The info class is found by appending "Info" to the runtime class name, so
                // com.obviro.broadscope.monitor.MonitorConditionState becomes
                // com.obviro.broadscope.monitor.MonitorConditionStateInfo. Renaming either class
                // breaks this lookup.
                beaninfo = (OWBaseBeanInfo) OWUtility.newInstance(this.getClass().getName() + "Info");
            } catch (Exception ex) {
                // Only the stack trace text is carried forward. The original exception is not
                // attached as the cause.
                throw new RuntimeException(OWUtility.stackTraceToString(ex));
            }

            return beaninfo;
        } else {
            return beaninfo;
        }
    }

}
