/*
 * Each field is a plain value with a getter and setter and no checks. Success starts false and the
 * message number starts at zero until they are set, and toString prints the reply fields together.
 */
package com.obviro.redcell.ddi.common;

import com.obviro.runtime.AbstractEvent;
import com.obviro.runtime.OWSet;

/**
 * Stand-in for the host platform: what a driver's setup rule receives: the factory parameters of
 * the request and the definition to fill in; it answers with success or a message.
 */
public class DDISetupParams extends AbstractEvent {

    private static final long serialVersionUID = 1L;

    private Object factoryParams;
    private Object definitionEvent;
    private boolean success;
    private String messageCategory;
    private int messageNumber;
    private OWSet messageSubParams;

    public DDISetupParams() {
    }

    public DDISetupParams(Object pFactoryParams, Object pDefinitionEvent) {
        factoryParams = pFactoryParams;
        definitionEvent = pDefinitionEvent;
    }

    public Object getFactoryParams() {
        return factoryParams;
    }

    public void setFactoryParams(Object pValue) {
        factoryParams = pValue;
    }

    public Object getDefinitionEvent() {
        return definitionEvent;
    }

    public void setDefinitionEvent(Object pValue) {
        definitionEvent = pValue;
    }

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean pValue) {
        success = pValue;
    }

    public String getMessageCategory() {
        return messageCategory;
    }

    public void setMessageCategory(String pValue) {
        messageCategory = pValue;
    }

    public int getMessageNumber() {
        return messageNumber;
    }

    public void setMessageNumber(int pValue) {
        messageNumber = pValue;
    }

    public OWSet getMessageSubParams() {
        return messageSubParams;
    }

    public void setMessageSubParams(OWSet pValue) {
        messageSubParams = pValue;
    }

    @Override
    public String toString() {
        return "DDISetupParams[success=" + success + " " + messageCategory + ":" + messageNumber + " "
            + messageSubParams + "]";
    }
}
