/*
 * Rule that reads a positional string list from TestParamSet and acts on its first entry.
 * "NewMATN" builds and publishes a notification from the next twelve entries, "redeploy"
 * resynchronizes mediation deployments, and any other action does nothing.
 */
package com.obviro.broadscope.test;

import com.obviro.common.binder.Factory;
import com.obviro.common.utility.OWIPUtility;
import com.obviro.core.mediation.base.OWMediationDeploymentHelper;
import com.obviro.redcell.rci.notifications.INotification;
import com.obviro.redcell.rci.notifications.NotificationBuilder;
import com.obviro.redcell.rci.notifications.NotificationFactory;
import com.obviro.runtime.AbstractRule;

import java.text.DecimalFormat;
import java.util.List;

public class TestRule extends AbstractRule<TestParamSet> {

  @Override
  public void runRule(TestParamSet paramSet) throws Exception {
    List<String> strings = paramSet.getEntityOIDs();
    // An empty list fails here, and NewMATN needs at least thirteen entries, indexes 0 to 12, or
    // get throws.
    String action = strings.get(0);
    if (action.equals("NewMATN")) {
      String monitorOID = strings.get(1);
      String monitorName = strings.get(2);
      String equipMgrOID = strings.get(3);
      String entityOID = strings.get(4);
      String entityType = strings.get(5);
      String targetIP = strings.get(6);
      String attributeName = strings.get(7);
      String currentRangeName = strings.get(8);
      // Entries 9 to 12 must parse as integers, so "abc" or "2.5" throws NumberFormatException
      // before anything is published.
      Integer lowerBoundary = Integer.parseInt(strings.get(9));
      Integer value = Integer.parseInt(strings.get(10));
      Integer trend = Integer.parseInt(strings.get(11));
      int severity = Integer.parseInt(strings.get(12));
      NotificationBuilder builder = new NotificationBuilder(
          "1.3.6.1.4.1.3477.1.27.20.7",
          equipMgrOID, entityOID, entityType);
      //Type: MonitorOID
      builder.addStringBinding("1.3.6.1.4.1.3477.1.27.8", monitorOID);
      //Name: MonitorName
      builder.addStringBinding("1.3.6.1.4.1.3477.1.27.1", monitorName);
      //Name: ParameterName
      builder.addStringBinding("1.3.6.1.4.1.3477.1.27.3",
          attributeName);
      
      //Name: CurrentValueRangeName
      builder.addStringBinding("1.3.6.1.4.1.3477.1.27.4", 
          currentRangeName == null ? "n/a" : currentRangeName);
      
      //Name: LowerBoundary
      builder.addStringBinding("1.3.6.1.4.1.3477.1.27.12", 
          currentRangeName == null ? "0" : formatValue(lowerBoundary));
      
      // Name: CurrentParameterValue
      builder.addStringBinding("1.3.6.1.4.1.3477.1.27.5", 
          formatValue(value));

      //Name: ProblemSeverity
      builder.addIntegerBinding("1.3.6.1.4.1.3477.1.6.1", 
          severity);
      
      //Name: Trend
      builder.addIntegerBinding("1.3.6.1.4.1.3477.1.6.2", 
          trend);
      
      //Name: neIpAddress
      builder.addStringBinding("1.3.6.1.4.1.3477.1.4.1.1", 
          targetIP);
      

      INotification notification = builder
          .buildNotification(OWIPUtility.getLocalHostIP(), true);
      // Severity is set on the built notification itself as well as being carried as an integer
      // binding.
      notification.setSeverity(severity);
      // Publishing goes through the publisher that NotificationFactory returns; the rule returns
      // nothing and keeps no record.
      NotificationFactory.getPublisher().publish(notification);
    } else if (action.equals("redeploy")) {
      OWMediationDeploymentHelper mdh =(OWMediationDeploymentHelper)Factory.getInstance(OWMediationDeploymentHelper.class);
      mdh.resynchDeployments();
     } 
  }
  
  private String formatValue(Number pValue) {
    // Groups with commas and keeps up to two decimals: 1234 becomes "1,234", 5 stays "5", and
    // 1234.567 would give "1,234.57"; the inputs here are Integers, so no decimals appear.
    DecimalFormat _format = new DecimalFormat("#,##0.##");
    return _format.format(pValue.doubleValue());    
  }
  
}
