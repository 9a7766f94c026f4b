/*
 * Represents one persisted monitor-filter record as a bean whose six attributes live in the
 * inherited classAttribs map, keyed by the same strings as the OW_*_NM constants. initUserAttribs
 * seeds that map with null OIDs and a false flag. Each getter and public setter calls
 * fetchIfNeedsData before it reads or replaces a value. Generic callers go through storeProperty,
 * which matches the attribute name and routes to a setter, while the marker-taking overloads write
 * to the map directly with an explicit old-value choice. Names not matched here fall through to
 * the superclass.
 */
package com.obviro.broadscope.monitor;

import com.obviro.common.utility.OWAttributeValuePair;
import com.obviro.common.utility.OWUtility;
import com.obviro.core.bom.IOWBOMInternalUseMarker;
import com.obviro.core.build.MetaInfo;
import com.obviro.runtime.IOWBean;
import com.obviro.runtime.OWBaseBeanAttributeValuePair;
import com.obviro.runtime.OWBaseBeanInfo;
import com.obviro.runtime.OWBean;
import com.obviro.runtime.OWBoolean;
import com.obviro.runtime.OWMaxLengthViolationException;
import com.obviro.runtime.OWMutatorException;
import com.obviro.runtime.OWString;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@MetaInfo( groupId = "com.obviro", artifactId = "performance", version = "7.2.x-SNAPSHOT" )
public class MonitorFilter extends OWBean implements IOWBean, Serializable { 
   /**
    * Table name for this bean's own attributes; getJDBCTableName and getJDBCTableNames both report
    * it.
    */
   public static final String JDBCTableName = "PMMonitorFilterTbl";
   public static final String OW_EQUIPMGROID_NM = "EquipMgrOID";
   public static final String OW_GROUPOID_NM = "GroupOID";
   public static final String OW_INTERFACEFILTEROID_NM = "InterfaceFilterOID";
   public static final String OW_MONITOROID_NM = "MonitorOID";
   public static final String OW_PORTFILTEROID_NM = "PortFilterOID";
   public static final String OW_SUBCOMPONENTFILTERFLAG_NM = "SubcomponentFilterFlag";
   /**
    * Static, so one info object is shared by every instance once getBaseBeanInfo has created it.
    */
   private static OWBaseBeanInfo beaninfo = null;
   public MonitorFilter() {
      this(false);
   }
   public MonitorFilter(boolean pIsObjectNotification) {
      super(pIsObjectNotification);
      // Only a null table name is filled in; a value already present in baseJDBCTableName is left
      // as it is.
      if (baseJDBCTableName == null) {
         baseJDBCTableName = "PMMonitorFilterTbl";
      }
   }
   public boolean isSecure() {
      return false;
   }
   public void initUserAttribs() {
      super.initUserAttribs();
      // The five OID attributes start as null and the flag starts as an OWBoolean false, so a
      // fresh bean reads back null OIDs and false.
      classAttribs.put("EquipMgrOID", new OWBaseBeanAttributeValuePair("EquipMgrOID", null, false));
      classAttribs.put("GroupOID", new OWBaseBeanAttributeValuePair("GroupOID", null, false));
      classAttribs.put("InterfaceFilterOID", new OWBaseBeanAttributeValuePair("InterfaceFilterOID", null, false));
      classAttribs.put("MonitorOID", new OWBaseBeanAttributeValuePair("MonitorOID", null, false));
      classAttribs.put("PortFilterOID", new OWBaseBeanAttributeValuePair("PortFilterOID", null, false));
      classAttribs.put("SubcomponentFilterFlag", new OWBaseBeanAttributeValuePair("SubcomponentFilterFlag", new OWBoolean(false)));
   }
   public String getJDBCTableName() {
      return JDBCTableName;
   }
   public ArrayList getJDBCTableNames() {
      // Builds on the superclass list, and substitutes an empty list when it returns null, so
      // PMMonitorFilterTbl is always the last entry returned.
      ArrayList _superList = super.getJDBCTableNames();
      if (_superList == null) {
         _superList = new ArrayList();
      }
      _superList.add(JDBCTableName);
      return _superList;
   }
   public boolean hasOWVector() {
      return super.hasOWVector();
   }
   public boolean hasOWHashtable() {
      return super.hasOWHashtable();
   }
   public boolean hasOWPersistentObjects() {
      return super.hasOWPersistentObjects();
   }
   public boolean hasSerialized() {
      return super.hasSerialized();
   }
   public String getEquipMgrOID() {
      fetchIfNeedsData();
      // Returns the pair's new value cast to String, which is null until something is stored.
      return (String) ((OWAttributeValuePair) classAttribs.get("EquipMgrOID")).getNewValue();
   }
   public String getGroupOID() {
      fetchIfNeedsData();
      return (String) ((OWAttributeValuePair) classAttribs.get("GroupOID")).getNewValue();
   }
   public String getInterfaceFilterOID() {
      fetchIfNeedsData();
      return (String) ((OWAttributeValuePair) classAttribs.get("InterfaceFilterOID")).getNewValue();
   }
   public String getMonitorOID() {
      fetchIfNeedsData();
      return (String) ((OWAttributeValuePair) classAttribs.get("MonitorOID")).getNewValue();
   }
   public String getPortFilterOID() {
      fetchIfNeedsData();
      return (String) ((OWAttributeValuePair) classAttribs.get("PortFilterOID")).getNewValue();
   }
   public boolean getSubcomponentFilterFlag() {
      fetchIfNeedsData();
      // Unwraps the stored OWBoolean to a primitive; isSubcomponentFilterFlag reads the same
      // attribute the same way.
      return ((OWBoolean) ((OWAttributeValuePair) classAttribs.get("SubcomponentFilterFlag")).getNewValue()).booleanValue();
   }

   /**
    * Marker overload: the caller decides whether the old value is recorded, and no validate method
    * is called on this path.
    */
   public void setEquipMgrOID(String pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker) throws OWMutatorException {
      fetchIfNeedsData();
      classAttribs.replaceValue("EquipMgrOID", pValue, pSetOldValue,pMarker);
   }
   /**
    * Public overload: isNewInstance() is passed where the marker overloads pass the caller's flag.
    */
   public void setEquipMgrOID(String pValue) throws OWMutatorException {
      fetchIfNeedsData();
      classAttribs.replaceValue("EquipMgrOID", pValue,isNewInstance());
   }
   public void setGroupOID(String pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker) throws OWMutatorException {
      fetchIfNeedsData();
      classAttribs.replaceValue("GroupOID", pValue, pSetOldValue,pMarker);
   }
   public void setGroupOID(String pValue) throws OWMutatorException {
      fetchIfNeedsData();
      classAttribs.replaceValue("GroupOID", pValue,isNewInstance());
   }
   public void setInterfaceFilterOID(String pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker) throws OWMutatorException {
      fetchIfNeedsData();
      classAttribs.replaceValue("InterfaceFilterOID", pValue, pSetOldValue,pMarker);
   }
   public void setInterfaceFilterOID(String pValue) throws OWMutatorException {
      fetchIfNeedsData();
      classAttribs.replaceValue("InterfaceFilterOID", pValue,isNewInstance());
   }
   public void setMonitorOID(String pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker) throws OWMutatorException {
      fetchIfNeedsData();
      classAttribs.replaceValue("MonitorOID", pValue, pSetOldValue,pMarker);
   }
   public void setMonitorOID(String pValue) throws OWMutatorException {
      fetchIfNeedsData();
      // Only this public setter checks a value before writing, and the check runs first, so an
      // over-long value throws and leaves the stored MonitorOID unchanged.
      validateMonitorOID(pValue);
      classAttribs.replaceValue("MonitorOID", pValue,isNewInstance());
   }
   public void setPortFilterOID(String pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker) throws OWMutatorException {
      fetchIfNeedsData();
      classAttribs.replaceValue("PortFilterOID", pValue, pSetOldValue,pMarker);
   }
   public void setPortFilterOID(String pValue) throws OWMutatorException {
      fetchIfNeedsData();
      classAttribs.replaceValue("PortFilterOID", pValue,isNewInstance());
   }
   public void setSubcomponentFilterFlag(boolean pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker) throws OWMutatorException {
      fetchIfNeedsData();
      classAttribs.replaceValue("SubcomponentFilterFlag", pValue, pSetOldValue,pMarker);
   }
   public void setSubcomponentFilterFlag(boolean pValue) throws OWMutatorException {
      fetchIfNeedsData();
      classAttribs.replaceValue("SubcomponentFilterFlag", pValue,isNewInstance());
   }
   public void updateKEY() {
      // The key is the handle's string form, recomputed each time this is called.
      OW_KEY = getHandle().toString();
   }
   public int getKeyType() {
      return 0;
   }
   public void validateEquipMgrOID(String pValue) throws OWMutatorException {
   }
   public void validateGroupOID(String pValue) throws OWMutatorException {
   }
   public void validateInterfaceFilterOID(String pValue) throws OWMutatorException {
   }
   /**
    * Null and any length up to 128 pass; a 129-character value throws
    * OWMaxLengthViolationException carrying 128 and 129.
    */
   public void validateMonitorOID(String pValue) throws OWMutatorException {
      //validate Max Length for MonitorOID
      if (pValue != null && pValue.length() > 128) {
         throw new OWMaxLengthViolationException(this, 128, pValue.length());
      }
   }
   public void validatePortFilterOID(String pValue) throws OWMutatorException {
   }
   public void validateSubcomponentFilterFlag(Boolean pValue) throws OWMutatorException {
   }
   public boolean isSubcomponentFilterFlag() {
      fetchIfNeedsData();
      return ((OWBoolean) ((OWAttributeValuePair) classAttribs.get("SubcomponentFilterFlag")).getNewValue()).booleanValue();
   }

   public Object getPublishCreate() {return null;}

   public Object getPublishDelete() {return null;}

   public Object getPublishModify() {return null;}

   /**
    * Matches the attribute name exactly and returns true once a setter has run, so the public
    * setters' fetch and MonitorOID length check apply here.
    */
   public boolean storeProperty(OWAttributeValuePair pAvp) throws OWMutatorException {
      if (pAvp.getAttributeName().equals("EquipMgrOID")) {
         // OWString values are unwrapped through getJavaWrapperType; anything else, including
         // null, is cast straight to String.
         if (pAvp.getValue() instanceof OWString) {
            setEquipMgrOID((String)((OWString) pAvp.getValue()).getJavaWrapperType());
         }
         else {
            setEquipMgrOID((String) pAvp.getValue());
         }
         return true;
      }
      if (pAvp.getAttributeName().equals("GroupOID")) {
         if (pAvp.getValue() instanceof OWString) {
            setGroupOID((String)((OWString) pAvp.getValue()).getJavaWrapperType());
         }
         else {
            setGroupOID((String) pAvp.getValue());
         }
         return true;
      }
      if (pAvp.getAttributeName().equals("InterfaceFilterOID")) {
         if (pAvp.getValue() instanceof OWString) {
            setInterfaceFilterOID((String)((OWString) pAvp.getValue()).getJavaWrapperType());
         }
         else {
            setInterfaceFilterOID((String) pAvp.getValue());
         }
         return true;
      }
      if (pAvp.getAttributeName().equals("MonitorOID")) {
         if (pAvp.getValue() instanceof OWString) {
            setMonitorOID((String)((OWString) pAvp.getValue()).getJavaWrapperType());
         }
         else {
            setMonitorOID((String) pAvp.getValue());
         }
         return true;
      }
      if (pAvp.getAttributeName().equals("PortFilterOID")) {
         if (pAvp.getValue() instanceof OWString) {
            setPortFilterOID((String)((OWString) pAvp.getValue()).getJavaWrapperType());
         }
         else {
            setPortFilterOID((String) pAvp.getValue());
         }
         return true;
      }
      if (pAvp.getAttributeName().equals("SubcomponentFilterFlag")) {
         // A String is parsed through OWBoolean; any other value must be a Boolean, so null or
         // another type throws when cast or unboxed.
         if (pAvp.getValue() instanceof String) {
            setSubcomponentFilterFlag(new OWBoolean((String)pAvp.getValue()).booleanValue());
         }
         else {
            setSubcomponentFilterFlag(((Boolean) pAvp.getValue()).booleanValue());
         }
         return true;
      }
      // Names not handled here go to the superclass, which supplies the return value.
      return super.storeProperty(pAvp);
   }
   public boolean storeProperty(OWAttributeValuePair pAvp, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker) throws OWMutatorException {
      // pResetObject defaults to false.
      return storeProperty(pAvp, pSetOldValue, pMarker, false);
   }
   public boolean storeProperty(OWAttributeValuePair pAvp, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker, boolean pResetObject) throws OWMutatorException {
      // This path can run before the map exists, so it is created first instead of failing on a
      // null map.
      if (classAttribs == null) {
         initUserAttribs();
      }
      // Writes the raw value with the caller's old-value flag, skipping fetchIfNeedsData, OWString
      // unwrapping and the MonitorOID length check.
      if (pAvp.getAttributeName().equals("EquipMgrOID")) {
         classAttribs.replaceValue("EquipMgrOID", pAvp.getValue(), pSetOldValue,pMarker);
         return true;
      }
      if (pAvp.getAttributeName().equals("GroupOID")) {
         classAttribs.replaceValue("GroupOID", pAvp.getValue(), pSetOldValue,pMarker);
         return true;
      }
      if (pAvp.getAttributeName().equals("InterfaceFilterOID")) {
         classAttribs.replaceValue("InterfaceFilterOID", pAvp.getValue(), pSetOldValue,pMarker);
         return true;
      }
      if (pAvp.getAttributeName().equals("MonitorOID")) {
         classAttribs.replaceValue("MonitorOID", pAvp.getValue(), pSetOldValue,pMarker);
         return true;
      }
      if (pAvp.getAttributeName().equals("PortFilterOID")) {
         classAttribs.replaceValue("PortFilterOID", pAvp.getValue(), pSetOldValue,pMarker);
         return true;
      }
      // The flag still goes through its marker setter so a String value is converted to a boolean
      // first.
      if (pAvp.getAttributeName().equals("SubcomponentFilterFlag")) {
         if (pAvp.getValue() instanceof String) {
            setSubcomponentFilterFlag(new OWBoolean((String)pAvp.getValue()).booleanValue(),pSetOldValue,pMarker);
         }
         else {
            setSubcomponentFilterFlag(((Boolean) pAvp.getValue()).booleanValue(),pSetOldValue,pMarker);
         }
         return true;
      }
      // pResetObject is only consulted by the superclass.
      return super.storeProperty(pAvp,pSetOldValue,pMarker, pResetObject);
   }
   public boolean storePropertyAsBytes(String pName, byte[] pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker) throws OWMutatorException {
      if (classAttribs == null) {
         initUserAttribs();
      }
      return super.storePropertyAsBytes(pName, pValue, pSetOldValue, pMarker);
   }

   public byte[] readPropertyAsBytes(String pName, IOWBOMInternalUseMarker pMarker) {
      // A null marker is rejected before the map is created or the superclass is reached.
      if (pMarker == null) {
         throw new UnsupportedOperationException();
      }
      if (classAttribs == null) {
         initUserAttribs();
      }
      return super.readPropertyAsBytes(pName, pMarker);
   }
   /**
    * Pairs are applied in list order, so a later pair for the same name overwrites an earlier one,
    * and an exception stops the loop with earlier pairs already stored.
    */
   public void storeProperties(List pValue) throws OWMutatorException {

      Iterator _iter = pValue.iterator();
      while (_iter.hasNext()) {
         storeProperty((OWAttributeValuePair) _iter.next());
      }
   }
   public void storePropertiesWithOldValues(List pAttributeValuePairs, IOWBOMInternalUseMarker pMarker) throws OWMutatorException {
      if (classAttribs == null) {
         initUserAttribs();
      }
      OWAttributeValuePair _avp = null;
      Iterator _iter = pAttributeValuePairs.iterator();
      while (_iter.hasNext()) {
         _avp = (OWAttributeValuePair) _iter.next();
         // Stores both the pair's new and old values in one call, with false passed as the fourth
         // argument.
         classAttribs.replaceValues(_avp.getAttributeName(), _avp.getNewValue(), _avp.getOldValue(), false,pMarker);
      }
   }
   public void storeProperties(List pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker) throws OWMutatorException {
      Iterator _iter = pValue.iterator();
      while (_iter.hasNext()) {
         // Each pair goes through the three-argument storeProperty, which fixes pResetObject at
         // false.
         storeProperty((OWAttributeValuePair) _iter.next(), pSetOldValue, pMarker);
      }
   }
   public OWBaseBeanInfo getBaseBeanInfo() {
      // Created lazily on the first call; later calls return the cached static instance.
      if (beaninfo == null) {
         try {
            // Loads the companion class named after the runtime class plus "Info". For this class
            // that is com.obviro.broadscope.monitor.MonitorFilterInfo. Any failure is rethrown
            // unchecked, carrying the stack trace as text.
            beaninfo = (OWBaseBeanInfo) OWUtility.newInstance(this.getClass().getName() + "Info");
            return beaninfo;
         } catch (Exception _e) {
            throw new RuntimeException(OWUtility.stackTraceToString(_e));
         }
      }
      return beaninfo;
   }
}
