package com.obviro.redcell.rci.inventory.base;

import com.obviro.runtime.OWSet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the host platform: the text form of filter criteria, as conditions and exported
 * filters store them. A criterion is "type attribute operator value"; an attribute name cannot
 * hold a space, so deflate writes its spaces as '~' and inflate leaves the '~' for the caller to
 * turn back (string Monitor_Name contains abc, long Response~Time &gt;= 100); set and
 * reference values are braced lists ({a,b}); a range is "between low and high" ('*' for an open
 * end); a relative date is "within last 2 3" (span, unit code). A group is its criteria in
 * parentheses joined by "and" or "or": (c1) and (c2).
 */
public class WhereClause {

    private static final String[][] TYPES = {{"string", "1"}, {"int", "2"}, {"oid", "6"}, {"boolean", "7"},
        {"float", "8"}, {"long", "9"}, {"double", "10"}, {"coded", "13"}};

    public static String deflate(InvFilterCriteriaBaseNPC pCriteria) {
        if (pCriteria instanceof InvFilterCriteriaGroupNPC) {
            InvFilterCriteriaGroupNPC _group = (InvFilterCriteriaGroupNPC) pCriteria;
            String _join = _group.getConcatenationOperator() == ConcatOperator.OR ? " or " : " and ";
            StringBuilder _b = new StringBuilder();
            for (Object _c : _group.getCriteria()) {
                _b.append(_b.length() == 0 ? "" : _join).append('(').append(deflate((InvFilterCriteriaBaseNPC) _c))
                        .append(')');
            }
            return _b.length() == 0 ? "()" : _b.toString();
        }
        if (pCriteria instanceof InvFilterCriteriaNPC) {
            InvFilterCriteriaNPC _c = (InvFilterCriteriaNPC) pCriteria;
            return head(_c.getAttribute(), _c.getValue()) + _c.getOperator().getText() + " " + text(_c.getValue());
        }
        if (pCriteria instanceof InvFilterRangeCriteriaNPC) {
            InvFilterRangeCriteriaNPC _c = (InvFilterRangeCriteriaNPC) pCriteria;
            Object _sample = _c.getLowValue() != null ? _c.getLowValue() : _c.getHighValue();
            return head(_c.getAttribute(), _sample) + "between " + text(_c.getLowValue()) + " and " + text(_c.getHighValue());
        }
        if (pCriteria instanceof InvFilterSetCriteriaNPC) {
            InvFilterSetCriteriaNPC _c = (InvFilterSetCriteriaNPC) pCriteria;
            Object _sample = _c.getValueSet() == null || _c.getValueSet().isEmpty() ? null : _c.getValueSet().iterator().next();
            return head(_c.getAttribute(), _sample) + _c.getOperator().getText() + " " + list(_c.getValueSet());
        }
        if (pCriteria instanceof InvFilterReferenceCriteriaNPC) {
            InvFilterReferenceCriteriaNPC _c = (InvFilterReferenceCriteriaNPC) pCriteria;
            return "oid " + name(_c.getAttribute()) + " " + _c.getOperator().getText() + " " + list(_c.getOIDs());
        }
        if (pCriteria instanceof InvFilterDateRelativeCriteriaNPC) {
            InvFilterDateRelativeCriteriaNPC _c = (InvFilterDateRelativeCriteriaNPC) pCriteria;
            return "long " + name(_c.getAttribute()) + " " + _c.getOperator().getText() + " " + _c.getTimeSpan() + " "
                    + _c.getTimeUnits();
        }
        throw new IllegalArgumentException("unknown criteria " + pCriteria);
    }

    /** The criteria of a text made by deflate; null when the text cannot be read. */
    public static InvFilterCriteriaBaseNPC inflate(String pText) {
        if (pText == null || pText.trim().length() == 0) {
            return null;
        }
        try {
            return parse(pText.trim());
        } catch (RuntimeException _e) {
            return null;
        }
    }

    private static InvFilterCriteriaBaseNPC parse(String pText) {
        if (!pText.startsWith("(")) {
            return criterion(pText);
        }
        InvFilterCriteriaGroupNPC _group = new InvFilterCriteriaGroupNPC();
        int _i = 0;
        while (_i < pText.length()) {
            int _end = closing(pText, _i);
            String _inner = pText.substring(_i + 1, _end).trim();
            if (_inner.length() > 0) {
                _group.getCriteria().add(parse(_inner));
            }
            _i = _end + 1;
            String _rest = pText.substring(_i);
            if (_rest.startsWith(" and (")) {
                _i += 5;
            } else if (_rest.startsWith(" or (")) {
                _group.setConcatenationOperator(ConcatOperator.OR);
                _i += 4;
            } else if (_rest.trim().length() > 0) {
                throw new IllegalArgumentException("unexpected " + _rest);
            } else {
                break;
            }
        }
        return _group;
    }

    private static int closing(String pText, int pOpen) {
        int _depth = 0;
        for (int _i = pOpen; _i < pText.length(); _i++) {
            if (pText.charAt(_i) == '(') {
                _depth++;
            } else if (pText.charAt(_i) == ')' && --_depth == 0) {
                return _i;
            }
        }
        throw new IllegalArgumentException("unbalanced " + pText);
    }

    private static InvFilterCriteriaBaseNPC criterion(String pText) {
        String[] _head = pText.split(" ", 3);
        int _type = typeCode(_head[0]);
        InvAttributeNPC _attr = InventoryRegistry.getAttribute(_head[1]);
        if (_attr == null) {
            _attr = new InvAttributeNPC(_head[1], null, _type);
        }
        String _rest = _head[2];
        if (_rest.startsWith("between ")) {
            String[] _ends = _rest.substring(8).split(" and ", 2);
            InvFilterRangeCriteriaNPC _c = new InvFilterRangeCriteriaNPC();
            _c.setAttribute(_attr);
            _c.setLowValue(value(_type, _ends[0]));
            _c.setHighValue(value(_type, _ends[1]));
            return _c;
        }
        ComparativeOperator _op = null;
        for (ComparativeOperator _o : ComparativeOperator.values()) {
            if (_rest.startsWith(_o.getText() + " ") && (_op == null || _o.getText().length() > _op.getText().length())) {
                _op = _o;
            }
        }
        if (_op == null) {
            throw new IllegalArgumentException("no operator in " + pText);
        }
        String _value = _rest.substring(_op.getText().length() + 1);
        if (_op == ComparativeOperator.WITHIN_LAST || _op == ComparativeOperator.NOT_WITHIN_LAST
                || _op == ComparativeOperator.WITHIN_NEXT) {
            String[] _span = _value.split(" ");
            InvFilterDateRelativeCriteriaNPC _c = new InvFilterDateRelativeCriteriaNPC();
            _c.setAttribute(_attr);
            _c.setOperator(_op);
            _c.setTimeSpan(Long.parseLong(_span[0]));
            _c.setTimeUnits(Integer.parseInt(_span[1]));
            return _c;
        }
        if (_type == 6) {
            InvFilterReferenceCriteriaNPC _c = new InvFilterReferenceCriteriaNPC();
            _c.setAttribute(_attr);
            _c.setOperator(_op);
            OWSet<String> _oids = new OWSet<String>(String.class);
            for (Object _o : items(6, _value)) {
                _oids.add((String) _o);
            }
            _c.setOIDs(_oids);
            return _c;
        }
        if (_value.startsWith("{")) {
            InvFilterSetCriteriaNPC _c = new InvFilterSetCriteriaNPC();
            _c.setAttribute(_attr);
            _c.setOperator(_op);
            _c.setValueSet(new LinkedHashSet<Object>(items(_type, _value)));
            return _c;
        }
        InvFilterCriteriaNPC _c = new InvFilterCriteriaNPC();
        _c.setAttribute(_attr);
        _c.setOperator(_op);
        _c.setValue(value(_type, _value));
        return _c;
    }

    private static List<Object> items(int pType, String pValue) {
        List<Object> _ret = new ArrayList<Object>();
        String _inner = pValue.startsWith("{") ? pValue.substring(1, pValue.lastIndexOf('}')) : pValue;
        for (String _item : _inner.split(",")) {
            if (_item.length() > 0) {
                _ret.add(value(pType, _item));
            }
        }
        return _ret;
    }

    private static Object value(int pType, String pText) {
        if ("*".equals(pText) && pType != 1) {
            return null;
        }
        switch (pType) {
            case 2:
            case 13:
                return Integer.valueOf(pText);
            case 7:
                return Boolean.valueOf(pText);
            case 8:
                return Float.valueOf(pText);
            case 9:
                return Long.valueOf(pText);
            case 10:
                return Double.valueOf(pText);
            default:
                return pText;
        }
    }

    private static String head(InvAttributeNPC pAttr, Object pSample) {
        return typeWord(pAttr, pSample) + " " + name(pAttr) + " ";
    }

    private static String name(InvAttributeNPC pAttr) {
        return pAttr.getAttrName().replace(' ', '~');
    }

    /** The type word of the value's class, else of the attribute's data type; string by default. */
    private static String typeWord(InvAttributeNPC pAttr, Object pSample) {
        if (pSample instanceof Date || pSample instanceof Long) {
            return "long";
        }
        if (pSample instanceof Integer) {
            return "int";
        }
        if (pSample instanceof Double) {
            return "double";
        }
        if (pSample instanceof Float) {
            return "float";
        }
        if (pSample instanceof Boolean) {
            return "boolean";
        }
        if (pSample == null) {
            for (String[] _t : TYPES) {
                if (_t[1].equals(String.valueOf(pAttr.getDataType()))) {
                    return _t[0];
                }
            }
        }
        return "string";
    }

    private static int typeCode(String pWord) {
        for (String[] _t : TYPES) {
            if (_t[0].equals(pWord)) {
                return Integer.parseInt(_t[1]);
            }
        }
        throw new IllegalArgumentException("unknown type " + pWord);
    }

    private static String text(Object pValue) {
        if (pValue == null) {
            return "*";
        }
        return pValue instanceof Date ? String.valueOf(((Date) pValue).getTime()) : pValue.toString();
    }

    private static String list(Collection pValues) {
        StringBuilder _b = new StringBuilder("{");
        if (pValues != null) {
            for (Object _v : pValues) {
                _b.append(_b.length() == 1 ? "" : ",").append(text(_v));
            }
        }
        return _b.append('}').toString();
    }
}
