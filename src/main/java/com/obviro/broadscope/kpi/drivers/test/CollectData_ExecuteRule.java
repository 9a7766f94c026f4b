package com.obviro.broadscope.kpi.drivers.test;

import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.redcell.ddi.service.DDServiceMethodParams;
import com.obviro.redcell.ddi.service.kpi.KPICollectedData;
import com.obviro.runtime.AbstractRule;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Execute rule that fills the requested KPI entries of the collected-data map with random example
 * values.
 */
public class CollectData_ExecuteRule extends AbstractRule<DDServiceMethodParams> 
{

  static final Logger log4j = OWLog4JUtil.getLogger(CollectData_ExecuteRule.class);

  /**
   * Implements the runRule method of the rule <code>CollectData_ExecuteRule</code>
   */
  public void runRule(DDServiceMethodParams pParamSet) throws Exception
  {
      KPICollectedData _commonData = (KPICollectedData)pParamSet.getCommonData();
      if (log4j.isDebugEnabled()) log4j.debug("NRCommonConfigData commonData: " + _commonData);
      // Exceptions inside this block are logged as a warning and turn into success false. The cast
      // above sits outside it, so a wrong common-data type still propagates.
      try
      { 
        // fill in random values for the requested KPIs as example data.
        Map _collectedData = _commonData.getCollectedData();
        String _oid = _commonData.getOID();
        System.out.println("Collect Data execute rule oid = " + _oid);

        // A null map skips the filling, but it is still written back and the call still reports
        // success.
        if (_collectedData != null)
        {
            Iterator _iter = _collectedData.keySet().iterator();
            
            // Only keys already in the map are written, and names other than the two below keep
            // their existing values.
            while (_iter.hasNext())
            {
                // A non-String key throws a ClassCastException here and fails the whole call.
                String _kpiName = (String) _iter.next();

                if (_kpiName.equals("PM_KPI_Test_CPUUtilization"))
                {
                    HashMap _map = new HashMap();
                    // Math.random() is in [0,1), so rounding gives 0 to 100 inclusive. For
                    // example, 0.996 * 100 = 99.6 rounds to 100.
                    int _val = (int) Math.round(Math.random() * 100);
                    _map.put("CPU1", new Integer(_val));
                    _val = (int) Math.round(Math.random() * 100);
                    _map.put("CPU2", new Integer(_val));
                    _val = (int) Math.round(Math.random() * 100);
                    _map.put("CPU3", new Integer(_val));
                    _collectedData.put(_kpiName, _map);
                }
                else if (_kpiName.equals("DDIKpiMemoryAvailable"))
                {
                    // The same scheme gives 0 to 512, stored as a Float. For example, 0.5 * 512 =
                    // 256 is stored as 256.0.
                    int _val = (int) Math.round(Math.random() * 512);
                    _collectedData.put(_kpiName, new Float(_val));
                }                                
            }
        }

        _commonData.setCollectedData(_collectedData);

        pParamSet.setSuccess( true );
      }
      catch (Exception _e)
      {
          log4j.warn("", _e);
          pParamSet.setSuccess( false );
      }
      
      if (log4j.isDebugEnabled()) log4j.debug("Leaving CollectData_ExecuteRule");
  }    

  /**
   * The constructor sets the locking type of the rule.
   */
  public CollectData_ExecuteRule()
  {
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
