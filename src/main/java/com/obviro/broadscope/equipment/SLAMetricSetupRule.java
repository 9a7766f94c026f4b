/*
 * During setup, attaches two rules to the inventory definition event taken from the setup params:
 * SLAMetricDefinitionRule answers definition requests, and SLAMetricCreateRule handles inventory
 * data creation. Each rule is identified by its fully qualified class name. Any failure is logged
 * and rethrown as an OWUserException.
 */
package com.obviro.broadscope.equipment;

import com.obviro.common.exception.OWUserException;
import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.component.oci.transport.OCISetupParams;
import com.obviro.redcell.rci.inventory.base.IECreateInvData;
import com.obviro.redcell.rci.inventory.base.IEInvDataSupplier;
import com.obviro.redcell.rci.inventory.base.IEInvDefinitions;
import com.obviro.runtime.AbstractRule;

import org.apache.log4j.Logger;

public class SLAMetricSetupRule extends AbstractRule<OCISetupParams> {
  static final Logger log4j = OWLog4JUtil.getLogger(SLAMetricSetupRule.class);

  /**
   * Constructs a SLAMetricSetupRule instance.
   */
  public SLAMetricSetupRule() {
    super();
    lockingType = 8;
  }

  /**
   * Do the work for this rule
   * 
   * @throws Exception
   */
  @Override
  public void runRule(OCISetupParams paramSet) throws Exception {
    try {
      // Register the definition and create rules on the definition event.
      IEInvDataSupplier apiDefEvent = (IEInvDataSupplier) ((OCISetupParams) paramSet)
          .getDefinitionEvent();

      IEInvDefinitions defineParams = new IEInvDefinitions();
      defineParams.set_OW_RuleName(SLAMetricDefinitionRule.class.getName());
      // The rule name travels as a class-name string, so renaming or moving
      // SLAMetricDefinitionRule changes what gets registered here.
      apiDefEvent.setGetInvDefinitions(defineParams);

      IECreateInvData createParams = new IECreateInvData();
      createParams.set_OW_RuleName(SLAMetricCreateRule.class.getName());
      apiDefEvent.setCreateInvData(createParams);

      // Reached only after both registrations succeed; if either throws, success is never set to
      // true.
      paramSet.setSuccess(true);
    } catch (Exception e) {
      log4j.error(e);
      // Wraps the original exception so the cause is kept for the caller.
      throw new OWUserException(e, null, "RC_INVENTORY",
          1, 3);
    }
  } // runRule()

  /*
   * ---------------------------------------------------------------------------
   * -- Utility methods for the rule framework
   * ---------------------------------------------------------------------------
   * --
   */

  /**
   * Returns the paramset name.
   * 
   * @return the paramset name.
   */
  public static String getParamSetNameStatic() {
    // Must match the fully qualified name of OCISetupParams, the rule's type parameter.
    return "com.obviro.component.oci.transport.OCISetupParams";
  }

  public boolean isSecure() {
    return false;
  }

  public boolean isWebServiceDeployable() {
    return false;
  }
}
