/*
 * Adds an AvailConf percentage attribute definition to each monitor subscription that has
 * availability retention turned on, unless one already exists. executeUpdate loads every Monitor
 * through the BOM. For each monitor it follows the subscription OID to the PollingSubscription,
 * then to its worker config and retention config. It calls updateAvailability only when every link
 * in that chain is non-null and availability is enabled. updateAvailability counts existing
 * definitions with that subscription and name before committing a new one, so a rerun adds no
 * duplicate.
 */
package com.obviro.redcell.performance.util;

import com.obviro.broadscope.monitor.Monitor;
import com.obviro.broadscope.monitor.MonitorPollingConfigNP;
import com.obviro.broadscope.monitor.MonitorRetentionConfigNP;
import com.obviro.broadscope.polling.PollingAttributeDefDO;
import com.obviro.common.utility.BOMUtil;
import com.obviro.core.bom.IOWBOMClient;
import com.obviro.core.bom.IOWBOMInternalUseMarker;
import com.obviro.core.bom.OWBOMNotFoundException;
import com.obviro.core.bom.OWBOMQueryAllByClass;
import com.obviro.core.installer.IOWDBUpdate;
import com.obviro.core.message.OWMSGQuery;
import com.obviro.polling.IPollingSubscriptionClient;
import com.obviro.polling.PollingSubscriptionClient;

import java.sql.Connection;
import java.util.List;
import java.util.Map;

import oware.polling.PollingSubscription;

public class AttrDefDBUpdater implements IOWDBUpdate, IOWBOMInternalUseMarker {

  private static final String AVAILCONF_ATTR_NAME    = "AvailConf";
  /**
   * Looked up once when the class loads, so every definition created in any run shares this
   * display text.
   */
  private static final String AVAILCONF_DISPLAY_NAME = OWMSGQuery.fetchMessage("MonitorPollingWorker.AvailConf", 1L);

  @Override
  @SuppressWarnings("rawtypes")
  public void executeUpdate(Connection pConn, IOWBOMClient bom, Map pParams, String pOwner, boolean pVerbose) throws Exception {
    try {
      OWBOMQueryAllByClass query = new OWBOMQueryAllByClass(Monitor.class.getName());
      List<Monitor> monitors = bom.getObjects(query).getReturnObjects();
      if (monitors != null) {
        PollingSubscriptionClient client = new PollingSubscriptionClient(bom);
        for (Monitor monitor : monitors) {
          String subscriptionOID = monitor.getSubscriptionOID();
          if (subscriptionOID != null) {
            PollingSubscription subscription = ((IPollingSubscriptionClient) client).getSubscription(subscriptionOID);
            if (subscription != null) {
              // A worker config of any other type throws ClassCastException, which the generic
              // catch below prints, ending the loop for the remaining monitors.
              MonitorPollingConfigNP config = (MonitorPollingConfigNP) subscription.getWorkerConfig();
              if (config != null) {
                MonitorRetentionConfigNP retention = config.getRetentionConfig();
                if (retention != null) {
                  if (retention.getAvailability()) {
                    updateAvailability(bom, subscriptionOID);
                  }
                }
              }
            }
          }
        }
      }
    } catch (OWBOMNotFoundException e) {
      //ignore
    } catch (Exception e) {
      // Any other failure is printed and swallowed, so the installer sees executeUpdate succeed
      // even when only some monitors were handled.
      e.printStackTrace();
    }
  }

  private void updateAvailability(IOWBOMClient bom, String subscriptionOID) {
    int count = 0;
    try {
      count = BOMUtil.query(PollingAttributeDefDO.class)
                     .where("SubscriptionOID")
                     .eq(subscriptionOID)
                     .and("Name")
                     .eq(AVAILCONF_ATTR_NAME)
                     .count(bom);
    } catch (Exception e) {
      // A failed count is treated as no match, so the code goes on to attempt the insert rather
      // than skip it.
      count = 0;
    }
    if (count == 0) {
      try {
        PollingAttributeDefDO def = new PollingAttributeDefDO();
        def.setName(AVAILCONF_ATTR_NAME);
        def.setDisplayName(AVAILCONF_DISPLAY_NAME);
        def.setSubscriptionOID(subscriptionOID);
        def.setType(2);
        def.setMinValue(0);
        def.setMaxValue(100);
        def.setUnits("%");
        def.setMetricType(3);
        bom.commitObject(def);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

}
