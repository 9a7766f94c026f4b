/*
 * For each target in a batch, runs MonitorResultsServerStatusRule through the rule engine, turns
 * the trap count into its change since the previous cycle, and posts the result to the session.
 * The per-target counters live in an SSLocalTargetState that the polling engine stores under the
 * subscription OID, the target and SSTARGET_STATE_KEY, so they persist between executeWork calls.
 * A single params object is reused for all targets, and its address, target and result are reset
 * on each iteration. createAttributeDefs declares the five metrics that the helper fills, under
 * the same names.
 */
package com.obviro.broadscope.monitor.serverstatus;

import com.obviro.broadscope.monitor.MonitorPollingContext;
import com.obviro.core.ejb.ruleengine.OWRuleEngineClient;
import com.obviro.core.message.OWMSGQuery;
import com.obviro.polling.IPollingAttributeDef;
import com.obviro.polling.IPollingEngine;
import com.obviro.polling.IPollingResult;
import com.obviro.polling.IPollingSession;
import com.obviro.polling.IPollingTarget;
import com.obviro.polling.IPollingWorker;
import com.obviro.polling.PollingAttributeDef;
import com.obviro.runtime.OWBaseBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Polls the server status of each target through MonitorResultsServerStatusRule.
 * <P>
 * The trap count is reported as the difference to the value read in the previous
 * polling cycle, which is kept in SSLocalTargetState.
 * 
 * @see MonitorResultsServerStatusRule
 * @see SSLocalTargetState
 */
public class SSPollingWorker implements IPollingWorker {

    private static Logger log = Logger.getLogger(SSPollingWorker.class);

    public static final String MSG_CAT_STR = "com.obviro.broadscope.monitor.serverstatus";

    /**
     * Counter state key name.
     */
    public static final String SSTARGET_STATE_KEY = "PM:ServerStatusState";

    /**
     * These names are shared by the helper when it writes values, by computeDelta and by
     * createAttributeDefs, so they must stay identical across all three.
     */
    public static final String THREAD_COUNT = "ThreadCount";
    public static final String TOTAL_MEMORY = "TotalMemory";
    public static final String FREE_MEMORY = "FreeMemory";
    public static final String MEMORY_IN_USE = "MemoryInUse";
    public static final String TRAP_COUNT = "TrapCount";

    private static final String SERVER_STATUS_RULE = MonitorResultsServerStatusRule.class.getName();
    private ServerStatusMonitorConfig config;

    @Override
    public void configure(OWBaseBean pConfig) throws IllegalArgumentException {
        log.debug("configure");
    }

    @Override
    public void executeWork(IPollingSession pSession, List<IPollingTarget> pTargets)
            throws Exception {
        IPollingEngine pollingEngine = pSession.getEngine();
        OWRuleEngineClient _engine = new OWRuleEngineClient();

        MonitorResultServerStatusParams params = new MonitorResultServerStatusParams();
        params.set_OW_RuleName(SERVER_STATUS_RULE);
        params.setConfig(config);

        // Iterate through targets.
        for (IPollingTarget _target : pTargets) {
            // On a target's first poll a new state is created and stored before use.
            // getCounterValues returns the state's own map, so values that computeDelta writes
            // persist into the next cycle.
            SSLocalTargetState state = (SSLocalTargetState) pollingEngine.getTargetState(pSession
                    .getSubscriptionOID(), _target, SSTARGET_STATE_KEY);
            if (state == null) {
                state = new SSLocalTargetState();
                pollingEngine.putTargetState(pSession.getSubscriptionOID(), _target,
                        SSTARGET_STATE_KEY, state);
            }
            Map<String, Number> counterValues = state.getCounterValues();

            MonitorPollingContext _ctx = (MonitorPollingContext) _target
                    .getContext("MonitorCTX");

            // The equipment manager OID from the monitor context is passed as the address; the
            // helper hands it to the MBean lookup.
            params.setIPAddress(_ctx.getEquipMgrOID());
            params.setTargetMonitor(_target);
            // Reset so that a result left over from the previous target is not read for this one.
            params.setResult(null);

            _engine.callRule(params);

            IPollingResult result = params.getResult();
            // The delta must be computed before posting, so the posted result carries the change
            // and not the raw counter.
            computeDelta(result, counterValues);
            pSession.postResult(result);

        }
    }

    /**
     * Changes only the TRAP_COUNT entry. The raw current value is saved first, then the entry is
     * replaced by current minus previous. Example: a saved 120 and a current 125 post 5 and save
     * 125. On the first cycle, or when either value is null, the entry becomes 0. Values are cast
     * to Long, so a counter of another type throws ClassCastException.
     */
    private void computeDelta(IPollingResult results, Map<String, Number> savedValues) {
        Map<String, Object> attrValues = results.getAttributeValues();
        for (Map.Entry<String, Object> entry : attrValues.entrySet()) {
            if (entry.getKey().equals(TRAP_COUNT)) {
                Long currentCount = (Long) entry.getValue();
                Long prevCount = (Long) savedValues.get(entry.getKey());

                savedValues.put(entry.getKey(), currentCount);

                if (prevCount != null && currentCount != null) {
                    entry.setValue(currentCount - prevCount);
                } else {
                    if (log.isTraceEnabled()) {
                        log.trace("no previous value to compute delta for " + results.getTargetIP());
                    }
                    // The int literal boxes to Integer, so the first-cycle value is an Integer
                    // while later deltas are Long.
                    entry.setValue(0);
                }
            }
        }
    }

    /**
     * Only logs and leaves the saved counters as they were, so the next delta spans the skipped
     * interval as well.
     */
    @Override
    public void registerExecutionSkip(IPollingEngine pEngine, String pSubscriptionOID,
            List<IPollingTarget> pTargets) {
        log.debug("registerExecutionSkip");

    }

    /**
     * Each label is catalog entry 1 under the key MSG_CAT_STR.name, and each unit is entry 2.
     * TRAP_COUNT reuses the units fetched for THREAD_COUNT, and the three memory attributes share
     * the units fetched for TOTAL_MEMORY.
     */
    @Override
    public Map<String, IPollingAttributeDef> createAttributeDefs() {
        Map<String, IPollingAttributeDef> attribs = new HashMap<String, IPollingAttributeDef>();
        String units = OWMSGQuery.fetchMessage(new StringBuilder(MSG_CAT_STR).append(".")
                .append(THREAD_COUNT).toString(), 2L);
        attribs.put(THREAD_COUNT, new PollingAttributeDef(THREAD_COUNT, OWMSGQuery.fetchMessage(
                new StringBuilder(MSG_CAT_STR).append(".").append(THREAD_COUNT).toString(), 1L),
                units, 2, 2));

        attribs.put(TRAP_COUNT, new PollingAttributeDef(TRAP_COUNT, OWMSGQuery.fetchMessage(
                new StringBuilder(MSG_CAT_STR).append(".").append(TRAP_COUNT).toString(), 1L),
                units, 9, 1));

        units = OWMSGQuery.fetchMessage(new StringBuilder(MSG_CAT_STR).append(".")
                .append(TOTAL_MEMORY).toString(), 2L);
        attribs.put(TOTAL_MEMORY, new PollingAttributeDef(TOTAL_MEMORY, OWMSGQuery.fetchMessage(
                new StringBuilder(MSG_CAT_STR).append(".").append(TOTAL_MEMORY).toString(), 1L),
                units, 9, 2));

        attribs.put(FREE_MEMORY, new PollingAttributeDef(FREE_MEMORY, OWMSGQuery.fetchMessage(
                new StringBuilder(MSG_CAT_STR).append(".").append(FREE_MEMORY).toString(), 1L),
                units, 9, 2));

        attribs.put(MEMORY_IN_USE, new PollingAttributeDef(MEMORY_IN_USE, OWMSGQuery.fetchMessage(
                new StringBuilder(MSG_CAT_STR).append(".").append(MEMORY_IN_USE).toString(), 1L),
                units, 9, 2));

        return attribs;
    }

}
