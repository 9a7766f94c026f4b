/*
 * Stand-in for the host platform: asks for every bean of a class.
 */
package com.obviro.core.bom;

public class OWBOMQueryAllByClass extends OWBOMQuery
{
    public OWBOMQueryAllByClass(String pClassName)
    {
        this(pClassName, true);
    }

    public OWBOMQueryAllByClass(String pClassName, boolean pIncludeSubclasses)
    {
        super(pClassName);
    }
}
