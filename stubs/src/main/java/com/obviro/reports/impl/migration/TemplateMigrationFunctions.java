/*
 * Stand-in for the host platform: conversions of the earlier report framework's template beans
 * into report service templates, with their attributes (none when the bean holds none).
 */
package com.obviro.reports.impl.migration;

import com.obviro.redcell.reportfw.BaseRptTemplate;
import com.obviro.redcell.reportfw.RptTemplateAttribute;
import com.obviro.reports.api.model.TemplateAttributeDTO;
import com.obviro.reports.api.model.TemplateDTO;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

public class TemplateMigrationFunctions {

    public static final Function<BaseRptTemplate, TemplateDTO> reportTemplateToDTO =
        new Function<BaseRptTemplate, TemplateDTO>() {
            public TemplateDTO apply(BaseRptTemplate pBean) {
                TemplateDTO _dto = new TemplateDTO();
                _dto.setName(pBean.getName());
                _dto.setOwner(pBean.getOwner());
                _dto.setEntityType(pBean.getInventoryEntity());
                if (pBean.getAttributes() != null) {
                    Map<String, TemplateAttributeDTO> _map = new LinkedHashMap<String, TemplateAttributeDTO>();
                    for (RptTemplateAttribute _attr : pBean.getAttributes()) {
                        _map.put(_attr.getAttrName(),
                            new TemplateAttributeDTO(_attr.getAttrName(), _attr.getName(), _attr.getLayoutProperties()));
                    }
                    _dto.setAttributes(_map);
                }
                return _dto;
            }
        };
}
