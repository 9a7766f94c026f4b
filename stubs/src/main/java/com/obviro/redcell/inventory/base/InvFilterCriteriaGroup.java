/*
 * Stand-in for the host platform: a stored group of criteria of an inventory filter, joined by its
 * concatenation operator.
 */
package com.obviro.redcell.inventory.base;

import java.util.ArrayList;
import java.util.List;

public class InvFilterCriteriaGroup extends InvFilterCriteriaBase {

    private static final long serialVersionUID = 1L;

    private String concatOperator;

    private List criteria = new ArrayList();

    public String getConcatOperator() {
        return concatOperator;
    }

    public void setConcatOperator(String pConcatOperator) {
        concatOperator = pConcatOperator;
    }

    public List getCriteria() {
        return criteria;
    }

    public void setCriteria(List pCriteria) {
        criteria = pCriteria;
    }
}
