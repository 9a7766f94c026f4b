package com.obviro.redcell.rci.audit;

import com.obviro.redcell.rci.audit.interfaces.IAuditTrailLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Stand-in for the host platform: the audit trail service the launcher binds for
 * IAuditTrailLog. Entries are kept for the run (getEntries reads them back) and logged.
 */
public class AuditTrailLog implements IAuditTrailLog {

    private static final Logger log = Logger.getLogger(AuditTrailLog.class);
    private static final List<AuditTrailEvent> entries = new ArrayList<AuditTrailEvent>();

    public void createAuditTrail(AuditTrailEvent pEvent) {
        synchronized (entries) {
            entries.add(pEvent);
        }
        log.info("audit " + pEvent);
    }

    public static List<AuditTrailEvent> getEntries() {
        synchronized (entries) {
            return Collections.unmodifiableList(new ArrayList<AuditTrailEvent>(entries));
        }
    }
}
