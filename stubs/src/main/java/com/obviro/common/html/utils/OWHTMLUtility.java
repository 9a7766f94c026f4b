/*
 * Stand-in for the host platform's HTML helpers: renders a status ("ink") bar as an HTML table,
 * one cell a segment, its width the segment's percent and its background the segment's colour.
 */
package com.obviro.common.html.utils;

import java.util.List;

public class OWHTMLUtility {

    public static String getInkStatus(List pInfos) {
        StringBuilder _html = new StringBuilder("<html><table width=\"100%\" cellspacing=\"0\" cellpadding=\"0\"><tr>");
        for (Object _o : pInfos) {
            OWHTMLPrinterInfo _info = (OWHTMLPrinterInfo) _o;
            _html.append("<td width=\"").append(_info.getPercent()).append("%\" bgcolor=\"")
                 .append(_info.getColor()).append('"');
            if (_info.getToolTip() != null) {
                _html.append(" title=\"").append(escape(_info.getToolTip())).append('"');
            }
            _html.append('>');
            _html.append(_info.getLabel() != null ? escape(_info.getLabel()) : "&nbsp;");
            _html.append("</td>");
        }
        return _html.append("</tr></table></html>").toString();
    }

    private static String escape(String pText) {
        return pText.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
