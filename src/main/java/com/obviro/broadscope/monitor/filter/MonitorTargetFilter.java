/*
 * Filters report rows by the name or description of monitored equipment, whose values come from
 * target data fetched outside SQL, so the matching happens in Java before any SQL is produced.
 * getWhereClause calls getEquipOIDs, which reads the monitor's equipment OIDs from the database,
 * fetches extra target data for them through MonitorTrendableAPI, and keeps the OIDs whose value
 * passes matchesCriteria. The OIDs that remain are quoted and placed into a clause on
 * ow_entity_oid. Each getWhereClause call repeats both lookups.
 */
package com.obviro.broadscope.monitor.filter;

import com.obviro.broadscope.monitor.MonitorTrendableAPI;
import com.obviro.broadscope.performance.PMUtil;
import com.obviro.common.binder.Factory;
import com.obviro.core.bom.IOWBOMClient;
import com.obviro.core.jdbchelper.OWJDBCUtility;
import com.obviro.redcell.rci.inventory.base.InvFilterCriteriaNPC;
import com.google.common.base.Preconditions;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

/**
 * Implements a "fake" attribute filter. This class is used to filter by equipment name or equipment description, which are attributes
 * from a different source than currently configured with subscription attributes.
 *
 */
public class MonitorTargetFilter implements IAttributeFilter, IReportFilter {
  private static final Logger log = Logger.getLogger(MonitorTargetFilter.class);

  private static final String IN = " in ";
  private static final String OR = " or ";
  private static final String COLUMN_NAME = "ow_entity_oid";
  protected static final String EQUIPMGR_OID = "ow_equipmgroid";
  protected static final String SUBJECT_OID = "ow_subjectoid";

  protected static final String MONITOR_EQUIP_STATE_INNER_QUERY = "select ow_shortoid from pmmonitorequipstatetbl mes where ";
  private static final String QUERY_EQUIPMENT_OIDS_FOR_MONITOR = 
      "select distinct (case when ow_subjectoid is not null" + " then ow_subjectoid else ow_equipmgroid end) as oid" + " from pmmonitorequipstatetbl mes where mes.ow_monitoroid = " +
      "(select pmmonitortbl_oid from pmmonitortbl where ow_subscriptionoid = ?)";

  private final String attribute;
  private final String value;
  private final int operator;
  private final String subscriptionOID;

  /**
   * Rejects a null criteria, attribute or operator up front; the value is cast to String, so
   * criteria carrying another value type fail here with ClassCastException.
   */
  private MonitorTargetFilter(InvFilterCriteriaNPC criteria, String subscriptionOID) {
    Preconditions.checkNotNull(criteria, "Attribute filter criteria must not be null");
    Preconditions.checkNotNull(criteria.getAttribute(), "Attribute must not be null");
    Preconditions.checkNotNull(criteria.getOperator(), "Operator must not be null");
    this.attribute = PMUtil.attrSuffix(criteria.getAttribute().getAttrName());
    this.value = (String)criteria.getValue();
    this.subscriptionOID = subscriptionOID;

    this.operator = criteria.getOperator().getValue();
    // only the operator codes handled by matchesCriteria are accepted
    switch (operator) {
      case 100:
      case 107:
      case 108:
      case 109:
      case 115:
      case 116:
        break;
      default:
        throw new IllegalArgumentException("Invalid comparative operator: " + criteria.getOperator().getValue());
    }
  }

  public static MonitorTargetFilter newInstance(InvFilterCriteriaNPC criteria, String subscriptionOID) {
    return new MonitorTargetFilter(criteria, subscriptionOID);
  }

  @Override
  public String getWhereClause() {
    // The OID list is built once and used for both placeholders, so the database and target-data
    // lookups run once per clause.
    String joinValues = joinValues();
    return String.format(getWhereConstruct(), joinValues, joinValues);
  }

  private String getWhereConstruct() {
    StringBuilder _where = new StringBuilder();

    // For OIDs a and b the result is ow_entity_oid in (select ow_shortoid from
    // pmmonitorequipstatetbl mes where ow_subjectoid in ('a','b') or ow_equipmgroid in ('a','b')).
    // A row matches by either its subject or its equipment manager, the same two columns the
    // monitor query draws OIDs from.
    _where.append(COLUMN_NAME).append(IN).append("(").append(MONITOR_EQUIP_STATE_INNER_QUERY).append(SUBJECT_OID)
          .append(IN).append("(%s)").append(OR).append(EQUIPMGR_OID).append(IN).append("(%s)").append(")");
    return _where.toString();
  }

  private String joinValues() {
    String valuesString = "";
    Set<String> values = getEquipOIDs();
    // When no OID matches, the list is a single empty literal, so in (...) stays valid SQL instead
    // of becoming empty parentheses.
    if (CollectionUtils.isNotEmpty(values)) {
      for (String item : values) {
        valuesString += String.format("'%s',", item);
      }
      valuesString = StringUtils.removeEnd(valuesString, ",");
    } else {
      valuesString = "''";
    }
    return valuesString;
  }

  private Set<String> getEquipOIDs() {
    IOWBOMClient bom = (IOWBOMClient)Factory.getInstance(IOWBOMClient.class);
    // OIDs of the equipment monitored for the subscription
    Set<String> equipOIDsForMonitor = getEquipOIDsForMonitor();
    Set<String> equipOIDsMatchingCriteria = new HashSet<String>();

    String attrKey = null;
    String equipOID = null;
    String equipValue = null;
    Map<String, String> equipData = null;

    // The stored attribute is compared with the lowercase forms of the two supported names, which
    // select the Name or DeviceDescription key in each target's data map.
    if (this.attribute.equals("MonitorTargetName".toLowerCase())) {
      attrKey = "Name";
    } else if (this.attribute.equals("MonitorTargetDescription".toLowerCase())) {
      attrKey = "DeviceDescription";
    } else {
      log.error("Monitor target filter attribute not supported: " + this.attribute);
      // Any other attribute yields no OIDs, which joinValues turns into the empty literal.
      return Collections.emptySet();
    }

    Map<String, Map<String, String>> targetData = MonitorTrendableAPI.getAdditionalMonitorTargetData(equipOIDsForMonitor, bom);
    for (Map.Entry<String, Map<String, String>> entry : targetData.entrySet()) {
      equipOID = entry.getKey();
      equipData = entry.getValue();
      // Targets without a data map are skipped rather than tested.
      if (equipData != null) {
        equipValue = equipData.get(attrKey);
        // apply the filter criteria
        if (matchesCriteria(equipValue)) {
          equipOIDsMatchingCriteria.add(equipOID);
        }
      }
    }

    return equipOIDsMatchingCriteria;
  }

  private Set<String> getEquipOIDsForMonitor() {
    // each equip state row yields its subject OID, or the equipment manager OID when there is no subject
    Connection connection = null;
    PreparedStatement statement = null;
    ResultSet rs = null;
    Set<String> retval = new HashSet<String>();

    try {
      connection = OWJDBCUtility.getConnection();
      // The subscription OID is bound as a parameter, not formatted into the query text.
      statement = connection.prepareStatement(QUERY_EQUIPMENT_OIDS_FOR_MONITOR);
      statement.setString(1, subscriptionOID);
      rs = statement.executeQuery();
      while (rs.next()) {
        retval.add(rs.getString(1));
      }
    } catch (Exception e) {
      log.error(e, e);
    } finally {
      OWJDBCUtility.cleanup(connection, statement, rs);
    }
    return retval;
  }

  private boolean matchesCriteria(String testValue) {
    boolean retval = false;
    // Null or empty target values never match, even for the negated codes 107 and 116. For
    // example, with code 108 and value rtr, a target named rtr-01 matches, while one with no name
    // does not.
    if (StringUtils.isNotEmpty(testValue)) {
      switch (operator) {
        case 100:
          retval = testValue.equals(value);
          break;
        case 107:
          retval = !testValue.equals(value);
          break;
        case 108:
          retval = testValue.startsWith(value);
          break;
        case 109:
          retval = testValue.endsWith(value);
          break;
        case 115:
          retval = StringUtils.contains(testValue, value);
          break;
        case 116:
          retval = !StringUtils.contains(testValue, value);
          break;
      }
    }
    return retval;
  }

  @Override
  public String getAttribute() {
    return attribute;
  }

  @Override
  public String toString() {
    return String.format("%s: %s %s %s %s", this.getClass().getSimpleName(), COLUMN_NAME, attribute, operator, value);
  }
}
