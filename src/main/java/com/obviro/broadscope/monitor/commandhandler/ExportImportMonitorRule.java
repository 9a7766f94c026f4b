/*
 * Registers the export/import handling as a rule for ExportImportEvent: runRule passes the BOM and
 * the event to a new ExportImportMonitorImpl, which exports or imports according to the event flag
 * and reports back on the event.
 */
package com.obviro.broadscope.monitor.commandhandler;

import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.runtime.AbstractRule;

import org.apache.log4j.Logger;

public class ExportImportMonitorRule extends AbstractRule<ExportImportEvent> {

    static final Logger log4j = OWLog4JUtil.getLogger(ExportImportMonitorRule.class);

    public ExportImportMonitorRule() {
        lockingType = 8;
    }

    public boolean isSecure() {
        return false;
    }

    public boolean isWebServiceDeployable() {
        return false;
    }

    @Override
    public void runRule(ExportImportEvent pParamSet) throws Exception {
        ExportImportMonitorImpl _impl = new ExportImportMonitorImpl();
        _impl.execute(getBOM(), pParamSet);
    }

    /**
     * Fully qualified name of the event class this rule handles.
     */
    public static String getParamSetNameStatic() {
        return "com.obviro.broadscope.monitor.commandhandler.ExportImportEvent";
    }

}
