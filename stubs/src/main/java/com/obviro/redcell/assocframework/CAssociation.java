package com.obviro.redcell.assocframework;

import com.obviro.common.utility.OWOID;
import com.obviro.runtime.OWBaseBeanInfo;
import com.obviro.runtime.OWBean;

/**
 * Stand-in for the host platform: a contained association bean; an entity (a target state, for
 * example) that joins an A end and a Z end under a definition named by name and owner. Its
 * definition OID is the owner followed by the name (PMPMMonitorEquipment); OIDShort is the short
 * OID of the entity. The BOM keeps it through CAssociationMSJDBCHelper.
 */
public class CAssociation extends OWBean {

    private static final long serialVersionUID = 1L;

    private static final OWBaseBeanInfo beanInfo = new OWBaseBeanInfo();

    private String assocName;
    private String assocOwner;
    private String entityOID;
    private String aOID;
    private String zOID;

    public CAssociation() {
    }

    public CAssociation(String pName, String pOwner, OWOID pEntity, OWOID pA, OWOID pZ) {
        assocName = pName;
        assocOwner = pOwner;
        entityOID = pEntity == null ? null : pEntity.getOID();
        aOID = pA == null ? null : pA.getOID();
        zOID = pZ == null ? null : pZ.getOID();
        setHandle(null, OWOID.create(CAssociation.class.getName()));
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

    public String getCAssociationDefOID() {
        return assocOwner + assocName;
    }

    public String getEntityOID() {
        return entityOID;
    }

    public void setEntityOID(String pOID) {
        entityOID = pOID;
    }

    public String getOIDShort() {
        return entityOID == null ? null : OWOID.getUniqueId(entityOID);
    }

    public String getAOID() {
        return aOID;
    }

    public void setAOID(String pOID) {
        aOID = pOID;
    }

    public String getZOID() {
        return zOID;
    }

    public void setZOID(String pOID) {
        zOID = pOID;
    }

    public OWOID getEntity() {
        return entityOID == null ? null : new OWOID(entityOID);
    }

    public OWOID getA() {
        return aOID == null ? null : new OWOID(aOID);
    }

    public OWOID getZ() {
        return zOID == null ? null : new OWOID(zOID);
    }

    boolean matches(String pName, String pOwner) {
        return (pName == null || pName.equals(assocName)) && (pOwner == null || pOwner.equals(assocOwner));
    }

    boolean touches(String pOID) {
        return pOID.equals(entityOID) || pOID.equals(aOID) || pOID.equals(zOID);
    }
}
