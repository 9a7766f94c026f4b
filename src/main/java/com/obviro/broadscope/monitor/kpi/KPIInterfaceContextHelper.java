/*
 * Builds the KPI polling context for each target of a monitor. initializeContext gathers the KPI
 * names configured on KPIMonitorConfig and hands each target to initDriverParams. That method asks
 * the device which KPIs it supports and keeps only the configured ones. It sends them in a
 * KPI_COLLECT_INTERFACE_DATA Read and prepares Execute method params for later polls. Results go
 * into a Properties stored on the target under "PM:KPIIntfCtx". The keys are Attrs, DDParams and
 * MedReady, or Ctxfault after a failure.
 */
package com.obviro.broadscope.monitor.kpi;

import com.obviro.common.exception.OWUserException;
import com.obviro.core.ejb.ruleengine.OWRuleEngineException;
import com.obviro.polling.IPollingTarget;
import com.obviro.redcell.ddi.common.DDIAdaptor;
import com.obviro.redcell.ddi.common.DDIAdaptorFactory;
import com.obviro.redcell.ddi.common.DDIMethodParams;
import com.obviro.redcell.ddi.common.DDINotImplementedException;
import com.obviro.redcell.ddi.common.DDIRequest;
import com.obviro.redcell.ddi.common.DDIResponse;
import com.obviro.redcell.ddi.common.DDIResponseHelper;
import com.obviro.redcell.ddi.service.DDService;
import com.obviro.redcell.ddi.service.DDServiceActionParams;
import com.obviro.redcell.ddi.service.DDServiceFactoryParams;
import com.obviro.redcell.ddi.service.kpi.KPIDataType;
import com.obviro.redcell.ddi.service.kpi.KPISelectedData;
import com.obviro.redcell.ddi.service.kpi.KPISupportedData;
import com.obviro.redcell.rci.monitor.IMonitorPollingContext;
import com.obviro.redcell.rci.monitor.InitializeTargetContextParams;
import com.obviro.runtime.IOWBaseBean;
import com.obviro.runtime.IOWRule;
import com.obviro.runtime.OWMutatorException;
import com.obviro.runtime.OWRuleException;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import org.apache.log4j.Logger;

public class KPIInterfaceContextHelper {
    private static Logger log = Logger.getLogger(KPIInterfaceContextHelper.class);
    /**
     * Rule engine passed to DDIAdaptorFactory by createAdaptor for every adaptor this helper
     * creates.
     */
    protected IOWRule engine;

    public KPIInterfaceContextHelper(IOWRule pEngine) {
        engine = pEngine;
    }

    /**
     * Does nothing when the targets are null or no KPI names are configured. Any Throwable inside
     * the try is logged and swallowed, so deployment continues.
     */
    public void initializeContext(InitializeTargetContextParams pParamSet) throws OWUserException,
            OWRuleException, OWRuleEngineException, OWMutatorException {
        if (log.isTraceEnabled())
            log.trace("initializeContext() - enter -");
        try {
            Collection<IPollingTarget> _targets = pParamSet.getPollingTargets();
            if (_targets != null) {
                // Configured KPI names; the set drops duplicate names among the definitions.
                Set _attrNames = new HashSet();
                KPIMonitorConfig _config = (KPIMonitorConfig) pParamSet.getWorkerConfig();
                // A null config leaves the name set empty, which leads to the early return below.
                if (_config == null)
                    log.debug("null cfg");
                else {
                    List _kpiDefs = _config.getKPIDefs();
                    if (_kpiDefs != null) {
                        Iterator _iter = _kpiDefs.iterator();
                        while (_iter.hasNext()) {
                            // Each definition must be a KPIDataType; anything else throws
                            // ClassCastException, caught by the Throwable handler.
                            _attrNames.add(((KPIDataType) _iter.next()).getName());
                        }
                    }
                }
                if (_attrNames.isEmpty()) {
                    log.debug("No KPIDefs on polling config - nothing to do");
                    return;
                }
                if (log.isTraceEnabled())
                    log.trace("initializeContext() _attrNames.size=" + _attrNames.size());
                // initDriverParams catches Exception itself, so one failing target does not stop
                // the rest; only an Error ends the loop.
                for (Iterator _iter = _targets.iterator(); _iter.hasNext();)
                    initDriverParams(_config, _attrNames, (IPollingTarget) _iter.next());
            }
        } catch (Throwable _e) {
            log.error("Unexpected failure during monitor deployment", _e);
        }
        if (log.isTraceEnabled())
            log.trace("initializeContext() - exit -");
    }

    protected void initDriverParams(KPIMonitorConfig pCfg, Set pAttrNames, IPollingTarget pTarget) {
        // Targets without a MonitorCTX context are skipped and get no KPI context at all.
        IMonitorPollingContext _ctx = (IMonitorPollingContext) pTarget.getContext("MonitorCTX");
        if (_ctx == null) {
            log.warn("No monitor context for target: " + pTarget.getTargetKey());
            return;
        }
        if (log.isTraceEnabled())
            log.trace("initDriverParams() target " + _ctx.getPrimaryIP());
        Properties _kpiCtx = new Properties();
        // The Properties is attached before any DDI call. A target that later fails still carries
        // it: empty when KPIs are unsupported or absent, or holding Ctxfault.
        pTarget.setContext("PM:KPIIntfCtx", _kpiCtx);
        try {
            log.debug("Creating KPI context for target IP: " + _ctx.getPrimaryIP() + " target subject OID: "
                    + _ctx.getSubjectOID());
            DDIAdaptor _kpiSupport = createAdaptor(_ctx.getSubjectOID(), "KPI_GET_SUPPORTED");
            DDIRequest _request = _kpiSupport.createRequest("Read");
            _request.setControlFlags(1);

            DDServiceActionParams _inParams = (DDServiceActionParams) _request.getInParams();

            KPISupportedData _supportedData = new KPISupportedData();
            _supportedData.setOID(_ctx.getSubjectOID());
            _inParams.setCommonData(_supportedData);

            DDIResponse _response = _kpiSupport.executeRequest(_request);
            if (!_response.getSuccess()) {
                if (log.isTraceEnabled())
                    log.trace("initDriverParams() no supported data: " + DDIResponseHelper.getMessageText(_response));
                // The thrown exception is caught below and recorded as Ctxfault.
                throw DDIResponseHelper.createException(_response);
            }
            Set _attrNames = new HashSet();
            DDServiceActionParams _result = (DDServiceActionParams) _response.getOutParams();
            _supportedData = (KPISupportedData) _result.getCommonData();

            // A missing supported list leaves the target's context empty without a fault entry.
            if (_supportedData == null || _supportedData.getSupportedData() == null) {
                log.warn("KPISupportedData is null for device: " + _ctx.getSubjectOID());

                return;
            }
            for (Iterator _iter = _supportedData.getSupportedData().iterator(); _iter.hasNext();) {
                KPIDataType _dataType = (KPIDataType) _iter.next();
                _attrNames.add(_dataType.getName());
            }
            if (log.isTraceEnabled())
                log.trace("initDriverParams() _devNames.size=" + _attrNames.size() + ", cfgNames.size="
                        + pAttrNames.size());

            // Keeps only names both supported and configured: device {A,B,C} with config {B,C,D}
            // gives {B,C}. An empty result still proceeds with an empty selection.
            _attrNames.retainAll(pAttrNames);

            DDIAdaptor _kpiCollect = createAdaptor(_ctx.getSubjectOID(), "KPI_COLLECT_INTERFACE_DATA");
            _request = _kpiCollect.createRequest("Read");
            _request.setControlFlags(1);

            _inParams = (DDServiceActionParams) _request.getInParams();

            KPISelectedData _selectedData = new KPISelectedData();
            _selectedData.getSelectedKPIs().addAll(_attrNames);
            _selectedData.setOID(_ctx.getSubjectOID());
            _inParams.setCommonData(_selectedData);
            if (log.isTraceEnabled())
                log.trace("initDriverParams() prepare driver kpi data for " + _attrNames.size() + " attributes");
            _response = _kpiCollect.executeRequest(_request);
            if (!_response.getSuccess()) {
                log.debug("KPI driver config did not succeed");
                throw DDIResponseHelper.createException(_response);
            }
            _result = (DDServiceActionParams) _response.getOutParams();

            IOWBaseBean _vendorData = _result.getVendorData();
            _selectedData = (KPISelectedData) _result.getCommonData();
            // A null selection in the response counts as not mediation ready.
            boolean _medReady = _selectedData == null ? false : _selectedData.isMediationReady();

            // The Execute request is not run here. It takes the vendor data returned by the Read
            // and is packaged into DDParams for the poller to execute later.
            _request = _kpiCollect.createRequest("Execute");
            _request.setControlFlags(1);
            _inParams = (DDServiceActionParams) _request.getInParams();
            _inParams.setVendorData(_vendorData);
            DDIMethodParams _execParams = _kpiCollect.createMethodParams(_request);
            _kpiCtx.put("Attrs", _attrNames);
            _kpiCtx.put("DDParams", _execParams);
            // Stored as the string "true" or "false", not as a Boolean.
            _kpiCtx.put("MedReady", Boolean.toString(_medReady));
            if (log.isTraceEnabled())
                log.trace("initDriverParams() context established; medReady=" + _medReady);
        } catch (DDINotImplementedException _e) {
            // Not implemented leaves the context empty and records no Ctxfault.
            log.warn("Key Metrics not implemented for subject oid: " + _ctx.getSubjectOID());
        } catch (Exception _e) {
            log.error("Failed to init target: " + pTarget.getTargetKey(), _e);
            String _msg = _e.getMessage();
            // Some exceptions have no message, so toString supplies the fault text instead.
            if (_msg == null)
                _msg = _e.toString();
            _kpiCtx.put("Ctxfault", _msg);
        }
    }

    /**
     * Builds an adaptor for the DDI_KPI component; only the service ID and the equipment OID vary
     * between calls.
     */
    protected DDIAdaptor createAdaptor(String pSubjectOID, String pServiceID) throws Exception {
        DDService _ddService = new DDService();
        _ddService.setComponentID("DDI_KPI");
        _ddService.setServiceID(pServiceID);
        DDServiceFactoryParams _params = new DDServiceFactoryParams();
        _params.setService(_ddService);
        _params.setEquipmentOID(pSubjectOID);
        return DDIAdaptorFactory.createAdaptor(engine, _params);
    }

}
