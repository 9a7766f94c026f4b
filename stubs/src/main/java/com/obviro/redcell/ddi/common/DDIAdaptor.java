package com.obviro.redcell.ddi.common;

import com.obviro.core.ejb.ruleengine.OWRuleEngineClient;
import com.obviro.redcell.ddi.service.DDServiceAPI;
import com.obviro.redcell.ddi.service.DDServiceActionParams;
import com.obviro.redcell.ddi.service.DDServiceFactoryParams;
import com.obviro.redcell.ddi.service.DDServiceMethodParams;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Stand-in for the host platform: a client's handle on one driver service instance that a driver's
 * setup rule accepted. A method (Read, Execute) is run by calling the rule the driver named for it
 * with a DDServiceMethodParams carrying the service's private state, the factory parameters and
 * the request's common and vendor data; the rule's answer comes back in a DDServiceActionParams.
 */
public class DDIAdaptor {

    private final DDServiceAPI api;
    private final DDServiceFactoryParams factoryParams;

    public DDIAdaptor(DDServiceAPI pApi, DDServiceFactoryParams pFactoryParams) {
        api = pApi;
        factoryParams = pFactoryParams;
    }

    public DDServiceAPI getAPI() {
        return api;
    }

    public DDIRequest createRequest(String pMethodName) throws DDINotImplementedException {
        String _ruleName = api.getRuleName(pMethodName);
        if (_ruleName == null) {
            throw new DDINotImplementedException(pMethodName + " is not served by "
                + factoryParams.getService().getComponentID() + "/" + factoryParams.getService().getServiceID());
        }
        return new DDIRequest(pMethodName, new DDServiceActionParams(), _ruleName);
    }

    public DDIMethodParams createMethodParams(DDIRequest pRequest) {
        return new DDIMethodParams(pRequest, api.getPrivateState(), factoryParams);
    }

    public DDIResponse executeRequest(DDIRequest pRequest, Object pEngine) {
        return executeRequest(pRequest);
    }

    public DDIResponse executeRequest(DDIRequest pRequest) {
        DDServiceActionParams _in = (DDServiceActionParams) pRequest.getInParams();
        DDServiceMethodParams _params = new DDServiceMethodParams();
        _params.set_OW_RuleName(pRequest.get_OW_RuleName());
        _params.setPrivateState(api.getPrivateState());
        _params.setFactoryParams(factoryParams);
        _params.setMethodName(pRequest.getMethodName());
        _params.setCommonData(_in.getCommonData());
        _params.setVendorData(_in.getVendorData());

        DDIResponse _response = new DDIResponse();
        try {
            new OWRuleEngineClient().callRule(pRequest.get_OW_RuleName(), _params);
            _response.setSuccess(_params.getSuccess());
            _response.setMessageCategory(_params.getMessageCategory());
            _response.setMessageNumber(_params.getMessageNumber());
            _response.setMessageSubParams(_params.getMessageSubParams());
            _response.setExceptionStackTrace(_params.getExceptionStackTrace());
        }
        catch (Exception _e) {
            StringWriter _trace = new StringWriter();
            _e.printStackTrace(new PrintWriter(_trace));
            _response.setSuccess(false);
            _response.setMessageCategory(_e.getClass().getName());
            _response.setExceptionStackTrace(_trace.toString());
        }
        DDServiceActionParams _out = new DDServiceActionParams();
        _out.setCommonData(_params.getCommonData());
        _out.setVendorData(_params.getVendorData());
        _response.setOutParams(_out);
        return _response;
    }
}
