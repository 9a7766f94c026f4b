/*
 * Turns historian rows for one attribute across many entities into lists of data points keyed by
 * equipment OID. The Set constructor can pick a MIN or MAX aggregation, which makes mapData read
 * that aggregation's rollup column instead of ow_value. The Map constructor or setKeyData supplies
 * entityOIDMap, and getEquipmentOID uses it to translate each row's ow_entity_oid back to an
 * equipment OID. Rows whose entity cannot be translated are dropped. The two constructors set
 * different fields, so an instance built from a Set passes entity OIDs through unchanged unless
 * setKeyData is called.
 */
package com.obviro.broadscope.performance;

import com.obviro.broadscope.pmi.performance.APMDataPoint;
import com.obviro.broadscope.polling.AggregationType;
import com.rendion.ajl.DB;
import com.rendion.ajl.HashObject;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.jboss.logging.Logger;

/**
 * Maps data returned by ProcessHistory queries for a single subscription (and one attribute/many
 * entities) to APMResult APMDataPoint maps.
 */
public class EquipmentDataPointMapper implements IDataPointMapper {
    private final Logger log = Logger.getLogger(EquipmentDataPointMapper.class);

    private final DateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");

    private Map<String, String> entityOIDMap;
    
    /**
     * Null means the plain ow_value column is read.
     */
    private AggregationType aggrType = null;
    
    /**
     * Constructor.
     */
    public EquipmentDataPointMapper() {
    	// do nothing
    }
    
    /**
     * Constructor.
     */
    public EquipmentDataPointMapper(Set<String> attributeIDs) {
    	// Only a set holding exactly one ID can pick an aggregation. An empty or null set, or a
    	// set with several IDs, leaves aggrType null.
    	if ((attributeIDs != null) && (attributeIDs.size() == 1)) {
    		Iterator<String> iter = attributeIDs.iterator();
    		String attrID = iter.next();
    		
    		if (StringUtils.isNotEmpty(attrID)) {
    			// The ID is matched by suffix, and MIN is tested before MAX.
    			if (attrID.endsWith(AggregationType.MIN.getDisplayName())) {
    				aggrType = AggregationType.MIN;
    			} else if (attrID.endsWith(AggregationType.MAX.getDisplayName())) {
    				aggrType = AggregationType.MAX;
    			}
    		}
    	}
    }
    
    /**
     * Constructor.
     */
    public EquipmentDataPointMapper( Map<String, String> pEntityOIDMap ) {
        this.entityOIDMap = pEntityOIDMap;
    }
    
    /**
     * 
     * {@inheritDoc}
     */
    @Override
    public void setKeyData( Object pKeyData ) {
    	this.entityOIDMap = (Map<String, String>) pKeyData;
    }

    /**
     * 
     * {@inheritDoc}
     */
    @Override
    public Map<String, List<APMDataPoint>> mapData(
            DB.Result pResult ) throws Exception {
    	
        Map<String, List<APMDataPoint>> _dataMap = new HashMap<String, List<APMDataPoint>>();

        HashObject _row;
        List<APMDataPoint> _points;
        APMDataPoint _point;
        String _key;
        
        String fieldName = "ow_value";
        
        if (aggrType != null) {
        	fieldName = aggrType.getRollupColumn();
        }

        for (int i = 0; i < pResult.size(); i++) {
            _row = pResult.get(i);
            _key = getEquipmentOID(_row.get("ow_entity_oid"));
            
            // Rows with no matching equipment are skipped entirely.
            if (_key == null) {
            	continue;
            }
            
            // A trailing "~~" is stripped, so a key "abc~~" is stored as "abc".
            if (_key.endsWith("~~")) {
            	_key = _key.substring(0, _key.length() - 2);
            }

            _point = new APMDataPoint();
            _point.setTimePolled(formatter.parse(_row.get("ow_polled")));
            // A missing value in the chosen column becomes 0.0.
            _point.setValue(
            		_row.get(fieldName) == null ? 0.0 : Double.parseDouble(_row.get(fieldName)) );

            _points = _dataMap.get(_key);

            if (_points == null) {
                _points = new ArrayList<APMDataPoint>();
                _dataMap.put(_key, _points);
            }

            _points.add(_point);
        }
        
        return _dataMap;
    }

    private String getEquipmentOID( String pEquipmentStateOID ) {

        // With no map, the row's OID is used as the key as it stands.
        if (entityOIDMap == null) {
            if ( log.isTraceEnabled() ) {
                log.trace("getEquipmentOID: Passing OID thru: " + pEquipmentStateOID);
            }

            return pEquipmentStateOID;
        }

        // This is a linear scan on every row, so the cost grows as rows times map entries. If two
        // values share a short OID, the first entry reached in the map's iteration order wins.
        for (Map.Entry<String, String> _entity : entityOIDMap.entrySet()) {
            if (PMUtil.getShortOID(_entity.getValue()).equals(pEquipmentStateOID)) {
                if ( log.isTraceEnabled() ) {
                    log.trace("Returning equipment OID " + _entity.getKey()
                            + " for equipment state OID " + pEquipmentStateOID);
                }

                return _entity.getKey();
            }
        }

        // A null return makes mapData skip the row.
        return null;
    }

}
