/*
 * Stand-in for the host platform: an entity kept by the persistence service, identified by its
 * OID.
 */
package com.obviro.common.domain;

public interface IEntity<T extends IEntity<T>>
{
    String getOid();

    void setOid(String pOid);
}
