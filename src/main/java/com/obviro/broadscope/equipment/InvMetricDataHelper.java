package com.obviro.broadscope.equipment;

import com.obviro.broadscope.performance.BottomResultsAvgComparator;
import com.obviro.broadscope.performance.TopResultsAvgComparator;
import com.obviro.broadscope.pmi.equipment.IBasicMetric;
import com.obviro.broadscope.pmi.equipment.IMetricMappingMgr;
import com.obviro.broadscope.pmi.equipment.InvMetricMapping;
import com.obviro.broadscope.pmi.performance.APMDataPoint;
import com.obviro.broadscope.pmi.performance.APMDataSeries;
import com.obviro.common.binder.Factory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * This class contains helper methods for performing operations required by
 * equipment service for the inventory metrics
 */
public class InvMetricDataHelper
{
	private static Logger log = Logger.getLogger(InvMetricDataHelper.class);
	
	/**
	 * This method retrieves the metric mappings for the given metrics and
	 * inventory objects
	 * 
	 * @param pEquipmentOIDs
	 * @param pMetrics
	 * @return
	 * @throws Exception
	 */
	public static Map<String,String> getInvMetricMappings(List<String> pEquipmentOIDs, List<String> pMetrics) throws Exception
	{
        if (log.isDebugEnabled())
        {
            log.debug("Entering getInvMetricMappings");
        }
        Map<String, String> _metricsByAttr = null;
        IMetricMappingMgr _mappingMgr =
                (IMetricMappingMgr) Factory.getInstance(InvMetricMappingMgr.class);
        Set<IBasicMetric> _metrics = getBasicMetrics(pMetrics, _mappingMgr);
        if (log.isDebugEnabled())
        {
            if (_metrics == null)
            {
                log.debug("After getBasicMetrics metrics = null");
            }
            else
            {
                log.debug("After getBasicMetrics metrics size = " + _metrics.size());
            }
        }
        // A null pEquipmentOIDs fails here when the HashSet is built; duplicate OIDs collapse to
        // one before the lookup.
        List<InvMetricMapping> _mappings =
                _mappingMgr.getEntityMappings(new HashSet<String>(pEquipmentOIDs), _metrics);
        for (InvMetricMapping _mapping : _mappings)
        {
            if (_metricsByAttr == null)
            {
                _metricsByAttr = new HashMap<String, String>();
            }
            if (log.isTraceEnabled())
            {
                log.trace(String.format("Found metric mapping %s => %s", _mapping.getMetric()
                        .getInvAttrName(), _mapping.getAttributeID()));
            }
            // Keyed by attribute ID, so if two mappings share an attribute the later one
            // overwrites the earlier.
            _metricsByAttr.put(_mapping.getAttributeID(), _mapping.getMetric().getInvAttrName());
        }
        // Stays null, not an empty map, when no mapping is found, so callers must check for null.
        return _metricsByAttr; 
	}
	
	/**
	 * This method performs a lookup for basic metrics set by the given list of
	 * metric names.
	 * 
	 * @param pMetricNames
	 * @param pMappingMgr
	 * @return
	 */
	public static Set<IBasicMetric> getBasicMetrics(List<String> pMetricNames,
			IMetricMappingMgr pMappingMgr)
	{
		Set<IBasicMetric> _metrics = null;
		// A null or empty name list gives null rather than an empty set.
		if (pMetricNames != null && !pMetricNames.isEmpty())
		{
			_metrics = new HashSet<IBasicMetric>();
			for (String _metricName : pMetricNames)
			{
				// Names that resolve to an equal metric are stored once, so the set can be smaller
				// than the list.
				_metrics.add(pMappingMgr.getBasicMetric(_metricName));
			}
		}
		return _metrics;
	}
	
    
    /**
     * This method prunes the data points by selecting the top or bottom results
     * depending on the top parameter and count indicates the number of results
     * to be sent back
     * 
     * @param pDataPoints
     * @param pTop
     * @param pCount
     * @return
     */
    @SuppressWarnings("unchecked")
    public static Map<String, List<APMDataPoint>> pruneTopResults(
            Map<String, List<APMDataPoint>> pDataPoints, boolean pTop, int pCount)
    {
        Map<String, List<APMDataPoint>> _prunedResults = null;
        if (pDataPoints != null && !pDataPoints.isEmpty())
        {
            // Prunes only when there are more series than requested and the count is positive. For
            // 5 series and pCount 3, all 5 are sorted and the first 3 kept.
            if (pDataPoints.size() > pCount && pCount > 0)
            {
                _prunedResults = new HashMap<String, List<APMDataPoint>>();
                List<APMDataSeries> _seriesList = getDataSeriesList(pDataPoints);
                Comparator<APMDataSeries> _resultsComparator =
                        (pTop == true) ? new TopResultsAvgComparator()
                                : new BottomResultsAvgComparator();
                Collections.sort(_seriesList, _resultsComparator);
                APMDataSeries _series;
                // Cannot run past the list, because the check above ensures it holds more than
                // pCount series.
                for (int i = 0; i < pCount; i++)
                {
                    _series = _seriesList.get(i);
                    _prunedResults.put(_series.getSeriesName(), _series.getDataPoints());
                }
            }
            else
            {
                // Returns the caller's own map, not a copy, so later changes to either are shared.
                _prunedResults = pDataPoints;
            }
        }
        return _prunedResults;
    }

    /**
     * This method converts the map of dataseries into a list of series objects
     * 
     * @param pDataPoints
     * @return
     */
    public static List<APMDataSeries> getDataSeriesList(Map<String, List<APMDataPoint>> pDataPoints)
    {
        List<APMDataSeries> _dataSeriesList = null;
        if (pDataPoints != null && !pDataPoints.isEmpty())
        {
            if (_dataSeriesList == null)
            {
                _dataSeriesList = new ArrayList<APMDataSeries>();
            }
            for (Map.Entry<String, List<APMDataPoint>> _entry : pDataPoints.entrySet())
            {
                _dataSeriesList.add(new APMDataSeries(_entry.getKey(), _entry.getValue()));
            }
        }
        return _dataSeriesList;
    }
    
    /**
     * This method aggregates the data series based on metric type
     * 
     * @param pDataMap
     * @param pMetric
     * @return
     */
    public static Map<String,List<APMDataPoint>> aggregateResults(Map<String,List<APMDataPoint>> pDataMap, IBasicMetric pMetric)
    {
        Map<String,List<APMDataPoint>> _aggregateResults = null;
        if(pDataMap != null && !pDataMap.isEmpty())
        {
            //Aggregate the results per entity
            //Values are the averaged data points
            _aggregateResults = 
                new HashMap<String, List<APMDataPoint>>(pDataMap.size());
            for(Map.Entry<String, List<APMDataPoint>> _entry : pDataMap.entrySet())
            {
                List<APMDataPoint> _averageList = new ArrayList<APMDataPoint>();
                
                // Each entity ends up with a one-element list; that element is null when the
                // entity's point list is null or empty.
                _averageList.add(getAverageDataPoint(_entry.getValue(), pMetric));
                
                _aggregateResults.put(_entry.getKey(), _averageList);     
            }
        }
        
        return _aggregateResults;
    }

    /**
     * This method creates the average data point of the list of the data points
     * 
     * @param pDataPoints
     * @param pMetric
     * @return
     */
    public static APMDataPoint getAverageDataPoint(List<APMDataPoint> pDataPoints,
            IBasicMetric pMetric)
    {
        APMDataPoint _average = null;
        if (pDataPoints != null && !pDataPoints.isEmpty())
        {
            // pMetric is read only here, so a null metric fails only for a non-empty list.
            Number _value =
                    InvMetricAggregator.ComputeOverallValue(pDataPoints, pMetric
                            .getPollingMetricType());
            _average = new APMDataPoint();
            // The first point's poll time stands for the whole average, so list order decides the
            // timestamp.
            _average.setTimePolled(pDataPoints.get(0).getTimePolled());
            _average.setValue(_value.doubleValue());
        }
        return _average;
    }
}
