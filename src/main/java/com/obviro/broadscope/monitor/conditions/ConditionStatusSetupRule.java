/*
 * Registers the ConditionStatusUpdate action by passing the setup parameters to
 * ConditionStatusActionHelper.setup, which fills the definition event and marks success.
 */
package com.obviro.broadscope.monitor.conditions;

import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.component.oci.transport.OCISetupParams;
import com.obviro.runtime.AbstractRule;

import org.apache.log4j.Logger;

/** This rule sets up the ConditionStatusUpdate action for updating
 *  condition state.
 */
public class ConditionStatusSetupRule extends AbstractRule<OCISetupParams>
{
  final static Logger log4j = OWLog4JUtil.getLogger(ConditionStatusSetupRule.class);

  public ConditionStatusSetupRule()
  {
    lockingType = 8;
  }

  public void runRule(OCISetupParams pParamSet) throws Exception
  {
    // Exceptions from setup, such as a definition event that is not an ActionAPI, propagate out of
    // runRule.
    ConditionStatusActionHelper.setup(pParamSet);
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
