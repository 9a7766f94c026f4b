/*
 * Splits polling targets across partitions, returning a map from partition name to the targets to
 * poll there. A target's monitor context supplies its region and primary IP, and a non-null region
 * is used directly. Otherwise the "PM:KPICtx" properties decide the partition: targets flagged
 * MedReady, or with no such properties, go to the mediation partition for their primary IP.
 * Targets with those properties but not MedReady stay on the local app-server partition. Targets
 * left without a partition are logged as errors and omitted.
 */
package com.obviro.broadscope.monitor.kpi;

import com.obviro.broadscope.monitor.MonitorPollingContext;
import com.obviro.broadscope.monitor.MonitorPollingRouter;
import com.obviro.common.exception.OWUserException;
import com.obviro.common.utility.OWAppServerUtility;
import com.obviro.polling.IPollingRouter;
import com.obviro.polling.IPollingTarget;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

import org.apache.log4j.Logger;

import oware.polling.PollingSubscription;

public class KPIPollingRouter extends MonitorPollingRouter implements IPollingRouter
{
   private Logger log = Logger.getLogger(KPIPollingRouter.class);
   
   public KPIPollingRouter()
   {
   }

   /**
    * An empty target collection yields an empty map, and targets that resolve to no partition are
    * absent from the result.
    */
   public Map<String, Collection<IPollingTarget>> assignTargets(PollingSubscription subscription, Collection<IPollingTarget> targets) throws OWUserException
   {
      Map<String, Collection<IPollingTarget>> routeMap = new HashMap<String, Collection<IPollingTarget>>();
      Iterator<IPollingTarget> targetIter = targets.iterator();
      while(targetIter.hasNext())
      {
         IPollingTarget target = targetIter.next();
         // Each target must carry a MonitorPollingContext under "MonitorCTX"; a missing context
         // throws NullPointerException on the next line, and a context of another type throws
         // ClassCastException.
         MonitorPollingContext ctx = (MonitorPollingContext)target.getContext("MonitorCTX");
         String partition = ctx.getRegion();
         String primaryIP = ctx.getPrimaryIP();
         // An explicit region takes precedence and skips every mediation check.
         if (partition != null)
         {
            if (log.isTraceEnabled())
               log.trace("routing target: " + target.getTargetKey() + " (" + partition + ":" + primaryIP + ")");
         }
         else 
         {
            if (log.isTraceEnabled())
               log.trace("routing target: " + target.getTargetKey() + " (" + primaryIP + ")");
            // Targets not ready for mediation are polled on the local partition
            Properties kpiCtx = (Properties)target.getContext("PM:KPICtx");
            if (null != kpiCtx)
            {
               String medReadyStr = kpiCtx.getProperty("MedReady");
               // parseBoolean returns false for null or any text other than case-insensitive
               // "true", so a missing MedReady property routes the target locally.
               if (Boolean.parseBoolean(medReadyStr))
               {
                  if (log.isTraceEnabled())
                     log.trace("routing target: " + target.getTargetKey() + " (" + primaryIP + ") MedReady");
                  partition = getMediationPartition(primaryIP);
               }
               else
               {
                  if (log.isTraceEnabled())
                     log.trace("routing target: " + target.getTargetKey() + " (" + primaryIP + ") not MedReady");
                  partition = OWAppServerUtility.getPartitionName();
               }
            }
            else
               partition = getMediationPartition(primaryIP);
         }
         // A null partition from any of the lookups drops the target from the result, leaving only
         // the error log.
         if (partition != null)
         {
            // Each partition's list is created on first use; for example, targets A and B both
            // routed to P give the single entry P -> [A, B].
            Collection<IPollingTarget> targetList = (Collection<IPollingTarget>)routeMap.get(partition);
            if (targetList == null)
            {
               targetList = new ArrayList<IPollingTarget>();
               routeMap.put(partition, targetList);
            }
            targetList.add(target);
         }
         else
            log.error("No mediation route for target: " + primaryIP);
      }

      return routeMap;
   }

}
