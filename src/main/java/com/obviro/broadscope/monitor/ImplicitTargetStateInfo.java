/*
 * Bean-info companion, instantiated by name from ImplicitTargetState.getBaseBeanInfo. It passes
 * each lookup on to MonitorEquipStateInfo and copies the superclass's set of encrypted attributes.
 */
package com.obviro.broadscope.monitor;

import java.beans.ParameterDescriptor;
import java.util.HashSet;
import java.util.Set;

public class ImplicitTargetStateInfo extends MonitorEquipStateInfo {
   private Class cls = null;
   private Class[] pts = null;
   private ParameterDescriptor[] pmd = null;

   public boolean isContained(String pName) {
      return super.isContained(pName);
   }

   public boolean isSimple(String pName) {
      return super.isSimple(pName);
   }

   public void initTypes() {
      super.initTypes();
   }

   public String getElementType(String pName) {
      return super.getElementType(pName);
   }

   public Set getEncryptedAttribs() {
      HashSet _attribs = null;
      // Returns a new HashSet holding the superclass's encrypted attribute names, so changes to
      // the result do not touch that set; this class adds no names of its own.
      _attribs = new HashSet(0);
      _attribs.addAll(super.getEncryptedAttribs());
      return _attribs;
   }
}
