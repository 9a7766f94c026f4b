/*
 * Stand-in for the host platform: base of the JPA entities; the OID is the identifier, a new
 * entity gets one made of its class name and a unique number.
 */
package com.obviro.common.domain;

import com.obviro.common.utility.OWOID;

import java.io.Serializable;

import javax.persistence.Id;
import javax.persistence.MappedSuperclass;

@MappedSuperclass
public abstract class BaseEntity<T extends BaseEntity<T>> implements IEntity<T>, Serializable
{
    @Id
    private String oid = OWOID.create(getClass().getName()).getOID();

    public String getOid()
    {
        return oid;
    }

    public void setOid(String pOid)
    {
        oid = pOid;
    }
}
