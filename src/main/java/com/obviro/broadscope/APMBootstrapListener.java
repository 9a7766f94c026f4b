/*
 * Registers bindings when the platform bootstraps: the full server module only for the AppServer
 * bootstrap type, and the dashboard view import/exporter for every type.
 */
package com.obviro.broadscope;

import com.obviro.broadscope.dashboard.DashboardViewImportExport;
import com.obviro.common.binder.AbstractModule;
import com.obviro.common.binder.Factory;
import com.obviro.common.binder.IModule;
import com.obviro.core.config.IBootstrapListener;
import com.obviro.redcell.interfaces.importer.IBundleItemImportExporter;

public class APMBootstrapListener implements IBootstrapListener {
	
	public void bootstrapPerformed(BootstrapType type) {
		if (type == BootstrapType.AppServer) {
			Factory.loadModules(new IModule[] { new APMServerModule() });
		}
		
		// Runs after the type check, so dashboard import/export under "PMDashboardView" is bound
		// even outside the app server.
		Factory.loadModules(new IModule[] { new AbstractModule() {

			@Override
			protected void configure() {
				bind(IBundleItemImportExporter.class).as("PMDashboardView").to(DashboardViewImportExport.class);
			}
			
		}});
	}

}
