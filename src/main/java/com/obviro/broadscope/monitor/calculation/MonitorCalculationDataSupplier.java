/*
 * Supplies inventory definitions for monitor calculations. register adds a secondary
 * PMMonitorCalculation entity type with five attributes to an IEInvDefinitions;
 * GetMonitorCalculationInvDefs calls it when its rule runs. setup points a data supplier's
 * definitions event at that rule, and its collect and create events at rule names inherited from
 * IMonitorDefs. register first creates the type and relationship sets when they are null, so
 * callers always find non-null sets afterwards.
 */
package com.obviro.broadscope.monitor.calculation;

import com.obviro.redcell.rci.inventory.base.IECreateInvData;
import com.obviro.redcell.rci.inventory.base.IEInvDataSupplier;
import com.obviro.redcell.rci.inventory.base.IEInvDefinitions;
import com.obviro.redcell.rci.inventory.base.IInventoryUtil56;
import com.obviro.redcell.rci.inventory.base.InvDataUtilFactory56;
import com.obviro.redcell.rci.inventory.base.InvEntityTypeNPC;

import java.util.HashSet;
import java.util.Set;

import org.apache.log4j.Logger;

public class MonitorCalculationDataSupplier implements com.obviro.broadscope.pmi.monitor.IMonitorDefs
{
    private static Logger log4j = Logger.getLogger( MonitorCalculationDataSupplier.class );

    public static void register(IEInvDefinitions pInvDefinitions)
    {
        try
        {
            IInventoryUtil56 _invUtil = InvDataUtilFactory56.createInventoryUtil();

            // Each row holds an attribute name, a numeric code, three flags and an optional value
            // list. Only the Type row carries a list: the code names looked up from
            // MONITOR_CALCULATION_TYPE_TABLE.
            Object _domainAttrs[][] =
            { 
                { "PMMonitorCalculation_Name", new Integer(1), Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, null },
                { "PMMonitorCalculation_Type", new Integer(13),   Boolean.FALSE, Boolean.FALSE, Boolean.FALSE,
                    _invUtil.getCodeNames(MONITOR_CALCULATION_TYPE_TABLE, "PM_MONITOR_CALCULATION_TYPES") },
                { "PMMonitorCalculation_Unit", new Integer(1), Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, null },
                { "PMMonitorCalculation_Formula", new Integer(1), Boolean.TRUE, Boolean.FALSE, Boolean.FALSE,
                    null },
                { "PMMonitorCalculation_MaxValue", new Integer(2), Boolean.TRUE, Boolean.FALSE, Boolean.FALSE,
                    null } };

            Set _invEntityTypes = pInvDefinitions.getInvEntityTypes();
            // A new set is stored back into the definitions before use, so the add below lands in
            // the object the caller returns.
            if( _invEntityTypes == null )
            {
                _invEntityTypes = new HashSet();
                pInvDefinitions.setInvEntityTypes( _invEntityTypes );
            }

            // The Name, Type, Unit, Formula and MaxValue rows become attributes of the new entity
            // type.
            InvEntityTypeNPC _invEntity = _invUtil.createEntityTypeDefinitionWithAttributes("PMMonitorCalculation", "PM", null,
                    _domainAttrs);

            _invEntity.setInvObjectClassName("com.obviro.broadscope.monitor.calculation.MonitorCalculationObject");
            _invEntity.setIsSecondary(true);
            _invEntityTypes.add(_invEntity);

            Set _invEntityRels = pInvDefinitions.getInvEntityRelationships();
            if( _invEntityRels == null )
            {
                _invEntityRels = new HashSet();
                pInvDefinitions.setInvEntityRelationships( _invEntityRels );
            }
        }
        catch( Exception _e )
        {
            // Failures are logged and swallowed. The calling rule still sets success, and the
            // definitions may then hold only part of this setup.
            log4j.error("Exception: ",_e);
        }
    }

    /**
     * Fills all three events on the supplier. Each event carries only a rule name, so the rules it
     * names run when the supplier fires that event.
     */
    public static void setup( IEInvDataSupplier pDefEvent )
            throws Exception
    {
        IEInvDefinitions _event = new IEInvDefinitions();
        _event.set_OW_RuleName( "com.obviro.broadscope.monitor.calculation.GetMonitorCalculationInvDefs");
        pDefEvent.setGetInvDefinitions( _event );


        com.obviro.redcell.rci.inventory.base.IEInvData _event2 = new com.obviro.redcell.rci.inventory.base.IEInvData();
        _event2.set_OW_RuleName( MONITOR_CALCULATION_DSI_COLLECT_RULE_NAME );
        pDefEvent.setGetInvData( _event2 );


        IECreateInvData _event3 = new IECreateInvData();
        _event3.set_OW_RuleName( MONITOR_CALCULATION_DSI_CREATE_RULE_NAME );
        pDefEvent.setCreateInvData( _event3 );
    }

}
