/*
 * Stand-in for the host platform: the base of the client's import handlers; the subclass reads
 * the chosen file. There is no file dialog: executing on a form (or a manager) imports the file
 * named by the handler property "FileName".
 */
package com.obviro.legacy.redcell.common.commandhandler;

import com.obviro.common.widget.components.OWFCParentPanel;
import com.obviro.common.widget.components.formlauncher.OWFormLauncher;
import com.obviro.legacy.redcell.common.interfaces.IRCEntityManager;

public abstract class RCImportHandler extends RCAbstractCommandHandler {

    public abstract void performExecute(Object pForm, String pImportFileName);

    public void execute(Object pForm) {
        if (formLauncher == null && pForm instanceof OWFCParentPanel
                && ((OWFCParentPanel) pForm).getFormLauncher() instanceof OWFormLauncher) {
            formLauncher = (OWFormLauncher) ((OWFCParentPanel) pForm).getFormLauncher();
        }
        performExecute(pForm, (String) getProperty("FileName"));
    }

    public void execute(IRCEntityManager pManager) {
        execute((Object) pManager);
    }

    protected void stopProgressBar() {
    }
}
