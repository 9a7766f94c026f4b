/*
 * Holds the metadata for one kind of data table: its numeric ID, its name, the days of data per
 * table and its rollup interval. getResultMapper supplies a mapper that builds one instance from a
 * database result row keyed by the ow_ column names.
 */
package com.obviro.broadscope.retention;

import com.rendion.ajl.DB;
import com.rendion.ajl.HashObject;

import java.io.Serializable;

/**
 * Java bean representing data retention meta data.
 *  
 */
public class DataTableType implements Serializable {
  private static final long serialVersionUID = 806927151004198398L;

  private static final String DATA_TABLE_TYPE_ID = "ow_tabletypeid";

  private static final String DATA_TABLE_TYPE_NAME = "ow_tabletypename";

  private static final String DAYS_PER_TABLE = "ow_dayspertable";

  private static final String ROLLUP_INTERVAL = "ow_rollupinterval";

  private int dataTableTypeID;

  private String dataTableTypeName;

  private int daysPerTable;

  /**
   * Measured in milliseconds, as PeriodUtils.calcTime reads it: 3600000 rounds times to the hour,
   * 86400000 rounds them to the day, and 0 means raw data.
   */
  private long rollupInterval;

  /*
   * getDataTableTypeID.
   */
  public int getDataTableTypeID() {
    return dataTableTypeID;
  }

  /*
   * setDataTableTypeID.
   */
  public void setDataTableTypeID(int pRollupTypeID) {
    dataTableTypeID = pRollupTypeID;
  }

  /*
   * getDataTableTypeName.
   */
  public String getDataTableTypeName() {
    return dataTableTypeName;
  }

  /*
   * setDataTableTypeName.
   */
  public void setDataTableTypeName(String pRollupTypeName) {
    dataTableTypeName = pRollupTypeName;
  }

  /*
   * getDaysPerTable - how much data should be stored in each table.
   */
  public int getDaysPerTable() {
    return daysPerTable;
  }

  /*
   * setDaysPerTable.
   */
  public void setDaysPerTable(int pDaysPerTable) {
    daysPerTable = pDaysPerTable;
  }

  public long getRollupInterval() {
    return rollupInterval;
  }

  public void setRollupInterval(long pRollupInterval) {
    rollupInterval = pRollupInterval;
  }

  /**
   * returns an instance for mapping a DataTableType from a results set
   * 
   * @return ResultMapper
   */
  public static DB.ResultMapper getResultMapper() {
    return new DB.ResultMapper() {
      // Each column arrives as a string and is parsed, so a missing or non-numeric ID, days or
      // interval value throws NumberFormatException. For example, ow_dayspertable "7" and
      // ow_rollupinterval "86400000" give a daily type with seven days per table.
      public Object mapRow(HashObject pRow) {
        DataTableType _rollupType = new DataTableType();
        _rollupType.setDataTableTypeID(Integer.valueOf(pRow
            .get(DATA_TABLE_TYPE_ID)));
        _rollupType.setDataTableTypeName(pRow.get(DATA_TABLE_TYPE_NAME));
        _rollupType.setDaysPerTable(Integer.valueOf(
            pRow.get(DAYS_PER_TABLE)).intValue());
        _rollupType.setRollupInterval(Long.valueOf(pRow
            .get(ROLLUP_INTERVAL)).longValue());
        return _rollupType;
      }
    };
  }

}
