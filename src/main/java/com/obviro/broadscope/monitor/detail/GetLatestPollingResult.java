/*
 * Returns the polling results of one monitor for one entity at a given time, with the Availability
 * and severity rows removed. The monitor OID in the event is resolved to a PMMonitor inventory
 * object. That object's subscription OID property is then passed, together with the entity OID and
 * time, to the polling-results DAO taken from the Factory. The filtered list is written back onto
 * the event.
 */
package com.obviro.broadscope.monitor.detail;

import com.obviro.broadscope.pmi.polling.IPollingResultsDAO;
import com.obviro.broadscope.polling.PollingResult;
import com.obviro.common.binder.Factory;
import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.redcell.rci.inventory.base.IDSObjectMgr57;
import com.obviro.redcell.rci.inventory.base.IInvObject54;
import com.obviro.redcell.rci.inventory.base.InvDataUtilFactory57;
import com.obviro.runtime.AbstractRule;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * The Class GetLatestPollingResult.
 * 
 * get latest polling results of a monitor for an entity, without the availability and severity results
 */
public class GetLatestPollingResult extends AbstractRule<GetLatestPollingResultEvent> {

	static final Logger log4j = OWLog4JUtil.getLogger(GetLatestPollingResult.class);

	/**
	 * The Constructor.
	 */
	public GetLatestPollingResult() {
		this.lockingType = 8;
	}

	@Override
	public void runRule(GetLatestPollingResultEvent pParamSet) throws Exception {
		try {
			String _monitorOID = pParamSet.getMonitorOID();
			String _entityOID = pParamSet.getEntityOID();
			Date _time = pParamSet.getTime();
			IDSObjectMgr57 invObjMgr = InvDataUtilFactory57.createInvObjMgr();
			IInvObject54 _monitorObject = invObjMgr.getInvObject("PMMonitor", _monitorOID, null);
			// The DAO is queried by this subscription OID, not by the monitor OID itself.
			String _subscriptionOID = (String) _monitorObject
					.readProperty("com.obviro.broadscope.monitor.Monitor_SubscriptionOID");
			IPollingResultsDAO _resultDAO = (IPollingResultsDAO) Factory.getInstance(IPollingResultsDAO.class);
			List<PollingResult> _pollResult = _resultDAO.getPollingResults(_subscriptionOID, _entityOID, _time);
			// A null result skips filtering and is stored on the event as null.
			if (_pollResult != null) {
				// An explicit Iterator lets rows be removed during the walk; removing through the
				// list inside a for-each loop would throw ConcurrentModificationException.
				Iterator _iter = _pollResult.iterator();
				while (_iter.hasNext()) {
					PollingResult _poll = (PollingResult) _iter.next();
					// Matching is exact and case sensitive, so an attribute spelled "availability"
					// would be kept.
					if (_poll.getAttribute().equals("Availability") || _poll.getAttribute().equals("severity")) {
						_iter.remove();
					}
				}
			}

			// The DAO's own list is stored, minus the removed rows, not a copy.
			pParamSet.setPollingResults(_pollResult);
		} catch (Exception _e) {
			// Any failure above leaves the event's polling results as they were.
			_e.printStackTrace();
		}
	}

	public boolean isSecure() {
		return false;
	}

	public boolean isWebServiceDeployable() {
		return false;
	}

	/**
	 * Get parameter class full name.
	 * 
	 * @return parameter class name
	 */
	public static String getParamSetNameStatic() {
		return "com.obviro.broadscope.monitor.detail.GetLatestPollingResultEvent";
	}

}
