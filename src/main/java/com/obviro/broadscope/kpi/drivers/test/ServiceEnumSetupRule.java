package com.obviro.broadscope.kpi.drivers.test;

import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.redcell.ddi.common.DDISetupParams;
import com.obviro.redcell.ddi.service.DDComponent;
import com.obviro.redcell.ddi.service.DDService;
import com.obviro.redcell.ddi.service.DDServiceEnumAPI;
import com.obviro.redcell.ddi.service.DDServiceEnumFactoryParams;
import com.obviro.runtime.AbstractRule;
import com.obviro.runtime.OWBaseVector;
import com.obviro.runtime.OWMutatorException;
import com.obviro.runtime.OWSet;

import java.util.Hashtable;

import org.apache.log4j.Logger;

/**
 * Setup rule that lists the components and services this driver offers, optionally narrowed by an
 * identifier filter.
 */
public class ServiceEnumSetupRule extends AbstractRule<DDISetupParams> 
{

  static final Logger log4j = OWLog4JUtil.getLogger(ServiceEnumSetupRule.class);

  /**
   * Creates a standard common component object for a given componentID
   */
  public DDComponent createCommonComponent(String pComponentID)
  {
      // Display texts come from system properties with suffix .1 for the name, .2 for the tooltip
      // and .3 for the description. For example, DDI_KPI reads
      // com.obviro.redcell.ddi.service.DDI_KPI.1.
      String _msgBaseKey = "com.obviro.redcell.ddi.service." + pComponentID;
      String _name = System.getProperty(_msgBaseKey + ".1");
      String _tooltip = System.getProperty(_msgBaseKey + ".2");
      String _desc = System.getProperty(_msgBaseKey + ".3");

      // A missing name falls back to the component ID, and a missing tooltip or description to an
      // empty string, so no setter receives null.
      if (_name == null)
      {
          _name = pComponentID;
      }
      if (_tooltip == null)
      {
          _tooltip = "";
      }
      if (_desc == null)
      {
          _desc = "";
      }
     
      DDComponent _component = new DDComponent();
      // A rejected value is swallowed, so the component is returned with that field unset instead
      // of failing the enumeration.
      try
      {
          _component.setComponentID(pComponentID);
          _component.setName(_name);
          _component.setTooltip(_tooltip);
          _component.setDescription(_desc);
      }
      catch (OWMutatorException e) {}
     
      return _component;
   }

  /**
   * Creates a common service object for the given componentID's 
   * common service.
   */
  public DDService createCommonService(String pComponentID, String pServiceID)
  {
      if (log4j.isDebugEnabled()) log4j.debug("Creating Service for: " +
                  "Component: " + pComponentID + ", Service ID: " + 
                  pServiceID);
      // Keys include both IDs. For example, the name of KPI_COLLECT_DATA is read from
      // com.obviro.redcell.ddi.service.DDI_KPI.KPI_COLLECT_DATA.1.
      String _msgBaseKey = "com.obviro.redcell.ddi.service." + pComponentID + 
                  "." + pServiceID;
      String _name = System.getProperty(_msgBaseKey + ".1");
      String _tooltip = System.getProperty(_msgBaseKey + ".2");
      String _desc = System.getProperty(_msgBaseKey + ".3");
     
      if (_name == null)
      {
          // The default name looks like "DDI_KPI Service KPI_GET_SUPPORTED".
          _name = pComponentID + " Service " + pServiceID;
      }
      if (_tooltip == null)
      {
          _tooltip = "";
      }
      if (_desc == null)
      {
          _desc = "";
      }
     
      DDService _service = new DDService();
      // As with components, a rejected value leaves that field unset without any error.
      try
      {
          _service.setComponentID(pComponentID);
          _service.setServiceID(pServiceID);
          _service.setName(_name);
          _service.setTooltip(_tooltip);
          _service.setDescription(_desc);
      }
      catch (OWMutatorException e) {}
     
      return _service;
  }

  
  /**
   * Implements the runRule method of the rule <code>ServiceEnumSetupRule</code>
   */
  public void runRule(DDISetupParams pParamSet) throws Exception
  {
      if (log4j.isDebugEnabled()) log4j.debug("Entering");
     
      final DDServiceEnumFactoryParams _params = (DDServiceEnumFactoryParams)pParamSet.getFactoryParams();
      
      // When filtering is off, the filter is null, which means every component is listed.
      final OWSet _filter = _params.getFilterOnIdentifiers() ? _params.getIdentifiers() : null;

      // Add the DDI_KPI component and its services unless the filter excludes it.
      OWBaseVector _components = new OWBaseVector( DDComponent.class );
      // The filter is matched against component IDs only. Both services are always listed together
      // with DDI_KPI.
      if (_filter == null || _filter.contains("DDI_KPI"))
      {
          DDComponent _component = createCommonComponent("DDI_KPI");
          OWBaseVector _services = new OWBaseVector( DDService.class );          
          // These service IDs must match the ones ServiceSetupRule accepts, or setting up an
          // enumerated service fails.
          DDService _svc = createCommonService("DDI_KPI", "KPI_GET_SUPPORTED");
          _services.add(_svc);
          _svc = createCommonService("DDI_KPI", "KPI_COLLECT_DATA");
          _services.add(_svc);
          _component.setServices(_services);
          _components.add(_component);
      }
      
      final DDServiceEnumAPI _api = (DDServiceEnumAPI)pParamSet.getDefinitionEvent();

      // If the filter excludes DDI_KPI, an empty component list is set and the rule still reports
      // success.
      _api.setComponents( _components );
      
      // setup a initial private state
      Hashtable _privateData = new Hashtable();
      // Save your own data here
      _privateData.put("Test", "initial private state");
      _api.getPrivateState().setData( _privateData );
      
      pParamSet.setSuccess( true );

      if (log4j.isDebugEnabled()) log4j.debug("pParamSet: " + pParamSet);
      if (log4j.isDebugEnabled()) log4j.debug("Leaving");
  }    

  /**
   * The constructor sets the locking type of the rule.
   */
  public ServiceEnumSetupRule()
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
