package com.obviro.redcell.rci.inventory.base;

/**
 * Stand-in for the host platform: evaluates filter criteria against a data source.
 */
public interface IInvFilterEvaluator51 {

    /**
     * 1 when the data meets the criteria, 0 when it does not, -1 when a value the criteria test is
     * missing and -2 when there are no criteria.
     */
    int evaluate(InvFilterCriteriaBaseNPC pCriteria, IInvFilterDataSource51 pDataSource);
}
