/*
 * Stand-in for the host platform: the inventory's default create-object rule. It makes a new
 * object of the entity type's inventory object class, through its constructor that takes the
 * inventory transaction.
 */
package com.obviro.redcell.inventory.base;

import com.obviro.component.oci.transport.OCIMethodParams;
import com.obviro.redcell.rci.inventory.base.IECreateInvObject;
import com.obviro.redcell.rci.inventory.base.IInvObject54;
import com.obviro.redcell.rci.inventory.base.IInvTxn56;
import com.obviro.redcell.rci.inventory.base.InvEntityTypeNPC;
import com.obviro.redcell.rci.inventory.base.InvException;
import com.obviro.redcell.rci.inventory.base.InventoryRegistry;
import com.obviro.runtime.AbstractRule;

public class InvDataSupplierDefaultCreateObject extends AbstractRule<OCIMethodParams> {

    public void runRule(OCIMethodParams pParamSet) throws Exception {
        IECreateInvObject _event = (IECreateInvObject) pParamSet.getRequest().getInParams();
        Class<?> _class = objectClass(_event.getEntityType());
        _event.setInvObject((IInvObject54) _class.getConstructor(IInvTxn56.class)
                .newInstance(_event.getInvTxn()));
        pParamSet.getResponse().setOutParams(_event);
        pParamSet.getResponse().setSuccess(true);
    }

    /** The inventory object class of an entity type. */
    static Class<?> objectClass(String pEntityType) throws Exception {
        InvEntityTypeNPC _type = InventoryRegistry.getEntityType(pEntityType);
        if (_type == null || _type.getInvObjectClassName() == null) {
            throw new InvException("entity type " + pEntityType + " has no inventory object class");
        }
        return Class.forName(_type.getInvObjectClassName());
    }

    public static String getParamSetNameStatic() {
        return "com.obviro.component.oci.transport.OCIMethodParams";
    }
}
