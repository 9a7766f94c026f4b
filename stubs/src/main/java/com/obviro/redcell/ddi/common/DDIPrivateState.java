package com.obviro.redcell.ddi.common;

import java.io.Serializable;
import java.util.Hashtable;

/**
 * Stand-in for the host platform: the data a driver keeps with one service instance between its
 * setup and its method calls.
 */
public class DDIPrivateState implements Serializable {

    private static final long serialVersionUID = 1L;

    private Hashtable data;

    public Hashtable getData() {
        return data;
    }

    public void setData(Hashtable pData) {
        data = pData;
    }

    @Override
    public String toString() {
        return String.valueOf(data);
    }
}
