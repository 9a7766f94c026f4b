/*
 * Each run of this TimerTask applies the retention policies through the IRetentionPolicyMBean
 * service. The service is looked up from Factory on the first run and kept in a field for later
 * runs.
 */
package com.obviro.broadscope.retention;

import com.obviro.broadscope.pmi.retention.IRetentionPolicyMBean;
import com.obviro.common.binder.Factory;

import java.util.TimerTask;

public class PMRetentionTimer extends TimerTask {
  
  IRetentionPolicyMBean retentionService;
  
  @Override
  public void run() {
    if(retentionService == null) {
      // Look up the retention service
      retentionService =
           (IRetentionPolicyMBean) Factory.getInstance(IRetentionPolicyMBean.class);
    }
    // Business logic
      retentionService.applyRetentionPolicies();
    }

}
