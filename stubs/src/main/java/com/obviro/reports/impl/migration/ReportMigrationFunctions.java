/*
 * Stand-in for the host platform: conversions of the earlier report framework's report beans
 * into report service reports. The template and filter references are left for the caller.
 */
package com.obviro.reports.impl.migration;

import com.obviro.redcell.reportfw.Report;
import com.obviro.reports.api.model.ReportDTO;

import java.util.function.Function;

public class ReportMigrationFunctions {

    public static final Function<Report, ReportDTO> beanToEntity = new Function<Report, ReportDTO>() {
        public ReportDTO apply(Report pBean) {
            ReportDTO _dto = new ReportDTO();
            _dto.setName(pBean.getName());
            _dto.setOwner(pBean.getOwner());
            return _dto;
        }
    };
}
