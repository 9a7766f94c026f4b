package com.obviro.broadscope.monitor;

import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.component.oci.transport.OCIMethodParams;
import com.obviro.runtime.AbstractRule;

import org.apache.log4j.Logger;

public class MonitorCreateInvData extends AbstractRule<OCIMethodParams> {

  static final Logger log4j = OWLog4JUtil.getLogger(MonitorCreateInvData.class);

  
  
  /**
   * empty constructor.
   */
  public MonitorCreateInvData() {
    lockingType = 8;
  }
  /**
   * getParamSetNameStatic returns the name of the parameter set this rule is associated with.
   *
   * @return Parameter set name
   */
  public static String getParamSetNameStatic() {
    // Must equal the fully qualified name of OCIMethodParams, the type parameter of this rule.
    return "com.obviro.component.oci.transport.OCIMethodParams";
  }

  /**
   * runRule creates the monitor data and echoes the in parameters as the out parameters.
   *
   * @param pParamSet
   * @throws Exception
   */
  public void runRule(OCIMethodParams pParamSet) throws Exception {
    try {
      MonitorDataSupplier.createData(pParamSet, getBOM());
      // The response's out parameters are taken from the request's in parameters.
      pParamSet.getResponse().setOutParams(pParamSet.getRequest().getInParams());
      // Marked last, so success is set only when data creation and the parameter echo have both
      // completed.
      pParamSet.getResponse().setSuccess(true);

    } catch (Exception ex) {
      log4j.error("Exception : ", ex);
    }
  }
  
  
  
  /**
   * isSecure Security required for this method.
   *
   * @return true if security is required, otherwise false if everyone can perform this function.
   */
  public boolean isSecure() {
    return false;
  }
  /**
   * isWebServiceDeployable whether this method can be exposed as a web service.
   *
   * @return true if this method can be exposed as a web service.
   */
  public boolean isWebServiceDeployable() {
    return false;

  }
  }
