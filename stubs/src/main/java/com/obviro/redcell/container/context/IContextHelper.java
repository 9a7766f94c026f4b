/*
 * Stand-in for the host platform: narrows queries of one entity type to a data context and the
 * domains of a user; bound by entity type name.
 */
package com.obviro.redcell.container.context;

public interface IContextHelper {

    DomainConstraintType getDomainConstraintType();

    String[] getSupportedContextEntityTypes();

    /** The SQL condition on the column that keeps what the context and the user allow. */
    StringBuilder getSQLConstraint(String pTableAlias, String pColumnName);
}
