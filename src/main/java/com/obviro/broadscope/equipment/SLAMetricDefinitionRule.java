package com.obviro.broadscope.equipment;

import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.component.oci.transport.OCIMethodParams;
import com.obviro.runtime.AbstractRule;

import org.apache.log4j.Logger;

/**
 * Registered by class name in SLAMetricSetupRule as the handler for inventory definition requests.
 * It only delegates to SLAMetricDataSupplier.
 */
public class SLAMetricDefinitionRule extends AbstractRule<OCIMethodParams> {
  static final Logger log4j = OWLog4JUtil.getLogger(SLAMetricDefinitionRule.class);

  public SLAMetricDefinitionRule() {
    super();
    // Same locking type as SLAMetricSetupRule.
    lockingType = 8;
  }

  /**
   * Do the work for this rule
   * 
   * @throws Exception
   */
  @Override
  public void runRule(OCIMethodParams paramSet) throws Exception {
    // The definition is built by the data supplier
    new SLAMetricDataSupplier().createDefinition(paramSet);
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
  public static String getParamSetNameStatic()
  {
    // Must be the fully qualified name of OCIMethodParams, the param type this rule is declared
    // for.
    return "com.obviro.component.oci.transport.OCIMethodParams";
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
