/*
 * Stand-in for the host platform: an event bean. Its values live in classAttribs (generated
 * events) or in bean properties; it names the rule that handles it and the caller's identity.
 * Publishing to listeners is the JMS channel's work (the event's own channel), so emit here
 * only checks the state.
 */
package com.obviro.runtime;

import com.obviro.common.utility.OWAttributeValuePair;
import com.obviro.common.utility.OWAppServerUtility;

import java.util.ArrayList;
import java.util.List;

import javax.security.auth.Subject;

public class OWEvent extends OWBaseBean implements IOWEvent
{
    protected boolean guaranteed = false;
    protected boolean durable = false;
    protected long timeToLive = 0;
    protected byte priority = 0;
    protected String durableID = null;

    private String ruleName;
    private transient Subject subject;
    private boolean useQueues = false;
    private final List eventListeners = new ArrayList();

    public OWEvent()
    {
        super();
        initUserAttribs();
    }

    public String get_OW_RuleName()
    {
        return ruleName;
    }

    public void set_OW_RuleName(String pRuleName)
    {
        ruleName = pRuleName;
    }

    public Subject get_OW_Subject()
    {
        return subject;
    }

    public void set_OW_Subject(Subject pSubject)
    {
        subject = pSubject;
    }

    /** Sets the named value (an attribute, else a bean property); false when there is none. */
    public boolean storeProperty(OWAttributeValuePair pAvp)
    {
        if (classAttribs != null && classAttribs.containsKey(pAvp.getAttributeName()))
        {
            classAttribs.replaceValue(pAvp.getAttributeName(), pAvp.getValue(), false);
            return true;
        }
        return super.storeProperty(pAvp);
    }

    public boolean storeProperty(String pName, Object pValue)
    {
        return storeProperty(new OWAttributeValuePair(pName, pValue));
    }

    public boolean isSimple(String pName)
    {
        return false;
    }

    public boolean get_OW_UseQueues()
    {
        return useQueues;
    }

    public void set_OW_UseQueues(boolean pValue) throws OWEventException
    {
        useQueues = pValue;
    }

    public String get_OW_PartitionName()
    {
        return OWAppServerUtility.getPartitionName();
    }

    public String get_OW_ServerPort()
    {
        return System.getProperty("oware.server.port", "");
    }

    public List getEventListeners()
    {
        return eventListeners;
    }

    /** The base topic name of the event ("": none). */
    public String topicName()
    {
        return "";
    }

    /** Records the delivery settings; the event's channel sends it. */
    public void emit(boolean pGuaranteed, long pTimeToLive) throws OWEventException
    {
        guaranteed = pGuaranteed;
        timeToLive = pTimeToLive;
    }
}
