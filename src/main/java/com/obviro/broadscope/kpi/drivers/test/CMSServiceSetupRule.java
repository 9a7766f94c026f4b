package com.obviro.broadscope.kpi.drivers.test;

import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.redcell.ddi.common.DDISetupParams;
import com.obviro.redcell.ddi.service.DDServiceAPI;
import com.obviro.redcell.ddi.service.DDServiceFactoryParams;
import com.obviro.runtime.AbstractRule;
import com.obviro.runtime.OWSet;

import java.util.Hashtable;

import org.apache.log4j.Logger;

/**
 * Setup rule that binds a requested DDI_KPI service to the rules run for it. Any other component
 * or service ID is reported as unsupported.
 */
public class CMSServiceSetupRule extends AbstractRule<DDISetupParams> 
{

  static final Logger log4j = OWLog4JUtil.getLogger(CMSServiceSetupRule.class);

  /**
   * Implements the runRule method of the rule <code>CMSServiceSetupRule</code>
   */
  public void runRule(DDISetupParams pParamSet) throws Exception
  {
      if (log4j.isDebugEnabled()) log4j.debug( "Entering" );

      // These casts assume service factory params and a service API. Any other type throws a
      // ClassCastException out of runRule.
      final DDServiceFactoryParams _factoryParams = (DDServiceFactoryParams)pParamSet.getFactoryParams();
      
      final String _componentID = _factoryParams.getService().getComponentID();
      final String _serviceID = _factoryParams.getService().getServiceID();
  
      // Create the set of data that will be used by this service instance: the equipment key,
      // the component ID and the service ID.
      Hashtable _privateData = new Hashtable();
      // The private state is attached before the support check, so an unsupported request still
      // leaves it set on the API.
      _privateData.put("EquipmentKey", _factoryParams.getEquipmentKey());
      _privateData.put("ComponentID", _componentID);
      _privateData.put("ServiceID", _serviceID);
      // Save your own data here
      _privateData.put("Test", "initial private state");
  
      final DDServiceAPI _api = (DDServiceAPI)pParamSet.getDefinitionEvent();
      _api.setDDI_ControlRuleName( "com.obviro.redcell.ddi.service.DDServiceControlRule" );
      _api.getPrivateState().setData( _privateData );

      boolean _supported = true;
      // The IDs are compared exactly and case-sensitively. A null component ID throws here, and a
      // null service ID throws once the component matches.
      if (_componentID.equals("DDI_KPI"))
      {
          if (_serviceID.equals("KPI_GET_SUPPORTED"))
          {
              _api.getRead().set_OW_RuleName( "com.obviro.broadscope.kpi.drivers.test.CMSGetSupported_ReadRule" );
          }
          else if (_serviceID.equals("KPI_COLLECT_DATA"))
          {
              // KPI_COLLECT_DATA needs both a read and an execute rule, while KPI_GET_SUPPORTED
              // has only a read rule.
              _api.getRead().set_OW_RuleName( "com.obviro.broadscope.kpi.drivers.test.CollectData_ReadRule" );
              _api.getExecute().set_OW_RuleName( "com.obviro.broadscope.kpi.drivers.test.CMSCollectData_ExecuteRule" );
          }
          else
          {
              _supported = false;
          }
          if (log4j.isDebugEnabled()) log4j.debug( "API: " + _api );
      }
      else
      {
          _supported = false;
      }
  
      // If we cannot set up the requested service, then fail the service setup
      // request.
      if ( !_supported )
      {
          // Both IDs are passed as message sub-parameters so the failure message can name the
          // rejected request.
          pParamSet.setMessageCategory( "com.obviro.redcell.ddi.common" );
          pParamSet.setMessageNumber( 2 );
          OWSet _msgParams = new OWSet(String.class);
          _msgParams.add( _componentID );
          _msgParams.add( _serviceID );
          pParamSet.setMessageSubParams( _msgParams );
          pParamSet.setSuccess( false );
      }
      else
      {
          pParamSet.setSuccess( true );
      }
  
      if (log4j.isDebugEnabled()) log4j.debug( "pParamSet: " + pParamSet );
      if (log4j.isDebugEnabled()) log4j.debug( "Leaving" );
  }    

  /**
   * The constructor sets the locking type of the rule.
   */
  public CMSServiceSetupRule()
  {
      lockingType = 768;
  }

  /** 
   * Returns the parameter set name that this rule uses.
   */
  public static String getParamSetNameStatic()
  {
     return "com.obviro.redcell.ddi.common.DDISetupParams";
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
