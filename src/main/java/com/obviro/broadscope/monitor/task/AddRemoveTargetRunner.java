/*
 * Adds monitored subjects to, or removes them from, a named monitor when a task runs. execute
 * reads settings from the task's user data, fills gaps from the task's targets and definition ID,
 * packs them into an AddRemoveTargetParams and hands that to AddRemoveTargetImpl. The other
 * interface methods do nothing.
 */
package com.obviro.broadscope.monitor.task;

import com.obviro.core.buscomp.interfaces.IOWBCDTValidationError;
import com.obviro.redcell.rci.inventory.base.IInvObject54;
import com.obviro.redcell.rci.task.IRunnableTask57;
import com.obviro.redcell.rci.task.ITask57;
import com.obviro.runtime.OWSet;

import java.util.ArrayList;
import java.util.List;

public class AddRemoveTargetRunner implements IRunnableTask57 
{
	private static final String DEFAULT_ICMP_MONITOR_NAME = "Default ICMP Monitor";
	private static final String DEFAULT_INTERFACE_MONITOR_NAME = "Default Interface Monitor";
	
	@Override
	public int execute(ITask57 pTask, String pJobId) throws Exception 
	{
		String _taskDefinitionOID = pTask.getTaskDefOID();
		IInvObject54 _userData = pTask.getUserData();		
		String _monitorName = null;
		String _subjectOID = null;
		String _subjectKeyValue = null;
		String _subjectKeyType = null;
		String _externalID = null;

		// User data is optional. Without it every setting stays null, and the fallbacks below
		// supply the subjects and, for known definitions, the monitor name.
		if (_userData != null) 
		{
			_monitorName = (String)_userData.readProperty("TASKDEF-1347468511202_Monitor-Name");
			_subjectOID = (String)_userData.readProperty("TASKDEF-1347468511202_SubjectOID");
			_subjectKeyValue = (String)_userData.readProperty("TASKDEF-1347468511202_Subject-Key-Value");  
			_subjectKeyType = (String)_userData.readProperty("TASKDEF-1347468511202_Subject-Key-Type"); 
			_externalID = (String)_userData.readProperty("TASKDEF-1347468511202_External-ID"); 
		}

		// Subjects come from the first source present: the explicit subject OID, then the task's
		// target list, then its single target OID.
		List<String> _subjectOIDs = new ArrayList<String>();
		if (_subjectOID != null)
		{
			_subjectOIDs.add(_subjectOID);
		}
		else
		{
			List<String> _targetOIDs = pTask.getTargetOIDs();
			if (_targetOIDs != null && _targetOIDs.size() > 0)
				_subjectOIDs.addAll(_targetOIDs);
			else
				_subjectOIDs.add(pTask.getTargetOID());
				
		}
		
		// This runs before the monitor name default, so when both are absent the external ID stays
		// null.
		if (_externalID == null || _externalID.isEmpty())
			_externalID = _monitorName;	

		if (_monitorName == null)
			_monitorName = getMonitorName(_taskDefinitionOID);
		
		AddRemoveTargetParams _param = new AddRemoveTargetParams();
		_param.setSubjectOIDs(new OWSet(String.class, _subjectOIDs));
		// The task's own target OID is always sent as the equipment manager, even when it was also
		// used as the subject.
		_param.setEquipMgrOID(pTask.getTargetOID());
		_param.setSubjectKeyValue(_subjectKeyValue);
		_param.setSubjectKeyType(_subjectKeyType);
		_param.setMonitorName(_monitorName);
		_param.setExternalID(_externalID);

		AddRemoveTargetImpl _impl = new AddRemoveTargetImpl();	
		// This is a substring test: "...::AddtoICMPMonitor" adds, and "...::RemovefromICMPMonitor"
		// removes. Exceptions from either call are not caught here and reach the caller.
		if (_taskDefinitionOID.contains("Add"))
			_impl.addTarget(_param);
		else
			_impl.removeTarget(_param);
		
		return 0;
	}

	// TODO Replace hard-coded OID with constants
	private String getMonitorName(String pTaskDefinitionOID) 
	{
		// Maps the four known ICMP and SNMP-interface definition IDs to default monitor names. Any
		// other ID yields null.
		if (pTaskDefinitionOID.equals("com.obviro.redcell.inventory.task.TaskDefinition::AddtoICMPMonitor")
				|| pTaskDefinitionOID.equals("com.obviro.redcell.inventory.task.TaskDefinition::RemovefromICMPMonitor"))
		{
			return DEFAULT_ICMP_MONITOR_NAME;
		}
		else if (pTaskDefinitionOID.equals("com.obviro.redcell.inventory.task.TaskDefinition::AddtoSNMPInterfaceMonitor")
				|| pTaskDefinitionOID.equals("com.obviro.redcell.inventory.task.TaskDefinition::RemovefromSNMPInterfaceMonitor"))
		{
			return DEFAULT_INTERFACE_MONITOR_NAME;
		}
		else
			return null;
	}

	@Override
	public void initialize(ITask57 pTask) throws Exception 
	{}

	@Override
	public String preview(ITask57 pTask) throws Exception 
	{
		return null;
	}

	@Override
	public IOWBCDTValidationError validate(ITask57 pTask) throws Exception 
	{	
		return null;
	}
	
}
