/*
 * Registers the composite monitor type when this setup rule runs. It fills the MonitorTypeAPI
 * definition event carried in the OCISetupParams with the type id, names, drop-in form, supported
 * entity type, polling worker and router class names, then marks the parameters successful.
 */
package com.obviro.broadscope.monitor.composite;

import com.obviro.common.exception.OWUserException;
import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.component.oci.transport.OCISetupParams;
import com.obviro.redcell.rci.monitor.MonitorTypeAPI;
import com.obviro.runtime.AbstractRule;

import org.apache.log4j.Logger;

public class CompositeMonitorSetupRule extends AbstractRule<OCISetupParams>
{
  final static Logger log4j = OWLog4JUtil.getLogger(CompositeMonitorSetupRule.class);

  public CompositeMonitorSetupRule()
  {
    lockingType = 8;
  }

  public void runRule(OCISetupParams pParamSet) throws Exception
  {
    try
    {
      // Any failure here, including a definition event of another type failing the cast, is
      // rethrown as an OWUserException with the message Error, so setSuccess is reached only when
      // every field was set.
      MonitorTypeAPI _apiDefEvent = (MonitorTypeAPI)pParamSet.getDefinitionEvent();

      _apiDefEvent.setMonitorTypeID("CompositeMonitor");
      _apiDefEvent.setDescription("Composite configuration as combination of monitor types");
      _apiDefEvent.setDisplayName("Monitor Composite");
      _apiDefEvent.setDropInFormClassName("com.obviro.broadscope.monitor.composite.CompositeMonitorDropInForm");
      // Adds to the list the event already holds, so entity types already present stay.
      _apiDefEvent.getSupportedEntityTypes().add("PMMonitor");
      _apiDefEvent.setWorkerClassName("com.obviro.broadscope.monitor.composite.CompositePollingWorker");
      _apiDefEvent.setRouterClassName("com.obviro.broadscope.monitor.MonitorLocalPollingRouter");
    }
    catch (Exception e)
    {
      throw new OWUserException(e, "Error");
    }

    pParamSet.setSuccess(true);
  }


  /**
   * Names the parameter set class, matching the OCISetupParams type this rule is declared for.
   */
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
