/*
 * Stand-in for the host platform: decides which drop-in forms the client adds to an entity's
 * editor; a subclass picks among the forms of a reference entity type, for example after asking
 * whether a device-driver service serves the device. The client's presentation settings, where
 * such forms are listed, are not part of the stand-in, so a reference entity type has none.
 */
package com.obviro.legacy.redcell.common.util;

import com.obviro.common.utility.OWOID;
import com.obviro.core.bom.IOWBOMClient;
import com.obviro.redcell.ddi.common.DDIAdaptorFactory;
import com.obviro.redcell.ddi.service.DDService;
import com.obviro.redcell.ddi.service.DDServiceFactoryParams;
import com.obviro.redcell.inventory.base.RCDropInFormNPC;
import com.obviro.runtime.OWBaseVector;

public class RCDropInFormConfig {

    /** Adds the forms for the selected entity; the base adds none. */
    public void getDropInForms(IOWBOMClient pBOM, OWBaseVector pForms, OWOID pOid,
            String pEntityName, String pRefEntityType, String pSelectedObjectClassName)
            throws Exception {
    }

    /** The forms listed for a reference entity type (of an owner, when one is given). */
    protected OWBaseVector getAllRefBasedDropInForms(String pRefEntityType, String pOwner) {
        return new OWBaseVector();
    }

    /**
     * Whether a service of a device-driver component serves the device: true when the DDI can make
     * an adaptor for it.
     */
    protected boolean queryDDIForService(String pSysObjectID, String pKeyValue, OWOID pOid,
            String pComponentID, String pServiceID) {
        try {
            DDService _service = new DDService();
            _service.setComponentID(pComponentID);
            _service.setServiceID(pServiceID);
            DDServiceFactoryParams _params = new DDServiceFactoryParams();
            _params.setService(_service);
            _params.setEquipmentOID(pOid.getOID());
            return DDIAdaptorFactory.createAdaptor(_params) != null;
        } catch (Exception _e) {
            return false;
        }
    }
}
