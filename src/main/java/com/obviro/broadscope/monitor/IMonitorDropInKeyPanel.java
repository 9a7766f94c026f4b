/*
 * Panel contract for getting and setting a list of key strings under a label that can be set.
 */
package com.obviro.broadscope.monitor;

import java.util.List;

public interface IMonitorDropInKeyPanel
{
  List<String> getKeys();
  void setKeys(List<String> keys);
  void setKeyLabel(String label);
}
