/*
 * Builds a condition that keeps rows whose ow_entity_oid is among the equip state short OIDs of
 * the monitor tied to a given subscription, where an ow_-prefixed equip state column compares to a
 * value. The attribute, operator and value handling come from AttributeValueFilter.
 */
package com.obviro.broadscope.monitor.filter;

import com.obviro.redcell.rci.inventory.base.InvFilterCriteriaNPC;

import org.apache.log4j.Logger;

/**
 * Implements any type of filter that filters by attribute of monitor's equip state table.
 * 
 *
 */
public class MonitorEquipStateFilter extends AttributeValueFilter {
  private static final Logger log = Logger.getLogger(MonitorEquipStateFilter.class);

  protected static final String MONITOR_EQUIP_STATE_INNER_QUERY = 
      "(select ow_shortoid from pmmonitorequipstatetbl mes where mes.ow_monitoroid = " + 
      "(select pmmonitortbl_oid from pmmonitortbl where ow_subscriptionoid = '%s')"
      + " and ow_%s %s %s)";

  protected static final String COLUMN_NAME = "ow_entity_oid";
  public static final String IN = " in ";

  private final String subscriptionOID;

  private MonitorEquipStateFilter(InvFilterCriteriaNPC criteria, String subscriptionOID) {
    super(criteria);
    this.subscriptionOID = subscriptionOID;
  }

  public static MonitorEquipStateFilter newInstance(InvFilterCriteriaNPC criteria, String subscriptionOID) {
    return new MonitorEquipStateFilter(criteria, subscriptionOID);
  }

  @Override
  public String getWhereClause() {
    StringBuilder where = new StringBuilder();
    where.append(COLUMN_NAME).append(IN).append(MONITOR_EQUIP_STATE_INNER_QUERY);
    // escape embedded quotes so the OID stays inside the SQL literal
    String escapedSubscriptionOID = subscriptionOID == null ? null : subscriptionOID.replace("'", "''");
    // The four placeholders take, in order, the escaped subscription OID, the attribute name after
    // the ow_ prefix, the operator text and the formatted value.
    return String.format(where.toString(), escapedSubscriptionOID, attribute, operator.getOperator(), formatValue());
  }

}
