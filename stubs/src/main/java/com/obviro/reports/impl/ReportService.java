/*
 * Stand-in for the host platform: the report service, keeping templates and reports in this
 * process (no report server or report tables are rebuilt). Ids come from one counter.
 */
package com.obviro.reports.impl;

import com.obviro.reports.api.IReportService;
import com.obviro.reports.api.model.ReportDTO;
import com.obviro.reports.api.model.TemplateDTO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class ReportService implements IReportService {

    private static final AtomicLong NEXT_ID = new AtomicLong();

    private static final Map<Long, TemplateDTO> TEMPLATES = new LinkedHashMap<Long, TemplateDTO>();
    private static final Map<Long, ReportDTO> REPORTS = new LinkedHashMap<Long, ReportDTO>();

    public Long saveTemplate(TemplateDTO pTemplate) {
        synchronized (TEMPLATES) {
            if (pTemplate.getId() == null) {
                pTemplate.setId(Long.valueOf(NEXT_ID.incrementAndGet()));
            }
            TEMPLATES.put(pTemplate.getId(), pTemplate);
            return pTemplate.getId();
        }
    }

    public Long saveReport(ReportDTO pReport) {
        synchronized (TEMPLATES) {
            if (pReport.getId() == null) {
                pReport.setId(Long.valueOf(NEXT_ID.incrementAndGet()));
            }
            REPORTS.put(pReport.getId(), pReport);
            return pReport.getId();
        }
    }

    public List<TemplateDTO> findTemplatesByEntityType(String pEntityType) {
        synchronized (TEMPLATES) {
            List<TemplateDTO> _found = new ArrayList<TemplateDTO>();
            for (TemplateDTO _template : TEMPLATES.values()) {
                if (pEntityType != null && pEntityType.equals(_template.getEntityType())) {
                    _found.add(_template);
                }
            }
            return _found;
        }
    }

    public List<ReportDTO> findReportsByTemplate(Long pTemplateId) {
        synchronized (TEMPLATES) {
            List<ReportDTO> _found = new ArrayList<ReportDTO>();
            for (ReportDTO _report : REPORTS.values()) {
                if (pTemplateId != null && pTemplateId.equals(_report.getTemplateId())) {
                    _found.add(_report);
                }
            }
            return _found;
        }
    }

    public int deleteTemplatesByEntityType(String pEntityType) {
        synchronized (TEMPLATES) {
            List<TemplateDTO> _templates = findTemplatesByEntityType(pEntityType);
            for (TemplateDTO _template : _templates) {
                TEMPLATES.remove(_template.getId());
                for (Iterator<ReportDTO> _iter = REPORTS.values().iterator(); _iter.hasNext();) {
                    if (_template.getId().equals(_iter.next().getTemplateId())) {
                        _iter.remove();
                    }
                }
            }
            return _templates.size();
        }
    }
}
