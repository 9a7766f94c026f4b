/*
 * Stand-in for the host platform: decides which drop-in forms the client adds to an entity's
 * editor. A component names its configurations in etc/drop-in-forms.txt of its folder under
 * owareapps ("<entity type> <RCDropInFormConfig class>" a line, '#' starts a comment); when an
 * editor opens on an entity, those named for its type are asked in turn (getDropInForms). A
 * subclass picks among the forms of a reference entity type, for example after asking whether a
 * device-driver service serves the device; the forms of a reference entity type are listed in the
 * client layouts file (oware-layouts.properties, see LayoutDataUtilFactory) as
 * <refEntityType>.dropInForms=<panel ID>:<panel name>,...
 */
package com.obviro.legacy.redcell.common.util;

import com.obviro.common.binder.Factory;
import com.obviro.common.utility.OWOID;
import com.obviro.common.utility.OWUtility;
import com.obviro.core.bom.IOWBOMClient;
import com.obviro.redcell.ddi.common.DDIAdaptorFactory;
import com.obviro.redcell.ddi.service.DDService;
import com.obviro.redcell.ddi.service.DDServiceFactoryParams;
import com.obviro.redcell.inventory.base.RCDropInFormNPC;
import com.obviro.redcell.rci.layout.LayoutDataUtilFactory;
import com.obviro.runtime.OWBaseVector;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.apache.log4j.Logger;

public class RCDropInFormConfig {

    private static final Logger log = Logger.getLogger(RCDropInFormConfig.class);

    /**
     * The forms that the configurations the components name for the entity type add to the editor
     * of the entity; a configuration that fails is logged and adds none.
     */
    public static OWBaseVector getEditorDropInForms(String pEntityType, String pOid, String pClassName) {
        OWBaseVector _forms = new OWBaseVector();
        String _root = System.getProperty("oware.user.root", System.getenv("OWARE_USER_ROOT"));
        File[] _components = new File(_root == null ? "." : _root, "owareapps").listFiles();
        for (File _component : _components == null ? new File[0] : _components) {
            File _file = new File(_component, "etc/drop-in-forms.txt");
            try {
                for (String _line : _file.isFile() ? Files.readAllLines(_file.toPath()) : new ArrayList<String>()) {
                    String[] _f = _line.trim().split("\\s+");
                    if (_f.length == 2 && _f[0].equals(pEntityType)) {
                        ((RCDropInFormConfig) OWUtility.newInstance(_f[1])).getDropInForms(
                                Factory.getInstance(IOWBOMClient.class), _forms,
                                pOid == null ? null : new OWOID(pOid), pEntityType, pEntityType, pClassName);
                    }
                }
            } catch (Exception _e) {
                log.error("drop-in forms of " + _file + " for " + pOid + " failed", _e);
            }
        }
        return _forms;
    }

    /** Adds the forms for the selected entity; the base adds none. */
    public void getDropInForms(IOWBOMClient pBOM, OWBaseVector pForms, OWOID pOid,
            String pEntityName, String pRefEntityType, String pSelectedObjectClassName)
            throws Exception {
    }

    /** The forms listed for a reference entity type in the client layouts file (owners aside). */
    protected OWBaseVector getAllRefBasedDropInForms(String pRefEntityType, String pOwner) throws Exception {
        OWBaseVector _forms = new OWBaseVector();
        String _list = LayoutDataUtilFactory.load().getProperty(pRefEntityType + ".dropInForms", "");
        for (String _entry : _list.split(",")) {
            String[] _form = _entry.trim().split(":", 2);
            if (_form.length == 2) {
                RCDropInFormNPC _npc = new RCDropInFormNPC();
                _npc.setPanelID(_form[0]);
                _npc.setPanelName(_form[1]);
                _npc.setEntityName(pRefEntityType);
                _forms.add(_npc);
            }
        }
        return _forms;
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
