/*
 * Stand-in for the host platform: the inventory object of a user-defined entity type (entity
 * type "RCDSI-EntityTypeDefinition"), such as the trendable entity type of a monitor. It holds the
 * type's name, label, category, flags, setup rule and attribute definitions. Saving it defines the
 * entity type in the inventory: the setup rule is run to fill the type's data supplier, and the
 * type and its supplier are registered. Saved definitions are kept in the table
 * rcentitytypedefinition (each one serialized, by its OID). The host defines the entity type of
 * these objects at start (define), served by the inventory's default object rules, and defines
 * again the entity types saved in earlier runs.
 */
package com.obviro.redcell.inventory.base;

import com.obviro.common.utility.OWOID;
import com.obviro.component.oci.client.OCIAdaptorFactory;
import com.obviro.core.buscomp.datatransport.OWBCDTAttribute;
import com.obviro.core.buscomp.interfaces.IOWBCDTValidationError;
import com.obviro.core.jdbchelper.OWJDBCUtility;
import com.obviro.redcell.rci.inventory.base.EntityTypeProperty;
import com.obviro.redcell.rci.inventory.base.IECreateInvObject;
import com.obviro.redcell.rci.inventory.base.IEDeleteInvObject;
import com.obviro.redcell.rci.inventory.base.IEGetInvObject;
import com.obviro.redcell.rci.inventory.base.IESaveInvObject;
import com.obviro.redcell.rci.inventory.base.IEInvDataSupplier;
import com.obviro.redcell.rci.inventory.base.IInvAttributeType57;
import com.obviro.redcell.rci.inventory.base.IInvObject54;
import com.obviro.redcell.rci.inventory.base.IInvTxn56;
import com.obviro.redcell.rci.inventory.base.IInventoryDefs;
import com.obviro.redcell.rci.inventory.base.InvAttributeNPC;
import com.obviro.redcell.rci.inventory.base.InvEntityTypeNPC;
import com.obviro.redcell.rci.inventory.base.InventoryRegistry;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class EntityTypeObject implements IInvObject54, Serializable {

    private static final long serialVersionUID = 1L;

    /** The entity type of entity type definitions. */
    public static final String ENTITY_TYPE = "RCDSI-EntityTypeDefinition";

    private static final Logger log = Logger.getLogger(EntityTypeObject.class);

    /** The table of saved definitions. */
    private static final String TABLE = "rcentitytypedefinition";

    private String oid;
    private boolean newInstance;
    private boolean modified;
    private String definitionName;
    private String label;
    private String category;
    private String owner = "PM";
    private String setupRuleName;
    private final Set<EntityTypeProperty> properties = EnumSet.noneOf(EntityTypeProperty.class);
    private final Map<String, IInvAttributeType57> attributes =
            new LinkedHashMap<String, IInvAttributeType57>();

    /**
     * Defines the entity type of entity type definitions in the inventory, and again the entity
     * types saved in earlier runs.
     */
    public static void define() throws Exception {
        InvEntityTypeNPC _type = new InvEntityTypeNPC(ENTITY_TYPE, "RC", null);
        _type.setInvObjectClassName(EntityTypeObject.class.getName());
        IEInvDataSupplier _supplier = new IEInvDataSupplier();
        IECreateInvObject _create = new IECreateInvObject();
        _create.set_OW_RuleName(IInventoryDefs.DSI_DEFAULT_CREATE_OBJECT_RULE);
        _supplier.setCreateInvObject(_create);
        IEGetInvObject _get = new IEGetInvObject();
        _get.set_OW_RuleName(InvDataSupplierDefaultGetObject.class.getName());
        _supplier.setGetInvObject(_get);
        IESaveInvObject _save = new IESaveInvObject();
        _save.set_OW_RuleName(IInventoryDefs.DSI_DEFAULT_SAVE_OBJECT_RULE);
        _supplier.setSaveInvObject(_save);
        IEDeleteInvObject _delete = new IEDeleteInvObject();
        _delete.set_OW_RuleName(IInventoryDefs.DSI_DEFAULT_DELETE_OBJECT_RULE);
        _supplier.setDeleteInvObject(_delete);
        InventoryRegistry.addEntityType(_type, _supplier);
        try (Connection _conn = OWJDBCUtility.getConnection()) {
            _conn.createStatement().executeUpdate("CREATE TABLE IF NOT EXISTS " + TABLE
                    + " (oid VARCHAR(255) PRIMARY KEY, definition LONGBLOB NOT NULL)");
            ResultSet _rs = _conn.createStatement().executeQuery("SELECT definition FROM " + TABLE);
            while (_rs.next()) {
                EntityTypeObject _saved = (EntityTypeObject) new ObjectInputStream(
                        new ByteArrayInputStream(_rs.getBytes(1))).readObject();
                IOWBCDTValidationError _error = _saved.defineEntityType();
                if (_error != null) {
                    log.warn(_error.getMessage());
                }
            }
        }
    }

    /** A new definition. */
    public EntityTypeObject(IInvTxn56 pInvTxn) {
        oid = OWOID.create(getClass().getName()).getOID();
        newInstance = true;
    }

    /** A saved definition. */
    public EntityTypeObject(String pOID, IInvTxn56 pInvTxn) throws Exception {
        EntityTypeObject _saved;
        try (Connection _conn = OWJDBCUtility.getConnection();
                PreparedStatement _select = _conn.prepareStatement("SELECT definition FROM " + TABLE + " WHERE oid = ?")) {
            _select.setString(1, pOID);
            ResultSet _rs = _select.executeQuery();
            if (!_rs.next()) {
                throw new Exception("no entity type definition " + pOID);
            }
            _saved = (EntityTypeObject) new ObjectInputStream(new ByteArrayInputStream(_rs.getBytes(1))).readObject();
        }
        oid = pOID;
        definitionName = _saved.definitionName;
        label = _saved.label;
        category = _saved.category;
        owner = _saved.owner;
        setupRuleName = _saved.setupRuleName;
        properties.addAll(_saved.properties);
        attributes.putAll(_saved.attributes);
    }

    // ---- the definition

    public String getDefinitionName() {
        return definitionName;
    }

    public void setDefinitionName(String pName) {
        definitionName = pName;
        modified = true;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String pLabel) {
        label = pLabel;
        modified = true;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String pCategory) {
        category = pCategory;
        modified = true;
    }

    public String getSetupRuleName() {
        return setupRuleName;
    }

    public void setSetupRuleName(String pRuleName) {
        setupRuleName = pRuleName;
        modified = true;
    }

    public void setProperty(EntityTypeProperty pProperty, boolean pOn) {
        if (pOn) {
            properties.add(pProperty);
        } else {
            properties.remove(pProperty);
        }
        modified = true;
    }

    /** A new attribute definition of a data type; it belongs to the type once updated. */
    public IInvAttributeType57 createAttributeDefinition(int pDataType) {
        return new AttributeTypeObject(pDataType);
    }

    public IInvAttributeType57 getAttributeDefinition(String pAttrName) {
        return attributes.get(pAttrName);
    }

    public IInvAttributeType57 getAttribute(String pAttrName) {
        return attributes.get(pAttrName);
    }

    public Collection<IInvAttributeType57> getAttributeDefinitions() {
        return new ArrayList<IInvAttributeType57>(attributes.values());
    }

    /** Adds the attribute definition, or replaces the one of the same name. */
    public void updateAttributeDefinition(IInvAttributeType57 pAttr) {
        attributes.put(pAttr.getAttrName(), pAttr);
        modified = true;
    }

    public void deleteAttributeDefinition(String pAttrName) {
        attributes.remove(pAttrName);
        modified = true;
    }

    // ---- the inventory object

    public int getIInvObjectVersion() {
        return 54;
    }

    public String getEntityType() {
        return ENTITY_TYPE;
    }

    public String getEntityClassName() {
        return getClass().getName();
    }

    public String getOID() {
        return oid;
    }

    public boolean isNew() {
        return newInstance;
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
        newInstance = false;
        modified = false;
    }

    public Map readAttributes(List pAttributeNames) {
        Map _attributes = new HashMap();
        for (Object _name : pAttributeNames) {
            _attributes.put(_name,
                    new OWBCDTAttribute((String) _name, readProperty((String) _name)));
        }
        return _attributes;
    }

    public void storeAttributes(List pAttributes) {
        for (Object _attr : pAttributes) {
            OWBCDTAttribute _a = (OWBCDTAttribute) _attr;
            storeProperty(_a.getName(), _a.getValue());
        }
    }

    public Map readProperties(List pAttributeNames) {
        Map _values = new HashMap();
        for (Object _name : pAttributeNames) {
            _values.put(_name, readProperty((String) _name));
        }
        return _values;
    }

    /** Name, Label, Category and SetupRuleName. */
    public Object readProperty(String pAttributeName) {
        if ("Name".equals(pAttributeName)) {
            return definitionName;
        } else if ("Label".equals(pAttributeName)) {
            return label;
        } else if ("Category".equals(pAttributeName)) {
            return category;
        } else if ("SetupRuleName".equals(pAttributeName)) {
            return setupRuleName;
        }
        return null;
    }

    public void storeProperties(Map pAttributeNamesToValues) {
        for (Object _name : pAttributeNamesToValues.keySet()) {
            storeProperty((String) _name, pAttributeNamesToValues.get(_name));
        }
    }

    public void storeProperty(String pAttributeName, Object pValue) {
        String _value = pValue == null ? null : pValue.toString();
        if ("Name".equals(pAttributeName)) {
            setDefinitionName(_value);
        } else if ("Label".equals(pAttributeName)) {
            setLabel(_value);
        } else if ("Category".equals(pAttributeName)) {
            setCategory(_value);
        } else if ("SetupRuleName".equals(pAttributeName)) {
            setSetupRuleName(_value);
        }
    }

    public IOWBCDTValidationError validate() {
        return definitionName == null ? error("an entity type definition needs a name") : null;
    }

    public IOWBCDTValidationError validate(IInvTxn56 pInvTxn) {
        return validate();
    }

    /**
     * Defines the entity type in the inventory: its attributes and flags, and the data supplier
     * its setup rule fills in.
     */
    public IOWBCDTValidationError saveObject(IInvTxn56 pInvTxn) throws Exception {
        IOWBCDTValidationError _error = validate();
        if (_error == null) {
            _error = defineEntityType();
        }
        if (_error != null) {
            return _error;
        }
        ByteArrayOutputStream _bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream _out = new ObjectOutputStream(_bytes)) {
            _out.writeObject(this);
        }
        try (Connection _conn = OWJDBCUtility.getConnection();
                PreparedStatement _save = _conn.prepareStatement("REPLACE INTO " + TABLE + " (oid, definition) VALUES (?, ?)")) {
            _save.setString(1, oid);
            _save.setBytes(2, _bytes.toByteArray());
            _save.executeUpdate();
        }
        changesCommitted();
        return null;
    }

    /** Defines the entity type in the inventory, its data supplier filled by its setup rule. */
    private IOWBCDTValidationError defineEntityType() throws Exception {
        InvEntityTypeNPC _type = new InvEntityTypeNPC(definitionName, owner, null);
        _type.setInvCategory(category);
        for (EntityTypeProperty _property : properties) {
            _type.setProperty(_property, true);
        }
        List<InvAttributeNPC> _attrs = new ArrayList<InvAttributeNPC>();
        for (IInvAttributeType57 _attr : attributes.values()) {
            _attrs.add(_attr instanceof AttributeTypeObject
                    ? ((AttributeTypeObject) _attr).toInvAttribute(owner)
                    : new InvAttributeNPC(_attr.getAttrName(), owner, _attr.getDataType()));
        }
        _type.setInvAttributes(_attrs);

        IEInvDataSupplier _supplier = new IEInvDataSupplier();
        if (setupRuleName != null && !OCIAdaptorFactory.setup(setupRuleName, _supplier, owner)) {
            return error("the setup rule " + setupRuleName + " of " + definitionName + " failed");
        }
        InventoryRegistry.addEntityType(_type, _supplier);
        return null;
    }

    /** Drops a saved definition (its entity type stays defined for the run); false if unknown. */
    static boolean forget(Connection pConn, String pOID) {
        try (PreparedStatement _delete = pConn.prepareStatement("DELETE FROM " + TABLE + " WHERE oid = ?")) {
            _delete.setString(1, pOID);
            return _delete.executeUpdate() > 0;
        } catch (SQLException _e) {
            throw new IllegalStateException("entity type definition " + pOID + " not deleted", _e);
        }
    }

    private static IOWBCDTValidationError error(final String pMessage) {
        return new IOWBCDTValidationError() {
            public String getMessage() {
                return pMessage;
            }
        };
    }
}
