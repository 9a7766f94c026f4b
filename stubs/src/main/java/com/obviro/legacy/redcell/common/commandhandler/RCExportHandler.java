/*
 * Stand-in for the host platform: the base of the client's export handlers. Executing on a form
 * exports its selection to the file last used for the entity type, else to the file named by the
 * handler property "FileName" (there is no file dialog); a manager runs it the same way.
 */
package com.obviro.legacy.redcell.common.commandhandler;

import com.obviro.common.widget.components.OWFCParentPanel;
import com.obviro.common.widget.components.formlauncher.OWFormLauncher;
import com.obviro.legacy.redcell.common.interfaces.IRCEntityManager;

import java.util.HashMap;
import java.util.Map;

public abstract class RCExportHandler extends RCAbstractCommandHandler {

    private static final Map<String, String> lastPaths = new HashMap<String, String>();

    public void execute(Object pForm) {
        if (formLauncher == null && pForm instanceof OWFCParentPanel
                && ((OWFCParentPanel) pForm).getFormLauncher() instanceof OWFormLauncher) {
            formLauncher = (OWFormLauncher) ((OWFCParentPanel) pForm).getFormLauncher();
        }
        String _entity = (pForm instanceof IRCEntityManager) ? ((IRCEntityManager) pForm).getEntityType() : null;
        String _path = getUserLastPath(_entity);
        if (_path == null) {
            _path = (String) getProperty("FileName");
        }
        performExecute(pForm, _path, (String) getProperty("FileType"));
    }

    public void execute(IRCEntityManager pManager) {
        execute((Object) pManager);
    }

    public void performExecute(Object pForm, String pExportFileName, String pType) {
        setUserLastPath(null, pExportFileName);
    }

    protected String getUserLastPath(String pEntity) {
        return lastPaths.get(pEntity);
    }

    protected void setUserLastPath(String pEntity, String pPath) {
        lastPaths.put(pEntity, pPath);
    }

    protected void stopProgressBar() {
    }
}
