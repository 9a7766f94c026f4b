/*
 * Stand-in for the host platform: asks for the beans of a class whose attributes meet the given
 * criteria (and the where-clause provider's, if one is set).
 */
package com.obviro.core.bom;

import java.util.ArrayList;
import java.util.List;

public class OWBOMQueryByAttribs extends OWBOMQuery
{
    private final List<OWBOMAttribValueOperator> operators = new ArrayList<OWBOMAttribValueOperator>();
    private IOWBOMWhereClauseProvider whereClauseProvider;

    public OWBOMQueryByAttribs(String pClassName)
    {
        this(pClassName, true);
    }

    public OWBOMQueryByAttribs(String pClassName, boolean pIncludeSubclasses)
    {
        super(pClassName);
    }

    public void addAttribValueOperator(OWBOMAttribValueOperator pOperator)
    {
        operators.add(pOperator);
    }

    public List<OWBOMAttribValueOperator> getAttribValueOperators()
    {
        return operators;
    }

    public IOWBOMWhereClauseProvider getWhereClauseProvider()
    {
        return whereClauseProvider;
    }

    public void setWhereClauseProvider(IOWBOMWhereClauseProvider pProvider)
    {
        whereClauseProvider = pProvider;
    }
}
