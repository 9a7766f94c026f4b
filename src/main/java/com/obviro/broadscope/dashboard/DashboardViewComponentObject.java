/*
 * Wraps one inventory base object of entity type "PMDashboardViewComponent" and forwards every
 * read, write, state query, validation and save to it. Construction creates that object through
 * InvDataUtilFactory, marks the threshold-display and at-risk-order attributes mandatory and, for
 * a new object only, seeds both from the message catalog. Copying runs clone, then the copy
 * constructor, then a clone of the base object; copyDashboardViewComponent then gives the copy a
 * new OID. Copy and clone failures are logged, not thrown.
 */
package com.obviro.broadscope.dashboard;

import com.obviro.broadscope.pmi.dashboard.IDashboardViewComponent71;
import com.obviro.common.exception.OWUserException;
import com.obviro.core.bom.OWBOMAPIException;
import com.obviro.core.buscomp.datatransport.OWBCDTObjectValidationError;
import com.obviro.core.buscomp.interfaces.IOWBCDTValidationError;
import com.obviro.core.buscomp.properties.OWBCDTAttrProp;
import com.obviro.core.message.OWMSGQuery;
import com.obviro.redcell.rci.inventory.base.IInvBaseObject57;
import com.obviro.redcell.rci.inventory.base.IInvObject54;
import com.obviro.redcell.rci.inventory.base.IInvTxn56;
import com.obviro.redcell.rci.inventory.base.InvDataUtilFactory;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class DashboardViewComponentObject
	implements 	IDashboardViewComponent71, IInvObject54, Serializable
{
	private static Logger log4j = Logger.getLogger(DashboardViewComponentObject.class);

	/**
	 * Target of all delegation. Set only by the constructors; stays null if the base-object clone
	 * in the copy constructor fails.
	 */
	private IInvBaseObject57	objImpl = null;
	
	//
	//Constructors
	//
	public DashboardViewComponentObject(IInvTxn56 pTxnObj)
	throws OWUserException, OWBOMAPIException
	{
		// Hands a null OID to the main constructor; its isNew check then decides whether the
		// defaults are seeded.
		this(null, pTxnObj);
	}
	
	public DashboardViewComponentObject(String pOID, IInvTxn56 pTxnObj) 
	throws OWUserException,OWBOMAPIException
	{
		// pTxnObj must be non-null because its BOM is read here; the entity type name must match
		// the one DashboardViewDataSupplier queries associations for.
		objImpl = (IInvBaseObject57)InvDataUtilFactory.createInvBaseObject(pOID, "PMDashboardViewComponent", pTxnObj.getBOM());
		// Both attributes are marked mandatory before any defaults are stored, so validate()
		// reports them when they are left empty.
		objImpl.getAttribute("com.obviro.broadscope.dashboard.DashboardViewComponent_ThresholdDisplayType").setAttributeProperty(OWBCDTAttrProp.MANDATORY, true);
		objImpl.getAttribute("com.obviro.broadscope.dashboard.DashboardViewComponent_AtRiskOrder").setAttributeProperty(OWBCDTAttrProp.MANDATORY, true);
		
		// Only new objects are seeded, so an object loaded by OID keeps its stored values.
		if(objImpl.isNew())
		{
			// The default text comes from catalog key PM_DASH_THRESHOLD_DISPLAY, entry 0; the
			// at-risk default below uses entry 1 of its own key.
			String _value = OWMSGQuery.fetchMessage("PM_DASH_THRESHOLD_DISPLAY", 0L);
			storeProperty("com.obviro.broadscope.dashboard.DashboardViewComponent_ThresholdDisplayType", _value);
			
			_value = OWMSGQuery.fetchMessage("PM_DASH_ATRISK_ORDER", 1L);
			storeProperty("com.obviro.broadscope.dashboard.DashboardViewComponent_AtRiskOrder", _value);
			
		}
	}
	
	/**
	 * Copy constructor; clones the underlying base object.
	 * Used by clone().
	 */
	public DashboardViewComponentObject(DashboardViewComponentObject pCopy)
	throws Exception
	{
		try
		{
			// Any exception from the clone is logged and swallowed, leaving objImpl null in the
			// copy.
			objImpl = (IInvBaseObject57)pCopy.objImpl.clone();
		}
		catch(Exception _e)
		{
			log4j.error("Error constructing copy: ", _e);
		}
	}


	//
	//Meta Data Methods
	//
	/**
	 * <code>getIDashboardViewCompVersion</code>Answer the version of this API.
	 * @return The API Version
	 */
	public int getIDashboardViewCompVersion()
	{
		return 71;
	}

	/**
	 * <code>getIInvObjectVersion</code>Answer the version of this API.
	 * @return The API Version
	 */
	public int getIInvObjectVersion()
	{
		return 54;
	}

	public String getEntityType()
	{
		return objImpl.getEntityType();
	}
	
	public String getEntityClassName()
	{
		return objImpl.getEntityClassName();
	}
	
	/**
	 * Saves through the base object, then reports its OID and entity name with a null third
	 * argument; exceptions from the save reach the caller.
	 */
	public IOWBCDTValidationError saveObject(IInvTxn56 pInvTxn)
		throws Exception
	{
		IOWBCDTValidationError _retVal;

		objImpl.saveObject(pInvTxn);

		_retVal = new OWBCDTObjectValidationError(objImpl.getOID(), objImpl.getEntityName(), null);

		return _retVal;
	}

	public Map readAttributes(	List		pAttributeNames)
	{
		return objImpl.readAttributes(pAttributeNames);
	}

	public void storeAttributes(List pAttributes)
	{
		objImpl.storeAttributes(pAttributes);
	}
	
	public String getOID()
	{
		return objImpl.getOID();
	}

	public boolean isModified()
	{
		return objImpl.isModified();
	}

	public boolean isNew()
	{
		return objImpl.isNew();
	}

	public boolean isDeleteable()
	{
		return objImpl.isDeleteable();
	}
	public boolean isUpdateable()
	{
		return objImpl.isUpdateable();
	}
	public boolean isReadable()
	{
		return objImpl.isReadable();
	}

	public void changesCommitted()
	{
		objImpl.changesCommitted();
	}

	/**
	 * <code>validate</code> Validates this object; the transaction is not used.<br>
	 * @return The <code>IOWBCDTValidationError</code> object returned from
	 * validating this object. 
	 */
	public IOWBCDTValidationError validate(IInvTxn56 pInvTxn)
	{
		// The transaction argument is ignored; the result equals validate().
		IOWBCDTValidationError _retVal = null;

		_retVal = objImpl.validate();
		return _retVal;
	}
		
	public IOWBCDTValidationError validate()
	{
		return objImpl.validate();
	}
	
	public Map readProperties(List pAttributeNames)
	{
		return objImpl.readProperties(pAttributeNames);
	}
	
	public Object readProperty(String pAttributeName)
	{
		return objImpl.readProperty(pAttributeName);
	}
	
	public void storeProperties(Map pAttributeNamesToValues)
	{
		objImpl.storeProperties(pAttributeNamesToValues);
	}
	
	public void storeProperty(String pAttributeName, Object pValue)
	{
		objImpl.storeProperty(pAttributeName, pValue);
	}
	
	
	/**
	 * <code>copyDashboardViewComponent</code>: Copies this component and assigns the copy a new OID.
	 * @return DashboardViewComponentObject: The copy
	 */
	public DashboardViewComponentObject copyDashboardViewComponent()
	{
		DashboardViewComponentObject _retVal = null;
		try
		{
			// The copy comes from clone(), which goes through the copy constructor.
			_retVal = (DashboardViewComponentObject)clone();
			// The new OID is assigned on the copy's base object only, so the copy is saved under
			// its own identity and not this object's.
			_retVal.objImpl.assignNewOID();
		}
		catch(Exception _e)
		{
			log4j.error("Error copying dashboard view", _e);
		}
		// Errors are logged rather than thrown; the caller gets whatever _retVal held when the
		// error occurred.
		return _retVal;
	}
	
	public Object clone()
	{
		DashboardViewComponentObject _retVal = null;
		try
		{
			// Builds the clone with the copy constructor instead of Object.clone(), so the base
			// object is cloned as well.
			_retVal = new DashboardViewComponentObject(this);
		}
		catch(Exception _e)
		{
			log4j.error("Error clone: ", _e);
		}
		return _retVal;
	}
}
