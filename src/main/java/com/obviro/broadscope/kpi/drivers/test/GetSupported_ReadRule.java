package com.obviro.broadscope.kpi.drivers.test;

import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.redcell.ddi.service.DDServiceMethodParams;
import com.obviro.redcell.ddi.service.kpi.IKPIUtil56;
import com.obviro.redcell.ddi.service.kpi.KPIDataType;
import com.obviro.redcell.ddi.service.kpi.KPISupportedData;
import com.obviro.redcell.ddi.service.kpi.KPIUtilFactory;
import com.obviro.runtime.AbstractRule;

import org.apache.log4j.Logger;

/**
 * Read rule that answers KPI_GET_SUPPORTED with the list of KPIs this driver can collect.
 */
public class GetSupported_ReadRule extends AbstractRule<DDServiceMethodParams> 
{

  static final Logger log4j = OWLog4JUtil.getLogger(GetSupported_ReadRule.class);

  /**
   * Implements the runRule method of the rule <code>GetSupported_ReadRule</code>
   */
  public void runRule(DDServiceMethodParams pParamSet) throws Exception
  {
      if (log4j.isDebugEnabled()) log4j.debug(" - ENTER - ");
      
      //////////////////////////////////////////////////////////////////////////////////
      //////////////////////////////////////////////////////////////////////////////////
      // Create the read common data for getSupportedData
      //////////////////////////////////////////////////////////////////////////////////
      //////////////////////////////////////////////////////////////////////////////////
      
      // Create the common data for supported data
      KPISupportedData _supportedData = new KPISupportedData();    
      KPIDataType _dataType = new KPIDataType();
      
      // This name must match the key CollectData_ExecuteRule checks, or the KPI is advertised but
      // never filled.
      _dataType.setName("PM_KPI_Test_CPUUtilization");
      _dataType.setComposite(true);     //because this KPI returns several values
      _dataType.setDataType(0);
      // optional value range
      _dataType.setMinValue(new Integer(0));
      // The range 0 to 100 matches what the execute rule generates for each CPU entry.
      _dataType.setMaxValue(new Integer(100));
      
      // add the supported KPI to the supported list.
      _supportedData.getSupportedData().add(_dataType);
      
      // The memory KPI is taken from the shared common definitions rather than built here.
      IKPIUtil56 _kpiUtil = KPIUtilFactory.createKPIUtil();
      
      _dataType = _kpiUtil.getCommonKPI("DDIKpiMemoryAvailable");
      // If the common definition is absent, the KPI is only logged and left out. The rule still
      // succeeds with just the CPU KPI.
      if (_dataType != null)
      {
        _supportedData.getSupportedData().add(_dataType);
      }
      else
      {
        log4j.error("Can't find common kpi: DDIKpiMemoryAvailable"); 
      }
      
      //////////////////////////////////////////////////////////////////////////////////
      //////////////////////////////////////////////////////////////////////////////////
      // Now set the return values
      //////////////////////////////////////////////////////////////////////////////////
      //////////////////////////////////////////////////////////////////////////////////

      // Set the common data
      pParamSet.setCommonData( _supportedData );

      // Set success.
      pParamSet.setSuccess( true );
      if (log4j.isDebugEnabled()) log4j.debug(" - EXIT - ");
  }    
 
  /**
   * The constructor sets the locking type of the rule.
   */
  public GetSupported_ReadRule()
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
