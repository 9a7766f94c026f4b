package com.obviro.broadscope.dashboard;

import com.obviro.broadscope.performance.PMUtil;
import com.obviro.broadscope.pmi.dashboard.APMDashboardView;
import com.obviro.broadscope.pmi.dashboard.APMDashboardViewComponent;
import com.obviro.broadscope.pmi.dashboard.IDashboardAPI;
import com.obviro.broadscope.pmi.dashboard.IDashboardDefs;
import com.obviro.broadscope.pmi.performance.APMError;
import com.obviro.common.binder.Factory;
import com.obviro.common.function.Functions;
import com.obviro.common.function.IFunction;
import com.obviro.common.utility.BOMUtil;
import com.obviro.common.utility.OWAppServerUtility;
import com.obviro.core.bom.IOWBOMClient;
import com.obviro.core.bom.OWBOMAPIException;
import com.obviro.core.bom.OWBOMFatClient;
import com.obviro.core.bom.OWBOMNotFoundException;
import com.obviro.legacy.redcell.core.security.RCBOMInternalUseMarker;
import com.obviro.redcell.interfaces.assoc.SAssociation;
import com.obviro.redcell.interfaces.assoc.dto.SAssociationDTO;
import com.obviro.runtime.IOWBean;
import com.obviro.runtime.OWSet;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

/**
 * Reads and writes dashboard views and their components, linked by "PM"/"PMDashboardViewComponent"
 * associations from the view's OID to each component's OID.
 */
public class DashboardAPIImpl implements IDashboardAPI
{
	final static Logger LOG = Logger.getLogger(DashboardAPIImpl.class);
	
	/**
	 * Returns null if the view cannot be read. If a component lookup fails after the view is
	 * converted, the view is returned without components set.
	 */
	@Override
	public APMDashboardView getDashboardView(String entityID)
	{
		APMDashboardView view = null;
		
		try
		{
			IOWBOMClient bom = getBOM();
			DashboardView dbView = (DashboardView)BOMUtil.result(bom, entityID);
			view = convert(dbView);
			
			// Need to add component objects
			List<APMDashboardViewComponent> components = Lists.newArrayList();
			
			SAssociation assoc = Factory.getInstance(SAssociation.class);
			// Each association's oid2 is a component OID.
			List<String> compIDs = Functions.foreach(assoc.get(entityID,
					"PM", "PMDashboardViewComponent"), S_TO_OID2, Boolean.TRUE);

			for(String compID : compIDs)
			{
				DashboardViewComponent dbComp = (DashboardViewComponent)BOMUtil.result(bom, compID);
				components.add(convert(dbComp));
			}
			
			view.setViewComponents(components);
		}
		catch(Exception e)
		{
			//TODO add logging
			e.printStackTrace();
		}
		
		return view;
	}
	
	/**
	 * Returns null on success and an APMError if the commit or association step throws.
	 */
	@Override
	public APMError saveDashboardView(APMDashboardView view)
	{
		DashboardView dbView = null;

		// Find the existing bean - if any. It is deleted only after the new one is saved.
		String oldViewOID = findViewOID(view.getViewName());

		// Create a new dbView and add it to a list that we will use to
		// commit all objects

		dbView = convert(view);

		// Convert the components - and update the list of OIDs
		List<DashboardViewComponent> comps = Lists.newArrayList();
		List<String> compOIDs = Lists.newArrayList();
		for (APMDashboardViewComponent comp : view.getViewComponents())
		{
			DashboardViewComponent dbComp = convert(comp);
			comps.add(dbComp);
			// Available before commit because convert calls assignOID.
			compOIDs.add(dbComp.getHandle().getOID());
		}
		
		List<IOWBean> commitList = Lists.newArrayList();
		// The view and its components go to the BOM in one commitObjects call.
		commitList.add(dbView);
		commitList.addAll(comps); // Easier than looping

		try
		{
			IOWBOMClient bom = getBOM();
			bom.commitObjects(commitList);
			
			// If component Ids not empty then associate them with this object
			if (CollectionUtils.isNotEmpty(compOIDs))
			{
				Map<String, List<String>> associations = Maps.newHashMap();
				associations.put(dbView.getHandle().getOID(), compOIDs);
				
				SAssociation assoc = Factory.getInstance(SAssociation.class);
				assoc.createAssociations(associations, "PM", "PMDashboardViewComponent");
			}
			
			if (oldViewOID != null)
			{
				deleteViewByOID(oldViewOID);
			}
			
			return null;
		}
		catch(Exception e)
		{
			return PMUtil.generateAPMError(e);
		}
	}
	
	/**
	 * Returns the OID of the first view with this name, or null if there is none or on error.
	 */
	private String findViewOID(String viewName)
	{
		if (StringUtils.isNotEmpty(viewName))
		{
			try
			{
				List<String> results = BOMUtil.query(DashboardView.class).where("Name").eq(viewName).resultOIDs(getBOM());
				if (CollectionUtils.isNotEmpty(results))
				{
					return results.get(0);
				}
			}
			catch(OWBOMNotFoundException e)
			{
				// Do nothing - no existing view
			}
			catch(Exception e)
			{
				LOG.error("Error finding old dashboard view", e);
			}
		}
		return null;
	}
	
	/**
	 * Deletes a view and its components by the view's OID. Failures are logged, not thrown.
	 */
	private void deleteViewByOID(String viewOID)
	{
		try
		{
			IOWBOMClient bom = getBOM();
			SAssociation assoc = Factory.getInstance(SAssociation.class);
			List<String> compIDs = Functions.foreach(assoc.get(viewOID,
					"PM", "PMDashboardViewComponent"), S_TO_OID2, Boolean.TRUE);
			assoc.deleteAssociations(viewOID, compIDs, "PM", "PMDashboardViewComponent");
			List<String> oids = Lists.newArrayList(viewOID);
			oids.addAll(compIDs);
			BOMUtil.delete(bom, oids);
		}
		catch(OWBOMNotFoundException e)
		{
			// Do nothing - nothing to delete
		}
		catch(Exception e)
		{
			LOG.error("Error deleting old dashboard view", e);
		}
	}
	
	/**
	 * Get the BOM to use based on where we are executing.
	 * @return The BOM
	 * @throws Exception
	 */
	private IOWBOMClient getBOM() throws Exception
	{
		// TODO remove use of RC
		IOWBOMClient bom;
		// Inside an application server the BOM comes from the Factory; elsewhere a fat client is
		// built.
		if (OWAppServerUtility.isApplicationServer())
		{
			bom = Factory.getInstance(IOWBOMClient.class);
		}
		else
		{
			bom = new OWBOMFatClient(RCBOMInternalUseMarker.getInstance());
		}
		
		return bom;
	}
	
	/** 
	 * Converts a BOM component to an API component.
	 * @param component BOM Component
	 * @return API Component
	 */
	public static APMDashboardViewComponent convert(DashboardViewComponent component)
	{
		APMDashboardViewComponent comp = new APMDashboardViewComponent();
		comp.setAttributeIDs(Lists.newArrayList(component.getAttributeNames().getCollection()));
		comp.setEntityIDs(Lists.newArrayList(component.getEntityOIDs().getCollection()));
		
		comp.setAtRiskMaxCount(component.getAtRiskMaxCount());
		comp.setAtRiskOrder(component.getAtRiskOrder());
		comp.setPercentile(component.getPercentile());
		// Stored type fields are enum ordinals. Reordering these enums changes what saved
		// components mean. A stored value outside the range throws ArrayIndexOutOfBoundsException.
		comp.setComponentType(IDashboardDefs.ComponentType.values()[component.getComponentType()]);
		comp.setDataSourceType(IDashboardDefs.DataSourceType.values()[component.getDataSourceType()]);
		comp.setDisplayType(IDashboardDefs.DisplayType.values()[component.getDisplayType()]);
		comp.setThresholdDisplayType(IDashboardDefs.ThresholdDisplayType.values()[component.getThresholdDisplayType()]);
		comp.setMonitorOID(component.getMonitorOID());
		comp.setTitle(component.getTitle());
		comp.setShowOverall(component.isShowOverall());
		comp.setShowSeries(component.isShowSeries());
		comp.setShowTitle(component.isShowTitle());
		comp.setShowYLabel(component.isShowYLabel());
		
		comp.setColSpan(component.getColSpan());
		comp.setColumn(component.getColumn());
		comp.setRowSpan(component.getRowSpan());
		comp.setRow(component.getRow());
				
		comp.setOid(component.getHandle().getOID());
		
		comp.setMaxChartValue(component.getMaxChartValue());
		comp.setMinChartValue(component.getMinChartValue());
		
		// Read as a raw property; when it is absent the API object keeps its own default.
		Object prop = component.readProperty("AggregateData");
		if (prop!=null)
		{
			comp.setAggregateData((Boolean)prop);
		}
		return comp;
	}

	/**
	 * Converts a BOM DashboardView to an API View (with no components).
	 * @param dbView BOM DB View
	 * @return API Dashboard View
	 */
	public static APMDashboardView convert(DashboardView dbView)
	{
		APMDashboardView view = new APMDashboardView(dbView.getName());
		
		convert(view, dbView);
		
		return view;
	}
	
	/**
	 * Convert a BOM DashboardView to an API View.
	 * @param view API View
	 * @param dbView BOM View
	 */
	public static void convert(APMDashboardView view, DashboardView dbView)
	{
		view.setOid(dbView.getHandle().getOID());
		
		// Strip the trailing '~' that stored attribute names may carry
		List<String> attrNames = Lists.newArrayList();
		for (String attrName : dbView.getAttributeNames().getCollection())
		{
			// Example: "cpu~" becomes "cpu". Only one trailing '~' is removed, and the reverse
			// convert writes names back unchanged.
			if (attrName.endsWith("~"))
			{
				attrName = attrName.substring(0, attrName.length()-1);
			}
			attrNames.add(attrName);
		}
		
		view.setAttributeIDs(attrNames);
		view.setCreatedBy(dbView.getCreatedBy());
		view.setDefaultEntity(dbView.getDefaultEntity());
		view.setShowComposites(dbView.isShowComposites());
		view.setInternalView(dbView.isInternalView());
		view.setTimespanType(dbView.getTimespanType());
		view.setLayoutType(dbView.getLayoutType());
		view.setTimespanUnits(dbView.getTimespanUnits());
		view.setTimeBack(dbView.getTimeBack());
		view.setStartDate(dbView.getStartDate());
		view.setEndDate(dbView.getEndDate());
		view.setDataSource(dbView.getDataSourceType());

		view.setEntityIDs(Lists.newArrayList(dbView.getEntityOIDs().getCollection()));
		// Ordinal lookup, as for components: out-of-range values throw.
		view.setViewType(IDashboardDefs.DashboardViewType.values()[dbView.getViewType()]);
		view.setNumRows(dbView.getNumRows());
		view.setNumColumns(dbView.getNumCols());
	}
	
	/**
	 * Converts an API View to a BOM database view.
	 * @param view API View
	 * @return BOM Database view
	 */
	public static DashboardView convert(APMDashboardView view)
	{
		// Every call makes a new object with a new OID and a created date of now. Nothing is
		// copied from an existing stored view.
		DashboardView dbView = new DashboardView();
		dbView.assignOID();
		dbView.setCreatedDate(new Date());
		
		String user = view.getCreatedBy();
		// A null or empty creator is stored as "System".
		if (StringUtils.isEmpty(user))
		{
			user = "System";
		}
		dbView.setCreatedBy(user);
		
		dbView.setName(view.getViewName());
		dbView.setAttributeNames(new OWSet(String.class, view.getAttributeIDs()));
		dbView.setDefaultEntity(view.getDefaultEntity());
		dbView.setShowComposites(view.isShowComposites());
		dbView.setInternalView(view.isInternalView());
		dbView.setTimespanType(view.getTimespanType());
		dbView.setLayoutType(view.getLayoutType());
		dbView.setTimespanUnits(view.getTimespanUnits());
		dbView.setTimeBack(view.getTimeBack());
		dbView.setStartDate(view.getStartDate());
		dbView.setEndDate(view.getEndDate());
		dbView.setDataSourceType(view.getDataSource());
		
		dbView.setEntityOIDs(new OWSet(String.class, view.getEntityIDs()));
		// Stored as an ordinal, matching the values() lookup when reading.
		dbView.setViewType(view.getViewType().ordinal());
		dbView.setNumRows(view.getNumRows());
		dbView.setNumCols(view.getNumColumns());
		
		return dbView;
	}
	
	/**
	 * Converts a component to a BOM object.
	 * @param component API Component
	 * @return BOM Component
	 */
	public static DashboardViewComponent convert(APMDashboardViewComponent component)
	{
		DashboardViewComponent dbComp = new DashboardViewComponent();
		dbComp.assignOID();

		dbComp.setAttributeNames(new OWSet(String.class, component.getAttributeIDs()));
		dbComp.setEntityOIDs(new OWSet(String.class, component.getEntityIDs()));
		dbComp.setAtRiskMaxCount(component.getAtRiskMaxCount());
		dbComp.setAtRiskOrder(component.getAtRiskOrder());
		dbComp.setPercentile(component.getPercentile());
		dbComp.setComponentType(component.getComponentType().ordinal());
		dbComp.setDataSourceType(component.getDataSourceType().ordinal());
		dbComp.setDisplayType(component.getDisplayType().ordinal());
		dbComp.setThresholdDisplayType(component.getThresholdDisplayType().ordinal());
		dbComp.setMonitorOID(component.getMonitorOID());
		dbComp.setTitle(component.getTitle());
		dbComp.setShowOverall(component.isShowOverall());
		dbComp.setShowSeries(component.isShowSeries());
		dbComp.setShowTitle(component.isShowTitle());
		dbComp.setShowYLabel(component.isShowYLabel());
		
		dbComp.setColSpan(component.getColSpan());
		dbComp.setColumn(component.getColumn());
		dbComp.setRowSpan(component.getRowSpan());
		dbComp.setRow(component.getRow());
		dbComp.setMaxChartValue(component.getMaxChartValue());
		dbComp.setMinChartValue(component.getMinChartValue());

		dbComp.setAggregateData(component.isAggregateData());
		
		return dbComp;
	}

	/**
	 * Maps an association to its oid2, the component end.
	 */
	public static IFunction<SAssociationDTO, String> S_TO_OID2 = new IFunction<SAssociationDTO, String>()
	{
		@Override
		public String apply(SAssociationDTO from)
		{
			return from.getOid2();
		}
	};
	
	/**
	 * Does nothing for a null or empty name. Failures are logged, not thrown, and a missing view
	 * is ignored.
	 */
	public void deleteView(String viewName)
	{
		if(StringUtils.isNotEmpty(viewName))
		{
			try
			{
				IOWBOMClient bom = getBOM();
				
				List<String> results = BOMUtil.query(DashboardView.class).where("Name").eq(viewName).resultOIDs(bom);
				
				if(CollectionUtils.isNotEmpty(results))
				{
					// Only the first view with this name is removed; any others with the same name
					// remain.
					List<String> compIDs = Functions.foreach(Factory.getInstance(SAssociation.class).get(results.get(0),
							"PM", "PMDashboardViewComponent"), S_TO_OID2, Boolean.TRUE);
					
					// Remove the association from the component to this object
					Factory.getInstance(SAssociation.class).deleteAssociations(
							results.get(0), compIDs, "PM", "PMDashboardViewComponent");
					
					// The view and its components are deleted in one call, after their
					// associations are removed.
					List<String> oids = Lists.newArrayList(results.get(0));
					oids.addAll(compIDs);
					BOMUtil.delete(bom, oids);
				}
			}
			catch(OWBOMNotFoundException e)
			{
				// Do nothing - nothing to delete
			}
			catch(OWBOMAPIException e)
			{
				LOG.error("Error deleting old dashboard view", e);
			}
			catch(Exception e)
			{
				LOG.error("Error deleting old dashboard view", e);
			}
		}
	}
	
	/**
	 * Never returns null; on not-found or any error the list is empty.
	 */
	@Override
	public List<String> getDashboardIDs()
	{
		List<String> oids = Lists.newArrayList();
		
		try
		{
			oids.addAll(BOMUtil.query(DashboardView.class.getName()).resultOIDs(getBOM()));
		}
		catch(OWBOMNotFoundException e)
		{
			// Do nothing - we'll just return up the empty list
		}
		catch(Exception e)
		{
			LOG.error("Error getting dashboard ids", e);
		}
		
		return oids;
	}
}
