/*
 * Turns the rows of a historian query result for one subscription into lists of data points keyed
 * by attribute. Each row's ow_attributeid is translated to a series key through attributeIDMap,
 * which must be supplied by the map constructor or by setKeyData before mapData runs. Every row
 * adds one point to the base series. A row with a non-null ow_min or ow_max also adds a point to a
 * second series, keyed by the base key plus that aggregation's display name, with the same poll
 * time.
 */
package com.obviro.broadscope.performance;

import com.obviro.broadscope.pmi.performance.APMDataPoint;
import com.obviro.broadscope.polling.AggregationType;
import com.rendion.ajl.DB;
import com.rendion.ajl.HashObject;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Maps data returned by ProcessHistory queries for a single subscription (and many
 * entities and attributes) to APMResult APMDataPoint maps.
 */
public class AttributeDataPointMapper implements IDataPointMapper {

    /**
     * Parses ow_polled text that is fourteen digits with no separators, running from the
     * four-digit year down to seconds. It uses the default time zone and is shared by every
     * mapData call on this instance.
     */
    private final DateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
    
    /**
     * Maps the raw attribute ID found in a row to the key its series is stored under. It is null
     * after the no-argument constructor, and getAttributeKey dereferences it.
     */
    private Map<String, String> attributeIDMap;
    
    /**
     * Constructor.
     */
    public AttributeDataPointMapper() {
        // do nothing
    }
    
    /**
     * Constructor.
     */
    public AttributeDataPointMapper( Map<String, String> pAttributeIDs ) {
        this.attributeIDMap = pAttributeIDs;
    }
    
    /**
     * 
     * {@inheritDoc}
     */
    @Override
    public void setKeyData( Object pKeyData ) {
    	// The cast is unchecked, so a non-Map argument fails with ClassCastException here. A map
    	// with other key or value types fails later, inside mapData.
    	this.attributeIDMap = (Map<String, String>) pKeyData;
    }
    
    /**
     * 
     * {@inheritDoc}
     */
    @Override
    public Map<String, List<APMDataPoint>> mapData(
            DB.Result result ) throws Exception {
        // Holds one entry per attribute key, plus an entry for each min or max series that has at
        // least one point.
        Map<String, List<APMDataPoint>> dataMap = new HashMap<String, List<APMDataPoint>>();

        HashObject row;
        Date timePolled;
        APMDataPoint pointBase;
        List<APMDataPoint> pointsBase;
        String attributeKeyBase;
        
        for (int i = 0; i < result.size(); i++ ) {
            row = result.get(i);
            // Text that does not match the pattern throws ParseException, which aborts the whole
            // mapping, so no partial map is returned.
            timePolled = formatter.parse(row.get("ow_polled"));
            // An ID that is absent from the map gives a null key. HashMap accepts a null key, so
            // all such rows collect under it.
            attributeKeyBase = getAttributeKey(row.get("ow_attributeid") );
            pointsBase = dataMap.get(attributeKeyBase);
            pointBase = new APMDataPoint();
            pointBase.setTimePolled(timePolled);
            // A missing value becomes 0.0. Text that is not a number throws NumberFormatException.
            pointBase.setValue(
            		row.get("ow_value") == null ? 0.0 :  Double.parseDouble(row.get("ow_value")) );
            // Each list is created on the first row for its key, and its points keep the row order
            // of the result.
            if ( pointsBase == null ) {
            	pointsBase = new ArrayList<APMDataPoint>();
            	dataMap.put(attributeKeyBase, pointsBase);
            }
            
            pointsBase.add(pointBase);
            
            // A min series appears only for rows that carry ow_min. For a base key K, its points
            // go under K followed by the MIN display name.
            if ( row.get("ow_min") != null ) {
            	String attributeKeyMin = attributeKeyBase + AggregationType.MIN.getDisplayName();
            	
            	List<APMDataPoint> pointsMin = dataMap.get(attributeKeyMin);
                APMDataPoint pointMin = new APMDataPoint();
                pointMin.setTimePolled(timePolled);
                pointMin.setValue(
                		row.get("ow_min") == null ? 0.0 : Double.parseDouble(row.get("ow_min")) );
                if ( pointsMin == null ) {
                	pointsMin = new ArrayList<APMDataPoint>();
                	dataMap.put(attributeKeyMin, pointsMin);
                }
                
                pointsMin.add(pointMin);
                
            }

            // Built the same way as the min series, using ow_max and the MAX display name.
            if ( row.get("ow_max") != null ) {
            	String attributeKeyMax = attributeKeyBase + AggregationType.MAX.getDisplayName();
            	
            	List<APMDataPoint> pointsMax = dataMap.get(attributeKeyMax);
                APMDataPoint pointMax = new APMDataPoint();
                pointMax.setTimePolled(timePolled);
                pointMax.setValue(
                		row.get("ow_max") == null ? 0.0 : Double.parseDouble(row.get("ow_max")) );
                if ( pointsMax == null ) {
                	pointsMax = new ArrayList<APMDataPoint>();
                	dataMap.put(attributeKeyMax, pointsMax);
                }
                
                pointsMax.add(pointMax);
                
            }
        }
        
        return dataMap;
    }
    
    /**
     * A plain lookup that throws NullPointerException if no key map has been set.
     */
    private String getAttributeKey( String pAttributeID ) {
    	return attributeIDMap.get(pAttributeID);
    }
    
}
