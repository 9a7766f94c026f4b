/*
 * Stand-in for the host platform: base of the non-persisted (NP) JavaBeans, read and written
 * through their getters and setters.
 */
package com.obviro.runtime;

public abstract class AbstractNPBean extends OWBaseBean
{
    public AbstractNPBean()
    {
        super();
    }
}
