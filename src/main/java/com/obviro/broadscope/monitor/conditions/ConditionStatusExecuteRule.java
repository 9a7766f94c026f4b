/*
 * Runs when a batch of condition status actions executes. runRule takes the request's input
 * parameters, which must be ExecuteActionBatchParams, and passes their notification list to
 * ConditionStatusActionHelper.processConditionEvents, which stores one condition state per
 * notification.
 */
package com.obviro.broadscope.monitor.conditions;

import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.component.oci.transport.OCIMethodParams;
import com.obviro.component.oci.transport.OCIRequest;
import com.obviro.redcell.rci.notifications.ExecuteActionBatchParams;
import com.obviro.redcell.rci.notifications.INotification;
import com.obviro.runtime.AbstractRule;

import java.util.List;

import org.apache.log4j.Logger;

/** ConditionStatusExecuteRule instances receive batches of condition
 * notifications and pass them on to be stored as condition states.
 */
public class ConditionStatusExecuteRule extends AbstractRule<OCIMethodParams>
{
  final static Logger log4j = OWLog4JUtil.getLogger(ConditionStatusExecuteRule.class);

  public ConditionStatusExecuteRule()
  {
    lockingType = 8;
  }

  public void runRule(OCIMethodParams pParamSet) throws Exception
  {
    //----------------------------------------------------
    // Get the notifications tied to execute action batch
    //----------------------------------------------------
    OCIRequest _OCIRequest = pParamSet.getRequest();
    
    ExecuteActionBatchParams _executeParams = (ExecuteActionBatchParams)_OCIRequest.getInParams();
    
    List<INotification> _notifications = _executeParams.getNotifications();
    
    // Database failures are caught and logged inside processConditionEvents, so they do not make
    // this rule fail.
    ConditionStatusActionHelper.processConditionEvents(_notifications);    
  }

  public static String getParamSetNameStatic()
  {
    // Matches the OCIMethodParams type this rule is declared with.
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
