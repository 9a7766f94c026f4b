/*
 * Fills an inventory data request with recent performance values. collectData turns the requested
 * inventory attribute names into metrics through the mapping manager and collects the entity ids
 * in the request's data. It then fetches per-entity mappings, groups entity OIDs by performance
 * attribute id, and runs one performance query per attribute over the last fifteen minutes. The
 * latest value of each returned series is written back into the same inventory data, which becomes
 * the response. Subclasses supply createDefinition and the logger, and every instance shares one
 * lazily created inventory data manager.
 */
package com.obviro.broadscope.equipment;

import com.obviro.broadscope.pmi.equipment.IBasicMetric;
import com.obviro.broadscope.pmi.equipment.IEqPerformanceDefs;
import com.obviro.broadscope.pmi.equipment.IMetricMappingMgr;
import com.obviro.broadscope.pmi.equipment.InvMetricMapping;
import com.obviro.broadscope.pmi.performance.APMDataPoint;
import com.obviro.broadscope.pmi.performance.APMResult;
import com.obviro.broadscope.pmi.performance.IPerformanceAPI;
import com.obviro.common.binder.Factory;
import com.obviro.common.exception.OWUserException;
import com.obviro.component.oci.transport.OCIMethodParams;
import com.obviro.core.bom.IOWBOMClient;
import com.obviro.redcell.rci.inventory.base.IEInvData;
import com.obviro.redcell.rci.inventory.base.IInvData51;
import com.obviro.redcell.rci.inventory.base.IInvDataMgr51;
import com.obviro.redcell.rci.inventory.base.InvAttributeDataNPC;
import com.obviro.redcell.rci.inventory.base.InvAttributeNPC;
import com.obviro.redcell.rci.inventory.base.InvDataEntityNPC;
import com.obviro.redcell.rci.inventory.base.InvDataNPC;
import com.obviro.redcell.rci.inventory.base.InvDataUtilFactory;
import com.obviro.runtime.OWBaseHashtable;
import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public abstract class AbstractPerformanceDataSupplier implements
		IEqPerformanceDefs {

	/**
	 * Created on the first collectData call and shared across all instances; used to resolve the
	 * PM-owned inventory attribute when values are written back.
	 */
	private static IInvDataMgr51 invDataMgr;

	/**
	 * Implemented by each subclass; collectData does not call it.
	 */
	public abstract void createDefinition(OCIMethodParams pParamSet)
			throws OWUserException;

	public void collectData(IOWBOMClient pBOM, OCIMethodParams pParamSet)
			throws OWUserException {
		Logger _log = getLogger();
		try {
			// If the manager cannot be created, the stack trace is printed and the method returns
			// without setting any response, so the caller gets neither success nor an exception.
			if (invDataMgr == null) {
				try {
					invDataMgr = InvDataUtilFactory.createInvDataMgr();
				} catch (Exception e) {
					e.printStackTrace();
					return;
				}
			}
			IMetricMappingMgr _mappingMgr = (IMetricMappingMgr) Factory
					.getInstance(IMetricMappingMgr.class);

			// The request's in-params must be an IEInvData; any other type causes a
			// ClassCastException, which the outer catch wraps in an OWUserException.
			IEInvData _realParamSet = (IEInvData) pParamSet.getRequest()
					.getInParams();
			IInvData51 _invData = _realParamSet.getInvData();

			// A set, so several requested attribute names that map to the same metric yield one
			// entry; names with no mapping are only logged.
			Set<IBasicMetric> _metrics = new HashSet<IBasicMetric>(
					_realParamSet.getAttributes().size());
			Iterator<InvAttributeNPC> _iter = _realParamSet.getAttributes()
					.iterator();
			while (_iter.hasNext()) {
				String _invAttrName = _iter.next().getAttrName();
				IBasicMetric _metric = _mappingMgr
						.getBasicMetric(_invAttrName);
				if (_metric != null) {
					_metrics.add(_metric);
				} else {
					_log.warn("unexpected request for metric: " + _invAttrName);
				}
			}

			InvDataNPC _dataNPC = _invData.getDataValues();
			OWBaseHashtable<InvDataEntityNPC> _entities = _dataNPC
					.getInvDataEntityNPCs();
			// Ids of the entities carried in the request's data values; these are the only
			// entities whose mappings are looked up.
			Set<String> _qryOIDs = new HashSet<String>(_entities.size());
			for (InvDataEntityNPC _entity : _entities.values()) {
				_qryOIDs.add(_entity.getEntityId());
			}

			/**
			 * get all metric mappings for all entities for all interesting
			 * metrics.
			 */
			List<InvMetricMapping> _mappings = _mappingMgr.getEntityMappings(
					_qryOIDs, _metrics);

			/**
			 * set up a query per attribute id for all entities that need that
			 * metric.
			 */
			Map<String, List<String>> _entitiesByAttr = Maps.newHashMap();
			// Only the first mapping seen for an attribute id sets its metric; later mappings just
			// add their entity OID. For example, mappings (A,e1), (A,e2), (B,e1) give A->[e1,e2]
			// and B->[e1].
			Map<String, IBasicMetric> _metricsByAttr = Maps.newHashMap();
			for (InvMetricMapping _mapping : _mappings) {
				List<String> _entityOIDs = _entitiesByAttr.get(_mapping
						.getAttributeID());
				if (_entityOIDs == null) {
					_entityOIDs = new ArrayList<String>();
					_entitiesByAttr.put(_mapping.getAttributeID(), _entityOIDs);
					_metricsByAttr.put(_mapping.getAttributeID(),
							_mapping.getMetric());

					if (_log.isTraceEnabled()) {
						_log.trace("attribute mapping: "
								+ _mapping.getMetric().getDisplayName() + "="
								+ _mapping.getAttributeID());
					}
				}
				_entityOIDs.add(_mapping.getEntityOID());
			}

			// Query window ends now and starts 15 * 60 * 1000 = 900000 ms earlier.
			Date _endDate = new Date();
			Date _startDate = new Date(_endDate.getTime() - 15 * 60 * 1000); // 15
																				// mins
																				// previous
			IPerformanceAPI _api = (IPerformanceAPI) Factory
					.getInstance(IPerformanceAPI.class);

			/**
			 * now permute over attributes and supply data.
			 */

			for (Map.Entry<String, List<String>> _entry : _entitiesByAttr
					.entrySet()) {
				String _attributeID = _entry.getKey();

				if (_log.isDebugEnabled()) {
					_log.debug("getDataByAttribute(" + _attributeID + ", "
							+ _entry.getValue().size() + ") - begin");
				}

				// One performance query per attribute id, covering every entity OID grouped under
				// it within the window.
				APMResult _result = _api
						.getDataByAttribute(_attributeID, null,
                                _entry.getValue(), 1,
								_startDate, _endDate);

				if (_log.isDebugEnabled()) {
					_log.debug("getDataByAttribute(" + _attributeID + ", "
                            + _entry.getValue().size() + ") - end");
				}

				// A null result or an empty data map adds nothing for this attribute.
				if (_result != null) {
					Map<String, List<APMDataPoint>> _dataMap = _result
							.getDataMap();
					if ((_dataMap != null) && !_dataMap.isEmpty()) {
						IBasicMetric _metric = _metricsByAttr.get(_attributeID);
						// Walks all request entities, not only the grouped ones; an entity
						// receives a value only when the result has a series keyed by its entity
						// id.
						for (InvDataEntityNPC _entity : _entities.values()) {
							List<APMDataPoint> _data = _dataMap.get(_entity
									.getEntityId());
							if (_data != null) {
								InvAttributeDataNPC _invAttr = createInvAttrNPC(
										_metric, _data);
								if (_log.isTraceEnabled()) {
									_log.trace("adding data for "
											+ _entity.getEntityId() + ": "
											+ _invAttr.getAttrName() + "="
											+ _invAttr.getValue());
								}
								// The value is stored under the inventory attribute resolved with
								// owner "PM", the same owner createInvAttrNPC sets.
								_invData.addDataValue(_entity.getEntityId(),
										invDataMgr.getInvAttribute(
												_invAttr.getAttrName(), "PM"),
										_invAttr.getValue());
							}
						}
					}
				}
			}

			/**
			 * set up output parameters.
			 */
			pParamSet.setRequest(null);
			// The request is cleared, and the same IEInvData, now holding the added values,
			// becomes the response's out params.
			pParamSet.getResponse().setOutParams(_realParamSet);
			pParamSet.getResponse().setSuccess(true);
		} catch (Throwable _e) {
			// Any Throwable, errors included, is logged at debug level and rethrown as an
			// OWUserException.
			_log.debug(_e, _e);
			throw new OWUserException(_e,
					"collect data failed for performance entity type");
		}
	}

	protected abstract org.apache.log4j.Logger getLogger();

	private InvAttributeDataNPC createInvAttrNPC(IBasicMetric pMetric,
			List<APMDataPoint> pData) {
		// Reduces the series to its latest value using the metric's polling metric type; the
		// result is stored as a double under the metric's inventory attribute name.
		Number _value = InvMetricAggregator.getLatestValue(pData,
				pMetric.getPollingMetricType());

		InvAttributeDataNPC _attr = new InvAttributeDataNPC();
		_attr.setAttrName(pMetric.getInvAttrName());
		_attr.setValue(_value.doubleValue());
		_attr.setOwner("PM");

		return _attr;
	}
}
