/*
 * Holds per-entity polling state as string entries of a Properties table, with typed getters and
 * setters over fixed keys for the primary IP, entity OID and type, last emit date and last status.
 */
package com.obviro.broadscope.monitor.conditions;

import java.util.Calendar;
import java.util.Date;
import java.util.Properties;

/* This is the context that is used for performance monitor polling;
 *
 */
public class ConditionPollingContext extends Properties
{
  public static final String KEY_STR = "ConditionPollingCTX";
  
  public static final String PRIMARY_IP = "PrimaryIP";  
  public static final String ENTITY_OID = "EntityOID";
  public static final String ENTITY_TYPE = "EntityType";
  public static final String LAST_EMIT_DATE = "LastEmitDate";
  public static final String LAST_STATUS = "LastStatus";

  public void setPrimaryIP(String pIP)
  {
    setProperty(PRIMARY_IP, pIP);
  }

  public String getPrimaryIP()
  {
    return getProperty(PRIMARY_IP);
  }

  public void setEntityOID(String pEntityOID)
  {
    setProperty(ENTITY_OID, pEntityOID);
  }

  public String getEntityOID()
  {
    return getProperty(ENTITY_OID);
  }

  public void setEntityType(String pEntityType)
  {
    setProperty(ENTITY_TYPE, pEntityType);
  }
  
  public String getEntityType()
  {
    return getProperty(ENTITY_TYPE);
  }  

  /**
   * Takes the date as a string of milliseconds; getLastEmitDate returns that string unparsed.
   */
  public void setLastEmitDate(String pMillis)
  {
    setProperty(LAST_EMIT_DATE, pMillis);
  }

  public String getLastEmitDate() 
  {
    return getProperty(LAST_EMIT_DATE);
  }

  public void setLastStatus(String pStatus)
  {
    setProperty(LAST_STATUS, pStatus);
  }

  /**
   * Returns -1 when the status was never set or is not a whole number, because a missing key makes
   * getProperty return null and parseInt then throws; e.g. "2" gives 2, while "ok" or no entry
   * gives -1.
   */
  public int getLastStatus() 
  {
    try
    {
      return Integer.parseInt(getProperty(LAST_STATUS));
    }
    catch(Exception e)
    {
      return -1;
    }
  }

  
 /**
   * Returns the date in milliseconds, or the current time when the date is null.
   */  
  public static long convertDateToMillis(Date pDate)
  {
    Calendar _cal = Calendar.getInstance();
    
    if(pDate != null)
    {
      _cal.setTime(pDate);
    }
    
    return _cal.getTimeInMillis();
  }  
}
