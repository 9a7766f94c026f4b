/*
 * Keeps the state of one monitored piece of equipment as 22 named attributes in the inherited
 * classAttribs table, with typed getters and setters, length validators and generic property-store
 * entry points on top of it. initUserAttribs seeds each attribute with a default. Each getter and
 * setter calls fetchIfNeedsData before it touches the pair stored under the attribute's name.
 * Values come in through the typed setters or through storeProperty, which matches the attribute
 * name, converts String or OWString input to the attribute's Java type and then stores it; names
 * it does not know go to the superclass. The one-argument setters run the length checks and pass
 * isNewInstance() to replaceValue, while the marker overloads skip the checks and pass the
 * caller's flag and marker.
 */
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
import com.obviro.runtime.OWInteger;
import com.obviro.runtime.OWLong;
import com.obviro.runtime.OWMaxLengthViolationException;
import com.obviro.runtime.OWMutatorException;
import com.obviro.runtime.OWString;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Bean defining the PMMonitorEquipState.
 */
@MetaInfo(artifactId = "performance", groupId = "com.obviro", version = "7.2.x-SNAPSHOT")
public class MonitorEquipState extends OWBean implements IOWBean, Serializable
{
    /**
     * Returned by getJDBCTableName and appended by getJDBCTableNames. The constructor also copies
     * it into the inherited baseJDBCTableName, but only when that field is still null.
     */
    public static final String JDBCTableName = "PMMonitorEquipStateTbl";
    /**
    * Attribute name constants
    */
    public static final String OW_AGENTREACHABILITY_NM = "AgentReachability";
    public static final String OW_AVAILABLE_NM = "Available";
    public static final String OW_DEPLOYEDPARTITION_NM = "DeployedPartition";
    public static final String OW_DEPLOYMENTSTATE_NM = "DeploymentState";
    public static final String OW_DEVICEMGMTSTATE_NM = "DeviceMgmtState";
    public static final String OW_DISPLAYNAME_NM = "DisplayName";
    public static final String OW_DOMAINID_NM = "DomainID";
    public static final String OW_ENABLED_NM = "Enabled";
    public static final String OW_EQUIPMGROID_NM = "EquipMgrOID";
    public static final String OW_ERRORCODE_NM = "ErrorCode";
    public static final String OW_ERRORMESSAGE_NM = "ErrorMessage";
    public static final String OW_EXTERNALID_NM = "ExternalID";
    public static final String OW_ISIMPLICIT_NM = "IsImplicit";
    public static final String OW_LASTPOLLEDDATE_NM = "LastPolledDate";
    public static final String OW_MONITOROID_NM = "MonitorOID";
    public static final String OW_OVERRIDEDOMAINID_NM = "OverrideDomainID";
    public static final String OW_SEVERITY_NM = "Severity";
    public static final String OW_SHORTOID_NM = "ShortOID";
    public static final String OW_SUBJECTKEYPROPERTY_NM = "SubjectKeyProperty";
    public static final String OW_SUBJECTKEYTYPE_NM = "SubjectKeyType";
    public static final String OW_SUBJECTKEYVALUE_NM = "SubjectKeyValue";
    public static final String OW_SUBJECTOID_NM = "SubjectOID";

    /**
     * Static, so every instance shares one bean-info object. It stays null until the first
     * getBaseBeanInfo call fills it.
     */
    private static OWBaseBeanInfo beaninfo = null;

    /**
     * Default constructor
     */
    public MonitorEquipState()
    {
        // Delegates with false, so both constructors share one initialisation path.
        this(false);
    }

    /**
     * The flag is passed straight to the OWBean constructor; nothing else in this class reads it.
     */
    public MonitorEquipState(boolean pIsObjectNotification)
    {
        super(pIsObjectNotification);
        // The superclass constructor has already run at this point. A table name it set is kept,
        // and only a null field is filled with this class's table.
        if (baseJDBCTableName == null) {
            baseJDBCTableName = JDBCTableName;
        }

    }

    /**
     * Returns a constant false; nothing in this class reads the result.
     */
    public boolean isSecure()
    {
        return false;
    }

    /**
     * Method to initialize the attribute hashtable.
     */
    public void initUserAttribs()
    {
        // Superclass attributes go in first, then this class adds its 22 entries. Int, long and
        // boolean attributes get wrapped defaults (0, 0L, and Enabled true with IsImplicit and
        // OverrideDomainID false), so their getters can unwrap without meeting null. The String
        // attributes start with a null value and use the three-argument pair constructor.
        super.initUserAttribs();
        classAttribs.put(OW_AGENTREACHABILITY_NM, new OWBaseBeanAttributeValuePair(OW_AGENTREACHABILITY_NM, new OWInteger(0)));
        classAttribs.put(OW_AVAILABLE_NM, new OWBaseBeanAttributeValuePair(OW_AVAILABLE_NM, new OWInteger(0)));
        classAttribs.put(OW_DEPLOYEDPARTITION_NM, new OWBaseBeanAttributeValuePair(OW_DEPLOYEDPARTITION_NM, null, false));
        classAttribs.put(OW_DEPLOYMENTSTATE_NM, new OWBaseBeanAttributeValuePair(OW_DEPLOYMENTSTATE_NM, new OWInteger(0)));
        classAttribs.put(OW_DEVICEMGMTSTATE_NM, new OWBaseBeanAttributeValuePair(OW_DEVICEMGMTSTATE_NM, null, false));
        classAttribs.put(OW_DISPLAYNAME_NM, new OWBaseBeanAttributeValuePair(OW_DISPLAYNAME_NM, null, false));
        classAttribs.put(OW_DOMAINID_NM, new OWBaseBeanAttributeValuePair(OW_DOMAINID_NM, new OWLong(0L)));
        // Enabled is the only attribute seeded as true, so a fresh bean reports enabled until a
        // setter or storeProperty changes it.
        classAttribs.put(OW_ENABLED_NM, new OWBaseBeanAttributeValuePair(OW_ENABLED_NM, new OWBoolean(true)));
        classAttribs.put(OW_EQUIPMGROID_NM, new OWBaseBeanAttributeValuePair(OW_EQUIPMGROID_NM, null, false));
        classAttribs.put(OW_ERRORCODE_NM, new OWBaseBeanAttributeValuePair(OW_ERRORCODE_NM, new OWInteger(0)));
        classAttribs.put(OW_ERRORMESSAGE_NM, new OWBaseBeanAttributeValuePair(OW_ERRORMESSAGE_NM, null, false));
        classAttribs.put(OW_EXTERNALID_NM, new OWBaseBeanAttributeValuePair(OW_EXTERNALID_NM, null, false));
        classAttribs.put(OW_ISIMPLICIT_NM, new OWBaseBeanAttributeValuePair(OW_ISIMPLICIT_NM, new OWBoolean(false)));
        classAttribs.put(OW_LASTPOLLEDDATE_NM, new OWBaseBeanAttributeValuePair(OW_LASTPOLLEDDATE_NM, new OWLong(0L)));
        classAttribs.put(OW_MONITOROID_NM, new OWBaseBeanAttributeValuePair(OW_MONITOROID_NM, null, false));
        classAttribs.put(OW_OVERRIDEDOMAINID_NM, new OWBaseBeanAttributeValuePair(OW_OVERRIDEDOMAINID_NM, new OWBoolean(false)));
        classAttribs.put(OW_SEVERITY_NM, new OWBaseBeanAttributeValuePair(OW_SEVERITY_NM, new OWInteger(0)));
        classAttribs.put(OW_SHORTOID_NM, new OWBaseBeanAttributeValuePair(OW_SHORTOID_NM, null, false));
        classAttribs.put(OW_SUBJECTKEYPROPERTY_NM, new OWBaseBeanAttributeValuePair(OW_SUBJECTKEYPROPERTY_NM, null, false));
        classAttribs.put(OW_SUBJECTKEYTYPE_NM, new OWBaseBeanAttributeValuePair(OW_SUBJECTKEYTYPE_NM, null, false));
        classAttribs.put(OW_SUBJECTKEYVALUE_NM, new OWBaseBeanAttributeValuePair(OW_SUBJECTKEYVALUE_NM, null, false));
        classAttribs.put(OW_SUBJECTOID_NM, new OWBaseBeanAttributeValuePair(OW_SUBJECTOID_NM, null, false));
        return;
    }

    /**
     * Method to get Table Name    */
    public String getJDBCTableName()
    {
        // Returns only this class's table, whereas getJDBCTableNames also carries whatever the
        // superclass returns.
        return JDBCTableName;
    }

    public ArrayList getJDBCTableNames()
    {
        // The superclass list is taken first and this table is added at its end. A null superclass
        // result becomes a fresh list, so the returned list holds at least this table. For
        // example, a superclass list [T] gives [T, PMMonitorEquipStateTbl].
        ArrayList tablenames = super.getJDBCTableNames();
        if (tablenames == null)
            tablenames = new ArrayList();
        tablenames.add(JDBCTableName);
        return tablenames;
    }

    /**
     * This and the next three has-methods return the superclass answer unchanged; the attributes
     * added in initUserAttribs do not alter it.
     */
    public boolean hasOWVector()
    {


        return super.hasOWVector();
    }

    public boolean hasOWHashtable()
    {


        return super.hasOWHashtable();
    }

    public boolean hasOWPersistentObjects()
    {


        return super.hasOWPersistentObjects();
    }

    public boolean hasSerialized()
    {
        return super.hasSerialized();
    }

    /** Getter for AgentReachability */
    public int getAgentReachability()
    {
        // fetchIfNeedsData runs before the lookup, as in every getter and setter here. The result
        // is the pair's new-value slot, cast to OWInteger and unwrapped. A stored value of another
        // type raises ClassCastException, and a null new value raises NullPointerException. The
        // OWInteger(0) default from initUserAttribs avoids the null case until something stores
        // null.
        fetchIfNeedsData();
        return ((OWInteger)((OWAttributeValuePair) classAttribs.get(OW_AGENTREACHABILITY_NM)).getNewValue()).intValue();
    }

    /** Getter for Available */
    public int getAvailable()
    {
        fetchIfNeedsData();
        // Same int pattern as getAgentReachability; an unset Available reads as 0.
        return ((OWInteger)((OWAttributeValuePair) classAttribs.get(OW_AVAILABLE_NM)).getNewValue()).intValue();
    }

    /** Getter for DeployedPartition */
    public String getDeployedPartition()
    {
        fetchIfNeedsData();
        // String attributes are cast straight to String, not unwrapped from OWString, so the
        // stored new value must be a plain String or null. With the initUserAttribs default, this
        // returns null. Values stored through the four-argument storeProperty keep whatever object
        // they were given, so that path must supply a String for this cast to succeed.
        return (String) ((OWAttributeValuePair) classAttribs.get(OW_DEPLOYEDPARTITION_NM)).getNewValue();
    }

    /** Getter for DeploymentState */
    public int getDeploymentState()
    {
        fetchIfNeedsData();
        // Int attribute; an unset DeploymentState reads as 0.
        return ((OWInteger)((OWAttributeValuePair) classAttribs.get(OW_DEPLOYMENTSTATE_NM)).getNewValue()).intValue();
    }

    /** Getter for DeviceMgmtState */
    public String getDeviceMgmtState()
    {
        fetchIfNeedsData();
        return (String) ((OWAttributeValuePair) classAttribs.get(OW_DEVICEMGMTSTATE_NM)).getNewValue();
    }

    /** Getter for DisplayName */
    public String getDisplayName()
    {
        fetchIfNeedsData();
        return (String) ((OWAttributeValuePair) classAttribs.get(OW_DISPLAYNAME_NM)).getNewValue();
    }

    /** Getter for DomainID */
    public long getDomainID()
    {
        fetchIfNeedsData();
        // Long attributes use the same pattern with OWLong; with the 0L default, an unset DomainID
        // reads as 0.
        return ((OWLong)((OWAttributeValuePair) classAttribs.get(OW_DOMAINID_NM)).getNewValue()).longValue();
    }

    /** Getter for Enabled */
    public boolean getEnabled()
    {
        fetchIfNeedsData();
        // Reads the same pair as isEnabled and gives the same result.
        return ((OWBoolean)((OWAttributeValuePair) classAttribs.get(OW_ENABLED_NM)).getNewValue()).booleanValue();
    }

    /** Getter for EquipMgrOID */
    public String getEquipMgrOID()
    {
        fetchIfNeedsData();
        return (String) ((OWAttributeValuePair) classAttribs.get(OW_EQUIPMGROID_NM)).getNewValue();
    }

    /** Getter for ErrorCode */
    public int getErrorCode()
    {
        fetchIfNeedsData();
        // Int attribute; an unset ErrorCode reads as 0.
        return ((OWInteger)((OWAttributeValuePair) classAttribs.get(OW_ERRORCODE_NM)).getNewValue()).intValue();
    }

    /** Getter for ErrorMessage */
    public String getErrorMessage()
    {
        fetchIfNeedsData();
        return (String) ((OWAttributeValuePair) classAttribs.get(OW_ERRORMESSAGE_NM)).getNewValue();
    }

    /** Getter for ExternalID */
    public String getExternalID()
    {
        fetchIfNeedsData();
        return (String) ((OWAttributeValuePair) classAttribs.get(OW_EXTERNALID_NM)).getNewValue();
    }

    /** Getter for IsImplicit */
    public boolean getIsImplicit()
    {
        fetchIfNeedsData();
        // Reads the same pair as isIsImplicit; an unset value reads false.
        return ((OWBoolean)((OWAttributeValuePair) classAttribs.get(OW_ISIMPLICIT_NM)).getNewValue()).booleanValue();
    }

    /** Getter for LastPolledDate */
    public long getLastPolledDate()
    {
        fetchIfNeedsData();
        // Held as a long with default 0L; this class does not interpret the number.
        return ((OWLong)((OWAttributeValuePair) classAttribs.get(OW_LASTPOLLEDDATE_NM)).getNewValue()).longValue();
    }

    /** Getter for MonitorOID */
    public String getMonitorOID()
    {
        fetchIfNeedsData();
        return (String) ((OWAttributeValuePair) classAttribs.get(OW_MONITOROID_NM)).getNewValue();
    }

    /** Getter for OverrideDomainID */
    public boolean getOverrideDomainID()
    {
        fetchIfNeedsData();
        // Reads the same pair as isOverrideDomainID; an unset value reads false.
        return ((OWBoolean)((OWAttributeValuePair) classAttribs.get(OW_OVERRIDEDOMAINID_NM)).getNewValue()).booleanValue();
    }

    /** Getter for Severity */
    public int getSeverity()
    {
        fetchIfNeedsData();
        // Int attribute; an unset Severity reads as 0.
        return ((OWInteger)((OWAttributeValuePair) classAttribs.get(OW_SEVERITY_NM)).getNewValue()).intValue();
    }

    /** Getter for ShortOID */
    public String getShortOID()
    {
        fetchIfNeedsData();
        return (String) ((OWAttributeValuePair) classAttribs.get(OW_SHORTOID_NM)).getNewValue();
    }

    /** Getter for SubjectKeyProperty */
    public String getSubjectKeyProperty()
    {
        fetchIfNeedsData();
        return (String) ((OWAttributeValuePair) classAttribs.get(OW_SUBJECTKEYPROPERTY_NM)).getNewValue();
    }

    /** Getter for SubjectKeyType */
    public String getSubjectKeyType()
    {
        fetchIfNeedsData();
        return (String) ((OWAttributeValuePair) classAttribs.get(OW_SUBJECTKEYTYPE_NM)).getNewValue();
    }

    /** Getter for SubjectKeyValue */
    public String getSubjectKeyValue()
    {
        fetchIfNeedsData();
        return (String) ((OWAttributeValuePair) classAttribs.get(OW_SUBJECTKEYVALUE_NM)).getNewValue();
    }

    /** Getter for SubjectOID */
    public String getSubjectOID()
    {
        fetchIfNeedsData();
        return (String) ((OWAttributeValuePair) classAttribs.get(OW_SUBJECTOID_NM)).getNewValue();
    }

    /** Setter for AgentReachability */
    public void setAgentReachability(int pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
                throws OWMutatorException
    {
        fetchIfNeedsData();
        // Marker overload, used by the four-argument storeProperty: the caller chooses the
        // old-value flag and marker, and the int goes to replaceValue unchanged.
        classAttribs.replaceValue(OW_AGENTREACHABILITY_NM, pValue, pSetOldValue, pMarker);
    }

    /** Setter for AgentReachability */
    public void setAgentReachability(int pValue)
                throws OWMutatorException
    {
        fetchIfNeedsData();
        // One-argument overload: it passes isNewInstance() as the last replaceValue argument
        // instead of a caller's flag and marker. No validator is called for int attributes.
        classAttribs.replaceValue(OW_AGENTREACHABILITY_NM, pValue, isNewInstance());
    }

    /** Setter for Available */
    public void setAvailable(int pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
                throws OWMutatorException
    {
        fetchIfNeedsData();
        classAttribs.replaceValue(OW_AVAILABLE_NM, pValue, pSetOldValue, pMarker);
    }

    /** Setter for Available */
    public void setAvailable(int pValue)
                throws OWMutatorException
    {
        fetchIfNeedsData();
        classAttribs.replaceValue(OW_AVAILABLE_NM, pValue, isNewInstance());
    }

    /** Setter for DeployedPartition */
    public void setDeployedPartition(String pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
                throws OWMutatorException
    {
        fetchIfNeedsData();
        // This path has no length check, so a DeployedPartition longer than 40 characters is
        // accepted here while the one-argument setter rejects it.
        classAttribs.replaceValue(OW_DEPLOYEDPARTITION_NM, pValue, pSetOldValue, pMarker);
    }

    /** Setter for DeployedPartition */
    public void setDeployedPartition(String pValue)
                throws OWMutatorException
    {
        fetchIfNeedsData();
        // Validation runs before replaceValue, so an over-long value throws
        // OWMaxLengthViolationException and leaves the stored value unchanged. For example, 41
        // characters fail, 40 pass, and null passes.
        validateDeployedPartition(pValue);
        classAttribs.replaceValue(OW_DEPLOYEDPARTITION_NM, pValue, isNewInstance());
    }

    /** Setter for DeploymentState */
    public void setDeploymentState(int pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
                throws OWMutatorException
    {
        fetchIfNeedsData();
        classAttribs.replaceValue(OW_DEPLOYMENTSTATE_NM, pValue, pSetOldValue, pMarker);
    }

    /** Setter for DeploymentState */
    public void setDeploymentState(int pValue)
                throws OWMutatorException
    {
        fetchIfNeedsData();
        classAttribs.replaceValue(OW_DEPLOYMENTSTATE_NM, pValue, isNewInstance());
    }

    /** Setter for DeviceMgmtState */
    public void setDeviceMgmtState(String pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
                throws OWMutatorException
    {
        fetchIfNeedsData();
        classAttribs.replaceValue(OW_DEVICEMGMTSTATE_NM, pValue, pSetOldValue, pMarker);
    }

    /** Setter for DeviceMgmtState */
    public void setDeviceMgmtState(String pValue)
                throws OWMutatorException
    {
        fetchIfNeedsData();
        // Capped at 25 characters; a 26-character value throws before anything is stored.
        validateDeviceMgmtState(pValue);
        classAttribs.replaceValue(OW_DEVICEMGMTSTATE_NM, pValue, isNewInstance());
    }

    /** Setter for DisplayName */
    public void setDisplayName(String pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
                throws OWMutatorException
    {
        fetchIfNeedsData();
        classAttribs.replaceValue(OW_DISPLAYNAME_NM, pValue, pSetOldValue, pMarker);
    }

    /** Setter for DisplayName */
    public void setDisplayName(String pValue)
                throws OWMutatorException
    {
        fetchIfNeedsData();
        // Capped at 150 characters by validateDisplayName; the marker overload above has no such
        // cap.
        validateDisplayName(pValue);
        classAttribs.replaceValue(OW_DISPLAYNAME_NM, pValue, isNewInstance());
    }

    /** Setter for DomainID */
    public void setDomainID(long pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
                throws OWMutatorException
    {
        fetchIfNeedsData();
        classAttribs.replaceValue(OW_DOMAINID_NM, pValue, pSetOldValue, pMarker);
    }

    /** Setter for DomainID */
    public void setDomainID(long pValue)
                throws OWMutatorException
    {
        fetchIfNeedsData();
        // The long is passed to replaceValue as is; no validator runs on this path.
        classAttribs.replaceValue(OW_DOMAINID_NM, pValue, isNewInstance());
    }

    /** Setter for Enabled */
    public void setEnabled(boolean pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
                throws OWMutatorException
    {
        fetchIfNeedsData();
        classAttribs.replaceValue(OW_ENABLED_NM, pValue, pSetOldValue, pMarker);
    }

    /** Setter for Enabled */
    public void setEnabled(boolean pValue)
                throws OWMutatorException
    {
        fetchIfNeedsData();
        // As written in this class, validateEnabled has an empty body, so this call only boxes the
        // value and the write goes ahead.
        validateEnabled(new Boolean(pValue));
        classAttribs.replaceValue(OW_ENABLED_NM, pValue, isNewInstance());
    }

    /** Setter for EquipMgrOID */
    public void setEquipMgrOID(String pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
                throws OWMutatorException
    {
        fetchIfNeedsData();
        classAttribs.replaceValue(OW_EQUIPMGROID_NM, pValue, pSetOldValue, pMarker);
    }

    /** Setter for EquipMgrOID */
    public void setEquipMgrOID(String pValue)
                throws OWMutatorException
    {
        fetchIfNeedsData();
        // Capped at 150 characters, the same limit as DisplayName and SubjectOID.
        validateEquipMgrOID(pValue);
        classAttribs.replaceValue(OW_EQUIPMGROID_NM, pValue, isNewInstance());
    }

    /** Setter for ErrorCode */
    public void setErrorCode(int pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
                throws OWMutatorException
    {
        fetchIfNeedsData();
        classAttribs.replaceValue(OW_ERRORCODE_NM, pValue, pSetOldValue, pMarker);
    }

    /** Setter for ErrorCode */
    public void setErrorCode(int pValue)
                throws OWMutatorException
    {
        fetchIfNeedsData();
        classAttribs.replaceValue(OW_ERRORCODE_NM, pValue, isNewInstance());
    }

    /** Setter for ErrorMessage */
    public void setErrorMessage(String pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
                throws OWMutatorException
    {
        fetchIfNeedsData();
        classAttribs.replaceValue(OW_ERRORMESSAGE_NM, pValue, pSetOldValue, pMarker);
    }

    /** Setter for ErrorMessage */
    public void setErrorMessage(String pValue)
                throws OWMutatorException
    {
        fetchIfNeedsData();
        // No validator is called here and validateErrorMessage is empty, so a message of any
        // length is stored.
        classAttribs.replaceValue(OW_ERRORMESSAGE_NM, pValue, isNewInstance());
    }

    /** Setter for ExternalID */
    public void setExternalID(String pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
                throws OWMutatorException
    {
        fetchIfNeedsData();
        classAttribs.replaceValue(OW_EXTERNALID_NM, pValue, pSetOldValue, pMarker);
    }

    /** Setter for ExternalID */
    public void setExternalID(String pValue)
                throws OWMutatorException
    {
        fetchIfNeedsData();
        // Like ErrorMessage, ExternalID has no length limit on either setter path.
        classAttribs.replaceValue(OW_EXTERNALID_NM, pValue, isNewInstance());
    }

    /** Setter for IsImplicit */
    public void setIsImplicit(boolean pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
                throws OWMutatorException
    {
        fetchIfNeedsData();
        classAttribs.replaceValue(OW_ISIMPLICIT_NM, pValue, pSetOldValue, pMarker);
    }

    /** Setter for IsImplicit */
    public void setIsImplicit(boolean pValue)
                throws OWMutatorException
    {
        fetchIfNeedsData();
        classAttribs.replaceValue(OW_ISIMPLICIT_NM, pValue, isNewInstance());
    }

    /** Setter for LastPolledDate */
    public void setLastPolledDate(long pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
                throws OWMutatorException
    {
        fetchIfNeedsData();
        classAttribs.replaceValue(OW_LASTPOLLEDDATE_NM, pValue, pSetOldValue, pMarker);
    }

    /** Setter for LastPolledDate */
    public void setLastPolledDate(long pValue)
                throws OWMutatorException
    {
        fetchIfNeedsData();
        // No range check, so any long, including negative values, is stored.
        classAttribs.replaceValue(OW_LASTPOLLEDDATE_NM, pValue, isNewInstance());
    }

    /** Setter for MonitorOID */
    public void setMonitorOID(String pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
                throws OWMutatorException
    {
        fetchIfNeedsData();
        classAttribs.replaceValue(OW_MONITOROID_NM, pValue, pSetOldValue, pMarker);
    }

    /** Setter for MonitorOID */
    public void setMonitorOID(String pValue)
                throws OWMutatorException
    {
        fetchIfNeedsData();
        // Capped at 128 characters.
        validateMonitorOID(pValue);
        classAttribs.replaceValue(OW_MONITOROID_NM, pValue, isNewInstance());
    }

    /** Setter for OverrideDomainID */
    public void setOverrideDomainID(boolean pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
                throws OWMutatorException
    {
        fetchIfNeedsData();
        classAttribs.replaceValue(OW_OVERRIDEDOMAINID_NM, pValue, pSetOldValue, pMarker);
    }

    /** Setter for OverrideDomainID */
    public void setOverrideDomainID(boolean pValue)
                throws OWMutatorException
    {
        fetchIfNeedsData();
        // Boolean attribute written without a validator call; validateOverrideDomainID is empty in
        // any case.
        classAttribs.replaceValue(OW_OVERRIDEDOMAINID_NM, pValue, isNewInstance());
    }

    /** Setter for Severity */
    public void setSeverity(int pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
                throws OWMutatorException
    {
        fetchIfNeedsData();
        classAttribs.replaceValue(OW_SEVERITY_NM, pValue, pSetOldValue, pMarker);
    }

    /** Setter for Severity */
    public void setSeverity(int pValue)
                throws OWMutatorException
    {
        fetchIfNeedsData();
        classAttribs.replaceValue(OW_SEVERITY_NM, pValue, isNewInstance());
    }

    /** Setter for ShortOID */
    public void setShortOID(String pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
                throws OWMutatorException
    {
        fetchIfNeedsData();
        classAttribs.replaceValue(OW_SHORTOID_NM, pValue, pSetOldValue, pMarker);
    }

    /** Setter for ShortOID */
    public void setShortOID(String pValue)
                throws OWMutatorException
    {
        fetchIfNeedsData();
        // Capped at 20 characters, the same limit applied to SubjectKeyProperty and
        // SubjectKeyType.
        validateShortOID(pValue);
        classAttribs.replaceValue(OW_SHORTOID_NM, pValue, isNewInstance());
    }

    /** Setter for SubjectKeyProperty */
    public void setSubjectKeyProperty(String pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
                throws OWMutatorException
    {
        fetchIfNeedsData();
        classAttribs.replaceValue(OW_SUBJECTKEYPROPERTY_NM, pValue, pSetOldValue, pMarker);
    }

    /** Setter for SubjectKeyProperty */
    public void setSubjectKeyProperty(String pValue)
                throws OWMutatorException
    {
        fetchIfNeedsData();
        validateSubjectKeyProperty(pValue);
        // Capped at 20 characters.
        classAttribs.replaceValue(OW_SUBJECTKEYPROPERTY_NM, pValue, isNewInstance());
    }

    /** Setter for SubjectKeyType */
    public void setSubjectKeyType(String pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
                throws OWMutatorException
    {
        fetchIfNeedsData();
        classAttribs.replaceValue(OW_SUBJECTKEYTYPE_NM, pValue, pSetOldValue, pMarker);
    }

    /** Setter for SubjectKeyType */
    public void setSubjectKeyType(String pValue)
                throws OWMutatorException
    {
        fetchIfNeedsData();
        validateSubjectKeyType(pValue);
        // Capped at 20 characters.
        classAttribs.replaceValue(OW_SUBJECTKEYTYPE_NM, pValue, isNewInstance());
    }

    /** Setter for SubjectKeyValue */
    public void setSubjectKeyValue(String pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
                throws OWMutatorException
    {
        fetchIfNeedsData();
        classAttribs.replaceValue(OW_SUBJECTKEYVALUE_NM, pValue, pSetOldValue, pMarker);
    }

    /** Setter for SubjectKeyValue */
    public void setSubjectKeyValue(String pValue)
                throws OWMutatorException
    {
        fetchIfNeedsData();
        validateSubjectKeyValue(pValue);
        // Capped at 80 characters; for example, an 81-character value throws with limit 80 and
        // length 81.
        classAttribs.replaceValue(OW_SUBJECTKEYVALUE_NM, pValue, isNewInstance());
    }

    /** Setter for SubjectOID */
    public void setSubjectOID(String pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
                throws OWMutatorException
    {
        fetchIfNeedsData();
        classAttribs.replaceValue(OW_SUBJECTOID_NM, pValue, pSetOldValue, pMarker);
    }

    /** Setter for SubjectOID */
    public void setSubjectOID(String pValue)
                throws OWMutatorException
    {
        fetchIfNeedsData();
        // Capped at 150 characters.
        validateSubjectOID(pValue);
        classAttribs.replaceValue(OW_SUBJECTOID_NM, pValue, isNewInstance());
    }

    public void updateKEY()
    {
        // OW_KEY is rebuilt from the string form of the handle, so getHandle must return non-null
        // or this raises NullPointerException.
        OW_KEY = getHandle().toString();
    }

    public int getKeyType()
    {
        // Fixed key type for this class; nothing here varies it.
        return 0;
    }

    /****************************************************************************************
     * Validation methods
     *****************************************************************************************/
    /** Method for validating AgentReachability */
    public void validateAgentReachability(Integer pValue)
        throws OWMutatorException
    {
    }

    /** Method for validating Available */
    public void validateAvailable(Integer pValue)
        throws OWMutatorException
    {
    }

    /** Method for validating DeployedPartition */
    public void validateDeployedPartition(String pValue)
        throws OWMutatorException
    {
        // Null is allowed, and only lengths above the limit fail. The exception carries the bean,
        // the limit and the actual length; for example, a 41-character value throws with (this,
        // 40, 41).
        if (pValue != null && pValue.length() > 40)
            throw new OWMaxLengthViolationException(this,40,pValue.length());
    }

    /** Method for validating DeploymentState */
    public void validateDeploymentState(Integer pValue)
        throws OWMutatorException
    {
    }

    /** Method for validating DeviceMgmtState */
    public void validateDeviceMgmtState(String pValue)
        throws OWMutatorException
    {
        // Limit 25; the same null-passes rule applies.
        if (pValue != null && pValue.length() > 25)
            throw new OWMaxLengthViolationException(this,25,pValue.length());
    }

    /** Method for validating DisplayName */
    public void validateDisplayName(String pValue)
        throws OWMutatorException
    {
        // Limit 150; checked only when setDisplayName is called with one argument.
        if (pValue != null && pValue.length() > 150)
            throw new OWMaxLengthViolationException(this,150,pValue.length());
    }

    /** Method for validating DomainID */
    public void validateDomainID(Long pValue)
        throws OWMutatorException
    {
    }

    /** Method for validating Enabled */
    public void validateEnabled(Boolean pValue)
        throws OWMutatorException
    {
    }

    /** isser for Enabled */
    public boolean isEnabled()
    {
        // Same read as getEnabled; the two accessors cannot disagree.
        fetchIfNeedsData();
        return ((OWBoolean)((OWAttributeValuePair) classAttribs.get(OW_ENABLED_NM)).getNewValue()).booleanValue();
    }

    /** Method for validating EquipMgrOID */
    public void validateEquipMgrOID(String pValue)
        throws OWMutatorException
    {
        // Limit 150 for EquipMgrOID.
        if (pValue != null && pValue.length() > 150)
            throw new OWMaxLengthViolationException(this,150,pValue.length());
    }

    /** Method for validating ErrorCode */
    public void validateErrorCode(Integer pValue)
        throws OWMutatorException
    {
    }

    /** Method for validating ErrorMessage */
    public void validateErrorMessage(String pValue)
        throws OWMutatorException
    {
    }

    /** Method for validating ExternalID */
    public void validateExternalID(String pValue)
        throws OWMutatorException
    {
    }

    /** Method for validating IsImplicit */
    public void validateIsImplicit(Boolean pValue)
        throws OWMutatorException
    {
    }

    /** isser for IsImplicit */
    public boolean isIsImplicit()
    {
        fetchIfNeedsData();
        // Same read as getIsImplicit.
        return ((OWBoolean)((OWAttributeValuePair) classAttribs.get(OW_ISIMPLICIT_NM)).getNewValue()).booleanValue();
    }

    /** Method for validating LastPolledDate */
    public void validateLastPolledDate(Long pValue)
        throws OWMutatorException
    {
    }

    /** Method for validating MonitorOID */
    public void validateMonitorOID(String pValue)
        throws OWMutatorException
    {
        // Limit 128, the only attribute with this cap.
        if (pValue != null && pValue.length() > 128)
            throw new OWMaxLengthViolationException(this,128,pValue.length());
    }

    /** Method for validating OverrideDomainID */
    public void validateOverrideDomainID(Boolean pValue)
        throws OWMutatorException
    {
    }

    /** isser for OverrideDomainID */
    public boolean isOverrideDomainID()
    {
        fetchIfNeedsData();
        // Same read as getOverrideDomainID.
        return ((OWBoolean)((OWAttributeValuePair) classAttribs.get(OW_OVERRIDEDOMAINID_NM)).getNewValue()).booleanValue();
    }

    /** Method for validating Severity */
    public void validateSeverity(Integer pValue)
        throws OWMutatorException
    {
    }

    /** Method for validating ShortOID */
    public void validateShortOID(String pValue)
        throws OWMutatorException
    {
        // Limit 20; the next two validators use the same bound.
        if (pValue != null && pValue.length() > 20)
            throw new OWMaxLengthViolationException(this,20,pValue.length());
    }

    /** Method for validating SubjectKeyProperty */
    public void validateSubjectKeyProperty(String pValue)
        throws OWMutatorException
    {
        if (pValue != null && pValue.length() > 20)
            throw new OWMaxLengthViolationException(this,20,pValue.length());
    }

    /** Method for validating SubjectKeyType */
    public void validateSubjectKeyType(String pValue)
        throws OWMutatorException
    {
        if (pValue != null && pValue.length() > 20)
            throw new OWMaxLengthViolationException(this,20,pValue.length());
    }

    /** Method for validating SubjectKeyValue */
    public void validateSubjectKeyValue(String pValue)
        throws OWMutatorException
    {
        // Limit 80 for SubjectKeyValue.
        if (pValue != null && pValue.length() > 80)
            throw new OWMaxLengthViolationException(this,80,pValue.length());
    }

    /** Method for validating SubjectOID */
    public void validateSubjectOID(String pValue)
        throws OWMutatorException
    {
        // Limit 150 for SubjectOID.
        if (pValue != null && pValue.length() > 150)
            throw new OWMaxLengthViolationException(this,150,pValue.length());
    }

    public Object getPublishCreate()
    {
        // Returns null for create; the delete and modify variants below return null as well.
        return null;
    }

    public Object getPublishDelete()
    {
        return null;
    }

    public Object getPublishModify()
    {
        return null;
    }

    /**
     * Property Access methods
     */
    public boolean storeProperty(OWAttributeValuePair pAvp)
                throws OWMutatorException
    {

        // Checks the attribute name against each constant with equals, in order. The first match
        // stores the value and returns true; a name matching none of the 22 falls through to the
        // superclass. This path uses the one-argument setters, so the length validators and
        // isNewInstance() apply. Unlike the four-argument overload, it does not build classAttribs
        // when that table is null.
        if (pAvp.getAttributeName().equals(OW_AGENTREACHABILITY_NM)) {
            // For int attributes, a String value goes through the OWInteger String constructor;
            // for example, Severity "3" becomes setSeverity(3). Any other value is cast to
            // Integer, so a Long raises ClassCastException and null raises NullPointerException.
            if (pAvp.getValue() instanceof String) {
                setAgentReachability(new OWInteger((String)pAvp.getValue()).intValue());
                return true;
            }
            setAgentReachability(((Integer)pAvp.getValue()).intValue());
            return true;

        }

        if (pAvp.getAttributeName().equals(OW_AVAILABLE_NM)) {
            if (pAvp.getValue() instanceof String) {
                setAvailable(new OWInteger((String)pAvp.getValue()).intValue());
                return true;
            }
            setAvailable(((Integer)pAvp.getValue()).intValue());
            return true;

        }

        // String attributes accept either an OWString, unwrapped through getJavaWrapperType, or a
        // plain String or null cast directly. Both branches reach the setter, so
        // validateDeployedPartition still applies.
        if (pAvp.getAttributeName().equals(OW_DEPLOYEDPARTITION_NM)) {
            if (pAvp.getValue() instanceof OWString) {
                setDeployedPartition((String)((OWString) pAvp.getValue()).getJavaWrapperType());
            } else {
                setDeployedPartition((String)pAvp.getValue());
            }
            return true;

        }

        if (pAvp.getAttributeName().equals(OW_DEPLOYMENTSTATE_NM)) {
            if (pAvp.getValue() instanceof String) {
                setDeploymentState(new OWInteger((String)pAvp.getValue()).intValue());
                return true;
            }
            setDeploymentState(((Integer)pAvp.getValue()).intValue());
            return true;

        }

        if (pAvp.getAttributeName().equals(OW_DEVICEMGMTSTATE_NM)) {
            if (pAvp.getValue() instanceof OWString) {
                setDeviceMgmtState((String)((OWString) pAvp.getValue()).getJavaWrapperType());
            } else {
                setDeviceMgmtState((String)pAvp.getValue());
            }
            return true;

        }

        if (pAvp.getAttributeName().equals(OW_DISPLAYNAME_NM)) {
            if (pAvp.getValue() instanceof OWString) {
                setDisplayName((String)((OWString) pAvp.getValue()).getJavaWrapperType());
            } else {
                setDisplayName((String)pAvp.getValue());
            }
            return true;

        }

        // Long attributes convert String input through OWLong. Otherwise the value must be a Long,
        // so an Integer here raises ClassCastException.
        if (pAvp.getAttributeName().equals(OW_DOMAINID_NM)) {
            if (pAvp.getValue() instanceof String) {
                setDomainID(new OWLong((String)pAvp.getValue()).longValue());
                return true;
            }
            setDomainID(((Long)pAvp.getValue()).longValue());
            return true;

        }

        // Boolean attributes take a String, converted through the OWBoolean String constructor, or
        // a Boolean; any other type raises ClassCastException.
        if (pAvp.getAttributeName().equals(OW_ENABLED_NM)) {
            if (pAvp.getValue() instanceof String) {
                setEnabled(new OWBoolean((String)pAvp.getValue()).booleanValue());
                return true;
            }
            setEnabled(((Boolean)pAvp.getValue()).booleanValue());
            return true;

        }

        if (pAvp.getAttributeName().equals(OW_EQUIPMGROID_NM)) {
            if (pAvp.getValue() instanceof OWString) {
                setEquipMgrOID((String)((OWString) pAvp.getValue()).getJavaWrapperType());
            } else {
                setEquipMgrOID((String)pAvp.getValue());
            }
            return true;

        }

        if (pAvp.getAttributeName().equals(OW_ERRORCODE_NM)) {
            if (pAvp.getValue() instanceof String) {
                setErrorCode(new OWInteger((String)pAvp.getValue()).intValue());
                return true;
            }
            setErrorCode(((Integer)pAvp.getValue()).intValue());
            return true;

        }

        // ErrorMessage and ExternalID reach setters that call no validator, so no length limit
        // applies on this path.
        if (pAvp.getAttributeName().equals(OW_ERRORMESSAGE_NM)) {
            if (pAvp.getValue() instanceof OWString) {
                setErrorMessage((String)((OWString) pAvp.getValue()).getJavaWrapperType());
            } else {
                setErrorMessage((String)pAvp.getValue());
            }
            return true;

        }

        if (pAvp.getAttributeName().equals(OW_EXTERNALID_NM)) {
            if (pAvp.getValue() instanceof OWString) {
                setExternalID((String)((OWString) pAvp.getValue()).getJavaWrapperType());
            } else {
                setExternalID((String)pAvp.getValue());
            }
            return true;

        }

        if (pAvp.getAttributeName().equals(OW_ISIMPLICIT_NM)) {
            if (pAvp.getValue() instanceof String) {
                setIsImplicit(new OWBoolean((String)pAvp.getValue()).booleanValue());
                return true;
            }
            setIsImplicit(((Boolean)pAvp.getValue()).booleanValue());
            return true;

        }

        if (pAvp.getAttributeName().equals(OW_LASTPOLLEDDATE_NM)) {
            if (pAvp.getValue() instanceof String) {
                setLastPolledDate(new OWLong((String)pAvp.getValue()).longValue());
                return true;
            }
            setLastPolledDate(((Long)pAvp.getValue()).longValue());
            return true;

        }

        // OWString unwrapping happens before setMonitorOID, so its 128-character check sees the
        // plain String.
        if (pAvp.getAttributeName().equals(OW_MONITOROID_NM)) {
            if (pAvp.getValue() instanceof OWString) {
                setMonitorOID((String)((OWString) pAvp.getValue()).getJavaWrapperType());
            } else {
                setMonitorOID((String)pAvp.getValue());
            }
            return true;

        }

        if (pAvp.getAttributeName().equals(OW_OVERRIDEDOMAINID_NM)) {
            if (pAvp.getValue() instanceof String) {
                setOverrideDomainID(new OWBoolean((String)pAvp.getValue()).booleanValue());
                return true;
            }
            setOverrideDomainID(((Boolean)pAvp.getValue()).booleanValue());
            return true;

        }

        if (pAvp.getAttributeName().equals(OW_SEVERITY_NM)) {
            if (pAvp.getValue() instanceof String) {
                setSeverity(new OWInteger((String)pAvp.getValue()).intValue());
                return true;
            }
            setSeverity(((Integer)pAvp.getValue()).intValue());
            return true;

        }

        if (pAvp.getAttributeName().equals(OW_SHORTOID_NM)) {
            if (pAvp.getValue() instanceof OWString) {
                setShortOID((String)((OWString) pAvp.getValue()).getJavaWrapperType());
            } else {
                setShortOID((String)pAvp.getValue());
            }
            return true;

        }

        if (pAvp.getAttributeName().equals(OW_SUBJECTKEYPROPERTY_NM)) {
            if (pAvp.getValue() instanceof OWString) {
                setSubjectKeyProperty((String)((OWString) pAvp.getValue()).getJavaWrapperType());
            } else {
                setSubjectKeyProperty((String)pAvp.getValue());
            }
            return true;

        }

        if (pAvp.getAttributeName().equals(OW_SUBJECTKEYTYPE_NM)) {
            if (pAvp.getValue() instanceof OWString) {
                setSubjectKeyType((String)((OWString) pAvp.getValue()).getJavaWrapperType());
            } else {
                setSubjectKeyType((String)pAvp.getValue());
            }
            return true;

        }

        if (pAvp.getAttributeName().equals(OW_SUBJECTKEYVALUE_NM)) {
            if (pAvp.getValue() instanceof OWString) {
                setSubjectKeyValue((String)((OWString) pAvp.getValue()).getJavaWrapperType());
            } else {
                setSubjectKeyValue((String)pAvp.getValue());
            }
            return true;

        }

        if (pAvp.getAttributeName().equals(OW_SUBJECTOID_NM)) {
            if (pAvp.getValue() instanceof OWString) {
                setSubjectOID((String)((OWString) pAvp.getValue()).getJavaWrapperType());
            } else {
                setSubjectOID((String)pAvp.getValue());
            }
            return true;

        }

        // Reached only when none of the names above matched.
        return super.storeProperty(pAvp);
    }

    public boolean storeProperty(OWAttributeValuePair pAvp, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
                        throws OWMutatorException
    {
        // Forwards with pResetObject false.
        return storeProperty( pAvp, pSetOldValue, pMarker, false);
    }

    public boolean storeProperty(OWAttributeValuePair pAvp, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker, boolean pResetObject)
                throws OWMutatorException
    {
        // Builds the attribute table when it is absent, so the writes below have entries to
        // replace. The one-argument storeProperty has no such guard.
        if (classAttribs == null)
            initUserAttribs();

        // Int, long and boolean attributes use the same String-or-wrapper conversion as the
        // one-argument overload, but go through the marker setters, which skip validation.
        if (pAvp.getAttributeName().equals(OW_AGENTREACHABILITY_NM)) {
            if (pAvp.getValue() instanceof String) {
                setAgentReachability(new OWInteger((String)pAvp.getValue()).intValue(), pSetOldValue, pMarker);
                return true;
            }
            setAgentReachability(((Integer)pAvp.getValue()).intValue(), pSetOldValue, pMarker);
            return true;

        }

        if (pAvp.getAttributeName().equals(OW_AVAILABLE_NM)) {
            if (pAvp.getValue() instanceof String) {
                setAvailable(new OWInteger((String)pAvp.getValue()).intValue(), pSetOldValue, pMarker);
                return true;
            }
            setAvailable(((Integer)pAvp.getValue()).intValue(), pSetOldValue, pMarker);
            return true;

        }

        if (pAvp.getAttributeName().equals(OW_DEPLOYEDPARTITION_NM)) {
            // String attributes bypass their setters: pAvp.getValue() is stored as given, with no
            // OWString unwrapping, no length check and no fetchIfNeedsData call. The value must be
            // a String or null for the getter's cast to succeed later.
            classAttribs.replaceValue(OW_DEPLOYEDPARTITION_NM, pAvp.getValue(), pSetOldValue, pMarker);
            return true;
        }

        if (pAvp.getAttributeName().equals(OW_DEPLOYMENTSTATE_NM)) {
            if (pAvp.getValue() instanceof String) {
                setDeploymentState(new OWInteger((String)pAvp.getValue()).intValue(), pSetOldValue, pMarker);
                return true;
            }
            setDeploymentState(((Integer)pAvp.getValue()).intValue(), pSetOldValue, pMarker);
            return true;

        }

        if (pAvp.getAttributeName().equals(OW_DEVICEMGMTSTATE_NM)) {
            // Same direct write as DeployedPartition, so the 25-character limit does not apply
            // here.
            classAttribs.replaceValue(OW_DEVICEMGMTSTATE_NM, pAvp.getValue(), pSetOldValue, pMarker);
            return true;
        }

        if (pAvp.getAttributeName().equals(OW_DISPLAYNAME_NM)) {
            classAttribs.replaceValue(OW_DISPLAYNAME_NM, pAvp.getValue(), pSetOldValue, pMarker);
            return true;
        }

        if (pAvp.getAttributeName().equals(OW_DOMAINID_NM)) {
            if (pAvp.getValue() instanceof String) {
                setDomainID(new OWLong((String)pAvp.getValue()).longValue(), pSetOldValue, pMarker);
                return true;
            }
            setDomainID(((Long)pAvp.getValue()).longValue(), pSetOldValue, pMarker);
            return true;

        }

        if (pAvp.getAttributeName().equals(OW_ENABLED_NM)) {
            if (pAvp.getValue() instanceof String) {
                setEnabled(new OWBoolean((String)pAvp.getValue()).booleanValue(), pSetOldValue, pMarker);
                return true;
            }
            setEnabled(((Boolean)pAvp.getValue()).booleanValue(), pSetOldValue, pMarker);
            return true;

        }

        if (pAvp.getAttributeName().equals(OW_EQUIPMGROID_NM)) {
            classAttribs.replaceValue(OW_EQUIPMGROID_NM, pAvp.getValue(), pSetOldValue, pMarker);
            return true;
        }

        if (pAvp.getAttributeName().equals(OW_ERRORCODE_NM)) {
            if (pAvp.getValue() instanceof String) {
                setErrorCode(new OWInteger((String)pAvp.getValue()).intValue(), pSetOldValue, pMarker);
                return true;
            }
            setErrorCode(((Integer)pAvp.getValue()).intValue(), pSetOldValue, pMarker);
            return true;

        }

        if (pAvp.getAttributeName().equals(OW_ERRORMESSAGE_NM)) {
            classAttribs.replaceValue(OW_ERRORMESSAGE_NM, pAvp.getValue(), pSetOldValue, pMarker);
            return true;
        }

        if (pAvp.getAttributeName().equals(OW_EXTERNALID_NM)) {
            classAttribs.replaceValue(OW_EXTERNALID_NM, pAvp.getValue(), pSetOldValue, pMarker);
            return true;
        }

        if (pAvp.getAttributeName().equals(OW_ISIMPLICIT_NM)) {
            if (pAvp.getValue() instanceof String) {
                setIsImplicit(new OWBoolean((String)pAvp.getValue()).booleanValue(), pSetOldValue, pMarker);
                return true;
            }
            setIsImplicit(((Boolean)pAvp.getValue()).booleanValue(), pSetOldValue, pMarker);
            return true;

        }

        if (pAvp.getAttributeName().equals(OW_LASTPOLLEDDATE_NM)) {
            if (pAvp.getValue() instanceof String) {
                setLastPolledDate(new OWLong((String)pAvp.getValue()).longValue(), pSetOldValue, pMarker);
                return true;
            }
            setLastPolledDate(((Long)pAvp.getValue()).longValue(), pSetOldValue, pMarker);
            return true;

        }

        if (pAvp.getAttributeName().equals(OW_MONITOROID_NM)) {
            // The 128-character MonitorOID limit is not checked on this path either.
            classAttribs.replaceValue(OW_MONITOROID_NM, pAvp.getValue(), pSetOldValue, pMarker);
            return true;
        }

        if (pAvp.getAttributeName().equals(OW_OVERRIDEDOMAINID_NM)) {
            if (pAvp.getValue() instanceof String) {
                setOverrideDomainID(new OWBoolean((String)pAvp.getValue()).booleanValue(), pSetOldValue, pMarker);
                return true;
            }
            setOverrideDomainID(((Boolean)pAvp.getValue()).booleanValue(), pSetOldValue, pMarker);
            return true;

        }

        if (pAvp.getAttributeName().equals(OW_SEVERITY_NM)) {
            if (pAvp.getValue() instanceof String) {
                setSeverity(new OWInteger((String)pAvp.getValue()).intValue(), pSetOldValue, pMarker);
                return true;
            }
            setSeverity(((Integer)pAvp.getValue()).intValue(), pSetOldValue, pMarker);
            return true;

        }

        if (pAvp.getAttributeName().equals(OW_SHORTOID_NM)) {
            classAttribs.replaceValue(OW_SHORTOID_NM, pAvp.getValue(), pSetOldValue, pMarker);
            return true;
        }

        if (pAvp.getAttributeName().equals(OW_SUBJECTKEYPROPERTY_NM)) {
            classAttribs.replaceValue(OW_SUBJECTKEYPROPERTY_NM, pAvp.getValue(), pSetOldValue, pMarker);
            return true;
        }

        if (pAvp.getAttributeName().equals(OW_SUBJECTKEYTYPE_NM)) {
            classAttribs.replaceValue(OW_SUBJECTKEYTYPE_NM, pAvp.getValue(), pSetOldValue, pMarker);
            return true;
        }

        if (pAvp.getAttributeName().equals(OW_SUBJECTKEYVALUE_NM)) {
            classAttribs.replaceValue(OW_SUBJECTKEYVALUE_NM, pAvp.getValue(), pSetOldValue, pMarker);
            return true;
        }

        if (pAvp.getAttributeName().equals(OW_SUBJECTOID_NM)) {
            classAttribs.replaceValue(OW_SUBJECTOID_NM, pAvp.getValue(), pSetOldValue, pMarker);
            return true;
        }

        // pResetObject matters only for names handled by the superclass; the branches above ignore
        // it.
        return super.storeProperty(pAvp, pSetOldValue, pMarker, pResetObject);
    }

    public boolean storePropertyAsBytes(String pName, byte[] pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
               throws OWMutatorException
    {
        // Builds the attribute table if it is absent, then delegates entirely to the superclass.
        if (classAttribs == null)
            initUserAttribs();

        return super.storePropertyAsBytes(pName, pValue, pSetOldValue, pMarker);
    }

    public byte[] readPropertyAsBytes(String pName, IOWBOMInternalUseMarker pMarker)
    {
        // A null marker is rejected with UnsupportedOperationException before any table setup, so
        // callers without a marker cannot read bytes through this class.
        if (pMarker == null) {
            throw new UnsupportedOperationException();
        }
        if (classAttribs == null)
            initUserAttribs();

        return super.readPropertyAsBytes(pName, pMarker);
    }

    public void storeProperties(List pValue)
        throws OWMutatorException
    {
        // Applies pairs in list order through the one-argument storeProperty. An exception stops
        // the loop, so earlier pairs stay stored and later ones are not applied. A later pair with
        // the same name is applied after an earlier one. A null list raises NullPointerException.
        Iterator iterator = pValue.iterator();
        while (iterator.hasNext()) {
            this.storeProperty((OWAttributeValuePair) iterator.next());
        }
    }

    public void storePropertiesWithOldValues(List pAttributeValuePairs, IOWBOMInternalUseMarker pMarker)
                       throws OWMutatorException
    {
        // Builds the table if needed, then writes each pair's new and old values straight in
        // through replaceValues. There is no name dispatch, type conversion or validation, so each
        // pair must already carry the object types the getters cast to.
        if(classAttribs == null)
            this.initUserAttribs();
        OWAttributeValuePair avp = null;
        Iterator i = pAttributeValuePairs.iterator();

        while(i.hasNext()){
            avp = (OWAttributeValuePair)i.next();
            // The fourth replaceValues argument is false for every pair.
            classAttribs.replaceValues(avp.getAttributeName(), avp.getNewValue(), avp.getOldValue(), false, pMarker);
        }
    }

    public void storeProperties(List pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
        throws OWMutatorException
    {
        // Same ordering and partial-failure behaviour as the one-argument list form, but each pair
        // goes through the three-argument storeProperty with the given flag and marker, and
        // therefore with pResetObject false.
        Iterator iterator = pValue.iterator();
        while (iterator.hasNext()) {
            this.storeProperty((OWAttributeValuePair) iterator.next(), pSetOldValue, pMarker);
        }
    }

    /**
     * Method to retrieve the bean information.
     */
    public OWBaseBeanInfo getBaseBeanInfo()
    {
        // The Info class name is built from the runtime class. Because beaninfo is static, a
        // subclass instance that calls first caches its own Info object, and every instance then
        // gets that object.
        if (beaninfo == null) {
            try {
                // The class name comes from the runtime class. For this class it is
                // com.obviro.broadscope.monitor.MonitorEquipStateInfo.
                beaninfo = (OWBaseBeanInfo)OWUtility.newInstance(this.getClass().getName() + "Info");
                return beaninfo;
            } catch (Exception e) {
                // Any failure, such as a missing Info class, becomes a RuntimeException. The
                // original exception is kept only as stack-trace text in the message, not as the
                // cause.
                throw new RuntimeException(OWUtility.stackTraceToString(e));
            }
        }
        else
            return beaninfo;
    }
}
