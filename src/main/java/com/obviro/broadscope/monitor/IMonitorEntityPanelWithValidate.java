/*
 * Separate contract that lets a panel report whether its entered data is valid.
 */
package com.obviro.broadscope.monitor;

public interface IMonitorEntityPanelWithValidate
{
  public boolean isValidData();
}
