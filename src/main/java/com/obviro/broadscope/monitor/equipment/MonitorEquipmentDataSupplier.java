package com.obviro.broadscope.monitor.equipment;

import com.obviro.broadscope.monitor.MonitorEqStateUtility;
import com.obviro.broadscope.monitor.MonitorEquipState;
import com.obviro.broadscope.pmi.monitor.IMonitorDefs;
import com.obviro.core.bom.IOWBOMClient;
import com.obviro.core.bom.OWBOMNotFoundException;
import com.obviro.core.bom.OWBOMQueryByAttribs;
import com.obviro.core.message.OWMSGQuery;
import com.obviro.redcell.inventory.base.InvFilterWhereClauseProvider;
import com.obviro.redcell.rci.inventory.base.AttributeProperty;
import com.obviro.redcell.rci.inventory.base.IECreateInvData;
import com.obviro.redcell.rci.inventory.base.IEInvData;
import com.obviro.redcell.rci.inventory.base.IEInvDataSupplier;
import com.obviro.redcell.rci.inventory.base.IEInvDefinitions;
import com.obviro.redcell.rci.inventory.base.IInvData51;
import com.obviro.redcell.rci.inventory.base.IInvData54;
import com.obviro.redcell.rci.inventory.base.IInventoryUtil51;
import com.obviro.redcell.rci.inventory.base.IInventoryUtil57;
import com.obviro.redcell.rci.inventory.base.InvAttributeNPC;
import com.obviro.redcell.rci.inventory.base.InvDataUtilFactory;
import com.obviro.redcell.rci.inventory.base.InvDataUtilFactory57;
import com.obviro.redcell.rci.inventory.base.InvEntityTypeNPC;
import com.obviro.redcell.rci.inventory.base.InvFilterNPC;
import com.obviro.redcell.rci.notifications.INotificationDefs;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * The Class MonitorEquipmentDataSupplier.
 * 
 * monitor equipment data supplier
 */
public class MonitorEquipmentDataSupplier implements IMonitorDefs {

	/** The log4j logger. */
	private static Logger log4j = Logger.getLogger(MonitorEquipmentDataSupplier.class);

	/**
	 * Collect monitor equipment data.
	 * 
	 * @param pParamSet
	 *            the event object for inventory data
	 * @param pBOM
	 *            the BOM related to inventory transactions
	 */
	public static void collectData(IEInvData pParamSet, IOWBOMClient pBOM) {
		try {
			IInvData54 _invData = (IInvData54) pParamSet.getInvData();
			// Fills the derived availability icon and severity attributes, with SubjectOID as the
			// third argument. The attribute names must match those registered in
			// registerMonitorEqStateEntityType.
			MonitorEqStateUtility.calculateMonitorAttributes(pBOM, _invData,
					"PMMonitorEquipment_AvailableIcon", "PMMonitorEquipment_Severity",
					"SubjectOID");
		} catch (OWBOMNotFoundException e) {
			// Do nothing on purpose
		} catch (Exception _e) {
			// Other failures are logged at debug level only and never reach the caller.
			log4j.debug("Error: " + _e.getMessage(), _e);
		}
	}

	/**
	 * Creates monitor equipment data.
	 * 
	 * @param pParamSet
	 *            the event object for created inventory data
	 * @param pBOM
	 *            the BOM related to inventory transactions
	 * @throws Exception
	 *             the exception
	 */
	public static void createData(IECreateInvData pParamSet, IOWBOMClient pBOM) throws Exception {
		try {
			// Exceptions other than OWBOMNotFoundException reach the caller; a not-found result
			// adds nothing to the data.
			IInventoryUtil51 invUtil = InvDataUtilFactory.createInventoryUtil();
			InvFilterNPC _invFilter = pParamSet.getInvFilter();
			IInvData51 _invData = pParamSet.getInvData();
			// get the monitor equipment states matching the inventory filter
			OWBOMQueryByAttribs _qba = new OWBOMQueryByAttribs(MonitorEquipState.class.getName(), false);
			_qba.setWhereClauseProvider(new InvFilterWhereClauseProvider(_invFilter, true));
			// The query returns no more than the number of rows the request allows.
			_qba.setMaxQuerySize(_invData.getMaxRows());
			List _resultList = (List) pBOM.getObjects(_qba).getRtnObject();

			if (_resultList != null) {
				if (log4j.isDebugEnabled()) {
					log4j.debug("_resultList.sz: " + _resultList.size());
				}
				MonitorEquipState _result = null;
				Iterator _iter = _resultList.iterator();
				// Entity ids are added in query order, before the attribute values are filled from
				// the same list.
				while (_iter.hasNext()) {
					_result = (MonitorEquipState) _iter.next();
					_invData.addEntityId(_result.getHandle().getOID());
				}
				// Receives the same result list whose handles were just added as entity ids.
				invUtil.addDataAttributeValues(_invData, pParamSet.getAttributes(), _resultList);

			} else {
				if (log4j.isDebugEnabled()) {
					log4j.debug("_resultList was null...");
				}
			}
		} catch (OWBOMNotFoundException e) {
			// do nothing on purpose
		}

	}

	/**
	 * Create inventory definition for MonitorEquipmentState.
	 * 
	 * @param pInvDefinitions
	 *            the definitions object for inventory
	 */
	public static void registerMonitorEqStateEntityType(IEInvDefinitions pInvDefinitions) {
		try {
			IInventoryUtil57 _invUtil = InvDataUtilFactory57.createInventoryUtil();
			// Both sets are replaced, so anything already in the definitions is dropped. If a
			// later step fails, they stay empty or partial.
			pInvDefinitions.setInvEntityTypes(new HashSet<InvEntityTypeNPC>());
			pInvDefinitions.setInvEntityRelationships(new HashSet());

			InvEntityTypeNPC _eqMonitorEntityType = _invUtil.createSecondaryEntityTypeDefinition(
					"PMMonitorEquipment", "PM", "");
			_eqMonitorEntityType.setInvObjectClassName("com.obviro.redcell.inventory.equipment." + "ComponentObject");

			InvAttributeNPC _attr = _invUtil.createAttributeDefinition(
					"PMMonitorEquipment_Severity",
					"PM",
					13);
			// Derived and not filterable, since collectData computes this value.
			_invUtil.setAttributeProperty(_attr, AttributeProperty.NOT_FILTERABLE, true);
			_invUtil.setAttributeProperty(_attr, AttributeProperty.DERIVED, true);
			// set the valid severity values
			Map _healthMap = _invUtil.getCodeNames(INotificationDefs.SEVERITY_TABLE,
					"RC_Equip_Event_Severity");
			// Adds an entry for -1, labelled from the message catalog, alongside the severity
			// codes from the table.
			_healthMap.put(new Integer(-1),
					OWMSGQuery.fetchMessage("RC_EventDefinition_Severity", (long) -1));
			_attr.setValidValues(_healthMap);
			_eqMonitorEntityType.getInvAttributes().add(_attr);

			_attr = _invUtil.createAttributeDefinition(
					"PMMonitorEquipment_AvailableIcon",
					"PM",
					5);
			_invUtil.setAttributeProperty(_attr, AttributeProperty.NOT_FILTERABLE, true);
			// Same properties as the severity attribute, since collectData also computes this one.
			_invUtil.setAttributeProperty(_attr, AttributeProperty.DERIVED, true);
			_eqMonitorEntityType.getInvAttributes().add(_attr);
			pInvDefinitions.getInvEntityTypes().add(_eqMonitorEntityType);

			// Relates the new entity type to EquipmentManager.
			pInvDefinitions.getInvEntityRelationships().add(
					_invUtil.createEntityRelationship("PMMonitorEquipment",
							"EquipmentManager", "PM",
							"PM.PM_EquipmentMonitor",
							1, 2));
		} catch (Exception _e) {
			// Only logged, so the caller cannot tell a failed registration from a successful one.
			log4j.error("Exception: ", _e);
		}
	}

	/**
	 * Setup event params for the rules that handle inventory data for MonitorEquipmentState
	 * 
	 * @param pDefEvent
	 *            the inventory data supplier object
	 * @throws Exception
	 *             the exception
	 */
	public static void setup(IEInvDataSupplier pDefEvent) throws Exception {
		// Setup event params for getting the inventory definitions.
		IEInvDefinitions _event = new IEInvDefinitions();
		// Each event names its handling rule by class name. These strings must match the rule
		// classes in this package.
		_event.set_OW_RuleName("com.obviro.broadscope.monitor.equipment."
				+ "GetMonitorEquipmentInvDefs");

		pDefEvent.setGetInvDefinitions(_event);
		// Setup event params for getting inventory data.
		IEInvData _event2 = new IEInvData();
		_event2.set_OW_RuleName("com.obviro.broadscope.monitor.equipment."
				+ "GetMonitorEquipmentData");

		pDefEvent.setGetInvData(_event2);

		// Setup event params for creating inventory data.
		IECreateInvData _event3 = new IECreateInvData();
		_event3.set_OW_RuleName("com.obviro.broadscope.monitor.equipment."
				+ "CreateMonitorEquipmentData");

		pDefEvent.setCreateInvData(_event3);
	}

}
