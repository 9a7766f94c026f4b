/*
 * Describes the dashboard view inventory entity and answers create-data requests for it.
 * registerDashboardViewEntityType adds the "PMDashboardView" entity type, its attribute table and
 * its default presentation to a definitions event. setup names the rule for each inventory data
 * supplier event; the create-data rule, DashboardViewCreateInvData, calls createData. createData
 * queries the BOM with the request's filter, stores matching OIDs and attribute values in the
 * request's inventory data and, when the dashboard type attribute is requested, fills it in from
 * component associations found by getViewTypesForOIDs. The association helper is a static field
 * created on first use and then shared.
 */
package com.obviro.broadscope.dashboard;

import com.obviro.broadscope.pmi.dashboard.IDashboardDefs;
import com.obviro.common.exception.OWUserException;
import com.obviro.component.oci.transport.OCIMethodParams;
import com.obviro.core.bom.IOWBOMClient;
import com.obviro.core.bom.OWBOMNotFoundException;
import com.obviro.core.bom.OWBOMQueryByAttribs;
import com.obviro.core.message.OWMSGQuery;
import com.obviro.redcell.inventory.base.InvFilterWhereClauseProvider;
import com.obviro.redcell.rci.assocframework.AssociationUtilFactory57;
import com.obviro.redcell.rci.assocframework.IAssociationHelper57;
import com.obviro.redcell.rci.assocframework.SAssociationNPC;
import com.obviro.redcell.rci.inventory.base.IDSDefinitionMgr57;
import com.obviro.redcell.rci.inventory.base.IECreateInvData;
import com.obviro.redcell.rci.inventory.base.IECreateInvObject;
import com.obviro.redcell.rci.inventory.base.IEDeleteInvObject;
import com.obviro.redcell.rci.inventory.base.IEGetInvObject;
import com.obviro.redcell.rci.inventory.base.IEInvData;
import com.obviro.redcell.rci.inventory.base.IEInvDataSupplier;
import com.obviro.redcell.rci.inventory.base.IEInvDefinitions;
import com.obviro.redcell.rci.inventory.base.IEInvGetSummaries;
import com.obviro.redcell.rci.inventory.base.IESaveInvObject;
import com.obviro.redcell.rci.inventory.base.IInvData51;
import com.obviro.redcell.rci.inventory.base.IInvData54;
import com.obviro.redcell.rci.inventory.base.IInventoryDefs;
import com.obviro.redcell.rci.inventory.base.IInventoryUtil51;
import com.obviro.redcell.rci.inventory.base.IInventoryUtil56;
import com.obviro.redcell.rci.inventory.base.InvAttributeNPC;
import com.obviro.redcell.rci.inventory.base.InvDataUtilFactory;
import com.obviro.redcell.rci.inventory.base.InvDataUtilFactory56;
import com.obviro.redcell.rci.inventory.base.InvDataUtilFactory57;
import com.obviro.redcell.rci.inventory.base.InvEntityTypeNPC;
import com.obviro.redcell.rci.inventory.base.InvFilterNPC;
import com.obviro.runtime.IOWBean;
import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import org.apache.commons.collections.CollectionUtils;
import org.apache.log4j.Logger;

public class DashboardViewDataSupplier
implements
		IDashboardDefs
{
	private static Logger log4j = Logger.getLogger(DashboardViewDataSupplier.class);
	
	/**
	 * Created lazily by getViewTypesForOIDs and kept for all later calls; stays null while
	 * creation keeps failing.
	 */
	private static IAssociationHelper57 assocHelper = null;
	

	/**
	 * Static method for registering the dashboard view entity type
	 * in the given definitions.
	 */

	public static void registerDashboardViewEntityType(IEInvDefinitions pInvDefinitions)
	{

		try
		{
			// One utility instance builds the entity definition, looks up the dashboard type code
			// names and registers the presentation.
			IInventoryUtil56 _invUtil = InvDataUtilFactory56.createInventoryUtil();
			
			// Each row holds an attribute name, a type code, three flags and an optional code-name
			// list; only the DashboardType row carries a list, read from DASHBOARD_TYPE_TABLE.
			Object[][] _domainAttrs = 
			{
					{"com.obviro.broadscope.dashboard.DashboardView_Name", new Integer(1), Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, null},
					{"com.obviro.broadscope.dashboard.DashboardView_NumCols",	new Integer(2), Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, null},
					{"com.obviro.broadscope.dashboard.DashboardView_NumRows",	new Integer(2), Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, null},
					{"com.obviro.broadscope.dashboard.DashboardView_CreatedBy", new Integer(1), Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, null},
					{"com.obviro.broadscope.dashboard.DashboardView_CreatedDate", new Integer(3), Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, null},
					{"com.obviro.broadscope.dashboard.DashboardView_ViewType", new Integer(2), Boolean.TRUE, Boolean.TRUE, Boolean.FALSE, null},
					{"com.obviro.broadscope.dashboard.DashboardView_StartDate", new Integer(3), Boolean.TRUE, Boolean.TRUE, Boolean.FALSE, null},
					{"com.obviro.broadscope.dashboard.DashboardView_EndDate", new Integer(3), Boolean.TRUE, Boolean.TRUE, Boolean.FALSE, null},
					{"com.obviro.broadscope.dashboard.DashboardView_TimeBack", new Integer(2), Boolean.TRUE, Boolean.TRUE, Boolean.FALSE, null},
					{"com.obviro.broadscope.dashboard.DashboardView_TimespanType", new Integer(2), Boolean.TRUE, Boolean.TRUE, Boolean.FALSE, null},
					{"com.obviro.broadscope.dashboard.DashboardView_TimespanUnits", new Integer(2), Boolean.TRUE, Boolean.TRUE, Boolean.FALSE, null},
					{"com.obviro.broadscope.dashboard.DashboardView_ShowComposites",	new Integer(7), Boolean.TRUE, Boolean.TRUE, Boolean.FALSE, null},
					{"com.obviro.broadscope.dashboard.DashboardView_DefaultEntity", new Integer(1), Boolean.TRUE, Boolean.TRUE, Boolean.FALSE, null},
					{"com.obviro.broadscope.dashboard.DashboardView_HideTitleBars", new Integer(7), Boolean.TRUE, Boolean.TRUE, Boolean.FALSE, null},
					{"com.obviro.broadscope.dashboard.DashboardView_InternalView", new Integer(7), Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, null},
					{"com.obviro.broadscope.dashboard.DashboardView_LayoutType", new Integer(2), Boolean.TRUE, Boolean.TRUE, Boolean.FALSE, null},
					{"com.obviro.broadscope.dashboard.DashboardView_DataSourceType", new Integer(2), Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, null},
					{"com.obviro.broadscope.dashboard.DashboardView_DashboardType", new Integer(13), Boolean.TRUE, Boolean.FALSE, Boolean.TRUE,
							_invUtil.getCodeNames(DASHBOARD_TYPE_TABLE,"PM_DASH_DASHBOARD_TYPE")},
					{"com.obviro.broadscope.dashboard.DashboardView_DomainId", new Integer(20), Boolean.TRUE, Boolean.TRUE, Boolean.FALSE, null},
			};

			Set<InvEntityTypeNPC> _invEntityTypes = pInvDefinitions.getInvEntityTypes();
			// The definitions may arrive without an entity-type set; a new one is attached so the
			// add below lands in the definitions.
			if (_invEntityTypes == null)
			{
				_invEntityTypes = new HashSet<InvEntityTypeNPC>();
				pInvDefinitions.setInvEntityTypes(_invEntityTypes);
			}
			
			InvEntityTypeNPC _invEntity = _invUtil.createEntityTypeDefinitionWithAttributes("PMDashboardView", "PM", "com.obviro.broadscope.dashboard.DashboardView", _domainAttrs);
			// The object class name refers to a class that is not DashboardViewComponentObject,
			// which serves the component entity type.
			_invEntity.setInvObjectClassName("com.obviro.broadscope.dashboard.DashboardViewObject");
			_invEntity.setInvCategory("InvActiveMonitorCategory");
			_invEntity.setIcon("com.obviro.broadscope.dashboard.DashboardViewMgrIcon");
			
			
			// The entity is added before its presentation is set, so a later failure leaves it
			// registered without a default presentation.
			_invEntityTypes.add(_invEntity);
			
			//Register default presentation for view entity
			List<String> _attrList = new ArrayList<String>();
			_attrList.add("com.obviro.broadscope.dashboard.DashboardView_Name");
			_attrList.add("com.obviro.broadscope.dashboard.DashboardView_CreatedBy");
			_attrList.add("com.obviro.broadscope.dashboard.DashboardView_CreatedDate");
			_attrList.add("com.obviro.broadscope.dashboard.DashboardView_DashboardType");
			//Show all views except internal ones
			String _filter = 
				"boolean com.obviro.broadscope.dashboard.DashboardView_InternalView" + " not_equal " + Boolean.TRUE;
			String _icon = null;
			String _summaryTemplate = "Name";
			String _childFetchRule = null;
			int _pollingType = 1;
			int _pollingRate = 30;
			String _defaultSortAttr = null;
			_invEntity.setDefaultPresentation(_invUtil.registerDefaultEntityPresentation(_filter,
													_attrList, 
													_icon,
													_summaryTemplate,
													_childFetchRule,
													_pollingType,
													_pollingRate,
													_defaultSortAttr));

			
			// An empty relationship set is attached if missing; no relationships are added here.
			Set _invEntityRels = pInvDefinitions.getInvEntityRelationships();
			if (_invEntityRels == null) {
				_invEntityRels = new HashSet();
				pInvDefinitions.setInvEntityRelationships(_invEntityRels);
			}
			
		}
		catch(  Exception _e )
		{
			// Errors are logged and not rethrown, so the caller cannot tell a partial registration
			// from a full one.
			log4j.error("Exception: ", _e);
		}
	}

		
	/**
	 * Each event gets a new descriptor naming the rule that serves it: custom dashboard rules for
	 * definitions, create data, summaries, get object and delete, and library defaults for collect
	 * data, create object and save object. Exceptions reach DashboardViewDataSupplierSetup, which
	 * wraps them.
	 */
	public static void setup(IEInvDataSupplier pDefEvent)
	throws Exception
	{
		//Return custom definitions
		IEInvDefinitions invDefinitionsEvent = new IEInvDefinitions();
		invDefinitionsEvent.set_OW_RuleName("com.obviro.broadscope.dashboard.GetDashboardViewInvDefs");
		pDefEvent.setGetInvDefinitions(invDefinitionsEvent);

		//Custom GetInvData implementation
		IEInvData invDataEvent = new IEInvData();
		invDataEvent.set_OW_RuleName("com.obviro.redcell.inventory.base.InvDataSupplierDefaultCollectInvData");
		pDefEvent.setGetInvData(invDataEvent);

		//Custom CreateInvData implementation
		IECreateInvData createInvDataEvent = new IECreateInvData();
		createInvDataEvent.set_OW_RuleName("com.obviro.broadscope.dashboard.DashboardViewCreateInvData");
		pDefEvent.setCreateInvData(createInvDataEvent);

		//Custom GetInvSummaries implementation
		IEInvGetSummaries invSummariesEvent = new IEInvGetSummaries();
		invSummariesEvent.set_OW_RuleName(DASHBOARD_VIEW_DSI_SUMMARY_RULE_NAME);
		pDefEvent.setGetInvSummaries(invSummariesEvent);

		//Custom GetInvObject implementation
		IEGetInvObject getInvObjectEvent = new IEGetInvObject();
		getInvObjectEvent.set_OW_RuleName("com.obviro.broadscope.dashboard.GetDashboardViewInvObjectRule"); 
		pDefEvent.setGetInvObject(getInvObjectEvent);

		//Default CreateInvObject implementation
		IECreateInvObject createInvObjectEvent = new IECreateInvObject();
		createInvObjectEvent.set_OW_RuleName(IInventoryDefs.DSI_DEFAULT_CREATE_OBJECT_RULE); 
		pDefEvent.setCreateInvObject(createInvObjectEvent);

		//Default SaveInvObject implementation
		IESaveInvObject saveInvObjectEvent = new IESaveInvObject();
		saveInvObjectEvent.set_OW_RuleName(IInventoryDefs.DSI_DEFAULT_SAVE_OBJECT_RULE); 
		pDefEvent.setSaveInvObject(saveInvObjectEvent);

		//Custom DeleteInvObject implementation
		IEDeleteInvObject deleteInvObjectEvent = new IEDeleteInvObject();
		deleteInvObjectEvent.set_OW_RuleName("com.obviro.broadscope.dashboard.InvDeleteDashboardViewObjects"); 
		pDefEvent.setDeleteInvObject(deleteInvObjectEvent);
	}


	
	public static void createData(OCIMethodParams pParamSet, IOWBOMClient pBOM) {
		try {
			IDSDefinitionMgr57 definitionMgr = InvDataUtilFactory57.createInvDefMgr();
			IECreateInvData realParamSet = (IECreateInvData)pParamSet.getRequest().getInParams();
			Set<InvAttributeNPC> attributeSet = realParamSet.getAttributes();
			// A missing attribute set is replaced with an empty, attached one, so the loop below
			// and addDataAttributeValues both get a set.
			if (attributeSet == null) {
				attributeSet = new HashSet<InvAttributeNPC>();
				realParamSet.setAttributes(attributeSet);
			}
			boolean needViewType = false;
			// needViewType ends true if any requested attribute is DashboardType; the loop keeps
			// going after a match with the same result.
			for (InvAttributeNPC attr : attributeSet) {
				if (attr.getAttrName().equals("com.obviro.broadscope.dashboard.DashboardView_DashboardType")) {
					needViewType = true;
				}
			}
			try {
				//Let inventory util do most of the work
				IInventoryUtil51 invUtil = InvDataUtilFactory.createInventoryUtil();
				IECreateInvData _realParamSet = (IECreateInvData)pParamSet.getRequest().getInParams();
				InvFilterNPC _invFilter = _realParamSet.getInvFilter();
				IInvData51 _invData = _realParamSet.getInvData();
				// The filter must be present; a null filter or entity type throws, and the generic
				// catch below handles it.
				OWBOMQueryByAttribs _qba = new OWBOMQueryByAttribs(_invFilter.getEntityType().getClassName(), true);
				_qba.setWhereClauseProvider(new InvFilterWhereClauseProvider(_invFilter, false));
				// The BOM query is limited to the requested maximum row count.
				_qba.setMaxQuerySize(_invData.getMaxRows());
				List<IOWBean> _resultList = (List<IOWBean>)pBOM.getObjects(_qba).getRtnObject();
				if(_resultList != null)
				{
					if (log4j.isDebugEnabled()) log4j.debug("_resultList.sz: " + _resultList.size());
					for (IOWBean _result : _resultList)
					{
						// Each matching bean's OID is recorded before its attribute values are
						// added.
						_invData.addEntityId(_result.getHandle().getOID());
					}
					invUtil.addDataAttributeValues(_invData, _realParamSet.getAttributes(), _resultList);

				}
				else
				{
					if (log4j.isDebugEnabled()) log4j.debug("_resultList was null...");
				}
				//Always pass back invData even if empty
				pParamSet.getResponse().setOutParams(_realParamSet);
				pParamSet.getResponse().setSuccess(true);
			} catch (OWBOMNotFoundException _e) {
				pParamSet.getResponse().setOutParams(pParamSet.getRequest().getInParams());
				pParamSet.getResponse().setSuccess(true);

			} catch (Exception _e) {
				log4j.error(_e, _e);
				pParamSet.getResponse().setMessageCategory("RC_INVENTORY");
				OWUserException _owUserException = new OWUserException(_e, null, "RC_INVENTORY", 58, 3, new String[]{_e.getMessage()});
				Vector<String> _msgs = new Vector<String>();	
				if (_e.getMessage() != null && !_e.getMessage().isEmpty()) {
					_msgs.add(_e.getMessage() + " " + OWMSGQuery.fetchMessage("RC_INVENTORY", 59L));
				} else {
					_msgs.add(_e.toString() + " " + OWMSGQuery.fetchMessage("RC_INVENTORY", 59L));
				}
				_owUserException.setSubstList(_msgs);
				// This throw is caught by the outer handler of this method, which logs it and marks
				// the response failed.
				throw _owUserException;

			}
			realParamSet = (IECreateInvData)pParamSet.getRequest().getInParams();
			// Both normal paths above set success, so this block is skipped only when the response
			// is missing or marked failed.
			if (realParamSet != null && pParamSet.getResponse().getSuccess()) {
				// The cast to IInvData54 gives access to the collected entity IDs.
				IInvData54 invData = (IInvData54) realParamSet.getInvData();
				Set<String> oids = invData.getEntityIds();
				if (oids != null && oids.size() > 0) {
					if (needViewType) {
						Map<String,Integer> viewTypes = getViewTypesForOIDs(oids);
						InvAttributeNPC attrNPC = definitionMgr.getInvAttribute("com.obviro.broadscope.dashboard.DashboardView_DashboardType");
						int dashboardType = 1;
						for (String oid : oids) {
							// If an OID's lookup failed, get returns null and unboxing throws; the
							// outer catch then fails the whole response. Example: a view with
							// components gets 2, one without gets 1.
							dashboardType = viewTypes.get(oid);
							invData.addDataValue(oid, attrNPC, new Integer(dashboardType));
						}
					}
				}
			}
			
		} catch (Exception e) {
			log4j.error("Error: " + e.getMessage(), e);
			// The request is echoed back with success false, so callers see the parameters they
			// sent.
			pParamSet.getResponse().setOutParams(pParamSet.getRequest().getInParams());
			pParamSet.getResponse().setSuccess(false);
		}
	}
	
	/**
	 * Maps each OID to 1 or 2 by whether it has associated dashboard view components. If the
	 * helper cannot be created, the empty map is returned; a failed lookup for one OID is logged
	 * and that OID is left out of the map.
	 */
	private static Map<String,Integer> getViewTypesForOIDs(Set<String> oids) {
		Map<String,Integer> viewTypes = Maps.newHashMap();
		
		if (assocHelper == null) {
			try {
				assocHelper = AssociationUtilFactory57.createAssociationHelper();
			} catch (Exception e) {
				log4j.error("Exception", e);
				return viewTypes;
			}
		}
		
		for (String oid : oids) {
			try {
				// Looks up associations from this OID to "PMDashboardViewComponent" objects in
				// "PM", with null for the second argument.
				List<SAssociationNPC> assocComps = assocHelper.getSAssociations(oid, 
						null, 
						"PMDashboardViewComponent", 
						"PM");
				// views without associated components are type 1, others type 2
				int viewType = CollectionUtils.isEmpty(assocComps) ? 1: 2;
				viewTypes.put(oid, viewType);
			} catch (Exception e) {
				log4j.error("Exception", e);
			}
		}
		
		return viewTypes;
	}
}
