/*
 * Holds a KPI monitor's list of KPI definitions as a bean property; the setter stores the given
 * list itself rather than a copy.
 */
package com.obviro.broadscope.monitor.kpi;

import com.obviro.runtime.AbstractNPBean;

import java.util.ArrayList;

public class KPIMonitorConfig extends AbstractNPBean
{
   private static final long serialVersionUID = 1L;
   
   private ArrayList kPIDefs = null;
   
   public ArrayList getKPIDefs ()
   {
      return kPIDefs;
   }
   public void setKPIDefs ( ArrayList value )
   {
      kPIDefs = value;
   }

}
