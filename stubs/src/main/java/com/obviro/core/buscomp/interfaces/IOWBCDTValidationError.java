/*
 * Stand-in for the host platform: the validation errors found on a business object or attribute.
 */
package com.obviro.core.buscomp.interfaces;

public interface IOWBCDTValidationError
{
    /** Severity from which an error blocks a save. */
    int ERROR_SEVERITY = 3;

    String getMessage();

    /** Whether any error is of error severity (not a warning); a plain error is. */
    default boolean isErrorSeverity()
    {
        return true;
    }

    default String toXML()
    {
        return "<error>" + getMessage() + "</error>";
    }
}
