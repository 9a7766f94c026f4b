/*
 * Describes a secondary "PMDashboardViewComponent" inventory entity type and names the rules that
 * serve it. registerDashboardViewComponentEntityType builds the type's attribute table and turns
 * it into an entity-type definition through the inventory utility. It then adds that definition to
 * the definitions' entity-type set, creating any missing set first. setup fills a data-supplier
 * definition event with one rule name per inventory operation. The two static methods share no
 * state and can be called in either order.
 */
package com.obviro.broadscope.dashboard;

import com.obviro.broadscope.pmi.dashboard.IDashboardDefs;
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

import java.util.HashSet;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Holds only static members; implementing IDashboardDefs gives unqualified access to the constants
 * used below, such as THRESHOLD_DISPLAY_TYPE_TABLE, ATRISK_ORDER_TABLE and
 * DASHBOARD_VIEW_COMP_DSI_SUMMARY_RULE_NAME.
 */
public class DashboardViewComponentDataSupplier implements IDashboardDefs
{
    private static Logger log4j = Logger.getLogger(DashboardViewComponentDataSupplier.class);

    /**
     * Adds the dashboard view component type to pInvDefinitions in place and returns nothing. Any
     * exception, including one from getCodeNames while the attribute table is built, is logged and
     * swallowed. A caller therefore cannot tell success from failure, and the definitions may be
     * left holding a newly created empty set but no type.
     */
    public static void registerDashboardViewComponentEntityType(IEInvDefinitions pInvDefinitions)
    {
        try
        {
            // The utility is used twice: it resolves the code-name lists for the two coded
            // attributes while the table is built, and it later turns the whole table into the
            // entity-type definition.
            IInventoryUtil56 _invUtil = InvDataUtilFactory56.createInventoryUtil();

            // Each row: attribute name, element type code, three flags, optional code names
            Object[][] _domainAttrs = {

            { "com.obviro.broadscope.dashboard.DashboardViewComponent_Column", new Integer(2),
                Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, null },
            { "com.obviro.broadscope.dashboard.DashboardViewComponent_ColSpan", new Integer(2),
                Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, null },
            { "com.obviro.broadscope.dashboard.DashboardViewComponent_ComponentType", new Integer(2),
                Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, null },
            { "com.obviro.broadscope.dashboard.DashboardViewComponent_DataSourceType", new Integer(2),
                Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, null },
            { "com.obviro.broadscope.dashboard.DashboardViewComponent_DisplayType", new Integer(2),
                Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, null },
            { "com.obviro.broadscope.dashboard.DashboardViewComponent_Row", new Integer(2),
                Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, null },
            { "com.obviro.broadscope.dashboard.DashboardViewComponent_RowSpan", new Integer(2),
                Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, null },
            { "com.obviro.broadscope.dashboard.DashboardViewComponent_TimespanType", new Integer(2),
                Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, null },
            { "com.obviro.broadscope.dashboard.DashboardViewComponent_TimespanUnits", new Integer(2),
                Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, null },

            { "com.obviro.broadscope.dashboard.DashboardViewComponent_MonitorOID", new Integer(6),
                Boolean.TRUE, Boolean.FALSE, Boolean.FALSE, null },
            { "com.obviro.broadscope.dashboard.DashboardViewComponent_Title", new Integer(1),
                Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, null },
            { "com.obviro.broadscope.dashboard.DashboardViewComponent_ShowTitle", new Integer(7),
                Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, null },
            { "com.obviro.broadscope.dashboard.DashboardViewComponent_ShowOverall", new Integer(7),
                Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, null },
            { "com.obviro.broadscope.dashboard.DashboardViewComponent_ShowSeries", new Integer(7),
                Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, null },
            { "com.obviro.broadscope.dashboard.DashboardViewComponent_ShowYLabel", new Integer(7),
                Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, null },
            { "com.obviro.broadscope.dashboard.DashboardViewComponent_StartDate", new Integer(3),
                Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, null },
            { "com.obviro.broadscope.dashboard.DashboardViewComponent_EndDate", new Integer(3),
                Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, null },
            { "com.obviro.broadscope.dashboard.DashboardViewComponent_TimeBack", new Integer(2),
                Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, null },

            { "com.obviro.broadscope.dashboard.DashboardViewComponent_AttributeNames", new Integer(17),
                Boolean.TRUE, Boolean.FALSE, Boolean.FALSE, null },
            { "com.obviro.broadscope.dashboard.DashboardViewComponent_EntityOIDs", new Integer(17),
                Boolean.TRUE, Boolean.FALSE, Boolean.FALSE, null },

            { "com.obviro.broadscope.dashboard.DashboardViewComponent_ThresholdDisplayType", new Integer(13),
                Boolean.FALSE, Boolean.FALSE, Boolean.FALSE,
                _invUtil.getCodeNames(THRESHOLD_DISPLAY_TYPE_TABLE, "PM_DASH_THRESHOLD_DISPLAY") },

            { "com.obviro.broadscope.dashboard.DashboardViewComponent_AtRiskOrder", new Integer(13),
                Boolean.FALSE, Boolean.FALSE, Boolean.FALSE,
                _invUtil.getCodeNames(ATRISK_ORDER_TABLE, "PM_DASH_ATRISK_ORDER") },

            { "com.obviro.broadscope.dashboard.DashboardViewComponent_AtRiskMaxCount", new Integer(2),
                Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, null },

            { "com.obviro.broadscope.dashboard.DashboardViewComponent_MinChartValue", new Integer(10),
                Boolean.TRUE, Boolean.TRUE, Boolean.FALSE, null },

            { "com.obviro.broadscope.dashboard.DashboardViewComponent_MaxChartValue", new Integer(10),
                Boolean.TRUE, Boolean.TRUE, Boolean.FALSE, null },

            { "com.obviro.broadscope.dashboard.DashboardViewComponent_Percentile", new Integer(2),
                Boolean.TRUE, Boolean.TRUE, Boolean.FALSE, null },

            { "com.obviro.broadscope.dashboard.DashboardViewComponent_AggregateData", new Integer(7),
                Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, null },

            { "com.obviro.broadscope.dashboard.DashboardViewComponent_TOSValue", new Integer(1),
                Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, null },

            };

            // A null set is replaced by a new one that is handed back through setInvEntityTypes
            // before use, so the add below goes into the set the definitions were given.
            Set _invEntityTypes = pInvDefinitions.getInvEntityTypes();
            if (_invEntityTypes == null)
            {
                _invEntityTypes = new HashSet();
                pInvDefinitions.setInvEntityTypes(_invEntityTypes);
            }

            // Builds the type from its name, the "PM" string, the domain class name and every row
            // of _domainAttrs; the rows that carry code names already hold the results of the
            // getCodeNames lookups made above.
            InvEntityTypeNPC _invEntity = _invUtil.createEntityTypeDefinitionWithAttributes(
                "PMDashboardViewComponent", "PM",
                "com.obviro.broadscope.dashboard.DashboardViewComponent", _domainAttrs
            );
            // Records a separate object class name alongside the domain class name passed above.
            _invEntity.setInvObjectClassName("com.obviro.broadscope.dashboard.DashboardViewComponentObject");

            // The secondary flag is set before the type is added to the set.
            _invEntity.setIsSecondary(true);
            _invEntityTypes.add(_invEntity);

            // Applies the same null guard to the relationship set; this method adds no
            // relationships, so the only effect is that the definitions end up holding a non-null
            // set.
            Set _invEntityRels = pInvDefinitions.getInvEntityRelationships();
            if (_invEntityRels == null)
            {
                _invEntityRels = new HashSet();
                pInvDefinitions.setInvEntityRelationships(_invEntityRels);
            }
        }
        catch (Exception _e)
        {
            // Logged at error level with the stack trace; nothing is rethrown.
            log4j.error("Exception: ", _e);
        }
    }

    /**
     * Gives the supplier event eight handler objects, each carrying only a rule name. They cover
     * definitions, data collection, data creation, summaries, and get, create, save and delete of
     * single objects. Definitions and single-object fetch name rules in the dashboard package, and
     * summaries uses a constant. Data collection and creation name default rules explicitly, while
     * create, save and delete use the IInventoryDefs default constants. Unlike the registration
     * method, any exception here propagates to the caller.
     */
    public static void setup(IEInvDataSupplier pDefEvent) throws Exception
    {
        IEInvDefinitions _invDefinitions = new IEInvDefinitions();
        _invDefinitions.set_OW_RuleName(
            "com.obviro.broadscope.dashboard.GetDashboardViewComponentInvDefs");
        pDefEvent.setGetInvDefinitions(_invDefinitions);

        IEInvData _invData = new IEInvData();
        // Data collection and creation use default rules from the inventory base package, written
        // here as literal names rather than constants.
        _invData.set_OW_RuleName("com.obviro.redcell.inventory.base.InvDataSupplierDefaultCollectInvData");
        pDefEvent.setGetInvData(_invData);

        IECreateInvData _createInvData = new IECreateInvData();
        _createInvData.set_OW_RuleName("com.obviro.redcell.inventory.base.InvDataSupplierDefaultCreateInvData");
        pDefEvent.setCreateInvData(_createInvData);

        IEInvGetSummaries _invSummaries = new IEInvGetSummaries();
        // The summary rule name comes from the IDashboardDefs constant.
        _invSummaries.set_OW_RuleName(DASHBOARD_VIEW_COMP_DSI_SUMMARY_RULE_NAME);
        pDefEvent.setGetInvSummaries(_invSummaries);

        IEGetInvObject _getInvObject = new IEGetInvObject();
        _getInvObject.set_OW_RuleName("com.obviro.broadscope.dashboard.GetDashboardViewComponentInvObjectRule");
        pDefEvent.setGetInvObject(_getInvObject);

        IECreateInvObject _createInvObject = new IECreateInvObject();
        // The create, save and delete handlers share the default rule names in IInventoryDefs
        // rather than naming rules of their own.
        _createInvObject.set_OW_RuleName(IInventoryDefs.DSI_DEFAULT_CREATE_OBJECT_RULE);
        pDefEvent.setCreateInvObject(_createInvObject);

        IESaveInvObject _saveInvObject = new IESaveInvObject();
        _saveInvObject.set_OW_RuleName(IInventoryDefs.DSI_DEFAULT_SAVE_OBJECT_RULE);
        pDefEvent.setSaveInvObject(_saveInvObject);

        IEDeleteInvObject _deleteInvObject = new IEDeleteInvObject();
        _deleteInvObject.set_OW_RuleName(IInventoryDefs.DSI_DEFAULT_DELETE_OBJECT_RULE);
        pDefEvent.setDeleteInvObject(_deleteInvObject);
    }
}
