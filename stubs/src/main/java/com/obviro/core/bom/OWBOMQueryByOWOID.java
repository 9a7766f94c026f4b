/*
 * Stand-in for the host platform: asks for one bean by its OID.
 */
package com.obviro.core.bom;

import com.obviro.common.utility.OWOID;

public class OWBOMQueryByOWOID extends OWBOMQuery
{
    private final OWOID oid;

    public OWBOMQueryByOWOID(OWOID pOID)
    {
        super(pOID == null ? null : pOID.getFullClassName());
        oid = pOID;
    }

    public OWOID getOID()
    {
        return oid;
    }
}
