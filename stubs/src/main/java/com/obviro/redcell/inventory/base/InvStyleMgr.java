/*
 * Stand-in for the host platform: the inventory's style manager. It stores the presentation of an
 * entity type as an InvEntityPresentation bean through the BOM, where later queries find it.
 */
package com.obviro.redcell.inventory.base;

import com.obviro.core.bom.IOWBOMClient;
import com.obviro.redcell.rci.inventory.base.InvEntityPresentationImportNPC;

import java.util.ArrayList;
import java.util.List;

public class InvStyleMgr {

    /**
     * Stores the presentation of the import NPC as a bean of the owner.
     */
    public InvEntityPresentation createEntityPresentation(IOWBOMClient pBOM, boolean pReplace,
            String pOwner, InvEntityPresentationImportNPC pPresentation) throws Exception {
        InvEntityPresentation _bean = new InvEntityPresentation();
        _bean.setEntityType(pPresentation.getEntityType());
        _bean.setOwner(pOwner);
        _bean.setFilter(pPresentation.getFilter());
        if (pPresentation.getAttributes() != null) {
            _bean.setAttributes(new ArrayList(pPresentation.getAttributes()));
        }
        _bean.setIcon(pPresentation.getIcon());
        _bean.setSummaryTemplate(pPresentation.getSummaryTemplate());
        _bean.setChildFetchRule(pPresentation.getChildFetchRule());
        _bean.setPollingType(pPresentation.getPollingType());
        _bean.setPollingRate(pPresentation.getPollingRate());
        _bean.setDefaultSortAttr(pPresentation.getDefaultSortAttr());
        if (pPresentation.getCommandHandlers() != null) {
            _bean.setCommandHandlers(new ArrayList(pPresentation.getCommandHandlers()));
        }
        List<Object> _commit = new ArrayList<Object>();
        _commit.add(_bean);
        pBOM.commitObjects(_commit);
        return _bean;
    }

    /** The client reads presentations from the BOM on each use, so there is nothing to reload. */
    public void refresh() {
    }
}
