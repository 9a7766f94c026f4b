/*
 * Stand-in for the host platform: one command button of an entity presentation: the handler class
 * it runs, how it shows and who may use it.
 */
package com.obviro.redcell.inventory.base;

import java.io.Serializable;

public class RCDropInButtonDataNPC implements Serializable {

    private static final long serialVersionUID = 1L;

    private int buttonType;

    private String buttonName;

    private String cmdHandlerClassName;

    private int formType;

    private String iconName;

    private boolean multiSelect;

    private String owner;

    private String permission;

    private boolean selectionRequired;

    public int getButtonType() {
        return buttonType;
    }

    public void setButtonType(int pButtonType) {
        buttonType = pButtonType;
    }

    public String getButtonName() {
        return buttonName;
    }

    public void setButtonName(String pButtonName) {
        buttonName = pButtonName;
    }

    public String getCmdHandlerClassName() {
        return cmdHandlerClassName;
    }

    public void setCmdHandlerClassName(String pCmdHandlerClassName) {
        cmdHandlerClassName = pCmdHandlerClassName;
    }

    public int getFormType() {
        return formType;
    }

    public void setFormType(int pFormType) {
        formType = pFormType;
    }

    public String getIconName() {
        return iconName;
    }

    public void setIconName(String pIconName) {
        iconName = pIconName;
    }

    public boolean isMultiSelect() {
        return multiSelect;
    }

    public void setMultiSelect(boolean pMultiSelect) {
        multiSelect = pMultiSelect;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String pOwner) {
        owner = pOwner;
    }

    public String getPermission() {
        return permission;
    }

    public void setPermission(String pPermission) {
        permission = pPermission;
    }

    public boolean isSelectionRequired() {
        return selectionRequired;
    }

    public void setSelectionRequired(boolean pSelectionRequired) {
        selectionRequired = pSelectionRequired;
    }
}
