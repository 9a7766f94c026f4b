/*
 * Defines the PMMonitorEqState inventory entity type and names the rules that serve its inventory
 * operations. registerMonitorEqStateEntityType builds a table of attribute definitions and turns
 * it into an entity type with an object class, an icon, a secondary flag and a default
 * presentation. It adds that type to the set held by the IEInvDefinitions it is given, then links
 * two OID attributes to the entity types that manage them. setup fills an IEInvDataSupplier with
 * one request object per operation, and each object carries the rule name to run. The two static
 * methods share no state and can be called in either order.
 */
package com.obviro.broadscope.monitor;

import com.obviro.broadscope.pmi.monitor.IMonitorDefs;
import com.obviro.core.message.OWMSGQuery;
import com.obviro.redcell.rci.inventory.base.EntityTypeProperty;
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
import com.obviro.redcell.rci.inventory.base.InvAttributeNPC;
import com.obviro.redcell.rci.inventory.base.InvDataUtilFactory56;
import com.obviro.redcell.rci.inventory.base.InvEntityTypeNPC;
import com.obviro.redcell.rci.notifications.INotificationDefs;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class MonitorEqStateDataSupplier implements IMonitorDefs {

    private static Logger log4j = Logger.getLogger(MonitorEqStateDataSupplier.class);

    /**
     * Every exception is caught and logged at the end, so the caller is never told of a failure.
     * Work done before the failure stays in place: if building the presentation throws, the entity
     * type added to the set is still there, but without its presentation or attribute managers.
     */
    public static void registerMonitorEqStateEntityType(IEInvDefinitions pInvDefinitions) {
        try {
            IInventoryUtil56 invUtil = InvDataUtilFactory56.createInventoryUtil();

            // The severity names come from the code table, and key -1 is then added with the
            // message fetched for RC_EventDefinition_Severity. This gives a severity of -1 a
            // display name alongside the table's own codes.
            Map severityMap = invUtil.getCodeNames(INotificationDefs.SEVERITY_TABLE,
                    "RC_Equip_Event_Severity");

            severityMap.put(new Integer(-1), OWMSGQuery.fetchMessage(
                    "RC_EventDefinition_Severity", -1L));

            // Each row holds an attribute name, an Integer type code, three Boolean flags, and
            // either a code-name map or null. Every row with type code 13 carries a map from
            // getCodeNames or severityMap, and every other row passes null. The whole array goes
            // unchanged to createEntityTypeDefinitionWithAttributes.
            Object[][] domainAttrs = new Object[][] {
                    { "PMMonitorEqState_LastPolledDate", new Integer(3), Boolean.FALSE,
                            Boolean.FALSE, Boolean.FALSE, null },

                    { "PMMonitorEqState_Available", new Integer(13), Boolean.FALSE, Boolean.FALSE,
                            Boolean.FALSE,
                            invUtil.getCodeNames(MONITOR_EQ_STATE_AVAILABLE_CODE_TABLE,
                                    "PM_MONITOR_AVAILABLE_TYPES") },
                    { "PMMonitorEqState_AvailableIcon", new Integer(5),
                            Boolean.TRUE, Boolean.FALSE, Boolean.TRUE, null },
                    { "PMMonitorEqState_AvailableMsgID", new Integer(1),
                            Boolean.TRUE, Boolean.FALSE, Boolean.TRUE, null },

                    { "PMMonitorEqState_ErrorCode", new Integer(13), Boolean.FALSE, Boolean.FALSE,
                            Boolean.FALSE,
                            invUtil.getCodeNames(MONITOR_EQ_STATE_ERROR_CODE_TABLE,
                                    "PM_MONITOR_ERROR_CODE") },

                    { "PMMonitorEqState_ErrorMessage", new Integer(1),
                            Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, null },

                    { "PMMonitorEqState_Severity", new Integer(13), Boolean.FALSE, Boolean.FALSE,
                            Boolean.FALSE, severityMap },
                    { "PMMonitorEqState_SubjectOID", new Integer(6), Boolean.FALSE, Boolean.FALSE,
                            Boolean.FALSE, null },
                    { "PMMonitorEqState_MonitorOID", new Integer(6), Boolean.FALSE, Boolean.FALSE,
                            Boolean.FALSE, null },
                    { "PMMonitorEqState_EquipMgrOID", new Integer(6), Boolean.TRUE, Boolean.FALSE,
                            Boolean.FALSE, null },

                    {
                            "PMMonitorEqState_TargetName",
                            new Integer(1),
                            Boolean.TRUE,
                            Boolean.FALSE,
                            Boolean.TRUE,
                            null },

                    {
                            "PMMonitorEqState_DeploymentState",
                            new Integer(13),
                            Boolean.TRUE,
                            Boolean.FALSE,
                            Boolean.FALSE,
                            invUtil.getCodeNames(MONITOR_DEPLOYMENT_STATE_CODE_TABLE,
                                    "PM_MONITOR_DEPLOYMENT_STATE") },

                    {
                            "PMMonitorEqState_DeployedPartition",
                            new Integer(1),
                            Boolean.FALSE,
                            Boolean.FALSE,
                            Boolean.FALSE,
                            null },
                    { "PMMonitorEqState_Enabled", new Integer(7),
                            Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, null },
                    {
                            "PMMonitorEqState_DeviceMgmtState",
                            new Integer(1),
                            Boolean.FALSE,
                            Boolean.FALSE,
                            Boolean.FALSE,
                            null },

                    {
                            "PMMonitorEqState_Deployable",
                            new Integer(13),
                            Boolean.TRUE,
                            Boolean.FALSE,
                            Boolean.TRUE,
                            invUtil.getCodeNames(MONITOR_EQ_STATE_DEPLOYABLE_CODE_TABLE,
                                    "PM_MONITOR_DEPLOYABLE_VALUES") }, };

            // now set invEntityType's entityDef and default presentation

            // register pmmonitorequipmentstate inventory entity with inventory
            // system
            Set invEntityTypes = pInvDefinitions.getInvEntityTypes();
            // When the definitions have no entity-type set yet, a new HashSet is handed to them
            // before use. That way the add below goes into a set the definitions were given, not a
            // detached local one.
            if (invEntityTypes == null) {
                invEntityTypes = new HashSet();
                pInvDefinitions.setInvEntityTypes(invEntityTypes);
            }

            // Builds the entity definition from domainAttrs, so the attribute names used later by
            // setInvAttributeEntityManager and the presentation list must match rows in that
            // table.
            InvEntityTypeNPC invEntity = invUtil.createEntityTypeDefinitionWithAttributes(
                    "PMMonitorEqState", "PM",
                    "com.obviro.broadscope.monitor.MonitorEquipState", domainAttrs);

            // This object class, the icon, the secondary flag and the DYNAMIC_SUMMARY property are
            // all set before the entity is added to the set. The default presentation and the
            // attribute managers are set after it is added.
            invEntity.setInvObjectClassName("com.obviro.broadscope.monitor.MonitorEqStateObject");
            invEntity.setIcon("com.obviro.broadscope.images.monitorequipmentstate");
            invEntity.setIsSecondary(true);
            invUtil.setEntityTypeProperty(invEntity, EntityTypeProperty.DYNAMIC_SUMMARY, true);
            invEntityTypes.add(invEntity);

            // NOW SET THE MONITOREQSTATE DEFAULT PRESENTATION FOR THE INVENTORY
            // ENTITY
            List<String> attrList = new ArrayList<String>();
            // Names only nine of the table's attributes, in the order they are passed to the
            // presentation. A name here that is not in domainAttrs is not checked at this point.
            attrList.add("PMMonitorEqState_EquipMgrOID");
            attrList.add("PMMonitorEqState_SubjectOID");
            attrList.add("PMMonitorEqState_AvailableIcon");
            attrList.add("PMMonitorEqState_LastPolledDate");
            attrList.add("PMMonitorEqState_ErrorCode");
            attrList.add("PMMonitorEqState_ErrorMessage");
            attrList.add("PMMonitorEqState_DeploymentState");
            attrList.add("PMMonitorEqState_DeployedPartition");
            attrList.add("PMMonitorEqState_Deployable");

            // Values for registerDefaultEntityPresentation. The filter is written against the
            // ErrorMessage attribute. The nulls leave the icon, summary template, child fetch rule
            // and default sort attribute unset. The polling type is 1 and the rate is 30, in
            // whatever unit the presentation uses.
            String filter = "string PMMonitorEqState_ErrorMessage contains *";
            String icon = null;
            String summaryTemplate = null;
            String childFetchRule = null;
            int pollingType = 1;
            int pollingRate = 30;
            String defaultSortAttr = null;

            invEntity.setDefaultPresentation(invUtil
                    .registerDefaultEntityPresentation(filter, attrList, icon, summaryTemplate,
                            childFetchRule, pollingType, pollingRate, defaultSortAttr));

            // Same null check as for entity types, so after this step the definitions always hold
            // a relationships set.
            Set invEntityRels = pInvDefinitions.getInvEntityRelationships();
            if (invEntityRels == null) {
                invEntityRels = new HashSet();
                pInvDefinitions.setInvEntityRelationships(invEntityRels);
            }

            // The boolean result is ignored. If an attribute name is not found, no attribute
            // changes and no error is raised. SubjectOID is tied to EquipmentManager and
            // MonitorOID to PMMonitor.
            setInvAttributeEntityManager(invEntity, "PMMonitorEqState_SubjectOID",
                    "EquipmentManager");
            setInvAttributeEntityManager(invEntity, "PMMonitorEqState_MonitorOID", "PMMonitor");
        }
        catch (Exception e) {
            log4j.error("Exception: ", e);
        }
    }

    /**
     * Scans the attribute list in order and stops at the first attribute whose name equals
     * pInvAttrName exactly. It sets that attribute's manager name and returns true, and returns
     * false when nothing matches. For example, a search for PMMonitorEqState_MonitorOID passes the
     * earlier attributes and updates only the matching one. A null list or a null attribute name
     * throws NullPointerException, which the caller's catch then logs.
     */
    private static boolean setInvAttributeEntityManager(InvEntityTypeNPC pInvEntity,
            String pInvAttrName, String pEntityName) {
        List invAttrs = pInvEntity.getInvAttributes();
        Iterator iter = invAttrs.iterator();

        while (iter.hasNext()) {
            InvAttributeNPC attr = (InvAttributeNPC) iter.next();
            if (attr.getAttrName().equals(pInvAttrName)) {
                attr.setMgrName(pEntityName);
                return true;
            }
        }
        return false;
    }

    /**
     * Registers eight operations. Each gets a fresh request object with its rule name, which is
     * then attached to pDefEvent. Unlike registration, this method catches nothing, so any
     * exception reaches the caller.
     */
    public static void setup(IEInvDataSupplier pDefEvent) throws Exception {

        IEInvDefinitions invDefinitions = new IEInvDefinitions();
        // The definitions request carries only a rule name here. The entity types themselves are
        // not built in this method.
        invDefinitions.set_OW_RuleName("com.obviro.broadscope.monitor.GetMonitorEqStateInvDefs");
        pDefEvent.setGetInvDefinitions(invDefinitions);

        IEInvData invData = new IEInvData();
        invData.set_OW_RuleName(MONITOR_EQ_STATE_DSI_COLLECT_RULE_NAME);
        pDefEvent.setGetInvData(invData);

        // Assign the createInvData rule
        IECreateInvData createInvData = new IECreateInvData();
        // Create-data, summaries and delete point to rule classes named for this entity. Summaries
        // and delete match MonitorEqStateGetSummaries and MonitorEqStateDeleteObject below.
        createInvData
                .set_OW_RuleName("com.obviro.broadscope.monitor.MonitorEqStateCreateInvData");
        pDefEvent.setCreateInvData(createInvData);

        IEInvGetSummaries invSummaries = new IEInvGetSummaries();
        invSummaries.set_OW_RuleName("com.obviro.broadscope.monitor.MonitorEqStateGetSummaries");
        pDefEvent.setGetInvSummaries(invSummaries);

        IEGetInvObject getInvObject = new IEGetInvObject();
        getInvObject.set_OW_RuleName(MONITOR_EQ_STATE_DSI_GET_INVOBJECT_RULE_NAME);
        pDefEvent.setGetInvObject(getInvObject);

        IECreateInvObject createInvObject = new IECreateInvObject();
        // Object creation and saving use the inventory's default rules instead of rules specific
        // to this entity.
        createInvObject.set_OW_RuleName(IInventoryDefs.DSI_DEFAULT_CREATE_OBJECT_RULE);
        pDefEvent.setCreateInvObject(createInvObject);

        IESaveInvObject saveInvObject = new IESaveInvObject();
        saveInvObject.set_OW_RuleName(IInventoryDefs.DSI_DEFAULT_SAVE_OBJECT_RULE);
        pDefEvent.setSaveInvObject(saveInvObject);

        IEDeleteInvObject deleteInvObject = new IEDeleteInvObject();
        deleteInvObject.set_OW_RuleName("com.obviro.broadscope.monitor.MonitorEqStateDeleteObject");
        pDefEvent.setDeleteInvObject(deleteInvObject);
    }
}
