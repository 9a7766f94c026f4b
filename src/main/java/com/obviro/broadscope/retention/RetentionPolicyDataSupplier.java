/*
 * Describes retention policies to the inventory framework. registerEntityType builds an entity
 * type from five attribute descriptors, gives it a default presentation and adds it to the shared
 * entity type set, creating that set and the relationship set when they are absent. setup attaches
 * to the supplier one event per inventory operation, each naming the rule it runs; only the
 * definitions event names a retention-specific rule. RetentionPolicyDataSupplierSetup calls setup.
 */
package com.obviro.broadscope.retention;

import com.obviro.redcell.rci.inventory.base.IECreateInvData;
import com.obviro.redcell.rci.inventory.base.IECreateInvObject;
import com.obviro.redcell.rci.inventory.base.IEDeleteInvObject;
import com.obviro.redcell.rci.inventory.base.IEGetInvObject;
import com.obviro.redcell.rci.inventory.base.IEInvData;
import com.obviro.redcell.rci.inventory.base.IEInvDataSupplier;
import com.obviro.redcell.rci.inventory.base.IEInvDefinitions;
import com.obviro.redcell.rci.inventory.base.IEInvGetSummaries;
import com.obviro.redcell.rci.inventory.base.IESaveInvObject;
import com.obviro.redcell.rci.inventory.base.IInventoryDefs;
import com.obviro.redcell.rci.inventory.base.IInventoryUtil56;
import com.obviro.redcell.rci.inventory.base.InvDataUtilFactory56;
import com.obviro.redcell.rci.inventory.base.InvEntityTypeNPC;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;

public class RetentionPolicyDataSupplier
    implements IRetentionPolicyDefs
{
  private static Logger log4j = Logger.getLogger(RetentionPolicyDataSupplier.class);
  
  public static void registerEntityType( IEInvDefinitions pInvDefinitions )
  {
    // DATA SOURCE INVENTORY 
    try
    {
      IInventoryUtil56 _invUtil = null;
      Object[][] _domainAttrs = null;
      List _attrList = null;
      String _filter = null;
      String _icon = null;
      String _summaryTemplate = null;
      String _childFetchRule = null;
      // These starting values are reassigned before use, just ahead of the presentation call.
      int _pollingType = 1;
      int _pollingRate = 30;
      String _defaultSortAttr = null;

      _invUtil = InvDataUtilFactory56.createInventoryUtil();

      // One row per attribute: attribute id, an integer type code, three flags and a trailing
      // null. Name and Description share code 1, and the three day counts share code 9.
      _domainAttrs = new Object[][] {
        { "com.obviro.broadscope.retention.RetentionPolicy_Name" , new Integer(1) , Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, null },
        { "com.obviro.broadscope.retention.RetentionPolicy_Description" , new Integer(1) , Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, null },
        { "com.obviro.broadscope.retention.RetentionPolicy_RawDays" , new Integer(9) , Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, null },
        { "com.obviro.broadscope.retention.RetentionPolicy_HourlyDays" , new Integer(9) , Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, null },
        { "com.obviro.broadscope.retention.RetentionPolicy_DailyDays" , new Integer(9) , Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, null }
      };

      // When no set exists yet, a new HashSet is created and stored back, so this and later
      // registrations add to the same set.
      Set _invEntityTypes = (Set)pInvDefinitions.getInvEntityTypes();
      if(_invEntityTypes == null)
      {
        _invEntityTypes = new HashSet();
        pInvDefinitions.setInvEntityTypes( _invEntityTypes );
      }

      // The entity type is keyed "PM-RetentionPolicy" in the "PM" group and bound to the bean
      // class; its row descriptors come from _domainAttrs.
      InvEntityTypeNPC _invEntity = _invUtil.createEntityTypeDefinitionWithAttributes("PM-RetentionPolicy", "PM", RetentionPolicy.class.getName(), _domainAttrs );
      _invEntity.setInvObjectClassName( "com.obviro.broadscope.retention.RetentionPolicyObject" );
      _invEntity.setInvCategory( "InvActiveMonitorCategory" );
      _invEntity.setIcon( "com.obviro.broadscope.retention.RetentionPolicyManager" );
      _invEntityTypes.add(_invEntity);

      // The presentation lists the same five attribute ids, in the same order as the descriptors.
      _attrList = new ArrayList();
      _attrList.add( "com.obviro.broadscope.retention.RetentionPolicy_Name" );
      _attrList.add( "com.obviro.broadscope.retention.RetentionPolicy_Description" );
      _attrList.add( "com.obviro.broadscope.retention.RetentionPolicy_RawDays" );
      _attrList.add( "com.obviro.broadscope.retention.RetentionPolicy_HourlyDays" );
      _attrList.add( "com.obviro.broadscope.retention.RetentionPolicy_DailyDays" );
      // The default filter matches any Name, and the summary template is built from Name.
      _filter = "string com.obviro.broadscope.retention.RetentionPolicy_Name contains *";
      _icon = "com.obviro.broadscope.retention.RetentionPolicyManager";
      _summaryTemplate = "Name";
      _childFetchRule = null;
      _pollingType = 1;
      _pollingRate = 30;
      _defaultSortAttr = null;
      // The presentation is registered with polling type 1 and rate 30, then attached to the
      // entity type added above.
      _invEntity.setDefaultPresentation(_invUtil.registerDefaultEntityPresentation(_filter, _attrList, _icon, _summaryTemplate, _childFetchRule, _pollingType, _pollingRate, _defaultSortAttr) );     

      // Make sure the entity relationship set exists
      Set _invEntityRels = (Set)pInvDefinitions.getInvEntityRelationships();
      // No relationships are added; the set is only created so that later readers find one.
      if(_invEntityRels == null)
      {
        _invEntityRels = new HashSet();
        pInvDefinitions.setInvEntityRelationships( _invEntityRels );
      }
    } catch ( Exception e )
    {
      // Failures are logged and not rethrown, so callers cannot tell that registration did not
      // finish.
      log4j.error( "Exception: ", e );
    }
  }

  /**
   * Unlike registerEntityType, exceptions here go to the caller. The summary event uses
   * DSI_SUMMARY_RULE_NAME and the create, save and delete events use the IInventoryDefs defaults.
   */
  public static void setup( IEInvDataSupplier pDefEvent )
      throws Exception
  {
    IEInvDefinitions _event = new IEInvDefinitions();
    _event.set_OW_RuleName( "com.obviro.broadscope.retention.GetRetentionPolicyInvDefs" );
    pDefEvent.setGetInvDefinitions(_event);
    
    IEInvData _event2 = new IEInvData();
    _event2.set_OW_RuleName( "com.obviro.redcell.inventory.base.InvDataSupplierDefaultCollectInvData" );
    pDefEvent.setGetInvData(_event2);
    
    IECreateInvData _event3 = new IECreateInvData();
    _event3.set_OW_RuleName( "com.obviro.redcell.inventory.base.InvDataSupplierDefaultCreateInvData" );
    pDefEvent.setCreateInvData(_event3);      
    
    IEInvGetSummaries _event4 = new IEInvGetSummaries();
    _event4.set_OW_RuleName( DSI_SUMMARY_RULE_NAME );
    pDefEvent.setGetInvSummaries(_event4);
    
    IEGetInvObject _event5 = new IEGetInvObject();
    _event5.set_OW_RuleName( "com.obviro.redcell.inventory.base.InvDataSupplierDefaultGetObject" );
    pDefEvent.setGetInvObject(_event5);

    IECreateInvObject _event7 = new IECreateInvObject();
    _event7.set_OW_RuleName( IInventoryDefs.DSI_DEFAULT_CREATE_OBJECT_RULE ); 
    pDefEvent.setCreateInvObject( _event7 );
    
    IESaveInvObject _event8 = new IESaveInvObject();
    _event8.set_OW_RuleName( IInventoryDefs.DSI_DEFAULT_SAVE_OBJECT_RULE ); 
    pDefEvent.setSaveInvObject( _event8 );
    
    IEDeleteInvObject _event9 = new IEDeleteInvObject();
    _event9.set_OW_RuleName( IInventoryDefs.DSI_DEFAULT_DELETE_OBJECT_RULE ); 
    pDefEvent.setDeleteInvObject( _event9 );

  }
}
