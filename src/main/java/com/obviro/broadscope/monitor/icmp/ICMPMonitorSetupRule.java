/*
 * Registers the ICMP monitor type with the platform. When run with setup params, it fills the
 * definition event with the type ID, a display name and description taken from IcmpPollingWorker's
 * message catalog, the drop-in form, the supported entity type, and the worker and router class
 * names. It then flags the params as successful. Any exception is logged and swallowed, so a
 * failed setup simply leaves the success flag unset.
 */
package com.obviro.broadscope.monitor.icmp;

import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.component.oci.transport.OCISetupParams;
import com.obviro.core.message.OWMSGQuery;
import com.obviro.redcell.rci.monitor.MonitorTypeAPI;
import com.obviro.runtime.AbstractRule;

import org.apache.log4j.Logger;

/**
 * Setup rule for the ICMPMonitor type.
 */
public class ICMPMonitorSetupRule extends AbstractRule<OCISetupParams> {

   /**
    * Log4j logger.
    */
   static final Logger log4j = OWLog4JUtil.getLogger(ICMPMonitorSetupRule.class);

   public ICMPMonitorSetupRule() {
      lockingType = 8;
   }

   @Override
   public void runRule(final OCISetupParams pParamSet) throws Exception {
      try {
         // The cast assumes the definition event is a MonitorTypeAPI; otherwise the
         // ClassCastException lands in the catch below.
         final MonitorTypeAPI _apiDefEvent = (MonitorTypeAPI) pParamSet.getDefinitionEvent();

         _apiDefEvent.setMonitorTypeID("ICMPMonitor");

         // Message IDs 1 and 2 of the shared catalog give the localized name and description.
         _apiDefEvent.setDisplayName(OWMSGQuery.fetchMessage(IcmpPollingWorker.MSG_CAT_STR, 1L));
         _apiDefEvent.setDescription(OWMSGQuery.fetchMessage(IcmpPollingWorker.MSG_CAT_STR, 2L));

         _apiDefEvent.setDropInFormClassName("com.obviro.broadscope.monitor.icmp.ICMPMonitorDropInForm");

         _apiDefEvent.getSupportedEntityTypes().add("EquipmentManager");

         // Given as plain strings, so moving or renaming these classes requires editing these
         // values too.
         _apiDefEvent.setWorkerClassName("com.obviro.broadscope.monitor.icmp.IcmpPollingWorker");
         _apiDefEvent.setRouterClassName("com.obviro.broadscope.monitor.MonitorPollingRouter");

         // Reached only after every setter succeeds, so a partial setup never reports success.
         pParamSet.setSuccess(true);
      } catch (Exception _e) {
         // Logged and not rethrown; callers learn of the failure only through the unset success
         // flag.
         log4j.error("Setup failed", _e);
      }
   }

   public static String getParamSetNameStatic() {
      return "com.obviro.component.oci.transport.OCISetupParams";
   }

   public boolean isSecure() {
      return false;
   }

   public boolean isWebServiceDeployable() {
      return false;
   }
}
