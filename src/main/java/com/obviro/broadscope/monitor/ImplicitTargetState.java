/*
 * Persistent bean that stores MonitorEquipState data in its own table, PMImplicitTargetStateTbl.
 * Most property methods make sure classAttribs is initialised and then delegate to the superclass.
 * The bulk stores feed each pair through the single-pair methods, except
 * storePropertiesWithOldValues, which writes straight into classAttribs. Bean metadata comes from
 * a companion Info class, which is looked up by name once and cached.
 */
package com.obviro.broadscope.monitor;

import com.obviro.common.utility.OWAttributeValuePair;
import com.obviro.common.utility.OWUtility;
import com.obviro.core.bom.IOWBOMInternalUseMarker;
import com.obviro.core.build.MetaInfo;
import com.obviro.runtime.IOWBean;
import com.obviro.runtime.OWBaseBeanInfo;
import com.obviro.runtime.OWMutatorException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@MetaInfo(groupId="com.obviro",version="7.2.x-SNAPSHOT",artifactId="performance")
public class ImplicitTargetState extends MonitorEquipState implements IOWBean, Serializable {
   /**
    * The same table name is also written as a literal in the constructor, getJDBCTableName and
    * getJDBCTableNames, so a rename must change all four places.
    */
   public static final String JDBCTableName = "PMImplicitTargetStateTbl";
   /**
    * Static cache shared by every instance; getBaseBeanInfo fills it on its first call and returns
    * the cached value afterwards.
    */
   private static OWBaseBeanInfo beaninfo = null;

   public ImplicitTargetState() {
      this(false);
   }

   /**
    * The default table name is set only if the superclass constructor left baseJDBCTableName null,
    * so any value set during super construction is kept.
    */
   public ImplicitTargetState(boolean pIsObjectNotification) {
      super(pIsObjectNotification);
      if(this.baseJDBCTableName == null) {
         this.baseJDBCTableName = "PMImplicitTargetStateTbl";
      }

   }

   public boolean isSecure() {
      return false;
   }

   public void initUserAttribs() {
      super.initUserAttribs();
   }

   public String getJDBCTableName() {
      return "PMImplicitTargetStateTbl";
   }

   public ArrayList getJDBCTableNames() {
      // The superclass list may be null, in which case a new list is started; this class's table
      // is appended last, after any tables the superclass already listed.
      ArrayList _superList = super.getJDBCTableNames();
      if(_superList == null) {
         _superList = new ArrayList();
      }

      _superList.add("PMImplicitTargetStateTbl");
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

   public void updateKEY() {
      // The object's key is the string form of its handle.
      this.OW_KEY = this.getHandle().toString();
   }

   public int getKeyType() {
      return 0;
   }

   public Object getPublishCreate() {
      return null;
   }

   public Object getPublishDelete() {
      return null;
   }

   public Object getPublishModify() {
      return null;
   }

   public boolean storeProperty(OWAttributeValuePair pAvp) throws OWMutatorException {
      return super.storeProperty(pAvp);
   }

   public boolean storeProperty(OWAttributeValuePair pAvp, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker) throws OWMutatorException {
      // This overload passes false for pResetObject.
      return this.storeProperty(pAvp, pSetOldValue, pMarker, false);
   }

   public boolean storeProperty(OWAttributeValuePair pAvp, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker, boolean pResetObject) throws OWMutatorException {
      // Makes sure classAttribs exists before the superclass stores into it, so storing on a
      // freshly built object works.
      if(this.classAttribs == null) {
         this.initUserAttribs();
      }

      return super.storeProperty(pAvp, pSetOldValue, pMarker, pResetObject);
   }

   public boolean storePropertyAsBytes(String pName, byte[] pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker) throws OWMutatorException {
      if(this.classAttribs == null) {
         this.initUserAttribs();
      }

      return super.storePropertyAsBytes(pName, pValue, pSetOldValue, pMarker);
   }

   public byte[] readPropertyAsBytes(String pName, IOWBOMInternalUseMarker pMarker) {
      // A null marker is rejected with UnsupportedOperationException, so reading a property as
      // bytes requires the internal-use marker.
      if(pMarker == null) {
         throw new UnsupportedOperationException();
      } else {
         if(this.classAttribs == null) {
            this.initUserAttribs();
         }

         return super.readPropertyAsBytes(pName, pMarker);
      }
   }

   public void storeProperties(List pValue) throws OWMutatorException {
      // Each pair goes through the single-argument storeProperty; the first OWMutatorException
      // stops the loop, and pairs stored before it stay stored.
      Iterator _iter = pValue.iterator();

      while(_iter.hasNext()) {
         this.storeProperty((OWAttributeValuePair)_iter.next());
      }

   }

   /**
    * Unlike the other bulk stores, this writes into classAttribs directly through replaceValues,
    * supplying both the new and the old value for each named attribute.
    */
   public void storePropertiesWithOldValues(List pAttributeValuePairs, IOWBOMInternalUseMarker pMarker) throws OWMutatorException {
      if(this.classAttribs == null) {
         this.initUserAttribs();
      }

      OWAttributeValuePair _avp = null;
      Iterator _iter = pAttributeValuePairs.iterator();

      while(_iter.hasNext()) {
         _avp = (OWAttributeValuePair)_iter.next();
         this.classAttribs.replaceValues(_avp.getAttributeName(), _avp.getNewValue(), _avp.getOldValue(), false, pMarker);
      }

   }

   public void storeProperties(List pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker) throws OWMutatorException {
      // Each pair goes through the three-argument storeProperty, which in turn passes false for
      // pResetObject.
      Iterator _iter = pValue.iterator();

      while(_iter.hasNext()) {
         this.storeProperty((OWAttributeValuePair)_iter.next(), pSetOldValue, pMarker);
      }

   }

   public OWBaseBeanInfo getBaseBeanInfo() {
      if(beaninfo == null) {
         try {
            // The info class name is derived from the runtime class: for ImplicitTargetState it is
            // ImplicitTargetStateInfo; a creation failure becomes a RuntimeException that carries
            // the stack trace text.
            beaninfo = (OWBaseBeanInfo)OWUtility.newInstance(this.getClass().getName() + "Info");
            return beaninfo;
         } catch (Exception _e) {
            throw new RuntimeException(OWUtility.stackTraceToString(_e));
         }
      } else {
         return beaninfo;
      }
   }
}
