/*
 * Stand-in for the host platform: the inventory's default save-object rule. The object is
 * validated and, unless that finds an error of error severity, saves itself into the inventory
 * transaction; a validation error of error severity, from either, fails the call, its message in
 * the response's category (an empty or warning-only one does not).
 */
package com.obviro.redcell.inventory.base;

import com.obviro.component.oci.transport.OCIMethodParams;
import com.obviro.core.buscomp.interfaces.IOWBCDTValidationError;
import com.obviro.redcell.rci.inventory.base.IESaveInvObject;
import com.obviro.runtime.AbstractRule;

import org.apache.log4j.Logger;

public class InvDataSupplierDefaultSaveObject extends AbstractRule<OCIMethodParams> {

    private static final Logger log4j = Logger.getLogger(InvDataSupplierDefaultSaveObject.class);

    public void runRule(OCIMethodParams pParamSet) throws Exception {
        IESaveInvObject _event = (IESaveInvObject) pParamSet.getRequest().getInParams();
        IOWBCDTValidationError _error = _event.getInvObject().validate(_event.getInvTxn());
        if (_error == null || !_error.isErrorSeverity()) {
            _error = _event.getInvObject().saveObject(_event.getInvTxn());
        }
        pParamSet.getResponse().setOutParams(_event);
        boolean _failed = _error != null && _error.isErrorSeverity();
        if (_failed) {
            log4j.warn("Cannot save " + _event.getInvObject().getOID() + ": "
                    + _error.getMessage());
            pParamSet.getResponse().setMessageCategory(_error.getMessage());
        }
        pParamSet.getResponse().setSuccess(!_failed);
    }

    public static String getParamSetNameStatic() {
        return "com.obviro.component.oci.transport.OCIMethodParams";
    }
}
