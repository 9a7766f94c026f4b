package com.obviro.broadscope.performance;

import com.obviro.broadscope.pmi.performance.APMDataPoint;
import com.rendion.ajl.DB;

import java.util.List;
import java.util.Map;

/**
 * Interface for data point mapper.
 * 
 */
public interface IDataPointMapper {

	/**
	 * Field name for value.
	 */
	public static final String FIELD_NAME_VALUE = "ow_value";

	/**
	 * Field name for maximum value.
	 */
	public static final String FIELD_NAME_MAX = "ow_max";

	/**
	 * Field name for minimum value.
	 */
	public static final String FIELD_NAME_MIN = "ow_min";

	/**
	 * Field name for polling time.
	 */
	public static final String FIELD_NAME_POLLED = "ow_polled";

	/**
	 * Field name for the attribute ID.
	 */
	public static final String FIELD_NAME_ATTRIBUTEID = "ow_attributeid";

	/**
	 * Field name for the entity OID.
	 */
	public static final String FIELD_NAME_ENTITY_OID = "ow_entity_oid";

	/**
	 * Sets the key data that is used in the mapper.
	 * 
	 * @param pKey
	 */
	public void setKeyData(Object pKey);

	/**
	 * Maps data from the DB.Result to a hash map of APM data points.
	 * 
	 * @param pResult
	 *            The DB.Result to map.
	 * @return The map of data points.
	 * @throws Exception
	 */
	public Map<String, List<APMDataPoint>> mapData(DB.Result pResult) throws Exception;
}
