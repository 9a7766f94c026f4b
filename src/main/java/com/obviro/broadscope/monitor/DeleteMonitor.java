package com.obviro.broadscope.monitor;

import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.component.oci.transport.OCIMethodParams;
import com.obviro.runtime.AbstractRule;

import org.apache.log4j.Logger;

public class DeleteMonitor extends AbstractRule<OCIMethodParams> {

  static final Logger log4j = OWLog4JUtil.getLogger(DeleteMonitor.class);

  public DeleteMonitor() {
    // Same locking type as the other rules in this package.
    lockingType = 8;
  }

  @Override
  public void runRule(OCIMethodParams pParamSet) throws Exception {


    // The delete work is all in MonitorDataSupplier; unlike CopyMonitor, its exceptions reach the
    // caller.
    new MonitorDataSupplier(this).delete(pParamSet);
  }

  /**
   * Returns the name of the parameter set associated with this rule. This is used by the Rule
   * Engine when executing the rule.
   * 
   * @return String
   */
  public static String getParamSetNameStatic() {
    // The rule takes the generic OCIMethodParams, so this names that class rather than a monitor
    // param set.
    return "com.obviro.component.oci.transport.OCIMethodParams";
  }

  /**
   * Indicates the default value for this rule for being secure. A rule is secure if it can only be
   * invoked if the caller is a member of the System Administrators group, or is an internal OW
   * system rule, or if it is enforced from accesscontrol.xml.
   * 
   * @return boolean
   */
  public boolean isSecure() {
    return false;
  }

  /**
   * This method indicates the value for this rule being web service deployable. Indications of true
   * or false are considered while creating the web service for the given rule in the
   * _rulesweb.xml.
   * 
   * @return boolean
   */
  public boolean isWebServiceDeployable() {
    return false;
  }

}
