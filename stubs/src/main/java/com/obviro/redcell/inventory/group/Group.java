/*
 * Stand-in for the host platform: a group of entities of the inventory, by its explicit members
 * (OIDs of equipment managers, their parts, or other groups).
 */
package com.obviro.redcell.inventory.group;

import com.obviro.runtime.OWBaseBeanInfo;
import com.obviro.runtime.OWBean;

import java.util.ArrayList;
import java.util.List;

public class Group extends OWBean {

    private static final long serialVersionUID = 1L;

    private static final OWBaseBeanInfo beanInfo = new OWBaseBeanInfo();

    private String name;

    private List<String> memberOIDs = new ArrayList<String>();

    public OWBaseBeanInfo getBaseBeanInfo() {
        return beanInfo;
    }

    public String getName() {
        return name;
    }

    public void setName(String pName) {
        name = pName;
    }

    public List<String> getMemberOIDs() {
        return memberOIDs;
    }

    public void setMemberOIDs(List<String> pMemberOIDs) {
        memberOIDs = pMemberOIDs;
    }
}
