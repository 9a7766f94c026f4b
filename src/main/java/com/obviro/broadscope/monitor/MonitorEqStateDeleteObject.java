/*
 * Rule that deletes the stored object for an entity OID. It reads the OID from the
 * IEDeleteInvObject request, loads the object through a BOM query, deletes it in the request's
 * inventory transaction, and returns the same params as the response with success set.
 */
package com.obviro.broadscope.monitor;

import com.obviro.common.exception.OWUserException;
import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.common.utility.OWOID;
import com.obviro.component.oci.transport.OCIMethodParams;
import com.obviro.core.bom.OWBOMNotFoundException;
import com.obviro.core.bom.OWBOMQueryByOWOID;
import com.obviro.redcell.rci.inventory.base.IEDeleteInvObject;
import com.obviro.runtime.AbstractRule;
import com.obviro.runtime.IOWBean;

import org.apache.log4j.Logger;

public class MonitorEqStateDeleteObject extends AbstractRule<OCIMethodParams> {
    final static Logger log4j = OWLog4JUtil.getLogger(MonitorEqStateDeleteObject.class);

    public MonitorEqStateDeleteObject() {
        lockingType = 8;
    }

    public void runRule(OCIMethodParams pParamSet) throws Exception {

        if (log4j.isDebugEnabled()) {
            log4j.debug("Entering - MonitorEqStateDeleteObject");
        }

        // The request's in-params must be an IEDeleteInvObject. Any other type throws
        // ClassCastException before the try block, so that error is not wrapped in
        // OWUserException.
        IEDeleteInvObject params = (IEDeleteInvObject) pParamSet.getRequest().getInParams();

        try {
            //Find the associated object.
            OWBOMQueryByOWOID queryByOid = new OWBOMQueryByOWOID(new OWOID(params.getEntityOID()));
            // The loaded object must be an IOWBean. The deletion joins the transaction carried by
            // the request instead of running on its own.
            params.getInvTxn().deleteObject((IOWBean) getBOM().getObject(queryByOid).getReturnObject());

            pParamSet.getResponse().setSuccess(true);
            pParamSet.getResponse().setOutParams(params);
        } catch (OWBOMNotFoundException e) {
            log4j.debug("association object not found (already removed): " + params.getEntityOID());
        } catch (Exception e) {
            log4j.warn("Rule", e);
            throw new OWUserException(e, null, "RC_INVENTORY", 1, 3);
        }

        if (log4j.isDebugEnabled()) {
            log4j.debug("Leaving - MonitorEqStateDeleteObject");
        }
    }

    public boolean isSecure() {
        return false;
    }

    public boolean isWebServiceDeployable() {
        return false;
    }

    public static String getParamSetNameStatic() {
        return "com.obviro.component.oci.transport.OCIMethodParams";
    }
}
