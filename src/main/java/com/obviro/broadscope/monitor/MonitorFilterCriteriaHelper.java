/*
 * Provides small helpers for inventory filter criteria: reading the criteria group out of an
 * advanced condition panel, looking up an entity type by name, and building an empty AND group.
 * The methods share no state except the logger.
 */
package com.obviro.broadscope.monitor;

import com.obviro.redcell.rci.inventory.base.ConcatOperator;
import com.obviro.redcell.rci.inventory.base.IDSDefinitionMgr57;
import com.obviro.redcell.rci.inventory.base.IRCConditionAdvPanel;
import com.obviro.redcell.rci.inventory.base.InvDataUtilFactory57;
import com.obviro.redcell.rci.inventory.base.InvEntityTypeNPC;
import com.obviro.redcell.rci.inventory.base.InvFilterCriteriaGroupNPC;
import com.obviro.redcell.rci.inventory.base.InvFilterNPC;

import java.util.ArrayList;

import org.apache.log4j.Logger;

public class MonitorFilterCriteriaHelper {
	
	private static Logger log4j = Logger.getLogger(MonitorFilterCriteriaHelper.class);
	
	public MonitorFilterCriteriaHelper() {
		
	}
	
	/**
	 * Returns null when the panel has no filter, and also when any exception is thrown, including
	 * a cast failure if the criteria is not a group; the exception is logged first.
	 */
	public InvFilterCriteriaGroupNPC getFilterCriteria(IRCConditionAdvPanel pAdvPanel) {
		try {
			if (pAdvPanel.hasFilter() == false) {
				return null;
			}
			InvFilterNPC _invFilterNPC = pAdvPanel.getFilter();
			return (InvFilterCriteriaGroupNPC) _invFilterNPC.getFilterCriteria();
		} catch (Exception _e) {
			log4j.error("Exception while assembling Filter Criteria: " + _e.getMessage(), _e);
			return null;
		}
	}
	
	public InvEntityTypeNPC getInvEntityTypeNPC(String pEntityType) {
		// A new definition manager is created on every call.
		IDSDefinitionMgr57 _dsDefMgr = InvDataUtilFactory57.createInvDefMgr();
		InvEntityTypeNPC _entity = _dsDefMgr.getInvEntityType(pEntityType);
		return _entity;
	}
	
	public InvFilterCriteriaGroupNPC getEmptyFilterCriteria() {
		InvFilterCriteriaGroupNPC _filterGroupNPC = new InvFilterCriteriaGroupNPC();
		// AND with an empty, mutable criteria list, ready for conditions to be added.
		_filterGroupNPC.setConcatenationOperator(ConcatOperator.AND);
		_filterGroupNPC.setCriteria(new ArrayList());
		return _filterGroupNPC;
	}
}
