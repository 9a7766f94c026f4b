/*
 * Command-line driver that logs in and packs every argument, in order, into a TestParamSet's
 * EntityOIDs list. It then invokes TestRule through the rule engine client; any failure is printed
 * and main returns normally.
 */
package com.obviro.broadscope.test;

import com.obviro.core.ejb.ruleengine.OWRuleEngineClient;
import com.obviro.core.security.IOWSecurityAPI;
import com.obviro.core.security.OWSecurityAPI;

import java.util.ArrayList;
import java.util.List;

public class RuleTester {
  
  public RuleTester() {
    
  }

  public static void main(String[] pArgs) {
      try {
        IOWSecurityAPI secapi = new OWSecurityAPI();
        secapi.login("admin", "", "DEV022Partition");
        System.out.println("Calling rule");
        TestParamSet paramSet = new TestParamSet();
        List<String> paramList = new ArrayList<>();
        paramSet.setEntityOIDs(paramList);
        // The first argument selects the action in TestRule, for example NewMATN or redeploy.
        for (String arg : pArgs) {
          paramList.add(arg);
        }
        new OWRuleEngineClient().callRule("com.obviro.broadscope.test.TestRule", paramSet);
      } catch (Exception _e) {
          _e.printStackTrace();
      }

  }

}
