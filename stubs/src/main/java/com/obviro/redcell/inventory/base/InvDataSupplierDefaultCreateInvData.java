/*
 * Stand-in for the host platform: the inventory's default create-data rule; it builds the rows of
 * the entities that meet the filter as the default get-data rule does.
 */
package com.obviro.redcell.inventory.base;

import com.obviro.component.oci.transport.OCIMethodParams;
import com.obviro.redcell.rci.inventory.base.IECreateInvData;
import com.obviro.runtime.AbstractRule;

public class InvDataSupplierDefaultCreateInvData extends AbstractRule<OCIMethodParams> {

    public void runRule(OCIMethodParams pParamSet) throws Exception {
        IECreateInvData _event = (IECreateInvData) pParamSet.getRequest().getInParams();
        _event.setInvData(InvDataSupplierDefaultCollectInvData.collect(getBOM(),
                _event.getInvFilter(), _event.getAttributes(), _event.getInvData()));
        pParamSet.getResponse().setOutParams(_event);
        pParamSet.getResponse().setSuccess(true);
    }

    public static String getParamSetNameStatic() {
        return "com.obviro.component.oci.transport.OCIMethodParams";
    }
}
