/*
 * Builds an SQL range fragment, "attribute between low and high", from an inventory range
 * criterion. Both bounds must be non-null at construction and are stored as given.
 * getWhereClause() delegates to getWhereClause(String), which quotes dotted names and renders each
 * bound through formatLiteral. The second factory reuses an existing filter's bounds under another
 * attribute name.
 */
package com.obviro.broadscope.monitor.filter;

import com.obviro.broadscope.performance.PMUtil;
import com.obviro.redcell.rci.inventory.base.InvFilterRangeCriteriaNPC;
import com.google.common.base.Preconditions;

/**
 * This class represents a SQL WHERE clause {@code BETWEEN} fragment of a WHERE
 * clause for a specified range of values to be applied to an inventory 
 * attribute as passed in an inventory query 
 * {@link InvFilterRangeCriteriaNPC}.
 * <p>
 * In the filter fragment of the WHERE clause, it limits the value of the 
 * specified inventory query attribute to that which falls within range 
 * boundaries specified in the inventory query.  It does so, using the SQL 
 * {@code BETWEEN} operator as follows:
 * <p>
 * {@code attribute BETWEEN startValue AND endValue}
 */
public class AttributeValueRangeFilter implements IAttributeFilter, IRangeFilter {
	/**
	 * The surrounding spaces are part of the constants, so appending them straight between the
	 * name and the literals gives spaced SQL.
	 */
	private static final String BETWEEN = " between ";
	private static final String AND = " and ";

	private final String 	attribute;
	private final Object 	startValue;
	private final Object 	endValue;
	
	/**
	 * Private constructor called by a static method to which the creation of 
	 * instances is limited.
	 * @param pCriteria the attribute filter criteria to be converted into a SQL 
	 *                  WHERE clause range fragment
	 */
	private AttributeValueRangeFilter(InvFilterRangeCriteriaNPC pCriteria) {
		super();
		
		Preconditions.checkNotNull(pCriteria, 
						"Attribute filter criteria must not be null");
		Preconditions.checkNotNull(pCriteria.getAttribute(), 
						"Attribute must not be null");
		// Both bounds are required. Nothing checks that the low value does not exceed the high
		// one, so the bounds are rendered in the order given.
		Preconditions.checkNotNull(pCriteria.getLowValue(), 
						"Low value must not be null");
		Preconditions.checkNotNull(pCriteria.getHighValue(), 
						"High value must not be null");

		// getAttribute and the no-argument getWhereClause use this converted name, not the one
		// from the criteria.
		attribute = PMUtil.attrSuffix(pCriteria.getAttribute().getAttrName());
		startValue = pCriteria.getLowValue();
		endValue = pCriteria.getHighValue();
	}
	
	/**
	 * Private constructor called by a static method to which the creation of
	 * instances is limited.  Creates an instance with a different attribute
	 * name and the range of the specified filter.
	 * 
	 * @param pAttribute the attribute name
	 * @param pFilter an instance of this class or a subclass providing the 
	 *                filter criteria to be applied
	 */
	private AttributeValueRangeFilter(String pAttribute, 
	                                AttributeValueRangeFilter pFilter) {
		super();
		
		Preconditions.checkNotNull(pAttribute, "Attribute must not be null");
		Preconditions.checkNotNull(pFilter, "Filter must not be null");
		
		attribute = PMUtil.attrSuffix(pAttribute);
		// The bound objects are shared with pFilter, not copied. Because the criteria constructor
		// required them non-null, they stay non-null here.
		startValue = pFilter.startValue;
		endValue = pFilter.endValue;
	}



	/**
	 * Returns a {@code AttributeValueRangeFilter} instance that represents a 
	 * WHERE clause fragment representing the specified filter criteria of an 
	 * inventory query.
	 * 
	 * @param pCriteria the attribute filter criteria converted to SQL.
	 * @return attribute value range WHERE clause fragment with the filter value 
	 *         range specified in the criteria
	 */
	public static AttributeValueRangeFilter newInstance(
	                                InvFilterRangeCriteriaNPC pCriteria) {
		return new AttributeValueRangeFilter(pCriteria);
	}
	
	/**
	 * Returns a {@code AttributeValueRangeFilter} instance with the specified 
	 * attribute name and the range of the specified filter.
	 * 
	 * @param pAttribute the attribute name
	 * @param pFilter an instance of this class or of a subclass with the filter 
	 *                data to be copied into the newly instantiated filter object
	 * @return attribute value range WHERE clause fragment instance
	 */
	public static AttributeValueRangeFilter newInstance(String pAttribute, 
	                                AttributeValueRangeFilter pFilter) {
		return new AttributeValueRangeFilter(pAttribute, pFilter);
	}
	
	/** {@inheritDoc} */
	public String getAttribute() {
		return attribute;
	}

	/**
	 * Get the start boundary for this range filter.
	 * 
	 * @return the start boundary value
	 */
	public Object getStartValue() {
		return startValue;
	}

	/**
	 * Get the end boundary for this range filter.
	 * 
	 * @return end boundary value
	 */
	public Object getEndValue() {
		return endValue;
	}
	
	/**
	 * Get the WHERE clause for this filter instance.
	 * 
	 * @return clause fragment that may be appended to a query's WHERE clause
	 */
	public String getWhereClause() {
		return getWhereClause(attribute);
	}
	
	/**
	 * Get the WHERE clause for this attribute instance using the specified 
	 * attribute identifier.
	 * <p>
	 * Allows subclasses to append the attribute name to the WHERE clause fragment
	 * 
	 * @param attribute the attribute identifier
	 * @return clause fragment that may be appended to a query's WHERE clause
	 */
	public String getWhereClause(String attribute) {
		String attrName = attribute;

		// Attribute names containing a dot are quoted
		// within the 'where' clause.
		if (attrName.contains(".")) {
			// Embedded double quotes are doubled, so t.col becomes "t.col" between ...; names
			// without a dot are left unquoted.
			attrName = String.format("\"%s\"", attribute.replace("\"", "\"\""));
		}
		
		StringBuilder _clause = new StringBuilder();
		// Example: size with bounds 1 and 10 gives size between 1 and 10, and name with bounds "a"
		// and "z" gives name between 'a' and 'z'.
		_clause.append(attrName).append(BETWEEN).append(formatLiteral(startValue))
				.append(AND).append(formatLiteral(endValue));
		
		return _clause.toString();
	}
	
	/**
	 * Format a range boundary as a SQL literal: numeric, boolean and null
	 * values are written as they are, all other values are single-quoted.
	 * 
	 * @param pValue the boundary value
	 * @return the SQL literal for the value
	 */
	private static String formatLiteral(Object pValue) {
		// Numbers and booleans stay bare. Other values, such as strings or dates, become their
		// String.valueOf text inside single quotes, with embedded quotes doubled.
		if (pValue == null || pValue instanceof Number
				|| pValue instanceof Boolean) {
			return String.valueOf(pValue);
		}
		return "'" + String.valueOf(pValue).replace("'", "''") + "'";
	}
	
	/**
	 * Get a String representation of this filter instance, containing the 
	 * filter's attribute and range boundaries.
	 * 
	 * @return this filter instance's String representation
	 */
	@Override
	public String toString() {
		// Uses the raw bound values without quoting, e.g. AttributeValueRangeFilter: size between
		// 1 and 10. So for string bounds it differs from the SQL text.
		return String.format("%s: %s%s%s%s%s", this.getClass().getSimpleName(), 
		                attribute, BETWEEN, startValue, AND, endValue);
	}
}
