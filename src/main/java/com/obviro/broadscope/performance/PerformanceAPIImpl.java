/*
 * Exposes performance data and metric definitions by turning each request into rule-engine calls
 * and merging what comes back. Most data methods follow one pattern: fill a parameter set that
 * names a rule class, open an OWRuleEngineClient, call the rule, read the APMResult back from the
 * parameter set, turn any exception into an error on that result, and end the client sessions in a
 * finally block. Definition methods first find monitors for entities through the monitor rule,
 * then expand each monitor's polling attribute definitions. Metric-name methods resolve a basic
 * metric to attribute IDs through the mapping manager, fetch data per attribute, and merge the
 * series by key.
 */
package com.obviro.broadscope.performance;

import com.obviro.broadscope.equipment.InvMetricDataHelper;
import com.obviro.broadscope.equipment.InvMetricMappingMgr;
import com.obviro.broadscope.equipment.MonitorMetricMapping;
import com.obviro.broadscope.monitor.MonitorEquipState;
import com.obviro.broadscope.pmi.equipment.IBasicMetric;
import com.obviro.broadscope.pmi.equipment.IMetricMappingMgr;
import com.obviro.broadscope.pmi.equipment.InvMetricMapping;
import com.obviro.broadscope.pmi.performance.APMDataPoint;
import com.obviro.broadscope.pmi.performance.APMError;
import com.obviro.broadscope.pmi.performance.APMMetricDefinition;
import com.obviro.broadscope.pmi.performance.APMResult;
import com.obviro.broadscope.pmi.performance.APMThresholdInterval;
import com.obviro.broadscope.pmi.performance.IPerformanceAPI;
import com.obviro.common.binder.Factory;
import com.obviro.common.utility.BOMUtil;
import com.obviro.core.bom.IOWBOMClient;
import com.obviro.core.bom.OWBOMNotFoundException;
import com.obviro.core.ejb.ruleengine.OWRuleEngineClient;
import com.obviro.core.usermanagement.IUserService;
import com.obviro.polling.IPollingAttributeDef;
import com.obviro.polling.IPollingAttributeRange;
import com.obviro.redcell.container.Container;
import com.obviro.redcell.container.ContainerMember;
import com.obviro.redcell.container.IContainerMemberService;
import com.obviro.redcell.container.IContainerService;
import com.obviro.redcell.container.context.IContextHelper;
import com.obviro.redcell.container.context.IDataContext;
import com.obviro.redcell.inventory.context.ContextHelperFactory;
import com.obviro.redcell.rci.inventory.base.IDSObjectMgr57;
import com.obviro.redcell.rci.inventory.base.InvDataUtilFactory57;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

public class PerformanceAPIImpl implements IPerformanceAPI {

	/**
	 * Nearly every debug message is guarded by isDebugEnabled, so the string building and
	 * formatting only run when debug logging is on.
	 */
	private static Logger log = Logger.getLogger(PerformanceAPIImpl.class);

	/**
	 * Durations in milliseconds: MINUTE is 60 * 1000 = 60,000 and HOUR is 60 * 60,000 = 3,600,000.
	 * HOUR sets the one-hour window used by the two-argument getLatestBasicMetricData.
	 */
	private static final long MINUTE = 60 * 1000;
	private static final long HOUR = 60 * MINUTE;

	/**
	 * Column name handed to the context helper in getSQLConstraint, so the constraint it builds
	 * refers to this entity OID column.
	 */
	private static final String COLUMN_NAME = "ow_entity_oid";

	/**
	 * Stays null until getMonitorByAttribute receives its first ID that contains "~". After that
	 * the same instance is kept for later calls.
	 */
	private IDSObjectMgr57 objectMgr = null;

	/**
	 * Filled on first use by getContainerService and reused after that.
	 */
	private IContainerService containerService = null;

	/**
	 * Filled on first use by getContainerMemberService and reused after that.
	 */
	private IContainerMemberService containerMemberService = null;

	/**
	 * Set once in the constructor. Basic-metric lookups, entity mappings and monitor mappings all
	 * go through this manager.
	 */
	private IMetricMappingMgr mappingMgr = null;

	/**
	 * Package-private and filled lazily by getBOM. It is read when resolving monitor-state targets
	 * and when querying monitor states.
	 */
	IOWBOMClient bom;

	/**
	 * Only the mapping manager is fetched here. The container services, the BOM client and the
	 * object manager are created on demand, and a new rule-engine client is opened for each call
	 * that needs one.
	 */
	public PerformanceAPIImpl() {
		// create mapping manager
		mappingMgr = (IMetricMappingMgr) Factory
				.getInstance(InvMetricMappingMgr.class);

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.obviro.broadscope.pmi.performance.IPerformanceAPI#getCompositeSubjects
	 * (java.lang.String)
	 */
	@Override
	public List<String> getCompositeSubjects(String pEntityOID) {
		// Delegates entirely to PMUtil and opens no rule-engine client here.
		return PMUtil.getCompositeSubjectOIDs(pEntityOID);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.obviro.broadscope.pmi.performance.IPerformanceAPI#getSpecialMetricDefinitions
	 * (java.lang.String)
	 */
	@Override
	public List<APMMetricDefinition> getSpecialMetricDefinitions(
			String pEntityOID) {
		// get monitors for input entity
		List<APMMonitorInfo> _monitors = getMonitorsByEntity(pEntityOID);

		// initalize definitions list
		List<APMMetricDefinition> _definitions = new ArrayList<APMMetricDefinition>();

		// An empty list comes back instead of null. getMonitorsByEntities also returns an empty
		// list when its rule call fails, so a failure and "no monitors" look the same here.
		if (_monitors == null || _monitors.isEmpty()) {
			return _definitions;
		}

		for (APMMonitorInfo _info : _monitors) {
			// A monitor counts as special when its presentation type is non-zero. The enabled flag
			// is not checked on this path. Each special monitor contributes every attribute
			// definition of its subscription, aggregates included.
			if (_info.getPresentationType() != 0) {
				// add all the metric definitions for the current monitor to all
				// metric definitions list
				_definitions.addAll(getMetricDefinitions(_info));
			}
		}
		return _definitions;
	}

	@Override
	public Set<IBasicMetric> getBasicMetricDefinitions() {
		// Returns the mapping manager's set directly. No copy is made here.
		return mappingMgr.getBasicMetrics();
	}

	@Override
	public Map<String, IBasicMetric> getBasicMetricDefinitionsMap() {
		// Returns the mapping manager's map directly. No copy is made here.
		return mappingMgr.getBasicMetricsMap();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.obviro.broadscope.pmi.performance.IPerformanceAPI#getMetricDefinitions(java.
	 * lang.String)
	 */
	@Override
	public List<APMMetricDefinition> getMetricDefinitions(String pEntityOID) {
		// Aggregate attributes are included by default.
		return getMetricDefinitions(pEntityOID, true);
	}

	/**
	 * A single entity is looked up as a one-element list with union set to true. Each selected
	 * monitor contributes every attribute definition of its subscription, because the attribute
	 * name passed down is null.
	 */
	public List<APMMetricDefinition> getMetricDefinitions(String pEntityOID,
			boolean includeAggregates) {
		// get monitors for input entity
		List<APMMonitorInfo> _monitors = getMonitorsByEntity(pEntityOID);

		// initalize definitions list
		List _attrDefs = new ArrayList<APMMetricDefinition>();

		// The list is raw-typed so that it can take the results of the monitor-level
		// getMetricDefinitions directly. Its elements are always APMMetricDefinition.
		if (_monitors == null || _monitors.isEmpty())
			return _attrDefs;

		if (log.isDebugEnabled()) {
			log.debug(String.format("Got %d monitors", _monitors.size()));
		}

		for (APMMonitorInfo _monitor : _monitors) {
			// only enabled monitors of presentation type 0 are included
			if (_monitor.isEnabled()
					&& _monitor.getPresentationType() == 0) {
				if (log.isDebugEnabled()) {
					log.debug(String.format("Monitor %s enabled = true",
							_monitor.getMonitorName()));
				}
				// add all the metric definitions for the current monitor to all
				// metric definitions list
				_attrDefs.addAll(getMetricDefinitions(_monitor, null,
						includeAggregates));
			}
		}
		return _attrDefs;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.obviro.broadscope.pmi.performance.IPerformanceAPI#getMetricDefinitions
	 * (java.util.List, boolean)
	 */
	@Override
	public List<APMMetricDefinition> getMetricDefinitions(
			List<String> pEntityOIDs, boolean pUnion) {
		return getMetricDefinitions(pEntityOIDs, pUnion, true);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.obviro.broadscope.pmi.performance.IPerformanceAPI#getMetricDefinitions
	 * (java.util.List, boolean, boolean)
	 */
	@Override
	public List<APMMetricDefinition> getMetricDefinitions(
			List<String> pEntityOIDs, boolean pUnion, boolean includeAggregates) {
		// initialize definitions list
		List _attrDefs = new ArrayList<APMMetricDefinition>();

		// A null or empty OID list returns an empty list without any rule call. With exactly one
		// OID, the call is routed to the single-entity overload, which also requires each monitor
		// to be enabled. With two or more OIDs, monitors are filtered only by presentation type 0.
		if (CollectionUtils.isNotEmpty(pEntityOIDs)) {
			// avoid uneccesary rule call when only one OID is passed
			if (pEntityOIDs.size() == 1) {
				if (log.isDebugEnabled()) {
					log.debug(String.format(
							"Getting metric definitions for entity %s",
							pEntityOIDs.get(0)));
				}
				return getMetricDefinitions(pEntityOIDs.get(0),
						includeAggregates);
			}

			// pUnion is passed to the monitor rule unchanged. getChildMetricDefinitions relies on
			// this: it tries false first and falls back to true when that yields nothing.
			if (log.isDebugEnabled()) {
				log.debug(String.format("Getting monitors for %d entities",
						pEntityOIDs.size()));
			}

			// call rule for all monitors
			List<APMMonitorInfo> _monitors = getMonitorsByEntities(pEntityOIDs,
					pUnion);

			if (_monitors != null && !_monitors.isEmpty()) {
				if (log.isDebugEnabled()) {
					log.debug(String.format("Found %d monitors",
							_monitors.size()));
				}
				for (APMMonitorInfo _monitor : _monitors) {
					// Only presentation type 0 is kept here. Non-zero types are served by
					// getSpecialMetricDefinitions.
					if (_monitor.getPresentationType() == 0) {
						// add. metrics for current monitor to overall list
						if (log.isDebugEnabled()) {
							log.debug(String.format(
									"Getting metric definitions for monitor: %s",
									_monitor.getMonitorName()));
						}
						_attrDefs.addAll(getMetricDefinitions(_monitor, null,
								includeAggregates));
					}
				}
			}
		}

		return _attrDefs;
	}

	@Override
	public List<APMMetricDefinition> getChildMetricDefinitions(String pEntityOID) {
		// Returns null, not an empty list, in two cases: when the parent has no children, and when
		// an exception occurs. Exceptions are logged and not passed on to the caller.
		List<APMMetricDefinition> _definitions = null;
		List<String> _childOIDs = null;
		OWRuleEngineClient _client = null;
		try {
			// This client is only used to look up child OIDs. The definition calls below open and
			// close their own clients through getMonitorsByEntities.
			_client = new OWRuleEngineClient();

			if (log.isDebugEnabled()) {
				log.debug("getChildMetricDefinitions: Getting child OIDs for parent "
						+ pEntityOID);
			}
			_childOIDs = PMUtil.getChildOIDs(pEntityOID, _client);
			if (log.isDebugEnabled()) {
				log.debug(String
						.format("getChildMetricDefinitions: getChildOIDs returned %d child OIDs",
								_childOIDs != null ? _childOIDs.size() : 0));
			}
			if (_childOIDs != null && !_childOIDs.isEmpty()) {
				// Asks first with union false. If that returns nothing, it asks again with union
				// true, so the second rule call only happens when the first result is null or
				// empty.
				_definitions = getMetricDefinitions(_childOIDs, false);
				if (_definitions == null || _definitions.isEmpty()) {
					_definitions = getMetricDefinitions(_childOIDs, true);
				}
			}
		} catch (Exception _e) {
			log.error(
					"Error occurred while getting metric definitions for children of parent "
							+ pEntityOID, _e);
		} finally {
			// Sessions are ended even after a failure. A failure while ending them is only logged
			// at debug level, so it never replaces the method's result.
			if (_client != null) {
				try {
					_client.endSessions();
				} catch (Exception _e) {
					log.debug(_e, _e);
				}
			}
		}

		return _definitions;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.obviro.broadscope.pmi.performance.IPerformanceAPI#getMetricDefinitionsByAttribute(java
	 * .lang.String)
	 */
	@Override
	public List<APMMetricDefinition> getMetricDefinitionsByAttribute(
			String pAttributeID) {
		// The monitor is null when the ID has no "~" or the lookup failed. In that case the
		// monitor-level getMetricDefinitions returns an empty list. Otherwise the extracted
		// attribute name limits the result to that single attribute.
		APMMonitorInfo _monitor = getMonitorByAttribute(pAttributeID);

		String _attrName = PMUtil.extractAttributeName(pAttributeID);

		return getMetricDefinitions(_monitor, _attrName);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<APMMetricDefinition> getMetricDefinitionsByAttribute(
			List<String> pAttributeIDs) {
		// Returns null when neither the monitor path nor the basic-metric path produced a
		// definition. IDs without "~" resolve to no monitor, so they can only be matched by the
		// basic-metric loop further down.
		List<APMMetricDefinition> _definitions = null;
		List<APMMonitorInfo> _monitors = getMonitorsByAttribute(pAttributeIDs);
		if (_monitors != null) {
			Set<String> _seenMonitors = new HashSet<String>();
			for (APMMonitorInfo _monitor : _monitors) {
				if (!_seenMonitors.add(_monitor.getMonitorOID())) {
					continue;
				}
				// Fetches all of the monitor's attributes, aggregates included, and then keeps
				// only the requested ones. Example: IDs A and B both lie on monitor M. The monitor
				// list is [M, M], M is expanded once, and both A and B are kept.
				List<APMMetricDefinition> _tmpDefinitions = getMetricDefinitions(_monitor);
				if (_tmpDefinitions != null && !_tmpDefinitions.isEmpty()) {
					if (_definitions == null) {
						_definitions = new ArrayList<APMMetricDefinition>();
					}
					for (APMMetricDefinition def : _tmpDefinitions) {
						// Only definitions whose attribute ID was requested are kept. A monitor
						// reached through several requested IDs is processed only once.
						if (pAttributeIDs.contains(def.getAttributeID())) {
							_definitions.add(def);
						}
					}
				}
			}
		}
		
		// Runs independently of the monitor loop. An ID with the basic-metric prefix is added even
		// if nothing else matched.
		for (String attr : pAttributeIDs) {
			// basic metrics are looked up through the mapping manager
			if (attr.startsWith("com.obviro.broadscope.dsi")) {
				// The definition gets the metric's inventory attribute name, display name and
				// polling metric type. No monitor name, interval or threshold intervals are set on
				// this path.
				IBasicMetric metric = mappingMgr.getBasicMetric(attr);
				APMMetricDefinition def = new APMMetricDefinition();
				def.setAttributeID(metric.getInvAttrName());
				def.setDisplayName(metric.getDisplayName());
				def.setMetricType(metric.getPollingMetricType());
				if (_definitions == null) {
					_definitions = new ArrayList<APMMetricDefinition>();
				}
				_definitions.add(def);
			}
		}

		return _definitions;
	}

	@Override
	public APMResult getDataByEquipment(String pEntityOID,
			List<String> pAttributeIDs, List<String> pMetrics, Date pStart,
			Date pEnd) {
		// A polling period of 0 is passed down unchanged to the rule.
		return getDataByEquipment(pEntityOID, pAttributeIDs, pMetrics, 0,
				pStart, pEnd);
	}

	@Override
	public APMResult getDataByEquipment(String pEntityOID,
			List<String> pAttributeIDs, List<String> pMetrics,
			int pPollingPeriod, Date pStart, Date pEnd) {

		if (log.isDebugEnabled()) {
			log.debug("getDataByEquipment: Entered");
		}

		// The attribute IDs are grouped by their subscription before the rule call, so the rule
		// receives full IDs under each subscription OID.
		Map<String, Set<String>> _subscriptionAttributeMap = getSubscriptionAttributeMap(pAttributeIDs);
		GetDataByEquipmentParamSet _params = new GetDataByEquipmentParamSet();
		APMResult _result = null;
		OWRuleEngineClient _client = null;
		try {
			_client = new OWRuleEngineClient();
			_params.set_OW_RuleName(GetDataByEquipment.class.getName());
			_params.setSubscriptionAttributeMap(_subscriptionAttributeMap);
			// The single equipment OID is wrapped in a one-element list because the parameter set
			// expects a list of entities.
			_params.setEntityOIDs(Collections.singletonList(pEntityOID));
			_params.setPeriod(pPollingPeriod);
			_params.setStartTime(pStart);
			_params.setEndTime(pEnd);
			// The result is only available from the parameter set after callRule returns. If
			// callRule throws, the catch block creates a fresh APMResult and attaches the error to
			// it.
			_client.callRule(_params);
			_result = _params.getAPMResult();
		} catch (Exception _e) {
			if (log.isDebugEnabled()) {
				log.debug("Exception", _e);
			}
			if (_result == null) {
				_result = new APMResult();
			}
			_result.setError(PMUtil.generateAPMError(_e));
		} finally {
			if (_client != null) {
				try {
					_client.endSessions();
				} catch (Exception _e) {
					log.debug(_e, _e);
				}
			}
		}

		// The metric lookup also runs when the rule call above failed. Its data is then merged
		// into the error result. The metric method calls back into this method with null metrics,
		// so the two never recurse into each other.
		if (pMetrics != null && !pMetrics.isEmpty()) {
			// call rule for specified metrics (Ethernet Down Time, etc.)
			APMResult metricResult = getDataByEquipmentMetricName(pEntityOID,
					pMetrics, pStart, pEnd);
			// putAll replaces any series in the main result whose key also appears in the metric
			// result.
			if (metricResult.getDataMap() != null
					&& !metricResult.getDataMap().isEmpty()) {
				// put result from metric call in main rule call result
				_result.getDataMap().putAll(metricResult.getDataMap());
			}
		}

		if (log.isDebugEnabled()) {
			log.debug("getDataByEquipment: Exiting");
		}

		if (log.isDebugEnabled()) {
			// The error's cause is written at error level, but only when debug logging is enabled.
			if (_result.hasError()) {
				log.debug("getDataByEquipment returning error: "
						+ _result.getError().getMessage());
				Throwable t = _result.getError().getCause();
				if (t != null) {
					log.error("Exception", t);
				}
			}
		}

		return _result;
	}

	@Override
	public APMResult getCompositeData(String pEntityOID, String pAttributeID,
			int pPollingPeriod, Date pStart, Date pEnd, boolean pIncludeOverall) {
		if (log.isDebugEnabled()) {
			log.debug("getCompositeData: Entered");
		}
		// Same client pattern as the equipment query, with an extra include-overall flag passed to
		// the composite rule. Errors are returned on the result and are not logged here.
		GetCompositeDataParamSet _params = new GetCompositeDataParamSet();
		APMResult _result = null;
		OWRuleEngineClient _client = null;

		try {
			_client = new OWRuleEngineClient();
			_params.set_OW_RuleName(GetCompositeData.class.getName());
			_params.setEntityOID(pEntityOID);
			_params.setAttributeID(pAttributeID);
			_params.setPeriod(pPollingPeriod);
			_params.setStartTime(pStart);
			_params.setEndTime(pEnd);
			_params.setIncludeOverall(pIncludeOverall);
			_client.callRule(_params);
			_result = _params.getAPMResult();
		} catch (Exception _e) {
			if (_result == null) {
				_result = new APMResult();
			}
			_result.setError(PMUtil.generateAPMError(_e));
		} finally {
			if (_client != null) {
				try {
					_client.endSessions();
				} catch (Exception _e) {
					log.debug(_e, _e);
				}
			}
		}

		if (log.isDebugEnabled()) {
			log.debug("getCompositeData: Exiting");
		}
		return _result;
	}

	/**
	 * Return a map of subscription OIDs to attribute IDs.
	 * 
	 * @param pAttributeIDs
	 */
	private Map<String, Set<String>> getSubscriptionAttributeMap(
			List<String> pAttributeIDs) {
		// Example: IDs a and b have subscription S and ID c has subscription T. The result is
		// {S:{a,b}, T:{c}}. Full IDs are stored, not attribute names, and a repeated ID collapses
		// inside its set.
		Map<String, Set<String>> _subscriptionAttributeMap = new HashMap<String, Set<String>>();
		for (String _id : pAttributeIDs) {
			String _subscriptionOID = PMUtil.extractSubscriptionOID(_id);
			Set<String> _attributes = _subscriptionAttributeMap
					.get(_subscriptionOID);
			if (_attributes == null) {
				_attributes = new HashSet<String>();
				_subscriptionAttributeMap.put(_subscriptionOID, _attributes);
			}
			if (log.isTraceEnabled()) {
				log.trace(String.format(
						"Adding attribute %s for subscription %s", _id,
						_subscriptionOID));
			}
			_attributes.add(_id);
		}
		return _subscriptionAttributeMap;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public APMResult getDataByAttribute(String pAttributeID, String pMetric,
			List<String> pEntityOIDs, int pPollingPeriod, Date pStart, Date pEnd) {

		if (log.isDebugEnabled()) {
			log.debug("getDataByAttribute #1: Entered");
		}

		APMResult _result = null;
		// An empty attribute ID skips the rule call and leaves the result null. In that case only
		// the metric lookup below can supply one.
		if (StringUtils.isNotEmpty(pAttributeID)) {

			GetDataByAttributeParamSet _params = new GetDataByAttributeParamSet();
			String _subscriptionOID = PMUtil
					.extractSubscriptionOID(pAttributeID);

			OWRuleEngineClient _client = null;
			try {
				_client = new OWRuleEngineClient();
				_params.set_OW_RuleName(GetDataByAttribute.class.getName());
				_params.setSubscriptionOID(_subscriptionOID);
				_params.setEntityOIDs(pEntityOIDs);
				_params.setAttributeID(pAttributeID);
				_params.setPeriod(pPollingPeriod);
				_params.setStartTime(pStart);
				_params.setEndTime(pEnd);
				_client.callRule(_params);
				_result = _params.getAPMResult();
			} catch (Exception _e) {
				if (_result == null) {
					_result = new APMResult();
				}
				_result.setError(PMUtil.generateAPMError(_e));
			} finally {
				if (_client != null) {
					try {
						_client.endSessions();
					} catch (Exception _e) {
						log.debug(_e, _e);
					}
				}
			}
		}

		// The metric path asks for all data (count 0) as series (pSeries true), so
		// getDataByMetricName neither prunes to a top count nor aggregates.
		if (pMetric != null) {
			// call the rule query for metric name
			APMResult metricResult = getDataByMetricName(pMetric, pEntityOIDs,
					pStart, pEnd, true, 0, true);

			// Metric data is either merged into the attribute result or becomes the result. A
			// metric result with no data is used only when there is no other result, so its error
			// is carried over only in that case.
			if (metricResult.getDataMap() != null
					&& metricResult.getDataMap().size() > 0) {
				if (_result == null) {
					_result = metricResult;
				} else {
					// add into original result
					_result.getDataMap().putAll(metricResult.getDataMap());
				}
			} else {
				// set if no previous result
				if (_result == null) {
					_result = metricResult;
				}
			}
		}

		if (log.isDebugEnabled()) {
			log.debug("getDataByAttribute #1: Exiting");
		}

		if (log.isDebugEnabled()) {
			// check for error
			if (_result.hasError()) {
				log.debug("getDataByAttribute #1 returning error: "
						+ _result.getError().getMessage());
				Throwable t = _result.getError().getCause();
				if (t != null) {
					log.error("Exception", t);
				}
			}
		}

		return _result;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public APMResult getDataByAttribute(String pAttributeID, String pMetric,
			List<String> pEntityOIDs, int pPollingPeriod, Date pStart,
			Date pEnd, boolean pTop, int pCount) {
		if (log.isDebugEnabled()) {
			log.debug("getDataByAttribute #2: Entered");
		}
		// An override domain ID of 0 is passed down.
		APMResult result = getDataByAttribute(pAttributeID, pMetric,
				pEntityOIDs, pPollingPeriod, pStart, pEnd, pTop, pCount, 0l);

		if (log.isDebugEnabled()) {
			log.debug("getDataByAttribute #2: Exiting");
		}

		return result;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public APMResult getDataByAttribute(String pAttributeID, String pMetric,
			List<String> pEntityOIDs, int pPollingPeriod, Date pStart,
			Date pEnd, boolean pTop, int pCount, long overrideDomainID) {

		if (log.isDebugEnabled()) {
			log.debug("getDataByAttribute #3: Entered attr = " + pAttributeID
					+ " metric = " + pMetric
					+ " overrideDomainID = " + overrideDomainID);
		}

		APMResult _result = null;

		// Works like the first overload, but uses the top-data rule, which also receives pTop,
		// pCount and the override domain.
		if (StringUtils.isNotEmpty(pAttributeID)) {

			GetTopDataByAttributeParamSet _params = new GetTopDataByAttributeParamSet();
			String _subscriptionOID = PMUtil
					.extractSubscriptionOID(pAttributeID);

			// the full attribute ID is passed as the attribute name
			String _attributeName = pAttributeID;

			OWRuleEngineClient _client = null;
			try {
				_client = new OWRuleEngineClient();
				_params.set_OW_RuleName(GetTopDataByAttribute.class.getName());
				_params.setSubscriptionOID(_subscriptionOID);
				_params.setEntityOIDs(pEntityOIDs);
				_params.setAttributeName(_attributeName);
				_params.setPeriod(pPollingPeriod);
				_params.setStartTime(pStart);
				_params.setEndTime(pEnd);
				_params.setTop(pTop);
				_params.setCount(pCount);
				// The domain override only reaches the rule here and, further down, the no-entity
				// metric lookup.
				_params.setOverrideDomainID(overrideDomainID);
				_client.callRule(_params);
				_result = _params.getAPMResult();
			} catch (Exception _e) {
				if (_result == null) {
					_result = new APMResult();
				}
				_result.setError(PMUtil.generateAPMError(_e));
			} finally {
				if (_client != null) {
					try {
						_client.endSessions();
					} catch (Exception _e) {
						log.debug(_e, _e);
					}
				}
			}
		}

		APMResult metricResult = null;
		if (pMetric != null) {
			// call the rule query for metric name
			if (CollectionUtils.isEmpty(pEntityOIDs)) {
				// Without entities, the metric is resolved through monitor mappings scoped by
				// overrideDomainID. With entities, it is resolved through entity mappings, and the
				// domain override is not used.
				metricResult = getDataByMetricName(pMetric, pStart, pEnd, pTop,
						pCount, true, overrideDomainID);
			} else {
				metricResult = getDataByMetricName(pMetric, pEntityOIDs,
						pStart, pEnd, pTop, pCount, true);
			}

			// Same merge rule as in the first overload: data is merged or adopted, and an empty
			// metric result is used only when nothing else exists.
			if (metricResult.getDataMap() != null
					&& metricResult.getDataMap().size() > 0) {
				if (_result == null) {
					_result = metricResult;
				} else {
					// add into original result
					_result.getDataMap().putAll(metricResult.getDataMap());
				}
			} else {
				// set if no previous result
				if (_result == null) {
					_result = metricResult;
				}
			}
		}

		if (log.isDebugEnabled()) {
			log.debug("getDataByAttribute #3: Exiting");
		}

		if (log.isDebugEnabled()) {
			// check for error
			if (_result.hasError()) {
				log.debug("getDataByAttribute #3 returning error: "
						+ _result.getError().getMessage());
				Throwable t = _result.getError().getCause();
				if (t != null) {
					log.error("Exception", t);
				}
			}
		}

		return _result;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public APMResult getDataByAttribute(String pAttributeID, String pMetric,
			int pPollingPeriod, Date pStart, Date pEnd, boolean pTop, int pCount) {
		if (log.isDebugEnabled()) {
			log.debug("getDataByAttribute #4: Entered");
		}

		// A null entity list means that, in the overload with the domain override, the metric
		// lookup goes through monitor mappings with domain ID 0.
		APMResult result = getDataByAttribute(pAttributeID, pMetric, null,
				pPollingPeriod, pStart, pEnd, pTop, pCount);

		if (log.isDebugEnabled()) {
			log.debug("getDataByAttribute #4: Exiting");
		}

		return result;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public APMResult getChildDataByEquipment(String pEntityOID,
			String pAttributeID, Date pStart, Date pEnd, boolean pTop,
			int pCount) {
		if (log.isDebugEnabled()) {
			log.debug("getChildDataByEquipment: Entered");
		}
		APMResult _result = null;
		List<String> _childOIDs = null;
		OWRuleEngineClient _client = null;
		try {
			_client = new OWRuleEngineClient();
			if (log.isDebugEnabled()) {
				log.debug("getChildDataByEquipment: Getting child OIDs for parent "
						+ pEntityOID);
			}
			_childOIDs = PMUtil.getChildOIDs(pEntityOID, _client);
			if (log.isDebugEnabled()) {
				log.debug(String
						.format("getChildDataByEquipment: getChildOIDs returned %d child OIDs",
								_childOIDs != null ? _childOIDs.size() : 0));
			}
			// Returns null when the parent has no children. Otherwise it asks for the attribute's
			// top data over the children, with polling period 0 and no metric. Exceptions from the
			// child lookup become an error result.
			if (_childOIDs != null && !_childOIDs.isEmpty()) {
				_result = getDataByAttribute(pAttributeID, null, _childOIDs, 0,
						pStart, pEnd, pTop, pCount);
			}
		} catch (Exception _e) {
			if (_result == null) {
				_result = new APMResult();
			}
			_result.setError(PMUtil.generateAPMError(_e));
		} finally {
			if (_client != null) {
				try {
					_client.endSessions();
				} catch (Exception _e) {
					log.debug(_e, _e);
				}
			}
		}
		if (log.isDebugEnabled()) {
			log.debug("getChildDataByEquipment: Exiting");
		}
		return _result;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<APMMetricDefinition> getMetricDefinitions(APMMonitorInfo pMonitor) {
		return getMetricDefinitions(pMonitor, null);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<APMMetricDefinition> getMetricDefinitions(
			APMMonitorInfo pMonitor, String pAttributeName) {
		return getMetricDefinitions(pMonitor, pAttributeName, true);
	}

	/**
	 * Turns a monitor's polling attribute definitions into API definitions, each stamped with the
	 * monitor's name, interval, constructed attribute ID and threshold intervals.
	 */
	public List<APMMetricDefinition> getMetricDefinitions(
			APMMonitorInfo pMonitor, String pAttributeName,
			boolean includeAggregates) {
		List _metricDefs = new ArrayList<APMMetricDefinition>();
		// A null monitor gives an empty list without calling PMUtil.
		if (pMonitor != null) {
			// A null attribute name selects every attribute of the subscription. A non-null name
			// narrows the selection, and includeAggregates controls whether aggregate attributes
			// are returned.
			List<IPollingAttributeDef> _attrDefs = PMUtil.getAttributeDefs(
					pMonitor.getSubscriptionOID(), pAttributeName,
					includeAggregates);

			String _monitorName = pMonitor.getMonitorName();
			long _interval = pMonitor.getIntervalMillis();

			for (IPollingAttributeDef _attrDef : _attrDefs) {
				APMMetricDefinition _metricDef = new APMMetricDefinition(
						_attrDef);

				_metricDef.setMonitorName(_monitorName);
				_metricDef.setMonitorInterval(_interval);

				// The ID is built from the attribute name, monitor OID and subscription OID.
				// getDataByMetricName builds IDs from its monitor mappings the same way, so IDs
				// produced here can be used in its data calls.
				_metricDef.setAttributeID(PMUtil.constructAttributeID(
						_attrDef.getName(), pMonitor.getMonitorOID(),
						pMonitor.getSubscriptionOID()));

				List<IPollingAttributeRange> _ranges = _attrDef.getRanges();
				List<APMThresholdInterval> _apmThresholds = new ArrayList<APMThresholdInterval>();
				// Threshold intervals are set only when the attribute has a ranges list. An empty
				// list gives an empty interval list, while null ranges leave the definition's
				// default in place.
				if (_ranges != null) {
					for (IPollingAttributeRange _range : _ranges) {
						APMThresholdInterval _apmThreshold = new APMThresholdInterval(
								_range);
						_apmThresholds.add(_apmThreshold);
					}
					_metricDef.setThresholdIntervals(_apmThresholds);
				}
				_metricDefs.add(_metricDef);
			}
		}
		return _metricDefs;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public APMMonitorInfo getMonitorByAttribute(String pAttributeID) {
		APMMonitorInfo _monitor = null;

		// An ID without "~" returns null before any lookup or object-manager creation.
		if (!pAttributeID.contains("~")) {
			// not valid monitor based attribute
			return null;
		}

		try {
			if (objectMgr == null) {
				objectMgr = InvDataUtilFactory57.createInvObjMgr();
			}

			// The monitor is looked up by the monitor OID extracted from the attribute ID. Any
			// exception is logged and null is returned.
			_monitor = PMUtil
					.getMonitorInfo(PMUtil.extractMonitorOID(pAttributeID));

		} catch (Exception _e) {
			log.error("Exception", _e);

		}
		return _monitor;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<APMMonitorInfo> getMonitorsByAttribute(List<String> pAttributeIDs) {
		// Returns null rather than an empty list when no ID resolves. Each resolvable ID adds one
		// entry in input order, so a monitor shared by several IDs appears several times.
		List<APMMonitorInfo> _monitors = null;
		try {
			for (String _attributeID : pAttributeIDs) {
				APMMonitorInfo _monitorObject = getMonitorByAttribute(_attributeID);
				if (_monitorObject != null) {
					if (_monitors == null) {
						_monitors = new ArrayList<APMMonitorInfo>();
					}
					_monitors.add(_monitorObject);
				}
			}
		} catch (Exception _e) {
			log.error("Exception", _e);
		}
		return _monitors;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<APMMonitorInfo> getMonitorsByEntity(String pEntityOID) {
		// One entity with union true.
		return getMonitorsByEntities(Collections.singletonList(pEntityOID), true);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<APMMonitorInfo> getMonitorsByEntities(List<String> pEntityOIDs,
			boolean pUnion) {
		// Unlike the data methods, this method never calls endSessions on its client.
		OWRuleEngineClient _client = null;
		try {
			// get client
			_client = new OWRuleEngineClient();

			// create params obj
			GetMonitorsForEntityParamSet _ps = new GetMonitorsForEntityParamSet();
			_ps.setEntities(pEntityOIDs);
			_ps.setUnion(pUnion);
			_ps.set_OW_RuleName(GetMonitorsForEntities.class.getName());

			// call rule
			_client.callRule(_ps);

			// get list of monitors
			List<APMMonitorInfo> _monitors = _ps.getMonitors();

			// cache monitors
			if (_monitors != null) {
				// Each successful, non-null monitor list is passed to PMUtil's monitor cache
				// before it is returned.
				PMUtil.updateMonitorCache(_monitors);
			}

			return _monitors;
		} catch (Exception _e) {
			// Any failure, including a failure to construct the client, is logged and turned into
			// an empty list. Callers therefore cannot tell a failure from an entity that has no
			// monitors.
			log.error("Exception", _e);

			// return empty list
			return new ArrayList<APMMonitorInfo>();
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.obviro.broadscope.pmi.performance.IPerformanceAPI#getLatestAttributeData
	 * (java.lang.String, java.util.List, int, java.util.Date, java.util.Date)
	 */
	@Override
	public APMResult getLatestAttributeData(String pEquipmentOID,
			List<String> pAttributeIDs, int pPollingPeriod, Date pStart,
			Date pEnd) {

		// Same shape as getDataByEquipment, but it calls the latest-data rule, does no metric
		// merge, and does not log errors.
		Map<String, Set<String>> _subscriptionAttributeMap = getSubscriptionAttributeMap(pAttributeIDs);
		GetDataByEquipmentParamSet _params = new GetDataByEquipmentParamSet();
		APMResult _result = null;
		OWRuleEngineClient _client = null;
		try {
			_client = new OWRuleEngineClient();
			_params.set_OW_RuleName(GetLatestDataByEquipment.class.getName());
			_params.setSubscriptionAttributeMap(_subscriptionAttributeMap);
			_params.setEntityOIDs(Collections.singletonList(pEquipmentOID));
			_params.setPeriod(pPollingPeriod);
			_params.setStartTime(pStart);
			_params.setEndTime(pEnd);

			_client.callRule(_params);
			_result = _params.getAPMResult();
		} catch (Exception _e) {
			if (_result == null) {
				_result = new APMResult();
			}
			_result.setError(PMUtil.generateAPMError(_e));
		} finally {
			if (_client != null) {
				try {
					_client.endSessions();
				} catch (Exception _e) {
					log.debug(_e, _e);
				}
			}
		}

		return _result;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.obviro.broadscope.pmi.performance.IPerformanceAPI#getDataByEquipmentMetricName
	 * (java.lang.String, java.util.List, java.util.Date, java.util.Date)
	 */
	@Override
	public APMResult getDataByEquipmentMetricName(String pEquipmentOID,
			List<String> pMetrics, Date pStart, Date pEnd) {

		if (log.isDebugEnabled()) {
			log.debug("getDataByEquipmentMetricName: Entered");
		}
		APMResult _result = new APMResult();

		// create set of attribute IDs to get
		// find mappings for passed metric aliases
		Map<String, String> _metricsByAttr = null;
		try {
			// The mapping goes from attribute ID to metric alias. The keys drive one data call
			// each, and the values become the keys of the returned data map.
			_metricsByAttr = InvMetricDataHelper.getInvMetricMappings(
					Collections.singletonList(pEquipmentOID), pMetrics);

			// check for metric mappings
			if (_metricsByAttr == null || _metricsByAttr.isEmpty()) {
				// When no mappings exist, a user error is returned before any rule call. An
				// exception during the lookup also ends the method, with the same message added to
				// the generated error.
				if (log.isDebugEnabled()) {
					log.debug("getDataByEquipmentMetricName: Leaving, no mappings found for enity "
							+ pEquipmentOID);
				}
				// no mappings found - end call to rule engine
				APMError _error = APMError.USER;
				_error.setMessage("None of the specified metric mappings were found for entity "
						+ pEquipmentOID);
				_result.setError(_error);
				return _result;
			}
		} catch (Exception _e) {
			if (log.isDebugEnabled()) {
				log.debug("Exception", _e);
			}
			APMError _error = PMUtil
					.generateAPMError(_e,
							"None of the specified metric mappings were found for entity "
									+ pEquipmentOID);
			_result.setError(_error);
			return _result;
		}

		// An OID that contains the monitor-state class name is loaded from the BOM. If its subject
		// key type is set, the target becomes equipMgrOID~type~value. If loading fails, the error
		// is logged and the original OID is used.
		String equipmentOID = pEquipmentOID;
		// check for special monitor state targets
		if (equipmentOID
				.contains(MonitorEquipState.class.getName())) {

			try {
				if (log.isDebugEnabled()) {
					log.debug("checking special targets");
				}

				MonitorEquipState state = BOMUtil.result(getBOM(),
						equipmentOID);

				if (StringUtils.isNotEmpty(state.getSubjectKeyType())) {
					equipmentOID = state.getEquipMgrOID() + '~'
							+ state.getSubjectKeyType() + '~'
							+ state.getSubjectKeyValue();
				}

			} catch (Exception e) {
				log.error("Exception", e);
			}
		}

		// Each call passes null metrics, so getDataByEquipment does not call back into this
		// method.
		for (String _attributeID : _metricsByAttr.keySet()) {
			APMResult _currentResult = getDataByEquipment(equipmentOID,
					Collections.singletonList(_attributeID), null, pStart, pEnd);
			if (_currentResult != null) {
				// An error from one attribute overwrites any earlier error, so only the last
				// failing attribute's error is kept.
				if (_currentResult.hasError()) {
					_result.setError(_currentResult.getError());
				}
				// Points are read under the attribute ID and stored under its alias. Example:
				// {attrX: "CPU"} gives {"CPU": points of attrX}. Two attributes with the same
				// alias append to one list, and an alias with no points still gets an empty list.
				Map<String, List<APMDataPoint>> _dataMap = _result.getDataMap();
				// get inversed metric name to be used in map of results
				String _invAttrName = _metricsByAttr.get(_attributeID);
				// find data for metric alias
				List<APMDataPoint> _data = _dataMap.get(_invAttrName);
				if (_data == null) {
					_data = new ArrayList<APMDataPoint>();
					// add data array to map
					_dataMap.put(_invAttrName, _data);
				}

				Map<String, List<APMDataPoint>> _currentData = _currentResult
						.getDataMap();
				if (_currentData != null && !_currentData.isEmpty()) {
					List<APMDataPoint> _points = _currentResult.getDataMap()
							.get(_attributeID);
					if (_points != null && !_points.isEmpty()) {
						// add to list
						_data.addAll(_points);
					}
				}
			}
		}
		if (log.isDebugEnabled()) {
			log.debug("getDataByEquipmentMetricName: Exiting");
		}
		return _result;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.obviro.broadscope.pmi.performance.IPerformanceAPI#getDataByMetricName
	 * (java.lang.String, java.util.List, java.util.Date, java.util.Date,
	 * boolean, int, boolean)
	 */
	@Override
	public APMResult getDataByMetricName(String pMetric,
			List<String> pEquipmentOIDs, Date pStart, Date pEnd, boolean pTop,
			int pCount, boolean pSeries) {

		if (log.isDebugEnabled()) {
			log.debug("getDataByMetricName #1: Entered");
		}

		APMResult _result = new APMResult();
		
		// Groups entity OIDs by the attribute each one maps to. Example: mappings (A,e1), (A,e2),
		// (B,e3) give {A:[e1,e2], B:[e3]}, which leads to one data call per attribute.
		Map<String, List<String>> _entitiesByAttr = new HashMap<String, List<String>>();
		IBasicMetric _metric = null;
		try {
			// Duplicate equipment OIDs collapse in the HashSet before the mapping query. An
			// exception anywhere in this block returns an error result that says no mappings were
			// found.
			_metric = mappingMgr.getBasicMetric(pMetric);
			List<InvMetricMapping> _mappings = mappingMgr.getEntityMappings(
					new HashSet<String>(pEquipmentOIDs), 
					Collections.<IBasicMetric> singleton(_metric));

			for (InvMetricMapping _mapping : _mappings) {
	            if(log.isDebugEnabled()) {
	            	log.debug(String.format(
	            			"Metric mapping found [%s]: %s", pMetric, _mapping.getAttributeID()));
	            }
				List<String> _entityOIDs = _entitiesByAttr.get(_mapping
						.getAttributeID());
				if (_entityOIDs == null) {
					_entityOIDs = new ArrayList<String>();
					_entitiesByAttr.put(_mapping.getAttributeID(), _entityOIDs);
				}
				_entityOIDs.add(_mapping.getEntityOID());
			}
		} catch (Exception _e) {
			APMError _error = PMUtil.generateAPMError(_e,
					"No metric mappings were found for attribute " + pMetric);
			_result.setError(_error);
			return _result;
		}

		for (Map.Entry<String, List<String>> _entry : _entitiesByAttr.entrySet()) {
			String _attributeID = _entry.getKey();
			if (log.isDebugEnabled()) {
				log.debug("Getting data for attribute " + _attributeID);
			}
			APMResult _currentResult = null;
			// A count of 0 uses the plain attribute rule, and any other count uses the top-data
			// rule with pTop and pCount. Both calls pass a null metric, so neither can recurse
			// back here.
			if (pCount == 0) {
				_currentResult = getDataByAttribute(_attributeID, null,
						_entry.getValue(), 0, pStart, pEnd);
			} else {
				_currentResult = getDataByAttribute(_attributeID, null,
						_entry.getValue(), 0, pStart, pEnd, pTop, pCount);
			}

			if (_currentResult != null) {
				if (_currentResult.hasError()) {
					// Errors overwrite each other, so the last failing attribute's error is what
					// remains on the merged result.
					_result.setError(_currentResult.getError());
				}
				Map<String, List<APMDataPoint>> _dataMap = _result.getDataMap();
				// iterate over results
				// a different data series is returned for each entity
				for (Map.Entry<String, List<APMDataPoint>> _currentData : _currentResult
						.getDataMap().entrySet()) {
					// Series from different attributes are appended under the same key. A key
					// whose series is empty still gets an empty list, so it appears in the map.
					List<APMDataPoint> _data = _dataMap.get(_currentData
							.getKey());
					if (_data == null) {
						_data = new ArrayList<APMDataPoint>();
						// add data array to map
						_dataMap.put(_currentData.getKey(), _data);
					}

					List<APMDataPoint> _points = _currentData.getValue();
					
					if (_points != null && !_points.isEmpty()) {
						if (log.isTraceEnabled()) {
							log.trace(String.format(
									"Adding %d points for %s", 
									_points.size(),
									_currentData.getKey()));
						}
						_data.addAll(_points);
					}
				}
			}
		}

		// prune results if needed
		Map<String, List<APMDataPoint>> _dataSeries = InvMetricDataHelper
				.pruneTopResults(_result.getDataMap(), pTop, pCount);
		// aggregate results unless a series is requested
		if (!pSeries) {
			_dataSeries = InvMetricDataHelper.aggregateResults(_dataSeries,
					_metric);
		}
		// The merged map is replaced by the version returned from pruneTopResults with pTop and
		// pCount. When pSeries is false, that version is also aggregated using the basic metric.
		_result.setDataMap(_dataSeries);

		if (log.isDebugEnabled()) {
			log.debug("getDataByMetricName #1: Exiting");
		}

		return _result;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public APMResult getDataByMetricName(String pMetric, Date pStart,
			Date pEnd, boolean pTop, int pCount, boolean pSeries) {

		if (log.isDebugEnabled()) {
			log.debug("getDataByMetricName #2: Entered");
		}
		if (log.isDebugEnabled()) {
			log.debug("metric = " + pMetric);
		}

		// An override domain ID of 0 is passed down.
		APMResult result = getDataByMetricName(pMetric, pStart, pEnd, pTop,
				pCount, pSeries, 0l);

		if (log.isDebugEnabled()) {
			log.debug("getDataByMetricName #2: Exiting");
		}

		return result;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public APMResult getDataByMetricName(String pMetric, Date pStart,
			Date pEnd, boolean pTop, int pCount, boolean pSeries,
			long overrideDomainID) {

		if (log.isDebugEnabled()) {
			log.debug("getDataByMetricName #3: Entered");
		}
		if (log.isDebugEnabled()) {
			log.debug("metric = " + pMetric);
		}

		APMResult _result = new APMResult();
		IBasicMetric _metric = null;
		try {
			// Monitor mappings are looked up for the metric within overrideDomainID. A null
			// mapping list returns an error with no cause. An empty list makes no calls and only
			// prunes an empty map.
			_metric = mappingMgr.getBasicMetric(pMetric);
			List<MonitorMetricMapping> _mappings = mappingMgr
					.getMonitorMetricMappings(_metric, overrideDomainID);
			if (_mappings == null) {
				if (log.isDebugEnabled()) {
					log.debug("No metric mappings found for attribute: "
							+ pMetric);
				}
				APMError _error = PMUtil.generateAPMError(null,
						"No metric mappings were found for attribute "
								+ pMetric);
				_result.setError(_error);
				return _result;
			}

			for (MonitorMetricMapping _mapping : _mappings) {
				// The attribute ID is built the same way as in the monitor-level
				// getMetricDefinitions, so it matches the IDs of the definitions returned there.
				String _attributeID = PMUtil.constructAttributeID(
						_mapping.getMonitorAttrName(),
						_mapping.getMonitorOID(),
						_mapping.getSubscriptionOID());
				if (log.isDebugEnabled()) {
					log.debug(String.format(
							"Getting data for attribute %s (%s)", _attributeID,
							pMetric));
				}
				// The call uses no entity list and no metric, so the rule selects entities itself
				// within the domain, and no nested metric lookup happens.
				APMResult _currentResult = getDataByAttribute(_attributeID,
						null, null, 0, pStart, pEnd, pTop, pCount,
						overrideDomainID);
				if (_currentResult != null) {
					if (_currentResult.hasError()) {
						_result.setError(_currentResult.getError());
					}
					Map<String, List<APMDataPoint>> _dataMap = _result
							.getDataMap();
					// iterate over results
					// a different data series is returned for each entity
					for (Map.Entry<String, List<APMDataPoint>> _currentData : _currentResult
							.getDataMap().entrySet()) {
						List<APMDataPoint> _data = _dataMap.get(_currentData
								.getKey());
						if (_data == null) {
							_data = new ArrayList<APMDataPoint>();
							// add data array to map
							_dataMap.put(_currentData.getKey(), _data);
						}

						List<APMDataPoint> _points = _currentData.getValue();
						
						if (_points != null && !_points.isEmpty()) {
							if (log.isTraceEnabled()) {
								log.trace(String.format(
										"Adding %d points for %s", 
										_points.size(),
										_currentData.getKey()));
							}
							_data.addAll(_points);
						}
					}
				}
			}
		} catch (Exception _e) {
			// The data calls sit inside the same try block as the mapping lookup. Any exception
			// therefore returns only an error result with the mapping message, and the data
			// collected so far is not returned.
			APMError _error = PMUtil.generateAPMError(_e,
					"No metric mappings were found for attribute " + pMetric);
			_result.setError(_error);
			return _result;
		}

		// prune results if needed
		Map<String, List<APMDataPoint>> _dataSeries = InvMetricDataHelper
				.pruneTopResults(_result.getDataMap(), pTop, pCount);
		// aggregate results unless a series is requested
		if (!pSeries) {
			_dataSeries = InvMetricDataHelper.aggregateResults(_dataSeries,
					_metric);
		}
		_result.setDataMap(_dataSeries);

		if (log.isDebugEnabled()) {
			log.debug("getDataByMetricName #3: Exiting");
		}

		return _result;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.obviro.broadscope.pmi.performance.IPerformanceAPI#getChildDataByMetricName
	 * (java.lang.String, java.util.List, java.util.Date, java.util.Date,
	 * boolean, int, boolean)
	 */
	@Override
	public APMResult getChildDataByMetricName(String pMetric,
			List<String> pEquipmentOIDs, Date pStart, Date pEnd,
			boolean pTop, int pCount, boolean pSeries) {
		if (log.isDebugEnabled()) {
			log.debug("getChildDataByMetricName: Entered");
		}
		// Starts as an empty result, which is returned unchanged when none of the parents has
		// children.
		APMResult _result = new APMResult();
		OWRuleEngineClient _client = null;
		try {
			_client = new OWRuleEngineClient();
			if (log.isDebugEnabled()) {
				log.debug("getChildDataByMetricName: Getting child OIDs for parents "
						+ pEquipmentOIDs);
			}
			// get children
			List<String> _childOIDs = null;
			// Children of all parents are concatenated. Duplicates are kept here and collapse
			// later in the HashSet that getDataByMetricName builds.
			for (String _parentOID : pEquipmentOIDs) {
				List<String> _oids = PMUtil.getChildOIDs(_parentOID, _client);
				if (_oids != null && !_oids.isEmpty()) {
					if (_childOIDs == null) {
						_childOIDs = new ArrayList<String>();
					}
					_childOIDs.addAll(_oids);
				}
			}
			// The metric call opens its own rule clients. This client only serves the child
			// lookups.
			if (_childOIDs != null && !_childOIDs.isEmpty()) {
				// get metric data for children
				_result = getDataByMetricName(pMetric, _childOIDs, pStart,
						pEnd, pTop, pCount, pSeries);
			}
		} catch (Exception _e) {
			APMError _error = PMUtil
					.generateAPMError(
							_e,
							"Error occurred while getting metric data for children of parents "
									+ pEquipmentOIDs);
			_result.setError(_error);
		} finally {
			// cleanup
			if (_client != null) {
				try {
					_client.endSessions();
				} catch (Exception _e) {
					log.debug(_e, _e);
				}
			}
		}

		if (log.isDebugEnabled()) {
			log.debug("getChildDataByMetricName: Exiting");
		}
		return _result;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.obviro.broadscope.pmi.performance.IPerformanceAPI#getChildDataByMetricName
	 * (java.lang.String, java.lang.String, java.util.Date, java.util.Date,
	 * boolean, int, boolean)
	 */
	@Override
	public APMResult getChildDataByMetricName(String pMetric,
			String pEquipmentOID, Date pStart, Date pEnd, boolean pTop,
			int pCount, boolean pSeries) {
		// Wraps the single parent in a one-element list.
		return getChildDataByMetricName(pMetric,
				Arrays.asList(new String[] { pEquipmentOID }), pStart, pEnd,
				pTop, pCount, pSeries);
	}

	@Override
	public APMResult getLatestBasicMetricData(String pEquipmentOID,
			List<String> pMetrics, int pPollingPeriod, Date pStart, Date pEnd) {
		if (log.isDebugEnabled()) {
			log.debug("Entering getLatestBasicMetricData equipmentOID = "
					+ pEquipmentOID);
		}
		// create result object
		APMResult _result = new APMResult();

		// initialize metrics map
		Map<String, String> _metricsByAttr = null;

		// try to find metric mapping
		try {
			// Uses the same alias mapping as getDataByEquipmentMetricName, but does not rewrite
			// monitor-state targets and fetches each attribute through the latest-data rule.
			_metricsByAttr = InvMetricDataHelper.getInvMetricMappings(
					Collections.singletonList(pEquipmentOID), pMetrics);
			if (_metricsByAttr == null || _metricsByAttr.isEmpty()) {
				if (log.isDebugEnabled()) {
					log.debug("No metric mappings found");
				}
				APMError _error = APMError.USER;
				_error.setMessage("None of the specified metric mappings were found for entity "
						+ pEquipmentOID);
				_result.setError(_error);
				return _result;
			}
		} catch (Exception e) {
			if (log.isDebugEnabled()) {
				log.debug("Exception", e);
			}
			APMError _error = PMUtil.generateAPMError(e,
					"None of the specified metric mappings were found for entity "
							+ pEquipmentOID);
			_result.setError(_error);
			return _result;
		}

		for (String _attributeID : _metricsByAttr.keySet()) {
			if (log.isDebugEnabled()) {
				log.debug("getLatestDataByEquipment(" + pEquipmentOID + ", "
						+ _attributeID + ") - begin");
			}
			APMResult _currentResult = getLatestAttributeData(pEquipmentOID,
					Collections.singletonList(_attributeID), pPollingPeriod,
					pStart, pEnd);
			if (log.isDebugEnabled()) {
				log.debug("getLatestDataByEquipment(" + pEquipmentOID + ", "
						+ _attributeID + ") - end");
			}
			if (_currentResult != null) {
				if (_currentResult.hasError()) {
					// The last error wins. Points are stored under the alias, and an alias with no
					// points still gets an empty list.
					_result.setError(_currentResult.getError());
				}
				Map<String, List<APMDataPoint>> _dataMap = _result.getDataMap();
				// get inversed metric name so we can add to result set with
				// alias
				String _invAttrName = _metricsByAttr.get(_attributeID);

				// get pointer to data list for metric alias
				List<APMDataPoint> _data = _dataMap.get(_invAttrName);
				if (_data == null) {
					_data = new ArrayList<APMDataPoint>();
					// add data array to map
					_dataMap.put(_invAttrName, _data);
				}

				Map<String, List<APMDataPoint>> _currentData = _currentResult
						.getDataMap();
				if (_currentData != null && _currentData.size() > 0) {
					List<APMDataPoint> _currentPoints = _currentData
							.get(_attributeID);
					if (_currentPoints != null && _currentPoints.size() > 0) {
						// add to list
						_data.addAll(_currentPoints);
					}
				}
			}
		}
		if (log.isDebugEnabled()) {
			log.debug("Leaving getLatestBasicMetricData");
		}
		return _result;
	}

	@Override
	public APMResult getAggregateDataForSeries(IDataContext dataContext,
			List<String> attributeIDs, int pollingPeriod, Date start, Date end) {
		if (log.isDebugEnabled()) {
			log.debug("getAggregateDataForSeries: Entered");
		}
		// The entity list stays empty. The rule is given the data context and an SQL constraint to
		// select entities instead.
		List<String> entityOIDs = new ArrayList<String>();
		Map<String, Set<String>> _subscriptionAttributeMap = getSubscriptionAttributeMap(attributeIDs);
		GetDataByEquipmentParamSet _params = new GetDataByEquipmentParamSet();
		APMResult _result = null;
		OWRuleEngineClient _client = null;

		// The rule's parameter set expects a list of contexts, so the single context is wrapped. A
		// null context is added as a null element.
		List dataContexts = new ArrayList();
		dataContexts.add(dataContext);

		try {
			_client = new OWRuleEngineClient();
			_params.set_OW_RuleName(GetAggregateDataForSeries.class.getName());
			_params.setSubscriptionAttributeMap(_subscriptionAttributeMap);
			_params.setEntityOIDs(entityOIDs);
			_params.setDataContext(dataContexts);
			// The constraint is built inside the try block, so a failure while building it also
			// becomes an error on the result.
			_params.setSQLConstraint(getSQLConstraint(dataContext));
			_params.setPeriod(pollingPeriod);
			_params.setStartTime(start);
			_params.setEndTime(end);

			_client.callRule(_params);
			_result = _params.getAPMResult();
		} catch (Exception _e) {
			if (_result == null) {
				_result = new APMResult();
			}
			_result.setError(PMUtil.generateAPMError(_e));
		} finally {
			if (_client != null) {
				try {
					_client.endSessions();
				} catch (Exception _e) {
					log.debug(_e, _e);
				}
			}
		}
		if (log.isDebugEnabled()) {
			log.debug("getAggregateDataForSeries: Exiting");
		}
		return _result;
	}

	@Override
	public APMResult getAggregateDataForSummary(IDataContext dataContext,
			List<String> attributeIDs, int pollingPeriod, Date start, Date end) {
		if (log.isDebugEnabled()) {
			log.debug("getAggregateDataForSummary: Entered");
		}
		// Same steps as getAggregateDataForSeries, but it calls the summary rule.
		List<String> entityOIDs = new ArrayList<String>();
		GetDataByEquipmentParamSet _params = new GetDataByEquipmentParamSet();
		Map<String, Set<String>> _subscriptionAttributeMap = getSubscriptionAttributeMap(attributeIDs);
		APMResult _result = null;
		OWRuleEngineClient _client = null;

		List dataContexts = new ArrayList();
		dataContexts.add(dataContext);

		try {
			_client = new OWRuleEngineClient();
			_params.set_OW_RuleName(GetAggregateDataForSummary.class.getName());
			_params.setSubscriptionAttributeMap(_subscriptionAttributeMap);
			_params.setEntityOIDs(entityOIDs);
			_params.setDataContext(dataContexts);
			_params.setSQLConstraint(getSQLConstraint(dataContext));
			_params.setPeriod(pollingPeriod);
			_params.setStartTime(start);
			_params.setEndTime(end);
			_client.callRule(_params);
			_result = _params.getAPMResult();
		} catch (Exception _e) {
			if (_result == null) {
				_result = new APMResult();
			}
			_result.setError(PMUtil.generateAPMError(_e));
		} finally {
			if (_client != null) {
				try {
					_client.endSessions();
				} catch (Exception _e) {
					log.debug(_e, _e);
				}
			}
		}
		if (log.isDebugEnabled()) {
			log.debug("getAggregateDataForSummary: Exiting");
		}
		return _result;
	}

	@Override
	public APMResult getTopAggregatedCompositeData(IDataContext dataContext,
			String metricName, int pollingPeriod, Date start, Date end,
			boolean top, int count) {
		GetTopDataByAttributeParamSet _params = new GetTopDataByAttributeParamSet();

		// metricName is treated as an attribute ID. Unlike getDataByAttribute, which passes the
		// full ID as the name, this method passes only the extracted attribute name.
		String _subscriptionOID = PMUtil.extractSubscriptionOID(metricName);

		String _attributeName = PMUtil.extractAttributeName(metricName);

		APMResult _result = null;

		OWRuleEngineClient _client = null;

		List dataContexts = new ArrayList();
		dataContexts.add(dataContext);

		try {
			_client = new OWRuleEngineClient();
			_params.set_OW_RuleName(GetTopAggregateCompositeData.class
					.getName());
			_params.setSubscriptionOID(_subscriptionOID);
			// No entity list is given. The data contexts and the SQL constraint determine which
			// entities are covered.
			_params.setEntityOIDs(null);
			_params.setAttributeName(_attributeName);
			_params.setDataContexts(dataContexts);
			_params.setSQLConstraint(getSQLConstraint(dataContext));
			_params.setPeriod(pollingPeriod);
			_params.setStartTime(start);
			_params.setEndTime(end);
			_params.setTop(top);
			_params.setCount(count);
			_client.callRule(_params);
			_result = _params.getAPMResult();
		} catch (Exception _e) {
			if (_result == null) {
				_result = new APMResult();
			}
			_result.setError(PMUtil.generateAPMError(_e));
		} finally {
			if (_client != null) {
				try {
					_client.endSessions();
				} catch (Exception _e) {
					log.debug(_e, _e);
				}
			}
		}
		if (log.isDebugEnabled()) {
			log.debug("getTopAggregatedCompositeData: Exiting");
		}

		return _result;
	}

	@Override
	public APMResult getLatestBasicMetricData(String pEquipmentOID,
			List<String> pMetricNames) {
		// The window ends now and starts 3,600,000 ms (one HOUR) earlier, with a polling period of
		// 1.
		Date _now = new Date();
		return getLatestBasicMetricData(pEquipmentOID, pMetricNames, 1, new Date(
				_now.getTime() - 1 * HOUR), _now);
	}

	/**
	 * Entry point main method.
	 * 
	 * @param pArgs
	 */
	public static void main(String[] pArgs) {
		// Only the first OID is used. It is queried for definitions, special definitions and
		// composite subjects, and the counts and names are printed.
		String[] _entityOIDs = {
				"com.obviro.redcell.devicedriver.cisco.ciscocorerouters.Cisco7600Router::GnDz7-940G03-mG1.4672",
				"com.obviro.redcell.devicedriver.cisco.ciscoaccessrouters.Cisco2500Router::7sSy7-J10G03-p85.4271",
				"com.obviro.redcell.devicedriver.cisco.ciscoaccessrouters.Cisco2500Router::7sSy7-J10G03-p85.4554",
				"com.obviro.redcell.inventory.equipment.Printer::7sSy7-J10G03-p85.4501",
				"com.obviro.redcell.devicedriver.cisco.catalystswitches.core.Cisco3700Switch::7sSy7-J10G03-Qq1.717",
				"RedCell.Config.EquipmentManager::7sSy7-J10G03-p85.4479",
				"com.obviro.redcell.devicedriver.cisco.ciscosmallrouters.Cisco1700Router::7sSy7-J10G03-p85.4609" };
		IPerformanceAPI _api = new PerformanceAPIImpl();
		String _parentOID = _entityOIDs[0];
		List<APMMetricDefinition> _defs = _api
				.getMetricDefinitions(_parentOID);
		List<APMMetricDefinition> _specialDefs = _api
				.getSpecialMetricDefinitions(_parentOID);
		System.out.printf("\nGot %d definitions!\n",
				_defs != null ? _defs.size() : 0);
		if (_defs != null && !_defs.isEmpty()) {
			for (APMMetricDefinition _def : _defs) {
				System.out.printf("Monitor: %s, Attribute: %s\n",
						_def.getMonitorName(), _def.getAttributeName());
			}
		}

		System.out.printf("\nGot %d special definitions!\n",
				_specialDefs != null ? _specialDefs.size() : 0);
		if (_specialDefs != null && !_specialDefs.isEmpty()) {
			for (APMMetricDefinition _def : _specialDefs) {
				System.out.printf("Monitor: %s, Attribute: %s\n",
						_def.getMonitorName(), _def.getAttributeName());
			}
		}
		List<String> _compositeSubjects = _api
				.getCompositeSubjects(_parentOID);
		if (_compositeSubjects != null && !_compositeSubjects.isEmpty()) {
			for (String _subject : _compositeSubjects) {
				System.out.printf("Subject: %s\n", _subject);
			}
		}
	}

	/**
	 * Created through Factory on first call and kept in the field after that.
	 */
	private IContainerService getContainerService() {
		if (containerService == null) {
			containerService = (IContainerService) Factory.getInstance(IContainerService.class);
		}
		return containerService;
	}

	/**
	 * Created through Factory on first call and kept in the field after that.
	 */
	private IContainerMemberService getContainerMemberService() {
		if (containerMemberService == null) {
			containerMemberService = (IContainerMemberService) Factory
					.getInstance(IContainerMemberService.class);
		}
		return containerMemberService;
	}

	private String getSQLConstraint(IDataContext dataContext) {
		// A null context gives an empty string.
		StringBuilder sqlConstraint = new StringBuilder();
		if (dataContext != null) {
			// The helper is built for the "Equipment" entity type and the current user's OID, and
			// it builds a constraint on the ow_entity_oid column.
			IContextHelper _contextHelper = ContextHelperFactory
					.getContextHelper("Equipment", dataContext, ((IUserService) Factory
							.getInstance(IUserService.class))
							.findOidForCurrentUser());
			sqlConstraint = _contextHelper.getSQLConstraint(null, COLUMN_NAME);
		}
		return sqlConstraint.toString();
	}

	private List<String> getEntityListFromContext(IDataContext dataContext) {
		List<String> entityList = Lists.newArrayList();

		if (dataContext == null) {
			return entityList;
		}

		// For a container context, the container ID is the integer after the first "::" in the
		// first context item. For example, "X::42" gives 42. The members of type EquipmentManager
		// supply the OIDs.
		if ("Container".equals(dataContext.getEntityType())) {
			String contextID = (String) dataContext.getContextItems().get(0);
			int cid = Integer.valueOf(contextID.substring(contextID
					.indexOf("::") + 2));

			Container container = getContainerService().findById(cid);
			List<ContainerMember> members = getContainerMemberService()
					.findAllForEntityType(container, "EquipmentManager");
			for (ContainerMember m : members) {
				entityList.add(m.memberOID());
			}
		} else if ("EquipmentManager".equals(dataContext.getEntityType())) {
			// For an EquipmentManager context the context items are used as the OIDs directly. Any
			// other entity type gives an empty list.
			entityList.addAll(dataContext.getContextItems());
		}

		return entityList;
	}

	/**
	 * Created through Factory on first call and reused after that.
	 */
	private IOWBOMClient getBOM() throws Exception {
		if (bom == null) {
			bom = (IOWBOMClient) Factory.getInstance(IOWBOMClient.class);
		}
		return bom;
	}

	private List<String> getEquipmentOidsForAttribute(String attrName) {
		// The monitor OID is taken from the attribute ID.
		String monitorOID = PMUtil.extractMonitorOID(attrName);

		List<String> oids = Lists.newArrayList();

		try {

			// Collects the equipment manager OID of every monitor state with that monitor OID. A
			// not-found result gives an empty list, and other exceptions are logged and also give
			// an empty list.
			List<MonitorEquipState> results = BOMUtil
					.query(MonitorEquipState.class).where("MonitorOID").eq(monitorOID).results(getBOM());

			for (MonitorEquipState state : results) {
				oids.add(state.getEquipMgrOID());
			}

		} catch (OWBOMNotFoundException e) {
			// no monitor states found; an empty list is returned
		} catch (Exception e) {
			log.error("Exception", e);
		}

		return oids;
	}

}
