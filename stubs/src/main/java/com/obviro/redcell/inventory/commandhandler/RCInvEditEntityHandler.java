/*
 * Stand-in for the host platform: the client's "edit entity" command handler. With no GUI, it
 * loads the selected inventory object (unless the subclass already set inventoryObject and
 * turned reloading off) and asks the form launcher of the manager panel to open the inventory
 * editor on it, with the drop-in forms that the components' configurations add for its entity
 * type (RCDropInFormConfig); the launcher records the request (see OWFormLauncher).
 */
package com.obviro.redcell.inventory.commandhandler;

import com.obviro.common.utility.OWOID;
import com.obviro.common.widget.components.OWFCParentPanel;
import com.obviro.common.widget.components.formlauncher.IOWFormLauncher;
import com.obviro.legacy.redcell.common.commandhandler.RCAbstractCommandHandler;
import com.obviro.legacy.redcell.common.interfaces.IRCEntityManager;
import com.obviro.legacy.redcell.common.util.RCDropInFormConfig;
import com.obviro.redcell.rci.inventory.base.IInvDataMgr54;
import com.obviro.redcell.rci.inventory.base.IInvObject54;
import com.obviro.redcell.rci.inventory.base.InvDataUtilFactory;
import com.obviro.redcell.rci.inventory.commandhandler.IRCInvMgrCommandHandler54;

import java.util.Hashtable;

import org.apache.log4j.Logger;

public class RCInvEditEntityHandler extends RCAbstractCommandHandler implements IRCInvMgrCommandHandler54 {
    private static final Logger log = Logger.getLogger(RCInvEditEntityHandler.class);

    /** The class name of the client's inventory editor panel. */
    public static final String EDITOR_PANEL = "com.obviro.redcell.inventory.base.RCInvEditor";

    protected IInvObject54 inventoryObject = null;

    private boolean reloadInvObject = true;

    public RCInvEditEntityHandler() {
        super();
    }

    public void setReloadInvObject(boolean pReload) {
        reloadInvObject = pReload;
    }

    public boolean isReloadInvObject() {
        return reloadInvObject;
    }

    public void execute(IRCEntityManager pManager) {
        if (reloadInvObject || inventoryObject == null) {
            OWOID[] _selection = pManager.getSelection();
            if (_selection == null || _selection.length == 0) {
                return;
            }
            try {
                IInvDataMgr54 _dataMgr = (IInvDataMgr54) InvDataUtilFactory.createInvDataMgr();
                inventoryObject = _dataMgr.getInvObject(pManager.getEntityType(), _selection[0].getOID(), null);
            } catch (Exception _e) {
                log.error("Failed to load " + _selection[0], _e);
                return;
            }
        }
        if (inventoryObject != null) {
            launchInvEditor(pManager, inventoryObject);
        }
    }

    /**
     * Asks the form launcher of the manager (or of this handler) to open the editor on the object.
     */
    protected void launchInvEditor(IRCEntityManager pManager, IInvObject54 pInvObject) {
        IOWFormLauncher _launcher = (pManager instanceof OWFCParentPanel)
                ? ((OWFCParentPanel) pManager).getFormLauncher() : getFormLauncher();
        if (_launcher == null) {
            log.warn("No form launcher to open the editor with");
            return;
        }
        String _entityType = getEditorEntityType(pManager);
        Hashtable<String, Object> _props = new Hashtable<String, Object>();
        _props.put("id", String.valueOf(System.identityHashCode(pInvObject)));
        _props.put("_title", getTitle(_entityType));
        _props.put("FormLauncher", _launcher);
        _props.put("InvObject", pInvObject);
        _props.put("DropInForms", RCDropInFormConfig.getEditorDropInForms(_entityType, pInvObject.getOID(),
                pInvObject.getEntityClassName()));
        if (pManager != null) {
            _props.put("EntityManager", pManager);
        }
        _launcher.showPanel(new Object[] {EDITOR_PANEL, _props});
    }

    /**
     * The entity type the editor shows: the manager's.
     */
    protected String getEditorEntityType(IRCEntityManager pManager) {
        return (pManager != null) ? pManager.getEntityType() : null;
    }

    public String getTitle(String pEntityName) {
        return "Editing " + pEntityName + " Entity";
    }
}
