package com.obviro.redcell.rci.inventory.base;

import java.util.EnumSet;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the host platform: the definition of an inventory entity type; its name, owner, bean class, inventory object class, category, icon, attributes, default presentation and flags.
 */
public class InvEntityTypeNPC implements java.io.Serializable {

    private String name;
    private String owner;
    private String className;
    private String invObjectClassName;
    private String invCategory;
    private String icon;
    private boolean isSecondary;
    private List<InvAttributeNPC> invAttributes = new ArrayList<InvAttributeNPC>();
    private InvEntityPresentationImportNPC defaultPresentation;

    public String getName() {
        return name;
    }

    public void setName(String pName) {
        name = pName;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String pOwner) {
        owner = pOwner;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String pClassName) {
        className = pClassName;
    }

    public String getInvObjectClassName() {
        return invObjectClassName;
    }

    public void setInvObjectClassName(String pInvObjectClassName) {
        invObjectClassName = pInvObjectClassName;
    }

    public String getInvCategory() {
        return invCategory;
    }

    public void setInvCategory(String pInvCategory) {
        invCategory = pInvCategory;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String pIcon) {
        icon = pIcon;
    }

    public boolean isIsSecondary() {
        return isSecondary;
    }

    public void setIsSecondary(boolean pIsSecondary) {
        isSecondary = pIsSecondary;
    }

    public List<InvAttributeNPC> getInvAttributes() {
        return invAttributes;
    }

    public void setInvAttributes(List<InvAttributeNPC> pInvAttributes) {
        invAttributes = pInvAttributes;
    }

    public InvEntityPresentationImportNPC getDefaultPresentation() {
        return defaultPresentation;
    }

    public void setDefaultPresentation(InvEntityPresentationImportNPC pDefaultPresentation) {
        defaultPresentation = pDefaultPresentation;
    }

    private final Set<EntityTypeProperty> flags = EnumSet.noneOf(EntityTypeProperty.class);

    public InvEntityTypeNPC() {
    }

    public InvEntityTypeNPC(String pName, String pOwner, String pClassName) {
        name = pName;
        owner = pOwner;
        className = pClassName;
    }

    /** The entity type name. */
    public String getInvEntityType() {
        return name;
    }

    public void setInvEntityType(String pName) {
        name = pName;
    }

    public void setProperty(EntityTypeProperty pProperty, boolean pOn) {
        if (pOn) {
            flags.add(pProperty);
        } else {
            flags.remove(pProperty);
        }
    }

    public boolean hasProperty(EntityTypeProperty pProperty) {
        return flags.contains(pProperty);
    }

    /** The attribute of the given full name, or null. */
    public InvAttributeNPC getInvAttribute(String pAttrName) {
        for (InvAttributeNPC _a : invAttributes) {
            if (_a.getAttrName() != null && _a.getAttrName().equals(pAttrName)) {
                return _a;
            }
        }
        return null;
    }

    public String toString() {
        return name;
    }
}
