/*
 * Builds CSV text from inventory data for two callers. The interactive path takes a filter and
 * attribute list from ExportMonitorViewParamSet and returns the text in it. The scheduled path
 * finds a monitor, picks its columns, reads data through a stored filter and writes a timestamped
 * file, reporting each step to a job log and audit trail. Both share getDataString and
 * getTableRow, which turn each data entity into one comma-separated, CSV-escaped row in attribute
 * order.
 */
package com.obviro.broadscope.monitor.commandhandler;

import RedCell.RCJobUtil;

import com.obviro.broadscope.monitor.MonitorObject;
import com.obviro.broadscope.monitor.MonitorTrendableAPI;
import com.obviro.broadscope.monitor.SchedExportDataParamSet;
import com.obviro.common.binder.Factory;
import com.obviro.common.utility.OWFileUtility;
import com.obviro.common.utility.OWUtility;
import com.obviro.core.buscomp.properties.OWBCDTAttrProp;
import com.obviro.core.message.OWMSGQuery;
import com.obviro.redcell.inventory.base.InvStyleUtility;
import com.obviro.redcell.rci.audit.AuditTrailEvent;
import com.obviro.redcell.rci.audit.interfaces.IAuditTrailLog;
import com.obviro.redcell.rci.inventory.base.IDSDataMgr57;
import com.obviro.redcell.rci.inventory.base.IDSDefinitionMgr57;
import com.obviro.redcell.rci.inventory.base.IDSObjectMgr57;
import com.obviro.redcell.rci.inventory.base.IInvData51;
import com.obviro.redcell.rci.inventory.base.IInvData54;
import com.obviro.redcell.rci.inventory.base.IInvData57;
import com.obviro.redcell.rci.inventory.base.IInvFilterMgr51;
import com.obviro.redcell.rci.inventory.base.InvAttributeDataNPC;
import com.obviro.redcell.rci.inventory.base.InvAttributeNPC;
import com.obviro.redcell.rci.inventory.base.InvDataEntityNPC;
import com.obviro.redcell.rci.inventory.base.InvDataSummaryNPC;
import com.obviro.redcell.rci.inventory.base.InvDataUtilFactory;
import com.obviro.redcell.rci.inventory.base.InvDataUtilFactory57;
import com.obviro.redcell.rci.inventory.base.InvFilterNPC;
import com.obviro.runtime.OWBaseHashtable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.log4j.Logger;

public class ExportMonitorViewImpl
{
	/**
	 * Cell texts used when a value's properties flag it as not applicable or not available;
	 * fetched once when the class loads.
	 */
	private static final String not_applicable = OWMSGQuery.fetchMessage("RC_PRINTER", 216L);
	private static final String not_available = OWMSGQuery.fetchMessage("RC_PRINTER", 221L);
	/**
	 * Bit masks tested against each value's properties in getTableRow.
	 */
	private static int notApplicableMask = OWBCDTAttrProp.NOT_APPLICABLE.getValue();
	private static int notAvailableMask = OWBCDTAttrProp.NOT_AVAILABLE.getValue();
	private static final String EXPORT_LOG_CATEGORY = "redcell.monitor.export.job";
	private static final String SCHED_EXPORT_MSG_CATEGORY = "PM_SchedExport";

	private static Logger log4j = Logger.getLogger(ExportMonitorViewImpl.class);

	public static void execute(ExportMonitorViewParamSet pParamSet)
	{
		try
		{
			// The same list drives both the data query and the column order of the header and
			// rows.
			List _invAttributes = pParamSet.getInvAttributes();
			IDSDataMgr57 invDataMgr = InvDataUtilFactory57.createInvDataMgr();
			IInvData57 invData = 
				invDataMgr.getInvData(
					pParamSet.getFilter(), _invAttributes);
			Iterator<InvAttributeNPC> _iter = _invAttributes.iterator();
			StringBuffer _buf = new StringBuffer();
			// The header is built from each attribute's display name; two attributes named Name
			// and Status give Name,Status followed by a newline.
			while (_iter.hasNext())
			{
				InvAttributeNPC _attr = _iter.next();
				_buf.append(_attr.getName());
				if (_iter.hasNext())
				{
					_buf.append(",");
				}
			}
			_buf.append("\n");
			_buf.append(getDataString((IInvData51)invData, _invAttributes));
			pParamSet.setText(_buf.toString());
		}
		catch (Exception _e)
		{
			// Errors are only logged, and the parameter set's text is not set by this call.
			log4j.error("Error", _e);
		}
	}
	public static void execute(SchedExportDataParamSet pParamSet)
	{
		String _monitorName = null;
		String _jobID = null;
		String _jobName = null;
		boolean _success = false;
		try
		{
			IDSObjectMgr57 _invObjMgr = InvDataUtilFactory57.createInvObjMgr();
			MonitorObject _monitor = null;
			try
			{
				// A failed lookup is logged at debug level only and is handled like a missing
				// monitor below.
				_monitor =
					(MonitorObject) _invObjMgr.getInvObject(
							"PMMonitor", 
							pParamSet.getMonitorOID(), 
							null);
			}
			catch (Exception _e1)
			{
				if (log4j.isDebugEnabled())
				{
					log4j.debug("Exception", _e1);
				}
			}

			if (_monitor != null)
			{
				_monitorName = (String)_monitor.readProperty("com.obviro.broadscope.monitor.Monitor_Name");
				_jobName = "Exporting data for monitor : " + _monitorName;
			}
			else
			{
				_jobName = "Exporting data for monitor OID : " + pParamSet.getMonitorOID();
			}
				
			// Created before the monitor is checked, so a missing monitor is also reported under
			// this job.
			_jobID = RCJobUtil.createRootJob(EXPORT_LOG_CATEGORY, _jobName, null);
			// The audit entry is skipped when the factory returns no IAuditTrailLog; the subject
			// is null when the monitor was not found.
			IAuditTrailLog _auditTrail = (IAuditTrailLog) Factory.getInstance(IAuditTrailLog.class); 
			if (_auditTrail != null)
			{
				AuditTrailEvent _auditEvent = new AuditTrailEvent();
				_auditEvent.setComponentName("PM");
				_auditEvent.setAction(505);
				_auditEvent.setSubject(_monitorName);
				_auditEvent.setSubjectOID(pParamSet.getMonitorOID());
				_auditEvent.setJobID(_jobID);
				_auditTrail.createAuditTrail(_auditEvent);
			}
			if (_monitor == null)
			{
				// No export happens for a missing monitor; _success stays false, so the job
				// completes as failed.
				RCJobUtil.LogJobStatus(
						_jobID, SCHED_EXPORT_MSG_CATEGORY, 
						4, 
						301, pParamSet.getMonitorOID() + "");
				
			}
			else
			{
				RCJobUtil.LogJobStatus(
						_jobID, SCHED_EXPORT_MSG_CATEGORY, 
						2, 
						302, _monitorName + "");
				String _entityTypeName = MonitorTrendableAPI.createTypeName(_monitor);
				List<InvAttributeNPC> _invAttributes = new ArrayList<InvAttributeNPC>();
				IDSDefinitionMgr57 _invDefMgr = InvDataUtilFactory57.createInvDefMgr();
				Collection<InvAttributeNPC> _entityAttributes = _invDefMgr.getInvAttributes(_entityTypeName);
				List<String> _columns = pParamSet.getColumns();
				// No requested columns means every attribute of the monitor's entity type, in the
				// order the definition manager returns them.
				if (_columns == null || _columns.size() == 0)
				{
					_invAttributes.addAll(_entityAttributes);
				}
				else
				{
					// Matching is by attribute name. Output order follows the requested columns,
					// unknown names are dropped, and a name listed twice yields two columns.
					// Requesting b, zz, a where the type has a and b gives the columns b, a.
					Map<String, InvAttributeNPC> _attrMap = new HashMap<String, InvAttributeNPC>();
					for (InvAttributeNPC _attr : _entityAttributes)
					{
						if (_columns.contains(_attr.getAttrName()))
						{
							_attrMap.put(_attr.getAttrName(), _attr);
						}
					}
					for (String _column : _columns)
					{
						InvAttributeNPC _attr = _attrMap.get(_column);
						if (_attr != null)
						{
							_invAttributes.add(_attr);
						}
					}
				}
				IInvFilterMgr51 _filterMgr = InvDataUtilFactory.createInvFilterMgr(); 
				InvFilterNPC _filter = _filterMgr.getFilter(pParamSet.getFilterKey());
				IDSDataMgr57 invDataMgr = InvDataUtilFactory57.createInvDataMgr();
				IInvData57 invData =
					invDataMgr.getInvData(
						_filter, _invAttributes);
				StringBuffer _buf = new StringBuffer();
				if (pParamSet.isShowHeading())
				{
					// The header uses display names from getName, while columns are matched on
					// getAttrName.
					Iterator<InvAttributeNPC> _iter = _invAttributes.iterator();
					while (_iter.hasNext())
					{
						InvAttributeNPC _attr = _iter.next();
						_buf.append(_attr.getName());
						if (_iter.hasNext())
						{
							_buf.append(",");
						}
					}
					_buf.append("\n");
				}
				_buf.append(getDataString((IInvData51)invData, _invAttributes));
				// A base name of cpu and a clock of 1234 ms give a file cpu-1234.csv inside the
				// resolved directory; resolvePathName may throw IOException after logging the job
				// status itself.
				String _fileName = resolvePathName(_jobID, pParamSet.getOutputPath()) + "/" + pParamSet.getBaseFileName() + "-" +
									System.currentTimeMillis() + ".csv";
				File _file = new File(_fileName);
				// A directory already at that name fails the job instead of being overwritten.
				if (_file.exists() && _file.isDirectory())
				{
					RCJobUtil.LogJobStatus(
						_jobID, SCHED_EXPORT_MSG_CATEGORY, 
						4, 
						306, _fileName);
					_success = false;
				}
				else
				{
					RCJobUtil.LogJobStatus(
						_jobID, SCHED_EXPORT_MSG_CATEGORY, 
						2, 
						303, _file.getAbsolutePath());
					// When the text is empty performExport writes nothing, yet the job is still
					// marked successful.
					performExport(_fileName, _buf.toString());
					RCJobUtil.LogJobStatus(
						_jobID, SCHED_EXPORT_MSG_CATEGORY, 
						2, 
						304);
					_success = true;
				}
			}
		}
		catch (IOException _e)
		{
			// validatePath logs its own job status before throwing IOException, so only the
			// outcome is set here.
			_success = false;
		}
		catch (Exception _e)
		{
			// Any other failure is logged under the job with the exception attached, and _success
			// remains false.
			RCJobUtil.LogJobStatus(
				_jobID, SCHED_EXPORT_MSG_CATEGORY, 
				4, 
				305, "", _e);
		}
		// No job exists to complete if creating it failed or an earlier step threw.
		if (_jobID != null)
		{
			RCJobUtil.JobComplete(_jobID, _success);
		}
	}
	// Replaces each $(name) in the path with the value of the system property name.
	private static String resolvePathName(String pJobID, String pPathName) throws IOException	{
		// With user.home set to /home/ops, $(user.home)/exports resolves to /home/ops/exports. An
		// unset property inserts nothing, and each pass resolves the first remaining $(, so
		// references inside substituted values are resolved too.
		String _s = pPathName;
		// A null or blank path skips validation and resolves to an empty string.
		if ((_s == null) || (_s.trim().length() == 0)) {
			return "";
		}
		while (true) {
			int _index = _s.indexOf("$(");
			if (_index < 0) {
				return validatePath(_s, pJobID);
			}
			
			int _closeIndex = _s.indexOf(")", _index);
			// Without a closing parenthesis the original, unsubstituted path is returned and is
			// not passed to validatePath.
			if (_closeIndex < 0) {
				// Invalid path name.
				log4j.error("Invalid path name: " + pPathName + " : no closing parenthesis");
				return pPathName;
			}
			String _propName = _s.substring(_index+2, _closeIndex);
			String _propVal = System.getProperty(_propName);
			if (_propVal == null) {
				_propVal = "";
			}
			_s = _s.substring(0, _index) + _propVal + _s.substring(_closeIndex+1);
		}
	}
	private static void performExport(String pFileName, String pText) throws Exception
	{
		// Null or empty text leaves the file system untouched.
		if (pText != null && pText.length() > 0)
		{
			OWFileUtility.writeFileFromString(pText, pFileName);
		}
	}
	private static String getDataString(IInvData51 pInvData, List pAttributes)
	throws Exception
	{
		if (log4j.isDebugEnabled())
		{
			log4j.debug("updateTableWithNewInvData : entering");
		}

		StringBuffer _buf = new StringBuffer("");
		InvDataEntityNPC _currentRow = null;
		IInvData54 invData = (IInvData54) pInvData;

		// Rows come out in the map's value iteration order; nothing here sorts them.
		List _dataList =
			new ArrayList(invData.getDataValues().getInvDataEntityNPCs().getHashMap().values());
		Iterator<InvDataEntityNPC> _rowIterator = _dataList.iterator();

		while (_rowIterator.hasNext())
		{
			_currentRow = _rowIterator.next();
			_buf.append(getTableRow(_currentRow, pAttributes));
			// Each row, even an empty one, ends in a newline, so non-empty output always ends with
			// one.
			_buf.append("\n");
		}

		return _buf.toString();
	}
	private static String getTableRow(InvDataEntityNPC pInvDataEntityNPC, List pAttributes)
	throws Exception
	{
		StringBuffer _buf = new StringBuffer();
		if (pInvDataEntityNPC != null)
		{
			String _columnData = null;
			InvAttributeNPC _attr = null;
			Iterator _attribIterator = pAttributes.iterator();
			// Reused for every attribute to build lookup keys without allocating a new buffer each
			// time.
			StringBuffer _keyBuffer = new StringBuffer(200);
			OWBaseHashtable _attrTable = pInvDataEntityNPC.getInvAttributeDataNPCs();
			String _keyDelim = ":";

			while (_attribIterator.hasNext())
			{
				_attr = (InvAttributeNPC) _attribIterator.next();
				String _attrName = _attr.getAttrName();
				_keyBuffer.setLength(0);
				// Values are keyed by owner and attribute name, so owner Device and attribute ip
				// look up Device:ip.
				_keyBuffer.append(_attr.getOwner()).append(_keyDelim).append(_attrName);
				InvAttributeDataNPC _data = (InvAttributeDataNPC) _attrTable.get(_keyBuffer.toString());
				// A missing value leaves an empty cell, and the separator is still written, so
				// every row keeps the same column count.
				_columnData = "";
				if (_data != null)
				{
					int _properties = _data.getProperties();
					// Not applicable is tested first, so a value with both flags set shows the
					// not-applicable text.
					if ((_properties & notApplicableMask) > 0)
					{
						_columnData = not_applicable;
					}
					else if ((_properties & notAvailableMask) > 0)
					{
						_columnData = not_available;
					}
					else
					{
						// The numeric type codes are matched as given. Codes 3 and 15 take a Date
						// and format it as a date or as a date and time, code 6 shows a summary's
						// text, and every other code uses toString, which is empty for null.
						switch (_attr.getDataType())
						{
							case 3 :
								{
									Date _date = (Date) _data.getValue();
									if (_date == null)
									{
										_columnData = "";
									}
									else
									{
										// A formatting failure is logged and leaves the cell empty
										// rather than failing the whole export.
										try
										{
											_columnData = InvStyleUtility.getDefaultDisplayDate(_date);
										}
										catch (Exception _e)
										{
											_columnData = "";
											log4j.error("Exception", _e);
										}
									}
									break;
								}
							case 5 :
								{
									_columnData =
										_data.getValue() == null ? "" : _data.getValue().toString();
									break;
								}
							case 14 :
								{
									_columnData =
										_data.getValue() == null ? "" : _data.getValue().toString();
									break;
								}
							case 15 :
								{
									Date _date = (Date) _data.getValue();
									if (_date == null)
									{
										_columnData = "";
									}
									else
									{
										try
										{
											_columnData = InvStyleUtility.getDefaultDisplayDateTime(_date);
										}
										catch (Exception _e)
										{
											_columnData = "";
											log4j.error("Exception", _e);
										}
									}
									break;
								}
							case 6 :
								{
									Object _value = _data.getValue();
									if (_value instanceof InvDataSummaryNPC)
									{
										InvDataSummaryNPC _summaryNPC = (InvDataSummaryNPC) _value;
										_columnData = _summaryNPC.getText();
									}
									else
									{
										_columnData = _value == null ? "" : _value.toString();
									}
	
									break;
								}
							default :
								{
									_columnData = _data.getValue() == null ? "" : _data.getValue().toString();
	
									break;
								}
	
						}
					}
				}
				// escapeCsv quotes a value containing a comma, quote or line break and doubles any
				// quotes inside it, so a,b is written as "a,b".
				_buf.append(StringEscapeUtils.escapeCsv(_columnData));
				if (_attribIterator.hasNext())
				{
					_buf.append(",");
				}
	
			}
		}
		return _buf.toString();
	}
	private static String validatePath(String pArchiveLocation, String pJobID) throws IOException
	{
		// Backslashes become forward slashes and a trailing slash is added, so C:\out becomes
		// C:/out/.
		String _archivePath = OWUtility.convertBackSlashtoSlash(pArchiveLocation);

		if (!_archivePath.endsWith("/"))
		{
			_archivePath += "/";
		}
		
		File _archiveDir = new File(_archivePath);
		// A missing directory is created along with any missing parents, logging 307 first and 308
		// if creation fails.
		if (!_archiveDir.exists())
		{
			RCJobUtil.LogJobStatus(pJobID, SCHED_EXPORT_MSG_CATEGORY, 2, 307, _archiveDir.getAbsolutePath());
			if (!_archiveDir.mkdirs())
			{
				RCJobUtil.LogJobStatus(pJobID, SCHED_EXPORT_MSG_CATEGORY, 4, 308, _archiveDir.getAbsolutePath());
				throw new IOException("ERROR: Invalid DAP archive path :" + _archivePath);
			}
		}
		// Both failures log a job status before throwing, which lets execute skip logging the
		// IOException again.
		if (!_archiveDir.canWrite())
		{
			RCJobUtil.LogJobStatus(pJobID, SCHED_EXPORT_MSG_CATEGORY, 4, 309, _archiveDir.getAbsolutePath());
			throw new IOException("ERROR: Invalid DAP archive path :" + _archivePath);
		}
		return _archivePath;
	}
}
