/*
 * Extends EntityFilter with a copy of the OIDs as given. Callers can split a large OID list and
 * refill the filter's short-form values chunk by chunk through setNewValues, while the operator
 * and column stay fixed. The criteria constructor repeats the parent's operator mapping and
 * short-form conversion, because that parent constructor is private.
 */
package com.obviro.broadscope.monitor.filter;

import com.obviro.broadscope.performance.PMUtil;
import com.obviro.redcell.rci.inventory.base.InvFilterReferenceCriteriaNPC;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import java.util.HashSet;
import java.util.List;

/**
 * This class represents a SQL WHERE clause fragment specifying a set of entities
 * based on the metric device data to return.
 * <p>
 * In the filter fragment of the WHERE clause, only metric data for entities
 * matching the filter's criteria, specified by their OIDs, are returned by the
 * query.
 */
public class EntityMetricFilter extends EntityFilter implements IReportFilter {

    private List<String> longOIDs;
	
	/**
	 * Builds the filter from the reference criteria, keeping the OIDs as
	 * given in addition to their short form.
	 *
	 * @param pCriteria the criteria for this filter
	 */
	private EntityMetricFilter(InvFilterReferenceCriteriaNPC pCriteria) {
		// super() first sets the default EQUAL operator and an empty set, and both are overwritten
		// below.
		super();

		Preconditions.checkNotNull(pCriteria, "Criteria must not be null");
		Preconditions
				.checkArgument(
						pCriteria.getOIDs() != null
								&& !pCriteria.getOIDs().isEmpty(),
						"Must specify at least one object in criteria");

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
        // The list keeps the input order and any duplicates, unlike the short-form set built next.
        longOIDs = Lists.newArrayList(pCriteria.getOIDs());
		for (Object _item : pCriteria.getOIDs()) {
		    values.add(PMUtil.getShortOID(_item.toString()));
		}
	}

	/**
	 * Returns the entity OIDs as they were given in the criteria.
	 */
	public List<String> getLongOIDs() {
	    // Returns the internal list itself, so changes the caller makes to it show up in later
	    // calls.
	    return this.longOIDs;
	}

	/**
	 * Replaces the entity OIDs in this filter with the short form of the
	 * specified OIDs, e.g. a subset of {@link #getLongOIDs()} when the list of
	 * OIDs is broken up for chunk processing.
	 * @param newValues the new entity OIDs
	 */
	public void setNewValues(List<String> newValues) {
	    // The operator is kept and only the values change, so getWhereClause after this call
	    // covers just the given OIDs. An empty list yields an empty value list in the clause.
	    values.clear();
	    
	    for (String val : newValues) {
	    	values.add(PMUtil.getShortOID(val));
	    }
	}
	
	/**
	 * Creates a filter from the specified criteria.
	 *
	 * @param pCriteria the criteria for this filter
	 * @return the filter created with the criteria specified
	 */
	public static EntityMetricFilter newInstance(
	        InvFilterReferenceCriteriaNPC pCriteria) {
		return new EntityMetricFilter(pCriteria);
	}

}
