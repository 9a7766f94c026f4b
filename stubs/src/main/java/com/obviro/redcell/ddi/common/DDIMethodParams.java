package com.obviro.redcell.ddi.common;

import com.obviro.runtime.AbstractEvent;

/**
 * Stand-in for the host platform: a prepared call of a driver method: the request, the service's
 * private state and the factory parameters it was set up with, kept to be run later.
 */
public class DDIMethodParams extends AbstractEvent {

    private static final long serialVersionUID = 1L;

    private final DDIRequest request;
    private final DDIPrivateState privateState;
    private final Object factoryParams;

    public DDIMethodParams(DDIRequest pRequest, DDIPrivateState pPrivateState, Object pFactoryParams) {
        request = pRequest;
        privateState = pPrivateState;
        factoryParams = pFactoryParams;
        set_OW_RuleName(pRequest.get_OW_RuleName());
    }

    public DDIRequest getRequest() {
        return request;
    }

    public DDIPrivateState getPrivateState() {
        return privateState;
    }

    public Object getFactoryParams() {
        return factoryParams;
    }
}
