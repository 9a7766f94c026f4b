/*
 * Serves inventory data requests for monitored-equipment state objects. createInvData unpacks the
 * request's filter and requested attributes, and rewrites filter clauses that name monitor or
 * subject OIDs into OID set clauses through replaceFilterCriteria and convertFilterCriteria. It
 * then queries the BOM and fills the inventory data with per-entity values. When an availability
 * icon or message ID is requested, updateInvData runs over the filled data, looks up each
 * referenced monitor's Enabled flag and derives those two values from the stored availability. All
 * methods are static and share only the logger, the inventory utility and the two label arrays.
 */
package com.obviro.broadscope.monitor;

import com.obviro.broadscope.pmi.monitor.IMonitorDefs;
import com.obviro.component.oci.transport.OCIMethodParams;
import com.obviro.core.bom.IOWBOMClient;
import com.obviro.core.bom.OWBOMAttribValueOperator;
import com.obviro.core.bom.OWBOMNotFoundException;
import com.obviro.core.bom.OWBOMQueryByAttribs;
import com.obviro.core.bom.OWBOMQueryByOWOIDs;
import com.obviro.redcell.inventory.base.InvFilterUtil;
import com.obviro.redcell.inventory.base.InvFilterWhereClauseProvider;
import com.obviro.redcell.rci.inventory.base.ComparativeOperator;
import com.obviro.redcell.rci.inventory.base.IDSDefinitionMgr57;
import com.obviro.redcell.rci.inventory.base.IECreateInvData;
import com.obviro.redcell.rci.inventory.base.IInvData51;
import com.obviro.redcell.rci.inventory.base.IInvData54;
import com.obviro.redcell.rci.inventory.base.IInventoryUtil57;
import com.obviro.redcell.rci.inventory.base.InvAttributeDataNPC;
import com.obviro.redcell.rci.inventory.base.InvAttributeNPC;
import com.obviro.redcell.rci.inventory.base.InvDataEntityNPC;
import com.obviro.redcell.rci.inventory.base.InvDataUtilFactory;
import com.obviro.redcell.rci.inventory.base.InvDataUtilFactory57;
import com.obviro.redcell.rci.inventory.base.InvFilterCriteriaBaseNPC;
import com.obviro.redcell.rci.inventory.base.InvFilterCriteriaGroupNPC;
import com.obviro.redcell.rci.inventory.base.InvFilterNPC;
import com.obviro.redcell.rci.inventory.base.InvFilterReferenceCriteriaNPC;
import com.obviro.redcell.rci.inventory.base.InvFilterSetCriteriaNPC;
import com.obviro.runtime.IOWBean;
import com.obviro.runtime.OWBaseHashtable;
import com.google.common.collect.Sets;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import org.apache.log4j.Logger;

public class MonitorEqStateDataAPI implements IMonitorDefs
{
	private static Logger log4j = Logger.getLogger(MonitorEqStateDataAPI.class);

	/**
	 * Shared utility used both to fill generic attribute values and to map inventory attribute
	 * names to BOM attribute names.
	 */
	private static IInventoryUtil57 invUtil = (IInventoryUtil57) InvDataUtilFactory57.createInventoryUtil();
	
	/**
	 * Indexed by availability plus one, so availability -1 picks the first label and 2 picks the
	 * last; see updateInvData.
	 */
	private static String[] availLabels = new String[] { "notApplicable", "notAvailable", "noData", "available" };
	/**
	 * Indexed by 1 for an enabled monitor and 0 otherwise.
	 */
	private static String[] enableLabels = new String[] { "disabled", "enabled" };
	
	/**
	 * Answers a create-inventory-data request. It writes the filled request params back as out
	 * params and marks the response successful, or does the same with the untouched params when
	 * the BOM reports nothing found.
	 */
	public static void createInvData( OCIMethodParams pParamSet, IOWBOMClient pBOM ) throws Exception
	{
		try
		{
			 IECreateInvData _realParamSet = (IECreateInvData) pParamSet.getRequest().getInParams();
			 InvFilterNPC _invFilter = _realParamSet.getInvFilter();
			 IInvData54 _invData = (IInvData54) _realParamSet.getInvData();
			
			 String _name = null;
			 InvAttributeNPC _attribute = null;
			 InvAttributeNPC _nameAttr = null;
			 InvAttributeNPC _availableIcon = null;
			 InvAttributeNPC _availableMsgIDAttr = null;
			 InvAttributeNPC _lastPolledAttr = null;
			 InvAttributeNPC _enabledAttr = null;
			 InvAttributeNPC _deviceMgmtStateAttr = null;
			 InvAttributeNPC _deployableAttr = null;
			
			 // Attributes in this set are filled generically by invUtil.addDataAttributeValues
			 // after the query.
			 Set<InvAttributeNPC> attrSet = Sets.newHashSet();
			
			 if (_realParamSet.getAttributes() != null)
			 {
				  Iterator<InvAttributeNPC> _iter = _realParamSet.getAttributes().iterator();
				  while (_iter.hasNext())
				  {
				    _attribute = (InvAttributeNPC) _iter.next();
				    _name = _attribute.getAttrName();
				    if (_name.equals("PMMonitorEqState_TargetName"))
				      _nameAttr = _attribute;
				    else if (_name.equals("PMMonitorEqState_AvailableIcon"))
				      _availableIcon = _attribute;
				    else if (_name.equals("PMMonitorEqState_AvailableMsgID"))
				      _availableMsgIDAttr = _attribute;
				    else if (_name.equals("PMMonitorEqState_Enabled"))
				      _enabledAttr = _attribute;
				    else if (_name.equals("PMMonitorEqState_DeviceMgmtState"))
				      _deviceMgmtStateAttr = _attribute;
				    else if (_name.equals("PMMonitorEqState_Deployable"))
				      _deployableAttr = _attribute;
				
				    // This test sits outside the chain above, so every requested attribute except
				    // the last-polled date lands in attrSet, including those also written
				    // explicitly below. The date is kept out so it is written only for positive
				    // timestamps, and as a Date.
				    if (_name.equals("PMMonitorEqState_LastPolledDate"))
				      _lastPolledAttr = _attribute;
				    else
				      attrSet.add(_attribute);
				  }
			 }
			
			 // updateInvData reads the Available and MonitorOID values from each entity, so both
			 // are added to the generic fill even when the caller did not request them.
			 if ((_availableIcon != null) || (_availableMsgIDAttr != null))
			 {
				  IDSDefinitionMgr57 _defMgr = InvDataUtilFactory57.createInvDefMgr();
				  InvAttributeNPC _availAttr = _defMgr.getInvAttribute("PMMonitorEqState_Available");
				  if (_availAttr != null)
				    attrSet.add(_availAttr);
				
				  InvAttributeNPC _monitorOidAttr = _defMgr.getInvAttribute("PMMonitorEqState_MonitorOID");
				  if (_monitorOidAttr != null)
				    attrSet.add(_monitorOidAttr);
			 }
			
			 InvFilterCriteriaBaseNPC _filterCriteria = _invFilter.getFilterCriteria();
			 // When the top-level clause is itself a monitor or subject reference, a new criteria
			 // object comes back. Only the returned value feeds the where clause, while
			 // filterDebug logs the filter as the request holds it.
			 _filterCriteria = replaceFilterCriteria(_filterCriteria, pBOM);
			 InvFilterUtil.filterDebug(log4j, _invFilter);
			
			 OWBOMQueryByAttribs _qba = new OWBOMQueryByAttribs(_invFilter.getEntityType().getClassName(), false);
			 _qba.setWhereClauseProvider(new InvFilterWhereClauseProvider(_filterCriteria));
			 _qba.setMaxQuerySize(_invData.getMaxRows());
			
			 List _resultList = (List) pBOM.getObjects(_qba).getRtnObject();
			 if (_resultList != null)
			 {
				  Map _names = null;
				
				  // Target names are fetched in one batch for the whole result list and then
				  // looked up per OID.
				  if (_nameAttr != null)
				    _names = MonitorEqStateUtility.fetchTargetNames(_resultList);
				
				  IOWBean _result = null;
				  long _lastPolled = 0L;
				  MonitorEquipState state = null;
				
				  Iterator<IOWBean> _iter = _resultList.iterator();
				  while (_iter.hasNext())
				  {
				    _result = (IOWBean) _iter.next();
				    _invData.addEntityId(_result.getHandle().getOID());
				    if (_names != null)
				      _invData.addDataValue(_result.getHandle().getOID(), _nameAttr, _names.get(_result.getHandle().getOID()));
				
				    // The cast relies on the filter's entity type yielding MonitorEquipState
				    // beans.
				    state = (MonitorEquipState) _result;
				    _lastPolled = state.getLastPolledDate();
				    // A last-polled value of zero or less writes no date for that entity.
				    if ((_lastPolledAttr != null) && (_lastPolled > 0L))
				      _invData.addDataValue(_result.getHandle().getOID(), _lastPolledAttr, new Date(_lastPolled));
				
				    if (_enabledAttr != null)
				      _invData.addDataValue(_result.getHandle().getOID(), _enabledAttr, Boolean.valueOf(state.isEnabled()));
				
				    if (_deviceMgmtStateAttr != null)
				      _invData.addDataValue(_result.getHandle().getOID(), _deviceMgmtStateAttr, state.getDeviceMgmtState());
				
				    if (_deployableAttr != null) {
				      String deployableVal = MonitorTrendableAPI.getDeployableValue(state);
				      _invData.addDataValue(_result.getHandle().getOID(), _deployableAttr, deployableVal);
				    }
				  }
				  // Fills the remaining attributes in attrSet from the fetched beans; entity IDs
				  // were already registered in the loop above.
				  invUtil.addDataAttributeValues(_invData, 
				    attrSet, _resultList);
			 }
			
			 // Runs after the generic fill so the Available and MonitorOID values it reads are
			 // already present.
			 if ((_availableIcon != null) || (_availableMsgIDAttr != null)) {
				  updateInvData((IInvData51) _invData, _availableIcon, _availableMsgIDAttr, pBOM);
			 }
			
			 pParamSet.getResponse().setOutParams(_realParamSet);
			 pParamSet.getResponse().setSuccess(true);
		}
		catch (OWBOMNotFoundException _e)
		{
			// A not-found result is reported as a successful, empty answer that echoes the request
			// params.
			pParamSet.getResponse().setOutParams(pParamSet.getRequest().getInParams());
			pParamSet.getResponse().setSuccess(true);
		
		}
		catch (Exception _e)
		{
			// Any other failure is only logged; the response is not marked successful here.
			log4j.error("Exception : ", _e);
		}
	}

	
	/**
	 * Works in two passes over the filled entities. The first gathers the distinct monitor OIDs
	 * and fetches their Enabled flags in one BOM query. The second writes the icon and message ID
	 * for each entity.
	 */
	private static void updateInvData( IInvData51 pInvData, InvAttributeNPC pAvailableIconAttr, InvAttributeNPC pAvailMsgIDAttr,
	                              IOWBOMClient pBOM )
	{
	  InvDataEntityNPC _entity = null;
	  InvAttributeDataNPC _availableAttr = null;
	  InvAttributeDataNPC _monitorAttr = null;
	
	  // Every monitor starts as FALSE, so monitors absent from the BOM answer count as disabled.
	  Map<String, Boolean> _monitorEnabledMap = new HashMap<String,Boolean>();
	  try
	  {
	    OWBaseHashtable<InvDataEntityNPC> _entities = pInvData.getDataValues().getInvDataEntityNPCs();
	    Iterator<InvDataEntityNPC> _iter = _entities.iterator();
	
	    while (_iter.hasNext())
	    {
	      _entity = (InvDataEntityNPC) _iter.next();
	      _monitorAttr = (InvAttributeDataNPC) _entity.getInvAttributeDataNPCs().get("PM:PMMonitorEqState_MonitorOID");
	      // Deduplicates so each monitor OID appears once in the query.
	      if (!_monitorEnabledMap.containsKey((String) _monitorAttr.getValue()))
	      {
	        _monitorEnabledMap.put((String) _monitorAttr.getValue(), Boolean.FALSE);
	      }
	    }
	
	    List<String> _monitorOIDs = new ArrayList<String>(_monitorEnabledMap.keySet());
	    OWBOMQueryByOWOIDs _qry = new OWBOMQueryByOWOIDs(_monitorOIDs);
	    _qry.setDepth(1);
	    Vector<String> _attribs = new Vector<String>();
	    _attribs.add("Enabled");
	
	    // Only the first returned map is read. It holds parallel lists under "Enabled" and
	    // "mapHandle", where index i of each describes the same monitor.
	    List<Map<String, List<?>>> _list = pBOM.getObjectsAttributes(_qry, _attribs).getReturnObjects();
	    if ((_list != null) && (_list.size() > 0))
	    {
	      Map<String, ?> _result = (Map<String, ?>) _list.get(0);
	      List<Boolean> _enabled = (List<Boolean>) _result.get("Enabled");
	      List<String> _oids = (List<String>) _result.get("mapHandle");
	      for (int i = 0; i < _oids.size(); i++)
	      {
	        _monitorEnabledMap.put(_oids.get(i), _enabled.get(i));
	      }
	    }
	  }
	  catch (OWBOMNotFoundException _e2)
	  {
	    // do nothing for now
	  }
	  catch (Exception _e)
	  {
	    log4j.error("Exception : ", _e);
	  }
	
	  // This pass runs in its own try, so a failed Enabled lookup still yields icons and messages
	  // with every monitor treated as disabled.
	  try
	  {
	    boolean _isEnabled = false;
	
	    OWBaseHashtable<InvDataEntityNPC> _entities = pInvData.getDataValues().getInvDataEntityNPCs();
	    Iterator<InvDataEntityNPC> _iter = _entities.iterator();
	
	    while (_iter.hasNext())
	    {
	      _entity = (InvDataEntityNPC) _iter.next();
	
	      _availableAttr = (InvAttributeDataNPC) _entity.getInvAttributeDataNPCs().get("PM:PMMonitorEqState_Available");
	
	      _monitorAttr = (InvAttributeDataNPC) _entity.getInvAttributeDataNPCs().get("PM:PMMonitorEqState_MonitorOID");
	      // Entities without a monitor OID get neither an icon nor a message ID.
	      if (_monitorAttr != null)
	      {
	        String _monitorOID = (String) _monitorAttr.getValue();
	        _isEnabled = _monitorEnabledMap.containsKey(_monitorOID) ? (
        		  (Boolean)_monitorEnabledMap.get(_monitorOID)).booleanValue() : false;
	
	        // Stays 0 when the entity has no Available value, so its message ID uses the
	        // notAvailable label and no icon is written.
	        int _availability = 0;
	        if (_availableAttr != null)
	        {
	          _availability = ((Integer) _availableAttr.getValue()).intValue();
	          if (pAvailableIconAttr != null)
	          {
	            String _icon = null;
	
	            // Each availability from -1 to 2 has a solid icon for an enabled monitor and a
	            // _ring variant for a disabled one; for example, availability 0 with a disabled
	            // monitor gives the red_ring name.
	            switch (_availability)
	            {
	            case -1:
	              _icon = _isEnabled ? "com.obviro.broadscope.images.white" : "com.obviro.broadscope.images.white_ring";
	              break;
	            case 0:
	              _icon = _isEnabled ? "com.obviro.broadscope.images.red" : "com.obviro.broadscope.images.red_ring";
	              break;
	            case 1:
	              _icon = _isEnabled ? "com.obviro.broadscope.images.nodata" : "com.obviro.broadscope.images.nodata_ring";
	              break;
	            case 2:
	              _icon = _isEnabled ? "com.obviro.broadscope.images.green" : "com.obviro.broadscope.images.green_ring";
	              break;
	            // Any other value logs a warning and writes no icon for that entity.
	            default:
	              _icon = null;
	              log4j.warn("Incorrect Availability Value: " + _availability + " for OID: " + _entity.getEntityId());
	            }
	            if (_icon != null) {
	              pInvData.addDataValue(_entity.getEntityId(), pAvailableIconAttr, _icon);
	            }
	          }
	        }
	        if (pAvailMsgIDAttr != null) {
	          // For example, availability 2 with an enabled monitor gives
	          // "pm.avail.available.enabled", and availability -1 with a disabled one gives
	          // "pm.avail.notApplicable.disabled".
	          pInvData.addDataValue(_entity.getEntityId(), pAvailMsgIDAttr, "pm.avail." + availLabels[(_availability + 1)] + "." + 
	            enableLabels[(_isEnabled ? 1 : 0)]);
	        }
	      }
	    }
	  }
	  catch (Exception _e)
	  {
	    log4j.error("Exception : ", _e);
	  }
	}

	/**
	 * Walks the criteria tree recursively. Reference clauses on the subject or monitor OID are
	 * replaced by OID set clauses, groups are rewritten in place, and any other clause is returned
	 * unchanged.
	 */
	private static InvFilterCriteriaBaseNPC replaceFilterCriteria( InvFilterCriteriaBaseNPC pFilterCriteria, IOWBOMClient pBOM )
	{
	  if ((pFilterCriteria instanceof InvFilterReferenceCriteriaNPC))
	  {
	    String _attrName = ((InvFilterReferenceCriteriaNPC) pFilterCriteria).getAttribute().getAttrName();
	    // Reference clauses on any other attribute fall through and are returned as they are.
	    if ((_attrName.equals("PMMonitorEqState_SubjectOID")) || (_attrName.equals("PMMonitorEqState_MonitorOID"))) {
	      return convertFilterCriteria(pFilterCriteria, pBOM);
	    }
	  }
	  else if ((pFilterCriteria instanceof InvFilterCriteriaGroupNPC))
	  {
	    InvFilterCriteriaGroupNPC _group = (InvFilterCriteriaGroupNPC) pFilterCriteria;
	    InvFilterCriteriaBaseNPC _criteria = null;
	    List _newCriteria = new ArrayList();
	
	    Iterator _iter = _group.getCriteria().iterator();
	    while (_iter.hasNext())
	    {
	      _criteria = (InvFilterCriteriaBaseNPC) _iter.next();
	      // The recursive call returns either the child itself or its replacement, never null
	      // here, so every child is removed and re-added. The group keeps its original child
	      // order, with converted clauses swapped in.
	      _criteria = replaceFilterCriteria(_criteria, pBOM);
	      if (_criteria != null)
	      {
	        // Removal goes through the iterator and additions wait until the loop ends, so the
	        // group's list is never changed behind the live iterator.
	        _iter.remove();
	        _newCriteria.add(_criteria);
	      }
	    }
	
	    _group.getCriteria().addAll(_newCriteria);
	  }
	
	  // A group comes back as the same object, now holding its rewritten children.
	  return pFilterCriteria;
	}

	/**
	 * Turns a subject or monitor reference clause into a set clause on the state objects' own
	 * OWOIDs, by first querying which state objects point at the given OIDs.
	 */
	private static InvFilterCriteriaBaseNPC convertFilterCriteria( InvFilterCriteriaBaseNPC pFilterCriteria, IOWBOMClient pBOM )
	{
	  InvFilterSetCriteriaNPC _retVal = new InvFilterSetCriteriaNPC();
	  Set _monEqStateOIDset = new HashSet();
	  try
	  {
	    _retVal.setAttribute(InvDataUtilFactory.createInvDataMgr().getOWOIDAttributeDef());
	
	    if ((pFilterCriteria instanceof InvFilterReferenceCriteriaNPC))
	    {
	      InvFilterReferenceCriteriaNPC _criteria = (InvFilterReferenceCriteriaNPC) pFilterCriteria;
	
	      ComparativeOperator _oper = _criteria.getOperator();
	      // Copies the clause's OIDs into a list that serves as the IN operand of the BOM query.
	      List _filterOIDSet = new ArrayList(_criteria.getOIDs().getCollection());
	
	      if (_oper.getValue() != 121 && _oper.getValue() == 122) {}
	
	      // With no OIDs there is no query and no operator is set; only the placeholder value
	      // below is stored.
	      if (_filterOIDSet.size() > 0)
	      {
	        String _attrName = ((InvFilterReferenceCriteriaNPC) pFilterCriteria).getAttribute().getAttrName();
	
	        boolean _isFilterByMonitors = _attrName.equals("PMMonitorEqState_MonitorOID");
	
	        String _dbAttributeName = _isFilterByMonitors ? invUtil.parseAttributeName("PMMonitorEqState_MonitorOID") : invUtil.parseAttributeName("PMMonitorEqState_SubjectOID");
	
		    // Finds every state object whose monitor or subject attribute matches any listed OID;
		    // for example, two monitor OIDs yield the OIDs of all state objects of those two
		    // monitors.
		    OWBOMQueryByAttribs qba = new OWBOMQueryByAttribs("com.obviro.broadscope.monitor.MonitorEquipState", false);
		    qba.addAttribValueOperator(new OWBOMAttribValueOperator(_dbAttributeName, "IN", _filterOIDSet));
		    List<String> _oids = pBOM.getObjectsEnumeration(qba).getOIDS();
		
	        // Maps the incoming operator codes onto IN or NOT_IN; any other code leaves the new
	        // clause's operator unset.
	        switch (_oper.getValue())
	        {
	        case 100:
	        case 106:
	        case 122:
	          _retVal.setOperator(ComparativeOperator.IN);
	          break;
	        case 107:
	        case 114:
	        case 121:
	          _retVal.setOperator(ComparativeOperator.NOT_IN);
	          break;
	        }
	
	        _monEqStateOIDset.addAll(_oids);
	      }
	    }
	    else
	    {
	      log4j.warn("Warning: Unhandled filter type: " + pFilterCriteria.getClass().getName() + " in convertRoleCriteria()");
	    }
	
	    // A placeholder OID keeps the value set from being empty.
	    if ((_monEqStateOIDset != null) && (_monEqStateOIDset.isEmpty()))
	      _monEqStateOIDset.add("com.obviro.broadscope.monitor.MonitorEquipState::BOGUS OWOID");
	    _retVal.setValueSet(_monEqStateOIDset);
	  }
	  catch (OWBOMNotFoundException _e)
	  {
	    // A not-found result is handled like an empty match, with the same placeholder value.
	    _monEqStateOIDset.add("com.obviro.broadscope.monitor.MonitorEquipState::BOGUS OWOID");
	    _retVal.setValueSet(_monEqStateOIDset);
	  }
	  catch (Exception _e)
	  {
	    // Other failures are only logged, and the returned clause may then lack a value set.
	    log4j.error("Exception : ", _e);
	  }
	
	  return _retVal;
	}
}
