package com.obviro.broadscope.monitor;

import com.obviro.common.binder.Factory;
import com.obviro.common.exception.OWUserException;
import com.obviro.common.utility.OWAppServerUtility;
import com.obviro.core.ejb.ruleengine.OWRuleEngineClient;
import com.obviro.core.ejb.ruleengine.OWRuleEngineException;
import com.obviro.mbeans.OWMedServerTrackerMBean;
import com.obviro.oware.core.mediation.agent.OWAssignmentBean;
import com.obviro.polling.AbstractPollingRouter;
import com.obviro.polling.IPollingRouter;
import com.obviro.polling.IPollingTarget;
import com.obviro.polling.IPollingTracker;
import com.obviro.runtime.OWBaseBean;
import com.obviro.runtime.OWRuleException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

import oware.polling.PollingSubscription;

/**
 * This implementation of IPollingRouter groups monitor polling targets into collections keyed by mediation
 * partition.
 * <p>
 * The partition of a target is taken from the region stored in its monitor polling context. If no region is set,
 * the partition of the mediation agent assigned to the target's primary IP address is used; if no agent is found and
 * local mediation is enabled, the local partition is used.
 * <p>
 * Targets without a primary IP address, or for which no partition can be found, are marked as NOT_DEPLOYED.
 */
public class MonitorPollingRouter extends AbstractPollingRouter implements IPollingRouter {

    private Logger log = Logger.getLogger(MonitorPollingRouter.class);


    /**
     * Returns target lists keyed by partition. Targets left out of the map have already been
     * marked NOT_DEPLOYED through the "PM" tracker, so the map never holds a null key or an empty
     * list. An empty input gives an empty map.
     */
    @Override
    public Map<String, Collection<IPollingTarget>>
        assignTargets(PollingSubscription pSubscription, Collection<IPollingTarget> pTargets)
            throws OWUserException {
        if (log.isDebugEnabled()) {
            log.debug("assign " + pTargets.size() + " targets to mediation partition(s) for subscription: "
                + pSubscription.getOID());
        }

        Map<String, Collection<IPollingTarget>> _routeMap = new HashMap<String, Collection<IPollingTarget>>();

        for (IPollingTarget _target : pTargets) {
            // The "MonitorCTX" context must be a MonitorPollingContext. Any other type, or no
            // context at all, throws here and stops routing for every remaining target.
            MonitorPollingContext _ctx = (MonitorPollingContext) _target.getContext("MonitorCTX");
            // a region stored in the context takes precedence over the agent lookup
            String _partition = _ctx.getRegion();
            String _primaryIP = _ctx.getPrimaryIP();

            // The IP check comes first, so a target with a region but no primary IP is still
            // marked NOT_DEPLOYED.
            if (_primaryIP != null) {
                if (_partition != null) {
                    if (log.isTraceEnabled()) {
                        log.trace("routing target: " + _target.getTargetKey() + " (" + _partition + ":" + _primaryIP
                            + ")");
                    }
                }
                else {
                    if (log.isTraceEnabled()) {
                        log.trace("routing target: " + _target.getTargetKey() + " (" + _primaryIP + ")");
                    }
                    // look up the mediation partition for the IP address
                    _partition = getMediationPartition(_primaryIP);
                }

                // Still null when no agent matched and local mediation is off, so such a target
                // gets no route.
                if (_partition != null) {
                    // Targets sharing a partition share one list. For example, three targets in
                    // partitions A, A and B give two entries, holding two targets and one.
                    Collection<IPollingTarget> _targetList = _routeMap.get(_partition);
                    if (_targetList == null) {
                        _targetList = new ArrayList<IPollingTarget>();
                        _routeMap.put(_partition, _targetList);
                    }
                    _targetList.add(_target);
                }
                else {
                    // no route could be found
                    log.error("No mediation route for target: " + _primaryIP);
                    IPollingTracker pollingTracker = Factory.getNamedInstance(IPollingTracker.class, "PM");
                    // Each unrouted target is updated with its own call, so n unrouted targets
                    // cost n tracker updates.
                    pollingTracker.updateTargets(Collections.singletonList(_target.getTargetKey()),
                        TargetDeploymentState.NOT_DEPLOYED.getStateCode());
                }
            }
            else {
                // no primary IP address for target so mark it as 'not deployed' in DB
                log.info("No primary IP address for polling target " + _target.getTargetKey()
                    + " so updating the monitor equipment state record to 'Not Deployed'");
                IPollingTracker pollingTracker = Factory.getNamedInstance(IPollingTracker.class, "PM");
                pollingTracker.updateTargets(Collections.singletonList(_target.getTargetKey()),
                    TargetDeploymentState.NOT_DEPLOYED.getStateCode());
            }
        }

        return _routeMap;
    }

    /**
     * Returns the keys of all targets associated with a Polling Subscription, including implicit ones, as reported
     * by the GetMonitorTargetStateOIDs rule.
     * 
     * @param pSubscription
     *            the polling subscription whose targets should be returned
     * @return the set of target keys for the subscription, empty if the rule returned none
     */
    @Override
    protected Set<String> getAllTargetKeys(PollingSubscription pSubscription) throws OWUserException {
        if (log.isDebugEnabled()) {
            log.debug("fetch all targets for subscription: " + pSubscription.getOID());
        }
        OWRuleEngineClient _engine = null;
        try {
            GetMonitorTargetStateOIDsParamSet _params = new GetMonitorTargetStateOIDsParamSet();
            _params.set_OW_RuleName(GetMonitorTargetStateOIDs.class.getName());
            _params.setSubscriptionOID(pSubscription.getOID());
            _params.setIncludeImplicit(true);

            _engine = new OWRuleEngineClient();
            _engine.callRule(_params);
            Collection _targetOIDs = _params.getTargetStateOIDs();

            // The HashSet drops duplicate OIDs returned by the rule. A null result becomes the
            // immutable empty set, so callers must not add to or remove from the returned set.
            Set<String> retval = (_targetOIDs == null) ? Collections.emptySet() : new HashSet<String>(_targetOIDs);
            if (log.isDebugEnabled()) {
                log.debug("getAllTargetKeys returning " + retval.size());
            }
            return retval;
        }
        catch (OWRuleEngineException _e) {
            throw new OWUserException(_e, "Get all targets error");
        }
        catch (OWRuleException _e) {
            throw new OWUserException(_e, "Get all targets error");
        }
        finally {
            // Sessions are ended on every path. A failure here is only logged at debug, so it
            // never replaces the returned set or the wrapped rule error.
            if (_engine != null) {
                try {
                    _engine.endSessions();
                    _engine = null;
                }
                catch (Throwable _e) {
                    log.debug(_e, _e);
                }
            }
        }
    }

    /**
     * Sets the "context" (role/function/category specific data) needed to run monitor polling for each target in the
     * Collection, using the InitializeTargetContext rule.
     * 
     * @param pSubscription
     *            the polling subscription for which targets are requesting context
     * @param pTargets
     *            a Collection of polling targets
     */
    @Override
    protected void initTargetContext(PollingSubscription pSubscription, Collection<IPollingTarget> pTargets)
            throws OWUserException {
        OWRuleEngineClient _engine = null;
        try {
            OWBaseBean _workerConfig = pSubscription.getWorkerConfig();

            InitializeTargetContextParams _params = new InitializeTargetContextParams();
            _params.set_OW_RuleName(InitializeTargetContext.class.getName());
            // Any other worker config type leaves the monitor type ID unset.
            if (_workerConfig instanceof MonitorPollingConfigNP) {
                _params.setMonitorTypeID(((MonitorPollingConfigNP) _workerConfig).getMonitorTypeID());
            }
            _params.setSubscription(pSubscription);
            _params.setPollingTargets(pTargets);

            if (log.isTraceEnabled()) {
                log.trace("setting context for " + _params.getMonitorTypeID() + " " + pSubscription.getOID());
            }

            _engine = new OWRuleEngineClient();
            _params = (InitializeTargetContextParams) _engine.callRule(_params);

            // need to un-wrap the collection object present in the
            // returned ParamSet
            if (pTargets != _params.getPollingTargets()) {
                // When the rule hands back a different collection, its contents are copied into
                // the caller's collection in place, so pTargets must be mutable. The reference
                // test matters: clearing the same instance before addAll would leave it empty.
                pTargets.clear();
                pTargets.addAll(_params.getPollingTargets());
            }

            if (log.isDebugEnabled()) {
                log.debug("context set for " + pTargets.size() + " targets");
            }
        }
        catch (OWRuleEngineException _e) {
            throw new OWUserException(_e, "Init context error");
        }
        catch (OWRuleException _e) {
            throw new OWUserException(_e, "Init context error");
        }
        finally {
            if (_engine != null) {
                try {
                    _engine.endSessions();
                    _engine = null;
                }
                catch (Throwable _e) {
                    log.debug(_e, _e);
                }
            }
        }
    }

    /**
     * Get the partition name of the mediation agent assigned to the target IP address, preferring an online agent.
     * Falls back to the local partition if no agent is found and local mediation is enabled.
     */
    protected String getMediationPartition(String pPrimaryIP) throws OWUserException {
        String _partition = null;

        try {
            // The first lookup asks for what the trace below calls an active agent. Only a null
            // result triggers the second lookup, which allows offline agents.
            OWAssignmentBean _assignment = OWMedServerTrackerMBean.getInstance().getAgent(pPrimaryIP, true, false);

            if (_assignment == null) {
                if (log.isTraceEnabled()) {
                    log.trace("no active agents found, trying again for offline agent");
                }
                _assignment = OWMedServerTrackerMBean.getInstance().getAgent(pPrimaryIP, false, false);
            }
            if (_assignment == null) {
                // With local mediation off the partition stays null, and assignTargets treats that
                // as no route.
                if (OWMedServerTrackerMBean.getInstance().isLocalMediationEnabled()) {
                    _partition = OWAppServerUtility.getPartitionName(); // use local partition as fallback
                }
                if (log.isTraceEnabled()) {
                    log.trace("assignment bean not found, partition = " + _partition);
                }
            }
            else {
                _partition = _assignment.getPartitionName();
                if (log.isInfoEnabled()) {
                    StringBuilder _sb = new StringBuilder("routing monitor polling for ").append(pPrimaryIP).append(" to ");
                    // Only status 1 is logged as online; any other value reads as offline.
                    _sb.append((_assignment.getOnlineStatus() == 1) ? "on" : "off").append("line ");
                    log.info(_sb.append("mediation partition: ").append(_partition).toString());
                }
            }
            return _partition;
        }
        catch (Exception _e) {
            // Any failure, including one from the tracker, is wrapped with the IP in the message.
            throw new OWUserException(_e, "Failed to get agent for target IP: " + pPrimaryIP);
        }
    }
}
