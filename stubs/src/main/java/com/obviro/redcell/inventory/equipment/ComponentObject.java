/*
 * Stand-in for the host platform: the inventory object of an equipment component (a device, its
 * equipment, a port or an interface) and of other entities shown read-only. It reads the entity's
 * bean through the BOM of the inventory transaction; its attributes are the bean's values by their
 * inventory names. The stand-in's devices come from the device file, so these objects are not
 * saved.
 */
package com.obviro.redcell.inventory.equipment;

import com.obviro.common.utility.OWOID;
import com.obviro.core.bom.OWBOMQueryByOWOID;
import com.obviro.core.buscomp.datatransport.OWBCDTAttribute;
import com.obviro.core.buscomp.interfaces.IOWBCDTValidationError;
import com.obviro.redcell.inventory.base.InvFilterWhereClauseProvider;
import com.obviro.redcell.rci.inventory.base.IInvObject54;
import com.obviro.redcell.rci.inventory.base.IInvTxn56;
import com.obviro.redcell.rci.inventory.base.InvEntityTypeNPC;
import com.obviro.redcell.rci.inventory.base.InventoryRegistry;
import com.obviro.runtime.IOWBean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ComponentObject implements IInvObject54, Serializable {

    private static final long serialVersionUID = 1L;

    private final IOWBean bean;

    public ComponentObject(String pOID, IInvTxn56 pInvTxn) throws Exception {
        bean = (IOWBean) pInvTxn.getBOM().getObject(new OWBOMQueryByOWOID(new OWOID(pOID)))
                .getReturnObject();
    }

    public int getIInvObjectVersion() {
        return 54;
    }

    public String getEntityType() {
        InvEntityTypeNPC _type = InventoryRegistry.getEntityTypeOfOID(getOID());
        return _type == null ? null : _type.getName();
    }

    public String getEntityClassName() {
        return bean.getClass().getName();
    }

    public String getOID() {
        return bean.getHandle().getOID();
    }

    public boolean isNew() {
        return false;
    }

    public boolean isModified() {
        return false;
    }

    public boolean isDeleteable() {
        return false;
    }

    public boolean isUpdateable() {
        return false;
    }

    public boolean isReadable() {
        return true;
    }

    public void changesCommitted() {
    }

    public Map readAttributes(List pAttributeNames) {
        Map _attributes = new HashMap();
        for (Object _name : pAttributeNames) {
            _attributes.put(_name,
                    new OWBCDTAttribute((String) _name, readProperty((String) _name)));
        }
        return _attributes;
    }

    public void storeAttributes(List pAttributes) {
        throw new UnsupportedOperationException("components are read-only");
    }

    public Map readProperties(List pAttributeNames) {
        Map _values = new HashMap();
        for (Object _name : pAttributeNames) {
            _values.put(_name, readProperty((String) _name));
        }
        return _values;
    }

    public Object readProperty(String pAttributeName) {
        return InvFilterWhereClauseProvider.valueOf(bean, pAttributeName);
    }

    public void storeProperties(Map pAttributeNamesToValues) {
        throw new UnsupportedOperationException("components are read-only");
    }

    public void storeProperty(String pAttributeName, Object pValue) {
        throw new UnsupportedOperationException("components are read-only");
    }

    public IOWBCDTValidationError validate() {
        return null;
    }

    public IOWBCDTValidationError validate(IInvTxn56 pInvTxn) {
        return null;
    }

    public IOWBCDTValidationError saveObject(IInvTxn56 pInvTxn) {
        return new IOWBCDTValidationError() {
            public String getMessage() {
                return "components are read-only";
            }
        };
    }
}
