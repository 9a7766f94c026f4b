/*
 * Builds a date-bound SQL fragment on the fixed column ow_polled from one of three inventory
 * criteria kinds: an absolute comparison, a low/high range, or a span back from the current time.
 * The constructor validates the criteria class and configures a date formatter with the caller's
 * pattern. It then derives the start and end dates separately through getStartDate and getEndDate,
 * and builds and caches the clause. buildWhereClause picks between, >= or <= depending on which
 * dates are set, and gives an empty string when neither is. Nothing changes after construction,
 * and getWhereClause only returns the cached text.
 */
package com.obviro.broadscope.monitor.filter;

import com.obviro.redcell.rci.inventory.base.InvFilterCriteriaBaseNPC;
import com.obviro.redcell.rci.inventory.base.InvFilterCriteriaNPC;
import com.obviro.redcell.rci.inventory.base.InvFilterDateRelativeCriteriaNPC;
import com.obviro.redcell.rci.inventory.base.InvFilterRangeCriteriaNPC;
import com.google.common.base.Preconditions;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFilter implements IRangeFilter {

    /**
     * Every DateFilter tests this column; no constructor argument changes it.
     */
    private static final String COLUMN_NAME = "ow_polled";
    private static final String BETWEEN = " between ";
    private static final String LTE = " <= ";
    private static final String GTE = " >= ";

	/**
	 * Created per instance and given the caller's pattern by applyPattern, so that pattern decides
	 * how dates are written into the clause. No quotes are added around the formatted text.
	 */
	private final DateFormat formatter;

	private String attribute;
	private String		  operator;
	private Date startValue = null;
	private Date endValue = null;
	private String whereClause;
	
	/**
	 * Instantiate a {@code DateFilter} with the specified inventory 
	 * datetime filter criteria passed by the query.  
	 * 
	 * @param pCriteria native API representation of filter criteria for a 
	 *                  datetime.
	 * @param pDatePattern the <code>SimpleDateFormat</code> datetime pattern  
	 */
	private DateFilter(InvFilterCriteriaBaseNPC pCriteria, 
						String pDatePattern) {
	    super();

	    Preconditions.checkNotNull(pCriteria, 
	                    "Date/time filter criteria must be specified");
	    // Class names are compared exactly, so a subclass of a supported criteria type is rejected
	    // here, even though getStartDate and getEndDate test with instanceof.
	    Preconditions.checkArgument(SupportedCriteriaType.isSupportedType(
	                    pCriteria.getClass()),
	                    String.format("%s is an unsupported filter " + 
	                                    "criteria type",
	                                    pCriteria.getClass().getName()));
	    
	    formatter = DateFormat.getDateInstance();
	    if (formatter == null) {
	        throw new RuntimeException(
	                        "Could not obtain a valid instance of DateFormat");
	    }

	    ((SimpleDateFormat) formatter).applyPattern(pDatePattern);

	    // attribute, startValue and endValue must all be set before buildWhereClause runs, because
	    // it reads them. The clause is computed once here and is not rebuilt.
	    attribute = COLUMN_NAME;
	    startValue = getStartDate(pCriteria);
	    endValue = getEndDate(pCriteria);
	    whereClause = buildWhereClause();
	}

	/**
	 * Static creation method for instances of this class.
	 *
	 * @param pCriteria the date criteria converted to SQL.
	 * @param pDatePattern the <code>SimpleDateFormat</code> datetime pattern
	 * @return attribute value WHERE clause fragment instance
	 */
	public static DateFilter newInstance(InvFilterCriteriaBaseNPC pCriteria,
					String pDatePattern) {
		return new DateFilter(pCriteria, pDatePattern);
	}

	/** {@inheritDoc} */
	public Date getStartValue() {
	    return startValue;
	}

	/** {@inheritDoc} */
	public Date getEndValue() {
	    return endValue;
	}

	/** {@inheritDoc} */
	public String getWhereClause() {
	    return whereClause;
	}

	/**
	 * Get the start date, based on other filter criteria.
	 *
	 * @param pCriteria the inventory API filter criteria
	 * @return the start date for the date-related criteria
	 * @throws IllegalArgumentException when the specified criteria does not
	 *         contain the required filter properties
	 */
    private Date getStartDate(InvFilterCriteriaBaseNPC pCriteria) throws IllegalArgumentException {
        Date _startDateRetVal = null;

        // A range criterion always yields a start date. The low value must be a Date at run time,
        // or the cast throws ClassCastException.
        if (pCriteria instanceof InvFilterRangeCriteriaNPC) {
            Object _lowValue = ((InvFilterRangeCriteriaNPC) pCriteria).getLowValue();
            
            if (_lowValue == null) {
                throw new IllegalArgumentException(
                        "Date range filter criteria must specify a start date");
            }
            
            _startDateRetVal = (Date) _lowValue;
        } else if (pCriteria instanceof InvFilterDateRelativeCriteriaNPC) {
            InvFilterDateRelativeCriteriaNPC _relative = (InvFilterDateRelativeCriteriaNPC) pCriteria;
            
            long _timeSpan = _relative.getTimeSpan();
            int _timeUnit = _relative.getTimeUnits();
            int _operatorValue = _relative.getOperator().getValue();
            
            // The span is checked before the operator, so a non-positive span throws even when the
            // operator sets no start date. getEndDate repeats the same check.
            if (_timeSpan <= 0) {
                throw new IllegalArgumentException(
                        "You must specify a value for the relative date criteria");
            }

            // Relative start date: shift the current time back by the time span
            if (_operatorValue == 112) {
                _startDateRetVal = new Date(
                        System.currentTimeMillis() -
                        (_timeSpan * getMillisForUnit(_timeUnit)));
            }
        } else if (pCriteria instanceof InvFilterCriteriaNPC) {
            InvFilterCriteriaNPC _filter = (InvFilterCriteriaNPC) pCriteria;
            
            Object _value = _filter.getValue();
            int _operatorValue = _filter.getOperator().getValue();
                
            if (_value == null) {
                throw new IllegalArgumentException(
                                "You must specify a value for the date criteria");
            }
            
            // Codes 103 and 104 both set a start date, and buildWhereClause renders a lone start
            // date as >=, so both produce ow_polled >= date. Any other code, such as 100, leaves
            // the start null.
            if ((_operatorValue == 103) ||
                (_operatorValue == 104)) {
                _startDateRetVal = (Date) _value;
            }
        }
        
        return _startDateRetVal;
    }

	/**
	 * Get the end date, based on other filter criteria.
	 *
	 * @param pCriteria the inventory API filter criteria
	 * @return the end date for the date-related criteria
	 * @throws IllegalArgumentException when the specified criteria does not
	 *         contain the required filter properties
	 */
    private Date getEndDate(InvFilterCriteriaBaseNPC pCriteria) throws IllegalArgumentException {
        Date _endDateRetVal = null;

        // Range criteria always yield both dates, so their clause is always a between.
        if (pCriteria instanceof InvFilterRangeCriteriaNPC) {
            Object _highValue = ((InvFilterRangeCriteriaNPC) pCriteria).getHighValue();
            
            if (_highValue == null) {
                throw new IllegalArgumentException("Date range filter criteria must specify an end date");
            }
            
            _endDateRetVal = (Date) _highValue;
        } else if (pCriteria instanceof InvFilterDateRelativeCriteriaNPC) {
            InvFilterDateRelativeCriteriaNPC _relative = (InvFilterDateRelativeCriteriaNPC) pCriteria;
            
            long _timeSpan = _relative.getTimeSpan();
            int _timeUnit = _relative.getTimeUnits();
            int _operatorValue = _relative.getOperator().getValue();
            
            if (_timeSpan <= 0) {
                throw new IllegalArgumentException(
                        "You must specify a value for the relative date criteria");
            }

            // Code 123 sets the end date with the same calculation getStartDate uses for 112, so a
            // relative criterion gives only one bound. 112 yields ow_polled >= (now minus span),
            // and 123 yields ow_polled <= (now minus span).
            if (_operatorValue == 123) {
                _endDateRetVal = new Date(
                        System.currentTimeMillis() -
                        (_timeSpan * getMillisForUnit(_timeUnit)));
            }
        } else if (pCriteria instanceof InvFilterCriteriaNPC) {
            InvFilterCriteriaNPC _filter = (InvFilterCriteriaNPC) pCriteria; 
            
            Object _value = _filter.getValue();
            int _operatorValue = _filter.getOperator().getValue();
            
            if (_value == null) {
                throw new IllegalArgumentException("You must specify a value for the date criteria");
            }
            
            // Codes 101 and 102 give an end date, which buildWhereClause renders with <=. For an
            // absolute criterion with code 100, neither method sets a date, so the cached clause
            // is empty.
            if ((_operatorValue == 101) ||
                	(_operatorValue == 102)) {
                _endDateRetVal = (Date) _value;
            }
        }
        
        return _endDateRetVal;
    }
    
    /**
     * Get the number of milliseconds in the specified time unit.
     * 
     * @param pTimeUnit a time unit identifier
     * @return the number of milliseconds in the specified time unit
     * @throws IllegalArgumentException if the time unit identifier is invalid
     */
    private long getMillisForUnit(int pTimeUnit) {
        // Each value is a millisecond count for one unit identifier. Any identifier outside 1 to 8
        // throws IllegalArgumentException.
        switch (pTimeUnit) {
            case 1 :
                return 1000L;
            case 2 :
                return 60000L;
            case 3 :
                return 3600000L;
            case 4 :
                return 86400000L;
            case 5 :
                return 604800000L;
            case 6 :
                return 2592000000L;
            case 7 :
            	    return 7776000000L;
            case 8 :
                return 31536000000L;
            default :
                throw new IllegalArgumentException(
                        String.format("Invalid time unit specified (%d)", pTimeUnit));
        }
    }
       
	/**
	 * Build the WHERE clause fragment taking into account the start and end
	 * date values in this filter instance
	 *
	 * @return a SQL WHERE clause fragment embodying the criteria specified in
	 *         the constructor.
	 */
	private String buildWhereClause() {
		StringBuilder _where = new StringBuilder();

		// With neither date set, the builder stays empty and the method returns an empty string.
		if ((startValue != null) || (endValue != null)) {
			String _column = attribute;
			
			if ((startValue != null) && (endValue != null)) {
				// The operator field records which of the three comparisons was written. Both
				// dates go through the configured formatter, e.g. ow_polled between <start> and
				// <end>.
				operator = BETWEEN;
				_where.append(_column).append(operator)
						.append(formatter.format(startValue)).append(" and ")
						.append(formatter.format(endValue));
			} else if (startValue != null) {
				operator = GTE;
				_where.append(_column).append(operator)
						.append(formatter.format(startValue));
			} else if (endValue != null) {
				operator = LTE;
				_where.append(_column).append(operator)
						.append(formatter.format(endValue));
			}
		}

		return _where.toString();
	}

    /**
     * Get a String representation of this timestamp range filter's state.
     * 
     * @return an encoding of this object's state
     */
    @Override
    public String toString() {
        // Uses Date.toString for the bounds rather than the configured formatter, so the text
        // differs from the clause.
        return String.format("%s: Start=%s, End=%s, Attribute=%s",
                        this.getClass().getSimpleName(),
                        String.valueOf(startValue),
                        String.valueOf(endValue),
                        attribute);
    }

    /**
     * Enumeration of supported inventory API-defined filter criteria classes.
     * <p>
     * Helper construct of this class to assist in validating the filter 
     * criteria type of the specified criteria.
     */
    private enum SupportedCriteriaType {
        
        CRITERIA(InvFilterCriteriaNPC.class),
        RANGE_CRITERIA(InvFilterRangeCriteriaNPC.class),
        DATE_RELATIVE(InvFilterDateRelativeCriteriaNPC.class);
        
        private Class<? extends InvFilterCriteriaBaseNPC> criteriaClass;
        
        SupportedCriteriaType(Class<? extends InvFilterCriteriaBaseNPC> pCriteriaClass) {
            criteriaClass = pCriteriaClass;
        } 
        
        /**
         * Return a boolean value indicating if this enumeration contains an
         * entry for the specified class.
         * <p>
         * Determines if the filter criteria class of the specified criteria is
         * a supported type.
         * 
         * @param pCriteriaClass the criteria class to check
         * @return <code>true</code> if the specified class is supported; 
         *         <code>false</code>, otherwise
         */
        public static boolean isSupportedType(
                Class<? extends InvFilterCriteriaBaseNPC> pCriteriaClass) {
            // Returns true only when the name equals one of the three listed classes. Any other
            // class, including subclasses of those, gives false.
            for (SupportedCriteriaType _type : SupportedCriteriaType.values()) {
                if (pCriteriaClass.getName()
                                .equals(_type.getCriteriaClass().getName())) {
                    return true;
                }
            }
            
            return false;
        }
        
        /**
         * Return this enumeration's criteria class.
         * @return the class for this enumeration
         */
        public Class<? extends InvFilterCriteriaBaseNPC> getCriteriaClass() {
            return criteriaClass;
        }
    }
}
