/*
 * Stand-in for the host platform: why one attribute's value is not valid.
 */
package com.obviro.core.buscomp.interfaces;

public interface IOWBCDTAttributeValidationError extends IOWBCDTValidationError
{
    String getAttributeName();

    String getDisplayName();

    String getMessageText();

    String getExtendedMessageText();

    int getSeverity();
}
