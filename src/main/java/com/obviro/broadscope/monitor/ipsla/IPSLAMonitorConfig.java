/*
 * Holds IPSLA monitor settings as a bean: two flags, a list of jitter OIDs and a set of SLA keys.
 * Each flag has both an is- and a get- reader returning the same field. The setters store the
 * reference they receive, so later changes made by the caller show through.
 */
package com.obviro.broadscope.monitor.ipsla;

import com.obviro.runtime.AbstractNPBean;
import com.obviro.runtime.OWSet;

import java.util.ArrayList;

public class IPSLAMonitorConfig extends AbstractNPBean {

	private static final long serialVersionUID = 1L;
	
	private boolean collectAllSLAs;
	private boolean ctrlTagKeyType;
	/**
	 * A raw list that starts as null, so no element type is enforced.
	 */
	private ArrayList jitterOIDList;
	/**
	 * Starts as an empty set, but setSLAKeys may replace it with null, a case the indexed getter
	 * tolerates.
	 */
	private OWSet<String> sLAKeys = new OWSet(String.class);

	public boolean isCollectAllSLAs() {
		return collectAllSLAs;
	}
	
	public boolean getCollectAllSLAs() {
		return collectAllSLAs;
	}

	public void setCollectAllSLAs(boolean collectAllSLAs) {
		this.collectAllSLAs = collectAllSLAs;
	}

	public boolean isCtrlTagKeyType() {
		return ctrlTagKeyType;
	}
	
	public boolean getCtrlTagKeyType() {
		return ctrlTagKeyType;
	}

	public void setCtrlTagKeyType(boolean ctrlTagKeyType) {
		this.ctrlTagKeyType = ctrlTagKeyType;
	}

	public ArrayList getJitterOIDList() {
		return jitterOIDList;
	}

	public void setJitterOIDList(ArrayList jitterOIDList) {
		this.jitterOIDList = jitterOIDList;
	}

	public OWSet<String> getSLAKeys() {
		return sLAKeys;
	}
	
	/**
	 * Returns null instead of throwing when the set is null or idx is not below its size; for
	 * example, idx 2 on a two-key set gives null. A negative idx passes the size check and goes on
	 * to OWSet.get.
	 */
	public String getSLAKeys(int idx) {
		if (sLAKeys == null) {
			return null;
		}
		if (sLAKeys.size() > idx) {
			return sLAKeys.get(idx);
		}
		return null;
	}

	public void setSLAKeys(OWSet<String> sLAKeys) {
		this.sLAKeys = sLAKeys;
	}

	
}
