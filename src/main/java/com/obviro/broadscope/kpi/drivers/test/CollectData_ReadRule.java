package com.obviro.broadscope.kpi.drivers.test;

import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.redcell.ddi.service.DDServiceMethodParams;
import com.obviro.runtime.AbstractRule;

import org.apache.log4j.Logger;

/**
 * Read rule for KPI_COLLECT_DATA. It parses no device data and always reports success.
 */
public class CollectData_ReadRule extends AbstractRule<DDServiceMethodParams> 
{

  static final Logger log4j = OWLog4JUtil.getLogger(GetSupported_ReadRule.class);

  /**
   * Implements the runRule method of the rule <code>CollectData_ReadRule</code>
   */
  public void runRule(DDServiceMethodParams pParamSet) throws Exception
  {
      // No native data is parsed in this example; the vendor data is cleared.
      pParamSet.setVendorData( null );
      pParamSet.setSuccess( true );
  }    

  /**
   * The constructor sets the locking type of the rule.
   */
  public CollectData_ReadRule()
  {
      // This uses the same locking value as every other rule in this package.
      lockingType = 768;
  }

  /** 
   * Returns the parameter set name that this rule uses.
   */
  public static String getParamSetNameStatic()
  {
     return "com.obviro.redcell.ddi.service.DDServiceMethodParams";
  }  

  /**
   * The isSecure method must return true if the rule is to be able to be secured.
   */
  public boolean isSecure()
  {
      return false;
  }

  /**
   * The is WebServiceDeployable method must return true if the rule is to be able to be 
   * exposed as a web service.
   */
  public boolean isWebServiceDeployable()
  {
      return false;
  }

}
