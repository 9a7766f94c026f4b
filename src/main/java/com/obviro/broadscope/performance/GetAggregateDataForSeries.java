/*
 * Runs as an event rule that fetches aggregate series from IPollingResultsDAO for each
 * subscription in the event's subscription-to-attribute map. The same entity OIDs, data context,
 * SQL constraint, period and time range are used for every subscription. All returned point maps
 * are merged into one map held by an APMResult attached to the event. When the DAO is unavailable
 * no result is attached. In every case that does not throw, the entity OIDs and the subscription
 * map on the event are nulled afterwards.
 */
package com.obviro.broadscope.performance;

import com.obviro.broadscope.pmi.performance.APMDataPoint;
import com.obviro.broadscope.pmi.performance.APMResult;
import com.obviro.broadscope.pmi.polling.IPollingResultsDAO;
import com.obviro.common.binder.Factory;
import com.obviro.common.exception.OWUserException;
import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.runtime.AbstractRule;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Event rule used to get an APMResult with multiple series of data
 * from Process Historizer.
 */
public class GetAggregateDataForSeries
extends AbstractRule<GetDataByEquipmentParamSet>
{

	final static Logger log4j = OWLog4JUtil.getLogger(GetAggregateDataForSeries.class);
	
	/**
	 * Constructor.
	 */
	public GetAggregateDataForSeries()
	{
		lockingType = 8;
	}

	@Override
	public void runRule(GetDataByEquipmentParamSet pParamSet) throws Exception
	{
		IPollingResultsDAO _dao = (IPollingResultsDAO) Factory.getInstance(IPollingResultsDAO.class);

		APMResult _result = new APMResult();

		if (_dao !=null)
		{ 
			// The result is attached before any query runs, so the caller still gets an APMResult
			// when every query returns null.
			pParamSet.setAPMResult(_result);

			Map<String, Set<String>> _subscriptAttrMap = pParamSet.getSubscriptionAttributeMap();

			Set<String> _attributeIDs;
			Map<String, List<APMDataPoint>> _points;
			Map<String, List<APMDataPoint>> _allPoints = new HashMap<String, List<APMDataPoint>>();

			// A null subscription map throws NullPointerException here.
			for (String _subscriptOID : _subscriptAttrMap.keySet())
			{

				_attributeIDs = _subscriptAttrMap.get(_subscriptOID);

				try
				{
					_points = _dao.getAggregateDataSeries(
							_subscriptOID,
							pParamSet.getEntityOIDs(),
							_attributeIDs,
							pParamSet.getDataContext(),
							pParamSet.getSQLConstraint(),
							pParamSet.getPeriod(),
							pParamSet.getStartTime(),
							pParamSet.getEndTime());

					if(_points != null)
					{
						PMUtil.mergeDataPoints(_allPoints, _points);
						// The same merged map is set on each pass, so the result always reflects
						// every subscription merged so far.
						_result.setDataMap(_allPoints);
					}
				} catch (Exception _e) {
					// The first failing subscription stops the loop. The attached result keeps
					// whatever earlier subscriptions merged.
					throw new OWUserException(_e, "Error occurred while getting data points by equipment OID");
				}
			}
		}

		// These two lines are not reached when an exception is thrown, so the inputs then stay on
		// the event.
		pParamSet.setEntityOIDs(null);
		pParamSet.setSubscriptionAttributeMap(null);

	}

	public boolean isSecure()
	{
		return false;
	}
	
	public boolean isWebServiceDeployable() 
	{
		return false;
	}

	/**
	 * @return the paramset class name
	 */
	public static String getParamSetNameStatic() 
	{
		return "com.obviro.broadscope.performance.GetDataByEquipmentParamSet";
	}
}
