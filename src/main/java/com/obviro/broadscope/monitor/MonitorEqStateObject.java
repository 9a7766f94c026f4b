/*
 * Presents a PMMonitorEqState inventory record through the monitor and inventory object interfaces
 * by forwarding calls to a wrapped base object. The constructors create that object through
 * InvDataUtilFactory from an optional oid and the transaction's BOM. Apart from the two version
 * getters, which return fixed numbers, each method delegates to the wrapped object. saveObject
 * saves first and then reports the wrapped object's oid and entity name in a validation-error
 * object.
 */
package com.obviro.broadscope.monitor;

import com.obviro.broadscope.pmi.monitor.IMonitorEqState60;
import com.obviro.common.exception.OWUserException;
import com.obviro.core.bom.OWBOMAPIException;
import com.obviro.core.buscomp.datatransport.OWBCDTObjectValidationError;
import com.obviro.core.buscomp.interfaces.IOWBCDTValidationError;
import com.obviro.redcell.rci.inventory.base.IInvBaseObject54;
import com.obviro.redcell.rci.inventory.base.IInvObject54;
import com.obviro.redcell.rci.inventory.base.IInvTxn56;
import com.obviro.redcell.rci.inventory.base.InvDataUtilFactory;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class MonitorEqStateObject implements IMonitorEqState60,
		IInvObject54, Serializable {
	/**
	 * Set once by the constructor; every other method reads it, and none replaces it.
	 */
	private IInvBaseObject54 objImpl = null;

	public MonitorEqStateObject(IInvTxn56 pTxnObj) throws OWUserException, OWBOMAPIException {
		// The one-argument form passes a null oid to the two-argument constructor.
		this(null, pTxnObj);
	}
	
	public MonitorEqStateObject(String pOID, IInvTxn56 pTxnObj) throws OWUserException, OWBOMAPIException {
		// The entity type is fixed; the transaction is used only to obtain its BOM and is not
		// kept.
		objImpl = InvDataUtilFactory.createInvBaseObject(pOID,
				"PMMonitorEqState", pTxnObj.getBOM());
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.obviro.broadscope.pmi.monitor.IMonitorEqState60#getIMonitorEqStateVersion()
	 */
	@Override
	public int getIMonitorEqStateVersion() {
		// Fixed version numbers, matching the interface names rather than the wrapped object.
		return 60;
	}

	/*
	 * (non-Javadoc)
	 * @see com.obviro.redcell.rci.inventory.base.IInvObject54#getIInvObjectVersion()
	 */
	public int getIInvObjectVersion() {
		return 54;
	}

	/*
	 * (non-Javadoc)
	 * @see com.obviro.redcell.rci.inventory.base.IInvObject54#getEntityType()
	 */
	public String getEntityType() {
		return objImpl.getEntityType();
	}

	/*
	 * (non-Javadoc)
	 * @see com.obviro.redcell.rci.inventory.base.IInvObject54#getEntityClassName()
	 */
	public String getEntityClassName() {
		return objImpl.getEntityClassName();
	}

	/*
	 * (non-Javadoc)
	 * @see com.obviro.redcell.rci.inventory.base.IInvObject54#saveObject(com.obviro.redcell.rci.inventory.base.IInvTxn56)
	 */
	public IOWBCDTValidationError saveObject(IInvTxn56 pInvTxn)
			throws Exception {
		// A failed save throws before the result object is built, so the caller gets the exception
		// instead.
		objImpl.saveObject(pInvTxn);
		// Whenever the save returns normally, the result carries the oid and entity name with a
		// null third argument, whatever the save did.
		OWBCDTObjectValidationError _error = new OWBCDTObjectValidationError(
				objImpl.getOID(), objImpl.getEntityName(), null);
		return _error;
	}

	/*
	 * (non-Javadoc)
	 * @see com.obviro.redcell.rci.inventory.base.IInvBaseObject54#readAttributes(java.util.List)
	 */
	@Override
	public Map readAttributes(List pAttributeNames) {
		return objImpl.readAttributes(pAttributeNames);
	}

	/*
	 * (non-Javadoc)
	 * @see com.obviro.redcell.rci.inventory.base.IInvBaseObject54#storeAttributes(java.util.List)
	 */
	@Override
	public void storeAttributes(List pAttributes) {
		objImpl.storeAttributes(pAttributes);
	}

	/*
	 * (non-Javadoc)
	 * @see com.obviro.redcell.rci.inventory.base.IInvBaseObject54#getOID()
	 */
	@Override
	public String getOID() {
		return objImpl.getOID();
	}

	/*
	 * (non-Javadoc)
	 * @see com.obviro.redcell.rci.inventory.base.IInvBaseObject54#isModified()
	 */
	public boolean isModified() {
		return objImpl.isModified();
	}

	/*
	 * (non-Javadoc)
	 * @see com.obviro.redcell.rci.inventory.base.IInvBaseObject54#isNew()
	 */
	public boolean isNew() {
		return objImpl.isNew();
	}

	/*
	 * (non-Javadoc)
	 * @see com.obviro.redcell.rci.inventory.base.IInvBaseObject54#isDeleteable()
	 */
	public boolean isDeleteable() {
		return objImpl.isDeleteable();
	}

	/*
	 * (non-Javadoc)
	 * @see com.obviro.redcell.rci.inventory.base.IInvBaseObject54#isUpdateable()
	 */
	public boolean isUpdateable() {
		return objImpl.isUpdateable();
	}

	/*
	 * (non-Javadoc)
	 * @see com.obviro.redcell.rci.inventory.base.IInvBaseObject54#isReadable()
	 */
	public boolean isReadable() {
		return objImpl.isReadable();
	}

	/*
	 * (non-Javadoc)
	 * @see com.obviro.redcell.rci.inventory.base.IInvBaseObject54#changesCommitted()
	 */
	public void changesCommitted() {
		objImpl.changesCommitted();
	}

	/*
	 * (non-Javadoc)
	 * @see com.obviro.redcell.rci.inventory.base.IInvBaseObject54#validate(com.obviro.redcell.rci.inventory.base.IInvTxn56)
	 */
	public IOWBCDTValidationError validate(IInvTxn56 pInvTxn) {
		// The transaction argument is ignored, so both validate overloads give the same result.
		return objImpl.validate();
	}

	/*
	 * (non-Javadoc)
	 * @see com.obviro.redcell.rci.inventory.base.IInvBaseObject54#validate()
	 */
	@Override
	public IOWBCDTValidationError validate() {
		return objImpl.validate();
	}

	/*
	 * (non-Javadoc)
	 * @see com.obviro.core.buscomp.interfaces.IOWBusinessComponent#readProperties(java.util.List)
	 */
	public Map readProperties(List pAttributeNames) {
		// The property and attribute methods below pass their raw List and Map values straight
		// through without conversion.
		return objImpl.readProperties(pAttributeNames);
	}

	/*
	 * (non-Javadoc)
	 * @see com.obviro.core.buscomp.interfaces.IOWBusinessComponent#readProperty(java.lang.String)
	 */
	@Override
	public Object readProperty(String pAttributeName) {
		return objImpl.readProperty(pAttributeName);
	}

	/*
	 * (non-Javadoc)
	 * @see com.obviro.core.buscomp.interfaces.IOWBusinessComponent#storeProperties(java.util.Map)
	 */
	@Override
	public void storeProperties(Map pAttributeNamesToValues) {
		objImpl.storeProperties(pAttributeNamesToValues);
	}

	/*
	 * (non-Javadoc)
	 * @see com.obviro.core.buscomp.interfaces.IOWBusinessComponent#storeProperty(java.lang.String, java.lang.Object)
	 */
	@Override
	public void storeProperty(String pAttributeName, Object pValue) {
		objImpl.storeProperty(pAttributeName, pValue);
	}

}
