package com.obviro.redcell.rci.inventory.base;

/**
 * Stand-in for the host platform: the summary of an inventory entity, as a tree or list shows it; its OID, text, icon and index.
 */
public class InvDataSummaryNPC implements java.io.Serializable {

    private String OID;
    private String text;
    private String icon;
    private int index;

    public String getOID() {
        return OID;
    }

    public void setOID(String pOID) {
        OID = pOID;
    }

    public String getText() {
        return text;
    }

    public void setText(String pText) {
        text = pText;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String pIcon) {
        icon = pIcon;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int pIndex) {
        index = pIndex;
    }
}
