package com.obviro.redcell.rci.notifications;

import com.obviro.runtime.AbstractEvent;

/**
 * Stand-in for the host platform: the definition event an action setup rule fills; the action,
 * its id and the execute event naming the rule that runs a batch of notifications.
 */
public class ActionAPI extends AbstractEvent {

    private ExecuteActionBatchParams executeBatch;
    private String actionId;
    private ActionDefNP actionParams;

    public ExecuteActionBatchParams getExecuteBatch() {
        return executeBatch;
    }

    public void setExecuteBatch(ExecuteActionBatchParams pBatch) {
        executeBatch = pBatch;
    }

    public String getActionId() {
        return actionId;
    }

    public void setActionId(String pId) {
        actionId = pId;
    }

    public ActionDefNP getActionParams() {
        return actionParams;
    }

    public void setActionParams(ActionDefNP pDef) {
        actionParams = pDef;
    }
}
