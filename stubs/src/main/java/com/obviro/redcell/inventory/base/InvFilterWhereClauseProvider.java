/*
 * Stand-in for the host platform: applies an inventory filter to the beans a BOM query by
 * attributes reads. A bean is kept when the filter's criteria match its values: each attribute a
 * criterion names ("<class>_<attribute>") is read from the bean by its full name, else by the part
 * after the class name; the attribute OWOID is the bean's OID. The stand-in has one domain, which
 * every user sees, so the domain part of the host's clause restricts nothing.
 */
package com.obviro.redcell.inventory.base;

import com.obviro.core.bom.IOWBOMWhereClauseProvider;
import com.obviro.redcell.inventory.filter.FilterAttributeVisitor;
import com.obviro.redcell.inventory.filter.FilterWalker;
import com.obviro.redcell.rci.inventory.base.InvAttributeNPC;
import com.obviro.redcell.rci.inventory.base.InvFilterCriteriaBaseNPC;
import com.obviro.redcell.rci.inventory.base.InvFilterCriteriaGroupNPC;
import com.obviro.redcell.rci.inventory.base.InvFilterNPC;
import com.obviro.runtime.IOWBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InvFilterWhereClauseProvider implements IOWBOMWhereClauseProvider {

    /** The inventory attribute that holds an entity's OID. */
    static final String OWOID_ATTRIBUTE = "OWOID";

    private final InvFilterCriteriaBaseNPC criteria;

    private final List<String> attrNames = new ArrayList<String>();

    public InvFilterWhereClauseProvider(InvFilterCriteriaBaseNPC pCriteria) {
        this(pCriteria, false);
    }

    public InvFilterWhereClauseProvider(InvFilterNPC pFilter, boolean pDomainFiltered) {
        this(pFilter == null ? null : pFilter.getFilterCriteria(), pDomainFiltered);
    }

    public InvFilterWhereClauseProvider(InvFilterCriteriaBaseNPC pCriteria,
            boolean pDomainFiltered) {
        criteria = pCriteria;
        if (pCriteria instanceof InvFilterCriteriaGroupNPC) {
            FilterWalker.walkFilter((InvFilterCriteriaGroupNPC) pCriteria,
                    new FilterAttributeVisitor() {
                        public boolean visit(InvFilterCriteriaGroupNPC pGroup, Object pCriterion,
                                InvAttributeNPC pAttr) {
                            addAttribute(pAttr);
                            return CONTINUE;
                        }
                    });
        } else if (pCriteria != null) {
            addAttribute(FilterWalker.attributeOf(pCriteria));
        }
    }

    /** The domain condition on a domain id column: none, as every user sees the one domain. */
    public static StringBuilder getDomainIDFilterForColumn() {
        return new StringBuilder();
    }

    public boolean accept(IOWBean pBean) {
        if (criteria == null) {
            return true;
        }
        Map<String, Object> _values = new HashMap<String, Object>();
        for (String _name : attrNames) {
            _values.put(_name, valueOf(pBean, _name));
        }
        return criteria.matches(_values);
    }

    private void addAttribute(InvAttributeNPC pAttr) {
        if (pAttr != null && pAttr.getAttrName() != null
                && !attrNames.contains(pAttr.getAttrName())) {
            attrNames.add(pAttr.getAttrName());
        }
    }

    /** The value of an inventory attribute ("<class>_<attribute>", or OWOID) of a bean. */
    public static Object valueOf(IOWBean pBean, String pAttrName) {
        if (OWOID_ATTRIBUTE.equals(pAttrName)) {
            return pBean.getHandle().getOID();
        }
        Object _value = read(pBean, pAttrName);
        if (_value == null) {
            String _last = pAttrName.substring(pAttrName.lastIndexOf('.') + 1);
            int _separator = _last.indexOf('_');
            if (_separator >= 0) {
                _value = read(pBean, _last.substring(_separator + 1));
            }
        }
        return _value;
    }

    private static Object read(IOWBean pBean, String pName) {
        try {
            return pBean.readProperty(pName);
        } catch (RuntimeException _e) {
            return null;
        }
    }
}
