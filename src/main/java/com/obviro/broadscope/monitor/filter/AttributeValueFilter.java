/*
 * Turns one inventory filter criterion into a single SQL comparison fragment of the form
 * "attribute operator value". The criteria constructor maps the criterion's numeric operator code
 * to an Operator constant. That constant's SQL keyword and value pattern later drive formatting.
 * The copy factory reuses another filter's operator and value under a new attribute name.
 * getWhereClause() delegates to getWhereClause(String), which quotes dotted attribute names and
 * calls formatValue. formatValue either renders a typed literal or wraps the value text in a LIKE
 * pattern. All state is final and is set once in a constructor.
 */
package com.obviro.broadscope.monitor.filter;

import com.obviro.broadscope.performance.PMUtil;
import com.obviro.redcell.rci.inventory.base.InvFilterCriteriaNPC;
import com.google.common.base.Preconditions;

public class AttributeValueFilter implements IAttributeFilter, IReportFilter {

	/** The attribute identifier for this filter instance. */
	protected final String attribute;
	/** The operator to use for this filter instance. */
	protected final Operator operator;
	/** The filter value to use for this filter instance. */
	protected final Object value;	

	/**
	 * Enumeration for defining types of filtering operations that may be
	 * applied to an attribute's value in this filter instance.
	 * 
	 */
	protected enum Operator {
		/** The equivalent (=) SQL operator. */
		EQUAL("=", ValuePattern.DEFAULT),
		/** The not equal (<>) operator. */
		NOT_EQUAL("<>", ValuePattern.DEFAULT),
		/** The less than (<) operator. */
		LESS_THAN("<", ValuePattern.DEFAULT),
		/** The less than or equal (<=) operator. */
		LESS_THAN_OR_EQUAL("<=", ValuePattern.DEFAULT),
		/** The greater than (>) operator. */
		GREATER_THAN(">", ValuePattern.DEFAULT),
		/** The greater than or equal (>=) operator. */
		GREATER_THAN_OR_EQUAL(">=", ValuePattern.DEFAULT),
		/** The LIKE (LIKE '%value%') operator. */
		LIKE("LIKE", ValuePattern.LIKE),
		/** The begins with (LIKE 'value%') operator. */
		BEGINS_WITH("LIKE", ValuePattern.BEGINS_WITH),
		/** The ends with (LIKE '%value') operator. */
		ENDS_WITH("LIKE", ValuePattern.ENDS_WITH),
		/** The does not contain (NOT LIKE '%value%') operator. */
		DOES_NOT_CONTAIN("NOT LIKE", ValuePattern.LIKE),
		/** The does not begin with (NOT LIKE 'value%') operator. */
		DOES_NOT_BEGIN_WITH("NOT LIKE", ValuePattern.BEGINS_WITH),
		/** The does not end with (NOT LIKE '%value') operator. */
		DOES_NOT_END_WITH("NOT LIKE", ValuePattern.ENDS_WITH);

		/**
		 * SQL keyword written between the attribute and the value. Several constants share "LIKE"
		 * or "NOT LIKE" and differ only in their value pattern.
		 */
		private final String operator;
		private final ValuePattern valuePattern;

		/**
		 * Format strings that formatValue applies to the value; "%%" yields a literal percent
		 * wildcard. So for the value abc, LIKE gives '%abc%', BEGINS_WITH gives 'abc%' and
		 * ENDS_WITH gives '%abc'. DEFAULT adds no quotes and leaves quoting to formatLiteral.
		 */
		private enum ValuePattern {
			DEFAULT("%s"), LIKE("'%%%s%%'"), BEGINS_WITH("'%s%%'"), ENDS_WITH(
					"'%%%s'");

			private final String pattern;

			ValuePattern(String pPattern) {
				pattern = pPattern;
			}

			public String getPattern() {
				return pattern;
			}
		};

		/**
		 * Internal enumeration constructor.
		 * 
		 * @param pOperator
		 *            the string representation of this operator as to be placed
		 *            in a SQL string
		 * @param pValuePattern
		 *            the value pattern for this operator
		 */
		Operator(String pOperator, ValuePattern pValuePattern) {
			operator = pOperator;
			valuePattern = pValuePattern;
		}

		/**
		 * Get the operator for this enumeration value.
		 * 
		 * @return String containing operator
		 */
		public String getOperator() {
			return operator;
		}

		/**
		 * Get the value pattern for this enumeration.
		 * 
		 * @return the value pattern
		 */
		public String getValuePattern() {
			return valuePattern.getPattern();
		}

	}

	/**
	 * Private constructor used by the static creation method that copies
	 * an existing filter for another attribute.
	 * 
	 * @param pAttribute
	 *            the attribute name
	 * @param pOperator
	 *            the operation to perform on the attribute's value
	 * @param pValue
	 *            the filter value for this attribute
	 */
	private AttributeValueFilter(String pAttribute, Operator pOperator,
			Object pValue) {
		super();

		Preconditions.checkNotNull(pAttribute, "Attribute must not be null");
		Preconditions.checkNotNull(pOperator, "Operator must not be null");

		// getAttribute and the no-argument getWhereClause both see this converted name rather than
		// the one passed in. The value is not checked and may be null.
		attribute = PMUtil.attrSuffix(pAttribute);
		operator = pOperator;
		value = pValue;
	}

	/**
	 * Constructor converting the specified criteria into a filter.
	 * 
	 * @param pCriteria
	 *            the attribute filter criteria to be converted into a SQL WHERE
	 *            clause fragment
	 */
	protected AttributeValueFilter(InvFilterCriteriaNPC pCriteria) {
		super();

		Preconditions.checkNotNull(pCriteria,
				"Attribute filter criteria must not be null");
		Preconditions.checkNotNull(pCriteria.getAttribute(),
				"Attribute must not be null");
		Preconditions.checkNotNull(pCriteria.getOperator(),
				"Operator must not be null");

		attribute = PMUtil.attrSuffix(pCriteria.getAttribute().getAttrName());
		// The value is not checked. A null value renders through String.valueOf as the bare word
		// null for DEFAULT operators, and as the text null inside a LIKE pattern, e.g. '%null%'.
		value = pCriteria.getValue();

		// Codes 105 and 115 both map to LIKE. Codes 106 and 110 to 114 have no case and reach the
		// default, so a 106 criterion, which AttributeValueListFilter accepts as IN, throws here.
		switch (pCriteria.getOperator().getValue()) {
		case 100:
			operator = Operator.EQUAL;
			break;
		case 101:
			operator = Operator.LESS_THAN;
			break;
		case 102:
			operator = Operator.LESS_THAN_OR_EQUAL;
			break;
		case 103:
			operator = Operator.GREATER_THAN;
			break;
		case 104:
			operator = Operator.GREATER_THAN_OR_EQUAL;
			break;
		case 105:
			operator = Operator.LIKE;
			break;
		case 107:
			operator = Operator.NOT_EQUAL;
			break;
		case 108:
			operator = Operator.BEGINS_WITH;
			break;
		case 109:
			operator = Operator.ENDS_WITH;
			break;
		case 115:
			operator = Operator.LIKE;
			break;
		case 116:
			operator = Operator.DOES_NOT_CONTAIN;
			break;
		case 117:
			operator = Operator.DOES_NOT_BEGIN_WITH;
			break;
		case 118:
			operator = Operator.DOES_NOT_END_WITH;
			break;
		default:
			throw new IllegalArgumentException("Invalid comparative operator: "
					+ pCriteria.getOperator().getValue());
		}
	}

	/**
	 * Returns a {@code AttributeValueFilter} instance that represents a WHERE
	 * clause fragment representing the specified filter criteria of an
	 * inventory query.
	 * 
	 * @param pCriteria
	 *            the attribute filter criteria converted to SQL.
	 * @return attribute value WHERE clause fragment instance
	 */
	public static AttributeValueFilter newInstance(
			InvFilterCriteriaNPC pCriteria) {
		return new AttributeValueFilter(pCriteria);
	}

	/**
	 * Returns a {@code AttributeValueFilter} instance with the specified
	 * attribute name and the operator and value of the specified filter.
	 * 
	 * @param pAttribute
	 *            the attribute name
	 * @param pFilter
	 *            an instance of this class or of a subclass with the filter data
	 *            to be copied into the newly instantiated filter object
	 * @return attribute value WHERE clause fragment instance
	 */
	public static AttributeValueFilter newInstance(String pAttribute,
			AttributeValueFilter pFilter) {
		// The operator and the same value reference are carried over, while pAttribute goes
		// through attrSuffix in the private constructor. A null pFilter fails with a
		// NullPointerException on the field access before any precondition runs.
		return new AttributeValueFilter(pAttribute, pFilter.operator,
				pFilter.value);
	}

	/**
	 * Get the attribute identifier for this filter instance.
	 * 
	 * @return this filter instance's attribute
	 */
	public String getAttribute() {
		return attribute;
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
	 * Allows subclasses to append the attribute name to the WHERE clause
	 * fragment
	 * 
	 * @param attribute
	 *            the attribute identifier
	 * @return clause fragment that may be appended to a query's WHERE clause
	 */
	public String getWhereClause(String attribute) {
		// A dotted attribute is wrapped in double quotes, with embedded double quotes doubled, so
		// a.b with EQUAL and value 5 gives "a.b" = 5. An undotted name is inserted as is, e.g.
		// size >= 10. The parameter shadows the field, so the same operator and value can be
		// rendered against another column name.
		if (attribute.contains(".")) {
			return String.format("\"%s\" %s %s", attribute.replace("\"", "\"\""), operator.getOperator(), formatValue());
		}

		return String.format("%s %s %s", attribute, operator.getOperator(), formatValue());
	}
	
	/**
	 * Format this filter instance's filter value in accordance with the
	 * requirements of its operator and value.
	 * 
	 * @return the formatted filter value
	 */
	protected String formatValue() {
		// Only DEFAULT operators go through formatLiteral. The LIKE-style patterns carry their own
		// quotes, so the value is simply turned into text. For example, DOES_NOT_CONTAIN with
		// O'Neil gives NOT LIKE '%O''Neil%'.
		if (operator.valuePattern == Operator.ValuePattern.DEFAULT) {
			return String.format(operator.getValuePattern(), formatLiteral(value));
		}
		// Quoted patterns: escape embedded single quotes
		return String.format(operator.getValuePattern(),
				String.valueOf(value).replace("'", "''"));
	}
	
	/**
	 * Format a filter value as a SQL literal: numeric, boolean and null
	 * values are written as they are, all other values are single-quoted.
	 * 
	 * @param pValue the filter value
	 * @return the SQL literal for the value
	 */
	private static String formatLiteral(Object pValue) {
		// Numbers and booleans stay bare. Anything else, dates included, becomes the
		// String.valueOf text inside single quotes with embedded quotes doubled, so it's becomes
		// 'it''s' and 10 stays 10.
		if (pValue == null || pValue instanceof Number
				|| pValue instanceof Boolean) {
			return String.valueOf(pValue);
		}
		return "'" + String.valueOf(pValue).replace("'", "''") + "'";
	}
	
	/**
	 * Get a String representation of this filter instance's attribute,
	 * operator, and filter value.
	 * 
	 * @return this filter's String representation
	 */
	@Override
	public String toString() {
		// Prints the enum constant name and the raw value rather than the SQL keyword and
		// formatted literal, so its output differs from getWhereClause.
		return String.format("[%s: attribute=%s operator=%s value=%s]",
				getClass().getSimpleName(), attribute, operator, value);
	}
}
