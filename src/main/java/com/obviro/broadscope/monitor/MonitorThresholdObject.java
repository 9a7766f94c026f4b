/*
 * Holds one monitor threshold interval as a map of named attribute objects, filled from a
 * ThresholdInterval and turned back into one by getNPC. The constructor's order matters: the data
 * type picks the integer or double attribute family, then the map is created and configured, then
 * filled, given an OID and its colour HTML, and finally its MODIFIED properties are cleared so
 * starting values are not counted as changes. Callers read and write through
 * readAttributes/storeAttributes or readProperty/storeProperty; only storeAttributes and the
 * constructors refresh the derived colour HTML. validate checks the applicable, writeable
 * attributes, and changesCommitted resets the new and modified state.
 */
package com.obviro.broadscope.monitor;

import com.obviro.broadscope.pmi.monitor.IMonitorThreshold60;
import com.obviro.broadscope.pmi.monitor.ThresholdColor;
import com.obviro.broadscope.pmi.monitor.ThresholdConfigNP;
import com.obviro.broadscope.pmi.monitor.ThresholdInterval;
import com.obviro.common.html.utils.OWHTMLPrinterInfo;
import com.obviro.common.html.utils.OWHTMLUtility;
import com.obviro.core.buscomp.datatransport.OWBCDTAttribute;
import com.obviro.core.buscomp.datatransport.OWBCDTMappedCodedValueAttr;
import com.obviro.core.buscomp.datatransport.OWBCDTObjectValidationError;
import com.obviro.core.buscomp.datatransport.OWBCDTStringAttr;
import com.obviro.core.buscomp.interfaces.IOWBCDTAttribute;
import com.obviro.core.buscomp.interfaces.IOWBCDTAttributeValidationError;
import com.obviro.core.buscomp.interfaces.IOWBCDTValidationError;
import com.obviro.core.buscomp.properties.OWBCDTAttrProp;
import com.obviro.core.ejb.buscomp.OWBCObject;
import com.obviro.redcell.interfaces.dsi.IDSIBaseEntity;
import com.obviro.redcell.rci.inventory.base.IDSDefinitionMgr57;
import com.obviro.redcell.rci.inventory.base.IInvContainedObject56;
import com.obviro.redcell.rci.inventory.base.IInvObject54;
import com.obviro.redcell.rci.inventory.base.IInvTxn56;
import com.obviro.redcell.rci.inventory.base.IInventoryUtil57;
import com.obviro.redcell.rci.inventory.base.InvDataUtilFactory57;
import com.obviro.redcell.rci.inventory.base.InvEntityTypeNPC;
import com.obviro.runtime.IOWBaseBean;
import com.obviro.runtime.IOWBean;

import java.awt.Color;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class MonitorThresholdObject implements IMonitorThreshold60, IInvObject54, IInvContainedObject56, Serializable, Cloneable
{
    private static Logger log4j = Logger.getLogger(MonitorThresholdObject.class);
    /**
     * Builds the attribute map, copies interval values into it and parses attribute names for
     * getNPC.
     */
    private IInventoryUtil57 invUtil = InvDataUtilFactory57.createInventoryUtil();
    /**
     * True only for objects built by the main constructor; the copy constructor copies it and
     * changesCommitted clears it.
     */
    private boolean newInstance = false;
    /**
     * isModified checks this flag first and then falls back to each attribute's MODIFIED property.
     */
    private boolean modified = false;
    /**
     * Keyed by the names from getAttributeList and replaced on every initializeInternal call; it
     * holds both the INT and the DBL numeric families, and the inactive family is marked
     * NOT_APPLICABLE.
     */
    private Map<String, OWBCDTAttribute> attrMap = null;
    /**
     * Set from the hash code by assignNewOID or given by setOID; the copy constructor copies it,
     * so a clone shares its source's OID.
     */
    private String oid = null;
    /**
     * Written only by updateHexColor, which leaves it unchanged when the colour is null.
     */
    private String hex_color = null;   // ThresholdColor converted into a hex decimal color string.

    /**
     * Stays -1 until initializeAttrDataType runs; the copy constructor copies it directly instead.
     */
    private int attrDefDataType = -1;
    /**
     * configureAttributes, getNPC, getThreshold and setInterval all branch on this, so it must be
     * set before initializeInternal runs.
     */
    private boolean isIntAttribute = true;

    /**
     * The data type must be set before initializeInternal, because configureAttributes marks
     * families by it. initializeFromNPC needs the map to exist. runThroughEdits must follow the
     * colour assignment so ColorHTML matches it. initializationComplete runs last to clear any
     * MODIFIED properties the setValue calls left behind.
     */
    public MonitorThresholdObject(ThresholdConfigNP pThresholdNP, ThresholdInterval pIntervalNP, int pAttrDefDataType) throws Exception
    {
        initializeAttrDataType(pAttrDefDataType);
        initializeInternal();
        this.initializeFromNPC(pThresholdNP, pIntervalNP);
        newInstance = true;
        this.assignNewOID();
        runThroughEdits();
        initializationComplete();
    }
        
    /**
     * Flags and data type are copied before initializeInternal so the fresh attributes get the
     * same configuration. The fresh attributes are then replaced by clones of the source's, so
     * values and properties carry over without sharing objects with the source. No
     * initializationComplete call follows, so the copy keeps the source's modified state.
     */
    public MonitorThresholdObject(MonitorThresholdObject pCopy) throws Exception
    {
        this.newInstance = pCopy.newInstance;
        this.modified = pCopy.modified;
        this.oid = pCopy.oid;
        this.hex_color = pCopy.hex_color;
        this.isIntAttribute = pCopy.isIntAttribute;
        this.attrDefDataType = pCopy.attrDefDataType;
        
        this.initializeInternal();
        
        if (this.attrMap != null && pCopy.attrMap != null)
        {
            for (OWBCDTAttribute _attr: pCopy.attrMap.values())
            {
                OWBCDTAttribute _temp = (OWBCDTAttribute) _attr.clone();
                this.attrMap.put(_temp.getName(), _temp);
            }
        }

        runThroughEdits();
    }

    /**
     * Builds a new ThresholdInterval from the current attribute values; every looked-up name must
     * be present in attrMap, or the lookup yields null and the following call fails.
     */
    IOWBaseBean getNPC()
    {
        ThresholdInterval _retVal = new ThresholdInterval();
        
        OWBCDTAttribute _attr = (OWBCDTAttribute) attrMap.get("PMMonitorThreshold_IntervalName");
        // Each of the four text-like attributes is stored under the name invUtil derives from the
        // attribute name, using the attribute's database form of the value.
        _retVal.storeProperty(invUtil.parseAttributeName(_attr.getName()), _attr.getDatabaseValue((OWBCObject.Marker)null));
        _attr = (OWBCDTAttribute) attrMap.get("PMMonitorThreshold_Severity");
        _retVal.storeProperty(invUtil.parseAttributeName(_attr.getName()), _attr.getDatabaseValue((OWBCObject.Marker)null));
        _attr = (OWBCDTAttribute) attrMap.get("PMMonitorThreshold_RegularExpression");
        _retVal.storeProperty(invUtil.parseAttributeName(_attr.getName()), _attr.getDatabaseValue((OWBCObject.Marker)null));
        _attr = (OWBCDTAttribute) attrMap.get("PMMonitorThreshold_TOSValue");
        _retVal.storeProperty(invUtil.parseAttributeName(_attr.getName()), _attr.getDatabaseValue((OWBCObject.Marker)null));
        
        Color _color = (Color)((OWBCDTAttribute) attrMap.get("PMMonitorThreshold_Color")).getValue();
        // With no colour set, the interval's colour is left untouched rather than set to a
        // default.
        if (_color != null)
        {
            ThresholdColor _colorNP = new ThresholdColor();
            _colorNP.setRed(_color.getRed());
            _colorNP.setGreen(_color.getGreen());
            _colorNP.setBlue(_color.getBlue());
            _retVal.setColor(_colorNP);
        }
        
        // Only the active numeric family is read; the other family's values are ignored even if
        // set.
        if (isIntAttribute)
        {
            // The integer family passes its boundaries through even when they are null.
            _retVal.setThreshold((Number)((OWBCDTAttribute) attrMap.get("PMMonitorThreshold_ThresholdINT")).getDatabaseValue((OWBCObject.Marker) null));
            _retVal.setLowerBoundary((Number)((OWBCDTAttribute) attrMap.get("PMMonitorThreshold_LowerBoundaryINT")).getDatabaseValue((OWBCObject.Marker) null));
            _retVal.setUpperBoundary((Number)((OWBCDTAttribute) attrMap.get("PMMonitorThreshold_UpperBoundaryINT")).getDatabaseValue((OWBCObject.Marker) null));
        }
        else
        {
            _retVal.setThreshold((Number)((OWBCDTAttribute) attrMap.get("PMMonitorThreshold_ThresholdDBL")).getDatabaseValue((OWBCObject.Marker) null));
            
            // The double family sets a boundary only when it has a value, so an unset boundary
            // leaves the interval's own default in place.
            if (attrMap.get("PMMonitorThreshold_LowerBoundaryDBL").getValue() != null)
                _retVal.setLowerBoundary((Number)((OWBCDTAttribute) attrMap.get("PMMonitorThreshold_LowerBoundaryDBL")).getDatabaseValue((OWBCObject.Marker) null));
            if (attrMap.get("PMMonitorThreshold_UpperBoundaryDBL").getValue() != null)
                _retVal.setUpperBoundary((Number)((OWBCDTAttribute) attrMap.get("PMMonitorThreshold_UpperBoundaryDBL")).getDatabaseValue((OWBCObject.Marker) null));
        }
        
        return _retVal;
    }
    
    /**
     * Requires attrMap to exist already, since it writes straight into its attributes.
     */
    void initializeFromNPC(ThresholdConfigNP pThresholdNP, ThresholdInterval pIntervalNP)
    {
        // The temporary map holds the same attribute objects as attrMap, so updateAttributeMap
        // writes land in attrMap while touching only these four entries.
        Map _tmpMap = new HashMap();
        _tmpMap.put("PMMonitorThreshold_IntervalName", attrMap.get("PMMonitorThreshold_IntervalName"));
        _tmpMap.put("PMMonitorThreshold_Severity", attrMap.get("PMMonitorThreshold_Severity"));
        _tmpMap.put("PMMonitorThreshold_RegularExpression", attrMap.get("PMMonitorThreshold_RegularExpression"));
        _tmpMap.put("PMMonitorThreshold_TOSValue", attrMap.get("PMMonitorThreshold_TOSValue"));
        invUtil.updateAttributeMap(pIntervalNP, _tmpMap);
        
        ThresholdColor _colorNP = pIntervalNP.getColor();
        // A missing colour is replaced by MonitorThresholdAttrObject's default, so the mandatory
        // colour attribute always receives a value here.
        if (_colorNP == null)
            _colorNP = MonitorThresholdAttrObject.createDefaultColor();
        // java.awt.Color rejects any component outside 0 to 255 with an IllegalArgumentException,
        // which propagates out of the constructor.
        Color _color = new Color(_colorNP.getRed(), _colorNP.getGreen(), _colorNP.getBlue());
        attrMap.get("PMMonitorThreshold_Color").setValue(_color);
        
        if (isIntAttribute)
        {
            Integer _value = null;
            // intValue drops any fraction: a Double threshold of 7.9 is stored as 7, and a null
            // threshold stores null.
            if (pIntervalNP.getThreshold() != null) _value = new Integer(pIntervalNP.getThreshold().intValue());
            attrMap.get("PMMonitorThreshold_ThresholdINT").setValue(_value);
            
            _value = null;
            if (pIntervalNP.getLowerBoundary() != null) _value = new Integer(pIntervalNP.getLowerBoundary().intValue());
            attrMap.get("PMMonitorThreshold_LowerBoundaryINT").setValue(_value);
            
            _value = null;
            if (pIntervalNP.getUpperBoundary() != null) _value = new Integer(pIntervalNP.getUpperBoundary().intValue());
            attrMap.get("PMMonitorThreshold_UpperBoundaryINT").setValue(_value);
        }
        else
        {
            Double _value = null;
            // Here the number is widened to Double, so an Integer threshold of 5 is stored as 5.0.
            if (pIntervalNP.getThreshold() != null) _value = new Double(pIntervalNP.getThreshold().doubleValue());
            attrMap.get("PMMonitorThreshold_ThresholdDBL").setValue(_value);
            
            _value = null;
            if (pIntervalNP.getLowerBoundary() != null) _value = new Double(pIntervalNP.getLowerBoundary().doubleValue());
            attrMap.get("PMMonitorThreshold_LowerBoundaryDBL").setValue(_value);
            
            _value = null;
            if (pIntervalNP.getUpperBoundary() != null) _value = new Double(pIntervalNP.getUpperBoundary().doubleValue());
            attrMap.get("PMMonitorThreshold_UpperBoundaryDBL").setValue(_value);
        }
    }
  
    /**
     * Discards any existing map and builds a fresh, configured one, so values are lost unless the
     * caller refills the map afterwards, as both constructors do.
     */
    protected void initializeInternal()
    {
        List<String> _attributeList = getAttributeList();
        attrMap = invUtil.createAttributeMap(_attributeList);
        
        configureAttributes();
    }
    
    private void initializeAttrDataType(int pAttrDefDataType)
    {
        attrDefDataType = pAttrDefDataType;
        // Caches the family choice so later branches need not recheck the raw code.
        isIntAttribute = isIntAttribute(attrDefDataType);
    }
    
    /**
     * Any code other than 8 or 10, including the default -1, selects the integer family.
     */
    private boolean isIntAttribute (int pAttrDefDataType)
    {
        // Data types 8 and 10 are kept in the DBL attributes
        switch (pAttrDefDataType)
        {
            case 8:
            case 10:
                return false;
        }
        
        return true;
    }
    
    /**
     * Both numeric families are always listed, so both exist in the map whatever the data type;
     * configureAttributes and getNPC look names up exactly as spelled here.
     */
    public List<String> getAttributeList()
    {
        List<String> _retVal = new ArrayList<String> ();
        _retVal.add("PMMonitorThreshold_IntervalName");
        _retVal.add("PMMonitorThreshold_Color");
        _retVal.add("PMMonitorThreshold_ColorHTML");
        _retVal.add("PMMonitorThreshold_ThresholdINT");
        _retVal.add("PMMonitorThreshold_LowerBoundaryINT");
        _retVal.add("PMMonitorThreshold_UpperBoundaryINT");
        _retVal.add("PMMonitorThreshold_ThresholdDBL");
        _retVal.add("PMMonitorThreshold_LowerBoundaryDBL");
        _retVal.add("PMMonitorThreshold_UpperBoundaryDBL");
        _retVal.add("PMMonitorThreshold_Severity");
        _retVal.add("PMMonitorThreshold_RegularExpression");
        _retVal.add("PMMonitorThreshold_TOSValue");

        return _retVal;
    }

    public int getIInvObjectVersion()
    {
        return 54;
    }
    
    public String getEntityType()
    {
        // validate also uses this name to look up the entity type's display name.
        return "PMMonitorThreshold";
    }
    
    public String getEntityClassName()
    {
        return "com.obviro.broadscope.monitor.MonitorThresholdObject";
    }
    
    /**
     * Writes nothing and returns null, meaning no validation error.
     */
    public IOWBCDTValidationError saveObject(IInvTxn56 pInvTxn) throws Exception
    {
        return null;
    }
    
    @Override
    public Map readAttributes(List pAttributeNames)
    {
        // Callers receive clones, so changing a returned attribute does not change this object.
        Map _retVal = new HashMap();

        Iterator _iter = pAttributeNames.iterator();
        String _attrName = null;
        OWBCDTAttribute _attr = null;

        while(_iter.hasNext())
        {
            _attrName = (String) _iter.next();
            _attr = (OWBCDTAttribute) this.attrMap.get(_attrName);
            // Unknown names are skipped with only a debug message, so the result can hold fewer
            // entries than were requested, and a repeated name yields one entry.
            if (_attr != null)
            {
                _retVal.put(_attrName, _attr.clone());
            }
            else
            {
                if (MonitorThresholdObject.log4j.isDebugEnabled())
                {
                    MonitorThresholdObject.log4j.debug("readAttributes() Could not find an OWBCDTAttribute for _attrName: " + _attrName);
                }
            }
        }
        return _retVal;
    }
    
    @Override
    public void storeAttributes(List pAttributes)
    {
        Iterator _iter = pAttributes.iterator();
        OWBCDTAttribute _attr = null;
        OWBCDTAttribute _myAttr = null;
        
        while(_iter.hasNext())
        {
            _attr = (OWBCDTAttribute) _iter.next();
            
            _myAttr = (OWBCDTAttribute) attrMap.get(_attr.getName());
            if (_myAttr != null)
            {
                _myAttr.setValue(_attr.getValue());
                
                if (MonitorThresholdObject.log4j.isDebugEnabled())
                {
                    MonitorThresholdObject.log4j.debug("storeAttributes() Saved " + _attr.getName() + " = " + _attr.getValueAsString());
                }
            }
            else
            {
                MonitorThresholdObject.log4j.error("storeAttributes() Could not find Attribute: " + _attr.getName() + ", not updating value.");
            }
        }
        
        // Refreshes ColorHTML so it follows any new colour.
        runThroughEdits();
    }
    
    @Override
    public String getOID()
    {
        return oid;
    }

    /**
     * Returns on the first attribute found with MODIFIED set; otherwise every attribute is checked
     * and logged at debug level before returning false.
     */
    public boolean isModified()
    {
        if (modified)
        {
            if (MonitorThresholdObject.log4j.isDebugEnabled())
                MonitorThresholdObject.log4j.debug("isModified() modified: " + modified);
                
            return true;
        }
        else
        {
            Iterator _iter = this.attrMap.values().iterator();
            while(_iter.hasNext())
            {
                OWBCDTAttribute _attr = (OWBCDTAttribute) _iter.next();
                if (_attr.isAttributePropertySet(OWBCDTAttrProp.MODIFIED))
                {
                    if (MonitorThresholdObject.log4j.isDebugEnabled())
                        MonitorThresholdObject.log4j.debug("isModified(): Attribute " + _attr.getName() + " is modified.");

                    return true;
                }
                else
                {
                    if (MonitorThresholdObject.log4j.isDebugEnabled())
                        MonitorThresholdObject.log4j.debug("isModified(): Attribute " + _attr.getName() + " is not modified.");
                }
            }

            return false;
        }
    }

    public boolean isNew()
    {
        return newInstance;
    }

    /**
     * Delete, update and read are always permitted for this entity.
     */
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
     * After a save, marks the object as neither new nor modified and clears MODIFIED on every
     * attribute, so isModified returns false until the next change.
     */
    public void changesCommitted()
    {
        this.newInstance = false;
        this.modified = false;
        
        for(OWBCDTAttribute _attr: attrMap.values())
        {
            _attr.setAttributeProperty(OWBCDTAttrProp.MODIFIED, false);
        }
        
        this.newInstance = false;
        this.modified = false;
        
        for(OWBCDTAttribute _attr: attrMap.values())
        {
            _attr.setAttributeProperty(OWBCDTAttrProp.MODIFIED, false);
        }
    }

    /**
     * The transaction is not used; validation depends only on the attribute values.
     */
    public IOWBCDTValidationError validate(IInvTxn56 pInvTxn)
    {
        return this.validate();
    }
    
    /**
     * Always returns an error object keyed by the OID, even when nothing failed, so callers must
     * inspect its contents. The entity's display name comes from the definition manager and falls
     * back to the type string when the entity type is not found.
     */
    @Override
    public IOWBCDTValidationError validate()
    {
        IDSDefinitionMgr57 _dsDefMgr = InvDataUtilFactory57.createInvDefMgr();
        InvEntityTypeNPC _entity = _dsDefMgr.getInvEntityType("PMMonitorThreshold");
        String _entityDesc = (_entity == null) ? "PMMonitorThreshold" : _entity.getName();

        OWBCDTObjectValidationError _validationError = new OWBCDTObjectValidationError(this.getOID(), _entityDesc, null);

        if (attrMap != null)
        {
            Iterator _attrIter = this.attrMap.values().iterator();
            OWBCDTAttribute _attrData = null;
            
            while (_attrIter.hasNext())
            {
                _attrData = (OWBCDTAttribute)_attrIter.next();
                
                //Do not validate the attribute that's not applicable
                if(!_attrData.isAttributePropertySet(OWBCDTAttrProp.NOT_APPLICABLE) && 
                        !_attrData.isAttributePropertySet(OWBCDTAttrProp.NOT_WRITEABLE)) {
                    //implement the client validation code after calling the base class validate
                    _attrData.validate();

                    //Interval name must not contain special characters
                    if(_attrData.getName().equals("PMMonitorThreshold_IntervalName") && !isValidName(_attrData.getValueAsString())) {
                        String[] subs = new String[1];
                        subs[0] = _attrData.getValueAsString();
                        _attrData.addValidationError("PM_MONITOR_THRESHOLD", 7, 3, subs);
                    }

                    _validationError.addAttributeValidationError(_attrData.getValidationError());
                    
                    if (MonitorThresholdObject.log4j.isDebugEnabled() && (_attrData.getValidationError() != null))
                        MonitorThresholdObject.log4j.debug("validate() --> Error? " + ((_attrData.getValidationError() == null) ? "null" : _attrData.getValidationError().toString()));
                }
            }
        }
        return _validationError;
    }

    
    /**
     * Rejects a name holding any of the 26 listed characters. Spaces, hyphens, periods and
     * parentheses pass, so "Peak-Load 2" is valid while "Peak_Load" fails on the underscore; an
     * empty string passes.
     */
    private boolean isValidName(String pName) {
        if ((pName.indexOf('%') > -1) ||
             (pName.indexOf('~') > -1) ||
             (pName.indexOf('`') > -1) ||
             (pName.indexOf('\'') > -1) ||
             (pName.indexOf('\"') > -1) ||
             (pName.indexOf('_') > -1) ||
             (pName.indexOf('+') > -1) ||
             (pName.indexOf('=') > -1) ||
             (pName.indexOf('<') > -1) ||
             (pName.indexOf('>') > -1) ||
             (pName.indexOf('?') > -1) ||
             (pName.indexOf('/') > -1) ||
             (pName.indexOf('\\') > -1) ||
             (pName.indexOf('{') > -1) ||
             (pName.indexOf('}') > -1) ||
             (pName.indexOf('[') > -1) ||
             (pName.indexOf(']') > -1) ||
             (pName.indexOf('*') > -1) ||
             (pName.indexOf('&') > -1) ||
             (pName.indexOf('^') > -1) ||
             (pName.indexOf('$') > -1) ||
             (pName.indexOf('#') > -1) ||
             (pName.indexOf('@') > -1) ||
             (pName.indexOf(',') > -1) ||
             (pName.indexOf(';') > -1) ||
             (pName.indexOf(':') > -1))

         return false;

        return true;
    }

    
    public Map readProperties(List pAttributeNames)
    {
        // Returns plain values instead of the attribute objects;
        // all attributes when no names are given.
        
        Map<String, Object> _retVal = new HashMap<String, Object>();
        
        // The null-list path reads values straight from the internal attributes.
        if (pAttributeNames == null)
        {
            for(String _attrName: attrMap.keySet())
            {
                _retVal.put(_attrName, readProperty(_attrName));
            }
        }
        else
        {
            // The named path goes through readAttributes, so unknown names are left out and values
            // are read from clones.
            Map<String, OWBCDTAttribute> _owbctdAttributeMap = readAttributes(pAttributeNames);
            for(String _key: _owbctdAttributeMap.keySet())
            {
                _retVal.put(_key, _owbctdAttributeMap.get(_key).getValue());
            }
        }
        
        return _retVal;
    }

    /**
     * Returns null both for an unknown name and for an unset value, so callers cannot tell the two
     * apart.
     */
    @Override
    public Object readProperty(String pAttributeName)
    {
        Object _retVal = null;
        
        OWBCDTAttribute _tempAttr = (OWBCDTAttribute) attrMap.get(pAttributeName);
        if (_tempAttr != null)
        {
            _retVal = _tempAttr.getValue();
        }
                
        return _retVal;
    }

    /**
     * Each entry goes through storeProperty, which does not rerun runThroughEdits, so a colour
     * changed this way leaves ColorHTML stale.
     */
    @Override
    public void storeProperties(Map pAttributeNamesToValues)
    {
        Iterator _iter = pAttributeNamesToValues.keySet().iterator();
        String _attrName = null;
        
        while(_iter.hasNext())
        {
            _attrName = (String)_iter.next();
            storeProperty(_attrName, pAttributeNamesToValues.get(_attrName));
        }
    }
    
    /**
     * Runs through the edits for the given attributes.
     * 
     */
    private void runThroughEdits()
    {
        // Colour HTML is the only derived value; both constructors and storeAttributes call this
        // after values change.
        updateHexColor();
    }
    
    /** 
     * Configures the attributes to ensure that all attribute properties 
     * are set appropriately.
     */
    private void configureAttributes()
    {
        (attrMap.get("PMMonitorThreshold_IntervalName")).setAttributeProperty(OWBCDTAttrProp.MANDATORY, true);
        (attrMap.get("PMMonitorThreshold_Color")).setAttributeProperty(OWBCDTAttrProp.MANDATORY, true);
        (attrMap.get("PMMonitorThreshold_Severity")).setAttributeProperty(OWBCDTAttrProp.MANDATORY, true);
        (attrMap.get("PMMonitorThreshold_RegularExpression")).setAttributeProperty(OWBCDTAttrProp.BYPASS_VALIDVALUE_CHECK , true);
        (attrMap.get("PMMonitorThreshold_TOSValue")).setAttributeProperty(OWBCDTAttrProp.BYPASS_VALIDVALUE_CHECK , true);
        
        // Only the active family's threshold is mandatory; its boundaries stay optional.
        if (isIntAttribute)
            (attrMap.get("PMMonitorThreshold_ThresholdINT")).setAttributeProperty(OWBCDTAttrProp.MANDATORY, true);
        else
            (attrMap.get("PMMonitorThreshold_ThresholdDBL")).setAttributeProperty(OWBCDTAttrProp.MANDATORY, true);
        
        // The inactive family is marked NOT_APPLICABLE so validate skips it.
        if (!isIntAttribute)
        {
            (attrMap.get("PMMonitorThreshold_ThresholdINT")).setAttributeProperty(OWBCDTAttrProp.NOT_APPLICABLE, true);
            (attrMap.get("PMMonitorThreshold_LowerBoundaryINT")).setAttributeProperty(OWBCDTAttrProp.NOT_APPLICABLE, true);
            (attrMap.get("PMMonitorThreshold_UpperBoundaryINT")).setAttributeProperty(OWBCDTAttrProp.NOT_APPLICABLE, true);
        }
        else
        {
            (attrMap.get("PMMonitorThreshold_ThresholdDBL")).setAttributeProperty(OWBCDTAttrProp.NOT_APPLICABLE, true);
            (attrMap.get("PMMonitorThreshold_LowerBoundaryDBL")).setAttributeProperty(OWBCDTAttrProp.NOT_APPLICABLE, true);
            (attrMap.get("PMMonitorThreshold_UpperBoundaryDBL")).setAttributeProperty(OWBCDTAttrProp.NOT_APPLICABLE, true);
        }
        
        // The name may be empty as far as length goes, and the maximum comes from a system
        // property defaulting to 25; a non-numeric property value makes parseInt throw
        // NumberFormatException out of the constructor.
        OWBCDTStringAttr _attr = (OWBCDTStringAttr) attrMap.get("PMMonitorThreshold_IntervalName");
        _attr.setMinLength(0);
        _attr.setMaxLength(Integer.parseInt(System.getProperty("pm.monitor.threshold.name.max.length", "25")));
    }

    @Override
    public void storeProperty(String pAttributeName, Object pValue)
    {
        // A failing setValue is logged as a warning and swallowed, and an unknown name is logged
        // as an error, so callers never see an exception from this method.
        OWBCDTAttribute _tempAttr = (OWBCDTAttribute) attrMap.get(pAttributeName);
        if (_tempAttr != null)
        {
            try
            {
                _tempAttr.setValue(pValue);
            }
            catch (Exception _e)
            {
                MonitorThresholdObject.log4j.warn("Failure setting value for Attribute: " + pAttributeName, _e);
            }
        }
        else
        {
            MonitorThresholdObject.log4j.error("storeProperty() Could not find Attribute: " + pAttributeName + ", not updating value.");
        }
    }
    
    @Override
    public Object clone()
    {
        // Goes through the copy constructor rather than Object.clone, so attributes are cloned one
        // by one.
        MonitorThresholdObject _retVal = null;
        
        try
        {
            _retVal = new MonitorThresholdObject (this);
        }
        catch (Exception _e)
        {
            // Any failure returns null, so callers must check the result.
            return null;
        }

        return _retVal;
    }
    
    public void assignNewOID()
    {
        // Produces the decimal hash code as text, such as "12345678"; distinct objects are not
        // guaranteed distinct hash codes.
        this.oid = this.hashCode() + "";
    }
    
    public void setOID(String newOID)
    {
        this.oid = newOID;
    }

    public int getIInvContainedObjectVersion()
    {
        return 0;
    }
    
    public void setBean(IInvTxn56 invTxn, IOWBean bean)
    {
        // no bean for this entity realization
    }

    /** Called to indicate that it has been created and initialized and that no other changes should
     *  be considered 'modifications'. 
     */
    private void initializationComplete()
    {
        // Clears both the object flag and every attribute's MODIFIED property so the constructor's
        // own setValue calls are not reported as edits.
        this.modified = false;
        
        for(OWBCDTAttribute _attr: attrMap.values())
        {
            _attr.setAttributeProperty(OWBCDTAttrProp.MODIFIED, false);
        }
    }
    
    /**
     * Updates the hex_color, which is the conversion from the color attribute,
     * into a format that is readable by the UI.
     * 
     */
    private void updateHexColor()
    {
        // Formats each channel as two uppercase hex digits: Color(255, 128, 0) becomes "#FF8000".
        Color c = (Color)readProperty("PMMonitorThreshold_Color");
        if (c != null) // the color attribute may be unset
        {
            int r = c.getRed();
            int g = c.getGreen();
            int b = c.getBlue(); 
            hex_color = String.format("#%02X%02X%02X", r, g, b);

            List _colorInfos = new ArrayList();
            // The single entry wraps the hex colour for OWHTMLUtility, whose markup becomes the
            // ColorHTML value.
            _colorInfos.add(new OWHTMLPrinterInfo(this.hex_color, 100, null, null));

            String _html = null;
            if (_colorInfos.size() > 0)
                _html = OWHTMLUtility.getInkStatus(_colorInfos);

            storeProperty("PMMonitorThreshold_ColorHTML", _html);
        }
        else
        {
            // A missing colour clears ColorHTML to an empty string, while hex_color keeps its
            // previous value.
            storeProperty("PMMonitorThreshold_ColorHTML", "");
        }
    } // end of updateHexColor()

    /**
     * Provides for a simple toString() method to print out some of the inner
     * workings of the attribute.
     * 
     */
    @Override
    public String toString() 
    {
    	// Dumps the OID, the entity type and, for each attribute, its value, valid values,
    	// properties and any validation error, for debug output.
    	StringBuilder _str = new StringBuilder();
    	
    	_str.append("\n--------------------------------------------------------------\n");
    	_str.append("Hashcode    : " + hashCode() + "\n");
    	_str.append("Class       : " + getClass().getName() + "\n");
    	_str.append("OID         : " + getOID() + "\n");
    	_str.append("Entity Type : " + getEntityType() + "\n\n");
    	
    	Map _attrMap = this.attrMap;
    	
    	Iterator _iter = _attrMap.entrySet().iterator();
    	
    	while(_iter.hasNext())
    	{
    		Map.Entry _entry = (Map.Entry)_iter.next();
    		String _key = (String)_entry.getKey();
    		IOWBCDTAttribute _value = (IOWBCDTAttribute)_entry.getValue();
    		
    		if (_value != null)
    		{
    	    	_str.append(_key + " = " + _value.getClass().getName() + "\n");
    	    	_str.append("\tvalue        = " + _value.getValue() + "\n");
    	    	
    	    	try {
        	    	_str.append("\tvalid values = "
        	    			+ ((_value instanceof OWBCDTMappedCodedValueAttr) ?
        	    					((OWBCDTMappedCodedValueAttr)_value).getValidValueMap().toString() :
        	                     _value.getValidValues().toString())
    	                    + "\n");
    	    	}
    	    	catch(NullPointerException _e)
    	    	{
    	    		_str.append("\tvalid values = NULL OR SOMETHING\n");
    	    	}
    	    	
    	    	_str.append("\tdescription  = " + _value.getDescription() + "\n");
    	    	_str.append("\ttype         = " + _value.getType() + "\n");
    	    	_str.append("\tProperties: \n");
    	    	_str.append("\t\tMODIFIED       ? " + _value.isAttributePropertySet(OWBCDTAttrProp.MODIFIED) + "\n");
        	    _str.append("\t\tNOT_WRITEABLE  ? " + _value.isAttributePropertySet(OWBCDTAttrProp.NOT_WRITEABLE) + "\n");
        	    _str.append("\t\tNOT_APPLICABLE ? " + _value.isAttributePropertySet(OWBCDTAttrProp.NOT_APPLICABLE) + "\n");
        	    _str.append("\t\tNOT_PERSISTED  ? " + _value.isAttributePropertySet(OWBCDTAttrProp.NOT_PERSISTED) + "\n");
        	    _str.append("\t\tNOT_READABLE   ? " + _value.isAttributePropertySet(OWBCDTAttrProp.NOT_READABLE) + "\n");
        	    _str.append("\t\tVALIDATION REQ ? " + _value.isAttributePropertySet(OWBCDTAttrProp.VALIDATION_REQUIRED) + "\n");
        	    _str.append("\t\tNOT_AVAILABLE  ? " + _value.isAttributePropertySet(OWBCDTAttrProp.NOT_AVAILABLE) + "\n\n");
        	    
        	    IOWBCDTAttributeValidationError _error = _value.getValidationError();
        	    if (_error != null)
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

    @Override
    public Number getThreshold()
    {
        // Reads from the active family only and returns null when the threshold is unset.
        return (Number) readProperty(isIntAttribute ? "PMMonitorThreshold_ThresholdINT" : "PMMonitorThreshold_ThresholdDBL");
    }
    
    @Override
    public void setInterval(Number pLow, Number pHigh)
    {
        // The bounds are stored as given, without the Integer or Double conversion
        // initializeFromNPC applies, and no check compares low with high.
        if (isIntAttribute)
        {
            storeProperty("PMMonitorThreshold_LowerBoundaryINT", pLow);
            storeProperty("PMMonitorThreshold_UpperBoundaryINT", pHigh);
        }
        else
        {
            storeProperty("PMMonitorThreshold_LowerBoundaryDBL", pLow);
            storeProperty("PMMonitorThreshold_UpperBoundaryDBL", pHigh);
        }
    }

    @Override
    public String getRegEx()
    {
        // The cast assumes the stored value is a String.
        return (String) readProperty("PMMonitorThreshold_RegularExpression");
    }
    
    public String getTOS()
    {
        return (String) readProperty("PMMonitorThreshold_TOSValue");
    }

    public <T> void setHibernateEntity(IInvTxn56 invTxn, IDSIBaseEntity<T> entity)
    {
    }

    public <T> IDSIBaseEntity<T> getHibernateEntity(IInvTxn56 invTxn)
    {
        // No persistent entity backs this object, so null is returned.
        return null;
    }


}
