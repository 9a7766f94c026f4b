/*
 * Turns raw monitor values into variables for arithmetic formulas and evaluates those formulas
 * with the JEP parser. The constructor maps code-table keys to expression variable names. Plain
 * numeric values go into one shared set, and keys with a ~series suffix feed per-series sets.
 * resolveExpression evaluates a formula once over the shared set. resolveCompositeExpression
 * evaluates it once per series, over the shared set plus that series' own values. Each evaluation
 * gets a fresh parser with standard and rounding functions, maps NaN to 0 and rejects infinite
 * results.
 */
package com.obviro.broadscope.monitor.calculation;

import com.obviro.broadscope.monitor.calculation.jep.JEPRoundFunction;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.log4j.Logger;
import org.cheffo.jeplite.JEP;
import org.cheffo.jeplite.ParseException;

public class MonitorCalculationEvaluator
{
    private static final Logger LOG = Logger.getLogger(MonitorCalculationEvaluator.class);

    /**
     * Separates a value key from its series name, both in input keys and in the result keys of
     * resolveCompositeExpression.
     */
    private static final String SERIES_DELIM = "~";

    /**
     * Expression variable name to value for non-series data. It is added to every parser,
     * including each per-series one.
     */
    private Map<String, Double> availableVariables;
    /**
     * Set when any code has no usable value, and never cleared. A single missing series value is
     * enough to set it.
     */
    private boolean missingVars;

    /**
     * Null rather than empty when no input key has a series suffix; that null selects the
     * no-series branch below.
     */
    private Set<String> seriesNames;
    /**
     * Series name to (variable name to value). It is created only when series exist, and a series
     * appears only once at least one of its values is numeric.
     */
    private Map<String, Map<String, Double>> compositeVariables;

    /**
     * @param pCodeTable
     *            key in <code>pValues</code> -&gt; variable name used in expressions
     * @param pValues
     *            key -&gt; value; composite values use keys of the form key~seriesName
     */
    public MonitorCalculationEvaluator(Map<String, String> pCodeTable, Map<String, Object> pValues)
    {
        availableVariables = new HashMap<String, Double>();
        
        //if there is a composite series attached to the monitor, handle the firstly
        seriesNames = buildSeriesNameSet(pValues.keySet());
        // The composite map exists only when some key carries a series suffix, so
        // hasCompositeVairables stays false otherwise.
        if (seriesNames != null && !seriesNames.isEmpty())
        {
            compositeVariables = new HashMap<String, Map<String, Double>>();
        }

        if( pValues != null && pCodeTable != null && pCodeTable.size() > 0 )
        {
            Iterator<Map.Entry<String, String>> _it = pCodeTable.entrySet().iterator();
            // The try covers the whole loop. An exception on one entry is logged and ends the
            // loop, leaving later entries unprocessed but keeping values already copied.
            try
            {
                while( _it.hasNext() )
                {
                    Map.Entry<String, String> _entry = _it.next();
                    Object _value = pValues.get( _entry.getKey() );
                    if( LOG.isTraceEnabled() )
                    {
                        LOG.trace( "looking for " + _entry.getKey() + " in pValues..." );
                    }
                    // A plain key must hold a Number; a numeric String here is not accepted. When
                    // a plain value is found, series lookups are skipped for that code.
                    if( _value != null && _value instanceof Number )
                    {
                        availableVariables.put(_entry.getValue(), ((Number) _value).doubleValue());
                        if( LOG.isTraceEnabled() )
                        {
                            LOG.trace("value for code '" + _entry.getValue() + "': " + _value);
                        }
                    }
                    else 
                    {
                        // Without any series, a code with no numeric plain value simply counts as
                        // missing.
                        if (seriesNames == null)
                        {
                            missingVars = true;
                            if( LOG.isTraceEnabled() )
                            {
                                LOG.trace("value for code '" + _entry.getValue() + "': <no data>");
                            }
                        }
                        //try to retrieve composite values
                        else 
                        {
                            // Each series is checked separately. Example: code key "cpu", series
                            // s1 and s2, with only "cpu~s1" present. s1 gets the variable, and
                            // missingVars still becomes true because s2 lacks it.
                            for (String seriesName : seriesNames)
                            {
                                String compositeName = _entry.getKey() + SERIES_DELIM + seriesName;
                                _value = pValues.get(compositeName);
                                // Unlike the plain case, this accepts either a Number or a
                                // non-empty numeric string.
                                if (_value != null && StringUtils.isNotEmpty(_value.toString()) && NumberUtils.isNumber(_value.toString()))
                                {
                                    Map<String,Double> internalMap = compositeVariables.get(seriesName);
                                    if (internalMap == null)
                                    {
                                        internalMap = new HashMap<String, Double>();
                                        compositeVariables.put(seriesName, internalMap);
                                    }
                                    // A Number is used directly; a numeric string is parsed, so
                                    // the value "7" becomes 7.0.
                                    double dblVal = (_value instanceof Number)?((Number)_value).doubleValue():Double.parseDouble(_value.toString());
                                    internalMap.put(_entry.getValue(), new Double(dblVal));
                                }
                                else 
                                {
                                    if( LOG.isDebugEnabled() )
                                    {
                                        LOG.debug("Missing value for code '" + compositeName + "': <no data>");
                                    }
                                    missingVars = true;
                                }
                            }
                        }
                    }
                }
            }
            catch( Exception _e )
            {
                LOG.error("Error evaluating calculation", _e);
            }
        }
    }
    
    /**
     * False in case of no composite monitor
     */
    public boolean hasCompositeVairables()
    {
        // True only when at least one series received a numeric value in the constructor. That is
        // a precondition for resolveCompositeExpression, which iterates compositeVariables.
        return this.compositeVariables != null && !this.compositeVariables.isEmpty();
    }
    
    /**
     * Collects every suffix after the first "~" across all keys, whether or not the prefix appears
     * in the code table. "cpu~s1" gives "s1" and "cpu~a~b" gives "a~b". A key starting with "~" or
     * ending with it yields nothing. The method returns null when no key qualifies.
     */
    private Set<String> buildSeriesNameSet(Set<String> compositeNames)
    {
        Set<String> seriesSet = null;
        for (String compositeName : compositeNames)
        {
            int idx = compositeName.indexOf(SERIES_DELIM);
            if (idx > 0 && idx < compositeName.length())
            {
                String seriesName = compositeName.substring(idx+1);
                if (seriesName.length() > 0)
                {
                    if (seriesSet == null)
                    {
                        seriesSet = new HashSet<String>();
                    }
                    seriesSet.add(seriesName);
                }
            }
        }
        return seriesSet;
    }


    /**
     * Reflects only what the constructor found; evaluation never changes it.
     */
    public boolean isVariableMissing()
    {
        return missingVars;
    }


    /**
     * Evaluates the expression with the available variables.
     * 
     * @return the result, 0 for NaN, or null if the expression cannot be parsed
     * @throws IllegalArgumentException if the result is infinite
     */
    public Double resolveExpression(String pExpression)
            throws IllegalArgumentException, Exception
    {
        try
        {
            // A new parser per call means no variables or state carry over between expressions.
            JEP _parser = new JEP();
            addVariables( _parser );
            _parser.addStandardFunctions();
            JEPRoundFunction.addFunctions(_parser);

            _parser.parseExpression(pExpression);
            if( _parser.hasError() )
            {
                if( LOG.isDebugEnabled() )
                {
                    LOG.debug("Expression: " + pExpression);
                    StringTokenizer _st = new StringTokenizer(_parser.getErrorInfo(), "\r\n");
                    while( _st.hasMoreTokens() )
                        LOG.debug("Parse error: " + _st.nextToken());
                }
                // Parse errors return null instead of throwing, so callers must distinguish null
                // from a computed 0 that came from NaN.
                return null;
            }
            Double _value = _parser.getValue();
            if( _value.isInfinite() )
            {
                if( LOG.isTraceEnabled() )
                    LOG.trace("Result is infinity: " + pExpression);
                throw new IllegalArgumentException("Infinity");
            }
            if( _value.isNaN() )
            {
                if( LOG.isTraceEnabled() )
                    LOG.trace("Result is NaN: " + pExpression);
                _value = new Double(0);
            }
            return _value;
        }
        catch( ParseException _pe )
        {
            // A ParseException raised by the parser calls is rethrown wrapped. Syntax errors
            // caught by hasError above never reach this path.
            throw new Exception("Failed to create arithmetic parser", _pe);
        }
    } // resolveExpression
    
    /**
     * Evaluates the expression once per series and returns internalName~seriesName to result.
     * Example: internalName "load", a series s1 with a=5 and expression "a*2" give {"load~s1":
     * 10.0}. A series whose parse fails is left out of the map. An empty map means no series
     * parsed.
     */
    public Map<String, Double> resolveCompositeExpression(String pExpression, String internalName)
            throws IllegalArgumentException, Exception
    {
        Map<String,Double> values = new HashMap<String, Double>();
        try
        {
            for (Map.Entry<String,Map<String, Double>> entry : compositeVariables.entrySet())
            {
                // A fresh parser per series keeps one series' variables out of another series'
                // evaluation.
                JEP _parser = new JEP();
                // Shared plain variables go in first, then the values of the current series.
                addVariables( _parser );
                String seriesName = entry.getKey();
                Map<String, Double> variables = entry.getValue();
                for (Map.Entry<String, Double> variable : variables.entrySet())
                {
                    if (variable != null)
                    {
                        _parser.addVariable(variable.getKey(), variable.getValue().doubleValue());
                    }
                }
                _parser.addStandardFunctions();
                JEPRoundFunction.addFunctions(_parser);

                _parser.parseExpression(pExpression);
                if( _parser.hasError() )
                {
                    if( LOG.isDebugEnabled() )
                    {
                        LOG.debug("Expression: " + pExpression + " seriesName " + entry.getKey());
                        StringTokenizer _st = new StringTokenizer(_parser.getErrorInfo(), "\r\n");
                        while( _st.hasMoreTokens() )
                            LOG.debug("Parse error: " + _st.nextToken());
                    }
                    // Only this series is skipped; the remaining series are still evaluated.
                    continue;
                }
                Double _value = _parser.getValue();
                if( _value.isInfinite() )
                {
                    if( LOG.isTraceEnabled() )
                        LOG.trace("Result is infinity: " + pExpression);
                    // An infinite result in any series ends the whole call, and the results
                    // already computed for earlier series are discarded.
                    throw new IllegalArgumentException("Infinity");
                }
                if( _value.isNaN() )
                {
                    if( LOG.isTraceEnabled() )
                        LOG.trace("Result is NaN: " + pExpression);
                    _value = new Double(0);
                }
                values.put(internalName + SERIES_DELIM + seriesName, _value);
            }
            return values;
        }
        catch( ParseException _pe )
        {
            throw new Exception("Failed to create arithmetic parser", _pe);
        }
        catch( Exception _e )
        {
            // This also catches the IllegalArgumentException for infinity and any failure from a
            // missing composite map. Callers therefore receive them as a plain Exception wrapping
            // the cause.
            throw new Exception("Failed to create composite arithmetic", _e);
        }
    } // resolveCompositeExpression


    /**
     * Copies every shared plain variable into the given parser. Both resolve methods call it, so
     * an override changes the variables both of them see.
     */
    protected void addVariables(JEP pParser)
    {
        Iterator<Map.Entry<String, Double>> _it = availableVariables.entrySet().iterator();
        while( _it.hasNext() )
        {
            Map.Entry<String, Double> _entry = _it.next();
            pParser.addVariable(_entry.getKey(), _entry.getValue().doubleValue());
        }
    }
    
    /**
     * Runs one fixed formula through the same parser setup as resolveExpression and prints the
     * result. The value is printed even after an infinite result is reported, while a NaN result
     * is printed as 0.
     */
    public static void main(String[] pArgs)
    {
        try
        {
            try
            {
                JEP _parser = new JEP();
                _parser.addStandardFunctions();
                JEPRoundFunction.addFunctions(_parser);
                String _testFormula = "roundx(8.34, -0.0)";
                System.out.println("TESTING: " + _testFormula);
                _parser.parseExpression(_testFormula);
                if( _parser.hasError() )
                {
                    StringTokenizer _st = new StringTokenizer(_parser.getErrorInfo(), "\r\n");
                    while( _st.hasMoreTokens() )
                        System.out.println("Parse error: " + _st.nextToken());
                }
                else 
                {
                    Double _value = _parser.getValue();
                    if( _value.isInfinite() )
                    {
                        System.out.println("infinity");
                    }
                    else if( _value.isNaN() )
                    {
                        System.out.println("NaN");
                        _value = new Double(0);
                    }
                    System.out.println("HEHE: " + _value);
                }
            }
            catch( Exception _e )
            {
                _e.printStackTrace();
            }
        }
        catch( Exception _e )
        {
            _e.printStackTrace();
        }
    }
    
}
