/*
 * Converts between a monitor object and the polling-engine subscription that runs it.
 * createSubscription reuses a stored subscription or starts a new one and fills it from a
 * MonitorPollingConfigNP built by createMonitorConfig. It then picks a pool and wires in
 * MonitorPollingWorker and MonitorPollingHandler. loadConfiguration goes the other way, copying a
 * subscription's router and worker config back onto the monitor. The three flags travel as monitor
 * properties under the same keys in both directions.
 */
package com.obviro.broadscope.monitor;

import com.obviro.broadscope.monitor.kpi.KPIMonitorConfig;
import com.obviro.core.bom.IOWBOMClient;
import com.obviro.polling.IPollingEngine;
import com.obviro.polling.PollingSubscriptionClient;
import com.obviro.redcell.ddi.service.kpi.KPIDataType;
import com.obviro.runtime.OWBaseBean;

import java.util.Iterator;

import org.apache.log4j.Logger;

import oware.polling.PollingSubscription;

public class MonitorSubscriptionHelper {

    private static Logger log = Logger.getLogger(MonitorSubscriptionHelper.class);


    /**
     * Expects the subscription's worker config to be a MonitorPollingConfigNP, as set by
     * createSubscription; any other type throws ClassCastException. The delegate worker type and
     * config become the monitor's own worker, undoing the wrapping applied when the subscription
     * was built.
     */
    public static void loadConfiguration(PollingSubscription pSubscription, MonitorObject pMonitor) {
        pMonitor.setRouterClass(pSubscription.getRouterType());
        MonitorPollingConfigNP _config = (MonitorPollingConfigNP) pSubscription.getWorkerConfig();
        pMonitor.storeProperty("com.obviro.broadscope.monitor.Monitor_EmitAvailabilityEvents", new Boolean(_config.getEmitAvailabilityEvents()));
        pMonitor.storeProperty("com.obviro.broadscope.monitor.Monitor_UpdateNetworkStatus", new Boolean(_config.getUpdateNetworkStatus()));
        pMonitor.storeProperty("com.obviro.broadscope.monitor.Monitor_FailCountReqForUpdate", new Integer(_config.getFailCountReqForUpdate()));
        pMonitor.setWorkerClass(_config.getDelegateWorkerType());
        pMonitor.setWorkerConfig(_config.getDelegateWorkerConfig());
        pMonitor.setThresholdNPCs(_config.getThresholdConfigs());
        pMonitor.setCalculationNPC(_config.getCalculationConfig());
        pMonitor.setRetentionNPC(_config.getRetentionConfig());
        pMonitor.setConditionNPCs(_config.getConditionConfigs());
    }


    /**
     * Builds the worker config from the monitor's OID, properties and delegate worker; the four
     * flags decide which threshold, calculation, retention and condition settings are copied. Any
     * exception, such as a property failing its cast, is logged as a warning and yields null
     * rather than a partial config.
     */
    public static MonitorPollingConfigNP createMonitorConfig(MonitorObject pMonitor, boolean pIncludeThresholds, boolean pIncludeCalcs, boolean pIncludeRetention, boolean pIncludeConditions) {
        MonitorPollingConfigNP _config = null;

        try {
            _config = new MonitorPollingConfigNP();
            _config.setMonitorOID(pMonitor.getOID());
            _config.setMonitorName((String) pMonitor.readProperty("com.obviro.broadscope.monitor.Monitor_Name"));
            _config.setMonitorTypeID((String) pMonitor.readProperty("com.obviro.broadscope.monitor.Monitor_MonitorTypeID"));
            _config.setEmitAvailabilityEvents((Boolean) pMonitor.readProperty("com.obviro.broadscope.monitor.Monitor_EmitAvailabilityEvents"));
            _config.setUpdateNetworkStatus((Boolean) pMonitor.readProperty("com.obviro.broadscope.monitor.Monitor_UpdateNetworkStatus"));
            _config.setFailCountReqForUpdate((Integer) pMonitor.readProperty("com.obviro.broadscope.monitor.Monitor_FailCountReqForUpdate"));
            // Stamped with the time of building, not with a time read from the monitor.
            _config.setLastUpdated(System.currentTimeMillis());
            _config.setDelegateWorkerType(pMonitor.getWorkerClass());
            _config.setDelegateWorkerConfig((OWBaseBean) pMonitor.getWorkerConfig());
            if (pIncludeThresholds) {
                _config.setThresholdConfigs(pMonitor.getThresholdNPCs());
            }
            if (pIncludeCalcs) {
                _config.setCalculationConfig(pMonitor.getCalculationNPC());
            }
            if (pIncludeRetention) {
                _config.setRetentionConfig(pMonitor.getRetentionNPC());
            }
            if (pIncludeConditions) {
                _config.setConditionConfigs(pMonitor.getConditionNPCs());
            }
        } catch (Exception _e) {
            _config = null;
            log.warn("Unable to read data from MonitorObject.");
        }

        return _config;
    }


    /**
     * Builds the full config with all four optional sections included.
     */
    public static MonitorPollingConfigNP createMonitorConfig(MonitorObject pMonitor) {
        return createMonitorConfig(pMonitor, true, true, true, true);
    }


    /**
     * Throws whatever the subscription lookup throws; errors during pool selection are only
     * logged.
     */
    public static PollingSubscription createSubscription(MonitorObject pMonitor, IOWBOMClient pBOM) throws Exception {
        String _subscriptionOID = (String) pMonitor.readProperty("com.obviro.broadscope.monitor.Monitor_SubscriptionOID");
        Boolean _enabled = (Boolean) pMonitor.readProperty("com.obviro.broadscope.monitor.Monitor_Enabled");
        PollingSubscription _subscription = null;

        // An existing subscription is fetched only when a BOM client is given and the stored OID
        // is non-empty; otherwise a fresh one is built. Either way, every field set below is
        // overwritten.
        if (pBOM != null && _subscriptionOID != null && _subscriptionOID.length() > 0) {
            _subscription = new PollingSubscriptionClient(pBOM).getSubscription(_subscriptionOID);

            if (log.isTraceEnabled()) {
                log.trace("updating subscription");
            }
        } else {
            if (log.isTraceEnabled()) {
                log.trace("creating new subscription");
            }

            _subscription = new PollingSubscription();
        }


        MonitorPollingConfigNP _config = createMonitorConfig(pMonitor);
        IPollingEngine.PoolType _poolType = IPollingEngine.PoolType.General;

        if (log.isTraceEnabled()) {
            log.trace("DelegateWorkerType: " + _config.getDelegateWorkerType());
        }
        // WMI-based KPI attributes are polled in the constrained pool
        if (_config.getDelegateWorkerType().indexOf("KPI") >= 0) {
            // Any Throwable here, for example a delegate config that is not a KPIMonitorConfig, is
            // logged and leaves the General pool in place. The first definition with the WMI-
            // prefix decides: with definitions named CPU and WMI-DiskFree, the loop stops at the
            // second and picks Constrained.
            try {
                KPIMonitorConfig _kpiCfg = (KPIMonitorConfig) _config.getDelegateWorkerConfig();

                if (_kpiCfg.getKPIDefs() != null) {
                    Iterator<KPIDataType> _iter = _kpiCfg.getKPIDefs().iterator();
                    KPIDataType _dataType;
                    while (_iter.hasNext()) {
                        _dataType = _iter.next();

                        if (log.isTraceEnabled()) {
                            log.trace("KPI attr: " + (_dataType != null ? "name=" + _dataType.getName() : "null!"));
                        }
                        if (_dataType != null && _dataType.getName() != null && _dataType.getName().startsWith("WMI-")) {
                            log.debug("redirecting subscription to constrained pool based on presence of WMI attr: " + _dataType.getName());
                            _poolType = IPollingEngine.PoolType.Constrained;
                            break;
                        }
                    }
                }
            } catch (Throwable _e) {
                log.error(_e, _e);
            }
        }

        // For a newly built subscription this OID is null or empty, taken straight from the
        // monitor property.
        _subscription.setOID(_subscriptionOID);
        _subscription.setOwner("PM");
        _subscription.setPoolTypeID(_poolType.getPoolID());
        // A missing Enabled property leaves the subscription disabled.
        _subscription.setEnabled(_enabled != null ? _enabled.booleanValue() : false);
        _subscription.setPriority(1);
        // The long interval is narrowed to int, which keeps only its low 32 bits; values up to
        // Integer.MAX_VALUE milliseconds pass unchanged.
        _subscription.setInterval((int) pMonitor.getIntervalMillis());

        _subscription.setRouterType(pMonitor.getRouterClass());

        // The engine runs MonitorPollingWorker with the full config, which carries the monitor's
        // own worker as its delegate; the handler gets only the monitor OID.
        _subscription.setWorkerType(MonitorPollingWorker.class.getName());
        _subscription.setWorkerConfig(_config);

        MonitorHandlerConfigNP _handlerConfig = new MonitorHandlerConfigNP();
        _handlerConfig.setMonitorOID(pMonitor.getOID());

        _subscription.setHandlerType(MonitorPollingHandler.class.getName());
        _subscription.setHandlerConfig(_handlerConfig);

        return _subscription;
    }
}
