/*
 * Orders data series by the mean of their point values, lowest first, so sorting with it puts the
 * lowest averages at the front. A series with no points averages to positive infinity and
 * therefore sorts after every series that has data. Equal averages compare as 0.
 */
package com.obviro.broadscope.performance;

import com.obviro.broadscope.pmi.performance.APMDataPoint;
import com.obviro.broadscope.pmi.performance.APMDataSeries;

import java.util.Comparator;
import java.util.List;

/**
 * Compares average values of two APMDataSeries.
 */
public class BottomResultsAvgComparator implements Comparator<APMDataSeries>{

	/**
	 * {@inheritDoc}
	 */
    @Override
    public int compare(APMDataSeries pLeft, APMDataSeries pRight ) {
        
        double _leftAverage = getAverage(pLeft);
        double _rightAverage = getAverage(pRight);
        
        // If either average is NaN, both tests fail and the pair compares as equal.
        if (_leftAverage > _rightAverage) {
            return 1;
        } else if (_leftAverage < _rightAverage) {
            return -1;
        } else {
            return 0;
        }
    }
    
    /**
     * Sums every value and divides by the count. For example, points 2, 4 and 9 give 15 / 3 = 5.0.
     */
    private double getAverage(APMDataSeries pSeries ) {
    	
        double _sum = 0.0;
        
        List<APMDataPoint> _points = pSeries.getDataPoints();
        
        for (APMDataPoint _point : _points) {
            _sum += _point.getValue();
        }
        
        // An empty series has no average; it ranks after every series that has data points.
        if (_points.isEmpty()) {
            return Double.POSITIVE_INFINITY;
        }
        return _sum / _points.size();
    }
}
