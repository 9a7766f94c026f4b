package com.obviro.redcell.rci.inventory.base;

import com.obviro.common.utility.OWOID;
import com.obviro.component.oci.transport.OCIMethodParams;
import com.obviro.core.ejb.ruleengine.OWRuleEngineClient;
import com.obviro.runtime.AbstractEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Stand-in for the host platform: the inventory's registry of data suppliers. The host registers
 * the definition event each data-supplier setup rule filled; the registry runs the supplier's
 * get-definitions rule and keeps the entity types it defines, each with its supplier. A method
 * call on an entity type runs the rule the supplier named for that method, with an
 * OCIMethodParams whose request carries the method's event; the rule answers in the response.
 */
public class InventoryRegistry {

    private static final Logger log = Logger.getLogger(InventoryRegistry.class);

    private static final Map<String, InvEntityTypeNPC> entityTypes = new LinkedHashMap<String, InvEntityTypeNPC>();
    private static final Map<String, IEInvDataSupplier> suppliers = new HashMap<String, IEInvDataSupplier>();
    private static final List<Object> relationships = new ArrayList<Object>();
    private static final Map<String, Map> codeTables = new HashMap<String, Map>();

    /**
     * Registers a data supplier: runs its get-definitions rule and records the entity types it
     * returns. Returns the names of those types.
     */
    public static List<String> register(IEInvDataSupplier pSupplier) throws InvException {
        List<String> _names = new ArrayList<String>();
        IEInvDefinitions _defs = pSupplier.getGetInvDefinitions();
        if (_defs == null || _defs.get_OW_RuleName() == null) {
            log.warn("data supplier without a get-definitions rule");
            return _names;
        }
        OCIMethodParams _params = call(_defs.get_OW_RuleName(), "getInvDefinitions", _defs);
        IEInvDefinitions _out = _params.getResponse().getOutParams() instanceof IEInvDefinitions
                ? (IEInvDefinitions) _params.getResponse().getOutParams() : _defs;
        synchronized (InventoryRegistry.class) {
            if (_out.getInvEntityTypes() != null) {
                for (Object _o : _out.getInvEntityTypes()) {
                    InvEntityTypeNPC _type = (InvEntityTypeNPC) _o;
                    entityTypes.put(_type.getName(), _type);
                    suppliers.put(_type.getName(), pSupplier);
                    _names.add(_type.getName());
                }
            }
            if (_out.getInvEntityRelationships() != null) {
                relationships.addAll(_out.getInvEntityRelationships());
            }
        }
        log.info("data supplier registered for " + _names);
        return _names;
    }

    /** Records an entity type defined outside a data supplier (by the host itself). */
    public static synchronized void addEntityType(InvEntityTypeNPC pType) {
        entityTypes.put(pType.getName(), pType);
    }

    /** Records an entity type defined outside a data supplier's definitions, with its supplier. */
    public static synchronized void addEntityType(InvEntityTypeNPC pType, IEInvDataSupplier pSupplier) {
        entityTypes.put(pType.getName(), pType);
        suppliers.put(pType.getName(), pSupplier);
    }

    public static synchronized InvEntityTypeNPC getEntityType(String pName) {
        return entityTypes.get(pName);
    }

    public static synchronized Collection<InvEntityTypeNPC> getEntityTypes() {
        return new ArrayList<InvEntityTypeNPC>(entityTypes.values());
    }

    public static synchronized IEInvDataSupplier getSupplier(String pEntityType) {
        return suppliers.get(pEntityType);
    }

    public static synchronized List<Object> getRelationships() {
        return new ArrayList<Object>(relationships);
    }

    /** The entity type whose bean class is the class of pOID, or null. */
    public static synchronized InvEntityTypeNPC getEntityTypeOfOID(String pOID) {
        String _class = OWOID.getFullClassName(pOID);
        InvEntityTypeNPC _ret = null;
        for (InvEntityTypeNPC _t : entityTypes.values()) {
            if (_class != null && _class.equals(_t.getClassName()) && (_ret == null || !_t.isIsSecondary())) {
                _ret = _t;
            }
        }
        return _ret;
    }

    /** The attribute definition of the full attribute name, searched in every entity type. */
    public static synchronized InvAttributeNPC getAttribute(String pAttrName) {
        for (InvEntityTypeNPC _t : entityTypes.values()) {
            InvAttributeNPC _a = _t.getInvAttribute(pAttrName);
            if (_a != null) {
                return _a;
            }
        }
        return null;
    }

    /** Sets the code names (code to display name) of a code table. */
    public static synchronized void setCodeNames(String pTable, Map pCodeNames) {
        codeTables.put(pTable, pCodeNames);
    }

    /** A copy of the code names of a code table; empty when the table has none. */
    public static synchronized Map getCodeNames(String pTable) {
        Map _ret = new LinkedHashMap();
        if (codeTables.get(pTable) != null) {
            _ret.putAll(codeTables.get(pTable));
        }
        return _ret;
    }

    /**
     * Runs the rule that the supplier of pEntityType named for the method of pEvent's kind (or the
     * rule already named on pEvent), with pEvent as request. Returns the method params, response
     * filled by the rule.
     */
    public static OCIMethodParams invoke(String pEntityType, AbstractEvent pEvent) throws InvException {
        String _rule = ruleFor(getSupplier(pEntityType), pEvent);
        if (_rule == null) {
            _rule = pEvent.get_OW_RuleName();
        }
        if (_rule == null) {
            throw new InvException("no data supplier serves " + pEvent.getClass().getSimpleName() + " for entity type "
                    + pEntityType);
        }
        pEvent.set_OW_RuleName(_rule);
        return call(_rule, pEvent.getClass().getSimpleName(), pEvent);
    }

    static OCIMethodParams call(String pRule, String pMethod, Object pEvent) throws InvException {
        OCIMethodParams _params = new OCIMethodParams();
        _params.getRequest().setMethodName(pMethod);
        _params.getRequest().setInParams(pEvent);
        try {
            new OWRuleEngineClient().callRule(pRule, _params);
        } catch (Exception _e) {
            throw new InvException("rule " + pRule + " failed: " + _e.getMessage(), _e);
        }
        return _params;
    }

    private static String ruleFor(IEInvDataSupplier pSupplier, AbstractEvent pEvent) {
        if (pSupplier == null) {
            return null;
        }
        AbstractEvent _def = null;
        if (pEvent instanceof IEInvDefinitions) {
            _def = pSupplier.getGetInvDefinitions();
        } else if (pEvent instanceof IECreateInvData) {
            _def = pSupplier.getCreateInvData();
        } else if (pEvent instanceof IEInvData) {
            _def = pSupplier.getGetInvData();
        } else if (pEvent instanceof IEInvGetSummaries) {
            _def = pSupplier.getGetInvSummaries();
        } else if (pEvent instanceof IEGetInvObject) {
            _def = pSupplier.getGetInvObject();
        } else if (pEvent instanceof IECreateInvObject) {
            _def = pSupplier.getCreateInvObject();
        } else if (pEvent instanceof IESaveInvObject) {
            _def = pSupplier.getSaveInvObject();
        } else if (pEvent instanceof IEDeleteInvObject) {
            _def = pSupplier.getDeleteInvObject();
        }
        return _def == null ? null : _def.get_OW_RuleName();
    }
}
