/*
 * Turns an imported bean of any class into a MonitorEquipState bean flagged as implicit. It
 * rewrites the class name, swaps the old class name inside the OID for the new one, and appends an
 * IsImplicit Boolean attribute set to true. The same bean, changed in place, is returned as the
 * only element of the list.
 */
package com.obviro.broadscope.migration;

import com.obviro.broadscope.monitor.MonitorEquipState;
import com.obviro.migration.IOWImportConverter;
import com.obviro.migration.OWGenericAttribute;
import com.obviro.migration.OWGenericBean;
import com.obviro.runtime.OWSet;

import java.util.Collections;
import java.util.List;

// changed class com.obviro.broadscope.monitor.ImplicitTargetState
// to class com.obviro.broadscope.monitor.MonitorEquipState

public class ImplicitTargetConverter implements IOWImportConverter {
   
   private static final String NEW_CLASS_NAME = MonitorEquipState.class.getName();
   
   // Constructors
   // ------------------------------------------------------------
   public ImplicitTargetConverter() {
      super();
   }

   // Operations
   // ------------------------------------------------------------

   public List<OWGenericBean> convertGenericBean(OWGenericBean pOldBean, String pNewClassName) {
      // Update the class and key.
      String _oldClass = pOldBean.getClassName();
      String _oldOID = pOldBean.getOID();
      // The old class name is read before setClassName overwrites it, because the OID rewrite
      // needs it.
      pOldBean.setClassName(NEW_CLASS_NAME);
      // Every occurrence of the old class name in the OID is replaced; e.g. with old class "a.B",
      // OID "a.B::7" becomes the MonitorEquipState class name followed by "::7".
      pOldBean.setOID(_oldOID.replace(_oldClass, NEW_CLASS_NAME));

      // Mark the converted target as implicit
      OWSet<OWGenericAttribute> _attributes = pOldBean.getAttributes();
      _attributes.add(new OWGenericAttribute("IsImplicit", "java.lang.Boolean", "true"));
      // Collections.singletonList gives the caller an unmodifiable one-element list.
      return Collections.singletonList(pOldBean);
   }
}
