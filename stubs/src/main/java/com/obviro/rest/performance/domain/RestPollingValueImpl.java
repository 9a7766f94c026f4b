package com.obviro.rest.performance.domain;

import com.obviro.rest.performance.api.RestPollingValue;

/**
 * Stand-in for the host platform: a REST polling value holding what is set on it.
 */
public class RestPollingValueImpl implements RestPollingValue {

    private String attribute;
    private String data;

    public String getAttribute() {
        return attribute;
    }

    public void setAttribute(String pAttribute) {
        attribute = pAttribute;
    }

    public String getData() {
        return data;
    }

    public void setData(String pData) {
        data = pData;
    }
}
