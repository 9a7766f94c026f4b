/*
 * Binds the Performance Monitor's server-side interfaces to their implementations;
 * APMBootstrapListener loads this module only for the AppServer bootstrap. Some interfaces get a
 * single binding with no name, while others are bound under a string key passed to as(), which
 * lets one interface carry several implementations side by side. Most of the module registers 23
 * monitor worker configurations under IMonitorWorkerConfig, one per monitor type.
 */
package com.obviro.broadscope;

import com.obviro.assure.emi.networkstatus.IHealthStatusWatcher;
import com.obviro.broadscope.dashboard.DashboardViewContextHelper;
import com.obviro.broadscope.equipment.InvMetricMappingMgr;
import com.obviro.broadscope.monitor.APMStatusWatcherImpl;
import com.obviro.broadscope.monitor.ImplicitTargetHelper;
import com.obviro.broadscope.monitor.MonitorEqStateNodeProvider;
import com.obviro.broadscope.monitor.MonitorSubscriptionTracker;
import com.obviro.broadscope.monitor.cos.COSWorkerConfig;
import com.obviro.broadscope.monitor.icmp.ICMPWorkerConfig;
import com.obviro.broadscope.monitor.ipsla.IPSLAEthernetWorkerConfig;
import com.obviro.broadscope.monitor.ipsla.IPSLAWorkerConfig;
import com.obviro.broadscope.monitor.kpi.KPIIfWorkerConfig;
import com.obviro.broadscope.monitor.kpi.KPIWorkerConfig;
import com.obviro.broadscope.monitor.qos.QOSWorkerConfigAC;
import com.obviro.broadscope.monitor.qos.QOSWorkerConfigCM;
import com.obviro.broadscope.monitor.qos.QOSWorkerConfigEB;
import com.obviro.broadscope.monitor.qos.QOSWorkerConfigHC;
import com.obviro.broadscope.monitor.qos.QOSWorkerConfigMS;
import com.obviro.broadscope.monitor.qos.QOSWorkerConfigPA;
import com.obviro.broadscope.monitor.qos.QOSWorkerConfigPL;
import com.obviro.broadscope.monitor.qos.QOSWorkerConfigQU;
import com.obviro.broadscope.monitor.qos.QOSWorkerConfigRD;
import com.obviro.broadscope.monitor.qos.QOSWorkerConfigST;
import com.obviro.broadscope.monitor.qos.QOSWorkerConfigTS;
import com.obviro.broadscope.monitor.rpm.RPMWorkerConfig;
import com.obviro.broadscope.monitor.serverstatus.IServerStatusService;
import com.obviro.broadscope.monitor.serverstatus.SSWorkerConfig;
import com.obviro.broadscope.monitor.serverstatus.internal.ServerStatusService;
import com.obviro.broadscope.monitor.snmp.SNMPIfWorkerConfig;
import com.obviro.broadscope.monitor.snmp.SNMPWorkerConfig;
import com.obviro.broadscope.monitor.snmptable.SNMPTblWorkerConfig;
import com.obviro.broadscope.monitor.vrf.VRFWorkerConfig;
import com.obviro.broadscope.performance.PerformanceAPIImpl;
import com.obviro.broadscope.pmi.equipment.IMetricMappingMgr;
import com.obviro.broadscope.pmi.monitor.IImplicitTargetHelper;
import com.obviro.broadscope.pmi.monitor.IMonitorWorkerConfig;
import com.obviro.broadscope.pmi.performance.IPerformanceAPI;
import com.obviro.broadscope.pmi.polling.IPollingResultsDAO;
import com.obviro.broadscope.polling.PollingResultsDAOImpl;
import com.obviro.common.binder.AbstractModule;
import com.obviro.polling.IPollingTracker;
import com.obviro.redcell.container.context.IContextHelper;
import com.obviro.redcell.interfaces.common.reftree.IPreviewNodeProvider;

public class APMServerModule extends AbstractModule {

	@Override
	protected void configure() {
		// Named preview node provider for monitor equipment state; the key is a plain string, so
		// it must match the name used to pick this provider.
		bind(IPreviewNodeProvider.class).as("PMMonitorEqState").to(MonitorEqStateNodeProvider.class);

		// The unnamed bindings here and below (performance API, metric mapping, polling results
		// DAO, implicit targets, server status) each give their interface one implementation in
		// this module.
		bind(IPerformanceAPI.class).to(PerformanceAPIImpl.class);
		
		// Uses the same "PMDashboardView" key that APMBootstrapListener gives the dashboard
		// import/exporter, so the dashboard view helpers share one name across two different
		// interfaces.
		bind(IContextHelper.class).as("PMDashboardView").to(DashboardViewContextHelper.class);
		
		bind(IMetricMappingMgr.class).to(InvMetricMappingMgr.class);

		bind(IPollingResultsDAO.class).to(PollingResultsDAOImpl.class);
		
		bind(IImplicitTargetHelper.class).to(ImplicitTargetHelper.class);

		// The "PM" key equals APP_CODE in IPMVersion.
		bind(IPollingTracker.class).as("PM").to(MonitorSubscriptionTracker.class);
		bind(IHealthStatusWatcher.class).as("APMHealthStatusWatcher").to(APMStatusWatcherImpl.class);
		bind(IServerStatusService.class).to(ServerStatusService.class);
		
		// Worker config keys take the form "prefix:monitor name", e.g. "PM:ICMPMonitor" selects
		// ICMPWorkerConfig; each key is a plain string, so a typo is not caught at compile time.
		bind(IMonitorWorkerConfig.class).as("PM:ICMPMonitor").to(ICMPWorkerConfig.class);
		bind(IMonitorWorkerConfig.class).as("PM:KPIMonitor").to(KPIWorkerConfig.class);	
		bind(IMonitorWorkerConfig.class).as("PM:KPIInterfaceMonitor").to(KPIIfWorkerConfig.class);	
		bind(IMonitorWorkerConfig.class).as("PM:SNMPScalarMonitor").to(SNMPWorkerConfig.class);
		bind(IMonitorWorkerConfig.class).as("PM:SNMPInterfaceMonitor").to(SNMPIfWorkerConfig.class);
		bind(IMonitorWorkerConfig.class).as("PM:SNMPTableMonitor").to(SNMPTblWorkerConfig.class);	
		
		// These two IP SLA keys use the "DDCSCO" prefix instead of "PM", so they are keyed apart
		// from the other monitor types.
		bind(IMonitorWorkerConfig.class).as("DDCSCO:IPSLAMonitor").to(IPSLAWorkerConfig.class);	
		bind(IMonitorWorkerConfig.class).as("DDCSCO:IPSLAEthMonitor").to(IPSLAEthernetWorkerConfig.class);
		bind(IMonitorWorkerConfig.class).as("PM:VRFMonitor").to(VRFWorkerConfig.class);
		bind(IMonitorWorkerConfig.class).as("PM:COSMonitor").to(COSWorkerConfig.class);		
		bind(IMonitorWorkerConfig.class).as("PM:RPMMonitor").to(RPMWorkerConfig.class);		
		bind(IMonitorWorkerConfig.class).as("PM:ServerStatusMonitor").to(SSWorkerConfig.class);
		
		// Eleven QoS worker configs follow; the two-letter suffix of each key matches the suffix
		// of its class, e.g. "PM:QOSMonitorAC" binds QOSWorkerConfigAC.
		bind(IMonitorWorkerConfig.class).as("PM:QOSMonitorAC").to(QOSWorkerConfigAC.class);	
		bind(IMonitorWorkerConfig.class).as("PM:QOSMonitorCM").to(QOSWorkerConfigCM.class);	
		bind(IMonitorWorkerConfig.class).as("PM:QOSMonitorEB").to(QOSWorkerConfigEB.class);	
		bind(IMonitorWorkerConfig.class).as("PM:QOSMonitorHC").to(QOSWorkerConfigHC.class);	
		bind(IMonitorWorkerConfig.class).as("PM:QOSMonitorMS").to(QOSWorkerConfigMS.class);	
		bind(IMonitorWorkerConfig.class).as("PM:QOSMonitorPA").to(QOSWorkerConfigPA.class);	
		bind(IMonitorWorkerConfig.class).as("PM:QOSMonitorPL").to(QOSWorkerConfigPL.class);	
		bind(IMonitorWorkerConfig.class).as("PM:QOSMonitorQU").to(QOSWorkerConfigQU.class);	
		bind(IMonitorWorkerConfig.class).as("PM:QOSMonitorRD").to(QOSWorkerConfigRD.class);	
		bind(IMonitorWorkerConfig.class).as("PM:QOSMonitorST").to(QOSWorkerConfigST.class);	
		bind(IMonitorWorkerConfig.class).as("PM:QOSMonitorTS").to(QOSWorkerConfigTS.class);
	}

}
