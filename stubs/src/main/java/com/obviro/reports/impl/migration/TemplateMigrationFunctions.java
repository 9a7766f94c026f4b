/*
 * Stand-in for the host platform: conversions of the earlier report framework's template beans
 * into report service templates. The bean's "Attributes" property, when set, holds the attribute
 * names (or beans with an "AttributeName" property).
 */
package com.obviro.reports.impl.migration;

import com.obviro.redcell.reportfw.BaseRptTemplate;
import com.obviro.reports.api.model.TemplateAttributeDTO;
import com.obviro.reports.api.model.TemplateDTO;
import com.obviro.runtime.IOWBaseBean;

import java.util.Collection;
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
                _dto.setEntityType(pBean.getEntityType());
                Object _attrs = pBean.readProperty("Attributes");
                if (_attrs instanceof Collection) {
                    Map<String, TemplateAttributeDTO> _map = new LinkedHashMap<String, TemplateAttributeDTO>();
                    for (Object _attr : (Collection<?>) _attrs) {
                        String _name = (_attr instanceof IOWBaseBean)
                                ? (String) ((IOWBaseBean) _attr).readProperty("AttributeName") : String.valueOf(_attr);
                        _map.put(_name, new TemplateAttributeDTO(_name));
                    }
                    _dto.setAttributes(_map);
                }
                return _dto;
            }
        };
}
