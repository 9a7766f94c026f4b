/*
 * Stand-in for the host platform: the parameter set of a rule that serves an OCI method (an
 * inventory method of an entity type, a monitor type's method, an action). The caller fills the
 * request; the rule fills the response. It is an event bean, as the rules that take any event cast
 * it back.
 */
package com.obviro.component.oci.transport;

import com.obviro.runtime.OWEvent;

public class OCIMethodParams extends OWEvent {

    private static final long serialVersionUID = 1L;

    private OCIRequest request = new OCIRequest();

    private OCIResponse response = new OCIResponse();

    public OCIMethodParams() {
    }

    public OCIMethodParams(OCIRequest pRequest) {
        request = pRequest;
    }

    public OCIRequest getRequest() {
        return request;
    }

    public void setRequest(OCIRequest pRequest) {
        request = pRequest;
    }

    public OCIResponse getResponse() {
        return response;
    }

    public void setResponse(OCIResponse pResponse) {
        response = pResponse;
    }
}
