/*
 * Holds one monitor condition as a map of named attribute objects, built from a fixed list of
 * seven names, filled from a ConditionConfigNP when constructed and turned back into a fresh
 * ConditionConfigNP by getNPC. Reads and writes go through attrMap: the attribute-level methods
 * hand out clones or copy values in, and the property-level methods trade plain values. Change
 * tracking combines the object's modified flag with each attribute's MODIFIED property.
 * Construction and changesCommitted clear both, so a freshly loaded condition reports new but
 * unmodified. Validation asks each applicable, writeable attribute to validate itself and gathers
 * the results under one object-level error named by the condition name.
 */
package com.obviro.broadscope.monitor;

import com.obviro.broadscope.pmi.monitor.ConditionConfigNP;
import com.obviro.broadscope.pmi.monitor.IMonitorCondition60;
import com.obviro.core.buscomp.datatransport.OWBCDTAttribute;
import com.obviro.core.buscomp.datatransport.OWBCDTMappedCodedValueAttr;
import com.obviro.core.buscomp.datatransport.OWBCDTObjectValidationError;
import com.obviro.core.buscomp.interfaces.IOWBCDTAttribute;
import com.obviro.core.buscomp.interfaces.IOWBCDTAttributeValidationError;
import com.obviro.core.buscomp.interfaces.IOWBCDTValidationError;
import com.obviro.core.buscomp.properties.OWBCDTAttrProp;
import com.obviro.core.ejb.buscomp.OWBCObject;
import com.obviro.redcell.interfaces.dsi.IDSIBaseEntity;
import com.obviro.redcell.inventory.base.AttributeTypeObject;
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

import org.apache.log4j.Logger;

/**
 * Inventory object for a monitor condition, backed by a map of attributes
 * that is converted to and from a ConditionConfigNP.
 */
public class MonitorConditionObject implements IMonitorCondition60, Serializable,
IInvContainedObject56, IInvObject54
{
    /**
     * The logger is looked up with AttributeTypeObject's class, so this class's messages appear
     * under that logger's category.
     */
    static private Logger log4j = Logger.getLogger(AttributeTypeObject.class);
    /**
     * Shared by every instance; it creates the attribute map, fills it from an NPC and parses
     * attribute names for getNPC.
     */
    static private IInventoryUtil57 invUtil = InvDataUtilFactory57.createInventoryUtil();

    /**
     * Set by the NPC constructor, copied by the copy constructor and cleared by changesCommitted;
     * isNew reports it.
     */
    private boolean newInstance = false;
    /**
     * Object-level change flag; isModified returns true if this flag or any attribute's MODIFIED
     * property is set.
     */
    private boolean modified = false;
    /**
     * Keyed by attribute name as produced by invUtil.createAttributeMap from getAttributeList;
     * every read and store looks names up here, so names outside that list are not found.
     */
    private Map<String, OWBCDTAttribute> attrMap = null;

    /**
     * Default constructor
     */
    public MonitorConditionObject()
    {
        // The cast is needed because null would match both this constructor and the copy
        // constructor; it selects the ConditionConfigNP one.
        this((ConditionConfigNP) null);
    }

    /**
     * Constructor that takes an npc
     *
     * @param pBaseBean
     */
    public MonitorConditionObject(ConditionConfigNP pBaseBean)
    {
        // The map must exist before initialize can fill it, and initializationComplete must run
        // last so that the values just loaded are not reported as user changes.
        initializeInternal();
        initialize(pBaseBean);
        runThroughEdits();
        newInstance = true;

        initializationComplete();
    }

    /**
     * Copy constructor - does not run through edits.
     *
     * @param pCopy
     * @throws Exception
     */
    public MonitorConditionObject(MonitorConditionObject pCopy) throws Exception
    {
        // Builds a map of the same attribute names first, so the loop below only has to replace
        // entries with clones of the source's attributes.
        initializeInternal();
        newInstance = pCopy.newInstance;
        modified = pCopy.modified;
        // Each cloned attribute is stored under its own name, replacing the entry made by
        // initializeInternal; edits and initializationComplete are not run, so the source's
        // modified state carries over.
        if(attrMap != null && pCopy.attrMap != null)
        {
            OWBCDTAttribute _temp = null;
            for(OWBCDTAttribute _attr : pCopy.attrMap.values())
            {
                _temp = (OWBCDTAttribute) _attr.clone();
                attrMap.put(_temp.getName(), _temp);
            }
        }
    }

    @Override
    public int getIMonitorConditionVersion()
    {
        // Version number reported for the IMonitorCondition interface.
        return 60;
    }

    /**
     * Returns the npc for this object
     */
    /* package */IOWBaseBean getNPC()
    {
        // A new NPC is built on each call; each attribute name is passed through
        // invUtil.parseAttributeName before storing its database-form value, so the NPC keys need
        // not equal the map keys.
        ConditionConfigNP _retVal = new ConditionConfigNP();
        for(OWBCDTAttribute _attr : attrMap.values())
        {
            _retVal.storeProperty(invUtil.parseAttributeName(_attr.getName()),
                _attr.getDatabaseValue((OWBCObject.Marker) null));
        }
        return _retVal;
    }

    void initialize(ConditionConfigNP pNP)
    {
        // Copies the NPC's values into the entries already present in attrMap.
        invUtil.updateAttributeMap(pNP, attrMap);
    }

    protected void initializeInternal()
    {
        // The list fixes which attributes exist; adding a name here is what makes a new attribute
        // readable and storable.
        List _attributeList = getAttributeList();
        attrMap = invUtil.createAttributeMap(_attributeList);
    }

    /**
     * Static so the attribute names can be obtained without an instance; returns a new list on
     * each call, in the order shown.
     */
    public static List<String> getAttributeList()
    {
        List<String> _retVal = new ArrayList<String>();
        _retVal.add("PMMonitorCondition_Name");
        _retVal.add("PMMonitorCondition_Alert");
        _retVal.add("PMMonitorCondition_Description");
        _retVal.add("PMMonitorCondition_ConditionCriteria");
        _retVal.add("PMMonitorCondition_Occurrences");
        _retVal.add("PMMonitorCondition_Severity");
        _retVal.add("PMMonitorCondition_Trendable");
        return _retVal;
    }

    public int getIInvObjectVersion()
    {
        return 54;
    }

    public String getEntityType()
    {
        return "PMMonitorCondition";
    }

    public String getEntityClassName()
    {
        return "com.obviro.broadscope.monitor.MonitorConditionObject";
    }

    public IOWBCDTValidationError saveObject(IInvTxn56 pInvTxn) throws Exception
    {
        return null;
    }

    @Override
    public Map readAttributes(List pAttributeNames)
    {
        // Requested names absent from attrMap are left out of the result and only logged at debug
        // level; a name requested twice yields one entry.
        Map _retVal = new HashMap();
        Iterator _iter = pAttributeNames.iterator();
        String _attrName = null;
        OWBCDTAttribute _attr = null;

        while(_iter.hasNext())
        {
            _attrName = (String) _iter.next();
            _attr = (OWBCDTAttribute) attrMap.get(_attrName);
            if(_attr != null)
            {
                // A clone is returned so callers cannot change this object's attribute state
                // through the result.
                _retVal.put(_attrName, _attr.clone());
            }
            else
            {
                if(log4j.isDebugEnabled()) {
					log4j.debug("readAttributes() Could not find an OWBCDTAttribute for _attrName: "
						+ _attrName);
				}
            }
        }
        return _retVal;
    }

    /**
     * Stores the values of the given attributes in this object, then runs
     * the edits.
     */
    @Override
    public void storeAttributes(List pAttributes)
    {
        // Matches each incoming attribute by name and copies only its value into this object's own
        // attribute; the passed attribute objects are not kept.
        Iterator _iter = pAttributes.iterator();
        OWBCDTAttribute _attr = null;
        OWBCDTAttribute _myAttr = null;

        while(_iter.hasNext())
        {
            _attr = (OWBCDTAttribute) _iter.next();
            _myAttr = (OWBCDTAttribute) attrMap.get(_attr.getName());
            if(_myAttr != null)
            {
                _myAttr.setValue(_attr.getValue());
                if(log4j.isDebugEnabled()) {
					log4j.debug("storeAttributes() Saved " + _attr.getName() + " = "
						+ _attr.getValueAsString());
				}
            }
            else
            {
                // Unknown names are logged at error level and skipped; the remaining attributes
                // are still stored.
                log4j
                    .error("storeAttributes() Could not find Attribute: " + _attr.getName() + ", not updating value.");
            }
        }
        // Edits run once after all values are stored, so any rule would see the complete new set
        // of values.
        runThroughEdits();
    }

    /**
     * Runs editing rules on values currently held by the Attribute Map.
     */
    private void runThroughEdits()
    {
        // No edits are defined for this object.
    }

    @Override
    public String getOID()
    {
        // The condition name doubles as the object id, which is why assignNewOID has nothing to
        // do.
        return (String) readProperty("PMMonitorCondition_Name");
    }

    /**
     * Returns at the first attribute with MODIFIED set; returns false only when the flag and every
     * attribute are clear.
     */
    public boolean isModified()
    {
        if(modified)
        {
            return true;
        }
        else
        {
            OWBCDTAttribute _attr = null;
            Iterator _iter = attrMap.values().iterator();
            while(_iter.hasNext())
            {
                _attr = (OWBCDTAttribute) _iter.next();
                if(_attr.isAttributePropertySet(OWBCDTAttrProp.MODIFIED))
                {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isNew()
    {
        return newInstance;
    }

    public boolean isDeleteable()
    {
        return true;
    }

    public boolean isUpdateable()
    {
        return true;
    }

    public boolean isReadable()
    {
        return true;
    }

    /**
     * Called after changes are saved: the object stops being new and every attribute's MODIFIED
     * property is cleared, so isModified returns false until another change.
     */
    public void changesCommitted()
    {
        newInstance = false;
        modified = false;

        for(OWBCDTAttribute _attr : attrMap.values())
        {
            _attr.setAttributeProperty(OWBCDTAttrProp.MODIFIED, false);
        }

        newInstance = false;
        modified = false;

        // Now get all the attributes and set their modified values to false.
        for(OWBCDTAttribute _attr : attrMap.values())
        {
            _attr.setAttributeProperty(OWBCDTAttrProp.MODIFIED, false);
        }
    }

    public IOWBCDTValidationError validate(IInvTxn56 pInvTxn)
    {
        // The transaction argument is not used; validation depends only on the attribute values.
        return validate();
    }

    @Override
    public IOWBCDTValidationError validate()
    {
        // Include the entity description to create an object validation error
        // specific to this object
        IDSDefinitionMgr57 _dsDefMgr = InvDataUtilFactory57.createInvDefMgr();
        // Looks up the entity definition only for its display name; if none is registered, the raw
        // entity type string "PMMonitorCondition" is used instead.
        InvEntityTypeNPC _entity = _dsDefMgr.getInvEntityType(getEntityType());
        String _entityDesc = (_entity == null) ? getEntityType() : _entity.getName();

        // This object error is returned even when no attribute fails, so callers have to inspect
        // its contents rather than test it for null.
        OWBCDTObjectValidationError _validationError
        = new OWBCDTObjectValidationError(getOID(), _entityDesc, null);

        // Loop through the attributes and run validate on them.
        if(attrMap != null)
        {
            Iterator _attrIter = attrMap.values().iterator();
            IOWBCDTAttribute _attrData = null;
            while(_attrIter.hasNext())
            {
                _attrData = (IOWBCDTAttribute) _attrIter.next();
                // Attributes marked NOT_APPLICABLE or NOT_WRITEABLE are skipped entirely and add
                // nothing to the result.
                if(!_attrData.isAttributePropertySet(OWBCDTAttrProp.NOT_APPLICABLE)
                    && !_attrData.isAttributePropertySet(OWBCDTAttrProp.NOT_WRITEABLE))
                {
                    _attrData.validate();
                    // The attribute's error is added whether or not it is null; the debug log
                    // below fires only when it is non-null.
                    _validationError.addAttributeValidationError(_attrData.getValidationError());
                    if(log4j.isDebugEnabled()
                        && _attrData.getValidationError() != null)
                    {
                        log4j.debug("validate() --> Error? "
                            + (_attrData.getValidationError() == null ? "null" : _attrData.getValidationError().toString()));
                    }
                }
            }
        }

        // Return the validation error
        return _validationError;
    }

    public Map readProperties(List pAttributeNames)
    {
        Map _retVal = new HashMap();
        // If the names are null, send all the names in the generic map.
        if(pAttributeNames == null)
        {
            // With a null list every attribute in attrMap is returned, read through readProperty.
            String _attrName = null;
            Iterator _iter = attrMap.keySet().iterator();
            while(_iter.hasNext())
            {
                _attrName = (String) _iter.next();
                _retVal.put(_attrName, readProperty(_attrName));
            }
        }
        else
        {
            // With a list, values come from readAttributes clones, so unknown names are missing
            // from the result rather than mapped to null.
            Map<String, OWBCDTAttribute> _owbctdAttributeMap = readAttributes(pAttributeNames);
            for(String _key : _owbctdAttributeMap.keySet())
            {
                _retVal.put(_key, ((OWBCDTAttribute) _owbctdAttributeMap.get(_key)).getValue());
            }
        }
        return _retVal;
    }

    @Override
    public Object readProperty(String pAttributeName)
    {
        // An unknown name and an attribute holding null both give null, so callers cannot tell
        // them apart from the return value.
        OWBCDTAttribute _tempAttr = attrMap.get(pAttributeName);

        if(_tempAttr != null)
        {
            return _tempAttr.getValue();
        }
        return null;
    }

    @Override
    public void storeProperties(Map pAttributeNamesToValues)
    {
        // Stores each entry through storeProperty; unlike storeAttributes, runThroughEdits is not
        // called afterwards.
        Iterator _iter = pAttributeNamesToValues.keySet().iterator();
        String _attrName = null;

        while(_iter.hasNext())
        {
            _attrName = (String) _iter.next();
            storeProperty(_attrName, pAttributeNamesToValues.get(_attrName));
        }
    }

    @Override
    public void storeProperty(String pAttributeName, Object pValue)
    {
        OWBCDTAttribute _tempAttr = attrMap.get(pAttributeName);

        if(_tempAttr != null)
        {
            try
            {
                _tempAttr.setValue(pValue);
            }
            catch(Exception _e)
            {
                // A failing setValue is logged at warn level and swallowed, so storeProperties
                // goes on with the next entry.
                log4j.warn("Failure setting value for Attribute: " + pAttributeName, _e);
            }
        }
        else
        {
            log4j.error("storeProperty() Could not find Attribute: " + pAttributeName + ", not updating value.");
        }
    }

    /**
     * Creates a copy of myself.
     */
    @Override
    public Object clone()
    {
        // Delegates to the copy constructor; if it throws, for example when an attribute clone
        // fails, null is returned instead of an exception.
        MonitorConditionObject _retVal = null;
        try
        {
            _retVal = new MonitorConditionObject(this);
        }
        catch(Exception _e)
        {
            _retVal = null;
        }
        return _retVal;
    }

    /**
     * Does nothing; the OID is the condition name.
     */
    public void assignNewOID()
    {
    }

    public int getIInvContainedObjectVersion()
    {
        // Version reported for the IInvContainedObject interface.
        return 0;
    }

    public void setBean(IInvTxn56 invTxn, IOWBean bean)
    {
    }

    /**
     * Subsequent steps you can do when done initializing the object.
     */
    private void initializationComplete()
    {
        // Now it's been initialized...
        modified = false;

        // Now get all the attributes and set their modified values to false.
        for(OWBCDTAttribute _attr : attrMap.values())
        {
            // Loading values through the attributes can set their MODIFIED properties; clearing
            // them here makes the new object start unmodified.
            _attr.setAttributeProperty(OWBCDTAttrProp.MODIFIED, false);
        }
    }

    /**
     * For debugging purposes.
     */
    @Override
    public String toString()
    {
        // Builds a multi-line dump of the id, entity type and each attribute's value, valid
        // values, property flags and any validation error.
        StringBuilder _str = new StringBuilder();
        _str
        .append("\n--------------------------------------------------------------\n");
        _str.append("Hashcode    : " + hashCode() + "\n");
        _str.append("Class       : " + this.getClass().getName() + "\n");
        _str.append("OID         : " + getOID() + "\n");
        _str.append("Entity Type : " + getEntityType() + "\n\n");
        Map _attrMap = attrMap;
        Iterator _iter = _attrMap.entrySet().iterator();
        Map.Entry _entry = null;
        String _key = null;
        IOWBCDTAttribute _value = null;

        while(_iter.hasNext())
        {
            _entry = (Map.Entry) _iter.next();
            _key = (String) _entry.getKey();
            _value = (IOWBCDTAttribute) _entry.getValue();
            if(_value != null)
            {
                _str.append(_key + " = " + _value.getClass().getName() + "\n");
                _str.append("\tvalue        = " + _value.getValue() + "\n");
                // Mapped coded-value attributes print their value map, others their valid-values
                // list; a NullPointerException from either is caught so one attribute without
                // valid values does not abort the dump.
                try
                {
                    _str.append("\tvalid values = "
                        + ((_value instanceof OWBCDTMappedCodedValueAttr) ? ((OWBCDTMappedCodedValueAttr) _value)
                            .getValidValueMap().toString() : _value.getValidValues().toString()) + "\n");
                }
                catch(NullPointerException _e)
                {
                    _str.append("\tvalid values = NULL OR SOMETHING\n");
                }
                _str.append("\tdescription  = " + _value.getDescription() + "\n");
                _str.append("\ttype         = " + _value.getType() + "\n");
                _str.append("\tProperties: \n");
                _str.append("\t\tMODIFIED       ? "
                    + _value.isAttributePropertySet(OWBCDTAttrProp.MODIFIED) + "\n");
                _str.append("\t\tNOT_WRITEABLE  ? "
                    + _value.isAttributePropertySet(OWBCDTAttrProp.NOT_WRITEABLE) + "\n");
                _str.append("\t\tNOT_APPLICABLE ? "
                    + _value.isAttributePropertySet(OWBCDTAttrProp.NOT_APPLICABLE) + "\n");
                _str.append("\t\tNOT_PERSISTED  ? "
                    + _value.isAttributePropertySet(OWBCDTAttrProp.NOT_PERSISTED) + "\n");
                _str.append("\t\tNOT_READABLE   ? "
                    + _value.isAttributePropertySet(OWBCDTAttrProp.NOT_READABLE) + "\n");
                _str.append("\t\tVALIDATION REQ ? "
                    + _value.isAttributePropertySet(OWBCDTAttrProp.VALIDATION_REQUIRED) + "\n");
                _str.append("\t\tNOT_AVAILABLE  ? "
                    + _value.isAttributePropertySet(OWBCDTAttrProp.NOT_AVAILABLE) + "\n\n");
                // The error block is printed only for attributes whose last validation produced an
                // error.
                IOWBCDTAttributeValidationError _error = _value.getValidationError();
                if(_error != null)
                {
                    _str.append("\n\n");
                    _str.append("\tValidation Errors:\n");
                    _str.append("\t\tattribute name        ? " + _error.getAttributeName() + "\n\n");
                    _str.append("\t\tdisplay name          ? " + _error.getDisplayName() + "\n\n");
                    _str.append("\t\textended message txt  ? " + _error.getExtendedMessageText() + "\n\n");
                    _str.append("\t\tmessage text          ? " + _error.getMessageText() + "\n\n");
                    _str.append("\t\tseverity              ? " + _error.getSeverity() + "\n\n");
                }
            }
        }
        _str.append("--------------------------------------------------------------\n");
        return _str.toString();
    }

    public <T> void setHibernateEntity(IInvTxn56 invTxn, IDSIBaseEntity<T> entity){
    	
    }

    public <T> IDSIBaseEntity<T> getHibernateEntity(IInvTxn56 invTxn){
    	return null;
    }
}
