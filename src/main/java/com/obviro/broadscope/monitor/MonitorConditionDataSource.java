/*
 * Holds attribute values by attribute name for inventory filtering, as a plain map that callers
 * fill and read, and reports interface version 51.
 */
package com.obviro.broadscope.monitor;

import com.obviro.redcell.rci.inventory.base.IInvFilterDataSource51;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 *<b>Title:</b>MonitorConditionDataSource
 *<br><b>Description:</b>
 *<p>
 *              Searching monitor condition <b>data source</b>.</p>
 */
public class MonitorConditionDataSource implements IInvFilterDataSource51{

  @SuppressWarnings("unused")
  private static Logger log = Logger.getLogger(MonitorConditionDataSource.class);
    
    /**
     *            Supplied attribute values by attribute name
     */
    private Map<String, Object> data;
    
    public MonitorConditionDataSource(){
        super();
        // Creates the map here because the field has no initializer, and every other method uses
        // it without a null check.
        if (this.data == null) {
            this.data = new HashMap<String, Object>();
        }
    }

    /**
     * {@inheritDoc}
     */
    public void setDataValue(Map<String, Object> pData) {
        // A null map is ignored; otherwise its entries are merged in, replacing values under keys
        // that already exist.
        if (pData != null) {
            this.data.putAll(pData);
        }
            
    }

    /**
     * {@inheritDoc}
     */
    public void setDataValue(String pAttributeName, Object pValue) {
        this.data.put(pAttributeName, pValue);        
    }

    /**
     * {@inheritDoc}
     */
    public Object getDataValue(String pAttributeName) {
        // Returns null both for an attribute never set and for one set to null.
        return this.data.get(pAttributeName);
    }

    /**
     * {@inheritDoc}
     */
	public int getIInvFilterDataSourceVersion() {
		return 51;
	}

   

}
