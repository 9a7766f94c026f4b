package com.obviro.redcell.ddi.common;

/**
 * Stand-in for the host platform: turns a failed driver response into text or an exception. The
 * host's message catalogue is not rebuilt: the text is the category, number and parameters.
 */
public class DDIResponseHelper {

    /**
     * The message that DDI setup rules give when they don't serve a component or service.
     */
    public static final String DDI_CATEGORY = "com.obviro.redcell.ddi.common";
    public static final int NOT_SUPPORTED = 2;

    private DDIResponseHelper() {
    }

    public static String getMessageText(DDIResponse pResponse) {
        return pResponse.getMessageCategory() + ":" + pResponse.getMessageNumber()
            + (pResponse.getMessageSubParams() == null ? "" : " " + pResponse.getMessageSubParams());
    }

    public static Exception createException(DDIResponse pResponse) {
        if (DDI_CATEGORY.equals(pResponse.getMessageCategory()) && pResponse.getMessageNumber() == NOT_SUPPORTED) {
            return new DDINotImplementedException(getMessageText(pResponse));
        }
        return new Exception(getMessageText(pResponse));
    }
}
