/*
 * Answers a KPI collection request with generated test values instead of measured ones. runRule
 * takes the KPICollectedData from the parameter set, walks its keys and overwrites each value:
 * three random 0–100 integers in a map for the CPU test KPI, a random 0–512 Float for memory, and
 * a time-based BigInteger from getRandomValue for every other key. The map is then written back
 * and success is set true, while any exception caught along the way sets success false.
 */
package com.obviro.broadscope.kpi.drivers.test;

import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.redcell.ddi.service.DDServiceMethodParams;
import com.obviro.redcell.ddi.service.kpi.KPICollectedData;
import com.obviro.runtime.AbstractRule;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.log4j.Logger;

public class CMSCollectData_ExecuteRule extends AbstractRule<DDServiceMethodParams>
{
   static final Logger log4j = OWLog4JUtil.getLogger(CMSCollectData_ExecuteRule.class);

   public CMSCollectData_ExecuteRule()
   {
      // create the locking strategy for this rule
      lockingType = 768;
   }

   @Override
   public void runRule(DDServiceMethodParams pParamSet) throws Exception
   {

      KPICollectedData _commonData;
      // The cast is outside the try, so common data of another type throws ClassCastException out
      // of runRule and the success flag is never set.
      _commonData = (KPICollectedData) pParamSet.getCommonData();

      if (log4j.isDebugEnabled()) log4j.debug("NRCommonConfigData commonData: " + _commonData);

      try
      {
         Map<String, Object> _collectedData = _commonData.getCollectedData();

         // A null map is skipped and success is still reported true; a null _commonData fails one
         // line earlier, inside the try, and ends as success false.
         if (_collectedData != null)
         {
            Iterator<String> _it = _collectedData.keySet().iterator();

            while (_it.hasNext())
            {
               String kpiName = _it.next();

               if (kpiName.equals("PM_KPI_Test_CPUUtilization"))
               {
                  HashMap<String, Number> _map = new HashMap<String, Number>();

                  // Range is 0 to 100 inclusive, because 0.996 * 100 = 99.6 rounds up to 100.
                  int _val = (int) Math.round(Math.random() * 100);
                  _map.put("CPU1", new Integer(_val));

                  _val = (int) Math.round(Math.random() * 100);
                  _map.put("CPU2", new Integer(_val));

                  _val = (int) Math.round(Math.random() * 100);
                  _map.put("CPU3", new Integer(_val));

                  // This only replaces the value of a key that is already present, so the key set
                  // does not change while it is being iterated.
                  _collectedData.put(kpiName, _map);
               }
               else if (kpiName.equals("DDIKpiMemoryAvailable"))
               {
                  int _val = (int) Math.round(Math.random() * 512);
                  _collectedData.put(kpiName, new Float(_val));
               }
               else
               {
                  // Generate random values for now
                  BigInteger _val = getRandomValue(kpiName);
                  _collectedData.put(kpiName, _val);
               }
            }
         }

         _commonData.setCollectedData(_collectedData);

         pParamSet.setSuccess(true);
      }
      catch (Exception _e)
      {
         log4j.warn("", _e);
         pParamSet.setSuccess(false);
      }

      if (log4j.isDebugEnabled()) log4j.debug("Leaving CMSCollectData_ExecuteRule");
   }

   private BigInteger getRandomValue(String attrName)
   {
      // The arithmetic runs before the string concatenation. For example, 5,000,999 ms becomes
      // 5,000 s, plus 33 gives 5,033, which is then parsed as a BigInteger.
      BigInteger prev = new BigInteger(System.currentTimeMillis() / 1000 + 33 + "");

      BigInteger value = prev;

      // The value is 0 to 31 because the double below 32 is truncated, so the result lies between
      // seconds + 33 and seconds + 64.
      long incr1 = (long) (Math.random() * 32);
      String s = incr1 + "";
      BigInteger incr = new BigInteger(s);

      value = value.add(incr);

      return (value);

   }

   /**
    * Return the name of the parameter set class to
    * be used.
    *
    * @return the name of the parameter set class to
    *         be used
    */
   public static String getParamSetNameStatic()
   {
      return "com.obviro.redcell.ddi.service.DDServiceMethodParams";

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
