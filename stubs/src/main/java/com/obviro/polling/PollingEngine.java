package com.obviro.polling;

import com.obviro.common.binder.Factory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.log4j.Logger;

import oware.polling.PollingSubscription;

/**
 * Stand-in for the host platform: the polling engine. Each deployed, enabled subscription is polled
 * every interval: its router (AbstractPollingRouter, by class name) lists the targets, sets their
 * context and routes them; the tracker bound under the subscription's owner code hears where they
 * went; its worker (by class name, configured with the worker config) polls them in batches in a
 * session whose results go to its handler (by class name, configured with the handler config), each
 * batch on a new worker configured with the worker config.
 * All partitions are polled on this machine, in the thread pool of the subscription's pool type
 * (general or constrained). An interval that comes while the last execution still runs is reported
 * to the worker as skipped. The tracker hears of the routes when they change.
 */
public class PollingEngine implements IPollingEngine {

    private static final Logger log = Logger.getLogger(PollingEngine.class);

    private static final PollingEngine instance = new PollingEngine();

    private final ScheduledExecutorService scheduler = new ScheduledThreadPoolExecutor(1, daemon("PollingScheduler"));
    private final ExecutorService generalPool = Executors.newFixedThreadPool(
        Integer.getInteger("oware.polling.threads", 4).intValue(), daemon("PollingGeneral"));
    private final ExecutorService constrainedPool = Executors.newSingleThreadExecutor(daemon("PollingConstrained"));
    private final Map<String, ScheduledFuture<?>> schedules = new ConcurrentHashMap<String, ScheduledFuture<?>>();
    private final Map<String, List<IPollingTarget>> lastTargets = new ConcurrentHashMap<String, List<IPollingTarget>>();
    private final Map<String, Map<String, List<String>>> lastRoutes =
        new ConcurrentHashMap<String, Map<String, List<String>>>();
    private final Map<String, Object> targetStates = new ConcurrentHashMap<String, Object>();
    private final Map<String, Object> executions = new ConcurrentHashMap<String, Object>();

    private PollingEngine() {
    }

    private static ThreadFactory daemon(final String pName) {
        return r -> {
            Thread _t = new Thread(r, pName);
            _t.setDaemon(true);
            return _t;
        };
    }

    public static PollingEngine getInstance() {
        return instance;
    }

    /**
     * Deploys every stored enabled subscription; the host does this when it starts.
     */
    public void deployAll() {
        for (PollingSubscription _subscription : new PollingSubscriptionStore(null).loadAll()) {
            deploy(_subscription);
        }
    }

    public synchronized void deploy(PollingSubscription pSubscription) {
        final String _oid = pSubscription.getOID();
        undeploy(_oid);
        if (!pSubscription.isEnabled()) {
            log.debug("subscription not enabled: " + _oid);
            return;
        }
        long _interval = pSubscription.getInterval();
        if (_interval <= 0) {
            log.warn("subscription " + _oid + " has no interval; not polled");
            return;
        }
        final AtomicBoolean _running = new AtomicBoolean(false);
        final ExecutorService _pool = pSubscription.getPoolTypeID() == PoolType.Constrained.getPoolID()
            ? constrainedPool : generalPool;
        schedules.put(_oid, scheduler.scheduleAtFixedRate(() -> {
            if (_running.compareAndSet(false, true)) {
                _pool.execute(() -> {
                    try {
                        poll(_oid);
                    }
                    finally {
                        _running.set(false);
                    }
                });
            }
            else {
                skip(_oid);
            }
        }, 0L, _interval, TimeUnit.MILLISECONDS));
        log.info("deployed subscription " + _oid + " every " + _interval + " ms");
    }

    public synchronized void undeploy(String pSubscriptionOID) {
        ScheduledFuture<?> _future = schedules.remove(pSubscriptionOID);
        if (_future != null) {
            _future.cancel(false);
            log.info("undeployed subscription " + pSubscriptionOID);
        }
        lastTargets.remove(pSubscriptionOID);
        lastRoutes.remove(pSubscriptionOID);
        targetStates.keySet().removeIf(k -> k.startsWith(pSubscriptionOID + "|"));
    }

    public void removeTargets(String pSubscriptionOID, Collection<String> pTargetKeys) {
        for (String _key : pTargetKeys) {
            String _prefix = pSubscriptionOID + "|" + _key + "|";
            targetStates.keySet().removeIf(k -> k.startsWith(_prefix));
        }
    }

    public Object getTargetState(String pSubscriptionOID, IPollingTarget pTarget, String pKey) {
        return targetStates.get(stateKey(pSubscriptionOID, pTarget, pKey));
    }

    public void putTargetState(String pSubscriptionOID, IPollingTarget pTarget, String pKey, Object pState) {
        if (pState == null) {
            targetStates.remove(stateKey(pSubscriptionOID, pTarget, pKey));
        }
        else {
            targetStates.put(stateKey(pSubscriptionOID, pTarget, pKey), pState);
        }
    }

    private static String stateKey(String pSubscriptionOID, IPollingTarget pTarget, String pKey) {
        return pSubscriptionOID + "|" + pTarget.getTargetKey() + "|" + pKey;
    }

    /**
     * One execution of the subscription, in the calling thread; one that comes while another
     * execution of it runs waits for that to end, as the executions of a subscription never overlap.
     */
    public void poll(String pSubscriptionOID) {
        synchronized (executions.computeIfAbsent(pSubscriptionOID, k -> new Object())) {
            execute(pSubscriptionOID);
        }
    }

    private void execute(String pSubscriptionOID) {
        PollingSubscription _subscription = new PollingSubscriptionStore(null).load(pSubscriptionOID);
        if (_subscription == null) {
            log.warn("subscription no longer stored: " + pSubscriptionOID);
            undeploy(pSubscriptionOID);
            return;
        }
        try {
            AbstractPollingRouter _router = (AbstractPollingRouter) newInstance(_subscription.getRouterType());
            Map<String, Collection<IPollingTarget>> _routes = _router.route(_subscription);
            List<IPollingTarget> _all = new ArrayList<IPollingTarget>();
            for (Collection<IPollingTarget> _targets : _routes.values()) {
                _all.addAll(_targets);
            }
            lastTargets.put(pSubscriptionOID, _all);
            track(_subscription, _routes);
            if (_all.isEmpty()) {
                log.debug("no targets to poll for " + pSubscriptionOID);
                return;
            }

            IPollingWorker _worker = worker(_subscription);
            IPollingHandler _handler = (IPollingHandler) newInstance(_subscription.getHandlerType());
            _handler.configure(_subscription.getHandlerConfig());
            // the attribute definitions come from a worker of their own, as the host keeps them with
            // the subscription, apart from the worker that polls
            Session _session = new Session(pSubscriptionOID, worker(_subscription).createAttributeDefs(), _handler);
            for (List<IPollingTarget> _batch : batches(_worker, _all)) {
                try {
                    // each batch on a worker of its own; what lasts between batches is in the target state
                    worker(_subscription).executeWork(_session, _batch);
                }
                catch (Exception _e) {
                    log.error("worker failed for subscription " + pSubscriptionOID, _e);
                }
            }
        }
        catch (Exception _e) {
            log.error("polling failed for subscription " + pSubscriptionOID, _e);
        }
    }

    /**
     * The interval came while the last execution still runs: the worker hears of the skipped targets.
     */
    private void skip(String pSubscriptionOID) {
        List<IPollingTarget> _targets = lastTargets.get(pSubscriptionOID);
        if (_targets == null || _targets.isEmpty()) {
            return;
        }
        try {
            PollingSubscription _subscription = new PollingSubscriptionStore(null).load(pSubscriptionOID);
            if (_subscription != null) {
                worker(_subscription).registerExecutionSkip(this, pSubscriptionOID, _targets);
            }
        }
        catch (Exception _e) {
            log.error("skip not registered for subscription " + pSubscriptionOID, _e);
        }
    }

    private static IPollingWorker worker(PollingSubscription pSubscription) throws Exception {
        IPollingWorker _worker = (IPollingWorker) newInstance(pSubscription.getWorkerType());
        _worker.configure(pSubscription.getWorkerConfig());
        return _worker;
    }

    /**
     * Tells the tracker bound under the subscription's owner code where its targets went, when that
     * changed since the last execution.
     */
    private void track(PollingSubscription pSubscription, Map<String, Collection<IPollingTarget>> pRoutes) {
        Map<String, List<String>> _keys = new HashMap<String, List<String>>();
        for (Map.Entry<String, Collection<IPollingTarget>> _route : pRoutes.entrySet()) {
            List<String> _routeKeys = new ArrayList<String>();
            for (IPollingTarget _target : _route.getValue()) {
                _routeKeys.add(_target.getTargetKey());
            }
            _keys.put(_route.getKey(), _routeKeys);
        }
        if (_keys.equals(lastRoutes.put(pSubscription.getOID(), _keys))) {
            return;
        }
        IPollingTracker _tracker = tracker(pSubscription.getOwner());
        if (_tracker == null) {
            return;
        }
        for (Map.Entry<String, List<String>> _route : _keys.entrySet()) {
            _tracker.deploymentSucceeded(pSubscription.getOID(), _route.getKey(), _route.getValue());
        }
    }

    private static List<List<IPollingTarget>> batches(IPollingWorker pWorker, List<IPollingTarget> pTargets) {
        if (pWorker instanceof IPollingBatchProvider && ((IPollingBatchProvider) pWorker).isBatchPollingEnabled()) {
            return ((IPollingBatchProvider) pWorker).getBatches(pTargets);
        }
        int _size = pTargets.size();
        if (pWorker instanceof IPollingBatchWorker && ((IPollingBatchWorker) pWorker).getBatchSize() > 0) {
            _size = ((IPollingBatchWorker) pWorker).getBatchSize();
        }
        List<List<IPollingTarget>> _batches = new ArrayList<List<IPollingTarget>>();
        for (int i = 0; i < pTargets.size(); i += _size) {
            _batches.add(new ArrayList<IPollingTarget>(pTargets.subList(i, Math.min(pTargets.size(), i + _size))));
        }
        return _batches;
    }

    private static IPollingTracker tracker(String pOwner) {
        if (pOwner == null) {
            return null;
        }
        try {
            return Factory.getNamedInstance(IPollingTracker.class, pOwner);
        }
        catch (RuntimeException _e) {
            log.warn("no polling tracker bound for " + pOwner + ": " + _e);
            return null;
        }
    }

    private static Object newInstance(String pClassName) throws Exception {
        if (pClassName == null) {
            throw new IllegalArgumentException("subscription names no class");
        }
        return Class.forName(pClassName).getDeclaredConstructor().newInstance();
    }

    /**
     * The session of one execution: hands each result to the subscription's handler.
     */
    private class Session implements IPollingSession {

        private final String subscriptionOID;
        private final Map<String, IPollingAttributeDef> attributeDefs;
        private final IPollingHandler handler;

        Session(String pSubscriptionOID, Map<String, IPollingAttributeDef> pAttributeDefs, IPollingHandler pHandler) {
            subscriptionOID = pSubscriptionOID;
            attributeDefs = pAttributeDefs == null ? Collections.<String, IPollingAttributeDef>emptyMap()
                : pAttributeDefs;
            handler = pHandler;
        }

        public IPollingEngine getEngine() {
            return PollingEngine.this;
        }

        public String getSubscriptionOID() {
            return subscriptionOID;
        }

        /** A series value "name~series" has the definition of its composite attribute "name". */
        public IPollingAttributeDef getAttributeDefinition(String pAttributeName) {
            IPollingAttributeDef _def = attributeDefs.get(pAttributeName);
            int _series = pAttributeName.indexOf('~');
            if (_def == null && _series > 0) {
                _def = attributeDefs.get(pAttributeName.substring(0, _series));
                return _def != null && _def.isComposite() ? _def : null;
            }
            return _def;
        }

        public void postResult(IPollingResult pResult) {
            if (log.isDebugEnabled()) {
                log.debug("result for " + subscriptionOID + ": " + pResult);
            }
            handler.processResult(this, pResult);
        }
    }
}
