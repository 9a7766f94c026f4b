/*
 * Carries the inputs and result of one monitor-view export: the filter and attribute list chosen
 * on the panel go in, and ExportMonitorViewImpl.execute stores the CSV text back in text. Both
 * child beans are attached to this event as their container, so they travel with it.
 */
package com.obviro.broadscope.monitor.commandhandler;

import com.obviro.redcell.rci.inventory.base.InvAttributeNPC;
import com.obviro.redcell.rci.inventory.base.InvFilterNPC;
import com.obviro.runtime.AbstractEvent;
import com.obviro.runtime.OWBaseVector;
import com.obviro.runtime.OWMutatorException;

public class ExportMonitorViewParamSet extends AbstractEvent
{
	private static final long serialVersionUID = 1L;
	private InvFilterNPC filter;
	private OWBaseVector<InvAttributeNPC> invAttributes = 
		new OWBaseVector<InvAttributeNPC>(InvAttributeNPC.class);
	private String text;
	
	public ExportMonitorViewParamSet()
	{
		super();
		invAttributes.setBaseBeanContainer(this);
		// Declares the Filter property as a contained bean of this event.
		setContained(new String[] { "Filter" });
	}
	public InvFilterNPC getFilter()
	{
		// Created lazily, so callers get a non-null filter that is already attached to this event.
		if (filter == null)
		{
			filter = new InvFilterNPC();
			filter.setBaseBeanContainer(this);
		}
		return filter;
	}
	public void setFilter(InvFilterNPC filter)
	{
		this.filter = filter;
		if (filter != null)
		{
			filter.setBaseBeanContainer(this);
		}
	}
	public OWBaseVector<InvAttributeNPC> getInvAttributes()
	{
		if (invAttributes == null)
		{
			invAttributes = new OWBaseVector<InvAttributeNPC>(InvAttributeNPC.class);
			invAttributes.setBaseBeanContainer(this);
		}
		return invAttributes;
	}
	public InvAttributeNPC getInvAttributes(int index)
	{
		return (InvAttributeNPC) invAttributes.elementAt(index);
	}
	public void setInvAttributes(OWBaseVector<InvAttributeNPC> invAttributes)
	{
		this.invAttributes = invAttributes;
		// A null argument is replaced by an empty vector; only a non-null argument is attached
		// here and has its elements marked contained.
		if (this.invAttributes == null)
		{
			this.invAttributes = new OWBaseVector<InvAttributeNPC>(InvAttributeNPC.class);
		}
		if (invAttributes != null)
		{
			invAttributes.setBaseBeanContainer(this);
			invAttributes.setContainedElements();
		}
	}
	public void setInvAttributes(int index, InvAttributeNPC value) throws OWMutatorException
	{
		invAttributes.setElementAt(value, index);
	}
	public String getText()
	{
		return text;
	}
	public void setText(String text)
	{
		this.text = text;
	}
}
