/*
 * Stand-in for the host platform: the inventory's default get-summaries rule. With no entities
 * named, it takes those of the entity type's bean class that meet the filter; each gets a summary
 * of its name (its OID when it has none) and the entity type's icon.
 */
package com.obviro.redcell.inventory.base;

import com.obviro.common.utility.OWOID;
import com.obviro.component.oci.transport.OCIMethodParams;
import com.obviro.core.bom.OWBOMNotFoundException;
import com.obviro.core.bom.OWBOMQueryByAttribs;
import com.obviro.core.bom.OWBOMQueryByOWOID;
import com.obviro.redcell.rci.inventory.base.IEInvGetSummaries;
import com.obviro.redcell.rci.inventory.base.InvDataSummaryNPC;
import com.obviro.redcell.rci.inventory.base.InvEntityTypeNPC;
import com.obviro.runtime.AbstractRule;
import com.obviro.runtime.IOWBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class InvDataSupplierDefaultGetSummaries extends AbstractRule<OCIMethodParams> {

    public void runRule(OCIMethodParams pParamSet) throws Exception {
        IEInvGetSummaries _event = (IEInvGetSummaries) pParamSet.getRequest().getInParams();
        InvEntityTypeNPC _type = _event.getInvEntityType();
        Map _summaries = _event.getInvSummaries();
        if (_summaries == null) {
            _summaries = new LinkedHashMap();
        }
        if (_summaries.isEmpty() && _type != null && _type.getClassName() != null) {
            OWBOMQueryByAttribs _query = new OWBOMQueryByAttribs(_type.getClassName(), false);
            _query.setWhereClauseProvider(
                    new InvFilterWhereClauseProvider(_event.getFilterCriteria(), true));
            try {
                for (String _oid : getBOM().getObjectsEnumeration(_query).getOIDS()) {
                    _summaries.put(_oid, null);
                }
            } catch (OWBOMNotFoundException _e) {
                // none meets the filter
            }
        }
        int _index = 0;
        for (Object _oid : new ArrayList(_summaries.keySet())) {
            InvDataSummaryNPC _summary = new InvDataSummaryNPC();
            _summary.setOID((String) _oid);
            _summary.setText(nameOf((String) _oid));
            _summary.setIcon(_type == null ? null : _type.getIcon());
            _summary.setIndex(_index++);
            _summaries.put(_oid, _summary);
        }
        _event.setInvSummaries(_summaries);
        pParamSet.getResponse().setOutParams(_event);
        pParamSet.getResponse().setSuccess(true);
    }

    private String nameOf(String pOID) throws Exception {
        try {
            IOWBean _bean = (IOWBean) getBOM().getObject(new OWBOMQueryByOWOID(new OWOID(pOID)))
                    .getReturnObject();
            Object _name = _bean.readProperty("Name");
            return _name == null ? pOID : _name.toString();
        } catch (OWBOMNotFoundException _e) {
            return pOID;
        }
    }

    public static String getParamSetNameStatic() {
        return "com.obviro.component.oci.transport.OCIMethodParams";
    }
}
