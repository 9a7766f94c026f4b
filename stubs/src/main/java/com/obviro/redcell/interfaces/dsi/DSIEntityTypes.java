/*
 * Stand-in for the host platform: the data-supplier framework's entity types of annotated classes.
 * At start (define) each persisted class marked @DSIEntity is defined as an inventory entity type:
 * its attributes are its @DSIAttribute fields and @DSIDerivedAttribute getters, each named
 * <class>_<name>. As the type's get-data rule, it reads the entities from the class's table
 * (through Hibernate) and gives a row of the asked attribute values for each.
 */
package com.obviro.redcell.interfaces.dsi;

import com.obviro.common.domain.IEntity;
import com.obviro.component.oci.transport.OCIMethodParams;
import com.obviro.core.persistence.hibernate.HibernateSessions;
import com.obviro.redcell.interfaces.dsi.annotations.DSIAttribute;
import com.obviro.redcell.interfaces.dsi.annotations.DSIDerivedAttribute;
import com.obviro.redcell.interfaces.dsi.annotations.DSIEntity;
import com.obviro.redcell.rci.inventory.base.IEInvData;
import com.obviro.redcell.rci.inventory.base.IEInvDataSupplier;
import com.obviro.redcell.rci.inventory.base.IInvData51;
import com.obviro.redcell.rci.inventory.base.InvAttributeNPC;
import com.obviro.redcell.rci.inventory.base.InvEntityTypeNPC;
import com.obviro.redcell.rci.inventory.base.InventoryRegistry;
import com.obviro.runtime.AbstractRule;
import com.obviro.transport.attributes.DataType;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DSIEntityTypes extends AbstractRule<OCIMethodParams> {

    /** The inventory's data type code of each DataType, in its order. */
    private static final int[] DATA_TYPES = {1, 2, 9, 10, 7, 3};

    /** The field or getter that holds each attribute, by attribute name. */
    private static final Map<String, AccessibleObject> members = new ConcurrentHashMap<String, AccessibleObject>();

    /** Defines the entity type of each persisted @DSIEntity class, its attributes owned by pOwner. */
    public static void define(String pOwner) throws Exception {
        for (Class<?> _class : HibernateSessions.findEntityClasses()) {
            DSIEntity _entity = _class.getAnnotation(DSIEntity.class);
            if (_entity == null) {
                continue;
            }
            List<InvAttributeNPC> _attrs = new ArrayList<InvAttributeNPC>();
            for (Field _f : _class.getDeclaredFields()) {
                if (_f.isAnnotationPresent(DSIAttribute.class)) {
                    _attrs.add(attribute(_class, _f.getName(), _f.getAnnotation(DSIAttribute.class).type(), _f, pOwner));
                }
            }
            for (Method _m : _class.getMethods()) {
                DSIDerivedAttribute _derived = _m.getAnnotation(DSIDerivedAttribute.class);
                if (_derived != null) {
                    _attrs.add(attribute(_class, _derived.name(), _derived.value(), _m, pOwner));
                }
            }
            InvEntityTypeNPC _type = new InvEntityTypeNPC(_entity.entityType(), pOwner, _class.getName());
            _type.setInvAttributes(_attrs);
            IEInvDataSupplier _supplier = new IEInvDataSupplier();
            IEInvData _getData = new IEInvData();
            _getData.set_OW_RuleName(DSIEntityTypes.class.getName());
            _supplier.setGetInvData(_getData);
            InventoryRegistry.addEntityType(_type, _supplier);
        }
    }

    private static InvAttributeNPC attribute(Class<?> pClass, String pName, DataType pType, AccessibleObject pMember,
            String pOwner) {
        pMember.setAccessible(true);
        members.put(pClass.getName() + "_" + pName, pMember);
        return new InvAttributeNPC(pClass.getName() + "_" + pName, pOwner, DATA_TYPES[pType.ordinal()]);
    }

    /** The get-data rule: a row of the asked attributes for each entity in the table of the type's class. */
    public void runRule(OCIMethodParams pParamSet) throws Exception {
        IEInvData _event = (IEInvData) pParamSet.getRequest().getInParams();
        IInvData51 _data = _event.getInvData();
        for (Object _entity : HibernateSessions.current()
                .createQuery("from " + _event.getInvFilter().getEntityType().getClassName()).list()) {
            String _oid = ((IEntity<?>) _entity).getOid();
            _data.addEntityId(_oid);
            for (InvAttributeNPC _attr : _event.getAttributes()) {
                AccessibleObject _member = members.get(_attr.getAttrName());
                _data.addDataValue(_oid, _attr, _member instanceof Field ? ((Field) _member).get(_entity)
                        : _member == null ? null : ((Method) _member).invoke(_entity));
            }
        }
        pParamSet.getResponse().setOutParams(_event);
        pParamSet.getResponse().setSuccess(true);
    }
}
