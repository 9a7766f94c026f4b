/*
 * Stand-in for the host platform: the report service, which stores report templates and reports.
 */
package com.obviro.reports.api;

import com.obviro.reports.api.model.ReportDTO;
import com.obviro.reports.api.model.TemplateDTO;

public interface IReportService {

    /**
     * Stores a new template with its attributes and returns its id.
     */
    Long saveTemplate(TemplateDTO pTemplate);

    /**
     * Stores a new report on the template of its template id and returns its id.
     */
    Long saveReport(ReportDTO pReport);

    /**
     * Deletes the templates of the entity type and their reports; returns how many templates.
     */
    int deleteTemplatesByEntityType(String pEntityType);
}
