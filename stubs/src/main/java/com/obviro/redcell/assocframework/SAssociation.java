package com.obviro.redcell.assocframework;

import com.obviro.common.utility.OWOID;
import com.obviro.runtime.OWBaseBeanInfo;
import com.obviro.runtime.OWBean;

/**
 * Stand-in for the host platform: a simple association bean; entity 1 to entity 2 under a
 * definition named by name and owner. The BOM keeps it through SAssociationMSJDBCHelper.
 */
public class SAssociation extends OWBean {

    private static final long serialVersionUID = 1L;

    private static final OWBaseBeanInfo beanInfo = new OWBaseBeanInfo();

    private String assocName;
    private String assocOwner;
    private String entity1OID;
    private String entity2OID;

    public SAssociation() {
    }

    public SAssociation(String pName, String pOwner, OWOID pOID1, OWOID pOID2) {
        assocName = pName;
        assocOwner = pOwner;
        entity1OID = pOID1.getOID();
        entity2OID = pOID2.getOID();
        setHandle(null, OWOID.create(SAssociation.class.getName()));
    }

    public OWBaseBeanInfo getBaseBeanInfo() {
        return beanInfo;
    }

    public String getAssocName() {
        return assocName;
    }

    public void setAssocName(String pName) {
        assocName = pName;
    }

    public String getAssocOwner() {
        return assocOwner;
    }

    public void setAssocOwner(String pOwner) {
        assocOwner = pOwner;
    }

    public String getEntity1OID() {
        return entity1OID;
    }

    public void setEntity1OID(String pOID) {
        entity1OID = pOID;
    }

    public String getEntity2OID() {
        return entity2OID;
    }

    public void setEntity2OID(String pOID) {
        entity2OID = pOID;
    }

    public OWOID getOID1() {
        return new OWOID(entity1OID);
    }

    public OWOID getOID2() {
        return new OWOID(entity2OID);
    }

    boolean matches(String pName, String pOwner) {
        return (pName == null || pName.equals(assocName)) && (pOwner == null || pOwner.equals(assocOwner));
    }
}
