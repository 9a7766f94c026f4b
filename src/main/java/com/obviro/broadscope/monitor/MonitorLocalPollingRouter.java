/*
 * Decides which partition polls each target of a subscription: subscriptions run by the KPI
 * polling worker are handed to a KPI router, and all others keep every target on the current
 * partition.
 */
package com.obviro.broadscope.monitor;

import com.obviro.broadscope.monitor.kpi.KPIPollingRouter;
import com.obviro.broadscope.monitor.kpi.KPIPollingWorker;
import com.obviro.common.exception.OWUserException;
import com.obviro.common.utility.OWAppServerUtility;
import com.obviro.polling.IPollingRouter;
import com.obviro.polling.IPollingTarget;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import oware.polling.PollingSubscription;

public class MonitorLocalPollingRouter extends MonitorPollingRouter implements
        IPollingRouter {

    @Override
    public Map<String, Collection<IPollingTarget>> assignTargets(
            PollingSubscription pSubscription,
            Collection<IPollingTarget> pTargets) throws OWUserException {
        // Matches on the fully qualified class name; the constant is on the left, so a null worker
        // type takes the local branch.
        if(KPIPollingWorker.class.getName().equals(pSubscription.getWorkerType()))
        {
            KPIPollingRouter _router = new KPIPollingRouter();
            return _router.assignTargets(pSubscription, pTargets);
        }
        else
        {
            //all targets stay on the local partition
            Map<String, Collection<IPollingTarget>> _routeMap = new HashMap<String, Collection<IPollingTarget>>(1);
            // The one entry holds the given collection itself, so targets A, B, C become {current
            // partition -> [A, B, C]}.
            _routeMap.put(OWAppServerUtility.getPartitionName(), pTargets);
            return _routeMap;
        }
    }

}
