/*
 * Stand-in for the host platform: the report service's rule that deletes the report templates
 * of an entity type, with their reports.
 */
package com.obviro.reports.impl.inventory;

import com.obviro.common.binder.Factory;
import com.obviro.redcell.inventory.base.DeleteInvObjectEvent;
import com.obviro.reports.api.IReportService;
import com.obviro.runtime.AbstractRule;

public class DeleteTemplatesByEntityType extends AbstractRule<DeleteInvObjectEvent> {

    public void runRule(DeleteInvObjectEvent pParamSet) throws Exception {
        int _count = Factory.getInstance(IReportService.class).deleteTemplatesByEntityType(pParamSet.getEntityType());
        if (getLogger().isDebugEnabled()) {
            getLogger().debug("Deleted " + _count + " report template(s) of " + pParamSet.getEntityType());
        }
    }
}
