/*
 * Stand-in for the host platform: the validation errors of one business object.
 */
package com.obviro.core.buscomp.interfaces;

import java.util.List;

public interface IOWBCDTObjectValidationError extends IOWBCDTValidationError
{
    List<IOWBCDTAttributeValidationError> getAttributeValidationErrors();
}
