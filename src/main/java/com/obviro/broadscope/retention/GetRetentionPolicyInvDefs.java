package com.obviro.broadscope.retention;

import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.component.oci.transport.OCIMethodParams;
import com.obviro.redcell.rci.inventory.base.IEInvDefinitions;
import com.obviro.runtime.AbstractRule;

import org.apache.log4j.Logger;

/**
 * This rule will return a list of definitions from the Retention Policy Data Supplier
 */
public class GetRetentionPolicyInvDefs extends AbstractRule<OCIMethodParams> {

  static final Logger log4j = OWLog4JUtil.getLogger(GetRetentionPolicyInvDefs.class);

  /**
   * Default Constructor
   */
  public GetRetentionPolicyInvDefs() {
    lockingType = 8;
  }

  /**
   * Describe <code>runRule</code> method here.
   *
   * @param pParamSet the ParamSet for the operation
   * @exception Exception if an error occurs
   */
  @Override
  public void runRule(OCIMethodParams pParamSet) throws Exception {
    // Any failure, including a bad cast of the in-params, is only logged. setSuccess(true) is then
    // not reached and nothing propagates.
    try {

      if (log4j.isDebugEnabled()) {
        log4j.debug("ENTERING");
      }

      // Second Level Parameter Sets
      IEInvDefinitions _realParamSet = (IEInvDefinitions) pParamSet.getRequest().getInParams();

      // Register the retention policy entity type in the definitions
      RetentionPolicyDataSupplier.registerEntityType(_realParamSet);

      // Return the filled definitions
      pParamSet.getResponse().setOutParams(_realParamSet);
      pParamSet.getResponse().setSuccess(true);

      if (log4j.isDebugEnabled()) {
        log4j.debug("EXITING");
      }

    } catch (Throwable _e) {
      log4j.error("Exception : ", _e);
    }
  }

  /**
   * This will return the paramset name that is expected by this rule.
   */
  public static String getParamSetNameStatic() {
    // Must name the rule's parameter type, OCIMethodParams.
    return "com.obviro.component.oci.transport.OCIMethodParams";
  }

  public boolean isSecure() {
    return false;
  }

  /**
   * If this rule exposed as a WebService
   */
  public boolean isWebServiceDeployable() {
    return false;
  }
}
