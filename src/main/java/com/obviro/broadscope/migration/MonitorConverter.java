/*
 * For each imported bean, finds the first MonitorTypeID attribute. When its value ends with
 * VRFMonitor or IPSLAMonitor, it appends a PresentationType Integer attribute set to 1. The bean
 * is returned in a static list that is cleared on every call, so each call hands back the same
 * list object holding only the latest bean.
 */
package com.obviro.broadscope.migration;

import com.obviro.migration.IOWImportConverter;
import com.obviro.migration.OWGenericAttribute;
import com.obviro.migration.OWGenericBean;
import com.obviro.runtime.OWSet;

import java.util.ArrayList;
import java.util.List;

// adds a new attribute PresentationType to VRF and IPSLA monitors

public class MonitorConverter implements IOWImportConverter
{
   private static List results = new ArrayList(1);
   
   public MonitorConverter()
   {
      super();
   }
   
   public List convertGenericBean(OWGenericBean pGenericBean, String pNewClassName)
   {
      results.clear();
      results.add(pGenericBean);

      // find the monitor type attribute
      OWSet _attributes = pGenericBean.getAttributes();
      OWGenericAttribute _attr = null;
      for (int i = 0; i < _attributes.size(); i++)
      {
         _attr = (OWGenericAttribute) _attributes.get(i);
         if (!_attr.getName().equals("MonitorTypeID"))
         {
            continue;
         }
         
         String _monitorType = _attr.getValue();
         // For example, a type ending in "IPSLAMonitor" gets the attribute, while a null value or
         // any other suffix leaves the bean unchanged.
         if (_monitorType != null && (_monitorType.endsWith("VRFMonitor") || _monitorType.endsWith("IPSLAMonitor")))
         {
            _attributes.add(new OWGenericAttribute("PresentationType", "java.lang.Integer", "1"));
         }
         // The loop stops at the first MonitorTypeID whether or not it matched, so it never
         // reaches the attribute it just appended.
         break;
      }
      
      
      return results;
   }
   
}
