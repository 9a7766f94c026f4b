/*
 * Stand-in for the host platform: the client's "new entity" command handler that first asks the
 * user to pick a kind of item. With no GUI, execute builds the item list (getItemHash: display
 * name to value), records the selection panel with the form launcher, and, when the handler
 * property "SelectedItem" names an item, hands the subclass a panel that answers that item's
 * value (updateForm), as the client does once the user picks.
 */
package com.obviro.redcell.inventory.commandhandler;

import com.obviro.common.collections.NDictionary;
import com.obviro.common.widget.components.OWFCParentPanel;
import com.obviro.common.widget.components.formlauncher.IOWFormLauncher;
import com.obviro.common.widget.components.formlauncher.OWFormLauncher;
import com.obviro.legacy.redcell.common.interfaces.IRCEntityManager;
import com.obviro.legacy.redcell.common.util.IRCNewItemPanel;

import java.util.Hashtable;

public class RCInvNewEntityWithSelectionHandler extends RCInvEditEntityHandler {

    /** The class name of the client's selection panel. */
    public static final String SELECTION_PANEL = "com.obviro.redcell.inventory.base.RCNewItemPanel";

    protected IRCEntityManager manager = null;

    protected NDictionary itemHash = null;

    private String entityType = null;

    public void execute(IRCEntityManager pManager) {
        manager = pManager;
        itemHash = getItemHash((String) getProperty("SelectionClass"),
                (String) getProperty("SelectionClassName"),
                (String) getProperty("SelectionPermission"));

        IOWFormLauncher _launcher = (pManager instanceof OWFCParentPanel)
                ? ((OWFCParentPanel) pManager).getFormLauncher() : null;
        if (formLauncher == null && _launcher instanceof OWFormLauncher) {
            formLauncher = (OWFormLauncher) _launcher;
        }
        if (_launcher != null) {
            Hashtable<String, Object> _props = new Hashtable<String, Object>();
            _props.put("id", "NewItem:" + getClass().getName());
            _props.put("_title", "Select");
            _props.put("FormLauncher", _launcher);
            if (itemHash != null) {
                _props.put("Items", itemHash);
            }
            _launcher.showPanel(new Object[] {SELECTION_PANEL, _props, Boolean.TRUE});
        }

        Object _picked = getProperty("SelectedItem");
        if (_picked != null) {
            final String _value = (itemHash == null || itemHash.get(_picked) == null)
                    ? null : String.valueOf(itemHash.get(_picked));
            updateForm(new IRCNewItemPanel() {
                public String getSelectedValue() {
                    return _value;
                }
            });
        }
    }

    /**
     * The items to pick from, display name to value. The base offers none.
     */
    public NDictionary getItemHash(String pSelectionClassProperty, String pSelectionClassNameProperty,
                                   String pSelectionPermissionProperty) {
        itemHash = new NDictionary();
        return itemHash;
    }

    /**
     * Called with the selection panel once an item is picked; the subclass creates the object
     * and opens the editor on it (launchInvEditor). The base does nothing.
     */
    public void updateForm(Object pForm) {
    }

    /**
     * The entity type set by the subclass, else the manager's.
     */
    protected String getEditorEntityType(IRCEntityManager pManager) {
        return (entityType != null) ? entityType : super.getEditorEntityType(pManager);
    }

    public void setEntityType(String pEntityType) {
        entityType = pEntityType;
    }

    public String getEntityType() {
        return entityType;
    }

    public String getTitle(String pEntityName) {
        return "Adding " + pEntityName + " Entity";
    }
}
