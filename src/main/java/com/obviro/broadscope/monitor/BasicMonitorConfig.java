package com.obviro.broadscope.monitor;

import com.obviro.runtime.AbstractNPBean;

import java.util.ArrayList;

public class BasicMonitorConfig extends AbstractNPBean {

  private static final long serialVersionUID = 1L;

  private ArrayList attributeIDs;

  /**
   * 
   * @return  the attributeIDs array list  
   */
  public ArrayList getAttributeIDs() {
    return attributeIDs;
  }

  /**
   * 
   * @param attributeIDs set the array list  
   */
  public void setAttributeIDs(ArrayList attributeIDs) {
    // Stores the caller's list itself, so the caller's later changes show through.
    this.attributeIDs = attributeIDs;
  }

}
