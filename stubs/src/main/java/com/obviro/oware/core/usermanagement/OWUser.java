/*
 * Stand-in for the host platform's user entity: its OID, numeric id and login name.
 */
package com.obviro.oware.core.usermanagement;

public class OWUser {
    private final String oid;
    private final long id;
    private final String loginName;

    public OWUser(String pOid, long pId, String pLoginName) {
        oid = pOid;
        id = pId;
        loginName = pLoginName;
    }

    public String getOid() {
        return oid;
    }

    public long getId() {
        return id;
    }

    public String getLoginName() {
        return loginName;
    }
}
