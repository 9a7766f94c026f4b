/*
 * Setup rule that treats the request's definition event as an IEInvDataSupplier and fills it
 * through MonitorEqStateDataSupplier.setup. It reports success only when that call returns
 * normally.
 */
package com.obviro.broadscope.monitor;

import com.obviro.common.exception.OWUserException;
import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.component.oci.transport.OCISetupParams;
import com.obviro.redcell.rci.inventory.base.IEInvDataSupplier;
import com.obviro.runtime.AbstractRule;

import org.apache.log4j.Logger;

public class MonitorEqStateDataSupplierSetup extends AbstractRule<OCISetupParams> {
    final static Logger log4j = OWLog4JUtil.getLogger(MonitorEqStateDataSupplierSetup.class);

    public MonitorEqStateDataSupplierSetup() {
        lockingType = 8;
    }

    public void runRule(OCISetupParams pParamSet) throws Exception {
        try {
            // The cast goes through Object. If the event is some other type, the
            // ClassCastException is caught below and rethrown like any other setup failure.
            IEInvDataSupplier apiDefEvent = (IEInvDataSupplier) (Object) pParamSet.getDefinitionEvent();
            MonitorEqStateDataSupplier.setup(apiDefEvent);
        } catch (Exception e) {
            log4j.error("Exception :", e);
            // Any failure is logged and rethrown as an OWUserException, so setSuccess below is
            // skipped whenever setup does not complete.
            throw new OWUserException(e, null, "RC_INVENTORY", 1, 3);
        }
        pParamSet.setSuccess(true);
    }

    public boolean isSecure() {
        return false;
    }

    public boolean isWebServiceDeployable() {
        return false;
    }

    public static String getParamSetNameStatic() {
        return "com.obviro.component.oci.transport.OCISetupParams";
    }
}
