/*
 * Maps an aggregation (min, max or none) to the column its metric values are read from, and spots
 * aggregated attribute names by a case-insensitive MIN or MAX suffix. parseAttribute feeds both
 * static helpers: getAttributeName strips the matched suffix and isAggregate checks whether one
 * matched.
 */
package com.obviro.broadscope.polling;

public enum AggregationType {
    MIN("ow_min", "Min"), MAX("ow_max", "Max"), NONE("ow_avg", "");

    private final static String DEFAULT_DETAIL_COLUMN = "ow_value";

    private final String rollupColumn;
    private final String displayName;

    AggregationType(String rollupColumn, String displayName) {
        this.rollupColumn = rollupColumn;
        this.displayName = displayName;
    }

    /**
     * Raw-period data, and NONE with metric type 1, use the detail column; otherwise the rollup
     * column is used, so NONE at a rolled-up period with another metric type gives ow_avg.
     */
    public String getColumn(int period, int metricType) {
        if (period == PollingResult.PERIOD_RAW
                || (equals(AggregationType.NONE) && metricType == 1)) {
            return DEFAULT_DETAIL_COLUMN;
        }
        else {
            return rollupColumn;
        }
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getRollupColumn() {
        return rollupColumn;
    }

    public boolean isAggregate() {
        return equals(NONE) ? false : true;
    }

    public static String getAttributeName(String aggregate) {
        AggregationType type = AggregationType.parseAttribute(aggregate);
        // For "cpuMax", MAX matches and its three letters are cut off, giving "cpu"; names without
        // a MIN or MAX suffix come back unchanged.
        return type.equals(AggregationType.NONE) ? aggregate : aggregate.substring(0, aggregate
                .length()
                - type.name().length());
    }

    public static boolean isAggregate(String attributeName) {
        return !AggregationType.parseAttribute(attributeName).equals(AggregationType.NONE);
    }

    public static AggregationType parseAttribute(String attributeName) {
        for (AggregationType type : values()) {
            // NONE is skipped, so a name ending in "none" still ends up as NONE by falling through
            // the loop.
            if (attributeName.toLowerCase().endsWith(type.name().toLowerCase())
                    && !type.equals(AggregationType.NONE)) {
                return type;
            }
        }
        return AggregationType.NONE;
    }
}
