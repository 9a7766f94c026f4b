package com.obviro.redcell.rci.inventory.base;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the host platform: inventory data; the attributes asked for and a row of values
 * per entity.
 */
public class InvData implements IInvData57, Serializable {

    private InvEntityTypeNPC entityType;
    private Set<InvAttributeNPC> invAttributes = new LinkedHashSet<InvAttributeNPC>();
    private final InvDataNPC dataValues = new InvDataNPC();
    private int maxRows;

    public InvEntityTypeNPC getEntityType() {
        return entityType;
    }

    public void setEntityType(InvEntityTypeNPC pEntityType) {
        entityType = pEntityType;
    }

    public Set<InvAttributeNPC> getInvAttributes() {
        return invAttributes;
    }

    public void setInvAttributes(Set<InvAttributeNPC> pAttributes) {
        invAttributes = pAttributes == null ? new LinkedHashSet<InvAttributeNPC>() : pAttributes;
    }

    public InvDataNPC getDataValues() {
        return dataValues;
    }

    public int getMaxRows() {
        return maxRows;
    }

    public void setMaxRows(int pMaxRows) {
        maxRows = pMaxRows;
    }

    public Collection getAttributeNames() {
        List<String> _ret = new ArrayList<String>();
        for (InvAttributeNPC _a : invAttributes) {
            if (_a != null) {
                _ret.add(_a.getAttrName());
            }
        }
        return _ret;
    }

    public Set<String> getEntityIds() {
        Set<String> _ret = new LinkedHashSet<String>();
        for (Object _id : dataValues.getInvDataEntityNPCs().keySet()) {
            _ret.add((String) _id);
        }
        return _ret;
    }

    private InvDataEntityNPC row(String pEntityId) {
        InvDataEntityNPC _row = dataValues.getInvDataEntityNPCs().get(pEntityId);
        if (_row == null) {
            _row = new InvDataEntityNPC(pEntityId);
            dataValues.getInvDataEntityNPCs().put(pEntityId, _row);
        }
        return _row;
    }

    /** Adds a row with no values yet (an entity that matched). */
    public void addEntityId(String pEntityId) {
        row(pEntityId);
    }

    public void addDataValue(String pEntityId, InvAttributeNPC pAttribute, Object pValue) {
        InvAttributeDataNPC _data = new InvAttributeDataNPC(pAttribute.getAttrName(), pAttribute.getOwner(), pValue);
        row(pEntityId).getInvAttributeDataNPCs().put(InvDataEntityNPC.key(pAttribute.getOwner(), pAttribute.getAttrName()),
                _data);
    }

    /**
     * Adds the value of an attribute given by name. An attribute that is not among the data's
     * attributes is skipped when pIgnoreNotFound is set, else an IllegalArgumentException.
     */
    public void addDataValue(String pEntityId, String pAttrName, Object pValue, boolean pIgnoreNotFound) {
        InvAttributeNPC _attr = null;
        for (InvAttributeNPC _a : invAttributes) {
            if (_a != null && pAttrName.equals(_a.getAttrName())) {
                _attr = _a;
            }
        }
        if (_attr == null) {
            if (pIgnoreNotFound) {
                return;
            }
            throw new IllegalArgumentException("attribute " + pAttrName + " was not asked for");
        }
        String _owner = _attr.getOwner();
        row(pEntityId).getInvAttributeDataNPCs().put(InvDataEntityNPC.key(_owner, pAttrName),
                new InvAttributeDataNPC(pAttrName, _owner, pValue));
    }

    public InvAttributeDataNPC getInvAttributeData(String pEntityId, String pAttrName, String pOwner) {
        InvDataEntityNPC _row = dataValues.getInvDataEntityNPCs().get(pEntityId);
        return _row == null ? null : _row.getInvAttributeDataNPCs().get(InvDataEntityNPC.key(pOwner, pAttrName));
    }

    public Map<String, Object> getAttributeValues(String pAttrName) {
        Map<String, Object> _ret = new HashMap<String, Object>();
        for (InvDataEntityNPC _row : dataValues.getInvDataEntityNPCs().values()) {
            for (InvAttributeDataNPC _d : _row.getInvAttributeDataNPCs().values()) {
                if (pAttrName.equals(_d.getAttrName()) && _d.getValue() != null) {
                    _ret.put(_row.getEntityId(), _d.getValue());
                }
            }
        }
        return _ret;
    }

    public String toString() {
        return dataValues.getInvDataEntityNPCs().values().toString();
    }
}
