package com.obviro.redcell.rci.inventory.base;

/**
 * Stand-in for the host platform: the comparisons of filter criteria, with the numeric codes the
 * product's filters switch on.
 */
public enum ComparativeOperator {

    EQUAL(100, "="),
    LT(101, "<"),
    LTE(102, "<="),
    GT(103, ">"),
    GTE(104, ">="),
    LIKE(105, "like"),
    IN(106, "in"),
    NOT_EQUAL(107, "!="),
    BEGINS_WITH(108, "begins with"),
    ENDS_WITH(109, "ends with"),
    WITHIN_LAST(112, "within last"),
    NOT_WITHIN_LAST(113, "not within last"),
    NOT_IN(114, "not in"),
    CONTAINS(115, "contains"),
    DOES_NOT_CONTAIN(116, "does not contain"),
    DOES_NOT_BEGIN_WITH(117, "does not begin with"),
    DOES_NOT_END_WITH(118, "does not end with"),
    WITHIN_NEXT(123, "within next");

    private final int value;
    private final String text;

    ComparativeOperator(int pValue, String pText) {
        value = pValue;
        text = pText;
    }

    public int getValue() {
        return value;
    }

    public String getText() {
        return text;
    }

    /** The operator of a code or of its text (as in "string X contains *"), or null. */
    public static ComparativeOperator find(String pText) {
        for (ComparativeOperator _o : values()) {
            if (_o.text.equalsIgnoreCase(pText) || _o.name().equalsIgnoreCase(pText)
                    || String.valueOf(_o.value).equals(pText)) {
                return _o;
            }
        }
        return null;
    }
}
