/*
 * Turns an inventory set criterion into an SQL membership fragment, "attribute in (...)" or
 * "attribute not in (...)". A constructor resolves the operator code to the private Operator enum
 * and copies the values into its own HashSet. getWhereClause then formats a template from
 * getWhereConstruct, whose "(%s)" slot receives the quoted, comma-joined list from joinValues. The
 * copy factory keeps the operator and values but uses another attribute.
 */
package com.obviro.broadscope.monitor.filter;

import com.obviro.broadscope.performance.PMUtil;
import com.obviro.redcell.rci.inventory.base.InvFilterSetCriteriaNPC;
import com.google.common.base.Preconditions;

import java.util.HashSet;
import java.util.Set;

/**
 * This class represents a SQL WHERE clause {@code IN} fragment of a WHERE
 * clause for a specified set of values to be applied to an inventory attribute
 * as passed in an inventory query {@link InvFilterSetCriteriaNPC}.
 * <p>
 * In the filter fragment of the WHERE clause, it limits the value of the
 * specified inventory query attribute to that contained within a set of specific
 * values using the SQL {@code IN} operator:
 * <ul>
 * <li>{@code attribute IN (value1, value2, ...)}</li>
 * <li>{@code attribute NOT IN (value1, value2, ...)}</li>
 * </ul>
 */
public class AttributeValueListFilter implements IAttributeFilter, IReportFilter {
    
    /**
     * The %s is left for String.format in getWhereClause, which fills it with the joined values.
     * The parentheses come from this pattern, not from joinValues.
     */
    private static final String LIST_VALUE_PATTERN = "(%s)";
    
    /**Enumeration of fragment-level operators allowed by this filter fragment. */
    private enum Operator {
        /** IN operator. */
        IN("in", LIST_VALUE_PATTERN),
        /** NOT IN operator.*/
        NOT_IN("not in", LIST_VALUE_PATTERN);
        

        private final String operator;
        private final String valuePattern;
        
        /**
         * Enumeration constructor.
         * @param pOperator the SQL string representation of this operator
         * @param pValuePattern the value pattern for this operator
         */
        Operator(String pOperator, String pValuePattern) {
            operator = pOperator;
            valuePattern = pValuePattern;
        }
        
        /**
         * Get the enumeration value's SQL operator.
         * @return SQL comparison operator for this enumeration value
         */
        public String getOperator() {
            return operator;
        }

        /**
         * Get the enumeration value's value pattern.
         * @return filter value pattern for this enumeration value
         */
        public String getValuePattern() {
            return valuePattern;
        }
    }
    
    
    private final String attribute;
    private final Operator operator;
    private final Set<Object> values;
    
    /**
     * Private constructor limiting instantiation to static creation methods 
     * of this class.
     * @param pAttribute the attribute name
     * @param pOperator the operator to apply to the filter set
     * @param pValues the filter values to apply to the attribute
     */
    private AttributeValueListFilter(String pAttribute, Operator pOperator, 
                        Set<Object> pValues) {
        super();
        
        Preconditions.checkNotNull(pAttribute, "Attribute must not be null");
        Preconditions.checkNotNull(pOperator, "Operator must not be null");
        Preconditions.checkNotNull(pValues, "Value set must not be null");
        
        // The attribute passes through PMUtil.attrSuffix in both constructors, so a copy made by
        // newInstance(String, ...) converts its new name the same way a criteria-built filter
        // does.
        attribute = PMUtil.attrSuffix(pAttribute);
        operator = pOperator;
        // Copying into a new HashSet drops duplicates, and later changes to the caller's set do
        // not reach this filter. The set's iteration order, not the input order, decides the order
        // of values in the clause.
        values = new HashSet<Object>(pValues);
    }
    
    /**
     * Private constructor limiting instantiation to static creation methods 
     * of this class.
     * @param pCriteria the criteria to convert to a set filter
     */
    private AttributeValueListFilter(InvFilterSetCriteriaNPC pCriteria) {
        super();
        
        Preconditions.checkNotNull(pCriteria, 
                        "Attribute filter criteria must not be null");
        Preconditions.checkNotNull(pCriteria.getAttribute(), 
                        "Attribute must not be null");
        Preconditions.checkNotNull(pCriteria.getOperator(), 
                        "Operator must not be null");
        Preconditions.checkNotNull(pCriteria.getValueSet(), 
                                "Value set must not be null");

        attribute = PMUtil.attrSuffix(pCriteria.getAttribute().getAttrName());
        
        // Only codes 106 and 114 are accepted. Any other code, including the comparison codes that
        // AttributeValueFilter handles, throws IllegalArgumentException, whose message uses the
        // operator object's toString.
        if (pCriteria.getOperator().getValue() == 106) {
            operator = Operator.IN;
        } else if (pCriteria.getOperator().getValue() == 114) {
            operator = Operator.NOT_IN;
        } else {
            throw new IllegalArgumentException("Unsupported criteria operator: " 
                            + pCriteria.getOperator());
        }
        
        // An empty value set passes the null check and produces "attribute in ()".
        values = new HashSet<Object>(pCriteria.getValueSet());
    }
    

    /**
     * Static method that creates an instance of this class with the specified
     * inventory filter criteria.
     * 
     * @param pCriteria the set filter criteria to be converted 
     * @return set filter instance with data from the specified criteria
     */
    public static AttributeValueListFilter newInstance(InvFilterSetCriteriaNPC pCriteria) {
        return new AttributeValueListFilter(pCriteria);
    }
    
    /**
     * Static method that creates an instance of this class with the data from 
     * the specified set filter and new attribute of the specified value.
     * 
     * @param pAttribute the new attribute name
     * @param pFilter the set filter to be copied
     * @return set filter instance with same data for new attribute
     */
    public static AttributeValueListFilter newInstance(String pAttribute, AttributeValueListFilter pFilter) {
        // The private constructor copies the values again, so the new filter and pFilter never
        // share a mutable set. A null pFilter fails on the field access with a
        // NullPointerException.
        return new AttributeValueListFilter(pAttribute, pFilter.operator, pFilter.values);
    }    

    /**
     * Get a WHERE clause fragment string representing the filter's operator and
     * a placeholder for its values.
     * 
     * @param attribute the attribute identifier
     * @return the formatted WHERE clause fragment
     */
    private String getWhereConstruct(String attribute) {
        // The attribute is inserted as given, with no quoting. The result is itself a format
        // string, e.g. "status in (%s)" for IN.
        return String.format("%s %s %s", attribute,
                        operator.getOperator(), operator.getValuePattern());
    }
    
    /**
     * Retrieve the single-quoted values of this filter instance as a 
     * comma-separated string.
     * 
     * @return the value set as a comma-separated string
     */
    private String joinValues() {
        StringBuilder _values = new StringBuilder();
        for (Object _item : values) {
            if (_values.length() > 0) {
                _values.append(", ");
            }
            // Every element becomes a quoted string whatever its type, so the number 5 becomes '5'
            // and O'Neil becomes 'O''Neil'. A null element becomes 'null' via String.valueOf, and
            // {a, b} yields 'a', 'b' in set order.
            _values.append(String.format("'%s'", String.valueOf(_item).replace("'", "''")));
        }
        
        return _values.toString();
    }
    
    /**
     * Get the WHERE clause fragment for the specified filter criteria of a 
     * set filter.
     * @return the WHERE clause fragment for this filter's criteria
     */
    public String getWhereClause() {
        // The joined values are passed as a format argument rather than joined into the template,
        // so a percent sign inside a value is not read as a format specifier. For example, IN with
        // {x} on status gives status in ('x').
        return String.format(getWhereConstruct(this.attribute), joinValues());
    }
    
    /**
     * Retrieve the WHERE clause fragment for the specified attribute and filter 
     * values of this instance.
     * 
     * @param attribute the attribute identifier
     * @return formatted SQL fragment with the specified attribute and filter 
     *         values
     */
    public String getWhereClause(String attribute) {
        // Renders this filter's operator and values against the given column name instead of the
        // stored attribute.
        return String.format(getWhereConstruct(attribute), joinValues());
    }
    
    /**
     * Get this filter's attribute.
     * @return the attribute identifier
     */
    public String getAttribute() {
        return attribute;
    }
    
    /**
     * Get a string representation of this filter containing this filter's
     * attribute, operator, and value list.
     * @return this filter's string representation
     */
    @Override
    public String toString() {
        // Prints the enum constant name and the raw set, not the SQL keyword and the quoted list.
        return String.format("[%s: attribute=%s, operator=%s, values=%s]",
                        this.getClass().getSimpleName(), attribute, 
                        operator, values);
    }

}
