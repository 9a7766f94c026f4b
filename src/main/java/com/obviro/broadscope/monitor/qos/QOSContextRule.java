/*
 * Fills in the SNMP polling context of the targets handed to a QoS monitor. runRule groups the
 * targets by the subject OID in their "MonitorCTX" context. populateIfIndex and
 * populateSpecialIndex then read attributes of those subject entities through the BOM and store
 * them as Properties under "PM:SNMPCtx". Both passes group OIDs by the class name before the first
 * colon, skip classes that cannot be instantiated or inspected, and send one attribute query per
 * class. populateIfIndex must run first, because it replaces the context object, while
 * populateSpecialIndex adds to whatever context is already there.
 */
package com.obviro.broadscope.monitor.qos;

import com.obviro.broadscope.monitor.snmp.SNMPDataType;
import com.obviro.broadscope.monitor.snmp.SNMPPollingHelper;
import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.component.oci.transport.OCIMethodParams;
import com.obviro.core.bom.OWBOMAPIException;
import com.obviro.core.bom.OWBOMNotFoundException;
import com.obviro.core.bom.OWBOMQueryByOWOIDs;
import com.obviro.core.ejb.ruleengine.OWRuleEngineException;
import com.obviro.polling.IPollingTarget;
import com.obviro.redcell.rci.monitor.IMonitorPollingContext;
import com.obviro.redcell.rci.monitor.InitializeTargetContextParams;
import com.obviro.runtime.AbstractRule;
import com.obviro.runtime.IOWBean;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

import org.apache.log4j.Logger;

public class QOSContextRule extends AbstractRule<OCIMethodParams>
{
  final static Logger log4j = OWLog4JUtil.getLogger(QOSContextRule.class);
  
  /**
   * Same text as the property key populateIfIndex writes and as the meta syntax
   * QOSMonitorHelper.createOid gives its ifIndex column.
   */
  protected static final String IFMIB_INTERFACE_INDEX_SYNTAX = "InterfaceIndex";
  /**
   * Serves both as the BOM attribute selected next to IfIndex and as the context property key that
   * its value is stored under.
   */
  public static final String SPEED = "Speed";
  
  /**
   * The map's keys are entity OIDs of the form className:rest, each mapped to the targets that
   * poll that entity. Targets of entities that return a usable IfIndex or Speed have their
   * "PM:SNMPCtx" context replaced, which drops any earlier keys. All other targets keep their old
   * context.
   */
  protected void populateIfIndex(Map<String /*oid*/, List<IPollingTarget>> pEntityTargets) 
    throws OWBOMAPIException, OWRuleEngineException
  {
      if ( pEntityTargets != null && !pEntityTargets.isEmpty() )
      {
          Map<String /*className*/,Set<String /*oid*/>> _oidsByClass = Maps.newHashMap(); 
          Iterator<String> _iter = pEntityTargets.keySet().iterator();
          while ( _iter.hasNext() )
          {
              String _oid = _iter.next();
              int _idx;
              // indexOf > 0 keeps only OIDs with a non-empty class name before the colon; for
              // example "a.b.Port:17" is grouped under "a.b.Port", and ":17" or an OID with no
              // colon is ignored.
              if ( _oid != null && (_idx = _oid.indexOf(":")) > 0 )
              {
                  String _className = _oid.substring( 0, _idx );
                  Set<String> _oids = _oidsByClass.get( _className );
                  if ( _oids == null )
                  {
                      _oids = Sets.newHashSet();
                      _oidsByClass.put(_className, _oids);
                  }
                  _oids.add(_oid);
              }
          }
          
          Vector<String> _attribsForSelect = new Vector<String>(3); 
          _attribsForSelect.add("IfIndex");
          _attribsForSelect.add(SPEED);
          
          Iterator<Map.Entry<String /*className*/, Set<String> /*oid*/>> _iter2 = _oidsByClass.entrySet().iterator();
          while ( _iter2.hasNext() )
          {
              Map.Entry<String /*className*/, Set<String> /*oid*/> _entry = _iter2.next();
              try
              {
                  // The class must load, instantiate as an IOWBean and answer a property-type
                  // lookup for IfIndex. If any of that throws, the whole class is skipped with
                  // only a trace log, and its targets get no context from this pass.
                  IOWBean _bean = (IOWBean) Class.forName(_entry.getKey()).newInstance();
                  _bean.getBeanInfo().getPropertyType("IfIndex" );
              }
              catch (Throwable _e)
              {
                  if ( log4j.isTraceEnabled() )
                  {
                      log4j.trace(_entry.getKey(),_e);
                  }
                  continue;
              }
              
              // One query covers all the entity OIDs of this class at once.
              OWBOMQueryByOWOIDs _qry = new OWBOMQueryByOWOIDs(Lists.newArrayList(_entry.getValue()));
              
              try
              {
                  List _list = getBOM().getObjectsAttributes( _qry, _attribsForSelect ).getReturnObjects();
                  
                  if ( _list != null && _list.size() > 0 )
                  {
                      Iterator<Map> _iter3 = _list.iterator();
                      while ( _iter3.hasNext() )
                      {
                          Map _result = _iter3.next();
                          // Each result row holds parallel lists: position i of "IfIndex" and of
                          // "Speed" belongs to the OID at position i of "mapHandle".
                          List<String> _oids = (List) _result.get("mapHandle");
                          List _values = (List)_result.get("IfIndex");
                          List _speeds = (List)_result.get(SPEED);
                          
                          if ( log4j.isTraceEnabled() )
                                log4j.trace("Select IfIndex for " + _entry.getValue().size() + " target entity oids returned " + _oids.size());
                          for ( int i = 0; i < _oids.size(); i++ )
                          {
                              Properties _props = null;
                              Object _value = _values.get(i);
                              // Zero or non-numeric IfIndex values count as absent, so
                              // InterfaceIndex is never written as "0".
                              if ( _value != null && _value instanceof Number && ((Number) _value).intValue() != 0 )
                              {
                                  _props = new Properties();
                                  _props.setProperty("InterfaceIndex", ((Number) _value).toString());
                              }
                              Object _speed = _speeds.get(i);
                              // Speed is kept only when it is a String.
                              if ( _speed != null && _speed instanceof String )
                              {
                                  if ( _props == null )
                                  {
                                      _props = new Properties();
                                  }
                                  _props.setProperty(SPEED, (String) _speed);
                              }
                              if ( _props != null )
                              {
                                  // Each target sharing this entity gets its own copy of the
                                  // properties, so later additions to one target's context do not
                                  // reach the others.
                                  List<IPollingTarget> targetList = pEntityTargets.get(_oids.get(i));
                                  for (IPollingTarget target : targetList)
                                  {
                                      Properties targetProps = new Properties();
                                      targetProps.putAll(_props);
                                      // Replaces any context already stored under "PM:SNMPCtx".
                                      target.setContext("PM:SNMPCtx",targetProps);
                                  }
                              }
                          }
                      }
                  }
              }
              catch ( OWBOMNotFoundException _e )
              {
                  // An empty result is not treated as an error, and the next class is still
                  // queried.
                  log4j.trace("Select IfIndex for " + _entry.getValue().size() + " target entity oids returned none: " + _entry.getKey());
              }
              catch( OWBOMAPIException _e )
              {
                  // Other BOM failures are logged and skip only this class.
                  log4j.error("failed to fetch 'IfIndex' for " + _entry.getValue().size() + " target bean(s) of type: " + _entry.getKey());
                  log4j.error(_entry.getKey(),_e);
              }
          }
      }
  }
  
  
  /**
   * Adds one special index value to the "PM:SNMPCtx" context of each target whose entity has that
   * attribute. Unlike populateIfIndex, it keeps an existing context and adds to it, and it accepts
   * zero. The index token needs at least one character after the "@", or the substring calls
   * throw.
   */
  private void populateSpecialIndex(Map entityTargets, String index)
    throws OWBOMAPIException, OWRuleEngineException
  {
    if (log4j.isDebugEnabled())
    {
      log4j.debug("populateSpecialIndex index = " + index);
    }
    if ((entityTargets == null) || (entityTargets.isEmpty())) {
      return;
    }
    if (log4j.isDebugEnabled())
    {
      log4j.debug("# targets = " + entityTargets.size());
    }
    // For "@portNum", substring(1,2) is "p", upper-cased to "P", and adding substring(2) "ortNum"
    // gives the BOM attribute "PortNum".
    String attrib = index.substring(1, 2).toUpperCase() + index.substring(2);
    if (log4j.isDebugEnabled())
    {
      log4j.debug("attrib = " + attrib);
    }
    Map<String /*className*/,Set<String /*oid*/>> _oidsByClass = Maps.newHashMap();
    Iterator<String> _iter = entityTargets.keySet().iterator();
    while (_iter.hasNext())
    {
      String _oid = (String)_iter.next();
      int _idx;
      // Same grouping by class name as in populateIfIndex.
      if ((_oid != null) && ((_idx = _oid.indexOf(":")) > 0))
      {
        String _className = _oid.substring(0, _idx);
        Set<String> _oids = (Set)_oidsByClass.get(_className);
        if (_oids == null)
        {
          _oids = Sets.newHashSet();
          _oidsByClass.put(_className, _oids);
        }
        _oids.add(_oid);
      }
    }
    Vector<String> _attribsForSelect = new Vector(2);
    _attribsForSelect.add(attrib);
    
    Iterator<Map.Entry<String /*className*/, Set<String> /*oid*/>> _iter2 = _oidsByClass.entrySet().iterator();
    while (_iter2.hasNext())
    {
      Map.Entry<String /*className*/, Set<String> /*oid*/> _entry = (Map.Entry)_iter2.next();
      try
      {
        // Classes that fail to load, instantiate or describe this attribute are skipped and logged
        // only at trace.
        IOWBean _bean = (IOWBean)Class.forName((String)_entry.getKey()).newInstance();
        _bean.getBeanInfo().getPropertyType(attrib);
      }
      catch (Throwable _e)
      {
        if (log4j.isTraceEnabled()) {
          log4j.trace((String)_entry.getKey(), _e);
        }
        continue;
      }
      OWBOMQueryByOWOIDs _qry = new OWBOMQueryByOWOIDs(new ArrayList((Collection)_entry.getValue()));
      try
      {
        if (log4j.isDebugEnabled())
        {
          log4j.debug("calling getObjectsAttributes attribsForSelect = " + _attribsForSelect + " class = " + (String)_entry.getKey());
        }
        List _list = getBOM().getObjectsAttributes( _qry, _attribsForSelect).getReturnObjects();
        // The null check in the loop condition makes a null result list behave as an empty one.
        for ( int _r = 0; _list != null && _r < _list.size(); _r++ )
        {
            // Every returned result row set is read.
            Map _result = (Map)_list.get(_r);
            List<String> _oids = (List)_result.get("mapHandle");
            List _values = (List)_result.get(attrib);
            
            if (log4j.isTraceEnabled()) {
              log4j.trace("Select " + attrib + " for " + ((Set)_entry.getValue()).size() + " target entity oids returned " + _oids.size());
            }
            for (int i = 0; i < _oids.size(); i++)
            {
              Object _value = _values.get(i);
              if (log4j.isDebugEnabled())
              {
                log4j.debug("oid = " + (String)_oids.get(i) + " value = " + _value);
              }
              // Any Number, zero included, is accepted; other values leave the targets untouched.
              if ((_value != null) && ((_value instanceof Number)))
              {
                // each entity oid maps to the list of its polling targets
                List<IPollingTarget> _targets = (List<IPollingTarget>)entityTargets.get(_oids.get(i));
                for (IPollingTarget _target : _targets)
                {
                  // Reuses a context populateIfIndex may have stored, so InterfaceIndex and Speed
                  // survive; a new Properties object is attached only when none exists.
                  Properties _props = (Properties)_target.getContext("PM:SNMPCtx");
                  if (_props == null)
                  {
                    _props = new Properties();
                    _target.setContext("PM:SNMPCtx", _props);
                  }
                  if (log4j.isDebugEnabled())
                  {
                    log4j.debug("setting property name = index_" + index.substring(1) + " value = " + ((Number)_value).toString() + " target = " + _target.getTargetKey());
                  }
                  // The key keeps the token's original case without the "@", e.g. "index_portNum",
                  // while the queried attribute was "PortNum".
                  _props.setProperty("index_" + index.substring(1), ((Number)_value).toString());
                }
              }
            }
        }
      }
      catch (OWBOMNotFoundException _e)
      {
        if (log4j.isTraceEnabled()) {
          log4j.trace("Select " + attrib + " for " + ((Set)_entry.getValue()).size() + " target entity oids returned none: " + (String)_entry.getKey());
        }
      }
      catch (OWBOMAPIException _e)
      {
        // Only this class is skipped; the remaining classes are still queried.
        log4j.error("failed to fetch '" + attrib + "' for " + ((Set)_entry.getValue()).size() + " target bean(s) of type: " + (String)_entry.getKey());
        
        log4j.error((String)_entry.getKey(), _e);
      }
    }
    if (log4j.isDebugEnabled()) {
      log4j.debug("Leaving populateSpecialIndex");
    }
  }
  
  public QOSContextRule()
  {
      super();
      lockingType = 8;
  }

  /**
   * The request's input must be InitializeTargetContextParams whose worker config is a
   * QOSMonitorConfig; other types make the casts throw. OWRuleEngineException from either pass
   * propagates out of this method.
   */
  public void runRule( OCIMethodParams pParamSet) throws Exception
  {
      InitializeTargetContextParams _params =
          (InitializeTargetContextParams) pParamSet.getRequest().getInParams();
      
      final QOSMonitorConfig workerConfig = (QOSMonitorConfig) _params.getWorkerConfig();
      // A set, so a token named by several definitions is looked up only once.
      final Set<String> specialIndexes = Sets.newHashSet();      
      
      final List<SNMPDataType> defs = workerConfig.getSNMPDefs();      
      if (defs != null) {
        for (final SNMPDataType dt : defs) {
          // Only definitions that SNMPPollingHelper reports as having special indexes are
          // tokenized.
          final boolean hasSpecialIndex = SNMPPollingHelper.hasSpecialIndexes(dt, true);
          if (hasSpecialIndex) {
              // The instance attribute is split on dots. For example "@ifIndex.@portNum" yields
              // "@ifIndex" and "@portNum", and only "@portNum" is kept, since populateIfIndex
              // already reads IfIndex.
              final StringTokenizer st = new StringTokenizer(dt.getInstanceAttribute(),".");
              while (st.hasMoreTokens()) {
                  String token = st.nextToken();
                  if (token.startsWith("@") && !token.equals("@ifIndex")) { // collect any special indexes
                      specialIndexes.add(token);
                }
              }
            }
        }
      }
      Collection<IPollingTarget> _targets = _params.getPollingTargets();
      if ( _targets != null )
      {
          HashMap<String /*subjectOID*/,List<IPollingTarget>> _entityTargets
            = Maps.newHashMap();
          
          Iterator<IPollingTarget> _iter = _targets.iterator();
          while ( _iter.hasNext() )
          {
              IPollingTarget _target = _iter.next();
              IMonitorPollingContext _ctx = (IMonitorPollingContext) _target.getContext("MonitorCTX");
              
              // Targets without a "MonitorCTX" context have no subject OID and are left out of
              // both passes.
              if ( _ctx != null )
              {
                  // Several targets can share one subject entity, so the grouping lets each entity
                  // be queried once.
                  List<IPollingTarget> targets = _entityTargets.get(_ctx.getSubjectOID());
                  if (targets == null)
                  {
                      targets = Lists.newArrayList();
                      _entityTargets.put(_ctx.getSubjectOID(), targets);
                  }
                  targets.add(_target);
              }
          }
          // IfIndex goes first because it replaces contexts. If the order were reversed, targets
          // given an IfIndex or Speed would lose their special indexes.
          try
          {
              populateIfIndex(_entityTargets);
          }
          catch( OWBOMAPIException _e )
          {
              // A failure here is only logged at warn, so the special-index pass still runs.
              log4j.warn("", _e);    
          }
          
          try
          {
              if (specialIndexes.size() > 0)
              {
                // If populateSpecialIndex throws OWBOMAPIException, the indexes not yet processed
                // are skipped, because the catch sits outside the loop.
                for ( String index : specialIndexes ) {
                  populateSpecialIndex(_entityTargets, index);
              }
            }      
          }
          catch ( OWBOMAPIException _e )
          {
            log4j.warn("", _e);    
          }
      }
  }

    
  public static String getParamSetNameStatic()
  {
      // Names OCIMethodParams, matching the rule's type parameter.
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
