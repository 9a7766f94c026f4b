/*
 * Callback through which a left/right panel reports a selection change, passing the property type
 * and the selection count.
 */
package com.obviro.broadscope.monitor;

public interface IExportLeftRightCaller
{
  public void selectionChanged(String propType, int selectionCount);
}
