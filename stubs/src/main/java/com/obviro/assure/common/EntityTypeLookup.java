/*
 * Stand-in for the host platform: the entity type of an OID. The host's inventory beans live in
 * the package RedCell.Config and their entity type is the bean's simple class name (Equipment,
 * EquipmentManager, Interface, Port, FCPort, ...); an OID of any other class has no known type.
 * Entity names are the "Name" property of the beans, read through the BOM.
 */
package com.obviro.assure.common;

import com.obviro.common.utility.OWOID;
import com.obviro.core.bom.IOWBOMClient;
import com.obviro.core.bom.OWBOMFatClient;
import com.obviro.core.bom.OWBOMQueryByOWOIDs;
import com.obviro.legacy.redcell.core.security.RCBOMInternalUseMarker;
import com.obviro.runtime.IOWBean;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class EntityTypeLookup {
    private static final Logger log = Logger.getLogger(EntityTypeLookup.class);

    private static final String CONFIG_PACKAGE = "RedCell.Config.";
    private static final String EQUIPMENT_MANAGER = "EquipmentManager";
    private static final String EQUIPMENT = "Equipment";

    /**
     * The entity type of the OID, or null when the class is not an inventory bean's.
     */
    public static String getTypeForOID(String pOID) {
        return getTypeForOID(pOID, null);
    }

    /**
     * The entity type of the OID, or pDefault when the class is not an inventory bean's.
     */
    public static String getTypeForOID(String pOID, String pDefault) {
        if (pOID == null || pOID.indexOf(OWOID.DELIMITER) < 0) {
            return pDefault;
        }
        String _class = OWOID.getFullClassName(pOID);
        if (!_class.startsWith(CONFIG_PACKAGE)) {
            return pDefault;
        }
        return _class.substring(_class.lastIndexOf('.') + 1);
    }

    public static boolean isEquipMgrType(String pEntityType) {
        return EQUIPMENT_MANAGER.equals(pEntityType);
    }

    public static boolean isEquipMgrOID(String pOID) {
        return isEquipMgrType(getTypeForOID(pOID));
    }

    /**
     * True for an OID of equipment: an equipment manager or a piece of equipment.
     */
    public static boolean isEquipmentClass(String pOID) {
        String _type = getTypeForOID(pOID);
        return EQUIPMENT.equals(_type) || isEquipMgrType(_type);
    }

    /**
     * The names of the entities that exist, by OID; an OID not found is left out.
     */
    public static Map<String, String> getEntityNames(Collection<String> pOIDs) {
        Map<String, String> _names = new HashMap<String, String>();
        if (pOIDs == null || pOIDs.isEmpty()) {
            return _names;
        }
        try {
            IOWBOMClient _bom = new OWBOMFatClient(RCBOMInternalUseMarker.getInstance());
            for (Object _o : _bom.getObjects(new OWBOMQueryByOWOIDs(pOIDs)).getReturnObjects()) {
                IOWBean _bean = (IOWBean) _o;
                Object _name = _bean.readProperty("Name");
                if (_name != null) {
                    _names.put(_bean.getHandle().getOID(), String.valueOf(_name));
                }
            }
        } catch (Exception _e) {
            log.debug("No entity names for " + pOIDs, _e);
        }
        return _names;
    }
}
