package com.obviro.broadscope.test;

import com.obviro.common.utility.OWAttributeValuePair;
import com.obviro.common.utility.OWUtility;
import com.obviro.core.bom.IOWBOMInternalUseMarker;
import com.obviro.core.jms.IOWEventChannel;
import com.obviro.core.jms.OWJMSChannel;
import com.obviro.core.jms.OWJMSQueueChannel;
import com.obviro.runtime.IOWEvent;
import com.obviro.runtime.OWBaseBeanAttributeValuePair;
import com.obviro.runtime.OWBaseBeanInfo;
import com.obviro.runtime.OWEvent;
import com.obviro.runtime.OWEventException;
import com.obviro.runtime.OWMutatorException;
import com.obviro.runtime.OWObject;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

/**
 * Publish/Subscribe Event definition.
 */
public class TestParamSet extends OWEvent implements IOWEvent, Serializable {

  private static OWBaseBeanInfo baseBeanInfo = null;

  /**
   * Default Constructor
   */
  public TestParamSet() {
    super();

    // Registers EntityOIDs as a list-typed attribute with no value yet; getEntityOIDs expects this
    // entry to exist.
    classAttribs.put(OW_ENTITYOIDS_NM, new OWBaseBeanAttributeValuePair(OW_ENTITYOIDS_NM, new OWObject("java.util.List", null, false, (long)-1)));
    this.guaranteed = false;
    this.durable = false;
    this.timeToLive = 0;
    this.priority = (byte) 0;
  }

  /**
   * Method to return if an aspect name is a container or not.
   */
  public boolean isContained(String pName) {
    if (pName.equals(OW_ENTITYOIDS_NM)) { return false; }
    else return super.isContained(pName);
  }

  /**
   * Method to return if an aspect name is simple or not.
   */
  public boolean isSimple(String pName) {
    if (pName.equals(OW_ENTITYOIDS_NM)) { return true; }
    else return super.isSimple(pName);
  }

  /**
   * Returns an object that describes the IOWBaseBean properties,
   * loading it lazily on first use.
   *
   * @return OWBaseBeanInfo that describes this interface.
   */
  public OWBaseBeanInfo getBaseBeanInfo() {

    // Cached in a static field shared by all instances. On a load failure nothing is cached, so
    // the next call tries again.
    if(baseBeanInfo==null)
    {
        try
        {
            return (baseBeanInfo = (OWBaseBeanInfo)OWUtility.newInstance("com.obviro.assure.alarm.TestParamSetInfo"));
        }
        catch(Exception _e)
        {
            // The cause's stack trace is carried as the message text.
            throw new RuntimeException(OWUtility.stackTraceToString(_e));
        }
    }
    return baseBeanInfo;
  }

  /**
   * Method to determine if this object has Vector or ArrayList or HashMap or TreeMaps
   */
  public boolean hasOWVector() { return super.hasOWVector(); }
  public boolean hasOWHashtable() { return super.hasOWHashtable(); }
  public boolean hasSerialized() { return super.hasSerialized(); }

  /**
   * Get the value of property EntityOIDs.
   * @return java.util.List
  */
  public List getEntityOIDs() {
    // Returns null when no list has been stored.
    OWObject _tmpObject = (OWObject) ((OWAttributeValuePair)classAttribs.get(OW_ENTITYOIDS_NM)).getNewValue();
    if ( _tmpObject == null ) return null;
    return (List) _tmpObject.getJavaWrapperType();
  }

  /**
   * Set the value of property EntityOIDs.
   * @param java.util.List
  */
  public void setEntityOIDs(List pValue) {
    // A mutator exception is swallowed, so callers get no signal when the value is not stored.
    try { classAttribs.replaceValue(OW_ENTITYOIDS_NM, pValue, false, true); } catch (com.obviro.runtime.OWMutatorException me) { }
  }

  /**
   * Validate the value of property EntityOIDs.
   * @param java.util.List
  */
  public void validateEntityOIDs(List pValue) throws OWMutatorException {}

  public boolean storeProperty(OWAttributeValuePair pAvp) {
        // EntityOIDs goes through the typed setter; every other name is handled by the superclass.
        if(pAvp.getAttributeName().equals(OW_ENTITYOIDS_NM)) {
          setEntityOIDs((List)pAvp.getValue());
          return true;
        }
        else
          return super.storeProperty(pAvp);
      }

  public static final String OW_ENTITYOIDS_NM = "EntityOIDs";

  /**
   * Returns the event channel for the current domain, partition and port,
   * creating it lazily on first use.
   */
  static private TreeMap eventChannels = null;
  public IOWEventChannel getEventStaticChannel() {
    if (eventChannels == null)
      eventChannels = new TreeMap();

    // The key separates queue and topic channels for the same partition and port. Partition P1 on
    // port 8080 with queues gives "Queue_P1:8080".
    String channelType = get_OW_UseQueues() ? "Queue_" : "Topic_";

    String _key = channelType + "" + get_OW_PartitionName() + ":" + get_OW_ServerPort() ;
    IOWEventChannel _eventChannel = null;
    // One channel per key, created on first request and reused by every instance afterwards.
    if ((_eventChannel = (IOWEventChannel) eventChannels.get(_key)) == null) {
      if (get_OW_UseQueues())
        _eventChannel = new OWJMSQueueChannel();
      else
      _eventChannel = new OWJMSChannel();;
      eventChannels.put(_key, _eventChannel);
    }

    return _eventChannel;
  }
    /**
   * Get the String of Event.
   * @return String
  */
  public String get_OW_Text() {
    // Always returns the four-letter text "null".
    String _text = String.valueOf("null");
    return _text;
  }


  /**
   * This is a convenience method from the EventListener to
   * remove a durable subscriber.
   */
  public void removeDurableSubscriber(String pDurableId) throws com.obviro.runtime.OWEventException {
    // The durable id is stored first because the channel receives this event to find the
    // subscriber.
    durableID = pDurableId;
    getEventStaticChannel().removeDurableSubscriber(this);
  }



  /**
   * Set if Event should use JMS Queues or not.
   * Throws an exception if listeners are already registered.
   */
  public void set_OW_useQueues(boolean pValue) throws com.obviro.runtime.OWEventException {
    // The mode can only change while no listeners are registered; it also picks the channel key
    // used by getEventStaticChannel.
    if (getEventListeners().size() > 0) throw new com.obviro.runtime.OWEventException(this , 50016, 3);
    super.set_OW_UseQueues(pValue);
  }


  /**
   * Convenience method to get the topic name.
   */
  public String topicName() {
    String _str = super.topicName();
    // An empty base name yields the class name alone; base "alarms" yields
    // "alarms~com.obviro.assure.alarm.TestParamSet".
    if (_str.length() == 0)
      return "com.obviro.assure.alarm.TestParamSet";
    else
      return _str + "~" + "com.obviro.assure.alarm.TestParamSet";
  }

      /**
   * Emit the event on the defined channel.
   * @param pTimeout
   * @throws OWEventException
  */
  public void emit(long pTimeout) throws com.obviro.runtime.OWEventException {
    getEventStaticChannel().emitEvent(this, pTimeout);
  }


  public void emit(boolean pGuaranteed, long pTimeToLive) throws com.obviro.runtime.OWEventException {
    // The superclass emit runs first. The time-to-live is then reused as the send timeout, and
    // pGuaranteed reaches only the superclass.
    super.emit(pGuaranteed ,pTimeToLive);
    emit(pTimeToLive);
  }

  public boolean isSecure() {
    return false;
  }
  
  public void storePropertiesWithOldValues(List pAttributeValuePairs, IOWBOMInternalUseMarker pMarker)
  throws OWMutatorException {
  // Attributes are created on demand before values are replaced.
  if(classAttribs == null) {
      initUserAttribs();
  }

  OWAttributeValuePair _avp = null;
  for( Iterator _iter = pAttributeValuePairs.iterator(); _iter.hasNext(); )
  {
      _avp = (OWAttributeValuePair) _iter.next();

      // Each new value is stored with its old value. Every list element must be an
      // OWAttributeValuePair, or a ClassCastException is thrown.
      classAttribs.replaceValues(_avp.getAttributeName(), _avp.getNewValue(), _avp.getOldValue(), false, pMarker);
  }
}

    
}
