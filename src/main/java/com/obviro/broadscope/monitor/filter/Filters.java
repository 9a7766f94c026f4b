/*
 * Static entry points that pick and build report filters from inventory criteria or from existing
 * attribute filters, and that combine the filters' where clauses into one SQL condition. The
 * getAttributeFilter overloads dispatch on the runtime type and throw IllegalArgumentException for
 * any other type. The remaining factories delegate straight to each filter's newInstance, and the
 * createWhereClause methods join the clause of every filter with " and ".
 */
package com.obviro.broadscope.monitor.filter;

import com.obviro.redcell.rci.inventory.base.InvFilterCriteriaBaseNPC;
import com.obviro.redcell.rci.inventory.base.InvFilterCriteriaNPC;
import com.obviro.redcell.rci.inventory.base.InvFilterRangeCriteriaNPC;
import com.obviro.redcell.rci.inventory.base.InvFilterReferenceCriteriaNPC;
import com.obviro.redcell.rci.inventory.base.InvFilterSetCriteriaNPC;

import java.util.Arrays;
import java.util.Collection;
import java.util.StringTokenizer;

import org.apache.log4j.Logger;

/**
 * The static method getXXXFilter will construct the corresponding
 * filter depending on real input type
 */
public class Filters {
  private static Logger log = Logger.getLogger(Filters.class);

  public static IReportFilter getAttributeFilter(
      InvFilterCriteriaBaseNPC pCriteria) {
    if (pCriteria instanceof InvFilterCriteriaNPC) {
      return AttributeValueFilter
          .newInstance((InvFilterCriteriaNPC) pCriteria);
    } else if (pCriteria instanceof InvFilterRangeCriteriaNPC) {
      return AttributeValueRangeFilter
          .newInstance((InvFilterRangeCriteriaNPC) pCriteria);
    } else if (pCriteria instanceof InvFilterSetCriteriaNPC) {
      return AttributeValueListFilter
          .newInstance((InvFilterSetCriteriaNPC) pCriteria);
    }
    throw new IllegalArgumentException("Unsupported attribute filter type");
  }

  public static IReportFilter getAttributeFilter(String pAttribute,
      IAttributeFilter pFilter) {
    // The checks run in this order, so a MonitorEquipStateFilter, being an AttributeValueFilter,
    // takes the first branch.
    if (pFilter instanceof AttributeValueFilter) {
      return AttributeValueFilter.newInstance(pAttribute,
          (AttributeValueFilter) pFilter);
    } else if (pFilter instanceof AttributeValueRangeFilter) {
      return AttributeValueRangeFilter.newInstance(pAttribute,
          (AttributeValueRangeFilter) pFilter);
    } else if (pFilter instanceof AttributeValueListFilter) {
      return AttributeValueListFilter.newInstance(pAttribute,
          (AttributeValueListFilter) pFilter);
    }
    throw new IllegalArgumentException("Unsupported attribute filter type");
  }

  public static IRangeFilter getDateFilter(InvFilterCriteriaBaseNPC pCriteria,
      String pDatePattern) {
    return DateFilter.newInstance(pCriteria, pDatePattern);
  }

  public static IReportFilter getEntityFilter(
      InvFilterReferenceCriteriaNPC pCriteria) {
    return EntityFilter.newInstance(pCriteria);
  }

  public static IReportFilter getEquipmentManagerFilter(
      InvFilterReferenceCriteriaNPC pCriteria) {
    return EquipmentManagerFilter.newInstance(pCriteria);
  }



  public static IReportFilter getMonitorTargetFilter(InvFilterCriteriaNPC pCriteria, String subscriptionOID) {
     return MonitorTargetFilter.newInstance(pCriteria, subscriptionOID);
  }

  public static IReportFilter getMonitorEquipStateFilter(InvFilterCriteriaNPC pCriteria, String subscriptionOID) {
    return MonitorEquipStateFilter.newInstance(pCriteria, subscriptionOID);
 }

  /**
   * A null filter gives an empty string; otherwise the filter is wrapped in a one-element list and
   * joined like any collection.
   */
  public static String createWhereClause(IReportFilter pFilter) {
    if (pFilter == null) {
      return "";
    }
    return createWhereClause(Arrays.asList(pFilter));
  }

  /**
   * Works like createWhereClause, except that each quoted clause is rebuilt from its
   * quote-separated tokens after its leading part is rewritten.
   */
  public static String createWhereClauseNoSpace(Collection<IReportFilter> pFilters) {
    if (pFilters == null) {
      return "";
    }

    StringBuilder _clause = new StringBuilder();
    for (IReportFilter _filter : pFilters) {
      // The separator is added only once some text has been written, so a leading filter with an
      // empty clause gets no separator before the next one.
      if (_clause.length() > 0) {
        _clause.append(" and ");
      }
      // replace dots and spaces in the part before the first quote with underscores
		StringTokenizer st = new StringTokenizer(_filter.getWhereClause(), "'");
		String _endString = ""; 
		String _attributeString = ""; 
		int count = 0;
		
		// A clause with no quote, or whose text forms a single token, is appended unchanged.
		// Otherwise the first token becomes the attribute part and each later token in turn
		// replaces _endString.
		if(st.countTokens() > 1){
		
			while (st.hasMoreTokens()) {
				if(count == 0){
			    _attributeString = st.nextToken();
				}else{
			    _endString = st.nextToken();
				}
				count++;
			}
			
			_attributeString = _attributeString.replace(".", "_");
			_attributeString = _attributeString.replace(" ", "_");
	
	      _clause.append(_attributeString + _endString);		
		}else{
			_clause.append(_filter.getWhereClause());
		}
    }
    return _clause.toString();
  }

  /**
   * An empty collection yields an empty string, and two filters give "A and B" with no surrounding
   * parentheses added.
   */
  public static String createWhereClause(Collection<IReportFilter> pFilters) {
    if (pFilters == null) {
      return "";
    }

    StringBuilder _clause = new StringBuilder();
    for (IReportFilter _filter : pFilters) {
      if (_clause.length() > 0) {
        _clause.append(" and ");
      }

      _clause.append(_filter.getWhereClause());
    }
    return _clause.toString();
  }

}
