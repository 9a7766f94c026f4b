package com.obviro.broadscope.kpi;

import java.math.BigInteger;

import org.apache.log4j.Logger;

/**
 * Class KPICalculator is a helper class that determines delta and rate values
 * while handling "roll-over" of counters. The user of this class must supply
 * the maximum value of the relevant counter for roll-over to be handled; for
 * BigInteger values the maximum must also be a BigInteger. Results are
 * returned as Double values, so accuracy is limited to that of a double.
 */
public class KPICalculator
{
  //#######################################################################
//#######################################################################
// INSTANCE VARIABLES
//#######################################################################
//#######################################################################
  
  private static Logger log = Logger.getLogger(KPICalculator.class);
  
  // ****** Public class variables ******
  
  /**
   * Maximum unsigned 64-bit value.
   */
  public static final BigInteger COUNTER64_MAX_VALUE = new BigInteger( "FFFFFFFFFFFFFFFF", 16 );
  
  /**
   * Maximum signed 64-bit value. A BigInteger delta larger than this number
   * results in an exception being thrown.
   */
  public static final BigInteger SIGNED64_MAX_VALUE = new BigInteger( "7FFFFFFFFFFFFFFF", 16 );
  
  /**
   * Maximum unsigned 32-bit value.
   */
  public static final Number COUNTER32_MAX_VALUE = new Long( 4294967295L );
  
  // ****** Private instance variables *******
  
  private Number maxValue;
  // The maximum value a counter may reach before it rolls over.
  
  private Number previousValue;
  // The calculator holds the last value to compute the next delta value.
  
  private long previousTimestamp;
  // The calculator holds the last timestamp to compute the next rate value.
  
//#######################################################################
//#######################################################################
// PUBLIC METHODS
//#######################################################################
//#######################################################################
  
  /** Sets the maximum value this calculator may reach as computing deltas. */
  public void setMaxCounterValue( Number pMaxValue )
  {
    // For BigInteger inputs this must also be a BigInteger. Otherwise a roll-over throws, even
    // when a Long maximum is set.
    maxValue = pMaxValue;
  }
  
  /**
   * Sets the initial value for the calculator. The current time stamp is
   * used.
   */
  public void setInitialState( Number pValue )
  {
    // The timestamp is taken from the system clock at the moment of this call.
    setInitialState( pValue, System.currentTimeMillis() );
  }
  
  /**
   * Sets the initial value for the calculator, with a given time stamp
   */
  public void setInitialState( Number pValue, long pTimeStampMillis )
  {
    previousValue = pValue;
    previousTimestamp = pTimeStampMillis;
  }
  
  /**
   * Takes the given value and determines the delta between this and the
   * previous value. If a roll-over occurs, the roll-over value is added
   * to the result.
   * 
   * @param pCurrentValue The current value for which to compute the delta
   * @throws IllegalStateException If the setInitialState() method was
   *    not called prior to calling this method, or if a roll-over occurs
   *    and no max counter value has been set.
   * @throws IllegalStateException if a Delta has been discarded to avoid signed 64-bit overflow.
   * @return The delta as a Double.
   */
  public Number calcDelta( Number pCurrentValue )
    throws IllegalStateException
  {
    // A null previous value means setInitialState was never called, or was called with null.
    if ( this.previousValue == null )
      throw new IllegalStateException( "No previous value to compute delta" );
    
    Number _delta = null;
    
    // Both values must be BigInteger to take the exact path. A mixed pair falls through to double
    // arithmetic.
    if ( this.previousValue instanceof BigInteger
         && pCurrentValue instanceof BigInteger ) {
      BigInteger _bigDelta = ((BigInteger)pCurrentValue).subtract( (BigInteger)this.previousValue );
      
      // The previous value advances before the checks below. A delta that throws is therefore
      // lost, and the next call measures from this value.
      this.previousValue = pCurrentValue;
    
      // Any decrease counts as a roll-over, including a counter reset to a lower value.
      if ( _bigDelta.compareTo( BigInteger.ZERO ) < 0 ) {
        //roll-over occurred
        if ( this.maxValue == null || !(this.maxValue instanceof BigInteger) )
          throw new IllegalStateException( "No max value to adjust for roll-over" );
        
        _bigDelta = _bigDelta.add( (BigInteger)this.maxValue );
      }
      
      // The check runs after the roll-over adjustment. The double conversion below is exact only
      // up to 2^53.
      if ( _bigDelta.compareTo( KPICalculator.SIGNED64_MAX_VALUE ) > 0 )
        throw new IllegalStateException( "Delta has been discarded to avoid signed 64-bit overflow" );
      _delta = new Double( _bigDelta.doubleValue() );
      
    } else {
      
      // Subtracting doubles loses precision for counters above 2^53.
      _delta = new Double( pCurrentValue.doubleValue() - this.previousValue.doubleValue() );
      
      // As in the BigInteger path, the state advances even if the roll-over check below throws.
      this.previousValue = pCurrentValue;
    
      if ( _delta.doubleValue() < 0 ) {
        //roll-over occurred
        if ( this.maxValue == null )
          throw new IllegalStateException( "No max value to adjust for roll-over" );
        
        _delta = new Double( _delta.doubleValue() + this.maxValue.doubleValue() );
      }
    }
    return _delta;
  }
  
  /**
   * Takes the given value and computes the delta from the
   * previous value and then computes the rate using the current system
   * time as the stop time.
   * 
   * @param pCurrentValue
   * @return The delta, roll-over adjusted, divided by the elapsed time
   *   in seconds.
   * @throws IllegalStateException
   */
  public Number calcRate( Number pCurrentValue )
    throws IllegalStateException
  {
    return calcRate( pCurrentValue, System.currentTimeMillis() );
  }
  
  /**
   * Takes the given value and time stamp and computes the rate since the
   * previous value with the given time stamp (or initial state if applicable).
   * 
   * @param pCurrentValue
   * @param pTimeStampMillis
   * @return The delta, roll-over adjusted, divided by the elapsed time
   *   in seconds.
   * @throws IllegalStateException
   */
  public Number calcRate( Number pCurrentValue, long pTimeStampMillis )
    throws IllegalStateException
  {
    // If calcDelta throws, the timestamp keeps its old value, although the stored value may
    // already have moved on.
    Number _delta = calcDelta( pCurrentValue );
    // A zero timespan gives Infinity, or NaN for a zero delta, with no exception. Example: a delta
    // of 500 over 2000 ms gives 500 * 1000 / 2000 = 250 per second.
    double _timespan = pTimeStampMillis - this.previousTimestamp;
    this.previousTimestamp = pTimeStampMillis;
    // _timespan was in milliseconds, so multiply by 1000 to get to seconds.
    return new Double( (_delta.doubleValue() * 1000) / _timespan );
  }
    
} // end of class KPICalculator
