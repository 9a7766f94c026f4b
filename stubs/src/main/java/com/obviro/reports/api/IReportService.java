/*
 * Stand-in for the host platform: the report service, which stores report templates and reports.
 */
package com.obviro.reports.api;

import com.obviro.reports.api.model.ReportDTO;
import com.obviro.reports.api.model.TemplateDTO;

import java.util.List;

public interface IReportService {

    /**
     * Stores the template (a new one gets an id) and returns its id.
     */
    Long saveTemplate(TemplateDTO pTemplate);

    /**
     * Stores the report (a new one gets an id) and returns its id.
     */
    Long saveReport(ReportDTO pReport);

    List<TemplateDTO> findTemplatesByEntityType(String pEntityType);

    List<ReportDTO> findReportsByTemplate(Long pTemplateId);

    /**
     * Deletes the templates of the entity type and their reports; returns how many templates.
     */
    int deleteTemplatesByEntityType(String pEntityType);
}
