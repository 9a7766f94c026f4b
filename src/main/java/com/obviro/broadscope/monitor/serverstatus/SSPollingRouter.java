/*
 * Routes every target of a subscription to a single partition, the one belonging to the
 * application server that runs assignTargets. The returned map has exactly one entry, keyed by
 * that partition name. Its value is the incoming target collection itself.
 */
package com.obviro.broadscope.monitor.serverstatus;

import com.obviro.broadscope.monitor.MonitorPollingRouter;
import com.obviro.common.exception.OWUserException;
import com.obviro.common.utility.OWAppServerUtility;
import com.obviro.polling.IPollingRouter;
import com.obviro.polling.IPollingTarget;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

import oware.polling.PollingSubscription;

/**
 * 
 * This router assigns all targets to the partition of the local application server.
 * 
 * @see SSPollingWorker
 */
public class SSPollingRouter extends MonitorPollingRouter implements IPollingRouter {

    private Logger log4j = Logger.getLogger(SSPollingRouter.class);

    public SSPollingRouter() {
        super();
    }

    @Override
    public Map<String, Collection<IPollingTarget>> assignTargets(
            PollingSubscription pSubscription, Collection<IPollingTarget> pTargets)
            throws OWUserException {
        if (log4j.isDebugEnabled()) {
            log4j.debug("assignTargets: entering");
        }

        String _partition = OWAppServerUtility.getPartitionName();

        Map<String, Collection<IPollingTarget>> _routeMap = new HashMap<String, Collection<IPollingTarget>>();
        // The collection passed in is stored as is, so later changes to it are visible through the
        // map.
        _routeMap.put(_partition, pTargets);

        return _routeMap;
    }
}
