/*
 * Stand-in for the host platform: the inventory's default delete-object rule. The entity's bean is
 * deleted in the inventory transaction (or through the BOM when there is none).
 */
package com.obviro.redcell.inventory.base;

import com.obviro.component.oci.transport.OCIMethodParams;
import com.obviro.redcell.rci.inventory.base.IEDeleteInvObject;
import com.obviro.runtime.AbstractRule;
import com.obviro.runtime.OWEvent;

import java.util.ArrayList;
import java.util.List;

public class InvDataSupplierDefaultDeleteObject extends AbstractRule<OWEvent> {

    public void runRule(OWEvent pParamSet) throws Exception {
        runRule((OCIMethodParams) pParamSet);
    }

    public void runRule(OCIMethodParams pParamSet) throws Exception {
        IEDeleteInvObject _event = (IEDeleteInvObject) pParamSet.getRequest().getInParams();
        List<String> _oids = new ArrayList<String>();
        _oids.add(_event.getEntityOID());
        if (_event.getInvTxn() != null) {
            _event.getInvTxn().deleteOids(_oids);
        } else {
            getBOM().deleteObjects(_oids);
        }
        pParamSet.getResponse().setOutParams(_event);
        pParamSet.getResponse().setSuccess(true);
    }

    public static String getParamSetNameStatic() {
        return "com.obviro.component.oci.transport.OCIMethodParams";
    }
}
