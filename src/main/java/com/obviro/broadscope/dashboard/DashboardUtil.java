/*
 * Asks the rule engine for the series names of one attribute under one subscription and returns
 * them as a set with an empty string added. A null input or any exception gives a new empty set
 * instead, and exceptions are logged.
 */
package com.obviro.broadscope.dashboard;

import com.obviro.redcell.rci.utilities.UtilityFactory;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Dashboard utility class
 */
public class DashboardUtil {

	static private Logger log4j = Logger.getLogger(DashboardUtil.class);
	
	public static Collection getSeriesNames(String pSubscriptionOID, String pAttributeName) {
		Collection _results = null;
		if ((pSubscriptionOID!=null)&&(pAttributeName!=null)) {
			try {
				GetSeriesNamesParamSet 	_evt = new GetSeriesNamesParamSet();
				_evt.setSubscriptionOID(pSubscriptionOID);
				_evt.setAttributeName(pAttributeName);
				UtilityFactory.getOwareUtility().getRuleEngine().callRule("com.obviro.broadscope.dashboard.GetSeriesNames", _evt);
				// The results are read back from the same parameter object that was passed to
				// callRule.
				_results = _evt.getSeriesNames().getCollection();
				Set _retSet = new HashSet(_results);
				// The empty string is always added on success, so a result of {"a", "b"} becomes
				// {"a", "b", ""}, and the set is never empty.
				_retSet.add("");
				return _retSet;
			} catch (Exception _e) {
				log4j.error("Polling error", _e);
			}
		}
		return new HashSet();
	}
}
