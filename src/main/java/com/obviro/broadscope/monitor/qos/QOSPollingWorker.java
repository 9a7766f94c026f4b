/*
 * Polls QoS counters over SNMP for batches of targets and posts one polling result for each
 * target. executeWork builds a fresh helper through initHelper and reads credentials from the
 * first target's context. It then groups the targets by subject OID and opens one SNMP session
 * that every target uses. getData turns the configured SNMP data types into a single get request
 * per target, retries on error responses while its budget lasts, and posts a data, error, timeout
 * or fault result. configure must run first, because createAttributeDefs and getData read the
 * config, and the static warning counters are shared by every instance and thread.
 */
package com.obviro.broadscope.monitor.qos;

import com.obviro.broadscope.monitor.MonitorPollingContext;
import com.obviro.broadscope.monitor.snmp.SNMPDataType;
import com.obviro.broadscope.monitor.snmp.SNMPPollingHelper;
import com.obviro.broadscope.monitor.snmp.SNMPPollingWorker;
import com.obviro.broadscope.performance.PMUtil;
import com.obviro.broadscope.pmi.monitor.qos.QOSConfig;
import com.obviro.broadscope.pmi.monitor.qos.QOSObject;
import com.obviro.broadscope.pmi.monitor.qos.QOSServicePolicy;
import com.obviro.core.mediation.snmp.OWSnmpException;
import com.obviro.core.mediation.snmp.OWVarBind;
import com.obviro.core.mediation.snmp.OWVarBindList;
import com.obviro.core.mediation.snmp.SRSnmpException;
import com.obviro.core.mediation.snmp.SRSnmpSession;
import com.obviro.core.mediation.snmp.SRSnmpTimeOutException;
import com.obviro.polling.IPollingAttributeDef;
import com.obviro.polling.IPollingBatchProvider;
import com.obviro.polling.IPollingEngine;
import com.obviro.polling.IPollingResult;
import com.obviro.polling.IPollingSession;
import com.obviro.polling.IPollingTarget;
import com.obviro.polling.PollingAttributeDef;
import com.obviro.polling.PollingResultFactory;
import com.obviro.redcell.rci.auth.SNMPEquipmentCredentialsNPC;
import com.obviro.runtime.OWBaseBean;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.PatternSyntaxException;

import org.apache.log4j.Logger;

public class QOSPollingWorker extends SNMPPollingWorker implements
		IPollingBatchProvider {
	private static Logger log = Logger.getLogger(QOSPollingWorker.class);

	private static Logger performanceLog = Logger
			.getLogger("QOSPollingWorker.performance.log");

	/**
	 * Each exception counter starts at this value, so the first failure of a kind is logged as a
	 * warning; after the counter resets to zero, the next warning comes on the tenth further
	 * failure.
	 */
	private final static int LOG_WARN_FREQUENCY = 10;

	/**
	 * Per-thread SNMP session; resetSession closes the current thread's entry and sets it to null.
	 */
	private static final ThreadLocal<SRSnmpSession> threadLocalSNMPSessions = new ThreadLocal();
	/**
	 * Upper size of each batch built by getBatches and reported by getBatchSize.
	 */
	private static final int BATCH_SIZE = 500;
	/**
	 * One counter per exception kind caught in getData, incremented on each failure and reset to
	 * zero once a warning is logged.
	 */
	private static int srSnmpTimeOutExceptionCount = LOG_WARN_FREQUENCY;
	private static int srSnmpExceptionCount = LOG_WARN_FREQUENCY;
	private static int owSnmpExceptionCount = LOG_WARN_FREQUENCY;
	private static int patternSyntaxExceptionCount = LOG_WARN_FREQUENCY;
	private static int generalExceptionCount = LOG_WARN_FREQUENCY;

	public static final String MSG_CAT_STR = "com.obviro.broadscope.monitor.snmp";

	public static final String ERROR_MSG_CAT_STR = "com.obviro.broadscope.monitor.snmp.error";

	public static final long KNOWN_UNREACHABLE_AGENT_ERROR_MSG_NUM = 1L;

	public static final long UNKOWN_INSTANCE_ERROR_MSG_NUM = 2L;

	public static final long DEVICE_REBOOT_ERROR_MSG_NUM = 3L;

	public static final long AVAILABLE_CHECK_FAILED_ERROR_MSG_NUM = 4L;

	public static final long KNOWN_UNREACHABLE_INTERFACE_ERROR_MSG_NUM = 5L;

	/**
	 * Replaced by initHelper on every executeWork call, so helper flags such as useIfXTable and
	 * the retry flag last for one execution only.
	 */
	protected QOSPollingHelper helper;

	protected IPollingResult availabilityCheckResult;

	/**
	 * Stays null until configure runs.
	 */
	protected QOSMonitorConfig config = null;

	/**
	 * A null argument gives a default QOSMonitorConfig, and a QOSMonitorConfig is kept as is; any
	 * other type is rejected with IllegalArgumentException after its class name is logged at debug
	 * level.
	 */
	public void configure(OWBaseBean pConfig) throws IllegalArgumentException {
		if (pConfig == null) {
			this.config = new QOSMonitorConfig();
		} else if (pConfig instanceof QOSMonitorConfig) {
			this.config = ((QOSMonitorConfig) pConfig);
		} else {
			if (log.isDebugEnabled()) {
				log.debug("pConfig is " + pConfig.getClass().getName());
			}

			throw new IllegalArgumentException(
					"QOSMonitorConfig is required");
		}
	}

	/**
	 * pTargets must not be empty, because its first element is read unconditionally and
	 * iterator().next() throws NoSuchElementException on an empty list. Results are posted per
	 * target from getData, not returned.
	 */
	public void executeWork(IPollingSession pSession,
			List<IPollingTarget> pTargets) throws Exception {
		if (log.isTraceEnabled()) {
			log.trace("<ENTERING> QOSPollingWorker-executeWork # targets = "
					+ pTargets.size() + " session = "
					+ pSession.getClass().getName());
		}

		// Set only when performance tracing is on, and the elapsed time below is computed under
		// the same check, so the zero default is never used in a trace.
		long startTime = 0L;
		if (performanceLog.isTraceEnabled()) {
			if (log.isTraceEnabled()) {
				log.trace("Performance start time ");
			}
			startTime = System.currentTimeMillis();
		}

		// Clears the inherited instance field before this execution.
		this.instance = null;

		IPollingTarget _target = pTargets.iterator().next();

		// Must run before any use of this.helper, because subclasses create the concrete helper
		// here.
		initHelper(pSession, _target);

		MonitorPollingContext baseCtx = (MonitorPollingContext) _target
				.getContext("MonitorCTX");
		SNMPEquipmentCredentialsNPC _auth = this.helper.getAuth(baseCtx
				.getEquipMgrOID());
		// With no credentials, only the first target gets a protocolNotSupported result and no
		// SNMP request is made.
		if (_auth == null) {
			log.error("auth is null for target: " + _target.getTargetKey());
			pSession.postResult(PollingResultFactory.protocolNotSupported(
					_target, "SNMP"));
			return;
		}

		// useIfXTable treats version 0 as SNMPv1; any other version turns on the OID substitution
		// that getData applies. The flag is not cleared here, so with version 0 the helper keeps
		// its constructed value.
		if (_auth.getVersion() != 0) {
			this.helper.setUseIfXTable(true);
		}

		// Groups targets by subject OID so that targets of one interface are polled one after
		// another. A missing context lands under the null key, which HashMap accepts, and the
		// groups are visited in HashMap order, not input order.
		Map<String,List<IPollingTarget>> targetsByInterface = Maps.newHashMap();
		for (IPollingTarget target : pTargets) {
			MonitorPollingContext ctx = (MonitorPollingContext) target.getContext("MonitorCTX");
			String subjectOID = ctx == null ? null : ctx.getSubjectOID();
			List<IPollingTarget> targetList = targetsByInterface.get(subjectOID);
			if (targetList == null) {
				targetList = Lists.newArrayList();
				targetsByInterface.put(subjectOID, targetList);
			}
			
			targetList.add(target);
		}
		
		// One session, built from the first target's credentials, is shared by all targets of the
		// batch.
		final SRSnmpSession snmpSession = createSession(_auth);
		for (List<IPollingTarget> targets : targetsByInterface.values()) {
			for (IPollingTarget _target1 : targets) {
				getData(pSession, snmpSession, _target1, _auth);
				MonitorPollingContext ctx = (MonitorPollingContext) _target1
						.getContext("MonitorCTX");
				if (log.isDebugEnabled()) {
					if (ctx == null) {
						log.debug("context for target: "
								+ _target1.getTargetKey() + " is null");
					} else {
						log.debug("after getData " + "target = "
								+ _target1.getTargetKey() + " availability = "
								+ ctx.getAvailable() + " error = "
								+ ctx.getErrorMsg());
					}
				}
			}
		}

		if (performanceLog.isTraceEnabled()) {
			performanceLog.trace("execute work time - "
					+ (System.currentTimeMillis() - startTime));
		}

		if (log.isTraceEnabled())
			log.trace("<EXITING> QOSPollingWorker-executeWork");
	}

	/**
	 * Clears polling state for the first target only.
	 */
	public void registerExecutionSkip(IPollingEngine pEngine,
			String pSubscriptionOID, List<IPollingTarget> pTargets) {
		IPollingTarget _target = pTargets.iterator().next();
		SNMPPollingHelper.clearState(pEngine, pSubscriptionOID, _target);
	}

	/**
	 * Builds one attribute definition per configured SNMP data type, keyed by definition name, so
	 * a repeated name keeps the last definition; with no defs the map is empty.
	 */
	public Map<String, IPollingAttributeDef> createAttributeDefs() {
		Map<String,IPollingAttributeDef> _attribs = new HashMap();
		if (this.config.getSNMPDefs() != null) {
		Iterator _iter = this.config.getSNMPDefs().iterator();
			while (_iter.hasNext()) {
				SNMPDataType _dataType = (SNMPDataType) _iter.next();
				PollingAttributeDef _def = SNMPPollingHelper
						.createAttributeDef(_dataType);
				_attribs.put(_def.getName(), _def);
			}
		}
		return _attribs;
	}



	/**
	 * Retry budget is 1 when no defs are configured, and getData then returns after a warning.
	 * Otherwise it is 6 plus the number of defs, so 4 defs allow up to 10 attempts.
	 */
	protected void getData(IPollingSession pSession,
			SRSnmpSession pSNMPSession, IPollingTarget pTarget,
			SNMPEquipmentCredentialsNPC pAuth) {
		getData(pSession, pSNMPSession, pTarget, pAuth,
				this.config.getSNMPDefs() == null ? 1 : 6 + this.config
						.getSNMPDefs().size());
	}

	protected void collectTypeSpecificValues(IPollingSession pSession,
			SRSnmpSession pSNMPSession, IPollingTarget pTarget,
			SNMPEquipmentCredentialsNPC _auth, IPollingResult result) {
		// do nothing
	}

	/**
	 * Sends one get request holding every usable OID for the target. An error response with more
	 * than one varbind triggers a recursive call with retry - 1, and once retry reaches 0 the call
	 * returns without posting anything.
	 */
	protected void getData(IPollingSession pSession,
			SRSnmpSession pSNMPSession, IPollingTarget pTarget,
			SNMPEquipmentCredentialsNPC pAuth, int retry) {
		if (retry <= 0) {
			return;
		}

		try {
			SRSnmpSession _snmpSession = pSNMPSession;
			OWVarBindList _vbList = new OWVarBindList();
			Map _instance2OID = new HashMap();
			Map _oid2SNMPData = new HashMap();
			if (this.config.getSNMPDefs() == null) {
				log.warn("no snmp defs found for monitor");
				return;
			}
			Iterator _iter = this.config.getSNMPDefs().iterator();

			MonitorPollingContext ctx = (MonitorPollingContext) pTarget.getContext("MonitorCTX");
			// Without a context or subject key, no request is sent and no result is posted for
			// this target.
			if (ctx == null || ctx.getSubjectKeyValue() == null) {
				log.error("No Polling Context found for target: " + pTarget.getTargetKey());
				return;
			}
			// The subject key becomes a suffix appended to each OID, so a key of 5.12 gives .5.12.
			String instance = "." + ctx.getSubjectKeyValue().replace('.', '.');
			String _typeInstance = null;

			boolean hasIfSpeed = false;

			while (_iter.hasNext()) {
				SNMPDataType _dataType = (SNMPDataType) _iter.next();
				if (log.isDebugEnabled()) {
					log.debug("getData top of loop dataType oid = "
							+ _dataType.getOID() + " instance = "
							+ _dataType.getInstanceAttribute());
				}
				String oid = _dataType.getOID();

				// Data types whose OID begins with qos are not fetched by this request.
				if (oid.startsWith("qos")) {
					continue;
				}

				// In ifXTable mode the helper may swap in a substitute OID, and validity is then
				// checked on the substituted OID.
				if (this.helper.getUseIfXTable()) {
					oid = this.helper.getSubstitution(oid);

				}

				// A skipped OID adds no varbind and no map entries, so the response carries no
				// value for it.
				if (!this.helper.isValidSNMPOID(pTarget, oid)) {
					if (log.isDebugEnabled()) {
						log.debug("getData() skip this OID "
								+ _dataType.getOID());
					}
					continue;
				}
				populateQOSDataFields(instance, oid, _typeInstance, _dataType,
						_vbList, _instance2OID, _oid2SNMPData);
			}

			_snmpSession.prepareVarBinds(1, _vbList);
			if (log.isTraceEnabled()) {
				log.trace("calling snmpGetX vblist size = " + _vbList.size());
				for (int i = 0; i < _vbList.size(); i++) {
					OWVarBind vb = _vbList.getVarBindAt(i);
					log.trace("before getX i = " + i + " varBind name = "
							+ vb.getName() + " oid = " + vb.getOid()
							+ " instance = " + vb.getInstance() + " type = "
							+ vb.getType() + " data = " + vb.getData());
				}
			}
			long startTimeMS = 0L;
			if (performanceLog.isTraceEnabled()) {
				startTimeMS = System.currentTimeMillis();
			}
			// The response list replaces the request list; createDataResult matches its varbinds
			// back through _instance2OID and _oid2SNMPData.
			_vbList = _snmpSession.snmpGetX();

			if (performanceLog.isTraceEnabled()) {
				performanceLog.trace("SNMP get request took - "
						+ (System.currentTimeMillis() - startTimeMS));
			}

			if (log.isTraceEnabled()) {
				log.trace("out of snmpGetX error status = "
						+ _vbList.getErrorStatus());
				for (int i = 0; i < _vbList.size(); i++) {
					OWVarBind vb = _vbList.getVarBindAt(i);
					log.trace("after getX i = " + i + " varBind name = "
							+ vb.getName() + " oid = " + vb.getOid()
							+ " instance = " + vb.getInstance() + " type = "
							+ vb.getType() + " data = " + vb.getData());
				}
			}

			if (log.isTraceEnabled()) {
				log.trace("after getX hasIfSpeed = " + hasIfSpeed);
			}

			// A positive error status means the agent rejected the request. With several varbinds
			// the failing one is logged, using the error index minus 1 because the index is
			// 1-based; the error result is built but not posted, and the request is retried. With
			// a single varbind the error result is posted at once.
			if (_vbList.getErrorStatus() > 0) {
				if (_vbList.size() > 1) {
					if (log.isDebugEnabled()) {
						log.debug("error index = " + _vbList.getErrorIndex());
					}
					int errorIndex = _vbList.getErrorIndex() - 1;
					OWVarBind errorVar = _vbList.getVarBindAt(errorIndex);
					if (log.isDebugEnabled()) {
						log.debug("error varbind oid = " + errorVar.getOid()
								+ " data = " + errorVar.getData());
					}
					this.helper.setRetryIfxTable(false);
					helper.createErrorResult(pTarget, pAuth, _vbList,
							helper.createOid2NameMap(this.config.getSNMPDefs()));

					if (log.isDebugEnabled()) {
						log.debug("getData encountered error - "
								+ _vbList.getErrorStatus() + " - "
								+ _vbList.getErrorMsg());
					}
					if (log.isTraceEnabled()) {
						log.trace("Trace level information index - "
								+ _vbList.getErrorIndex()
								+ ", store exception message "
								+ _vbList.getStoredExceptionMsg()
								+ ", stored stack trace "
								+ _vbList.getStoredStackTrace());
						for (int i = 0; i < _vbList.getVariableCount(); i++) {
							log.trace("varBind(" + i + ")"
									+ _vbList.getVarBindAt(i).toString());
						}
					}

					// Rebuilds and resends the whole request, and the return that follows skips
					// this call's own closing steps, leaving them to the nested call.
					getData(pSession, pSNMPSession, pTarget, pAuth, retry - 1);
					if (log.isDebugEnabled()) {
						log.debug("out of recursive getData call");
					}
					return;
				}
				postDataResult(pSession,
						helper.createErrorResult(pTarget, pAuth, _vbList,
								helper.createOid2NameMap(this.config.getSNMPDefs())));

				return;
			}
			IPollingResult result = helper.createDataResult(pAuth, _vbList,
					_instance2OID, _oid2SNMPData, pTarget);
			// Subclasses can add values to the result here before it is posted.
			collectTypeSpecificValues(pSession, pSNMPSession, pTarget, pAuth,
					result);

			postDataResult(pSession, result);
		} catch (SRSnmpTimeOutException _e) {
			// A timeout clears the helper's state for this target but does not close the session.
			srSnmpTimeOutExceptionCount++;
			if (srSnmpTimeOutExceptionCount >= LOG_WARN_FREQUENCY) {
				log.warn("SRSnmpTimeOutException", _e);
				srSnmpTimeOutExceptionCount = 0;
			} else if (log.isTraceEnabled()) {
				log.trace("SRSnmpTimeOutException for target: "
						+ pTarget.getTargetKey(), _e);
			}

			this.helper.clearState(pTarget);

			// The timeout reported is pAuth.getTimeout() times 1000, so a setting of 5 is reported
			// as 5000.
			postDataResult(
					pSession,
					PollingResultFactory.timeout(pTarget, "SNMP",
							pAuth.getDeviceID(), 1000 * pAuth.getTimeout()));
		} catch (SRSnmpException _e) {
			srSnmpExceptionCount++;
			if (srSnmpExceptionCount >= LOG_WARN_FREQUENCY) {
				log.warn("SNMP error", _e);
				srSnmpExceptionCount = 0;
			} else if (log.isTraceEnabled()) {
				log.trace(
						"SRSnmpException for target: " + pTarget.getTargetKey(),
						_e);
			}

			// After an SRSnmpException the thread's session is closed and cleared; the
			// OWSnmpException branch below does not do this.
			resetSession();

			postDataResult(pSession, PollingResultFactory.deviceFault(pTarget,
					pAuth.getDeviceID(), _e.getMessage()));
		} catch (OWSnmpException _e) {
			owSnmpExceptionCount++;
			if (owSnmpExceptionCount >= LOG_WARN_FREQUENCY) {
				log.warn("SNMP error", _e);
				owSnmpExceptionCount = 0;
			} else if (log.isTraceEnabled()) {
				log.trace(
						"SNMPError for target: " + pTarget.getTargetKey(), _e);
			}

			postDataResult(pSession, PollingResultFactory.deviceFault(pTarget,
					pAuth.getDeviceID(), _e.getMessage()));
		} catch (PatternSyntaxException _e) {
			patternSyntaxExceptionCount++;
			if (patternSyntaxExceptionCount >= LOG_WARN_FREQUENCY) {
				log.warn("String conversion failure", _e);
				patternSyntaxExceptionCount = 0;
			} else if (log.isTraceEnabled()) {
				log.trace("String conversion failure for target: "
						+ pTarget.getTargetKey(), _e);
			}

			// Regex failures are reported as internal faults, not device faults.
			postDataResult(
					pSession,
					PollingResultFactory.internalFault(pTarget,
							_e.getMessage()));
		} catch (Exception _e) {
			generalExceptionCount++;
			if (generalExceptionCount >= LOG_WARN_FREQUENCY) {
				log.warn("SNMP Session failure", _e);
				generalExceptionCount = 0;
			} else if (log.isTraceEnabled()) {
				log.trace(
						"SNMP Session failure for target: "
								+ pTarget.getTargetKey(), _e);
			}

			// Any other failure also closes the thread's session before an internal fault is
			// posted.
			resetSession();

			postDataResult(
					pSession,
					PollingResultFactory.internalFault(pTarget,
							_e.getMessage()));
		}

		// Reached after success and after every caught exception. The retry branch returns earlier
		// and clears this flag itself.
		this.helper.setRetryIfxTable(false);

		if (log.isDebugEnabled()) {
			log.debug("Leaving getData target = " + pTarget.getTargetKey());
		}
	}

	/**
	 * Version 0 is taken as SNMPv1, so the helper logs its v1 warning and substitution is turned
	 * off; every other version turns it on.
	 */
	protected boolean useIfXTable(int version) {
		if (version == 0) {
			this.helper.writeV1Warning();
			this.helper.setUseIfXTable(false);
			return false;
		}
		this.helper.setUseIfXTable(true);
		return true;
	}

	private void populateQOSDataFields(String pInstance, String pOID,
			String pTypeInstance, SNMPDataType pDataType,
			OWVarBindList pVBList, Map<String, String> pInstance2OID,
			Map<String, SNMPDataType> pOid2SNMPData) {
		// adds the varbind for the OID at the given instance and records the lookups
		if (pInstance != null) {
			OWVarBind vb = new OWVarBind(pOID + pInstance, null, null, 0, null);
			pVBList.addVariable(vb);
		} else {
			pVBList.addVariable(new OWVarBind(pOID, null, pInstance, 0, null));
		}

		pInstance2OID.put(pOID + pInstance, pOID);

		pOid2SNMPData.put(pOID, pDataType);
	}

	/**
	 * Posts the helper's error result straight to the session, without going through
	 * postDataResult.
	 */
	protected void postErrorResult(IPollingSession pSession,
			IPollingTarget pTarget, SNMPEquipmentCredentialsNPC pAuth,
			OWVarBindList pVarBinds, Map<String, String> pOid2NameMap) {
		pSession.postResult(this.helper.createErrorResult(pTarget, pAuth,
				pVarBinds, pOid2NameMap));
	}

	/**
	 * Does nothing when this thread holds no session.
	 */
	protected void resetSession() {
		SRSnmpSession session = (SRSnmpSession) threadLocalSNMPSessions.get();
		if (session != null) {
			session.close();
			threadLocalSNMPSessions.set(null);
		}
	}

	protected boolean configRequiresSNMPv2() {
		return false;
	}

	protected boolean availabilityCheckProvided() {
		return false;
	}

	public int getBatchSize() {
		return BATCH_SIZE;
	}

	/**
	 * Groups targets with PMUtil.getBatchesByIP and caps each batch at BATCH_SIZE.
	 */
	@Override
	public List<List<IPollingTarget>> getBatches(Collection<IPollingTarget> targets) {
		return PMUtil.getBatchesByIP(targets, BATCH_SIZE);
	}

	@Override
	public boolean isBatchPollingEnabled() {
		return true;
	}
	
	/**
	 * Returns the first object whose policy index is the key's first segment and whose object
	 * index is its last. For key 7.42, policy 7 with object 42 matches, while policy 70 does not,
	 * because the prefix check includes the dot. Returns null when nothing matches.
	 */
	protected QOSObject getObjFromConfig(QOSConfig qosConfig, String subjectKey) {
		for (QOSServicePolicy policy : qosConfig.getPolicies()) {
			if (subjectKey.startsWith(policy.getPolicyIndex() + ".")) {
				for (QOSObject obj : policy.getObjects()) {
					if (subjectKey.endsWith("." + obj.getObjectIndex())) {
						return obj;
					} 
				}
			}
		}
		
		return null;
	}
}
