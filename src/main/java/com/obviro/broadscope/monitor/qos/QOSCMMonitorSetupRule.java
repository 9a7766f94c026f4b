/*
 * Registers the QoS monitor type for QOSType.CLASSMAP. runRule passes the setup parameters to
 * QOSMonitorHelper.setup, which fills the definition event from that type's code and marks success
 * only when no step throws.
 */
package com.obviro.broadscope.monitor.qos;

import com.obviro.broadscope.pmi.monitor.qos.QOSType;
import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.component.oci.transport.OCISetupParams;
import com.obviro.runtime.AbstractRule;

import org.apache.log4j.Logger;

public class QOSCMMonitorSetupRule extends AbstractRule<OCISetupParams>
{
  final static Logger log4j = OWLog4JUtil.getLogger(QOSCMMonitorSetupRule.class);

  public QOSCMMonitorSetupRule()
  {
      super();
      lockingType = 8;
  }

  public void runRule( OCISetupParams pParamSet) throws Exception
  { 
      QOSMonitorHelper.setup(pParamSet, QOSType.CLASSMAP);
  }


  public static String getParamSetNameStatic()
  {
      // Names OCISetupParams, the same class as the rule's type parameter.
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
