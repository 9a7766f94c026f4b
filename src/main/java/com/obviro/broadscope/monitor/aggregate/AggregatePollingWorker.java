/*
 * Polling batch worker that aggregates the results of other monitors. configure must run first,
 * since both executeWork and createAttributeDefs read the stored config. executeWork calls the
 * aggregation rule once for each target and posts each result to the session. createAttributeDefs
 * fetches each referenced monitor's attribute definitions through GetMonitorAttributeDefs and
 * derives one aggregate attribute for each selected operation.
 */
package com.obviro.broadscope.monitor.aggregate;

import com.obviro.broadscope.monitor.GetMonitorAttributeDefs;
import com.obviro.broadscope.monitor.GetMonitorAttributeDefsParamSet;
import com.obviro.core.ejb.ruleengine.OWRuleEngineClient;
import com.obviro.core.ejb.ruleengine.OWRuleEngineException;
import com.obviro.core.message.OWMSGQuery;
import com.obviro.polling.IPollingAttributeDef;
import com.obviro.polling.IPollingBatchWorker;
import com.obviro.polling.IPollingEngine;
import com.obviro.polling.IPollingSession;
import com.obviro.polling.IPollingTarget;
import com.obviro.polling.PollingAttributeDef;
import com.obviro.runtime.OWBaseBean;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class AggregatePollingWorker implements IPollingBatchWorker, IAggregateMonitorDefs {
	
	private static final String AGGREGATION_RULE_NAME = "com.obviro.broadscope.monitor.aggregate.MonitorResultsAggregationRule";
	
	private static final int TARGET_MONITOR_BATCH_SIZE = 10;
	
	private static Logger log = Logger.getLogger(AggregatePollingWorker.class);
	
	private AggregateMonitorConfig config;
	
	// IPollingBatchWorker implementation
	public void configure(OWBaseBean pConfig) throws IllegalArgumentException {
		// Any other object, including null, is rejected, and the stored config is left as it was.
		if (pConfig != null && pConfig instanceof AggregateMonitorConfig) {
			this.config = (AggregateMonitorConfig)pConfig;
		} else {
			log.debug("pConfig is " + (pConfig == null ? "null" : pConfig.getClass().getName()));
			throw new IllegalArgumentException("AggregateMonitorConfig is required");
		}
	}
	
	/**
	 * One params object is reused for every target. If callRule throws, the remaining targets are
	 * not processed, but results already posted stay posted.
	 */
	public void executeWork(IPollingSession pSession, List<IPollingTarget> targets)
	        throws Exception {
		OWRuleEngineClient _engine = new OWRuleEngineClient();
		MonitorResultsAggregationParams _params = new MonitorResultsAggregationParams();
		_params.set_OW_RuleName(AGGREGATION_RULE_NAME);
		_params.setConfig(this.config);
		Iterator<IPollingTarget> _iter = targets.iterator();
		while (_iter.hasNext()) {
			IPollingTarget _target = _iter.next();
			_params.setTargetMonitor(_target);
			// Clearing the result means a call that sets none posts null, not the previous
			// target's result.
			_params.setResult(null);
			_engine.callRule(_params);
			pSession.postResult(_params.getResult());
		}
	}
	
	public void registerExecutionSkip(IPollingEngine pEngine, String pSubscriptionOID,
	        List<IPollingTarget> pTargets) {
	}
	
	/**
	 * Checked rule-engine exceptions escaping addTargetAttributes are rethrown unchecked; a
	 * failure for a single monitor is caught inside and only logged.
	 */
	public Map<String, IPollingAttributeDef> createAttributeDefs() {
		Map<String, IPollingAttributeDef> _attribs = new HashMap<String, IPollingAttributeDef>();
		try {
			addTargetAttributes(_attribs);
		} catch (OWRuleEngineException _e) {
			throw new RuntimeException("Invocation failure", _e);
		}
		return _attribs;
	}
	
	@Override
	public int getBatchSize() {
		return TARGET_MONITOR_BATCH_SIZE;
	}
	
	private void addTargetAttributes(Map<String, IPollingAttributeDef> pAttribs)
	        throws OWRuleEngineException {
		if (this.config.getTargetAttributes() == null
		        || this.config.getTargetAttributes().isEmpty()) {
			// nothing to map
			return;
		}
		
		
		// A set of OIDs fetches each monitor's definitions once, even when several mappings name
		// it. The attribute map is keyed by name alone: with mappings (M1,"cpu") and (M2,"cpu"),
		// only M2's mapping is kept, and its flags apply to "cpu" from both monitors.
		Set<String> _monitorOIDs = new HashSet<String>();
		Map<String, AggregateAttributeMapping> _attrMap = new HashMap<String, AggregateAttributeMapping>(
		        config.getTargetAttributes().size());
		Iterator<AggregateAttributeMapping> _iter = config.getTargetAttributes().iterator();
		while (_iter.hasNext()) {
			AggregateAttributeMapping _mapping = _iter.next();
			_monitorOIDs.add(_mapping.getMonitorOID());
			_attrMap.put(_mapping.getAttributeName(), _mapping);
		}
		
		OWRuleEngineClient _engine = new OWRuleEngineClient();
		Iterator<String> _monitorIter = _monitorOIDs.iterator();
		while (_monitorIter.hasNext()) {
			String _monitorOID = _monitorIter.next();
			try {
				GetMonitorAttributeDefsParamSet _ps = new GetMonitorAttributeDefsParamSet();
				_ps.setMonitorOID(_monitorOID);
				_ps.set_OW_RuleName(GetMonitorAttributeDefs.class.getName());
				_engine.callRule(_ps);
								
				List<IPollingAttributeDef> _attrDefs = _ps.getAttributeDefs();
				for (IPollingAttributeDef _attrDef : _attrDefs) {
					// Definitions that no mapping names are skipped.
					AggregateAttributeMapping _mapping = _attrMap.get(_attrDef.getName());
					if (_mapping == null) {
						continue;
					}
					
					// must have selected something
					
					for (int i = 0; i < MAPPING_OPERATION_ATTR_NAMES.length; ++i) {
						// A null or false flag means that operation was not selected.
						Boolean _selected = (Boolean)_mapping.readProperty(MAPPING_OPERATION_ATTR_NAMES[i]);
						if (_selected == null || !_selected.booleanValue()) {
							continue;
						}
						
						// Example: attribute "cpu" with Average selected gives "cpu.Average".
						// Entry 1 of the category "…aggregate.Average" prefixes the source display
						// name. Units, type and metric type are copied from the source definition.
						String _aggregateName = _mapping.getAttributeName() + "." + MAPPING_OPERATION_ATTR_NAMES[i];
						String _msgCat = MSG_CAT_STR + "." + MAPPING_OPERATION_ATTR_NAMES[i];
						String _displayName = OWMSGQuery.fetchMessage(_msgCat, 1L) + " " + _attrDef.getDisplayName();
						
						IPollingAttributeDef def = new PollingAttributeDef(_aggregateName,
								_displayName,
								_attrDef.getUnits(),
								_mapping.getComposite(),
								_attrDef.getType(),
								_attrDef.getMetricType());

						if (log.isTraceEnabled()) {
							log.trace("attrDef: " + _aggregateName + ", \"" + _displayName + "\" (" + _monitorOID + ")");
						}
							
						// Entries are keyed by aggregate name, so a later definition with the same
						// name replaces an earlier one.
						pAttribs.put(_aggregateName, def);
					}
				}
			} catch (Exception _e) {
				// Processing continues with the next monitor; definitions added for this monitor
				// before the failure remain in the map.
				log.warn("Error loading target monitor attr defs: " + _monitorOID);
				log.debug("", _e);
			}
		}
	}

}
