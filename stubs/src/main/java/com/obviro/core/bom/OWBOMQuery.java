/*
 * Stand-in for the host platform: base of the BOM queries: the bean class asked for and the
 * limits of the answer.
 */
package com.obviro.core.bom;

import java.io.Serializable;

public abstract class OWBOMQuery implements Serializable
{
    private final String className;
    private int depth = 0;
    private int maxQuerySize = 0;

    protected OWBOMQuery(String pClassName)
    {
        className = pClassName;
    }

    public String getClassName()
    {
        return className;
    }

    public int getDepth()
    {
        return depth;
    }

    public void setDepth(int pDepth)
    {
        depth = pDepth;
    }

    /** 0: no limit. */
    public int getMaxQuerySize()
    {
        return maxQuerySize;
    }

    public void setMaxQuerySize(int pMaxQuerySize)
    {
        maxQuerySize = pMaxQuerySize;
    }
}
