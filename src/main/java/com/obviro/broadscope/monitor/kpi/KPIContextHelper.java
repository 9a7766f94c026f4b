/*
 * Prepares, for each polling target, the driver request used to collect KPI values from its
 * device. initializeContext gathers the KPI names from the worker config and, if there are any,
 * calls initDriverParams for each target. That method asks the device's KPI service which KPIs it
 * supports and keeps those that are also configured. It registers that selection with the collect
 * service, then stores the execute parameters, selected names and a mediation-ready flag in a
 * Properties object attached to the target under "PM:KPICtx". Both DDI adaptors come from
 * createAdaptor, using the rule engine given to the constructor.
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

public class KPIContextHelper {
    private static Logger log = Logger.getLogger(KPIContextHelper.class);

    /**
     * Rule engine handed to DDIAdaptorFactory each time createAdaptor builds an adaptor.
     */
    private IOWRule engine;

    public KPIContextHelper(IOWRule pEngine) {
        engine = pEngine;
    }

    /**
     * Initialize the polling context, particularly the
     * KPI attribute names.
     * 
     * @param pParamSet
     *            - holds the polling targets and the worker config
     */
     public void initializeContext(InitializeTargetContextParams pParamSet) throws OWUserException,
        OWRuleException, OWRuleEngineException, OWMutatorException {

        if (log.isTraceEnabled()) {
            log.trace("initializeContext() - enter -");
        }

        // Everything, Throwable included, is caught and logged below, so none of the declared
        // exceptions leave this method; an error escaping one target skips the targets after it.
        try {
            Collection<IPollingTarget> _targets = pParamSet.getPollingTargets();

            if (_targets != null) {
                Set _attrNames = new HashSet();

                // The cast assumes the worker config is a KPIMonitorConfig; a null config leaves
                // the name set empty, which ends the method below.
                KPIMonitorConfig _config = (KPIMonitorConfig) pParamSet.getWorkerConfig();

                if (_config == null) {
                    log.debug("null cfg");
                }
                else {
                    List _kpiDefs = _config.getKPIDefs();
                    if (_kpiDefs != null) {
                        Iterator _iter = _kpiDefs.iterator();
                        while(_iter.hasNext()) {
                            // Names are kept in a set, so KPI definitions sharing a name count
                            // once.
                            _attrNames.add(((KPIDataType)_iter.next()).getName());
                        }
                    }
                }

                // Without configured KPI names no target gets a KPI context at all.
                if (_attrNames.isEmpty()) {
                    log.debug("No KPIDefs on polling config - nothing to do");
                    return;
                }

                if (log.isTraceEnabled()) {
                    log.trace("initializeContext() _attrNames.size=" +
                        _attrNames.size());
                }

                Iterator _iter = _targets.iterator();
                while (_iter.hasNext()) {
                    initDriverParams(_config, _attrNames, (IPollingTarget) _iter.next());
                }
            }
        }
        catch (Throwable _e) {
            log.error("Unexpected failure during monitor deployment", _e);
        }

        if (log.isTraceEnabled()) {
            log.trace("initializeContext() - exit -");
        }
    }

    /**
     * Initialize driver parameters for the specified target based
     * on KPI attributes to retrieve.
     *
     * @param pAttrNames - unique names of attributes to retrieve.
     * @param pTarget - The target for which driver parameters
     *        is to be initialized.
     */
    private void initDriverParams(KPIMonitorConfig pCfg, Set pAttrNames,
        IPollingTarget pTarget) {

        // Targets without a monitor context are skipped and get no KPI context.
        IMonitorPollingContext _ctx = (IMonitorPollingContext)
            pTarget.getContext("MonitorCTX");

        if (_ctx == null) {
            log.warn("No monitor context for target: " + pTarget.getTargetKey());
            return;
        }

        if (log.isTraceEnabled()) {
            log.trace("initDriverParams() target " + _ctx.getPrimaryIP());
        }

        Properties _kpiCtx = new Properties();
        // The context is attached before any request is made, so a target whose setup fails or
        // finds no supported data still carries a Properties object holding only "Ctxfault" or
        // nothing.
        pTarget.setContext("PM:KPICtx", _kpiCtx);

        try {
            log.debug("Creating KPI context for target IP: " + _ctx.getPrimaryIP());

            DDIAdaptor _kpiSupport = createAdaptor(_ctx.getSubjectOID(), "KPI_GET_SUPPORTED");
            DDIRequest _request = _kpiSupport.createRequest("Read");
            _request.setControlFlags(1);

            DDServiceActionParams _inParams = (DDServiceActionParams)_request.getInParams();
            KPISupportedData _supportedData = new KPISupportedData();
            _supportedData.setOID(_ctx.getSubjectOID());
            _inParams.setCommonData(_supportedData);

            DDIResponse _response = _kpiSupport.executeRequest(_request);
            if (!_response.getSuccess()) {
                if (log.isTraceEnabled()) {
                    log.trace("initDriverParams() no supported data: " +
                    	(DDIResponseHelper.getMessageText(_response)));
                }

                // A failed response becomes an exception, caught below and recorded as the
                // target's Ctxfault.
                throw DDIResponseHelper.createException(_response);
            }

            Set _attrNames = new HashSet();

            DDServiceActionParams _result = (DDServiceActionParams)_response.getOutParams();
            _supportedData = (KPISupportedData)_result.getCommonData();
            // Missing supported data ends setup with a warning and leaves the context empty, with
            // no Ctxfault entry.
            if(_supportedData == null || _supportedData.getSupportedData() == null ){
            	log.warn("KPISupportedData is null for device: " + _ctx.getEquipMgrOID());
            	return;
            }
            
            Iterator _iter = _supportedData.getSupportedData().iterator();
            while (_iter.hasNext()) {
                KPIDataType _dataType = (KPIDataType) _iter.next();
                _attrNames.add(_dataType.getName());
            }

            if (log.isTraceEnabled()) {
                log.trace("initDriverParams() _devNames.size=" +
                    _attrNames.size() + ", cfgNames.size=" + pAttrNames.size());
            }

            // Keeps only KPIs both supported by the device and configured: a device reporting {A,
            // B, C} with config {B, D} leaves {B}. An empty intersection is still sent to the
            // collect service.
            _attrNames.retainAll(pAttrNames);

            DDIAdaptor _kpiCollect = createAdaptor(_ctx.getSubjectOID(), "KPI_COLLECT_DATA");
            _request = _kpiCollect.createRequest("Read");
            _request.setControlFlags(1);

            _inParams = (DDServiceActionParams)_request.getInParams();
            KPISelectedData _selectedData = new KPISelectedData();
            // This Read request registers the selected KPI names; the vendor data in its reply is
            // fed into the Execute request built next.
            _selectedData.getSelectedKPIs().addAll(_attrNames);
            _selectedData.setOID(_ctx.getSubjectOID());
            _inParams.setCommonData(_selectedData);

            if (log.isTraceEnabled()) {
                log.trace("initDriverParams() prepare driver kpi data for " +
                    _attrNames.size() + " attributes");
            }
            _response = _kpiCollect.executeRequest(_request);

            if (!_response.getSuccess()) {
                log.debug("KPI driver config did not succeed");

                throw DDIResponseHelper.createException(_response);
            }

            _result = (DDServiceActionParams)_response.getOutParams();

            IOWBaseBean _vendorData = _result.getVendorData();
            _selectedData = (KPISelectedData)_result.getCommonData();
            // A missing selection in the reply counts as not mediation-ready.
            boolean _medReady = (_selectedData == null) ? false : _selectedData.isMediationReady();

            _request = _kpiCollect.createRequest("Execute");
            _request.setControlFlags(1);

            _inParams = (DDServiceActionParams)_request.getInParams();
            _inParams.setVendorData(_vendorData);

            // The Execute request is not run here; its method params are stored in the context
            // instead.
            DDIMethodParams _execParams = _kpiCollect.createMethodParams(_request);
            // Properties.put accepts non-string values, so Attrs holds the Set and DDParams the
            // method params object; only MedReady is stored as text, "true" or "false".
            _kpiCtx.put("Attrs", _attrNames);
            _kpiCtx.put("DDParams", _execParams);
            _kpiCtx.put("MedReady", Boolean.toString(_medReady));

            if (log.isTraceEnabled()) {
                log.trace("initDriverParams() context established; medReady=" + _medReady);
            }
        }
        catch (DDINotImplementedException _e) {
            // Devices whose driver lacks KPI support only get a warning; no Ctxfault is recorded.
            log.warn("Key Metrics not implemented for device oid: " + _ctx.getEquipMgrOID());
        }
        catch (Exception _e) {
            log.error("Failed to init target: " + pTarget.getTargetKey(), _e);

            // Falls back to toString when the exception has no message, so the value put into
            // Properties is never null.
            String _msg = _e.getMessage();
            if (_msg == null) {
                _msg = _e.toString();
            }

            _kpiCtx.put("Ctxfault", _msg);
        }
    }

    /**
     * Builds an adaptor for the given KPI service ID under the DDI_KPI component, bound to the
     * equipment OID and this helper's engine; initDriverParams uses it for KPI_GET_SUPPORTED and
     * KPI_COLLECT_DATA.
     */
    private DDIAdaptor createAdaptor(String pSubjectOID, String pServiceID)
        throws Exception
    {
        DDService _ddService = new DDService();
        _ddService.setComponentID("DDI_KPI");
        _ddService.setServiceID(pServiceID);

        DDServiceFactoryParams _params = new DDServiceFactoryParams();
        _params.setService(_ddService);
        _params.setEquipmentOID(pSubjectOID);

        return DDIAdaptorFactory.createAdaptor(engine, _params);
    }
}
