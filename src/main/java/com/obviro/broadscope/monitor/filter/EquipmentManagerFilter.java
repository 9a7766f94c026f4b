/*
 * Builds an SQL condition that keeps rows whose ow_entity_oid is among the short OIDs of monitor
 * equip state rows whose equipment manager OID compares to a set of OIDs, instead of comparing the
 * device OID directly. newInstance validates inventory reference criteria, maps its operator code
 * to SQL text and stores the OIDs as strings. getWhereClause then fills the operator-shaped
 * template from getWhereConstruct with the quoted list from joinValues.
 */
package com.obviro.broadscope.monitor.filter;

import com.obviro.redcell.rci.inventory.base.InvFilterReferenceCriteriaNPC;
import com.google.common.base.Preconditions;

import java.util.HashSet;
import java.util.Set;

/**
 * This filter looks at the equipment manager OID on the monitor equip state,
 * rather than device OID.
 */
public class EquipmentManagerFilter implements IReportFilter {

  // The supported operators
  public static final String EQUAL = " = ";
  public static final String NOT_EQUAL = " <> ";
  public static final String IN = " in ";
  public static final String NOT_IN = " not in ";

  protected static final String COLUMN_NAME = "ow_entity_oid";

  protected static final String INNER_QUERY_COLUMN_NAME = "ow_equipmgroid";

  protected static final String MONITOR_EQUIP_STATE_INNER_QUERY = "select ow_shortoid from pmmonitorequipstatetbl mes where ";

  protected String operator;

  protected Set<Object> values;

  /**
   * Starts as equality with an empty value set, for which joinValues yields an empty string.
   */
  public EquipmentManagerFilter() {
    operator = EQUAL;
    values = new HashSet<Object>(1);
  }

  private EquipmentManagerFilter(InvFilterReferenceCriteriaNPC pCriteria) {
    Preconditions.checkNotNull(pCriteria, "Criteria must not be null");
    Preconditions.checkArgument(
        pCriteria.getOIDs() != null && !pCriteria.getOIDs().isEmpty(),
        "Must specify at least one object in criteria");
    // map the criteria operator code to its SQL operator
    switch (pCriteria.getOperator().getValue()) {
      case 100:
        operator = EQUAL;
        break;
      case 106:
        operator = IN;
        break;
      case 107:
        operator = NOT_EQUAL;
        break;
      case 114:
        operator = NOT_IN;
        break;
      default:
        // Codes other than 100, 106, 107 and 114 are rejected, so a newly built filter holds one
        // of the four operator constants.
        throw new RuntimeException("Invalid comparative operator");
    }
    // Each OID is kept in its toString form in a HashSet, so duplicates collapse and the order in
    // the clause follows set iteration.
    values = new HashSet<Object>(pCriteria.getOIDs().size());
    for (Object _item : pCriteria.getOIDs()) {
      values.add(_item.toString());
    }
  }


  // -------------------------------------------------------------
  // static factory method.
  // -------------------------------------------------------------

  public static EquipmentManagerFilter newInstance(
      InvFilterReferenceCriteriaNPC pCriteria) {
    return new EquipmentManagerFilter(pCriteria);
  }

  private String getWhereConstruct() {
    StringBuilder _where = new StringBuilder();

    _where.append(COLUMN_NAME).append(IN).append("(")
          .append(MONITOR_EQUIP_STATE_INNER_QUERY)
          .append(INNER_QUERY_COLUMN_NAME).append(operator);
    // List operators need a parenthesised value list: IN with values a and b gives ow_entity_oid
    // in (select ow_shortoid from pmmonitorequipstatetbl mes where ow_equipmgroid in ('a', 'b')),
    // while EQUAL with a gives ...ow_equipmgroid = 'a').
    if (IN.equals(operator) || NOT_IN.equals(operator)) {
      _where.append("(%s)");
    } else {
      _where.append("%s");
    }
    _where.append(")");
    return _where.toString();
  }

  private String joinValues() {
    StringBuilder _values = new StringBuilder();
    for (Object _item : values) {
      if (_values.length() > 0) {
        _values.append(", ");
      }
      // escape embedded quotes so values stay inside the SQL literal
      _values.append(String.format("'%s'",String.valueOf(_item).replace("'", "''")));
    }
    return _values.toString();
  }

  // --------------------------------------------------------------
  // Get where clause for this filter
  // --------------------------------------------------------------
  @Override
  public String getWhereClause() {
    return String.format(getWhereConstruct(), joinValues());
  }

  public String getOperator() {
    return operator;
  }

  /**
   * The string goes verbatim into the SQL, and equality with IN or NOT_IN also decides whether the
   * values get parentheses.
   */
  public void setOperator(String op) {
    this.operator = op;
  }

  @Override
  public String toString() {
    return String.format("%s: %s%s%s", this.getClass().getSimpleName(),
        COLUMN_NAME, operator, values);
  }
}
