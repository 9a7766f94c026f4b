package com.obviro.broadscope.monitor.aggregate;

import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.runtime.AbstractRule;

import org.apache.log4j.Logger;

/**
 * Aggregates the results of a target monitor by running a new helper for each invocation.
 */
public class MonitorResultsAggregationRule extends AbstractRule<MonitorResultsAggregationParams> {
  
  static final Logger log4j = OWLog4JUtil.getLogger(MonitorResultsAggregationRule.class);

  public MonitorResultsAggregationRule() {
    this.lockingType = 8;
  }

  /**
   * Main execution method
   *
   * @param pParamSet
   *          AbstractParamSet The parameter set
   * @exception Exception
   *              Thrown by called sub-methods
   */
  @Override
  public void runRule(MonitorResultsAggregationParams pParamSet) throws Exception {
    MonitorResultsAggregationHelper _helper = new MonitorResultsAggregationHelper(pParamSet);
    // A fresh helper per call, because the helper keeps per-run series data.
    pParamSet.setResult(_helper.run(getBOM()));
  }

  /** standard static method to get name of paramset class for the rule */
  public static String getParamSetNameStatic() {
    // Must match the parameter class's fully qualified name; renaming that class requires changing
    // this string.
    return "com.obviro.broadscope.monitor.aggregate.MonitorResultsAggregationParams";
  }

  public boolean isSecure() {
    return false;
  }
  
  public boolean isWebServiceDeployable() {
    return false;
  }

}
