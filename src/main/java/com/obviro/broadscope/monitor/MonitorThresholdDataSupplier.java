/*
 * Defines two secondary inventory entity types for monitor thresholds and wires the threshold
 * data-supplier events to the rules that serve them. registerEntityType builds an attribute table
 * for each type and makes sure the definitions hold an entity-type set. It then creates each type
 * through the inventory utility, binds it to an object class by name, marks it secondary and adds
 * it to that set. setup fills a data-supplier event with one event object per inventory operation,
 * each carrying the name of the rule to run. The get-definitions event names
 * MonitorThresholdGetInvDefsRule, which in turn calls registerEntityType, so the two methods meet
 * through that rule.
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
import com.obviro.redcell.rci.notifications.INotificationDefs;

import java.util.HashSet;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * API data supplier for the PM Monitor Thresholds.
 *
 */
public class MonitorThresholdDataSupplier implements IMonitorDefs
{
    
    /**
     * Shared by the static methods; only the exception path of registerEntityType writes to it.
     */
    private static Logger log4j = Logger.getLogger(MonitorThresholdDataSupplier.class);
    
    
    /**
     * Entity type registration.
     * 
     * @param pInvDefinitions the definitions the entity types are added to
     */
    public static void registerEntityType(IEInvDefinitions pInvDefinitions)
    {
        // Any exception is logged and absorbed, so the caller gets no sign of failure. If the
        // second getCodeNames call throws, the first type has already been added and stays in the
        // set.
        try
        {
            // This one utility instance supplies both code-name lists and creates both entity
            // types. Each attribute row below holds six values: a name, an integer code, three
            // flags and a code-name list or null. The rows are handed over as they stand.
            IInventoryUtil57 _invUtil = InvDataUtilFactory57.createInventoryUtil();
            
            // Domain attributes with the PMMonitorAttrThreshold_ prefix
            Object[][] _domainAttrs =
            {
                {
                    "PMMonitorAttrThreshold_AttrName", 
                    new Integer(1), 
                    Boolean.TRUE, 
                    Boolean.TRUE, 
                    Boolean.FALSE, 
                    null
                }, 
                {
                    "PMMonitorAttrThreshold_CombineCount", 
                    new Integer(2), 
                    Boolean.FALSE, 
                    Boolean.FALSE, 
                    Boolean.FALSE, 
                    null
                }, 
                {
                    "PMMonitorAttrThreshold_CombineType", 
                    new Integer(13), 
                    Boolean.FALSE, 
                    Boolean.FALSE, 
                    Boolean.FALSE, 
                    _invUtil.getCodeNames(MONITOR_THRESHOLD_COMBINE_TYPE_TABLE, "PM_MONITOR_THRESHOLD_COMBINE_TYPES")
                }, 
                {
                    "PMMonitorAttrThreshold_PublishEvents", 
                    new Integer(7), 
                    Boolean.FALSE, 
                    Boolean.FALSE, 
                    Boolean.FALSE, 
                    null
                }, 
                {
                    "PMMonitorAttrThreshold_ApplyToSeries", 
                    new Integer(7), 
                    Boolean.FALSE, 
                    Boolean.FALSE, 
                    Boolean.FALSE, 
                    null
                }
            };
            
            // The types are added to the set the definitions object holds. A new set is stored
            // back when none exists, so the adds below land in the object that the caller returns.
            Set _invEntityTypes = pInvDefinitions.getInvEntityTypes();
            if (_invEntityTypes == null)
            {
                _invEntityTypes = new HashSet();
                pInvDefinitions.setInvEntityTypes(_invEntityTypes);
            }
            // Builds the first type, "PMMonitorAttrThreshold", from its five attribute rows.
            InvEntityTypeNPC _invEntity =  _invUtil.createEntityTypeDefinitionWithAttributes(
                "PMMonitorAttrThreshold", 
                "PM", 
                null, 
                _domainAttrs);
            
            // Instances of this type are tied to their class only by this string, so renaming or
            // moving that class needs this literal changed too.
            _invEntity.setInvObjectClassName("com.obviro.broadscope.monitor.MonitorThresholdAttrObject");
            _invEntity.setIsSecondary(true);
            // Adds to the set that pInvDefinitions holds, not to a private copy, so the caller
            // sees the new type.
            _invEntityTypes.add(_invEntity);
            
            
            // Domain attributes with the PMMonitorThreshold_ prefix
            _domainAttrs = new Object[][]
            {
                {
                    "PMMonitorThreshold_Color", 
                    new Integer(4), 
                    Boolean.TRUE, Boolean.TRUE, Boolean.FALSE, null
                }, 
                {
                    "PMMonitorThreshold_ColorHTML", 
                    new Integer(14), 
                    Boolean.TRUE, Boolean.FALSE, Boolean.TRUE, null
                }, 
                {
                    "PMMonitorThreshold_IntervalName", 
                    new Integer(1), 
                    Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, null
                }, 
                {
                    "PMMonitorThreshold_LowerBoundaryINT", 
                    new Integer(2), 
                    Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, null
                }, 
                {
                    "PMMonitorThreshold_UpperBoundaryINT", 
                    new Integer(2), 
                    Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, null
                }, 
                {
                    "PMMonitorThreshold_LowerBoundaryDBL", 
                    new Integer(10), 
                    Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, null
                }, 
                {
                    "PMMonitorThreshold_UpperBoundaryDBL", 
                    new Integer(10), 
                    Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, null
                }, 
                {
                    "PMMonitorThreshold_Severity", 
                    new Integer(13), 
                    Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, 
                    _invUtil.getCodeNames(INotificationDefs.SEVERITY_TABLE, "RC_EventDefinition_Severity")
                }, 
                {
                    "PMMonitorThreshold_ThresholdINT", 
                    new Integer(2), 
                    Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, null
                }, 
                {
                    "PMMonitorThreshold_ThresholdDBL", 
                    new Integer(10), 
                    Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, null
                }, 
                {
                    "PMMonitorThreshold_RegularExpression", 
                    new Integer(1), 
                    Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, null
                }, 
                {
                    "PMMonitorThreshold_TOSValue", 
                    new Integer(1), 
                    Boolean.TRUE, Boolean.FALSE, Boolean.FALSE, null
                }
            };
            
            // Reads the set again and repeats the null guard, so this block works whether or not
            // the first block stored a set.
            _invEntityTypes = pInvDefinitions.getInvEntityTypes();
            if (_invEntityTypes == null)
            {
                _invEntityTypes = new HashSet();
                pInvDefinitions.setInvEntityTypes(_invEntityTypes);
            }
            // Builds the second type, "PMMonitorThreshold", from its twelve attribute rows. Its
            // bound class and secondary flag are set in the same order as for the first type.
            _invEntity = _invUtil.createEntityTypeDefinitionWithAttributes(
                "PMMonitorThreshold",
                "PM", 
                null, 
                _domainAttrs);
            
            // As with the first type, this class binding is by string only.
            _invEntity.setInvObjectClassName("com.obviro.broadscope.monitor.MonitorThresholdObject");
            _invEntity.setIsSecondary(true);
            _invEntityTypes.add(_invEntity);
        }
        catch (Exception _e)
        {
            // Logs and returns normally; types already added before the failure are left in place.
            log4j.error("Exception: ", _e);
        }
    }
    
    
    /**
     * Has no catch, so any exception propagates to MonitorThresholdSetupRule, which wraps it.
     * Seven event objects are set, one per operation. Create-object and save-object use the
     * default rules from IInventoryDefs; the other five name monitor-threshold rules.
     */
    public static void setup(IEInvDataSupplier pDefEvent) throws Exception
    {
        IEInvDefinitions _invDefinitions = new IEInvDefinitions();
        // The get-definitions rule is named by a literal class name, so
        // MonitorThresholdGetInvDefsRule cannot be renamed without changing this string.
        _invDefinitions.set_OW_RuleName("com.obviro.broadscope.monitor.MonitorThresholdGetInvDefsRule");
        pDefEvent.setGetInvDefinitions(_invDefinitions);

        IEInvData _invData = new IEInvData();
        // Collect, create-data, summary and get-object rule names come from IMonitorDefs constants
        // rather than literals.
        _invData.set_OW_RuleName(MONITOR_THRESHOLD_DSI_COLLECT_RULE_NAME);
        pDefEvent.setGetInvData(_invData);

        IECreateInvData _createInvData = new IECreateInvData();
        _createInvData.set_OW_RuleName(MONITOR_THRESHOLD_DSI_CREATE_RULE_NAME);
        pDefEvent.setCreateInvData(_createInvData);
        
        IEInvGetSummaries _invSummaries = new IEInvGetSummaries();
        _invSummaries.set_OW_RuleName(MONITOR_THRESHOLD_DSI_SUMMARY_RULE_NAME);
        pDefEvent.setGetInvSummaries(_invSummaries);

        IEGetInvObject _getInvObject = new IEGetInvObject();
        _getInvObject.set_OW_RuleName(MONITOR_THRESHOLD_DSI_GET_INVOBJECT_RULE_NAME);
        pDefEvent.setGetInvObject(_getInvObject);

        IECreateInvObject _createInvObject = new IECreateInvObject();
        // Object creation and saving fall back to the inventory's default rules instead of
        // threshold-specific ones.
        _createInvObject.set_OW_RuleName(IInventoryDefs.DSI_DEFAULT_CREATE_OBJECT_RULE);
        pDefEvent.setCreateInvObject(_createInvObject);

        IESaveInvObject _saveInvObject = new IESaveInvObject();
        _saveInvObject.set_OW_RuleName(IInventoryDefs.DSI_DEFAULT_SAVE_OBJECT_RULE);
        pDefEvent.setSaveInvObject(_saveInvObject);
    }
    
}
