/*
 * Holds the aggregate monitor's configuration: a set of entity OIDs and a vector of attribute
 * mappings. AggregatePollingWorker.configure accepts only this class, and the worker later walks
 * targetAttributes to derive its attribute definitions. Each list has a whole-collection accessor
 * and an indexed accessor.
 */
package com.obviro.broadscope.monitor.aggregate;

import com.obviro.runtime.AbstractNPBean;
import com.obviro.runtime.OWBaseVector;
import com.obviro.runtime.OWMutatorException;
import com.obviro.runtime.OWSet;

public class AggregateMonitorConfig extends AbstractNPBean {
	
	private static final long serialVersionUID = 1L;
	
	private OWSet<String> entityOIDs = new OWSet<String>(String.class);
	private OWBaseVector<AggregateAttributeMapping> targetAttributes = new OWBaseVector<AggregateAttributeMapping>(
	        AggregateAttributeMapping.class);
	
	public OWSet<String> getEntityOIDs() {
		return entityOIDs;
	}
	
	/**
	 * Returns null when idx is at or past the end, or when the set is null, instead of throwing; a
	 * negative idx is not checked here.
	 */
	public String getEntityOIDs(int idx) {
		if (entityOIDs != null && entityOIDs.size() > idx) {
			return entityOIDs.get(idx);
		}
		return null;
	}
	
	/**
	 * Stores the argument as given, even null, which is why the indexed getter checks for null.
	 */
	public void setEntityOIDs(OWSet<String> entityOIDs) {
		this.entityOIDs = entityOIDs;
	}
	
	public OWBaseVector<AggregateAttributeMapping> getTargetAttributes() {
		return targetAttributes;
	}
	
	public AggregateAttributeMapping getTargetAttributes(int index) {
		return targetAttributes.elementAt(index);
	}
	
	/**
	 * A null argument is replaced with an empty vector, so later calls on targetAttributes never
	 * meet null.
	 */
	public void setTargetAttributes(OWBaseVector<AggregateAttributeMapping> targetAttributes) {
		this.targetAttributes = targetAttributes;
		if (this.targetAttributes == null) {
			this.targetAttributes = new OWBaseVector<AggregateAttributeMapping>(
			        AggregateAttributeMapping.class);
		}
	}
	
	/**
	 * Passes the value first and the index second, matching setElementAt's argument order.
	 */
	public void setTargetAttributes(int index, AggregateAttributeMapping value)
	        throws OWMutatorException {
		targetAttributes.setElementAt(value, index);
	}	
}
