/*
 * Setup rule that takes the definition event from its OCISetupParams, treats it as the inventory
 * supplier and has RetentionPolicyDataSupplier.setup wire its events.
 */
package com.obviro.broadscope.retention;

import com.obviro.common.exception.OWUserException;
import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.component.oci.transport.OCISetupParams;
import com.obviro.redcell.rci.inventory.base.IEInvDataSupplier;
import com.obviro.runtime.AbstractRule;

import org.apache.log4j.Logger;

public class RetentionPolicyDataSupplierSetup
  extends AbstractRule<OCISetupParams>
{
  static final Logger log4j = OWLog4JUtil.getLogger( RetentionPolicyDataSupplierSetup.class );

  public RetentionPolicyDataSupplierSetup()
  {
    this.lockingType = 8;
  }

  public void runRule( OCISetupParams pParamSet )
    throws Exception
  {
    try
    {
      IEInvDataSupplier _apiDefEvent = (IEInvDataSupplier)(Object)pParamSet.getDefinitionEvent();

      RetentionPolicyDataSupplier.setup( _apiDefEvent );
    } catch ( Exception _e )
    {
      log4j.error("Exception :", _e );
      // Any failure is logged and rethrown as OWUserException, so the success flag below is set
      // only when setup completes.
      throw new OWUserException( _e, null, "RC_INVENTORY", 1, 3 );
    }

    pParamSet.setSuccess(true);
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
