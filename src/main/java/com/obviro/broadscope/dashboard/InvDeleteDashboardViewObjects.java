/*
 * Deletes a dashboard view's component objects inside the inventory transaction of a delete
 * request, then lets the inherited default delete logic carry on with the same parameters. The
 * view is loaded as a "PMDashboardView" inventory object by the entity OID from the request, and
 * its list of component OIDs goes to the transaction in one call.
 */
package com.obviro.broadscope.dashboard;

import com.obviro.common.exception.OWUserException;
import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.component.oci.transport.OCIMethodParams;
import com.obviro.redcell.inventory.base.InvDataSupplierDefaultDeleteObject;
import com.obviro.redcell.rci.inventory.base.IEDeleteInvObject;
import com.obviro.redcell.rci.inventory.base.IInvDataMgr56;
import com.obviro.redcell.rci.inventory.base.IInvTxn56;
import com.obviro.redcell.rci.inventory.base.InvDataUtilFactory56;
import com.obviro.runtime.OWEvent;

import java.util.List;

import org.apache.log4j.Logger;

public class InvDeleteDashboardViewObjects extends InvDataSupplierDefaultDeleteObject
{
	final static Logger log4j = OWLog4JUtil.getLogger(InvDeleteDashboardViewObjects.class);
	
	public InvDeleteDashboardViewObjects()
	{
		this.lockingType = 8;
	}
	
	public void runRule(OWEvent pParamSet)
			throws Exception
	{
		// The generic entry point casts the event to OCIMethodParams and reuses the typed
		// overload, so any other event type fails with a ClassCastException.
		runRule((OCIMethodParams)pParamSet);
	}
	
	public void runRule(OCIMethodParams pParamSet)
			throws Exception
	{
		IEDeleteInvObject _realParamSet = null;
		try
		{
			_realParamSet = (IEDeleteInvObject)pParamSet.getRequest().getInParams();
			String _entityOID = _realParamSet.getEntityOID();
			IInvTxn56 _invTxn = _realParamSet.getInvTxn();
			IInvDataMgr56 _invDataMgr = InvDataUtilFactory56.createInvDataMgr();
			
			DashboardViewObject _viewObj = (DashboardViewObject)_invDataMgr.getInvObject("PMDashboardView", _entityOID, null);
			List _oids = _viewObj.getViewComponents();
			_invTxn.deleteOids(_oids);
			
		}
		catch (Exception _e)
		{
			log4j.error("Rule", _e);
			// Any failure in loading the view or deleting its components is logged and rethrown as
			// a user exception, so the inherited step below is never reached.
			throw new OWUserException(_e, null, "RC_INVENTORY", 1, 3);
			
		}
		super.runRule(pParamSet);
	}
	
	public static String getParamSetNameStatic() {
		return "com.obviro.component.oci.transport.OCIMethodParams";
	}
	
	public boolean isSecure() {
		return false;
	}
	
	public boolean isWebServiceDeployable() {
		return false;
	}
	
}
