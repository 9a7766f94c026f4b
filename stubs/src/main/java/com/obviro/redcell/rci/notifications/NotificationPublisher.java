package com.obviro.redcell.rci.notifications;

import com.obviro.component.oci.client.OCIAdaptorFactory;
import com.obviro.component.oci.transport.OCIMethodParams;
import com.obviro.legacy.redcell.common.util.RedCellRuleEngineUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Stand-in for the host platform: publishes notifications. Each one is kept (getPublished reads
 * them back) and logged, and handed to every action whose setup rule succeeded (the ActionAPI
 * definitions OCIAdaptorFactory holds) and that applies to its OID, by running the action's
 * execute rule with an ExecuteActionBatchParams request.
 */
public class NotificationPublisher {

    private static final Logger log = Logger.getLogger(NotificationPublisher.class);

    private final List<INotification> published = new ArrayList<INotification>();

    public void publish(INotification pNotification) {
        synchronized (this) {
            published.add(pNotification);
        }
        log.info("notification " + pNotification);
        for (ActionAPI _action : OCIAdaptorFactory.getDefinitions(ActionAPI.class)) {
            if (_action.getActionParams() == null || _action.getExecuteBatch() == null
                    || !_action.getActionParams().getApplicableOIDs().contains(pNotification.getNotificationOID())) {
                continue;
            }
            ExecuteActionBatchParams _batch = new ExecuteActionBatchParams();
            _batch.set_OW_RuleName(_action.getExecuteBatch().get_OW_RuleName());
            _batch.getNotifications().add(pNotification);
            OCIMethodParams _params = new OCIMethodParams();
            _params.getRequest().setInParams(_batch);
            try {
                RedCellRuleEngineUtil.callRule(_batch.get_OW_RuleName(), _params);
            } catch (Exception _e) {
                log.error("action " + _action.getActionId() + " failed", _e);
            }
        }
    }

    /** The notifications published so far in this run, oldest first. */
    public synchronized List<INotification> getPublished() {
        return Collections.unmodifiableList(new ArrayList<INotification>(published));
    }
}
