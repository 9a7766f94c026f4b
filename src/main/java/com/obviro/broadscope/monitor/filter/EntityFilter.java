/*
 * Builds an SQL condition on the entity identifier column ow_entity_oid from an inventory
 * reference criterion. The criteria constructor maps the operator code to one of the spaced
 * operator constants and stores each OID in the short form from PMUtil.getShortOID. getWhereClause
 * combines a template from getWhereConstruct with the quoted values from joinValues. The public
 * no-argument constructor and the protected fields let a subclass fill the operator and values
 * itself, and setOperator lets callers change the operator later.
 */
package com.obviro.broadscope.monitor.filter;

import com.obviro.broadscope.performance.PMUtil;
import com.obviro.redcell.rci.inventory.base.InvFilterReferenceCriteriaNPC;
import com.google.common.base.Preconditions;

import java.util.HashSet;
import java.util.Set;

/**
 * This class represents a SQL WHERE clause fragment specifying a set of 
 * entities, objects, or devices by implementing a filter fragment for the 
 * entity object's identifier (OID) column.
 * <p>
 * In the filter fragment of the WHERE clause, only metric data for entities
 * that match the filter's criteria, specified by their OIDs, are returned by
 * the query.
 */
public class EntityFilter implements IReportFilter {

	protected static final String COLUMN_NAME = "ow_entity_oid";
	/**
	 * The constants carry their surrounding spaces because getWhereConstruct appends them directly
	 * between the column name and the value.
	 */
	public static final String EQUAL = " = ";
	public static final String NOT_EQUAL = " <> ";
	public static final String IN = " in ";
	public static final String NOT_IN = " not in ";

	
	protected String operator;
	protected Set<Object> values;

	/**
	 * Constructor instantiates an object with initial default values.
	 */
	public EntityFilter() {
		super();
		
		operator = EQUAL;
		// A filter built this way renders as "ow_entity_oid = " with nothing after it until a
		// subclass or caller fills the values.
		values = new HashSet<Object>(1);
	}
	
	/**
	 * Built filters using inventory query criteria filter.
	 *
	 * @param pCriteria the criteria for this filter
	 */
	private EntityFilter(InvFilterReferenceCriteriaNPC pCriteria) {
		super();

		Preconditions.checkNotNull(pCriteria, "Criteria must not be null");
		Preconditions
				.checkArgument(
						pCriteria.getOIDs() != null
								&& !pCriteria.getOIDs().isEmpty(),
						"Must specify at least one object in criteria");

		// Only codes 100, 106, 107 and 114 are accepted; any other code throws RuntimeException.
		switch (pCriteria.getOperator().getValue()) {
		case 100:
			
			operator = EQUAL;
			break;
		case 106:
			
			operator = IN;
			break;
		case 107:
			
			operator = NOT_EQUAL;
			break;
		case 114:
		    
		    operator = NOT_IN;
		    break;
		default:
		    throw new RuntimeException("Invalid comparative operator");
		}

        values = new HashSet<Object>(pCriteria.getOIDs().size());
		for (Object _item : pCriteria.getOIDs()) {
		    // The set collapses duplicates, including different OIDs that reduce to the same short
		    // form.
		    values.add(PMUtil.getShortOID(_item.toString()));
		}
	}

	/**
	 * Creates a filter from the specified criteria.
	 *
	 * @param pCriteria the criteria for this filter
	 * @return the filter object
	 */
	public static EntityFilter newInstance(
	                                InvFilterReferenceCriteriaNPC pCriteria) {
		return new EntityFilter(pCriteria);
	}
	
	/**
	 * Get a WHERE clause fragment string representing the entity filter's 
	 * operator and a placeholder for its values.
	 *
     * @return the formatted WHERE clause fragment
	 */
	private String getWhereConstruct() {
		StringBuilder _where = new StringBuilder();
		
		_where.append(COLUMN_NAME).append(operator);
		// Parentheses are added only when operator equals the IN or NOT_IN constant exactly,
		// spaces included. A value such as "in" passed to setOperator gets no parentheses.
		if (IN.equals(operator) || NOT_IN.equals(operator)) {
            _where.append("(%s)");
		} else
		{ 
            _where.append("%s");
		}
		
		return _where.toString();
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
            // Example: IN with the short OIDs a and b gives ow_entity_oid in ('a', 'b'), in set
            // iteration order.
            _values.append(String.format("'%s'", String.valueOf(_item).replace("'", "''")));
        }
        
        return _values.toString();
    }
	/**
	 * Get the WHERE clause fragment for this filter.
	 *
	 * @return the WHERE clause fragment for this filter's criteria
	 */
	public String getWhereClause() {
		return String.format(getWhereConstruct(), joinValues());
	}
	
	public String getOperator() {
		return operator;
	}
	
	/**
	 * Accepts any string, which getWhereConstruct inserts verbatim after the column name.
	 */
	public void setOperator(String op) {
		operator = op;
	}
	
	/**
	 * Get a String representation of this filter.
	 *
	 * @return this object as a string
	 */
	public String toString() {
		return String.format("%s: %s%s%s",
						this.getClass().getSimpleName(), COLUMN_NAME, operator,
						values);
	}
}
