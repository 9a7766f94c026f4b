/*
 * Polls the class-map QoS statistics for a target and adds a qosMaxClassBandwidth attribute to the
 * poll result. initHelper gives the inherited helper the three OID arrays together with
 * QOSType.CLASSMAP. collectTypeSpecificValues takes the bandwidth from a value cached in the
 * target's PM:SNMPCtx properties. Failing that, it uses the Speed property, narrowed by the first
 * police child in the QoS configuration, and then caches the result there for later polls.
 */
package com.obviro.broadscope.monitor.qos;

import com.obviro.broadscope.monitor.MonitorPollingContext;
import com.obviro.broadscope.pmi.monitor.qos.IQOSMonitorDefs;
import com.obviro.broadscope.pmi.monitor.qos.QOSConfig;
import com.obviro.broadscope.pmi.monitor.qos.QOSObject;
import com.obviro.broadscope.pmi.monitor.qos.QOSType;
import com.obviro.core.mediation.snmp.SRSnmpSession;
import com.obviro.polling.IPollingResult;
import com.obviro.polling.IPollingSession;
import com.obviro.polling.IPollingTarget;
import com.obviro.redcell.rci.auth.SNMPEquipmentCredentialsNPC;

import java.util.Map;
import java.util.Properties;

import org.apache.log4j.Logger;

public class QOSPollingWorkerCM extends QOSPollingWorker implements IQOSMonitorDefs {
	private static Logger log = Logger.getLogger(QOSPollingWorkerCM.class);

	/**
	 * The first seven entries pair by position with oids64, one column higher, and with
	 * oidsOverflow, one column lower; for example, 2 pairs with 3 and 1. Columns 7, 11 and 18 have
	 * no pair. Column 11 is the one the debug log below calls postPolicyBitRate.
	 */
	private static String[] oids =
		new String[]{
			"1.3.6.1.4.1.9.9.166.1.15.1.1.2", "1.3.6.1.4.1.9.9.166.1.15.1.1.5",
			"1.3.6.1.4.1.9.9.166.1.15.1.1.13", "1.3.6.1.4.1.9.9.166.1.15.1.1.16",
			"1.3.6.1.4.1.9.9.166.1.15.1.1.20", "1.3.6.1.4.1.9.9.166.1.15.1.1.23",
			"1.3.6.1.4.1.9.9.166.1.15.1.1.26", "1.3.6.1.4.1.9.9.166.1.15.1.1.7",
			"1.3.6.1.4.1.9.9.166.1.15.1.1.11", "1.3.6.1.4.1.9.9.166.1.15.1.1.18",};

	private static String[] oids64 =
		new String[]{
			"1.3.6.1.4.1.9.9.166.1.15.1.1.3", "1.3.6.1.4.1.9.9.166.1.15.1.1.6",
			"1.3.6.1.4.1.9.9.166.1.15.1.1.14", "1.3.6.1.4.1.9.9.166.1.15.1.1.17",
			"1.3.6.1.4.1.9.9.166.1.15.1.1.21", "1.3.6.1.4.1.9.9.166.1.15.1.1.24",
			"1.3.6.1.4.1.9.9.166.1.15.1.1.27",};

	private static String[] oidsOverflow =
		new String[]{
			"1.3.6.1.4.1.9.9.166.1.15.1.1.1", "1.3.6.1.4.1.9.9.166.1.15.1.1.4",
			"1.3.6.1.4.1.9.9.166.1.15.1.1.12", "1.3.6.1.4.1.9.9.166.1.15.1.1.15",
			"1.3.6.1.4.1.9.9.166.1.15.1.1.19", "1.3.6.1.4.1.9.9.166.1.15.1.1.22",
			"1.3.6.1.4.1.9.9.166.1.15.1.1.25",};

	@Override
	protected void initHelper(IPollingSession pSession, IPollingTarget pTarget) {
		helper =
			new QOSPollingHelper(
				pSession,
				null,
				oids,
				oids64,
				oidsOverflow,
				QOSType.CLASSMAP);
	}

	/**
	 * Adds qosMaxClassBandwidth from the cache, from the police rate, or from plain Speed, which
	 * is 0 when Speed is absent. Nothing is added when PM:SNMPCtx is missing, when the
	 * configuration cannot be loaded, or when an exception is caught.
	 */
	@Override
	protected void collectTypeSpecificValues(
		IPollingSession pSession,
		SRSnmpSession pSNMPSession,
		IPollingTarget pTarget,
		SNMPEquipmentCredentialsNPC pAuth,
		IPollingResult result) {

		if (log.isDebugEnabled()) {
			log.debug(
				"Entering collectTypeSpecificValues target = " + pTarget.getTargetKey());
		}

		long speed = 0;

		// baseCtx is used only inside the try block below, so a missing MonitorCTX ends the poll
		// through the catch.
		Properties snmpCtx =
			pTarget.getContext("PM:SNMPCtx");
		MonitorPollingContext baseCtx =
			(MonitorPollingContext) pTarget.getContext("MonitorCTX");
		Map<String, Object> values = result.getAttributeValues();

		if (log.isDebugEnabled()) {
			log.debug("collectTypeSpecificValues attr values = " + result.getAttributeValues());
		}

		if (log.isDebugEnabled()) {
			log.debug("postPolicyBitRate = " + values.get("1.3.6.1.4.1.9.9.166.1.15.1.1.11"));
		}

		if (snmpCtx != null) {
			String speedVal = snmpCtx.getProperty("qosMaxClassBandwidth");

			// A value cached by an earlier poll wins. It is parsed outside the try block, so a
			// non-numeric cached value throws NumberFormatException out of this method.
			if (speedVal != null) {
				speed = Long.parseLong(speedVal);

				if (log.isDebugEnabled()) {
					log.debug("got max class bandwidth from context: " + speed);
				}

				// add the speed to attributes
				result.addAttributeValue(
					"qosMaxClassBandwidth",
					Long.valueOf(speed));

				return;
			} else {
				if (log.isDebugEnabled()) {
					log.debug("max class bandwidth not in context");
				}

				speedVal = snmpCtx.getProperty("Speed");

				if (log.isDebugEnabled()) {
					log.debug("speed value = " + speedVal);
				}

				if (speedVal != null) {
					try {
						speed = Long.parseLong(speedVal);

						// get a handle to our config
						QOSConfig qoscfg = helper.getCfg();

						// The configuration is loaded once and kept in the helper. A null result
						// is stored as null, so the next poll loads it again.
						if (qoscfg == null) {
							qoscfg =
								QOSPollingUtil.getQOSConfiguration(
									baseCtx.getEquipMgrOID(),
									0,
									true,
									false,
									-1,
									null,
									false);

							helper.setCfg(qoscfg);
						}

						// Returns without adding or caching anything, so the next poll retries.
						if (qoscfg == null) {
							log.error(
								"Unable to get QOS configuration for equipment oid : "
									+ baseCtx.getEquipMgrOID());

							return;
						}

						// get a reference to our object
						if (log.isDebugEnabled()) {
							log.debug(
								"getting object from configuration subject key value = " + baseCtx.getSubjectKeyValue());
						}

						QOSObject obj =
							getObjFromConfig(qoscfg, baseCtx.getSubjectKeyValue());

						// With no object, speed stays at the Speed value.
						if (obj != null) {
							if (log.isDebugEnabled()) {
								log.debug("got object: " + obj.getName());
							}

							// check out children to see if there is a policer
							for (QOSObject child: obj.getChildren()) {
								// check for police
								if (child.getObjectType() == QOSType.POLICE.getTypeValue()) {
									// get the rate type
									int type = 1;

									// Only police children count, taken in child order. RateType
									// defaults to 1, and a value other than 1 or 2 skips the
									// child.
									if (child.getAttributes()
														 .containsKey("RateType")) {
										type =
											((Integer) child.getAttribute("RateType")).intValue();
									}

									// we have an absolute value rate type
									if (type == 1) {
										// Rate64 is preferred over Rate; if both are null, the
										// next police child is tried.
										Number bw =
											((Number) child.getAttribute("Rate64"));

										if (bw == null) {
											bw =
												((Number) child.getAttribute("Rate"));
										}

										if (log.isDebugEnabled()) {
											log.debug("absolute police value = " + bw);
										}

										if (bw != null) {
											speed = bw.longValue();

											if (log.isDebugEnabled()) {
												log.debug("set speed value to " + speed);
											}

											break;
										}
									} else if (type == 2) {
										Long pct =
											((Long) child.getAttribute(
												"PercentRateValue"));

										if (pct != null) {
											if (log.isDebugEnabled()) {
												log.debug("police percent value = " + pct);
											}

											// speed still holds Speed here, since it only changes
											// just before a break. Speed 100000000 with
											// PercentRateValue 25 gives 100000000 * 25 / 100 =
											// 25000000, truncated by integer division.
											speed = (speed * pct.longValue()) / 100L;

											if (log.isDebugEnabled()) {
												log.debug("set speed value to " + speed);
											}

											break;
										}
									}
								}
							}
						}
					} catch (Exception e) {
						// Any exception, including a non-numeric Speed or a failure in the
						// configuration lookup, ends this poll. Nothing is reported or cached, so
						// the next poll tries again.
						log.error("unable to parse speed value: " + speedVal, e);
						e.printStackTrace();

						return;
					}
				}

				// add the speed to attributes
				result.addAttributeValue(
					"qosMaxClassBandwidth",
					Long.valueOf(speed));

				if (log.isDebugEnabled()) {
					log.debug(
						"setting bandwidth context to " + speed + " for target " +
						pTarget.getTargetKey());
				}

				// Once cached, later polls on this context take the early return above, so the
				// configuration and police lookup run only until a value has been stored.
				snmpCtx.setProperty("qosMaxClassBandwidth", speed + "");
			}
		}

		if (log.isDebugEnabled()) {
			log.debug(
				"Leaving collectTypeSpecificValues target = " + pTarget.getTargetKey());
		}
	}
}
