/*
 * Moves dashboard views into and out of an import/export bundle. Export turns one view, or views
 * fetched by OID through the dashboard API, into XML items tagged "PMDashboardView". Import hands
 * a bundle item's view to the same API to be saved and logs any error it returns.
 */
package com.obviro.broadscope.dashboard;

import com.obviro.broadscope.pmi.dashboard.APMDashboardView;
import com.obviro.broadscope.pmi.dashboard.DashboardAPIFactory;
import com.obviro.broadscope.pmi.dashboard.IDashboardAPI;
import com.obviro.broadscope.pmi.performance.APMError;
import com.obviro.redcell.interfaces.importer.AbstractBundleItemImporter;
import com.obviro.transport.importer.dto.OWImportItem;
import com.google.common.collect.Lists;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.log4j.Logger;

public class DashboardViewImportExport extends AbstractBundleItemImporter<APMDashboardView> {

	static final Logger LOG = Logger.getLogger( DashboardViewImportExport.class);

	@Override
	public String exportXML(APMDashboardView model){
		return getImportExportService().toXMLItems("PMDashboardView", Lists.newArrayList(model));
	}

	@SuppressWarnings("unchecked")
	public String exportXML(List<String> oids) {

		IDashboardAPI dashboardService = DashboardAPIFactory.getDashboardAPI();
		List<APMDashboardView> dashboardList = Lists.newArrayList();

		List<String> entityOIDs = Lists.newArrayList();
		if(oids != null){
			entityOIDs.addAll(oids);
		}

		// A null or empty OID list means export every dashboard, so the IDs come from the
		// dashboard service; any OID whose view lookup returns null is skipped.
		if(CollectionUtils.isEmpty(entityOIDs)){
			entityOIDs.addAll(dashboardService.getDashboardIDs());
		}

		if(CollectionUtils.isNotEmpty(entityOIDs)){
			for(String oid : entityOIDs){
				APMDashboardView view = dashboardService.getDashboardView(oid);
				if(view != null){
					dashboardList.add(view);
				}
			}
		}

		String xml = getImportExportService().toXMLItems("PMDashboardView", dashboardList);
		return xml;
	}

	public void importItem(OWImportItem<APMDashboardView> item, String seedOwner) {

		if(item != null && item.getData() != null){

			IDashboardAPI dashboardService = DashboardAPIFactory.getDashboardAPI();
			APMDashboardView importDTO = item.getData();

			APMError error = dashboardService.saveDashboardView(importDTO);

			// A failed save does not throw: the returned error is only logged, and import carries
			// on.
			if(error != null){
				LOG.error("Error importing dashboard view: " + error.getMessage(), error.getCause());
			}
		}
	}

}
