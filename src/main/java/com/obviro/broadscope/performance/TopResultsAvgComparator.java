package com.obviro.broadscope.performance;

import com.obviro.broadscope.pmi.performance.APMDataPoint;
import com.obviro.broadscope.pmi.performance.APMDataSeries;

import java.util.Comparator;
import java.util.List;

public class TopResultsAvgComparator implements Comparator<APMDataSeries> {
	
	/**
	 * Compares two results based on their averages (higher average first)
	 */
	@Override
	public int compare(APMDataSeries pLeft, APMDataSeries pRight) {
		
		// assign return values based on averages
		double _leftAverage = getAverage(pLeft);
		double _rightAverage = getAverage(pRight);
		// Reversed signs sort the highest average first.
		if (_leftAverage > _rightAverage) {
			return -1;
		} else if (_leftAverage < _rightAverage) {
			return 1;
		}
		return 0;
	}
	
	/**
	 * Gets average for a series
	 * 
	 * @param pSeries Series
	 * @return Average
	 */
	private double getAverage(APMDataSeries pSeries) {
		double _sum = 0;
		List<APMDataPoint> _points = pSeries.getDataPoints();
		for (APMDataPoint _point : _points) {
			_sum = _sum + _point.getValue();
		}
		// An empty series has no average; it ranks below every series that has data points.
		if (_points.isEmpty()) {
			return Double.NEGATIVE_INFINITY;
		}
		return _sum / _points.size();
	}
}
