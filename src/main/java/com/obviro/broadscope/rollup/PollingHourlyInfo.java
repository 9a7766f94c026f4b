/*
 * Describes the PollingHourly bean to the OW runtime by naming its twelve properties and their
 * Java types, the maximum lengths of its three string properties, and how each property is
 * classified. getPropertyDescriptors resolves the bean class by name at call time and builds one
 * descriptor per property. The per-name query methods answer for these twelve names and pass any
 * other name to OWBeanInfo. initTypes fills the inherited attribTypes map after the parent has
 * filled it.
 */
package com.obviro.broadscope.rollup;

import com.obviro.extensions.OWActiveClassLoaders;
import com.obviro.runtime.OWBaseBeanAttributeValuePair;
import com.obviro.runtime.OWBeanInfo;
import com.obviro.runtime.OWExtendedAttributeNotFoundException;

import java.beans.ParameterDescriptor;
import java.beans.PropertyDescriptor;
import java.util.HashSet;
import java.util.Set;

public class PollingHourlyInfo extends OWBeanInfo {
   /**
    * These constants carry the same strings that the methods below write as literals, so renaming
    * a property means editing both the constant and every literal.
    */
   public static final String OW_ATTRIBUTE_NM = "Attribute";
   public static final String OW_AVG_NM = "Avg";
   public static final String OW_COUNT_NM = "Count";
   public static final String OW_CREATED_NM = "Created";
   public static final String OW_ENTITY_OID_NM = "Entity_oid";
   public static final String OW_MAX_NM = "Max";
   public static final String OW_METRIC_TYPE_NM = "Metric_type";
   public static final String OW_MIN_NM = "Min";
   public static final String OW_POLLED_NM = "Polled";
   public static final String OW_SUBSCRIPTION_OID_NM = "Subscription_oid";
   public static final String OW_UPDATED_NM = "Updated";
   public static final String OW_VALUE_NM = "Value";
   /**
    * Overwritten on every getPropertyDescriptors call with whichever loader succeeded last.
    */
   private Class cls = null;
   private Class[] pts = null;
   private ParameterDescriptor[] pmd = null;

   public PropertyDescriptor[] getPropertyDescriptors() {
      // parentpds stays empty, so allpds ends up holding just the twelve descriptors in the order
      // of pds, with zero parent slots in front.
      PropertyDescriptor[] parentpds = new PropertyDescriptor[0];

      try {
         // Each PropertyDescriptor(name, class) looks up the getter and setter for that name on
         // the loaded class and throws IntrospectionException if they are missing. That exception,
         // or a ClassNotFoundException, sends control to the fallback below.
         this.cls = this.getClass().getClassLoader().loadClass("com.obviro.broadscope.rollup.PollingHourly");
         PropertyDescriptor AttributePds = new PropertyDescriptor("Attribute", this.cls);
         PropertyDescriptor AvgPds = new PropertyDescriptor("Avg", this.cls);
         PropertyDescriptor CountPds = new PropertyDescriptor("Count", this.cls);
         PropertyDescriptor CreatedPds = new PropertyDescriptor("Created", this.cls);
         PropertyDescriptor Entity_oidPds = new PropertyDescriptor("Entity_oid", this.cls);
         PropertyDescriptor MaxPds = new PropertyDescriptor("Max", this.cls);
         PropertyDescriptor Metric_typePds = new PropertyDescriptor("Metric_type", this.cls);
         PropertyDescriptor MinPds = new PropertyDescriptor("Min", this.cls);
         PropertyDescriptor PolledPds = new PropertyDescriptor("Polled", this.cls);
         PropertyDescriptor Subscription_oidPds = new PropertyDescriptor("Subscription_oid", this.cls);
         PropertyDescriptor UpdatedPds = new PropertyDescriptor("Updated", this.cls);
         PropertyDescriptor ValuePds = new PropertyDescriptor("Value", this.cls);
         PropertyDescriptor[] pds = new PropertyDescriptor[]{AttributePds, AvgPds, CountPds, CreatedPds, Entity_oidPds, MaxPds, Metric_typePds, MinPds, PolledPds, Subscription_oidPds, UpdatedPds, ValuePds};
         PropertyDescriptor[] allpds = new PropertyDescriptor[pds.length + parentpds.length];
         System.arraycopy(parentpds, 0, allpds, 0, parentpds.length);
         System.arraycopy(pds, 0, allpds, parentpds.length, pds.length);
         return allpds;
      } catch (Exception ex) {
         // The fallback repeats the same twelve descriptors but loads the class through
         // OWActiveClassLoaders, which matters when PollingHourly is not visible to the loader
         // that loaded this info class.
         try {
            this.cls = OWActiveClassLoaders.getCurrentClassLoader().loadClass("com.obviro.broadscope.rollup.PollingHourly");
            PropertyDescriptor AttributePds = new PropertyDescriptor("Attribute", this.cls);
            PropertyDescriptor AvgPds = new PropertyDescriptor("Avg", this.cls);
            PropertyDescriptor CountPds = new PropertyDescriptor("Count", this.cls);
            PropertyDescriptor CreatedPds = new PropertyDescriptor("Created", this.cls);
            PropertyDescriptor Entity_oidPds = new PropertyDescriptor("Entity_oid", this.cls);
            PropertyDescriptor MaxPds = new PropertyDescriptor("Max", this.cls);
            PropertyDescriptor Metric_typePds = new PropertyDescriptor("Metric_type", this.cls);
            PropertyDescriptor MinPds = new PropertyDescriptor("Min", this.cls);
            PropertyDescriptor PolledPds = new PropertyDescriptor("Polled", this.cls);
            PropertyDescriptor Subscription_oidPds = new PropertyDescriptor("Subscription_oid", this.cls);
            PropertyDescriptor UpdatedPds = new PropertyDescriptor("Updated", this.cls);
            PropertyDescriptor ValuePds = new PropertyDescriptor("Value", this.cls);
            PropertyDescriptor[] pds = new PropertyDescriptor[]{AttributePds, AvgPds, CountPds, CreatedPds, Entity_oidPds, MaxPds, Metric_typePds, MinPds, PolledPds, Subscription_oidPds, UpdatedPds, ValuePds};
            PropertyDescriptor[] allpds = new PropertyDescriptor[pds.length + parentpds.length];
            System.arraycopy(parentpds, 0, allpds, 0, parentpds.length);
            System.arraycopy(pds, 0, allpds, parentpds.length, pds.length);
            return allpds;
         } catch (Exception e) {
            // If both loaders fail, the method returns an empty array instead of throwing, so
            // callers see a bean with no properties rather than an error.
            return new PropertyDescriptor[0];
         }
      }
   }

   @Override
   public int getOWMaxLength(String name) throws OWExtendedAttributeNotFoundException {
      // Attribute gets 150 and both oid properties get 25. A numeric or Long property such as Avg
      // falls through to the parent, which may throw OWExtendedAttributeNotFoundException. A null
      // name fails with NullPointerException at the first equals call.
      if (name.equals("Attribute")) {
         return 150;
      } else if (name.equals("Entity_oid")) {
         return 25;
      } else {
         return name.equals("Subscription_oid") ? 25 : super.getOWMaxLength(name);
      }
   }

   @Override
   public int getOWMaxLengthNoExp(String name) {
      // Must return the same limits as getOWMaxLength. The only difference is that unknown names
      // go to the parent variant that declares no checked exception.
      if (name.equals("Attribute")) {
         return 150;
      } else if (name.equals("Entity_oid")) {
         return 25;
      } else {
         return name.equals("Subscription_oid") ? 25 : super.getOWMaxLengthNoExp(name);
      }
   }

   @Override
   public boolean isContained(String name) {
      // None of the twelve properties is contained. The result comes from the parent only for
      // names outside this bean.
      if (name.equals("Attribute")) {
         return false;
      } else if (name.equals("Avg")) {
         return false;
      } else if (name.equals("Count")) {
         return false;
      } else if (name.equals("Created")) {
         return false;
      } else if (name.equals("Entity_oid")) {
         return false;
      } else if (name.equals("Max")) {
         return false;
      } else if (name.equals("Metric_type")) {
         return false;
      } else if (name.equals("Min")) {
         return false;
      } else if (name.equals("Polled")) {
         return false;
      } else if (name.equals("Subscription_oid")) {
         return false;
      } else if (name.equals("Updated")) {
         return false;
      } else {
         return name.equals("Value") ? false : super.isContained(name);
      }
   }

   @Override
   public boolean isSimple(String name) {
      // Every one of the twelve properties is reported as simple. Any other name is answered by
      // the parent.
      if (name.equals("Attribute")) {
         return true;
      } else if (name.equals("Avg")) {
         return true;
      } else if (name.equals("Count")) {
         return true;
      } else if (name.equals("Created")) {
         return true;
      } else if (name.equals("Entity_oid")) {
         return true;
      } else if (name.equals("Max")) {
         return true;
      } else if (name.equals("Metric_type")) {
         return true;
      } else if (name.equals("Min")) {
         return true;
      } else if (name.equals("Polled")) {
         return true;
      } else if (name.equals("Subscription_oid")) {
         return true;
      } else if (name.equals("Updated")) {
         return true;
      } else {
         return name.equals("Value") ? true : super.isSimple(name);
      }
   }

   @Override
   public void initTypes() {
      // The parent runs first, so a put below replaces any parent entry with the same key. The
      // three String properties use the two-argument pair constructor. The Double, Long and
      // Integer properties pass false as a third argument; for example, Avg maps to
      // java.lang.Double with false.
      super.initTypes();
      this.attribTypes.put("Attribute", new OWBaseBeanAttributeValuePair("Attribute", "java.lang.String"));
      this.attribTypes.put("Avg", new OWBaseBeanAttributeValuePair("Avg", "java.lang.Double", false));
      this.attribTypes.put("Count", new OWBaseBeanAttributeValuePair("Count", "java.lang.Long", false));
      this.attribTypes.put("Created", new OWBaseBeanAttributeValuePair("Created", "java.lang.Long", false));
      this.attribTypes.put("Entity_oid", new OWBaseBeanAttributeValuePair("Entity_oid", "java.lang.String"));
      this.attribTypes.put("Max", new OWBaseBeanAttributeValuePair("Max", "java.lang.Double", false));
      this.attribTypes.put("Metric_type", new OWBaseBeanAttributeValuePair("Metric_type", "java.lang.Integer", false));
      this.attribTypes.put("Min", new OWBaseBeanAttributeValuePair("Min", "java.lang.Double", false));
      this.attribTypes.put("Polled", new OWBaseBeanAttributeValuePair("Polled", "java.lang.Long", false));
      this.attribTypes.put("Subscription_oid", new OWBaseBeanAttributeValuePair("Subscription_oid", "java.lang.String"));
      this.attribTypes.put("Updated", new OWBaseBeanAttributeValuePair("Updated", "java.lang.Long", false));
      this.attribTypes.put("Value", new OWBaseBeanAttributeValuePair("Value", "java.lang.Double", false));
   }

   @Override
   public String getElementType(String name) {
      // Adds nothing for this bean: element types come wholly from the parent.
      return super.getElementType(name);
   }

   @Override
   public Set getEncryptedAttribs() {
      HashSet attribs = null;
      // Returns a fresh set holding only the parent's encrypted names, since none of this bean's
      // properties are added. Changing the returned set does not alter the parent's.
      attribs = new HashSet(0);
      attribs.addAll(super.getEncryptedAttribs());
      return attribs;
   }
}
