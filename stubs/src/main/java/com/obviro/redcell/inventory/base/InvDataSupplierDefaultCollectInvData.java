/*
 * Stand-in for the host platform: the inventory's default get-data rule. It reads the beans of the
 * filter's entity type (its bean class) through the BOM, keeps those the filter accepts, up to the
 * rows asked for, and returns a row of the requested attribute values for each.
 */
package com.obviro.redcell.inventory.base;

import com.obviro.component.oci.transport.OCIMethodParams;
import com.obviro.core.bom.IOWBOMClient;
import com.obviro.core.bom.OWBOMNotFoundException;
import com.obviro.core.bom.OWBOMQueryByAttribs;
import com.obviro.redcell.rci.inventory.base.IEInvData;
import com.obviro.redcell.rci.inventory.base.IInvData51;
import com.obviro.redcell.rci.inventory.base.IInvData54;
import com.obviro.redcell.rci.inventory.base.InvAttributeNPC;
import com.obviro.redcell.rci.inventory.base.InvData;
import com.obviro.redcell.rci.inventory.base.InvEntityTypeNPC;
import com.obviro.redcell.rci.inventory.base.InvFilterNPC;
import com.obviro.runtime.AbstractRule;
import com.obviro.runtime.IOWBean;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class InvDataSupplierDefaultCollectInvData extends AbstractRule<OCIMethodParams> {

    public void runRule(OCIMethodParams pParamSet) throws Exception {
        IEInvData _event = (IEInvData) pParamSet.getRequest().getInParams();
        _event.setInvData(collect(getBOM(), _event.getInvFilter(), _event.getAttributes(),
                _event.getInvData()));
        pParamSet.getResponse().setOutParams(_event);
        pParamSet.getResponse().setSuccess(true);
    }

    /**
     * Fills the data (a new InvData when none is given) with the rows of the beans that meet the
     * filter.
     */
    static IInvData51 collect(IOWBOMClient pBOM, InvFilterNPC pFilter,
            Set<InvAttributeNPC> pAttributes, IInvData51 pData) throws Exception {
        IInvData54 _data = pData instanceof IInvData54 ? (IInvData54) pData : new InvData();
        InvEntityTypeNPC _type = pFilter.getEntityType();
        Set<InvAttributeNPC> _attributes = pAttributes == null ? new HashSet<InvAttributeNPC>()
                : pAttributes;
        _data.setEntityType(_type);
        _data.setInvAttributes(_attributes);
        if (_type == null || _type.getClassName() == null) {
            return _data;
        }
        OWBOMQueryByAttribs _query = new OWBOMQueryByAttribs(_type.getClassName(), false);
        _query.setWhereClauseProvider(new InvFilterWhereClauseProvider(pFilter, true));
        _query.setMaxQuerySize(_data.getMaxRows());
        List _beans;
        try {
            _beans = pBOM.getObjects(_query).getReturnObjects();
        } catch (OWBOMNotFoundException _e) {
            return _data;
        }
        for (Object _o : (Collection) _beans) {
            IOWBean _bean = (IOWBean) _o;
            String _oid = _bean.getHandle().getOID();
            _data.addEntityId(_oid);
            for (InvAttributeNPC _attr : _attributes) {
                _data.addDataValue(_oid, _attr,
                        InvFilterWhereClauseProvider.valueOf(_bean, _attr.getAttrName()));
            }
        }
        return _data;
    }

    public static String getParamSetNameStatic() {
        return "com.obviro.component.oci.transport.OCIMethodParams";
    }
}
