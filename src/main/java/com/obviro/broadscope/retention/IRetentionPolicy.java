/*
 * Declares getter and setter pairs for a retention policy's name, its description, and how many
 * days raw, hourly and daily data are kept, held as Long values.
 */
package com.obviro.broadscope.retention;

public interface IRetentionPolicy {

  abstract public String getName();

  abstract public void setName(String name);

  abstract public String getDescription();

  abstract public void setDescription(String description);

  abstract public Long getRawDays();

  abstract public void setRawDays(Long rawDays);

  abstract public Long getHourlyDays();

  abstract public void setHourlyDays(Long hourlyDays);

  abstract public Long getDailyDays();

  abstract public void setDailyDays(Long dailyDays);

}
