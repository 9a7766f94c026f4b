/*
 * Runs migration fixes for monitors at version 7.0 or below. updateRC7Monitors takes a
 * cluster-wide lock and loads every Monitor. For each old monitor that has a polling subscription,
 * it patches the worker config: the default ICMP monitor gets network status updating switched on,
 * and the default interface monitor gets its bandwidth and packet formulas rewritten. Changed
 * subscriptions are saved and redeployed. It then calls updateDashboardViewComponent, which reads
 * the static version field left behind by the monitor loop to decide whether to rename
 * ImplicitTargetState OIDs. main opens a BOM client and runs only updateMonitorVersion.
 */
package com.obviro.broadscope.migration;

import com.obviro.broadscope.dashboard.DashboardViewComponent;
import com.obviro.broadscope.monitor.Monitor;
import com.obviro.broadscope.monitor.MonitorPollingConfigNP;
import com.obviro.broadscope.pmi.monitor.CalculationConfigNP;
import com.obviro.broadscope.pmi.monitor.CalculationNP;
import com.obviro.common.exception.OWUserException;
import com.obviro.common.utility.ClusterMutex;
import com.obviro.common.utility.OWIPUtility;
import com.obviro.core.bom.IOWBOMClient;
import com.obviro.core.bom.OWBOMAPIException;
import com.obviro.core.bom.OWBOMFatClient;
import com.obviro.core.bom.OWBOMNotFoundException;
import com.obviro.core.bom.OWBOMQueryAllByClass;
import com.obviro.core.ejb.ruleengine.OWRuleEngineException;
import com.obviro.core.jdbchelper.OWJDBCUtility;
import com.obviro.legacy.redcell.core.security.RCBOMInternalUseMarker;
import com.obviro.polling.IPollingAPI;
import com.obviro.polling.PollingAPI;
import com.obviro.polling.PollingSubscriptionClient;
import com.obviro.runtime.OWBaseVector;
import com.obviro.runtime.OWRuleException;
import com.obviro.runtime.OWSet;

import java.sql.Connection;
import java.sql.Statement;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

import oware.polling.PollingSubscription;

/**
 * All members are static, so concurrent callers in one JVM share the version field.
 */
public class Monitor70Updater {
   private static Logger  log = Logger.getLogger(Monitor70Updater.class);
   
   private static final String BW_XMIT_BPS              = "BW Xmit bps";
   /**
    * The bad formulas are written without spaces because updateCalc strips spaces from the stored
    * formula before comparing. The correct formulas are stored exactly as written here, spaces
    * included.
    */
   private static final String BW_XMIT_BPS_CORRECT_FORMULA = "( I * 800 )/ ( L )";
   private static final String BW_XMIT_BPS_BAD_FORMULA = "(I*800)/(L/100)";
   
   private static final String BW_RECV                  = "BW Recv";
   private static final String BW_RECV_CORRECT_FORMULA = "( D * 80000 )/( K * L )";
   private static final String BW_RECV_BAD_FORMULA     = "(D*80000)/(K*(L/100))";
   
   private static final String BW_UTIL                  = "BW Util";
   private static final String BW_UTIL_CORRECT_FORMULA = "( ( D + I ) * 40000 ) / ( K * L )";
   private static final String BW_UTIL_BAD_FORMULA     = "((D+I)*40000)/(K*(L/100))";
   
   private static final String BW_XMIT                  = "BW Xmit";
   private static final String BW_XMIT_CORRRECT_FORMULA = "( I * 80000 ) / ( K * L )";
   private static final String BW_XMIT_BAD_FORMULA     = "(I*80000)/(K*(L/100))";
   
   private static final String BW_RECV_BPS              = "BW Recv bps";
   private static final String BW_RECV_BPS_CORRECT_FORMULA = "( D * 800 ) / ( L )";
   private static final String BW_RECV_BPS_BAD_FORMULA = "(D*800)/(L/100)";
   
   private static final String BW_UTIL_BPS              = "BW Util bps";
   private static final String BW_UTIL_BPS_CORRECT_FORMULA = "( ( D + I ) * 800 ) / ( L )";
   private static final String BW_UTIL_BPS_BAD_FORMULA = "((D+I)*800)/(L/100)";
   
   private static final String PACKETS_TOTAL            = "Packets Total";
   private static final String PACKETS_TOTAL_CORRECT_FORMULA = "( C + E + H + J ) * 100 / L";
   private static final String PACKETS_TOTAL_BAD_FORMULA = "(C+E+H+J)*100/(L/100)";
   
   private static final String PACKETS_OUT              = "Packets Out";
   private static final String PACKETS_OUT_CORRECT_FORMULA = "( H + J ) * 100 / L";
   private static final String PACKETS_OUT_BAD_FORMULA ="(H+J)*100/(L/100)";
   
   private static final String PACKETS_IN               = "Packets In";
   private static final String PACKETS_IN_CORRECT_FORMULA ="( C + E ) * 100 / L";
   private static final String PACKETS_IN_BAD_FORMULA   ="(C+E)*100/(L/100)";
   
   private static final String NON_UNICAST_PKTS         = "Non-Unicast pkts";
   private static final String NON_UNICAST_PKTS_CORRECT_FORMULA = "( C + H ) * 100 / L";
   private static final String NON_UNICAST_PKTS_BAD_FORMULA    = "(C+H)*100/(L/100)";
   
   private static final String UNICAST_PKTS             = "Unicast pkts";
   private static final String UNICAST_PKTS_CORRECT_FORMULA = " ( E + J ) * 100 / L";
   private static final String UNICAST_PKTS_BAD_FORMULA    = "(E+J)*100/(L/100)";
   
   
   /**
    * There is no WHERE clause, so every row in pmmonitortbl is stamped '7.01'.
    */
   private static final String UPDATE_MONITOR_VERSION = "UPDATE pmmonitortbl SET ow_version = '7.01'";
   
   public static final String PM_MESSAGE_CATEGORY = "PM_MONITOR";
   
   /**
    * updateRC7Monitors changes monitors whose version is at most 7.0, while
    * updateDashboardViewComponent runs only below 7.0. So if the last monitor is exactly 7.0, its
    * subscription is fixed but the dashboard step is skipped.
    */
   private final static double RC7 = 7.0;
   
   /**
    * Overwritten for each monitor in updateRC7Monitors, so afterwards it holds the last monitor's
    * version. If the query returns null or an empty list, it keeps its previous value, which is
    * 0.0 on a first call.
    */
   private static double version = 0.0;
   
   /**
    * Updates polling subscription's configuration depending on monitors version
    */
   public static void updateRC7Monitors(IOWBOMClient BOM)throws Exception
   {
      
      log.debug("updateRC7Monitors ");
      
      List<Monitor> monitors = null;
      
      // The timestamp makes the owner string differ between calls. The same string must reach
      // releaseProcessingLock, so it is built once here.
      String _lockOwner = "updateRC7Monitors" + System.currentTimeMillis();
      // The lock is taken before the try, so if acquiring throws, the finally block does not try
      // to release it.
      acquireProcessingLock(_lockOwner);
      
      OWBOMQueryAllByClass query = new OWBOMQueryAllByClass(Monitor.class.getName());
      
      try
      {
         monitors = BOM.getObjects(query).getReturnObjects();
         IPollingAPI api = new PollingAPI();
         if (monitors != null)
         {
            PollingSubscriptionClient client = new PollingSubscriptionClient(BOM);
            for (Monitor monitor : monitors)
            {
               //RC 7.1 monitors and newer does not need to change PollingSubscriptionClient
               version = monitor.getVersion();
               log.debug("version " + version);
               // For example, versions 6.5 and 7.0 are processed, while 7.01, the value
               // updateMonitorVersion writes, is skipped.
               if (monitor.getVersion() <= RC7)
               {
                  log.debug("Monitor Name " + monitor.getName());
                  String subscriptionOID = monitor.getSubscriptionOID();
                  if (subscriptionOID != null)
                  {
                     PollingSubscription subscription = client.getSubscription(subscriptionOID);
                     if (subscription != null)
                     {
                        boolean dirty = false;
                        // A worker config of another type throws ClassCastException. None of the
                        // catch blocks below handles it, so it propagates after the finally
                        // releases the lock.
                        MonitorPollingConfigNP config = (MonitorPollingConfigNP)subscription.getWorkerConfig();
                        if (config != null)
                        {
                           // Names are matched exactly; any other monitor leaves dirty false and
                           // its subscription is not saved.
                           if (monitor.getName().equals("Default ICMP Monitor"))
                           {
                              config.setUpdateNetworkStatus(true);
                              dirty = true;
                           }
                           else if (monitor.getName().equals("Default Interface Monitor"))
                           {
                              // updateCalc edits the calculation definitions in place, so its
                              // return value is not needed here.
                              updateCalc(config.getCalculationConfig());
                              dirty = true;
                           }
                           if (dirty)
                           {
                              // The subscription is saved before it is deployed; only configs that
                              // were changed reach either call.
                              client.saveSubscription(subscription);
                              api.deploy(subscription);
                           }
                        }
                  }
                  }
               }
            }
         }
         
         // This runs inside the try, so an exception during the monitor loop skips the dashboard
         // update.
         updateDashboardViewComponent(BOM);
         
      }
      
      catch (OWBOMNotFoundException e)
      {
      
      }
      catch (OWBOMAPIException e)
      {
         // The BOM, user and rule exceptions are only logged, and the method then returns normally
         // after releasing the lock.
         log.error(e); 
      }
      catch (OWUserException e)
      {
         log.error(e); 
      }
      catch (OWRuleException e)
      {
         log.error(e); 
      }
      catch (OWRuleEngineException e)
      {
         log.error(e); 
      }
      finally
      {
         // The lock is released on every path, using the same owner string it was acquired with.
         releaseProcessingLock(_lockOwner);
      }
   }
   
   /**
    * Walks each calculation definition and strips spaces from its formula. When the name matches a
    * known calculation and the stripped formula equals that calculation's bad form, it stores the
    * correct formula. For example, "(I * 800)/(L/100)" named "BW Xmit bps" strips to the bad form
    * and becomes "( I * 800 )/( L )". A formula that was already corrected strips to
    * "(I*800)/(L)", which matches nothing, so running this again changes nothing. The same object
    * is returned.
    */
   private static CalculationConfigNP updateCalc(CalculationConfigNP calculationConfigNP)
   {
      CalculationConfigNP calcConfigNP = calculationConfigNP;
      OWBaseVector<CalculationNP> configs = calcConfigNP.getCalculationDefs();
      
      // A null or empty definition list is returned unchanged.
      if (configs != null && configs.size() != 0)
      {
         Iterator<CalculationNP> iter = configs.iterator();
         while (iter.hasNext())
         {
            CalculationNP calc = iter.next();
            String formula = calc.getFormula();
            // Only space characters are removed; a tab or other whitespace would make the
            // comparison fail.
            formula = formula.replaceAll(" ", "");
            
            // The debug line logs the stored formula, not the space-stripped one used for
            // matching.
            if (log.isDebugEnabled())
               log.debug(String.format("Name %s, formula %s", calc.getName(), calc.getFormula()));
            
            if (calc.getName().equals(BW_XMIT_BPS) 
                  && formula.equals(BW_XMIT_BPS_BAD_FORMULA))
            {
               calc.setFormula(BW_XMIT_BPS_CORRECT_FORMULA);
            }
            else if (calc.getName().equals(BW_RECV) 
                  && formula.equals(BW_RECV_BAD_FORMULA))
            {
               calc.setFormula(BW_RECV_CORRECT_FORMULA);
            }
            else if (calc.getName().equals(BW_RECV_BPS) 
                  && formula.equals(BW_RECV_BPS_BAD_FORMULA))
            {
               calc.setFormula(BW_RECV_BPS_CORRECT_FORMULA);
            }
            else if (calc.getName().equals(BW_UTIL) 
                  && formula.equals(BW_UTIL_BAD_FORMULA))
            {
               calc.setFormula(BW_UTIL_CORRECT_FORMULA);
            }
            else if (calc.getName().equals(BW_UTIL_BPS) 
                  && formula.equals(BW_UTIL_BPS_BAD_FORMULA))
            {
               calc.setFormula(BW_UTIL_BPS_CORRECT_FORMULA);
            }
            else if (calc.getName().equals(BW_XMIT) 
                  && formula.equals(BW_XMIT_BAD_FORMULA))
            {
               calc.setFormula(BW_XMIT_CORRRECT_FORMULA);
            }
            else if (calc.getName().equals(BW_XMIT_BPS) 
                  && formula.equals(BW_XMIT_BPS_BAD_FORMULA))
            {
               calc.setFormula(BW_XMIT_BPS_CORRECT_FORMULA);
            }
            else if (calc.getName().equals(NON_UNICAST_PKTS) 
                  && formula.equals(NON_UNICAST_PKTS_BAD_FORMULA))
            {
               calc.setFormula(NON_UNICAST_PKTS_CORRECT_FORMULA);
            }
            else if (calc.getName().equals(PACKETS_IN) 
                  && formula.equals(PACKETS_IN_BAD_FORMULA))
            {
               calc.setFormula(PACKETS_IN_CORRECT_FORMULA);
            }
            else if (calc.getName().equals(PACKETS_OUT) 
                  && formula.equals(PACKETS_OUT_BAD_FORMULA))
            {
               calc.setFormula(PACKETS_OUT_CORRECT_FORMULA);
            }
            else if (calc.getName().equals(PACKETS_TOTAL) 
                  && formula.equals(PACKETS_TOTAL_BAD_FORMULA))
            {
               calc.setFormula(PACKETS_TOTAL_CORRECT_FORMULA);
            }
            else if (calc.getName().equals(UNICAST_PKTS) 
                  && formula.equals(UNICAST_PKTS_BAD_FORMULA))
            {
               calc.setFormula(UNICAST_PKTS_CORRECT_FORMULA);
            }
         }
         return calcConfigNP;
      }
      else
      return calcConfigNP;
   }

   /**
    * Runs the version-stamping UPDATE on its own JDBC connection, with no BOM involvement. It logs
    * the affected row count.
    */
   public static void updateMonitorVersion()throws Exception
   {
      Statement _stmt = null;
      Connection connection = null;
      int rowsAffected = 0;
      try
      {
          connection = OWJDBCUtility.getConnection();
          _stmt = connection.createStatement();
          log.debug(UPDATE_MONITOR_VERSION);
          rowsAffected = _stmt
                     .executeUpdate(UPDATE_MONITOR_VERSION);
          log.debug(rowsAffected);
      }
      finally
      {
          // The connection and statement are cleaned up even when executeUpdate throws; the
          // exception still propagates to the caller.
          OWJDBCUtility.cleanup(connection, _stmt);
      }
   }
    
    /**
     * When the version field is below 7.0, this rewrites the entity OIDs of every dashboard view
     * component. For example, "...monitor.ImplicitTargetState::X" becomes
     * "...monitor.MonitorEquipState::X". String.replace changes every occurrence in an OID, and
     * OIDs without the old name are copied unchanged.
     */
    public static void updateDashboardViewComponent(IOWBOMClient BOM){
       log.info("updateDashboardViewComponent " + version);
       if (version < RC7)
       {
          try
          {
             OWBOMQueryAllByClass query = new OWBOMQueryAllByClass(DashboardViewComponent.class.getName());
             List<DashboardViewComponent> viewComponents = BOM.getObjects(query).getReturnObjects();
             if(viewComponents != null)
             {
                for (DashboardViewComponent viewComponent : viewComponents)
                {
                   OWSet<String> entityOIDs = viewComponent.getEntityOIDs();
                   // A new set is built and then assigned with setEntityOIDs, rather than changing
                   // the original set while iterating over it.
                   OWSet<String> newOIDs = new OWSet(String.class);
                   for(String entityOID:entityOIDs){
                      entityOID = entityOID.replace("ImplicitTargetState", "MonitorEquipState");
                      newOIDs.add(entityOID); 
                   }
                   viewComponent.setEntityOIDs(newOIDs);
                }
                // All components are committed in one call after the loop, including those whose
                // OIDs did not change.
                BOM.commitObjects(viewComponents);
             }
          }
          catch (OWBOMNotFoundException e)
          {
          
          }
          catch (OWBOMAPIException e)
          {
             // BOM API failures are logged as warnings and not rethrown, so updateRC7Monitors
             // still goes on to release its lock.
             log.warn("OWBOMAPIException ", e);
          }
       }
    }
    /**
     * The mutex is keyed by the PM_MONITOR category. The holder string is the local host IP, "::",
     * and the owner. Release rebuilds the same string, so both calls must run on the same host
     * with the same owner.
     */
    private static void acquireProcessingLock(String pLockOwner) throws Exception {
       ClusterMutex _lock = new ClusterMutex(PM_MESSAGE_CATEGORY);
       _lock.acquire(OWIPUtility.getLocalHostIP() + "::" + pLockOwner, 60000L);
       
       log.trace("acquireProcessingLock - " + pLockOwner);
    }
    
    private static void releaseProcessingLock(String pLockOwner) throws Exception {
       ClusterMutex _lock = new ClusterMutex(PM_MESSAGE_CATEGORY);
       _lock.release(OWIPUtility.getLocalHostIP() + "::" + pLockOwner);
       log.trace("releaseProcessingLock - " + pLockOwner);
    }
    
    /**
     * Opens a BOM fat client, runs updateMonitorVersion, and prints any exception's stack trace
     * before returning.
     */
    public static void main(String[] args)
    {
       IOWBOMClient bomClient = null;
       try
       {
          bomClient = new OWBOMFatClient(RCBOMInternalUseMarker.getInstance(), null, false, false, false);
          updateMonitorVersion();

       }
       catch (OWBOMAPIException e)
       {
          e.printStackTrace();
          return;
       }
       catch (Exception e)
       {
          e.printStackTrace();
          return;
       }
       finally
       {
          // The check covers the case where the OWBOMFatClient constructor threw and bomClient was
          // never assigned.
          if(bomClient != null)
             bomClient.closeAPI();
       }
    }
   }
