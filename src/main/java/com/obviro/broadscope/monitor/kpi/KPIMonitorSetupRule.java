/*
 * Registers the KPI monitor type by filling in the definition event carried by the setup
 * parameters. It sets the type's identifier, localized display name and description, form classes,
 * and supported entity types. It also names the polling worker and router classes and the rule
 * that initializes each target's context. Success is flagged only once every step has run.
 */
package com.obviro.broadscope.monitor.kpi;

import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.component.oci.transport.OCISetupParams;
import com.obviro.core.message.OWMSGQuery;
import com.obviro.redcell.rci.monitor.InitializeTargetContextParams;
import com.obviro.redcell.rci.monitor.MonitorTypeAPI;
import com.obviro.runtime.AbstractRule;

import org.apache.log4j.Logger;

public class KPIMonitorSetupRule extends AbstractRule <OCISetupParams>
{
   static final Logger log4j = OWLog4JUtil.getLogger(KPIMonitorSetupRule.class);
   
   public static String getParamSetNameStatic () { return "com.obviro.component.oci.transport.OCISetupParams"; }
   
   public KPIMonitorSetupRule ()
   {
      this.lockingType = 8;
   }
   
   public boolean isSecure()
   {
      return false;
   }

   public boolean isWebServiceDeployable ()
   {
      return false;
   }

   public void runRule (OCISetupParams paramSet) throws Exception
   {
      try
      {
         // Assumes the definition event is a MonitorTypeAPI; any other type throws
         // ClassCastException, which the catch below absorbs.
         MonitorTypeAPI apiDefEvent = (MonitorTypeAPI) paramSet.getDefinitionEvent();
         
         apiDefEvent.setMonitorTypeID("KPIMonitor");
         // Display name and description come from the message catalog keyed by this package, so
         // they follow the server's localization.
         apiDefEvent.setDisplayName(OWMSGQuery.fetchMessage("com.obviro.broadscope.monitor.kpi", 1L));
         apiDefEvent.setDescription(OWMSGQuery.fetchMessage("com.obviro.broadscope.monitor.kpi", 2L));
         apiDefEvent.setDropInFormClassName("com.obviro.broadscope.monitor.kpi.KPIMonitorDropInForm");
         apiDefEvent.setEntityFormClassName("com.obviro.broadscope.monitor.kpi.KPIEntityPanel");
         apiDefEvent.getSupportedEntityTypes().add("EquipmentManager");
         apiDefEvent.getSupportedEntityTypes().add("Equipment");
         apiDefEvent.setWorkerClassName("com.obviro.broadscope.monitor.kpi.KPIPollingWorker");
         apiDefEvent.setRouterClassName("com.obviro.broadscope.monitor.kpi.KPIPollingRouter");
         // Wraps the context rule name in parameters, so the framework can run that rule to build
         // each target's context.
         InitializeTargetContextParams ctxParams = new InitializeTargetContextParams();
         ctxParams.set_OW_RuleName("com.obviro.broadscope.monitor.kpi.KPIContextRule");
         apiDefEvent.setInitializeTargetContext(ctxParams);
         // Reached only if nothing above threw; on failure this method never sets the success
         // flag.
         paramSet.setSuccess(true);
      }
      catch(Exception e)
      {
         // The exception is logged and swallowed, so callers see a normal return despite the
         // throws clause.
         log4j.error("Setup failed", e);
      }
      return;
   }
}
