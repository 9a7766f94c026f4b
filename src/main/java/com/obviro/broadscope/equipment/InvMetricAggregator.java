package com.obviro.broadscope.equipment;

import com.obviro.broadscope.pmi.performance.APMDataPoint;

import java.math.BigDecimal;
import java.util.Collection;

import org.apache.log4j.Logger;

/**
 * Reduces polled data points to one value per metric type.
 */
public class InvMetricAggregator {

    // logging references
    private static Logger log = Logger.getLogger(InvMetricAggregator.class);
    private static final int SCALE_TWO_DECIMALS = 2;
    private static final BigDecimal ONE_HUNDRED = new BigDecimal(100); 
    
	/**
	 * The type codes match the cases in ComputeOverallValue: 2 is averaged, 3 is a percentage, and
	 * any other code is summed.
	 */
	public static int getInventoryDataType(int pPollingMetricType)
	{
        int invDataValue = 9;

        switch (pPollingMetricType)
        {
            case 2:
                invDataValue = 10;
                break;
            case 3:
                invDataValue = 2;
                break;
            default:
                break;
        }

        // return the polling metric data type
        return invDataValue;        
	}

	/**
	 * Averaging and percentage divide by pData.size(), so an empty collection throws
	 * ArithmeticException there; the sum case returns 0.
	 */
	public static Number ComputeOverallValue( Collection<APMDataPoint> pData,
			                                  int pPollingMetricType) {
    	
    	// return value
        Number value = null;

        // determine type of polling metric data to return
        switch (pPollingMetricType)
        {
            case 2:
            {
                // return the average value
            	BigDecimal tally = new BigDecimal(0);
            	for (APMDataPoint point : pData)
            	{
                    // get the value - set the sum
                	tally = tally.add(new BigDecimal(point.getValue()));
            	}
                // return the average
            	BigDecimal average = tally.divide( new BigDecimal(pData.size()),
            			                           SCALE_TWO_DECIMALS, BigDecimal.ROUND_HALF_UP ); 
                // Two-decimal half-up average, e.g. 10, 20 and 25 give 55 / 3 = 18.33.
                value = new Double(average.doubleValue()); 

                // trace
                if (log.isTraceEnabled())
                {
                    log.trace("returning average: " + value);
                }
                break;
            }
            case 3:
            {
            	BigDecimal tally = new BigDecimal(0);
            	for (APMDataPoint point : pData)
            	{
                    // get the value - set the sum
            		tally = tally.add(new BigDecimal(point.getValue()));
            	}
            	// determine percent
            	BigDecimal percent = tally.divide( new BigDecimal(pData.size()),
            			                           SCALE_TWO_DECIMALS, BigDecimal.ROUND_HALF_UP );
            	// The mean is rounded to two decimals before scaling, e.g. 1, 0, 1 gives 0.67 and
            	// then 67. Any remaining fraction is truncated.
            	value = new Integer(percent.multiply(ONE_HUNDRED).intValue());
                // trace
                if (log.isTraceEnabled())
                {
                    log.trace("returning percent: " + value);
                }
                break;
            }
            default:
            {
                // return the summation
                long sum = 0;
            	// Long addition wraps silently on overflow.
            	for (APMDataPoint point : pData)
            	{
                    // get the value - set the sum
                    sum += point.getValue();
            	}
                // return the sum
                value = new Long(sum);

                // trace
                if (log.isTraceEnabled())
                {
                    log.trace("returning sum: " + value);
                }
                break;
            }
        }

        // return
        return value;
    }

    /**
     * Returns the value of the data point with the greatest polling time.
     * If multiple data points have the same polling time, the first one found is used.
	 */
	public static Number getLatestValue(
			Collection<APMDataPoint> pData, int pPollingMetricType)
	{
        // An empty collection returns null; points polled at or before the epoch are never chosen,
        // because latestTime starts at 0.
        Number value = null;
        
        // initialize
        long latestTime = 0; 

        // iterate data points
    	for (APMDataPoint point : pData)
    	{
    	    // get the time
            long polledTime = point.getTimePolled().getTime();

            // see if this is the latest
            if (polledTime > latestTime)
            {
                // this metric is the latest
            	latestTime = polledTime;
                value = new Double(point.getValue());
            }
        }

        // trace
        if (log.isTraceEnabled())
        {
            log.trace("returning latest value: " + value);
        }
        
        return value;
    }
}
