/*
 * Stand-in for the host platform: gives the context helper bound under an entity type's name
 * (a component binds its own, as PM does for PMDashboardView), or the base helper when none is
 * bound, set up for a data context and a user.
 */
package com.obviro.redcell.inventory.context;

import com.obviro.common.binder.Factory;
import com.obviro.redcell.container.context.IContextHelper;
import com.obviro.redcell.container.context.IDataContext;

public class ContextHelperFactory {

    public static IContextHelper getContextHelper(String pEntityType, IDataContext pDataContext,
            String pUserOID) {
        IContextHelper _helper = null;
        try {
            _helper = Factory.getNamedInstance(IContextHelper.class, pEntityType);
        } catch (RuntimeException _e) {
            _helper = null;
        }
        if (_helper == null) {
            _helper = new RCContextHelperBase();
        }
        if (_helper instanceof RCContextHelperBase) {
            ((RCContextHelperBase) _helper).init(pDataContext, pUserOID);
        }
        return _helper;
    }
}
