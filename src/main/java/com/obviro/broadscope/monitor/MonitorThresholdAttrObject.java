package com.obviro.broadscope.monitor;

import com.obviro.broadscope.pmi.monitor.IMonitorThresholdAttr60;
import com.obviro.broadscope.pmi.monitor.ThresholdColor;
import com.obviro.broadscope.pmi.monitor.ThresholdConfigNP;
import com.obviro.broadscope.pmi.monitor.ThresholdInterval;
import com.obviro.core.buscomp.datatransport.OWBCDTAttribute;
import com.obviro.core.buscomp.datatransport.OWBCDTMappedCodedValueAttr;
import com.obviro.core.buscomp.datatransport.OWBCDTObjectValidationError;
import com.obviro.core.buscomp.interfaces.IOWBCDTAttribute;
import com.obviro.core.buscomp.interfaces.IOWBCDTAttributeValidationError;
import com.obviro.core.buscomp.interfaces.IOWBCDTValidationError;
import com.obviro.core.buscomp.properties.OWBCDTAttrProp;
import com.obviro.core.ejb.buscomp.OWBCObject;
import com.obviro.polling.IPollingAttributeDef;
import com.obviro.redcell.interfaces.dsi.IDSIBaseEntity;
import com.obviro.redcell.inventory.base.AttributeTypeObject;
import com.obviro.redcell.rci.inventory.base.IDSDefinitionMgr57;
import com.obviro.redcell.rci.inventory.base.IInvContainedObject56;
import com.obviro.redcell.rci.inventory.base.IInvData54;
import com.obviro.redcell.rci.inventory.base.IInvDataMgr56;
import com.obviro.redcell.rci.inventory.base.IInvHasContainment56;
import com.obviro.redcell.rci.inventory.base.IInvObject54;
import com.obviro.redcell.rci.inventory.base.IInvTxn56;
import com.obviro.redcell.rci.inventory.base.IInventoryUtil56;
import com.obviro.redcell.rci.inventory.base.IInventoryUtil57;
import com.obviro.redcell.rci.inventory.base.InvAttributeNPC;
import com.obviro.redcell.rci.inventory.base.InvDataUtilFactory;
import com.obviro.redcell.rci.inventory.base.InvDataUtilFactory56;
import com.obviro.redcell.rci.inventory.base.InvDataUtilFactory57;
import com.obviro.redcell.rci.inventory.base.InvEntityTypeNPC;
import com.obviro.runtime.IOWBaseBean;
import com.obviro.runtime.IOWBean;
import com.obviro.runtime.OWBaseVector;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Threshold configuration for one monitored attribute. Holds an attribute map keyed by attribute
 * name and the threshold intervals keyed by their OID, exposed under the single containment
 * "ContainedThresholdIntervals".
 */
public class MonitorThresholdAttrObject implements IMonitorThresholdAttr60, Serializable, IInvContainedObject56, IInvHasContainment56, IInvObject54 {

	
	// ------------------------------------------------------------------------
	// Class members.

	private static Logger log4j = Logger.getLogger(AttributeTypeObject.class);
	/**
	 * Shared by all instances. Builds each instance's attribute map and parses attribute names
	 * into NPC property names.
	 */
	private static IInventoryUtil57 invUtil = InvDataUtilFactory57.createInventoryUtil();

	// ------------------------------------------------------------------------
	// Instance Members
	private boolean newInstance = false;	
	private boolean modified = false;	
	private Map<String, OWBCDTAttribute> attrMap = null;
	private Map<String,MonitorThresholdObject> thresholdMap = null;
	/**
	 * Set from the attribute definition; decides whether ApplyToSeries is applicable (see
	 * runThroughEdits).
	 */
	private boolean isComposite = false;	// for an aggregate monitor
	/**
	 * Stays -1 until initialize copies the definition's type. It is handed to every threshold that
	 * createContained builds.
	 */
	private int attrDataType = -1;	
	
	
	// Constructor
	/***************************************************************************
	 * Constructor for MonitorThresholdAttrObject
	 */
	public MonitorThresholdAttrObject() {
		initializeInternal();
		runThroughEdits();
		newInstance = true;
		initializationComplete();
	}
	
	
	public MonitorThresholdAttrObject(	IPollingAttributeDef pAttrDef,
											ThresholdConfigNP pBaseBean)
	{
		// Must run first: it creates the maps that initialize fills and the ApplyToSeries
		// attribute that runThroughEdits reads.
		initializeInternal();
		initialize(pAttrDef,pBaseBean);
		// Runs after initialize because it depends on isComposite, which initialize sets.
		runThroughEdits();
		
		// Mark that this instance is a new instance rather than just read out of the DB.
		newInstance = true;		
		
		// For non-DB reads, we need to call the following method to make sure that any 
		// resources utilized are properly cleared, etc.
		initializationComplete();
	}
	
	
	/***************************************************************************
	 * Copy constructor for MonitorThresholdAttrObject
	 * 
	 * @param pCopy
	 */
	public MonitorThresholdAttrObject(MonitorThresholdAttrObject pCopy)
	throws Exception
	{
		// Gives the copy its own maps. Attributes and thresholds are then filled with clones, so
		// the copy never shares entries with pCopy. Flags come from pCopy as-is, including
		// modified; edits and initializationComplete are not rerun.
		initializeInternal();

		// Copy the items over...
		this.newInstance = pCopy.newInstance;
		this.modified = pCopy.modified;
		this.isComposite = pCopy.isComposite;
		this.attrDataType = pCopy.attrDataType;
		
		// Copy over the Attributes...
		if ( this.attrMap != null && pCopy.attrMap != null ) 
		{
			for ( OWBCDTAttribute _attr : pCopy.attrMap.values() )
			{				
				OWBCDTAttribute _temp = (OWBCDTAttribute) _attr.clone();
				// Replaces the default entry of the same name created by initializeInternal.
				this.attrMap.put(_temp.getName(),_temp);
			}
		}
		
		// Copy over the Thresholds...
		if ( this.thresholdMap != null && pCopy.thresholdMap != null ) 
		{
			for ( MonitorThresholdObject _obj : pCopy.thresholdMap.values() )
			{
				MonitorThresholdObject _temp = (MonitorThresholdObject) _obj.clone();
				// Keyed by OID, the same key initialize uses.
				this.thresholdMap.put(_temp.getOID(),_temp);
			}
		}
	}
	
	// UTILITY METHODS
	
	
	/***************************************************************************
	 * Returns a IOWBaseBean (NPC) representation of this object.
	 */
	IOWBaseBean getNPC()
	{
		// Builds a fresh NPC on each call. Properties carry database values under parsed attribute
		// names, and each threshold adds its own NPC.
		ThresholdConfigNP _retVal = new ThresholdConfigNP();
		
		// Grab the Attradapter properties and do a SetProperty() on the object...
		for ( OWBCDTAttribute _attr : this.attrMap.values() )			
		{
			_retVal.storeProperty(invUtil.parseAttributeName(_attr.getName()), _attr.getDatabaseValue((OWBCObject.Marker) null));
		}
		
		// Grab the generated threshold  NPC object set
		OWBaseVector _thresholdNPCs = _retVal.getThresholdDefs();
		for (MonitorThresholdObject _threshold : this.thresholdMap.values()) {
			_thresholdNPCs.add(_threshold.getNPC());
		}
		
		return _retVal;
	}

	
	/***************************************************************************
	 * Initializes the instance with an attribute definition and a threshold config.
	 * 
	 * @param pAttrDef
	 * @param pNP
	 */
	void initialize( IPollingAttributeDef pAttrDef, ThresholdConfigNP pNP ) {

		// Grab the Attradapter properties and do a SetProperty() on the object...
		invUtil.updateAttributeMap(pNP,this.attrMap);
		
		// Both are captured before the interval loop; attrDataType is reused later by
		// createContained.
		this.isComposite = pAttrDef.isComposite();
		this.attrDataType = pAttrDef.getType();

		// Grab the threshhold NPC object set
		OWBaseVector<ThresholdInterval> _thresholdNPCs = pNP.getThresholdDefs();
		for (ThresholdInterval _intervalNP : _thresholdNPCs) {
			
			// A failing interval is logged and skipped, so the rest still load. Intervals sharing
			// an OID overwrite one another, so the last one wins.
			try {
				MonitorThresholdObject _temp = new MonitorThresholdObject(pNP, _intervalNP, pAttrDef.getType());
				this.thresholdMap.put(_temp.getOID(), _temp);				
			} catch ( Exception e ) {
				log4j.error("Problem occured:  Exception: " + e.getMessage() );
				log4j.error("pNP         : " + pNP );
				log4j.error("_intervalNP : " + _intervalNP );
				log4j.error("pAttrDef    : " + pAttrDef );
				e.printStackTrace();
			}
		}
	}
	

	/***************************************************************************
	 * Initializes Thresholds, parsing the attrMap from the attributeList,
	 * and configures mandatory attributes
	 */
	protected void initializeInternal() {
		
		// A new map on every call, so a caller never sees thresholds from an earlier state.
		this.thresholdMap = new HashMap();
			
		// By default, this entity will store the following attributes:
		List _attributeList = getAttributeList();
		this.attrMap = invUtil.createAttributeMap(_attributeList);
		
		// Needs CombineType in the attribute list; configureMandatoryAttributes dereferences it
		// without a null check.
		configureMandatoryAttributes();
	}

	
	/***************************************************************************
	 * Returns a List of Strings consisting of attribute names that should
	 * be included in the attribute map
	 * 
	 * @return list
	 */
	public static List<String> getAttributeList() {
		// Every name here gets an attribute. getOID, runThroughEdits and
		// configureMandatoryAttributes look up AttrName, ApplyToSeries and CombineType directly,
		// so none of these three can be dropped.
		List<String> _retVal = new ArrayList();

		_retVal.add("PMMonitorAttrThreshold_AttrName");
		_retVal.add("PMMonitorAttrThreshold_CombineCount");
		_retVal.add("PMMonitorAttrThreshold_CombineType");
		_retVal.add("PMMonitorAttrThreshold_PublishEvents");
		_retVal.add("PMMonitorAttrThreshold_ApplyToSeries");
		
		return _retVal;
	}
			
	public int getIInvObjectVersion()
	{ return 54; }
	
	
	public String getEntityType()
	{ return "PMMonitorAttrThreshold"; }

	
	public String getEntityClassName() {
		return "com.obviro.broadscope.monitor.MonitorThresholdAttrObject";
	}

	
	/**
	 * Persists nothing and always returns null.
	 */
	public IOWBCDTValidationError saveObject(IInvTxn56 pInvTxn)
	throws Exception
	{ return null; }

	
	public boolean isComposite()
	{ return this.isComposite; }
	

	@Override
	public Map readAttributes(List pAttributeNames) {

		// Returns clones, so callers can change the results without touching this object. Unknown
		// names are logged at debug level and left out. pAttributeNames must not be null.
		Map _retVal = new HashMap();
		Iterator _iter = pAttributeNames.iterator();

		String _attrName = null;
		OWBCDTAttribute _attr = null;

		while (_iter.hasNext()) {

			_attrName = (String) _iter.next();
			_attr = (OWBCDTAttribute) this.attrMap.get(_attrName);

			if (_attr != null) {
				_retVal.put(_attrName, _attr.clone());
			} else
				if (log4j.isDebugEnabled())
					log4j.debug("readAttributes() Could not find an OWBCDTAttribute for _attrName: " + _attrName);
		}

		return _retVal;
	}

	
	/**
	 * Store these attributes into the map.
	 *
	 * @param pAttributes
	 */
	@Override
	public void storeAttributes(List pAttributes)
	{
		// Only the value is copied; the incoming attribute's properties are ignored. Unknown names
		// are logged and skipped, and the remaining attributes still apply.
		Iterator _iter = pAttributes.iterator();

		OWBCDTAttribute _attr = null;
		OWBCDTAttribute _myAttr = null;

		while ( _iter.hasNext() ) {
			_attr = (OWBCDTAttribute) _iter.next();
			_myAttr = (OWBCDTAttribute) this.attrMap.get(_attr.getName());

			if (_myAttr != null) {
				_myAttr.setValue(_attr.getValue());

				if (log4j.isDebugEnabled())
					log4j.debug("storeAttributes() Saved " + _attr.getName() + " = " + _attr.getValueAsString());
			} 
			else
			{
				log4j.error("storeAttributes() Could not find Attribute: " + _attr.getName() + ", not updating value.");
			}
		}

		// Run through any edits to ensure that dependent attributes are properly
		// reflected on the UI.
		runThroughEdits();
	}

	// ApplyToSeries only applies to composite attributes
	private void runThroughEdits()
	{
		// Marks ApplyToSeries NOT_APPLICABLE whenever the monitor is not composite. validate skips
		// not-applicable attributes, so ApplyToSeries is only validated for composite monitors.
		OWBCDTAttribute _plannedProcessAttr = (OWBCDTAttribute) this.attrMap.get("PMMonitorAttrThreshold_ApplyToSeries");
		_plannedProcessAttr.setAttributeProperty(OWBCDTAttrProp.NOT_APPLICABLE, !isComposite());
	}

	
	@Override
	public String getOID() {
		// The OID is the AttrName value; it is null until that attribute has a value.
		return (String) this.readProperty("PMMonitorAttrThreshold_AttrName");
	}
		

	
	/**
	 * True if the object flag is set, any attribute carries MODIFIED, or any threshold reports
	 * itself modified.
	 */
	public boolean isModified() {
		if (this.modified)
			return true;

		Iterator _iter = this.attrMap.values().iterator();
		OWBCDTAttribute _attr = null;
		while (_iter.hasNext()) {
			_attr = (OWBCDTAttribute) _iter.next();
			if (_attr.isAttributePropertySet(OWBCDTAttrProp.MODIFIED))
				return true;
		}
		
		_iter = thresholdMap.values().iterator();
		MonitorThresholdObject _intObj = null;
		while ( _iter.hasNext() ) {
			_intObj = (MonitorThresholdObject) _iter.next();
			if ( _intObj.isModified() )
				return true;
		}

		return false;
	}

	
	public boolean isNew()
	{ return this.newInstance; }

	
	public boolean isDeleteable()
	{ return true; }

	public boolean isUpdateable()
	{ return true; }


	public boolean isReadable()
	{ return true; }

	
	/**
	 * Clears the object flags and each attribute's MODIFIED property. Threshold objects keep their
	 * own modified state.
	 */
	public void changesCommitted() 
	{
		this.newInstance = false;
		this.modified = false;

		// Loop through the attributes and mark them as not modified.
		for (OWBCDTAttribute _attr : this.attrMap.values()) {
			_attr.setAttributeProperty(OWBCDTAttrProp.MODIFIED, false);
		}

		this.newInstance = false;
		this.modified = false;

		// Also loop through the attributes and mark them as not modified.
		for (OWBCDTAttribute _attr : this.attrMap.values()) {
			_attr.setAttributeProperty(OWBCDTAttrProp.MODIFIED, false);
		}
	}

	/**
	 * pInvTxn is not used.
	 */
	public IOWBCDTValidationError validate(IInvTxn56 pInvTxn) 
	{
		// Currently, this instance never ovverrides the isRequired value.
		// As such, I'll just call validate().
		return validate();
	}

	@Override
	public IOWBCDTValidationError validate() 
	{
		IDSDefinitionMgr57	 _dsDefMgr	= InvDataUtilFactory57.createInvDefMgr();
		
		// First, grab the Entity Type (used for the validation error).
		InvEntityTypeNPC 	_entity		= _dsDefMgr.getInvEntityType("PMMonitorAttrThreshold");
		// Falls back to the raw type name when the definition manager has no such entity type.
		String 				_entityDesc	= (_entity == null ? "PMMonitorAttrThreshold" : _entity.getName());
		OWBCDTObjectValidationError _validationError = new OWBCDTObjectValidationError(getOID(), _entityDesc, null);

		// Next, walk through the attribute list and check to see how 
		// their values look.
		if ( this.attrMap != null ) {
			Iterator 					_attrIter = this.attrMap.values().iterator();
			IOWBCDTAttribute 				_attrData = null;
			
			while ( _attrIter.hasNext() ) {
				_attrData = (IOWBCDTAttribute) _attrIter.next();
				
				// Not-applicable and not-writeable attributes are neither validated nor reported.
				if (	!_attrData.isAttributePropertySet(OWBCDTAttrProp.NOT_APPLICABLE) &&
						!_attrData.isAttributePropertySet(OWBCDTAttrProp.NOT_WRITEABLE) )
				{
					_attrData.validate();
					_validationError.addAttributeValidationError(_attrData.getValidationError());
					
					if (log4j.isDebugEnabled()) {
						if (_attrData.getValidationError() != null) {
							log4j.debug("validate() --> Error? "
								+ (_attrData.getValidationError() == null ? "null" : _attrData.getValidationError().toString()));
						}
					}
							
				}
			}
		}
		
		// Always returns the container object, even when no attribute failed; callers must inspect
		// its contents.
		return _validationError;
	}

	
	public Map readProperties(List pAttributeNames) 
	{
		// We'll construct a return map and a Map-like OWBCDTAttribute map.  The
		// easiest thing to do is to call readAttributes() which will return a map
		// keyed on Attribute Name and then convert that map to
		// another map that contains Attribute (as the key) and Value (as the value).
		Map _retVal = new HashMap();
		
		// A null list means every attribute. A non-null list goes through readAttributes, so
		// unknown names are absent from the result rather than mapped to null.
		if ( pAttributeNames == null  ) {
			for (String _attrName : this.attrMap.keySet()) {
				_retVal.put(_attrName, readProperty(_attrName));
			}
		} else {
			Map _owbctdAttributeMap = readAttributes(pAttributeNames);
			for (Object _key : _owbctdAttributeMap.keySet()) {
				_retVal.put(_key, ((OWBCDTAttribute) _owbctdAttributeMap.get(_key)).getValue());
			}
		}
		
		return _retVal;
	}

	
	@Override
	public Object readProperty(String pAttributeName) 
	{
		OWBCDTAttribute _tempAttr = (OWBCDTAttribute) this.attrMap.get(pAttributeName);
		
		if ( _tempAttr != null )  {
			return _tempAttr.getValue();
		}
		
		return null;
	}


	@Override
	public void storeProperties(Map pAttributeNamesToValues) 
	{
		// Each entry goes through storeProperty, so a failing or unknown entry is logged and the
		// others still apply.
		Iterator _iter = pAttributeNamesToValues.keySet().iterator();
		String _attrName = null;
		
		while ( _iter.hasNext() ) {
			_attrName = (String) _iter.next();
			storeProperty(_attrName,pAttributeNamesToValues.get(_attrName));
		}
	}


	/**
	 * CombineType is the only attribute marked mandatory.
	 */
	private void configureMandatoryAttributes() {
	    OWBCDTAttribute typeAttribute = attrMap.get("PMMonitorAttrThreshold_CombineType");
		typeAttribute.setAttributeProperty(OWBCDTAttrProp.MANDATORY, true);
	}


	@Override
	public void storeProperty(	String pAttributeName, 
								Object pValue) 
	{
		OWBCDTAttribute _tempAttr = (OWBCDTAttribute) this.attrMap.get(pAttributeName);
		
		if ( _tempAttr != null ) {
			try {
				_tempAttr.setValue(pValue);
			} catch (Exception _e) {
				log4j.warn("Failure setting value for Attribute: " + pAttributeName,_e);
			} 
		} else {
			log4j.error("storeProperty() Could not find Attribute: " + pAttributeName + ", not updating value.");
		}	
	}


	@Override
	public Object clone() 
	{
		MonitorThresholdAttrObject _retVal = null;
		
		try 
		{
            // Returns null if the copy constructor throws, so callers must check the result.
            _retVal = new MonitorThresholdAttrObject(this);
		}
		catch ( Exception _e )
		{
			_retVal = null;
		}
		
		return _retVal;	
	}
	

	public void assignNewOID() {}


	public int getIInvContainedObjectVersion() {
		return 0;
	}


	public void setBean(IInvTxn56 invTxn, IOWBean bean) {}


	
	/**
	 * Clears modification state left by initialize. newInstance is not touched; the constructor
	 * sets it just before this call.
	 */
	private void initializationComplete()
	{	
		// Clear all modified flags here.
		this.modified = false;
	
		// Loop through the attributes and mark them as not modified.
		for ( OWBCDTAttribute _attr : this.attrMap.values() )
			_attr.setAttributeProperty(OWBCDTAttrProp.MODIFIED,false);
	}
	
	
	
	
	
	public int getIInvHasContainmentVersion() {
		return 56;
	}
	
	
	@Override
	public IInvData54 getContainedData(String pContainmentName, List pAttributes) {
		
		IInvData54 _retVal = null;
		
		try {

			// Any exception is logged only at debug level. The result may then be partly filled,
			// or null if createInvData itself failed.
			_retVal = (IInvData54) InvDataUtilFactory.createInvData();
			
			IInvDataMgr56 _invDataMgr = InvDataUtilFactory56.createInvDataMgr();
			IInventoryUtil56 _invUtil = InvDataUtilFactory56.createInventoryUtil();

			// Grab the inventory type based on the Entity type name
			_retVal.setEntityType(_invDataMgr.getInvType("PMMonitorAttrThreshold"));

			Set<InvAttributeNPC> _tempSet = new HashSet();
			
			// Process each attribute name passed in and create the InvData
			if (pAttributes != null) {
				Iterator _iter = pAttributes.iterator();
	
				while (_iter.hasNext()) {
	
					String _attrName = (String) _iter.next();
					InvAttributeNPC _invAttr = _invDataMgr.getInvAttribute(_attrName);
					_tempSet.add(_invAttr);
				}
			} else {
				// Create a list to store the names of the attributes that have to be
				// included in the InvData
				pAttributes = new ArrayList();
	
				// Get a list of the InvAttributeNPCs that comprise this entity type's
				// attributes.
				Set _invEntityTypeSet = _invDataMgr.getInvAttributes("PMMonitorAttrThreshold", true);
				Iterator _entityIter = _invEntityTypeSet.iterator();
	
				while (_entityIter.hasNext()) {
					
					InvEntityTypeNPC _entityTypeNPC = (InvEntityTypeNPC) _entityIter.next();
					
					// Add all of the relevant InvAttributeNPC to the tempSet
					List _invAttributes = _entityTypeNPC.getInvAttributes();
					_tempSet.addAll(_invAttributes);
	
					Iterator _attrIter = _invAttributes.iterator();
					
					// Add the name of the attribute to the attributes List
					while (_attrIter.hasNext()) {
						pAttributes.add(((InvAttributeNPC) _attrIter.next()).getAttrName());
					}
				}
			}
	
			// Each contained threshold adds its values for the requested attribute names.
			Iterator _iter = thresholdMap.values().iterator();
			
			IInvObject54 _invObject = null;
			
			while (_iter.hasNext()) {
				 _invObject = (IInvObject54) _iter.next();
				_invUtil.addDataAttributeValues(_retVal, pAttributes, _invObject);
			}
	
			_retVal.setInvAttributes(_tempSet);

		} catch (Exception _e) {
			if ( log4j.isDebugEnabled() )
				log4j.debug("Exception: " + _e, _e);
		}
		
		return _retVal;
	}
	
	@Override
	public IInvObject54 getContained(String pContainmentName,String pContainedOID) {
		
		// Only "ContainedThresholdIntervals" resolves; any other containment name returns null.
		if ( "ContainedThresholdIntervals".equals(pContainmentName) )
			return (IInvObject54) thresholdMap.get(pContainedOID);				
		else
			return null;
	}
	
	@Override
	public IInvObject54 createContained(String pContainmentName) {

		// The new threshold is seeded from current attribute values, the default colour and
		// attrDataType. It is not added to thresholdMap; it is stored only once passed to
		// updateContained. Any failure returns null.
		if ("ContainedThresholdIntervals".equals(pContainmentName)) {

			try {
					// Create the initial ThresholdConfig NP with attribute values
					ThresholdConfigNP _thresholdConfig = new ThresholdConfigNP();
					for (OWBCDTAttribute _attr : this.attrMap.values()) {
						_thresholdConfig.storeProperty(invUtil.parseAttributeName(_attr.getName()), _attr.getDatabaseValue((OWBCObject.Marker) null));
					}

					// Create the interval with a default color
					ThresholdInterval _interval = new ThresholdInterval();
					ThresholdColor _colorNP = createDefaultColor();
					_interval.setColor(_colorNP);
					return new MonitorThresholdObject(_thresholdConfig, _interval, attrDataType);

			} catch (Exception e) {
				
				e.printStackTrace();
				return null;
			}
		} // if my threshold event name
		
		return null;
	}

	/**
	 * Returns a new instance on each call, so callers may change it freely.
	 */
	protected static ThresholdColor createDefaultColor() {
		ThresholdColor _colorNP; // Defaulting
		_colorNP = new ThresholdColor();
		_colorNP.setRed(232);
		_colorNP.setGreen(232);
		_colorNP.setBlue(255);
		return _colorNP;
	}
	
	@Override
	public void updateContained(String pContainmentName,IInvObject54 pContainedObject) {
		
		// Marks the object modified even when the containment name is not recognised. A clone is
		// stored, and a threshold with the same OID is replaced.
		this.modified = true;
		
		// Store the Threshold in the Map...
		if ( "ContainedThresholdIntervals".equals(pContainmentName) )
			this.thresholdMap.put(pContainedObject.getOID(),(MonitorThresholdObject)((IInvContainedObject56)pContainedObject).clone());
	}
	
	@Override
	public void removeContained(String pContainmentName,String pContainedOID) {
		
		// The containment name is ignored. Removing an unknown OID changes nothing but still marks
		// the object modified.
		this.modified = true;
		
		this.thresholdMap.remove(pContainedOID);
	}
	
	public List getContainmentNames() {
		List _list = new ArrayList();
		_list.add("ContainedThresholdIntervals");
		return _list;
	}
	
	public String getContainedEntityType(String pContainmentName) {
		
		if ( "ContainedThresholdIntervals".equals(pContainmentName) )
			return "PMMonitorThreshold";
		else
			return null;
	}

	
	@Override
	public String toString() {

		final StringBuilder _str = new StringBuilder();

		_str.append("\n--------------------------------------------------------------\n");
		_str.append("Hashcode    : " + this.hashCode() + "\n");
		_str.append("Class       : " + this.getClass().getName() + "\n");
		_str.append("OID         : " + getOID() + "\n");
		_str.append("Entity Type : " + getEntityType() + "\n\n");
		
		Map _attrMap = this.attrMap;
		Iterator _iter = _attrMap.entrySet().iterator();

		while (_iter.hasNext()) {

			Map.Entry _entry = (Map.Entry) _iter.next();
			String _key = (String) _entry.getKey();
			IOWBCDTAttribute _value = (IOWBCDTAttribute) _entry.getValue();

			if (_value != null) {
				
				// Key is second...
				_str.append(_key + " = " + _value.getClass().getName() + "\n");

				_str.append("\tvalue        = " + _value.getValue() + "\n");

				// Some attributes have no valid-value collection; the resulting
				// NullPointerException is caught so the dump can continue.
				try {
					_str.append("\tvalid values = "
							+ (_value instanceof OWBCDTMappedCodedValueAttr 
									? ((OWBCDTMappedCodedValueAttr) _value).getValidValueMap().toString()
									: _value.getValidValues().toString()) 
							+ "\n");
				} catch (NullPointerException _e) {
					_str.append("\tvalid values = NULL OR SOMETHING\n");
				}

				_str.append("\tdescription  = " + _value.getDescription() + "\n");
				_str.append("\ttype         = " + _value.getType() + "\n");

				// Like to see what the properties are...
				_str.append("\tProperties: \n");

				_str.append("\t\tMODIFIED       ? " + _value.isAttributePropertySet(OWBCDTAttrProp.MODIFIED) + "\n");
				_str.append("\t\tNOT_WRITEABLE  ? " + _value.isAttributePropertySet(OWBCDTAttrProp.NOT_WRITEABLE) + "\n");
				_str.append("\t\tNOT_APPLICABLE ? " + _value.isAttributePropertySet(OWBCDTAttrProp.NOT_APPLICABLE) + "\n");
				_str.append("\t\tNOT_PERSISTED  ? " + _value.isAttributePropertySet(OWBCDTAttrProp.NOT_PERSISTED) + "\n");
				_str.append("\t\tNOT_READABLE   ? " + _value.isAttributePropertySet(OWBCDTAttrProp.NOT_READABLE) + "\n");
				_str.append("\t\tVALIDATION REQ ? " + _value.isAttributePropertySet(OWBCDTAttrProp.VALIDATION_REQUIRED) + "\n");
				_str.append("\t\tNOT_AVAILABLE  ? " + _value.isAttributePropertySet(OWBCDTAttrProp.NOT_AVAILABLE) + "\n\n");

				IOWBCDTAttributeValidationError _error = _value.getValidationError();
				
				if (_error != null) {
					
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
	public List<String> getContainedThresholdOIDs() {
		// A copy, so callers may change the list. Its order follows the HashMap and is not stable.
		List<String> _retVal = new ArrayList<String>(this.thresholdMap.keySet());
		return _retVal;
	}

	public <T> void setHibernateEntity(IInvTxn56 invTxn, IDSIBaseEntity<T> entity) {
		//Not yet implemented.
	}

	public <T> IDSIBaseEntity<T> getHibernateEntity(IInvTxn56 invTxn) {
		//Not yet implemented.
		return null;
	}
}
