package com.obviro.redcell.rci.inventory.base;

import com.obviro.common.binder.Factory;
import com.obviro.component.oci.transport.OCIMethodParams;
import com.obviro.core.bom.IOWBOMClient;
import com.obviro.core.buscomp.datatransport.OWBCDTObjectValidationError;
import com.obviro.core.buscomp.interfaces.IOWBCDTValidationError;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the host platform: the inventory's definition, data and object managers. Each
 * method call on an entity type goes to the rule its data supplier registered
 * (InventoryRegistry.invoke); objects are saved and deleted in a transaction on the bound BOM.
 */
public class InventoryMgr implements IInvDataMgr56, IDSDataMgr57, IDSDefinitionMgr57, IDSObjectMgr57 {

    /** The attribute holding an entity's OID. */
    private static final InvAttributeNPC OWOID_ATTRIBUTE = new InvAttributeNPC("OWOID", "RC", 6);

    public InvAttributeNPC getOWOIDAttributeDef() {
        return OWOID_ATTRIBUTE;
    }

    public InvAttributeNPC getOWOIDInvAttribute() {
        return OWOID_ATTRIBUTE;
    }

    public InvAttributeNPC getInvAttribute(String pAttrName) {
        return InventoryRegistry.getAttribute(pAttrName);
    }

    public InvAttributeNPC getInvAttribute(String pAttrName, String pOwner) {
        InvAttributeNPC _ret = InventoryRegistry.getAttribute(pAttrName);
        return _ret != null && (pOwner == null || pOwner.equals(_ret.getOwner())) ? _ret : null;
    }

    public InvEntityTypeNPC getInvType(String pEntityType) {
        return InventoryRegistry.getEntityType(pEntityType);
    }

    public InvEntityTypeNPC getInvEntityType(String pEntityType) {
        return InventoryRegistry.getEntityType(pEntityType);
    }

    public Collection<InvAttributeNPC> getInvAttributes(String pEntityType) {
        InvEntityTypeNPC _type = InventoryRegistry.getEntityType(pEntityType);
        return _type == null ? new ArrayList<InvAttributeNPC>() : new ArrayList<InvAttributeNPC>(_type.getInvAttributes());
    }

    public Set getInvAttributes(String pEntityType, boolean pSecondaries) {
        Set<InvEntityTypeNPC> _ret = new LinkedHashSet<InvEntityTypeNPC>();
        InvEntityTypeNPC _type = InventoryRegistry.getEntityType(pEntityType);
        if (_type != null) {
            _ret.add(_type);
        }
        if (pSecondaries && _type != null) {
            for (InvEntityTypeNPC _t : InventoryRegistry.getEntityTypes()) {
                if (_t.isIsSecondary() && InventoryRegistry.getSupplier(_t.getName()) == InventoryRegistry.getSupplier(pEntityType)
                        && _t != _type) {
                    _ret.add(_t);
                }
            }
        }
        return _ret;
    }

    public Collection<String> getEntityTypes(String pClassName) {
        List<String> _ret = new ArrayList<String>();
        for (InvEntityTypeNPC _t : InventoryRegistry.getEntityTypes()) {
            if (pClassName != null && pClassName.equals(_t.getClassName())) {
                _ret.add(_t.getName());
            }
        }
        return _ret;
    }

    public IInvData57 getInvData(InvFilterNPC pFilter, Collection pAttributes) throws InvException {
        InvEntityTypeNPC _type = pFilter.getEntityType();
        if (_type == null) {
            throw new InvException("filter without entity type");
        }
        Set<InvAttributeNPC> _attrs = new LinkedHashSet<InvAttributeNPC>();
        for (Object _a : pAttributes == null ? _type.getInvAttributes() : pAttributes) {
            _attrs.add(_a instanceof InvAttributeNPC ? (InvAttributeNPC) _a : attribute(String.valueOf(_a)));
        }
        InvData _data = new InvData();
        _data.setEntityType(_type);
        _data.setInvAttributes(_attrs);
        IEInvDataSupplier _supplier = InventoryRegistry.getSupplier(_type.getName());
        OCIMethodParams _params;
        if (_supplier != null && _supplier.getCreateInvData() != null
                && _supplier.getCreateInvData().get_OW_RuleName() != null) {
            // a supplier that derives attributes serves the data through its create-data rule
            IECreateInvData _event = new IECreateInvData();
            _event.setInvFilter(pFilter);
            _event.setAttributes(_attrs);
            _event.setInvData(_data);
            _params = InventoryRegistry.invoke(_type.getName(), _event);
        } else {
            IEInvData _event = new IEInvData();
            _event.setInvFilter(pFilter);
            _event.setAttributes(_attrs);
            _event.setInvData(_data);
            _params = InventoryRegistry.invoke(_type.getName(), _event);
        }
        Object _out = _params.getResponse().getOutParams();
        IInvData51 _result = _out instanceof IEInvData ? ((IEInvData) _out).getInvData()
                : _out instanceof IECreateInvData ? ((IECreateInvData) _out).getInvData() : _data;
        return (IInvData57) _result;
    }

    private static InvAttributeNPC attribute(String pName) {
        InvAttributeNPC _a = InventoryRegistry.getAttribute(pName);
        return _a != null ? _a : new InvAttributeNPC(pName, null, 1);
    }

    public Map<String, InvDataSummaryNPC> getInvDataSummaries(String pEntityType, Set<String> pOIDs) throws InvException {
        return getInvDataSummaries(pEntityType, pOIDs, 1);
    }

    public Map<String, InvDataSummaryNPC> getInvDataSummaries(String pEntityType, Set<String> pOIDs, int pDepth)
            throws InvException {
        Map<String, Set<String>> _byType = new LinkedHashMap<String, Set<String>>();
        for (String _oid : pOIDs) {
            String _typeName = pEntityType;
            if (_typeName == null) {
                InvEntityTypeNPC _t = InventoryRegistry.getEntityTypeOfOID(_oid);
                _typeName = _t == null ? null : _t.getName();
            }
            if (_typeName == null) {
                continue;
            }
            if (!_byType.containsKey(_typeName)) {
                _byType.put(_typeName, new LinkedHashSet<String>());
            }
            _byType.get(_typeName).add(_oid);
        }
        Map<String, InvDataSummaryNPC> _ret = new HashMap<String, InvDataSummaryNPC>();
        for (Map.Entry<String, Set<String>> _e : _byType.entrySet()) {
            IEInvGetSummaries _event = new IEInvGetSummaries();
            _event.setInvEntityType(InventoryRegistry.getEntityType(_e.getKey()));
            Map _summaries = new HashMap();
            for (String _oid : _e.getValue()) {
                _summaries.put(_oid, null);
            }
            _event.setInvSummaries(_summaries);
            OCIMethodParams _params = InventoryRegistry.invoke(_e.getKey(), _event);
            Object _out = _params.getResponse().getOutParams();
            IEInvGetSummaries _result = _out instanceof IEInvGetSummaries ? (IEInvGetSummaries) _out : _event;
            if (_result.getInvSummaries() != null) {
                for (Object _s : _result.getInvSummaries().entrySet()) {
                    Map.Entry _se = (Map.Entry) _s;
                    if (_se.getValue() != null) {
                        _ret.put((String) _se.getKey(), (InvDataSummaryNPC) _se.getValue());
                    }
                }
            }
        }
        return _ret;
    }

    public IInvObject54 createInvObject(String pEntityType) throws InvException {
        return createInvObject(pEntityType, null);
    }

    public IInvObject54 createInvObject(String pEntityType, IInvTxn56 pInvTxn) throws InvException {
        IECreateInvObject _event = new IECreateInvObject();
        _event.setEntityType(pEntityType);
        _event.setInvTxn(pInvTxn != null ? pInvTxn : newTxn());
        OCIMethodParams _params = InventoryRegistry.invoke(pEntityType, _event);
        Object _out = _params.getResponse().getOutParams();
        IInvObject54 _ret = _out instanceof IECreateInvObject ? ((IECreateInvObject) _out).getInvObject() : _event.getInvObject();
        if (_ret == null) {
            throw new InvException("no object created for entity type " + pEntityType);
        }
        return _ret;
    }

    public IInvObject54 getInvObject(String pEntityType, String pOID) throws InvException {
        return getInvObject(pEntityType, pOID, null);
    }

    public IInvObject54 getInvObject(String pEntityType, String pOID, IInvTxn56 pInvTxn) throws InvException {
        IEGetInvObject _event = new IEGetInvObject();
        _event.setEntityType(pEntityType);
        _event.setEntityOID(pOID);
        _event.setInvTxn(pInvTxn != null ? pInvTxn : newTxn());
        OCIMethodParams _params = InventoryRegistry.invoke(pEntityType, _event);
        Object _out = _params.getResponse().getOutParams();
        IInvObject54 _ret = _out instanceof IEGetInvObject ? ((IEGetInvObject) _out).getInvObject() : _event.getInvObject();
        if (_ret == null) {
            throw new InvException("no " + pEntityType + " object " + pOID);
        }
        return _ret;
    }

    public List<IInvObject54> getInvObjects(String pEntityType, List<String> pOIDs, List<String> pAttributes)
            throws InvException {
        List<IInvObject54> _ret = new ArrayList<IInvObject54>();
        IInvTxn56 _txn = newTxn();
        for (String _oid : pOIDs) {
            _ret.add(getInvObject(pEntityType, _oid, _txn));
        }
        return _ret;
    }

    public void saveInvObject(IInvObject54 pObject) throws InvException {
        IInvTxn56 _txn = newTxn();
        IESaveInvObject _event = new IESaveInvObject();
        _event.setEntityType(pObject.getEntityType());
        _event.setInvObject(pObject);
        _event.setInvTxn(_txn);
        OCIMethodParams _params = InventoryRegistry.invoke(pObject.getEntityType(), _event);
        execute(_txn, _params);
        pObject.changesCommitted();
    }

    public IOWBCDTValidationError saveInvObject(IInvObject54 pObject, IInvTxn56 pInvTxn, String pComment)
            throws InvException {
        IOWBCDTValidationError _ret = pObject.validate(pInvTxn);
        IESaveInvObject _event = new IESaveInvObject();
        _event.setEntityType(pObject.getEntityType());
        _event.setInvObject(pObject);
        _event.setInvTxn(pInvTxn);
        OCIMethodParams _params = InventoryRegistry.invoke(pObject.getEntityType(), _event);
        if (!_params.getResponse().getSuccess()) {
            throw new InvException("saving " + pObject.getOID() + " did not succeed");
        }
        return _ret != null ? _ret : new OWBCDTObjectValidationError(pObject.getOID(), pObject.getEntityType(), null);
    }

    public void deleteInvObject(String pEntityType, String pOID) throws InvException {
        IInvTxn56 _txn = newTxn();
        IEDeleteInvObject _event = new IEDeleteInvObject();
        _event.setEntityType(pEntityType);
        _event.setEntityOID(pOID);
        _event.setInvTxn(_txn);
        execute(_txn, InventoryRegistry.invoke(pEntityType, _event));
    }

    private static void execute(IInvTxn56 pTxn, OCIMethodParams pParams) throws InvException {
        if (!pParams.getResponse().getSuccess()) {
            throw new InvException("rule " + pParams.getRequest().getMethodName() + " did not succeed");
        }
        try {
            pTxn.execute();
        } catch (Exception _e) {
            throw new InvException("transaction failed: " + _e.getMessage(), _e);
        }
    }

    /** A transaction on the BOM the launcher bound. */
    static IInvTxn56 newTxn() {
        return new InvTxn(Factory.getInstance(IOWBOMClient.class));
    }
}
