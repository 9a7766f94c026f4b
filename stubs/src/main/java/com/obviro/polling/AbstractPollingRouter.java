package com.obviro.polling;

import com.obviro.common.exception.OWUserException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oware.polling.PollingSubscription;

/**
 * Stand-in for the host platform: base of the routers named by subscriptions. The engine asks it for
 * the keys of the subscription's targets, all at once (getAllTargetKeys) or, in batch deploy mode,
 * batch by batch from an environment it sets up (initBatchEnv, getNextTargetBatch until null or
 * empty); then it lets it set their context (initTargetContext) and route them (assignTargets).
 */
public abstract class AbstractPollingRouter implements IPollingRouter {

    protected abstract Set<String> getAllTargetKeys(PollingSubscription pSubscription) throws OWUserException;

    protected abstract void initTargetContext(PollingSubscription pSubscription, Collection<IPollingTarget> pTargets)
            throws OWUserException;

    protected boolean isBatchDeployMode(PollingSubscription pSubscription) {
        return false;
    }

    protected Object initBatchEnv(PollingSubscription pSubscription) {
        return null;
    }

    protected List<String> getNextTargetBatch(Object pBatchEnv) {
        return null;
    }

    public abstract Map<String, Collection<IPollingTarget>> assignTargets(PollingSubscription pSubscription,
            Collection<IPollingTarget> pTargets) throws OWUserException;

    /**
     * The targets of the subscription, with their context set, grouped by partition.
     */
    public Map<String, Collection<IPollingTarget>> route(PollingSubscription pSubscription) throws OWUserException {
        List<IPollingTarget> _targets = new ArrayList<IPollingTarget>();
        if (isBatchDeployMode(pSubscription)) {
            Object _env = initBatchEnv(pSubscription);
            List<String> _batch = getNextTargetBatch(_env);
            while (_batch != null && !_batch.isEmpty()) {
                for (String _key : _batch) {
                    _targets.add(new PollingTarget(_key));
                }
                _batch = getNextTargetBatch(_env);
            }
        }
        else {
            for (String _key : getAllTargetKeys(pSubscription)) {
                _targets.add(new PollingTarget(_key));
            }
        }
        if (!_targets.isEmpty()) {
            initTargetContext(pSubscription, _targets);
        }
        return assignTargets(pSubscription, _targets);
    }
}
