/*
 * Stand-in for the host platform: the business-object layer; its Marker type identifies code
 * allowed to read attributes' stored (database) values.
 */
package com.obviro.core.ejb.buscomp;

public class OWBCObject
{
    /** Identifies a caller of the business-object layer's internal reads. */
    public interface Marker
    {
    }
}
