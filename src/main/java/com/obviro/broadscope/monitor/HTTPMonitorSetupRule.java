/*
 * Registers the HTTP monitor type during setup. It casts the setup params' definition event to
 * MonitorTypeAPI and fills in the type ID, description, display name and drop-in form class. It
 * then adds RC_Equipment as a supported entity type. Any failure is logged and rethrown as a user
 * exception, so success is set only after every step has succeeded.
 */
package com.obviro.broadscope.monitor;

import com.obviro.common.exception.OWUserException;
import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.component.oci.transport.OCISetupParams;
import com.obviro.redcell.rci.monitor.MonitorTypeAPI;
import com.obviro.runtime.AbstractRule;

import org.apache.log4j.Logger;

public class HTTPMonitorSetupRule
   extends AbstractRule<OCISetupParams>
{
  static final Logger log4j = OWLog4JUtil.getLogger(HTTPMonitorSetupRule.class);
  {
    lockingType = 8;
  }

  public HTTPMonitorSetupRule() { }

  public boolean isSecure() {
    return false;
  }

  public boolean isWebServiceDeployable () {
    return false;
  }

  public void runRule (OCISetupParams pParamSet)
         throws Exception
  {
    try
    {
      // The cast through Object lets the definition event be treated as MonitorTypeAPI whatever
      // its declared type; a mismatch throws ClassCastException, which the catch below handles.
      MonitorTypeAPI _apiDefEvent = (MonitorTypeAPI)(Object)(pParamSet.getDefinitionEvent());
      _apiDefEvent.setMonitorTypeID("HTTPMonitor");
      _apiDefEvent.setDescription("HTTP Monitor");
      _apiDefEvent.setDisplayName("HTTP");
      _apiDefEvent.setDropInFormClassName("com.obviro.broadscope.monitor.HTTPMonitorDropInForm");
      // Adds to the existing collection of supported entity types instead of replacing it.
      _apiDefEvent.getSupportedEntityTypes().add("RC_Equipment");
    } 
    catch (Exception _e) 
    {
      log4j.error("Exception :",_e);
      throw new OWUserException(_e,"Error");
    }

    pParamSet.setSuccess(true);
  }

  public static String getParamSetNameStatic()
  {
    return "com.obviro.component.oci.transport.OCISetupParams";
  }
}
