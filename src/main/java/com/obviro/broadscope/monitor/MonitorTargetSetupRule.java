/*
 * Runs monitor target setup: it passes the definition event from the setup parameters to
 * MonitorTrendableAPI.targetSetup and marks the parameters successful only if that returns
 * normally, otherwise logging and rethrowing the failure as a user exception.
 */
package com.obviro.broadscope.monitor;

import com.obviro.common.exception.OWUserException;
import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.component.oci.transport.OCISetupParams;
import com.obviro.redcell.rci.inventory.base.IEInvDataSupplier;
import com.obviro.runtime.AbstractRule;

import org.apache.log4j.Logger;

public class MonitorTargetSetupRule extends AbstractRule<OCISetupParams>
{
  static final Logger log4j = OWLog4JUtil.getLogger(MonitorTargetSetupRule.class);
  
  public MonitorTargetSetupRule()
  {
    this.lockingType = 8;
  }
  
  public void runRule(OCISetupParams pParamSet) throws Exception
  {
    try
    {
      // Casting through Object lets the event be treated as an inventory data supplier; a wrong
      // type fails here and is wrapped by the catch below.
      IEInvDataSupplier _apiDefEvent = (IEInvDataSupplier) (Object) pParamSet.getDefinitionEvent();
      MonitorTrendableAPI.targetSetup(_apiDefEvent);
    }
    catch (Exception _e)
    {
      log4j.error("Exception :", _e);
      throw new OWUserException(_e, null, "RC_INVENTORY", 1, 3);
    }
    // Reached only when no exception was thrown, so a failed setup never sets success.
    pParamSet.setSuccess(true);
  }
  
  public static String getParamSetNameStatic()
  {
    return "com.obviro.component.oci.transport.OCISetupParams";
  }
  
  public boolean isSecure()
  {
    return false;
  }
  
  public boolean isWebServiceDeployable()
  {
    return false;
  }
}
