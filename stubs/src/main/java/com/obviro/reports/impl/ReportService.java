/*
 * Stand-in for the host platform: the report service. No report server is rebuilt: what it saves
 * is stored through the BOM as the earlier report framework's beans, where the component's queries
 * find them: a template as an RptTemplate (its entity type as InventoryEntity) with its
 * RptTemplateAttribute beans, a report as a Report naming its template and filter. An id is the
 * unique part of the bean's OID. Each save is logged.
 */
package com.obviro.reports.impl;

import com.obviro.common.binder.Factory;
import com.obviro.common.utility.BOMUtil;
import com.obviro.common.utility.OWOID;
import com.obviro.core.bom.IOWBOMClient;
import com.obviro.core.bom.OWBOMNotFoundException;
import com.obviro.core.bom.OWBOMQueryByOWOID;
import com.obviro.redcell.reportfw.BaseRptTemplate;
import com.obviro.redcell.reportfw.Report;
import com.obviro.redcell.reportfw.RptTemplate;
import com.obviro.redcell.reportfw.RptTemplateAttribute;
import com.obviro.reports.api.IReportService;
import com.obviro.reports.api.model.ReportDTO;
import com.obviro.reports.api.model.TemplateAttributeDTO;
import com.obviro.reports.api.model.TemplateDTO;
import com.obviro.runtime.IOWBean;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class ReportService implements IReportService {

    private static final Logger log = Logger.getLogger(ReportService.class);

    public Long saveTemplate(TemplateDTO pTemplate) {
        RptTemplate _template = new RptTemplate();
        _template.setName(pTemplate.getName());
        _template.setOwner(pTemplate.getOwner());
        _template.setInventoryEntity(pTemplate.getEntityType());
        List<RptTemplateAttribute> _attributes = new ArrayList<RptTemplateAttribute>();
        if (pTemplate.getAttributes() != null) {
            for (TemplateAttributeDTO _dto : pTemplate.getAttributes().values()) {
                RptTemplateAttribute _attr = new RptTemplateAttribute();
                _attr.setAttrName(_dto.getAttributeName());
                _attr.setName(_dto.getName());
                _attr.setLayoutProperties(_dto.getLayoutProperties());
                _attributes.add(_attr);
            }
        }
        _template.setAttributes(_attributes);
        List<IOWBean> _beans = new ArrayList<IOWBean>(_attributes);
        _beans.add(_template);
        pTemplate.setId(save(_beans, _template));
        log.info("report template " + pTemplate.getName() + " of " + pTemplate.getEntityType() + " saved with "
            + _attributes.size() + " attribute(s)");
        return pTemplate.getId();
    }

    public Long saveReport(ReportDTO pReport) {
        Report _report = new Report();
        _report.setName(pReport.getName());
        _report.setOwner(pReport.getOwner());
        _report.setFilterOID(pReport.getFilterId());
        try {
            BaseRptTemplate _template = (BaseRptTemplate) bom().getObject(new OWBOMQueryByOWOID(
                new OWOID(RptTemplate.class.getName() + "::" + pReport.getTemplateId()))).getReturnObject();
            _report.setReportTemplate(_template.getName());
        } catch (Exception _e) {
            throw new IllegalArgumentException("No report template " + pReport.getTemplateId(), _e);
        }
        pReport.setId(save(List.of((IOWBean) _report), _report));
        log.info("report " + pReport.getName() + " of template " + _report.getReportTemplate() + " saved, filter "
            + pReport.getFilterId());
        return pReport.getId();
    }

    public int deleteTemplatesByEntityType(String pEntityType) {
        try {
            List<IOWBean> _templates = query(BaseRptTemplate.class, "InventoryEntity", pEntityType);
            List<IOWBean> _deletes = new ArrayList<IOWBean>(_templates);
            for (IOWBean _template : _templates) {
                if (((BaseRptTemplate) _template).getAttributes() != null) {
                    _deletes.addAll(((BaseRptTemplate) _template).getAttributes());
                }
                _deletes.addAll(query(Report.class, "ReportTemplate", _template.readProperty("Name")));
            }
            bom().deleteObjects(_deletes);
            log.info("report templates of " + pEntityType + " deleted, with their reports: " + _templates.size());
            return _templates.size();
        } catch (Exception _e) {
            throw new IllegalStateException("Cannot delete the report templates of " + pEntityType, _e);
        }
    }

    private static IOWBOMClient bom() {
        return Factory.getInstance(IOWBOMClient.class);
    }

    /** Saves the beans in one transaction; the id of pSaved. */
    private static Long save(List<IOWBean> pBeans, IOWBean pSaved) {
        try {
            bom().commitObjects(pBeans);
        } catch (Exception _e) {
            throw new IllegalStateException("Cannot save " + pSaved.get_OW_Name(), _e);
        }
        return Long.valueOf(pSaved.getHandle().getUniqueId());
    }

    private static List<IOWBean> query(Class<?> pClass, String pAttribute, Object pValue) throws Exception {
        try {
            return bom().getObjects(BOMUtil.query(pClass).where(pAttribute).eq(pValue).build()).getReturnObjects();
        } catch (OWBOMNotFoundException _e) {
            return new ArrayList<IOWBean>();
        }
    }
}
