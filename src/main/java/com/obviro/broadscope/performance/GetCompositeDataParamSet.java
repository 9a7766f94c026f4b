/*
 * Carries the inputs of a composite data query, which are entity OID, attribute ID, period, start
 * and end time and the includeOverall flag, together with the APMResult that GetCompositeData
 * attaches.
 */
package com.obviro.broadscope.performance;

import com.obviro.broadscope.pmi.performance.APMResult;
import com.obviro.runtime.AbstractEvent;

import java.util.Date;

public class GetCompositeDataParamSet extends AbstractEvent {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Stays null if the DAO cannot be obtained.
	 */
	private APMResult aPMResult;
	private String attributeID;
	private Date endTime;
	private String entityOID;
	/**
	 * Has two getters, isIncludeOverall and getIncludeOverall, which return the same field.
	 * GetCompositeData reads it through getIncludeOverall.
	 */
	private boolean includeOverall;
	/**
	 * Passed to the DAO as a plain int, with no range check here.
	 */
	private int period;
	private Date startTime;
	
	public APMResult getAPMResult() {
		return aPMResult;
	}
	public void setAPMResult(APMResult pAPMResult) {
		aPMResult = pAPMResult;
	}
	public String getAttributeID() {
		return attributeID;
	}
	public void setAttributeID(String pAttributeID) {
		attributeID = pAttributeID;
	}
	public Date getEndTime() {
		return endTime;
	}
	public void setEndTime(Date pEndTime) {
		endTime = pEndTime;
	}
	public String getEntityOID() {
		return entityOID;
	}
	public void setEntityOID(String pEntityID) {
		entityOID = pEntityID;
	}
	public boolean isIncludeOverall() {
		return includeOverall;
	}
	public boolean getIncludeOverall() {
		return includeOverall;
	}
	public void setIncludeOverall(boolean pIncludeOverall) {
		includeOverall = pIncludeOverall;
	}
	public int getPeriod() {
		return period;
	}
	public void setPeriod(int pPeriod) {
		period = pPeriod;
	}
	public Date getStartTime() {
		return startTime;
	}
	public void setStartTime(Date pStartTime) {
		startTime = pStartTime;
	}
	
}
