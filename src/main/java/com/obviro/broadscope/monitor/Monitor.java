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
import com.obviro.runtime.OWDouble;
import com.obviro.runtime.OWInteger;
import com.obviro.runtime.OWMaxLengthViolationException;
import com.obviro.runtime.OWMutatorException;
import com.obviro.runtime.OWString;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Persistent bean stored in PMMonitorTbl. Each attribute lives in classAttribs under its OW_*_NM
 * name, and every getter and setter runs fetchIfNeedsData first. Attribute names must stay in step
 * with the keys used in initUserAttribs and in the storeProperty dispatch.
 */
@MetaInfo(artifactId = "performance", groupId = "com.obviro", version = "7.2.x-SNAPSHOT")
public class Monitor extends OWBean implements IOWBean, Serializable {
    // constants
    public static final String JDBCTableName = "PMMonitorTbl";
    public static final String OW_DESCRIPTION_NM = "Description";
    public static final String OW_ENABLED_NM = "Enabled";
    public static final String OW_MONITORTYPE_NM = "MonitorType";
    public static final String OW_MONITORTYPEID_NM = "MonitorTypeID";
    public static final String OW_NAME_NM = "Name";
    public static final String OW_POLLINGINTERVAL_NM = "PollingInterval";
    public static final String OW_POLLINGINTERVALUNITS_NM = "PollingIntervalUnits";
    public static final String OW_PRESENTATIONTYPE_NM = "PresentationType";
    public static final String OW_PROCESSINGIMPLICIT_NM = "ProcessingImplicit";
    public static final String OW_SUBSCRIPTIONOID_NM = "SubscriptionOID";
    public static final String OW_VERSION_NM = "Version";
    /**
     * Shared by every instance and every subclass. It is created on the first getBaseBeanInfo call
     * and kept for the life of the class.
     */
    private static OWBaseBeanInfo beaninfo = null;


    public Monitor() {
        this(false);
    }


    /**
     * Passing true is handed to the superclass unchanged; the no-argument constructor uses false.
     */
    public Monitor(boolean pIsObjectNotification) {
        super(pIsObjectNotification);
        // Assign the table name only if superclass construction left it null, so a name set
        // earlier is not overwritten.
        if (this.baseJDBCTableName == null) {
            this.baseJDBCTableName = JDBCTableName;
        }
    } // Constructor


    public boolean isSecure() {
        return false;
    }

    /**
     * Registers every Monitor attribute with its default. A getter whose attribute is missing from
     * classAttribs would fail, so a new attribute needs an entry here.
     */
    @Override
    public void initUserAttribs() {
        super.initUserAttribs();
        this.classAttribs.put(OW_DESCRIPTION_NM, new OWBaseBeanAttributeValuePair(OW_DESCRIPTION_NM, null, false));

        // Boolean and numeric attributes get non-null defaults because their getters cast and
        // unbox with no null check.
        this.classAttribs.put(OW_ENABLED_NM, new OWBaseBeanAttributeValuePair(OW_ENABLED_NM, new OWBoolean(true)));

        this.classAttribs.put(OW_MONITORTYPE_NM, new OWBaseBeanAttributeValuePair(OW_MONITORTYPE_NM, null, false));

        this.classAttribs.put(OW_MONITORTYPEID_NM, new OWBaseBeanAttributeValuePair(OW_MONITORTYPEID_NM, null, false));

        this.classAttribs.put(OW_NAME_NM, new OWBaseBeanAttributeValuePair(OW_NAME_NM, null, false));

        // With units defaulting to 2 (minutes, per the units comment), a new monitor polls every 1
        // minute.
        this.classAttribs.put(OW_POLLINGINTERVAL_NM, new OWBaseBeanAttributeValuePair(OW_POLLINGINTERVAL_NM, new OWInteger(1)));

        this.classAttribs.put(OW_POLLINGINTERVALUNITS_NM, new OWBaseBeanAttributeValuePair(OW_POLLINGINTERVALUNITS_NM,
                new OWInteger(2)));

        this.classAttribs.put(OW_PRESENTATIONTYPE_NM, new OWBaseBeanAttributeValuePair(OW_PRESENTATIONTYPE_NM,
                new OWInteger(0)));

        this.classAttribs.put(OW_PROCESSINGIMPLICIT_NM, new OWBaseBeanAttributeValuePair(OW_PROCESSINGIMPLICIT_NM,
                new OWBoolean(false)));

        this.classAttribs
                .put(OW_SUBSCRIPTIONOID_NM, new OWBaseBeanAttributeValuePair(OW_SUBSCRIPTIONOID_NM, null, false));

        this.classAttribs.put(OW_VERSION_NM, new OWBaseBeanAttributeValuePair(OW_VERSION_NM, new OWDouble(0.0)));
    }


    public String getJDBCTableName() {
        return JDBCTableName;
    }


    @Override
    public ArrayList getJDBCTableNames() {
        // The superclass may return null, so start an empty list. This class's table is appended
        // after any inherited tables.
        ArrayList superList = super.getJDBCTableNames();
        if (superList == null) {
            superList = new ArrayList();
        }
        superList.add(JDBCTableName);
        return superList;
    } // end method getJDBCTableNames()


    @Override
    public boolean hasOWVector() {
        // Do not modify this code.
        return super.hasOWVector();
    }


    @Override
    public boolean hasOWHashtable() {
        // Do not modify this code.
        return super.hasOWHashtable();
    }


    @Override
    public boolean hasOWPersistentObjects() {
        // Do not modify this code.
        return super.hasOWPersistentObjects();
    }


    @Override
    public boolean hasSerialized() {
        // Do not modify this code.
        return super.hasSerialized();
    }


    /**
     * This is the Monitor Description field.
     */
    public String getDescription() {
        this.fetchIfNeedsData();
        return (String) ((OWAttributeValuePair) this.classAttribs.get(OW_DESCRIPTION_NM)).getNewValue();
    }


    /**
     * This is the enabled field.
     */
    public boolean getEnabled() {
        this.fetchIfNeedsData();
        return ((OWBoolean) ((OWAttributeValuePair) this.classAttribs.get(OW_ENABLED_NM)).getNewValue()).booleanValue();
    }


    /**
     * What type of monitor this instance is
     */
    public String getMonitorType() {
        this.fetchIfNeedsData();
        return (String) ((OWAttributeValuePair) this.classAttribs.get(OW_MONITORTYPE_NM)).getNewValue();
    }


    /**
     * The attribute key in the OTL
     */
    public String getMonitorTypeID() {
        this.fetchIfNeedsData();
        return (String) ((OWAttributeValuePair) this.classAttribs.get(OW_MONITORTYPEID_NM)).getNewValue();
    }


    /**
     * Name of the monitor
     */
    public String getName() {
        this.fetchIfNeedsData();
        return (String) ((OWAttributeValuePair) this.classAttribs.get(OW_NAME_NM)).getNewValue();
    }


    /**
     * How often to run the monitor
     */
    public int getPollingInterval() {
        this.fetchIfNeedsData();
        // Returns a count in the units given by getPollingIntervalUnits. For example, interval 30
        // with units 1 means every 30 seconds, and with units 0 every 30 milliseconds.
        return ((OWInteger) ((OWAttributeValuePair) this.classAttribs.get(OW_POLLINGINTERVAL_NM)).getNewValue())
                .intValue();
    }


    /**
     * Whether the interval is in either milliseconds (0) or seconds (1) or minutes (2)
     */
    public int getPollingIntervalUnits() {
        this.fetchIfNeedsData();
        return ((OWInteger) ((OWAttributeValuePair) this.classAttribs.get(OW_POLLINGINTERVALUNITS_NM)).getNewValue())
                .intValue();
    }


    /**
     * How to show up in the GUI
     */
    public int getPresentationType() {
        this.fetchIfNeedsData();
        return ((OWInteger) ((OWAttributeValuePair) this.classAttribs.get(OW_PRESENTATIONTYPE_NM)).getNewValue())
                .intValue();
    }


    /**
     * If the processing should be backgrounded in its own process context
     */
    public boolean getProcessingImplicit() {
        this.fetchIfNeedsData();
        return ((OWBoolean) ((OWAttributeValuePair) this.classAttribs.get(OW_PROCESSINGIMPLICIT_NM)).getNewValue())
                .booleanValue();
    }


    /**
     * The OW Object Id of the Subscription- associates a process to the monitor
     */
    public String getSubscriptionOID() {
        this.fetchIfNeedsData();
        return (String) ((OWAttributeValuePair) this.classAttribs.get(OW_SUBSCRIPTIONOID_NM)).getNewValue();
    }


    /**
     * The version the monitor was created in.
     */
    public double getVersion() {
        this.fetchIfNeedsData();
        return ((OWDouble) ((OWAttributeValuePair) this.classAttribs.get(OW_VERSION_NM)).getNewValue()).doubleValue();
    }


    /**
     * This is the Monitor Description field.
     *
     * @param pValue A value for the attribute
     * @param pSetOldValue set oldValue equal to the value too
     * @param pMarker A special marker object for marking this as special
     */
    public void setDescription(String pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
            throws OWMutatorException {
        // The marker form of each setter skips validation and stores the value as given.
        // pSetOldValue also records it as the old value.
        this.fetchIfNeedsData();
        this.classAttribs.replaceValue(OW_DESCRIPTION_NM, pValue, pSetOldValue, pMarker);
    } // Set


    /**
     * This is the Monitor Description field.
     *
     * @param pValue New value of the property
     */
    public void setDescription(String pValue) throws OWMutatorException {
        // The plain form checks the length first, so an over-long value throws before anything is
        // stored. isNewInstance() is passed as the replaceValue flag.
        this.fetchIfNeedsData();
        validateDescription(pValue);
        this.classAttribs.replaceValue(OW_DESCRIPTION_NM, pValue, isNewInstance());
    } // Set


    /**
     * This is the enabled field.
     *
     * @param pValue A value for the attribute
     * @param pSetOldValue set oldValue equal to the value too
     * @param pMarker A special marker object for marking this as special
     */
    public void setEnabled(boolean pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
            throws OWMutatorException {
        this.fetchIfNeedsData();
        this.classAttribs.replaceValue(OW_ENABLED_NM, pValue, pSetOldValue, pMarker);
    } // Set


    /**
     * This is the enabled field.
     *
     * @param pValue New value of the property
     */
    public void setEnabled(boolean pValue) throws OWMutatorException {
        this.fetchIfNeedsData();
        validateEnabled(new Boolean(pValue));
        this.classAttribs.replaceValue(OW_ENABLED_NM, pValue, isNewInstance());
    } // Set


    /**
     * What type of monitor this instance is
     *
     * @param pValue A value for the attribute
     * @param pSetOldValue set oldValue equal to the value too
     * @param pMarker A special marker object for marking this as special
     */
    public void setMonitorType(String pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
            throws OWMutatorException {
        this.fetchIfNeedsData();
        this.classAttribs.replaceValue(OW_MONITORTYPE_NM, pValue, pSetOldValue, pMarker);
    } // Set


    /**
     * What type of monitor this instance is
     *
     * @param pValue New value of the property
     */
    public void setMonitorType(String pValue) throws OWMutatorException {
        this.fetchIfNeedsData();
        validateMonitorType(pValue);
        this.classAttribs.replaceValue(OW_MONITORTYPE_NM, pValue, isNewInstance());
    } // Set


    /**
     * The attribute key in the OTL
     *
     * @param pValue A value for the attribute
     * @param pSetOldValue set oldValue equal to the value too
     * @param pMarker A special marker object for marking this as special
     */
    public void setMonitorTypeID(String pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
            throws OWMutatorException {
        this.fetchIfNeedsData();
        this.classAttribs.replaceValue(OW_MONITORTYPEID_NM, pValue, pSetOldValue, pMarker);
    } // Set


    /**
     * The attribute key in the OTL
     *
     * @param pValue New value of the property
     */
    public void setMonitorTypeID(String pValue) throws OWMutatorException {
        this.fetchIfNeedsData();
        validateMonitorTypeID(pValue);
        this.classAttribs.replaceValue(OW_MONITORTYPEID_NM, pValue, isNewInstance());
    } // Set


    /**
     * Name of the monitor
     *
     * @param pValue A value for the attribute
     * @param pSetOldValue set oldValue equal to the value too
     * @param pMarker A special marker object for marking this as special
     */
    public void setName(String pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker) throws OWMutatorException {
        this.fetchIfNeedsData();
        this.classAttribs.replaceValue(OW_NAME_NM, pValue, pSetOldValue, pMarker);
    } // Set


    /**
     * Name of the monitor
     *
     * @param pValue New value of the property
     */
    public void setName(String pValue) throws OWMutatorException {
        this.fetchIfNeedsData();
        validateName(pValue);
        this.classAttribs.replaceValue(OW_NAME_NM, pValue, isNewInstance());
    } // Set


    /**
     * How often to run the monitor
     *
     * @param pValue A value for the attribute
     * @param pSetOldValue set oldValue equal to the value too
     * @param pMarker A special marker object for marking this as special
     */
    public void setPollingInterval(int pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
            throws OWMutatorException {
        this.fetchIfNeedsData();
        this.classAttribs.replaceValue(OW_POLLINGINTERVAL_NM, pValue, pSetOldValue, pMarker);
    } // Set


    /**
     * How often to run the monitor
     *
     * @param pValue New value of the property
     */
    public void setPollingInterval(int pValue) throws OWMutatorException {
        this.fetchIfNeedsData();
        validatePollingInterval(new Integer(pValue));
        this.classAttribs.replaceValue(OW_POLLINGINTERVAL_NM, pValue, isNewInstance());
    } // Set


    /**
     * Whether the interval is in either milliseconds (0) or seconds (1) or minutes (2)
     *
     * @param pValue A value for the attribute
     * @param pSetOldValue set oldValue equal to the value too
     * @param pMarker A special marker object for marking this as special
     */
    public void setPollingIntervalUnits(int pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
            throws OWMutatorException {
        this.fetchIfNeedsData();
        this.classAttribs.replaceValue(OW_POLLINGINTERVALUNITS_NM, pValue, pSetOldValue, pMarker);
    } // Set


    /**
     * Whether the interval is in either milliseconds (0) or seconds (1) or minutes (2)
     *
     * @param pValue New value of the property
     */
    public void setPollingIntervalUnits(int pValue) throws OWMutatorException {
        this.fetchIfNeedsData();
        validatePollingIntervalUnits(new Integer(pValue));
        this.classAttribs.replaceValue(OW_POLLINGINTERVALUNITS_NM, pValue, isNewInstance());
    } // Set


    /**
     * How to show up in the GUI
     *
     * @param pValue A value for the attribute
     * @param pSetOldValue set oldValue equal to the value too
     * @param pMarker A special marker object for marking this as special
     */
    public void setPresentationType(int pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
            throws OWMutatorException {
        this.fetchIfNeedsData();
        this.classAttribs.replaceValue(OW_PRESENTATIONTYPE_NM, pValue, pSetOldValue, pMarker);
    } // Set


    /**
     * How to show up in the GUI
     *
     * @param pValue New value of the property
     */
    public void setPresentationType(int pValue) throws OWMutatorException {
        this.fetchIfNeedsData();
        this.classAttribs.replaceValue(OW_PRESENTATIONTYPE_NM, pValue, isNewInstance());
    } // Set


    /**
     * If the processing should be backgrounded in its own process context
     *
     * @param pValue A value for the attribute
     * @param pSetOldValue set oldValue equal to the value too
     * @param pMarker A special marker object for marking this as special
     */
    public void setProcessingImplicit(boolean pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
            throws OWMutatorException {
        this.fetchIfNeedsData();
        this.classAttribs.replaceValue(OW_PROCESSINGIMPLICIT_NM, pValue, pSetOldValue, pMarker);
    } // Set


    /**
     * If the processing should be backgrounded in its own process context
     *
     * @param pValue New value of the property
     */
    public void setProcessingImplicit(boolean pValue) throws OWMutatorException {
        this.fetchIfNeedsData();
        this.classAttribs.replaceValue(OW_PROCESSINGIMPLICIT_NM, pValue, isNewInstance());
    } // Set


    /**
     * The OW Object Id of the Subscription- associates a process to the monitor
     *
     * @param pValue A value for the attribute
     * @param pSetOldValue set oldValue equal to the value too
     * @param pMarker A special marker object for marking this as special
     */
    public void setSubscriptionOID(String pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
            throws OWMutatorException {
        this.fetchIfNeedsData();
        this.classAttribs.replaceValue(OW_SUBSCRIPTIONOID_NM, pValue, pSetOldValue, pMarker);
    } // Set


    /**
     * The OW Object Id of the Subscription- associates a process to the monitor
     *
     * @param pValue New value of the property
     */
    public void setSubscriptionOID(String pValue) throws OWMutatorException {
        this.fetchIfNeedsData();
        validateSubscriptionOID(pValue);
        this.classAttribs.replaceValue(OW_SUBSCRIPTIONOID_NM, pValue, isNewInstance());
    } // Set


    /**
     * The version the monitor was created in.
     *
     * @param pValue A value for the attribute
     * @param pSetOldValue set oldValue equal to the value too
     * @param pMarker A special marker object for marking this as special
     */
    public void setVersion(double pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
            throws OWMutatorException {
        this.fetchIfNeedsData();
        this.classAttribs.replaceValue(OW_VERSION_NM, pValue, pSetOldValue, pMarker);
    } // Set


    /**
     * The version the monitor was created in.
     *
     * @param pValue New value of the property
     */
    public void setVersion(double pValue) throws OWMutatorException {
        this.fetchIfNeedsData();
        this.classAttribs.replaceValue(OW_VERSION_NM, pValue, isNewInstance());
    } // Set


    /**
     * Sets OW_KEY from the handle of this object.
     */
    public void updateKEY() {
        // The key is the string form of the handle, so it changes only if the handle changes.
        this.OW_KEY = getHandle().toString();
    } // updateKEY


    /**
     * Returns the key type of this object.
     *
     * @return the key type
     */
    public int getKeyType() {
        return 0;
    } // getKeyType


    /**
     * This is the Monitor Description field.
     *
     * @param pValue New value of the property
     */
    public void validateDescription(String pValue) throws OWMutatorException {
        // Null is accepted. Only strings longer than 250 are rejected; for example, a
        // 251-character value throws with limit 250 and actual 251.
        if (pValue != null && pValue.length() > 250)
            throw new OWMaxLengthViolationException(this, 250, pValue.length());
    }


    /**
     * This is the enabled field.
     *
     * @param pValue New value of the property
     */
    public void validateEnabled(Boolean pValue) throws OWMutatorException {
    }


    /**
     * This is the enabled field.
     *
     * @return whether the monitor is enabled
     */
    public boolean isEnabled() {
        // Reads the same attribute as getEnabled.
        this.fetchIfNeedsData();
        return ((OWBoolean) ((OWAttributeValuePair) this.classAttribs.get(OW_ENABLED_NM)).getNewValue()).booleanValue();
    }


    /**
     * What type of monitor this instance is
     *
     * @param pValue New value of the property
     */
    public void validateMonitorType(String pValue) throws OWMutatorException {
        // Limit is 50 characters; null passes.
        if (pValue != null && pValue.length() > 50)
            throw new OWMaxLengthViolationException(this, 50, pValue.length());
    }


    /**
     * The attribute key in the OTL
     *
     * @param pValue New value of the property
     */
    public void validateMonitorTypeID(String pValue) throws OWMutatorException {
        // Limit is 30 characters; null passes.
        if (pValue != null && pValue.length() > 30)
            throw new OWMaxLengthViolationException(this, 30, pValue.length());
    }


    /**
     * Name of the monitor
     *
     * @param pValue New value of the property
     */
    public void validateName(String pValue) throws OWMutatorException {
        // Limit is 50 characters; null passes.
        if (pValue != null && pValue.length() > 50)
            throw new OWMaxLengthViolationException(this, 50, pValue.length());
    }


    /**
     * How often to run the monitor
     *
     * @param pValue New value of the property
     */
    public void validatePollingInterval(Integer pValue) throws OWMutatorException {
    }


    /**
     * Whether the interval is in either milliseconds (0) or seconds (1) or minutes (2)
     *
     * @param pValue New value of the property
     */
    public void validatePollingIntervalUnits(Integer pValue) throws OWMutatorException {
    }


    /**
     * How to show up in the GUI
     *
     * @param pValue New value of the property
     */
    public void validatePresentationType(Integer pValue) throws OWMutatorException {
    }


    /**
     * If the processing should be backgrounded in its own process context
     *
     * @param pValue New value of the property
     */
    public void validateProcessingImplicit(Boolean pValue) throws OWMutatorException {
    }


    /**
     * If the processing should be backgrounded in its own process context
     *
     * @return whether processing is implicit
     */
    public boolean isProcessingImplicit() {
        // Reads the same attribute as getProcessingImplicit.
        this.fetchIfNeedsData();
        return ((OWBoolean) ((OWAttributeValuePair) this.classAttribs.get(OW_PROCESSINGIMPLICIT_NM)).getNewValue())
                .booleanValue();
    }


    /**
     * The OW Object Id of the Subscription- associates a process to the monitor
     *
     * @param pValue New value of the property
     */
    public void validateSubscriptionOID(String pValue) throws OWMutatorException {
        // Limit is 128 characters; null passes.
        if (pValue != null && pValue.length() > 128)
            throw new OWMaxLengthViolationException(this, 128, pValue.length());
    }


    /**
     * The version the monitor was created in.
     *
     * @param pValue New value of the property
     */
    public void validateVersion(Double pValue) throws OWMutatorException {
    }


    /**
     * This helps users know what events will be published or not if the default publish events
     * actions are used.
     *
     * @return always null
     */
    public Object getPublishCreate() {
        return null;
    }


    /**
     * This helps users know what events will be published or not if the default publish events
     * actions are used.
     *
     * @return always null
     */
    public Object getPublishDelete() {
        return null;
    }


    /**
     * This helps users know what events will be published or not if the default publish events
     * actions are used.
     *
     * @return always null
     */
    public Object getPublishModify() {
        return null;
    }


    /**
     * Routes a pair by attribute name through the single-argument setters, so length checks apply
     * here. It returns true when this class handles the name and otherwise defers to the
     * superclass. String attributes accept an OWString, which is unwrapped, or a plain String.
     * Boolean, integer and double attributes accept a String parsed through the matching OW
     * wrapper, or the boxed Java type. Any other value type fails its cast with
     * ClassCastException.
     */
    @Override
    public boolean storeProperty(OWAttributeValuePair pAvp) throws OWMutatorException {
        if (pAvp.getAttributeName().equals(OW_DESCRIPTION_NM)) {
            if (pAvp.getValue() instanceof OWString) {
                setDescription((String) ((OWString) pAvp.getValue()).getJavaWrapperType());
            } else {
                setDescription((String) pAvp.getValue());
            }
            return true;
        } else if (pAvp.getAttributeName().equals(OW_ENABLED_NM)) {
            // For example, a String value is parsed with OWBoolean, while a Boolean is unboxed
            // directly.
            if (pAvp.getValue() instanceof String) {
                setEnabled(new OWBoolean((String) pAvp.getValue()).booleanValue());
            } else {
                setEnabled(((Boolean) pAvp.getValue()).booleanValue());
            }
            return true;
        } else if (pAvp.getAttributeName().equals(OW_MONITORTYPE_NM)) {
            if (pAvp.getValue() instanceof OWString) {
                setMonitorType((String) ((OWString) pAvp.getValue()).getJavaWrapperType());
            } else {
                setMonitorType((String) pAvp.getValue());
            }
            return true;
        } else if (pAvp.getAttributeName().equals(OW_MONITORTYPEID_NM)) {
            if (pAvp.getValue() instanceof OWString) {
                setMonitorTypeID((String) ((OWString) pAvp.getValue()).getJavaWrapperType());
            } else {
                setMonitorTypeID((String) pAvp.getValue());
            }
            return true;
        } else if (pAvp.getAttributeName().equals(OW_NAME_NM)) {
            if (pAvp.getValue() instanceof OWString) {
                setName((String) ((OWString) pAvp.getValue()).getJavaWrapperType());
            } else {
                setName((String) pAvp.getValue());
            }
            return true;
        } else if (pAvp.getAttributeName().equals(OW_POLLINGINTERVAL_NM)) {
            if (pAvp.getValue() instanceof String) {
                // A String such as "5" is parsed with OWInteger; otherwise the value must be an
                // Integer.
                setPollingInterval(new OWInteger((String) pAvp.getValue()).intValue());
            } else {
                setPollingInterval(((Integer) pAvp.getValue()).intValue());
            }
            return true;
        } else if (pAvp.getAttributeName().equals(OW_POLLINGINTERVALUNITS_NM)) {
            if (pAvp.getValue() instanceof String) {
                setPollingIntervalUnits(new OWInteger((String) pAvp.getValue()).intValue());
            } else {
                setPollingIntervalUnits(((Integer) pAvp.getValue()).intValue());
            }
            return true;
        } else if (pAvp.getAttributeName().equals(OW_PRESENTATIONTYPE_NM)) {
            if (pAvp.getValue() instanceof String) {
                setPresentationType(new OWInteger((String) pAvp.getValue()).intValue());
            } else {
                setPresentationType(((Integer) pAvp.getValue()).intValue());
            }
            return true;
        } else if (pAvp.getAttributeName().equals(OW_PROCESSINGIMPLICIT_NM)) {
            if (pAvp.getValue() instanceof String) {
                setProcessingImplicit(new OWBoolean((String) pAvp.getValue()).booleanValue());
            } else {
                setProcessingImplicit(((Boolean) pAvp.getValue()).booleanValue());
            }
            return true;
        } else if (pAvp.getAttributeName().equals(OW_SUBSCRIPTIONOID_NM)) {
            if (pAvp.getValue() instanceof OWString) {
                setSubscriptionOID((String) ((OWString) pAvp.getValue()).getJavaWrapperType());
            } else {
                setSubscriptionOID((String) pAvp.getValue());
            }
            return true;
        } else if (pAvp.getAttributeName().equals(OW_VERSION_NM)) {
            if (pAvp.getValue() instanceof String) {
                // A String is parsed with OWDouble; otherwise the value must be a Double.
                setVersion(new OWDouble((String) pAvp.getValue()).doubleValue());
            } else {
                setVersion(((Double) pAvp.getValue()).doubleValue());
            }
            return true;
        } else {
            return super.storeProperty(pAvp);
        }
    }


    /**
     * Same as the four-argument form with pResetObject false.
     */
    public boolean storeProperty(OWAttributeValuePair pAvp, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
            throws OWMutatorException {
        return storeProperty(pAvp, pSetOldValue, pMarker, false);
    }


    /**
     * Marker path. String attributes go straight into classAttribs as given: there is no OWString
     * unwrapping and no length check. Boolean, integer and double attributes are converted as in
     * the single-argument form, then passed to the marker setters. Unknown names and pResetObject
     * go to the superclass.
     */
    @Override
    public boolean storeProperty(OWAttributeValuePair pAvp, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker,
            boolean pResetObject) throws OWMutatorException {
        // This path can run before attributes exist. Creating them here keeps replaceValue from
        // hitting a null map.
        if (this.classAttribs == null)
            initUserAttribs();
        if (pAvp.getAttributeName().equals(OW_DESCRIPTION_NM)) {
            this.classAttribs.replaceValue(OW_DESCRIPTION_NM, pAvp.getValue(), pSetOldValue, pMarker);
            return true;
        } else if (pAvp.getAttributeName().equals(OW_ENABLED_NM)) {
            if (pAvp.getValue() instanceof String) {
                setEnabled(new OWBoolean((String) pAvp.getValue()).booleanValue(), pSetOldValue, pMarker);
            } else {
                setEnabled(((Boolean) pAvp.getValue()).booleanValue(), pSetOldValue, pMarker);
            }
            return true;
        } else if (pAvp.getAttributeName().equals(OW_MONITORTYPE_NM)) {
            this.classAttribs.replaceValue(OW_MONITORTYPE_NM, pAvp.getValue(), pSetOldValue, pMarker);
            return true;
        } else if (pAvp.getAttributeName().equals(OW_MONITORTYPEID_NM)) {
            this.classAttribs.replaceValue(OW_MONITORTYPEID_NM, pAvp.getValue(), pSetOldValue, pMarker);
            return true;
        } else if (pAvp.getAttributeName().equals(OW_NAME_NM)) {
            this.classAttribs.replaceValue(OW_NAME_NM, pAvp.getValue(), pSetOldValue, pMarker);
            return true;
        } else if (pAvp.getAttributeName().equals(OW_POLLINGINTERVAL_NM)) {
            if (pAvp.getValue() instanceof String) {
                setPollingInterval(new OWInteger((String) pAvp.getValue()).intValue(), pSetOldValue, pMarker);
            } else {
                setPollingInterval(((Integer) pAvp.getValue()).intValue(), pSetOldValue, pMarker);
            }
            return true;
        } else if (pAvp.getAttributeName().equals(OW_POLLINGINTERVALUNITS_NM)) {
            if (pAvp.getValue() instanceof String) {
                setPollingIntervalUnits(new OWInteger((String) pAvp.getValue()).intValue(), pSetOldValue, pMarker);
            } else {
                setPollingIntervalUnits(((Integer) pAvp.getValue()).intValue(), pSetOldValue, pMarker);
            }
            return true;
        } else if (pAvp.getAttributeName().equals(OW_PRESENTATIONTYPE_NM)) {
            if (pAvp.getValue() instanceof String) {
                setPresentationType(new OWInteger((String) pAvp.getValue()).intValue(), pSetOldValue, pMarker);
            } else {
                setPresentationType(((Integer) pAvp.getValue()).intValue(), pSetOldValue, pMarker);
            }
            return true;
        } else if (pAvp.getAttributeName().equals(OW_PROCESSINGIMPLICIT_NM)) {
            if (pAvp.getValue() instanceof String) {
                setProcessingImplicit(new OWBoolean((String) pAvp.getValue()).booleanValue(), pSetOldValue, pMarker);
            } else {
                setProcessingImplicit(((Boolean) pAvp.getValue()).booleanValue(), pSetOldValue, pMarker);
            }
            return true;
        } else if (pAvp.getAttributeName().equals(OW_SUBSCRIPTIONOID_NM)) {
            this.classAttribs.replaceValue(OW_SUBSCRIPTIONOID_NM, pAvp.getValue(), pSetOldValue, pMarker);
            return true;
        } else if (pAvp.getAttributeName().equals(OW_VERSION_NM)) {
            if (pAvp.getValue() instanceof String) {
                setVersion(new OWDouble((String) pAvp.getValue()).doubleValue(), pSetOldValue, pMarker);
            } else {
                setVersion(((Double) pAvp.getValue()).doubleValue(), pSetOldValue, pMarker);
            }
            return true;
        } else {
            return super.storeProperty(pAvp, pSetOldValue, pMarker, pResetObject);
        }
    }


    @Override
    public boolean storePropertyAsBytes(String pName, byte[] pValue, boolean pSetOldValue,
            IOWBOMInternalUseMarker pMarker) throws OWMutatorException {
        // Make sure the attribute map exists before the superclass writes raw bytes into it.
        if (this.classAttribs == null)
            initUserAttribs();
        return super.storePropertyAsBytes(pName, pValue, pSetOldValue, pMarker);
    }


    @Override
    public byte[] readPropertyAsBytes(String pName, IOWBOMInternalUseMarker pMarker) {
        // A null marker is refused outright, so raw byte reads are open only to callers that hold
        // a marker.
        if (pMarker == null)
            throw new UnsupportedOperationException();

        if (this.classAttribs == null)
            initUserAttribs();
        return super.readPropertyAsBytes(pName, pMarker);
    }


    public void storeProperties(List pValue) throws OWMutatorException {
        // Pairs are applied in list order through the validating path. If one throws, those before
        // it stay stored and the rest are skipped. A null list or a non-pair element throws.
        Iterator iter = pValue.iterator();
        while (iter.hasNext()) {
            storeProperty((OWAttributeValuePair) iter.next());
        } // end while
    } // end storeProperties( )


    public void storePropertiesWithOldValues(List pAttributeValuePairs, IOWBOMInternalUseMarker pMarker)
            throws OWMutatorException {
        // Old and new values are written together straight into classAttribs, bypassing the
        // setters. That means no length check, no String parsing and no superclass dispatch for
        // unknown names.
        if (this.classAttribs == null)
            initUserAttribs();
        OWAttributeValuePair avp = null;
        Iterator iter = pAttributeValuePairs.iterator();
        while (iter.hasNext()) {
            avp = (OWAttributeValuePair) iter.next();
            this.classAttribs.replaceValues(avp.getAttributeName(), avp.getNewValue(), avp.getOldValue(), false, pMarker);
        } //  end while
    } // storePropertiesWithOldValues


    public void storeProperties(List pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
            throws OWMutatorException {
        // Same order and partial-failure behaviour as storeProperties(List), but using the marker
        // path.
        Iterator iter = pValue.iterator();
        while (iter.hasNext()) {
            storeProperty((OWAttributeValuePair) iter.next(), pSetOldValue, pMarker);
        } // end while
    } // storeProperties(List, boolean )


    /**
     * Loads the class named after the runtime class plus "Info" and caches it in the shared static
     * field. The first caller's class decides the cached value for all later callers.
     */
    public OWBaseBeanInfo getBaseBeanInfo() {
        if (beaninfo == null) {
            try {
                return (beaninfo = (OWBaseBeanInfo) OWUtility.newInstance(getClass().getName() + "Info"));
            } catch (Exception e) {
                // Any load failure is rethrown unchecked with the stack trace as text. The cache
                // stays null, so the next call tries again.
                throw new RuntimeException(OWUtility.stackTraceToString(e));
            }
        }
        return beaninfo;
    }

}
