package com.obviro.redcell.rci.audit.interfaces;

import com.obviro.redcell.rci.audit.AuditTrailEvent;

/**
 * Stand-in for the host platform: the audit trail service, reached through the binder.
 */
public interface IAuditTrailLog {

    void createAuditTrail(AuditTrailEvent pEvent);
}
