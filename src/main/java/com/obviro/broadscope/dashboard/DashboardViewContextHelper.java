/*
 * Context helper that declares a column-type domain constraint and returns null for supported
 * context entity types, leaving everything else to RCContextHelperBase.
 */
package com.obviro.broadscope.dashboard;

import com.obviro.redcell.container.context.DomainConstraintType;
import com.obviro.redcell.inventory.context.RCContextHelperBase;

public class DashboardViewContextHelper extends RCContextHelperBase {

	private static final long serialVersionUID = -9218649348046868504L;


	public DomainConstraintType getDomainConstraintType() {
		return DomainConstraintType.COLUMN;
	}
	
	public String[] getSupportedContextEntityTypes() {
		return null;
	}
}
