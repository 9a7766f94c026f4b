/*
 * Stand-in for the host platform: resynchronises the inventory's entities with the managed
 * devices, those of the device stand-in's file (DeviceInventory). Each device gives an equipment
 * manager (the device's OID), its top-level equipment (RedCell.Config.Equipment with the same
 * number, contained in the device) and a port entity for each of its ports. The BOM reads them
 * through the helpers of their classes (RedCell.Config.<Bean>MSJDBCHelper, see DeviceHelper).
 * Resynchronising also defines the inventory's entity types of these classes (EquipmentManager,
 * Equipment, Port, Interface), whose data the inventory's default rules read through the BOM,
 * and keeps the groups of the file (Group::name) for the BOM.
 */
package com.obviro.redcell.inventory.equipment;

import RedCell.Config.Equipment;
import RedCell.Config.EquipmentManager;
import RedCell.Config.Interface;
import RedCell.Config.Port;

import com.obviro.common.utility.OWOID;
import com.obviro.redcell.assocframework.AssociationStore;
import com.obviro.redcell.inventory.base.InvDataSupplierDefaultCollectInvData;
import com.obviro.redcell.inventory.base.InvDataSupplierDefaultGetObject;
import com.obviro.redcell.inventory.base.InvMemoryJDBCHelper;
import com.obviro.redcell.inventory.group.Group;
import com.obviro.redcell.inventory.group.GroupMSJDBCHelper;
import com.obviro.redcell.rci.inventory.base.IECreateInvData;
import com.obviro.redcell.rci.inventory.base.IEGetInvObject;
import com.obviro.redcell.rci.inventory.base.IEInvData;
import com.obviro.redcell.rci.inventory.base.IEInvDataSupplier;
import com.obviro.redcell.rci.inventory.base.IEInvGetSummaries;
import com.obviro.redcell.rci.inventory.base.IInventoryDefs;
import com.obviro.redcell.rci.inventory.base.InvAttributeNPC;
import com.obviro.redcell.rci.inventory.base.InvEntityTypeNPC;
import com.obviro.redcell.rci.inventory.base.InventoryRegistry;
import com.obviro.redcell.rci.inventory.equipment.DeviceInventory;
import com.obviro.runtime.IOWBean;
import com.obviro.runtime.OWBean;

import java.sql.Connection;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DeviceResyncRunner {

    private static Map<String, OWBean> entities;

    /** Reads the devices file again, rebuilds the entities and defines their entity types. */
    public static synchronized List<OWBean> resync() {
        DeviceInventory.reset();
        entities = null;
        defineEntityTypes();
        for (Map.Entry<String, List<String>> _entry : DeviceInventory.getGroups().entrySet()) {
            Group _group = new Group();
            _group.setHandle(null, new OWOID(Group.class.getName() + OWOID.DELIMITER + _entry.getKey()));
            _group.setName(_entry.getKey());
            _group.setMemberOIDs(_entry.getValue());
            try {
                new GroupMSJDBCHelper().save(null, _group, null);
            } catch (Exception _e) {
                throw new IllegalStateException("cannot keep group " + _entry.getKey(), _e);
            }
        }
        return new ArrayList<OWBean>(getEntityMap().values());
    }

    private static void defineEntityTypes() {
        defineEntityType("EquipmentManager", EquipmentManager.class, "Name", "IPAddress",
                "SysObjectID", "CommonType", "AdministrativeState");
        defineEntityType("Equipment", Equipment.class, "Name", "EntityName", "DeviceDescription",
                "KeyValue", "SysObjectId");
        defineEntityType("Port", Port.class, "Name", "EntityName", "DeviceDescription",
                "IPAddress", "IfIndex");
        defineEntityType("Interface", Interface.class, "Name", "EntityName", "DeviceDescription",
                "IPAddress", "IfIndex");
    }

    /**
     * Defines an entity type of a bean class with text attributes (the entity name refers to the
     * device, the interface index is a number), served by the inventory's default rules.
     */
    private static void defineEntityType(String pName, Class<?> pClass, String... pAttributes) {
        InvEntityTypeNPC _type = new InvEntityTypeNPC(pName, "RedCell", pClass.getName());
        _type.setInvObjectClassName(ComponentObject.class.getName());
        List<InvAttributeNPC> _attrs = new ArrayList<InvAttributeNPC>();
        for (String _attr : pAttributes) {
            int _dataType = "EntityName".equals(_attr) ? 6 : "IfIndex".equals(_attr) ? 2 : 1;
            InvAttributeNPC _npc = new InvAttributeNPC(pClass.getName() + "_" + _attr, "RedCell",
                    _dataType);
            _npc.setLabel(_attr);
            if (_dataType == 6) {
                _npc.setMgrName("EquipmentManager");
            }
            _attrs.add(_npc);
        }
        _type.setInvAttributes(_attrs);

        IEInvDataSupplier _supplier = new IEInvDataSupplier();
        IEInvData _getData = new IEInvData();
        _getData.set_OW_RuleName(InvDataSupplierDefaultCollectInvData.class.getName());
        _supplier.setGetInvData(_getData);
        IECreateInvData _createData = new IECreateInvData();
        _createData.set_OW_RuleName(IInventoryDefs.DSI_DEFAULT_CREATE_DATA_RULE);
        _supplier.setCreateInvData(_createData);
        IEInvGetSummaries _summaries = new IEInvGetSummaries();
        _summaries.set_OW_RuleName(IInventoryDefs.DSI_DEFAULT_GET_SUMMARIES_RULE);
        _supplier.setGetInvSummaries(_summaries);
        IEGetInvObject _getObject = new IEGetInvObject();
        _getObject.set_OW_RuleName(InvDataSupplierDefaultGetObject.class.getName());
        _supplier.setGetInvObject(_getObject);
        InventoryRegistry.addEntityType(_type, _supplier);
    }

    /** The entity with this OID, or null. */
    public static synchronized OWBean getEntity(String pOID) {
        return getEntityMap().get(pOID);
    }

    /** The entities of a class (and its subclasses). */
    public static synchronized <T> List<T> getEntities(Class<T> pClass) {
        List<T> _found = new ArrayList<T>();
        for (OWBean _bean : getEntityMap().values()) {
            if (pClass.isInstance(_bean)) {
                _found.add(pClass.cast(_bean));
            }
        }
        return _found;
    }

    private static Map<String, OWBean> getEntityMap() {
        if (entities == null) {
            entities = new LinkedHashMap<String, OWBean>();
            for (DeviceInventory.Device _device : DeviceInventory.getDevices().values()) {
                addDevice(_device);
            }
        }
        return entities;
    }

    private static void addDevice(DeviceInventory.Device pDevice) {
        String _address = pDevice.getIPAddress();

        EquipmentManager _mgr = new EquipmentManager();
        place(_mgr, pDevice.getOID());
        _mgr.setName(_address);
        _mgr.setIPAddress(_address);
        _mgr.setSysObjectID(pDevice.getSysObjectId());
        _mgr.setCommonType(pDevice.getType());
        _mgr.setAdministrativeState("Normal");

        Equipment _equipment = new Equipment();
        place(_equipment, Equipment.class.getName() + OWOID.DELIMITER
                + OWOID.getUniqueId(pDevice.getOID()));
        _equipment.setName(_address);
        _equipment.setDeviceDescription(pDevice.getType());
        _equipment.setKeyValue(_address);
        _equipment.setSysObjectId(pDevice.getSysObjectId());
        _equipment.setEntityName(pDevice.getOID());
        AssociationStore.setParent(_equipment.getHandle().getOID(), pDevice.getOID());

        int _index = 0;
        for (Map.Entry<String, String> _entry : pDevice.getPorts().entrySet()) {
            Port _port = new Port();
            place(_port, _entry.getKey());
            _port.setName(_entry.getValue());
            _port.setDeviceDescription(_entry.getValue() + " of " + _address);
            _port.setIfIndex(Integer.valueOf(++_index));
            _port.setEntityName(pDevice.getOID());
        }
    }

    private static void place(OWBean pBean, String pOID) {
        pBean.setHandle(null, new OWOID(pOID));
        pBean.setNewInstance(null, false);
        entities.put(pOID, pBean);
    }

    /**
     * The BOM's helper for the entities of the devices: they are read from the device stand-in and
     * are not saved or deleted through the BOM.
     */
    public abstract static class DeviceHelper extends InvMemoryJDBCHelper {

        public void save(Connection pConn, IOWBean pBean, String pUserID) throws Exception {
            throw new UnsupportedOperationException("the devices are read from the device file");
        }

        public boolean delete(Connection pConn, String pOID) {
            throw new UnsupportedOperationException("the devices are read from the device file");
        }

        public IOWBean load(Connection pConn, String pOID) throws Exception {
            IOWBean _bean = getEntity(pOID);
            boolean _ofClass = _bean != null && _bean.getClass().getName().equals(beanClassName());
            return _ofClass ? _bean : null;
        }

        public List<IOWBean> loadAll(Connection pConn) throws Exception {
            List<IOWBean> _beans = new ArrayList<IOWBean>();
            for (OWBean _bean : getEntities(OWBean.class)) {
                if (_bean.getClass().getName().equals(beanClassName())) {
                    _beans.add(_bean);
                }
            }
            return _beans;
        }

        public List<String> loadAllOIDs(Connection pConn) {
            List<String> _oids = new ArrayList<String>();
            for (OWBean _bean : getEntities(OWBean.class)) {
                if (_bean.getClass().getName().equals(beanClassName())) {
                    _oids.add(_bean.getHandle().getOID());
                }
            }
            return _oids;
        }
    }
}
