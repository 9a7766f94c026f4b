/*
 * Stand-in for the host platform: the inventory's default get-object rule. It loads the entity as
 * an object of the entity type's inventory object class, through its constructor that takes the
 * OID and the inventory transaction.
 */
package com.obviro.redcell.inventory.base;

import com.obviro.component.oci.transport.OCIMethodParams;
import com.obviro.redcell.rci.inventory.base.IEGetInvObject;
import com.obviro.redcell.rci.inventory.base.IInvObject54;
import com.obviro.redcell.rci.inventory.base.IInvTxn56;
import com.obviro.runtime.AbstractRule;

public class InvDataSupplierDefaultGetObject extends AbstractRule<OCIMethodParams> {

    public void runRule(OCIMethodParams pParamSet) throws Exception {
        IEGetInvObject _event = (IEGetInvObject) pParamSet.getRequest().getInParams();
        Class<?> _class = InvDataSupplierDefaultCreateObject.objectClass(_event.getEntityType());
        _event.setInvObject((IInvObject54) _class.getConstructor(String.class, IInvTxn56.class)
                .newInstance(_event.getEntityOID(), _event.getInvTxn()));
        pParamSet.getResponse().setOutParams(_event);
        pParamSet.getResponse().setSuccess(true);
    }

    public static String getParamSetNameStatic() {
        return "com.obviro.component.oci.transport.OCIMethodParams";
    }
}
