package com.obviro.redcell.rci.inventory.base;

import com.obviro.common.utility.OWAttributeValuePair;
import com.obviro.common.utility.OWOID;
import com.obviro.common.utility.OWUtility;
import com.obviro.core.bom.IOWBOMClient;
import com.obviro.core.bom.OWBOMAPIException;
import com.obviro.core.bom.OWBOMQueryByOWOID;
import com.obviro.core.buscomp.datatransport.OWBCDTAttribute;
import com.obviro.core.buscomp.datatransport.OWBCDTLongAttr;
import com.obviro.core.buscomp.datatransport.OWBCDTMappedCodedValueAttr;
import com.obviro.core.buscomp.datatransport.OWBCDTStringAttr;
import com.obviro.core.buscomp.datatransport.OWBCDTObjectValidationError;
import com.obviro.core.buscomp.interfaces.IOWBCDTAttributeValidationError;
import com.obviro.core.buscomp.interfaces.IOWBCDTValidationError;
import com.obviro.core.buscomp.properties.OWBCDTAttrProp;
import com.obviro.core.ejb.buscomp.OWBCObject;
import com.obviro.redcell.assocframework.AssociationStore;
import com.obviro.redcell.assocframework.SAssociation;
import com.obviro.runtime.IOWBean;
import com.obviro.runtime.OWBaseBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the host platform: the generic inventory object of an entity type. It holds one
 * attribute per attribute of the type's definition (full names, as com.x.Monitor_Name), loads
 * them from the type's bean through the BOM (bean attribute = the part of the name after the last
 * '_') and saves them back as that bean in the caller's transaction. Containments hold the
 * contained objects by OID; managed associations are saved as simple association beans in the
 * same transaction.
 */
public class InvBaseObject implements IInvBaseObject57, IInvHasContainment56, IInvHasAssociates56, Serializable {

    private final String entityType;
    private final String className;
    private String oid;
    private boolean isNew = true;
    private boolean modified;
    private final Map<String, OWBCDTAttribute> attributes = new LinkedHashMap<String, OWBCDTAttribute>();
    private final Map<String, String> containedTypes = new HashMap<String, String>();
    private final Map<String, IInvCustomContainment56> containmentOwners = new HashMap<String, IInvCustomContainment56>();
    private final Map<String, Map> containments = new HashMap<String, Map>();
    private final Map<String, Set<String>> deletedContained = new HashMap<String, Set<String>>();
    private final Map<String, String[]> associations = new LinkedHashMap<String, String[]>();
    private final Map<String, List<String>> associates = new HashMap<String, List<String>>();

    public InvBaseObject(String pOID, String pEntityType, IOWBOMClient pBOM) throws OWBOMAPIException {
        entityType = pEntityType;
        InvEntityTypeNPC _type = InventoryRegistry.getEntityType(pEntityType);
        className = _type == null ? null : _type.getClassName();
        if (_type != null) {
            for (InvAttributeNPC _a : _type.getInvAttributes()) {
                attributes.put(_a.getAttrName(), newAttribute(_a, null));
            }
        }
        oid = pOID;
        if (pOID == null) {
            // a new object has its OID from the start; its owner reads it before the save
            assignNewOID();
        }
        if (pOID != null && pBOM != null) {
            IOWBean _bean = (IOWBean) pBOM.getObject(new OWBOMQueryByOWOID(new OWOID(pOID))).getReturnObject();
            for (Map.Entry<String, OWBCDTAttribute> _e : attributes.entrySet()) {
                _e.getValue().setValue(_bean.readProperty(beanName(_e.getKey())));
            }
            isNew = false;
        }
    }

    private InvBaseObject(InvBaseObject pCopy) {
        entityType = pCopy.entityType;
        className = pCopy.className;
        oid = pCopy.oid;
        isNew = pCopy.isNew;
        modified = pCopy.modified;
        for (Map.Entry<String, OWBCDTAttribute> _e : pCopy.attributes.entrySet()) {
            attributes.put(_e.getKey(), copy(_e.getValue()));
        }
        containedTypes.putAll(pCopy.containedTypes);
        containmentOwners.putAll(pCopy.containmentOwners);
        for (Map.Entry<String, Map> _e : pCopy.containments.entrySet()) {
            containments.put(_e.getKey(), new LinkedHashMap(_e.getValue()));
        }
        associations.putAll(pCopy.associations);
        for (Map.Entry<String, List<String>> _e : pCopy.associates.entrySet()) {
            associates.put(_e.getKey(), new ArrayList<String>(_e.getValue()));
        }
    }

    /**
     * A new attribute holding pValue, of the class that the attribute definition's data type
     * calls for: coded values (13, or any definition with valid values) as mapped coded values, 1
     * as strings, 9 as longs, others plain.
     */
    static OWBCDTAttribute newAttribute(InvAttributeNPC pDef, Object pValue) {
        if (pDef.getDataType() == 13 || pDef.getValidValues() != null) {
            return new OWBCDTMappedCodedValueAttr(pDef.getAttrName(), pValue, pDef.getValidValues());
        }
        switch (pDef.getDataType()) {
            case 1:
                return new OWBCDTStringAttr(pDef.getAttrName(), pValue);
            case 9:
                return new OWBCDTLongAttr(pDef.getAttrName(), pValue);
            default:
                return new OWBCDTAttribute(pDef.getAttrName(), pValue);
        }
    }

    /** A new attribute of the named attribute's definition (a plain one when none is known). */
    static OWBCDTAttribute newAttribute(String pName, Object pValue) {
        InvAttributeNPC _def = InventoryRegistry.getAttribute(pName);
        return _def == null ? new OWBCDTAttribute(pName, pValue) : newAttribute(_def, pValue);
    }

    private static OWBCDTAttribute copy(OWBCDTAttribute pAttr) {
        return (OWBCDTAttribute) pAttr.clone();
    }

    private static String beanName(String pAttrName) {
        int _i = pAttrName.lastIndexOf('_');
        return _i < 0 ? pAttrName : pAttrName.substring(_i + 1);
    }

    public String getOID() {
        return oid;
    }

    public void setOID(String pOID) {
        oid = pOID;
    }

    public void assignNewOID() {
        // an object with a new OID (a copy) is saved as a new one
        isNew = true;
        oid = OWOID.create(className != null ? className : entityType).getOID();
    }

    public String getEntityType() {
        return entityType;
    }

    public String getEntityClassName() {
        return className;
    }

    public String getEntityName() {
        return entityType;
    }

    public OWBCDTAttribute getAttribute(String pAttributeName) {
        OWBCDTAttribute _ret = attributes.get(pAttributeName);
        if (_ret == null) {
            _ret = newAttribute(pAttributeName, null);
            attributes.put(pAttributeName, _ret);
        }
        return _ret;
    }

    public Map getAttrMap() {
        return attributes;
    }

    public Map readAttributes(List pAttributeNames) {
        Map<String, OWBCDTAttribute> _ret = new LinkedHashMap<String, OWBCDTAttribute>();
        for (Object _n : pAttributeNames == null ? new ArrayList<String>(attributes.keySet()) : pAttributeNames) {
            _ret.put((String) _n, copy(getAttribute((String) _n)));
        }
        return _ret;
    }

    public void storeAttributes(List pAttributes) {
        for (Object _o : pAttributes) {
            OWBCDTAttribute _a = (OWBCDTAttribute) _o;
            storeProperty(_a.getName(), _a.getValue());
        }
    }

    public Map readProperties(List pAttributeNames) {
        Map<String, Object> _ret = new LinkedHashMap<String, Object>();
        for (Object _n : pAttributeNames == null ? new ArrayList<String>(attributes.keySet()) : pAttributeNames) {
            _ret.put((String) _n, readProperty((String) _n));
        }
        return _ret;
    }

    public Object readProperty(String pAttributeName) {
        return getAttribute(pAttributeName).getValue();
    }

    public void storeProperties(Map pAttributeNamesToValues) {
        for (Object _e : pAttributeNamesToValues.entrySet()) {
            storeProperty((String) ((Map.Entry) _e).getKey(), ((Map.Entry) _e).getValue());
        }
    }

    public void storeProperty(String pAttributeName, Object pValue) {
        getAttribute(pAttributeName).setValue(pValue);
        modified = true;
    }

    public boolean isNew() {
        return isNew;
    }

    public boolean isModified() {
        return modified;
    }

    public boolean isDeleteable() {
        return true;
    }

    public boolean isUpdateable() {
        return true;
    }

    public boolean isReadable() {
        return true;
    }

    public void changesCommitted() {
        isNew = false;
        modified = false;
        deletedContained.clear();
    }

    /** The values set so far are the object's own, not edits: no attribute is left modified. */
    public void initializationComplete() {
        modified = false;
        for (OWBCDTAttribute _a : attributes.values()) {
            _a.setAttributeProperty(OWBCDTAttrProp.MODIFIED, false);
        }
    }

    /** The validation errors of the attributes (a mandatory attribute without a value, ...). */
    public IOWBCDTValidationError validate() {
        OWBCDTObjectValidationError _ret = new OWBCDTObjectValidationError(oid, entityType, null);
        for (OWBCDTAttribute _a : attributes.values()) {
            _a.validate();
            IOWBCDTAttributeValidationError _e = _a.getValidationError();
            if (_e != null) {
                _ret.addAttributeValidationError(_e);
            }
        }
        return _ret;
    }

    /**
     * Saves the attributes as the entity type's bean in pInvTxn (a new bean for a new object),
     * lets the containment owners save their containments, and brings the simple associations of
     * the managed associations in line with the associates.
     */
    public IOWBCDTValidationError saveObject(IInvTxn56 pInvTxn) throws Exception {
        if (oid == null) {
            assignNewOID();
        }
        IOWBean _bean;
        if (isNew) {
            _bean = (IOWBean) OWUtility.newInstance(className);
            _bean.setHandle(null, new OWOID(oid));
        } else {
            _bean = (IOWBean) pInvTxn.getBOM().getObject(new OWBOMQueryByOWOID(new OWOID(oid))).getReturnObject();
        }
        List<String> _beanAttrs = _bean instanceof OWBaseBean ? ((OWBaseBean) _bean).getAttribNames() : null;
        for (Map.Entry<String, OWBCDTAttribute> _e : attributes.entrySet()) {
            // a new bean keeps its own default where the object holds no value
            if ((_beanAttrs == null || _beanAttrs.contains(beanName(_e.getKey())))
                    && !(isNew && _e.getValue().getValue() == null)) {
                _bean.storeProperty(new OWAttributeValuePair(beanName(_e.getKey()),
                        _e.getValue().getDatabaseValue((OWBCObject.Marker) null)));
            }
        }
        pInvTxn.commitObject(_bean);
        for (Map.Entry<String, IInvCustomContainment56> _e : containmentOwners.entrySet()) {
            Set<String> _deleted = deletedContained.get(_e.getKey());
            _e.getValue().saveCustomContainment(_e.getKey(), pInvTxn, _bean, getContainmentMap(_e.getKey()),
                    _deleted == null ? new HashSet<String>() : _deleted);
        }
        for (Map.Entry<String, List<String>> _e : associates.entrySet()) {
            String _owner = associations.get(_e.getKey())[0];
            List<String> _stored = new ArrayList<String>();
            for (SAssociation _a : AssociationStore.findSDirected(_e.getKey(), _owner, oid, null)) {
                _stored.add(_a.getEntity2OID());
                if (!_e.getValue().contains(_a.getEntity2OID())) {
                    pInvTxn.deleteObject(_a);
                }
            }
            for (String _assoc : _e.getValue()) {
                if (!_stored.contains(_assoc)) {
                    pInvTxn.commitObject(new SAssociation(_e.getKey(), _owner, new OWOID(oid), new OWOID(_assoc)));
                }
            }
        }
        return null;
    }

    public void manageContainment(String pContainmentName, String pContainmentClass, String pContainedType,
            String pForeignKey, IInvCustomContainment56 pOwner) {
        containedTypes.put(pContainmentName, pContainedType);
        if (pOwner != null) {
            containmentOwners.put(pContainmentName, pOwner);
        }
    }

    public Map getContainmentMap(String pContainmentName) {
        Map _ret = containments.get(pContainmentName);
        if (_ret == null) {
            _ret = new LinkedHashMap();
            containments.put(pContainmentName, _ret);
        }
        return _ret;
    }

    public IInvObject54 getContained(String pContainmentName, String pContainedOID) {
        return (IInvObject54) getContainmentMap(pContainmentName).get(pContainedOID);
    }

    public IInvData54 getContainedData(String pContainmentName, List pAttributes) {
        InvData _ret = new InvData();
        _ret.setEntityType(InventoryRegistry.getEntityType(containedTypes.get(pContainmentName)));
        InventoryUtil _util = new InventoryUtil();
        for (Object _o : getContainmentMap(pContainmentName).values()) {
            _util.addDataAttributeValues(_ret, pAttributes, (IInvObject54) _o);
        }
        return _ret;
    }

    public IInvObject54 createContained(String pContainmentName) {
        try {
            return new InventoryMgr().createInvObject(containedTypes.get(pContainmentName), null);
        } catch (InvException _e) {
            throw new IllegalStateException(_e.getMessage(), _e);
        }
    }

    public void updateContained(String pContainmentName, IInvObject54 pContainedObject) {
        getContainmentMap(pContainmentName).put(pContainedObject.getOID(), pContainedObject);
        modified = true;
    }

    public void removeContained(String pContainmentName, String pContainedOID) {
        getContainmentMap(pContainmentName).remove(pContainedOID);
        Set<String> _deleted = deletedContained.get(pContainmentName);
        if (_deleted == null) {
            _deleted = new HashSet<String>();
            deletedContained.put(pContainmentName, _deleted);
        }
        _deleted.add(pContainedOID);
        modified = true;
    }

    public void manageAssociates(String pAssociationName, String pOwner, String pAssociatedEntityType) {
        associations.put(pAssociationName, new String[] {pOwner, pAssociatedEntityType});
        List<String> _list = new ArrayList<String>();
        if (oid != null && !isNew) {
            for (SAssociation _a : AssociationStore.findSDirected(pAssociationName, pOwner, oid, null)) {
                _list.add(_a.getEntity2OID());
            }
        }
        associates.put(pAssociationName, _list);
    }

    public void addAssociate(String pAssociationName, String pAssociateOID) {
        List<String> _list = associates.get(pAssociationName);
        if (_list != null && !_list.contains(pAssociateOID)) {
            _list.add(pAssociateOID);
            modified = true;
        }
    }

    public void removeAssociate(String pAssociationName, String pAssociateOID) {
        List<String> _list = associates.get(pAssociationName);
        if (_list != null && _list.remove(pAssociateOID)) {
            modified = true;
        }
    }

    public List getAssociates(String pAssociationName) {
        List<String> _list = associates.get(pAssociationName);
        return _list == null ? new ArrayList<String>() : new ArrayList<String>(_list);
    }

    public void setAssociates(String pAssociationName, List pAssociates) {
        if (associations.containsKey(pAssociationName)) {
            associates.put(pAssociationName, new ArrayList<String>(pAssociates));
            modified = true;
        }
    }

    public String getAssociatedEntityType(String pAssociationName) {
        String[] _def = associations.get(pAssociationName);
        return _def == null ? null : _def[1];
    }

    public List getAssociationNames() {
        return new ArrayList<String>(associations.keySet());
    }

    public Object clone() {
        return new InvBaseObject(this);
    }
}
