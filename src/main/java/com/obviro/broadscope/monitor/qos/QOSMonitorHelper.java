/*
 * Holds the setup and lookup code shared by the QoS monitor types. setup fills a monitor type
 * definition from a QOSType's code and points target initialization at QOSContextRule. The
 * remaining methods map the SNMP OIDs a monitor type supports to metric names and meta syntaxes.
 * getSupportedOIDs resolves that map from a named factory binding and caches it per monitor type
 * in oidsByMonitor.
 */
package com.obviro.broadscope.monitor.qos;

import com.obviro.broadscope.monitor.snmp.SNMPColumnType;
import com.obviro.broadscope.pmi.monitor.IMonitorWorkerConfig;
import com.obviro.broadscope.pmi.monitor.qos.IQOSMonitorWorkerConfig;
import com.obviro.broadscope.pmi.monitor.qos.QOSType;
import com.obviro.common.binder.Factory;
import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.component.oci.transport.OCISetupParams;
import com.obviro.core.message.OWMSGQuery;
import com.obviro.redcell.rci.monitor.InitializeTargetContextParams;
import com.obviro.redcell.rci.monitor.MonitorTypeAPI;
import com.google.common.collect.Maps;

import java.util.Map;

import org.apache.log4j.Logger;

public class QOSMonitorHelper
{
  public static final Logger log4j = OWLog4JUtil.getLogger( QOSMonitorHelper.class );
  public static final String MSG_CAT_STR = "com.obviro.broadscope.monitor.qos";
  
  /**
   * Every identifier is derived from the type code. For code X the monitor ID is "QOSMonitorX" and
   * the worker is "...QOSPollingWorkerX". The display name is message 1 and the description
   * message 2 of "com.obviro.broadscope.monitor.qos.X".
   */
  public static void setup( OCISetupParams pParamSet, QOSType type ) 
  {
    try
    {
      MonitorTypeAPI _apiDefEvent = (MonitorTypeAPI) (Object) pParamSet.getDefinitionEvent();
      _apiDefEvent.setMonitorTypeID("QOSMonitor" + type.getTypeCode());
      _apiDefEvent.setDisplayName( OWMSGQuery.fetchMessage( MSG_CAT_STR + "." + type.getTypeCode(), 1l ) );
      _apiDefEvent.setDescription( OWMSGQuery.fetchMessage( MSG_CAT_STR + "." + type.getTypeCode(), 2l ) );

      // Every QoS type gets the same two supported entity types.
      _apiDefEvent.getSupportedEntityTypes().add( "Port" );
      _apiDefEvent.getSupportedEntityTypes().add( "Interface" );

      _apiDefEvent.setWorkerClassName( "com.obviro.broadscope.monitor.qos.QOSPollingWorker" + type.getTypeCode() );
      _apiDefEvent.setRouterClassName( "com.obviro.broadscope.monitor.MonitorBatchPollingRouter");
      
      InitializeTargetContextParams _ctxParams = new InitializeTargetContextParams();
      // Names the rule that fills each polling target's "PM:SNMPCtx" context.
      _ctxParams.set_OW_RuleName("com.obviro.broadscope.monitor.qos.QOSContextRule");
      _apiDefEvent.setInitializeTargetContext(_ctxParams);
      // Reached only when every step above succeeded; on an exception the error is logged and
      // success is not set here.
      pParamSet.setSuccess( true );
    }
    catch( Exception _e )
    {
      log4j.error( "Setup failed", _e);
    }
  }
  
  /**
   * Maps each OID the monitor type supports to message 1 of the catalog
   * "com.obviro.broadscope.monitor.qos.<oid>"; the meta syntax values in the supported map are not
   * used here.
   */
  public static Map<String, String> getOidMap(String monitorType) 
  {
	Map<String, String> oidMap = Maps.newHashMap(); 
    final Map<String, String> supportedOidMap = getSupportedOIDs(monitorType);
    
    for ( String oid : supportedOidMap.keySet() ) {
	  String metricName = OWMSGQuery.fetchMessage(
		    MSG_CAT_STR + "." + oid, 1l);
	  oidMap.put(oid, metricName);
    }
    return oidMap;
  }
  

  public static SNMPColumnType createOid(String name, String monitorType, String oid) {
    SNMPColumnType colIdx = new SNMPColumnType();		
    colIdx.setName( "ifIndex");
    colIdx.setOID( "1.3.6.1.2.1.2.2.1.1");
    colIdx.setSyntax( "INTEGER");
    colIdx.setMetaSyntax( "InterfaceIndex");
    colIdx.setType( "OBJECT-TYPE");
    colIdx.setViewType( "INDEX");
		
    SNMPColumnType colType = new SNMPColumnType();
    colType.setName( name);
    colType.setOID( oid);
    colType.setSyntax( "INTEGER");
    colType.setMetaSyntax( getMetaSyntaxType(monitorType, oid));
    colType.setType( "OBJECT-TYPE");
    colType.setViewType( "COLUMN");
   		
    colType.getIndexTypes().add( colIdx);		
    colType.setInstanceAttribute( "@ifIndex");
		
    return colType;
  }

  private static String getMetaSyntaxType(String monitorType, String oid) {
    Map<String, String> oidsMap = getSupportedOIDs(monitorType);
    final String metaType = oidsMap.get(oid);
    
    // An OID absent from the supported map defaults to "Counter64".
    if (metaType != null) {
      return metaType;
    } else {
      return "Counter64";
    }
  }
	
  /**
   * Cache of supported OID maps, keyed by the monitor type string exactly as passed rather than by
   * the binding key. Only maps that were found are stored, so a failed lookup is retried and
   * logged on every call.
   */
  private static Map<String, Map<String, String>> oidsByMonitor
    = Maps.newHashMap();
    
  private static Map<String, String> getSupportedOIDs(String monitorType) {
    Map<String, String> oidsMap = (Map<String,String>) oidsByMonitor.get(monitorType );
    if ( oidsMap != null ) {
      return oidsMap;
    }
    String bindingKey = monitorType;
    // Types without a colon are looked up under "PM:"; for example "X" becomes "PM:X", while
    // "PM:X" is used as it stands.
    if (!bindingKey.contains(":")) {
      bindingKey = "PM:" + monitorType;
    }
    IMonitorWorkerConfig config =
      (IMonitorWorkerConfig) Factory.getNamedInstance(IMonitorWorkerConfig.class, bindingKey);
    if (config != null && config instanceof IQOSMonitorWorkerConfig) {
      oidsMap = ((IQOSMonitorWorkerConfig) config).getSupportedOIDMap();
      if ( oidsMap != null ) {
        oidsByMonitor.put(monitorType, oidsMap);
        return oidsMap;
      }
    }
    // Reached when there is no binding, when the binding is not a QoS config, or when it has no
    // OID map; callers then get null.
    log4j.error("No monitor binding found for monitor type: " + monitorType);
    return null;
  }
}
