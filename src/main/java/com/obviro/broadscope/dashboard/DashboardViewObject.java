/*
 * Wraps a backing inventory object for the entity type "PMDashboardView", so a dashboard view can
 * be read, changed, validated and saved through the inventory API. Nearly every call is passed on
 * to that object. Constructors create or clone the backing object, mark the name attribute
 * mandatory and register the "PMDashboardViewComponent" association, which the view-component
 * methods then use. saveObject stores the current user's domain id before passing the save on.
 * Override timespan and start/end dates live only on the wrapper, and copyDashboardView builds a
 * renamed copy with a fresh OID from clone.
 */
package com.obviro.broadscope.dashboard;

import com.obviro.broadscope.pmi.dashboard.IDashboardView60;
import com.obviro.common.binder.Factory;
import com.obviro.core.buscomp.datatransport.OWBCDTAttribute;
import com.obviro.core.buscomp.datatransport.OWBCDTObjectValidationError;
import com.obviro.core.buscomp.interfaces.IOWBCDTValidationError;
import com.obviro.core.buscomp.properties.OWBCDTAttrProp;
import com.obviro.core.usermanagement.IUserService;
import com.obviro.redcell.rci.inventory.base.IInvBaseObject57;
import com.obviro.redcell.rci.inventory.base.IInvHasAssociates56;
import com.obviro.redcell.rci.inventory.base.IInvObject54;
import com.obviro.redcell.rci.inventory.base.IInvTxn56;
import com.obviro.redcell.rci.inventory.base.InvDataUtilFactory;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * This object allows OW to work with DashboardViews using Redcell's API.
 * 
 */
public class DashboardViewObject implements IDashboardView60, IInvObject54, IInvHasAssociates56, Serializable
{
    private static Logger log4j = Logger.getLogger(DashboardViewObject.class);

    /** the oid of this dashboard view when it was copied */
    protected String copyOID = null;

    /**
     * Backing inventory object that every attribute, property, association and persistence call
     * goes to, so it must be non-null before any of those calls is made.
     */
    private IInvBaseObject57 objImpl = null;

    /**
     * The override fields are kept only on this wrapper and never written to objImpl, so
     * saveObject does not persist them and the clone constructor does not copy them.
     */
    private int overrideTimespan = 0;
    private Date overrideStartDate = null;
    private Date overrideEndDate = null;
    
    /**
     * Attribute that saveObject fills with the user's domain id; when this is null, saveObject
     * skips that step.
     */
    private String domainIdAttributeName;

    /**
     * Constructor with a transaction object
     * @param pTxnObj
     * @throws Exception
     */
    public DashboardViewObject(IInvTxn56 pTxnObj) throws Exception
    {
        // Passes a null OID on to the two-argument constructor.
        this(null, pTxnObj);
    }
    
    
    /**
     * Constructor with an OID and a transaction object
     * @param pOID
     * @param pTxnObj
     * @throws Exception
     */
    public DashboardViewObject(String pOID, IInvTxn56 pTxnObj) throws Exception {
        // Creates the backing object for the "PMDashboardView" entity against the transaction's
        // BOM; the OID is null when called from the one-argument constructor.
        objImpl = (IInvBaseObject57) InvDataUtilFactory.createInvBaseObject(pOID, "PMDashboardView", pTxnObj.getBOM());

        // The name is flagged mandatory on the backing object, and copyDashboardView sets the same
        // flag again on copies.
        objImpl.getAttribute("com.obviro.broadscope.dashboard.DashboardView_Name").setAttributeProperty(OWBCDTAttrProp.MANDATORY, true);
        
        // Manages the associations with Dashboard View Components; associated components can
        // be retrieved via getAssociates and new ones added via addAssociate.
        objImpl.manageAssociates("PMDashboardViewComponent", "PM", "PMDashboardViewComponent");
        
        // Turns on domain stamping in saveObject.
        setDomainIdAttributeName("com.obviro.broadscope.dashboard.DashboardView_DomainId");
    }
    
    /**
     * Protected so a subclass can store the domain id under another attribute name, or pass null
     * to turn stamping off.
     */
    protected void setDomainIdAttributeName(String domainIdAttributeName)
    {
    	this.domainIdAttributeName = domainIdAttributeName;
    }

    /**
     * Clone constructor
     * @param pCopy
     * @throws Exception
     */
    public DashboardViewObject(DashboardViewObject pCopy) throws Exception
    {
        // Copies only the backing object and the domain attribute name, so copyOID and the
        // override values keep their defaults. If cloning throws, the error is logged and objImpl
        // stays null, leaving the new instance with no backing object.
        try {
            objImpl = (IInvBaseObject57) pCopy.objImpl.clone();
            setDomainIdAttributeName("com.obviro.broadscope.dashboard.DashboardView_DomainId");
        } catch (Exception _e) {
            log4j.error("Error constructing copy: ", _e);
        }
    }
    
    /**
     * Sets the override timespan for the dashboard view
     * @param pTimespan
     */
    public void setOverrideTimespan(int pTimespan)
    {
      overrideTimespan = pTimespan;
    }
    
    /**
     * Gets the timespan that was set by setOverrideTimespan()
     * @return
     */
    public int getOverrideTimespan()
    {
      return overrideTimespan;
    }
    
    /**
     * Sets the override start date for the dashboard view
     * @param pStart
     */
    public void setOverrideStartDate(Date pStart)
    {
      overrideStartDate = pStart;
    }
    
    /**
     * Gets the start date for the dashboard view
     * @return
     */
    public Date getOverrideStartDate()
    {
      return overrideStartDate;
    }
    
    /**
     * Sets the override end date for the dashboard view
     * @param pEnd
     */
    public void setOverrideEndDate(Date pEnd)
    {
      overrideEndDate = pEnd;
    }
    
    /**
     * Gets the end date for the dashboard view
     * @return
     */
    public Date getOverrideEndDate()
    {
      return overrideEndDate;
    }
    
    /**
     * Only the backing object gets the new OID; associations are not registered again here, unlike
     * in setOID and copyDashboardView.
     */
    public void assignNewOID()
    {
      objImpl.assignNewOID();
    }
    
    public int getIDashboardViewVersion()
    {
        return 60;
    }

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

    public IOWBCDTValidationError saveObject(IInvTxn56 pInvTxn) throws Exception
    {
    	// Domain stamping example: for a user in domain 42, the value 42 is stored in the domain
    	// attribute before the save. A domain id of 0 leaves the attribute as it was.
    	if(domainIdAttributeName != null) {
    	
	    	// The user service is looked up through the binder factory on every save.
	    	IUserService userService = (IUserService) Factory.getInstance(IUserService.class);
	    	long usersDomainId = userService.getDomainIdForCurrentUser();
	    	if(usersDomainId != 0) {
	    		objImpl.storeProperty(domainIdAttributeName, usersDomainId);
	    	}
    	}
        
    	objImpl.saveObject(pInvTxn);
    	
        // The returned object is built from the OID and entity name read after the save, with null
        // as its third argument.
        OWBCDTObjectValidationError _error = new OWBCDTObjectValidationError(objImpl.getOID(), objImpl.getEntityName(), null);
        return _error;
    }

    public Map readAttributes(List pAttributeNames)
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

    public void setOID(String oid)
    {
        objImpl.setOID(oid);
        // Must re-manage the associates when we change the OID
        try
        {
            objImpl.manageAssociates("PMDashboardViewComponent", "PM", "PMDashboardViewComponent");
        }
        catch (Exception e)
        {
          // A failure here is only logged, so the OID change stands even if the association could
          // not be registered again.
          log4j.error("Error calling manageAssociates from setOID", e);
        }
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
     * The transaction argument is not used; both validate overloads ask the backing object the
     * same way.
     */
    public IOWBCDTValidationError validate(IInvTxn56 pInvTxn)
    {
        return objImpl.validate();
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

    public DashboardViewObject copyDashboardView()
    {
        DashboardViewObject _retVal = null;
        try
        {
            // clone() also records this view's OID in the copy's copyOID.
            _retVal = (DashboardViewObject) this.clone();
            // The copy gets its own OID. The mandatory flag and the association are then set up
            // again on the cloned backing object, as the constructor does.
            _retVal.objImpl.assignNewOID();
            _retVal.objImpl.getAttribute("com.obviro.broadscope.dashboard.DashboardView_Name").setAttributeProperty(OWBCDTAttrProp.MANDATORY, true);
            _retVal.objImpl.manageAssociates("PMDashboardViewComponent", "PM", "PMDashboardViewComponent");
            OWBCDTAttribute _nameAttr = _retVal.getAttribute("com.obviro.broadscope.dashboard.DashboardView_Name");
            // Prefixes the existing name, so "Sales" becomes "Copy of Sales".
            _nameAttr.setValue("Copy of " + _nameAttr.getValueAsString());
        } 
        catch (Exception _e)
        {
            // The error is logged and whatever _retVal holds is returned: null if clone() gave
            // null, otherwise a copy that may be only partly prepared.
            log4j.error("Error copying dashboard view", _e);
        }
        return _retVal;
    }

    public OWBCDTAttribute getAttribute(String pAttributeName)
    {
        return objImpl.getAttribute(pAttributeName);
    }

    /**
     * Builds the copy through the clone constructor; if that throws, the error is logged and null
     * is returned.
     */
    public Object clone()
    {
        DashboardViewObject _retVal = null;
        try
        {
            _retVal = new DashboardViewObject(this);
            _retVal.copyOID = this.getOID();
        } 
        catch (Exception _e)
        {
            log4j.error("Error clone: ", _e);
        }

        return _retVal;
    }

    /**
     * Association calls cast objImpl to IInvHasAssociates56, so a backing object without that
     * interface raises ClassCastException.
     */
    public void addAssociate(String pAssociationName, String pAssociateOID)
    {
        ((IInvHasAssociates56) objImpl).addAssociate(pAssociationName, pAssociateOID);
    }

    public String getAssociatedEntityType(String pAssociationName)
    {
        return ((IInvHasAssociates56) objImpl).getAssociatedEntityType(pAssociationName);
    }

    public List getAssociates(String pAssociationName)
    {
        return ((IInvHasAssociates56) objImpl).getAssociates(pAssociationName);
    }

    public List getAssociationNames()
    {
        return ((IInvHasAssociates56) objImpl).getAssociationNames();
    }

    public int getIInvHasAssociatesVersion()
    {
        return 56;
    }

    public void removeAssociate(String pAssociationName, String pAssociateOID)
    {
        ((IInvHasAssociates56) objImpl).removeAssociate(pAssociationName, pAssociateOID);
    }

    public void setAssociates(String pAssociationName, List pAssociates)
    {
        ((IInvHasAssociates56) objImpl).setAssociates(pAssociationName, pAssociates);
    }
    
    /**
     * The view-component helpers use the same association name that the constructor, setOID and
     * copyDashboardView register.
     */
    public void addViewComponent(String pComponentOID)
    {
        ((IInvHasAssociates56) objImpl).addAssociate("PMDashboardViewComponent", pComponentOID);
    }
    
    public void removeViewComponent(String pComponentOID)
    {
       ((IInvHasAssociates56) objImpl).removeAssociate("PMDashboardViewComponent", pComponentOID);
    }
    
    public List getViewComponents()
    {
        return ((IInvHasAssociates56) objImpl).getAssociates("PMDashboardViewComponent");
    }
}
