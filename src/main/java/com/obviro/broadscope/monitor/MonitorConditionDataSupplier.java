/*
 * Defines the inventory entity type for monitor conditions and binds each inventory event to the
 * rule that handles it. registerEntityType builds the attribute table, creates the entity type
 * from it through the inventory utility, and adds it to the definitions' entity-type set. setup
 * fills an IEInvDataSupplier with one event object per operation. Each event is tied to a rule
 * name: the definitions event names MonitorConditionGetInvDefsRule, which calls
 * registerEntityType. The object create and save events use the inventory defaults, and the rest
 * use this package's monitor-condition rule-name constants.
 */
package com.obviro.broadscope.monitor;

import com.obviro.broadscope.pmi.monitor.IMonitorDefs;
import com.obviro.redcell.rci.inventory.base.IECreateInvData;
import com.obviro.redcell.rci.inventory.base.IECreateInvObject;
import com.obviro.redcell.rci.inventory.base.IEGetInvObject;
import com.obviro.redcell.rci.inventory.base.IEInvData;
import com.obviro.redcell.rci.inventory.base.IEInvDataSupplier;
import com.obviro.redcell.rci.inventory.base.IEInvDefinitions;
import com.obviro.redcell.rci.inventory.base.IEInvGetSummaries;
import com.obviro.redcell.rci.inventory.base.IESaveInvObject;
import com.obviro.redcell.rci.inventory.base.IInventoryDefs;
import com.obviro.redcell.rci.inventory.base.IInventoryUtil57;
import com.obviro.redcell.rci.inventory.base.InvDataUtilFactory57;
import com.obviro.redcell.rci.inventory.base.InvEntityTypeNPC;

import java.util.HashSet;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 *<b>Title:</b>MonitorConditionDataSupplier
 *<br><b>Description:</b>
 *<p>
 *             Searching monitor condition <b>data supplier</b>.</p>
 */
public class MonitorConditionDataSupplier implements IMonitorDefs {

	private static Logger log4j = Logger.getLogger(MonitorConditionDataSupplier.class);
	
	/**
	 * @param pInvDefinitions
	 *            IEInvDefinitions
	 */
  public static void registerEntityType(IEInvDefinitions pInvDefinitions){
		try {
			IInventoryUtil57 _invUtil = InvDataUtilFactory57.createInventoryUtil();

			// One row per attribute in the order the inline comment gives; every attribute is
			// searchable and multi-valued but not heritable, and has no deployment path.
			final Object[][] _domainAttrs ={
			    /* {attributeReferenceName:String, 
                 *  javaType:Integer,  
			     * searchable:Boolean,  
			     * multiValued:Boolean,  
			     * pnHeritable:Boolean, 
			     * deploymentRelativePath:String}
			     */
					{"PMMonitorCondition_Name" , new Integer(1), Boolean.TRUE, Boolean.TRUE,Boolean.FALSE,null},
          { "PMMonitorCondition_Alert", new Integer(7), Boolean.TRUE, Boolean.TRUE,Boolean.FALSE,null},
					{ "PMMonitorCondition_Description", new Integer(1), Boolean.TRUE,Boolean.TRUE,Boolean.FALSE, null },
					{ "PMMonitorCondition_ConditionCriteria", new Integer(1), Boolean.TRUE, Boolean.TRUE,Boolean.FALSE,null},
					{ "PMMonitorCondition_Occurrences", new Integer(2), Boolean.TRUE, Boolean.TRUE,Boolean.FALSE,null},
					{ "PMMonitorCondition_Severity", new Integer(2), Boolean.TRUE, Boolean.TRUE,Boolean.FALSE,null},
          
					{ "PMMonitorCondition_Trendable", new Integer(7), Boolean.TRUE,Boolean.TRUE, Boolean.FALSE,null},
			};			
			
			/* get registered EntityType */
			Set _invEntityTypes = pInvDefinitions.getInvEntityTypes();
			// A missing set is created and attached to the definitions first, so the add below
			// lands in the set the definitions hold.
			if (_invEntityTypes == null) {
				_invEntityTypes = new HashSet();
				pInvDefinitions.setInvEntityTypes(_invEntityTypes);
			}

			/* define new EntityType */
			InvEntityTypeNPC _invEntity = _invUtil.createEntityTypeDefinitionWithAttributes(
					"PMMonitorCondition",
					"PM",
	                null,
					_domainAttrs);
			// Given as a string, so renaming or moving the condition object class leaves this out
			// of step without a compile error.
			_invEntity.setInvObjectClassName("com.obviro.broadscope.monitor.MonitorConditionObject");
			_invEntity.setIsSecondary(true);
			_invEntityTypes.add(_invEntity);
			
			/* store EntityType */
			_invEntityTypes = pInvDefinitions.getInvEntityTypes();
			if (_invEntityTypes == null) {
				_invEntityTypes = new HashSet();
				pInvDefinitions.setInvEntityTypes(_invEntityTypes);
			}
		} catch (java.lang.Exception _e) {
			log4j.error("Exception: ", _e);
		}
		
	}

	/**
	 * @param pDefEvent
	 *            IEInvDataSupplier
	 */
  public static void setup(IEInvDataSupplier pDefEvent) throws Exception {
    /* Register inventory definitions */
    IEInvDefinitions _event = new IEInvDefinitions();
    // The rule is named by string; it must stay equal to MonitorConditionGetInvDefsRule's
    // qualified name.
    _event.set_OW_RuleName("com.obviro.broadscope.monitor.MonitorConditionGetInvDefsRule");
    pDefEvent.setGetInvDefinitions(_event);
    
    /* Retrieve inventory */
    IEInvData _event2 = new IEInvData();
    _event2.set_OW_RuleName(MONITOR_CONDITION_DSI_COLLECT_RULE_NAME);
    pDefEvent.setGetInvData(_event2);

    /* create data value object */
    IECreateInvData _event3 = new IECreateInvData();
    _event3.set_OW_RuleName(MONITOR_CONDITION_DSI_CREATE_RULE_NAME);
    pDefEvent.setCreateInvData(_event3);
  
    
    /* Querying the Inventory for summary info about queried objects */
    IEInvGetSummaries _event4 = new IEInvGetSummaries();
    _event4.set_OW_RuleName(MONITOR_CONDITION_DSI_SUMMARY_RULE_NAME);
    pDefEvent.setGetInvSummaries(_event4);
    
    /* load inv objects */
    IEGetInvObject _event5 = new IEGetInvObject();
    _event5.set_OW_RuleName(MONITOR_CONDITION_DSI_GET_INVOBJECT_RULE_NAME);
    pDefEvent.setGetInvObject(_event5);
    
    /* create a new inv object */
    IECreateInvObject _event7 = new IECreateInvObject();
    // Creating and saving objects need no monitor-specific handling, so both fall back to the
    // inventory default rules.
    _event7.set_OW_RuleName(IInventoryDefs.DSI_DEFAULT_CREATE_OBJECT_RULE);
    pDefEvent.setCreateInvObject(_event7);

    /* Save updates to an object in inv */
    IESaveInvObject _event8 = new IESaveInvObject();
    _event8.set_OW_RuleName(IInventoryDefs.DSI_DEFAULT_SAVE_OBJECT_RULE);
    pDefEvent.setSaveInvObject(_event8);      
    
  }

}
