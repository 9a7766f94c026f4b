/*
 * Callback for a monitor browse dialog; it receives the chosen OIDs on OK, or a cancel notice.
 */
package com.obviro.broadscope.monitor;

import java.util.List;

public interface IMonitorBrowseCaller
{
  public void browseOkClicked(List<String> oids);
  public void browseCancelClicked();
}
